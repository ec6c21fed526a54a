/*
 * Runs the payment step of a POS document: the cashier picks a pay method from pages of twelve
 * toggle buttons, keys an amount and an optional reference, and each accepted entry becomes a pay
 * line in the shared state held by EpbPosGlobal.epbPoslogic. selectChanged loads the picked method
 * into structPayMethod and pre-fills the amount, selectCardAction may fetch a voucher and submit
 * it at once, and inputMoney validates the entry, merges or appends a pay line, recalculates and
 * redraws through setScreen. doCheckForOK adds pays while mustPay is non-zero and, once it is
 * zero, checks sub payment IDs and saves through addDocument. A configured Windows COM-port card
 * scanner fills the reference field.
 */
package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.utl.COMPortParameters;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.MagneticCardScanner;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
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
import com.solrolin.app.posn.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.regex.Pattern;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.PosPayMethod;
import java.util.Arrays;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.pst.entity.Svmas;
import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.xpos.utl.ScaledIdImageGetter;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.PosSubPayMethod;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import org.jdesktop.beansbinding.BindingGroup;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Implementing EpbApplication lets the framework push home variables and parameters into the
 * dialog; implementing MagneticCardScannerListener lets the shared scanner deliver swiped card
 * text to handleMagneticCardString.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener{

        
    /**
     * Default text for the message looked up under key MSG_ID_22, shown when a voucher dialog
     * returns without a voucher ID or without an amount.
     */
    public static final String MSG_ID_22 = "Invalid voucher ID or amount";
    
    private static final String VIP = "V";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
        
    /**
     * Settings of the pay method now selected. selectChanged fills it from POS_PAY_METHOD;
     * inputMoney and inputZoreMoney copy it field by field into each new pay line, and setScreen,
     * postInit and doRefFormattedJob read its refFlg and refType. Until selectChanged finds a
     * method, pmId and every flag are null.
     */
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    
    /**
     * Attached to the reference field by setupListeners; it reacts only to the Enter key and then
     * runs doRefFormattedJob.
     */
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    
    /**
     * Rows of the pay table, bound in initComponents. setScreen clears and rebuilds it from the
     * global pay list on every refresh, creating new Pospay objects, so edits to these rows never
     * reach the global list; doKeyF2 reads a row here only to learn which global line to delete.
     */
    private List<Pospay> pospayList;

    /**
     * Plain holder for one pay method's settings. Flag fields hold the entity's Character value as
     * a one-letter string, or null when the entity value is null, except voucherFlg, ppcardFlg and
     * excessFlg, which selectChanged defaults to "N", and roundingType, which defaults to 0.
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
        /**
         * The balance minus the rounded default amount, computed in selectChanged; for points or
         * coupon methods the gap between the balance and the pre-filled amount is part of it.
         */
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        /**
         * Sub pay method ID; written by the popup from doExtendSubPayment and copied into new pay
         * lines unless a bank surcharge ID is found for the card.
         */
        public String subPmId;
        /**
         * Mask from getCardFormat, 16 digits for reference type B and 15 for other masked types;
         * doRefFormattedJob uses its '*' positions to hide card digits.
         */
        public String cardFormat;
    }
        
    public JTextField amountTextField;
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
            
    /**
     * Runs first in the constructor: every message lookup in the class takes charset and app code
     * from these values, and postInit's applyUiProperties takes the user ID.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Finishes setup once initComponents has created every component, and the order matters: the
     * first page of home pay buttons and the totals are drawn before focus is placed, and the
     * default pay method is picked last so its pre-filled amount and focus replace the generic
     * ones set earlier.
     */
    private void postInit() {
        customizeUI();
        setupListeners();
        setupTriggers();
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Fills the twelve buttons with the first page of top-level pay entries (payMains); being
        // page 1, the previous-page arrow ends up disabled.
        linkPickItem("HOME", 1);
        // The global pay list may already hold lines, so totals and the table are drawn from it
        // rather than starting blank.
        setScreen();
        EpbPosGlobal.epbPoslogic.custDispPay();
        // Nothing above fills structPayMethod, so on this path refFlg is still null and the amount
        // field gets focus; selectChanged below moves focus itself when a default method is
        // picked.
        if ("Y".equals(structPayMethod.refFlg)) {
            refFormattedTextField.requestFocus();            
        } else {
            amountTextField.requestFocus();
        }
        // setup magnetic card scanner
        setupMagneticCardScanner();
        
        // returnFirstPayFlg starts true and stays true only for transaction types E and J or a
        // null type; doCheckForOK uses it so that, with appSettingRetPayChangeMoney "Y", the first
        // OK press at a zero balance enters money instead of saving.
        if(EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
      		  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
      		  && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                returnFirstPayFlg = false;
            }
        
        // For types E and J when appSettingRetPayChangeMoney is "N", the pays are not open to
        // change: amount entry, the delete button and the keypad are locked, and the reference
        // field too once any pay line exists.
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
        
        // For types A, G, H and B a configured default pay method is selected at start, but only
        // when it sits among the first twelve payMains, the entries on the first home page;
        // readOldValue true skips the sub payment popup.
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
  		  	if(index != -1 && index < 12){
  		  		selectChanged(EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId,true);
		  	}
        }
        return;
    }
    
    /**
     * Builds the dialog in three steps: home variables, components, then postInit, which needs
     * both. DO_NOTHING_ON_CLOSE is set after initComponents and replaces the DISPOSE_ON_CLOSE set
     * inside it, so the window's close box alone doesn't dispose the dialog.
     */
    public PosPayDialog() {
        super("Pay");
        preInit();
        initComponents();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }
    
    /**
     * Static, so one scanner object serves every dialog in the JVM: the first dialog that finds
     * valid COM settings creates it, and later dialogs only register themselves as listeners.
     */
    private static MagneticCardScanner scanner = null;
        
    /**
     * Default texts for the messages this class shows. Each lookup passes
     * EpbCommonQueryUtility.getMessage the home charset, app code, this class's simple name, the
     * key string and a default text; most calls write the default inline instead of naming these
     * constants.
     */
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

    
    /**
     * Registers this dialog for swiped card data, creating and launching the shared scanner on
     * first use. The OS check tests that the lower-cased os.name starts with "windows"; on other
     * systems the method returns before registering. With no COM parameters the scanner stays null
     * and the next dialog tries again.
     */
    private void setupMagneticCardScanner() {
        // only supports COM port for Windows for now
        if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            System.out.println("System only supports magnetic card scanner of COM port on Windows platforms");
            return;
        }
        if (scanner == null) {
            COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortParameters();
            if (parameters == null) {
                System.out.println("Magnetic Card scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }
            scanner = new MagneticCardScanner();
            // Baud rate, data bits, flow control, stop bits and parity come from the configured
            // COMPortParameters, while the port name comes from a separate setting.
            scanner.setBaudRate(parameters.getBaudRates());
            scanner.setComPortName(EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortName());
            scanner.setDataBits(parameters.getDataBits());
            scanner.setFlowControl(parameters.getFlowControl());
            scanner.setStopBits(parameters.getStopBits());
            scanner.setParitySchema(parameters.getParitySchema());
            try {
                scanner.lauch();
            } catch (Exception e) {
                System.out.println("Exception in the process of initializing and launching magnetic card scanner");
            }
        }
            
        // Runs both for a scanner built just now and for one created by an earlier dialog.
        if (scanner != null) {
            scanner.registerMagneticCardScannerListener(this);
        }
    }
    

    
    /**
     * Links OK, Esc and F2 to the pay, exit and delete buttons through the PosDialog helpers, adds
     * the Alt+F1..F12 pay hotkeys and puts a key listener on every focusable component.
     */
    private void setupTriggers() {
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
        super.setupTriggersForOkButton(payButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF2(deleteButton);
        setupPayHotKey();
        super.addKeyListenerForAllFocusableComponent();
        // ToolTipManager.sharedInstance is shared by the whole Swing application, so the zero
        // initial delay set on open applies to every component until windowClosing puts back 750
        // ms.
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

    /**
     * Only the Enter key listener is added here; the reference field's action and focus-lost
     * listeners come from initComponents, so Enter reaches both doRefFormattedJob and the scanning
     * check.
     */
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
    
    /**
     * Deletes the one selected pay line. Table rows skip zero-money lines (see setScreen), so a
     * row's index can't be used as an index into the global pay list; instead the first global
     * line with the same pmId and payRef, nulls read as empty, is removed. Two lines sharing
     * method and reference are therefore removed in global order.
     */
    @Override
    public void doKeyF2() {
        try {
            if (pospayTable.getSelectedRowCount() == 1) {
                int viewIndex = pospayTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                // convertRowIndexToModel maps through any sorting of the table to the index in
                // pospayList.
                int modelIndex = pospayTable.convertRowIndexToModel(viewIndex);
                if (modelIndex < 0 || modelIndex >= pospayTable.getRowCount()) {
                    return;
                }                            
                Pospay pospay = pospayList.get(modelIndex);
                if (pospay == null) {
                    return;
                }     
                // getPosPay(i) makes line i the current epbPosPay, which the condition below then
                // reads; the loop stops at the first match.
                for(int i = 0;i < EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                    EpbPosGlobal.epbPoslogic.getPosPay(i);
                    if(((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId==null? "" :EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals((pospay.getPmId()==null? "" :pospay.getPmId())))
                            && ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef==null? "" :EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals((pospay.getPayRef()==null? "" :pospay.getPayRef()))))
                    {
                        EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                        EpbPosGlobal.epbPoslogic.calDocumentPay();
                        // After calDocumentPay, a zero balance keeps amount entry and the keypad
                        // locked; otherwise both are reopened and the Pay button is enabled again,
                        // as doCheckForOK may have disabled it.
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
                // Reached when no row or more than one row is selected.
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
    

    /**
     * Handles the OK trigger and is also called directly by selectCardAction after a voucher fills
     * the fields. It returns true only after addDocument saves the document; paths that add a pay,
     * refuse one or stop a save return false.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            
            // Runs first so a parsed or masked reference is already in the field when inputMoney
            // reads it.
            doRefFormattedJob() ;
            
            EpbPosGlobal.epbPoslogic.singleCustDisp("PAY");
            
            // Saving needs a zero balance. When returnFirstPayFlg is still true and
            // appSettingRetPayChangeMoney is "Y", the first press takes the else branch instead:
            // with mustPay 0 the first OK clears the flag and runs inputMoney, and only a second
            // OK reaches addDocument.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0   
                && (!returnFirstPayFlg
                ||(returnFirstPayFlg && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)))) {
                // While the addingDocument setting is true the press is ignored and returns false.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                }
                // Records a zero pay line when the balance is zero and no money was entered, so
                // the saved document still carries a pay line.
                inputZoreMoney();
                // Disabled before the checks and the save so a repeated trigger can't start a
                // second save; it is enabled again only when addDocument fails.
                payButton.setEnabled(false);
                // Stops the save when a sub-payment line lacks its sub ID or, for a type E
                // document, no line uses the original pay method.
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
                // The flag is cleared whatever the transaction type, so the next press with a zero
                // balance goes on to save.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                    && returnFirstPayFlg){
                   returnFirstPayFlg = false;
                }
                // The result of inputMoney is ignored; this press returns false whether the entry
                // was added or refused.
                inputMoney();
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }        
    
    
    /**
     * Writes swiped text into the reference field only while it is enabled; nothing is submitted,
     * and the usual checks run when OK is pressed.
     */
    @Override
    public void handleMagneticCardString(String magneticCardString) {
                if (refFormattedTextField.isEnabled()) {
                    refFormattedTextField.setText(magneticCardString);
                }
    } 
         
    /**
     * Starts true; cleared in postInit for types other than E and J, and in doCheckForOK after the
     * first press that enters money.
     */
    private boolean returnFirstPayFlg = true;
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Final, so overWriteApplicationHomeVariable copies values into this object instead of
     * replacing it; every message lookup reads charset and app code from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    @Override
    public String getAppCode() {
        return "XPOS";
    }
    
    
    /**
     * Values copied here replace those set in preInit.
     */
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
     * No outputs are returned through this interface; the entered pays stay in the global pay
     * list.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Last amount and reference read by inputMoney. inputZoreMoney reads both, so its result
     * depends on the latest inputMoney call; before any call amount is null, which inputZoreMoney
     * treats as zero.
     */
    private BigDecimal       amount;
    private String           ref;

            /**
             * Validates the amount and reference in the fields and records them as a pay of
             * structPayMethod. In order: commit the reference, refuse one that belongs to another
             * method, parse the amount, apply overpay limits, check voucher and reference rules,
             * then merge into an existing line or append a new one and refresh. Returns true when
             * a pay was recorded, focus moved to the reference field, or there was nothing to add;
             * false when the entry was refused, usually after a message.
             */
            private boolean inputMoney(){
        try{
            amountTextField.setText(amountTextField.getText().trim());
            
            amount= BigDecimal.ZERO;
            //RefFormattedTextField的数据
            if(refFormattedTextField.hasFocus()){
                try {
                    // The typed reference may not yet be the field's value; commitEdit makes it
                    // so. A text that doesn't fit the installed mask throws ParseException and the
                    // call ends false without a message.
                    refFormattedTextField.commitEdit();
                } catch (ParseException pe) {
                    return false;
                }
            }
            ref = refFormattedTextField.getText();
            // The text keeps mask separators and placeholders while the value is what the
            // formatter accepted; both are kept so they can be put back if the reference is
            // refused below.
            Object refValue = refFormattedTextField.getValue();
            
            // getMatchPmId looks for a pay method matching the reference; when it names a method
            // other than the selected one, the entry is refused without a message and the
            // reference text and value are put back.
            if (ref != null && ref.trim().length() > 0) {
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, ref);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return false;
                }
            }
            
            // An empty amount leaves amount at zero, which leads to the no-amount branches at the
            // end.
            if((amountTextField.getText() == null ? "" : amountTextField.getText()).equals("")){
                
            } else {
                try {
                    // Non-numeric text such as "12a" makes the BigDecimal constructor throw and
                    // shows MSG_ID_2; a valid number is rounded to two decimals by
                    // EpbPosArith.round.
                    amount = new BigDecimal(amountTextField.getText());
                    amount = EpbPosArith.round(amount, 2);
                } catch (Exception ex) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_2", "Please input amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
            // Overpay checks apply only when the amount exceeds the balance; BigDecimal.compareTo
            // returns exactly 1 in that case.
            if(amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 1){
                
                // Allowed overpay: zero for type E unless appSettingRetCont is "Y", otherwise the
                // appSettingOverPay setting, which may be null.
                BigDecimal overpayAmount = ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))
                        ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay;
                
                // Any overpay is refused when the method allows neither change, voucher nor
                // excess; canExcessPayAmt only decides which of the two branches shows the same
                // message. Example: mustPay 50 and amount 60 on such a method shows the message
                // with "must pay:50,input money:60".
                if((!"Y".equals(structPayMethod.changeFlg) && !"Y".equals(structPayMethod.voucherFlg) && !"Y".equals(structPayMethod.excessFlg)) && EpbPosLogicEx.canExcessPayAmt()){     
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_3", "Input money can't more than sale amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ","
                            + "input money:" + amount, epMsg.getMsgTitle());
                    return false;
                }else if((!"Y".equals(structPayMethod.changeFlg)) && (!"Y".equals(structPayMethod.voucherFlg)) && (!"Y".equals(structPayMethod.excessFlg))){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_3", "Input money can't more than sale amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ","
                            + "input money:" + amount, epMsg.getMsgTitle());
                    return false;
                }
                
                // A method without change (here a voucher or excess method) may exceed the balance
                // by at most overpayAmount. Example: with mustPay 50 and overpay 5, an amount of
                // 56 is refused and 55 passes; for type E without appSettingRetCont the limit is
                // zero and the message is MSG_ID_14.
                if ((!"Y".equals(structPayMethod.changeFlg)) && overpayAmount != null) {
                    if (amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.add(overpayAmount)) > 0) {
                        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))){
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                 applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                 "MSG_ID_14", "Overpay for return!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return false;
                        }else{
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                        }
                    }
                }else{
                    // Reached for change methods or when no overpay is set: the absolute excess
                    // must not exceed the absolute overpay, with null taken as zero. So with no
                    // overpay setting any excess is refused, and with overpay 100, mustPay 50 and
                    // amount 200 the excess of 150 is refused.
                    if (amount.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay).abs().compareTo(
                            (overpayAmount == null ? BigDecimal.ZERO : overpayAmount).abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                }
            }
            // The checks and booking below run only for a non-empty, non-zero amount; otherwise
            // the else-if chain at the end handles the entry.
            if(amountTextField.getText() != null && !amountTextField.getText().equals("") && amount.compareTo(BigDecimal.ZERO)!=0){
                
                // Voucher methods are checked against the sale lines when appSettingSvTaxCont is
                // "Y", unless the customize code tested here is set and the method isn't in
                // couponPayList; canPayWithVoucher shows its own message.
                if("Y".equals(structPayMethod.voucherFlg) && 
                (!"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) || 
                        ("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && 
                        EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(structPayMethod.pmId)) 
                    )&& 
                    ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !canPayWithVoucher())) {
                    return false;
                }
                
                // For a method needing a reference, Enter in the amount field only moves focus to
                // the reference field and reports success; the pay is recorded on the next submit
                // from there.
                if("Y".equals(structPayMethod.refFlg)&& amountTextField.isFocusOwner()){
                    
                    refFormattedTextField.requestFocus();
                    return true;
                }

                // The empty branch skips every reference check for a type E document paid with the
                // configured return stored-value method.
                if("Y".equals(structPayMethod.refFlg)&&"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)&&
                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont)&&
                        structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)){ //Return with SV
                    
                    
                } else{
                                
                                // Reference rules apply whenever the method needs a reference.
                                if("Y".equals(structPayMethod.refFlg)){
                                    if ( amount.compareTo(BigDecimal.ZERO) != 0 ) {
                                        // Types A and O need non-blank reference text.
                                        if ((refFormattedTextField.getText()== null ? "":refFormattedTextField.getText()).trim().equals("") && ("A".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType)) ) {
                                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                                    "MSG_ID_5", "Please input ref!", null);
                                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                            return false;
                                        }
                                        
                                        // Types B and C are masked, and a MaskFormatter field
                                        // shows its separators even when no digit is typed, so
                                        // emptiness is judged from the committed value instead of
                                        // the text.
                                        if ((refFormattedTextField.getValue()== null ? "":refFormattedTextField.getValue().toString()).equals("") && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {
                                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                                    "MSG_ID_5", "Please input ref!", null);
                                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                            return false;
                                        }
                                    }

                                    //Auth code must be given and be at least 10 digits
                                    if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) 
                                            && ("H".equals(structPayMethod.refType)
                                                || "I".equals(structPayMethod.refType)
                                                || "L".equals(structPayMethod.refType)
                                            )
                                            && BigDecimal.ZERO.compareTo(amount) < 0) {
                                        // Applies only to transaction types A, G, H and T with a
                                        // positive amount, and tests ref as captured above: for
                                        // example "123456789" and "12345-67890" fail while
                                        // "1234567890" passes.
                                        String authCode = ref;
                                        if (authCode == null || authCode.trim().length() == 0) {
                                            EpbSimpleMessenger.showSimpleMessage("auth_code should not be NULL!");
                                            refFormattedTextField.requestFocusInWindow();
                                            return false;
                                        }
                                        if (!Pattern.matches("^\\d{10,}$", authCode)) {
                                            EpbSimpleMessenger.showSimpleMessage("invalid auth_code!");
                                            refFormattedTextField.selectAll();
                                            refFormattedTextField.requestFocusInWindow();
                                            return false;
                                        }
                                    }
                                }

                }
                // The fields are cleared before the remaining checks while the typed values live
                // on in amount and ref; a refusal below therefore leaves the fields empty, except
                // the prepaid card case, which puts mustPay back into the amount field.
                amountTextField.setText("");
                refFormattedTextField.setValue("");
                
                /*
                 * 增減金額後，如果已Pay有同一Pm可以合算處理，否則Insert 新的.
                 */
                if(EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0&&!"Y".equals(structPayMethod.refFlg)){
                    // Merging applies only to methods without a reference: the first line of the
                    // same method absorbs the amount and no new line is made. Example: a cash line
                    // of 20 plus a new 30 becomes one line of 50.
                    for(int i = 0;i<EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        
                        if((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId  == null ? "":EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId ).equals(structPayMethod.pmId  == null ? "":structPayMethod.pmId )){

                            // Ordinary methods merge on pay method alone; prepaid card or voucher
                            // methods merge only when the stored reference also equals ref, nulls
                            // read as empty.
                            if("N".equals(structPayMethod.ppcardFlg)&&"N".equals(structPayMethod.voucherFlg)
                                   
                                    || (("Y".equals(structPayMethod.ppcardFlg)||"Y".equals(structPayMethod.voucherFlg))
                                    && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef  == null ? "":EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef ).equals(ref == null ? "":ref))){
                                
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(amount);
                                
                                //取得改變金額之後 必須付的款項
                                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                
                                // mustPayAfterRounding comes from the balance before this amount
                                // is booked. roundAmt on the merged line is overwritten, not added
                                // to: it becomes the balance minus the amount when the amount
                                // equals the rounded balance, or the balance minus its rounded
                                // value when a change method overpays an unrounded balance.
                                // Example: if rounding gave 10.00 for a balance of 10.03, paying
                                // 10.00 sets roundAmt to 0.03.
                                if (amount.compareTo(mustPayAfterRounding) == 0 && "Y".equals(structPayMethod.roundingFlg)) {
                                    //如果新的須付等于改變前支付的金額
                                    //按Round方式處理
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                                    
                                } else if ("Y".equals(structPayMethod.changeFlg) && amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 
                                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                                            && "Y".equals(structPayMethod.roundingFlg)){
                                    //支付金額大於必须付金額 并且 該付款方式支持找零
                                    //按找零方式處理
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                                    
                                } 

                                // Recalculates totals; at a zero balance amount, reference and
                                // keypad are locked so nothing more is keyed.
                                EpbPosGlobal.epbPoslogic.calDocumentPay();
                                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)==0){
                                    amountTextField.setEnabled(false);
                                         refFormattedTextField.setEnabled(false);
                                    freeze();
                                }
                                
                                setScreen();
                                
                                return true;
                            }
                        }
                    }
                    
                }
                //prepaid card: reject a duplicate ref; without a ref, ask for the prepaid card dialog
                if (isPpCard(structPayMethod.pmId)) {
                    // With a reference, one prepaid card may appear only once in the pay list;
                    // without a reference the amount field gets mustPay back and the cashier is
                    // sent to the prepaid card dialog.
                    if (ref != null && !"".equals(ref)) {
                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if (structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                                if (ref.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                                            "MSG_ID_21", "Disallow duplicate pay with prepaid card, Please change pay method!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                }
                            }
                        }
                    } else {
                    
                    amountTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay+"");
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                    }
                }
                
                // Checked after the merge and prepaid steps, so a missing method is caught here
                // before a line is created.
                if(structPayMethod.pmId == null || "".equals(structPayMethod.pmId)){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                            "MSG_ID_8", "No pay method!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
                //积分付款
                if("P".equals(structPayMethod.refType)){
                    // Points pay needs a VIP on the document and is refused for types E and J.
                    if(EpbPosGlobal.epbPoslogic.epbPosMas.vipID==null||EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length()==0
                            ||"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            ||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                        EpbSimpleMessenger.showSimpleMessage("Disallow pay with points");
                        return false;
                    }else{
                        //validate有無足夠積分
                        BigDecimal redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                        // The points value is cumPts times the redeem ratio, cut to two decimals:
                        // 1234 points at ratio 0.01 give 12.34, so an amount of 12.35 is refused.
                        BigDecimal maxRedeemAmount = (EpbPosGlobal.epbPoslogic.epbPosMas.cumPts).multiply(redeemRatio).setScale(2,RoundingMode.DOWN);
                        if (amount.compareTo(maxRedeemAmount)>0) {
                            EpbSimpleMessenger.showSimpleMessage("Max redeem amount is "+maxRedeemAmount);
                            return false;
                        }
                    }
                    
                }
                
                   //surcharge sub pay method from the ref, when the bank BIN setting is on
                    String surchargeId = null;
                    if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)){
                        // May open a surcharge list dialog when the card's bank has several
                        // surcharges; see doGetRefFormattedForSurcharge.
                        surchargeId = doGetRefFormattedForSurcharge(ref);
                    }
                
                // After addPosPay the fields below are written through epbPosPay.structPosPay, and
                // addPosPayToList is called only once all of them, the rounding and the return
                // links are set.
                EpbPosGlobal.epbPoslogic.addPosPay();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = amount;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
                
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
                
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = structPayMethod.excessFlg;
                
                // A surcharge ID found from the card BIN replaces the method's own sub pay method;
                // null and empty both fall back to the method's value.
                if(surchargeId != null && !surchargeId.isEmpty()){
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = surchargeId; 
                }else{
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
                }
                
                //取得改變金額之後 必須付的款項
                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----mustPay1:"+ EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----amount1:"+amount);
                System.out.println("----mustPayAfterRounding1:"+mustPayAfterRounding);
                // Same rounding rule as in the merge path, applied to the new line.
                if (amount.compareTo(mustPayAfterRounding) == 0 && "Y".equals(structPayMethod.roundingFlg)) {
                    //如果新的須付等于改變前支付的金額
                    //按Round方式處理
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                    
                } else if ("Y".equals(structPayMethod.changeFlg) && amount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 
                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                            && "Y".equals(structPayMethod.roundingFlg)){
                    //支付金額大於必须付金額 并且 該付款方式支持找零
                    //按找零方式處理
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                } 
                //returns: link the pay to the original document's pay of the same pay method
                
                if("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    // For types E and J the line is linked to the original document's pay of the
                    // same method: oriDocId from refDocId, oldTraceNumber from that pay's remark,
                    // and its subPmId, which replaces any surcharge or method sub ID set above.
                    Pospay hisPospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                    if (hisPospay != null) {
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = hisPospay.getRemark();
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = hisPospay.getSubPmId();
                        
                    }
                }
                // Append, recalculate, redraw; setScreen may lock the inputs when the balance
                // reaches zero.
                EpbPosGlobal.epbPoslogic.addPosPayToList();
                
                EpbPosGlobal.epbPoslogic.calDocumentPay();
                setScreen();

                return true;
                
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)!=0) {
                
                // Empty or zero amount while money is still owed.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                        "MSG_ID_2", "Please input amount!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } 

            else if (("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)|| "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID==null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals(""))){

                // Zero balance and no amount: types G and T still need a customer (VIP) on the
                // document.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                         applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                         "MSG_ID_4", "You must select customer!", null);
                 EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } else if(EpbPosGlobal.epbPoslogic.epbPosMas.transType!=null&&("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||
                    "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
                // Zero balance for types E and J with appSettingRetPayChangeMoney "Y": amount,
                // reference, delete and keypad are locked.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO)==0){
                    amountTextField.setEnabled(false);
                         refFormattedTextField.setEnabled(false);
                         deleteButton.setEnabled(false);
                    freeze();
                }
            }

        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        // Reached for a zero or empty amount once the balance is already zero; no line is added.
        return true;
            }
    /**
     * Used by setScreen to flip the sign of pay amounts for types E and J.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    /**
     * Read-only totals, written only by setScreen.
     */
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField currentPmIdField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JTextField totalTextField;

    /**
     * Adds a single zero-value pay line of the selected method so a document with nothing to pay
     * can be saved. It acts only when the balance is zero, the last amount read by inputMoney was
     * zero or null, and the type is not E or J; any existing pay lines are cleared first.
     */
    private void inputZoreMoney() {
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }

        if ((this.amount == null ? BigDecimal.ZERO : this.amount).compareTo(BigDecimal.ZERO) != 0) {
            return;
        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return;
        }

        if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
            EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
        }

        // Copies the selected method into the new line as inputMoney does, with the amount taken
        // as zero and the last reference read.
        EpbPosGlobal.epbPoslogic.addPosPay();
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = this.structPayMethod.pmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = this.structPayMethod.name;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = this.structPayMethod.currId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = this.structPayMethod.currRate;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = this.structPayMethod.changeFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = this.structPayMethod.defaultFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = this.structPayMethod.voucherFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = this.structPayMethod.refFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = this.amount == null ? BigDecimal.ZERO : this.amount;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = this.ref;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = this.structPayMethod.roundingFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = this.structPayMethod.refType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = this.structPayMethod.cardNo1Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = this.structPayMethod.cardNo2Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = this.structPayMethod.cardNo3Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = this.structPayMethod.cardNo4Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = this.structPayMethod.cashBoxFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = this.structPayMethod.roundingType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = this.structPayMethod.subPmId;

        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            Pospay pospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
            if (pospay != null) {
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = pospay.getRemark();
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = pospay.getSubPmId();
            }
        }

        EpbPosGlobal.epbPoslogic.addPosPayToList();
    }

    /**
     * Redraws totals and the pay table from the global document and pay list, and decides which
     * inputs stay open. For types E and J every total and line amount is multiplied by -1 for
     * display, so -120 shows as 120 and 120 as -120.
     */
    private void setScreen() {

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

            this.grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(new BigDecimal("-1"))) + "");
            this.discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(new BigDecimal("-1"))) + "");
            this.totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(new BigDecimal("-1"))) + "");
            this.receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receive.multiply(new BigDecimal("-1"))) + "");
            this.receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(new BigDecimal("-1"))) + "");
            this.balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.multiply(new BigDecimal("-1"))) + "");
            this.changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.change.multiply(new BigDecimal("-1"))) + "");

        } else {

            this.grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc) + "");
            this.discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc) + "");
            this.totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal) + "");
            this.receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receive) + "");
            this.receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) + "");
            this.balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) + "");
            this.changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.change) + "");
        }

        // The observable list notifies the bound table, so clearing and re-adding rebuilds every
        // row.
        this.pospayList.clear();
        Pospay pospay;

        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            // Zero-money lines, such as the one inputZoreMoney adds, are left out of the table.
            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            pospay = new Pospay();
            pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
            pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
            pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
            pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);


            // Line amounts flip sign for types E and J like the totals; null amounts stay null.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(MINUS_ONE));
                pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(MINUS_ONE));
                pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(MINUS_ONE));
            } else {
                pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
                pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
            }
            pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);

            pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
            pospayList.add(pospay);
        }

        // At a zero balance: types E and J with appSettingRetPayChangeMoney "Y", and every other
        // type, lock amount and reference only when receivable is non-zero; other E and J
        // documents always lock. setScreen never re-enables these fields.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
            if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                if (EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO) != 0) {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                }
            } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
            } else if (EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO) != 0) {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
            }
        } else {
            // With money still owed, focus goes to the field the current method needs.
            if ("Y".equals(this.structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

    /**
     * An empty pmId clears both the method label and the amount field; otherwise the label shows
     * "ID / name".
     */
    private void displayCurrentPm(String pmId, String pmName) {
        if (pmId == null || pmId.isEmpty()) {
            currentPmIdField.setText("");
            amountTextField.setText("");
        } else {
            currentPmIdField.setText(pmId + " / " + pmName);
        }
    }

    /**
     * Loads pay method pmId into structPayMethod, shows it, pre-fills the amount and sets up the
     * reference field for its refType. readOldValue false, used for a button pick, first offers
     * the sub payment popup; postInit passes true for the default method. Errors are logged and
     * shown, and focus is placed in any case.
     */
    private void selectChanged(String pmId, boolean readOldValue) {
        try {
            // Fields are blanked first, so an unknown pmId leaves them empty while structPayMethod
            // keeps the previous method.
            amountTextField.setText("");
            displayCurrentPm("", "");
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            if (posPayMethod == null) {
                return;
            }
            if (!readOldValue) {
                // The popup opens without waiting; its listener runs later, when
                // structPayMethod.pmId has already been set below, so a pick updates the current
                // method.
                doExtendSubPayment(posPayMethod.getPmId());

            }
            this.structPayMethod.pmId = posPayMethod.getPmId();
            this.structPayMethod.name = posPayMethod.getName();

            displayCurrentPm(this.structPayMethod.pmId, this.structPayMethod.name);

            this.structPayMethod.currId = posPayMethod.getCurrId();
            this.structPayMethod.currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.structPayMethod.currId, EpbPosLogicEx.getDocDate());
            // Character flags become one-letter strings, or stay null when unset.
            this.structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
            this.structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
            this.structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
            this.structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
            this.structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
            this.structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString();
            this.structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
            this.structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
            this.structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
            this.structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
            this.structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
            this.structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
            this.structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : posPayMethod.getRoundType().shortValue();
            this.structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();

            BigDecimal payMethodAmt;
            // Points (refType P) pre-fill the smaller of the points value and the balance, both
            // cut to whole units. Example: 1234 points at ratio 0.01 is 12.34, cut to 12; a
            // balance of 30.50 gives 12 and a balance of 8.75 gives 8.
            if ("P".equals(this.structPayMethod.refType)) {
                BigDecimal useRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                BigDecimal amount_DIVIDE_useRatio = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(useRatio).setScale(0, RoundingMode.DOWN);

                if (amount_DIVIDE_useRatio.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) < 0) {
                    payMethodAmt = amount_DIVIDE_useRatio;
                } else {
                    payMethodAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.setScale(0, RoundingMode.DOWN);
                }
            } else if ("O".equals(this.structPayMethod.refType) && posPayMethod.getCouponAmount() != null && posPayMethod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                // A coupon (refType O) with a positive coupon amount pre-fills that fixed amount.
                payMethodAmt = posPayMethod.getCouponAmount();
            } else {
                payMethodAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay;
            }

            // The chosen base goes through the method's rounding, and payRoundingAmt keeps the
            // balance minus that result.
            BigDecimal roundingTypeAmt = EpbPosLogicEx.getPayRoundingTypeAmt(this.structPayMethod.roundingFlg, this.structPayMethod.roundingType, payMethodAmt);
            this.structPayMethod.payRoundingAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(roundingTypeAmt);

            // With appSettingReturnCont "Y" or a rate of 1 the amount shows as is; otherwise it is
            // converted to the method's currency by dividing by the rate, rounded up at the
            // currency's round point (six places when EP_CURR gives none), and passed through
            // getRoundMasAmount. Example: 100 at rate 7.8 with round point 2 gives 12.8205…
            // rounded up to 12.83.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                amountTextField.setText(roundingTypeAmt + "");
            } else {
                if (this.structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    amountTextField.setText(roundingTypeAmt + "");
                } else {
                    EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{this.structPayMethod.currId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                    int round = 6;
                    if (epCurr != null && epCurr.getRoundPoint() != null) {
                        round = epCurr.getRoundPoint().intValue();
                    }
                    amountTextField.setText(EpbPosLogicEx.getRoundMasAmount(roundingTypeAmt.divide(this.structPayMethod.currRate, round, RoundingMode.UP)) + "");
                }
            }
            // Marked default when pmId equals the configured default pay method, nulls read as
            // empty.
            this.structPayMethod.defaultFlg = (EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosSetting.defaultPmId).equals(pmId == null ? "" : pmId) ? "Y" : "N";
            this.structPayMethod.payMoney = BigDecimal.ZERO;

            // The empty branch leaves the reference field untouched for stored-value methods under
            // appSettingSvTaxCont and appSettingSvclr, except under the customize code tested here
            // when the method isn't in couponPayList; on a button pick selectCardAction runs next
            // and may fill it from the voucher dialog.
            if ("Y".equals(this.structPayMethod.voucherFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(this.structPayMethod.pmId)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) {

            } else {
                if ("Y".equals(this.structPayMethod.refFlg)) {
                    // Free-text reference types drop any mask left by a previously selected
                    // method.
                    if ("A".equals(this.structPayMethod.refType) || "H".equals(this.structPayMethod.refType) || "I".equals(this.structPayMethod.refType) || "L".equals(this.structPayMethod.refType) || "O".equals(this.structPayMethod.refType)) {
                        this.refFormattedTextField.setEnabled(true);
                        this.refFormattedTextField.setFormatterFactory(null);

                    } else {
                        this.refFormattedTextField.setEnabled(true);
                        MaskFormatter maskFormatter;
                        // Type B takes a 16-digit mask and every other masked type a 15-digit one;
                        // cardFormat is the matching mask with hidden middle digits, used later by
                        // doRefFormattedJob.
                        if ("B".equals(this.structPayMethod.refType)) {
                            maskFormatter = new MaskFormatter("####-####-####-####");
                            this.structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 16);
                        } else {
                            maskFormatter = new MaskFormatter("####-####-####-###");
                            this.structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 15);
                        }
                        
                        DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(maskFormatter);
                        refFormattedTextField.setFormatterFactory(defaultFormatterFactory);

                    }
                } else {
                    // Methods without a reference get a plain, disabled field.
                    this.refFormattedTextField.setFormatterFactory(null);
                    this.refFormattedTextField.setEnabled(false);
                }

                // Clears any reference left from the previous method.
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        } finally {
            // Runs even after an error or an unknown method, using whatever refFlg structPayMethod
            // now holds.
            if ("Y".equals(this.structPayMethod.refFlg)) {
                this.refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.selectAll();
            }

        }
    }

    /**
     * The entity getters compared with this return Character, so the check must use a Character;
     * equals against the String "Y" would always be false.
     */
    private final static Character YES = 'Y';
    
    /**
     * Fills in the amount and reference fields for the chosen payment method from a
     * voucher, a previous payment or a cash voucher.
     */
    private void selectCardAction(String pmId) {
        try {
            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(
                    EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId));

            if (pospaymetod == null) {
                return;
            }
            // Prepaid card methods get nothing pre-filled; inputMoney later sends the cashier to
            // the prepaid card dialog when no reference is given.
            if (YES.equals(pospaymetod.getPpcardFlg())) {
                return;
            }
            // The configured return stored-value method on a type E document is keyed by hand, so
            // nothing is pre-filled.
            if (YES.equals(pospaymetod.getSvFlg()) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont) && pospaymetod.getPmId().equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)) {
                return;
            }
            // The vendor voucher method (appSettingSvvendor "A" and the vendor's pay method ID):
            // for types E and J the voucher comes from the original document's pays, otherwise
            // from a PosVoucherDialog.
            if (YES.equals(pospaymetod.getSvFlg()) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && (pmId == null ? "" : pmId).equals(EdenredTicketApi.PM_ID_EDENRED)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    // isFind serves twice: inside the loop it flags a history pay already in the
                    // current list, and after the loop it tells whether one was used.
                    boolean isFind = false;
                    System.out.println("size:" + EpbPosGlobal.epbPoslogic.hisPospayList.size());
                    for (Pospay pp : EpbPosGlobal.epbPoslogic.hisPospayList) {
                        System.out.println("pmId:" + pp.getPmId());
                        if (!EdenredTicketApi.PM_ID_EDENRED.equals(pp.getPmId())) {
                            continue;
                        }
                        // skip history payments that are already in the current pay list
                        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                            // A history pay counts as used when a current line has the same method
                            // and the same reference.
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if (!EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pp.getPmId())) {
                                continue;
                            }
                            if (pp.getPayRef() != null && pp.getPayRef().equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)) {
                                isFind = true;
                            }
                        }
                        if (isFind) {
                            isFind = false;
                            continue;
                        }
                        // The first unused history pay fills amount and reference, the reference
                        // is locked, and doCheckForOK submits it at once; with two history
                        // vouchers of which the first is already in the list, the second is
                        // submitted.
                        isFind = true;

                        amountTextField.setText(pp.getPayMoney() + "");
                        refFormattedTextField.setValue(pp.getPayRef());
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                        break;
                    }

                    // Nothing is submitted when every history voucher of that method is already in
                    // the list.
                    if (!isFind) {
                        return;
                    }
                }else{
                    PosVoucherDialog dialog = new PosVoucherDialog(4);
                    dialog.setVisible(true);
                    // A dialog closed without success does nothing; a returned voucher without ID
                    // or amount shows MSG_ID_22.
                    if (dialog.success) {
                        String ppPayRef = dialog.getVoucherId();
                        BigDecimal svAmount = dialog.getSvAmount();
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_22", "Invalid voucher ID or amount", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return;
                        }
                        BigDecimal ppPayAmt = svAmount;
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                }

            }else if ( YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMoomentsCont)
                    && (pmId == null ? "" : pmId).equals(MoomentsApi.PM_ID_MOOMENTS)) {
                // The second vendor's voucher method works the same way for sales only; for types
                // E and J nothing is pre-filled.
                if(!canPayWithVoucher()){
                    return;
                }
                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ){
                    PosVoucherDialog dialog = new PosVoucherDialog(6);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        String ppPayRef = dialog.getVoucherId();
                        BigDecimal svAmount = dialog.getSvAmount();
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_22", "Invalid voucher ID or amount", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return;
                        }
                        BigDecimal ppPayAmt = svAmount;
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                }

            }else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                // Stored-value methods under appSettingSvTaxCont, outside the customize code
                // tested here. Each voucher branch first checks the sale lines through
                // canPayWithVoucher, which shows its own message.
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    // With appSettingSvclr "Y" the voucher ID comes from PosVoucherDialog and is
                    // checked against SVMAS before use.
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        // The message is fetched once and reused by every failed check below.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        // The voucher must exist, have a positive amount, have status "B" and,
                        // when its csFlg is "V" with a customer ID, belong to the document's VIP;
                        // any failure shows MSG_ID_17. A null status becomes the text "null" and
                        // fails.
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        // The voucher's full amount is offered; inputMoney's overpay rules then
                        // decide whether it is accepted.
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    // Without appSettingSvclr only a fixed coupon is pre-filled, and the reference
                    // stays open when the method asks for one; nothing is submitted.
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr) ) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && !"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                if(!canPayWithVoucher()){
                    return;
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                    PosVoucherDialog dialog = new PosVoucherDialog(1);
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                        String ppPayRef = dialog.getVoucherId();
                        Svmas svmas = EpbPosLogicEx.getSvmas(ppPayRef);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        if ("V".equals(svmas.getCsFlg() + "") && svmas.getCsId() != null && svmas.getCsId().length() != 0 && !svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ) {
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }
                        BigDecimal ppPayAmt = svmas.getSvAmt();
                        amountTextField.setText(ppPayAmt + "");
                        refFormattedTextField.setValue(ppPayRef);
                        refFormattedTextField.setEnabled(false);
                        doCheckForOK();
                    }
                } else {
                    if ("O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                        amountTextField.setText(pospaymetod.getCouponAmount() + "");
                        if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                            refFormattedTextField.setEnabled(true);
                        } else {
                            refFormattedTextField.setEnabled(false);
                        }
                    }
                }
            } else if (YES.equals(pospaymetod.getSvFlg()) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && "FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)
                    && "O".equals(pospaymetod.getRefType() + "") && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0 && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)) { 
                // Under the customize code tested here, a fixed coupon method without
                // appSettingSvclr pre-fills its coupon amount without submitting.
                if(!canPayWithVoucher()){
                    return;
                }
                amountTextField.setText(pospaymetod.getCouponAmount() + "");
                if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                    refFormattedTextField.setEnabled(true);
                } else {
                    refFormattedTextField.setEnabled(false);
                }
            } else if (YES.equals(pospaymetod.getSvFlg())) {
                // Any other stored-value method is paid as a cash voucher through
                // PosCashVoucherPayDialog, after checking the sale lines with
                // canPayWithCashVoucher.
                if(!canPayWithCashVoucher()){
                    return;
                }
                amountTextField.setText("");
                PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog();
                // The dialog opens with the balance as its total.
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                // Closing without success leaves "0" in the amount field and submits nothing.
                if (!dialog.success) {
                    amountTextField.setText(BigDecimal.ZERO + "");
                    return;
                }
                // The dialog's amount and card ID fill the fields, and doCheckForOK submits them.
                BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt());
                String ppPayRef = dialog.getPpCardId();
                amountTextField.setText(ppPayAmt + "");
                refFormattedTextField.setValue(ppPayRef);
                refFormattedTextField.setEnabled(false);
                doCheckForOK();
            }
            
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Runs one POS_PAY_METHOD query per call; a missing method or a null flag counts as not a
     * prepaid card.
     */
    private boolean isPpCard(String pmId){
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(
                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId));
        
        if (pospaymetod == null || pospaymetod.getPpcardFlg() == null) {
            return false;
        }
        if (Character.valueOf('Y').equals(pospaymetod.getPpcardFlg())) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 1-based page of pay buttons now shown; -1 until linkPickItem first runs.
     */
    private int _currentPickItemGroupIndex = -1;
    /**
     * "HOME" for the top-level list, or the pay ID of the group whose entries are shown; the arrow
     * buttons page within it.
     */
    private String _currentPickItemGroupId = "";
    /**
     * Buttons per page; linkPickItem and the restore loops assume exactly the twelve toggle
     * buttons laid out in the 4 by 3 grid.
     */
    private static final int PICKITEM_PAGE_COUNT = 12;
    private static final String SPLIT_REGEX = ",";
    private static final String HOME = "HOME";

    /**
     * Maps each toggle button to the pay entry link last put on it; filled by link and cleared by
     * restorePickItemButton, and doPickItem looks up the pressed button here.
     */
    private final Map<JToggleButton, PayMain> buttonToPayMainMapping = new ConcurrentHashMap<>();
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);

    /**
     * Refuses voucher pay when any sale line with a PLU ID, a non-empty ref4 and line type "C" is
     * a stock item whose refFlg4 is 'Y'. A null line type is read as "S" and so never matches.
     * Shows MSG_ID_18 on refusal; an error also yields false after its own message.
     */
    private boolean canPayWithVoucher() {
        try {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));

                        if (stkmas != null) {
                            if (YES.equals(stkmas.getRefFlg4())) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_18", "Not allowed to pay with voucher, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        return false;
    }

    /**
     * Same scan as canPayWithVoucher, using ref2 and the stock item's refFlg2 and showing
     * MSG_ID_11.
     */
    private boolean canPayWithCashVoucher() {
        try {

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));

                        if (stkmas != null) {
                            if (YES.equals(stkmas.getRefFlg2())) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_11", "Not allowed to pay cash voucher, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }

            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        return false;
    }

    /**
     * Enter in the reference field. Only references longer than 15 characters after trimming are
     * checked, after a 100 ms pause; when getMatchPmId names another method the scanned text is
     * written back into the field, while the selected method stays as it is.
     */
    private void doScanningTextFieldActionPerformed() {
        try {
            String scanningRef = refFormattedTextField.getText();

            if (scanningRef == null || scanningRef.length() == 0) {
                return;
            }

            if (scanningRef.trim().length() > 15) {
                Thread.sleep(100);
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, scanningRef);

                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    refFormattedTextField.setText(scanningRef);
                }
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a pay button: a group entry (groupFlg 'Y') clears the buttons and opens that group's
     * first page; any other entry selects the method, with the sub payment popup, and then runs
     * selectCardAction, which may submit a voucher. The entry's content is copied by
     * EpbBeansUtility.copyContent into a new PayMain, which is what gets read. Always returns
     * false.
     */
    private boolean doPickItem(JToggleButton triggerButton) {

        try {
            if (triggerButton != null) {
                // Matching is by identity, so only the pressed button's entry is used.
                for (JToggleButton buttonTemp : buttonToPayMainMapping.keySet()) {
                    if (buttonTemp == triggerButton) {
                        PayMain payMain = buttonToPayMainMapping.get(triggerButton);
                        PayMain posTmpItem = new PayMain();
                        EpbBeansUtility.copyContent(payMain, posTmpItem);

                        if (Character.valueOf('Y').equals(posTmpItem.getGroupFlg())) {
                            restorePickItemButton();
                            linkPickItem(posTmpItem.getPayId(), 1);
                        } else {

                            selectChanged(posTmpItem.getPayId(), false);

                            selectCardAction(posTmpItem.getPayId());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return false;
    }

    /**
     * Moves one page back or forward within the current group. Previous stops at page 1; next
     * stops at the last page, count / 12 rounded up. Example: 25 entries give 2 full pages plus 1,
     * so 3 pages, and next on page 3 does nothing.
     */
    private void doArrowMenuButtonActionPerformed(ActionEvent evt) {
        int currentPageIndex = _currentPickItemGroupIndex;
        JButton button = (JButton) evt.getSource();

        if (button == previousMButton) {
            int pageIndex = (currentPageIndex - 1) >= 1 ? (currentPageIndex - 1) : 1;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }

        if (button == nextMButton) {
            // Entry count of the current group: top-level payMains for "HOME", else the group's
            // payMainSubs list, 0 when it has none.
            int buttonCount = !HOME.equals(_currentPickItemGroupId) ? (EpbPosGlobal.epbPoslogic.payMainSubs.get(_currentPickItemGroupId) == null ? 0 : EpbPosGlobal.epbPoslogic.payMainSubs.get(_currentPickItemGroupId).size()) : EpbPosGlobal.epbPoslogic.payMains.size();
            int pickItemMaxPageIndex = (buttonCount / PICKITEM_PAGE_COUNT) + ((buttonCount % PICKITEM_PAGE_COUNT) > 0 ? 1 : 0);
            int pageIndex = (currentPageIndex + 1) <= pickItemMaxPageIndex ? (currentPageIndex + 1) : pickItemMaxPageIndex;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }
    }

    /**
     * Parses "r,g,b" into a Color, or returns null for null, empty, a count other than three, or a
     * non-integer part. split with limit -1 keeps empty trailing parts, so "240,240," yields three
     * parts and fails on the empty one. Each value must lie in 0 to 255, as new Color throws
     * otherwise and that call is outside the try.
     */
    private Color getColor(String colorString) {
        if (colorString == null || colorString.isEmpty()) {
            return null;
        }

        String[] rgbStrings = colorString.split(SPLIT_REGEX, -1);

        if (rgbStrings.length != 3) {
            return null;
        }

        int[] rgbInts = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
            } catch (Throwable throwable) {
                return null;
            }
        }

        Color color = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);

        return color;
    }

    /**
     * Resets all twelve buttons to blank text, grey foreground and the fixed background before a
     * page is drawn. Unlike restorePickItemButton it leaves buttonToPayMainMapping and the current
     * method label as they are.
     */
    private void restorePickItemButtonColor() {
        try {
            Color color = getColor("240,240,240");

            for (int i = 0; i < PICKITEM_PAGE_COUNT; i++) {
                // Maps loop index 0 to 11 onto buttons 1 to 12.
                JToggleButton jButton = i == 0 ? payMethod1ToggleButton : (i == 1 ? payMethod2ToggleButton : (i == 2 ? payMethod3ToggleButton : (i == 3 ? payMethod4ToggleButton : (i == 4 ? payMethod5ToggleButton : (i == 5 ? payMethod6ToggleButton : (
                        i == 6 ? payMethod7ToggleButton : (i == 7 ? payMethod8ToggleButton : (i == 8 ? payMethod9ToggleButton : (i == 9 ? payMethod10ToggleButton : (i == 10 ? payMethod11ToggleButton : (i == 11 ? payMethod12ToggleButton : payMethod12ToggleButton)))))))))));

                jButton.setText("");
                jButton.setToolTipText("");
                jButton.setIcon(null);
                jButton.setForeground(Color.GRAY);
                jButton.setBackground(color);
                jButton.setContentAreaFilled(true);
                jButton.setOpaque(false);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Blanks text, icon and tooltip of all twelve buttons, empties buttonToPayMainMapping, and
     * through displayCurrentPm clears the method label and the amount field; used before switching
     * group.
     */
    private void restorePickItemButton() {
        try {
            for (int i = 0; i < PICKITEM_PAGE_COUNT; i++) {
                JToggleButton jButton = i == 0 ? payMethod1ToggleButton : (i == 1 ? payMethod2ToggleButton : (i == 2 ? payMethod3ToggleButton : (i == 3 ? payMethod4ToggleButton : (i == 4 ? payMethod5ToggleButton : (i == 5 ? payMethod6ToggleButton : (
                        i == 6 ? payMethod7ToggleButton : (i == 7 ? payMethod8ToggleButton : (i == 8 ? payMethod9ToggleButton : (i == 9 ? payMethod10ToggleButton : (i == 10 ? payMethod11ToggleButton : (i == 11 ? payMethod12ToggleButton : payMethod12ToggleButton)))))))))));

                jButton.setText("");
                jButton.setIcon(null);
                jButton.setToolTipText(null);
            }

            buttonToPayMainMapping.clear();
            displayCurrentPm("", "");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Back to page 1 of the top-level entries.
     */
    private void doHome() {
        restorePickItemButton();
        linkPickItem(HOME, 1);
    }

    /**
     * Shows page pickItemPageIndex (1-based) of a group on the twelve buttons: "HOME" lists
     * payMains, any other ID its payMainSubs. An unknown or empty group returns after the reset
     * with both arrows left enabled and the stored page unchanged. Otherwise the group and page
     * are stored and entry i of the page goes to button ((i - 1) mod 12) + 1.
     */
    private void linkPickItem(String payId, int pickItemPageIndex) {
        try {
            previousMButton.setEnabled(true);
            nextMButton.setEnabled(true);
            restorePickItemButtonColor();
            List<PayMain> results;

            if (HOME.equals(payId)) {
                results = EpbPosGlobal.epbPoslogic.payMains;
            } else {
                results = EpbPosGlobal.epbPoslogic.payMainSubs.get(payId);
            }

            if (results == null || results.isEmpty()) {
                return;
            }

            // Example: 25 entries give 25 / 12 = 2, plus 1 for the remainder, so 3 pages.
            int pickItemMaxPageIndex = (results.size() / PICKITEM_PAGE_COUNT) + ((results.size() % PICKITEM_PAGE_COUNT) > 0 ? 1 : 0);

            if (HOME.equals(payId)) {
                _currentPickItemGroupId = HOME;
                _currentPickItemGroupIndex = pickItemPageIndex;
            } else {
                _currentPickItemGroupId = payId;
                _currentPickItemGroupIndex = pickItemPageIndex;
            }

            Iterator iterator = results.iterator();

            // Page 2 covers entries 13 to 24; entry 13 lands on button 1 and entry 24 (24 mod 12 =
            // 0) on button 12.
            int pickItemIndexStart = (pickItemPageIndex - 1) * PICKITEM_PAGE_COUNT + 1;
            int pickItemIndexEnd = pickItemPageIndex * PICKITEM_PAGE_COUNT;

            System.out.println("pickItemIndexStart:" + pickItemIndexStart);
            System.out.println("pickItemIndexEnd:" + pickItemIndexEnd);
            int i = 1;
            while (iterator.hasNext()) {
                // Entries before the page are skipped one by one, and the loop ends at the first
                // entry past it.
                if (i < pickItemIndexStart) {
                    iterator.next();
                    i++;
                    continue;
                }

                if (i > pickItemIndexEnd) {
                    break;
                }

                PayMain payMain = (PayMain) iterator.next();

                if (i % PICKITEM_PAGE_COUNT == 1) {
                    link(payMain, payMethod1ToggleButton);
                    payMethod1ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 2) {
                    link(payMain, payMethod2ToggleButton);
                    payMethod2ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 3) {
                    link(payMain, payMethod3ToggleButton);
                    payMethod3ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 4) {
                    link(payMain, payMethod4ToggleButton);
                    payMethod4ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 5) {
                    link(payMain, payMethod5ToggleButton);
                    payMethod5ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 6) {
                    link(payMain, payMethod6ToggleButton);
                    payMethod6ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 7) {
                    link(payMain, payMethod7ToggleButton);
                    payMethod7ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 8) {
                    link(payMain, payMethod8ToggleButton);
                    payMethod8ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 9) {
                    link(payMain, payMethod9ToggleButton);
                    payMethod9ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 10) {
                    link(payMain, payMethod10ToggleButton);
                    payMethod10ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 11) {
                    link(payMain, payMethod11ToggleButton);
                    payMethod11ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 0) {
                    link(payMain, payMethod12ToggleButton);
                    payMethod12ToggleButton.setForeground(Color.BLACK);
                }

                i++;
            }

            // Page 1 disables previous and the last page disables next, so a single page disables
            // both.
            if (pickItemPageIndex == 1) {
                previousMButton.setEnabled(false);
            }

            if (pickItemPageIndex == pickItemMaxPageIndex) {
                nextMButton.setEnabled(false);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts one pay entry on a button. The 80 by 80 label gives ScaledIdImageGetter the size to
     * scale the entry's image to. Names over seven characters split into two HTML lines, e.g.
     * "CreditCard" becomes "CreditC" over "ard". When appSettingDefPay is "B" the button shows the
     * name and the tooltip the ID, otherwise the reverse; with an image the button shows only the
     * image and keeps the tooltip rule.
     */
    private void link(PayMain payMain, JToggleButton toggleButton) {
        try {
            JLabel containingLabel = new JLabel();
            containingLabel.setSize(80, 80);

            String payId = payMain.getPayId();
            String name = (payMain == null) ? "?" : (payMain.getPayName().length() > 7) ? (("<html>" + payMain.getPayName().substring(0, 7)) + "<br><center>" + payMain.getPayName().substring(7) + "</center></html>") : payMain.getPayName();
            Icon icon = new ScaledIdImageGetter().getIdImage(payId, containingLabel);

            if (icon != null) {
                toggleButton.setText("");
                toggleButton.setIcon(icon);

                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(payId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(payId);
                } else {
                    toggleButton.setText(payId);
                    toggleButton.setToolTipText(name);
                }
            }

            // Recorded last, so a failure above leaves the button unmapped.
            buttonToPayMainMapping.put(toggleButton, payMain);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JButton nextMButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JButton previousMButton;
    /**
     * Binds Alt+F1..Alt+F12 to pay method buttons 1..12 while the dialog window has focus. Each
     * button gets its own action, and a mouse click goes through the listener added in
     * initComponents, so a key press and a mouse click reach the same handler.
     */
    private void setupPayHotKey(){
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F1");

            // WHEN_IN_FOCUSED_WINDOW makes the hotkey work although these buttons are not
            // focusable; each button has its own input and action map, so reusing the key
            // "theAction" doesn't clash.
            payMethod1ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod1ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F2, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F2");

            payMethod2ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod2ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F3, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F3");

            payMethod3ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod3ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F4");

            payMethod4ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod4ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F5, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F5");

            payMethod5ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod5ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F6, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F6");

            payMethod6ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod6ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F7, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F7");

            payMethod7ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod7ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F8, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F8");

            payMethod8ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod8ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F9");

            payMethod9ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod9ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F10");

            payMethod10ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod10ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F11, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F11");

            payMethod11ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod11ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F12, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F12");

            payMethod12ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod12ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
        }
    }

    /**
     * Action for the Alt hotkeys. Swing fires a key binding's action with the bound component as
     * the event source, so the handler below sees the right toggle button.
     */
    class MyActionListener extends AbstractAction {
        MyActionListener(String s) {
            super(s);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Every name set in setupPayHotKey passes this check, so each hotkey reaches
            // payMethodToggleButtonActionPerformed.
            if (getValue(NAME).equals("ALT+F1") || getValue(NAME).equals("ALT+F2") || getValue(NAME).equals("ALT+F3") || getValue(NAME).equals("ALT+F4")
                || getValue(NAME).equals("ALT+F5") || getValue(NAME).equals("ALT+F6") || getValue(NAME).equals("ALT+F7") || getValue(NAME).equals("ALT+F8")
                || getValue(NAME).equals("ALT+F9") || getValue(NAME).equals("ALT+F10") || getValue(NAME).equals("ALT+F11") || getValue(NAME).equals("ALT+F12")) {

                payMethodToggleButtonActionPerformed(e);
            }
        }
    }

    /**
     * Edits the focused amount or reference field from the on-screen keypad; the keypad buttons
     * are not focusable, so focus stays in the field. With neither focused, the press only focuses
     * the amount field with the caret at the end. Any selection makes the old text count as empty,
     * so a key replaces the whole text: after selectAll, pressing 5 gives "5" and backspace gives
     * "".
     */
    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;
            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            String number = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3"
                : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6"
                : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9"
                : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            // In a masked reference field, dashes and spaces are stripped before the edit, so
            // "1234-5678-    -    " becomes "12345678".
            String originalText = currentActiveTextField.getText() == null ? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "")) : currentActiveTextField.getText()) : "";
            String newText;
            if (number == null) {
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                // The point key adds "." only once and turns an empty field into "0."; "12.5"
                // stays "12.5".
                newText = number.equals(".") ? (originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + number : originalText + number) : originalText + number;
            }
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Marks the pressed button red and every other mapped button black, then acts on the entry
     * through doPickItem.
     */
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();
            if (toggleButton != null) {
                toggleButton.setForeground(Color.RED);
                for (JToggleButton button : buttonToPayMainMapping.keySet()) {
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            doPickItem(toggleButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Disables only the twelve keypad buttons; callers lock the amount and reference fields
     * themselves.
     */
    private void freeze(){
        try{
            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void unfreeze(){
        try{
            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Quick-amount keys put a fixed amount into the field and call inputMoney directly, without
     * doRefFormattedJob and without saving; the result is ignored, and no amount is entered while
     * the amount field is disabled.
     */
    private void pay10(){
        if(amountTextField.isEnabled()){
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay50(){
        if(amountTextField.isEnabled()){
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay100(){
        if(amountTextField.isEnabled()){
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /**
     * Runs a mapped key: doTriggerLovVerify must pass first, then the input string is looked up in
     * inputStringToFunctionKey and the function key value picks the action. F25 runs doKeyF1, F28
     * to F30 enter 10, 50 or 100, and F31 to F36 click pay buttons 1 to 6; other function keys do
     * nothing here.
     */
    @Override
    public void doButtonWithMapString(String inputString){
        if (!doTriggerLovVerify()) {
            return;
        }
        for(String input : EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()){
            if(input.equals(inputString)){
                String functionKey = EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(input).toString();
                if(functionKey.equals("F25")){
                    doKeyF1();
                } else if(functionKey.equals("F28")){
                    pay10();
                } else if(functionKey.equals("F29")){
                    pay50();
                } else if(functionKey.equals("F30")){
                    pay100();
                } else if(functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if(functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if(functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if(functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if(functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if(functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                }
            }
        }
    }

    /**
     * True when the method's subPmIdFlg is 'Y' and at least one sub pay method exists for the org
     * that is generic (empty PM_ID) or tied to this method; each call runs two queries.
     */
    private boolean isSubPayment(String pmId){
        if(pmId == null || pmId.length() == 0){
            return false;
        }
        PosPayMethod posPayMethod = (PosPayMethod)EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        if(posPayMethod != null && posPayMethod.getSubPmIdFlg() != null && "Y".equals(posPayMethod.getSubPmIdFlg().toString())){
            List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            return !posSubPayMethods.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * check whether employ to input sub payment id
     * @return true means stay status quo and false means escape from next step
     */
    private boolean doCheckSubPayment(){
        boolean isFind = false;
        BigDecimal payMoney = BigDecimal.ZERO;
        for(int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++){
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            // Every line is summed, zero lines included, to learn whether anything was paid at
            // all.
            payMoney = payMoney.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
            //check sub payment id whether entry is necessary
            if(isSubPayment(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId) && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.length() == 0)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_13", "Can not get a sub payment ID.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            if(!isFind && (EpbPosGlobal.epbPoslogic.epbPosMas.refPmId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refPmId.length() == 0 || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId))){
                isFind = true;
            }
        }
        if("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !isFind && payMoney.compareTo(BigDecimal.ZERO) != 0){
            //The Payment is different from Return Payment
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_15", "Return payment method is different from POS sales", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        return true;
    }

    /**
     * Looks up the surcharge IDs of the bank whose BIN prefix matches the pay reference
     */
    private List<String> doGetBankSurcharge(String orgId, String payRef){
        List<String> surchargeIds = new ArrayList<String>();
        if(payRef == null || payRef.length() == 0){
            return null;
        }
        // BIN rows of this org and org-less rows are searched together.
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if(bankmasBinnos == null || bankmasBinnos.isEmpty()){
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for(BankmasBinno bankmasBinno : bankmasBinnos){
            if(payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())){
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();
        if(bankId == null || bankId.length() == 0){
            return null;
        }

        // Dates are compared as zero-padded yyyy/MM/dd text, which sorts in date order, so
        // surcharges valid today, start and end days included, are selected.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
        List<BankmasSurcharge> bankmasSurcharges;
        if(bankOrgId != null && bankOrgId.trim().length() != 0){
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, currDateString, currDateString, bankOrgId}));
        } else {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId, currDateString, currDateString}));
        }
        if(bankmasSurcharges == null || bankmasSurcharges.isEmpty()){
            return null;
        }
        for(BankmasSurcharge bankmasSurcharge : bankmasSurcharges){
            surchargeIds.add(bankmasSurcharge.getSurchargeId());
        }
        bankmasSurcharges.clear();
        return surchargeIds;
    }
    public JButton backSpaceButton;
    public JButton eightButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JButton nineButton;
    public JButton oneButton;
    public JButton pointButton;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;

    /**
     * Builds a display mask for a card number of lenght digits (15 or 16) with a dash after digits
     * 4, 8 and 12. The first prefixLenght digits (the longest BIN length, at least 4) and the last
     * 3 (15 digits) or 4 (16 digits) are '#', the rest '*'. Example: 16 digits with a longest BIN
     * of 6 gives "####-##**-****-####". Returns null on any error.
     */
    private String getCardFormat(String orgId, int lenght) {
        try {
            String cardFormat = "";
            int suffixLenght;
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // MAX(LENGTH(bin_no)) comes back as an object; null or empty counts as 0, and values
            // under 4 are raised to 4.
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0) + "").length() != 0 ? new BigDecimal(vector.get(0) + "").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }
            for (int i = 1; i <= lenght; i++) {
                String sign;
                // Keeping the first BIN-length digits as '#' leaves the BIN visible after masking,
                // so doGetBankSurcharge can still match the masked reference that inputMoney
                // passes on.
                if (i > prefixLenght && i <= lenght - suffixLenght) {
                    sign = "*";
                } else {
                    sign = "#";
                }
                if (i == 4 || i == 8 || i == 12) {
                    sign = sign + "-";
                }
                cardFormat = cardFormat + sign;
            }
            return cardFormat;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same BIN match as doGetBankSurcharge, then loads the bank and opens the surcharge LOV
     * filtered by its bank ID. Returns the first selected value as text, or null when nothing
     * matches or the LOV returns nothing.
     */
    private String doSelectSurcharge(String orgId, String payRef) {
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())) {
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();
        if (bankId == null || bankId.length() == 0) {
            return null;
        }
        Bankmas bankmas;
        // A BIN row tied to an org looks up the bank in that org; otherwise the org-less bank row
        // is used.
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, bankOrgId}));
        } else {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId}));
        }
        if (bankmas == null) {
            return null;
        }
        // Answers every lookup with the bank ID, whatever context name is asked for.
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "bankId";
            }

            public Object getContextValue(String string) {
                return bankmas.getBankId();
            }
        };
        ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        ValueContext[] valueContexts = {applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog("surcharge ID", LOVBeanMarks.BANKMASSURCHARGE(), valueContexts, false, null, null);
        // References in the context array are dropped once the LOV returns.
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * Offers the sub pay methods of pmId in a popup menu, one item per sub method labelled
     * "SUBID(name)". Choosing one sets subPmId on structPayMethod if pmId is still selected, and
     * on every existing pay line of that method. Returns at once when the method has no sub pay
     * methods.
     */
    private void doExtendSubPayment(String pmId) {
        if (isSubPayment(pmId) == false) {
            return;
        }
        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
        if (posSubPayMethods.isEmpty()) {
            return;
        }
        JPopupMenu subPaymentMenu = new JPopupMenu("Sub Payment");
        Font font = new Font("SanSerif", Font.BOLD, 12);
        for (PosSubPayMethod posSubPayMethod : posSubPayMethods) {
            JMenuItem menuPriceCalculation = new JMenuItem(posSubPayMethod.getSubPmId());
            menuPriceCalculation.setText(posSubPayMethod.getSubPmId() + "(" + posSubPayMethod.getName() + ")");
            menuPriceCalculation.setFont(font);
            menuPriceCalculation.setSize(300, 30);
            menuPriceCalculation.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A JMenuItem with no action command set reports its text, so the sub ID is
                    // the part before "(".
                    String subPmId = e.getActionCommand().substring(0, e.getActionCommand().indexOf("("));
                    if (structPayMethod.pmId.equals(pmId)) {
                        structPayMethod.subPmId = subPmId;
                    }
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pmId)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = subPmId;
                        }
                    }
                }
            });
            subPaymentMenu.add(menuPriceCalculation);
        }
        // The menu opens at the mouse position, counting the buttons the dialog holds; when the
        // pointer is outside the dialog that is null and the menu opens at the panel's top left
        // corner.
        java.awt.Point mousePosition = getMousePosition(true);
        subPaymentMenu.show(mainPanel, mousePosition == null ? 0 : mousePosition.x, mousePosition == null ? 0 : mousePosition.y);
    }

    private void doRefFormattedJob() {
        try {
            String payRef = refFormattedTextField.getText();
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg)) {
                if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) {
                    if (refFormattedTextField.isEditable() && payRef != null && payRef.trim().length() >= 29) {
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg)) {
                            if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) {
                                if (payRef != null
                                        && payRef.trim().length() != 0
                                        && payRef.length() >= 29) {
                                    String refFormatted;
                                    if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                                        // Example: a 30-character reference starting with a digit
                                        // keeps the characters at zero-based indexes 18 to 27.
                                        refFormatted = payRef.substring(18, 28);
                                    } else {
                                        refFormatted = payRef.substring(19, 29);
                                    }
                                    refFormattedTextField.setText(refFormatted);
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            } else {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) == false && "Y".equals(structPayMethod.refFlg)) {
                    if ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) {
                        // Masking needs a reference with at least one non-separator character, a
                        // cardFormat, and a text exactly as long as cardFormat, e.g. 19 characters
                        // for a 16-digit card.
                        if ((payRef == null)
                                || (payRef.length() == 0)
                                || (payRef.replaceAll(" ", "").replaceAll("-", "").length() == 0)
                                || structPayMethod.cardFormat == null
                                || structPayMethod.cardFormat.length() == 0
                                || (payRef.length() != structPayMethod.cardFormat.length())) {
                            return;
                        }
                        int length = payRef.length();
                        String newPayRef = "";
                        // Example with cardFormat "####-##**-****-####": "4111-1111-1111-1234"
                        // becomes "4111-11**-****-1234".
                        for (int i = 0; i < length; i++) {
                            String chr = payRef.substring(i, i + 1);
                            if ("*".equals(structPayMethod.cardFormat.substring(i, i + 1))) {
                                chr = "*";
                            }
                            newPayRef += chr;
                        }
                        if (newPayRef != null && newPayRef.length() != 0) {
                            // The mask is replaced by cardFormat, whose '*' positions accept any
                            // character, so the starred text fits; focus then moves to the Pay
                            // button.
                            MaskFormatter formatter = new MaskFormatter(structPayMethod.cardFormat);
                            DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
                            refFormattedTextField.setFormatterFactory(factory);
                            refFormattedTextField.setText(newPayRef);
                            payButton.requestFocusInWindow();
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log( EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the surcharge sub ID for a card reference: null unless the bank BIN setting is on,
     * the method needs a reference of type B or C, and the card's bank has surcharges. A single
     * surcharge is returned directly; with several, doSelectSurcharge's list decides and an empty
     * string comes back when it returns nothing, which inputMoney treats like null.
     */
    private String doGetRefFormattedForSurcharge(String payRef) {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)) {
            return null;
        }
        List<String> surchargeIds = doGetBankSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
        if ("Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) && surchargeIds != null && !surchargeIds.isEmpty()) {
            String surcharge = "";
            if (surchargeIds.size() == 1) {
                surcharge = surchargeIds.get(0);
            } else {
                boolean exit = false;
                // more than 1 surcharge for current BIN no, ask the user to select one; a cancel leaves none selected
                do {
                    String surchargeId = doSelectSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
                    if (surchargeId != null && surchargeId.length() != 0) {
                        surcharge = surchargeId;
                    }
                    exit = true;
                } while (!exit);
            }
            return surcharge;
        }
        return null;
    }

    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_ENTER) {
                    return;
                }
                doRefFormattedJob();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log( EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    public JLabel balanceLabel;
    public JLabel changeLabel;
    public JLabel discountLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel grossTotalLabel;
    public JButton homeButton;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JPanel numberPanel;
    public JPanel payInfoPanel;
    public JPanel payMethodPanel;
    private ButtonGroup payMethodPanelButtonGroup;
    public JLabel receivableLabel;
    public JLabel receiveLabel;
    public JScrollPane scrollPane;
    public JLabel totalLabel;
    private BindingGroup bindingGroup;
    /**
     * Builds the form: totals, amount and reference rows, pay table and Pay, Exit and Delete
     * buttons on the left; twelve pay method buttons, paging arrows and the keypad on the right.
     * pospayList is created first because the table binding below needs it.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        
        // At design time the list is empty and immutable; at run time it is observable, so the
        // bound table follows setScreen's clear and adds.
        pospayList = Beans.isDesignTime() ? Collections.emptyList() : 
            ObservableCollections.observableList(new ArrayList<Pospay>());
        payMethodPanelButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel1 = new JLabel();
        scrollPane = new JScrollPane();
        pospayTable = new JXTable();
        changeLabel = new JLabel();
        receiveLabel = new JLabel();
        balanceLabel = new JLabel();
        receivableLabel = new JLabel();
        totalLabel = new JLabel();
        discountLabel = new JLabel();
        changeTextField = new JTextField();
        receiveTextField = new JTextField();
        balanceTextField = new JTextField();
        receivableTextField = new JTextField();
        totalTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalLabel = new JLabel();
        grossTotalTextField = new JTextField();
        payInfoPanel = new JPanel();
        amountTextField = new JTextField();
        currentPmIdField = new JTextField();
        refFormattedTextField = new JFormattedTextField();
        payButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        deleteButton = new JButton();
        payMethodPanel = new JPanel();
        payMethod1ToggleButton = new JToggleButton();
        payMethod2ToggleButton = new JToggleButton();
        payMethod3ToggleButton = new JToggleButton();
        payMethod4ToggleButton = new JToggleButton();
        payMethod5ToggleButton = new JToggleButton();
        payMethod6ToggleButton = new JToggleButton();
        payMethod7ToggleButton = new JToggleButton();
        payMethod8ToggleButton = new JToggleButton();
        payMethod9ToggleButton = new JToggleButton();
        payMethod10ToggleButton = new JToggleButton();
        payMethod11ToggleButton = new JToggleButton();
        payMethod12ToggleButton = new JToggleButton();
        numberPanel = new JPanel();
        oneButton = new JButton();
        twoButton = new JButton();
        threeButton = new JButton();
        fourButton = new JButton();
        fiveButton = new JButton();
        sixButton = new JButton();
        sevenButton = new JButton();
        eightButton = new JButton();
        nineButton = new JButton();
        zeroButton = new JButton();
        pointButton = new JButton();
        backSpaceButton = new JButton();
        previousMButton = new JButton();
        homeButton = new JButton();
        nextMButton = new JButton();

        // Replaced by DO_NOTHING_ON_CLOSE in the constructor.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setPreferredSize(new Dimension(800, 650));

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        leftPanel.setPreferredSize(new Dimension(548, 650));

        scrollPane.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        scrollPane.setName("scrollPane"); // NOI18N
        scrollPane.setPreferredSize(new Dimension(362, 152));

        pospayTable.setColumnControlVisible(true);
        pospayTable.setColumnSelectionAllowed(true);
        // Not focusable, so keys stay with the amount and reference fields; rows can still be
        // selected by mouse for doKeyF2.
        pospayTable.setFocusable(false);
        pospayTable.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        pospayTable.setHorizontalScrollEnabled(true);
        pospayTable.setName("pospayTable"); // NOI18N
        pospayTable.setPreferredScrollableViewportSize(new Dimension(360, 150));

        // Column order fixes the renderer indices below: 0 Name, 1 Pay Receive, 2 Pay Change, 3
        // Pay Ref, 4 Pay Curr Id, 5 Pay Curr Rate, 6 Pay Curr Money, 7 Sub Pm Id; adding or moving
        // a binding shifts them.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pospayList, pospayTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payReceive}"));
        columnBinding.setColumnName("Pay Receive");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payChange}"));
        columnBinding.setColumnName("Pay Change");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payRef}"));
        columnBinding.setColumnName("Pay Ref");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrId}"));
        columnBinding.setColumnName("Pay Curr Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrRate}"));
        columnBinding.setColumnName("Pay Curr Rate");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrMoney}"));
        columnBinding.setColumnName("Pay Curr Money");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subPmId}"));
        columnBinding.setColumnName("Sub Pm Id");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(pospayTable);
        pospayTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Amount format for receive, change and money, currency-rate format for the rate.
        pospayTable.getColumnModel().getColumn(1).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(2).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(5).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.CurrencyRate));
        pospayTable.getColumnModel().getColumn(6).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        changeLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        changeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new Dimension(120, 46));
        changeLabel.setMinimumSize(new Dimension(120, 46));
        changeLabel.setName("posNoLabel"); // NOI18N
        changeLabel.setPreferredSize(new Dimension(120, 46));

        receiveLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new Dimension(120, 46));
        receiveLabel.setMinimumSize(new Dimension(120, 46));
        receiveLabel.setName("posNoLabel"); // NOI18N
        receiveLabel.setPreferredSize(new Dimension(120, 46));

        balanceLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 46));
        balanceLabel.setMinimumSize(new Dimension(120, 46));
        balanceLabel.setName("posNoLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 46));

        receivableLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new Dimension(120, 46));
        receivableLabel.setMinimumSize(new Dimension(120, 46));
        receivableLabel.setName("posNoLabel"); // NOI18N
        receivableLabel.setPreferredSize(new Dimension(120, 46));

        totalLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(120, 46));
        totalLabel.setMinimumSize(new Dimension(120, 46));
        totalLabel.setName("posNoLabel"); // NOI18N
        totalLabel.setPreferredSize(new Dimension(120, 46));

        discountLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new Dimension(120, 46));
        discountLabel.setMinimumSize(new Dimension(120, 46));
        discountLabel.setName("posNoLabel"); // NOI18N
        discountLabel.setPreferredSize(new Dimension(120, 46));

        changeTextField.setEditable(false);
        changeTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        changeTextField.setForeground(new Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        changeTextField.setName(""); // NOI18N
        changeTextField.setPreferredSize(new Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receiveTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveTextField.setName(""); // NOI18N
        receiveTextField.setPreferredSize(new Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        balanceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceTextField.setName(""); // NOI18N
        balanceTextField.setPreferredSize(new Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        receivableTextField.setForeground(new Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableTextField.setName(""); // NOI18N
        receivableTextField.setPreferredSize(new Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTextField.setName(""); // NOI18N
        totalTextField.setPreferredSize(new Dimension(80, 23));

        discountTextField.setEditable(false);
        discountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discountTextField.setAutoscrolls(false);
        discountTextField.setName(""); // NOI18N
        discountTextField.setPreferredSize(new Dimension(80, 23));

        grossTotalLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new Dimension(120, 46));
        grossTotalLabel.setMinimumSize(new Dimension(120, 46));
        grossTotalLabel.setName("grossTotalLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new Dimension(120, 46));

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        grossTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.setPreferredSize(new Dimension(80, 23));

        payInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        payInfoPanel.setPreferredSize(new Dimension(548, 650));
        // One row of equal widths: the amount field and the current method label side by side.
        payInfoPanel.setLayout(new GridLayout(1, 0));

        amountTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        amountTextField.setBorder(null);
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));
        payInfoPanel.add(amountTextField);

        currentPmIdField.setEditable(false);
        currentPmIdField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        currentPmIdField.setHorizontalAlignment(SwingConstants.TRAILING);
        currentPmIdField.setBorder(null);
        currentPmIdField.setName(""); // NOI18N
        currentPmIdField.setPreferredSize(new Dimension(80, 23));
        payInfoPanel.add(currentPmIdField);

        refFormattedTextField.setBorder(BorderFactory.createEtchedBorder());
        refFormattedTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        // Enter fires this action, the scanning check; focus loss runs doRefFormattedJob.
        refFormattedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        refFormattedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        payButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new Dimension(100, 23));
        payButton.setMinimumSize(new Dimension(100, 23));
        payButton.setPreferredSize(new Dimension(100, 23));
        payButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new Dimension(100, 23));
        deleteButton.setMinimumSize(new Dimension(100, 23));
        deleteButton.setPreferredSize(new Dimension(100, 23));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(120, 120, 120)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(payInfoPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(refFormattedTextField)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grossTotalTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discountTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(payInfoPanel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        payMethodPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // A 4 by 3 grid holding the twelve pay buttons of one page; the "N/A" text set below is
        // cleared by the first linkPickItem.
        payMethodPanel.setLayout(new GridLayout(4, 3));

        payMethod1ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod1ToggleButton.setText("N/A");
        // Pay buttons are not focusable so focus stays in the input fields, which is why
        // setupPayHotKey binds them at window level.
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod1ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod1ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod1ToggleButton);

        payMethod2ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod2ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod2ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod2ToggleButton);

        payMethod3ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod3ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod3ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod3ToggleButton);

        payMethod4ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod4ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod4ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod4ToggleButton);

        payMethod5ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod5ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod5ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod5ToggleButton);

        payMethod6ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod6ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod6ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod6ToggleButton);

        payMethod7ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod7ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod7ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod7ToggleButton);

        payMethod8ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod8ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod8ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod8ToggleButton);

        payMethod9ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod9ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod9ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod9ToggleButton);

        payMethod10ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod10ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod10ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod10ToggleButton);

        payMethod11ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod11ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod11ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod11ToggleButton);

        payMethod12ToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        payMethod12ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        payMethod12ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });
        payMethodPanel.add(payMethod12ToggleButton);

        numberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // With rows fixed at 4, GridLayout ignores the column count and lays the twelve keypad
        // buttons out as 4 rows of 3.
        numberPanel.setLayout(new GridLayout(4, 4));

        oneButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        oneButton.setText("1");
        // Keypad buttons are not focusable, which lets numberButtonActionPerformed find the field
        // to edit by its focus.
        oneButton.setFocusable(false);
        oneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });
        numberPanel.add(oneButton);

        twoButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });
        numberPanel.add(twoButton);

        threeButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });
        numberPanel.add(threeButton);

        fourButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });
        numberPanel.add(fourButton);

        fiveButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });
        numberPanel.add(fiveButton);

        sixButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });
        numberPanel.add(sixButton);

        sevenButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });
        numberPanel.add(sevenButton);

        eightButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });
        numberPanel.add(eightButton);

        nineButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });
        numberPanel.add(nineButton);

        zeroButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });
        numberPanel.add(zeroButton);

        pointButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });
        numberPanel.add(pointButton);

        backSpaceButton.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });
        numberPanel.add(backSpaceButton);

        previousMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotoprevious.png"))); // NOI18N
        previousMButton.setToolTipText("Search");
        previousMButton.setFocusable(false);
        previousMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousMButton.setMaximumSize(new Dimension(23, 23));
        previousMButton.setMinimumSize(new Dimension(23, 23));
        previousMButton.setName("previousButton"); // NOI18N
        previousMButton.setOpaque(false);
        previousMButton.setPreferredSize(new Dimension(23, 23));
        previousMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousMButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previousMButtonActionPerformed(evt);
            }
        });

        homeButton.setFont(new Font("宋体", 1, 14)); // NOI18N
        homeButton.setText("Home");
        homeButton.setToolTipText("Home");
        homeButton.setFocusable(false);
        homeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        homeButton.setMaximumSize(new Dimension(23, 23));
        homeButton.setMinimumSize(new Dimension(23, 23));
        homeButton.setName("nextButton"); // NOI18N
        homeButton.setOpaque(false);
        homeButton.setPreferredSize(new Dimension(23, 23));
        homeButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        homeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                homeButtonActionPerformed(evt);
            }
        });

        nextMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotonext.png"))); // NOI18N
        nextMButton.setToolTipText("Search");
        nextMButton.setFocusable(false);
        nextMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextMButton.setMaximumSize(new Dimension(23, 23));
        nextMButton.setMinimumSize(new Dimension(23, 23));
        nextMButton.setName("nextButton"); // NOI18N
        nextMButton.setOpaque(false);
        nextMButton.setPreferredSize(new Dimension(23, 23));
        nextMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextMButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextMButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(payMethodPanel, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(homeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, GroupLayout.PREFERRED_SIZE, 340, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(homeButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(previousMButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextMButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE))
        );
        bindingGroup.bind();

        pack();
    }

    // Handlers of the form's buttons.
    private void oneButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void twoButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void threeButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fourButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fiveButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sixButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sevenButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void eightButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void nineButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void zeroButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void pointButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void backSpaceButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    /**
     * Pay button handlers pass the event on unchanged; doPickItem finds the entry from its source.
     */
    private void payMethod1ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod2ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod3ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod4ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod5ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod6ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod7ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod8ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod9ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod10ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod11ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod12ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    /**
     * Both arrow handlers share doArrowMenuButtonActionPerformed, which tells them apart by
     * source.
     */
    private void previousMButtonActionPerformed(ActionEvent evt) {
        doArrowMenuButtonActionPerformed(evt);
    }

    private void nextMButtonActionPerformed(ActionEvent evt) {
        doArrowMenuButtonActionPerformed(evt);
    }

    private void homeButtonActionPerformed(ActionEvent evt) {
        doHome();
    }

    /**
     * The OK, exit and delete buttons act through their key links (setupTriggers): OK, ESC, F2.
     */
    private void payButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
    }

    private void refFormattedTextFieldActionPerformed(ActionEvent evt) {
        // Enter in the reference field takes the scanning path.
        doScanningTextFieldActionPerformed();
    }

    /**
     * Leaving the reference field masks or cuts the reference right away, before Pay is pressed.
     */
    private void refFormattedTextFieldFocusLost(FocusEvent evt) {
        doRefFormattedJob();
    }
}
