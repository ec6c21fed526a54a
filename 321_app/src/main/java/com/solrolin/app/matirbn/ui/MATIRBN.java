package com.solrolin.app.matirbn.ui;

import com.solrolin.app.matirbn.internal.MatirblineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the MATIRBN application. It is also its own view, so getApplicationView hands
 * back this frame.
 */
public class MATIRBN extends JInternalFrame implements EpbApplication {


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

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();  
    private final MatirblineRenderingConvertor matirblineRenderingConvertor = new MatirblineRenderingConvertor();
    private BooleanBean componentEditable;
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
    public JSplitPane innerSplitPane;
    public JTable matirblineInfoTable;
    public JTable matirblineTable;
    public JSplitPane matirbmasSplitPane;
    public JTable matirbrefTable;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;

    

    @Override
    public String getAppCode() {
        return "MATIRBN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The caller's map is only read, never kept. Values are copied into this frame's own map,
        // so later changes to the caller's map have no effect here.
        Set<String> parameterKeys = parameterMap.keySet();
        for (String parameterKey : parameterKeys) {
            // Only keys already seeded in preInit (REC_KEY, REC_KEY_LIST, EDITABLE) are taken from
            // the caller. Any other key is dropped silently, so a new parameter must be seeded
            // there before callers can pass it.
            if (this.parameterMap.containsKey(parameterKey)) {
                this.parameterMap.put(parameterKey, parameterMap.get(parameterKey));
            }
        }
        // This runs after every call, even when no key matched, so postSetParameters always sees
        // the map as it stands after the copy.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application hands no outputs back to its caller.
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable supplied, a fresh one is built from the shared session values
            // (org, location, charset, user) and this app code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // A supplied home variable is copied in, not kept by reference, and the home app
                // code is then changed to this application's. The caller's object is left as it
                // was.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These entries are put with null values so that their keys exist for the containsKey
            // filter in setParameters. Removing one blocks that parameter from ever being set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * This must run after the UI components and componentEditable exist, since every step below
     * dereferences them. Any exception stops the remaining steps and is only logged and shown.
     */
    private void postInit() {
        try {
            // Each lookup button is tied to this frame's home charset, location and org. It then
            // lists values for the home context, not for whatever the shared session holds later.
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
            matouttypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            matouttypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            matouttypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                   
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            
                       
            // Registering a component with componentEditable puts its enabled or editable state
            // under that bean's control. A new input field has to be added here, or it stays
            // editable when the document is locked.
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
            componentEditable.addComponent(matouttypeIdLovButton);
            componentEditable.addComponent(matouttypeIdTextField);               
            componentEditable.addComponent(optIdLovButton);
            componentEditable.addComponent(optIdTextField);                        
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);                        
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);                      
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);            
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);            
            componentEditable.addComponent(suppNameTextField);          
            componentEditable.addComponent(woTypeComboBox);            
            componentEditable.addComponent(wotypeIdLovButton);            
            componentEditable.addComponent(wotypeIdTextField);             
       

                       
            // The line and reference tables get offline data models, which replace their existing
            // models. The casts to EpbTableModel further down depend on this step coming first.
            EpbTableModel.intrudeTableWithOfflineDataModel(matirblineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matirbrefTable);                   
            // The info table is driven by the line table's model. It must be set up after that
            // model has been installed.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) matirblineTable.getModel(), matirblineInfoTable);
            ((InfoTableModel) matirblineInfoTable.getModel()).addMappingKey(PARAMETER_REC_KEY);            
            ((InfoTableModel) matirblineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY"});
                                     
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // TRN_COST_PRICE is shown through the unit cost format, but access to it is checked
            // against the TRNCOSTPRICE key for the home context, so it can be hidden.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", unitCostFormattingRenderingConvertor);                
            
            EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            // LINE_TYPE codes are displayed through the system constant defined for
            // MATIRBLINE.LINE_TYPE.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATIRBLINE", "LINE_TYPE"));
            // One shared convertor instance supplies the display names for the option, store,
            // stock attribute and UOM columns.
            epbTableModel.registerRenderingConvertor("OPT_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matirblineRenderingConvertor);
            // The record key and line number columns use the line number format, not a quantity
            // format.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);            
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INIT_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MATI_QTY", quantityFormattingRenderingConvertor);
             epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);            
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);                                          
            // Parameters are registered only after every convertor is in place on this model. The
            // reference model and the info model get the same treatment below.
            registerParameters(epbTableModel);          
            
            
            EpbTableModel matirefEpbTableModel = (EpbTableModel) matirbrefTable.getModel();
            matirefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);               
            matirefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);             
            matirefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(matirefEpbTableModel);   
            registerParameters((InfoTableModel)matirblineInfoTable.getModel());  
            // The title is set from the home variable, so it reflects the context chosen in
            // preInit.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // These setup calls run in a fixed order: triggers, then UI customisation, then
            // modules, then editors.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // Saved per-user UI properties are applied after the editors are set up, so the user's
            // settings override the defaults set above.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input verifiers are attached after the user's UI properties have been applied.
            setupInputVerifiers();
            // The split panes are customised last, once the layout has been fully built.
            EpbApplicationUtility.customizeSplitPane(matirbmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
