package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud server's web front: HTTP on 127.0.0.1:80. Form-encoded (or multipart)
 * POSTs to /yetcloud_release/&lt;name&gt;.php are answered by {@link Cloud} as ASCII JSON (anything
 * else is \\u-escaped); GET /yetcloud_upload/images/
 * &lt;account&gt;/&lt;name&gt; returns an uploaded image; GET /yethtml_release/&lt;page&gt;.html returns a plain
 * page that names its topic (about, disclaimer, manual topics, update notes).
 */
final class CloudHttp {
    private CloudHttp() {
    }

    static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", CloudHttp::serve);
        // the dispatcher thread takes the daemon state of the thread that starts it: don't hold the JVM open
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        Cloud cloud = Cloud.forHost(host);
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/yetcloud_release/")) {
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) {
                    multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
                } else {
                    form(new String(body, StandardCharsets.ISO_8859_1), params);
                }
                String php = path.substring("/yetcloud_release/".length());
                Map<String, Object> reply = cloud.call(php, params, files, host);
                Cloud.log(php + " " + params.keySet() + " -> " + (reply == null ? "404" : "result " + reply.get("result")
                        + " errno " + reply.get("errno")));
                if (reply != null) {
                    send(ex, 200, "application/json", json(reply).getBytes(StandardCharsets.US_ASCII));
                    return;
                }
            } else if (path.startsWith("/yetcloud_upload/images/")) {
                byte[] image = cloud.image(path.substring("/yetcloud_upload/images/".length()));
                if (image != null) {
                    send(ex, 200, "image/jpeg", image);
                    return;
                }
            } else if (path.startsWith("/yetcloud_upload/release/") && cloud.releaseFile(path) != null) {
                send(ex, 200, "application/octet-stream", cloud.releaseFile(path));
                return;
            } else if (path.matches("/yethtml_release/[\\w.-]+\\.html")) {
                String topic = path.substring("/yethtml_release/".length(), path.length() - 5).replace('_', ' ');
                String query = ex.getRequestURI().getQuery();
                send(ex, 200, "text/html; charset=us-ascii", ("<html><head><title>" + topic + "</title></head><body><h1>" + topic
                        + "</h1><p>" + (query == null ? "" : query) + "</p></body></html>").getBytes(StandardCharsets.US_ASCII));
                return;
            }
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.US_ASCII));
        } catch (RuntimeException e) {
            Cloud.log(path + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void form(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to params (UTF-8), file parts to files under their file name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String data = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = NAME.matcher(head);
            Matcher file = FILE.matcher(head);
            if (file.find()) {
                files.put(file.group(1).replaceAll(".*[/\\\\]", ""), data.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                params.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** JSON text of maps, lists, numbers and strings; non-ASCII as \\u escapes. */
    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            sb.append('[');
            for (Object o : (List<?>) v) {
                sb.append(sb.length() > 1 ? "," : "").append(json(o));
            }
            return sb.append(']').toString();
        }
        if (v instanceof Number) {
            return v.toString();
        }
        sb.append('"');
        for (char c : String.valueOf(v).toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
