package com.solrolin.app.ssn.ui;

import com.solrolin.app.ssn.internal.SslineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Shipment-style document screen: a header with supplier, delivery address and transport fields,
 * plus line, distribution, charge, assortment and stock-info tables. All wiring beyond the
 * generated layout happens in postInit.
 */
public class SSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final SslineRenderingConvertor splineRenderingConvertor = new SslineRenderingConvertor();
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private BooleanBean componentEditable;
    public JTextField containerSizeTextField;
    public JTextField containerTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField departurePortTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTabbedPane distTabbedPane;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker etaDateDatePicker;
    public JTextField etaWarehouseTextField;
    public JXDatePicker etdDateDatePicker;
    public JTextField faxTextField;
    public GeneralLovButton haulierIdLovButton;
    public JTextField haulierTextField;
    public JSplitPane innerSplitPane;
    public GeneralLovButton locIdLovButton;
    public JTextField nameTextField;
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
    public JTextField sealNoTextField;
    public JTable sschgTable;
    public JTable sslineDistTable;
    public JSplitPane sslineSplitPane;
    public JTable sslineTable;
    public JSplitPane ssmasSplitPane;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTable stkInfoTable;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JXDatePicker truckinDateDatePicker;
    public JTextField vesselFlightNoTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Completes the set-up of the screen once its components are built: lookup buttons, editable
     * components, table models, renderers and split panes.
     */
    private void postInit() {
        // Every step below shares this one try. The first failure skips everything after it, so
        // later steps such as split-pane set-up, verifiers or renderers may never run. The error
        // is logged and shown, and the frame stays open part-configured.
        try {
            
            // Every lookup button below gets the same three home values: charset, location and
            // organisation. This scopes the values each lookup offers to the current home location
            // and organisation.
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
            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The location lookup is scoped like the others, to the home location and
            // organisation.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // Haulier is scoped the same way before its list may be switched below.
            haulierIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            haulierIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            haulierIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The haulier lookup keeps its default list unless the application setting DEFSUPP is
            // exactly "Y". A null, empty, lower-case or any other value leaves it unchanged.
            String defsuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSUPP");
            if (defsuppSetting != null && "Y".equals(defsuppSetting)) {
                // With DEFSUPP on, the haulier is picked from the supplier list rather than the
                // button's own default list.
                haulierIdLovButton.setSpecifiedLovId("SUPPLIER");
            }

            // Only components added to this bean have their editable state switched together. A
            // new input field left out of this list stays editable even when the document is
            // locked.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(haulierTextField);
            componentEditable.addComponent(departurePortTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(containerTextField);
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
            componentEditable.addComponent(nameTextField);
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
            componentEditable.addComponent(sealNoTextField);
            componentEditable.addComponent(vesselFlightNoTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);

            // Transport dates, warehouse ETA, container size and the location and haulier lookups
            // are also switched with the rest of the header.
            componentEditable.addComponent(etdDateDatePicker);
            componentEditable.addComponent(etaDateDatePicker);
            componentEditable.addComponent(locIdLovButton);
            componentEditable.addComponent(haulierIdLovButton);
            componentEditable.addComponent(truckinDateDatePicker);
            componentEditable.addComponent(etaWarehouseTextField);
            componentEditable.addComponent(containerSizeTextField);
                    
            // Line, distribution and charge tables get offline models, so their rows are held in
            // memory on the client. Assortment gets an online model. The casts to EpbTableModel
            // further down only hold once these calls have replaced the tables' models, so they
            // must stay first.
            EpbTableModel.intrudeTableWithOfflineDataModel(sslineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sslineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sschgTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is bound to the model installed just above. Swapping the assortment
            // model later would leave the toolbar driving the old one.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());

            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // Both price convertors wrap the same unit-price formatter and differ only in the
            // privilege key passed with the home variable. Whether a price column shows or stays
            // hidden depends on that key, not on the column.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            EpbTableModel sslineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            // LINE_TYPE and UNIT_WEIGHT_UOM are shown through system-constant lookups keyed by
            // table "SSLINE" and the column name. The charge and assortment tables reuse the
            // "SSLINE" key for their LINE_TYPE too.
            sslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            sslineEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SSLINE", "UNIT_WEIGHT_UOM"));
            // One SslineRenderingConvertor instance serves every name and category column here and
            // in the charge, distribution and assortment tables. Any state it keeps is shared
            // across all of them.
            sslineEpbTableModel.registerRenderingConvertor("ACC_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DEPT_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("PROJ_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYTYPE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYCODE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DLYZONE_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("HS_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("BRAND_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT1_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT2_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT3_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT4_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT5_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT6_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT7_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("CAT8_ID", splineRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("LIFECYCLE_START", splineRenderingConvertor);
            // Record keys and line numbers are shown with the line-number formatter, not as raw
            // numbers.
            sslineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // UNIT_WEIGHT and VOLUMN use the line-number formatter, not the quantity one. Moving
            // them to another formatter changes how their decimals are shown.
            sslineEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("QC_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("GR_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SCRN_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("RNS_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("SINV_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("IN3PL_QTY", quantityFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
            // LIST_PRICE is hidden under the LISTPRICE key. NET_PRICE, the discount columns,
            // PB_PRICE and RETAIL_NET_PRICE are hidden under PURPRICE, so one privilege governs
            // all of the latter.
            sslineEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
            sslineEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", purPriceConcealedRenderingConvertor);
            // Parameters are registered only after all convertors for this model are in place. The
            // same order is kept for the charge and distribution models.
            registerParameters(sslineEpbTableModel);

            // Charge lines add currency rate and currency/home amounts on top of the shared
            // line-type, tax-rate and key columns.
            EpbTableModel sschgEpbTableModel = (EpbTableModel) sschgTable.getModel();
            sschgEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            sschgEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", splineRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            sschgEpbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            registerParameters(sschgEpbTableModel);

            // The distribution table carries its own source keys, including SRC_DIST_REC_KEY, all
            // shown as line numbers, plus stock and distributed quantities.
            EpbTableModel splineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();
            splineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            splineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);
            registerParameters(splineDistEpbTableModel);

            // The assortment model receives no registerParameters call, unlike the other three
            // tables.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", splineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", splineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SSLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // In the assortment table DISC_NUM is shown with the line-number formatter and is not
            // concealed, while the line table hides the same column under PURPRICE.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            // The stock-info table is fed from the line table's model. Rows are matched on
            // REC_KEY, so the line model must expose REC_KEY for the info rows to line up. Columns
            // appear in the order listed next.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) sslineTable.getModel(), stkInfoTable);
            ((InfoTableModel) stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) stkInfoTable.getModel()).
                    registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "INQC_QTY", "PACK_QTY", "MIN_ORDER_QTY", "MIN_TRIGER_QTY", "LINE_MSG"});
            // Registered after the mapping key and column order so the parameters apply to the
            // finished info model.
            registerParameters((InfoTableModel) stkInfoTable.getModel());

            // A single custom renderer, built on the line model, is set for each listed column
            // class. It replaces the stock JTable renderers for those classes on the line table
            // only. Distribution, charge and assortment tables keep their default renderers.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) sslineTable.getModel());
            sslineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            sslineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            // Set-up order matters here. Title and script-generation support come first, then
            // triggers, modules and editors. Per-user UI properties are applied after those and
            // before input verifiers, so the stored properties act on the finished editors.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Takes the binding group so generated scripts can reach the bound fields.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this,bindingGroup);
            setupTriggers();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            
            // Split panes are customised after customizeUI, so they wrap the components as they
            // finally stand.
            customizeUI();
            EpbApplicationUtility.customizeSplitPane(ssmasSplitPane);
            // customizeSplitPane returns a map from each original child to the panel that replaced
            // it. Only the map for the line split pane is kept, because the distribution tabs sit
            // inside it.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(sslineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(distTabbedPane)).shrink();
            // The inner split pane is customised last and needs no follow-up on its returned
            // mapping.
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
