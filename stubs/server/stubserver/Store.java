// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Supplier;

/**
 * Stand-in for the app's backend: the in-memory state (users, sessions, swipes, reports, groups,
 * messages, media, seed lists, console codes) and the rules that read it. Callers hold its lock.
 */
final class Store {

    static final String[] PROFILE = {"name", "gender", "birthdate", "height", "short_description", "chaperone_email",
            "nationality", "family_background", "nationality_flag", "family_flag", "religion", "prayer", "halal_food",
            "convert_to_islam", "have_childen", "beard", "hijab", "education_level", "marital_status", "do_you_drink",
            "do_you_smoke", "play_sport", "profession", "language_spoken", "setting_location", "latitude", "longitude",
            "swipe_latitude", "swipe_longitude", "brb", "new_like", "new_match", "new_message"};
    static final String[] FILTER = {"religion", "family_background", "convert_to_islam", "beard", "hijab", "start_age",
            "end_age", "start_height", "end_height", "education_level", "halal_food", "prayer", "profession",
            "profession_name", "marital_status", "have_childen", "language_spoken", "languge_spoken_name", "do_you_smoke",
            "do_you_drink", "play_sport", "hidden_picture", "user_range"};
    static final String[] BASIC = {"education_level", "have_childen", "marital_status", "play_sport", "profession",
            "religion", "height", "prayer", "halal_food"};

    static final class User {
        int id, mobileVerify, emailVerify, signup, earning;
        String email = "", phone = "", code = "", facebookid = "", pass, salt = "", isVerify = "0";
        String deviceType = "", deviceToken = "", status = "active";
        long created;
        final Map<String, String> p = new HashMap<>();
        final List<Img> images = new ArrayList<>();
        final List<String> insta = new ArrayList<>();
        final List<Answer> answers = new ArrayList<>();
        final List<JsonObject> adminMsgs = new ArrayList<>();
        final Map<String, String> filter = new LinkedHashMap<>();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    static final class Img {
        int id;
        String src, hide = "0";
    }

    static final class Answer {
        int id, qid;
        String text;
    }

    static final class Swipe {
        int type;
        String msg;
        long time;
    }

    static final class Group {
        int id, a, b;
        final List<Msg> msgs = new ArrayList<>();

        int other(int uid) {
            return uid == a ? b : a;
        }
    }

    static final class Msg {
        int id, gid, uid, type, uploaded;
        String text = "", key, date;
    }

    /** Stored bytes, or a drawing made on first use. */
    static final class Media {
        private byte[] data;
        private Supplier<byte[]> draw;
        final String type;

        Media(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }

        Media(Supplier<byte[]> draw, String type) {
            this.draw = draw;
            this.type = type;
        }

        synchronized byte[] data() {
            if (data == null) {
                data = draw.get();
                draw = null;
            }
            return data;
        }
    }

    final SecureRandom rnd = new SecureRandom();
    final String devBase;
    int startEarning = 3;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Long, Swipe> swipes = new HashMap<>();
    final Set<Long> reports = new HashSet<>();
    final Map<Long, Long> removals = new HashMap<>();
    final Map<Long, Group> groupsByPair = new HashMap<>();
    final Map<Integer, Group> groups = new HashMap<>();
    final Map<Integer, Msg> msgs = new HashMap<>();
    final Map<Long, Integer> readMarks = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<Integer, String> languages = new LinkedHashMap<>(), professions = new LinkedHashMap<>(),
            questions = new LinkedHashMap<>(), gestures = new LinkedHashMap<>(), countries = new LinkedHashMap<>();
    final Map<String, long[]> otps = new HashMap<>();
    final Map<String, String[]> devTokens = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>(), lastLink = new HashMap<>();
    private int nextUser = 1, nextImage = 1, nextAnswer = 1, nextMsg = 1, nextGroup = 1, nextMedia = 1;

