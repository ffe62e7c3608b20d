/*
 * Mirrors the server's night state on the client and draws the night overlays and HUD. STATE
 * packets overwrite the public fields, EVENT packets start countdown timers for the intro, win and
 * game-over overlays and close an open CameraScreen, and Fuel.OPEN opens a RefuelScreen. Each
 * client tick counts those timers down and polls the camera key. Each HUD frame, render draws at
 * most one of game over, win, intro or the HUD, in that priority. Packet handlers post their
 * updates through client.execute, and cameraKey stays null until init has run.
 */
package com.ixvevan.horror.client.night;

import com.ixvevan.horror.night.Fuel;
import com.ixvevan.horror.night.NightManager;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_418;

/** Client night state, HUD, camera hotkey and intro/win overlays. */
@Environment(EnvType.CLIENT)
public final class NightClient {

    /**
     * Public night state, overwritten as a whole by each STATE packet and read by render, tick and
     * CameraScreen.
     */
    public static boolean active;
    public static int night;
    public static int time;
    public static float power;
    public static int usage;
    public static boolean blackout;

    /**
     * Overlay countdowns in client ticks; a value of zero means the overlay is not shown.
     */
    private static int introTicks;
    private static int winTicks;
    private static int gameOverTicks;
    private static int shownNight;
    private static final Random RANDOM = new Random();

    public static class_304 cameraKey;
    /**
     * Raw key state from the previous tick, used to detect a fresh key-down edge.
     */
    private static boolean cameraKeyWasDown;

    private NightClient() {
    }

