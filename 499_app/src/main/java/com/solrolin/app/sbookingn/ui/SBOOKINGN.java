package com.solrolin.app.sbookingn.ui;

import com.solrolin.app.sbookingn.internal.SbookinglineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The SBOOKINGN application window. It holds the parameter handling and the UI
 * initialisation steps that wire up the lookup buttons, the editable components,
 * the tables and their rendering convertors.
 */
public class SBOOKINGN extends javax.swing.JInternalFrame implements EpbApplication {
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
        
    public final static String MSG_ID_6 = "Synch failed";
    public final static String MSG_ID_7 = "Do you want to copy sug stk qty to uom qty?";
    
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private final SbookinglineRenderingConvertor sbookinglineRenderingConvertor = new SbookinglineRenderingConvertor();
    
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public JTextField attnToTextField;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralSystemConstantComboBox bookTypeComboBox;
    public JTextField ccToTextField;
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public JTextField custRefTextField;
    public GeneralLovButton custshopIdLovButton;
    public JTextField custshopIdTextField;
    public JXDatePicker cutoffDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker endDateDatePicker;
    public JSplitPane innerSplitPane;
    public JPanel lowerPanel;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public JButton pbCopyButton;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public EpbTableToolBar salesHistoreyDtlEpbTableToolBar;
    public JTable salesHistoryDtlTable;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public EpbTableToolBar sbookinglineEpbTableToolBar;
    public JTable sbookinglineTable;
    public JSplitPane sbookingmasSplitPane;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    private BindingGroup bindingGroup;
    
    
    /**
     * Gets the application code of this application.
     * @return application code of this application
     */
    @Override
    public String getAppCode() {
        // This code is also set as the home application code in preInit.
        return "SBOOKINGN"; // NOI18N
    }
    
    
    /**
     * Overwrites the {@link ApplicationHomeVariable} of this instance with the given one.
     * @param applicationHomeVariable the new {@link ApplicationHomeVariable} of this instance
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The given variable's content is copied into this instance's own variable, so the field
        // keeps the same object that the components set up in postInit refer to.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    
    /**
     * Sets the parameters. Only keys already known to this application are taken over.
     * @param parameterMap the parameters
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // Only keys seeded in preInit are copied; any other key in the incoming map is dropped
            // without notice, so a new parameter must first be put into the map with a null value
            // in preInit.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // postSetParameters runs after the copy loop, so it sees the merged values; keys never
        // passed in stay null.
        postSetParameters();
    }
    
    
    /**
     * Gets the main {@link Container} of this application.
     * @return the main GUI container of this application
     */
    @Override
    public Container getApplicationView() {
        // This frame is itself the application view.
        return this;
    }
    
    
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable given, one is built from the shared session values and this
            // application's code; otherwise the given one is copied and only its home application
            // code is replaced with this one.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {                
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);                
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Seeding these keys with null is what makes them accepted by setParameters, which
            // copies only keys already present in this map.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    private void postInit() {
        try {
            // Initialize LOV buttons
            bookIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            bookIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            bookIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            custshopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custshopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custshopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            // Initialize system constant combo boxes
            bookTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            
            
            // Register components to BooleanBeans
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(bookIdLovButton);
            componentEditable.addComponent(bookIdTextField);
            componentEditable.addComponent(bookTypeComboBox);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(custshopIdLovButton);
            componentEditable.addComponent(custshopIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(saletypeIdTextField);
            componentEditable.addComponent(saletypeIdLovButton);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            
            componentEditable.addComponent(startDateDatePicker);
            componentEditable.addComponent(endDateDatePicker);
            componentEditable.addComponent(cutoffDateDatePicker);
            componentEditable.addComponent(pbCopyButton);
            
            // Initialize tables
            EpbTableModel.intrudeTableWithOfflineDataModel(sbookinglineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(salesHistoryDtlTable);
           
            // These casts fail with a ClassCastException if the intrude calls above are removed or
            // reordered after them.
            EpbTableModel sbookinglineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();            
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            EpbTableModel salesHistoryDtlTableEpbTableModel = (EpbTableModel) salesHistoryDtlTable.getModel();
            
            sbookinglineEpbTableToolBar.registerEpbTableModel(sbookinglineEpbTableModel);
            assortmentEpbTableToolBar.registerEpbTableModel(assortmentTableEpbTableModel);
            salesHistoreyDtlEpbTableToolBar.registerEpbTableModel(salesHistoryDtlTableEpbTableModel);
            
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            
            sbookinglineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SBOOKINGLINE", "LINE_TYPE")); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG")); // NOI18N
            
            // One shared SbookinglineRenderingConvertor instance serves every name column of the
            // booking line table and the assortment name column of the assortment table, so any
            // state it keeps is shared across those columns and both tables.
            sbookinglineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", sbookinglineRenderingConvertor); // NOI18N
            
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SALETYPE_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", sbookinglineRenderingConvertor); // NOI18N
            
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT1_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT2_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT3_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT4_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT5_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT6_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT7_NAME", sbookinglineRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("CAT8_NAME", sbookinglineRenderingConvertor); // NOI18N

            sbookinglineEpbTableModel.registerRenderingConvertor("BRAND_NAME", sbookinglineRenderingConvertor); // NOI18N
            
            // Record keys, line numbers, the discount number and the selling month all reuse the
            // line number formatter rather than a numeric or quantity one.
            sbookinglineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("COM_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SUG_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
   
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
                                    
            sbookinglineEpbTableModel.registerRenderingConvertor("SO_QTY", quantityFormattingRenderingConvertor); 
            sbookinglineEpbTableModel.registerRenderingConvertor("DP_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("DO_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("INV_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("RNC_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("CRN_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("INVTRNR_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("INVTRNI_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("INVTRNP_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("INVTRNT_QTY", quantityFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("RNCR_QTY", quantityFormattingRenderingConvertor);
            
            
            // Columns shared by the booking line table and the sales history detail table
            for (int i=0; i<=1; i++) {
                EpbTableModel epbTableModel = i == 0 ?sbookinglineEpbTableModel : salesHistoryDtlTableEpbTableModel;
                epbTableModel.registerRenderingConvertor("ONHAND_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ONORDER_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L01_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L02_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L03_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L04_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L05_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L06_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L07_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L08_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L09_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L10_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L11_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MTH_L12_SELL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("AVG_SELL_QTY_PER_MTH", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MONTH_TO_CLEAR", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_MONTH_TO_CLEAR", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("GR_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PO_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SS_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SELL_MTH", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MOQ", quantityFormattingRenderingConvertor);
            }
            
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", sbookinglineRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SBOOKINGLINE", "LINE_TYPE")); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            
            // Each table model gets the parameters registered separately; a new table needs its
            // own call.
            registerParameters(sbookinglineEpbTableModel);
            registerParameters(assortmentTableEpbTableModel);     
            registerParameters(salesHistoryDtlTableEpbTableModel);
 
            
            // The title and script generation are set up once the tables and convertors exist, and
            // before the UI customisation and setup steps that follow.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            
            
            // Setup general UI
            customizeUI();
            setupModules();
            
            setupTriggers();
            setupListeners();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            
            
            // Initialize splitters
            EpbApplicationUtility.customizeSplitPane(sbookingmasSplitPane);            
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(lowerPanel)).shrink();
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
