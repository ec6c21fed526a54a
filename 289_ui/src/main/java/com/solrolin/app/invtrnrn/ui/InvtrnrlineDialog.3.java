package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.Invtrnrline;
import com.bririren.pst.entity.Invtrnrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.StkqtyButton;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class InvtrnrlineDialog extends ItemLevelDetailDialogTemplate {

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
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);
        
        // unless the "attrValidate" setting is on, the PLU is checked and its stock, price and related data are filled in
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The wrapper is built from the field's current verifier, so the verifier installed
            // earlier still applies alongside this one. The cast requires that verifier to be an
            // AllInOneInputVerifierWrapper.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {

                public boolean selfishVerify(JComponent component) {
                    try {
                        // A read-only PLU field is never checked or looked up. An unchanged value
                        // is accepted as it stands because pluIsEdit is false.
                        if (pluIdTextField.isEditable() == false) {
                            return true;
                        } else if (pluIsEdit == false) {
                            return true;
                        } else {
                            // Clearing the flag before validating means a later focus change with
                            // no new typing passes straight through. Without it, every focus loss
                            // would re-run the PLU lookup and overwrite the stock, price and
                            // attribute fields again.
                            pluIsEdit = false;
                        }


                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU passes verification and leaves the other fields untouched,
                        // so clearing the field does not block leaving it.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        } else {
                            // Stock level must be filled before prices. bringUpPrices reads the
                            // line type and stock id that bringUpStockLevelInformation has just
                            // written into the form.
                            final Boolean isOk = checkPluValid();
                            if (isOk) {
                                bringUpStockLevelInformation("Y");
                                bringUpPrices(pluIdTextField);
                                bringUpRelatedInformationForDocumentLine();
                            }
                            return isOk;
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }

                }
            });
        } else {
            // With "attrValidate" on, the PLU is only checked against its list of values. No
            // stock, price or related data is filled in automatically.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }

    }

    /**
     * Does nothing for an empty PLU. Otherwise it fills related line data from the parent document
     * and the bound line entity.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return;
        }
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);
    }

    /**
     * A PLU is valid only if the lookup returns a bean with a non-empty stock id. An empty field,
     * a null bean or a blank stock id all count as invalid.
     */
    private Boolean checkPluValid() {
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return false;
        }

        PluBean pluBean = new PluBean();

        // This uses the same lookup as bringUpStockLevelInformation with flag "Y", for the home
        // org and location. The PluBean created just above is replaced and never used.
        pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
        
        if (pluBean == null) {
            return false;
        } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
            return false;
        }
        return true;
    }

    /**
     * Fills the line's item fields from the PLU lookup. validFlg "Y" or anything else selects the
     * lookup flag "Y" or "N". It returns without changes if the PLU is empty or resolves to no
     * stock id.
     */
    private void bringUpStockLevelInformation(String validFlg) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            PluBean pluBean = new PluBean();

            // Triggers bound to the PLU field are switched off while the fields below are written.
            // Otherwise each setText could fire bound triggers partway through the fill. The
            // finally block always switches them back on, even on an early return.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            if ("Y".equals(validFlg)) {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }

            if (pluBean == null) {
                return;
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }

            // Every listed field is overwritten, including with nulls from the bean. Values the
            // user typed earlier for attributes, weight or volume are lost.
            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            modelTextField.setText(pluBean.getModel());
            stkIdTextField.setText(pluBean.getStkId());
            nameTextArea.setText(pluBean.getName());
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
            unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
            unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
            uomIdTextField.setText(pluBean.getUomId());
            volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());

            // Must follow setting uomIdTextField, because the combo box is selected from that
            // field's freshly written text.
            uomComboBox.setSelectedItem(uomIdTextField.getText());
            
            // Blank weight or volume becomes "0" so the numeric field holds a parseable value. For
            // example, a bean with no unit weight ends with "0", not an empty field.
            if (unitWeightTextField.getText()==null || unitWeightTextField.getText().trim().length()==0) {
                unitWeightTextField.setText("0");
            }
            
            if (volumnTextField.getText()==null || volumnTextField.getText().trim().length()==0) {
                volumnTextField.setText("0");
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Looks up a selling price for the current line and fills the discount, list price and net
     * price fields. sourceComponent names whose triggers are suppressed while those fields are
     * written.
     */
    private void bringUpPrices(JComponent sourceComponent) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

                    String lineType = null;
                    String stkId = null;
                    BigDecimal uomQty = null;
                    BigDecimal uomRatio = null;
                    BigDecimal stkQty = null;
                    
                    // Quantities are read from the form with thousands separators removed. For
                    // example, "1,200.50" parses as 1200.50. If any quantity field is empty or
                    // unparseable, pricing is skipped quietly with only a console message, and the
                    // finally block still restores the triggers.
                    try {
                        lineType = (String) lineTypeComboBox.getSelectedItem();
                        stkId = stkIdTextField.getText();
                        uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                        uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                        stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
                    } catch (Throwable e) {
                        System.out.println("bringUpPrices: " + e);
                        return;
                    }                    
                                                  
            // Pricing uses the header document date, the home currency of the home org, and an
            // exchange rate of 1. The third argument is always null. A parent entity that is not
            // an Invtrnrmas fails the cast and is reported through the catch.
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(), 
                    null, 
                    ((Invtrnrmas)parentEntityInstance).getDocDate(),
                    EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), 
                    new BigDecimal("1"), 
                    (lineType == null) ? null : lineType.toString(), 
                    stkId, 
                    uomQty, 
                    uomRatio, 
                    stkQty);
            // Null numeric results are written as null text, not as "0".
            discChrTextField.setText(sellingPriceBean.getDiscChar());
            discNumTextField.setText(sellingPriceBean.getDiscNum() == null ? null : sellingPriceBean.getDiscNum().toString());
            listPriceTextField.setText(sellingPriceBean.getListPrice() == null ? null : sellingPriceBean.getListPrice().toString());
            netPriceTextField.setText(sellingPriceBean.getNetPrice() == null ? null : sellingPriceBean.getNetPrice().toString());

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Set elsewhere when the PLU text is edited. The verifier reads it and then clears it, so each
     * edit is validated once.
     */
    private boolean pluIsEdit = false;
    private Invtrnrline componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisPanel;
    public JXTaskPane analysisTaskPane;
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JLabel batchId1Label;
    public JTextField batchId1TextField;
    public JLabel batchId2Label;
    public JTextField batchId2TextField;
    public JLabel batchId3Label;
    public JTextField batchId3TextField;
    public JLabel batchId4Label;
    public JTextField batchId4TextField;
    public JLabel deptIdLabel;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField deptNameTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    public JScrollPane nameScrollPane;
    public JTextArea nameTextArea;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel oriRecKeyLabel;
    public JTextField oriRecKeyTextField;
    public JLabel pluIdLabel;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JPanel referencePanel;
    public JXTaskPane referenceTaskPane;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLineRecKeyLabel;
    public JTextField srcLineRecKeyTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JLabel stkQtyLabel;
    public JTextField stkQtyTextField;
    public JTextField stkattr1DtlNameTextField;
    public JLabel stkattr1IdLabel;
    public JTextField stkattr1IdTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2IdTextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr3IdTextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr4IdTextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    public JTextField stkattr5IdTextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public StkqtyButton stkqtyButton;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    public JTextField uomRatioTextField;
    public JLabel volumnLabel;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    /**
     * Construction order matters: preInit receives the home variable before initComponents builds
     * the widgets, and postInit runs only once the widgets exist.
     */
    public InvtrnrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable,
            boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

}
