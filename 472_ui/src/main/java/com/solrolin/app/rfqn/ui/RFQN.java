package com.solrolin.app.rfqn.ui;

import com.solrolin.app.rfqn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class RFQN extends JInternalFrame implements EpbApplication {
    public static final String PARAMETER_REC_KEY = "REC_KEY";//正常泵入的recKey值
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";//recKey集合用于多行
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Please select a record";
    public static final String MSG_ID_8 = "Are you sure to redistribute?";
    public static final String MSG_ID_12 = "Kit item";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final CustomRenderingConvertor rfqlineRenderingConvertor = new CustomRenderingConvertor();
    private BindingGroup bindingGroup;
    private BooleanBean componentEditable;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public JTextField attnToTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JCheckBox consignmentFlgCheckBox;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JTabbedPane distTabbedPane;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public GeneralLovButton locIdLovButton;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTable rfqlineDistTable;
    public JTable rfqlineKitTable;
    public JSplitPane rfqlineSplitPane;
    public JTable rfqlineTable;
    public JSplitPane rfqmasSplitPane;
    public JTable rfqrefTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppRefTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    public String getAppCode() {
        return "RFQN";
    }

    /**
     * Copies the given variable into the one this form already holds. The field is final, so the
     * object is never replaced, and the convertors and LOV buttons that were given it keep seeing
     * the same object.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies the recognised parameters from the given map into this form's own map, then runs the
     * work that follows. A null map throws NullPointerException, since keySet is called on it.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // Only keys that preInit already put into the map are accepted, and any other key in
            // the caller's map is dropped without notice. For example, a map holding REC_KEY and
            // FOO updates only REC_KEY. A new parameter therefore has to be added in preInit
            // first, or it can never be set.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // This runs even when no key matched, so the work that follows always sees the current
        // map.
        postSetParameters();

    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * This form passes no outputs back to its caller.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Builds the home variable before the rest of the form is set up. With a null argument it
     * starts from the shared session organisation, location, charset and user. Otherwise it copies
     * the given variable and then replaces its app code with this form's code. Any failure is
     * logged and shown to the user, and is not thrown on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Null means no caller context was passed in, so the session-wide values are used
            // instead.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // This has to come after the copy, because the copy would otherwise bring in the
                // caller's app code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries are what make REC_KEY, REC_KEY_LIST and EDITABLE count as known
            // keys for setParameters. Removing a put here quietly turns off that parameter.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Connects the widgets once they exist: it sets the LOV scope, the editable group, the table
     * models and convertors, the renderers, and the rest of the setup. Every step depends on
     * applicationHomeVariable, so preInit has to run first. A Throwable at any point stops the
     * steps that remain, and it is logged and shown to the user.
     */
    private void postInit() {
        try {
            // Each LOV button is given the home charset, location and organisation, so that its
            // lookups run for the same organisation and location as the document.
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
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purcat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purcat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purcat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            purtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // locIdLovButton is scoped like the others. It is added to the editable group, but it
            // has no text field of its own in this form.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every component added here is switched on and off together through
            // componentEditable. A new input widget must be added here as well, or it will stay
            // editable when the document is locked. componentEditable must already be set by this
            // point, or the first call throws NullPointerException.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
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
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(daddrNameTextField);
            componentEditable.addComponent(daddress1TextField);
            componentEditable.addComponent(daddress2TextField);
            componentEditable.addComponent(daddress3TextField);
            componentEditable.addComponent(daddress4TextField);
            componentEditable.addComponent(dcityIdLovButton);
            componentEditable.addComponent(dcityIdTextField);
            componentEditable.addComponent(dcountryIdLovButton);
            componentEditable.addComponent(dcountryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(discChrTextField);
            componentEditable.addComponent(dlyDateDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(lumpsumDiscTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(purcat1IdLovButton);
            componentEditable.addComponent(purcat1IdTextField);
            componentEditable.addComponent(purcat2IdLovButton);
            componentEditable.addComponent(purcat2IdTextField);
            componentEditable.addComponent(purcat3IdLovButton);
            componentEditable.addComponent(purcat3IdTextField);
            componentEditable.addComponent(purtypeIdLovButton);
            componentEditable.addComponent(purtypeIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppRefTextField);
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(consignmentFlgCheckBox);
            componentEditable.addComponent(locIdLovButton);
            // The line, kit, distribution and reference tables get offline models, while the
            // assortment table gets an online one. The casts below to EpbTableModel rely on these
            // calls having already replaced each table's model.
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqlineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(rfqrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is bound to the assortment model only after the online model has been
            // installed, so it works on that model and not on the table's earlier one.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            //init table renderer 思路：所有convertor都初始化,key值是数据库字段
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor, quantityFormattingRenderingConvertor, dateFormattingRenderingConvertor,
                    dateTimeFormattingRenderingConvertor, currencyRateFormattingRenderingConvertor, taxRateFormattingRenderingConvertor,
                    uomRateFormattingRenderingConvertor, amountFormattingRenderingConvertor, unitPriceFormattingRenderingConvertor,
                    lineTotalFormattingRenderingConvertor, lineTotalTaxFormattingRenderingConvertor;

            // One instance is made of each formatter type and shared across all tables, so a
            // change to a formatter affects every column that uses it.
            lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor, lineTotalConcealedRenderingConvertor,
                    lineTotalTaxConcealedRenderingConvertor, retailPriceConcealedRenderingConvertor, listPriceConcealedRenderingConvertor;
            // Three different price columns share the "PURPRICE" key, so one setting hides or
            // shows net price, line totals and line tax together. Retail and list prices use their
            // own keys and can be hidden on their own.
            purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            // Runs the same registrations twice, once for the line table (i == 0) and once for the
            // kit table (i == 1), so both tables show the same columns the same way. A change made
            // for one table inside this loop always applies to the other as well.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = (i == 0 ? (EpbTableModel) rfqlineTable.getModel() : (EpbTableModel) rfqlineKitTable.getModel());
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor(
                        "KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor(
                        "KITMAS", "KIT_QTY_FLG"));
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor(
                        "RFQLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor(
                        "RFQLINE", "UNIT_WEIGHT_UOM"));
                // One CustomRenderingConvertor instance serves every name and category column in
                // both line tables, and also the store and assortment names in the distribution
                // and assortment tables.
                epbTableModel.registerRenderingConvertor("ACC_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_ID_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("BRAND_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT1_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT2_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT3_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT4_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT5_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT6_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT7_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT8_ID", rfqlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                // UNIT_WEIGHT, VOLUMN and LEAD_TIME use the line-number format rather than the
                // quantity format, and DISC_NUM does the same in the assortment table below. In
                // the line tables, however, DISC_NUM uses the purchase-price convertor.
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LEAD_TIME", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LAST_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                // This is called once for each model, after its convertors are registered.
                registerParameters(epbTableModel);

            }

            // The reference table shows only the create and update timestamps, the keys and the
            // line number in a special format.
            EpbTableModel rfqrefEpbTableModel = (EpbTableModel) rfqrefTable.getModel();
            rfqrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(rfqrefEpbTableModel);

            // In the distribution table, STK_QTY and DIST_QTY use the quantity format, and
            // STORE_NAME uses the shared custom convertor.
            EpbTableModel rfqlineDistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            rfqlineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            rfqlineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);
            registerParameters(rfqlineDistEpbTableModel);

            // The assortment model does not get a registerParameters call, unlike the other four
            // models.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", rfqlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", rfqlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor(
                    "RFQLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            // A single renderer instance is bound to the line table's model and handles every
            // column type listed below. It is installed only on rfqlineTable, so the kit,
            // distribution, reference and assortment tables keep their default renderers.
            TableCellRenderer tableCellRenderer = new TableCellRenderer(
                    (EpbTableModel) rfqlineTable.getModel());

            rfqlineTable.setDefaultRenderer(Object.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(String.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Number.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Boolean.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(Character.class, tableCellRenderer);
            // java.util.Date and java.sql.Date are registered separately. JTable looks up
            // renderers by the column's class and then its superclasses, so this explicit entry
            // makes java.sql.Date columns resolve directly.
            rfqlineTable.setDefaultRenderer(Date.class, tableCellRenderer);
            rfqlineTable.setDefaultRenderer(java.sql.Date.class,
                    tableCellRenderer);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // The triggers, modules, editors and input verifiers are set up after the models and
            // renderers exist, since they may refer to them. UI properties are applied before the
            // input verifiers and before customizeUI.
            setupTriggers();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();
            // The master split pane is customised without keeping the returned map. Only the line
            // split pane's map is needed, to collapse its distribution tab area.
            EpbApplicationUtility.customizeSplitPane(rfqmasSplitPane);
            Map<java.awt.Component, java.awt.Component> componentMap = EpbApplicationUtility.customizeSplitPane(rfqlineSplitPane);
            ((SplitPaneComponentReplacingPanel) componentMap.get(distTabbedPane)).shrink();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
