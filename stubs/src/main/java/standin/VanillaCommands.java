// Stand-in host: the few vanilla commands the stand-in serves (tp, give) and the player argument.
package standin;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.Locale;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Serves only the coordinate forms of tp and give, each for one named player. Vanilla tp also
 * takes an entity as the destination and a facing clause, and both vanilla commands accept several
 * targets.
 */
public final class VanillaCommands {
    private VanillaCommands() {}

    /** A coordinate token: a number, `~` or `~<number>` (relative). Kept as text, resolved when the command runs. */
    private static final ArgumentType<String> COORD = token -> {
        // Only absolute numbers and `~` relative numbers pass. The caret form for local
        // coordinates, which the game accepts, is rejected here.
        if (!token.matches("~?([-+]?(\\d+\\.?\\d*|\\.\\d+))?") || token.isEmpty())
            throw new CommandSyntaxException("Expected a coordinate, found '" + token + "'");
        return token;
    };

    public static void register(CommandDispatcher<class_2168> d) {
        d.register(method_9247("tp").requires(s -> s.method_9259(2))
                .then(method_9244("target", word()).then(method_9244("x", COORD).then(method_9244("y", COORD)
                        .then(method_9244("z", COORD).executes(ctx -> tp(ctx, false))
                                .then(method_9244("yaw", COORD).then(method_9244("pitch", COORD)
                                        .executes(ctx -> tp(ctx, true)))))))));
        d.register(method_9247("give").requires(s -> s.method_9259(2))
                .then(method_9244("target", word()).then(method_9244("item", word()).executes(ctx -> give(ctx, 1))
                        .then(method_9244("count", integer(1, 6400)).executes(ctx -> give(ctx, getInteger(ctx, "count")))))));
    }

    private static int tp(CommandContext<class_2168> ctx, boolean rotation) throws CommandSyntaxException {
        class_2168 src = ctx.getSource();
        class_3222 p = player(src, getString(ctx, "target"));
        class_243 at = src.getPosition();
        double x = coord(getString(ctx, "x"), at.field_1352, true);
        double y = coord(getString(ctx, "y"), at.field_1351, false);
        double z = coord(getString(ctx, "z"), at.field_1350, true);
        float yaw = p.method_36454(), pitch = p.method_36455();
        if (rotation) {
            class_1297 e = src.getEntity();
            yaw = (float) coord(getString(ctx, "yaw"), e == null ? 0 : e.method_36454(), false);
            pitch = (float) coord(getString(ctx, "pitch"), e == null ? 0 : e.method_36455(), false);
        }
        p.method_14251(src.getWorld(), x, y, z, yaw, pitch);
        src.method_9226(() -> class_2561.method_43470(String.format(Locale.ROOT, "Teleported %s to %.2f, %.2f, %.2f",
                p.method_5477().getString(), x, y, z)), true);
        return 1;
    }

    /** Relative tokens add to base; a whole absolute x or z lands on the block centre, as the game does. */
    private static double coord(String token, double base, boolean center) {
        if (token.startsWith("~")) return base + (token.length() == 1 ? 0 : Double.parseDouble(token.substring(1)));
        double v = Double.parseDouble(token);
        return center && !token.contains(".") ? v + 0.5 : v;
    }

    private static int give(CommandContext<class_2168> ctx, int count) throws CommandSyntaxException {
        class_3222 p = player(ctx.getSource(), getString(ctx, "target"));
        String name = getString(ctx, "item");
        class_2960 id = id(name);
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (item == null || !id.equals(class_7923.field_41178.method_10221(item)))
            throw new CommandSyntaxException("Unknown item '" + name + "'");
        p.method_31548().method_7398(new class_1799(item, count));
        ctx.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + id + "] to "
                + p.method_5477().getString()), true);
        return count;
    }

    /** A player argument: a player name, `@s` (the source's own player) or `@p` (the nearest player in the source's world). */
    @SuppressWarnings("unchecked")
    public static class_3222 player(class_2168 src, String name) throws CommandSyntaxException {
        if (name.equals("@s")) {
            if (src.getEntity() instanceof class_3222 self) return self;
            throw new CommandSyntaxException("No player was found");
        }
        // Apart from names, only @s and @p are understood. Any other selector, such as @a, is
        // matched as a plain player name and so fails with no player found.
        List<class_3222> players = src.method_9211().method_3760().method_14571();
        class_3222 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_3222 p : players) {
            if (name.equals("@p")) {
                if (p.method_37908() != src.getWorld()) continue;
                double d = p.method_19538().method_1025(src.getPosition());
                if (d < bestDist) { best = p; bestDist = d; }
            } else if (p.method_5477().getString().equalsIgnoreCase(name)) {
                return p;
            }
        }
        if (best == null) throw new CommandSyntaxException("No player was found");
        return best;
    }

    public static class_2960 id(String text) throws CommandSyntaxException {
        try {
            return new class_2960(text);
        } catch (RuntimeException e) {
            throw new CommandSyntaxException("Invalid id '" + text + "'");
        }
    }
}
