// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.TitleScreen.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_442 extends class_437 {

}
