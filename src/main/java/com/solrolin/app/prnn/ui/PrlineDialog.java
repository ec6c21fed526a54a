/*
 * Edits one Prline line of a parent document in a Swing dialog. The constructor runs preInit,
 * initComponents and postInit in that order. initComponents builds the widgets and ties each one
 * to a single Prline through one BindingGroup. postInit scopes the lookup buttons to the home
 * charset, location and org, registers the editable inputs, pairs task panes with panels, then
 * installs triggers and verifiers. Triggers on quantity, unit, price, discount, currency, PLU,
 * store and supplier fields recompute the dependent fields and fetch item, supplier and price
 * data, muting other triggers while they write. getFactualNewEntityInstance supplies the defaults
 * for a new line.
 */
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
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbrui.StkqtyButton;
import java.util.Arrays;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Detail dialog for Prline entities under app code PRNN. It builds new lines with default values
 * and wires the lookup buttons, the availability controller, the task panes and the bindings.
 */
public class PrlineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * The ten analysis slots each pair an id text field with an AnalysisLovButton of the same
     * number. initComponents ties button N to code GLANAID01 to GLANAID10 and to the field of the
     * same slot, and postInit scopes every button to the home charset, location and org.
     */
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
    /**
     * Each information section is a JPanel shown in the JXTaskPane of the same prefix.
     * initComponents adds every panel to taskPaneContainer, and postInit pairs each pane with its
     * panel through assembleTaskPaneAndPanel.
     */
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    public JPanel attributeInformationPanel;
    public JXTaskPane attributeInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * The four batch id fields are plain READ_WRITE text bindings to batchId1 to batchId4. They
     * have no lookup, converter or trigger, and postInit only registers them with
     * componentEditable so their availability follows the rest of the line.
     */
    public JTextField batchId1TextField;
    public JTextField batchId2TextField;
    public JTextField batchId3TextField;
    public JTextField batchId4TextField;
    /**
     * Besides the bindings, several methods use this instance directly: the UOM trigger reads
     * stkId from it, calculateDiscount writes discNum on it, and the five attribute name
     * converters read the attribute ids from it when they query. Those direct reads see whatever
     * the bindings last wrote.
     */
    private Prline componentBindingSource;
    /**
     * Holds the inputs whose availability is switched together. It is created empty in
     * initComponents and filled in postInit, and getFactualComponentAvailabilityController hands
     * it to the template.
     */
    private BooleanBean componentEditable;
    /**
     * Selected currency id, bound to currId. Its specifiedOrgId is bound to the home org, and a
     * change fires the trigger that re-reads currRateTextField through getCurrencyRate.
     */
    public CurrencyComboBox currIdComboBox;
    /**
     * Shows currRate in the CurrencyRate number format. The currency trigger,
     * bringUpStockLevelInformation and bringUpSupplierInformation write it, and
     * bringUpStockLevelInformation sets it to "1" whenever it falls back to the home currency.
     */
    public JTextField currRateTextField;
    /**
     * Department id bound to deptId. deptNameTextField is a READ binding on this field's text that
     * resolves the name against EpDept within the home org.
     */
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    /**
     * Edits the entity's name property, not a property called description.
     * bringUpStockLevelInformation fills it from the PLU bean's name, and the line-type trigger
     * clears it.
     */
    public JTextArea descriptionTextArea;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * Text form of the discount, bound to discChr with no converter. Its trigger recomputes the
     * net price, and calculateDiscount rewrites it as the derived number followed by "%".
     */
    public JTextField discChrTextField;
    public JXDatePicker expDlyDateDatePicker;
    /**
     * Line number bound to lineNo in the LineNumber format. A new line gets its value from
     * fillAndGetDocumentLineNo over the lines already in the list.
     */
    public JTextField lineNoTextField;
    public JTextField lineRefTextField;
    /**
     * Line type chosen from the PRLINE.LINE_TYPE constants. A user change clears the item fields.
     * bringUpStockLevelInformation sets it from the item, and in attrValidate mode clearing the
     * PLU sets it to "M".
     */
    public GeneralSystemConstantComboBox lineTypeComboBox;
    /**
     * List price in the UnitPrice format behind the PURPRICE concealment converter. Together with
     * discChr it feeds calculateNetPrice, and bringUpPrices overwrites it with a fetched price.
     */
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JTextField modelTextField;
    /**
     * Net price, written by calculateNetPrice and bringUpPrices. When the user edits it directly,
     * calculateDiscount solves back for the discount instead.
     */
    public JTextField netPriceTextField;
    /**
     * Opens LOV PLUMASPUR and writes the chosen code into pluIdTextField. In attrValidate mode its
     * list also decides whether a typed code starts the lookups.
     */
    public GeneralLovButton pluIdLovButton;
    /**
     * Item code entered by the user, bound to pluId. Depending on attrValidate, either a binding
     * listener or a custom input verifier turns a change here into the stock, price and
     * related-line lookups.
     */
    public JTextField pluIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    /**
     * Supplier's own item code, taken from the first STKMAS_SUPP row for the item. Clearing the
     * supplier, a supplier with no row for the item, or an item with no supplier link clears it.
     */
    public JTextField refStkIdTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JTextArea remarkTextArea;
    public JTextField srnIdTextField;
    /**
     * Quantity in stock units. calculateStkQty derives it from uomQty and uomRatio, and a direct
     * edit here makes calculateUomRatio derive the ratio instead.
     */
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
    /**
     * Opens LOV STOREMASLOC and writes the chosen store id into storeIdTextField.
     */
    public GeneralLovButton storeIdLovButton;
    /**
     * Store id. A new line starts with the home location's default store, and an id found in the
     * store list starts the related-line lookup.
     */
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    /**
     * Supplier id. Its trigger refreshes the supplier name, currency and supplier item code, and
     * an id found in the supplier list also refreshes prices and related line data.
     */
    public JTextField suppIdTextField;
    /**
     * Supplier name. Its entity binding is READ only, so text placed here by the LOV or by the
     * lookups does not flow back to suppName through that binding.
     */
    public JTextField suppNameTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    /**
     * Unit weight in the LineNumber format. A blank becomes "0" after an item lookup, and the
     * line-type trigger resets it to "0".
     */
    public JTextField unitWeightTextField;
    /**
     * Weight unit chosen from the PRLINE.UNIT_WEIGHT_UOM constants. New lines start with "Kg", and
     * an item lookup replaces it with the item's own unit.
     */
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    /**
     * Unit the quantity is entered in, bound to the entity's uom property, with its org scope
     * bound to the home org. A change fetches the ratio from the item's stock unit to the chosen
     * unit.
     */
    public UomComboBox uomComboBox;
    /**
     * Quantity in the selected unit. A change recomputes stkQty and, when QTYPRICE is "Y", fetches
     * prices again.
     */
    public JTextField uomQtyTextField;
    /**
     * Conversion ratio from the stock unit to the selected unit, in the UomRate format. The UOM
     * trigger, calculateUomRatio and the purchase-unit branch of bringUpStockLevelInformation
     * write it.
     */
    public JTextField uomRatioTextField;
    /**
     * Volume in the LineNumber format. It is defaulted to "0" in the same places as unit weight.
     */
    public JTextField volumnTextField;
    /**
     * initComponents adds every binding it builds to this group. findBinding, turnOffUiTriggers
     * and applyLazyBindingBehaviour all work against it, so a binding left out of the group is
     * invisible to the triggers.
     */
    private BindingGroup bindingGroup;

    /**
     * Gets the app code.
     * @return App code.
     */
    @Override
    public String getFactualAppCode() {
        // A fixed literal, so every instance of this dialog reports the same app code whatever its
        // entity or parent.
        return "PRNN";
    }

    /**
     * Gets the DetailRecordNavigationToolBar component.
     * @return DetailRecordNavigationToolBar component.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        // Returns the toolbar created in initComponents. The field is still null until the
        // constructor has run initComponents.
        return detailRecordNavigationToolBar;
    }

    /**
     * Gets the BooleanBean component used to control the availability of components.
     * @return BooleanBean component used to control the availability of components.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        // The controller only knows the components that postInit registers, so before postInit it
        // holds none of them.
        return componentEditable;
    }

    /**
     * Gets the component binding source.
     * @return Component binding source.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        // The field is assigned only in initComponents, so every call after construction returns
        // the same Prline.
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
        // Created before the try so the partly filled entity can still be returned from the
        // failure path.
        Prline entity = new Prline();
        try {
            // Both keys below are parsed from the same parent rec key, so a new line always starts
            // with mainRecKey equal to masRecKey. new BigInteger throws if the parsed key is not
            // numeric, which sends control to the catch block.
            BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            // Parsing the key a second time gives an equal but separate BigInteger for masRecKey.
            BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            entity.setMainRecKey(mainRecKey);
            entity.setMasRecKey(masRecKey);
            // The temporary rec key is the clock value negated. For example, 1700000000000 ms
            // becomes -1700000000000. Two lines created in the same millisecond get the same key.
            entity.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
            // Every new line starts as type "S". A later item lookup replaces it with the item's
            // own line type.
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
            // The weight unit is stored as the text "Kg", and unitWeightUomComboBox shows it
            // through the unitWeightUom binding.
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
            // The home currency is looked up for the home org rather than taken from the parent
            // document.
            String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            Date docDate = (Date) EpbBeansUtility.parse(parentEntityInstance, "docDate");
            // The rate is fetched for the home org and home currency on the document date.
            // getCurrencyRate later uses the same org and date with whatever currency is then
            // selected.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
            entity.setCurrId(currId);
            entity.setCurrRate(currRate);
            // Normal exit. The return after the catch is reached only when a step above threw.
            return entity;            
        } catch (Throwable t) {
            // The full throwable is logged at the level from EpbGlobalSetting and then shown to
            // the user. Nothing is rethrown, so the caller cannot tell a partly filled entity from
            // a complete one.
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

        // Department LOV values go to deptIdTextField, whose name lookup is also filtered by the
        // home org.
        deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // PLU lookups use the same home org and location that checkPluValid and
        // bringUpStockLevelInformation pass to EpPlupurutl.
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // Project LOV PROJMAS writes into projIdTextField, whose name comes from the shared
        // Projmas name converter.
        projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());



        // Besides this home scope, each attribute button takes its para id from the matching
        // attribute id field through a binding in initComponents, so its list depends on the
        // item's attribute id as well.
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

        // Store LOV values pass through storeIdTextField, which also drives the store name
        // converter limited to the home org.
        storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // The supplier queries in bringUpStockLevelInformation and bringUpSupplierInformation also
        // match SUPPLIER rows on the home org.
        suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The system constant combo boxes only take the charset. They get no location or org.
        lineTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
        // Only the line type and weight unit combos are set up here. currIdComboBox and
        // uomComboBox get their org from bindings in initComponents.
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
        // The line number is registered here, so although new lines get a computed number, the
        // user can change it when the controller allows editing.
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
        // suppNameTextField is switched with the rest even though its entity binding is READ only.
        componentEditable.addComponent(suppNameTextField);
        componentEditable.addComponent(unitWeightTextField);
        componentEditable.addComponent(unitWeightUomComboBox);
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(uomQtyTextField);
        componentEditable.addComponent(uomRatioTextField);
        // Fields not listed here keep the state set on them in initComponents. Examples are
        // stkIdTextField, uomIdTextField, discNumTextField, completeFlgCheckBox and the lookup
        // name fields, most of which are made non-editable or disabled there.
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
    
            
        // setupTriggers finds its bindings by component in bindingGroup, which initComponents has
        // already filled at this point.
        setupTriggers();
        super.postInit();
        // setupInputVerifiers casts the PLU field's current verifier to
        // AllInOneInputVerifierWrapper, so by this point that verifier must be of that type or
        // null.
        setupInputVerifiers();
    }

    // set when the PLU field changes, so the verifier only re-checks edited values
    private boolean pluIsEdit = false;

    /**
     * Registers list validation on every lookup field. The PLU field is the only one handled two
     * ways, depending on the attrValidate setting: it checks its list directly when the setting is
     * "Y", and otherwise runs a custom verifier that also pulls in stock, price and line details.
     */
    private void setupInputVerifiers() {
        // Analysis field N is paired with analysis button N. A field paired with another slot's
        // button would be checked against that slot's analysis code.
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
        // Department and project are checked against their GeneralLovButton lists, in the same way
        // as the store and supplier fields below.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        // Attribute values are checked against buttons whose para id follows the attribute id
        // field, so the accepted values depend on the item's attribute id.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);

        // The PLU handling is split in two. This branch supplies the verifier and setupTriggers
        // supplies the binding listener, and each reads attrValidate itself.
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // This wraps the verifier already on the field instead of replacing it, so earlier
            // checks still run alongside this one.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {
                public boolean selfishVerify(JComponent component) {
                    try {
                        // A read-only PLU field passes at once, so no lookup runs for a line that
                        // cannot be edited.
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }
                        // Focus can leave an untouched field many times. Skipping unless the
                        // binding listener set pluIsEdit means a value that was not edited does
                        // not fetch prices again or overwrite what the user typed since.
                        if (!pluIsEdit) {
                            return true;
                        }
                        // The text is read once here for the empty check. checkPluValid reads the
                        // field again itself.
                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU passes so the user can leave the field blank without being
                        // blocked.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }

                        // checkPluValid is false for an unknown code or one whose bean has a blank
                        // stock id. In that case no field changes, and the verifier returns false.
                        Boolean isOk = checkPluValid();
                        if (isOk) {
                            // The flag is cleared only once the code is found, before the lookups
                            // run. A failed or throwing check then runs again the next time focus
                            // leaves the field, so an invalid code is never let through unverified.
                            pluIsEdit = false;
                            // Stock information runs first because bringUpPrices reads the line
                            // type, stock id, quantities, supplier and currency that it may have
                            // just filled. The related-line lookup likewise needs the supplier it
                            // may have set.
                            bringUpStockLevelInformation("Y");
                            bringUpPrices(pluIdTextField);
                            bringUpRelatedInformationForDocumentLine();
                        }
                        // The Boolean is unboxed on return. checkPluValid returns a non-null value
                        // on every path.
                        return isOk;
                    } catch (Throwable throwable) {
                        // bringUpStockLevelInformation and bringUpPrices catch and report their
                        // own failures, so a throwable here comes from checkPluValid or the
                        // related-line lookup.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }
                }
            });
        } else {
            // In validate mode the PLU field gets the same plain list check as the other lookup
            // fields, and the binding listener in setupTriggers runs the lookups.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }
    }

    /**
     * Adds listeners that keep derived fields in step. Each one that writes to other fields turns
     * the other triggers off first and back on afterwards; without that, for example, stkQty and
     * uomRatio would recalculate each other endlessly.
     */
    private void setupTriggers() {
        // findBinding picks the binding in bindingGroup whose target is the given component.
        // targetChanged runs whenever that binding's target property changes.
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // A change of line type clears everything tied to the previous item, including
                    // stock attributes. It then resets quantity and ratio to 1 and weight and
                    // volume to 0, so the quantity calculations start from parseable values.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);

                    // The item identity fields are blanked first, so no value from the previous
                    // type stays on the line.
                    pluIdTextField.setText(null);
                    stkIdTextField.setText(null);
                    modelTextField.setText(null);
                    descriptionTextArea.setText(null);
                    uomComboBox.setSelectedItem(null);
                    uomIdTextField.setText(null);
                    unitWeightUomComboBox.setSelectedItem(null);
                    // The attribute pane is expanded because its fields were just cleared.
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

                    uomQtyTextField.setText("1");
                    stkQtyTextField.setText("1");
                    uomRatioTextField.setText("1");
                    unitWeightTextField.setText("0");
                    volumnTextField.setText("0");

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    // This runs after the triggers are back on, so the price lookup's own writes
                    // can cascade into the net price as usual.
                    bringUpPrices(lineTypeComboBox);
                }
            });
        // A UOM change recomputes only the ratio and the stock quantity. Prices are not fetched
        // again here.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);

                    // The ratio is looked up for the home org and for the stock id held on the
                    // bound entity, not the one in the text field.
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String stkId = componentBindingSource.getStkId();
                    // The "from" unit is the item's stock unit shown in uomIdTextField, and the
                    // "to" unit is the one just selected.
                    String uomId = uomIdTextField.getText();
                    String toUomId = (String) uomComboBox.getSelectedItem();
                    // The ratio converts from the UOM held in uomIdTextField to the newly chosen
                    // one. Stock quantity is then derived from it, while the entered UOM quantity
                    // stays as it was.
                    BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                    // This assumes getUomRatio never returns null; a null here would throw inside
                    // the listener.
                    uomRatioTextField.setText(uomRatio.toString());
                    // calculateStkQty reads the ratio text just written, so the new ratio takes
                    // effect immediately.
                    calculateStkQty();

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        // Example: a typed UOM quantity of "1,200" is read as 1200 by calculateStkQty, which
        // strips commas before parsing.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                    // The UOM quantity drives the stock quantity. Prices are re-fetched only when
                    // QTYPRICE is "Y", and only after the triggers are restored, so the refreshed
                    // price recalculates the net price.
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    // QTYPRICE is read through getAppSetting with the home variable, whereas
                    // attrValidate and DiscFormat come from getSetting.
                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(uomQtyTextField);
                    }
                }
            });
        // A typed ratio recomputes stkQty from the current uomQty and leaves uomQty as entered.
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(uomRatioTextField);
                    }
                }
            });
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                    // Editing the stock quantity keeps the UOM quantity fixed and solves for the
                    // ratio instead. This is the reverse direction of calculateStkQty.
                    calculateUomRatio();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    // The price lookup parses all three quantity fields again, so it sees the
                    // ratio just derived by calculateUomRatio.
                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(stkQtyTextField);
                    }
                }
            });
        // Each list price edit empties the net price before recomputing it, so a list price that
        // does not parse leaves the net price blank.
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    // The list price and the discount text both feed the net price. Editing the
                    // net price works backwards to a discount instead, and muting the triggers
                    // stops these two directions from looping.
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        // A discount edit also rewrites discNumTextField when the text parses, through
        // calculateNetPrice.
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        // Editing the net price empties discChr and the entity's discNum before solving, so an
        // entry that does not parse leaves the line with no discount.
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

        // In validate mode there is no custom verifier, so this listener does the lookups itself
        // on each change. It fetches stock level with "N", whereas the verifier path uses "Y".
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // The lookups run only for a code found in the PLU LOV's result list. An
                        // unknown code leaves the line untouched.
                        if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                            // This path passes "N" to bringUpStockLevelInformation, which forwards
                            // it to EpPlupurutl, while the verifier path passes "Y".
                            bringUpStockLevelInformation("N");
                            bringUpPrices(pluIdTextField);
                            bringUpRelatedInformationForDocumentLine();
                        }
                        // Clearing the PLU turns the line back to type "M" and blanks the
                        // reference stock id. Triggers are muted so the line-type listener does
                        // not also wipe the quantities.
                        if (pluIdTextField.getText() == null || pluIdTextField.getText().length() == 0) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                            lineTypeComboBox.setSelectedItem("M");
                            refStkIdTextField.setText("");
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                });
        } else {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // Outside validate mode, a change only records that an edit happened. The
                        // verifier acts on it when focus leaves the field.
                        pluIsEdit = true;
                    }
                });
        }
        // A store id found in the LOV list starts the related-line lookup, which itself also needs
        // the PLU and the supplier filled.
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                        bringUpRelatedInformationForDocumentLine();
                    }
                }
            });
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Supplier information is fetched on every change, even an invalid id. Prices
                    // and line details are fetched only for an id found in the list.
                    bringUpSupplierInformation();
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpPrices(suppIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                }
            });
        // A currency change refreshes only the rate. Prices are not fetched again.
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // The rate uses the parent document's date, so parentEntityInstance must
                    // already be a Prmas.
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
    }

    /**
     * Recomputes stkQty from uomQty and uomRatio. The field is cleared first, so if either input
     * is blank or not a number, stkQty stays empty instead of keeping a stale value.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);

        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        // The item id is passed to Calculator along with the two numbers, exactly as read from the
        // field.
        String stkId = stkIdTextField.getText();
        try {
            // new BigDecimal throws on null or non-numeric text; an empty field ends up in the
            // catch below.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            // Parse failures are printed to standard output only. No dialog is shown, so a
            // half-typed number does not interrupt the user.
            System.out.println("calculateStkQty: " + throwable);
            return;
        }

        // Calculator.getStkQty combines quantity and ratio for this item. The dialog does no
        // arithmetic of its own.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        // Callers mute the triggers before calling, so this write does not start the
        // stock-quantity trigger's reverse calculation.
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * The inverse of calculateStkQty: it derives uomRatio from stkQty and uomQty, leaving the
     * ratio empty if either input cannot be parsed. What happens with a zero uomQty is left to
     * Calculator.getUomRatio.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            // Commas are stripped before parsing, so "2,400" reads as 2400.
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        // The argument order differs from the call in calculateStkQty: uomQty first, then stkQty.
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Derives the net price from the list price and the discount text. discNum is written only on
     * success, so after a parse failure the net price is empty and discNum keeps its previous
     * value.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        // getNetPrice applies the parsed discount number to the list price.
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // The discount number reaches the entity through discNumTextField's READ_WRITE binding,
        // not through a direct setter as in calculateDiscount.
        discNumTextField.setText(discNum.toString());
    }

    /**
     * The reverse of calculateNetPrice. It clears both the discount text and the entity's discNum
     * first, so a failed parse leaves no stale discount behind.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        componentBindingSource.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            netPrice = new BigDecimal(netPriceTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        // getDiscNum derives the discount number from the list and net prices.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // Unlike calculateNetPrice, this writes the discount number on the entity directly as well
        // as showing it in discNumTextField.
        componentBindingSource.setDiscNum(discNum);
        // The discount is shown as a percentage string; for example, a discNum of 10 gives "10%".
        // calculateNetPrice parses this same text back through Calculator.getNetDiscount.
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Rate for the currency now selected in currIdComboBox, on the parent document's date, for the
     * home org. The parent is cast to Prmas and the combo selection to String, so another parent
     * type or a non-String selection throws ClassCastException.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = ((Prmas) parentEntityInstance).getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * Read-only mirror of discNum. calculateNetPrice, calculateDiscount and bringUpPrices write
     * it.
     */
    public JTextField discNumTextField;

    /**
     * Non-editable stock id, filled from the PLU bean by bringUpStockLevelInformation and cleared
     * by the line-type trigger. calculateStkQty, calculateUomRatio, bringUpPrices and
     * bringUpSupplierInformation read it.
     */
    public JTextField stkIdTextField;

    /**
     * The five attribute id fields are read-only. Each one's text is bound to its LOV button's
     * para id and is read by the matching detail-name lookup through the entity.
     */
    public JTextField stkattr1IdTextField;

    public JTextField stkattr2IdTextField;

    public JTextField stkattr3IdTextField;

    public JTextField stkattr4IdTextField;

    public JTextField stkattr5IdTextField;

    /**
     * Holds the item's stock unit. The UOM trigger uses it as the "from" unit for the ratio, and
     * bringUpStockLevelInformation selects it when the item has no purchase unit.
     */
    public JTextField uomIdTextField;

    /**
     * Looks up related line data only when item, store and supplier are all filled in. A blank in
     * any of the three makes this a no-op rather than a partial lookup.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText()) || storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) || suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
            return;
        }

        // Passes the home variable, the parent, the bound Prline and the dialog itself, so the
        // utility can read and write the same instance the fields show.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);

    }

    /**
     * Returns true only when the entered item code resolves through EpPlupurutl with the "Y" flag
     * to a bean whose stock id is non-empty. An empty field, a null bean or a blank stock id all
     * count as invalid.
     */
    private Boolean checkPluValid() {
        if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText())) {
            return false;
        } else {
            PluBean pluBean;
            pluBean = new PluBean();
            // Uses the same org, location and "Y" flag as bringUpStockLevelInformation("Y"), which
            // the verifier calls right after a true result.
            pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");

            if (pluBean == null) {
                return false;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return false;
            } else {
                return true;
            }
        }


    }

    /**
     * Fills the line from the entered item code. It sets item, description, attributes, weight,
     * volume and units first, then the supplier and currency from the item's first supplier link.
     * validFlg is passed on as "Y" only when it equals "Y"; any other value, null included,
     * becomes "N". An empty item field, an unresolved bean or a blank stock id leaves every field
     * unchanged.
     */
    private void bringUpStockLevelInformation(String validFlg) {

        // Declared before the try so finally can see it. It stays null when the PLU field is
        // empty, because that return comes before muting, and finally then skips turnOnUiTriggers.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            PluBean pluBean;
            pluBean = new PluBean();

            // Field triggers stay off while fields are filled, so the setText calls below do not
            // fire their own lookups. The finally block turns them back on on every exit path,
            // including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            if ("Y".equals(validFlg)) {
                pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");

            }

            if (pluBean == null) {
                return;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }

            // The item's own line type replaces the current one before the other fields are
            // filled.
            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            modelTextField.setText(pluBean.getModel());
            // The stock id is set before the unit block. bringUpPrices and
            // bringUpSupplierInformation later read it from this field.
            stkIdTextField.setText(pluBean.getStkId());
            descriptionTextArea.setText(pluBean.getName());
            // The attribute pane is opened so the attribute values filled below are visible.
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
            // A null weight becomes empty text here and is turned into "0" after the unit block.
            // Volume is handled the same way.
            unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
            unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
            // uomIdTextField gets the item's stock unit. The branch below uses it either as the
            // "from" unit or as the unit to select.
            uomIdTextField.setText(pluBean.getUomId());
            volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());
            // A purchase unit, when present, becomes the selected unit. The ratio from the stock
            // unit to it is fetched and stock quantity is recalculated. Without a purchase unit
            // the stock unit is selected and the ratio field is left as it was.
            if (pluBean.getPuomId()!=null&&!"".equals(pluBean.getPuomId())) {
                // The purchase unit becomes the entry unit, and this block fetches the ratio from
                // the stock unit to it itself.
                uomComboBox.setSelectedItem(pluBean.getPuomId());
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = pluBean.getStkId();
                String uomId = pluBean.getUomId();
                String toUomId = pluBean.getPuomId();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // getUomRatio's result is used with no null check. A null ratio throws here and
                // ends up in the catch below, which leaves the supplier fields not yet filled.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();
            } else {
                // uomIdTextField was set from the bean above, so this selects the item's stock
                // unit.
                uomComboBox.setSelectedItem(uomIdTextField.getText());
            }

            // Blank weight and volume are normalised to "0", so later numeric parsing of these
            // fields sees a number.
            if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                unitWeightTextField.setText("0");
            }

            if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                volumnTextField.setText("0");
            }


            // The supplier query uses the stock id from the bean rather than the text field.
            String stkId = pluBean.getStkId();

            // Only the first row by SORT_NUM is used as the default supplier for the item.
            List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY SORT_NUM", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));

            // With no supplier link, the supplier fields are cleared and the home currency is set
            // at rate 1. This keeps a stale supplier from an earlier item off the line.
            if (stkmasSupps == null || stkmasSupps.size() == 0) {
                suppIdTextField.setText("");
                suppNameTextField.setText("");
                refStkIdTextField.setText("");
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                currRateTextField.setText("1");
                return;
            }

            // Only the first row is used. Any later rows for other suppliers are ignored.
            StkmasSupp stkmasSupp = stkmasSupps.get(0);
            String suppId = stkmasSupp.getSuppId();
            String refStkId = stkmasSupp.getStkIdSupp();

            // The supplier id and its item code from the row are written as returned, even when
            // null.
            suppIdTextField.setText(suppId);
            refStkIdTextField.setText(refStkId);

            // A row without a supplier id blanks the name instead of querying SUPPLIER.
            if (suppId == null || suppId.length() < 1) {
                suppNameTextField.setText("");
            } else {
                // The SUPPLIER row is matched on supplier id and home org, passed in the order of
                // the two ? markers.
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, applicationHomeVariable.getHomeOrgId()}));
                if (supplier != null) {
                    suppNameTextField.setText(supplier.getName());
                } else {
                    suppNameTextField.setText("");
                }
            }
            // The currency comes from the STKMAS_SUPP row, not from the SUPPLIER record.
            // bringUpSupplierInformation uses the supplier's own currency instead.
            String currId = stkmasSupp.getCurrId();
            // A supplier link without its own currency falls back to the home currency at rate 1.
            // Otherwise the rate comes from getCurrencyRate for the chosen currency.
            if (currId == null || currId.length() == 0) {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                currRateTextField.setText("1");
            } else {
                currIdComboBox.setSelectedItem(currId);
                // getCurrencyRate reads the currency just selected on the line above, together
                // with the parent's document date.
                currRateTextField.setText(getCurrencyRate().toString());
            }

        } catch (Throwable throwable) {
            // A failure anywhere above is logged and shown. Fields filled before it keep their new
            // values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fetches the supplier price for the current line and writes discount, list and net price.
     * sourceComponent is the field whose triggers are muted while this runs.
     */
    private void bringUpPrices(JComponent sourceComponent) {

        // Kept outside the try so finally can restore the triggers even after the early returns.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // Muting happens first, so the early returns below still pass through finally and turn
            // the triggers back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            BigDecimal uomQty, uomRatio, stkQty;
            String lineType;
            String stkId;

            // Unit quantity, unit ratio and stock quantity must all parse as BigDecimal. A blank
            // or non-numeric field ends the method here without touching the prices.
            try {
                // The line type is cast to String here, so the later toString in the price call
                // gives the same text.
                lineType = (String) lineTypeComboBox.getSelectedItem();
                stkId = stkIdTextField.getText();
                // Commas are stripped before parsing, so "1,000" gives 1000.
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            // The price is keyed by org, location, supplier, the parent's document date, currency,
            // line type, stock id and the three quantities. getSelectedItem() on the currency
            // combo is dereferenced, so an empty selection throws and is reported by the outer
            // catch.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), suppIdTextField.getText(),
                    ((Prmas) parentEntityInstance).getDocDate(), currIdComboBox.getSelectedItem().toString(), lineType == null ? null : lineType.toString(),
                    stkId,
                    uomQty,
                    uomRatio,
                    stkQty
            );

            // A zero net price means no usable price was found, so the fields keep whatever they
            // held. A null net price throws in compareTo and goes to the outer catch.
            if (new BigDecimal("0").compareTo(purchasePriceBean.getNetPrice()) == 0) {
                // A net price of 0.00 also returns here, because compareTo ignores scale.
                return;
            }

            // All four price fields are written together, so list price, net price and both
            // discount forms come from the same price record.
            discChrTextField.setText(purchasePriceBean.getDiscChar());
            discNumTextField.setText(purchasePriceBean.getDiscNum() == null ? null : purchasePriceBean.getDiscNum().toString());
            listPriceTextField.setText(purchasePriceBean.getListPrice() == null ? null : purchasePriceBean.getListPrice().toString());
            netPriceTextField.setText(purchasePriceBean.getNetPrice() == null ? null : purchasePriceBean.getNetPrice().toString());
        } catch (Throwable throwable) {
            // Failures are logged and shown, and finally still restores the triggers.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Refreshes the supplier name, currency and supplier item code after the supplier id changes.
     */
    private void bringUpSupplierInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // Triggers on the supplier field are muted while the name, currency and item code are
            // written.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // Clearing the supplier clears its name and item code. The currency and rate are left
            // as they were.
            if (suppId == null || suppId.length() == 0) {
                suppNameTextField.setText(null);
                refStkIdTextField.setText(null);
                return;
            }

            
            // Looked up by supplier id and home org, in the order of the ? markers.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            
            // An unknown supplier id leaves the name, currency and item code unchanged.
            if (supplier == null) {
                return;
            }
            
            // The name shown comes from SUPPLIER even when the LOV already put a name in the
            // field.
            suppNameTextField.setText(supplier.getName());
            // The supplier's currency replaces the line currency, and the rate is re-read to match
            // it.
            currIdComboBox.setSelectedItem(supplier.getCurrId());
            currRateTextField.setText(getCurrencyRate().toString());
            
            // The stock id is read from the field, so it reflects the last item lookup.
            String stkId = stkIdTextField.getText();


            // Without a stock id there is no supplier item code to look up.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
 
            // The query is limited to this supplier. The first row by SORT_NUM supplies the
            // supplier's item code, and no rows clears it.
            List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), suppId}));

            // No STKMAS_SUPP row for this item and supplier clears the item code. The currency set
            // above stays.
            if (stkmasSupps == null || stkmasSupps.size() == 0) {
                refStkIdTextField.setText(null);
                return;
            }

            // The first row by SORT_NUM gives the supplier's item code.
            StkmasSupp stkmasSupp = stkmasSupps.get(0);
            String refStkId = stkmasSupp.getStkIdSupp();

            refStkIdTextField.setText(refStkId);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Labels for analysis slots 1 to 10. initComponents sets only their font, alignment, text and
     * name.
     */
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

    /**
     * Read-only analysis names. Each is bound READ to the id field of the same number and resolved
     * by an AnalysisPostQueryConverter through that slot's button.
     */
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
     * Shows completeFlg through the YesNoAndBoolean converter. It is disabled in initComponents
     * and not registered with componentEditable.
     */
    public JCheckBox completeFlgCheckBox;

    public JLabel currIdLabel;

    public JLabel deptIdLabel;

    /**
     * Read-only department name, resolved from deptIdTextField against EpDept within the home org.
     */
    public JTextField deptNameTextField;

    /**
     * Holds descriptionTextArea. The basic layout gives it a fixed 148 px height.
     */
    public JScrollPane descriptionScrollPane;

    public JLabel discChrLabel;

    public JLabel expDlyDateLabel;

    /**
     * Empty label used as a 23 px spacer column in the system reference layout.
     */
    public JLabel jLabel2;

    public JLabel lineNoLabel;

    public JLabel lineRefLabel;

    public JLabel lineTypeLabel;

    public JLabel listPriceLabel;

    public JLabel mainRecKeyLabel;

    /**
     * Read-only display of the entity's mainRecKey in the log pane.
     */
    public JTextField mainRecKeyTextField;

    public JLabel masRecKeyLabel;

    public JTextField masRecKeyTextField;

    public JLabel modelLabel;

    public JLabel nameLabel;

    public JLabel netPriceLabel;

    public JLabel oriRecKeyLabel;

    /**
     * Read-only display of oriRecKey in the system reference pane.
     */
    public JTextField oriRecKeyTextField;

    public JLabel pluIdLabel;

    public JLabel poQtyLabel;

    /**
     * Read-only PO quantity in the Quantity format. Nothing in this dialog writes it.
     */
    public JTextField poQtyTextField;

    public JLabel projIdLabel;

    /**
     * Read-only project name resolved from projIdTextField through the shared Projmas name
     * converter.
     */
    public JTextField projNameTextField;

    public JLabel recKeyLabel;

    /**
     * Read-only recKey. A new line shows the negated clock value set in
     * getFactualNewEntityInstance.
     */
    public JTextField recKeyTextField;

    public JLabel ref1Label;

    public JLabel ref2Label;

    public JLabel ref3Label;

    public JLabel ref4Label;

    public JLabel refRecKeyLabel;

    /**
     * Read-only display of refRecKey in the log pane.
     */
    public JTextField refRecKeyTextField;

    public JLabel refStkIdLabel;

    public JLabel remarkLabel;

    public JScrollPane remarkScrollPane;

    public JLabel rfqQtyLabel;

    public JTextField rfqQtyTextField;

    /**
     * Viewport for taskPaneContainer, with a 1 px empty border.
     */
    public JScrollPane scrollPane;

    public JLabel srcCodeLabel;

    /**
     * The five source fields and oriRecKey are all read-only displays in the system reference
     * pane.
     */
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

    /**
     * Read-only attribute detail names. Each is resolved from its attribute value text plus the
     * attribute id held on the entity.
     */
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
     * A 23 px button beside the stock id. It is given the bound Prline and the home variable.
     */
    public StkqtyButton stkqtyButton;

    public JLabel storeIdLabel;

    /**
     * Read-only store name resolved from storeIdTextField against Storemas within the home org.
     */
    public JTextField storeNameTextField;

    public JLabel suppIdLabel;

    /**
     * Holds the six task panes and, after them, the six section panels.
     */
    public JXTaskPaneContainer taskPaneContainer;

    public JLabel timeStampLabel;

    /**
     * Read-only display of timeStamp in the log pane.
     */
    public JTextField timeStampTextField;

    public JLabel unitWeightLabel;

    public JLabel uomQtyLabel;

    public JLabel uomRatioLabel;

    public JLabel volumnLabel;

    /**
     * Order matters: preInit must store applicationHomeVariable before initComponents builds the
     * bound fields, and postInit runs once they exist.
     */
    public PrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable,
            boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template constructor receives the entity list, parent, start position and the
        // editable and createNew flags. getFactualNewEntityInstance later reads entityInstanceList
        // and parentEntityInstance.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Builds every widget, binding and layout in a single pass. Each LOV button and post-query
     * converter refers to fields created in the block above, so all constructions must stay ahead
     * of the configuration that uses them.
     */
    private void initComponents() {
        // All bindings below are collected in this group, so they can be bound and unbound
        // together rather than one at a time.
        this.bindingGroup = new BindingGroup();
        // Starts empty. postInit adds the input components to it.
        this.componentEditable = new BooleanBean();
        // This blank Prline is the binding source for every entity field. Any widget that needs
        // the entity, such as stkqtyButton, receives this same instance.
        this.componentBindingSource = new Prline();
        // The toolbar occupies the top band of the content pane, above the scroll pane.
        this.detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        this.scrollPane = new JScrollPane();
        this.taskPaneContainer = new JXTaskPaneContainer();
        // The six task panes are created before their panels. postInit later puts each panel into
        // its pane.
        this.basicInformationTaskPane = new JXTaskPane();
        this.attributeInformationTaskPane = new JXTaskPane();
        this.analysisInformationTaskPane = new JXTaskPane();
        this.referenceInformationTaskPane = new JXTaskPane();
        this.systemReferenceTaskPane = new JXTaskPane();
        this.logInformationTaskPane = new JXTaskPane();
        this.basicInformationPanel = new JPanel();
        this.lineNoLabel = new JLabel();
        this.lineNoTextField = new JTextField();
        this.nameLabel = new JLabel();
        this.lineRefLabel = new JLabel();
        this.modelLabel = new JLabel();
        this.suppIdLabel = new JLabel();
        this.suppIdTextField = new JTextField();
        this.suppNameTextField = new JTextField();
        this.storeIdLabel = new JLabel();
        this.storeIdTextField = new JTextField();
        this.storeNameTextField = new JTextField();
        this.uomQtyLabel = new JLabel();
        this.uomQtyTextField = new JTextField();
        this.storeIdLovButton = new GeneralLovButton();
        this.suppIdLovButton = new GeneralLovButton();
        this.lineTypeLabel = new JLabel();
        this.lineTypeComboBox = new GeneralSystemConstantComboBox();
        this.expDlyDateDatePicker = new JXDatePicker();
        this.lineRefTextField = new JTextField();
        this.pluIdLabel = new JLabel();
        this.pluIdTextField = new JTextField();
        this.stkIdLabel = new JLabel();
        this.stkIdTextField = new JTextField();
        this.refStkIdTextField = new JTextField();
        this.currIdLabel = new JLabel();
        this.currRateTextField = new JTextField();
        this.completeFlgCheckBox = new JCheckBox();
        this.uomRatioLabel = new JLabel();
        this.uomRatioTextField = new JTextField();
        this.stkQtyLabel = new JLabel();
        this.stkQtyTextField = new JTextField();
        this.expDlyDateLabel = new JLabel();
        this.listPriceTextField = new JTextField();
        this.discChrLabel = new JLabel();
        this.discChrTextField = new JTextField();
        this.unitWeightTextField = new JTextField();
        this.volumnLabel = new JLabel();
        this.volumnTextField = new JTextField();
        this.netPriceLabel = new JLabel();
        this.netPriceTextField = new JTextField();
        this.rfqQtyLabel = new JLabel();
        this.rfqQtyTextField = new JTextField();
        this.descriptionScrollPane = new JScrollPane();
        this.descriptionTextArea = new JTextArea();
        this.refStkIdLabel = new JLabel();
        this.modelTextField = new JTextField();
        this.unitWeightLabel = new JLabel();
        this.listPriceLabel = new JLabel();
        this.remarkLabel = new JLabel();
        this.remarkScrollPane = new JScrollPane();
        this.remarkTextArea = new JTextArea();
        this.unitWeightUomComboBox = new GeneralSystemConstantComboBox();
        this.uomIdTextField = new JTextField();
        this.discNumTextField = new JTextField();
        this.uomComboBox = new UomComboBox();
        this.poQtyTextField = new JTextField();
        this.poQtyLabel = new JLabel();
        this.currIdComboBox = new CurrencyComboBox();
        this.stkqtyButton = new StkqtyButton();
        this.pluIdLovButton = new GeneralLovButton();
        this.attributeInformationPanel = new JPanel();
        this.stkattr1IdTextField = new JTextField();
        this.stkattr1IdLabel = new JLabel();
        this.stkattr1TextField = new JTextField();
        this.stkattr1LovButton = new GeneralLovButton();
        this.batchId1TextField = new JTextField();
        this.batchId1Label = new JLabel();
        this.stkattr2IdTextField = new JTextField();
        this.stkattr2IdLabel = new JLabel();
        this.stkattr2TextField = new JTextField();
        this.stkattr2LovButton = new GeneralLovButton();
        this.stkattr3IdTextField = new JTextField();
        this.stkattr3IdLabel = new JLabel();
        this.stkattr3TextField = new JTextField();
        this.stkattr3LovButton = new GeneralLovButton();
        this.batchId2Label = new JLabel();
        this.batchId2TextField = new JTextField();
        this.batchId3Label = new JLabel();
        this.batchId3TextField = new JTextField();
        this.stkattr4IdLabel = new JLabel();
        this.stkattr4IdTextField = new JTextField();
        this.stkattr4TextField = new JTextField();
        this.stkattr4LovButton = new GeneralLovButton();
        this.batchId4Label = new JLabel();
        this.batchId4TextField = new JTextField();
        this.stkattr5IdLabel = new JLabel();
        this.stkattr5IdTextField = new JTextField();
        this.stkattr5TextField = new JTextField();
        this.stkattr5LovButton = new GeneralLovButton();
        this.srnIdLabel = new JLabel();
        this.srnIdTextField = new JTextField();
        this.stkattr1DtlNameTextField = new JTextField();
        this.stkattr2dtlNameTextField = new JTextField();
        this.stkattr3DtlNameTextField = new JTextField();
        this.stkattr4DtlNameTextField = new JTextField();
        this.stkattr5DtlNameTextField = new JTextField();
        this.analysisInformationPanel = new JPanel();
        this.anaId1Label = new JLabel();
        this.anaId1TextField = new JTextField();
        this.anaId2Label = new JLabel();
        this.anaId2TextField = new JTextField();
        this.anaId3Label = new JLabel();
        this.anaId3TextField = new JTextField();
        this.anaId4Label = new JLabel();
        this.anaId4TextField = new JTextField();
        this.anaId5Label = new JLabel();
        this.anaId5TextField = new JTextField();
        this.anaId6Label = new JLabel();
        this.anaId6TextField = new JTextField();
        this.anaId7Label = new JLabel();
        this.anaId7TextField = new JTextField();
        this.anaId8Label = new JLabel();
        this.anaId8TextField = new JTextField();
        this.anaId9Label = new JLabel();
        this.anaId9TextField = new JTextField();
        this.anaId10Label = new JLabel();
        this.anaId10TextField = new JTextField();
        this.anaName3TextField = new JTextField();
        this.anaName2TextField = new JTextField();
        this.anaName1TextField = new JTextField();
        this.anaName4TextField = new JTextField();
        this.anaName5TextField = new JTextField();
        this.anaId1LovButton = new AnalysisLovButton();
        this.anaId2LovButton = new AnalysisLovButton();
        this.anaId4LovButton = new AnalysisLovButton();
        this.anaId3LovButton = new AnalysisLovButton();
        this.anaId5LovButton = new AnalysisLovButton();
        this.anaName10TextField = new JTextField();
        this.anaName9TextField = new JTextField();
        this.anaName8TextField = new JTextField();
        this.anaName7TextField = new JTextField();
        this.anaName6TextField = new JTextField();
        this.anaId10LovButton = new AnalysisLovButton();
        this.anaId9LovButton = new AnalysisLovButton();
        this.anaId8LovButton = new AnalysisLovButton();
        this.anaId7LovButton = new AnalysisLovButton();
        this.anaId6LovButton = new AnalysisLovButton();
        this.projIdLabel = new JLabel();
        this.projIdTextField = new JTextField();
        this.projNameTextField = new JTextField();
        this.deptIdTextField = new JTextField();
        this.deptIdLabel = new JLabel();
        this.deptNameTextField = new JTextField();
        this.projIdLovButton = new GeneralLovButton();
        this.deptLovButton = new GeneralLovButton();
        this.referenceInformationPanel = new JPanel();
        this.ref1Label = new JLabel();
        this.ref1TextField = new JTextField();
        this.ref2Label = new JLabel();
        this.ref2TextField = new JTextField();
        this.ref3Label = new JLabel();
        this.ref3TextField = new JTextField();
        this.ref4Label = new JLabel();
        this.ref4TextField = new JTextField();
        this.systemReferencePanel = new JPanel();
        this.srcCodeLabel = new JLabel();
        this.srcCodeTextField = new JTextField();
        this.srcLocIdLabel = new JLabel();
        this.srcLocIdTextField = new JTextField();
        this.srcRecKeyLabel = new JLabel();
        this.srcRecKeyTextField = new JTextField();
        this.srcDocIdLabel = new JLabel();
        this.srcDocIdTextField = new JTextField();
        this.srcLineRecKeyLabel = new JLabel();
        this.srcLineRecKeyTextField = new JTextField();
        this.jLabel2 = new JLabel();
        this.oriRecKeyLabel = new JLabel();
        this.oriRecKeyTextField = new JTextField();
        this.logInformationPanel = new JPanel();
        this.recKeyLabel = new JLabel();
        this.recKeyTextField = new JTextField();
        this.timeStampLabel = new JLabel();
        this.timeStampTextField = new JTextField();
        this.mainRecKeyLabel = new JLabel();
        this.masRecKeyLabel = new JLabel();
        this.masRecKeyTextField = new JTextField();
        this.refRecKeyLabel = new JLabel();
        this.refRecKeyTextField = new JTextField();
        this.mainRecKeyTextField = new JTextField();
        // The window does not close by itself. Closing goes through the windowClosing handler,
        // which calls doExit, so the exit path runs before the dialog goes away.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        // The window listener is the only route to formWindowClosing.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                // Forwards the close event, so the exit handling runs before the dialog goes away.
                formWindowClosing(evt);
            }
        });
        // A 1 px empty border replaces the scroll pane's default border.
        this.scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.scrollPane.setName("scrollPane");
        this.taskPaneContainer.setName("taskPaneContainer");
        this.basicInformationTaskPane.setFocusable(false);
        // Style 1 is Font.BOLD. Task pane titles and field labels are bold, while input fields use
        // style 0, which is plain.
        this.basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.basicInformationTaskPane.setName("basicInformationTaskPane");
        this.basicInformationTaskPane.setTitle("Basic");
        // Panes are added in display order: Basic, Attributes, Analysis, Reference, System
        // Reference and Log.
        this.taskPaneContainer.add(this.basicInformationTaskPane);
        this.attributeInformationTaskPane.setTitle("Attributes");
        // Only the Basic pane starts expanded. The other panes begin collapsed so the dialog opens
        // compact.
        this.attributeInformationTaskPane.setCollapsed(true);
        this.attributeInformationTaskPane.setFocusable(false);
        this.attributeInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.attributeInformationTaskPane.setName("attributeInformationTaskPane");
        this.taskPaneContainer.add(this.attributeInformationTaskPane);
        this.analysisInformationTaskPane.setCollapsed(true);
        this.analysisInformationTaskPane.setFocusable(false);
        this.analysisInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.analysisInformationTaskPane.setName("analysisInformationTaskPane");
        this.analysisInformationTaskPane.setTitle("Analysis");
        this.taskPaneContainer.add(this.analysisInformationTaskPane);
        this.referenceInformationTaskPane.setCollapsed(true);
        this.referenceInformationTaskPane.setFocusable(false);
        this.referenceInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.referenceInformationTaskPane.setName("referenceInformationTaskPane");
        this.referenceInformationTaskPane.setTitle("Reference");
        this.taskPaneContainer.add(this.referenceInformationTaskPane);
        this.systemReferenceTaskPane.setCollapsed(true);
        this.systemReferenceTaskPane.setFocusable(false);
        this.systemReferenceTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.systemReferenceTaskPane.setName("systemReferenceTaskPane");
        this.systemReferenceTaskPane.setTitle("System Reference");
        this.taskPaneContainer.add(this.systemReferenceTaskPane);
        this.logInformationTaskPane.setCollapsed(true);
        this.logInformationTaskPane.setFocusable(false);
        this.logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        this.logInformationTaskPane.setName("logInformationTaskPane");
        this.logInformationTaskPane.setTitle("Log");
        this.taskPaneContainer.add(this.logInformationTaskPane);
        this.basicInformationPanel.setName("basicInformationPanel");
        this.lineNoLabel.setFont(new Font("SansSerif", 1, 12));
        this.lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lineNoLabel.setText("Line No:");
        // Labels in the basic panel are fixed at 120 x 23 through their minimum, maximum and
        // preferred sizes, so they keep one width as the dialog resizes.
        this.lineNoLabel.setMaximumSize(new Dimension(120, 23));
        this.lineNoLabel.setMinimumSize(new Dimension(120, 23));
        this.lineNoLabel.setName("lineNoLabel");
        this.lineNoLabel.setPreferredSize(new Dimension(120, 23));
        this.lineNoTextField.setFont(new Font("SansSerif", 0, 12));
        this.lineNoTextField.setName("lineNoTextField");
        this.lineNoTextField.setPreferredSize(new Dimension(120, 23));
        // Line number is stored as a number and shown as text. The converter formats it and parses
        // the typed text back on write.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineNo}"), this.lineNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);
        this.nameLabel.setFont(new Font("SansSerif", 1, 12));
        this.nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.nameLabel.setText("Description:");
        this.nameLabel.setMaximumSize(new Dimension(120, 23));
        this.nameLabel.setMinimumSize(new Dimension(120, 23));
        this.nameLabel.setName("nameLabel");
        this.nameLabel.setPreferredSize(new Dimension(120, 23));
        this.lineRefLabel.setFont(new Font("SansSerif", 1, 12));
        this.lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lineRefLabel.setText("Line Reference:");
        this.lineRefLabel.setMaximumSize(new Dimension(120, 23));
        this.lineRefLabel.setMinimumSize(new Dimension(120, 23));
        this.lineRefLabel.setName("lineRefLabel");
        this.lineRefLabel.setPreferredSize(new Dimension(120, 23));
        this.modelLabel.setFont(new Font("SansSerif", 1, 12));
        this.modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.modelLabel.setText("Model:");
        this.modelLabel.setMaximumSize(new Dimension(120, 23));
        this.modelLabel.setMinimumSize(new Dimension(120, 23));
        this.modelLabel.setName("modelLabel");
        this.modelLabel.setPreferredSize(new Dimension(120, 23));
        this.suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.suppIdLabel.setText("Supp Id:");
        this.suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        // The supplier trigger in setupTriggers is attached to this binding through findBinding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${suppId}"), this.suppIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        // READ only: the supplier name is display-only. It is also filled from position 4 of the
        // supplier LOV selection.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.componentBindingSource, ELProperty.create("${suppName}"), this.suppNameTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.storeIdLabel.setText("Store Id:");
        this.storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        // The store trigger in setupTriggers is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${storeId}"), this.storeIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.storeNameTextField.setEditable(false);
        this.storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        // The store name comes from the store id text field, not from the entity. It therefore
        // refreshes as soon as the id text changes, before the value reaches the bean.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.storeIdTextField, ELProperty.create("${text}"), this.storeNameTextField, BeanProperty.create("text"));
        // The converter is given Storemas, storeId and name, the same three-part pattern used for
        // EpDept and the attribute detail names below.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                // Store lookups are limited to the current home organisation. A store id that
                // exists only in another org shows no name.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);
        this.uomQtyLabel.setFont(new Font("SansSerif", 1, 12));
        this.uomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.uomQtyLabel.setText("UOM Qty:");
        this.uomQtyTextField.setFont(new Font("SansSerif", 0, 12));
        this.uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // setupTriggers attaches the UOM quantity trigger to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomQty}"), this.uomQtyTextField, BeanProperty.create("text"));
        // A null or unreadable uomQty is shown as "1" rather than blank.
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        // The Quantity format controls both display and parsing, so the typed text must match that
        // format to write back.
        binding.setConverter(new NumberToStringConvertor(this.uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        this.bindingGroup.addBinding(binding);
        this.storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // LOV id STOREMASLOC. postInit adds the home charset, location and org.
        this.storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        // Choosing a store in the LOV writes the id into storeIdTextField. That change triggers
        // the store name lookup bound above.
        this.storeIdLovButton.setTextFieldForValueAtPosition1(this.storeIdTextField);
        this.suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // LOV id SUPPLIER, scoped to the home context in postInit.
        this.suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        this.suppIdLovButton.setTextFieldForValueAtPosition1(this.suppIdTextField);
        // The supplier LOV fills two fields: the id from position 1 and the name from position 4.
        this.suppIdLovButton.setTextFieldForValueAtPosition4(this.suppNameTextField);
        this.lineTypeLabel.setFont(new Font("SansSerif", 1, 12));
        this.lineTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.lineTypeLabel.setText("LineType:");
        this.lineTypeComboBox.setFont(new Font("SansSerif", 0, 12));
        // The combo box options are keyed by table PRLINE and column LINE_TYPE.
        this.lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        this.lineTypeComboBox.setSpecifiedTableName("PRLINE");
        // The line-type trigger in setupTriggers is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineType}"), this.lineTypeComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);
        this.expDlyDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        this.expDlyDateDatePicker.setName("docDateDatePicker");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${expDlyDate}"), this.expDlyDateDatePicker, BeanProperty.create("date"));
        this.bindingGroup.addBinding(binding);
        this.lineRefTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${lineRef}"), this.lineRefTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.pluIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.pluIdLabel.setText("Plu Id:");
        this.pluIdLabel.setName("userIdLabel");
        this.pluIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.pluIdTextField.setName("userIdTextField");
        // The PLU listener that setupTriggers picks by attrValidate is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${pluId}"), this.pluIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkIdLabel.setText("Stk Id:");
        this.stkIdLabel.setName("userIdLabel");
        // The stock id is display-only and not registered with componentEditable. It changes only
        // through item lookups and the line-type trigger.
        this.stkIdTextField.setEditable(false);
        this.stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkId}"), this.stkIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.refStkIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.refStkIdTextField.setName("userIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${refStkId}"), this.refStkIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.currIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currIdLabel.setText("Curr Id:");
        this.currIdLabel.setMaximumSize(new Dimension(120, 23));
        this.currIdLabel.setMinimumSize(new Dimension(120, 23));
        this.currIdLabel.setName("currIdLabel");
        this.currIdLabel.setPreferredSize(new Dimension(120, 23));
        this.currRateTextField.setFont(new Font("SansSerif", 0, 12));
        this.currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.currRateTextField.setName("docIdTextField");
        this.currRateTextField.setPreferredSize(new Dimension(120, 23));
        // Bound READ_WRITE, so rates written by the lookups reach the entity's currRate.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currRate}"), this.currRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        this.bindingGroup.addBinding(binding);
        this.completeFlgCheckBox.setToolTipText("Complete Flg");
        // The checkbox is bound READ_WRITE but disabled, so the user can see the flag but cannot
        // toggle it here.
        this.completeFlgCheckBox.setEnabled(false);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${completeFlg}"), this.completeFlgCheckBox, BeanProperty.create("selected"));
        // A null or unreadable flag shows as unchecked.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // The entity stores the flag as a yes/no value, and this converter maps it to and from the
        // checkbox boolean.
        binding.setConverter(new YesNoAndBoolean());
        this.bindingGroup.addBinding(binding);
        this.uomRatioLabel.setFont(new Font("SansSerif", 1, 12));
        this.uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.uomRatioLabel.setText("UOM Ratio:");
        this.uomRatioTextField.setFont(new Font("SansSerif", 0, 12));
        this.uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The UOM ratio trigger in setupTriggers is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomRatio}"), this.uomRatioTextField, BeanProperty.create("text"));
        // Like uomQty, a missing ratio displays as "1".
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(this.uomRatioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        this.bindingGroup.addBinding(binding);
        this.stkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkQtyLabel.setText("Stk Qty:");
        this.stkQtyTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Like uomQty and uomRatio, a missing stkQty displays as "1", so an empty line shows 1 x 1
        // = 1.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkQty}"), this.stkQtyTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(this.stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        this.bindingGroup.addBinding(binding);
        this.expDlyDateLabel.setFont(new Font("SansSerif", 1, 12));
        this.expDlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.expDlyDateLabel.setText("Exp Del Date:");
        this.listPriceTextField.setFont(new Font("SansSerif", 0, 12));
        this.listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // A null list price shows as "0".
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${listPrice}"), this.listPriceTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The price is formatted as UnitPrice, wrapped in a converter that takes the home variable
        // and the key "PURPRICE". Display of the value therefore depends on that setting as well
        // as on the number.
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "PURPRICE", new NumberToStringConvertor(this.listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        this.bindingGroup.addBinding(binding);
        this.discChrLabel.setFont(new Font("SansSerif", 1, 12));
        this.discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.discChrLabel.setText("Discount:");
        this.discChrTextField.setFont(new Font("SansSerif", 0, 12));
        this.discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discChr}"), this.discChrTextField, BeanProperty.create("text"));
        // A null discount shows as "0%". No converter is set, so discChr is written back exactly
        // as typed.
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        this.bindingGroup.addBinding(binding);
        this.unitWeightTextField.setFont(new Font("SansSerif", 0, 12));
        this.unitWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Unlike volume, no source null value is set for unit weight.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${unitWeight}"), this.unitWeightTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.unitWeightTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);
        this.volumnLabel.setFont(new Font("SansSerif", 1, 12));
        this.volumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.volumnLabel.setText("Volume:");
        this.volumnTextField.setFont(new Font("SansSerif", 0, 12));
        this.volumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${volumn}"), this.volumnTextField, BeanProperty.create("text"));
        // A null volume shows as "0".
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(this.volumnTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);
        this.netPriceLabel.setFont(new Font("SansSerif", 1, 12));
        this.netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.netPriceLabel.setText("Net Price:");
        this.netPriceTextField.setFont(new Font("SansSerif", 0, 12));
        this.netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The net price trigger that solves for the discount is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${netPrice}"), this.netPriceTextField, BeanProperty.create("text"));
        // Net price uses the same "PURPRICE" concealment and UnitPrice format as list price. Keep
        // the two consistent.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new ConcealedConvertor(this.applicationHomeVariable, "PURPRICE", new NumberToStringConvertor(this.netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        this.bindingGroup.addBinding(binding);
        this.rfqQtyLabel.setFont(new Font("SansSerif", 1, 12));
        this.rfqQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.rfqQtyLabel.setText("Rfq Qty:");
        // The RFQ quantity is shown read-only. Its value comes from the entity, not from typing.
        this.rfqQtyTextField.setEditable(false);
        this.rfqQtyTextField.setFont(new Font("SansSerif", 0, 12));
        this.rfqQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${rfqQty}"), this.rfqQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.rfqQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        this.bindingGroup.addBinding(binding);
        this.descriptionScrollPane.setName("remarkScrollPane");
        this.descriptionTextArea.setColumns(16);
        this.descriptionTextArea.setFont(new Font("SansSerif", 0, 12));
        // Six rows go with the 148 px height the basic layout gives the description pane.
        this.descriptionTextArea.setRows(6);
        this.descriptionTextArea.setName("remarkTextArea");
        // The description area edits the entity's name property.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${name}"), this.descriptionTextArea, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        // The description area copies the background colour of pluIdTextField. When the PLU
        // field's look changes, for example when it becomes uneditable, the description follows.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.pluIdTextField, ELProperty.create("${background}"), this.descriptionTextArea, BeanProperty.create("background"));
        this.bindingGroup.addBinding(binding);
        this.descriptionScrollPane.setViewportView(this.descriptionTextArea);
        this.refStkIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.refStkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.refStkIdLabel.setText("Ref Stk Id:");
        this.refStkIdLabel.setName("userIdLabel");
        this.modelTextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${model}"), this.modelTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.unitWeightLabel.setFont(new Font("SansSerif", 1, 12));
        this.unitWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.unitWeightLabel.setText("Unit Weight:");
        this.listPriceLabel.setFont(new Font("SansSerif", 1, 12));
        this.listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.listPriceLabel.setText("List Price:");
        this.remarkLabel.setFont(new Font("SansSerif", 1, 12));
        this.remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.remarkLabel.setText("Remarks:");
        this.remarkLabel.setMaximumSize(new Dimension(120, 23));
        this.remarkLabel.setMinimumSize(new Dimension(120, 23));
        this.remarkLabel.setName("remarkLabel");
        this.remarkLabel.setPreferredSize(new Dimension(120, 23));
        this.remarkScrollPane.setName("remarkScrollPane");
        this.remarkTextArea.setColumns(20);
        this.remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        // Three rows go with the 69 px remark pane height in the basic layout, three 23 px rows.
        this.remarkTextArea.setRows(3);
        this.remarkTextArea.setName("remarkTextArea");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${remark}"), this.remarkTextArea, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        // The remark area takes its background from ref4TextField, so it matches that field's
        // styling.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.ref4TextField, ELProperty.create("${background}"), this.remarkTextArea, BeanProperty.create("background"));
        this.bindingGroup.addBinding(binding);
        this.remarkScrollPane.setViewportView(this.remarkTextArea);
        this.unitWeightUomComboBox.setFont(new Font("SansSerif", 0, 12));
        this.unitWeightUomComboBox.setSpecifiedColName("UNIT_WEIGHT_UOM");
        this.unitWeightUomComboBox.setSpecifiedTableName("PRLINE");
        // Bound to unitWeightUom, which a new line sets to "Kg".
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${unitWeightUom}"), this.unitWeightUomComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);
        this.uomIdTextField.setEditable(false);
        this.uomIdTextField.setFont(new Font("SansSerif", 0, 12));
        // The UOM id is display-only and sits beside the stock quantity.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uomId}"), this.uomIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);
        this.discNumTextField.setEditable(false);
        this.discNumTextField.setFont(new Font("SansSerif", 0, 12));
        this.discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Read-only, but bound READ_WRITE, so calculateNetPrice's write to this field updates
        // discNum on the entity.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${discNum}"), this.discNumTextField, BeanProperty.create("text"));
        // A null discount amount shows as "0" in this read-only field.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(this.discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        this.bindingGroup.addBinding(binding);
        this.uomComboBox.setFont(new Font("SansSerif", 0, 12));
        // selectedItem is bound to the entity's uom property, and the UOM trigger in setupTriggers
        // is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${uom}"), this.uomComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);
        // The UOM combo box receives the home org id from applicationHomeVariable, which limits
        // its choices to that org.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.uomComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);
        this.poQtyTextField.setEditable(false);
        this.poQtyTextField.setFont(new Font("SansSerif", 0, 12));
        this.poQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${poQty}"), this.poQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.poQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        this.bindingGroup.addBinding(binding);
        this.poQtyLabel.setFont(new Font("SansSerif", 1, 12));
        this.poQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.poQtyLabel.setText("PO Qty:");
        this.currIdComboBox.setFont(new Font("SansSerif", 0, 12));
        // The currency trigger in setupTriggers is attached to this binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${currId}"), this.currIdComboBox, BeanProperty.create("selectedItem"));
        this.bindingGroup.addBinding(binding);
        // The currency combo box is scoped to the home organisation in the same way as the UOM
        // combo box.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), this.currIdComboBox, BeanProperty.create("specifiedOrgId"));
        this.bindingGroup.addBinding(binding);
        this.stkqtyButton.setMaximumSize(new Dimension(23, 23));
        this.stkqtyButton.setMinimumSize(new Dimension(23, 23));
        this.stkqtyButton.setPreferredSize(new Dimension(23, 23));
        // The button receives this dialog's bound Prline instance, so it reads the same row being
        // edited.
        this.stkqtyButton.setSpecifiedEntityInstance(this.componentBindingSource);
        // applicationHomeVariable is already set here, because the constructor calls preInit
        // before initComponents.
        this.stkqtyButton.setSpecifiedHomeVariable(this.applicationHomeVariable);
        this.pluIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // Selecting a PLU writes its id into pluIdTextField.
        this.pluIdLovButton.setSpecifiedLovId("PLUMASPUR");
        this.pluIdLovButton.setTextFieldForValueAtPosition1(this.pluIdTextField);
        // Basic panel layout. Labels are fixed at 120 px and rows at 23 px with 2 px gaps. The
        // left and right columns are separated by an 18 px gap.
        GroupLayout basicInformationPanelLayout = new GroupLayout(this.basicInformationPanel);
        this.basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Left field column widths line up. pluIdTextField is 224, and suppIdTextField 80 + gap 2
        // + suppNameTextField 142 = 224. lineNoTextField's 150 equals currIdComboBox 80 + 2 +
        // currRateTextField 68. On the right, stkQty 80 + 2 + uomId 68, uomQty 80 + 2 + uomCombo
        // 68 and discChr 80 + 2 + discNum 68 each equal the single fields' 150. storeId 80 + 2 +
        // storeName 140 = 222 matches stkIdTextField's 222.
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                .addComponent(this.pluIdLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                                                .addComponent(this.lineTypeLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                                                .addComponent(this.remarkLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                                                .addComponent(this.nameLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                                                .addComponent(this.lineNoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.unitWeightLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.volumnLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(this.unitWeightTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.volumnTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                        .addComponent(this.descriptionScrollPane, Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                                                        .addComponent(this.lineNoTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(this.lineTypeComboBox, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(this.pluIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                        .addComponent(this.suppIdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(this.currIdComboBox, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                                .addGap(2)
                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                        .addComponent(this.suppNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                                                .addComponent(this.unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                                                                .addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))))
                                                                .addGap(2)
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(this.pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                                .addGap(18)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(this.expDlyDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(this.expDlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                .addContainerGap())
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                        .addComponent(this.netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(this.netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                        .addContainerGap())
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                .addComponent(this.discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(2)
                                                                                .addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                                                .addContainerGap())
                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                        .addComponent(this.listPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                        .addComponent(this.listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                        .addContainerGap())
                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                .addComponent(this.stkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                .addComponent(this.stkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                                .addGap(2)
                                                                                                .addComponent(this.uomIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                                                                .addContainerGap())
                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                        .addComponent(this.uomRatioLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                        .addComponent(this.uomRatioTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                        .addContainerGap())
                                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                        .addComponent(this.stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.refStkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.lineRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.rfqQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(this.poQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                                        .addComponent(this.poQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(this.completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                                                                                                .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                .addComponent(this.stkIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                                                                                                                .addComponent(this.refStkIdTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                                                                                                                .addComponent(this.lineRefTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                                                                                                                .addComponent(this.modelTextField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                                                                                                                                .addGroup(Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                                                                                                                        .addComponent(this.storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                        .addGap(2)
                                                                                                                                                        .addComponent(this.storeNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                                                                                                                                        .addGap(2)
                                                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                .addComponent(this.stkqtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(this.rfqQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                                .addContainerGap())))
                                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                .addComponent(this.uomQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                .addComponent(this.uomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addGap(2)
                                                                                                                .addComponent(this.uomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addContainerGap())))))))))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(this.remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                                                .addGap(25))))
        );
        // Vertical layout of the Basic panel. Next to the six right-hand rows, the description
        // area is 148 px tall. That is 6 × 23 + 5 × 2 = 148, so the two columns line up.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.lineRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.lineRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.lineNoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.lineTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkqtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.pluIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.refStkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.refStkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(this.descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGap(3)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.expDlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.expDlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.rfqQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.rfqQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(this.completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                                .addComponent(this.poQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(this.poQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.unitWeightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.unitWeightTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.volumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.volumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // The basic panel is added to the container after the six task panes, so it follows them
        // in container order.
        this.taskPaneContainer.add(this.basicInformationPanel);

        this.attributeInformationPanel.setName("attributeInformationPanel");

        // The attribute id is display-only. It comes from the entity and drives the LOV and name
        // lookup for stkattr1.
        this.stkattr1IdTextField.setEditable(false);
        this.stkattr1IdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr1IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr1Id}"), this.stkattr1IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr1IdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkattr1IdLabel.setText("Stk Attr1 Id:");
        this.stkattr1IdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkattr1IdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkattr1IdLabel.setName("vslIdLabel");
        this.stkattr1IdLabel.setPreferredSize(new Dimension(120, 23));

        this.stkattr1TextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr1TextField.setName("deptNameTextField");
        this.stkattr1TextField.setPreferredSize(new Dimension(150, 23));
        // Attribute value. The LOV fills it, and the detail-name lookup reads it.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr1}"), this.stkattr1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // LOV STKATTRDTL1. The digit in each attribute LOV id matches its slot.
        this.stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        this.stkattr1LovButton.setTextFieldForValueAtPosition1(this.stkattr1TextField);
        // The attribute id text is passed to the LOV as its parameter, so STKATTRDTL1 lists only
        // values under the current stkattr1Id.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr1IdTextField, ELProperty.create("${text}"), this.stkattr1LovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.batchId1TextField.setFont(new Font("SansSerif", 0, 12));
        this.batchId1TextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId1}"), this.batchId1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.batchId1Label.setFont(new Font("SansSerif", 1, 12));
        this.batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.batchId1Label.setText("Batch Id1:");
        this.batchId1Label.setMaximumSize(new Dimension(120, 23));
        this.batchId1Label.setMinimumSize(new Dimension(120, 23));
        this.batchId1Label.setName("vslIdLabel");
        this.batchId1Label.setPreferredSize(new Dimension(120, 23));

        this.stkattr2IdTextField.setEditable(false);
        this.stkattr2IdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr2IdTextField.setName("deptIdTextField");
        // Same pattern as slot 1: a read-only id bound to stkattr2Id.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr2Id}"), this.stkattr2IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr2IdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkattr2IdLabel.setText("Stk Attr2 Id:");
        this.stkattr2IdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkattr2IdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkattr2IdLabel.setName("vslIdLabel");
        this.stkattr2IdLabel.setPreferredSize(new Dimension(120, 23));

        this.stkattr2TextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr2TextField.setName("deptNameTextField");
        this.stkattr2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr2}"), this.stkattr2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource(
                "/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        this.stkattr2LovButton.setTextFieldForValueAtPosition1(this.stkattr2TextField);
        // As for slot 1, the attribute id becomes the LOV's para id.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr2IdTextField, ELProperty.create("${text}"), this.stkattr2LovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.stkattr3IdTextField.setEditable(false);
        this.stkattr3IdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr3IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr3Id}"), this.stkattr3IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr3IdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkattr3IdLabel.setText("Stk Attr3 Id:");
        this.stkattr3IdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkattr3IdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkattr3IdLabel.setName("vslIdLabel");
        this.stkattr3IdLabel.setPreferredSize(new Dimension(120, 23));

        this.stkattr3TextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr3TextField.setName("deptNameTextField");
        this.stkattr3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr3}"), this.stkattr3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr3LovButton.setIcon(new ImageIcon(getClass().getResource(
                "/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        this.stkattr3LovButton.setTextFieldForValueAtPosition1(this.stkattr3TextField);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr3IdTextField, ELProperty.create("${text}"), this.stkattr3LovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.batchId2Label.setFont(new Font("SansSerif", 1, 12));
        this.batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.batchId2Label.setText("Batch Id2:");
        this.batchId2Label.setMaximumSize(new Dimension(120, 23));
        this.batchId2Label.setMinimumSize(new Dimension(120, 23));
        this.batchId2Label.setName("vslIdLabel");
        this.batchId2Label.setPreferredSize(new Dimension(120, 23));

        this.batchId2TextField.setFont(new Font("SansSerif", 0, 12));
        this.batchId2TextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId2}"), this.batchId2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.batchId3Label.setFont(new Font("SansSerif", 1, 12));
        this.batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.batchId3Label.setText("Batch Id3:");
        this.batchId3Label.setMaximumSize(new Dimension(120, 23));
        this.batchId3Label.setMinimumSize(new Dimension(120, 23));
        this.batchId3Label.setName("vslIdLabel");
        this.batchId3Label.setPreferredSize(new Dimension(120, 23));

        this.batchId3TextField.setFont(new Font("SansSerif", 0, 12));
        this.batchId3TextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId3}"), this.batchId3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr4IdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkattr4IdLabel.setText("Stk Attr4 Id:");
        this.stkattr4IdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkattr4IdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkattr4IdLabel.setName("stkattr4IdLabel");
        this.stkattr4IdLabel.setPreferredSize(new Dimension(120, 23));

        this.stkattr4IdTextField.setEditable(false);
        this.stkattr4IdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr4IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr4Id}"), this.stkattr4IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr4TextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr4TextField.setName("deptNameTextField");
        this.stkattr4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr4}"), this.stkattr4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr4LovButton.setIcon(new ImageIcon(getClass().getResource(
                "/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        this.stkattr4LovButton.setTextFieldForValueAtPosition1(this.stkattr4TextField);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr4IdTextField, ELProperty.create("${text}"), this.stkattr4LovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.batchId4Label.setFont(new Font("SansSerif", 1, 12));
        this.batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.batchId4Label.setText("Batch Id4:");
        this.batchId4Label.setMaximumSize(new Dimension(120, 23));
        this.batchId4Label.setMinimumSize(new Dimension(120, 23));
        this.batchId4Label.setName("vslIdLabel");
        this.batchId4Label.setPreferredSize(new Dimension(120, 23));

        this.batchId4TextField.setFont(new Font("SansSerif", 0, 12));
        this.batchId4TextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${batchId4}"), this.batchId4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr5IdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkattr5IdLabel.setText("Stk Attr5 Id:");
        this.stkattr5IdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkattr5IdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkattr5IdLabel.setName("stkattr4IdLabel");
        this.stkattr5IdLabel.setPreferredSize(new Dimension(120, 23));

        this.stkattr5IdTextField.setEditable(false);
        this.stkattr5IdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr5IdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr5Id}"), this.stkattr5IdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr5TextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr5TextField.setName("deptNameTextField");
        this.stkattr5TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${stkattr5}"), this.stkattr5TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr5LovButton.setIcon(new ImageIcon(getClass().getResource(
                "/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        this.stkattr5LovButton.setTextFieldForValueAtPosition1(this.stkattr5TextField);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr5IdTextField, ELProperty.create("${text}"), this.stkattr5LovButton, BeanProperty.create("specifiedParaId"));
        this.bindingGroup.addBinding(binding);

        this.srnIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srnIdLabel.setText("SRN Id:");
        this.srnIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srnIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srnIdLabel.setName("vslIdLabel");
        this.srnIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srnIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srnIdTextField.setName("deptIdTextField");
        // The SRN id is free text with no lookup.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srnId}"), this.srnIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.stkattr1DtlNameTextField.setEditable(false);
        this.stkattr1DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr1DtlNameTextField.setName("deptNameTextField");
        this.stkattr1DtlNameTextField.setPreferredSize(new Dimension(150, 23));
        // The attribute detail name is looked up from the attribute value text. The text-field
        // change drives the refresh, not the bean.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr1TextField, ELProperty.create("${text}"), this.stkattr1DtlNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr1Dtl", "stkattr1", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The lookup also filters on stkattr1Id, read from the bean when the query runs.
                // The same value can therefore resolve to different names under different
                // attribute ids.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr1Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr1Id()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.stkattr2dtlNameTextField.setEditable(false);
        this.stkattr2dtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr2dtlNameTextField.setName("deptNameTextField");
        this.stkattr2dtlNameTextField.setPreferredSize(new Dimension(150, 23));
        // The detail name for slot 2 is refreshed from the stkattr2 text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr2TextField, ELProperty.create("${text}"), this.stkattr2dtlNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr2Dtl", "stkattr2", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Same pattern as stkattr1: the detail name is keyed by value plus stkattr2Id from
                // the bean.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr2Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr2Id()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.stkattr3DtlNameTextField.setEditable(false);
        this.stkattr3DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr3DtlNameTextField.setName("deptNameTextField");
        this.stkattr3DtlNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr3TextField, ELProperty.create("${text}"), this.stkattr3DtlNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr3Dtl", "stkattr3", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The stkattr3 detail name is filtered by stkattr3Id read at query time.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr3Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr3Id()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.stkattr4DtlNameTextField.setEditable(false);
        this.stkattr4DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr4DtlNameTextField.setName("deptNameTextField");
        this.stkattr4DtlNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr4TextField, ELProperty.create("${text}"), this.stkattr4DtlNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr4Dtl", "stkattr4", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The stkattr4 detail name is filtered by stkattr4Id read at query time.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr4Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr4Id()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.stkattr5DtlNameTextField.setEditable(false);
        this.stkattr5DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkattr5DtlNameTextField.setName("deptNameTextField");
        this.stkattr5DtlNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.stkattr5TextField, ELProperty.create("${text}"), this.stkattr5DtlNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr5Dtl", "stkattr5", "name", false) {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The stkattr5 detail name is filtered by stkattr5Id read at query time.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr5Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr5Id()});
            }
        });
        this.bindingGroup.addBinding(binding);

        // Attribute panel layout. Five attribute rows sit on the left, and the batch and SRN
        // fields sit on the right in the same rows.
        GroupLayout attributeInformationPanelLayout = new GroupLayout(this.attributeInformationPanel);
        // Each attribute row runs label 120, id 80, gap 2, value 80, gap 2, name with preferred
        // width 59 that grows, gap 2 and button 23. An 18 px gap then separates it from the batch
        // and SRN column.
        this.attributeInformationPanel.setLayout(attributeInformationPanelLayout);
        attributeInformationPanelLayout.setHorizontalGroup(
                attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(this.stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.stkattr5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.stkattr1DtlNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                        .addComponent(this.stkattr4DtlNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                        .addComponent(this.stkattr5DtlNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                        .addComponent(this.stkattr3DtlNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                                        .addComponent(this.stkattr2dtlNameTextField, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(18)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.srnIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.srnIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.batchId4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.batchId3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.batchId2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.batchId1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(25))
        );
        // Each attribute row sits on the same line as one right-hand field, in order: batch 1 to
        // 4, then SRN.
        attributeInformationPanelLayout.setVerticalGroup(
                attributeInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr1DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr2dtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr3DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr4DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(attributeInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.stkattr5DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The attribute panel is added after the basic panel, following the pane order.
        this.taskPaneContainer.add(this.attributeInformationPanel);

        this.analysisInformationPanel.setName("analysisInformationPanel");

        this.anaId1Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId1Label.setText("Ana Id1:");
        this.anaId1Label.setName("anaId1Label");

        this.anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId1TextField.setName("anaId1TextField");
        // Analysis ids 1 to 10 are each a READ_WRITE text binding to anaId1 to anaId10.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId1}"), this.anaId1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId2Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId2Label.setText("Ana Id2:");
        this.anaId2Label.setName("anaId2Label");

        this.anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId2TextField.setName("anaId2TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId2}"), this.anaId2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId3Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId3Label.setText("Ana Id3:");
        this.anaId3Label.setName("anaId3Label");

        this.anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId3TextField.setName("anaId3TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId3}"), this.anaId3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId4Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId4Label.setText("Ana Id4:");
        this.anaId4Label.setName("anaId4Label");

        this.anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId4TextField.setName("anaId4TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId4}"), this.anaId4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId5Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId5Label.setText("Ana Id5:");
        this.anaId5Label.setName("anaId5Label");

        this.anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId5TextField.setName("anaId5TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId5}"), this.anaId5TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId6Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId6Label.setText("Ana Id6:");
        this.anaId6Label.setName("anaId6Label");

        this.anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId6TextField.setName("anaId6TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId6}"), this.anaId6TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId7Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId7Label.setText("Ana Id7:");
        this.anaId7Label.setName("anaId7Label");

        this.anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId7TextField.setName("anaId7TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId7}"), this.anaId7TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId8Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId8Label.setText("Ana Id8:");
        this.anaId8Label.setName("anaId8Label");

        this.anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId8TextField.setName("anaId8TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId8}"), this.anaId8TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId9Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId9Label.setText("Ana Id9:");
        this.anaId9Label.setName("anaId9Label");

        this.anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId9TextField.setName("anaId9TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId9}"), this.anaId9TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaId10Label.setFont(new Font("SansSerif", 1, 12));
        this.anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.anaId10Label.setText("Ana Id10:");
        this.anaId10Label.setName("anaId10Label");

        this.anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaId10TextField.setName("anaId10TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${anaId10}"), this.anaId10TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.anaName3TextField.setEditable(false);
        this.anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName3TextField.setName("anaName3TextField");
        // The analysis name is read-only and is derived from the id text field. The converter asks
        // the matching LOV button which analysis set to resolve against.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId3TextField, ELProperty.create("${text}"), this.anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                // This must return the button for the same slot. A mismatched button would resolve
                // the id against another analysis set.
                return anaId3LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName2TextField.setEditable(false);
        this.anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName2TextField.setName("anaName2TextField");
        // The name for slot 2 is resolved through anaId2LovButton.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId2TextField, ELProperty.create("${text}"), this.anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName1TextField.setEditable(false);
        this.anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName1TextField.setName("anaName1TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId1TextField, ELProperty.create("${text}"), this.anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName4TextField.setEditable(false);
        this.anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName4TextField.setName("anaName4TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId4TextField, ELProperty.create("${text}"), this.anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName5TextField.setEditable(false);
        this.anaName5TextField.setFont(new Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId5TextField, ELProperty.create("${text}"), this.anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        // Analysis buttons are configured in slot order 1, 2, 4, 3, 5, then 10 down to 6. The
        // order does not change which field each one fills.
        this.anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // Each analysis button is tied to one analysis code, GLANAID01 to GLANAID10, matching its
        // slot number.
        this.anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        this.anaId1LovButton.setTextFieldForValueAtPosition1(this.anaId1TextField);

        this.anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        this.anaId2LovButton.setTextFieldForValueAtPosition1(this.anaId2TextField);

        this.anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        this.anaId4LovButton.setTextFieldForValueAtPosition1(this.anaId4TextField);

        this.anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        this.anaId3LovButton.setTextFieldForValueAtPosition1(this.anaId3TextField);

        this.anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        this.anaId5LovButton.setTextFieldForValueAtPosition1(this.anaId5TextField);

        this.anaName10TextField.setEditable(false);
        this.anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName10TextField.setName("anaName10TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId10TextField, ELProperty.create("${text}"), this.anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName9TextField.setEditable(false);
        this.anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName9TextField.setName("anaName9TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId9TextField, ELProperty.create("${text}"), this.anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName8TextField.setEditable(false);
        this.anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName8TextField.setName("anaName8TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId8TextField, ELProperty.create("${text}"), this.anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName7TextField.setEditable(false);
        this.anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName7TextField.setName("anaName7TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId7TextField, ELProperty.create("${text}"), this.anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaName6TextField.setEditable(false);
        this.anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        this.anaName6TextField.setName("anaName6TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.anaId6TextField, ELProperty.create("${text}"), this.anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        this.bindingGroup.addBinding(binding);

        this.anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        this.anaId10LovButton.setTextFieldForValueAtPosition1(this.anaId10TextField);

        this.anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        this.anaId9LovButton.setTextFieldForValueAtPosition1(this.anaId9TextField);

        this.anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        this.anaId8LovButton.setTextFieldForValueAtPosition1(this.anaId8TextField);

        this.anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        this.anaId7LovButton.setTextFieldForValueAtPosition1(this.anaId7TextField);

        this.anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        this.anaId6LovButton.setTextFieldForValueAtPosition1(this.anaId6TextField);

        this.projIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.projIdLabel.setText("Project Id:");
        this.projIdLabel.setName("anaId1Label");

        this.projIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.projIdTextField.setName("anaId1TextField");
        // Project id bound to projId.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${projId}"), this.projIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.projNameTextField.setEditable(false);
        this.projNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.projNameTextField.setName("anaName1TextField");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.projIdTextField, ELProperty.create("${text}"), this.projNameTextField, BeanProperty.create("text"));
        // The project name comes from the shared Projmas name lookup rather than a custom
        // converter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        this.bindingGroup.addBinding(binding);

        this.deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptIdTextField.setName("anaId1TextField");
        // Department id bound to deptId.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${deptId}"), this.deptIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.deptIdLabel.setText("Department Id:");
        this.deptIdLabel.setName("anaId1Label");

        this.deptNameTextField.setEditable(false);
        this.deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.deptNameTextField.setName("anaName1TextField");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, this.deptIdTextField, ELProperty.create("${text}"), this.deptNameTextField, BeanProperty.create("text"));
        // Department names come from EpDept keyed by deptId.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Department names are filtered to the home organisation, the same way as store
                // names.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        this.bindingGroup.addBinding(binding);

        this.projIdLovButton.setIcon(new ImageIcon(getClass().getResource(
                "/com/solrolin/app/prnn/ui/resources/zoom.png")));
        // Project LOV PROJMAS fills projIdTextField.
        this.projIdLovButton.setSpecifiedLovId("PROJMAS");
        this.projIdLovButton.setTextFieldForValueAtPosition1(this.projIdTextField);

        this.deptLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png")));
        this.deptLovButton.setSpecifiedLovId("DEPT");
        this.deptLovButton.setTextFieldForValueAtPosition1(this.deptIdTextField);

        // Analysis panel layout. Project and analysis 1 to 5 are on the left; department and
        // analysis 6 to 10 are on the right.
        GroupLayout analysisInformationPanelLayout = new GroupLayout(this.analysisInformationPanel);
        this.analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Each half runs label 120, id 80, gap 2, name with preferred width 141 that grows, gap 2
        // and button 23, with 18 px between the halves.
        analysisInformationPanelLayout.setHorizontalGroup(
                analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.projNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(18)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                        .addComponent(this.deptNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // Vertical order: the project and department row comes first, then the analysis pairs 1/6,
        // 2/7, 3/8, 4/9 and 5/10.
        analysisInformationPanelLayout.setVerticalGroup(
                analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
        );

        // The analysis panel is added after the attribute panel.
        this.taskPaneContainer.add(this.analysisInformationPanel);

        this.referenceInformationPanel.setName("referenceInformationPanel");

        this.ref1Label.setFont(new Font("SansSerif", 1, 12));
        this.ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref1Label.setText("Reference1:");
        this.ref1Label.setMaximumSize(new Dimension(120, 23));
        this.ref1Label.setMinimumSize(new Dimension(120, 23));
        this.ref1Label.setName("ref1Label");
        this.ref1Label.setPreferredSize(new Dimension(120, 23));

        this.ref1TextField.setFont(new Font("SansSerif", 0, 12));
        this.ref1TextField.setName("ref1TextField");
        this.ref1TextField.setPreferredSize(new Dimension(150, 23));
        // References 1 to 4 are plain text bindings to ref1 to ref4 with no lookup.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref1}"), this.ref1TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref2Label.setFont(new Font("SansSerif", 1, 12));
        this.ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref2Label.setText("Reference2:");
        this.ref2Label.setMaximumSize(new Dimension(120, 23));
        this.ref2Label.setMinimumSize(new Dimension(120, 23));
        this.ref2Label.setName("ref2Label");
        this.ref2Label.setPreferredSize(new Dimension(120, 23));

        this.ref2TextField.setFont(new Font("SansSerif", 0, 12));
        this.ref2TextField.setName("ref2TextField");
        this.ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref2}"), this.ref2TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref3Label.setFont(new Font("SansSerif", 1, 12));
        this.ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref3Label.setText("Reference3:");
        this.ref3Label.setMaximumSize(new Dimension(120, 23));
        this.ref3Label.setMinimumSize(new Dimension(120, 23));
        this.ref3Label.setName("ref3Label");
        this.ref3Label.setPreferredSize(new Dimension(120, 23));

        this.ref3TextField.setFont(new Font("SansSerif", 0, 12));
        this.ref3TextField.setName("ref3TextField");
        this.ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref3}"), this.ref3TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.ref4Label.setFont(new Font("SansSerif", 1, 12));
        this.ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.ref4Label.setText("Reference4:");
        this.ref4Label.setMaximumSize(new Dimension(120, 23));
        this.ref4Label.setMinimumSize(new Dimension(120, 23));
        this.ref4Label.setName("ref4Label");
        this.ref4Label.setPreferredSize(new Dimension(120, 23));

        this.ref4TextField.setFont(new Font("SansSerif", 0, 12));
        this.ref4TextField.setName("ref4TextField");
        this.ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${ref4}"), this.ref4TextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(this.referenceInformationPanel);
        this.referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // Reference panel layout. References 1 and 2 are on the left; 3 and 4 are on the right,
        // with 145 px labels.
        referenceInformationPanelLayout.setHorizontalGroup(
                referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                                .addGap(18)
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.ref4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                                .addGap(25))
        );
        // Rows pair reference 1 with 3 and reference 2 with 4.
        referenceInformationPanelLayout.setVerticalGroup(
                referenceInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The reference panel is added after the analysis panel.
        this.taskPaneContainer.add(this.referenceInformationPanel);

        this.systemReferencePanel.setName("systemReferencePanel");

        this.srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcCodeLabel.setText("Src Code:");
        this.srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        this.srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        this.srcCodeLabel.setName("srcCodeLabel");
        this.srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        // All system reference fields are non-editable. They only display source keys carried on
        // the entity.
        this.srcCodeTextField.setEditable(false);
        this.srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcCodeTextField.setName("srcCodeTextField");
        this.srcCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcCode}"), this.srcCodeTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcLocIdLabel.setText("Src Loc Id:");
        this.srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcLocIdLabel.setName("srcLocIdLabel");
        this.srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcLocIdTextField.setEditable(false);
        this.srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcLocIdTextField.setName("srcLocIdTextField");
        this.srcLocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcLocId}"), this.srcLocIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcRecKeyLabel.setText("Src Rec Key:");
        this.srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.srcRecKeyLabel.setName("srcRecKeyLabel");
        this.srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.srcRecKeyTextField.setEditable(false);
        this.srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcRecKeyTextField.setName("srcRecKeyTextField");
        this.srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcRecKey}"), this.srcRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcDocIdLabel.setText("Src Doc Id:");
        this.srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        this.srcDocIdLabel.setName("srcDocIdLabel");
        this.srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        this.srcDocIdTextField.setEditable(false);
        this.srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcDocIdTextField.setName("srcDocIdTextField");
        this.srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcDocId}"), this.srcDocIdTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.srcLineRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.srcLineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.srcLineRecKeyLabel.setText("Src Line Rec Key:");
        this.srcLineRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.srcLineRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.srcLineRecKeyLabel.setName("srcLineRecKeyLabel");
        this.srcLineRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.srcLineRecKeyTextField.setEditable(false);
        this.srcLineRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.srcLineRecKeyTextField.setName("srcLineRecKeyTextField");
        this.srcLineRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${srcLineRecKey}"), this.srcLineRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.oriRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.oriRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.oriRecKeyLabel.setText("Ori Rec Key:");
        this.oriRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.oriRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.oriRecKeyLabel.setName("srcLineRecKeyLabel");
        this.oriRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.oriRecKeyTextField.setEditable(false);
        this.oriRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.oriRecKeyTextField.setName("srcLineRecKeyTextField");
        this.oriRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${oriRecKey}"), this.oriRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        // System reference layout. jLabel2 is a 23 px spacer column between the two halves.
        GroupLayout systemReferencePanelLayout = new GroupLayout(this.systemReferencePanel);
        this.systemReferencePanel.setLayout(systemReferencePanelLayout);
        // Each half is a 120 px label, a gap and a field with preferred width 221. jLabel2 sits
        // between the halves with 2 px before it and 22 px after it.
        systemReferencePanelLayout.setHorizontalGroup(
                systemReferencePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.srcCodeTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                                .addGap(2)
                                .addComponent(this.jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(22)
                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.srcLineRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addComponent(this.oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(this.oriRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                                .addGap(25))
        );
        // The left half holds code then rec key, and the right half holds loc id then line rec
        // key. Doc id and ori rec key share the bottom row.
        systemReferencePanelLayout.setVerticalGroup(
                systemReferencePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(systemReferencePanelLayout.createSequentialGroup()
                                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2)
                                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(this.srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.srcLineRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2)
                                .addGroup(systemReferencePanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.oriRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The system reference panel is added after the reference panel.
        this.taskPaneContainer.add(this.systemReferencePanel);

        this.logInformationPanel.setName("logInformationPanel");

        this.recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.recKeyLabel.setText("Rec Key:");
        this.recKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.recKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.recKeyLabel.setName("redKeyLabe");
        this.recKeyLabel.setPreferredSize(new Dimension(120, 23));

        // Log fields are read-only record keys and the timestamp.
        this.recKeyTextField.setEditable(false);
        this.recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.recKeyTextField.setName("recKeyTextField");
        this.recKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${recKey}"), this.recKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        this.timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.timeStampLabel.setText("Time stamp:");
        this.timeStampLabel.setMaximumSize(new Dimension(120, 23));
        this.timeStampLabel.setMinimumSize(new Dimension(120, 23));
        this.timeStampLabel.setName("timeStampLabel");
        this.timeStampLabel.setPreferredSize(new Dimension(120, 23));

        this.timeStampTextField.setEditable(false);
        this.timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        this.timeStampTextField.setName("timeStampTextField");
        this.timeStampTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${timeStamp}"), this.timeStampTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.mainRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.mainRecKeyLabel.setText("Main Rec Key:");
        this.mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.mainRecKeyLabel.setName("timeStampLabel");
        this.mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.masRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.masRecKeyLabel.setText("Mas Rec Key:");
        this.masRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.masRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.masRecKeyLabel.setName("timeStampLabel");
        this.masRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.masRecKeyTextField.setEditable(false);
        this.masRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.masRecKeyTextField.setName("timeStampTextField");
        this.masRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${mainRecKey}"), this.masRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.refRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        this.refRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.refRecKeyLabel.setText("Ref Rec Key:");
        this.refRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        this.refRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        this.refRecKeyLabel.setName("redKeyLabe");
        this.refRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        this.refRecKeyTextField.setEditable(false);
        this.refRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.refRecKeyTextField.setName("timeStampTextField");
        this.refRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        // Read-only refRecKey display.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${refRecKey}"), this.refRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        this.mainRecKeyTextField.setEditable(false);
        this.mainRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        this.mainRecKeyTextField.setName("timeStampTextField");
        this.mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        // Read-only mainRecKey display.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this.componentBindingSource, ELProperty.create("${mainRecKey}"), this.mainRecKeyTextField, BeanProperty.create("text"));
        this.bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(this.logInformationPanel);
        this.logInformationPanel.setLayout(logInformationPanelLayout);
        // Left labels are 120 px wide and right labels 145 px, each followed by a field with
        // preferred width 223.
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(18)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(this.timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(this.refRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(25))
        );
        // Rows from the top: main rec key alone, then mas rec key with ref rec key, then rec key
        // with time stamp.
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.refRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(this.recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The log panel is the last panel added to the container.
        this.taskPaneContainer.add(this.logInformationPanel);

        // The whole container scrolls as one view.
        this.scrollPane.setViewportView(this.taskPaneContainer);

        // The scroll pane and toolbar share one horizontal band of at least 800 px.
        GroupLayout layout = new GroupLayout(getContentPane());
        // In the content pane, the scroll pane and the toolbar are laid out in parallel groups.
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(this.detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                                        .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 px down, and the toolbar is laid in parallel at the top. The
        // 27 px leaves room for the toolbar so the two do not overlap.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(27, 27, 27)
                                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(this.detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2)))
        );

        // Sizes the dialog to the preferred sizes set above.
        pack();
    }

    /**
     * Called from the window listener because the default close operation does nothing.
     */
    private void formWindowClosing(WindowEvent evt) {
        // Closing the window passes null to doExit because there is no triggering action.
        this.doExit(null);
    }
}
