// Stand-in for Brigadier: CommandDispatcher, the command tree and a small whitespace-token parser that runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String trimmed = input.trim();
        // The input is split only on whitespace. Brigadier reads input with a StringReader
        // instead, so quoted strings and multi-word arguments cannot be parsed here.
        String[] tokens = trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
        Map<String, Object> args = new HashMap<>();
        Command<S> command = walk(root, tokens, 0, source, args);
        return command.run(new CommandContext<>(source, args));
    }

    /** Matches tokens[i..] below node (literal children before argument children) and returns the command to run. */
    private Command<S> walk(CommandNode<S> node, String[] tokens, int i, S source, Map<String, Object> args)
            throws CommandSyntaxException {
        if (i == tokens.length) {
            if (node.getCommand() == null) throw unknown(tokens, i);
            return node.getCommand();
        }
        CommandSyntaxException failure = null;
        for (int pass = 0; pass < 2; pass++) {
            for (CommandNode<S> child : node.getChildren()) {
                boolean literal = child instanceof LiteralCommandNode;
                if (literal != (pass == 0) || !child.canUse(source)) continue;
                if (literal && !child.getName().equals(tokens[i])) continue;
                try {
                    if (child instanceof ArgumentCommandNode<S, ?> arg) args.put(arg.getName(), arg.getType().parse(tokens[i]));
                    return walk(child, tokens, i + 1, source, args);
                } catch (CommandSyntaxException e) {
                    if (!literal) args.remove(child.getName());
                    if (failure == null) failure = e;
                }
            }
        }
        throw failure != null ? failure : unknown(tokens, i);
    }

    private static CommandSyntaxException unknown(String[] tokens, int i) {
        String seen = String.join(" ", Arrays.copyOf(tokens, Math.min(i + 1, tokens.length)));
        return new CommandSyntaxException("Unknown or incomplete command: " + seen + "<--[HERE]");
    }
}
