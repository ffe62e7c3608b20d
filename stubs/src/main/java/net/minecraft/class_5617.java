// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.entity.EntityRendererFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** Stand-in for net.minecraft.client.render.entity.EntityRendererFactory$Context. */
    class class_5618 {
        /**
         * Holds only the client, unlike Minecraft's context, which carries renderers and loaders.
         */
        public final class_310 client;

        public class_5618(class_310 client) { this.client = client; }
    }
}
