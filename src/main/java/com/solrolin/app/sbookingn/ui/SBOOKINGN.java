/*
 * Drives a Swing internal-frame editor for a booking document: a header bound to a Sbookingmas
 * bean, a line table of Sbookingline rows, an optional assortment summary tab and a sales-history
 * panel for the selected line. Construction runs preInit, the generated initComponents and
 * postInit in that order, and postInit reads settings, builds the cascading and header modules,
 * then attaches triggers, listeners, editors and verifiers. setParameters has to come after
 * construction, because postSetParameters drives the header module that setupModules creates.
 * Edits to a line cell reach doColumnUpdated through the cascading module, which fills dependent
 * columns from stock, PLU, unit and price lookups and writes the row back with setRow. Each
 * completed data-model operation on the line table then recomputes the four totals.
 */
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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.epbdtm.controller.InfoTableModel;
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
import javax.swing.JTabbedPane;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.bririren.pst.entity.SbookmasDtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Date;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.SbookmasCust;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import javax.swing.JCheckBox;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.SystemConstantConverter;

/**
 * The SBOOKINGN application window. It holds the parameter handling and the UI
 * initialisation steps that wire up the lookup buttons, the editable components,
 * the tables and their rendering convertors.
 */
public class SBOOKINGN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Default message texts. postSetParameters and doAutoAssignButtonActionPerformed pass the key
     * names "MSG_ID_6" and "MSG_ID_7" as plain strings and repeat these texts as literal defaults,
     * so a change to a text here must also be made at those call sites.
     */
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
        
    public final static String MSG_ID_6 = "Synch failed";
    public final static String MSG_ID_7 = "Do you want to copy sug stk qty to uom qty?";
    
    /**
     * These three names are the full set of accepted parameters. preInit seeds exactly these keys
     * and setParameters drops any other key, while postSetParameters reads them back through the
     * same literal strings.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    
    /**
     * Holds the accepted parameters. HashMap keeps a key whose value is null, which lets
     * containsKey in setParameters recognise a key that preInit seeded with null before any caller
     * supplied a value.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * The reference is final and is handed at construction to the STK_ID lookup field, the modules
     * and the table parameters. Its content is therefore copied in by preInit and
     * overWriteApplicationHomeVariable rather than the field being reassigned.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * One instance serves every *_NAME column of the line table and ASSORTMENT_NAME of the
     * assortment table. cleanUp closes it when the frame exits, so no table may render through it
     * after that point.
     */
    private final SbookinglineRenderingConvertor sbookinglineRenderingConvertor = new SbookinglineRenderingConvertor();
    
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public JTextField attnToTextField;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralSystemConstantComboBox bookTypeComboBox;
    public JTextField ccToTextField;
    /**
     * Groups the header controls registered in postInit under one editable flag. initComponents
     * binds its editable property to the navigation toolbar, and setupModules hands it to the
     * header module together with the binding group.
     */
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
    /**
     * Collects every beans-binding built in initComponents and is bound once at the end of that
     * method. setupTriggers searches it for the bindings of particular fields, and it is also
     * passed to the script-generation function and to the header module.
     */
    private BindingGroup bindingGroup;
    
    
    /**
     * Gets the application code of this application.
     * @return application code of this application
     */
    @Override
    public String getAppCode() {
        // preInit writes this value into the home variable in both of its branches, and that copy
        // is what titles, message lookups and the APP_CODE table parameter read, so the two must
        // stay equal.
        return "SBOOKINGN"; // NOI18N
    }
    
    
    /**
     * Overwrites the {@link ApplicationHomeVariable} of this instance with the given one.
     * @param applicationHomeVariable the new {@link ApplicationHomeVariable} of this instance
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies field by field into the existing instance instead of swapping the reference,
        // because the lookup fields, modules and bindings built during construction hold this very
        // object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    
    /**
     * Sets the parameters. Only keys already known to this application are taken over.
     * @param parameterMap the parameters
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Unknown keys are dropped without notice: a map holding REC_KEY and FOO sets only
        // REC_KEY. Values are stored without any type check, and postSetParameters later casts
        // REC_KEY to BigDecimal, EDITABLE to Boolean and REC_KEY_LIST to List, so a wrong type
        // surfaces there as a caught exception.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Every call reopens the document from the current parameter values, even when the given
        // map held no recognised key at all.
        postSetParameters();
    }
    
    
    /**
     * Gets the main {@link Container} of this application.
     * @return the main GUI container of this application
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    
    /**
     * Runs before initComponents, so only the home variable and the parameter map may be touched
     * here; every Swing field is still null at this point.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a caller-supplied home variable, the values come from the shared session
            // objects and this application's code. Otherwise the caller's content is copied in.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {                
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);                
                // A copied home variable can carry another application's code. Overriding it keeps
                // titles, message lookups and the APP_CODE table parameter tied to this
                // application.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Seeding the keys with null is what makes setParameters accept them; REC_KEY_LIST and
            // EDITABLE stay null until a caller supplies values.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Runs after initComponents, so every component, binding and placeholder table model exists.
     * The order of the steps below matters, as noted on them.
     */
    private void postInit() {
        try {
            // Initialize LOV buttons
            bookIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each lookup button is scoped to the home charset, location and organisation. These
            // calls run only once, during construction, so a later change of the home location in
            // rollStateMachine is not reapplied to the buttons here.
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
            // Only the controls registered here follow the shared editable flag. Fields that are
            // absent, such as docIdTextField, statusFlgTextField and the name fields, keep the
            // editability that initComponents gave them.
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
            
            // The book-period date pickers and the Copy button are registered as well, so they
            // follow the same editable flag as the header fields above.
            componentEditable.addComponent(startDateDatePicker);
            componentEditable.addComponent(endDateDatePicker);
            componentEditable.addComponent(cutoffDateDatePicker);
            componentEditable.addComponent(pbCopyButton);
            
            // Initialize tables
            EpbTableModel.intrudeTableWithOfflineDataModel(sbookinglineTable);
            // The line table gets the offline data model and the assortment and history tables get
            // online ones. The intrusion must come before the casts below, because initComponents
            // installed plain DefaultTableModel instances that would fail the EpbTableModel cast.
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(salesHistoryDtlTable);
           
            EpbTableModel sbookinglineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();            
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            EpbTableModel salesHistoryDtlTableEpbTableModel = (EpbTableModel) salesHistoryDtlTable.getModel();
            
            // Each toolbar is tied to the model of its own table, so toolbar actions act only on
            // that table.
            sbookinglineEpbTableToolBar.registerEpbTableModel(sbookinglineEpbTableModel);
            assortmentEpbTableToolBar.registerEpbTableModel(assortmentTableEpbTableModel);
            salesHistoreyDtlEpbTableToolBar.registerEpbTableModel(salesHistoryDtlTableEpbTableModel);
            
            // One convertor per format type is created here and shared by every column registered
            // with it below.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            
            // LINE_TYPE and STATUS_FLG cells are rendered through system-constant convertors keyed
            // by the SBOOKINGLINE and STKMAS table names respectively.
            sbookinglineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SBOOKINGLINE", "LINE_TYPE")); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG")); // NOI18N
            
            // The line query aliases each id column as its *_NAME column (see
            // doFactualQueryForSbookingline), so these name columns hold ids and depend on this
            // convertor for what they display.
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
            
            // Record keys, LINE_NO, SELL_MTH and DISC_NUM share the line-number format rather than
            // a quantity or price format.
            sbookinglineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            // Ordered, committed and suggested quantities all share the quantity format.
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("COM_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("SUG_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            sbookinglineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
   
            // UOM_RATIO gets its own rate format, distinct from the quantity format used for the
            // UOM_QTY and STK_QTY columns it relates.
            sbookinglineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            sbookinglineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
                                    
            // The follow-up quantity columns are filled with zero by
            // doGetFactualNewColumnToValueMappingForSbookingline for new lines and are displayed
            // in quantity format.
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
                // i = 0 selects the line table and i = 1 the sales-history table, so each
                // statistic column below is registered once on each of the two models, which both
                // carry these columns.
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
                // FIRST_IN_DATE is the only date column among the shared statistics.
                epbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SELL_MTH", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MOQ", quantityFormattingRenderingConvertor);
            }
            
            // The assortment table registers the aliases produced by doFactualQueryForAssortment,
            // such as TOTAL_UOM_QTY, PACK_QTY and the ASSORTMENT_NAME copy of the id.
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", sbookinglineRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SBOOKINGLINE", "LINE_TYPE")); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor); // NOI18N
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor); // NOI18N
            
            // All three tables receive the same five home values. They are registered once here,
            // so a later change of the home location does not reach these table parameters.
            registerParameters(sbookinglineEpbTableModel);
            registerParameters(assortmentTableEpbTableModel);     
            registerParameters(salesHistoryDtlTableEpbTableModel);
 
            
            // The title is built from the home variable; rollStateMachine rebuilds it whenever a
            // loaded document carries a location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            
            
            // Setup general UI
            customizeUI();
            // customizeUI must run first, because it loads the QTYONLY setting that setupModules
            // reads to hide line buttons. setupModules in turn creates the header module that
            // postSetParameters, the copy action and the close handler depend on.
            setupModules();
            
            // The triggers are attached after bindingGroup.bind() has run in initComponents,
            // because they are found through the bindings of the bound fields.
            setupTriggers();
            setupListeners();
            setupEditors();
            // Per-user UI properties are applied after triggers, listeners and editors are in
            // place and before the input verifiers are attached.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The verifiers come last, so they are attached to components whose bindings and
            // triggers already exist.
            setupInputVerifiers();
            
            
            // Initialize splitters
            EpbApplicationUtility.customizeSplitPane(sbookingmasSplitPane);            
            // customizeSplitPane returns a map from each original side component to the panel that
            // replaced it. Looking up lowerPanel in that map yields the replacement for the
            // sales-history half, on which shrink is called.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(lowerPanel)).shrink();
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    

    /**
     * Field initialisers run before the constructor body, and applicationHomeVariable is declared
     * above this line, so this lookup field receives the same home-variable object that preInit
     * later fills. It serves as the STK_ID cell editor, and its para id is reset to the current
     * book id before each line query and each column update.
     */
    private final GeneralLovTextField sbookStkGeneralLovTextField = new GeneralLovTextField("SBOOKSTK", applicationHomeVariable);

    /**
     * The default "Y" survives only if customizeUI fails before reading the ASSORTMENT setting.
     * Otherwise a missing setting becomes "N", which removes the assortment tab and skips the
     * assortment query.
     */
    private String assortmentSetting = "Y";

    /**
     * "Y" hides the add, delete, duplicate and import buttons for lines and limits editing to the
     * quantity columns; a missing setting becomes "N".
     */
    private String qtyOnlySetting = "N";

    /**
     * "Y" locks the document date while editing a document that already has a doc id; a missing
     * setting becomes "N".
     */
    private String docdateSysSetting = "N";

    /**
     * The four module fields are created in setupModules and stay null if that step fails.
     */
    private OnlineCascadingModule sbookinglineOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    /**
     * Turns the stored parameters into an action on the header module: a new document, a load
     * followed by edit or view, or a fallback to a new document when synching fails.
     */
    private void postSetParameters() {
        try {
            // A wrong value type throws ClassCastException here, which the catch below logs and
            // shows, so no document is opened in that case.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE counts as false, so a document passed without that flag opens in
            // view mode.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // A missing REC_KEY_LIST becomes a new list. When the list is empty, REC_KEY is
            // appended even if it is null, so the header module always receives at least one
            // entry: REC_KEY 7 with no list yields [7]. A non-empty list is used as given, without
            // REC_KEY added.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // Without a key there is nothing to load, so a blank document is started after the
            // navigation list has been filled.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // The key is passed as text, for example 7 becomes "7". When the synch reports
            // failure, the user sees the MSG_ID_6 message and a new document is started instead of
            // the requested one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (synched == false) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SBOOKINGN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // Only a synched document reaches this point; the EDITABLE flag picks edit mode over
            // view mode.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Shows the document-life-cycle menu items and navigation buttons and hides the transfer and
     * voucher entries. It then loads the three settings that later steps branch on.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            

            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            
            
            // The tab is removed from the tabbed pane, not merely hidden, so when the setting is
            // "N" the assortment table never becomes visible for this frame.
            this.assortmentSetting = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            this.assortmentSetting = this.assortmentSetting == null ? "N" : this.assortmentSetting;
            if ("N".equals(this.assortmentSetting)) {
                this.itemJtabbed.remove(this.assortmentPanel);
            }
            
            // QTYONLY is read through the application-level lookup with the home variable, while
            // ASSORTMENT and DOCDATE use the plain system-level lookup.
            this.qtyOnlySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYONLY");
            this.qtyOnlySetting = qtyOnlySetting == null ? "N" : qtyOnlySetting;
            
            // DOCDATE is consulted on each state change in rollStateMachine, not only here.
            this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            this.docdateSysSetting = this.docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupModules() {
        try {
            // Anonymous subclass whose hooks forward to this frame's methods. The cascading module
            // owns the line table model and its toolbar buttons.
            sbookinglineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.sbookinglineTable.getModel(), this.sbookinglineEpbTableToolBar, applicationHomeVariable, "SBOOKINGLINE") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    // The stock lookup is filtered by the book, so its para id must follow the
                    // current header book before the lines are queried.
                    sbookStkGeneralLovTextField.setParaId(bookIdTextField.getText());

                    doFactualQueryForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    // Supplies the defaults for a line added through the cascading module.
                    return doGetFactualNewColumnToValueMappingForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    // Decides which line columns can be edited; the answer depends on the QTYONLY
                    // and DISABLEUOMRATIO settings.
                    return doGetFactualEditableColumnsForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Refreshed again here because the header book can change between the query
                    // and a later cell edit.
                    sbookStkGeneralLovTextField.setParaId(bookIdTextField.getText());
                    
                    doColumnUpdatedForSbookingline(row, columnName, value, currentColumnToValueMapping);
                }
                
            };
            
            // In quantity-only mode the line set itself is fixed, so only existing rows can have
            // their quantities changed.
            if ("Y".equals(qtyOnlySetting)) {
                this.sbookinglineOnlineCascadingModule.getAddButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getDeleteButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getDuplicateButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getImportButton().setVisible(false);
            }
            
            // The header module receives the cascading module for lines, the bean all header
            // fields are bound to, the shared editable flag and the binding group, so document
            // state changes reach both the header and the line table.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{sbookinglineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                
                @Override
                public Object getFactualNewEntityInstance() {
                    // Gives the header module a fresh Sbookingmas filled with the defaults built
                    // in doGetFactualNewEntityInstanceForDocumentHeaderModule.
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                @Override
                public void exitUI() {
                    // Reached from formInternalFrameClosing, because the frame uses
                    // DO_NOTHING_ON_CLOSE. cleanUp releases the convertor and the table models
                    // before dispose removes the frame.
                    SBOOKINGN.this.cleanUp();
                    SBOOKINGN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Sbookingline.class;
                }
                
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // The entity list is rebuilt from the rows currently held in the offline line
                    // model, unsaved edits included, using its column metadata to map columns to
                    // Sbookingline properties.
                    EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sbookingline.class, metaData, dataVector);
                    
                    return entityInstanceList;
                }
                
                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    // Marks general input as the sales kind, handled by the application code
                    // returned below.
                    return GeneralInputType.SALES;
                }
                
                @Override
                public String getFactualGeneralInputAppCode() {
                    return "GINPUTBOOK";
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state handling runs first, and the rules below then adjust its
                    // outcome.
                    super.rollStateMachine(state);
                    
                    // with a document date system setting, a saved document keeps its date
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        // A non-blank doc id marks a document that already has one, so a new
                        // document keeps an editable date. Placed after the super call, this
                        // setEditable(false) is the last change within this call.
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    
                    // A loaded document with a location switches the home location and rebuilds
                    // the title. A null or empty location keeps the current home location.
                    if (SBOOKINGN.this.componentBindingSource.getLocId() != null && !"".equals(SBOOKINGN.this.componentBindingSource.getLocId())) {
                        SBOOKINGN.this.applicationHomeVariable.setHomeLocId(SBOOKINGN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SBOOKINGN.this, SBOOKINGN.this.applicationHomeVariable);
                    }
                }
                
            };
            
            // Both menu modules act through the header module, so they can only be created after
            // it.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers the current home values as named parameters of a table model. The values are read
     * at call time, so later home-variable changes are not reflected in the model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same five parameters for an InfoTableModel, with the same logging and display on failure.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers cell editors for the line table; columns without an editor use whatever the model
     * provides by default.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            // Line type and status pick from system constants of the same tables their rendering
            // convertors use in postInit, so edited and displayed values match.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SBOOKINGLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("STKMAS", "STATUS_FLG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            // STK_ID uses the shared lookup field whose para id is set to the header book before
            // queries and updates.
            lineEpbTableModel.registerEditorComponent("STK_ID", sbookStkGeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The row-parameter lookups take a further column of the same row as their parameter:
            // STK_ID for the stock attributes 1 and 2, the group ids STKATTR3_ID to STKATTR5_ID
            // for attributes 3 to 5, and STKATTR2_ID for ASSORTMENT_ID.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            // Brand and the eight category columns use plain lookups without a row parameter.
            lineEpbTableModel.registerEditorComponent("BRAND_ID", new GeneralLovTextField("STKBRAND", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("STKCAT1", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT2_ID", new GeneralLovTextField("STKCAT2", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT3_ID", new GeneralLovTextField("STKCAT3", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT4_ID", new GeneralLovTextField("STKCAT4", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT5_ID", new GeneralLovTextField("STKCAT5", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT6_ID", new GeneralLovTextField("STKCAT6", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT7_ID", new GeneralLovTextField("STKCAT7", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT8_ID", new GeneralLovTextField("STKCAT8", applicationHomeVariable));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Releases the shared rendering convertor and all three table models; exitUI calls it just
     * before dispose.
     */
    private void cleanUp() {
        try {
            sbookinglineRenderingConvertor.close();
            ((EpbTableModel) this.sbookinglineTable.getModel()).cleanUp();
            ((EpbTableModel) assortmentTable.getModel()).cleanUp();
            ((EpbTableModel) salesHistoryDtlTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Binds the generic column handler to the line table model.
     */
    private void doColumnUpdatedForSbookingline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) this.sbookinglineTable.getModel());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Removed from itemJtabbed by customizeUI when the ASSORTMENT setting is "N".
     */
    public JPanel assortmentPanel;

    /**
     * The bean every header binding reads and writes. refreshDetails reads its store id,
     * bringUpRelatedInformationForDocumentLine passes it on, and rollStateMachine reads its
     * location.
     */
    private Sbookingmas componentBindingSource;

    /**
     * Its text tells rollStateMachine whether the document already has an id.
     */
    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    /**
     * Holds the Line tab and, unless removed by customizeUI, the Assortment tab.
     */
    public JTabbedPane itemJtabbed;

    /**
     * Applies the knock-on effects of one edited line cell. It works on a copy of the row, and
     * each branch writes the whole row back through setRow; a column not listed here changes
     * nothing.
     */
    private void doColumnUpdated(int row, String changedColumn, Object newValue, Map<String, Object> rowMap, EpbTableModel tableModel) {
        try {
            // Helper methods fill columns of the copy freely, and nothing reaches the table until
            // setRow replaces the row.
            Map<String, Object> newRowMap = new HashMap<>(rowMap);
            // A new stock id reloads the line from the stock master. Only stock listed for the
            // header book and of line type S or X is accepted.
            if ("STK_ID".equals(changedColumn)) {//銷售貨品
                newRowMap.put("NAME", newValue);
                // getStkmas returns an empty Stkmas for a blank stock or book id, and null when
                // the stock is not listed for the book. Both cases fail the condition below and
                // take the clearing branch.
                Stkmas stkmas = getStkmas(newRowMap.get("STK_ID") == null ? null : (String) newRowMap.get("STK_ID"));
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId()) && (stkmas.getLineType().toString().equals("S") || stkmas.getLineType().toString().equals("X")) ) {//只可用貨品類型 S 及 X
                    newRowMap.put("LINE_TYPE", stkmas.getLineType().toString());
                    newRowMap.put("STATUS_FLG", stkmas.getStatusFlg().toString());
                    newRowMap.put("NAME", stkmas.getName());
                    newRowMap.put("MODEL", stkmas.getModel());
                    // bringUpPluId runs while STKATTR1 to STKATTR5 still hold the row's earlier
                    // values, because they are blanked only on the lines below.
                    bringUpPluId(newRowMap);
                    // The attribute values are blanked, while their group ids are taken from the
                    // stock master, so the attribute lookups are filtered for the new stock.
                    newRowMap.put("STKATTR1", "");
                    newRowMap.put("STKATTR2", "");
                    newRowMap.put("STKATTR3", "");
                    newRowMap.put("STKATTR4", "");
                    newRowMap.put("STKATTR5", "");
                    newRowMap.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    newRowMap.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    newRowMap.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    newRowMap.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    newRowMap.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    newRowMap.put("UOM_ID", stkmas.getUomId());
                    newRowMap.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    newRowMap.put("BRAND_ID", stkmas.getBrandId());
                    newRowMap.put("CAT1_ID", stkmas.getCat1Id());
                    newRowMap.put("CAT2_ID", stkmas.getCat2Id());
                    newRowMap.put("CAT3_ID", stkmas.getCat3Id());
                    newRowMap.put("CAT4_ID", stkmas.getCat4Id());
                    newRowMap.put("CAT5_ID", stkmas.getCat5Id());
                    newRowMap.put("CAT6_ID", stkmas.getCat6Id());
                    newRowMap.put("CAT7_ID", stkmas.getCat7Id());
                    newRowMap.put("CAT8_ID", stkmas.getCat8Id());
                    newRowMap.put("BRAND_NAME", getBrandName(stkmas.getBrandId()));
                    newRowMap.put("CAT1_NAME", getCat1Name(stkmas.getCat1Id()));
                    newRowMap.put("CAT2_NAME", getCat2Name(stkmas.getCat2Id()));
                    newRowMap.put("CAT3_NAME", getCat3Name(stkmas.getCat3Id()));
                    newRowMap.put("CAT4_NAME", getCat4Name(stkmas.getCat4Id()));
                    newRowMap.put("CAT5_NAME", getCat5Name(stkmas.getCat5Id()));
                    newRowMap.put("CAT6_NAME", getCat6Name(stkmas.getCat6Id()));
                    newRowMap.put("CAT7_NAME", getCat7Name(stkmas.getCat7Id()));
                    newRowMap.put("CAT8_NAME", getCat8Name(stkmas.getCat8Id()));
                    newRowMap.put("UOM", stkmas.getUomId());
                    newRowMap.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // The unit is reset to the stock's base unit, so the ratio is 1.
                    newRowMap.put("UOM_RATIO", new BigDecimal("1"));
                    // Priced only after LINE_TYPE, STK_ID and UOM_RATIO are in place, because
                    // getPrice reads them from this map. getPrice never returns null, so the
                    // getters below are always safe to call.
                    SellingPriceBean price = getPrice(newRowMap);
                    newRowMap.put("LIST_PRICE", price.getListPrice());
                    newRowMap.put("NET_PRICE", price.getNetPrice());
                    newRowMap.put("DISC_CHR", price.getDiscChr());
                    newRowMap.put("DISC_NUM", price.getDiscNum());
                } else {
                    // An unusable stock id clears the stock-derived columns and zeroes LIST_PRICE,
                    // NET_PRICE and DISC_NUM. DISC_CHR, UOM and the quantities keep their values.
                    newRowMap.put("NAME", "");
                    newRowMap.put("PLU_ID", "");
                    newRowMap.put("STKATTR1", "");
                    newRowMap.put("STKATTR2", "");
                    newRowMap.put("STKATTR3", "");
                    newRowMap.put("STKATTR4", "");
                    newRowMap.put("STKATTR5", "");
                    newRowMap.put("STKATTR1_ID", "");
                    newRowMap.put("STKATTR2_ID", "");
                    newRowMap.put("STKATTR3_ID", "");
                    newRowMap.put("STKATTR4_ID", "");
                    newRowMap.put("STKATTR5_ID", "");
                    newRowMap.put("STKATTR1_NAME", "");
                    newRowMap.put("STKATTR2_NAME", "");
                    newRowMap.put("STKATTR3_NAME", "");
                    newRowMap.put("STKATTR4_NAME", "");
                    newRowMap.put("STKATTR5_NAME", "");
                    newRowMap.put("BRAND_ID", "");
                    newRowMap.put("CAT1_ID", "");
                    newRowMap.put("CAT2_ID", "");
                    newRowMap.put("CAT3_ID", "");
                    newRowMap.put("CAT4_ID", "");
                    newRowMap.put("CAT5_ID", "");
                    newRowMap.put("CAT6_ID", "");
                    newRowMap.put("CAT7_ID", "");
                    newRowMap.put("CAT8_ID", "");
                    newRowMap.put("LIST_PRICE", BigDecimal.ZERO);
                    newRowMap.put("NET_PRICE", BigDecimal.ZERO);
                    newRowMap.put("DISC_NUM", BigDecimal.ZERO);
                }
                // The attribute names are recomputed in both outcomes, so a cleared row also shows
                // blank names.
                getStkattr1Name(newRowMap);
                getStkattr2Name(newRowMap);
                getStkattr3Name(newRowMap);
                getStkattr4Name(newRowMap);
                getStkattr5Name(newRowMap);
                tableModel.setRow(row, newRowMap);
                // Runs after setRow and returns early unless the row now has a PLU_ID.
                bringUpRelatedInformationForDocumentLine(newRowMap, tableModel);
            } else if ("NAME".equals(changedColumn)) {//貨品描述
                // Edits to the description matter only for a free-text line without STK_ID, where
                // any PLU_ID is cleared because no stock backs it.
                String stkId = (newRowMap.get("STK_ID") == null ? "" : (String) newRowMap.get("STK_ID"));
                if ("".equals(stkId)) {//新貨品
                    newRowMap.put("PLU_ID", "");
                    BigDecimal uomQty = (newRowMap.get("UOM_QTY") == null ? new BigDecimal("0") : (BigDecimal) newRowMap.get("UOM_QTY"));
                }
                tableModel.setRow(row, newRowMap);
            } else if ("LIST_PRICE".equals(changedColumn)) {//標價
                // DISC_NUM is derived from the DISC_CHR text first, because getNetPrice reads
                // DISC_NUM from this map; reversing the two steps would price with the old
                // discount.
                BigDecimal discNum = getDiscNum(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(newRowMap);
                newRowMap.put("NET_PRICE", netPrice);
                tableModel.setRow(row, newRowMap);
            } else if ("DISC_CHR".equals(changedColumn)) {//折扣
                // A changed discount text follows the same two steps as a changed list price:
                // discount number first, then net price.
                BigDecimal discNum = getDiscNum(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(newRowMap);
                newRowMap.put("NET_PRICE", netPrice);
                tableModel.setRow(row, newRowMap);
            } else if ("NET_PRICE".equals(changedColumn)) {//淨價
                // The reverse direction: the discount follows from list and net price, and
                // DISC_CHR is rebuilt as that number plus "%", for example 12.5 becomes "12.5%". A
                // null result leaves DISC_CHR null.
                BigDecimal discNum = getDiscFromNetPrice(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                String discChr = (discNum == null ? null : discNum.toString() + "%");
                newRowMap.put("DISC_CHR", discChr);
                tableModel.setRow(row, newRowMap);
            } else if ("STK_QTY".equals(changedColumn)) {//庫存數量
                // A typed stock quantity keeps UOM_QTY and recomputes the ratio between the two.
                BigDecimal uomRatio = getUomRatio(newRowMap);
                newRowMap.put("UOM_RATIO", uomRatio);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM".equals(changedColumn)) {//計算單位
                // UOM_NAME receives the unit id, which its convertor displays. The ratio from the
                // base unit UOM_ID to the new unit is looked up before both stock quantities are
                // recomputed, since they read the new ratio from this map.
                newRowMap.put("UOM_NAME", newValue);
                BigDecimal uomRatio = getDefaultUomRatio(newRowMap);
                newRowMap.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM_QTY".equals(changedColumn)) {//計算單位數量
                // Only STK_QTY follows UOM_QTY; COM_STK_QTY depends on COM_UOM_QTY instead.
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("COM_UOM_QTY".equals(changedColumn)) {
                // COM_UOM_QTY converts with the same UOM_RATIO as the main quantity.
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM_RATIO".equals(changedColumn)) {//單位進率
                // A typed ratio recomputes both stock quantities from their unit quantities.
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("PLU_ID".equals(changedColumn)) {//銷售編號
                // A PLU entry resolves the stock id and attributes of the line. An empty PLU skips
                // the lookups and only refreshes names.
                String pluId = (newRowMap.get("PLU_ID") == null ? "" : (String) newRowMap.get("PLU_ID"));
                if (! "".equals(pluId)) {//銷售編號存在
                    // The last argument is the set flag, passed as "N".
                    PluBean plu = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), 
                            applicationHomeVariable.getHomeLocId(), pluId, "N");
                    // Both the PLU and its stock must be of line type S or X, and getStkmas
                    // additionally requires the stock to be listed for the header book.
                    if (plu != null && plu.getStkId() != null && (! "".equals(plu.getStkId())) && (plu.getLineType().toString().equals("S") || plu.getLineType().toString().equals("X"))) {//只可用貨品類型 S 及 X
                        Stkmas stkmas = getStkmas(plu.getStkId());
                        if (stkmas != null && stkmas.getStkId() != null && ! "".equals(stkmas.getStkId()) && (stkmas.getLineType().toString().equals("S") || stkmas.getLineType().toString().equals("X"))) {//只可用貨品類型 S 及 X
                            newRowMap.put("LINE_TYPE", plu.getLineType().toString());
                            newRowMap.put("MODEL", plu.getModel());
                            // The stored PLU becomes the PLU's NEW_PLU_ID when that is non-empty,
                            // otherwise the PLU's own id, otherwise "". Entering a PLU whose
                            // NEW_PLU_ID is set shows that newer id in the cell.
                            newRowMap.put("PLU_ID", (plu.getNewPluId() != null && ! "".equals(plu.getNewPluId()) ? plu.getNewPluId() : (plu.getPluId() == null ? "" : plu.getPluId())));
                            newRowMap.put("STK_ID", plu.getStkId());
                            newRowMap.put("NAME", plu.getName());
                            newRowMap.put("STKATTR1", plu.getStkattr1());
                            newRowMap.put("STKATTR2", plu.getStkattr2());
                            newRowMap.put("STKATTR3", plu.getStkattr3());
                            newRowMap.put("STKATTR4", plu.getStkattr4());
                            newRowMap.put("STKATTR5", plu.getStkattr5());
                            newRowMap.put("STKATTR1_ID", plu.getStkattr1Id());
                            newRowMap.put("STKATTR2_ID", plu.getStkattr2Id());
                            newRowMap.put("STKATTR3_ID", plu.getStkattr3Id());
                            newRowMap.put("STKATTR4_ID", plu.getStkattr4Id());
                            newRowMap.put("STKATTR5_ID", plu.getStkattr5Id());
                            newRowMap.put("UOM_ID", plu.getUomId());
                            newRowMap.put("UOM_ID_NAME", getUomName(plu.getUomId()));
                            newRowMap.put("BRAND_ID", plu.getBrandId());
                            newRowMap.put("CAT1_ID", plu.getCat1Id());
                            newRowMap.put("CAT2_ID", plu.getCat2Id());
                            newRowMap.put("CAT3_ID", plu.getCat3Id());
                            newRowMap.put("CAT4_ID", plu.getCat4Id());
                            newRowMap.put("CAT5_ID", plu.getCat5Id());
                            newRowMap.put("CAT6_ID", plu.getCat6Id());
                            newRowMap.put("CAT7_ID", plu.getCat7Id());
                            newRowMap.put("CAT8_ID", plu.getCat8Id());
                            newRowMap.put("BRAND_NAME", getBrandName(plu.getBrandId()));
                            newRowMap.put("CAT1_NAME", getCat1Name(plu.getCat1Id()));
                            newRowMap.put("CAT2_NAME", getCat2Name(plu.getCat2Id()));
                            newRowMap.put("CAT3_NAME", getCat3Name(plu.getCat3Id()));
                            newRowMap.put("CAT4_NAME", getCat4Name(plu.getCat4Id()));
                            newRowMap.put("CAT5_NAME", getCat5Name(plu.getCat5Id()));
                            newRowMap.put("CAT6_NAME", getCat6Name(plu.getCat6Id()));
                            newRowMap.put("CAT7_NAME", getCat7Name(plu.getCat7Id()));
                            newRowMap.put("CAT8_NAME", getCat8Name(plu.getCat8Id()));
                            newRowMap.put("UOM", plu.getUomId());
                            newRowMap.put("UOM_NAME", getUomName(plu.getUomId()));
                            newRowMap.put("UOM_RATIO", new BigDecimal("1"));
                            // As in the STK_ID branch, pricing follows once the stock, type and
                            // ratio are set.
                            SellingPriceBean price = getPrice(newRowMap);
                            newRowMap.put("LIST_PRICE", price.getListPrice());
                            newRowMap.put("NET_PRICE", price.getNetPrice());
                            newRowMap.put("DISC_CHR", price.getDiscChr());
                            newRowMap.put("DISC_NUM", price.getDiscNum());
                        } else {
                            // A valid PLU whose stock is not listed for the book clears the stock
                            // columns including STK_ID; PLU_ID keeps the entered value.
                            newRowMap.put("NAME", "");
                            newRowMap.put("STK_ID", "");
                            newRowMap.put("STKATTR1", "");
                            newRowMap.put("STKATTR2", "");
                            newRowMap.put("STKATTR3", "");
                            newRowMap.put("STKATTR4", "");
                            newRowMap.put("STKATTR5", "");
                            newRowMap.put("STKATTR1_ID", "");
                            newRowMap.put("STKATTR2_ID", "");
                            newRowMap.put("STKATTR3_ID", "");
                            newRowMap.put("STKATTR4_ID", "");
                            newRowMap.put("STKATTR5_ID", "");
                            newRowMap.put("STKATTR1_NAME", "");
                            newRowMap.put("STKATTR2_NAME", "");
                            newRowMap.put("STKATTR3_NAME", "");
                            newRowMap.put("STKATTR4_NAME", "");
                            newRowMap.put("STKATTR5_NAME", "");
                            newRowMap.put("BRAND_ID", "");
                            newRowMap.put("CAT1_ID", "");
                            newRowMap.put("CAT2_ID", "");
                            newRowMap.put("CAT3_ID", "");
                            newRowMap.put("CAT4_ID", "");
                            newRowMap.put("CAT5_ID", "");
                            newRowMap.put("CAT6_ID", "");
                            newRowMap.put("CAT7_ID", "");
                            newRowMap.put("CAT8_ID", "");
                            newRowMap.put("LIST_PRICE", BigDecimal.ZERO);
                            newRowMap.put("NET_PRICE", BigDecimal.ZERO);
                            newRowMap.put("DISC_NUM", BigDecimal.ZERO);
                        }
                    }
                }
                // Reached in every PLU outcome, including an empty PLU and a PLU that is not of
                // type S or X, where the row keeps its other values and only names and related
                // information are refreshed.
                getStkattr1Name(newRowMap);
                getStkattr2Name(newRowMap);
                getStkattr3Name(newRowMap);
                getStkattr4Name(newRowMap);
                getStkattr5Name(newRowMap);
                tableModel.setRow(row, newRowMap);
                bringUpRelatedInformationForDocumentLine(newRowMap, tableModel);
            }  else if ("STKATTR1".equals(changedColumn)) {//屬性1
                // A changed attribute refreshes its display name and may switch PLU_ID to the PLU
                // that matches the new combination.
                getStkattr1Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR2".equals(changedColumn)) {//屬性2
                getStkattr2Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR3".equals(changedColumn) || "STKATTR3_ID".equals(changedColumn)) {//屬性3
                // Both the attribute value and its group id trigger here, since the name lookup
                // keys on both.
                getStkattr3Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR4".equals(changedColumn) || "STKATTR4_ID".equals(changedColumn)) {//屬性4
                getStkattr4Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR5".equals(changedColumn) || "STKATTR5_ID".equals(changedColumn)) {//屬性5
                getStkattr5Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("ASSORTMENT_ID".equals(changedColumn)) {//組合
                // The name column receives the same id as the id column and is displayed through
                // the convertor registered for it in postInit.
                newRowMap.put("ASSORTMENT_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("BRAND_ID".equals(changedColumn)) {//品牌
                // Brand and categories 1 to 8 follow the same pattern: the id is copied into the
                // matching *_NAME column.
                newRowMap.put("BRAND_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT1_ID".equals(changedColumn)) {//類別1
                newRowMap.put("CAT1_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT2_ID".equals(changedColumn)) {//類別2
                newRowMap.put("CAT2_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT3_ID".equals(changedColumn)) {//類別3
                newRowMap.put("CAT3_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT4_ID".equals(changedColumn)) {//類別4
                newRowMap.put("CAT4_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT5_ID".equals(changedColumn)) {//類別5
                newRowMap.put("CAT5_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT6_ID".equals(changedColumn)) {//類別6
                newRowMap.put("CAT6_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT7_ID".equals(changedColumn)) {//類別7
                newRowMap.put("CAT7_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT8_ID".equals(changedColumn)) {//類別8
                newRowMap.put("CAT8_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            }
        } catch (Throwable e) {
            // Any failure leaves the row as the table held it, because setRow was either already
            // called or never reached.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Loads the lines of one header record into the line table, after relabelling the monthly
     * columns and loading the assortment summary.
     */
    private void doFactualQueryForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            // Runs before the key check, so the monthly headers follow the document date even when
            // there is no record key.
            getLast12Period();
            // REC_KEY counts only when it is a BigDecimal; a missing map or a key of another type
            // yields null.
            final BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                // Without a numeric key nothing is queried.
                return;
            }
            // The assortment summary is queried first and keys on the same REC_KEY, as
            // MAIN_REC_KEY.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            // The old rows are discarded before the new query fills the model.
            epbTableModel.cleanUp();
            // Each id is also selected under its *_NAME alias for the name convertors.
            // MONTH_TO_CLEAR is (ONHAND_QTY + ONORDER_QTY) / AVG_SELL_QTY_PER_MTH rounded to 2
            // places, with null quantities counted as 0 and a null or zero average giving 0: 40 on
            // hand, 20 on order and 30 a month give 2.00. PROJ_MONTH_TO_CLEAR also adds STK_QTY,
            // so 30 booked gives 3.00. Rows match MAS_REC_KEY and are ordered by LINE_NO, then
            // REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SBOOKINGLINE", new String[]{"LINE_NO", "PLU_ID", "LINE_REF", "LINE_TYPE", "NAME", "LIST_PRICE", "MODEL", "REMARK", "STK_ID", "UOM_QTY", "UOM_RATIO", "UOM", "UOM_ID", "STK_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "COM_UOM_QTY", "COM_STK_QTY", "REF1", "REF2", "REF3", "REF4", "MAIN_REC_KEY", "MAS_REC_KEY", "ORI_REC_KEY", "REC_KEY", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "DISC_CHR", "DISC_NUM", "NET_PRICE", "SUG_STK_QTY", "STATUS_FLG", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "ONHAND_QTY", "ONORDER_QTY", "AVG_SELL_QTY_PER_MTH", "MTH_L01_SELL_QTY", "MTH_L02_SELL_QTY", "MTH_L03_SELL_QTY", "MTH_L04_SELL_QTY", "MTH_L05_SELL_QTY", "MTH_L06_SELL_QTY", "MTH_L07_SELL_QTY", "MTH_L08_SELL_QTY", "MTH_L09_SELL_QTY", "MTH_L10_SELL_QTY", "MTH_L11_SELL_QTY", "MTH_L12_SELL_QTY", "CASE WHEN AVG_SELL_QTY_PER_MTH IS NULL OR AVG_SELL_QTY_PER_MTH = 0 THEN 0 ELSE ROUND((CASE WHEN ONHAND_QTY IS NULL THEN 0 ELSE ONHAND_QTY END + CASE WHEN ONORDER_QTY IS NULL THEN 0 ELSE ONORDER_QTY END)/AVG_SELL_QTY_PER_MTH, 2) END AS MONTH_TO_CLEAR", "CASE WHEN AVG_SELL_QTY_PER_MTH IS NULL OR AVG_SELL_QTY_PER_MTH = 0 THEN 0 ELSE ROUND(((CASE WHEN STK_QTY IS NULL THEN 0 ELSE STK_QTY END) + (CASE WHEN ONHAND_QTY IS NULL THEN 0 ELSE ONHAND_QTY END) + (CASE WHEN ONORDER_QTY IS NULL THEN 0 ELSE ONORDER_QTY END))/AVG_SELL_QTY_PER_MTH, 2) END AS PROJ_MONTH_TO_CLEAR", "GR_ALLOCATE_QTY", "PO_ALLOCATE_QTY", "SS_ALLOCATE_QTY", "SO_QTY", "DP_QTY", "DO_QTY", "INV_QTY", "RNC_QTY", "CRN_QTY", "INVTRNR_QTY", "INVTRNI_QTY", "INVTRNP_QTY", "INVTRNT_QTY", "RNCR_QTY", "MOQ", "SELL_MTH", "FIRST_IN_DATE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
       
            if (sql == null) {
               return;
            }
          
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the per-assortment summary of the current document's lines.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            // With assortments disabled, the tab was removed in customizeUI and nothing is
            // queried.
            if(assortmentSetting.equals("N")){
                return;
            }
            
            // Same key rule as the line query: only a BigDecimal REC_KEY is used.
            final BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) assortmentTable.getModel();
            // Old summary rows are discarded before requerying.
            epbTableModel.cleanUp();
            
            // Groups lines with a non-empty ASSORTMENT_ID, joined to ASSORTMENT by that id. DECODE
            // maps a null or zero TOTAL_QTY to 1, so the division never fails: 24 stock units with
            // TOTAL_QTY 12 give PACK_QTY 2, while TOTAL_QTY 0 gives ASSORTMENT_TOTAL_QTY 1 and
            // PACK_QTY 24. The key is inlined as its numeric text.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.MAIN_REC_KEY AS MAIN_REC_KEY FROM SBOOKINGLINE A, ASSORTMENT B WHERE A.MAIN_REC_KEY = " + recKey + " "
            + "AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) "
            + "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID "
            + "GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
            + "A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, "
            + "A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE ";
            
            if (sql == null) {
               return;
            }
          
            epbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row of the selected line, or -1 unless exactly one row is selected.
     */
    private int getModelIndex() {
        
        if (sbookinglineTable.getSelectedRowCount() != 1) {
            return -1;
        }
        
        int rowIndex = sbookinglineTable.getSelectedRow();
        // The view may be sorted, so the view row is mapped to the model row before the row's
        // values are read.
        int modelIndex = sbookinglineTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    /**
     * Loads store-level sales history for the stock of the selected line into the lower table.
     */
    private void refreshDetails() {
        try {
            
            final EpbTableModel sbookinglineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            final EpbTableModel salesHistoryDtlEpbTableModel = (EpbTableModel) salesHistoryDtlTable.getModel();
            
            // The history table is emptied first, so any early return below leaves it empty
            // instead of showing another line's history.
            salesHistoryDtlEpbTableModel.cleanUp();
            
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                
                return;
            }
            
            final Map<String, Object> columnToValueMapping = sbookinglineEpbTableModel.getColumnToValueMapping(modelIndex);
            // The header store id is used as a store category below, matching
            // STOREMAS.STORECAT1_ID.
            final String storeId = componentBindingSource.getStoreId();
            final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            
            
            // Both a header store and a line stock are needed; otherwise the table stays empty.
            if (storeId == null || storeId.equals("") || stkId == null || stkId.equals("")) {
                return;
            }
            
            // the store id is written into a raw condition, so quotes are doubled
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SALES_HISTORY_DTL", new String[]{"STORECAT1_ID", "STORE_ID", "ONHAND_QTY", "ONORDER_QTY", "AVG_SELL_QTY_PER_MTH", "MTH_L01_SELL_QTY", "MTH_L02_SELL_QTY", "MTH_L03_SELL_QTY", "MTH_L04_SELL_QTY", "MTH_L05_SELL_QTY", "MTH_L06_SELL_QTY", "MTH_L07_SELL_QTY", "MTH_L08_SELL_QTY", "MTH_L09_SELL_QTY", "MTH_L10_SELL_QTY", "MTH_L11_SELL_QTY", "MTH_L12_SELL_QTY", "STK_ID", "GR_ALLOCATE_QTY", "PO_ALLOCATE_QTY", "SS_ALLOCATE_QTY", "MOQ","SELL_MTH", "FIRST_IN_DATE"}, new String[]{"STK_ID", "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORECAT1_ID = '" + storeId.replace("'", "''") + "')"}, new String[]{"=", null}, new Object[]{stkId, null}, null, null, new String[]{"STORE_ID"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            
            // Rows are the history of this stock for every store whose STORECAT1_ID equals the
            // header store id, ordered by STORE_ID.
            salesHistoryDtlEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the line columns open for editing. The DISABLEUOMRATIO setting is read on every
     * call, so a changed setting takes effect without reopening the frame.
     */
    private String[] doGetFactualEditableColumnsForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            // Quantity-only mode opens just the quantity columns.
            if("Y".equals(qtyOnlySetting)){
                String[] editableColumns = new String[]{"UOM_QTY"};
                
                final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
                if("Y".equals(disableUomRatio)){
                }else{
                    // Arrays.copyOf lengthens the array by two with null slots that are then
                    // filled, so ["UOM_QTY"] becomes ["UOM_QTY", "UOM_RATIO", "STK_QTY"]. With
                    // DISABLEUOMRATIO "Y" the single-entry array is returned.
                    editableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 2);
                    editableColumns[editableColumns.length - 2] = "UOM_RATIO";
                    editableColumns[editableColumns.length - 1] = "STK_QTY";
                }
                return editableColumns;
            }else{
                // Thirty-five columns in normal mode; UOM_RATIO, STK_QTY and COM_STK_QTY are
                // absent until the check below adds them.
                String[] editableColumns = new String[]{"LINE_NO", "PLU_ID", "LINE_REF", "LINE_TYPE", "STK_ID", "NAME", "MODEL", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "REMARK", "UOM_QTY", "UOM", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "REF1", "REF2", "REF3", "REF4","ASSORTMENT_ID","SUG_STK_QTY", "STATUS_FLG", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID","COM_UOM_QTY"};
                
                
                final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
                if("Y".equals(disableUomRatio)){
                
                }else{
                    // Three slots are appended in the same way, giving 38 columns when ratio
                    // editing is allowed.
                    editableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 3);
                    editableColumns[editableColumns.length - 3] = "UOM_RATIO";
                    editableColumns[editableColumns.length - 2] = "STK_QTY";
                    editableColumns[editableColumns.length - 1] = "COM_STK_QTY";
                }
                return editableColumns;
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An empty array on failure leaves no column editable.
            return new String[0];
        }
    }

    /**
     * Builds the default values of a new line from the header row it belongs to.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSbookingline(Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The line's own key is the negated current time in milliseconds, for example
            // 123456789 becomes -123456789.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final String lineType = "S";
            final String statufFlg = "A";
            // LINE_NO is derived from the LINE_NO column of the rows already in the table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(sbookinglineTable, "LINE_NO");
            
            final BigDecimal uomQty = new BigDecimal("0");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            // The discount text and number start from the system defaults, while list and net
            // price start at zero.
            final String discChr = EpbCommonSysUtility.getDefDiscChr();
            final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            
            final BigDecimal comUomQty = new BigDecimal("0");
            final BigDecimal comStkQty = new BigDecimal("0");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            
            columnToValueMapping.put("COM_UOM_QTY", comUomQty);
            columnToValueMapping.put("COM_STK_QTY", comStkQty);
            // Suggested and follow-up quantities start at zero, and the status is "A".
            columnToValueMapping.put("SUG_STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("STATUS_FLG", "A");
            columnToValueMapping.put("SO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DP_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DO_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INV_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("RNC_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("CRN_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNR_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNI_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNP_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("INVTRNT_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("RNCR_QTY", BigDecimal.ZERO);
            
            return columnToValueMapping;
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An empty map on failure.
            return new HashMap<String, Object>();
        }
    }

    /**
     * Hands the line's stock, attributes and unit to
     * EpbApplicationUtility.getRelatedInformationForDocumentLine together with the header bean and
     * this frame.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        
        // Nothing is fetched while the model is in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        
       // Missing keys default to -1 and a missing ratio to 1, so the entity below always gets
       // non-null values.
       final BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
       final BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
       final BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
       final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
       final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
       final String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
       final String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
       final String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
       final String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
       final String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
       final String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
       final String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
       final String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
       final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        // Lines without a PLU_ID are skipped, even though all values were already read above.
        if (pluId.equals("")) {
            return;
        }
        
        
        
        final Sbookingline sbookingline = new Sbookingline();
        sbookingline.setRecKey(recKey);
        // The master keys are stored as BigInteger, so any fractional part of the BigDecimal is
        // dropped.
        sbookingline.setMasRecKey(masRecKey.toBigInteger());
        sbookingline.setMainRecKey(mainRecKey.toBigInteger());
        sbookingline.setStkId(stkId);
        sbookingline.setName(name);
        sbookingline.setStkattr1(stkattr1);
        sbookingline.setStkattr2(stkattr2);
        sbookingline.setStkattr3(stkattr3);
        sbookingline.setStkattr4(stkattr4);
        sbookingline.setStkattr5(stkattr5);
        sbookingline.setUomId(uomId);
        sbookingline.setUom(uom);
        sbookingline.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, sbookingline, this);
    }

    /**
     * Prices a line through EpSalespbutl.getSellingPrice using the header customer, currency and
     * document date.
     */
    private SellingPriceBean getPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();            
            // A missing LINE_TYPE prices as "S", and missing quantities and ratio count as 1.
            final String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();            
            final String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            // Thousands separators are stripped before parsing, so a cell text of "1,200" becomes
            // 1200.
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            final Date docDate = docDateDatePicker.getDate();
            // Without a selected currency, the organisation's home currency is used, and the
            // exchange rate is taken for that currency at the document date.
            final String currId = currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currIdComboBox.getSelectedItem().toString();
            final String custId = custshopIdTextField.getText();
            // Zero quantities are replaced by 1 for the price lookup: a new line with UOM_QTY 0 is
            // priced as 1 unit.
            final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate), lineType, stkId, uomQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : uomQty, uomRatio, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            // Callers read getters directly, so null and failures both become an empty
            // SellingPriceBean.
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new SellingPriceBean();
        }
    }

    /**
     * Converts UOM_QTY into stock units through Calculator.getStkQty with the row's ratio and
     * stock id. A value that is not a BigDecimal counts as missing and yields null.
     */
    private BigDecimal getStkQty(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Same conversion for the committed quantity COM_UOM_QTY, using the same UOM_RATIO as the main
     * quantity.
     */
    private BigDecimal getComStkQty(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal uomQty = columnToValueMapping.get("COM_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Looks up the stock's conversion ratio from its base unit UOM_ID to the chosen unit UOM; null
     * on failure.
     */
    private BigDecimal getDefaultUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            final String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            final BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * The inverse of getStkQty: the ratio follows from the unit and stock quantities through
     * Calculator.getUomRatio, and null when either quantity is missing.
     */
    private BigDecimal getUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Net price from list price and discount number; null unless both are BigDecimal values.
     */
    private BigDecimal getNetPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = null;
            if (listPrice != null && discNum != null) {
                netPrice = Calculator.getNetPrice(listPrice, discNum);
            }
            return netPrice;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Parses the discount text through Calculator.getNetDiscount; a text that is not a String
     * yields null.
     */
    private BigDecimal getDiscNum(final Map<String, Object> columnToValueMapping) {
        try {
            final String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            final BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Unlike the helpers above, Calculator.getDiscNum is called even when a price is missing; any
     * exception yields null after being shown.
     */
    private BigDecimal getDiscFromNetPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Returns the unit's name, or "" for a blank id, an unknown id or any failure. Failures here
     * are neither logged nor shown, unlike the other helpers.
     */
    private String getUomName(final String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            } else {
                final Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uom));
                if (stkuom == null) {
                    return "";
                } else {
                    return stkuom.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    /**
     * Same pattern as getUomName over STKBRAND: "" for a blank id, an unknown id or any error.
     */
    private String getBrandName(final String brandId) {
        try {
            if (brandId == null || "".equals(brandId)) {
                return "";
            } else {
                final Stkbrand stkbrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ? ", Arrays.asList(brandId));
                if (stkbrand == null) {
                    return "";
                } else {
                    return stkbrand.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    /**
     * Category names 1 to 8 follow the same pattern, each against its own STKCATn table keyed by
     * CATn_ID.
     */
    private String getCat1Name(final String cat1Id) {
        try {
            if (cat1Id == null || "".equals(cat1Id)) {
                return "";
            } else {
                final Stkcat1 stkcat1 = (Stkcat1) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat1.class, "SELECT * FROM STKCAT1 WHERE CAT1_ID = ? ", Arrays.asList(cat1Id));
                if (stkcat1 == null) {
                    return "";
                } else {
                    return stkcat1.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat2Name(final String cat2Id) {
        try {
            if (cat2Id == null || "".equals(cat2Id)) {
                return "";
            } else {
                final Stkcat2 stkcat2 = (Stkcat2) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat2.class, "SELECT * FROM STKCAT2 WHERE CAT2_ID = ? ", Arrays.asList(cat2Id));
                if (stkcat2 == null) {
                    return "";
                } else {
                    return stkcat2.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat3Name(final String cat3Id) {
        try {
            if (cat3Id == null || "".equals(cat3Id)) {
                return "";
            } else {
                final Stkcat3 stkcat3 = (Stkcat3) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat3.class, "SELECT * FROM STKCAT3 WHERE CAT3_ID = ? ", Arrays.asList(cat3Id));
                if (stkcat3 == null) {
                    return "";
                } else {
                    return stkcat3.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat4Name(final String cat4Id) {
        try {
            if (cat4Id == null || "".equals(cat4Id)) {
                return "";
            } else {
                final Stkcat4 stkcat4 = (Stkcat4) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat4.class, "SELECT * FROM STKCAT4 WHERE CAT4_ID = ? ", Arrays.asList(cat4Id));
                if (stkcat4 == null) {
                    return "";
                } else {
                    return stkcat4.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat5Name(final String cat5Id) {
        try {
            if (cat5Id == null || "".equals(cat5Id)) {
                return "";
            } else {
                final Stkcat5 stkcat5 = (Stkcat5) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5.class, "SELECT * FROM STKCAT5 WHERE CAT5_ID = ? ", Arrays.asList(cat5Id));
                if (stkcat5 == null) {
                    return "";
                } else {
                    return stkcat5.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat6Name(final String cat6Id) {
        try {
            if (cat6Id == null || "".equals(cat6Id)) {
                return "";
            } else {
                final Stkcat6 stkcat6 = (Stkcat6) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat6.class, "SELECT * FROM STKCAT6 WHERE CAT6_ID = ? ", Arrays.asList(cat6Id));
                if (stkcat6 == null) {
                    return "";
                } else {
                    return stkcat6.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat7Name(final String cat7Id) {
        try {
            if (cat7Id == null || "".equals(cat7Id)) {
                return "";
            } else {
                final Stkcat7 stkcat7 = (Stkcat7) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7.class, "SELECT * FROM STKCAT7 WHERE CAT7_ID = ? ", Arrays.asList(cat7Id));
                if (stkcat7 == null) {
                    return "";
                } else {
                    return stkcat7.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat8Name(final String cat8Id) {
        try {
            if (cat8Id == null || "".equals(cat8Id)) {
                return "";
            } else {
                final Stkcat8 stkcat8 = (Stkcat8) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat8.class, "SELECT * FROM STKCAT8 WHERE CAT8_ID = ? ", Arrays.asList(cat8Id));
                if (stkcat8 == null) {
                    return "";
                } else {
                    return stkcat8.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    /**
     * Returns the stock master only when the stock is listed for the book in bookIdTextField. An
     * empty Stkmas means a blank stock or book id, and null means not listed, not found or failed;
     * callers reject both.
     */
    private Stkmas getStkmas(final String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            } else {
                // The book id is read from the text field, not from the bound bean, so it reflects
                // what the user typed.
                if (bookIdTextField.getText() == null || "".equals(bookIdTextField.getText())) {
                    return new Stkmas();
                } else {
                    // Membership in SBOOKMAS_DTL for this stock and book is what admits a stock to
                    // the line.
                    final List<SbookmasDtl> sbookmasDtls = EpbApplicationUtility.getEntityBeanResultList(SbookmasDtl.class, "SELECT * FROM SBOOKMAS_DTL WHERE STK_ID = ? AND BOOK_ID = ?", Arrays.asList(stkId, bookIdTextField.getText()));
                    if (sbookmasDtls.isEmpty()) {
                        return null;
                    } else {
                        final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                        if (stkmas == null) {
                            return null;
                        } else {
                            return stkmas;
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Fills STKATTR1_NAME from STKMAS_ATTR1 keyed by attribute value and STK_ID; a blank key gives
     * "".
     */
    private void getStkattr1Name(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                final StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same as attribute 1 over STKMAS_ATTR2.
     */
    private void getStkattr2Name(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                final StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Set by doGetCustShopName from the book's customer quota, or zero for shops and stores.
     */
    public JTextField amtQuotaTextField;

    /**
     * When selected, every settled selection change in the line table reloads the sales history;
     * otherwise only getLineDetailButton does.
     */
    public JCheckBox autoCheckBox;

    public JTextField qtyQuotaTextField;

    /**
     * Looks up the name of stock attribute 3 and puts it into STKATTR3_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            // Unlike attributes 1 and 2, attribute 3 is keyed by its group id STKATTR3_ID, not by
            // STK_ID.
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Looks up the name of stock attribute 4 and puts it into STKATTR4_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            // Keyed by the group id STKATTR4_ID, like attribute 3.
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Looks up the name of stock attribute 5 and puts it into STKATTR5_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            // Keyed by the group id STKATTR5_ID, like attribute 3.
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

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Setup triggers.
     */
    private void setupTriggers() {
        // Attaches binding listeners to the book type, customer/shop id and book id fields, and a
        // data-model listener to the line table.
        try {
            // turnOffUiTriggers returns the listeners it disabled, so the name and quota writes in
            // doGetCustShopName do not fire other triggers. Every path out turns them back on.
            EpbApplicationUtility.findBinding(bookTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bookTypeComboBox);
                    // With an empty selection there is nothing to look up, so the triggers
                    // switched off above are switched back on before returning.
                    if (bookTypeComboBox.getSelectedItem() == null) {
                        EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                        return;
                    }
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            // The guard tests the book type, not the id, because doGetCustShopName calls toString
            // on the book type selection.
            EpbApplicationUtility.findBinding(custshopIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custshopIdTextField);
                    if (bookTypeComboBox.getSelectedItem() == null) {
                        EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                        return;
                    }
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            EpbApplicationUtility.findBinding(bookIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    // The book's master record fills sale type, period dates and remark; the name
                    // and quota are refreshed afterwards, because the customer quota depends on
                    // the book id.
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bookIdTextField);
                    if (bookIdTextField.getText() != null && !"".equals(bookIdTextField.getText())) {
                        // The organisation filter accepts a book with a null or empty ORG_ID, the
                        // home organisation, or an organisation listed as MAS_ORG_ID of the home
                        // organisation in EP_ORG.
                        Sbookmas sbookmas = (Sbookmas) EpbApplicationUtility.getSingleEntityBeanResult(Sbookmas.class, 
                                "SELECT * FROM SBOOKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BOOK_ID = ?",
                                Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), bookIdTextField.getText()}));
                        // An unknown book id leaves those header fields unchanged.
                        if (sbookmas != null) {
                            saletypeIdTextField.setText(sbookmas.getSaletypeId());
                            startDateDatePicker.setDate(sbookmas.getStartDate());
                            endDateDatePicker.setDate(sbookmas.getEndDate());
                            cutoffDateDatePicker.setDate(sbookmas.getCutoffDate());
                            remarkTextArea.setText(sbookmas.getRemark());
                        }
                    }
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel)sbookinglineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recomputed after each completed data-model operation on the line table,
            // including queries and row updates.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Setup listeners.
     */
    private void setupListeners() {
        // Installs the highlighting renderer and the selection listener that refreshes the sales
        // history.
        try {
            TableCellRenderer defaultRenderer = sbookinglineTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            // The new renderer wraps the existing Object default, so only cells whose column class
            // falls back to the Object renderer are affected.
            sbookinglineTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            sbookinglineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events while a selection is still changing are ignored, so
                    // history is fetched once per settled selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (autoCheckBox.isSelected()) {
                        refreshDetails();
                    }
                }
            });

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Details trigger to restore information of customName / PosName/StoreName according to bookType
     */
    private void doGetCustShopName() {
        // Fills the name and quota fields from the customer, POS shop or store named by
        // custshopIdTextField, chosen by the book type letter.
        try {
            // Book type "P" names a POS shop; shops carry no quotas, so both quotas show zero.
            if ("P".equals(bookTypeComboBox.getSelectedItem().toString()) && custshopIdTextField.getText()!= null && !"".equals(custshopIdTextField.getText())) {
                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText()}));
                if (posShopMas == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(posShopMas.getShopName());
                }
                qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                amtQuotaTextField.setText(BigDecimal.ZERO.toString());
                
            } else if ("C".equals(bookTypeComboBox.getSelectedItem().toString())&&custshopIdTextField.getText() != null && !"".equals(custshopIdTextField.getText())) {
                // Book type "C" looks up the customer within the home organisation.
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText(), applicationHomeVariable.getHomeOrgId()}));
                if (customer == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(customer.getName());
                }
                // Quotas come from the book's customer entry. With no book id, the quota fields
                // keep whatever text they held before.
                if (bookIdTextField.getText() != null && !"".equals(bookIdTextField.getText())) {
                    SbookmasCust sbookmascust = (SbookmasCust) EpbApplicationUtility.getSingleEntityBeanResult(SbookmasCust.class, "SELECT * FROM SBOOKMAS_CUST WHERE CUST_ID = ? AND BOOK_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText(), bookIdTextField.getText(), applicationHomeVariable.getHomeOrgId()}));
                    if (sbookmascust == null) {
                        qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                        amtQuotaTextField.setText(BigDecimal.ZERO.toString());
                    } else {
                        // A customer listed under the book shows its quantity and amount quotas as
                        // plain number text.
                        qtyQuotaTextField.setText(sbookmascust.getQtyQuota().toString());
                        amtQuotaTextField.setText(sbookmascust.getAmtQuota().toString());
                    }
                }
            } else if ("T".equals(bookTypeComboBox.getSelectedItem().toString()) && custshopIdTextField.getText()!= null && !"".equals(custshopIdTextField.getText())) {
                // Book type "T" names a store, which also has zero quotas.
                Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{custshopIdTextField.getText()}));
                if (storemas == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(storemas.getName());
                }
                qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                amtQuotaTextField.setText(BigDecimal.ZERO.toString());
            } else {
                // Any other type or a blank id clears the name; the quota fields keep their text.
                nameTextField.setText(null);
            }
        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Retrieve a new entity instance which is ready to be inserted into database.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // Defaults for a new header: status 'A', book type 'C', the current time as document date,
        // the home currency, the location's default store, zero quotas, and the home organisation,
        // location, user and employee.
        Sbookingmas sbookingmas = new Sbookingmas();
         sbookingmas.setOrgId(applicationHomeVariable.getHomeOrgId());
         sbookingmas.setLocId(applicationHomeVariable.getHomeLocId());
         sbookingmas.setStatusFlg(new Character('A'));
         sbookingmas.setUserId(applicationHomeVariable.getHomeUserId());
         sbookingmas.setDocDate(new Date(System.currentTimeMillis()));
         sbookingmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
         sbookingmas.setEmpId(applicationHomeVariable.getHomeEmpId());
         sbookingmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
         sbookingmas.setQtyQuota(BigDecimal.ZERO);
         sbookingmas.setAmtQuota(BigDecimal.ZERO);
         sbookingmas.setBookType(new Character('C'));
        return sbookingmas;
    }

    /**Setup input verifiers which turns a text-entering field into a lov-selecting field, stopping free text-entering.
     */
    private void setupInputVerifiers() {
        // Each text field is paired with the lookup button that initComponents set to fill it.
        EpbFunctionProvider.provideValidateFromListFunctionFor(bookIdTextField, bookIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custshopIdTextField, custshopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(saletypeIdTextField, saletypeIdLovButton);
    }

    /**
     * Refreshes PLU_ID so that it matches the current STK_ID and STKATTR1..STKATTR5 values.
     * A PLU that already matches is kept; otherwise a PLU is looked up from the stock values,
     * and PLU_ID is cleared when there is no STK_ID.
     * @param columnToValueMapping    
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // A null cell becomes "", so the comparisons below never meet null on this side.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)(columnToValueMapping.get("PLU_ID"));
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)(columnToValueMapping.get("STK_ID"));
            String attr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String)(columnToValueMapping.get("STKATTR1"));
            String attr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String)(columnToValueMapping.get("STKATTR2"));
            String attr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String)(columnToValueMapping.get("STKATTR3"));
            String attr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String)(columnToValueMapping.get("STKATTR4"));
            String attr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String)(columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                // The PLU is read back with set flag "N" to compare its stock and attributes with
                // the row.
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // An attribute value of "*" counts as blank in this comparison.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (attr1.equals("*") ? "" : attr1).equals(pluBean.getStkattr1())&& (attr2.equals("*") ? "" : attr2).equals(pluBean.getStkattr2())&& (attr3.equals("*") ? "" : attr3).equals(pluBean.getStkattr3())&& (attr4.equals("*") ? "" : attr4).equals(pluBean.getStkattr4())&& (attr5.equals("*") ? "" : attr5).equals(pluBean.getStkattr5())) {
                    // A NEW_PLU_ID that differs from the current PLU replaces it; a null
                    // NEW_PLU_ID compares as the current PLU and leaves it.
                    if(!(pluBean.getNewPluId()==null?pluId:pluBean.getNewPluId()).equals(pluId)){
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            if (stkId != null && !"".equals(stkId)) {
                // The PLU is looked up from the stock and attributes, with the current PLU passed
                // in, and written only when the result is non-empty and differs from the current
                // one.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, attr1, attr2, attr3, attr4, attr5, pluId);
                //判断PLU_ID是否发生变动，如果变动了，把新的值写到map中去
                if(newPluId!= null && !newPluId.equals("")&& !newPluId.equals(pluId)){
                    columnToValueMapping.put("PLU_ID", newPluId); 
                }
            } else{
                // A line without stock loses its PLU, and the value is null rather than "".
                columnToValueMapping.put("PLU_ID",null); 
            }
        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * period1 to period12 hold yyyyMM labels of the twelve months before the document date and
     * become the headers of MTH_L01_SELL_QTY to MTH_L12_SELL_QTY.
     */
    private String period1;

    private String period2;

    private String period3;

    private String period4;

    private String period5;

    private String period6;

    private String period7;

    private String period8;

    private String period9;

    private String period10;

    private String period11;

    private String period12;

    /**
     * Recomputes the twelve month labels from the document date and applies them as column names
     * on the line and history tables.
     */
    private void getLast12Period() {        
        try {
            Date currDate = docDateDatePicker.getDate();
            // Without a document date, the previous labels stay in place.
            if(null == currDate) return;
            SimpleDateFormat yyyyMMSimpleDateFormat = new SimpleDateFormat("yyyyMM");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currDate);
            // Each add of -1 month steps one month back, and Calendar carries the year: for a date
            // in month 01 of year Y, period1 is month 12 of year Y-1 and period12 is month 01 of
            // year Y-1.
            calendar.add(Calendar.MONTH, -1);
            period1 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period2 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period3 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period4 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period5 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period6 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period7 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period8 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period9 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period10 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period11 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period12 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            
            // i = 0 selects the line table and i = 1 the history table, so both show the same
            // month headers.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = ((i == 0) ? (EpbTableModel) sbookinglineTable.getModel() : (EpbTableModel) salesHistoryDtlTable.getModel());
                epbTableModel.registerColumnName("MTH_L01_SELL_QTY", period1);
                epbTableModel.registerColumnName("MTH_L02_SELL_QTY", period2);
                epbTableModel.registerColumnName("MTH_L03_SELL_QTY", period3);
                epbTableModel.registerColumnName("MTH_L04_SELL_QTY", period4);
                epbTableModel.registerColumnName("MTH_L05_SELL_QTY", period5);
                epbTableModel.registerColumnName("MTH_L06_SELL_QTY", period6);
                epbTableModel.registerColumnName("MTH_L07_SELL_QTY", period7);
                epbTableModel.registerColumnName("MTH_L08_SELL_QTY", period8);
                epbTableModel.registerColumnName("MTH_L09_SELL_QTY", period9);
                epbTableModel.registerColumnName("MTH_L10_SELL_QTY", period10);
                epbTableModel.registerColumnName("MTH_L11_SELL_QTY", period11);
                epbTableModel.registerColumnName("MTH_L12_SELL_QTY", period12);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums quantities and amounts over all lines into the four total fields.
     */
    private void calculateTotals() {
        try {
            // The fields are blanked first, so a failure part way through leaves them empty rather
            // than stale.
            totalAmtTextField.setText(null);
            totalComAmtTextField.setText(null);
            totalComQtyTextField.setText(null);
            totalStkQtyTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            BigDecimal totalQty = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            BigDecimal totalComStk = new BigDecimal("0");
            BigDecimal totalComAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only BigDecimal cells count; any other value adds 0.
                BigDecimal lineStkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0"));
                BigDecimal lineComStkQty = ((columnToValueMapping.get("COM_STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("COM_STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0"));
                BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0"));
                // Line amount is STK_QTY × NET_PRICE and the committed amount is COM_STK_QTY ×
                // NET_PRICE: 3 units at 2.50 give 7.50, and 1 committed unit gives 2.50.
                BigDecimal lineAmt = lineStkQty.multiply(netPrice);
                BigDecimal lineComAmt = lineComStkQty.multiply(netPrice);
                totalQty = totalQty.add(lineStkQty);
                totalAmt = totalAmt.add(lineAmt);
                totalComStk = totalComStk.add(lineComStkQty);
                totalComAmt = totalComAmt.add(lineComAmt);
            }
            // All four totals, quantities included, use the shared amount format.
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalQty));
            totalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAmt));
            totalComQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalComStk));
            totalComAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalComAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After confirmation, copies each line's suggested quantity into its quantities and marks the
     * document modified.
     */
    private void doAutoAssignButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), "SBOOKINGN", "MSG_ID_7", "Do you want to copy sug stk qty to uom qty?", "Copy");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // 0 is the YES option, so No or closing the dialog leaves the lines untouched.
            if (0 != decision) return;
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            if(epbTableModel.getRowCount() <= 0) return;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // SUG_STK_QTY goes unchanged into both UOM_QTY and STK_QTY, whatever UOM_RATIO the
                // line has: 12 suggested gives UOM_QTY 12 and STK_QTY 12. A null suggestion gives
                // 0.
                BigDecimal sugStkQty = ((columnToValueMapping.get("SUG_STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SUG_STK_QTY").toString().replaceAll(",", "")));
                columnToValueMapping.put("UOM_QTY", sugStkQty);
                columnToValueMapping.put("STK_QTY", sugStkQty);
                epbTableModel.setRow(i, columnToValueMapping);
                // The modified flag is set on each row, so the header module treats the document
                // as changed once any row has been processed.
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JLabel amtQuotaLabel;

    public JScrollPane assortmentScrollPane;

    public JLabel attnToLabel;

    public JPanel basicInformationPanel;

    public JLabel bookIdLabel;

    public JTextField bookNameTextField;

    public JLabel bookTypeLabel;

    public JLabel ccToLabel;

    public JXDatePicker createDateDatePicker;

    public JLabel createDateLabel;

    public JLabel createUserIdLabel;

    public JTextField createUserIdTextField;

    public JLabel currIdLabel;

    public JLabel custRefLabel;

    public JLabel custshopIdLabel;

    public JLabel cutoffDateLabel;

    public JLabel docDateLabel;

    public JLabel docIdLabel;

    public JLabel empIdLabel;

    public JTextField empNameTextField;

    public JLabel endDateLabel;

    /**
     * Reloads the sales history for the selected line on demand, regardless of autoCheckBox.
     */
    public JButton getLineDetailButton;

    public JPanel headerPanel;

    public JXDatePicker lastupdateDatePicker;

    public JLabel lastupdateLabel;

    public JLabel lastupdateUserIdLabel;

    public JTextField lastupdateUserIdTextField;

    public JPanel logInformationPanel;

    public JMenuBar menuBar;

    public JLabel ourRefLabel;

    public JLabel qtyQuotaLabel;

    public JLabel recKeyLabel;

    public JTextField recKeyTextField;

    public JLabel ref1Label;

    public JLabel ref2Label;

    public JLabel ref3Label;

    public JLabel ref4Label;

    public JPanel referenceInformationPanel;

    public JLabel remarkLabel;

    public JScrollPane remarkScrollPane;

    public JScrollPane salesHistoryDtlScrollPane;

    public JLabel saletypeIdLabel;

    public JTextField saletypeNameTextField;

    public JPanel sbookinglinePanel;

    public JScrollPane sbookinglineScrollPane;

    public JScrollPane scrollPane;

    public JLabel startDateLabel;

    public JLabel statusFlgLabel;

    public JTextField statusFlgTextField;

    public JLabel storeIdLabel;

    public JTextField storeNameTextField;

    public JLabel timeStampLabel;

    public JTextField timeStampTextField;

    public JLabel totalAmtLabel;

    /**
     * The four total fields are written only by calculateTotals.
     */
    public JTextField totalAmtTextField;

    public JLabel totalComAmtLabel;

    public JTextField totalComAmtTextField;

    public JLabel totalComQtyLabel;

    public JTextField totalComQtyTextField;

    public JLabel totalStkQtyLabel;

    public JTextField totalStkQtyTextField;

    public JPanel upperPanel;

    public JLabel userIdLabel;

    public JTextField userIdTextField;

    public JTextField userNameTextField;

    public SBOOKINGN() {
        // A null home variable makes preInit take its values from the shared session objects.
        this(null);
    }

    public SBOOKINGN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit must run before initComponents and postInit, because both read the home variable
        // and the parameter keys it prepares.
        this.preInit(applicationHomeVariable);
        initComponents();
        // postInit needs every component created by initComponents.
        this.postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Highlights the first visible column of a line whose suggested quantity differs from its
     * stock quantity and otherwise leaves the delegate's rendering untouched.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {

        private final TableCellRenderer delegate;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                // The delegate renders first, so unhighlighted cells look exactly as they would
                // without this wrapper.
                Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // The column index is the view column, so the marker follows whichever column is
                // displayed first.
                if (column != 0) return defaultComponent;
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The row index is a view row and is mapped to the model before the row's values
                // are read.
                int modelIndex = table.convertRowIndexToModel(row);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                BigDecimal sugStkQty = ((columnToValueMapping.get("SUG_STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SUG_STK_QTY").toString().replaceAll(",", "")));
                BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")));
                // compareTo ignores scale, so 5 and 5.00 count as equal and are not highlighted; a
                // missing quantity counts as zero.
                if (sugStkQty.compareTo(stkQty) == 0) return defaultComponent;
                JLabel label = (JLabel)defaultComponent;
                label.setBackground(Color.YELLOW);
                label.setToolTipText("Sug Stk Qty is not equal to Stk Qty");
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // After a failure, the cell is rendered again by the delegate alone.
            return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Creates the components, binds the header fields to componentBindingSource and lays out the
     * frame; bindingGroup.bind() at the end activates every binding.
     */
    private void initComponents() {
        // Created first, because every binding below is added to it.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The editable flag and the bound bean are created only here, so preInit cannot use them.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Sbookingmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        sbookingmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        bookTypeLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currIdLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        custshopIdLabel = new javax.swing.JLabel();
        custshopIdTextField = new javax.swing.JTextField();
        custshopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        ccToLabel = new javax.swing.JLabel();
        ccToTextField = new javax.swing.JTextField();
        custRefLabel = new javax.swing.JLabel();
        custRefTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        bookIdLabel = new javax.swing.JLabel();
        bookIdTextField = new javax.swing.JTextField();
        bookNameTextField = new javax.swing.JTextField();
        bookIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        bookTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        saletypeIdLabel = new javax.swing.JLabel();
        saletypeIdTextField = new javax.swing.JTextField();
        saletypeNameTextField = new javax.swing.JTextField();
        saletypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        qtyQuotaLabel = new javax.swing.JLabel();
        qtyQuotaTextField = new javax.swing.JTextField();
        amtQuotaLabel = new javax.swing.JLabel();
        amtQuotaTextField = new javax.swing.JTextField();
        startDateLabel = new javax.swing.JLabel();
        startDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cutoffDateLabel = new javax.swing.JLabel();
        cutoffDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        endDateLabel = new javax.swing.JLabel();
        endDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        sbookinglinePanel = new javax.swing.JPanel();
        innerSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        sbookinglineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        sbookinglineScrollPane = new javax.swing.JScrollPane();
        sbookinglineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        totalComQtyLabel = new javax.swing.JLabel();
        totalComQtyTextField = new javax.swing.JTextField();
        totalComAmtLabel = new javax.swing.JLabel();
        totalComAmtTextField = new javax.swing.JTextField();
        pbCopyButton = new javax.swing.JButton();
        lowerPanel = new javax.swing.JPanel();
        salesHistoreyDtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        salesHistoryDtlScrollPane = new javax.swing.JScrollPane();
        salesHistoryDtlTable = new javax.swing.JTable();
        getLineDetailButton = new javax.swing.JButton();
        autoCheckBox = new javax.swing.JCheckBox();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // Closing is left to the internal-frame listener, which routes it through the header
        // module's exitUI.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SBOOKINGN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // The editable flag drives the toolbar's component availability through this binding.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The document status reaches the toolbar through this binding, and the function menu
        // through another near the end of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        sbookingmasSplitPane.setBorder(null);
        sbookingmasSplitPane.setDividerLocation(206);
        sbookingmasSplitPane.setDividerSize(4);
        sbookingmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(600, 510));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only in the UI, yet bound READ_WRITE, so the doc id still shows whatever the bean
        // holds.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // A READ binding through a system-constant converter: the field shows the converted status
        // and never writes back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("SBOOKINGMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name follows the user id text through a post-query converter; the binding is
        // READ only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name lookup adds the home organisation as an extra orgId condition, read
        // from the home variable whenever this method runs.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs() {
            this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
            this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{SBOOKINGN.this.applicationHomeVariable.getHomeOrgId()});
        }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        // The lookup id selects which list the button opens; the result goes into the field set as
        // value at position 1.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        bookTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        bookTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookTypeLabel.setText("Book Type:");
        bookTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        bookTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        bookTypeLabel.setName("vslIdLabel"); // NOI18N
        bookTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The currency list is scoped by the home organisation, bound through this frame's
        // applicationHomeVariable property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custshopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custshopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custshopIdLabel.setText("Customer Shop Id:");

        custshopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custshopId}"), custshopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custshopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        custshopIdLovButton.setTextFieldForValueAtPosition1(custshopIdTextField);
        // The customer/shop button's lookup id follows the book type selection, so the list it
        // opens changes with the selected type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, bookTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), custshopIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area takes its background from ref1TextField, so it matches that field's
        // colouring.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel"); // NOI18N
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ccToTextField.setName("docIdTextField"); // NOI18N
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel"); // NOI18N
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custRefTextField.setName("docIdTextField"); // NOI18N
        custRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bookIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        bookIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bookIdLabel.setText("Book Id:");

        bookIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The book id triggers in setupTriggers are attached to this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${bookId}"), bookIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        bookNameTextField.setEditable(false);
        bookNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The book name follows the id text through the Sbookmas_Name post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, bookIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), bookNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Sbookmas_Name));
        bindingGroup.addBinding(binding);

        bookIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        bookIdLovButton.setSpecifiedLovId("SBOOKMAS");
        bookIdLovButton.setTextFieldForValueAtPosition1(bookIdTextField);

        bookTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo lists the BOOK_TYPE constants of SBOOKINGMAS, whose letters doGetCustShopName
        // branches on.
        bookTypeComboBox.setSpecifiedColName("BOOK_TYPE");
        bookTypeComboBox.setSpecifiedTableName("SBOOKINGMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${bookType}"), bookTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel"); // NOI18N
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        saletypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${saletypeId}"), saletypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        saletypeNameTextField.setName("deptNameTextField"); // NOI18N
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, saletypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("vslIdLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setName("deptNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sbookingn/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        qtyQuotaLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        qtyQuotaLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyQuotaLabel.setText("Qty Quota:");
        qtyQuotaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        qtyQuotaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        qtyQuotaLabel.setName("lineTypeLabel"); // NOI18N
        qtyQuotaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        qtyQuotaTextField.setEditable(false);
        qtyQuotaTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        qtyQuotaTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qtyQuotaTextField.setName("stkIdTextField"); // NOI18N
        qtyQuotaTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${qtyQuota}"), qtyQuotaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The quota fields are read-only, and their converters format the bean's numbers as
        // quantity and amount text.
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(qtyQuotaTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        amtQuotaLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        amtQuotaLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtQuotaLabel.setText("Amt Quota:");
        amtQuotaLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        amtQuotaLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        amtQuotaLabel.setName("lineTypeLabel"); // NOI18N
        amtQuotaLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        amtQuotaTextField.setEditable(false);
        amtQuotaTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        amtQuotaTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtQuotaTextField.setName("stkIdTextField"); // NOI18N
        amtQuotaTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtQuota}"), amtQuotaTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(amtQuotaTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        startDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        startDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setName("docDateLabel"); // NOI18N
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        startDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        startDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${startDate}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cutoffDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cutoffDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cutoffDateLabel.setText("Cutoff Date:");
        cutoffDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cutoffDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cutoffDateLabel.setName("docDateLabel"); // NOI18N
        cutoffDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cutoffDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cutoffDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cutoffDate}"), cutoffDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        endDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        endDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        endDateLabel.setText("End Date:");
        endDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setName("docDateLabel"); // NOI18N
        endDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        endDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        endDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${endDate}"), endDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // GroupLayout of the basic information panel: a label column on the left, then paired
        // field and label columns.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addComponent(ourRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addComponent(custRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addComponent(attnToTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(custshopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(bookIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(bookNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(bookIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(custshopIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(qtyQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ccToLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(startDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(endDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(bookTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(endDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(ccToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(saletypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                                        .addGap(25, 25, 25))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap())))))))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(amtQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amtQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(cutoffDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cutoffDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows are 23 pixels high with 2-pixel gaps, the remark area being the exception.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(bookTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custshopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(bookIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(attnToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(qtyQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(amtQuotaLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtQuotaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(endDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cutoffDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cutoffDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 777, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 510, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panels scroll together in the top half of the outer split pane.
        scrollPane.setViewportView(headerPanel);

        sbookingmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemJtabbed.setName("Line2"); // NOI18N

        sbookinglinePanel.setName("taxDetailPanel"); // NOI18N
        sbookinglinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        sbookinglinePanel.setRequestFocusEnabled(false);

        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(200);
        innerSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        upperPanel.setName("taxDetailPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        upperPanel.setRequestFocusEnabled(false);

        // Placeholder model; postInit replaces it through intrudeTableWithOfflineDataModel before
        // any cast to EpbTableModel.
        sbookinglineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sbookinglineScrollPane.setViewportView(sbookinglineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Total Qty:");

        totalStkQtyTextField.setEditable(false);
        // Yellow, read-only total fields filled by calculateTotals.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalComQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalComQtyLabel.setText("Total Com Qty:");

        totalComQtyTextField.setEditable(false);
        totalComQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalComQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalComAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalComAmtLabel.setText("Total Com Amt:");

        totalComAmtTextField.setEditable(false);
        totalComAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalComAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalComAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        pbCopyButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbCopyButton.setText("Copy");
        pbCopyButton.setToolTipText("Copy sug qty to uom qty");
        pbCopyButton.setFocusable(false);
        // The Copy button runs the suggested-quantity copy after a confirmation.
        pbCopyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbCopyButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sbookinglineScrollPane)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperPanelLayout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalComAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(sbookinglineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(pbCopyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sbookinglineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbCopyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(sbookinglineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalComQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalComAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
        );

        // Line table and totals go in the upper half of the inner split pane, sales history in the
        // lower half.
        innerSplitPane.setTopComponent(upperPanel);
        upperPanel.getAccessibleContext().setAccessibleParent(innerSplitPane);

        lowerPanel.setName("taxDetailPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        lowerPanel.setRequestFocusEnabled(false);

        // Placeholder model, replaced with an online data model in postInit.
        salesHistoryDtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        salesHistoryDtlScrollPane.setViewportView(salesHistoryDtlTable);

        getLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        getLineDetailButton.setText("Get Line Detail");
        getLineDetailButton.setFocusable(false);
        // Manual reload of the sales history, needed when Auto is unchecked.
        getLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        autoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        autoCheckBox.setText("Auto");
        // Starts unchecked, so selection changes do not query the history until the user ticks it.
        autoCheckBox.setFocusable(false);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(getLineDetailButton)
                        .addGap(2, 2, 2)
                        .addComponent(autoCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(salesHistoreyDtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE))
                    .addComponent(salesHistoryDtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(autoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salesHistoreyDtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(salesHistoryDtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE))
        );

        innerSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout sbookinglinePanelLayout = new javax.swing.GroupLayout(sbookinglinePanel);
        sbookinglinePanel.setLayout(sbookinglinePanelLayout);
        sbookinglinePanelLayout.setHorizontalGroup(
            sbookinglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sbookinglinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        sbookinglinePanelLayout.setVerticalGroup(
            sbookinglinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sbookinglinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(innerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE))
        );

        // Line is the first tab; customizeUI may remove the Assortment tab added after it.
        itemJtabbed.addTab("Line", sbookinglinePanel);

        // Placeholder model, replaced with an online data model in postInit.
        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assortmentScrollPane.setViewportView(assortmentTable);

        javax.swing.GroupLayout assortmentPanelLayout = new javax.swing.GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE))
        );

        itemJtabbed.addTab("Assortment", assortmentPanel);

        // On a vertical split the right component is the bottom one, so the tabs sit below the
        // header.
        sbookingmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu receives the document status through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(sbookingmasSplitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sbookingmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Binding happens after every binding is added, which pushes the bean's values into the
        // components.
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // The header module decides how to exit, and its exitUI override cleans up and disposes
        // the frame.
        onlineDocumentHeaderModule.exitUI();
    }

    private void getLineDetailButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Fetches history for the single selected line, or clears the table when there is none.
        refreshDetails();
    }

    private void pbCopyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Delegates to the confirmation and copy of suggested quantities.
        doAutoAssignButtonActionPerformed();
    }

    public Map<String, Object> getOutputs() {
        // Always throws, so callers cannot read outputs from this application.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
