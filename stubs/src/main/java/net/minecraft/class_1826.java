// Stand-in for Minecraft 1.20.1: net.minecraft.item.SpawnEggItem (an item naming an entity type and two colours).
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<?> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public class_1299<?> getEntityType() {
        return type;
    }

    public int getColor(int layer) {
        return layer == 0 ? primaryColor : secondaryColor;
    }
}
