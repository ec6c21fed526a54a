/*
 * Keeps a list of assigned rows, each a map from column name to value, and lets the user review,
 * trim and commit them in a modal window. Picking a customer row filters that list by customer and
 * currency and merges equal rows into the item table. Picking an item line builds the attribute
 * matrix from the same list. Delete, Purge and Confirm change the list and both tables together,
 * and Confirm asks a web service for one record key per row before pushing the DpPoolLog entities.
 * The constructor runs preInit, initComponents and postInit in that order, and initialize must run
 * before any handler touches the list.
 */
package com.solrolin.app.pdly.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.DpPoolLog;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.AttributeMatrixPanel.AttributeMatrixBean;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

/**
 * Modal dialog for reviewing assigned item lines before they are saved. The top table lists
 * customers. The bottom table shows the item lines of the selected customer, merged from
 * assignedColumnToValueMappings. Confirm pushes one DpPoolLog per assigned row. The caller reads
 * isModified and isClearNeeded after the dialog closes.
 */
public class AssignedDialog extends JDialog implements EpbApplication {

    /**
     * Created empty in the constructor, filled from the shared session by preInit, then
     * overwritten by initialize or overWriteApplicationHomeVariable. Its charset and app code
     * drive every message lookup, and its org, location and user go into the entity push on
     * confirm.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The field is final, so setParameters can only pass it to the utility as the destination and
     * never swaps in the caller's map.
     */
    private final Map<String, Object> parameterMap;
    /**
     * getOutputs hands out this same instance, so a caller holding it sees any later changes made
     * to it.
     */
    private final Map<String, Object> outputMap;
    /**
     * Set by Delete, Purge and a successful Confirm, cleared when the window opens, and read by
     * the opener through isModified.
     */
    private boolean modified;
    /**
     * Like modified, it is reset to false in windowOpened, so it reports only on the latest
     * showing of the dialog.
     */
    private boolean clearNeeded;
    /**
     * These hold the default message texts. The handlers look messages up by key names such as
     * "MSG_ID_1" and pass the same texts as literals, so editing a constant alone changes no shown
     * message.
     */
    public static final String MSG_ID_1 = "Are you sure to purge the current result?";
    public static final String MSG_ID_2 = "Please select some records to delete";
    public static final String MSG_ID_3 = "Are you sure to delete the selected records?";
    public static final String MSG_ID_4 = "No records to confirm";
    public static final String MSG_ID_5 = "Confirm the current result?";
    public static final String MSG_ID_6 = "Generation succeeded";
    /**
     * Public so that outside code can append rows. The customer listener casts IDs, names, UOM and
     * discount text to String and quantities and prices to BigDecimal, so rows must carry those
     * types. STKATTR1 to STKATTR5 and DP_REC_KEY feed the attribute matrix.
     */
    public List<Map<String, Object>> assignedColumnToValueMappings;
    /**
     * Filled by setupAttributeMatrixPanel each time a single item line whose stock has an
     * attribute flag is selected.
     */
    public AttributeMatrixPanel attributeMatrixPanel;
    public JPanel attributePanel;
    /**
     * Expanded only by setupAttributeMatrixPanel. The customer listener and every branch that
     * finds no matrix to show collapse it.
     */
    public JXTaskPane attributeTaskPane;
    public JXTaskPaneContainer attributeTaskPaneContainer;
    public JButton confirmButton;
    public JButton continueAssigningButton;
    public EpbTableToolBar customerEpbTableToolBar;
    public JLabel customerLabel;
    public JPanel customerPanel;
    public JScrollPane customerScrollPane;
    /**
     * Starts with a plain empty model from initComponents. postInit swaps in the offline
     * EpbTableModel that every cast in this class expects, and getAssignedTable exposes the table
     * to outside code.
     */
    public JTable customerTable;
    public JButton deleteButton;
    public EpbTableToolBar dpPoolLogEpbTableToolBar;
    public JPanel dpPoolLogPanel;
    public JScrollPane dpPoolLogScrollPane;
    /**
     * Gets the online EpbTableModel in postInit. Its rows never come from a database query. The
     * customer listener rebuilds them from the assigned list.
     */
    public JTable dpPoolLogTable;
    /**
     * The five dual labels have no text and act as spacer rows in the group layouts built by
     * initComponents.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JPanel functionPanel;
    public JLabel itemLabel;
    public JPanel mainPanel;
    public JButton purgeButton;
    public JSplitPane splitPane;

    /**
     * preInit stores this value as the home app code, and every message lookup in the handlers is
     * keyed by it.
     */
    @Override
    public String getAppCode() {
        // The app code is the simple name of PDLY2, not of this dialog.
        return PDLY2.class.getSimpleName();
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The caller's map is the source and the dialog's own final map is the destination, so the
        // caller's map is never stored.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Works like setParameters. The final home variable keeps its identity and receives the
        // caller's values through the utility.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the view, so the host shows it directly.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map, not a copy.
        return outputMap;
    }

