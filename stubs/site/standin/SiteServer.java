/*
 * STAND-IN for the real anime site (which can't be reached here), used by the tests. It is not the
 * real site: every page is computed from the request and the catalogue data file
 * stubs/site/catalogue.txt, with just the markup the app's parsers (parser/MainParser.kt) read.
 *
 * Tests:  standin.SiteServer.start(keystorePath, password)  - once per JVM, later calls do nothing.
 * By hand (as root, port 443):
 *   javac -d /tmp/standin stubs/site/standin/*.java
 *   java -cp /tmp/standin standin.SiteServer <keystore.p12> <password>
 * Clients map the host names below to 127.0.0.1 (e.g. -Djdk.net.hosts.file=...) and trust the
 * keystore's self-signed certificate.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SiteServer {

    // ---- Settings: host names, address, system properties --------------------------------------
    public static final String SITE_HOST = "shianime.test";
    public static final String SITE = "https://" + SITE_HOST;
    /** Any path redirects (301) to the same path and query on SITE. */
    public static final String OLD_HOST = "old.shianime.test";
    /** GET /domain.txt -> "https://shianime.test" (no newline); read by core/Shianime.kt. */
    public static final String DOMAIN_SOURCE_HOST = "domain-source.example";
    /** GET /domain.txt -> "shianime.test"; read by helper/DomainChecker.kt. */
    public static final String CONFIG_HOST = "config-host.example";
    public static final String BIND_ADDRESS = "127.0.0.1";
    public static final int PORT = 443;
    /** Set to "true" once a server runs in this JVM (in any class loader). */
    public static final String RUNNING_PROPERTY = "standin.site.running";
    /** Path of catalogue.txt; default stubs/site/catalogue.txt relative to the working directory. */
    public static final String CATALOGUE_PROPERTY = "standin.catalogue";
    static final int PAGE_SIZE = 4;
    static final String[] EPISODE_QUALITIES = {"360p", "480p", "720p"};
    static final String[] EPISODE_MIRRORS = {"GDrive", "Mega"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH);
    static final Pattern EPISODE_PATH = Pattern.compile("/(.+)-episode-(\\d+)");
    static final Pattern EMBED_PATH = Pattern.compile("/embed/(.+)-(\\d{1,6})");

    private SiteServer() {}

    /** Starts the HTTPS server on 127.0.0.1:443 unless one already runs in this JVM. */
    public static synchronized void start(Path keystore, char[] password) throws Exception {
        if (Boolean.getBoolean(RUNNING_PROPERTY)) return;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(BIND_ADDRESS, PORT), 0);
        } catch (BindException alreadyRunning) {  // e.g. started from another class loader
            System.setProperty(RUNNING_PROPERTY, "true");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-site");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", SiteServer::handle);
        // Started from a daemon thread so the server's own thread is a daemon too and never keeps
        // a test JVM alive.
        Thread starter = new Thread(server::start, "standin-site-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        System.setProperty(RUNNING_PROPERTY, "true");
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java standin.SiteServer <keystore.p12> <password>");
            System.exit(2);
        }
        start(Path.of(args[0]), args[1].toCharArray());
        System.out.println("Stand-in site on https://" + BIND_ADDRESS + ":" + PORT + ", catalogue " + cataloguePath());
        Thread.currentThread().join();
    }

    // ---- Dispatch ------------------------------------------------------------------------------
    record Response(int status, String contentType, String body, String location) {}

    static Response html(String body) { return new Response(200, "text/html; charset=UTF-8", body, null); }
    static Response text(String body) { return new Response(200, "text/plain; charset=UTF-8", body, null); }
    static Response notFound() { return new Response(404, "text/html; charset=UTF-8", "<html><body>404 Not Found</body></html>", null); }

    static void handle(HttpExchange ex) throws IOException {
        Response r;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceFirst(":\\d+$", "");
            String rawPath = ex.getRequestURI().getRawPath(), rawQuery = ex.getRequestURI().getRawQuery();
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("/$", "");
            r = switch (host) {
                case DOMAIN_SOURCE_HOST -> path.equals("/domain.txt") ? text(SITE) : notFound();
                case CONFIG_HOST -> path.equals("/domain.txt") ? text(SITE_HOST) : notFound();
                case OLD_HOST -> new Response(301, null, "", SITE + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
                case SITE_HOST -> site(path, query(rawQuery));
                default -> notFound();
            };
        } catch (Exception e) {
            e.printStackTrace();
            r = new Response(500, "text/plain; charset=UTF-8", "stand-in site error: " + e, null);
        }
        byte[] body = r.body().getBytes(StandardCharsets.UTF_8);
        if (r.contentType() != null) ex.getResponseHeaders().set("Content-Type", r.contentType());
        if (r.location() != null) ex.getResponseHeaders().set("Location", r.location());
        ex.sendResponseHeaders(r.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query parameters in order; a name may repeat (genre[]). */
    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return q;
    }

    static String first(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0).strip();
    }

    static Path cataloguePath() {
        return Path.of(System.getProperty(CATALOGUE_PROPERTY, "stubs/site/catalogue.txt"));
    }

    static Response site(String path, Map<String, List<String>> q) throws IOException {
        Catalogue cat = Catalogue.load(cataloguePath());
        if (path.isEmpty()) return html(mainPage(cat));
        String[] seg = path.substring(1).split("/");
        if (seg[0].equals("anime")) {
            boolean pagePath = seg.length == 3 && seg[1].equals("page") && seg[2].matches("\\d{1,6}");
            if (pagePath || (seg.length == 1 && q.containsKey("s")))
                return html(searchPage(cat, first(q, "s"), pagePath ? Integer.parseInt(seg[2]) : 1));
            if (seg.length == 1) return html(explorePage(cat, q));
            Catalogue.Anime a = seg.length == 2 ? cat.bySlug(seg[1]) : null;
            return a == null ? notFound() : html(animePage(a));
        }
        Matcher m = EPISODE_PATH.matcher(path);
        if (m.matches()) {
            Catalogue.Anime a = cat.bySlug(m.group(1));
            int n = m.group(2).length() > 6 ? 0 : Integer.parseInt(m.group(2));
            return a == null || n < 1 || n > a.episodes ? notFound() : html(episodePage(a, n));
        }
        m = EMBED_PATH.matcher(path);
        if (m.matches() && cat.bySlug(m.group(1)) != null)
            return html("<!DOCTYPE html><html><body>" + video(m.group(1), Integer.parseInt(m.group(2))) + "</body></html>");
        return notFound();
    }

    // ---- Pages ---------------------------------------------------------------------------------
    static String animeUrl(Catalogue.Anime a) { return SITE + "/anime/" + a.slug + "/"; }
    static String episodeUrl(Catalogue.Anime a, int n) { return SITE + "/" + a.slug + "-episode-" + n + "/"; }
    static String image(Catalogue.Anime a) { return SITE + "/images/" + a.slug + ".jpg"; }
    static String cover(Catalogue.Anime a) { return SITE + "/images/" + a.slug + "-cover.jpg"; }
    static String epx(Catalogue.Anime a) { return a.ongoing() ? "Ep " + a.episodes : "Completed"; }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String postbody) {
        return "<!DOCTYPE html>\n<html lang=\"id\"><head><meta charset=\"UTF-8\"><title>" + esc(title)
                + " - Shianime (stand-in)</title></head>\n<body><div id=\"content\"><div class=\"wrapper\">\n"
                + "<div class=\"postbody\">\n" + postbody + "</div>\n</div></div></body></html>\n";
    }

    static final Comparator<Catalogue.Anime> BY_UPDATE =
            Comparator.comparing(Catalogue.Anime::updated).reversed().thenComparing(a -> a.id);
    static final Comparator<Catalogue.Anime> BY_TITLE =
            Comparator.comparing((Catalogue.Anime a) -> a.title, String.CASE_INSENSITIVE_ORDER);

    /** Link of one list item; rel = anime id. */
    static String link(Catalogue.Anime a) {
        return "<a href=\"" + animeUrl(a) + "\" itemprop=\"url\" title=\"" + esc(a.title) + "\" class=\"tip\" rel=\"" + a.id + "\">";
    }

    /** Item of the listings (explore, search, main page completed/movie). */
    static String article(Catalogue.Anime a, String extraInTitle) {
        return "<article class=\"bs\"><div class=\"bsx\">" + link(a)
                + "<div class=\"limit\"><div class=\"typez " + esc(a.type) + "\">" + esc(a.type) + "</div>"
                + "<img src=\"" + image(a) + "\" alt=\"" + esc(a.title) + "\"><span class=\"epx\">" + epx(a) + "</span></div>"
                + "<div class=\"tt\"><h2 itemprop=\"headline\">" + esc(a.title) + "</h2>" + extraInTitle + "</div>"
                + "</a></div></article>\n";
    }

    static String section(String heading, String articles) {
        return "<div class=\"bixbox\"><div class=\"releases\"><h3>" + heading + "</h3></div>\n<div class=\"listupd\">\n"
                + articles + "</div></div>\n";
    }

    static String mainPage(Catalogue cat) {
        StringBuilder updated = new StringBuilder(), completed = new StringBuilder(), movie = new StringBuilder();
        for (Catalogue.Anime a : cat.all.stream().sorted(BY_UPDATE).toList()) {
            if (a.ongoing())
                updated.append("<article class=\"stylesix\"><div class=\"bsx\">").append(link(a))
                        .append("<div class=\"thumb\"><img src=\"").append(image(a)).append("\" alt=\"").append(esc(a.title)).append("\"></div>")
                        .append("<div class=\"eggtitle\">").append(esc(a.title)).append("</div><div class=\"eggmeta\">")
                        .append("<span class=\"eggtype\">").append(esc(a.type)).append("</span>")
                        .append("<span class=\"eggepisode\">Episode ").append(a.episodes).append("</span></div></a></div></article>\n");
            else
                completed.append(article(a, "<span><i>" + a.episodes + " Episode</i></span>"));
            if (a.type.equalsIgnoreCase("Movie")) movie.append(article(a, ""));
        }
        return page("Home", section("Update Terbaru", updated.toString())
                + section("Completed Anime", completed.toString()) + section("Movie", movie.toString()));
    }

    static String searchPage(Catalogue cat, String s, int page) {
        List<Catalogue.Anime> found = cat.all.stream()
                .filter(a -> a.title.toLowerCase().contains(s.toLowerCase())).sorted(BY_TITLE).toList();
        StringBuilder nav = new StringBuilder("<div class=\"pagination\">");
        String qs = "/?s=" + URLEncoder.encode(s, StandardCharsets.UTF_8);
        if (page > 1) nav.append("<a class=\"prev page-numbers\" href=\"" + SITE + "/anime/page/" + (page - 1) + qs + "\">Sebelumnya</a>");
        nav.append("<span class=\"page-numbers current\">").append(page).append("</span>");
        if (page * PAGE_SIZE < found.size())
            nav.append("<a class=\"next page-numbers\" href=\"" + SITE + "/anime/page/" + (page + 1) + qs + "\">Berikutnya</a>");
        return page("Search: " + s, "<div class=\"listupd\">\n" + articles(found, page) + "</div>\n" + nav + "</div>\n");
    }

    static String articles(List<Catalogue.Anime> list, int page) {
        StringBuilder sb = new StringBuilder();
        list.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(a -> sb.append(article(a, "")));
        return sb.toString();
    }

    /** True when no value is wanted, or one of the anime's labels has a wanted value. */
    static boolean accepts(List<String> wanted, List<String> labels) {
        List<String> w = wanted == null ? List.of() : wanted.stream().filter(v -> !v.isBlank()).toList();
        return w.isEmpty() || labels.stream().anyMatch(l -> w.contains(Catalogue.slug(l)));
    }

    /** Filters: AND across kinds, any-of within genre[]/season[]/studio[]; empty means no filter. */
    static String explorePage(Catalogue cat, Map<String, List<String>> q) {
        int page = first(q, "page").matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(first(q, "page"))) : 1;
        String status = first(q, "status"), type = first(q, "type"), order = first(q, "order");
        List<Catalogue.Anime> found = cat.all.stream()
                .filter(a -> accepts(q.get("genre[]"), a.genres))
                .filter(a -> accepts(q.get("season[]"), List.of(a.season)))
                .filter(a -> accepts(q.get("studio[]"), List.of(a.studio)))
                .filter(a -> status.isEmpty() || a.status.equalsIgnoreCase(status))
                .filter(a -> type.isEmpty() || Catalogue.slug(a.type).equals(type.toLowerCase()))
                .sorted(order.equals("title") ? BY_TITLE : order.equals("titlereverse") ? BY_TITLE.reversed() : BY_UPDATE)
                .toList();
        StringBuilder nav = new StringBuilder("<div class=\"hpage\">");
        if (page > 1) nav.append("<a class=\"l\" href=\"").append(exploreUrl(q, page - 1)).append("\">Sebelumnya</a>");
        if (page * PAGE_SIZE < found.size())
            nav.append("<a class=\"r\" href=\"").append(exploreUrl(q, page + 1)).append("\">Selanjutnya</a>");
        String filters = "<div class=\"advancedsearch\"><form action=\"" + SITE + "/anime/\" method=\"GET\">"
                + "<div class=\"quickfilter\"><div class=\"sec1\">\n"
                + dropdown("Genre", "genre[]", "checkbox", labelled(cat.labels(a -> a.genres)), q)
                + dropdown("Season", "season[]", "checkbox", labelled(cat.labels(a -> List.of(a.season))), q)
                + dropdown("Studio", "studio[]", "checkbox", labelled(cat.labels(a -> List.of(a.studio))), q)
                + dropdown("Status", "status", "radio", List.of("Ongoing", "ongoing", "Completed", "completed"), q)
                + dropdown("Type", "type", "radio", labelled(cat.labels(a -> List.of(a.type))), q)
                + dropdown("Sub", "sub", "radio", List.of("Sub", "sub", "Dub", "dub"), q)
                + dropdown("Order", "order", "radio",
                        List.of("A-Z", "title", "Z-A", "titlereverse", "Update terbaru", "update"), q)
                + "</div></div></form></div>\n";
        return page("Anime List", "<div class=\"listupd\">\n" + articles(found, page) + "</div>\n" + nav + "</div>\n" + filters);
    }

    /** ["Fall 2024", ...] -> ["Fall 2024", "fall-2024", ...] (label, value pairs). */
    static List<String> labelled(List<String> labels) {
        List<String> pairs = new ArrayList<>();
        labels.forEach(l -> { pairs.add(l); pairs.add(Catalogue.slug(l)); });
        return pairs;
    }

    static String dropdown(String title, String name, String inputType, List<String> pairs, Map<String, List<String>> q) {
        StringBuilder sb = new StringBuilder("<div class=\"filter dropdown\"><button type=\"button\" class=\"dropdown-toggle\">")
                .append(title).append("</button><ul class=\"dropdown-menu\">");
        for (int i = 0; i < pairs.size(); i += 2) {
            String id = Catalogue.slug(name) + "-" + pairs.get(i + 1);
            boolean checked = q.getOrDefault(name, List.of()).contains(pairs.get(i + 1));
            sb.append("<li><input type=\"").append(inputType).append("\" id=\"").append(id).append("\" name=\"").append(name)
                    .append("\" value=\"").append(esc(pairs.get(i + 1))).append(checked ? "\" checked>" : "\">")
                    .append("<label for=\"").append(id).append("\">").append(esc(pairs.get(i))).append("</label></li>");
        }
        return sb.append("</ul></div>\n").toString();
    }

    static String exploreUrl(Map<String, List<String>> q, int page) {
        StringBuilder sb = new StringBuilder(SITE + "/anime/?page=" + page);
        q.forEach((name, values) -> {
            if (!name.equals("page")) values.forEach(v -> sb.append("&amp;").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        });
        return sb.toString();
    }

    static String downloads(String heading, Map<String, List<String[]>> byQuality) {
        if (byQuality.isEmpty()) return "";
        StringBuilder sb = new StringBuilder("<div class=\"bixbox\"><div class=\"releases\"><h3>" + esc(heading) + "</h3></div>"
                + "<div class=\"mctnx\"><div class=\"soradlg\">\n");
        byQuality.forEach((quality, links) -> {
            sb.append("<div class=\"soraurlx\"><strong>").append(esc(quality)).append("</strong>");
            links.forEach(l -> sb.append("<a href=\"").append(esc(l[1])).append("\">").append(esc(l[0])).append("</a>"));
            sb.append("</div>\n");
        });
        return sb.append("</div></div></div>\n").toString();
    }

    static String animePage(Catalogue.Anime a) {
        StringBuilder eps = new StringBuilder();
        for (int n = a.episodes; n >= 1; n--)  // newest first
            eps.append("<li><a href=\"").append(episodeUrl(a, n)).append("\"><div class=\"epl-num\">").append(n)
                    .append("</div><div class=\"epl-title\">").append(esc(a.title)).append(" Episode ").append(n)
                    .append("</div><div class=\"epl-date\">").append(a.episodeDate(n).format(DATE)).append("</div></a></li>\n");
        return page(a.title, "<article id=\"post-" + a.id + "\" class=\"hentry\">\n"
                + "<div class=\"bigcover\"><img src=\"" + cover(a) + "\" alt=\"" + esc(a.title) + "\"></div>\n"
                + "<div class=\"bigcontent\"><div class=\"thumb\"><img class=\"ts-post-image\" src=\"" + image(a) + "\" alt=\""
                + esc(a.title) + "\"></div>\n<div class=\"infox\"><h1 class=\"entry-title\">" + esc(a.title) + "</h1>"
                + "<div class=\"ninfo\"><span class=\"alter\">" + esc(a.alternative) + "</span></div></div></div>\n"
                + "<div class=\"bixbox synp\"><div class=\"entry-content\"><p>" + esc(a.synopsis) + "</p></div></div>\n"
                + "<div class=\"bixbox epcheck\"><div class=\"eplister\"><ul>\n" + eps + "</ul></div></div>\n"
                + downloads("Download Batch " + a.title, a.batch) + "</article>\n");
    }

    static String iframe(String slug, int n) {
        return "<iframe src=\"" + SITE + "/embed/" + slug + "-" + n + "/\" frameborder=\"0\" allowfullscreen></iframe>";
    }

    static String video(String slug, int n) {
        return "<video controls><source src=\"" + SITE + "/video/" + slug + "-" + n + ".mp4\" type=\"video/mp4\"></video>";
    }

    static String option(int index, String title, String html) {
        String b64 = Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
        return "<option value=\"" + b64 + "\" data-index=\"" + index + "\">" + esc(title) + "</option>";
    }

    static String episodePage(Catalogue.Anime a, int n) {
        Map<String, List<String[]>> dl = new LinkedHashMap<>();
        for (String quality : EPISODE_QUALITIES)
            for (String mirror : EPISODE_MIRRORS)
                dl.computeIfAbsent(quality, k -> new ArrayList<>()).add(new String[] {mirror,
                        "https://files.example/" + mirror.toLowerCase() + "/" + a.slug + "-episode-" + n + "-" + quality + ".mp4"});
        return page(a.title + " Episode " + n, "<article id=\"post-" + (a.id * 1000 + n) + "\" class=\"hentry\">\n"
                + "<div class=\"megavid\"><div class=\"mvelement\"><div class=\"item video-nav\"><div class=\"mobius\">"
                + "<select class=\"mirror\" name=\"mirror\"><option value=\"\">Pilih Server Video</option>"
                + option(1, "Shianime Embed", iframe(a.slug, n)) + option(2, "Shianime MP4", video(a.slug, n))
                + "</select></div></div></div></div>\n"
                + "<div id=\"singlepisode\"><div class=\"headlist\"><div class=\"thumb\"><a href=\"" + animeUrl(a) + "\"><img src=\""
                + image(a) + "\" alt=\"" + esc(a.title) + "\"></a></div><div class=\"det\"><h2><a href=\"" + animeUrl(a) + "\">"
                + esc(a.title) + "</a></h2><span>" + esc(a.title) + " - Episode " + n + " / Sub</span></div></div></div>\n"
                + "<div class=\"entry-content\">" + downloads("Download " + a.title + " Episode " + n, dl) + "</div>\n"
                + "</article>\n");
    }
}
