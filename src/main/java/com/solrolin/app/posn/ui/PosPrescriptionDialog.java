/*
 * Builds a Swing dialog for entering a member's eye prescription and saving it as a
 * PosVipOptometry record. The constructor sets the home organisation, location, charset and user,
 * builds every panel and data binding in initComponents, and then runs postInit. postInit sets up
 * the staff lookup, and initVipInfo loads the member row, the newest stored record as read-only
 * history, and a generated reference number. Either submit button runs doOkButtonActionPerformed,
 * which copies the editable fields into an entity and, while recKey is null, inserts it through
 * the web service and then persists it under the key the server returned. Once recKey is set,
 * later submits reload that row and send a checkout followed by an update before merging it. The
 * saved flag carries each submit's outcome to doCheckForOK, and failures are logged and shown
 * rather than thrown.
 */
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Prescription dialog: fills the form from the customer's optometry records,
 * generates a new reference number, and saves or updates a prescription
 * through the web service.
 */
public class PosPrescriptionDialog extends PosDialog implements EpbApplication {
    /**
     * Holds the org, location, charset, user and app code for this dialog. The field is final, so
     * preInit and overWriteApplicationHomeVariable copy values into it rather than replace it. The
     * org-id binding, the employee-name converter, the lookup button and the new-record path of
     * the submit all read this one instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The member id the dialog was opened for. The constructor sets it before postInit runs,
     * because initVipInfo uses it both to load the member row and to select that member's newest
     * optometry record.
     */
    private String vipId;
    /**
     * Record key of the prescription this dialog has written. It stays null until doInsert
     * receives a key from the server. From then on every submit takes the reload-and-update path
     * instead of inserting again.
     */
    private BigDecimal recKey;
    /**
     * Outcome of the most recent submit. doOkButtonActionPerformed clears it first, then either
     * doInsert's result or the last step of doUpdate sets it, and doCheckForOK returns it. A
     * submit that stops early or fails therefore reads as false.
     */
    private boolean saved;
    /**
     * Receives the caller's parameters through EpbApplicationUtility.copyParameters. Because the
     * field is final, the map instance itself never changes.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Component fields are public and are assigned in initComponents. They are null before that
     * call, which is why the constructor runs initComponents before postInit and initVipInfo touch
     * them.
     */
    public JTextField addressTextField;
    public JPanel basicInformationPanel;
    /**
     * The task panes and their panels are created separately in initComponents and joined in
     * postInit through assembleTaskPaneAndPanel.
     */
    public JXTaskPane basicInformationTaskPane;
    public JTextField cardNoTextField;
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    /**
     * Lookup button for staff ids. initComponents connects it to empIdTextField, and postInit
     * gives it the home charset, location and organisation.
     */
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public GeneralSystemConstantComboBox genderComboBox;
    public JPanel glassesPanel;
    public JXTaskPane glassesTaskPane;
    public JTextField postalcodeTextField;
    /**
     * Shows the reference number generated when the form loads. The submit does not read this
     * field. A new record gets a fresh number from getRefNo at save time.
     */
    public JTextField refNoTextField;
    /**
     * Fields whose names end in His show the member's newest stored optometry record. initVipInfo
     * writes them and the submit does not read them, so their contents do not reach the saved
     * entity.
     */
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
    /**
     * Shows the home organisation. Its specifiedOrgId is bound to
     * applicationHomeVariable.homeOrgId, and initVipInfo also selects the home org id when a
     * member is found.
     */
    public SharedOrganizationComboBox sharedOrganizationComboBox;
    public JTextField shopIdTextField;
    /**
     * initVipInfo sets this to the current date when a member row exists. The submit path does not
     * read it.
     */
    public JXDatePicker treatmentDateDatePicker;
    /**
     * Prescription type choice. initVipInfo preselects 'B', and the submit stores the first
     * character of the selected item's text.
     */
    public GeneralSystemConstantComboBox typeComboBox;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    
    /**
     * Returns the fixed code POSN. preInit copies it into the home variables as the app code in
     * both of its branches.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Copies the caller's home values into the final field instead of replacing the reference, so
     * the org binding keeps reading the same object. Settings that postInit already gave
     * empIdLovButton are not refreshed by this copy.
     */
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
        // postSetParameters has an empty body, so this call stores the parameters and does nothing
        // more.
        postSetParameters();
    }

    /**
     * The dialog itself is the view handed to the framework.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Produces no outputs. Callers receive null, not an empty map.
     */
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
        // vipId must be assigned before postInit, because initVipInfo queries both tables by it.
        this.vipId = vipId;
        // A null argument selects the POS-setting and shared-object defaults in preInit. The home
        // values must be in place before initComponents, whose org-id binding and employee
        // converter read them when bind() runs at its end.
        preInit(null);
        // Builds every component and binding. The bindings go live at the end of this call, so
        // later setText calls on the employee id and shop id already trigger the name lookups.
        initComponents();
        // setSize replaces the size pack() computed at the end of initComponents. The close
        // operation set on the next line also replaces the DISPOSE_ON_CLOSE set there, and the
        // windowClosing listener added in initComponents still disposes the dialog through
        // doFormWindowClosing.
        setSize(950, 650);
        // Closing the window does nothing by default, so the dialog must be dismissed through its
        // own controls.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // A null reference component centres the dialog on the screen.
        setLocationRelativeTo(null);
        // Runs last, so every component exists before it is configured, customised and filled.
        postInit();
    }
    
    /**
     * A null argument takes the organisation and location from the POS settings and the charset
     * and user from the shared objects. The app code is always set to this dialog's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Chooses between the caller's home values and the defaults. The constructor, the only
        // caller in this class, always passes null.
        if (applicationHomeVariable == null) {
            // Organisation and location come from the global POS setting. getRefNo and initVipInfo
            // read the same setting for the shop id and the employee lookup.
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            // Charset and user come from EpbSharedObjects, which also supplies the charset, site
            // and user sent with every web-service call in doInsert and doUpdate, so the two
            // normally agree.
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // The four values are copied one by one, and the caller's object is not kept.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // Runs in both branches, so the app code is POSN whatever the caller passed.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        try {
            // Each task pane is joined with its panel here, after initComponents has created both.
            // The Glasses and Contact Lenses panes keep the collapsed state set there.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(contactLensesTaskPane, contactLensesPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(glassesTaskPane, glassesPanel);

            // Scopes the employee lookup to the home charset, location and organisation. This
            // matches the orgId filter that the employee-name converter adds to its own query.
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // setupTriggers and customizeUI have empty bodies, so these two calls leave the form
            // unchanged.
            setupTriggers();
            customizeUI();
            // UI properties are applied per home user, after all components exist and before the
            // member data is loaded.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // initVipInfo runs last so that the UI properties applied just before it cannot
            // override the loaded values.
            initVipInfo();
        } catch (Throwable ex) {
            // Any failure is logged at the global logging level and shown. The constructor still
            // returns, so the dialog can open with the later steps of postInit not applied,
            // initVipInfo included.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Empty. postInit calls it before customizeUI.
     */
    private void setupTriggers() {
        
    }
    
    /**
     * Empty. setParameters calls it right after copying the parameters.
     */
    private void postSetParameters() {
        
    }
    
    /**
     * Empty. postInit calls it before the per-user UI properties are applied.
     */
    private void customizeUI() {        
    }
    
    /**
     * Returns the next reference number for this shop and today's date. When no reference exists
     * yet for today, the counter starts at 1.
     */
    private String getRefNo() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls. The date comes from the default time zone.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // docDateString is eight digits, year then month then day, and forms the middle part of
        // every reference number.
        String docDateString = yyyyMMddSimpleDateFormat.format(new Date());
        // Default counter, kept when no reference exists for today or when the stored suffix
        // cannot be read.
        int masNo = 1;
        
        // Reads today's references for this shop, newest record key first. The LIKE pattern is
        // "shopId-yyyyMMdd%", so the first row is the one with the highest record key, not
        // necessarily the highest suffix.
        List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, 
                "SELECT * FROM POS_VIP_OPTOMETRY WHERE REF_NO LIKE ? ORDER BY REC_KEY DESC", 
                Arrays.asList((Object) (EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "-" + docDateString + "%")));
        // A null result and an empty list both leave masNo at 1, so the first reference of a day
        // ends in counter 1.
        if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
            // Strips the "shopId-yyyyMMdd" prefix from the newest matching reference, leaving only
            // the running suffix. replaceFirst treats the prefix as a regular expression, so the
            // shop id is matched as a pattern, not as literal text.
            String maxMasNo = posVipOptometrys.get(0).getRefNo().replaceFirst(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "-" + docDateString, "");
            // Example: if the newest matching reference is the prefix followed by 0009, the suffix
            // 0009 becomes 10. A fractional suffix is truncated by intValue, so 12.5 becomes 13. A
            // suffix beyond the int range wraps through intValue instead of raising an error.
            try {
                // The suffix is read as a number and incremented, so "0007" becomes 8. If the
                // suffix is not numeric, or nothing remains after the prefix is removed, the
                // exception path restarts the sequence at 1.
                masNo = new BigDecimal(maxMasNo).add(BigDecimal.ONE).intValue();
            } catch (Throwable ex) {
                // Any parse failure, including an empty suffix, restarts the day's counter at 1
                // rather than failing the load or the save.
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
            // Looks up the member by vipId. If no row matches, the result is null and the code
            // skips straight to the reference number.
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, 
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", 
                    Arrays.asList(vipId));
            // Member, staff, shop, treatment-date and history fields are all filled inside this
            // branch.
            if (posVipMas != null) {
                // The member fields are read-only in the form. Of these, the submit copies back
                // vipId and name, and the card, phone, postal code and address do not reach the
                // prescription.
                vipIdTextField.setText(posVipMas.getVipId());
                vipNameTextField.setText(posVipMas.getName());
                // For a non-editable combo, a stored gender that is not one of the GENDER
                // constants leaves the previous selection in place.
                genderComboBox.setSelectedItem(posVipMas.getGender());
                cardNoTextField.setText(posVipMas.getCardNo());
                vipPhone1TextField.setText(posVipMas.getVipPhone1());
                vipPhone2TextField.setText(posVipMas.getVipPhone2());
                postalcodeTextField.setText(posVipMas.getPostalcode());
                // Setting the id triggers the id-to-name binding, because bindingGroup.bind()
                // already ran in initComponents. The lookup below then overwrites the name with
                // the EP_EMP row's name when one exists.
                empIdTextField.setText(posVipMas.getEmpId());
                // The staff name is looked up only for a non-empty staff id, within the POS
                // organisation.
                if (posVipMas.getEmpId() != null && !"".equals(posVipMas.getEmpId())) {
                    EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                            "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", 
                            Arrays.asList(posVipMas.getEmpId(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
                    // With no EP_EMP row, the name field keeps whatever the binding's converter
                    // produced for the id.
                    if (epEmp != null) {
                        empNameTextField.setText(epEmp.getName());
                    }
                }
                // New prescriptions default to type 'B'.
                typeComboBox.setSelectedItem(Character.valueOf('B'));
                // Only the first address line is shown.
                addressTextField.setText(posVipMas.getAddress1());
                
                // Selects the home organisation. The specifiedOrgId binding already points the
                // combo at the same id.
                sharedOrganizationComboBox.setSelectedItem(applicationHomeVariable.getHomeOrgId());
                // Setting the shop id triggers the shop-name binding, which fills
                // shopNameTextField.
                shopIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                // The picker shows today's date. For a new record the submit stamps its own clock
                // time rather than reading this value.
                treatmentDateDatePicker.setDate(new Date());
                
                // Only the most recent optometry record, the one with the highest record key, is
                // shown as history.
                List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, 
                        "SELECT * FROM POS_VIP_OPTOMETRY WHERE VIP_ID = ? ORDER BY REC_KEY DESC", 
                        Arrays.asList(vipId));
                if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
                    // The newest record by REC_KEY. The query filters only on VIP_ID, so this
                    // record may come from any shop.
                    PosVipOptometry posVipOptometry = posVipOptometrys.get(0);
                    
                    // Only the glasses (S) history is loaded. The C and X columns of the record
                    // have no history fields here. A null getter value empties the field, because
                    // JTextField.setText(null) clears the text.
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
                    
                    // The Fpd, Spd, centre-shift, V C and H C history values use the same
                    // one-to-one copy from getter to His field.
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
            // Runs whether or not the member was found, but an exception in any lookup above skips
            // it and leaves the field empty. The number shown is for display only, because the
            // submit computes its own.
            refNoTextField.setText(this.getRefNo());
        } catch (Throwable ex) {
            // Load failures are logged and shown but do not close the dialog, so the user can
            // still submit whatever the form holds.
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
            // Key of the reloaded entity. A null key would throw on toString below and reach the
            // catch.
            BigDecimal updateRecKey = posVipOptometry.getRecKey();
            // The record is checked out with its current timestamp before the update is sent. A
            // stale timestamp or a lock held elsewhere comes back as a message other than "OK",
            // and nothing is written.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipOptometry.class), updateRecKey.toString(), posVipOptometry.getTimeStamp());
            // Checkout sends the timestamp the stored copy holds. That is the one doInsert
            // injected before persisting, or the one a previous successful update injected before
            // merging.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // A null message id throws on equals, so the catch reports it instead of this message
            // path.
            if (!returnValueManager.getMsgID().equals("OK")) {
                // Shows the server's formatted reason and returns with saved still false and
                // nothing merged.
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
            // Same handling as the checkout reply: the message is shown, saved stays false, and
            // nothing is merged.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The local bean only takes the server's new timestamp after the update succeeds. A
            // later checkout of this bean would fail if this step were skipped.
            EpbBeansUtility.injectTimeStamp(posVipOptometry, returnValueManager.getTimestamp());
            // Stays null when the server sends no last-update text. DateFormat.parse reads from
            // the start of the text and may stop before the end, so trailing characters after the
            // seconds field are not checked.
            Date lastupdate = null;
            String lastupdateString = returnValueManager.getLastUpDate();
            // The server's last-update text is parsed as "yyyy-MM-dd HH:mm:ss". A null value
            // leaves the last-update field null, while text in another format throws and is
            // reported by the catch block.
            lastupdate = lastupdateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastupdateString);
            // The last-update user comes from the shared objects, the same user id that was sent
            // with the checkout and update calls.
            EpbBeansUtility.injectLastupdateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(posVipOptometry, lastupdate);
            // The local copy is merged only after the server has accepted the change. Every
            // failure path returns before this point, so the local copy is never changed when the
            // server rejects the update.
            EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(posVipOptometry));
            // Reached only after both server calls return OK and the merge runs. doCheckForOK then
            // reports true.
            saved = true;
        } catch (Throwable ex) {
            // An exception raised after the server accepted the update, for example while parsing
            // the last-update text, also ends here with saved still false.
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
            // Sends only charset, site, user and the bean's formatted data. Unlike checkout and
            // update, it passes no table name and no record key.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInsert(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), UploadDataFormatter.format(posVipOptometry));
            // With no reply, recKey stays null and false is returned, so the next submit tries an
            // insert again.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            // A refusal also leaves recKey null, so a retry inserts again.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // The key, timestamp and creation text are read from the reply. The key is a string
            // and is parsed as a number further down.
            String insertRecKey = returnValueManager.getRecKey();
            String timeStamp = returnValueManager.getTimestamp();
            String createDateString = returnValueManager.getCreateDate();
            // A null creation text gives a null createDate, which is then injected as both the
            // creation and the last-update date. Either way it replaces the client time that
            // doOkButtonActionPerformed set.
            Date createDate = createDateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateString);
            // The record key, timestamp, creator and dates all come from the server's reply. The
            // creation date is also used as the last-update date, because a new record has not
            // been changed since it was created.
            EpbBeansUtility.injectRecKey(posVipOptometry, insertRecKey);
            EpbBeansUtility.injectTimeStamp(posVipOptometry, timeStamp);
            // The create and last-update users are the shared-objects user, which matches the user
            // sent with the insert call.
            EpbBeansUtility.injectCreateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectCreateDate(posVipOptometry, createDate);
            EpbBeansUtility.injectLastupdateUserId(posVipOptometry, EpbSharedObjects.getUserId());
            EpbBeansUtility.injectLastupdate(posVipOptometry, createDate);
            // The new key is kept on the dialog even if the local persist below fails.
            this.recKey = new BigDecimal(insertRecKey);
            // A false result from the local persist is returned silently, with no message shown to
            // the user.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(posVipOptometry))) {
                // recKey is already set at this point, so a later submit reloads by that key. If
                // the row cannot be found, that submit returns without a message.
                return false;
            }
        } catch (Throwable ex) {
            // Exceptions from the web service, from parsing the creation date or from parsing the
            // key all end here with false. Values already injected into the bean stay on it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        // Reached only when the server accepted the insert and the persist call returned true.
        return true;
    }

    /**
     * Labels, separators, buttons and the remaining entry fields. All of them are created and
     * configured in initComponents.
     */
    public JLabel addressLabel;
    /**
     * Fields starting with cR and cL fill the R and L rows of the contact-lens panel. The submit
     * copies them into the CBf, CAf and C groups of the entity.
     */
    public JTextField cLAxisTextField;
    public JTextField cLCenterTextField;
    public JTextField cLComfortTextField;
    public JTextField cLCompactnessTextField;
    public JTextField cLConjunctivaTextField;
    public JTextField cLCorneaTextField;
    public JTextField cLCoverdegreeTextField;
    public JTextField cLCvTextField;
    public JTextField cLCylTextField;
    public JTextField cLDiaTextField;
    public JTextField cLDiopterTextField;
    public JTextField cLEyelidTextField;
    public JTextField cLHTextField;
    public JTextField cLLacrimalTextField;
    public JTextField cLPushconditionTextField;
    public JTextField cLSphTextField;
    public JTextField cLVTextField;
    public JTextField cLWlsfTextField;
    public JTextField cLWlssTextField;
    public JLabel cRAxisLabel;
    public JTextField cRAxisTextField;
    public JLabel cRCenterLabel;
    public JTextField cRCenterTextField;
    public JLabel cRComfortLabel;
    public JTextField cRComfortTextField;
    public JLabel cRCompactnessLabel;
    public JTextField cRCompactnessTextField;
    public JLabel cRConjunctivaLabel;
    public JTextField cRConjunctivaTextField;
    public JLabel cRCorneaLabel;
    public JTextField cRCorneaTextField;
    public JLabel cRCoverdegreeLabel;
    public JTextField cRCoverdegreeTextField;
    public JLabel cRCvLabel;
    public JTextField cRCvTextField;
    public JLabel cRCylLabel;
    public JTextField cRCylTextField;
    public JLabel cRDiaLabel;
    public JTextField cRDiaTextField;
    public JLabel cRDiopterLabel;
    public JTextField cRDiopterTextField;
    public JLabel cREyelidLabel;
    public JTextField cREyelidTextField;
    public JLabel cRHLabel;
    public JTextField cRHTextField;
    public JLabel cRLacrimalLabel;
    public JTextField cRLacrimalTextField;
    public JLabel cRPushconditionLabel;
    public JTextField cRPushconditionTextField;
    public JLabel cRSphLabel;
    public JTextField cRSphTextField;
    public JLabel cRVLabel;
    public JTextField cRVTextField;
    public JLabel cRWlsfLabel;
    public JTextField cRWlsfTextField;
    public JLabel cRWlssLabel;
    public JTextField cRWlssTextField;
    /**
     * cRef1TextField has no label of its own. It sits in the L row under the Ref2 header.
     */
    public JTextField cRef1TextField;
    public JLabel cRef2Label;
    public JTextField cRef2TextField;
    public JLabel cRef3Label;
    public JTextField cRef3TextField;
    public JLabel cRef4Label;
    public JTextField cRef4TextField;
    public JLabel cardNoLabel;
    public JLabel checkAfterFgLabel;
    public JLabel checkBeforeFgLabel;
    public JLabel empIdLabel;
    public JLabel genderLabel;
    public JSeparator his2separator;
    public JSeparator hisseparator;
    public JLabel historyLabel;
    public JLabel infoLabel;
    public JLabel l2Label;
    public JLabel l3Label;
    public JLabel l4Label;
    public JLabel l4Label1;
    public JLabel l4Label2;
    public JLabel lHisLabel;
    public JLabel lLabel;
    public JSeparator midseparator;
    public JLabel moreLabel;
    public JButton okButton;
    public JButton okExButton;
    public JLabel optometryMatLabel;
    public JLabel orgIdLabel;
    public JLabel postalcodeLabel;
    public JLabel r2Label;
    public JLabel r3Label;
    public JLabel r4Label;
    public JLabel r4Label1;
    public JLabel r4Label2;
    public JLabel rHisLabel;
    public JLabel rLabel;
    public JLabel refNoLabel;
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    public JLabel sCshiftHisLabel;
    public JLabel sCshiftLabel;
    public JTextField sCshiftTextField;
    public JLabel sHCHisLabel;
    public JLabel sHCLabel;
    public JTextField sHCTextField;
    public JTextField sLAddTextField;
    public JTextField sLArTextField;
    public JTextField sLAxisTextField;
    public JTextField sLBaseTextField;
    public JTextField sLCvTextField;
    public JTextField sLCylTextField;
    public JTextField sLFpdTextField;
    public JTextField sLHetTextField;
    public JTextField sLNvTextField;
    public JTextField sLOlTextField;
    public JTextField sLPhTextField;
    public JTextField sLPrismTextField;
    public JTextField sLSpdTextField;
    public JTextField sLSphTextField;
    public JLabel sOldcdHisLabel;
    public JLabel sOldcdLabel;
    public JTextField sOldcdTextField;
    public JLabel sRAddHisLabel;
    public JLabel sRAddLabel;
    public JTextField sRAddTextField;
    public JLabel sRArHisLabel;
    public JLabel sRArLabel;
    public JTextField sRArTextField;
    public JLabel sRAxisHisLabel;
    public JLabel sRAxisLabel;
    public JTextField sRAxisTextField;
    public JLabel sRBaseHisLabel;
    public JLabel sRBaseLabel;
    public JTextField sRBaseTextField;
    public JLabel sRBifHisLabel;
    public JLabel sRBifLabel1;
    public JLabel sRCvHisLabel;
    public JLabel sRCvLabel;
    public JTextField sRCvTextField;
    public JLabel sRCylHisLabel;
    public JLabel sRCylLabel;
    public JTextField sRCylTextField;
    public JTextField sRFpdTextField;
    public JLabel sRHetHisLabel;
    public JLabel sRHetLabel;
    public JTextField sRHetTextField;
    public JLabel sRNvHisLabel;
    public JLabel sRNvLabel;
    public JTextField sRNvTextField;
    public JLabel sROlHisLabel;
    public JLabel sROlLabel;
    public JTextField sROlTextField;
    public JLabel sRPhHisLabel;
    public JLabel sRPhLabel;
    public JTextField sRPhTextField;
    public JLabel sRPrismHisLabel;
    public JLabel sRPrismLabel;
    public JTextField sRPrismTextField;
    public JLabel sRSpdHisLabel;
    public JLabel sRSpdLabel;
    public JTextField sRSpdTextField;
    public JLabel sRSphHisLabel;
    public JLabel sRSphLabel;
    public JTextField sRSphTextField;
    public JLabel sRef1HisLabel;
    public JLabel sRef1Label;
    public JTextField sRef1TextField;
    public JLabel sRef2HisLabel;
    public JLabel sRef2Label;
    public JTextField sRef2TextField;
    public JLabel sRef3HisLabel;
    public JLabel sRef3Label;
    public JTextField sRef3TextField;
    public JLabel sRef4HisLabel;
    public JLabel sRef4Label;
    public JTextField sRef4TextField;
    public JLabel sVCHisLabel;
    public JLabel sVCLabel;
    public JTextField sVCTextField;
    public JScrollPane scrollPane;
    public JSeparator separator;
    public JSeparator separator1;
    public JSeparator separator2;
    public JSeparator separatorC;
    public JSeparator separatorC2;
    public JLabel shopIdLabel;
    public JTextField shopNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel treatmentDateLabel;
    public JLabel typeLabel;
    public JLabel vipIdLabel;
    public JLabel vipPhone1Label;
    public JLabel vipPhone2Label;
    /**
     * Fields starting with x make up the More block of the glasses panel. The submit copies them
     * into the X group of the entity, and initVipInfo does not fill them.
     */
    public JTextField xLAddTextField;
    public JTextField xLArTextField;
    public JTextField xLAxisTextField;
    public JTextField xLBaseTextField;
    public JTextField xLCvTextField;
    public JTextField xLCylTextField;
    public JTextField xLFpdTextField;
    public JTextField xLHetTextField;
    public JLabel xLLabel;
    public JTextField xLNvTextField;
    public JTextField xLOlTextField;
    public JTextField xLPhTextField;
    public JTextField xLPrismTextField;
    public JTextField xLSpdTextField;
    public JTextField xLSphTextField;
    public JSeparator xMidseparator;
    public JLabel xRAddLabel;
    public JTextField xRAddTextField;
    public JLabel xRArLabel;
    public JTextField xRArTextField;
    public JLabel xRAxisLabel;
    public JTextField xRAxisTextField;
    public JLabel xRBaseLabel;
    public JTextField xRBaseTextField;
    public JLabel xRBifLabel;
    public JLabel xRCvLabel;
    public JTextField xRCvTextField;
    public JLabel xRCylLabel;
    public JTextField xRCylTextField;
    public JTextField xRFpdTextField;
    public JLabel xRHetLabel;
    public JTextField xRHetTextField;
    public JLabel xRLabel;
    public JLabel xRNvLabel;
    public JTextField xRNvTextField;
    public JLabel xROlLabel;
    public JTextField xROlTextField;
    public JLabel xRPhLabel;
    public JTextField xRPhTextField;
    public JLabel xRPrismLabel;
    public JTextField xRPrismTextField;
    public JLabel xRSpdLabel;
    public JTextField xRSpdTextField;
    public JLabel xRSphLabel;
    public JTextField xRSphTextField;
    /**
     * Owns every binding of the form. initComponents creates it first and binds it at the end.
     */
    private BindingGroup bindingGroup;

    /**
     * Copies every form field onto a PosVipOptometry entity and persists it. Any failure,
     * including one from the insert or update, is logged and shown to the user here and is not
     * rethrown to the caller.
     */
    private void doOkButtonActionPerformed() {
        try {
            // Cleared before anything else, so every early return and every caught exception below
            // leaves the submit reported as failed.
            saved = false;
            PosVipOptometry posVipOptometry;
            // New record. Org, creator, creation time and treatment date are set only on this
            // path, so an update keeps the values stored when the record was created.
            if (recKey == null) {
                // Fresh entity for the first save. Columns this method does not set keep whatever
                // the new PosVipOptometry starts with.
                posVipOptometry = new PosVipOptometry();
                posVipOptometry.setOrgId(applicationHomeVariable.getHomeOrgId());
                // doInsert replaces this client time with the creation date from the server reply,
                // or with null when the reply has none.
                posVipOptometry.setCreateDate(new Date());
                // The home user normally equals the shared-objects user that doInsert injects
                // afterwards, unless overWriteApplicationHomeVariable supplied a different one.
                posVipOptometry.setCreateUserId(applicationHomeVariable.getHomeUserId());
                // The treatment date is taken from the clock at creation, not from the date
                // picker.
                posVipOptometry.setTreatmentDate(new Date());
            } else {
                // Existing record. The entity is reloaded by key so that the columns this dialog
                // does not touch keep their stored values.
                posVipOptometry = (PosVipOptometry) EpbApplicationUtility.findEntityBeanWithRecKey(PosVipOptometry.class, recKey);
                // If the record can no longer be found, the method returns without saving and
                // without showing any message to the user.
                if (posVipOptometry == null) {
                    return;
                }
            }
            // Text field values are copied as they are. An empty field is stored as an empty
            // string, not as null, and no value is parsed or range-checked here.
            posVipOptometry.setVipId(vipIdTextField.getText());
            posVipOptometry.setName(vipNameTextField.getText());
            // Only the first character of the selected item's text is stored. No selection stores
            // null. A selected item whose text is empty throws from charAt, and the catch below
            // reports that error.
            posVipOptometry.setType(typeComboBox.getSelectedItem() == null ? null : Character.valueOf(typeComboBox.getSelectedItem().toString().charAt(0)));
            // Remark, the type choice and the staff fields are the editable parts of the basic
            // panel that the submit saves.
            posVipOptometry.setRemark(remarkTextField.getText());
            // For a new record the reference number comes from getRefNo rather than straight from
            // refNoTextField. An update keeps the stored reference number.
            if (recKey == null) {
                // The number is recomputed here, so references saved between form load and submit
                // push it past the one shown in refNoTextField. The field itself is not updated.
                posVipOptometry.setRefNo(getRefNo());
            }
            // Staff id as typed or as chosen through the lookup button. An empty field is stored
            // as an empty string.
            posVipOptometry.setEmpId(empIdTextField.getText());
            // The name is whatever the field holds: the binding's result, the EP_EMP name loaded
            // by initVipInfo, or text typed over either of them.
            posVipOptometry.setEmpName(empNameTextField.getText());
            // Shop id that initVipInfo took from the POS setting. It is empty when no member row
            // was found.
            posVipOptometry.setShopId(shopIdTextField.getText());
            // The setters from here down follow the entity's prefix groups: S, then CBf, CAf and
            // C, then X. Each right-eye (R) field is paired with its left-eye (L) counterpart. A
            // field added to the form must also be copied here, or its value will never be saved.
            posVipOptometry.setSRSph(sRSphTextField.getText());
            posVipOptometry.setSLSph(sLSphTextField.getText());
            posVipOptometry.setSLSph(sLSphTextField.getText());
            posVipOptometry.setSRCyl(sRCylTextField.getText());
            posVipOptometry.setSLCyl(sLCylTextField.getText());
            posVipOptometry.setSRAxis(sRAxisTextField.getText());
            posVipOptometry.setSLAxis(sLAxisTextField.getText());
            posVipOptometry.setSRAdd(sRAddTextField.getText());
            posVipOptometry.setSLAdd(sLAddTextField.getText());
            posVipOptometry.setSRPrism(sRPrismTextField.getText());
            posVipOptometry.setSLPrism(sLPrismTextField.getText());
            posVipOptometry.setSRBase(sRBaseTextField.getText());
            posVipOptometry.setSLBase(sLBaseTextField.getText());
            posVipOptometry.setSROl(sROlTextField.getText());
            posVipOptometry.setSLOl(sLOlTextField.getText());
            posVipOptometry.setSRAr(sRArTextField.getText());
            posVipOptometry.setSLAr(sLArTextField.getText());
            posVipOptometry.setSRNv(sRNvTextField.getText());
            posVipOptometry.setSLNv(sLNvTextField.getText());
            posVipOptometry.setSRPh(sRPhTextField.getText());
            posVipOptometry.setSLPh(sLPhTextField.getText());
            posVipOptometry.setSRHet(sRHetTextField.getText());
            posVipOptometry.setSLHet(sLHetTextField.getText());
            posVipOptometry.setSRef1(sRef1TextField.getText());
            posVipOptometry.setSRef2(sRef2TextField.getText());
            posVipOptometry.setSRef3(sRef3TextField.getText());
            posVipOptometry.setSRef4(sRef4TextField.getText());
            posVipOptometry.setSRCv(sRCvTextField.getText());
            posVipOptometry.setSLCv(sLCvTextField.getText());
            posVipOptometry.setSRFpd(sRFpdTextField.getText());
            posVipOptometry.setSLFpd(sLFpdTextField.getText());
            posVipOptometry.setSRSpd(sRSpdTextField.getText());
            posVipOptometry.setSLSpd(sLSpdTextField.getText());
            posVipOptometry.setSCshift(sCshiftTextField.getText());
            posVipOptometry.setSVC(sVCTextField.getText());
            posVipOptometry.setSHC(sHCTextField.getText());
            posVipOptometry.setSOldcd(sOldcdTextField.getText());
            // CBf setters take the fields under Check Before FG: eyelid, conjunctiva, cornea,
            // lacrimal, H, V and Dia, right eye then left eye.
            posVipOptometry.setCBfREyelid(cREyelidTextField.getText());
            posVipOptometry.setCBfLEyelid(cLEyelidTextField.getText());
            posVipOptometry.setCBfRConjunctiva(cRConjunctivaTextField.getText());
            posVipOptometry.setCBfLConjunctiva(cLConjunctivaTextField.getText());
            posVipOptometry.setCBfRCornea(cRCorneaTextField.getText());
            posVipOptometry.setCBfLCornea(cLCorneaTextField.getText());
            posVipOptometry.setCBfRLacrimal(cRLacrimalTextField.getText());
            posVipOptometry.setCBfLLacrimal(cLLacrimalTextField.getText());
            posVipOptometry.setCBfRH(cRHTextField.getText());
            posVipOptometry.setCBfLH(cLHTextField.getText());
            posVipOptometry.setCBfRV(cRVTextField.getText());
            posVipOptometry.setCBfLV(cLVTextField.getText());
            posVipOptometry.setCBfRDia(cRDiaTextField.getText());
            posVipOptometry.setCBfLDia(cLDiaTextField.getText());
            // In the grid, cRef2 sits in the R row and cRef1 in the L row, both under the Ref2
            // header.
            posVipOptometry.setCRef1(cRef1TextField.getText());
            posVipOptometry.setCRef2(cRef2TextField.getText());
            // CAf setters take the fields under Check After FG: Wlsf, Wlss, comfort, centre, cover
            // degree, diopter, compactness and push condition.
            posVipOptometry.setCAfRWlsf(cRWlsfTextField.getText());
            posVipOptometry.setCAfLWlsf(cLWlsfTextField.getText());
            posVipOptometry.setCAfRWlss(cRWlssTextField.getText());
            posVipOptometry.setCAfLWlss(cLWlssTextField.getText());
            posVipOptometry.setCAfRComfort(cRComfortTextField.getText());
            posVipOptometry.setCAfLComfort(cLComfortTextField.getText());
            posVipOptometry.setCAfRCenter(cRCenterTextField.getText());
            posVipOptometry.setCAfLCenter(cLCenterTextField.getText());
            posVipOptometry.setCAfRCoverdegree(cRCoverdegreeTextField.getText());
            posVipOptometry.setCAfLCoverdegree(cLCoverdegreeTextField.getText());
            posVipOptometry.setCAfRDiopter(cRDiopterTextField.getText());
            posVipOptometry.setCAfLDiopter(cLDiopterTextField.getText());
            posVipOptometry.setCAfRCompactness(cRCompactnessTextField.getText());
            posVipOptometry.setCAfLCompactness(cLCompactnessTextField.getText());
            posVipOptometry.setCAfRPushcondition(cRPushconditionTextField.getText());
            posVipOptometry.setCAfLPushcondition(cLPushconditionTextField.getText());
            // Ref3 and Ref4 come from the single row of fields beside the contact-lens submit
            // button.
            posVipOptometry.setCRef3(cRef3TextField.getText());
            posVipOptometry.setCRef4(cRef4TextField.getText());
            // The C lens values Sph, Cyl, Axis and Cv come from the Optometry Material rows at the
            // top of the contact-lens panel.
            posVipOptometry.setCRSph(cRSphTextField.getText());
            posVipOptometry.setCLSph(cLSphTextField.getText());
            posVipOptometry.setCRCyl(cRCylTextField.getText());
            posVipOptometry.setCLCyl(cLCylTextField.getText());
            posVipOptometry.setCRAxis(cRAxisTextField.getText());
            posVipOptometry.setCLAxis(cLAxisTextField.getText());

            posVipOptometry.setCRCv(cRCvTextField.getText());
            posVipOptometry.setCLCv(cLCvTextField.getText());
            // X setters copy the More block pair by pair. It repeats the S column names but has no
            // Ref, V C, H C, centre-shift or Oldcd entries.
            posVipOptometry.setXRSph(xRSphTextField.getText());
            posVipOptometry.setXLSph(xLSphTextField.getText());
            posVipOptometry.setXRCyl(xRCylTextField.getText());
            posVipOptometry.setXLCyl(xLCylTextField.getText());
            posVipOptometry.setXRAxis(xRAxisTextField.getText());
            posVipOptometry.setXLAxis(xLAxisTextField.getText());
            posVipOptometry.setXRAdd(xRAddTextField.getText());
            posVipOptometry.setXLAdd(xLAddTextField.getText());
            posVipOptometry.setXRPrism(xRPrismTextField.getText());
            posVipOptometry.setXLPrism(xLPrismTextField.getText());
            posVipOptometry.setXRBase(xRBaseTextField.getText());
            posVipOptometry.setXLBase(xLBaseTextField.getText());
            posVipOptometry.setXROl(xROlTextField.getText());
            posVipOptometry.setXLOl(xLOlTextField.getText());
            posVipOptometry.setXRAr(xRArTextField.getText());
            posVipOptometry.setXLAr(xLArTextField.getText());
            posVipOptometry.setXRNv(xRNvTextField.getText());
            posVipOptometry.setXLNv(xLNvTextField.getText());
            posVipOptometry.setXRPh(xRPhTextField.getText());
            posVipOptometry.setXLPh(xLPhTextField.getText());
            posVipOptometry.setXRHet(xRHetTextField.getText());
            posVipOptometry.setXLHet(xLHetTextField.getText());
            posVipOptometry.setXRCv(xRCvTextField.getText());
            posVipOptometry.setXLCv(xLCvTextField.getText());
            posVipOptometry.setXRFpd(xRFpdTextField.getText());
            posVipOptometry.setXLFpd(xLFpdTextField.getText());
            posVipOptometry.setXRSpd(xRSpdTextField.getText());
            posVipOptometry.setXLSpd(xLSpdTextField.getText());
            // Uses the same recKey test as the load step above, so a reloaded entity is always
            // updated and a newly built one is always inserted.
            if (recKey == null) {
                // doInsert's result becomes saved directly.
                saved = doInsert(posVipOptometry);
            } else {
                // doUpdate sets saved itself, at its last step.
                doUpdate(posVipOptometry);
            }
        } catch (Throwable throwable) {
            // Reached for errors while building the entity, such as a selected type whose text is
            // empty. doInsert and doUpdate catch their own failures.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the same save as the submit buttons and returns the saved flag that this run set.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            doOkButtonActionPerformed();
            return saved;
        } catch (Throwable ex) {
            Logger.getLogger(PosPrescriptionDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Exit is always allowed, with no check for input that has not been saved.
     */
    @Override
    public boolean doCheckForExit() {
        return true;
    }

    /**
     * Disposes the dialog when its window is closing. Nothing is saved on this path.
     */
    private void doFormWindowClosing() {
        // dispose releases the window's resources. Fields such as recKey keep their values on the
        // object.
        try {
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Exposes the home variables so the caller can supply the org and user that new records are
     * stamped with.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // The returned object is the dialog's own instance, the same one the org-id binding reads
        // through the path applicationHomeVariable.homeOrgId.
        return applicationHomeVariable;
    }

    /**
     * Builds every component, binding and layout in one pass. All bindings must be added to
     * bindingGroup before bind() is called at the end, and pack() must run after all layouts are
     * set.
     */
    private void initComponents() {
        // Create the group first. The employee and shop bindings below are added to it before the
        // closing bind().
        bindingGroup = new BindingGroup();
        // All components are created first and configured afterwards, so the configuration and
        // layout code can refer to any of them.
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        // Three collapsible panes. postInit later joins each one with its panel.
        basicInformationTaskPane = new JXTaskPane();
        glassesTaskPane = new JXTaskPane();
        contactLensesTaskPane = new JXTaskPane();
        // Basic panel components: member details, reference number, staff, organisation, shop and
        // treatment date.
        basicInformationPanel = new JPanel();
        typeLabel = new JLabel();
        typeComboBox = new GeneralSystemConstantComboBox();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        cardNoLabel = new JLabel();
        cardNoTextField = new JTextField();
        postalcodeLabel = new JLabel();
        postalcodeTextField = new JTextField();
        vipPhone1Label = new JLabel();
        vipPhone1TextField = new JTextField();
        vipPhone2TextField = new JTextField();
        vipPhone2Label = new JLabel();
        genderComboBox = new GeneralSystemConstantComboBox();
        genderLabel = new JLabel();
        addressLabel = new JLabel();
        addressTextField = new JTextField();
        refNoLabel = new JLabel();
        refNoTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        orgIdLabel = new JLabel();
        sharedOrganizationComboBox = new SharedOrganizationComboBox();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        treatmentDateLabel = new JLabel();
        treatmentDateDatePicker = new JXDatePicker();
        // Glasses panel components, in three blocks: history (His), current entries, and the More
        // block with x names.
        glassesPanel = new JPanel();
        // History block: each column has one header label and an R and an L text field.
        sRSphHisLabel = new JLabel();
        sRSphHisTextField = new JTextField();
        sLSphHisTextField = new JTextField();
        sRCylHisLabel = new JLabel();
        sRCylHisTextField = new JTextField();
        sLCylHisTextField = new JTextField();
        sRAxisHisLabel = new JLabel();
        sRAxisHisTextField = new JTextField();
        sLAxisHisTextField = new JTextField();
        sRAddHisLabel = new JLabel();
        sRAddHisTextField = new JTextField();
        sLAddHisTextField = new JTextField();
        sRPrismHisLabel = new JLabel();
        sRPrismHisTextField = new JTextField();
        sLPrismHisTextField = new JTextField();
        sRBaseHisLabel = new JLabel();
        sRBaseHisTextField = new JTextField();
        sLBaseHisTextField = new JTextField();
        sROlHisLabel = new JLabel();
        sROlHisTextField = new JTextField();
        sLOlHisTextField = new JTextField();
        sRArHisLabel = new JLabel();
        sRArHisTextField = new JTextField();
        sLArHisTextField = new JTextField();
        sRNvHisLabel = new JLabel();
        sRNvHisTextField = new JTextField();
        sLNvHisTextField = new JTextField();
        sRPhHisLabel = new JLabel();
        sRPhHisTextField = new JTextField();
        sLPhHisTextField = new JTextField();
        sRHetHisLabel = new JLabel();
        sRHetHisTextField = new JTextField();
        sLHetHisTextField = new JTextField();
        sRef1HisLabel = new JLabel();
        sRef1HisTextField = new JTextField();
        sRef2HisLabel = new JLabel();
        sRef2HisTextField = new JTextField();
        sRef3HisLabel = new JLabel();
        sRef3HisTextField = new JTextField();
        sRef4HisLabel = new JLabel();
        sRef4HisTextField = new JTextField();
        sLCvHisTextField = new JTextField();
        sRCvHisLabel = new JLabel();
        sRCvHisTextField = new JTextField();
        sRBifHisLabel = new JLabel();
        sRSpdHisLabel = new JLabel();
        sRFpdHisTextField = new JTextField();
        sRSpdHisTextField = new JTextField();
        sLFpdHisTextField = new JTextField();
        sLSpdHisTextField = new JTextField();
        sVCHisLabel = new JLabel();
        sCshiftHisLabel = new JLabel();
        sCshiftHisTextField = new JTextField();
        sVCHisTextField = new JTextField();
        sHCHisLabel = new JLabel();
        sOldcdHisLabel = new JLabel();
        sHCHisTextField = new JTextField();
        sOldcdHisTextField = new JTextField();
        rHisLabel = new JLabel();
        lHisLabel = new JLabel();
        hisseparator = new JSeparator();
        his2separator = new JSeparator();
        historyLabel = new JLabel();
        // Current glasses entries. The column set matches the history block, but these fields are
        // editable and are read back on submit.
        sRSphLabel = new JLabel();
        sRSphTextField = new JTextField();
        sLSphTextField = new JTextField();
        sRCylLabel = new JLabel();
        sRCylTextField = new JTextField();
        sLCylTextField = new JTextField();
        sRAxisLabel = new JLabel();
        sRAxisTextField = new JTextField();
        sLAxisTextField = new JTextField();
        sRAddLabel = new JLabel();
        sRAddTextField = new JTextField();
        sLAddTextField = new JTextField();
        sRPrismLabel = new JLabel();
        sRPrismTextField = new JTextField();
        sLPrismTextField = new JTextField();
        sRBaseLabel = new JLabel();
        sRBaseTextField = new JTextField();
        sLBaseTextField = new JTextField();
        sROlLabel = new JLabel();
        sROlTextField = new JTextField();
        sLOlTextField = new JTextField();
        sRArLabel = new JLabel();
        sRArTextField = new JTextField();
        sLArTextField = new JTextField();
        sRNvLabel = new JLabel();
        sRNvTextField = new JTextField();
        sLNvTextField = new JTextField();
        sRPhLabel = new JLabel();
        sRPhTextField = new JTextField();
        sLPhTextField = new JTextField();
        sRHetLabel = new JLabel();
        sRHetTextField = new JTextField();
        sLHetTextField = new JTextField();
        sRef1Label = new JLabel();
        sRef1TextField = new JTextField();
        sRef2Label = new JLabel();
        sRef2TextField = new JTextField();
        sRef3Label = new JLabel();
        sRef3TextField = new JTextField();
        sRef4Label = new JLabel();
        sRef4TextField = new JTextField();
        sLCvTextField = new JTextField();
        sRCvLabel = new JLabel();
        sRCvTextField = new JTextField();
        sRBifLabel1 = new JLabel();
        sRSpdLabel = new JLabel();
        sRFpdTextField = new JTextField();
        sRSpdTextField = new JTextField();
        sLFpdTextField = new JTextField();
        sLSpdTextField = new JTextField();
        sVCLabel = new JLabel();
        sCshiftLabel = new JLabel();
        sCshiftTextField = new JTextField();
        sVCTextField = new JTextField();
        sHCLabel = new JLabel();
        sOldcdLabel = new JLabel();
        sHCTextField = new JTextField();
        sOldcdTextField = new JTextField();
        rLabel = new JLabel();
        lLabel = new JLabel();
        separator = new JSeparator();
        separator2 = new JSeparator();
        infoLabel = new JLabel();
        midseparator = new JSeparator();
        okButton = new JButton();
        // More block, created in no particular order. The order does not matter, because the
        // layout places each component explicitly.
        xLCvTextField = new JTextField();
        xRArLabel = new JLabel();
        xRSpdLabel = new JLabel();
        xLSpdTextField = new JTextField();
        xRBifLabel = new JLabel();
        xRLabel = new JLabel();
        xRBaseLabel = new JLabel();
        xLLabel = new JLabel();
        xRHetLabel = new JLabel();
        xLNvTextField = new JTextField();
        xRAxisTextField = new JTextField();
        xRCvTextField = new JTextField();
        xRSpdTextField = new JTextField();
        xRFpdTextField = new JTextField();
        xRPrismLabel = new JLabel();
        xLArTextField = new JTextField();
        xLOlTextField = new JTextField();
        xRCvLabel = new JLabel();
        xRPhTextField = new JTextField();
        xLAddTextField = new JTextField();
        xLFpdTextField = new JTextField();
        xRNvTextField = new JTextField();
        xLHetTextField = new JTextField();
        xRArTextField = new JTextField();
        xLCylTextField = new JTextField();
        xRAddTextField = new JTextField();
        xMidseparator = new JSeparator();
        xRCylLabel = new JLabel();
        xRAxisLabel = new JLabel();
        xLBaseTextField = new JTextField();
        moreLabel = new JLabel();
        xLSphTextField = new JTextField();
        xLPrismTextField = new JTextField();
        xRCylTextField = new JTextField();
        xROlTextField = new JTextField();
        xRBaseTextField = new JTextField();
        xROlLabel = new JLabel();
        xRNvLabel = new JLabel();
        xLPhTextField = new JTextField();
        xRAddLabel = new JLabel();
        xRPhLabel = new JLabel();
        xRSphTextField = new JTextField();
        xLAxisTextField = new JTextField();
        xRHetTextField = new JTextField();
        xRPrismTextField = new JTextField();
        separator1 = new JSeparator();
        xRSphLabel = new JLabel();
        // Contact-lens components: lens material, before-fitting checks, after-fitting checks,
        // Ref3 and Ref4, and a second submit button.
        contactLensesPanel = new JPanel();
        cREyelidLabel = new JLabel();
        cREyelidTextField = new JTextField();
        l3Label = new JLabel();
        cLEyelidTextField = new JTextField();
        cRConjunctivaLabel = new JLabel();
        cRConjunctivaTextField = new JTextField();
        cLConjunctivaTextField = new JTextField();
        cRCorneaLabel = new JLabel();
        cRCorneaTextField = new JTextField();
        cLCorneaTextField = new JTextField();
        cRLacrimalLabel = new JLabel();
        cRLacrimalTextField = new JTextField();
        cLLacrimalTextField = new JTextField();
        cRHLabel = new JLabel();
        cRHTextField = new JTextField();
        cLHTextField = new JTextField();
        cRVLabel = new JLabel();
        cRVTextField = new JTextField();
        cLVTextField = new JTextField();
        cRDiaLabel = new JLabel();
        cRDiaTextField = new JTextField();
        cLDiaTextField = new JTextField();
        cRef2TextField = new JTextField();
        cRef1TextField = new JTextField();
        cRef2Label = new JLabel();
        optometryMatLabel = new JLabel();
        cLSphTextField = new JTextField();
        cLCylTextField = new JTextField();
        cLCvTextField = new JTextField();
        cLAxisTextField = new JTextField();
        cRAxisLabel = new JLabel();
        cRCylLabel = new JLabel();
        cRSphLabel = new JLabel();
        cRCvLabel = new JLabel();
        cRSphTextField = new JTextField();
        cRCylTextField = new JTextField();
        cRAxisTextField = new JTextField();
        cRCvTextField = new JTextField();
        checkBeforeFgLabel = new JLabel();
        checkAfterFgLabel = new JLabel();
        cLPushconditionTextField = new JTextField();
        cLCompactnessTextField = new JTextField();
        cLDiopterTextField = new JTextField();
        cLCoverdegreeTextField = new JTextField();
        cLCenterTextField = new JTextField();
        cLWlsfTextField = new JTextField();
        cLWlssTextField = new JTextField();
        cLComfortTextField = new JTextField();
        cRWlsfLabel = new JLabel();
        cRWlsfTextField = new JTextField();
        cRWlssLabel = new JLabel();
        cRWlssTextField = new JTextField();
        cRComfortLabel = new JLabel();
        cRComfortTextField = new JTextField();
        cRPushconditionLabel = new JLabel();
        cRCompactnessLabel = new JLabel();
        cRDiopterLabel = new JLabel();
        cRCoverdegreeLabel = new JLabel();
        cRCenterLabel = new JLabel();
        cRPushconditionTextField = new JTextField();
        cRCompactnessTextField = new JTextField();
        cRDiopterTextField = new JTextField();
        cRCenterTextField = new JTextField();
        cRCoverdegreeTextField = new JTextField();
        cRef3Label = new JLabel();
        cRef3TextField = new JTextField();
        cRef4Label = new JLabel();
        cRef4TextField = new JTextField();
        r2Label = new JLabel();
        l2Label = new JLabel();
        r3Label = new JLabel();
        l4Label = new JLabel();
        r4Label = new JLabel();
        l4Label1 = new JLabel();
        r4Label1 = new JLabel();
        separatorC = new JSeparator();
        separatorC2 = new JSeparator();
        r4Label2 = new JLabel();
        l4Label2 = new JLabel();
        okExButton = new JButton();

        // The window is disposed on close, but the windowClosing listener runs before disposal, so
        // doFormWindowClosing still sees a live dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The listener routes the close event to doFormWindowClosing, which disposes the dialog.
        // After the constructor sets DO_NOTHING_ON_CLOSE, this listener is what closes the window.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A one-pixel empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane");

        taskPaneContainer.setName("taskPaneContainer");

        // The three task panes are not focusable, so tabbing moves from field to field and skips
        // the pane headers.
        basicInformationTaskPane.setFocusable(false);
        // Style 1 is Font.BOLD and style 0 is Font.PLAIN. Panes and labels use bold 12 point, and
        // text fields use plain 12 point.
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane");
        // The title keeps its trailing space as written.
        basicInformationTaskPane.setTitle("Basic ");
        // The panes are added before the panels, so the container receives the three panes and
        // then the three panels.
        taskPaneContainer.add(basicInformationTaskPane);

        glassesTaskPane.setTitle("Glasses");
        // The Glasses and Contact Lenses panes start collapsed, and only Basic starts open.
        glassesTaskPane.setCollapsed(true);
        glassesTaskPane.setFocusable(false);
        glassesTaskPane.setFont(new Font("SansSerif", 1, 12));
        glassesTaskPane.setName("basicInformationTaskPane");
        taskPaneContainer.add(glassesTaskPane);

        contactLensesTaskPane.setCollapsed(true);
        contactLensesTaskPane.setFocusable(false);
        contactLensesTaskPane.setFont(new Font("SansSerif", 1, 12));
        contactLensesTaskPane.setName("basicInformationTaskPane");
        contactLensesTaskPane.setTitle("Contact Lenses");
        taskPaneContainer.add(contactLensesTaskPane);

        basicInformationPanel.setName("logInformationPanel");

        // Basic labels share one pattern: bold, right-aligned text at a fixed 120 by 23 size,
        // which matches the 120 px label slot the layout reserves.
        typeLabel.setFont(new Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        typeLabel.setText("Type:");
        typeLabel.setMaximumSize(new Dimension(120, 23));
        typeLabel.setMinimumSize(new Dimension(120, 23));
        typeLabel.setName("sortNumLabel");
        typeLabel.setPreferredSize(new Dimension(120, 23));

        // The type choices come from the system constants for column TYPE of table
        // POS_VIP_OPTOMETRY.
        typeComboBox.setFont(new Font("SansSerif", 0, 12));
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("POS_VIP_OPTOMETRY");

        vipIdLabel.setFont(new Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("vipIdLabel");
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        // Customer identity fields are read-only. They show the selected customer and cannot be
        // typed into.
        vipIdTextField.setEditable(false);
        vipIdTextField.setFont(new Font("SansSerif", 0, 12));
        vipIdTextField.setName("nameTextField");

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new Font("SansSerif", 0, 12));
        vipNameTextField.setName("redKeyTextField");
        vipNameTextField.setPreferredSize(new Dimension(150, 23));

        // The card number, postal code and phone fields display copies of the member row and are
        // not saved with the prescription.
        cardNoLabel.setFont(new Font("SansSerif", 1, 12));
        cardNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cardNoLabel.setText("Card No:");
        cardNoLabel.setMaximumSize(new Dimension(120, 23));
        cardNoLabel.setMinimumSize(new Dimension(120, 23));
        cardNoLabel.setName("nameLabel");
        cardNoLabel.setPreferredSize(new Dimension(120, 23));
        // Disabling request focus affects only focus requests from mouse clicks on the label.
        cardNoLabel.setRequestFocusEnabled(false);

        cardNoTextField.setEditable(false);
        cardNoTextField.setFont(new Font("SansSerif", 0, 12));
        cardNoTextField.setName("nameTextField");

        postalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel");
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        postalcodeTextField.setEditable(false);
        postalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField");
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));

        vipPhone1Label.setFont(new Font("SansSerif", 1, 12));
        vipPhone1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new Dimension(120, 23));
        vipPhone1Label.setName("nameLabel");
        vipPhone1Label.setPreferredSize(new Dimension(120, 23));
        vipPhone1Label.setRequestFocusEnabled(false);

        vipPhone1TextField.setEditable(false);
        vipPhone1TextField.setFont(new Font("SansSerif", 0, 12));
        vipPhone1TextField.setName("nameTextField");

        vipPhone2TextField.setEditable(false);
        vipPhone2TextField.setFont(new Font("SansSerif", 0, 12));
        vipPhone2TextField.setName("nameTextField");

        vipPhone2Label.setFont(new Font("SansSerif", 1, 12));
        vipPhone2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new Dimension(120, 23));
        vipPhone2Label.setName("nameLabel");
        vipPhone2Label.setPreferredSize(new Dimension(120, 23));
        vipPhone2Label.setRequestFocusEnabled(false);

        // Gender is disabled because it only displays the customer's stored value. Its choices
        // come from the GENDER constants of POS_VIP_MAS.
        genderComboBox.setEnabled(false);
        genderComboBox.setFont(new Font("SansSerif", 0, 12));
        genderComboBox.setSpecifiedColName("GENDER");
        genderComboBox.setSpecifiedTableName("POS_VIP_MAS");

        genderLabel.setFont(new Font("SansSerif", 1, 12));
        genderLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new Dimension(120, 23));
        genderLabel.setMinimumSize(new Dimension(120, 23));
        genderLabel.setName("sortNumLabel");
        genderLabel.setPreferredSize(new Dimension(120, 23));

        addressLabel.setFont(new Font("SansSerif", 1, 12));
        addressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        addressLabel.setText("Address:");
        addressLabel.setMaximumSize(new Dimension(120, 23));
        addressLabel.setMinimumSize(new Dimension(120, 23));
        addressLabel.setName("addressLabel");
        addressLabel.setPreferredSize(new Dimension(120, 23));

        // Read-only. The submit does not copy it into the prescription.
        addressTextField.setEditable(false);
        addressTextField.setFont(new Font("SansSerif", 0, 12));
        addressTextField.setName("addressTextField");

        refNoLabel.setFont(new Font("SansSerif", 1, 12));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("redKeyLabe");
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        // Read-only, so the number shown comes from getRefNo.
        refNoTextField.setEditable(false);
        refNoTextField.setFont(new Font("SansSerif", 0, 12));
        refNoTextField.setName("redKeyTextField");
        refNoTextField.setPreferredSize(new Dimension(150, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("addressLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        // Remark is left editable, unlike the address and contact fields above it.
        remarkTextField.setFont(new Font("SansSerif", 0, 12));
        remarkTextField.setName("addressTextField");

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("redKeyLabe");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        // The employee id is editable. It can be typed in or filled from the lookup button, and
        // either way the binding below updates the name.
        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("redKeyTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        // The name field stays editable and is saved as it reads at submit. The binding rewrites
        // it whenever the id text changes.
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("redKeyTextField");
        empNameTextField.setPreferredSize(new Dimension(150, 23));

        // READ_WRITE binding from the id text to the name text. Each id change runs a post-query
        // on EpEmp that maps empId to name. An id with no match gives whatever the converter
        // returns for a miss, not the previous name.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            // Called before each lookup, so the where clause always adds orgId equal to the
            // current home org. This stops a matching empId in another organisation from
            // resolving.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        // Added before bind(), so it starts together with the rest of the group.
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath. If the resource is missing, getResource returns
        // null and the ImageIcon constructor throws, so this path must stay on the classpath.
        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png")));
        // The lookup list is selected by the id EMP.
        empIdLovButton.setSpecifiedLovId("EMP");
        // The LOV writes the chosen employee id into empIdTextField, which fires the id-to-name
        // binding above.
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        orgIdLabel.setFont(new Font("SansSerif", 1, 12));
        orgIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        orgIdLabel.setText("Organization ID:");
        orgIdLabel.setMaximumSize(new Dimension(120, 23));
        orgIdLabel.setMinimumSize(new Dimension(120, 23));
        orgIdLabel.setName("orgIdLabel");
        orgIdLabel.setPreferredSize(new Dimension(120, 23));

        // Disabled because the organisation comes from the home variable binding below and is only
        // shown here.
        sharedOrganizationComboBox.setEnabled(false);
        sharedOrganizationComboBox.setFont(new Font("SansSerif", 0, 12));
        sharedOrganizationComboBox.setMaximumSize(new Dimension(150, 23));
        sharedOrganizationComboBox.setMinimumSize(new Dimension(150, 23));
        // Minimum, maximum and preferred sizes are all 150 by 23, and the layout also gives it 150
        // px.
        sharedOrganizationComboBox.setPreferredSize(new Dimension(150, 23));
        // Binds the combo's specifiedOrgId to this dialog's applicationHomeVariable.homeOrgId
        // through the property path. Renaming the field or its getter breaks this binding silently
        // at run time.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), sharedOrganizationComboBox, BeanProperty.create("specifiedOrgId")));

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("nameLabel");
        shopIdLabel.setPreferredSize(new Dimension(120, 23));
        shopIdLabel.setRequestFocusEnabled(false);

        // The shop id is read-only. The shop name next to it is filled by the post-query converter
        // from this id.
        shopIdTextField.setEditable(false);
        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setName("nameTextField");

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12));
        shopNameTextField.setName("nameTextField");
        // READ_WRITE binding from the shop id text to the shop name text. It works like the
        // employee pair above but uses the factory converter and adds no org filter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, ELProperty.create("${text}"), shopNameTextField, BeanProperty.create("text"));
        // The PosShopMas_ShopName converter maps a shop id to its name. The cast adapts the
        // factory result to the beansbinding Converter type.
        binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        // Added to the same group, so bind() starts it with the others.
        bindingGroup.addBinding(binding);

        treatmentDateLabel.setFont(new Font("SansSerif", 1, 12));
        treatmentDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        treatmentDateLabel.setText("Treatment Date:");
        treatmentDateLabel.setMaximumSize(new Dimension(120, 23));
        treatmentDateLabel.setMinimumSize(new Dimension(120, 23));
        treatmentDateLabel.setName("sortNumLabel");
        treatmentDateLabel.setPreferredSize(new Dimension(120, 23));

        // The treatment date is shown but cannot be typed into.
        treatmentDateDatePicker.setEditable(false);
        treatmentDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        treatmentDateDatePicker.setName("creasteDateDatePicker");
        treatmentDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // Basic layout: two label-and-field columns about 46 px apart, with labels 120 px wide and
        // fields mostly 80 to 200 px. Example: empId 80 + 2 + name 118 + 2 + button 23 = 225,
        // which lines up with one 200 px field plus the gap.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        // The panel uses this GroupLayout, so every child must appear in both the horizontal and
        // the vertical group below.
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Rows from top to bottom: ref and org; member and type; shop and treatment date; staff
        // and postal code; card and phone 1; gender and phone 2; then address and remark across
        // the width. The right column starts 46 px after the left one. shopNameTextField and
        // vipNameTextField share one 118 px horizontal slot on different rows.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cardNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(46, 46, 46)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(orgIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(sharedOrganizationComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(treatmentDateLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(treatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2))))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(addressLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addressTextField))
                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(remarkTextField, GroupLayout.DEFAULT_SIZE, 542, Short.MAX_VALUE)))
                        .addGap(104, 104, 104))))
        );
        // Each row is 23 px high with 2 px between rows. Eight rows give 8 × 23 + 7 × 2 = 198 px
        // of content.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(orgIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedOrganizationComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(vipNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(typeComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(treatmentDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(treatmentDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cardNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(genderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhone2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addressTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // Panels are added to the container in order: basic, then glasses, then contact lenses.
        taskPaneContainer.add(basicInformationPanel);

        // Several components share setName values such as "redKeyTextField" or "lastupdateLabel".
        // A lookup by component name therefore does not find one unique field.
        glassesPanel.setName("logInformationPanel");

        // Sph column: the His pair below is filled from getSRSph and getSLSph. The layout fixes
        // every history header at 60 by 23, whatever size is set here.
        sRSphHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRSphHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRSphHisLabel.setText("S Sph");
        sRSphHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRSphHisLabel.setMaximumSize(new Dimension(120, 23));
        sRSphHisLabel.setMinimumSize(new Dimension(120, 23));
        sRSphHisLabel.setName("redKeyLabe");
        sRSphHisLabel.setPreferredSize(new Dimension(120, 23));

        // All "His" fields are read-only because they show an earlier record. The matching fields
        // without "His" further down are the editable entries.
        sRSphHisTextField.setEditable(false);
        sRSphHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRSphHisTextField.setName("redKeyTextField");
        sRSphHisTextField.setPreferredSize(new Dimension(150, 23));

        sLSphHisTextField.setEditable(false);
        sLSphHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLSphHisTextField.setName("timeStampTextField");
        sLSphHisTextField.setPreferredSize(new Dimension(150, 23));

        // Cyl column. Its history pair is filled from getSRCyl and getSLCyl.
        sRCylHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRCylHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRCylHisLabel.setText("S Cyl");
        sRCylHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRCylHisLabel.setMaximumSize(new Dimension(120, 23));
        sRCylHisLabel.setMinimumSize(new Dimension(120, 23));
        sRCylHisLabel.setName("creatDateLabel");
        sRCylHisLabel.setPreferredSize(new Dimension(120, 23));

        sRCylHisTextField.setEditable(false);
        sRCylHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRCylHisTextField.setName("redKeyTextField");
        sRCylHisTextField.setPreferredSize(new Dimension(150, 23));

        sLCylHisTextField.setEditable(false);
        sLCylHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLCylHisTextField.setName("creatUserIdTextField");
        sLCylHisTextField.setPreferredSize(new Dimension(150, 23));

        // Axis column. Its history pair is filled from getSRAxis and getSLAxis.
        sRAxisHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRAxisHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRAxisHisLabel.setText("S Axis");
        sRAxisHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRAxisHisLabel.setMaximumSize(new Dimension(120, 23));
        sRAxisHisLabel.setMinimumSize(new Dimension(120, 23));
        sRAxisHisLabel.setName("lastupdateLabel");
        sRAxisHisLabel.setPreferredSize(new Dimension(120, 23));

        sRAxisHisTextField.setEditable(false);
        sRAxisHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRAxisHisTextField.setName("redKeyTextField");
        sRAxisHisTextField.setPreferredSize(new Dimension(150, 23));

        sLAxisHisTextField.setEditable(false);
        sLAxisHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLAxisHisTextField.setName("lastupdateUserIdTextField");
        sLAxisHisTextField.setPreferredSize(new Dimension(150, 23));

        // Add column. Its history pair is filled from getSRAdd and getSLAdd.
        sRAddHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRAddHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRAddHisLabel.setText("S Add");
        sRAddHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRAddHisLabel.setMaximumSize(new Dimension(120, 23));
        sRAddHisLabel.setMinimumSize(new Dimension(120, 23));
        sRAddHisLabel.setName("lastupdateLabel");
        sRAddHisLabel.setPreferredSize(new Dimension(120, 23));

        sRAddHisTextField.setEditable(false);
        sRAddHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRAddHisTextField.setName("redKeyTextField");
        sRAddHisTextField.setPreferredSize(new Dimension(150, 23));

        sLAddHisTextField.setEditable(false);
        sLAddHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLAddHisTextField.setName("redKeyTextField");
        sLAddHisTextField.setPreferredSize(new Dimension(150, 23));

        // Prism column. Its history pair is filled from getSRPrism and getSLPrism.
        sRPrismHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRPrismHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRPrismHisLabel.setText("Prism");
        sRPrismHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRPrismHisLabel.setMaximumSize(new Dimension(120, 23));
        sRPrismHisLabel.setMinimumSize(new Dimension(120, 23));
        sRPrismHisLabel.setName("lastupdateLabel");
        sRPrismHisLabel.setPreferredSize(new Dimension(120, 23));

        sRPrismHisTextField.setEditable(false);
        sRPrismHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRPrismHisTextField.setName("redKeyTextField");
        sRPrismHisTextField.setPreferredSize(new Dimension(150, 23));

        sLPrismHisTextField.setEditable(false);
        sLPrismHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLPrismHisTextField.setName("redKeyTextField");
        sLPrismHisTextField.setPreferredSize(new Dimension(150, 23));

        // Base column. Its history pair is filled from getSRBase and getSLBase.
        sRBaseHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRBaseHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRBaseHisLabel.setText("S Base");
        sRBaseHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRBaseHisLabel.setMaximumSize(new Dimension(120, 23));
        sRBaseHisLabel.setMinimumSize(new Dimension(120, 23));
        sRBaseHisLabel.setName("lastupdateLabel");
        sRBaseHisLabel.setPreferredSize(new Dimension(120, 23));

        sRBaseHisTextField.setEditable(false);
        sRBaseHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRBaseHisTextField.setName("redKeyTextField");
        sRBaseHisTextField.setPreferredSize(new Dimension(150, 23));

        sLBaseHisTextField.setEditable(false);
        sLBaseHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLBaseHisTextField.setName("redKeyTextField");
        sLBaseHisTextField.setPreferredSize(new Dimension(150, 23));

        // Ol column. Its history pair is filled from getSROl and getSLOl.
        sROlHisLabel.setFont(new Font("SansSerif", 1, 12));
        sROlHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sROlHisLabel.setText("S Ol");
        sROlHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sROlHisLabel.setMaximumSize(new Dimension(120, 23));
        sROlHisLabel.setMinimumSize(new Dimension(120, 23));
        sROlHisLabel.setName("lastupdateLabel");
        sROlHisLabel.setPreferredSize(new Dimension(120, 23));

        sROlHisTextField.setEditable(false);
        sROlHisTextField.setFont(new Font("SansSerif", 0, 12));
        sROlHisTextField.setName("redKeyTextField");
        sROlHisTextField.setPreferredSize(new Dimension(150, 23));

        sLOlHisTextField.setEditable(false);
        sLOlHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLOlHisTextField.setName("redKeyTextField");
        sLOlHisTextField.setPreferredSize(new Dimension(150, 23));

        // Ar column. Its history pair is filled from getSRAr and getSLAr.
        sRArHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRArHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRArHisLabel.setText("S Ar");
        sRArHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRArHisLabel.setMaximumSize(new Dimension(120, 23));
        sRArHisLabel.setMinimumSize(new Dimension(120, 23));
        sRArHisLabel.setName("lastupdateLabel");
        sRArHisLabel.setPreferredSize(new Dimension(120, 23));

        sRArHisTextField.setEditable(false);
        sRArHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRArHisTextField.setName("redKeyTextField");
        sRArHisTextField.setPreferredSize(new Dimension(150, 23));

        sLArHisTextField.setEditable(false);
        sLArHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLArHisTextField.setName("redKeyTextField");
        sLArHisTextField.setPreferredSize(new Dimension(150, 23));

        // Nv column. Its history pair is filled from getSRNv and getSLNv.
        sRNvHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRNvHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRNvHisLabel.setText("S Nv");
        sRNvHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRNvHisLabel.setMaximumSize(new Dimension(120, 23));
        sRNvHisLabel.setMinimumSize(new Dimension(120, 23));
        sRNvHisLabel.setName("lastupdateLabel");
        sRNvHisLabel.setPreferredSize(new Dimension(120, 23));

        sRNvHisTextField.setEditable(false);
        sRNvHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRNvHisTextField.setName("redKeyTextField");
        sRNvHisTextField.setPreferredSize(new Dimension(150, 23));

        sLNvHisTextField.setEditable(false);
        sLNvHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLNvHisTextField.setName("redKeyTextField");
        sLNvHisTextField.setPreferredSize(new Dimension(150, 23));

        // Ph column. Its history pair is filled from getSRPh and getSLPh.
        sRPhHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRPhHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRPhHisLabel.setText("S Ph");
        sRPhHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRPhHisLabel.setMaximumSize(new Dimension(120, 23));
        sRPhHisLabel.setMinimumSize(new Dimension(120, 23));
        sRPhHisLabel.setName("lastupdateLabel");
        sRPhHisLabel.setPreferredSize(new Dimension(120, 23));

        sRPhHisTextField.setEditable(false);
        sRPhHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRPhHisTextField.setName("redKeyTextField");
        sRPhHisTextField.setPreferredSize(new Dimension(150, 23));

        sLPhHisTextField.setEditable(false);
        sLPhHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLPhHisTextField.setName("redKeyTextField");
        sLPhHisTextField.setPreferredSize(new Dimension(150, 23));

        // Het column. Its history pair is filled from getSRHet and getSLHet.
        sRHetHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRHetHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRHetHisLabel.setText("S Het");
        sRHetHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRHetHisLabel.setMaximumSize(new Dimension(120, 23));
        sRHetHisLabel.setMinimumSize(new Dimension(120, 23));
        sRHetHisLabel.setName("lastupdateLabel");
        sRHetHisLabel.setPreferredSize(new Dimension(120, 23));

        sRHetHisTextField.setEditable(false);
        sRHetHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRHetHisTextField.setName("redKeyTextField");
        sRHetHisTextField.setPreferredSize(new Dimension(150, 23));

        sLHetHisTextField.setEditable(false);
        sLHetHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLHetHisTextField.setName("redKeyTextField");
        sLHetHisTextField.setPreferredSize(new Dimension(150, 23));

        // Ref labels are right-aligned, end in a colon and have no border, because each sits
        // beside its own field in a row instead of heading a column. This one pairs with getSRef1.
        sRef1HisLabel.setFont(new Font("SansSerif", 1, 12));
        sRef1HisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef1HisLabel.setText("S Ref1:");
        sRef1HisLabel.setMaximumSize(new Dimension(120, 23));
        sRef1HisLabel.setMinimumSize(new Dimension(120, 23));
        sRef1HisLabel.setName("lastupdateLabel");
        sRef1HisLabel.setPreferredSize(new Dimension(120, 23));

        sRef1HisTextField.setEditable(false);
        sRef1HisTextField.setFont(new Font("SansSerif", 0, 12));
        // The Ref fields carry tooltips that give their meaning: Ref1 doctor, Ref2 source, Ref3
        // suggested FG, Ref4 remark.
        sRef1HisTextField.setToolTipText("Doctor");
        sRef1HisTextField.setName("redKeyTextField");
        sRef1HisTextField.setPreferredSize(new Dimension(150, 23));

        // Pairs with the history field filled from getSRef2.
        sRef2HisLabel.setFont(new Font("SansSerif", 1, 12));
        sRef2HisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef2HisLabel.setText("S Ref2:");
        sRef2HisLabel.setMaximumSize(new Dimension(120, 23));
        sRef2HisLabel.setMinimumSize(new Dimension(120, 23));
        sRef2HisLabel.setName("lastupdateLabel");
        sRef2HisLabel.setPreferredSize(new Dimension(120, 23));

        sRef2HisTextField.setEditable(false);
        sRef2HisTextField.setFont(new Font("SansSerif", 0, 12));
        sRef2HisTextField.setToolTipText("Optomety source");
        sRef2HisTextField.setName("redKeyTextField");
        sRef2HisTextField.setPreferredSize(new Dimension(150, 23));

        // Pairs with the history field filled from getSRef3. It is placed last in the Ref row,
        // after Oldcd.
        sRef3HisLabel.setFont(new Font("SansSerif", 1, 12));
        sRef3HisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef3HisLabel.setText("S Ref3:");
        sRef3HisLabel.setMaximumSize(new Dimension(120, 23));
        sRef3HisLabel.setMinimumSize(new Dimension(120, 23));
        sRef3HisLabel.setName("lastupdateLabel");
        sRef3HisLabel.setPreferredSize(new Dimension(120, 23));

        sRef3HisTextField.setEditable(false);
        sRef3HisTextField.setFont(new Font("SansSerif", 0, 12));
        sRef3HisTextField.setToolTipText("Suggest FG");
        sRef3HisTextField.setName("redKeyTextField");
        sRef3HisTextField.setPreferredSize(new Dimension(150, 23));

        // Pairs with the history field filled from getSRef4. It is placed third in the Ref row.
        sRef4HisLabel.setFont(new Font("SansSerif", 1, 12));
        sRef4HisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef4HisLabel.setText("S Ref4:");
        sRef4HisLabel.setMaximumSize(new Dimension(120, 23));
        sRef4HisLabel.setMinimumSize(new Dimension(120, 23));
        sRef4HisLabel.setName("lastupdateLabel");
        sRef4HisLabel.setPreferredSize(new Dimension(120, 23));

        sRef4HisTextField.setEditable(false);
        sRef4HisTextField.setFont(new Font("SansSerif", 0, 12));
        sRef4HisTextField.setToolTipText("Remark");
        sRef4HisTextField.setName("redKeyTextField");
        sRef4HisTextField.setPreferredSize(new Dimension(150, 23));

        // Left-eye Cv history, filled from getSLCv. It is created before its column header.
        sLCvHisTextField.setEditable(false);
        sLCvHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLCvHisTextField.setName("redKeyTextField");
        sLCvHisTextField.setPreferredSize(new Dimension(150, 23));

        // Cv column. Its history pair is filled from getSRCv and getSLCv.
        sRCvHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRCvHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRCvHisLabel.setText("S Cv");
        sRCvHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRCvHisLabel.setMaximumSize(new Dimension(120, 23));
        sRCvHisLabel.setMinimumSize(new Dimension(120, 23));
        sRCvHisLabel.setName("lastupdateLabel");
        sRCvHisLabel.setPreferredSize(new Dimension(120, 23));

        sRCvHisTextField.setEditable(false);
        sRCvHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRCvHisTextField.setName("redKeyTextField");
        sRCvHisTextField.setPreferredSize(new Dimension(150, 23));

        sRBifHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRBifHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // This label's name says Bif, but its text is "S Fpd". It heads the Fpd column.
        sRBifHisLabel.setText("S Fpd");
        sRBifHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRBifHisLabel.setMaximumSize(new Dimension(120, 23));
        sRBifHisLabel.setMinimumSize(new Dimension(120, 23));
        sRBifHisLabel.setName("lastupdateLabel");
        sRBifHisLabel.setPreferredSize(new Dimension(120, 23));

        // Spd column. Its history pair is filled from getSRSpd and getSLSpd.
        sRSpdHisLabel.setFont(new Font("SansSerif", 1, 12));
        sRSpdHisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRSpdHisLabel.setText("S Spd");
        sRSpdHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRSpdHisLabel.setMaximumSize(new Dimension(120, 23));
        sRSpdHisLabel.setMinimumSize(new Dimension(120, 23));
        sRSpdHisLabel.setName("lastupdateLabel");
        sRSpdHisLabel.setPreferredSize(new Dimension(120, 23));

        // The Fpd history pair under the S Fpd header is filled from getSRFpd and getSLFpd.
        sRFpdHisTextField.setEditable(false);
        sRFpdHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRFpdHisTextField.setName("redKeyTextField");
        sRFpdHisTextField.setPreferredSize(new Dimension(150, 23));

        sRSpdHisTextField.setEditable(false);
        sRSpdHisTextField.setFont(new Font("SansSerif", 0, 12));
        sRSpdHisTextField.setName("redKeyTextField");
        sRSpdHisTextField.setPreferredSize(new Dimension(150, 23));

        sLFpdHisTextField.setEditable(false);
        sLFpdHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLFpdHisTextField.setName("redKeyTextField");
        sLFpdHisTextField.setPreferredSize(new Dimension(150, 23));

        sLSpdHisTextField.setEditable(false);
        sLSpdHisTextField.setFont(new Font("SansSerif", 0, 12));
        sLSpdHisTextField.setName("redKeyTextField");
        sLSpdHisTextField.setPreferredSize(new Dimension(150, 23));

        // V C row label. Its field is filled from getSVC.
        sVCHisLabel.setFont(new Font("SansSerif", 1, 12));
        sVCHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sVCHisLabel.setText("S V C:");
        sVCHisLabel.setMaximumSize(new Dimension(120, 23));
        sVCHisLabel.setMinimumSize(new Dimension(120, 23));
        sVCHisLabel.setName("lastupdateLabel");
        sVCHisLabel.setPreferredSize(new Dimension(120, 23));

        // Centre-shift row label. Its field is filled from getSCshift.
        sCshiftHisLabel.setFont(new Font("SansSerif", 1, 12));
        sCshiftHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sCshiftHisLabel.setText("S Cshift:");
        sCshiftHisLabel.setMaximumSize(new Dimension(120, 23));
        sCshiftHisLabel.setMinimumSize(new Dimension(120, 23));
        sCshiftHisLabel.setName("lastupdateLabel");
        sCshiftHisLabel.setPreferredSize(new Dimension(120, 23));

        sCshiftHisTextField.setEditable(false);
        sCshiftHisTextField.setFont(new Font("SansSerif", 0, 12));
        sCshiftHisTextField.setToolTipText("Center shift");
        sCshiftHisTextField.setName("redKeyTextField");
        sCshiftHisTextField.setPreferredSize(new Dimension(150, 23));

        sVCHisTextField.setEditable(false);
        sVCHisTextField.setFont(new Font("SansSerif", 0, 12));
        sVCHisTextField.setName("redKeyTextField");
        sVCHisTextField.setPreferredSize(new Dimension(150, 23));

        // H C row label. Its field is filled from getSHC.
        sHCHisLabel.setFont(new Font("SansSerif", 1, 12));
        sHCHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sHCHisLabel.setText("S H C:");
        sHCHisLabel.setMaximumSize(new Dimension(120, 23));
        sHCHisLabel.setMinimumSize(new Dimension(120, 23));
        sHCHisLabel.setName("lastupdateLabel");
        sHCHisLabel.setPreferredSize(new Dimension(120, 23));

        // Oldcd row label. Its field is filled from getSOldcd.
        sOldcdHisLabel.setFont(new Font("SansSerif", 1, 12));
        sOldcdHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sOldcdHisLabel.setText("S Oldcd:");
        sOldcdHisLabel.setMaximumSize(new Dimension(120, 23));
        sOldcdHisLabel.setMinimumSize(new Dimension(120, 23));
        sOldcdHisLabel.setName("lastupdateLabel");
        sOldcdHisLabel.setPreferredSize(new Dimension(120, 23));

        sHCHisTextField.setEditable(false);
        sHCHisTextField.setFont(new Font("SansSerif", 0, 12));
        sHCHisTextField.setName("redKeyTextField");
        sHCHisTextField.setPreferredSize(new Dimension(150, 23));

        sOldcdHisTextField.setEditable(false);
        sOldcdHisTextField.setFont(new Font("SansSerif", 0, 12));
        sOldcdHisTextField.setToolTipText("old glasses CD");
        sOldcdHisTextField.setName("redKeyTextField");
        sOldcdHisTextField.setPreferredSize(new Dimension(150, 23));

        // The R and L row labels are sized 145 here, but the layout fixes them at 20 px wide.
        // TRAILING alignment puts the letter at the right edge, next to the first column.
        rHisLabel.setFont(new Font("SansSerif", 1, 12));
        rHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rHisLabel.setText("R");
        rHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        rHisLabel.setMaximumSize(new Dimension(145, 23));
        rHisLabel.setMinimumSize(new Dimension(145, 23));
        rHisLabel.setName("timeStampLabel");
        rHisLabel.setPreferredSize(new Dimension(145, 23));

        lHisLabel.setFont(new Font("SansSerif", 1, 12));
        lHisLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lHisLabel.setText("L");
        lHisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lHisLabel.setMaximumSize(new Dimension(145, 23));
        lHisLabel.setMinimumSize(new Dimension(145, 23));
        lHisLabel.setName("timeStampLabel");
        lHisLabel.setPreferredSize(new Dimension(145, 23));

        // Title of the history block, left-aligned and without a border.
        historyLabel.setFont(new Font("SansSerif", 1, 12));
        historyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        historyLabel.setText("History Information");
        historyLabel.setMaximumSize(new Dimension(120, 23));
        historyLabel.setMinimumSize(new Dimension(120, 23));
        historyLabel.setName("redKeyLabe");
        historyLabel.setPreferredSize(new Dimension(120, 23));

        // Current Sph column. The editable pair below is saved through setSRSph and setSLSph.
        sRSphLabel.setFont(new Font("SansSerif", 1, 12));
        sRSphLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRSphLabel.setText("S Sph");
        sRSphLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRSphLabel.setMaximumSize(new Dimension(120, 23));
        sRSphLabel.setMinimumSize(new Dimension(120, 23));
        sRSphLabel.setName("redKeyLabe");
        sRSphLabel.setPreferredSize(new Dimension(120, 23));

        // New-reading fields leave editable at its default (true). Only the history copies above
        // are locked.
        sRSphTextField.setFont(new Font("SansSerif", 0, 12));
        sRSphTextField.setName("redKeyTextField");
        sRSphTextField.setPreferredSize(new Dimension(150, 23));

        sLSphTextField.setFont(new Font("SansSerif", 0, 12));
        sLSphTextField.setName("timeStampTextField");
        sLSphTextField.setPreferredSize(new Dimension(150, 23));

        // Current Cyl column, saved through setSRCyl and setSLCyl.
        sRCylLabel.setFont(new Font("SansSerif", 1, 12));
        sRCylLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRCylLabel.setText("S Cyl");
        sRCylLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRCylLabel.setMaximumSize(new Dimension(120, 23));
        sRCylLabel.setMinimumSize(new Dimension(120, 23));
        sRCylLabel.setName("creatDateLabel");
        sRCylLabel.setPreferredSize(new Dimension(120, 23));

        sRCylTextField.setFont(new Font("SansSerif", 0, 12));
        sRCylTextField.setName("redKeyTextField");
        sRCylTextField.setPreferredSize(new Dimension(150, 23));

        sLCylTextField.setFont(new Font("SansSerif", 0, 12));
        sLCylTextField.setName("creatUserIdTextField");
        sLCylTextField.setPreferredSize(new Dimension(150, 23));

        // Current Axis column, saved through setSRAxis and setSLAxis.
        sRAxisLabel.setFont(new Font("SansSerif", 1, 12));
        sRAxisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRAxisLabel.setText("S Axis");
        sRAxisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRAxisLabel.setMaximumSize(new Dimension(120, 23));
        sRAxisLabel.setMinimumSize(new Dimension(120, 23));
        sRAxisLabel.setName("lastupdateLabel");
        sRAxisLabel.setPreferredSize(new Dimension(120, 23));

        sRAxisTextField.setFont(new Font("SansSerif", 0, 12));
        sRAxisTextField.setName("redKeyTextField");
        sRAxisTextField.setPreferredSize(new Dimension(150, 23));

        sLAxisTextField.setFont(new Font("SansSerif", 0, 12));
        sLAxisTextField.setName("lastupdateUserIdTextField");
        sLAxisTextField.setPreferredSize(new Dimension(150, 23));

        // Current Add column, saved through setSRAdd and setSLAdd.
        sRAddLabel.setFont(new Font("SansSerif", 1, 12));
        sRAddLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRAddLabel.setText("S Add");
        sRAddLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRAddLabel.setMaximumSize(new Dimension(120, 23));
        sRAddLabel.setMinimumSize(new Dimension(120, 23));
        sRAddLabel.setName("lastupdateLabel");
        sRAddLabel.setPreferredSize(new Dimension(120, 23));

        sRAddTextField.setFont(new Font("SansSerif", 0, 12));
        sRAddTextField.setName("redKeyTextField");
        sRAddTextField.setPreferredSize(new Dimension(150, 23));

        sLAddTextField.setFont(new Font("SansSerif", 0, 12));
        sLAddTextField.setName("redKeyTextField");
        sLAddTextField.setPreferredSize(new Dimension(150, 23));

        // Current Prism column, saved through setSRPrism and setSLPrism.
        sRPrismLabel.setFont(new Font("SansSerif", 1, 12));
        sRPrismLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRPrismLabel.setText("S R Prism");
        sRPrismLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRPrismLabel.setMaximumSize(new Dimension(120, 23));
        sRPrismLabel.setMinimumSize(new Dimension(120, 23));
        sRPrismLabel.setName("lastupdateLabel");
        sRPrismLabel.setPreferredSize(new Dimension(120, 23));

        sRPrismTextField.setFont(new Font("SansSerif", 0, 12));
        sRPrismTextField.setName("redKeyTextField");
        sRPrismTextField.setPreferredSize(new Dimension(150, 23));

        sLPrismTextField.setFont(new Font("SansSerif", 0, 12));
        sLPrismTextField.setName("redKeyTextField");
        sLPrismTextField.setPreferredSize(new Dimension(150, 23));

        // Current Base column, saved through setSRBase and setSLBase.
        sRBaseLabel.setFont(new Font("SansSerif", 1, 12));
        sRBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRBaseLabel.setText("S Base");
        sRBaseLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRBaseLabel.setMaximumSize(new Dimension(120, 23));
        sRBaseLabel.setMinimumSize(new Dimension(120, 23));
        sRBaseLabel.setName("lastupdateLabel");
        sRBaseLabel.setPreferredSize(new Dimension(120, 23));

        sRBaseTextField.setFont(new Font("SansSerif", 0, 12));
        sRBaseTextField.setName("redKeyTextField");
        sRBaseTextField.setPreferredSize(new Dimension(150, 23));

        sLBaseTextField.setFont(new Font("SansSerif", 0, 12));
        sLBaseTextField.setName("redKeyTextField");
        sLBaseTextField.setPreferredSize(new Dimension(150, 23));

        // Current Ol column, saved through setSROl and setSLOl.
        sROlLabel.setFont(new Font("SansSerif", 1, 12));
        sROlLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sROlLabel.setText("S Ol");
        sROlLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sROlLabel.setMaximumSize(new Dimension(120, 23));
        sROlLabel.setMinimumSize(new Dimension(120, 23));
        sROlLabel.setName("lastupdateLabel");
        sROlLabel.setPreferredSize(new Dimension(120, 23));

        sROlTextField.setFont(new Font("SansSerif", 0, 12));
        sROlTextField.setName("redKeyTextField");
        sROlTextField.setPreferredSize(new Dimension(150, 23));

        sLOlTextField.setFont(new Font("SansSerif", 0, 12));
        sLOlTextField.setName("redKeyTextField");
        sLOlTextField.setPreferredSize(new Dimension(150, 23));

        // Current Ar column, saved through setSRAr and setSLAr.
        sRArLabel.setFont(new Font("SansSerif", 1, 12));
        sRArLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRArLabel.setText("S Ar");
        sRArLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRArLabel.setMaximumSize(new Dimension(120, 23));
        sRArLabel.setMinimumSize(new Dimension(120, 23));
        sRArLabel.setName("lastupdateLabel");
        sRArLabel.setPreferredSize(new Dimension(120, 23));

        sRArTextField.setFont(new Font("SansSerif", 0, 12));
        sRArTextField.setName("redKeyTextField");
        sRArTextField.setPreferredSize(new Dimension(150, 23));

        sLArTextField.setFont(new Font("SansSerif", 0, 12));
        sLArTextField.setName("redKeyTextField");
        sLArTextField.setPreferredSize(new Dimension(150, 23));

        // Current Nv column, saved through setSRNv and setSLNv.
        sRNvLabel.setFont(new Font("SansSerif", 1, 12));
        sRNvLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRNvLabel.setText("S Nv");
        sRNvLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRNvLabel.setMaximumSize(new Dimension(120, 23));
        sRNvLabel.setMinimumSize(new Dimension(120, 23));
        sRNvLabel.setName("lastupdateLabel");
        sRNvLabel.setPreferredSize(new Dimension(120, 23));

        sRNvTextField.setFont(new Font("SansSerif", 0, 12));
        sRNvTextField.setName("redKeyTextField");
        sRNvTextField.setPreferredSize(new Dimension(150, 23));

        sLNvTextField.setFont(new Font("SansSerif", 0, 12));
        sLNvTextField.setName("redKeyTextField");
        sLNvTextField.setPreferredSize(new Dimension(150, 23));

        // Current Ph column, saved through setSRPh and setSLPh.
        sRPhLabel.setFont(new Font("SansSerif", 1, 12));
        sRPhLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRPhLabel.setText("S Ph");
        sRPhLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRPhLabel.setMaximumSize(new Dimension(120, 23));
        sRPhLabel.setMinimumSize(new Dimension(120, 23));
        sRPhLabel.setName("lastupdateLabel");
        sRPhLabel.setPreferredSize(new Dimension(120, 23));

        sRPhTextField.setFont(new Font("SansSerif", 0, 12));
        sRPhTextField.setName("redKeyTextField");
        sRPhTextField.setPreferredSize(new Dimension(150, 23));

        sLPhTextField.setFont(new Font("SansSerif", 0, 12));
        sLPhTextField.setName("redKeyTextField");
        sLPhTextField.setPreferredSize(new Dimension(150, 23));

        // Current Het column, saved through setSRHet and setSLHet.
        sRHetLabel.setFont(new Font("SansSerif", 1, 12));
        sRHetLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRHetLabel.setText("S Het");
        sRHetLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRHetLabel.setMaximumSize(new Dimension(120, 23));
        sRHetLabel.setMinimumSize(new Dimension(120, 23));
        sRHetLabel.setName("lastupdateLabel");
        sRHetLabel.setPreferredSize(new Dimension(120, 23));

        sRHetTextField.setFont(new Font("SansSerif", 0, 12));
        sRHetTextField.setName("redKeyTextField");
        sRHetTextField.setPreferredSize(new Dimension(150, 23));

        sLHetTextField.setFont(new Font("SansSerif", 0, 12));
        sLHetTextField.setName("redKeyTextField");
        sLHetTextField.setPreferredSize(new Dimension(150, 23));

        // Current Ref1, saved through setSRef1. Its tooltip matches the history copy.
        sRef1Label.setFont(new Font("SansSerif", 1, 12));
        sRef1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef1Label.setText("S Ref1:");
        sRef1Label.setMaximumSize(new Dimension(120, 23));
        sRef1Label.setMinimumSize(new Dimension(120, 23));
        sRef1Label.setName("lastupdateLabel");
        sRef1Label.setPreferredSize(new Dimension(120, 23));

        sRef1TextField.setFont(new Font("SansSerif", 0, 12));
        sRef1TextField.setToolTipText("Doctor");
        sRef1TextField.setName("redKeyTextField");
        sRef1TextField.setPreferredSize(new Dimension(150, 23));

        // Current Ref2, saved through setSRef2.
        sRef2Label.setFont(new Font("SansSerif", 1, 12));
        sRef2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef2Label.setText("S Ref2:");
        sRef2Label.setMaximumSize(new Dimension(120, 23));
        sRef2Label.setMinimumSize(new Dimension(120, 23));
        sRef2Label.setName("lastupdateLabel");
        sRef2Label.setPreferredSize(new Dimension(120, 23));

        sRef2TextField.setFont(new Font("SansSerif", 0, 12));
        sRef2TextField.setToolTipText("Optomety source");
        sRef2TextField.setName("redKeyTextField");
        sRef2TextField.setPreferredSize(new Dimension(150, 23));

        // Current Ref3, saved through setSRef3.
        sRef3Label.setFont(new Font("SansSerif", 1, 12));
        sRef3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef3Label.setText("S Ref3:");
        sRef3Label.setMaximumSize(new Dimension(120, 23));
        sRef3Label.setMinimumSize(new Dimension(120, 23));
        sRef3Label.setName("lastupdateLabel");
        sRef3Label.setPreferredSize(new Dimension(120, 23));

        sRef3TextField.setFont(new Font("SansSerif", 0, 12));
        sRef3TextField.setToolTipText("Suggest FG");
        sRef3TextField.setName("redKeyTextField");
        sRef3TextField.setPreferredSize(new Dimension(150, 23));

        // Current Ref4, saved through setSRef4.
        sRef4Label.setFont(new Font("SansSerif", 1, 12));
        sRef4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        sRef4Label.setText("S Ref4:");
        sRef4Label.setMaximumSize(new Dimension(120, 23));
        sRef4Label.setMinimumSize(new Dimension(120, 23));
        sRef4Label.setName("lastupdateLabel");
        sRef4Label.setPreferredSize(new Dimension(120, 23));

        sRef4TextField.setFont(new Font("SansSerif", 0, 12));
        sRef4TextField.setToolTipText("Remark");
        sRef4TextField.setName("redKeyTextField");
        sRef4TextField.setPreferredSize(new Dimension(150, 23));

        // Current left-eye Cv, saved through setSLCv.
        sLCvTextField.setFont(new Font("SansSerif", 0, 12));
        sLCvTextField.setName("redKeyTextField");
        sLCvTextField.setPreferredSize(new Dimension(150, 23));

        // Current Cv column, saved through setSRCv and setSLCv.
        sRCvLabel.setFont(new Font("SansSerif", 1, 12));
        sRCvLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRCvLabel.setText("S Cv");
        sRCvLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRCvLabel.setMaximumSize(new Dimension(120, 23));
        sRCvLabel.setMinimumSize(new Dimension(120, 23));
        sRCvLabel.setName("lastupdateLabel");
        sRCvLabel.setPreferredSize(new Dimension(120, 23));

        sRCvTextField.setFont(new Font("SansSerif", 0, 12));
        sRCvTextField.setName("redKeyTextField");
        sRCvTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the current Fpd column, as sRBifHisLabel does for the history. The pair is saved
        // through setSRFpd and setSLFpd.
        sRBifLabel1.setFont(new Font("SansSerif", 1, 12));
        sRBifLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        sRBifLabel1.setText("S Fpd");
        sRBifLabel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRBifLabel1.setMaximumSize(new Dimension(120, 23));
        sRBifLabel1.setMinimumSize(new Dimension(120, 23));
        sRBifLabel1.setName("lastupdateLabel");
        sRBifLabel1.setPreferredSize(new Dimension(120, 23));

        // Current Spd column, saved through setSRSpd and setSLSpd.
        sRSpdLabel.setFont(new Font("SansSerif", 1, 12));
        sRSpdLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sRSpdLabel.setText("S Spd");
        sRSpdLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        sRSpdLabel.setMaximumSize(new Dimension(120, 23));
        sRSpdLabel.setMinimumSize(new Dimension(120, 23));
        sRSpdLabel.setName("lastupdateLabel");
        sRSpdLabel.setPreferredSize(new Dimension(120, 23));

        sRFpdTextField.setFont(new Font("SansSerif", 0, 12));
        sRFpdTextField.setName("redKeyTextField");
        sRFpdTextField.setPreferredSize(new Dimension(150, 23));

        sRSpdTextField.setFont(new Font("SansSerif", 0, 12));
        sRSpdTextField.setName("redKeyTextField");
        sRSpdTextField.setPreferredSize(new Dimension(150, 23));

        sLFpdTextField.setFont(new Font("SansSerif", 0, 12));
        sLFpdTextField.setName("redKeyTextField");
        sLFpdTextField.setPreferredSize(new Dimension(150, 23));

        sLSpdTextField.setFont(new Font("SansSerif", 0, 12));
        sLSpdTextField.setName("redKeyTextField");
        sLSpdTextField.setPreferredSize(new Dimension(150, 23));

        // Current V C, saved through setSVC.
        sVCLabel.setFont(new Font("SansSerif", 1, 12));
        sVCLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sVCLabel.setText("S V C:");
        sVCLabel.setMaximumSize(new Dimension(120, 23));
        sVCLabel.setMinimumSize(new Dimension(120, 23));
        sVCLabel.setName("lastupdateLabel");
        sVCLabel.setPreferredSize(new Dimension(120, 23));

        // Current centre shift, saved through setSCshift.
        sCshiftLabel.setFont(new Font("SansSerif", 1, 12));
        sCshiftLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sCshiftLabel.setText("S Cshift:");
        sCshiftLabel.setMaximumSize(new Dimension(120, 23));
        sCshiftLabel.setMinimumSize(new Dimension(120, 23));
        sCshiftLabel.setName("lastupdateLabel");
        sCshiftLabel.setPreferredSize(new Dimension(120, 23));

        sCshiftTextField.setFont(new Font("SansSerif", 0, 12));
        sCshiftTextField.setToolTipText("Center shift");
        sCshiftTextField.setName("redKeyTextField");
        sCshiftTextField.setPreferredSize(new Dimension(150, 23));

        sVCTextField.setFont(new Font("SansSerif", 0, 12));
        sVCTextField.setName("redKeyTextField");
        sVCTextField.setPreferredSize(new Dimension(150, 23));

        // Current H C, saved through setSHC.
        sHCLabel.setFont(new Font("SansSerif", 1, 12));
        sHCLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sHCLabel.setText("S H C:");
        sHCLabel.setMaximumSize(new Dimension(120, 23));
        sHCLabel.setMinimumSize(new Dimension(120, 23));
        sHCLabel.setName("lastupdateLabel");
        sHCLabel.setPreferredSize(new Dimension(120, 23));

        // Current Oldcd, saved through setSOldcd.
        sOldcdLabel.setFont(new Font("SansSerif", 1, 12));
        sOldcdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sOldcdLabel.setText("S Oldcd:");
        sOldcdLabel.setMaximumSize(new Dimension(120, 23));
        sOldcdLabel.setMinimumSize(new Dimension(120, 23));
        sOldcdLabel.setName("lastupdateLabel");
        sOldcdLabel.setPreferredSize(new Dimension(120, 23));

        sHCTextField.setFont(new Font("SansSerif", 0, 12));
        sHCTextField.setName("redKeyTextField");
        sHCTextField.setPreferredSize(new Dimension(150, 23));

        sOldcdTextField.setFont(new Font("SansSerif", 0, 12));
        sOldcdTextField.setToolTipText("old glasses CD");
        sOldcdTextField.setName("redKeyTextField");
        sOldcdTextField.setPreferredSize(new Dimension(150, 23));

        // The row labels for current entries follow the same rule: sized 145 here and fixed at 20
        // px by the layout.
        rLabel.setFont(new Font("SansSerif", 1, 12));
        rLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rLabel.setText("R");
        rLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        rLabel.setMaximumSize(new Dimension(145, 23));
        rLabel.setMinimumSize(new Dimension(145, 23));
        rLabel.setName("timeStampLabel");
        rLabel.setPreferredSize(new Dimension(145, 23));

        lLabel.setFont(new Font("SansSerif", 1, 12));
        lLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lLabel.setText("L");
        lLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lLabel.setMaximumSize(new Dimension(145, 23));
        lLabel.setMinimumSize(new Dimension(145, 23));
        lLabel.setName("timeStampLabel");
        lLabel.setPreferredSize(new Dimension(145, 23));

        // Title of the current-entry block.
        infoLabel.setFont(new Font("SansSerif", 1, 12));
        infoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        infoLabel.setText("Information");
        infoLabel.setMaximumSize(new Dimension(120, 23));
        infoLabel.setMinimumSize(new Dimension(120, 23));
        infoLabel.setName("redKeyLabe");
        infoLabel.setPreferredSize(new Dimension(120, 23));

        // Submit on the glasses panel. It shares a handler with okExButton, so both buttons do the
        // same thing.
        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("Submit (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        // The listener forwards to okButtonActionPerformed, which ignores the event and runs
        // doOkButtonActionPerformed.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        // More block field, saved through setXLCv. More fields are plain, editable and start
        // empty.
        xLCvTextField.setFont(new Font("SansSerif", 0, 12));
        xLCvTextField.setName("redKeyTextField");
        xLCvTextField.setPreferredSize(new Dimension(150, 23));

        // The More headers reuse the S label texts. This one heads the X Ar column, saved through
        // setXRAr and setXLAr.
        xRArLabel.setFont(new Font("SansSerif", 1, 12));
        xRArLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRArLabel.setText("S Ar");
        xRArLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRArLabel.setMaximumSize(new Dimension(120, 23));
        xRArLabel.setMinimumSize(new Dimension(120, 23));
        xRArLabel.setName("lastupdateLabel");
        xRArLabel.setPreferredSize(new Dimension(120, 23));

        // Heads the X Spd column, saved through setXRSpd and setXLSpd.
        xRSpdLabel.setFont(new Font("SansSerif", 1, 12));
        xRSpdLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRSpdLabel.setText("S Spd");
        xRSpdLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRSpdLabel.setMaximumSize(new Dimension(120, 23));
        xRSpdLabel.setMinimumSize(new Dimension(120, 23));
        xRSpdLabel.setName("lastupdateLabel");
        xRSpdLabel.setPreferredSize(new Dimension(120, 23));

        xLSpdTextField.setFont(new Font("SansSerif", 0, 12));
        xLSpdTextField.setName("redKeyTextField");
        xLSpdTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Fpd column, saved through setXRFpd and setXLFpd.
        xRBifLabel.setFont(new Font("SansSerif", 1, 12));
        xRBifLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRBifLabel.setText("S Fpd");
        xRBifLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRBifLabel.setMaximumSize(new Dimension(120, 23));
        xRBifLabel.setMinimumSize(new Dimension(120, 23));
        xRBifLabel.setName("lastupdateLabel");
        xRBifLabel.setPreferredSize(new Dimension(120, 23));

        // R row label of the More block, fixed at 20 px by the layout.
        xRLabel.setFont(new Font("SansSerif", 1, 12));
        xRLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        xRLabel.setText("R");
        xRLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRLabel.setMaximumSize(new Dimension(145, 23));
        xRLabel.setMinimumSize(new Dimension(145, 23));
        xRLabel.setName("timeStampLabel");
        xRLabel.setPreferredSize(new Dimension(145, 23));

        // Heads the X Base column, saved through setXRBase and setXLBase.
        xRBaseLabel.setFont(new Font("SansSerif", 1, 12));
        xRBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRBaseLabel.setText("S Base");
        xRBaseLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRBaseLabel.setMaximumSize(new Dimension(120, 23));
        xRBaseLabel.setMinimumSize(new Dimension(120, 23));
        xRBaseLabel.setName("lastupdateLabel");
        xRBaseLabel.setPreferredSize(new Dimension(120, 23));

        // L row label of the More block.
        xLLabel.setFont(new Font("SansSerif", 1, 12));
        xLLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        xLLabel.setText("L");
        xLLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xLLabel.setMaximumSize(new Dimension(145, 23));
        xLLabel.setMinimumSize(new Dimension(145, 23));
        xLLabel.setName("timeStampLabel");
        xLLabel.setPreferredSize(new Dimension(145, 23));

        // Heads the X Het column, saved through setXRHet and setXLHet.
        xRHetLabel.setFont(new Font("SansSerif", 1, 12));
        xRHetLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRHetLabel.setText("S Het");
        xRHetLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRHetLabel.setMaximumSize(new Dimension(120, 23));
        xRHetLabel.setMinimumSize(new Dimension(120, 23));
        xRHetLabel.setName("lastupdateLabel");
        xRHetLabel.setPreferredSize(new Dimension(120, 23));

        xLNvTextField.setFont(new Font("SansSerif", 0, 12));
        xLNvTextField.setName("redKeyTextField");
        xLNvTextField.setPreferredSize(new Dimension(150, 23));

        xRAxisTextField.setFont(new Font("SansSerif", 0, 12));
        xRAxisTextField.setName("redKeyTextField");
        xRAxisTextField.setPreferredSize(new Dimension(150, 23));

        xRCvTextField.setFont(new Font("SansSerif", 0, 12));
        xRCvTextField.setName("redKeyTextField");
        xRCvTextField.setPreferredSize(new Dimension(150, 23));

        xRSpdTextField.setFont(new Font("SansSerif", 0, 12));
        xRSpdTextField.setName("redKeyTextField");
        xRSpdTextField.setPreferredSize(new Dimension(150, 23));

        xRFpdTextField.setFont(new Font("SansSerif", 0, 12));
        xRFpdTextField.setName("redKeyTextField");
        xRFpdTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Prism column, saved through setXRPrism and setXLPrism.
        xRPrismLabel.setFont(new Font("SansSerif", 1, 12));
        xRPrismLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRPrismLabel.setText("S R Prism");
        xRPrismLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRPrismLabel.setMaximumSize(new Dimension(120, 23));
        xRPrismLabel.setMinimumSize(new Dimension(120, 23));
        xRPrismLabel.setName("lastupdateLabel");
        xRPrismLabel.setPreferredSize(new Dimension(120, 23));

        xLArTextField.setFont(new Font("SansSerif", 0, 12));
        xLArTextField.setName("redKeyTextField");
        xLArTextField.setPreferredSize(new Dimension(150, 23));

        xLOlTextField.setFont(new Font("SansSerif", 0, 12));
        xLOlTextField.setName("redKeyTextField");
        xLOlTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Cv column, saved through setXRCv and setXLCv.
        xRCvLabel.setFont(new Font("SansSerif", 1, 12));
        xRCvLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRCvLabel.setText("S Cv");
        xRCvLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRCvLabel.setMaximumSize(new Dimension(120, 23));
        xRCvLabel.setMinimumSize(new Dimension(120, 23));
        xRCvLabel.setName("lastupdateLabel");
        xRCvLabel.setPreferredSize(new Dimension(120, 23));

        xRPhTextField.setFont(new Font("SansSerif", 0, 12));
        xRPhTextField.setName("redKeyTextField");
        xRPhTextField.setPreferredSize(new Dimension(150, 23));

        xLAddTextField.setFont(new Font("SansSerif", 0, 12));
        xLAddTextField.setName("redKeyTextField");
        xLAddTextField.setPreferredSize(new Dimension(150, 23));

        xLFpdTextField.setFont(new Font("SansSerif", 0, 12));
        xLFpdTextField.setName("redKeyTextField");
        xLFpdTextField.setPreferredSize(new Dimension(150, 23));

        xRNvTextField.setFont(new Font("SansSerif", 0, 12));
        xRNvTextField.setName("redKeyTextField");
        xRNvTextField.setPreferredSize(new Dimension(150, 23));

        xLHetTextField.setFont(new Font("SansSerif", 0, 12));
        xLHetTextField.setName("redKeyTextField");
        xLHetTextField.setPreferredSize(new Dimension(150, 23));

        xRArTextField.setFont(new Font("SansSerif", 0, 12));
        xRArTextField.setName("redKeyTextField");
        xRArTextField.setPreferredSize(new Dimension(150, 23));

        xLCylTextField.setFont(new Font("SansSerif", 0, 12));
        xLCylTextField.setName("creatUserIdTextField");
        xLCylTextField.setPreferredSize(new Dimension(150, 23));

        xRAddTextField.setFont(new Font("SansSerif", 0, 12));
        xRAddTextField.setName("redKeyTextField");
        xRAddTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Cyl column, saved through setXRCyl and setXLCyl.
        xRCylLabel.setFont(new Font("SansSerif", 1, 12));
        xRCylLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRCylLabel.setText("S Cyl");
        xRCylLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRCylLabel.setMaximumSize(new Dimension(120, 23));
        xRCylLabel.setMinimumSize(new Dimension(120, 23));
        xRCylLabel.setName("creatDateLabel");
        xRCylLabel.setPreferredSize(new Dimension(120, 23));

        // Heads the X Axis column, saved through setXRAxis and setXLAxis.
        xRAxisLabel.setFont(new Font("SansSerif", 1, 12));
        xRAxisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRAxisLabel.setText("S Axis");
        xRAxisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRAxisLabel.setMaximumSize(new Dimension(120, 23));
        xRAxisLabel.setMinimumSize(new Dimension(120, 23));
        xRAxisLabel.setName("lastupdateLabel");
        xRAxisLabel.setPreferredSize(new Dimension(120, 23));

        xLBaseTextField.setFont(new Font("SansSerif", 0, 12));
        xLBaseTextField.setName("redKeyTextField");
        xLBaseTextField.setPreferredSize(new Dimension(150, 23));

        // Title of the More block.
        moreLabel.setFont(new Font("SansSerif", 1, 12));
        moreLabel.setHorizontalAlignment(SwingConstants.LEFT);
        moreLabel.setText("More");
        moreLabel.setMaximumSize(new Dimension(120, 23));
        moreLabel.setMinimumSize(new Dimension(120, 23));
        moreLabel.setName("redKeyLabe");
        moreLabel.setPreferredSize(new Dimension(120, 23));

        xLSphTextField.setFont(new Font("SansSerif", 0, 12));
        xLSphTextField.setName("timeStampTextField");
        xLSphTextField.setPreferredSize(new Dimension(150, 23));

        xLPrismTextField.setFont(new Font("SansSerif", 0, 12));
        xLPrismTextField.setName("redKeyTextField");
        xLPrismTextField.setPreferredSize(new Dimension(150, 23));

        xRCylTextField.setFont(new Font("SansSerif", 0, 12));
        xRCylTextField.setName("redKeyTextField");
        xRCylTextField.setPreferredSize(new Dimension(150, 23));

        xROlTextField.setFont(new Font("SansSerif", 0, 12));
        xROlTextField.setName("redKeyTextField");
        xROlTextField.setPreferredSize(new Dimension(150, 23));

        xRBaseTextField.setFont(new Font("SansSerif", 0, 12));
        xRBaseTextField.setName("redKeyTextField");
        xRBaseTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Ol column, saved through setXROl and setXLOl.
        xROlLabel.setFont(new Font("SansSerif", 1, 12));
        xROlLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xROlLabel.setText("S Ol");
        xROlLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xROlLabel.setMaximumSize(new Dimension(120, 23));
        xROlLabel.setMinimumSize(new Dimension(120, 23));
        xROlLabel.setName("lastupdateLabel");
        xROlLabel.setPreferredSize(new Dimension(120, 23));

        // Heads the X Nv column, saved through setXRNv and setXLNv.
        xRNvLabel.setFont(new Font("SansSerif", 1, 12));
        xRNvLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRNvLabel.setText("S Nv");
        xRNvLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRNvLabel.setMaximumSize(new Dimension(120, 23));
        xRNvLabel.setMinimumSize(new Dimension(120, 23));
        xRNvLabel.setName("lastupdateLabel");
        xRNvLabel.setPreferredSize(new Dimension(120, 23));

        xLPhTextField.setFont(new Font("SansSerif", 0, 12));
        xLPhTextField.setName("redKeyTextField");
        xLPhTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Add column, saved through setXRAdd and setXLAdd.
        xRAddLabel.setFont(new Font("SansSerif", 1, 12));
        xRAddLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRAddLabel.setText("S Add");
        xRAddLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRAddLabel.setMaximumSize(new Dimension(120, 23));
        xRAddLabel.setMinimumSize(new Dimension(120, 23));
        xRAddLabel.setName("lastupdateLabel");
        xRAddLabel.setPreferredSize(new Dimension(120, 23));

        // Heads the X Ph column, saved through setXRPh and setXLPh.
        xRPhLabel.setFont(new Font("SansSerif", 1, 12));
        xRPhLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRPhLabel.setText("S Ph");
        xRPhLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRPhLabel.setMaximumSize(new Dimension(120, 23));
        xRPhLabel.setMinimumSize(new Dimension(120, 23));
        xRPhLabel.setName("lastupdateLabel");
        xRPhLabel.setPreferredSize(new Dimension(120, 23));

        xRSphTextField.setFont(new Font("SansSerif", 0, 12));
        xRSphTextField.setName("redKeyTextField");
        xRSphTextField.setPreferredSize(new Dimension(150, 23));

        xLAxisTextField.setFont(new Font("SansSerif", 0, 12));
        xLAxisTextField.setName("lastupdateUserIdTextField");
        xLAxisTextField.setPreferredSize(new Dimension(150, 23));

        xRHetTextField.setFont(new Font("SansSerif", 0, 12));
        xRHetTextField.setName("redKeyTextField");
        xRHetTextField.setPreferredSize(new Dimension(150, 23));

        xRPrismTextField.setFont(new Font("SansSerif", 0, 12));
        xRPrismTextField.setName("redKeyTextField");
        xRPrismTextField.setPreferredSize(new Dimension(150, 23));

        // Heads the X Sph column, saved through setXRSph and setXLSph.
        xRSphLabel.setFont(new Font("SansSerif", 1, 12));
        xRSphLabel.setHorizontalAlignment(SwingConstants.CENTER);
        xRSphLabel.setText("S Sph");
        xRSphLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        xRSphLabel.setMaximumSize(new Dimension(120, 23));
        xRSphLabel.setMinimumSize(new Dimension(120, 23));
        xRSphLabel.setName("redKeyLabe");
        xRSphLabel.setPreferredSize(new Dimension(120, 23));

        // Glasses grid: a 20 px R/L label followed by 14 columns of 60 px with no gaps. That is 20
        // + 14 × 60 = 860 px, which roughly matches the 872 px default width of the scroll pane.
        GroupLayout glassesPanelLayout = new GroupLayout(glassesPanel);
        // As in the basic panel, every glasses component must appear in both dimensions of this
        // layout.
        glassesPanel.setLayout(glassesPanelLayout);
        // Columns run Sph, Cyl, Axis, Nv, Cv, Prism, Base, Ol, Ar, Add, Fpd, Spd, Ph, Het in each
        // block. This differs from the order initVipInfo and the submit copy them in, and it only
        // affects what is shown. okButton sits in its own trailing group, 130 px wide, with its
        // right edge 360 px from the panel's right edge.
        glassesPanelLayout.setHorizontalGroup(
            glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(glassesPanelLayout.createSequentialGroup()
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lHisLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sVCHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sVCHisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCHisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sRef1HisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef1HisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2HisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2HisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4HisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4HisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftHisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdHisTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3HisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3HisTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(rHisLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBifHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetHisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sLSphHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCylHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAxisHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLNvHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCvHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPrismHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLBaseHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLOlHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLArHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAddHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLFpdHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLSpdHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPhHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLHetHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRFpdHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetHisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(hisseparator)
                    .addComponent(historyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sVCLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sVCTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sHCTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(sRef1Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef1TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef2TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef4TextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sCshiftTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sOldcdTextField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sRef3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(rLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBifLabel1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sLSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLOlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sLHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(sRSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sROlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(sRHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(separator)
                    .addComponent(separator2)
                    .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(midseparator)
                    .addComponent(his2separator)
                    .addComponent(xLLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(glassesPanelLayout.createSequentialGroup()
                        .addComponent(xRLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(xRSphLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCylLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAxisLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRNvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCvLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPrismLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRBaseLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xROlLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRArLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAddLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRBifLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRSpdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPhLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRHetLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(xLSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLOlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xLHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(glassesPanelLayout.createSequentialGroup()
                                .addComponent(xRSphTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCylTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAxisTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRNvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRCvTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPrismTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRBaseTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xROlTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRArTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRAddTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRFpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRSpdTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRPhTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(xRHetTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(separator1)
                    .addComponent(moreLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xMidseparator))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, glassesPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addGap(360, 360, 360))
        );
        // Vertical order for each block: title, headers, R row, L row with 0 px gaps, then
        // separators and the Ref and V/H rows with 2 px gaps. The same pattern repeats for
        // history, current and "More".
        glassesPanelLayout.setVerticalGroup(
            glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, glassesPanelLayout.createSequentialGroup()
                .addComponent(historyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRSphHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCylHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBifHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRCylHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSphHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRFpdHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sLSphHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCylHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAxisHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLNvHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCvHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPrismHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLBaseHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLOlHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLArHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAddHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLFpdHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLSpdHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPhHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLHetHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(hisseparator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRef1HisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef1HisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2HisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2HisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4HisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4HisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3HisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3HisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(his2separator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sVCHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sVCHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCHisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCHisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(midseparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBifLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sROlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sLSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLOlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sLHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sRef1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sCshiftTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sOldcdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sRef3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sVCLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sVCTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sHCTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(xMidseparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(moreLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(xRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRNvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPrismLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRBaseLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xROlLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRArLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAddLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRBifLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRSpdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPhLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRHetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(xRCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xROlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xRHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(glassesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(xLSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLNvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLPrismTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLBaseTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLOlTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLArTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLAddTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLFpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLSpdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLPhTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xLHetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The glasses panel goes into the container second, after the basic panel.
        taskPaneContainer.add(glassesPanel);

        // Contact-lens grid: a 30 px R/L label followed by 150 px columns. Four columns give 30 +
        // 4 × 150 = 630 px.
        contactLensesPanel.setName("logInformationPanel");

        // Before-fitting Eyelid column. setCBfREyelid and setCBfLEyelid save its R and L fields.
        cREyelidLabel.setFont(new Font("SansSerif", 1, 12));
        cREyelidLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cREyelidLabel.setText("Eyelid");
        cREyelidLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cREyelidLabel.setMaximumSize(new Dimension(120, 23));
        cREyelidLabel.setMinimumSize(new Dimension(120, 23));
        cREyelidLabel.setName("redKeyLabe");
        cREyelidLabel.setPreferredSize(new Dimension(120, 23));

        cREyelidTextField.setFont(new Font("SansSerif", 0, 12));
        cREyelidTextField.setName("redKeyTextField");
        cREyelidTextField.setPreferredSize(new Dimension(150, 23));

        // L label for the before-fitting rows, fixed at 30 px by the layout.
        l3Label.setFont(new Font("SansSerif", 1, 12));
        l3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        l3Label.setText("L");
        l3Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        l3Label.setMaximumSize(new Dimension(145, 23));
        l3Label.setMinimumSize(new Dimension(145, 23));
        l3Label.setName("timeStampLabel");
        l3Label.setPreferredSize(new Dimension(145, 23));

        cLEyelidTextField.setFont(new Font("SansSerif", 0, 12));
        cLEyelidTextField.setName("timeStampTextField");
        cLEyelidTextField.setPreferredSize(new Dimension(150, 23));

        // Conjunctiva column, saved through setCBfRConjunctiva and setCBfLConjunctiva.
        cRConjunctivaLabel.setFont(new Font("SansSerif", 1, 12));
        cRConjunctivaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRConjunctivaLabel.setText("Conjunctiva");
        cRConjunctivaLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRConjunctivaLabel.setMaximumSize(new Dimension(120, 23));
        cRConjunctivaLabel.setMinimumSize(new Dimension(120, 23));
        cRConjunctivaLabel.setName("creatDateLabel");
        cRConjunctivaLabel.setPreferredSize(new Dimension(120, 23));

        cRConjunctivaTextField.setFont(new Font("SansSerif", 0, 12));
        cRConjunctivaTextField.setName("redKeyTextField");
        cRConjunctivaTextField.setPreferredSize(new Dimension(150, 23));

        cLConjunctivaTextField.setFont(new Font("SansSerif", 0, 12));
        cLConjunctivaTextField.setName("creatUserIdTextField");
        cLConjunctivaTextField.setPreferredSize(new Dimension(150, 23));

        // Cornea column, saved through setCBfRCornea and setCBfLCornea.
        cRCorneaLabel.setFont(new Font("SansSerif", 1, 12));
        cRCorneaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCorneaLabel.setText("Cornea");
        cRCorneaLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCorneaLabel.setMaximumSize(new Dimension(120, 23));
        cRCorneaLabel.setMinimumSize(new Dimension(120, 23));
        cRCorneaLabel.setName("lastupdateLabel");
        cRCorneaLabel.setPreferredSize(new Dimension(120, 23));

        cRCorneaTextField.setFont(new Font("SansSerif", 0, 12));
        cRCorneaTextField.setName("redKeyTextField");
        cRCorneaTextField.setPreferredSize(new Dimension(150, 23));

        cLCorneaTextField.setFont(new Font("SansSerif", 0, 12));
        cLCorneaTextField.setName("lastupdateUserIdTextField");
        cLCorneaTextField.setPreferredSize(new Dimension(150, 23));

        // Lacrimal column, saved through setCBfRLacrimal and setCBfLLacrimal.
        cRLacrimalLabel.setFont(new Font("SansSerif", 1, 12));
        cRLacrimalLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRLacrimalLabel.setText("Lacrimal");
        cRLacrimalLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRLacrimalLabel.setMaximumSize(new Dimension(120, 23));
        cRLacrimalLabel.setMinimumSize(new Dimension(120, 23));
        cRLacrimalLabel.setName("lastupdateLabel");
        cRLacrimalLabel.setPreferredSize(new Dimension(120, 23));

        cRLacrimalTextField.setFont(new Font("SansSerif", 0, 12));
        cRLacrimalTextField.setName("redKeyTextField");
        cRLacrimalTextField.setPreferredSize(new Dimension(150, 23));

        cLLacrimalTextField.setFont(new Font("SansSerif", 0, 12));
        cLLacrimalTextField.setName("redKeyTextField");
        cLLacrimalTextField.setPreferredSize(new Dimension(150, 23));

        // H column of the H/V/Dia group, saved through setCBfRH and setCBfLH.
        cRHLabel.setFont(new Font("SansSerif", 1, 12));
        cRHLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRHLabel.setText("H");
        cRHLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRHLabel.setMaximumSize(new Dimension(120, 23));
        cRHLabel.setMinimumSize(new Dimension(120, 23));
        cRHLabel.setName("lastupdateLabel");
        cRHLabel.setPreferredSize(new Dimension(120, 23));

        cRHTextField.setFont(new Font("SansSerif", 0, 12));
        cRHTextField.setName("redKeyTextField");
        cRHTextField.setPreferredSize(new Dimension(150, 23));

        cLHTextField.setFont(new Font("SansSerif", 0, 12));
        cLHTextField.setName("redKeyTextField");
        cLHTextField.setPreferredSize(new Dimension(150, 23));

        // V column, saved through setCBfRV and setCBfLV.
        cRVLabel.setFont(new Font("SansSerif", 1, 12));
        cRVLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRVLabel.setText("V");
        cRVLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRVLabel.setMaximumSize(new Dimension(120, 23));
        cRVLabel.setMinimumSize(new Dimension(120, 23));
        cRVLabel.setName("lastupdateLabel");
        cRVLabel.setPreferredSize(new Dimension(120, 23));

        cRVTextField.setFont(new Font("SansSerif", 0, 12));
        cRVTextField.setName("redKeyTextField");
        cRVTextField.setPreferredSize(new Dimension(150, 23));

        cLVTextField.setFont(new Font("SansSerif", 0, 12));
        cLVTextField.setName("redKeyTextField");
        cLVTextField.setPreferredSize(new Dimension(150, 23));

        // Dia column, saved through setCBfRDia and setCBfLDia.
        cRDiaLabel.setFont(new Font("SansSerif", 1, 12));
        cRDiaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRDiaLabel.setText("Dia");
        cRDiaLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRDiaLabel.setMaximumSize(new Dimension(120, 23));
        cRDiaLabel.setMinimumSize(new Dimension(120, 23));
        cRDiaLabel.setName("lastupdateLabel");
        cRDiaLabel.setPreferredSize(new Dimension(120, 23));

        cRDiaTextField.setFont(new Font("SansSerif", 0, 12));
        cRDiaTextField.setName("redKeyTextField");
        cRDiaTextField.setPreferredSize(new Dimension(150, 23));

        cLDiaTextField.setFont(new Font("SansSerif", 0, 12));
        cLDiaTextField.setName("redKeyTextField");
        cLDiaTextField.setPreferredSize(new Dimension(150, 23));

        // Sits in the R row of the H/V/Dia group under the Ref2 header and is saved through
        // setCRef2.
        cRef2TextField.setFont(new Font("SansSerif", 0, 12));
        cRef2TextField.setName("redKeyTextField");
        cRef2TextField.setPreferredSize(new Dimension(150, 23));

        // Sits in the L row under the same Ref2 header and is saved through setCRef1.
        cRef1TextField.setFont(new Font("SansSerif", 0, 12));
        cRef1TextField.setName("redKeyTextField");
        cRef1TextField.setPreferredSize(new Dimension(150, 23));

        // Header over both Ref fields, in the fourth slot of the H/V/Dia group.
        cRef2Label.setFont(new Font("SansSerif", 1, 12));
        cRef2Label.setHorizontalAlignment(SwingConstants.CENTER);
        cRef2Label.setText("Ref2");
        cRef2Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRef2Label.setMaximumSize(new Dimension(120, 23));
        cRef2Label.setMinimumSize(new Dimension(120, 23));
        cRef2Label.setName("lastupdateLabel");
        cRef2Label.setPreferredSize(new Dimension(120, 23));

        // Title of the lens material block: Sph, Cyl, Axis and Cv for each eye.
        optometryMatLabel.setFont(new Font("SansSerif", 1, 12));
        optometryMatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        optometryMatLabel.setText("Optometry Material");
        optometryMatLabel.setMaximumSize(new Dimension(120, 23));
        optometryMatLabel.setMinimumSize(new Dimension(120, 23));
        optometryMatLabel.setName("redKeyLabe");
        optometryMatLabel.setPreferredSize(new Dimension(120, 23));

        // Left-eye lens fields. setCLSph, setCLCyl, setCLCv and setCLAxis save these four.
        cLSphTextField.setFont(new Font("SansSerif", 0, 12));
        cLSphTextField.setName("timeStampTextField");
        cLSphTextField.setPreferredSize(new Dimension(150, 23));

        cLCylTextField.setFont(new Font("SansSerif", 0, 12));
        cLCylTextField.setName("creatUserIdTextField");
        cLCylTextField.setPreferredSize(new Dimension(150, 23));

        cLCvTextField.setFont(new Font("SansSerif", 0, 12));
        cLCvTextField.setName("redKeyTextField");
        cLCvTextField.setPreferredSize(new Dimension(150, 23));

        cLAxisTextField.setFont(new Font("SansSerif", 0, 12));
        cLAxisTextField.setName("lastupdateUserIdTextField");
        cLAxisTextField.setPreferredSize(new Dimension(150, 23));

        // Axis header for the lens material rows.
        cRAxisLabel.setFont(new Font("SansSerif", 1, 12));
        cRAxisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRAxisLabel.setText("Axis");
        cRAxisLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRAxisLabel.setMaximumSize(new Dimension(120, 23));
        cRAxisLabel.setMinimumSize(new Dimension(120, 23));
        cRAxisLabel.setName("lastupdateLabel");
        cRAxisLabel.setPreferredSize(new Dimension(120, 23));

        // Cyl header for the lens material rows.
        cRCylLabel.setFont(new Font("SansSerif", 1, 12));
        cRCylLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCylLabel.setText("Cyl");
        cRCylLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCylLabel.setMaximumSize(new Dimension(120, 23));
        cRCylLabel.setMinimumSize(new Dimension(120, 23));
        cRCylLabel.setName("creatDateLabel");
        cRCylLabel.setPreferredSize(new Dimension(120, 23));

        // Sph header. It shares a slot with the Eyelid and H headers in the first 150 px column.
        cRSphLabel.setFont(new Font("SansSerif", 1, 12));
        cRSphLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRSphLabel.setText("Sph");
        cRSphLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRSphLabel.setMaximumSize(new Dimension(120, 23));
        cRSphLabel.setMinimumSize(new Dimension(120, 23));
        cRSphLabel.setName("redKeyLabe");
        cRSphLabel.setPreferredSize(new Dimension(120, 23));

        // Cv header for the lens material rows.
        cRCvLabel.setFont(new Font("SansSerif", 1, 12));
        cRCvLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCvLabel.setText("Cv");
        cRCvLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCvLabel.setMaximumSize(new Dimension(120, 23));
        cRCvLabel.setMinimumSize(new Dimension(120, 23));
        cRCvLabel.setName("lastupdateLabel");
        cRCvLabel.setPreferredSize(new Dimension(120, 23));

        // Right-eye lens fields, saved through setCRSph, setCRCyl, setCRAxis and setCRCv.
        cRSphTextField.setFont(new Font("SansSerif", 0, 12));
        cRSphTextField.setName("redKeyTextField");
        cRSphTextField.setPreferredSize(new Dimension(150, 23));

        cRCylTextField.setFont(new Font("SansSerif", 0, 12));
        cRCylTextField.setName("redKeyTextField");
        cRCylTextField.setPreferredSize(new Dimension(150, 23));

        cRAxisTextField.setFont(new Font("SansSerif", 0, 12));
        cRAxisTextField.setName("redKeyTextField");
        cRAxisTextField.setPreferredSize(new Dimension(150, 23));

        cRCvTextField.setFont(new Font("SansSerif", 0, 12));
        cRCvTextField.setName("redKeyTextField");
        cRCvTextField.setPreferredSize(new Dimension(150, 23));

        // Title of the before-fitting block, whose fields feed the CBf setters.
        checkBeforeFgLabel.setFont(new Font("SansSerif", 1, 12));
        checkBeforeFgLabel.setText("Check Before FG");
        checkBeforeFgLabel.setMaximumSize(new Dimension(120, 23));
        checkBeforeFgLabel.setMinimumSize(new Dimension(120, 23));
        checkBeforeFgLabel.setName("redKeyLabe");
        checkBeforeFgLabel.setPreferredSize(new Dimension(120, 23));

        // Title of the after-fitting block, whose fields feed the CAf setters.
        checkAfterFgLabel.setFont(new Font("SansSerif", 1, 12));
        checkAfterFgLabel.setText("Check After FG");
        checkAfterFgLabel.setMaximumSize(new Dimension(120, 23));
        checkAfterFgLabel.setMinimumSize(new Dimension(120, 23));
        checkAfterFgLabel.setName("redKeyLabe");
        checkAfterFgLabel.setPreferredSize(new Dimension(120, 23));

        // Left-eye after-fitting fields, saved through the matching setCAfL setters.
        cLPushconditionTextField.setFont(new Font("SansSerif", 0, 12));
        cLPushconditionTextField.setName("redKeyTextField");
        cLPushconditionTextField.setPreferredSize(new Dimension(150, 23));

        cLCompactnessTextField.setFont(new Font("SansSerif", 0, 12));
        cLCompactnessTextField.setName("redKeyTextField");
        cLCompactnessTextField.setPreferredSize(new Dimension(150, 23));

        cLDiopterTextField.setFont(new Font("SansSerif", 0, 12));
        cLDiopterTextField.setName("redKeyTextField");
        cLDiopterTextField.setPreferredSize(new Dimension(150, 23));

        cLCoverdegreeTextField.setFont(new Font("SansSerif", 0, 12));
        cLCoverdegreeTextField.setName("redKeyTextField");
        cLCoverdegreeTextField.setPreferredSize(new Dimension(150, 23));

        cLCenterTextField.setFont(new Font("SansSerif", 0, 12));
        cLCenterTextField.setName("redKeyTextField");
        cLCenterTextField.setPreferredSize(new Dimension(150, 23));

        cLWlsfTextField.setFont(new Font("SansSerif", 0, 12));
        cLWlsfTextField.setName("timeStampTextField");
        cLWlsfTextField.setPreferredSize(new Dimension(150, 23));

        cLWlssTextField.setFont(new Font("SansSerif", 0, 12));
        cLWlssTextField.setName("creatUserIdTextField");
        cLWlssTextField.setPreferredSize(new Dimension(150, 23));

        cLComfortTextField.setFont(new Font("SansSerif", 0, 12));
        cLComfortTextField.setName("lastupdateUserIdTextField");
        cLComfortTextField.setPreferredSize(new Dimension(150, 23));

        // Wlsf column, saved through setCAfRWlsf and setCAfLWlsf.
        cRWlsfLabel.setFont(new Font("SansSerif", 1, 12));
        cRWlsfLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRWlsfLabel.setText("Wlsf");
        cRWlsfLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRWlsfLabel.setMaximumSize(new Dimension(120, 23));
        cRWlsfLabel.setMinimumSize(new Dimension(120, 23));
        cRWlsfLabel.setName("redKeyLabe");
        cRWlsfLabel.setPreferredSize(new Dimension(120, 23));

        cRWlsfTextField.setFont(new Font("SansSerif", 0, 12));
        cRWlsfTextField.setName("redKeyTextField");
        cRWlsfTextField.setPreferredSize(new Dimension(150, 23));

        // Wlss column, saved through setCAfRWlss and setCAfLWlss.
        cRWlssLabel.setFont(new Font("SansSerif", 1, 12));
        cRWlssLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRWlssLabel.setText("Wlss");
        cRWlssLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRWlssLabel.setMaximumSize(new Dimension(120, 23));
        cRWlssLabel.setMinimumSize(new Dimension(120, 23));
        cRWlssLabel.setName("creatDateLabel");
        cRWlssLabel.setPreferredSize(new Dimension(120, 23));

        cRWlssTextField.setFont(new Font("SansSerif", 0, 12));
        cRWlssTextField.setName("redKeyTextField");
        cRWlssTextField.setPreferredSize(new Dimension(150, 23));

        // Comfort column, saved through setCAfRComfort and setCAfLComfort.
        cRComfortLabel.setFont(new Font("SansSerif", 1, 12));
        cRComfortLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRComfortLabel.setText("Comfort");
        cRComfortLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRComfortLabel.setMaximumSize(new Dimension(120, 23));
        cRComfortLabel.setMinimumSize(new Dimension(120, 23));
        cRComfortLabel.setName("lastupdateLabel");
        cRComfortLabel.setPreferredSize(new Dimension(120, 23));

        cRComfortTextField.setFont(new Font("SansSerif", 0, 12));
        cRComfortTextField.setName("redKeyTextField");
        cRComfortTextField.setPreferredSize(new Dimension(150, 23));

        // Push condition column, saved through setCAfRPushcondition and setCAfLPushcondition.
        cRPushconditionLabel.setFont(new Font("SansSerif", 1, 12));
        cRPushconditionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRPushconditionLabel.setText("Pushcondition");
        cRPushconditionLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRPushconditionLabel.setMaximumSize(new Dimension(120, 23));
        cRPushconditionLabel.setMinimumSize(new Dimension(120, 23));
        cRPushconditionLabel.setName("lastupdateLabel");
        cRPushconditionLabel.setPreferredSize(new Dimension(120, 23));

        // Compactness column, saved through setCAfRCompactness and setCAfLCompactness.
        cRCompactnessLabel.setFont(new Font("SansSerif", 1, 12));
        cRCompactnessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCompactnessLabel.setText("Compactness");
        cRCompactnessLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCompactnessLabel.setMaximumSize(new Dimension(120, 23));
        cRCompactnessLabel.setMinimumSize(new Dimension(120, 23));
        cRCompactnessLabel.setName("lastupdateLabel");
        cRCompactnessLabel.setPreferredSize(new Dimension(120, 23));

        // Diopter column, saved through setCAfRDiopter and setCAfLDiopter.
        cRDiopterLabel.setFont(new Font("SansSerif", 1, 12));
        cRDiopterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRDiopterLabel.setText("Diopter");
        cRDiopterLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRDiopterLabel.setMaximumSize(new Dimension(120, 23));
        cRDiopterLabel.setMinimumSize(new Dimension(120, 23));
        cRDiopterLabel.setName("lastupdateLabel");
        cRDiopterLabel.setPreferredSize(new Dimension(120, 23));

        // Cover degree column, saved through setCAfRCoverdegree and setCAfLCoverdegree.
        cRCoverdegreeLabel.setFont(new Font("SansSerif", 1, 12));
        cRCoverdegreeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCoverdegreeLabel.setText("Coverdegree");
        cRCoverdegreeLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCoverdegreeLabel.setMaximumSize(new Dimension(120, 23));
        cRCoverdegreeLabel.setMinimumSize(new Dimension(120, 23));
        cRCoverdegreeLabel.setName("lastupdateLabel");
        cRCoverdegreeLabel.setPreferredSize(new Dimension(120, 23));

        // Centre column, saved through setCAfRCenter and setCAfLCenter.
        cRCenterLabel.setFont(new Font("SansSerif", 1, 12));
        cRCenterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cRCenterLabel.setText("Center");
        cRCenterLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        cRCenterLabel.setMaximumSize(new Dimension(120, 23));
        cRCenterLabel.setMinimumSize(new Dimension(120, 23));
        cRCenterLabel.setName("lastupdateLabel");
        cRCenterLabel.setPreferredSize(new Dimension(120, 23));

        // Right-eye after-fitting fields, saved through the matching setCAfR setters.
        cRPushconditionTextField.setFont(new Font("SansSerif", 0, 12));
        cRPushconditionTextField.setName("redKeyTextField");
        cRPushconditionTextField.setPreferredSize(new Dimension(150, 23));

        cRCompactnessTextField.setFont(new Font("SansSerif", 0, 12));
        cRCompactnessTextField.setName("redKeyTextField");
        cRCompactnessTextField.setPreferredSize(new Dimension(150, 23));

        cRDiopterTextField.setFont(new Font("SansSerif", 0, 12));
        cRDiopterTextField.setName("redKeyTextField");
        cRDiopterTextField.setPreferredSize(new Dimension(150, 23));

        cRCenterTextField.setFont(new Font("SansSerif", 0, 12));
        cRCenterTextField.setName("redKeyTextField");
        cRCenterTextField.setPreferredSize(new Dimension(150, 23));

        cRCoverdegreeTextField.setFont(new Font("SansSerif", 0, 12));
        cRCoverdegreeTextField.setName("redKeyTextField");
        cRCoverdegreeTextField.setPreferredSize(new Dimension(150, 23));

        // Ref3 and Ref4 use the row style of label: right-aligned, a colon, no border. The layout
        // gives the Ref3 label 120 px and the Ref4 label 100 px.
        cRef3Label.setFont(new Font("SansSerif", 1, 12));
        cRef3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef3Label.setText("Ref3:");
        cRef3Label.setMaximumSize(new Dimension(120, 23));
        cRef3Label.setMinimumSize(new Dimension(120, 23));
        cRef3Label.setName("lastupdateLabel");
        cRef3Label.setPreferredSize(new Dimension(120, 23));

        cRef3TextField.setFont(new Font("SansSerif", 0, 12));
        cRef3TextField.setName("redKeyTextField");
        cRef3TextField.setPreferredSize(new Dimension(150, 23));

        // The Ref4 text keeps its leading space as written.
        cRef4Label.setFont(new Font("SansSerif", 1, 12));
        cRef4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        cRef4Label.setText(" Ref4:");
        cRef4Label.setMaximumSize(new Dimension(120, 23));
        cRef4Label.setMinimumSize(new Dimension(120, 23));
        cRef4Label.setName("lastupdateLabel");
        cRef4Label.setPreferredSize(new Dimension(120, 23));

        cRef4TextField.setFont(new Font("SansSerif", 0, 12));
        cRef4TextField.setName("redKeyTextField");
        cRef4TextField.setPreferredSize(new Dimension(150, 23));

        // R and L row labels for the blocks: r2/l2 material, r3/l3 before-fitting, r4/l4 H/V/Dia,
        // and r4Label1/l4Label1 and r4Label2/l4Label2 for the two after-fitting groups. The layout
        // fixes each at 30 px.
        r2Label.setFont(new Font("SansSerif", 1, 12));
        r2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        r2Label.setText("R");
        r2Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        r2Label.setMaximumSize(new Dimension(145, 23));
        r2Label.setMinimumSize(new Dimension(145, 23));
        r2Label.setName("timeStampLabel");
        r2Label.setPreferredSize(new Dimension(145, 23));

        l2Label.setFont(new Font("SansSerif", 1, 12));
        l2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        l2Label.setText("L");
        l2Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        l2Label.setMaximumSize(new Dimension(145, 23));
        l2Label.setMinimumSize(new Dimension(145, 23));
        l2Label.setName("timeStampLabel");
        l2Label.setPreferredSize(new Dimension(145, 23));

        r3Label.setFont(new Font("SansSerif", 1, 12));
        r3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        r3Label.setText("R");
        r3Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        r3Label.setMaximumSize(new Dimension(145, 23));
        r3Label.setMinimumSize(new Dimension(145, 23));
        r3Label.setName("timeStampLabel");
        r3Label.setPreferredSize(new Dimension(145, 23));

        l4Label.setFont(new Font("SansSerif", 1, 12));
        l4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        l4Label.setText("L");
        l4Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        l4Label.setMaximumSize(new Dimension(145, 23));
        l4Label.setMinimumSize(new Dimension(145, 23));
        l4Label.setName("timeStampLabel");
        l4Label.setPreferredSize(new Dimension(145, 23));

        r4Label.setFont(new Font("SansSerif", 1, 12));
        r4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        r4Label.setText("R");
        r4Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        r4Label.setMaximumSize(new Dimension(145, 23));
        r4Label.setMinimumSize(new Dimension(145, 23));
        r4Label.setName("timeStampLabel");
        r4Label.setPreferredSize(new Dimension(145, 23));

        l4Label1.setFont(new Font("SansSerif", 1, 12));
        l4Label1.setHorizontalAlignment(SwingConstants.TRAILING);
        l4Label1.setText("L");
        l4Label1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        l4Label1.setMaximumSize(new Dimension(145, 23));
        l4Label1.setMinimumSize(new Dimension(145, 23));
        l4Label1.setName("timeStampLabel");
        l4Label1.setPreferredSize(new Dimension(145, 23));

        r4Label1.setFont(new Font("SansSerif", 1, 12));
        r4Label1.setHorizontalAlignment(SwingConstants.TRAILING);
        r4Label1.setText("R");
        r4Label1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        r4Label1.setMaximumSize(new Dimension(145, 23));
        r4Label1.setMinimumSize(new Dimension(145, 23));
        r4Label1.setName("timeStampLabel");
        r4Label1.setPreferredSize(new Dimension(145, 23));

        r4Label2.setFont(new Font("SansSerif", 1, 12));
        r4Label2.setHorizontalAlignment(SwingConstants.TRAILING);
        r4Label2.setText("R");
        r4Label2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        r4Label2.setMaximumSize(new Dimension(145, 23));
        r4Label2.setMinimumSize(new Dimension(145, 23));
        r4Label2.setName("timeStampLabel");
        r4Label2.setPreferredSize(new Dimension(145, 23));

        l4Label2.setFont(new Font("SansSerif", 1, 12));
        l4Label2.setHorizontalAlignment(SwingConstants.TRAILING);
        l4Label2.setText("L");
        l4Label2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        l4Label2.setMaximumSize(new Dimension(145, 23));
        l4Label2.setMinimumSize(new Dimension(145, 23));
        l4Label2.setName("timeStampLabel");
        l4Label2.setPreferredSize(new Dimension(145, 23));

        // A second submit button for the contact-lens panel. It has the same text and action as
        // okButton.
        okExButton.setFont(new Font("SansSerif", 1, 13));
        okExButton.setText("Submit (Enter)");
        okExButton.setMaximumSize(new Dimension(100, 23));
        okExButton.setMinimumSize(new Dimension(100, 23));
        okExButton.setPreferredSize(new Dimension(100, 23));
        // Forwards to okExButtonActionPerformed, which runs the same save as okButton.
        okExButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okExButtonActionPerformed(evt);
            }
        });

        // As in the other panels, each contact-lens component appears in both groups of this
        // layout.
        GroupLayout contactLensesPanelLayout = new GroupLayout(contactLensesPanel);
        contactLensesPanel.setLayout(contactLensesPanelLayout);
        // The H/V/Dia rows start with a fixed 30 px gap instead of a label column, so their fields
        // line up with the 30 px row labels above. okExButton shares a horizontal group with
        // cRef4TextField, indented 10 px, and sits in the row below it. The two separators default
        // to 823 px and can grow.
        contactLensesPanelLayout.setHorizontalGroup(
            contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, contactLensesPanelLayout.createSequentialGroup()
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(separatorC2, GroupLayout.DEFAULT_SIZE, 823, Short.MAX_VALUE)
                    .addComponent(separatorC, GroupLayout.DEFAULT_SIZE, 823, Short.MAX_VALUE)
                    .addComponent(optometryMatLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBeforeFgLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkAfterFgLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(r4Label2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(l4Label2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .addComponent(r4Label1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addComponent(l4Label1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCoverdegreeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLDiopterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRDiopterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRDiopterLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLCompactnessTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCompactnessTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRCompactnessLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(cLPushconditionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRPushconditionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRPushconditionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(cLWlsfTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRWlsfTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRWlsfLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRWlssTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRComfortTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRCenterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRWlssLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRComfortLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRCenterLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cLWlssTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLComfortTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLCenterTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cRHTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLHTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cLVTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cLDiaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRef1TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRVTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRDiaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRef2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(r4Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l4Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l3Label, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(l2Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(r2Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addComponent(r3Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cRHLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRSphLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cRSphTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLSphTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cREyelidLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cREyelidTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cLEyelidTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRCorneaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRLacrimalTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRCylLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRAxisLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRCvLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addComponent(cRCylTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRAxisTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(cRCvTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cLCylTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRConjunctivaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cRCorneaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cRLacrimalLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                        .addComponent(cLAxisTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cLCvTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cLConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cRVLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRDiaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLCorneaTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cRef2Label, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cLLacrimalTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(GroupLayout.Alignment.LEADING, contactLensesPanelLayout.createSequentialGroup()
                        .addComponent(cRef3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cRef3TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(cRef4Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(okExButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                            .addComponent(cRef4TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Top to bottom: material title, headers, R row and L row, then a separator and the
        // before-fitting title with its rows. The H/V/Dia headers and rows follow, then a
        // separator, the after-fitting title and its two groups, and the Ref3/Ref4 row. A
        // stretchable gap keeps okExButton at the bottom of the panel.
        contactLensesPanelLayout.setVerticalGroup(
            contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactLensesPanelLayout.createSequentialGroup()
                .addComponent(optometryMatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cRSphLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cRCvLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cRAxisLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cRCylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLCvTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLAxisTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCylTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLSphTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separatorC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(checkBeforeFgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRCorneaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRConjunctivaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cREyelidLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRLacrimalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cREyelidTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCorneaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRLacrimalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(r3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLEyelidTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLConjunctivaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCorneaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLLacrimalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRef2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRHLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRVLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRVTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRHTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(r4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(l4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLHTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLVTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLDiaTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separatorC2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(checkAfterFgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRComfortLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlssLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlsfLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCenterLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r4Label1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlsfTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRWlssTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRComfortTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCenterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cLComfortTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLWlssTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLWlsfTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCenterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(l4Label1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRCoverdegreeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiopterLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCompactnessLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRPushconditionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(r4Label2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRDiopterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRCompactnessTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRPushconditionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(l4Label2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCoverdegreeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLDiopterTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLCompactnessTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cLPushconditionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactLensesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cRef3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cRef4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okExButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );

        // The contact-lens panel is added last.
        taskPaneContainer.add(contactLensesPanel);

        // Everything sits inside the scroll pane, so opening a collapsed pane scrolls instead of
        // growing the dialog.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds only the scroll pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // With zero gaps, the scroll pane fills the content pane, at 872 × 459 by default.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 872, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // Mirrors the horizontal group, with a default height of 459 px that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Starts all bindings, including the employee-name and shop-name post-queries. Bindings
        // added after this call are not bound by it.
        bindingGroup.bind();

        // pack() sizes the dialog from the preferred sizes set above, so it must come after every
        // layout.
        pack();
    }

    /**
     * Forwards the close event to PosDialog. The dialog is disposed afterwards by
     * DISPOSE_ON_CLOSE.
     */
    private void formWindowClosing(WindowEvent evt) {
        // Delegates to doFormWindowClosing, which calls dispose.
        doFormWindowClosing();
    }

    /**
     * Both submit listeners end in doOkButtonActionPerformed, and neither uses the event object.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    /**
     * The contact-lens submit runs the same action as the glasses submit.
     */
    private void okExButtonActionPerformed(ActionEvent evt) {
        // The event is ignored. What is saved depends only on the form contents and on recKey.
        doOkButtonActionPerformed();
    }
}
