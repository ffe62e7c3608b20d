// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.DeathScreen.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_418 extends class_437 {

}
