package com.solrolin.app.woclrn.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.woclrn.internal.WoclrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

@SuppressWarnings("serial")
public class WOCLRN extends JInternalFrame implements EpbApplication {

    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final WoclrlineRenderingConvertor matrlineRenderingConvertor  = new WoclrlineRenderingConvertor();
    private String docdateSysSetting  = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private BooleanBean componentEditable;

    @Override
    public String getAppCode() {
        return "WOCLRN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already seeded in preInit are copied; unknown keys from the caller are
        // ignored, so a new parameter must also be added there first.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The document is loaded on every call, so calling this twice reloads the header and
        // resets the mode.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This window returns no outputs to its caller.
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable from a caller, the context is built from the shared session
            // (org, location, charset, user); otherwise the caller's is copied and only the app
            // code is replaced with this window's.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries declare the accepted parameter names that setParameters filters
            // against.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);

        } catch (Throwable throwable) {
            // Failures are logged and shown to the user rather than rethrown, so initialization
            // continues with whatever state was reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postInit() {
        try {
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            supplierAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            supplierAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());

            // Every header field registered here follows the shared editable flag, so a new input
            // field must be added to this list or it stays editable in view mode.
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(supplierAddrLovButton);
            componentEditable.addComponent(daddrNameTextField);
            componentEditable.addComponent(daddress1TextField);
            componentEditable.addComponent(daddress2TextField);
            componentEditable.addComponent(daddress3TextField);
            componentEditable.addComponent(daddress4TextField);
            componentEditable.addComponent(dcityIdLovButton);
            componentEditable.addComponent(dcityIdTextField);
            componentEditable.addComponent(dcountryIdLovButton);
            componentEditable.addComponent(dcountryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woDocIdTextField);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);

            // The line table gets an offline data model before its model is cast to EpbTableModel
            // below; reversing these steps would break the cast.
            EpbTableModel.intrudeTableWithOfflineDataModel(woclrlineTable);

            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor   = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
 
            // Both cost columns use the unit-cost format but are wrapped so that they are shown
            // only when the TRNCOSTPRICE or COSTPRICE privilege key allows it.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);            
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();

            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATRLINE", "LINE_TYPE"));

            // One shared convertor instance serves all the *_NAME description columns of the line
            // table.
            epbTableModel.registerRenderingConvertor("OPT_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INVMOVE_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matrlineRenderingConvertor);

            // Record keys and line numbers are formatted as line numbers rather than quantities.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);

            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);

            // This call and the setup steps below run after the table convertors are registered.
            registerParameters(epbTableModel);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // Only the work order document lookup is switched to online mode; the other lookups
            // keep their default.
            woDocIdLovButton.setOnline(true);
            
            // The split pane is customised last, after UI properties are applied.
            EpbApplicationUtility.customizeSplitPane(masSplitPane);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document; any value present must be a BigDecimal or
            // the cast throws and the exception is shown instead of opening the window.
            BigDecimal recKey = (parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY));
            // EDITABLE defaults to false, so a caller that passes only a key opens the document
            // read-only.
            boolean editable = (parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)));
            // A passed key list must be a modifiable List of BigDecimal, because an empty one has
            // the single key appended to it in place.
            List<BigDecimal> recKeyList = (parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST));
            
            // When neither a key list nor a key was passed, the list gets a single null entry, so
            // the header module always receives a non-empty list even for a new document.
            if(recKeyList.isEmpty())
                recKeyList.add(recKey);
            
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The record is synchronised before it is shown; on failure the window falls back
                // to a new blank document and skips the view or edit step.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if(!synched)
                {
                    // The message text and title are looked up by the id "MSG_ID_5" under this
                    // class's simple name, with "Synch failed" as the default text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WOCLRN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                
                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            // Any load failure, including a bad parameter cast, is reported here and leaves the
            // window without a loaded document.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            // General input and cart buttons are hidden; record navigation and transfer are shown.
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getTransferButton().setVisible(true);
            
            // The WIP view and enquiry items are shown, while the account voucher view is hidden
            // for this document type.
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);            
            
            // A missing DOCDATE setting is treated as "N", so docdateSysSetting is never null
            // after this method succeeds.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null? "N" : docdateSysSetting);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane masSplitPane;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JTable woclrlineTable;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;
}
