// Stand-in host: one frame of world rendering against consumers and emitters that count what they receive.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1297;
import net.minecraft.class_1534;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_3665;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_7775;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_897;

public final class RenderPass {
    public static final class_4184 CAMERA = new class_4184();
    private static final class_5819 RANDOM = class_5819.method_43047();
    private static final Supplier<class_5819> RANDOMS = () -> RANDOM;

    private static final Map<class_1299<?>, Optional<class_897<?>>> ENTITY_RENDERERS = new HashMap<>();
    private static final Map<class_2591<?>, Optional<class_827<?>>> BLOCK_ENTITY_RENDERERS = new HashMap<>();
    /** Each block's blockstate variants ({@code assets/<ns>/blockstates/<path>.json}), and the models they name, baked once per reload. */
    private static final Map<class_2248, JsonObject> VARIANTS = new HashMap<>();
    private static final Map<class_2960, Optional<class_1087>> MODELS = new HashMap<>();
    /** Items whose model's parent is {@code minecraft:builtin/entity}: only these are drawn by their builtin renderer. */
    private static final Set<class_1792> BUILTIN_ITEMS = new HashSet<>();
    /** Block quads are emitted when a block's state changes (the game rebuilds its chunk meshes then), not every frame. */
    private static Map<Long, Mesh> meshes = new HashMap<>();
    private static Event<ModelResolver> resolvers;

    private record Mesh(class_2680 state, Map<String, Integer> layerQuads, int quads, int emissive) {}

    // Counts of the frame being drawn.
    private static final Map<String, Integer> LAYER_VERTICES = new TreeMap<>();
    private static int vertices;
    private static String held = "none";
    private static int heldVertices;
    private static String last;

