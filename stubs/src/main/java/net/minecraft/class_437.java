// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.Screen.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785; // title
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer
    public class_310 field_22787; // client

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Host entry (setScreen and resize): sets the client, text renderer and size, then runs init. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {} // init
    public void method_25393() {} // tick
    public void method_25432() {} // removed
    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc

    public void method_25419() { // close
        (field_22787 != null ? field_22787 : class_310.method_1551()).method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {} // render

    public void method_25420(class_332 context) { // renderBackground
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) { // keyPressed
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked
}
