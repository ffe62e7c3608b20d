/*
 * A full-width, 12-pixel-high generator with a facing and a RUNNING flag, backed by a
 * GeneratorBlockEntity that handles ticking, cord pulls and stops. A server-side use is resolved
 * in a fixed order. During an active night in the pizzeria world, every use goes to
 * Fuel.useGenerator, except charging a flashlight on a running generator. Otherwise a held
 * flashlight is charged if the generator runs, sneaking stops a running generator, and a stopped
 * one gets a cord pull. While it runs, the client shows smoke rising from an offset that turns
 * with the facing.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.item.FlashlightItem;
import com.ixvevan.horror.night.Fuel;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

/**
 * The pizzeria generator. During a night in the pizzeria, using it goes to the
 * fuel logic. Otherwise a stopped generator is started by pulling its cord,
 * sneaking stops a running one, and a running generator recharges a held
 * flashlight.
 */
public class GeneratorBlock extends class_2237 {

    /**
     * The default state is running, but placement overrides it.
     */
    public static final class_2746 RUNNING = class_2746.method_11825("running");
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 12, 16);

    public GeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564()
                .method_11657(class_2383.field_11177, class_2350.field_11035)
                .method_11657(RUNNING, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177, RUNNING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placed stopped and facing the placer, so only a cord pull turns it on.
        return method_9564()
                .method_11657(class_2383.field_11177, ctx.method_8042().method_10153())
                .method_11657(RUNNING, false);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
                                                              class_2591<T> type) {
        // Only the server gets a ticker, which forwards to GeneratorBlockEntity.serverTick for the
        // sound loop and random failures.
        return world.field_9236 ? null : method_31618(type, ModBlocks.GENERATOR_ENTITY,
                (level, pos, blockState, entity) -> GeneratorBlockEntity.serverTick(level, pos, blockState, entity));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        // If the matching block entity is absent, the use passes through untouched.
        if (!(world.method_8321(pos) instanceof GeneratorBlockEntity generator)) return class_1269.field_5811;

        class_1799 held = player.method_5998(hand);
        boolean running = state.method_11654(RUNNING);

        // during a night in the pizzeria, everything except charging a flashlight goes to the fuel logic
        if (inPizzeria(world) && NightManager.isActive()
                && !(held.method_7909() instanceof FlashlightItem && running)) {
            // The cast holds because this branch is reached only after the client check above.
            Fuel.useGenerator((class_3222) player, pos);
            return class_1269.field_21466;
        }

        if (held.method_7909() instanceof FlashlightItem) {
            if (running) {
                // Resets the held stack's damage value to 0, which the message key reports as a
                // full charge.
                held.method_7974(0);
                world.method_8396(null, pos, ModSounds.FLASHLIGHT_CLICK, class_3419.field_15245, 1.0F, 0.6F);
                player.method_7353(class_2561.method_43471("message.fnaf.flashlight_charged").method_27692(class_124.field_1060), true);
            } else {
                // A stopped generator can't charge; the use is still consumed, so nothing further
                // runs.
                player.method_7353(class_2561.method_43471("message.fnaf.generator_off").method_27692(class_124.field_1061), true);
            }
            return class_1269.field_21466;
        }

        if (running) {
            // sneak to shut it down; otherwise just a status message
            if (player.method_5715()) {
                // false marks a manual shutdown, so the lights in the power area go off but no
                // power-out effects play.
                generator.stop(false);
            } else {
                player.method_7353(class_2561.method_43471("message.fnaf.generator_running"), true);
            }
            return class_1269.field_21466;
        }

        // Reached only when the generator is stopped and no flashlight is held; the block entity
        // applies its own cooldown and odds.
        generator.pull(player);
        return class_1269.field_21466;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // A stopped generator gives no smoke.
        if (!state.method_11654(RUNNING)) return;
        class_2350 facing = state.method_11654(class_2383.field_11177);
        // The offset is given for a south facing and turned by the facing's yaw in radians
        // (degrees × π/180). South has yaw 0, so it keeps the offset unchanged.
        class_243 local = new class_243(0.06, 0.32, -0.26).method_1024(-facing.method_10144() * 0.017453292F);
        for (int i = 0; i < 2; i++) {
            // Each display tick spawns two particles, each with a one-in-four chance of the
            // alternate type. They rise at 0.04–0.07 per tick with ±0.01 of sideways jitter.
            world.method_8406(random.method_43048(4) == 0 ? class_2398.field_11237 : class_2398.field_11251,
                    pos.method_10263() + 0.5 + local.field_1352, pos.method_10264() + local.field_1351,
                    pos.method_10260() + 0.5 + local.field_1350,
                    (random.method_43058() - 0.5) * 0.02, 0.04 + random.method_43058() * 0.03,
                    (random.method_43058() - 0.5) * 0.02);
        }
    }

    /**
     * True only for a server world whose key equals the pizzeria dimension, so client worlds
     * always count as outside.
     */
    static boolean inPizzeria(class_1937 world) {
        return world instanceof class_3218 && world.method_27983() == PizzeriaManager.WORLD;
    }

}
