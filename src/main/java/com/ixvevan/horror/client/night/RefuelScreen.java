package com.ixvevan.horror.client.night;

import com.ixvevan.horror.night.Fuel;
import com.ixvevan.horror.registry.ModSounds;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_1294;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_7833;

import org.lwjgl.glfw.GLFW;

/**
 * The generator refuel minigame. Holding Space or the left mouse button tilts
 * the jug; fuel poured while the needle sits inside the drifting sweet spot
 * counts fully, pouring too weak or too hard counts only partly. Each can is
 * emptied in turn, and the result is sent to the server once all cans are
 * used or the screen closes.
 */
@Environment(EnvType.CLIENT)
public class RefuelScreen extends class_437 {
    /** fraction of a can poured per second at full tilt. */
    private static final float FLOW = 0.32f;

    private final int cans;
    private final float startPower;
    private final Random random = new Random();

    private int can;            // which jug we're on
    private float canLeft = 1f; // fraction of the current jug left
    private float poured;       // accumulated effective fraction (determines power)

    // tilt/needle model
    private float needle;       // 0-1, current stream intensity/angle
    private float needleVel;    // angular velocity
    private float zone = 0.5f;  // current sweet spot center (target)
    private float zoneVel;      // how fast the target drifts
    private float flow;         // current flow amount, 0-FLOW
    private boolean inZone;
    /**
     * 0.27 on the first can, then 0.235, 0.2, and 0.165 from the fourth can on.
     */
    private float zoneWidth() { return 0.27f - 0.035f * Math.min(can, 3); } // target gets harder each can

    private int state;          // 0 pouring, 1 done
    private int doneTicks;
    private boolean sent;
    private int pourCd;
    private int spillCd;
    private long last = -1;
    private float shake;    // jug shake amplitude when over-pouring

    public static int debugHoldTicks; // test hook: holds the pour flowing

    public RefuelScreen(int cans, float power) {
        super(class_2561.method_43471("screen.fnaf.refuel.title"));
        // Zero or negative counts still give one can.
        this.cans = Math.max(1, cans);
        this.startPower = power;
    }

    @Override public boolean method_25421() { return false; }

