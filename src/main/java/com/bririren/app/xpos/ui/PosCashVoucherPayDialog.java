/*
 * Shows a cash voucher payment dialog: the cashier enters a voucher ID and a pay amount against a
 * read-only total, and the dialog checks them before OK is accepted. The constructor first fills
 * the home variable from the global POS settings, then builds the Swing form, then applies UI
 * properties and attaches the OK and exit triggers from PosDialog. When OK is pressed,
 * doCheckForOK runs checkPayAmt. If the pay amount is empty, checkPayAmt calls bringCashVoucher to
 * look the voucher up and prefill the amount, and the user must submit again. All state lives in
 * the text fields and errorMsgLabel, and callers read the result through getPpCardId and
 * getPayAmt.
 */
package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.framework.Formatting;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import com.solrolin.app.posn.ui.PosDialog;

public class PosCashVoucherPayDialog extends PosDialog implements EpbApplication{
    
    /**
     * Each MSG_ID constant serves two roles: its name is the message key passed to
     * EpbCommonQueryUtility.getMessage, and its value is the default text given in the same call.
     */
    public static final String MSG_ID_1 = "You must input Cash Voucher Id!";
    public static final String MSG_ID_3 = "You must input Pay Amt!";
    public static final String MSG_ID_4 = "Pay Amt is invaild!";
    public static final String MSG_ID_5 = "Total amt can not less than pay amt!";
    public static final String MSG_ID_6 = "Total Amt is invaild!";
    
    public static final String MSG_ID_7 = "You must input Cash Voucher Id!";
    public static final String MSG_ID_8 = "The voucher ID has been used.";
   
    /**
     * Holds a copy of the map passed to setParameters; the map is copied rather than kept by
     * reference.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * Home context (org, location, charset, user, app code), filled in preInit and read by
     * postInit for the user ID.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    
    /**
     * EMPTY and COMMA are used to strip thousands separators before amounts are parsed, so
     * "1,250.00" becomes "1250.00".
     */
    private static final String EMPTY = "";
    private static final String COMMA = ",";

    @Override
    public String getAppCode() {
        // The same "XPOS" code is passed literally as the application code in every message lookup
        // below.
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the caller's values into this dialog's own ApplicationHomeVariable instead of
        // keeping the caller's object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the application view.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns no output map; the entered voucher ID and amount are read through getPpCardId
        // and getPayAmt.
        return null;
    }
    
    public PosCashVoucherPayDialog() {
        super("Cash Voucher Pay");
        // preInit must run before postInit, because applyUiProperties reads the home user ID that
        // preInit sets.
        preInit();
        initComponents();
        // Runs after initComponents, which sets DISPOSE_ON_CLOSE, and replaces that setting, so
        // the window close box does not dispose the dialog by itself.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // A null argument centres the dialog on the screen; pack inside initComponents has already
        // fixed the size, so the centring uses the final dimensions.
        setLocationRelativeTo(null);
        // Called last because it needs the components and the okButton and exitButton fields that
        // initComponents creates.
        postInit();
    }
    
    private void preInit(){
        // Org and location come from the shared EpbPosGlobal POS logic, so that global must be set
        // up before this dialog is constructed.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit(){
        // Applies the user's UI settings to the whole dialog before the triggers are attached and
        // the message label is cleared.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        // Starts with an empty, non-error message so the label shows nothing.
        displayMessage(false, "");
    }
    
