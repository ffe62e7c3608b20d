/*
 * Answers collision queries for the pizzeria map from a table that is loaded once from a bundled
 * gzipped resource. The first call to shape, flags or doorCells triggers the synchronized load.
 * The load reads a count of cell records, offsets each one from PizzeriaManager.ORIGIN and stores
 * it under its packed position. Positions flagged as doors are collected into a shared list during
 * that same load, so doorCells must force the load before it returns the list.
 */
package com.ixvevan.horror.pizzeria;

import com.ixvevan.horror.FnafHorror;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Collision for the pizzeria map, read from a gzipped resource: per cell, its
 * boxes plus interactable flags. Each cell keeps an open shape and a closed
 * shape (the open boxes joined with the door boxes).
 */
public final class MapCollision {
    /**
     * Bit values that are combined in a cell's flags byte; a cell with flags 3 is both a door and
     * a door button.
     */
    public static final int DOOR        = 1;
    public static final int DOOR_BUTTON = 2;
    public static final int LIGHT_BUTTON = 4;
    public static final int ROOM_DOOR   = 8;

    private record Cell(int flags, class_265 open, class_265 closed) {}

    private static Map<Long, Cell> cells;
    private static final List<class_2338> DOOR_CELLS = new ArrayList<>();

    public static class_265 shape(class_2338 pos, boolean doorClosed) {
        Cell c = cells().get(pos.method_10063());
        // A position with no record gets the empty shape, so this table adds no collision there.
        return c == null ? class_259.method_1073() : (doorClosed ? c.closed : c.open);
    }

    public static int flags(class_2338 pos) {
        Cell c = cells().get(pos.method_10063());
        return c == null ? 0 : c.flags;
    }

    public static List<class_2338> doorCells() {
        cells(); // forces load
        return DOOR_CELLS;
    }

    /**
     * The map is cached even when the resource is absent or reading fails partway. The load is
     * therefore never retried, and any cells read before an error stay in use.
     */
    private static synchronized Map<Long, Cell> cells() {
        if (cells != null) return cells;
        Map<Long, Cell> map = new HashMap<>();
        class_2338 origin = PizzeriaManager.ORIGIN;
        try (InputStream raw = MapCollision.class.getResourceAsStream("/data/fnaf/map/fnaf1.fcol");
             DataInputStream in = raw == null ? null : new DataInputStream(new GZIPInputStream(raw, 65536))) {
            if (raw != null) {
                in.readInt(); in.readInt(); // two header ints, unused
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    // Each record holds three short offsets from the origin, a flags byte, the
                    // open boxes and then the door boxes. A record with offset (2, 0, 5) is stored
                    // at the origin plus (2, 0, 5).
                    class_2338 pos = origin.method_10069(in.readShort(), in.readShort(), in.readShort());
                    int flags = in.readByte();
                    class_265 open = readBoxes(in);
                    class_265 door = readBoxes(in);
                    map.put(pos.method_10063(), new Cell(flags, open, class_259.method_1084(open, door).method_1097()));
                    // A repeated position replaces the earlier map entry, but its position is
                    // appended to the door list a second time.
                    if ((flags & DOOR) != 0) DOOR_CELLS.add(pos);
                }
            }
        } catch (IOException e) {
            FnafHorror.LOGGER.error("Failed to read map collision", e);
        }
        FnafHorror.LOGGER.info("Loaded map collision for {} cells ({} door cells)", map.size(), DOOR_CELLS.size());
        return cells = map;
    }

    private static class_265 readBoxes(DataInputStream in) throws IOException {
        // Reads a count byte and then that many boxes of six bytes each, joining them into one
        // shape; a count of zero gives the empty shape.
        int n = in.readByte();
        class_265 shape = class_259.method_1073();
        for (int b = 0; b < n; b++) {
            shape = class_259.method_1084(shape, class_2248.method_9541(in.readByte(), in.readByte(), in.readByte(),
                    in.readByte(), in.readByte(), in.readByte()));
        }
        return shape.method_1097();
    }

    private MapCollision() {}
}
