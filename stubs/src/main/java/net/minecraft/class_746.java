// Stand-in for Minecraft 1.20.1: net.minecraft.client.network.ClientPlayerEntity (the client's view of the one server player).
package net.minecraft;

/**
 * Unlike Minecraft's client player, which keeps its own copy of its state synced by packets, each
 * reading and setter here goes straight to the server player.
 */
public class class_746 extends class_1657 {
    /** The server player this client player shows; the host keeps it current across respawns. */
    public class_3222 server;

    public class_746(class_638 world, class_3222 server) {
        super(world, server.name);
        this.server = server;
    }

    @Override public class_1934 gameMode() { return server.gameMode(); }
    @Override public void method_7331() { server.method_7331(); } // requestRespawn
    @Override public class_243 method_19538() { return server.method_19538(); } // getPos
    @Override public double method_23317() { return server.method_23317(); } // getX
    @Override public double method_23318() { return server.method_23318(); } // getY
    @Override public double method_23321() { return server.method_23321(); } // getZ
    @Override public double method_23320() { return server.method_23320(); } // getEyeY
    @Override public class_243 method_33571() { return server.method_33571(); } // getEyePos
    @Override public class_2338 method_24515() { return server.method_24515(); } // getBlockPos
    @Override public class_243 method_18798() { return server.method_18798(); } // getVelocity
    @Override public float method_36454() { return server.method_36454(); } // getYaw
    @Override public float method_36455() { return server.method_36455(); } // getPitch
    @Override public void method_36456(float yaw) { server.method_36456(yaw); } // setYaw
    @Override public void method_36457(float pitch) { server.method_36457(pitch); } // setPitch
    @Override public float method_5791() { return server.method_5791(); } // getHeadYaw
    @Override public void method_5847(float yaw) { server.method_5847(yaw); } // setHeadYaw
    @Override public class_243 method_5828(float tickDelta) { return server.method_5828(tickDelta); } // getRotationVec
    @Override public boolean method_5805() { return server.method_5805(); } // isAlive
    @Override public float getHealth() { return server.getHealth(); }
    @Override public boolean method_5715() { return server.method_5715(); } // isSneaking
    @Override public class_1661 method_31548() { return server.method_31548(); } // getInventory
    @Override public class_1799 method_6047() { return server.method_6047(); } // getMainHandStack
    @Override public class_1799 method_6079() { return server.method_6079(); } // getOffHandStack
    @Override public boolean method_6059(class_1291 effect) { return server.method_6059(effect); } // hasStatusEffect
    @Override public void method_7353(class_2561 message, boolean overlay) { server.method_7353(message, overlay); } // sendMessage
    @Override public java.util.UUID method_5667() { return server.method_5667(); } // getUuid

    /**
     * This only prints a line, where Minecraft plays the sound at the player.
     */
    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        standin.Out.line("[sound] " + sound.method_14833());
    }
}
