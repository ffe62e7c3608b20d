// Stand-in for Minecraft 1.20.1: net.minecraft.registry.DefaultedRegistry (unknown ids give the default value).
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
