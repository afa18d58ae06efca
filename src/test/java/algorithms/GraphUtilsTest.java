/*
 * Exercises GraphUtils: its main on a small GML file in bundle, the connectivity and breadth-first
 * distance helpers on an algs4 graph, and directTree on a six-vertex tree.
 */
package algorithms;

import static org.junit.jupiter.api.Assertions.*;

import edu.princeton.cs.algorithms.Graph;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import parser.GMLFileMng;

public class GraphUtilsTest {
    @Test
    public void mainWritesRandomCoordinateCopiesOfTwo() throws Exception {
        Files.createDirectories(Path.of("bundle"));
        // Node 2 has no graphics, and the second edge names 1 as target, so the check on adj(1)
        // shows that edge was read undirected.
        Files.writeString(Path.of("bundle", "two.gml"), "graph [ node [ id 0 graphics [ x 0 y 0 ] ] "
                + "node [ id 1 graphics [ x 5 y 5 ] ] node [ id 2 ] edge [ source 0 target 1 ] edge [ source 2 target 1 ] ]");
        GraphUtils.main(new String[0]);
        // Copies numbered 0 and 9999 are the ones the test expects and checks.
        for (int i : new int[] { 0, 9999 }) {
            GraphDrawing g = GMLFileMng.readInput(new File("bundle/" + i + "_two.gml"));
            assertEquals(3, g.getVertices().size());
            assertEquals(Set.of(0, 2), g.adj(1));
            assertEquals(2, g.getEdges().size());
            for (Vertex v : g.getVertices()) {
                // Every vertex, including node 2 that had no coordinates, must land in [100, 200)
                // on both axes.
                assertTrue(v.getX() >= 100 && v.getX() < 200 && v.getY() >= 100 && v.getY() < 200);
            }
        }
    }

    @Test
    public void connectivityAndHopDistances() {
        Graph g = new Graph(4);
        g.addEdge(0, 1);
        g.addEdge(1, 2);
        assertFalse(GraphUtils.isConnected(g));
        // Vertex 3 is unreachable from 0 and is absent from the map rather than given a distance.
        assertEquals(Map.of(0, 0, 1, 1, 2, 2), GraphUtils.bfs(g, 0));
        g.addEdge(3, 0);
        assertTrue(GraphUtils.isConnected(g));
        // A graph with no vertices is rejected with an exception instead of being called connected
        // or not.
        assertThrows(IllegalArgumentException.class, () -> GraphUtils.isConnected(new Graph(0)));
    }

    @Test
    public void directTreeOrientsEveryEdgeFromParentToChild() {
        Set<Vertex> vertices = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            vertices.add(new Vertex(i, "" + i, i, 0));
        }
        Set<Edge> edges = new HashSet<>();
        int[][] tree = { { 0, 1 }, { 1, 2 }, { 1, 3 }, { 3, 4 }, { 0, 5 } };
        for (int[] e : tree) {
            edges.add(new Edge(e[0], e[1]));
        }
        GraphDrawing directed = GraphUtils.directTree(new GraphDrawing(vertices, edges));
        assertTrue(directed.isDirected());
        assertEquals(tree.length, directed.getEdges().size());
        Map<Integer, Integer> parents = new HashMap<>();
        for (Edge e : directed.getEdges()) {
            assertTrue(e.directed);
            assertTrue(edges.stream().anyMatch(t -> t.sameEndpoints(e.v, e.w)));
            // put returns the earlier parent, so a non-null result means a vertex got two incoming
            // edges.
            assertNull(parents.put(e.w, e.v), "two parents for " + e.w);
        }
        // Every vertex but the root has exactly one parent, and following parents reaches the root.
        assertEquals(tree.length, parents.size());
        for (int v = 0; v < 6; v++) {
            int steps = 0;
            for (int u = v; parents.containsKey(u); u = parents.get(u)) {
                // Each chain of parent links must end within five steps; a cycle among them would
                // keep going and fail here.
                assertTrue(++steps < 6);
            }
        }
    }
}
