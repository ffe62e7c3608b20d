// Stand-in for Minecraft 1.20.1: net.minecraft.network.packet.s2c.play.StopSoundS2CPacket.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2770  {

}
