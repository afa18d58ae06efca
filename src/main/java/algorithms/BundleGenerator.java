/*
 * Generates families of synthetic graphs (caterpillar, path, cycle, tree, k-ary tree and uniform
 * random), names each one by family, node count and instance number, and writes it as GML into a
 * "bundle" directory. Generators that produce a library Graph redraw it until
 * GraphUtils.isConnected accepts it, then convert it to a GraphDrawing before export, either
 * inline or through storeGraph. The caterpillar generator returns a GraphDrawing directly and is
 * exported without a connectivity check.
 */
package algorithms;

import edu.princeton.cs.algorithms.Graph;
import edu.princeton.cs.algorithms.GraphGenerator;

import graph.GraphDrawing;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import parser.GMLExporter;
import parser.GraphManager;

public class BundleGenerator {
		
	/**
	 * Runs only the caterpillar family.
	 */
	private static void generateBundle() throws Exception{
		
		caterpillar();
	}
	
	private static void caterpillar() throws Exception{
		String type = "4_Caterpillar";
		// Each node count gets its own batch of instances.
		int[] nodes = { 50, 100, 150, 200};
		
		int copies = 10;
		// With copies 10 and start_index 5 the loop runs instances 5 to 9, so the names end in __6
		// to __10, for example "4_Caterpillar_50__6".
		int start_index = 5;
		
		for(int nodeCount : nodes ){
			
			for(int instance = start_index; instance < copies; instance++){
				String graphName = type + "_" + nodeCount + "__" + (instance+1);

				// The result is already a GraphDrawing, so there is no retry loop here as in the
				// other generators.
				GraphDrawing currGD = GraphManager.caterpillar(nodeCount);
				
				System.out.println("Generated: " + graphName);
				currGD.name = graphName;
				
				// Saving
				File currFile = new File("bundle/"+ currGD.name + ".gml");
				// The path is relative to the working directory; if "bundle" does not exist there,
				// FileWriter throws FileNotFoundException and the run stops.
				FileWriter fw = new FileWriter(currFile);
				GMLExporter ge = new GMLExporter();
				ge.export(fw, currGD);
				
			}
		}
	}
	
	private static void path() throws Exception{
		String type = "4_Path";
		int[] nodes = { 50, 100, 150, 200};
		
		int copies = 1;
		
		for(int nodeCount : nodes ){
			
			for(int instance = 0; instance < copies; instance++){
				String graphName = type + "_" + nodeCount + "__" + (instance+1);

				Graph currGraph = null;
				// Redraws until the graph is connected; isConnected throws
				// IllegalArgumentException if the graph has zero vertices.
				do{
					currGraph = GraphManager.path(nodeCount);
					
				}while(!GraphUtils.isConnected(currGraph));
				
				System.out.println("Generated: " + graphName);
				GraphDrawing currGD = GraphManager.convertGraph(currGraph);
				currGD.name = graphName;
				
				// Saving
				File currFile = new File("bundle/"+ currGD.name + ".gml");
				FileWriter fw = new FileWriter(currFile);
				GMLExporter ge = new GMLExporter();
				ge.export(fw, currGD);
				
			}
		}		
	}
	
	private static void cycle() throws Exception{
		String type = "4_Cycle";
		int[] nodes = { 50, 100, 150, 200};
		
		int copies = 1;
		
		for(int nodeCount : nodes ){
			
			for(int instance = 0; instance < copies; instance++){
				String graphName = type + "_" + nodeCount + "__" + (instance+1);

				Graph currGraph = null;
				do{
					// GraphGenerator.cycle is called again on each pass until isConnected accepts
					// the result.
					currGraph = GraphGenerator.cycle(nodeCount);
					
				}while(!GraphUtils.isConnected(currGraph));
				
				System.out.println("Generated: " + graphName);
				GraphDrawing currGD = GraphManager.convertGraph(currGraph);
				currGD.name = graphName;
				
				// Saving
				File currFile = new File("bundle/"+ currGD.name + ".gml");
				FileWriter fw = new FileWriter(currFile);
				GMLExporter ge = new GMLExporter();
				ge.export(fw, currGD);
				
			}
		}
	} 
	
