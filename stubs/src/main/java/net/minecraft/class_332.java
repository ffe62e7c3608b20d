// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.DrawContext (Java2D into the frame image at GUI scale 2).
package net.minecraft;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import javax.imageio.ImageIO;
import org.joml.Matrix4f;

public class class_332 {
    public static final int SCALE = 2, CHAR_WIDTH = 6, FONT_HEIGHT = 9;
    private static final Map<String, Optional<BufferedImage>> TEXTURES = new HashMap<>();
    private static Font font;
    private static boolean noFont;

    private final BufferedImage image;
    private final class_4587 matrices = new class_4587();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private final float[] shader = {1f, 1f, 1f, 1f};

    /** Host view: the strings drawn in the current frame (cleared when a frame's context is made). */
    public static final java.util.List<String> DRAWN = new java.util.concurrent.CopyOnWriteArrayList<>();

    public class_332(class_310 client) { this(client.method_1522().image); DRAWN.clear(); }

    public class_332(BufferedImage image) { this.image = image; }

    public class_4587 method_51448() { return matrices; } // getMatrices
    public int method_51421() { return image.getWidth() / SCALE; } // getScaledWindowWidth
    public int method_51443() { return image.getHeight() / SCALE; } // getScaledWindowHeight

    public void method_51422(float r, float g, float b, float a) { shader[0] = r; shader[1] = g; shader[2] = b; shader[3] = a; } // setShaderColor

    public void method_44379(int x1, int y1, int x2, int y2) { // enableScissor
        Rectangle r = new Rectangle(x1 * SCALE, y1 * SCALE, Math.max(0, x2 - x1) * SCALE, Math.max(0, y2 - y1) * SCALE);
        scissors.push(scissors.isEmpty() ? r : r.intersection(scissors.peek()));
    }

