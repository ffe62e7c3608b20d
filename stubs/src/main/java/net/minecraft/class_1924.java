// Stand-in for Minecraft 1.20.1: net.minecraft.world.EntityView.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate); // getEntitiesByClass
    List<? extends class_1657> method_18456(); // getPlayers
    class_1657 method_18470(UUID uuid); // getPlayerByUuid
}
