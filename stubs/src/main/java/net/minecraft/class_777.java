// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.BakedQuad (no vanilla quads are built here).
package net.minecraft;

public class class_777 {
}
