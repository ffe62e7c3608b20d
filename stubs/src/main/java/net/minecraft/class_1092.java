// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.BakedModelManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1092  {
    public class_1059 method_24153(class_2960 p0) { throw new UnsupportedOperationException(); } // getAtlas
}
