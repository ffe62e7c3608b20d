// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.UnbakedModel.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1100  {
    class_1087 method_4753(class_7775 p0, java.util.function.Function p1, class_3665 p2, class_2960 p3); // bake
    java.util.Collection method_4755(); // getModelDependencies
    void method_45785(java.util.function.Function p0); // setParents
}
