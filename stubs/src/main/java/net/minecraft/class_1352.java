// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.Goal.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264(); // canStart

    public boolean method_6266() { return method_6264(); } // shouldContinue

    public void start() {}

    public void method_6270() {} // stop

    public void method_6268() {} // tick

    public void method_6265(EnumSet<class_4134> controls) { // setControls
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_4134> getControls() { return controls; }

    /** Stand-in for net.minecraft.entity.ai.goal.Goal$Control. */
    public enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        JUMP,
        TARGET
    }
}
