/*
 * Checks that an Edge orders its ends only when undirected, and that a directed drawing files an
 * edge under its source alone.
 */
package graph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

public class GraphTest {
    @Test
    public void edgeEndpointsKeepDirectionOnlyWhenDirected() {
        Edge undirected = new Edge(5, 2);
        assertEquals(2, undirected.v);
        // The undirected edge stores the smaller end in v, so 5, 2 becomes v = 2, w = 5.
        assertEquals(5, undirected.w);
        assertTrue(undirected.sameEndpoints(5, 2) && undirected.sameEndpoints(2, 5));

        Edge directed = new Edge(5, 2, true);
        assertEquals(5, directed.v);
        assertEquals(2, directed.w);
        assertTrue(directed.sameEndpoints(5, 2));
        assertFalse(directed.sameEndpoints(2, 5));
    }

    @Test
    public void directedEdgeIsFiledUnderItsSourceOnly() {
        Edge e = new Edge(0, 1, true);
        GraphDrawing g = new GraphDrawing(Set.of(new Vertex(0, "a", 0, 0), new Vertex(1, "b", 3, 4)), Set.of(e), true);
        assertEquals(Set.of(e), g.adjEdges(0));
        assertTrue(g.adjEdges(1).isEmpty());
        // The length is the distance from (0, 0) to (3, 4), the square root of 9 + 16.
        assertEquals(5.0, e.length);
    }
}
