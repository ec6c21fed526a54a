/*
 * Shows a modal dialog that lists the current user's rows of the TMP_PINVASCHING_PLAN table,
 * summed per store pair in a master table, with each pair's item rows in a line table below.
 * showDialog builds the view, and the constructor wires both table models and the four button
 * actions. postInit then loads the master rows through buildMas, and picking a master row reaches
 * lineSelectedChanged, which reloads the line table through buildLine. Delete and Purge remove
 * plan rows through PinvaschingUtility. Confirm turns every plan row into a new priced entity with
 * a fresh record key, pushes them remotely and, on success, purges the plan. The cancelled and
 * modified fields are the only state showDialog reads back once the dialog is disposed.
 */
package com.solrolin.app.pinvasching;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbtable.pq.CTblPQMarks;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpPinvaschingPlan;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pinvasching.beans.AssignLine;
import com.solrolin.app.pinvasching.beans.AssignMas;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as the dialog's content panel and as the change listener of the master table model, which
 * is how master selection drives the line table.
 */
public class PinvaschingGenerateView extends View implements EpbCTblChangedListener {

    private static final Log LOG = LogFactory.getLog(PinvaschingGenerateView.class);
    /**
     * Supplies every action name, label text and message shown by this view;
     * ResourceBundle.getString throws MissingResourceException for a key the bundle lacks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final Action deleteAction;
    private final Action purgeAction;
    private final Action continueAssigningAction;
    private final Action confirmAction;
    private final ApplicationHome applicationHome;
    /**
     * Private copy of the caller's parameters, passed on unchanged to
     * PinvaschingTrntypeView.showDialog when confirming.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    private static final String EMPTY = "";
    /**
     * Message id that getRecKeys requires from the web service before it trusts the returned keys.
     */
    private static final String OK = "OK";
    private EpbCTblModel masTableModel;
    private EpbCTblModel lineTableModel;
    /**
     * Starts true so that every way of closing the dialog other than a fully successful doConfirm
     * is reported as cancelled; only doConfirm sets it to false.
     */
    private boolean cancelled = true;
    /**
     * Set by delete, purge and a successful confirm, and reported even when the dialog ends
     * cancelled, so the caller can refresh after partial work.
     */
    private boolean modified = false;

    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("PinvaschingGenerateView tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        // A negative index arrives when the selection is cleared; the line table then keeps
        // whatever it last showed.
        if(selectedIndex<0) return;
        // Only masTableModel registers this listener, and the name check keeps any other table's
        // events from being read as AssignMas rows.
        if("AssignMas".equals(tableName)) {
            Object obj = masTableModel.getDataList().get(selectedIndex);
            if(obj!=null) buildLine(((AssignMas)obj).getStoreId1(), ((AssignMas)obj).getStoreId2());
        }
    }

    @Override
    public void columnUpdated(String tableName, String columnName, int row, Object oldValue, Object newValue) {
    }

    @Override
    public boolean updateAllowed(String tableName, String columnName, int row, Object newValue) {
        return true;
    }

    /**
     * Saves both tables' column settings and detaches the master listener, so selection events
     * during disposal no longer reach lineSelectedChanged.
     */
    public void cleanup() {
        masTableModel.persistTableProperties();
        lineTableModel.persistTableProperties();
        masTableModel.setChangedListener(null);
    }

