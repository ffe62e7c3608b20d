// Stand-in for Fabric API: CommandRegistrationCallback, fired by the host so mods add commands to the dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(list -> (dispatcher, registryAccess, environment) -> {
        for (CommandRegistrationCallback l : list) l.register(dispatcher, registryAccess, environment);
    });

    /** registryAccess and environment are unused by the mod; the host passes null. */
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
