package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import standin.Router.Fail;
import standin.Router.Raw;
import standin.Router.Req;

/**
 * Stand-in server, files: the pictures (img/NAME.png, a plain placeholder per name) and videos
 * (media/NAME.mp4 with fixed bytes to play or download; media/NAME.m3u8 a one-segment playlist)
 * that the data's links point at.
 */
final class DownloadRoutes {

    private static final int VIDEO_SIZE = 256 * 1024;
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    private DownloadRoutes() {
    }

    static void register(Router r) {
        r.get("img/{name}", DownloadRoutes::image);
        r.get("media/{name}", DownloadRoutes::media);
    }

    private static Object image(Req req) {
        String name = req.str("name");
        if (!name.endsWith(".png")) {
            throw Fail.notFound("文件不存在");
        }
        return new Raw("image/png", IMAGES.computeIfAbsent(name, DownloadRoutes::draw));
    }

    private static Object media(Req req) {
        String name = req.str("name");
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (name.endsWith(".mp4") || name.endsWith(".ts")) {
            return new Raw(name.endsWith(".mp4") ? "video/mp4" : "video/mp2t", video(name));
        }
        if (name.endsWith(".m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\n" + stem + "-0.ts\n#EXT-X-ENDLIST\n";
            return new Raw("application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        throw Fail.notFound("文件不存在");
    }

    /** Fixed bytes per name, opening like an MP4 file (an ftyp box). */
    private static byte[] video(String name) {
        byte[] bytes = new byte[VIDEO_SIZE];
        // Only the 24-byte ftyp box is MP4 structure and the rest is seeded random filler. A .ts
        // segment gets bytes of the same kind, so neither plays, unlike a real MP4 or an MPEG-TS
        // segment, whose packets each begin with the sync byte 0x47.
        new Random(name.hashCode()).nextBytes(bytes);
        byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, bytes, 0, head.length);
        return bytes;
    }

    private static byte[] draw(String name) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        int width = 320;
        int height = 180;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(name.substring(0, name.length() - 4), 20, height / 2 + 8);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
