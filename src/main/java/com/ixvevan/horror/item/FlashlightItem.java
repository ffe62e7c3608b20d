/*
 * Models a held flashlight. Its on/off state is a boolean in the stack's tag, and its battery is
 * the stack's damage value. A right-click on the server flips the flag but will not switch on an
 * empty battery. The per-tick inventory callback adds one damage each second while the lit stack
 * is in a hand, and switches it off at the empty mark. litIn and isOn let other code find a lit
 * flashlight on an entity.
 */
package com.ixvevan.horror.item;

import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

/**
 * A held flashlight with a real battery. While switched on it slowly drains,
 * then goes dark; right-click toggles it. The click sound is played for
 * everyone nearby.
 */
public class FlashlightItem extends class_1792 {

    /** 10 minutes of beam time. */
    public static final int BATTERY_SECONDS = 600;

    private static final String ON = "On";

    public FlashlightItem(class_1792.class_1793 settings) {
        super(settings
                .method_7889(1)               // never stacks
                .method_7895(BATTERY_SECONDS)); // durability bar = battery
    }

    /**
     * A stack of another item, or one with no tag at all, counts as off.
     */
    public static boolean isOn(class_1799 stack) {
        return stack.method_7909() instanceof FlashlightItem
                && stack.method_7985() && stack.method_7969().method_10577(ON);
    }

    /** The flashlight {@code entity} is holding and switched on, or null. */
    public static class_1799 litIn(class_1309 entity) {
        // Hands are checked in enum order, so if both hold lit flashlights the first hand's stack
        // is returned.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = entity.method_5998(hand);
            if (isOn(stack)) {
                return stack;
            }
        }
        return null;
    }

    private static boolean empty(class_1799 stack) {
        // Empty one short of the maximum: with the 600 set in the constructor, damage 599 and
        // above counts as dead.
        return stack.method_7919() >= stack.method_7936() - 1;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // A click on a lit flashlight always turns it off; an off one turns on only with
            // charge left.
            boolean on = !isOn(stack) && !empty(stack);
            stack.method_7948().method_10556(ON, on);
            world.method_43128(null, user.method_23317(), user.method_23320(), user.method_23321(),
                    ModSounds.FLASHLIGHT_CLICK, class_3419.field_15248,
                    0.8F, on ? 1.1F : 0.9F);
            // Shown whenever the click leaves the light off with a flat battery, such as clicking
            // an empty flashlight.
            if (!on && empty(stack)) {
                user.method_7353(class_2561.method_43471("message.fnaf.flashlight_empty")
                        .method_27692(class_124.field_1061), true);
            }
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The battery only drains while the flashlight is held in a hand.
        if (world.field_9236 || !isOn(stack) || !(entity instanceof class_1309 holder)
                || world.method_8510() % 20 != 0) {
            return;
        }
        // Comparing by identity with the two hand stacks keeps a lit flashlight in any other slot
        // from draining.
        if (holder.method_6047() != stack && holder.method_6079() != stack) {
            return;
        }
        // From full, 599 one-second drains reach the empty mark, just under ten minutes of light.
        stack.method_7974(stack.method_7919() + 1);
        if (empty(stack)) {
            stack.method_7948().method_10556(ON, false);
            world.method_43128(null, entity.method_23317(), entity.method_23320(), entity.method_23321(),
                    ModSounds.FLASHLIGHT_CLICK, class_3419.field_15248, 0.8F, 0.6F);
            if (entity instanceof class_1657 player) {
                player.method_7353(class_2561.method_43471("message.fnaf.flashlight_empty")
                        .method_27692(class_124.field_1061), true);
            }
        }
    }

    /**
     * Without this the frequent tag and damage changes would replay the item's re-equip animation.
     */
    @Override
    public boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return false;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }
}
