// Stand-in for Fabric API: renderer.v1.RendererAccess (holds the one renderer, whose materials are plain values).
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.util.TriState;

public final class RendererAccess {
    public static final RendererAccess INSTANCE = new RendererAccess();
    private final Renderer renderer = Finder::new;

    private RendererAccess() {}

    public Renderer getRenderer() { return renderer; }

    public boolean hasRenderer() { return true; }

    private record Material(BlendMode blendMode, boolean emissive, boolean disableDiffuse, TriState ambientOcclusion)
            implements RenderMaterial {}

    private static final class Finder implements MaterialFinder {
        private BlendMode blendMode = BlendMode.DEFAULT;
        private boolean emissive, disableDiffuse;
        private TriState ao = TriState.DEFAULT;

        public MaterialFinder blendMode(BlendMode mode) { blendMode = mode; return this; }
        public MaterialFinder emissive(boolean value) { emissive = value; return this; }
        public MaterialFinder disableDiffuse(boolean value) { disableDiffuse = value; return this; }
        public MaterialFinder ambientOcclusion(TriState value) { ao = value; return this; }
        public RenderMaterial find() { return new Material(blendMode, emissive, disableDiffuse, ao); }
    }
}
