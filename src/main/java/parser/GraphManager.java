package parser;

import algorithms.GraphUtils;

import edu.princeton.cs.algorithms.Graph;
import edu.princeton.cs.algorithms.GraphGenerator;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Generates the graphs of the bundles and turns algs4 graphs into drawings.
 */
public class GraphManager {
    /**
     * Vertex i for each algs4 vertex, one undirected edge for each algs4 edge, at random
     * coordinates.
     */
    public static GraphDrawing convertGraph(Graph G) {
        Set<Vertex> vertices = new HashSet<>();
        Set<Edge> edges = new HashSet<>();
        for (int v = 0; v < G.V(); v++) {
            vertices.add(new Vertex(v, String.valueOf(v), 0, 0));
            for (int w : G.adj(v)) {
                // adj lists an edge from both of its ends: keep it once
                if (v < w) {
                    edges.add(new Edge(v, w));
                }
            }
        }
        GraphDrawing gd = GraphUtils.randomCoordinates(new GraphDrawing(vertices, edges));
        gd.computeEdgesLength();
        return gd;
    }

    /**
     * A random caterpillar: a spine path 0..s-1, and every other vertex a leaf of a random spine
     * vertex.
     */
    public static GraphDrawing caterpillar(int n) {
        Random r = new Random();
        Graph G = new Graph(n);
        int spine = 1 + r.nextInt(n);
        for (int v = 1; v < n; v++) {
            G.addEdge(v, v < spine ? v - 1 : r.nextInt(spine));
        }
        return convertGraph(G);
    }

    /**
     * The path 0-1-...-(n-1).
     */
    public static Graph path(int n) {
        Graph G = new Graph(n);
        for (int v = 1; v < n; v++) {
            G.addEdge(v - 1, v);
        }
        return G;
    }

    /**
     * The complete k-ary tree on n vertices: the parent of i is (i-1)/k.
     */
    public static Graph karyTree(int n, int k) {
        Graph G = new Graph(n);
        for (int v = 1; v < n; v++) {
            G.addEdge((v - 1) / k, v);
        }
        return G;
    }

    /**
     * A uniformly random simple graph with V vertices and E edges.
     */
    public static Graph uniform(int V, int E) {
        return GraphGenerator.simple(V, E);
    }
}
