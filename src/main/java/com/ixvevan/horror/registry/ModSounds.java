/*
 * Creates every sound the mod uses as a static final field, each built from a dotted name through
 * FnafHorror.id and registered in field_41172 under that same id. Registration runs when the class
 * is first initialised. ModBlocks reading DOOR_CLOSE, DOOR_OPEN or BUTTON_CLICK can trigger that,
 * as can a call to the empty register method.
 */
package com.ixvevan.horror.registry;

import com.ixvevan.horror.FnafHorror;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSounds {
    public static final class_3414 STEP = register("animatronic.step");
    public static final class_3414 SERVO = register("animatronic.servo");
    public static final class_3414 HURT = register("animatronic.hurt");
    public static final class_3414 DEATH = register("animatronic.death");
    public static final class_3414 AMBIENT = register("animatronic.ambient");
    public static final class_3414 STATIC = register("animatronic.static");
    public static final class_3414 JUMPSCARE = register("animatronic.jumpscare");
    public static final class_3414 GENERATOR_RUN = register("generator.run");
    public static final class_3414 GENERATOR_PULL = register("generator.pull");
    public static final class_3414 GENERATOR_START = register("generator.start");
    public static final class_3414 GENERATOR_STOP = register("generator.stop");
    public static final class_3414 POWER_DOWN = register("power.down");
    public static final class_3414 FLASHLIGHT_CLICK = register("flashlight.click");
    public static final class_3414 LAUGH = register("animatronic.laugh");
    public static final class_3414 FOXY_RUN = register("foxy.run");
    public static final class_3414 FOXY_BANG = register("foxy.bang");
    public static final class_3414 KITCHEN_POTS = register("kitchen.pots");
    public static final class_3414 MUSIC_BOX = register("music_box");
    public static final class_3414 PIZZERIA_AMBIENCE = register("pizzeria.ambience");
    public static final class_3414 FAN_LOOP = register("fan.loop");
    public static final class_3414 DOOR_CLOSE = register("door.close");
    public static final class_3414 DOOR_OPEN = register("door.open");
    public static final class_3414 DOOR_LIGHT_BUZZ = register("door_light.buzz");
    public static final class_3414 BUTTON_CLICK = register("button.click");
    public static final class_3414 NIGHT_CHIMES = register("night.chimes");
    public static final class_3414 NIGHT_CHEER = register("night.cheer");
    public static final class_3414 CAM_OPEN = register("cam.open");
    public static final class_3414 CAM_CLOSE = register("cam.close");
    public static final class_3414 CAM_SWITCH = register("cam.switch");
    public static final class_3414 MENU_MUSIC = register("menu.music");
    public static final class_3414 FUEL_POUR = register("fuel.pour");
    public static final class_3414 FUEL_SPILL = register("fuel.spill");
    public static final class_3414 FUEL_PICKUP = register("fuel.pickup");

    /**
     * One class_2960 serves both as the registry key and as the argument to
     * class_3414.method_47908, so a sound's key and its own id always match; "door.close" gives
     * FnafHorror.id("door.close") for both.
     */
    private static class_3414 register(String name) {
        class_2960 id = FnafHorror.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Overloads the private register(String). This no-argument form only makes the caller
     * initialise the class, which runs every field registration once.
     */
    public static void register() {}

    private ModSounds() {}
}
