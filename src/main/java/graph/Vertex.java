/*
 * Holds a vertex's integer id, label and x, y drawing position; only the position can change after
 * construction, through changeCoordinates.
 */
package graph;

public class Vertex {
    int identifier;
    String label;
    double x, y;

    public Vertex(int identifier, String label, double x, double y) {
        this.identifier = identifier;
        this.label = label;
        this.x = x;
        this.y = y;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getLabel() {
        return label;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void changeCoordinates(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
