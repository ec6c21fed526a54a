package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipOptometry;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.SharedOrganizationComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Prescription dialog: fills the form from the customer's optometry records,
 * generates a new reference number, and saves or updates a prescription
 * through the web service.
 */
public class PosPrescriptionDialog extends PosDialog implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String vipId;
    private BigDecimal recKey;
    private final Map<String, Object> parameterMap = new HashMap<>();
    public JTextField addressTextField;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JTextField cardNoTextField;
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public GeneralSystemConstantComboBox genderComboBox;
    public JPanel glassesPanel;
    public JXTaskPane glassesTaskPane;
    public JTextField postalcodeTextField;
    public JTextField refNoTextField;
    public JTextField sCshiftHisTextField;
    public JTextField sHCHisTextField;
    public JTextField sLAddHisTextField;
    public JTextField sLArHisTextField;
    public JTextField sLAxisHisTextField;
    public JTextField sLBaseHisTextField;
    public JTextField sLCvHisTextField;
    public JTextField sLCylHisTextField;
    public JTextField sLFpdHisTextField;
    public JTextField sLHetHisTextField;
    public JTextField sLNvHisTextField;
    public JTextField sLOlHisTextField;
    public JTextField sLPhHisTextField;
    public JTextField sLPrismHisTextField;
    public JTextField sLSpdHisTextField;
    public JTextField sLSphHisTextField;
    public JTextField sOldcdHisTextField;
    public JTextField sRAddHisTextField;
    public JTextField sRArHisTextField;
    public JTextField sRAxisHisTextField;
    public JTextField sRBaseHisTextField;
    public JTextField sRCvHisTextField;
    public JTextField sRCylHisTextField;
    public JTextField sRFpdHisTextField;
    public JTextField sRHetHisTextField;
    public JTextField sRNvHisTextField;
    public JTextField sROlHisTextField;
    public JTextField sRPhHisTextField;
    public JTextField sRPrismHisTextField;
    public JTextField sRSpdHisTextField;
    public JTextField sRSphHisTextField;
    public JTextField sRef1HisTextField;
    public JTextField sRef2HisTextField;
    public JTextField sRef3HisTextField;
    public JTextField sRef4HisTextField;
    public JTextField sVCHisTextField;
    public SharedOrganizationComboBox sharedOrganizationComboBox;
    public JTextField shopIdTextField;
    public JXDatePicker treatmentDateDatePicker;
    public GeneralSystemConstantComboBox typeComboBox;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    
    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Parameters are copied into this dialog's own map before postSetParameters runs.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * preInit must run before initComponents, and postInit must run after it. postInit reads
     * applicationHomeVariable and configures components that initComponents creates.
     */
    public PosPrescriptionDialog(String vipId) {
        super("Prescription");
        this.vipId = vipId;
        preInit(null);
        initComponents();
        setSize(950, 650);
        // Closing the window does nothing by default, so the dialog must be dismissed through its
        // own controls.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }
    
    /**
     * A null argument takes the organisation and location from the POS settings and the charset
     * and user from the shared objects. The app code is always set to this dialog's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(contactLensesTaskPane, contactLensesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(glassesTaskPane, glassesPanel);

            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            setupTriggers();
            customizeUI();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // initVipInfo runs last so that the UI properties applied just before it cannot
            // override the loaded values.
            initVipInfo();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    private void setupTriggers() {
        
    }
    
    private void postSetParameters() {
        
    }
    
    private void customizeUI() {        
    }
    
    /**
     * Returns the next reference number for this shop and today's date. When no reference exists
     * yet for today, the counter starts at 1.
     */
    private String getRefNo() {
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String docDateString = yyyyMMddSimpleDateFormat.format(new Date());
        int masNo = 1;
        
        // Reads today's references for this shop, newest record key first. The LIKE pattern is
        // "shopId-yyyyMMdd%", so the first row is the one with the highest record key, not
        // necessarily the highest suffix.
        List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, 
                "SELECT * FROM POS_VIP_OPTOMETRY WHERE REF_NO LIKE ? ORDER BY REC_KEY DESC", 
                Arrays.asList((Object) (EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "-" + docDateString + "%")));
        if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
            // Strips the "shopId-yyyyMMdd" prefix from the newest matching reference, leaving only
            // the running suffix. replaceFirst treats the prefix as a regular expression, so the
            // shop id is matched as a pattern, not as literal text.
            String maxMasNo = posVipOptometrys.get(0).getRefNo().replaceFirst(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "-" + docDateString, "");
            try {
                // The suffix is read as a number and incremented, so "0007" becomes 8. If the
                // suffix is not numeric, or nothing remains after the prefix is removed, the
                // exception path restarts the sequence at 1.
                masNo = new BigDecimal(maxMasNo).add(BigDecimal.ONE).intValue();
            } catch (Throwable ex) {
                masNo = 1;
            }
        }        
        // Builds the reference as shop id, a hyphen, today's date, then the counter padded to
        // width 4. For example, shop "S01" on its third reference of a day gets "S01-20240105"
        // followed by the padded 3. Two dialogs opened before either saves can compute the same
        // number.
        return EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "-" + docDateString + EpbPosStringParser.setNoFormat(masNo, new BigInteger("4"));
    }    
    
    /**
     * Fills the form for vipId. The reference number is always generated, but the customer and
     * history fields stay empty when no member row is found.
     */
    private void initVipInfo() {
        try {
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, 
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", 
                    Arrays.asList(vipId));
            if (posVipMas != null) {
                vipIdTextField.setText(posVipMas.getVipId());
                vipNameTextField.setText(posVipMas.getName());
                genderComboBox.setSelectedItem(posVipMas.getGender());
                cardNoTextField.setText(posVipMas.getCardNo());
                vipPhone1TextField.setText(posVipMas.getVipPhone1());
                vipPhone2TextField.setText(posVipMas.getVipPhone2());
                postalcodeTextField.setText(posVipMas.getPostalcode());
                empIdTextField.setText(posVipMas.getEmpId());
                // The staff name is looked up only for a non-empty staff id, within the POS
                // organisation.
                if (posVipMas.getEmpId() != null && !"".equals(posVipMas.getEmpId())) {
                    EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                            "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", 
                            Arrays.asList(posVipMas.getEmpId(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
                    if (epEmp != null) {
                        empNameTextField.setText(epEmp.getName());
                    }
                }
                // New prescriptions default to type 'B'.
                typeComboBox.setSelectedItem(Character.valueOf('B'));
                addressTextField.setText(posVipMas.getAddress1());
                
                sharedOrganizationComboBox.setSelectedItem(applicationHomeVariable.getHomeOrgId());
                shopIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                treatmentDateDatePicker.setDate(new Date());
                
                // Only the most recent optometry record, the one with the highest record key, is
                // shown as history.
                List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, 
                        "SELECT * FROM POS_VIP_OPTOMETRY WHERE VIP_ID = ? ORDER BY REC_KEY DESC", 
                        Arrays.asList(vipId));
                if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
                    PosVipOptometry posVipOptometry = posVipOptometrys.get(0);
                    
                    sRSphHisTextField.setText(posVipOptometry.getSRSph());
                    sLSphHisTextField.setText(posVipOptometry.getSLSph());
                    sRCylHisTextField.setText(posVipOptometry.getSRCyl());
                    sLCylHisTextField.setText(posVipOptometry.getSLCyl());
                    sRAxisHisTextField.setText(posVipOptometry.getSRAxis());
                    sLAxisHisTextField.setText(posVipOptometry.getSLAxis());
                    sRAddHisTextField.setText(posVipOptometry.getSRAdd());
                    sLAddHisTextField.setText(posVipOptometry.getSLAdd());
                    sRPrismHisTextField.setText(posVipOptometry.getSRPrism());
                    sLPrismHisTextField.setText(posVipOptometry.getSLPrism());
                    sRBaseHisTextField.setText(posVipOptometry.getSRBase());
                    sLBaseHisTextField.setText(posVipOptometry.getSLBase());
                    sROlHisTextField.setText(posVipOptometry.getSROl());
                    sLOlHisTextField.setText(posVipOptometry.getSLOl());
                    sRArHisTextField.setText(posVipOptometry.getSRAr());
                    sLArHisTextField.setText(posVipOptometry.getSLAr());
                    sRNvHisTextField.setText(posVipOptometry.getSRNv());
                    sLNvHisTextField.setText(posVipOptometry.getSLNv());
                    sRPhHisTextField.setText(posVipOptometry.getSRPh());
                    sLPhHisTextField.setText(posVipOptometry.getSLPh());
                    sRHetHisTextField.setText(posVipOptometry.getSRHet());
                    sLHetHisTextField.setText(posVipOptometry.getSLHet());
                    sRef1HisTextField.setText(posVipOptometry.getSRef1());
                    sRef2HisTextField.setText(posVipOptometry.getSRef2());
                    sRef3HisTextField.setText(posVipOptometry.getSRef3());
                    sRef4HisTextField.setText(posVipOptometry.getSRef4());
                    sRCvHisTextField.setText(posVipOptometry.getSRCv());
                    sLCvHisTextField.setText(posVipOptometry.getSLCv());
                    
                    sRFpdHisTextField.setText(posVipOptometry.getSRFpd());
                    sRSpdHisTextField.setText(posVipOptometry.getSRSpd());
                    sLFpdHisTextField.setText(posVipOptometry.getSLFpd());
                    sLSpdHisTextField.setText(posVipOptometry.getSLSpd());
                    sCshiftHisTextField.setText(posVipOptometry.getSCshift());
                    sVCHisTextField.setText(posVipOptometry.getSVC());
                    sHCHisTextField.setText(posVipOptometry.getSHC());
                    
                    sOldcdHisTextField.setText(posVipOptometry.getSOldcd());
                }
            }   
            refNoTextField.setText(this.getRefNo());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }    
    
    /**
     * Saves changes to an existing optometry record through the web service in two steps, checkout
     * then update, and then refreshes the local copy. Failures are shown to the user and not
     * returned to the caller.
     */
    private void doUpdate(PosVipOptometry posVipOptometry) {
        try {
            BigDecimal updateRecKey = posVipOptometry.getRecKey();
            // The record is checked out with its current timestamp before the update is sent. A
            // stale timestamp or a lock held elsewhere comes back as a message other than "OK",
            // and nothing is written.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipOptometry.class), updateRecKey.toString(), posVipOptometry.getTimeStamp());
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The update is sent with the same timestamp that was used for the checkout, so both
            // calls refer to the same version of the record.
            returnValueManager = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipOptometry.class), updateRecKey.toString(), posVipOptometry.getTimeStamp(), UploadDataFormatter.format(posVipOptometry));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The local bean only takes the server's new timestamp after the update succeeds. A
            // later checkout of this bean would fail if this step were skipped.
            EpbBeansUtility.injectTimeStamp(posVipOptometry, returnValueManager.getTimestamp());
            Date lastupdate = null;
            String lastupdateString = returnValueManager.getLastUpDate();
            // The server's last-update text is parsed as "yyyy-MM-dd HH:mm:ss". A null value
            // leaves the last-update field null, while text in another format throws and is
            // reported by the catch block.
            lastupdate = lastupdateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastupdateString);
            EpbBeansUtility.injectLastupdateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(posVipOptometry, lastupdate);
            // The local copy is merged only after the server has accepted the change. Every
            // failure path returns before this point, so the local copy is never changed when the
            // server rejects the update.
            EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(posVipOptometry));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Inserts a new optometry record through the web service and then persists it locally under
     * the record key the server assigned. Returns true only when both steps succeed.
     */
    private boolean doInsert(PosVipOptometry posVipOptometry) {
        try {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipOptometry));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            String insertRecKey = returnValueManager.getRecKey();
            String timeStamp = returnValueManager.getTimestamp();
            String createDateString = returnValueManager.getCreateDate();
            Date createDate = createDateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateString);
            // The record key, timestamp, creator and dates all come from the server's reply. The
            // creation date is also used as the last-update date, because a new record has not
            // been changed since it was created.
            EpbBeansUtility.injectRecKey(posVipOptometry, insertRecKey);
            EpbBeansUtility.injectTimeStamp(posVipOptometry, timeStamp);
            EpbBeansUtility.injectCreateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectCreateDate(posVipOptometry, createDate);
            EpbBeansUtility.injectLastupdateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(posVipOptometry, createDate);
            // The new key is kept on the dialog even if the local persist below fails.
            this.recKey = new BigDecimal(insertRecKey);
            // A false result from the local persist is returned silently, with no message shown to
            // the user.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(posVipOptometry))) {
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        return true;
    }
}
