// Stands in for the app's backend, which cannot be had: the catalogue read from the data file plus
// users, mail codes, task counters and score logs kept in memory, and the rule of each DH* call.
package qtstub;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    /** A refused call: its code and reason go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Catalog {
        int pageSize, signupBonus;
        Map<String, String> version;
        List<Type> types;
        List<Video> videos;
        List<Integer> carousel;
        List<Hot> hot;
        List<Task> tasks;
        List<Item> exchange;
    }

    static final class Type { int id; String name; }

    static final class Video { int id, type, hits, episodes; String name, actor, director, content; }

    static final class Hot { String word; int weight; }

    static final class Task { String id, name, score, desc; int limit; }

    static final class Item { String id, name, score; int days; }

    private static final class User {
        String id, email, hash;
        int score;
        long vipUntil;
        final List<Object> log = new ArrayList<>();
        final Map<String, Integer> done = new HashMap<>();
    }

    private record Code(String code, long sentAt) {}

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final Comparator<Video> BY_HITS =
            Comparator.<Video>comparingInt(v -> -v.hits).thenComparingInt(v -> v.id);

    final Catalog cat;
    private final Map<String, User> byEmail = new HashMap<>(), byId = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUser, lastLog;
    private String base;

    private Store(Catalog cat) {
        this.cat = cat;
    }

    static Store load(Path file) throws IOException {
        return new Store(new Gson().fromJson(Files.readString(file), Catalog.class));
    }

    /** Runs one DH* call; base is the server's own URL, ending with "/". */
    synchronized Object call(String api, Map<String, String> p, String base) {
        this.base = base;
        return switch (api) {
            case "DHvideotype" -> home();
            case "DHhot" -> hot(Math.max(1, Math.min(50, number(p.get("num"), 10))));
            case "DHvideolist" -> List.of(p.containsKey("cid") ? page(p) : search(p.get("keywords")));
            case "DHvideoplay" -> play(p.get("vod_id"));
            case "DHsendmail" -> sendMail(p.get("email"));
            case "DHlogin" -> login(p.get("email"), p.get("password"), p.get("code"));
            case "DHtask" -> tasks(user(p.get("uid")));
            case "DHcomplete" -> complete(user(p.get("uid")), p.get("pid"));
            case "DHexchange" -> exchange(user(p.get("uid")), p.get("pid"));
            case "DHscorelog" -> new ArrayList<>(user(p.get("uid")).log);
            case "DHandroidVersion" -> cat.version.get("notes");
            default -> throw new Fail(404, "接口不存在");
        };
    }

    synchronized Video video(int id) {
        return cat.videos.stream().filter(v -> v.id == id).findFirst().orElse(null);
    }

    synchronized String mailCode(String email) {
        Code c = codes.get(norm(email));
        return c == null ? null : c.code();
    }

    private Object home() {
        List<Object> carousel = new ArrayList<>(), types = new ArrayList<>();
        for (int id : cat.carousel) {
            Video v = video(id);
            if (v != null) carousel.add(obj("title", v.name, "pic", json(v).get("vod_pic"), "message", json(v)));
        }
        for (Type t : cat.types) {
            List<Video> all = ofType(t.id);
            if (all.size() >= 6) types.add(obj("list_id", t.id, "list_name", t.name, "video_list", all.stream().limit(12).map(this::json).toList()));
        }
        return obj("Carousel", carousel, "video", types);
    }

    private List<String> hot(int num) {
        Map<String, Integer> score = new LinkedHashMap<>();
        for (Hot h : cat.hot) score.merge(h.word, h.weight, Integer::sum);
        searches.forEach((w, n) -> score.merge(w, n, Integer::sum));
        return score.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(num).map(Map.Entry::getKey).toList();
    }

    private Object page(Map<String, String> p) {
        int cid = number(p.get("cid"), Integer.MIN_VALUE);
        if (cat.types.stream().noneMatch(t -> t.id == cid)) throw new Fail(404, "分类不存在");
        String word = words(p.get("keywords"));
        List<Video> all = ofType(cid);
        if (!word.isEmpty()) all.removeIf(v -> !matches(v, word));
        int size = cat.pageSize, page = Math.max(1, number(p.get("page"), 1)), from = Math.min(all.size(), (page - 1) * size);
        return pageModel(all.subList(from, Math.min(all.size(), from + size)), page, (all.size() + size - 1) / size, size, all.size());
    }

    private Object search(String keywords) {
        String word = words(keywords);
        List<Video> found = new ArrayList<>();
        if (!word.isEmpty()) {
            for (Video v : cat.videos) if (matches(v, word)) found.add(v);
            found.sort(Comparator.<Video, Boolean>comparing(v -> !v.name.toLowerCase().contains(word)).thenComparing(BY_HITS));
        }
        return pageModel(found, 1, 1, found.size(), found.size());
    }

    private Object play(String vodId) {
        int id = number(vodId, -1);
        if (id < 0) throw new Fail(400, "参数错误");
        Video v = video(id);
        if (v == null) throw new Fail(404, "视频不存在");
        v.hits++;
        List<Object> list = new ArrayList<>(List.of(json(v)));
        ofType(v.type).stream().filter(o -> o != v).limit(6).forEach(o -> list.add(json(o)));
        return list;
    }

    private String sendMail(String email) {
        String to = norm(email);
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "邮箱格式不正确");
        long now = System.currentTimeMillis();
        Code last = codes.get(to);
        if (last != null && now - last.sentAt() < 60_000) throw new Fail(409, "发送过于频繁");
        Code code = new Code(String.format("%06d", random.nextInt(1_000_000)), now);
        codes.put(to, code);
        System.out.println("mail code for " + to + ": " + code.code());
        return "验证码已发送";
    }

    private Object login(String email, String password, String code) {
        String who = norm(email);
        if (who.isEmpty() || password == null || password.isEmpty()) throw new Fail(400, "请输入邮箱和密码");
        User u = byEmail.get(who);
        if (code == null || code.isEmpty()) {
            if (u == null || !u.hash.equals(hex("SHA-256", who + ":" + password))) throw new Fail(401, "账号或密码错误");
            return user(u);
        }
        Code sent = codes.get(who);
        if (sent == null || !code.trim().equals(sent.code()) || System.currentTimeMillis() - sent.sentAt() > 600_000)
            throw new Fail(400, "验证码错误或已过期");
        if (password.length() < 6) throw new Fail(400, "密码至少6位");
        codes.put(who, new Code(null, sent.sentAt()));
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++lastUser);
            u.email = who;
            byEmail.put(who, u);
            byId.put(u.id, u);
            u.score = cat.signupBonus;
            log(u, "注册奖励", "+" + cat.signupBonus, "bonus");
        }
        u.hash = hex("SHA-256", who + ":" + password);
        return user(u);
    }

    private Object tasks(User u) {
        List<Object> tasks = new ArrayList<>(), items = new ArrayList<>();
        for (Task t : cat.tasks)
            tasks.add(obj("id", t.id, "name", t.name, "score", t.score, "desc", t.desc, "limit", t.limit,
                    "done", u.done.getOrDefault(LocalDate.now(ZONE) + "/" + t.id, 0)));
        for (Item i : cat.exchange) items.add(obj("id", i.id, "name", i.name, "score", i.score, "days", i.days));
        return obj("score", String.valueOf(u.score), "exchange", items, "task", tasks);
    }

    private String complete(User u, String pid) {
        Task t = cat.tasks.stream().filter(x -> x.id.equals(pid)).findFirst().orElseThrow(() -> new Fail(404, "任务不存在"));
        boolean checkIn = t.id.equals("1");
        String key = LocalDate.now(ZONE) + "/" + t.id;
        int done = u.done.getOrDefault(key, 0);
        if (done >= t.limit) throw new Fail(409, checkIn ? "今日已签到" : "今日已完成");
        u.done.put(key, done + 1);
        u.score += Integer.parseInt(t.score);
        log(u, t.name, "+" + t.score, "task");
        return (checkIn ? "签到成功" : "任务完成") + " +" + t.score + "金币";
    }

    private String exchange(User u, String pid) {
        Item i = cat.exchange.stream().filter(x -> x.id.equals(pid)).findFirst().orElseThrow(() -> new Fail(404, "兑换项不存在"));
        int cost = Integer.parseInt(i.score);
        if (u.score < cost) throw new Fail(409, "金币不足");
        u.score -= cost;
        u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + i.days * 86_400_000L;
        log(u, i.name, "-" + cost, "exchange");
        return "兑换成功";
    }

    private User user(String uid) {
        User u = byId.get(uid);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Object user(User u) {
        return obj("id", u.id, "email", u.email, "score", String.valueOf(u.score),
                "vip", System.currentTimeMillis() < u.vipUntil ? "1" : "0");
    }

    private void log(User u, String name, String score, String type) {
        String time = LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        u.log.add(0, obj("id", String.valueOf(++lastLog), "name", name, "score", score, "type", type, "time", time));
    }

    private List<Video> ofType(int type) {
        return new ArrayList<>(cat.videos.stream().filter(v -> v.type == type).sorted(BY_HITS).toList());
    }

    /** Trims the search words and counts them for DHhot; "" when blank. */
    private String words(String keywords) {
        String word = keywords == null ? "" : keywords.trim();
        if (!word.isEmpty()) searches.merge(word, 1, Integer::sum);
        return word.toLowerCase();
    }

    private static boolean matches(Video v, String word) {
        return (v.name + "\n" + v.actor + "\n" + v.director).toLowerCase().contains(word);
    }

    private Object pageModel(List<Video> videos, int page, int count, int limit, int total) {
        return obj("data", videos.stream().map(this::json).toList(), "page", page, "pagecount", count, "limit", limit, "total", total);
    }

    private Map<String, Object> json(Video v) {
        List<Object> urls = new ArrayList<>();
        for (int n = 1; n <= v.episodes; n++)
            urls.add(obj("url", base + "media/" + v.id + "/" + n + ".mp4", "title", "第" + n + "集", "number", n));
        return obj("vod_id", v.id, "vod_name", v.name, "vod_title", "全" + v.episodes + "集", "vod_actor", v.actor,
                "vod_director", v.director, "vod_pic", base + "img/" + v.id + ".png", "vod_content", v.content, "vod_hits", v.hits, "vod_url", urls);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String norm(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String hex(String algorithm, String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8)))
                out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
