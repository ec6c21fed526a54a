/*
 * Builds a day-end screen for the register's open ('B') POSMAS documents: a float row and one
 * expected amount per pay method, a counted amount the user enters for each, and sales, deposit
 * and payable totals below. The constructor runs preInit, initComponents and postInit in that
 * order. postInit installs an EpbTableModel, wires the listeners, then runs a query with no rows
 * whose completion event builds the rows and totals. OK checks the rows and writes a close master
 * with amount and document lines in one transaction, then opens the result dialog. F1 prints a
 * day-end report through one static serial port shared by all instances, or through the port
 * opened as a file.
 */
package com.solrolin.app.posn.ui;

import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbett.util.IOStringParser;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.app.posn.internal.PosdayendPrint;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosNumControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Beans;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingx.JXDatePicker;

/**
 * As an EpbApplication, the dialog reports a fixed app code and copies incoming home variables and
 * parameters into its own final fields. It hands itself to the framework as the view.
 */
public class PosDayEndVerifyFloatDialog extends PosDialog implements EpbApplication {

    /**
     * preInit also writes this code into the home variable, so the table parameters and the
     * message lookups all run under POSN.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Only the contents are copied, and the dialog keeps its own final instance. The strings
     * postInit already passed to the table model are values, so a later copy here does not change
     * them.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The entries are copied into the dialog's own map before the postSetParameters hook runs, so
     * the hook sees the new values.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The framework gets the dialog itself as the view container.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * No output map is produced. The outcome of a close is read through isCancelled instead.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * The order matters. preInit fills the home variable that postInit registers with the table,
     * and initComponents creates the table and fields that postInit then configures.
     */
    public PosDayEndVerifyFloatDialog() {
        // Field initializers such as the home variable, modifiedIndex and the editor listener run
        // right after this super call, so they exist before preInit and postInit use them.
        super("Verify Float");
        preInit(null);
        initComponents();
        // This runs after initComponents, which sets DISPOSE_ON_CLOSE. Because this call comes
        // later, closing the window does nothing, and the dialog only closes through its own
        // buttons.
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        // A null reference component centres the window on the screen. pack in initComponents has
        // already sized it.
        this.setLocationRelativeTo(null);
        // postInit runs last and catches its own errors. A failure there still leaves a
        // constructed dialog, only partly set up.
        postInit();
    }
    
    
    /**
     * Fills the dialog's own home variable one field at a time. The field is final, so values are
     * copied into it rather than the object being replaced.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // Without a passed-in home variable, org and location come from the POS global
            // settings, and charset and user come from the shared session.
            this.applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always forced to this dialog's code, whatever was passed in.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Everything here runs in one try block. A failure partway shows the error and skips every
     * later step, such as the listeners, the numeric documents or the first load.
     */
    private void postInit() {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // The copy is given the app code again. The table model below is still registered with
            // the original home variable.
            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
            // This one formatter serves the VERIFY_AMT column. SYSTEM_AMT gets no convertor here,
            // and the custom renderer formats it itself when it unmasks a row.
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            // The next line casts the table's model to EpbTableModel. The DefaultTableModel set in
            // initComponents is not one, so this call has to come before the cast.
            EpbTableModel.intrudeTableWithOfflineDataModel(posDayCloseAmtTable);
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            posDayCloseAmtEpbTableToolBar.registerEpbTableModel(epbTableModel);
            // All five values come from the home variable, which preInit must already have filled.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            epbTableModel.registerRenderingConvertor("VERIFY_AMT", amountFormattingRenderingConvertor);
            // All cells are read-only except VERIFY_AMT.
            epbTableModel.setCellEditable(false);
            epbTableModel.setColumnEditable("VERIFY_AMT", true);
            // Sorting is off, so view rows and model rows stay in the same order.
            epbTableModel.setSortable(false);
            EpbTableCellRenderer customEpbTableCellRenderer = new PosDayCloseAmtTableCellRenderer(epbTableModel);
            // The same renderer is registered for every common cell class, so the masking and the
            // red highlight apply whatever type a column reports.
            posDayCloseAmtTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(java.util.Date.class, customEpbTableCellRenderer);
            posDayCloseAmtTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            setupListeners();
            setupTriggers();
            // customizeUI sets sysamtPri here, before the first load, so the first totals and the
            // first rendering already apply the right masking.
            customizeUI();
            // The close date starts at the current day. When saving, only its date part is used,
            // and the time comes from the clock.
            dateDatePicker.setDate(new Date());
            // With the editor read-only and the picker not focusable, the user cannot type a date.
            dateDatePicker.getEditor().setEditable(false);
            
            guestNoTextField.requestFocus();
             
            // Replacing the document removes any text already there. The "0" defaults are
            // therefore set again after the numeric 20-digit documents are installed.
            guestNoTextField.setDocument(new EpbPosNumControl(20));
            trialNoTextField.setDocument(new EpbPosNumControl(20));
            
            guestNoTextField.setText("0");
            trialNoTextField.setText("0");
            
            // This is cleared before the first load, so no row starts out with its system amount
            // unmasked.
            modifiedIndex.clear();
            // This runs after setupListeners, so the data-model listener sees the query finish and
            // fills the rows.
            doQueryNoData();
            // UI properties for the user are applied near the end, once every component has been
            // created.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postSetParameters() {
    }
    /**
     * Stays false until customizeUI sets it. calculateTotals and the cell renderer read it on
     * every pass, and nothing checks the privilege again after start-up.
     */
    private boolean sysamtPri;
    
