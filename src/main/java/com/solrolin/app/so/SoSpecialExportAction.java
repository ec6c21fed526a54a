/*
 * Writes sales orders and their lines to one CSV file chosen by the user. act wraps the single
 * selected header in a list and passes it to exportOrders, which SoSpecialMultiExportAction also
 * calls. For each header the lines are read from SOLINE by the header's recKey, and each line
 * becomes one row: the header's values followed by the line's values. Both sets of values come
 * from describe, whose sorted keys keep the column names and the values in the same order.
 */
package com.solrolin.app.so;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Soline;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Exports the selected sales order to a CSV file: one row for each order line, the header columns
 * (prefixed "MAS.") followed by the line columns.
 */
public class SoSpecialExportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(SoSpecialExportAction.class);
    private static final String REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("so", BundleControl.getAppBundleControl());

    public SoSpecialExportAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_SPECIAL_EXPORT"));
    }

    @Override
    public void act(final Object value) {
        // With nothing selected, no dialog opens and no file is touched.
        if (value == null) {
            return;
        }
        exportOrders(Collections.singletonList(value), bundle);
    }

    /**
     * Asks for the file and writes the given order headers with their lines; nothing is written
     * when the user cancels.
     */
    static void exportOrders(final List<Object> headers, final ResourceBundle bundle) {
        final JFileChooser chooser = new JFileChooser();
        // This only suggests a file name; the user may choose any file.
        chooser.setSelectedFile(new File("SO.csv"));
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // try-with-resources closes the file even when a later step throws, and UTF-8 is named so
        // the output does not depend on the platform charset.
        try (PrintWriter writer = new PrintWriter(chooser.getSelectedFile(), StandardCharsets.UTF_8.name())) {
            boolean headerWritten = false;
            for (Object header : headers) {
                final Map<String, Object> headerValues = describe(header);
                // Lines come ordered by LINE_NO, and an order with no lines adds no row at all.
                final List<Object> lines = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", new Object[]{PropertyUtils.getProperty(header, REC_KEY)}, Soline.class);
                for (Object line : lines == null ? new ArrayList<Object>() : lines) {
                    final Map<String, Object> lineValues = describe(line);
                    // The column row is written once, from the first line found, so later rows
                    // line up with it only when they give the same property names.
                    if (!headerWritten) {
                        final List<String> names = new ArrayList<String>();
                        for (String name : headerValues.keySet()) {
                            // The "MAS." prefix keeps a header property distinct from a line
                            // property of the same name, for example MAS.recKey and recKey.
                            names.add("MAS." + name);
                        }
                        names.addAll(lineValues.keySet());
                        writer.println(toCsv(new ArrayList<Object>(names)));
                        headerWritten = true;
                    }
                    // The values come in key order from the sorted maps, which is the order of the
                    // column names written above.
                    final List<Object> row = new ArrayList<Object>(headerValues.values());
                    row.addAll(lineValues.values());
                    writer.println(toCsv(row));
                }
            }
            // This message also appears when no rows were written, for example for an empty header
            // list or orders that have no lines.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"));
        } catch (IOException ex) {
            LOG.error("error writing export file", ex);
            // A write failure is shown to the user. Any other failure is only logged, and the done
            // message is not shown.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        } catch (Exception ex) {
            LOG.error("error exporting", ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> describe(final Object bean) throws Exception {
        // The TreeMap sorts properties by name, which gives a fixed column order; the "class"
        // entry comes from getClass and is dropped.
        final Map<String, Object> values = new TreeMap<String, Object>(PropertyUtils.describe(bean));
        values.remove("class");
        return values;
    }

    private static String toCsv(final List<Object> values) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            final Object value = values.get(i);
            // A null value gives an empty field. Any other value is quoted with its inner quotes
            // doubled, so He said "hi" becomes "He said ""hi""".
            if (value != null) {
                builder.append('"').append(value.toString().replace("\"", "\"\"")).append('"');
            }
        }
        return builder.toString();
    }
}
