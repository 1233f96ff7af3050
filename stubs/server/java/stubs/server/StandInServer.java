/*
 * Serves the app's HTTP calls from the data file and from what has been posted since start. Each
 * request goes through handle: it is recorded in received, given a session cookie if it has none,
 * then routed to an injected failure, a file, the pmCheck XML, an upload reply or the REST switch,
 * in that order. The maps filled by posted calls (positions, bookmarks, applyIds) feed later
 * replies, e.g. a playerLogSet's ltStdTm comes back as lastPosition. The server is shared between
 * the server's handler threads and the test thread, hence the synchronized and copy-on-write
 * collections.
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN, not app code: a small working replacement for the app's HTTP server (the
 * learning-portal.example hosts), for runs and tests. It listens on 127.0.0.1 (port 0 = any free
 * port, or -Dstandin.port) and serves, from the data file stubs/server/data.json:
 * the REST calls of kr.co.selrifen.service.HttpApi under svc/newApp/restful/ (JSON as the Raw*
 * models read it), OldHttpApi's ebs/pmnoti/pmCheck.xml, the multipart uploads (voiceUpLoad,
 * imageUpload, any POST to upload/*) answered in the XML the uploaders parse (imageUpload: the JSON
 * {"filepath"} that BaseWebActivity.onNotify reads from the crop upload's reply), and the files the
 * data names (lesson media, subtitles) under files/ with HTTP Range.
 * What is posted (bookmarks, play logs, index hits, chatbot logs, app-info, download-complete,
 * subject applications, uploads) is kept in memory and later answers come from it.
 * A session cookie is set on the first call; after {@link #endSessions()} calls carrying an ended
 * session are answered with resultCd "10" (forced logout). {@link #failNext} makes one call fail.
 * Point the app at it with the system property ebs.apiHost = {@link #baseUrl()}.
 * Run alone: java -cp target/test-classes:(test class path) stubs.server.StandInServer [port]
 */
public final class StandInServer {
  static final String REST = "/svc/newApp/restful/";
  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

  /** One request as the server got it: method, path, query parameters, cookie header, body. */
  public static final class Received {
    public final String method, path, cookie, body;
    public final Map<String, String> query;
    Received(String method, String path, Map<String, String> query, String cookie, String body) {
      this.method = method; this.path = path; this.query = query; this.cookie = cookie; this.body = body;
    }
  }

  private final HttpServer http;
  private final Path dir;
  private final Map<String, Object> data;
  public final List<Received> received = new CopyOnWriteArrayList<>();
  /** Posted state, by kind: "setBookMark", "playerLogSet", "lessonIndexLog", "chatbotPlayLog",
   *  "downCmpltYn", "sbjtApply", "upload" (lists of the posted JSON / upload fields). */
  public final Map<String, List<Object>> posted = Collections.synchronizedMap(new LinkedHashMap<>());
  /** deviceId -> the insertAppInfo parameters, removed by deleteAppInfo. */
  public final Map<String, Map<String, String>> appInfo = Collections.synchronizedMap(new LinkedHashMap<>());
  private final Map<String, List<Object>> bookmarks = Collections.synchronizedMap(new LinkedHashMap<>());
  private final Map<String, String> positions = Collections.synchronizedMap(new LinkedHashMap<>());
  private final Set<String> applyIds = Collections.synchronizedSet(new HashSet<>());
  private final Set<String> endedSessions = Collections.synchronizedSet(new HashSet<>());
  private final Map<String, Integer> failures = Collections.synchronizedMap(new LinkedHashMap<>());
  private final AtomicInteger sessionSeq = new AtomicInteger();

  @SuppressWarnings("unchecked")
  public StandInServer(Path dir, int port) throws IOException {
    this.dir = dir;
    data = (Map<String, Object>) JSON.fromJson(Files.readString(dir.resolve("data.json")));
    for (Map<String, Object> s : subjects()) applyIds.add((String) s.get("sbjtapplyId"));
    ((Map<String, Object>) data.get("bookmarks")).forEach((k, v) -> bookmarks.put(k, (List<Object>) v));
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
  }

  /** Starts on 127.0.0.1 with the data under stubs/server (or -Dstandin.dir). */
  public static StandInServer start() throws IOException {
    StandInServer s = new StandInServer(Paths.get(System.getProperty("standin.dir", "stubs/server")),
        Integer.getInteger("standin.port", 0));
    s.http.start();
    return s;
  }

