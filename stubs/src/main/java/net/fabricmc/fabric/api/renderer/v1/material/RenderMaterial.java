// Stand-in for Fabric API: renderer.v1.material.RenderMaterial (how a quad is drawn).
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public interface RenderMaterial {
    BlendMode blendMode();
    boolean emissive();
    boolean disableDiffuse();
    TriState ambientOcclusion();
}
