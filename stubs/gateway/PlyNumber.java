/*
 * Stand-in for the external ply-number tool that GeneralMetrics calls through this gateway; the
 * tool itself is not part of this project. It computes the ply number itself.
 */
package gateway;

import algorithms.GraphUtils;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parser.GMLFileMng;

public class PlyNumber {
    /**
     * Each vertex gets an open disk centred on it, of radius alpha times its longest incident edge.
     * Returns the largest number of disks that share a point, checking the disk centres and the
     * points where two circles cross.
     */
    public static int computePlyNumber(File gmlFile, String alpha) throws Exception {
        GraphDrawing g = GMLFileMng.readInput(gmlFile);
        double a = Double.parseDouble(alpha);
        List<Vertex> vs = new ArrayList<>(g.getVertices());
        Map<Integer, Double> radius = new HashMap<>();
        for (Vertex v : vs) {
            radius.put(v.getIdentifier(), 0.0);
        }
        for (Edge e : g.getEdges()) {
            radius.merge(e.v, a * e.length, Math::max);
            radius.merge(e.w, a * e.length, Math::max);
        }
        int ply = 0;
        for (int i = 0; i < vs.size(); i++) {
            Vertex ci = vs.get(i);
            double ri = radius.get(ci.getIdentifier());
            ply = Math.max(ply, depth(vs, radius, ci.getX(), ci.getY(), -1, -1));
            for (int j = i + 1; j < vs.size(); j++) {
                Vertex cj = vs.get(j);
                double rj = radius.get(cj.getIdentifier());
                double dx = cj.getX() - ci.getX(), dy = cj.getY() - ci.getY();
                double d = GraphUtils.distance(ci, cj);
                if (d >= ri + rj || d <= Math.abs(ri - rj)) {
                    continue; // the circles do not cross
                }
                double along = (ri * ri - rj * rj + d * d) / (2 * d);
                double h = Math.sqrt(ri * ri - along * along);
                double px = ci.getX() + along * dx / d, py = ci.getY() + along * dy / d;
                for (int s = -1; s <= 1; s += 2) {
                    double x = px - s * h * dy / d, y = py + s * h * dx / d;
                    ply = Math.max(ply, 2 + depth(vs, radius, x, y, i, j));
                }
            }
        }
        return ply;
    }

    /**
     * The number of disks, other than i and j, that hold (x, y) strictly inside.
     */
    private static int depth(List<Vertex> vs, Map<Integer, Double> radius, double x, double y, int i, int j) {
        int count = 0;
        for (int k = 0; k < vs.size(); k++) {
            Vertex v = vs.get(k);
            if (k != i && k != j && Math.hypot(v.getX() - x, v.getY() - y) < radius.get(v.getIdentifier())) {
                count++;
            }
        }
        return count;
    }
}
