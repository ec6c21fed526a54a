/*
 * A modal dialog lists rows of the GRCHG table, joined to GRMAS, that still have a positive
 * remaining quantity, lets the user tick some, and saves each ticked row as a new Sinvline under
 * one master record key. The constructor runs preInit, stores the parameters, builds the widgets,
 * then runs postInit, which wires the table model, lookup buttons and listeners. The Query button
 * turns the criteria fields and the SUPP_ID, CURR_ID and TAX_FLG parameters into a SQL string for
 * the table model. The Transfer button reads the ticked rows back from the same model, using the
 * REC_KEY parameter. Once the modal dialog returns, the caller reads the outcome from isCancelled.
 */
package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sinvline;
import com.solrolin.app.sinvn.internal.SinvlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication so the framework can host it. It has a fixed app code, serves itself
 * as the view, and returns no outputs map, so the only results are the persisted lines and the
 * cancelled flag.
 */
public class TransferShippingChargeDialog extends JDialog implements EpbApplication {
    /**
     * Filled once in preInit and never replaced. It supplies charset, org, location and user to
     * the table model parameters, the lookup buttons, the UI properties and the confirmation
     * message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Assigned only in the constructor. doQueryButtonActionPerformed reads SUPP_ID, CURR_ID and
     * TAX_FLG from it, and doTransferButtonActionPerformed reads REC_KEY. A null map makes both
     * methods throw inside their try blocks, and the error is shown instead of acting.
     */
    private final Map<String, Object> parametersMap;
    /**
     * Starts true. Only a transfer that persists at least one line sets it to false. Exit, closing
     * the window and an empty selection all leave it true.
     */
    private boolean cancelled = true;
    @Override
    public String getAppCode() {
        return "SINVN";
    }

