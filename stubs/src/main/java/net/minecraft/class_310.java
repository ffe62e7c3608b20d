// Stand-in for Minecraft 1.20.1: net.minecraft.client.MinecraftClient.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 implements java.util.concurrent.Executor {
    public class_638 field_1687; // world
    public class_315 field_1690; // options
    public java.io.File field_1697; // runDirectory
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public class_636 field_1761; // interactionManager
    public class_327 field_1772; // textRenderer
    public class_1144 method_1483() { throw new UnsupportedOperationException(); } // getSoundManager
    public void method_1504(class_1297 p0) { throw new UnsupportedOperationException(); } // setCameraEntity
    public void method_1507(class_437 p0) { throw new UnsupportedOperationException(); } // setScreen
    public class_276 method_1522() { throw new UnsupportedOperationException(); } // getFramebuffer
    public static class_310 method_1551() { throw new UnsupportedOperationException(); } // getInstance
    public class_1092 method_1554() { throw new UnsupportedOperationException(); } // getBakedModelManager
    public class_1297 method_1560() { throw new UnsupportedOperationException(); } // getCameraEntity
    public class_634 method_1562() { throw new UnsupportedOperationException(); } // getNetworkHandler
    public class_1132 method_1576() { throw new UnsupportedOperationException(); } // getServer
    public void method_1592() { throw new UnsupportedOperationException(); } // scheduleStop
    public class_4071 method_18506() { throw new UnsupportedOperationException(); } // getOverlay
    public class_1041 method_22683() { throw new UnsupportedOperationException(); } // getWindow
    public class_7196 method_41735() { throw new UnsupportedOperationException(); } // createIntegratedServerLoader
    public int method_47599() { throw new UnsupportedOperationException(); } // getCurrentFps
}
