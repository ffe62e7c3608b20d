/*
 * Checks client rendering in a started game: meshes at resource reload, the animatronic renderer's
 * mesh, head pitch, glow pass and bone-cube fallback, placed props and the held flashlight, and
 * map blocks with their door panels. Helpers enter Free Roam, read counters from the last [render]
 * line of the game output, and sum per-part vertex counts from MeshModels. Drawn captures the
 * vertices that are compared against those sums.
 */
package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.Drawn.entity;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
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
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_811;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest {
    private static class_310 freeRoam(Game game) {
        game.ticks(12).input("click 100 192", "wait 5"); // Free Roam in the menu
        return game.launcher.client;
    }

    /** A count of the last [render] line. */
    private static int rendered(Game game, String key) {
        // DOTALL lets .* cross lines, and since it is greedy it backs off only to the last key= in
        // the output; with props=2 and later props=3 printed, 3 is returned.
        Matcher m = Pattern.compile(".* " + key + "=(\\d+)", Pattern.DOTALL).matcher(game.out());
        // lookingAt anchors the match at the start of the output, so an absent key fails here
        // rather than in parseInt.
        assertTrue(m.lookingAt());
        return Integer.parseInt(m.group(1));
    }

    private static Vector3f normal(float[] vertex) {
        // In Drawn's vertex layout the normal is at indices 10 to 12, after light at 9.
        return new Vector3f(vertex[10], vertex[11], vertex[12]);
    }

    private static int vertices(String mesh, String... parts) {
        int n = 0;
        // quads() holds four entries per quad, so this sum counts vertices; a missing mesh or part
        // makes it throw.
        for (String part : parts) n += MeshModels.get(mesh).parts().get(part).quads().length;
        return n;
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
        assertEquals(24, vertices("generator", "main")); // a box: twelve triangles, six quads
    }

    @Test
    void anAnimatronicDrawsItsMeshAndGlowOrElseItsBoneCubes() throws Exception {
        class_310 client = freeRoam(Game.start("bots"));
        AnimatronicEntity bot = (AnimatronicEntity) client.field_1687.standinEntities().stream()
                .filter(e -> e.method_5864() == ModEntities.FREDDY).findFirst().orElseThrow();
        AnimatronicRenderer renderer = (AnimatronicRenderer) EntityRendererRegistry.FACTORIES.get(ModEntities.FREDDY)
                .create(new class_5617.class_5618(client));
        assertEquals(0.6f * 0.8f, renderer.field_4673, 1e-6f);
        // Rendered with the bot's own yaw, tick delta 0 and light 0.
        Drawn mesh = Drawn.by(d -> renderer.render(bot, bot.method_36454(), 0, new class_4587(), d, 0));
        assertEquals(Set.of(entity("fnaf:textures/entity/freddy_hd.png")), mesh.layers.keySet());
        assertEquals(vertices("freddy", "body", "head", "jaw"), mesh.all.size());
        bot.method_36457(bot.method_36455() + 20);
        List<float[]> pitched = Drawn.by(d -> renderer.render(bot, bot.method_36454(), 0, new class_4587(), d, 0)).all;
        double turned = 0; // the most a drawn normal turned: the head's turn, as its box has faces along the pitch axis
        // Vertices are compared index by index, so both frames must draw in the same order; the
        // largest angle between matching normals is the pitch that was added.
        for (int i = 0; i < pitched.size(); i++) turned = Math.max(turned, normal(mesh.all.get(i)).angle(normal(pitched.get(i))));
        assertEquals(Math.toRadians(20), turned, 1e-5); // follows the head pitch

        // A quad over a lit texel of the glow mask is drawn again full-bright with the mask.
        new MeshModels().method_14491(new TestAssets()
                .put("fnaf:meshes/freddy.fmesh", TestAssets.fmesh("head", TestAssets.quad(0, 0, 0, 1, 1, 0, 0, 0, 0.5f, 0.5f),
                        TestAssets.QUAD, "body", TestAssets.quad(0, 0, 0, 1, 1, 0, 0.5f, 0.5f, 1, 1), TestAssets.QUAD))
                .png("fnaf:textures/entity/freddy_hd_glowmask.png", 2, -1, 0, 0, 0));
        // The 2 by 2 mask lights only texel (0, 0). The head quad's uvs 0 to 0.5 cover it and the
        // body's 0.5 to 1 do not, so the base layer holds both quads' 8 vertices and the mask
        // layer only the head's 4.
        Drawn glow = Drawn.by(d -> renderer.render(bot, bot.method_36454(), 0, new class_4587(), d, 0));
        assertEquals(8, glow.of(entity("fnaf:textures/entity/freddy_hd.png")).size());
        List<float[]> lit = glow.of(class_1921.method_23026(new class_2960("fnaf:textures/entity/freddy_hd_glowmask.png")));
        assertEquals(4, lit.size());
        // Light 15728880 at index 9 is the full-bright packed value.
        assertEquals(15728880f, lit.get(0)[9]);

        new MeshModels().method_14491(new TestAssets()); // no mesh
        Drawn cubes = Drawn.by(d -> renderer.render(bot, bot.method_36454(), 0, new class_4587(), d, 0));
        assertEquals(Set.of(entity("fnaf:textures/entity/freddy.png")), cubes.layers.keySet());
        assertEquals(3 * 24, cubes.all.size()); // freddy.geo.json's three cubes, six quads each
    }

    @Test
    void placedPropsDrawTheirMeshesAndTheHeldFlashlightGlowsWhileOn() throws Exception {
        Game game = Game.start("props");
        class_310 client = freeRoam(game);
        game.input("/give Player fnaf:generator", "/give Player fnaf:desk_fan", "/give Player fnaf:spare_head",
                "slot 1", "use 25 64 44", "slot 2", "use 26 64 44", "slot 3", "use 24 64 44", "slot 0", "wait 2");
        // The head kind is read back from the placed block state, because the expected vertex sum
        // depends on which mesh that kind uses.
        int kind = client.field_1687.method_8320(new class_2338(24, 65, 44)).method_11654(SpareHeadBlock.KIND);
        assertEquals(3, rendered(game, "props"));
        assertEquals(vertices("generator", "main") + vertices("desk_fan", "main", "spin")
                + vertices(SpareHeadBlock.IDS[kind], "head", "jaw"), rendered(game, "propVertices"));

        // The flashlight's glow part, drawn last: dimmed with the world light while off, full-bright while on.
        float[][] glow = new float[2][];
        for (int i = 0; i < 2; i++) {
            // Slot 0 was selected last, so the held stack must be the flashlight. Each pass
            // renders it with light 0x500050, then use toggles it, so pass 0 is off and pass 1 is
            // on.
            var stack = client.field_1724.method_6047();
            assertSame(ModItems.FLASHLIGHT, stack.method_7909());
            List<float[]> drawn = Drawn.by(d -> BuiltinItemRendererRegistry.INSTANCE.get(ModItems.FLASHLIGHT)
                    .render(stack, class_811.field_4315, new class_4587(), d, 0x500050, 0)).all;
            glow[i] = drawn.get(drawn.size() - 1);
            game.input("use");
        }
        // Index 3 is red and 9 is light: while off the glow is tinted to 0.45 and keeps the given
        // light, and while on it has red 1 and full-bright light.
        assertArrayEquals(new float[] {0.45f, 0x500050, 1, 15728880}, new float[] {glow[0][3], glow[0][9], glow[1][3], glow[1][9]});
    }

    @Test
    void mapBlocksDrawTheirCellsAndADoorPanelOnlyWhileShut() throws Exception {
        Game game = Game.start("map");
        class_310 client = freeRoam(game);
        int[] mapBlocks = {0};
        // Every MapBlock in the client world is counted, so the render counter can be matched
        // against it.
        client.field_1687.standinForEachBlock((p, s) -> mapBlocks[0] += s.method_26204() instanceof MapBlock ? 1 : 0);
        assertEquals(mapBlocks[0], rendered(game, "modelBlocks"));
        assertEquals(6, rendered(game, "emissiveQuads")); // the lamp cells' quads
        assertEquals(8, rendered(game, "paintings"));
        // Baseline quad count before any door is toggled; each toggle is measured against it.
        int quads = rendered(game, "modelQuads");
        assertEquals(16, rendered(game, "afterEntitiesVertices")); // the two doors
        game.input("use 23 66 39", "wait 1"); // the left door panel
        assertEquals(quads + 2, rendered(game, "modelQuads")); // the door's two faces
        game.input("use 23 66 39", "wait 1");
        assertEquals(quads, rendered(game, "modelQuads"));
        game.input("/fnaf rebuild", "wait 1");
        assertEquals(8, rendered(game, "paintings"));
        // The map block and the office window must be registered to these two particular block
        // render layers.
        assertSame(class_1921.method_23579(), BlockRenderLayerMap.INSTANCE.blocks.get(ModBlocks.MAP_BLOCK));
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.blocks.get(ModBlocks.OFFICE_WINDOW));
    }
}
