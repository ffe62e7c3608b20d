// Stand-in for Minecraft 1.20.1: net.minecraft.client.world.ClientWorld (the client's view of a server world's contents).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public final class_3218 serverWorld;

    public class_638(class_3218 serverWorld) {
        super(serverWorld.level, serverWorld.method_27983(), true);
        this.serverWorld = serverWorld;
    }

    @Override
    public MinecraftServer method_8503() { return null; } // getServer

    /** Sounds played on the client are heard when played for the client's own player. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310 client = class_310.method_1551();
        if (except != null && except == client.field_1724) standin.Out.line("[sound] " + sound.method_14833());
    }

    /** Random display ticks: the blocks at 1500 random spots within 16 blocks of the player get one each tick. */
    public void randomDisplayTicks(class_1297 player) {
        class_2338 at = player.method_24515();
        for (int i = 0; i < 1500; i++) {
            class_2338 pos = at.method_10069(field_9229.method_43048(33) - 16, field_9229.method_43048(33) - 16, field_9229.method_43048(33) - 16);
            class_2680 state = level.blocks.get(pos.method_10063());
            if (state != null) state.method_26204().method_9496(state, this, pos, field_9229);
        }
    }
}
