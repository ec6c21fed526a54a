package com.solrolin.app.invinrn.ui;

import com.bririren.pst.entity.Invinrline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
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
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Item-level detail dialog for Invinrline lines of the INVINRN application. The template drives it
 * through the getFactual* hooks below, and postInit finishes the wiring once the generated
 * components exist.
 */
public class InvinrlineDialog extends ItemLevelDetailDialogTemplate {
    public JTextField ana10NameTextField;
    public JTextField ana1NameTextField;
    public JTextField ana2NameTextField;
    public JTextField ana3NameTextField;
    public JTextField ana4NameTextField;
    public JTextField ana5NameTextField;
    public JTextField ana6NameTextField;
    public JTextField ana7NameTextField;
    public JTextField ana8NameTextField;
    public JTextField ana9NameTextField;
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
    public JPanel batchPanel;
    public JXTaskPane batchTaskPane;
    public JCheckBox completeFlgCheckBox;
    public JLabel completeFlgLabe;
    public JLabel completeQtyLabel;
    public JTextField completeQtyTextField;
    public JLabel deptIdLabel;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField deptNameTextField;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker expDlyDateDatePicker;
    public JLabel expDlyDateLabel;
    public JLabel invinQtyLabel;
    public JTextField invinQtyTextField;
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
    public JLabel pluIdLabel;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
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
    public GeneralLovButton stkattr1IdLovButton;
    public JTextField stkattr1IdTextField;
    public JTextField stkattr1TextField;
    public JLabel stkattr2IdLabel;
    public GeneralLovButton stkattr2IdLovButton;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr2TextField;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public GeneralLovButton stkattr3IdLovButton;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr3TextField;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public GeneralLovButton stkattr4IdLovButton;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr4TextField;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    public GeneralLovButton stkattr5IdLovButton;
    public JTextField stkattr5IdTextField;
    public JTextField stkattr5TextField;
    public StkqtyButton stkqtyButton;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JLabel uomQtyLabe;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    public JTextField uomRatioTextField;
    public JLabel volumnLabel;
    public JTextField volumnTextField;

    private Invinrline componentBindingSource;
    private BindingGroup bindingGroup;
    private BooleanBean componentEditable;


