// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Box.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_238  {
    public double field_1320; // maxX
    public double field_1321; // minZ
    public double field_1323; // minX
    public double field_1324; // maxZ
    public double field_1325; // maxY
}
