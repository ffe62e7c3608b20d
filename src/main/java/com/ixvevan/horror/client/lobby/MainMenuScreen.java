/*
 * Draws the lobby menu and turns a choice into a start request. The item list is built once from
 * the beaten-nights count. Tick restarts the looping music, re-rolls the face flicker and advances
 * the newspaper timer. Render draws either the newspaper intro or the full menu. Mouse and
 * keyboard input move `selected` and call `choose`. `start` sends the mode to the server, calls
 * `LobbyClient.leave()` and closes the screen. The `method_25432` override stops the music.
 */
package com.ixvevan.horror.client.lobby;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.client.night.NightClient;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** FNaF 1 main menu: a right-hand Freddy face that flickers and twitches, scanlines and
 *  static, the four-word title, and the game mode list. New Game shows a newspaper first. */
@Environment(EnvType.CLIENT)
public class MainMenuScreen extends class_437 {
    /**
     * Index 0 is the normal face and index 1 the twitch face, picked by `face`.
     */
    private static final class_2960[] FACES = {FnafHorror.id("textures/gui/menu_freddy_0.png"),
        FnafHorror.id("textures/gui/menu_freddy_1.png")};
    private static final class_2960 PAPER = FnafHorror.id("textures/gui/newspaper.png");
    private static final Random RANDOM = new Random();

    /**
     * `mode` is the integer sent to the server when this item is started.
     */
    private record Item(String label, int mode) {}

    /**
     * Controls whether 6th Night is offered, which item is selected first, and the night shown
     * next to Continue.
     */
    private final int beaten;
    private final List<Item> items = new ArrayList<>();
    private int selected;
    private int age;
    private int face;
    private int faceTicks;
    private float faceAlpha = 0.7f;
    /**
     * Ranges -4..4 and is multiplied by 3 px when drawn.
     */
    private int faceShift;
    /**
     * -1 means the intro is not running; otherwise it counts ticks from 0 up to 200.
     */
    private int paperTicks = -1;
    /**
     * The handle is kept so the music can be restarted when it stops and stopped when the screen
     * goes away.
     */
    private class_1113 music;

