/*
 * Shows and edits one Invinrline line in a dialog of collapsible sections, with almost every input
 * bound through bindingGroup to the single record componentBindingSource. The constructor runs
 * preInit, initComponents and postInit in that order. initComponents builds the components,
 * bindings and layouts. postInit scopes the lookup buttons, registers editable inputs with
 * componentEditable, joins each task pane to its panel, installs the listeners, runs the
 * template's own initialisation and then adds input verifiers. The listeners keep unit quantity,
 * ratio and stock quantity in step, keep list price, discount and net price in step, and reload
 * product details when the product code changes, muting the other listeners while they write.
 */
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

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Font;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
/**
 * Item-level detail dialog for Invinrline lines of the INVINRN application. The template drives it
 * through the getFactual* hooks below, and postInit finishes the wiring once the generated
 * components exist.
 */
public class InvinrlineDialog extends ItemLevelDetailDialogTemplate {
    /**
     * Ten read-only name fields, one per analysis slot. Each is the target of a READ binding whose
     * source is the id field with the same number, converted by an AnalysisPostQueryConverter that
     * asks the matching anaIdNLovButton for its analysis key. The name therefore follows the id
     * text as it changes and is never written back to the record. None of them is registered with
     * componentEditable, so they stay read-only whatever the controller does.
     */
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
    /**
     * Each analysis slot N has a label, an AnalysisLovButton and an id field bound to anaIdN. The
     * button is tied to the analysis key of the same number, GLANAID01 for slot one up to
     * GLANAID10 for slot ten, and writes its pick into the id field of that slot. postInit scopes
     * every button to the home charset, location and organisation, and setupInputVerifiers ties
     * each id field to list validation through its own button.
     */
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
    /**
     * Each section is a JPanel paired with a JXTaskPane of the same name prefix, here
     * analysisPanel with analysisTaskPane. initComponents adds both the panes and the panels to
     * taskPaneContainer, and postInit then joins each pane to its panel with
     * assembleTaskPaneAndPanel. A new section needs its pane and panel created in initComponents,
     * both added to the container, and a matching assembleTaskPaneAndPanel call in postInit.
     */
    public JPanel analysisPanel;
    public JXTaskPane analysisTaskPane;
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * Four free-text batch ids bound straight to batchId1 through batchId4 with no converter. They
     * have no lookup button, no input verifier and no listener, and all four are registered with
     * componentEditable. Their values reach the record exactly as typed.
     */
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
    /**
     * Bound to completeFlg through YesNoAndBoolean, so the record keeps a yes/no flag while the
     * box works with a Boolean; a null or unreadable flag shows the box unticked. The check box is
     * not in postInit's componentEditable list, so it is not switched along with the batch fields
     * beside it.
     */
    public JCheckBox completeFlgCheckBox;
    public JLabel completeFlgLabe;
    public JLabel completeQtyLabel;
    /**
     * Bound to completeQty with the Quantity number format. No source null value is set on this
     * binding, so a line with no complete quantity shows a blank field rather than "0", which is
     * where it differs from invinQtyTextField in the same section.
     */
    public JTextField completeQtyTextField;
    public JLabel deptIdLabel;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField deptNameTextField;
    /**
     * Navigation toolbar placed over the top of the content pane. The content layout starts the
     * scroll pane 27 px down to leave room for it. The template reaches it through
     * getFactualDetailRecordNavigationToolBar, which returns this field as assigned in
     * initComponents.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    /**
     * Holds the discount as free text, for example "10%", bound to discChr with no converter.
     * Typing here runs calculateNetPrice, which parses the text with Calculator.getNetDiscount;
     * editing net price runs calculateDiscount, which rewrites this field as the worked-back
     * number followed by "%".
     */
    public JTextField discChrTextField;
    /**
     * Read-only mirror of the numeric discount, bound to discNum with the LineNumber format. Only
     * calculateNetPrice, calculateDiscount and its own binding write it. It is not registered with
     * componentEditable, so the user cannot type into it whatever state the controller is in.
     */
    public JTextField discNumTextField;
    public JXDatePicker expDlyDateDatePicker;
    public JLabel expDlyDateLabel;
    public JLabel invinQtyLabel;
    public JTextField invinQtyTextField;
    public JLabel lineNoLabel;
    /**
     * Line number bound to lineNo with the LineNumber format. getFactualNewEntityInstance gives a
     * new line its number from fillAndGetDocumentLineNo over entityInstanceList, and the field is
     * registered with componentEditable, so the user may overwrite the generated number whenever
     * editing is allowed.
     */
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    /**
     * Offers the system constants for column LINE_TYPE of table INVINRLINE. A change made while
     * triggers are on runs the line-type listener, which clears every product-derived field.
     * bringUpStockLevelInformation and the cleared-product path in the product listener both set
     * it with triggers muted, so their changes do not clear anything.
     */
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    /**
     * List price, bound to listPrice through a ConcealedConvertor keyed on LISTPRICE that wraps
     * the UnitPrice number format, and shown as "0" when null. Editing it runs calculateNetPrice,
     * which applies the current discount text to the new list price and rewrites net price and the
     * numeric discount.
     */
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
    /**
     * Product name, bound to name with no converter. bringUpStockLevelInformation fills it from
     * the product record, the line-type listener clears it, and its background is bound to
     * pluIdTextField's background, so it takes whatever colour the product field is given.
     */
    public JTextArea nameTextArea;
    public JLabel netPriceLabel;
    /**
     * Net price, bound to netPrice through the same LISTPRICE concealment and UnitPrice format as
     * list price, and shown as "0" when null. calculateNetPrice writes it; an edit by the user
     * runs calculateDiscount, which works the discount back from list price and this value.
     */
    public JTextField netPriceTextField;
    public JLabel pluIdLabel;
    public GeneralLovButton pluIdLovButton;
    /**
     * Product code, bound to pluId with no converter. Which mechanism loads product details
     * depends on the attrValidate setting read in postInit: with "Y" a binding listener validates
     * each change against the product LOV, otherwise a custom input verifier checks the code when
     * focus leaves. In both cases an empty code does not start a lookup.
     */
    public JTextField pluIdTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel redKeyLabel;
    /**
     * Shows recKey. For a new line this is the negative millisecond value set in
     * getFactualNewEntityInstance. initComponents makes the field read-only, yet it is the only
     * log field registered with componentEditable, so the controller switches its editability
     * along with the inputs.
     */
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
    /**
     * The whole task pane container is this scroll pane's view, so opening several sections
     * scrolls the content instead of resizing the dialog. Its preferred size of 800 by 623 in the
     * content layout sets the dialog's first size when pack runs.
     */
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
    /**
     * Stock id, bound to stkId and filled from the product record. calculateStkQty and
     * calculateUomRatio read this field's text, while the uomComboBox listener reads stkId from
     * componentBindingSource, so the two sources agree only once the binding has carried the field
     * into the record.
     */
    public JTextField stkIdTextField;
    public JLabel stkQtyLabel;
    /**
     * Stock quantity, bound to stkQty with the Quantity format. calculateStkQty computes it from
     * unit quantity and ratio, and an edit by the user runs calculateUomRatio instead. postInit
     * makes it non-editable together with the ratio when DISABLEUOMRATIO is "Y".
     */
    public JTextField stkQtyTextField;
    /**
     * Read-only detail names for the five attribute values. Each follows its stkattrN value field
     * through a PostQueryConverter on table StkattrNDtl, with an extra filter on the attribute id
     * read from componentBindingSource. None of them is registered with componentEditable.
     */
    public JTextField stkattr1DtlNameTextField;
    public JLabel stkattr1IdLabel;
    public GeneralLovButton stkattr1IdLovButton;
    /**
     * Read-only attribute id fields bound to stkattr1Id through stkattr5Id. Each one's text
     * becomes the specifiedParaId of the LOV button on the same row, so the id selects which
     * attribute list the button offers. bringUpStockLevelInformation fills them and the line-type
     * listener clears them.
     */
    public JTextField stkattr1IdTextField;
    /**
     * Attribute value fields bound to stkattr1 through stkattr5. Each LOV button writes its pick
     * here rather than into the id field. These value fields are registered with
     * componentEditable, while the id fields beside them are not.
     */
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
    /**
     * Button placed beside the stock id field. initComponents hands it componentBindingSource and
     * applicationHomeVariable directly, and it is the only component on that row of the layout
     * that is neither bound nor registered with componentEditable.
     */
    public StkqtyButton stkqtyButton;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    /**
     * Store code, bound to storeId. It gets list validation in setupInputVerifiers and a listener
     * in setupTriggers that fetches related line information once the code matches the store LOV
     * and a product code is present. A new line defaults it to the store configured for the home
     * location.
     */
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    /**
     * Holds the six task panes and the six section panels in the order they were added, and is the
     * only view of scrollPane.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JTextField unitWeightTextField;
    /**
     * Weight unit list drawn from column UNIT_WEIGHT_UOM of table INVINRLINE. Its charset follows
     * applicationHomeVariable.homeCharset through a binding on the dialog, a new line defaults the
     * unit to "Kg", and the product lookup and the line-type reset both overwrite it.
     */
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    /**
     * Unit chosen for this line, bound to uom and scoped to the home organisation through a
     * binding on specifiedOrgId. When the user picks a unit, the listener fetches the ratio from
     * uomIdTextField's unit to the new one and then recomputes stock quantity from it.
     */
    public UomComboBox uomComboBox;
    /**
     * Read-only base unit of the product, bound to uomId and filled by
     * bringUpStockLevelInformation. The uomComboBox listener always uses it as the source unit of
     * the ratio lookup. It is not registered with componentEditable, so it stays read-only.
     */
    public JTextField uomIdTextField;
    public JLabel uomQtyLabe;
    /**
     * Unit quantity, bound to uomQty with the Quantity format and no source null value, so a null
     * quantity shows blank. Editing it recomputes stock quantity through calculateStkQty. No
     * listener ever recomputes this field from the other two.
     */
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    /**
     * UOM ratio, bound to uomRatio with the UomRate format and shown as "1" when null or
     * unreadable. The unit listener fetches it from the lookup, calculateUomRatio recomputes it
     * when stock quantity is edited, and postInit may lock it through DISABLEUOMRATIO.
     */
    public JTextField uomRatioTextField;
    public JLabel volumnLabel;
    /**
     * Volume, bound to volumn with the LineNumber format. bringUpStockLevelInformation fills it
     * from the product record and turns a blank result into "0", and the line-type listener resets
     * it to "0".
     */
    public JTextField volumnTextField;

