/*
 * Lets a user build a list of barcode print rows by pasting tab-separated text from the system
 * clipboard into an editable table, then checks that list against the stock tables before handing
 * it back. showDialog wraps the view in a modal dialog, waits for it to close, and returns a map
 * whose CANCELLED entry is "Y" or "N" and whose LIST entry holds the table model's rows. The
 * Format button copies a tab-separated header line in the same column order doPaste later reads,
 * so a sheet laid out from it pastes back into matching columns. doPaste converts each cell by the
 * model's column type and fills stock details from PLU or stock lookups, and doOK checks required
 * fields and looks up the stock and unit codes. The cancelled flag starts true and only a fully
 * passing doOK clears it, so closing the window or pressing Cancel reports "Y".
 */
package com.solrolin.app.barcodeprn;

import com.bririren.beans.PluBean;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.app.barcodeprn.beans.BarcodeprnImpBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Swing panel that holds the import table and its buttons, and listens to the table model through
 * EpbCTblChangedListener so the model can report row selection, column updates and ask whether an
 * edit is allowed.
 */
public class BarcodeprnImportView extends View implements EpbCTblChangedListener {

    /**
     * Only logs the table name and selected row index; selection changes have no other effect on
     * this view.
     */
    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("PinvaschingGenerateView tableName:" + tableName + ",selectedIndex:" + selectedIndex);
    }

    /**
     * Left empty, so a cell edit triggers no recalculation; fields derived from PLU or stock
     * lookups are filled only during doPaste, not when a cell is edited by hand.
     */
    @Override
    public void columnUpdated(String tableName, String cName, int selectedIndex, Object oldValue,
            Object newValue) {
    }

    /**
     * Always answers true, so any edit the model permits on its registered editable columns is
     * accepted without further checks.
     */
    @Override
    public boolean updateAllowed(String tableName, String cName, int selectedIndex, Object newValue) {
        return true;
    }

    /**
     * Called from both doOK and doCancel before the container is torn down: it saves the table's
     * layout properties and then detaches this view as the model's listener, so later model
     * changes no longer call back into a closed view.
     */
    @Override
    public void cleanup() {

        barcodeprnImportTableModel.persistTableProperties();
        barcodeprnImportTableModel.setChangedListener(null);
        
    }
    
    /**
     * Shows the import view in a modal dialog.
     *
     * @param applicationHome
     * @param appProperties
     * @param uiProperties
     * @return the cancelled flag ("CANCELLED") and the imported rows ("LIST")
     */
    public static Map<String, Object> showDialog(final ApplicationHome applicationHome, final Properties appProperties, final Properties uiProperties) {
        // The view must exist before the dialog so the close listener below can reach its doCancel
        // method.
        final BarcodeprnImportView view = new BarcodeprnImportView(applicationHome, appProperties, uiProperties);
        // The dialog title comes from the "barcodeprn" bundle under the ACTION_IMPORT key.
        ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_IMPORT");
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // The default close is disabled so the window's close button cannot bypass the view; the
        // listener below sends it through doCancel instead, which sets the cancelled flag and
        // persists the table properties just like the Cancel button.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Because the dialog is modal, setVisible(true) blocks this thread until the dialog is
        // hidden, so the result map below is built only after the user has finished with OK,
        // Cancel or the close button.
        dialog.setVisible(true);
        Map<String, Object> mapping = new HashMap<String, Object>();
        // LIST is filled even when CANCELLED is "Y", so callers must check the flag before using
        // the rows.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("LIST", view.barcodeprnImportTableModel.getDataList());
        return mapping;
    }

    /**
     * Must run after the actions are created in the constructor: setAction replaces each button's
     * label text set in initComponents with the bundle label of its action and routes clicks to
     * the matching do method.
     */
    private void postInit() {
        pasteButton.setAction(pasteAction);
        clearButton.setAction(clearAction);
        cancelButton.setAction(cancelAction);
        okButton.setAction(okAction);
        formatButton.setAction(formatAction);
        setupTriggers();
    }

    private void setupTriggers() {
    }

    /**
     * Accepts the table only if it is not empty and every row passes all checks; validation stops
     * at the first failing row with one general message and does not point out which row failed.
     */
    private void doOK() {
        try {
            List list = barcodeprnImportTableModel.getDataList();
            if (list.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_DATA_IMPORT"));
                return;
            }
            // Each row needs a non-empty stock ID, PLU ID, unit ID and print count; for example a
            // row pasted with a PLU code whose lookup found no stock has no stock ID and is
            // rejected here.
            for (Object o : list) {
                if (((BarcodeprnImpBean) o).getStkId() == null 
                        || ((BarcodeprnImpBean) o).getStkId().length() == 0 
                        || ((BarcodeprnImpBean) o).getPluId() == null 
                        || ((BarcodeprnImpBean) o).getPluId().length() == 0 
                        || ((BarcodeprnImpBean) o).getUomId() == null 
                        || ((BarcodeprnImpBean) o).getUomId().length() == 0 
                        || ((BarcodeprnImpBean) o).getPrintTimes() == null 
                        || ((BarcodeprnImpBean) o).getPrintTimes().length() == 0) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CORRECT_ERRORS"));
                    return;
                }
                if (((BarcodeprnImpBean) o).getStkId() != null 
                        && ((BarcodeprnImpBean) o).getStkId().length() != 0) {
                    // Existence check only: the row's stock ID must match at least one STKMAS
                    // record, and unlike the lookup in doPaste this query has no organisation
                    // filter.
                    List<Object> stkmas = LocalPersistence.getResultList(Stkmas.class, "SELECT REC_KEY FROM STKMAS WHERE STK_ID = ?", new Object[]{((BarcodeprnImpBean) o).getStkId()});
                    if (stkmas.isEmpty()) {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CORRECT_ERRORS"));
                        return;
                    }
                }
                if (((BarcodeprnImpBean) o).getUomId() != null 
                        && ((BarcodeprnImpBean) o).getUomId().length() != 0) {
                    // The unit must exist in STKUOM either with no organisation set or for the
                    // current organisation taken from the application home.
                    List<Object> stkuoms = LocalPersistence.getResultList(Stkuom.class, "SELECT REC_KEY FROM STKUOM WHERE UOM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",  new Object[]{((BarcodeprnImpBean) o).getUomId(), applicationHome.getOrgId()});
                    if (stkuoms.isEmpty()) {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CORRECT_ERRORS"));
                        return;
                    }
                }
            }
            // Reached only after every row has passed, so this is the one place that reports the
            // import as accepted to showDialog.
            cancelled = false;
            cleanup();
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Asks for confirmation first; any answer other than Yes, including closing the prompt, leaves
     * the rows untouched.
     */
    private void doClear() {
        int i = EpbSimpleMessenger.showSimpleConfirmation(BarcodeprnImportView.this, bundle.getString("MESSAGE_ASK_CLEAR"), "Clear", JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != i) {
            return;
        }
        // Delegates to the table model's own cleanup, which is a different method from this view's
        // cleanup.
        barcodeprnImportTableModel.cleanup();
    }

    /**
     * Puts a template header line on the clipboard so the user can lay out a sheet in the exact
     * column order that doPaste expects.
     */
    private void doFormat() {

        try {
            int columnCount = barcodeprnImportTableModel.getColumnCount();
            TableColumnModel tableColumnModel = barcodeprnImportTable.getColumnModel();
            List<String> headerList = new ArrayList<>();
            // Starts at column 1, skipping the model's first column, which doPaste also skips by
            // reading model column j + 1 for cell j.
            for (int i = 1; i < columnCount; i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = barcodeprnImportTableModel.getColumnName(i);
                // Each header reads as the displayed title followed by the model column name in
                // brackets; a column shown as "Code" with name "c1" becomes "Code (c1)".
                headerList.add(columnDisplay
                        + " ("
                        + columnName
                        + ")");
            }
            StringBuilder sb = new StringBuilder();
            // Headers are joined by tabs and the last one ends with a newline, giving for two
            // columns "Code (c1)\tQty (c2)\n", which spreadsheets paste as one row of separate
            // cells.
            for (int i = 0; i < headerList.size(); i++) {
                String header = headerList.get(i);
                sb.append(header);
                sb.append(i == headerList.size() - 1 ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(sb.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FORMAT"));
        } catch (Throwable ex) {
            LOG.error("Failed to format", ex);
        }



    }


    /**
     * Appends rows built from clipboard text to the rows already in the table; each text line
     * becomes one row and each tab-separated cell fills the model column in the same position,
     * skipping column 0.
     */
    private void doPaste() {

        // Existing rows are copied first so the restore at the end replaces the model's list with
        // old rows followed by the new ones, rather than dropping what was already there.
        List li = new ArrayList();
        li.addAll(barcodeprnImportTableModel.getDataList());

        try {
            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            String name = this.getClass().getName();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Reading the clipboard as plain text fails when it holds no string content; that
                // lands in the catch below and ends the paste with the incorrect-format message.
                String data = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);

                String regx;
                // The line separator is picked from the text itself: Windows "\r\n" is tested
                // first because its "\n" would otherwise leave a stray "\r" at the end of each
                // line; text with no break at all falls to "\r" and is read as one line.
                if (data.contains("\r\n")) {
                    regx = "\r\n";
                } else if (data.contains("\n")) {
                    regx = "\n";
                } else {
                    regx = "\r";
                }
                for (String lineData : data.split(regx)) {
                    // String.split drops trailing empty cells, so "P1\t\t3" gives three cells but
                    // "P1\t\t" gives only one; cells past the end are later read as null.
                    dataVector.add(new Vector<String>(Arrays.asList(lineData.split("\t"))));
                }
            } catch (Throwable ex) {
                Logger.getLogger(name).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INCORRECT_FORMAT"), null, JOptionPane.OK_OPTION);
                return;
            }

            if (dataVector.size() <= 0) {
                return;
            }
            int columnCount = barcodeprnImportTableModel.getColumnCount();
            if (columnCount <= 0) {
                return;
            }

            // The SQL type of each model column after column 0 is cached by column name so every
            // pasted cell can be converted without asking the model again.
            Map<String, Integer> columnNameToTypeMapping = new HashMap<>();
            for (int i = 0; i < columnCount - 1; i++) {
                String columnName = barcodeprnImportTableModel.getColumnName(i + 1);
                int dataType = barcodeprnImportTableModel.getColumnType(columnName);
                columnNameToTypeMapping.put(columnName, dataType);
            }


            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineData = dataVector.get(i);
                BarcodeprnImpBean objectSelected = new BarcodeprnImpBean();
                // Cell j of the line maps to model column j + 1; a line with fewer cells than
                // columns leaves the extra columns with a null value.
                for (int j = 0; j < barcodeprnImportTableModel.getColumnCount() - 1; j++) {
                    String strVal = j >= lineData.size() ? null : lineData.get(j);

                    String columnName = barcodeprnImportTableModel.getColumnName(j + 1);
                    String columnNameDataBaseStyle = StyleConvertor.toDatabaseStyle(columnName);
                    int columnDataType = columnNameToTypeMapping.get(columnName);
                    Object valVal;
                    // Text columns become the trimmed cell or an empty string; date and time
                    // columns are parsed with the shared date format, and an unparseable date
                    // becomes null rather than stopping the paste.
                    if (columnDataType == Types.VARCHAR) {
                        String temp = strVal == null || strVal.trim().length() == 0 ? EMPTY : strVal.trim();
                        valVal = temp;
                    } else if (columnDataType == Types.DATE || columnDataType == Types.TIME || columnDataType == Types.TIMESTAMP) {
                        try {
                            valVal = strVal == null || strVal.trim().length() == 0 ? null : EpbSharedObjects.getDateFormat().
                                    parse(strVal.trim());
                        } catch (Throwable ex) {
                            valVal = null;
                        }
                    } else if (columnDataType == Types.CHAR) {
                        if (strVal == null || strVal.trim().length() == 0) {
                            valVal = EMPTY;
                        } else {
                            String temp = strVal.trim();
                            valVal = temp;
                        }
                    } else {
                        // Any other type is read as a BigDecimal, and text that is not a number
                        // becomes null; for example "abc" in a numeric column gives null while " 3
                        // " gives 3.
                        BigDecimal bigDecimal;
                        try {
                            bigDecimal = strVal == null || strVal.trim().length() == 0 ? null : new BigDecimal(strVal.
                                    trim());
                        } catch (Throwable ex) {
                            bigDecimal = null;
                        }
                        valVal = bigDecimal;
                    }
                    // The converted value mostly serves as a blank check; most setters below store
                    // the trimmed raw text, so a cell the number parse rejected is stored as null
                    // while a valid one keeps its original text.
                    if ("PLU_ID".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            // This continue skips only the current column, not the row, so a line
                            // with a blank PLU cell still becomes a row with whatever its other
                            // columns supply.
                            continue;
                        } 

                        objectSelected.setPluId(strVal.trim());
        
                        // Looks up the PLU for the shared organisation, location and user; if
                        // nothing is found or it carries no stock ID, the PLU ID stays set but no
                        // stock details are filled, and doOK will later reject the row.
                        PluBean pluBean = EpPluUtility.getPluallutl(
        EpbSharedObjects.getOrgId(), 
        EpbSharedObjects.getLocId(), 
        EpbSharedObjects.getUserId(), 
        strVal.trim());
        if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
            continue;
        }
        // A found PLU fills the stock ID, the five attributes, unit, name and model at once; any
        // of these columns that comes later in the model's order and is not blank overwrites the
        // value set here.
        objectSelected.setStkId(pluBean.getStkId());
                    objectSelected.setStkattr1(pluBean.getStkattr1());
                    objectSelected.setStkattr2(pluBean.getStkattr2());
                    objectSelected.setStkattr3(pluBean.getStkattr3());
                    objectSelected.setStkattr4(pluBean.getStkattr4());
                    objectSelected.setStkattr5(pluBean.getStkattr5());
                    objectSelected.setUomId(pluBean.getUomId());
        objectSelected.setName(pluBean.getName());
        objectSelected.setModel(pluBean.getModel());
        
                    } else if ("STK_ID".equals(columnNameDataBaseStyle)) {
                if (strVal == null || 
                    strVal.trim().length() == 0) {
                    continue;
                }
                String stkIdtemp = strVal.trim();
                objectSelected.setStkId(stkIdtemp);
                    // Uses the first STKMAS record for the stock ID that belongs to no
                    // organisation or to the current one; when none matches, the stock ID stays
                    // set but unit, name and model are not filled from the master.
                    List<Object> stkmass = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{stkIdtemp, EpbSharedObjects.getOrgId()});
                    if (stkmass.isEmpty()) {
                        continue;
                    }
                    objectSelected.setUomId(((Stkmas) stkmass.get(0)).getUomId());
                    objectSelected.setName(((Stkmas) stkmass.get(0)).getName());
                    objectSelected.setModel(((Stkmas) stkmass.get(0)).getModel());
                    // The PLU ID falls back to the stock ID only when no PLU was set earlier in
                    // this row, so a pasted PLU processed before this column is kept.
                    if (objectSelected.getPluId() == null || 
                        objectSelected.getPluId().length() == 0) {
                        objectSelected.setPluId(stkIdtemp);
                    }
                    } 
                    else if ("UOM_ID".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        // A pasted unit replaces any unit already filled from the PLU or stock
                        // lookup when this column comes after them.
                        objectSelected.setUomId(valVal.toString().trim());
                    } else if ("STKATTR1".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        // For each attribute column, a blank cell is skipped so a value filled
                        // from an earlier lookup is kept, while a non-blank cell replaces it with
                        // the trimmed text.
                        objectSelected.setStkattr1(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("STKATTR2".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setStkattr2(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("STKATTR3".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setStkattr3(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("STKATTR4".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setStkattr4(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("STKATTR5".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setStkattr5(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("NAME".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setName(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("MODEL".equals(columnNameDataBaseStyle)) { 
                        if (strVal == null || 
                            strVal.trim().length() == 0) {
                            continue;
                        } 
                        objectSelected.setModel(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("PRINT_TIMES".equals(columnNameDataBaseStyle)) { 
                        // The print count and both price columns have no blank skip, so an empty
                        // or unparseable cell sets the field to null; a missing print count then
                        // makes doOK reject the row.
                        objectSelected.setPrintTimes(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("RETAIL_NET_PRICE".equals(columnNameDataBaseStyle)) { 
                        objectSelected.setRetailNetPrice(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    } else if ("NET_PRICE".equals(columnNameDataBaseStyle)) { 
                        objectSelected.setNetPrice(valVal == null || valVal.toString().
                                        trim().length() == 0 ? null : strVal.trim());
                    }
                    if (valVal != null && valVal.toString().trim().length() == 0) {
                        
                    }
                }
                // Every pasted line is appended, even one whose cells are all blank, so incomplete
                // rows show up in the table and are caught later by doOK.
                li.add(objectSelected);

            }
            // The model is updated only once, after all lines are built, so a failure on any line
            // leaves the table exactly as it was before the paste.
            barcodeprnImportTableModel.restore(li);

        } catch (Throwable ex) {
            LOG.error("Failed to doPaste", ex);
        }

    }

    /**
     * Runs for both the Cancel button and the window's close button; it sets the flag before
     * cleanup so showDialog reports "Y" no matter how the window is closed.
     */
    private void doCancel() {
        cancelled = true;
        cleanup();
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnImportView.class);
    /**
     * Instance field initializers run before the constructor body, so this bundle is ready when
     * the actions below take their labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action pasteAction;
    private final Action clearAction;
    private final Action cancelAction;
    private final Action okAction;
    private final Action formatAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private EpbCTblModel barcodeprnImportTableModel;
    /**
     * Starts true and is set false only at the end of a passing doOK.
     */
    private boolean cancelled = true;
    private EpbCTblToolBar barcodeprnImportCTblToolBar;
    private JPanel barcodeprnImportPanel;
    private JScrollPane barcodeprnImportScrollPane;
    private JTable barcodeprnImportTable;
    public JButton cancelButton;
    public JButton clearButton;
    public JButton formatButton;
    private JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    private JPanel upperPanel;

    /**
     * Creates new form BarcodeprnImportView
     *
     * @param applicationHome
     * @param appProperties
     * @param uiProperties
     */
    public BarcodeprnImportView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;
        initComponents();


        try {
            // Must come after initComponents, since the model binds to the table created there and
            // to BarcodeprnImpBean as its row type; a failure is only logged, leaving the model
            // field unset.
            this.barcodeprnImportTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), barcodeprnImportTable, BarcodeprnImpBean.class, appProperties, uiProperties, true, false);
            // Only these five columns accept typing in the table; the attributes, name, model and
            // net price are filled by doPaste lookups or pasted cells.
            barcodeprnImportTableModel.registeredEditableColumns(new String[]{"pluId", "stkId", "uomId", "printTimes","retailNetPrice"});
            // One indication switch is registered for each of eleven columns: stock, PLU and unit
            // IDs, the five attributes, print count and both prices.
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkId"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("pluId"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("uomId"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkattr1"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkattr2"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkattr3"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkattr4"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("stkattr5"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("printTimes"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("retailNetPrice"));
            barcodeprnImportTableModel.registeredColumnIndicationSwitch(new BarcodeprnImpColumnIndicationSwitch("netPrice"));
        } catch (Throwable ex) {
            LOG.error("Failed to init EpbCTblModel", ex);
        }
        // The toolbar and this view's listener are attached to the same model instance that
        // doPaste and doOK read from.
        barcodeprnImportCTblToolBar.registerEpbCTblModel(barcodeprnImportTableModel);


        barcodeprnImportTableModel.setChangedListener(this);

        // Each action takes its label from the bundle and calls one do method; the five must all
        // be built before postInit binds them to the buttons.
        this.pasteAction = new AbstractAction(bundle.getString("ACTION_PASTE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPaste();
            }
        };
        this.clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClear();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.formatAction = new AbstractAction(bundle.getString("ACTION_FORMAT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFormat();
            }
        };
        // Runs last, once both the components and the actions exist.
        postInit();
    }

    /**
     * True until a passing doOK, and true again after doCancel.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        barcodeprnImportPanel = new JPanel();
        barcodeprnImportCTblToolBar = new EpbCTblToolBar();
        barcodeprnImportScrollPane = new JScrollPane();
        barcodeprnImportTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        // The view asks for 800 by 650 pixels, which pack in showDialog uses to size the dialog.
        setPreferredSize(new Dimension(800, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new Dimension(800, 295));

        barcodeprnImportPanel.setOpaque(false);

        barcodeprnImportScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        barcodeprnImportScrollPane.setOpaque(false);

        // The table uses a larger font than the buttons; the font family is requested by name and
        // Swing substitutes a default where it is not installed.
        barcodeprnImportTable.setFont(new Font("Microsoft YaHei", 0, 14));
        barcodeprnImportScrollPane.setViewportView(barcodeprnImportTable);

        GroupLayout barcodeprnImportPanelLayout = new GroupLayout(barcodeprnImportPanel);
        barcodeprnImportPanel.setLayout(barcodeprnImportPanelLayout);
        barcodeprnImportPanelLayout.setHorizontalGroup(barcodeprnImportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(barcodeprnImportScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(barcodeprnImportCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        barcodeprnImportPanelLayout.setVerticalGroup(barcodeprnImportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, barcodeprnImportPanelLayout.createSequentialGroup()
                .addComponent(barcodeprnImportCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(barcodeprnImportScrollPane, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(barcodeprnImportPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(barcodeprnImportPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        formatButton.setFont(new Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusable(false);

        pasteButton.setFont(new Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusable(false);

        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusable(false);

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusable(false);

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Format, Paste and Clear sit on the left and OK and Cancel on the right, pushed apart by
        // the flexible gap between Clear and OK that takes up any extra width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(upperPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The table area takes all extra height above the single row of 23-pixel buttons, with a
        // 2-pixel gap between them.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // This view's own layout holds only the main panel, stretched to fill it with no margins.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
    }// </editor-fold>//GEN-END:initComponents
}
