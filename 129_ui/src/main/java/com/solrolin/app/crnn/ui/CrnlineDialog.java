package com.solrolin.app.crnn.ui;

import com.bririren.pst.entity.Crnline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.OutputTaxComboBox;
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
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;

public class CrnlineDialog extends ItemLevelDetailDialogTemplate {

    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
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
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    public JPanel attributeInformationPanel;
    public JXTaskPane attributeInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JTextField batchId1TextField;
    public JTextField batchId2TextField;
    public JTextField batchId3TextField;
    public JTextField batchId4TextField;
    private Crnline componentBindingSource;
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JTextField discChrTextField;
    public JTextField dlyDescTextField;
    public GeneralLovButton dlycodeIdLovButton;
    public JTextField dlycodeIdTextField;
    public GeneralLovButton dlytypeIdLovButton;
    public JTextField dlytypeIdTextField;
    public GeneralLovButton dlyzoneIdLovButton;
    public JTextField dlyzoneIdTextField;
    public JXDatePicker expDlyDateDatePicker;
    public GeneralLovButton hsIdLovButton;
    public JTextField hsIdTextField;
    public GeneralSystemConstantComboBox kitPriceFlgComboBox;
    public GeneralSystemConstantComboBox kitQtyFlgComboBox;
    public JTextField lineNoTextField;
    public JTextField lineRefTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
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
    public JTextField refStkIdTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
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
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;
    /**
     * Key under which the parent master record is stored in parameterMap.
     */
    public final static String PARAMETER_CRNMAS = "CRNMAS";


