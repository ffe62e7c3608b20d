// Stand-in for Minecraft 1.20.1: net.minecraft.server.command.CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import org.slf4j.LoggerFactory;

/** The server's command dispatcher and the `execute` prefix (the host registers standin.VanillaCommands on it). */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { // literal
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { // argument
        return RequiredArgumentBuilder.argument(name, type);
    }

    public int method_44252(class_2168 source, String command) { // executeWithPrefix
        String cmd = (command.startsWith("/") ? command.substring(1) : command).trim();
        try {
            return run(source, cmd);
        } catch (CommandSyntaxException e) {
            source.sendError(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            LoggerFactory.getLogger("Command").error("Command '{}' failed", cmd, e);
            source.sendError(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    /** `execute (in <dim>|as <player>)... run <command>` changes the source, then the rest is dispatched. */
    private int run(class_2168 source, String cmd) throws CommandSyntaxException {
        // Only the in, as and run parts of execute are understood, and any other subcommand
        // throws, unlike Minecraft's full execute tree.
        String[] t = cmd.split("\\s+");
        if (!t[0].equals("execute")) return dispatcher.execute(cmd, source);
        if (!source.method_9259(2)) throw new CommandSyntaxException("Unknown or incomplete command: execute<--[HERE]");
        for (int i = 1; i < t.length; i += 2) {
            if (t[i].equals("run")) return run(source, String.join(" ", java.util.Arrays.copyOfRange(t, i + 1, t.length)));
            if (i + 1 >= t.length) break;
            if (t[i].equals("in")) {
                class_3218 world = source.method_9211().method_3847(
                        class_5321.method_29179(class_7924.field_41223, standin.VanillaCommands.id(t[i + 1])));
                if (world == null) throw new CommandSyntaxException("Unknown dimension '" + t[i + 1] + "'");
                source = source.withWorld(world);
            } else if (t[i].equals("as")) {
                source = source.withEntity(standin.VanillaCommands.player(source, t[i + 1]));
            } else {
                throw new CommandSyntaxException("Incorrect argument for command: execute ... " + t[i] + "<--[HERE]");
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + cmd + "<--[HERE]");
    }
}
