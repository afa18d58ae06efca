/*
 * Runs Main end to end: once on a single GML file, checking the last row it appends to
 * results/metrics_results.csv, and twice with -graphscleaner over a folder holding a plain file, a
 * file with a Creator line and extra keys, and one with an edge to a missing vertex.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.GMLFileMng;

public class MainTest {
    // Vertex 3 has no graphics, so it sits at 0, 0 on top of vertex 0.
    static final String LINE = "graph [ directed 0\n"
            + " node [ id 0 label \"a b\" graphics [ x 0 y 0 ] ] node [ id 1 graphics [ x 1 y 0 ] ]\n"
            + " node [ id 2 graphics [ x 3 y 0 ] ] node [ id 3 ]\n"
            + " edge [ source 0 target 1 ] edge [ source 1 target 2 ] ]\n";

    @Test
    public void metricsOfOneFileArePrintedAndAppended(@TempDir Path dir) throws Exception {
        Path gml = Files.writeString(dir.resolve("line.gml"), LINE);
        Files.createDirectories(Path.of("results"));
        Main.main(new String[] { gml.toString() });
        List<String> rows = Files.readAllLines(Path.of("results", "metrics_results.csv"));
        // The CSV is appended to across runs, so only its last row belongs to this run; fields are
        // split on semicolons.
        String[] f = rows.get(rows.size() - 1).split(";");
        assertEquals("line.gml;4;2;-1.0", String.join(";", f[0], f[1], f[2], f[3]));
        // Edges of length 1 and 2 give an average of 1.5.
        assertEquals(1.5, Double.parseDouble(f[4]), 1e-9);
        assertEquals("1", f[5]);
        // The same value the in-memory metrics check gets for edge lengths 1 and 2.
        assertEquals(1.0 / 3, Double.parseDouble(f[6]), 1e-9);
        assertEquals("-1", f[7]);
    }

    @Test
    public void graphsCleanerReExportsAFolderAndGoesOnPastAFailingFile(@TempDir Path in, @TempDir Path out) throws Exception {
        Files.writeString(in.resolve("line.gml"), LINE);
        // The Creator line, the graphics keys beyond x and y, and the edge id and value are all
        // keys the reader skips; ids start at 1 and coordinates are negative decimals.
        Files.writeString(in.resolve("gephi.gml"), "Creator \"Gephi\"\ngraph\n[\n"
                + "  node [ id 1 label \"one\" graphics [ x -10.5 y 3.25 z 0.0 w 10.0 h 10.0 d 10.0 fill \"#000000\" ] ]\n"
                + "  node [ id 2 label \"two\" graphics [ x 20.0 y -4.0 z 0.0 w 10.0 h 10.0 d 10.0 fill \"#000000\" ] ]\n"
                + "  edge [ id 0 source 1 target 2 value 1.0 ]\n]\n");
        Files.writeString(in.resolve("bad.gml"), "graph [ node [ id 0 ] edge [ source 0 target 7 ] ]");

        Main.main(new String[] { "-graphscleaner", in.toString(), "-x", out + File.separator });
        // With -x the output folder is expected to stay empty.
        assertEquals(0, out.toFile().list().length);

        Main.main(new String[] { "-graphscleaner", in.toString(), "-o", out + File.separator });
        // Vertex 7 does not exist, so bad.gml is not written, while the other two files still are.
        assertFalse(Files.exists(out.resolve("bad.gml")));
        assertEquals(4, GMLFileMng.readInput(out.resolve("line.gml").toFile()).getVertices().size());
        GraphDrawing gephi = GMLFileMng.readInput(out.resolve("gephi.gml").toFile());
        Vertex one = gephi.getVertexWithId(1);
        assertEquals("one", one.getLabel());
        assertEquals(-10.5, one.getX());
        assertEquals(3.25, one.getY());
        assertTrue(gephi.getEdges().iterator().next().sameEndpoints(1, 2));
    }
}
