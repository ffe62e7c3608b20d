// Stand-in for Minecraft 1.20.1: net.minecraft.text.MutableText (literal or translatable text with colour and siblings).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.ClasspathResources;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    static class_5250 literal(String text) { return new class_5250(text, null, null); }
    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, key, args == null ? new Object[0] : args); }

    /**
     * The formatting is ignored in this stub, unlike Minecraft, which sets it on the text's style.
     */
    public class_5250 method_27692(class_124 f) { return this; } // formatted
    public class_5250 append(class_2561 t) { siblings.add(t); return this; }
    public class_5250 append(String s) { return append(literal(s)); }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : format(translate(key), args));
        for (class_2561 t : siblings) sb.append(t.getString());
        return sb.toString();
    }
    @Override public String toString() { return getString(); }

    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    private static String format(String pattern, Object[] args) {
        Matcher m = ARG.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0, last = 0;
        while (m.find()) {
            sb.append(pattern, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) { sb.append('%'); continue; }
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (i < 0 || i >= args.length) { sb.append(m.group()); continue; }
            Object a = args[i];
            sb.append(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
        }
        return sb.append(pattern.substring(last)).toString();
    }

    /** The en_us translation of a key, or the key itself. */
    public static String translate(String key) { return Lang.get().getOrDefault(key, key); }

    private static final class Lang {
        private static volatile Map<String, String> map;

        static Map<String, String> get() {
            if (map == null) synchronized (Lang.class) { if (map == null) map = load(); }
            return map;
        }

        private static Map<String, String> load() {
            Map<String, String> out = new HashMap<>();
            try {
                for (class_3298 r : new ClasspathResources(class_3264.field_14188).method_14488("lang", id -> id.method_12832().equals("lang/en_us.json")).values()) {
                    try (InputStream in = r.method_14482()) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("Could not load translations: " + e);
            }
            return out;
        }
    }
}
