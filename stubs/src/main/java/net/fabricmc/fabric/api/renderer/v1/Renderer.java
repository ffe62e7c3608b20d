// Stand-in for Fabric API: renderer.v1.Renderer (the active renderer; it hands out material finders).
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;

public interface Renderer {
    MaterialFinder materialFinder();
}
