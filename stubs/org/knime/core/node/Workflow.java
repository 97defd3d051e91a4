// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.RowKey;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.StringCell;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The command-line start: reads INPUT (one row per line, one string column Input), runs the named
 * nodes one after the other, each on the previous one's output, and prints the last table.
 */
public final class Workflow {

    private static final String USAGE = "Workflow [--dialog] INPUT NODE [key=value ...] [NODE [key=value ...] ...]";

    private Workflow() {
    }

    public static void main(final String[] args) throws Exception {
        List<String> words = new ArrayList<String>(Arrays.asList(args));
        boolean dialog = words.remove("--dialog");
        if (words.size() < 2) {
            System.err.println("usage: " + USAGE);
            System.exit(2);
        }
        Map<String, String> factories = readFactories();
        BufferedDataTable table = readInput(words.remove(0));
        for (int i = 0; i < words.size(); i++) {
            String name = words.get(i);
            try {
                if (!factories.containsKey(name)) {
                    throw new InvalidSettingsException("no node " + name + " in plugin.xml");
                }
                Node node = new Node((NodeFactory<?>) Class.forName(factories.get(name)).newInstance());
                NodeSettings settings = node.getSettings();
                for (; i + 1 < words.size() && words.get(i + 1).contains("="); i++) {
                    String[] keyValue = words.get(i + 1).split("=", 2);
                    if (!settings.containsKey(keyValue[0])) {
                        throw new InvalidSettingsException("no setting " + keyValue[0]);
                    }
                    settings.addString(keyValue[0], keyValue[1]);
                }
                node.loadSettings(settings);
                if (dialog) {
                    node.openDialog(table.getDataTableSpec());
                }
                try {
                    table = node.execute(table);
                } finally {
                    if (node.getWarningMessage() != null) {
                        System.err.println("WARN " + name + ": " + node.getWarningMessage());
                    }
                }
            } catch (Exception e) {
                System.err.println("ERROR " + name + ": " + (e.getMessage() != null ? e.getMessage() : e));
                System.exit(1);
            }
        }
        print(table);
        System.exit(0);
    }

    /** @return the factories that plugin.xml registers, by simple name */
    private static Map<String, String> readFactories() throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Workflow.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("node");
        Map<String, String> factories = new HashMap<String, String>();
        for (int i = 0; i < nodes.getLength(); i++) {
            String className = ((Element) nodes.item(i)).getAttribute("factory-class");
            factories.put(className.substring(className.lastIndexOf('.') + 1), className);
        }
        return factories;
    }

    private static BufferedDataTable readInput(final String path) throws Exception {
        BufferedDataContainer container = new BufferedDataContainer(
                new DataTableSpec(new DataColumnSpecCreator("Input", StringCell.TYPE).createSpec()));
        long index = 0;
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            container.addRowToTable(new DefaultRow(RowKey.createRowKey(index++), new StringCell(line)));
        }
        container.close();
        return container.getTable();
    }

    private static void print(final BufferedDataTable table) {
        StringBuilder out = new StringBuilder("Row");
        for (DataColumnSpec column : table.getDataTableSpec()) {
            out.append('\t').append(column.getName());
        }
        for (DataRow row : table) {
            out.append('\n').append(row.getKey());
            for (int i = 0; i < row.getNumCells(); i++) {
                out.append('\t').append(row.getCell(i));
            }
        }
        System.out.println(out);
    }
}