  public static void main(String[] args) throws IOException {
    if (args.length > 0) System.setProperty("standin.port", args[0]);
    System.out.println("stand-in server at " + start().baseUrl());
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  /** Every session handed out so far is ended: their later calls get resultCd "10". */
  public void endSessions() {
    for (int i = 1; i <= sessionSeq.get(); i++) endedSessions.add("S" + i);
  }

  /** The next call to `path` (e.g. "lectureInfo") is answered with this HTTP status. */
  public void failNext(String path, int status) {
    failures.put(path, status);
  }

  /** Turns the maintenance notice (pmCheck.xml's pm_yn) on or off. */
  @SuppressWarnings("unchecked")
  public void maintenance(boolean on) {
    ((Map<String, Object>) data.get("pmCheck")).put("pm_yn", on ? "Y" : "N");
  }

  /** The app version appVersionNew offers (the data file's appVersion.appVer). */
  @SuppressWarnings("unchecked")
  public void offerVersion(String appVer) {
    ((Map<String, Object>) data.get("appVersion")).put("appVer", appVer);
  }

  public Received last(String path) {
    for (int i = received.size() - 1; i >= 0; i--) if (received.get(i).path.equals(path)) return received.get(i);
    return null;
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String full = ex.getRequestURI().getPath();
      String path = full.startsWith(REST) ? full.substring(REST.length()) : full.substring(1);
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      byte[] raw = ex.getRequestBody().readAllBytes();
      String cookie = ex.getRequestHeaders().getFirst("Cookie");
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      boolean multipart = type != null && type.startsWith("multipart/form-data");
      received.add(new Received(ex.getRequestMethod(), path, q, cookie,
          multipart ? "" : new String(raw, StandardCharsets.UTF_8)));
      // The regex keeps only the JSESSIONID value, and a header without JSESSIONID is left whole;
      // only values starting with "S" count as a session handed out here, so anything else gets a
      // new one.
      String session = cookie == null ? null : cookie.replaceAll(".*JSESSIONID=([^;]*).*", "$1");
      if (session == null || !session.startsWith("S")) {
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=S" + sessionSeq.incrementAndGet() + "; Path=/");
      }
      // The failure is removed as it is used, so it hits one call only, and it is checked before
      // routing, so it applies to files/ and upload paths as well.
      Integer fail = failures.remove(path);
      if (fail != null) {
        send(ex, fail, "text/plain", "stand-in failure".getBytes(StandardCharsets.UTF_8));
      } else if (path.startsWith("files/")) {
        file(ex, path.substring(6));
      } else if (path.equals("ebs/pmnoti/pmCheck.xml")) {
        send(ex, 200, "text/xml; charset=utf-8", pmCheck().getBytes(StandardCharsets.UTF_8));
      } else if (multipart) {
        send(ex, 200, "text/xml; charset=utf-8", upload(path, q, type, raw).getBytes(StandardCharsets.UTF_8));
      } else if (full.startsWith(REST)) {
        // An ended session answers every REST path with resultCd "10", even paths the switch does
        // not know, which would otherwise get 404.
        Object reply = session != null && endedSessions.contains(session)
            ? map("resultCd", "10") : rest(path, q, raw.length == 0 ? null : JSON.fromJson(new String(raw, StandardCharsets.UTF_8)));
        if (reply == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "application/json; charset=utf-8", JSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
      } else {
        send(ex, 404, "text/plain", new byte[0]);
      }
    } catch (RuntimeException e) {
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
    }
  }

  @SuppressWarnings("unchecked")
  private Object rest(String path, Map<String, String> q, Object body) {
    String ok = "0";
    switch (path) {
      case "appVersionNew":
        return map("resultCd", ok, "dataExists", "Y", "result_set", List.of(data.get("appVersion")));
      case "insertAppInfo":
        appInfo.put(q.get("deviceId"), q);
        return map("resultCd", ok);
      case "deleteAppInfo":
        return map("resultCd", appInfo.remove(q.get("deviceId")) != null ? ok : "1");
      case "downCmpltYn": case "chatbotPlayLog": case "lessonIndexLog":
        keep(path, body);
        return map("resultCd", ok);
      case "playerLogSet":
        keep(path, body);
        for (Map<String, Object> log : (List<Map<String, Object>>) body) {
          positions.put(log.get("sbjtapplyId") + "/" + log.get("lessonId"), String.valueOf(log.get("ltStdTm")));
        }
        return map("resultCd", ok);
      case "setBookMark": {
        keep(path, body);
        Map<String, Object> b = (Map<String, Object>) body;
        bookmarks.put((String) b.get("lessonId"), (List<Object>) b.getOrDefault("bmkList", List.of()));
        return map("resultCd", ok);
      }
      case "bookMarkList":
        return map("resultCd", ok, "bmkList", bookmarks.getOrDefault(q.get("lessonId"), List.of()));
      case "lectureInfo": case "lectureInfoDownload": {
        Map<String, Object> s = subject(q.get("sbjtId"));
        if (s == null) return map("resultCd", ok, "dataExists", "N");
        boolean down = path.equals("lectureInfoDownload");
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> l : (List<Map<String, Object>>) s.get("lessons")) {
          lessons.add(lesson(l, q.getOrDefault("sbjtapplyId", ""), q.getOrDefault("playMedGbn", ""), down));
        }
        Map<String, Object> set = subjectFields(s);
        set.put("lessonList", lessons);
        return map("resultCd", ok, "dataExists", "Y", "result_set", set);
      }
      case "lessonInfo": {
        for (Map<String, Object> s : subjects()) {
          for (Map<String, Object> l : (List<Map<String, Object>>) s.get("lessons")) {
            if (l.get("lessonId").equals(q.get("lessonId"))) {
              return map("resultCd", ok, "dataExists", "Y",
                  "result_set", lesson(l, q.getOrDefault("sbjtapplyId", ""), q.getOrDefault("playMedGbn", ""), false));
            }
          }
        }
        return map("resultCd", ok, "dataExists", "N");
      }
      case "lectureInfoMp3": {
        Map<String, Object> b = (Map<String, Object>) body;
        Map<String, Object> s = subject((String) b.get("sbjtId"));
        if (s == null) return map("resultCd", ok, "dataExists", "N");
        List<Object> wanted = (List<Object>) b.getOrDefault("mp3List", List.of());
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> l : (List<Map<String, Object>>) s.get("lessons")) {
          List<Object> mp3s = new ArrayList<>();
          for (Map<String, Object> m : (List<Map<String, Object>>) l.getOrDefault("mp3List", List.of())) {
            if (wanted.isEmpty() || wanted.contains(text(m.get("indexId")))) {
              Map<String, Object> mp3 = new LinkedHashMap<>(m);
              mp3.put("mp3_strm_url", baseUrl() + m.get("mp3_strm_url"));
              mp3s.add(mp3);
            }
          }
          if (!mp3s.isEmpty()) lessons.add(map("lessonId", l.get("lessonId"), "grp", l.get("lessonIndex"), "title", l.get("lessonName"), "mp3List", mp3s));
        }
        return map("resultCd", ok, "dataExists", "Y",
            "result_set", map("sbjtId", s.get("sbjtId"), "sbjtName", s.get("sbjtName"), "iem_ds", s.get("iem_ds"), "lessonList", lessons));
      }
      case "myNewCnt":
        return map("resultCd", ok, "newCnt", data.get("myNewCnt"));
      case "sbjtapplyIdValidchk":
        return map("resultCd", applyIds.contains(q.get("sbjtapplyId")) ? ok : "1", "sbjtapplyId", q.getOrDefault("sbjtapplyId", ""));
      case "sbjtApply": {
        keep(path, body);
        Map<String, Object> s = subject((String) ((Map<String, Object>) body).get("sbjtId"));
        if (s == null) return map("resultCd", "1", "sbjtapplyId", "");
        applyIds.add((String) s.get("sbjtapplyId"));
        return map("resultCd", ok, "sbjtapplyId", s.get("sbjtapplyId"));
      }
      case "lessonAsmtCondition":
        return map("resultCd", ok, "conditionYn", data.get("asmtConditionYn"));
      case "member/ping":
        return map("resultCd", ok, "success", "Y");
      default:
        return null;
    }
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> lesson(Map<String, Object> l, String applyId, String quality, boolean download) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (String k : List.of("lessonId", "lessonIndex", "lessonName", "lessonType", "otYn", "duration", "studyTime", "creDate", "indexList")) {
      if (l.containsKey(k)) out.put(k, l.get(k));
    }
    out.put(download ? "downMedGbn" : "playMedGbn", quality);
    out.put(download ? "downloadUrl" : "playUrl", baseUrl() + l.get("media"));
    out.put("captionUrl", baseUrl() + l.get("caption"));
    out.put("lastPosition", positions.getOrDefault(applyId + "/" + l.get("lessonId"), "0"));
    return out;
  }

  private Map<String, Object> subjectFields(Map<String, Object> s) {
    Map<String, Object> out = new LinkedHashMap<>(s);
    out.remove("lessons");
    out.remove("iem_ds");
    out.put("sbjtImage", baseUrl() + s.get("sbjtImage"));
    return out;
  }

  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> subjects() {
    return (List<Map<String, Object>>) data.get("subjects");
  }

  private Map<String, Object> subject(String id) {
    for (Map<String, Object> s : subjects()) if (s.get("sbjtId").equals(id)) return s;
    return null;
  }

  private void keep(String kind, Object value) {
    posted.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(value);
  }

  @SuppressWarnings("unchecked")
  private String pmCheck() {
    Map<String, Object> pm = (Map<String, Object>) data.get("pmCheck");
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<pmCheck><head><status><code>")
        .append(pm.get("code")).append("</code></status></head><body><info>");
    // The texts go in CDATA sections, whose markup (a notice's <br/>) TikXml reads as written; it
    // does not decode entities such as &lt;.
    for (String k : List.of("pm_yn", "pm_title", "pm_message", "pm_start", "pm_end")) {
      sb.append('<').append(k).append("><![CDATA[").append(cdata(pm.get(k))).append("]]></").append(k).append('>');
    }
    return sb.append("</info></body></pmCheck>").toString();
  }

  /** Keeps the form fields and the file of a multipart upload; answers as the uploaders parse. */
  private String upload(String path, Map<String, String> q, String type, byte[] raw) {
    Map<String, Object> fields = new LinkedHashMap<>(q);
    String boundary = "--" + type.replaceAll(".*boundary=", "");
    String body = new String(raw, StandardCharsets.ISO_8859_1);
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      if (head < 0) continue;
      String headers = part.substring(0, head);
      // The part's body ends two characters early to drop the CRLF before the next boundary. The
      // body was read as ISO-8859-1, so fileSize counts bytes.
      String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
      String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
      if (headers.contains("filename=\"")) {
        fields.put("fileName", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
        fields.put("fileSize", value.length());
      } else {
        fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
    fields.put("path", path);
    keep("upload", fields);
    int n = posted.get("upload").size();
    String fileName = String.valueOf(fields.getOrDefault("fileName", ""));
    String tail = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
    if (path.endsWith("imageUpload")) return "{\"filepath\":\"" + baseUrl() + "files/upload" + n + "." + tail + "\"}";
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result><head><status><code>100</code><message>OK</message></status></head>"
        + "<body><user_id>" + xml(fields.get("user_id")) + "</user_id><appFile>"
        + "<imsi_artcl_id>T" + n + "</imsi_artcl_id><bbs_id>QNA</bbs_id><sbjt_id>" + xml(fields.get("sbjt_id")) + "</sbjt_id>"
        + "<user_id>" + xml(fields.get("user_id")) + "</user_id><fileSize>" + fields.get("fileSize") + "</fileSize>"
        + "<img_url>" + baseUrl() + "files/upload" + n + "</img_url><file_name>" + xml(fileName) + "</file_name>"
        + "<file_type>" + xml(tail) + "</file_type><file_tail>" + xml(tail) + "</file_tail><create_dt>20240301</create_dt>"
        + "<file_save_name>upload" + n + "." + xml(tail) + "</file_save_name><file_size>" + fields.get("fileSize") + "</file_size>"
        + "</appFile></body></result>";
  }

  /** Serves a file under stubs/server/files, whole or the one byte range asked for. */
  private void file(HttpExchange ex, String name) throws IOException {
    Path f = dir.resolve("files").resolve(name).normalize();
    if (!f.startsWith(dir.resolve("files")) || !Files.isRegularFile(f)) {
      send(ex, 404, "text/plain", new byte[0]);
      return;
    }
    byte[] all = Files.readAllBytes(f);
    String type = name.endsWith(".smi") ? "application/smil; charset=utf-8" : name.endsWith(".png") ? "image/png" : "audio/wav";
    ex.getResponseHeaders().add("Accept-Ranges", "bytes");
    String range = ex.getRequestHeaders().getFirst("Range");
    if (range == null || !range.startsWith("bytes=")) {
      send(ex, 200, type, all);
      return;
    }
    String[] se = range.substring(6).split("-", -1);
    // For a 1000-byte file, "bytes=-500" gives 500-999, "bytes=100-" gives 100-999, "bytes=0-5000"
    // is capped to 0-999, and "bytes=1000-" falls to 416 below.
    int start = se[0].isEmpty() ? Math.max(0, all.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
    int end = se[0].isEmpty() || se[1].isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(se[1]));
    if (start >= all.length || start > end) {
      ex.getResponseHeaders().add("Content-Range", "bytes */" + all.length);
      send(ex, 416, type, new byte[0]);
      return;
    }
    ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
    byte[] part = new byte[end - start + 1];
    System.arraycopy(all, start, part, 0, part.length);
    send(ex, 206, type, part);
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    // -1 tells HttpExchange that there is no body; 0 would mean chunked.
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null) return q;
    for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /** A JSON number that is whole is written without ".0" (the data file is read as doubles). */
  private static String text(Object v) {
    return v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
  }

  /** A text for a CDATA section: a "]]>" in it ends one section and opens the next. */
  private static String cdata(Object v) {
    return v == null ? "" : String.valueOf(v).replace("]]>", "]]]]><![CDATA[>");
  }

  private static String xml(Object v) {
    return v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
