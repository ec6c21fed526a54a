/*
 * Shows the payment-method amount lines of one day-close master record with their POSPAY rows, and
 * then either commits that close or, if it was never submitted, deletes it when the dialog exits.
 * The constructor stores the master key, and postInit turns both tables into data-model tables,
 * registers renderers, listeners and query parameters, and loads the amount lines. Every reload of
 * those lines recomputes the three totals shown under the table. Selecting or double-clicking a
 * line loads the POSPAY rows for its PM_ID, limited to the documents of this close. doCheckForOK
 * runs the submit as one transaction and may print afterwards, and doCheckForExit removes an
 * unsubmitted close; the cancelled flag links the two and is exposed through isCancelled.
 */
package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.internal.PosdayendPrint;
import com.bririren.app.xpos.utl.MacPrinter;
import com.solrolin.app.posn.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.bririren.app.xpos.util.PosUploadDataToServer;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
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
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.observablecollections.ObservableCollections;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * The dialog implements EpbApplication, so the framework can handle it as an application.
 * getAppCode gives XPOS, overWriteApplicationHomeVariable and setParameters copy the caller's
 * values into the dialog's own holders, and getApplicationView returns the dialog itself.
 */
public class PosDayEndVerifyFloatResultDialog extends PosDialog implements EpbApplication {
    @Override
    public String getAppCode() {
        // This code also reaches the home variable, because preInit calls getAppCode to set the
        // home app code that registerParameters later passes to both tables as APP_CODE.
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the final home variable field rather than replacing it, so references
        // already handed to the table models and the convertor copy keep pointing at the same
        // object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Caller parameters are merged into the dialog's own map, and then postSetParameters runs.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so a framework that embeds or shows the application receives
        // this window.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is returned; a caller learns whether the close was committed from
        // isCancelled.
        return null;
    }

    /**
     * masRecKey is the REC_KEY of a POS_DAY_CLOSE_MAS row that the caller has already written.
     * Every query, upload, delete and print lookup in the dialog is keyed by it.
     */
    public PosDayEndVerifyFloatResultDialog(BigInteger masRecKey) {
        super("Verify Float Result");
        // Passing null makes preInit fill the home variable from the global POS setting and the
        // shared objects instead of from a caller.
        preInit(null);
        initComponents();
        // initComponents sets DISPOSE_ON_CLOSE, so this line has to come after it to take effect.
        // The window is then not disposed by the close button alone.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // The key is assigned before postInit, because postInit ends with
        // doQueryButtonActionPerformed, which puts this key into the amount query. Swapping the
        // two lines would run the first query with a null key.
        this.masRecKey = masRecKey;
        postInit();
    }