    /**
     * An empty stack is left as is here, while Minecraft throws IllegalStateException on a scissor
     * stack underflow.
     */
    public void method_44380() { scissors.poll(); } // disableScissor

    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        Graphics2D g = graphics();
        g.setColor(tint(color));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
        g.dispose();
    }

    public void method_49601(int x, int y, int width, int height, int color) { // drawBorder
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) { // drawText
        if (text == null) return x;
        DRAWN.add(text);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000; // no alpha given: opaque, as text colours usually are
        Graphics2D g = graphics();
        if (shadow) glyphs(g, text, x + 1, y + 1, (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        glyphs(g, text, x, y, color);
        g.dispose();
        return x + text.length() * CHAR_WIDTH + (shadow ? 1 : 0);
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) { return method_51433(renderer, text, x, y, color, true); } // drawTextWithShadow

    public void method_25300(class_327 renderer, String text, int cx, int y, int color) { // drawCenteredTextWithShadow
        method_25303(renderer, text, cx - width(text) / 2, y, color);
    }

    public void method_27534(class_327 renderer, class_2561 text, int cx, int y, int color) { // drawCenteredTextWithShadow
        // Only the plain string is drawn, so style colours and formatting in the text are dropped,
        // unlike Minecraft, which draws each styled part.
        method_25300(renderer, text == null ? "" : text.getString(), cx, y, color);
    }

    /** Draws width x height pixels of the texture from (u, v), the texture taken as textureWidth x textureHeight. */
    public void method_25290(class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
        method_25293(id, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /** Draws the region (u, v, regionWidth, regionHeight) of a textureWidth x textureHeight texture stretched over width x height. */
    public void method_25293(class_2960 id, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) { // drawTexture
        BufferedImage tex = texture(id);
        // A missing texture draws nothing here, where Minecraft draws its missing-texture pattern
        // in the space.
        if (tex == null || width <= 0 || height <= 0 || textureWidth <= 0 || textureHeight <= 0) return;
        double sx = (double) tex.getWidth() / textureWidth, sy = (double) tex.getHeight() / textureHeight;
        int x0 = clamp((int) Math.round(u * sx), tex.getWidth()), y0 = clamp((int) Math.round(v * sy), tex.getHeight());
        int x1 = clamp((int) Math.round((u + regionWidth) * sx), tex.getWidth()), y1 = clamp((int) Math.round((v + regionHeight) * sy), tex.getHeight());
        if (x1 <= x0 || y1 <= y0) return;
        BufferedImage region = tex.getSubimage(x0, y0, x1 - x0, y1 - y0);
        if (shader[0] != 1f || shader[1] != 1f || shader[2] != 1f || shader[3] != 1f) {
            BufferedImage copy = new BufferedImage(region.getWidth(), region.getHeight(), BufferedImage.TYPE_INT_ARGB);
            region = new RescaleOp(shader.clone(), new float[4], null).filter(region, copy);
        }
        Graphics2D g = graphics();
        // Minecraft samples GUI textures by nearest neighbour either way; the bilinear smoothing
        // when shrinking is this stub's own.
        boolean shrinking = Math.abs(g.getTransform().getDeterminant()) * width * height < (double) region.getWidth() * region.getHeight();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, shrinking // crisp pixels when enlarged, smoothed when shrunk
                ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.drawImage(region, x, y, width, height, null);
        g.dispose();
    }

    private static int clamp(int value, int max) { return Math.max(0, Math.min(max, value)); }

    private static int width(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; }

    /** A Graphics2D for the frame with GUI scale, the matrix stack's 2D part and the scissor applied. */
    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        if (!scissors.isEmpty()) g.setClip(scissors.peek());
        Matrix4f m = matrices.method_23760().method_23761();
        g.scale(SCALE, SCALE);
        // Only the x/y scale, shear and translation of the 4x4 matrix are used, so z translation
        // and any 3D rotation have no effect, unlike Minecraft, which applies the whole matrix.
        g.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        g.setComposite(AlphaComposite.SrcOver);
        return g;
    }

    private Color tint(int argb) {
        return new Color(chan(argb >> 16, shader[0]), chan(argb >> 8, shader[1]), chan(argb, shader[2]), chan(argb >>> 24, shader[3]));
    }

    private static int chan(int value, float factor) { return Math.max(0, Math.min(255, Math.round((value & 0xFF) * factor))); }

    /** Draws each character in its own 6-px cell, the baseline 7 px below y, as the 9-px-high font does. */
    private void glyphs(Graphics2D g, String text, int x, int y, int color) {
        g.setColor(tint(color));
        Font f = font();
        if (f == null) { // no font in this runtime: a block per character keeps the text's extent visible
            for (int i = 0; i < text.length(); i++) if (text.charAt(i) != ' ') g.fillRect(x + i * CHAR_WIDTH, y + 1, CHAR_WIDTH - 1, 7);
            return;
        }
        g.setFont(f);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') g.drawString(String.valueOf(c), x + i * CHAR_WIDTH, y + 7.5f);
        }
    }

    private static synchronized Font font() {
        if (font == null && !noFont) {
            try {
                Font base = new Font(Font.MONOSPACED, Font.BOLD, 1);
                Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
                float size = 9.5f; // the largest size whose advance still fits the 6-px cell
                while (size > 4f && probe.getFontMetrics(base.deriveFont(size)).getStringBounds("W", probe).getWidth() > CHAR_WIDTH) size -= 0.5f;
                probe.dispose();
                font = base.deriveFont(size);
            } catch (Throwable t) {
                noFont = true;
            }
        }
        return font;
    }

    /** Loads assets/<namespace>/<path> from the classpath once; null when there is no such image. */
    static synchronized BufferedImage texture(class_2960 id) {
        if (id == null) return null;
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        return TEXTURES.computeIfAbsent(path, p -> {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try (var in = (loader != null ? loader : class_332.class.getClassLoader()).getResourceAsStream(p)) {
                BufferedImage read = in == null ? null : ImageIO.read(in);
                if (read == null) return Optional.empty();
                BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = argb.createGraphics();
                g.drawImage(read, 0, 0, null);
                g.dispose();
                return Optional.of(argb);
            } catch (Exception e) {
                return Optional.empty();
            }
        }).orElse(null);
    }
}
