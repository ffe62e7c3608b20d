// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructurePlacementData (no rotation or mirror in the stand-in).
package net.minecraft;

public class class_3492 {
}