    //<editor-fold defaultstate="collapsed" desc="Variable">
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled only by setParameters. Nothing else in the dialog reads it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * The MSG_ID constants are passed to EpbCommonQueryUtility.getMessage as default texts, each
     * with its own constant name as the message id and this class's simple name as the source. The
     * text actually shown is whatever that lookup returns.
     */
    public static final String MSG_ID_1 = "Do you confirm to submit?";
    public static final String MSG_ID_2 = "Day close success";
    public static final String MSG_ID_3 = "Insert day close failed!";
    public static final String MSG_ID_4 = "Insert day close failed!";
    public static final String MSG_ID_5 = "Insert day close failed!";
    public static final String MSG_ID_6 = "Init print port failed!";
    public static final String MSG_ID_7 = "Update day close seq no failed!";
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Variable">
    public BigInteger masRecKey;
    /**
     * Used only for the info lines when the master row is missing or duplicated, and for the debug
     * line when the submit fails.
     */
    private static final Log LOG = LogFactory.getLog(PosDayEndVerifyFloatResultDialog.class);
    /**
     * Compared with the appSettingDcrpt and appSettingMacLprRpt settings to decide whether and how
     * to print after a submit.
     */
    private static final String YES = "Y";
    /**
     * Stays true until doCheckForOK commits. While it is true, doCheckForExit deletes the master
     * with its AMT and DOC rows, and the submit's finally block re-enables the exit button.
     */
    private boolean cancelled = true;
    /**
     * Looked up lazily by afterSubmitPreparePrint and kept afterwards, so a later call with the
     * field already set skips the database lookup.
     */
    private PosDayCloseMas posDayCloseMas;
    private BigDecimal currentRecKey;
    /**
     * Close date, MAS_NO and POS_NO are copied from the master row during doCheckForOK, before any
     * update runs. After the commit they are used to find the master again and are passed to
     * PosdayendPrint.
     */
    private Date currentCloseDate;
    private BigDecimal currentMasNo;
    private String currentPosNo;
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Post Init">

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Without a caller-supplied home variable, org and location come from the global POS
        // setting and charset and user come from the shared objects; otherwise all four are copied
        // from the given variable. The app code is set last from getAppCode in both branches, so
        // it is always XPOS here.
        if (applicationHomeVariable == null) {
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
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * The order matters here. The offline data models must be placed into both tables before any
     * cast of getModel to EpbTableModel. The listener in setupTriggers must be attached before the
     * first query so that this load also fills the totals. Any failure is logged and shown, and
     * the dialog stays up with whatever was set up so far.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // The copy differs only in its app code, POSNN, and is given only to the concealed
            // convertor for SYSAMT. The dialog's own home variable keeps XPOS for messages and
            // table parameters.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSNN");
            ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SYSAMT", amountFormattingRenderingConvertor);

            // Replaces the DefaultTableModel that initComponents set on the amount table with an
            // EpbTableModel. The toolbar registration, the renderer registrations and every later
            // cast in this class depend on this call.
            EpbTableModel.intrudeTableWithOfflineDataModel(posDayCloseAmtTable);
            posDayCloseAmtEpbTableToolBar.registerEpbTableModel((EpbTableModel) posDayCloseAmtTable.getModel());
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("VERIFY_AMT", amountFormattingRenderingConvertor);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_AMT", amountConcealedRenderingConvertor);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("DIFF_AMT", amountConcealedRenderingConvertor);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_AMT_HOME", amountConcealedRenderingConvertor);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            // Same conversion for the payment table, so the selection listener, refreshPospay and
            // the cleanup calls can treat its model as an EpbTableModel.
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            pospayEpbTableToolBar.registerEpbTableModel((EpbTableModel) pospayTable.getModel());
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            customizeUI();
            setupTriggers();
            setupListeners();
            // Both models receive the same CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID values,
            // read from the home variable after preInit has filled it.
            registerParameters((EpbTableModel) posDayCloseAmtTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Loads the amount lines when the dialog opens. The totals then follow through the
            // data model listener.
            doQueryButtonActionPerformed();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Hands the OK and exit buttons to the PosDialog base and adds its key listener to the
     * focusable components. It then attaches the listener that keeps the three total fields in
     * step with the amount table.
     */
    private void setupTriggers() {
        try {
            super.setupTriggersForOkButton(okButton);
            super.setupTriggersForExitButton(exitButton);
            super.addKeyListenerForAllFocusableComponent();
            EpbTableModel epbTableModel = (EpbTableModel) posDayCloseAmtTable.getModel();
            // recalculate the totals whenever the amount table is (re)loaded
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // calculateTotals catches its own exceptions, so a bad amount value is shown
                    // to the user instead of propagating into the data model's notification.
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="POST_INIT">

    private void registerParameters(EpbTableModel epbTableModel) {
        // Registers the home values under fixed names on one table model. postInit calls this once
        // for each table.
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * There are two ways to load the payment rows. The selection listener clears the payment table
     * on every settled selection change and reloads it only while Auto is ticked. The mouse
     * listener reloads on a double-click only while Auto is unticked.
     */
    private void setupListeners() {
        try {
            posDayCloseAmtTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Intermediate events during a mouse drag are skipped, so the clearing and
                        // the query run once per settled selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();
                        if (pospayAutoCheckBox.isSelected()) {
                            refreshPospay();
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // The same handler is attached to click, press and release, so one double-click can
            // reach action up to three times with a click count of 2. The lastModelIndex check
            // below lets only the first of these through for a given row.
            posDayCloseAmtTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent mouseEvent) {
                    try {
                        // Popup triggers are ignored, as is anything other than exactly two
                        // clicks, a selection of more or fewer than one row, and a click that
                        // lands on a row other than the selected one.
                        if (mouseEvent.isPopupTrigger()) {
                            return;
                        }
                        if (mouseEvent.getClickCount() != 2) {
                            return;
                        }
                        if (posDayCloseAmtTable.getSelectedRows() == null) {
                            return;
                        }
                        if (posDayCloseAmtTable.getSelectedRows().length != 1) {
                            return;
                        }
                        // rowAtPoint returns -1 for a point below the last row. A double-click on
                        // empty table space therefore never matches the selected row and is
                        // ignored.
                        if (posDayCloseAmtTable.rowAtPoint(mouseEvent.getPoint()) != posDayCloseAmtTable.getSelectedRow()) {
                            return;
                        }
                        int viewIndex = posDayCloseAmtTable.getSelectedRows()[0];
                        int modelIndex = posDayCloseAmtTable.convertRowIndexToModel(viewIndex);

                        // With Auto on, the selection listener has already reloaded the rows, so a
                        // double-click does nothing.
                        if (pospayAutoCheckBox.isSelected()) {
                            return;
                        }
                        // Bounds are checked on both the view index and the model index, because a
                        // sorted or filtered view can number its rows differently from the model.
                        if (viewIndex < 0 || viewIndex >= posDayCloseAmtTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= posDayCloseAmtTable.getModel().getRowCount()) {
                            return;
                        }
                        // For example, the press, release and click of one double-click on model
                        // row 3 all arrive with a click count of 2. The first sets lastModelIndex
                        // to 3 and reloads, and the other two return here.
                        if (modelIndex == lastModelIndex) {
                            return;
                        }
                        lastModelIndex = modelIndex;
                        if (!pospayAutoCheckBox.isSelected()) {
                            refreshPospay();
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                // Remembers, for this listener only, the last model row reloaded by a
                // double-click. The starting value of -1 matches no real row.
                private int lastModelIndex = -1;
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reads PM_ID from the single selected amount line after converting its view index to a model
     * index. It then queries POSPAY for that PM_ID, limited to the DOC_IDs that POS_DAY_CLOSE_DOC
     * lists for this master. With no row or several rows selected it returns without touching the
     * table; a null PM_ID makes toString throw, and the catch below shows the error.
     */
    private void refreshPospay() {
        try {
            if (posDayCloseAmtTable.getSelectedRows() == null) {
                return;
            }
            if (posDayCloseAmtTable.getSelectedRows().length != 1) {
                return;
            }

            int viewIndex = posDayCloseAmtTable.getSelectedRows()[0];
            int modelIndex = posDayCloseAmtTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posDayCloseAmtTable.getModel()).getColumnToValueMapping(modelIndex);
            String pmId = columnToValueMapping.get("PM_ID").toString();
            // The assembled text is extended with an AND clause in the next statement, so it has
            // to end inside its WHERE condition on PM_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POSPAY", new String[]{
                        "MAS_NO",
                        "DOC_DATE",
                        "DOC_ID",
                        "PM_ID",
                        "NAME",
                        "PAY_RECEIVE",
                        "PAY_CHANGE",
                        "PAY_MONEY",
                        "PAY_REF",
                        "CREATE_USER_ID",
                        "CREATE_DATE",
                        "LASTUPDATE_USER_ID",
                        "LASTUPDATE",
                        "TIME_STAMP",
                        "LINE_NO",
                        "PAY_CURR_ID",
                        "PAY_CURR_RATE",
                        "PAY_CURR_MONEY"
                    }, new String[]{"PM_ID"}, new String[]{"="}, new Object[]{pmId}, null, null, null, null);
            // masRecKey is a BigInteger, so its decimal digits are written straight into the
            // subquery text, while pmId is passed to the helper as a value.
            sql += " AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY=" + masRecKey +")";
            System.out.println("POSPAY sql:" + sql);
            final EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();
            // Runs the query on the payment model, which the selection listener or
            // doQueryButtonActionPerformed emptied beforehand.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    //</editor-fold>

    //Do Query
    public void doQueryButtonActionPerformed() {
        // Both models are emptied first, so the payment rows of an old selection disappear
        // together with the amount lines. The amount lines are then queried for this master and
        // ordered by LINE_NO, and their load triggers calculateTotals through the listener set in
        // setupTriggers.
        try {
            ((EpbTableModel) posDayCloseAmtTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_DAY_CLOSE_AMT", new String[]{
                        "PM_ID",
                        "NAME",
                        "VERIFY_AMT",
                        "SYSTEM_AMT",
                        "DIFF_AMT",
                        "LINE_NO",
                        "CURR_ID",
                        "SYSTEM_AMT_HOME",
                        "SYSTEM_CURR_RATE"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{masRecKey}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            // Prints the assembled amount query to standard output.
            System.out.println("POS_DAY_CLOSE_AMT sql:" + sql);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Calculate Total
    private void calculateTotals() {
        // Sums VERIFY_AMT and SYSTEM_AMT over every model row, then shows both sums and verify
        // minus system, each passed to setNumFormat with 2. For example, rows with verify amounts
        // 100 and 50.5 and system amounts 100 and 52 give sums of 150.5 and 152 and a difference
        // of -1.5. An empty table shows zero in all three fields.
        try {
            BigDecimal verifyAmt = BigDecimal.ZERO;
            BigDecimal systemAmt = BigDecimal.ZERO;
            if (((EpbTableModel) posDayCloseAmtTable.getModel()).getRowCount() > 0) {
                for (int i = 0; i < ((EpbTableModel) posDayCloseAmtTable.getModel()).getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) posDayCloseAmtTable.getModel()).getColumnToValueMapping(i);
                    // Each value goes through toString into new BigDecimal, so any numeric type
                    // the model holds works if its text is plain decimal. A null value throws
                    // before any field is set, so all three fields keep their earlier text.
                    verifyAmt = verifyAmt.add(new BigDecimal(columnToValueMapping.get("VERIFY_AMT").toString()));
                    systemAmt = systemAmt.add(new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString()));
                }
            }
            // All three fields are set only after the loop has finished. A failure on any row
            // therefore leaves the totals consistent with each other, even though they may be
            // stale.
            verifyAmtTextField.setText(EpbPosArith.setNumFormat(verifyAmt, 2));
            systemAmtTextField.setText(EpbPosArith.setNumFormat(systemAmt, 2));
            diffAmtTextField.setText(EpbPosArith.setNumFormat(verifyAmt.subtract(systemAmt), 2));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    //<editor-fold defaultstate="collapsed" desc="DO_CHECK">

    @Override
    public boolean doCheckForOK() {
        // Submits the close. Exit is disabled at once and re-enabled on every path that leaves
        // cancelled true, including a No answer, an early return and any exception. The register
        // row of this POS must exist, and the next day-close number from EpbPosLogicEx becomes
        // part of the new document id. The POS_SEQ_NO row, or the register row when there is none,
        // provides the key for the sequence queue entry.
        try {
            exitButton.setEnabled(false);
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                    "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            // If there is no register row for this POS number, the submit stops here, before any
            // connection is opened or the user is asked to confirm.
            if (posRegMas == null) {
                exitButton.setEnabled(true);
                return false;
            }
            int daycloseSeqNo = EpbPosLogicEx.getPosDayCloseSeqNo();
            // The document id is the POS number followed by the day-close number as formatted by
            // setNoFormat with 6. The same number is later written to POS_SEQ_NO and to the
            // master.
            String docId = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + EpbPosStringParser.setNoFormat(daycloseSeqNo, new BigInteger("6"));
            PosSeqNo posSeqNoForMerge = (PosSeqNo) EpbApplicationUtility.getSingleEntityBeanResult(PosSeqNo.class,
                    "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            BigDecimal seqNoRecKey = null;
            // Whichever row is chosen, its REC_KEY becomes both the old key and the new key of the
            // POS_SEQ_NO queue header and data entry, and it also goes into the upload list.
            if (posSeqNoForMerge == null) {
                seqNoRecKey = posRegMas.getRecKey();
            } else {
                seqNoRecKey = posSeqNoForMerge.getRecKey();
            }

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            // rollback marks failures that are detected after some statements may already have
            // run. The finally block rolls back when the flag is set and then releases the
            // connection.
            boolean rollback = false;

            try {
                // An ad hoc connection is used rather than the shared one, so turning off
                // autocommit and committing or rolling back affect only this submit.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                } else {
                    // With autocommit off, the POSMAS update, the queue or upload writes, the
                    // sequence update and the master update either commit together at the single
                    // commit below or not at all.
                    adHocConnection.setAutoCommit(false);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                    // Confirmation is asked after the connection has been opened. Answering No
                    // returns false, and the finally block releases the connection and re-enables
                    // Exit.
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
                    if (answer == JOptionPane.YES_OPTION) {
                        Date date = new Date();
                        BigDecimal prepareUploadMasRecKey = null;
                        List<BigDecimal> prepareUploadDocRecKeyList = new ArrayList<BigDecimal>();
                        List<BigDecimal> prepareUploadAmtRecKeyList = new ArrayList<BigDecimal>();
                        List<BigDecimal> prepareUploadSeqRecKeyList = new ArrayList<BigDecimal>();
                        // The master row is read through LocalPersistence instead of the ad hoc
                        // connection. Exactly one row must come back; zero rows or more than one
                        // end the submit with only a log line and no message.
                        List<Object> entities = LocalPersistence.getResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", new Object[]{masRecKey});
                        if (entities == null || entities.isEmpty()) {
                            LOG.info("no data found-POS_DAY_CLOSE_MAS");
                            return false;
                        }
                        if (entities.size() > 1) {
                            LOG.info("too many rows-POS_DAY_CLOSE_MAS");
                            return false;
                        }
                        // Captured now for the print lookup after the commit, because the master
                        // is updated later in this transaction.
                        currentCloseDate = ((PosDayCloseMas) entities.get(0)).getCloseDate();
                        currentMasNo = ((PosDayCloseMas) entities.get(0)).getMasNo();
                        currentPosNo = ((PosDayCloseMas) entities.get(0)).getPosNo();
                        // Queue header for the day-close. It takes masRecKey as its old key,
                        // status 'A', and org, location, user, shop and POS number from the global
                        // POS setting. All data and detail entries built below point to this
                        // header.
                        SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                        sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                        sysTransQueueMas.setAppCode("XPOS");
                        sysTransQueueMas.setCreateTime(date);
                        sysTransQueueMas.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        sysTransQueueMas.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        sysTransQueueMas.setRecKeyOld(masRecKey);
                        sysTransQueueMas.setRecTable("POS_DAY_CLOSE_MAS");
                        sysTransQueueMas.setStatus('A');
                        sysTransQueueMas.setUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        sysTransQueueMas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        sysTransQueueMas.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                        //Create List<SysTransQueueData> for sysTransQueueDatas
                        List<com.bririren.pst.entity.SysTransQueueData> sysTransQueueDatas = new ArrayList<com.bririren.pst.entity.SysTransQueueData>();
                        // Three data entries follow, one per table: the master with MainFlg 'N',
                        // then the AMT and DOC tables with 'Y'. All three carry masRecKey as their
                        // old key.
                        com.bririren.pst.entity.SysTransQueueData sysTransQueueData = new com.bririren.pst.entity.SysTransQueueData();
                        sysTransQueueData.setCreateTime(new Date());
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(masRecKey);
                        sysTransQueueData.setRecTable("POS_DAY_CLOSE_MAS");
                        sysTransQueueDatas.add(sysTransQueueData);
                        //Add for PosUploadDataToServer
                        prepareUploadMasRecKey = new BigDecimal(masRecKey);
                        System.out.println("333");
                        sysTransQueueData = new com.bririren.pst.entity.SysTransQueueData();
                        sysTransQueueData.setCreateTime(new Date());
                        sysTransQueueData.setMainFlg('Y');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(masRecKey);
                        sysTransQueueData.setRecTable("POS_DAY_CLOSE_AMT");
                        sysTransQueueDatas.add(sysTransQueueData);
                        System.out.println("444");
                        sysTransQueueData = new com.bririren.pst.entity.SysTransQueueData();
                        sysTransQueueData.setCreateTime(new Date());
                        sysTransQueueData.setMainFlg('Y');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(masRecKey);
                        sysTransQueueData.setRecTable("POS_DAY_CLOSE_DOC");
                        sysTransQueueDatas.add(sysTransQueueData);
                        System.out.println("555");
                        //Create List<SysTransQueueDtl> for sysTransQueueDtls
                        List<com.bririren.pst.entity.SysTransQueueDtl> sysTransQueueDtls = new ArrayList<com.bririren.pst.entity.SysTransQueueDtl>();
                        // Detail entries: one for the master itself, then one per AMT row and one
                        // per DOC row. Each child detail uses that row's own key as its old key
                        // and masRecKey as its main and master keys. For example, 3 AMT rows and 5
                        // DOC rows give 1 + 3 + 5 = 9 details.
                        com.bririren.pst.entity.SysTransQueueDtl sysTransQueueDtl = new com.bririren.pst.entity.SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_MAS");
                        sysTransQueueDtl.setRecKeyOld(masRecKey);
                        sysTransQueueDtls.add(sysTransQueueDtl);
                        List posDayCloseAmtListTemp = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                        if (posDayCloseAmtListTemp != null && posDayCloseAmtListTemp.size() > 0) {
                            for (int i = 0; i < posDayCloseAmtListTemp.size(); i++) {
                                posDayCloseAmt = (PosDayCloseAmt) posDayCloseAmtListTemp.get(i);
                                sysTransQueueDtl = new com.bririren.pst.entity.SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(masRecKey);
                                sysTransQueueDtl.setMasRecKeyOld(masRecKey);
                                sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_AMT");
                                // The entity key is a BigDecimal while the queue stores a
                                // BigInteger, so toBigInteger drops any fractional part. The
                                // untouched BigDecimal goes into the upload list.
                                sysTransQueueDtl.setRecKeyOld(posDayCloseAmt.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                                prepareUploadAmtRecKeyList.add(posDayCloseAmt.getRecKey());
                            }
                        }
                        System.out.println("666");
                        // The DOC rows are loaded here both for the queue details and for the
                        // closed-document check that follows the POSMAS update.
                        List posDayCloseDocList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKey}));
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();
                        if (posDayCloseDocList != null && posDayCloseDocList.size() > 0) {
                            for (int i = 0; i < posDayCloseDocList.size(); i++) {
                                posDayCloseDoc = (PosDayCloseDoc) posDayCloseDocList.get(i);
                                sysTransQueueDtl = new com.bririren.pst.entity.SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(masRecKey);
                                sysTransQueueDtl.setMasRecKeyOld(masRecKey);
                                sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_DOC");
                                sysTransQueueDtl.setRecKeyOld(posDayCloseDoc.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                                prepareUploadDocRecKeyList.add(posDayCloseDoc.getRecKey());
                            }
                        }
                        System.out.println("678");
                        // This is the first write in the transaction. Every POSMAS document listed
                        // in POS_DAY_CLOSE_DOC for this master gets STATUS_FLG 'D', with the POS
                        // user as last updater. If the call reports failure, MSG_ID_5 is shown and
                        // the rollback flag is set.
                        if (!EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D', LASTUPDATE_USER_ID = ? " + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.userId, masRecKey}), adHocConnection)) {
                            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            rollback = true;
                            return false;
                        }
                        System.out.println("888");
                        // make sure the documents really got closed
                        if (posDayCloseDocList != null && posDayCloseDocList.size() > 0) {
                            // Only the first listed document is read back. The read uses the same
                            // connection, so the uncommitted update is visible; if that row is not
                            // found with STATUS_FLG 'D', the whole submit is rolled back. With no
                            // DOC rows this check is skipped.
                            PosDayCloseDoc doc = (PosDayCloseDoc) posDayCloseDocList.get(0);
                            String posDocId = doc.getPosDocId();
                            if (!isClosedPosDoc(posDocId, adHocConnection)) {
                                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                rollback = true;
                                return false;
                            }
                        }

                        // transfer queue entry for POS_SEQ_NO
                        com.bririren.pst.entity.SysTransQueueMas sysTransQueueMas2 = new com.bririren.pst.entity.SysTransQueueMas();
                        List<com.bririren.pst.entity.SysTransQueueData> sysTransQueueData2s = new ArrayList<com.bririren.pst.entity.SysTransQueueData>();
                        sysTransQueueMas2.setCharset(EpbSharedObjects.getCharset());
                        sysTransQueueMas2.setAppCode(applicationHomeVariable.getHomeAppCode());
                        sysTransQueueMas2.setCreateTime(new Date());
                        sysTransQueueMas2.setLocId(applicationHomeVariable.getHomeLocId());
                        sysTransQueueMas2.setOrgId(applicationHomeVariable.getHomeOrgId());
                        // Unlike the day-close header, this header takes org, location, user and
                        // app code from the home variable, and its new key equals its old key.
                        sysTransQueueMas2.setRecKeyOld(seqNoRecKey.toBigInteger());
                        sysTransQueueMas2.setRecKeyNew(seqNoRecKey.toBigInteger());
                        sysTransQueueMas2.setRecTable("POS_SEQ_NO");
                        sysTransQueueMas2.setStatus('A');
                        sysTransQueueMas2.setUserId(applicationHomeVariable.getHomeUserId());
                        //Add for sysTransQueueData table
                        com.bririren.pst.entity.SysTransQueueData sysTransQueueData2 = new com.bririren.pst.entity.SysTransQueueData();
                        sysTransQueueData2.setCreateTime(new Date());
                        sysTransQueueData2.setMainFlg('N');
                        sysTransQueueData2.setMasRecKey(sysTransQueueMas2);
                        sysTransQueueData2.setRecKeyOld(seqNoRecKey.toBigInteger());
                        sysTransQueueData2.setRecKeyNew(seqNoRecKey.toBigInteger());
                        sysTransQueueData2.setRecTable("POS_SEQ_NO");
                        sysTransQueueData2s.add(sysTransQueueData2);
                        // Feeds uploadPosSeqNo. The queue path uses sysTransQueueData2s instead.
                        prepareUploadSeqRecKeyList.add(seqNoRecKey);

                        // Only one of two paths sends the records on. With appSettingUploadPosData
                        // 'Y', the collected keys are uploaded over the same connection and no
                        // queue entity is stored. Otherwise both headers and their entries are
                        // merged or persisted as queue rows. A failure on either path sets
                        // rollback, but only a failed merge shows a message.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUploadPosData)) {
                            boolean done = PosUploadDataToServer.uploadPosDayEndDocument(adHocConnection, prepareUploadMasRecKey, prepareUploadDocRecKeyList, prepareUploadAmtRecKeyList);
                            if (!done) {
                                rollback = true;
                                return false;
                            }
                            done = PosUploadDataToServer.uploadPosSeqNo(adHocConnection, prepareUploadSeqRecKeyList);
                            if (!done) {
                                rollback = true;
                                return false;
                            }
                        } else {
                            //Add List<Object> entitiesToMerge
                            List<Object> entitiesToMerge = new ArrayList<Object>();
                            // The merge list holds the day-close header, its data entries, its
                            // details, then the POS_SEQ_NO header and its data entry, so each
                            // header comes before the entries that point to it.
                            entitiesToMerge.add(sysTransQueueMas);
                            entitiesToMerge.addAll(sysTransQueueDatas);
                            entitiesToMerge.addAll(sysTransQueueDtls);
                            entitiesToMerge.add(sysTransQueueMas2);
                            entitiesToMerge.addAll(sysTransQueueData2s);
                            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                rollback = true;
                                return false;
                            }
                        }

                        // Advances the counter. When there is no POS_SEQ_NO row, a new one is
                        // copied from the register row (tryToCopyContent is called with false) and
                        // given the new day-close number plus creation date and user. Otherwise
                        // the existing row for this POS_NO gets the number and a fresh LASTUPDATE.
                        // Either failure shows MSG_ID_7.
                        if (posSeqNoForMerge == null) {
                            posSeqNoForMerge = new PosSeqNo();
                            EpbBeansUtility.tryToCopyContent(posRegMas, posSeqNoForMerge, false);
                            posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                            posSeqNoForMerge.setCreateDate(date);
                            posSeqNoForMerge.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            List<Object> entitiesForPersist = new ArrayList<Object>();
                            entitiesForPersist.add(posSeqNoForMerge);
                            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection)) {
                                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                rollback = true;
                                return false;
                            }
                        } else {
                            // The day-close number is an int and is written directly into the
                            // statement text, while the user and POS number are bound as
                            // parameters.
                            if (!EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + "," + "LASTUPDATE = CURRENT_TIMESTAMP, " + "LASTUPDATE_USER_ID = ?  " + "WHERE POS_NO = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}), adHocConnection)) {
                                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                rollback = true;
                                return false;
                            }
                        }

                        // This is the last write. The master gets STATUS_FLG 'I', the new DOC_ID
                        // and the DAYCLOSE_SEQ_NO. The commit runs only after this succeeds.
                        if (!EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?," + "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " " + "WHERE REC_KEY = ?", Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection)) {
                            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            rollback = true;
                            return false;
                        }
                        // Once the commit succeeds, cancelled becomes false. The finally block
                        // then leaves Exit disabled, and doCheckForExit no longer deletes
                        // anything.
                        adHocConnection.commit();
                        cancelled = false;
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        // Printing runs after the commit and the success message.
                        // afterSubmitPreparePrint catches its own failures, so a print error
                        // cannot undo the close or change the true result.
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDcrpt != null && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDcrpt)) {
                            afterSubmitPreparePrint();
                        }
                    } else {
                        return false;
                    }
                }
            } catch (Throwable ex) {
                // Any exception inside the transaction shows its text, rolls back immediately when
                // a connection exists, and returns false. The finally block then releases the
                // connection.
                LOG.debug("Insert day close failed!\b\n" + ex);
                EpbSimpleMessenger.showSimpleMessage("Insert day close failed!\b\n" + ex);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                    rollback = false;
                }
                return false;
            } finally {
                release(preparedStatement);
                if (cancelled) {
                    exitButton.setEnabled(true);
                }
                // The connection is released on every path out of the inner block, including the
                // early returns inside the transaction.
                if (adHocConnection != null) {
                    if (rollback) {
                        adHocConnection.rollback();
                    }
                    release(adHocConnection);
                }
            }
            // Reached only after the commit, because every other path through the inner block has
            // already returned false.
            return true;
        } catch (Throwable ex) {
            // Handles failures before the transaction starts, for example in the register lookup,
            // the sequence number or the POS_SEQ_NO lookup. Exit is re-enabled here because the
            // inner finally was never reached.
            exitButton.setEnabled(true);
            LOG.debug("Insert day close failed!\b\n" + ex);
            EpbSimpleMessenger.showSimpleMessage("Insert day close failed!\b\n" + ex);
            return false;
        }
    }

    /**
     * After a successful submit there is nothing to undo. Otherwise the close the caller created
     * is removed in one transaction on an ad hoc connection: AMT rows, then DOC rows, then the
     * master by REC_KEY, so child rows go before the master. True is returned only when nothing
     * was pending or all three deletes were committed; a missing connection gives false.
     */
    @Override
    public boolean doCheckForExit() {
        try {
            if (!cancelled) {
                return true;
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                } else {
                    adHocConnection.setAutoCommit(false);
                    if (!EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY= ? ",
                            Arrays.asList(new Object[]{masRecKey}), adHocConnection)) {
                        return false;
                    }
                    if (!EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY= ? ",
                            Arrays.asList(new Object[]{masRecKey}), adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }
                    if (!EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY= ? ",
                            Arrays.asList(new Object[]{masRecKey}), adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }
                    // The commit is reached only when all three deletes report success.
                    adHocConnection.commit();
                }
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // On an exception, the partial deletes are rolled back before the finally block
                // releases the connection.
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }
                return false;
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Finds the just-closed master again by POS_NO, MAS_NO and the close date as yyyy/MM/dd text,
     * using the values captured during the submit; if no row is found, nothing is printed. When
     * appSettingDcrptName has more than one character after trimming, the report path is used.
     * Otherwise PosdayendPrint prints from the captured values; for example, a name of a single
     * letter falls back to PosdayendPrint.
     */
    private void afterSubmitPreparePrint() {
        try {
            currentRecKey = new BigDecimal(masRecKey);
            if (posDayCloseMas == null) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                // The date is formatted in Java with the same pattern that TO_CHAR applies in the
                // query, so the comparison is at day precision and ignores the time of day.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?", Arrays.asList(new Object[]{currentPosNo, currentMasNo, yyyyMMddSimpleDateFormat.format(currentCloseDate)}));
                if (posDayCloseMas == null) {
                    return;
                }
            }
            if (posDayCloseMas == null) {
                return;
            }

            String ireportFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDcrptName;
            if (ireportFileName != null && ireportFileName.trim().length() > 1) {
                printDayendReport(posDayCloseMas);
            } else {
                PosdayendPrint.print(applicationHomeVariable, currentPosNo, currentCloseDate, currentMasNo);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //</editor-fold>
    private void release(Object resource) {
        // Closes a Statement, ResultSet or Connection; anything else, including null, matches no
        // branch and is ignored. A close failure is logged and shown but not thrown, so callers in
        // finally blocks carry on.
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called from the window-closing listener. It only empties both table models; the deletion of
     * an unsubmitted close is handled by doCheckForExit.
     */
    private void doFormWindowClosing() {
        //Please Add Cleaning-Up actions here, for example, releasing resource...
        try {
            ((EpbTableModel) posDayCloseAmtTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the configured report over the shared connection with the map from
     * buildReportParameters. With appSettingMacLprRpt 'Y', the result is exported as a PDF to the
     * path from MacPrinter.getMacReportFileName and passed to callLprPrinter with
     * appSettingMacLprRptPrn. Otherwise it goes to printPdfReportBySpecifyPrinter with the
     * appSettingTwTaxInvPrinter and appSettingTwTaxInvPv settings.
     */
    private void printDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            String fileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDcrptName;
            // A null or empty name means no report file is configured, so nothing is filled.
            if (fileName == null || "".equals(fileName)) {
                return;
            }
            //Filling Report...
            Map reportParameters = buildReportParameters(posDayCloseMas);
            // A null map means building the parameters failed and the error has already been
            // shown, so the print stops here.
            if (reportParameters == null) {
                return;
            }
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint = null;
            try {
                String sourceFileName = EpbPosLogicEx.getReportSourceFileName(fileName);
                // A fill error is logged and shown, and it ends the print. Other failures fall
                // through to the outer catch.
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }

            if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                //Mac Print
                String pdfPath = MacPrinter.getMacReportFileName("POS.pdf");
                File pdfFile = new File(pdfPath);
                // Any file left at the same path is deleted first, so the export writes a fresh
                // copy there.
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);

                MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, pdfPath, true, false);
            } else {
                //Normal Print
                EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the map the report receives: P_MAS_NO, P_REC_KEY and P_POS_NO from the master,
     * P_CLOSE_DATE as yyyy-MM-dd text with dashes (unlike the slash pattern of the lookup), and
     * the user, org and location ids from the global POS setting with their looked-up names. Any
     * failure, such as a master without MAS_NO, returns null.
     */
    public Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            Map reportParameters = new HashMap();

            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());

            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);
            //Put Some Info set into Parameter Map
            //1.User Info, Org Info, Location Info
            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);

            return reportParameters;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Tells whether POSMAS holds the document with STATUS_FLG 'D'. The query runs on the caller's
     * connection, so uncommitted changes in that transaction count. A null connection, no row, an
     * empty or null DOC_ID, or any error all give false. The result set and statement are closed
     * through LocalPersistence in every case.
     */
    private boolean isClosedPosDoc(String posDocId, Connection argumentConnection) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            if (argumentConnection == null) {
                return false;
            }
            preparedStatement = argumentConnection.prepareStatement("SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ? AND STATUS_FLG = 'D'", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, posDocId);
            resultSet = preparedStatement.executeQuery();
            // Only the first row is read. A DOC_ID with zero length counts as not closed.
            if (resultSet.next() && resultSet.getString(1).length() > 0) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
    }

    /**
     * The Swing components below are created by initComponents and then customized in postInit.
     */
    public JLabel diffAmtLabel;
    /**
     * The verify, system and difference fields are read-only and are written only by
     * calculateTotals.
     */
    public JTextField diffAmtTextField;
    public JLabel dualLabel;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton okButton;
    public EpbTableToolBar posDayCloseAmtEpbTableToolBar;
    public JPanel posDayCloseAmtPanel;
    public JScrollPane posDayCloseAmtScrollPane;
    /**
     * Holds the amount lines of the close. postInit replaces its model with an EpbTableModel, and
     * its selection drives both the payment reload and the double-click handling.
     */
    public JTable posDayCloseAmtTable;
    /**
     * Ticked by default. It decides whether a selection change or a double-click reloads the
     * payment table.
     */
    public JCheckBox pospayAutoCheckBox;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JButton pospayGetLineDetailButton;
    private List<Pospay> pospayList;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    /**
     * Shows the POSPAY rows for the selected amount line, loaded by refreshPospay and emptied on
     * every selection change.
     */
    public JTable pospayTable;
    public JLabel systemAmtLabel;
    public JTextField systemAmtTextField;
    public JLabel verifyAmtLabel;
    public JTextField verifyAmtTextField;

    /**
     * True until a submit commits. After the dialog ends, a caller can tell from it whether the
     * close went through.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds the layout: the amount panel on top with its toolbar, table and the three total
     * fields, the payment panel below with Get Line Detail, Auto and its toolbar, then the Submit
     * and Exit buttons and dualLabel. postInit replaces the DefaultTableModels set here with
     * EpbTableModels.
     */
    private void initComponents() {
        pospayList = Beans.isDesignTime() ? Collections.<Pospay>emptyList() : ObservableCollections.observableList(new ArrayList<Pospay>());
        mainPanel = new JPanel();
        okButton = new JButton();
        exitButton = new JButton();
        posDayCloseAmtPanel = new JPanel();
        posDayCloseAmtScrollPane = new JScrollPane();
        posDayCloseAmtTable = new JTable();
        posDayCloseAmtEpbTableToolBar = new EpbTableToolBar();
        verifyAmtTextField = new JTextField();
        systemAmtTextField = new JTextField();
        diffAmtTextField = new JTextField();
        verifyAmtLabel = new JLabel();
        systemAmtLabel = new JLabel();
        diffAmtLabel = new JLabel();
        pospayPanel = new JPanel();
        pospayGetLineDetailButton = new JButton();
        pospayAutoCheckBox = new JCheckBox();
        pospayEpbTableToolBar = new EpbTableToolBar();
        pospayScrollPane = new JScrollPane();
        pospayTable = new JTable();
        dualLabel = new JLabel();

        // The constructor overrides this right after initComponents returns, setting
        // DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Closing the window empties both table models through formWindowClosing and
        // doFormWindowClosing.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        okButton.setText("Submit (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // The amount table's model is swapped out in postInit, so the rows and columns given here
        // only show until then.
        posDayCloseAmtTable.setModel(new DefaultTableModel(
                new Object[][]{
                    {},
                    {},
                    {},
                    {}
                },
                new String[]{}));
        posDayCloseAmtScrollPane.setViewportView(posDayCloseAmtTable);

        // The three total fields are not editable and are filled only by calculateTotals after
        // each load of the amount table.
        verifyAmtTextField.setEditable(false);
        verifyAmtTextField.setBackground(new Color(255, 255, 0));
        verifyAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        verifyAmtTextField.setHorizontalAlignment(JTextField.RIGHT);
        verifyAmtTextField.setMinimumSize(new Dimension(6, 23));
        verifyAmtTextField.setName("verifyAmtTextField");
        verifyAmtTextField.setPreferredSize(new Dimension(6, 23));

        systemAmtTextField.setEditable(false);
        systemAmtTextField.setBackground(new Color(255, 255, 0));
        systemAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        systemAmtTextField.setHorizontalAlignment(JTextField.RIGHT);
        systemAmtTextField.setMinimumSize(new Dimension(6, 23));
        systemAmtTextField.setName("masNo2TextField");
        systemAmtTextField.setPreferredSize(new Dimension(6, 23));

        diffAmtTextField.setEditable(false);
        diffAmtTextField.setBackground(new Color(255, 255, 0));
        diffAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        diffAmtTextField.setHorizontalAlignment(JTextField.RIGHT);
        diffAmtTextField.setMinimumSize(new Dimension(6, 23));
        diffAmtTextField.setName("masNo2TextField");
        diffAmtTextField.setPreferredSize(new Dimension(6, 23));

        verifyAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        verifyAmtLabel.setHorizontalAlignment(JLabel.TRAILING);
        verifyAmtLabel.setText("Verify Amt:");
        verifyAmtLabel.setMaximumSize(new Dimension(120, 23));
        verifyAmtLabel.setMinimumSize(new Dimension(120, 23));
        verifyAmtLabel.setName("verifyAmtLabel");
        verifyAmtLabel.setPreferredSize(new Dimension(120, 23));

        systemAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        systemAmtLabel.setHorizontalAlignment(JLabel.TRAILING);
        systemAmtLabel.setText("System Amt:");
        systemAmtLabel.setMaximumSize(new Dimension(120, 23));
        systemAmtLabel.setMinimumSize(new Dimension(120, 23));
        systemAmtLabel.setName("systemAmtLabel");
        systemAmtLabel.setPreferredSize(new Dimension(120, 23));

        diffAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        diffAmtLabel.setHorizontalAlignment(JLabel.TRAILING);
        diffAmtLabel.setText("Diff Amt:");
        diffAmtLabel.setMaximumSize(new Dimension(120, 23));
        diffAmtLabel.setMinimumSize(new Dimension(120, 23));
        diffAmtLabel.setName("masNoLabel");
        diffAmtLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout posDayCloseAmtPanelLayout = new GroupLayout(posDayCloseAmtPanel);
        posDayCloseAmtPanel.setLayout(posDayCloseAmtPanelLayout);
        posDayCloseAmtPanelLayout.setHorizontalGroup(
                posDayCloseAmtPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(posDayCloseAmtEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(posDayCloseAmtScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGroup(posDayCloseAmtPanelLayout.createSequentialGroup()
                    .addComponent(verifyAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(verifyAmtTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(systemAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(systemAmtTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffAmtTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(120, Short.MAX_VALUE)));
        posDayCloseAmtPanelLayout.setVerticalGroup(
                posDayCloseAmtPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(posDayCloseAmtPanelLayout.createSequentialGroup()
                    .addComponent(posDayCloseAmtEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(posDayCloseAmtScrollPane, GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                    .addGap(4, 4, 4)
                    .addGroup(posDayCloseAmtPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(verifyAmtTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(verifyAmtLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(systemAmtLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(systemAmtTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(diffAmtLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(diffAmtTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))));

        pospayPanel.setPreferredSize(new Dimension(14, 100));

        pospayGetLineDetailButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        pospayGetLineDetailButton.setText("Get Line Detail");
        pospayGetLineDetailButton.setFocusable(false);
        pospayGetLineDetailButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pospayGetLineDetailButtonActionPerformed(evt);
            }
        });

        pospayAutoCheckBox.setFont(new Font("SansSerif", Font.BOLD, 12));
        // Auto starts ticked, so right after opening, selecting a line reloads its payment rows
        // and double-clicks do nothing.
        pospayAutoCheckBox.setSelected(true);
        pospayAutoCheckBox.setText("Auto");
        pospayAutoCheckBox.setFocusable(false);

        pospayTable.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        pospayPanelLayout.setHorizontalGroup(
                pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pospayPanelLayout.createSequentialGroup()
                    .addComponent(pospayGetLineDetailButton)
                    .addGap(2, 2, 2)
                    .addComponent(pospayAutoCheckBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(pospayEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE))
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        pospayPanelLayout.setVerticalGroup(
                pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pospayPanelLayout.createSequentialGroup()
                    .addGroup(pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pospayGetLineDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pospayAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)
                    .addComponent(pospayScrollPane, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(posDayCloseAmtPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(290, 290, 290)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(282, Short.MAX_VALUE))
                .addComponent(pospayPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(dualLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                    .addComponent(posDayCloseAmtPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(pospayPanel, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                    .addGap(4, 4, 4)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addComponent(dualLabel)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Manual reload for use while Auto is off. With Auto on it re-queries the currently selected
     * line.
     */
    private void pospayGetLineDetailButtonActionPerformed(ActionEvent evt) {
        refreshPospay();
    }

    /**
     * Target of the window listener added in initComponents.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }
}
