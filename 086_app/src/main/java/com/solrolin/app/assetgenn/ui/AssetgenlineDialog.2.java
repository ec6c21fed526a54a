package com.solrolin.app.assetgenn.ui;

import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

/**
 * Detail dialog for one line under an ASSETGENMAS master record; it sets up the line's own widgets
 * and then hands over to the template's postInit.
 */
public class AssetgenlineDialog extends ItemLevelDetailDialogTemplate {

    private BooleanBean componentEditable;

    /**
     * Runs once after the generated components exist. All statements before super.postInit() read
     * from applicationHomeVariable and the generated fields, so both must be non-null at this
     * point.
     */
    @Override
    public void postInit() {
        // Each LOV button gets the home charset, home location id and home organisation id, so its
        // lookup is confined to the current home location and organisation. All fourteen buttons
        // from anaId10 to anaId9 and the account, category, department, employee and other lookups
        // follow the same three-line pattern. A new LOV button needs all three calls, or its
        // lookup ignores the home context.
        anaId10LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId10LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId10LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId1LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId1LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId1LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId2LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId2LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId2LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId3LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId3LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId3LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId4LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId4LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId4LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId5LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId5LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId5LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId6LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId6LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId6LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId7LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId7LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId7LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId8LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId8LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId8LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId9LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId9LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId9LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        assetAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        assetAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        assetAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        assetLocIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        assetLocIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        assetLocIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        cat1IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat1IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat1IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        cat2IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat2IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat2IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        cat3IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat3IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat3IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        catIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        catIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        catIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        deprAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        deprAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        deprAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        deptIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        deptIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        deptIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        ecoIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        ecoIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        ecoIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        empIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        feeAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        feeAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        feeAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        reduceAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        reduceAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        reduceAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        refCustIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        refCustIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        refCustIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        stkIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The system-constant combo boxes take only the charset, with no location or organisation
        // id. currIdComboBox and uomComboBox get no charset here, so they keep whatever they were
        // created with.
        deprFlgComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        deprTypeComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        usageCatComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        // Every data-entry widget of the line is registered in one editable group, each LOV button
        // together with its text field, so one switch on componentEditable toggles the whole line.
        // A widget added to the form but left out of this list keeps its own editable state.
        // componentEditable is never assigned in this class, so it must be set elsewhere before
        // postInit runs, or the first addComponent call throws a NullPointerException.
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
        componentEditable.addComponent(assetAccIdLovButton);
        componentEditable.addComponent(assetAccIdTextField);
        // assetIdTextField, assetLocNameTextField, the batch, reference and amount fields have no
        // LOV button, so only the text field is registered for them.
        componentEditable.addComponent(assetIdTextField);
        componentEditable.addComponent(assetLocIdLovButton);
        componentEditable.addComponent(assetLocIdTextField);
        componentEditable.addComponent(assetLocNameTextField);
        componentEditable.addComponent(batchId1TextField);
        componentEditable.addComponent(batchId2TextField);
        componentEditable.addComponent(batchId3TextField);
        componentEditable.addComponent(batchId4TextField);
        componentEditable.addComponent(cat1IdLovButton);
        componentEditable.addComponent(cat1IdTextField);
        componentEditable.addComponent(cat2IdLovButton);
        componentEditable.addComponent(cat2IdTextField);
        componentEditable.addComponent(cat3IdLovButton);
        componentEditable.addComponent(cat3IdTextField);
        componentEditable.addComponent(catIdLovButton);
        componentEditable.addComponent(catIdTextField);
        componentEditable.addComponent(currAmntTextField);
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(currRateTextField);
        componentEditable.addComponent(deprAccIdLovButton);
        componentEditable.addComponent(deprAccIdTextField);
        componentEditable.addComponent(deprFlgComboBox);
        componentEditable.addComponent(deprTypeComboBox);
        componentEditable.addComponent(deptIdLovButton);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(ecoIdLovButton);
        componentEditable.addComponent(ecoIdTextField);
        componentEditable.addComponent(empIdLovButton);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(feeAccIdLovButton);
        componentEditable.addComponent(feeAccIdTextField);
        componentEditable.addComponent(installValueTextField);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(lineRefTextField);
        componentEditable.addComponent(madeDateDatePicker);
        componentEditable.addComponent(madebyTextField);
        componentEditable.addComponent(madeinTextField);
        componentEditable.addComponent(modelTextField);
        componentEditable.addComponent(nameTextArea);
        componentEditable.addComponent(orgAmntTextField);
        componentEditable.addComponent(orgDeprTextField);
        componentEditable.addComponent(planMonthTextField);
        componentEditable.addComponent(qtyTextField);
        componentEditable.addComponent(reduceAccIdLovButton);
        componentEditable.addComponent(reduceAccIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(refAssetIdTextField);
        componentEditable.addComponent(refCustIdLovButton);
        componentEditable.addComponent(refCustIdTextField);
        componentEditable.addComponent(refLeasingCheckBox);
        componentEditable.addComponent(remainPlanTextField);
        componentEditable.addComponent(remainRateTextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srnIdTextField);
        componentEditable.addComponent(stkIdLovButton);
        componentEditable.addComponent(stkIdTextField);
        componentEditable.addComponent(taxFreeflgCheckBox);
        componentEditable.addComponent(taxfreeNoTextField);
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(usageCatComboBox);
        componentEditable.addComponent(useDateDatePicker);
        componentEditable.addComponent(usedMonthTextField);
        // Each task pane is paired with its panel in the same order as the sections on screen:
        // basic, account, asset location, analysis, reference and log information. A panel not
        // assembled here is never placed in its task pane.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(accountInformationTaskPane, accountInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(assetLocationInformationTaskPane, assetLocationInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisInformationTaskPane, analysisInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // The ASSETGENMAS key is placed in parameterMap with a null value before super.postInit()
        // runs, so the key already exists when the template takes over; only the key is set here,
        // the value stays null.
        parameterMap.put("ASSETGENMAS", null);
        // Lazy binding is applied to bindingGroup before super.postInit(). The template's own
        // setup therefore runs after this call, so keep this call ahead of it when reordering.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // The template's postInit runs only after every widget below has its charset, home ids and
        // editable group set, so that all template logic sees fully configured widgets. Moving
        // this call earlier would run the template against unconfigured LOV buttons and combo
        // boxes.
        super.postInit();
        // Triggers and input verifiers are set up after super.postInit(), so they attach to the
        // widgets and bindings in their final state. Keep these two calls last.
        setupTriggers();
        setupInputVerifiers();
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel accountInformationPanel;
    public org.jdesktop.swingx.JXTaskPane accountInformationTaskPane;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JPanel analysisInformationPanel;
    public org.jdesktop.swingx.JXTaskPane analysisInformationTaskPane;
    public com.solrolin.epblovext.ui.GeneralLovButton assetAccIdLovButton;
    public javax.swing.JTextField assetAccIdTextField;
    public javax.swing.JTextField assetIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton assetLocIdLovButton;
    public javax.swing.JTextField assetLocIdTextField;
    public javax.swing.JTextField assetLocNameTextField;
    public javax.swing.JPanel assetLocationInformationPanel;
    public org.jdesktop.swingx.JXTaskPane assetLocationInformationTaskPane;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JTextField batchId4TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton catIdLovButton;
    public javax.swing.JTextField catIdTextField;
    public javax.swing.JTextField currAmntTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deprAccIdLovButton;
    public javax.swing.JTextField deprAccIdTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox deprFlgComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox deprTypeComboBox;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton ecoIdLovButton;
    public javax.swing.JTextField ecoIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton feeAccIdLovButton;
    public javax.swing.JTextField feeAccIdTextField;
    public javax.swing.JTextField installValueTextField;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public org.jdesktop.swingx.JXDatePicker madeDateDatePicker;
    public javax.swing.JTextField madebyTextField;
    public javax.swing.JTextField madeinTextField;
    public javax.swing.JTextField modelTextField;
    public javax.swing.JTextArea nameTextArea;
    public javax.swing.JTextField orgAmntTextField;
    public javax.swing.JTextField orgDeprTextField;
    public javax.swing.JTextField planMonthTextField;
    public javax.swing.JTextField qtyTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton reduceAccIdLovButton;
    public javax.swing.JTextField reduceAccIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JTextField refAssetIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton refCustIdLovButton;
    public javax.swing.JTextField refCustIdTextField;
    public javax.swing.JCheckBox refLeasingCheckBox;
    public javax.swing.JPanel referenceInformationPanel;
    public org.jdesktop.swingx.JXTaskPane referenceInformationTaskPane;
    public javax.swing.JTextField remainPlanTextField;
    public javax.swing.JTextField remainRateTextField;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JTextField srnIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JCheckBox taxFreeflgCheckBox;
    public javax.swing.JTextField taxfreeNoTextField;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox usageCatComboBox;
    public org.jdesktop.swingx.JXDatePicker useDateDatePicker;
    public javax.swing.JTextField usedMonthTextField;
    /**
     * bindingGroup is private to this class and is used only through applyLazyBindingBehaviour in
     * postInit.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
