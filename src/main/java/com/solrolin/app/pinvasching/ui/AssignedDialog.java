/*
 * Shows, in a modal dialog, the rows that TMP_PINVASCHING_PLAN holds for the current site, user
 * and organisation, split over two linked tables. The upper table lists the distinct
 * STORE_ID1/STORE_ID2 pairs. When exactly one pair is selected, the lower table is filled with
 * that pair's stock rows and the sum of their TRN_QTY. The constructor runs preInit,
 * initComponents and postInit in that order, so the home variables are filled before the table
 * models take them as query parameters. The user can delete one stock row in its own transaction,
 * purge the whole plan and reload it, or confirm, which turns every plan row into a priced entity
 * with a fresh record key and pushes them through EPBRemoteFunctionCall. The modified and
 * clearNeeded flags tell the caller afterwards whether the plan was changed or consumed.
 */
package com.solrolin.app.pinvasching.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.TmpPinvaschingPlan;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pinvasching.internal.PinvaschingRenderingConvertor;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements EpbApplication so the surrounding framework can hand it parameters and home
 * variables, read its outputs and show the dialog itself as the application view.
 */
public class AssignedDialog extends JDialog implements EpbApplication {

    /**
     * Default message texts for the keys MSG_ID_1 to MSG_ID_6. The button handlers look these keys
     * up through EpbCommonQueryUtility.getMessage and pass the same wording as a literal fallback,
     * together with a title.
     */
    public static final String MSG_ID_1 = "Are you sure to purge the current result?";
    public static final String MSG_ID_2 = "Please select some records to delete";
    public static final String MSG_ID_3 = "Are you sure to delete the selected records?";
    public static final String MSG_ID_4 = "No records to confirm";
    public static final String MSG_ID_5 = "Confirm the current result?";
    public static final String MSG_ID_6 = "Generation succeeded";

    /**
     * The code reported here is the simple name of PINVASCHING2, not of this dialog. preInit
     * stores it as the home app code, so table parameters and message lookups are keyed by that
     * name.
     */
    @Override
    public String getAppCode() {
        return PINVASCHING2.class.getSimpleName();
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The target is this dialog's own map, which is created once with the instance and never
        // replaced.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Works like setParameters, but for the home variable. It writes into the instance that
        // preInit filled and that initialize later copies into again.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so the framework receives this JDialog as the container.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map field itself, so callers see any later change to it.
        return this.outputMap;
    }

    /**
     * Binds both table models to the session. It registers the quantity formatter on TRN_QTY,
     * copies the given home variable over this dialog's own, and registers the same five session
     * parameters on each model. It then attaches the shared convertor to the name columns and
     * starts the background load of the store pairs. postInit calls it last, with this dialog's
     * own home variable, after the offline models are installed.
     */
    @Override
    public void initialize(ApplicationHomeVariable ahv) {
        try {
            FormattingRenderingConvertor cquantityRConv = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            EpbBeansUtility.copyContent(ahv, this.applicationHomeVariable);
            // UI properties are applied per user, so this must follow the copy above, which may
            // change the home user id.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);

            // These casts only succeed because postInit has already run
            // intrudeTableWithOfflineDataModel on both tables. The placeholder DefaultTableModel
            // set in initComponents would fail the cast and end in the catch below.
            EpbTableModel storesTableModel = (EpbTableModel) this.assignedTable.getModel();
            EpbTableModel stocksTableModel = (EpbTableModel) this.stocksTable.getModel();

            stocksTableModel.registerRenderingConvertor("TRN_QTY", cquantityRConv);

            // Both models get the identical set of CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID
            // values, read from the home variable as it stands after the copy above.
            storesTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            storesTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            storesTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            storesTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            storesTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());

            stocksTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            stocksTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            stocksTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            stocksTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            stocksTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());

