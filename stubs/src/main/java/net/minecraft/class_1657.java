// Stand-in for Minecraft 1.20.1: net.minecraft.entity.player.PlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final class_1723 field_7498 = new class_1723(); // playerScreenHandler
    protected class_1661 inventory = new class_1661(this);
    protected final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public abstract class_1934 gameMode();

    public abstract void method_7331(); // requestRespawn

    public boolean method_7337() { return gameMode() == class_1934.field_9220; } // isCreative

    @Override
    public boolean method_7325() { return gameMode() == class_1934.field_9219; } // isSpectator

    /** Shows the message to this player: in chat, or above the hotbar when overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        // Printed as a line here; the game's server player sends it to the client.
        standin.Out.line((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    /** A sound this player hears. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        standin.Out.line("[sound] " + sound.method_14833());
    }

    public class_1661 method_31548() { return inventory; } // getInventory

    @Override
    public class_1799 method_6047() { return inventory.method_7391(); } // getMainHandStack

    /**
     * The offhand is the last slot, 36 here; the game's inventory puts it at 40, after four armor
     * slots.
     */
    @Override
    public class_1799 method_6079() { return inventory.method_5438(inventory.method_5439() - 1); } // getOffHandStack

    @Override
    public float method_5751() { return method_5715() ? 1.27f : 1.62f; } // getStandingEyeHeight

    @Override
    protected class_3419 soundCategory() { return class_3419.field_15248; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); } // getName
}
