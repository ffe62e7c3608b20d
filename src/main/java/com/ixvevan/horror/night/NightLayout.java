/*
 * Loads the night map lazily from a bundled JSON resource into tables of named nodes and cameras,
 * each position offset from the pizzeria origin. Every public accessor calls load first, so
 * callers need no set-up order and the file is read only once. A missing resource leaves the
 * tables empty. A parse failure is logged and keeps whatever entries were read before it, with the
 * map size staying at its default unless already read.
 */
package com.ixvevan.horror.night;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_243;

/**
 * The night map: named nodes and the camera list, loaded from
 * data/fnaf/pizzeria/night.json, with positions relative to the pizzeria origin.
 */
public final class NightLayout {

    private NightLayout() {}

    /** A named point on the night map, facing a yaw. */
    public record Node(String name, class_243 pos, float yaw) {}

    /**
     * A camera: an optional view position with {@link #yaw()}/{@link #pitch()}, and
     * a target point {@code (targetX, targetZ)} on the map.
     */
    public record Camera(String id, String label, class_243 pos, float yaw, float pitch, double targetX, double targetZ) {}

    private static Map<String, Node> nodes;
    private static List<Camera> cameras;

    /** Map size, read from {@code map_size} in night.json; 48 if absent. */
    private static int mapSize = 48;

    /**
     * Returns null for an unknown name. Fuel falls back to fixed positions in that case.
     */
    public static Node node(String name) {
        load();
        return nodes.get(name);
    }

    public static List<Camera> cameras() {
        load();
        return cameras;
    }

    public static int mapSize() {
        load();
        return mapSize;
    }

    /** Camera index for an id, or -1. */
    public static int cameraIndex(String id) {
        // A linear search over the list, returning the first camera whose id matches.
        List<Camera> cams = cameras();
        for (int i = 0; i < cams.size(); i++) {
            if (cams.get(i).id().equals(id)) return i;
        }
        return -1;
    }

    private static synchronized void load() {
        // Once nodes is set, later calls return at once. The tables are assigned only after
        // parsing, so a failed read is never retried.
        if (nodes != null) return;
        Map<String, Node> nodeMap = new HashMap<>();
        List<Camera> camList = new ArrayList<>();
        class_243 origin = class_243.method_24954(PizzeriaManager.ORIGIN);
        try (InputStream in = NightLayout.class.getResourceAsStream("/data/fnaf/pizzeria/night.json")) {
            if (in != null) {
                JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject nodesJson = root.getAsJsonObject("nodes");
                // Each node is an array [x, y, z, yaw]. For example [2, 1, 3, 90] becomes origin +
                // (2, 1, 3) facing yaw 90.
                for (var e : nodesJson.entrySet()) {
                    JsonArray a = e.getValue().getAsJsonArray();
                    nodeMap.put(e.getKey(), new Node(e.getKey(),
                            origin.method_1031(a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsDouble()),
                            a.get(3).getAsFloat()));
                }
                for (var el : root.getAsJsonArray("cameras")) {
                    JsonObject c = el.getAsJsonObject();
                    JsonArray t = c.getAsJsonArray("target");
                    // A camera without "pos" keeps a null position and zero yaw and pitch, leaving
                    // only its target point.
                    class_243 pos = null;
                    float yaw = 0, pitch = 0;
                    if (c.has("pos")) {
                        JsonArray p = c.getAsJsonArray("pos");
                        pos = origin.method_1031(p.get(0).getAsDouble(), p.get(1).getAsDouble(), p.get(2).getAsDouble());
                        yaw = c.get("yaw").getAsFloat();
                        pitch = c.get("pitch").getAsFloat();
                    }
                    camList.add(new Camera(c.get("id").getAsString(), c.get("label").getAsString(),
                            pos, yaw, pitch, t.get(0).getAsDouble(), t.get(1).getAsDouble()));
                }
                // The map size is read last, so an exception earlier in the file leaves it at 48.
                if (root.has("map_size")) mapSize = root.get("map_size").getAsInt();
            }
        } catch (Exception ex) {
            FnafHorror.LOGGER.error("Failed to read night layout", ex);
        }
        nodes = nodeMap;
        cameras = camList;
    }
}
