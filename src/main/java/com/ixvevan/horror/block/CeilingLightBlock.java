package com.ixvevan.horror.block;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Indoor ceiling light with three states:
 * <ul>
 *   <li>{@code powered} - the circuit feeds it</li>
 *   <li>{@code lit} - actually emitting light</li>
 *   <li>{@code flicker} - whether it flickers</li>
 * </ul>
 * While powered and flickering it strobes via block ticks, with an occasional
 * buzz.
 */
public class CeilingLightBlock extends class_2248 {

    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 LIT = class_2746.method_11825("lit");
    public static final class_2746 FLICKER = class_2746.method_11825("flicker");

    public CeilingLightBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is powered, lit and not flickering.
        method_9590(method_9564()
                .method_11657(POWERED, true)
                .method_11657(LIT, true)
                .method_11657(FLICKER, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED, LIT, FLICKER);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Only flickering, powered lights tick on their own.
        if (!state.method_11654(FLICKER) || !state.method_11654(POWERED)) return;

        // An early return above schedules no further tick, which is what ends the strobe once the
        // light is unpowered or stops flickering. Each tick toggles lit.
        boolean lit = !state.method_11654(LIT);
        world.method_8652(pos, state.method_11657(LIT, lit), 2);

        // The buzz only plays on the lit-to-dark step, with a one-in-three chance.
        if (!lit && random.method_43048(3) == 0) {
            world.method_8396(null, pos, class_3417.field_19199,
                    class_3419.field_15245, 0.15F, 1.8F);
        }

        int nextDelay;
        if (lit) {
            // When lit, a one-in-four chance of a short 2-5 tick blink, otherwise 30-229 ticks of
            // steady light.
            nextDelay = random.method_43048(4) == 0 ? 2 + random.method_43048(4) : 30 + random.method_43048(200);
        } else {
            // Dark phases are always short: 2-6 ticks.
            nextDelay = 2 + random.method_43048(5);
        }
        // Rescheduling itself is what keeps the strobe running.
        world.method_39279(pos, this, nextDelay);
    }

    /**
     * Sets {@code powered} and {@code lit} on every ceiling light, and
     * {@code powered} on every lamp {@link MapBlock}, within the box. Flickering
     * lights get a randomised tick when powered on so the strobe doesn't start
     * in lockstep.
     *
     * @return how many lights were found
     */
    public static int setPower(class_3218 world, class_3341 area, boolean on) {
        int count = 0;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = area.method_35415(); x <= area.method_35418(); x++) {
            for (int y = area.method_35416(); y <= area.method_35419(); y++) {
                for (int z = area.method_35417(); z <= area.method_35420(); z++) {
                    class_2680 state = world.method_8320(pos.method_10103(x, y, z));
                    // A lamp counts only when its LAMP property is true, and it counts whether or
                    // not its state changes.
                    if (state.method_26204() instanceof MapBlock && state.method_11654(MapBlock.LAMP)) {
                        count++;
                        // Writes only on a change, so repeated calls with the same value leave
                        // blocks untouched.
                        if (state.method_11654(MapBlock.POWERED) != on) {
                            world.method_8652(pos, state.method_11657(MapBlock.POWERED, on), 2);
                        }
                    } else if (state.method_26204() instanceof CeilingLightBlock light) {
                        count++;
                        // POWERED and LIT are set together, so a flickering light comes back lit.
                        if (state.method_11654(POWERED) != on || state.method_11654(LIT) != on) {
                            world.method_8652(pos,
                                    state.method_11657(POWERED, on).method_11657(LIT, on),
                                    2);
                        }
                        // This is scheduled on every power-on, even for lights that were already
                        // powered. The delay is 20-119 ticks.
                        if (on && state.method_11654(FLICKER)) {
                            world.method_39279(pos.method_10062(), light,
                                    20 + world.field_9229.method_43048(100));
                        }
                    }
                }
            }
        }
        return count;
    }

}
