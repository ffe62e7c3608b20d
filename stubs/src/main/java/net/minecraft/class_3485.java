// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructureTemplateManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3485  {
    public java.util.Optional method_15094(class_2960 p0) { throw new UnsupportedOperationException(); } // getTemplate
}