    @Override
    public void setParameters(Map<String, Object> map) {
        ;
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        ;
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    private final SinvlineRenderingConvertor sinvlineRenderingConvertor = new SinvlineRenderingConvertor();
    /**
     * Copies the four home values field by field, from ahv when given or from the session-wide
     * EpbSharedObjects otherwise, and keeps no reference to ahv itself. It must run before
     * initComponents and postInit, because postInit reads these values when it configures the
     * model and the lookup buttons.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // Set after the branch, so the app code is always this dialog's own code, whatever ahv
        // carried.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Must run after initComponents, because it replaces the table model and configures widgets
     * created there. Every step shares one try block, so a failure part way skips the remaining
     * steps, including setupListeners, and only shows the error.
     */
    private void postInit() {
        try {
            // One formatter instance per format type is shared by several columns. The LineNumber
            // formatter is also used for the four record-key columns so they display as plain
            // whole numbers.
            FormattingRenderingConvertor lineNoFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);

            // Swaps the empty DefaultTableModel set in initComponents for an EpbTableModel. Every
            // later cast of enqgrchgTable.getModel() in this class depends on this having run.
            EpbTableModel.intrudeTableWithOnlineDataModel(enqgrchgTable);
            EpbTableModel epbTableModel = (EpbTableModel) enqgrchgTable.getModel();

            // The toolbar is bound to the same model instance that queries and transfers use.
            enqgrchgEpbTableToolBar.registerEpbTableModel(epbTableModel);

            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            // LINE_TYPE codes are shown through the system constant lookup keyed by GRLINE and
            // LINE_TYPE, while the model keeps the raw code that the transfer reads back.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("GRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SINV_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNoFormattingRenderingConvertor);
            
            // The two single lookups and the collector all use the STKMASCHARGE list set in
            // initComponents. Here they are scoped to the home charset, location and org.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // CHK_FLG is the only column made editable here. Its checkbox editor produces the
            // Boolean values that the transfer loop casts when deciding which rows to copy.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            enqgrchgTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                @Override
                public void editingStopped(ChangeEvent e) {
                    
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                }
            });
            // Of this listener's callbacks, only dataModelWorkDone acts.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                @Override
                public void dataModelContentChanged(DataModelEvent dme) {
                    
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dme) {
                    
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dme) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dme) {
                }

                // After a query finishes, every row's CHK_FLG, which the SQL returns as NULL, is
                // set to false. Each reload therefore starts with nothing ticked, whatever the
                // Select All box shows.
                @Override
                public void dataModelWorkDone(DataModelEvent dme) {
                    try {
                        // Each row's map is changed and then written back with setRow. Changing
                        // the map alone is not relied on to update the model.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable exception) {
                        // A failure stops the loop at that row, so later rows keep their NULL
                        // flag, which the transfer also treats as unticked.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exception.getMessage(), exception);
                        EpbExceptionMessenger.showExceptionMessage(exception);
                    }
                }
            });

            // Framework-level title, column control, per-user UI properties and script support are
            // applied after the model is in place, so they see the final table.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // Runs last, after the lookup and collector buttons exist and are configured.
            setupListeners();
            
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Adds two behaviours: doc id text drives the date pickers, and a collector selection switches
     * off the single stock criteria. Any failure is logged and shown, and the rest of the dialog
     * still works.
     */
    private void setupListeners() {
        try {
            DocumentListener documentListener = new DocumentListener() {

                @Override
                public void insertUpdate(DocumentEvent e) {
                   action();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    action();
                }
                
                // Both ifs run in order, and the second wins when both apply. If both doc id
                // fields are empty, From becomes today and To is cleared. If either has text, both
                // dates are cleared. With only docIdTextField filled, the first if sets today and
                // the second then clears it, leaving both null. The listener runs on every insert
                // and remove, so typing in a doc id field overwrites any dates the user picked.
                private void action() {
                    if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0 || docId2TextField.getText() == null || docId2TextField.getText().length() == 0) {
                        dateFromDatePicker.setDate(new Date());
                        dateToDatePicker.setDate(null);
                    }
                    if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0) || (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)) {
                        dateFromDatePicker.setDate(null);
                        dateToDatePicker.setDate(null);
                    }
                }
            };
            // One listener instance serves both fields because action() always re-reads both
            // texts.
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
            
            // wrap the collector's own listener so the single stock criteria are disabled while a selection exists
            final ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            // Takes the listener at index 0 of the collector's listeners; an empty array throws
            // here and the catch reports it. Removing it before adding the wrapper makes the
            // collector's own logic run exactly once per click, through the wrapper.
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The wrapped listener runs first so getSelectedRecords already reflects the
                    // user's new choice when the enabled state is computed.
                    stkIdCollectorButtonActionListener.actionPerformed(e);
                    // A non-empty selection disables all eight single stock widgets, matching the
                    // query, which ignores stkId and stkId2 whenever the collector's IN clause is
                    // present. Clearing the selection enables them again.
                    boolean empty = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();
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
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * The dialog is modal and owned by the shell frame. It is not shown here, so the caller calls
     * setVisible, which blocks until one of the dispose paths runs, and then reads isCancelled.
     */
    public TransferShippingChargeDialog(ApplicationHomeVariable ahv, Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(ahv);
        this.parametersMap = parameters;
        initComponents();
        postInit();
    }
    
    /**
     * False only after a transfer that persisted at least one Sinvline.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Builds one SQL string and hands it to the table model. The fixed part limits rows to the
     * home org and to a positive remaining quantity. Each non-empty criterion appends one AND
     * clause, in this order: supplier, currency, tax flag, doc ids, dates, then stock. For
     * example, SUPP_ID S01 plus doc id GR'1 with "=" appends " AND B.SUPP_ID = 'S01' AND A.DOC_ID
     * = 'GR''1'".
     */
    private void doQueryButtonActionPerformed() {
        try {
            // A missing key or a null value drops that filter. Any other value is used through
            // toString.
            String suppId = this.parametersMap.get("SUPP_ID") == null ? null : this.parametersMap.get("SUPP_ID").toString();
            String currId = this.parametersMap.get("CURR_ID") == null ? null : this.parametersMap.get("CURR_ID").toString();
            String taxFlg = this.parametersMap.get("TAX_FLG") == null ? null : this.parametersMap.get("TAX_FLG").toString();
            EpbTableModel epbTableModel = (EpbTableModel) enqgrchgTable.getModel();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String docId = docIdTextField.getText();
            String docId2 = docId2TextField.getText();
            String stkId = stkIdTextField.getText();
            String stkId2 = stkId2TextField.getText();
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            Date docDate = dateFromDatePicker.getDate();
            Date docDate2 = dateToDatePicker.getDate();
            // Matches the TO_CHAR pattern in the SQL. Zero-padded, year-first strings compare as
            // text in date order, so both bounds are inclusive whole days and the time of day is
            // ignored.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

            // Starts empty; when no criterion is set, the base WHERE conditions alone apply.
            String addClause = "";
            if (suppId != null && !"".equals(suppId)) {
                addClause = addClause + " AND B.SUPP_ID = '" + suppId.replace("'", "''") + "'";
            }
            if (currId != null && !"".equals(currId)) {
                addClause = addClause + " AND B.CURR_ID = '" + currId.replace("'", "''") + "'";
            }
            if (taxFlg != null && !"".equals(taxFlg)) {
                // NVL makes rows with a null TAX_FLG compare as 'N', so a TAX_FLG parameter of N
                // also selects rows that have no flag.
                addClause = addClause + " AND NVL(B.TAX_FLG,'N') = '" + ((taxFlg != null && !"".equals(taxFlg)) ? taxFlg.replace("'", "''") : "N") + "'";
            }
            // user input is quoted by doubling single quotes
            if (docId != null && !"".equals(docId)) {
                // The combo's text is placed between the column and the quoted value.
                // docIdComboBox lists "=" first and docId2ComboBox lists "<=" first, so filling
                // both fields and leaving the defaults gives an exact match on the first value and
                // an upper bound from the second.
                addClause = addClause + " AND A.DOC_ID " + docIdComboBox.getSelectedItem().toString() + " '" + docId.replace("'", "''") + "'";
            }
            if (docId2 != null && !"".equals(docId2)) {
                addClause = addClause + " AND A.DOC_ID " + docId2ComboBox.getSelectedItem().toString() + " '" + docId2.replace("'", "''") + "'";
            }
            if (docDate != null) {
                addClause = addClause + " AND TO_CHAR(A.DOC_DATE, 'yyyy/MM/dd') >= '" + yyyyMMddSimpleDateFormat.format(docDate) + "'";
            }
            if (docDate2 != null) {
                addClause = addClause + " AND TO_CHAR(A.DOC_DATE, 'yyyy/MM/dd') <= '" + yyyyMMddSimpleDateFormat.format(docDate2) + "'";
            }
            // A collector selection takes precedence over both single stock fields. Its clause is
            // prefixed with "B." so it applies to the GRCHG alias.
            if (stkIdInClause != null && !stkIdInClause.isEmpty()) {
                addClause += " AND " + "B." + stkIdInClause;
            } else {
                if (stkId != null && !"".equals(stkId)) {
                    // The stock combos also offer LIKE. The value is passed as typed, so the user
                    // must supply any wildcard characters; none are added.
                    addClause = addClause + " AND B.STK_ID " + stkIdComboBox.getSelectedItem().toString() + " '" + stkId.replace("'", "''") + "'";
                }
                if (stkId2 != null && !"".equals(stkId2)) {
                    addClause = addClause + " AND B.STK_ID " + stkId2ComboBox.getSelectedItem().toString() + " '" + stkId2.replace("'", "''") + "'";
                }
            }

            // CHK_FLG comes back as NULL and is filled by the work-done listener. TRANS_QTY is the
            // remaining quantity, with nulls counted as 0, so QTY 10 and SINV_QTY 4 give 6. The
            // same expression in the WHERE clause drops rows whose remainder is 0 or less. Rows
            // are ordered by master key, then line number.
            String sql = "SELECT NULL AS CHK_FLG, A.DOC_ID AS DOC_ID, A.DOC_DATE AS DOC_DATE, B.LINE_NO AS LINE_NO, B.LINE_TYPE AS LINE_TYPE, B.STK_ID AS STK_ID, B.NAME AS NAME, " +
                         "(NVL(B.QTY, 0) - NVL(B.SINV_QTY, 0)) AS TRANS_QTY, " +
                         "B.UOM_ID AS UOM_ID, B.QTY AS QTY, B.CURR_AMT AS CURR_AMT, B.HOME_AMT AS HOME_AMT, B.SINV_QTY AS SINV_QTY, B.REMARK AS REMARK, " +
                         "B.MAIN_REC_KEY AS MAIN_REC_KEY, B.MAS_REC_KEY AS MAS_REC_KEY, B.REC_KEY AS REC_KEY, " +
                         "B.SUPP_ID AS SUPP_ID, B.SUPP_NAME AS SUPP_NAME, B.CURR_ID AS CURR_ID, B.CURR_RATE AS CURR_RATE, B.TAX_FLG AS TAX_FLG, " +
                         "B.TAX_ID AS TAX_ID, B.TAX_RATE AS TAX_RATE, B.ORI_REC_KEY AS ORI_REC_KEY,A.LOC_ID AS LOC_ID " +
                         "FROM GRMAS A, GRCHG B " +
                         "WHERE A.REC_KEY = B.MAS_REC_KEY " + "AND ORG_ID = '" + (orgId == null ? null : orgId.replace("'", "''")) + "' " +
                         "AND NVL(B.QTY, 0) - NVL(B.SINV_QTY, 0) > 0 " +
                         addClause +
                         " ORDER BY B.MAS_REC_KEY, B.LINE_NO ASC";
            System.out.println("----sql:" + sql);
            // The result replaces the table contents. When the model reports its work done, the
            // postInit listener resets every CHK_FLG to false.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * The confirmation text comes from the message lookup keyed by app code, class name and
     * MSG_ID_1, with the literal as default. Any answer other than Yes returns at once, leaving
     * the table and the dialog untouched.
     */
    private void doTransferButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to transfer the content in this table", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            switch (decision) {
                case JOptionPane.YES_OPTION:
                    break;
                    
                default:
                    return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) enqgrchgTable.getModel();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Default discount, discount number and store are fetched once, before the loop, and
            // every new line gets the same values.
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            
            // REC_KEY is parsed from its string form. If it is absent, recKey stays null, the
            // first ticked row fails at toBigInteger, the catch shows the error, and nothing is
            // persisted because persistence happens only after the loop.
            BigDecimal recKey = this.parametersMap.get("REC_KEY") == null ? null : new BigDecimal(this.parametersMap.get("REC_KEY").toString());
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM SINVLINE WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
            // A null or missing MAX result means the master has no lines yet, so numbering starts
            // from zero. With an existing maximum of 3 and two ticked rows, the new lines get 4
            // and 5.
            BigDecimal maxLineNo = vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : BigDecimal.ZERO;
            // Each new line gets a negative REC_KEY of minus this millisecond value minus its
            // index j, so keys are distinct within one transfer: the first ticked row gets -t and
            // the second -t-1.
            long recKeyInit = System.currentTimeMillis();
            int j = 0;
            List<Sinvline> sinvlines = new ArrayList<Sinvline>();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A null CHK_FLG counts as unticked. A non-null value must be a Boolean, as the
                // checkbox editor and the reset loops store.
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                if (chkFlg) {
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
                    // Commas are stripped before parsing, so a value such as 1,250.50 becomes
                    // 1250.50. A null quantity or amount counts as zero.
                    BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", ""));
                    BigDecimal qty = columnToValueMapping.get("QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("QTY").toString().replaceAll(",", ""));
                    BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", ""));
                    // A row without CURR_ID falls back to the org's home currency, which also
                    // drives the rounding on the next line.
                    String currId = columnToValueMapping.get("CURR_ID") == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : (String) columnToValueMapping.get("CURR_ID");
                    // Unit price is CURR_AMT divided by the full QTY, not by TRANS_QTY, to six
                    // places with HALF_UP, then rounded by the currency's rule. CURR_AMT 100 and
                    // QTY 3 give 33.333333 before the currency rounding. A QTY of zero gives price
                    // 0 instead of dividing.
                    BigDecimal price = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, qty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : currAmt.divide(qty, 6, RoundingMode.HALF_UP));
                    
                    Sinvline sinvline = new Sinvline();
                    // Main and master keys are both the single REC_KEY parameter, so all lines in
                    // one transfer attach to the same master.
                    sinvline.setMainRecKey(recKey.toBigInteger());
                    sinvline.setMasRecKey(recKey.toBigInteger());
                    // j advances only for ticked rows, so the keys of the saved lines are
                    // consecutive even when unticked rows lie in between.
                    sinvline.setRecKey(new BigDecimal(recKeyInit * -1L - j));
                    j++;
                    maxLineNo = maxLineNo.add(BigDecimal.ONE);
                    sinvline.setLineNo(maxLineNo);
                    sinvline.setPluId(stkId);
                    sinvline.setStkId(stkId);
                    // Only the first character of LINE_TYPE is kept. An empty string would throw
                    // here, and the catch abandons the whole batch.
                    sinvline.setLineType(columnToValueMapping.get("LINE_TYPE") == null ? null : Character.valueOf(columnToValueMapping.get("LINE_TYPE").toString().charAt(0)));
                    sinvline.setName(columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME"));
                    // Both the UOM quantity and the stock quantity take the remaining quantity
                    // with a ratio of 1, so only the part of QTY not yet in SINV_QTY is carried
                    // over.
                    sinvline.setUomQty(transQty);
                    sinvline.setUom(uomId);
                    sinvline.setUomRatio(BigDecimal.ONE);
                    sinvline.setStkQty(transQty);
                    sinvline.setUomId(uomId);
                    // List and net price are both set to the computed price, while the default
                    // discount fields are copied as they are.
                    sinvline.setListPrice(price);
                    sinvline.setDiscChr(defDiscChr);
                    sinvline.setDiscNum(defDiscNum);
                    sinvline.setNetPrice(price);
                    sinvline.setUnitWeight(BigDecimal.ZERO);
                    sinvline.setStoreId(defStoreId);
                    sinvline.setTaxId(columnToValueMapping.get("TAX_ID") == null ? "" : (String) columnToValueMapping.get("TAX_ID"));
                    sinvline.setTaxRate(columnToValueMapping.get("TAX_RATE") == null ? null : new BigDecimal(columnToValueMapping.get("TAX_RATE").toString().replaceAll(",", "")));
                    // These source fields link each new line back to the row it came from: code
                    // GRN, source location and doc id, MAIN_REC_KEY as the source record key, the
                    // row's REC_KEY as the source line key, and ORI_REC_KEY as is.
                    sinvline.setSrcCode("GRN");
                    sinvline.setSrcLocId(columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID"));
                    sinvline.setSrcDocId(columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID"));
                    sinvline.setSrcRecKey(columnToValueMapping.get("MAIN_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("MAIN_REC_KEY").toString().replaceAll(",", "")).toBigInteger());
                    sinvline.setSrcLineRecKey(columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", "")).toBigInteger());
                    sinvline.setOriRecKey(columnToValueMapping.get("ORI_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("ORI_REC_KEY").toString().replaceAll(",", "")).toBigInteger());
                    sinvline.setRemark(columnToValueMapping.get("REMARK") == null ? "" : (String) columnToValueMapping.get("REMARK"));
                    
                    sinvlines.add(sinvline);
                }
            }

            // With nothing ticked, the dialog closes and reports cancelled without touching the
            // database.
            if (sinvlines.isEmpty()) {
                cancelled = true;
                this.dispose();
            } else {
                // All lines are persisted in one call before cancelled is cleared. If the call
                // throws, cancelled keeps its earlier value and the dialog stays open with the
                // error shown.
                EpbApplicationUtility.persistEntityBeanWithRecKey(sinvlines);
                cancelled = false;
                this.dispose();
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Writes the checkbox state into every loaded row's CHK_FLG through setRow. Rows loaded by a
     * later query are reset to false by the work-done listener, whatever the checkbox shows.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) enqgrchgTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable exception) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exception.getMessage(), exception);
            EpbExceptionMessenger.showExceptionMessage(exception);
        }
    }

    private String[] getColumnNames() {
        return new String[]{"NULL AS CHK_FLG", "DOC_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "UOM_ID", "CURR_ID", "CURR_RATE", "NET_PRICE", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "ORG_ID", "REC_KEY", "LINE_REC_KEY", "LINE_NO", "ORI_REC_KEY", "INV_POST_KEY", "HS_ID", "HS_ID AS HS_NAME", "SUPP_ID", "SUPP_NAME"};
    }

     public static final String MSG_ID_1 = "Are you sure to transfer the content in this table";

    /**
     * Builds every widget, binding and layout. The two name fields are read-only and fed one way
     * from the stock id fields through post-query converters, and bind runs only after both
     * bindings are in the group.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox<String>();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkName2TextField = new JTextField();
        stkId2TextField = new JTextField();
        stkId2ComboBox = new JComboBox<String>();
        stkId2Label = new JLabel();
        queryButton = new JButton();
        docIdLabel = new JLabel();
        docIdComboBox = new JComboBox<String>();
        docIdTextField = new JTextField();
        dateFromLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        dateToLabel = new JLabel();
        docId2TextField = new JTextField();
        docId2ComboBox = new JComboBox<String>();
        docId2Label = new JLabel();
        stkIdCollectorButton = new GeneralCollectorButton();
        tablePanel = new JPanel();
        enqgrchgEpbTableToolBar = new EpbTableToolBar();
        enqgrchgScrollPane = new JScrollPane();
        enqgrchgTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // Closing the window does nothing by default; the WindowAdapter routes it to
        // formWindowClosing. That path disposes without calling the model's cleanUp, unlike Exit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From GR Shipping Charge");
        setModal(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        criteriaPanel.setName("criteriaPanel");

        dualLabel1.setName("dualLabel1");

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        // The first stock combo defaults to "=" and the second to "<=", so the pair gives a match
        // and an upper bound by default. Both also offer LIKE, which the doc id combos do not.
        stkIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"=", ">=", "<=", "LIKE"}));
        stkIdComboBox.setName("stkIdComboBox");

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField");
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField");
        stkNameTextField.setPreferredSize(new Dimension(6, 23));
        
        // READ strategy: changes flow only from stkIdTextField to stkNameTextField, turned by the
        // Stkmas_Name post-query converter from an id into a name each time the id text changes.
        Binding autoBinding = 
            Bindings.createAutoBinding(
                AutoBinding.UpdateStrategy.READ, stkIdTextField, 
                ELProperty.create("${text}"), stkNameTextField, 
                BeanProperty.create("text"));        
        autoBinding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(autoBinding);

        // The lookup button writes its chosen value into stkIdTextField, which in turn fires the
        // name binding above.
        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png")));
        stkIdLovButton.setSpecifiedLovId("STKMASCHARGE");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/zoom.png")));
        stkId2LovButton.setSpecifiedLovId("STKMASCHARGE");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField");
        stkName2TextField.setPreferredSize(new Dimension(6, 23));
        
        autoBinding = 
            Bindings.createAutoBinding(
                AutoBinding.UpdateStrategy.READ, stkId2TextField, 
                ELProperty.create("${text}"), stkName2TextField, 
                BeanProperty.create("text"));
        autoBinding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(autoBinding);

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField");
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        stkId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox");

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label");
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sinvn/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox");

        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        dateFromLabel.setFont(new Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel");

        dateFromDatePicker.setName("dateFromDatePicker");

        dateToDatePicker.setName("dateToDatePicker");

        dateToLabel.setFont(new Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel");

        docId2TextField.setFont(new Font("SansSerif", 0, 12));
        docId2TextField.setMinimumSize(new Dimension(6, 23));
        docId2TextField.setName("docId2TextField");
        docId2TextField.setPreferredSize(new Dimension(6, 23));

        // Defaults to "<=" so that, paired with docIdComboBox, the two doc id rows form a range.
        docId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox");

        docId2Label.setFont(new Font("SansSerif", 1, 12));
        docId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new Dimension(120, 23));
        docId2Label.setMinimumSize(new Dimension(120, 23));
        docId2Label.setName("docId2Label");
        docId2Label.setPreferredSize(new Dimension(120, 23));

        // The collector shares the STKMASCHARGE list with the single lookups. Its charset, org and
        // location are set in postInit, and its action listener is wrapped in setupListeners.
        stkIdCollectorButton.setSpecifiedLovId("STKMASCHARGE");

        // Doc id and stock criteria share the first two rows, each with an operator combo, a text
        // field and, for stock, a name field and a lookup button. The From and To pickers sit
        // below on their own rows.
        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2))
                )
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(118, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(104, 104, 104)
                .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                .addGap(569, 569, 569)));
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2)));

        tablePanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        tablePanel.setName("upperPanel");
        tablePanel.setPreferredSize(new Dimension(700, 258));

        // An empty model so the table exists for layout; postInit replaces it with the
        // EpbTableModel that all queries use.
        enqgrchgTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        enqgrchgScrollPane.setViewportView(enqgrchgTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(enqgrchgScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(enqgrchgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE));
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(enqgrchgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqgrchgScrollPane, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)));

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setToolTipText("Transfer");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 498, Short.MAX_VALUE)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4)));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // Activates both name bindings; it has to follow every addBinding call or later bindings
        // would not be started with the group.
        bindingGroup.bind();

        pack();
    }
    public JPanel buttonPanel;
    public JPanel criteriaPanel;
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
    public EpbTableToolBar enqgrchgEpbTableToolBar;
    public JScrollPane enqgrchgScrollPane;
    public JTable enqgrchgTable;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton queryButton;
    public JCheckBox selectionCheckBox;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    /**
     * Its selected keys override the single stock fields in the query, and its first action
     * listener is replaced with a wrapper in setupListeners.
     */
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JPanel tablePanel;
    public JButton transferButton;
    private BindingGroup bindingGroup;

    /**
     * Leaves cancelled as it is, which is still true unless a transfer has already persisted lines
     * and closed the dialog.
     */
    private void formWindowClosing(WindowEvent evt) {
        this.dispose();
    }

    /**
     * Each handler below only forwards to its do* method, which holds the try/catch and the real
     * logic.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
        doExitButtonActionPerformed();
    }

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

    /**
     * Releases the table model's resources, then reports cancelled and closes. If cleanUp throws,
     * the flag and the dialog are left unchanged and the error is shown.
     */
    private void doExitButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) enqgrchgTable.getModel();
            epbTableModel.cleanUp();

            cancelled = true;
            this.dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
