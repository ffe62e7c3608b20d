// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.ArmorStandEntity.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1937 world, double x, double y, double z) {
        super(class_1299.ARMOR_STAND, world);
        setPosition(x, y, z);
    }
}
