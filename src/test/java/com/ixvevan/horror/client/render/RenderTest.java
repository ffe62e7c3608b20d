package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.TestAssets.QUAD;
import static com.ixvevan.horror.client.render.TestAssets.fmesh;
import static com.ixvevan.horror.client.render.TestAssets.quad;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.block.SpareHeadBlock;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_811;
import net.minecraft.class_827;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.object.GeoBone;

class RenderTest {
    private static class_310 freeRoam(Game game) {
        game.ticks(12).input("click 100 192", "wait 5"); // Free Roam in the menu
        return game.launcher.client;
    }

    /** A number of the last [render] line. */
    private static int rendered(Game game, String key) {
        String out = game.out();
        Matcher m = Pattern.compile(" " + key + "=(\\d+)").matcher(out.substring(out.lastIndexOf("[render]")));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static int vertices(String mesh, String... parts) {
        int n = 0;
        for (String part : parts) n += MeshModels.get(mesh).parts().get(part).quads().length;
        return n;
    }

    private static class_1921 layer(String texture) {
        return class_1921.method_23578(new class_2960(texture));
    }

    @Test
    void everyMeshIsLoadedWithItsPartsAtResourceReload() throws Exception {
        Game.start("meshes");
        assertEquals(Set.of("main"), MeshModels.get("generator").parts().keySet());
        assertEquals(Set.of("main", "spin"), MeshModels.get("desk_fan").parts().keySet());
        assertEquals(Set.of("main", "glow"), MeshModels.get("flashlight").parts().keySet());
        for (String id : List.of("freddy", "bonnie", "chica", "foxy", "golden_freddy")) {
            assertTrue(MeshModels.get(id).parts().keySet().containsAll(Set.of("body", "head", "jaw")));
        }
        // A box's twelve triangles pair into six quads.
        assertEquals(24, MeshModels.get("generator").parts().get("main").quads().length);
    }

    @Test
    void anAnimatronicDrawsItsMeshWithAGlowPassOrElseItsBoneCubes() throws Exception {
        class_310 client = freeRoam(Game.start("bots"));
        AnimatronicEntity freddy = (AnimatronicEntity) client.field_1687.standinEntities().stream()
                .filter(e -> e.method_5864() == ModEntities.FREDDY).findFirst().orElseThrow();
        AnimatronicRenderer renderer = (AnimatronicRenderer) EntityRendererRegistry.FACTORIES.get(ModEntities.FREDDY)
                .create(new class_5617.class_5618(client));
        assertEquals(0.6f * 0.8f, renderer.field_4673, 1e-6f);

        Drawn mesh = new Drawn();
        renderer.render(freddy, freddy.method_36454(), 0, new class_4587(), mesh, 0x500050);
        assertEquals(Set.of(layer("fnaf:textures/entity/freddy_hd.png")), mesh.layers.keySet());
        assertEquals(vertices("freddy", "body", "head", "jaw"), mesh.all().size());

        // The head follows the entity's head pitch and yaw (degrees onto the bone's radians).
        GeoBone head = renderer.getGeoModel().getAnimationProcessor().getBone("head");
        float pitch = head.getRotX(), yaw = head.getRotY();
        freddy.method_36457(freddy.method_36455() + 20);
        freddy.method_5847(freddy.method_5791() + 30);
        renderer.render(freddy, freddy.method_36454(), 0, new class_4587(), new Drawn(), 0x500050);
        assertEquals(pitch + Math.toRadians(20), head.getRotX(), 1e-5);
        assertEquals(yaw + Math.toRadians(30), head.getRotY(), 1e-5);

        // With a glow mask, lit quads are drawn again full-bright with the mask texture.
        new MeshModels().method_14491(new TestAssets()
                .put("fnaf:meshes/freddy.fmesh", fmesh("head", quad(0, 0, 0, 1, 1, 0, 0, 0, 0.5f, 0.5f), QUAD,
                        "body", quad(0, 0, 0, 1, 1, 0, 0.5f, 0.5f, 1, 1), QUAD))
                .png("fnaf:textures/entity/freddy_hd_glowmask.png", 2, 0xFFFFFFFF, 0, 0, 0));
        Drawn glow = new Drawn();
        renderer.render(freddy, freddy.method_36454(), 0, new class_4587(), glow, 0x500050);
        assertEquals(8, glow.of(layer("fnaf:textures/entity/freddy_hd.png")).size());
        List<float[]> lit = glow.of(class_1921.method_23026(new class_2960("fnaf:textures/entity/freddy_hd_glowmask.png")));
        assertEquals(4, lit.size());
        assertEquals(15728880f, lit.get(0)[9]);

        // Without a mesh: the bone cubes with the default texture.
        new MeshModels().method_14491(new TestAssets());
        Drawn cubes = new Drawn();
        renderer.render(freddy, freddy.method_36454(), 0, new class_4587(), cubes, 0x500050);
        assertEquals(Set.of(layer("fnaf:textures/entity/freddy.png")), cubes.layers.keySet());
        assertEquals(0, cubes.all().size() % 24);

        var controllers = freddy.getAnimatableInstanceCache().getManagerForId(freddy.method_5628()).getAnimationControllers();
        assertTrue(Set.of("idle", "walk").contains(controllers.get("movement").getCurrentAnimationName()));
        freddy.triggerAnim("attack", "attack");
        renderer.render(freddy, freddy.method_36454(), 0, new class_4587(), new Drawn(), 0x500050);
        assertEquals("attack", controllers.get("attack").getCurrentAnimationName());
    }

    @Test
    void placedPropsDrawTheirMeshesAndTheHeldFlashlightGlowsOnlyWhileOn() throws Exception {
        Game game = Game.start("props");
        class_310 client = freeRoam(game);
        game.input("/give Player fnaf:generator", "/give Player fnaf:desk_fan", "/give Player fnaf:spare_head",
                "slot 1", "use 25 64 44", "slot 2", "use 26 64 44", "slot 3", "use 24 64 44", "slot 0", "wait 2");
        int kind = client.field_1687.method_8320(new class_2338(24, 65, 44)).method_11654(SpareHeadBlock.KIND);
        assertEquals(3, rendered(game, "props"));
        assertEquals(vertices("generator", "main") + vertices("desk_fan", "main", "spin")
                + vertices(SpareHeadBlock.IDS[kind], "head", "jaw"), rendered(game, "propVertices"));

        // The generator shakes only while running.
        class_2338 pos = new class_2338(25, 65, 44);
        class_2586 generator = client.field_1687.method_8321(pos);
        @SuppressWarnings("unchecked")
        class_827<class_2586> renderer = (class_827<class_2586>) class_5616.FACTORIES.get(ModBlocks.GENERATOR_ENTITY).create(client);
        float[][] still = new float[2][], running = new float[2][];
        for (int i = 0; i < 2; i++) {
            Drawn d = new Drawn();
            renderer.method_3569(generator, i * 0.5f, new class_4587(), d, 0x500050, 0);
            still[i] = d.all().get(0);
        }
        client.field_1687.method_8501(pos, client.field_1687.method_8320(pos).method_11657(GeneratorBlock.RUNNING, true));
        for (int i = 0; i < 2; i++) {
            Drawn d = new Drawn();
            renderer.method_3569(generator, i * 0.5f, new class_4587(), d, 0x500050, 0);
            running[i] = d.all().get(0);
        }
        assertArrayEquals(still[0], still[1]);
        assertFalse(running[0][0] == running[1][0] && running[0][1] == running[1][1] && running[0][2] == running[1][2]);
        assertEquals(still[0][1], running[1][1], 0.005f);

        // The flashlight's glow part (drawn last): dimmed with the world light while off, full-bright while on.
        class_1799 flashlight = client.field_1724.method_6047();
        assertSame(ModItems.FLASHLIGHT, flashlight.method_7909());
        float[][] glow = new float[2][];
        for (int i = 0; i < 2; i++) {
            Drawn d = new Drawn();
            BuiltinItemRendererRegistry.INSTANCE.get(ModItems.FLASHLIGHT).render(flashlight, class_811.field_4315, new class_4587(), d, 0x500050, 0);
            glow[i] = d.all().get(d.all().size() - 1);
            game.input("use");
            flashlight = client.field_1724.method_6047();
        }
        assertArrayEquals(new float[] {0.45f, 0.45f, 0.45f, 0x500050}, new float[] {glow[0][3], glow[0][4], glow[0][5], glow[0][9]});
        assertArrayEquals(new float[] {1, 1, 1, 15728880}, new float[] {glow[1][3], glow[1][4], glow[1][5], glow[1][9]});
    }

    @Test
    void mapBlocksDrawTheirCellsAndADoorsPanelOnlyWhileItIsShut() throws Exception {
        Game game = Game.start("map");
        class_310 client = freeRoam(game);
        int[] mapBlocks = {0};
        client.field_1687.standinForEachBlock((p, s) -> mapBlocks[0] += s.method_26204() instanceof MapBlock ? 1 : 0);
        assertEquals(mapBlocks[0], rendered(game, "modelBlocks"));
        int quads = rendered(game, "modelQuads");
        assertTrue(quads > 0);
        assertEquals(16, rendered(game, "afterEntitiesVertices")); // the two doors

        game.input("use 23 66 39", "wait 1"); // the left door panel
        assertEquals(quads + 2, rendered(game, "modelQuads")); // its panel's two faces
        game.input("use 23 66 39", "wait 1");
        assertEquals(quads, rendered(game, "modelQuads"));

        assertSame(class_1921.method_23579(), BlockRenderLayerMap.INSTANCE.blocks.get(ModBlocks.MAP_BLOCK));
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.blocks.get(ModBlocks.OFFICE_WINDOW));
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.blocks.get(ModBlocks.SECURITY_DOOR));
    }
}
