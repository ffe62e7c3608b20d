// Stand-in for Fabric API: renderer.v1.material.MaterialFinder (builds a RenderMaterial).
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public interface MaterialFinder {
    MaterialFinder blendMode(BlendMode blendMode);
    MaterialFinder emissive(boolean emissive);
    MaterialFinder disableDiffuse(boolean disable);
    MaterialFinder ambientOcclusion(TriState mode);
    RenderMaterial find();
}
