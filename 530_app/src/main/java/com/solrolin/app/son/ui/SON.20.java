package com.solrolin.app.son.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.son.internal.CustomRenderingConvertor;
import com.solrolin.app.son.internal.SolineBatchRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.module.BackToBackFunctionModule;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Frame bound to one Somas header, with line, batch and quantity info tables below it.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    public JTable solineBatchTable;
    public JTable solineInfoKitTable;
    public JTable solineInfoTable;
    public JTable solineTable;

    private Somas componentBindingSource;
    private BooleanBean componentEditable;
    

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private final GeneralLovTextField stkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK", applicationHomeVariable);
    private final GeneralLovTextField kitStkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK", applicationHomeVariable);
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final SolineBatchRenderingConvertor solineBatchRenderingConvertor = new SolineBatchRenderingConvertor();
    
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    
    private InformationGetterThread informationGetterThread = null;
    private InformationGetterThreadForKit informationGetterThreadForKit = null;
    
    
    /**
     * Setting flags start from these defaults.
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String sbomSetId = "Y";
    private String payshSetId = "Y";
    private String plupriceSetId = "N";
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    private String purgeInsufficientQtySetting = "N";    
    private String docdateSysSetting = "N";    
    private String stkNameSetting = "Y";    
    private String chgCustPriceSetting = "N";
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
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem menuPriceCalculation;

    public JLabel addrNameLabel;
    public JTextField addrNameTextField;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel bookIdLabel;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public JTextField bookNameTextField;
    public JLabel campaignIdLabel;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public JTextField campaignNameTextField;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    public JCheckBox consignmentFlgCheckBox;
    public JLabel consignmentFlgLabel;
    public JLabel consignmentStoreIdLabel;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public JTextField consignmentStoreNameTextField;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JLabel custRefLabel;
    public JTextField custRefTextField;
    public GeneralLovButton custcontactLovButton;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton customerAddrLovButton1;
    public JLabel daddrNameLabel;
    public JTextField daddrNameTextField;
    public JLabel daddress1Label;
    public JTextField daddress1TextField;
    public JLabel daddress2Label;
    public JTextField daddress2TextField;
    public JLabel daddress3Label;
    public JTextField daddress3TextField;
    public JLabel daddress4Label;
    public JTextField daddress4TextField;
    public JLabel dattnToLabel;
    public JTextField dattnToTextField;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel depositAmtLabel;
    public JTextField depositAmtTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;

    
    private void doTransferButtonActionPerformed() {
        try {
            // Transfer is only allowed when the status flag is 'A'. Any other flag, including
            // null, shows MSG_ID_7.
            if (new Character('A').equals(componentBindingSource.getStatusFlg())) {
                int mi = getModelIndex(solineTable);
                // A model index of -1 is treated as no selected line.
                if (mi == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_8", "Please select a record", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }else{
                    // Outside the EDITING state the action does nothing and shows no message.
                    if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                        return;
                    }

                    // Pending changes are saved first, so the transfer works on stored data. If
                    // the save fails, the transfer is abandoned.
                    if (onlineDocumentHeaderModule.isDocumentModified()) {
                        if (!onlineDocumentHeaderModule.doSave()) {
                            return;
                        }
                    }

                    EpbTableModel soLineTableModel = (EpbTableModel) solineTable.getModel();
                    Map<String, Object> namedLineDatum = soLineTableModel.getColumnToValueMapping(mi);
                    Soline soline = (Soline) EpbBeansUtility.buildEntityInstance(Soline.class, namedLineDatum);

                    EpbTableModel soLineBatchTableModel = (EpbTableModel) solineBatchTable.getModel();
                    ResultSetMetaData metaData = soLineBatchTableModel.getDataModel().getMetaData();
                    Vector<Vector> batchTableContent = soLineBatchTableModel.getDataModel().getDataVector();
                    // Every row of the batch table is passed, not only the selected ones.
                    List batchList = EpbBeansUtility.buildEntityInstanceList(SolineBatch.class, metaData, batchTableContent);

                    // This local map shadows the field of the same name; the field is left
                    // untouched.
                    Map<String, Object> parameterMap = new HashMap<String, Object>();
                    parameterMap.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
                    parameterMap.put("LINE_ENTITY_INSTANCE", soline);
                    parameterMap.put("DETAIL_ENTITY_INSTANCE_LIST", batchList);
                    parameterMap.put("DETAIL_ENTITY_CLASS", SolineBatch.class);
                    // The detail pane is collapsed before the transfer screen opens. It is
                    // reopened below only when the line then has batch rows.
                    if(splitPaneComponentReplacingPanel != null){
                        splitPaneComponentReplacingPanel.shrink();
                    }                        
                    EpbApplicationUtility.callEpbApplication("TRANSBATCH", parameterMap, false, applicationHomeVariable);
                    // The header is refreshed and flagged as modified after the call, whatever the
                    // called screen did.
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                    // Without a split pane there is nothing to reopen, so the reselect step is
                    // skipped.
                    if(splitPaneComponentReplacingPanel == null){
                        return;
                    }                      
                    // Batch rows are read back from the database by the line's REC_KEY rather than
                    // from the table model, so they reflect what the transfer stored.
                    List<SolineBatch> result = EpbApplicationUtility.getEntityBeanResultList(
                            SolineBatch.class,
                            "SELECT * FROM SOLINE_BATCH WHERE MAS_REC_KEY = ?",
                            Arrays.asList(new Object[]{
                                soline.getRecKey()
                            }));                        
                    if (!result.isEmpty()) {
                        // The transferred line is reselected by converting its model index to a
                        // view index, because sorting can put it at a different view row.
                        solineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        int i = solineTable.convertRowIndexToView(mi);
                        solineTable.getSelectionModel().setSelectionInterval(i, i);
                        splitPaneComponentReplacingPanel.unshrink();
                    }else{
                        // With no batch rows the pane stays collapsed.
                        return;
                    }
                    
                }                                                                    
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Background worker that asks the trace service to build quantity details for the current
     * document. It then loads this user's and site's rows from TMP_QTYDTL into the line info
     * table.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                
                String homecharset = applicationHomeVariable.getHomeCharset();
                String siteNum     = EpbSharedObjects.getSiteNum();
                String userID      = applicationHomeVariable.getHomeUserId();
                String appCode     = applicationHomeVariable.getHomeAppCode();
                
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A document that has no key yet is sent as an empty string.
                String somasRecKey = recKey == null ? "" : recKey.toString();

                EpbWebServiceConsumer ws = new EpbWebServiceConsumer();
                
                ReturnValueManager rvm = ws.consumeTraceQtyDtl(homecharset, siteNum, userID, appCode, somasRecKey);
                
                // A null reply or any message ID other than "OK" leaves the info table as it was,
                // with no message to the user.
                if(rvm == null){
                    return;
                }
                
                if(!"OK".equals(rvm.getMsgID())){
                    return;
                }
                              
                // quotes are doubled so the values stay inside the SQL string literals
                String quotedUserID  = userID == null ? null : userID.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) solineInfoTable.getModel();
                // cleanUp runs before the new query, so rows from an earlier load are not mixed
                // in.
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '"+quotedUserID+"' AND SITE_NUM = '"+quotedSiteNum+"'");
                
            } catch (java.lang.Throwable t) {

                // An interruption is only printed to stderr. Other errors are logged and shown to
                // the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        }
    }
    
    
    
    /**
     * Same steps as InformationGetterThread, but it fills the kit info table. The service call and
     * the TMP_QTYDTL filter are identical, so both tables receive the same rows.
     */
    private final class InformationGetterThreadForKit extends Thread {

        @Override
        public void run() {
            try {
                
                String homecharset = applicationHomeVariable.getHomeCharset();
                String siteNum     = EpbSharedObjects.getSiteNum();
                String userID      = applicationHomeVariable.getHomeUserId();
                String appCode     = applicationHomeVariable.getHomeAppCode();
                
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A document that has no key yet is sent as an empty string.
                String somasRecKey = recKey == null ? "" : recKey.toString();

                EpbWebServiceConsumer ws = new EpbWebServiceConsumer();
                
                ReturnValueManager rvm = ws.consumeTraceQtyDtl(homecharset, siteNum, userID, appCode, somasRecKey);
                
                // A null reply or any message ID other than "OK" leaves the kit info table as it
                // was.
                if(rvm == null){
                    return;
                }
                
                if(!"OK".equals(rvm.getMsgID())){
                    return;
                }
                
                // quotes are doubled so the values stay inside the SQL string literals
                String quotedUserID  = userID == null ? null : userID.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) solineInfoKitTable.getModel();
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '"+quotedUserID+"' AND SITE_NUM = '"+quotedSiteNum+"'");             

            } catch (java.lang.Throwable t) {

                // An interruption is only printed to stderr. Other errors are logged and shown to
                // the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }

        }
    }
    
    
    
    /**
     * Renderer that marks only the first column. The cell turns yellow with LINE_MSG as its
     * tooltip when the info table has a message for that row; otherwise a kit item turns green.
     * Errors are logged and shown, and the default component is returned.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {       
        
        

        @Override
        public Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int col) {
            Component c = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, col);

            
            try{
                // Selected rows keep their selection colours, and components that are not labels
                // pass through unchanged.
                if (col != 0) {
                    return c;
                }                

                if (isSelected) {
                    return c;
                }

                if(!(c instanceof JLabel)){
                    return c;
                }

                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int modelRow = table.convertRowIndexToModel(row);

                // Guards against a view row that has no row in the model.
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return c;
                }

                if (col >= epbTableModel.getColumnCount()) {
                    return c;
                }

                Map<String, Object> namedLineDatum = epbTableModel.getColumnToValueMapping(modelRow);
                if (namedLineDatum == null) {
                    return c;
                }

                // Info rows are read with the model row index of the table being painted, so both
                // models must hold the same lines in the same order. A failure here, such as no
                // matching info row, goes to the catch below and the default cell is returned.
                InfoTableModel infoTableModelMSG = (InfoTableModel) solineInfoTable.getModel();
                Map<String, Object> namedLineDatumForMSG = infoTableModelMSG.getColumnToValueMapping(modelRow);
                
                String msg=(namedLineDatumForMSG.get("LINE_MSG") == null ?  null : namedLineDatumForMSG.get("LINE_MSG").toString());      
                JLabel jl = (JLabel)c;               
                // A null or empty LINE_MSG leaves the cell plain unless the kit check applies. Any
                // other text switches to the yellow label.
                if(msg==null  || "".equals(msg)){                  
                    
                    // Any value other than "N" enables the kit check.
                    if(!"N".equals(kititemSetId)){

                        // The table may show REC_KEY with grouping commas, so they are stripped
                        // before parsing; "12,345" becomes 12345. A missing key is passed as a
                        // null parameter.
                        BigDecimal recKey=(namedLineDatum.get("REC_KEY") == null ? null : new BigDecimal(namedLineDatum.get("REC_KEY").toString().replaceAll(",", "")));
                        // A line counts as a kit item when another SOLINE row points at it through
                        // REF_REC_KEY. This query runs on every paint of a first-column cell whose
                        // row has no message, so each repaint repeats it.
                        List<Soline> result = EpbApplicationUtility.getEntityBeanResultList(
                                Soline.class,
                                "SELECT * FROM SOLINE WHERE REF_REC_KEY = ?",
                                Arrays.asList(new Object[]{recKey}));                

                        if ((result != null) && (!result.isEmpty())) {
                            
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            jl.setBackground(Color.GREEN);
                            jl.setToolTipText(epMsg.getMsg());
                            return jl;
                        }                                 
                    }
                    
                    return c;
                }
                
                // The shared label copies the font, border, foreground, alignment and text of the
                // default component, so only the yellow background and the tooltip differ. One
                // instance serves every cell, which works because Swing paints a renderer
                // component before it asks for the next one.
                coloredLabel.setForeground(jl.getForeground());
                coloredLabel.setBorder(jl.getBorder());
                coloredLabel.setFont(jl.getFont());
                coloredLabel.setText(jl.getText());
                coloredLabel.setToolTipText(msg);
                coloredLabel.setHorizontalAlignment(jl.getHorizontalAlignment());
                return coloredLabel;                 
                
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
            
        }
        /**
         * Field initializers run before the constructor body, so this label already exists when
         * the constructor configures it. Without setOpaque(true) the yellow background would not
         * paint.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }
    }    
    
    
}
