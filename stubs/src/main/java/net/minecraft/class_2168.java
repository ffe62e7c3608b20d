// Stand-in for Minecraft 1.20.1: net.minecraft.server.command.ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Who runs a command, where and with which permission level. Messages go to the entity that typed it (the output). */
public class class_2168 {
    private static final Logger LOG = LoggerFactory.getLogger("Command");
    private final MinecraftServer server;
    private final class_1297 entity, output;
    private final class_3218 world;
    private final class_243 pos;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, class_1297 entity, class_3218 world, class_243 pos, int permissionLevel) {
        this(server, entity, world, pos, permissionLevel, entity);
    }

    private class_2168(MinecraftServer server, class_1297 entity, class_3218 world, class_243 pos, int level, class_1297 output) {
        this.server = server;
        this.entity = entity;
        this.world = world;
        this.pos = pos;
        this.permissionLevel = level;
        this.output = output;
    }

    public class_2168 withEntity(class_1297 entity) { return new class_2168(server, entity, world, pos, permissionLevel, output); }

    public class_2168 withWorld(class_3218 world) { return new class_2168(server, entity, world, pos, permissionLevel, output); }

    public class_1297 getEntity() { return entity; }

    public class_3218 getWorld() { return world; }

    public class_243 getPosition() { return pos; }

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayerOrThrow
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public MinecraftServer method_9211() { return server; } // getServer

    /**
     * broadcastToOps is ignored: only the output gets the message, whereas Minecraft also sends it
     * to operators when this is set.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { tell(feedback.get()); } // sendFeedback

    public void sendError(class_2561 message) { tell(message); }

    public boolean method_9259(int level) { return permissionLevel >= level; } // hasPermissionLevel

    private void tell(class_2561 text) {
        if (output instanceof class_3222) standin.Out.line("[chat] " + text.getString());
        else LOG.info(text.getString());
    }
}
