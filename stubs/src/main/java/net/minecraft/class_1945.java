// Stand-in for Minecraft 1.20.1: net.minecraft.world.ModifiableWorld.
package net.minecraft;

public interface class_1945 {
    boolean method_8649(class_1297 entity); // spawnEntity
    boolean method_8650(class_2338 pos, boolean move); // removeBlock
    boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState
}
