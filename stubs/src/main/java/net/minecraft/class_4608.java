// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.OverlayTexture.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16; // DEFAULT_UV: overlay u 0 (no flash), v 10 (no hurt tint), packed u | v << 16
}
