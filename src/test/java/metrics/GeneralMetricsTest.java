/*
 * Checks GeneralMetrics on small drawings built by drawing: all metrics of a three-vertex line,
 * the ply of two touching disks, and the crossing count of a square with both diagonals.
 */
package metrics;

import static org.junit.jupiter.api.Assertions.*;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import output.Result;

public class GeneralMetricsTest {
    /** A drawing with vertex i at points[i] and an undirected edge for each pair in edges. */
    static GraphDrawing drawing(double[][] points, int[][] edges) {
        Set<Vertex> vertices = new HashSet<>();
        for (int i = 0; i < points.length; i++) {
            vertices.add(new Vertex(i, "" + i, points[i][0], points[i][1]));
        }
        Set<Edge> edgeSet = new HashSet<>();
        for (int[] e : edges) {
            edgeSet.add(new Edge(e[0], e[1]));
        }
        return new GraphDrawing(vertices, edgeSet);
    }

    @Test
    public void allMetricsOfADrawingInMemory() {
        // Disks of radius 0.5, 1 and 1 around 0, 1 and 3: the first two overlap, the last two only touch.
        Result r = new GeneralMetrics().computeAllMetricsOnGraphDrawing(
                drawing(new double[][] { { 0, 0 }, { 1, 0 }, { 3, 0 } }, new int[][] { { 0, 1 }, { 1, 2 } }));
        assertEquals(3, r.vertices);
        assertEquals(2, r.edges);
        assertEquals(2.0, r.stress, 1e-9);
        // Edge lengths are 1 and 2, so the average is 1.5.
        assertEquals(1.5, r.avgEdgeLength, 1e-9);
        // No two vertices share a point.
        assertEquals(0, r.overlappingVertices);
        assertEquals(1.0 / 3, r.uniformityOfEdgeLength, 1e-9);
        // The two overlapping disks give 2; the touching pair adds nothing because the disks are
        // open.
        assertEquals(2, r.ply);

        GraphDrawing touching = drawing(new double[][] { { 0, 0 }, { 1, 0 } }, new int[][] { { 0, 1 } });
        // Two disks of radius 0.5 one unit apart meet at a single point that neither holds inside,
        // so no point lies in two.
        assertEquals(1, new GeneralMetrics().ply(touching));
    }

    @Test
    public void crossingsCountsOnlyProperCrossings() {
        GraphDrawing square = drawing(new double[][] { { 0, 0 }, { 1, 0 }, { 1, 1 }, { 0, 1 } },
                new int[][] { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 0 }, { 0, 2 }, { 1, 3 } });
        // The sides meet only at shared corners; just the diagonals cross, at (0.5, 0.5).
        assertEquals(1, new GeneralMetrics().crossings(square));
    }
}
