/*
 * Shows the per-payment-method amounts of one pending POS day close, keyed by masRecKey, with
 * system amounts masked for users without the SYSAMT privilege, and loads the POSPAY lines of the
 * selected method on demand. The constructor runs preInit, initComponents and postInit in that
 * order. postInit swaps in EpbTableModels, wires triggers, listeners and parameters, and then runs
 * the first query. A data-model listener turns each finished load into a calculateTotals call.
 * doCheckForOK marks the counted sale documents and the master, writes transaction queue entries
 * and advances the terminal's day close sequence on one ad hoc connection, then may print. The
 * shared cancelled flag stays true until that commit and decides whether doCheckForExit deletes
 * the pending rows.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseDtl;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.app.posn.internal.PosdayendPrint;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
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

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Beans;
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

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Dialog that shows the POS_DAY_CLOSE_AMT rows of one pending day close, keyed by masRecKey. Below
 * them it shows the POSPAY lines behind the selected payment method. Submitting finalises the day
 * close in one transaction. Leaving without submitting deletes the pending day close records.
 */
public class PosDayEndVerifyFloatResultDialog extends PosDialog implements EpbApplication {

    /**
     * Returns a constant, so the value is the same whether it is read in preInit or at submit.
     * preInit copies it into the home variable, and registerParameters later publishes it to both
     * table models as APP_CODE.
     */
    @Override
    public String getAppCode() {
        // This code is also written into the transaction queue master at submit. Privilege checks
        // use "POSNN" instead.
        return "POSN";
    }

    /**
     * Copies the caller's values into the one home variable held by the dialog. The table
     * parameters were already registered as plain values during construction, so later copies
     * change what calculateTotals and the submit messages read, but not the parameters already
     * given to the models.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Parameters arrive after construction, when postInit has already run the first query. The map
     * is only copied here, and nothing is queried again.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The dialog itself is the view that the framework places and shows.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // The dialog hands back no outputs. Callers read isCancelled() instead.
        return null;
    }

    /**
     * The steps run in a fixed order. preInit must fill the home variables before postInit
     * registers them as table parameters. masRecKey must be set before postInit, because postInit
     * runs the first query with it.
     */
    public PosDayEndVerifyFloatResultDialog(BigInteger masRecKey) {
        super("Verify Float Result");
        // Passing null makes preInit take org, location, charset and user from the POS settings
        // and shared objects. The constructor never accepts a home variable from its caller.
        preInit(null);
        initComponents();
        // This runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there. Closing
        // the window then goes through the superclass exit handling instead of disposing directly.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // initComponents has already called pack, so the dialog has its final size when it is
        // centred on the screen.
        this.setLocationRelativeTo(null);
        this.masRecKey = masRecKey;
        postInit();
    }

    /**
     * With no home variable passed in, values come from the POS settings and shared objects.
     * Either way, the app code is forced to this dialog's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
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
     * Table models must be intruded before convertors, toolbars and parameters are registered on
     * them. The initial query runs last, so every listener and parameter is already in place when
     * rows arrive.
     */
    private void postInit() {
        try {
            // One convertor per display format is created and shared by the columns of both
            // tables. The amount formatter is also wrapped by the concealed convertor below, so
            // masked and unmasked amount columns use the same number format when they are shown.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // A copy is made so that switching its app code to "POSNN" leaves the dialog's own
            // home variable, which feeds the queries and messages, on "POSN".
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // The concealed convertor checks the SYSAMT privilege under "POSNN", not "POSN".
            // calculateTotals checks the same pair, so the grid and the total fields mask system
            // amounts together.
            modifiedApplicationHomeVariable.setHomeAppCode("POSNN");
            // SYSTEM_AMT, DIFF_AMT and SYSTEM_AMT_HOME use the concealed convertor. VERIFY_AMT
            // stays plainly formatted because the operator entered it.
            ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SYSAMT", amountFormattingRenderingConvertor);

            //[TABLE:START]posDayCloseAmtTable
            EpbTableModel.intrudeTableWithOfflineDataModel(posDayCloseAmtTable);
            // The toolbar can only be bound after intrudeTableWithOfflineDataModel has replaced
            // the placeholder DefaultTableModel from initComponents. Before that, the cast to
            // EpbTableModel would fail.
            posDayCloseAmtEpbTableToolBar.registerEpbTableModel((EpbTableModel) posDayCloseAmtTable.getModel());
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("VERIFY_AMT", amountFormattingRenderingConvertor); //optional
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_AMT", amountConcealedRenderingConvertor); //optional
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("DIFF_AMT", amountConcealedRenderingConvertor); //optional
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_AMT_HOME", amountConcealedRenderingConvertor); //optional
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("SYSTEM_CURR_RATE", currencyRateFormattingRenderingConvertor); //optional
            ((EpbTableModel) posDayCloseAmtTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor); //optional
            //[TABLE:END]posDayCloseAmtTable
            //[TABLE:START]pospayTable
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            // The payment line table keys and MAS_NO use the line-number formatter. DOC_DATE shows
            // only the date, while CREATE_DATE and LASTUPDATE show date and time. The pay amounts
            // use the amount formatter without concealing.
            pospayEpbTableToolBar.registerEpbTableModel((EpbTableModel) pospayTable.getModel());
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor); //optional
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor); //optional
            //[TABLE:END]pospayTable

            customizeUI();
            // Triggers and listeners are attached before the first query. Because of this, the
            // data-model listener already exists when the initial rows arrive, and the total
            // fields are filled from the first load.
            setupTriggers();
            setupListeners();

            // Both models get the same five home values. The payment line model needs them as
            // well, because refreshPospay queries it later through the same model.
            registerParameters((EpbTableModel) posDayCloseAmtTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());

