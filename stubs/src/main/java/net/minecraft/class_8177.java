// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockSetType (sounds and rules shared by a set of doors, buttons, plates).
package net.minecraft;

public record class_8177(String name, boolean canOpenByHand, class_2498 soundType,
                         class_3414 doorClose, class_3414 doorOpen, class_3414 trapdoorClose, class_3414 trapdoorOpen,
                         class_3414 pressurePlateClickOff, class_3414 pressurePlateClickOn,
                         class_3414 buttonClickOff, class_3414 buttonClickOn) {
}
