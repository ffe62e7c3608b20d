// Stand-in for GeckoLib: model.GeoModel (bones from a .geo.json, animation lengths from an .animation.json, both from the classpath).
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<class_2960, BakedGeoModel> MODELS = new HashMap<>();
    private static final Map<class_2960, Map<String, Double>> ANIMATIONS = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();

    public abstract class_2960 getModelResource(T animatable);
    public abstract class_2960 getTextureResource(T animatable);
    public abstract class_2960 getAnimationResource(T animatable);

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    /** Adjusts bones after the controllers ran; the default does nothing. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
    }

    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model;
        synchronized (MODELS) { model = MODELS.computeIfAbsent(location, this::loadModel); }
        processor.setActiveModel(model);
        return model;
    }

    /** Animation names of the animation file, with their length in ticks. */
    public Map<String, Double> getAnimations(T animatable) {
        synchronized (ANIMATIONS) { return ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), this::loadAnimations); }
    }

    /** One frame: bones back to rest, every controller runs, then setCustomAnimations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, double tick) {
        processor.resetBones();
        Map<String, Double> lengths = getAnimations(animatable);
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values())
            controller.process(state, tick, name -> lengths.getOrDefault(name, 0.0));
        setCustomAnimations(animatable, instanceId, state);
    }

    /** Read through the model's own class, so the file is found wherever the mod's resources are. */
    private JsonObject read(class_2960 id) {
        String path = "/assets/" + id.method_12836() + "/" + id.method_12832();
        try (InputStream in = getClass().getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static float f(JsonObject o, String key, int i) {
        JsonArray a = o.has(key) ? o.getAsJsonArray(key) : null;
        return a == null || a.size() <= i ? 0 : a.get(i).getAsFloat();
    }

    private BakedGeoModel loadModel(class_2960 id) {
        JsonObject root = read(id);
        List<GeoBone> top = new ArrayList<>();
        // A missing file, or one without geometry, yields an empty model here, where GeckoLib's
        // getBakedModel throws when it finds no model.
        if (root == null || !root.has("minecraft:geometry")) return new BakedGeoModel(top);
        Map<String, GeoBone> byName = new HashMap<>();
        for (JsonElement g : root.getAsJsonArray("minecraft:geometry")) {
            if (!g.getAsJsonObject().has("bones")) continue;
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("bones")) {
                JsonObject b = e.getAsJsonObject();
                GeoBone parent = b.has("parent") ? byName.get(b.get("parent").getAsString()) : null;
                float r = (float) (Math.PI / 180);
                GeoBone bone = new GeoBone(b.get("name").getAsString(), f(b, "pivot", 0), f(b, "pivot", 1), f(b, "pivot", 2),
                        f(b, "rotation", 0) * r, f(b, "rotation", 1) * r, f(b, "rotation", 2) * r);
                if (b.has("cubes")) for (JsonElement c : b.getAsJsonArray("cubes")) {
                    JsonObject cube = c.getAsJsonObject();
                    // Only each cube's origin and size are read; the cube rotation, pivot, inflate
                    // and UVs that GeckoLib bakes into its cubes are ignored.
                    bone.getCubes().add(new GeoCube(f(cube, "origin", 0), f(cube, "origin", 1), f(cube, "origin", 2),
                            f(cube, "size", 0), f(cube, "size", 1), f(cube, "size", 2)));
                }
                byName.put(bone.getName(), bone);
                if (parent != null) parent.getChildBones().add(bone);
                else top.add(bone);
            }
        }
        return new BakedGeoModel(top);
    }

    private Map<String, Double> loadAnimations(class_2960 id) {
        Map<String, Double> lengths = new HashMap<>();
        JsonObject root = read(id);
        if (root == null || !root.has("animations")) return lengths;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("animations").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            // An animation without animation_length gets length 0 here, whereas GeckoLib works the
            // length out from the animation's keyframes.
            lengths.put(e.getKey(), a.has("animation_length") ? a.get("animation_length").getAsDouble() * 20 : 0.0);
        }
        return lengths;
    }
}
