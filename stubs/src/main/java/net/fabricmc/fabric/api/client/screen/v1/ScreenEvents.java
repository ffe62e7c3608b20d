// Stand-in for Fabric API: ScreenEvents, after a screen's init and after each render of one screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    private ScreenEvents() {}

    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    public static final Event<AfterInit> AFTER_INIT = new Event<>(list -> (client, screen, width, height) -> {
        for (AfterInit l : list) l.afterInit(client, screen, width, height);
    });

    /** The after-render event of that one screen instance (created on first use). */
    public static synchronized Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(list -> (scr, ctx, mouseX, mouseY, tickDelta) -> {
            for (AfterRender l : list) l.afterRender(scr, ctx, mouseX, mouseY, tickDelta);
        }));
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
