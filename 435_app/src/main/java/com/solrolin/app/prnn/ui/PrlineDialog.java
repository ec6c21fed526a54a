package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Detail dialog for Prline entities under app code PRNN. It builds new lines with default values
 * and wires the lookup buttons, the availability controller, the task panes and the bindings.
 */
public class PrlineDialog extends ItemLevelDetailDialogTemplate {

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
    private Prline componentBindingSource;
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextArea descriptionTextArea;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JTextField discChrTextField;
    public JXDatePicker expDlyDateDatePicker;
    public JTextField lineNoTextField;
    public JTextField lineRefTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JTextField modelTextField;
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
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    /**
     * Gets the app code.
     * @return App code.
     */
    @Override
    public String getFactualAppCode() {
        return "PRNN";
    }

    /**
     * Gets the DetailRecordNavigationToolBar component.
     * @return DetailRecordNavigationToolBar component.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Gets the BooleanBean component used to control the availability of components.
     * @return BooleanBean component used to control the availability of components.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Gets the component binding source.
     * @return Component binding source.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the binding group that ties the components to componentBindingSource. The lazy
     * binding set up in postInit acts on this same group.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Creates a new Prline under the current parent record and fills it with defaults. A failure
     * partway through is logged and shown to the user, and the method still returns the entity.
     * That entity keeps whatever fields were set before the failure, so callers can receive a
     * partly filled line.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Prline entity = new Prline();
        try {
            // Both keys below are parsed from the same parent rec key, so a new line always starts
            // with mainRecKey equal to masRecKey. new BigInteger throws if the parsed key is not
            // numeric, which sends control to the catch block.
            BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            entity.setMainRecKey(mainRecKey);
            entity.setMasRecKey(masRecKey);
            // The temporary rec key is the clock value negated. For example, 1700000000000 ms
            // becomes -1700000000000. Two lines created in the same millisecond get the same key.
            entity.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
            entity.setLineType(new Character('S'));
            // The line number is derived from the lines already in entityInstanceList, so this
            // must run after that list holds the existing lines.
            entity.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
            // The UOM quantity and ratio both start at 1, so the starting stock quantity of 1
            // agrees with 1 x 1.
            entity.setUomQty(new BigDecimal("1"));
            entity.setUomRatio(new BigDecimal("1"));
            entity.setStkQty(new BigDecimal("1"));
            // Weight, volume and prices start at zero rather than null.
            entity.setUnitWeight(new BigDecimal("0"));
            entity.setUnitWeightUom("Kg");
            entity.setVolumn(new BigDecimal("0"));
            entity.setListPrice(new BigDecimal("0"));
            entity.setNetPrice(new BigDecimal("0"));
            
            // Only a DiscFormat setting of exactly "B" gives the 100% discount defaults. Null,
            // empty or any other value falls to the 0% branch. The text form (discChr) and the
            // numeric form (discNum) are always set together, so they stay consistent.
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat"); //Get Discount Format setting
            if(setId!=null && !"".equals(setId) && "B".equals(setId)){
                entity.setDiscChr("100%");
                entity.setDiscNum(new BigDecimal("100"));
            }else{
                entity.setDiscChr("0%");
                entity.setDiscNum(new BigDecimal("0"));
            } 
           
            // The default store is looked up from the home location, not from the parent document.
            entity.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
            
            // The currency defaults to the home currency of the home org. The rate is taken for
            // the parent's docDate, so a parent without that property makes the cast or the rate
            // lookup the point where creation can fail.
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            Date docDate = (Date) EpbBeansUtility.parse(parentEntityInstance, "docDate");
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
            entity.setCurrId(currId);
            entity.setCurrRate(currRate);
            return entity;            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return entity;
    }

    /**
     * Wires the dialog once the components exist. The order of the last three calls is kept as is:
     * triggers are set up before the template's own postInit runs, and input verifiers are set up
     * after it.
     */
    @Override
    public void postInit() {
        // Each list-of-values button is scoped to the home charset, location and org, so its
        // lookups return values for the user's home context.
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

        storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The system constant combo boxes only take the charset. They get no location or org.
        lineTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        unitWeightUomComboBox.setCharset(applicationHomeVariable.getHomeCharset());

        // Every input registered here has its availability switched by componentEditable, the
        // controller returned to the template. A new field that is not added to this list is left
        // out of that switching.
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
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(currRateTextField);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(deptLovButton);
        componentEditable.addComponent(descriptionTextArea);
        componentEditable.addComponent(discChrTextField);
        componentEditable.addComponent(expDlyDateDatePicker);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(lineRefTextField);
        componentEditable.addComponent(lineTypeComboBox);
        componentEditable.addComponent(listPriceTextField);
        componentEditable.addComponent(modelTextField);
        componentEditable.addComponent(netPriceTextField);
        componentEditable.addComponent(pluIdLovButton);
        componentEditable.addComponent(pluIdTextField);
        componentEditable.addComponent(projIdLovButton);
        componentEditable.addComponent(projIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(refStkIdTextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srnIdTextField);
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
        componentEditable.addComponent(storeIdLovButton);
        componentEditable.addComponent(storeIdTextField);
        componentEditable.addComponent(suppIdLovButton);
        componentEditable.addComponent(suppIdTextField);
        componentEditable.addComponent(suppNameTextField);
        componentEditable.addComponent(unitWeightTextField);
        componentEditable.addComponent(unitWeightUomComboBox);
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(uomQtyTextField);
        componentEditable.addComponent(uomRatioTextField);
        componentEditable.addComponent(volumnTextField);

        // Each task pane is paired with the panel it shows. A new section needs its own call here.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(attributeInformationTaskPane, attributeInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisInformationTaskPane, analysisInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(systemReferenceTaskPane, systemReferencePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // Lazy binding is applied to the whole binding group after all components are registered
        // and the panes are assembled.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
    
            
        setupTriggers();
        super.postInit();
        setupInputVerifiers();
    }
}