    public static void init() {
        // Default key: C.
        cameraKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fnaf.camera", class_3675.class_307.field_1668, 67, "category.fnaf"));

        // The server must write the fields in this exact order. When the leading boolean is false,
        // nothing else is read and every value falls back to zero or false.
        ClientPlayNetworking.registerGlobalReceiver(NightManager.STATE, (client, handler, buf, sender) -> {
            boolean on = buf.readBoolean();
            int n = on ? buf.readInt() : 0;
            int t = on ? buf.readInt() : 0;
            float p = on ? buf.readFloat() : 0f;
            int u = on ? buf.readInt() : 0;
            boolean blown = on && buf.readBoolean();
            // The fields are read into locals inside the receiver, then the state change is posted
            // to the client thread.
            client.execute(() -> {
                active = on;
                night = n;
                time = t;
                power = p;
                usage = u;
                // Compares against the old blackout before it is overwritten, so the panel closes
                // only when a blackout starts, not on every packet during one.
                if (blown && !blackout && client.field_1755 instanceof CameraScreen cs) {
                    cs.method_25419();
                }
                blackout = blown;
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(NightManager.EVENT, (client, handler, buf, sender) -> {
            // An EVENT packet is always two ints: the event code, then one argument whose meaning
            // depends on the code.
            int ev = buf.readInt();
            int arg = buf.readInt();
            client.execute(() -> event(client, ev, arg));
        });

        ClientPlayNetworking.registerGlobalReceiver(Fuel.OPEN, (client, handler, buf, sender) -> {
            buf.method_10811(); // block position, not needed here
            int cans = buf.readInt();
            float amount = buf.readFloat();
            client.execute(() -> client.method_1507(new RefuelScreen(cans, amount)));
        });

        // Only active is cleared on disconnect; the other fields keep their last values until the
        // next packet.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> active = false);
        ClientTickEvents.END_CLIENT_TICK.register(NightClient::tick);
        HudRenderCallback.EVENT.register(NightClient::render);

        // Keep the game-over overlay drawn on top of the death screen.
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (screen instanceof class_418) {
                // Registered again on each init of a class_418 screen. It draws only while the
                // game-over timer runs.
                ScreenEvents.afterRender(screen).register((scr, ctx, mx, my, delta) -> {
                    if (gameOverTicks > 0) {
                        ctx.method_51448().method_22903();
                        // Lifts the overlay 500 units in z so it draws over that screen's own
                        // content.
                        ctx.method_51448().method_46416(0f, 0f, 500f);
                        render(ctx, delta);
                        ctx.method_51448().method_22909();
                    }
                });
            }
        });
    }

    private static void event(class_310 client, int ev, int arg) {
        switch (ev) {
            case NightManager.EVENT_START -> {
                shownNight = arg;
                // Clears the win and game-over timers so a new night never shows a leftover
                // overlay.
                introTicks = 100;
                winTicks = 0;
                gameOverTicks = 0;
                active = true;
                night = arg;
            }
            case NightManager.EVENT_WIN -> {
                shownNight = arg;
                // 170 ticks: the digits roll over the first 60 ticks (170 down to 110), then "6
                // AM" holds.
                winTicks = 170;
                if (client.field_1755 instanceof CameraScreen cs) cs.method_25419();
            }
            case NightManager.EVENT_GAME_OVER -> {
                // 70 ticks; render shows the text only below 40, so it appears 30 ticks after the
                // black screen.
                gameOverTicks = 70;
                if (client.field_1755 instanceof CameraScreen cs) cs.method_25419();
            }
            case NightManager.EVENT_CAM_GLITCH -> {
                if (client.field_1755 instanceof CameraScreen cs) cs.glitch(arg);
            }
            case NightManager.EVENT_BLACKOUT -> {
                blackout = true;
                if (client.field_1755 instanceof CameraScreen cs) cs.method_25419();
            }
            default -> {
                // not a night/camera event
            }
        }
    }

    private static void tick(class_310 client) {
        // The intro does not count down while any screen is open, so it waits until the view is
        // free.
        if (introTicks > 0 && client.field_1755 == null) introTicks--;
        if (winTicks > 0) winTicks--;
        // When the game-over timer reaches zero while the player is not alive, the player's
        // method_7331 is called and the open screen is cleared.
        if (gameOverTicks > 0 && --gameOverTicks == 0 && client.field_1724 != null && !client.field_1724.method_5805()) {
            client.field_1724.method_7331();
            client.method_1507(null);
        }
        // Treat either a queued key press or a fresh key-down edge as a press.
        boolean down = cameraKeyDown(client);
        boolean pressed = cameraKey.method_1436() || (down && !cameraKeyWasDown);
        // Drain any remaining queued presses.
        while (cameraKey.method_1436()) { }
        cameraKeyWasDown = down;
        if (pressed && client.field_1755 == null && client.field_1724 != null) {
            // If a night is active but blocked by a blackout or an overlay, the key does nothing
            // and shows no message.
            if (active && !blackout && winTicks == 0 && introTicks == 0) {
                client.method_1507(new CameraScreen());
            } else if (!active) {
                // Explain why the key does nothing outside a night.
                client.field_1724.method_7353(class_2561.method_43471("message.fnaf.cameras_night_only"), true);
            }
        }
    }

    private static boolean cameraKeyDown(class_310 client) {
        class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(cameraKey);
        // Only a bound keyboard key is polled directly. A mouse binding or the unbound key returns
        // false, leaving only queued presses to count.
        if (key.method_1442() == class_3675.class_307.field_1668
                && key.method_1444() != class_3675.field_16237.method_1444()) {
            return class_3675.method_15987(client.method_22683().method_4490(), key.method_1444());
        }
        return false;
    }

    /** Night clock: 12 AM, then one hour per 1780 ticks. */
    public static String clock() {
        // Negative time is clamped to 0. With HOUR_TICKS = H, a time below H gives hour 0 and
        // shows "12 AM"; 2H+5 gives "2 AM".
        int hour = Math.max(0, time) / NightManager.HOUR_TICKS;
        return (hour == 0 ? 12 : hour) + " AM";
    }

    public static String ordinal(int n) {
        // Only 1, 2 and 3 get their own suffix; every other n gets "th".
        return n + switch (n) {
            case 1 -> "st";
            case 2 -> "nd";
            case 3 -> "rd";
            default -> "th";
        };
    }

    public static void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        class_327 font = mc.field_1772;
        int w = ctx.method_51421(), h = ctx.method_51443();

        // Each overlay returns early, so at most one of them draws per frame and the HUD stays
        // hidden beneath it.
        if (gameOverTicks > 0) {
            ctx.method_25294(0, 0, w, h, 0xFF000000);
            staticNoise(ctx, w, h, 900, 0x70);
            if (gameOverTicks < 40) {
                big(ctx, font, "GAME OVER", w / 2, h / 2 - 10, 3f, 0xFFFFFFFF);
            }
            return;
        }
        if (winTicks > 0) {
            ctx.method_25294(0, 0, w, h, 0xFF000000);
            // Example: winTicks 170 gives shift 0, 140 gives 0.5, 110 gives 1. The clamp keeps the
            // offset within 0..30 px.
            float shift = 1f - (winTicks - 110) / 60f; // 0 = 5 showing, 1 = 6 rolled in
            int y = h / 2 - 12;
            // The scissor covers y-14 to y+30, so "5" disappears upward and "6" enters from below,
            // both cut at the box edges.
            ctx.method_44379(0, y - 14, w, y + 30); // clip the digits so they roll in
            if (winTicks > 110) {
                big(ctx, font, "5", w / 2 - 22, (int) (y - 30f * class_3532.method_15363(shift, 0f, 1f)), 4f, 0xFFFFFFFF);
                big(ctx, font, "6", w / 2 - 22, (int) (y + 30 - 30f * class_3532.method_15363(shift, 0f, 1f)), 4f, 0xFFFFFFFF);
            } else {
                big(ctx, font, "6", w / 2 - 22, y, 4f, 0xFFFFFFFF);
            }
            ctx.method_44380();
            big(ctx, font, "AM", w / 2 + 26, y, 4f, 0xFFFFFFFF);
            return;
        }
        if (introTicks > 0) {
            // Fully opaque above 20 ticks, then fading linearly; at 10 ticks the alpha is 0x7F,
            // and the text is dropped from then on.
            int fade = introTicks > 20 ? 0xFF : introTicks * 0xFF / 20;
            ctx.method_25294(0, 0, w, h, fade << 24);
            if (introTicks > 10) {
                int a = Math.min(0xFF, fade);
                big(ctx, font, "12:00 AM", w / 2, h / 2 - 22, 3f, (a << 24) | 0xFFFFFF);
                big(ctx, font, ordinal(shownNight) + " Night", w / 2, h / 2 + 12, 2.5f, (a << 24) | 0xFFFFFF);
            }
            return;
        }

        // CameraScreen calls hud itself, so it is skipped here to avoid drawing it twice.
        if (!active || mc.field_1755 instanceof CameraScreen) return;
        hud(ctx, font, w, h);
        if (blackout && !(mc.field_1755 instanceof RefuelScreen) && mc.field_1724 != null) {
            // The blackout hint switches wording depending on whether the player holds any fuel
            // cans, and passes the count into the message.
            int cans = mc.field_1724.method_31548().method_18861(Fuel.canItem());
            // Toggles every 500 ms of wall-clock time, independent of the tick rate.
            boolean blink = System.currentTimeMillis() / 500 % 2 == 0;
            ctx.method_27534(font,
                    class_2561.method_43471("hud.fnaf.blackout"), w / 2, h - 112, blink ? 0xFFFF5040 : 0xFFB02818);
            ctx.method_27534(font,
                    class_2561.method_43469(cans > 0 ? "hud.fnaf.blackout_go" : "hud.fnaf.blackout_find", cans),
                    w / 2, h - 100, 0xFFE8C040);
        }
    }

    /**
     * Shared with CameraScreen so both views show the same clock, power and usage readout.
     */
    public static void hud(class_332 ctx, class_327 font, int w, int h) {
        big(ctx, font, clock(), w - 40, 12, 2f, 0xFFFFFFFF);
        ctx.method_25303(font, "Night " + night, w - 60, 30, 0xFFFFFFFF);
        // Rounded up, so 0.2 power still reads "1%" and only exactly 0 reads "0%".
        ctx.method_25303(font, "Power left: " + (int) Math.ceil(power) + "%", 10, h - 40, 0xFFFFFFFF);
        ctx.method_25303(font, "Usage:", 10, h - 24, 0xFFFFFFFF);
        // At most five bars. The first two are green, the next two yellow and the fifth red; each
        // is 9 px wide on an 11 px pitch.
        for (int i = 0; i < Math.min(usage, 5); i++) {
            int col = i < 2 ? 0xFF3FD13F : i < 4 ? 0xFFE8D020 : 0xFFE03020;
            ctx.method_25294(48 + i * 11, h - 27, 57 + i * 11, h - 15, col);
        }
    }

    /** Centred text drawn at {@code scale} via the pose stack. */
    public static void big(class_332 ctx, class_327 font, String text, int cx, int cy, float scale, int color) {
        ctx.method_51448().method_22903();
        // Translate first, then scale, so the text offset is halved in scaled units and scaling
        // grows the text around (cx, cy).
        ctx.method_51448().method_46416(cx, cy, 0f);
        ctx.method_51448().method_22905(scale, scale, 1f);
        ctx.method_25303(font, text, -font.method_1727(text) / 2, -font.field_2000 / 2,
                color);
        ctx.method_51448().method_22909();
    }

    /** Random grey speckles plus a few rolling bands — the camera-switch static. */
    public static void staticNoise(class_332 ctx, int w, int h, int specks, int baseAlpha) {
        for (int i = 0; i < specks; i++) {
            int x = RANDOM.nextInt(w), y = RANDOM.nextInt(h);
            // Grey level runs from 80 to 255, and each speck is 1 to 3 px wide and 1 px tall.
            int g = 80 + RANDOM.nextInt(176);
            int size = 1 + RANDOM.nextInt(3);
            ctx.method_25294(x, y, x + size, y + 1, (baseAlpha << 24) | (g << 16) | (g << 8) | g);
        }
        for (int i = 0; i < 3; i++) {
            int y = RANDOM.nextInt(h);
            // Three full-width bands 1 to 3 px tall, drawn at a third of the speck alpha.
            ctx.method_25294(0, y, w, y + 1 + RANDOM.nextInt(3), ((baseAlpha / 3) << 24) | 0xFFFFFF);
        }
    }

}
