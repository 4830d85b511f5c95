/*
 * Stand-in for the book API server (https://cx.ikanshu.cn/cx/...), which can't be reached here.
 * A small local HTTP server on 127.0.0.1 that computes every answer from the book catalogue it
 * ships at /bookapi/catalogue.json (class path). Not the real service; used by tests and runs.
 *
 *   GET /cx/new/indexys?type=N                      -> {"data":[{"name":..,"list":[book..]}]}
 *   GET /cx/itf/chapterRead?chapterId=X&bookId=B    -> {"chapterList":[chapter X, {"id":next}]}
 *   GET /cx/itf/shuku?category=C                    -> {"dataList":[books whose categoryName is C]}
 *   GET /cx/itf/paihang?order=hits|words|date       -> {"data":{"dataList":[top books by order]}}
 * Anything else, unknown type/order/book/chapter -> 404.
 */
package bookapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class BookApiServer {

    /** One chapter of a book in the catalogue. */
    static final class Chapter {
        String id, name, content;
    }

    /** One book of the catalogue: the seven fields the app shows, plus what the server ranks by. */
    static final class Book {
        String bookid, newBookName, authorName, wordCount, intro, cover, categoryName, type, date;
        int hits, words;
        List<Chapter> chapters;
    }

    static final class Catalogue {
        List<Book> books;
    }

    private static final String[] TYPE_NAMES = {null, "男频", "女频", "出版", "新书", "完结"};
    private static final int RANKING_SIZE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Book> books;
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private BookApiServer(List<Book> books) throws IOException {
        this.books = books;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "book-api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static BookApiServer start() throws IOException {
        InputStream in = BookApiServer.class.getResourceAsStream("/bookapi/catalogue.json");
        if (in == null) throw new IOException("/bookapi/catalogue.json not on the class path");
        Catalogue catalogue;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, Catalogue.class);
        }
        BookApiServer s = new BookApiServer(catalogue.books);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A client whose requests, whatever their host, reach this server with path and query kept. */
    public OkHttpClient client() {
        final int port = port();
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
    }

    /** How many requests (answered or not) reached that path. */
    public int requestCount(String path) {
        AtomicInteger n = counts.get(path);
        return n == null ? 0 : n.get();
    }

    // ---- request handling ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            Object answer = null;
            if ("GET".equals(exchange.getRequestMethod())) {
                if ("/cx/new/indexys".equals(path)) answer = index(q.get("type"));
                else if ("/cx/itf/chapterRead".equals(path)) answer = chapter(q.get("bookId"), q.get("chapterId"));
                else if ("/cx/itf/shuku".equals(path)) answer = shuku(q.get("category"));
                else if ("/cx/itf/paihang".equals(path)) answer = paihang(q.get("order"));
            }
            if (answer == null) send(exchange, 404, map("error", "not found"));
            else send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    // ---- answers, computed from the catalogue ----

    /** Books of one type, by hits: the two most read as "<type>精选", the others as "<type>推荐". */
    private Object index(String type) {
        int t;
        try {
            t = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return null;
        }
        if (t < 1 || t >= TYPE_NAMES.length) return null;
        List<Book> ofType = new ArrayList<>();
        for (Book b : books) if (type.equals(b.type)) ofType.add(b);
        ofType.sort(Comparator.comparingInt((Book b) -> b.hits).reversed());
        List<Object> groups = new ArrayList<>();
        int split = Math.min(2, ofType.size());
        groups.add(map("name", TYPE_NAMES[t] + "精选", "list", fields(ofType.subList(0, split))));
        if (split < ofType.size())
            groups.add(map("name", TYPE_NAMES[t] + "推荐", "list", fields(ofType.subList(split, ofType.size()))));
        return map("data", groups);
    }

    /** Chapter X ("0" = first) in full, then an entry carrying the next chapter's id, or "end". */
    private Object chapter(String bookId, String chapterId) {
        Book book = null;
        for (Book b : books) if (b.bookid.equals(bookId)) book = b;
        if (book == null || chapterId == null || book.chapters.isEmpty()) return null;
        int at = "0".equals(chapterId) ? 0 : -1;
        for (int i = 0; i < book.chapters.size() && at < 0; i++)
            if (book.chapters.get(i).id.equals(chapterId)) at = i;
        if (at < 0) return null;
        Chapter c = book.chapters.get(at);
        List<Object> list = new ArrayList<>();
        list.add(map("id", c.id, "name", c.name, "content", c.content));
        if (at + 1 < book.chapters.size()) {
            Chapter next = book.chapters.get(at + 1);
            list.add(map("id", next.id, "name", next.name));
        } else {
            list.add(map("id", "end"));
        }
        return map("chapterList", list);
    }

    /** Books whose categoryName is the given category, in catalogue order. */
    private Object shuku(String category) {
        if (category == null) return null;
        List<Book> found = new ArrayList<>();
        for (Book b : books) if (category.equals(b.categoryName)) found.add(b);
        return map("dataList", fields(found));
    }

    /** The top books by hits, words or date (newest first), highest first. */
    private Object paihang(String order) {
        Comparator<Book> by;
        if ("hits".equals(order)) by = Comparator.comparingInt(b -> b.hits);
        else if ("words".equals(order)) by = Comparator.comparingInt(b -> b.words);
        else if ("date".equals(order)) by = Comparator.comparing(b -> b.date);
        else return null;
        List<Book> sorted = new ArrayList<>(books);
        sorted.sort(Collections.reverseOrder(by));
        return map("data", map("dataList", fields(sorted.subList(0, Math.min(RANKING_SIZE, sorted.size())))));
    }

    /** The seven fields the app reads for each book. */
    private static List<Object> fields(List<Book> list) {
        List<Object> out = new ArrayList<>();
        for (Book b : list) {
            out.add(map("bookid", b.bookid, "newBookName", b.newBookName, "authorName", b.authorName,
                    "wordCount", b.wordCount, "intro", b.intro, "cover", b.cover, "categoryName", b.categoryName));
        }
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
