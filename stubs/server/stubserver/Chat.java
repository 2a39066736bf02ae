// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.MultiTypeEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Store.Group;
import stubserver.Store.Msg;
import stubserver.Store.User;

/**
 * Stand-in for the app's chat server: socket.io (netty-socketio, Engine.IO 3, which the app's
 * socket.io-client 1.0.2 speaks). One room "g&lt;gid&gt;" per conversation; a socket is bound to
 * one (user, group) at a time.
 */
final class Chat {

    private final Store st;
    private final int httpPort;
    private final SocketIOServer io;
    private final Map<UUID, int[]> bound = new ConcurrentHashMap<>();

    Chat(Store st, int port, int httpPort) {
        this.st = st;
        this.httpPort = httpPort;
        Configuration c = new Configuration();
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        on("get message", this::getMessage, 3);
        on("get_group_message", this::getGroupMessage, 4);
        on("sendchat", this::sendChat, 2);
        on("sendchat_dummy", this::sendDummy, 4);
        on("get_message_by_id", this::getById, 4);
        io.addDisconnectListener(cl -> bound.remove(cl.getSessionId()));
    }

    private interface Handler {
        void run(SocketIOClient cl, List<Object> a);
    }

    private void on(String event, Handler h, int args) {
        Class<?>[] types = new Class<?>[args];
        java.util.Arrays.fill(types, Object.class);
        io.addMultiTypeEventListener(event, (MultiTypeEventListener) (cl, data, ack) -> {
            List<Object> a = new ArrayList<>(data.getArgs());
            while (a.size() < args) a.add(null);
            synchronized (st) {
                h.run(cl, a);
            }
        }, types);
    }

    void start() {
        io.start();
    }

    /** Netty's default graceful shutdown idles 2 s per event loop group; ask for none first. */
    void stop() {
        for (String f : new String[]{"bossGroup", "workerGroup"}) {
            try {
                java.lang.reflect.Field g = SocketIOServer.class.getDeclaredField(f);
                g.setAccessible(true);
                ((io.netty.channel.EventLoopGroup) g.get(io)).shutdownGracefully(0, 5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (ReflectiveOperationException | RuntimeException e) {
                st.console("chat: quick stop unavailable (" + e + ")");
            }
        }
        io.stop();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String base(SocketIOClient cl) {
        String host = cl.getHandshakeData().getHttpHeaders().get("Host");
        if (host == null || host.isEmpty()) host = "localhost";
        else if (host.startsWith("[")) host = host.substring(0, host.indexOf(']') + 1);
        else if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
        return "http://" + host + ":" + httpPort;
    }

    private void bind(SocketIOClient cl, User u, Group g) {
        int[] old = bound.put(cl.getSessionId(), new int[]{u.id, g.id});
        if (old != null && old[1] != g.id) cl.leaveRoom("g" + old[1]);
        cl.joinRoom("g" + g.id);
    }

    private User user(Object token) {
        User u = st.byToken(str(token));
        if (u == null) st.console("chat: unknown session token " + str(token));
        return u;
    }

    private Group member(User u, Object gid) {
        Group g = st.groups.get(num(gid));
        if (g == null || g.a != u.id && g.b != u.id) {
            st.console("chat: user " + u.id + " is not in group " + str(gid));
            return null;
        }
        return g;
    }

    /** "get message" (token, own id, receiver id): binds the pair's group and answers "gid_"+token. */
    private void getMessage(SocketIOClient cl, List<Object> a) {
        User u = user(a.get(0));
        if (u == null) return;
        int other = num(a.get(2));
        if (other == u.id || !st.users.containsKey(other) || st.separated(u.id, other)) {
            st.console("chat: user " + u.id + " cannot chat with user " + str(a.get(2)));
            return;
        }
        Group g = st.group(u.id, other, true);
        bind(cl, u, g);
        cl.sendEvent("gid_" + str(a.get(0)), g.id);
    }

    /** "get_group_message" (token, own id, gid, last id): answers the newer messages on the event named token. */
    private void getGroupMessage(SocketIOClient cl, List<Object> a) {
        User u = user(a.get(0));
        Group g = u == null ? null : member(u, a.get(2));
        if (g == null) return;
        bind(cl, u, g);
        int after = num(a.get(3));
        String base = base(cl);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : g.msgs) if (m.id > after) out.add(st.msgMap(m, base));
        if (!g.msgs.isEmpty()) st.markRead(u.id, g.id, g.msgs.get(g.msgs.size() - 1).id);
        else st.markRead(u.id, g.id, 0);
        cl.sendEvent(str(a.get(0)), out);
    }

    /** "sendchat" (text, type): appends to the bound group and echoes to its room. */
    private void sendChat(SocketIOClient cl, List<Object> a) {
        int[] b = bound.get(cl.getSessionId());
        Group g = b == null ? null : st.groups.get(b[1]);
        if (g == null || st.separated(g.a, g.b) || str(a.get(0)).isEmpty()) return;
        broadcast(g.id, st.post(g, b[0], num(a.get(1)) == 6 ? 6 : 0, str(a.get(0)), null, 0), base(cl));
    }

    /** "sendchat_dummy" (token, own id, gid or 0, 1): a placeholder image message, answered to this socket only. */
    private void sendDummy(SocketIOClient cl, List<Object> a) {
        User u = user(a.get(0));
        if (u == null) return;
        Group g;
        if (num(a.get(2)) > 0) g = member(u, a.get(2));
        else {
            int[] b = bound.get(cl.getSessionId());
            g = b == null || b[0] != u.id ? null : st.groups.get(b[1]);
        }
        if (g == null || st.separated(g.a, g.b)) return;
        Msg m = st.post(g, u.id, 1, "", null, 0);
        st.markRead(u.id, g.id, m.id);
        cl.sendEvent("image_" + str(a.get(0)), st.msgMap(m, base(cl)));
    }

    /** "get_message_by_id" (token, own id, gid, id): re-sends one stored message to the room. */
    private void getById(SocketIOClient cl, List<Object> a) {
        User u = user(a.get(0));
        Group g = u == null ? null : member(u, a.get(2));
        Msg m = st.msgs.get(num(a.get(3)));
        if (g == null || m == null || m.gid != g.id) return;
        broadcast(g.id, m, base(cl));
    }

    /** Emits "sendchat" (gid, message) to the group's room; the bound members have now received it. */
    void broadcast(int gid, Msg m, String base) {
        for (SocketIOClient cl : io.getRoomOperations("g" + gid).getClients()) {
            int[] b = bound.get(cl.getSessionId());
            if (b != null && b[1] == gid) st.markRead(b[0], gid, m.id);
        }
        io.getRoomOperations("g" + gid).sendEvent("sendchat", gid, st.msgMap(m, base));
    }
}
