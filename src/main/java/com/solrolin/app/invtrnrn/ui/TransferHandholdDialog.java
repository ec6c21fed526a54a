/*
 * Builds a modal dialog that searches buffered handheld data-collection lines (HH_DTL_BUF joined
 * to HH_MAS_BUF) and copies the rows the user ticks into Invtrnrline beans under the Invtrnrmas
 * passed in the parameters map. The constructor runs preInit to fix the home charset, org,
 * location and user, then builds the widgets, then runs postInit to swap in the data-bound table
 * model and wire its listeners. A query clears the table, builds SQL from the filter fields and
 * disables Transfer until the data model reports the work done or cancelled. Transfer saves all
 * built lines in one transaction and sets cancelled to false only after the commit.
 */
package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.Invtrnrline;
import com.bririren.pst.entity.Invtrnrmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication so the framework can host the dialog: getAppCode supplies the code
 * that preInit stores in the home variable, and getApplicationView returns the dialog itself.
 * Three fields carry the state between methods. applicationHomeVariable is filled once in preInit,
 * parameters is copied from the constructor argument, and cancelled is read by callers through
 * isCancelled after the modal dialog closes.
 */
public class TransferHandholdDialog extends JDialog implements EpbApplication {
    public final static String MSG_ID_1 = "Please select a location";
    public final static String MSG_ID_2 = "All";

    /**
     * preInit copies this code into the home variable. registerParameter then passes it to the
     * table model as APP_CODE, and setApplicationTitle receives it inside the home variable.
     */
    public String getAppCode() {
        return "INVTRNRN";
    }

    public void setParameters(Map<String, Object> map) {

    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Callers get no output map from this dialog. They learn whether lines were saved only through
     * isCancelled.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * Only preInit writes to this object, and it runs before any widget exists. Everything that
     * reads it later sees those values: the LOV buttons, the query parameters, the org filter in
     * both queries and the PLU lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * A null argument means "use the session defaults", so the four home values come from
     * EpbSharedObjects. Otherwise they are copied field by field from the caller's object, so
     * later changes to the caller's object do not reach this dialog.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is set on both branches and always comes from getAppCode, never from the
        // caller's object.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents because every step needs the widgets. It replaces the table's
     * placeholder model with an EpbTableModel, registers renderers, the CHK_FLG editor and
     * listeners, and passes the home scope to the LOV buttons. It then applies the title, the UI
     * properties and the split-pane styling, and finally fills the user and location filters. Any
     * failure is logged and shown in a message, but construction still finishes, so the dialog may
     * open partly wired.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);

            // This call must come before the cast below. The model set in initComponents is an
            // empty DefaultTableModel, and only after this call does getModel return an
            // EpbTableModel.
            EpbTableModel.intrudeTableWithOnlineDataModel(invTable);

            EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            invEpbTableToolBar.registerEpbTableModel(invEpbTableModel);

            // Registers the home charset, org, location, app code and user on the model before any
            // query runs, so they are in place on the first query.
            registerParameter(invEpbTableModel);

