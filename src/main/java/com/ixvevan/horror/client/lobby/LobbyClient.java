package com.ixvevan.horror.client.lobby;

import com.ixvevan.horror.lobby.LobbyManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

/** Client half of the lobby: receives the sync packet and opens the main menu while the
 *  player is in the lobby world and no other screen or overlay is showing. */
@Environment(EnvType.CLIENT)
public final class LobbyClient {
    /**
     * Cleared by a false sync, by leave() and on disconnect.
     */
    private static boolean inLobby;
    private static int beaten;

    public static boolean isInLobby() {
        return inLobby;
    }

    /** Drop lobby mode — called when a game is started from the menu. */
    public static void leave() {
        inLobby = false;
    }

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(LobbyManager.SYNC, (client, handler, buf, sender) -> {
            boolean value = buf.readBoolean();
            // The beaten-nights count is optional after the flag; defaults to 0.
            int nights = buf.readableBytes() >= 4 ? buf.readInt() : 0;
            client.execute(() -> {
                inLobby = value;
                beaten = nights;
                // Closes only our menu and leaves any other screen alone.
                if (!value && client.field_1755 instanceof MainMenuScreen menu) menu.method_25419();
            });
        });
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> inLobby = false);
        ClientTickEvents.END_CLIENT_TICK.register(LobbyClient::tick);
    }

    private static void tick(class_310 client) {
        if (!inLobby || client.field_1687 == null || client.field_1724 == null) return;
        // This runs every tick, so the menu reopens as soon as no screen or overlay is open while
        // inLobby is true. Anything that closes the menu for good must call leave() first. The
        // beaten count is only read when a new menu opens.
        if (client.field_1755 != null || client.method_18506() != null) return;
        client.method_1507(new MainMenuScreen(beaten));
    }

    private LobbyClient() {}
}
