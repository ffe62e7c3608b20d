// Stand-in for Minecraft 1.20.1: net.minecraft.sound.BlockSoundGroup (a material's break/step/place/hit/fall sounds).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = of("stone"); // STONE
    public static final class_2498 field_11547 = of("wood"); // WOOD
    public static final class_2498 field_11537 = of("glass"); // GLASS
    public static final class_2498 field_11543 = of("wool"); // WOOL
    public static final class_2498 field_11533 = of("metal"); // METAL

    public final float volume;
    public final float pitch;
    public final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
                      class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 of(String material) {
        String p = "block." + material + ".";
        return new class_2498(1.0f, 1.0f, class_3417.register(p + "break"), class_3417.register(p + "step"),
                class_3417.register(p + "place"), class_3417.register(p + "hit"), class_3417.register(p + "fall"));
    }
}
