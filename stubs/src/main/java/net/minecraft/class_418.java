// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.DeathScreen (a click or Enter respawns; it closes when the respawn lands).
package net.minecraft;

public class class_418 extends class_437 {
    private final class_2561 message;

    public class_418(class_2561 message, boolean hardcore) {
        super(class_2561.method_43470("You Died!"));
        this.message = message;
    }

    public class_418() { this(null, false); }

    /** Asks for the respawn; the client closes this screen once it has taken up the living player. */
    private void respawn() {
        class_310 client = field_22787 != null ? field_22787 : class_310.method_1551();
        if (client.field_1724 != null) client.field_1724.method_7331();
    }

    @Override
    public boolean method_25421() { return false; } // shouldPause

    @Override
    public boolean method_25422() { return false; } // shouldCloseOnEsc

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x90600000);
        context.method_51448().method_22903();
        context.method_51448().method_22905(2f, 2f, 1f);
        context.method_27534(field_22793, field_22785, field_22789 / 4, 30, 0xFFFFFFFF);
        context.method_51448().method_22909();
        if (message != null) context.method_27534(field_22793, message, field_22789 / 2, 85, 0xFFFFFFFF);
        context.method_25300(field_22793, "Click or press Enter to respawn", field_22789 / 2, field_22790 / 4 + 72, 0xFFE0E0E0);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        respawn();
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257 || keyCode == 335) { // Enter, keypad Enter
            respawn();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
