// Stand-in for Minecraft 1.20.1: net.minecraft.sound.SoundEvents (vanilla sounds, registered under their ids).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14541 = register("block.wooden_door.close"); // BLOCK_WOODEN_DOOR_CLOSE
    public static final class_3414 field_14664 = register("block.wooden_door.open"); // BLOCK_WOODEN_DOOR_OPEN
    public static final class_3414 field_14932 = register("block.wooden_trapdoor.open"); // BLOCK_WOODEN_TRAPDOOR_OPEN
    public static final class_3414 field_15080 = register("block.wooden_trapdoor.close"); // BLOCK_WOODEN_TRAPDOOR_CLOSE
    public static final class_3414 field_14961 = register("block.wooden_pressure_plate.click_on"); // BLOCK_WOODEN_PRESSURE_PLATE_CLICK_ON
    public static final class_3414 field_15002 = register("block.wooden_pressure_plate.click_off"); // BLOCK_WOODEN_PRESSURE_PLATE_CLICK_OFF
    public static final class_3414 field_14988 = register("block.metal_pressure_plate.click_on"); // BLOCK_METAL_PRESSURE_PLATE_CLICK_ON
    public static final class_3414 field_15100 = register("block.metal_pressure_plate.click_off"); // BLOCK_METAL_PRESSURE_PLATE_CLICK_OFF
    public static final class_3414 field_15082 = register("block.iron_trapdoor.open"); // BLOCK_IRON_TRAPDOOR_OPEN
    public static final class_3414 field_15131 = register("block.iron_trapdoor.close"); // BLOCK_IRON_TRAPDOOR_CLOSE
    public static final class_3414 field_19199 = register("block.redstone_torch.burnout"); // BLOCK_REDSTONE_TORCH_BURNOUT

    /** Registers (or returns the registered) vanilla sound minecraft:{@code path}. */
    public static class_3414 register(String path) {
        class_2960 id = new class_2960("minecraft", path);
        class_3414 known = class_7923.field_41172.method_10223(id);
        return known != null ? known : class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /** Loads this class (registering its sounds); called by the registries when they load. */
    public static void bootstrap() {
    }
}
