/*
 * Swing dialog for viewing and editing one Crnline, either under a Crnmas header or, in kit mode,
 * under a parent line whose header is kept in parameterMap under "CRNMAS". The constructor records
 * isKit and calls preInit. initComponents then binds every field to one shared Crnline, and
 * postInit configures list buttons, registers input components with componentEditable, attaches
 * change triggers and installs input verifiers. Each trigger switches UI triggers off, writes
 * derived fields such as stock quantity, ratio, tax rate, net price or discount, and switches them
 * back on. Price, stock and related-line lookups read org and location from the home variable and
 * customer, date and currency from the header.
 */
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
import com.bririren.pst.entity.Crnmas;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpSalespbutl;
import java.util.Arrays;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrui.StkqtyButton;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Supplies the template's getFactual hooks, so the template works on this dialog's toolbar,
 * binding group, editable controller and bound entity. The rest of the class fills and
 * recalculates the fields of that one entity.
 */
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
    /**
     * The one Crnline that every entity binding reads and writes. The triggers read stkId and the
     * attribute ids from it, and calculateDiscount writes discNum into it directly. It also
     * reaches the template through getFactualComponentBindingSource and is handed to stkqtyButton.
     */
    private Crnline componentBindingSource;
    /**
     * Filled in postInit with the input fields and list buttons whose availability is controlled
     * together, and handed to the template through getFactualComponentAvailabilityController.
     * Components left out of it keep the editable state that initComponents gave them.
     */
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
    /**
     * Holds every binding created in initComponents. The trigger code finds a component's binding
     * here with findBinding and switches listeners off and on through it, so a binding missing
     * from this group gets no trigger.
     */
    private BindingGroup bindingGroup;
    /**
     * Key under which the parent master record is stored in parameterMap.
     */
    public final static String PARAMETER_CRNMAS = "CRNMAS";


    /**
     * The same code is passed as the target name by TransferFromArapdtlAction, which picks detail
     * lines into this document.
     */
    public String getFactualAppCode() {
        return "CRNN";
    }

    /**
     * Returns the toolbar created in initComponents; the field stays null until that method has
     * run.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return this.detailRecordNavigationToolBar;
    }

    /**
     * Returns componentEditable, which postInit fills with the input components; every call
     * returns the same object.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    /**
     * Returns the Crnline that all entity bindings use rather than a copy, so the caller works on
     * the same object the fields are bound to.
     */
    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    /**
     * Returns the group holding every binding built in initComponents, including the name lookups
     * and background bindings between components.
     */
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
        // Read before the branch so both kinds of line get the same starting discount. The setting
        // is fetched for every new line, so a change to it applies to the next line created.
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // In kit mode the parent is itself a line, so the main and master keys are copied from it
        // and its own key becomes the reference key; otherwise the parent is the document header
        // and its key serves as both main and master key.
        if (isKit) {
            // Only the kit branch sets refRecKey, which points at the parent line; mainRecKey and
            // masRecKey are copied unchanged from that parent.
            Crnline newInstance = new Crnline();
            // These casts assume the parent exposes mainRecKey and masRecKey as BigInteger;
            // another numeric type there would throw a ClassCastException here.
            BigInteger mainRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "mainRecKey");
            BigInteger masRecKey = (BigInteger) EpbBeansUtility.parse(parentEntityInstance, "masRecKey");
            // The parent's key is parsed from its string form, so a parent with no parseable key
            // makes the BigInteger constructor throw a NumberFormatException.
            BigInteger refRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));

            // A kit line carries the same main and master keys as the line it belongs to, so both
            // lines resolve to the same header.
            newInstance.setMainRecKey(mainRecKey);
            newInstance.setMasRecKey(masRecKey);
            newInstance.setRefRecKey(refRecKey);
            // The key is the negated current time in milliseconds, so a new unsaved line gets a
            // negative key that cannot collide with stored positive keys; two lines created in the
            // same millisecond would share a key.
            newInstance.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
            // Every new line starts as type 'S'. On the attrValidate path, emptying the PLU later
            // switches the type to "M".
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
            // The weight unit starts as "Kg", while the line-type trigger later clears the unit
            // combo box to null.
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
            // Outside kit mode the parent is expected to be the header. Its key string is parsed
            // twice into two equal BigInteger values, and a key that does not parse throws
            // NumberFormatException before any field is set.
            BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));
            // Outside kit mode the master key equals the main key, both taken from the parent
            // header, and no reference key is set.
            BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(this.parentEntityInstance));

            newInstance.setMainRecKey(mainRecKey);
            newInstance.setMasRecKey(masRecKey);
            // Uses the same negated-millisecond key as the kit branch; for example, a clock
            // reading of 5000 ms gives key -5000.
            newInstance.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
            newInstance.setLineType(new Character('S'));
            // Numbered from entityInstanceList in the same way as kit lines, so the next number
            // depends only on the lines already in that list.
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
        // Every setup step runs inside this one try. A failure at any point therefore skips all
        // later steps, including super.postInit and the verifiers.
        try {
            //LOV charset and specified dimension bind        
            this.accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each list button receives the home charset, location and org as they stand at this
            // moment. This code passes the values once and does not read them again later.
            this.accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The ten analysis buttons are AnalysisLovButton rather than GeneralLovButton, but
            // they take the same three home values.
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
            // Department, delivery, HS, PLU, project, attribute and store buttons follow. Every
            // list button declared in this class is configured in this block.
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
            // The PLU button's list is also what the attrValidate listener checks typed PLU values
            // against, through getLov().validateFromResultList.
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
            // The store button's list is the one the store listener validates against before it
            // loads related line information.
            this.storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            //Component availability bind
            this.componentEditable.addComponent(this.accIdLovButton);
            // Only input fields and list buttons are registered. Name displays, cost and min
            // price, discNumTextField, uomIdTextField, the stkattr id and name fields,
            // completeFlgCheckBox, stkqtyButton and the system-reference and log fields are left
            // out, so they keep the state initComponents gave them.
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
            // discChrTextField is registered but discNumTextField is not. The numeric discount is
            // written only by the price and discount calculations.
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
            // The line number field is registered even though new lines get their number from
            // fillAndGetDocumentLineNo.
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
            // Stock quantity is registered here. When DISABLEUOMRATIO is "Y", it is also set
            // non-editable near the end of postInit.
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
            // The tax combo box and the tax rate field are both registered, although the rate is
            // normally filled by the tax trigger.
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
            // The six calls cover every task pane and panel created in initComponents, one pair
            // each, from Basic down to Log.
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

            // The setting is read once for each dialog, so a change to it only affects dialogs
            // opened afterwards. setEditable(false) stops typing only; calculateStkQty and
            // calculateUomRatio still write these fields with setText.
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
            // The exception is not rethrown, so the constructor finishes and returns a dialog even
            // after a setup failure.
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }


    /**
     * Set by the PLU binding listener and read and cleared by the PLU input verifier; used only
     * when attrValidate is not "Y".
     */
    private boolean pluIsEdit = false;
    /**
     * Shows the numeric discount beside discChr. It is written by bringUpPrices, calculateNetPrice
     * and calculateDiscount, and its binding writes discNum back to the entity through the
     * LineNumber converter.
     */
    public JTextField discNumTextField;
    /**
     * The five attribute id fields are filled from the PLU in bringUpStockLevelInformation and
     * cleared by the line-type trigger. The text of each id also becomes its list button's
     * specifiedParaId.
     */
    public JTextField stkattr1IdTextField;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr5IdTextField;
    /**
     * Holds the line's stock UOM. The UOM trigger uses it as the from-unit of the ratio lookup,
     * and it is filled from the PLU's uomId.
     */
    public JTextField uomIdTextField;

    /**
     * Every code field is tied to its list button so typed values are checked against that
     * button's list.
     */
    private void setupInputVerifiers() {
        // Each call ties a code field to the list button of the same name. The analysis fields use
        // their AnalysisLovButton and the other fields use a GeneralLovButton.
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
        // Department, project and account follow the same pattern; the account field checks
        // against list ACCMAS set on accIdLovButton.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);

        // HS and the three delivery codes check against the lists set in initComponents: STKHS,
        // DLYTYPE, DLYCODE and ZONE.
        EpbFunctionProvider.provideValidateFromListFunctionFor(hsIdTextField, hsIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlytypeIdTextField, dlytypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlycodeIdTextField, dlycodeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlyzoneIdTextField, dlyzoneIdLovButton);

        // Store and the five attribute value fields. An attribute's list depends on the attribute
        // id bound to its button's specifiedParaId.
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);

        // setupInputVerifiers runs once, from postInit, so the attrValidate value read here fixes
        // the PLU behaviour for the life of the dialog.
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The custom verifier is installed only when the "attrValidate" setting is not "Y";
            // otherwise the PLU field gets the standard list validation in the else branch, and
            // the PLU binding listener below is chosen by the same setting, so the two must stay
            // paired.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {
                // Returning true lets focus leave the PLU field. Each early true below skips the
                // database check and the lookups.
                public boolean selfishVerify(JComponent component) {
                    try {
                        // A non-editable field always passes, so a read-only dialog never holds
                        // focus on the PLU field.
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }

                        // pluIsEdit is set only by the PLU binding listener, so once a value has
                        // been found, focus leaving the field without a text change passes without
                        // a database check or reloading stock and price data.
                        if (pluIsEdit == false) {
                            return true;
                        }

                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU is accepted as valid here; clearing the field does not
                        // reset the line type on this path.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }

                        // checkPluValid repeats the empty test and asks for the PLU with "Y", so a
                        // PLU that exists but has no stock id counts as invalid.
                        Boolean isOk = checkPluValid();

                        if (isOk) {
                            // The flag is cleared only once the PLU is found, so a failed check is
                            // repeated on the next focus change even if the text has not changed.
                            pluIsEdit = false;
                            // Lookups run only after checkPluValid succeeds, and in the order
                            // stock level, prices, then related line data; "Y" is passed here
                            // while the attrValidate path passes "N".
                            bringUpStockLevelInformation("Y");
                            // The PLU field is passed as the source, so bringUpPrices switches off
                            // its triggers while it writes the price fields.
                            bringUpPrices(pluIdTextField);
                            // Runs last so it sees the stock id and the other fields just loaded.
                            // It does nothing while the store field is empty.
                            bringUpRelatedInformationForDocumentLine();
                        }

                        // A false result keeps focus in the field, as does any exception, which is
                        // logged and shown before false is returned.
                        return isOk;
                    } catch (Throwable throwable) {
                        // Inside the anonymous verifier, this.getClass() names the anonymous
                        // class, so this logger name differs from the one postInit uses.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                    // Reached only after an exception, so an error keeps focus in the field in the
                    // same way as a failed check.
                    return false;
                }
            });
        } else {
            // When attrValidate is "Y", the PLU field gets plain list validation, and the lookups
            // move to the PLU binding listener instead.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }
    }

    /**
     * Every listener hangs off a binding found in bindingGroup, so this must run after
     * initComponents has added the bindings. postInit calls it before super.postInit and before
     * the verifiers are installed.
     */
    private void setupTriggers() {
        // line type:
        // 1. clear pluIdTextField & related
        // 2. clear stkIdTextField
        // 3. clear modelTextField
        // 4. clear nameTextArea
        // 5. clear uomComboBox
        // 6. clear uomIdTextField
        // 7. clear stkattr1IdTextField
        // 8. clear stkattr1TextField
        // 9. clear stkattr2IdTextField
        // 10. clear stkattr2TextField
        // 11. clear stkattr3IdTextField
        // 12. clear stkattr3TextField
        // 13. clear stkattr4IdTextField
        // 14. clear stkattr4TextField
        // 15. clear stkattr5IdTextField
        // 16. clear stkattr5TextField
        // 17. set uomQtyTextField to 1
        // 18. set stkQtyTextField to 1
        // 19. set uomRatioTextField to 1
        // 20. set unitWeightTextField to 0
        // 21. set unitWeightUomComboBox to null
        // 22. set volumnTextField to 0
        // 23. get prices
        //
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Changing the line type resets the line to an empty item of one unit and then fetches
            // prices again for the new type.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are turned off during the reset, so clearing the PLU, stock and
                // quantity fields does not run their own listeners (ratio, stock qty, price
                // lookups) once for each field.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                // The PLU is cleared while triggers are off, so the PLU listener does not run. As
                // a result pluIsEdit is not set, and neither the stock lookup nor the reset to "M"
                // happens.
                pluIdTextField.setText(null);
                stkIdTextField.setText(null);
                modelTextField.setText(null);
                nameTextArea.setText(null);
                // The UOM combo box is cleared together with uomIdTextField, so the next ratio
                // lookup starts with no unit on either side.
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                // The weight unit is cleared to null here, whereas a new line starts with "Kg".
                unitWeightUomComboBox.setSelectedItem(null);

                // The attribute pane is opened even though its fields are being emptied, so the
                // user can see the cleared attributes.
                attributeInformationTaskPane.setCollapsed(false);
                stkattr1IdTextField.setText(null);
                stkattr1TextField.setText(null);
                stkattr2IdTextField.setText(null);
                stkattr2TextField.setText(null);
                stkattr3IdTextField.setText(null);
                stkattr3TextField.setText(null);
                stkattr4IdTextField.setText(null);
                stkattr4TextField.setText(null);
                stkattr5IdTextField.setText(null);
                stkattr5TextField.setText(null);

                // Quantity, stock quantity and ratio are reset to 1, which keeps 1 × 1 = 1. The
                // texts reach the entity through their Quantity and UomRate converters.
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                // Weight and volume become "0" rather than empty, matching the defaults of a new
                // line.
                unitWeightTextField.setText("0");
                volumnTextField.setText("0");

                // Triggers are turned back on before prices are fetched, so the price fields set
                // by bringUpPrices can still run their net price and discount listeners.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                // The line-type combo box is passed as the source, so its own listener is held off
                // while the new prices are written.
                bringUpPrices(lineTypeComboBox);
            }
        });

        // tax id:
        // 1. get tax rate
        //
        EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Fetches the tax rate again whenever a different tax id is selected. The rate depends
            // on the org, the tax id and the document date.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                // The selected item is cast to String, and a null selection is passed on to
                // getTaxRate as null.
                String taxId = (String) taxIdComboBox.getSelectedItem();
                Date date;
                // The document date decides which tax rate applies; a kit line reads it from the
                // Crnmas passed in parameterMap, which must be present or this throws.
                if (isKit) {
                    Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                    date = crnmas.getDocDate();
                } else {
                    // Outside kit mode the parent entity itself must be a Crnmas, or this cast
                    // throws.
                    date = ((Crnmas) parentEntityInstance).getDocDate();
                }
                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
                // getTaxRate is expected to return non-null; a null rate would throw here, leaving
                // triggers off for this binding group.
                taxRateTextField.setText(taxRate.toString());

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // uom id:
        // 1. get uom ratio
        //
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Recomputes the ratio, and then the stock quantity, when another UOM is chosen.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                // The ratio converts from the line's current UOM in uomIdTextField to the UOM just
                // selected; the stock id comes from the bound entity, not from the text field.
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                // For example, if the lookup returns 12, the ratio field shows 12, and
                // calculateStkQty then turns a UOM quantity of 3 into a stock quantity of about
                // 36.
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // calculateStkQty is called explicitly after the ratio is written, so the stock
                // quantity always reflects the ratio just looked up.
                uomRatioTextField.setText(uomRatio.toString());

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // qty:
        // 1. get stock qty
        //
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Editing the UOM quantity recomputes the stock quantity from the current ratio; for
            // example, quantity 5 with ratio 12 gives about 60.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);

                calculateStkQty();

                // Triggers are restored before prices are requested, so that price changes still
                // recalculate the net price.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                // Quantity-based pricing is reread from the app setting on every change; prices
                // refresh only when QTYPRICE is "Y".
                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    // The quantity field is passed as the source, so its listener is held off
                    // while the prices are rewritten.
                    bringUpPrices(uomQtyTextField);
                }

            }
        });


        //uom ratio
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Editing the ratio directly recomputes the stock quantity in the same way as a
            // quantity change.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    bringUpPrices(uomRatioTextField);
                }
            }
        });



        // stk qty:
        // 1. get uom ratio
        //
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Here the stock quantity drives the ratio instead of the quantity, so the UOM
            // quantity the user typed stays as it is.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);

                // Editing the stock qty derives the ratio, where editing the UOM qty or ratio
                // derives the stock qty; with triggers off the two never recompute each other in a
                // loop.
                calculateUomRatio();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    bringUpPrices(stkQtyTextField);
                }
            }
        });

        // stk id:
        // 1. get prices
        //
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Triggers are not turned off here, so fields set by bringUpPrices fire their own
            // listeners as usual.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Any change to the stock id text fetches prices again for that id.
                bringUpPrices(stkIdTextField);
            }
        });


        // list price:
        // 1. get net price & discount number
        //
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // A new list price keeps the discount text and derives a new net price from it.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);

                calculateNetPrice();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // discount chart:
        // 1. get net price & discount number
        //
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // A new discount text keeps the list price and derives the net price and the numeric
            // discount from it.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);

                calculateNetPrice();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // net price:
        // 1. get discount number
        //
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Editing the net price works the other way: the discount is derived from the list and
            // net prices. This keeps the three fields consistent whichever one is changed.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);

                calculateDiscount();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // plu id:
        // 1. get stock level information, prices & related line information
        // 2. reset line type when cleared
        //
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Checks the typed PLU against the button's list, rather than the database
                    // lookup the verifier uses, and then loads stock data with "N".
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        bringUpStockLevelInformation("N");
                        bringUpPrices(pluIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                    // A cleared PLU resets the line type to "M" with triggers off, so the line
                    // type listener does not clear the other fields again.
                    if ((pluIdTextField.getText() == null) || (pluIdTextField.getText().length() == 0)) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                        lineTypeComboBox.setSelectedItem("M");

                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                }
            });


        } else {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This only marks the PLU as changed; the input verifier does the check and
                    // lookups when focus leaves the field.
                    pluIsEdit = true;
                }
            });

        }

        // Registered in both attrValidate modes, unlike the two PLU listeners.
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Related line information is loaded only when the store id is in the store list;
                // an invalid or empty store changes nothing.
                if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                    bringUpRelatedInformationForDocumentLine();
                }

            }
        });

    }

    /**
     * Stock qty is cleared first, so if either input does not parse, the field stays empty rather
     * than keeping a value from old inputs.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);

        // stkId is read from the text field, not from the entity, and an empty id is still passed
        // to Calculator.
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();

        try {
            // Thousands separators are removed before parsing, so "1,200" reads as 1200; a null or
            // non-numeric text ends the method through the catch.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));

        } catch (Throwable throwable) {
            // Parse failures go to standard output rather than to the logger, and no message is
            // shown to the user.
            System.out.println("calculateStkQty: " + throwable);
            return;
        }
        // Calculator gets the stock id too, so the result may depend on the item, e.g. uomQty 3
        // with ratio 12 gives a stock qty of about 36.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        // The result is written as text, and the field's READ_WRITE binding carries it back to
        // stkQty through the Quantity converter.
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * This is the inverse of calculateStkQty; the ratio is cleared first and stays empty if either
     * quantity does not parse.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        // As in calculateStkQty, the stock id comes from the text field.
        String stkId = stkIdTextField.getText();

        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        // The ratio comes from both quantities and the stock id, e.g. stock qty 36 over UOM qty 3
        // gives about 12; the handling of a zero UOM qty is left to Calculator.
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        // As in calculateStkQty, the value reaches the entity's uomRatio through the field's
        // binding and its UomRate converter.
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Net price and the numeric discount are set together from the list price and the discount
     * text; on a parse failure the net price stays cleared and the discount number is left
     * unchanged.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;

        try {
            // The list price is parsed before the discount, so a blank list price ends the method
            // before the discount text is read.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount text is passed to Calculator with commas removed; any exception from
            // parsing it is caught with the list price failures.
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // Here the numeric discount goes only to discNumTextField and reaches the entity through
        // that binding, whereas calculateDiscount also sets it on the entity directly.
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Both discount fields are cleared first, so an unparsable price leaves them blank instead of
     * showing a discount that no longer fits the prices.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;

        try {
            // Commas are removed before parsing, so "1,000" reads as 1000; a null or non-numeric
            // field ends the method with the discount fields blank and the bound discount left as
            // it was.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (final Throwable throwable) {
            // As in the other calculations, the failure is printed rather than shown.
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        // Calculator.getDiscNum derives the discount from both prices; how a zero list price is
        // handled is left to it.
        final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The discount goes to the bound entity as well as to the text fields; the field shows it
        // with a "%" suffix, for example 20 shows as "20%".
        componentBindingSource.setDiscNum(discNum);
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Both the PLU and the store must be filled before related information is fetched; an empty
     * value in either makes this do nothing.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        if (pluIdTextField.getText() == null ||
                pluIdTextField.getText().equals("") ||
                storeIdTextField.getText() == null ||
                storeIdTextField.getText().equals("")) {
            return;
        }

        // A kit line takes its header from the "CRNMAS" entry of parameterMap, while other lines
        // use the parent entity; the same split holds in the stock and price lookups below.
        if (isKit) {
            // postInit seeds this entry with null, so the header must be stored there before any
            // kit lookup runs.
            final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, crnmas, componentBindingSource, this);
        } else {
            // Outside kit mode the parent entity is passed without a cast, unlike in the price and
            // tax code.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);
        }
    }

    /** 检查plu有效性
     */
    private Boolean checkPluValid() {
        // Both null and empty text are rejected before the database is queried.
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return Boolean.valueOf(false);
        } else {
            PluBean pluBean = new PluBean();
            // Asks with "Y", the same flag the verifier path later passes to
            // bringUpStockLevelInformation, so the check and the load see the same records.
            pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            if (pluBean == null) {
                return Boolean.valueOf(false);
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                //没有绑定stk,
                return Boolean.valueOf(false);
            } else {
                // Valid means the PLU was found and is tied to a stock id.
                return Boolean.valueOf(true);
            }
        }
    }

    /**
     * 若validflg为Y,则只取有效内容
     */
    private void bringUpStockLevelInformation(String validFlg) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }
            PluBean pluBean = new PluBean();
            //先关闭掉所有trigger
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            // "Y" asks the lookup for valid records only; any other value, including null, falls
            // to the "N" lookup, so a caller cannot skip the check by mistake and still get a
            // bean.
            if ("Y".equals(validFlg)) {//只取有效内容
                pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }
            // This return comes after the triggers were switched off, but it still runs the
            // finally block, so they are restored.
            if (pluBean == null) {
                return;
            }
            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                //没有绑定stk,
                return;
            }


            // The line type comes from the PLU record, so choosing a PLU can change the line's
            // type as well as its item.
            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            modelTextField.setText(pluBean.getModel());
            // The stock id is written before the UOM branch, which reads the stock id from pluBean
            // rather than from the field.
            stkIdTextField.setText(pluBean.getStkId());
            nameTextArea.setText(pluBean.getName());
            
            // The attribute pane is expanded so that the filled stock attributes are visible.
            attributeInformationTaskPane.setCollapsed(false);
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
            // A missing weight is written as null here and replaced with "0" after the UOM branch.
            unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
            unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
            // uomIdTextField must be set before the UOM branch, because the branch without a sales
            // UOM copies this text into the combo box.
            uomIdTextField.setText(pluBean.getUomId());
            volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());

            // When the PLU has a sales UOM, its ratio to the stock UOM is looked up and the stock
            // quantity is recalculated from it; otherwise the stock UOM itself is selected.
            if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) { //用默认的换算比例
                // The sales UOM is selected first, so the combo box shows the unit the ratio
                // converts to.
                uomComboBox.setSelectedItem(pluBean.getSuomId());
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = pluBean.getStkId();
                String uomId = pluBean.getUomId();
                String toUomId = pluBean.getSuomId();
                // For example, a result of 12 makes calculateStkQty turn a quantity of 2 into a
                // stock quantity of about 24.
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // Throws if no ratio is returned; the catch below then shows the error and leaves
                // the remaining fields as they were.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();//如果此处有uom_ratio,则重新计算stk_qty;

            } else {
                // Without a sales UOM the stock UOM is selected and the ratio field is left alone,
                // so it keeps its current value.
                uomComboBox.setSelectedItem(uomIdTextField.getText());
            }
            // Empty weight and volume are shown as "0" so that later numeric parsing of these
            // fields does not fail.
            if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                unitWeightTextField.setText("0");
            }
            if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                volumnTextField.setText("0");
            }


            //從stkmas_cust取出參考貨號
            String custId = "";
            // For a kit line the customer comes from the "CRNMAS" parameter; a missing entry there
            // throws and is reported by the catch below.
            if (isKit) {
                final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                // The customer id is needed for the customer-specific stock id lookup below.
                custId = crnmas.getCustId();
            } else {
                custId = ((Crnmas) parentEntityInstance).getCustId();
            }
            String stkId = pluBean.getStkId();
            // Rows are sorted by REC_KEY descending and only the first is used, so the customer
            // stock id comes from the newest matching row; with no match refStkIdTextField keeps
            // its old value.
            List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                    StkmasCust.class,
                    "SELECT * FROM STKMAS_CUST WHERE STK_ID= ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC",
                    Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), custId}));
            if (stkmasCusts != null && stkmasCusts.size() != 0) {
                // Only the first row, the newest by REC_KEY, is read.
                StkmasCust stkmasCust = stkmasCusts.get(0);
                String refStkId = stkmasCust.getStkIdCust();
                // Only refStkIdTextField changes here; its binding writes refStkId to the entity.
                refStkIdTextField.setText(refStkId);
            }
        } catch (final Throwable throwable) {
            // Any failure after the triggers were switched off ends up here, and the return still
            // passes through finally.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            // The mapping stays null when the method returns before triggers were switched off, so
            // the check keeps turnOnUiTriggers from being called without a saved state.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }


    }

    /**
     * 根据lineType, stkId及数量获取价格：
     * @param sourceComponent 触发此方法的源
     */
    private void bringUpPrices(JComponent sourceComponent) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The listeners of the component that started the price lookup are switched off so
            // that writing the price fields does not fire that component's trigger again and loop
            // back into this method.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;

            // Any field that is empty or not a number ends the lookup quietly with no price
            // change; the finally block still switches the triggers back on.
            try {
                // The selected line type is cast to String and may be null; the later toString()
                // call returns a String unchanged.
                lineType = (String) lineTypeComboBox.getSelectedItem();
                // stkId may be empty, and it is passed to the price lookup as it is.
                stkId = stkIdTextField.getText();
                // Thousands separators are stripped before parsing, for example "1,250.5" becomes
                // 1250.5; a null field throws here and is caught below.
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                // All three quantities must parse before any price is looked up; each is passed to
                // the lookup separately.
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (final Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            final SellingPriceBean sellingPriceBean;
            // Kit lines are priced from the header in parameterMap. Other lines cast the parent
            // entity to Crnmas four times, for customer, date, currency and rate.
            if (isKit) {
                final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                // The arguments are org, location, customer, document date, currency, rate, line
                // type, stock id, UOM quantity, ratio and stock quantity, in that order.
                sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        crnmas.getCustId(),
                        crnmas.getDocDate(),
                        crnmas.getCurrId(),
                        crnmas.getCurrRate(), lineType == null ? null : lineType.toString(),
                        stkId,
                        uomQty,
                        uomRatio,
                        stkQty);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        ((Crnmas) parentEntityInstance).getCustId(),
                        ((Crnmas) parentEntityInstance).getDocDate(),
                        ((Crnmas) parentEntityInstance).getCurrId(),
                        ((Crnmas) parentEntityInstance).getCurrRate(), lineType == null ? null : lineType.toString(),
                        stkId,
                        uomQty,
                        uomRatio,
                        stkQty);
            }
            // Each price field is written even when its value is null, so a price left over from
            // an earlier stock item is cleared rather than kept.
            discChrTextField.setText(sellingPriceBean.getDiscChar());
            discNumTextField.setText(sellingPriceBean.getDiscNum() == null ? null : sellingPriceBean.getDiscNum().toString());
            listPriceTextField.setText(sellingPriceBean.getListPrice() == null ? null : sellingPriceBean.getListPrice().toString());
            netPriceTextField.setText(sellingPriceBean.getNetPrice() == null ? null : sellingPriceBean.getNetPrice().toString());
            // minPriceTextField has no trigger in setupTriggers, so writing it only updates the
            // display and, through its binding, the entity's minPrice.
            minPriceTextField.setText(sellingPriceBean.getMinPrice() == null ? null : sellingPriceBean.getMinPrice().toString());
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // A failed lookup leaves any price fields already written in place and shows the
            // error.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // This runs after both the early return on a parse failure and a failed price lookup,
            // so triggers are never left off.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }

    }
    public JLabel accIdLabel;
    public JTextField accNameTextField;
    public JLabel anaId10Label;
    public JLabel anaId1Label;
    public JLabel anaId2Label;
    public JLabel anaId3Label;
    public JLabel anaId4Label;
    public JLabel anaId5Label;
    public JLabel anaId6Label;
    public JLabel anaId7Label;
    public JLabel anaId8Label;
    public JLabel anaId9Label;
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
    public JLabel batchId1Label;
    public JLabel batchId2Label;
    public JLabel batchId3Label;
    public JLabel batchId4Label;
    /**
     * Displayed but disabled in initComponents, and not registered with componentEditable.
     */
    public javax.swing.JCheckBox completeFlgCheckBox;
    public JLabel costPriceLabel;
    public JTextField costPriceTextField;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public javax.swing.JScrollPane descriptionScrollPane;
    public JLabel discChrLabel;
    public JLabel dlyDescLabel;
    public JLabel dlycodeIdLabel;
    public JTextField dlycodeNameTextField;
    public JLabel dlytypeIdLabel;
    public JTextField dlytypeNameTextField;
    public JLabel dlyzoneIdLabel;
    public JTextField dlyzoneNameTextField;
    public JLabel expDlyDateLabel;
    public JLabel hsIdLabel;
    public JTextField hsNameTextField;
    /**
     * Used only as a 23-pixel spacer in the system reference layout; it has no text.
     */
    public JLabel jLabel2;
    public JLabel kitQtyFlgLabel;
    public JLabel lineNoLabel;
    public JLabel lineRefLabel;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel minPriceLabel;
    public JTextField minPriceTextField;
    public JLabel modelLabel;
    public JLabel nameLabel;
    public JLabel netPriceLabel;
    public JLabel oriRecKeyLabel;
    public JTextField oriRecKeyTextField;
    public JLabel pluIdLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JLabel refStkIdLabel;
    public JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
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
    public JLabel stkIdLabel;
    public JLabel stkQtyLabel;
    public JTextField stkattr1DtlNameTextField;
    public JLabel stkattr1IdLabel;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    /**
     * Given the shared Crnline and the home variable in initComponents, and laid out beside the
     * stock id.
     */
    public com.solrolin.epbrui.StkqtyButton stkqtyButton;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    /**
     * Stacks the six panels in the order initComponents adds them, and serves as the scroll pane's
     * view.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel taxIdLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JLabel uomQtyLabel;
    public JLabel uomRatioLabel;
    public JLabel volumnLabel;

    /**
     * isKit must be set before the init steps, since the lookups choose their header source by it;
     * preInit runs before initComponents, and postInit runs after the components exist.
     */
    public CrnlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, boolean isKit, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the list, the parent, the start position and the editable and
        // create-new flags before any field of this class is set.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        this.isKit = isKit;
        // preInit receives the home variable before initComponents runs. initComponents reads the
        // applicationHomeVariable field for the concealed price converters and the stock quantity
        // button.
        preInit(applicationHomeVariable);
        initComponents();
        // postInit runs last because it configures, registers and attaches triggers to the
        // components that initComponents created.
        postInit();
    }

    /**
     * Builds every component, binding and layout, then packs the dialog. The constructor calls it
     * once, after preInit and before postInit.
     */
    private void initComponents() {
        // The binding group and the bound entity are created before any component because every
        // binding below refers to one of them.
        bindingGroup = new BindingGroup();
        // componentEditable starts empty here and is filled in postInit.
        componentEditable = new BooleanBean();
        // This Crnline instance is the single source for every entity binding and is also handed
        // to stkqtyButton, so all of them see the same record object.
        componentBindingSource = new Crnline();
        // The toolbar is returned to the template by getFactualDetailRecordNavigationToolBar.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        attributeInformationTaskPane = new JXTaskPane();
        analysisInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        systemReferenceTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        nameLabel = new JLabel();
        lineRefLabel = new JLabel();
        kitPriceFlgComboBox = new GeneralSystemConstantComboBox();
        modelLabel = new JLabel();
        accIdLabel = new JLabel();
        accIdTextField = new JTextField();
        accNameTextField = new JTextField();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        uomQtyLabel = new JLabel();
        uomQtyTextField = new JTextField();
        dlytypeIdLabel = new JLabel();
        dlytypeIdTextField = new JTextField();
        dlyDescLabel = new JLabel();
        dlyDescTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        accIdLovButton = new GeneralLovButton();
        lineTypeLabel = new JLabel();
        lineTypeComboBox = new GeneralSystemConstantComboBox();
        expDlyDateDatePicker = new JXDatePicker();
        lineRefTextField = new JTextField();
        kitQtyFlgLabel = new JLabel();
        kitQtyFlgComboBox = new GeneralSystemConstantComboBox();
        pluIdLabel = new JLabel();
        pluIdTextField = new JTextField();
        pluIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkqtyButton = new StkqtyButton();
        refStkIdTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        completeFlgCheckBox = new JCheckBox();
        hsIdLabel = new JLabel();
        hsIdTextField = new JTextField();
        hsNameTextField = new JTextField();
        hsIdLovButton = new GeneralLovButton();
        dlytypeNameTextField = new JTextField();
        dlytypeIdLovButton = new GeneralLovButton();
        dlycodeIdLabel = new JLabel();
        dlycodeIdTextField = new JTextField();
        dlycodeNameTextField = new JTextField();
        dlycodeIdLovButton = new GeneralLovButton();
        dlyzoneIdLabel = new JLabel();
        dlyzoneIdTextField = new JTextField();
        dlyzoneNameTextField = new JTextField();
        dlyzoneIdLovButton = new GeneralLovButton();
        uomRatioLabel = new JLabel();
        uomRatioTextField = new JTextField();
        stkQtyLabel = new JLabel();
        stkQtyTextField = new JTextField();
        expDlyDateLabel = new JLabel();
        listPriceTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        unitWeightTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        costPriceLabel = new JLabel();
        costPriceTextField = new JTextField();
        minPriceLabel = new JLabel();
        minPriceTextField = new JTextField();
        descriptionScrollPane = new JScrollPane();
        nameTextArea = new JTextArea();
        refStkIdLabel = new JLabel();
        modelTextField = new JTextField();
        unitWeightLabel = new JLabel();
        listPriceLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        volumnTextField = new JTextField();
        volumnLabel = new JLabel();
        unitWeightUomComboBox = new GeneralSystemConstantComboBox();
        uomIdTextField = new JTextField();
        uomComboBox = new UomComboBox();
        discNumTextField = new JTextField();
        taxIdComboBox = new OutputTaxComboBox();
        attributeInformationPanel = new JPanel();
        stkattr1IdTextField = new JTextField();
        stkattr1IdLabel = new JLabel();
        stkattr1TextField = new JTextField();
        stkattr1LovButton = new GeneralLovButton();
        batchId1TextField = new JTextField();
        batchId1Label = new JLabel();
        stkattr2IdTextField = new JTextField();
        stkattr2IdLabel = new JLabel();
        stkattr2TextField = new JTextField();
        stkattr2LovButton = new GeneralLovButton();
        stkattr3IdTextField = new JTextField();
        stkattr3IdLabel = new JLabel();
        stkattr3TextField = new JTextField();
        stkattr3LovButton = new GeneralLovButton();
        batchId2Label = new JLabel();
        batchId2TextField = new JTextField();
        batchId3Label = new JLabel();
        batchId3TextField = new JTextField();
        stkattr4IdLabel = new JLabel();
        stkattr4IdTextField = new JTextField();
        stkattr4TextField = new JTextField();
        stkattr4LovButton = new GeneralLovButton();
        batchId4Label = new JLabel();
        batchId4TextField = new JTextField();
        stkattr5IdLabel = new JLabel();
        stkattr5IdTextField = new JTextField();
        stkattr5TextField = new JTextField();
        stkattr5LovButton = new GeneralLovButton();
        srnIdLabel = new JLabel();
        srnIdTextField = new JTextField();
        stkattr1DtlNameTextField = new JTextField();
        stkattr2dtlNameTextField = new JTextField();
        stkattr3DtlNameTextField = new JTextField();
        stkattr4DtlNameTextField = new JTextField();
        stkattr5DtlNameTextField = new JTextField();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName10TextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        deptIdLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        systemReferencePanel = new JPanel();
        srcCodeLabel = new JLabel();
        srcCodeTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        srcLineRecKeyLabel = new JLabel();
        srcLineRecKeyTextField = new JTextField();
        jLabel2 = new JLabel();
        oriRecKeyLabel = new JLabel();
        oriRecKeyTextField = new JTextField();
        logInformationPanel = new JPanel();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        refRecKeyLabel = new JLabel();
        refRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();
        // Closing is not handled by Swing, so the window listener below can route it through
        // formWindowClosing and doExit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        // The window system picks the position, and the pack call at the end sets the size.
        setLocationByPlatform(true);
        // Without this listener the close box would do nothing, because the default close
        // operation is DO_NOTHING_ON_CLOSE.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // A one-pixel empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane");
        taskPaneContainer.setName("taskPaneContainer");
        // The pane headers are not focusable, so keyboard focus skips them.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN; labels and pane titles are bold and input
        // fields are plain.
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane");
        basicInformationTaskPane.setTitle("Basic");
        // Task panes are added in display order: Basic, Attributes, Analysis, Reference, System
        // Reference, Log.
        taskPaneContainer.add(basicInformationTaskPane);
        attributeInformationTaskPane.setTitle("Attributes");
        // Every pane except Basic starts collapsed, so only the basic fields are visible when the
        // dialog opens.
        attributeInformationTaskPane.setCollapsed(true);
        attributeInformationTaskPane.setFocusable(false);
        attributeInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        attributeInformationTaskPane.setName("attributeInformationTaskPane");
        taskPaneContainer.add(attributeInformationTaskPane);
        analysisInformationTaskPane.setCollapsed(true);
        analysisInformationTaskPane.setFocusable(false);
        analysisInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        analysisInformationTaskPane.setName("analysisInformationTaskPane");
        analysisInformationTaskPane.setTitle("Analysis");
        taskPaneContainer.add(analysisInformationTaskPane);
        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        referenceInformationTaskPane.setName("referenceInformationTaskPane");
        referenceInformationTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceInformationTaskPane);
        systemReferenceTaskPane.setCollapsed(true);
        systemReferenceTaskPane.setFocusable(false);
        systemReferenceTaskPane.setFont(new Font("SansSerif", 1, 12));
        systemReferenceTaskPane.setName("systemReferenceTaskPane");
        systemReferenceTaskPane.setTitle("System Reference");
        taskPaneContainer.add(systemReferenceTaskPane);
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane");
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);
        basicInformationPanel.setName("basicInformationPanel");
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Labels are right-aligned so their text sits next to the field.
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        // Labels are fixed at 120 by 23; 23 is the row height used throughout the layouts.
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel");
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField");
        lineNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The local variable binding is reused for every binding in this method. Each one must be
        // added to bindingGroup before the variable is reassigned, or it is lost.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The line number is shown through the LineNumber format, and the converter is given the
        // text field it formats for.
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Description:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel");
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line Reference:");
        lineRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setName("lineRefLabel");
        lineRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        kitPriceFlgComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        kitPriceFlgComboBox.setSpecifiedColName("KIT_PRICE_FLG");
        kitPriceFlgComboBox.setSpecifiedTableName("CRNLINE");
        // The combo box stores the selected item straight into kitPriceFlg. Its choices come from
        // the system constants for table CRNLINE and column KIT_PRICE_FLG.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${kitPriceFlg}"), kitPriceFlgComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        modelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        modelLabel.setName("modelLabel");
        modelLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        accIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        accIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        // The account field starts non-editable, and postInit registers it with componentEditable.
        accIdTextField.setEditable(false);
        accIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The id field is not editable, but the binding is READ_WRITE, so a value the LOV button
        // writes into the field flows back into accId on the entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${accId}"), accIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accNameTextField.setEditable(false);
        accNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The name field is bound to the id text field, not to the entity. Any change to the id
        // text triggers a lookup, so the name follows whatever id is shown.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, ELProperty.create("${text}"), accNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up Accmas by accId and returns accName. The lookup is also filtered by orgId.
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {

            // The org filter is read from applicationHomeVariable each time the where clause is
            // refreshed, so it follows the current home org rather than the org at construction.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        // The store id starts non-editable. Its value comes from the store list button or from a
        // new line's default store.
        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Same pattern as the account name: the store name is looked up from Storemas using the id
        // text and filtered by the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyLabel.setText("UOM Qty:");
        // The UOM quantity starts non-editable like the other inputs and is registered with
        // componentEditable in postInit; its trigger recomputes the stock quantity.
        uomQtyTextField.setEditable(false);
        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Numeric fields are right-aligned.
        uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // UOM quantity is formatted with the Quantity format; stkQty below uses the same format.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        dlytypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlytypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlytypeIdLabel.setText("Dly Type Id:");
        dlytypeIdTextField.setEditable(false);
        dlytypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The delivery type id is stored on the entity, and the name field below is looked up from
        // this text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlytypeId}"), dlytypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dlyDescLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDescLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDescLabel.setText("Dly Desc:");
        dlyDescTextField.setEditable(false);
        dlyDescTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The delivery description is plain text bound directly to dlyDesc, with no list.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlyDesc}"), dlyDescTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Every LOV button loads the same zoom icon from the class path. A missing resource would
        // make getResource return null and fail here.
        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // List STOREMASLOC supplies the store ids.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        // Position 1 of the selected LOV row is written into storeIdTextField, which then writes
        // storeId through the READ_WRITE binding and refreshes the store name.
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);
        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // List ACCMAS supplies the account ids, and the name is read from Accmas.
        accIdLovButton.setSpecifiedLovId("ACCMAS");
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);
        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineTypeLabel.setText("LineType:");
        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Choices come from the LINE_TYPE constants of CRNLINE, and a change fires the reset
        // trigger set up in setupTriggers.
        lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        lineTypeComboBox.setSpecifiedTableName("CRNLINE");
        // The line type combo box takes its choices from CRNLINE column LINE_TYPE and writes the
        // selected item straight to lineType.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineType}"), lineTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        expDlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The date picker cannot be typed into, so the date changes only through the binding to
        // expDlyDate.
        expDlyDateDatePicker.setEditable(false);
        expDlyDateDatePicker.setName("docDateDatePicker");
        // Binds the picker's date property to expDlyDate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${expDlyDate}"), expDlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lineRefTextField.setEditable(false);
        lineRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The line reference starts non-editable and is bound to lineRef.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineRef}"), lineRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        kitQtyFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        kitQtyFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        kitQtyFlgLabel.setText("Kit Control:");
        kitQtyFlgComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        kitQtyFlgComboBox.setSpecifiedColName("KIT_QTY_FLG");
        kitQtyFlgComboBox.setSpecifiedTableName("CRNLINE");
        // Kit control options come from the KIT_QTY_FLG constants of CRNLINE.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${kitQtyFlg}"), kitQtyFlgComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("Plu Id:");
        pluIdLabel.setName("userIdLabel");
        pluIdTextField.setEditable(false);
        pluIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        pluIdTextField.setName("userIdTextField");
        // The PLU id is bound both ways; pluIdLovButton fills it from list PLUMASSALE.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${pluId}"), pluIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pluIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // Uses list PLUMASSALE. Position 1 of the chosen row goes into the PLU field, which then
        // drives the PLU trigger or verifier.
        pluIdLovButton.setSpecifiedLovId("PLUMASSALE");
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);
        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("userIdLabel");
        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setName("userIdTextField");
        // The stock id trigger in setupTriggers is attached to this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Fixed at 23 by 23, like the list buttons.
        stkqtyButton.setMaximumSize(new Dimension(23, 23));
        stkqtyButton.setMinimumSize(new Dimension(23, 23));
        stkqtyButton.setPreferredSize(new Dimension(23, 23));
        // The stock quantity button is given the live entity and the home variable, so it works on
        // whatever record is currently bound, not on a copy made here.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);
        refStkIdTextField.setEditable(false);
        refStkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refStkIdTextField.setName("userIdTextField");
        // Filled from STKMAS_CUST in bringUpStockLevelInformation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${refStkId}"), refStkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel");
        taxIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField");
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The tax trigger writes this text from getTaxRate, and the binding carries it to taxRate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Tax rate uses its own TaxRate format, separate from the price and quantity formats.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        completeFlgCheckBox.setToolTipText("Complete Flg");
        // The check box is disabled, so completeFlg is shown but cannot be toggled from this
        // dialog.
        completeFlgCheckBox.setEnabled(false);
        // Binds the check box's selected state to completeFlg.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${completeFlg}"), completeFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null or unreadable completeFlg is shown as unchecked rather than leaving the box in an
        // undefined state.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // Converts between the entity's yes/no value and the check box boolean.
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        hsIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        hsIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        hsIdLabel.setText("HS Id:");
        hsIdTextField.setEditable(false);
        hsIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${hsId}"), hsIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        hsNameTextField.setEditable(false);
        hsNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // HS name is looked up from the HS id text through the factory's Stkhs_Name query; the id
        // comes from list STKHS.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, hsIdTextField, ELProperty.create("${text}"), hsNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkhs_Name));
        bindingGroup.addBinding(binding);

        hsIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        hsIdLovButton.setSpecifiedLovId("STKHS");
        hsIdLovButton.setTextFieldForValueAtPosition1(hsIdTextField);
        dlytypeNameTextField.setEditable(false);
        dlytypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Delivery type name follows the delivery type id text through the Dlytype_Name query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dlytypeIdTextField, ELProperty.create("${text}"), dlytypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Dlytype_Name));
        bindingGroup.addBinding(binding);

        dlytypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // List DLYTYPE supplies the delivery types.
        dlytypeIdLovButton.setSpecifiedLovId("DLYTYPE");
        dlytypeIdLovButton.setTextFieldForValueAtPosition1(dlytypeIdTextField);
        dlycodeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlycodeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlycodeIdLabel.setText("Dly Code Id:");
        dlycodeIdTextField.setEditable(false);
        dlycodeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The delivery code id is bound to dlycodeId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlycodeId}"), dlycodeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dlycodeNameTextField.setEditable(false);
        dlycodeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Delivery code name follows the delivery code id text through the Dlycode_Name query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dlycodeIdTextField, ELProperty.create("${text}"), dlycodeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Dlycode_Name));
        bindingGroup.addBinding(binding);

        dlycodeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // List DLYCODE supplies the delivery codes.
        dlycodeIdLovButton.setSpecifiedLovId("DLYCODE");
        dlycodeIdLovButton.setTextFieldForValueAtPosition1(dlycodeIdTextField);
        dlyzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyzoneIdLabel.setText("Dly Zone Id:");
        dlyzoneIdTextField.setEditable(false);
        dlyzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The delivery zone id is bound to dlyzoneId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${dlyzoneId}"), dlyzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dlyzoneNameTextField.setEditable(false);
        dlyzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The zone name uses the EpZone_Name query, and its button uses list ZONE.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dlyzoneIdTextField, ELProperty.create("${text}"), dlyzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dlyzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        dlyzoneIdLovButton.setSpecifiedLovId("ZONE");
        dlyzoneIdLovButton.setTextFieldForValueAtPosition1(dlyzoneIdTextField);
        uomRatioLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioLabel.setText("UOM Ratio:");
        uomRatioTextField.setEditable(false);
        uomRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Ratio text written by the UOM trigger, the stock quantity trigger and the PLU code goes
        // back to uomRatio through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomRatio}"), uomRatioTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // UOM ratio is formatted with the UomRate format.
        binding.setConverter(new NumberToStringConvertor(uomRatioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyLabel.setText("Stk Qty:");
        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The stock quantity written by calculateStkQty reaches stkQty through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        expDlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        expDlyDateLabel.setText("Exp Del Date:");
        listPriceTextField.setEditable(false);
        listPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${listPrice}"), listPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The list price is formatted as UnitPrice only through ConcealedConvertor, which is keyed
        // on SALEPRICE with the home variable. Net price shares the same key, so both are
        // concealed or shown together.
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrTextField.setEditable(false);
        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The discount text has no converter, so a value such as "20%" is stored on the entity
        // exactly as written.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        unitWeightTextField.setEditable(false);
        unitWeightTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        unitWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${unitWeight}"), unitWeightTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Unit weight is formatted with the LineNumber format, like lineNo, volumn and discNum.
        binding.setConverter(new NumberToStringConvertor(unitWeightTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceTextField.setEditable(false);
        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        costPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");
        costPriceTextField.setEditable(false);
        costPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        costPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${costPrice}"), costPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Cost price is concealed under the separate COSTPRICE key and uses the UnitCost format
        // rather than UnitPrice.
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "COSTPRICE", new NumberToStringConvertor(costPriceTextField, NumberToStringConvertor.SupportedFormat.UnitCost)));
        bindingGroup.addBinding(binding);

        minPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        minPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minPriceLabel.setText("Min Price:");
        minPriceTextField.setEditable(false);
        minPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        minPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${minPrice}"), minPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Minimum price has its own MINPRICE key, so it can be concealed independently of the sale
        // prices.
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "MINPRICE", new NumberToStringConvertor(minPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setName("remarkScrollPane");
        // Six rows of 16 columns; the description area spans the Basic panel's middle rows.
        nameTextArea.setColumns(16);
        nameTextArea.setEditable(false);
        nameTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextArea.setRows(6);
        nameTextArea.setName("remarkTextArea");
        // The description area is bound to the entity's name property; the Description label
        // refers to this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${name}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area copies its background from pluIdTextField, so it takes on whatever
        // color that field is given.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, pluIdTextField, ELProperty.create("${background}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The area is wrapped in a scroll pane so that long descriptions scroll.
        descriptionScrollPane.setViewportView(nameTextArea);
        refStkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refStkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refStkIdLabel.setText("Ref Stk Id:");
        refStkIdLabel.setName("userIdLabel");
        modelTextField.setEditable(false);
        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The model is filled from the PLU and cleared by the line-type trigger.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${model}"), modelTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        unitWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        unitWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        unitWeightLabel.setText("Unit Weight:");
        listPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        remarkScrollPane.setName("remarkScrollPane");
        // A remarks area of three rows by twenty columns, bound to remark.
        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies its background from ref4TextField in the Reference pane, so it
        // takes on whatever color that field is given.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);
        volumnTextField.setEditable(false);
        volumnTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        volumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${volumn}"), volumnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(volumnTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        volumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        volumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        volumnLabel.setText("Volume:");
        unitWeightUomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Weight unit choices come from the UNIT_WEIGHT_UOM constants of CRNLINE.
        unitWeightUomComboBox.setSpecifiedColName("UNIT_WEIGHT_UOM");
        unitWeightUomComboBox.setSpecifiedTableName("CRNLINE");
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The UOM id text and the UOM combo box are bound to different properties, uomId and uom.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomId}"), uomIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected UOM is written straight into the entity's uom property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The source here is the dialog itself, not the entity. The combo box's specifiedOrgId
        // follows applicationHomeVariable.homeOrgId through the EL path.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        taxIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Tax id is selected from OutputTaxComboBox and written to taxId. The combo box's org is
        // bound just below in the same way as the UOM box.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${taxId}"), taxIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The same org binding as the UOM combo box, here for the tax combo box.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // The basic panel has two label-field blocks side by side, with labels fixed at 120 wide
        // and name fields that stretch.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        // The Basic panel layout; its horizontal and vertical groups follow.
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The left block holds line, PLU, description, account, tax, HS, delivery and kit fields.
        // The right block holds stock, store, UOM, price and weight fields, and the remarks pane
        // spans the bottom.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDescLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyzoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hsIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlytypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlycodeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(kitQtyFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, 78, Short.MAX_VALUE))
                            .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(pluIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                                    .addComponent(dlyDescTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                                    .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(dlycodeIdTextField, Alignment.LEADING)
                                            .addComponent(dlytypeIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(dlycodeNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                            .addComponent(dlytypeNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)))
                                    .addComponent(descriptionScrollPane, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                                    .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(hsIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(hsNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                                    .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(accNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)))
                                    .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(kitQtyFlgComboBox, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(dlyzoneIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(dlyzoneNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                            .addComponent(kitPriceFlgComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(dlyzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(hsIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dlytypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dlycodeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(61, 61, 61))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(stkIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refStkIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(modelLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lineRefLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomRatioLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkQtyLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(expDlyDateLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(expDlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(stkIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                                            .addComponent(refStkIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                                            .addComponent(lineRefTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                                            .addComponent(modelTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                                            .addComponent(uomRatioTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))
                                            .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(volumnLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(unitWeightLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(unitWeightTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                            .addComponent(volumnTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 high with 2 pixel gaps. The description pane is 148 high and shares its row
        // group with the stock-to-date rows on the right.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refStkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refStkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(expDlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hsIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(hsIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(hsNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(hsIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dlytypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dlytypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dlytypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dlytypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dlycodeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlycodeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlycodeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlycodeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dlyDescLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDescTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitWeightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitWeightTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dlyzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(volumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(volumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(kitQtyFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(kitQtyFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(kitPriceFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
        );
        // Each panel is added to taskPaneContainer right after its layout is built.
        taskPaneContainer.add(basicInformationPanel);
        attributeInformationPanel.setName("attributeInformationPanel");
        // Attribute id fields are filled from the PLU and are not registered as editable.
        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1IdTextField.setName("deptIdTextField");
        // Attribute ids are read-only here and are only displayed and passed on to the LOV and the
        // name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel");
        stkattr1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Attribute value fields are 150 wide by default and are registered with
        // componentEditable.
        stkattr1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1TextField.setName("deptNameTextField");
        stkattr1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Unlike the id fields, the attribute value fields are editable and write straight back to
        // stkattr1 to stkattr5.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr1}"), stkattr1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // List STKATTRDTL1 offers values for attribute 1; STKATTRDTL2 to STKATTRDTL5 follow below
        // for the others.
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);
        // The attribute LOV's specifiedParaId follows the attribute id text, so the list offered
        // depends on the attribute id shown.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr1IdTextField, ELProperty.create("${text}"), stkattr1LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId1TextField.setName("deptIdTextField");
        // Batch ids are free text with no list or name lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId1}"), batchId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setName("vslIdLabel");
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2IdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel");
        stkattr2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2TextField.setName("deptNameTextField");
        stkattr2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr2}"), stkattr2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, ELProperty.create("${text}"), stkattr2LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3IdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel");
        stkattr3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3TextField.setName("deptNameTextField");
        stkattr3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr3}"), stkattr3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr3IdTextField, ELProperty.create("${text}"), stkattr3LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setName("vslIdLabel");
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId2TextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId2}"), batchId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setName("vslIdLabel");
        batchId3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId3TextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId3}"), batchId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel");
        stkattr4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4IdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4TextField.setName("deptNameTextField");
        stkattr4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr4}"), stkattr4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr4IdTextField, ELProperty.create("${text}"), stkattr4LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setName("vslIdLabel");
        batchId4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId4TextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId4}"), batchId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setName("stkattr4IdLabel");
        stkattr5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5IdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5TextField.setName("deptNameTextField");
        stkattr5TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr5}"), stkattr5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr5IdTextField, ELProperty.create("${text}"), stkattr5LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setName("vslIdLabel");
        srnIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srnIdTextField.setName("deptIdTextField");
        // The SRN id is free text bound to srnId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srnId}"), srnIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1DtlNameTextField.setEditable(false);
        stkattr1DtlNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1DtlNameTextField.setName("deptNameTextField");
        stkattr1DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // This name field follows the attribute value text, not the entity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr1TextField, ELProperty.create("${text}"), stkattr1DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up the name in Stkattr1Dtl by the typed stkattr1 value, with a fourth constructor
        // argument of false.
        binding.setConverter(new PostQueryConverter("Stkattr1Dtl", "stkattr1", "name", false) {

            // The stkattr1Id filter is read from the entity each time the where clause is
            // refreshed, so a changed attribute id is used on the next lookup. The four blocks
            // below follow the same pattern for attributes 2 to 5.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr1Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr1Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr2dtlNameTextField.setEditable(false);
        stkattr2dtlNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2dtlNameTextField.setName("deptNameTextField");
        stkattr2dtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2TextField, ELProperty.create("${text}"), stkattr2dtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr2Dtl", "stkattr2", "name", false) {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr2Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr2Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr3DtlNameTextField.setEditable(false);
        stkattr3DtlNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3DtlNameTextField.setName("deptNameTextField");
        stkattr3DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr3TextField, ELProperty.create("${text}"), stkattr3DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr3Dtl", "stkattr3", "name", false) {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr3Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr3Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr4DtlNameTextField.setEditable(false);
        stkattr4DtlNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4DtlNameTextField.setName("deptNameTextField");
        stkattr4DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr4TextField, ELProperty.create("${text}"), stkattr4DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr4Dtl", "stkattr4", "name", false) {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr4Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr4Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr5DtlNameTextField.setEditable(false);
        stkattr5DtlNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5DtlNameTextField.setName("deptNameTextField");
        stkattr5DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr5TextField, ELProperty.create("${text}"), stkattr5DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr5Dtl", "stkattr5", "name", false) {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr5Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr5Id()});
            }
        });
        bindingGroup.addBinding(binding);

        // The attribute panel has five rows, each with an id, a value, a name and a list button,
        // followed by a batch or SRN field.
        GroupLayout attributeInformationPanelLayout = new GroupLayout(attributeInformationPanel);
        attributeInformationPanel.setLayout(attributeInformationPanelLayout);
        // Columns are: attribute id (80), value (80), looked-up name (stretches), LOV button (23),
        // then the batch and SRN column.
        attributeInformationPanelLayout.setHorizontalGroup(
            attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr1DtlNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                    .addComponent(stkattr2dtlNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                    .addComponent(stkattr3DtlNameTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                    .addComponent(stkattr4DtlNameTextField, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                    .addComponent(stkattr5DtlNameTextField, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Rows 1 to 4 pair an attribute with a batch id, and row 5 pairs attribute 5 with the SRN
        // id.
        attributeInformationPanelLayout.setVerticalGroup(
            attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2dtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );
        taskPaneContainer.add(attributeInformationPanel);
        analysisInformationPanel.setName("analysisInformationPanel");
        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");
        // Analysis id fields start non-editable; postInit registers them and their buttons with
        // componentEditable.
        anaId1TextField.setEditable(false);
        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");
        // Analysis ids are read-only and bound two ways; values arrive from the matching
        // AnalysisLovButton.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");
        // READ only: the analysis name is derived from the id text and never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter asks for its LOV button through this method at conversion time, so it sees
        // the button after it is configured further down.
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                // Must return the button with the same index as the id field, or the name is
                // resolved against the wrong analysis code.
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label");
        anaId2TextField.setEditable(false);
        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label");
        anaId3TextField.setEditable(false);
        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label");
        anaId4TextField.setEditable(false);
        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label");
        anaId5TextField.setEditable(false);
        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label");
        anaId6TextField.setEditable(false);
        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label");
        anaId7TextField.setEditable(false);
        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label");
        anaId8TextField.setEditable(false);
        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label");
        anaId9TextField.setEditable(false);
        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label");
        anaId10TextField.setEditable(false);
        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button's code matches its index, from GLANAID01 to GLANAID10. The order in
        // which the buttons are configured here does not matter.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // Position 1 of the chosen analysis row goes into anaId1TextField, and its name field then
        // looks that value up.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);
        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);
        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);
        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);
        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);
        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);
        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);
        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);
        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);
        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Proj Id:");
        projIdLabel.setName("anaId1Label");
        projIdTextField.setEditable(false);
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("anaId1TextField");
        // The project id is bound to projId and filled from list PROJMAS.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("anaName1TextField");
        // Project name follows the project id text through the Projmas_Name query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, projIdTextField, ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Dept Id:");
        deptIdLabel.setName("anaId6Label");
        deptIdTextField.setEditable(false);
        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("anaId6TextField");
        // The department id is bound to deptId and filled from list DEPT.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("anaName6TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department name is looked up in EpDept by deptId and filtered by the home org, refreshed
        // on each lookup like the account and store names.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);
        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        // Analysis panel layout; the widths match the Basic panel, with 120-wide labels, 80-wide
        // ids, stretching names and 23-wide buttons.
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Each analysis row pairs index n with n+5 (1 with 6, 2 with 7, ..., 5 with 10), with the
        // project and department row on top.
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );
        // Six rows: project and department first, then analysis 1 to 5, each beside 6 to 10.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        taskPaneContainer.add(analysisInformationPanel);
        referenceInformationPanel.setName("referenceInformationPanel");
        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        // Reference fields start non-editable and are registered with componentEditable in
        // postInit.
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Free text bound to ref1; ref2 to ref4 follow the same pattern.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // Ref 1 and 2 are on the left, ref 3 and 4 on the right. The right labels are 145 wide and
        // the left labels 120.
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Two rows, with ref1 beside ref3 and ref2 beside ref4.
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );
        taskPaneContainer.add(referenceInformationPanel);
        systemReferencePanel.setName("systemReferencePanel");
        srcCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setName("srcCodeLabel");
        srcCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcCodeTextField.setName("srcCodeTextField");
        srcCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // All source-reference fields are read-only displays of entity properties.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel");
        srcLocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField");
        srcLocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("srcRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("srcRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("srcDocIdLabel");
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("srcDocIdTextField");
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcLineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLineRecKeyLabel.setText("Src Line Rec Key:");
        srcLineRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setName("srcLineRecKeyLabel");
        srcLineRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyTextField.setEditable(false);
        srcLineRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcLineRecKeyTextField.setName("srcLineRecKeyTextField");
        srcLineRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcLineRecKey}"), srcLineRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        oriRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        oriRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oriRecKeyLabel.setText("Ori Rec Key:");
        oriRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        oriRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        oriRecKeyLabel.setName("srcLineRecKeyLabel");
        oriRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        oriRecKeyTextField.setEditable(false);
        oriRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        oriRecKeyTextField.setName("srcLineRecKeyTextField");
        oriRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // System reference layout: source code, key and doc id on the left; location, line key and
        // the ori key on the right.
        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        // jLabel2 sits between the two columns as a 23 pixel spacer.
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(oriRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcLineRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Vertically, the code and key rows sit beside the location and line-key rows, with doc id
        // and ori key on the bottom row.
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcLineRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );
        taskPaneContainer.add(systemReferencePanel);
        // Autoscroll is turned on for the log panel only.
        logInformationPanel.setAutoscrolls(true);
        logInformationPanel.setName("logInformationPanel");
        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe");
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField");
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // recKey, timeStamp and the key fields are display-only and reflect the entity through
        // READ_WRITE bindings.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel");
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField");
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The time stamp has no converter, so the binding's default conversion to text is used.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel");
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel");
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        masRecKeyTextField.setName("timeStampTextField");
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${mainRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refRecKeyLabel.setText("Ref Rec Key:");
        refRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setName("redKeyLabe");
        refRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        refRecKeyTextField.setEditable(false);
        refRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refRecKeyTextField.setName("timeStampTextField");
        refRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // New kit lines get refRecKey from getFactualNewEntityInstance; other new lines leave it
        // unset.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${refRecKey}"), refRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField");
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Shows mainRecKey, which a new line copies from its parent.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Log panel layout: keys on the left, time stamp and refRecKey on the right.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(refRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // The rows run main key, then master and ref keys, then record key and time stamp.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );
        taskPaneContainer.add(logInformationPanel);
        // The task pane container becomes the scroll pane's view, so all panes scroll together.
        scrollPane.setViewportView(taskPaneContainer);
        // The content pane stacks the navigation toolbar over the scroll pane. The scroll pane
        // starts 27 pixels down, leaving room for the toolbar.
        GroupLayout layout = new GroupLayout(getContentPane());
        // The content pane holds only the toolbar and the scroll pane, placed in overlapping
        // parallel groups.
        getContentPane().setLayout(layout);
        // The scroll pane and the toolbar both default to 800 wide and stretch with the dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );
        // Sizes the dialog from the preferred sizes set above; the platform chooses its location.
        pack();
    }

    /**
     * Every window close goes through doExit with a null argument, because the default close
     * operation does nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // doExit receives null rather than the window event.
        doExit(null);
    }
}
