/*
 * Shows a material document in an internal frame: a header bound to one Matirbmas bean, plus a
 * line table (MATIRBLINE), a reference table (MATIRBREF) and a side table of stock quantities. The
 * constructor runs preInit, initComponents and postInit in that order; setParameters then picks a
 * record and puts the header module into new, edit or view mode. Edits to line cells reach
 * doColumnUpdated through the line cascading module, which looks up dependent values and writes
 * the whole row back. Each header state change interrupts the previous quantity worker thread and
 * starts a new one. closing the frame goes through the header module's exit, which calls cleanUp
 * before dispose.
 */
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

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import java.util.Arrays;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.StkmasWh;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
/**
 * The frame is its own application view and carries all state as instance fields. The header
 * module, the two cascading modules and the worker thread all reach back into these fields, so the
 * frame must be fully built by the constructor before setParameters is called.
 */
public class MATIRBN extends JInternalFrame implements EpbApplication {


    /**
     * Parameter keys accepted by setParameters. preInit puts each one into parameterMap with a
     * null value, and setParameters only copies keys that already exist there, so a caller cannot
     * add keys beyond these three.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    /**
     * Message texts kept as constants. postSetParameters looks up its failure message by the
     * literal id "MSG_ID_5" and passes the same text as MSG_ID_5 as the fallback, so the constant
     * and that fallback should be kept equal.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    /**
     * Holds the whitelisted parameters. Its key set is fixed in preInit and setParameters
     * overwrites values but never adds keys, so an unknown key from a caller is silently dropped.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Final, so every object that took this reference early (for example the attribute LOV text
     * fields built in field initializers) sees values that preInit and
     * overWriteApplicationHomeVariable later copy into it; those methods copy into this instance
     * rather than replace it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();  
    /**
     * One convertor instance is shared by every *_NAME column of the line table and by STORE_NAME
     * and OPT_NAME; cleanUp closes it, so it must not be used after the frame exits.
     */
    private final MatirblineRenderingConvertor matirblineRenderingConvertor = new MatirblineRenderingConvertor();
    /**
     * Created in initComponents, filled with header components in postInit, bound to the
     * navigation toolbar's component availability and passed to the header module, so one flag
     * switches all registered header inputs together.
     */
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
    /**
     * Created first in initComponents and bound as its last step. findBinding, turnOffUiTriggers
     * and the script generation function all search this group, so they only work after
     * initComponents has finished.
     */
    private BindingGroup bindingGroup;

    

