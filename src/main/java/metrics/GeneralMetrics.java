package metrics;

import algorithms.GraphUtils;

import gateway.PlyNumber;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import output.Result;

import parser.GMLExporter;
import parser.GMLFileMng;

public class GeneralMetrics {
    /**
     * Stress and ply are not computed here, so they keep their -1 defaults.
     */
    public Result computeAllMetricsOnGMLFile(File gmlFile) throws Exception {
        GraphDrawing g = GMLFileMng.readInput(gmlFile);
        Result result = new Result();
        result.vertices = g.getVertices().size();
        result.edges = g.getEdges().size();
        result.avgEdgeLength = avgEdgeLength(g.getEdges());
        result.overlappingVertices = overlappingVertices(new ArrayList<Vertex>(g.getVertices()));
        result.uniformityOfEdgeLength = uniformityOfEdgeLength(g.getEdges());
        return result;
    }

    public Result computeAllMetricsOnGraphDrawing(GraphDrawing g) {
        Result result = new Result();
        result.vertices = g.getVertices().size();
        result.edges = g.getEdges().size();
        result.stress = stress(g);
        result.avgEdgeLength = avgEdgeLength(g.getEdges());
        result.overlappingVertices = overlappingVertices(new ArrayList<Vertex>(g.getVertices()));
        result.uniformityOfEdgeLength = uniformityOfEdgeLength(g.getEdges());
        result.ply = ply(g);
        return result;
    }

    /**
     * Computes the stress of the drawing.
     * Stress = sum_{vi,vj}[w * (euclidean_distance(vi,vj) - shortest_path(vi,vj))^2], with w = 1
     * @param g: the graph drawing.
     * @return the stress value.
     */
    public double stress(GraphDrawing g) {
        double totalStress = 0.0;
        // Each unordered pair is counted once, since j starts at i+1. BFS hop counts are compared
        // with Euclidean distances, so the value depends on the drawing's scale. Example: two
        // vertices 3 apart joined by one edge add (3-1)^2 = 4.
        ArrayList<Vertex> verticesList = new ArrayList<Vertex>(g.getVertices());
        for (int i = 0; i < verticesList.size(); i++) {
            Vertex vi = verticesList.get(i);
            Map<Integer, Integer> shortestPaths = GraphUtils.bfs(g, vi.getIdentifier());
            for (int j = i+1; j < verticesList.size(); j++) {
                Vertex vj = verticesList.get(j);
                double euclideanDistance = GraphUtils.distance(vi, vj);
                int shortestPath = shortestPaths.get(vj.getIdentifier());
                double weight = 1.0;
                double diff = euclideanDistance-shortestPath;
                double currStressContribute = weight * Math.pow(diff, 2);
                totalStress = totalStress + currStressContribute;
            }
        }
        return totalStress;
    }

    /**
     * Computes the average edge length.
     * Sums the stored lengths of all the edges and divides by the number of edges.
     */
    public double avgEdgeLength(Set<Edge> edges) {
        // Uses the stored lengths, which GraphDrawing sets in setup. An empty set gives 0.0/0.0 =
        // NaN.
        double sumEdgeLength = 0;
        double edgeCount = 0;
        for (Edge e : edges) {
            sumEdgeLength += e.length;
            edgeCount++;
        }
        double avgEdgeLen = sumEdgeLength / edgeCount;
        return avgEdgeLen;
    }

    /**
     * Counts the pairs of vertices that have exactly the same x and y coordinates.
     */
    public int overlappingVertices(ArrayList<Vertex> vertices) {
        // Counts pairs, not vertices: three vertices at one point give 3 pairs. Coordinates must
        // be exactly equal as doubles.
        Set<Integer> overlappingSet = new HashSet<Integer>();
        int pairs = 0;
        for (int i=0; i < vertices.size(); i++) {
            Vertex vi = vertices.get(i);
            for (int j=i+1; j < vertices.size(); j++) {
                Vertex vj = vertices.get(j);
                if (vi.getX() == vj.getX() && vi.getY() == vj.getY()) {
                    overlappingSet.add(vi.getIdentifier());
                    overlappingSet.add(vj.getIdentifier());
                    pairs++;
                }
            }
        }
        return pairs;
    }

    /**
     * Computes the uniformity of edge length, given the existing edges.
     * uel_e = \sqrt(sum_e[(length(e) - avg_edge_length)^2 / (|E| * avg_edge_length^2]
     * @param edges: set of existing edges.
     * @return the uniformity of edge length, or uel_e.
     */
    public double uniformityOfEdgeLength(Set<Edge> edges) {
        // Example: lengths 1 and 3 give avg 2. Each term is 1/(2*4) = 0.125, the sum is 0.25 and
        // the result is 0.5. An empty set, or all lengths 0, gives NaN.
        double edgeCount = edges.size();
        double avgEdgeLength = avgEdgeLength(edges);
        double valuesSum = 0.0;
        for (Edge e : edges) {
            double num = Math.pow(e.length - avgEdgeLength, 2);
            double den = edgeCount * Math.pow(avgEdgeLength, 2);
            double currValue = num / den;
            valuesSum += currValue;
        }
        double uniformity = Math.sqrt(valuesSum);
        return uniformity;
    }

    /**
     * Counts the number of edge to edge crossings within the graph drawing.
     * @param g: the graph drawing whose edges are counted.
     * @return the number of edge crossings.
     */
    public int crossings(GraphDrawing g) {
        int tempCrossings = 0;
        ArrayList<Edge> edgesList = new ArrayList<Edge>(g.getEdges());
        for (int i = 0; i < edgesList.size(); i++) {
            Edge e1 = edgesList.get(i);
            for (int j = i+1; j < edgesList.size(); j++) {
                Edge e2 = edgesList.get(j);
                if (doCross(g,e1,e2)) {
                    tempCrossings++;
                }
            }
        }
        return tempCrossings;
    }

    /**
     * Computes the ply number, exporting the drawing to a temporary GML file first.
     * Returns -1 on error.
     */
    public int ply(GraphDrawing g) {
        // Stays -1 if anything fails. tmp.gml in the working directory is replaced on each call
        // and deleted when the JVM exits.
        int ply = -1;
        File tmp = new File("tmp.gml");
        try {

            if (tmp.exists()) {
                tmp.delete();
            }

            tmp.createNewFile();
            tmp.deleteOnExit();

            FileWriter fw = new FileWriter(tmp);
            GMLExporter ge = new GMLExporter();
            ge.export(fw,g);

            ply = ply(tmp);
        } catch (Exception e) {
            System.out.println("ply error:");
            e.printStackTrace();
        }

        return ply;
    }

    /**
     * Computes the ply number of the given GML file through the PlyNumber gateway.
     */
    public int ply(File gmlFile) throws Exception {
        return PlyNumber.computePlyNumber(gmlFile, "0.5");
    }

    /**
     * Two edges cross when each one's endpoints lie strictly on opposite sides of the other's line.
     */
    private boolean doCross(GraphDrawing g, Edge e1, Edge e2) {
        Vertex a = g.getVertexWithId(e1.v), b = g.getVertexWithId(e1.w);
        Vertex c = g.getVertexWithId(e2.v), d = g.getVertexWithId(e2.w);
        return side(a, b, c) * side(a, b, d) < 0 && side(c, d, a) * side(c, d, b) < 0;
    }

    private double side(Vertex p, Vertex q, Vertex r) {
        return Math.signum((q.getX() - p.getX()) * (r.getY() - p.getY()) - (q.getY() - p.getY()) * (r.getX() - p.getX()));
    }
}
