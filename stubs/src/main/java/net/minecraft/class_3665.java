// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.ModelBakeSettings (no rotation).
package net.minecraft;

public interface class_3665 {
}
