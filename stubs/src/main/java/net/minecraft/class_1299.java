// Stand-in for Minecraft 1.20.1: net.minecraft.entity.EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_3222> PLAYER = new class_1299<>(null, null, class_4048.method_18385(0.6f, 1.8f), 32);
    public static final class_1299<class_1531> ARMOR_STAND = new class_1299<>((t, w) -> new class_1531(w, 0, 0, 0), null, class_4048.method_18385(0.5f, 1.975f), 10);
    /**
     * With no factory, create gives null for paintings here, unlike Minecraft, which builds a
     * painting entity.
     */
    public static final class_1299<class_1534> PAINTING = new class_1299<>(null, null, class_4048.method_18385(0.5f, 0.5f), 10);

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    /**
     * The spawn group and track range are ignored in this stub.
     */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int trackRange) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T method_5883(class_1937 world) { // create
        return factory == null ? null : factory.create(this, world);
    }

    public float method_17685() { // getWidth
        return dimensions.field_18067;
    }

    public class_4048 method_18386() { // getDimensions
        return dimensions;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T downcast(class_1297 entity) {
        return entity != null && entity.method_5864() == this ? (T) entity : null;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "entity" : id.toString();
    }

    /** Stand-in for net.minecraft.entity.EntityType$EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
