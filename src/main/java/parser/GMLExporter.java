package parser;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Writes a drawing as GML, in the form that GMLFileMng reads.
 */
public class GMLExporter {
    /**
     * Writes the directed flag, each vertex's id, label and coordinates, and each edge's source and
     * target, then closes the writer.
     */
    public void export(Writer writer, GraphDrawing g) throws IOException {
        List<Vertex> vertices = new ArrayList<>(g.getVertices());
        vertices.sort(Comparator.comparingInt(Vertex::getIdentifier));
        List<Edge> edges = new ArrayList<>(g.getEdges());
        Collections.sort(edges);
        StringBuilder sb = new StringBuilder("graph [\n");
        sb.append("\tdirected ").append(g.isDirected() ? 1 : 0).append('\n');
        for (Vertex v : vertices) {
            sb.append("\tnode [\n\t\tid ").append(v.getIdentifier())
                    .append("\n\t\tlabel \"").append(v.getLabel())
                    .append("\"\n\t\tgraphics [\n\t\t\tx ").append(v.getX())
                    .append("\n\t\t\ty ").append(v.getY()).append("\n\t\t]\n\t]\n");
        }
        for (Edge e : edges) {
            sb.append("\tedge [\n\t\tsource ").append(e.v)
                    .append("\n\t\ttarget ").append(e.w).append("\n\t]\n");
        }
        sb.append("]\n");
        try (Writer w = writer) {
            w.write(sb.toString());
        }
    }
}