	private static void tree() throws Exception{
		String type = "Tree";
		int[] nodes = { 500, 550, 600, 650, 700};
		
		int copies = 10;
		
		for(int nodeCount : nodes ){
			
			for(int instance = 0; instance < copies; instance++){
				String graphName = type + "_" + nodeCount + "__" + (instance+1);

				Graph currGraph = null;
				do{
					currGraph = GraphGenerator.tree(nodeCount);
					
				}while(!GraphUtils.isConnected(currGraph));
				
				System.out.println("Generated: " + graphName);
				GraphDrawing currGD = GraphManager.convertGraph(currGraph);
				currGD.name = graphName;
	
				// directTree builds a new drawing with edges pointing away from a randomly chosen
				// root, found by breadth-first search.
				currGD = GraphUtils.directTree(currGD);
				// The name is set again because directTree returns a newly constructed
				// GraphDrawing.
				currGD.name = graphName;
				
				// Saving
				File currFile = new File("bundle/"+ currGD.name + ".gml");
				FileWriter fw = new FileWriter(currFile);
				GMLExporter ge = new GMLExporter();
				ge.export(fw, currGD);
				
			}
		}		
	}
	
	private static void karyTrees() throws Exception{

		String type = "karyTree";

		int copies = 1;
			
		int[] kValues = { 4};

		int[] nValues = { 50, 100, 150, 200, 250, 300, 350, 400, 450, 500, 1000, 2000, 3000, 4000};
		
		for (int kValue : kValues) {
			for (int nodeCount : nValues) {
				for (int instance = 0; instance < copies; instance++) {
					// Unlike the other families, this name also includes k and uses single
					// underscores, for example "karyTree_50_4_1".
					String graphName = type + "_" + nodeCount + "_" + kValue + "_" + (instance + 1);

					Graph currGraph = null;
					do {
						currGraph = GraphManager.karyTree(nodeCount, kValue);
					} while (!GraphUtils.isConnected(currGraph));

					System.out.println("Generated: " + graphName);
					storeGraph(currGraph, graphName);
				}
			}
		}
	}
	
	private static void random(int[] n, int copies) throws Exception{
		String type = "General";

		double[] d = { 2.5, 1.5 };

		int startIndex = 0;

		System.out.println("Generating: " + type+ "n: " + Arrays.toString(n) + " d: " + Arrays.toString(d) + "copies: " + copies);

		for (int nodeCount : n) {

			for (double avgDegree : d) {

				for (int instance = startIndex; instance < copies; instance++) {

					String graphName = type + "_" + nodeCount + "_" + avgDegree + "_" + (instance+1);

					Graph currGraph = null;

					// The edge count is the node count times d, truncated, so 100 nodes with 2.5
					// gives 250 edges and with 1.5 gives 150.
					int edges = (int) (nodeCount * avgDegree);

					do {
						// A uniform graph with this edge count is redrawn until it is connected.
						currGraph = GraphManager.uniform(nodeCount, edges);

					} while (!GraphUtils.isConnected(currGraph));

					System.out.println("Generated: " + graphName);
					storeGraph(currGraph, graphName);
				}
			}
		}
	}
	
	/**
	 * Shared save path: converts G to a GraphDrawing, names it, and writes bundle/<graphName>.gml.
	 */
	static void storeGraph(Graph G, String graphName) throws Exception{
		
		GraphDrawing currGD = GraphManager.convertGraph(G);
		currGD.name = graphName;
		
		// Saving to disk
		File currFile = new File("bundle/"+ currGD.name + ".gml");
		
		FileWriter fw = new FileWriter(currFile);
		GMLExporter ge = new GMLExporter();
		ge.export(fw, currGD);
	}
		

	
	/**
	 * Only the caterpillar batch is produced when the class is run.
	 */
	public static void main(String[] args) throws Exception{
		caterpillar();
	}

}
