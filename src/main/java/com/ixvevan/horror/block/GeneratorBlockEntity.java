/*
 * Keeps per-generator server state: the cord-pull count, which is saved in NBT, a cooldown between
 * pulls and the countdown for the running sound. The block's ticker calls serverTick every tick.
 * It decrements the cooldown, replays the run sound every 118 ticks and, in the pizzeria outside
 * an active night, may fail the generator at random. pull and stop flip RUNNING in the block state
 * and switch the lights and lamps in powerArea through CeilingLightBlock.setPower.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3419;

/**
 * Server state for the generator: the cord-pull counter, the running sound
 * loop and random failures in the pizzeria outside a night.
 */
public class GeneratorBlockEntity extends class_2586 {

    /**
     * A one-in-4800 chance each tick; 4800 ticks is four minutes at 20 ticks per second, which is
     * the mean wait.
     */
    private static final int MEAN_RUN_TICKS = 20 * 60 * 4; // a failure roughly every 4 minutes

    /**
     * soundTimer and pullCooldown are not saved, so both restart at 0 after a reload.
     */
    private int soundTimer;
    private int pullCooldown;
    private int pulls;

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.GENERATOR_ENTITY, pos, state);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, GeneratorBlockEntity be) {
        // The cooldown counts down even while the generator is stopped, which is the only time
        // pulls happen.
        if (be.pullCooldown > 0) be.pullCooldown--;
        if (!state.method_11654(GeneratorBlock.RUNNING)) return;

        // running sound loop
        if (--be.soundTimer <= 0) {
            be.soundTimer = 118;
            world.method_8396(null, pos, ModSounds.GENERATOR_RUN, class_3419.field_15245, 0.9F,
                    0.97F + world.field_9229.method_43057() * 0.06F);
        }

        // An active night blocks this random stop entirely.
        if (GeneratorBlock.inPizzeria(world) && !NightManager.isActive()
                && world.field_9229.method_43048(MEAN_RUN_TICKS) == 0) {
            be.stop(true);
        }
    }

    /** One pull of the cord; each pull starts the engine with a one-in-three chance, the fourth always does. */
    public void pull(class_1657 player) {
        // field_11863 is this entity's world; a pull is ignored if the world is null or the
        // cooldown is still active.
        if (pullCooldown > 0 || field_11863 == null) return;
        // 30 ticks between accepted pulls.
        pullCooldown = 30;
        pulls++;
        method_5431(); // marked dirty, so the new count is saved
        // The pull fails on a roll of 1 or 2 while fewer than four pulls are counted. Since pulls
        // is already 4 on the fourth attempt, that attempt always starts the engine.
        if (field_11863.field_9229.method_43048(3) != 0 && pulls < 4) {
            field_11863.method_8396(null, field_11867, ModSounds.GENERATOR_PULL, class_3419.field_15245, 1.0F,
                    0.9F + field_11863.field_9229.method_43057() * 0.2F);
            return;
        }
        // Reset so the next start may again need up to four pulls.
        pulls = 0;
        field_11863.method_8501(field_11867, method_11010().method_11657(GeneratorBlock.RUNNING, true));
        field_11863.method_8396(null, field_11867, ModSounds.GENERATOR_START, class_3419.field_15245, 1.0F, 1.0F);
        // The first loop sound comes 60 ticks after the start sound.
        soundTimer = 60;
        // setPower also schedules randomized ticks for flickering ceiling lights so they resume
        // strobing.
        CeilingLightBlock.setPower((class_3218) field_11863, powerArea(), true);
        player.method_7353(class_2561.method_43471("message.fnaf.generator_started").method_27692(class_124.field_1054), true);
    }

    public void stop(boolean failure) {
        if (field_11863 == null) return;
        field_11863.method_8501(field_11867, method_11010().method_11657(GeneratorBlock.RUNNING, false));
        field_11863.method_8396(null, field_11867, ModSounds.GENERATOR_STOP, class_3419.field_15245, 1.0F, 1.0F);
        CeilingLightBlock.setPower((class_3218) field_11863, powerArea(), false);
        if (failure) {
            // Plays the music box from every FREDDY entity in this world.
            for (AnimatronicEntity freddy : ((class_3218) field_11863).method_18198(ModEntities.FREDDY, e -> true)) {
                field_11863.method_43129(null, freddy, ModSounds.MUSIC_BOX, class_3419.field_15251, 1.4F, 1.0F);
            }
            // Every player in this world then hears the power-down sound and sees the power-out
            // message.
            for (class_3222 p : ((class_3218) field_11863).method_18456()) {
                p.method_17356(ModSounds.POWER_DOWN, class_3419.field_15250, 1.0F, 1.0F);
                p.method_7353(class_2561.method_43471("message.fnaf.power_out").method_27692(class_124.field_1079), true);
            }
        }
    }

    private class_3341 powerArea() {
        // In the pizzeria, the whole pizzeria bounds are switched.
        if (GeneratorBlock.inPizzeria(field_11863)) return PizzeriaManager.bounds();
        // Elsewhere the box reaches 24 blocks each way horizontally, 4 below and 10 above. A
        // generator at 0,64,0 covers x −24..24, y 60..74 and z −24..24.
        return new class_3341(field_11867.method_10263() - 24, field_11867.method_10264() - 4, field_11867.method_10260() - 24,
                field_11867.method_10263() + 24, field_11867.method_10264() + 10, field_11867.method_10260() + 24);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Only the pull count persists.
        nbt.method_10569("Pulls", pulls);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A missing tag reads as 0.
        pulls = nbt.method_10550("Pulls");
    }

}
