// Stand-in for Minecraft 1.20.1: net.minecraft.client.option.GameOptions.
package net.minecraft;

public class class_315 {
    public boolean field_1837 = true; // pauseOnLostFocus
    public boolean field_1842; // hudHidden

    public void method_31043(class_5498 perspective) {} // setPerspective
}
