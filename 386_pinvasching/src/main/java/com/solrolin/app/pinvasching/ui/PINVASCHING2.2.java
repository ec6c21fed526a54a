package com.solrolin.app.pinvasching.ui;

import com.solrolin.app.pinvasching.internal.StoreRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Internal frame for this application. postInit wires the table models, renderers, lookup buttons
 * and query conditions once the generated components exist.
 */
public class PINVASCHING2
        extends javax.swing.JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
     
}