    Store(String devBase) {
        this.devBase = devBase;
        seed(languages, "English", "Arabic", "Urdu", "Hindi", "Bengali", "Punjabi", "French", "German", "Spanish", "Turkish",
                "Persian", "Malay", "Indonesian", "Somali", "Swahili", "Pashto", "Gujarati", "Tamil", "Italian", "Portuguese");
        seed(professions, "Accountant", "Architect", "Doctor", "Engineer", "Teacher", "Lawyer", "Nurse", "Pharmacist",
                "Software Developer", "Designer", "Entrepreneur", "Student", "Civil Servant", "Pilot", "Chef", "Journalist",
                "Dentist", "Scientist", "Sales", "Other");
        seed(questions, "What does a perfect weekend look like to you?", "Which book changed the way you think?",
                "Where would you most like to travel, and why?", "What are you most grateful for?",
                "How do you like to spend Ramadan?", "What is a skill you would love to learn?",
                "What does family mean to you?", "Which place feels most like home?",
                "What is the best advice you have been given?", "How do you relax after a long day?");
        seed(gestures, "Thumbs up", "Peace sign", "Hand on head", "Point at the ceiling");
        int[][] look = {{0x2E7D32, 0xFFFFFF}, {0x1565C0, 0xFFEB3B}, {0x6A1B9A, 0xFFFFFF}, {0xC62828, 0xFFFFFF}};
        for (int i = 1; i <= gestures.size(); i++) {
            int[] c = look[i - 1];
            int shape = i - 1;
            media.put("gesture/" + i + ".png", new Media(() -> Images.png(240, 320, c[0], c[1], shape), "image/png"));
        }
        List<String> names = new ArrayList<>();
        for (String c : Locale.getISOCountries()) names.add(new Locale("", c).getDisplayCountry(Locale.ENGLISH).replace(",", ""));
        names.sort(String.CASE_INSENSITIVE_ORDER);
        seed(countries, names.toArray(new String[0]));
    }

    private static void seed(Map<Integer, String> m, String... names) {
        for (String n : names) m.put(m.size() + 1, n);
    }

