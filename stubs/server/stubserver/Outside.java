// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the outside services the app calls: Giphy's trending and search (over a catalogue
 * of GIFs drawn here) and Instagram's authorize page, code-for-token exchange and media list
 * (over mock accounts with pictures drawn here). Served on the stand-in backend's HTTP port.
 */
final class Outside {

    private static final String[] COLOURS = {"red", "orange", "yellow", "green", "teal", "blue", "purple", "pink"};
    private static final int[] RGB = {0xD32F2F, 0xF57C00, 0xFBC02D, 0x388E3C, 0x00897B, 0x1976D2, 0x7B1FA2, 0xD81B60};
    private static final String[] WORDS = {"happy", "hello", "love", "dance", "thanks"};
    private static final int[] INK = {0xFFFFFF, 0x000000, 0xFFEB3B, 0x00E5FF, 0x76FF03};
    private static final String[] ACCOUNTS = {"desert.rose", "city.lights"};
    private static final String[] MEDIA_TYPES = {"IMAGE", "IMAGE", "CAROUSEL_ALBUM", "VIDEO", "IMAGE", "IMAGE"};

    private final Store st;
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> widths = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();

    Outside(Store st) {
        this.st = st;
        for (int c = 0; c < COLOURS.length; c++)
            for (int w = 0; w < WORDS.length; w++) {
                int id = titles.size() + 1, width = 100 + (id % 3) * 25;
                titles.add(COLOURS[c] + " " + WORDS[w]);
                widths.add(width);
                int bg = RGB[c], fg = INK[w];
                st.media.put("gif/" + id + ".gif", new Store.Media(() -> Images.gif(width, 100, bg, fg, 4), "image/gif"));
            }
        for (int a = 0; a < ACCOUNTS.length; a++)
            for (int i = 1; i <= MEDIA_TYPES.length; i++) {
                int bg = RGB[(a * 3 + i) % RGB.length], shape = i % 4;
                st.media.put("insta/" + (a + 1) + "/" + i + ".png", new Store.Media(() -> Images.png(320, 320, bg, 0xFFFFFF, shape), "image/png"));
            }
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** GET /v1/gifs/trending and /v1/gifs/search: search matches the title words, trending is most sent first. */
    JsonObject giphy(boolean search, Map<String, String> q, String base) {
        // Giphy's required api_key is not checked, and search is a substring test on the drawn
        // titles, not Giphy's relevance ranking.
        List<Integer> ids = new ArrayList<>();
        String term = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        for (int i = 1; i <= titles.size(); i++)
            if (!search || !term.isEmpty() && titles.get(i - 1).contains(term)) ids.add(i);
        if (!search) {
            Map<Integer, Integer> sent = new HashMap<>();
            for (Store.Msg m : st.msgs.values())
                if (m.type == 6)
                    for (int i = 1; i <= titles.size(); i++)
                        if (m.text.endsWith("/media/gif/" + i + ".gif")) sent.merge(i, 1, Integer::sum);
            ids.sort((a, b) -> sent.getOrDefault(b, 0) - sent.getOrDefault(a, 0));
        }
        int limit = num(q.get("limit"), 20), offset = num(q.get("offset"), 0);
        JsonArray data = new JsonArray();
        for (int i = offset; i < ids.size() && i < offset + limit; i++) {
            int id = ids.get(i);
            // Results carry only type, id, title and one rendition, fixed_height_small; Giphy's
            // results hold many more fields and renditions.
            JsonObject small = new JsonObject(), images = new JsonObject(), g = new JsonObject();
            small.addProperty("url", base + "/media/gif/" + id + ".gif");
            small.addProperty("width", String.valueOf(widths.get(id - 1)));
            small.addProperty("height", "100");
            images.add("fixed_height_small", small);
            g.addProperty("type", "gif");
            g.addProperty("id", "g" + id);
            g.addProperty("title", titles.get(id - 1));
            g.add("images", images);
            data.add(g);
        }
        JsonObject page = new JsonObject(), meta = new JsonObject(), o = new JsonObject();
        page.addProperty("total_count", ids.size());
        page.addProperty("count", data.size());
        page.addProperty("offset", offset);
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        o.add("data", data);
        o.add("pagination", page);
        o.add("meta", meta);
        return o;
    }

    /** GET /oauth/authorize: a page with one "Allow" link per mock account. */
    String authorizePage(Map<String, String> q) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Authorize</title></head><body>")
                .append("<h3>Stand-in Instagram</h3><p>Allow app ").append(esc(q.getOrDefault("app_id", "")))
                .append(" to read your profile and media?</p>");
        for (int a = 0; a < ACCOUNTS.length; a++)
            s.append("<p><a id=\"allow").append(a + 1).append("\" href=\"/oauth/allow?account=").append(a + 1)
                    .append("&amp;redirect_uri=").append(esc(enc(q.getOrDefault("redirect_uri", "")))).append("\">Allow</a> as ")
                    .append(ACCOUNTS[a]).append("</p>");
        return s.append("</body></html>").toString();
    }

    /** GET /oauth/allow: issues a single-use code and answers with the redirect target. */
    String allow(Map<String, String> q) {
        int a = num(q.get("account"), 1);
        String redirect = q.getOrDefault("redirect_uri", "");
        if (a < 1 || a > ACCOUNTS.length || redirect.isEmpty()) return null;
        String code = st.hex(16);
        // Codes here never expire until they are used; Instagram's codes also lapse after one
        // hour.
        codes.put(code, new String[]{String.valueOf(a), redirect});
        return redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "#_";
    }

    /** POST /oauth/access_token. */
    JsonObject token(Map<String, String> f) {
        // Only code and redirect_uri are checked; Instagram also requires client_id, client_secret
        // and grant_type, and its short-lived token expires after an hour, unlike this one.
        String[] c = codes.remove(f.getOrDefault("code", ""));
        if (c == null || !c[1].equals(f.getOrDefault("redirect_uri", ""))) {
            JsonObject e = new JsonObject();
            e.addProperty("error_type", "OAuthException");
            e.addProperty("code", 400);
            e.addProperty("error_message", c == null ? "This authorization code has been used or is invalid"
                    : "Error validating verification code. Please make sure your redirect_uri is identical");
            return e;
        }
        String token = st.hex(24);
        tokens.put(token, Integer.parseInt(c[0]));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("user_id", 17841400000000000L + Integer.parseInt(c[0]));
        return o;
    }

    /** GET /me/media. */
    JsonObject media(Map<String, String> q, String base) {
        Integer a = tokens.get(q.getOrDefault("access_token", ""));
        JsonObject o = new JsonObject();
        if (a == null) {
            JsonObject e = new JsonObject();
            e.addProperty("message", "Invalid OAuth access token");
            e.addProperty("type", "OAuthException");
            e.addProperty("code", 190);
            o.add("error", e);
            return o;
        }
        JsonArray data = new JsonArray();
        // The fields parameter is ignored: each entry always has media_type and media_url and
        // there is no paging, where Instagram gives only id unless fields asks for more; VIDEO
        // entries point at a PNG.
        for (int i = 1; i <= MEDIA_TYPES.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(17900000000000000L + a * 100 + i));
            m.addProperty("media_type", MEDIA_TYPES[i - 1]);
            m.addProperty("media_url", base + "/media/insta/" + a + "/" + i + ".png");
            data.add(m);
        }
        o.add("data", data);
        return o;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
