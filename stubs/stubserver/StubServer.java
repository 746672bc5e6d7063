/**
 * Stand-in for the app's servers (not reachable here), served on 127.0.0.1 for tests and the start command:
 * the app's own API (api/...), the template API (v1/...), WeChat's OAuth API (sns/..., sign-in stand-in) and
 * Aliyun OSS (path-style /bucket?prefix= listing and /bucket/key GET, as the OSS Android SDK sends them for an
 * IP endpoint). Data files beside this class; users live in memory while the server runs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Map<String, String>> CONFIG =
            load("config.json", new TypeToken<Map<String, Map<String, String>>>() {});
    private static final Map<String, List<Map<String, String>>> TEMPLATES =
            load("templates.json", new TypeToken<Map<String, List<Map<String, String>>>>() {});
    private static final Map<String, List<String>> OSS = load("oss.json", new TypeToken<Map<String, List<String>>>() {});
    private static final String STARTED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC).format(Instant.now());
    private static final Map<String, Map<String, Object>> USERS = Collections.synchronizedMap(new HashMap<>());
    private static final Map<String, String> TOKENS = Collections.synchronizedMap(new HashMap<>());
    private static HttpServer server;
    private static ExecutorService pool;
    private static String base;

    private StubServer() {
    }

    /** Starts the server once on a free port of 127.0.0.1 and returns "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            pool = Executors.newCachedThreadPool();
            server.setExecutor(pool);
            server.createContext("/", StubServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdown();
            server = null;
            USERS.clear();
            TOKENS.clear();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> p = form(uri.getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            if (path.startsWith("/api/")) {
                json(ex, api(path.substring(5), p));
            } else if (path.startsWith("/v1/")) {
                templates(ex, path.substring(4), p);
            } else if (path.startsWith("/sns/")) {
                json(ex, wechat(path.substring(5), p));
            } else {
                oss(ex, path, p);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object api(String name, Map<String, String> p) {
        Map<String, Object> user = USERS.get(p.get("username"));
        switch (name) {
            case "queryConfigByKey":
                Map<String, String> config = CONFIG.get(p.get("key"));
                return config == null ? result(404, "配置不存在", null) : result(200, "ok", config);
            case "doRegister":
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("username", p.get("username"));
                created.put("nickName", p.getOrDefault("nickName", ""));
                created.put("password", p.get("pwd"));
                created.put("loginType", p.getOrDefault("loginType", "1"));
                created.put("isVip", 0);
                created.put("vipType", "");
                created.put("vipAvailableDays", "");
                if (USERS.putIfAbsent(p.get("username"), created) != null) {
                    return result(1, "账号已存在", null);
                }
                return result(200, "注册成功", created);
            case "dologin":
                boolean ok = user != null && user.get("password").equals(p.get("pwd"));
                return ok ? result(200, "登录成功", user) : result(2, "账号或密码错误", null);
            case "changePwd":
                if (user == null || !user.get("password").equals(p.get("pwd"))) {
                    return result(2, "原密码错误", null);
                }
                user.put("password", p.get("newPwd"));
                return result(200, "修改成功", user);
            default:
                return null;
        }
    }

    private static void templates(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        if (path.equals("goods/list")) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> t : TEMPLATES.getOrDefault(p.get("categoryId"), Collections.emptyList())) {
                Map<String, String> item = new LinkedHashMap<>(t);
                item.put("imgUrl", base + "/v1/files/" + t.get("entityId") + ".png");
                list.add(item);
            }
            json(ex, state(list));
        } else if (path.equals("down/addr") && title(p.get("goodsId")) != null) {
            json(ex, state(Collections.singletonMap("downAddr", base + "/v1/files/" + p.get("goodsId") + ".xlsx")));
        } else if (path.startsWith("files/") && path.lastIndexOf('.') > 6
                && title(path.substring(6, path.lastIndexOf('.'))) != null) {
            String id = path.substring(6, path.lastIndexOf('.'));
            if (path.endsWith(".png")) {
                send(ex, 200, "image/png", png(id));
            } else if (path.endsWith(".xlsx")) {
                send(ex, 200, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        ("Placeholder for template " + id + ": " + title(id)).getBytes(UTF_8));
            } else {
                json(ex, null);
            }
        } else {
            json(ex, null);
        }
    }

    private static Object wechat(String name, Map<String, String> p) {
        if (name.equals("oauth2/access_token")) {
            // Only the access_token and userinfo calls are answered, and appid, secret and
            // grant_type are not read, so any non-empty code works and can be used again; WeChat
            // checks those parameters, lets each code be used once and also serves token refresh.
            String code = p.get("code");
            if (code == null || code.isEmpty()) {
                return error(40029, "invalid code");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", "AT" + code);
            m.put("expires_in", 7200);
            m.put("refresh_token", "RT" + code);
            m.put("openid", "o" + code);
            m.put("scope", "snsapi_userinfo");
            // Tokens stay valid until stop(), though expires_in claims 7200 seconds as WeChat's
            // answer does; WeChat's tokens do lapse after that time.
            TOKENS.put("AT" + code, "o" + code);
            return m;
        }
        if (name.equals("userinfo")) {
            String openid = TOKENS.get(p.get("access_token"));
            if (openid == null) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!openid.equals(p.get("openid"))) {
                return error(40003, "invalid openid");
            }
            // WeChat's userinfo also carries sex, province, city, country, headimgurl, privilege
            // and, when bound, unionid; only openid and nickname come back here.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("openid", openid);
            m.put("nickname", "微信用户" + openid.substring(Math.max(1, openid.length() - 4)));
            return m;
        }
        return null;
    }

    /** Path style: /bucket (listing by prefix, optional delimiter) and /bucket/key (object). */
    private static void oss(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        // The Authorization header the SDK sends is never checked, while OSS refuses a bad
        // signature with 403 SignatureDoesNotMatch.
        String[] parts = path.substring(1).split("/", 2);
        String bucket = parts[0];
        String key = parts.length > 1 ? parts[1] : "";
        String requestId = Long.toHexString(System.nanoTime()).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        Set<String> keys = new LinkedHashSet<>();
        // Keys of every bucket in oss.json are merged, so any bucket name lists and serves the
        // same objects; OSS answers NoSuchBucket for a bucket that does not exist, which this stub
        // does only for an empty name.
        OSS.values().forEach(keys::addAll);
        if (!bucket.isEmpty() && key.isEmpty()) {
            String prefix = p.getOrDefault("prefix", "");
            String delimiter = p.getOrDefault("delimiter", "");
            // max-keys is echoed but not applied and marker is ignored, so the whole list comes
            // back with IsTruncated false; OSS returns at most max-keys entries (100 by default)
            // and continues from marker.
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>")
                    .append(esc(bucket)).append("</Name><Prefix>").append(esc(prefix)).append("</Prefix><Marker>")
                    .append("</Marker><MaxKeys>").append(p.getOrDefault("max-keys", "100"))
                    .append("</MaxKeys><Delimiter>").append(esc(delimiter)).append("</Delimiter><IsTruncated>false</IsTruncated>");
            Set<String> common = new LinkedHashSet<>();
            for (String k : keys) {
                int d = delimiter.isEmpty() ? -1 : k.indexOf(delimiter, prefix.length());
                if (k.startsWith(prefix) && d >= 0) {
                    common.add(k.substring(0, d + delimiter.length()));
                }
                if (!k.startsWith(prefix) || d >= 0) {
                    continue;
                }
                byte[] body = object(k);
                // Every object reports the server's start time as LastModified, where OSS gives
                // each object's own last write.
                xml.append("<Contents><Key>").append(esc(k)).append("</Key><LastModified>").append(STARTED)
                        .append("</LastModified><ETag>&quot;").append(md5(body)).append("&quot;</ETag><Type>Normal</Type><Size>")
                        .append(body.length).append("</Size><StorageClass>Standard</StorageClass><Owner><ID>stub</ID>")
                        .append("<DisplayName>stub</DisplayName></Owner></Contents>");
            }
            for (String c : common) {
                xml.append("<CommonPrefixes><Prefix>").append(esc(c)).append("</Prefix></CommonPrefixes>");
            }
            send(ex, 200, "application/xml", xml.append("</ListBucketResult>").toString().getBytes(UTF_8));
        } else if (!bucket.isEmpty() && keys.contains(key)) {
            ex.getResponseHeaders().set("ETag", "\"" + md5(object(key)) + "\"");
            // A Range header is ignored and the whole object comes back with 200, while OSS
            // answers a range with 206 and just those bytes; the type comes from the key's ending
            // here, not from what was stored.
            send(ex, 200, key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", object(key));
        } else {
            String code = bucket.isEmpty() ? "NoSuchBucket" : "NoSuchKey";
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                    + "</Code><Message>" + code + "</Message><RequestId>" + requestId
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(UTF_8));
        }
    }

    private static byte[] object(String key) {
        return ("Placeholder video: " + key).getBytes(UTF_8);
    }

    /** A small sheet-like preview: a header band in a colour of its own, grey grid lines below. */
    private static byte[] png(String id) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int colour = id.hashCode() * 0x9E3779B1 & 0x7F7F7F;
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                img.setRGB(x, y, y < 24 ? colour : x % 30 == 0 || y % 16 == 8 ? 0xC0C0C0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String title(String id) {
        for (List<Map<String, String>> list : TEMPLATES.values()) {
            for (Map<String, String> t : list) {
                if (t.get("entityId").equals(id)) {
                    return t.get("title");
                }
            }
        }
        return null;
    }

    private static Map<String, Object> result(int code, String msg, Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("obj", obj);
        return m;
    }

    private static Map<String, Object> state(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stateCode", "200");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    /** Answers JSON, or HTTP 404 for null (unknown endpoint or item). */
    private static void json(HttpExchange ex, Object body) throws IOException {
        if (body == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] b) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T load(String name, TypeToken<T> type) {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream(name), UTF_8)) {
            return GSON.fromJson(r, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