    // ---- ids, tokens, passwords, media

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String hash(String salt, String pass) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pass).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User u, String pass) {
        u.salt = hex(8);
        u.pass = hash(u.salt, pass);
    }

    static boolean checkPassword(User u, String pass) {
        return u.pass != null && u.pass.equals(hash(u.salt, pass));
    }

    String putMedia(String prefix, byte[] data) {
        String type = Images.sniff(data);
        String key = prefix + "/" + (nextMedia++) + "." + Images.ext(type);
        media.put(key, new Media(data, type));
        return key;
    }

    static String url(String base, String src) {
        return src.startsWith("http://") || src.startsWith("https://") ? src : base + "/media/" + src;
    }

    // ---- users and sessions

    User newUser() {
        User u = new User();
        u.id = nextUser++;
        u.earning = startEarning;
        u.created = System.currentTimeMillis();
        for (String k : PROFILE) u.p.put(k, "");
        u.p.put("brb", "0");
        u.p.put("new_like", "1");
        u.p.put("new_match", "1");
        u.p.put("new_message", "1");
        u.p.put("setting_location", "0");
        for (String k : FILTER) u.filter.put(k, "");
        users.put(u.id, u);
        return u;
    }

    String newSession(User u) {
        if (u.status.equals("offline")) u.status = "active";
        String t = hex(20);
        sessions.put(t, u.id);
        return t;
    }

    User byToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || !u.status.equals("active") ? null : u;
    }

    User byEmail(String email) {
        if (email.isEmpty()) return null;
        for (User u : users.values())
            if (!u.status.equals("deleted") && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** code "" matches any country code. */
    User byPhone(String code, String phone) {
        if (phone.isEmpty()) return null;
        for (User u : users.values())
            if (!u.status.equals("deleted") && u.phone.equals(phone) && (code.isEmpty() || u.code.equals(code))) return u;
        return null;
    }

    void revokeAll(User u) {
        sessions.values().removeIf(id -> id == u.id);
    }

    // ---- console

    void console(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** Prints a dev link and remembers it under each name (e-mail, phone, user id). */
    String devLink(String kind, User u, String what, String text, String... names) {
        String token = hex(16);
        devTokens.put(token, new String[]{kind, String.valueOf(u.id), what});
        String link = devBase + "/dev/" + kind + "/" + token;
        console(text + ": " + link + (kind.equals("reset") ? "?password=NEW" : ""));
        for (String n : names) if (!n.isEmpty()) lastLink.put(n, link);
        if (!u.phone.isEmpty()) lastLink.put(u.code + u.phone, link);
        lastLink.put(String.valueOf(u.id), link);
        return link;
    }

    String loginOtp(User u) {
        String otp;
        do otp = String.format("%04d", rnd.nextInt(10000)); while (otps.containsKey(otp));
        otps.put(otp, new long[]{u.id, System.currentTimeMillis() + 600_000L});
        lastOtp.put(u.phone, otp);
        lastOtp.put(u.code + u.phone, otp);
        console("login code for +" + u.code + " " + u.phone + ": " + otp + " (valid 10 minutes, once)");
        return otp;
    }

    // ---- swipes, reports, matches

    static long pair(int from, int to) {
        return (long) from << 32 | (to & 0xffffffffL);
    }

    Swipe swipe(int from, int to) {
        return swipes.get(pair(from, to));
    }

    boolean liked(int from, int to) {
        Swipe s = swipe(from, to);
        return s != null && (s.type == 1 || s.type == 3);
    }

    static boolean active(User u) {
        return u != null && u.status.equals("active");
    }

    boolean hidden(int a, int b) {
        return reports.contains(pair(a, b)) || reports.contains(pair(b, a))
                || removals.containsKey(pair(a, b)) || removals.containsKey(pair(b, a));
    }

    boolean separated(int a, int b) {
        return hidden(a, b) || !active(users.get(a)) || !active(users.get(b));
    }

    /** The match time, or -1 when the pair is not matched. */
    long matchTime(int a, int b) {
        if (!liked(a, b) || !liked(b, a) || separated(a, b)) return -1;
        return Math.max(swipe(a, b).time, swipe(b, a).time);
    }

    // ---- groups and messages

    Group group(int a, int b, boolean create) {
        long k = pair(Math.min(a, b), Math.max(a, b));
        Group g = groupsByPair.get(k);
        if (g == null && create) {
            g = new Group();
            g.id = nextGroup++;
            g.a = Math.min(a, b);
            g.b = Math.max(a, b);
            groupsByPair.put(k, g);
            groups.put(g.id, g);
        }
        return g;
    }

    Msg post(Group g, int uid, int type, String text, String key, int uploaded) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.gid = g.id;
        m.uid = uid;
        m.type = type;
        m.text = text;
        m.key = key;
        m.uploaded = uploaded;
        m.date = now();
        g.msgs.add(m);
        msgs.put(m.id, m);
        return m;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    Map<String, Object> msgMap(Msg m, String base) {
        Map<String, Object> o = new LinkedHashMap<>();
        String url = m.key == null ? "" : url(base, m.key);
        o.put("id", m.id);
        o.put("group_id", m.gid);
        o.put("user_id", m.uid);
        o.put("type", m.type);
        o.put("message", m.key == null ? m.text : url);
        o.put("image_thumbnail", m.type == 1 ? url : "");
        o.put("is_uploaded", m.uploaded);
        o.put("add_date", m.date);
        return o;
    }

    JsonObject msgJson(Msg m, String base) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Object> e : msgMap(m, base).entrySet()) {
            if (e.getValue() instanceof Integer) o.addProperty(e.getKey(), (Integer) e.getValue());
            else o.addProperty(e.getKey(), (String) e.getValue());
        }
        return o;
    }

    void markRead(int uid, int gid, int id) {
        long k = pair(uid, gid);
        Integer old = readMarks.get(k);
        readMarks.put(k, old == null ? id : Math.max(old, id));
    }

    int unread(User u, Group g) {
        Integer mark = readMarks.get(pair(u.id, g.id));
        int n = 0;
        for (Msg m : g.msgs) if (m.uid != u.id && m.id > (mark == null ? 0 : mark)) n++;
        return n;
    }

    int unreadTotal(User u) {
        int n = 0;
        for (Group g : groups.values())
            if ((g.a == u.id || g.b == u.id) && !separated(g.a, g.b)) n += unread(u, g);
        return n;
    }

    // ---- lists and profile values

    String professionName(String v) {
        try {
            String n = professions.get(Integer.parseInt(v.trim()));
            return n == null ? v : n;
        } catch (NumberFormatException e) {
            return v;
        }
    }

    /** Ids "3,12" to names "Urdu, Tamil"; unknown tokens kept. */
    String languageNames(String ids) {
        List<String> out = new ArrayList<>();
        for (String t : ids.split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            try {
                String n = languages.get(Integer.parseInt(t));
                out.add(n == null ? t : n);
            } catch (NumberFormatException e) {
                out.add(t);
            }
        }
        return String.join(", ", out);
    }

    Set<String> languageIds(String names) {
        Set<String> ids = new HashSet<>();
        for (String n : names.split(",")) {
            n = n.trim();
            for (Map.Entry<Integer, String> e : languages.entrySet())
                if (e.getValue().equalsIgnoreCase(n)) ids.add(String.valueOf(e.getKey()));
            if (n.matches("\\d+")) ids.add(n);
        }
        return ids;
    }

    static String age(String birthdate) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthdate), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static Double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double[] point(String lat, String lng) {
        Double a = num(lat), b = num(lng);
        return a == null || b == null || a == 0 && b == 0 ? null : new double[]{a, b};
    }

    static double[] centre(User u) {
        switch (u.p("setting_location")) {
            case "1": return point(u.p("swipe_latitude"), u.p("swipe_longitude"));
            case "2": return null;
            default: return point(u.p("latitude"), u.p("longitude"));
        }
    }

    static double miles(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]), dla = la2 - la1, dlo = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 3958.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Distance from u's centre to v's position, MAX_VALUE when either is unknown. */
    static double distance(User u, User v) {
        double[] c = centre(u), p = point(v.p("latitude"), v.p("longitude"));
        return c == null || p == null ? Double.MAX_VALUE : miles(c, p);
    }

    // ---- get_user

    List<User> candidates(User me) {
        List<User> out = new ArrayList<>();
        String g1 = me.p("gender");
        for (User u : users.values()) {
            if (u == me || !active(u) || u.signup != 1 || !u.p("brb").equals("0")) continue;
            String g2 = u.p("gender");
            if (!g1.isEmpty() && !g2.isEmpty() && g1.equals(g2)) continue;
            if (swipe(me.id, u.id) != null || hidden(me.id, u.id) || !passes(me, u)) continue;
            out.add(u);
        }
        out.sort(Comparator.<User>comparingInt(u -> rank(u, me)).thenComparingDouble(u -> distance(me, u))
                .thenComparing(u -> -u.created).thenComparing(u -> -u.id));
        return out.size() > 50 ? out.subList(0, 50) : out;
    }

    private int rank(User u, User me) {
        Swipe s = swipe(u.id, me.id);
        return s == null ? 2 : s.type == 3 ? 0 : s.type == 1 ? 1 : 2;
    }

    private static List<String> list(String v) {
        List<String> l = new ArrayList<>();
        for (String t : v.split(",")) if (!t.trim().isEmpty()) l.add(t.trim().toLowerCase(Locale.ROOT));
        return l;
    }

    static double height(String h) {
        if (h.startsWith("<")) return 99;
        if (h.startsWith(">")) return 201;
        Double d = num(h.replaceAll("[^0-9.]", ""));
        return d == null ? -1 : d;
    }

    boolean passes(User me, User u) {
        Map<String, String> f = me.filter;
        for (String k : new String[]{"religion", "education_level", "halal_food", "prayer", "marital_status", "play_sport", "family_background"}) {
            List<String> l = list(f.get(k));
            if (!l.isEmpty() && !l.contains(u.p(k).trim().toLowerCase(Locale.ROOT))) return false;
        }
        List<String> prof = list(f.get("profession"));
        if (!prof.isEmpty() && !prof.contains(u.p("profession").trim().toLowerCase(Locale.ROOT))) return false;
        List<String> lang = list(f.get("language_spoken"));
        if (!lang.isEmpty()) {
            Set<String> ids = languageIds(u.p("language_spoken"));
            ids.retainAll(lang);
            if (ids.isEmpty()) return false;
        }
        Double lo = num(f.get("start_age")), hi = num(f.get("end_age"));
        if (lo != null || hi != null) {
            Double a = num(age(u.p("birthdate")));
            if (a == null || lo != null && a < lo || hi != null && a > hi) return false;
        }
        lo = num(f.get("start_height"));
        hi = num(f.get("end_height"));
        if (lo != null || hi != null) {
            double h = height(u.p("height"));
            if (h < 0 || lo != null && h < lo || hi != null && h > hi) return false;
        }
        for (String k : new String[]{"convert_to_islam", "beard", "hijab", "have_childen"})
            if (f.get(k).equals("1") && !u.p(k).equals("1")) return false;
        for (String k : new String[]{"do_you_smoke", "do_you_drink"})
            if (f.get(k).equals("1") && !u.p(k).equalsIgnoreCase("never")) return false;
        if (f.get("hidden_picture").equals("1") && (u.images.isEmpty() || u.images.get(0).hide.equals("1"))) return false;
        Double range = num(f.get("user_range"));
        double[] c = centre(me);
        if (range != null && c != null) {
            double[] p = point(u.p("latitude"), u.p("longitude"));
            return p != null && miles(c, p) <= range;
        }
        return true;
    }

    // ---- JSON views

    /** The own view when viewer is u (with token), else the public view seen by viewer. */
    JsonObject userJson(User u, User viewer, String token, String base) {
        boolean own = viewer == u;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("session_token", own && token != null ? token : "");
        o.addProperty("email", own ? u.email : "");
        o.addProperty("phone", own ? u.phone : "");
        o.addProperty("is_mobile_verify", u.mobileVerify);
        o.addProperty("is_email_verify", u.emailVerify);
        o.addProperty("is_signup", u.signup);
        for (String k : PROFILE) o.addProperty(k, k.equals("profession") ? professionName(u.p(k)) : u.p(k));
        o.addProperty("age", age(u.p("birthdate")));
        o.addProperty("earning", String.valueOf(u.earning));
        o.addProperty("unread_message_total", own ? unreadTotal(u) : 0);
        o.addProperty("is_like", !own && viewer != null && liked(u.id, viewer.id) ? 1 : 0);
        o.addProperty("is_verify", u.isVerify);
        JsonArray imgs = new JsonArray();
        for (Img i : u.images) {
            JsonObject j = new JsonObject();
            j.addProperty("id", i.id);
            j.addProperty("image", url(base, i.src));
            j.addProperty("is_hide", i.hide);
            imgs.add(j);
        }
        o.add("user_image", imgs);
        JsonArray insta = new JsonArray();
        for (String s : u.insta) {
            JsonObject j = new JsonObject();
            j.addProperty("image", s);
            insta.add(j);
        }
        o.add("instaimage", insta);
        JsonObject basic = new JsonObject();
        for (String k : BASIC) basic.add(k, o.get(k));
        JsonArray ba = new JsonArray();
        ba.add(basic);
        o.add("basic_info", ba);
        o.add("question", answers(u));
        return o;
    }

    JsonArray answers(User u) {
        JsonArray a = new JsonArray();
        for (Answer x : u.answers) {
            JsonObject q = new JsonObject();
            q.addProperty("id", x.qid);
            q.addProperty("question", questions.get(x.qid));
            JsonObject j = new JsonObject();
            j.addProperty("id", x.id);
            j.add("question", q);
            j.addProperty("answer", x.text);
            a.add(j);
        }
        return a;
    }

    Img newImage(String src) {
        Img i = new Img();
        i.id = nextImage++;
        i.src = src;
        return i;
    }

    Answer newAnswer(int qid, String text) {
        Answer a = new Answer();
        a.id = nextAnswer++;
        a.qid = qid;
        a.text = text;
        return a;
    }

    static JsonArray items(Map<Integer, String> m) {
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, String> e : m.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            a.add(o);
        }
        return a;
    }
}