    private void setupTriggers(){
        // Uses PosDialog helpers to bind the OK and exit buttons and to add key listeners to every
        // focusable component.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }
    
    private void displayMessage(boolean error, String message){
        // Clears text and tooltip before setting the colour and new text; the tooltip shows the
        // full message when the label is too narrow for it.
        errorMsgLabel.setText("");
        errorMsgLabel.setToolTipText("");
        if(error)
            errorMsgLabel.setForeground(Color.RED);
        else
            errorMsgLabel.setForeground(new Color(0,153,0));
        errorMsgLabel.setText(message);
        errorMsgLabel.setToolTipText(message);
    }
    
    private void bringCashVoucher(){
        // For transaction types "E" or "J" no voucher lookup or prefill happens; doCheckForOK
        // skips validation for the same two types.
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
            return;
        String svId = this.voucherIdTextField.getText();
        // A blank ID only clears the pay amount field; the method still goes on to run the lookup
        // with that value.
        if(svId == null || "".equals(svId.trim())){
            this.payAmtTextField.setText("");
        }
        // Parameterized query on SV_ID; only the first returned row is used, and an empty or null
        // result leaves the pay field as it is.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ?",
                new Object[]{svId}, Svmas.class);
        if (entities == null || entities.isEmpty()){
            return;        
        }
        Svmas svmas = (Svmas)entities.get(0);
        Date today = BusinessUtility.today();
        // Expiry is checked strictly before today, so a voucher that expires today still passes,
        // and a voucher with no expiry date never counts as expired.
        if (svmas.getExpiryDate() != null && svmas.getExpiryDate().before(today)) {            
             // Uses EpbPosLogicEx's simple name as the lookup key, so the text comes from that
             // class's message set, with the given English text as the default.
             EpMsg epMsg100 =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_100","Expire date is earlier than today", null);  
             displayMessage(true,epMsg100.getMsg());
             return;
        }
        String totalAmtString = this.totalAmtTextField.getText();
        BigDecimal totalAmt = BigDecimal.ZERO;
        try{
            // Any parse failure, including empty text, sets the total to zero; with an unreadable
            // total, the pay amount is prefilled as a formatted zero.
            totalAmt = new BigDecimal(totalAmtString.replaceAll(",",""));
        }catch(Throwable th){
            totalAmt = BigDecimal.ZERO;
        }
        
        // Prefills the smaller of the voucher amount and the total. Example: with a total of
        // 1,250.00, a 500 voucher gives 500, and a 2000 voucher gives 1250.00, formatted by
        // Formatting's decimal format.
        if(totalAmt.compareTo(svmas.getSvAmt())>=0){
            this.payAmtTextField.setText(Formatting.getDecimalFormatInstance().format(svmas.getSvAmt()));
        }else{
            this.payAmtTextField.setText(Formatting.getDecimalFormatInstance().format(totalAmt));
        }
    }
     
    @Override
    public boolean doCheckForOK(){
        // Transaction types "E" and "J" are accepted without any voucher checks.
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
            return true;
        if(!checkPayAmt())
            return false;
        return true;
    }
    
    private boolean checkPayAmt(){
        // Clears any earlier message first, so a failure caught by the catch at the end leaves the
        // label blank.
        displayMessage(false,"");
        try{
            String svId = this.voucherIdTextField.getText();
            String totalAmtString = this.totalAmtTextField.getText();
            String payAmtString = this.payAmtTextField.getText(); 
        
            // Only an empty string is caught here; an ID made only of spaces passes this check.
            if(svId == null || svId.length() ==0){
                EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                         "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_1",MSG_ID_1,  null);
                  displayMessage(true,epMsg.getMsg());        
                               
                return false;
            }            
            if(payAmtString == null || EMPTY.equals(payAmtString)){ 
                
             // The first OK press with an empty amount only looks up the voucher and prefills the
             // amount. The next press, with the amount filled, goes on to the full checks.
             this.bringCashVoucher();   
             
            payAmtString = this.payAmtTextField.getText();
        
            // the voucher amount was just filled in, let the user confirm it first
            if (payAmtString != null && !EMPTY.equals(payAmtString)) {
                return false;
            
            }
            
            // Reached when the lookup left the field empty, for example for an unknown ID or an
            // expired voucher; an expiry message from bringCashVoucher is replaced by this one.
            EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                         "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_3",MSG_ID_3,  null); 
                  displayMessage(true,epMsg.getMsg());             
            return false ;
            }
            
            // Rejects the ID when EpbPosCommonUtility.checkExistsPaySv returns true, showing the
            // MSG_ID_8 text.
            if(EpbPosCommonUtility.checkExistsPaySv(svId)){
                EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                displayMessage(true, epMsg.getMsg());
                return false;
            }
            if(payAmtString == null || EMPTY.equals(payAmtString)){
                EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                displayMessage(true, epMsg.getMsg());     
                return false;
            }
            // -1 serves as the "could not parse" marker: a failed parse leaves the value equal to
            // it, and the compareTo checks below test for it. A total typed literally as -1 is
            // also treated as unreadable.
            BigDecimal unvalidNum = new BigDecimal("-1");
            BigDecimal totalAmt = unvalidNum;
            try{
                // Commas are removed before parsing, so "1,250.00" parses as 1250.00.
                totalAmt = new BigDecimal(totalAmtString.replaceAll(COMMA,EMPTY));
            }catch(Throwable th){
            }
            if(totalAmt.compareTo(unvalidNum) == 0){
                    EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                   displayMessage(true, epMsg.getMsg()); 
                   return false;
            }
            BigDecimal payAmt = unvalidNum;
            try{
                payAmt = new BigDecimal(payAmtString.replaceAll(COMMA,EMPTY));
            }catch(Throwable th){
            }
            // Rejects unparseable amounts and any amount that is zero or negative; "0" and "-5"
            // both fail here with MSG_ID_4.
            if(payAmt.compareTo(unvalidNum) == 0 || payAmt.signum() <= 0){
                        EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                        displayMessage(true, epMsg.getMsg()); 
                        return false;
            }
            // The pay amount may equal the total but not exceed it. Example: with a total of 250,
            // a pay amount of 300 fails and 250 passes.
            if(payAmt.compareTo(totalAmt) > 0){
                EpMsg epMsg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                        "XPOS", PosCashVoucherPayDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                displayMessage(true, epMsg.getMsg());
                return false;
            }
            