            // Key columns are shown with the line-number format and dates with the date format.
            // SRC_LINE_REC_KEY is the alias the query gives to the detail row's own SRC_REC_KEY,
            // and it is formatted the same way as the header's SRC_REC_KEY.
            invEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);

            // CHK_FLG is the only column made editable here, and it is edited with a checkbox. The
            // query selects it as NULL, so a fresh row has no Boolean until the work-done listener
            // below sets one.
            invEpbTableModel.setColumnEditable("CHK_FLG", true);
            invEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            invTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                public void editingStopped(ChangeEvent e) {
                }

                public void editingCanceled(ChangeEvent e) {
                }
            });

            // This listener runs once the data model finishes loading. It turns every row's
            // CHK_FLG into Boolean false, and doTransferButtonActionPerformed relies on that
            // because it casts the value to Boolean for every row.
            invEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row's mapping is read, changed and written back with setRow.
                        // Changing the mapping alone is not relied on to update the table, so the
                        // setRow call is needed. An empty result skips the loop.
                        for (int i = 0; i < invEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = invEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            invEpbTableModel.setRow(i, columnToValueMapping);
                        }

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }

                }
            });

            // Every LOV and collector button is given the same charset, location and org as the
            // home variable. That way the stock, user and location lists are limited to the scope
            // the query itself uses.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            userIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The column-control setting, the UI customisation and the listener setup run before
            // applyUiProperties. The user's stored UI properties are therefore applied to a dialog
            // that is already complete.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            EpbApplicationUtility.setCustomizedColumnControl(null);

            customizeUI();
            setupListeners();

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);


            //initializing value
            userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            // The user and location filters start with the home user and location. A query run
            // without editing them filters to those two values, and clearing a field removes its
            // condition from the SQL.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
        } catch (Throwable t) {
            // The exception is shown but not rethrown, so the constructor still reaches the end
            // and the dialog can be displayed.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Each parameter is registered under a fixed name: CHARSET, ORG_ID, LOC_ID, APP_CODE and
     * USER_ID. A failure is reported in a message and the remaining registrations are skipped.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    private void customizeUI() {
    }

    /**
     * Adds the second group of listeners, after postInit has already added its own. There are now
     * two data-model listeners: one resets CHK_FLG and the other re-enables Transfer when a load
     * finishes. The collector button's own action is also wrapped so the single-stock filters are
     * switched off while a collection is chosen.
     */
    private void setupListeners() {
        try {
            // The listener's editingStopped casts the event source to EpbCellEditor. It therefore
            // relies on the default Object editor being an EpbCellEditor once postInit has
            // installed the online model.
            invTable.getDefaultEditor(Object.class).addCellEditorListener(invTableCellEditorListener);

            // Pairs with setButtonEnable(false) at the start of a query. Transfer becomes
            // available again whether the load completes or is cancelled.
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) invTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);

            // wrap the collector's own listener so the single stock filters are disabled while a collection is active
            final ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            // Takes the first listener the collector button has, removes it and calls it from
            // inside the wrapper. This makes the selection happen first, so getSelectedRecords
            // already reflects the user's choice when the test below runs. It relies on the button
            // holding at least one listener at this point.
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    stkIdCollectorButtonActionListener.actionPerformed(e);
                    // A null or empty selection counts as empty. In that case the eight
                    // single-stock widgets are re-enabled; any selection disables them all.
                    final boolean empty = (stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty());

                    stkIdComboBox.setEnabled(empty);
                    stkId2ComboBox.setEnabled(empty);

                    stkIdTextField.setEnabled(empty);
                    stkId2TextField.setEnabled(empty);

                    stkNameTextField.setEnabled(empty);
                    stkName2TextField.setEnabled(empty);

                    stkIdLovButton.setEnabled(empty);
                    stkId2LovButton.setEnabled(empty);
                }
            });

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * An empty or null field means "no rec key filter". Text that is not a number, such as "12a",
     * makes the BigDecimal constructor throw. The error is shown and null is returned, so the
     * query then runs without the REC_KEY condition.
     */
    private BigDecimal getRecKey() {
        try {
            String recKeyString = recKeyTextField.getText();
            if (recKeyString == null || recKeyString.length() == 0) {
                return null;
            } else {
                return new BigDecimal(recKeyString);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }


    }

    // doubles single quotes so a value can be placed inside an SQL string literal
    private static String escapeSqlLiteral(String value) {
        // Doubling the quotes keeps the value inside its quoted literal. For example, O'Neil
        // becomes O''Neil, which the database reads back as O'Neil. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Clears the table and disables Transfer, then collects the filters. It builds one SQL string
     * and hands it to the table model, which reloads and fires the listeners that reset CHK_FLG
     * and re-enable Transfer. The org filter always comes from the home variable, while location,
     * user, stock, dates and rec key come from the widgets and are skipped when blank.
     */
    private void doQueryButtonActionPerformed() {
        try {


            // Transfer stays disabled until the data model reports dataModelWorkDone or
            // dataModelWorkCancelled to the listener added in setupListeners.
            setButtonEnable(false);
            final EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            // Rows from the previous search are cleared before the new query runs. Their CHK_FLG
            // ticks are cleared with them.
            invEpbTableModel.cleanUp();

            final String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = locIdTextField.getText();
            String userId = userIdTextField.getText();

            final String stkId = stkIdTextField.getText();
            final String stkId2 = stkId2TextField.getText();

            // The yyyy-MM-dd form puts the year first and pads month and day with zeros, so
            // comparing the strings gives the same order as comparing the dates. Both ends are
            // inclusive: picking the same day in From and To returns only that day's documents.
            final String dateFrom = dateFromDatePicker.getDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(dateFromDatePicker.getDate());
            final String dateTo = dateToDatePicker.getDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(dateToDatePicker.getDate());

            final BigDecimal recKey = getRecKey();
            String stkIdInClause;
            // If the collector returns a non-empty IN clause, the SQL uses it and ignores both
            // single stock fields. The wrapped collector listener greys those fields out in that
            // case.
            stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();


            // Joins each detail row to its header through mas_rec_key and keeps only headers of
            // type DATA_COLLECT in the home org. Each stock field adds "AND A.STK_ID", then its
            // combo's operator, then the quoted value. For example, A100 with >= and A199 with <=
            // give A.STK_ID >= 'A100' AND A.STK_ID <= 'A199'. The rec key is added unquoted as a
            // number. Rows are sorted by document date and then by REC_INDEX, which keeps each
            // header's lines in their recorded order.
            String sql = "SELECT NULL AS CHK_FLG, A.PLU_ID, A.STK_ID, A.NAME, A.MODEL, A.STK_QTY, A.UOM_ID, A.UOM_RATIO, A.UOM, A.UOM_QTY, A.LIST_PRICE, A.NET_PRICE, A.LINE_TOTAL_NET, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4,A.STKATTR5, A.REMARK, A.MODIFY_DATE, A.CREATE_DATE, B.REC_KEY, B.HH_TYPE, B.SRC_APP_CODE, B.SRC_DOC_ID, B.SRC_REC_KEY, B.ORG_ID, B.LOC_ID, B.USER_ID, B.USER_NAME, B.DOC_DATE, B.SUPP_ID, B.SUPP_NAME, B.CUST_ID, B.CUST_NAME, B.REMARK, B.CREATE_DATE, A.REC_INDEX, A.SRC_REC_KEY AS SRC_LINE_REC_KEY, A.LINE_TYPE, A.STKATTR1_ID, A.STKATTR2_ID, A.STKATTR3_ID, A.STKATTR4_ID, A.STKATTR5_ID FROM HH_DTL_BUF A, HH_MAS_BUF B WHERE A.mas_rec_key = B.rec_key "
                    + "AND B.ORG_ID = '" + escapeSqlLiteral(orgId) + "' AND B.HH_TYPE = 'DATA_COLLECT' "
                    + ((stkIdInClause == null || stkIdInClause.isEmpty()) ? ((stkId == null || stkId.length() == 0) ? "" : "AND A.STK_ID " + stkIdComboBox.getSelectedItem().toString() + " '" + escapeSqlLiteral(stkId) + "' ") + (stkId2 == null || stkId2.length() == 0 ? "" : "AND A.STK_ID " + stkId2ComboBox.getSelectedItem().toString() + " '" + escapeSqlLiteral(stkId2) + "' ") : "AND " + stkIdInClause + " ")
                    + (userId == null || userId.length() == 0 ? "" : " AND B.USER_ID = '" + escapeSqlLiteral(userId) + "' ")
                    + (locId == null || locId.length() == 0 ? "" : " AND B.LOC_ID = '" + escapeSqlLiteral(locId) + "' ")
                    + (recKey == null ? "" : " AND B.REC_KEY = " + recKey + " ")
                    + (dateFrom == null ? "" : " AND TO_CHAR(B.DOC_DATE, 'yyyy-MM-dd') >= '" + dateFrom + "' ")
                    + (dateTo == null ? "" : " AND TO_CHAR(B.DOC_DATE, 'yyyy-MM-dd') <= '" + dateTo + "' ")
                    + " ORDER BY B.DOC_DATE, A.REC_INDEX ASC ";
            System.out.println("----sql:" + sql);
            // The model runs the statement and fires the data-model events. Those events, not this
            // method, reset the ticks and re-enable Transfer.
            invEpbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
 /**
  * Builds one Invtrnrline for each ticked row whose STK_ID matches a stock master, and saves them
  * all in a single transaction on an ad hoc connection. The dialog is disposed only after a
  * successful commit. Every early return inside the inner try skips dispose, so it leaves the
  * dialog open after the finally block has released the connection.
  */
 private void doTransferButtonActionPerformed() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // If no ad hoc connection is available, cancelled is set and the method returns
                // before anything is built.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                // Auto-commit is turned off so that merging every line and the commit below form
                // one unit. A failed merge can then be rolled back as a whole.
                adHocConnection.setAutoCommit(false);
                
                // The master comes from the constructor's parameters under the key INVTRNRMAS. If
                // it is missing, the method returns with cancelled left as it was.
                Invtrnrmas invtrnrmas = parameters.get("INVTRNRMAS")==null?null:(Invtrnrmas)parameters.get("INVTRNRMAS");
                if(invtrnrmas == null){
                    return;
                }
                List<Object> entitiesToMerge = new ArrayList<>(); //to store Invtrnrline beans to merge
                List<Invtrnrline> invtrnrlines = new ArrayList<>(); //to store Invtrnrline beans to merge
                // Every new line is tied to this master through both its main and mas rec keys,
                // using the master's rec key converted to BigInteger.
                final BigInteger posmasRecKey = invtrnrmas.getRecKey().toBigInteger();
                invtrnrmas.getDocDate();
                // new lines get temporary negative rec keys
                long recKeyInti = System.currentTimeMillis() * -1;
                // The highest LINE_NO already saved under this master is the starting point for
                // numbering. If there is no master, no saved line or the lookup fails,
                // getMaxLineNo returns zero and numbering starts at 1.
                Integer maxLineNo = getMaxLineNo().intValue();
                Integer count = 0;
                Map<String, Object> columnToValueMapping;
                EpbTableModel poslineEpbTableModel = (EpbTableModel) invTable.getModel();                
                // Rows are read in table order, so the new line numbers follow the order in which
                // the query sorted them.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                    
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    // Each row's CHK_FLG must already be a Boolean. The work-done listener sets
                    // every row to false after a load, and the checkbox editor or Select All can
                    // turn a row to true.
                    Boolean checked = ((Boolean)chkFlg).booleanValue();
                    if(checked){
                        String stkId = columnToValueMapping.get("STK_ID") == null ?""
                            :(String)columnToValueMapping.get("STK_ID");
                        
                        String uom =columnToValueMapping.get("UOM") == null ?""
                            :columnToValueMapping.get("UOM").toString();                        
                         
                        // Formatted numbers can contain grouping commas, so the commas are
                        // stripped before parsing. For example, "1,250.50" becomes 1250.50. A
                        // missing quantity, ratio or price becomes ZERO.
                        BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null?ZERO
                            :new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
                        BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO
                            :new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? ZERO
                            :new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
                        BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? ZERO
                            :new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                        BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? ZERO
                            :new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));

                        // An attribute that is null or exactly "*" becomes an empty string. For
                        // example, a row with STKATTR1 "*" and STKATTR2 "RED" passes "" and "RED"
                        // both to the PLU lookup and to the saved line.
                        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null || "*".equals(columnToValueMapping.get("STKATTR1").toString())) ? ""
                            :(String)columnToValueMapping.get("STKATTR1");
                        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null || "*".equals(columnToValueMapping.get("STKATTR2").toString())) ? ""
                            :(String)columnToValueMapping.get("STKATTR2");
                        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null || "*".equals(columnToValueMapping.get("STKATTR3").toString())) ? ""
                            :(String)columnToValueMapping.get("STKATTR3");
                        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null || "*".equals(columnToValueMapping.get("STKATTR4").toString())) ? ""
                            :(String)columnToValueMapping.get("STKATTR4");
                        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null || "*".equals(columnToValueMapping.get("STKATTR5").toString())) ? ""
                            :(String)columnToValueMapping.get("STKATTR5");                        

                        String srcCode = columnToValueMapping.get("SRC_APP_CODE") == null ? ""
                            :(String)columnToValueMapping.get("SRC_APP_CODE");
                        String locId = columnToValueMapping.get("LOC_ID") == null ? ""
                            :(String)columnToValueMapping.get("LOC_ID");
                        String srcDocId = columnToValueMapping.get("SRC_DOC_ID") == null ? ""
                            :(String)columnToValueMapping.get("SRC_DOC_ID");
                        
                        // The header's SRC_REC_KEY and the detail's own SRC_REC_KEY are parsed
                        // separately. The detail's value was selected under the alias
                        // SRC_LINE_REC_KEY. A null in either column stays null instead of becoming
                        // zero.
                        BigDecimal srcRecKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null
                            :new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
                        BigDecimal srcLineRecKey = columnToValueMapping.get("SRC_LINE_REC_KEY") == null ? null
                            :new BigDecimal(columnToValueMapping.get("SRC_LINE_REC_KEY").toString().replaceAll(",", ""));
                        // The discount is derived from the row's list and net prices by
                        // Calculator. It is not read from the buffer.
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

                        // The stock master is looked up within the home org or its master org. A
                        // blank STK_ID, a missing master or a lookup error all return null, and
                        // such a row is skipped.
                        Stkmas stkmas = getStkmas(stkId);                       

                        //save document line
                        if(stkmas!=null){
                        // Rows whose stock lookup failed fall outside this block, so they build no
                        // line and do not advance count. For example, with maxLineNo 5 and ticked
                        // rows X (found), Y (missing) and Z (found), the numbers are 6 and 7.
                        Invtrnrline invtrnrline = new Invtrnrline();
                        invtrnrline.setMainRecKey(posmasRecKey);
                        invtrnrline.setMasRecKey(posmasRecKey);
                        // The rec key counter starts at the current time in milliseconds, made
                        // negative, and moves one lower for each line. If that start were -1000,
                        // the lines would get -1000, -1001 and -1002, so no two lines in one
                        // transfer share a key.
                        BigDecimal itemRecKey = new BigDecimal(recKeyInti--);
                        invtrnrline.setRecKey(itemRecKey);                       
                         
                        
                        // line no
                        
                        invtrnrline.setLineNo(new BigDecimal(maxLineNo.intValue()+count.intValue()+1));
                        // The line number is maxLineNo + count + 1 for the current count, and
                        // count then increases. Starting from maxLineNo 5 and count 0, the lines
                        // are numbered 6, 7, 8 and so on.
                        count++;                    
                        
                        invtrnrline.setLineType(stkmas == null ? new Character('S') : stkmas.getLineType());
                        // The PLU is worked out from the stock id and the five cleaned attribute
                        // values. The row's own PLU_ID column is not used.
                        invtrnrline.setPluId(EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
                        invtrnrline.setStkId(stkId);
                        // Name, model, UOM id, weight, volume and the five attribute ids come from
                        // the stock master. Quantities, UOM text, ratio, prices and attribute
                        // values come from the buffered row.
                        invtrnrline.setName(stkmas.getName());
                        invtrnrline.setModel(stkmas.getModel());
                        invtrnrline.setUomQty(uomQty);
                        invtrnrline.setUom(uom);
                        invtrnrline.setUomRatio(uomRatio);
                        invtrnrline.setStkQty(stkQty);
                        invtrnrline.setUomId(stkmas.getUomId());
                        
                        // The discount text is the discount number followed by a percent sign. For
                        // example, a discNum of 10 is stored as "10%" alongside the number 10.
                        invtrnrline.setListPrice(listPrice);
                        invtrnrline.setDiscChr(discNum + "%");
                        invtrnrline.setDiscNum(discNum);
                        invtrnrline.setNetPrice(netPrice);

                        invtrnrline.setUnitWeight(stkmas.getUnitWeight());
                        invtrnrline.setUnitWeightUom(stkmas.getUnitWeightUom());
                        invtrnrline.setVolumn(stkmas.getVolumn());

                        invtrnrline.setStkattr1(stkattr1);
                        invtrnrline.setStkattr1Id(stkmas.getStkattr1Id());
                        invtrnrline.setStkattr2(stkattr2);
                        invtrnrline.setStkattr2Id(stkmas.getStkattr2Id());
                        invtrnrline.setStkattr3(stkattr3);
                        invtrnrline.setStkattr3Id(stkmas.getStkattr3Id());
                        invtrnrline.setStkattr4(stkattr4);
                        invtrnrline.setStkattr4Id(stkmas.getStkattr4Id());
                        invtrnrline.setStkattr5(stkattr5);
                        invtrnrline.setStkattr5Id(stkmas.getStkattr5Id());

                        invtrnrline.setRef1(null);
                        invtrnrline.setRef2(null);
                        invtrnrline.setRef3(null);
                        invtrnrline.setRef4(null);
                        
                        // The source fields point back to the buffer. The app code and document id
                        // come from the header, and the location is the header's LOC_ID.
                        // SRC_REC_KEY is the header's value and SRC_LINE_REC_KEY is the detail's.
                        invtrnrline.setSrcCode(srcCode);
                        invtrnrline.setSrcLocId(locId);
                        invtrnrline.setSrcRecKey(srcRecKey == null? null : srcRecKey.toBigInteger());
                        invtrnrline.setSrcLineRecKey(srcLineRecKey == null? null : srcLineRecKey.toBigInteger());
                        invtrnrline.setSrcDocId(srcDocId);
                        // The origin rec key is set to the same temporary key as the line's own
                        // rec key.
                        invtrnrline.setOriRecKey(itemRecKey.toBigInteger());
                        
                        invtrnrlines.add(invtrnrline);
                        }                     
                    }
                 }          
                //nothing to save when no line was built
                if (invtrnrlines == null || invtrnrlines.isEmpty()) {                    
                    // If no row was ticked or every ticked row lacked a stock master, nothing is
                    // written. The method returns with cancelled true and the dialog stays open.
                    cancelled = true;
                    return;
                }

                //save the bean
                entitiesToMerge.addAll(invtrnrlines);
                // When the merge reports false, the whole batch is rolled back, so a partial set
                // of lines is never committed.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.rollback();
                    cancelled = true;
                    return;
                }
                // Committing happens only here, and cancelled becomes false only after it
                // succeeds. This is the single path on which isCancelled reports success.
                adHocConnection.commit();
                cancelled = false;

            } catch (Throwable e) {
                // A failure while building or saving is shown, the transaction is rolled back and
                // cancelled is set to true. The method then returns, skipping dispose.
                java.util.logging.Logger.getLogger(TransferHandholdDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
                EpbExceptionMessenger.showExceptionMessage(e);
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // Both resources are released on every path out of the inner try, including the
                // early returns. release ignores null values.
                release(preparedStatement);
                release(adHocConnection);
            }
            // Reached only after a successful commit, so the dialog closes only when lines were
            // saved.
            dispose();

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * The shared zero used as the default for missing quantities, ratios and prices in
     * doTransferButtonActionPerformed.
     */
    private final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Returns null for a null or empty id and for any lookup failure. In the failure case the
     * exception is shown to the user first.
     */
    private Stkmas getStkmas(String stkmasId) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            if (stkmasId == null || "".equals(stkmasId)) {
                return null;

            }
            Stkmas stkmas;
            // A stock master matches when its ORG_ID is null, empty, equal to the home org, or
            // equal to the master org that EP_ORG records for the home org. The org id is bound
            // twice and the stock id once, in the order of the three placeholders.
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{orgId, orgId, stkmasId}));
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    /**
     * Reads the INVTRNRMAS master from the parameters and returns the largest LINE_NO saved under
     * its rec key. A missing master, an empty result and any exception all give zero.
     */
    private BigDecimal getMaxLineNo() {
        try {
            Invtrnrmas invtrnrmas = parameters.get("INVTRNRMAS")==null?null:(Invtrnrmas)parameters.get("INVTRNRMAS");
            if(invtrnrmas == null){
                return BigDecimal.ZERO;
            }            
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM INVTRNRLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{invtrnrmas.getRecKey()}));
            // MAX over no rows returns a single null, which is mapped to zero. Any other value is
            // cast to BigDecimal.
            BigDecimal maxLineNo = vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
            return maxLineNo;
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }

    }
    
    /**
     * Closes the resource according to its JDBC type. Any other object, including null, is
     * ignored. A failure while closing is logged and shown, but it does not stop the caller.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only the Transfer button is switched. The query button stays enabled while a load runs.
     */
    private void setButtonEnable(boolean enable) {
        transferButton.setEnabled(enable);
    }

    /**
     * Reacts to a finished cell edit in the table. It reads the row, the column and the values
     * before and after the edit from the EpbCellEditor that fired the event, and calls
     * columnUpdated only when the value really changed.
     */
    private final class InvTableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                // Any change between null and non-null counts, as does two non-null values that
                // are not equal. For example, null to false counts as a change, but false to false
                // does not.
                if (originalValue == null && editedValue != null ||
                        originalValue != null && editedValue == null ||
                        originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }

        }

        public void editingCanceled(ChangeEvent e) {
        }
    }
    /**
     * A single instance is kept so setupListeners can register the same object on the table's
     * default editor.
     */
    private final InvTableCellEditorListener invTableCellEditorListener = new InvTableCellEditorListener();

    /**
     * Reacts to a changed column value of a table row.
     * @param epbTableModel
     * @param row
     * @param columnName
     * @param value
     * @param currentColumnToValueMapping
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // Both the cell-edit listener and Select All send CHK_FLG changes through here. Select All
        // calls it before setRow, so this code sees the mapping that is about to be written back.
        if ("CHK_FLG".equals(columnName)) {
        }
    }

    /**
     * Copies the Select All checkbox state into CHK_FLG on every row currently loaded, passing
     * each row through columnUpdated before writing it back. Rows from a later query start
     * unticked again, because the work-done listener resets them.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) invTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Starts as true and becomes false only after doTransferButtonActionPerformed commits. Exit
     * sets it back to true. Closing the window does not change it.
     */
    private boolean cancelled = true;

    /**
     * The table is cleared and cancelled is set to true before the dialog is disposed.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) invTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Holds the caller's parameters. The transfer and line-number lookups read the master bean
     * from it under the key INVTRNRMAS.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    private ButtonGroup buttonGroup;
    public JPanel buttonPanel;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel hhPanel;
    public EpbTableToolBar invEpbTableToolBar;
    public JScrollPane invScrollPane;
    /**
     * After postInit this table's model is an EpbTableModel. The query, transfer, Select All and
     * listener code all cast getModel() to that type.
     */
    public JTable invTable;
    public JLabel locIdLabel;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField locNameTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JCheckBox selectionCheckBox;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    /**
     * While this collector holds a non-empty selection, its IN clause replaces the two single
     * stock conditions in the query.
     */
    public GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JButton transferButton;
    public JLabel userIdLabel;
    public GeneralLovButton userIdLovButton;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JSplitPane verticalSplitPane;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * The steps must run in this order. preInit fills the home variable, the parameters are
     * copied, initComponents builds the widgets, and postInit then wires the widgets using both.
     * The dialog is modal and owned by the shared shell frame. Passing null parameters makes
     * putAll throw.
     */
    public TransferHandholdDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        // Entries are copied into this dialog's own map, so adding or removing keys in the
        // caller's map afterwards does not affect the transfer.
        this.parameters.putAll(parameters);
        initComponents();
        postInit();
    }

    /**
     * Returns true unless the last transfer committed. Callers read it after the modal dialog has
     * closed.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Creates every widget, the bindings and the layouts, ending with bind and pack. postInit
     * depends on all these fields being set, and it swaps the table's empty placeholder model for
     * the online one.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        stkIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2Label = new javax.swing.JLabel();
        stkName2TextField = new javax.swing.JTextField();
        stkIdLabel = new javax.swing.JLabel();
        stkNameTextField = new javax.swing.JTextField();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkIdTextField = new javax.swing.JTextField();
        stkId2ComboBox = new javax.swing.JComboBox<String>();
        stkId2TextField = new javax.swing.JTextField();
        stkIdComboBox = new javax.swing.JComboBox<String>();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        userIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        lowerPanel = new javax.swing.JPanel();
        hhPanel = new javax.swing.JPanel();
        invEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invScrollPane = new javax.swing.JScrollPane();
        invTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // The window's close button goes through formWindowClosing rather than the default close
        // behaviour, so a handler runs on close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Handhold");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The split pane is vertical, with the filter panel on top and the results and buttons
        // below.
        verticalSplitPane.setDividerLocation(62);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel1"); // NOI18N

        stkIdCollectorButton.setSpecifiedLovId("STKMAS");

        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // The READ auto-binding copies each change of the second stock id text into its name
        // field, passing it through the stock-name post-query converter. Typing or choosing an id
        // therefore shows its name without a separate lookup.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The second stock filter lists "<=" first, so by default it acts as an upper bound. The
        // first filter lists "=" first.
        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("stkId2Label"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        recKeyTextField.setName("stkId2TextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");
        userIdLabel.setName("custIdLabel"); // NOI18N

        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("orgIdTextField"); // NOI18N

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("custNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The user name field follows the user id text through the user-name converter, in the
        // same way the stock name fields follow their ids.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        userIdLovButton.setSpecifiedLovId("USER");

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Loc ID:");
        locIdLabel.setName("custIdLabel"); // NOI18N

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("orgIdTextField"); // NOI18N

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locNameTextField.setName("custNameTextField"); // NOI18N

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        locIdLovButton.setSpecifiedLovId("LOCASSIGN");
        // Choosing a location in the LOV writes it into the location field that the query reads as
        // its LOC_ID filter.
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(stkIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(71, 71, 71)
                .addComponent(dualLabel2)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        hhPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        javax.swing.GroupLayout hhPanelLayout = new javax.swing.GroupLayout(hhPanel);
        hhPanel.setLayout(hhPanelLayout);
        hhPanelLayout.setHorizontalGroup(
            hhPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        hhPanelLayout.setVerticalGroup(
            hhPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hhPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE))
        );

        // The table starts with an empty DefaultTableModel. postInit replaces it with the online
        // data model before anything reads rows.
        invTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invScrollPane.setViewportView(invTable);

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(hhPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(buttonPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(hhPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);
        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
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

        // All three bindings are added to the group before this call, which starts them so the
        // name fields follow their id fields from then on.
        bindingGroup.bind();

        pack();
    }

    /**
     * Closing the window disposes the dialog directly, without clearing the table or touching
     * cancelled.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * The button handlers below only forward to their do-methods, which hold the logic and the
     * error handling.
     */
    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed
}
