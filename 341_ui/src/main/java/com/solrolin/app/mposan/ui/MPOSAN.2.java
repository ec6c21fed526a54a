package com.solrolin.app.mposan.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mposline;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.Mpospay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * These settings hold "N" until customizeUI reads them, so any check that runs before that
     * sees "N".
     */
    private String plupriceSetId = "N";
    private String priceEditSetting = "N";
    private String docdateSysSetting = "N";

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Mposmas componentBindingSource;
    private BooleanBean componentEditable;

    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mposlineEpbTableToolBar;
    public JTable mposlineTable;
    public EpbTableToolBar mpospayEpbTableToolBar;
    public JTable mpospayTable;
    public JTextField vipIdTextField;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document. A missing EDITABLE means view-only.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) (parameterMap.get("REC_KEY"));
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) (parameterMap.get("REC_KEY_LIST"));
            // If no key list was passed, the single REC_KEY (possibly null) becomes the navigation
            // list. The list therefore always has at least one entry.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            this.onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // With no key, the screen opens a new document and skips synchronisation entirely.
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            // The record is synchronised before it is shown. If that fails, a message is displayed
            // and the screen falls back to a new document instead of opening the requested one.
            final boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MPOSAN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE chooses between edit and view mode only after a successful sync.
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            // Any failure while applying parameters is logged and shown to the user. It is not
            // rethrown, so the frame still opens.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        try {
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            // The transfer button and the voucher menu items are hidden for this screen. The rest
            // of the navigation and function items are shown.
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);
            {
                // The home variable is copied so that the PLUPRICE setting can be read under the
                // STKMAS app code without changing this screen's own app code.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable,
                                                 modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
                plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,
                                                                    "PLUPRICE");
                // A missing setting is treated as "N".
                plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            }
            {
                // A separate copy is used to read AUTOCODE under POSVIP, again leaving the shared
                // home variable untouched.
                ApplicationHomeVariable modified2ApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable,
                                                 modified2ApplicationHomeVariable);
                modified2ApplicationHomeVariable.setHomeAppCode("POSVIP");
                final String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(modified2ApplicationHomeVariable,
                                                                                 "AUTOCODE");
                if ("Y".equals(autoCodeSetId == null ? "N" : autoCodeSetId)) {
                    this.vipIdTextField.setEditable(false);
                    this.vipIdTextField.setEnabled(false);
                }
            }
            {
                // PRICEEDIT is read under this screen's own app code, while DOCDATE is read as a
                // system setting. Both default to "N" when absent.
                priceEditSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,
                                                                    "PRICEEDIT");
                priceEditSetting = priceEditSetting == null ? "N" : priceEditSetting;  
                docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
                docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupModules() {
        try {
            // The line module routes every query, default value, editable-column, update and
            // validation callback back to this frame's Mposline handlers.
            this.mposlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (this.mposlineTable.getModel()), this.mposlineEpbTableToolBar, applicationHomeVariable, "MPOSLINE") {

                @Override
                public void doFactualQuery(final Map<String, Object> referenceColumnToValueMapping) {
                    MPOSAN.this.doFactualQueryForMposline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualNewColumnToValueMappingForMposline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualEditableColumnsForMposline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(final int row,
                                          final String columnName,
                                          final Object value,
                                          final Map<String, Object> currentColumnToValueMapping) {
                    MPOSAN.this.doColumnUpdatedForMposline(row,
                                                           columnName,
                                                           value,
                                                           currentColumnToValueMapping);
                }

                // Only the line module overrides validation. The payment module relies on the base
                // validation.
                @Override
                public boolean validationPassed(final String column,
                                                final Map<String, Object> currentColumnToValueMapping) {
                    return MPOSAN.this.doValidationPassed(column,
                                                          currentColumnToValueMapping);
                }
            };
            // The payment module routes its query, default value, editable-column and update
            // callbacks to this frame's Mpospay handlers.
            this.mpospayOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (this.mpospayTable.getModel()), this.mpospayEpbTableToolBar, applicationHomeVariable, "MPOSPAY") {

                @Override
                public void doFactualQuery(final Map<String, Object> referenceColumnToValueMapping) {
                    MPOSAN.this.doFactualQueryForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualNewColumnToValueMappingForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(final Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSAN.this.doGetFactualEditableColumnsForMpospay(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(final int row,
                                          final String columnName,
                                          final Object value,
                                          final Map<String, Object> currentColumnToValueMapping) {
                    MPOSAN.this.doColumnUpdatedForMpospay(row,
                                                          columnName,
                                                          value,
                                                          currentColumnToValueMapping);
                }
            };
            // Both cascading modules must already exist here, because they are passed in as this
            // header's children. Line first, then payment, is the order the header receives them
            // in.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{this.mposlineOnlineCascadingModule, this.mpospayOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return MPOSAN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public boolean verifierCheck() {
                    // The header is verified first. The line items are checked only when the
                    // header passes, so an invalid header never triggers the item check.
                    final boolean checkHeaderPassed = super.verifierCheck();
                    if (!checkHeaderPassed) {
                        return false;
                    }
                    final boolean checkItemsPass = MPOSAN.this.checkItemsPassed();
                    return checkItemsPass;
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose so that it still sees the frame's live state.
                    MPOSAN.this.cleanUp();
                    MPOSAN.this.dispose();
                }

                // Only MPOSLINE is reported as the document's line-item entity. Payments are
                // handled solely through the cascading module and the custom save.
                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Mposline.class;
                }

                @Override
                public boolean doSave() {
                    try {
                        // When nothing in the document has changed, the manual line and payment
                        // transaction is skipped and the base save does all the work.
                        if(!MPOSAN.this.onlineDocumentHeaderModule.isDocumentModified()){
                            return super.doSave();
                        }
                        Connection adHocConnection = null;
                        PreparedStatement preparedStatement = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            // Without an ad-hoc connection the save stops here and reports
                            // failure, before any row is touched.
                            if (adHocConnection == null) {
                                return false;
                            }
                            // Auto-commit is turned off so that deletes and inserts commit or roll
                            // back together.
                            adHocConnection.setAutoCommit(false);
                            EpbTableModel lineEpbTableModel = ((EpbTableModel) (MPOSAN.this.mposlineTable.getModel()));
                            EpbTableModel payEpbTableModel = ((EpbTableModel) (MPOSAN.this.mpospayTable.getModel()));
                            ResultSetMetaData metaData = payEpbTableModel.getDataModel().getMetaData();
                            Vector<Vector> dataVector = payEpbTableModel.getDataModel().getDataVector();
                            // The combined list starts with every payment row and then has every
                            // line row appended. So it holds both kinds of entity at once, and it
                            // is what gets persisted and what the stored rows are checked against.
                            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mpospay.class, metaData, dataVector);
                            for (int i = 0;
                                    i < lineEpbTableModel.getRowCount();
                                    i++) {
                                Mposline mposline = (Mposline) (EpbBeansUtility.buildEntityInstance(Mposline.class, lineEpbTableModel.getColumnToValueMapping(i)));
                                entityInstanceList.add(mposline);
                            }
                            // stored lines and payments that are no longer in the tables get removed
                            List removeEntityInstanceList = new ArrayList<Object>();
                            // Stored lines and payments are read by the header's recKey. Any
                            // stored row whose recKey appears on no entity in the combined list is
                            // queued for deletion. A stored row is kept if any line or payment in
                            // the tables carries the same recKey.
                            List<Mposline> removeMposlines = EpbApplicationUtility.getEntityBeanResultList(Mposline.class, "SELECT * FROM MPOSLINE WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{MPOSAN.this.componentBindingSource.getRecKey()}));
                            List<Mpospay> removeMpospays = EpbApplicationUtility.getEntityBeanResultList(Mpospay.class, "SELECT * FROM MPOSPAY WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{MPOSAN.this.componentBindingSource.getRecKey()}));
                            if (!removeMposlines.isEmpty()) {
                                for (Mposline mposline : removeMposlines) {
                                    boolean isFind = false;
                                    for (Object object : entityInstanceList) {
                                        // The recKey of each table entity is read reflectively and
                                        // rebuilt from its string form. This lets line and payment
                                        // entities be compared the same way whatever numeric type
                                        // the property holds.
                                        BigDecimal lineRecKey = EpbBeansUtility.parse(object, "recKey") == null ? null : new BigDecimal(EpbBeansUtility.parse(object, "recKey").toString());
                                        // compareTo is used instead of equals so that keys
                                        // differing only in scale still match. For example, 5 and
                                        // 5.0 compare as 0 but are not equal(). A null key on
                                        // either side never matches, so a stored row with a null
                                        // recKey is always queued for removal.
                                        if (lineRecKey != null && mposline.getRecKey() != null && lineRecKey.compareTo(mposline.getRecKey()) == 0) {
                                            isFind = true;
                                            break;
                                        }
                                    }//for
                                    if (!isFind) {
                                        removeEntityInstanceList.add(mposline);
                                    }
                                }//for
                            }//if
                            if (!removeMpospays.isEmpty()) {
                                for (Mpospay mpospay : removeMpospays) {
                                    boolean isFind = false;
                                    for (Object object : entityInstanceList) {
                                        BigDecimal lineRecKey = EpbBeansUtility.parse(object, "recKey") == null ? null : new BigDecimal(EpbBeansUtility.parse(object, "recKey").toString());
                                        if (lineRecKey != null && mpospay.getRecKey() != null && lineRecKey.compareTo(mpospay.getRecKey()) == 0) {
                                            isFind = true;
                                            break;
                                        }
                                    }//for
                                    if (!isFind) {
                                        removeEntityInstanceList.add(mpospay);
                                    }
                                }//for
                            }//if
                            // Removals run before persists on the same connection with auto-commit
                            // off. A failure in either step rolls back both, so the header never
                            // ends up with half of its lines or payments changed.
                            if (!removeEntityInstanceList.isEmpty() || !entityInstanceList.isEmpty()) {
                                if (!removeEntityInstanceList.isEmpty()) {
                                    if (!EpbApplicationUtility.removeEntityBeanWithRecKey(removeEntityInstanceList, adHocConnection)) {
                                        adHocConnection.rollback();
                                        return false;
                                    }
                                }//if
                                if (!entityInstanceList.isEmpty()) {
                                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entityInstanceList, adHocConnection)) {
                                        adHocConnection.rollback();
                                        return false;
                                    }
                                }//if
                                adHocConnection.commit();
                                // The header is refreshed and marked modified only after a
                                // successful commit. super.doSave() then runs with the module
                                // still flagged as modified.
                                MPOSAN.this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                                MPOSAN.this.onlineDocumentHeaderModule.setDocumentModified(true);
                            }
                        } catch (Throwable ex) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                                            null, ex);
                            EpbExceptionMessenger.showExceptionMessage(ex);
                            adHocConnection.rollback();
                        } finally {
                            MPOSAN.this.release(preparedStatement);
                            MPOSAN.this.release(adHocConnection);
                        }//try
                        return super.doSave();
                    } catch (Throwable throwable) {
                        // Errors thrown by the base save or by the connection handling are logged,
                        // shown, and reported as a failed save.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = ((EpbTableModel) (MPOSAN.this.mposlineTable.getModel()));
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mposline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // The document date is locked only when the DOCDATE system setting is "Y", the
                    // header has just entered EDITING, and the document already has a non-blank
                    // doc ID. A new document with no ID yet keeps its date editable.
                    if(MPOSAN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)){
                        String docId = MPOSAN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0){
                            MPOSAN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the bound header becomes the home location, and the
                    // window title is rebuilt from it after every state change.
                    if(MPOSAN.this.componentBindingSource.getLocId()!=null && !"".equals(MPOSAN.this.componentBindingSource.getLocId())){
                        MPOSAN.this.applicationHomeVariable.setHomeLocId(MPOSAN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MPOSAN.this, MPOSAN.this.applicationHomeVariable);
                    }
                    // The VIP-related fields are re-evaluated after every state transition, not
                    // only on load.
                    MPOSAN.this.vipIdSetEnableRelatedInfomation();
                }
            };
            // The function modules wrap the header module, so they can only be built after it
            // exists.
            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
