// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend: draws the placeholder pictures it serves (gesture samples,
 * Instagram media, the GIF catalogue) with small PNG and GIF encoders, and sniffs uploads.
 */
final class Images {

    private Images() {
    }

    static String sniff(byte[] b) {
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) return "image/jpeg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "image/gif";
        return "application/octet-stream";
    }

    static String ext(String type) {
        switch (type) {
            case "image/jpeg": return "jpg";
            case "image/png": return "png";
            case "image/gif": return "gif";
            default: return "bin";
        }
    }

    /** A w x h picture in colour bg with a centred figure in fg: 0 square, 1 disc, 2 cross, 3 stripes. */
    static byte[] png(int w, int h, int bg, int fg, int shape) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = inside(shape, x, y, w, h) ? fg : bg;
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean inside(int shape, int x, int y, int w, int h) {
        int cx = w / 2, cy = h / 2, r = Math.min(w, h) / 4;
        switch (shape) {
            case 1: return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r;
            case 2: return Math.abs(x - cx) < r / 3 && Math.abs(y - cy) < r || Math.abs(y - cy) < r / 3 && Math.abs(x - cx) < r;
            case 3: return (x / Math.max(1, r / 2)) % 2 == 0;
            default: return Math.abs(x - cx) < r && Math.abs(y - cy) < r;
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** An endless animated GIF: a square in fg crossing a bg field in the given number of frames. */
    static byte[] gif(int w, int h, int bg, int fg, int frames) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write('G'); o.write('I'); o.write('F'); o.write('8'); o.write('9'); o.write('a');
        le(o, w);
        le(o, h);
        o.write(0xF1);
        o.write(0);
        o.write(0);
        for (int c : new int[]{bg, fg, 0xFFFFFF, 0x000000}) {
            o.write(c >> 16 & 0xff);
            o.write(c >> 8 & 0xff);
            o.write(c & 0xff);
        }
        byte[] loop = {0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0};
        o.write(loop, 0, loop.length);
        int side = Math.min(w, h) / 3;
        for (int f = 0; f < frames; f++) {
            byte[] px = new byte[w * h];
            int x0 = (w - side) * f / Math.max(1, frames - 1), y0 = (h - side) / 2;
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    px[y * w + x] = (byte) (x >= x0 && x < x0 + side && y >= y0 && y < y0 + side ? 1 : (y == 0 || y == h - 1 ? 3 : 0));
            o.write(0x21); o.write(0xF9); o.write(4); o.write(0x04);
            le(o, 20);
            o.write(0); o.write(0);
            o.write(0x2C);
            le(o, 0); le(o, 0); le(o, w); le(o, h);
            o.write(0);
            o.write(2);
            byte[] data = lzw(px, 2);
            for (int i = 0; i < data.length; i += 255) {
                int n = Math.min(255, data.length - i);
                o.write(n);
                o.write(data, i, n);
            }
            o.write(0);
        }
        o.write(0x3B);
        return o.toByteArray();
    }

    private static void le(ByteArrayOutputStream o, int v) {
        o.write(v & 0xff);
        o.write(v >> 8 & 0xff);
    }

    private static byte[] lzw(byte[] px, int min) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int clear = 1 << min, eoi = clear + 1, size = min + 1, next = eoi + 1;
        long acc = 0;
        int bits = 0;
        Map<Integer, Integer> dict = new HashMap<>();
        int[] codes = new int[px.length * 2 + 4];
        int[] sizes = new int[codes.length];
        int n = 0;
        codes[n] = clear; sizes[n++] = size;
        int prefix = px[0] & 0xff;
        for (int i = 1; i < px.length; i++) {
            int c = px[i] & 0xff;
            Integer v = dict.get(prefix << 8 | c);
            if (v != null) {
                prefix = v;
                continue;
            }
            codes[n] = prefix; sizes[n++] = size;
            if (next < 4096) {
                dict.put(prefix << 8 | c, next++);
                if (next > (1 << size) && size < 12) size++;
            } else {
                codes[n] = clear; sizes[n++] = size;
                dict.clear();
                size = min + 1;
                next = eoi + 1;
            }
            prefix = c;
        }
        codes[n] = prefix; sizes[n++] = size;
        if (next == (1 << size) && size < 12) size++;
        codes[n] = eoi; sizes[n++] = size;
        for (int i = 0; i < n; i++) {
            acc |= (long) codes[i] << bits;
            bits += sizes[i];
            while (bits >= 8) {
                out.write((int) (acc & 0xff));
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) out.write((int) (acc & 0xff));
        return out.toByteArray();
    }
}