    /** Counts every vertex, per render layer and for the source being drawn. */
    private static final class_4597 CONSUMERS = layer -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
        vertices++;
        LAYER_VERTICES.merge(layer.name, 1, Integer::sum);
    };

    private RenderPass() {}

    /**
     * Called by the host after each client resource reload: plugins add their resolvers, then the models the blocks' blockstate
     * files name are baked anew and the items with a builtin model are found.
     */
    public static synchronized void bakeModels(class_3300 assets) {
        ModelLoadingPlugin.Context context = ModelLoadingPlugin.newContext();
        for (ModelLoadingPlugin plugin : ModelLoadingPlugin.PLUGINS) plugin.onInitializeModelLoader(context);
        resolvers = context.resolveModel();
        VARIANTS.clear();
        MODELS.clear();
        BUILTIN_ITEMS.clear();
        meshes = new HashMap<>();
        for (class_2248 block : class_7923.field_41175) {
            JsonObject variants = json(assets, class_7923.field_41175.method_10221(block), "blockstates/");
            if (variants == null) continue;
            // Only the variants form of a blockstate file is read; the game also reads multipart
            // blockstates and weighted lists of models.
            VARIANTS.put(block, variants.getAsJsonObject("variants"));
            for (var variant : VARIANTS.get(block).entrySet()) model(variant.getValue());
        }
        for (class_1792 item : class_7923.field_41178) {
            JsonObject model = json(assets, class_7923.field_41178.method_10221(item), "models/item/");
            // Only the item model's own parent is checked, while the game follows the whole parent
            // chain to find a builtin model.
            if (model != null && model.has("parent") && model.get("parent").getAsString().equals("minecraft:builtin/entity")) BUILTIN_ITEMS.add(item);
        }
    }

    /** The JSON file {@code <ns>:<folder><path>.json} of a registered id, or null when there is none. */
    private static JsonObject json(class_3300 assets, class_2960 id, String folder) {
        class_2960 file = new class_2960(id.method_12836(), folder + id.method_12832() + ".json");
        var res = assets.method_14486(file);
        if (res.isEmpty()) return null;
        try (var reader = new InputStreamReader(res.get().method_14482(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable " + file, e);
        }
    }

    /** The model of the first variant whose conditions ({@code ""} or {@code name=value,...}) the state meets. */
    private static class_1087 blockModel(class_2680 state) {
        JsonObject variants = VARIANTS.get(state.method_26204());
        if (variants == null) return null;
        for (var variant : variants.entrySet()) {
            boolean meets = true;
            for (String condition : variant.getKey().split(",")) {
                if (condition.isEmpty()) continue;
                String[] kv = condition.split("=");
                meets &= state.getProperties().stream()
                        .anyMatch(p -> p.getName().equals(kv[0]) && class_2769.valueName(state.method_11654(p)).equals(kv[1]));
            }
            if (meets) return model(variant.getValue());
        }
        return null;
    }

    /** The baked model a plugin resolved for the variant's {@code "model"} id, baked once per reload. */
    private static class_1087 model(JsonElement variant) {
        class_2960 modelId = new class_2960(variant.getAsJsonObject().get("model").getAsString());
        return MODELS.computeIfAbsent(modelId, m -> {
            // Models come only from plugin resolvers; a model id that no resolver answers stays
            // unbaked, whereas the game also loads ordinary JSON models.
            class_1100 unbaked = resolvers.invoker().resolveModel(() -> modelId);
            if (unbaked == null) return Optional.empty();
            var models = class_310.method_1551().method_1554();
            // The variant's rotation and uvlock entries are not read and the bake settings keep
            // their defaults, so no rotation is applied, unlike in the game.
            class_1087 baked = unbaked.method_4753(new class_7775() {},
                    sprite -> models.method_24153(sprite.getAtlasId()).method_4608(sprite.getTextureId()),
                    new class_3665() {}, modelId);
            return Optional.ofNullable(baked);
        }).orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_897<class_1297> entityRenderer(class_1299<?> type, class_310 client) {
        return (class_897<class_1297>) ENTITY_RENDERERS.computeIfAbsent(type, t -> {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(t);
            return Optional.ofNullable(factory == null ? null : factory.create(new class_5617.class_5618(client)));
        }).orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static class_827<class_2586> blockEntityRenderer(class_2591<?> type, class_310 client) {
        return (class_827<class_2586>) BLOCK_ENTITY_RENDERERS.computeIfAbsent(type, t -> {
            class_5614<?> factory = class_5616.FACTORIES.get(t);
            return Optional.ofNullable(factory == null ? null : factory.create(client));
        }).orElse(null);
    }

    private static int take() {
        int n = vertices;
        vertices = 0;
        return n;
    }

    /** One frame: entities, block entities, block models, AFTER_ENTITIES, then the hand pass (which draws the held item), then the counts. */
    public static synchronized void frame(class_310 client, float tickDelta) {
        class_638 world = client.field_1687;
        if (world == null) return;
        class_1297 cameraEntity = client.method_1560() != null ? client.method_1560() : client.field_1724;
        CAMERA.update(cameraEntity);
        class_243 cam = CAMERA.method_19326();
        LAYER_VERTICES.clear();
        vertices = 0;

        int entities = 0, paintings = 0;
        for (class_1297 e : new ArrayList<>(world.standinEntities())) {
            // The camera entity is skipped even in third-person view, where the game draws it, and
            // entities outside the view frustum are not culled.
            if (e == cameraEntity || e.method_31481()) continue;
            if (e instanceof class_1534) paintings++; // the game's own painting renderer draws every one
            class_897<class_1297> renderer = entityRenderer(e.method_5864(), client);
            if (renderer == null) continue;
            class_4587 matrices = new class_4587();
            // Position and yaw are taken at the current tick, without the interpolation by
            // tickDelta that the game applies.
            matrices.method_22904(e.method_23317() - cam.field_1352, e.method_23318() - cam.field_1351, e.method_23321() - cam.field_1350);
            renderer.render(e, e.method_36454(), tickDelta, matrices, CONSUMERS, class_761.method_23794(world, e.method_24515()));
            entities++;
        }
        int entityVertices = take();

        int props = 0;
        // Every block entity is drawn, with none of the render-distance or frustum checks the game
        // makes.
        for (class_2586 be : new ArrayList<>(world.standinBlockEntities())) {
            class_827<class_2586> renderer = blockEntityRenderer(be.getType(), client);
            if (renderer == null) continue;
            class_2338 pos = be.method_11016();
            class_4587 matrices = new class_4587();
            matrices.method_22904(pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351, pos.method_10260() - cam.field_1350);
            renderer.method_3569(be, tickDelta, matrices, CONSUMERS, class_761.method_23794(world, pos), class_4608.field_21444);
            props++;
        }
        int propVertices = take();

        Map<Long, Mesh> previous = meshes, current = new HashMap<>();
        world.standinForEachBlock((pos, state) -> {
            long key = pos.method_10063();
            Mesh mesh = previous.get(key);
            if (mesh == null || mesh.state() != state) mesh = buildMesh(world, pos, state);
            if (mesh != null) current.put(key, mesh);
        });
        meshes = current;
        int modelQuads = 0, emissiveQuads = 0;
        for (Mesh mesh : current.values()) {
            modelQuads += mesh.quads();
            emissiveQuads += mesh.emissive();
            mesh.layerQuads().forEach((layer, n) -> LAYER_VERTICES.merge(layer, n * 4, Integer::sum));
        }

        class_4587 worldMatrices = new class_4587();
        WorldRenderContext context = new WorldRenderContext() {
            public class_638 world() { return world; }
            public class_4597 consumers() { return CONSUMERS; }
            public class_4184 camera() { return CAMERA; }
            public class_4587 matrixStack() { return worldMatrices; }
        };
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
        int hookVertices = take();

        held = "none";
        heldVertices = 0;
        client.gameRenderer().method_3172(new class_4587(), CAMERA, tickDelta);

        StringBuilder layers = new StringBuilder();
        LAYER_VERTICES.forEach((name, n) -> layers.append(layers.length() == 0 ? "" : ",").append(name).append(':').append(n));
        String line = "[render] entities=" + entities + " entityVertices=" + entityVertices + " paintings=" + paintings
                + " props=" + props + " propVertices=" + propVertices
                + " modelBlocks=" + current.size() + " modelQuads=" + modelQuads + " emissiveQuads=" + emissiveQuads
                + " afterEntitiesVertices=" + hookVertices + " held=" + held + " heldVertices=" + heldVertices
                + " layers=" + (layers.length() == 0 ? "none" : layers);
        if (!line.equals(last)) {
            last = line;
            Out.line(line);
        }
    }

    /** The held item of the client player, drawn by its builtin item renderer; called from the hand pass. */
    public static void renderHeldItem(class_4587 matrices, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        class_1799 stack = client.field_1724.method_6047();
        if (stack == null || stack.method_7960()) return;
        BuiltinItemRendererRegistry.DynamicItemRenderer renderer = BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909());
        // Items with an ordinary model draw nothing here, while the game's hand pass draws every
        // held item.
        if (renderer == null || !BUILTIN_ITEMS.contains(stack.method_7909())) return;
        int before = vertices;
        renderer.render(stack, class_811.field_4315, matrices, CONSUMERS,
                class_761.method_23794(client.field_1687, client.field_1724.method_24515()), class_4608.field_21444);
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        held = id == null ? String.valueOf(stack.method_7909()) : id.toString();
        heldVertices += vertices - before;
        vertices = before;
    }

    /** Emits the block's model once into a counting context; null when no plugin model covers the block. */
    private static Mesh buildMesh(class_638 world, class_2338 pos, class_2680 state) {
        class_1087 model = blockModel(state);
        if (model == null) return null;
        class_1921 mapped = BlockRenderLayerMap.INSTANCE.blocks.get(state.method_26204());
        Emitter emitter = new Emitter(mapped == null ? "solid" : mapped.name);
        if (model instanceof FabricBakedModel fabric && !fabric.isVanillaAdapter()) {
            fabric.emitBlockQuads(world, state, pos, RANDOMS, () -> emitter);
        } else {
            // Quads count whether or not a cull face hides them, on both paths; the game leaves
            // out faces that a neighbouring block covers.
            int n = model.method_4707(state, null, RANDOM).size();
            for (class_2350 face : class_2350.values()) n += model.method_4707(state, face, RANDOM).size();
            for (int i = 0; i < n; i++) emitter.emit();
        }
        return new Mesh(state, emitter.layerQuads, emitter.quads, emitter.emissive);
    }

    /** A quad emitter that counts each emitted quad by its material (what a quad is filled with is not drawn here). */
    private static final class Emitter implements QuadEmitter {
        final String defaultLayer;
        final Map<String, Integer> layerQuads = new TreeMap<>();
        int quads, emissive;
        RenderMaterial material;

        Emitter(String defaultLayer) { this.defaultLayer = defaultLayer; }

        public QuadEmitter pos(int i, float x, float y, float z) { return this; }
        public QuadEmitter uv(int i, float u, float v) { return this; }
        public QuadEmitter normal(int i, float x, float y, float z) { return this; }
        public QuadEmitter color(int c0, int c1, int c2, int c3) { return this; }
        public QuadEmitter nominalFace(class_2350 face) { return this; }
        public QuadEmitter cullFace(class_2350 face) { return this; }
        public QuadEmitter material(RenderMaterial m) { material = m; return this; }
        public QuadEmitter spriteBake(class_1058 sprite, int flags) { return this; }

        /** Counts the quad (emissive ones apart; a material's own blend mode picks its layer) and starts a fresh one. */
        public QuadEmitter emit() {
            quads++;
            if (material != null && material.emissive()) emissive++;
            boolean own = material != null && material.blendMode() != BlendMode.DEFAULT;
            layerQuads.merge(own ? material.blendMode().name().toLowerCase() : defaultLayer, 1, Integer::sum);
            material = null;
            return this;
        }
    }
}