    /**
     * The fixed code "MATIRBN" is written into the home variable in preInit and is the APP_CODE
     * parameter later registered on each table model.
     */
    @Override
    public String getAppCode() {
        return "MATIRBN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys already present in parameterMap are copied. Example: a map {REC_KEY: 5, COLOR:
     * red} stores REC_KEY and ignores COLOR. postSetParameters runs after every call, so calling
     * this twice reloads or resets the document twice.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        Set<String> parameterKeys = parameterMap.keySet();
        for (String parameterKey : parameterKeys) {
            if (this.parameterMap.containsKey(parameterKey)) {
                this.parameterMap.put(parameterKey, parameterMap.get(parameterKey));
            }
        }
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This screen returns no output values to its caller; callers receive null.
        return null;
    }

    /**
     * Runs before initComponents, so no Swing component exists yet; it may only touch the home
     * variable and parameterMap. A null argument means the home context comes from the shared
     * objects; otherwise the given values are copied and the home app code is forced to MATIRBN.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeding the three keys with null is what lets setParameters accept them later;
            // removing a line here makes that parameter impossible to pass.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs after initComponents, when every field component exists. Its steps depend on that
     * order: LOV setup, editable registration, replacing table models, convertors and parameters,
     * then triggers, UI tweaks, modules, editors and verifiers.
     */
    private void postInit() {
        try {
            // Each header LOV button gets the home charset, location and organisation so its list
            // is filtered to the current context; a button added to the header needs the same
            // three calls.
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
            
                       
            // Components added here are switched by componentEditable when the document state
            // changes. Fields left out, such as docIdTextField or the name fields, stay as
            // initComponents set them.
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
       

                       
            // Replaces the empty DefaultTableModel each table received in initComponents with an
            // EpbTableModel. Every later cast of getModel() to EpbTableModel depends on these two
            // calls running first.
            EpbTableModel.intrudeTableWithOfflineDataModel(matirblineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matirbrefTable);                   
            // The info table gets an online model linked to the line table model, matched on
            // REC_KEY. Its column order lists the eight quantity columns in the same order as the
            // first eight columns selected by the worker thread.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) matirblineTable.getModel(), matirblineInfoTable);
            ((InfoTableModel) matirblineInfoTable.getModel()).addMappingKey(PARAMETER_REC_KEY);            
            ((InfoTableModel) matirblineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY"});
                                     
            // Formatter instances are created once and shared across columns of both tables; each
            // formatter type decides display only, not the stored value.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // TRN_COST_PRICE is rendered through a concealing wrapper keyed by "TRNCOSTPRICE" and
            // the home variable, which delegates to the unit cost formatter when it shows the
            // value.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", unitCostFormattingRenderingConvertor);                
            
            EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            // LINE_TYPE codes render through the MATIRBLINE/LINE_TYPE system constant. The *_NAME
            // columns hold the same raw ids as their source columns (the line query selects, for
            // example, "UOM AS UOM_NAME"), and the shared convertor turns them into names for
            // display.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATIRBLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("OPT_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", matirblineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matirblineRenderingConvertor);
            // Record keys and line numbers use the line number format, including foreign keys such
            // as WO_REC_KEY and ORI_REC_KEY.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);            
            // The four quantity columns share the quantity format; COST_PRICE and UOM_RATIO get
            // their own formats.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INIT_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MATI_QTY", quantityFormattingRenderingConvertor);
             epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);            
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);                                          
            // Passes charset, org, location, app code and user to the line model; these are the
            // home values at this moment.
            registerParameters(epbTableModel);          
            
            
            // The reference table only needs date-time and key formatting, plus the same five
            // context parameters.
            EpbTableModel matirefEpbTableModel = (EpbTableModel) matirbrefTable.getModel();
            matirefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);               
            matirefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);             
            matirefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(matirefEpbTableModel);   
            // The info model gets the same context parameters through the InfoTableModel overload.
            registerParameters((InfoTableModel)matirblineInfoTable.getModel());  
            // From here the order matters: setupTriggers needs the bound bindingGroup, customizeUI
            // sets docdateSysSetting before setupModules creates the state machine that reads it,
            // and setupModules needs the intruded table models.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(matirbmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * These five LOV fields are fields rather than locals so setPara can change their parameter id
     * per row; they are registered as editors for STKATTR1 to STKATTR5 in setupEditors. They
     * capture the home variable reference before preInit fills it.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    /**
     * Defaults to "N"; customizeUI replaces it with the DOCDATE system setting, and the header
     * state machine reads it on every state change.
     */
    private String docdateSysSetting = "N";

    /**
     * Both cascading modules and the header module are created in setupModules and stay null until
     * then.
     */
    private OnlineCascadingModule matirblineOnlineCascadingModule;
    private OnlineCascadingModule matirbrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    
    /**
     * Holds the most recently started quantity worker; each state change interrupts it and
     * replaces it, and cleanUp interrupts it on exit.
     */
    private InformationGetterThread informationGetterThread = null;
    /**
     * The header bean every header field binds to; the header module receives the same instance,
     * so values it loads appear in the fields through the bindings.
     */
    private Matirbmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar matirblineEpbTableToolBar;
    public EpbTableToolBar matirbrefEpbTableToolBar;
    
    /**
     * Turns the stored parameters into a header action. Example: REC_KEY 7 with EDITABLE true and
     * no list gives the list [7], then synch; on success the document opens for edit, on failure a
     * message is shown and a new document starts.
     */
    private void postSetParameters() {
        try {
            // REC_KEY must be a BigDecimal and EDITABLE a Boolean; any other type throws
            // ClassCastException, which the catch below reports.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When a list is passed it is used as given, not copied, so adding to it below changes
            // the caller's list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            
            // An empty list receives the single REC_KEY, which may be null when starting a new
            // document; the navigation list therefore always has at least one entry.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The record list is filled before doNew, doEdit or doView so navigation already knows
            // its records when the first one loads.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // No key means a new document; EDITABLE is then not consulted.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as its string form; false means the record could not be
                // synchronised.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                
                if (!synched) {
                    // The message comes from the message table for this app and class under
                    // "MSG_ID_5", falling back to the given text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIRBN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Sets menu and toolbar visibility and reads the DOCDATE setting; runs from postInit before
     * setupModules so the state machine sees the setting.
     */
    private void customizeUI() {
        try {
            // Document lifecycle items such as post, cancel, purge, resequence and complete are
            // shown on the function menu.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            // The general input and cart buttons are hidden, and record navigation buttons and
            // position field are shown.
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            
            // The stock and account voucher items of the general menu are hidden.
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            
            //docdate lock upon saved
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Creates the modules as anonymous subclasses whose callbacks delegate to private methods of
     * this frame, so the data rules live here while the modules drive queries, new rows and
     * editing.
     */
    private void setupModules() {
        try {
            // The line module serves table "MATIRBLINE" and overrides four callbacks;
            // columnUpdated is what routes every cell edit into doColumnUpdated with the line
            // table model.
            matirblineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) matirblineTable.getModel(), matirblineEpbTableToolBar, applicationHomeVariable, "MATIRBLINE") {
                
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIRBN.this.doFactualQueryForMatirbline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualNewColumnToValueMappingForMatirbline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualEditableColumnsForMatirbline(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIRBN.this.doColumnUpdatedForMatirbline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // The line toolbar's add and import buttons are hidden.
            matirblineOnlineCascadingModule.getAddButton().setVisible(false);
            matirblineOnlineCascadingModule.getImportButton().setVisible(false);
            
            // The reference module overrides only query, new row and editable columns; it has no
            // columnUpdated override, so edits in the reference table trigger no cascading here.
            matirbrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) matirbrefTable.getModel(), matirbrefEpbTableToolBar, applicationHomeVariable, "MATIRBREF") {
                
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIRBN.this.doFactualQueryForMatirbref(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualNewColumnToValueMappingForMatirbref(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualEditableColumnsForMatirbref(referenceColumnToValueMapping);
                }
            };
            
            // The header module receives both cascading modules, the bound bean, the editable flag
            // and the bindings, so it can reload lines and toggle components when the header
            // changes.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{matirblineOnlineCascadingModule, matirbrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
            
                // Supplies a freshly defaulted header bean when the module starts a new document.
                public Object getFactualNewEntityInstance() {
                    return MATIRBN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                // cleanUp runs before dispose so the renderer, table models and worker thread are
                // released while the components still exist.
                public void exitUI() {
                    MATIRBN.this.cleanUp();
                    MATIRBN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Matirbline.class;
                }

                // Builds Matirbline beans from the current rows in the line table model, so
                // unsaved edits are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matirbline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // Reports the general input type as INVENTORY.
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                // Always reports success, whatever doTransferWo did; that method returns early
                // outside the EDITING state or when saving fails.
                public boolean doTransfer() {
                    MATIRBN.this.doTransferWo();
                    return true;
                }               
                
                // super runs first so the state change is applied, then this override adds the
                // document date lock, the location switch and the quantity refresh.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    
                    //docdate lock upon saved
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null) {
                            if (docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    
                    // A non-empty location on the loaded header becomes the home location and the
                    // window title is rebuilt; an empty or null location leaves both unchanged.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MATIRBN.this, applicationHomeVariable);
                    }
                    
                    // The previous worker is interrupted and the info table emptied before a new
                    // worker starts, so the side table only fills from the newest query; a failure
                    // is reported without undoing the state change.
                    try {
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) matirblineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable error) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
                        EpbExceptionMessenger.showExceptionMessage(error);
                    }
                }

            };
            
            // Both menu modules act on the header module and need it to exist first.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Registers the five home context values under fixed names; the InfoTableModel overload below
     * does the same for the side table.
     */
    private void registerParameters(final EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void registerParameters(final InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Registers cell editors per line column. OPT_ID uses a row-parameter LOV keyed on the row's
     * WO_REC_KEY; STKATTR1 to STKATTR5 use the field instances whose parameter ids setPara
     * changes.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) matirblineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("MATIRBLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("OPT_ID", new TableModelRowParameterLovTextField("WOOPT2", applicationHomeVariable, "WO_REC_KEY", true));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Releases in order the renderer, both table models, the worker thread and the info model; the
     * header module calls it from exitUI before dispose.
     */
    private void cleanUp() {
        try {
            matirblineRenderingConvertor.close();
            ((EpbTableModel) matirbrefTable.getModel()).cleanUp();
            ((EpbTableModel) matirblineTable.getModel()).cleanUp();
            
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) matirblineInfoTable.getModel()).cleanUp();
            
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Adapter between the line cascading module and doColumnUpdated, passing the line table model
     * as the target.
     */
    private void doColumnUpdatedForMatirbline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            MATIRBN.this.doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) matirblineTable.getModel());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    /**
     * Copies the incoming row so lookups can change values freely, then writes the whole row back
     * with setRow. Only the listed column names cause work; any other column is left as the module
     * set it.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel){
        try {
            Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            // OPT_ID fills OPT_NAME from OPTMAS for the home organisation.
            if ("OPT_ID".equals(columnName)) {
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("LINE_TYPE".equals(columnName)) {
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                // Quantities reset to 1 x ratio 1 = stock quantity 1.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                epbTableModel.setRow(row, columnToValueMapping);
                // The attribute and option LOVs lose their parameter ids because the row no longer
                // has an item.
                setPara(null);
            } else if ("STK_ID".equals(columnName)) {
                // A known stock id copies master data; an unknown or empty id turns the row into a
                // manual line. PLU_ID takes the stock id itself.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    // The master's line type character is stored as a one-character string, the
                    // form the LINE_TYPE column holds elsewhere.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    // Attribute values are blanked but their *_ID columns come from the master, so
                    // the attribute LOVs below are parameterised while the values must be chosen
                    // again.
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    // UOM_ID and UOM both become the master's stock unit, and each name is looked
                    // up separately.
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));

                    // The store comes from the default store cascade for this item, overwriting
                    // whatever store the row had.
                    columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));

                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                } else {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("PLU_ID", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");

                }
                // Runs in both branches after attribute values were blanked, so each name becomes
                // an empty string.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // setRow comes before setPara so the row in the model already matches the
                // parameters given to the LOVs; the related-information call runs last.
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // A missing STK_ID counts as empty.
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // A name typed without a stock id marks the row as a manual line "M" with no PLU.
                if ("".equals(stkId)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                // Only that manual case clears the LOV parameters; a row with an item keeps them.
                if ("".equals(stkId)) {
                   setPara(null);
                }
            } else if ("STK_QTY".equals(columnName)) {
                // Editing stock quantity recomputes the unit ratio from stock and unit quantities.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                // STORE_NAME receives the raw store id, matching how the query aliases STORE_ID as
                // STORE_NAME for the renderer to display.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            }  else if ("UOM".equals(columnName)) {
                // UOM_NAME likewise receives the raw unit id.
                columnToValueMapping.put("UOM_NAME", value);
                // The ratio is stored in the map before getStkQty reads it, so the stock quantity
                // uses the new unit's ratio; swapping these steps would compute with the old
                // ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // Unit quantity or ratio changes recompute stock quantity from the row's current
                // unit quantity and ratio.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }  else if ("PLU_ID".equals(columnName)) {
                // A PLU is resolved against the home org and location; only a result with a
                // non-empty stock id fills the row.
                final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        // Unlike the stock id branch, attribute values are taken from the PLU, so
                        // the name lookups below can find names.
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));

                        columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));

                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                    }
                }
                // Names are recomputed even when the PLU resolved to nothing, using whatever
                // attributes the row already had.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                // STKATTR1 and STKATTR2 react only to their value columns, while 3 to 5 also react
                // to their *_ID columns, because those names are keyed by id and value.
                getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);                
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } 
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }            
    }
    /**
     * Loads lines for one header. A missing or non-BigDecimal REC_KEY returns without touching the
     * table.
     */
    private void doFactualQueryForMatirbline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal  recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if(recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)matirblineTable.getModel();
            // The model is cleared before the SQL is built, so if the assembler returns null the
            // table stays empty.
            epbTableModel.cleanUp();
            // Selects lines whose MAS_REC_KEY equals the header key, ordered by LINE_NO then
            // REC_KEY. Each *_NAME alias duplicates its id column for the renderers registered in
            // postInit.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIRBLINE", new String[]{"LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM AS UOM_NAME",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "UOM_ID AS UOM_ID_NAME",
                    "COST_PRICE",
                    "TRN_COST_PRICE",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "STKATTR5 AS STKATTR5_NAME",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "OPT_ID",
                    "OPT_ID AS OPT_NAME",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "MATI_QTY",
                    "ORI_REC_KEY",
                    "WO_DOC_ID",
                    "WO_REC_KEY",
                    "WOMAT_MAT_NO",
                    "WOMAT_REC_KEY",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "INIT_QTY"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if(sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Same pattern as the line query for MATIRBREF: the header key filters MAS_REC_KEY and results
     * are ordered by LINE_NO then REC_KEY.
     */
    private void doFactualQueryForMatirbref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal  recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if(recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)matirbrefTable.getModel();
            epbTableModel.cleanUp();
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIRBREF", new String[]{"LINE_NO",
                    "LINE_REF",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if(sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Returns the editable line columns, read fresh on every call from the DISABLEUOMRATIO
     * setting.
     */
    private String[] doGetFactualEditableColumnsForMatirbline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] baseEditableColumns = {
                "OPT_ID",
                "BATCH_ID1",
                  "BATCH_ID2",
                  "BATCH_ID3",
                  "BATCH_ID4",
                  "LINE_NO",
                  "LINE_REF",
                  "LINE_TYPE",
                  "STK_ID",
                  "MODEL",
                  "NAME",
                  "PLU_ID",
                  "REF1",
                  "REF2",
                  "REF3",
                  "REF4",
                  "REMARK",
                  "SRN_ID",
                  "STKATTR1",
                  "STKATTR2",
                  "STKATTR3",
                  "STKATTR4",
                  "STKATTR5",
                  "STORE_ID",
                  "UOM",
                  "UOM_QTY"};
            // Any value other than "Y", including null, makes UOM_RATIO and STK_QTY editable.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(disableUomRatio)) {
                return baseEditableColumns;
            }else {
                // The base list has 26 columns, so the copy has 28 and the two added names fill
                // positions 26 and 27.
                String[] newBaseEditableColumns = Arrays.copyOf(baseEditableColumns, baseEditableColumns.length + 2);
                newBaseEditableColumns[newBaseEditableColumns.length - 2] = "UOM_RATIO";
                newBaseEditableColumns[newBaseEditableColumns.length - 1] = "STK_QTY";
                return newBaseEditableColumns;
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // On failure no line column is editable.
        return new String[0];
    }
    private String[] doGetFactualEditableColumnsForMatirbref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only line number, line reference, the four references and remark can be edited in
            // the reference table.
            return new String[]{
                "LINE_NO",
                  "LINE_REF",
                  "REF1",
                  "REF2",
                  "REF3",
                  "REF4",
                  "REMARK"};
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new String[0];
    }
    /**
     * Option LOV keyed by WOOPT2; setPara sets its parameter id from the row's WO_REC_KEY.
     */
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2",
            this.applicationHomeVariable);
    /**
     * The last STK_ID seen by setPara, used by getDefaultUomRatio when the row map carries no
     * stock id; empty until a row sets it.
     */
    private String lineStkId = "";

    /**
     * default column values for a new row of the matirbline data block
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatirbline(final Map<String, Object> referenceColumnToValueMapping) {
        // Builds default values for a new line; the incoming mapping is the header row, whose
        // REC_KEY links the line.
        try {
            final Map<String, Object> columnToValueMap = new HashMap<String, Object>();

            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            BigDecimal masRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            // A temporary negative key from the clock: at 1000 ms it would be -1000. Negative
            // values keep new rows apart from saved positive keys until saving assigns real ones.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // New lines start as type "S" with quantity 1, ratio 1, stock quantity 1 and cost 0.
            String lineType = "S";
            // The next line number is derived from the LINE_NO values already in the line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(matirblineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costPrice = new BigDecimal("0");
            // The store comes from the home location's default and its name is looked up at once,
            // since STORE_NAME would otherwise stay empty.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMap.put(
                    "MAIN_REC_KEY", mainRecKey);
            columnToValueMap.put(
                    "MAS_REC_KEY", masRecKey);
            columnToValueMap.put(
                    "REC_KEY", recKey);
            columnToValueMap.put(
                    "LINE_TYPE", lineType);
            columnToValueMap.put(
                    "LINE_NO", lineNo);
            columnToValueMap.put(
                    "UOM_QTY", uomQty);
            columnToValueMap.put(
                    "UOM_RATIO", uomRatio);
            columnToValueMap.put(
                    "STK_QTY", stkQty);
            columnToValueMap.put(
                    "STORE_ID", storeId);
            columnToValueMap.put(
                    "STORE_NAME", getStoreName(storeId));
            columnToValueMap.put(
                    "COST_PRICE", costPrice);

            columnToValueMap.put(
                    "TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMap.put(
                    "INIT_QTY", BigDecimal.ZERO);

            return columnToValueMap;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // On failure an empty map is returned and the new row gets no defaults.
        return new HashMap();
    }

    /**
     * default column values for a new row of the matirbref data block
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatirbref(final Map<String, Object> referenceColumnToValueMapping) {
        // Reference rows link to the header the same way as lines.
        try {
            final Map<String, Object> columnToValueMap = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            BigDecimal masRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is row count plus one: with three reference rows the new row gets 4.
            BigDecimal lineNo = new BigDecimal(matirbrefTable.getRowCount() + 1);

            columnToValueMap.put(
                    "MAIN_REC_KEY", mainRecKey);
            columnToValueMap.put(
                    "MAS_REC_KEY", masRecKey);
            columnToValueMap.put(
                    "REC_KEY", recKey);
            columnToValueMap.put(
                    "LINE_NO", lineNo);

            return columnToValueMap;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return new HashMap();
    }

    /**
     * new document header entity with default values
     */
    @SuppressWarnings("UseOfObsoleteCollectionType")
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // A new header starts with the home org and location, status 'A', work order type 'M', the
        // current user, today's date, the home employee and department, and the location's default
        // store.
        Matirbmas matirbmas = new Matirbmas();
        matirbmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matirbmas.setLocId(applicationHomeVariable.getHomeLocId());
        matirbmas.setStatusFlg(new Character('A'));
        matirbmas.setWoType(new Character('M')); //Default 'M'
        matirbmas.setUserId(applicationHomeVariable.getHomeUserId());
        matirbmas.setDocDate(new Date(System.currentTimeMillis()));

        matirbmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        matirbmas.setDeptId(applicationHomeVariable.getHomeDeptId());

        matirbmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        //return an entity bean with default value
        return matirbmas;
    }

    /**
     * Points the attribute and option LOVs at the current row. null clears all six parameters; a
     * row map sets each from its own source column.
     */
    private void setPara(Map<String, Object> refDataRow) {
        try {
            if (refDataRow == null) {
                stkattr1GeneralLovTextField.setParaId(null);
                stkattr2GeneralLovTextField.setParaId(null);
                stkattr3GeneralLovTextField.setParaId(null);
                stkattr4GeneralLovTextField.setParaId(null);
                stkattr5GeneralLovTextField.setParaId(null);
                optGeneralLovTextField.setParaId(null);

            } else {
                //SET PARA FOR STKATTR1 AND STKATTR2
                String stkId_ = refDataRow.get("STK_ID") == null ? "" : (String) refDataRow.get("STK_ID");
                this.lineStkId = stkId_;
                if ("".equals(stkId_)) {
                    stkattr1GeneralLovTextField.setParaId(null);
                    stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    stkattr1GeneralLovTextField.setParaId(stkId_);
                    stkattr2GeneralLovTextField.setParaId(stkId_);
                }

                //SET PARA FOR STKATTR3
                String stkattr3Id_ = refDataRow.get("STKATTR3_ID") == null ? "" : (String) refDataRow.get("STKATTR3_ID");
                if ("".equals(stkattr3Id_)) {
                    stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    stkattr3GeneralLovTextField.setParaId(stkattr3Id_);
                }
                //SET PARA FOR STKATTR4 AND STKATTR5
                String attr1_ = refDataRow.get("STKATTR4_ID") == null ? "" : (String) refDataRow.get("STKATTR4_ID");
                String attr2_ = refDataRow.get("STKATTR5_ID") == null ? "" : (String) refDataRow.get("STKATTR5_ID");

                if ("".equals(attr1_)) {
                    stkattr4GeneralLovTextField.setParaId(null);
                } //end if
                else {
                    stkattr4GeneralLovTextField.setParaId(attr1_);
                }//end else
                if ("".equals(attr2_)) {
                    stkattr5GeneralLovTextField.setParaId(null);
                } //end if
                else {
                    stkattr5GeneralLovTextField.setParaId(attr2_);
                }//end else

                //SET PARA FOR OPT_ID
                Object woRecKey = refDataRow.get("WO_REC_KEY");

                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }
            }//end else
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }//end catch
    }//end of SetPara

    /**
     * bring up the attributes which will be determined by PLU
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // Skipped while the model is in back-end mode, so bulk row writes do not trigger this
        // lookup.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1, missing strings "", and a missing ratio 1, so the bean below is
        // built from non-null values.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Without both a PLU and a store there is nothing to look up, so the call returns.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Matirbline matirbline = new Matirbline();
        matirbline.setRecKey(recKey);
        // Master and main keys are converted to BigInteger, which drops any fraction.
        matirbline.setMasRecKey(masRecKey.toBigInteger());
        matirbline.setMainRecKey(mainRecKey.toBigInteger());
        matirbline.setStkId(stkId);
        matirbline.setName(name);
        // Only the first character of LINE_TYPE is stored.
        matirbline.setLineType(lineType.charAt(0));
        matirbline.setStkattr1(stkattr1);
        matirbline.setStkattr2(stkattr2);
        matirbline.setStkattr3(stkattr3);
        matirbline.setStkattr4(stkattr4);
        matirbline.setStkattr5(stkattr5);
        matirbline.setStoreId(storeId);
        matirbline.setUomId(uomId);
        matirbline.setUom(uom);
        matirbline.setUomRatio(uomRatio);

        // The utility receives the home context, the header bean, the line bean and this frame.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable, componentBindingSource, matirbline, this);
        
    }

    /**
     * register the "after change" handlers for the key fields
     */
    private void setupTriggers() {
        // Header triggers: supplier and employee fields fetch related data only when the typed
        // value is in their LOV's result list, so invalid input changes nothing.
        try {
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {

                        bringUpSupplierInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {

                        bringUpEmpInformation();
                    }
                }
            });

            // wrap the original listener and fill the delivery address fields from the selected supplier address
            final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
            supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            supplierAddrLovButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);

                    // No selection (for example a cancelled dialog) leaves the address fields
                    // untouched.
                    Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }

                    // The last value of the selected record is the address key as a string.
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
                    // The fields are filled through setText; their read-write bindings carry the
                    // values into the header bean.
                    daddrNameTextField.setText(supplierAddr.getName());
                    daddress1TextField.setText(supplierAddr.getAddress1());
                    daddress2TextField.setText(supplierAddr.getAddress2());
                    daddress3TextField.setText(supplierAddr.getAddress3());
                    daddress4TextField.setText(supplierAddr.getAddress4());
                    dcityIdTextField.setText(supplierAddr.getCityId());
                    dstateIdTextField.setText(supplierAddr.getStateId());
                    dcountryIdTextField.setText(supplierAddr.getCountryId());
                    dzoneIdTextField.setText(supplierAddr.getZoneId());
                    dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                    dphoneTextField.setText(supplierAddr.getPhone());
                    dfaxTextField.setText(supplierAddr.getFax());
                }
            });

            // Each time the line data model finishes work, the quantity total is recalculated.
            final EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent e) {
                    calculateTotals();
                }
            });

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * validate the text fields against the lists of their LOV buttons
     */
    private void setupInputVerifiers() {
        // Each header id field is checked against the list of its own LOV button.
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(matouttypeIdTextField, matouttypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

    /**
     * Copies the employee's department into the header. Triggers on the employee field are
     * suspended meanwhile and restored in finally, including after the early returns.
     */
    private void bringUpEmpInformation() {
        Map<Binding, java.util.List<com.solrolin.epbtls.internal.UiTriggerBindingListener>> jcToBindingsMapping = null;
        try {
            jcToBindingsMapping = com.solrolin.epbtls.EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee id does nothing.
            if (empId == null || empId.length() == 0) {
                return;
            }
            com.bririren.pst.entity.EpEmp ePEmp =
                    (com.bririren.pst.entity.EpEmp) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                    com.bririren.pst.entity.EpEmp.class, "SELECT * "
                    + "FROM EP_EMP "
                    + "WHERE EMP_ID = ? "
                    + "AND ORG_ID = ? ", Arrays.asList(empId, orgId));
            if (ePEmp == null) {
                return;
            } else {
                // The department is replaced only when the employee has a non-empty one.
                if (ePEmp.getDeptId() != null && !"".equals(ePEmp.getDeptId())) {
                    deptIdTextField.setText(ePEmp.getDeptId());
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(e);
            return;
        } finally {
            if (jcToBindingsMapping != null) {
                com.solrolin.epbtls.EpbApplicationUtility.turnOnUiTriggers(jcToBindingsMapping);
            }
        }
    }

    /**
     * Fills employee, department and delivery address after a valid supplier entry, with the
     * supplier field's triggers suspended and restored in finally.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, java.util.List<com.solrolin.epbtls.internal.UiTriggerBindingListener>> jcToBindingsMapping = null;
        try {
            jcToBindingsMapping = com.solrolin.epbtls.EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            com.bririren.pst.entity.Supplier supplier =
                    (com.bririren.pst.entity.Supplier) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                    com.bririren.pst.entity.Supplier.class, "SELECT * "
                    + "FROM SUPPLIER "
                    + "WHERE SUPP_ID = ? "
                    + "AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            // The default supplier manager depends on organisation, supplier and the header's
            // document date.
            com.bririren.pst.entity.SupplierMgr defSuppMgr = com.solrolin.epbett.util.EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
            if (defSuppMgr != null) {
                // Only the supplier field's triggers are off, so this setText on the employee
                // field is not covered by that suspension.
                empIdTextField.setText(defSuppMgr.getEmpId());
                com.bririren.pst.entity.EpEmp ePEmp =
                        (com.bririren.pst.entity.EpEmp) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                        com.bririren.pst.entity.EpEmp.class, "SELECT * "
                        + "FROM EP_EMP "
                        + "WHERE ORG_ID = ? "
                        + "AND EMP_ID = ? ", Arrays.asList(orgId, defSuppMgr.getEmpId()));
                if (ePEmp != null) {
                    deptIdTextField.setText(ePEmp.getDeptId());
                }
            } else {
                // Without a default manager the home employee and department are used.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            componentBindingSource.getDocDate();
            // The delivery address is looked up by the home location id.
            com.bririren.pst.entity.SupplierAddr suppDaddr
                    = com.solrolin.epbett.util.EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
            daddrNameTextField.setText(suppDaddr.getName());
            daddress1TextField.setText(suppDaddr.getAddress1());
            daddress2TextField.setText(suppDaddr.getAddress2());
            daddress3TextField.setText(suppDaddr.getAddress3());
            daddress4TextField.setText(suppDaddr.getAddress4());
            dcityIdTextField.setText(suppDaddr.getCityId());
            dstateIdTextField.setText(suppDaddr.getStateId());
            dcountryIdTextField.setText(suppDaddr.getCountryId());
            dzoneIdTextField.setText(suppDaddr.getZoneId());
            dpostalcodeTextField.setText(suppDaddr.getPostalcode());
            dphoneTextField.setText(suppDaddr.getPhone());
            dfaxTextField.setText(suppDaddr.getFax());
            // The state LOV is filtered by the address's country and the city LOV by its state,
            // the same links the bindings keep between those fields.
            dstateIdLovButton.setSpecifiedParaId(suppDaddr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(suppDaddr.getStateId());
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(e);
            return;
        } finally {
            if (jcToBindingsMapping != null) {
                com.solrolin.epbtls.EpbApplicationUtility.turnOnUiTriggers(jcToBindingsMapping);
            }
        }
    }

    /**
     * Computes stock quantity through Calculator from unit quantity, ratio and stock id. The
     * toString round trip gives an equal BigDecimal. A missing quantity or ratio yields null.
     */
    private BigDecimal getStkQty(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            BigDecimal uomQty = resultColumnsMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = resultColumnsMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            BigDecimal result = (uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return result;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * Looks up the ratio between the row's UOM and its UOM_ID for the item, falling back to
     * lineStkId when the row has no stock id.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> resultColumnsMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            if (stkId == null) {
                stkId = lineStkId;
            }
            String refUomId = resultColumnsMapping.get("UOM_ID") instanceof String ? (String) resultColumnsMapping.get("UOM_ID") : null;
            String uomId = resultColumnsMapping.get("UOM") instanceof String ? (String) resultColumnsMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId,refUomId,uomId);
            return uomRatio;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }
    
    /**
     * Inverse of getStkQty: derives the ratio from unit and stock quantities; null if either is
     * missing.
     */
    private BigDecimal getUomRatio(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            BigDecimal stkQty = resultColumnsMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = resultColumnsMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal result = (stkQty == null || uomQty == null) ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return result;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * Returns "" for an empty id, an unknown unit or any error; errors here are not logged or
     * shown.
     */
    private String getUomName(String uomId) {
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            com.bririren.pst.entity.Stkuom stkuom = (com.bririren.pst.entity.Stkuom) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uomId));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Same contract as getUomName for store names: "" on empty id, no match or any error.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            com.bririren.pst.entity.Storemas storemas = (com.bririren.pst.entity.Storemas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(storeId));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Looks up the stock master by STK_ID alone; null on empty id, no match or error.
     */
    private com.bririren.pst.entity.Stkmas getStkmas(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            com.bririren.pst.entity.Stkmas stkmas = (com.bririren.pst.entity.Stkmas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * OPT_NAME becomes the option description for the home org, or "" when the id is empty or
     * unknown.
     */
    private void getOptName(Map<String, Object> resultColumnsMapping) {
        try {
            String optId = resultColumnsMapping.get("OPT_ID") instanceof String ? (String) resultColumnsMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId == null || "".equals(optId)) {
                resultColumnsMapping.put("OPT_NAME", "");
            } else {
                com.bririren.pst.entity.Optmas optmas = (com.bririren.pst.entity.Optmas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Optmas.class, "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ", Arrays.asList(orgId, optId));
                if (optmas != null) {
                    resultColumnsMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    resultColumnsMapping.put("OPT_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Attribute 1 names are keyed by value and stock id; a missing either gives "".
     */
    private void getStkattr1Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            String stkattr1 = resultColumnsMapping.get("STKATTR1") instanceof String ? (String) resultColumnsMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                resultColumnsMapping.put("STKATTR1_NAME", "");
            } else {
                com.bririren.pst.entity.StkmasAttr1 stkattr1Ent = (com.bririren.pst.entity.StkmasAttr1) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkattr1Ent != null) {
                    resultColumnsMapping.put("STKATTR1_NAME", stkattr1Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Attribute 2 follows the same rule as attribute 1.
     */
    private void getStkattr2Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            String stkattr2 = resultColumnsMapping.get("STKATTR2") instanceof String ? (String) resultColumnsMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                resultColumnsMapping.put("STKATTR2_NAME", "");
            } else {
                com.bririren.pst.entity.StkmasAttr2 stkattr2Ent = (com.bririren.pst.entity.StkmasAttr2) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkattr2Ent != null) {
                    resultColumnsMapping.put("STKATTR2_NAME", stkattr2Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }


    /**
     * Attribute 3 names are keyed by value and STKATTR3_ID rather than the stock id.
     */
    private void getStkattr3Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkattr3Id = resultColumnsMapping.get("STKATTR3_ID") instanceof String ? (String) resultColumnsMapping.get("STKATTR3_ID") : null;
            String stkattr3 = resultColumnsMapping.get("STKATTR3") instanceof String ? (String) resultColumnsMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                resultColumnsMapping.put("STKATTR3_NAME", "");
            } else {
                com.bririren.pst.entity.Stkattr3Dtl stkattr3Ent = (com.bririren.pst.entity.Stkattr3Dtl) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Ent != null) {
                    resultColumnsMapping.put("STKATTR3_NAME", stkattr3Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Attribute 4 is keyed by value and STKATTR4_ID.
     */
    private void getStkattr4Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkattr4Id = resultColumnsMapping.get("STKATTR4_ID") instanceof String ? (String) resultColumnsMapping.get("STKATTR4_ID") : null;
            String stkattr4 = resultColumnsMapping.get("STKATTR4") instanceof String ? (String) resultColumnsMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                resultColumnsMapping.put("STKATTR4_NAME", "");
            } else {
                com.bririren.pst.entity.Stkattr4Dtl stkattr4Ent = (com.bririren.pst.entity.Stkattr4Dtl) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Ent != null) {
                    resultColumnsMapping.put("STKATTR4_NAME", stkattr4Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private OnlineCascadingModule matilineBatchOnlineCascadingModule;
    //Get STKATTR5 name
    private void getStkattr5Name(Map<String, Object>columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //Get default store id
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            // A blank or null stock id skips both item-based lookups.
            if (!("".equals(stkId)) && stkId != null) {
                StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                    return stkmasWh.getDefStoreId();
                }
                // The item is matched when its org is empty, the home org, or the master org of
                // the home org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()}));
                    if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            // The header's store text wins over the location default.
            if (storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())) {
                return storeIdTextField.getText();
            }
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;

    }
    //Calculate total stk qty
    private void calculateTotals() {
        try {
            if (matirblineTable.getRowCount() == 0) {
                return;
            }
            BigDecimal totalStkQty = BigDecimal.ZERO;
            EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            for (int i = 0; i < matirblineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //Transfer to wo
    private void doTransferWo() {
        try {
            if (!(onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING))) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The called application receives the live header bean and the line entity class.
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Matirbline.class);
            EpbApplicationUtility.callEpbApplication("WOMATI", parameters, false, applicationHomeVariable);
            // The header module refreshes and is marked modified afterwards, so the transferred
            // data counts as unsaved.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Fills the side table off the event thread: a web service prepares quantity rows for this
     * header, then the table reads them.
     */
    private final class InformationGetterThread extends Thread {
        @Override
        public void run() {
            try {
                String homeCharset =applicationHomeVariable.getHomeCharset();
                String siteNum =EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String applicationCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A new header with no key sends an empty key text.
                String recKeyText = (recKey == null ? "" : recKey.toString());
                ReturnValueManager manager = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, siteNum, userId, applicationCode, recKeyText);
                // A null result or any message id other than "OK" leaves the info table as cleaned
                // by the state change.
                if (manager == null) {
                    return;
                }
                if (!"OK".equals(manager.getMsgID())) {
                    return;
                }                
                // Rows are read back filtered by user and site, so the temporary table keeps each
                // user's results apart.
                InfoTableModel infoTableModel = (InfoTableModel) matirblineInfoTable.getModel();
                infoTableModel.cleanUp();
                infoTableModel.query(
                        "SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP "
                        + "FROM TMP_QTYDTL "
                        + "WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable t) {
                // An interrupt from a newer state change or cleanUp is only printed to standard
                // error; other failures are logged and shown.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        }//end of run
    }//end of thread class
    /**
     * Layout components created in initComponents; only those listed earlier take part in editing
     * logic.
     */
    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel daddrNameLabel;
    public JLabel daddress1Label;
    public JLabel daddress2Label;
    public JLabel daddress3Label;
    public JLabel daddress4Label;
    public JLabel dcityIdLabel;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JLabel dfaxLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel dphoneLabel;
    public JLabel dpostalcodeLabel;
    public JLabel dstateIdLabel;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel matilinePanel;
    public JScrollPane matirblineInfoScrollPane;
    public JPanel matirblinePanel;
    public JScrollPane matirblineScrollPane;
    public JPanel matirbrefPanel;
    public JScrollPane matirbrefScrollPane;
    public JLabel matouttypeIdLabel;
    public JTextField matouttypeNameTextField;
    public JMenuBar menuBar;
    public JLabel optIdLabel;
    public JTextField optNameTextField;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public JTabbedPane tabbedPane1;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel woTypeLabel;
    public JLabel wotypeIdLabel;
    public JTextField wotypeNameTextField;

    /**
     * Without a home variable, preInit builds one from the shared session objects.
     */
    public MATIRBN() {
        this(null);
    }

    /**
     * The three steps must stay in this order: preInit prepares state without components,
     * initComponents builds and binds them, postInit configures them.
     */
    public MATIRBN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Exposes the same instance the frame uses, so callers see later changes.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The binding group and the two beans are created before any component because the
        // bindings created below refer to them.
        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        componentBindingSource = new Matirbmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        matirbmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        optIdLabel = new JLabel();
        optIdTextField = new JTextField();
        optNameTextField = new JTextField();
        optIdLovButton = new GeneralLovButton();
        statusFlgTextField = new JTextField();
        woTypeLabel = new JLabel();
        woTypeComboBox = new GeneralSystemConstantComboBox();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        matouttypeIdLabel = new JLabel();
        matouttypeIdTextField = new JTextField();
        matouttypeNameTextField = new JTextField();
        matouttypeIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        wotypeIdLabel = new JLabel();
        wotypeIdTextField = new JTextField();
        wotypeNameTextField = new JTextField();
        wotypeIdLovButton = new GeneralLovButton();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new JTextField();
        dcityIdLovButton = new GeneralLovButton();
        dstateIdTextField = new JTextField();
        dstateNameTextField = new JTextField();
        dstateIdLovButton = new GeneralLovButton();
        dcountryIdTextField = new JTextField();
        dcountryNameTextField = new JTextField();
        dcountryIdLovButton = new GeneralLovButton();
        dzoneIdTextField = new JTextField();
        dzoneNameTextField = new JTextField();
        dzoneIdLovButton = new GeneralLovButton();
        supplierAddrLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        tabbedPane1 = new JTabbedPane();
        matilinePanel = new JPanel();
        matirblinePanel = new JPanel();
        matirblineEpbTableToolBar = new EpbTableToolBar();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        getTotalButton = new JButton();
        innerSplitPane = new JSplitPane();
        matirblineScrollPane = new JScrollPane();
        matirblineTable = new JTable();
        matirblineInfoScrollPane = new JScrollPane();
        matirblineInfoTable = new JTable();
        matirbrefPanel = new JPanel();
        matirbrefEpbTableToolBar = new EpbTableToolBar();
        matirbrefScrollPane = new JScrollPane();
        matirbrefTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The close box does not close directly; formInternalFrameClosing hands control to the
        // header module's exit, which disposes only through exitUI.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MATIRBN");
        setName("JInternalFrame"); // NOI18N
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event does any work.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        // The editable flag drives the toolbar's component availability, and the status flag its
        // document status.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        matirbmasSplitPane.setBorder(null);
        matirbmasSplitPane.setDividerLocation(181);
        matirbmasSplitPane.setDividerSize(4);
        matirbmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new Dimension(768, 664));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));

        // Read-write bindings like this one carry header bean values into fields on load and typed
        // values back into the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // The picker's date is the bean's document date; rollStateMachine may lock it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N

        // Name fields follow their id field one way: each id text change runs the converter to
        // look up the name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        descriptionTextField.setName("docIdTextField"); // NOI18N
        descriptionTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // This converter restricts the department lookup to the home organisation each time it
        // refreshes its where clause.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names are looked up within the home organisation.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        // A supplier selection fills the id from value 1 and the name from value 4.
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new Dimension(120, 23));
        optIdLabel.setMinimumSize(new Dimension(120, 23));
        optIdLabel.setName("vslIdLabel"); // NOI18N
        optIdLabel.setPreferredSize(new Dimension(120, 23));

        optIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        optIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${optId}"), optIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        optNameTextField.setName("deptNameTextField"); // NOI18N
        optNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, optIdTextField, ELProperty.create("${text}"), optNameTextField, BeanProperty.create("text"));
        // Option names come from the description column within the home organisation.
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        optIdLovButton.setSpecifiedLovId("OPTMAS");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Status is shown read-only and translated through the MATIRBMAS/STATUS_FLG system
        // constants.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("MATIRBMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel"); // NOI18N
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The work order type combo starts disabled and shows the WO_TYPE constants of MATIRBMAS.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("MATIRBMAS");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${woType}"), woTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Unlike most name fields, the store name binding is read-write, with the converter
        // restricted to the home organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        matouttypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        matouttypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        matouttypeIdLabel.setText("Type Id:");
        matouttypeIdLabel.setMaximumSize(new Dimension(120, 23));
        matouttypeIdLabel.setMinimumSize(new Dimension(120, 23));
        matouttypeIdLabel.setName("vslIdLabel"); // NOI18N
        matouttypeIdLabel.setPreferredSize(new Dimension(120, 23));

        matouttypeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        matouttypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matouttypeId}"), matouttypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        matouttypeNameTextField.setEditable(false);
        matouttypeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        matouttypeNameTextField.setName("deptNameTextField"); // NOI18N
        matouttypeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, matouttypeIdTextField, ELProperty.create("${text}"), matouttypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Matouttype_Description));
        bindingGroup.addBinding(binding);

        matouttypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        matouttypeIdLovButton.setSpecifiedLovId("MATOUTTYPE");
        matouttypeIdLovButton.setTextFieldForValueAtPosition1(matouttypeIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area's background follows ref3TextField's background.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref3TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel"); // NOI18N
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        wotypeIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${wotypeId}"), wotypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        wotypeNameTextField.setName("deptNameTextField"); // NOI18N
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));

        // The work order type name binding is also read-write and uses the description converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, ELProperty.create("${text}"), wotypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        // Basic information layout: labels in two 120-pixel columns, ids 80 wide, names
        // stretching, LOV buttons 23 wide.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matouttypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(matouttypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(matouttypeNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE))
                                    .addComponent(descriptionTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                            .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(matouttypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(optNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGap(18, 18, 18)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                                                .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                                                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        	.addGap(0,0,0)
                            )))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
					.addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
					.addGap(25, 25, 25))
                ))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(matouttypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(matouttypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(matouttypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(matouttypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                )
        );

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddrNameTextField.setName("shipIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N

        daddress1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dphoneTextField.setName("shipFaxTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcityIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        // A city selection also fills state and country from values 2 and 3.
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        // The city LOV is filtered by the state text, and the state LOV below by the country text,
        // so choices cascade country, state, city.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dcityIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dstateIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dstateIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matirbn/ui/resources/zoom.png"))); // NOI18N
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");

        // The supplier address LOV is filtered by the supplier id text, so it lists that
        // supplier's addresses.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, ELProperty.create("${text}"), supplierAddrLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dphoneTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dfaxLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addGroup(Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
				.addGap(25, 25, 25)
                )
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
				.addGap(25, 25, 25)
                )
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 768, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
		            .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		            .addGap(0, 0, 0)
                    )
            )
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 664, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
            		.addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            		.addGap(0, 0, 0))
            )
        );

        scrollPane.setViewportView(headerPanel);

        matirbmasSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane1.setName("tabbedPane"); // NOI18N

        matilinePanel.setName("taxDetailPanel"); // NOI18N
        matilinePanel.setPreferredSize(new Dimension(761, 400));
        matilinePanel.setRequestFocusEnabled(false);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        // The total field is read-only; calculateTotals or the sum button fills it.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getTotalButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        getTotalButton.setText("\u03A3");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // The sum button recalculates the total on demand, besides the automatic recalculation
        // after data model work.
        getTotalButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // Empty placeholder models; postInit replaces them before any data is loaded.
        matirblineTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String [] {

            }
        ));
        matirblineScrollPane.setViewportView(matirblineTable);

        innerSplitPane.setLeftComponent(matirblineScrollPane);

        matirblineInfoTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String [] {

            }
        ));
        matirblineInfoScrollPane.setViewportView(matirblineInfoTable);

        innerSplitPane.setRightComponent(matirblineInfoScrollPane);

        GroupLayout matirblinePanelLayout = new GroupLayout(matirblinePanel);
        matirblinePanel.setLayout(matirblinePanelLayout);
        matirblinePanelLayout.setHorizontalGroup(
            matirblinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(matirblineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, matirblinePanelLayout.createSequentialGroup()
                .addContainerGap(590, Short.MAX_VALUE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
	        .addGroup(matirblinePanelLayout.createSequentialGroup()
		        .addGap(0,0,0)
            	.addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
		        .addGap(0,0,0))
        );
        matirblinePanelLayout.setVerticalGroup(
            matirblinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, matirblinePanelLayout.createSequentialGroup()
                .addComponent(matirblineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(matirblinePanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout matilinePanelLayout = new GroupLayout(matilinePanel);
        matilinePanel.setLayout(matilinePanelLayout);
        matilinePanelLayout.setHorizontalGroup(
            matilinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(matilinePanelLayout.createSequentialGroup()
				.addGap(0,0,0)
                .addComponent(matirblinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(0,0,0))
        );
        matilinePanelLayout.setVerticalGroup(
            matilinePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(matilinePanelLayout.createSequentialGroup()
				.addGap(0,0,0)
                .addComponent(matirblinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(0,0,0))
        );

        // Lines are on the first tab and references on the second.
        tabbedPane1.addTab("Line", matilinePanel);

        matirbrefTable.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String [] {

            }
        ));
        matirbrefScrollPane.setViewportView(matirbrefTable);

        GroupLayout matirbrefPanelLayout = new GroupLayout(matirbrefPanel);
        matirbrefPanel.setLayout(matirbrefPanelLayout);
        matirbrefPanelLayout.setHorizontalGroup(
            matirbrefPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(matirbrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(matirbrefScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        matirbrefPanelLayout.setVerticalGroup(
            matirbrefPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(matirbrefPanelLayout.createSequentialGroup()
                .addComponent(matirbrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(matirbrefScrollPane, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE))
        );

        tabbedPane1.addTab("Ref", matirbrefPanel);

        matirbmasSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu follows the header status flag, like the toolbar.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
						.addGap(0,0,0)
                        .addComponent(matirbmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)))
					.addGap(0,0,0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(matirbmasSplitPane, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0,0,0))
        );

        // All bindings become active only here, after every component exists; postInit relies on
        // that to find bindings.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing is left to the header module, which can decline or end in exitUI.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Recomputes the total on the sum button.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getTotalButtonActionPerformed
        calculateTotals();
    }
}
