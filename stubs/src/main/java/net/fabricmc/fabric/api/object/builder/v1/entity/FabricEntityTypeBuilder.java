// Stand-in for Fabric API: FabricEntityTypeBuilder, builds an entity type from a factory, size and tracking range.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(-1f, -1f);
    private int trackRange = 80;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /**
     * The range is kept in blocks here, whereas Fabric rounds it up to whole chunks, so 80 blocks
     * becomes 5.
     */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        this.trackRange = range;
        return this;
    }

    public class_1299<T> build() { return new class_1299<>(factory, spawnGroup, dimensions, trackRange); }
}
