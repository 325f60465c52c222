/*
 * Stand-in for the app's backend and its image host, which are not available: uploaded files are
 * kept in memory under a relative path and served back by GET at that path, also in the thumbnail
 * form <path>!t<W>x<H>.<ext> (or !t<W>.<ext>), scaled with javax.imageio to fit W x H.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Uploads {
    private static final Pattern THUMB = Pattern.compile("(.+)!t(\\d+)(?:x(\\d+))?\\.(\\w+)");

    private Uploads() {
    }

    /** Keeps a part's bytes under upload/<folder>/<new name>.<ext of its file name>; returns that path. */
    static String store(Store store, String folder, Call.Part part) {
        String ext = "jpg";
        int dot = part.fileName == null ? -1 : part.fileName.lastIndexOf('.');
        if (dot >= 0 && dot < part.fileName.length() - 1) ext = part.fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String path = "upload/" + folder + "/" + Store.newId() + "." + ext;
        store.uploads.put(path, part.data);
        return path;
    }

    static void serve(HttpExchange ex, Map<String, byte[]> uploads, String path) throws IOException {
        byte[] bytes = uploads.get(path);
        String ext = ext(path);
        if (bytes == null) {
            Matcher m = THUMB.matcher(path);
            byte[] original = m.matches() ? uploads.get(m.group(1)) : null;
            if (original != null) {
                int w = Integer.parseInt(m.group(2));
                int h = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
                ext = m.group(4).toLowerCase(Locale.ROOT);
                bytes = thumbnail(original, w, h, ext);
                uploads.put(path, bytes);
            }
        }
        if (bytes == null) {
            Call.send(ex, 404, "text/plain", ("not found: " + path).getBytes());
            return;
        }
        Call.send(ex, 200, contentType(ext), bytes);
    }

    /** Fits the image into w x h (h 0: width w), keeping its proportions; the original when unreadable. */
    private static byte[] thumbnail(byte[] original, int w, int h, String ext) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(original));
        if (src == null || w <= 0) return original;
        double scale = Math.min(1.0, h > 0 ? Math.min((double) w / src.getWidth(), (double) h / src.getHeight())
                : (double) w / src.getWidth());
        int tw = Math.max(1, (int) Math.round(src.getWidth() * scale));
        int th = Math.max(1, (int) Math.round(src.getHeight() * scale));
        boolean alpha = ext.equals("png") || ext.equals("gif");
        BufferedImage out = new BufferedImage(tw, th, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, tw, th, null);
        g.dispose();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        String format = ext.equals("jpg") ? "jpeg" : ext;
        if (!ImageIO.write(out, format, buf)) return original;
        return buf.toByteArray();
    }

    private static String ext(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "txt":
            case "log":
                return "text/plain";
            default:
                return "application/octet-stream";
        }
    }
}
