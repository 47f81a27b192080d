/*
 * BackendServer: a stand-in for the app's PHP backend (http://backend.example/digitalTeacher/),
 * for local runs and tests. JDK only; state lives in memory, seeded from stubs/backend/seed.properties.
 *
 * Run:    java stubs/backend/BackendServer.java [port] [seed file]    (port 0 picks a free one)
 * Tests:  BackendServer s = BackendServer.start(0); ... s.port() ... s.stop();
 * The app reaches it through the JVM proxy properties http.proxyHost=127.0.0.1 / http.proxyPort=<port>,
 * so requests arrive in absolute form (POST http://backend.example/digitalTeacher/login.php); routing
 * uses only the path. Replies carry the JSON the app's models parse; status "001" is success.
 */

package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public class BackendServer {
    public static final String BASE_URL = "http://backend.example/digitalTeacher/";
    static final String PREFIX = "/digitalTeacher/", OK = "001", FAIL = "002";
    static final int PAGE_SIZE = 10;
    /** The app's subject table: id, key (what questions and topics carry), name. */
    static final String[][] SUBJECTS = {{"1", "bangla", "Bangla"}, {"3", "english", "English"},
        {"5", "math", "Math"}, {"6", "islam", "Islam"}, {"7", "physics", "Physics"},
        {"8", "chemistry", "Chemistry"}, {"9", "biology", "Biology"}, {"10", "higher_math", "Higher Math"},
        {"11", "ict", "Ict"}, {"12", "accounting", "Accounting"}, {"13", "agriculture", "Agriculture"},
        {"14", "geography", "Geography"}};

    /** A JSON object: field names in insertion order. Questions and answers are stored as their JSON. */
    static final class Row extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
        Row() {}
        Row(Map<String, Object> m) { super(m); }
    }

    static final class Account {
        final String id, type, name, email, institution, classT, mobile, date = now();
        String pass, status, token = "";
        final Set<String> subjects = new LinkedHashSet<>();   // subject keys

        Account(String id, String mobile, String pass, String type, String name, String email, String institution,
                String classT) {
            this.id = id; this.mobile = mobile; this.pass = pass; this.type = type; this.name = name;
            this.email = email; this.institution = institution; this.classT = classT;
        }
    }

    private final Map<String, Account> users = new LinkedHashMap<>();   // by id
    private final List<Row> questions = new ArrayList<>(), answers = new ArrayList<>();   // oldest first
    private final Map<String, String> otps = new HashMap<>();           // mobile -> last code
    private final Map<String, Integer> failures = new HashMap<>();      // endpoint -> HTTP status of its next reply
    private final Map<String, Row> scholarships = new HashMap<>();      // by user id
    private final Map<String, byte[]> images = new HashMap<>();         // "uploads/<n>.jpg" -> JPEG
    private final Row splash = new Row();
    private String announcementTitle, announcementDetails;
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService pool;

    // ---- public API

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("BackendServer (stand-in for " + BASE_URL + ") listening on port " + s.port());
    }

    /** Starts on port (0 = a free one) with -Dbackend.seed or stubs/backend/seed.properties (cwd or above). */
    public static BackendServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static BackendServer start(int port, Path seed) throws IOException {
        BackendServer s = new BackendServer();
        s.loadSeed(seed);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Overrides the version check; a v_id above the app's versionCode 10103 brings the update dialog. */
    public synchronized void setSplash(String vId, boolean forceUpdate) {
        splash.put("v_id", vId);
        splash.put("force_update", forceUpdate);
    }

    /** A null title makes the home screen hide the announcement label. */
    public synchronized void setAnnouncement(String title, String messageDetails) {
        announcementTitle = title;
        announcementDetails = messageDetails;
    }

    /** The last code send_otp.php made for this mobile, or null. */
    public synchronized String otpFor(String mobile) { return otps.get(mobile); }

    /** The next request to this endpoint gets this HTTP status and no body; 0 drops the connection instead. */
    public synchronized void failNext(String endpoint, int httpStatus) { failures.put(endpoint, httpStatus); }

    /** Sets a user's status ("1" verifies a teacher or hero); false for an unknown mobile. */
    public synchronized boolean setUserStatus(String mobile, String status) {
        Account a = byMobile(mobile);
        if (a != null) a.status = status;
        return a != null;
    }

    // ---- seed

    static Path findSeed() {
        if (System.getProperty("backend.seed") != null) return Paths.get(System.getProperty("backend.seed"));
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/backend/seed.properties");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/backend/seed.properties not found (set -Dbackend.seed=<file>)");
    }

    private void loadSeed(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) { p.load(r); }
        for (String k : new String[]{"active", "body", "count", "force_update", "titel", "v_id", "start", "end"}) {
            String v = p.getProperty("splash." + k, "").trim();
            splash.put(k, k.equals("count") ? (Object) Integer.valueOf(v.isEmpty() ? "0" : v)
                    : k.equals("force_update") ? (Object) Boolean.valueOf(v) : v);
        }
        announcementTitle = p.getProperty("announcement.title");
        announcementDetails = p.getProperty("announcement.messageDetails", "");
        for (String[] f : seedRows(p, "user.")) {   // n|mobile|pass|type|status|name|email|institution|class|subjects
            Account a = new Account(String.valueOf(users.size() + 1), f[1], f[2], f[3], f[5], f[6], f[7], f[8]);
            a.status = f[4];
            for (String key : f[9].split(",")) if (!key.isBlank()) a.subjects.add(key.trim());
            users.put(a.id, a);
        }
        Map<String, Row> byNumber = new HashMap<>();
        for (String[] f : seedRows(p, "question.")) {   // n|asker mobile|subject|date|text
            Account u = byMobile(f[1]);
            byNumber.put(f[0], addQuestion(u.id, u.name, u.email, f[3], f[4], f[2], u.classT, "1", f[3]));
        }
        for (String[] f : seedRows(p, "answer.")) {     // n|question n|answerer mobile|date|text
            Account u = byMobile(f[2]);
            addAnswer(byNumber.get(f[1]), u.id, u.name, f[3], f[4], "0", u.institution);
        }
    }

    /** Rows "prefix<n>=a|b|c" in numeric order of n, each as [n, a, b, c]. */
    private static Collection<String[]> seedRows(Properties p, String prefix) {
        TreeMap<Integer, String[]> rows = new TreeMap<>();
        for (String k : p.stringPropertyNames()) {
            if (!k.startsWith(prefix)) continue;
            String n = k.substring(prefix.length());
            String[] parts = (n + "|" + p.getProperty(k)).split("\\|", -1);
            for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
            rows.put(Integer.valueOf(n), parts);
        }
        return rows.values();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();   // also right for absolute-form requests
            String name = path != null && path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            Object reply = null;
            byte[] image = null;
            Integer failure;
            synchronized (this) { failure = failures.remove(name); }
            if (failure != null) {
                if (failure > 0) send(ex, failure, "text/plain", "");
                return;   // with no reply sent, close() drops the connection
            }
            if (name.startsWith("uploads/") && ex.getRequestMethod().equals("GET")) {
                synchronized (this) { image = images.get(name); }
            } else if (!name.isEmpty()) {
                Map<String, String> f = form(ex);
                synchronized (this) { reply = route(name, f); }
            }
            if (image != null) send(ex, 200, "image/jpeg", image);
            else if (reply != null) send(ex, 200, "application/json; charset=utf-8", json(reply));
            else send(ex, 404, "text/plain", "Not found");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server error: " + e);
        } finally {
            ex.close();
        }
    }

    private Object route(String name, Map<String, String> f) {
        switch (name) {
            case "send_otp.php": return sendOtp(f);
            case "verify_otp.php": return checkOtp(f.get("mobile"), f.get("code")) ? status("Verified", OK) : status("Wrong code", FAIL);
            case "signup.php": return signup(f);
            case "login.php": return login(f);
            case "resect-pass.php": return resetPass(f);
            case "update-token.php": return updateToken(f);
            case "add_post.php": return addPost(f);
            case "get_postv4.php": return posts(f.get("pageno"), null);
            case "get_post_by_subject.php": return posts(f.get("pageno"), f.get("subject"));
            case "get_my_questions_v2.php": return myQuestions(f);
            case "get_ques_for_teacher_v3.php": return pending(f);
            case "give_ans.php": return giveAns(f);
            case "edit-ans.php": return editAns(f);
            case "get-ans-of-quens.php": return answersOf(f);
            case "add_image.php": return addImage(f);
            case "get-total-questions.php": return total(questions, f.get("user_id"));
            case "get-total-ans.php": return total(answers, f.get("user_id"));
            case "leader_board.php": return leaderBoard(f);
            case "post-scholarship.php": return postScholarship(f);
            case "get-scholarship-status.php":
                Row s = scholarships.get(f.get("id"));
                return s == null ? List.of() : List.of(new Row(s));
            case "splash_details.php": return List.of(new Row(splash));
            case "announcements.php": return obj("title", announcementTitle, "messageDetails", announcementDetails);
            default: return null;
        }
    }

    /** Query-string and url-encoded body fields; a missing field reads as "". */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>() {
            @Override public String get(Object k) { return getOrDefault(k, ""); }
        };
        String body, query = ex.getRequestURI().getRawQuery();
        try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    // ---- endpoints

    private Object sendOtp(Map<String, String> f) {
        String mobile = f.get("mobile").trim();
        if (mobile.isEmpty()) return status("Mobile number is required", FAIL);
        otps.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
        System.out.println("SMS to " + mobile + ": your code is " + otps.get(mobile));   // the SMS gateway's part
        return status("A code has been sent to " + mobile, OK);
    }

    /** The code that send_otp.php sent to this mobile; sign-up and reset carry it as proof. */
    private boolean checkOtp(String mobile, String code) {
        return !code.isEmpty() && code.equals(otps.get(mobile.trim()));
    }

    private Object signup(Map<String, String> f) {
        String mobile = f.get("post_mobile").trim(), type = f.get("type");
        if (mobile.isEmpty() || f.get("post_pass").isEmpty() || f.get("post_name").isBlank())
            return status("Name, mobile and password are required", FAIL);
        if (!List.of("1", "2", "3").contains(type)) return status("Unknown user type", FAIL);
        if (byMobile(mobile) != null) return status("This mobile number is already registered", FAIL);
        if (!checkOtp(mobile, f.get("code"))) return status("Wrong code", FAIL);
        boolean student = type.equals("2");
        Account a = new Account(String.valueOf(users.size() + 1), mobile, f.get("post_pass"), type, f.get("post_name"),
                f.get("post_email"), f.get("instituationName"), student ? f.get("class") : "n/a");
        a.status = student ? "1" : "0";   // teachers and answer heroes wait for verification
        if (!f.get("post_token").isEmpty()) a.token = f.get("post_token");
        String subjects = f.get("subjects").trim();   // Gson JSON of the chosen Subjects; only "key" matters
        if (!student && !subjects.isEmpty()) {
            if (!subjects.startsWith("[")) return status("Subjects must be a JSON list of subjects", FAIL);
            Matcher m = Pattern.compile("\"key\"\\s*:\\s*\"([^\"]*)\"").matcher(subjects);
            while (m.find()) a.subjects.add(m.group(1));
        }
        otps.remove(mobile);
        users.put(a.id, a);
        return status("Registration successful", OK);
    }

    private Object login(Map<String, String> f) {
        Account a = byMobile(f.get("mobile").trim());
        if (a == null || !a.pass.equals(f.get("pass")))
            return obj("mgs", "Invalid mobile number or password", "status", FAIL, "user", List.of());
        if (!f.get("token").isEmpty()) a.token = f.get("token");
        return obj("mgs", "Login successful", "status", OK, "user", List.of(userJson(a)));
    }

    private Object resetPass(Map<String, String> f) {
        Account a = byMobile(f.get("mobile").trim());
        if (a == null) return status("No account found for this mobile number", FAIL);
        if (f.get("password").isEmpty()) return status("Password is required", FAIL);
        if (!checkOtp(a.mobile, f.get("code"))) return status("Wrong code", FAIL);
        otps.remove(a.mobile);
        a.pass = f.get("password");
        return status("Password changed successfully", OK);
    }

    private Object updateToken(Map<String, String> f) {
        Account a = users.get(f.get("id"));
        if (a != null) a.token = f.get("token");
        return a != null ? OK : FAIL;   // Api.updateToken reads the reply as a JSON string
    }

    private Object addPost(Map<String, String> f) {
        String text = unslash(f.get("quens"));
        if (text.isBlank() || f.get("subject").isBlank()) return status("Question and subject are required", FAIL);
        addQuestion(f.get("user_id"), f.get("user_name"), f.get("user_email"), f.get("date"), text,
                f.get("subject"), f.get("class"), f.get("can"), now());
        return status("Your question has been posted successfully.", OK);
    }

    /** Newest first, 10 a page, pages counted from 1; optionally of one subject key. */
    private Object posts(String pageno, String subject) {
        List<Row> out = new ArrayList<>();
        for (Row q : page(newestFirst(subject == null ? null : "subject", subject), pageno)) out.add(questionJson(q, true));
        return out;
    }

    private Object myQuestions(Map<String, String> f) {
        List<Row> qs = newestFirst("user_id", f.get("user_id")), out = new ArrayList<>();
        for (Row q : page(qs, f.get("pageno"))) {
            Row m = questionJson(q, false);
            m.put("total_page", (qs.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            out.add(m);
        }
        return out;
    }

    /** Questions with no answer yet in the teacher's subjects; in every subject for an answer hero. */
    private Object pending(Map<String, String> f) {
        Account a = users.get(f.get("id"));
        List<Row> out = new ArrayList<>();
        if (a == null || a.type.equals("2")) return out;
        for (Row q : newestFirst(null, null)) {
            if (count(answers, "post_id", q.get("id")) > 0 || !(a.type.equals("3") || a.subjects.contains(q.get("subject"))))
                continue;
            out.add(obj("id", q.get("id"), "user_id", q.get("user_id"), "quens", q.get("quens"), "question", q.get("quens"),
                    "subject", q.get("subject"), "date", q.get("date"), "created_at", q.get("created_at"), "status", "0"));
        }
        return out;
    }

    private Object giveAns(Map<String, String> f) {
        Row q = find(questions, f.get("post_id"));
        if (q == null) return status("Question not found", FAIL);
        String text = unslash(f.get("ans"));
        if (text.isBlank()) return status("Answer is required", FAIL);
        Row a = addAnswer(q, f.get("user_id"), f.get("user_name"), f.get("date"), text,
                f.get("image").isBlank() ? "0" : f.get("image"), f.get("institutionname"));
        a.put("subject", f.get("subject"));
        return status("Your answer has been submitted successfully.", OK);
    }

    private Object editAns(Map<String, String> f) {
        Row a = find(answers, f.get("id"));
        String text = unslash(f.get("ans"));
        if (a == null) return status("Answer not found", FAIL);
        if (text.isBlank()) return status("Answer is required", FAIL);
        a.put("ans", text);
        return status("Your answer has been updated.", OK);
    }

    /** Oldest first, each with the answerer's user type. */
    private Object answersOf(Map<String, String> f) {
        List<Row> out = new ArrayList<>();
        for (Row a : answers) {
            if (!a.get("post_id").equals(f.get("id"))) continue;
            Row m = new Row(a);
            Account u = users.get(a.get("user_id"));
            m.put("type", u == null ? "" : u.type);
            out.add(m);
        }
        return out;
    }

    private Object addImage(Map<String, String> f) {
        byte[] b;
        try { b = Base64.getMimeDecoder().decode(f.get("post_image")); } catch (IllegalArgumentException e) { b = new byte[0]; }
        if (b.length < 2 || (b[0] & 0xff) != 0xFF || (b[1] & 0xff) != 0xD8)   // a JPEG starts FF D8
            return List.of(obj("message", "Image must be a Base64 JPEG", "status", FAIL));
        String name = "uploads/" + (images.size() + 1) + ".jpg";
        images.put(name, b);
        return List.of(obj("message", BASE_URL + name, "status", OK));
    }

    private Object total(List<Row> items, String userId) {
        return List.of(obj("total", String.valueOf(count(items, "user_id", userId)), "user_id", userId));
    }

    /** Users of one type ranked by points: answers for teachers and heroes, questions for students. */
    private Object leaderBoard(Map<String, String> f) {
        List<Account> ranked = new ArrayList<>();
        for (Account a : users.values()) if (a.type.equals(f.get("type"))) ranked.add(a);
        ranked.sort(Comparator.comparingLong(this::points).reversed().thenComparing(a -> Integer.parseInt(a.id)));
        List<Row> board = new ArrayList<>();
        for (Account a : ranked)
            board.add(obj("userId", a.id, "name", a.name, "points", String.valueOf(points(a)),
                    "position", String.valueOf(board.size() + 1)));
        Account me = users.get(f.get("user_id"));
        return obj("data", obj("leaderBoard", board, "userPoints", obj("points", String.valueOf(me == null ? 0 : points(me)))));
    }

    /** One application per user; its status text is what the profile screens show. */
    private Object postScholarship(Map<String, String> f) {
        String userId = f.get("user_id");
        if (userId.isBlank()) return status("User is required", FAIL);
        if (scholarships.containsKey(userId)) return status("You have already applied.", FAIL);
        scholarships.put(userId, obj("id", String.valueOf(scholarships.size() + 1), "user_id", userId, "name", f.get("name"),
                "mobile", f.get("mobile"), "ans", unslash(f.get("ans")), "date", now(), "status", "Applied"));
        return status("Successfully applied.", OK);
    }

    // ---- state helpers

    private Row addQuestion(String userId, String userName, String userEmail, String date, String text,
                            String subject, String classT, String can, String createdAt) {
        Row q = obj("id", String.valueOf(questions.size() + 1), "user_id", userId, "user_name", userName,
                "user_email", userEmail, "date", date, "created_at", createdAt, "quens", text, "subject", subject,
                "class_t", classT, "can", can);
        questions.add(q);
        return q;
    }

    private Row addAnswer(Row q, String userId, String userName, String date, String text, String image,
                          String institution) {
        Row a = obj("id", String.valueOf(answers.size() + 1), "post_id", q.get("id"), "post_user_id", q.get("user_id"),
                "user_id", userId, "user_name", userName, "date", date, "ans", text, "subject", q.get("subject"),
                "image", image, "institutionname", institution);
        answers.add(a);
        return a;
    }

    /** A question as the feeds send it: count is text for PostResponsev2Item, a number for MyQuestionsModelItem. */
    private Row questionJson(Row q, boolean countAsText) {
        Row m = new Row(q);
        long n = count(answers, "post_id", q.get("id"));
        m.put("status", n > 0 ? "1" : "0");
        m.put("count", countAsText ? (Object) String.valueOf(n) : (Object) n);
        return m;
    }

    private List<Row> newestFirst(String key, String value) {
        List<Row> out = new ArrayList<>();
        for (Row q : questions) if (key == null || q.get(key).equals(value)) out.add(0, q);
        return out;
    }

    private static <T> List<T> page(List<T> all, String pageno) {
        int p;
        try { p = Math.max(1, Integer.parseInt(pageno.trim())); } catch (NumberFormatException e) { p = 1; }
        int from = (p - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static long count(List<Row> items, String key, Object value) {
        return items.stream().filter(m -> m.get(key).equals(value)).count();
    }

    private static Row find(List<Row> items, String id) {
        for (Row m : items) if (m.get("id").equals(id)) return m;
        return null;
    }

    private Account byMobile(String mobile) {
        for (Account a : users.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    private long points(Account a) {
        return count(a.type.equals("2") ? questions : answers, "user_id", a.id);
    }

    /** The login User: a "1"/"0" flag per subject key, plus the list of Subjects (id, key, color, name, isSelected). */
    private static Row userJson(Account a) {
        boolean student = a.type.equals("2");
        Row m = obj("id", a.id, "type", a.type, "name", a.name, "email", a.email, "mobile", a.mobile,
                "pass", a.pass, "status", a.status, "date", a.date, "institutionname", a.institution,
                "isStudent", student ? "1" : "0", "isTeacher", student ? "0" : "1", "grade_level", a.classT,
                "class_t", a.classT, "subject", String.join(",", a.subjects), "token", a.token);
        List<Row> list = new ArrayList<>();
        for (String key : a.subjects) {
            String[] row = {key, key, key};   // a key outside the app's table keeps the key as id and name
            for (String[] t : SUBJECTS) if (t[1].equals(key)) row = t;
            list.add(obj("id", row[0], "key", key, "color", "", "name", row[2], "isSelected", true));
        }
        for (String[] t : SUBJECTS) m.put(t[1], a.subjects.contains(t[1]) ? "1" : "0");
        m.put("subjects", list);
        return m;
    }

    private static Row status(String mgs, String status) { return obj("mgs", mgs, "status", status); }

    /** The app escapes single quotes as \' for the PHP side; the stored text is plain. */
    private static String unslash(String s) { return s.replace("\\'", "'"); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    private static Row obj(Object... kv) {
        Row m = new Row();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- tiny JSON writer

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v == null || v instanceof Number || v instanceof Boolean) b.append(v);
        else if (v instanceof Map || v instanceof Collection) {
            boolean map = v instanceof Map;
            b.append(map ? '{' : '[');
            String sep = "";
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (Collection<?>) v) {
                b.append(sep);
                sep = ",";
                if (!map) { write(b, o); continue; }
                write(b, String.valueOf(((Map.Entry<?, ?>) o).getKey()));
                b.append(':');
                write(b, ((Map.Entry<?, ?>) o).getValue());
            }
            b.append(map ? '}' : ']');
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
