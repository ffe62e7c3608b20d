// Stand-in for Minecraft 1.20.1: net.minecraft.server.network.ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this); // networkHandler
    public final MinecraftServer server;
    private class_1934 gameMode;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.gameMode = server.method_3790();
    }

    @Override
    public class_1934 gameMode() { return gameMode; }

    /**
     * Only stores the mode; Minecraft's also updates abilities and informs the client.
     */
    public boolean method_7336(class_1934 mode) { // changeGameMode
        if (mode == gameMode) return false;
        gameMode = mode;
        return true;
    }

    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) { // teleport
        if (target != method_37908()) {
            method_37908().removeEntity(this);
            setWorld(target);
            target.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        method_5847(yaw);
        method_18799(class_243.field_1353);
    }

    @Override
    public void method_5859(double x, double y, double z) { // requestTeleport
        method_14251(method_51469(), x, y, z, method_36454(), method_36455());
    }

    /** The entity tick, then each inventory stack's inventory tick. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        inventory.updateItems();
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld

    @Override
    public void method_7331() { // requestRespawn
        server.respawn(this);
    }

    /**
     * Category, volume and pitch are ignored here, unlike Minecraft, which sends them to that
     * player's client.
     */
    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        // reaches the one client's sound manager, which prints it and keeps it playing until it ends or is stopped
        if (server.isLocalPlayer(this)) class_310.method_1551().method_1483().method_4873(new class_1109(sound.method_14833(), false));
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        if (server.isLocalPlayer(this)) super.method_7353(message, overlay);
    }
}