    /**
     * Opens the view in a modal dialog and returns "Y"/"N" strings under CANCELLED and MODIFIED
     * once it closes.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, Map<String, Object> parametersMap) {
        final PinvaschingGenerateView view = new PinvaschingGenerateView(applicationHome, appProperties, uiProperties, parametersMap);
        final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_BATCH_ASSIGN");
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // Window closing is routed to doCancel instead of a plain dispose, so the cancelled flag
        // is set and cleanup runs on that path too.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Because the dialog is modal, this call blocks until doCancel or doConfirm disposes the
        // container, so the flags read below are final.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        // For example, a user who deletes one line and then closes the window gets CANCELLED=Y and
        // MODIFIED=Y.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("MODIFIED", view.modified ? "Y" : "N");
        return mapping;
    }

    /**
     * Must run after the actions exist: setAction replaces each button's generated text with the
     * action's bundle name.
     */
    private void postInit() {
        deleteButton.setAction(deleteAction);
        purgeButton.setAction(purgeAction);
        continueAssigningButton.setAction(continueAssigningAction);
        confirmButton.setAction(confirmAction);
        setupTriggers();
        // Loads the master rows and fills the total field; no line rows are loaded until a master
        // row is selected.
        buildMas();
        totalQtyLabel.setText(bundle.getString("STRING_TOTAL_QTY"));
    }

    private void setupTriggers() {
    }

    /**
     * Requeries the master table for the current site, user and organization, then recomputes the
     * total quantity.
     */
    private void buildMas() {
        masCTblToolBar.resetEnablements(false);
        try {
            final StringBuilder sql = new StringBuilder();
            // One row per store pair, e.g. plan rows (S1,S2,3) and (S1,S2,4) become a single row
            // (S1,S2,7).
            sql.append("SELECT STORE_ID1, STORE_ID2, SUM(TRN_QTY) AS TOTAL_TRN_QTY ");
            sql.append("FROM TMP_PINVASCHING_PLAN ");
            sql.append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' ");
            sql.append("AND USER_ID = '").append(EpbSharedObjects.getUserId()).append("' ");
            sql.append("AND ORG_ID = '").append(EpbSharedObjects.getOrgId()).append("' ");
            sql.append("GROUP BY STORE_ID1, STORE_ID2 ");
            sql.append("ORDER BY STORE_ID1, STORE_ID2 ASC");
            LOG.info("SQL:"+sql.toString());
            masTableModel.query(sql.toString());
        } finally {
            // Runs even if the query throws, so the toolbar is re-enabled and the total matches
            // whatever rows the model then holds.
            masCTblToolBar.resetEnablements(true);
            calculateSum();
        }
    }

    /**
     * Reloads the line table with every plan row of one store pair, ordered by stock id.
     */
    private void buildLine(String storeId1, String storeId2) {
        // Runs outside the try, so an exception here leaves the toolbar's enablement untouched.
        lineTableModel.cleanup();
        lineCTblToolBar.resetEnablements(false);
        try {
            final StringBuilder sql = new StringBuilder();
            sql.append("SELECT * ");
            sql.append("FROM TMP_PINVASCHING_PLAN ");
            sql.append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' ");
            sql.append("AND USER_ID = '").append(EpbSharedObjects.getUserId()).append("' ");
            sql.append("AND ORG_ID = '").append(EpbSharedObjects.getOrgId()).append("' ");
            // store ids come from table data, so quotes are escaped
            sql.append("AND STORE_ID1 = '").append(String.valueOf(storeId1).replace("'", "''")).append("' ");
            // String.valueOf turns a null store id into the text null, so a null id matches only a
            // stored value spelled that way.
            sql.append("AND STORE_ID2 = '").append(String.valueOf(storeId2).replace("'", "''")).append("' ");
            sql.append("ORDER BY STK_ID ASC");
            LOG.info("SQL:"+sql.toString());
            lineTableModel.query(sql.toString());
        } finally {
            lineCTblToolBar.resetEnablements(true);
        }
    }

    /**
     * Sums getTotalTrnQty over all master rows and shows it in the read-only total field using the
     * registered "stkQty" number format.
     */
    private void calculateSum() {
        BigDecimal totalQty = BigDecimal.ZERO;
        try {
            final List list = masTableModel.getDataList();
            for (Object object : list) {
                AssignMas pinvaschingPlan = (AssignMas) object;
                // E.g. master totals 7 and 5 give 12.
                totalQty = totalQty.add(pinvaschingPlan.getTotalTrnQty());
            }
        } finally {
            // In a finally block, so if one row fails the field still shows the sum of the rows
            // added before it.
            totalQtyTextField.setText(Formatting.getRegisteredNumberFormat("stkQty").format(totalQty));
        }
    }

