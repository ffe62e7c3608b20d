// Stand-in for Minecraft 1.20.1: net.minecraft.server.network.ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140; // player

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** Packets reach the one client on its next tick. */
    public void method_14364(class_2596 packet) { // sendPacket
        class_310 client = class_310.method_1551();
        if (client != null && field_14140.server.isLocalPlayer(field_14140)) client.execute(() -> client.handlePacket(packet));
    }
}
