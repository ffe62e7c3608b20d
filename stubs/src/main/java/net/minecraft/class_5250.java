// Stand-in for Minecraft 1.20.1: net.minecraft.text.MutableText (literal or translatable text with colour and siblings).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    private class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    static class_5250 literal(String text) { return new class_5250(text, null, null); }
    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, key, args == null ? new Object[0] : args); }

    public class_5250 method_27692(class_124 f) { formatting = f; return this; } // formatted
    public class_5250 append(class_2561 t) { siblings.add(t); return this; }
    public class_5250 append(String s) { return append(literal(s)); }

    /** The last colour given with formatted, or null. */
    public class_124 getFormatting() { return formatting; }
    public List<class_2561> getSiblings() { return Collections.unmodifiableList(siblings); }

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
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = class_5250.class.getClassLoader();
            Set<String> namespaces = new TreeSet<>();
            try {
                for (String probe : new String[] {"assets", "fabric.mod.json", "META-INF/MANIFEST.MF"}) {
                    for (URL u : Collections.list(cl.getResources(probe))) namespacesAt(u, namespaces);
                }
                for (ClassLoader l = cl; l != null; l = l.getParent()) {
                    if (l instanceof java.net.URLClassLoader ucl) for (URL u : ucl.getURLs()) if (u.getProtocol().equals("file")) namespacesIn(new File(u.toURI()), namespaces);
                }
                for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                    if (!entry.isEmpty()) namespacesIn(new File(entry), namespaces);
                }
                Set<String> seen = new HashSet<>();
                for (String ns : namespaces) {
                    for (URL u : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json"))) {
                        if (!seen.add(u.toString())) continue;
                        try (InputStream in = u.openStream()) {
                            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                                if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("Could not load translations: " + e);
            }
            return out;
        }

        private static void namespacesAt(URL assets, Set<String> out) throws Exception {
            if (assets.getProtocol().equals("file")) {
                File f = new File(assets.toURI());
                String[] names = f.isDirectory() ? f.list() : null;
                if (names != null) out.addAll(Arrays.asList(names));
            } else if (assets.getProtocol().equals("jar") && assets.openConnection() instanceof JarURLConnection c) {
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) { namespacesInJar(jar, out); }
            }
        }

        private static void namespacesIn(File entry, Set<String> out) throws Exception {
            if (entry.isDirectory()) {
                String[] names = new File(entry, "assets").list();
                if (names != null) out.addAll(Arrays.asList(names));
            } else if (entry.isFile() && entry.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(entry)) { namespacesInJar(jar, out); }
            }
        }

        private static void namespacesInJar(JarFile jar, Set<String> out) {
            jar.stream().map(e -> e.getName()).filter(n -> n.startsWith("assets/") && n.endsWith("/lang/en_us.json"))
                    .forEach(n -> out.add(n.substring(7, n.indexOf('/', 7))));
        }
    }
}