    public MainMenuScreen(int beaten) {
        super(class_2561.method_43470("Five Nights at Freddy's"));
        this.beaten = beaten;
        items.add(new Item("New Game", LobbyManager.MODE_NEW_GAME));
        items.add(new Item("Continue", LobbyManager.MODE_CONTINUE));
        // New Game and Continue are always first, so Continue is always index 1. The list holds
        // four items once five nights are beaten and three otherwise.
        if (beaten >= 5) items.add(new Item("6th Night", LobbyManager.MODE_SIXTH_NIGHT));
        items.add(new Item("Free Roam", LobbyManager.MODE_FREE_ROAM));
        // Starts on Continue once any night is beaten, otherwise on New Game.
        selected = beaten > 0 ? 1 : 0;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public void method_25393() {
        age++;
        class_1144 sounds = class_310.method_1551().method_1483();
        // Starts a new instance on the first tick and again whenever the sound manager no longer
        // reports the old one.
        if (music == null || !sounds.method_4877(music)) {
            music = class_1109.method_4757(ModSounds.MENU_MUSIC, 1f, 0.7f);
            sounds.method_4873(music);
        }
        // Freddy flickers, shifts, and every so often twitches with a camera-switch sound.
        if (--faceTicks <= 0) {
            // Each re-roll has a 1 in 12 chance to twitch. A twitch lasts 2–4 ticks; the normal
            // face lasts 3–12 ticks.
            boolean twitch = RANDOM.nextInt(12) == 0;
            face = twitch ? 1 : 0;
            faceTicks = twitch ? 2 + RANDOM.nextInt(3) : 3 + RANDOM.nextInt(10);
            // Brightness multiplier in 0.45..0.85.
            faceAlpha = 0.45f + RANDOM.nextFloat() * 0.4f;
            // A 1 in 10 chance of a sideways shift, otherwise the face is centered.
            faceShift = RANDOM.nextInt(10) == 0 ? RANDOM.nextInt(9) - 4 : 0;
            if (twitch) sounds.method_4873(
                    class_1109.method_4757(ModSounds.CAM_SWITCH, 0.8f, 0.25f));
        }
        // New Game's intro: the newspaper fades in, out, and hands off to the night.
        if (paperTicks >= 0 && ++paperTicks > 200) start(LobbyManager.MODE_NEW_GAME);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        int w = field_22789;
        int h = field_22790;
        ctx.method_25294(0, 0, w, h, 0xFF000000);

        // The newspaper intro replaces the menu while it plays.
        if (paperTicks >= 0) {
            // A square sized to the shorter screen side minus 20, centered.
            int size = Math.min(w, h) - 20;
            // A fade-in and fade-out envelope: paperTicks 10 gives 0.5, 100 gives 1 and 190 gives
            // 0.5.
            float alpha = Math.min(1f, paperTicks / 20f) * Math.min(1f, (200 - paperTicks) / 20f);
            ctx.method_51422(alpha, alpha, alpha, 1f);
            ctx.method_25290(PAPER, (w - size) / 2, (h - size) / 2, 0, 0, size, size, size, size);
            // Resets the color multiplier so later draws are not tinted.
            ctx.method_51422(1f, 1f, 1f, 1f);
            return;
        }

        // Freddy's face down the right side.
        int fh = h, fw = h;
        // An h×h square flush with the right edge, moved by faceShift × 3, so up to ±12 px.
        int fx = w - fw + faceShift * 3;
        ctx.method_51422(faceAlpha, faceAlpha, faceAlpha, 1f);
        ctx.method_25290(FACES[face], fx, 0, 0, 0, fw, fh, fw, fh);
        ctx.method_51422(1f, 1f, 1f, 1f);
        // Scanlines over the face
        for (int y = 0; y < h; y += 3) ctx.method_25294(0, y, w, y + 1, 0x22000000);
        // Analog static
        NightClient.staticNoise(ctx, w, h, 1400, RANDOM.nextInt(30) == 0 ? 192 : 80);

        // Title — stacked wordmark
        String[] title = {"Five", "Nights", "at", "Freddy's"};
        // Each word gets its own push and pop, so the 2.6× scale and the 26 px step do not carry
        // over to later draws.
        for (int i = 0; i < title.length; i++) {
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(30, 30 + i * 26, 0);
            ctx.method_51448().method_22905(2.6f, 2.6f, 1f);
            ctx.method_51433(field_22793, title[i], 0, 0, 0xFFFFFFFF, false);
            ctx.method_51448().method_22909();
        }

        // Items stack upward from the bottom in 22 px rows. For example, h = 480 with 4 items
        // gives rows at y = 362, 384, 406 and 428.
        int y0 = h - 30 - items.size() * 22;
        for (int i = 0; i < items.size(); i++) {
            int y = y0 + i * 22;
            // Hovering changes the selection during render. This hit box must stay identical to
            // the one in method_25402.
            if (mouseX >= 20 && mouseX < 180 && mouseY >= y - 4 && mouseY < y + 16) selected = i;
            ctx.method_51448().method_22903();
            ctx.method_51448().method_46416(50, y, 0);
            ctx.method_51448().method_22905(1.6f, 1.6f, 1f);
            ctx.method_51433(field_22793, items.get(i).label(), 0, 0, 0xFFFFFFFF, false);
            ctx.method_51448().method_22909();
            if (i == selected) {
                ctx.method_51433(field_22793, ">>", 28, y + 3, 0xFFFFFFFF, false);
                // The night number is clamped to 1..5: beaten 0 shows 1, 3 shows 4 and 7 shows 5.
                if (items.get(i).mode() == LobbyManager.MODE_CONTINUE)
                    ctx.method_51433(field_22793, "Night " + Math.max(1, Math.min(beaten + 1, 5)),
                        150, y + 3, 0xFFBBBBBB, false);
            }
        }
        ctx.method_51433(field_22793, "C - cameras   click the red / white buttons for doors / lights",
            10, h - 12, 0x80FFFFFF, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicking skips the newspaper intro once it has been shown briefly.
        if (paperTicks >= 0) {
            // Clicks in the first 30 intro ticks are swallowed: they return true but start
            // nothing.
            if (paperTicks > 30) start(LobbyManager.MODE_NEW_GAME);
            return true;
        }
        // The same row geometry as render, so a click lands on the row that was drawn.
        int y0 = field_22790 - 30 - items.size() * 22;
        for (int i = 0; i < items.size(); i++) {
            int y = y0 + i * 22;
            if (mouseX >= 20 && mouseX < 180 && mouseY >= y - 4 && mouseY < y + 16) {
                choose(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 265) {
            // Adding size − 1 before the modulo keeps the value non-negative. For example, 0 wraps
            // to 3 with four items.
            selected = (selected + items.size() - 1) % items.size();
            return true;
        }
        if (keyCode == 264) {
            selected = (selected + 1) % items.size();
            return true;
        }
        if (keyCode == 257 || keyCode == 335 || keyCode == 32) {
            // A confirm key skips the intro at any point, unlike a click, which needs more than 30
            // ticks.
            if (paperTicks >= 0) start(LobbyManager.MODE_NEW_GAME);
            else choose(selected);
            return true;
        }
        return false;
    }

    private void choose(int i) {
        Item item = items.get(i);
        // New Game shows the newspaper first; every other mode starts right away.
        if (item.mode() == LobbyManager.MODE_NEW_GAME) { paperTicks = 0; return; }
        start(item.mode());
    }

    private void start(int mode) {
        // The mode goes out as a plain int, and its value is the Item's mode.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(mode);
        ClientPlayNetworking.send(LobbyManager.START, buf);
        // Leaving lobby mode before closing stops LobbyClient's tick from reopening the menu once
        // no screen is shown.
        LobbyClient.leave();
        method_25419();
    }

    @Override
    public void method_25432() {
        // Nothing is stopped if the music never started.
        if (music != null) class_310.method_1551().method_1483().method_4870(music);
    }
}