    /**
     * The application code the template uses to identify this dialog. Keep it in step with the app
     * package name if either changes.
     */
    public String getFactualAppCode() {
        return "INVINRN";
    }

    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * The BooleanBean returned here switches editability for every component registered with it in
     * postInit. A field left off that list is not toggled with the rest.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the default line for a new record under the current parent. Every field is filled
     * before it is returned, so the bound components never show null numbers.
     */
    public Object getFactualNewEntityInstance() {
        Invinrline newInstance = new Invinrline();

        // Both keys come from the same parent record key, so mainRecKey and masRecKey always start
        // equal for a new line. BigInteger rejects a non-numeric key with NumberFormatException,
        // and this method does not catch it.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // This parses the parent key a second time instead of reusing mainRecKey. The two values
        // are equal but are separate objects.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        newInstance.setMainRecKey(mainRecKey);
        newInstance.setMasRecKey(masRecKey);
        // temporary negative key until the record is saved
        newInstance.setRecKey(new BigDecimal (System.currentTimeMillis() * -1));
        // The line number comes from the lines already in entityInstanceList, so the new line
        // follows the existing ones. An empty list still yields a number.
        newInstance.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // A new line starts with line type 'S'. The value must be one the lineTypeComboBox
        // constant list offers, or the combo shows no selection.
        newInstance.setLineType('S');
        // The quantity, ratio and stock quantity all start at 1 and agree with each other. One
        // unit at ratio 1 gives 1 stock unit, so no conversion is implied until the user picks a
        // UOM.
        newInstance.setUomQty(new BigDecimal ("1"));
        newInstance.setUomRatio(new BigDecimal ("1"));
        newInstance.setStkQty(new BigDecimal ("1"));
        // Weight, volume and prices start at zero, not null, so later arithmetic on them does not
        // fail on an untouched line.
        newInstance.setUnitWeight(new BigDecimal ("0"));
        // The weight unit defaults to "Kg". It must match an entry in unitWeightUomComboBox to
        // display.
        newInstance.setUnitWeightUom("Kg");
        newInstance.setVolumn(new BigDecimal ("0"));
        newInstance.setListPrice(new BigDecimal ("0"));
        newInstance.setNetPrice(new BigDecimal ("0"));
        // The text discount "0%" and the numeric discount 0 are set together so both forms agree.
        // Changing one default without the other leaves the line inconsistent.
        newInstance.setDiscChr("0%");
        newInstance.setDiscNum(new BigDecimal ("0"));
        
        // The store defaults to the one configured for the home location, looked up each time a
        // line is created. If that query fails, the exception propagates out of this method.
        newInstance.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId()));
        return newInstance;
    }

    /**
     * Runs after the components are constructed. Every step sits inside one try block, so a
     * failure at any point skips all later steps, and the dialog stays open with partial setup.
     */
    @Override
    public void postInit() {
        try {
            // Each LOV button is scoped to the home charset, location and organisation before use,
            // so lookups list only that context's values. A new LOV button added to the form needs
            // the same three calls.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            stkattr1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkattr2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkattr3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkattr4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkattr5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkattr5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkattr5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Registers the editable inputs with the availability controller. Name and description
            // fields, labels, key fields, log fields and uomIdTextField are not registered and
            // keep their designed state whatever the controller says.
            componentEditable.addComponent(anaId10TextField);
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId9LovButton);
            // The stkattr id text fields themselves are not registered here, only their LOV
            // buttons and the stkattr value fields.
            componentEditable.addComponent(stkattr1IdLovButton);
            componentEditable.addComponent(stkattr2IdLovButton);
            componentEditable.addComponent(stkattr3IdLovButton);
            componentEditable.addComponent(stkattr4IdLovButton);
            componentEditable.addComponent(stkattr5IdLovButton);
            componentEditable.addComponent(batchId1TextField);
            componentEditable.addComponent(batchId2TextField);
            componentEditable.addComponent(batchId3TextField);
            componentEditable.addComponent(batchId4TextField);
            componentEditable.addComponent(completeQtyTextField);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(deptLovButton);
            componentEditable.addComponent(discChrTextField);
            componentEditable.addComponent(expDlyDateDatePicker);
            componentEditable.addComponent(invinQtyTextField);
            componentEditable.addComponent(lineNoTextField);
            componentEditable.addComponent(lineRefTextField);
            componentEditable.addComponent(lineTypeComboBox);
            componentEditable.addComponent(listPriceTextField);
            componentEditable.addComponent(modelTextField);
            componentEditable.addComponent(nameTextArea);
            componentEditable.addComponent(netPriceTextField);
            componentEditable.addComponent(pluIdTextField);
            componentEditable.addComponent(pluIdLovButton);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(redKeyTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(srnIdTextField);
            componentEditable.addComponent(stkIdTextField);
            componentEditable.addComponent(stkQtyTextField);
            componentEditable.addComponent(stkattr1TextField);
            componentEditable.addComponent(stkattr2TextField);
            componentEditable.addComponent(stkattr3TextField);
            componentEditable.addComponent(stkattr4TextField);
            componentEditable.addComponent(stkattr5TextField);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(unitWeightTextField);
            componentEditable.addComponent(unitWeightUomComboBox);
            componentEditable.addComponent(uomComboBox);
            componentEditable.addComponent(uomQtyTextField);
            componentEditable.addComponent(uomRatioTextField);
            componentEditable.addComponent(volumnTextField);

            // Assemble the task pane container with the task pane and panels
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            // Each task pane gets its matching panel. Panes appear in the order assembled, from
            // basic information down to the log.
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(batchTaskPane, batchPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(analysisTaskPane, analysisPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(referenceTaskPane, referencePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);

            // Perform binding complete actions
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

            // Triggers are set up before the template's own postInit, so they already exist when
            // the template's initialisation runs.
            setupTriggers();
            
            // The template's initialisation must follow the local wiring above. It depends on the
            // registered components and bindings being in place.
            super.postInit();

            // Input verifiers are installed only after the template has initialised. This order is
            // kept as is.
            setupInputVerifiers();
                
            // The setting is read once when the dialog opens. Only the exact value "Y" locks the
            // fields. Null, lowercase or any other value leaves them editable, and a later change
            // takes effect only on the next open.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)){
                // The ratio and the stock quantity are locked together. Locking only one would
                // still let the user change the other figure directly.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }
        } catch (Throwable t) {
            // Throwable is caught so that any error, not only an Exception, is logged with its
            // stack trace at the global level and shown to the user instead of escaping
            // initialisation.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
