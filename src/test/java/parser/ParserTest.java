/*
 * Round-trips a directed drawing through GMLExporter and GMLFileMng, and checks the GraphManager
 * generators and convertGraph on small sizes.
 */
package parser;

import algorithms.GraphUtils;

import static org.junit.jupiter.api.Assertions.*;

import edu.princeton.cs.algorithms.Graph;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ParserTest {
    @Test
    public void exportedDirectedDrawingReadsBackTheSame(@TempDir Path dir) throws Exception {
        // A label with a space and the tiny x of 1e-7 exercise quoting and the exponent form that
        // append(double) writes and parseDouble reads back.
        Set<Vertex> vertices = Set.of(new Vertex(0, "first one", 1.5, -2), new Vertex(1, "b", 1e-7, 40));
        GraphDrawing g = new GraphDrawing(vertices, Set.of(new Edge(1, 0, true)), true);
        File file = dir.resolve("d.gml").toFile();
        new GMLExporter().export(new FileWriter(file), g);

        GraphDrawing back = GMLFileMng.readInput(file);
        assertTrue(back.isDirected());
        Edge e = back.getEdges().iterator().next();
        // Edge 1 to 0 keeps its direction only because the directed flag is written as 1 and read
        // back.
        assertTrue(e.directed && e.v == 1 && e.w == 0);
        for (Vertex v : vertices) {
            Vertex r = back.getVertexWithId(v.getIdentifier());
            assertEquals(v.getLabel(), r.getLabel());
            assertEquals(v.getX(), r.getX());
            assertEquals(v.getY(), r.getY());
        }
    }

    @Test
    public void generatorsBuildTheirFamilies() {
        Graph path = GraphManager.path(4);
        assertEquals(3, path.E());
        assertEquals(Set.of(1, 3), neighbours(path, 2));

        Graph tree = GraphManager.karyTree(10, 3);
        assertEquals(9, tree.E());
        // With k = 3 the parent of v is (v - 1) / 3, so vertex 2 has parent 0 and children 7, 8
        // and 9.
        assertEquals(Set.of(0, 7, 8, 9), neighbours(tree, 2));

        Graph uniform = GraphManager.uniform(10, 20);
        assertEquals(10, uniform.V());
        assertEquals(20, uniform.E());

        GraphDrawing drawing = GraphManager.convertGraph(path);
        assertEquals(4, drawing.getVertices().size());
        assertEquals(3, drawing.getEdges().size());
        for (Edge e : drawing.getEdges()) {
            Vertex v = drawing.getVertexWithId(e.v), w = drawing.getVertexWithId(e.w);
            // Edge lengths must already equal the endpoint distance when convertGraph returns.
            assertEquals(GraphUtils.distance(v, w), e.length, 1e-9);
            assertTrue(v.getX() >= 100 && v.getX() < 200);
        }
    }

    private static Set<Integer> neighbours(Graph g, int v) {
        Set<Integer> set = new HashSet<>();
        // Copying adj into a set makes the comparison ignore order.
        g.adj(v).forEach(set::add);
        return set;
    }
}
