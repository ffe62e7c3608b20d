/*
 * Registers the mod's sounds, paintings, entities, blocks and items, then starts the flashlight
 * lights, lobby, night and fuel systems and registers the pizzeria commands. id() builds every
 * namespaced class_2960 key under the "fnaf" namespace.
 */
package com.ixvevan.horror;

import com.ixvevan.horror.item.FlashlightLights;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.night.Fuel;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import com.ixvevan.horror.registry.ModPaintings;
import com.ixvevan.horror.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FnafHorror implements ModInitializer {

    public static final String MOD_ID = "fnaf";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every key made here shares MOD_ID as its namespace, so id("x") yields fnaf:x.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModSounds.register();
        ModPaintings.register();
        ModEntities.register();
        ModBlocks.register();
        ModItems.register();

        // These init calls run after all registrations, so any registered object they reference
        // already exists.
        FlashlightLights.init();
        LobbyManager.init();
        NightManager.init();
        Fuel.init();
        PizzeriaManager.registerCommands();

        LOGGER.info("It's me.");
    }

}
