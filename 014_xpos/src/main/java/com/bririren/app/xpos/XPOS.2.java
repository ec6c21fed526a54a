package com.bririren.app.xpos;
import com.bririren.app.xpos.internal.LineBean;
import com.bririren.app.xpos.ui.PosGinputDialog;
import com.bririren.app.xpos.ui.PosSalesmanDialog;
import com.bririren.app.xpos.ui.PosViewFloatInfoDialog;
import com.bririren.app.xpos.util.BarCodeScanner;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCommFunction;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosDocumentUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogic;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;


/**
 * Main POS sales frame. Almost all state is read from and written to the shared
 * EpbPosGlobal.epbPoslogic, so this frame cannot be used before postInit has created that object.
 */
public class XPOS extends JInternalFrame implements EpbApplication,BarCodeScannerListener{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Thread timerThread;
    public JLabel noLabel;
    public JTextField pluIdTextField;
    public JButton pluInputButton;
    public GeneralLovButton plumassaleLovButton;
    public JButton vipIdLovButton;
    public JTextField vipIdTextField;
  
    /**
     * Keyboard action that dispatches on the name given to its constructor. Only "ALT+G" is
     * handled, and any other name does nothing.
     */
    class MyActionListener extends AbstractAction{
        MyActionListener(final String s){
            super(s);
            
        }
        @Override
        public void actionPerformed(ActionEvent e){
            // "Name" is the key under which AbstractAction stores the string passed to super(s).
            if(this.getValue("Name").equals("ALT+G")){
                 goToGloryManagementUI();
            }
           
        }
    }

  
    /**
     * Adds the lines returned by the G-input dialog to the current transaction, one addPlu call
     * per line.
     */
    private void doPluInputButtonActionPerformed() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }
        // Row limit for the transaction. The same limit is checked again after the dialog, against
        // the combined count.
        int maxSize = 200;
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() >= maxSize ) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_48", XPOS.MSG_ID_48 , null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        // Input is allowed only for trans type A or G, or for E with an empty traceRecKey. A null
        // traceRecKey counts as not empty, so E is refused in that case.
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_8", XPOS.MSG_ID_8 , null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        try {
            // This flag is set for the whole batch. The finally block clears it on every exit,
            // including cancel and exceptions.
            EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = true;
            //DEPARTMENT USE VIP CLASS
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeDeptId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            modifiedApplicationHomeVariable.setHomeEmpId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            Posmas posmas = new Posmas();
            posmas.setCurrId(EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
            posmas.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.currRate);
            // For trans type G the document date is the collection date; every other type uses the
            // current doc date.
            posmas.setDocDate("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate());
            posmas.setClassId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            ApplicationHomeVariable modifiedApplicationHomeVariable2 = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable2);
            modifiedApplicationHomeVariable2.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            PosGinputDialog ginputDialog = new PosGinputDialog(applicationHomeVariable, posmas);
            ginputDialog.setLocationRelativeTo(null);
            ginputDialog.setVisible(true);
            // A cancelled dialog and a null line list both leave the transaction untouched.
            if (ginputDialog.isCancelled()) {
                return;
            }
            if (ginputDialog.getLineBean() == null) {
                return;
            }
            List pluList = ginputDialog.getLineBean();
            // A batch is accepted only if the total stays below 200. For example, 150 existing
            // lines plus 50 new ones gives 200 and is refused, while 49 new ones is accepted.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() + pluList.size() >= maxSize) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_48", XPOS.MSG_ID_48 , null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            int lineSize = pluList.size();
            int count = 0;
            Iterator it = pluList.iterator();
            while(it.hasNext()){
                count++;
                // The flag is cleared before the last line is processed. Every line but the last
                // is therefore added with isGinput true, and the last one with it false. This
                // holds even when the last line is an additional charge item.
                if(count == lineSize)
                    EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = false;
                LineBean lineBean = (LineBean)it.next();
                // Additional charge items do not go through the PLU lookup. They create the charge
                // line instead and take no price or quantity from the bean.
                if (EpbPosLogicEx.isAdditionalChargeItem(lineBean.getPluId())) {
                    EpbPosLogicEx.createAdditionalChargeItem(true);
                    continue;
                }
                // getPlu loads the item first. Its quantity, prices and discount are then
                // overwritten with the dialog's values before addPlu reads them.
                EpbPosGlobal.epbPoslogic.epbPosPlu.getPlu(lineBean.getPluId());
                EpbPosGlobal.epbPoslogic.epbPosPlu.stkQty = lineBean.getStkQty();
                EpbPosGlobal.epbPoslogic.epbPosPlu.listPrice = lineBean.getListPrice();
                EpbPosGlobal.epbPoslogic.epbPosPlu.netPrice = lineBean.getNetPrice();
                EpbPosGlobal.epbPoslogic.epbPosPlu.discChr = lineBean.getDiscChr();
                EpbPosGlobal.epbPoslogic.epbPosPlu.discNum = lineBean.getDiscNum();
                EpbPosGlobal.epbPoslogic.addPlu(true);
                setScreen();
            }            
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = false;
        }
    }

    
        
    /**
     * Sets charset, user and app code. Later lookups through EpbCommonQueryUtility.getMessage
     * depend on these values.
     */
    private void preInit() {
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // Registration loop. It repeats until registerPosNo succeeds, and blank input just asks
        // again. Cancelling the prompt gives null and throws, which aborts initialisation.
        if (EpbPosCommFunction.checkIfRegister() == false) {
            while (true) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_1", XPOS.MSG_ID_1, null);
                String message = epMsg.getMsg();
                String r = JOptionPane.showInputDialog(this, message);
                if (r == null) {
                    throw new IllegalArgumentException();
                }
                if (r.trim().length() > 0) {
                    if (EpbPosCommFunction.registerPosNo(r)) {
                        break;
                    }
                }
            }
        }
        
        // Created only after registration, because everything below reads its settings.
        EpbPosGlobal.epbPoslogic = new EpbPosLogic();
        EpbPosCommonUtility.loadPayments();
        EpbPosCommonUtility.getQrPayment();
        initialQuickPick();
        linkPickItem("HOME", 1);
        
        // When login-by-employee is on, the frame refuses to open unless the dialog succeeds and
        // returns a non-blank employee id.
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)) {
            PosSalesmanDialog dialog = new PosSalesmanDialog(true);
            dialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId);
            dialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName);
            
            dialog.setVisible(true);
            if(!dialog.success)
                throw new IllegalArgumentException();
            EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId = dialog.empId1TextField.getText();
            EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName = dialog.empName1TextField.getText();
            if(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId == null || EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId.trim().isEmpty())
                throw new IllegalArgumentException();
        }
        
        try {
            // Org and loc must be set before setupLovPara, which passes them to the PLU LOV
            // button.
            applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);            
            setupLovPara();
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Appends "(Shop:<id> <name>,Pos No:<no>)" and then the adjust date in yyyy-MM-dd
            // form.
            title = title + "(Shop:" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId + " " + EpbPosGlobal.epbPoslogic.epbPosSetting.shopName +",Pos No:"+ EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + ")";
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
            title += " " + dateString;            
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            initTransactionTable();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            setupTriggers();
            setupBarCodeScanner();
            setButton();            
            EpbPosLogicEx.defValueToPosmas();
            setScreen();
            displayFunctionButtonPage();
            EpbPosDocumentUtility.clearPosData();            
            EpbPosGlobal.epbPoslogic.epbPosSetting.posMainUiDim = getToolkit().getScreenSize();
            // Focus is requested one second later on a separate thread, so postInit does not wait
            // for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                     try {
                        Thread.sleep(1000);
                        pluIdTextField.requestFocus();
                     }catch(InterruptedException ex) {
                        
                     }
                }
            }).start();
                                                 
            // The welcome text is shown on the customer display only if no line has been added
            // within five seconds.
            if (EpbPosLogicEx.enableCustomerDisp()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                         try {
                            Thread.sleep(5000);
                            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                                EpbPosGlobal.epbPoslogic.custDispWelcome();
                            }
                         }catch(InterruptedException ex) {

                         }
                    }
                }).start();
            }            
            timerThread.start();                
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
        // The float dialog is skipped when findPosmasAfterDayend returns true. A null float amount
        // is displayed as "0".
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFloat)) {
            if (EpbPosLogicEx.findPosmasAfterDayend()) {
                    return;
            }
            
            BigDecimal floatAmt = EpbPosGlobal.epbPoslogic.epbPosSetting.floatAmt;

            PosViewFloatInfoDialog dialog = new PosViewFloatInfoDialog(applicationHomeVariable);
            dialog.floatTextField.setText(floatAmt==null ? "0" : EpbSharedObjects.getAmountFormat().format(floatAmt));
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);            
        }     
    }
    
    /**
     * Replaces the VIP LOV button's first registered action listener with one that checks the
     * trans type. getActionListeners()[0] throws if no listener has been registered yet.
     */
    private void setupLovPara() {
        ActionListener lovButtonActionListener = vipIdLovButton.getActionListeners()[0];
        vipIdLovButton.removeActionListener(lovButtonActionListener);
        vipIdLovButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // VIP selection is ignored for trans types J and H, and for E when refDocId is
                // non-empty.
                if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                        "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                        ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId!=null
                        && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.length()!=0)) {                    
                        return;
                }
                String vipId = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, vipIdTextField.getText());
                // Only a non-empty selection updates the field and loads the VIP.
                if(vipId!=null && !"".equals(vipId)) {
                    vipIdTextField.setText(vipId);
                    bringUpVipId(true);
                }
            }
        });
        plumassaleLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        plumassaleLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        plumassaleLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
    }
    
    private void setButton() {
        // In quick-pick-only mode both manual PLU entry buttons are disabled.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOnlyQuick)) {
            plumassaleLovButton.setEnabled(false);
            pluInputButton.setEnabled(false);
        }
        
        String actionKeyAltG = "theAction";
        KeyStroke strokeAltG=KeyStroke.getKeyStroke ( KeyEvent.VK_G, ActionEvent.ALT_MASK, false );
        Action actionAltG = new MyActionListener( "ALT+G" );
        
        
        // WHEN_IN_FOCUSED_WINDOW makes Alt+G fire from any focused component in the window, not
        // just this label.
        noLabel.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( strokeAltG, actionKeyAltG );
        noLabel.getActionMap().put( actionKeyAltG, actionAltG );
        
        
        
    }
    
    /**
     * Static, so one scanner is shared by every XPOS instance.
     */
    private static BarCodeScanner scanner = null;    
    
    /**
     * Each constant is passed with its id string, for example "MSG_ID_48" with MSG_ID_48, to
     * EpbCommonQueryUtility.getMessage. The constant name must match that id string.
     */
    public static final String MSG_ID_1 = "Please register your pos machine first! Your Pos No:";

    public static final String MSG_ID_2 = "Find plu id failed!";

    public static final String MSG_ID_4 = "You can not hold!";

    public static final String MSG_ID_5 = "Do you want to hold?";

    public static final String MSG_ID_6 = "Hold failed!";

    public static final String MSG_ID_7 = "Please finish current transcation!";

    public static final String MSG_ID_8 = "You can not input plu!";

    public static final String MSG_ID_9 = "Please register invoice at once!";

    public static final String MSG_ID_10 = "Please clear all holden document first!";

    public static final String MSG_ID_11 = "Add hodlden document failed !";

    public static final String MSG_ID_12 = "The receipt amount can't be minus!";

    public static final String MSG_ID_13 = "Please reprint last receipt!";

    public static final String MSG_ID_14 = "Do you confirm to register new invoice?";

    public static final String MSG_ID_15 = "Please choose vip first!";

    public static final String MSG_ID_16 = "Points is not enough!";

    public static final String MSG_ID_19 = "Do you want to print without previewing?";

    public static final String MSG_ID_43 = "Please specify brandId!";
    
    public static final String MSG_ID_44 = "Error talking to web service";
    
    public static final String MSG_ID_45 = "Stop return, you have not enough points!";
    
    public static final String MSG_ID_46 = "No prescription, do you want to continue?";
    
    public static final String MSG_ID_47 = "You do not have privilege to create pos vip";
    
    public static final String MSG_ID_48 = "Exceed number of rows limit.";
    
    public static final String MSG_ID_49 = "There are un-completed transactions, Exit?";
    
    public static final String MSG_ID_50 = "Find card no failed!";
    
    public static final String MSG_ID_51 = "Find vip id failed!";

    public static final String MSG_ID_52 = "Redeem";

    public static final String MSG_ID_53 = "Go to Redeem";

    public static final String MSG_ID_54 = "Card no update successful";

    public static final String MSG_ID_55 = "Uploading pos data,please wait several minutes and try again.";

    public static final String MSG_ID_56 = "It is not allowed to delete return items.";

    public static final String MSG_ID_57 = "Input Deposit";

    public static final String MSG_ID_58 = "Quick Pick";

    public static final String MSG_ID_59 = "Pay";

    public static final String MSG_ID_60 = "Number Of Guests";

    public static final String MSG_ID_61 = "Stop return prepay card due to over payment, please check prepay card balance!";

    public static final String MSG_ID_62 = "it is not allowed to apply min price, please check VIP class";

    public static final String MSG_ID_63 = "System does not allow registering new invoice";

    public static final String MSG_ID_64 = "Disallow modify transaction in POS return.";

    public static final String MSG_ID_66 = "Do you want to exchange goods?";

    public static final String MSG_ID_67 = "Please input address";

    public static final String MSG_ID_68 = "Done";

    public static final String MSG_ID_69 = "Fail to connect card reader!";

    public static final String MSG_ID_70 = "Payment history is empty, Stop!";

    public static final String MSG_ID_71 = "Failed to return";

    public static final String MSG_ID_72 = "Vip expired!";
    
    public static final String MSG_ID_73 = "Disallow pick item";

    public static final String MSG_ID_74 = "Please select VIP";

    public static final String MSG_ID_75 = "Not implement";

    public static final String MSG_ID_76 = "Failed to get work key";

    public static final String MSG_ID_101 = "Hold";

    public static final String MSG_ID_102 = "Pay";

    public static final String MSG_ID_103 = "Delete";

    public static final String MSG_ID_104 = "Qty";

    public static final String MSG_ID_105 = "Void";

    public static final String MSG_ID_106 = "Sales";

    public static final String MSG_ID_107 = "Deposit";

    public static final String MSG_ID_108 = "Collect";

    public static final String MSG_ID_109 = "Reprint";

    public static final String MSG_ID_110 = "Return";

    public static final String MSG_ID_111 = "Refund";

    public static final String MSG_ID_112 = "Dayend";

    public static final String MSG_ID_113 = "Drawer";

    public static final String MSG_ID_114 = "Disc";

    public static final String MSG_ID_115 = "Price";

    public static final String MSG_ID_116 = "Enquiry";

    public static final String MSG_ID_117 = "Replenish";

    public static final String MSG_ID_118 = "Receiving";

    public static final String MSG_ID_119 = "Issue";

    public static final String MSG_ID_120 = "Stock Take";

    public static final String MSG_ID_121 = "Job";

    public static final String MSG_ID_122 = "Task";

    public static final String MSG_ID_123 = "Unpost";

    public static final String MSG_ID_124 = "Modify PM";

    public static final String MSG_ID_125 = "X Report";

    public static final String MSG_ID_126 = "Depository";

    public static final String MSG_ID_127 = "Topup";

    public static final String MSG_ID_128 = "Stock Voucher";

    public static final String MSG_ID_129 = "Modifier";

    public static final String MSG_ID_130 = "Home";

    public static final String MSG_ID_131 = "Cash Machine";

}
