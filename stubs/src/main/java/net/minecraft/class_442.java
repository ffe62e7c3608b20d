// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.TitleScreen (a plain title card listing the loaded mod ids).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import standin.mixin.MixinBoot;

public class class_442 extends class_437 {
    private final List<String> modIds = new ArrayList<>();

    public class_442() { super(class_2561.method_43470("Title screen")); }

    /**
     * Here init only gathers mod ids through MixinBoot, unlike Minecraft's title screen, which
     * adds its menu buttons.
     */
    @Override
    protected void method_25426() {
        modIds.clear();
        try {
            for (var json : MixinBoot.mods(getClass().getClassLoader())) if (json.has("id")) modIds.add(json.get("id").getAsString());
        } catch (Exception e) {
            modIds.add("(mod list unreadable: " + e.getMessage() + ")");
        }
    }

    @Override
    public boolean method_25422() { return false; } // shouldCloseOnEsc

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF1C2128);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_22789 / 2f, 40, 0);
        context.method_51448().method_22905(2f, 2f, 1f);
        context.method_27534(field_22793, field_22785, 0, 0, 0xFFFFFFFF);
        context.method_51448().method_22909();
        context.method_25300(field_22793, "Mods: " + String.join(", ", modIds), field_22789 / 2, 80, 0xFFB0B0B0);
        context.method_25300(field_22793, "Singleplayer: waiting for a world", field_22789 / 2, 100, 0xFF808080);
    }
}
