/*
 * Sets up the client side of the mod once at startup. It registers a renderer for every
 * animatronic, mesh models that reload with client resources, render layers for props and the map
 * block, and a custom model served for the map model id. It then starts each client module in
 * turn.
 */
package com.ixvevan.horror.client;

import com.ixvevan.horror.client.lobby.LobbyClient;
import com.ixvevan.horror.client.night.NightClient;
import com.ixvevan.horror.client.render.AnimatronicRenderer;
import com.ixvevan.horror.client.render.DoorRenderer;
import com.ixvevan.horror.client.render.MapModel;
import com.ixvevan.horror.client.render.MeshModels;
import com.ixvevan.horror.client.render.PropRenderers;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1921;
import net.minecraft.class_3264;

@Environment(EnvType.CLIENT)
public class FnafHorrorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // One renderer per character; the shadow radius scales with the entity width.
        for (ModEntities.Animatronic a : ModEntities.ALL) {
            // The width comes from the entity type, so a type 1.0 wide casts a shadow of radius
            // 0.6.
            float shadow = a.type().method_17685() * 0.6f;
            // Each factory keeps its own character id and shadow from this loop pass.
            EntityRendererRegistry.register(a.type(), ctx -> new AnimatronicRenderer(ctx, a.id(), shadow));
        }
        // Client resource reloads rebuild MeshModels.
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new MeshModels());
        // These props use the cutout layer, so their fully transparent pixels are discarded.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                ModBlocks.PARTY_HAT, ModBlocks.CONFETTI, ModBlocks.PLATE, ModBlocks.STREAMER,
                ModBlocks.COBWEB, ModBlocks.PAPERS, ModBlocks.STALL_DOOR, ModBlocks.SECURITY_DOOR);
        // The office window uses the translucent layer so it can show partial transparency.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), ModBlocks.OFFICE_WINDOW);
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MAP_BLOCK, class_1921.method_23579());
        // MapModel is served for its own model id only.
        ModelLoadingPlugin.register(ctx -> ctx.resolveModel().register(c ->
                c.id().equals(MapModel.ID) ? new MapModel() : null));
        PropRenderers.init();
        DoorRenderer.init();
        LobbyClient.init();
        NightClient.init();
        JumpscareClient.init();
        // Runs last and does nothing unless its step file exists in the run directory.
        DevAutoShot.init();
    }
}
