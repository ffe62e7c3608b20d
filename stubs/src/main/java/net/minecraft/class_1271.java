// Stand-in for Minecraft 1.20.1: net.minecraft.util.TypedActionResult (an ActionResult with a value).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) { this.result = result; this.value = value; }

    /** Success that swings the hand (client side) or is consumed (server side). */
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) { // success
        return new class_1271<>(swingHand ? class_1269.field_5812 : class_1269.field_21466, value);
    }
    public static <T> class_1271<T> pass(T value) { return new class_1271<>(class_1269.field_5811, value); }

    public T getValue() { return value; }
    public class_1269 method_5467() { return result; } // getResult
}