            // User-specific UI properties are applied only after both tables carry their final
            // EpbTableModels.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // The first load is the last step. When it finishes, dataModelWorkDone fires and
            // calculateTotals fills the three total fields.
            doQueryButtonActionPerformed();

        } catch (Throwable throwable) {
            // A setup failure is logged and shown instead of thrown. The constructor therefore
            // still returns, and the dialog can be displayed with whichever setup steps completed.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * The superclass binds the OK and Exit buttons and the key listeners. The listener below
     * refreshes the totals after every query or cleanup of the amount table.
     */
    private void setupTriggers() {
        try {
            super.setupTriggersForOkButton(okButton);
            super.setupTriggersForExitButton(exitButton);
            super.addKeyListenerForAllFocusableComponent();

            // The listener goes on the data model, not on the Swing table. The totals then follow
            // any reload, not just user edits.
            EpbTableModel epbTableModel = ((EpbTableModel) posDayCloseAmtTable.getModel());
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals are recomputed from every row each time instead of being adjusted by
                    // the change, so they match the table after any kind of reload.
                    calculateTotals();
                }
            });

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * This is called from setParameters. It currently has no steps.
     */
    private void postSetParameters() {
    }

    /**
     * This hook runs in postInit before the triggers and listeners are set up. It has no steps.
     */
    private void customizeUI() {
    }

    /**
     * These parameters are registered on each table model and supplied when the model runs its
     * queries. They must be registered before the first query in postInit.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // Each value is read from the home variable at the moment of registration, which is
            // why preInit must have filled it first.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            // APP_CODE is "POSN", taken from the dialog's own home variable, not the "POSNN" copy
            // that only the concealed convertor uses.
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * Two listeners on the amount table drive the payment line table. A selection change always
     * clears it and reloads it when Auto is ticked, and a double click reloads it when Auto is
     * unticked. Together with the Get Line Detail button, these are the only callers of
     * refreshPospay, which is the only place the payment line model is queried.
     */
    private void setupListeners() {
        try {

            // A change of selection always empties the payment line table, so it never shows lines
            // of a previously selected method. It is refilled at once only when Auto is ticked.
            posDayCloseAmtTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Swing fires several events while a selection is being dragged. Only the
                        // final one is acted on, to avoid repeated queries.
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

            // Double-click loading applies only when Auto is unticked. With Auto ticked, the
            // selection listener above already loads the lines.
            posDayCloseAmtTable.addMouseListener(new MouseAdapter() {

                // A double click delivers press, release and click events that all report a click
                // count of 2, so action can run up to three times for one double click. The
                // lastModelIndex check below turns the repeats into no-ops.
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
                        // Popup triggers are ignored so that a right click does not load lines.
                        if (mouseEvent.isPopupTrigger()) {
                            return;
                        }

                        // Only events from a second click pass. On a triple click the count
                        // becomes 3, and the event is ignored.
                        if (mouseEvent.getClickCount() != 2) {
                            return;
                        }

                        if (posDayCloseAmtTable.getSelectedRows() == null) {
                            return;
                        }

                        // A double click with several rows selected, or with none, is ignored.
                        // refreshPospay would ignore the same selection anyway.
                        if (posDayCloseAmtTable.getSelectedRows().length != 1) {
                            return;
                        }

                        // The click must land on the one selected row. A double click on empty
                        // space or on another row does nothing.
                        if (posDayCloseAmtTable.rowAtPoint(mouseEvent.getPoint()) != posDayCloseAmtTable.getSelectedRow()) {
                            return;
                        }

                        // The view index is converted because sorting can reorder the rows on
                        // screen. The model index is what identifies the row in the EpbTableModel.
                        int viewIndex = posDayCloseAmtTable.getSelectedRows()[0];
                        int modelIndex = posDayCloseAmtTable.convertRowIndexToModel(viewIndex);

                        // With Auto ticked the selection listener already handled the row, so a
                        // double click would only query twice.
                        if (pospayAutoCheckBox.isSelected()) {
                            return;
                        }

                        // Both the view index and the model index are range-checked. A sorted or
                        // filtered table can give a view index that maps outside the model.
                        if (viewIndex < 0 || viewIndex >= posDayCloseAmtTable.getRowCount()) {
                            return;
                        }

                        if (modelIndex < 0 || modelIndex >= posDayCloseAmtTable.getModel().getRowCount()) {
                            return;
                        }

                        // a repeated double click on the same row does not query again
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

                // This starts at -1, so the first double click on any row, including row 0, always
                // queries.
                private int lastModelIndex = -1;
            });

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * This loads the POSPAY lines for the payment method of the single selected amount row.
     * Nothing happens with no selection or a multi-row selection. A row whose PM_ID is null
     * throws, and the catch shows the error.
     */
    private void refreshPospay() {
        try {
            String sql;
            EpbTableModel epbTableModel;

            if (posDayCloseAmtTable.getSelectedRows() == null) {
                return;
            }

            if (posDayCloseAmtTable.getSelectedRows().length != 1) {
                return;
            }

            // The length check above guarantees that this first selected row is the only one.
            int viewIndex = posDayCloseAmtTable.getSelectedRows()[0];
            int modelIndex = posDayCloseAmtTable.convertRowIndexToModel(viewIndex);
            // The row values are read by model index, so a sorted view still yields the row the
            // operator selected.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posDayCloseAmtTable.getModel()).getColumnToValueMapping(modelIndex);
            String pmId = columnToValueMapping.get("PM_ID").toString();

            // Selects eighteen POSPAY columns where PM_ID equals the selected method. The sort
            // slots, which the amount query fills with LINE_NO, are null here.
            sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POSPAY",
                    new String[]{"MAS_NO", "DOC_DATE", "DOC_ID", "PM_ID", "NAME", "PAY_RECEIVE", "PAY_CHANGE", "PAY_MONEY", "PAY_REF", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "LINE_NO", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY"},
                    new String[]{"PM_ID"},
                    new String[]{"="},
                    new Object[]{pmId},
                    null,
                    null,
                    null,
                    null);

            // This limits the lines to documents that belong to this day close. Without it, every
            // POSPAY line with the same payment method would appear.
            sql += " AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY=" + masRecKey + ")";
            
            System.out.println("POSPAY sql:" + sql);

            epbTableModel = (EpbTableModel) pospayTable.getModel();
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * Both tables are cleaned first, so payment lines from an earlier selection cannot outlive a
     * reload. Amount rows are ordered by LINE_NO ascending.
     */
    public void doQueryButtonActionPerformed() {
        try {
            String sql = "";

            ((EpbTableModel) posDayCloseAmtTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
            //[TABLE:START]posDayCloseAmtTable

            sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_DAY_CLOSE_AMT",
                    new String[]{"PM_ID", "NAME", "VERIFY_AMT", "SYSTEM_AMT", "DIFF_AMT", "LINE_NO", "CURR_ID", "SYSTEM_AMT_HOME", "SYSTEM_CURR_RATE"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null,
                    null,
                    new String[]{"LINE_NO"},
                    new boolean[]{true});
            System.out.println("POS_DAY_CLOSE_AMT sql:" + sql);
            ((EpbTableModel) posDayCloseAmtTable.getModel()).query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }
    }

    /**
     * The privilege is checked again on every recalculation. Without SYSAMT all three total fields
     * show asterisks, matching the masked grid columns. With it, the fields show sums over all
     * rows to 2 decimals. Example: VERIFY_AMT 100.00 and 50.00 with SYSTEM_AMT 98.50 and 50.00
     * gives 150.00, 148.50 and a difference of 1.50.
     */
    private void calculateTotals() {
        try {

            // The result is also stored in sysamtPri, so that field always reflects the privilege
            // as of the most recent recalculation.
            sysamtPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "POSNN", "SYSAMT");
            if (!sysamtPri) {
                // All three totals are masked, including the verify total, even though the
                // VERIFY_AMT column itself stays visible in the grid.
                verifyAmtTextField.setText("******");
                systemAmtTextField.setText("******");
                diffAmtTextField.setText("******");
            } else {
                BigDecimal verifyAmt = BigDecimal.ZERO;
                BigDecimal systemAmt = BigDecimal.ZERO;
                // With no rows, all three fields show zero.
                if (((EpbTableModel) posDayCloseAmtTable.getModel()).getRowCount() > 0) {

                    // Rows are visited by model index, so the sums do not depend on how the view
                    // is sorted.
                    for (int i = 0; i < ((EpbTableModel) posDayCloseAmtTable.getModel()).getRowCount(); i++) {

                        Map<String, Object> columnToValueMapping = ((EpbTableModel) posDayCloseAmtTable.getModel()).getColumnToValueMapping(i);

                        // A null VERIFY_AMT or SYSTEM_AMT in any row throws. The catch then leaves
                        // the fields with their previous text.
                        verifyAmt = verifyAmt.add(new BigDecimal(columnToValueMapping.get("VERIFY_AMT").toString()));
                        systemAmt = systemAmt.add(new BigDecimal(columnToValueMapping.get("SYSTEM_AMT").toString()));

                    }

                }

                // The sums keep full BigDecimal precision and are formatted only for display. The
                // difference is taken from the unformatted sums. A positive difference means more
                // was counted than the system recorded: 90.00 verified against 100.00 system gives
                // a difference of minus 10.
                verifyAmtTextField.setText(EpbPosArith.setNumFormat(verifyAmt, 2));
                systemAmtTextField.setText(EpbPosArith.setNumFormat(systemAmt, 2));
                diffAmtTextField.setText(EpbPosArith.setNumFormat(verifyAmt.subtract(systemAmt), 2));
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }
    }

    /**
     * This is written only by calculateTotals and holds the SYSAMT result for the home user and
     * location under "POSNN".
     */
    private boolean sysamtPri;

    /**
     * This submits the day close. All database writes share one ad hoc connection with auto-commit
     * off. They become visible only at the commit below, and any early return false leaves them
     * uncommitted before the connection is released. It returns true only after a commit.
     */
    @Override
    public boolean doCheckForOK() {

        // Two nested try blocks are used. The outer one covers the lookups made before any
        // connection exists. The inner one covers everything done on the ad hoc connection and
        // ends by releasing it.
        try {
            // Exit is disabled while submitting. It is enabled again when the submit does not
            // complete.
            exitButton.setEnabled(false);

            PosRegMas posRegMas = null;
            String sql;
            List parameterList;

            // The terminal's register row is found by the POS number from the POS settings. It
            // supplies the fallback queue key and the copied content of a new POS_SEQ_NO row
            // further down.
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?";
            parameterList = Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.posNo
                    });
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, parameterList);

            // If the terminal has no POS_REG_MAS row, the submit stops silently before anything is
            // written.
            if (posRegMas == null) {
                exitButton.setEnabled(true);
                return false;
            }

            // Init Day Close Seq No
            int daycloseSeqNo = EpbPosLogicEx.getPosDayCloseSeqNo();
            // The document id is the POS number followed by the sequence number as formatted by
            // setNoFormat with a width argument of 6. It is stored in POS_DAY_CLOSE_MAS.DOC_ID by
            // the last update before the commit.
            String docId = EpbPosGloabl.epbPoslogic.epbPosSetting.posNo
                    + EpbPosStringParser.setNoFormat(daycloseSeqNo, new BigInteger("6"));
            PosSeqNo posSeqNoForMerge = null;

            // This lookup runs once, outside the transaction. Whether it returns null decides both
            // the queue key below and whether the sequence row is inserted or updated later.
            sql = "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?";
            parameterList = Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.posNo
                    });
            posSeqNoForMerge = (PosSeqNo) EpbApplicationUtility.getSingleEntityBeanResult(PosSeqNo.class, sql, parameterList);

            BigDecimal seqNoRecKey = null;
            // If the terminal has no POS_SEQ_NO row yet, the register record key stands in as the
            // key for the POS_SEQ_NO queue entries.
            if (posSeqNoForMerge == null) {
                seqNoRecKey = posRegMas.getRecKey();
            } else {
                seqNoRecKey = posSeqNoForMerge.getRecKey();
            }

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                // A null connection ends the submit with nothing written. The finally block still
                // runs and re-enables Exit, because cancelled is still true.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                // Auto-commit is switched off before any statement runs. The POSMAS update, queue
                // records, sequence update and master update then commit or roll back together.
                adHocConnection.setAutoCommit(false);

                // Every message in the submit is looked up the same way: by charset, app code,
                // this class's simple name and a message id, with the matching text passed
                // alongside.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                        "MSG_ID_1", "Do you confirm to submit?", null);

                // The confirmation comes after the connection is opened. Answering No returns
                // false, and the finally block still releases the connection.
                int answer = JOptionPane.showConfirmDialog(
                        this, epMsg.getMsg(), "",
                        JOptionPane.YES_NO_OPTION);
                if (answer != JOptionPane.YES_OPTION) {
                    return false;
                }

                // This timestamp is used only as the first queue master's create time. Each data
                // row takes its own new Date.
                Date date = new Date();

                //sytq mas
                SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                // The first queue master describes the day close itself: table POS_DAY_CLOSE_MAS,
                // old key masRecKey and status 'A'. Its org, location, user, shop and POS number
                // come from the POS settings, not from the home variable.
                sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                sysTransQueueMas.setAppCode("POSN");
                sysTransQueueMas.setCreateTime(date);
                sysTransQueueMas.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                sysTransQueueMas.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                sysTransQueueMas.setRecKeyOld(masRecKey);
                sysTransQueueMas.setRecTable("POS_DAY_CLOSE_MAS");
                sysTransQueueMas.setStatus('A');
                sysTransQueueMas.setUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                sysTransQueueMas.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                sysTransQueueMas.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);

                // Four data rows follow, one per day close table. The master row has main flag
                // 'N', and AMT, DOC and DTL have 'Y'. Each row points back to the first queue
                // master and carries masRecKey as its old key.
                List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(masRecKey);
                sysTransQueueData.setRecTable("POS_DAY_CLOSE_MAS");
                sysTransQueueDatas.add(sysTransQueueData);
                System.out.println("333");
                sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('Y');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(masRecKey);
                sysTransQueueData.setRecTable("POS_DAY_CLOSE_AMT");
                sysTransQueueDatas.add(sysTransQueueData);
                System.out.println("444");
                sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('Y');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(masRecKey);
                sysTransQueueData.setRecTable("POS_DAY_CLOSE_DOC");
                sysTransQueueDatas.add(sysTransQueueData);
                System.out.println("456");
                sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('Y');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(masRecKey);
                sysTransQueueData.setRecTable("POS_DAY_CLOSE_DTL");
                sysTransQueueDatas.add(sysTransQueueData);
                System.out.println("555");
                // This holds one detail entry for the master record, plus one entry per AMT, DOC
                // and DTL record. Each per-record entry carries its own record key and masRecKey
                // as its master and main key.
                List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_MAS");
                sysTransQueueDtl.setRecKeyOld(masRecKey);
                sysTransQueueDtls.add(sysTransQueueDtl);

                // These reads go through the utility, not the ad hoc connection, so they see the
                // committed child rows. Empty or null results just add no detail entries.
                List posDayCloseAmtListTemp = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseAmt.class,
                        "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ",
                        Arrays.asList(new Object[]{masRecKey}));

                // The initial instance is replaced on the first loop pass and is never used when
                // the list is empty.
                PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                if (posDayCloseAmtListTemp != null && posDayCloseAmtListTemp.size() > 0) {
                    for (int i = 0; i < posDayCloseAmtListTemp.size(); i++) {
                        posDayCloseAmt = (PosDayCloseAmt) posDayCloseAmtListTemp.get(i);
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(masRecKey);
                        sysTransQueueDtl.setMasRecKeyOld(masRecKey);
                        sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_AMT");
                        // The entity's record key is a BigDecimal and is narrowed with
                        // toBigInteger for the queue detail, so any fractional part would be
                        // dropped.
                        sysTransQueueDtl.setRecKeyOld(posDayCloseAmt.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }
                }
                System.out.println("666");
                List posDayCloseDocList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDoc.class,
                        "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?",
                        Arrays.asList(new Object[]{masRecKey}));

                PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();
                if (posDayCloseDocList != null && posDayCloseDocList.size() > 0) {
                    for (int i = 0; i < posDayCloseDocList.size(); i++) {
                        posDayCloseDoc = (PosDayCloseDoc) posDayCloseDocList.get(i);
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(masRecKey);
                        sysTransQueueDtl.setMasRecKeyOld(masRecKey);
                        sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_DOC");
                        sysTransQueueDtl.setRecKeyOld(posDayCloseDoc.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }
                }
                System.out.println("678");
                List posDayCloseDtlList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDtl.class,
                        "SELECT * FROM POS_DAY_CLOSE_DTL WHERE MAS_REC_KEY = ?",
                        Arrays.asList(new Object[]{masRecKey}));

                PosDayCloseDtl posDayCloseDtl = new PosDayCloseDtl();
                if (posDayCloseDtlList != null && posDayCloseDtlList.size() > 0) {
                    for (int i = 0; i < posDayCloseDtlList.size(); i++) {
                        posDayCloseDtl = (PosDayCloseDtl) posDayCloseDtlList.get(i);
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(masRecKey);
                        sysTransQueueDtl.setMasRecKeyOld(masRecKey);
                        sysTransQueueDtl.setRecTable("POS_DAY_CLOSE_DTL");
                        sysTransQueueDtl.setRecKeyOld(posDayCloseDtl.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }
                }

                // At this point the first queue master has 4 data rows and 1 + AMT + DOC + DTL
                // detail rows. With 3 amount, 5 document and 12 detail rows, that makes 21 detail
                // entries. Only reads have happened so far, and nothing has been written.
                System.out.println("777");
                // Every sale document counted in this day close is marked 'D'. This happens before
                // the queue records are written, inside the same transaction.
                if (!EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D',LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ? "
                        + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )",
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.userId, masRecKey}), adHocConnection)) {
                    epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                            "MSG_ID_5", "Insert day close failed!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
                System.out.println("888");
                // This second queue entry records the POS_SEQ_NO change. Its old key and new key
                // are both seqNoRecKey.
                SysTransQueueMas sysTransQueueMas2 = new SysTransQueueMas();
                List<SysTransQueueData> sysTransQueueData2s = new ArrayList<SysTransQueueData>();

                sysTransQueueMas2.setCharset(EpbSharedObjects.getCharset());
                // Unlike the first queue master, this one takes its app code, org, location and
                // user from the home variable and sets no shop or POS number.
                sysTransQueueMas2.setAppCode(applicationHomeVariable.getHomeAppCode());
                sysTransQueueMas2.setCreateTime(new Date());
                sysTransQueueMas2.setLocId(applicationHomeVariable.getHomeLocId());
                sysTransQueueMas2.setOrgId(applicationHomeVariable.getHomeOrgId());
                sysTransQueueMas2.setRecKeyOld(seqNoRecKey.toBigInteger());
                sysTransQueueMas2.setRecKeyNew(seqNoRecKey.toBigInteger());
                sysTransQueueMas2.setRecTable("POS_SEQ_NO");
                sysTransQueueMas2.setStatus('A');
                sysTransQueueMas2.setUserId(applicationHomeVariable.getHomeUserId());

                SysTransQueueData sysTransQueueData2 = new SysTransQueueData();
                sysTransQueueData2.setCreateTime(new Date());
                sysTransQueueData2.setMainFlg('N');
                sysTransQueueData2.setMasRecKey(sysTransQueueMas2);
                sysTransQueueData2.setRecKeyOld(seqNoRecKey.toBigInteger());
                sysTransQueueData2.setRecKeyNew(seqNoRecKey.toBigInteger());
                sysTransQueueData2.setRecTable("POS_SEQ_NO");
                sysTransQueueData2s.add(sysTransQueueData2);

                // This data row is attached to the second master's collection. The first master's
                // data rows are linked only through their setMasRecKey back-reference.
                sysTransQueueMas2.setSysTransQueueDataCollection(sysTransQueueData2s);

                // Each queue master is listed before its data and detail rows.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.add(sysTransQueueMas);
                entitiesToMerge.addAll(sysTransQueueDatas);
                entitiesToMerge.addAll(sysTransQueueDtls);

                entitiesToMerge.add(sysTransQueueMas2);
                entitiesToMerge.addAll(sysTransQueueData2s);

                // All queue entities of both masters are written in one call on the ad hoc
                // connection. A false result rolls back the POSMAS status update made just before.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                            "MSG_ID_3", "Insert day close failed!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    adHocConnection.rollback();
                    return false;
                }

                // With no POS_SEQ_NO row, one is created from the register record with the new
                // sequence number. Otherwise the existing row for this terminal is updated.
                if (posSeqNoForMerge == null) {
                    posSeqNoForMerge = new PosSeqNo();
                    // Matching content is copied from the register row, so the new sequence row
                    // starts from the terminal's register values before its day close sequence
                    // number is set.
                    EpbBeansUtility.tryToCopyContent(posRegMas, posSeqNoForMerge, false);
                    posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                    List<Object> entitiesForPersist = new ArrayList<Object>();
                    entitiesForPersist.add(posSeqNoForMerge);
                    // The new row is inserted on the same connection, so it commits or rolls back
                    // with the queue records.
                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection)) {
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                                "MSG_ID_7", "Update day close seq no failed!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        adHocConnection.rollback();
                        return false;
                    }

                    List<SysTransQueueDtl> sysTransQueueDtl2s = new ArrayList<SysTransQueueDtl>();
                    SysTransQueueDtl sysTransQueueDtl2 = new SysTransQueueDtl();
                    sysTransQueueDtl2.setMasRecKey(sysTransQueueMas2);
                    sysTransQueueDtl2.setRecTable("POS_SEQ_NO");
                    sysTransQueueDtl2.setRecKeyOld(seqNoRecKey.toBigInteger());
                    sysTransQueueDtl2s.add(sysTransQueueDtl2);

                    entitiesToMerge.addAll(sysTransQueueDtl2s);
                } else {

                    // The sequence number is placed into the SQL text itself, while the POS number
                    // is bound as a parameter.
                    if (!EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                            + "WHERE POS_NO = ?",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}), adHocConnection)) {
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                                "MSG_ID_7", "Update day close seq no failed!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        adHocConnection.rollback();
                        return false;
                    }
                }

                // The day close master is marked 'I' and given its document id and sequence
                // number. It is the last write before the commit.
                if (!EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?,"
                        + "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                        + "WHERE REC_KEY = ?",
                        Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection)) {
                    epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                            "MSG_ID_4", "Insert day close failed!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    adHocConnection.rollback();
                    return false;
                }

                // After this line a later exception can no longer undo the day close, because the
                // rollback in the catch then has nothing pending.
                adHocConnection.commit();

                // This is cleared only after a successful commit. doCheckForExit then keeps the
                // records instead of deleting them.
                cancelled = false;

                // The success message is shown before any printing starts, so the operator sees it
                // even if the report then fails.
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDayEndVerifyFloatResultDialog.class.getSimpleName(),
                        "MSG_ID_2", "Day close success", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                // The reports print after the commit and success message, so a print failure
                // cannot undo the day close.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDcrpt != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDcrpt)) {
                    afterSubmitPreparePrint();
                }

                // cancelled is now false, so a later doCheckForExit returns true without running
                // its deletions.
                return true;

            } catch (Throwable ex) {
                // Any exception after the connection is open ends up here. The generic failure
                // text is shown after the exception dialog.
                Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Insert day close failed!");
                // The rollback discards every write made so far in this submit.
                adHocConnection.rollback();
            } finally {
                // This runs on every way out of the inner try, including the early returns for a
                // null connection and a No answer.
                release(preparedStatement);
                release(adHocConnection);
                // cancelled is still true on every path that did not reach the commit. Exit
                // therefore comes back after a failed or declined submit and stays disabled after
                // a committed one.
                if (cancelled) {
                    exitButton.setEnabled(true);
                }
            }

            return false;

        } catch (Throwable ex) {
            // Failures before the connection exists, such as a lookup exception, re-enable Exit
            // here, because the inner finally was never reached.
            exitButton.setEnabled(true);
            Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Insert day close failed!");
        }

        return false;
    }

    /**
     * Returns true without touching the database once a submit has committed. Otherwise it deletes
     * the pending day close rows for masRecKey on one ad hoc connection and returns true only
     * after the commit. A false result means this call committed no deletion.
     */
    @Override
    public boolean doCheckForExit() {

        try {
            if (!cancelled) {
                return true;
            } else {
                // Leaving without submitting discards the pending day close records
                String sql;
                List parameterList;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;

                try {
                    adHocConnection = Engine.getAdHocConnection();
                    if (adHocConnection == null) {
                        return false;
                    }
                    // Auto-commit is off, so the four deletes become visible together at the
                    // commit or not at all.
                    adHocConnection.setAutoCommit(false);

                    // Clean Up POS_DAY_CLOSE_DTL
                    sql = "DELETE FROM POS_DAY_CLOSE_DTL WHERE MAS_REC_KEY= ? ";
                    // Child rows go first, in the order details, amounts, documents, each matched
                    // by MAS_REC_KEY. The master row, matched by its own REC_KEY, is deleted last.
                    parameterList = Arrays.asList(masRecKey);
                    if (!EpbApplicationUtility.execute(sql, parameterList, adHocConnection)) {
                        return false;
                    }

                    // Clean Up POS_DAY_CLOSE_AMT
                    sql = "DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY= ? ";
                    parameterList = Arrays.asList(masRecKey);
                    if (!EpbApplicationUtility.execute(sql, parameterList, adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }

                    // Clean Up POS_DAY_CLOSE_DOC
                    sql = "DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY= ? ";
                    parameterList = Arrays.asList(masRecKey);
                    if (!EpbApplicationUtility.execute(sql, parameterList, adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }

                    // Clean Up POS_DAY_CLOSE_MAS
                    sql = "DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY= ? ";
                    parameterList = Arrays.asList(masRecKey);
                    if (!EpbApplicationUtility.execute(sql, parameterList, adHocConnection)) {
                        adHocConnection.rollback();
                        return false;
                    }

                    // Only reached after all four deletes reported success.
                    adHocConnection.commit();
                    return true;

                } catch (Throwable ex) {
                    Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    // An exception in any delete discards the deletes already made in this call.
                    adHocConnection.rollback();
                } finally {
                    release(preparedStatement);
                    release(adHocConnection);

                }

            }

            return false;

        } catch (Throwable ex) {
            Logger.getLogger(PosDayEndVerifyFloatResultDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        return false;
    }

    /**
     * Set from masRecKey by afterSubmitPreparePrint, and used for both the master lookup and the
     * PosdayendPrint call.
     */
    private BigDecimal currentRecKey;
    /**
     * The master as read again after the commit. It is handed to printDayendReport.
     */
    private PosDayCloseMas posDayCloseMas;

    /**
     * The master record is read again after the commit, so the printout shows the submitted state.
     * Nothing prints if the record is gone.
     */
    private void afterSubmitPreparePrint() {
        try {
            // masRecKey is converted to BigDecimal so that the same value serves as the lookup
            // parameter and as the key passed to PosdayendPrint.print.
            currentRecKey = new BigDecimal(masRecKey);
            posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(currentRecKey));

            if (posDayCloseMas == null) {
                return;
            }

            // PosdayendPrint runs first and the report viewer second. Because the viewer is modal,
            // doCheckForOK returns true only after the operator closes it.
            PosdayendPrint.print(applicationHomeVariable, currentRecKey);
            printDayendReport(posDayCloseMas);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This closes a Statement, ResultSet or Connection and ignores anything else, including null.
     * Close errors are reported and not rethrown, so a finally block continues.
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
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }

    }

    /**
     * This empties both table models when the window closes.
     */
    private void doFormWindowClosing() {
        // This runs from windowClosing, which Swing still delivers under DO_NOTHING_ON_CLOSE. It
        // leaves the database rows alone, since deletion belongs to doCheckForExit.
        try {

            ((EpbTableModel) posDayCloseAmtTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }
    }

    /**
     * A blank report file name setting skips the viewer silently. A report fill error is shown and
     * also skips it. The viewer is modal, so the caller waits until it is closed.
     */
    private void printDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            // The report file name comes from the POS settings, as does the flag checked in
            // doCheckForOK before this runs.
            String fileName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDcrptName;
            if (fileName == null || "".equals(fileName)) {
                return;
            }

            // Parameters are built before any connection is taken. A null map means
            // buildReportParameters has already shown its error.
            Map reportParameters = buildReportParameters(posDayCloseMas);

            if (reportParameters == null) {
                return;
            }

            // The shared connection is used, not an ad hoc one. The report reads data already
            // committed by the submit, and this method does not close the connection.
            Connection connection = Engine.getSharedConnection();
            JasperPrint print;
            try {
                // The stored setting is a name, and the POS logic resolves it to the source file
                // that Jasper fills.
                String sourceFileName = EpbPosLogicEx.getReportSourceFileName(fileName);
                print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);

            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }
            JRViewer viewer = new JRViewer(print);
            // The modal viewer dialog is owned by a new, never-shown JFrame rather than by this
            // dialog.
            JDialog jDialog = new JDialog(new JFrame(), true);
            jDialog.setTitle("Dayend Closing");
            jDialog.getContentPane().add(viewer);
            // The 800 by 650 preferred size is set before pack, so pack sizes the viewer dialog to
            // it.
            jDialog.setPreferredSize(new Dimension(800, 650));
            jDialog.pack();
            jDialog.setLocationRelativeTo(null);
            jDialog.setVisible(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * This returns null on any failure, for example a master with no MAS_NO or close date. The
     * caller then skips the report.
     */
    public Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            Map reportParameters = new HashMap();
            // The master and record keys are passed to the report as text, while P_POS_NO is
            // passed exactly as the entity returns it.
            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());
            // The report receives the close date as text in yyyy-MM-dd form, not as a date value.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);

            // User, org and location come from the POS settings, not the home variable. These are
            // the same values written to the first queue master at submit.
            String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            // Display names are looked up separately, so the report gets both the id and the name
            // of the user, org and location.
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
     * One instance lasts for the dialog's lifetime. preInit and overWriteApplicationHomeVariable
     * fill it in place, which is why the field can be final.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled only by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * The message lookups in doCheckForOK refer to these ids by name and repeat the texts as
     * literals, so changing a constant here does not change what those lookups are given.
     */
    public static final String MSG_ID_1 = "Do you confirm to submit?";
    public static final String MSG_ID_2 = "Day close success";
    public static final String MSG_ID_3 = "Insert day close failed!";
    public static final String MSG_ID_4 = "Insert day close failed!";
    public static final String MSG_ID_5 = "Insert day close failed!";
    public static final String MSG_ID_6 = "Init print port failed!";
    public static final String MSG_ID_7 = "Update day close seq no failed!";
    /**
     * The REC_KEY of the pending POS_DAY_CLOSE_MAS row. Every query, delete and queue entry in
     * this dialog is keyed by it. The first query used the value that was set during construction.
     */
    public BigInteger masRecKey;
    /**
     * This starts as true, so any exit before a successful submit discards the pending day close.
     */
    private boolean cancelled = true;

    /**
     * Callers learn the outcome from this. It is true until a submit commits and never returns to
     * true afterwards.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the live instance, not a copy, so changes made through it reach the later queries
     * and messages that read it.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    private List<PosDayCloseAmt> posDayCloseAmtList;
    private List<Pospay> pospayList;

    /** Creates the form's components and lays them out. */
    private void initComponents() {//GEN-BEGIN:initComponents
        // At design time an immutable empty list is used. At run time the list is observable.
        posDayCloseAmtList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList());
        pospayList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList());

        mainPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        posDayCloseAmtPanel = new javax.swing.JPanel();
        posDayCloseAmtScrollPane = new javax.swing.JScrollPane();
        posDayCloseAmtTable = new javax.swing.JTable();
        posDayCloseAmtEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        verifyAmtTextField = new javax.swing.JTextField();
        systemAmtTextField = new javax.swing.JTextField();
        diffAmtTextField = new javax.swing.JTextField();
        verifyAmtLabel = new javax.swing.JLabel();
        systemAmtLabel = new javax.swing.JLabel();
        diffAmtLabel = new javax.swing.JLabel();
        pospayPanel = new javax.swing.JPanel();
        pospayGetLineDetailButton = new javax.swing.JButton();
        pospayAutoCheckBox = new javax.swing.JCheckBox();
        pospayEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        pospayScrollPane = new javax.swing.JScrollPane();
        pospayTable = new javax.swing.JTable();
        dualLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosing is routed to doFormWindowClosing, which only empties the two table models.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        okButton.setText("Submit (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The handler this listener calls is empty. Pressing the button does work only through
        // what setupTriggers adds.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // These placeholder rows are replaced when postInit intrudes the table with an offline
        // data model.
        posDayCloseAmtTable.setModel(new DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        posDayCloseAmtScrollPane.setViewportView(posDayCloseAmtTable);

        // The three total fields are read-only and right aligned, and their text is set only by
        // calculateTotals.
        verifyAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        verifyAmtTextField.setEditable(false);
        verifyAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        verifyAmtTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        verifyAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        verifyAmtTextField.setName("verifyAmtTextField");
        verifyAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        systemAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        systemAmtTextField.setEditable(false);
        systemAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        systemAmtTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        systemAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        systemAmtTextField.setName("masNo2TextField");
        systemAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        diffAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        diffAmtTextField.setEditable(false);
        diffAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        diffAmtTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        diffAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        diffAmtTextField.setName("masNo2TextField");
        diffAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        verifyAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        verifyAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        verifyAmtLabel.setText("Verify Amt:");
        verifyAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        verifyAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        verifyAmtLabel.setName("verifyAmtLabel");
        verifyAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        systemAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        systemAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        systemAmtLabel.setText("System Amt:");
        systemAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        systemAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        systemAmtLabel.setName("systemAmtLabel");
        systemAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        diffAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        diffAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        diffAmtLabel.setText("Diff Amt:");
        diffAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        diffAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        diffAmtLabel.setName("masNoLabel");
        diffAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The panel stacks the toolbar, the amount grid and one row of three label and total
        // pairs. Only the grid, starting at 283 pixels high, grows vertically.
        javax.swing.GroupLayout posDayCloseAmtPanelLayout = new javax.swing.GroupLayout(posDayCloseAmtPanel);
        posDayCloseAmtPanel.setLayout(posDayCloseAmtPanelLayout);
        posDayCloseAmtPanelLayout.setHorizontalGroup(
            posDayCloseAmtPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(posDayCloseAmtEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(posDayCloseAmtPanelLayout.createSequentialGroup()
                .addComponent(posDayCloseAmtScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(posDayCloseAmtPanelLayout.createSequentialGroup()
                .addComponent(verifyAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(verifyAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(systemAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(systemAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(diffAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(diffAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(120, Short.MAX_VALUE))
        );
        posDayCloseAmtPanelLayout.setVerticalGroup(
            posDayCloseAmtPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(posDayCloseAmtPanelLayout.createSequentialGroup()
                .addComponent(posDayCloseAmtEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posDayCloseAmtScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(posDayCloseAmtPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(verifyAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(verifyAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(systemAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(systemAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(diffAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(diffAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The small preferred size is overridden by the fixed 276-pixel height that the main
        // layout gives this panel.
        pospayPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        pospayGetLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pospayGetLineDetailButton.setText("Get Line Detail");
        // Not focusable, so clicking it does not take keyboard focus away from the amount table.
        pospayGetLineDetailButton.setFocusable(false);
        pospayGetLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pospayGetLineDetailButtonActionPerformed(evt);
            }
        });

        pospayAutoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Auto starts ticked, so selecting an amount row loads its payment lines at once.
        pospayAutoCheckBox.setSelected(true);
        pospayAutoCheckBox.setText("Auto");
        pospayAutoCheckBox.setFocusable(false);

        // Like the amount table, this empty placeholder model is replaced in postInit.
        pospayTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pospayScrollPane.setViewportView(pospayTable);

        javax.swing.GroupLayout pospayPanelLayout = new javax.swing.GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        // Button, Auto box and toolbar share one row, and the payment line grid below keeps a
        // fixed 251-pixel height.
        pospayPanelLayout.setHorizontalGroup(
            pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayGetLineDetailButton)
                .addGap(2, 2, 2)
                .addComponent(pospayAutoCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pospayEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE))
            .addComponent(pospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        pospayPanelLayout.setVerticalGroup(
            pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addGroup(pospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pospayGetLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pospayAutoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pospayEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 251, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The amount panel takes any extra space. The payment line panel keeps a fixed height, the
        // buttons sit between fixed side gaps of 290 and 282 pixels, and dualLabel is at the
        // bottom.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(posDayCloseAmtPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(290, 290, 290)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(282, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(pospayPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addComponent(dualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(posDayCloseAmtPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(pospayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 276, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel))
        );

        // The main panel fills the whole content pane in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes. The constructor centres it afterwards.
        pack();
    }//GEN-END:initComponents

    /**
     * This is empty on purpose. The superclass triggers wired in setupTriggers drive submit
     * through doCheckForOK.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * This is empty on purpose. Exit goes through the superclass triggers and doCheckForExit.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void pospayGetLineDetailButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pospayGetLineDetailButtonActionPerformed
        // This manual load is the way to fetch lines when Auto is unticked. It uses the current
        // selection.
        refreshPospay();
    }//GEN-LAST:event_pospayGetLineDetailButtonActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel diffAmtLabel;
    public javax.swing.JTextField diffAmtTextField;
    /**
     * Laid out under the buttons, and no text is set for it in this class.
     */
    public javax.swing.JLabel dualLabel;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar posDayCloseAmtEpbTableToolBar;
    public javax.swing.JPanel posDayCloseAmtPanel;
    public javax.swing.JScrollPane posDayCloseAmtScrollPane;
    /**
     * Like every component here it is public. Its model is an EpbTableModel only after postInit.
     */
    public javax.swing.JTable posDayCloseAmtTable;
    public javax.swing.JCheckBox pospayAutoCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar pospayEpbTableToolBar;
    public javax.swing.JButton pospayGetLineDetailButton;
    public javax.swing.JPanel pospayPanel;
    public javax.swing.JScrollPane pospayScrollPane;
    public javax.swing.JTable pospayTable;
    public javax.swing.JLabel systemAmtLabel;
    public javax.swing.JTextField systemAmtTextField;
    public javax.swing.JLabel verifyAmtLabel;
    public javax.swing.JTextField verifyAmtTextField;
    // End of variables declaration//GEN-END:variables

}
