// Stand-in for Minecraft 1.20.1: net.minecraft.nbt.NbtCompound (named values; saved as gzip NBT).
package net.minecraft;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> method_10541() { return values.keySet(); } // getKeys
    public int size() { return values.size(); }

    public void method_10556(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); } // putBoolean
    public void method_10569(String key, int v) { values.put(key, v); } // putInt
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    public void put(String key, class_2487 v) { values.put(key, v); }

    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public boolean method_10577(String key) { return num(key).byteValue() != 0; } // getBoolean
    public int method_10550(String key) { return num(key).intValue(); } // getInt
    public double getDouble(String key) { return num(key).doubleValue(); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public class_2487 getCompound(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2487 copy() {
        class_2487 c = new class_2487();
        values.forEach((k, v) -> c.values.put(k, v instanceof class_2487 n ? n.copy() : v));
        return c;
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof class_2487 c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }

    /** Writes the compound as a gzip-compressed NBT file (root tag named ""), creating parent folders. */
    public static void writeFile(class_2487 nbt, File file) {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            out.writeByte(10);
            out.writeUTF("");
            nbt.writePayload(out);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }

    /** Reads a file written by {@link #writeFile}; null when it is missing or unreadable. */
    public static class_2487 readFile(File file) {
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            if (in.readByte() != 10) throw new IOException("root tag is not a compound");
            in.readUTF();
            return readPayload(in);
        } catch (IOException e) {
            System.err.println("Could not read " + file + ": " + e);
            return null;
        }
    }

    private void writePayload(DataOutputStream out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            int id = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
                    : v instanceof Double ? 6 : v instanceof String ? 8 : 10;
            out.writeByte(id);
            out.writeUTF(e.getKey());
            switch (id) {
                case 1 -> out.writeByte((Byte) v);
                case 2 -> out.writeShort((Short) v);
                case 3 -> out.writeInt((Integer) v);
                case 4 -> out.writeLong((Long) v);
                case 5 -> out.writeFloat((Float) v);
                case 6 -> out.writeDouble((Double) v);
                case 8 -> out.writeUTF((String) v);
                default -> ((class_2487) v).writePayload(out);
            }
        }
        out.writeByte(0);
    }

    private static class_2487 readPayload(DataInputStream in) throws IOException {
        class_2487 c = new class_2487();
        for (int id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            c.values.put(key, switch (id) {
                case 1 -> in.readByte();
                case 2 -> in.readShort();
                case 3 -> in.readInt();
                case 4 -> in.readLong();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 8 -> in.readUTF();
                case 10 -> readPayload(in);
                default -> throw new IOException("Unsupported NBT tag type " + id + " for " + key);
            });
        }
        return c;
    }
}
