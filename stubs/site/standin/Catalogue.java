/*
 * STAND-IN for the real anime site, used by the tests: reads the catalogue data file
 * (stubs/site/catalogue.txt) that every page of the stand-in site (SiteServer) is computed from.
 * Start command: see SiteServer.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

/** The anime of catalogue.txt, in file order. */
final class Catalogue {

    static final class Anime {
        int id;
        String slug, title, alternative, type, status, season, studio, synopsis;
        List<String> genres = List.of();
        LocalDate aired;
        int episodes;
        /** quality -> list of {source name, url}, in file order. */
        final Map<String, List<String[]>> batch = new LinkedHashMap<>();

        LocalDate episodeDate(int n) { return aired.plusWeeks(n - 1); }

        /** The "updated" ordering key: release date of the latest episode. */
        LocalDate updated() { return episodeDate(episodes); }

        boolean ongoing() { return "ongoing".equalsIgnoreCase(status); }
    }

    final List<Anime> all;

    private Catalogue(List<Anime> all) { this.all = all; }

    static Catalogue load(Path file) throws IOException {
        List<Anime> all = new ArrayList<>();
        Anime current = null;
        for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String line = raw.strip();
            if (line.startsWith("#")) continue;
            if (line.isEmpty()) { current = null; continue; }
            int colon = line.indexOf(':');
            if (colon < 0) throw new IOException("Not a 'key: value' line in " + file + ": " + line);
            if (current == null) { current = new Anime(); all.add(current); }
            set(current, line.substring(0, colon).strip(), line.substring(colon + 1).strip());
        }
        return new Catalogue(all);
    }

    private static void set(Anime a, String key, String value) throws IOException {
        switch (key) {
            case "id" -> a.id = Integer.parseInt(value);
            case "slug" -> a.slug = value;
            case "title" -> a.title = value;
            case "alternative" -> a.alternative = value;
            case "type" -> a.type = value;
            case "status" -> a.status = value.toLowerCase();
            case "season" -> a.season = value;
            case "studio" -> a.studio = value;
            case "genres" -> a.genres = Arrays.stream(value.split(",")).map(String::strip).toList();
            case "synopsis" -> a.synopsis = value;
            case "aired" -> a.aired = LocalDate.parse(value);
            case "episodes" -> a.episodes = Integer.parseInt(value);
            case "batch" -> {
                String[] p = value.split("\\s+", 3);
                if (p.length < 3) throw new IOException("batch needs '<quality> <source> <url>': " + value);
                a.batch.computeIfAbsent(p[0], q -> new ArrayList<>()).add(new String[] {p[1], p[2]});
            }
            default -> throw new IOException("Unknown catalogue key: " + key);
        }
    }

    Anime bySlug(String slug) {
        return all.stream().filter(a -> a.slug.equals(slug)).findFirst().orElse(null);
    }

    /** Sorted distinct labels, e.g. every genre used in the catalogue. */
    List<String> labels(Function<Anime, Collection<String>> of) {
        TreeSet<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        all.forEach(a -> set.addAll(of.apply(a)));
        return new ArrayList<>(set);
    }

    /** Filter value of a label: "Slice of Life" -> "slice-of-life", "Fall 2024" -> "fall-2024". */
    static String slug(String label) {
        return label.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
