package algorithms;

import edu.princeton.cs.algorithms.Graph;

import graph.Edge;
import graph.GraphDrawing;
import graph.Vertex;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import parser.GMLExporter;
import parser.GMLFileMng;

public class GraphUtils {
	/**
	 * The start vertex is whatever the set iterator returns first. An empty vertex set makes
	 * next() throw NoSuchElementException.
	 */
	public static boolean isConnected(GraphDrawing g){

		Vertex startVertex = g.getVertices().iterator().next();

		// BFS returns the shortest paths to all the nodes in the connected component of startVertex
		Map<Integer, Integer> shortestPaths = bfs(g, startVertex.getIdentifier());

		if(shortestPaths.keySet().size() == g.getVertices().size()){
			// All the vertices are in the same connected component
			return true;
		}

		return false;
	}
	
	public static boolean isConnected(Graph g){

		// Zero vertices are rejected because the search below starts at vertex 0, which must
		// exist.
		if(g.V() == 0){
			throw new IllegalArgumentException("Too few vertices");
		}
			
		if(g.V() < 0){
			throw new IllegalArgumentException("Error in Vertices");
		}

		// Start from vertex 0
		int startVertex = 0;

		// BFS returns the shortest paths to all the nodes in the connected component of startVertex
		Map<Integer, Integer> shortestPaths = bfs(g, startVertex);

		// BFS keys are distinct reachable ids, so the graph is connected exactly when vertex 0
		// reaches all V vertices.
		if(shortestPaths.keySet().size() == g.V()){
			// All the vertices are in the same connected component
			return true;
		}

		return false;
	}

	public static double distance(Vertex vi, Vertex vj){

		double xi = vi.getX();
		double yi = vi.getY();

		double xj = vj.getX();
		double yj = vj.getY();

		double squaredDistance = Math.pow(xj - xi, 2) + Math.pow(yj - yi, 2);

		return Math.sqrt(squaredDistance);
	}
	
	/**
	 * Returns the hop distance from the start vertex for every reachable vertex. Unreachable
	 * vertices are absent from the map.
	 */
	public static Map<Integer, Integer> bfs(Graph g, int startingNodeIdentifier){
		Map<Integer, Integer> shortestPathsMap = new HashMap<Integer, Integer>();
		Set<Integer> visitedIds = new HashSet<Integer>();
		
		// Keep vertices to visit on a list
		ArrayList<Integer> verticesToVisit = new ArrayList<Integer>();
		
		int depth = 0;
		verticesToVisit.add(startingNodeIdentifier);
		visitedIds.add(startingNodeIdentifier);
		shortestPathsMap.put(startingNodeIdentifier, depth);
		
		// Iterate over vertices yet to be explored
		int currVertexId = 0;
		int currVertexDepth = 0;
		while(!verticesToVisit.isEmpty()){
			currVertexId = verticesToVisit.remove(0);
			currVertexDepth = shortestPathsMap.get(currVertexId);
			visitedIds.add(currVertexId);
			
			// add adjacent vertices to the list
			int adjDepth = currVertexDepth + 1;
			for(int adjV : g.adj(currVertexId)){
				if(visitedIds.contains(adjV)){
					continue;
				}
				
				verticesToVisit.add(adjV);
				// Marking a vertex when it is queued, not when it is dequeued, keeps each vertex
				// in the queue once, so its first depth is its shortest one.
				visitedIds.add(adjV);
				shortestPathsMap.put(adjV, adjDepth);
			}			
		}		
		
		return shortestPathsMap;
	}
	
	/**
	 * Same search, over the adjacency of a GraphDrawing.
	 */
	public static Map<Integer, Integer> bfs(GraphDrawing g, int startingNodeIdentifier){
		Map<Integer, Integer> shortestPathsMap = new HashMap<Integer, Integer>();
		Set<Integer> visitedIds = new HashSet<Integer>();
		
		// Keep vertices to visit on a list
		ArrayList<Integer> verticesToVisit = new ArrayList<Integer>();
		
		int depth = 0;
		verticesToVisit.add(startingNodeIdentifier);
		visitedIds.add(startingNodeIdentifier);
		shortestPathsMap.put(startingNodeIdentifier, depth);
		
		// Iterate over vertices yet to be explored
		int currVertexId = 0;
		int currVertexDepth = 0;
		while(!verticesToVisit.isEmpty()){
			currVertexId = verticesToVisit.remove(0);
			currVertexDepth = shortestPathsMap.get(currVertexId);
			visitedIds.add(currVertexId);
			
			// add adjacent vertices to the list
			int adjDepth = currVertexDepth + 1;
			for(int adjV : g.adj(currVertexId)){
				if(visitedIds.contains(adjV)){
					continue;
				}
				
				verticesToVisit.add(adjV);
				visitedIds.add(adjV);
				shortestPathsMap.put(adjV, adjDepth);
			}			
		}		
		
		return shortestPathsMap;
	}
	
	/**
	 * Orients a tree away from a random root, with each edge pointing from parent to child. The
	 * input is expected to be a tree whose vertex ids run from 0 to size-1, since the root comes
	 * from nextInt(size).
	 */
	public static GraphDrawing directTree (GraphDrawing gd){
		
		Set<Vertex> vertices = gd.getVertices();
		Set<Edge> edges = new HashSet<Edge>();
		
		// Orig graph and tree nodes ids match
		Random randomizer = new Random();
		
		ArrayList<Integer> queue = new ArrayList<Integer>();
		 
		int rootId = randomizer.nextInt(vertices.size());
		Set<Integer> visited = new HashSet<Integer>();
		queue.add(rootId);
		
		while(!queue.isEmpty()){
			// extract vertex
			Integer currVertex = queue.remove(0);
			visited.add(currVertex);
			// get all adjacent vertices
			Set<Integer> adjs = gd.adj(currVertex);
			// Neighbours already dequeued are dropped, so in a tree only the parent is removed and
			// every other neighbour becomes a child.
			adjs.removeAll(visited);
			for(Integer currAdj : adjs){
				Edge currEdge = new Edge(currVertex, currAdj, true);
				edges.add(currEdge);
				queue.add(currAdj);
			}
		}
				
	    // The result reuses the input's vertex set together with the new directed edges.
	    GraphDrawing directedTree = new GraphDrawing(vertices, edges, true);
	    
	    return directedTree;
	    
	}
	
	/**
	 * Moves every vertex in place to a uniform point in [100, 200) on both axes, then returns the
	 * same drawing.
	 */
	public static GraphDrawing randomCoordinates(GraphDrawing gd){

        for(Vertex v : gd.getVertices()){
        	
        	Random r = new Random();
        	double x = 100 + 100*r.nextDouble();
        	double y = 100 + 100*r.nextDouble();
        	
        	v.changeCoordinates(x, y);
        }

        return gd;
	}

public static void main(String[] args) throws Exception{
	
	String inputGraph = "bundle/two.gml";
	
	GraphDrawing two = GMLFileMng.readInput(new File(inputGraph));
	
	// The same drawing is re-randomised on every pass, and each of the 10000 files records the
	// coordinates held at its export.
	for(int i = 0; i<10000; i++){
		
		GraphDrawing random = randomCoordinates(two);
		
		random.name = i+"_two.gml";
		
		File currFile = new File("bundle/" + random.name);
		FileWriter fw = new FileWriter(currFile);
		GMLExporter ge = new GMLExporter();
		ge.export(fw, random);
	}
		
	

	}	
}
