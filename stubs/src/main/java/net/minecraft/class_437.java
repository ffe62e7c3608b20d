// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.Screen.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_437  {
    public class_2561 field_22785; // title
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer
    public void method_25393() { throw new UnsupportedOperationException(); } // tick
    public void method_25419() { throw new UnsupportedOperationException(); } // close
    public void method_25420(class_332 p0) { throw new UnsupportedOperationException(); } // renderBackground
    public boolean method_25421() { throw new UnsupportedOperationException(); } // shouldPause
    public boolean method_25422() { throw new UnsupportedOperationException(); } // shouldCloseOnEsc
    public void method_25426() { throw new UnsupportedOperationException(); } // init
    public void method_25432() { throw new UnsupportedOperationException(); } // removed
}
