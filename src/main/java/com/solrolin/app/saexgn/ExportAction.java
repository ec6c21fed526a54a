/*
 * Exports the detail lines of one selected SaexgMas record to a UTF-8 CSV file. act checks the
 * selection, asks for a target file in a save dialog, runs the line query with the record's key,
 * then writes a header and one escaped row per result through csv. It finishes by reporting the
 * row count and the path. Any failure is logged and shown in an error dialog rather than thrown to
 * the caller.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SaexgMas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes the lines of the selected sales export (SAEXG_LINE) to a CSV file the user chooses: one
 * row per line with its line number, source code, source document, status and record keys.
 */
public class ExportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ExportAction.class);
    /**
     * The one placeholder takes the master's recKey. The column order here must match HEADER, and
     * ORDER BY LINE_NO keeps the file in line order.
     */
    private static final String SQL = "SELECT LINE_NO, SRC_CODE, SRC_DOC_ID, SRC_LOC_ID, STATUS_FLG, SRC_REC_KEY, REC_KEY FROM SAEXG_LINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO";
    private static final String HEADER = "LINE_NO,SRC_CODE,SRC_DOC_ID,SRC_LOC_ID,STATUS_FLG,SRC_REC_KEY,REC_KEY";
    /**
     * Supplies both the action's display name and the success message pattern.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("saexgn", BundleControl.getAppBundleControl());

    public ExportAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }

    @Override
    public void act(final Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // A missing application home, a selection that is not a SaexgMas, or a record with no
            // key yet makes the action do nothing.
            if (applicationHome == null || !(bean instanceof SaexgMas) || ((SaexgMas) bean).getRecKey() == null) {
                return;
            }
            final JFileChooser fileChooser = new JFileChooser();
            // The suggested name uses the key in plain notation, so key 1234 gives SAEXG_1234.csv.
            fileChooser.setSelectedFile(new File("SAEXG_" + ((SaexgMas) bean).getRecKey().toPlainString() + ".csv"));
            // Cancelling the dialog returns before any query runs or any file is touched.
            if (fileChooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            final List<Vector> rows = EpbApplicationUtility.getResultList(SQL, Arrays.asList(new Object[]{((SaexgMas) bean).getRecKey()}));
            final File file = fileChooser.getSelectedFile();
            // Files.newOutputStream with no options creates the file or truncates an existing one,
            // so a chosen file that already exists is replaced.
            final PrintWriter writer = new PrintWriter(new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8));
            try {
                writer.println(HEADER);
                if (rows != null) {
                    for (Vector row : rows) {
                        StringBuilder line = new StringBuilder();
                        // Cells are joined with commas in the column order of the query.
                        for (int i = 0; i < row.size(); i++) {
                            if (i > 0) {
                                line.append(',');
                            }
                            line.append(csv(row.get(i)));
                        }
                        writer.println(line);
                    }
                }
            } finally {
                // Closing in finally releases the file even when writing a row throws.
                writer.close();
            }
            // The count is the number of data rows, not counting the header, and a null result
            // reports 0.
            JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MESSAGE_EXPORTED"), rows == null ? 0 : rows.size(), file.getAbsolutePath()), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
            JOptionPane.showMessageDialog(null, throwable.getMessage(), (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Null becomes an empty cell. A value holding a comma, a quote or a newline is wrapped in
     * quotes with each inner quote doubled, so a"b,c becomes "a""b,c". Any other value is written
     * unchanged.
     */
    private static String csv(Object value) {
        String text = value == null ? "" : value.toString();
        return text.contains(",") || text.contains("\"") || text.contains("\n") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }
}