    private boolean holding() {
        class_310 mc = class_310.method_1551();
        long h = mc.method_22683().method_4490();
        if (debugHoldTicks > 0) return true;
        // Space or the left mouse button tilts the jug.
        return class_3675.method_15987(h, GLFW.GLFW_KEY_SPACE)
                || GLFW.glfwGetMouseButton(h, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
    }

    private void step(float dt) {
        if (state != 0) return;
        // Tilt acceleration: gravity pulls the jug back flat, held input raises it
        float thrust = holding() ? 2.6f : -3.0f;
        needleVel += thrust * dt;
        // At the 0.05 s cap this keeps 87.5% of the velocity per frame. The max stops a large dt
        // from flipping its sign.
        needleVel *= Math.max(0.0f, 1.0f - 2.5f * dt); // drag
        needle += needleVel * dt;
        // Zeroing the velocity at either end stops built-up speed from pinning the needle there.
        if (needle < 0f || needle > 1f) { needle = class_3532.method_15363(needle, 0f, 1f); needleVel = 0f; }

        // The sweet spot drifts randomly and bounces off the bar's ends; later
        // cans make it narrower and let it drift faster.
        float half = zoneWidth() / 2f;
        zoneVel += (random.nextFloat() - 0.5f) * 2.4f * dt;
        // The drift speed limit grows by 0.06 per can, from 0.32 on the first to 0.44 on the
        // third.
        zoneVel = class_3532.method_15363(zoneVel, -(0.32f + 0.06f * can), 0.32f + 0.06f * can);
        zone += zoneVel * dt;
        // The whole sweet spot stays between 0.25 and 0.95 of the bar. Each bounce reverses the
        // drift and keeps 60% of its speed.
        if (zone < 0.25f + half || zone > 0.95f - half) { zone = class_3532.method_15363(zone, 0.25f + half, 0.95f - half); zoneVel = -zoneVel * 0.6f; }

        // A nearly flat jug pours nothing. At full tilt one can takes at least about 3.1 s.
        flow = needle < 0.05f ? 0f : needle * FLOW;
        inZone = Math.abs(needle - zone) <= half;
        // Off-target fuel still counts: 25% when over, 40% when under.
        float eff = inZone ? 1f : (needle > zone ? 0.25f : 0.4f);
        // This is capped at what is left, so poured can never exceed the fuel actually emptied.
        float out = Math.min(canLeft, flow * dt);
        canLeft -= out;
        poured += out * eff;

        // Pouring past the sweet spot makes the jug shake.
        shake = (!inZone && flow > 0f && needle > zone)
                ? Math.min(1f, shake + dt * 4f) : Math.max(0f, shake - dt * 3f);

        if (canLeft <= 0f) {
            can++;
            if (can >= cans) {
                state = 1; doneTicks = 40; send();
            } else {
                // Each new can starts flat, so the player must tilt up again.
                canLeft = 1f; needle = 0f; needleVel = 0f;
                play(ModSounds.FUEL_PICKUP, 1.0f, 0.8f);
            }
        }
    }

    @Override public void method_25393() {
        // While this counts down, holding() reports the jug as held.
        if (debugHoldTicks > 0) debugHoldTicks--;
        class_310 mc = class_310.method_1551();
        // The screen closes, and so sends what was poured, when the player is missing or dead, the
        // night has ended, or that effect is present.
        if (mc.field_1724 == null || !mc.field_1724.method_5805() || !NightClient.active
                || mc.field_1724.method_6059(class_1294.field_5909)) { method_25419(); return; }

        // The result stays up for 40 ticks before the screen closes itself.
        if (state == 1) { if (--doneTicks <= 0) method_25419(); return; }

        // Pour and spill sounds
        if (flow > 0.01f && --pourCd <= 0) {
            pourCd = 15;
            // Pitch and volume rise with the tilt.
            play(ModSounds.FUEL_POUR, 0.8f + 0.4f * needle, 0.35f + 0.65f * needle);
        }
        if (flow > 0.04f && !inZone && --spillCd <= 0) {
            // Spill sounds need the needle above 0.125, since flow = needle × 0.32.
            spillCd = 9;
            play(ModSounds.FUEL_SPILL, 0.9f + random.nextFloat() * 0.3f, 0.6f);
        }
    }

    private void play(class_3414 sound, float pitch, float volume) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(sound, pitch, volume));
    }

    private void send() {
        // send() runs both when the last can empties and when the screen closes, so this flag
        // keeps it to one packet.
        if (sent) return;
        sent = true;
        // Counts finished cans plus the current one once any of it is poured. With 3 cans, can 1
        // and canLeft 0.5, used is 2. After the last can, can equals cans and nothing is added.
        int used = Math.min(cans, can + (canLeft < 0.999f && can < cans ? 1 : 0));
        // Closing before any fuel leaves the jug sends no packet at all.
        if (used == 0) return;
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(used);
        buf.writeFloat(poured);
        ClientPlayNetworking.send(Fuel.POUR, buf);
    }

    @Override
    public void method_25419() {
        send();
        super.method_25419();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return true; // pouring uses hold-to-tilt; clicks are swallowed
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        long now = System.nanoTime();
        // The model advances in render frames, not ticks. The first frame gets dt 0, and a long
        // stall counts as at most 0.05 s so the needle and zone can't jump.
        float dt = last < 0 ? 0f : Math.min(0.05f, (now - last) / 1_000_000_000f);
        last = now;
        step(dt);
        method_25420(ctx);

        int w = field_22789, h = field_22790;
        int pw = 300, ph = 190;
        int x0 = (w - pw) / 2, y0 = (h - ph) / 2;
        ctx.method_25294(x0 - 2, y0 - 2, x0 + pw + 2, y0 + ph + 2, 0xFF3A2A12);
        ctx.method_25294(x0, y0, x0 + pw, y0 + ph, 0xF0101010);
        ctx.method_27534(field_22793, field_22785, w / 2, y0 + 7, 0xFFE8C040);

        if (state == 1) {
            NightClient.big(ctx, field_22793, class_2561.method_43471("screen.fnaf.refuel.done").getString(), w / 2, y0 + ph / 2 - 6, 2, 0xFFFFE070);
            ctx.method_27534(field_22793, class_2561.method_43469("screen.fnaf.refuel.power", (int) Math.ceil(Math.min(100f, startPower + poured * Fuel.POWER_PER_CAN))), w / 2, y0 + ph / 2 + 18, 0xFFFFFFFF);
            return;
        }

        // (1) POWER GAUGE — left edge, starting power under the fuel added so far
        int gx = x0 + 16, gy = y0 + 28, gh = 110;
        ctx.method_25294(gx - 1, gy - 1, gx + 19, gy + gh + 1, 0xFF8A8A8A);
        ctx.method_25294(gx, gy, gx + 18, gy + gh, 0xFF000000);
        // Each effective can adds 15 power, capped at 100. With startPower 40 and poured 2, the
        // gauge reads 70%.
        float total = Math.min(100f, startPower + poured * Fuel.POWER_PER_CAN) / 100f;
        float base = Math.min(100f, startPower) / 100f;
        ctx.method_25294(gx, gy + gh - (int) (gh * total), gx + 18, gy + gh, 0xFFE0A020);
        // Starting power is drawn over the total, so only the part gained shows in the lighter
        // colour.
        ctx.method_25294(gx, gy + gh - (int) (gh * base), gx + 18, gy + gh, 0xFF9A6A14);
        ctx.method_25300(field_22793, (int) Math.ceil(total * 100f) + "%", gx + 9, gy + gh + 4, 0xFFFFFFFF);

        // (2) GENERATOR FUNNEL + TILTING JUG
        int cx = x0 + pw / 2 + 4, funnelY = y0 + 86;
        // generator body below the funnel
        ctx.method_25294(cx - 46, funnelY + 16, cx + 46, funnelY + 40, 0xFF2E3A2A);
        ctx.method_25294(cx - 46, funnelY + 16, cx + 46, funnelY + 18, 0xFF55664E);
        ctx.method_25300(field_22793, "GENERATOR", cx, funnelY + 24, 0xFF9AAA90);
        // funnel cone above the slot
        for (int i = 0; i < 14; i++) {
            int half = 16 - i;
            ctx.method_25294(cx - half, funnelY + i, cx + half, funnelY + i + 1, i < 2 ? 0xFF9A9A9A : 0xFF6A6A6A);
        }
        ctx.method_25294(cx - 3, funnelY + 14, cx + 3, funnelY + 17, 0xFF6A6A6A);

        // The jug, rotated about its pivot; tilt follows the needle
        float tilt = 15f + needle * 75f;
        // over-pouring rattles the jug sideways
        float shakeX = shake * (random.nextFloat() - 0.5f) * 3f;
        int pivotX = cx - 50, pivotY = y0 + 74;
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(pivotX + shakeX, pivotY, 0);
        ctx.method_51448().method_22907(class_7833.field_40718.rotationDegrees(tilt));
        // body and label panel
        ctx.method_25294(-34, -26, 0, 0, 0xFFB02018);
        ctx.method_25294(-34, -26, 0, -24, 0xFFD04030);
        ctx.method_25294(-30, -22, -4, -4, 0xFF961A14);
        ctx.method_25294(-29, -21, -5, -5, 0xFFB02018);
        for (int i = 0; i < 22; i++) { // X across the label
            ctx.method_25294(-29 + i, -21 + (int) (i * 16f / 22), -27 + i, -19 + (int) (i * 16f / 22), 0xFFC83828);
            ctx.method_25294(-29 + i, -5 - (int) (i * 16f / 22), -27 + i, -3 - (int) (i * 16f / 22), 0xFFC83828);
        }
        ctx.method_25294(-28, -33, -10, -30, 0xFF7A1410); // carry handle
        ctx.method_25294(-28, -30, -25, -26, 0xFF7A1410);
        ctx.method_25294(-13, -30, -10, -26, 0xFF7A1410);
        ctx.method_25294(0, -30, 6, -22, 0xFF2A2A2A); // spout
        // A full can shows 16 px of fuel.
        int level = (int) (16f * canLeft);
        ctx.method_25294(-33, -1 - level, -31, -1, 0xFFE0B030); // fuel level
        ctx.method_51448().method_22909();

        // (3) STREAM — from the spout tip along the tilt, arcing down to the slot
        double rad = Math.toRadians(tilt);
        // The spout centre, at local (3, -26), is rotated by the same tilt as the jug, so the
        // stream starts at the drawn spout.
        double sx = pivotX + shakeX + 3.0 * Math.cos(rad) - (-26.0) * Math.sin(rad);
        double sy = pivotY + 3.0 * Math.sin(rad) + (-26.0) * Math.cos(rad);
        if (flow > 0.005f) {
            // The stream lands short of the funnel below the sweet spot and
            // past it above.
            float reach = (needle - zone) * 70f;
            int width = 1 + (int) (needle * 4f);
            int tx = cx + (int) reach;
            int steps = 18;
            for (int i = 0; i < steps; i++) {
                float t = i / (float) steps;
                int px = (int) class_3532.method_16439(t, (float) sx, tx);
                // Using t² for the height makes the stream fall faster near the end, so it curves
                // down into the funnel.
                int py = (int) class_3532.method_16439(t * t, (float) sy, funnelY + 2);
                ctx.method_25294(px - width / 2, py, px - width / 2 + width, py + 4, 0xC8E8B838);
            }
            if (!inZone) { // you're pouring off-target — small splashes
                for (int i = 0; i < 6; i++) {
                    int px = tx + random.nextInt(24) - 12, py = funnelY + 10 + random.nextInt(30);
                    ctx.method_25294(px, py, px + 2, py + 2, 0xB0E8C050);
                }
            }
        }

        // (4) JUG LIST — every can on the right, emptied ones greyed out
        int kx = x0 + pw - 30;
        for (int i = 0; i < cans; i++) {
            int ky = y0 + 30 + i * 30;
            int col = i < can ? 0xFF3A3A3A : 0xFFB02018;
            ctx.method_25294(kx, ky, kx + 16, ky + 22, col);
            ctx.method_25294(kx + 4, ky - 3, kx + 12, ky, i < can ? 0xFF2A2A2A : 0xFF7A1410);
            if (i == can) { // current jug fill + you-are-here marker
                int lv = (int) (20f * canLeft);
                ctx.method_25294(kx + 17, ky + 22 - lv, kx + 20, ky + 22, 0xFFE0B030);
                ctx.method_25294(kx - 3, ky + 9, kx - 1, ky + 13, 0xFFFFFFFF);
            }
        }

        // (5) PRECISION BAR — the sweet spot the tilt has to keep the needle in
        int bx = x0 + 50, by = y0 + ph - 34, bw = pw - 100, bh = 10;
        float half = zoneWidth() / 2f;
        int z1 = bx + (int) (bw * (zone - half)), z2 = bx + (int) (bw * (zone + half));
        ctx.method_25294(bx - 1, by - 1, bx + bw + 1, by + bh + 1, 0xFF8A8A8A);
        ctx.method_25294(bx, by, z1, by + bh, 0xFF5A4A18); // underpour band
        ctx.method_25294(z1, by, z2, by + bh, inZone ? 0xFF40E040 : 0xFF2A9A2A); // sweet spot
        ctx.method_25294(z2, by, bx + bw, by + bh, 0xFF8A1A14); // over band
        int nx = bx + (int) (bw * needle);
        ctx.method_25294(nx - 1, by - 4, nx + 1, by + bh + 4, 0xFFFFFFFF);
        ctx.method_25294(nx - 3, by - 6, nx + 3, by - 4, 0xFFFFFFFF); // needle cap

        // status line
        String status = flow <= 0.005f ? "screen.fnaf.refuel.tip"
                : (inZone ? "screen.fnaf.refuel.good" : (needle > zone ? "screen.fnaf.refuel.over" : "screen.fnaf.refuel.weak"));
        // The over-pour warning flips colour every 150 ms.
        int sc = inZone ? 0xFF60F060 : (needle > zone ? ((System.currentTimeMillis() / 150L) % 2 == 0 ? 0xFFFF4030 : 0xFFAA2018) : 0xFFE8C040);
        ctx.method_27534(field_22793, class_2561.method_43471(status), w / 2, by - 14, sc);
        ctx.method_27534(field_22793, class_2561.method_43471("screen.fnaf.refuel.hint"), w / 2, by + bh + 8, 0xFFAAAAAA);
    }
}
