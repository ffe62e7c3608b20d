// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.Baker (nothing the mod asks of it).
package net.minecraft;

public interface class_7775 {
}
