// Stand-in for Fabric API: renderer.v1.mesh.QuadEmitter (fills one quad at a time; emit() sends it on).
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;

public interface QuadEmitter extends MutableQuadView {
    @Override QuadEmitter pos(int vertexIndex, float x, float y, float z);
    @Override QuadEmitter uv(int vertexIndex, float u, float v);
    @Override QuadEmitter normal(int vertexIndex, float x, float y, float z);
    @Override QuadEmitter spriteBake(class_1058 sprite, int bakeFlags);
    @Override QuadEmitter color(int c0, int c1, int c2, int c3);
    @Override QuadEmitter nominalFace(class_2350 face);
    @Override QuadEmitter cullFace(class_2350 face);
    @Override QuadEmitter material(RenderMaterial material);
    QuadEmitter emit();
}
