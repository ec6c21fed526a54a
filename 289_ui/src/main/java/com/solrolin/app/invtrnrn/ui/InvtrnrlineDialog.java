package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.Invtrnrline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.logging.Logger;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Detail dialog for a single line of the INVTRNRN document. It hands the template this dialog's
 * toolbar, availability controller, binding source and binding group through the getFactual
 * methods.
 */
public class InvtrnrlineDialog extends ItemLevelDetailDialogTemplate {

    @Override
    public String getFactualAppCode() {
        return "INVTRNRN";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds a new detail line tied to the parent entity and pre-filled with line type 'S', unit
     * quantities of 1, and zero weight, volume, prices and discount.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Invtrnrline invtrnrline = new Invtrnrline();
        // Both the main and master keys are parsed from the parent entity's key, so a new line
        // always points at the same parent in both columns. A key that parseRecKey cannot render
        // as an integer string makes the BigInteger constructor throw NumberFormatException here.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        invtrnrline.setMainRecKey(mainRecKey);
        invtrnrline.setMasRecKey(masRecKey);
        // The key is the current epoch milliseconds negated, so a new line gets a negative key
        // until it is saved; two lines created within the same millisecond would receive the same
        // key.
        invtrnrline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // The line number is computed from the current entity list, so it depends on the lines
        // already loaded into this dialog.
        invtrnrline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(this.entityInstanceList));
        invtrnrline.setLineType(new Character('S'));
        // Quantity, ratio and stock quantity all start at 1, which keeps them consistent with one
        // another: 1 unit at ratio 1 gives a stock quantity of 1.
        invtrnrline.setUomQty(new BigDecimal("1"));
        invtrnrline.setUomRatio(new BigDecimal("1"));
        invtrnrline.setStkQty(new BigDecimal("1"));
        invtrnrline.setUnitWeight(new BigDecimal("0"));
        invtrnrline.setUnitWeightUom("Kg");
        invtrnrline.setVolumn(new BigDecimal("0"));
        invtrnrline.setListPrice(new BigDecimal("0"));
        invtrnrline.setNetPrice(new BigDecimal("0"));
        // The discount text and its numeric value start as "0%" and 0, so a new line carries no
        // discount and its net price starts equal to its list price of 0.
        invtrnrline.setDiscChr("0%");
        invtrnrline.setDiscNum(new BigDecimal("0"));
        return invtrnrline;
    }


    /**
     * Finishes setting up the dialog after its components exist. Any Throwable is logged and shown
     * to the user instead of being propagated, so a failure part-way through leaves the dialog
     * only partly configured.
     */
    @Override
    public void postInit() {
        try {


            // Each lookup button is pointed at the home charset, location and organisation, so its
            // lookups are scoped to the current home context.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkattr1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkattr2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkattr3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkattr4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkattr5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());


            // Both combo boxes get only the charset; unlike the lookup buttons, they are given no
            // location or organisation.
            lineTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            unitWeightUomComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // Every component registered here has its editability switched by the shared
            // availability controller. A field left off this list does not follow the dialog's
            // editable state.
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId10TextField);

            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId1TextField);

            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId2TextField);

            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId3TextField);

            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId4TextField);

            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId5TextField);

            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId6TextField);

            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId7TextField);

            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId8TextField);

            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId9TextField);

            componentEditable.addComponent(batchId1TextField);

            componentEditable.addComponent(batchId2TextField);

            componentEditable.addComponent(batchId3TextField);

            componentEditable.addComponent(batchId4TextField);

            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(deptLovButton);

            componentEditable.addComponent(discChrTextField);

            componentEditable.addComponent(lineNoTextField);

            componentEditable.addComponent(lineRefTextField);

            componentEditable.addComponent(lineTypeComboBox);

            componentEditable.addComponent(listPriceTextField);

            componentEditable.addComponent(modelTextField);

            componentEditable.addComponent(nameTextArea);

            componentEditable.addComponent(netPriceTextField);

            componentEditable.addComponent(pluIdLovButton);
            componentEditable.addComponent(pluIdTextField);

            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);

            componentEditable.addComponent(ref1TextField);

            componentEditable.addComponent(ref2TextField);

            componentEditable.addComponent(ref3TextField);

            componentEditable.addComponent(ref4TextField);

            componentEditable.addComponent(remarkTextArea);

            componentEditable.addComponent(srnIdTextField);

            componentEditable.addComponent(stkIdTextField);

            componentEditable.addComponent(stkQtyTextField);

            componentEditable.addComponent(stkattr1LovButton);
            componentEditable.addComponent(stkattr1TextField);

            componentEditable.addComponent(stkattr2LovButton);
            componentEditable.addComponent(stkattr2TextField);

            componentEditable.addComponent(stkattr3LovButton);
            componentEditable.addComponent(stkattr3TextField);

            componentEditable.addComponent(stkattr4LovButton);
            componentEditable.addComponent(stkattr4TextField);

            componentEditable.addComponent(stkattr5LovButton);
            componentEditable.addComponent(stkattr5TextField);

            componentEditable.addComponent(unitWeightTextField);

            componentEditable.addComponent(unitWeightUomComboBox);

            componentEditable.addComponent(uomComboBox);

            componentEditable.addComponent(uomQtyTextField);

            componentEditable.addComponent(uomRatioTextField);

            componentEditable.addComponent(volumnTextField);

            // Each task pane is paired with the panel it holds before bindings are applied.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(analysisTaskPane, analysisPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(referenceTaskPane, referencePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
            // Lazy binding is applied first, then triggers are set up, then the template's
            // postInit runs, then input verifiers are installed. Keep this order, because later
            // steps may depend on the earlier ones having run.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
            setupTriggers();
            super.postInit();
            setupInputVerifiers();

            // With the DISABLEUOMRATIO setting equal to exactly "Y", the ratio and stock quantity
            // fields become read-only. Any other value, including null, leaves them editable.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                // This runs after super.postInit and after the components were registered with the
                // availability controller. Whether the controller can later make these fields
                // editable again is decided by code not in this file.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public JXTaskPane basicInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane attributeTaskPane;
    public JPanel attributePanel;
    public JXTaskPane analysisTaskPane;
    public JPanel analysisPanel;
    public JXTaskPane referenceTaskPane;
    public JPanel referencePanel;
    public JXTaskPane logInformationTaskPane;
    public JPanel logInformationPanel;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField batchId1TextField;
    public JTextField batchId2TextField;
    public JTextField batchId3TextField;
    public JTextField batchId4TextField;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField discChrTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JTextField lineNoTextField;
    public JTextField lineRefTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JTextField modelTextField;
    public JTextArea nameTextArea;
    public JTextField netPriceTextField;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTextField srnIdTextField;
    public JTextField stkIdTextField;
    public JTextField stkQtyTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    /**
     * This is the object returned by getFactualComponentBindingSource for the template to bind the
     * fields against.
     */
    private Invtrnrline componentBindingSource;
    private BooleanBean componentEditable;
    private BindingGroup bindingGroup;

}
