/*
 * Plays a server-triggered jumpscare on the client. The packet receiver fills the shared static
 * state: target entity id, duration, remaining ticks, wall-clock start and the entity type's
 * registry path. It also plays the scream. Each client tick counts `ticks` down and snaps the
 * player's view toward the entity's face with random shake. Each HUD render draws the time-based
 * frame animation, the red flicker, the streaks and the closing fade. `ticks` greater than zero is
 * the only "active" flag, and a disconnect zeroes it.
 */
package com.ixvevan.horror.client;

import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.registry.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/** Client half of the jumpscare: turns the player's head toward the animatronic with a
 *  shake, draws the scare frames fullscreen with a red flicker and streaks, and plays
 *  the scream. */
@Environment(EnvType.CLIENT)
public final class JumpscareClient {
    /**
     * Shared by tick and render for the view shake, the image jitter and the streak placement.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();
    /**
     * Stays -1 until the first packet. It is looked up again every tick, so an entity that is not
     * found only stops the aiming, not the countdown.
     */
    private static int entityId = -1;
    private static int ticks;
    /**
     * Full duration, kept so tick can tell when the last third begins.
     */
    private static int total;
    /** Registry path of the scaring entity's type; selects the frame textures. */
    private static String character;
    /**
     * Frame timing uses wall-clock milliseconds rather than ticks, so the animation speed does not
     * depend on tick or frame rate.
     */
    private static long startMs;
    /**
     * Frame indices run 0..13; the first LUNGE of them play once and the rest loop.
     */
    private static final int FRAMES = 14;
    private static final int LUNGE = 8;

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(AnimatronicEntity.JUMPSCARE_PACKET, (client, handler, buf, sender) -> {
            // Both values are read on the network thread in this order (id, then duration), which
            // must match the order the sender writes them.
            int id = buf.method_10816();
            int duration = buf.method_10816();
            // The state is written on the client thread, where tick and render read it.
            client.execute(() -> {
                entityId = id;
                total = duration;
                ticks = duration;
                startMs = System.currentTimeMillis();
                class_1297 entity = client.field_1687 == null ? null : client.field_1687.method_8469(id);
                // Null when there is no world or the id is not found. Render then skips the frame
                // images but still draws the flicker, streaks and fade.
                character = entity == null ? null
                    : class_7923.field_41177.method_10221(entity.method_5864()).method_12832();
                client.method_1483().method_4873(class_1109.method_4757(ModSounds.JUMPSCARE, 1f, 1f));
            });
        });
        // Reset on disconnect so an in-flight jumpscare never leaks.
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> ticks = 0);

        ClientTickEvents.END_CLIENT_TICK.register(JumpscareClient::tick);
        HudRenderCallback.EVENT.register(JumpscareClient::render);
    }

    private static void tick(class_310 client) {
        if (ticks <= 0) return;
        // The countdown runs before the entity lookup, so the scare ends on schedule even if the
        // entity is gone.
        ticks--;
        class_746 player = client.field_1724;
        class_1297 entity = client.field_1687 == null ? null : client.field_1687.method_8469(entityId);
        if (player == null || entity == null) return;

        // Aims at 0.86 of the height above the entity's position. For example, a model height of
        // 2.5 puts the aim point 2.15 above it.
        class_243 face = entity.method_19538().method_1031(0,
            (entity instanceof AnimatronicEntity a ? a.modelHeight() : entity.method_17682()) * 0.86, 0);
        class_243 d = face.method_1020(player.method_33571());
        // atan2(z, x) converted to degrees, minus 90. For example, d = (0, 0, 1) gives atan2 =
        // 90°, so the yaw is 0.
        float targetYaw = (float) (class_3532.method_15349(d.field_1350, d.field_1352) * 57.29577951308232) - 90f;
        // Negated elevation angle. For example, a target 1 above and 1 away horizontally gives
        // 45°, so the pitch is -45 and looking up is negative.
        float targetPitch = (float) -(class_3532.method_15349(d.field_1351,
            Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)) * 57.29577951308232);

        // Integer division. With total 60, ticks above 20 shake within ±1.25°, and the last 20
        // ticks double that to ±2.5°.
        float shake = ticks > total / 3 ? 2.5f : 5f;
        targetYaw += (RANDOM.method_43057() - 0.5f) * shake;
        targetPitch += (RANDOM.method_43057() - 0.5f) * shake;

        // The same angles go to every rotation setter and field used here, so none of them keeps
        // the old view.
        player.method_36456(targetYaw);
        player.method_36457(targetPitch);
        player.field_5982 = targetYaw;
        player.field_6004 = targetPitch;
        player.method_5847(targetYaw);
    }

    private static void render(class_332 ctx, float tickDelta) {
        if (ticks <= 0) return;
        int w = ctx.method_51421();
        int h = ctx.method_51443();

        if (character != null) {
            long elapsed = System.currentTimeMillis() - startMs;
            // The first 8 frames play once at 40 ms each, then frames 8..13 loop at 55 ms each.
            int frame = (int) (elapsed / 40);
            // The 8 lunge frames take 320 ms. For example, at 500 ms, frame = 12 ≥ 8, so 8 + (180
            // / 55 = 3) % 6 = 3 gives frame 11.
            if (frame >= LUNGE) frame = LUNGE + (int) ((elapsed - LUNGE * 40) / 55 % (FRAMES - LUNGE));
            ctx.method_25294(0, 0, w, h, 0x90000000);
            // Cover-scales the 800×450 source by the larger ratio, plus 6% overscan, so the jitter
            // never shows the edges. At 1280×720 the scale is 1.696, giving 1356×763: a 38 px
            // overhang per side against at most ±16 px of jitter.
            float scale = Math.max(w / 800f, h / 450f) * 1.06f;
            int dw = (int) (800 * scale), dh = (int) (450 * scale);
            int jitterX = (int) ((RANDOM.method_43057() - 0.5f) * w * 0.025f);
            int jitterY = (int) ((RANDOM.method_43057() - 0.5f) * h * 0.025f);
            // The texture name is the registry path plus the frame number under the jumpscare GUI
            // folder.
            class_2960 tex = new class_2960("fnaf",
                "textures/gui/jumpscare/" + character + "_" + frame + ".png");
            // Blending is on only around the image draw and is turned off right after it.
            RenderSystem.enableBlend();
            ctx.method_25293(tex, (w - dw) / 2 + jitterX, (h - dh) / 2 + jitterY, dw, dh, 0, 0, 800, 450, 800, 450);
            RenderSystem.disableBlend();
        }

        // Red flicker + gray streaks
        if ((ticks % 4) < 2) ctx.method_25294(0, 0, w, h, 0x20B00000);
        // 25 fresh one-pixel-high streaks every rendered frame. Each is 10 to 9 + w/3 long and
        // clipped at the right edge.
        for (int i = 0; i < 25; i++) {
            int y = RANDOM.method_43048(h);
            int x = RANDOM.method_43048(w);
            int len = 10 + RANDOM.method_43048(w / 3);
            int gray = 120 + RANDOM.method_43048(120);
            // The gray level 120..239 is copied into all three color channels, with the fixed
            // translucent alpha 0x50.
            ctx.method_25294(x, y, Math.min(w, x + len), y + 1, 0x50000000 | gray << 16 | gray << 8 | gray);
        }
        // Quick final fade to black
        if (ticks < 5) {
            // The overlay darkens as ticks fall. ticks 4 gives alpha 51 and ticks 1 gives 204; at
            // 0, render returns before drawing anything.
            int a = (int) ((5 - ticks) / 5f * 255);
            ctx.method_25294(0, 0, w, h, a << 24);
        }
    }

    private JumpscareClient() {}
}
