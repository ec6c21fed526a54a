package com.solrolin.app.pinvasching.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

import com.solrolin.app.pinvasching.internal.StoreRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.LinkedHashMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JTable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import java.math.BigDecimal;
import javax.sql.RowSet;
import javax.swing.Icon;
import javax.swing.JLabel;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.app.pinvasching.internal.StoresBean;
import com.solrolin.epbdtm.engine.Engine;
import java.sql.Connection;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import java.awt.Component;
import java.math.RoundingMode;
import java.util.Arrays;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.NumberTextField;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import org.jdesktop.beansbinding.BindingGroup;
/**
 * Internal frame that hosts the app coded by getAppCode; it hands itself out as its own view and
 * keeps its parameters and outputs in maps that live as long as the frame.
 */
public class PINVASCHING2 extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();

    private static final String YES = "Y", NO = "N", EMPTY = "", COMMA = ",";
    private static final String GRN = "GRN", GRMAS = "GRMAS", STK_QTY = "STK_QTY", ATP_QTY = "ATP_QTY", ATD_QTY = "ATD_QTY", stringA = "A", STKMAS = "STKMAS";
    private static final String STOCK_ACTIVE = "A", STOCK_INACTIVE = "I", STOCK_NEW = "N", STOCK_PHASEOUT = "P", STOCK_RUNNINGCHANGE = "R", STOCK_SOURCING = "S";
    
    public String getAppCode() {
        return "PINVASCHING";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Entries are copied into this frame's own map rather than keeping the caller's map, and
        // postSetParameters runs only after the copy so it sees the new values.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // Returns the live map, not a copy, so callers see later changes to it.
        return outputMap;
    }

    /**
     * With no home variable given, the org, location, charset and user come from the shared
     * session objects; otherwise they are copied field by field from the one given.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }

            // The app code is set on both paths, so it always matches getAppCode whatever was
            // passed in.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final StoreRenderingConvertor storeRenderingConvertor = new StoreRenderingConvertor();
    private final javax.swing.JTable jTableCache = new javax.swing.JTable();
  
    /**
     * Starts as "N". Only the exact string "Y" makes postInit pass the "Y" para id to the second
     * store lookup and collector buttons. Any other value, including null, leaves them at their
     * defaults.
     */
    private String crossorgtrnSetting = "N";
  
    public javax.swing.JRadioButton allRadioButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton brandIdCollectorButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat1IdCollectorButton;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat2IdCollectorButton;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat3IdCollectorButton;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat4IdCollectorButton;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat5IdCollectorButton;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat6IdCollectorButton;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat7IdCollectorButton;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat8IdCollectorButton;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton docIdCollectorButton;
    public javax.swing.JLabel docIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton docIdLovButton;
    public javax.swing.JTextField docIdTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton fromStorecat1IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton fromStorecat1IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton fromStorecat2IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton fromStorecat2IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton fromStorecat3IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton fromStorecat3IdLovButton;
    public javax.swing.JTable invStoreAttrTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar invStoreAttrViewEpbTableToolBar;
    public javax.swing.JTable invStoreAttrViewTable;
    public javax.swing.JLabel locIdLabel;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JRadioButton notEqualZoreRadioButton;
    public javax.swing.JButton queryButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar saleshistorysEpbTableToolBar;
    public javax.swing.JTable saleshistorysTable;
    public javax.swing.JLabel srcCodeLabel;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox srcCodeSystemConstantComboBox;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JLabel stkattr1Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr1LovButton;
    public javax.swing.JTextField stkattr1TextField;
    public javax.swing.JLabel stkattr2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2LovButton;
    public javax.swing.JTextField stkattr2TextField;
    public javax.swing.JLabel stkattr3Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr3LovButton;
    public javax.swing.JTextField stkattr3TextField;
    public javax.swing.JLabel stkattr4Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr4LovButton;
    public javax.swing.JTextField stkattr4TextField;
    public javax.swing.JLabel stkattr5Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr5LovButton;
    public javax.swing.JTextField stkattr5TextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton storeId2CollectorButton;
    public javax.swing.JLabel storeId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton storeId2LovButton;
    public javax.swing.JTextField storeId2TextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton storeIdCollectorButton;
    public javax.swing.JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar storesEpbTableToolBar;
    private com.solrolin.epblovext.ui.GeneralCollectorButton storetypeId2CollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton storetypeId2LovButton;
    private com.solrolin.epblovext.ui.GeneralCollectorButton storetypeIdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton storetypeIdLovButton;
    private com.solrolin.epblovext.ui.GeneralCollectorButton toStorecat1IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton toStorecat1IdLovButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
  
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            
            // These intrude calls must run before the getModel() casts below. Until they run, each
            // table still holds a plain Swing model and the casts to EpbTableModel would throw
            // ClassCastException. invStoreAttrTable is the one table given the offline model; the
            // other three get online models.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.invStoreAttrViewTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invStoreAttrTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.jTableCache);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.saleshistorysTable);
          
            // This is the same model the toolbar and the per-column renderer are bound to. The
            // convertors registered below therefore affect both the toolbar's view and the cell
            // rendering.
            EpbTableModel invStoreAttrViewEpbTableModel = (EpbTableModel)this.invStoreAttrViewTable.getModel();
            registerParameters(invStoreAttrViewEpbTableModel);
            this.invStoreAttrViewEpbTableToolBar.registerEpbTableModel(invStoreAttrViewEpbTableModel);
            
            // JTable picks a default renderer by column class. The same renderer is registered for
            // every class a column may report, so Number, Boolean and date columns do not fall
            // back to Swing's built-in renderers. A column class missing from this list would skip
            // the custom renderer.
            StocksTableCellRenderer customEpbTableCellRenderer = new StocksTableCellRenderer(invStoreAttrViewEpbTableModel);
            this.invStoreAttrViewTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.invStoreAttrViewTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            // Column keys are matched by name. A key the query does not return has nothing to
            // render, so every name here must match the column names the model produces.
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STORE_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("BRAND_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT1_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT2_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT3_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT4_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT5_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT6_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT7_NAME", this.storeRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("CAT8_NAME", this.storeRenderingConvertor);
            // REC_KEY, WS_RATIO and SELL_RATIO use the line-number formatter, not the quantity
            // formatter. Change these formatters per column, not as a group.
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("LAST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("FIRST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("LAST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("FIRST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("LAST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("WS_RATIO", lineNumberFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("SELL_RATIO", lineNumberFormattingRenderingConvertor);
            // The unit-price formatter is built around storeRenderingConvertor. The four price
            // columns are formatted through that same instance, so both the store columns and the
            // price columns share its state.
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(
                FormattingRenderingConvertor.FormatterType.UnitPrice, this.storeRenderingConvertor
            );
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            invStoreAttrViewEpbTableModel.registerRenderingConvertor("TOTAL_ASSIGNED", quantityFormattingRenderingConvertor);
           
            // The offline stores table gets its own parameters and toolbar. Registrations on the
            // view model above do not carry over to this model.
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel)this.invStoreAttrTable.getModel();
            registerParameters(invStoreAttrEpbTableModel);
            this.storesEpbTableToolBar.registerEpbTableModel(invStoreAttrEpbTableModel);
            
            // The import button lives on the stores toolbar. A click runs doSpecialImport on the
            // Swing event thread.
            JButton JButton_importMaster = EpbApplicationUtility.getImportMasterButton();
            this.storesEpbTableToolBar.addFunctionButton(JButton_importMaster);
            JButton_importMaster.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        doSpecialImport();
                    }
              
                }
            );
            
            
            invStoreAttrEpbTableModel.registerRenderingConvertor("STORE_NAME", this.storeRenderingConvertor);
            // ASSIGNED_QTY is the column given an editor in this table. It also gets the quantity
            // formatter below, so edited values display like the other quantity columns.
            invStoreAttrEpbTableModel.registerEditorComponent("ASSIGNED_QTY", this.assignedQtyEditor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ASSIGNED_QTY", quantityFormattingRenderingConvertor);
           
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            // INCOMINT_QTY is kept as spelled. It must match the column name returned by the
            // model.
            invStoreAttrEpbTableModel.registerRenderingConvertor("INCOMINT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("WS_RATIO", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("SELL_RATIO", lineNumberFormattingRenderingConvertor); 
            invStoreAttrEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("PR_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("WO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
                       
            // The sales-history model gets no parameters until the registerParameters call further
            // down. Register it before any query runs on it.
            EpbTableModel saleshistorysEpbTableModel = (EpbTableModel)this.saleshistorysTable.getModel();
            saleshistorysEpbTableModel.registerRenderingConvertor("DATE_FROM", dateFormattingRenderingConvertor);
            saleshistorysEpbTableModel.registerRenderingConvertor("DATE_TO", dateFormattingRenderingConvertor);
            saleshistorysEpbTableModel.registerRenderingConvertor("SALES_QTY", quantityFormattingRenderingConvertor);
            saleshistorysEpbTableModel.registerRenderingConvertor("RETURN_QTY", quantityFormattingRenderingConvertor);
            saleshistorysEpbTableModel.registerRenderingConvertor("NET_QTY", quantityFormattingRenderingConvertor);
            saleshistorysEpbTableModel.registerRenderingConvertor("SEG_NO", lineNumberFormattingRenderingConvertor);
            this.saleshistorysEpbTableToolBar.registerEpbTableModel(saleshistorysEpbTableModel);            

      
            // jTableCache is created in code and is not a visible table. It still needs the same
            // parameters so queries through its model carry the shared conditions.
            registerParameters((EpbTableModel)this.jTableCache.getModel());  
            registerParameters(saleshistorysEpbTableModel); 
            
            // Every lookup and collector button is scoped to the home charset, location and
            // organization. A button left out of this list would search without that scope.
            this.storeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storeId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            // The second store lookup is the only one that receives the "Y" para id when the
            // crossorgtrn setting is "Y". The first store lookup and collector stay limited to the
            // home organization.
            if ("Y".equals(this.crossorgtrnSetting)){
                this.storeId2LovButton.setSpecifiedParaId("Y"); 
            }           
            this.storeIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storeId2CollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId2CollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId2CollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            if ("Y".equals(this.crossorgtrnSetting)){
                this.storeId2CollectorButton.setSpecifiedParaId("Y"); 
            }                
            this.stkIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.brandIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.brandIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.brandIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat4IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat4IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat4IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat5IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat5IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat5IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat6IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat6IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat6IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat7IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat7IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat7IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat8IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());       
            this.cat8IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat8IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.brandIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.brandIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.brandIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat1IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat1IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat1IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat2IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat2IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat2IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat3IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat3IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat3IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat4IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat4IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat4IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat5IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat5IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat5IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat6IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat6IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat6IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat7IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat7IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat7IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat8IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.cat8IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.cat8IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkattr1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkattr1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkattr1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkattr2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkattr2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkattr2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkattr3LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkattr3LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkattr3LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkattr4LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkattr4LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkattr4LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.stkattr5LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.stkattr5LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.stkattr5LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storetypeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storetypeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storetypeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storetypeId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storetypeId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storetypeId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storetypeIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storetypeIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storetypeIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storetypeId2CollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storetypeId2CollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storetypeId2CollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat1IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat1IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat1IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat2IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat2IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat2IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.fromStorecat3IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.fromStorecat3IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.fromStorecat3IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat1IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat1IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat1IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat2IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat2IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat2IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.toStorecat3IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.toStorecat3IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.toStorecat3IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // The title and user UI properties are applied after the buttons are configured. The
            // user's stored properties then act on components that are already set up.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            
            // Script generation is tied to bindingGroup. Any binding added to that group becomes
            // part of what it sees.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            
            // Listeners, triggers and UI customization run after all models, convertors and
            // buttons exist, so they can reference them without nulls.
            this.setupListeners();
            this.setupTriggers();
            this.customizeUI();
            
            // The charset must be set before the selected item. The combo box can then resolve
            // "GRN" among constants loaded for that charset.
            this.srcCodeSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            this.srcCodeSystemConstantComboBox.setSelectedItem("GRN");
            
            // The location field starts at the home location. The document lookup and collector
            // below use that same location, so the condition and the lookup start consistent.
            this.locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            this.docIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            // Both document buttons receive "GRMAS" as para id and are set online. Changing one
            // without the other makes typed lookup and multi-collect search differently.
            this.docIdLovButton.setSpecifiedParaId("GRMAS");
            this.docIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.docIdCollectorButton.setSpecifiedParaId("GRMAS");
            this.docIdLovButton.setOnline(true);
            this.docIdCollectorButton.setOnline(true);
            
            // The query hot key on mainPanel runs the same handler as queryButton. Both paths must
            // stay on doQueryButtonActionPerformed to behave alike.
            EpbFunctionProvider.provideQueryHotKey(this, this.mainPanel, this.queryButton, new QueryHotKeyExecutor() {

                        public void executeQuery() {
                            doQueryButtonActionPerformed();
                        }

                    });
            // LinkedHashMap keeps insertion order, so conditions are presented in the order put
            // here. Each key is the label shown and each value holds the components that supply
            // its value. The radio buttons are their own label and value.
            LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
            // The store conditions include the collector button with the text field, so values
            // chosen through the collector are part of the condition. The other fields list only
            // their text field.
            conditionComponents.put(this.storeIdLabel, new JComponent[]{this.storeIdTextField, this.storeIdCollectorButton});
            conditionComponents.put(this.storeId2Label, new JComponent[]{this.storeId2TextField, this.storeId2CollectorButton});
            conditionComponents.put(this.stkIdLabel, new JComponent[]{this.stkIdTextField});
            conditionComponents.put(this.notEqualZoreRadioButton, new JComponent[]{this.notEqualZoreRadioButton});
            conditionComponents.put(this.allRadioButton, new JComponent[]{this.allRadioButton});
            conditionComponents.put(this.stkattr1Label, new JComponent[]{this.stkattr1TextField});
            conditionComponents.put(this.stkattr2Label, new JComponent[]{this.stkattr2TextField});
            conditionComponents.put(this.stkattr3Label, new JComponent[]{this.stkattr3TextField});
            conditionComponents.put(this.stkattr4Label, new JComponent[]{this.stkattr4TextField});
            conditionComponents.put(this.stkattr5Label, new JComponent[]{this.stkattr5TextField});
            conditionComponents.put(this.srcCodeLabel, new JComponent[]{this.srcCodeSystemConstantComboBox});
            conditionComponents.put(this.docIdLabel, new JComponent[]{this.docIdTextField});
            conditionComponents.put(this.locIdLabel, new JComponent[]{this.locIdTextField});
            conditionComponents.put(this.brandIdLabel, new JComponent[]{this.brandIdTextField});
            conditionComponents.put(this.cat1IdLabel, new JComponent[]{this.cat1IdTextField});
            conditionComponents.put(this.cat2IdLabel, new JComponent[]{this.cat2IdTextField});
            conditionComponents.put(this.cat3IdLabel, new JComponent[]{this.cat3IdTextField});
            conditionComponents.put(this.cat4IdLabel, new JComponent[]{this.cat4IdTextField});
            conditionComponents.put(this.cat5IdLabel, new JComponent[]{this.cat5IdTextField});
            conditionComponents.put(this.cat6IdLabel, new JComponent[]{this.cat6IdTextField});
            conditionComponents.put(this.cat7IdLabel, new JComponent[]{this.cat7IdTextField});
            conditionComponents.put(this.cat8IdLabel, new JComponent[]{this.cat8IdTextField});
           
            // Condition components go only to the view toolbar. The stores and sales-history
            // toolbars keep their own defaults.
            this.invStoreAttrViewEpbTableToolBar.resetConditionComponents(conditionComponents);
              
        } catch (Throwable err) {
           
            // Any Throwable, including errors from the casts above, is logged and shown rather
            // than rethrown. The steps after the failing one are skipped, and the frame stays open
            // only partly configured.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
            EpbExceptionMessenger.showExceptionMessage(err);
           
        }
    }
    public JSplitPane innerVerticalSplitPane;
    private JSplitPane lowerSplitPane;
    public JSplitPane verticalSplitPane;
    public JButton viewAssignedButton;

    private void postSetParameters() {
    }

    private void customizeUI() {
        try {
            notEqualZoreRadioButton.setSelected(true);
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(lowerSplitPane);
            // The assigned-view button stays enabled only if the user holds the "VIEWASS"
            // privilege for the home user, location and application.
            boolean viewAssigned = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "VIEWASS");
            if (!viewAssigned) {
                viewAssignedButton.setEnabled(false);
            }
        } catch (Throwable t) {
            // Any failure is logged and shown to the user instead of being thrown, so setup
            // continues even if the privilege check or split-pane styling fails.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {
        try {
            srcCodeSystemConstantComboBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {
                    // An empty or null location field falls back to the home location, and the
                    // resolved value is written back so the field and both document pickers always
                    // agree.
                    String currLocId = (locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) ? locIdTextField.getText() : applicationHomeVariable.getHomeLocId();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                    // With no source code selected, "GRN" is used, so the pickers still get a
                    // table name. The LOV and collector buttons must receive the same location and
                    // table, or a single pick and a multi-pick would search different documents.
                    docIdLovButton.setSpecifiedParaId(EpbCommonSysUtility.getDocMasTabName((srcCodeSystemConstantComboBox.getSelectedItem() == null) ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString()));
                    docIdCollectorButton.setSpecifiedLocId(currLocId);
                    docIdCollectorButton.setSpecifiedParaId(EpbCommonSysUtility.getDocMasTabName((srcCodeSystemConstantComboBox.getSelectedItem() == null) ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString()));
                }
            });
            locIdTextField.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    // Pressing Enter in the location field repeats the location fallback but
                    // leaves the table untouched; the table changes only when the source code
                    // combo box changes.
                    String currLocId = (locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) ? locIdTextField.getText() : applicationHomeVariable.getHomeLocId();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                    docIdCollectorButton.setSpecifiedLocId(currLocId);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The listener instances are created once per frame and shared. Each must be registered only
     * once, or its handler fires more than once per event.
     */
    private final InvStoreAttrViewTableListSelectionListener invStoreAttrViewTableListSelectionListener = new InvStoreAttrViewTableListSelectionListener();
    private final InvStoreAttrTableListSelectionListener invStoreAttrTableListSelectionListener = new InvStoreAttrTableListSelectionListener();
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    /**
     * These two worker threads are created with the frame but are started only in
     * setupListeners().
     */
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    
    
    /**
     * Holds the stock ids chosen through the stock collector. The stock collector wrapper reads it
     * to decide whether the single-stock inputs are usable.
     */
    private final List<String> stkIdsFilterSelection = new ArrayList();
    public JTextField brandNameTextField;
    public JTextField cat1NameTextField;
    public JTextField cat2NameTextField;
    public JTextField cat3NameTextField;
    public JTextField cat4NameTextField;
    public JTextField cat5NameTextField;
    public JTextField cat6NameTextField;
    public JTextField cat7NameTextField;
    public JTextField cat8NameTextField;
    public JTextField fromStorecat1IdTextField;
    public JTextField fromStorecat1NameTextField;
    public JTextField fromStorecat2IdTextField;
    public JTextField fromStorecat2NameTextField;
    public JTextField fromStorecat3IdTextField;
    public JTextField fromStorecat3NameTextField;
    public JButton stkId2CollectorButton;
    public JComboBox stkId2ComboBox;
    public JTextField stkId2TextField;
    public JComboBox stkIdComboBox;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JTextField storeName2TextField;
    public JTextField storeNameTextField;
    public JTextField storetypeId2TextField;
    public JTextField storetypeIdTextField;
    public JTextField storetypeName2TextField;
    public JTextField storetypeNameTextField;
    
    /**
     * Wires table, editor and data-model listeners, starts the two filtering threads, and wraps
     * each collector button. The wrappers enable the matching single-value inputs only while no
     * multi-selection is active. Call this once, after the components and table models exist.
     */
    private void setupListeners() {

        try {

            // Selection listeners are added to the selection models, not the tables. Replacing a
            // table's selection model drops these listeners.
            invStoreAttrViewTable.getSelectionModel().addListSelectionListener(invStoreAttrViewTableListSelectionListener);
            invStoreAttrTable.getSelectionModel().addListSelectionListener(invStoreAttrTableListSelectionListener);
            // This listener goes on the table's default editor for Object.class, so columns served
            // by other editors do not notify it.
            invStoreAttrTable.getDefaultEditor(Object.class).addCellEditorListener(invStoreAttrTableCellEditorListener);
            ((EpbTableModel) invStoreAttrTable.getModel()).getDataModel().addDataModelListener(invStoreAttrTableDataModelListener);
            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            // Both filtering threads are started once here. Calling setupListeners() a second time
            // would call start() again on the same Thread objects, which Thread rejects with
            // IllegalThreadStateException.
            historyFilteringThread.start();
            
            stkMovementInfoFilteringThread.start();

            // Wrap each collector button's original listener so that the single-value
            // inputs beside it are disabled while a multi-selection is in effect.
            final ActionListener storeIdCollectorButtonActionListener = storeIdCollectorButton.getActionListeners()[0];
            storeIdCollectorButton.removeActionListener(storeIdCollectorButtonActionListener);
            // The wrapped listener runs first, so getSelectedRecords() reflects the choice just
            // made. A null or empty selection re-enables the single-value inputs; any selected
            // record disables them so one code and a list cannot be used together.
            storeIdCollectorButton.addActionListener((ActionEvent e) -> {
                storeIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = storeIdCollectorButton.getSelectedRecords()==null || storeIdCollectorButton.getSelectedRecords().isEmpty();
                storeIdTextField.setEnabled(boo);
                storeNameTextField.setEnabled(boo);
                storeIdLovButton.setEnabled(boo);
                });

            final ActionListener storeId2CollectorButtonActionListener = storeId2CollectorButton.getActionListeners()[0];
            storeId2CollectorButton.removeActionListener(storeId2CollectorButtonActionListener);
            storeId2CollectorButton.addActionListener((ActionEvent e) -> {
                storeId2CollectorButtonActionListener.actionPerformed(e);   
                // Same rule as the store block above, applied to the second store range.
                boolean boo = storeId2CollectorButton.getSelectedRecords()==null || storeId2CollectorButton.getSelectedRecords().isEmpty();
                storeId2TextField.setEnabled(boo);
                storeName2TextField.setEnabled(boo);
                storeId2LovButton.setEnabled(boo);
                });

            // Store type range start, following the same enable rule.
            final ActionListener storetypeIdCollectorButtonActionListener = storetypeIdCollectorButton.getActionListeners()[0];
            storetypeIdCollectorButton.removeActionListener(storetypeIdCollectorButtonActionListener);
            storetypeIdCollectorButton.addActionListener((ActionEvent e) -> {
                storetypeIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = storetypeIdCollectorButton.getSelectedRecords()==null || storetypeIdCollectorButton.getSelectedRecords().isEmpty();
                storetypeIdTextField.setEnabled(boo);
                storetypeNameTextField.setEnabled(boo);
                storetypeIdLovButton.setEnabled(boo);
                });

            // Store type range end, following the same enable rule.
            final ActionListener storetypeId2CollectorButtonActionListener = storetypeId2CollectorButton.getActionListeners()[0];
            storetypeId2CollectorButton.removeActionListener(storetypeId2CollectorButtonActionListener);
            storetypeId2CollectorButton.addActionListener((ActionEvent e) -> {
                storetypeId2CollectorButtonActionListener.actionPerformed(e);
                boolean boo = storetypeId2CollectorButton.getSelectedRecords()==null || storetypeId2CollectorButton.getSelectedRecords().isEmpty();
                storetypeId2TextField.setEnabled(boo);
                storetypeName2TextField.setEnabled(boo);
                storetypeId2LovButton.setEnabled(boo);
                });

            // From-store categories 1 to 3 each have their own id field, name field and LOV button
            // that are locked independently.
            final ActionListener fromStorecat1IdCollectorButtonActionListener = fromStorecat1IdCollectorButton.getActionListeners()[0];
            fromStorecat1IdCollectorButton.removeActionListener(fromStorecat1IdCollectorButtonActionListener);
            fromStorecat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat1IdCollectorButton.getSelectedRecords()==null || fromStorecat1IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat1IdTextField.setEnabled(boo);
                fromStorecat1NameTextField.setEnabled(boo);
                fromStorecat1IdLovButton.setEnabled(boo);
                });

            final ActionListener fromStorecat2IdCollectorButtonActionListener = fromStorecat2IdCollectorButton.getActionListeners()[0];
            fromStorecat2IdCollectorButton.removeActionListener(fromStorecat2IdCollectorButtonActionListener);
            fromStorecat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat2IdCollectorButton.getSelectedRecords()==null || fromStorecat2IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat2IdTextField.setEnabled(boo);
                fromStorecat2NameTextField.setEnabled(boo);
                fromStorecat2IdLovButton.setEnabled(boo);
                });

            final ActionListener fromStorecat3IdCollectorButtonActionListener = fromStorecat3IdCollectorButton.getActionListeners()[0];
            fromStorecat3IdCollectorButton.removeActionListener(fromStorecat3IdCollectorButtonActionListener);
            fromStorecat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                fromStorecat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = fromStorecat3IdCollectorButton.getSelectedRecords()==null || fromStorecat3IdCollectorButton.getSelectedRecords().isEmpty();
                fromStorecat3IdTextField.setEnabled(boo);
                fromStorecat3NameTextField.setEnabled(boo);
                fromStorecat3IdLovButton.setEnabled(boo);
                });

            // To-store categories 1 to 3 follow the same pattern as the from-store categories.
            final ActionListener toStorecat1IdCollectorButtonActionListener = toStorecat1IdCollectorButton.getActionListeners()[0];
            toStorecat1IdCollectorButton.removeActionListener(toStorecat1IdCollectorButtonActionListener);
            toStorecat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat1IdCollectorButton.getSelectedRecords()==null || toStorecat1IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat1IdTextField.setEnabled(boo);
                toStorecat1NameTextField.setEnabled(boo);
                toStorecat1IdLovButton.setEnabled(boo);
                });

            final ActionListener toStorecat2IdCollectorButtonActionListener = toStorecat2IdCollectorButton.getActionListeners()[0];
            toStorecat2IdCollectorButton.removeActionListener(toStorecat2IdCollectorButtonActionListener);
            toStorecat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat2IdCollectorButton.getSelectedRecords()==null || toStorecat2IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat2IdTextField.setEnabled(boo);
                toStorecat2NameTextField.setEnabled(boo);
                toStorecat2IdLovButton.setEnabled(boo);
                });

            final ActionListener toStorecat3IdCollectorButtonActionListener = toStorecat3IdCollectorButton.getActionListeners()[0];
            toStorecat3IdCollectorButton.removeActionListener(toStorecat3IdCollectorButtonActionListener);
            toStorecat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                toStorecat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = toStorecat3IdCollectorButton.getSelectedRecords()==null || toStorecat3IdCollectorButton.getSelectedRecords().isEmpty();
                toStorecat3IdTextField.setEnabled(boo);
                toStorecat3NameTextField.setEnabled(boo);
                toStorecat3IdLovButton.setEnabled(boo);
                });

            // The document id has no name field, so only the id field and its LOV button follow
            // the selection state.
            final ActionListener docIdCollectorButtonActionListener = docIdCollectorButton.getActionListeners()[0];
            docIdCollectorButton.removeActionListener(docIdCollectorButtonActionListener);
            docIdCollectorButton.addActionListener((ActionEvent e) -> {
                docIdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = docIdCollectorButton.getSelectedRecords()==null || docIdCollectorButton.getSelectedRecords().isEmpty();
                docIdTextField.setEnabled(boo);
                docIdLovButton.setEnabled(boo);
                });

            // Replaces the stock collector's first listener with a wrapper that calls it first and
            // then locks or unlocks both stock code ranges: the combo boxes, id and name fields
            // and both LOV buttons. When the filter list is non-empty, all eight controls are
            // disabled.
            final ActionListener stkCollectorButtonActionListener = stkId2CollectorButton.getActionListeners()[0];
            stkId2CollectorButton.removeActionListener(stkCollectorButtonActionListener);
            stkId2CollectorButton.addActionListener((ActionEvent e) -> {
                stkCollectorButtonActionListener.actionPerformed(e);
                // This wrapper reads the shared stkIdsFilterSelection list rather than the
                // button's own selected records, so the enable state follows whatever the original
                // listener left in that list. A null or empty list re-enables both stock ranges.
                boolean boo = stkIdsFilterSelection==null || stkIdsFilterSelection.isEmpty();
                stkIdComboBox.setEnabled(boo);
                stkId2ComboBox.setEnabled(boo);
                stkIdTextField.setEnabled(boo);
                stkId2TextField.setEnabled(boo);
                stkNameTextField.setEnabled(boo);
                stkName2TextField.setEnabled(boo);
                stkIdLovButton.setEnabled(boo);
                stkId2LovButton.setEnabled(boo);
                // The icon shows whether a multi-selection is active: empty.png when the filter
                // list is null or empty, filled.png otherwise. The image is reloaded from the
                // classpath on every click.
                if (boo) {
                    stkId2CollectorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/empty.png")));
                } else {
                    stkId2CollectorButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/filled.png")));
                }
                });

            // The brand inputs and stock categories 1 to 8 below follow the same rule: the id
            // field, name field and LOV button are enabled only when the collector's selection is
            // null or empty.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener((ActionEvent e) -> {
                brandIdCollectorButtonActionListener.actionPerformed(e);   
                boolean boo = brandIdCollectorButton.getSelectedRecords()==null || brandIdCollectorButton.getSelectedRecords().isEmpty();
                brandIdTextField.setEnabled(boo);
                brandNameTextField.setEnabled(boo);
                brandIdLovButton.setEnabled(boo);
                });

            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat1IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat1IdCollectorButton.getSelectedRecords()==null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                cat1IdTextField.setEnabled(boo);
                cat1NameTextField.setEnabled(boo);
                cat1IdLovButton.setEnabled(boo);
                });

            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat2IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat2IdCollectorButton.getSelectedRecords()==null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                cat2IdTextField.setEnabled(boo);
                cat2NameTextField.setEnabled(boo);
                cat2IdLovButton.setEnabled(boo);
                });

            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat3IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat3IdCollectorButton.getSelectedRecords()==null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                cat3IdTextField.setEnabled(boo);
                cat3NameTextField.setEnabled(boo);
                cat3IdLovButton.setEnabled(boo);
                });

            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat4IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat4IdCollectorButton.getSelectedRecords()==null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                cat4IdTextField.setEnabled(boo);
                cat4NameTextField.setEnabled(boo);
                cat4IdLovButton.setEnabled(boo);
                });

            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat5IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat5IdCollectorButton.getSelectedRecords()==null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                cat5IdTextField.setEnabled(boo);
                cat5NameTextField.setEnabled(boo);
                cat5IdLovButton.setEnabled(boo);
                });

            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat6IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat6IdCollectorButton.getSelectedRecords()==null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                cat6IdTextField.setEnabled(boo);
                cat6NameTextField.setEnabled(boo);
                cat6IdLovButton.setEnabled(boo);
                });

            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat7IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat7IdCollectorButton.getSelectedRecords()==null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                cat7IdTextField.setEnabled(boo);
                cat7NameTextField.setEnabled(boo);
                cat7IdLovButton.setEnabled(boo);
                });

            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener((ActionEvent e) -> {
                cat8IdCollectorButtonActionListener.actionPerformed(e);
                boolean boo = cat8IdCollectorButton.getSelectedRecords()==null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                cat8IdTextField.setEnabled(boo);
                cat8NameTextField.setEnabled(boo);
                cat8IdLovButton.setEnabled(boo);
                });

        } catch (Throwable ex) {
            // The logger is looked up by the runtime class name, so a subclass logs under its own
            // name.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
    }
    
    /**
     * This is set on every query run and decides which SQL builder that run uses.
     */
    private boolean isSrcDocControl = false;
    
    /**
     * Binds the home charset, organisation, location, application and user to the model's named
     * parameters. A failure is logged and shown to the user rather than thrown, so the model may
     * be left with only some parameters registered.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases both table models before stopping the threads and disposing the frame. If any step
     * throws, the later steps are skipped, including dispose.
     */
    private void doFormWindowClosing() {
        try {
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            ((EpbTableModel) invStoreAttrViewTable.getModel()).cleanUp();
            historyFilteringThread.scheduleStop();
            stkMovementInfoFilteringThread.scheduleStop();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //CUSTOM IMPORT
    private void doSpecialImport() {
        
		// The grid is queried again only when the import was not cancelled.
		CustomViewImportDialog importDialog = new CustomViewImportDialog(applicationHomeVariable);
		importDialog.setLocationRelativeTo(null);
		importDialog.setVisible(true);
		
        if (importDialog.isCancelled()){
         
            return;
            
        }else{
            doQueryButtonActionPerformed();
        }
        
    }
    
    /**
     * Clears the result model, then runs one of two queries. Errors are logged and shown, and the
     * grid stays empty.
     */
    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
            stocksTableModel.cleanUp();
            String docId = docIdTextField.getText();
            String docIdInClause = docIdCollectorButton.getSelectedKeysInClause();
            // a document filter together with a location switches to the source document query
            if (((docIdInClause != null && docIdInClause.length() != 0) || (docId != null && !"".equals(docId))) && locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) {
                    isSrcDocControl = true;
            } else {
                isSrcDocControl = false;
            }

            String sql;
            if (isSrcDocControl) {
                sql = getHeadSrcDocSql();
            } else {
                sql = getHeadInvStoreAttrSql();
            }
            // Prints every generated statement to standard output.
            System.out.println("SQL:" + sql);
            stocksTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Builds the store-attribute query from the form filters. It returns an empty string if
     * anything throws.
     */
    private String getHeadInvStoreAttrSql() {

        try {
            String storeIdInClause = storeIdCollectorButton.getSelectedKeysInClause();
            String storetypeId = storetypeIdTextField.getText() == null ? "" : storetypeIdTextField.getText();
            String storetypeIdInClause = storetypeIdCollectorButton.getSelectedKeysInClause();
            String fromStorecat1Id = fromStorecat1IdTextField.getText() == null ? "" : fromStorecat1IdTextField.getText();
            String fromStorecat1IdInClause = fromStorecat1IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat2Id = fromStorecat2IdTextField.getText() == null ? "" : fromStorecat2IdTextField.getText();
            String fromStorecat2IdInClause = fromStorecat2IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat3Id = fromStorecat3IdTextField.getText() == null ? "" : fromStorecat3IdTextField.getText();
            String fromStorecat3IdInClause = fromStorecat3IdCollectorButton.getSelectedKeysInClause();
            String storetypeIdCondition = "";
            String fromStorecat1IdCondition = "";
            String fromStorecat2IdCondition = "";
            String fromStorecat3IdCondition = "";
            // A selected in-clause from the collector takes precedence over the typed id. The
            // typed id is used only when the collector selection is empty or null.
            if (storetypeIdInClause == null || storetypeIdInClause.length() == 0) {
                // "".contains(x) is true only for an empty x, so this branch runs only when the
                // typed id is non-empty. Single quotes are doubled before the id goes into the
                // literal, so O'K becomes O''K.
                if (storetypeId != null && !"".contains(storetypeId)) {
                    storetypeIdCondition = "STORETYPE_ID = '" + storetypeId.replace("'", "''") + "'";
                }
            } else {
                storetypeIdCondition = storetypeIdInClause;
            }
            // The same precedence applies here as for the store type: a selected in-clause wins,
            // and the typed category id is used only when nothing is selected.
            if (fromStorecat1IdInClause == null || fromStorecat1IdInClause.length() == 0) {
                if (fromStorecat1Id != null && !"".contains(fromStorecat1Id)) {
                    fromStorecat1IdCondition = "STORECAT1_ID = '" + fromStorecat1Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat1IdCondition = fromStorecat1IdInClause;
            }

            if (fromStorecat2IdInClause == null || fromStorecat2IdInClause.length() == 0) {
                if (fromStorecat2Id != null && !"".contains(fromStorecat2Id)) {
                    fromStorecat2IdCondition = "STORECAT2_ID = '" + fromStorecat2Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat2IdCondition = fromStorecat2IdInClause;
            }

            if (fromStorecat3IdInClause == null || fromStorecat3IdInClause.length() == 0) {
                if (fromStorecat3Id != null && !"".contains(fromStorecat3Id)) {
                    fromStorecat3IdCondition = "STORECAT3_ID = '" + fromStorecat3Id.replace("'", "''") + "'";
                }
            } else {
                fromStorecat3IdCondition = fromStorecat3IdInClause;
            }

            // This status list is inserted unchanged inside IN (...), so it must already be a
            // quoted, comma-separated list.
            String statusClause = getInvItemStatus();

            // non-admin users are further limited to the stores of their location or their own stores
            String storeIdCondition;
            if(EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId()))
                storeIdCondition = "\b" + "STORE_ID IN "
                        + "(SELECT STORE_ID FROM STOREMAS "
                        + "WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId().replace("'", "''") 
                        + "' AND STATUS_FLG = 'A' "
                        + (storetypeIdCondition.equals("") ? "" : "AND "+storetypeIdCondition+" ") 
                        + (fromStorecat1IdCondition.equals("") ? "" : "AND "+fromStorecat1IdCondition+" ")
                        + (fromStorecat2IdCondition.equals("") ? "" : "AND "+fromStorecat2IdCondition+" ")
                        + (fromStorecat3IdCondition.equals("") ? "" : "AND "+fromStorecat3IdCondition+" ")
                        + "AND STORE_TYPE NOT IN ('W','I')) "  
                        + "AND STATUS_FLG IN ("+statusClause+") "
                        + "AND STORE_ID" + " LIKE '" + ("".equals(storeIdTextField.getText()) || storeIdTextField.getText() == null ? "%" : storeIdTextField.getText().replace("'", "''")) + "'" 
                        ;
            else
                storeIdCondition = "\b" + "STORE_ID IN "
                        + "(SELECT STORE_ID FROM STOREMAS "
                        + "WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId().replace("'", "''") 
                        + "' AND STATUS_FLG = 'A' "
                        + (storetypeIdCondition.equals("") ? "" : "AND "+storetypeIdCondition+" ") 
                        + (fromStorecat1IdCondition.equals("") ? "" : "AND "+fromStorecat1IdCondition+" ")
                        + (fromStorecat2IdCondition.equals("") ? "" : "AND "+fromStorecat2IdCondition+" ")
                        + (fromStorecat3IdCondition.equals("") ? "" : "AND "+fromStorecat3IdCondition+" ")
                        + "AND STORE_TYPE NOT IN ('W','I')) "  
                        + "AND STATUS_FLG IN ("+statusClause+") "
                        + "AND STORE_ID" + " LIKE '" + ("".equals(storeIdTextField.getText()) || storeIdTextField.getText() == null ? "%" : storeIdTextField.getText().replace("'", "''")) + "'" 
                        + " AND (("
                        + "STORE_ID IN "
                        + "(SELECT STORE_ID "
                        + "FROM STOREMAS_LOC "
                        + "WHERE LOC_ID = '" + applicationHomeVariable.getHomeLocId().replace("'", "''").replace("\\", "\\\\") + "')) "
                        + "OR (STORE_ID IN "
                        + "(SELECT STORE_ID "
                        + "FROM EP_USER_STORE "
                        + "WHERE USER_ID = '" + applicationHomeVariable.getHomeUserId().replace("'", "''").replace("\\", "\\\\") + "'))) ";


            // If there is no stock clause, 1=1 fills the slot, so the condition array keeps the
            // same length and position.
            String stkClause = getStkInfoClause("INV_STORE_ATTR_VIEW");
            stkClause = "".equals(stkClause) ? "\b" + "1=1" : "\b" + stkClause;
            
            // The condition, operator and value arrays are read by position, and each has 10
            // entries. Entries starting with "\b" are paired with a null operator and a null
            // value. Entries 3 to 7 compare STKATTR1 to STKATTR5 with "=" against the text fields.
            // Any new condition must be added at the same index in all three arrays. Also, the
            // store condition is used only when no store in-clause is selected. Otherwise the
            // selected in-clause replaces it in the last slot, and 1=1 takes the store condition's
            // place. The last two arrays give seven ordering columns, each with its own flag, and
            // they must stay the same length.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR_VIEW",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_ID",
                        "NAME", "MODEL", "UOM_ID",
                        "DECODE(STK_QTY, NULL, 0, TO_NUMBER(STK_QTY)) AS STK_QTY", "ATP_QTY", "ATD_QTY",
                        "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY", "RESDO_QTY", "LOCATE_QTY", "BO_QTY",
                        "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY", "TOTAL_IN_QTY",
                        "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY", "TOTAL_OTHERIN_QTY","TOTAL_OTHEROUT_QTY",
                        "WS_RATIO", "SELL_RATIO",
                        "STKATTR3", "STKATTR4", "STKATTR5",
                        "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID",
                        "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME",                        
                        "BRAND_ID AS BRAND_NAME", "CAT1_ID AS CAT1_NAME", "CAT2_ID AS CAT2_NAME", "CAT3_ID AS CAT3_NAME", "CAT4_ID AS CAT4_NAME",
                        "CAT5_ID AS CAT5_NAME", "CAT6_ID AS CAT6_NAME", "CAT7_ID AS CAT7_NAME", "CAT8_ID AS CAT8_NAME","REC_KEY", "ORG_ID", "0.0 AS LIST_PRICE", "0.0 AS NET_PRICE", "0.0 AS RETAIL_LIST_PRICE", "0.0 AS RETAIL_NET_PRICE", "0.00 AS TOTAL_ASSIGNED", "REF1 AS STK_REF1", "REF2 AS STK_REF2", "REF3 AS STK_REF3", "REF4 AS STK_REF4", "REF5 AS STK_REF5", "REF6 AS STK_REF6", "REF7 AS STK_REF7", "REF8 AS STK_REF8", "REF9 AS STK_REF9", "REF10 AS STK_REF10", "REF11 AS STK_REF11", "REF12 AS STK_REF12", "REF13 AS STK_REF13", "REF14 AS STK_REF14", "REF15 AS STK_REF15", "REF16 AS STK_REF16", "REF17 AS STK_REF17", "REF18 AS STK_REF18", "REF19 AS STK_REF19", "REF20 AS STK_REF20", "REF21 AS STK_REF21", "REF22 AS STK_REF22", "REF23 AS STK_REF23", "REF24 AS STK_REF24", "REF25 AS STK_REF25", "REF26 AS STK_REF26", "REF27 AS STK_REF27", "REF28 AS STK_REF28", "REF29 AS STK_REF29", "REF30 AS STK_REF30", "REF31 AS STK_REF31", "REF32 AS STK_REF32"},
                    new String[]{"ORG_ID",
                        (storeIdInClause == null || storeIdInClause.length() == 0) ? storeIdCondition : "\b1=1",
                        stkClause,
                        "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                        notEqualZoreRadioButton.isSelected() ? "\b" + "STK_QTY != 0" : "\b" + "1=1",
                        (storeIdInClause == null || storeIdInClause.length() == 0) ? "\b1=1" : "\b" + storeIdInClause},
                    new String[]{"=", null, null, "=", "=", "=", "=", "=",
                        null, null},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), null, null, stkattr1TextField.getText(), stkattr2TextField.getText(), stkattr3TextField.getText(), stkattr4TextField.getText(), stkattr5TextField.getText(),
                        null, null},
                    null, null,
                    new String[]{"STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"},
                    new boolean[]{true, true, true, true, true, true, true});
            // The assembled SQL is returned as is. The caller runs it without further changes.
            return sql;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // This is reached only after an exception has already been reported. The caller then
        // queries with an empty statement.
        return "";
    }
   
    
    /**
     * Builds the Oracle query that lists source-document lines with stock and store-attribute
     * figures, filtered by the screen's fields. On any Throwable it logs the error, shows it to
     * the user and returns an empty string, so callers must treat "" as a failure and not as a
     * query.
     */
    private String getHeadSrcDocSql() {
        
        try {
            
            String headSrcDocSql = "";
            
            // With no source code chosen, "GRN" is used. The detail table name is later derived
            // from this master name by replacing its first "MAS" with "LINE", so the master table
            // name must contain "MAS".
            String mainTabName = EpbCommonSysUtility.getDocMasTabName(srcCodeSystemConstantComboBox.getSelectedItem()==null?"GRN":srcCodeSystemConstantComboBox.getSelectedItem().toString());
            
            // Keys picked in a collector take precedence over typed text for the same field. An
            // empty or null in-clause means nothing was picked.
            String storeIdInClause = storeIdCollectorButton.getSelectedKeysInClause();
            String storetypeId = storetypeIdTextField.getText()==null?"":storetypeIdTextField.getText();
            String storetypeIdInClause = storetypeIdCollectorButton.getSelectedKeysInClause();
            String fromStorecat1Id = fromStorecat1IdTextField.getText()==null?"":fromStorecat1IdTextField.getText();
            String fromStorecat1IdInClause = fromStorecat1IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat2Id = fromStorecat2IdTextField.getText()==null?"":fromStorecat2IdTextField.getText();
            String fromStorecat2IdInClause = fromStorecat2IdCollectorButton.getSelectedKeysInClause();
            String fromStorecat3Id = fromStorecat3IdTextField.getText()==null?"":fromStorecat3IdTextField.getText();
            String fromStorecat3IdInClause = fromStorecat3IdCollectorButton.getSelectedKeysInClause();
            
            // An empty final clause means no condition on that column; the query builder below
            // adds no AND for it.
            String finalStoretypeIdInClause = "";
            String finalFromStorecat1IdInClause = "";
            String finalFromStorecat2IdInClause = "";
            String finalFromStorecat3IdInClause = "";
            
            // "".contains(x) holds only for an empty x, so these branches take non-empty typed values
            if(storetypeIdInClause != null && storetypeIdInClause.length() != 0){            
                finalStoretypeIdInClause = storetypeIdInClause;
            }else if (storetypeId != null && !"".contains(storetypeId)){
                // Single quotes are doubled so the typed value stays inside the SQL string
                // literal.
                finalStoretypeIdInClause = "STORETYPE_ID = '"+storetypeId.replace("'","''")+"'";
            }
            
            if(fromStorecat1IdInClause != null && fromStorecat1IdInClause.length() != 0){            
                finalFromStorecat1IdInClause = fromStorecat1IdInClause;
            }else if (fromStorecat1Id != null && !"".contains(fromStorecat1Id)){
                finalFromStorecat1IdInClause = "STORECAT1_ID = '"+fromStorecat1Id.replace("'","''")+"'";
            }
            
            if(fromStorecat2IdInClause != null && fromStorecat2IdInClause.length() != 0){            
                finalFromStorecat2IdInClause = fromStorecat2IdInClause;
            }else if (fromStorecat2Id != null && !"".contains(fromStorecat2Id)){
                finalFromStorecat2IdInClause =  "STORECAT2_ID = '"+fromStorecat2Id.replace("'","''")+"'";
            }
            
            if(fromStorecat3IdInClause != null && fromStorecat3IdInClause.length() != 0){
                finalFromStorecat3IdInClause = fromStorecat3IdInClause;
            }else if (fromStorecat3Id != null && !"".contains(fromStorecat3Id)){
                finalFromStorecat3IdInClause = "STORECAT3_ID = '"+fromStorecat3Id.replace("'","''")+"'";
            }
            
            String sqlStringForStType = "";
            
            // Administrators see every active store of the home organisation. Other users are
            // further limited to stores linked to the home location or assigned to the user.
            if(EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())){
                sqlStringForStType = 
                    "B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '"+String.valueOf(applicationHomeVariable.getHomeOrgId()).replace("'","''")+"' AND STATUS_FLG = 'A' "+
                    (finalStoretypeIdInClause.equals("") ? "" : ("AND " + finalStoretypeIdInClause + " "))+
                    (finalFromStorecat1IdInClause.equals("") ? "" : ("AND " + finalFromStorecat1IdInClause + " "))+
                    (finalFromStorecat2IdInClause.equals("") ? "" : ("AND " + finalFromStorecat2IdInClause + " "))+
                    (finalFromStorecat3IdInClause.equals("") ? "" : ("AND " + finalFromStorecat3IdInClause + " "))+
                    "AND STORE_TYPE NOT IN ('W','I')) "+ 
                    "AND B.STORE_ID LIKE '"+("".equals(storeIdTextField.getText())||storeIdTextField.getText()==null?"%":storeIdTextField.getText().replace("'","''"))+"'";
            }else{
                sqlStringForStType = 
                    "B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '"+String.valueOf(applicationHomeVariable.getHomeOrgId()).replace("'","''")+"' AND STATUS_FLG = 'A' "+
                    (finalStoretypeIdInClause.equals("") ? "" : ("AND " + finalStoretypeIdInClause + " "))+
                    (finalFromStorecat1IdInClause.equals("") ? "" : ("AND " + finalFromStorecat1IdInClause + " "))+
                    (finalFromStorecat2IdInClause.equals("") ? "" : ("AND " + finalFromStorecat2IdInClause + " "))+
                    (finalFromStorecat3IdInClause.equals("") ? "" : ("AND " + finalFromStorecat3IdInClause + " "))+
                    "AND STORE_TYPE NOT IN ('W','I')) "+  
                    "AND B.STORE_ID LIKE '"+("".equals(storeIdTextField.getText())||storeIdTextField.getText()==null?"%":storeIdTextField.getText().replace("'","''"))+"' "+
                    "AND ((B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "+
                    "WHERE LOC_ID = '"+applicationHomeVariable.getHomeLocId().replace("'","''").replace("\\","\\\\")+"')) "+
                    "OR (B.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "+
                    "WHERE USER_ID = '"+applicationHomeVariable.getHomeUserId().replace("'","''").replace("\\","\\\\")+"'))) ";   
            }
            
            // A null field text becomes "" so the equals checks below cannot throw.
            String stkattr1 = stkattr1TextField.getText()==null?"":stkattr1TextField.getText();
            String stkattr2 = stkattr2TextField.getText()==null?"":stkattr2TextField.getText();
            String stkattr3 = stkattr3TextField.getText()==null?"":stkattr3TextField.getText();
            String stkattr4 = stkattr4TextField.getText()==null?"":stkattr4TextField.getText();
            String stkattr5 = stkattr5TextField.getText()==null?"":stkattr5TextField.getText();
            
            // For each stock attribute, "", "%" and "*" all mean no filter. Any other value is
            // matched with LIKE, so typed % and _ act as wildcards. The stock-info clause for
            // alias C is added only when it is non-empty.
            String sqlStringForStkClause = 
                     (getStkInfoClause("C") != null && !"".equals(getStkInfoClause("C")) ? " AND "+getStkInfoClause("C") : "") +
                     (!stkattr1.equals("") && !stkattr1.equals("%") && !stkattr1.equals("*")? " AND B.STKATTR1 LIKE '"+stkattr1.replace("'","''")+"'" : "") +
                     (!stkattr2.equals("") && !stkattr2.equals("%") && !stkattr2.equals("*")? " AND B.STKATTR2 LIKE '"+stkattr2.replace("'","''")+"'" : "") +
                     (!stkattr3.equals("") && !stkattr3.equals("%") && !stkattr3.equals("*")? " AND B.STKATTR3 LIKE '"+stkattr3.replace("'","''")+"'" : "") +
                     (!stkattr4.equals("") && !stkattr4.equals("%") && !stkattr4.equals("*")? " AND B.STKATTR4 LIKE '"+stkattr4.replace("'","''")+"'" : "") +
                     (!stkattr5.equals("") && !stkattr5.equals("%") && !stkattr5.equals("*")? " AND B.STKATTR5 LIKE '"+stkattr5.replace("'","''")+"'" : "");
            
            String docId = docIdTextField.getText();
            String docIdInClause = docIdCollectorButton.getSelectedKeysInClause();
            
            String finalDocIdInClause = "";
            
            if(docIdInClause != null && docIdInClause.length() != 0){
                // The collector clause starts with the bare column name. Replacing its first
                // DOC_ID both qualifies it with the master alias A and supplies the leading AND.
                finalDocIdInClause = docIdInClause.replaceFirst("DOC_ID", " AND A.DOC_ID");
            }else if((docId != null && !"".equals(docId))&&(docId != null && !"".equals(docId))){
                finalDocIdInClause = " AND A.DOC_ID = '"+docId.replace("'","''")+"'"; 
            } else {
                finalDocIdInClause = "";
            }
            
                    
            // The *_NAME columns repeat the id columns, and TOTAL_ASSIGNED is a constant 0.00.
            // Callers that depend on these aliases will break if columns are renamed or removed.
            headSrcDocSql += 
                    "SELECT B.STORE_ID AS STORE_ID,"+
                    "B.STORE_ID AS STORE_NAME,"+
                    "B.STK_ID AS STK_ID,"+
                    "B.NAME AS NAME,"+
                    "B.MODEL AS MODEL,"+
                    "B.UOM_ID AS UOM_ID,"+
                    "B.STK_QTY AS STK_QTY,"+
                    "D.ATP_QTY AS ATP_QTY,"+
                    "D.ATD_QTY AS ATD_QTY,"+
                    "B.STKATTR1 AS STKATTR1, "+
                    "B.STKATTR1 AS STKATTR1_NAME, "+
                    "B.STKATTR2 AS STKATTR2, "+
                    "B.STKATTR2 AS STKATTR2_NAME, "+
                    "D.PO_QTY AS PO_QTY, "+
                    "D.PR_QTY AS PR_QTY, "+
                    "D.WO_QTY AS WO_QTY, "+
                    "D.TRN_QTY AS TRN_QTY, "+
                    "D.RES_QTY AS RES_QTY, "+
                    "D.RESDO_QTY AS RESDO_QTY, "+
                    "D.LOCATE_QTY AS LOCATE_QTY, "+
                    "D.BO_QTY AS BO_QTY,"+
                    "D.FIRST_IN_DATE AS FIRST_IN_DATE, "+
                    "D.FIRST_IN_QTY AS FIRST_IN_QTY, "+
                    "D.LAST_IN_DATE AS LAST_IN_DATE, "+
                    "D.LAST_IN_QTY AS LAST_IN_QTY, "+
                    "D.TOTAL_IN_QTY AS TOTAL_IN_QTY, "+
                    "D.FIRST_SELL_DATE AS FIRST_SELL_DATE, "+
                    "D.FIRST_SELL_QTY AS FIRST_SELL_QTY, "+
                    "D.LAST_SELL_DATE AS LAST_SELL_DATE, "+
                    "D.LAST_SELL_QTY AS LAST_SELL_QTY, "+
                    "D.TOTAL_SELL_QTY AS TOTAL_SELL_QTY, "+
                    "D.TOTAL_OTHERIN_QTY AS TOTAL_OTHERIN_QTY, "+
                    "D.TOTAL_OTHEROUT_QTY AS TOTAL_OTHEROUT_QTY, "+
                    "D.WS_RATIO AS WS_RATIO, "+
                    "D.SELL_RATIO AS SELL_RATIO, "+
                    "B.STKATTR3 AS STKATTR3, "+
                    "B.STKATTR4 AS STKATTR4, "+
                    "B.STKATTR5 AS STKATTR5, "+
                    "C.BRAND_ID AS BRAND_ID, "+
                    "C.CAT1_ID AS  CAT1_ID, "+
                    "C.CAT2_ID AS CAT2_ID, "+
                    "C.CAT3_ID AS CAT3_ID, "+
                    "C.CAT4_ID AS CAT4_ID, "+
                    "C.CAT5_ID AS CAT5_ID, "+
                    "C.CAT6_ID AS CAT6_ID, "+
                    "C.CAT7_ID AS CAT7_ID, "+
                    "C.CAT8_ID AS CAT8_ID, "+
                    "B.STKATTR3 AS STKATTR3_NAME, "+
                    "B.STKATTR4 AS STKATTR4_NAME, "+
                    "B.STKATTR5 AS STKATTR5_NAME, "+
                    "C.BRAND_ID AS BRAND_NAME, "+
                    "C.CAT1_ID AS CAT1_NAME, "+
                    "C.CAT2_ID AS CAT2_NAME, "+
                    "C.CAT3_ID AS CAT3_NAME, "+
                    "C.CAT4_ID AS CAT4_NAME, "+
                    "C.CAT5_ID AS CAT5_NAME, "+
                    "C.CAT6_ID AS CAT6_NAME, "+
                    "C.CAT7_ID AS CAT7_NAME, "+
                    "C.CAT8_ID AS CAT8_NAME, "+
                    "A.REC_KEY AS REC_KEY, "+
                    "A.ORG_ID AS ORG_ID, "+
                    "C.LIST_PRICE AS LIST_PRICE, "+
                    "C.NET_PRICE AS NET_PRICE, "+
                    "C.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "+
                    "C.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "+
                    "0.00 AS TOTAL_ASSIGNED, "+
                    "C.REF1 AS STK_REF1, "+
                    "C.REF2 AS STK_REF2, "+
                    "C.REF3 AS STK_REF3, "+
                    "C.REF4 AS STK_REF4, "+
                    "C.REF5 AS STK_REF5, "+
                    "C.REF6 AS STK_REF6, "+
                    "C.REF7 AS STK_REF7, "+
                    "C.REF8 AS STK_REF8, "+
                    "C.REF9 AS STK_REF9, "+
                    "C.REF10 AS STK_REF10, "+
                    "C.REF11 AS STK_REF11, "+
                    "C.REF12 AS STK_REF12, "+
                    "C.REF13 AS STK_REF13, "+
                    "C.REF14 AS STK_REF14, "+
                    "C.REF15 AS STK_REF15, "+
                    "C.REF16 AS STK_REF16, "+
                    "C.REF17 AS STK_REF17, "+
                    "C.REF18 AS STK_REF18, "+
                    "C.REF19 AS STK_REF19, "+
                    "C.REF20 AS STK_REF20, "+
                    "C.REF21 AS STK_REF21, "+
                    "C.REF22 AS STK_REF22, "+
                    "C.REF23 AS STK_REF23, "+
                    "C.REF24 AS STK_REF24, "+
                    "C.REF25 AS STK_REF25, "+
                    "C.REF26 AS STK_REF26, "+
                    "C.REF27 AS STK_REF27, "+
                    "C.REF28 AS STK_REF28, "+
                    "C.REF29 AS STK_REF29, "+
                    "C.REF30 AS STK_REF30, "+
                    "C.REF31 AS STK_REF31, "+
                    "C.REF32 AS STK_REF32 "+
                    "FROM "+
                    mainTabName.replaceFirst("MAS", "LINE") + " B,"+
                    mainTabName + " A, "+ 
                    "STKMAS C, "+
                    "INV_STORE_ATTR D "+
                          "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.LOC_ID = '"+String.valueOf(locIdTextField.getText()).replace("'","''")+"' "+
                          finalDocIdInClause + " AND "+
                          sqlStringForStType +
                          (storeIdInClause != null && !storeIdInClause.isEmpty() ? " AND "+storeIdInClause.replaceFirst("STORE_ID ", "B.STORE_ID") : "")+
                          sqlStringForStkClause+" "+
                          "AND C.STK_ID = B.STK_ID "+
                          "AND B.STORE_ID = D.STORE_ID(+) "+
                          "AND B.STK_ID = D.STK_ID(+) "+
                          "AND NVL(B.STKATTR1,'*') = D.STKATTR1(+) "+
                          "AND NVL(B.STKATTR2,'*') = D.STKATTR2(+) "+
                          "AND NVL(B.STKATTR3,'*') = D.STKATTR3(+) "+
                          "AND NVL(B.STKATTR4,'*') = D.STKATTR4(+) "+
                          "AND NVL(B.STKATTR5,'*') = D.STKATTR5(+) "+
                          " ORDER BY B.STORE_ID, B.STK_ID, B.STKATTR1, B.STKATTR2, B.STKATTR3, B.STKATTR4, B.STKATTR5 ASC";
            
            return headSrcDocSql;
        } catch (Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "";
        }
            
        
    }
    
    

    
     @SuppressWarnings({"rawtypes", "unchecked"})
    private String getStkInfoClause(String alias) {
        String tempResult = "";
        String tempClause = "";
        
        String tempStkIdMultiSelectClause = getMultiSelectStkIdClause();
        String tempBrandIdMultiSelectClause = brandIdCollectorButton.getSelectedKeysInClause();
        String tempCat1IdMultiSelectClause = cat1IdCollectorButton.getSelectedKeysInClause();
        String tempCat2IdMultiSelectClause = cat2IdCollectorButton.getSelectedKeysInClause();
        String tempCat3IdMultiSelectClause = cat3IdCollectorButton.getSelectedKeysInClause();
        String tempCat4IdMultiSelectClause = cat4IdCollectorButton.getSelectedKeysInClause();
        String tempCat5IdMultiSelectClause = cat5IdCollectorButton.getSelectedKeysInClause();
        String tempCat6IdMultiSelectClause = cat6IdCollectorButton.getSelectedKeysInClause();
        String tempCat7IdMultiSelectClause = cat7IdCollectorButton.getSelectedKeysInClause();
        String tempCat8IdMultiSelectClause = cat8IdCollectorButton.getSelectedKeysInClause();
        
        // typed values go into quoted SQL literals, so single quotes are doubled
        String tempStkId = (stkIdTextField.getText()==null ? "" : stkIdTextField.getText().replace("'", "''"));
        String tempStkId2 = (stkId2TextField.getText()==null ? "" : stkId2TextField.getText().replace("'", "''"));
        String tempBrandId = (brandIdTextField.getText()==null ? "" : brandIdTextField.getText().replace("'", "''"));
        String tempCat1Id = (cat1IdTextField.getText()==null ? "" : cat1IdTextField.getText().replace("'", "''"));
        String tempCat2Id = (cat2IdTextField.getText()==null ? "" : cat2IdTextField.getText().replace("'", "''"));
        String tempCat3Id = (cat3IdTextField.getText()==null ? "" : cat3IdTextField.getText().replace("'", "''"));
        String tempCat4Id = (cat4IdTextField.getText()==null ? "" : cat4IdTextField.getText().replace("'", "''"));
        String tempCat5Id = (cat5IdTextField.getText()==null ? "" : cat5IdTextField.getText().replace("'", "''"));
        String tempCat6Id = (cat6IdTextField.getText()==null ? "" : cat6IdTextField.getText().replace("'", "''"));
        String tempCat7Id = (cat7IdTextField.getText()==null ? "" : cat7IdTextField.getText().replace("'", "''"));
        String tempCat8Id = (cat8IdTextField.getText()==null ? "" : cat8IdTextField.getText().replace("'", "''"));

        
        if(tempStkIdMultiSelectClause == null || tempStkIdMultiSelectClause.length() == 0){
            
            if(tempStkId != null && !tempStkId.equals("") && !tempStkId.equals("%")) {
                tempResult = alias + ".STK_ID" + " " + stkIdComboBox.getSelectedItem().toString() + " '" + tempStkId + "'";
            }

            if(tempStkId2 != null && !tempStkId2.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".STK_ID" + " " + stkId2ComboBox.getSelectedItem().toString() + " '" + tempStkId2 + "'";
                } else {
                    tempClause = " AND " + alias + ".STK_ID" + " " + stkId2ComboBox.getSelectedItem().toString() + " '" + tempStkId2 + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            tempResult = alias + "." + tempStkIdMultiSelectClause;
        }
        
        
        //BRAND
        if(tempBrandIdMultiSelectClause == null || tempBrandIdMultiSelectClause.isEmpty()){
            if(tempBrandId != null && !tempBrandId.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".BRAND_ID LIKE '" + tempBrandId + "'";
                } else {
                    tempClause = " AND " + alias + ".BRAND_ID LIKE '" + tempBrandId + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempBrandIdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempBrandIdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT1
        if(tempCat1IdMultiSelectClause == null || tempCat1IdMultiSelectClause.isEmpty()){
            if(tempCat1Id != null && !tempCat1Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT1_ID LIKE '" + tempCat1Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT1_ID LIKE '" + tempCat1Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat1IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat1IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT2
        if(tempCat2IdMultiSelectClause == null || tempCat2IdMultiSelectClause.isEmpty()){
            if(tempCat2Id != null && !tempCat2Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT2_ID LIKE '" + tempCat2Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT2_ID LIKE '" + tempCat2Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat2IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat2IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT3
        if(tempCat3IdMultiSelectClause == null || tempCat3IdMultiSelectClause.isEmpty()){
            if(tempCat3Id != null && !tempCat3Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT3_ID LIKE '" + tempCat3Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT3_ID LIKE '" + tempCat3Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat3IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat3IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT4
        if(tempCat4IdMultiSelectClause == null || tempCat4IdMultiSelectClause.isEmpty()){
            if(tempCat4Id != null && !tempCat4Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT4_ID LIKE '" + tempCat4Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT4_ID LIKE '" + tempCat4Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat4IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat4IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT5
        if(tempCat5IdMultiSelectClause == null || tempCat5IdMultiSelectClause.isEmpty()){
            if(tempCat4Id != null && !tempCat5Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT5_ID LIKE '" + tempCat5Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT5_ID LIKE '" + tempCat5Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat5IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat5IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT6
        if(tempCat6IdMultiSelectClause == null || tempCat6IdMultiSelectClause.isEmpty()){
            if(tempCat6Id != null && !tempCat6Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT6_ID LIKE '" + tempCat6Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT6_ID LIKE '" + tempCat6Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat6IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat6IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT7
        if(tempCat7IdMultiSelectClause == null || tempCat7IdMultiSelectClause.isEmpty()){
            if(tempCat7Id != null && !tempCat7Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT7_ID LIKE '" + tempCat7Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT7_ID LIKE '" + tempCat7Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat7IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat7IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
        
        //CAT8
        if(tempCat8IdMultiSelectClause == null || tempCat8IdMultiSelectClause.isEmpty()){
            if(tempCat8Id != null && !tempCat8Id.equals("")) {
                if (tempResult==null || "".equals(tempResult)) {
                    tempResult = alias + ".CAT8_ID LIKE '" + tempCat8Id + "'";
                } else {
                    tempClause = " AND " + alias + ".CAT8_ID LIKE '" + tempCat8Id + "'";
                    tempResult += tempClause;
                }
            }
        }
        else{
            if (tempResult==null || "".equals(tempResult)) {
                tempResult = alias + "." + tempCat8IdMultiSelectClause;
            } else {
                tempClause = " AND " + alias + "." + tempCat8IdMultiSelectClause;
                tempResult += tempClause;
            }
        }
           
        return tempResult;
    }
   
    
    private String getInvItemStatus() {
        StringBuilder tempResultStringBuilder = new StringBuilder();
        String tempInvASetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVA");
        String tempInvISetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVI");
        String tempInvPSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVP");
        String tempInvRSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVR");
        String tempInvNSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVN");
        String tempInvSSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "INVS");
        
        
        if ("N".equals(tempInvASetting) && "N".equals(tempInvISetting) && "N".equals(tempInvPSetting) && "N".equals(tempInvRSetting) && "N".equals(tempInvNSetting) && "N".equals(tempInvSSetting)){
            tempResultStringBuilder.append("'A'");
        }
        else{
            if(!"N".equals(tempInvASetting)){
                tempResultStringBuilder.append("'A'");
            }
            
            if(!"N".equals(tempInvISetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'I'");
                }
                else{
                    tempResultStringBuilder.append(",'I'");
                }                    
            }
            
            if(!"N".equals(tempInvPSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'P'");
                }
                else{
                    tempResultStringBuilder.append(",'P'");
                }                    
            }
            
            if(!"N".equals(tempInvRSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'R'");
                }
                else{
                    tempResultStringBuilder.append(",'R'");
                }                    
            }
            
            if(!"N".equals(tempInvNSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'N'");
                }
                else{
                    tempResultStringBuilder.append(",'N'");
                }                    
            }
            
            if(!"N".equals(tempInvSSetting)){        
                if (tempResultStringBuilder.length() == 0){
                    tempResultStringBuilder.append("'S'");
                }
                else{
                    tempResultStringBuilder.append(",'S'");
                }                    
            }
        }
        
        
        return tempResultStringBuilder.toString(); 
        
    }
    
    private String getSqlForInvStoreAttr() {
        try{

            EpbTableModel tableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
            Map<String, Object> row;
            int rowIndex = getModelIndex(invStoreAttrViewTable);
            if (rowIndex == -1) {
                return "";
            }
            row = tableModel.getColumnToValueMapping(rowIndex);


            String tempHomeOrgId = applicationHomeVariable.getHomeOrgId();
            String tempPStoreId = ((row.get("STORE_ID") == null) ? "" : row.get("STORE_ID").toString());
            String tempPStkId = ((row.get("STK_ID") == null) ? "" : row.get("STK_ID").toString());
            String tempPStkAttr1 = ((row.get("STKATTR1") == null) ? "" : row.get("STKATTR1").toString());
            String tempPStkAttr2 = ((row.get("STKATTR2") == null) ? "" : row.get("STKATTR2").toString());
            String tempPStkAttr3 = ((row.get("STKATTR3") == null) ? "" : row.get("STKATTR3").toString());
            String tempPStkAttr4 = ((row.get("STKATTR4") == null) ? "" : row.get("STKATTR4").toString());
            String tempPStkAttr5 = ((row.get("STKATTR5") == null) ? "" : row.get("STKATTR5").toString());
            String tempPUserId = applicationHomeVariable.getHomeUserId();
           
            String tempFilterBuilder = "";
            String tempFilterBuilder3 = "";
            Boolean isAdmin = EpbCommonQueryUtility.isAdmin(tempPUserId);
            
            if ("Y".equals(crossorgtrnSetting)) {
                tempFilterBuilder = "\b" + "1=1";
                if (isAdmin) {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + tempHomeOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A'";
                    
                } else {
                    tempFilterBuilder3 =  "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + tempHomeOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A' " + 
                        " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " +
                            "WHERE EP_USER_LOC.USER_ID = '" + tempPUserId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + 
                            "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + tempPUserId + "'))";
                }
                
           } else {
                tempFilterBuilder =  "\b" + "ORG_ID = '" + tempHomeOrgId + "'" ;  
                
                if (isAdmin) {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + tempHomeOrgId + "' AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A'";
                    
                } else {
                    tempFilterBuilder3 =  "\b" + "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + tempHomeOrgId + "' AND STORE_TYPE NOT IN ('W','I'))" + " AND STATUS_FLG = 'A' " + 
                       " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " +
                           "WHERE EP_USER_LOC.USER_ID = '" + tempPUserId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + 
                           "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + tempPUserId + "'))";
                    
               }
           }    
                 
            
            
            String tempAssembledSql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS ASSIGNED_QTY", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY",
                    "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY", "RESDO_QTY", "LOCATE_QTY", "BO_QTY",
                    "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY", "TOTAL_IN_QTY",
                    "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY",
                    "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "WS_RATIO", "SELL_RATIO", "REC_KEY", "ORG_ID"

                    },
                    new String[]{tempFilterBuilder, "STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", tempFilterBuilder3},
                    new String[]{null, "!=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{null, tempPStoreId, tempPStkId, tempPStkAttr1, tempPStkAttr2, tempPStkAttr3, tempPStkAttr4, tempPStkAttr5, null},
                    null,
                    null,
                    new String[]{"STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"},
                    new boolean[]{true, true, true, true, true, true, true});
            return tempAssembledSql;
        }catch(Throwable th){
           
        }
        return "";
    }
    public JTextField daysBalance2TextField;
    public JTextField daysBalance3TextField;
    public JTextField daysBalance4TextField;
    public JTextField daysBalance5TextField;
    public JTextField daysBalance6TextField;
    public JTextField daysBalanceTextField;
    public JTextField daysIn2TextField;
    public JTextField daysIn3TextField;
    public JTextField daysIn4TextField;
    public JTextField daysIn5TextField;
    public JTextField daysIn6TextField;
    public JTextField daysInTextField;
    public JTextField daysOut2TextField;
    public JTextField daysOut3TextField;
    public JTextField daysOut4TextField;
    public JTextField daysOut5TextField;
    public JTextField daysOut6TextField;
    public JTextField daysOutTextField;
    public JLabel pictureLabel;
    public JTextField totalAssignTextField;
    
    // Doubles single quotes so a value can sit inside an SQL string literal; null stays null.
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    private String getCalculateStkMovementInfoSql(String storeId, String stkId, String stkattr1 , String stkattr2 , String stkattr3 , String stkattr4 , String stkattr5) {
                
        // Six 30-day age buckets, each summing quantity moved in ('I') and out ('O') separately;
        // e.g. a document dated 45 days ago lands only in the *2 columns. Bounds are half-open (>=
        // lower, < upper), so a document exactly 30 days old counts in bucket 2, not bucket 1. NVL
        // turns an empty bucket into 0 rather than null.
        String str = "SELECT NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY2, "
                + " NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY2, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY3, "
               + " NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY3, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY4, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY4, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY5, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY5, "

                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY6, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY6 "
                   
                   + "FROM INVPOSTLINE WHERE stk_id = '" + escapeSqlLiteral(stkId) + "' AND store_id = '" + escapeSqlLiteral(storeId) + "' AND status_flg = 'E' "
                   + "AND NVL(stkattr1,'*') LIKE '" + ((stkattr1 != null && !"".equals(stkattr1)) ? escapeSqlLiteral(stkattr1) : "%") + "' "
                   + "AND NVL(stkattr2,'*') LIKE '" + ((stkattr2 != null && !"".equals(stkattr2)) ? escapeSqlLiteral(stkattr2) : "%") + "' "
                   + "AND NVL(stkattr3,'*') LIKE '" + ((stkattr3 != null && !"".equals(stkattr3)) ? escapeSqlLiteral(stkattr3) : "%") + "' "
                   + "AND NVL(stkattr4,'*') LIKE '" + ((stkattr4 != null && !"".equals(stkattr4)) ? escapeSqlLiteral(stkattr4) : "%") + "' "
                   + "AND NVL(stkattr5,'*') LIKE '" + ((stkattr5 != null && !"".equals(stkattr5)) ? escapeSqlLiteral(stkattr5) : "%") + "' "
	  	   + "AND invmove_id in ('DNN','RNCN','POSIN','POSOUT') "
                   + "AND (TRUNC(doc_date) > (TRUNC(SYSDATE) - 180) "
                   + "AND TRUNC(doc_date) <= TRUNC(SYSDATE))";
		 
        return str;
    }
    
    /**
     * Runs the bucket query and fills the six in/out/balance field triples. If the query returns
     * no row set or no row, every field keeps its previous text rather than being cleared.
     */
    private void calculateStkMovementInfo(String sql) {
        try {
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSetList == null || rowSetList.isEmpty()) return; 
            RowSet rowSet = rowSetList.get(0);
            if (rowSet == null || !rowSet.next()) return;
            BigDecimal remoteDayInQty = rowSet.getBigDecimal("DAY_IN_QTY");
            BigDecimal remoteDayOutQty = rowSet.getBigDecimal("DAY_OUT_QTY");
            
            BigDecimal remoteDayInQty2 = rowSet.getBigDecimal("DAY_IN_QTY2");
            BigDecimal remoteDayOutQty2 = rowSet.getBigDecimal("DAY_OUT_QTY2");
            
            BigDecimal remoteDayInQty3 = rowSet.getBigDecimal("DAY_IN_QTY3");
            BigDecimal remoteDayOutQty3 = rowSet.getBigDecimal("DAY_OUT_QTY3");
            
            BigDecimal remoteDayInQty4 = rowSet.getBigDecimal("DAY_IN_QTY4");
            BigDecimal remoteDayOutQty4 = rowSet.getBigDecimal("DAY_OUT_QTY4");
            
            BigDecimal remoteDayInQty5 = rowSet.getBigDecimal("DAY_IN_QTY5");
            BigDecimal remoteDayOutQty5 = rowSet.getBigDecimal("DAY_OUT_QTY5");
            
            BigDecimal remoteDayInQty6 = rowSet.getBigDecimal("DAY_IN_QTY6");
            BigDecimal remoteDayOutQty6 = rowSet.getBigDecimal("DAY_OUT_QTY6");
            
            
            // Null is treated as zero here as well, so a blank field never shows for a bucket that
            // had no movement.
            daysInTextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty == null ? BigDecimal.ZERO : remoteDayInQty));
            daysOutTextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty == null ? BigDecimal.ZERO : remoteDayOutQty));
            // Balance is in minus out for the same bucket only, e.g. in 12, out 5 gives 7; it is
            // not a running total across buckets and can be negative.
            daysBalanceTextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty == null ? BigDecimal.ZERO : remoteDayInQty).subtract(remoteDayOutQty == null ? BigDecimal.ZERO : remoteDayOutQty)));
            
            daysIn2TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty2 == null ? BigDecimal.ZERO : remoteDayInQty2));
            daysOut2TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty2 == null ? BigDecimal.ZERO : remoteDayOutQty2));
            daysBalance2TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty2 == null ? BigDecimal.ZERO : remoteDayInQty2).subtract(remoteDayOutQty2 == null ? BigDecimal.ZERO : remoteDayOutQty2)));
            
            daysIn3TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty3 == null ? BigDecimal.ZERO : remoteDayInQty3));
            daysOut3TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty3 == null ? BigDecimal.ZERO : remoteDayOutQty3));
            daysBalance3TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty3 == null ? BigDecimal.ZERO : remoteDayInQty3).subtract(remoteDayOutQty3 == null ? BigDecimal.ZERO : remoteDayOutQty3)));
            
            daysIn4TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty4 == null ? BigDecimal.ZERO : remoteDayInQty4));
            daysOut4TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty4 == null ? BigDecimal.ZERO : remoteDayOutQty4));
            daysBalance4TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty4 == null ? BigDecimal.ZERO : remoteDayInQty4).subtract(remoteDayOutQty4 == null ? BigDecimal.ZERO : remoteDayOutQty4)));
        
            daysIn5TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty5 == null ? BigDecimal.ZERO : remoteDayInQty5));
            daysOut5TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty5 == null ? BigDecimal.ZERO : remoteDayOutQty5));
            daysBalance5TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty5 == null ? BigDecimal.ZERO : remoteDayInQty5).subtract(remoteDayOutQty5 == null ? BigDecimal.ZERO : remoteDayOutQty5)));
           
            daysIn6TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty6 == null ? BigDecimal.ZERO : remoteDayInQty6));
            daysOut6TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty6 == null ? BigDecimal.ZERO : remoteDayOutQty6));
            daysBalance6TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty6 == null ? BigDecimal.ZERO : remoteDayInQty6).subtract(remoteDayOutQty6 == null ? BigDecimal.ZERO : remoteDayOutQty6)));
           
        
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Returns the model row for exactly one selected row, converted so that sorting or filtering
     * in the view does not point at the wrong record. It returns -1 for no selection, several
     * selected rows, or an error, so callers must check for -1 before indexing the model.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            } else {
                int viewIndex = jTable.getSelectedRows()[0];
                int modelIndex = jTable.convertRowIndexToModel(viewIndex);
                
                return modelIndex;
            }
            
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return -1;
    }
    
    /**
     * The image is scaled to fit the label, so the label should already have its size before this
     * is called.
     */
    private void loadPicture(String stkId) {
        Icon stockImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stockImage);
    }
    
    
    /**
     * Opens the dialog and blocks until it closes, assuming it is modal because isModified is read
     * straight after setVisible. If nothing was modified, the screen is left untouched.
     */
    private void doViewAssignedButtonActionPerformed() {
        try {
            final AssignedDialog ad = new AssignedDialog();
            // Reset before showing so that only the dialog's own action can ask for a full clear.
            ad.clearNeeded = false;
            ad.setLocationRelativeTo(null);
            ad.setVisible(true);
            final boolean viewAssignModified = ad.isModified();
            if (!viewAssignModified) return;
            final boolean needClear = ad.isClearNeeded();
            if (!needClear) {
                // re-select the row so its listeners refresh the view
                if (invStoreAttrViewTable.getSelectedRows() != null && invStoreAttrViewTable.getSelectedRows().length == 1) {
                    final int index = invStoreAttrViewTable.getSelectedRows()[0];
                    invStoreAttrViewTable.getSelectionModel().removeSelectionInterval(index, index);
                    invStoreAttrViewTable.getSelectionModel().addSelectionInterval(index, index);
                }
            } else {
                // Clear-needed empties the store id, both tables and the total together, so none
                // of them is left showing data from the previous store.
                storeIdTextField.setText(null);
                ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
                ((EpbTableModel) invStoreAttrViewTable.getModel()).cleanUp();
                totalAssignTextField.setText(null);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

  public JTextField totalQtyTextField;

  private final StoresBean currentStoreBean = new StoresBean();
  private boolean isValueChanged = true;
  private String qtytypeSetting = "STK_QTY";

  private void doBatchAssignButtonActionPerformed() {
    Connection connection = null;

    try {
      connection = Engine.getAdHocConnection();
      if (connection == null) {
        return;
      }


      connection.setAutoCommit(false);
      EpbTableModel epbTableModel = (EpbTableModel)this.invStoreAttrTable.getModel();
      Integer count = Integer.valueOf(epbTableModel.getRowCount());
      if (count.intValue() <= 0) {
        return;
      }


      int stocksTableSelectedRowViewIndex = this.invStoreAttrViewTable.getSelectedRow();
      int stocksTableSelectedRowModelIndex = this.invStoreAttrViewTable.convertRowIndexToModel(stocksTableSelectedRowViewIndex);
      EpbTableModel stocksTableModel = (EpbTableModel)this.invStoreAttrViewTable.getModel();
      Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(stocksTableSelectedRowModelIndex);
      BigDecimal available = stocksTableRow.get(this.qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(stocksTableRow.get(this.qtytypeSetting).toString().replaceAll(",", ""));
      Map<String, Object> parametersMap = new HashMap<>();
      parametersMap.put("COUNT", count);
      parametersMap.put("STK_QTY", available);



      BatchAssignDialog batchAssignDialog = new BatchAssignDialog(this.applicationHomeVariable, parametersMap);
      batchAssignDialog.setLocationRelativeTo(null);
      batchAssignDialog.setVisible(true);
      if (batchAssignDialog.isCancelled()) {
        return;
      }


      BigDecimal assignQty = batchAssignDialog.getAssignQty();

      int i;
      for (i = 0; i < epbTableModel.getRowCount(); i++) {
        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
        columnToValueMapping.put("ASSIGNED_QTY", assignQty);
        epbTableModel.setRow(i, columnToValueMapping);
      }


      BigDecimal total = BigDecimal.ZERO;



      for (i = 0; i < epbTableModel.getRowCount(); i++) {
        Map<String, Object> storesTableRow = epbTableModel.getColumnToValueMapping(i);
        String storeId1 = this.currentStoreBean.getStoreId();
        String storeId2 = (String)storesTableRow.get("STORE_ID");
        String stkId = this.currentStoreBean.getStkId();
        String stkattr1 = this.currentStoreBean.getStkattr1();
        String stkattr2 = this.currentStoreBean.getStkattr2();
        String stkattr3 = this.currentStoreBean.getStkattr3();
        String stkattr4 = this.currentStoreBean.getStkattr4();
        String stkattr5 = this.currentStoreBean.getStkattr5();
        total = total.add(assignQty);
        boolean success = false;
        // non-positive quantities are stored as zero
        if (assignQty.compareTo(BigDecimal.ZERO) <= 0) {
          success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
        } else {
          success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);
        }

        if (!success) {
          connection.rollback();
          throw new IllegalStateException("Failed to update the assignment plan");
        }
      }

      connection.commit();


      String totalText = EpbSharedObjects.getQuantityFormat().format(total);
      this.totalAssignTextField.setText(totalText);



      int selectedStocksTableRowViewIndex = this.invStoreAttrViewTable.getSelectedRow();
      if ((selectedStocksTableRowViewIndex < 0) || (selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount())) {
        return;
      }
      int selectedStocksTableModelViewIndex = this.invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);


      stocksTableRow.put("TOTAL_ASSIGNED", total);
      // keep the selection listener from reloading while the row is refreshed
      this.isValueChanged = false;
      stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);

      this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
    } catch (Throwable t) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
      EpbExceptionMessenger.showExceptionMessage(t);
      try {
        connection.rollback();
      }
      catch (Throwable t2) {}
    }
    finally {
      this.isValueChanged = true;
      PinvaschingUtility.release(connection);
    }
  }

  private final class InvStoreAttrViewTableListSelectionListener implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e)
    {
      try {
        if (e.getValueIsAdjusting()) {
          return;
        }


        if (!PINVASCHING2.this.isValueChanged) {
          return;
        }



        PINVASCHING2.this.loadPicture(null);

        EpbTableModel invStoreAttrViewTableModel = (EpbTableModel)PINVASCHING2.this.invStoreAttrViewTable.getModel();
        EpbTableModel invStoreAttrTableModel = (EpbTableModel)PINVASCHING2.this.invStoreAttrTable.getModel();
        invStoreAttrTableModel.cleanUp();
        PINVASCHING2.this.totalQtyTextField.setText(null);

        int modelIndex = PINVASCHING2.this.getModelIndex(PINVASCHING2.this.invStoreAttrViewTable);
        if ((modelIndex < 0) || (modelIndex >= invStoreAttrViewTableModel.getRowCount())) {
          return;
        }
        Map<String, Object> columnToValueMapping = invStoreAttrViewTableModel.getColumnToValueMapping(modelIndex);
        String orgId = PINVASCHING2.this.applicationHomeVariable.getHomeOrgId();
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();


        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString();
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString();
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString();
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();
        String name = columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME").toString();
        String model = columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL").toString();
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID").toString();
        String stkattr1Name = columnToValueMapping.get("STKATTR1_NAME") == null ? "" : columnToValueMapping.get("STKATTR1_NAME").toString();
        String stkattr2Name = columnToValueMapping.get("STKATTR2_NAME") == null ? "" : columnToValueMapping.get("STKATTR2_NAME").toString();
        String stkattr3Name = columnToValueMapping.get("STKATTR3_NAME") == null ? "" : columnToValueMapping.get("STKATTR3_NAME").toString();
        String stkattr4Name = columnToValueMapping.get("STKATTR4_NAME") == null ? "" : columnToValueMapping.get("STKATTR4_NAME").toString();
        String stkattr5Name = columnToValueMapping.get("STKATTR5_NAME") == null ? "" : columnToValueMapping.get("STKATTR5_NAME").toString();

        String userId = PINVASCHING2.this.applicationHomeVariable.getHomeUserId();
        Boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        String storetypeId2 = PINVASCHING2.this.storetypeId2TextField.getText() == null ? "" : PINVASCHING2.this.storetypeId2TextField.getText();

        String storetypeId2InClause = PINVASCHING2.this.storetypeId2CollectorButton.getSelectedKeysInClause();


        String fromStorecat1Id = PINVASCHING2.this.fromStorecat1IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat1IdTextField.getText();

        String fromStorecat1IdInClause = PINVASCHING2.this.fromStorecat1IdCollectorButton.getSelectedKeysInClause();


        String fromStorecat2Id = PINVASCHING2.this.fromStorecat2IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat2IdTextField.getText();

        String fromStorecat2IdInClause = PINVASCHING2.this.fromStorecat2IdCollectorButton.getSelectedKeysInClause();


        String fromStorecat3Id = PINVASCHING2.this.fromStorecat3IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat3IdTextField.getText();

        String fromStorecat3IdInClause = PINVASCHING2.this.fromStorecat3IdCollectorButton.getSelectedKeysInClause();





        // a collector selection takes precedence over the typed value
        String storetypeId2Clause = "";
        if ((storetypeId2InClause != null) && (storetypeId2InClause.length() != 0)) {
          storetypeId2Clause = storetypeId2InClause;
        } else {
          if ((storetypeId2 != null) && (!"".contains(storetypeId2))) {
            storetypeId2Clause = "STORETYPE_ID = '" + storetypeId2.replace("'", "''") + "'";
          } else {
            storetypeId2Clause = "";
          }
        }


        String fromStorecat1IdClause = "";
        if ((fromStorecat1IdInClause != null) && (fromStorecat1IdInClause.length() != 0)) {
          fromStorecat1IdClause = fromStorecat1IdInClause;
        } else if ((fromStorecat1Id != null) && (!"".contains(fromStorecat1Id))) {
          fromStorecat1IdClause = "STORECAT1_ID = '" + fromStorecat1Id.replace("'", "''") + "'";
        } else {
          fromStorecat1IdClause = "";
        }


        String fromStorecat2IdClause = "";
        if ((fromStorecat2IdInClause != null) && (fromStorecat2IdInClause.length() != 0)) {
          fromStorecat2IdClause = fromStorecat2IdInClause;
        } else if ((fromStorecat2Id != null) && (!"".contains(fromStorecat2Id))) {
          fromStorecat2IdClause = "STORECAT2_ID = '" + fromStorecat2Id.replace("'", "''") + "'";
        } else {
          fromStorecat2IdClause = "";
        }


        String fromStorecat3IdClause = "";
        if ((fromStorecat3IdInClause != null) && (fromStorecat3IdInClause.length() != 0)) {
          fromStorecat3IdClause = fromStorecat3IdInClause;
        } else if ((fromStorecat3Id != null) && (!"".contains(fromStorecat3Id))) {
          fromStorecat3IdClause = "STORECAT3_ID = '" + fromStorecat3Id.replace("'", "''") + "'";
        } else {
          fromStorecat3IdClause = "";
        }



        String storeId2InClause = PINVASCHING2.this.storeId2CollectorButton.getSelectedKeysInClause();


        String storeIdClause = "";
        if (isAdmin.booleanValue()) {
          storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') " + (storetypeId2Clause.equals("") ? "" : new StringBuilder().append("AND ").append(storetypeId2Clause).append(" ").toString()) + (fromStorecat1IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat1IdClause).append(" ").toString()) + (fromStorecat2IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat2IdClause).append(" ").toString()) + (fromStorecat3IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat3IdClause).append(" ").toString()) + "AND STORE_TYPE NOT IN ('W','I')) AND STATUS_FLG = 'A'";

          if (storeId2InClause == null)
          {

            if ((PINVASCHING2.this.storeId2TextField.getText() != null) && (!"".equals(PINVASCHING2.this.storeId2TextField.getText())))
            {
              storeIdClause = storeIdClause + " AND STORE_ID LIKE '" + PINVASCHING2.this.storeId2TextField.getText().replace("'", "''") + "'";
            }
          }
          else storeIdClause = storeIdClause + " AND " + storeId2InClause;
        } else {
          // non-admin users only see stores linked to their locations or assigned to them
          storeIdClause = "\bSTORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A WHERE (A.ORG_ID = '" + orgId + "' OR A.VIEW_BY_OTHERS = 'Y') " + (storetypeId2Clause.equals("") ? "" : new StringBuilder().append("AND ").append(storetypeId2Clause.replaceFirst("STORETYPE_ID", "A.STORETYPE_ID")).append(" ").toString()) + " AND A.STORE_TYPE NOT IN ('W','I') AND A.STATUS_FLG = 'A')" + " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " + "WHERE EP_USER_LOC.USER_ID = '" + userId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + userId + "'))";

          if (storeId2InClause == null)
          {

            if ((PINVASCHING2.this.storeId2TextField.getText() != null) && (!"".equals(PINVASCHING2.this.storeId2TextField.getText())))
            {
              storeIdClause = storeIdClause + " AND STORE_ID LIKE '" + PINVASCHING2.this.storeId2TextField.getText().replace("'", "''") + "'";
            }
          }
          else storeIdClause = storeIdClause + " AND " + storeId2InClause;
        }
        String orgIdClause;
        if ("Y".equals(PINVASCHING2.this.crossorgtrnSetting)) {
          orgIdClause = "\b(ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y')";
        } else {
          orgIdClause = "\bORG_ID = '" + orgId + "'"; }
        PINVASCHING2.this.loadPicture(stkId);


        PINVASCHING2.this.currentStoreBean.setStoreId(storeId);
        PINVASCHING2.this.currentStoreBean.setStkId(stkId);
        PINVASCHING2.this.currentStoreBean.setName(name);
        PINVASCHING2.this.currentStoreBean.setModel(model);
        PINVASCHING2.this.currentStoreBean.setUomId(uomId);
        PINVASCHING2.this.currentStoreBean.setStkattr1(stkattr1);
        PINVASCHING2.this.currentStoreBean.setStkattr2(stkattr2);
        PINVASCHING2.this.currentStoreBean.setStkattr3(stkattr3);
        PINVASCHING2.this.currentStoreBean.setStkattr4(stkattr4);
        PINVASCHING2.this.currentStoreBean.setStkattr5(stkattr5);
        PINVASCHING2.this.currentStoreBean.setStkattr1Name(stkattr1Name);
        PINVASCHING2.this.currentStoreBean.setStkattr2Name(stkattr2Name);
        PINVASCHING2.this.currentStoreBean.setStkattr3Name(stkattr3Name);
        PINVASCHING2.this.currentStoreBean.setStkattr4Name(stkattr4Name);
        PINVASCHING2.this.currentStoreBean.setStkattr5Name(stkattr5Name);






        BigDecimal stkQty = columnToValueMapping.get(PINVASCHING2.this.qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get(PINVASCHING2.this.qtytypeSetting).toString().replaceAll(",", ""));

        PINVASCHING2.this.totalQtyTextField.setText(stkQty.toString());

        String sql = EpbApplicationUtility.getAssembledSqlForOracle("STOREMAS", new String[] { "STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS ASSIGNED_QTY", "0.0 AS STK_QTY", "0.0 AS ATP_QTY", "0.0 AS ATD_QTY", "0.0 AS PO_QTY", "0.0 AS PR_QTY", "0.0 AS WO_QTY", "0.0 AS TRN_QTY", "0.0 AS RES_QTY", "0.0 AS RESDO_QTY", "0.0 AS LOCATE_QTY", "0.0 AS BO_QTY", "NULL AS FIRST_IN_DATE", "0.0 AS FIRST_IN_QTY", "NULL AS LAST_IN_DATE", "0.0 AS LAST_IN_QTY", "0.0 AS TOTAL_IN_QTY", "NULL AS FIRST_SELL_DATE", "0.0 AS FIRST_SELL_QTY", "NULL AS LAST_SELL_DATE", "0.0 AS LAST_SELL_QTY", "0.0 AS TOTAL_SELL_QTY", "0.0 AS TOTAL_OTHERIN_QTY", "0.0 AS TOTAL_OTHEROUT_QTY", "0.0 AS WS_RATIO", "0.0 AS SELL_RATIO", "REC_KEY", "ORG_ID" }, new String[] { orgIdClause, "STORE_ID", storeIdClause }, new String[] { null, "!=", null }, new Object[] { null, storeId, null }, null, null, new String[] { "STORE_ID" }, new boolean[] { true });








        invStoreAttrTableModel.query(sql);

        PINVASCHING2.this.StkMovementInfoTriggerFiltering();
      } catch (Throwable t) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
        EpbExceptionMessenger.showExceptionMessage(t);
      }
    }
  }
    
    private void doAutoDistButtonActionPerformed(){
        Connection connection = null;
        try{
            connection = Engine.getAdHocConnection();
            if(connection == null) return;
            connection.setAutoCommit(false);
            final EpbTableModel stocksTableModel = (EpbTableModel) this.invStoreAttrViewTable.getModel();
            final EpbTableModel epbTableModel = (EpbTableModel) this.invStoreAttrTable.getModel();
            final Integer count = epbTableModel.getRowCount();
            // When no destination stores are listed yet, selecting the first stock row starts the
            // filtering that fills the store table. The method then stops until the user tries
            // again.
            if(stocksTableModel.getRowCount() > 0 && count.intValue() <= 0){
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(0, 0);
            }
            
            if(count.intValue() <= 0)
                return;
            
            final AutoDistDialog dialog = new AutoDistDialog(this.applicationHomeVariable);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            
            if(dialog.isCancelled()) return;
            
            final String distType = dialog.getDistType();
           
            // total adds up every assigned quantity across all stock rows. It is what the total
            // field shows after the commit.
            BigDecimal total = BigDecimal.ZERO, totalDistRatio, assignQty, available, distRatio;
            String stkId, storeId1, storeId2, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            boolean success;
            Storemas storemas;
            Map<String, Object> stkTableRow, storesTableRow;
            
            if(!"A".equals(distType)){
                // Each store's distribution ratio is looked up in STOREMAS once per run and then
                // cached. The cache lives for the whole run, so the ratio read first is reused for
                // every later stock row.
                final Map<String, BigDecimal> storeIdToDistRatioMapping = new HashMap<String, BigDecimal>();
                
                for(int k = 0;k < stocksTableModel.getRowCount();k++){
                    stkTableRow = stocksTableModel.getColumnToValueMapping(k);

                    // Quantities may arrive as formatted text with thousands separators. The
                    // commas are stripped before parsing, and a null counts as zero.
                    available = (stkTableRow.get(qtytypeSetting) == null
                            ? BigDecimal.ZERO
                            : new BigDecimal(stkTableRow.get(qtytypeSetting).toString().replaceAll(",", "")));
                    storeId1 = stkTableRow.get("STORE_ID").toString();
                    stkId = stkTableRow.get("STK_ID").toString();
                    // Only String attribute values are kept. Any other value, including null,
                    // becomes an empty string before it is passed to the plan update.
                    stkattr1 = (stkTableRow.get("STKATTR1") instanceof String) ? stkTableRow.get("STKATTR1").toString() : "";
                    stkattr2 = (stkTableRow.get("STKATTR2") instanceof String) ? stkTableRow.get("STKATTR2").toString() : "";
                    stkattr3 = (stkTableRow.get("STKATTR3") instanceof String) ? stkTableRow.get("STKATTR3").toString() : "";
                    stkattr4 = (stkTableRow.get("STKATTR4") instanceof String) ? stkTableRow.get("STKATTR4").toString() : "";
                    stkattr5 = (stkTableRow.get("STKATTR5") instanceof String) ? stkTableRow.get("STKATTR5").toString() : "";

                    totalDistRatio = BigDecimal.ZERO;

                    for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");

                        // Store rows without a STORE_ID add nothing to the ratio total.
                        if(storeId2 == null || storeId2.length() == 0) continue;

                        if(storeIdToDistRatioMapping.containsKey(storeId2))
                            distRatio = storeIdToDistRatioMapping.get(storeId2);
                        else{
                            storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                                "SELECT * FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{storeId2, this.applicationHomeVariable.getHomeOrgId()}));
                            // This assumes STOREMAS holds a row for this store in the home org.
                            // The returned entity is used without a null check.
                            distRatio = storemas.getDistRatio();
                            storeIdToDistRatioMapping.put(storeId2, distRatio);
                        }

                        totalDistRatio = totalDistRatio.add(distRatio == null ? BigDecimal.ZERO : distRatio);
                    }

                    // If the ratios of the listed stores sum to zero or less, this stock row is
                    // skipped and the remaining stock rows are still processed.
                    if(totalDistRatio.compareTo(BigDecimal.ZERO) <= 0)
                        continue;

                    for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");
                        // Each store gets floor(ratio * available / totalDistRatio). For example,
                        // with ratios 1, 2 and 3 and 10 available, the shares are 1, 3 and 5, and
                        // 1 unit stays undistributed. A store skipped above has no cached ratio
                        // and gets 0.
                        assignQty = ((storeIdToDistRatioMapping.get(storeId2) == null ? BigDecimal.ZERO : storeIdToDistRatioMapping.get(storeId2)).multiply(available)).divide(totalDistRatio, 0, RoundingMode.DOWN);
                        total = total.add(assignQty);
                        // Quantities that are zero or negative are written as exactly zero.
                        if(assignQty.compareTo(BigDecimal.ZERO) <= 0)
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                        else
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);

                        // A failed row update rolls back the work done so far on this connection,
                        // but the loops keep going and the later rows are still committed.
                        if(!success)
                            connection.rollback();
                    }
                }
            }
            else{
                for(int k = 0;k < stocksTableModel.getRowCount();k++){
                    stkTableRow = stocksTableModel.getColumnToValueMapping(k);
                    available = (stkTableRow.get(qtytypeSetting) == null
                            ? BigDecimal.ZERO
                            : new BigDecimal(stkTableRow.get(qtytypeSetting).toString().replaceAll(",", "")));
                    storeId1 = stkTableRow.get("STORE_ID").toString();
                    stkId = stkTableRow.get("STK_ID").toString();
                    stkattr1 = (stkTableRow.get("STKATTR1") instanceof String) ? stkTableRow.get("STKATTR1").toString() : "";
                    stkattr2 = (stkTableRow.get("STKATTR2") instanceof String) ? stkTableRow.get("STKATTR2").toString() : "";
                    stkattr3 = (stkTableRow.get("STKATTR3") instanceof String) ? stkTableRow.get("STKATTR3").toString() : "";
                    stkattr4 = (stkTableRow.get("STKATTR4") instanceof String) ? stkTableRow.get("STKATTR4").toString() : "";
                    stkattr5 = (stkTableRow.get("STKATTR5") instanceof String) ? stkTableRow.get("STKATTR5").toString() : "";
                    // Equal split rounded down. For example, 10 available over 3 stores gives 3
                    // each and 1 left over. The divisor is the store count read before the dialog
                    // opened, and the loop below writes to every store row, including rows whose
                    // STORE_ID is null.
                    assignQty = available.divide(new BigDecimal(count.intValue()), 0, RoundingMode.DOWN);

                    for(int i = 0;i < epbTableModel.getRowCount();i++){
                        storesTableRow = epbTableModel.getColumnToValueMapping(i);
                        storeId2 = (String) storesTableRow.get("STORE_ID");
                        total = total.add(assignQty);
                        if(assignQty.compareTo(BigDecimal.ZERO) <= 0)
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                        else
                            success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);

                        if(!success)
                            connection.rollback();
                    }
                }
            }
            
            connection.commit();
            
            final String totalText = EpbSharedObjects.getQuantityFormat().format(total);
            this.totalAssignTextField.setText(totalText);
            
            // The current stock row is deselected and then selected again so the selection
            // listener fires and the store table reloads with the new plan. If nothing was
            // selected, the first row is selected instead.
            final int index = this.invStoreAttrViewTable.getSelectedRow();
            if(index < 0)
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(0, 0);
            else{
                this.invStoreAttrViewTable.getSelectionModel().removeIndexInterval(index, index);
                this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(index, index);
            }
        }
        catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            try {
                // connection can still be null here if getting the connection failed. The
                // Throwable catch absorbs the resulting exception.
                connection.rollback();
            } catch (Throwable th) {
                    // no-op
            }
        }
        finally {
            PinvaschingUtility.release(connection);
        }
    }
    
    /**
     * After a store row's assigned quantity is edited, this writes that single value to the plan
     * for the current stock row. It then recomputes the store total and copies it into that stock
     * row's TOTAL_ASSIGNED.
     */
    private final class InvStoreAttrTableCellEditorListener implements CellEditorListener{

        @Override
        public void editingStopped(ChangeEvent e) {
            Connection connection = null;
            
            try{
                connection = Engine.getAdHocConnection();
                if(connection == null) return;
                connection.setAutoCommit(false);
                
                int rowViewIndex, rowModelIndex;
                String storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalText;
                Map<String, Object> columnToValueMapping;
                BigDecimal assignedQty, total, qty;
                final EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                final EpbTableModel storesTableModel = epbCellEditor.getEpbTableModel();
                final JTable storesTable = storesTableModel.getTable();
                rowViewIndex = epbCellEditor.getEditingRow();
                // The edited row index is in view order, so it is converted to a model index
                // before the row data is read.
                rowModelIndex = storesTable.convertRowIndexToModel(rowViewIndex);
                columnToValueMapping = storesTableModel.getColumnToValueMapping(rowModelIndex);
                // The source store, stock and attributes come from currentStoreBean. That bean has
                // to describe the stock row currently selected when the edit finishes.
                storeId1 = currentStoreBean.getStoreId();
                storeId2 = (String) columnToValueMapping.get("STORE_ID");
                stkId = currentStoreBean.getStkId();
                stkattr1 = currentStoreBean.getStkattr1();
                stkattr2 = currentStoreBean.getStkattr2();
                stkattr3 = currentStoreBean.getStkattr3();
                stkattr4 = currentStoreBean.getStkattr4();
                stkattr5 = currentStoreBean.getStkattr5();
                assignedQty = (columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                total = BigDecimal.ZERO;
                
                boolean success;
                
                // The total is summed from every row in the table model, not only the visible
                // rows, and it includes the value just edited.
                for(int i = 0;i < storesTableModel.getRowCount();i++){
                    columnToValueMapping = storesTableModel.getColumnToValueMapping(i);
                    qty = (columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                    total = total.add(qty);
                }
                
                totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalAssignTextField.setText(totalText);
                
                if(BigDecimal.ZERO.compareTo(assignedQty) >= 0)
                    success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
                else
                    success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignedQty);
                
                if(!success)
                    connection.rollback();
                
                connection.commit();

                final EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                final int selectedStocksTableRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                
                if(selectedStocksTableRowViewIndex < 0 || selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount())
                    return;
                
                final int selectedStocksTableModelViewIndex = invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);
                final Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(selectedStocksTableModelViewIndex);

                stocksTableRow.put("TOTAL_ASSIGNED", total);
                // setRow would otherwise be handled as a user change. The flag is cleared only for
                // this update, and the finally block always sets it back to true.
                isValueChanged = false;
                stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);
                
                // The -1 case was already excluded above, so this is always true here.
                // Re-selecting the row fires the selection listener, which refreshes the store
                // table.
                if(selectedStocksTableRowViewIndex != -1){
                    invStoreAttrViewTable.getSelectionModel().removeIndexInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                    invStoreAttrViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                    invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                }
            }
            catch(Throwable throwable){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                try {
                    connection.rollback();
                } catch (Throwable th) {
                    // no-op
                }
            }
            finally {
                isValueChanged = true;
                PinvaschingUtility.release(connection);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            // no-op
        }
        
    }
    
    /**
     * Shades non-selected stock cells by the quantity in the qtytypeSetting column. A positive
     * quantity uses the safe colour and exactly zero uses the alter colour. Negative quantities,
     * column 0 and selected rows keep the default look.
     */
    private final class StocksTableCellRenderer extends EpbTableCellRenderer{

        public StocksTableCellRenderer(final EpbTableModel epbTableModel) {
            super(epbTableModel);
            // One label is shared across all cells of this renderer. Swing paints each renderer
            // component immediately, so this reuse is safe and avoids creating a label per cell.
            coloredLabel = new JLabel();
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            try{
                if(column == 0) return defaultComponent;
                
                if(isSelected) return defaultComponent;
                
                if(!(defaultComponent instanceof JLabel)) return defaultComponent;
                
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                final int rowModelIndex = table.convertRowIndexToModel(row);
                
                if(rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) return defaultComponent;
                
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                
                if(columnToValueMapping == null) return defaultComponent;
                
                BigDecimal sumStkQty;
                
                // A value that cannot be parsed is treated as zero, so the cell shows the zero
                // colour instead of an error.
                try{
                    sumStkQty = (columnToValueMapping.get(qtytypeSetting) == null ? BigDecimal.ZERO : 
                            new BigDecimal(columnToValueMapping.get(qtytypeSetting).toString().replaceAll(",", "")));
                }
                catch(Throwable throwable){
                    sumStkQty = BigDecimal.ZERO;
                }
                
                if(sumStkQty.compareTo(BigDecimal.ZERO) > 0){
                    final JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }
                else if(sumStkQty.compareTo(BigDecimal.ZERO) != 0) return defaultComponent;
                else{
                    final JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }        
            }
            catch(Throwable throwable){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
        
        private final JLabel coloredLabel;
        private final Color colorRed = EpbCommonSysUtility.getAlterColor();
        private final Color colorGreen = EpbCommonSysUtility.getSafeColor();
    }
    
    private final class InvStoreAttrTableListSelectionListener implements ListSelectionListener{

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // While a selection is still adjusting, filtering is skipped, so it runs once per
                // finished selection change.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                historyTriggerFiltering();
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
    }
    //</editor-fold>
    
    /**
     * To keep track the data changes of the invStoreAttrTable
     */
    private final class InvStoreAttrTableDataModelListener extends DataModelAdapter {
        
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                
                // Calculate the total qty assigned to different store
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < invStoreAttrTableModel.getRowCount(); i++) {
                    Map<String, Object> storesTableRow = invStoreAttrTableModel.getColumnToValueMapping(i);
                    
                    String storeId1 = currentStoreBean.getStoreId();
                    String storeId2 = (String)storesTableRow.get("STORE_ID");
                    String stkId = currentStoreBean.getStkId();
                    String stkattr1 = currentStoreBean.getStkattr1();
                    String stkattr2 = currentStoreBean.getStkattr2();
                    String stkattr3 = currentStoreBean.getStkattr3();
                    String stkattr4 = currentStoreBean.getStkattr4();
                    String stkattr5 = currentStoreBean.getStkattr5();
                    BigDecimal trnQty = PinvaschingUtility.getQty(storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    
                    storesTableRow.put("ASSIGNED_QTY", trnQty);
                    invStoreAttrTableModel.setRow(i, storesTableRow);
                    
                    // Read the row again after setting it, to get the value as held by the model
                    Map<String, Object> newStoresTableRow = invStoreAttrTableModel.getColumnToValueMapping(i);
                    
                    BigDecimal assignedQty = newStoresTableRow.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : new BigDecimal(newStoresTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                    total = total.add(assignedQty);
                }
                
                enableEditing(true);
                
                // Update the total
                String totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalAssignTextField.setText(totalText);
                
                // Update the total qty assigned in stocksTableModel
                EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                
                int selectedStocksTableRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                if (selectedStocksTableRowViewIndex < 0 || selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount()) {
                    return;
                }
                
                int selectedStocksTableModelViewIndex = invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);
                Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(selectedStocksTableModelViewIndex);
                stocksTableRow.put("TOTAL_ASSIGNED", total);
                isValueChanged = false;
                stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);
                if (selectedStocksTableRowViewIndex != -1) {
                    invStoreAttrViewTable.getSelectionModel().removeIndexInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                    invStoreAttrViewTable.getColumnModel().getSelectionModel() .setSelectionInterval(0, 0);
                    invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
                }
                
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                epbTableModelCache.cleanUp();
                String sql = getSqlForInvStoreAttr();
                if ("".equals(sql))
                    return;
                epbTableModelCache.query(sql);
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }  finally {
                isValueChanged = true;
            }
        }
        
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    

    /*
    * To keep track the data set into the jTableCache
    */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {
        
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                EpbTableModel epbTableModelInvStoreAttr = (EpbTableModel) invStoreAttrTable.getModel(); 
                
                //Binding
                for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                    String storeId = (String) columnToValueMappingCache.get("STORE_ID");
                    
                    for (int j = 0; j < epbTableModelInvStoreAttr.getRowCount(); j++) {
                        Map<String, Object> columnToValueMappingInvStoreAttr = epbTableModelInvStoreAttr.getColumnToValueMapping(j);
                        String storeIdAssigned = columnToValueMappingInvStoreAttr.get("STORE_ID").toString();
                        if (!storeId.equals(storeIdAssigned)) 
                            continue;
                        
                        BigDecimal stkQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString().replaceAll(",", ""));
                        BigDecimal atpQty = columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString().replaceAll(",", ""));
                        BigDecimal atdQty = columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString().replaceAll(",", ""));
                        BigDecimal poQty = columnToValueMappingCache.get("PO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString().replaceAll(",", ""));
                        BigDecimal prQty = columnToValueMappingCache.get("PR_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString().replaceAll(",", ""));
                        BigDecimal woQty = columnToValueMappingCache.get("WO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString().replaceAll(",", ""));
                        BigDecimal trnQty = columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString().replaceAll(",", ""));
                        BigDecimal resQty = columnToValueMappingCache.get("RES_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString().replaceAll(",", ""));
                        BigDecimal resdoQty = columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString().replaceAll(",", ""));
                        BigDecimal locateQty = columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString().replaceAll(",", ""));
                        BigDecimal boQty = columnToValueMappingCache.get("BO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString().replaceAll(",", ""));
                        
                        Date firstInDate = columnToValueMappingCache.get("FIRST_IN_DATE") == null ? null : (Date) columnToValueMappingCache.get("FIRST_IN_DATE");
                        BigDecimal firstInQty = columnToValueMappingCache.get("FIRST_IN_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMappingCache.get("FIRST_IN_QTY");
                        Date lastInDate = columnToValueMappingCache.get("LAST_IN_DATE") == null ? null : (Date) columnToValueMappingCache.get("LAST_IN_DATE");
                        BigDecimal lastInQty = columnToValueMappingCache.get("LAST_IN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LAST_IN_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalInQty = columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString().replaceAll(",", ""));
                        Date firstSellDate = columnToValueMappingCache.get("FIRST_SELL_DATE") == null ? null : (Date) columnToValueMappingCache.get("FIRST_SELL_DATE");
                        BigDecimal firstSellQty = columnToValueMappingCache.get("FIRST_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("FIRST_SELL_QTY").toString().replaceAll(",", ""));
                        Date lastSellDate = columnToValueMappingCache.get("LAST_SELL_DATE") == null ? null : (Date) columnToValueMappingCache.get("LAST_SELL_DATE");
                        BigDecimal lastSellQty = columnToValueMappingCache.get("LAST_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("LAST_SELL_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalSellQty = columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalOtherinQty = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString().replaceAll(",", ""));
                        BigDecimal totalOtheroutQty = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString().replaceAll(",", ""));
                        BigDecimal wsRatio = columnToValueMappingCache.get("WS_RATIO") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("WS_RATIO").toString().replaceAll(",", ""));
                        BigDecimal sellRatio = columnToValueMappingCache.get("SELL_RATIO") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingCache.get("SELL_RATIO").toString().replaceAll(",", ""));

                        columnToValueMappingInvStoreAttr.put("STK_QTY", stkQty);
                        columnToValueMappingInvStoreAttr.put("ATP_QTY", atpQty);
                        columnToValueMappingInvStoreAttr.put("ATD_QTY", atdQty);
                        columnToValueMappingInvStoreAttr.put("PO_QTY", poQty);
                        columnToValueMappingInvStoreAttr.put("PR_QTY", prQty);
                        columnToValueMappingInvStoreAttr.put("WO_QTY", woQty);
                        columnToValueMappingInvStoreAttr.put("TRN_QTY", trnQty);
                        columnToValueMappingInvStoreAttr.put("RES_QTY", resQty);
                        columnToValueMappingInvStoreAttr.put("RESDO_QTY", resdoQty);
                        columnToValueMappingInvStoreAttr.put("LOCATE_QTY", locateQty);
                        columnToValueMappingInvStoreAttr.put("BO_QTY", boQty);
                        columnToValueMappingInvStoreAttr.put("FIRST_IN_DATE", firstInDate);
                        columnToValueMappingInvStoreAttr.put("FIRST_IN_QTY", firstInQty);
                        columnToValueMappingInvStoreAttr.put("LAST_IN_DATE", lastInDate);
                        columnToValueMappingInvStoreAttr.put("LAST_IN_QTY", lastInQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_IN_QTY", totalInQty);
                        columnToValueMappingInvStoreAttr.put("FIRST_SELL_DATE", firstSellDate);
                        columnToValueMappingInvStoreAttr.put("FIRST_SELL_QTY", firstSellQty);
                        columnToValueMappingInvStoreAttr.put("LAST_SELL_DATE", lastSellDate);
                        columnToValueMappingInvStoreAttr.put("LAST_SELL_QTY", lastSellQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_SELL_QTY", totalSellQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_OTHERIN_QTY", totalOtherinQty);
                        columnToValueMappingInvStoreAttr.put("TOTAL_OTHEROUT_QTY", totalOtheroutQty);
                        columnToValueMappingInvStoreAttr.put("WS_RATIO", wsRatio);
                        columnToValueMappingInvStoreAttr.put("SELL_RATIO", sellRatio);
                        
                        epbTableModelInvStoreAttr.setRow(j, columnToValueMappingInvStoreAttr);
                        break;
                    }
                }
                
                enableEditing(true);
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
        
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    private final class AssignedQtyEditor extends NumberTextField {
        
        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult)
                    return false;
                
                String text = this.getText();
                BigDecimal assignedQty;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0)
                    return false;
                
                // Check if it is larger than available
                // Get the available qty for the current selected row
                int stocksTableSelectedRowViewIndex = invStoreAttrViewTable.getSelectedRow();
                int stocksTableSelectedRowModelIndex = invStoreAttrViewTable.convertRowIndexToModel(stocksTableSelectedRowViewIndex);
                EpbTableModel stocksTableModel = (EpbTableModel) invStoreAttrViewTable.getModel();
                Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(stocksTableSelectedRowModelIndex);
                BigDecimal available = stocksTableRow.get(qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(stocksTableRow.get(qtytypeSetting).toString().replaceAll(",", ""));
                
                // Get the total qty assigned to different store except for the current one
                BigDecimal total = BigDecimal.ZERO;
                
                int editingRowViewIndex = invStoreAttrTable.getEditingRow();
                int editingRowModelIndex = invStoreAttrTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    if(i == editingRowModelIndex)
                        continue;
                    
                    Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                    BigDecimal qty = new BigDecimal(storesTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                    total = total.add(qty);
                }
                
                total = total.add(assignedQty);
                
                // Check if the total > available
                if (total.compareTo(available) > 0)
                    return false;
                
                return true;
                
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return false;
        }
    }

    // Polls the queued SQL every half second and reloads the sales history table when it changes
    private final class HistoryFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Sleeps first and checks the stop flag after. A stop request can therefore
                    // take up to about 500 ms to take effect, and one more filter may run after it
                    // is requested.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        /**
         * Runs on this worker thread, not the Swing event thread, and queries the shared history
         * table model from here.
         */
        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }
                // Index 0 is the newest request, because callers insert at the front. Older queued
                // entries are never run, and the finally block discards them, so only the latest
                // selection wins.
                String currFilteringSql = filteringSqls.get(0);
                if (currFilteringSql == null) {
                    return;
                }
                // Skips the reload when the newest request matches the SQL already loaded. The
                // field starts as "", so the first real query always runs.
                if (filteringSql.equals(currFilteringSql)) {
                    return;
                }
                System.out.println("CLEARING TABLE");
                EpbTableModel epbTableModel = (EpbTableModel) saleshistorysTable.getModel();
                // The old rows are cleared before the new query. If the query then fails, the
                // table stays empty, but filteringSql already holds the new SQL, so the same
                // request is not retried.
                epbTableModel.cleanUp();
                filteringSql = currFilteringSql;
                if (filteringSql == null) {
                    return;
                }
                System.out.println("sql" + filteringSql);
                epbTableModel.query(filteringSql);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Clears the queue even after an early return or a failure, so each half-second
                // cycle starts empty. A request added while this cycle runs may be dropped if it
                // lands before this clear.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            // Only sets the flag. The loop in run() ends at its next wake-up, not immediately.
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String filteringSql = "";
        private boolean isStopScheduled = false;
    }

    /**
     * Builds the sales history query for the selected stock row and the selected store row. It
     * queues the query for the polling thread instead of running it here, so the event thread is
     * not blocked.
     */
    private void historyTriggerFiltering() {
        try {
            int modelIndexStock = getModelIndex(invStoreAttrViewTable);
            // Both tables must have a selected row. Otherwise nothing is queued and the history
            // table keeps its previous contents.
            if (modelIndexStock == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingStock = ((EpbTableModel) invStoreAttrViewTable.getModel()).getColumnToValueMapping(modelIndexStock);

            int modelIndex = getModelIndex(invStoreAttrTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrTable.getModel()).getColumnToValueMapping(modelIndex);
            // The value is cast to String. A non-String value throws, and the catch below reports
            // it, so no query is queued.
            String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
            String stkId = columnToValueMappingStock.get("STK_ID") == null ? "" : (String) columnToValueMappingStock.get("STK_ID");
            // A missing attribute becomes "*" and is matched with "=" like any other value.
            // StkMovementInfoTriggerFiltering maps the same nulls to "" instead.
            String stkattr1 = columnToValueMappingStock.get("STKATTR1") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR1");
            String stkattr2 = columnToValueMappingStock.get("STKATTR2") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR2");
            String stkattr3 = columnToValueMappingStock.get("STKATTR3") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR3");
            String stkattr4 = columnToValueMappingStock.get("STKATTR4") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR4");
            String stkattr5 = columnToValueMappingStock.get("STKATTR5") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR5");

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SALESHISTORYS",
                    new String[]{"DATE_FROM", "DATE_TO", "SALES_QTY", "RETURN_QTY", "NET_QTY", "SEG_NO", "NAME"},
                    new String[]{"ORG_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STORE_ID"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, storeId},
                    null,
                    null,
                    new String[]{"SEG_NO"},
                    new boolean[]{true});
            // Inserting at index 0 makes this the request the polling thread picks up next.
            historyFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    // Polls the queued SQL every half second and recalculates the stock movement fields when it changes
    private final class StkMovementInfoFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }
                String filteringSql = filteringSqls.get(0);
                if (filteringSql == null) {
                    return;
                }
                // The same newest-wins and skip-if-unchanged rule as the history thread, compared
                // against the last calculated SQL.
                if (cachedFilteringSql.equals(filteringSql)) {
                    return;
                }
                System.out.println("CLEARING TABLE");
                // All eighteen movement fields are blanked before recalculating, so stale figures
                // are not left beside a new selection. They stay blank if the calculation throws.
                daysInTextField.setText(null);
                daysOutTextField.setText(null);
                daysBalanceTextField.setText(null);
                daysIn2TextField.setText(null);
                daysOut2TextField.setText(null);
                daysBalance2TextField.setText(null);
                daysIn3TextField.setText(null);
                daysOut3TextField.setText(null);
                daysBalance3TextField.setText(null);
                daysIn4TextField.setText(null);
                daysOut4TextField.setText(null);
                daysBalance4TextField.setText(null);
                daysIn5TextField.setText(null);
                daysOut5TextField.setText(null);
                daysBalance5TextField.setText(null);
                daysIn6TextField.setText(null);
                daysOut6TextField.setText(null);
                daysBalance6TextField.setText(null);
                cachedFilteringSql = filteringSql;
                if (cachedFilteringSql == null) {
                    return;
                }
                System.out.println("FILLING TABLE");
                calculateStkMovementInfo(cachedFilteringSql);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Always empties the queue, including after the unchanged-SQL return, so at most
                // one calculation runs per cycle.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;
    }

    /**
     * Queues the movement calculation for the selected stock row only. A missing store or stock id
     * is passed on as null, and missing attributes as "".
     */
    private void StkMovementInfoTriggerFiltering() {
        try {
            int modelIndex = getModelIndex(invStoreAttrViewTable);
            // A negative index means no row is selected, so no calculation is queued.
            if (modelIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrViewTable.getModel()).getColumnToValueMapping(modelIndex);
            String storeId = columnToValueMapping.get("STORE_ID") == null ? null : columnToValueMapping.get("STORE_ID").toString();
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            String sql = getCalculateStkMovementInfoSql(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            // A null or empty SQL from the builder means there is nothing to calculate. Queuing it
            // would make the thread blank the fields without refilling them.
            if (sql == null || "".equals(sql)) {
                return;
            }
            stkMovementInfoFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Opens the stock multi-select dialog with the current selection pre-ticked.
     */
    private void doMultiSelectStkmas() {
        ApplicationHome applicationHome = new ApplicationHome("PINVASCHING", EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        String initialFilterString = "";
        Object[] recoveringSelectionKeys = stkIdsFilterSelection.toArray();
        ValueContext[] valueContexts = {applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("STK", LOVBeanMarks.STKMAS(), valueContexts, true, "", recoveringSelectionKeys, false);
        // A null result means the dialog was dismissed, so the previous selection is kept.
        if (selections == null) {
            return;
        }
        // An empty result is an explicit empty choice, so it clears the filter.
        stkIdsFilterSelection.clear();
        if (selections.length == 0) {
            return;
        }
        for (Object key : selections) {
            // Keys are cast to String, so the dialog is expected to return String keys.
            stkIdsFilterSelection.add((String) key);
        }
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns an IN clause, for example keys A
     * and O'B give STK_ID IN ('A','O''B').
     */
    private String getMultiSelectStkIdClause() {

        if (stkIdsFilterSelection == null || stkIdsFilterSelection.isEmpty()) {
            return null;
        }
        StringBuilder selectedKeysInClauseBuilder = new StringBuilder();
        selectedKeysInClauseBuilder.delete(0, selectedKeysInClauseBuilder.length());
        for (String key : stkIdsFilterSelection) {
            // A null key becomes an empty quoted literal '' rather than being skipped.
            String keyString = key == null ? "" : key.toString();
            // Single quotes are doubled and backslashes doubled so the key stays one literal
            // inside the SQL string. A\B becomes 'A\\B'.
            String smoothedKeyString = keyString.replace("'", "''").replace("\\", "\\\\");
            // Only the first literal has no leading comma, which avoids a trailing or leading
            // comma in the list.
            selectedKeysInClauseBuilder.append(selectedKeysInClauseBuilder.length() == 0 ? "'" : ",'");
            selectedKeysInClauseBuilder.append(smoothedKeyString);
            selectedKeysInClauseBuilder.append("'");
        }
        // The builder cannot be empty here because the list is non-empty, so the IN wrapper is
        // always added.
        if (selectedKeysInClauseBuilder.length() == 0) {
            return selectedKeysInClauseBuilder.toString();
        } else {
            selectedKeysInClauseBuilder.insert(0, "STK_ID IN (");
            selectedKeysInClauseBuilder.append(")");
            return selectedKeysInClauseBuilder.toString();
        }
    }
    public JLabel assignToStoreLabel;
    private JPanel assingedstoreJPanel;
    public JButton autoDistButton;
    public JButton batchAssignButton;
    private ButtonGroup buttonGroup;
    public JPanel criteriaPanel;
    public JLabel daysIn2Label;
    public JLabel daysIn3Label;
    public JLabel daysIn4Label;
    public JLabel daysIn5Label;
    public JLabel daysIn6Label;
    public JLabel daysInLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel10;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JLabel dualLabel9;
    public JLabel fromStorecat1IdLabel1;
    public JLabel fromStorecat2IdLabel;
    public JLabel fromStorecat3IdLabel;
    private JPanel inforAssignedStoreJPanel;
    public JScrollPane invStoreAttrScrollPane;
    public JLabel invStoreAttrViewLabel;
    public JPanel invStoreAttrViewPanel;
    public JScrollPane invStoreAttrViewScrollPane;
    public GeneralLovButton locIdLovButton;
    public JTextField locNameTextField;
    public JPanel lowerPanel;

    private void initComponents() {

        bindingGroup = new BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        innerVerticalSplitPane = new javax.swing.JSplitPane();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel5 = new javax.swing.JLabel();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        queryButton = new javax.swing.JButton();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        brandIdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdLabel = new javax.swing.JLabel();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat4IdTextField = new javax.swing.JTextField();
        cat4NameTextField = new javax.swing.JTextField();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5NameTextField = new javax.swing.JTextField();
        cat5IdLabel = new javax.swing.JLabel();
        cat5IdTextField = new javax.swing.JTextField();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdLabel = new javax.swing.JLabel();
        cat6NameTextField = new javax.swing.JTextField();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdTextField = new javax.swing.JTextField();
        cat7IdLabel = new javax.swing.JLabel();
        cat7NameTextField = new javax.swing.JTextField();
        cat7IdTextField = new javax.swing.JTextField();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdLabel = new javax.swing.JLabel();
        cat8NameTextField = new javax.swing.JTextField();
        cat8IdTextField = new javax.swing.JTextField();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr1Label = new javax.swing.JLabel();
        stkattr1TextField = new javax.swing.JTextField();
        stkattr1LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr2Label = new javax.swing.JLabel();
        stkattr2TextField = new javax.swing.JTextField();
        stkattr2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr3TextField = new javax.swing.JTextField();
        stkattr3LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr3Label = new javax.swing.JLabel();
        stkattr4Label = new javax.swing.JLabel();
        stkattr4LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr4TextField = new javax.swing.JTextField();
        stkattr5Label = new javax.swing.JLabel();
        stkattr5TextField = new javax.swing.JTextField();
        stkattr5LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeId2Label = new javax.swing.JLabel();
        storeId2TextField = new javax.swing.JTextField();
        storeName2TextField = new javax.swing.JTextField();
        storeId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeId2CollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        notEqualZoreRadioButton = new javax.swing.JRadioButton();
        allRadioButton = new javax.swing.JRadioButton();
        srcCodeLabel = new javax.swing.JLabel();
        srcCodeSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        docIdTextField = new javax.swing.JTextField();
        docIdLabel = new javax.swing.JLabel();
        docIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        docIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        storetypeIdLabel = new javax.swing.JLabel();
        storetypeIdTextField = new javax.swing.JTextField();
        storetypeNameTextField = new javax.swing.JTextField();
        storetypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storetypeIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        storetypeId2Label = new javax.swing.JLabel();
        storetypeId2TextField = new javax.swing.JTextField();
        storetypeName2TextField = new javax.swing.JTextField();
        storetypeId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storetypeId2CollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat8IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat6IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        brandIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat7IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat5IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        stkIdComboBox = new javax.swing.JComboBox<>();
        stkId2Label = new javax.swing.JLabel();
        stkId2ComboBox = new javax.swing.JComboBox<>();
        stkId2TextField = new javax.swing.JTextField();
        stkName2TextField = new javax.swing.JTextField();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2CollectorButton = new javax.swing.JButton();
        fromStorecat1IdLabel1 = new javax.swing.JLabel();
        fromStorecat1IdTextField = new javax.swing.JTextField();
        fromStorecat1NameTextField = new javax.swing.JTextField();
        fromStorecat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        fromStorecat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        fromStorecat2IdLabel = new javax.swing.JLabel();
        fromStorecat2IdTextField = new javax.swing.JTextField();
        fromStorecat2NameTextField = new javax.swing.JTextField();
        fromStorecat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        fromStorecat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        fromStorecat3IdLabel = new javax.swing.JLabel();
        fromStorecat3IdTextField = new javax.swing.JTextField();
        fromStorecat3NameTextField = new javax.swing.JTextField();
        fromStorecat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        fromStorecat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        toStorecat1IdLabel = new javax.swing.JLabel();
        toStorecat1IdTextField = new javax.swing.JTextField();
        toStorecat1NameTextField = new javax.swing.JTextField();
        toStorecat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        toStorecat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        toStorecat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        toStorecat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        toStorecat2NameTextField = new javax.swing.JTextField();
        toStorecat2IdTextField = new javax.swing.JTextField();
        toStorecat2IdLabel = new javax.swing.JLabel();
        toStorecat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        toStorecat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        toStorecat3NameTextField = new javax.swing.JTextField();
        toStorecat3IdTextField = new javax.swing.JTextField();
        toStorecat3IdLabel = new javax.swing.JLabel();
        invStoreAttrViewPanel = new javax.swing.JPanel();
        dualLabel6 = new javax.swing.JLabel();
        invStoreAttrViewLabel = new javax.swing.JLabel();
        invStoreAttrViewEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invStoreAttrViewScrollPane = new javax.swing.JScrollPane();
        invStoreAttrViewTable = new javax.swing.JTable();
        lowerPanel = new javax.swing.JPanel();
        lowerSplitPane = new javax.swing.JSplitPane();
        assingedstoreJPanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        invStoreAttrScrollPane = new javax.swing.JScrollPane();
        invStoreAttrTable = new javax.swing.JTable();
        assignToStoreLabel = new javax.swing.JLabel();
        storesEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        totalAssignLabel = new javax.swing.JLabel();
        totalAssignTextField = new javax.swing.JTextField();
        viewAssignedButton = new javax.swing.JButton();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        dualLabel8 = new javax.swing.JLabel();
        inforAssignedStoreJPanel = new javax.swing.JPanel();
        tabbedPane = new javax.swing.JTabbedPane();
        saleshistoryPanel = new javax.swing.JPanel();
        saleshistorysEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        saleshistorysScrollPane = new javax.swing.JScrollPane();
        saleshistorysTable = new javax.swing.JTable();
        stkMoveInfoPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        criteriaPanel = new javax.swing.JPanel();
        dualLabel9 = new javax.swing.JLabel();
        daysInLabel = new javax.swing.JLabel();
        daysInTextField = new javax.swing.JTextField();
        daysOutTextField = new javax.swing.JTextField();
        daysBalanceTextField = new javax.swing.JTextField();
        daysBalance2TextField = new javax.swing.JTextField();
        daysOut2TextField = new javax.swing.JTextField();
        daysIn2TextField = new javax.swing.JTextField();
        daysIn2Label = new javax.swing.JLabel();
        daysBalance3TextField = new javax.swing.JTextField();
        daysOut3TextField = new javax.swing.JTextField();
        daysIn3TextField = new javax.swing.JTextField();
        daysIn3Label = new javax.swing.JLabel();
        daysBalance4TextField = new javax.swing.JTextField();
        daysOut4TextField = new javax.swing.JTextField();
        daysIn4TextField = new javax.swing.JTextField();
        daysIn4Label = new javax.swing.JLabel();
        dualLabel10 = new javax.swing.JLabel();
        daysBalance5TextField = new javax.swing.JTextField();
        daysOut5TextField = new javax.swing.JTextField();
        daysIn5TextField = new javax.swing.JTextField();
        daysIn5Label = new javax.swing.JLabel();
        daysBalance6TextField = new javax.swing.JTextField();
        daysIn6Label = new javax.swing.JLabel();
        daysIn6TextField = new javax.swing.JTextField();
        daysOut6TextField = new javax.swing.JTextField();
        picJPanel = new javax.swing.JPanel();
        pictureLabel = new javax.swing.JLabel();
        batchAssignButton = new javax.swing.JButton();
        autoDistButton = new javax.swing.JButton();
        purgeAllButton = new javax.swing.JButton();

        setClosable(true);
        // The frame ignores the close button on its own, so closing depends entirely on
        // formInternalFrameClosing and whatever doFormWindowClosing does; if that method never
        // disposes the frame, the window stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PINVASCHING");
        setPreferredSize(new java.awt.Dimension(800, 650));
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

        mainPanel.setPreferredSize(new java.awt.Dimension(800, 650));

        verticalSplitPane.setBorder(null);
        // The top 300 pixels hold the query criteria and the stock table; the assignment area gets
        // the rest of the frame.
        verticalSplitPane.setDividerLocation(300);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        innerVerticalSplitPane.setBorder(null);
        // Only the first 61 pixels of the query panel show at first. The panel sits in a scroll
        // pane, so the remaining criteria rows scroll rather than being cut off.
        innerVerticalSplitPane.setDividerLocation(61);
        innerVerticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryJPanel.setPreferredSize(new java.awt.Dimension(760, 47));

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("From Store");

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // READ binding: each change to the store id text is pushed through the converter into the
        // read-only name field, and nothing flows back. An empty or unknown id gives whatever text
        // the converter returns for it.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the typed store id into a store name. The same Storemas_Name
        // converter is reused for the "To Store" field.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setFocusable(false);
        // Fills storeIdTextField, which in turn refreshes storeNameTextField through the READ
        // binding above.
        storeIdLovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/query.gif"))); // NOI18N
        queryButton.setFocusable(false);
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setFocusable(false);
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        // A collector button only has an LOV id here and is given no target text field, unlike the
        // LOV button beside it.
        storeIdCollectorButton.setSpecifiedLovId("STOREVIEWINPUT");

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        brandNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Many fields share the component names "brandIdTextField", "brandNameTextField" and
        // "dateFromLabel". A lookup by getName() cannot tell these components apart.
        cat1IdTextField.setName("brandIdTextField"); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setName("brandNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat2IdTextField.setName("brandIdTextField"); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setName("brandNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateFromLabel"); // NOI18N

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat3IdTextField.setName("brandIdTextField"); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setName("brandNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateFromLabel"); // NOI18N

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat4IdTextField.setName("brandIdTextField"); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat4NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat4NameTextField.setName("brandNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat5NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat5NameTextField.setName("brandNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateFromLabel"); // NOI18N

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat5IdTextField.setName("brandIdTextField"); // NOI18N

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateFromLabel"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat6NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat6NameTextField.setName("brandNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat6IdTextField.setName("brandIdTextField"); // NOI18N

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateFromLabel"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat7NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat7NameTextField.setName("brandNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat7IdTextField.setName("brandIdTextField"); // NOI18N

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateFromLabel"); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat8NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat8NameTextField.setName("brandNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat8IdTextField.setName("brandIdTextField"); // NOI18N

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        stkattr1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr1Label.setText("Stkattr1:");
        stkattr1Label.setName("dateFromLabel"); // NOI18N

        stkattr1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr1TextField.setName("brandIdTextField"); // NOI18N

        stkattr1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1ALL");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        stkattr2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr2Label.setText("Stkattr2:");
        stkattr2Label.setName("dateFromLabel"); // NOI18N

        stkattr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr2TextField.setName("brandIdTextField"); // NOI18N

        stkattr2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2ALL");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        stkattr3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr3TextField.setName("brandIdTextField"); // NOI18N

        stkattr3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3ALL");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        stkattr3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr3Label.setText("Stkattr3:");
        stkattr3Label.setName("dateFromLabel"); // NOI18N

        stkattr4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr4Label.setText("Stkattr4:");
        stkattr4Label.setName("dateFromLabel"); // NOI18N

        stkattr4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4ALL");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr4TextField.setName("brandIdTextField"); // NOI18N

        stkattr5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr5Label.setText("Stkattr5:");
        stkattr5Label.setName("dateFromLabel"); // NOI18N

        stkattr5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr5TextField.setName("brandIdTextField"); // NOI18N

        stkattr5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5ALL");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        storeId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeId2Label.setText("To Store");

        storeId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        storeName2TextField.setEditable(false);
        storeName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        storeId2LovButton.setFocusable(false);
        // The "To Store" side uses a different LOV id from "From Store" (STOREVIEWINPUT), so the
        // two store pickers can offer different lists.
        storeId2LovButton.setSpecifiedLovId("STOREMASVIEW");
        storeId2LovButton.setTextFieldForValueAtPosition1(storeId2TextField);

        storeId2CollectorButton.setSpecifiedLovId("STOREMASVIEW");
        storeId2CollectorButton.setSpecifiedParaId("");

        // Both radio buttons are in one ButtonGroup, so at most one can be selected. Nothing here
        // selects either one, so both start unselected until other code picks one.
        buttonGroup.add(notEqualZoreRadioButton);
        notEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The label text is literally "!= 0"; it sits beside the "All" choice.
        notEqualZoreRadioButton.setText("!= 0");

        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        allRadioButton.setText("All");

        srcCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setName("srcCodeLabel"); // NOI18N

        srcCodeSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo box lists the values kept for column SRC_CODE of table PDLY.
        srcCodeSystemConstantComboBox.setSpecifiedColName("SRC_CODE");
        srcCodeSystemConstantComboBox.setSpecifiedTableName("PDLY");

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setName("posTypeLabel"); // NOI18N
        locIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The component names here ("uomIdTextField", "posTypeLabel") do not match the field
        // names; code that finds components by name sees these strings, not the field names.
        locIdTextField.setName("uomIdTextField"); // NOI18N
        locIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locNameTextField.setName("uomNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        locIdLovButton.setSpecifiedLovId("LOCVIEW");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("accIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setName("docIdLabel"); // NOI18N

        docIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        docIdLovButton.setSpecifiedLovId("DOC");
        docIdLovButton.setTextFieldForValueAtPosition1(docIdTextField);

        docIdCollectorButton.setSpecifiedLovId("DOC");

        storetypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storetypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storetypeIdLabel.setText("From Storetype:");
        storetypeIdLabel.setName("dateFromLabel"); // NOI18N

        storetypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storetypeIdTextField.setName("brandIdTextField"); // NOI18N

        storetypeNameTextField.setEditable(false);
        storetypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storetypeNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storetypeNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storetypeNameTextField.setName("brandNameTextField"); // NOI18N
        storetypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storetypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storetypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storetype_Name));
        bindingGroup.addBinding(binding);

        storetypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        storetypeIdLovButton.setSpecifiedLovId("STORETYPE");
        storetypeIdLovButton.setTextFieldForValueAtPosition1(storetypeIdTextField);

        storetypeIdCollectorButton.setSpecifiedLovId("STORETYPE");

        storetypeId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storetypeId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storetypeId2Label.setText("To Storetype:");
        storetypeId2Label.setName("dateFromLabel"); // NOI18N

        storetypeId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storetypeId2TextField.setName("brandIdTextField"); // NOI18N

        storetypeName2TextField.setEditable(false);
        storetypeName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storetypeName2TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storetypeName2TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storetypeName2TextField.setName("brandNameTextField"); // NOI18N
        storetypeName2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storetypeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storetypeName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storetype_Name));
        bindingGroup.addBinding(binding);

        storetypeId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        storetypeId2LovButton.setSpecifiedLovId("STORETYPE");
        storetypeId2LovButton.setTextFieldForValueAtPosition1(storetypeId2TextField);

        storetypeId2CollectorButton.setSpecifiedLovId("STORETYPE");

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");

        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");

        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");

        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");

        // DefaultComboBoxModel selects its first item, so this operator starts as "=". The second
        // stock id row starts at "<=", which lets the two rows form a range.
        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        // The order differs from stkIdComboBox on purpose, so this row starts at "<=" and pairs
        // with the ">=" choice of the first row.
        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        // The name field carries the component name "accId2TextField", and docIdTextField carries
        // "accIdTextField"; name-based lookups must use these strings.
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // This binding is READ_WRITE, not READ like most of the id/name pairs above. A value set
        // on stkName2TextField from code can be written back into stkId2TextField. Typing cannot
        // do this, because the name field is not editable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkId2CollectorButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId2CollectorButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/empty.png"))); // NOI18N
        stkId2CollectorButton.setFocusable(false);
        // Unlike the other collector buttons, this is a plain JButton with its own handler,
        // doMultiSelectStkmas, rather than a GeneralCollectorButton with an LOV id.
        stkId2CollectorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stkId2CollectorButtonActionPerformed(evt);
            }
        });

        fromStorecat1IdLabel1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        fromStorecat1IdLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fromStorecat1IdLabel1.setText("From Storecat1:");
        fromStorecat1IdLabel1.setName("dateFromLabel"); // NOI18N

        fromStorecat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat1IdTextField.setName("brandIdTextField"); // NOI18N

        fromStorecat1NameTextField.setEditable(false);
        fromStorecat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        fromStorecat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        fromStorecat1NameTextField.setName("brandNameTextField"); // NOI18N
        fromStorecat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ_WRITE like the other store-category pairs below: the name field can write back into
        // the id field when it is set from code. Keep this in mind before calling setText on any
        // of these name fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, fromStorecat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), fromStorecat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat1_Name));
        bindingGroup.addBinding(binding);

        fromStorecat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        fromStorecat1IdLovButton.setSpecifiedLovId("STORECAT1");
        fromStorecat1IdLovButton.setTextFieldForValueAtPosition1(fromStorecat1IdTextField);

        fromStorecat1IdCollectorButton.setSpecifiedLovId("STORECAT1");

        fromStorecat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        fromStorecat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fromStorecat2IdLabel.setText("From Storecat2:");
        fromStorecat2IdLabel.setName("dateFromLabel"); // NOI18N

        fromStorecat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat2IdTextField.setName("brandIdTextField"); // NOI18N

        fromStorecat2NameTextField.setEditable(false);
        fromStorecat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        fromStorecat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        fromStorecat2NameTextField.setName("brandNameTextField"); // NOI18N
        fromStorecat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, fromStorecat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), fromStorecat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat2_Name));
        bindingGroup.addBinding(binding);

        fromStorecat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        fromStorecat2IdLovButton.setSpecifiedLovId("STORECAT2");
        fromStorecat2IdLovButton.setTextFieldForValueAtPosition1(fromStorecat2IdTextField);

        fromStorecat2IdCollectorButton.setSpecifiedLovId("STORECAT2");

        fromStorecat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        fromStorecat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fromStorecat3IdLabel.setText("From Storecat3:");
        fromStorecat3IdLabel.setName("dateFromLabel"); // NOI18N

        fromStorecat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat3IdTextField.setName("brandIdTextField"); // NOI18N

        fromStorecat3NameTextField.setEditable(false);
        fromStorecat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromStorecat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        fromStorecat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        fromStorecat3NameTextField.setName("brandNameTextField"); // NOI18N
        fromStorecat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, fromStorecat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), fromStorecat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat3_Name));
        bindingGroup.addBinding(binding);

        fromStorecat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        fromStorecat3IdLovButton.setSpecifiedLovId("STORECAT3");
        fromStorecat3IdLovButton.setTextFieldForValueAtPosition1(fromStorecat3IdTextField);

        fromStorecat3IdCollectorButton.setSpecifiedLovId("STORECAT3");

        toStorecat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        toStorecat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toStorecat1IdLabel.setText("To Storecat1:");
        toStorecat1IdLabel.setName("dateFromLabel"); // NOI18N

        toStorecat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat1IdTextField.setName("brandIdTextField"); // NOI18N

        toStorecat1NameTextField.setEditable(false);
        toStorecat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        toStorecat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        toStorecat1NameTextField.setName("brandNameTextField"); // NOI18N
        toStorecat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, toStorecat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), toStorecat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat1_Name));
        bindingGroup.addBinding(binding);

        toStorecat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        toStorecat1IdLovButton.setSpecifiedLovId("STORECAT1");
        toStorecat1IdLovButton.setTextFieldForValueAtPosition1(toStorecat1IdTextField);

        toStorecat1IdCollectorButton.setSpecifiedLovId("STORECAT1");

        toStorecat2IdCollectorButton.setSpecifiedLovId("STORECAT2");

        toStorecat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        toStorecat2IdLovButton.setSpecifiedLovId("STORECAT2");
        toStorecat2IdLovButton.setTextFieldForValueAtPosition1(toStorecat2IdTextField);

        toStorecat2NameTextField.setEditable(false);
        toStorecat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        toStorecat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        toStorecat2NameTextField.setName("brandNameTextField"); // NOI18N
        toStorecat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, toStorecat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), toStorecat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat2_Name));
        bindingGroup.addBinding(binding);

        toStorecat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat2IdTextField.setName("brandIdTextField"); // NOI18N

        toStorecat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        toStorecat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toStorecat2IdLabel.setText("To Storecat2:");
        toStorecat2IdLabel.setName("dateFromLabel"); // NOI18N

        toStorecat3IdCollectorButton.setSpecifiedLovId("STORECAT3");

        toStorecat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/zoom.png"))); // NOI18N
        toStorecat3IdLovButton.setSpecifiedLovId("STORECAT3");
        toStorecat3IdLovButton.setTextFieldForValueAtPosition1(toStorecat3IdTextField);

        toStorecat3NameTextField.setEditable(false);
        toStorecat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        toStorecat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        toStorecat3NameTextField.setName("brandNameTextField"); // NOI18N
        toStorecat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, toStorecat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), toStorecat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storecat3_Name));
        bindingGroup.addBinding(binding);

        toStorecat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toStorecat3IdTextField.setName("brandIdTextField"); // NOI18N

        toStorecat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        toStorecat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toStorecat3IdLabel.setText("To Storecat3:");
        toStorecat3IdLabel.setName("dateFromLabel"); // NOI18N

        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // Left column: store, brand and even-numbered categories; right column: stock id and
        // odd-numbered categories. A field added to one column needs matching entries in both
        // layout groups.
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(stkattr4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stkattr2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(stkattr4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 202, Short.MAX_VALUE)
                                            .addComponent(stkattr2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 202, Short.MAX_VALUE)
                                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(stkattr4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stkattr2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeName2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(docIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(brandIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat4IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat6IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat8IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(fromStorecat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(fromStorecat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(fromStorecat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(fromStorecat1IdLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromStorecat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(fromStorecat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromStorecat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(fromStorecat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromStorecat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, queryJPanelLayout.createSequentialGroup()
                                                .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(srcCodeSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, queryJPanelLayout.createSequentialGroup()
                                                .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(locNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(docIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 202, Short.MAX_VALUE))
                                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                                .addGap(186, 186, 186)
                                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                    .addComponent(fromStorecat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(fromStorecat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE)
                                                    .addComponent(fromStorecat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, Short.MAX_VALUE))))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(fromStorecat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(fromStorecat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(docIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addComponent(fromStorecat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(50, 50, 50)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(toStorecat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(toStorecat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(toStorecat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storetypeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storetypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(toStorecat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(storetypeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storetypeName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(storetypeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                                .addComponent(toStorecat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                                .addComponent(toStorecat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(toStorecat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(stkattr5TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                                    .addComponent(stkattr3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                                .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                            .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                            .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                            .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                            .addComponent(stkNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)))
                                    .addComponent(stkattr1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkName2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(storetypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storetypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(storetypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(3, 3, 3)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat7IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storetypeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storetypeId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(toStorecat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(toStorecat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(toStorecat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGap(733, 733, 733)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stkattr1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // The rows are 23 pixels high with 2-pixel gaps. A new criteria row must follow the same
        // pattern in this vertical group and in the horizontal group, or GroupLayout will place it
        // wrongly.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(storeName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storetypeId2CollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fromStorecat1IdLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fromStorecat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toStorecat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(fromStorecat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromStorecat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(toStorecat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(toStorecat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(toStorecat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(toStorecat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(toStorecat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5)
                .addComponent(dualLabel5))
        );

        // The query panel is much taller than the 61-pixel pane; the scroll pane is what keeps
        // every row reachable.
        queryJScrollPane.setViewportView(queryJPanel);

        innerVerticalSplitPane.setTopComponent(queryJScrollPane);

        invStoreAttrViewPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        invStoreAttrViewLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invStoreAttrViewLabel.setText("Stocks");

        // This empty model has no rows and no columns. Other code has to install the real model
        // before the table shows data.
        invStoreAttrViewTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrViewScrollPane.setViewportView(invStoreAttrViewTable);

        javax.swing.GroupLayout invStoreAttrViewPanelLayout = new javax.swing.GroupLayout(invStoreAttrViewPanel);
        invStoreAttrViewPanel.setLayout(invStoreAttrViewPanelLayout);
        invStoreAttrViewPanelLayout.setHorizontalGroup(
            invStoreAttrViewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addGroup(invStoreAttrViewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(invStoreAttrViewLabel)
                .addGap(18, 18, 18)
                .addComponent(invStoreAttrViewEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE))
            .addComponent(invStoreAttrViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invStoreAttrViewPanelLayout.setVerticalGroup(
            invStoreAttrViewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invStoreAttrViewPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(2, 2, 2)
                .addGroup(invStoreAttrViewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invStoreAttrViewEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invStoreAttrViewLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(invStoreAttrViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE))
        );

        innerVerticalSplitPane.setBottomComponent(invStoreAttrViewPanel);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        lowerSplitPane.setBorder(null);
        // The assigned-store panel is laid out at 490 pixels wide, which matches this divider
        // position.
        lowerSplitPane.setDividerLocation(490);

        assingedstoreJPanel.setPreferredSize(new java.awt.Dimension(760, 57));

        // Same empty model as the stock table; Purge casts this table's model to EpbTableModel, so
        // it must be replaced first.
        invStoreAttrTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrScrollPane.setViewportView(invStoreAttrTable);

        assignToStoreLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assignToStoreLabel.setText("Assign To Store");

        totalAssignLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAssignLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAssignLabel.setText("Total Assigned:");

        // Yellow marks the assigned total; the green total qty next to it lets the user compare
        // the two at a glance.
        totalAssignTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAssignTextField.setEditable(false);
        totalAssignTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAssignTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        viewAssignedButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        viewAssignedButton.setText("View Assigned");
        viewAssignedButton.setFocusable(false);
        viewAssignedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewAssignedButtonActionPerformed(evt);
            }
        });

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        totalQtyTextField.setBackground(new java.awt.Color(0, 255, 0));
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout assingedstoreJPanelLayout = new javax.swing.GroupLayout(assingedstoreJPanel);
        assingedstoreJPanel.setLayout(assingedstoreJPanelLayout);
        assingedstoreJPanelLayout.setHorizontalGroup(
            assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 490, Short.MAX_VALUE)
            .addGroup(assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(assingedstoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
                        .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
                        .addGroup(assingedstoreJPanelLayout.createSequentialGroup()
                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(totalAssignLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(totalAssignTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(viewAssignedButton))
                        .addGroup(assingedstoreJPanelLayout.createSequentialGroup()
                            .addComponent(assignToStoreLabel)
                            .addGap(18, 18, 18)
                            .addComponent(storesEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addComponent(invStoreAttrScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        assingedstoreJPanelLayout.setVerticalGroup(
            assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 311, Short.MAX_VALUE)
            .addGroup(assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(assingedstoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel7)
                    .addGap(0, 0, 0)
                    .addGroup(assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(storesEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(assignToStoreLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addComponent(invStoreAttrScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addGroup(assingedstoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(viewAssignedButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAssignLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAssignTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addComponent(dualLabel8)
                    .addGap(0, 0, 0)))
        );

        lowerSplitPane.setLeftComponent(assingedstoreJPanel);

        inforAssignedStoreJPanel.setPreferredSize(new java.awt.Dimension(760, 57));

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        saleshistoryPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        saleshistoryPanel.setPreferredSize(new java.awt.Dimension(395, 200));

        // Empty until a real model is set elsewhere.
        saleshistorysTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        saleshistorysScrollPane.setViewportView(saleshistorysTable);

        javax.swing.GroupLayout saleshistoryPanelLayout = new javax.swing.GroupLayout(saleshistoryPanel);
        saleshistoryPanel.setLayout(saleshistoryPanelLayout);
        saleshistoryPanelLayout.setHorizontalGroup(
            saleshistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 296, Short.MAX_VALUE)
            .addGroup(saleshistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(saleshistoryPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(saleshistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(saleshistorysEpbTableToolBar, 0, 0, Short.MAX_VALUE)
                        .addComponent(saleshistorysScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        saleshistoryPanelLayout.setVerticalGroup(
            saleshistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 132, Short.MAX_VALUE)
            .addGroup(saleshistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(saleshistoryPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(saleshistorysEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(saleshistorysScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        tabbedPane.addTab("Sales Historys", saleshistoryPanel);

        stkMoveInfoPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        stkMoveInfoPanel.setPreferredSize(new java.awt.Dimension(395, 200));

        scrollPane.setBorder(null);

        criteriaPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        // This label's component name is "dualLabel1" while its field is dualLabel9, so a lookup
        // by that name can match two labels.
        dualLabel9.setName("dualLabel1"); // NOI18N

        daysInLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysInLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The six columns cover 30, 60, 90, 120, 150 and 180 days, 30 days apart. Each column
        // shows qty in, qty out and their balance from top to bottom.
        daysInLabel.setText("30 Days");

        // These fields are editable but coloured like the read-only totals. Nothing here reads
        // them back.
        daysInTextField.setBackground(new java.awt.Color(255, 255, 0));
        daysInTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysInTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysInTextField.setToolTipText("Qty In");

        daysOutTextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOutTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOutTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOutTextField.setToolTipText("Qty Out");

        daysBalanceTextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalanceTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalanceTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Per the tooltip the balance is in minus out, for example 50 in and 20 out shows 30.
        daysBalanceTextField.setToolTipText("Qty In - Qty Out");

        daysBalance2TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalance2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalance2TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysBalance2TextField.setToolTipText("Qty In - Qty Out");

        daysOut2TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOut2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOut2TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOut2TextField.setToolTipText("Qty Out");

        daysIn2TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysIn2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysIn2TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysIn2TextField.setToolTipText("Qty In");

        daysIn2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysIn2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        daysIn2Label.setText("60 Days");

        daysBalance3TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalance3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalance3TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysBalance3TextField.setToolTipText("Qty In - Qty Out");

        daysOut3TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOut3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOut3TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOut3TextField.setToolTipText("Qty Out");

        daysIn3TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysIn3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysIn3TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysIn3TextField.setToolTipText("Qty In");

        daysIn3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysIn3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        daysIn3Label.setText("90 Days");

        daysBalance4TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalance4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalance4TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysBalance4TextField.setToolTipText("Qty In - Qty Out");

        daysOut4TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOut4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOut4TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOut4TextField.setToolTipText("Qty Out");

        daysIn4TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysIn4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysIn4TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysIn4TextField.setToolTipText("Qty In");

        daysIn4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysIn4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        daysIn4Label.setText("120 Days");

        daysBalance5TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalance5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalance5TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysBalance5TextField.setToolTipText("Qty In - Qty Out");

        daysOut5TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOut5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOut5TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOut5TextField.setToolTipText("Qty Out");

        daysIn5TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysIn5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysIn5TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysIn5TextField.setToolTipText("Qty In");

        daysIn5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysIn5Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        daysIn5Label.setText("150 Days");

        daysBalance6TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysBalance6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysBalance6TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysBalance6TextField.setToolTipText("Qty In - Qty Out");

        daysIn6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daysIn6Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        daysIn6Label.setText("180 Days");

        daysIn6TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysIn6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysIn6TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysIn6TextField.setToolTipText("Qty In");

        daysOut6TextField.setBackground(new java.awt.Color(255, 255, 0));
        daysOut6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daysOut6TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daysOut6TextField.setToolTipText("Qty Out");

        javax.swing.GroupLayout criteriaPanelLayout = new javax.swing.GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysInLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysInTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOutTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysIn2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysIn2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOut2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalance2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysIn3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysIn3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOut3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalance3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysIn4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysIn4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOut4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalance4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysIn5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysIn5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOut5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalance5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(daysIn6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysIn6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysOut6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysBalance6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel10, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel9)
                .addGap(0, 0, 0)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(daysIn4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysIn4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysOut4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysBalance4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(criteriaPanelLayout.createSequentialGroup()
                            .addComponent(daysIn3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(daysIn3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(daysOut3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(daysBalance3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(daysIn2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysIn2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysOut2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysBalance2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(daysInLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysInTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysOutTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(daysBalanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(daysIn5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysIn5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysOut5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysBalance5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(daysIn6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysIn6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysOut6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(daysBalance6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel10))
        );

        // The six day-columns are wider than the tab, which is why the criteria panel sits in its
        // own scroll pane.
        scrollPane.setViewportView(criteriaPanel);

        javax.swing.GroupLayout stkMoveInfoPanelLayout = new javax.swing.GroupLayout(stkMoveInfoPanel);
        stkMoveInfoPanel.setLayout(stkMoveInfoPanelLayout);
        stkMoveInfoPanelLayout.setHorizontalGroup(
            stkMoveInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkMoveInfoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE))
        );
        stkMoveInfoPanelLayout.setVerticalGroup(
            stkMoveInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkMoveInfoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                .addGap(8, 8, 8))
        );

        tabbedPane.addTab("Movement Info", stkMoveInfoPanel);

        picJPanel.setPreferredSize(new java.awt.Dimension(760, 57));

        // The picture box is fixed at 110 by 110 pixels by the layout below, so a larger image is
        // not scaled to fit here.
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        javax.swing.GroupLayout picJPanelLayout = new javax.swing.GroupLayout(picJPanel);
        picJPanel.setLayout(picJPanelLayout);
        picJPanelLayout.setHorizontalGroup(
            picJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, picJPanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        picJPanelLayout.setVerticalGroup(
            picJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(picJPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pictureLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        batchAssignButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchAssignButton.setText("Batch Assign");
        batchAssignButton.setToolTipText("Batch Assign");
        batchAssignButton.setFocusable(false);
        batchAssignButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchAssignButtonActionPerformed(evt);
            }
        });

        autoDistButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        autoDistButton.setText("Auto Distribute");
        // Per its tooltip this button acts on all items, not only the selected stock row.
        autoDistButton.setToolTipText("Auto Distribute(All Items)");
        autoDistButton.setFocusable(false);
        autoDistButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                autoDistButtonActionPerformed(evt);
            }
        });

        purgeAllButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purgeAllButton.setText("Purge");
        // Purge clears both tables only after the temporary plan purge succeeds; see
        // purgeAllButtonActionPerformed.
        purgeAllButton.setToolTipText("Purge All");
        purgeAllButton.setFocusable(false);
        purgeAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purgeAllButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout inforAssignedStoreJPanelLayout = new javax.swing.GroupLayout(inforAssignedStoreJPanel);
        inforAssignedStoreJPanel.setLayout(inforAssignedStoreJPanelLayout);
        inforAssignedStoreJPanelLayout.setHorizontalGroup(
            inforAssignedStoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(inforAssignedStoreJPanelLayout.createSequentialGroup()
                .addGroup(inforAssignedStoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(inforAssignedStoreJPanelLayout.createSequentialGroup()
                        .addComponent(batchAssignButton)
                        .addGap(2, 2, 2)
                        .addComponent(autoDistButton)
                        .addGap(2, 2, 2)
                        .addComponent(purgeAllButton))
                    .addComponent(picJPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        inforAssignedStoreJPanelLayout.setVerticalGroup(
            inforAssignedStoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, inforAssignedStoreJPanelLayout.createSequentialGroup()
                .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(picJPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(inforAssignedStoreJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(purgeAllButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoDistButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchAssignButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4))
        );

        lowerSplitPane.setRightComponent(inforAssignedStoreJPanel);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setRightComponent(lowerPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
        );

        // All bindings must be added to bindingGroup before this call. A binding added after
        // bind() is not bound by it, so its name field would never follow its id field.
        bindingGroup.bind();

        // pack() sizes the frame from the preferred sizes set above (800 by 650), so it must run
        // after the whole layout is built.
        pack();
    }

    /**
     * Runs for every close request, because the default close operation is DO_NOTHING_ON_CLOSE;
     * any confirm, cleanup or dispose step has to happen in doFormWindowClosing.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        doFormWindowClosing();
    }

    /**
     * The button handlers only forward to the do... methods, which hold the actual query, assign
     * and distribute logic.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

    private void viewAssignedButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doViewAssignedButtonActionPerformed();
    }

    private void batchAssignButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doBatchAssignButtonActionPerformed();
    }

    private void autoDistButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doAutoDistButtonActionPerformed();
    }

    /**
     * Both tables and the total are cleared only when the purge call returns true. On false the
     * screen keeps its current rows, so it still matches the plan.
     */
    private void purgeAllButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // clear both tables and the assigned total once the temporary plan is purged
        if (PinvaschingUtility.purgeTmpPinvaschingPlan()) {
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            ((EpbTableModel) invStoreAttrViewTable.getModel()).cleanUp();
            // setText(null) leaves the field empty rather than showing "0".
            totalAssignTextField.setText(null);
        }
    }

    /**
     * Handles the stock-id multi-select button; the selection logic is in doMultiSelectStkmas.
     */
    private void stkId2CollectorButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doMultiSelectStkmas();
    }

    // Components created in initComponents.
    private javax.swing.JPanel picJPanel;
    private javax.swing.JButton purgeAllButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    private javax.swing.JPanel saleshistoryPanel;
    private javax.swing.JScrollPane saleshistorysScrollPane;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JLabel stkId2Label;
    private javax.swing.JPanel stkMoveInfoPanel;
    private javax.swing.JLabel storetypeId2Label;
    private javax.swing.JLabel storetypeIdLabel;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JLabel toStorecat1IdLabel;
    private javax.swing.JTextField toStorecat1IdTextField;
    private javax.swing.JTextField toStorecat1NameTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton toStorecat2IdCollectorButton;
    private javax.swing.JLabel toStorecat2IdLabel;
    private com.solrolin.epblovext.ui.GeneralLovButton toStorecat2IdLovButton;
    private javax.swing.JTextField toStorecat2IdTextField;
    private javax.swing.JTextField toStorecat2NameTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton toStorecat3IdCollectorButton;
    private javax.swing.JLabel toStorecat3IdLabel;
    private com.solrolin.epblovext.ui.GeneralLovButton toStorecat3IdLovButton;
    private javax.swing.JTextField toStorecat3IdTextField;
    private javax.swing.JTextField toStorecat3NameTextField;
    private javax.swing.JLabel totalAssignLabel;
    private javax.swing.JLabel totalQtyLabel;
    private javax.swing.JPanel upperPanel;
}
