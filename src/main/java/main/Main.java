/*
 * Reads the command-line arguments and runs one of two jobs, either through the graph parser and
 * exporter or through the metrics code. The cleaning job needs four arguments in order: the flag,
 * the input folder, -o and the output folder. The metrics job turns one file's Result into a
 * semicolon-separated row prefixed by the file name.
 */
package main;

import graph.GraphDrawing;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.stream.Stream;

import metrics.GeneralMetrics;

import output.Result;

import parser.GMLExporter;
import parser.GMLFileMng;

/* Either re-exports every gml graph file in <inputfolder> to <outputfolder>
   (-graphscleaner), or computes metrics on a single gml file. */
public class Main {
    public static void main(String[] args) throws Exception {
        String cmd = args[0];
        if (cmd.equalsIgnoreCase("-graphscleaner")) {
            String inputFileFolder = args[1];
            String outputcmd = args[2];
            // If the third argument is not -o, nothing is exported and main still returns.
            if (outputcmd.equalsIgnoreCase("-o")) {
                String outputFolderPath = args[3];
                gephiClean(inputFileFolder, outputFolderPath);
            }
            return;
        }

        String gmlFileName = args[0];
        computeMetricsOnGMLFile(new File(gmlFileName));
    }

    private static void computeMetricsOnGMLFile (File gmlFile) throws Exception {
        GeneralMetrics gm = new GeneralMetrics();
        Result result = gm.computeAllMetricsOnGMLFile(gmlFile);
        String row = gmlFile.getName() + ";" + result.csvRow();
        appendRowToResultsFile(row);
        System.out.println(row);
    }

    private static void appendRowToResultsFile(String row) {
        row += System.getProperty("line.separator");
        try {
            File outputFile = new File("results" + File.separator + "metrics_results.csv");
            // APPEND alone does not create a file, so it is created first; if the results folder
            // is missing, the error is caught and printed, and the row only reaches the console.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            Files.write(outputFile.toPath(), row.getBytes(), StandardOpenOption.APPEND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void gephiClean(String inputFolder, String outputFolderPath) throws Exception{
        // Files.walk descends into subfolders, and the try-with-resources closes the stream of
        // paths.
        try (Stream<Path> paths = Files.walk(Paths.get(inputFolder))) {
            paths.forEach(filePath -> {
                if (Files.isRegularFile(filePath)) {
                    try {
                        //Read the graph
                        System.out.print("Exporting " + filePath + "... ");
                        File gmlFile = filePath.toFile();
                        GraphDrawing original = GMLFileMng.readInput(gmlFile);
                        //Export it again to the output folder
                        String fullOutputpath = new File(outputFolderPath, gmlFile.getName()).getPath();
                        GMLExporter exp = new GMLExporter();
                        exp.export(new FileWriter(new File(fullOutputpath)), original);
                        System.out.println("Exported in " + fullOutputpath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
