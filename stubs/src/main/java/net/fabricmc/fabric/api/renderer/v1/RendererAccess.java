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

    private record Material(BlendMode blendMode, boolean emissive) implements RenderMaterial {}

    private static final class Finder implements MaterialFinder {
        private BlendMode blendMode = BlendMode.DEFAULT;
        private boolean emissive;

        public MaterialFinder blendMode(BlendMode mode) { blendMode = mode; return this; }
        public MaterialFinder emissive(boolean value) { emissive = value; return this; }
        /**
         * disableDiffuse and ambientOcclusion are ignored here, unlike Fabric's finder, which
         * keeps both settings in the material it finds.
         */
        public MaterialFinder disableDiffuse(boolean value) { return this; }
        public MaterialFinder ambientOcclusion(TriState value) { return this; }
        public RenderMaterial find() { return new Material(blendMode, emissive); }
    }
}
