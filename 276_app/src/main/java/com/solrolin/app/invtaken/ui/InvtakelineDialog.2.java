package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JPanel;
import org.jdesktop.beansbinding.Binding;

public class InvtakelineDialog extends ItemLevelDetailDialogTemplate {
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JPanel systemReferencePanel;
    
    public javax.swing.JLabel actStkQtyLabel;
    public javax.swing.JTextField actStkQtyTextField;
    public javax.swing.JLabel actUomQtyLabel;
    public javax.swing.JTextField actUomQtyTextField;
    public javax.swing.JTextField ana1NameTextField;
    public javax.swing.JLabel anaId10Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public javax.swing.JLabel anaId1Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public javax.swing.JLabel anaId2Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public javax.swing.JLabel anaId3Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public javax.swing.JLabel anaId4Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public javax.swing.JLabel anaId5Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public javax.swing.JLabel anaId6Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public javax.swing.JLabel anaId7Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public javax.swing.JLabel anaId8Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public javax.swing.JLabel anaId9Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JPanel analysisPanel;
    public org.jdesktop.swingx.JXTaskPane analysisTaskPane;
    public javax.swing.JTextField ana10NameTextField;
    public javax.swing.JTextField ana2NameTextField;
    public javax.swing.JTextField ana3NameTextField;
    public javax.swing.JTextField ana4NameTextField;
    public javax.swing.JTextField ana5NameTextField;
    public javax.swing.JTextField ana6NameTextField;
    public javax.swing.JTextField ana7NameTextField;
    public javax.swing.JTextField ana8NameTextField;
    public javax.swing.JTextField ana9NameTextField;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JLabel batchId1Label;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JLabel batchId2Label;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JLabel batchId3Label;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JLabel batchId4Label;
    public javax.swing.JTextField batchId4TextField;
    private com.bririren.pst.entity.Invtakeline componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel costPriceLabel;
    public javax.swing.JTextField costPriceTextField;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptLovButton;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JScrollPane descriptionScrollPane;
    public javax.swing.JTextArea descriptionTextArea;
    private javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public org.jdesktop.swingx.JXDatePicker lastUpdateDatePicker;
    public javax.swing.JLabel lastUpdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JLabel lineNoLabel;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JLabel lineRefLabel;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JLabel mainRecKeyLabel;
    public javax.swing.JTextField mainRecKeyTextField;
    public javax.swing.JLabel masRecKeyLabel;
    public javax.swing.JTextField masRecKeyTextField;
    public javax.swing.JLabel modelLabel;
    public javax.swing.JTextField modelTextField;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JLabel oriRecKeyLabel;
    public javax.swing.JTextField oriRecKeyTextField;
    public javax.swing.JLabel pluIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    public javax.swing.JTextField pluIdTextField;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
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
    public javax.swing.JPanel referencePanel;
    public org.jdesktop.swingx.JXTaskPane referenceTaskPane;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel srcCodeLabel;
    public javax.swing.JTextField srcCodeTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcLineRecKeyLabel;
    public javax.swing.JTextField srcLineRecKeyTextField;
    public javax.swing.JLabel srcLocIdLabel;
    public javax.swing.JTextField srcLocIdTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel srnIdLabel;
    public javax.swing.JTextField srnIdTextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JLabel stkQtyLabel;
    public javax.swing.JTextField stkQtyTextField;
    public javax.swing.JLabel stkattr1IdLabel;
    public javax.swing.JTextField stkattr1IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr1LovButton;
    public javax.swing.JTextField stkattr1TextField;
    public javax.swing.JLabel stkattr2IdLabel;
    public javax.swing.JTextField stkattr2IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2LovButton;
    public javax.swing.JTextField stkattr2TextField;
    public javax.swing.JLabel stkattr3IdLabel;
    public javax.swing.JTextField stkattr3IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr3LovButton;
    public javax.swing.JTextField stkattr3TextField;
    public javax.swing.JLabel stkattr4IdLabel;
    public javax.swing.JTextField stkattr4IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr4LovButton;
    public javax.swing.JTextField stkattr4TextField;
    public javax.swing.JLabel stkattr5IdLabel;
    public javax.swing.JTextField stkattr5IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr5LovButton;
    public javax.swing.JTextField stkattr5TextField;
    public com.solrolin.epbrui.StkqtyButton stkqtyButton;
    public org.jdesktop.swingx.JXTaskPane systemReferenceTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JLabel uomQtyLabe;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JLabel uomRatioLabel;
    public javax.swing.JTextField uomRatioTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    
    /** Creates new form InvtakelineDialog */
    public InvtakelineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The base template receives the record list, the parent record, the start position and
        // the edit and create flags before any component exists; preInit gets the home variables,
        // whose org and location ids the PLU lookups below read, and it runs before initComponents
        // so they are in place when the form is built.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        // postInit runs last because it works on the components and bindings that initComponents
        // has just created.
        postInit();
    }
    
    /**
     * Each ID field is paired with its list-of-values button so that what is typed can be checked
     * against that button's list; the PLU field is handled separately below.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1IdTextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2IdTextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3IdTextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4IdTextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5IdTextField, stkattr5LovButton);
        
        // When the attrValidate setting is anything but "Y", including unset, the PLU field gets
        // its own lookup check instead of the plain list check used in the else branch.
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The field's current verifier is cast to AllInOneInputVerifierWrapper and wrapped, so
            // it must already be of that type when this runs or the cast throws.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {

                @Override
                public boolean selfishVerify(JComponent component) {
                    try {
                        // A read-only PLU field always passes.
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }
                        
                        // Only an edited PLU is looked up; without a pending edit the verifier
                        // passes at once and does no lookup.
                        if(!pluIsEdit) {
                            return true;
                        }
   
                        // The flag is cleared before the lookup, so a later verify with no new
                        // edit passes even if this lookup fails or throws.
                        pluIsEdit = false;

                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU is allowed and leaves the other fields untouched.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        // plu is from the list
                        Boolean isOk = checkPluValid();
                        
                        // Item details are filled in only after the PLU has been found with a
                        // stock id.
                        if(isOk) {
                            // show the stock level information
                            bringUpStockLevelInformation("Y");
                        }
                        
                        return isOk;
                    } catch (Throwable throwable) {
                        // Any error is logged and shown, and the method returns false so the field
                        // is rejected.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    return false;
                }
            });
        } else {
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }

    }
    
    /**
     * Derives the stock quantity from the UOM quantity and the UOM ratio; the stock id is also
     * passed to Calculator.getStkQty.
     */
    private void calculateStkQty() {

        // The old value is cleared first, so when either input is empty or not a number the field
        // is left blank rather than stale.
        stkQtyTextField.setText(null);
        
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        BigDecimal stkQty = null;  
        String stkId = stkIdTextField.getText();        
        
        try {
            // new BigDecimal throws on null, empty or non-numeric text; that case is caught below
            // and the method returns with the result still blank.
            uomQty = new BigDecimal(uomQtyTextField.getText());
            uomRatio = new BigDecimal(uomRatioTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        } 
        
        stkQty = Calculator.getStkQty(uomQty,uomRatio,stkId);
        stkQtyTextField.setText(stkQty.toString());
            
    }
    
    /**
     * Works back from the stock quantity and the UOM quantity to the ratio, using the stock id as
     * well; the ratio field is blank if either input is not a number.
     */
    private void calculateUomRatio() {
        
        uomRatioTextField.setText(null);
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;    
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();        
        
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText());
            uomQty = new BigDecimal(uomQtyTextField.getText());

        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        } 
        
        // Both inputs have parsed by this point; Calculator.getUomRatio receives the UOM quantity
        // first and the stock quantity second.
        uomRatio = Calculator.getUomRatio(uomQty,stkQty,stkId);
        uomRatioTextField.setText(uomRatio.toString());        
    }
    
    /**
     * Actual stock quantity is the actual UOM quantity times the UOM ratio, with no rounding; for
     * example 2.5 times 12 gives 30.0, keeping the scale that BigDecimal.multiply produces.
     */
    private void calculateActStkQty() {

        // Cleared first so that unparsable input leaves the field blank.
        actStkQtyTextField.setText(null);
        
        BigDecimal actUomQty = null;
        BigDecimal uomRatio = null;
        BigDecimal stkQty = null;  
        
        try {
            actUomQty = new BigDecimal(actUomQtyTextField.getText());
            uomRatio = new BigDecimal(uomRatioTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        } 
        
        stkQty = actUomQty.multiply(uomRatio);
        actStkQtyTextField.setText(stkQty.toString());
            
    }
    
    /**
     * A PLU counts as valid only when the lookup for the home org and location returns a bean that
     * has a non-empty stock id; an empty field is invalid here.
     */
    private Boolean checkPluValid() {
        if(pluIdTextField.getText() != null && !pluIdTextField.getText().equals("")) {
            PluBean pluBean = new PluBean();
            // The bean created on the line above is replaced by the lookup result, which may be
            // null.
            pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            
            if(pluBean == null) {
                return false;
            }
                        
            if(pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                return false;
            
            return true;
            
        }
        return false;
    }
    
    /**
     * Fills the item fields from the PLU lookup; validFlg "Y" is passed through to the lookup as
     * "Y", and any other value is passed as "N".
     */
    private void bringUpStockLevelInformation(String validFlg) {
        java.util.Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            // An empty PLU returns before the UI triggers are turned off, so the finally block has
            // nothing to restore.
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }
            PluBean pluBean = new PluBean();

            // UI triggers bound to the PLU field are turned off while the fields below are set
            // from code; the finally block turns them back on on every path, including the early
            // returns and errors.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            if ("Y".equals(validFlg)) {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }

            // When the lookup finds nothing or gives no stock id, no field is changed.
            if (pluBean == null) {
                return;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }

            modelTextField.setText(pluBean.getModel());
            stkIdTextField.setText(pluBean.getStkId());
            descriptionTextArea.setText(pluBean.getName());
            // The attribute pane is expanded so the attribute values filled in below are visible.
            attributeTaskPane.setCollapsed(false);
            stkattr1TextField.setText(pluBean.getStkattr1());
            stkattr1IdTextField.setText(pluBean.getStkattr1Id());
            stkattr2TextField.setText(pluBean.getStkattr2());
            stkattr2IdTextField.setText(pluBean.getStkattr2Id());
            stkattr3TextField.setText(pluBean.getStkattr3());
            stkattr3IdTextField.setText(pluBean.getStkattr3Id());
            stkattr4TextField.setText(pluBean.getStkattr4());
            stkattr4IdTextField.setText(pluBean.getStkattr4Id());
            stkattr5TextField.setText(pluBean.getStkattr5());
            stkattr5IdTextField.setText(pluBean.getStkattr5Id());
            uomIdTextField.setText(pluBean.getUomId());
            // The UOM combo box is set to the same UOM id that was just written to the text field.
            uomComboBox.setSelectedItem(uomIdTextField.getText());
            
            // The parent record must be an Invtakemas here, or the cast throws and is handled by
            // the catch below.
            String storeId = ((Invtakemas) parentEntityInstance).getStoreId();
            String orId = applicationHomeVariable.getHomeOrgId();
            String stkId = pluBean.getStkId();
            // Both outcomes of this check end the method; the store and stock ids are only checked
            // here and are not used further.
            if (storeId == null || storeId.equals("") || stkId == null || stkId.equals("")) {
                return;
            }
            
        } catch (Throwable throwable) {
            // Errors are logged and shown instead of being thrown, so a caller such as the PLU
            // verifier still gets its own return value.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Marks that the PLU text has changed since the last lookup; the PLU verifier reads it and
     * clears it.
     */
    private boolean pluIsEdit = false;

}
