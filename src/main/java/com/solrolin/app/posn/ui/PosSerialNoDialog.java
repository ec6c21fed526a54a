/*
 * Collects a serial number, batch number, four batch IDs, two salesmen, a description, a PLU,
 * eight line references and a remark for the current POS line in a fixed-size Swing dialog. The
 * constructor runs preInit, initComponents and postInit in that order: the home variable is filled
 * first, then the components and employee-name bindings are built and bound, and last the LOV
 * buttons, key triggers and list validators are attached. doCheckForOK checks the fields in a
 * fixed order against public requirement flags and the global POS state in
 * EpbPosGlobal.epbPoslogic, storing trimmed values into public result fields as it goes. Key
 * events on the serial number field call bringUpBatchId1, which fills batch ID1 from the serial
 * number when the customize code starts with "SA".
 */
package com.solrolin.app.posn.ui;

import com.bririren.beans.PluBean;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.app.xpos.util.EpbPosCustomizeUtl;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Dialog for entering serial number, batch number, batch IDs and related line details for the
 * current POS line. Callers read the results from the public fields rather than from getOutputs.
 */
public class PosSerialNoDialog extends PosDialog implements EpbApplication {
    /**
     * The constant names match the message ids that doCheckForOK passes to getMessage, and the
     * values match its fallback texts. doCheckForOK writes both ids and texts as literals instead
     * of using these constants, so editing a value here does not change any message the dialog
     * shows.
     */
    public static final String MSG_ID_1 = "You must input s/n!";
    public static final String MSG_ID_2 = "You must input batch no!";
    public static final String MSG_ID_3 = "You must input stock Name!";
    public static final String MSG_ID_4 = "You must input PLU!";
    public static final String MSG_ID_5 = "Invalid PLU!";
    /**
     * Ids 11 to 14 belong to batch IDs 1 to 4, whose checks run before the serial number check
     * that uses id 1; ids 6 to 10 do not occur in this class.
     */
    public static final String MSG_ID_11 = "You must input batch ID1!";
    public static final String MSG_ID_12 = "You must input batch ID2!";
    public static final String MSG_ID_13 = "You must input batch ID3!";
    public static final String MSG_ID_14 = "You must input batch ID4!";
    private static final String EMPTY = "";
    /**
     * Only the stock name and PLU checks compare settings with this constant. The requirement flag
     * checks and postInit compare with a literal "Y", so changing YES affects just those two
     * checks.
     */
    private static final String YES = "Y";
    /**
     * Requirement flags read by doCheckForOK. A field becomes mandatory only when its flag equals
     * "Y" exactly, so "y", " Y" or null leave it optional. No code in this class assigns these
     * flags, so each keeps whatever was set on the public field before OK is pressed, null by
     * default.
     */
    public String srnContFlg;
    /**
     * refFlg4 controls the batch number field, whose text is stored in ref4.
     */
    public String refFlg4;
    /**
     * Flags 1 to 4 pair with batchId1TextField to batchId4TextField in the same numbering.
     */
    public String batch1ContFlg;
    public String batch2ContFlg;
    public String batch3ContFlg;
    public String batch4ContFlg;
    /**
     * Result fields stay null until doCheckForOK first reaches their step. Each is then assigned a
     * trimmed string, so once assigned it is never null, and an optional blank field yields ""
     * rather than null.
     */
    public String srnId;
    /**
     * ref4 holds the trimmed batchNoTextField text, not the text of lineRef4TextField, despite the
     * matching number.
     */
    public String ref4;
    /**
     * Like srnId, these are assigned in doCheckForOK before each blank check, so a rejected blank
     * batch ID still leaves "" here.
     */
    public String batchId1;
    public String batchId2;
    public String batchId3;
    public String batchId4;
    
    @Override
        public String getAppCode() {
        // preInit also stores this as the home app code, which every getMessage call in
        // doCheckForOK passes, so changing it changes where the dialog's messages are looked up.
        return "POSN";
    }
    
