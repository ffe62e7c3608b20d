// Stand-in for Minecraft 1.20.1: net.minecraft.server.integrated.IntegratedServerLoader.
package net.minecraft;

public class class_7196 {
    private final class_310 client;

    public class_7196(class_310 client) {
        this.client = client;
    }

    /** Loads the named world (creating it when new), as a user picking it in the world list. */
    public void method_41894(class_437 parent, String levelName) { // start
        client.loadWorld(levelName);
    }
}
