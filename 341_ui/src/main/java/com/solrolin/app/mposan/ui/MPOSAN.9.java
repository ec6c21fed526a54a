package com.solrolin.app.mposan.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.app.mposan.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN extends JInternalFrame implements EpbApplication{

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final MposlineRenderingConvertor mposlineRenderingConvertor;
    
    /**
     * Setting flags are kept as "N" or "Y" strings and default to "N".
     */
    private String plupriceSetId = "N";
    private String hpcontSetting = "N";
    private int hpchklength = 0;
    private String priceEditSetting="N";

    private String docdateSysSetting="N";
    
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    
    public MPOSAN() {
        this(null);
    }
    
    public MPOSAN(ApplicationHomeVariable applicationHomeVariable) {
        // A fresh ApplicationHomeVariable is always created here; the argument is handed only to
        // preInit.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.mposlineRenderingConvertor = new MposlineRenderingConvertor();
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
    /**
     * Handles one scanned PLU: it either raises the quantity of a matching line by one or adds a
     * new line, then selects the field text and gives an alert.
     */
    private void doScanningTextFieldActionPerformed() {
        boolean comfirmAlert = false;
        try {
            
            boolean cmbplu = false;
            String shopId = shopIdTextField.getText();
            String scanningPluId = scanningTextField.getText();
            
            // An empty scan does nothing; the finally block still selects the field text and fires
            // a non-confirming alert.
            if(scanningPluId == null || scanningPluId.length() == 0){
                return;
            }
            
            if (shopId != null && shopId.length() != 0) {
                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                        "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?",
                        Arrays.asList(new Object[]{shopId}));
                // Merging of repeated scans is on when the shop has no master record or its CMBPLU
                // flag is 'Y'; any other flag value adds a new line for every scan. A shop whose
                // flag is null would throw here and reach the catch below.
                cmbplu = posShopMas == null || posShopMas.getCmbpluFlg().equals(new Character('Y'));
            }else{
                // With no shop entered, repeated scans are always merged into an existing line.
                cmbplu = true;
            }
            EpbTableModel epbTableModel = (EpbTableModel)mposlineTable.getModel();
            PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), 
                    applicationHomeVariable.getHomeLocId(), scanningPluId, "N");
            
            // An unknown PLU and a PLU without a stock id are both reported through the wizard
            // message, and the scanned text is left in the field so it can be corrected.
            if(pluBean == null ){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No such pluId:", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                return;
            }else if(pluBean.getStkId() == null || "".equals(pluBean.getStkId())){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_15", "No vaild pluId:", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                return;
            }
           // From here on the scan counts as accepted, so the field is cleared and a confirming
           // alert is given, unless an exception is thrown first.
           comfirmAlert = true;
            int index = -1;
            if(cmbplu){
                // Scans every row and keeps the last match rather than the first, so when several
                // rows share the same stock and attributes, the lowest such row is the one that
                // gets incremented.
                for (Integer i = 0; i < mposlineTable.getRowCount(); i++) {//mposline表格里面已有要录入的商品
                    Map<String , Object> columnToValueMapping  = epbTableModel.getColumnToValueMapping(i);
              
                    // A row with no STK_ID is compared as "", which never equals a PLU's stock id
                    // because PLUs with a null or empty stock id have already been rejected above.
                    String stkIdOnExtendedSoline = columnToValueMapping.get("STK_ID") == null ? "" : 
                                    ((String) columnToValueMapping.get("STK_ID"));
                     // Row attributes are normalised so that null and "" both become "*"; the PLU
                     // attributes below get the same treatment, so a missing attribute on both
                     // sides compares equal.
                     String stkattr1OnExtendedSoline = (columnToValueMapping.get("STKATTR1") == null || columnToValueMapping.get("STKATTR1").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR1"));
                     String stkattr2OnExtendedSoline = (columnToValueMapping.get("STKATTR2") == null  || columnToValueMapping.get("STKATTR2").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR2"));
                     String stkattr3OnExtendedSoline = (columnToValueMapping.get("STKATTR3") == null  || columnToValueMapping.get("STKATTR3").toString().equals(""))? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR3"));
                     String stkattr4OnExtendedSoline = (columnToValueMapping.get("STKATTR4") == null  || columnToValueMapping.get("STKATTR4").toString().equals("")) ? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR4"));
                     String stkattr5OnExtendedSoline = (columnToValueMapping.get("STKATTR5") == null  || columnToValueMapping.get("STKATTR5").toString().equals(""))? "*" : 
                                    ((String) columnToValueMapping.get("STKATTR5"));
                     
                   String stkattr1 = (pluBean.getStkattr1() == null || "".equals(pluBean.getStkattr1())) ? "*" : 
                                    pluBean.getStkattr1();
                   String stkattr2 = (pluBean.getStkattr2() == null || "".equals(pluBean.getStkattr2())) ? "*" : 
                                    pluBean.getStkattr2();
                   String stkattr3 = (pluBean.getStkattr3() == null || "".equals(pluBean.getStkattr3())) ? "*" : 
                                    pluBean.getStkattr3();
                   String stkattr4 = (pluBean.getStkattr4() == null || "".equals(pluBean.getStkattr4())) ? "*" : 
                                    pluBean.getStkattr4();
                   String stkattr5 = (pluBean.getStkattr5() == null || "".equals(pluBean.getStkattr5())) ? "*" : 
                                    pluBean.getStkattr5();
                   
                   if((stkIdOnExtendedSoline.equals(pluBean.getStkId())
                           &&stkattr1OnExtendedSoline.equals(stkattr1)
                           &&stkattr2OnExtendedSoline.equals(stkattr2)
                           &&stkattr3OnExtendedSoline.equals(stkattr3)
                           &&stkattr4OnExtendedSoline.equals(stkattr4)
                           &&stkattr5OnExtendedSoline.equals(stkattr5))){
                        index = i;
                    }
                }
                // A matching row only has its quantity raised by one, for example 3 becomes 4. Its
                // price is not looked up again, but the line totals are recomputed from the new
                // quantity.
                if (index != -1) {                    
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(index);
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : 
                                    ((BigDecimal) columnToValueMapping.get("STK_QTY"));  
                    // The column index is used only to scroll to the quantity cell, and it is -1
                    // when no column is named STK_QTY.
                    int columnIndex = getColumnModelIndex(epbTableModel, "STK_QTY");

                    columnToValueMapping.put("STK_QTY", stkQty.add(BigDecimal.ONE));
                    getLineTotals(columnToValueMapping);
                    epbTableModel.setRow(index, columnToValueMapping);
                    onlineDocumentHeaderModule.setDocumentModified(true);
                    //将滚动条滚动到目标字段
                    EpbCommonSysUtility.tableScrollToSelectedField(mposlineTable,index,columnIndex);
                }
            }
            
            // A new line is added when merging is off or no row matched.
            if(!cmbplu || index == -1){//没有cmbplu或者找不到相同的stkId
                // The main and master record keys are both taken from the current header record.
                BigDecimal mainRecKey = componentBindingSource.getRecKey();
                BigDecimal masRecKey = componentBindingSource.getRecKey();
                // The temporary record key is the negated current time in milliseconds, for
                // example -1700000000000. Two lines added within the same millisecond would get
                // the same key.
                BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
                BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
                // A new line starts at quantity 1 with zero list and net prices; bringUpPrice is
                // then expected to fill in the real prices before the totals are worked out.
                BigDecimal stkQty = new BigDecimal("1");
                BigDecimal listPrice = new BigDecimal("0");
                BigDecimal netPrice = new BigDecimal("0");
                String discChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

                Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
                newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
                newColumnToValueMapping.put("REC_KEY", recKey);
                newColumnToValueMapping.put("LINE_NO", lineNo);
                newColumnToValueMapping.put("STK_QTY", stkQty);
                newColumnToValueMapping.put("LIST_PRICE", listPrice);
                newColumnToValueMapping.put("NET_PRICE", netPrice);
                newColumnToValueMapping.put("DISC_CHR", discChr);
                newColumnToValueMapping.put("DISC_NUM", discNum);
                newColumnToValueMapping.put("STORE_ID", storeId);
                newColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
                // The line stores the PLU as it was scanned, while the stock and attribute values
                // come from the looked-up PluBean.
                newColumnToValueMapping.put("PLU_ID", scanningPluId);
                newColumnToValueMapping.put("STK_ID", pluBean.getStkId());
                newColumnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                newColumnToValueMapping.put("NAME", pluBean.getName());
                newColumnToValueMapping.put("MODEL", pluBean.getModel());
                newColumnToValueMapping.put("UOM_ID", pluBean.getUomId());
                newColumnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                newColumnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                newColumnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                newColumnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                newColumnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                newColumnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                newColumnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                newColumnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                newColumnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                newColumnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                // The price has to be brought up before the line totals are computed, or the
                // totals would be calculated from zero prices.
                bringUpPrice(newColumnToValueMapping);
                getLineTotals(newColumnToValueMapping);
                epbTableModel.addRow(newColumnToValueMapping);
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
            
            // The field is cleared only for an accepted scan, so a rejected code stays visible.
            if(comfirmAlert){
                scanningTextField.setText("");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The field text is always selected so the next scan replaces it; when the field has
            // been cleared, the selection is empty.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : 
                    scanningTextField.getText().length());
            // The alert kind follows comfirmAlert: a confirming alert for an accepted scan,
            // otherwise a rejection alert, including after an exception.
            EpbCommonSysUtility.alert(scanningTextField, comfirmAlert);
        }
    }
    
    
    /**
     * Returns the model index of the column whose trimmed, upper-cased name equals
     * targetColumnName, or -1 when there is no such column or an error occurs. The target name
     * must already be in upper case for a match to be found.
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            for(int i=0; i<epbTableModel.getColumnCount();i++){
                String columnName = epbTableModel.getColumnName(i);
                // A null column name becomes "", so it never matches a non-empty target.
                String smoothedColumnName = columnName==null ? ("") : (columnName.trim().toUpperCase());
                if(targetColumnName.equals(smoothedColumnName)){
                    return i;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return -1;
    }
    
    /**
     * Closes the given JDBC resource (statement, result set or connection).
     * @param obj 
     */
    private void release(Object obj) {
        // Any other object, including null, is ignored. A failure while closing is logged and
        // shown to the user rather than thrown.
        try{
            if(obj instanceof Statement){
                ((Statement)obj).close();
            }else if(obj instanceof ResultSet){
                ((ResultSet)obj).close();
            }else if(obj instanceof Connection){
                ((Connection)obj).close();
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public JPanel addrInformationPanel;
    public JLabel address1Label;
    public JTextArea address1TextArea;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public JScrollPane addressScrollPane1;
    public JLabel appcodeLabel;
    public JTextField appcodeTextField;
    public JPanel basicInformationPanel;
    public JXDatePicker birthDateDatePicker;
    public JLabel birthDateLabel;
    public JLabel cardNoLabel;
    public GeneralLovButton cardNoLovButton;
    public JTextField cardNoTextField;
    public JLabel christainNameLabel;
    public JTextField christainNameTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    public JLabel classIdLabel;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    private Mposmas componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creasteDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createuserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel emailAddrLabel;
    public JTextField emailAddrTextField;
    public JLabel empId1Label;
    public GeneralLovButton empId1LovButton;
    public JTextField empId1TextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empName1TextField;
    public JTextField empNameTextField;
    public JXDatePicker expireDateDatePicker;
    public JLabel expireDateLabel;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralSystemConstantComboBox genderComboBox;
    public JLabel genderLabel;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getIdButton;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel masPanel;
    public JMenuBar menuBar;
    public EpbTableToolBar mposlineEpbTableToolBar;
    public JPanel mposlinePanel;
    public JScrollPane mposlineScrollPane;
    public JTable mposlineTable;
    public JSplitPane mposmasSplitPane;
    public EpbTableToolBar mpospayEpbTableToolBar;
    public JPanel mpospayPanel;
    public JScrollPane mpospayScrollPane;
    public JTable mpospayTable;
    public JLabel nameLabel;
    public JTextField nameTextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public GeneralLovButton posvipnameLovButton;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refNoLabel;
    public JLabel refNoLabel1;
    public JTextField refNoTextField;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel scanningLabel;
    public JTextField scanningTextField;
    public JScrollPane scrollPane;
    public JLabel self2IdLabel;
    public GeneralLovButton self2IdLovButton;
    public JTextField self2IdTextField;
    public JTextField self2NameTextField;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JTextField taxRateTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalClosePayMoneyLabel;
    public JTextField totalClosePayMoneyTextField;
    public JLabel totalDiscLabel;
    public JTextField totalDiscTextField;
    public JLabel totalListPriceLabel;
    public JTextField totalListPriceTextField;
    public JLabel totalRoundAmtLabel;
    public JTextField totalRoundAmtTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public GeneralSystemConstantComboBox transTypeComboBox;
    public JLabel transTypeLabel;
    public JXDatePicker validDateDatePicker;
    public JLabel validDateLabel;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JLabel vipPhone1Label;
    public JTextField vipPhone1TextField;
    public JLabel vipPhone2Label;
    public JTextField vipPhone2TextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    private BindingGroup bindingGroup;

}
