package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.Assetgenline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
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
 * Detail-line dialog for one Assetgenline record under an Assetgenmas parent. The template drives
 * it through the getFactual* hooks below, so each must return the same objects the form's bindings
 * use.
 */
public class AssetgenlineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Key under which the parent Assetgenmas is passed to this dialog. Renaming it breaks callers
     * that look it up by this string.
     */
    public static final String PARAMETER_ASSETGENMAS = "ASSETGENMAS";
    public JPanel accountInformationPanel;
    public JXTaskPane accountInformationTaskPane;
    public JLabel accuDeprLabel;
    public JTextField accuDeprTextField;
    public JLabel accuProvisionLabel;
    public JTextField accuProvisionTextField;
    public JLabel amntLabel;
    public JTextField amntTextField;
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
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    public JLabel assetAccIdLabel;
    public GeneralLovButton assetAccIdLovButton;
    public JTextField assetAccIdTextField;
    public JTextField assetAccNameTextField;
    public JLabel assetIdLabel;
    public JTextField assetIdTextField;
    public JLabel assetLocIdLabel;
    public GeneralLovButton assetLocIdLovButton;
    public JTextField assetLocIdTextField;
    public JTextField assetLocNameTextField;
    public JPanel assetLocationInformationPanel;
    public JXTaskPane assetLocationInformationTaskPane;
    public JLabel balanceAmtLabel;
    public JTextField balanceAmtTextField;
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
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public JLabel catIdLabel;
    public GeneralLovButton catIdLovButton;
    public JTextField catIdTextField;
    public JTextField catNameTextField;
    /**
     * Entity the form fields are bound to. It is exposed only through
     * getFactualComponentBindingSource.
     */
    private Assetgenline componentBindingSource;
    /**
     * Flag that switches the form's components between editable and read-only. The template reads
     * it through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    public JLabel currAmntLabel;
    public JTextField currAmntTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel deprAccIdLabel;
    public GeneralLovButton deprAccIdLovButton;
    public JTextField deprAccIdTextField;
    public JTextField deprAccNameTextField;
    public GeneralSystemConstantComboBox deprFlgComboBox;
    public JLabel deprFlgLabel;
    public JLabel deprRateLabel;
    public JTextField deprRateTextField;
    public GeneralSystemConstantComboBox deprTypeComboBox;
    public JLabel deprTypeLabel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JScrollPane descriptionScrollPane;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel dlytypeIdLabel;
    public JLabel ecoIdLabel;
    public GeneralLovButton ecoIdLovButton;
    public JTextField ecoIdTextField;
    public JTextField ecoNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel feeAccIdLabel;
    public GeneralLovButton feeAccIdLovButton;
    public JTextField feeAccIdTextField;
    public JTextField feeAccNameTextField;
    public JLabel installValueLabel;
    public JTextField installValueTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JXDatePicker madeDateDatePicker;
    public JLabel madebyLabel;
    public JTextField madebyTextField;
    public JLabel madedateLabel;
    public JLabel madeinLabel;
    public JTextField madeinTextField;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    public JTextArea nameTextArea;
    public JLabel orgAmntLabel;
    public JTextField orgAmntTextField;
    public JLabel orgDeprLabel;
    public JTextField orgDeprTextField;
    public JTextField planMonthTextField;
    public JLabel pluIdLabel1;
    public JLabel qtyLabel;
    public JTextField qtyTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel reduceAccIdLabel;
    public GeneralLovButton reduceAccIdLovButton;
    public JTextField reduceAccIdTextField;
    public JTextField reduceAccNameTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refAssetIdLabel;
    public JTextField refAssetIdTextField;
    public JLabel refCustIdLabel;
    public GeneralLovButton refCustIdLovButton;
    public JTextField refCustIdTextField;
    public JTextField refCustNameTextField;
    public JCheckBox refLeasingCheckBox;
    public JLabel refLeasingLabel;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remainPlanLabel;
    public JTextField remainPlanTextField;
    public JLabel remainRateLabel;
    public JTextField remainRateTextField;
    public JLabel remainValueLabel;
    public JTextField remainValueTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel taxFreeNoLabel;
    public JCheckBox taxFreeflgCheckBox;
    public JLabel taxFreeflgLabel;
    public JTextField taxfreeNoTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public UomComboBox uomComboBox;
    public JLabel uomLabel;
    public GeneralSystemConstantComboBox usageCatComboBox;
    public JLabel usageCatLabel;
    public JXDatePicker useDateDatePicker;
    public JLabel useDateLabel;
    public JLabel usedMonthLabel;
    public JTextField usedMonthTextField;
    /**
     * Binding group holding the field-to-entity bindings. It is returned as is from
     * getFactualBindingGroup.
     */
    private BindingGroup bindingGroup;

    @Override
    public String getFactualAppCode() {
        // Application code for this module. It must match the code the rest of the ASSETGENN
        // application uses.
        return "ASSETGENN";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Builds a blank line for the current parent. The record key is the current time in
     * milliseconds, negated, so 1700000000000 becomes -1700000000000. Two lines created in the
     * same millisecond get the same temporary key.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Assetgenline assetgenline = new Assetgenline();
        // Main and master keys both come from the same parent record key, so the two always hold
        // the same value here. new BigInteger throws NumberFormatException if the parsed key is
        // not a plain integer string.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Both keys must be set before the line is used, since they tie it to its parent.
        assetgenline.setMainRecKey(mainRecKey);
        assetgenline.setMasRecKey(masRecKey);
        // temporary negative key until the record is saved
        assetgenline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // Line number is derived from the lines already in entityInstanceList. Adding or removing
        // lines before this call changes the number returned.
        assetgenline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // Amounts start at zero instead of null, so the bound fields show 0 on a new line. new
        // BigDecimal("0") has scale 0, unlike values carrying decimals read back from storage.
        assetgenline.setCurrAmnt(new BigDecimal("0"));
        assetgenline.setAmnt(new BigDecimal("0"));
        // UsedMonth is a Short, so this field holds whole months in the range -32768 to 32767.
        assetgenline.setUsedMonth(new Short("0"));
        assetgenline.setRemainPlan(new BigDecimal("0"));
        assetgenline.setRemainRate(new BigDecimal("0"));
        assetgenline.setRemainValue(new BigDecimal("0"));
        assetgenline.setAccuDepr(new BigDecimal("0"));
        assetgenline.setAccuProvision(new BigDecimal("0"));
        assetgenline.setBalanceAmt(new BigDecimal("0"));
        // A new line stands for a single asset unit until the user changes it.
        assetgenline.setQty(new BigDecimal("1"));
        // Currency defaults to the home currency of the user's home location. It depends on
        // applicationHomeVariable having been set before a line is created.
        assetgenline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeLocId()));
        // A rate of 1 matches the home currency set just above. If the currency on the line is
        // changed, this rate stays at 1 unless something else updates it.
        assetgenline.setCurrRate(new BigDecimal("1"));
        return assetgenline;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

}
