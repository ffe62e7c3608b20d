// Stand-in for Minecraft 1.20.1: net.minecraft.util.ActionResult (outcome of a use action).
package net.minecraft;

public enum class_1269 {
    field_5812, // SUCCESS
    field_21466, // CONSUME
    field_5811; // PASS

    /** The action happened (success or consume). */
    public boolean method_23665() { return this == field_5812 || this == field_21466; } // isAccepted
}
