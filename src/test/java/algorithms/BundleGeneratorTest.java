/*
 * Runs the bundle generator and checks that each caterpillar file it writes, for sizes 50 to 200
 * and copies 6 to 10, reads back as a caterpillar.
 */
package algorithms;

import static org.junit.jupiter.api.Assertions.*;

import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import parser.GMLFileMng;

public class BundleGeneratorTest {
    @Test
    public void mainWritesTheCaterpillarBundle() throws Exception {
        int[] sizes = { 50, 100, 150, 200 };
        Files.createDirectories(Path.of("bundle"));
        for (int n : sizes) {
            for (int i = 6; i <= 10; i++) {
                // Deleting first means the reads below see files written by this run, not ones
                // left from an earlier run.
                new File("bundle/4_Caterpillar_" + n + "__" + i + ".gml").delete();
            }
        }
        BundleGenerator.main(new String[0]);
        for (int n : sizes) {
            for (int i = 6; i <= 10; i++) {
                GraphDrawing g = GMLFileMng.readInput(new File("bundle/4_Caterpillar_" + n + "__" + i + ".gml"));
                assertEquals(n, g.getVertices().size());
                // n - 1 edges together with connectivity make the graph a tree.
                assertEquals(n - 1, g.getEdges().size());
                assertTrue(GraphUtils.isConnected(g));
                // Without its leaves, a caterpillar is a path: no spine vertex has three spine neighbours.
                for (Vertex v : g.getVertices()) {
                    // A neighbour of degree above one counts as a spine vertex; leaves, of degree
                    // one, are exempt from the check.
                    long spineNeighbours = g.adj(v.getIdentifier()).stream().filter(w -> g.adj(w).size() > 1).count();
                    assertTrue(g.adj(v.getIdentifier()).size() == 1 || spineNeighbours <= 2);
                }
            }
        }
    }
}
