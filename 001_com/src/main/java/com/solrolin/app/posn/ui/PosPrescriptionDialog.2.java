package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.PosVipOptometry;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.SharedOrganizationComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Dialog that fills a PosVipOptometry record from its form fields and saves it. The record is
 * inserted when recKey is null and updated otherwise. Components are public fields, and the save
 * step reads them directly.
 */
public class PosPrescriptionDialog extends PosDialog implements EpbApplication {

    /**
     * Supplies the home org and user that are stamped on newly created records.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String vipId;
    /**
     * Key of the record being edited, or null when the dialog creates a new record. It is checked
     * twice in the save step: once to choose between building and loading the entity, and once to
     * choose between insert and update. Both checks must agree.
     */
    private BigDecimal recKey;
    /**
     * Holds named parameters for the dialog. Nothing in this file reads or writes it.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    public JLabel addressLabel;
    public JTextField addressTextField;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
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
    public JTextField cRef1TextField;
    public JLabel cRef2Label;
    public JTextField cRef2TextField;
    public JLabel cRef3Label;
    public JTextField cRef3TextField;
    public JLabel cRef4Label;
    public JTextField cRef4TextField;
    public JLabel cardNoLabel;
    public JTextField cardNoTextField;
    public JLabel checkAfterFgLabel;
    public JLabel checkBeforeFgLabel;
    public JPanel contactLensesPanel;
    public JXTaskPane contactLensesTaskPane;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public GeneralSystemConstantComboBox genderComboBox;
    public JLabel genderLabel;
    public JPanel glassesPanel;
    public JXTaskPane glassesTaskPane;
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
    public JTextField postalcodeTextField;
    public JLabel r2Label;
    public JLabel r3Label;
    public JLabel r4Label;
    public JLabel r4Label1;
    public JLabel r4Label2;
    public JLabel rHisLabel;
    public JLabel rLabel;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    public JLabel sCshiftHisLabel;
    public JTextField sCshiftHisTextField;
    public JLabel sCshiftLabel;
    public JTextField sCshiftTextField;
    public JLabel sHCHisLabel;
    public JTextField sHCHisTextField;
    public JLabel sHCLabel;
    public JTextField sHCTextField;
    public JTextField sLAddHisTextField;
    public JTextField sLAddTextField;
    public JTextField sLArHisTextField;
    public JTextField sLArTextField;
    public JTextField sLAxisHisTextField;
    public JTextField sLAxisTextField;
    public JTextField sLBaseHisTextField;
    public JTextField sLBaseTextField;
    public JTextField sLCvHisTextField;
    public JTextField sLCvTextField;
    public JTextField sLCylHisTextField;
    public JTextField sLCylTextField;
    public JTextField sLFpdHisTextField;
    public JTextField sLFpdTextField;
    public JTextField sLHetHisTextField;
    public JTextField sLHetTextField;
    public JTextField sLNvHisTextField;
    public JTextField sLNvTextField;
    public JTextField sLOlHisTextField;
    public JTextField sLOlTextField;
    public JTextField sLPhHisTextField;
    public JTextField sLPhTextField;
    public JTextField sLPrismHisTextField;
    public JTextField sLPrismTextField;
    public JTextField sLSpdHisTextField;
    public JTextField sLSpdTextField;
    public JTextField sLSphHisTextField;
    public JTextField sLSphTextField;
    public JLabel sOldcdHisLabel;
    public JTextField sOldcdHisTextField;
    public JLabel sOldcdLabel;
    public JTextField sOldcdTextField;
    public JLabel sRAddHisLabel;
    public JTextField sRAddHisTextField;
    public JLabel sRAddLabel;
    public JTextField sRAddTextField;
    public JLabel sRArHisLabel;
    public JTextField sRArHisTextField;
    public JLabel sRArLabel;
    public JTextField sRArTextField;
    public JLabel sRAxisHisLabel;
    public JTextField sRAxisHisTextField;
    public JLabel sRAxisLabel;
    public JTextField sRAxisTextField;
    public JLabel sRBaseHisLabel;
    public JTextField sRBaseHisTextField;
    public JLabel sRBaseLabel;
    public JTextField sRBaseTextField;
    public JLabel sRBifHisLabel;
    public JLabel sRBifLabel1;
    public JLabel sRCvHisLabel;
    public JTextField sRCvHisTextField;
    public JLabel sRCvLabel;
    public JTextField sRCvTextField;
    public JLabel sRCylHisLabel;
    public JTextField sRCylHisTextField;
    public JLabel sRCylLabel;
    public JTextField sRCylTextField;
    public JTextField sRFpdHisTextField;
    public JTextField sRFpdTextField;
    public JLabel sRHetHisLabel;
    public JTextField sRHetHisTextField;
    public JLabel sRHetLabel;
    public JTextField sRHetTextField;
    public JLabel sRNvHisLabel;
    public JTextField sRNvHisTextField;
    public JLabel sRNvLabel;
    public JTextField sRNvTextField;
    public JLabel sROlHisLabel;
    public JTextField sROlHisTextField;
    public JLabel sROlLabel;
    public JTextField sROlTextField;
    public JLabel sRPhHisLabel;
    public JTextField sRPhHisTextField;
    public JLabel sRPhLabel;
    public JTextField sRPhTextField;
    public JLabel sRPrismHisLabel;
    public JTextField sRPrismHisTextField;
    public JLabel sRPrismLabel;
    public JTextField sRPrismTextField;
    public JLabel sRSpdHisLabel;
    public JTextField sRSpdHisTextField;
    public JLabel sRSpdLabel;
    public JTextField sRSpdTextField;
    public JLabel sRSphHisLabel;
    public JTextField sRSphHisTextField;
    public JLabel sRSphLabel;
    public JTextField sRSphTextField;
    public JLabel sRef1HisLabel;
    public JTextField sRef1HisTextField;
    public JLabel sRef1Label;
    public JTextField sRef1TextField;
    public JLabel sRef2HisLabel;
    public JTextField sRef2HisTextField;
    public JLabel sRef2Label;
    public JTextField sRef2TextField;
    public JLabel sRef3HisLabel;
    public JTextField sRef3HisTextField;
    public JLabel sRef3Label;
    public JTextField sRef3TextField;
    public JLabel sRef4HisLabel;
    public JTextField sRef4HisTextField;
    public JLabel sRef4Label;
    public JTextField sRef4TextField;
    public JLabel sVCHisLabel;
    public JTextField sVCHisTextField;
    public JLabel sVCLabel;
    public JTextField sVCTextField;
    public JScrollPane scrollPane;
    public JSeparator separator;
    public JSeparator separator1;
    public JSeparator separator2;
    public JSeparator separatorC;
    public JSeparator separatorC2;
    public SharedOrganizationComboBox sharedOrganizationComboBox;
    public JLabel shopIdLabel;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JXDatePicker treatmentDateDatePicker;
    public JLabel treatmentDateLabel;
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    public JLabel vipPhone1Label;
    public JTextField vipPhone1TextField;
    public JLabel vipPhone2Label;
    public JTextField vipPhone2TextField;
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
    private BindingGroup bindingGroup;

    /**
     * Copies every form field onto a PosVipOptometry entity and persists it. Any failure,
     * including one from the insert or update, is logged and shown to the user here and is not
     * rethrown to the caller.
     */
    private void doOkButtonActionPerformed() {
        try {
            PosVipOptometry posVipOptometry;
            // New record. Org, creator, creation time and treatment date are set only on this
            // path, so an update keeps the values stored when the record was created.
            if (recKey == null) {
                posVipOptometry = new PosVipOptometry();
                posVipOptometry.setOrgId(applicationHomeVariable.getHomeOrgId());
                posVipOptometry.setCreateDate(new Date());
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
            posVipOptometry.setRemark(remarkTextField.getText());
            // The reference number comes from getRefNo rather than straight from refNoTextField.
            posVipOptometry.setRefNo(getRefNo());
            posVipOptometry.setEmpId(empIdTextField.getText());
            posVipOptometry.setEmpName(empNameTextField.getText());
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
            posVipOptometry.setCRef1(cRef1TextField.getText());
            posVipOptometry.setCRef2(cRef2TextField.getText());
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
            posVipOptometry.setCRef3(cRef3TextField.getText());
            posVipOptometry.setCRef4(cRef4TextField.getText());
            posVipOptometry.setCRSph(cRSphTextField.getText());
            posVipOptometry.setCLSph(cLSphTextField.getText());
            posVipOptometry.setCRCyl(cRCylTextField.getText());
            posVipOptometry.setCLCyl(cLCylTextField.getText());
            posVipOptometry.setCRAxis(cRAxisTextField.getText());
            posVipOptometry.setCLAxis(cLAxisTextField.getText());

            posVipOptometry.setCRCv(cRCvTextField.getText());
            posVipOptometry.setCLCv(cLCvTextField.getText());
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
                doInsert(posVipOptometry);
            } else {
                doUpdate(posVipOptometry);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public boolean doCheckForOK() {
        try {
            doOkButtonActionPerformed();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPrescriptionDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    @Override
    public boolean doCheckForExit() {
        return true;
    }

    /**
     * Disposes the dialog when its window is closing. Nothing is saved on this path.
     */
    private void doFormWindowClosing() {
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
        return applicationHomeVariable;
    }
}
