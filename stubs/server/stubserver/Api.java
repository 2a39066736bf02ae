// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store.Answer;
import stubserver.Store.Group;
import stubserver.Store.Img;
import stubserver.Store.Msg;
import stubserver.Store.Swipe;
import stubserver.Store.User;

/**
 * Stand-in for the app's backend: the REST calls of the app's API interface, each a POST at
 * /&lt;path&gt; answering a JSON envelope {"Result", "Message", ...} with HTTP 200.
 */
final class Api {

    /** One decoded request: text fields, file parts, and the base URL media links are built on. */
    static final class Req {
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<String, Multipart.Part> files = new LinkedHashMap<>();
        final String base;
        boolean multipart;

        Req(String base) {
            this.base = base;
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return f.containsKey(k);
        }

        Multipart.Part file(String name) {
            Multipart.Part p = files.get(name);
            return p != null || files.isEmpty() ? p : files.values().iterator().next();
        }
    }

    private static final Set<String> TOKEN_CALLS = new HashSet<>(Arrays.asList("add_image_single", "add_images",
            "add_gesture", "profile_update", "reset_filter", "add_filter", "get_gesture", "technical_verification",
            "question_list", "verification", "get_profile", "logout", "get_liked_user", "add_answer", "my_question_list",
            "send_message", "add_report_user", "get_message", "get_user_filter", "like_unlike", "send_chat", "get_user",
            "remove_user", "user_delete", "unblock_user"));
    private static final Pattern IMAGE_N = Pattern.compile("image_(\\d+)");

    private final Store st;
    private final Chat chat;

    Api(Store st, Chat chat) {
        this.st = st;
        this.chat = chat;
    }

    static JsonObject res(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Message", message);
        return o;
    }