    /**
     * Meant to run once after construction and before the dialog is shown. It sets up both table
     * models and creates the empty assigned list. Every step sits in one try block, so a failure
     * part-way is logged and shown, and the remaining steps are skipped.
     */
    @Override
    public void initialize(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // One convertor per format is created and reused across columns. The line-number one,
            // for example, serves REC_KEY, LINE_NO, DISC_NUM, SITE_NUM and both DP key columns.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // The passed home variable is copied in before anything reads it, so the table
            // parameters below use the caller's org, location and user.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // UI properties are applied with the user ID that was just copied in, which is why the
            // copy comes first.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // Both models get the same five session parameters, read from the home variable at
            // this moment.
            EpbTableModel customerTableModel = (EpbTableModel) customerTable.getModel();
            customerTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            customerTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            customerTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            customerTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            customerTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
            EpbTableModel dpPoolLogTableModel = (EpbTableModel) dpPoolLogTable.getModel();
            dpPoolLogTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            dpPoolLogTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            dpPoolLogTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            dpPoolLogTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            dpPoolLogTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
            // LINE_TYPE values are shown through the DPLINE/LINE_TYPE system constant. The other
            // columns use the number or date format named by each convertor.
            dpPoolLogTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("DPLINE", "LINE_TYPE"));
            dpPoolLogTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("DP_MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            dpPoolLogTableModel.registerRenderingConvertor("DP_REC_KEY", lineNumberFormattingRenderingConvertor);
            // The structure queries run only after both models have their parameters and
            // convertors registered.
            initAssignedTable();
            // The assigned list exists only after initialize runs. Every listener and button reads
            // it afterwards.
            assignedColumnToValueMappings = new ArrayList<Map<String, Object>>();
        } catch (Throwable throwable) {
            // Errors are logged at the global level and shown to the user. initialize never
            // rethrows, so the caller gets no exception.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs from the constructor before any component exists and fills the home variable from the
     * shared session objects. The message lookups therefore have a charset and app code even if
     * initialize is never called.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            // getAppCode gives the simple name of PDLY2, so this dialog's messages are keyed under
            // that application.
            applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents. It installs the table models and tool bars, clears the customer
     * rows, and then adds the listeners, the layout adjustments, the window listener and the
     * Escape binding.
     */
    private void postInit() {
        try {
            // This replaces the plain DefaultTableModel set in initComponents, and every later
            // cast of getModel() to EpbTableModel depends on this step.
            EpbTableModel.intrudeTableWithOfflineDataModel(customerTable);
            customerEpbTableToolBar.registerEpbTableModel((EpbTableModel) customerTable.getModel());
            // The item table gets an online model, unlike the offline customer model, and its tool
            // bar is registered against that model.
            EpbTableModel.intrudeTableWithOnlineDataModel(dpPoolLogTable);
            dpPoolLogEpbTableToolBar.registerEpbTableModel((EpbTableModel) dpPoolLogTable.getModel());
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Any rows the new customer model holds are removed, so the table starts empty until
            // outside code adds customers.
            EpbTableModel epbTableModel = (EpbTableModel) customerTable.getModel();
            // Rows are removed from the last one backwards, so the remaining indexes stay valid
            // while removing.
            for (int i = epbTableModel.getRowCount() - 1; i >= 0; i--) {
                epbTableModel.removeRow(i);
            }
            // The listeners are attached only after the models are installed, so their casts to
            // EpbTableModel hold from the first selection event.
            setupTriggers();
            // The task pane and split pane adjustments come after the triggers, once every
            // component is in place.
            customizeUI();
            addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    super.windowOpened(e);
                    // The flags are reset when the window opens, so a reused dialog starts each
                    // showing as unmodified.
                    modified = false;
                    clearNeeded = false;
                }

            });
            // Escape closes the dialog from any focused child of mainPanel. Like Continue
            // Assigning, it keeps the assigned data.
            mainPanel.registerKeyboardAction(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Moves attributePanel into the task pane, removes the inner padding of the pane's content,
     * stacks the panes with a 4-pixel gap and applies the shared split pane styling.
     */
    private void customizeUI() {
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            removeEmptySpaces(attributeTaskPane);
            // VerticalLayout places the task panes one under another with a 4-pixel gap between
            // them.
            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Any failure, such as a border that is not a CompoundBorder, lands in the catch, where it is
     * logged and shown, and the pane keeps its old border.
     */
    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            // This assumes the task pane content border is a CompoundBorder. It keeps the outer
            // part and replaces the inner padding with a zero-width empty border.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            // The four zero insets make the inner part take no space, so the content sits flush
            // inside the outer border.
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the customer table, the top table whose column structure initAssignedTable sets up.
     */
    public JTable getAssignedTable() {
        return customerTable;
    }

    /**
     * Gives both tables their column layouts without loading any rows. It runs from initialize and
     * again after a purge.
     */
    private void initAssignedTable() {
        try {
            EpbTableModel customerTableModel = (EpbTableModel) customerTable.getModel();
            // The 1=2 condition matches no rows. The query only gives the customer table its
            // column structure (CUST_ID, NAME, CURR_ID, TOTAL_QTY, TOTAL_NET), and the rows are
            // added later by other code.
            String dualSql = EpbApplicationUtility.getAssembledSqlForOracle("CUSTOMER", new String[]{"CUST_ID", "NAME", "CURR_ID", "0.0 AS TOTAL_QTY", "0.0 AS TOTAL_NET"}, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{}, new boolean[]{});
            // The assembled SQL is echoed to standard output.
            System.out.println("dual Sql: " + dualSql);
            customerTableModel.query(dualSql);
            EpbTableModel epbTableModelForDpPoolLog = (EpbTableModel) dpPoolLogTable.getModel();
            // The item model is cleaned up before it is queried again, so a purge followed by this
            // method starts from an empty model.
            epbTableModelForDpPoolLog.cleanUp();
            // This runs against STKMAS only to get column metadata for the item table. The aliases
            // reuse STKMAS columns so that the result carries every column name the customer
            // listener looks up (UOM_QTY, CUST_ID, CURR_ID and so on). It returns no rows.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS", new String[]{"STK_ID", "NAME", "NET_PRICE AS UOM_QTY", "NET_PRICE AS COM_UOM_QTY", "STK_ID AS UOM", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "LINE_TYPE", "STK_ID AS CURR_ID", "STK_ID AS CUST_ID", "STK_ID AS CUST_NAME", "NET_PRICE AS STK_QTY", "UOM_ID", "NET_PRICE AS UOM_RATIO"}, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"STK_ID"}, new boolean[]{true});
            ((EpbTableModel) dpPoolLogTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service for numerOfRecKeys new record keys, passing the count as a decimal
     * string. It returns the keys as strings. If the call throws, returns no manager or reports
     * anything other than "OK", it shows a message and returns null.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The charset here is taken from the shared session objects, not from the dialog's
            // home variable.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            // A null manager means the service could not be reached. A message ID other than "OK"
            // is shown formatted, and both cases return null.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            // The list is returned as the service gave it. doConfirmButtonActionPerformed checks
            // that its size matches the request.
            return returnValueManager.getManyRecKey();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Removes one displayed item line together with every assigned row merged into it, and flags
     * the dialog as modified.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            // A message is shown only when nothing at all is selected. The multi-selection case is
            // handled by the -1 return below.
            if (!(dpPoolLogTable.getSelectedRows() != null && dpPoolLogTable.getSelectedRows().length != 0)) {
                // Message lookups pass the home charset, the home app code, this class's simple
                // name and a key, plus a default text and title.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Please select some records to delete", "Delete");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpbTableModel dpPoolLogTableModel = (EpbTableModel) dpPoolLogTable.getModel();
            // getModelIndex gives -1 unless exactly one row is selected, so deleting with several
            // rows selected does nothing and shows no message.
            int modelIndex = getModelIndex(dpPoolLogTable);
            if (modelIndex == -1) {
                return;
            }
            // The line's values are read before the row is removed, because they are needed to
            // find its assigned rows.
            Map<String, Object> columnToValueMapping = dpPoolLogTableModel.getColumnToValueMapping(modelIndex);
            // An item line is tied back to its assigned rows by the same fields the customer
            // listener merges on. Every assigned row merged into the line is removed.
            for (Iterator<Map<String, Object>> iterator = assignedColumnToValueMappings.iterator(); iterator.hasNext();) {
                Map<String, Object> assignedColumnToValueMapping = iterator.next();
                // The iterator's own remove is used, so the list can shrink while it is walked
                // without a ConcurrentModificationException.
                if (isSameItemLine(columnToValueMapping, assignedColumnToValueMapping)) {
                    iterator.remove();
                }
            }
            // Only the displayed item line is removed from the model. modified tells the caller
            // that the assigned data changed.
            dpPoolLogTableModel.removeRow(modelIndex);
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Tells whether an assigned row belongs to a displayed item line, using the same nine fields
     * the customer listener merges on. Text fields are compared as strings and price fields as
     * numbers, so the result follows how the lines were merged.
     */
    private boolean isSameItemLine(Map<String, Object> line, Map<String, Object> assigned) {
        for (String name : new String[]{"STK_ID", "CUST_ID", "CUST_NAME", "CURR_ID", "DISC_CHR", "UOM"}) {
            // Null becomes "" and any other value becomes its string, so an Integer 5 and a String
            // "5" compare equal.
            String lineValue = line.get(name) == null ? "" : line.get(name) + "";
            String assignedValue = assigned.get(name) == null ? "" : assigned.get(name) + "";
            if (!lineValue.equals(assignedValue)) {
                return false;
            }
        }
        for (String name : new String[]{"LIST_PRICE", "NET_PRICE", "DISC_NUM"}) {
            // Each value is parsed from its string and compared with compareTo, which ignores
            // scale. "10" and 10.00 count as equal, and a missing value counts as 0. A non-numeric
            // string throws NumberFormatException, which the delete handler catches.
            BigDecimal lineValue = line.get(name) == null ? BigDecimal.ZERO : new BigDecimal(line.get(name).toString());
            BigDecimal assignedValue = assigned.get(name) == null ? BigDecimal.ZERO : new BigDecimal(assigned.get(name).toString());
            if (lineValue.compareTo(assignedValue) != 0) {
                return false;
            }
        }
        // Reached only when all six text fields and all three numeric fields match.
        return true;
    }

    /**
     * Asks for confirmation. It then empties both tables and the assigned list and rebuilds the
     * empty column structures.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to purge the current result?", "Purge");
            // Any answer other than OK leaves the tables, the list and the flags as they were.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            EpbTableModel dpPoolLogTableModel = (EpbTableModel) dpPoolLogTable.getModel();
            // Both models are cleaned up before the list is cleared, so no table keeps showing
            // lines from discarded rows.
            dpPoolLogTableModel.cleanUp();
            EpbTableModel customerTableModel = (EpbTableModel) customerTable.getModel();
            customerTableModel.cleanUp();
            // Purge discards every assigned row as well as both tables. initAssignedTable then
            // rebuilds the empty column structures.
            assignedColumnToValueMappings.clear();
            initAssignedTable();
            // modified is set even when there was nothing to purge.
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns each assigned row into a DpPoolLog with a fresh record key and pushes them all. Every
     * early return leaves the tables, the list and the flags unchanged.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            EpbTableModel customerTableModel = (EpbTableModel) customerTable.getModel();
            // The row count of the customer table is checked, not the size of the assigned list.
            if (customerTableModel.getRowCount() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "No records to confirm", "Confirm");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", "Confirm the current result?", "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
            // Cancelling the confirmation leaves the dialog open with nothing changed.
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            // The document-generation check for today's date runs after the user confirms and
            // before any keys are requested. A false result stops with nothing changed.
            if (!EpbCommonSysUtility.checkGenDoc(applicationHomeVariable, new Date())) {
                return;
            }
            // One record key is requested for each assigned row, not for each merged line shown in
            // the item table.
            int numberOfRecKeys = assignedColumnToValueMappings.size();
            List<String> recKeys = getRecKeys(numberOfRecKeys);
            // A null result (a service error has already been shown) or a key count different from
            // the number of assigned rows aborts the confirm. Nothing is pushed and the dialog
            // stays open.
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }
            // Each key is parsed as a BigDecimal before any log is built, so a non-numeric key
            // throws into the outer handler and nothing is pushed.
            List<BigDecimal> recKeysBackUp = new ArrayList<BigDecimal>();
            for (String recKey : recKeys) {
                BigDecimal recKeyBackUp = new BigDecimal(recKey);
                recKeysBackUp.add(recKeyBackUp);
            }
            List<DpPoolLog> dpPoolLogs = new ArrayList<DpPoolLog>();
            BigDecimal recKeyRef = null;
            for (Map<String, Object> assignedColumnToValueMapping : assignedColumnToValueMappings) {
                // The site number must parse as an int. If it does not, the NumberFormatException
                // lands in the outer handler before any entity is pushed.
                int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
                // Keys are taken from the front of the list in order, one per assigned row. The
                // size check above guarantees that exactly enough keys exist.
                BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                // The first key handed out becomes the reference key for every log in this batch.
                // For example, keys 101, 102 and 103 give three logs that all carry recKeyRef 101.
                recKeyRef = recKeyRef == null ? recKey : recKeyRef;
                // Each log gets only its record key, the two DP keys, COM_UOM_QTY, the site number
                // and the reference key.
                DpPoolLog dpPoolLog = new DpPoolLog();
                dpPoolLog.setRecKey(recKey);
                // DP_MAS_REC_KEY and DP_REC_KEY are read through toString here, so every assigned
                // row must carry both keys by the time confirm runs.
                dpPoolLog.setDpMasRecKey(new BigInteger(assignedColumnToValueMapping.get("DP_MAS_REC_KEY").toString()));
                dpPoolLog.setDpRecKey(new BigInteger(assignedColumnToValueMapping.get("DP_REC_KEY").toString()));
                // COM_UOM_QTY is cast straight to BigDecimal, so the stored value must already be
                // a BigDecimal or null.
                dpPoolLog.setComUomQty(assignedColumnToValueMapping.get("COM_UOM_QTY") == null ? null : (BigDecimal) assignedColumnToValueMapping.get("COM_UOM_QTY"));
                // Every log carries the same session site number, parsed again on each pass.
                dpPoolLog.setSiteNum(siteNum);
                // The reference key is stored as a BigInteger, and toBigInteger drops any
                // fractional part.
                dpPoolLog.setRecKeyRef(recKeyRef == null ? null : recKeyRef.toBigInteger());
                dpPoolLogs.add(dpPoolLog);
            }
            // The logs are copied into a list of Object, the type that pushEntities accepts.
            List<Object> entitiesToPersist = new ArrayList<Object>();
            entitiesToPersist.addAll(dpPoolLogs);
            // All logs go out in a single push. The dialog only proceeds to the success branch
            // when the response is both present and positive.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToPersist);
            // dpPoolLogs is emptied after the push, but entitiesToPersist still holds the same
            // logs.
            dpPoolLogs.clear();
            // On a missing or negative response, no message is shown here. The tables and the
            // assigned list stay as they were, so the user can retry.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "Generation succeeded", "Confirm");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                EpbTableModel dpPoolLogEpbTableModel = (EpbTableModel) dpPoolLogTable.getModel();
                // Restoring with null rows keeps the column structure but empties the table.
                dpPoolLogEpbTableModel.restore(dpPoolLogEpbTableModel.getDataModel().getMetaData(), null);
                EpbTableModel customerEpbTableModel = (EpbTableModel) customerTable.getModel();
                customerEpbTableModel.restore(customerEpbTableModel.getDataModel().getMetaData(), null);
                // The list is emptied after both tables, so every view of the committed rows is
                // gone before the dialog closes.
                assignedColumnToValueMappings.clear();
                modified = true;
                // clearNeeded is set only on a successful confirm. isClearNeeded exposes it to
                // whoever opened the dialog.
                clearNeeded = true;
                // Disposing the modal dialog returns control to the code that showed it.
                dispose();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attaches two selection listeners. The customer table drives the item table, and the item
     * table drives the attribute matrix.
     */
    private void setupTriggers() {
        try {
            // Rebuilds the item table for the selected customer by filtering the assigned list and
            // merging equal rows. Because the table is emptied first, an exception part-way is
            // logged and shown and leaves the item table empty.
            customerTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Intermediate selection events are skipped, so the item table is rebuilt
                        // once per completed selection change.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        EpbTableModel customerEpbTableModel = (EpbTableModel) customerTable.getModel();
                        EpbTableModel dpPoolLogEpbTableModel = (EpbTableModel) dpPoolLogTable.getModel();
                        // The item table's metadata, set by initAssignedTable, gives the column
                        // positions used to build each row vector.
                        ResultSetMetaData metaData = dpPoolLogEpbTableModel.getDataModel().getMetaData();
                        // When a customer selection is cleared or spans several rows, the item
                        // table keeps whatever it showed before.
                        int modelIndex = getModelIndex(customerTable);
                        if (modelIndex == -1) {
                            return;
                        }
                        // The item table is emptied before the guard-free rebuild below. The
                        // attribute pane is collapsed because no item line is selected after the
                        // rebuild.
                        dpPoolLogEpbTableModel.restore(metaData, null);
                        attributeTaskPane.setCollapsed(true);
                        // Each index is the 0-based position of that label in the metadata, as
                        // found by getColumnIndex.
                        int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                        int nameIndex = getColumnIndex(metaData, "NAME");
                        int custIdIndex = getColumnIndex(metaData, "CUST_ID");
                        int custNameIndex = getColumnIndex(metaData, "CUST_NAME");
                        int currIdIndex = getColumnIndex(metaData, "CURR_ID");
                        int uomIndex = getColumnIndex(metaData, "UOM");
                        int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
                        int uomRatioIndex = getColumnIndex(metaData, "UOM_RATIO");
                        int stkQtyIndex = getColumnIndex(metaData, "STK_QTY");
                        int uomIdIndex = getColumnIndex(metaData, "UOM_ID");
                        int listPriceIndex = getColumnIndex(metaData, "LIST_PRICE");
                        int discChrIndex = getColumnIndex(metaData, "DISC_CHR");
                        int discNumIndex = getColumnIndex(metaData, "DISC_NUM");
                        int netPriceIndex = getColumnIndex(metaData, "NET_PRICE");
                        int comUomQtyIndex = getColumnIndex(metaData, "COM_UOM_QTY");

                        // The selected customer's CUST_ID, NAME and CURR_ID form the filter. NAME
                        // here is compared with CUST_NAME on the assigned rows.
                        Map<String, Object> selectedRow = customerEpbTableModel.getColumnToValueMapping(modelIndex);
                        // Null values become "" on both sides, so a customer row and an assigned
                        // row that both lack an ID still match.
                        String selectedCustId = selectedRow.get("CUST_ID") == null ? "" : selectedRow.get("CUST_ID") + "";
                        String selectedCustName = selectedRow.get("NAME") == null ? "" : selectedRow.get("NAME") + "";
                        String selectedCurrId = selectedRow.get("CURR_ID") == null ? "" : selectedRow.get("CURR_ID") + "";

                        // Holds one vector per merged line, in the order of the first assigned row
                        // that created each one.
                        Vector<Vector> lineVectors = new Vector<Vector>();

                        // The whole assigned list is scanned on every completed single-row
                        // customer selection.
                        for (Map<String, Object> assignedColumnToValueMapping : assignedColumnToValueMappings) {
                            String custId = assignedColumnToValueMapping.get("CUST_ID") == null ? "" : assignedColumnToValueMapping.get("CUST_ID") + "";
                            String custName = assignedColumnToValueMapping.get("CUST_NAME") == null ? "" : assignedColumnToValueMapping.get("CUST_NAME") + "";
                            String currId = assignedColumnToValueMapping.get("CURR_ID") == null ? "" : assignedColumnToValueMapping.get("CURR_ID") + "";
                            // only lines of the selected customer and currency
                            if (!selectedCustId.equals(custId) || !selectedCustName.equals(custName) || !selectedCurrId.equals(currId)) {
                                continue;
                            }
                            // The casts assume that IDs, names, UOM and discount text are Strings
                            // and that quantities and prices are BigDecimals. Any other type
                            // throws ClassCastException into the catch below.
                            String stkId = assignedColumnToValueMapping.get("STK_ID") == null ? "" : (String) assignedColumnToValueMapping.get("STK_ID");
                            String name = assignedColumnToValueMapping.get("NAME") == null ? "" : (String) assignedColumnToValueMapping.get("NAME");
                            String uom = assignedColumnToValueMapping.get("UOM") == null ? "" : (String) assignedColumnToValueMapping.get("UOM");
                            BigDecimal uomQty = assignedColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("UOM_QTY");
                            // A missing UOM_RATIO defaults to 1, while missing quantities and
                            // prices default to 0.
                            BigDecimal uomRatio = assignedColumnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) assignedColumnToValueMapping.get("UOM_RATIO");
                            BigDecimal stkQty = assignedColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("STK_QTY");
                            String uomId = assignedColumnToValueMapping.get("UOM_ID") == null ? "" : (String) assignedColumnToValueMapping.get("UOM_ID");
                            BigDecimal listPrice = assignedColumnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("LIST_PRICE");
                            String discChr = assignedColumnToValueMapping.get("DISC_CHR") == null ? "" : (String) assignedColumnToValueMapping.get("DISC_CHR");
                            BigDecimal discNum = assignedColumnToValueMapping.get("DISC_NUM") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("DISC_NUM");
                            BigDecimal netPrice = assignedColumnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("NET_PRICE");
                            BigDecimal comUomQty = assignedColumnToValueMapping.get("COM_UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) assignedColumnToValueMapping.get("COM_UOM_QTY");

                            // isFind records whether the current assigned row was folded into an
                            // existing line.
                            boolean isFind = false;

                            // A new vector is added only when none matched, and matching always
                            // uses the same fields, so at most one existing vector can match a
                            // given row.
                            for (Vector lineVector : lineVectors) {
                                String vectorCustId = (String) lineVector.get(custIdIndex);
                                String vectorCustName = (String) lineVector.get(custNameIndex);
                                String vectorCurrId = (String) lineVector.get(currIdIndex);
                                String vectorStkId = (String) lineVector.get(stkIdIndex);
                                String vectorUom = (String) lineVector.get(uomIndex);
                                BigDecimal vectorListPrice = (BigDecimal) lineVector.get(listPriceIndex);
                                BigDecimal vectorNetPrice = (BigDecimal) lineVector.get(netPriceIndex);
                                String vectorDiscChr = (String) lineVector.get(discChrIndex);
                                BigDecimal vectorDiscNum = (BigDecimal) lineVector.get(discNumIndex);
                                BigDecimal vectorComUomQty = (BigDecimal) lineVector.get(comUomQtyIndex);
                                // Assigned rows with the same stock, customer, currency, prices,
                                // discount and UOM are merged into one displayed line, and their
                                // quantities are summed. For example, two rows of UOM_QTY 2 and 3
                                // show as one line with 5. UOM_RATIO, UOM_ID and NAME are kept
                                // from the first row merged.
                                if (vectorStkId.equals(stkId)
                                        && vectorCustId.equals(custId)
                                        && vectorCustName.equals(custName)
                                        && vectorCurrId.equals(currId)
                                        && vectorListPrice.compareTo(listPrice) == 0
                                        && vectorNetPrice.compareTo(netPrice) == 0
                                        && vectorDiscNum.compareTo(discNum) == 0
                                        && vectorDiscChr.equals(discChr)
                                        && vectorUom.equals(uom)) {
                                    BigDecimal vectorUomQty = (BigDecimal) lineVector.get(uomQtyIndex);
                                    BigDecimal vectorStkQty = (BigDecimal) lineVector.get(stkQtyIndex);
                                    // STK_QTY and COM_UOM_QTY are summed the same way as UOM_QTY,
                                    // and the sums replace the values in the matched vector.
                                    lineVector.set(uomQtyIndex, vectorUomQty.add(uomQty));
                                    lineVector.set(stkQtyIndex, vectorStkQty.add(stkQty));
                                    lineVector.set(comUomQtyIndex, vectorComUomQty.add(comUomQty));
                                    isFind = true;
                                }
                            }
                            // A merged row adds no new line.
                            if (isFind) {
                                continue;
                            }
                            // Values are placed by the metadata position of each column, so the
                            // vector order follows the query in initAssignedTable. Columns not
                            // listed below are left null.
                            Vector lineVector = new Vector();
                            // The loop covers every metadata column, so each vector has exactly as
                            // many entries as the table has columns.
                            for (int i = 0; i < metaData.getColumnCount(); i++) {
                                if (i == custIdIndex) {
                                    lineVector.add(custId);
                                } else if (i == custNameIndex) {
                                    lineVector.add(custName);
                                } else if (i == currIdIndex) {
                                    lineVector.add(currId);
                                } else if (i == stkIdIndex) {
                                    lineVector.add(stkId);
                                } else if (i == nameIndex) {
                                    lineVector.add(name);
                                } else if (i == uomIndex) {
                                    lineVector.add(uom);
                                } else if (i == uomIdIndex) {
                                    lineVector.add(uomId);
                                } else if (i == uomQtyIndex) {
                                    lineVector.add(uomQty);
                                } else if (i == uomRatioIndex) {
                                    lineVector.add(uomRatio);
                                } else if (i == stkQtyIndex) {
                                    lineVector.add(stkQty);
                                } else if (i == listPriceIndex) {
                                    lineVector.add(listPrice);
                                } else if (i == discChrIndex) {
                                    lineVector.add(discChr);
                                } else if (i == discNumIndex) {
                                    lineVector.add(discNum);
                                } else if (i == netPriceIndex) {
                                    lineVector.add(netPrice);
                                } else if (i == comUomQtyIndex) {
                                    lineVector.add(comUomQty);
                                } else {
                                    lineVector.add(null);
                                }
                            }
                            // The new vector becomes a candidate for merging the assigned rows
                            // that follow.
                            lineVectors.add(lineVector);
                        }
                        // The rebuilt lines replace the table contents while the existing metadata
                        // is kept.
                        dpPoolLogEpbTableModel.restore(metaData, lineVectors);
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                }
            });
            // Rebuilds the attribute matrix whenever the selected item line settles.
            dpPoolLogTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        // The attribute matrix follows the selected item line and is rebuilt on
                        // every completed selection change.
                        setupAttributeMatrixPanel();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reported to the opener. The window listener resets it, and the handlers set it.
     */
    public boolean isModified() {
        return modified;
    }

    public boolean isClearNeeded() {
        return clearNeeded;
    }

    public AssignedDialog() {
        // The dialog is modal over the shell frame. The home variables are filled from the shared
        // objects before the components are built, and postInit runs after initComponents because
        // it needs the tables and tool bars.
        super(EpbSharedObjects.getShellFrame(), true);
        // All final fields are created before preInit, which writes into applicationHomeVariable.
        applicationHomeVariable = new ApplicationHomeVariable();
        parameterMap = new HashMap<String, Object>();
        outputMap = new HashMap<String, Object>();
        modified = false;
        clearNeeded = false;
        preInit();
        initComponents();
        postInit();
    }

    /**
     * Maps a column label to its 0-based position in metaData, or returns -1.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            // Labels and the requested name are trimmed and upper-cased, so "stk_id " matches
            // "STK_ID". A name with no matching label returns -1, and so does a null metaData.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (smoothedLabel.equals(smoothedColumnName)) {
                    // JDBC column numbers start at 1, but the row vectors built in the customer
                    // listener are 0-based, so the index is shifted down by one. For example,
                    // label "STK_ID" at column 1 returns 0.
                    return i - 1;
                }
            }
        } catch (Throwable throwable) {
            // A metadata error is logged and shown, and -1 is returned, as for a missing label.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }

    /**
     * Turns a single selected view row into its model row for the delete handler, the customer
     * listener and the attribute matrix.
     */
    private int getModelIndex(JTable jTable) {
        try {
            // A missing selection and a multiple selection both return -1, and callers treat
            // either case as "no row".
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // The view index is converted so that the correct model row is used while the table is
            // sorted or filtered.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            // A failure here is logged and shown to the user, unlike the quiet -1 for zero or
            // several selected rows.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }

    /**
     * Builds the attribute matrix for the selected item line from the assigned rows merged into
     * it, or collapses the attribute pane when there is nothing to show.
     */
    private void setupAttributeMatrixPanel() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) dpPoolLogTable.getModel();
            int modelIndex = getModelIndex(dpPoolLogTable);
            if (modelIndex == -1) {
                return;
            }

            // The line's values come from vectors built by the customer listener, so the casts
            // below match the types placed there.
            Map<String, Object> selectRow = epbTableModel.getColumnToValueMapping(modelIndex);
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = selectRow.get("STK_ID") == null ? "" : (String) selectRow.get("STK_ID");
            String custId = selectRow.get("CUST_ID") == null ? "" : (String) selectRow.get("CUST_ID");
            String custName = selectRow.get("CUST_NAME") == null ? "" : (String) selectRow.get("CUST_NAME");
            String currId = selectRow.get("CURR_ID") == null ? "" : (String) selectRow.get("CURR_ID");
            BigDecimal listPrice = selectRow.get("LIST_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) selectRow.get("LIST_PRICE");
            BigDecimal netPrice = selectRow.get("NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) selectRow.get("NET_PRICE");
            String discChr = selectRow.get("DISC_CHR") == null ? "" : (String) selectRow.get("DISC_CHR");
            BigDecimal discNum = selectRow.get("DISC_NUM") == null ? BigDecimal.ZERO : (BigDecimal) selectRow.get("DISC_NUM");
            String uom = selectRow.get("UOM") == null ? "" : (String) selectRow.get("UOM");
            // Lines without a stock ID have no attributes to show.
            if (stkId == null || "".equals(stkId)) {
                attributeTaskPane.setCollapsed(true);
                return;
            }
            // The stock record is looked up for the home organisation. Records with a blank or
            // null ORG_ID, or records of the organisation's set org (via EP_ORG), also qualify.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
            if (stkmas == null) {
                attributeTaskPane.setCollapsed(true);
            } else if ((stkmas.getStkattr1Flg() != null && stkmas.getStkattr1Flg().equals(new Character('Y'))) || (stkmas.getStkattr2Flg() != null && stkmas.getStkattr2Flg().equals(new Character('Y')))) {
                attributeTaskPane.setCollapsed(false);
                List<AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixBean>();
                // The same nine-field match used for merging picks out the assigned rows behind
                // this line.
                for (Map<String, Object> columnToValueMapping : assignedColumnToValueMappings) {
                    String attrStkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    String attrCustId = columnToValueMapping.get("CUST_ID") == null ? "" : (String) columnToValueMapping.get("CUST_ID");
                    String attrCustName = columnToValueMapping.get("CUST_NAME") == null ? "" : (String) columnToValueMapping.get("CUST_NAME");
                    String attrCurrId = columnToValueMapping.get("CURR_ID") == null ? "" : (String) columnToValueMapping.get("CURR_ID");
                    BigDecimal attrListPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("LIST_PRICE");
                    BigDecimal attrNetPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("NET_PRICE");
                    String attrDiscChr = columnToValueMapping.get("DISC_CHR") == null ? "" : (String) columnToValueMapping.get("DISC_CHR");
                    BigDecimal attrDiscNum = columnToValueMapping.get("DISC_NUM") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("DISC_NUM");
                    String attrUom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
                    // only assigned rows matching the selected item line
                    if (!attrStkId.equals(stkId)
                            || !attrCustId.equals(custId)
                            || !attrCustName.equals(custName)
                            || !attrCurrId.equals(currId)
                            || attrListPrice.compareTo(listPrice) != 0
                            || attrNetPrice.compareTo(netPrice) != 0
                            || attrDiscNum.compareTo(discNum) != 0
                            || !attrDiscChr.equals(discChr)
                            || !uom.equals(attrUom)) {
                        continue;
                    }

                    // A blank or missing attribute is turned into "*" so that blank rows group
                    // together. Where a new bean is created below, "*" is turned back into "".
                    String rowAttr1 = (columnToValueMapping.get("STKATTR1") != null && !"".equals(columnToValueMapping.get("STKATTR1").toString())) ? (String) columnToValueMapping.get("STKATTR1") : "*";
                    String rowAttr2 = (columnToValueMapping.get("STKATTR2") != null && !"".equals(columnToValueMapping.get("STKATTR2").toString())) ? (String) columnToValueMapping.get("STKATTR2") : "*";
                    String rowAttr3 = (columnToValueMapping.get("STKATTR3") != null && !"".equals(columnToValueMapping.get("STKATTR3").toString())) ? (String) columnToValueMapping.get("STKATTR3") : "*";
                    String rowAttr4 = (columnToValueMapping.get("STKATTR4") != null && !"".equals(columnToValueMapping.get("STKATTR4").toString())) ? (String) columnToValueMapping.get("STKATTR4") : "*";
                    String rowAttr5 = (columnToValueMapping.get("STKATTR5") != null && !"".equals(columnToValueMapping.get("STKATTR5").toString())) ? (String) columnToValueMapping.get("STKATTR5") : "*";
                    // COM_UOM_QTY, not UOM_QTY, supplies the matrix quantities.
                    BigDecimal comUomQty = columnToValueMapping.get("COM_UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("COM_UOM_QTY");
                    // DP_REC_KEY may arrive as either a BigInteger or a BigDecimal. Both are
                    // turned into a BigDecimal for the bean.
                    BigDecimal recKey = columnToValueMapping.get("DP_REC_KEY") == null ? null : (columnToValueMapping.get("DP_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("DP_REC_KEY")) : (BigDecimal) columnToValueMapping.get("DP_REC_KEY"));


                    boolean isFindAttributeMatrix = false;

                    for (AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                        // A null cell quantity counts as 0 when adding.
                        int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                        String matrixAttr1 = (attributeMatrixBean.getStkattr1() != null && !"".equals(attributeMatrixBean.getStkattr1())) ? attributeMatrixBean.getStkattr1() : "*";
                        String matrixAttr2 = (attributeMatrixBean.getStkattr2() != null && !"".equals(attributeMatrixBean.getStkattr2())) ? attributeMatrixBean.getStkattr2() : "*";
                        // Cells are grouped by attributes 1 and 2 only. Attributes 3 to 5 and the
                        // record key of a cell come from the first row that created it.
                        if (matrixAttr1.equals(rowAttr1)
                                && matrixAttr2.equals(rowAttr2)) {
                            // intValue drops the fraction. For example, rows of 1.5 and 2.5 add up
                            // to 1 + 2 = 3.
                            attributeMatrixBean.setQuantity(matrixUomQty + comUomQty.intValue());
                            isFindAttributeMatrix = true;
                        }
                    }

                    // A row whose attributes 1 and 2 match no existing cell starts a new cell.
                    if (!isFindAttributeMatrix) {
                        AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixBean();
                        newAttributeMatrixBean.setRecKey(recKey);
                        // The "*" placeholder is turned back into "" for the stored attributes.
                        newAttributeMatrixBean.setStkattr1(rowAttr1.equals("*") ? "" : rowAttr1);
                        newAttributeMatrixBean.setStkattr2(rowAttr2.equals("*") ? "" : rowAttr2);
                        newAttributeMatrixBean.setStkattr3(rowAttr3.equals("*") ? "" : rowAttr3);
                        newAttributeMatrixBean.setStkattr4(rowAttr4.equals("*") ? "" : rowAttr4);
                        newAttributeMatrixBean.setStkattr5(rowAttr5.equals("*") ? "" : rowAttr5);
                        // A zero quantity is stored as null rather than 0.
                        newAttributeMatrixBean.setQuantity(comUomQty.compareTo(BigDecimal.ZERO) == 0 ? null : comUomQty.intValue());
                        attributeMatrixBeans.add(newAttributeMatrixBean);
                    }

                }
                // The panel receives the stock record and one bean per distinct pair of attributes
                // 1 and 2.
                attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
            } else {
                attributeTaskPane.setCollapsed(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the components and their group layouts. postInit later replaces the table models set
     * here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        customerPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        customerLabel = new javax.swing.JLabel();
        customerScrollPane = new javax.swing.JScrollPane();
        customerTable = new javax.swing.JTable();
        customerEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        dpPoolLogPanel = new javax.swing.JPanel();
        dualLabel4 = new javax.swing.JLabel();
        itemLabel = new javax.swing.JLabel();
        dualLabel5 = new javax.swing.JLabel();
        dpPoolLogScrollPane = new javax.swing.JScrollPane();
        dpPoolLogTable = new javax.swing.JTable();
        dpPoolLogEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        attributeTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        attributeTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributePanel = new javax.swing.JPanel();
        attributeMatrixPanel = new com.solrolin.epbrui.AttributeMatrixPanel();
        functionPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        deleteButton = new javax.swing.JButton();
        purgeButton = new javax.swing.JButton();
        continueAssigningButton = new javax.swing.JButton();
        confirmButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // The default close does nothing. The windowClosing listener below disposes the dialog
        // instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Confirm");
        // Closing the window through its frame calls formWindowClosing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        splitPane.setBorder(null);
        // Customers sit above items in a vertical split whose divider starts 200 pixels from the
        // top.
        splitPane.setDividerLocation(200);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setName("splitPane"); // NOI18N

        customerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        customerPanel.setName("customerPanel"); // NOI18N

        dualLabel3.setName("dualLabel3"); // NOI18N

        customerLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        customerLabel.setText("Customer");
        customerLabel.setName("customerLabel"); // NOI18N

        customerScrollPane.setName("customerScrollPane"); // NOI18N

        // The table starts with an empty DefaultTableModel, which postInit replaces with an
        // EpbTableModel.
        customerTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        customerTable.setName("customerTable"); // NOI18N
        customerScrollPane.setViewportView(customerTable);

        customerEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));
        customerEpbTableToolBar.setName("customerEpbTableToolBar"); // NOI18N

        javax.swing.GroupLayout customerPanelLayout = new javax.swing.GroupLayout(customerPanel);
        customerPanel.setLayout(customerPanelLayout);
        customerPanelLayout.setHorizontalGroup(
            customerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(customerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(customerLabel)
                .addGap(2, 2, 2)
                .addComponent(customerEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 728, Short.MAX_VALUE))
            .addComponent(customerScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        customerPanelLayout.setVerticalGroup(
            customerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(customerPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(0, 0, 0)
                .addGroup(customerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(customerLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(customerScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        splitPane.setTopComponent(customerPanel);

        dpPoolLogPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        dpPoolLogPanel.setName("dpPoolLogPanel"); // NOI18N

        dualLabel4.setName("dualLabel4"); // NOI18N

        itemLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemLabel.setText("Item");
        itemLabel.setName("itemLabel"); // NOI18N

        dualLabel5.setName("dualLabel5"); // NOI18N

        dpPoolLogScrollPane.setName("dpPoolLogScrollPane"); // NOI18N

        dpPoolLogTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        dpPoolLogTable.setName("dpPoolLogTable"); // NOI18N
        dpPoolLogScrollPane.setViewportView(dpPoolLogTable);

        dpPoolLogEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));
        dpPoolLogEpbTableToolBar.setName("dpPoolLogEpbTableToolBar"); // NOI18N

        attributeTaskPaneContainer.setBorder(null);
        attributeTaskPaneContainer.setName("attributeTaskPaneContainer"); // NOI18N

        // The attribute pane starts collapsed, and only setupAttributeMatrixPanel expands it.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        attributeTaskPane.setName("attributeTaskPane"); // NOI18N
        attributeTaskPane.setTitle("Attributes");
        attributeTaskPaneContainer.add(attributeTaskPane);

        attributePanel.setName("attributePanel"); // NOI18N
        // The attribute area asks for a height of 130 pixels, matching the default height the
        // layout below gives the matrix panel.
        attributePanel.setPreferredSize(new java.awt.Dimension(100, 130));

        attributeMatrixPanel.setName("attributeMatrixPanel"); // NOI18N

        javax.swing.GroupLayout attributePanelLayout = new javax.swing.GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 796, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.add(attributePanel);

        javax.swing.GroupLayout dpPoolLogPanelLayout = new javax.swing.GroupLayout(dpPoolLogPanel);
        dpPoolLogPanel.setLayout(dpPoolLogPanelLayout);
        dpPoolLogPanelLayout.setHorizontalGroup(
            dpPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(dpPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemLabel)
                .addGap(2, 2, 2)
                .addComponent(dpPoolLogEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 759, Short.MAX_VALUE))
            .addComponent(dpPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        dpPoolLogPanelLayout.setVerticalGroup(
            dpPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dpPoolLogPanelLayout.createSequentialGroup()
                .addComponent(dualLabel4)
                .addGroup(dpPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(dpPoolLogPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(dpPoolLogEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dpPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        splitPane.setBottomComponent(dpPoolLogPanel);

        functionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        functionPanel.setName("functionPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete");
        // The buttons cannot take focus, so clicking one leaves keyboard focus where it was, for
        // example in a table.
        deleteButton.setFocusable(false);
        deleteButton.setName("deleteButton"); // NOI18N
        // Each generated listener only forwards to a handler method, which forwards again to the
        // do...ActionPerformed method that holds the logic.
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        purgeButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purgeButton.setText("Purge");
        purgeButton.setFocusable(false);
        purgeButton.setName("purgeButton"); // NOI18N
        purgeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purgeButtonActionPerformed(evt);
            }
        });

        continueAssigningButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        continueAssigningButton.setText("Continue Assigning");
        continueAssigningButton.setFocusable(false);
        continueAssigningButton.setName("continueAssigningButton"); // NOI18N
        continueAssigningButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                continueAssigningButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        confirmButton.setText("Confirm");
        confirmButton.setFocusable(false);
        confirmButton.setName("confirmButton"); // NOI18N
        confirmButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        // Delete and Purge sit on the left and Continue Assigning and Confirm on the right, with a
        // stretchable gap between them.
        javax.swing.GroupLayout functionPanelLayout = new javax.swing.GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(functionPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                        .addGroup(functionPanelLayout.createSequentialGroup()
                            .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 235, Short.MAX_VALUE)
                            .addComponent(continueAssigningButton)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGap(2, 2, 2)))
        );
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
            .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(functionPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1)
                    .addGap(8, 8, 8)
                    .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(continueAssigningButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel2)
                    .addGap(0, 0, 0)))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(splitPane)
                    .addComponent(functionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(splitPane)
                .addGap(2, 2, 2)
                .addComponent(functionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the preferred sizes of the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void purgeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purgeButtonActionPerformed
        doPurgeButtonActionPerformed();
    }//GEN-LAST:event_purgeButtonActionPerformed

    private void confirmButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    private void continueAssigningButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_continueAssigningButtonActionPerformed
        // The dialog closes and keeps the assigned rows, so assigning can continue.
        dispose();
    }//GEN-LAST:event_continueAssigningButtonActionPerformed

    /**
     * Closing through the window frame behaves like Continue Assigning: the dialog is disposed and
     * the assigned rows stay in the list.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing
}