    public String getFactualAppCode() {
        return "CRNN";
    }

    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return this.detailRecordNavigationToolBar;
    }

    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    public BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }
    /**
     * Fixed for the life of the dialog; it picks which key layout new lines receive in
     * getFactualNewEntityInstance.
     */
    private final boolean isKit;

    /**
     * Builds a new unsaved line with defaults; the DiscFormat setting is read once up front and
     * governs the starting discount in both branches.
     */
    public Object getFactualNewEntityInstance() {
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // In kit mode the parent is itself a line, so the main and master keys are copied from it
        // and its own key becomes the reference key; otherwise the parent is the document header
        // and its key serves as both main and master key.
        if (isKit) {
            Crnline newInstance = new Crnline();
            // These casts assume the parent exposes mainRecKey and masRecKey as BigInteger;
            // another numeric type there would throw a ClassCastException here.
            BigInteger mainRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "mainRecKey");
            BigInteger masRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "masRecKey");
            // The parent's key is parsed from its string form, so a parent with no parseable key
            // makes the BigInteger constructor throw a NumberFormatException.
            BigInteger refRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));

            newInstance.setMainRecKey(mainRecKey);
            newInstance.setMasRecKey(masRecKey);
            newInstance.setRefRecKey(refRecKey);
            // The key is the negated current time in milliseconds, so a new unsaved line gets a
            // negative key that cannot collide with stored positive keys; two lines created in the
            // same millisecond would share a key.
            newInstance.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
            newInstance.setLineType(new Character('S'));
            // The line number is derived from the lines already held in entityInstanceList, so
            // this must run after that list reflects the current lines or numbers may repeat.
            newInstance.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
            // Quantity, UOM ratio and stock quantity all start at 1, which keeps stock quantity
            // equal to UOM quantity times ratio (1 x 1 = 1) before the user edits anything.
            newInstance.setUomQty(new BigDecimal("1"));
            newInstance.setUomRatio(new BigDecimal("1"));
            newInstance.setStkQty(new BigDecimal("1"));
            // Weight, volume and every price start at zero rather than null so later arithmetic on
            // a fresh line does not meet a null value.
            newInstance.setUnitWeight(new BigDecimal("0"));
            newInstance.setUnitWeightUom("Kg");
            newInstance.setVolumn(new BigDecimal("0"));
            newInstance.setListPrice(new BigDecimal("0"));
            newInstance.setNetPrice(new BigDecimal("0"));
            newInstance.setCostPrice(new BigDecimal("0"));
            newInstance.setMinPrice(new BigDecimal("0"));
            // Any DiscFormat setting other than exactly "B", including null or empty, yields a
            // zero discount shown as "0%"; only "B" starts the line at "100%" with DiscNum 100, so
            // the percentage text and the numeric value always agree.
            if (setId == null || "".equals(setId) || !"B".equals(setId)) {
                newInstance.setDiscChr("0%");
                newInstance.setDiscNum(new BigDecimal("0"));
            } else {
                newInstance.setDiscChr("100%");
                newInstance.setDiscNum(new BigDecimal("100"));
            }
            // The default store follows the home location, so a line created under a different
            // home location may get a different store.
            newInstance.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
            return newInstance;

        } else {
            // This branch repeats the kit branch's defaults; a change to any default value has to
            // be made in both branches or kit and ordinary lines will start differently.
            Crnline newInstance = new Crnline();
            BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));
            // Outside kit mode the master key equals the main key, both taken from the parent
            // header, and no reference key is set.
            BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));

            newInstance.setMainRecKey(mainRecKey);
            newInstance.setMasRecKey(masRecKey);
            newInstance.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
            newInstance.setLineType(new Character('S'));
            newInstance.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
            newInstance.setUomQty(new BigDecimal("1"));
            newInstance.setUomRatio(new BigDecimal("1"));
            newInstance.setStkQty(new BigDecimal("1"));
            newInstance.setUnitWeight(new BigDecimal("0"));
            newInstance.setUnitWeightUom("Kg");
            newInstance.setVolumn(new BigDecimal("0"));
            newInstance.setListPrice(new BigDecimal("0"));
            newInstance.setNetPrice(new BigDecimal("0"));
            newInstance.setCostPrice(new BigDecimal("0"));
            newInstance.setMinPrice(new BigDecimal("0"));
            if (setId == null || "".equals(setId) || !"B".equals(setId)) {
                newInstance.setDiscChr("0%");
                newInstance.setDiscNum(new BigDecimal("0"));
            } else {
                newInstance.setDiscChr("100%");
                newInstance.setDiscNum(new BigDecimal("100"));
            }
            newInstance.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
            return newInstance;
        }
    }

    /**
     * Wires the dialog after construction; the order of the steps below matters, and any failure
     * is logged and shown to the user instead of being thrown to the caller.
     */
    @Override
    public void postInit() {
        try {
            //LOV charset and specified dimension bind        
            this.accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dlycodeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dlycodeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dlycodeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dlytypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dlytypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dlytypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.dlyzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.dlyzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.dlyzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.hsIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.hsIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.hsIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stkattr1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stkattr1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stkattr1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stkattr2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stkattr2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stkattr2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stkattr3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stkattr3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stkattr3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stkattr4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stkattr4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stkattr4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stkattr5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stkattr5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stkattr5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            //Component availability bind
            this.componentEditable.addComponent(this.accIdLovButton);
            this.componentEditable.addComponent(this.accIdTextField);
            this.componentEditable.addComponent(this.anaId10LovButton);
            this.componentEditable.addComponent(this.anaId10TextField);
            this.componentEditable.addComponent(this.anaId1LovButton);
            this.componentEditable.addComponent(this.anaId1TextField);
            this.componentEditable.addComponent(this.anaId2LovButton);
            this.componentEditable.addComponent(this.anaId2TextField);
            this.componentEditable.addComponent(this.anaId3LovButton);
            this.componentEditable.addComponent(this.anaId3TextField);
            this.componentEditable.addComponent(this.anaId4LovButton);
            this.componentEditable.addComponent(this.anaId4TextField);
            this.componentEditable.addComponent(this.anaId5LovButton);
            this.componentEditable.addComponent(this.anaId5TextField);
            this.componentEditable.addComponent(this.anaId6LovButton);
            this.componentEditable.addComponent(this.anaId6TextField);
            this.componentEditable.addComponent(this.anaId7LovButton);
            this.componentEditable.addComponent(this.anaId7TextField);
            this.componentEditable.addComponent(this.anaId8LovButton);
            this.componentEditable.addComponent(this.anaId8TextField);
            this.componentEditable.addComponent(this.anaId9LovButton);
            this.componentEditable.addComponent(this.anaId9TextField);
            this.componentEditable.addComponent(this.batchId1TextField);
            this.componentEditable.addComponent(this.batchId2TextField);
            this.componentEditable.addComponent(this.batchId3TextField);
            this.componentEditable.addComponent(this.batchId4TextField);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.discChrTextField);
            this.componentEditable.addComponent(this.dlyDescTextField);
            this.componentEditable.addComponent(this.dlycodeIdLovButton);
            this.componentEditable.addComponent(this.dlycodeIdTextField);
            this.componentEditable.addComponent(this.dlytypeIdLovButton);
            this.componentEditable.addComponent(this.dlytypeIdTextField);
            this.componentEditable.addComponent(this.dlyzoneIdLovButton);
            this.componentEditable.addComponent(this.dlyzoneIdTextField);
            this.componentEditable.addComponent(this.expDlyDateDatePicker);
            this.componentEditable.addComponent(this.hsIdLovButton);
            this.componentEditable.addComponent(this.hsIdTextField);
            this.componentEditable.addComponent(this.kitPriceFlgComboBox);
            this.componentEditable.addComponent(this.kitQtyFlgComboBox);
            this.componentEditable.addComponent(this.lineNoTextField);
            this.componentEditable.addComponent(this.lineRefTextField);
            this.componentEditable.addComponent(this.lineTypeComboBox);
            this.componentEditable.addComponent(this.listPriceTextField);
            this.componentEditable.addComponent(this.modelTextField);
            this.componentEditable.addComponent(this.nameTextArea);
            this.componentEditable.addComponent(this.netPriceTextField);
            this.componentEditable.addComponent(this.pluIdTextField);
            this.componentEditable.addComponent(this.pluIdLovButton);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.ref1TextField);
            this.componentEditable.addComponent(this.ref2TextField);
            this.componentEditable.addComponent(this.ref3TextField);
            this.componentEditable.addComponent(this.ref4TextField);
            this.componentEditable.addComponent(this.refStkIdTextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.srnIdTextField);
            this.componentEditable.addComponent(this.stkIdTextField);
            this.componentEditable.addComponent(this.stkQtyTextField);
            this.componentEditable.addComponent(this.stkattr1LovButton);
            this.componentEditable.addComponent(this.stkattr1TextField);
            this.componentEditable.addComponent(this.stkattr2LovButton);
            this.componentEditable.addComponent(this.stkattr2TextField);
            this.componentEditable.addComponent(this.stkattr3LovButton);
            this.componentEditable.addComponent(this.stkattr3TextField);
            this.componentEditable.addComponent(this.stkattr4LovButton);
            this.componentEditable.addComponent(this.stkattr4TextField);
            this.componentEditable.addComponent(this.stkattr5LovButton);
            this.componentEditable.addComponent(this.stkattr5TextField);
            this.componentEditable.addComponent(this.storeIdLovButton);
            this.componentEditable.addComponent(this.storeIdTextField);
            this.componentEditable.addComponent(this.taxIdComboBox);
            this.componentEditable.addComponent(this.taxRateTextField);
            this.componentEditable.addComponent(this.unitWeightTextField);
            this.componentEditable.addComponent(this.unitWeightUomComboBox);
            this.componentEditable.addComponent(this.uomComboBox);
            this.componentEditable.addComponent(this.uomQtyTextField);
            this.componentEditable.addComponent(this.uomRatioTextField);
            this.componentEditable.addComponent(this.volumnTextField);

            //Assemble task pane and panel
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.basicInformationTaskPane, this.basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.attributeInformationTaskPane, this.attributeInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.analysisInformationTaskPane, this.analysisInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.referenceInformationTaskPane, this.referenceInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.systemReferenceTaskPane, this.systemReferencePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.logInformationTaskPane, this.logInformationPanel);

            //Setup parameter map
            this.parameterMap.put(PARAMETER_CRNMAS, null);

            //Lazy binding behavior
            EpbApplicationUtility.applyLazyBindingBehaviour(this, this.bindingGroup);

            //Setup triggers
            setupTriggers();

            // The superclass initialisation runs after the local wiring above, so it sees the
            // registered components, parameters and bindings.
            super.postInit();

            // Input verifiers are installed only after super.postInit.
            setupInputVerifiers();

            // When DISABLEUOMRATIO is exactly "Y", the ratio and stock quantity fields are made
            // non-editable; any other value, or none, leaves them as they were.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");

            if ("Y".equals(disableUomRatio)) {
                // This runs after the components were registered with componentEditable, which may
                // still change the editable state of these fields when it is toggled later.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);

            }

        } catch (Throwable th) {
            // Catching Throwable keeps a setup failure from escaping postInit, but the dialog may
            // then be left only partly initialised.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
