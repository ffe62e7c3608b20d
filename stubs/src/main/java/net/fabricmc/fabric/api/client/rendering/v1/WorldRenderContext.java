// Stand-in for Fabric API: client.rendering.v1.WorldRenderContext (what a world render hook may use).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;

public interface WorldRenderContext {
    class_638 world();
    class_4597 consumers();
    class_4184 camera();
    class_4587 matrixStack();
}
