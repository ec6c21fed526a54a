package com.solrolin.app.scrnn.ui;
import com.solrolin.app.scrnn.internal.ScrnclrRenderingConvertor;
import com.solrolin.app.scrnn.internal.ScrnlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN extends JInternalFrame implements EpbApplication {

    /**
     * This map holds only the parameters preInit seeds. setParameters never adds new keys to it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ScrnlineRenderingConvertor scrnlineRenderingConvertor = new ScrnlineRenderingConvertor();
    private final ScrnclrRenderingConvertor scrnclrRenderingConvertor = new ScrnclrRenderingConvertor();

    /**
     * "N" is the default until postInit reads the app setting.
     */
    private String changePriceSetting = "N";
    /**
     * This stays true unless the CHANGEPRICE setting is "Y" and the privilege check returns false.
     */
    private boolean changePricePri = true;

    @Override
    public String getAppCode() {
        return "SCRNN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {

        // This copies into the existing final instance, so converters already built around it see
        // the new values.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);

    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {

        for (String key : parameterMap.keySet()) {
            // Only keys already in the local map are copied. Unknown keys from the caller are
            // dropped without error, so a new parameter must first be seeded with a null entry in
            // preInit.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        // postSetParameters runs after every call, even when no key matched, so it sees the
        // parameter values as they stood before.
        postSetParameters();

    }

    @Override
    public Container getApplicationView() {

        return this;

    }

    @Override
    public Map<String, Object> getOutputs() {

        // This frame produces no outputs and returns null, not an empty map.
        return null;

    }

    /**
     * Any failure is logged and shown to the user rather than rethrown, so construction continues
     * with partially initialised state.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a supplied variable, the state is built from the shared session values.
            // Otherwise it is copied and the home app code is forced to this frame's code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }

            // These null entries define which keys setParameters will accept. Removing one
            // silently stops that parameter from ever being set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * All errors are caught once at the end. A failure partway through leaves the later steps,
     * such as triggers and verifiers, unapplied.
     */
    private void postInit() {
        try {
            changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
            // A missing setting is treated as "N", so the privilege check below is skipped and
            // changePricePri keeps its default of true.
            changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
            // The privilege is looked up only when the setting is exactly "Y". Any other value
            // leaves prices editable.
            if ("Y".equals(changePriceSetting)) {
                // The check uses the "SCRN" privilege code, not this frame's "SCRNN" app code.
                changePricePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "SCRN", "CHANGEPRICE");
            }

            // Every LOV button is scoped to the home charset, location and organisation. A newly
            // added button needs the same three calls, or it will not use these values.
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
            contAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            contAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            contAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            inputTaxIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            inputTaxIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            inputTaxIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Only components added to componentEditable follow its editable state. A field left
            // out stays editable regardless.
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
            // Discount fields are locked only when the CHANGEPRICE setting is on and the user
            // lacks that privilege. Locked fields are never added to componentEditable, so later
            // editable toggles leave them read-only. In every other case they follow the rest of
            // the header fields.
            if ("Y".equals(changePriceSetting) && (false == changePricePri)) {
                discChrTextField.setEditable(false);
                lumpsumDiscTextField.setEditable(false);
            } else {
                componentEditable.addComponent(discChrTextField);
                componentEditable.addComponent(lumpsumDiscTextField);
            }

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
            componentEditable.addComponent(taxIdTextField);
            componentEditable.addComponent(inputTaxIdLovButton);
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
            componentEditable.addComponent(crnTypeComboBox);
            componentEditable.addComponent(contAccIdLovButton);
            componentEditable.addComponent(contAccIdTextField);
            componentEditable.addComponent(transactionFlgCheckBox);
            componentEditable.addComponent(taxInvNoTextField);
            componentEditable.addComponent(amtSpellTextField);
            componentEditable.addComponent(refDateDatePicker);
            componentEditable.addComponent(refInvAmtTextField);

            // The tables must have their EpbTableModel installed before any getModel() cast below.
            // Otherwise those casts fail with a ClassCastException.
            EpbTableModel.intrudeTableWithOfflineDataModel(scrnlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(scrnlineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(scrnrefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(scrntaxTable);
            // assortmentTable is the only table given the online model. Every other table gets the
            // offline model.
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(scrnclrTable);
            // The toolbar is bound to the model installed just above. Reordering these lines would
            // bind it to the default Swing model and fail the cast.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());

            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // Each concealed converter pairs a privilege keyword with the formatter it falls back
            // to. The four PURPRICE converters differ only in the formatter they wrap.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", amountFormattingRenderingConvertor);

            // Retail and list prices are hidden under their own keywords, separate from the
            // PURPRICE group.
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);

            // Index 0 configures scrnlineTable and index 1 configures scrnlineKitTable, so both
            // share the same column converters. A column added to one table belongs here so both
            // stay aligned.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = (0 == i) ? (EpbTableModel) scrnlineTable.getModel() : (EpbTableModel) scrnlineKitTable.getModel();

                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SCRNLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SCRNLINE", "UNIT_WEIGHT_UOM"));
                epbTableModel.registerRenderingConvertor("ACC_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_ID_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("BRAND_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT1_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT2_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT3_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT4_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT5_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT6_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT7_ID", scrnlineRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAT8_ID", scrnlineRenderingConvertor);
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
                // UNIT_WEIGHT and VOLUMN use the line-number formatter rather than the quantity
                // formatter.
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
                // Price and total columns go through the concealed converters, so their visibility
                // depends on the user's price keywords.
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);

                registerParameters(epbTableModel);
            }

            EpbTableModel scrnrefEpbTableModel = (EpbTableModel) scrnrefTable.getModel();
            scrnrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            scrnrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            scrnrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            scrnrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            scrnrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            scrnrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            registerParameters(scrnrefEpbTableModel);

            EpbTableModel scrntaxEpbTableModel = (EpbTableModel) scrntaxTable.getModel();
            scrntaxEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("AMT", amountConcealedRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("SRC_CURR_AMT", amountConcealedRenderingConvertor);
            scrntaxEpbTableModel.registerRenderingConvertor("SCR_AMT", amountConcealedRenderingConvertor);

            registerParameters(scrntaxEpbTableModel);

            // The assortment model is never passed to registerParameters, unlike the other table
            // models.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", scrnlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", scrnlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SCRNLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // In the assortment table DISC_NUM uses the plain line-number formatter, unlike the
            // line tables, where it is concealed under PURPRICE.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            // In the clearing table the amount columns use the plain amount formatter, so they are
            // not concealed by the price keywords.
            EpbTableModel crnclrEpbTableModel = (EpbTableModel) scrnclrTable.getModel();
            crnclrEpbTableModel.registerRenderingConvertor("ACC_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("REF_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("DEPT_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("EMP_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("PROJ_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", scrnclrRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("DTL_REC_KEY", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CLR_OPEN_AMT", amountFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            crnclrEpbTableModel.registerRenderingConvertor("GAINLOSS_AMT", amountFormattingRenderingConvertor);

            registerParameters(crnclrEpbTableModel);

            // The renderer is built around the line table's model and is set for each common
            // column class, so every cell in that table goes through it.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) scrnlineTable.getModel());
            scrnlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            scrnlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            scrnlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            scrnlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            scrnlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            scrnlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            // java.sql.Date is registered separately because JTable looks up renderers by the
            // exact column class first.
            scrnlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // The remaining setup runs after every converter and model is registered, so triggers,
            // modules and editors see the final table configuration.
            setupTriggers();

            setupModules();

            setupEditors();

            // Per-user UI properties are applied before the input verifiers and the UI
            // customization, so those later steps can override them.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();
            EpbApplicationUtility.customizeSplitPane(scrnmasSplitPane);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_5 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_12 = "Kit item";
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField amtSpellTextField;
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
    /**
     * Grouped components follow this bean's editable state. The discount fields are kept out of it
     * when price changes are locked.
     */
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public GeneralLovButton contAccIdLovButton;
    public JTextField contAccIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public GeneralSystemConstantComboBox crnTypeComboBox;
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
    public GeneralLovButton inputTaxIdLovButton;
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
    public JXDatePicker refDateDatePicker;
    public JTextField refInvAmtTextField;
    public JTextArea remarkTextArea;
    public JTable scrnclrTable;
    public JTable scrnlineKitTable;
    public JTable scrnlineTable;
    public JSplitPane scrnmasSplitPane;
    public JTable scrnrefTable;
    public JTable scrntaxTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppRefTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxIdTextField;
    public JTextField taxInvNoTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
}
