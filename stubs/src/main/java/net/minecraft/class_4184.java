// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.Camera (at the camera entity's eye).
package net.minecraft;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    /** Moves the camera to the focused entity's eye; called once a frame. */
    public void update(class_1297 focus) {
        if (focus != null) pos = focus.method_33571();
    }

    public class_243 method_19326() { return pos; } // getPos
}