        // check the cash voucher id and its balance
        Svmas svmas = EpbPosLogicEx.getSvmas(svId);
        // Looks the voucher up again through EpbPosLogicEx.getSvmas, separately from
        // bringCashVoucher, so this check also holds when the user typed the amount directly.
        if (svmas == null) {
            this.displayMessage(true, "Invalid voucher ID");
            // Moves focus to the field the user needs to correct; the overpaid case below focuses
            // the amount field instead.
            voucherIdTextField.requestFocusInWindow();
            return false;
        } else if (svmas.getSvAmt().compareTo(payAmt) < 0) {
            this.displayMessage(true, "Overpaid");
            payAmtTextField.requestFocusInWindow();
            return false;
        } else if (!Character.valueOf('B').equals(svmas.getStatusFlg())) {
            this.displayMessage(true, "Voucher is used or expired");
            voucherIdTextField.requestFocusInWindow();
            return false;
        } else {
            // The voucher passes only when all of these hold: the ID is present, the ID is not
            // rejected by checkExistsPaySv, the total and pay amounts parse, the pay amount is
            // positive and no more than the total, the record exists, its amount covers the
            // payment, and its flag is 'B'.
            return true;
        }
        }catch(Throwable th){
           // Any exception from the lookups or the parsing makes the check fail quietly, with the
           // message label already cleared.
           return false;
        }
   }
    
    public String getPpCardId() { 
        // Returns the voucher ID text as typed, without trimming.
        return  this.voucherIdTextField.getText();
       
    } 
     
    public String getPayAmt() {
        // Returns the pay amount trimmed and with commas removed, so "1,250.00" becomes "1250.00",
        // ready for new BigDecimal; null text gives an empty string.
        return (this.payAmtTextField.getText() == null)?EMPTY:this.payAmtTextField.getText().trim().replaceAll(COMMA,EMPTY);
    }
    

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        topPanel = new JPanel();
        dualLabel1 = new JLabel();
        voucherIdLabel = new JLabel();
        voucherIdTextField = new JTextField();
        dualLabel2 = new JLabel();
        centrePanel = new JPanel();
        dualLabel3 = new JLabel();
        errorMsgLabel = new JLabel();
        bottomPanel = new JPanel();
        dualLabel7 = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel8 = new JLabel();
        dualLabel4 = new JLabel();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        payAmtLabel = new JLabel();
        payAmtTextField = new JTextField();

        // This setting is replaced by DO_NOTHING_ON_CLOSE in the constructor after this method
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Etched border of type 0, which is EtchedBorder.RAISED.
        topPanel.setBorder(BorderFactory.createEtchedBorder(0));
        topPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        // Font style 1 is Font.BOLD; every label and field in this form uses SansSerif bold.
        voucherIdLabel.setFont(new Font("SansSerif", 1, 12));
        voucherIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new Dimension(120, 46));
        voucherIdLabel.setName("voucherIdLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new Dimension(120, 46));

        voucherIdTextField.setFont(new Font("SansSerif", 1, 12));

        dualLabel2.setName("dualLabel1"); // NOI18N

        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        // Voucher row: a 100-pixel label, a related gap, then a 160-pixel field; the two dual
        // labels stretch across the full width.
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(voucherIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(voucherIdTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Puts the label and field on one 23-pixel centred row below dualLabel1, then a 29-pixel
        // gap; the top panel itself is fixed at 45 pixels high in the content layout.
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(voucherIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        centrePanel.setBorder(BorderFactory.createEtchedBorder(0));
        centrePanel.setName("centrePanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        errorMsgLabel.setFont(new Font("SansSerif", 1, 18));
        // Starts red, but displayMessage resets the colour on every call.
        errorMsgLabel.setForeground(new Color(255, 0, 0));
        errorMsgLabel.setHorizontalAlignment(SwingConstants.CENTER);
        errorMsgLabel.setMaximumSize(new Dimension(120, 46));
        errorMsgLabel.setMinimumSize(new Dimension(120, 46));
        errorMsgLabel.setName("posNoLabel"); // NOI18N
        errorMsgLabel.setPreferredSize(new Dimension(120, 46));

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setMaximumSize(new Dimension(120, 46));
        totalAmtLabel.setMinimumSize(new Dimension(120, 46));
        totalAmtLabel.setName("posNoLabel"); // NOI18N
        totalAmtLabel.setPreferredSize(new Dimension(120, 46));

        // The total can't be typed by the user; it is set only through the public
        // totalAmtTextField field, and checkPayAmt and bringCashVoucher parse its text.
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12));

        payAmtLabel.setFont(new Font("SansSerif", 1, 12));
        payAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payAmtLabel.setText("Pay Amt:");
        payAmtLabel.setMaximumSize(new Dimension(120, 46));
        payAmtLabel.setMinimumSize(new Dimension(120, 46));
        payAmtLabel.setName("posNoLabel"); // NOI18N
        payAmtLabel.setPreferredSize(new Dimension(120, 46));

        payAmtTextField.setFont(new Font("SansSerif", 1, 12));

        GroupLayout centrePanelLayout = new GroupLayout(centrePanel);
        centrePanel.setLayout(centrePanelLayout);
        // Total and pay rows share the same 100/160 column widths as the voucher row, so the three
        // fields line up; errorMsgLabel is 376 pixels wide.
        centrePanelLayout.setHorizontalGroup(
            centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(centrePanelLayout.createSequentialGroup()
                        .addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(centrePanelLayout.createSequentialGroup()
                                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                            .addGroup(centrePanelLayout.createSequentialGroup()
                                .addComponent(payAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(payAmtTextField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                            .addComponent(dualLabel4, GroupLayout.PREFERRED_SIZE, 336, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0))
                    .addGroup(centrePanelLayout.createSequentialGroup()
                        .addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dualLabel3, GroupLayout.PREFERRED_SIZE, 303, GroupLayout.PREFERRED_SIZE)
                            .addComponent(errorMsgLabel, GroupLayout.PREFERRED_SIZE, 376, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Stacks total, pay and message rows with 2-pixel gaps; dualLabel3 has zero height and
        // takes no vertical space.
        centrePanelLayout.setVerticalGroup(
            centrePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(centrePanelLayout.createSequentialGroup()
                .addComponent(dualLabel3, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(centrePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(errorMsgLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(dualLabel4)
                .addGap(2, 2, 2))
        );

        bottomPanel.setBorder(BorderFactory.createEtchedBorder(0));
        bottomPanel.setName("criteriaPanel"); // NOI18N

        dualLabel7.setName("dualLabel1"); // NOI18N

        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("Submit (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // Forwards to okButtonActionPerformed, whose body is empty, so the button's effect comes
        // only from listeners added elsewhere, such as those from setupTriggersForOkButton.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Cancel(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout bottomPanelLayout = new GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        // The buttons sit 80 pixels from the left edge, 125 pixels wide each, with a related gap
        // between them.
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addGap(80, 80, 80)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGap(3, 3, 3)
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel8))
        );

        // Stacks the three panels with zero gaps; the top panel is fixed at 45 pixels, and the
        // other two use their preferred heights.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(centrePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bottomPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(centrePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(bottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog to its preferred layout; this must happen before setLocationRelativeTo
        // in the constructor for the centring to be correct.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty; validation is reached through doCheckForOK.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Empty; leaving the dialog is handled through the exit trigger that setupTriggers attaches.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel bottomPanel;
    public JPanel centrePanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JLabel errorMsgLabel;
    public JButton exitButton;
    public JButton okButton;
    public JLabel payAmtLabel;
    /**
     * Read by checkPayAmt and getPayAmt, and written by bringCashVoucher and by the user.
     */
    public JTextField payAmtTextField;
    public JPanel topPanel;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel voucherIdLabel;
    /**
     * The voucher ID field is the only input that drives the database lookups.
     */
    public JTextField voucherIdTextField;
    // End of variables declaration//GEN-END:variables
}
