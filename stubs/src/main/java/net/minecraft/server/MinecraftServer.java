// Stand-in for Minecraft 1.20.1: net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import net.minecraft.*;

public class MinecraftServer implements java.util.concurrent.Executor {
    public class_2170 method_3734() { throw new UnsupportedOperationException(); } // getCommandManager
    public class_2168 method_3739() { throw new UnsupportedOperationException(); } // getCommandSource
    public class_3324 method_3760() { throw new UnsupportedOperationException(); } // getPlayerManager
    public class_1934 method_3790() { throw new UnsupportedOperationException(); } // getDefaultGameMode
    public class_3218 method_3847(class_5321<class_1937> p0) { throw new UnsupportedOperationException(); } // getWorld
    public class_3218 method_30002() { throw new UnsupportedOperationException(); } // getOverworld
    public class_3300 method_34864() { throw new UnsupportedOperationException(); } // getResourceManager
    @Override public void execute(Runnable task) { throw new UnsupportedOperationException(); }
}
