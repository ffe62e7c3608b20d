// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.WorldRenderer.
package net.minecraft;

public class class_761 {
    /** Packed lightmap coordinates: block light in bits 4-7, sky light (none here) in bits 20-23. */
    public static int method_23794(class_1920 world, class_2338 pos) { // getLightmapCoordinates
        int block = world instanceof class_4538 view ? Math.max(0, Math.min(15, view.method_22339(pos))) : 0;
        return block << 4;
    }
}
