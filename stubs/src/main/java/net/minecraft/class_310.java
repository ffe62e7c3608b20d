// Stand-in for Minecraft 1.20.1: net.minecraft.client.MinecraftClient (the one client: screens, player view, ticks, frames).
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

public class class_310 implements java.util.concurrent.Executor {
    private static class_310 instance;
    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public final File field_1697; // runDirectory
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public class_636 field_1761; // interactionManager
    public final class_327 field_1772 = new class_327(); // textRenderer
    private final class_1144 soundManager = new class_1144();
    /**
     * The frame is a fixed 854 by 480, whereas Minecraft sizes its main framebuffer to the window.
     */
    private final class_276 framebuffer = new class_276(854, 480);
    private final class_1041 window = new class_1041();
    private final class_1092 bakedModels = new class_1092();
    private final class_757 gameRenderer = new class_757();
    private final class_634 networkHandler = new class_634();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_1297 cameraEntity;
    private class_1132 server;
    private boolean stopping;
    private int fps = 20;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() { return instance; } // getInstance

    public class_1144 method_1483() { return soundManager; } // getSoundManager
    public class_276 method_1522() { return framebuffer; } // getFramebuffer
    public class_1092 method_1554() { return bakedModels; } // getBakedModelManager
    public class_634 method_1562() { return field_1687 == null ? null : networkHandler; } // getNetworkHandler
    public class_1132 method_1576() { return server; } // getServer
    /**
     * This is always null here, so no overlay ever counts as shown, whereas Minecraft returns the
     * active overlay, such as the resource loading screen.
     */
    public class_4071 method_18506() { return null; } // getOverlay
    public class_1041 method_22683() { return window; } // getWindow
    public class_7196 method_41735() { return new class_7196(this); } // createIntegratedServerLoader
    /**
     * This is a fixed 20 here, whereas Minecraft reports the frames actually drawn in the last
     * second.
     */
    public int method_47599() { return fps; } // getCurrentFps
    public class_757 gameRenderer() { return gameRenderer; }

    public void method_1504(class_1297 entity) { cameraEntity = entity; } // setCameraEntity
    public class_1297 method_1560() { return cameraEntity; } // getCameraEntity

    public void method_1592() { stopping = true; } // scheduleStop
    public boolean isStopping() { return stopping; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** removed on the old screen, size and text renderer, init, AFTER_INIT; prints "[screen] name" on each change. */
    public void method_1507(class_437 screen) { // setScreen
        if (screen == null && field_1687 == null) screen = new class_442();
        if (screen == null && field_1724 != null && !field_1724.method_5805()) screen = new class_418(null, false);
        class_437 old = field_1755;
        if (old != null) old.method_25432();
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
            ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, 427, 240);
        }
        if (old != screen) standin.Out.line("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Loads (or creates) the named world: the integrated server with its worlds, client resources, then the player joins. */
    public void loadWorld(String name) {
        if (server != null) return;
        server = new class_1132(new File(field_1697, "saves/" + name));
        class_3300 assets = new standin.ClasspathResources(class_3264.field_14188);
        for (class_4013 listener : ResourceManagerHelper.get(class_3264.field_14188).standinListeners()) listener.method_14491(assets);
        standin.RenderPass.bakeModels(assets);
        class_3222 sp = server.connect(standin.Launcher.playerName);
        field_1687 = new class_638(sp.method_51469());
        field_1724 = new class_746(field_1687, sp);
        field_1761 = new class_636();
        cameraEntity = field_1724;
        method_1507(null);
    }

    public void handlePacket(class_2596<?> packet) {
        if (packet instanceof class_2770 stop) soundManager.stopSounds(stop.soundId);
    }

    /** Packets in, queued tasks, END_CLIENT_TICK, screen tick; follows the server player across worlds and respawns. */
    public void tick() {
        if (field_1724 != null) {
            class_3222 sp = server.method_3760().method_14602(field_1724.method_5667());
            if (sp != null && sp != field_1724.server) {
                boolean camera = cameraEntity == field_1724;
                field_1724 = new class_746(field_1687, sp);
                if (camera) cameraEntity = field_1724;
            }
            if (sp != null && sp.method_37908() != field_1687.serverWorld) {
                field_1687 = new class_638(sp.method_51469());
                field_1724.setWorld(field_1687);
            }
            if (field_1755 instanceof class_418 && field_1724.method_5805()) method_1507(null); // respawned: the death screen goes
            if (!field_1724.method_5805() && !(field_1755 instanceof class_418)) method_1507(new class_418(null, false));
            field_1687.randomDisplayTicks(field_1724);
        }
        net.fabricmc.fabric.impl.networking.PacketQueues.deliverToClient(this);
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1755 != null) field_1755.method_25393();
        soundManager.tick();
    }

    /** One frame: world render passes, hand, HUD callbacks, screen and its after-render hooks, into the framebuffer image. */
    public void frame(float tickDelta) {
        java.awt.Graphics2D g = framebuffer.image.createGraphics();
        g.setColor(new java.awt.Color(0x20, 0x24, 0x2c));
        g.fillRect(0, 0, 854, 480);
        g.dispose();
        class_332 ctx = new class_332(this);
        if (field_1687 != null && field_1724 != null) {
            standin.RenderPass.frame(this, tickDelta);
            if (!field_1690.field_1842) HudRenderCallback.EVENT.invoker().onHudRender(ctx, tickDelta);
        }
        if (field_1755 != null) {
            field_1755.method_25394(ctx, 0, 0, tickDelta);
            ScreenEvents.afterRender(field_1755).invoker().afterRender(field_1755, ctx, 0, 0, tickDelta);
        }
    }

    /** The server stops (SERVER_STOPPING, saves), and the client disconnects. */
    public void shutdown() {
        if (server == null) return;
        server.stop();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        server = null;
        field_1687 = null;
        field_1724 = null;
        cameraEntity = null;
        method_1507(null);
    }
}
