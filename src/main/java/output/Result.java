/*
 * Collects one graph drawing's metric values and renders them as semicolon-separated text;
 * toString adds a header line that names the columns in the same order as csvRow.
 */
package output;

public class Result {
    /**
     * A value of -1 marks a metric that was not computed and appears as -1 or -1.0 in the row.
     */
    public int vertices = -1, edges = -1;
    public double stress = -1.0;
    public double avgEdgeLength = -1.0;
    public int overlappingVertices = -1;
    public double uniformityOfEdgeLength = -1.0;
    public int crossings = -1;
    public int ply = -1;

    @Override
    public String toString() {
        String str = "";
        str += "Vertices;Edges;Stress;AVGEdgeLength;OverlappingVertices;UniformtityOfEdgeLength;Ply";
        str += System.lineSeparator();
        str = str + csvRow();
        return str;
    }

    public String csvRow() {
        String str = "";
        str += vertices +";"+edges+";"+stress+";"+avgEdgeLength+";"+overlappingVertices+";"+ uniformityOfEdgeLength+";"+ply;
        return str;
    }
}