    /**
     * The one Invinrline record that almost every binding in initComponents uses as its source. It
     * is created before any binding, and the stock-quantity button, the attribute-name converters,
     * the unit listener and calculateDiscount all reach this same instance.
     */
    private Invinrline componentBindingSource;
    /**
     * Collects every binding made in initComponents. setupTriggers finds each listener's binding
     * in it by component, and turnOffUiTriggers and turnOnUiTriggers take it to mute and restore
     * the listeners around computed writes.
     */
    private BindingGroup bindingGroup;
    /**
     * Created empty in initComponents and filled with components in postInit. The template obtains
     * it through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;


    /**
     * The application code the template uses to identify this dialog. Keep it in step with the app
     * package name if either changes.
     */
    public String getFactualAppCode() {
        return "INVINRN";
    }

    /**
     * Returns the toolbar created in initComponents. The field is assigned only there, so a call
     * made before the constructor reaches initComponents gets null.
     */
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

    /**
     * Hands the template the same Invinrline instance that the bindings, converters, listeners and
     * stock-quantity button use. It exists from initComponents onward, and this method never
     * creates a new one.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group holding every binding built in initComponents. postInit passes the same
     * group to applyLazyBindingBehaviour before any listener is attached, and each listener in
     * setupTriggers finds its binding in it.
     */
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the default line for a new record under the current parent. Every field is filled
     * before it is returned, so the bound components never show null numbers.
     */
    public Object getFactualNewEntityInstance() {
        // Builds a separate record rather than changing componentBindingSource; this method does
        // not read or write the bound record, so the fields keep showing the current line until
        // the template does something with the result.
        Invinrline newInstance = new Invinrline();

        // Both keys come from the same parent record key, so mainRecKey and masRecKey always start
        // equal for a new line. BigInteger rejects a non-numeric key with NumberFormatException,
        // and this method does not catch it.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // This parses the parent key a second time instead of reusing mainRecKey. The two values
        // are equal but are separate objects.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Both keys come from the parent record key; for a parent whose key parses to 5001,
        // mainRecKey and masRecKey both hold 5001, and the log section shows that number in both
        // the Main Rec Key and Mas Rec Key fields.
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
        // Stock quantity is set directly rather than computed, so creating a line makes no
        // Calculator call. The three values agree only because all are 1; changing one default
        // without the others leaves quantity, ratio and stock quantity out of step until a
        // listener recomputes one of them.
        newInstance.setStkQty(new BigDecimal ("1"));
        // Weight, volume and prices start at zero, not null, so later arithmetic on them does not
        // fail on an untouched line.
        newInstance.setUnitWeight(new BigDecimal ("0"));
        // The weight unit defaults to "Kg". It must match an entry in unitWeightUomComboBox to
        // display.
        newInstance.setUnitWeightUom("Kg");
        // Volume starts at 0 like unit weight, the same value the line-type listener and
        // bringUpStockLevelInformation fall back to, so every path leaves volume as a number.
        newInstance.setVolumn(new BigDecimal ("0"));
        // List price and net price both start at 0, and the discount below is 0%, so the three
        // price values are consistent before any price listener runs on the new line.
        newInstance.setListPrice(new BigDecimal ("0"));
        newInstance.setNetPrice(new BigDecimal ("0"));
        // The text discount "0%" and the numeric discount 0 are set together so both forms agree.
        // Changing one default without the other leaves the line inconsistent.
        newInstance.setDiscChr("0%");
        newInstance.setDiscNum(new BigDecimal ("0"));
        
        // The store defaults to the one configured for the home location, looked up each time a
        // line is created. If that query fails, the exception propagates out of this method.
        newInstance.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId()));
        // The record is returned without being added to entityInstanceList; this method only
        // builds it.
        return newInstance;
    }

    /**
     * Runs after the components are constructed. Every step sits inside one try block, so a
     * failure at any point skips all later steps, and the dialog stays open with partial setup.
     */
    @Override
    public void postInit() {
        // Order inside the block matters. LOV scoping and component registration come first, then
        // pane assembly and lazy binding, then listeners, the template's initialisation and input
        // verifiers, and the DISABLEUOMRATIO lock runs last, so it is the final change to
        // editability made during initialisation.
        try {
            // Each LOV button is scoped to the home charset, location and organisation before use,
            // so lookups list only that context's values. A new LOV button added to the form needs
            // the same three calls.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // anaId10LovButton is scoped right after anaId1LovButton rather than in numeric order.
            // The order of these calls does not matter, because each button receives its own three
            // settings and none reads another button.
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
            // The five attribute LOV buttons get the same three settings. Their lists are narrowed
            // further by specifiedParaId, which follows the read-only attribute id field on the
            // same row through a binding set up in initComponents.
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
            // Department, product, project and store buttons are scoped the same way. The store
            // and department name converters in initComponents add their own filter on the home
            // organisation on top of this scoping.
            deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The product LOV set up here is also the list pluIdTextField is checked against,
            // through validateFromResultList in the product listener or
            // provideValidateFromListFunctionFor in setupInputVerifiers, so its scoping also
            // decides which product codes count as valid.
            pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The store button is scoped to the home location, the same location
            // getFactualNewEntityInstance uses to find the default store for a new line.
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
            // The LOV buttons are registered next to their text fields, so the controller switches
            // the lookup buttons along with the fields they fill.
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
            // Batch ids, complete quantity and SRN id are registered, while completeFlgCheckBox
            // from the same section is not, so the check box is not switched with them.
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
            // lineNoTextField is registered, so the user may overwrite the generated line number
            // whenever the controller allows editing.
            componentEditable.addComponent(lineNoTextField);
            componentEditable.addComponent(lineRefTextField);
            componentEditable.addComponent(lineTypeComboBox);
            componentEditable.addComponent(listPriceTextField);
            componentEditable.addComponent(modelTextField);
            componentEditable.addComponent(nameTextArea);
            componentEditable.addComponent(netPriceTextField);
            // Both the product field and its LOV button are registered. The custom product
            // verifier passes a field that is not editable, so when the controller locks the
            // product field it never holds focus there.
            componentEditable.addComponent(pluIdTextField);
            componentEditable.addComponent(pluIdLovButton);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            // redKeyTextField is registered even though initComponents makes it read-only; it is
            // the only log field in this list, so the other log fields keep their read-only state.
            componentEditable.addComponent(redKeyTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(srnIdTextField);
            componentEditable.addComponent(stkIdTextField);
            // stkQtyTextField is registered here, as uomRatioTextField is below; postInit may
            // later lock both when DISABLEUOMRATIO is "Y", after this registration.
            componentEditable.addComponent(stkQtyTextField);
            componentEditable.addComponent(stkattr1TextField);
            componentEditable.addComponent(stkattr2TextField);
            componentEditable.addComponent(stkattr3TextField);
            componentEditable.addComponent(stkattr4TextField);
            componentEditable.addComponent(stkattr5TextField);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            // Unit weight, its unit list, the unit combo box, unit quantity, ratio and volume are
            // registered. uomIdTextField and discNumTextField, which only code and bindings write,
            // are not.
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
            // The log pane is joined last, matching the order in which initComponents added the
            // panes to taskPaneContainer.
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
            // Calling equals on the literal means a null setting simply gives false instead of
            // throwing.
            if ("Y".equals(disableUomRatio)){
                // The ratio and the stock quantity are locked together. Locking only one would
                // still let the user change the other figure directly.
                uomRatioTextField.setEditable(false);
                // setText on a non-editable JTextField still changes its text, so with the lock
                // on, calculateStkQty and the unit listener keep updating both figures while the
                // user cannot type into them.
                stkQtyTextField.setEditable(false);
            }
        } catch (Throwable t) {
            // Throwable is caught so that any error, not only an Exception, is logged with its
            // stack trace at the global level and shown to the user instead of escaping
            // initialisation.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // After the error is shown postInit returns normally, so the constructor still
            // completes and returns the dialog with whatever setup was done before the failure.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the dialog in a fixed order: the template constructor receives the line list, parent
     * record, start position and the two flags, then preInit receives the home variable,
     * initComponents creates components and bindings, and postInit wires them together.
     */
    public InvinrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit receives the home variable before initComponents runs. initComponents reads
        // applicationHomeVariable when it builds the list-price and net-price concealment
        // converters and when it hands the home variable to the stock-quantity button, and the
        // store and department converters read it later.
        preInit(applicationHomeVariable);
        initComponents();
        // postInit must follow initComponents, because every step in it calls methods on
        // components, the binding group and componentEditable, which initComponents assigns.
        postInit();
    }

    /**
     * Registers the field-to-field recalculation chain. Each listener switches UI triggers off
     * around its own writes, so a computed value written into another bound field does not fire
     * that field's listener and loop back; the matching turnOnUiTriggers call must run on every
     * path or the other triggers stay silent.
     */
    private void setupTriggers() {
        
        // Changing the line type discards everything taken from the previous product and resets
        // quantities and ratio to 1 and weight and volume to 0, so a line never keeps stock
        // details that belong to another type.
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // Runs when the line-type binding's target changes with triggers on. Every reset below
            // writes to a component rather than to the record, so the values reach
            // componentBindingSource through the bindings of those components.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The mapping returned here is the only thing turnOnUiTriggers receives at the
                // end, so it must be kept in this local variable and passed back unchanged.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                pluIdTextField.setText(null);
                stkIdTextField.setText(null);
                modelTextField.setText(null);
                nameTextArea.setText(null);
                // Clearing the unit while triggers are off keeps the uomComboBox listener from
                // running, so no ratio lookup is attempted with an empty unit and a stale base
                // unit.
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                // The weight unit is cleared here, while a new line starts with "Kg", so after a
                // line-type change the weight unit list shows no selection until the product
                // lookup or the user sets one.
                unitWeightUomComboBox.setSelectedItem(null);
                // The attribute pane is opened rather than left collapsed, so the user sees the
                // cleared attribute fields after changing the line type.
                attributeTaskPane.setCollapsed(false);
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
                // Quantities and ratio are written as text while triggers are off, so no
                // stock-quantity or ratio recalculation runs for these defaults.
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                // Weight and volume go back to "0" rather than blank, the same fallback
                // bringUpStockLevelInformation applies, so both fields always hold a number after
                // either path.
                unitWeightTextField.setText("0"); 
                volumnTextField.setText("0");  

                // Triggers come back on only after every reset is written, so none of the
                // quantity, ratio or price listeners sees the intermediate values.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Picking another unit fetches the ratio from the line's current unit (uomIdTextField) to
        // the chosen one, then recomputes the stock quantity from it; the ratio must be set before
        // calculateStkQty reads it.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // Reads four inputs before the lookup: the home organisation, the stock id from the
            // bound record rather than from stkIdTextField, the product's base unit from
            // uomIdTextField and the unit just chosen in the combo box.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);

                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                // The chosen unit is cast to String, so the combo box must hold String items. For
                // example base unit "PCS" and chosen unit "BOX" ask getUomRatio for the PCS to BOX
                // ratio of the current stock item.
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // getUomRatio is assumed to return a value here; a null result would throw before
                // triggers are switched back on.
                uomRatioTextField.setText(uomRatio.toString());
                // calculateStkQty then reads uomQtyTextField and the ratio just written. For a
                // unit quantity of 2 and a fetched ratio of 12, Calculator.getStkQty receives 2,
                // 12 and the text of stkIdTextField.
                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        // Unit quantity and ratio both drive the stock quantity, while an edited stock quantity
        // drives the ratio instead; the quantity field is never recomputed from the other two.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                // A unit quantity edit only recomputes stock quantity; the ratio field is left as
                // it is, so the current ratio applies to the new quantity.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                // A ratio edit recomputes stock quantity from the unit quantity. A ratio typed by
                // the user, such as "6", stays in force until the unit is picked again, when the
                // unit listener replaces it with the looked-up ratio.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                // A stock quantity edit works backwards to the ratio with unit quantity held
                // fixed. For stock quantity 24 and unit quantity 2, Calculator.getUomRatio
                // receives 2, 24 and the stock id, and the result replaces the ratio field.
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // List price and discount text drive the net price; an edited net price drives the
        // discount back. Triggers being off during each write stops the two directions from
        // feeding each other.
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                // A list price change recomputes net price from the current discount text, and
                // discNumTextField is refreshed in the same call, so the numeric discount and net
                // price are written together.
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                // A discount text change recomputes net price the same way. Text that
                // getNetDiscount cannot read makes calculateNetPrice return early, leaving net
                // price and the numeric discount both blank.
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                // A net price edit goes the other way, replacing the discount text and the numeric
                // discount with the percentage worked back from list price and net price.
                calculateDiscount();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // When the attrValidate setting is "Y", the product code is checked against the lookup
        // list as the value changes, and product details are loaded with flag "N"; otherwise the
        // input verifier below handles it with flag "Y". Both branches read the same setting, so
        // they stay exclusive.
        String attrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
        // The setting is read once, when postInit calls setupTriggers; a later change to it
        // neither adds nor removes this listener for the life of the dialog.
        if ("Y".equals(attrValidate)) {

        EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // No triggers are muted on entry. bringUpStockLevelInformation mutes and restores them
            // itself, and bringUpRelatedInformationForDocumentLine runs afterwards with triggers
            // back on.
            public void targetChanged(Binding binding, PropertyStateEvent event) {                
                // validateFromResultList checks the current text against the product LOV's
                // results, so a code that does not match an entry starts no lookup and leaves the
                // other fields as they were.
                if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {  

                    // Flag "N" is passed on this path, while the input-verifier path in
                    // setupInputVerifiers passes "Y"; bringUpStockLevelInformation hands the flag
                    // on to the product lookup.
                    bringUpStockLevelInformation("N");
                    bringUpRelatedInformationForDocumentLine();
                }                
                // Clearing the product code sets the line type back to "M" with triggers off, so
                // the line-type listener's reset of all product fields does not run for this
                // change.
                if(pluIdTextField.getText() == null || pluIdTextField.getText().length() ==0){
                    // The empty-code test is separate from the LOV test and follows it, so a
                    // cleared product code skips the lookup and then sets the line type without
                    // triggering the line-type reset.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                            EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
                    lineTypeComboBox.setSelectedItem("M");
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });
        }

        // Store changes only pull related line information once the store passes its lookup check;
        // bringUpRelatedInformationForDocumentLine also needs a product code.
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Runs on each change of the store field with no triggers muted. A code that does
                // not match the store LOV fetches nothing, and a matching code still fetches
                // nothing while the product code is empty.
                if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                    bringUpRelatedInformationForDocumentLine();
                }
            }
        });
    }

    /**
     * Ties each lookup-backed field to its list validation. The product field gets either the
     * custom verifier or list validation, depending on attrValidate.
     */
    private void setupInputVerifiers() {

        // Each analysis id field is tied to the LOV button with the same number, so its value is
        // checked against that analysis key's list and not another slot's list.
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
        // The store field gets list validation here in addition to the validateFromResultList
        // check in the store listener; the listener runs on each change, this verifier when focus
        // leaves.
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);

        // The attribute id fields are tied to their LOV buttons like the analysis ids, even though
        // initComponents makes them read-only and only the binding and the product lookup write
        // them.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1IdTextField, stkattr1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2IdTextField, stkattr2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3IdTextField, stkattr3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4IdTextField, stkattr4IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5IdTextField, stkattr5IdLovButton);
        
        // Read again here rather than shared with setupTriggers; both reads happen inside the same
        // postInit call, so the product field ends up with exactly one of the two mechanisms.
        String attrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
        if (!"Y".equals(attrValidate)) {
         // Wraps the product field's existing verifier so its checks still apply next to this one.
         // This assumes the current verifier is an AllInOneInputVerifierWrapper; any other type
         // fails the cast.
         pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.
              getInputVerifier()) {

           // selfishVerify holds this dialog's own check for the product code; the verifier passed
           // to the wrapper's constructor is the one the field had before this call.
           @Override
           public boolean selfishVerify(JComponent component) {
            try {
               // Read-only and empty fields always pass, so focus can leave a blank or locked
               // product field.
               if (!pluIdTextField.isEditable()) {
                  return true;
               }
               // The text is read only after the editable test, so a product field locked by
               // componentEditable passes without any lookup or query.
               String verifyingValue = pluIdTextField.getText();
               if (verifyingValue == null || verifyingValue.length() == 0) {
                  return true;
               }

               // A product code is valid only when the product lookup finds a record with a
               // non-empty stock id. Line details are filled only then, and a false result keeps
               // focus in the field.
               Boolean isOk = checkPluValid();
               if (isOk) {

                 bringUpStockLevelInformation("Y");
                 bringUpRelatedInformationForDocumentLine();
               }
               // isOk is unboxed on return; checkPluValid returns only true or false, never null,
               // so this cannot throw.
               return isOk;
            } catch (Throwable throwable) {
               // Any failure during verification is logged and shown, and the field is then
               // rejected.
               Logger.getLogger(this.getClass().getName()).
                       log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
               EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // Reached only after the catch block, since every path through the try block returns
            // before this line.
            return false;
           }
         });}else {        //if "Y", always validate from the lov list
            // With attrValidate "Y" the product field is validated against the PLUMASALL list like
            // the other lookup fields, and product details come from the binding listener in
            // setupTriggers instead of this verifier.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);  
            }
    }

    /**
     * Recomputes stock quantity from unit quantity and ratio. The field is cleared first, so a
     * non-numeric or empty input leaves it blank and does not leave an old value behind.
     */
    private void calculateStkQty() {
        // Called only from the unit, unit quantity and ratio listeners, each of which has muted
        // triggers first, so clearing and rewriting stkQtyTextField does not start
        // calculateUomRatio.
        stkQtyTextField.setText(null);
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();
        try {
            // Thousands separators are stripped before parsing, so "1,200.5" becomes "1200.5". A
            // null text throws NullPointerException at replaceAll, and the catch treats that the
            // same as a number that does not parse.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable ex) {
            // The failure is printed to standard output and the method returns with
            // stkQtyTextField still empty from the first step.
            System.out.println("calculateStkQty: " + ex);
            return;
        }

        // The stock id goes to the calculator with the quantities, so the result may depend on the
        // item and not on the product of the two numbers alone.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        // The result is written as text, and reaches the record through the stkQty binding and its
        // Quantity converter.
        stkQtyTextField.setText(stkQty.toString());

    }

    /**
     * The reverse of calculateStkQty: ratio comes from stock and unit quantity, and the field
     * stays empty when either one does not parse.
     */
    private void calculateUomRatio() {
        // Called only from the stock quantity listener, after it has muted triggers, so clearing
        // and writing the ratio here does not start calculateStkQty.
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            // Commas are stripped from both inputs, as in calculateStkQty; either one empty, null
            // or non-numeric leaves the ratio field blank.
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable ex) {
            System.out.println("calculateUomRatio: " + ex);
            return;
        }
        // Argument order is unit quantity, then stock quantity, then stock id; for unit quantity 2
        // and stock quantity 24 the call is getUomRatio(2, 24, stkId).
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * The discount text is parsed by Calculator.getNetDiscount into a numeric discount, which is
     * applied to the list price and also shown in discNumTextField. Both outputs are cleared
     * first, so bad input leaves both empty.
     */
    private void calculateNetPrice() {
        // Called from the list price and discount text listeners, both of which mute triggers
        // first, so writing net price here does not run calculateDiscount.
        netPriceTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            // No commas are stripped before parsing, so the list price text must be a plain
            // decimal such as "100.50"; any other text ends the method with both outputs blank.
            listPrice = new BigDecimal(listPriceTextField.getText());
            // getNetDiscount turns the discount text into the numeric discount used below; an
            // exception from it is caught the same way as a list price that does not parse.
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateNetPrice: " + ex);
            return;
        }

        // Net price is computed from list price and the parsed discount; for list price "100" and
        // discount text "10%", getNetPrice receives 100 and whatever getNetDiscount returned for
        // "10%".
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // The numeric discount is written only after net price has been computed, so the two
        // outputs are either both refreshed or both left blank.
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Works back from list and net price to a percentage discount. The entity's discNum is set to
     * null first, so a failed parse does not leave a stale discount on the record; the text form
     * gets a "%" suffix, for example 10 becomes "10%".
     */
    private void calculateDiscount() {
        // Called only from the net price listener with triggers muted, so clearing and rewriting
        // the discount text does not loop back into calculateNetPrice.
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        componentBindingSource.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            // Net price is parsed without stripping commas, the same as list price in
            // calculateNetPrice.
            netPrice = new BigDecimal(netPriceTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateDiscount: " + ex);
            return;
        }

        // getDiscNum takes list price first and net price second; for list price 100 and net price
        // 90 the call is getDiscNum(100, 90), and its result feeds both the record and the two
        // discount fields.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The record receives the BigDecimal itself here, in addition to the text written to
        // discNumTextField below, so discNum does not depend on that text being parsed back by the
        // LineNumber converter.
        componentBindingSource.setDiscNum(discNum);
        discNumTextField.setText(discNum.toString());
        discChrTextField.setText(discNum.toString() + "%");
    }

    /**
     * Related line information is fetched only when both product code and store are filled in;
     * otherwise nothing is changed.
     */
    private void bringUpRelatedInformationForDocumentLine() {

        // Both codes are required. equals("") treats only a truly empty string as missing, so a
        // code made of spaces passes on to the lookup.
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return;
        }

        if (storeIdTextField.getText() == null || storeIdTextField.getText().equals("")) {
            return;
        }

        // Receives the home variable, the parent record, the bound line record and the dialog. Its
        // callers are the product listener, the store listener and the product verifier, and each
        // reaches this call with triggers switched on.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable, this.parentEntityInstance, this.componentBindingSource, this);

    }
    
        /**
         * True only when the product lookup (flag "Y") returns a record with a non-empty stock id;
         * empty code or no match gives false.
         */
        private Boolean checkPluValid() {
         // An empty code is rejected before any query runs.
         if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return false;
        }    
        PluBean pluBean = new PluBean();

        // Flag "Y" is used here, matching the verifier path, the only caller of this method.
        pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(), "Y");
    

    if (pluBean == null) {
        return false;
    }

        // A product record without a stock id counts as invalid, so a code that resolves to a
        // record with a blank stkId keeps focus in the product field.
        if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
            return false;
        }
        return true;    
    }

    /**
     * Copies the product record's details into the line fields. validFlg is passed to the product
     * lookup as its last argument. Triggers on the product field's binding group are off while
     * fields are filled, and the finally block turns them on again on every exit, including the
     * early returns after they were switched off.
     */
    private void bringUpStockLevelInformation( String validFlg) {
        // Starts null so the finally block can tell whether triggers were muted; a return before
        // muting leaves it null and nothing is restored.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // The empty check comes before muting, so a blank code returns without touching any
            // listener.
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }


            PluBean pluBean = new PluBean();


            // Muted before the lookup, so every return after this point still reaches the finally
            // block that switches them back on.
            bindingToListenersMapping =
                    EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            // Only an exact "Y" is passed through as "Y"; any other flag, null included, queries
            // with "N".
            if ("Y".equals(validFlg)  )
            {     
                pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(),"Y");
            }
            else{
                pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(), "N");
             }  

            // A missing record or an empty stock id leaves every field as it was.
            if (pluBean == null) {
                return;
            }
  
            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {

            return;}
            


                // Line type is set first; the line-type listener is muted here, so the fields
                // filled below are not cleared by it.
                lineTypeComboBox.setSelectedItem(pluBean.getLineType());
                // Model, stock id and name are overwritten even when the product record holds null
                // for them, and setText(null) on a text component clears it.
                modelTextField.setText(pluBean.getModel());
                stkIdTextField.setText(pluBean.getStkId());
                nameTextArea.setText(pluBean.getName());

                // The attribute pane is opened so the filled attribute values and ids are visible
                // once the product is loaded.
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
                
                // A null weight becomes null text here and is replaced by "0" further down; a
                // weight of 2.5 becomes "2.5".
                unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
                // The weight unit is used as the product record gives it, so a unit the constant
                // list does not offer leaves the combo box with no selection.
                unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
                // uomIdTextField holds the product's base unit and is copied into the unit combo
                // box. The uomComboBox listener later uses it as the source unit of the ratio
                // lookup, so it has to be set before the combo box.
                uomIdTextField.setText(pluBean.getUomId());
                volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());
                // Selecting the base unit happens with triggers muted, so the unit listener does
                // not fetch a ratio here and the ratio field keeps its current value.
                uomComboBox.setSelectedItem(uomIdTextField.getText());
                // Weight and volume are never left blank: a null or whitespace value from the
                // product becomes "0", matching the defaults set when the line type changes.
                if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                    // trim() makes a weight of only spaces count as blank too, so it also becomes
                    // "0".
                    unitWeightTextField.setText("0");
                }
                if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                    volumnTextField.setText("0");
                }

            

        } catch (Throwable ex) {
            // Any failure, including a failed lookup, is logged and shown; fields written before
            // the failure keep their new values.
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Restores triggers on every exit after muting, whether by return, normal end or
            // exception.
            if (null != bindingToListenersMapping) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Builds every component, binding and layout in one pass. Bindings may name a component before
     * its own setup block runs, so only the construction block has to precede them.
     */
    private void initComponents() {
        // The group is created first because every binding below is added to it, and the listeners
        // in setupTriggers later find their bindings in it.
        bindingGroup = new BindingGroup();

        // Holds an editable flag that the template can read; this method never reads or sets it.
        componentEditable = new BooleanBean();
        // A fresh, empty record that all READ_WRITE bindings target; converters further down read
        // its getters directly, so it must exist before any of them is created.
        componentBindingSource = new Invinrline();
        // The toolbar and scroll pane are the two direct children of the content pane; every other
        // component lives inside the scroll pane's task pane container.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributeTaskPane = new org.jdesktop.swingx.JXTaskPane();
        batchTaskPane = new org.jdesktop.swingx.JXTaskPane();
        analysisTaskPane = new org.jdesktop.swingx.JXTaskPane();
        referenceTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        // Basic section components: line number and type, product, store, stock id, quantities,
        // units, prices, weight, volume, name and remarks.
        basicInformationPanel = new javax.swing.JPanel();
        lineTypeLabel = new javax.swing.JLabel();
        lineTypeComboBox = new GeneralSystemConstantComboBox();
        lineNoLabel = new javax.swing.JLabel();
        lineNoTextField = new javax.swing.JTextField();
        pluIdLabel = new javax.swing.JLabel();
        pluIdTextField = new javax.swing.JTextField();
        pluIdLovButton = new GeneralLovButton();
        lineRefLabel = new javax.swing.JLabel();
        lineRefTextField = new javax.swing.JTextField();
        uomRatioLabel = new javax.swing.JLabel();
        uomRatioTextField = new javax.swing.JTextField();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        listPriceLabel = new javax.swing.JLabel();
        listPriceTextField = new javax.swing.JTextField();
        discChrLabel = new javax.swing.JLabel();
        discChrTextField = new javax.swing.JTextField();
        netPriceLabel = new javax.swing.JLabel();
        netPriceTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        nameLabel = new javax.swing.JLabel();
        uomQtyTextField = new javax.swing.JTextField();
        stkQtyLabel = new javax.swing.JLabel();
        stkQtyTextField = new javax.swing.JTextField();
        uomQtyLabe = new javax.swing.JLabel();
        uomIdTextField = new javax.swing.JTextField();
        modelLabel = new javax.swing.JLabel();
        modelTextField = new javax.swing.JTextField();
        unitWeightLabel = new javax.swing.JLabel();
        unitWeightTextField = new javax.swing.JTextField();
        unitWeightUomComboBox = new GeneralSystemConstantComboBox();
        expDlyDateLabel = new javax.swing.JLabel();
        expDlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new GeneralLovButton();
        volumnLabel = new javax.swing.JLabel();
        volumnTextField = new javax.swing.JTextField();
        nameScrollPane = new javax.swing.JScrollPane();
        nameTextArea = new javax.swing.JTextArea();
        uomComboBox = new UomComboBox();
        discNumTextField = new javax.swing.JTextField();
        stkqtyButton = new StkqtyButton();
        // Attribute section: five rows, each with a label, a read-only id, an editable value, a
        // read-only detail name and a LOV button.
        attributePanel = new javax.swing.JPanel();
        stkattr1IdLabel = new javax.swing.JLabel();
        stkattr2IdLabel = new javax.swing.JLabel();
        stkattr3IdLabel = new javax.swing.JLabel();
        stkattr4IdLabel = new javax.swing.JLabel();
        stkattr5IdLabel = new javax.swing.JLabel();
        stkattr1IdTextField = new javax.swing.JTextField();
        stkattr1IdLovButton = new GeneralLovButton();
        stkattr2IdTextField = new javax.swing.JTextField();
        stkattr2IdLovButton = new GeneralLovButton();
        stkattr3IdTextField = new javax.swing.JTextField();
        stkattr3IdLovButton = new GeneralLovButton();
        stkattr4IdTextField = new javax.swing.JTextField();
        stkattr4IdLovButton = new GeneralLovButton();
        stkattr5IdTextField = new javax.swing.JTextField();
        stkattr5IdLovButton = new GeneralLovButton();
        stkattr1TextField = new javax.swing.JTextField();
        stkattr2TextField = new javax.swing.JTextField();
        stkattr3TextField = new javax.swing.JTextField();
        stkattr4TextField = new javax.swing.JTextField();
        stkattr5TextField = new javax.swing.JTextField();
        stkattr1DtlNameTextField = new javax.swing.JTextField();
        stkattr2dtlNameTextField = new javax.swing.JTextField();
        stkattr3DtlNameTextField = new javax.swing.JTextField();
        stkattr4DtlNameTextField = new javax.swing.JTextField();
        stkattr5DtlNameTextField = new javax.swing.JTextField();
        // Batch section: four batch ids, the completion flag and quantity, the SRN id and the
        // invin quantity.
        batchPanel = new javax.swing.JPanel();
        batchId1Label = new javax.swing.JLabel();
        batchId1TextField = new javax.swing.JTextField();
        batchId2Label = new javax.swing.JLabel();
        batchId2TextField = new javax.swing.JTextField();
        batchId3Label = new javax.swing.JLabel();
        batchId3TextField = new javax.swing.JTextField();
        batchId4Label = new javax.swing.JLabel();
        batchId4TextField = new javax.swing.JTextField();
        completeFlgLabe = new javax.swing.JLabel();
        completeFlgCheckBox = new javax.swing.JCheckBox();
        completeQtyLabel = new javax.swing.JLabel();
        completeQtyTextField = new javax.swing.JTextField();
        srnIdLabel = new javax.swing.JLabel();
        srnIdTextField = new javax.swing.JTextField();
        invinQtyLabel = new javax.swing.JLabel();
        invinQtyTextField = new javax.swing.JTextField();
        // Analysis section: ten analysis slots plus project and department, each with an id field,
        // a read-only name and a LOV button.
        analysisPanel = new javax.swing.JPanel();
        anaId1Label = new javax.swing.JLabel();
        anaId6Label = new javax.swing.JLabel();
        anaId2Label = new javax.swing.JLabel();
        anaId4Label = new javax.swing.JLabel();
        anaId7Label = new javax.swing.JLabel();
        anaId3Label = new javax.swing.JLabel();
        anaId8Label = new javax.swing.JLabel();
        anaId9Label = new javax.swing.JLabel();
        anaId5Label = new javax.swing.JLabel();
        anaId10Label = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        ana1NameTextField = new javax.swing.JTextField();
        anaId2TextField = new javax.swing.JTextField();
        ana2NameTextField = new javax.swing.JTextField();
        anaId3TextField = new javax.swing.JTextField();
        ana3NameTextField = new javax.swing.JTextField();
        anaId4TextField = new javax.swing.JTextField();
        ana4NameTextField = new javax.swing.JTextField();
        anaId5TextField = new javax.swing.JTextField();
        ana5NameTextField = new javax.swing.JTextField();
        anaId6TextField = new javax.swing.JTextField();
        ana6NameTextField = new javax.swing.JTextField();
        anaId7TextField = new javax.swing.JTextField();
        ana7NameTextField = new javax.swing.JTextField();
        anaId8TextField = new javax.swing.JTextField();
        ana8NameTextField = new javax.swing.JTextField();
        anaId9TextField = new javax.swing.JTextField();
        ana9NameTextField = new javax.swing.JTextField();
        anaId10TextField = new javax.swing.JTextField();
        ana10NameTextField = new javax.swing.JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new GeneralLovButton();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptLovButton = new GeneralLovButton();
        // Reference section: four free-text reference fields with no lookup.
        referencePanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        // Log section: record keys and source fields, all created read-only further down.
        logInformationPanel = new javax.swing.JPanel();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        srcLineRecKeyLabel = new javax.swing.JLabel();
        srcLineRecKeyTextField = new javax.swing.JTextField();
        srcLocIdLabel = new javax.swing.JLabel();
        srcLocIdTextField = new javax.swing.JTextField();
        srcRecKeyLabel = new javax.swing.JLabel();
        srcRecKeyTextField = new javax.swing.JTextField();
        srcCodeTextField = new javax.swing.JTextField();
        srcCodeLabel = new javax.swing.JLabel();
        masRecKeyLabel = new javax.swing.JLabel();
        masRecKeyTextField = new javax.swing.JTextField();
        srcDocIdTextField = new javax.swing.JTextField();
        srcDocIdLabel = new javax.swing.JLabel();
        mainRecKeyLabel = new javax.swing.JLabel();
        mainRecKeyTextField = new javax.swing.JTextField();

        // Closing the window through the frame is disabled so the close request always goes
        // through formWindowClosing and doExit instead of disposing the dialog directly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        // Lets the platform choose where the dialog first appears rather than placing it at a
        // fixed position.
        setLocationByPlatform(true);
        // Forwards every close request from the window to formWindowClosing; with
        // DO_NOTHING_ON_CLOSE this listener is the only way a title-bar close has any effect.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A 1 px empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Only the basic, reference and log panes are made non-focusable; the attribute, batch and
        // analysis panes keep their default focusability.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        // Panes are added to the container in display order: basic, attribute, batch, analysis,
        // reference, log.
        taskPaneContainer.add(basicInformationTaskPane);

        attributeTaskPane.setTitle("Attribute");
        // Only the basic pane starts open; the rest start collapsed, and code opens the attribute
        // pane whenever the line type changes with triggers on or a product is loaded.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        // The setName values here and on many labels and fields are copied from other components
        // and repeat across this dialog, so component lookups by name cannot tell them apart.
        attributeTaskPane.setName("glanaTaskPane"); // NOI18N
        taskPaneContainer.add(attributeTaskPane);

        batchTaskPane.setCollapsed(true);
        batchTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        batchTaskPane.setName("glanaTaskPane"); // NOI18N
        batchTaskPane.setTitle("Batch");
        taskPaneContainer.add(batchTaskPane);

        analysisTaskPane.setCollapsed(true);
        analysisTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        analysisTaskPane.setName("analysisTaskPane"); // NOI18N
        analysisTaskPane.setTitle("Aanlysis");
        taskPaneContainer.add(analysisTaskPane);

        referenceTaskPane.setCollapsed(true);
        referenceTaskPane.setFocusable(false);
        referenceTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        referenceTaskPane.setName("referenceTaskPane"); // NOI18N
        referenceTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        lineTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineTypeLabel.setText("Line type:");
        lineTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineTypeLabel.setName("creatDateLabel"); // NOI18N
        lineTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        lineTypeComboBox.setSpecifiedTableName("INVINRLINE");

        // The combo box lists the system constants for column LINE_TYPE of table INVINRLINE, set
        // just above, so a change of column or table also changes the allowed values.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineType}"), lineTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));

        lineNoLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("creatDateLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineNoTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lineNoTextField.setName("redKeyTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The local binding variable is reused for every binding that needs a converter or null
        // values; each one is added to the group before the variable is reassigned.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The LineNumber format drives both the display and the parsing back to the bean; typed
        // text goes through this converter before it reaches lineNo.
        binding.setConverter(new NumberToStringConvertor(this.lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        pluIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("PLU:");
        pluIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pluIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pluIdLabel.setName("redKeyLabe"); // NOI18N
        pluIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pluIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        pluIdTextField.setName("redKeyTextField"); // NOI18N
        pluIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The product binding has no converter, so the field text reaches pluId unformatted.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pluId}"), pluIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        // Every LOV button loads the same zoom.png from the classpath, each with its own
        // ImageIcon.
        pluIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // PLUMASALL is the LOV behind the product button, and the list the product code is checked
        // against through validateFromResultList or provideValidateFromListFunctionFor.
        pluIdLovButton.setSpecifiedLovId("PLUMASALL");
        // The button writes its pick into pluIdTextField, the field the product listener and the
        // product verifier both watch.
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        lineRefLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line ref:");
        lineRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setName("timeStampLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineRefTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        lineRefTextField.setName("timeStampTextField"); // NOI18N
        lineRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineRef}"), lineRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        uomRatioLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioLabel.setText("UOM Ratio:");
        uomRatioLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        uomRatioLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        uomRatioLabel.setName("redKeyLabe"); // NOI18N
        uomRatioLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        uomRatioTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioTextField.setToolTipText("Ratio");
        uomRatioTextField.setName("timeStampTextField"); // NOI18N
        uomRatioTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // If uomRatio is null or can't be read, the field shows "1" instead of staying blank,
        // which reads as a neutral one-to-one ratio rather than a missing one.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomRatio}"), uomRatioTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        // The UomRate format governs how many decimals show and how typed text is parsed back into
        // uomRatio.
        binding.setConverter(new NumberToStringConvertor(this.uomRatioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stock Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("redKeyLabe"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkIdTextField.setName("redKeyTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Stock id binding with no converter; the unit listener reads the value back from the
        // record through getStkId.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        listPriceLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");
        listPriceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        listPriceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        listPriceLabel.setName("timeStampLabel"); // NOI18N
        listPriceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        listPriceTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceTextField.setName("timeStampTextField"); // NOI18N
        listPriceTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${listPrice}"), listPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A null or unreadable list price shows as "0", not blank.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // ConcealedConvertor wraps the number formatter and is keyed on "LISTPRICE" and the home
        // variable, so whether the figure is shown or hidden rests with that key and not with this
        // field.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "LISTPRICE", new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("redKeyLabe"); // NOI18N
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        discChrTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrTextField.setName("redKeyTextField"); // NOI18N
        discChrTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The discount text goes to discChr unchanged, so "10%" is stored with its percent sign,
        // while discNum holds the number.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discChr}"), discChrTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        netPriceLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        netPriceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        netPriceLabel.setName("redKeyLabe"); // NOI18N
        netPriceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        netPriceTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceTextField.setName("redKeyTextField"); // NOI18N
        netPriceTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // Net price uses the same "LISTPRICE" key as list price, so both are shown or hidden
        // together; giving net price its own rule means changing this key.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "LISTPRICE", new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));

        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text")));

        // The remark area takes its background from ref4TextField, not from its own state; a
        // colour change on ref4 (such as an editable or mandatory hint) repeats here.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background")));

        // The remark area is shown through its scroll pane, which the layout stretches across the
        // bottom of the basic section.
        remarkScrollPane.setViewportView(remarkTextArea);

        nameLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("redKeyLabe"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyTextField.setName("timeStampTextField"); // NOI18N
        uomQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Quantity format for unit quantity; no null value is set, so a null uomQty shows blank
        // and calculateStkQty then leaves stock quantity blank.
        binding.setConverter(new NumberToStringConvertor(this.uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyLabel.setText("Stock Qty:");
        stkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setName("timeStampLabel"); // NOI18N
        stkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyTextField.setName("timeStampTextField"); // NOI18N
        stkQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Stock quantity uses the same Quantity format as unit quantity, so values written by
        // calculateStkQty are parsed back into stkQty with that format.
        binding.setConverter(new NumberToStringConvertor(this.stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        uomQtyLabe.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        uomQtyLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyLabe.setText("UOM Qty:");
        uomQtyLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        uomQtyLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        uomQtyLabe.setName("timeStampLabel"); // NOI18N
        uomQtyLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        // Made read-only here; only bringUpStockLevelInformation, the line-type reset and the
        // uomId binding change it.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        uomIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        uomIdTextField.setName("redKeyTextField"); // NOI18N
        uomIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Bound to uomId, separate from uomComboBox's uom, so the record keeps both the product's
        // base unit and the unit chosen for the line.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomId}"), uomIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        modelLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        modelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        modelLabel.setName("redKeyLabe"); // NOI18N
        modelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        modelTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        modelTextField.setName("redKeyTextField"); // NOI18N
        modelTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Model binding with no converter; the product lookup fills it and a line-type change
        // clears it.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${model}"), modelTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        unitWeightLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        unitWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        unitWeightLabel.setText("Unit weight:");
        unitWeightLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        unitWeightLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        unitWeightLabel.setName("timeStampLabel"); // NOI18N
        unitWeightLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        unitWeightTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        unitWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        unitWeightTextField.setName("timeStampTextField"); // NOI18N
        unitWeightTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${unitWeight}"), unitWeightTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Unit weight is formatted with the LineNumber format, not a weight or quantity format, so
        // it rounds and parses the same way lineNo does.
        binding.setConverter(new NumberToStringConvertor(this.unitWeightTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        unitWeightUomComboBox.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        // Column UNIT_WEIGHT_UOM of table INVINRLINE supplies the weight units offered.
        unitWeightUomComboBox.setSpecifiedColName("UNIT_WEIGHT_UOM");
        unitWeightUomComboBox.setSpecifiedTableName("INVINRLINE");

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${unitWeightUom}"), unitWeightUomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));
        // The charset of the unit-weight combo box follows applicationHomeVariable.homeCharset
        // through a binding on this dialog, so it only takes effect once applicationHomeVariable
        // is set and the group is bound.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), unitWeightUomComboBox, org.jdesktop.beansbinding.BeanProperty.create("charset")));

        expDlyDateLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        expDlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        expDlyDateLabel.setText("Exp dly date:");
        expDlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        expDlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        expDlyDateLabel.setName("timeStampLabel"); // NOI18N
        expDlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The date picker's date property binds to expDlyDate with no converter.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${expDlyDate}"), expDlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date")));

        storeIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("redKeyLabe"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        storeIdTextField.setName("redKeyTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Store code binding; storeNameTextField reads this field's text, not the record, for its
        // name lookup.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        // Read-only; only the READ binding below fills it.
        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        storeNameTextField.setName("redKeyTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // READ only: the store name follows storeIdTextField's text and is never written back. Its
        // source is the field, not the bean, so it also updates as the user types an id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Fetches name from Storemas by storeId. The override below adds orgId = the home org, so
        // a store id that exists only in another org gives no name.
        binding.setConverter(new PostQueryConverter("Storemas","storeId", "name"){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The column names and values arrays are matched by position, so both must keep
                // the same length and order.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }    
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // STOREMASLOC is the store LOV; postInit scopes it to the home charset, location and
        // organisation.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        volumnLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        volumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        volumnLabel.setText("Volumn:");
        volumnLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        volumnLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        volumnLabel.setName("timeStampLabel"); // NOI18N
        volumnLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        volumnTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        volumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        volumnTextField.setName("timeStampTextField"); // NOI18N
        volumnTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${volumn}"), volumnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Volume, like unit weight, uses the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(this.volumnTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameScrollPane.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));

        // Sized to six rows so the name area runs beside several rows of fields in the basic
        // section.
        nameTextArea.setColumns(16);
        nameTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        nameTextArea.setRows(6);
        nameTextArea.setTabSize(5);

        // Name binding; bringUpStockLevelInformation writes the product name here and the
        // line-type listener clears it.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("text")));

        // The name area copies pluIdTextField's background, so it takes on any colour given to the
        // PLU field.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, pluIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("background")));

        nameScrollPane.setViewportView(nameTextArea);

        uomComboBox.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));

        // Binds the selected unit to uom; bringUpStockLevelInformation sets it to the base unit
        // with triggers muted, and a pick by the user runs the unit listener.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem")));
        // The UOM list is scoped by the home org through this binding; with no home org set, the
        // combo box gets no org to filter on.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId")));

        // Shown read-only; only the binding fills discNum, with the LineNumber format.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumTextField.setName("redKeyTextField"); // NOI18N
        discNumTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discNum}"), discNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // discNum is shown with the LineNumber format, the same one used for line number, weight
        // and volume.
        binding.setConverter(new NumberToStringConvertor(this.discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // Fixed at 23 x 23 to match the LOV buttons and the row height.
        stkqtyButton.setMaximumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setMinimumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The stock-quantity button is handed the bound record and the home variable, and reads
        // from that same record instance, so replacing componentBindingSource after this point
        // would leave the button on the old object.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);

        // Two label/field columns, 18 px apart, with the remark area spanning the bottom; label
        // widths are fixed at 120 and row heights at 23, so new rows should follow the same sizes
        // to stay aligned.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontal layout: a 120 px label column and a field column, an 18 px gap, then a second
        // label and field column; the remark scroll pane spans under both with a 25 px right
        // margin.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unitWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(volumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(volumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(unitWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(unitWeightUomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(nameScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addComponent(pluIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(uomRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addComponent(listPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(stkIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addComponent(modelTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addComponent(lineRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkqtyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(discNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(81, 81, 81))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are spaced 2 px apart. The 148 px name area sits beside six 23 px rows on the right
        // column: six rows plus five 2 px gaps is 148.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkqtyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(modelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(uomQtyLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(uomRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(expDlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(expDlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(listPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(nameScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(unitWeightLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitWeightTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitWeightUomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(volumnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(volumnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Each panel is added straight to the container here; postInit's assembleTaskPaneAndPanel
        // calls later pair it with its task pane.
        taskPaneContainer.add(basicInformationPanel);

        attributePanel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        // A null maximum size lets the panel grow with the task pane container.
        attributePanel.setMaximumSize(null);
        attributePanel.setName("glanaPanel"); // NOI18N

        stkattr1IdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Attribute Id1:");
        stkattr1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setName("glana1FlgLabe"); // NOI18N
        stkattr1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Attribute Id2:");
        stkattr2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setName("glana2FlgLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        // Clicking this label does not request focus for it; the other attribute labels except the
        // first do the same.
        stkattr2IdLabel.setRequestFocusEnabled(false);

        stkattr3IdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Attribute Id3:");
        stkattr3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setName("glana3FlgLabel"); // NOI18N
        stkattr3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setRequestFocusEnabled(false);

        stkattr4IdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Attribute Id4:");
        stkattr4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setName("glana4FlgLabel"); // NOI18N
        stkattr4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setRequestFocusEnabled(false);

        stkattr5IdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Attribute Id5:");
        stkattr5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setName("glana5FlgLabel"); // NOI18N
        stkattr5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setRequestFocusEnabled(false);

        // The attribute id fields are read-only; their value comes only from the bean binding and
        // in turn scopes the LOV beside them.
        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr1IdTextField.setName("stkattr1IdTextField"); // NOI18N
        stkattr1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // stkattr1Id binding; the id then drives the LOV's paraId through the text-to-paraId
        // binding below.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        stkattr1IdLovButton.setSpecifiedLovId("STKATTRDTL1");
        // The LOV writes its pick into stkattr1TextField, the attribute value, not into the
        // read-only id field beside it.
        stkattr1IdLovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        // The LOV's paraId follows the id field's text, so the list shown is limited to the
        // current attribute id. READ_WRITE also lets a paraId set on the button be pushed back
        // into the id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr1IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr2IdTextField.setName("bankAccIdTextField"); // NOI18N
        stkattr2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        stkattr2IdLovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2IdLovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr3IdTextField.setName("bankAccIdTextField"); // NOI18N
        stkattr3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        stkattr3IdLovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3IdLovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr4IdTextField.setName("bankAccIdTextField"); // NOI18N
        stkattr4IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        stkattr4IdLovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4IdLovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr4IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr5IdTextField.setName("bankAccIdTextField"); // NOI18N
        stkattr5IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        stkattr5IdLovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5IdLovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr5IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr1TextField.setName("bankAccIdTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Attribute value binding; the detail name further down follows this field's text.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr1}"), stkattr1TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr2TextField.setName("bankAccIdTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"), stkattr2TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr3TextField.setName("bankAccIdTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr3}"), stkattr3TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr4TextField.setName("bankAccIdTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr4}"), stkattr4TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr5TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr5TextField.setName("bankAccIdTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr5}"), stkattr5TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        stkattr1DtlNameTextField.setEditable(false);
        stkattr1DtlNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr1DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr1DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The detail name follows the attribute value field, not the bean. Its source is
        // stkattr1TextField, so it updates while typing, before the value reaches the record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr1DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up name in Stkattr1Dtl by stkattr1. The fourth argument, false, is passed the same
        // way to all five attribute converters.
        binding.setConverter(new PostQueryConverter("Stkattr1Dtl","stkattr1", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr1Id"});
                // The attribute id comes from the bean, not from the id field, so the lookup only
                // uses the right id once the bean holds it; a value typed before the id is set
                // finds no name.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr1Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr2dtlNameTextField.setEditable(false);
        stkattr2dtlNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr2dtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr2dtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr2dtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr2Dtl","stkattr2", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr2Id"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr2Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr3DtlNameTextField.setEditable(false);
        stkattr3DtlNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr3DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr3DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr3DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr3Dtl","stkattr3", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr3Id"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr3Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr4DtlNameTextField.setEditable(false);
        stkattr4DtlNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr4DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr4DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr4DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr4Dtl","stkattr4", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr4Id"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr4Id()});
            }
        });
        bindingGroup.addBinding(binding);

        stkattr5DtlNameTextField.setEditable(false);
        stkattr5DtlNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        stkattr5DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr5DtlNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr5DtlNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Stkattr5Dtl","stkattr5", "name", false) {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"stkattr5Id"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{componentBindingSource.getStkattr5Id()});
            }
        });
        bindingGroup.addBinding(binding);

        // Attributes 1 to 3 sit on the left and 4 and 5 on the right, 18 px apart; the third row
        // has only a left-hand entry.
        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        // Horizontal layout: a left block of three attribute rows, an 18 px gap, then a right
        // block of two rows; each row has an 80 px id, an 80 px value, a stretchable name and a 23
        // px LOV button.
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr3DtlNameTextField, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr2dtlNameTextField, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr1DtlNameTextField, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr4DtlNameTextField, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr5DtlNameTextField, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
        );
        // Vertical layout: three 23 px rows 2 px apart; the first two rows hold one left and one
        // right attribute each.
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2dtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(attributePanel);

        // A null maximum size lets the batch panel grow with the container, as the attribute panel
        // does.
        batchPanel.setMaximumSize(null);
        batchPanel.setName("glanaPanel"); // NOI18N

        batchId1Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setName("projFlgLabel"); // NOI18N
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        batchId1Label.setRequestFocusEnabled(false);

        batchId1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        batchId1TextField.setName("batchId1TextField"); // NOI18N
        batchId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId1}"), batchId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        batchId2Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setName("deptFlgLabel"); // NOI18N
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        batchId2TextField.setName("accNameTextField"); // NOI18N
        batchId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId2}"), batchId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        batchId3Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setName("srcAmtFlgLabel"); // NOI18N
        batchId3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        batchId3Label.setRequestFocusEnabled(false);

        batchId3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        batchId3TextField.setName("accNameTextField"); // NOI18N
        batchId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId3}"), batchId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        batchId4Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setName("budgeFlgLabel"); // NOI18N
        batchId4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        batchId4TextField.setName("accNameTextField"); // NOI18N
        batchId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId4}"), batchId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        completeFlgLabe.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        completeFlgLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        completeFlgLabe.setText("Complete flag:");
        completeFlgLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        completeFlgLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        completeFlgLabe.setName("glana1FlgLabe"); // NOI18N
        completeFlgLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        completeFlgCheckBox.setName("glana6FlgCheckBox"); // NOI18N

        // The record stores a yes/no flag and the check box needs a Boolean; YesNoAndBoolean
        // converts between them, and a null or unreadable flag shows unticked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeFlg}"), completeFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // YesNoAndBoolean converts between the record's flag and the check box's selected state.
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        completeQtyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        completeQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeQtyLabel.setText("Complete qty:");
        completeQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        completeQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        completeQtyLabel.setName("glana6FlgLabel"); // NOI18N
        completeQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        completeQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        completeQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        completeQtyTextField.setName("accNameTextField"); // NOI18N
        completeQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${completeQty}"), completeQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.completeQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setName("glana2FlgLabel"); // NOI18N
        srnIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setRequestFocusEnabled(false);

        srnIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srnIdTextField.setName("accNameTextField"); // NOI18N
        srnIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // SRN id is free text with no lookup or verifier.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srnId}"), srnIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        invinQtyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        invinQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invinQtyLabel.setText("Invin qty:");
        invinQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invinQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invinQtyLabel.setName("glana7FlgLabel"); // NOI18N
        invinQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invinQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        invinQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        invinQtyTextField.setName("accNameTextField"); // NOI18N
        invinQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invinQty}"), invinQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Only invinQty among the batch quantities shows "0" when null; completeQty stays blank
        // when unset.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(this.invinQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The right column's labels are 145 px wide, against 120 on the left, so the two columns
        // are not symmetric.
        GroupLayout batchPanelLayout = new GroupLayout(batchPanel);
        batchPanel.setLayout(batchPanelLayout);
        // Left column: batch ids 1 and 3, the completion flag and complete quantity, with 120 px
        // labels. Right column: batch ids 2 and 4, SRN id and invin quantity, with 145 px labels
        // and a 25 px right margin.
        batchPanelLayout.setHorizontalGroup(
            batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(batchPanelLayout.createSequentialGroup()
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, batchPanelLayout.createSequentialGroup()
                        .addComponent(completeQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(completeQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, batchPanelLayout.createSequentialGroup()
                        .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeFlgLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                            .addComponent(completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(batchPanelLayout.createSequentialGroup()
                        .addComponent(invinQtyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(invinQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, batchPanelLayout.createSequentialGroup()
                        .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, batchPanelLayout.createSequentialGroup()
                        .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                            .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))))
                .addGap(25, 25, 25))
        );
        // Four rows of 23 px, 2 px apart, pairing batch 1 with 2, batch 3 with 4, the flag with
        // SRN id, and complete quantity with invin quantity.
        batchPanelLayout.setVerticalGroup(
            batchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(batchPanelLayout.createSequentialGroup()
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(completeFlgLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(batchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(completeQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invinQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invinQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(batchPanel);

        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Aanlysis Id1:");
        anaId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Aanlysis Id6:");
        anaId6Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId6Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId2Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Aanlysis Id2:");
        anaId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId2Label.setRequestFocusEnabled(false);

        anaId4Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Aanlysis Id4:");
        anaId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId4Label.setRequestFocusEnabled(false);

        anaId7Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Aanlysis Id7:");
        anaId7Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId7Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId3Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Aanlysis Id3:");
        anaId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId3Label.setRequestFocusEnabled(false);

        anaId8Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Aanlysis Id8:");
        anaId8Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId8Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Aanlysis Id9:");
        anaId9Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId9Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId5Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Aanlysis Id5:");
        anaId5Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId5Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId5Label.setRequestFocusEnabled(false);

        anaId10Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Aanlysis Id10:");
        anaId10Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId10Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId1TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        // Read-only; the name comes only from the converter below.
        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        // READ only: each analysis name follows its id field's text and is never written to the
        // record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter asks its own LovButton, returned below, for the analysis setup. Each
        // converter must return the button of the same number, or the name is looked up under the
        // wrong analysis id.
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                // Returns anaId1LovButton, whose GLANAID01 key selects which analysis the name is
                // looked up under.
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId2TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId3TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId4TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId5TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId6TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId7TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId8TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId9TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        anaId10TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // Each button is tied to one analysis key, GLANAID01 to GLANAID10 in step with its number;
        // the name converters rely on this mapping through getFactualAnalysisLovButton.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // The pick goes into anaId1TextField, which slot one's name binding and list verifier both
        // watch.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        projIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        // Project and department labels set no size here; the layout gives them 120 px width and
        // 23 px height like the analysis labels.
        projIdLabel.setName("anaId1Label"); // NOI18N

        projIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        projIdTextField.setName("anaId1TextField"); // NOI18N

        // Project id binding; projNameTextField follows this field's text.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        projNameTextField.setName("anaName1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The project name comes from a prebuilt post-query, so unlike store and department no org
        // filter is added here.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // PROJMAS is the project LOV; setupInputVerifiers gives the project field no list
        // verifier.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("anaId1Label"); // NOI18N

        deptIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        deptIdTextField.setName("anaId1TextField"); // NOI18N

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        deptNameTextField.setName("anaName1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department names come from EpDept, filtered by orgId to the home org like the store
        // lookup; the arrays below are matched by position.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invinrn/ui/resources/zoom.png"))); // NOI18N
        // DEPT is the department LOV; like the project field, deptIdTextField gets no list
        // verifier in setupInputVerifiers.
        deptLovButton.setSpecifiedLovId("DEPT");
        deptLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        // Project and analysis 1 to 5 sit on the left and department and analysis 6 to 10 on the
        // right; each row is id, name, then LOV, with the id field 80 px wide.
        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        // Horizontal layout: two mirrored blocks, each with 120 px labels, 80 px ids, names that
        // stretch from 144 or 138 px, and 23 px LOV buttons.
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // Vertical layout: project and department share the first row, then analysis slots pair up
        // as 1 and 6 through 5 and 10, each row 23 px with 2 px gaps.
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(anaId2LovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        taskPaneContainer.add(analysisPanel);

        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        // A minimum width of 6 lets the reference fields shrink almost fully when the dialog is
        // narrowed; height stays 23.
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N

        // Reference fields bind straight to ref1 through ref4 with no converter.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ref2Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ref3Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        ref4Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N

        // ref4TextField's background also feeds remarkTextArea's background through the binding on
        // that property.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // Two label and field columns; the right labels are 145 px wide, like those in the batch
        // and log sections.
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Left and right columns are independent sequential groups of two 23 px rows each.
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(referencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        redKeyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Log fields are read-only in the UI, yet their bindings are READ_WRITE, so text set in
        // code still reaches the record.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Shows recKey for a saved line, or the negative millisecond key of a new one.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        timeStampLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The time stamp binding has no converter, so the field shows whatever text the binding
        // produces from timeStamp.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcLineRecKeyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srcLineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLineRecKeyLabel.setText("Src Line Rec Key:");
        srcLineRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setName("redKeyLabe"); // NOI18N
        srcLineRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcLineRecKeyTextField.setEditable(false);
        srcLineRecKeyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srcLineRecKeyTextField.setName("redKeyTextField"); // NOI18N
        srcLineRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcLineRecKey}"), srcLineRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcLocIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setName("timeStampLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srcLocIdTextField.setName("timeStampTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcLocId}"), srcLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("timeStampLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srcRecKeyTextField.setName("timeStampTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srcCodeTextField.setName("redKeyTextField"); // NOI18N
        srcCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCode}"), srcCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcCodeLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setName("redKeyLabe"); // NOI18N
        srcCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // masRecKey and mainRecKey show the parent key that getFactualNewEntityInstance writes
        // into both.
        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        srcDocIdTextField.setName("redKeyTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("redKeyLabe"); // NOI18N
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        bindingGroup.addBinding(org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text")));

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Left column: rec key, source location, source code, main rec key and source doc id.
        // Right column: time stamp, master rec key, source line rec key and source rec key.
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                        .addComponent(srcLocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                        .addComponent(srcCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                        .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                                        .addComponent(srcDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcLineRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                        .addComponent(masRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                        .addComponent(srcLineRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                        .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                                .addGap(25, 25, 25))
        );
        // Five rows: source location sits alone on the first row, and rec key pairs with time
        // stamp on the last.
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(srcLocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcLocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(srcCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(srcLineRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcLineRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(masRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        )
        );

        taskPaneContainer.add(logInformationPanel);

        // The task pane container is the scroll pane's only view, so all six sections scroll
        // together.
        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar and the scroll pane are separate layers in one parallel group. The 27 px top
        // gap on the scroll pane leaves room for the toolbar above it; changing the toolbar's
        // height needs this gap changed too.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both children span the full width from 800 px preferred, in one parallel group, so they
        // overlap horizontally.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 px down and stretches from 623 px; the toolbar keeps its
        // preferred height at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(27, 27, 27)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, 0)))
        );

        // The dialog is sized from the preferred sizes above; the scroll pane's 800 x 623 defaults
        // set its first size.
        pack();
    }

    /**
     * Every window close goes through doExit with a null argument, since DO_NOTHING_ON_CLOSE
     * leaves the close to this handler.
     */
    private void formWindowClosing(WindowEvent evt) {
        // doExit receives null rather than the window event, so the event is not passed on.
        doExit(null);
    }
}
