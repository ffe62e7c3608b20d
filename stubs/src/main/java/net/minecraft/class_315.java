// Stand-in for Minecraft 1.20.1: net.minecraft.client.option.GameOptions.
package net.minecraft;

public class class_315 {
    public boolean field_1837 = true; // pauseOnLostFocus
    public boolean field_1842; // hudHidden
    private class_5498 perspective = class_5498.field_26664;

    public void method_31043(class_5498 perspective) { this.perspective = perspective; } // setPerspective
    public class_5498 getPerspective() { return perspective; }
}
