package com.ixvevan.horror.client.night;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.night.NightLayout;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.registry.ModSounds;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_1531;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_437;

/**
 * The security camera panel. Selecting a camera tells the server which channel is watched, and the
 * client's view is moved into an invisible armor stand placed at that camera's pose.
 */
@Environment(EnvType.CLIENT)
public class CameraScreen extends class_437 {

    private static final class_2960 MAP = FnafHorror.id("textures/gui/cam_map.png");
    /**
     * Static, so every new panel reopens on the last-viewed camera. debugOpen also writes it
     * before a panel exists.
     */
    private static int current = 0;

    private class_1531 eye;
    private boolean opened;
    /**
     * Starting at 8 makes a freshly opened panel play the same dip as a switch. The first 4 ticks
     * (8 down to 5) are blacked out by the glitchTicks > 4 check.
     */
    private int glitchTicks = 8;
    private int age;

    public CameraScreen() {
        super(class_2561.method_43470("Cameras"));
    }

    @Override
    protected void method_25426() {
        // Init can run more than once on the same panel. The opened check stops a repeat from
        // replaying the open sound and resending the selection.
        if (!opened) {
            opened = true;
            play(ModSounds.CAM_OPEN, 1.0f);
            select(current, false); // reopen on the last-viewed camera
        }
    }

    @Override
    public boolean method_25421() {
        return false; // night keeps ticking while you watch
    }

    /** Glitches the feed if {@code cam} is the camera being watched. */
    public void glitch(int cam) {
        if (cam == current) {
            // 12 ticks lasts longer than a switch's 8. The feed stays black for 8 ticks (12 down
            // to 5) instead of 4.
            glitchTicks = 12;
            play(ModSounds.CAM_SWITCH, 0.6f); // a soft blip so watchers can tell the feed dipped
        }
    }

    private void select(int cam, boolean sound) {
        List<NightLayout.Camera> cams = NightLayout.cameras();
        // With no cameras nothing is selected or sent, and current keeps its old value.
        if (cams.isEmpty()) return;
        // Clamped so a stale index still lands on a camera. For example, current 5 with 3 cameras
        // becomes 2.
        current = class_3532.method_15340(cam, 0, cams.size() - 1);
        glitchTicks = 8;
        if (sound) {
            play(ModSounds.CAM_SWITCH, 1.0f);
        }

        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(current);
        ClientPlayNetworking.send(NightManager.CAMERA, buf);

        // View the world through an invisible stand-in placed at the camera's pose.
        class_310 mc = class_310.method_1551();
        NightLayout.Camera c = cams.get(current);
        if (c.pos() != null && mc.field_1687 != null) {
            // The stand is built once, at the first viewed camera, and reused. Later switches only
            // move it through aim.
            if (eye == null) {
                eye = new class_1531(mc.field_1687, c.pos().field_1352, c.pos().field_1351, c.pos().field_1350);
                eye.method_5648(true);
            }
            aim(c, 0);
            mc.method_1504(eye);
        } else {
            // A camera without a pose hands the view back to the player, and render draws the
            // disabled card instead.
            mc.method_1504(mc.field_1724);
        }
    }

    private void aim(NightLayout.Camera c, float tickDelta) {
        // Sine pan of ±18 degrees. One full sweep takes 2π/0.012 ≈ 524 ticks, about 26 s at 20
        // ticks per second. tickDelta keeps it smooth between ticks.
        float pan = 18.0f * class_3532.method_15374((age + tickDelta) * 0.012f);
        // Lowered by method_5751() so that offset point, not the stand's base, sits at the
        // camera's position.
        double y = c.pos().field_1351 - eye.method_5751();
        eye.method_5808(c.pos().field_1352, y, c.pos().field_1350, c.yaw() + pan, c.pitch());
        eye.method_5847(c.yaw() + pan);
        // Matching the previous angles to the new ones stops a switch from interpolating across
        // the jump.
        eye.field_5982 = eye.method_36454();
        eye.field_6004 = eye.method_36455();
    }

