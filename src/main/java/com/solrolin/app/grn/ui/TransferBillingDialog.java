/*
 * A modal dialog that lists lines from MLBILLLINE joined to MLBILLMAS for the home organisation,
 * lets the user tick rows, and writes each ticked row as a new Grline under the Grmas passed in
 * the "GRMAS" parameter. The constructor runs preInit to fix the home variables, initComponents to
 * build the Swing layout and the supplier-name binding, and postInit to install and configure the
 * table model and its listeners. A query disables Transfer until the data model reports its work
 * done or cancelled, and a finished load resets every row's CHK_FLG to false. Transfer persists
 * all new lines in one transaction on an ad hoc connection, sets cancelled to false only after the
 * commit, and then disposes the dialog, so the caller reads isCancelled once the modal call
 * returns.
 */
package com.solrolin.app.grn.ui;

import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Grmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication so the framework can treat the dialog as an application: getAppCode
 * supplies the code stamped into the home variables, and getApplicationView returns the dialog
 * itself. setParameters, overWriteApplicationHomeVariable and getOutputs do nothing, so the
 * constructor is the only way to pass parameters or home values in, and results come back only
 * through isCancelled and the rows written to the database.
 */
public class TransferBillingDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Fixed code "GRN". preInit copies it into the home variables, and registerParameter then
     * hands it to the table model as APP_CODE, so every instance runs under this code whatever the
     * caller passed.
     */
    public String getAppCode() {
        return "GRN";
    }

    /**
     * Has no effect. The "GRMAS" entry must therefore already be in the map given to the
     * constructor, because that map is the only one this class reads.
     */
    public void setParameters(Map<String, Object> arg0) {
    }

    /**
     * Has no effect. preInit fixes the home variables once, during construction, and nothing
     * changes them afterwards.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public java.awt.Container getApplicationView() {
        return this;
    }

    /**
     * Always returns null. The caller learns the outcome from isCancelled, and the rows themselves
     * exist only in the database after the commit.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * The dialog's own home variables. preInit fills in charset, location, org, user and app code,
     * and every query parameter, LOV setting, title and supplier-name lookup in the class reads
     * from this object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled by putAll in the constructor. Only the "GRMAS" key is read, by customizeUI,
     * doTransferButtonActionPerformed and getMaxLineNo. A missing key or a null value means no
     * Grmas to attach lines to.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Starts true, so closing the window, pressing Exit, or any failed or empty transfer reads as
     * cancelled. Only the commit in doTransferButtonActionPerformed sets it to false.
     */
    private boolean cancelled = true;

    /**
     * The order of calls matters. preInit must come first because the supplier-name converter
     * built in initComponents reads the home org id. The parameters must be copied before
     * postInit, because customizeUI reads "GRMAS" from them. postInit needs the components that
     * initComponents creates. A null parameters map throws NullPointerException from putAll.
     */
    public TransferBillingDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // The dialog is modal and owned by the shared shell frame, so showing it blocks the caller
        // until dispose is called from Transfer, Exit or the window-closing handler.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.parameters.putAll(parameters);
        initComponents();
        postInit();
    }

    /**
     * Read by the caller after the modal dialog returns. It is true unless the most recent
     * transfer committed its lines.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * With a null argument, the four session values come from EpbSharedObjects. Otherwise they are
     * copied field by field from the given object into this dialog's own instance. In both cases
     * the app code is then set to getAppCode(), so a caller cannot override it.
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
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Installs an online EpbTableModel on the results table, sets the formatters, makes the check
     * box editable, resets the selections after each load, and then applies title, UI properties
     * and listeners. Every step sits in one try, so an exception part way through shows a message
     * and leaves the later steps undone.
     */
    private void postInit() {
        try {
            // The supplier LOV searches with the same charset, location and org as the home
            // variables, so it offers the same suppliers that the name binding and the query
            // filter use.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor qtyFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // Replaces the table's designer model. Every later cast of
            // mlsinvmaslineTable.getModel() to EpbTableModel in this class depends on this call
            // having run.
            EpbTableModel.intrudeTableWithOnlineDataModel(mlsinvmaslineTable);
            final EpbTableModel mlbillmaslineEpbTableModel = (EpbTableModel) mlsinvmaslineTable.getModel();
            mlsinvmaslineEpbTableToolBar.registerEpbTableModel(mlbillmaslineEpbTableModel);
            // The home values are registered on the model before any query is issued from
            // doQueryButtonActionPerformed.
            registerParameter(mlbillmaslineEpbTableModel);
            // ITEM_NO, REC_KEY and LINE_REC_KEY share the line-number formatter. The transfer
            // strips commas from REC_KEY and LINE_REC_KEY before parsing them, so a grouped value
            // such as 1,234 is read back as 1234.
            mlbillmaslineEpbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
            mlbillmaslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmaslineEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmaslineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mlbillmaslineEpbTableModel.registerRenderingConvertor("UOM_QTY", qtyFormattingRenderingConvertor);
            mlbillmaslineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            // CHK_FLG is the only column made editable here, and it is edited with a check box. It
            // is the selection that the transfer reads to decide which rows become Grline records.
            mlbillmaslineEpbTableModel.setColumnEditable("CHK_FLG", true);
            mlbillmaslineEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());

            mlsinvmaslineTable.getDefaultEditor(Object.class).addCellEditorListener(new javax.swing.event.CellEditorListener() {
                public void editingCanceled(javax.swing.event.ChangeEvent evt) {
                }

                public void editingStopped(javax.swing.event.ChangeEvent evt) {
                }
            });
            mlbillmaslineEpbTableModel.getDataModel().addDataModelListener(new com.solrolin.epbdtm.model.DataModelListener() {
                public void dataModelContentChanged(com.solrolin.epbdtm.model.DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(com.solrolin.epbdtm.model.DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(com.solrolin.epbdtm.model.DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(com.solrolin.epbdtm.model.DataModelEvent dataModelEvent) {
                }

                // Runs when a load completes. It replaces the NULL that the query selects for
                // CHK_FLG with Boolean false in every row, so the transfer's cast to Boolean finds
                // a value and each new result set starts with nothing ticked.
                public void dataModelWorkDone(com.solrolin.epbdtm.model.DataModelEvent dataModelEvent) {
                    try {
                        // Each row's mapping is fetched, changed and written back with setRow. For
                        // example, a load of three rows makes three setRow calls, and each one
                        // leaves CHK_FLG false.
                        for (int i = 0; i < mlbillmaslineEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = mlbillmaslineEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", Boolean.valueOf(false));
                            mlbillmaslineEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);

            // customizeUI needs the "GRMAS" parameter, which the constructor copied in before
            // calling postInit. setupListeners adds the edit listener and the listener that turns
            // Transfer back on.
            customizeUI();
            setupListeners();

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID from the home variables as named
     * parameters on the model. Because preInit ran first, APP_CODE is always "GRN". A failure is
     * logged and shown and does not stop postInit.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * When a Grmas is passed, its supplier id fills the read-only supplier field and the LOV
     * button is disabled, which fixes the query's ACC_ID filter to that supplier. The READ binding
     * then fills in the supplier name. Without a Grmas, the field stays empty until the LOV sets
     * it, and an empty field drops the supplier filter.
     */
    private void customizeUI() {
        try {
            // A value under "GRMAS" that is not a Grmas throws ClassCastException, which the catch
            // below logs and shows, and the supplier field stays empty.
            Grmas grmas = parameters.get("GRMAS") == null ? null : (Grmas) parameters.get("GRMAS");
            if (grmas != null) {
                suppIdTextField.setText(grmas.getSuppId());
                suppIdLovButton.setEnabled(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Adds two listeners. The first handles finished cell edits. The second re-enables Transfer
     * when a load finishes or is cancelled, which matches the setButtonEnable(false) call at the
     * start of each query, so Transfer cannot run on a half-loaded table.
     */
    private void setupListeners() {
        try {
            // editingStopped casts the event source to EpbCellEditor, so this relies on the
            // table's default Object editor being an EpbCellEditor once postInit has installed the
            // model.
            mlsinvmaslineTable.getDefaultEditor(Object.class).addCellEditorListener(mlsinvmaslineTableCellEditorListener);
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) mlsinvmaslineTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Clears the table model, builds one SQL string from the supplier, date and doc id fields, and
     * hands it to the model. Transfer stays disabled from the start of this method until the data
     * model reports the work done or cancelled, and the workDone handler also resets every
     * CHK_FLG.
     */
    private void doQueryButtonActionPerformed() {
        try {
            setButtonEnable(false);
            final EpbTableModel mlbillmaslineEpbTableModel = (EpbTableModel) mlsinvmaslineTable.getModel();
            mlbillmaslineEpbTableModel.cleanUp();

            // Although the variable is named custId, it filters on B.ACC_ID using the supplier
            // field. Null or empty text leaves out the account filter entirely.
            String custId = suppIdTextField.getText();
            // The fallback strings are never put into the SQL, because each date clause below is
            // omitted when its picker is empty. A chosen day is formatted as yyyy-MM-dd.
            String docDateFrom = dateFromDatePicker.getDate() == null ? "1900-01-01" : new SimpleDateFormat("yyyy-MM-dd").format(dateFromDatePicker.getDate());
            String docDateTo = dateToDatePicker.getDate() == null ? "9999-12-31" : new SimpleDateFormat("yyyy-MM-dd").format(dateToDatePicker.getDate());
            String docIdFrom = docIdTextField.getText();
            String docIdTo = docId2TextField.getText();

            // quotes in user input are doubled to keep them inside the SQL literals
            String dateFromClause = dateFromDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') >= '" + docDateFrom + "'";
            // Both date clauses compare TO_CHAR(DOC_DATE,'YYYY-MM-DD') with a yyyy-MM-dd string.
            // Strings in this form sort in date order, so the bounds are inclusive whole days and
            // ignore the time of day in DOC_DATE. For example, a document dated late on the To day
            // is still returned.
            String dateToClause = dateToDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') <= '" + docDateTo + "'";
            // The doc id bounds are inclusive string comparisons, so "10" sorts before "9". The
            // first text field is always the lower bound and the second is always the upper bound,
            // and an empty field leaves out its clause.
            String docFromClause = docIdFrom == null || "".equals(docIdFrom) ? "" : " AND B.DOC_ID >= '" + docIdFrom.replace("'", "''") + "'";
            String docToClause = docIdTo == null || "".equals(docIdTo) ? "" : " AND B.DOC_ID <= '" + docIdTo.replace("'", "''") + "'";

            // NULL AS CHK_FLG gives the model a column for the check box. MAS_REC_KEY and REC_KEY
            // are aliased REC_KEY and LINE_REC_KEY, and the transfer stores them as the source
            // keys. Only masters in the home org with STATUS_FLG 'E' are returned, ordered by
            // date, doc id and then item number.
            String sql = "SELECT NULL AS CHK_FLG"
                    + ", B.DOC_DATE AS DOC_DATE"
                    + ", B.DOC_ID AS DOC_ID"
                    + ", A.ITEM_NO AS ITEM_NO"
                    + ", A.CHG_FLG AS CHG_FLG"
                    + ", A.CHG_ID AS CHG_ID"
                    + ", A.CHG_DESC AS CHG_DESC"
                    + ", A.UOM_QTY AS UOM_QTY"
                    + ", A.UOM AS UOM"
                    + ", A.NET_PRICE AS NET_PRICE"
                    + ", A.PUR_ACC_ID AS PUR_ACC_ID"
                    + ", A.PUR_CURR_ID AS PUR_CURR_ID"
                    + ", A.PUR_CURR_RATE AS PUR_CURR_RATE"
                    + ", A.PUR_PRICE AS PUR_PRICE"
                    + ", A.REMARK AS REMARK"
                    + ", B.LOC_ID AS LOC_ID"
                    + ", A.MAS_REC_KEY AS REC_KEY"
                    + ", A.REC_KEY AS LINE_REC_KEY"
                    + " FROM MLBILLLINE A, MLBILLMAS B"
                    + " WHERE A.MAS_REC_KEY = B.REC_KEY"
                    + " AND B.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'"
                    + " AND B.STATUS_FLG IN ('E') "
                    + (custId == null || "".equals(custId) ? "" : "AND B.ACC_ID = '" + custId.replace("'", "''") + "' ")
                    + dateFromClause
                    + dateToClause
                    + docFromClause
                    + docToClause
                    + " ORDER BY B.DOC_DATE, B.DOC_ID, A.ITEM_NO ASC";

            System.out.println("----sql:" + sql);
            // Completion is reported through the data model listeners: the one from postInit
            // resets CHK_FLG to false, and the one from setupListeners re-enables Transfer.
            mlbillmaslineEpbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns each ticked row with a positive UOM_QTY into a new Grline under the passed Grmas and
     * persists them all in one transaction. Every early return skips dispose, so the dialog stays
     * open. Those returns either set cancelled to true or, when there is no Grmas, leave it
     * unchanged. Only a commit sets cancelled to false, and the dialog then closes.
     */
    private void doTransferButtonActionPerformed() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // If no connection is available, the method returns with cancelled set to true.
                // The finally block still runs, and release ignores the null values.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    this.cancelled = true;
                    return;
                }
                // With auto-commit off, all the new lines are either committed together at the end
                // or rolled back together.
                adHocConnection.setAutoCommit(false);

                Grmas grmas = parameters.get("GRMAS") == null ? null : (Grmas) parameters.get("GRMAS");
                if (grmas == null) {
                    // Without a Grmas there is no master to attach the lines to, so the method
                    // returns and nothing is written.
                    return;
                }

                List<Object> entitiesToMerge = new ArrayList<Object>();
                // Every new line takes the Grmas record key as both its main key and its master
                // key. toBigInteger drops any fractional part of the key.
                BigInteger recKey = grmas.getRecKey().toBigInteger();
                // new lines get temporary negative record keys
                long recKeyInti = System.currentTimeMillis() * -1;
                // New line numbers continue after the highest existing one. For example, with a
                // current maximum of 5 and three qualifying rows, the new lines get 6, 7 and 8.
                // getMaxLineNo returns 0 on any failure, and intValue drops any fractional part.
                Integer maxLineNo = getMaxLineNo().intValue();
                Integer count = 0;

                EpbTableModel mlbillmaslineEpbTableModel = (EpbTableModel) mlsinvmaslineTable.getModel();

                // The default discount values and the default store for the home location are read
                // once and shared by every line in this transfer.
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());


                for (int i = 0; i < mlbillmaslineEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = mlbillmaslineEpbTableModel.getColumnToValueMapping(i);

                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    // The cast expects CHK_FLG to hold a Boolean. Both the workDone reset and the
                    // select-all box store Boolean values there.
                    Boolean checked = ((Boolean) chkFlg).booleanValue();

                    // Commas are stripped before parsing, so a formatted "1,250.5" becomes 1250.5.
                    // A null value is treated as zero, and the row is then skipped by the next
                    // check.
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));

                    // Unticked rows are skipped, and so are ticked rows whose quantity is zero or
                    // negative. For example, a ticked row with UOM_QTY 0 adds no line and does not
                    // use up a line number.
                    if (checked && uomQty.compareTo(BigDecimal.ZERO) > 0) {
                        String docId = columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID");
                        String locId = columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID");
                        BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        BigDecimal srcLineRecKey = columnToValueMapping.get("LINE_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("LINE_REC_KEY").toString().replaceAll(",", ""));
                        // CHG_FLG may arrive as a Character or as a String. For a String, only its
                        // first character is kept, so "AB" becomes 'A'.
                        Character chgFlg = columnToValueMapping.get("CHG_FLG") == null ? null : Character.valueOf(columnToValueMapping.get("CHG_FLG") instanceof Character ? ((Character) columnToValueMapping.get("CHG_FLG")).charValue() : ((String) columnToValueMapping.get("CHG_FLG")).charAt(0));
                        String chgId = columnToValueMapping.get("CHG_ID") == null ? "" : (String) columnToValueMapping.get("CHG_ID");
                        String chgDesc = columnToValueMapping.get("CHG_DESC") == null ? "" : (String) columnToValueMapping.get("CHG_DESC");
                        String itemRef = columnToValueMapping.get("ITEM_REF") == null ? "" : (String) columnToValueMapping.get("ITEM_REF");
                        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
                        BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                        String remark = columnToValueMapping.get("REMARK") == null ? "" : (String) columnToValueMapping.get("REMARK");

                        Grline grline = new Grline();
                        grline.setMainRecKey(recKey);
                        grline.setMasRecKey(recKey);
                        // The key is decremented before it is used, so the first line gets the
                        // starting value minus 1. If the start is -T, the lines get -T-1, -T-2 and
                        // so on, and the keys stay distinct within one transfer.
                        recKeyInti -= 1;
                        BigDecimal itemRecKey = new BigDecimal(recKeyInti);
                        grline.setRecKey(itemRecKey);
                        // The line number uses count before it is incremented. With a maximum of
                        // 5, the first new line is numbered 6 and count becomes 1.
                        grline.setLineNo(new BigDecimal(maxLineNo + count + 1));
                        count += 1;
                        // Every transferred line has line type 'M' and no stock, PLU, model or
                        // batch ids. Its name is the charge description from the bill line.
                        grline.setLineType(new Character('M'));
                        grline.setLineRef(itemRef);
                        grline.setStkId(null);
                        grline.setPluId(null);
                        grline.setName(chgDesc);
                        grline.setModel(null);
                        grline.setUom(uom);
                        grline.setUomQty(uomQty);
                        // The UOM ratio is fixed at 1, so the stock quantity equals the UOM
                        // quantity. For example, UOM_QTY 12 gives a stock quantity of 12.
                        grline.setUomRatio(BigDecimal.ONE);
                        grline.setStkQty(uomQty);
                        grline.setUomId(null);
                        // The list price and the net price both take the bill line's NET_PRICE.
                        // The default discount fields are stored alongside, and nothing here
                        // recomputes the net price from them.
                        grline.setListPrice(netPrice);
                        grline.setDiscChr(defDiscChr);
                        grline.setDiscNum(defDiscNum);
                        grline.setNetPrice(netPrice);
                        grline.setUnitWeight(BigDecimal.ZERO);
                        grline.setUnitWeightUom(null);
                        grline.setVolumn(BigDecimal.ONE);
                        grline.setBatchId1(null);
                        grline.setBatchId2(null);
                        grline.setBatchId3(null);
                        grline.setBatchId4(null);
                        grline.setSrnId(null);
                        // Every line is placed in the default store of the home location, not the
                        // location of the source bill.
                        grline.setStoreId(defStoreId);
                        grline.setHsId(null);
                        grline.setAssortmentId(null);
                        grline.setRef1(null);
                        grline.setRef2(null);
                        grline.setRef3(null);
                        grline.setRef4(null);
                        grline.setRemark(remark);
                        // The source fields record where each line came from: the code "MLSINVN",
                        // the bill's doc id and location, and the master and line keys from
                        // REC_KEY and LINE_REC_KEY. toBigInteger drops any fractional part.
                        grline.setSrcCode("MLSINVN");
                        grline.setSrcDocId(docId);
                        grline.setSrcLocId(locId);
                        grline.setSrcRecKey(srcRecKey == null ? null : srcRecKey.toBigInteger());
                        grline.setSrcLineRecKey(srcLineRecKey == null ? null : srcLineRecKey.toBigInteger());
                        // OriRecKey repeats the line's own temporary record key. itemRecKey was
                        // just created from recKeyInti, so the null branch is never taken.
                        grline.setOriRecKey(itemRecKey == null ? null : itemRecKey.toBigInteger());

                        entitiesToMerge.add(grline);
                    }
                }

                // The list is created above, so it is never null. It is empty when no row
                // qualified, and then the method returns with cancelled set to true. Nothing has
                // been written, and finally closes the uncommitted connection.
                if (entitiesToMerge == null || entitiesToMerge.isEmpty()) {
                    this.cancelled = true;
                    return;
                }

                // All lines are persisted through the ad hoc connection. A false result rolls back
                // the whole batch, so a transfer never leaves only some of its lines in place.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.rollback();
                    this.cancelled = true;
                    return;
                }

                // The commit happens before cancelled becomes false. The finally block then closes
                // the connection, and only after that does dispose close the dialog.
                adHocConnection.commit();
                this.cancelled = false;
            } catch (Throwable ex) {
                Logger.getLogger(TransferBillingDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
                this.cancelled = true;
                return;
            } finally {
                release(preparedStatement);
                // The finally block runs on every path, including the early returns, so the ad hoc
                // connection is always passed to release.
                release(adHocConnection);
            }
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the highest LINE_NO among the Grmas's existing lines. For example, lines numbered 1,
     * 2 and 5 give 5. It returns 0 when there is no Grmas, when the Grmas has no lines and MAX
     * yields NULL, or when the query throws, because the exception is swallowed.
     */
    private BigDecimal getMaxLineNo() {
        try {
            Grmas grmas = parameters.get("GRMAS") == null ? null : (Grmas) parameters.get("GRMAS");
            if (grmas == null) {
                return BigDecimal.ZERO;
            }

            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM GRLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{grmas.getRecKey()}));
            BigDecimal maxLineNo = vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
            return maxLineNo;
        } catch (Exception ex) {
            //Do nothing
        }
        return BigDecimal.ZERO;
    }

    /**
     * Closes a Statement, ResultSet or Connection. Null or any other type is ignored. A failing
     * close is logged and shown but not rethrown, so the caller's finally block finishes normally.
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
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only the Transfer button is toggled. Query, Exit and Select All stay enabled while a load is
     * running.
     */
    private void setButtonEnable(boolean enable) {
        transferButton.setEnabled(enable);
    }

    /**
     * A single instance, registered on the table's default editor in setupListeners.
     */
    private final MlsinvmaslineTableCellEditorListener mlsinvmaslineTableCellEditorListener = new MlsinvmaslineTableCellEditorListener();

    /**
     * Forwards a finished cell edit to columnUpdated only when the value really changed: null to
     * non-null, non-null to null, or two non-null values that are not equal by equals. For
     * example, Boolean.FALSE to Boolean.TRUE is forwarded, and TRUE to TRUE is not. Cancelled
     * edits are ignored. Any exception is logged and shown, and the edit itself stands.
     */
    private final class MlsinvmaslineTableCellEditorListener implements javax.swing.event.CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                // The current mapping is read after the edit stopped and is passed to
                // columnUpdated with the edited value.
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        public void editingCanceled(ChangeEvent e) {
        }
    }

    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> columnToValueMapping) {
        if ("CHK_FLG".equals(columnName)) {
        }
    }
    private ButtonGroup buttonGroup;
    public JPanel buttonPanel;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public EpbTableToolBar mlsinvmaslineEpbTableToolBar;
    public JPanel mlsinvmaslinePanel;
    public JScrollPane mlsinvmaslineScrollPane;
    /**
     * postInit replaces this table's DefaultTableModel with an EpbTableModel. The casts in the
     * query, transfer, select-all and exit handlers all depend on that replacement.
     */
    public JTable mlsinvmaslineTable;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    /**
     * Drives doSelectionCheckBoxActionPerformed, which copies its state into every row's CHK_FLG.
     */
    public JCheckBox selectionCheckBox;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JButton transferButton;
    public JSplitPane verticalSplitPane;
    private BindingGroup bindingGroup;

    /**
     * Creates the components, lays them out with GroupLayout, and adds the one binding, which
     * fills the supplier name from the supplier id. This runs after preInit because the binding's
     * converter reads the home org id.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        docId2Label = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdComboBox = new javax.swing.JComboBox<String>();
        docId2ComboBox = new javax.swing.JComboBox<String>();
        docId2TextField = new javax.swing.JTextField();
        docIdTextField = new javax.swing.JTextField();
        queryButton = new javax.swing.JButton();
        lowerPanel = new javax.swing.JPanel();
        mlsinvmaslinePanel = new javax.swing.JPanel();
        mlsinvmaslineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mlsinvmaslineScrollPane = new javax.swing.JScrollPane();
        mlsinvmaslineTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // DO_NOTHING_ON_CLOSE, together with the window listener below, routes a window close
        // through formWindowClosing. That method disposes the dialog without touching cancelled or
        // the table model.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Supplier Billing");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // A divider location of 87 matches the 87-pixel default height given to the query scroll
        // pane in queryPanel's vertical layout.
        verticalSplitPane.setDividerLocation(87);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        dualLabel1.setName("dualLabel1"); // NOI18N

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setName("suppIdLabel"); // NOI18N

        // Not editable, so the supplier id can only be set by customizeUI or by the LOV button
        // writing into this field.
        suppIdTextField.setEditable(false);
        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppIdTextField.setName("docId2TextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppNameTextField.setName("docId2TextField"); // NOI18N
        suppNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // A READ binding copies changes in the supplier id text one way into the name field
        // through the converter. The converter is built with "Supplier", "suppId" and "name" and
        // adds orgId equal to the home org id as an extra where-clause pair.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Supplier", "suppId", "name"){
                        public void refreshAdditionalWhereClauseColumnPairs(){
                            getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                            getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
                        }
                    });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/grn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        // The LOV writes the chosen supplier's value at position 1 into suppIdTextField. The
        // binding then refreshes the name field, and the next query filters on that id.
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        dualLabel2.setName("dualLabel1"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/grn/ui/resources/query.gif"))); // NOI18N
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

        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(1, 1, 1)
                                .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(240, Short.MAX_VALUE))
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                .addContainerGap())
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addComponent(dualLabel2))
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
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        mlsinvmaslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // postInit replaces this empty model through intrudeTableWithOnlineDataModel, so the
        // columns come from the query rather than from here.
        mlsinvmaslineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvmaslineScrollPane.setViewportView(mlsinvmaslineTable);

        javax.swing.GroupLayout mlsinvmaslinePanelLayout = new javax.swing.GroupLayout(mlsinvmaslinePanel);
        mlsinvmaslinePanel.setLayout(mlsinvmaslinePanelLayout);
        mlsinvmaslinePanelLayout.setHorizontalGroup(
            mlsinvmaslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvmaslineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mlsinvmaslinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mlsinvmaslineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        mlsinvmaslinePanelLayout.setVerticalGroup(
            mlsinvmaslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvmaslinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mlsinvmaslineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlsinvmaslineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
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
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(mlsinvmaslinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(mlsinvmaslinePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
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
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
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

        // bind() starts the supplier-name binding only after every component and binding exists.
        // pack then sizes the dialog from the preferred sizes set above.
        bindingGroup.bind();

        pack();
    }//GEN-END:initComponents

    /**
     * Disposes the dialog without changing cancelled or cleaning up the table model. cancelled is
     * true here unless a transfer has already committed.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Transfer, Exit, Select All and Query each call a matching do...ActionPerformed method, which
     * keeps its own try and catch for error handling.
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


    /**
     * Writes the box's state into every row's CHK_FLG and stores it back with setRow, then passes
     * each row to columnUpdated. For example, ticking the box with four rows loaded sets all four
     * to TRUE, and every one of them with a positive quantity is transferred.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) mlsinvmaslineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
                if (checked == false) {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                } else {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Cleans up the table model, marks the dialog cancelled and disposes it. Nothing is rolled
     * back here, because lines are only written inside a transfer, which commits or rolls back on
     * its own.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) mlsinvmaslineTable.getModel()).cleanUp();
            this.cancelled = true;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