    /**
     * When called after construction, values copied in here reach each getMessage call, which
     * reads the home variable at the time of the call. They do not reach the LOV buttons, whose
     * charset, org and location were already set from it in postInit.
     */
    @Override
        public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into this dialog's own home variable, overwriting what preInit set.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Passes the caller's map together with this dialog's own parameterMap, a final map created
     * with the dialog, so the dialog never stores the caller's map in a field.
     */
    @Override
        public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }
    
    @Override
        public Container getApplicationView() {
        // The dialog itself is the view, which the return type shows is a Container.
        return this;
    }
    
    @Override
        public Map<String, Object> getOutputs() {
        // Always null. The entered values are exposed through the public fields instead.
        return null;
    }
    
    /** Creates new form PosSerialNoDialog */
    public PosSerialNoDialog() {
        super(null, "Input S/N");
        // The home org, location, charset, user and app code are filled in before initComponents,
        // which binds the employee name lookups that read the home org id.
        preInit();
        initComponents();
        // This must come after initComponents, which sets DISPOSE_ON_CLOSE. Closing the window
        // then does nothing, so the Exit button path handles leaving the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Passing null centres the window on the screen. Because initComponents has already called
        // pack, the centring uses the packed size.
        setLocationRelativeTo(null);
        // postInit configures the LOV buttons and triggers, so it needs the components created by
        // initComponents.
        postInit();
    }
    
    /**
     * Fills the dialog's own home variable: org and location from the global POS setting, charset
     * and user from the shared objects, and the app code from getAppCode. Messages, the employee
     * name bindings and the LOV buttons read these values later, whereas the PLU lookup and
     * bringUpBatchId1 read their ids straight from the global POS setting.
     */
    private void preInit() {
        // The org set here is the one the employee name bindings restrict their lookup to.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        // postInit later passes the user id read here to applyUiProperties.
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Gives both salesman LOV buttons the home charset, location, org and shop id. The PLU LOV
     * button gets the charset, org and location but no para id.
     */
    private void postInit() {
        // initialize all relevant properties of the LOV button
        empId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        empId1LovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        empId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        empId2LovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        
        // UI properties for the user are applied before the triggers are added.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Triggers are attached before the input verifiers, and the serial number key listener is
        // added inside this call.
        setupTriggers();
        setupInputVerifiers();
        // Resets the batch number field's selection start to the beginning.
        batchNoTextField.setSelectionStart(0);
        // The stock name is editable only when the stock name setting is exactly "Y". This matches
        // the check in doCheckForOK that makes it required.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingStkName))
            stkNameTextField.setEditable(false);
        
    }
    
    private void setupTriggers() {
        // The action listeners that initComponents installs on okButton and exitButton call
        // handlers with empty bodies, so apart from these two calls this class attaches no OK or
        // Exit action of its own.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // This runs before the serial number listener below is added, so that listener is added on
        // its own.
        super.addKeyListenerForAllFocusableComponent();
        // On the serial number field, every key release triggers the batch ID1 lookup. Enter also
        // triggers it on key press, so one Enter runs the lookup twice, once on press and once on
        // release.
        serialNoTextField.addKeyListener(
                new KeyListener(){
            
            // Swing reports Enter with a newline key char, so this branch runs when Enter is
            // pressed.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n')
                    bringUpBatchId1();
            }
            
            // Typed events are ignored, so the lookup runs only on an Enter press and on key
            // releases.
            public void keyTyped(KeyEvent e) {
                
            }
            // This runs on every key release in the field, including keys that change no text,
            // such as Shift or the arrows. For example, typing "A" then Enter runs the lookup
            // three times: on the release of A, the press of Enter and the release of Enter, each
            // time with the text then in the field.
            @Override
                public void keyReleased(KeyEvent e) {
                bringUpBatchId1();
            }
        });
        
        
    }
    
    /**
     * postInit has already given both salesman buttons their shop id, org and location before
     * calling this method, so the validators are set up on fully configured buttons.
     */
    private void setupInputVerifiers() {
        // The salesman IDs are validated against the values their LOV buttons can offer.
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId2TextField, empId2LovButton);
    }

    @Override
        public boolean doCheckForOK() {
         // Checks run in a fixed order: batch IDs 1 to 4, serial number, batch number, stock name,
         // then PLU. The first failure shows its message, focuses its field and returns false, so
         // only one problem is reported per OK press. Each field value is stored before its check,
         // so earlier fields keep their new values even when a later check fails.
         batchId1 = batchId1TextField.getText().trim();
        // Worked case: a field holding three spaces trims to "", which fails here when
        // batch1ContFlg is "Y". When the flag is null the check passes and batchId1 becomes "".
        // The trim also means " B1 " is stored as "B1".
        if(batchId1 == null || "".equals(batchId1)){
            // A blank batch ID1 is rejected only when batch1ContFlg is exactly "Y". A null or any
            // other flag value makes the field optional, and the blank value is still stored.
            if("Y".equals(batch1ContFlg)){
                // The message is looked up by id under this class's simple name, with the English
                // text as the fallback.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_11", "You must input batch ID1!", null);
                // Uses the message and title resolved in the EpMsg. The focus request comes next,
                // putting the cursor back in batchId1TextField, the field the message is about.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                // requestFocusInWindow asks for focus only within this window. The stock name and
                // PLU checks use requestFocus instead.
                batchId1TextField.requestFocusInWindow();
                return false;
            }
        }
                    // This step is reached only when the batch ID1 step passed. Worked case: if
                    // batch ID1 is rejected, batchId2 to batchId4, srnId and ref4 keep whatever
                    // values an earlier OK press left, or null before any press.
                    batchId2 = batchId2TextField.getText().trim();
        // Same rule as batch ID1, controlled by batch2ContFlg.
        if(batchId2 == null || "".equals(batchId2)){
            if("Y".equals(batch2ContFlg)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_12", "You must input batch ID2!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                batchId2TextField.requestFocusInWindow();
                return false;
            }
        }
                    // As with batch ID2, this assignment and every one after it happen only when
                    // all earlier batch steps passed.
                    batchId3 = batchId3TextField.getText().trim();
        // Same rule as batch ID1, controlled by batch3ContFlg.
        if(batchId3 == null || "".equals(batchId3)){
            if("Y".equals(batch3ContFlg)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_13", "You must input batch ID3!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                batchId3TextField.requestFocusInWindow();
                return false;
            }
        }
                    batchId4 = batchId4TextField.getText().trim();
        // Same rule as batch ID1, controlled by batch4ContFlg.
        if(batchId4 == null || "".equals(batchId4)){
            if("Y".equals(batch4ContFlg)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_14", "You must input batch ID4!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                batchId4TextField.requestFocusInWindow();
                return false;
            }
        }
        // This is stored only after all four batch IDs pass, so srnId is either null before such a
        // pass or the trimmed serial number text.
        srnId = serialNoTextField.getText().trim();
        // The serial number is required only when srnContFlg is "Y". The value is trimmed, so
        // whitespace alone counts as blank.
        if(srnId == null || "".equals(srnId)){
            // Worked case: srnContFlg "Y" with a field holding only spaces stops here, so ref4
            // keeps its value from an earlier press.
            if("Y".equals(srnContFlg)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_1", "You must input s/n!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                serialNoTextField.requestFocusInWindow();
                return false;
            }
        }

         // The batch number field is stored in ref4 and is required only when refFlg4 is "Y".
         ref4 = batchNoTextField.getText().trim();
        // Worked case: with refFlg4 null and a blank batch number, ref4 becomes "" and checking
        // goes on to the stock name step.
        if(ref4==null || "".equals(ref4)){
            if("Y".equals(refFlg4)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_2", "You must input batch no!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                batchNoTextField.requestFocusInWindow();
                return false;
            }
        }
        // The stock name is required under the same "Y" setting that postInit uses to keep the
        // field editable. When it is not required, the text is not read here at all.
        if(YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingStkName)){
            // Unlike the earlier steps, the trimmed description is only tested, and no result
            // field of this dialog receives it.
            String stkName = stkNameTextField.getText().trim();
            if(stkName == null || stkName.length() ==0){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_3", "You must input stock Name!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                // This check and the PLU checks use requestFocus, while the earlier checks use
                // requestFocusInWindow.
                stkNameTextField.requestFocus();
                return false;
            }
        }
        // The PLU is checked only for transaction type "H" when the deposit-change-stock setting
        // is "Y". Otherwise anything in the PLU field, including blank, is accepted.
        if("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositchgstk)){
            // The trimmed PLU is compared and looked up but, like the description, is not kept in
            // a result field.
            String pluId = pluIdTextField.getText().trim();
            if(pluId == null || pluId.length() ==0){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                               applicationHomeVariable.getHomeAppCode(),
                                                               PosSerialNoDialog.class.getSimpleName(), "MSG_ID_4", "You must input PLU!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                pluIdTextField.requestFocus();
                return false;
            }else{
                // A PLU equal to the current line's PLU is accepted without a lookup. Only a
                // different PLU is looked up.
                if(!pluId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId)){
                    // A new mapping is built for each lookup and filled with two entries from the
                    // POS system settings.
                    Map<String, String> setIdToValueMapping = new HashMap<String, String>();
                    // The attribute separator format and the validation setting are passed under
                    // these keys so the lookup parses the PLU the same way the POS does.
                    setIdToValueMapping.put("attrsepFormat", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
                    setIdToValueMapping.put("attrValidate", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrValidate);
                    // The org, location and user come from the global POS setting, not from the
                    // home variable, so values copied in through overWriteApplicationHomeVariable
                    // do not affect this lookup.
                    PluBean pluBean = EpPluUtility.getPosPluBean(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                                                 EpbPosGlobal.epbPoslogic.epbPosSetting.locId, 
                                                                 EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                                                                 pluId, setIdToValueMapping);
                    // The PLU is rejected when the lookup returns nothing or the result has no
                    // stock id.
                    if(pluBean==null || pluBean.getStkId() == null || pluBean.getStkId().equals("")){
                        // Rejected cases are a null bean, a bean with a null stock id, or a stock
                        // id of "". A found PLU with any non-empty stock id passes, and the method
                        // goes on to return true.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                                                       applicationHomeVariable.getHomeAppCode(),
                                                                       PosSerialNoDialog.class.getSimpleName(), "MSG_ID_5", "Invalid PLU!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        pluIdTextField.requestFocus();
                        return false;
                    }
                }
            }
        }
        // The method reaches this point when every step that applied has passed. Steps switched
        // off by their flags or settings count as passed.
        return true;
    }
    
    @Override
        public boolean doCheckForExit() {
        // Exit is never blocked by validation.
        return true;
    }
    // for "SA" customizations, looks up batch ID1 from the entered serial no
    private void bringUpBatchId1(){
        // Does nothing unless the customize code is non-null and starts with "SA". The raw,
        // untrimmed serial number text is passed, and the result is written into
        // batchId1TextField.
        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode != null  && 
           EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode.startsWith("SA")){
            // The store id and the org come from the global POS setting, and the store id differs
            // from the location id used elsewhere in this class. The stock id is that of the
            // current POS line, not of any PLU typed into this dialog.
            EpbPosCustomizeUtl.getBatchId1(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.storeId,
                                           EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, serialNoTextField.getText(), 
                                           batchId1TextField);
            
        }
        
    }
    /**
     * Original values of the serial number and batch number start as empty strings. The original
     * batch IDs start as null.
     */
    public String oriSrnId = "";
    public String oriRef4 = "";
    public String oriBatchId1;
    public String oriBatchId2;
    public String oriBatchId3;
    public String oriBatchId4;
    public String lineType;
    public boolean focusBatch = false;
    public boolean focusSerial = false;
    
    /**
     * Only setParameters writes into this map.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    /**
     * Instance field initializers run after the super call and before the constructor body, so
     * this object already exists when preInit fills it, even though it is declared below the
     * constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the two employee name bindings so they can be bound together at the end of this
        // method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // dualLabel1 and dualLabel2 get no text or font here. The layout stretches them across the
        // full dialog width, with dualLabel1 at the top and dualLabel2 just above the buttons.
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        batchNoLabel = new javax.swing.JLabel();
        batchNoTextField = new javax.swing.JTextField();
        serialNoLabel = new javax.swing.JLabel();
        serialNoTextField = new javax.swing.JTextField();
        empId1Label = new javax.swing.JLabel();
        empId1TextField = new javax.swing.JTextField();
        empName1TextField = new javax.swing.JTextField();
        empId1LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empId2Label = new javax.swing.JLabel();
        empId2TextField = new javax.swing.JTextField();
        empName2TextField = new javax.swing.JTextField();
        empId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkNameLabel = new javax.swing.JLabel();
        stkNameTextField = new javax.swing.JTextField();
        lineRemarkLabel = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        lineRemarkTextArea = new javax.swing.JTextArea();
        pluIdLabel = new javax.swing.JLabel();
        pluIdTextField = new javax.swing.JTextField();
        pluIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        lineNoLabel = new javax.swing.JLabel();
        lineNoTextField = new javax.swing.JTextField();
        verticalSeparator = new javax.swing.JSeparator();
        lineRef1Label = new javax.swing.JLabel();
        lineRef1TextField = new javax.swing.JTextField();
        lineRef2Label = new javax.swing.JLabel();
        lineRef2TextField = new javax.swing.JTextField();
        lineRef3Label = new javax.swing.JLabel();
        lineRef3TextField = new javax.swing.JTextField();
        lineRef4Label = new javax.swing.JLabel();
        lineRef4TextField = new javax.swing.JTextField();
        batchId1Label = new javax.swing.JLabel();
        batchId1TextField = new javax.swing.JTextField();
        batchId2Label = new javax.swing.JLabel();
        batchId2TextField = new javax.swing.JTextField();
        batchId3Label = new javax.swing.JLabel();
        batchId3TextField = new javax.swing.JTextField();
        batchId4Label = new javax.swing.JLabel();
        batchId4TextField = new javax.swing.JTextField();
        lineRef5Label = new javax.swing.JLabel();
        lineRef5TextField = new javax.swing.JTextField();
        lineRef6Label = new javax.swing.JLabel();
        lineRef6TextField = new javax.swing.JTextField();
        lineRef7Label = new javax.swing.JLabel();
        lineRef7TextField = new javax.swing.JTextField();
        lineRef8Label = new javax.swing.JLabel();
        lineRef8TextField = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The layout gives almost every component a fixed preferred size, so the window keeps its
        // packed size.
        setResizable(false);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. The buttons use bold 13, and the labels
        // and most fields use bold 18.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        // These three sizes all say 100 by 23, but the vertical layout gives both buttons a height
        // of 25, so each button is shown at 100 by 25.
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // A click calls okButtonActionPerformed, whose body is empty.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        batchNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchNoLabel.setText("Batch No:");
        // The labels ask for 120 by 46, yet the layout places each at 110 wide and 30 high, so
        // these sizes do not decide how large the label is shown.
        batchNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        batchNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        // Every label in this dialog is given the same component name "posNoLabel", so a lookup by
        // that name matches all of them rather than one.
        batchNoLabel.setName("posNoLabel"); // NOI18N
        batchNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        batchNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        serialNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        serialNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        serialNoLabel.setText("Serial No:");
        serialNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        serialNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        serialNoLabel.setName("posNoLabel"); // NOI18N
        serialNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        serialNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        empId1Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        empId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empId1Label.setText("Salesman 1:");
        empId1Label.setToolTipText("Salesman 1");
        empId1Label.setMaximumSize(new java.awt.Dimension(120, 46));
        empId1Label.setMinimumSize(new java.awt.Dimension(120, 46));
        empId1Label.setName("posNoLabel"); // NOI18N
        empId1Label.setPreferredSize(new java.awt.Dimension(120, 46));

        // The salesman ID fields use bold 12 rather than 18, and the layout gives them 100 pixels.
        empId1TextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // The field is read-only: its text comes from the binding below, and its action listener
        // calls an empty handler.
        empName1TextField.setEditable(false);
        empName1TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        empName1TextField.setName(""); // NOI18N
        empName1TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empName1TextFieldActionPerformed(evt);
            }
        });
        // Read-only binding that shows the employee name for the entered salesman 1 ID. The name
        // is looked up in EpEmp, restricted to the home org id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            // The org id is read from the home variable each time this method runs rather than
            // once when the binding is made, so it sees values copied in by
            // overWriteApplicationHomeVariable if it runs after them.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                    "orgId"
                });

                // The value array is parallel to the column array above, and position 0 pairs
                // "orgId" with the home org id. Adding a column means adding its value at the same
                // position.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        }
        );
        // The binding is added to the group but not yet bound; bindingGroup.bind at the end of
        // initComponents activates both bindings.
        bindingGroup.addBinding(binding);

        // If the icon resource is absent, getResource returns null and the ImageIcon constructor
        // throws, so the dialog cannot be built. All three LOV buttons use this same resource.
        empId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Both salesman buttons use the EMPSHOP list, which postInit restricts with the shop id.
        empId1LovButton.setSpecifiedLovId("EMPSHOP");
        // Links the button to empId1TextField, the same field that the name binding reads and that
        // setupInputVerifiers validates against this button.
        empId1LovButton.setTextFieldForValueAtPosition1(empId1TextField);
        empId1LovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empId1LovButtonActionPerformed(evt);
            }
        });

        empId2Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        empId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empId2Label.setText("Salesman 2:");
        empId2Label.setToolTipText("Salesman 2");
        empId2Label.setMaximumSize(new java.awt.Dimension(120, 46));
        empId2Label.setMinimumSize(new java.awt.Dimension(120, 46));
        empId2Label.setName("posNoLabel"); // NOI18N
        empId2Label.setPreferredSize(new java.awt.Dimension(120, 46));

        empId2TextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        empName2TextField.setEditable(false);
        empName2TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        empName2TextField.setName(""); // NOI18N
        empName2TextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empName2TextFieldActionPerformed(evt);
            }
        });
        // Same name lookup as for salesman 1, applied to salesman 2.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                    "orgId"
                });

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        }
        );
        // Both employee bindings are now in the group; no other binding is added.
        bindingGroup.addBinding(binding);

        empId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        empId2LovButton.setSpecifiedLovId("EMPSHOP");
        // The second button fills empId2TextField, in the same way as for salesman 1.
        empId2LovButton.setTextFieldForValueAtPosition1(empId2TextField);
        empId2LovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empId2LovButtonActionPerformed(evt);
            }
        });

        // The label reads "Description:", while the message for this field speaks of a stock name;
        // both refer to stkNameTextField.
        stkNameLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        stkNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkNameLabel.setText("Description:");
        stkNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        stkNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        stkNameLabel.setName("posNoLabel"); // NOI18N
        stkNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        stkNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRemarkLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRemarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRemarkLabel.setText("Remark:");
        lineRemarkLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRemarkLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRemarkLabel.setName("posNoLabel"); // NOI18N
        lineRemarkLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Twenty columns and five rows set the text area's own preferred size, but the scroll pane
        // holding it is laid out at 258 by 172 pixels, which decides the visible area.
        lineRemarkTextArea.setColumns(20);
        lineRemarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        lineRemarkTextArea.setRows(5);
        // doCheckForOK does not read the remark, so any remark, including a blank one, passes OK.
        jScrollPane2.setViewportView(lineRemarkTextArea);

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        pluIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pluIdLabel.setText("PLU:");
        pluIdLabel.setToolTipText("PLU ID");
        pluIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        pluIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        pluIdLabel.setName("posNoLabel"); // NOI18N
        pluIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The PLU field uses bold 12 like the salesman ID fields, and the layout gives it 227
        // pixels.
        pluIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        pluIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The PLU button uses the POSPLUMASSALE list and fills pluIdTextField.
        pluIdLovButton.setSpecifiedLovId("POSPLUMASSALE");
        // The PLU button writes into pluIdTextField, the field that doCheckForOK trims and
        // compares with the current line's PLU.
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);
        pluIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pluIdLovButtonActionPerformed(evt);
            }
        });

        // The label shows "ID:" with the tooltip "Line NO" and heads the read-only
        // lineNoTextField.
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoLabel.setText("ID:");
        lineNoLabel.setToolTipText("Line NO");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        lineNoLabel.setName("posNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The user cannot edit this field, and no code in this class sets its text.
        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // A vertical rule between the left and right columns; the vertical layout fixes its height
        // at 347 pixels.
        verticalSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);

        // Line Ref 1 to 8 labels and fields follow one pattern. doCheckForOK never checks these
        // free-text fields, so any content passes OK.
        lineRef1Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef1Label.setText("Line Ref1:");
        lineRef1Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef1Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef1Label.setName("posNoLabel"); // NOI18N
        lineRef1Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef1TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef2Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef2Label.setText("Line Ref2:");
        lineRef2Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef2Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef2Label.setName("posNoLabel"); // NOI18N
        lineRef2Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef2TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef3Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef3Label.setText("Line Ref3:");
        lineRef3Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef3Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef3Label.setName("posNoLabel"); // NOI18N
        lineRef3Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef3TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef4Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef4Label.setText("Line Ref4:");
        lineRef4Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef4Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef4Label.setName("posNoLabel"); // NOI18N
        lineRef4Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef4TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The batch ID labels and fields sit in the right column below Line Ref8. Fields 1 to 4
        // are the ones doCheckForOK checks against batch1ContFlg to batch4ContFlg.
        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId1Label.setText("Batch ID1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 46));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 46));
        batchId1Label.setName("posNoLabel"); // NOI18N
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 46));

        // Besides the user, bringUpBatchId1 may write into this field through the customize
        // utility, so its content can change while the serial number is being typed.
        batchId1TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId2Label.setText("Batch ID2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 46));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 46));
        batchId2Label.setName("posNoLabel"); // NOI18N
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 46));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId3Label.setText("Batch ID3:");
        batchId3Label.setMaximumSize(new java.awt.Dimension(120, 46));
        batchId3Label.setMinimumSize(new java.awt.Dimension(120, 46));
        batchId3Label.setName("posNoLabel"); // NOI18N
        batchId3Label.setPreferredSize(new java.awt.Dimension(120, 46));

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId4Label.setText("Batch ID4:");
        batchId4Label.setMaximumSize(new java.awt.Dimension(120, 46));
        batchId4Label.setMinimumSize(new java.awt.Dimension(120, 46));
        batchId4Label.setName("posNoLabel"); // NOI18N
        batchId4Label.setPreferredSize(new java.awt.Dimension(120, 46));

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef5Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef5Label.setText("Line Ref5:");
        lineRef5Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef5Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef5Label.setName("posNoLabel"); // NOI18N
        lineRef5Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef5TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef6Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef6Label.setText("Line Ref6:");
        lineRef6Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef6Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef6Label.setName("posNoLabel"); // NOI18N
        lineRef6Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef6TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef7Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef7Label.setText("Line Ref7:");
        lineRef7Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef7Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef7Label.setName("posNoLabel"); // NOI18N
        lineRef7Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef7TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lineRef8Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        lineRef8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRef8Label.setText("Line Ref8:");
        lineRef8Label.setMaximumSize(new java.awt.Dimension(120, 46));
        lineRef8Label.setMinimumSize(new java.awt.Dimension(120, 46));
        lineRef8Label.setName("posNoLabel"); // NOI18N
        lineRef8Label.setPreferredSize(new java.awt.Dimension(120, 46));

        lineRef8TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // Lays out the content pane as two columns, each with 110-wide labels and 258-wide fields,
        // separated by the vertical rule. OK sits at the leading edge of its group and Exit starts
        // 144 from that edge, so with OK 100 wide the gap between them is 44. A fixed 273 gap
        // follows them, and a stretchable container gap before them pushes the pair right.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Worked widths on the left: a salesman row takes 100 for the ID, a 2 gap, 125 for the
        // name, a 2 gap and 30 for the button, 259 in all, against 258 for plain fields. The PLU
        // row takes 227 plus a 1 gap plus 30, exactly 258. The false flag keeps the field group
        // from resizing, and the gap before the separator prefers 15 but can stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lineRemarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(serialNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(empId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(empName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(empId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(empName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(empId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 227, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(1, 1, 1)
                                    .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                        .addComponent(verticalSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRef1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(lineRef4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lineRef3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lineRef2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lineRef1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(lineRef5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineRef6TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(lineRef7TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(lineRef8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(batchId1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(batchId2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(batchId3TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(batchId4TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(144, 144, 144)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(273, 273, 273))
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Each row is 30 high. Seven rows pair line number, PLU, description, batch number, serial
        // number and the two salesmen on the left with Line Ref1 to Ref7 on the right. Below them,
        // the 172-high remark area runs beside five more right-hand rows, Line Ref8 and batch IDs
        // 1 to 4. A 29 gap then leads to the 14-high dualLabel2, and the 25-high buttons end the
        // dialog.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(verticalSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 347, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(batchNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(serialNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRef7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineRemarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(lineRef8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lineRef8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(batchId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(batchId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(batchId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(batchId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                .addGap(29, 29, 29)
                .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // batchId1Label is the only component given an accessible name here, "Batch ID1", without
        // the colon shown in its text.
        batchId1Label.getAccessibleContext().setAccessibleName("Batch ID1");

        // Binding here starts the name lookups, so the home org id from preInit is already in
        // place.
        bindingGroup.bind();

        // Sizes the window to the layout's preferred sizes; with setResizable(false) set earlier,
        // this packed size is the size the user sees.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * The body is empty, so a click on OK runs no code in this method.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed
    
    /**
     * The body is empty here too, so Exit runs no code in this method.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed
    
    /**
     * This handler and the empty handlers that follow serve the read-only name fields and the
     * three LOV buttons; a click on them runs nothing in this class beyond the listener call.
     */
    private void empName1TextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empName1TextFieldActionPerformed
    }//GEN-LAST:event_empName1TextFieldActionPerformed
    
    private void empId1LovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empId1LovButtonActionPerformed
    }//GEN-LAST:event_empId1LovButtonActionPerformed
    
    private void empName2TextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empName2TextFieldActionPerformed
    }//GEN-LAST:event_empName2TextFieldActionPerformed
    
    private void empId2LovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_empId2LovButtonActionPerformed
    }//GEN-LAST:event_empId2LovButtonActionPerformed
    
    /**
     * The body is empty, so any text the PLU button places in pluIdTextField does not pass through
     * this method.
     */
    private void pluIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pluIdLovButtonActionPerformed
    }//GEN-LAST:event_pluIdLovButtonActionPerformed
    
    // Variables declaration//GEN-BEGIN:variables
    public javax.swing.JLabel batchId1Label;
    /**
     * The components are public, so code outside this class can read and change them directly. The
     * result fields above hold only trimmed copies taken when OK is checked.
     */
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JLabel batchId2Label;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JLabel batchId3Label;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JLabel batchId4Label;
    public javax.swing.JTextField batchId4TextField;
    public javax.swing.JLabel batchNoLabel;
    public javax.swing.JTextField batchNoTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel empId1Label;
    /**
     * All three LOV buttons use this type. initComponents gives each its list id and target field,
     * then postInit sets its charset, org and location.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton empId1LovButton;
    public javax.swing.JTextField empId1TextField;
    public javax.swing.JLabel empId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton empId2LovButton;
    public javax.swing.JTextField empId2TextField;
    public javax.swing.JTextField empName1TextField;
    public javax.swing.JTextField empName2TextField;
    public javax.swing.JButton exitButton;
    public javax.swing.JScrollPane jScrollPane2;
    public javax.swing.JLabel lineNoLabel;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JLabel lineRef1Label;
    public javax.swing.JTextField lineRef1TextField;
    public javax.swing.JLabel lineRef2Label;
    public javax.swing.JTextField lineRef2TextField;
    public javax.swing.JLabel lineRef3Label;
    public javax.swing.JTextField lineRef3TextField;
    public javax.swing.JLabel lineRef5Label;
    public javax.swing.JTextField lineRef5TextField;
    public javax.swing.JLabel lineRef6Label;
    public javax.swing.JTextField lineRef6TextField;
    public javax.swing.JLabel lineRef7Label;
    public javax.swing.JTextField lineRef7TextField;
    public javax.swing.JLabel lineRef8Label;
    public javax.swing.JTextField lineRef8TextField;
    public javax.swing.JLabel lineRef4Label;
    public javax.swing.JTextField lineRef4TextField;
    public javax.swing.JLabel lineRemarkLabel;
    public javax.swing.JTextArea lineRemarkTextArea;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel pluIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    public javax.swing.JTextField pluIdTextField;
    public javax.swing.JLabel serialNoLabel;
    public javax.swing.JTextField serialNoTextField;
    public javax.swing.JLabel stkNameLabel;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JSeparator verticalSeparator;
    /**
     * Unlike the components, the binding group is private; it holds the two name bindings that are
     * bound at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
