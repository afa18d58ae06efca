/*
 * Reads a GML text file into a drawing: a regular expression splits the text into tokens, readList
 * nests them into key-value lists, and readInput picks out only the keys it needs with first. list
 * and number turn absent sections into an empty list or 0, so missing graphics or labels fall back
 * to defaults.
 */
package parser;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a GML drawing: graph [ directed, node [ id label graphics [ x y ] ], edge [ source target ] ].
 * Keys it does not use are skipped at any depth.
 */
public class GMLFileMng {
    /**
     * A token is a whole quoted string, one bracket, or a run with no space, bracket or quote, so
     * label "a b" stays one token.
     */
    private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|\\[|\\]|[^\\s\\[\\]\"]+");

    public static GraphDrawing readInput(File gmlFile) throws Exception {
        List<String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(new String(Files.readAllBytes(gmlFile.toPath()), "UTF-8"));
        while (m.find()) {
            tokens.add(m.group());
        }
        // Pairs outside graph, such as a Creator line, are read but never looked at.
        List<Entry<String, Object>> graph = list(first(readList(tokens.iterator()), "graph"));
        // Only the exact value 1 makes the drawing directed; a missing key or 0 means undirected.
        boolean directed = "1".equals(first(graph, "directed"));
        Set<Vertex> vertices = new HashSet<>();
        Set<Edge> edges = new HashSet<>();
        for (Entry<String, Object> e : graph) {
            if (e.getKey().equals("node")) {
                List<Entry<String, Object>> node = list(e.getValue());
                List<Entry<String, Object>> graphics = list(first(node, "graphics"));
                String id = (String) first(node, "id");
                String label = (String) first(node, "label");
                // For node [ id 3 ] this gives label "3" at (0, 0); a missing id makes parseInt
                // throw.
                vertices.add(new Vertex(Integer.parseInt(id), label == null ? id : label,
                        number(first(graphics, "x")), number(first(graphics, "y"))));
            } else if (e.getKey().equals("edge")) {
                List<Entry<String, Object>> edge = list(e.getValue());
                edges.add(new Edge(Integer.parseInt((String) first(edge, "source")),
                        Integer.parseInt((String) first(edge, "target")), directed));
            }
        }
        GraphDrawing g = new GraphDrawing(vertices, edges, directed);
        g.name = gmlFile.getName();
        return g;
    }

    /**
     * Reads key-value pairs up to the closing bracket; a bracketed value is itself such a list.
     */
    private static List<Entry<String, Object>> readList(Iterator<String> tokens) {
        List<Entry<String, Object>> pairs = new ArrayList<>();
        while (tokens.hasNext()) {
            String key = tokens.next();
            // A closing bracket ends this list and is consumed, so the caller resumes after it; a
            // trailing key with no value is dropped.
            if (key.equals("]") || !tokens.hasNext()) {
                break;
            }
            String value = tokens.next();
            // Quotes are stripped, so "a b" is stored as a b.
            Object parsed = value.equals("[") ? readList(tokens) : value.replace("\"", "");
            pairs.add(new SimpleEntry<>(key, parsed));
        }
        return pairs;
    }

    /**
     * The first value under key, or null.
     */
    private static Object first(List<Entry<String, Object>> pairs, String key) {
        // The earliest match wins, so later duplicate keys are ignored.
        for (Entry<String, Object> e : pairs) {
            if (e.getKey().equals(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Entry<String, Object>> list(Object value) {
        return value instanceof List ? (List<Entry<String, Object>>) value : new ArrayList<>();
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble((String) value);
    }
}
