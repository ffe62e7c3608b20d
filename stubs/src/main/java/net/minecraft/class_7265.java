// Stand-in for Minecraft 1.20.1: net.minecraft.entity.vehicle.VehicleInventory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_7265  {
    class_243 method_19538(); // getPos
    boolean method_31481(); // isRemoved
    class_1937 method_37908(); // getWorld
}