    /**
     * Asks the web service for a batch of record keys; returns null, after telling the user why,
     * when there is no response, the message id is not OK, or anything is thrown.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The requested count is sent as a decimal string, e.g. 3 becomes "3".
            final ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (null == returnValueManager) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            // The list is returned without checking its size; doConfirm compares the size with its
            // row count itself.
            return returnValueManager.getManyRecKey();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Turns the whole plan into entities and pushes them remotely. Each check before the push
     * returns early, leaving the plan and the dialog as they were.
     */
    private void doConfirm() {
        try {
            // An empty master table means there is nothing to confirm; the plan list itself is
            // checked again further down.
            if (0 == masTableModel.getRowCount()) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_NO_RECORDS_CONFIRM"),"Confirm");
                return;
            }
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, bundle.getString("MESSAGE_ASK_CONFIRM"), "Confirm", JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // A second modal dialog collects the transaction type, our reference and document
            // date; its CANCELLED value of "Y" stops here.
            final Map<String, Object> returnMap = PinvaschingTrntypeView.showDialog(applicationHome, parametersMap);
            if ("Y".equals(returnMap.get("CANCELLED"))) {
                return;
            }
            final String invtrntypeId = (String) returnMap.get("INVTRNTYPE_ID");
            final String ourRef = (String) returnMap.get("OUR_REF");
            final Date docDate = (Date) returnMap.get("DOC_DATE");
            // A missing document date falls back to the current time for the document check.
            final Date genDocDate = null == docDate ? new Date() : docDate;
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            modifiedApplicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            modifiedApplicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            modifiedApplicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            modifiedApplicationHomeVariable.setHomeUserId(applicationHome.getUserId());
            // The home variable copies the application home so its app code can be changed below
            // without touching applicationHome.
            if (!EpbCommonSysUtility.checkGenDoc(modifiedApplicationHomeVariable, genDocDate)) {
                return;
            }
            final Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("SHOP_ID", invtrntypeId);
            // The entities are built from PinvaschingUtility's plan list, not from either table
            // model's rows.
            final List<Object> list = PinvaschingUtility.getTmpPinvaschingPlanList();
            if (null == list || list.isEmpty()) {
                return;
            }
            // One record key is needed per plan row.
            final int numberOfRecKeys = list.size();
            final List<String> recKeys = getRecKeys(numberOfRecKeys);
            // A null list or a count mismatch aborts before any entity is created, so no keys are
            // consumed partially.
            if (null == recKeys || recKeys.size() != numberOfRecKeys) {
                return;
            }
            // Holds the first key of this batch; every entity carries it as recKeyRef, linking all
            // rows of one confirm.
            BigDecimal recKeyRef = null;
            final String genType = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "GENTYPE");
            // The GENTYPE setting picks the app code used for pricing: "A" and "B" each select
            // their own code, and any other value selects the third.
            modifiedApplicationHomeVariable.setHomeAppCode(genType.equals("A") ? "INVTRNN" : genType.equals("B") ? "INVTRNIN" : "INVTRNRN");
            final String userId = applicationHome.getUserId();
            // Integer.parseInt throws NumberFormatException for a non-numeric site number, which
            // the outer catch reports.
            final int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            final String orgId = applicationHome.getOrgId();
            final List<Object> entities = new ArrayList<Object>();
            for (Object object : list) {
                TmpPinvaschingPlan pinvaschingPlan = (TmpPinvaschingPlan) object;
                // Keys are taken from the front in order; with keys 101, 102 and 103 for three
                // rows the recKeys are 101, 102 and 103 and each recKeyRef is 101.
                final BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                recKeyRef = null == recKeyRef ? recKey : recKeyRef;
                final String storeId1 = pinvaschingPlan.getStoreId1();
                final String storeId2 = pinvaschingPlan.getStoreId2();
                final String stkId = pinvaschingPlan.getStkId();
                final String stkattr1 = pinvaschingPlan.getStkattr1();
                final String stkattr2 = pinvaschingPlan.getStkattr2();
                final String stkattr3 = pinvaschingPlan.getStkattr3();
                final String stkattr4 = pinvaschingPlan.getStkattr4();
                final String stkattr5 = pinvaschingPlan.getStkattr5();
                final BigDecimal trnQty = pinvaschingPlan.getTrnQty();
                final String skuId = pinvaschingPlan.getSkuId();
                // Prices each row for its store pair and quantity, using the document date or the
                // current time, with the app code chosen from GENTYPE.
                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate == null ? new Date() : docDate, null, "S", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, trnQty, BigDecimal.ONE, trnQty, storeId1, storeId2, true);
                TmpPinvaschingPlan object2 = new TmpPinvaschingPlan();
                // Each field is set on the new entity by property name through
                // EpbBeansUtility.inject, copying the plan row's keys plus the values chosen in
                // this dialog.
                EpbBeansUtility.inject(object2, "userId", userId, false);
                EpbBeansUtility.inject(object2, "siteNum", siteNum, false);
                EpbBeansUtility.inject(object2, "recKey", recKey, false);
                EpbBeansUtility.inject(object2, "recKeyRef", recKeyRef, false);
                EpbBeansUtility.inject(object2, "storeId1", storeId1, false);
                EpbBeansUtility.inject(object2, "storeId2", storeId2, false);
                EpbBeansUtility.inject(object2, "orgId", orgId, false);
                EpbBeansUtility.inject(object2, "stkId", stkId, false);
                EpbBeansUtility.inject(object2, "stkattr1", stkattr1, false);
                EpbBeansUtility.inject(object2, "stkattr2", stkattr2, false);
                EpbBeansUtility.inject(object2, "stkattr3", stkattr3, false);
                EpbBeansUtility.inject(object2, "stkattr4", stkattr4, false);
                EpbBeansUtility.inject(object2, "stkattr5", stkattr5, false);
                EpbBeansUtility.inject(object2, "trnQty", trnQty, false);
                // The four price fields come from the SellingPriceBean computed just above for
                // this row.
                EpbBeansUtility.inject(object2, "listPrice", sellingPriceBean.getListPrice(), false);
                EpbBeansUtility.inject(object2, "discChr", sellingPriceBean.getDiscChr(), false);
                EpbBeansUtility.inject(object2, "discNum", sellingPriceBean.getDiscNum(), false);
                EpbBeansUtility.inject(object2, "netPrice", sellingPriceBean.getNetPrice(), false);
                EpbBeansUtility.inject(object2, "invtrntypeId", invtrntypeId, false);
                EpbBeansUtility.inject(object2, "locId", applicationHome.getLocId(), false);
                // Injects the docDate returned by the dialog, which may be null, rather than
                // genDocDate.
                EpbBeansUtility.inject(object2, "docDate", docDate, false);
                EpbBeansUtility.inject(object2, "ourRef", ourRef, false);
                EpbBeansUtility.inject(object2, "skuId", skuId, false);
                entities.add(object2);
            }
            // All entities go in one call, and under the application's own app code, not the
            // GENTYPE code used for pricing.
            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), orgId, applicationHome.getLocId(), applicationHome.getUserId(), entities);
            entities.clear();
            // A missing or negative response leaves the plan rows in place and the dialog open, so
            // the user can retry.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                return;
            }
            // Runs only after a positive push; its boolean result is not checked here.
            PinvaschingUtility.purgeTmpPinvaschingPlan();
            masTableModel.cleanup();
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"),"Confirm");
            modified = true;
            // From here the caller sees the dialog as confirmed; closing goes through
            // super.cleanUpAndDisposeContainer without this class's cleanup.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * After the user says yes, deletes all of the user's plan rows through PinvaschingUtility,
     * then empties both tables and reloads the master so the total drops to zero.
     */
    private void doPurge() {
        final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, bundle.getString("MESSAGE_ASK_PURGE"), "Purge", JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // A false result from the purge leaves both tables and the modified flag unchanged.
        if (!PinvaschingUtility.purgeTmpPinvaschingPlan()) {
            return;
        }
        masTableModel.cleanup();
        lineTableModel.cleanup();
        buildMas();
        modified = true;
    }

    /**
     * Deletes the selected line row from the plan by its store pair, stock id and five attribute
     * values.
     */
    private void doDelete() {
        // Uses the model index, not the view row, so the data list lookup stays right when the
        // table is sorted.
        final int modelIndex = lineTableModel.getModelIndex();
        // Both an empty table and no selection lead to the same message.
        if (0 == lineTableModel.getRowCount() || modelIndex < 0) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DELETE"), "Delete");
            return;
        }
        final String storeId1 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStoreId1();
        final String storeId2 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStoreId2();
        final String stkId = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkId();
        final String stkattr1 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkattr1();
        final String stkattr2 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkattr2();
        final String stkattr3 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkattr3();
        final String stkattr4 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkattr4();
        final String stkattr5 = ((AssignLine) lineTableModel.getDataList().get(modelIndex)).getStkattr5();
        if (!PinvaschingUtility.deleteTmpPinvaschingPlan(storeId1,
                storeId2,
                stkId,
                stkattr1,
                stkattr2,
                stkattr3,
                stkattr4,
                stkattr5)) {
            return;
        }
        // Only the line table is updated locally; the master rows and the total keep their earlier
        // sums until buildMas runs again.
        lineTableModel.getDataList().remove(modelIndex);
        lineTableModel.fireTableRowsDeleted(modelIndex, modelIndex);
        modified = true;
    }

    /**
     * Reached from the window close button and from Continue Assigning; both leave cancelled true
     * and dispose the container after saving table settings.
     */
    private void doCancel() {
        cancelled = true;
        cleanup();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates new form PinvaschingGenerateView
     */
    public PinvaschingGenerateView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, Map<String, Object> parametersMap) {
        // Builds the form, binds both table models to their JTables, creates the four actions and
        // finishes with postInit.
        this.applicationHome = applicationHome;
        // Copies the entries, so later changes to the caller's map do not reach this view.
        this.parametersMap.putAll(parametersMap);
        // Must come before the table models are built, since they bind to masTable and lineTable
        // created here.
        initComponents();
        try {
            masTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), masTable, AssignMas.class, appProperties, uiProperties, true, false);
            masTableModel.registeredPQ("storeName1", CTblPQMarks.Storemas_StoreName1());
            masTableModel.registeredPQ("storeName2", CTblPQMarks.Storemas_StoreName2());
            lineTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), lineTable, AssignLine.class, appProperties, uiProperties, true, false);
            lineTableModel.registeredPQ("stkName", CTblPQMarks.Stkmas_StkName());
            lineTableModel.registeredPQ("skuName", CTblPQMarks.Skumas_SkuName());
        } catch (Throwable ex) {
            // A failure is only logged, and construction continues with whichever models were
            // created.
            LOG.error("Failed to init EpbCTblModel", ex);
        }
        masCTblToolBar.registerEpbCTblModel(masTableModel);
        // Only the master model gets this listener, so only master selection changes trigger
        // lineSelectedChanged.
        masTableModel.setChangedListener(this);
        lineCTblToolBar.registerEpbCTblModel(lineTableModel);
        // The actions are final and must be assigned in the constructor, before postInit attaches
        // them to the buttons.
        deleteAction = new AbstractAction(bundle.getString("ACTION_DELETE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        };
        purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };
        continueAssigningAction = new AbstractAction(bundle.getString("ACTION_CONTINUE_ASSIGN")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        confirmAction = new AbstractAction(bundle.getString("ACTION_CONFIRM")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doConfirm();
            }
        };
        // Runs last, once the actions and models exist, because it binds the buttons and queries
        // the master table.
        postInit();
    }

    /**
     * Exposes the same flag that showDialog returns as CANCELLED.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates the components, then nests them in GroupLayouts: a vertical split pane with the
        // master table and total above, the line table below, and the button row at the bottom.
        mainPanel = new javax.swing.JPanel();
        deleteButton = new javax.swing.JButton();
        purgeButton = new javax.swing.JButton();
        continueAssigningButton = new javax.swing.JButton();
        confirmButton = new javax.swing.JButton();
        genMainSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        masPanel = new javax.swing.JPanel();
        masCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        masScrollPane = new javax.swing.JScrollPane();
        masTable = new javax.swing.JTable();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        lowerPanel = new javax.swing.JPanel();
        linePanel = new javax.swing.JPanel();
        lineCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        lineScrollPane = new javax.swing.JScrollPane();
        lineTable = new javax.swing.JTable();

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new java.awt.Dimension(1000, 650));

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusable(false);

        purgeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        purgeButton.setText("Purge");
        purgeButton.setFocusable(false);

        continueAssigningButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        continueAssigningButton.setText("Continue Assigning");
        continueAssigningButton.setFocusable(false);

        confirmButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        confirmButton.setFocusable(false);

        genMainSplitPane.setBorder(null);
        // The master panel gets the top 300 pixels of the vertical split, and the line panel takes
        // the rest.
        genMainSplitPane.setDividerLocation(300);
        genMainSplitPane.setDividerSize(2);
        genMainSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        genMainSplitPane.setOpaque(false);
        genMainSplitPane.setPreferredSize(new java.awt.Dimension(800, 600));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        masPanel.setOpaque(false);

        masScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        masScrollPane.setOpaque(false);

        masTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14));
        masScrollPane.setViewportView(masTable);

        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(masScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(masCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, masPanelLayout.createSequentialGroup()
                .addComponent(masCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(masScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        // Read-only, because calculateSum is the only code that writes this field.
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(masPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalQtyLabel)
                .addGap(2, 2, 2)
                .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(masPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        genMainSplitPane.setTopComponent(upperPanel);

        lowerPanel.setOpaque(false);

        linePanel.setOpaque(false);
        linePanel.setPreferredSize(new java.awt.Dimension(800, 295));

        lineScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        lineScrollPane.setOpaque(false);

        lineTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14));
        lineScrollPane.setViewportView(lineTable);

        javax.swing.GroupLayout linePanelLayout = new javax.swing.GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lineCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        linePanelLayout.setVerticalGroup(
            linePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(lineCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(lineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(linePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(linePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        genMainSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(genMainSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(continueAssigningButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(genMainSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(continueAssigningButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton confirmButton;
    public javax.swing.JButton continueAssigningButton;
    public javax.swing.JButton deleteButton;
    private javax.swing.JSplitPane genMainSplitPane;
    private com.bririren.epbtable.view.EpbCTblToolBar lineCTblToolBar;
    private javax.swing.JPanel linePanel;
    private javax.swing.JScrollPane lineScrollPane;
    /**
     * Bound to lineTableModel; the model also owns its rows and the selection index used by
     * doDelete.
     */
    private javax.swing.JTable lineTable;
    public javax.swing.JPanel lowerPanel;
    private javax.swing.JPanel mainPanel;
    private com.bririren.epbtable.view.EpbCTblToolBar masCTblToolBar;
    private javax.swing.JPanel masPanel;
    private javax.swing.JScrollPane masScrollPane;
    /**
     * Bound to masTableModel, whose selection changes feed lineSelectedChanged.
     */
    private javax.swing.JTable masTable;
    public javax.swing.JButton purgeButton;
    public javax.swing.JLabel totalQtyLabel;
    /**
     * Shows the formatted sum written by calculateSum.
     */
    public javax.swing.JTextField totalQtyTextField;
    private javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables
}
