/*
 * Builds a drawing from a vertex set and an edge set, indexes vertices by id and edges by the
 * vertices they touch, then stores each edge's Euclidean length from the vertex coordinates. setup
 * fills both maps before any lookup can use them. The edge set is kept by reference, so the
 * lengths written by computeEdgesLength land on the caller's Edge objects.
 */
package graph;

import algorithms.GraphUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GraphDrawing {
    public String name;
    Set<Edge> edges;
    boolean directed;
    Map<Integer, Vertex> vertMap;
    Map<Integer, Set<Edge>> vertEdgeMap;

    public GraphDrawing(Set<Vertex> vertices, Set<Edge> edges, boolean directed) {
        this.directed = directed;
        setup(vertices, edges, directed);
    }
    public GraphDrawing(Set<Vertex> vertices, Set<Edge> edges) {
        this.directed = false;
        setup(vertices, edges, false);
    }

    private void setup(Set<Vertex> vertices, Set<Edge> edges, boolean directed) {
        this.edges = edges;
        name = "untitled";
        vertMap = new HashMap<>();
        vertEdgeMap = new HashMap<>();
        for (Vertex v : vertices) {
            vertMap.put(v.identifier, v);
            vertEdgeMap.put(v.identifier, new HashSet<>());
        }
        // A directed edge is indexed only under its v endpoint and an undirected one under both,
        // with a map entry created for any endpoint missing from the vertex set.
        for (Edge e : edges) {
            int v = e.v;
            if (!vertEdgeMap.containsKey(v)) {
                vertEdgeMap.put(v, new HashSet<>());
            }
            vertEdgeMap.get(v).add(e);
            if (!directed) {
                int w = e.w;
                if (!vertEdgeMap.containsKey(w)) {
                    vertEdgeMap.put(w, new HashSet<>());
                }
                vertEdgeMap.get(w).add(e);
            }
        }
        computeEdgesLength();
    }

    public Set<Vertex> getVertices() {
        return new HashSet<>(vertMap.values());
    }

    public Set<Edge> getEdges() {
        return edges;
    }

    /**
     * Reads the edge set rather than the index and ignores direction, so it lists both neighbours
     * of a directed edge.
     */
    public Set<Integer> adj(Integer vertexId) {
        Set<Integer> ids = new HashSet<>();
        for (Edge e : getEdges()) {
            if (e.v == vertexId) {
                ids.add(e.w);
            }
            if (e.w == vertexId) {
                ids.add(e.v);
            }
        }
        return ids;
    }

    public void computeEdgesLength() {
        for (Edge e : getEdges()) {
            Vertex v = vertMap.get(e.v);
            Vertex w = vertMap.get(e.w);
            double dist = GraphUtils.distance(v, w);
            e.length = dist;
        }
    }

    public Vertex getVertexWithId(int id) {
        return vertMap.get(id);
    }

    /**
     * Gives null for an id that appeared in neither the vertices nor the edges.
     */
    public Set<Edge> adjEdges(int vId) {
        return vertEdgeMap.get(vId);
    }

    public boolean isDirected() {
        return directed;
    }
}
