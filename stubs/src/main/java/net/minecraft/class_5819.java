// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.random.Random (random source; seedable).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Seeded(System.nanoTime() ^ 0x5DEECE66DL * Thread.currentThread().getId()); } // create
    static class_5819 create(long seed) { return new Seeded(seed); }

    int method_43048(int bound); // nextInt
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble

    final class Seeded implements class_5819 {
        private final java.util.Random r;
        /**
         * Unlike Minecraft's seeded random, which throws when two threads use it at once,
         * java.util.Random here does not.
         */
        public Seeded(long seed) { r = new java.util.Random(seed); }
        @Override public int method_43048(int bound) { return r.nextInt(bound); }
        @Override public float method_43057() { return r.nextFloat(); }
        @Override public double method_43058() { return r.nextDouble(); }
    }
}
