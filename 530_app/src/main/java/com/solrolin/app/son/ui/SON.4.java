package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BackToBackFunctionModule;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * This frame builds one cascading module per table, ties them under one document header module,
 * and adds function, general, batch and back-to-back modules on top of it.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * One home variable is shared by every module and the transfer dialog. rollStateMachine
     * changes its home location, so all of them see the new value.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Each thread field is replaced on every state change. Only the newest thread is kept here.
     */
    private InformationGetterThread informationGetterThread = null;
    private InformationGetterThreadForKit informationGetterThreadForKit = null;

    /**
     * Only "Y" locks the document date when editing. It must never be null, because equals is
     * called on it.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule solineOnlineCascadingModule;
    private OnlineCascadingModule solineKitOnlineCascadingModule;
    private OnlineCascadingModule solineSuppOnlineCascadingModule;
    private OnlineCascadingModule solineSuppKitOnlineCascadingModule;
    private OnlineCascadingModule sorefOnlineCascadingModule;
    private OnlineCascadingModule solineSbomOnlineCascadingModule;
    private OnlineCascadingModule somasPaymentOnlineCascadingModule;
    private OnlineCascadingModule solineBatchOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    private BackToBackFunctionModule backToBackFunctionModule;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public BatchFunctionMenu batchFunctionMenu;
    private Somas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar solineBatchEpbTableToolBar;
    public JTable solineBatchTable;
    public EpbTableToolBar solineEpbTableToolBar;
    public JTable solineInfoKitTable;
    public JTable solineInfoTable;
    public EpbTableToolBar solineKitEpbTableToolBar;
    public JTable solineKitTable;
    public EpbTableToolBar solineSbomEpbTableToolBar;
    public JTable solineSbomTable;
    public EpbTableToolBar solineSuppEpbTableToolBar;
    public EpbTableToolBar solineSuppKitEpbTableToolBar;
    public JTable solineSuppKitTable;
    public JTable solineSuppTable;
    public JTable solineTable;
    public EpbTableToolBar somasPaymentEpbTableToolBar;
    public JTable somasPaymentTable;
    public EpbTableToolBar sorefEpbTableToolBar;
    public JTable sorefTable;
    private BindingGroup bindingGroup;

    /**
     * Every table, toolbar, menu, the binding source, the editable flag and the binding group must
     * be set before this runs. Modules are built in order, and the first Throwable is logged and
     * shown, leaving that module and all later ones null.
     */
    private void setupModules() {
        try {
            // Adding, deleting or importing rows and finishing a cell edit in the SOLINE table all
            // recompute totals with false. No other module here triggers a recalculation.
            solineOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineTable.getModel(),
                    solineEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSoline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSoline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSoline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSoline(row, columnName, value, currentColumnToValueMapping);
                }

                public void rowAdded() {
                    calculateTotals(false);
                }

                public void rowDeleted() {
                    calculateTotals(false);
                }

                public void rowsImported() {
                    calculateTotals(false);
                }

                public void afterDuplicated() {
                    SON.this.afterDuplicated();
                }

                // super.editingStopped runs before the totals are recomputed, so the module
                // handles the stopped edit first.
                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    super.editingStopped(changeEvent);
                    calculateTotals(false);
                }
            };
            // This module is built on the SOLINE table name, the same as the line module. Only the
            // delegate methods and the table model tell them apart. It has no row or edit hooks,
            // so kit changes do not recompute totals.
            solineKitOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineKitTable.getModel(),
                    solineKitEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            solineSuppOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSuppTable.getModel(),
                    solineSuppEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SUPP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSupp(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSupp(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSupp(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSupp(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // This module is built on SOLINE_SUPP, the same table name as the supp module, and
            // likewise differs only in its delegates.
            solineSuppKitOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSuppKitTable.getModel(),
                    solineSuppKitEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SUPP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSuppKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSuppKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSuppKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSuppKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Unlike the other modules, this one does not override columnUpdated, so column
            // changes get only the inherited behaviour.
            sorefOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) sorefTable.getModel(),
                    sorefEpbTableToolBar,
                    applicationHomeVariable,
                    "SOREF") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSoref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSoref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSoref(referenceColumnToValueMapping);
                }
            };
            solineSbomOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineSbomTable.getModel(),
                    solineSbomEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_SBOM") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineSbom(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineSbom(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineSbom(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineSbom(row, columnName, value, currentColumnToValueMapping);
                }
            };
            somasPaymentOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) somasPaymentTable.getModel(),
                    somasPaymentEpbTableToolBar,
                    applicationHomeVariable,
                    "SOMAS_PAYMENT") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSomasPayment(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSomasPayment(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSomasPayment(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSomasPayment(row, columnName, value, currentColumnToValueMapping);
                }
            };
            solineBatchOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) solineBatchTable.getModel(),
                    solineBatchEpbTableToolBar,
                    applicationHomeVariable,
                    "SOLINE_BATCH") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SON.this.doFactualQueryForSolineBatch(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualNewColumnToValueMappingForSolineBatch(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SON.this.doGetFactualEditableColumnsForSolineBatch(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SON.this.doColumnUpdatedForSolineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Audience links must be added after every module above exists. SOLINE feeds its kit,
            // supp, sbom and batch modules, and the kit module in turn feeds the supp kit module.
            // The SOREF and payment modules have no parent here.
            solineOnlineCascadingModule.addAudience(solineKitOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineSuppOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineSbomOnlineCascadingModule);
            solineOnlineCascadingModule.addAudience(solineBatchOnlineCascadingModule);
            solineKitOnlineCascadingModule.addAudience(solineSuppKitOnlineCascadingModule);
            // Only the SOLINE, SOREF and payment modules go to the header module directly. The
            // other five are linked only through the addAudience chain above.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                solineOnlineCascadingModule,
                sorefOnlineCascadingModule,
                somasPaymentOnlineCascadingModule
            },
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return SON.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // cleanUp runs before dispose, so it still runs against a live frame.
                public void exitUI() {
                    SON.this.cleanUp();
                    SON.this.dispose();
                }

                // Line items are Soline entities, and sub-line items are SolineSupp entities.
                public Class getFactualDocumentLineItemEntityClass() {
                    return Soline.class;
                }

                // Line entities are built from the rows currently held in the line table model,
                // not read from the database.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // The general input type is always SALES for this frame.
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                public Class getFactualDocumentSubLineItemEntityClass() {
                    return SolineSupp.class;
                }

                // Sub-lines are read from the database by the header's rec key, ordered by
                // REC_KEY, not from the supp table model. Rows not yet in the database are not
                // returned.
                public List getFactualDocumentSubLineItemEntityInstanceList() {
                    BigDecimal mainRecKey = componentBindingSource.getRecKey();
                    List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class, "SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey));
                    return solineSupps;
                }

                // Builds one query per line for its SOLINE_SUPP rows, keyed by line. If any query
                // returns null, the whole result becomes an empty map, and lines already mapped
                // are dropped. A thrown error is logged, shown and also gives an empty map.
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    try {
                        Map lineItemToSubLineItemsMapping = new HashMap();
                        List solines = new ArrayList();
                        EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        solines.addAll(entityInstanceList);
                        for (Object soline : solines) {
                            BigInteger mainRecKey = ((Soline) soline).getMainRecKey();
                            // getRecKey is a BigDecimal and is narrowed with toBigInteger, so any
                            // fraction is dropped (1205.0 becomes 1205). The null check is needed
                            // because toBigInteger cannot be called on null. A line with no rec
                            // key is queried with a null MAS_REC_KEY, which matches no rows under
                            // SQL's = comparison.
                            BigInteger masRecKey = ((Soline) soline).getRecKey() == null ? null : ((Soline) soline).getRecKey().toBigInteger();
                            List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class, "SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
                            if (solineSupps == null) {
                                return Collections.EMPTY_MAP;
                            }
                            lineItemToSubLineItemsMapping.put(soline, solineSupps);
                        }
                        return lineItemToSubLineItemsMapping;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return Collections.EMPTY_MAP;
                    }
                }

                // The purchase classes are Pomas and Poline, and the sales classes are Somas and
                // Soline.
                public Class getFactualPurchaseHeaderEntityClass() {
                    return Pomas.class;
                }

                public Class getFactualPurchaseItemEntityClass() {
                    return Poline.class;
                }

                public Class getFactualSalesHeaderEntityClass() {
                    return Somas.class;
                }

                public Class getFactualSalesItemEntityClass() {
                    return Soline.class;
                }

                // super runs first, then the date lock, the location update and the info reload.
                // These steps run on every state change, not only when editing.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // lock the document date once a saved document is being edited
                    if (SON.this.docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        // A null or blank doc id leaves the date picker as it was, so the lock
                        // applies only once the header has an id.
                        String docId = SON.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            SON.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A null or empty location id leaves the previous home location and title in
                    // place. A non-empty one is copied into the shared home variable and the frame
                    // title is rebuilt from it.
                    if (SON.this.componentBindingSource.getLocId() != null
                            && !"".equals(SON.this.componentBindingSource.getLocId())) {
                        SON.this.applicationHomeVariable.setHomeLocId(SON.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SON.this, SON.this.applicationHomeVariable);
                    }
                    // A stale thread is interrupted, its info model is cleared, and a new thread
                    // is started, once for the line table and once for the kit table. interrupt
                    // only requests a stop and does not wait, so an old thread may still be
                    // running when the new one starts. The field always holds the newest thread.
                    try {
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new SON.InformationGetterThread();
                        informationGetterThread.start();
                        if (informationGetterThreadForKit != null) {
                            informationGetterThreadForKit.interrupt();
                        }
                        InfoTableModel infoTableModelKit = (InfoTableModel) solineInfoKitTable.getModel();
                        infoTableModelKit.cleanUp();
                        informationGetterThreadForKit = new SON.InformationGetterThreadForKit();
                        informationGetterThreadForKit.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }

                // Lines are refreshed with "G" only when the inherited general input reports
                // success. A failure returns false with no refresh.
                @Override
                public boolean doGeneralInput() {
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        refreshLine("G");
                    }
                    return isFinish;
                }

                @Override
                public boolean doCart() {
                    // Lines are refreshed with "C" only when the inherited cart action reports
                    // success.
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        refreshLine("C");
                    }
                    return isFinish;
                }

                // The chosen type is read straight after setVisible(true). Type A uses the
                // inherited transfer. B and C always report true whatever their helpers did, D
                // returns its helper's result, and any other type, or a cancel, returns false.
                @Override
                public boolean doTransfer() {
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()) {
                        return false;
                    } else {
                        if (transferOptionDialog.getTransType().equals("A")) {
                            return super.doTransfer();
                        } else if (transferOptionDialog.getTransType().equals("B")) {
                            doTransferBom();
                            return true;
                        } else if (transferOptionDialog.getTransType().equals("C")) {
                            doTransferStkmas();
                            return true;
                        } else if (transferOptionDialog.getTransType().equals("D")) {
                            return doTransferFromStoreButtonActionPerformed();
                        } else {
                            return false;
                        }
                    }
                }

                // Related header information is brought up with "R" before printing, and printing
                // always proceeds.
                public boolean beforePrint() {
                    SON.this.bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Related header information is brought up with "P" before posting, and posting
                // always proceeds.
                public boolean beforePost() {
                    SON.this.bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch module starts with an empty list. Its targets are rebuilt from the line
            // table model each time they are requested.
            batchFunctionModule = new BatchFunctionModule(
                    batchFunctionMenu,
                    onlineDocumentHeaderModule,
                    new ArrayList()) {

                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };
            backToBackFunctionModule = new BackToBackFunctionModule(backToBackFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
