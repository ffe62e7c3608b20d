// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.math.MatrixStack (stack of position/normal matrices).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f(), new Matrix3f())); }

    public void method_22903() { class_4665 top = stack.peek(); stack.push(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal))); } // push
    public void method_22909() { // pop
        // Popping the last entry throws here, unlike Minecraft, whose pop just removes it and
        // leaves the stack empty.
        if (stack.size() <= 1) throw new IllegalStateException("MatrixStack pop without push");
        stack.pop();
    }
    public class_4587.class_4665 method_23760() { return stack.peek(); } // peek
    public boolean isEmpty() { return stack.size() == 1; }

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); } // translate
    public void method_46416(float x, float y, float z) { stack.peek().position.translate(x, y, z); } // translate

    public void method_22905(float x, float y, float z) { // scale
        class_4665 e = stack.peek();
        e.position.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) e.normal.scale(-1);
        } else if (x != 0 && y != 0 && z != 0) {
            e.normal.scale(1 / x, 1 / y, 1 / z);
            float n = Math.abs(e.normal.determinant());
            if (n > 0) e.normal.scale((float) (1 / Math.cbrt(n)));
        }
    }

    public void method_22907(Quaternionf q) { stack.peek().position.rotate(q); stack.peek().normal.rotate(q); } // multiply

    public static class class_4665 { // Entry
        private final Matrix4f position;
        private final Matrix3f normal;

        public class_4665(Matrix4f position, Matrix3f normal) { this.position = position; this.normal = normal; }

        public Matrix4f method_23761() { return position; } // getPositionMatrix
        public Matrix3f method_23762() { return normal; } // getNormalMatrix
    }
}
