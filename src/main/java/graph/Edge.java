/*
 * Holds one graph edge between two integer vertex ids, plus a length that other code fills in.
 * Undirected edges store the smaller id in v, so the endpoint checks and the v-then-w ordering of
 * compareTo treat (3,1) and (1,3) alike, while directed edges keep their given order.
 */
package graph;

public class Edge implements Comparable<Edge> {

    public int v;
    public int w;
    public double length;
    public boolean directed;

    public Edge(int v, int w, boolean directed) {
        this.directed = directed;
        if (directed) {
            this.v = v;
            this.w = w;
        } else {
            // Normalising here means an undirected edge from 5 to 2 is stored as v=2, w=5.
            if (v < w) {
                this.v = v;
                this.w = w;
            } else {
                this.v = w;
                this.w = v;
            }
        }
        length = 0;
    }

    public Edge(int v, int w) {
        this.directed = false;
        if (v < w) {
            this.v = v;
            this.w = w;
        } else {
            this.v = w;
            this.w = v;
        }
        length = 0;
    }

    public boolean sameEndpoints(int p1, int p2) {
        if (directed) {
            if (p1 == v && p2 == w) {
                return true;
            } else {
                return false;
            }
        } else {
            if ((p1 == v && p2 == w) || (p1 == w && p2 == v)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * For a directed edge only the w endpoint counts, so an edge 1->4 is incident to 4 but not to
     * 1.
     */
    public boolean incidentToVertex(int vId) {
        if (directed) {
            if (vId == w) {
                return true;
            } else {
                return false;
            }
        } else {
            if (vId == v || vId == w) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Ignores length and the directed flag; equals and hashCode are not overridden, so a set keeps
     * two edges with equal endpoints as separate objects.
     */
    @Override
    public int compareTo(Edge that) {
        if (this.v < that.v) return -1;
        if (this.v > that.v) return 1;
        if (this.w < that.w) return -1;
        if (this.w > that.w) return 1;
        return 0;
    }
}
