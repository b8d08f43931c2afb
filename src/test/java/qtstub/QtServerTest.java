package qtstub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class QtServerTest {
    private static QtServer server;
    private static final HttpClient client = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws IOException {
        server = QtServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Posts the common fields, signed as the app signs them, plus the given pairs (a later pair wins). */
    private static JsonObject call(String api, String... pairs) throws Exception {
        String t = String.valueOf(System.currentTimeMillis());
        StringBuilder body = new StringBuilder("_a=getdata&_l=en&_s=android&_sv=12&_v=1.0&_t=" + t + "&_sign="
                + Store.hex("MD5", "en" + t + "1.0android12getdataYOUR_SIGN_KEY"));
        for (int i = 0; i < pairs.length; i += 2)
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + api))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        JsonObject res = JsonParser.parseString(r.body()).getAsJsonObject();
        for (String key : new String[] {"code", "msg", "version", "qtversion", "url", "email", "ad_type", "data"})
            assertTrue(key, res.has(key));
        return res;
    }

    private static void assertRefused(String msg, JsonObject res) {
        assertEquals(msg, res.get("msg").getAsString());
        assertTrue(res.get("code").getAsInt() != 200);
    }

    private static JsonObject register(String email) throws Exception {
        call("DHsendmail", "email", email);
        JsonObject res = call("DHlogin", "email", email, "password", "secret1", "code", server.mailCode(email));
        assertEquals(200, res.get("code").getAsInt());
        return res.getAsJsonObject("data");
    }

    private static JsonArray page(String... pairs) throws Exception {
        JsonArray pages = call("DHvideolist", pairs).getAsJsonArray("data");
        assertEquals(1, pages.size());
        return pages.get(0).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void signatureAndVersion() throws Exception {
        assertRefused("签名错误", call("DHvideotype", "_sign", "ea2351b50c2b7e33a63ac78404275be3"));

        JsonObject version = call("DHandroidVersion");
        assertEquals("1", version.get("qtversion").getAsString());
        assertEquals("apk/qtmovie.apk", version.get("url").getAsString());
    }

    @Test
    public void registerThenLogin() throws Exception {
        String email = "reg@example.com";
        assertRefused("邮箱格式不正确", call("DHsendmail", "email", "not-an-email"));
        call("DHsendmail", "email", email);
        assertRefused("验证码错误或已过期", call("DHlogin", "email", email, "password", "secret1", "code", "000000x"));
        assertRefused("账号或密码错误", call("DHlogin", "email", email, "password", "secret1", "code", ""));
        String code = server.mailCode(email);
        JsonObject user = call("DHlogin", "email", email, "password", "secret1", "code", code).getAsJsonObject("data");
        assertEquals("100", user.get("score").getAsString());
        assertEquals("0", user.get("vip").getAsString());
        assertRefused("验证码错误或已过期", call("DHlogin", "email", email, "password", "secret2", "code", code));

        JsonObject login = call("DHlogin", "email", email, "password", "secret1", "code", "");
        assertEquals(user.get("id"), login.getAsJsonObject("data").get("id"));
        assertRefused("账号或密码错误", call("DHlogin", "email", email, "password", "wrong!", "code", ""));
        assertRefused("请输入邮箱和密码", call("DHlogin", "email", email, "password", "", "code", ""));
    }

    @Test
    public void checkInOnceAndExchange() throws Exception {
        JsonObject user = register("coins@example.com");
        String uid = user.get("id").getAsString(), email = user.get("email").getAsString();
        assertEquals(200, call("DHcomplete", "uid", uid, "pid", "1").get("code").getAsInt());
        assertRefused("今日已签到", call("DHcomplete", "uid", uid, "pid", "1"));
        JsonObject task = call("DHtask", "uid", uid).getAsJsonObject("data");
        assertEquals("110", task.get("score").getAsString());
        assertEquals(1, task.getAsJsonArray("task").get(0).getAsJsonObject().get("done").getAsInt());

        assertRefused("金币不足", call("DHexchange", "uid", uid, "pid", "2"));
        assertEquals("兑换成功", call("DHexchange", "uid", uid, "pid", "1").get("data").getAsString());
        JsonObject after = call("DHlogin", "email", email, "password", "secret1", "code", "").getAsJsonObject("data");
        assertEquals("10", after.get("score").getAsString());
        assertEquals("1", after.get("vip").getAsString());
        JsonArray log = call("DHscorelog", "uid", uid).getAsJsonArray("data");
        assertEquals(3, log.size());
        assertEquals("-100", log.get(0).getAsJsonObject().get("score").getAsString());
        assertRefused("用户不存在", call("DHscorelog", "uid", "999"));
    }

    @Test
    public void pagingAndSearch() throws Exception {
        assertEquals(12, page("cid", "1", "page", "1", "keywords", "").size());
        assertEquals(2, page("cid", "1", "page", "2", "keywords", "").size());
        assertEquals(0, page("cid", "1", "page", "3", "keywords", "").size());
        assertRefused("分类不存在", call("DHvideolist", "cid", "99", "page", "1", "keywords", ""));

        JsonArray found = page("keywords", " 林小雨 ");
        assertTrue(found.size() > 0);
        for (JsonElement v : found) assertTrue(v.getAsJsonObject().get("vod_actor").getAsString().contains("林小雨"));
        assertEquals(0, page("keywords", "no such title").size());
        assertEquals(0, page("keywords", "").size());
        assertTrue(call("DHhot", "num", "50").getAsJsonArray("data").toString().contains("no such title"));
    }

    @Test
    public void playAndRangedEpisode() throws Exception {
        JsonObject play = call("DHvideoplay", "vod_id", "201");
        assertEquals("0", play.get("ad_type").getAsString());
        JsonObject video = play.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(201, video.get("vod_id").getAsInt());
        assertRefused("视频不存在", call("DHvideoplay", "vod_id", "999"));

        URI episode = URI.create(video.getAsJsonArray("vod_url").get(1).getAsJsonObject().get("url").getAsString());
        byte[] all = client.send(HttpRequest.newBuilder(episode).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        assertEquals(QtServer.MEDIA_LENGTH, all.length);
        HttpResponse<byte[]> part = client.send(HttpRequest.newBuilder(episode).header("Range", "bytes=1000-").build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(206, part.statusCode());
        assertEquals("bytes 1000-65535/65536", part.headers().firstValue("Content-Range").orElse(""));
        assertArrayEquals(Arrays.copyOfRange(all, 1000, all.length), part.body());
        assertEquals(416, client.send(HttpRequest.newBuilder(episode).header("Range", "bytes=70000-").build(),
                HttpResponse.BodyHandlers.discarding()).statusCode());
    }
}
