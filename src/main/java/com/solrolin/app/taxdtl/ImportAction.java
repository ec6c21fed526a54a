/*
 * Adds an import command to the tax detail enquiry. The user picks a file, and each non-blank line
 * is split on commas into a Taxdtl stamped with the home organisation and location. The whole
 * batch then goes to the server in one push. Parsing stops at the first bad line with a warning
 * naming that line, so nothing is sent unless every line parses. On a positive response the row
 * count is shown and the current block is reloaded.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Imports tax detail rows from a comma separated file, one row a line: document date
 * (yyyy-MM-dd), tax id, tax invoice number, currency, currency amount, amount, source document id,
 * description. The rows are sent to the server for the home organisation and location.
 */
public class ImportAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());

    public ImportAction(final View compoundView, final Properties clientConfig, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
    }

    @Override
    public boolean furtherCheckEnabled(final Object content) {
        // Always enabled, since the import never reads the selected row.
        return true;
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final List<Object> rows = new ArrayList<Object>();
        // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
        // rather than failing, and text after a valid date prefix is ignored.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Counts blank lines too, so the error message gives the file's own line number; an
        // IOException before any line is read reports 0.
        int lineNo = 0;
        try {
            for (String line : Files.readAllLines(chooser.getSelectedFile().toPath(), StandardCharsets.UTF_8)) {
                lineNo++;
                if (line.trim().length() == 0) {
                    continue;
                }
                // The limit of -1 keeps trailing empty cells: "a,b,," gives four cells, not two.
                // Columns absent from the line become null text or zero amounts.
                final String[] cells = line.split(",", -1);
                final Taxdtl taxdtl = new Taxdtl();
                taxdtl.setOrgId(applicationHome.getOrgId());
                taxdtl.setLocId(applicationHome.getLocId());
                // A missing or blank date falls back to today rather than failing.
                taxdtl.setDocDate(cells.length > 0 && cells[0].trim().length() != 0 ? dateFormat.parse(cells[0].trim()) : BusinessUtility.today());
                taxdtl.setTaxId(cells.length > 1 ? cells[1].trim() : null);
                taxdtl.setTaxInvNo(cells.length > 2 ? cells[2].trim() : null);
                taxdtl.setCurrId(cells.length > 3 ? cells[3].trim() : null);
                // Non-numeric text such as "12.5x" throws NumberFormatException, which aborts the
                // whole import below.
                taxdtl.setCurrAmt(cells.length > 4 && cells[4].trim().length() != 0 ? new BigDecimal(cells[4].trim()) : BigDecimal.ZERO);
                taxdtl.setAmt(cells.length > 5 && cells[5].trim().length() != 0 ? new BigDecimal(cells[5].trim()) : BigDecimal.ZERO);
                taxdtl.setSrcDocId(cells.length > 6 ? cells[6].trim() : null);
                taxdtl.setDescription(cells.length > 7 ? cells[7].trim() : null);
                // Every imported row is a positive, not-cancelled entry; the file cannot set
                // either flag.
                taxdtl.setTaxSign(Character.valueOf('+'));
                taxdtl.setCancelFlg(Character.valueOf('N'));
                rows.add(taxdtl);
            }
        } catch (IOException | ParseException | NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IMPORT_ERROR") + " " + lineNo + ": " + ex.getMessage(), (String) getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // An empty or all-blank file sends nothing and shows no message.
        if (rows.isEmpty()) {
            return;
        }
        final Properties response = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), rows);
        // On an unresponsive or negative reply, nothing is shown here and the block is not
        // reloaded.
        if (EPBRemoteFunctionCall.isResponsive(response) && EPBRemoteFunctionCall.isPositiveResponse(response)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IMPORTED") + " " + rows.size(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reloads so the pushed rows appear in the enquiry.
            super.reLoadCurrentBlockData();
        }
    }
}
