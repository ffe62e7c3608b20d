// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.DrawContext.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_332  {
    public void method_25290(class_2960 p0, int p1, int p2, float p3, float p4, int p5, int p6, int p7, int p8) { throw new UnsupportedOperationException(); } // drawTexture
    public void method_25293(class_2960 p0, int p1, int p2, int p3, int p4, float p5, float p6, int p7, int p8, int p9, int p10) { throw new UnsupportedOperationException(); } // drawTexture
    public void method_25294(int p0, int p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); } // fill
    public void method_25300(class_327 p0, String p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); } // drawCenteredTextWithShadow
    public int method_25303(class_327 p0, String p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); } // drawTextWithShadow
    public void method_27534(class_327 p0, class_2561 p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); } // drawCenteredTextWithShadow
    public void method_44379(int p0, int p1, int p2, int p3) { throw new UnsupportedOperationException(); } // enableScissor
    public void method_44380() { throw new UnsupportedOperationException(); } // disableScissor
    public void method_49601(int p0, int p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); } // drawBorder
    public int method_51421() { throw new UnsupportedOperationException(); } // getScaledWindowWidth
    public void method_51422(float p0, float p1, float p2, float p3) { throw new UnsupportedOperationException(); } // setShaderColor
    public int method_51433(class_327 p0, String p1, int p2, int p3, int p4, boolean p5) { throw new UnsupportedOperationException(); } // drawText
    public int method_51443() { throw new UnsupportedOperationException(); } // getScaledWindowHeight
    public class_4587 method_51448() { throw new UnsupportedOperationException(); } // getMatrices
}
