// Stand-in of the app's server (not the real one): answers every "service" the app posts to
// Constants.SEARVICE_APP, keeps users, captchas, tokens, comments, likes and uploaded images in
// memory, and reads hospitals, doctors, news, ads, sub-items and visit records from data.json.
package stubserver;

import com.fasterxml.jackson.core.json.JsonWriteFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Serves the app's JSON API and its pictures over HTTP on a loopback port, with all state held in
 * this object. handleApp takes the service name from the query string (then the request body is
 * raw upload bytes) or from a JSON body, and holds this object's lock while call dispatches it. A
 * thrown Fail or a parse error becomes a {code, msg} body, and every answer goes out with HTTP
 * status 200. The "/images/" handler returns uploaded bytes or, for an unknown ".png", a generated
 * one-colour square. Only start() sets the base URL that abs() adds to "/images/" paths, so an
 * instance should come from start().
 */
public class StubServer {

    /** Thrown by a service to answer {"code": code, "msg": msg}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final ObjectMapper M = new ObjectMapper();
    private static final SecureRandom RND = new SecureRandom();

    private final ObjectNode data;
    private final ArrayNode users, hospitals, doctors, forums, news, ads, hosConfigs, records, hosComments, docComments;
    private final Map<String, String> captchas = new HashMap<>();      // phone -> last code
    private final List<String> smsLog = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();       // token -> userId
    private final Set<String> likes = new HashSet<>();                 // "userId:newsId"
    private final Map<String, byte[]> images = new HashMap<>();        // name -> uploaded bytes
    private HttpServer http;
    private ExecutorService pool;
    private String base;                                               // http://localhost:PORT

    public StubServer(File dataFile) throws IOException {
        data = (ObjectNode) M.readTree(dataFile);
        users = arr("users");
        hospitals = arr("hospitals");
        doctors = arr("doctors");
        forums = arr("forums");
        news = arr("news");
        ads = arr("ads");
        hosConfigs = arr("hosConfigs");
        records = arr("records");
        hosComments = arr("hosComments");
        docComments = arr("docComments");
        // "yyyy-MM-dd HH:mm:ss" times in the file become epoch millis, as Jackson writes a Date
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ArrayNode a : new ArrayNode[]{news, hosComments, docComments}) {
            for (JsonNode n : a) {
                if (n.path("createTime").isTextual()) {
                    try {
                        ((ObjectNode) n).put("createTime", f.parse(n.get("createTime").asText()).getTime());
                    } catch (java.text.ParseException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
    }

    private ArrayNode arr(String name) {
        return data.withArray(name);
    }

    // ---------------------------------------------------------------- life cycle and test API

    /** Starts on a loopback port (0 = any free one), reading stubs/server/data.json (or -Dstubserver.data). */
    public static StubServer start(int port) throws IOException {
        File f = new File(System.getProperty("stubserver.data", "stubs/server/data.json"));
        StubServer s = new StubServer(f);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/app", s::handleApp);
        s.http.createContext("/images/", s::handleImage);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        s.base = "http://localhost:" + s.http.getAddress().getPort();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + s.url());
    }

    /** The value for Constants.SEARVICE_APP. */
    public String url() {
        return base + "/app";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Last captcha sent to this phone, or null. */
    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** Every "SMS to <phone>: <code>" line sent so far. */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** The stored user (with userPassword) or null. */
    public synchronized ObjectNode user(String phone) {
        return (ObjectNode) find(users, u -> phone.equals(u.path("userMobile").asText()));
    }

    public ArrayNode hosComments() {
        return hosComments;
    }

    public ArrayNode docComments() {
        return docComments;
    }

    public ArrayNode news() {
        return news;
    }

    /** "userId:newsId" of every like. */
    public synchronized Set<String> likes() {
        return new HashSet<>(likes);
    }

    public synchronized Map<String, byte[]> images() {
        return new HashMap<>(images);
    }

    /** Issues a token for an existing user, as a login would (for tests that start logged in). */
    public synchronized String tokenFor(String phone) {
        ObjectNode u = user(phone);
        return u == null ? null : newToken(u);
    }

    /** The user as the app receives it (SysUser JSON, no password). */
    public synchronized ObjectNode userJson(String phone) {
        ObjectNode u = user(phone);
        return u == null ? null : userOut(u);
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApp(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        ObjectNode resp;
        try {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                if (query.containsKey("service")) {
                    resp = call(query.get("service"), query, body, token);
                } else {
                    JsonNode req = body.length == 0 ? M.createObjectNode() : M.readTree(body);
                    if (!req.isObject()) {
                        throw new Fail(400, "请求格式错误");
                    }
                    ((ObjectNode) req).properties().removeIf(e -> e.getValue().isNull());   // null = not sent
                    resp = call(req.path("service").asText(), req, null, token);
                }
            }
        } catch (Fail f) {
            resp = result(f.code, f.getMessage());
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            resp = result(400, "请求格式错误");
        } catch (Exception e) {
            e.printStackTrace();
            resp = result(500, "服务器错误：" + e);
        }
        // non-ASCII escaped (backslash-u): the app decodes bodies with new String(bytes), the platform charset
        send(ex, 200, "application/json; charset=utf-8",
                M.writer().with(JsonWriteFeature.ESCAPE_NON_ASCII).writeValueAsBytes(resp));
    }

    private void handleImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        byte[] b;
        synchronized (this) {
            b = images.get(name);
        }
        if (b == null && name.endsWith(".png")) {
            b = placeholder(name);
        }
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? "image/png" : "image/jpeg", b);
        }
    }

    /** A plain coloured square for the pictures data.json names (hosN.png, docN.png, ...). */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- services

    private ObjectNode call(String service, Object params, byte[] raw, String token) throws IOException {
        JsonNode q = params instanceof JsonNode ? (JsonNode) params : M.valueToTree(params);
        switch (service) {
            case "yhyhgx.index.info": {
                ObjectNode o = M.createObjectNode();
                ArrayNode hs = o.putArray("sysHos");
                for (int i = 0; i < Math.min(4, hospitals.size()); i++) {
                    hs.add(hosVo(hospitals.get(i)));
                }
                ArrayNode ns = o.putArray("bizNews");
                for (JsonNode n : newest(news, x -> true, 4)) {
                    ns.add(newsOut(n));
                }
                o.set("sysAdSettings", absolute(ads));
                return obj(o);
            }
            case "yhyhgx.hos.list":
                return page(q, mapAll(hospitals, this::hosVo));
            case "yhyhgx.hos.detail": {
                JsonNode h = need(find(hospitals, x -> same(x, "hosId", q)), "医院不存在");
                ObjectNode o = hosVo(h);
                ArrayNode ds = o.putArray("hosDocList");
                for (JsonNode d : doctors) {
                    if (same(d, "hosId", h) && ds.size() < 4) {
                        ds.add(docVo(d));
                    }
                }
                ArrayNode cs = o.putArray("hosRateList");
                for (JsonNode c : newest(hosComments, c -> same(c, "hosId", h), 2)) {
                    cs.add(hosCommentVo(c));
                }
                return obj(o);
            }
            case "yhyhgx.doc.list":
                return page(q, mapAll(filter(doctors, d -> same(d, "hosId", q)), this::docVo));
            case "yhyhgx.doc.detail": {
                JsonNode d = need(find(doctors, x -> same(x, "docId", q)), "医生不存在");
                ObjectNode o = docVo(d);
                ArrayNode cs = o.putArray("docRateList");
                for (JsonNode c : newest(docComments, c -> same(c, "docId", d), 3)) {
                    cs.add(docCommentVo(c));
                }
                return obj(o);
            }
            case "yhyhgx.comment.hos.list":
                return page(q, mapAll(newest(hosComments, c -> same(c, "hosId", q), 0), this::hosCommentVo));
            case "yhyhgx.comment.doc.list":
                return page(q, mapAll(newest(docComments, c -> same(c, "docId", q), 0), this::docCommentVo));
            case "yhyhgx.comment.my.list": {
                int uid = me(token).get("userId").asInt();
                return page(q, mapAll(newest(hosComments, c -> c.path("commenter").asInt() == uid, 0), this::hosCommentVo));
            }
            case "yhyhgx.user.comment.list": {
                int uid = me(token).get("userId").asInt();
                if ("2".equals(q.path("commentType").asText())) {
                    return page(q, mapAll(newest(docComments, c -> c.path("commenter").asInt() == uid, 0), this::docCommentVo));
                }
                return page(q, mapAll(newest(hosComments, c -> c.path("commenter").asInt() == uid, 0), this::hosCommentVo));
            }
            case "yhyhgx.comment.hos.add":
                return obj(hosCommentVo(addHosComment(me(token), q)));
            case "yhyhgx.comment.add": {
                // older form: int rates rateTotal / rateEnvironment / rateQuick / rateEffect
                ObjectNode u = me(token);
                JsonNode h = need(find(hospitals, x -> same(x, "hosId", q)), "医院不存在");
                ObjectNode c = newComment(hosComments, u, q);
                c.put("hosId", h.get("hosId").asText());
                for (String k : new String[]{"rateTotal", "rateEnvironment", "rateQuick", "rateEffect"}) {
                    c.put(k, q.path(k).asInt());
                }
                c.put("rateType", "0");
                hosComments.add(c);
                return obj(hosCommentVo(c)).put("msg", "评价成功");
            }
            case "yhyhgx.comment.doc.add": {
                ObjectNode u = me(token);
                JsonNode d = need(find(doctors, x -> same(x, "docId", q)), "医生不存在");
                ObjectNode c = newComment(docComments, u, q);
                c.set("docId", d.get("docId"));
                c.put("hosId", d.get("hosId").asText());
                int a = q.path("rateAttitude").asInt(), r = q.path("rateResult").asInt();
                c.put("rateAttitude", a);
                c.put("rateResult", r);
                c.put("rateTotal", (a + r) / 2.0);
                // a visit record with this doctor marks the comment as a visitor's and is rated now
                JsonNode rec = find(records, x -> same(x, "docId", d) && x.path("commentId").isMissingNode()
                        && x.path("userMobile").asText().equals(u.path("userMobile").asText()));
                c.put("rateType", rec == null ? "0" : "1");
                if (rec != null) {
                    ((ObjectNode) rec).put("commentId", c.get("commentId").asInt());
                }
                docComments.add(c);
                return obj(docCommentVo(c)).put("msg", "评价成功");
            }
            case "yhyhgx.comment.hos.config.list": {
                ArrayNode list = M.createArrayNode();
                for (JsonNode s : hosConfigs) {
                    if (s.path("hosId").isNull() || s.path("hosId").isMissingNode() || same(s, "hosId", q)) {
                        ObjectNode o = s.deepCopy();
                        o.put("hosId", q.path("hosId").asInt());
                        list.add(o);
                    }
                }
                return page(q, list);
            }
            case "yhyhgx.user.record.list": {
                ObjectNode u = me(token);
                ArrayNode list = M.createArrayNode();
                for (JsonNode r : records) {
                    if (r.path("userMobile").asText().equals(u.path("userMobile").asText())
                            && (q.path("hosId").asText().isEmpty() || same(r, "hosId", q))) {
                        ObjectNode o = r.deepCopy();
                        o.remove("userMobile");
                        o.put("hosName", find(hospitals, h -> same(h, "hosId", r)).path("hosName").asText());
                        list.add(o);
                    }
                }
                return page(q, list);
            }
            case "yhyhgx.newsforum.list":
                return page(q, forums.deepCopy());
            case "yhyhgx.news.list": {
                boolean all = q.path("forumId").asText().isEmpty();
                return page(q, mapAll(newest(news, n -> all || same(n, "forumId", q), 0), this::newsOut));
            }
            case "yhyhgx.news.info": {
                ObjectNode n = (ObjectNode) need(find(news, x -> same(x, "newsId", q)), "资讯不存在");
                n.put("newsViews", n.path("newsViews").asInt() + 1);
                return obj(newsOut(n));
            }
            case "yhyhgx.news.click": {
                ObjectNode u = me(token);
                ObjectNode n = (ObjectNode) need(find(news, x -> same(x, "newsId", q)), "资讯不存在");
                if (!likes.add(u.get("userId").asInt() + ":" + n.get("newsId").asInt())) {
                    throw new Fail(400, "您已经点过赞了");
                }
                String k = "1".equals(q.path("clickFlag").asText()) ? "noTimes" : "yesTimes";   // "0" = like
                n.put(k, n.path(k).asInt() + 1);
                return obj(newsOut(n)).put("msg", k.equals("yesTimes") ? "点赞成功" : "反对成功");
            }
            case "yhyhgx.captcha.login":
            case "yhyhgx.captcha.register":
            case "yhyhgx.captcha.pwd.find": {
                String phone = phone(q);
                if (service.endsWith("register") && user(phone) != null) {
                    throw new Fail(400, "该手机号已注册");
                }
                if (service.endsWith("pwd.find") && user(phone) == null) {
                    throw new Fail(400, "该手机号未注册");
                }
                String code = String.format("%06d", RND.nextInt(1000000));
                captchas.put(phone, code);
                smsLog.add("SMS to " + phone + ": " + code);
                System.out.println("SMS to " + phone + ": " + code);
                return result(200, "验证码已发送");
            }
            case "yhyhgx.user.login": {
                String phone = phone(q);
                checkCaptcha(phone, q);
                ObjectNode u = user(phone);
                if (u == null) {
                    u = newUser(phone, "");
                }
                ObjectNode r = obj(userOut(u));
                r.put("msg", "登录成功");
                r.put("token", newToken(u));
                return r;
            }
            case "yhyhgx.user.register": {
                String phone = phone(q);
                if (user(phone) != null) {
                    throw new Fail(400, "该手机号已注册");
                }
                if (q.path("userPassword").asText().length() < 6) {
                    throw new Fail(400, "密码至少6位");
                }
                checkCaptcha(phone, q);
                ObjectNode u = newUser(phone, q.path("userPassword").asText());
                ObjectNode r = obj(userOut(u));
                r.put("msg", "注册成功");
                r.put("token", newToken(u));
                return r;
            }
            case "yhyhgx.user.pwd.find": {
                String phone = phone(q);
                ObjectNode u = need(user(phone), "该手机号未注册");
                if (q.path("userPassword").asText().length() < 6) {
                    throw new Fail(400, "密码至少6位");
                }
                checkCaptcha(phone, q);
                u.put("userPassword", q.path("userPassword").asText());
                return result(200, "密码已重置");
            }
            case "yhyhgx.user.pwd.modify": {
                ObjectNode u = me(token);
                if (!u.path("userPassword").asText().equals(q.path("userPassword").asText())) {
                    throw new Fail(400, "原密码错误");
                }
                if (q.path("newPassword").asText().length() < 6) {
                    throw new Fail(400, "密码至少6位");
                }
                u.put("userPassword", q.path("newPassword").asText());
                return result(200, "密码修改成功");
            }
            case "yhyhgx.user.edit": {
                ObjectNode u = me(token);
                for (String k : new String[]{"userNickname", "userHeadpic", "userIdCard"}) {
                    if (q.hasNonNull(k)) {
                        u.put(k, q.get(k).asText());
                    }
                }
                ObjectNode r = obj(userOut(u));
                r.put("msg", "保存成功");
                return r;
            }
            case "yhyhgx.image.upload": {
                ObjectNode u = me(token);
                if (raw == null || raw.length == 0) {
                    throw new Fail(400, "没有图片");
                }
                boolean png = raw.length > 3 && raw[1] == 'P' && raw[2] == 'N' && raw[3] == 'G';
                String name = "u" + u.get("userId").asInt() + "-" + (images.size() + 1) + (png ? ".png" : ".jpg");
                images.put(name, raw);
                ObjectNode r = result(200, "上传成功");
                r.put("obj", base + "/images/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
                if (q.hasNonNull("userId")) {
                    u.put("userHeadpic", r.get("obj").asText());   // the profile screen's upload is the user's new avatar
                }
                return r;
            }
            case "yhyhgx.app.version":
                return obj((ObjectNode) absolute(data.get("version")));
            default:
                throw new Fail(404, "未知服务：" + service);
        }
    }

    // ---------------------------------------------------------------- users, captchas, tokens

    private ObjectNode me(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Fail(401, "请先登录");
        }
        return (ObjectNode) find(users, u -> u.path("userId").asInt() == id);
    }

    private String newToken(ObjectNode u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.get("userId").asInt());
        return t;
    }

    private static String phone(JsonNode q) {
        String p = q.path("userMobile").asText();
        if (!p.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式错误");
        }
        return p;
    }

    private void checkCaptcha(String phone, JsonNode q) {
        String c = q.path("captcha").asText();
        if (c.isEmpty() || !c.equals(captchas.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        captchas.remove(phone);
    }

    private ObjectNode newUser(String phone, String password) {
        ObjectNode u = M.createObjectNode();
        u.put("userId", nextId(users, "userId"));
        u.put("userMobile", phone);
        u.put("userPassword", password);
        u.put("userNickname", "用户" + phone.substring(7));
        u.put("userHeadpic", "");
        u.put("userIdCard", "");
        users.add(u);
        return u;
    }

    private ObjectNode userOut(JsonNode u) {
        ObjectNode o = (ObjectNode) absolute(u);
        o.remove("userPassword");
        return o;
    }

    // ---------------------------------------------------------------- comments

    private ObjectNode newComment(ArrayNode store, ObjectNode u, JsonNode q) {
        ObjectNode c = M.createObjectNode();
        c.put("commentId", nextId(store, "commentId"));
        c.put("commenter", u.get("userId").asInt());
        c.put("commentContent", q.path("commentContent").asText());
        c.put("enabled", "0");
        c.put("createTime", System.currentTimeMillis());
        return c;
    }

    /** Common form: rateBook..rateEnvironment as strings; VIP form: commentDetailList of sub-item scores. */
    private ObjectNode addHosComment(ObjectNode u, JsonNode q) {
        JsonNode h = need(find(hospitals, x -> same(x, "hosId", q)), "医院不存在");
        ObjectNode c = newComment(hosComments, u, q);
        c.put("hosId", h.get("hosId").asText());
        String[] keys = {"rateBook", "rateEffect", "rateTest", "rateDrug", "rateEnvironment"};   // masterId 1..5
        JsonNode details = q.path("commentDetailList");
        double sum = 0;
        int n = 0;
        if (details.isArray() && details.size() > 0) {
            int[] groupSum = new int[6], groupCount = new int[6];
            ArrayNode out = c.putArray("hosCommentDetailList");
            for (JsonNode d : details) {
                JsonNode cfg = find(hosConfigs, s -> same(s, "subConfigId", d));
                int m = d.path("masterId").asInt(cfg == null ? 0 : cfg.path("masterId").asInt());
                int s = d.path("singleScore").asInt();
                ObjectNode o = out.addObject();
                o.put("commentId", c.get("commentId").asInt());
                o.put("subConfigId", d.path("subConfigId").asInt());
                o.put("masterId", m);
                o.put("hosId", h.get("hosId").asInt());
                o.put("singleScore", s);
                o.put("subCommentName", cfg == null ? "" : cfg.path("subCommentName").asText());
                o.put("enabled", "0");
                o.put("createTime", c.get("createTime").asLong());
                if (m >= 1 && m <= 5) {
                    groupSum[m] += s;
                    groupCount[m]++;
                }
                sum += s;
                n++;
            }
            for (int m = 1; m <= 5; m++) {
                if (groupCount[m] > 0) {
                    c.put(keys[m - 1], Math.round((double) groupSum[m] / groupCount[m]));
                }
            }
            c.put("rateType", "1");
        } else {
            for (String k : keys) {
                if (!q.path(k).asText().isEmpty()) {
                    int s = (int) Double.parseDouble(q.get(k).asText().trim());
                    c.put(k, s);
                    sum += s;
                    n++;
                }
            }
            c.put("rateType", "0");
        }
        c.put("rateTotal", n == 0 ? 0.0 : Math.round(sum * 10 / n) / 10.0);
        hosComments.add(c);
        return c;
    }

    // ---------------------------------------------------------------- output shapes

    private ObjectNode hosVo(JsonNode h) {
        ObjectNode o = (ObjectNode) absolute(h);
        score(o, hosComments, c -> same(c, "hosId", h));
        return o;
    }

    private ObjectNode docVo(JsonNode d) {
        ObjectNode o = (ObjectNode) absolute(d);
        o.put("hosId", d.path("hosId").asInt());
        o.put("hosName", find(hospitals, h -> same(h, "hosId", d)).path("hosName").asText());
        score(o, docComments, c -> same(c, "docId", d));
        return o;
    }

    /** rateScore = mean rateTotal of the comments (0..10, one decimal), rateCount = their number. */
    private static void score(ObjectNode o, ArrayNode comments, Predicate<JsonNode> p) {
        double sum = 0;
        int n = 0;
        for (JsonNode c : comments) {
            if (p.test(c)) {
                sum += c.path("rateTotal").asDouble();
                n++;
            }
        }
        o.put("rateScore", n == 0 ? 0.0 : Math.round(sum * 10 / n) / 10.0);
        o.put("rateCount", n);
    }

    private ObjectNode hosCommentVo(JsonNode c) {
        ObjectNode o = (ObjectNode) absolute(c);
        JsonNode h = find(hospitals, x -> same(x, "hosId", c));
        o.put("hosName", h.path("hosName").asText());
        o.put("hosPic", abs(h.path("hosPic").asText()));
        commenter(o);
        return o;
    }

    private ObjectNode docCommentVo(JsonNode c) {
        ObjectNode o = (ObjectNode) absolute(c);
        JsonNode d = find(doctors, x -> same(x, "docId", c));
        o.put("docName", d.path("docName").asText());
        o.put("docAvator", abs(d.path("docAvator").asText()));
        o.put("hosName", find(hospitals, x -> same(x, "hosId", d)).path("hosName").asText());
        commenter(o);
        return o;
    }

    private void commenter(ObjectNode o) {
        JsonNode u = find(users, x -> x.path("userId").asInt() == o.path("commenter").asInt());
        o.put("userNickname", u == null ? "" : u.path("userNickname").asText());
        o.put("userHeadpic", u == null ? "" : abs(u.path("userHeadpic").asText()));
    }

    /** The app URL-decodes newsContent (BizNews.getNewsContent), so it goes out URL-encoded. */
    private ObjectNode newsOut(JsonNode n) {
        ObjectNode o = (ObjectNode) absolute(n);
        o.put("newsContent", URLEncoder.encode(n.path("newsContent").asText(), StandardCharsets.UTF_8));
        return o;
    }

    /** Deep copy with "/images/..." values made absolute URLs of this server. */
    private JsonNode absolute(JsonNode n) {
        JsonNode c = n.deepCopy();
        fix(c);
        return c;
    }

    private void fix(JsonNode n) {
        if (n.isObject()) {
            for (Map.Entry<String, JsonNode> e : n.properties()) {
                if (e.getValue().isTextual()) {
                    e.setValue(M.getNodeFactory().textNode(abs(e.getValue().asText())));
                } else {
                    fix(e.getValue());
                }
            }
        } else if (n.isArray()) {
            ArrayNode a = (ArrayNode) n;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isTextual()) {
                    a.set(i, M.getNodeFactory().textNode(abs(a.get(i).asText())));
                } else {
                    fix(a.get(i));
                }
            }
        }
    }

    private String abs(String s) {
        return s.startsWith("/images/") ? base + s : s;
    }

    // ---------------------------------------------------------------- results and paging

    private static ObjectNode result(int code, String msg) {
        ObjectNode r = M.createObjectNode();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    /** A read's answer: an empty msg, so the screens toast nothing; a change puts its own msg unless its screen toasts one itself. */
    private static ObjectNode obj(JsonNode o) {
        ObjectNode r = result(200, "");
        r.set("obj", o);
        return r;
    }

    /** {"code","msg","list","paginator"}: page from "page" (default 1), size from "limit" (default 10). */
    private static ObjectNode page(JsonNode q, ArrayNode all) {
        int page = Math.max(1, q.path("page").asInt(1));
        int limit = q.path("limit").asInt(10) > 0 ? q.path("limit").asInt(10) : 10;
        int total = all.size(), pages = (total + limit - 1) / limit;
        ObjectNode r = result(200, "");
        ArrayNode list = r.putArray("list");
        for (int i = (page - 1) * limit; i < Math.min(total, page * limit); i++) {
            list.add(all.get(i));
        }
        ObjectNode p = r.putObject("paginator");
        p.put("page", page);
        p.put("limit", limit);
        p.put("totalCount", total);
        p.put("totalPages", pages);
        p.put("firstPage", page <= 1);
        p.put("hasNextPage", page < pages);
        p.put("nextPage", page < pages ? page + 1 : page);
        p.put("prePage", page > 1 ? page - 1 : page);
        return r;
    }

    // ---------------------------------------------------------------- small helpers

    /** Same id under key in both nodes (ids compare as text: 1 and "1" match). */
    private static boolean same(JsonNode a, String key, JsonNode b) {
        String x = a.path(key).asText(), y = b.path(key).asText();
        return !x.isEmpty() && x.equals(y);
    }

    private static JsonNode find(ArrayNode a, Predicate<JsonNode> p) {
        for (JsonNode n : a) {
            if (p.test(n)) {
                return n;
            }
        }
        return null;
    }

    private static <T> T need(T n, String msg) {
        if (n == null) {
            throw new Fail(404, msg);
        }
        return n;
    }

    private static ArrayNode filter(ArrayNode a, Predicate<JsonNode> p) {
        ArrayNode r = M.createArrayNode();
        for (JsonNode n : a) {
            if (p.test(n)) {
                r.add(n);
            }
        }
        return r;
    }

    /** Matching nodes, newest createTime first (at most max, 0 = all). */
    private static ArrayNode newest(ArrayNode a, Predicate<JsonNode> p, int max) {
        List<JsonNode> l = new ArrayList<>();
        filter(a, p).forEach(l::add);
        l.sort((x, y) -> Long.compare(y.path("createTime").asLong(), x.path("createTime").asLong()));
        ArrayNode r = M.createArrayNode();
        for (JsonNode n : max > 0 ? l.subList(0, Math.min(max, l.size())) : l) {
            r.add(n);
        }
        return r;
    }

    private static ArrayNode mapAll(ArrayNode a, java.util.function.Function<JsonNode, JsonNode> f) {
        ArrayNode r = M.createArrayNode();
        for (JsonNode n : a) {
            r.add(f.apply(n));
        }
        return r;
    }

    private static int nextId(ArrayNode a, String key) {
        int max = 0;
        for (JsonNode n : a) {
            max = Math.max(max, n.path(key).asInt());
        }
        return max + 1;
    }
}