    private JsonObject withUser(int result, String message, User u, String token, String base) {
        JsonObject o = res(result, message);
        o.add("user", st.userJson(u, u, token, base));
        return o;
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int toInt(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return -1;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsInt();
        return toInt(p.getAsString(), -1);
    }

    JsonObject handle(String path, Req r) {
        switch (path) {
            case "email_login": return emailLogin(r);
            case "email_signup": return emailSignup(r);
            case "facebook_login": return facebookLogin(r);
            case "login": return phoneLogin(r);
            case "mobile_login": return mobileLogin(r);
            case "verify_login_otp": return verifyOtp(r);
            case "forgot_password": return forgotPassword(r);
            case "family_background": return list("Family_background", st.countries);
            case "nationality": return list("Nationality", st.countries);
            case "language_spoken": return list("Language_spoken", st.languages);
            case "profession": return list("Profession", st.professions);
            case "admin_message": {
                User v = st.users.get(toInt(r.s("user_id"), -1));
                if (v == null || r.s("message").trim().isEmpty()) return res(0, "Please name a user and write a message");
                JsonObject m = new JsonObject();
                m.addProperty("is_admin", "1");
                m.addProperty("message", r.s("message"));
                m.addProperty("add_date", Store.now());
                v.adminMsgs.add(m);
                return res(1, "Message sent");
            }
            default:
        }
        if (!TOKEN_CALLS.contains(path)) return res(0, "Unknown request: " + path);
        String token = r.s("session_token");
        User u = st.byToken(token);
        if (u == null) return res(9, "Your session has expired, please log in again");
        switch (path) {
            case "add_image_single": return addImageSingle(r, u, token);
            case "add_images": return addImages(r, u, token);
            case "add_gesture": return addGesture(r, u);
            case "profile_update": return profileUpdate(r, u, token);
            case "reset_filter":
                for (String k : Store.FILTER) u.filter.put(k, "");
                return res(1, "Filter reset");
            case "add_filter": return addFilter(r, u);
            case "get_user_filter": {
                JsonObject o = res(1, "Success"), d = new JsonObject();
                for (String k : Store.FILTER) d.addProperty(k, u.filter.get(k));
                o.add("Data", d);
                return o;
            }
            case "get_gesture": {
                List<Integer> ids = new ArrayList<>(st.gestures.keySet());
                int id = ids.get(st.rnd.nextInt(ids.size()));
                JsonObject o = res(1, "Copy this gesture: " + st.gestures.get(id)), d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("images", r.base + "/media/gesture/" + id + ".png");
                o.add("Data", d);
                return o;
            }
            case "technical_verification": {
                String line = "technical verification from user " + u.id + " (" + r.s("screen_name") + ", " + r.s("device_type") + "): " + r.s("reason");
                st.console(line);
                return res(1, "Thank you, our team will look into it");
            }
            case "question_list": {
                JsonArray a = new JsonArray();
                for (Map.Entry<Integer, String> e : st.questions.entrySet()) {
                    boolean answered = false;
                    for (Answer x : u.answers) answered |= x.qid == e.getKey();
                    if (answered) continue;
                    JsonObject q = new JsonObject();
                    q.addProperty("id", e.getKey());
                    q.addProperty("question", e.getValue());
                    a.add(q);
                }
                JsonObject o = res(1, a.size() == 0 ? "You have answered every question" : "Pick a question to answer");
                o.add("Question", a);
                return o;
            }
            case "verification": {
                if (!u.email.isEmpty() && u.emailVerify == 0)
                    st.devLink("verify", u, "email", "verify e-mail " + u.email, u.email);
                if (!u.phone.isEmpty() && u.mobileVerify == 0)
                    st.devLink("verify", u, "phone", "verify phone +" + u.code + " " + u.phone, u.phone);
                return withUser(1, "Verification link sent", u, token, r.base);
            }
            case "get_profile": {
                String id = r.s("id").trim();
                if (id.isEmpty() || id.equals(String.valueOf(u.id))) return withUser(1, "Success", u, token, r.base);
                User v = st.users.get(toInt(id, -1));
                if (v == null || v.status.equals("deleted")) return res(0, "User not found");
                JsonObject o = res(1, "Success");
                o.add("user", st.userJson(v, u, null, r.base));
                return o;
            }
            case "logout":
                st.sessions.remove(token);
                return res(1, "Logged out");
            case "get_liked_user": return likedUsers(r, u);
            case "add_answer": return addAnswer(r, u);
            case "my_question_list": {
                int id = toInt(r.s("id"), -1);
                if (id > 0) u.answers.removeIf(a -> a.qid == id);
                JsonObject o = res(1, "Success");
                o.add("Data", st.answers(u));
                return o;
            }
            case "send_message": return sendMessage(r, u);
            case "add_report_user": {
                User v = st.users.get(toInt(r.s("reported_id"), -1));
                if (v == null || v == u) return res(0, "User not found");
                st.reports.add(Store.pair(u.id, v.id));
                String line = "report: user " + u.id + " reported user " + v.id + ": " + r.s("reason");
                st.console(line);
                return res(1, "Thank you, the user has been reported");
            }
            case "get_message": {
                JsonObject o = res(1, "Success");
                JsonArray a = new JsonArray();
                User v = st.users.get(toInt(r.s("receiver_id"), -1));
                Group g = v == null ? null : st.group(u.id, v.id, false);
                if (g != null) {
                    for (Msg m : g.msgs) a.add(st.msgJson(m, r.base));
                    if (!g.msgs.isEmpty()) st.markRead(u.id, g.id, g.msgs.get(g.msgs.size() - 1).id);
                }
                o.add("Data", a);
                return o;
            }
            case "like_unlike": return likeUnlike(r, u);
            case "send_chat": {
                Msg m = st.msgs.get(toInt(r.s("message_id"), -1));
                if (m == null || m.uid != u.id || m.type != 1 || m.uploaded != 0) return res(0, "Message not found");
                Multipart.Part f = r.file("message");
                if (f == null) return res(0, "No image received");
                m.key = st.putMedia("chat", f.data);
                m.uploaded = 1;
                JsonObject o = res(1, "Image sent");
                o.addProperty("Message_id", m.id);
                return o;
            }
            case "get_user": {
                JsonArray a = new JsonArray();
                for (User v : st.candidates(u)) a.add(st.userJson(v, u, null, r.base));
                JsonObject o = res(1, a.size() == 0 ? "No match found" : "Success");
                o.add("Data", a);
                return o;
            }
            case "remove_user": {
                User v = st.users.get(toInt(r.s("user_id"), -1));
                if (v == null || v == u) return res(0, "User not found");
                st.removals.put(Store.pair(u.id, v.id), System.currentTimeMillis());
                if (st.liked(u.id, v.id)) st.swipes.remove(Store.pair(u.id, v.id));
                return res(1, "User removed");
            }
            case "user_delete": {
                int type = toInt(r.s("delete_type"), 0);
                if (type != 1 && type != 2) return res(0, "Please choose how to close your account");
                if (type == 1) {
                    u.status = "deleted";
                    u.email = "";
                    u.phone = "";
                    u.facebookid = "";
                } else u.status = "offline";
                st.revokeAll(u);
                st.console("user " + u.id + (type == 1 ? " deleted" : " went offline"));
                return res(1, "Your account has been closed");
            }
            case "unblock_user": {
                int id = toInt(r.s("user_id"), -1);
                Swipe s = st.swipe(u.id, id);
                if (s != null && s.type == 2) st.swipes.remove(Store.pair(u.id, id));
                st.removals.remove(Store.pair(u.id, id));
                return res(1, "User unblocked");
            }
            default:
                return res(0, "Unknown request: " + path);
        }
    }

    private static JsonObject list(String key, Map<Integer, String> items) {
        JsonObject o = res(1, "Success");
        o.add(key, Store.items(items));
        return o;
    }

    // ---- sign-in

    private JsonObject signedIn(User u, Req r, String message) {
        if (r.has("device_type")) u.deviceType = r.s("device_type");
        if (r.has("device_token")) u.deviceToken = r.s("device_token");
        return withUser(1, message, u, st.newSession(u), r.base);
    }

    private JsonObject emailLogin(Req r) {
        User u = st.byEmail(r.s("email").trim().toLowerCase(Locale.ROOT));
        if (u == null || !Store.checkPassword(u, r.s("password"))) return res(0, "Invalid email or password");
        return signedIn(u, r, "Login successful");
    }

    private JsonObject emailSignup(Req r) {
        String email = r.s("email").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+") || r.s("password").isEmpty())
            return res(0, "Please enter a valid email and password");
        if (st.byEmail(email) != null) return res(0, "Email already registered");
        User u = st.newUser();
        u.email = email;
        st.setPassword(u, r.s("password"));
        st.devLink("verify", u, "email", "verify e-mail " + email, email);
        return signedIn(u, r, "Account created, please check your email to verify it");
    }

    private JsonObject facebookLogin(Req r) {
        String fb = r.s("facebookid").trim(), email = r.s("email").trim().toLowerCase(Locale.ROOT);
        if (fb.isEmpty()) return res(0, "Facebook login failed");
        User u = null;
        for (User x : st.users.values()) if (!x.status.equals("deleted") && x.facebookid.equals(fb)) u = x;
        if (u == null && (u = st.byEmail(email)) != null) u.facebookid = fb;
        if (u == null) {
            u = st.newUser();
            u.facebookid = fb;
            u.email = email;
        }
        if (u.p("name").isEmpty()) u.p.put("name", r.s("name").trim());
        if (u.images.isEmpty() && !r.s("image").isEmpty()) u.images.add(st.newImage(r.s("image")));
        return signedIn(u, r, "Login successful");
    }

    private JsonObject phoneLogin(Req r) {
        User u = st.byPhone(digits(r.s("code")), digits(r.s("phone")));
        if (u == null || !Store.checkPassword(u, r.s("password"))) return res(0, "Invalid phone number or password");
        return signedIn(u, r, "Login successful");
    }

    private JsonObject mobileLogin(Req r) {
        String phone = digits(r.s("phone")), code = digits(r.s("code"));
        if (phone.isEmpty()) return res(0, "Please enter a valid phone number");
        User u = st.byPhone(code, phone);
        int result;
        String token = "";
        if (u == null) {
            u = st.newUser();
            u.phone = phone;
            u.code = code;
            result = 1;
            token = st.newSession(u);
        } else if (u.pass == null) {
            result = 3;
            token = st.newSession(u);
        } else result = 2;
        st.loginOtp(u);
        return withUser(result, result == 2 ? "Please enter your password" : "A login code has been sent", u, token, r.base);
    }

    private JsonObject verifyOtp(Req r) {
        long[] e = st.otps.remove(r.s("otp").trim());
        User u = e == null || e[1] < System.currentTimeMillis() ? null : st.users.get((int) e[0]);
        if (u == null || u.status.equals("deleted")) return res(0, "Invalid or expired code");
        u.mobileVerify = 1;
        return signedIn(u, r, "Phone number verified");
    }

    private JsonObject forgotPassword(Req r) {
        String email = r.s("email").trim().toLowerCase(Locale.ROOT);
        User u = !email.isEmpty() ? st.byEmail(email) : st.byPhone(digits(r.s("code")), digits(r.s("phone")));
        if (u == null) return res(0, "No account found");
        st.devLink("reset", u, "", "password reset for user " + u.id, u.email, u.phone);
        return res(1, "A password reset link has been sent");
    }

    /** The dev links printed on the console: /dev/verify, /dev/reset (?password=), /dev/approve. */
    String dev(String kind, String token, Map<String, String> q) {
        String[] t = st.devTokens.get(token);
        if (t == null || !t[0].equals(kind)) return "Unknown or used link";
        User u = st.users.get(Integer.parseInt(t[1]));
        switch (kind) {
            case "verify":
                if (t[2].equals("email")) u.emailVerify = 1;
                else u.mobileVerify = 1;
                st.devTokens.remove(token);
                return "Verified " + t[2] + " of user " + u.id;
            case "reset":
                String pw = q.get("password");
                if (pw == null || pw.isEmpty()) return "Add ?password=NEW to this link to set a new password";
                st.setPassword(u, pw);
                st.devTokens.remove(token);
                return "Password changed for user " + u.id;
            default:
                u.isVerify = "1";
                st.devTokens.remove(token);
                return "Selfie of user " + u.id + " approved";
        }
    }

    // ---- photos

    private static Img image(User u, String id) {
        int n = toInt(id, -1);
        for (Img i : u.images) if (i.id == n) return i;
        return null;
    }

    private JsonObject addImageSingle(Req r, User u, String token) {
        if (r.has("order")) {
            List<Img> out = new ArrayList<>();
            for (String t : r.s("order").split(",")) {
                Img i = image(u, t);
                if (i != null && !out.contains(i)) out.add(i);
            }
            for (Img i : u.images) if (!out.contains(i)) out.add(i);
            u.images.clear();
            u.images.addAll(out);
            return withUser(1, "Images reordered", u, token, r.base);
        }
        Img i = image(u, r.s("id"));
        if (r.has("is_hide")) {
            if (i == null) return res(0, "Image not found");
            i.hide = r.s("is_hide").trim().equals("1") ? "1" : "0";
            return withUser(1, i.hide.equals("1") ? "Image hidden" : "Image shown", u, token, r.base);
        }
        Multipart.Part f = r.file("image");
        switch (r.s("type").trim()) {
            case "2":
                if (i == null) return res(0, "Image not found");
                u.images.remove(i);
                return withUser(1, "Image deleted", u, token, r.base);
            case "1":
                if (i == null) return res(0, "Image not found");
                if (f == null) return res(0, "No image received");
                i.src = st.putMedia("photo", f.data);
                return withUser(1, "Image updated", u, token, r.base);
            case "0":
                if (f == null) return res(0, "No image received");
                if (u.images.size() >= 8) return res(0, "You can add at most 8 images");
                u.images.add(st.newImage(st.putMedia("photo", f.data)));
                return withUser(1, "Image added", u, token, r.base);
            default:
                return res(0, "Invalid request");
        }
    }

    private JsonObject addImages(Req r, User u, String token) {
        TreeMap<Integer, Multipart.Part> parts = new TreeMap<>();
        for (Multipart.Part p : r.files.values()) {
            Matcher m = IMAGE_N.matcher(p.name);
            if (m.matches()) parts.put(Integer.parseInt(m.group(1)), p);
        }
        if (parts.isEmpty()) return res(0, "Please add at least one photo");
        u.images.clear();
        for (Multipart.Part p : parts.values()) u.images.add(st.newImage(st.putMedia("photo", p.data)));
        return withUser(1, "Photos saved", u, token, r.base);
    }

    private JsonObject addGesture(Req r, User u) {
        int id = toInt(r.s("gesture_id"), -1);
        Multipart.Part f = r.file("image");
        if (!st.gestures.containsKey(id) || f == null) return res(0, "Please take the selfie again");
        String key = st.putMedia("selfie", f.data);
        st.devLink("approve", u, key, "review selfie " + r.base + "/media/" + key + " of user " + u.id
                + " (gesture: " + st.gestures.get(id) + "), approve", u.email, u.phone);
        return res(1, "Your selfie has been sent for verification");
    }

    // ---- profile

    private JsonObject profileUpdate(Req r, User u, String token) {
        if (r.multipart) {
            Multipart.Part f = r.file("profile_image");
            if (f == null) return res(0, "No image received");
            String key = st.putMedia("photo", f.data);
            if (u.images.isEmpty()) u.images.add(st.newImage(key));
            else u.images.get(0).src = key;
            return withUser(1, "Profile picture updated", u, token, r.base);
        }
        TreeMap<Integer, String> insta = new TreeMap<>();
        for (Map.Entry<String, String> e : r.f.entrySet()) {
            Matcher m = IMAGE_N.matcher(e.getKey());
            if (m.matches()) insta.put(Integer.parseInt(m.group(1)), e.getValue());
        }
        if (r.has("counter") || !insta.isEmpty()) {
            u.insta.clear();
            u.insta.addAll(insta.values());
            return res(1, "Instagram photos saved");
        }
        Set<String> profile = new HashSet<>(Arrays.asList(Store.PROFILE));
        for (Map.Entry<String, String> e : r.f.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            switch (k) {
                case "password":
                    if (!v.isEmpty()) st.setPassword(u, v);
                    break;
                case "is_signup":
                    if (v.trim().equals("1") || v.trim().equals("0")) u.signup = Integer.parseInt(v.trim());
                    break;
                case "device_type":
                    u.deviceType = v;
                    break;
                case "device_token":
                    u.deviceToken = v;
                    break;
                default:
                    if (profile.contains(k)) u.p.put(k, normalise(k, v));
            }
        }
        return withUser(1, "Profile updated", u, token, r.base);
    }

    private String normalise(String k, String v) {
        switch (k) {
            case "gender":
            case "prayer":
            case "halal_food":
                return v.trim().toLowerCase(Locale.ROOT);
            case "birthdate": {
                String[] p = v.trim().split("-");
                try {
                    return p.length == 3 ? String.format(Locale.US, "%04d-%02d-%02d",
                            Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : v.trim();
                } catch (NumberFormatException e) {
                    return v.trim();
                }
            }
            case "language_spoken":
                return st.languageNames(v);
            default:
                return v;
        }
    }

    private JsonObject addFilter(Req r, User u) {
        List<String> numbers = Arrays.asList("start_age", "end_age", "start_height", "end_height", "user_range");
        for (String k : Store.FILTER) {
            if (!r.has(k) || k.equals("profession_name") || k.equals("languge_spoken_name")) continue;
            String v = r.s(k).trim();
            if (numbers.contains(k) && !v.isEmpty()) {
                Double d = Store.num(v);
                v = d == null ? "" : k.equals("user_range") ? String.valueOf(d.intValue()) : v;
            }
            u.filter.put(k, v);
        }
        List<String> names = new ArrayList<>();
        for (String t : u.filter.get("profession").split(",")) if (!t.trim().isEmpty()) names.add(st.professionName(t));
        u.filter.put("profession_name", String.join(", ", names));
        u.filter.put("languge_spoken_name", st.languageNames(u.filter.get("language_spoken")));
        return res(1, "Filter saved");
    }

    private JsonObject addAnswer(Req r, User u) {
        int qid = toInt(r.s("question"), -1);
        String text = r.s("answer").trim();
        if (!st.questions.containsKey(qid)) return res(0, "Unknown question");
        if (text.isEmpty()) return res(0, "Please write an answer");
        for (Answer a : u.answers)
            if (a.qid == qid) {
                a.text = text;
                return res(1, "Answer saved");
            }
        if (u.answers.size() >= 3) return res(0, "You can answer at most 3 questions");
        u.answers.add(st.newAnswer(qid, text));
        return res(1, "Answer saved");
    }

    // ---- swipes and lists

    private JsonObject likeUnlike(Req r, User u) {
        JsonArray arr;
        try {
            arr = JsonParser.parseString(r.s("like_dislike_json")).getAsJsonArray();
        } catch (RuntimeException e) {
            return res(0, "Invalid like_dislike_json");
        }
        for (JsonElement e : arr) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            int to = toInt(o.get("receiver_id")), type = toInt(o.get("sender_type"));
            User v = st.users.get(to);
            if (v == null || v == u || v.status.equals("deleted") || type < 1 || type > 3) continue;
            Swipe old = st.swipe(u.id, to);
            if (old != null && old.type == type) continue;
            if (type == 3) {
                if (u.earning <= 0) return res(0, "No MA left");
                u.earning--;
            }
            Swipe s = new Swipe();
            s.type = type;
            s.msg = o.has("message") && o.get("message").isJsonPrimitive() ? o.get("message").getAsString() : "";
            s.time = System.currentTimeMillis();
            st.swipes.put(Store.pair(u.id, to), s);
            if (st.matchTime(u.id, to) >= 0) st.console("match: users " + u.id + " and " + to);
            if (type == 3 && !s.msg.trim().isEmpty() && !st.separated(u.id, to)) {
                Group g = st.group(u.id, to, true);
                chat.broadcast(g.id, st.post(g, u.id, 0, s.msg, null, 0), r.base);
            }
        }
        return res(1, "Success");
    }

    private JsonObject sendMessage(Req r, User u) {
        User v = st.users.get(toInt(r.s("receiver"), -1));
        if (v == null || v == u) return res(0, "User not found");
        if (st.separated(u.id, v.id)) return res(0, "You can no longer message this user");
        Group g = st.group(u.id, v.id, true);
        Msg m;
        String type = r.s("type").trim();
        if (type.equals("image")) {
            Multipart.Part f = r.file("message");
            if (f == null) return res(0, "No image received");
            m = st.post(g, u.id, 1, "", st.putMedia("chat", f.data), 1);
        } else {
            if (r.s("message").trim().isEmpty()) return res(0, "Please write a message");
            m = st.post(g, u.id, type.equals("gif") ? 6 : 0, r.s("message"), null, 0);
        }
        chat.broadcast(g.id, m, r.base);
        JsonObject o = res(1, "Message sent");
        o.addProperty("Message_id", m.id);
        return o;
    }

    private JsonObject likedUsers(Req r, User me) {
        int type = toInt(r.s("search_type"), 1);
        long now = System.currentTimeMillis();
        Map<User, Long> since = new LinkedHashMap<>();
        for (User v : st.users.values()) {
            if (v == me || !Store.active(v)) continue;
            if (type == 4) {
                if (st.liked(v.id, me.id) && st.swipe(me.id, v.id) == null && !st.hidden(me.id, v.id))
                    since.put(v, st.swipe(v.id, me.id).time);
            } else if (type == 5) {
                if (st.reports.contains(Store.pair(me.id, v.id)) || st.reports.contains(Store.pair(v.id, me.id))) continue;
                Swipe s = st.swipe(me.id, v.id);
                Long removed = st.removals.get(Store.pair(me.id, v.id));
                long t = Math.max(s != null && s.type == 2 ? s.time : -1, removed == null ? -1 : removed);
                if (t >= 0) since.put(v, t);
            } else {
                long t = st.matchTime(me.id, v.id);
                if (t < 0) continue;
                Group g = st.group(me.id, v.id, false);
                if (type == 2 && g != null && st.readMarks.containsKey(Store.pair(me.id, g.id))) continue;
                since.put(v, t);
            }
        }
        List<User> users = new ArrayList<>(since.keySet());
        if (type == 3) users.sort(Comparator.comparingDouble(v -> Store.distance(me, v)));
        else users.sort(Comparator.comparingLong(v -> -since.get(v)));
        JsonArray liked = new JsonArray();
        for (User v : users) {
            JsonObject j = st.userJson(v, me, null, r.base);
            if (v.images.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("id", 0);
                none.addProperty("image", "");
                none.addProperty("is_hide", "0");
                j.getAsJsonArray("user_image").add(none);
            }
            j.addProperty("start_hour", (int) Math.min(72, Math.max(0, (now - since.get(v)) / 3_600_000L)));
            JsonObject w = new JsonObject();
            w.add("user", j);
            liked.add(w);
        }
        List<Group> gs = new ArrayList<>();
        for (Group g : st.groups.values())
            if ((g.a == me.id || g.b == me.id) && !g.msgs.isEmpty() && !st.separated(g.a, g.b)) gs.add(g);
        gs.sort(Comparator.comparingInt(g -> -g.msgs.get(g.msgs.size() - 1).id));
        JsonArray chats = new JsonArray();
        for (JsonObject m : me.adminMsgs) chats.add(m);
        for (Group g : gs) {
            JsonObject c = new JsonObject();
            c.addProperty("is_admin", "0");
            c.addProperty("group_id", g.id);
            c.add("user", st.userJson(st.users.get(g.other(me.id)), me, null, r.base));
            c.add("last_message", st.msgJson(g.msgs.get(g.msgs.size() - 1), r.base));
            c.addProperty("unread", st.unread(me, g));
            chats.add(c);
        }
        JsonObject o = res(1, "Success");
        o.add("Liked_user", liked);
        o.add("Chat_msg", chats);
        return o;
    }
}