            // The SQL in this class selects the bare ids under the alias columns STORE_NAME1,
            // STORE_NAME2 and NAME. What those columns display is therefore whatever
            // customRenderingConvertor makes of the ids. The attribute name columns go through the
            // same instance.
            storesTableModel.registerRenderingConvertor("STORE_NAME1", this.customRenderingConvertor);
            storesTableModel.registerRenderingConvertor("STORE_NAME2", this.customRenderingConvertor);
            stocksTableModel.registerRenderingConvertor("NAME", this.customRenderingConvertor);
            stocksTableModel.registerRenderingConvertor("STKATTR1_NAME", this.customRenderingConvertor);
            stocksTableModel.registerRenderingConvertor("STKATTR2_NAME", this.customRenderingConvertor);

            // The load runs on its own thread, so initialize returns before the store pairs are in
            // the table.
            this.initAssignedTable();
        } catch (Throwable t) {
            // Any failure is logged and shown, and the dialog stays open with whatever was
            // registered before the failing step.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Seeds the home variable from EpbSharedObjects before any component exists. The field
     * initializers have already run by then, so applicationHomeVariable is not null here.
     */
    private void preInit() {
        try {
        	this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        	this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            // Uses getAppCode, so the stored code is the PINVASCHING2 name rather than this
            // class's name.
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The order matters. Models are installed first, then toolbars and the selection listener are
     * bound to them, and initialize runs last because it casts the table models and starts the
     * first query.
     */
    private void postInit() {
        try {
            // Replaces each table's placeholder model with an EpbTableModel. Every later cast to
            // EpbTableModel in this class depends on this.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.assignedTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stocksTable);

            // Each toolbar is tied to the model of its own table, so toolbar actions act on that
            // table's rows.
            this.assignedEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assignedTable.getModel());
            this.stocksEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.stocksTable.getModel());

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // Only the upper table drives the lower one. Selecting rows in the stocks table
            // triggers no query.
            this.assignedTable.getSelectionModel().addListSelectionListener(this.storesTableListSelectionListener);

            // windowOpened fires when the window is first shown. Clearing both flags there means
            // they report only what the user does in this showing.
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent we) {
                    super.windowOpened(we);
                    modified = false;
                    clearNeeded = false;
                }
            });

            // Escape calls dispose directly rather than doDispose, so stkIdToNameMapping is not
            // cleared on this path.
            this.mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            this.initialize(this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the distinct store pairs on a new thread. DISTINCT collapses the stock rows to one row
     * per pair: plan rows (A,B,stk1), (A,B,stk2) and (A,C,stk1) give two rows, A/B and A/C,
     * ordered by STORE_ID1 then STORE_ID2. Site, user and organisation are read from
     * EpbSharedObjects, not from the home variable.
     */
    private void initAssignedTable() {
        Thread thrd = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EpbTableModel assignedTableModel = (EpbTableModel) assignedTable.getModel();
                    // Each id is selected twice, once as itself and once under a NAME alias. The
                    // id columns keep the raw values that the selection listener reads, and the
                    // alias columns carry the registered convertor.
                    String storeSql = "SELECT DISTINCT STORE_ID1, STORE_ID1 AS STORE_NAME1, STORE_ID2, STORE_ID2 AS STORE_NAME2 FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "' "
                                    + "AND USER_ID = '" + EpbSharedObjects.getUserId() + "' "
                                    + "AND ORG_ID = '" + EpbSharedObjects.getOrgId() + "' "
                                    + "ORDER BY STORE_ID1, STORE_ID2 ASC";

                    // Writes the assembled statement to standard output before running it.
                    System.out.println("storeSql: " + storeSql);

                    assignedTableModel.query(storeSql);
                } catch (Throwable t) {
                    // Inside the anonymous Runnable, this refers to the Runnable, so the logger is
                    // named after that anonymous class rather than the dialog.
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        });
        thrd.start();
    }

    private static final String OK = "OK";
    /**
     * Asks the web service for numerOfRecKeys record keys in a single call. It returns null, after
     * showing a message, when there is no reply, when the reply's message id is not OK, or when
     * anything throws. Otherwise it returns the service's list, whose size the caller must still
     * check.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));

            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            } else if (!OK.equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return null;
            } else {
                return rvm.getManyRecKey();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * The dialog's own home variable. preInit fills it, and overWriteApplicationHomeVariable and
     * initialize may overwrite its contents. The instance itself is never replaced.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();
    /**
     * Set to true by a successful delete, purge or confirm, and reset when the window opens.
     * Callers read it through isModified once the dialog closes.
     */
    private boolean modified = false;
    /**
     * Set to true only after a confirm whose push got a positive response. A purge alone leaves it
     * false.
     */
    public boolean clearNeeded = false;

    public boolean isModified() {
        return this.modified;
    }

    public boolean isClearNeeded() {
        return this.clearNeeded;
    }

    /**
     * Created during field initialization, before the constructor body, so postInit can register
     * it.
     */
    private StoresTableListSelectionListener storesTableListSelectionListener = new StoresTableListSelectionListener();

    /**
     * Cleared by doDispose when the dialog is closed with the window button or Continue Assigning.
     */
    private final Map<String, String> stkIdToNameMapping = new HashMap();

    /**
     * One convertor instance is shared by both table models for all five name columns.
     */
    private final PinvaschingRenderingConvertor customRenderingConvertor = new PinvaschingRenderingConvertor();

    /**
     * Refills the stocks table whenever the selection in the store-pair table settles on exactly
     * one row. Empty or multi-row selections leave the stocks table and total as they were.
     */
    private final class StoresTableListSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Skips the intermediate events fired while a drag selection is in progress, so
                // each settled selection triggers one query.
                if (e.getValueIsAdjusting()) {
                    return;
                }

                EpbTableModel storesTableModel = (EpbTableModel) assignedTable.getModel();
                EpbTableModel stocksTableModel = (EpbTableModel) stocksTable.getModel();

                if (assignedTable.getSelectedRows() != null && assignedTable.getSelectedRows().length == 1) {
                    // Polls every 500 ms until neither model reports working. The row read below
                    // then comes from a finished load, and a stocks query still in flight is not
                    // overlapped.
                    while (storesTableModel.getDataModel().isWorking() || stocksTableModel.getDataModel().isWorking()) {
                        Thread.sleep(500);
                    }

                    int rowViewIndex = assignedTable.getSelectedRow();
                    // Sorting can reorder the view, so the selected view index is mapped to the
                    // model index before the row's values are read.
                    int rowModelIndex = assignedTable.convertRowIndexToModel(rowViewIndex);

                    Map<String, Object> rowData = storesTableModel.getColumnToValueMapping(rowModelIndex);
                    String storeId1 = (String) rowData.get("STORE_ID1");
                    String storeId2 = (String) rowData.get("STORE_ID2");

                    queryStocks(storeId1, storeId2);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Loads the stock rows for one store pair and updates the total. The total field is blanked
     * first, so a failing query leaves it empty rather than showing the previous pair's sum. The
     * method waits for the query to finish before calculateTotals reads the rows.
     */
    public void queryStocks(String storeId1, String storeId2) {
        try {
            EpbTableModel stocksTableModel = (EpbTableModel) stocksTable.getModel();

            this.totalAssignTextField.setText(null);

            // Adds five equality conditions joined into one WHERE clause, so only rows of this
            // site, user, organisation and exact store pair are returned. STORE_ID1 and STORE_ID2
            // are selected as well, so that the delete handler can read them back from a stocks
            // row.
            String storeSql = EpbApplicationUtility.getAssembledSqlForOracle(
            "TMP_PINVASCHING_PLAN",
            new String[] {   "STK_ID",  "STK_ID AS NAME",  "STKATTR1",  "STKATTR2",  "STKATTR3",  "STKATTR4",  "STKATTR5",  "TRN_QTY", "STORE_ID1", "STORE_ID2" },
            new String[] { "SITE_NUM" , "USER_ID", "ORG_ID", "STORE_ID1", "STORE_ID2" },
            new String[] { "="        , "="      , "="      , "="        , "="         },
            new Object[] { EpbSharedObjects.getSiteNum() , EpbSharedObjects.getUserId(), EpbSharedObjects.getOrgId(), storeId1, storeId2 },
            null,
            null,
            new String[] { },
            new boolean[] { }
            );

            System.out.println("storeSql: " + storeSql);

            stocksTableModel.query(storeSql);
            // calculateTotals walks the model rows, so it must wait until the query has filled
            // them.
            while (stocksTableModel.getDataModel().isWorking()) {
                Thread.sleep(500);
            }

            this.calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns the whole plan into documents. It asks for confirmation, gets the transaction type,
     * reference and date from TrntypeDialog, and checks that a document may be generated for that
     * date. It then fetches the plan rows, gets one record key per row, prices each row and pushes
     * the resulting entities in one remote call. Only after a positive response does it purge the
     * plan, set both flags and close. Any earlier exit leaves the plan untouched.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            EpbTableModel assignedTableModel = (EpbTableModel) assignedTable.getModel();

            // The check is on the upper table's rows. The rows actually pushed come from
            // PinvaschingUtility below, which is checked for emptiness separately.
            if (assignedTableModel.getRowCount() == 0) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "No records to confirm", "Confirm");
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }

            EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", "Confirm the current result?", "Confirm");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            TrntypeDialog trntypeDialog = new TrntypeDialog(this.applicationHomeVariable);
            trntypeDialog.setLocationRelativeTo(null);
            trntypeDialog.setVisible(true);
            // A cancelled type dialog ends the confirm with nothing generated.
            if (trntypeDialog.isCancelled()) {
                return;
            }

            final String invtrntypeId = trntypeDialog.getInvtrntypeId();
            final String ourRef = trntypeDialog.getOurRef();
            final Date docDate = trntypeDialog.getDocDate();
            // A missing date is replaced by today only for checkGenDoc and pricing. The entities
            // below receive docDate as given, which may be null.
            Date genDocDate = (docDate == null) ? new Date() : docDate;

            final boolean checkGenDoc = EpbCommonSysUtility.checkGenDoc(this.applicationHomeVariable, genDocDate);
            if (!checkGenDoc) {
                return;
            }

            final Map<String, String> parameters = new HashMap<>();
            parameters.put("SHOP_ID", invtrntypeId);

            final List<Object> list = PinvaschingUtility.getTmpPinvaschingPlanList();
            if (null == list || list.isEmpty()) {
                return;
            }

            // One key per plan row. A shorter or longer list aborts before any entity is built, so
            // keys are never reused or left unassigned.
            final int numberOfRecKeys = list.size();
            List<String> recKeys = this.getRecKeys(numberOfRecKeys);
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }

            final List<BigDecimal> recKeysBackUp = new ArrayList<>();
            for (String recKey : recKeys) {
                BigDecimal re = new BigDecimal(recKey);
                recKeysBackUp.add(re);
            }

            BigDecimal recKeyRef = null;
            // Picks the app code used for pricing: GENTYPE "A" gives INVTRNN, "B" gives INVTRNIN,
            // and any other value gives INVTRNRN. A null setting throws on equals and is reported
            // by the catch before anything is pushed. The code is set on a copy, so the dialog's
            // own home app code, used for the push and for messages, stays unchanged.
            String genType = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "GENTYPE");
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, ahv);
            ahv.setHomeAppCode(genType.equals("A") ? "INVTRNN" : genType.equals("B") ? "INVTRNIN" : "INVTRNRN");
            String userId = this.applicationHomeVariable.getHomeUserId();
            // The shared site number must parse as an int. Otherwise NumberFormatException reaches
            // the catch before any entity is built.
            int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            String orgId = this.applicationHomeVariable.getHomeOrgId();

            final List<Object> entities = new ArrayList<>();
            for (Object o : list) {
                TmpPinvaschingPlan tmpPinvaschingPlan = (TmpPinvaschingPlan) o;
                // Keys are consumed from the front in list order, and the first key also becomes
                // recKeyRef for every entity. With keys 101, 102 and 103, the three rows get
                // recKey 101, 102 and 103, and all three carry recKeyRef 101.
                BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                recKeyRef = recKeyRef == null ? recKey : recKeyRef;
                String storeId1 = tmpPinvaschingPlan.getStoreId1();
                String storeId2 = tmpPinvaschingPlan.getStoreId2();
                String stkId = tmpPinvaschingPlan.getStkId();
                String stkattr1 = tmpPinvaschingPlan.getStkattr1();
                String stkattr2 = tmpPinvaschingPlan.getStkattr2();
                String stkattr3 = tmpPinvaschingPlan.getStkattr3();
                String stkattr4 = tmpPinvaschingPlan.getStkattr4();
                String stkattr5 = tmpPinvaschingPlan.getStkattr5();
                BigDecimal trnQty = tmpPinvaschingPlan.getTrnQty();

                // Each row is priced separately with the copied home variable, the document date
                // or today, the stock id with its five attributes, its quantity and its store
                // pair. The returned list price, discount fields and net price are copied onto the
                // entity below.
                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(ahv, docDate == null ? new Date() : docDate, null, "S", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, trnQty, BigDecimal.ONE, trnQty, storeId1, storeId2, true);

                // Builds a fresh entity rather than changing the fetched plan row. Every field is
                // set by name through EpbBeansUtility.inject.
                TmpPinvaschingPlan obj = new TmpPinvaschingPlan();
                EpbBeansUtility.inject(obj, "userId", userId, false);
                EpbBeansUtility.inject(obj, "siteNum", siteNum, false);
                EpbBeansUtility.inject(obj, "recKey", recKey, false);
                EpbBeansUtility.inject(obj, "recKeyRef", recKeyRef, false);
                EpbBeansUtility.inject(obj, "storeId1", storeId1, false);
                EpbBeansUtility.inject(obj, "storeId2", storeId2, false);
                EpbBeansUtility.inject(obj, "orgId", orgId, false);
                EpbBeansUtility.inject(obj, "stkId", stkId, false);
                EpbBeansUtility.inject(obj, "stkattr1", stkattr1, false);
                EpbBeansUtility.inject(obj, "stkattr2", stkattr2, false);
                EpbBeansUtility.inject(obj, "stkattr3", stkattr3, false);
                EpbBeansUtility.inject(obj, "stkattr4", stkattr4, false);
                EpbBeansUtility.inject(obj, "stkattr5", stkattr5, false);
                EpbBeansUtility.inject(obj, "trnQty", trnQty, false);
                EpbBeansUtility.inject(obj, "listPrice", sellingPriceBean.getListPrice(), false);
                EpbBeansUtility.inject(obj, "discChr", sellingPriceBean.getDiscChr(), false);
                EpbBeansUtility.inject(obj, "discNum", sellingPriceBean.getDiscNum(), false);
                EpbBeansUtility.inject(obj, "netPrice", sellingPriceBean.getNetPrice(), false);
                EpbBeansUtility.inject(obj, "invtrntypeId", invtrntypeId, false);
                EpbBeansUtility.inject(obj, "locId", this.applicationHomeVariable.getHomeLocId(), false);
                EpbBeansUtility.inject(obj, "docDate", docDate, false);
                EpbBeansUtility.inject(obj, "ourRef", ourRef, false);
                entities.add(obj);
            }

            // All entities go out in a single call, under the dialog's own home app code and
            // location.
            final Properties response = EPBRemoteFunctionCall.pushEntities(
                    this.applicationHomeVariable.getHomeCharset(),
                    this.applicationHomeVariable.getHomeAppCode(),
                    orgId,
                    this.applicationHomeVariable.getHomeLocId(),
                    this.applicationHomeVariable.getHomeUserId(),
                    entities
            );
            entities.clear();

            // Without a reply, or with a non-positive one, the method just returns. The plan and
            // the tables stay as they are, so the user can try again.
            if (!EPBRemoteFunctionCall.isResponsive(response) || !EPBRemoteFunctionCall.isPositiveResponse(response)) {
                return;
            }

            msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "Generation succeeded", "Confirm");
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());

            // The purge result is not checked here. The upper model is cleaned, the flags are set
            // and the dialog closes whether or not the purge removed anything.
            PinvaschingUtility.purgeTmpPinvaschingPlan();
            assignedTableModel.cleanUp();
            this.modified = true;
            this.clearNeeded = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Empties the whole plan after confirmation. It then clears both tables and reloads the store
     * pairs, so the upper table shows what is left in TMP_PINVASCHING_PLAN. It sets modified but
     * not clearNeeded.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to purge the current result?", "Purge");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // A false result stops here, with both tables still showing the old rows and modified
            // unchanged.
            if (!PinvaschingUtility.purgeTmpPinvaschingPlan()) {
                return;
            }

            EpbTableModel assignedTableModel = (EpbTableModel) this.assignedTable.getModel();
            assignedTableModel.cleanUp();
            EpbTableModel assignedStocksTableModel = (EpbTableModel) this.stocksTable.getModel();
            assignedStocksTableModel.cleanUp();
            this.initAssignedTable();
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Removes one stock row from the plan, and from the stocks table, inside its own transaction
     * on an ad hoc connection. getSelectedRow gives the first selected row, so with several rows
     * selected only that one is deleted.
     */
    private void doDeleteButtonActionPerformed() {
        Connection connection = null;
        try {
            if (this.stocksTable.getSelectedRows() == null || this.stocksTable.getSelectedRows().length == 0) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Please select some records to delete", "Delete");
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }

            // Without a connection the handler returns without a message. The finally block still
            // runs and receives the null connection.
            connection = Engine.getAdHocConnection();
            if (connection == null) {
                return;
            }
            // Auto-commit is turned off so the delete is only kept by the explicit commit below
            // and can be undone by either rollback.
            connection.setAutoCommit(false);

            EpbTableModel stocksTableModel = (EpbTableModel) this.stocksTable.getModel();
            int rowViewIndex = this.stocksTable.getSelectedRow();
            int rowModelIndex = this.stocksTable.convertRowIndexToModel(rowViewIndex);

            Map<String, Object> columnToValueMapping = stocksTableModel.getColumnToValueMapping(rowModelIndex);
            // A null store or stock id makes toString throw. The catch block then rolls back and
            // nothing is removed. Empty attribute columns are passed on as null.
            String storeId1 = columnToValueMapping.get("STORE_ID1").toString();
            String storeId2 = columnToValueMapping.get("STORE_ID2").toString();
            String stkId = columnToValueMapping.get("STK_ID").toString();
            String stkattr1 = Objects.toString(columnToValueMapping.get("STKATTR1"), null);
            String stkattr2 = Objects.toString(columnToValueMapping.get("STKATTR2"), null);
            String stkattr3 = Objects.toString(columnToValueMapping.get("STKATTR3"), null);
            String stkattr4 = Objects.toString(columnToValueMapping.get("STKATTR4"), null);
            String stkattr5 = Objects.toString(columnToValueMapping.get("STKATTR5"), null);

            // Matches on the store pair, the stock id and all five attributes. A false result
            // rolls the transaction back and keeps the row in the table.
            if (!PinvaschingUtility.deleteTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5)) {
                connection.rollback();
                return;
            }

            // The commit comes before the row is removed from the model, so the table drops the
            // row only once the database change is kept.
            connection.commit();
            stocksTableModel.removeRow(rowModelIndex);
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Errors from the rollback itself are swallowed, so the original failure is the one
            // reported.
            try {connection.rollback();} catch (Throwable x) {}
        } finally {
            // PinvaschingUtility.release runs on every path, including the early returns above.
            PinvaschingUtility.release(connection);
        }
    }

    /**
     * Sums TRN_QTY over every row of the stocks model and shows the sum in the shared quantity
     * format. A null cell counts as zero. Commas are stripped because the cell may hold formatted
     * text. For example, "1,250", "30" and null add up to 1280. Text that still does not parse
     * throws, and the field keeps its earlier content.
     */
    public void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.stocksTable.getModel();

            BigDecimal sumTrnQty = BigDecimal.ZERO;

            for (int rowModelIndex = 0; rowModelIndex < epbTableModel.getRowCount(); rowModelIndex++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                // Parsing goes through BigDecimal, so fractional quantities are kept exactly and
                // nothing is lost to floating point.
                BigDecimal trnQty = columnToValueMapping.get("TRN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRN_QTY").toString().replaceAll(",", ""));
                sumTrnQty = sumTrnQty.add(trnQty);
            }

            this.totalAssignTextField.setText(EpbSharedObjects.getQuantityFormat().format(sumTrnQty));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Closes the argument if it is a Statement or a Connection and does nothing for any other
     * value, null included. A failure while closing is logged and shown, not thrown.
     */
    private void release(Object someSqlThing) {
        try {
            if (someSqlThing instanceof Statement) {
                ((Statement) someSqlThing).close();
            } else if (someSqlThing instanceof Connection) {
                ((Connection) someSqlThing).close();
            } 
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Default constructor.
     */
    public AssignedDialog() {
        // Modal, with the shell frame as owner. The three steps must stay in this order: preInit
        // fills the home variables, initComponents creates the tables, and postInit installs the
        // models and runs initialize.
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit();
        this.initComponents();
        this.postInit();
    }

    /**
     * Initializes the components.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        deleteButton = new JButton();
        purgeButton = new JButton();
        continueAssigningButton = new JButton();
        confirmButton = new JButton();
        splitPane = new JSplitPane();
        storesPanel = new JPanel();
        assignedLabel = new JLabel();
        assignedEpbTableToolBar = new EpbTableToolBar();
        assignedScrollPane = new JScrollPane();
        assignedTable = new JTable();
        stocksPanel = new JPanel();
        stocksLabel = new JLabel();
        stocksEpbTableToolBar = new EpbTableToolBar();
        dualLabel4 = new JLabel();
        stocksScrollPane = new JScrollPane();
        stocksTable = new JTable();
        totalAssignLabel = new JLabel();
        totalAssignTextField = new JTextField();

        // The close button does nothing by itself. Closing goes through formWindowClosing and
        // doDispose, which also clears stkIdToNameMapping.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Confirm");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusable(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        purgeButton.setFont(new Font("SansSerif", 1, 12));
        purgeButton.setText("Purge");
        purgeButton.setFocusable(false);
        purgeButton.setName("purgeButton"); // NOI18N
        purgeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purgeButtonActionPerformed(evt);
            }
        });

        continueAssigningButton.setFont(new Font("SansSerif", 1, 12));
        continueAssigningButton.setText("Continue Assigning");
        continueAssigningButton.setFocusable(false);
        continueAssigningButton.setName("continueAssigningButton"); // NOI18N
        continueAssigningButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                continueAssigningButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        confirmButton.setFocusable(false);
        confirmButton.setName("confirmButton"); // NOI18N
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        splitPane.setBorder(null);
        // In a vertical split the left component sits on top and the right one below. The
        // store-pair panel takes the upper 300 pixels, and the stocks panel the rest.
        splitPane.setDividerLocation(300);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setName("splitPane"); // NOI18N

        storesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        storesPanel.setName("storesPanel"); // NOI18N

        assignedLabel.setFont(new Font("SansSerif", 1, 12));
        assignedLabel.setText("Assigned");
        assignedLabel.setName("assignedLabel"); // NOI18N

        assignedEpbTableToolBar.setName("assignedEpbTableToolBar"); // NOI18N

        assignedScrollPane.setName("assignedScrollPane"); // NOI18N

        // A placeholder with no rows or columns. postInit replaces it with the EpbTableModel that
        // the rest of the class casts to.
        assignedTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assignedTable.setName("assignedTable"); // NOI18N
        assignedScrollPane.setViewportView(assignedTable);

        GroupLayout storesPanelLayout = new GroupLayout(storesPanel);
        storesPanel.setLayout(storesPanelLayout);
        storesPanelLayout.setHorizontalGroup(storesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 636, Short.MAX_VALUE)
            .addGroup(storesPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(storesPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(storesPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(assignedScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                        .addGroup(storesPanelLayout.createSequentialGroup()
                            .addComponent(assignedLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(assignedEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 579, Short.MAX_VALUE)))
                    .addGap(0, 0, 0))));
        storesPanelLayout.setVerticalGroup(storesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 280, Short.MAX_VALUE)
            .addGroup(storesPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(storesPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(storesPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(assignedEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(assignedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addComponent(assignedScrollPane, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE))));

        splitPane.setLeftComponent(storesPanel);

        stocksPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        stocksPanel.setName("stocksPanel"); // NOI18N

        stocksLabel.setFont(new Font("SansSerif", 1, 12));
        stocksLabel.setText("Stocks");
        stocksLabel.setName("stocksLabel"); // NOI18N

        stocksEpbTableToolBar.setName("stocksEpbTableToolBar"); // NOI18N

        dualLabel4.setName("dualLabel4"); // NOI18N

        stocksScrollPane.setName("stocksScrollPane"); // NOI18N

        // Same placeholder as the upper table, replaced the same way in postInit.
        stocksTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stocksTable.setName("stocksTable"); // NOI18N
        stocksScrollPane.setViewportView(stocksTable);

        totalAssignLabel.setFont(new Font("SansSerif", 1, 12));
        totalAssignLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAssignLabel.setText("Total Assigned:");
        totalAssignLabel.setName("totalAssignLabel"); // NOI18N

        // The yellow field is read-only. Only calculateTotals writes to it, and queryStocks blanks
        // it before each load.
        totalAssignTextField.setBackground(new Color(255, 255, 0));
        totalAssignTextField.setEditable(false);
        totalAssignTextField.setFont(new Font("SansSerif", 1, 12));
        totalAssignTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAssignTextField.setName("totalAssignTextField"); // NOI18N

        GroupLayout stocksPanelLayout = new GroupLayout(stocksPanel);
        stocksPanel.setLayout(stocksPanelLayout);
        stocksPanelLayout.setHorizontalGroup(stocksPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stocksLabel)
                .addGap(8, 8, 8)
                .addComponent(stocksEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE))
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
            .addComponent(stocksScrollPane, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, stocksPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalAssignLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalAssignTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)));
        stocksPanelLayout.setVerticalGroup(stocksPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addComponent(dualLabel4, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(stocksPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(stocksLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stocksEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(stocksScrollPane, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(stocksPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalAssignLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAssignTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        splitPane.setRightComponent(stocksPanel);

        // The four buttons share one row under the split pane. Delete and Purge sit on the left,
        // and a stretchable gap pushes Continue Assigning and Confirm to the right edge.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 229, Short.MAX_VALUE)
                        .addComponent(continueAssigningButton)
                        .addGap(18, 18, 18)
                        .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(splitPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE))));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(continueAssigningButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        this.doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void purgeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purgeButtonActionPerformed
        this.doPurgeButtonActionPerformed();
    }//GEN-LAST:event_purgeButtonActionPerformed

    /**
     * All four button handlers delegate to a method so the work stays outside the generated code.
     */
    private void confirmButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        this.doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    /**
     * Continue Assigning closes the dialog without touching the flags, so the caller sees only the
     * changes made before it was pressed.
     */
    private void continueAssigningButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_continueAssigningButtonActionPerformed
        this.doDispose();
    }//GEN-LAST:event_continueAssigningButtonActionPerformed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doDispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Shared by Continue Assigning and the window close button. It clears stkIdToNameMapping
     * before disposing.
     */
    private void doDispose() {
        this.stkIdToNameMapping.clear();
        this.dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public EpbTableToolBar assignedEpbTableToolBar;
    public JLabel assignedLabel;
    public JScrollPane assignedScrollPane;
    /**
     * Upper table with one row per distinct store pair. Its selection drives the stocks query.
     */
    public JTable assignedTable;
    public JButton confirmButton;
    public JButton continueAssigningButton;
    public JButton deleteButton;
    public JLabel dualLabel4;
    public JPanel mainPanel;
    public JButton purgeButton;
    private JSplitPane splitPane;
    public EpbTableToolBar stocksEpbTableToolBar;
    public JLabel stocksLabel;
    private JPanel stocksPanel;
    public JScrollPane stocksScrollPane;
    /**
     * Lower table with the stock rows of the selected pair. The delete handler reads store and
     * stock ids from its selected row.
     */
    public JTable stocksTable;
    private JPanel storesPanel;
    public JLabel totalAssignLabel;
    /**
     * Shows the TRN_QTY sum of the rows currently in the stocks table.
     */
    public JTextField totalAssignTextField;
    // End of variables declaration//GEN-END:variables
}
