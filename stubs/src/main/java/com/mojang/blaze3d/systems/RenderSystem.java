// Stand-in for Minecraft 1.20.1 (Blaze3D): RenderSystem, only the blend switch (the frame image always blends, so it does nothing).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}

    public static void enableBlend() {}

    public static void disableBlend() {}
}
