// Stand-in for Minecraft 1.20.1: net.minecraft.util.TypeFilter.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T downcast(B obj);
}
