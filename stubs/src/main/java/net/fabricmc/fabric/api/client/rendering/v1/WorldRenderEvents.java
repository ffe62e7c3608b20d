// Stand-in for Fabric API: client.rendering.v1.WorldRenderEvents (hooks the host fires while rendering the world).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(list -> context -> {
        for (AfterEntities l : list) l.afterEntities(context);
    });

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