    @Override
    public void method_25393() {
        age++;
        if (glitchTicks > 0) glitchTicks--;
        // The panel closes itself once the night ends or power blows. NightClient may also close
        // it first.
        if (!NightClient.active || NightClient.blackout) method_25419();
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        List<NightLayout.Camera> cams = NightLayout.cameras();
        if (cams.isEmpty()) return;

        // Drive the observer each frame so the pan moves smoothly.
        NightLayout.Camera c = cams.get(current);
        // eye is null when this camera has no pose or no world existed at selection.
        if (c.pos() != null && eye != null) aim(c, delta);

        int w = field_22789, h = field_22790;
        // Opaque black card. The scanlines, static, frame and map below are still drawn over it.
        if (c.pos() == null) {
            ctx.method_25294(0, 0, w, h, 0xFF000000);
            NightClient.big(ctx, field_22793, "-CAMERA DISABLED-", w / 2, h / 2 - 20, 1.6f, 0xFFFFFFFF);
            NightClient.big(ctx, field_22793, "AUDIO ONLY", w / 2, h / 2 + 4, 1.6f, 0xFFFFFFFF);
        }

        // CRT degradation lives on the feed only — the map and camera labels stay readable.
        ctx.method_25294(0, 0, w, h, 0x18203018);
        for (int y = 0; y < h; y += 3) ctx.method_25294(0, y, w, y + 1, 0x14000000); // scanlines
        // Glitching draws 2600 specks at alpha 0xD0. Otherwise it draws 350 specks at 0x40.
        NightClient.staticNoise(ctx, w, h, glitchTicks > 0 ? 2600 : 350, glitchTicks > 0 ? 0xD0 : 0x40);
        if (glitchTicks > 4) {
            ctx.method_25294(0, 0, w, h, 0x90000000); // the feed drops to black mid-switch
            NightClient.staticNoise(ctx, w, h, 2600, 0xE0);
        }

        // Thin frame inset from the screen edge.
        int m = 6;
        ctx.method_25294(m, m, w - m, m + 1, 0x90FFFFFF);
        ctx.method_25294(m, h - m - 1, w - m, h - m, 0x90FFFFFF);
        ctx.method_25294(m, m, m + 1, h - m, 0x90FFFFFF);
        ctx.method_25294(w - m - 1, m, w - m, h - m, 0x90FFFFFF);

        // REC indicator.
        if ((age / 15) % 2 == 0) ctx.method_25294(18, 18, 30, 30, 0xFFE02020);
        ctx.method_25303(field_22793, "REC", 36, 20, 0xFFFFFFFF);

        // Camera map, bottom-right.
        int size = Math.min(170, h / 2), mx = w - size - 14, my = h - size - 14;
        ctx.method_25294(mx - 4, my - 18, mx + size + 4, my + size + 4, 0x70000000);
        ctx.method_25290(MAP, mx, my, 0, 0, size, size, size, size);

        // Each camera sits at its layout position on the map.
        NightClient.big(ctx, field_22793, c.label(), mx + size / 2, my - 9, 1.3f, 0xFFFFFFFF);
        // Layout units to pixels. For example, size 170 over a mapSize of 85 gives 2 px per unit.
        float scale = (float) size / NightLayout.mapSize();
        for (int i = 0; i < cams.size(); i++) {
            int[] r = button(cams.get(i), mx, my, scale);
            boolean sel = i == current;
            // Half-open bounds, the same test the click handler uses.
            boolean hover = mouseX >= r[0] && mouseX < r[2] && mouseY >= r[1] && mouseY < r[3];
            ctx.method_25294(r[0], r[1], r[2], r[3], sel ? 0xE0A0C020 : hover ? 0xE0707070 : 0xE0404040);
            ctx.method_49601(r[0], r[1], r[2] - r[0], r[3] - r[1], 0xFFFFFFFF);

            String label = "CAM " + cams.get(i).id();
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416((r[0] + r[2]) / 2f, (r[1] + r[3]) / 2f, 0);
            ctx.method_51448().method_22905(0.6f, 0.6f, 1f);
            // Drawn at 0.6 scale around the button centre. The -4 roughly centres the text
            // vertically.
            ctx.method_51433(field_22793, label, -field_22793.method_1727(label) / 2, -4, 0xFFFFFFFF, false);
            ctx.method_51448().method_22909();
        }

        NightClient.hud(ctx, field_22793, w, h);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    private static int[] button(NightLayout.Camera c, int mx, int my, float scale) {
        int x = mx + (int) (c.targetX() * scale);
        int y = my + (int) (c.targetZ() * scale);
        // A 30×12 px button centred on the camera's target point.
        return new int[]{x - 15, y - 6, x + 15, y + 6};
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        List<NightLayout.Camera> cams = NightLayout.cameras();
        // Must mirror the map layout in render.
        int size = Math.min(170, field_22790 / 2), mx = field_22789 - size - 14, my = field_22790 - size - 14;
        float scale = (float) size / NightLayout.mapSize();
        for (int i = 0; i < cams.size(); i++) {
            int[] r = button(cams.get(i), mx, my, scale);
            if (mouseX >= r[0] && mouseX < r[2] && mouseY >= r[1] && mouseY < r[3]) {
                // The click is still consumed when it hits the current camera.
                if (i != current) select(i, true); // no blip for "selecting" the feed you're watching
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Tap the camera toggle again to drop the tablet.
        if (NightClient.cameraKey.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        // Right arrow / D.
        if (keyCode == 262 || keyCode == 68) {
            // Wraps from the last camera back to 0. With no cameras select does nothing.
            select((current + 1) % Math.max(1, NightLayout.cameras().size()), true);
            return true;
        }
        // Left arrow / A.
        if (keyCode == 263 || keyCode == 65) {
            // Adding the size first keeps the operand non-negative. From 0 with 4 cameras this
            // gives 3, not -1.
            select((current + NightLayout.cameras().size() - 1) % Math.max(1, NightLayout.cameras().size()), true);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25432() {
        // View returns to the player, and -1 tells the server no camera is watched.
        class_310 mc = class_310.method_1551();
        mc.method_1504(mc.field_1724);
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(-1);
        // The send is skipped without a connection, as when the panel closes during a disconnect.
        if (mc.method_1562() != null) {
            ClientPlayNetworking.send(NightManager.CAMERA, buf);
        }
        play(ModSounds.CAM_CLOSE, 1.0f);
        // Cleared so any later init on this panel reselects and replays the open sound.
        eye = null;
        opened = false;
    }

    private static void play(class_3414 sound, float volume) {
        class_310.method_1551().method_1483().method_4873(
                class_1109.method_4757(sound, 1.0f, volume));
    }

    /** Opens the panel on {@code cam}, or switches to it if the panel is already open. */
    public static void debugOpen(int cam) {
        // Set first so a new panel's init opens on cam. An out-of-range value is clamped by
        // select.
        current = cam;
        class_310 mc = class_310.method_1551();
        if (mc.field_1755 instanceof CameraScreen open) {
            open.select(cam, true);
        } else {
            mc.method_1507(new CameraScreen());
        }
    }

    /** True while the camera panel is open. */
    public static boolean isOpen() {
        return class_310.method_1551().field_1755 instanceof CameraScreen;
    }
}
