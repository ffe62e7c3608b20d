// Stand-in for Minecraft 1.20.1 (Blaze3D): RenderSystem, only the blend switch (kept as a flag).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}

    private static boolean blend;

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static boolean isBlendEnabled() { return blend; }
}
