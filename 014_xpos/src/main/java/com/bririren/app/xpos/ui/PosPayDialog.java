package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.util.COMPortParameters;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.MagneticCardScanner;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import org.jdesktop.swingx.JXTable;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener{

        
    public static final String MSG_ID_22 = "Invalid voucher ID or amount";
    
    private static final String VIP = "V";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
        
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    
    private List<Pospay> pospayList;

    /**
     * This holds the currently selected pay method. Its flag fields are compared against "Y" or
     * "N".
     */
    public class StrucPayMethod {
        public String pmId;
        public String name;
        public String currId;
        public BigDecimal currRate;
        public String changeFlg;
        public String defaultFlg;
        public String refFlg;
        public String refType;
        public String ptsFlg;
        public BigDecimal payMoney;
        public BigDecimal change;
        public String roundingFlg;
        public String voucherFlg;
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        public String cashBoxFlg;
        public String ppcardFlg;
        public int roundingType;
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        public String subPmId;
        public String cardFormat;
    }
        
    public JTextField amountTextField;
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
            
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        customizeUI();
        setupListeners();
        setupTriggers();
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        linkPickItem("HOME", 1);
        setScreen();
        EpbPosGlobal.epbPoslogic.custDispPay();
        // Focus goes to the ref field when the selected pay method requires a ref ("Y"), and to
        // the amount field otherwise.
        if ("Y".equals(structPayMethod.refFlg)) {
            refFormattedTextField.requestFocus();            
        } else {
            amountTextField.requestFocus();
        }
        // setup magnetic card scanner
        setupMagneticCardScanner();
        
        // Only return-type transactions ("E" or "J") keep returnFirstPayFlg true. Any other
        // non-null type clears it. A null type leaves it at its initial true.
        if(EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
      		  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
      		  && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                returnFirstPayFlg = false;
            }
        
        // For a return where paying out change is not allowed ("N"), the amount and delete
        // controls are locked and the dialog frozen. The ref field is locked only when payments
        // are already recorded, so a first payment can still take a ref.
        if(EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
      		  && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
      		  || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
      		  && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)){
      	  	if(EpbPosGlobal.epbPoslogic.epbPosPayList != null && !EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()){
          		refFormattedTextField.setEnabled(false);
          	}
            amountTextField.setEnabled(false);
            deleteButton.setEnabled(false);
            freeze();
          }
        
        // For transaction types A, G, H and B, the configured default pay method is preselected.
        // It is skipped when the setting is null or empty.
        if(EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
        		  && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
        		  || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
        		  || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
        		  || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
        		  && EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId != null
        		  && EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId.length() != 0){
        	  int index = -1;
  		  	for (int i =0;i < EpbPosGlobal.epbPoslogic.payMains.size();i++) {
  		  		if(EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId.equals(EpbPosGlobal.epbPoslogic.payMains.get(i).getPayId()))
  		  		{
  		  			index = i;
  		  			break;
  		  		}
  		  	}
  		  	// The default is applied only if it is found among the first 12 payMains. A method at
  		  	// index 12 or later, or not found at all, leaves the selection unchanged.
  		  	if(index != -1 && index < 12){
  		  		selectChanged(EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId,true);
		  	}
        }
        return;
    }
    
    /**
     * preInit runs before initComponents so the home variables are set before any component is
     * built. postInit runs after, because it needs the fields, table and buttons to exist.
     */
    public PosPayDialog() {
        super("Pay");
        preInit();
        initComponents();
        // The window close button does nothing by itself. Closing is left to the exit trigger set
        // up in setupTriggers.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }
    
    /**
     * The scanner is static, so one scanner instance is shared by every dialog created in this
     * JVM. It is configured and launched only once.
     */
    private static MagneticCardScanner scanner = null;
        
    public static final String MSG_ID_1 = "Can't get default pay method!";
    public static final String MSG_ID_2 = "Please input amount!";
    public static final String MSG_ID_3 = "Input money can't more than sale amount!";
    public static final String MSG_ID_4 = "You must select customer!";
    public static final String MSG_ID_5 = "Please input ref!";
    public static final String MSG_ID_6 = "The number of digits must be 4!";
    public static final String MSG_ID_7 = 
            "Please switch to prepay card pay dialog or change pay method!";
    public static final String MSG_ID_8 = "No pay method!";
    public static final String MSG_ID_9 = 
            "Not allowed to pay with prepay card, Please change pay method!";
    public static final String MSG_ID_10 = "Please select a record.";
    public static final String MSG_ID_11 = 
            "Not allowed to pay cash voucher, Please change pay method!";
    public static final String MSG_ID_12 = 
            "the difference between input money and sale amount is greater than setting amount!";
    public static final String MSG_ID_13 = "Can not get a sub payment ID.";
    public static final String MSG_ID_14 = "Overpay for return!";
    public static final String MSG_ID_15 = "Return payment method is different from POS sales";
    public static final String MSG_ID_16 = "Disallow other payment";
    public static final String MSG_ID_17 = "Invalid voucher ID";
    public static final String MSG_ID_18 = 
            "Not allowed to pay with voucher, Please change pay method!";
    public static final String MSG_ID_20 = "Error talking with cash register";
    public static final String MSG_ID_21 = "Disallow duplicate pay with prepaid card, Please change pay method!";

    
    private void setupMagneticCardScanner() {
        // only supports COM port for Windows for now
        if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            System.out.println("System only supports magnetic card scanner of COM port on Windows platforms");
            return;
        }
        if (scanner == null) {
            COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortParameters();
            // Missing COM port parameters leave the scanner null. The next dialog will try to set
            // it up again.
            if (parameters == null) {
                System.out.println("Magnetic Card scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }
            scanner = new MagneticCardScanner();
            scanner.setBaudRate(parameters.getBaudRates());
            scanner.setComPortName(EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortName());
            scanner.setDataBits(parameters.getDataBits());
            scanner.setFlowControl(parameters.getFlowControl());
            scanner.setStopBits(parameters.getStopBits());
            scanner.setParitySchema(parameters.getParitySchema());
            // A launch failure is only printed. The scanner stays non-null, so it is not
            // relaunched, and it is still registered below.
            try {
                scanner.lauch();
            } catch (Exception e) {
                System.out.println("Exception in the process of initializing and launching magnetic card scanner");
            }
        }
            
        if (scanner != null) {
            // Each new dialog registers itself as a listener on the shared scanner.
            scanner.registerMagneticCardScannerListener(this);
        }
    }
    

    
    private void setupTriggers() {
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
        super.setupTriggersForOkButton(payButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF2(deleteButton);
        setupPayHotKey();
        super.addKeyListenerForAllFocusableComponent();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
            
        });
    }

    private void setupListeners() {
        try {
            refFormattedTextField.addKeyListener(refFormattedTextFieldKeyAdapter);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    private void customizeUI() {
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
    }
    
    @Override
    public void doKeyF2() {
        try {
            // Deletion needs exactly one selected row. Zero or several selected rows show
            // MSG_ID_10 instead.
            if (pospayTable.getSelectedRowCount() == 1) {
                int viewIndex = pospayTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                int modelIndex = pospayTable.convertRowIndexToModel(viewIndex);
                if (modelIndex < 0 || modelIndex >= pospayTable.getRowCount()) {
                    return;
                }                            
                Pospay pospay = pospayList.get(modelIndex);
                if (pospay == null) {
                    return;
                }     
                // getPosPay(i) loads entry i into epbPosPay, which the comparison then reads. Null
                // pmId and payRef are compared as empty strings, so a null value matches an empty
                // one.
                for(int i = 0;i < EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                    EpbPosGlobal.epbPoslogic.getPosPay(i);
                    if(((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId==null? "" :EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals((pospay.getPmId()==null? "" :pospay.getPmId())))
                            && ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef==null? "" :EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals((pospay.getPayRef()==null? "" :pospay.getPayRef()))))
                    {
                        // Only the first entry matching both pmId and payRef is removed. The loop
                        // breaks straight after, because removal shifts the later indices.
                        EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                        EpbPosGlobal.epbPoslogic.calDocumentPay();
                        // Once the totals are recalculated, a zero balance locks amount entry. Any
                        // remaining balance re-enables amount entry and the pay button.
                        if(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0){
                            amountTextField.setEnabled(false);
                            freeze();
                        }else{
                            amountTextField.setEnabled(true);
                            unfreeze();
                            payButton.setEnabled(true);
                        }
                        setScreen();
                        break;
                    }
                }
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), 
                        "MSG_ID_10", MSG_ID_10,
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    

    @Override
    public boolean doCheckForOK() {
        try {
            
            // Pending ref text is processed before the balance is checked, so a scanned or typed
            // ref is counted in this press.
            doRefFormattedJob() ;
            
            EpbPosGlobal.epbPoslogic.singleCustDisp("PAY");
            
            // The document is finalised only when nothing remains to pay. On the first press of a
            // return with change payout set to "Y", this branch is not taken. The press goes to
            // inputMoney instead, and returnFirstPayFlg is cleared so a later press can finalise.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0   
                && (!returnFirstPayFlg
                ||(returnFirstPayFlg && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)))) {
                // This guard stops a second OK press from adding the same document while one is
                // already being added.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                }
                inputZoreMoney();
                // The pay button is disabled before the sub-payment check and the save. It is
                // re-enabled only when the save fails, so a failed sub-payment check leaves it
                // disabled.
                payButton.setEnabled(false);
                if (!doCheckSubPayment()) {
                    return false;
                }
                if (EpbPosGlobal.epbPoslogic.addDocument()) {
                    return true;
                } else {
                    payButton.setEnabled(true);
                    return false;
                }
            } else {
                // Clearing the flag here makes the "first pay" state of a return last for exactly
                // one OK press.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                    && returnFirstPayFlg){
                   returnFirstPayFlg = false;
                }
                inputMoney();
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }        
    
    
    @Override
    public void handleMagneticCardString(String magneticCardString) {
                // Scanned card data is ignored while the ref field is disabled, for example on a
                // locked return. Otherwise it replaces any text already typed.
                if (refFormattedTextField.isEnabled()) {
                    refFormattedTextField.setText(magneticCardString);
                }
    } 
         
    private boolean returnFirstPayFlg = true;
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    @Override
    public String getAppCode() {
        return "XPOS";
    }
    
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * This dialog returns no outputs to the caller.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

}
