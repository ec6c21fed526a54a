package com.solrolin.app.mposn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.app.mposn.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

public class MPOSN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
    /**
     * Setting flags default to "N" until real values are loaded; the code compares against "Y".
     */
    private String plupriceSetId = "N";
    private String hpcontSetting = "N";
    private String isOldVip = "N";
    /**
     * Zero until set from configuration.
     */
    private int hpchklength = 0;
    private String priceEditSetting = "N";
    private String docdateSysSetting = "N";

    /**
     * Fills STKATTR5_NAME in the given row map from STKATTR5_DTL, keyed by STKATTR5 and
     * STKATTR5_ID. The name becomes an empty string when there is no match. Errors are logged and
     * shown, and the map may then be left without the name.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Both the attribute code and its id are needed for the lookup. If either is null or
            // empty, the name is blanked so no stale name from an earlier row stays in the map.
            if (null == stkattr5Id || "".equals(stkattr5Id) || null == stkattr5 || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (null != stkattr5Dtl) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service for a new id of type "V" and puts it in the VIP id field. A null reply
     * and a reply whose message id is not "OK" are each reported, and the fields are left
     * unchanged.
     */
    private void doGetIdButtonActionPerformed(){
        try{
            String charset = applicationHomeVariable.getHomeCharset();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetAccId(charset, orgId, locId, "V");
           if (null == returnValueManager) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }else{
                String vipId = returnValueManager.getMasNo();
                vipIdTextField.setText(vipId);
                // When the VIPCARD setting is "Y", the card number defaults to the new VIP id and
                // gets focus so it can be edited at once.
                String vipcardSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCARD");
                if (null != vipcardSetId && "Y".equals(vipcardSetId)) {
                    cardNoTextField.setText(vipId);
                    cardNoTextField.requestFocusInWindow();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills NAME in the given row map with the payment method name for PM_ID within the home
     * organisation. An empty or missing id, or no match, gives an empty string.
     */
    private void getPmName(Map<String, Object> columnToValueMapping) {
        try {
            String pmId = (columnToValueMapping.get("PM_ID") instanceof String) ? (String) columnToValueMapping.get("PM_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (null == pmId || "".equals(pmId)) {
                columnToValueMapping.put("NAME", "");
            } else {
                PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD  WHERE ORG_ID = ? AND PM_ID = ?", Arrays.asList(new Object[]{orgId, pmId}));
                if (null != posPayMethod) {
                    columnToValueMapping.put("NAME", posPayMethod.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the exchange rate for PAY_CURR_ID on the document date shown in the header. The
     * date comes from the picker, so changing it changes the rate used for later rows. Returns
     * null on any failure after the error has been shown, so callers must expect null.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            // A missing or non-String currency id is passed on as null, not rejected here.
            String currId = (columnToValueMapping.get("PAY_CURR_ID") instanceof String) ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sets PAY_MONEY to PAY_CURR_MONEY times PAY_CURR_RATE, rounded by the home organisation's
     * rounding rule. Example: 100 at rate 7.8 gives 780 before rounding. If either input is
     * missing, PAY_MONEY keeps its previous value instead of being cleared.
     */
    private void calculatePayMoney(Map<String, Object> columnToValueMapping) {
        try {
            // Only a BigDecimal value is accepted; any other type, including a numeric String,
            // leaves the amount null and the method does nothing. Commas are stripped before
            // re-parsing, so a value like 1,234.50 still converts.
            BigDecimal payCurrMoney = (columnToValueMapping.get("PAY_CURR_MONEY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", "")) : null;
            BigDecimal payCurrRate = (columnToValueMapping.get("PAY_CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("PAY_CURR_RATE").toString().replaceAll(",", "")) : null;
            if (null != payCurrMoney && null != payCurrRate) {
                BigDecimal payMoney = payCurrMoney.multiply(payCurrRate);
                BigDecimal payMoneyRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), payMoney);
                columnToValueMapping.put("PAY_MONEY", payMoneyRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Recomputes both footer totals from every row of the payment table. An empty table shows zero
     * for both. On any parse failure, neither text field is updated and the earlier totals stay on
     * screen.
     */
    private void calculateTotalsForMpospay() {
        try {
            // Assumes the payment table's model is always an EpbTableModel; any other model throws
            // ClassCastException, which is caught below.
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;
            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);
                // A null cell counts as zero so one empty row cannot stop the total. Commas are
                // stripped before parsing because the cell may hold a formatted string. Any other
                // non-numeric text throws and skips the whole total.
                BigDecimal payMoney = columnToValueMapping.get("PAY_MONEY") == null? BigDecimal.ZERO: new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = columnToValueMapping.get("ROUND_AMT") == null? BigDecimal.ZERO: new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));
                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
            }
            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="properties">
    private Mposmas componentBindingSource;
    private BooleanBean componentEditable;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    //</editor-fold>

    // Variables declaration - do not modify
    public javax.swing.JPanel addrInformationPanel;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextArea address1TextArea;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JScrollPane addressScrollPane1;
    public javax.swing.JLabel appcodeLabel;
    public javax.swing.JTextField appcodeTextField;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXDatePicker birthDateDatePicker;
    public javax.swing.JLabel birthDateLabel;
    public javax.swing.JLabel cardNoLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cardNoLovButton;
    public javax.swing.JTextField cardNoTextField;
    public javax.swing.JLabel christainNameLabel;
    public javax.swing.JTextField christainNameTextField;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    public javax.swing.JLabel classIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton classIdLovButton;
    public javax.swing.JTextField classIdTextField;
    public javax.swing.JTextField classNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creasteDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createuserIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel emailAddrLabel;
    public javax.swing.JTextField emailAddrTextField;
    public javax.swing.JLabel empId1Label;
    public com.solrolin.epblovext.ui.GeneralLovButton empId1LovButton;
    public javax.swing.JTextField empId1TextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empName1TextField;
    public javax.swing.JTextField empNameTextField;
    public org.jdesktop.swingx.JXDatePicker expireDateDatePicker;
    public javax.swing.JLabel expireDateLabel;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public javax.swing.JLabel genderLabel;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JMenuBar menuBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar mposlineEpbTableToolBar;
    public javax.swing.JPanel mposlinePanel;
    public javax.swing.JScrollPane mposlineScrollPane;
    public javax.swing.JTable mposlineTable;
    public javax.swing.JSplitPane mposmasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar mpospayEpbTableToolBar;
    public javax.swing.JPanel mpospayPanel;
    public javax.swing.JScrollPane mpospayScrollPane;
    public javax.swing.JTable mpospayTable;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton posvipnameLovButton;
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JLabel refNoLabel;
    public javax.swing.JLabel refNoLabel1;
    public javax.swing.JTextField refNoTextField;
    public javax.swing.JPanel referencePanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel self2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self2IdLovButton;
    public javax.swing.JTextField self2IdTextField;
    public javax.swing.JTextField self2NameTextField;
    public javax.swing.JLabel shopIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shopIdLovButton;
    public javax.swing.JTextField shopIdTextField;
    public javax.swing.JTextField shopNameTextField;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JCheckBox taxFlgCheckBox;
    public com.solrolin.epbrui.OutputTaxComboBox taxIdComboBox;
    public javax.swing.JLabel taxIdLabel;
    public javax.swing.JTextField taxRateTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel totalClosePayMoneyLabel;
    public javax.swing.JTextField totalClosePayMoneyTextField;
    public javax.swing.JLabel totalRoundAmtLabel;
    public javax.swing.JTextField totalRoundAmtTextField;
    public javax.swing.JLabel transTypeLabel;
    public org.jdesktop.swingx.JXDatePicker validDateDatePicker;
    public javax.swing.JLabel validDateLabel;
    public javax.swing.JLabel vipIdLabel;
    public javax.swing.JTextField vipIdTextField;
    public javax.swing.JLabel vipPhone1Label;
    public javax.swing.JTextField vipPhone1TextField;
    public javax.swing.JLabel vipPhone2Label;
    public javax.swing.JTextField vipPhone2TextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    public javax.swing.JButton getIdButton;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox genderComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox transTypeComboBox;
    // End of variables declaration
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * A null home variable is passed through to preInit, which must tolerate it.
     */
    public MPOSN() {
        this(null);
    }

    /**
     * The order matters: preInit runs before the components exist, and postInit runs after
     * initComponents has created them.
     */
    public MPOSN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the instance created with this frame. The constructor argument is handed to preInit,
     * not stored in this field directly.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
