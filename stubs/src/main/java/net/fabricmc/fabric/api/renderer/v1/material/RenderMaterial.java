// Stand-in for Fabric API: renderer.v1.material.RenderMaterial (how a quad is drawn).
package net.fabricmc.fabric.api.renderer.v1.material;

public interface RenderMaterial {
    BlendMode blendMode();
    boolean emissive();
}
