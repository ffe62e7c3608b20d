// Stand-in for Fabric API: renderer.v1.mesh.MutableQuadView (the writable quad of an emitter).
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;

public interface MutableQuadView {
    /** spriteBake flag: the quad's uvs are 0..1 across the sprite rather than 0..16 sprite pixels. */
    int BAKE_NORMALIZED = 32;

    MutableQuadView pos(int vertexIndex, float x, float y, float z);
    MutableQuadView uv(int vertexIndex, float u, float v);
    MutableQuadView normal(int vertexIndex, float x, float y, float z);
    MutableQuadView spriteBake(class_1058 sprite, int bakeFlags);
    MutableQuadView color(int c0, int c1, int c2, int c3);
    MutableQuadView nominalFace(class_2350 face);
    MutableQuadView cullFace(class_2350 face);
    MutableQuadView material(RenderMaterial material);
}