    /**
     * Runs once from postInit, between the trigger setup and the first load.
     */
    private void customizeUI() {
        // This privilege decides whether system amounts and totals are shown or masked, both here
        // and in the cell renderer.
        sysamtPri = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), POSN, SYSAMT);
        // The print button is hidden unless day-end printing is set to "Y". The print routine
        // checks the same setting again.
        if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnDayEnd.equals("Y")) {
            printButton.setVisible(false);
        }

        // This overwrites the shared global setting. The strict verify check in doCheckForOK reads
        // that shared value.
        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayCloseAmountCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, APP_SETTING_DAYCLOSE_AMOUNT_CONT);
        // Row height 23 matches the 23-pixel field height used elsewhere in the layout.
        posDayCloseAmtTable.setRowHeight(23);
    }

    
    public static final String MSG_ID_1 = "Insert day close info failed";
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Created with the dialog and never replaced. preInit and overWriteApplicationHomeVariable
     * write into it, and getApplicationHomeVariable returns this same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A shared zero, used by the audit check in the cell editor listener.
     */
    private static final java.math.BigDecimal ZERO = java.math.BigDecimal.ZERO;
    
    /**
     * Sets up three hooks: the touchscreen double-click, the data-model completion handler that
     * rebuilds rows and totals, and the audit listener on cell edits. One try block covers all
     * three, so a failure in an early one skips the rest.
     */
    private void setupListeners() {
        try {
            // Double-click editing through the touch-screen pad is only set up when the
            // touchscreen setting is "Y".
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen)) {
                posDayCloseAmtTable.addMouseListener(new MouseAdapter() {
                    
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        // Only a double-click on the row that is already selected opens the input
                        // pad.
                        if (e.getClickCount() == 2 && posDayCloseAmtTable.rowAtPoint(e.getPoint()) == posDayCloseAmtTable.getSelectedRow()) {
                            doEditQty();
                        } else {
                            return;
                        }
                    }
                    
                });
            }
            // The model and its data model are looked up once here. The completion handler added
            // below then serves every later completion of that data model.
            final EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            final DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // After each data-model load, the rows are rebuilt first and then the
                        // totals are recomputed from them.
                        setScreen();
                        calculateTotals();
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }

            });
            // The listener is added to the shared Object editor, so edits to any column that uses
            // that editor reach it. It acts only on VERIFY_AMT.
            posDayCloseAmtTable.getDefaultEditor(Object.class).addCellEditorListener(amountTableCellEditorListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Besides the date reload, this hands the OK, Exit and Print buttons and the key handling to
     * PosDialog helpers. The handlers that initComponents attaches to those three buttons have
     * empty bodies.
     */
    private void setupTriggers() {
        dateDatePicker.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Changing the date reloads the rows. This rebuild also runs the model listener,
                // which recomputes the totals.
                setScreen();
            }
            
        });
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(printButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    
    /**
     * Opens the touch-screen pad for the selected row and writes the entered amount into
     * VERIFY_AMT. The pad's success flag and qty are read once setVisible returns. The whole row
     * map is read, one key is changed, and the map goes back through setRow, so the other columns
     * are written with their current values. For example, entering 150.00 on a row with a system
     * amount of 148.50 stores 150.00, and the renderer then paints both amount cells red.
     */
    private void doEditQty() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            // With no row selected, the index lookup throws, and the error is shown by the catch
            // below.
            int selectedRow = posDayCloseAmtTable.getSelectedRows()[0];
            // Sorting is off, so this conversion leaves the index unchanged. setRow needs the
            // model index.
            int rowToModel = posDayCloseAmtTable.convertRowIndexToModel(selectedRow);
            Map<String, Object> columnToValveMapping = epbTableModel.getColumnToValueMapping(rowToModel);
            // Messages are looked up by charset, app code, this class's simple name and the id
            // string. The constant passed after the id is this class's default text for it. The
            // other lookups in the dialog follow the same pattern, except the print-port message.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            PosTouchScreenInputDialog dialog = new PosTouchScreenInputDialog();
            dialog.setLocationRelativeTo(null);
            dialog.setTitle(epMsg.getMsg());
            dialog.setVisible(true);
            // Cancelling the pad leaves the row as it is.
            if (!dialog.success) {
                return; 
            }
            BigDecimal number = dialog.qty;
            // Negative amounts are dropped without a message. Zero is accepted.
            if (number.compareTo(java.math.BigDecimal.ZERO) < 0) {
                return;
            }
            // A pad entry only sets VERIFY_AMT. It does not go through the cell editor listener,
            // so it is not audited and does not unmask the row.
            columnToValveMapping.put("VERIFY_AMT", number);
            // setRow writes the whole updated map back to model row rowToModel.
            epbTableModel.setRow(rowToModel, columnToValveMapping);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public static final String MSG_ID_2 = "Please input traffic";
    /**
     * Default text for the float row's name. The row's PM_ID uses the same literal.
     */
    public static final String MSG_ID_3 = "*FLOAT*";
    /**
     * The data-model completion handler and the date picker both call this, and it only rebuilds
     * the rows.
     */
    private void setScreen() {
        addPosDayCloseAmtToScreen();
    }
    
    /**
     * The column list fixes the table's columns as PM_ID, NAME, VERIFY_AMT and SYSTEM_AMT.
     * addPosDayCloseAmtToScreen later finds each of them by name in the resulting metadata.
     */
    private void doQueryNoData() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            // The WHERE condition is never true, so no rows come back. The query only gives the
            // table its column metadata, which addPosDayCloseAmtToScreen then fills in by hand.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_DAY_CLOSE_AMT", new String[]{"PM_ID", "NAME", "VERIFY_AMT", "SYSTEM_AMT"}, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"PM_ID"}, new boolean[]{true});
            System.out.println("POS_DAY_CLOSE_AMT sql: " + sql);
            epbTableModel.query(sql);
            // This blocks until the model finishes the query, checking every 100 ms. The
            // data-model listener set up earlier then fills the rows and totals.
            do {
                // The check comes after the sleep, so at least one sleep always happens, and
                // opening the dialog waits 100 ms even when the query is already done. A query
                // that takes 250 ms is seen as finished at the third check, 300 ms in.
                Thread.sleep(100L);
            } while (epbTableModel.getDataModel().isWorking()) ;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * The match ignores case and surrounding spaces. The result is 0-based even though JDBC
     * columns start at 1. It returns -1 when the metadata is null, the name is not found, or the
     * lookup throws.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i ++) {
                String label = metaData.getColumnLabel(i);
                // For example, a label " pm_id " becomes "PM_ID" and matches a request for
                // "pm_id". If PM_ID is JDBC column 1, the method returns 0.
                label = label == null ? EMPTY : label.trim().toUpperCase();
                // A null column name is treated as empty, so it matches only a blank label.
                columnName = columnName == null ? EMPTY : columnName.trim().toUpperCase();
                if (label.equals(columnName)) {
                    return i - 1;
                }
            }
        } catch (Throwable t) {
            System.out.println(t.getMessage());
            return -1;
        }
        return -1;
    }
    
    /**
     * Empty string used when a label or column name is null, and as the starting text of each
     * report line.
     */
    private static final String EMPTY = "";
    
    /**
     * Rebuilds the table from getPosDayCloseAmt, using the column metadata left by the query with
     * no rows. None of those queries reads the picked date. The rebuilt rows carry the default
     * verify amounts, so a rebuild replaces any counts typed so far.
     */
    private void addPosDayCloseAmtToScreen() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            ResultSetMetaData rsmd = epbTableModel.getDataModel().getMetaData();
            // The table is emptied before the fresh rows are built. If the list stays empty, the
            // table is left empty.
            epbTableModel.restore(rsmd, null);
            List<PosDayCloseAmt> posDayCloseAmtlist = getPosDayCloseAmt();
            // If the list is null, the isEmpty call throws into the catch below. The error is only
            // printed and the table stays empty.
            if (!posDayCloseAmtlist.isEmpty()) {
                // An index stays -1 when the metadata has no such column. No loop index is ever
                // -1, so that field is left out of every row.
                int i_pmId = getColumnIndex(rsmd, "PM_ID");
                int i_name = getColumnIndex(rsmd, "NAME");
                int i_verfy = getColumnIndex(rsmd, "VERIFY_AMT");
                int i_sysamt = getColumnIndex(rsmd, "SYSTEM_AMT");
                // Rows are raw Vectors whose positions follow the metadata's column order, the
                // form restore takes.
                Vector<Vector> aLocalVectors = new Vector<Vector>();
                for (PosDayCloseAmt posDayCloseAmt : posDayCloseAmtlist) {
                    Vector aLocalVector = new Vector();
                    // The vector is built in result-set column order. Each value goes to the index
                    // found for its column name, so any other column adds nothing.
                    for (int i = 0; i < rsmd.getColumnCount(); i ++) {
                        if (i == i_pmId) {
                            aLocalVector.add(posDayCloseAmt.getPmId());
                        } else if (i == i_name) {
                            aLocalVector.add(posDayCloseAmt.getName());
                        } else if (i == i_verfy) {
                            aLocalVector.add(posDayCloseAmt.getVerifyAmt());
                        } else if (i == i_sysamt) {
                            aLocalVector.add(posDayCloseAmt.getSystemAmt());
                        }
                    }
                    // A vector is empty only when none of the four names matched a column, and
                    // such a row is dropped.
                    if (aLocalVector.size() > 0) {
                        aLocalVectors.add(aLocalVector);
                    }
                }
                // The rows are restored with the metadata from the no-data query, so column
                // positions match the table.
                epbTableModel.restore(rsmd, aLocalVectors);
            }
        } catch (Throwable t) {
            // A failure here is only printed to standard output. No message reaches the user, and
            // the table keeps whatever the last restore left in it.
            System.out.println(t.getMessage());
        }
    }
    
    /**
     * Builds the rows in three parts from the open ('B') documents of the shop and register in the
     * POS settings. First comes the float row, then one row per pay method flagged for day end
     * with its received total, then one row per pay method found in POSPAY but not configured for
     * the shop.
     */
    private List<PosDayCloseAmt> getPosDayCloseAmt() {
        try {
            List<PosDayCloseAmt> posDayCloseAmtlist = new ArrayList<PosDayCloseAmt>();
            
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
            // The float row always comes first, and its verify and system amounts both start at
            // the float setting.
            posDayCloseAmt.setPmId("*FLOAT*");
            posDayCloseAmt.setName(epMsg.getMsg());
            // For example, a float of 500.00 gives a row with 500.00 in both columns. The row
            // starts without red, passes the strict equality check and raises no zero-verify
            // warning until someone changes it.
            posDayCloseAmt.setVerifyAmt(EpbPosGlobal.epbPoslogic.epbPosSetting.floatAmt);
            posDayCloseAmt.setSystemAmt(EpbPosGlobal.epbPoslogic.epbPosSetting.floatAmt);
            posDayCloseAmtlist.add(posDayCloseAmt);
            
            // Declared outside the loop, so the change comes off at most one method. For example,
            // if CASH and CASH2 are both home currency and both allow change, only CASH, the first
            // in the list, has the change taken off.
            boolean recordHomeCurrencyChange = false;
            for (PosPayMethodExtend posPayMethod : EpbPosGlobal.epbPoslogic.posPayMethodExtends) {
                // Only pay methods flagged 'Y' for day end get a row. Any other value, including
                // null, skips the method.
                if (!Character.valueOf('Y').equals(posPayMethod.getDisplayDayend())) {
                    continue;
                }
                BigDecimal systemAmount;
                // The method currency is compared with the home currency setting. Both branches
                // run the same receive query, but only the home currency branch can take off
                // change.
                if (!posPayMethod.getCurrId().equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                    // foreign currency
                    try {
                        // Only payments on open ('B') documents of this shop and register are
                        // summed. PAY_RECEIVE is the summed column for configured methods.
                        String sql = "SELECT SUM(PAY_RECEIVE) FROM POSPAY WHERE "
                                + "DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE STATUS_FLG = 'B' AND SHOP_ID = ? AND POS_NO= ?) "
                                + "AND PM_ID = ? "
                                + "GROUP BY PM_ID ";
                        // The parameters follow the placeholders in order: shop, register, then
                        // pay method.
                        Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, posPayMethod.getPmId()}));
                        // A missing or grouped-away result, or any query error, counts as zero for
                        // this method.
                        systemAmount = vector.size() == 1 ? (BigDecimal) vector.get(0) : java.math.BigDecimal.ZERO;
                    } catch (Exception ex) {
                        systemAmount = java.math.BigDecimal.ZERO;
                    }
                } else {
                    // home currency
                    try {
                        String sql = "SELECT SUM(PAY_RECEIVE) FROM POSPAY WHERE "
                                + "DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE STATUS_FLG = 'B' AND SHOP_ID = ?  AND POS_NO = ?) "
                                + "AND PM_ID = ? "
                                + "GROUP BY PM_ID ";
                        Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, posPayMethod.getPmId()}));
                        systemAmount = vector.size() == 1 ? (BigDecimal) vector.get(0) : java.math.BigDecimal.ZERO;
                    } catch (Exception ex) {
                        systemAmount = java.math.BigDecimal.ZERO;
                    }
                    // deduct the change given, once, from the first home currency method that gives change
                    if (!recordHomeCurrencyChange && posPayMethod.getChangeFlg().equals('Y')) {
                        try {
                            // This sums PAY_CHANGE across every method configured for the shop,
                            // not only the current one, and the whole amount comes off this one
                            // row.
                            String sql = "SELECT SUM(PAY_CHANGE) FROM POSPAY WHERE "
                                    + "DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE STATUS_FLG = 'B' AND SHOP_ID = ? AND POS_NO = ?) "
                                    + "AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ?)";
                            Vector vector = EpbApplicationUtility.getSingleResult(sql,Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId}));
                            // If the change query fails, the received total is kept unchanged. The
                            // flag is still set, so no later method takes off the change.
                            if (vector.size() == 1) {
                                // For example, 1,000.00 received less 120.00 of change leaves a
                                // system amount of 880.00.
                                systemAmount = systemAmount.subtract((BigDecimal) vector.get(0));
                            }
                        } catch (Exception ex) {
                        }
                        recordHomeCurrencyChange = true;
                    }
                }
                // Configured methods start with a verify amount of zero. Any of them with a
                // non-zero system amount therefore triggers the zero-verify warning on OK until a
                // count is entered.
                posDayCloseAmt = new PosDayCloseAmt();
                posDayCloseAmt.setPmId(posPayMethod.getPmId());
                posDayCloseAmt.setName(posPayMethod.getName());
                posDayCloseAmt.setVerifyAmt(java.math.BigDecimal.ZERO);
                posDayCloseAmt.setSystemAmt(systemAmount);
                posDayCloseAmtlist.add(posDayCloseAmt);
            }

            // Pay method which don't in shop level
            String sql = "SELECT PM_ID, NAME, SUM(PAY_MONEY) "
                    + "FROM POSPAY WHERE "
                    + "DOC_ID IN (SELECT DOC_ID FROM POSMAS WHERE STATUS_FLG = 'B' AND SHOP_ID = ? AND POS_NO = ?)"
                    + "AND PM_ID NOT IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ?)"
                    + "GROUP BY PM_ID, NAME";
            // Unlike the configured rows, these rows sum PAY_MONEY, take no change off and take
            // their name from POSPAY. A method recorded under two names gives two rows.
            List<java.util.Vector> vectors = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId}));
            for (java.util.Vector vector : vectors) {
                posDayCloseAmt = new PosDayCloseAmt();
                // The columns come back in select order: PM_ID, NAME, then the summed amount.
                posDayCloseAmt.setPmId((String) vector.get(0));
                posDayCloseAmt.setName((String) vector.get(1));
                posDayCloseAmt.setVerifyAmt(java.math.BigDecimal.ZERO);
                posDayCloseAmt.setSystemAmt((BigDecimal) vector.get(2));
                posDayCloseAmtlist.add(posDayCloseAmt);
            }

            // The order is the float row first, then the configured methods in list order, then
            // the unconfigured methods.
            return posDayCloseAmtlist;
        } catch (Throwable ex) {
            Logger.getLogger(PosDayEndVerifyFloatDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        // Any failure while building the list returns null after the error has been shown.
        return null;
    }

    /**
     * Fills the totals from two sources. Total Amt adds the table's system amounts, and the other
     * figures come from a separate query over the POSMAS rows of the open documents.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            // All six totals start at zero. With no rows or no documents, each field shows a
            // formatted zero, or asterisks without the privilege.
            BigDecimal totalAmt = java.math.BigDecimal.ZERO;
            BigDecimal totalSales = java.math.BigDecimal.ZERO;
            BigDecimal totalDeposit = java.math.BigDecimal.ZERO;
            BigDecimal totalConvert = java.math.BigDecimal.ZERO;
            BigDecimal totalRefund = java.math.BigDecimal.ZERO;
            BigDecimal totalReturn = java.math.BigDecimal.ZERO;
            // Total Amt is the sum of the system amounts of all rows, float included. Verify
            // amounts do not count.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A cell may hold formatted text, so the value is turned into a string and its
                // commas removed. For example, "1,234.50" becomes 1234.50.
                BigDecimal systemAmt = columnToValueMapping.get("SYSTEM_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString().replaceAll(",", ""));
                totalAmt = totalAmt.add(systemAmt);

            }
            // Unlike the save query, this one also filters on org, so only open documents of this
            // org, shop and register count.
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE ORG_ID = ? AND SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B' ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            for (Posmas posmas : posmases) {
                // Sales adds GRANT_TOTAL for types A, B, E and H. Type E is also added to Return,
                // so returns appear in both figures.
                if ("A".equals(posmas.getTransType() + "") || posmas.getTransType().equals(Character.valueOf('B')) || "E".equals(posmas.getTransType() + "") || "H".equals(posmas.getTransType() + "")) {
                    // For example, an A document of 300.00 and an E document of 50.00 give Sales
                    // 350.00 and Return 50.00.
                    totalSales = totalSales.add(posmas.getGrantTotal().compareTo(java.math.BigDecimal.ZERO) == 0 ? java.math.BigDecimal.ZERO : posmas.getGrantTotal());
                }
                if ("E".equals(posmas.getTransType() + "")) {
                    totalReturn = totalReturn.add(posmas.getGrantTotal().compareTo(java.math.BigDecimal.ZERO) == 0 ? java.math.BigDecimal.ZERO : posmas.getGrantTotal());
                }
                // Deposit adds TOTAL_DEPOSIT for types G, T and J. Type J is also added to Refund,
                // and type H to Convert.
                if ("G".equals(posmas.getTransType() + "") || "T".equals(posmas.getTransType() + "") || "J".equals(posmas.getTransType() + "")) {
                    // For example, G 100.00, J 40.00 and H 30.00 give Deposit 140.00, Refund 40.00
                    // and Convert 30.00. The H document's GRANT_TOTAL also counts in Sales.
                    totalDeposit = totalDeposit.add(posmas.getTotalDeposit().compareTo(java.math.BigDecimal.ZERO) == 0 ? java.math.BigDecimal.ZERO : posmas.getTotalDeposit());
                }
                if ("J".equals(posmas.getTransType() + "")) {
                    totalRefund = totalRefund.add(posmas.getTotalDeposit().compareTo(java.math.BigDecimal.ZERO) == 0 ? java.math.BigDecimal.ZERO : posmas.getTotalDeposit());
                }
                if ("H".equals(posmas.getTransType() + "")) {
                    totalConvert = totalConvert.add(posmas.getTotalDeposit().compareTo(java.math.BigDecimal.ZERO) == 0 ? java.math.BigDecimal.ZERO : posmas.getTotalDeposit());
                }
            }
          

            // Without the SYSAMT privilege every total is shown as asterisks. The totals are still
            // computed.
            totalSysAmtTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalAmt) : "******");
            totalSalesTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalSales) : "******");
            totalNewDepositTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalDeposit) : "******");
            totalConvertTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalConvert) : "******");
            totalRefundTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalRefund) : "******");
            totalReturnTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalReturn) : "******");
            // Payable is Sales plus Deposit minus Convert. For example, 1,000 + 200 - 50 = 1,150.
            // Refund and Return are not part of it.
            totalPayableTextField.setText(sysamtPri ? EpbSharedObjects.getAmountFormat().format(totalSales.add(totalDeposit).subtract(totalConvert)) : "******");

        } catch (Throwable ex) {
            Logger.getLogger(PosDayEndVerifyFloatDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    public static final String MSG_ID_7 = "Verify amount is equal to zero,but system amount is not equal to zero,Do you want to continue?";
    public static final String MSG_ID_8 = "Input Amount";
    public static final String MSG_ID_9 = "Verify amount is not equal to zero system amount!";
    private boolean cancelled = true;
    
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the dialog's own instance, so any change a caller makes reaches this dialog.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
    /**
     * Runs the whole OK path. It returns true only once the close is committed and the result
     * dialog's setVisible has returned. The checks come first, in order: connection, guest number,
     * pending cell edit, the per-row checks, then one confirmation. Any failed check returns false
     * with nothing written. The records are then written and updated on one connection with
     * auto-commit off, committed together, and followed by the total calculation, the dispose and
     * the result dialog.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            // Declared outside the inner try so the finally block can release it on every path,
            // including the early returns below.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    // With no connection the method returns false and shows no message.
                    return false;
                }
                adHocConnection.setAutoCommit(false);
                // When the traffic setting is "Y", a blank guest number, or one that is zero or
                // below, stops the save before anything is written.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTraffic != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTraffic) && (guestNoTextField.getText().equals("") || new BigDecimal(guestNoTextField.getText()).compareTo(java.math.BigDecimal.ZERO) <= 0)) {
                    // For example, with traffic set to "Y", "0" and an empty field both stop here,
                    // while "3" passes.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    guestNoTextField.requestFocus();
                    return false;
                }
                // A cell still being edited is committed to the model here, before the rows are
                // checked and read for saving.
                if (posDayCloseAmtTable.isEditing()) {
                    // The editing row and column are view indexes, which is what getCellEditor
                    // expects.
                    int row = posDayCloseAmtTable.getEditingRow();
                    int col = posDayCloseAmtTable.getEditingColumn();
                    TableCellEditor editor = posDayCloseAmtTable.getCellEditor(row, col);
                    // The result is not checked. If the editor rejects the value, editing stays
                    // open and the model keeps its previous value for that cell.
                    editor.stopCellEditing();
                }
                EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
                boolean isFindWarning = false;
                // Each row is checked in turn. The strict check can stop the save on the first
                // mismatching row, before the zero-verify warning is asked.
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // Commas are removed because the cell may hold a formatted amount such as
                    // "1,234.50". A null cell counts as zero.
                    BigDecimal systemAmt = columnToValueMapping.get("SYSTEM_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString().replaceAll(",", ""));
                    BigDecimal verifyAmt = columnToValueMapping.get("VERIFY_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VERIFY_AMT").toString().replaceAll(",", ""));
                    // When the day-close amount setting is "Y", every row's verify amount must
                    // equal its system amount exactly. Any difference blocks the save.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayCloseAmountCont) && systemAmt.compareTo(verifyAmt) != 0) {
                        // For example, with the setting at "Y", a row with system 500.00 and
                        // verify 499.99 stops the save with this message.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                    // This only flags rows where cash was expected but none was counted. The user
                    // is asked once, after all rows are checked.
                    if (systemAmt.compareTo(java.math.BigDecimal.ZERO) != 0 && verifyAmt.compareTo(java.math.BigDecimal.ZERO) == 0) {
                        // For example, a row with system 200.00 and verify 0 sets the flag. A row
                        // with system 0 and verify 50.00 does not, though it still shows red.
                        isFindWarning = true;
                    }

                }
                if (isFindWarning) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                    // Any answer other than Yes, including closing the prompt, cancels the save.
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
                    if (answer != JOptionPane.YES_OPTION) {
                        return false;
                    }

                }
                // These are the same open ('B') documents used for the system amounts. Each one
                // becomes a PosDayCloseDoc line under this close.
                List posMasList = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
                // The list keeps write order: the master first, then the amount lines in table
                // order, then one document line per open POSMAS row.
                List list = new ArrayList();
                PosDayCloseMas posDayCloseMas = new PosDayCloseMas();

                // One key for the day-close master, one for each open POSMAS document and one for
                // each amount row. For example, 4 documents and 6 table rows ask for 1 + 4 + 6 =
                // 11 keys.
                int recKeyCount = 1 + posMasList.size() + epbTableModel.getRowCount();
                List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(applicationHomeVariable, recKeyCount, false);
                boolean isFindRecKeys = true;
                // A null, empty or short key list sends every record below onto the negative,
                // time-based fallback keys instead of the fetched ones.
                if (recKeys == null || recKeys.isEmpty() || recKeys.size() < recKeyCount) {
                    isFindRecKeys = false;
                }
                // With fetched keys, count walks the list in write order. For example, with 11
                // keys, index 0 goes to the master, 1 to 6 to six amount lines and 7 to 10 to four
                // document lines.
                int count = 0;
                // The first fetched key always goes to the master, so count is 1 when the amount
                // lines start taking keys. Without fetched keys the master key is the current
                // millisecond count negated, which makes it negative.
                String masRecKey = isFindRecKeys ? recKeys.get(count ++) : (-1L * System.currentTimeMillis()) + "";
                // HH is the 24-hour field, so five past two in the afternoon, with 9 seconds,
                // gives "140509".
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HHmmss");
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat yyyyMMddhhmmssSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HHmmss");
                // masNo is the clock time as HHmmss digits. It is stored below as a number, so
                // "093015" becomes 93015 and the leading zero is dropped.
                String masNo = hhmmssSimpleDateFormat.format(new Date());
                // The tax totals come from EpbPosCommonUtility maps. A missing key returns null,
                // and that null goes into the matching master field.
                Map<String, java.math.BigDecimal> salesMap = EpbPosCommonUtility.getSalesTax();
                Map<String, java.math.BigDecimal> returnMap = EpbPosCommonUtility.getReturnTax();
                java.math.BigDecimal taxable = salesMap.get("TAXABLE");
                java.math.BigDecimal tax = salesMap.get("TAX");
                java.math.BigDecimal taxableCr = returnMap.get("TAXABLE_CR");
                java.math.BigDecimal taxCr = returnMap.get("TAX_CR");
                // The date part comes from the picker and the time part from the clock. For
                // example, a picked date of 2 March with a clock time of 09:30:15 gives 2 March
                // 09:30:15. masNo holds the same HHmmss text.
                posDayCloseMas.setCloseDate(yyyyMMddhhmmssSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(dateDatePicker.getDate()) + " " + masNo));
                // CreateDate keeps the full current time, unlike DocDate below.
                posDayCloseMas.setCreateDate(new Date());
                // The creating user is the POS setting's userId, while EmpId below is the
                // day-close user. Both come from the shared settings.
                posDayCloseMas.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                // DocDate is today, truncated. It can differ from the close date picked above.
                posDayCloseMas.setDocDate(EpbPosLogicEx.getTruncDate(new Date()));
                posDayCloseMas.setEmpId(EpbPosGlobal.epbPoslogic.epbPosSetting.dayCloseUserId);
                // A blank field is saved as 0. Otherwise the text is parsed as an integer.
                posDayCloseMas.setGuestNo(guestNoTextField.getText().trim().equals("") ? 0 : new BigInteger(guestNoTextField.getText().trim()).intValue());
                // For both fields, BigInteger.intValue keeps only the low 32 bits. A value above
                // 2147483647 wraps, so 2147483648 is saved as -2147483648.
                posDayCloseMas.setTrialNo(trialNoTextField.getText().trim().equals("") ? 0 : new BigInteger(trialNoTextField.getText().trim()).intValue());
                posDayCloseMas.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                // The same HHmmss text becomes MasNo, so a close at 14:05:09 gets MasNo 140509.
                posDayCloseMas.setMasNo(new BigDecimal(masNo));
                posDayCloseMas.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                posDayCloseMas.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                posDayCloseMas.setRecKey(new BigDecimal(masRecKey));
                posDayCloseMas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                // A null or empty site number is stored as null rather than parsed.
                posDayCloseMas.setSiteNum(EpbSharedObjects.getSiteNum() == null || EpbSharedObjects.getSiteNum().length() == 0 ? null : Integer.valueOf(EpbSharedObjects.getSiteNum()));
                posDayCloseMas.setStatusFlg('A');
                posDayCloseMas.setTotalTaxable(taxable);
                posDayCloseMas.setTotalTax(tax);
                posDayCloseMas.setTotalTaxableCr(taxableCr);
                posDayCloseMas.setTotalTaxCr(taxCr);
                list.add(posDayCloseMas);
                int seq = 0;
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // The values are read from the model again for saving. A null PM_ID or NAME is
                    // saved as null, and a null amount as zero.
                    String pmId = columnToValueMapping.get("PM_ID") == null ? null : columnToValueMapping.get("PM_ID").toString();
                    String name = columnToValueMapping.get("NAME") == null ? null : columnToValueMapping.get("NAME").toString();
                    BigDecimal systemAmt = columnToValueMapping.get("SYSTEM_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString().replaceAll(",", ""));
                    BigDecimal verifyAmt = columnToValueMapping.get("VERIFY_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VERIFY_AMT").toString().replaceAll(",", ""));
                    // Inside this loop seq always equals i + 1, because both start before the
                    // first row and step once per row. The line number and the fallback key offset
                    // therefore stay in step.
                    seq ++;
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    posDayCloseAmt.setPmId(pmId);
                    posDayCloseAmt.setName(name);
                    posDayCloseAmt.setSystemAmt(systemAmt);
                    posDayCloseAmt.setVerifyAmt(verifyAmt);
                    // Line numbers start at 1 and follow the table's model order.
                    posDayCloseAmt.setLineNo(new BigDecimal(i + 1));
                    // Every amount line's main and master keys both point at the close master.
                    posDayCloseAmt.setMainRecKey(new BigInteger(masRecKey));
                    posDayCloseAmt.setMasRecKey(new BigInteger(masRecKey));
                    // Amount lines take fetched keys in table order after the master. On the
                    // fallback path, seq starts at 1 here, so the first line gets masRecKey - 2,
                    // the second masRecKey - 3, and so on. For example, with masRecKey -5000 the
                    // lines get -5002 and -5003.
                    BigDecimal lineRecKey = isFindRecKeys ? new BigDecimal(recKeys.get(count ++)) : (new BigDecimal(masRecKey)).subtract(new BigDecimal(seq + 1));
                    posDayCloseAmt.setRecKey(lineRecKey);
                    list.add(posDayCloseAmt);
                }
                System.out.println("----9");
                // With no open documents, no document lines are written and the list holds only
                // the master and the amount lines.
                if (posMasList != null && posMasList.size() > 0) {
                    for (int i = 0; i < posMasList.size(); i++) {
                        // seq is shared with the amount loop above and is not reset here.
                        // Restarting it would give document lines the same fallback keys as amount
                        // lines.
                        seq ++;
                        Posmas posmas = new Posmas();
                        posmas = (Posmas) posMasList.get(i);
                        
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();
                        posDayCloseDoc.setMainRecKey(new BigInteger(masRecKey));
                        posDayCloseDoc.setMasRecKey(new BigInteger(masRecKey));
                        // Each document line copies the POSMAS document date, document id, master
                        // number and trace key.
                        posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                        posDayCloseDoc.setPosDocId(posmas.getDocId());
                        posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                        // seq keeps counting from the amount lines into the document lines. This
                        // keeps fallback keys unique across both lists. With 2 amount lines and
                        // masRecKey -5000, the first document line gets -5000 - 4 = -5004.
                        BigDecimal lineRecKey = isFindRecKeys ? new BigDecimal(recKeys.get(count ++)) : (new BigDecimal(masRecKey)).subtract(new BigDecimal(seq + 1));
                        posDayCloseDoc.setRecKey(lineRecKey);
                        posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());
                        list.add(posDayCloseDoc);
                    }
                }
                
                // The master, amount lines and document lines are written in one call on the ad
                // hoc connection, with auto-commit off. A false result returns without committing,
                // and the finally block releases the connection.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection)) {
                    return false;
                }
                // DIFF_AMT is filled in by the database from the rows just written and is not set
                // on the beans. It runs on the same uncommitted connection, so it sees those rows
                // before the commit.
                String sql = "UPDATE POS_DAY_CLOSE_AMT SET DIFF_AMT = VERIFY_AMT-SYSTEM_AMT WHERE MAS_REC_KEY = ? ";
                // For example, a line saved with verify 480.00 and system 500.00 gets DIFF_AMT
                // -20.00, and a matching row gets 0.
                if (!EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{masRecKey == null ? null : new BigDecimal(masRecKey)}), adHocConnection)) {
                    return false;
                }

                // The commit happens only after both the persist and the DIFF_AMT update succeed.
                adHocConnection.commit();
                // The total calculation, the dispose and the result dialog all run after the
                // commit, so they work with the saved master key.
                PosdayendPrint.calculateTotal(new BigDecimal(masRecKey));
                // calculateTotal above gets only the master key, not this connection, so it runs
                // outside the transaction after the commit. The dialog is then disposed before the
                // result dialog opens.
                dispose();
                PosDayEndVerifyFloatResultDialog dialog = new PosDayEndVerifyFloatResultDialog(new BigInteger(masRecKey));
                // The result dialog gets the master key that was just committed.
                dialog.setVisible(true);
                // The cancelled flag this dialog reports comes from the result dialog, not from
                // this one. It stays true until a save gets this far.
                cancelled = dialog.isCancelled();
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(PosDayEndVerifyFloatDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Any exception after the connection is opened rolls back everything written in
                // this attempt.
                adHocConnection.rollback();
            } finally {
                // Both release calls run on every exit from the inner try, including each early
                // return false.
                PosUploadDataToServer.release(preparedStatement);
                PosUploadDataToServer.release(adHocConnection);
            }
            // This is reached only after the inner catch has logged the error, shown it and rolled
            // back.
            return false;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Delegates to the print routine, which returns at once unless day-end printing is set to "Y".
     * Errors are logged and shown at each layer of the print chain.
     */
    @Override
    public void doKeyF1() {
        try {
            doPrintButtonActionPerformed();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private
            void doPrintButtonActionPerformed() {
        try {
            if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnDayEnd.equals("Y")) {
                return;
            }
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            String posNo = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo;
            // shopId and posNo are placed inside quotes in the subquery text, so any single quote
            // is doubled. This text is then embedded in every report query.
            String prepareCloseDocSql = "SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = '" + escapeSqlLiteral(shopId) + "' AND POS_NO = '" + escapeSqlLiteral(posNo) + "' AND STATUS_FLG = 'B'";
            afterSubmitPreparePrint(prepareCloseDocSql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // For example, A'1 becomes A''1. A null stays null, and string concatenation then places
        // the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs the day-end print with the document subquery and shows any error that escapes it.
     */
    private
            void afterSubmitPreparePrint(String prepareCloseDocSql) {
        try {
            printReceiptForDayend(prepareCloseDocSql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Looks up the shop, the register and the register's first sales IO model, then chooses the
     * serial or the file path for the port. Every report query embeds prepareCloseDocSql, so the
     * report covers the register's open ('B') documents.
     */
    private void printReceiptForDayend(String prepareCloseDocSql) {
        try {
            // The header always prints 0 in the master-number field.
            int currentMasNo = 0;
            // The cashier printed at the foot of the report is the POS setting's userId.
            String currentCashier = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;

            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            String posNo = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo;

            // Get shop info
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{shopId}));
            // A missing shop, register or IO model, or a blank print port, ends printing without a
            // message.
            if (posShopMas == null) {
                return;
            }

            // Make sure the register exists
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo}));
            if (posRegMas == null) {
                return;
            }

            // Get the IO model of the sales print model
            List entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posNo, "PRINTMODEL_ID_SALE"});
            // get ioModelId
            String ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();

            // The first row by ascending REC_KEY, with both model ids non-blank, supplies the IO
            // model id. With no such row the id is null, and that null becomes the parameter of
            // this lookup.
            PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ", Arrays.asList(new Object[]{ioPrintModelId}));
            if (posiomodel == null) {
                return;
            }
            // A null port becomes an empty string, so one check covers both cases.
            String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
            if ("".equals(printPort)) {
                return;
            }

            // The serial printer path is used only when the port name starts with "COM", serial
            // parameters are configured, and the OS name starts with "windows". Every other case
            // writes to the port as a file.
            if (printPort.trim().toUpperCase().startsWith("COM") && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                startToPrintReceiptWithCOMPrinter(printPort, posShopMas, currentMasNo, currentCashier, prepareCloseDocSql);
            } else {
                startToPrintReceipt(printPort, posShopMas, currentMasNo, currentCashier, prepareCloseDocSql);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * The port is static, so it is opened once and shared by every instance of this dialog for the
     * life of the process.
     */
    private static SerialPort serialPort = null;

    /**
     * Writes the same report as startToPrintReceipt, section by section, and ends every line with
     * CR LF. The one difference is that the receipt range comes from POS_DOC_ID. The port is
     * opened once with the cash-drawer COM parameters and then reused.
     */
    private void startToPrintReceiptWithCOMPrinter(String printPort, PosShopMas posShopMas, int currentMasNo, String currentCashier, String prepareCloseDocSql) throws FileNotFoundException, IOException {
        OutputStream ioPrint = null;
        // If opening the port fails, the exception is swallowed and serialPort stays null. The
        // report then goes through the file path.
        if (serialPort == null) {
            try {
                COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters();
                // getPortIdentifier throws when no port has this name. The catch below then leaves
                // serialPort null.
                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(printPort);
                // The open waits at most 2000 ms for the port to become free.
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                // Baud rate, data bits, stop bits and parity all come from the cash-drawer serial
                // settings.
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception ex) {
                System.out.println("Failed to initialize COM port for Receipt printer");
            }
        }
        if (serialPort != null) {
            ioPrint = serialPort.getOutputStream();
            try {
                // dbType decides which form of the void-receipt query is used further down.
                int dbType = EpbSharedObjects.getDbType();
                String line = EMPTY;
                String output = EMPTY;
                String sql = EMPTY;

                // The shop name and address are encoded with the printer encoding when one is set.
                // Otherwise the platform default charset is used. The same choice is made for
                // every text line below.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                    ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes());
                    ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes());
                }
                ioPrint.write("----------------------------------------\r\n".getBytes());
                // The date prints as month, day and four-digit year, followed by hours, minutes
                // and seconds.
                output = "Date : " + String.format("%1$tm/%1$td/%1$tY %1$tT", new java.util.Date());
                // The width arguments on each report line add up to 40. Here they are 28 for the
                // date and 12 for the number.
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                output = currentMasNo + EMPTY;
                // %1$4d pads on the left to four characters, so the master number 0 prints as
                // three spaces and a 0.
                output = String.format("%1$4d", new BigInteger(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                // The fixed headings and rules are always written in the platform default charset.
                ioPrint.write("DAY END CLOSE REPORT\r\n".getBytes());
                ioPrint.write("----------------------------------------\r\n".getBytes());

                // Print NET SALES
                output = "NET SALES:";
                output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
                line = output;
                // This top line counts every type except G and J, so types such as B, H or T are
                // included. The NET SALES line further down takes only A and E.
                try {
                    // NET SALES at the top leaves out types G and J and subtracts rounding, with a
                    // null ROUND_AMT counted as zero.
                    String salesSql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                            + "WHERE TRANS_TYPE NOT IN ('G', 'J') AND DOC_ID IN (" + prepareCloseDocSql + ")";
                    Vector vector = EpbApplicationUtility.getSingleResult(salesSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    // Any failure, including a null sum, prints 0.00 instead of stopping the
                    // report.
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                // This line uses no thousands separator. The lines below use "%,.2f".
                output = String.format("%1$.2f", new BigDecimal(output));
                // For example, 12345.6 prints as 12345.60 here, but as 12,345.60 on the lines that
                // use %,.2f. The widths 12 and 28 again make 40.
                output = IOStringParser.setStringAlignment(output, "R", 28, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                ioPrint.write("\r\n".getBytes());

                // Print total collect amount
                String collectedSql = "SELECT PM_ID,PAY_CURR_ID,COUNT(*),SUM(PAY_MONEY) FROM POSPAY "
                        + "WHERE DOC_ID IN (" + prepareCloseDocSql + ") GROUP BY PM_ID,PAY_CURR_ID";
                // There is one line per pay method and currency pair. TOTAL COLLECTED adds
                // PAY_MONEY from every row.
                List<Vector> results = EpbApplicationUtility.getResultList(collectedSql, Collections.emptyList());
                // The query sums PAY_MONEY over every payment of the covered documents, grouped by
                // pay method and payment currency, and does not filter on shop configuration.
                Iterator iterator = results.iterator();
                BigDecimal totalPayMoney = java.math.BigDecimal.ZERO;
                while (iterator.hasNext()) {
                    Vector row = (Vector) iterator.next();
                    line = EMPTY;
                    // The columns arrive as PM_ID, currency, count and sum. The widths 12, 3, 3,
                    // 4, 4, 4 and 10, blank runs included, add up to 40.
                    output = row.get(0).toString();
                    output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
                    line += output;
                    output = IOStringParser.setStringAlignment(EMPTY, "L", 3, "Y", "Y");
                    line += output;
                    output = row.get(1).toString();
                    output = IOStringParser.setStringAlignment(output, "L", 3, "Y", "Y");
                    line += output;
                    output = IOStringParser.setStringAlignment(EMPTY, "L", 4, "Y", "Y");
                    line += output;
                    output = row.get(2).toString();
                    output = String.format("%1$4d", new BigInteger(output));
                    output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                    line += output;
                    output = IOStringParser.setStringAlignment(EMPTY, "R", 4, "Y", "Y");
                    line += output;
                    output = row.get(3).toString();
                    // %1$,1.2f adds grouping and two decimals, and its minimum width of 1 never
                    // pads. For example, 1234.5 becomes 1,234.50.
                    output = String.format("%1$,1.2f", new BigDecimal(output));
                    output = IOStringParser.setStringAlignment(output, "R", 10, "Y", "Y");
                    line += output;
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                        ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                    } else {
                        ioPrint.write((line + "\r\n").getBytes());
                    }
                    // The running total adds the raw sums, not the printed text. For example, rows
                    // of 1,000.00 and 250.50 give TOTAL COLLECTED 1,250.50.
                    totalPayMoney = totalPayMoney.add(new BigDecimal(row.get(3).toString()));
                }

                line = EMPTY;
                output = "TOTAL COLLECTED:";
                // 20 for the label and 20 for the amount make the 40-character line.
                output = IOStringParser.setStringAlignment(output, "L", 20, "Y", "Y");
                line += output;
                output = totalPayMoney + EMPTY;
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 20, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                line = EMPTY;
                // Three blank lines separate the collection block from the sales block.
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());

                // Print gross sales
                line = EMPTY;
                output = "GROSS SALES";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    // GROSS SALES sums BEFORE_DISC, not GRANT_TOTAL, over types A and E.
                    String grossSalesSql = "SELECT SUM(BEFORE_DISC) FROM POSMAS WHERE "
                            + "DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('A','E')";
                    Vector vector = EpbApplicationUtility.getSingleResult(grossSalesSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print sales
                line = EMPTY;
                output = "SALES";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    // SALES takes type A only. RETURN below takes type E, each with the same
                    // rounding-adjusted expression.
                    String salesSql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE ='A'";
                    Vector vector = EpbApplicationUtility.getSingleResult(salesSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print return
                line = EMPTY;
                output = "RETURN";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    String returnSql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE = 'E'";
                    Vector vector = EpbApplicationUtility.getSingleResult(returnSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print NET SALES
                line = EMPTY;
                output = "NET SALES";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    // NET SALES uses the SALES expression over both A and E, so it equals SALES
                    // plus RETURN. With no E documents, RETURN's sum is null and prints 0.00, and
                    // NET SALES equals SALES.
                    String salesSql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('A','E')";
                    Vector vector = EpbApplicationUtility.getSingleResult(salesSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print GST
                line = EMPTY;
                output = "GST";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    // GST sums TOTAL_TAX, and the next line sums TOTAL_NET, both over types A and
                    // E.
                    String scctSql = "SELECT SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('A','E')";
                    Vector vector = EpbApplicationUtility.getSingleResult(scctSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print NET SALES(EX GST)
                line = EMPTY;
                output = "NET SALES(EX GST)";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    String excsctSql = "SELECT SUM(TOTAL_NET) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('A','E')";
                    Vector vector = EpbApplicationUtility.getSingleResult(excsctSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                //Print total receipt
                line = EMPTY;
                output = "TOTAL SALES RECEIPT:";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    String totalReceiptSql = "SELECT COUNT(DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('A')";
                    Vector vector = EpbApplicationUtility.getSingleResult(totalReceiptSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                // The count passes through the same two-decimal format, so 12 receipts print as
                // 12.00.
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print total return receipt
                line = EMPTY;
                output = "TOTAL RETURN RECEIPT:";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                try {
                    String totalReturnReceiptSql = "SELECT COUNT(DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ") "
                            + "AND TRANS_TYPE IN ('E')";
                    Vector vector = EpbApplicationUtility.getSingleResult(totalReturnReceiptSql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                //Print void Receipt
                line = EMPTY;
                output = "VOID RECEIPTS";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                // A dbType of 0 gets an aliased derived table. Other types use the form without an
                // alias.
                if (dbType == 0) {
                    sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B "
                            + " WHERE B.DOC_ID IN (" + prepareCloseDocSql + ")" + " AND B.TYPE = 'B') AS DDD";
                } else {
                    sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (" + prepareCloseDocSql + ")" + " AND B.TYPE = 'B') ";
                }
                try {
                    // VOID RECEIPTS counts distinct documents that have type 'B' audit rows. VOID
                    // ITEMS below counts every type 'A' audit row, so one document with three such
                    // rows adds 3 there.
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                //Print void items
                line = EMPTY;
                output = "VOID ITEMS";
                output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
                line += output;
                // Unlike the receipt count above, this counts audit rows, not distinct documents.
                sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT  WHERE DOC_ID IN (" + prepareCloseDocSql + ")" + " AND TYPE = 'A'";
                try {
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                    output = new BigDecimal(vector.get(0).toString()) + EMPTY;
                } catch (Exception ex) {
                    output = java.math.BigDecimal.ZERO + EMPTY;
                }
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                //print recepit from
                line = EMPTY;
                output = "RECEIPT FROM";
                output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
                line += output;
                // On the serial path the receipt range uses POS_DOC_ID. The file path below uses
                // DOC_ID.
                sql = "SELECT MIN(POS_DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ")";
                try {
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                    // A null MIN, as when no documents are covered, throws at toString, and the
                    // line then prints an empty value.
                    output = vector.get(0).toString();
                } catch (Exception ex) {
                    output = EMPTY;
                }
                output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                //print receipt to
                line = EMPTY;
                output = "RECEIPT TO";
                output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
                line += output;
                // RECEIPT TO takes the largest POS_DOC_ID by the column's own ordering. A null
                // result prints empty, as above.
                sql = "SELECT MAX(POS_DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ")";
                try {
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                    output = vector.get(0).toString();
                } catch (Exception ex) {
                    output = EMPTY;
                }
                output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Print cashier name
                ioPrint.write("----------------------------------------\r\n".getBytes());
                line = EMPTY;
                output = "CASHIER";
                output = IOStringParser.setStringAlignment(output, "L", 16, "Y", "Y");
                line += output;
                output = currentCashier;
                output = IOStringParser.setStringAlignment(output, "R", 24, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }

                // Feed and cut paper
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());
                ioPrint.write("\r\n".getBytes());

                // The command text is turned into bytes by getSplitString and written after the
                // blank feed lines.
                String command = "27,105";
                line = IOStringParser.getSplitString(command);
                // The command line is written in the platform default charset even when a printer
                // encoding is set.
                ioPrint.write((line + "\r\n").getBytes());
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // The stream is flushed and closed in every case, including after a write error.
                // The static port stays assigned for the next print.
                ioPrint.flush();
                ioPrint.close();
            }
        } else {
            System.out.println("serialPort is null");
            // If no serial port could be opened, the report is printed again through the file path
            // with the same arguments.
            startToPrintReceipt(printPort, posShopMas, currentMasNo, currentCashier, prepareCloseDocSql);
        }
    }

    /**
     * Opens printPort as a FileOutputStream, which truncates an existing file of that name, and
     * writes the report section by section as the serial path does. The one difference is that the
     * receipt range uses DOC_ID.
     */
    private void startToPrintReceipt(String printPort, PosShopMas posShopMas, int currentMasNo, String currentCashier, String prepareCloseDocSql) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint;
        try {
            // The print port is opened as a plain file or device path. Any failure leaves the
            // stream null.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable t) {
            ioPrint = null;
        }
        // A port that cannot be opened shows the print-port message, and nothing is printed.
        if (ioPrint == null) {
            // The message is looked up under the result dialog's class name, with this class's
            // default text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        try {
            int dbType = EpbSharedObjects.getDbType();
            String line = EMPTY;
            String output = EMPTY;
            String sql = EMPTY;

            // The encoding choice matches the serial path: the printer encoding when one is set,
            // otherwise the platform default.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes());
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes());
            }
            ioPrint.write("----------------------------------------\r\n".getBytes());
            output = "Date : " + String.format("%1$tm/%1$td/%1$tY %1$tT", new java.util.Date());
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            output = currentMasNo + EMPTY;
            output = String.format("%1$4d", new BigInteger(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            ioPrint.write("DAY END CLOSE REPORT\r\n".getBytes());
            ioPrint.write("----------------------------------------\r\n".getBytes());

            // Print NET SALES
            output = "NET SALES:";
            output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
            line = output;
            // Same top NET SALES query as the serial path: every type except G and J, less
            // rounding.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END)"
                    + " FROM POSMAS "
                    + " WHERE TRANS_TYPE NOT IN ('G', 'J') AND DOC_ID IN (" + prepareCloseDocSql + ")";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            // No thousands separator on this line. The widths 12 and 28 make 40.
            output = String.format("%1$.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 28, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            ioPrint.write("\r\n".getBytes());

            // Print total collect amount
            sql = "SELECT PM_ID,PAY_CURR_ID,COUNT(*),SUM(PAY_MONEY)"
                    + " FROM POSPAY "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " GROUP BY PM_ID, PAY_CURR_ID";
            // One line per pay method and currency pair. An empty result prints no method lines
            // and a TOTAL COLLECTED of 0.00.
            List<Vector> results = EpbApplicationUtility.getResultList(sql, Collections.emptyList());
            Iterator iterator = results.iterator();
            BigDecimal totalPayMoney = java.math.BigDecimal.ZERO;
            while (iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                line = EMPTY;
                output = row.get(0).toString();
                output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
                line += output;
                output = IOStringParser.setStringAlignment(EMPTY, "L", 3, "Y", "Y");
                line += output;
                output = row.get(1).toString();
                output = IOStringParser.setStringAlignment(output, "L", 3, "Y", "Y");
                line += output;
                output = IOStringParser.setStringAlignment(EMPTY, "L", 4, "Y", "Y");
                line += output;
                output = row.get(2).toString();
                output = String.format("%1$4d", new BigInteger(output));
                output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                line += output;
                output = IOStringParser.setStringAlignment(EMPTY, "R", 4, "Y", "Y");
                line += output;
                output = row.get(3).toString();
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 10, "Y", "Y");
                line += output;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                // The total adds the raw sums, as on the serial path.
                totalPayMoney = totalPayMoney.add(new BigDecimal(row.get(3).toString()));
            }
            line = EMPTY;
            output = "TOTAL COLLECTED:";
            output = IOStringParser.setStringAlignment(output, "L", 20, "Y", "Y");
            line += output;
            output = totalPayMoney + EMPTY;
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 20, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            line = EMPTY;
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());

            // Print gross sales
            line = EMPTY;
            output = "GROSS SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // GROSS SALES sums BEFORE_DISC over types A and E.
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('A', 'E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print sales
            line = EMPTY;
            output = "SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // SALES covers type A only, with rounding taken off.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END)"
                    + " FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE = 'A'";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print return
            line = EMPTY;
            output = "RETURN";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // RETURN covers type E only, with the same expression as SALES.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END)"
                    + " FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE='E'";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print NET SALES
            line = EMPTY;
            output = "NET SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Over A and E together, this equals SALES plus RETURN.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END)"
                    + " FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('A','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print GST
            line = EMPTY;
            output = "GST";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // GST sums TOTAL_TAX over types A and E.
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('A','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print NET SALES(EX GST)
            line = EMPTY;
            output = "NET SALES(EX GST)";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // NET SALES(EX GST) sums TOTAL_NET over types A and E.
            sql = "SELECT SUM(TOTAL_NET) FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('A','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print total receipt
            line = EMPTY;
            output = "TOTAL SALES RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // The receipt count goes through the amount format, so it prints with two decimals.
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('A')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            // Print total return receipt
            line = EMPTY;
            output = "TOTAL RETURN RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Counts type E documents and prints them with two decimals.
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TRANS_TYPE IN ('E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print void Receipt
            line = EMPTY;
            output = "VOID RECEIPTS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // A dbType of 0 gets the aliased derived table, as on the serial path.
            if (dbType == 0) {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B "
                        + " WHERE B.DOC_ID IN (" + prepareCloseDocSql + ")"
                        + " AND B.TYPE='B') AS DDD";
            } else {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B "
                        + " WHERE B.DOC_ID IN (" + prepareCloseDocSql + ")"
                        + " AND B.TYPE='B')";
            }
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print void items
            line = EMPTY;
            output = "VOID ITEMS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Counts every type 'A' audit row of the covered documents, not distinct documents.
            sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT "
                    + " WHERE DOC_ID IN (" + prepareCloseDocSql + ")"
                    + " AND TYPE='A'";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = new BigDecimal(vector.get(0).toString()) + EMPTY;
            } catch (Exception ex) {
                output = java.math.BigDecimal.ZERO + EMPTY;
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print recepit from
            line = EMPTY;
            output = "RECEIPT FROM";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // On this path the receipt range uses DOC_ID. The serial path uses POS_DOC_ID.
            sql = "SELECT MIN(DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ")";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = vector.get(0).toString();
            } catch (Exception ex) {
                output = EMPTY;
            }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print receipt to
            line = EMPTY;
            output = "RECEIPT TO";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // RECEIPT TO is the largest DOC_ID among the covered documents. A null result prints
            // empty.
            sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DOC_ID IN (" + prepareCloseDocSql + ")";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Collections.emptyList());
                output = vector.get(0).toString();
            } catch (Exception ex) {
                output = EMPTY;
            }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            //print cashier name
            ioPrint.write("----------------------------------------\r\n".getBytes());
            line = EMPTY;
            output = "CASHIER";
            output = IOStringParser.setStringAlignment(output, "L", 16, "Y", "Y");
            line += output;
            output = currentCashier;
            output = IOStringParser.setStringAlignment(output, "R", 24, "Y", "Y");
            line += output;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            // Seven blank lines come before the command line, the same as on the serial path.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            String command = "27,105";
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The stream is flushed and closed after a write error as well.
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Model row indexes whose verify amount was edited to a value different from the system
     * amount. For those rows the system amount is shown to users without the SYSAMT privilege.
     */
    private final List<Integer> modifiedIndex = new ArrayList<Integer>();

    /**
     * Wraps the standard EpbTableCellRenderer. It masks SYSTEM_AMT for users without the SYSAMT
     * privilege and paints both amount cells red when a row's amounts differ. All other cells keep
     * the default component.
     */
    private final class PosDayCloseAmtTableCellRenderer extends EpbTableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The default component is built first, so every early return hands back the standard
            // rendering.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Column 0 and selected cells are always drawn as is, so no masking or highlight
                // shows while a row is selected.
                if (column == 0 || isSelected) {
                    return defaultComponent;
                } else if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                // This guards against a view row that no longer maps to a model row while the
                // table is being restored.
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                // A view column beyond the model's columns also gets the default component.
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                // The name is read at the model index, trimmed and upper-cased, so a change in
                // view column order does not affect the match.
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = getColumnName(epbTableModel, modelIndexColumn);
                if (columnName == null) {
                    return defaultComponent;
                } else if (columnName.equals("VERIFY_AMT") || columnName.equals("SYSTEM_AMT")) {
                    // continue processing
                } else {
                    return defaultComponent;
                }
                // Without the privilege, system amounts are hidden until the user has entered a
                // differing verify amount for that row.
                if ("SYSTEM_AMT".equals(columnName) && !sysamtPri) {
                    if(modifiedIndex.contains(rowModelIndex)) {
                        ((JLabel) defaultComponent).setText(EpbSharedObjects.getAmountFormat().format(value));
                    }else{
                        ((JLabel) defaultComponent).setText("******");
                    }
                }
                // Both amounts come from the row's model map rather than the cell value, so the
                // red test works the same on either amount column. For example, verify 480.00
                // against system 500.00 gives -20.00 and both cells turn red. A masked cell keeps
                // its asterisks on the red label.
                BigDecimal verifyAmt = columnToValueMapping.get("VERIFY_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VERIFY_AMT").toString().replaceAll(",", ""));
                BigDecimal systemAmt = columnToValueMapping.get("SYSTEM_AMT") == null ? java.math.BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString().replaceAll(",", ""));
                BigDecimal diffQty = verifyAmt.subtract(systemAmt);
                // A row whose verify and system amounts differ shows both amount cells in red. A
                // null amount counts as zero.
                if (diffQty.compareTo(java.math.BigDecimal.ZERO) == 0) {
                    return defaultComponent;
                }
                JLabel defaultLabel = (JLabel) defaultComponent;
                // One label is reused for every red cell. It copies the default label's text,
                // font, border and alignment so only the background changes.
                coloredLabel.setText(defaultLabel.getText());
                coloredLabel.setForeground(defaultLabel.getForeground());
                coloredLabel.setBorder(defaultLabel.getBorder());
                coloredLabel.setBackground(colorRed);
                coloredLabel.setFont(defaultLabel.getFont());
                coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return coloredLabel;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return defaultComponent;
            }
        }

        /**
         * One label is reused. JTable paints each renderer result before it asks for the next
         * cell, so the label is filled afresh on every call.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;

        public PosDayCloseAmtTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The label must be opaque, or the red background would not be painted.
            coloredLabel.setOpaque(true);
        }
        
    }
    
    /**
     * Listens on the table's shared Object editor. When an edit of VERIFY_AMT stops, it may record
     * an audit entry and unmask the row.
     */
    private final class AmountTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The source is cast to EpbCellEditor, which gives access to the model and the
                // editing position.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                JTable epbTable = epbTableModel.getTable();
                // The row and column come from the editor, which still holds the position of the
                // edit that just stopped.
                int rowViewIndex = epbCellEditor.getEditingRow();
                int rowModelIndex = epbTable.convertRowIndexToModel(rowViewIndex);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                int column = epbCellEditor.getEditingColumn();
                int modelIndexColumn = epbTable.convertColumnIndexToModel(column);
                String columnName = getColumnName(epbTableModel, modelIndexColumn);
                if ("VERIFY_AMT".equals(columnName)) {
                    // These casts assume the model holds BigDecimal values. A null verify or
                    // system amount throws, and the error is shown by the catch.
                    BigDecimal verifingAmt = (BigDecimal)columnToValueMapping.get("VERIFY_AMT");
                    BigDecimal systemAmt = (BigDecimal) columnToValueMapping.get("SYSTEM_AMT");
                    // Only a positive verify amount that differs from the system amount is
                    // audited. Entering zero, or the exact system amount, records nothing.
                    if (verifingAmt.compareTo(ZERO) > 0 && verifingAmt.compareTo(systemAmt) != 0) {
                        // For example, with a system amount of 500.00, entering 480.00 records the
                        // pay method, 480.00, 500.00 and the day-close user, and unmasks the row.
                        // Entering 500.00 or 0 records nothing.
                        String pmId = (String) columnToValueMapping.get("PM_ID");
                        EpbPosLogicEx.recordAuditTrack(Character.valueOf('E'), "pm ID=" + pmId + ",amount=" + verifingAmt + ",system amt=" + systemAmt + ",emp ID=" + EpbPosGlobal.epbPoslogic.epbPosSetting.dayCloseUserId);
                        // The row is added on every qualifying edit, so it can appear more than
                        // once. It stays unmasked even if a later edit makes the amounts match.
                        modifiedIndex.add(rowModelIndex);
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        /**
         * A cancelled edit leaves the model unchanged and is neither audited nor unmasked.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
        
    }
    
    /**
     * This returns null for -1, for an index past the last column, or when the lookup throws.
     * Otherwise the name is trimmed and upper-cased.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            // A null name comes back as an empty string, not null, so it matches none of the
            // column names this class checks.
            columnName = columnName == null ? EMPTY : columnName.trim().toUpperCase();
            return columnName;
        } catch (Throwable t) {
        }
        return null;
    }
    
    
    /**
     * Set by a field initializer, so it exists before postInit hands it to the shared editor.
     */
    private final AmountTableCellEditorListener amountTableCellEditorListener = new AmountTableCellEditorListener();

    /**
     * Builds the components and the GroupLayout. The table starts with an empty DefaultTableModel,
     * which postInit replaces with an EpbTableModel.
     */
    private void initComponents() {

        // At design time the list is a fixed empty list. At run time it is an observable list.
        posDayCloseAmtList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<PosDayCloseAmt>());
        // dualLabel1 and dualLabel2 get no text here. They sit at the top and the bottom of the
        // layout.
        dualLabel1 = new JLabel();
        dateLabel = new JLabel();
        dateDatePicker = new JXDatePicker();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        guestNoLabel = new JLabel();
        guestNoTextField = new JTextField();
        trialNoLabel = new JLabel();
        trialNoTextField = new JTextField();
        totalSysAmtLabel = new JLabel();
        totalSysAmtTextField = new JTextField();
        totalSalesLabel = new JLabel();
        totalSalesTextField = new JTextField();
        totalNewDepositLabel = new JLabel();
        totalNewDepositTextField = new JTextField();
        totalConvertLabel = new JLabel();
        totalConvertTextField = new JTextField();
        totalReturnLabel = new JLabel();
        totalReturnTextField = new JTextField();
        totalPayableLabel = new JLabel();
        totalPayableTextField = new JTextField();
        totalRefundLabel = new JLabel();
        totalRefundTextField = new JTextField();
        printButton = new JButton();
        posDayCloseAmtEpbTableToolBar = new EpbTableToolBar();
        posDayCloseAmtScrollPane = new JScrollPane();
        posDayCloseAmtTable = new JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Labels, buttons and total fields are
        // bold, while the date picker and the two number fields are plain.
        dateLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateLabel.setText("Close Date:");
        dateLabel.setName("dateLabel"); // NOI18N

        dateDatePicker.setFocusable(false);
        dateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dateDatePicker.setName("dateDatePicker"); // NOI18N

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        // Each of the three buttons is fixed at 100 by 23 pixels, matching its 100-wide slot in
        // the layout.
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setOpaque(false);
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        guestNoLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        guestNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        guestNoLabel.setText("Guest No:");
        guestNoLabel.setMaximumSize(new Dimension(120, 23));
        guestNoLabel.setMinimumSize(new Dimension(120, 23));
        guestNoLabel.setName("guestNoLabel"); // NOI18N
        guestNoLabel.setPreferredSize(new Dimension(120, 23));

        guestNoTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        guestNoTextField.setText("0");
        guestNoTextField.setMinimumSize(new Dimension(6, 23));
        guestNoTextField.setName("guestNoTextField"); // NOI18N
        guestNoTextField.setPreferredSize(new Dimension(6, 23));

        trialNoLabel.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        trialNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        trialNoLabel.setText("Trial No:");
        trialNoLabel.setMaximumSize(new Dimension(120, 23));
        trialNoLabel.setMinimumSize(new Dimension(120, 23));
        // The trial number label and field reuse the guest number component names, so name-based
        // lookups find the guest components first.
        trialNoLabel.setName("guestNoLabel"); // NOI18N
        trialNoLabel.setPreferredSize(new Dimension(120, 23));

        trialNoTextField.setFont(new Font("SansSerif", 0, 13)); // NOI18N
        trialNoTextField.setText("0");
        trialNoTextField.setMinimumSize(new Dimension(6, 23));
        trialNoTextField.setName("guestNoTextField"); // NOI18N
        trialNoTextField.setPreferredSize(new Dimension(6, 23));

        totalSysAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSysAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSysAmtLabel.setText("Total Amt:");

        // Each total field is read-only with a yellow background, and only calculateTotals fills
        // it.
        totalSysAmtTextField.setBackground(new Color(255, 255, 0));
        totalSysAmtTextField.setEditable(false);
        totalSysAmtTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSysAmtTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalSalesLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSalesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSalesLabel.setText("Sales:");

        totalSalesTextField.setBackground(new Color(255, 255, 0));
        totalSalesTextField.setEditable(false);
        totalSalesTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalSalesTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalNewDepositLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNewDepositLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalNewDepositLabel.setText("Deposit:");

        totalNewDepositTextField.setBackground(new Color(255, 255, 0));
        totalNewDepositTextField.setEditable(false);
        totalNewDepositTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNewDepositTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalConvertLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalConvertLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalConvertLabel.setText("Convert:");

        totalConvertTextField.setBackground(new Color(255, 255, 0));
        totalConvertTextField.setEditable(false);
        totalConvertTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalConvertTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalReturnLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalReturnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalReturnLabel.setText("Return:");

        totalReturnTextField.setBackground(new Color(255, 255, 0));
        totalReturnTextField.setEditable(false);
        totalReturnTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalReturnTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalPayableLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalPayableLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalPayableLabel.setText("Payable:");

        totalPayableTextField.setBackground(new Color(255, 255, 0));
        totalPayableTextField.setEditable(false);
        totalPayableTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalPayableTextField.setHorizontalAlignment(JTextField.TRAILING);

        totalRefundLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRefundLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRefundLabel.setText("Refund:");

        totalRefundTextField.setBackground(new Color(255, 255, 0));
        totalRefundTextField.setEditable(false);
        totalRefundTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalRefundTextField.setHorizontalAlignment(JTextField.TRAILING);

        printButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        printButton.setText("Print (F1)");
        printButton.setMaximumSize(new Dimension(100, 23));
        printButton.setMinimumSize(new Dimension(100, 23));
        printButton.setOpaque(false);
        printButton.setPreferredSize(new Dimension(100, 23));
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        // The model starts with zero rows and zero columns, and postInit replaces it.
        posDayCloseAmtTable.setModel(new DefaultTableModel(
            new Object [0][],
            new String [0]
        ));
        posDayCloseAmtScrollPane.setViewportView(posDayCloseAmtTable);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the button row sits between stretching gaps of 212 and 106. The totals sit
        // in three column pairs, the date, guest and trial fields take 100-wide slots, and the
        // toolbar and table span 630 and stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(212, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(106, Short.MAX_VALUE))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(totalNewDepositLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalNewDepositTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalRefundLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRefundTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalReturnLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalReturnTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalConvertLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalConvertTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalSysAmtLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalSysAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(totalPayableLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalPayableTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dateDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(guestNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(guestNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(trialNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(trialNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(posDayCloseAmtScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                    .addComponent(posDayCloseAmtEpbTableToolBar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // Vertically, from top to bottom: dualLabel1, the 25-high date row, the toolbar, the table
        // growing from 372, two 23-high total rows, the 25-high buttons, a 5-pixel gap and
        // dualLabel2. The first total row holds Sales, Deposit, Convert and Total Amt, and the
        // second holds Refund, Return and Payable.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dualLabel1)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(guestNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(guestNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(trialNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(trialNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(posDayCloseAmtEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posDayCloseAmtScrollPane, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalSysAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSysAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNewDepositLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNewDepositTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalConvertTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalConvertLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalPayableLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalPayableTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalReturnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalReturnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRefundTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRefundLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // pack sizes the window from these preferred sizes before the constructor centres it.
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }
    /**
     * POSN and SYSAMT are the arguments of the privilege check in customizeUI.
     */
    private static final String POSN = "POSN";
    private static final String SYSAMT = "SYSAMT";
    /**
     * Default text for the message shown when the print port cannot be opened as a file.
     */
    public static final String MSG_ID_6 = "Init print port failed!";
    /**
     * App setting key that customizeUI reads into the shared day-close amount setting.
     */
    private static final String APP_SETTING_DAYCLOSE_AMOUNT_CONT = "DAYCLOSEAMOUNTCONT";

    private void printButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * The components are public fields, so other code can reach them directly.
     */
    public JXDatePicker dateDatePicker;
    public JLabel dateLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JLabel guestNoLabel;
    public JTextField guestNoTextField;
    public JButton okButton;
    public EpbTableToolBar posDayCloseAmtEpbTableToolBar;
    private List<PosDayCloseAmt> posDayCloseAmtList;
    public JScrollPane posDayCloseAmtScrollPane;
    public JTable posDayCloseAmtTable;
    public JButton printButton;
    public JLabel totalConvertLabel;
    public JTextField totalConvertTextField;
    public JLabel totalNewDepositLabel;
    public JTextField totalNewDepositTextField;
    public JLabel totalPayableLabel;
    public JTextField totalPayableTextField;
    public JLabel totalRefundLabel;
    public JTextField totalRefundTextField;
    public JLabel totalReturnLabel;
    public JTextField totalReturnTextField;
    public JLabel totalSalesLabel;
    public JTextField totalSalesTextField;
    public JLabel totalSysAmtLabel;
    public JTextField totalSysAmtTextField;
    public JLabel trialNoLabel;
    public JTextField trialNoTextField;
}
