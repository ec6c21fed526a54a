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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import javax.swing.JComboBox;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Arrays;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Scrnclr;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.app.pon.ui.TotalDialog;
import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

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

    private String assortmentSetId = "Y";

    private String kititemSetId = "Y";

    private String plupriceSetId = "N";

    private String docdateSysSetting = "N";

    private OnlineCascadingModule scrnclrOnlineCascadingModule;

    private OnlineCascadingModule scrnlineKitOnlineCascadingModule;

    private OnlineCascadingModule scrnlineOnlineCascadingModule;

    private OnlineCascadingModule scrntaxOnlineCascadingModule;

    private OnlineCascadingModule scrnrefOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    private Scrnmas componentBindingSource;

    public JTextField docIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public EpbTableToolBar scrnclrEpbTableToolBar;

    public EpbTableToolBar scrnlineEpbTableToolBar;

    public EpbTableToolBar scrnlineKitEpbTableToolBar;

    public JPanel scrnlineKitPanel;

    public EpbTableToolBar scrnrefEpbTableToolBar;

    public EpbTableToolBar scrntaxEpbTableToolBar;

    public JTabbedPane tabbedPane;

    private BindingGroup bindingGroup;

    /**
     * These home values are registered as named parameters the table model can refer to; a failure
     * is reported to the user and any remaining registrations are skipped.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The cascading modules must exist before the header module, because the header takes them as
     * an array; the function modules in turn wrap the header module.
     */
    private void setupModules() {
        try {
            // Setup scrnlineOnlineCascadingModule
            scrnlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnlineTable.getModel()), scrnlineEpbTableToolBar, applicationHomeVariable, "SCRNLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnline(row, columnName, value, currentColumnToValueMapping);
                }

                // Totals are recalculated after every structural change to the line table (add,
                // delete, import) as well as after each cell edit, so the header always matches
                // the lines.
                @Override
                public void rowAdded() {
                    SCRNN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    SCRNN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    SCRNN.this.calculateTotals(false);
                }

                // The base handler must run before totals are recalculated so that the edited cell
                // value is in the model when the totals are summed.
                @Override
                public void editingStopped(ChangeEvent e) {
                    super.editingStopped(e);
                    SCRNN.this.calculateTotals(false);
                }

            };

            // Setup scrnlineKitOnlineCascadingModule
            scrnlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnlineKitTable.getModel()), scrnlineKitEpbTableToolBar, applicationHomeVariable, "SCRNLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnlineKit(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Setup scrnrefOnlineCascadingModule
            scrnrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnrefTable.getModel()), scrnrefEpbTableToolBar, applicationHomeVariable, "SCRNREF") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnref(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnref(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnref(parentEntityPropertyNameToValueMapping);
                }

            };

            // Setup scrntaxOnlineCascadingModule
            scrntaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrntaxTable.getModel()), scrntaxEpbTableToolBar, applicationHomeVariable, "SCRNTAX") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrntax(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Setup scrnclrOnlineCascadingModule
            scrnclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnclrTable.getModel()), scrnclrEpbTableToolBar, applicationHomeVariable, "SCRNCLR") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnclr(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Hide the Add button for scrnclrTable
            scrnclrOnlineCascadingModule.getAddButton().setVisible(false);

            // Setup chaining for OnlineCascadingModules
            scrnlineOnlineCascadingModule.addAudience(scrnlineKitOnlineCascadingModule);

            // Setup OnlineDocumentHeaderModule
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{scrnlineOnlineCascadingModule, scrnrefOnlineCascadingModule, scrntaxOnlineCascadingModule, scrnclrOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return SCRNN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    SCRNN.this.cleanUp();
                    SCRNN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Scrnline.class;
                }

                // The entity list is rebuilt from the current grid data on every call, so it
                // reflects unsaved edits rather than the last loaded state.
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) SCRNN.this.scrnlineTable.getModel();
                    ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Scrnline.class, resultSetMetaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.PURCHASE;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State newState) {
                    // The base transition runs first so the date picker and title adjustments
                    // below are applied after the module has set its own editable state, and are
                    // not overwritten by it.
                    super.rollStateMachine(newState);

                    //control doc_date editable or not
                    if (SCRNN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(newState)) {
                        String docId = SCRNN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            SCRNN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    //Set Window title according to loc_id
                    if (SCRNN.this.componentBindingSource.getLocId() != null && (!"".equals(SCRNN.this.componentBindingSource.getLocId()))) {
                        // This changes the shared home variable, which every module built in
                        // setupModules holds, so later queries and defaults use the header's
                        // location from this point on.
                        SCRNN.this.applicationHomeVariable.setHomeLocId(SCRNN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SCRNN.this, SCRNN.this.applicationHomeVariable);
                    }

                }

                // The related header information is refreshed in mode "R" before printing;
                // returning true always lets printing go on.
                @Override
                public boolean beforePrint() {
                    SCRNN.this.bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }

            };

            // Setup FunctionModule
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Posting refreshes the related header information in mode "P" first and is never
                // blocked here, because this always returns true.
                @Override
                public boolean beforePost() {
                    SCRNN.this.bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }

            };

            // Setup GeneralFunctionModule
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);

            // Setup BatchFunctionModule
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                // On failure the error is shown and null is returned in place of a list, leaving
                // the batch function without target rows.
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) SCRNN.this.scrnlineTable.getModel();
                        ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Scrnline.class, resultSetMetaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return null;
                    }
                }

            };
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * This opens the frame on the record passed in parameterMap, or on a new document when no
     * record key is given.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document is opened; EDITABLE defaults to false, so an
            // existing record opens read-only unless the caller asks otherwise.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean canEdit = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When the caller passes REC_KEY_LIST it is used as given and may be added to;
            // otherwise a new list is built.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // An empty list gets the single REC_KEY, so record navigation always has at least one
            // entry, which is null when a new document is being created.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synchSucceeded = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // If the record cannot be synchronised, a message is shown and a blank new
                // document is opened instead; the early return skips the edit or view mode choice
                // and afterHeaderInitFinish.
                if (!synchSucceeded) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }

                if (canEdit) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }

                afterHeaderInitFinish();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // This runs even after a failure, so the supplier id field always takes focus with its
            // text selected, ready to be typed over.
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Menu and toolbar items are made visible first; the settings lookups that follow can then
     * remove tabs and load the flags other code depends on.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);

            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);

            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);

            // Assortment
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            // This follows the same rule for the kit tab: if KITITEM is absent, the kit panel is
            // removed.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(scrnlineKitPanel);
            }

            //Check PLUPRICE setting
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");//PLUPRICE is read from the STKMAS app setting
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            //Check DOCDATE setting
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers column editors on the table models. Any Throwable is logged and shown rather than
     * propagated, so a failure part way leaves every later column without its editor.
     */
    private void setupEditors() {
        try {            
            //Setup the editor of line table and line kit table
            for (int i = 0; i <= 1; i++) {
                EpbTableModel lineEpbTableModel = i==0?
                        (EpbTableModel) scrnlineTable.getModel():
                        (EpbTableModel) scrnlineKitTable.getModel();
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SCRNLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SCRNLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID",new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID",new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID",new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID",new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID",new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID",new GeneralLovTextField("STKHS", applicationHomeVariable));
                // The ASSORTMENT lookup takes STKATTR2_ID from the same row as a parameter. UOM
                // and the STKATTR columns below follow the same rule with STK_ID or their
                // attribute ids, so the parameter column must exist in the line model.
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("PLU_ID",new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID",new GeneralLovTextField("STKMASPURNOSTATUS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID",new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STKATTR1",new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR2",new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR3",new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR4",new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR5",new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                lineEpbTableModel.registerEditorComponent("STORE_ID",new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("TAX_ID",new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // componentBindingSource is passed in as it stands when this method runs. If it is
                // set later, or is still null here, the editor gets that value.
                lineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            }            
            EpbTableModel scrntaxEpbTableModel = (EpbTableModel) scrntaxTable.getModel();
            // TAX_SIGN may only be picked as "+" or "-" from this fixed list.
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            scrntaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            scrntaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            scrntaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            scrntaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Release the rendering convertors and the table models
    private void cleanUp() {
        // The convertors close before the table models clean up. A Throwable at any step skips
        // every later step, so the models after the failing one are not cleaned up.
        try {
            scrnclrRenderingConvertor.close();            
            scrnlineRenderingConvertor.close(); 
            ((EpbTableModel) scrnclrTable.getModel()).cleanUp();
            ((EpbTableModel) scrntaxTable.getModel()).cleanUp();
            ((EpbTableModel) scrnrefTable.getModel()).cleanUp();
            ((EpbTableModel) scrnlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) scrnlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Routes line table edits to the shared doColumnUpdated handler with the line table's model.
     * Errors are logged and shown here, so they never reach the caller.
     */
    private void doColumnUpdatedForScrnline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) scrnlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same handler as the line table, but bound to the line kit table's model.
     */
    private void doColumnUpdatedForScrnlineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) scrnlineKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Handle the scrntax table's row update
    private void doColumnUpdatedForScrntax(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) scrntaxTable.getModel();
            // Works on a copy so the caller's map is left untouched. The whole row is written back
            // through setRow only in the branches below; any other column changes nothing.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            // A change to ACC_ID also copies the edited value into ACC_NAME before the row is
            // stored.
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The rate is read from the copied row, which already carries the new TAX_ID.
                BigDecimal taxRate = getScrntaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // The order here is required. CURR_RATE is put into the map first, and only then
                // are AMT and SRC_AMT derived from that same map. Computing the amounts first
                // would base them on the old rate.
                BigDecimal currRate = getScrntaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A manual rate change recomputes both AMT and SRC_AMT, as the CURR_ID branch
                // does, but keeps the rate as edited.
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                // Only AMT depends on CURR_AMT here. SRC_AMT is left as it was.
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                // Only SRC_AMT depends on SRC_CURR_AMT here. AMT is left as it was.
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Handle the scrnclr table's row update
    private void doColumnUpdatedForScrnclr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) scrnclrTable.getModel();
            // Works on a copy of the row values. It is written back through setRow only when one
            // of the two open amount columns changes.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                // The return value is not used. Whatever this call leaves in the copied map is
                // what setRow stores.
                getClrOpenAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // The totals are recalculated only after the row is stored, and only for
                // CLR_CURR_OPEN_AMT edits. A CURR_OPEN_AMT edit does not recalculate them.
                calculateCrnclrTotals();
            } else if ("CURR_OPEN_AMT".equals(columnName)) {
                getOpenAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /*
     * Updates a document line when a column value changes, recalculating related
     * prices, quantities, totals and item attributes.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy of the row so every derived value is built first and written back in
            // one setRow call. If any lookup throws, the catch below runs and the table row is
            // left exactly as it was.
            Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            // Lookup columns copy the edited value into the matching name column. No other field
            // on the row changes.
            if ( "ACC_ID".equals(columnName) ) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DEPT_ID".equals(columnName) ) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DISC_CHR".equals(columnName) ) {
                // Parses the discount text into a number first; the net price on the next step is
                // computed from that number.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                // Must run after DISC_NUM is stored, because the net price is read from the
                // updated mapping.
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYCODE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYCODE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYTYPE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYTYPE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "DLYZONE_ID".equals(columnName) ) {
                columnToValueMapping.put("DLYZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "HS_ID".equals(columnName) ) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "ASSORTMENT_ID".equals(columnName) ) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "LINE_TYPE".equals(columnName) ) {
                // Changing the line type discards the item: item ids and attributes are cleared,
                // quantities and ratio go back to 1, and weight and volume go back to 0.
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("TAX_ID", null);
                columnToValueMapping.put("TAX_RATE", null);
                columnToValueMapping.put("PB_CODE", "");
                columnToValueMapping.put("PB_PRICE", null);
                // Runs only after the stock, unit and price fields above are reset, so it sees the
                // blanked line and not the previous item's values.
                getRetailNetPrice(columnToValueMapping);
                // Totals are recalculated last because they read the quantities and prices that
                // were just reset.
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "LIST_PRICE".equals(columnName) ) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "NET_PRICE".equals(columnName) ) {
                // Runs the calculation in reverse: the discount is derived from the net price the
                // user typed, not the net price from the discount.
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // Rebuilds the discount text from the number. For example, a discount of 12.5
                // becomes "12.5%". A null discount clears the text, so DISC_CHR and DISC_NUM stay
                // consistent.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(epbTableModel, columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "PROJ_ID".equals(columnName) ) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STK_ID".equals(columnName) ) {
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Treats a null item or a blank stock id the same as an unknown item, and falls
                // through to the manual-line defaults below.
                if ( stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId()) ) {
                    // Line type, name and model come from the item master and replace whatever the
                    // user had on the row.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    // Attribute texts are blanked here and filled by the getStkattrNName calls
                    // after the branch, which read the ids set just below.
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    columnToValueMapping.put("BRAND_ID", stkmas.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stkmas.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stkmas.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stkmas.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stkmas.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stkmas.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stkmas.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stkmas.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stkmas.getCat8Id());

                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    // Unit weight is rounded through the shared line number format, then thousands
                    // separators are removed so BigDecimal can parse it. For example, if the
                    // format gives "1,234.57", the stored value is 1234.57. A missing weight is
                    // stored as 0.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    // Volume uses the same format-then-strip rounding as unit weight, and 0 when
                    // it is absent.
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // When the item has a purchase unit, the line defaults to that unit. The ratio
                    // to the stock unit is looked up, and STK_QTY is recalculated from it.
                    if ( stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId()) ) {
                        columnToValueMapping.put("UOM", stkmas.getPuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String stkId = stkmas.getStkId();
                        String uomId = stkmas.getUomId();
                        String toUomId = stkmas.getPuomId();
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        // UOM_RATIO must be stored before getStkQty, because the stock quantity is
                        // derived from the line quantity and this ratio.
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                    // Prices are fetched only after the unit, ratio and quantity are set, because
                    // the price lookup reads them from the mapping.
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    // Account and tax depend on the item, the document date and the selected type.
                    // A type with no selection is passed as null. If no info is found, all three
                    // fields are cleared.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate(), crnTypeComboBox.getSelectedItem() == null ? null : crnTypeComboBox.getSelectedItem().toString());
                    columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                } else {
                    // An unknown stock id turns the line into a manual line. Item-derived ids are
                    // blanked, and account, tax and price book fields are cleared.
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("PLU_ID", "");

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");
                    columnToValueMapping.put("BRAND_ID", "");
                    columnToValueMapping.put("CAT1_ID", "");
                    columnToValueMapping.put("CAT2_ID", "");
                    columnToValueMapping.put("CAT3_ID", "");
                    columnToValueMapping.put("CAT4_ID", "");
                    columnToValueMapping.put("CAT5_ID", "");
                    columnToValueMapping.put("CAT6_ID", "");
                    columnToValueMapping.put("CAT7_ID", "");
                    columnToValueMapping.put("CAT8_ID", "");

                    columnToValueMapping.put("ACC_ID", null);
                    columnToValueMapping.put("TAX_ID", null);
                    columnToValueMapping.put("TAX_RATE", null);
                    columnToValueMapping.put("PB_CODE", "");
                    columnToValueMapping.put("PB_PRICE", null);
                }
                // The attribute names are resolved from the attribute ids set in either branch
                // above, so these calls must stay after the branch.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                // The row is written before related information is loaded, so that step works from
                // the updated line.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ( "NAME".equals(columnName) ) {
                // A missing stock id is treated as an empty string, so the check below also covers
                // null.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");

                if ( "".equals(stkId) ) {
                    // A line with no stock id becomes a manual line when its name is edited,
                    // unless its type is "T". A missing type is read as "S", which is therefore
                    // also switched to "M".
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();

                    if ( !"T".equals(lineType) ) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }

                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STK_QTY".equals(columnName) ) {
                // Editing the stock quantity recalculates the ratio instead of the stock quantity,
                // the inverse of the UOM_QTY and UOM_RATIO branches.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // When the QTYPRICE setting is "Y", prices depend on quantity, so they are fetched
                // again after the change. Any other value, including null, keeps the current
                // prices.
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STORE_ID".equals(columnName) ) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);
            } else if ( "TAX_ID".equals(columnName) ) {
                BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "UOM".equals(columnName) ) {
                columnToValueMapping.put("UOM_NAME", value);
                // A unit change resets the ratio to that unit's default before recomputing the
                // stock quantity from it.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Prices are fetched again for a new unit only when the item's unit flag is "Y".
                // Otherwise the existing prices are kept.
                if ( stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString()) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "UOM_QTY".equals(columnName) ) {
                // Stock quantity follows the line quantity and the current ratio.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "UOM_RATIO".equals(columnName) ) {
                // A ratio edit keeps the line quantity and recomputes the stock quantity from it.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
                if ( "Y".equals(setting) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                }
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "PLU_ID".equals(columnName) ) {
                // A null PLU id is treated as empty. An empty or unmatched PLU leaves the row's
                // item fields unchanged, but the attribute names, retail price and totals below
                // still run.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if ( !"".equals(pluId) ) {
                    PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if ( pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId()) ) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // Stores the replacement PLU id when the lookup reports one. Otherwise it
                        // stores the looked-up PLU id, or an empty string when that is null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                        if ( pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId()) ) {
                            columnToValueMapping.put("UOM", pluBean.getPuomId());
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = pluBean.getStkId();
                            String uomId = pluBean.getUomId();
                            String toUomId = pluBean.getPuomId();
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                            columnToValueMapping.put("UOM_RATIO", uomRatio);

                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }

                        // Account and tax are set before prices here, the reverse of the STK_ID
                        // branch. Both read only the stock id, unit and quantity that were already
                        // stored.
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate(), crnTypeComboBox.getSelectedItem() == null ? null : crnTypeComboBox.getSelectedItem().toString());
                        columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                        columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                        columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                        columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                        columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                        columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                getRetailNetPrice(columnToValueMapping);
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ( "STKATTR1".equals(columnName) ) {
                // Price lookup on an attribute change happens only when plupriceSetId is "Y". Its
                // initial value is "N".
                if ( "Y".equals(plupriceSetId) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr1Name(columnToValueMapping);
                // After an attribute changes, the PLU id is looked up again so it matches the new
                // attribute combination.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STKATTR2".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ( "STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName) ) {
                if ( "Y".equals(plupriceSetId) ) {
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
                    getRetailNetPrice(columnToValueMapping);
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch ( Throwable ex ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doFactualQueryForScrnline(Map<String, Object> conditions) {
        try {
            // REC_KEY counts only when it is a BigDecimal. A null map, a missing key or any other
            // type (Integer, String) returns here before cleanUp, so the line table keeps the rows
            // from the previous query.
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // 執行查詢SQL
            String tableNameScrnline = "SCRNLINE";
            String[] columnNamesScrnline = {
                    "LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "LIST_PRICE",
                    "DISC_CHR",
                    "DISC_NUM",
                    "NET_PRICE",
                    "UNIT_WEIGHT",
                    "UNIT_WEIGHT_UOM",
                    "VOLUMN",
                    "EXP_DLY_DATE",
                    "REF_STK_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "COMPLETE_FLG",
                    "TAX_ID",
                    "TAX_RATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "KIT_QTY_FLG",
                    "KIT_PRICE_FLG",
                    "HS_ID",
                    "HS_ID AS HS_NAME",
                    "DLYTYPE_ID",
                    "DLYTYPE_ID AS DLYTYPE_NAME",
                    "DLYCODE_ID",
                    "DLYCODE_ID AS DLYCODE_NAME",
                    "DLY_DESC",
                    "DLYZONE_ID",
                    "DLYZONE_ID AS DLYZONE_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REF_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP",
                    "LINE_TAX",
                    "LINE_TOTAL",
                    "LINE_TOTAL_AFTDISC",
                    "LINE_TOTAL_NET",
                    "ORI_REC_KEY",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5 AS STKATTR5_NAME",
                    "UOM AS UOM_NAME",
                    "UOM_ID AS UOM_ID_NAME",
                    "ASSORTMENT_ID",
                    "ASSORTMENT_ID AS ASSORTMENT_NAME",
                    "STK_ID AS BRAND_ID",
                    "STK_ID AS CAT1_ID",
                    "STK_ID AS CAT2_ID",
                    "STK_ID AS CAT3_ID",
                    "STK_ID AS CAT4_ID",
                    "STK_ID AS CAT5_ID",
                    "STK_ID AS CAT6_ID",
                    "STK_ID AS CAT7_ID",
                    "STK_ID AS CAT8_ID",
                    "PB_CODE",
                    "PB_PRICE",
                    "RETAIL_NET_PRICE",
                    "LINE_TOTAL_WITH_TAX"
            };
            // These three arrays are parallel by index: clause i uses predicate i and value i. The
            // entry starting with \b is a complete condition, so its predicate and value are null.
            // Add or remove entries in all three arrays together.
            String[] conditionClauses = {
                    "MAS_REC_KEY",
                    "\bREF_REC_KEY IS NULL"
            };
            String[] whereClausePredicates = {
                    "=",
                    null
            };
            Object[] values = {
                    keyRecKey,
                    null
            };
            // The null orderBy pair is left unused; ordering comes from orderColumnNames and
            // ascending, which must have the same length.
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // REC_KEY breaks ties between rows that share a LINE_NO, so the row order is
            // repeatable.
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnlineTable.getModel();
            // The model is cleared before the SQL is built, so a null SQL leaves the table empty
            // rather than showing stale rows.
            tableModel.cleanUp();
            String scrnlineSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnline, columnNamesScrnline, conditionClauses, whereClausePredicates, values, null, null, orderColumnNames, ascending);
            if (scrnlineSql == null) {
                return;
            }
            tableModel.query(scrnlineSql);
        }
        catch (Throwable t) {
            // Every failure, including runtime errors, is logged and shown to the user here. The
            // method itself never throws.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForScrnlineKit(Map<String, Object> conditions) {
        try {
            // Kit lines are loaded only when kititemSetId is not "N"; with "N" the kit table is
            // not touched at all.
            if (kititemSetId.equals("N")) {
                return;
            }
            // Both keys must be BigDecimal. MAIN_REC_KEY ties the component to the document and
            // REC_KEY identifies the parent line.
            BigDecimal keyMainRecKey = conditions == null ? null : conditions.get("MAIN_REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("MAIN_REC_KEY") : null;
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            // STK_QTY may arrive as formatted text, so commas are removed: "1,200" becomes 1200.
            // With a null map the multiplier defaults to 1. With a non-null map, STK_QTY must be
            // present and numeric, otherwise the exception ends in the catch block. This runs
            // before the key check below.
            BigDecimal stkQty = conditions == null ? BigDecimal.ONE : new BigDecimal(conditions.get("STK_QTY").toString().replaceAll(",", ""));
            // Returning here skips cleanUp, so the kit table keeps its previous rows.
            if ((keyMainRecKey == null) || (keyRecKey == null)) {
                return;
            }
            // 執行查詢SQL
            String tableNameScrnline = "SCRNLINE";
            String[] columnNamesScrnline = {
                    "LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "LIST_PRICE",
                    "DISC_CHR",
                    "DISC_NUM",
                    "NET_PRICE",
                    "UNIT_WEIGHT",
                    "UNIT_WEIGHT_UOM",
                    "VOLUMN",
                    "EXP_DLY_DATE",
                    "REF_STK_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "COMPLETE_FLG",
                    "TAX_ID",
                    "TAX_RATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "KIT_QTY_FLG",
                    "KIT_PRICE_FLG",
                    "HS_ID",
                    "HS_ID AS HS_NAME",
                    "DLYTYPE_ID",
                    "DLYTYPE_ID AS DLYTYPE_NAME",
                    "DLYCODE_ID",
                    "DLYCODE_ID AS DLYCODE_NAME",
                    "DLY_DESC",
                    "DLYZONE_ID",
                    "DLYZONE_ID AS DLYZONE_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "SRC_CODE",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_LINE_REC_KEY",
                    "SRC_DOC_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REF_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP",
                    "LINE_TAX",
                    "LINE_TOTAL",
                    "LINE_TOTAL_AFTDISC",
                    "LINE_TOTAL_NET",
                    "ORI_REC_KEY",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5 AS STKATTR5_NAME",
                    "UOM AS UOM_NAME",
                    "UOM_ID AS UOM_ID_NAME",
                    "ASSORTMENT_ID",
                    "ASSORTMENT_ID AS ASSORTMENT_NAME",
                    "STK_ID AS BRAND_ID",
                    "STK_ID AS CAT1_ID",
                    "STK_ID AS CAT2_ID",
                    "STK_ID AS CAT3_ID",
                    "STK_ID AS CAT4_ID",
                    "STK_ID AS CAT5_ID",
                    "STK_ID AS CAT6_ID",
                    "STK_ID AS CAT7_ID",
                    "STK_ID AS CAT8_ID",
                    // kit component quantity scaled by the parent line's stock quantity
                    "(STK_QTY * " + stkQty +") AS TOTAL_QTY",
                    "PB_CODE",
                    "PB_PRICE",
                    "RETAIL_NET_PRICE",
                    "LINE_TOTAL_WITH_TAX"
            };
            // Only components of this one parent line match: same document, REF_REC_KEY equal to
            // the parent's REC_KEY, and REF_REC_KEY not null.
            String[] conditionClauses = {
                    "MAIN_REC_KEY",
                    "REF_REC_KEY",
                    "\bREF_REC_KEY IS NOT NULL"
            };
            // These align by index with conditionClauses. The raw \b clause takes null for both
            // predicate and value.
            String[] whereClausePredicates = {
                    "=",
                    "=",
                    null
            };
            Object[] values = {
                    keyMainRecKey,
                    keyRecKey,
                    null
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            // This fills scrnlineKitTable, not scrnlineTable, although both read SCRNLINE.
            EpbTableModel tableModel = (EpbTableModel)scrnlineKitTable.getModel();
            tableModel.cleanUp();
            String scrnlineSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnline, columnNamesScrnline, conditionClauses, whereClausePredicates, values, null, null, orderColumnNames, ascending);
            if (scrnlineSql == null) {
                return;
            }
            tableModel.query(scrnlineSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForScrnref(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // The assortment summary is refreshed on every ref query, before the SCRNREF SQL runs.
            // It has its own try block, so its failure does not stop the ref query and the reverse
            // holds as well.
            doFactualQueryForAssortment(conditions);
            // 執行查詢SQL
            String tableNameScrnref = "SCRNREF";
            // The _NAME and similar aliases repeat an id column under a second name, so the table
            // model gets a separate column for it.
            String[] columnNamesScrnref = {
                    "LINE_NO",
                    "LINE_REF",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // Rows are ordered by LINE_NO, with REC_KEY as the tiebreak.
            String[] orderColumnNames = {
                    "LINE_NO",
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true,
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnrefTable.getModel();
            tableModel.cleanUp();
            String scrnrefSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnref, columnNamesScrnref, conditionClauses, whereClausePredicates, values, null, null, orderColumnNames, ascending);
            if (scrnrefSql == null) {
                return;
            }
            tableModel.query(scrnrefSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Summarises the document's lines per stock item and assortment into assortmentTable. It is
     * skipped entirely when assortmentSetId is "N".
     */
    private void doFactualQueryForAssortment(Map<String, Object> conditions) {
        try {
            if (assortmentSetId.equals("N")) {
                return;
            }
            // The REC_KEY passed in is matched against A.MAIN_REC_KEY below, not MAS_REC_KEY as in
            // the other queries.
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }
            // The table is cleared only after both early returns. With the flag set to "N" or no
            // key, the old rows stay.
            EpbTableModel tableModel = (EpbTableModel)assortmentTable.getModel();
            tableModel.cleanUp();
            // 執行查詢SQL
            String sql =
                    "SELECT " +
                            "A.STK_ID AS STK_ID, " +
                            "A.NAME AS NAME, " +
                            "A.LINE_TYPE AS LINE_TYPE, " +
                            "A.MODEL AS MODEL, " +
                            "A.ASSORTMENT_ID AS ASSORTMENT_ID, " +
                            "A.ASSORTMENT_ID AS ASSORTMENT_NAME, " +
                            "A.STKATTR1 AS STKATTR1," +
                            "A.STKATTR3 AS STKATTR3," +
                            "A.STKATTR4 AS STKATTR4," +
                            "A.STKATTR5 AS STKATTR5," +
                            "SUM(A.UOM_QTY) TOTAL_UOM_QTY, " +
                            "A.UOM AS UOM, " +
                            "A.UOM_RATIO AS UOM_RATIO, " +
                            "SUM(A.STK_QTY) AS TOTAL_STK_QTY, " +
                            "DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY," +
                            "SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, " +
                            "A.UOM_ID AS UOM_ID, " +
                            "A.LIST_PRICE AS LIST_PRICE, " +
                            "A.DISC_CHR AS DISC_CHR, " +
                            "A.DISC_NUM AS DISC_NUM, " +
                            "A.NET_PRICE AS NET_PRICE, " +
                            "A.STORE_ID AS STORE_ID, " +
                            "A.STORE_ID AS STORE_NAME, " +
                            "A.MAIN_REC_KEY AS MAIN_REC_KEY " +
                    "FROM " +
                            "SCRNLINE A, " +
                            "ASSORTMENT B " +
                    "WHERE " +
                            "A.MAIN_REC_KEY = " + keyRecKey +
                            " AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) " +
                            "AND A.ASSORTMENT_ID = B.ASSORTMENT_ID " +
                    "GROUP BY " +
                            "A.MAIN_REC_KEY, " +
                            "A.LINE_TYPE, " +
                            "A.STK_ID, " +
                            "A.NAME, " +
                            "A.MODEL, " +
                            "A.STKATTR1, " +
                            "A.STKATTR3, " +
                            "A.STKATTR4, " +
                            "A.STKATTR5, " +
                            "A.ASSORTMENT_ID, " +
                            "A.UOM, " +
                            "A.UOM_RATIO, " +
                            "A.UOM_ID, " +
                            "B.TOTAL_QTY, " +
                            "A.LIST_PRICE, " +
                            "A.DISC_CHR, " +
                            "A.DISC_NUM, " +
                            "A.NET_PRICE, " +
                            "A.STORE_ID" +
                    " ";
            // sql is built from literals and is never null here, so the query always runs once the
            // key is present.
            if (sql == null) {
                return;
            }
            tableModel.query(sql);

        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Tax rows for the document, matched on MAS_REC_KEY.
     */
    private void doFactualQueryForScrntax(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }

            // 執行查詢SQL
            String tableNameScrntax = "SCRNTAX";
            String[] columnNamesScrntax = {
                    "ACC_ID",
                    "ACC_NAME",
                    "TAX_REF",
                    "TAX_SIGN",
                    "TAX_ID",
                    "TAX_RATE",
                    "REF_DATE",
                    "TAX_INV_NO",
                    "CURR_ID",
                    "CURR_RATE",
                    "CURR_AMT",
                    "AMT",
                    "SRC_CURR_AMT",
                    "SRC_AMT",
                    "TAX_REF1",
                    "TAX_REF2",
                    "TAX_REF3",
                    "TAX_REF4",
                    "REMARK",
                    "REC_KEY",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "DESCRIPTION",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            // Tax rows have no LINE_NO, so REC_KEY alone sets the order.
            String[] orderColumnNames = {
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true
            };
            // The model is cleared before the SQL is built, so a null SQL leaves the tax table
            // empty.
            EpbTableModel tableModel = (EpbTableModel)scrntaxTable.getModel();
            tableModel.cleanUp();
            String scrntaxSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrntax, columnNamesScrntax, conditionClauses, whereClausePredicates, values, null, null, orderColumnNames, ascending);
            if (scrntaxSql == null) {
                return;
            }
            tableModel.query(scrntaxSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Clearing rows for the document, matched on MAS_REC_KEY and ordered by REC_KEY only.
     */
    private void doFactualQueryForScrnclr(Map<String, Object> conditions) {
        try {
            BigDecimal keyRecKey = conditions == null ? null : conditions.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)conditions.get("REC_KEY") : null;
            if (keyRecKey == null) {
                return;
            }

            // 執行查詢SQL
            String tableNameScrnclr = "SCRNCLR";
            // The ..._NAME aliases repeat the id columns, which gives the model separate name
            // columns.
            String[] columnNamesScrnclr = {
                    "LINE_NO",
                    "ITEM_DATE",
                    "ACC_ID",
                    "ACC_ID AS ACC_NAME",
                    "DESCRIPTION",
                    "ITEM_REF",
                    "CURR_ID",
                    "CURR_RATE",
                    "CURR_DR",
                    "CURR_CR",
                    "DR",
                    "CR",
                    "CURR_OPEN_AMT",
                    "OPEN_AMT",
                    "CLR_CURR_OPEN_AMT",
                    "CLR_OPEN_AMT",
                    "GAINLOSS_AMT",
                    "REMARK",
                    "REF_ID",
                    "REF_ID AS REF_NAME",
                    "EMP_ID",
                    "EMP_ID AS EMP_NAME",
                    "PROJ_ID",
                    "PROJ_ID AS PROJ_NAME",
                    "DEPT_ID",
                    "DEPT_ID AS DEPT_NAME",
                    "ANA_ID1",
                    "ANA_ID2",
                    "ANA_ID3",
                    "ANA_ID4",
                    "ANA_ID5",
                    "ANA_ID6",
                    "ANA_ID7",
                    "ANA_ID8",
                    "ANA_ID9",
                    "ANA_ID10",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "SRC_CODE",
                    "SRC_CODE AS SRC_CODE_NAME",
                    "SRC_LOC_ID",
                    "SRC_REC_KEY",
                    "SRC_DOC_ID",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "DTL_REC_KEY"
            };
            String[] conditionClauses = {
                    "MAS_REC_KEY"
            };
            String[] whereClausePredicates = {
                    "="
            };
            Object[] values = {
                    keyRecKey
            };
            String[] orderByColumnNames = null;
            boolean[] areOrderColumnSeqAsc = null;
            String[] orderColumnNames = {
                    "REC_KEY"
            };
            boolean[] ascending = {
                    true
            };
            EpbTableModel tableModel = (EpbTableModel)scrnclrTable.getModel();
            tableModel.cleanUp();
            String scrnclrSql = EpbApplicationUtility.getAssembledSqlForOracle(tableNameScrnclr, columnNamesScrnclr, conditionClauses, whereClausePredicates, values, null, null, orderColumnNames, ascending);
            if (scrnclrSql == null) {
                return;
            }
            tableModel.query(scrnclrSql);
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the scrnline columns the user may edit. The fixed list is always editable. UOM_RATIO
     * and STK_QTY, and the price columns LIST_PRICE, DISC_CHR and NET_PRICE, are added depending
     * on the DISABLEUOMRATIO setting, changePriceSetting and changePricePri.
     */
    private String[] doGetFactualEditableColumnsForScrnline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "ACC_ID",
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "DEPT_ID",
                "DLY_DESC",
                "DLYCODE_ID",
                "DLYTYPE_ID",
                "DLYZONE_ID",
                "EXP_DLY_DATE",
                "HS_ID",
                "KIT_PRICE_FLG",
                "KIT_QTY_FLG",
                "LINE_NO",
                "LINE_REF",
                "LINE_TYPE",
                "MODEL",
                "NAME",
                "PLU_ID",
                "PROJ_ID",
                "REF_STK_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SRN_ID",
                "STK_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "STORE_ID",
                "TAX_ID",
                "UNIT_WEIGHT",
                "UNIT_WEIGHT_UOM",
                "UOM",
                "UOM_QTY",
                "ASSORTMENT_ID",
                "VOLUMN"
            };
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // When the UOM ratio is disabled and price changes need a privilege the user lacks,
            // only the fixed list is returned. The ratio and price columns both stay read-only.
            if ("Y".equals(disableUomRatio)
                && "Y".equals(changePriceSetting)
                && !changePricePri) {
                return factualEditableColumns;
            }
            // Works on a copy, so the fixed list above is never the array that gets grown.
            factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length);
            // Only an explicit "N" adds the ratio columns. A null or any other setting value
            // leaves UOM_RATIO and STK_QTY read-only, the same as "Y".
            if ("N".equals(disableUomRatio)) {
                // Each growth copies into a longer array and fills the new tail slots. With the
                // ratio columns added, 52 columns become 54, and adding the price columns makes
                // 57.
                factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 2);
                factualEditableColumns[factualEditableColumns.length - 2] = "UOM_RATIO";
                factualEditableColumns[factualEditableColumns.length - 1] = "STK_QTY";
            }
            // With changePriceSetting at "Y", the price columns are editable only for a user
            // holding changePricePri. Any other setting value makes them editable for everyone.
            if ("Y".equals(changePriceSetting)) {
                if (changePricePri) {
                    factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 3);
                    factualEditableColumns[factualEditableColumns.length - 3] = "LIST_PRICE";
                    factualEditableColumns[factualEditableColumns.length - 2] = "DISC_CHR";
                    factualEditableColumns[factualEditableColumns.length - 1] = "NET_PRICE";

                }
            } else {
                factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 3);
                factualEditableColumns[factualEditableColumns.length - 3] = "LIST_PRICE";
                factualEditableColumns[factualEditableColumns.length - 2] = "DISC_CHR";
                factualEditableColumns[factualEditableColumns.length - 1] = "NET_PRICE";

            }
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Kit lines follow exactly the same editability rules as ordinary lines.
     */
    private String[] doGetFactualEditableColumnsForScrnlineKit(Map<String, Object> referenceColumnToValueMapping) {
        return doGetFactualEditableColumnsForScrnline(referenceColumnToValueMapping);
    }

    /**
     * Reference lines: only the line number, references and remark can be edited.
     */
    private String[] doGetFactualEditableColumnsForScrnref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Tax lines: the listed columns are always editable, whatever the settings.
     */
    private String[] doGetFactualEditableColumnsForScrntax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "ACC_ID",
                "ACC_NAME",
                "TAX_REF",
                "TAX_SIGN",
                "TAX_ID",
                "REF_DATE",
                "TAX_INV_NO",
                "DESCRIPTION",
                "CURR_ID",
                "CURR_RATE",
                "CURR_AMT",
                "SRC_CURR_AMT",
                "TAX_REF1",
                "TAX_REF2",
                "TAX_REF3",
                "TAX_REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Clearing lines: only the open amounts, description, references and remark can be edited.
     */
    private String[] doGetFactualEditableColumnsForScrnclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "CURR_OPEN_AMT",
                "CLR_CURR_OPEN_AMT",
                "DESCRIPTION",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new scrnline row. referenceColumnToValueMapping holds the
     * header row, and its REC_KEY becomes both MAIN_REC_KEY and MAS_REC_KEY of the new line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new row gets a negative current-time key, so it cannot match a positive key. Two
            // rows created in the same millisecond would get the same value.
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String lineType = "S";

            // The line number comes from the rows already in scrnlineTable, so that table must be
            // populated before this call.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnlineTable, "LINE_NO");
            // Quantities default to 1 UOM at ratio 1, giving 1 stock unit, so UOM_QTY times
            // UOM_RATIO equals STK_QTY from the start.
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // Only DiscFormat "B" starts a line at "100%" with DISC_NUM 100. A null, empty or any
            // other setting starts it at "0%" with 0. DISC_CHR and DISC_NUM are always set as a
            // pair.
            if (setId != null && !"".equals(setId)
                && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            // The default store comes from the home location, and its name is looked up so both
            // columns are filled together.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_TYPE", lineType);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            factualNewColumnToValueMapping.put("UOM_QTY", uomQty);
            factualNewColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualNewColumnToValueMapping.put("STK_QTY", stkQty);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualNewColumnToValueMapping.put("VOLUMN", volumn);
            factualNewColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualNewColumnToValueMapping.put("NET_PRICE", netPrice);
            factualNewColumnToValueMapping.put("DISC_CHR", discChr);
            factualNewColumnToValueMapping.put("DISC_NUM", discNum);
            factualNewColumnToValueMapping.put("STORE_ID", storeId);
            factualNewColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Builds the defaults for a new kit row. The reference here is the parent line, not the
     * header. Its MAIN_REC_KEY and MAS_REC_KEY are carried over, and its REC_KEY becomes
     * REF_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {

            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The parent line number may arrive as formatted text, so thousands separators are
            // stripped before parsing. For example, "1,020" becomes 1020. A missing LINE_NO passes
            // null on.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String lineType = "S";

            // Kit line numbers are counted among the kit rows of the given parent key and parent
            // line number, not across the whole kit table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(this.scrnlineKitTable, "LINE_NO", refRecKey, itemLineNo);
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            if (setId != null && !"".equals(setId)
                && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REF_REC_KEY", refRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_TYPE", lineType);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            factualNewColumnToValueMapping.put("UOM_QTY", uomQty);
            factualNewColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualNewColumnToValueMapping.put("STK_QTY", stkQty);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualNewColumnToValueMapping.put("VOLUMN", volumn);
            factualNewColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualNewColumnToValueMapping.put("NET_PRICE", netPrice);
            factualNewColumnToValueMapping.put("DISC_CHR", discChr);
            factualNewColumnToValueMapping.put("DISC_NUM", discNum);
            factualNewColumnToValueMapping.put("STORE_ID", storeId);
            factualNewColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Reference row defaults: only keys and the next line number, taken from scrnrefTable.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnrefTable, "LINE_NO");
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Builds a new tax row from the header: supplier, name, tax code and rate, currency, and the
     * header totals TOTAL_TAX and TOTAL_NET.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrntax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String accId = (String) referenceColumnToValueMapping.get("SUPP_ID");
            String accName = (String) referenceColumnToValueMapping.get("NAME");
            String taxId = (String) referenceColumnToValueMapping.get("TAX_ID");
            BigDecimal taxRate = (BigDecimal) referenceColumnToValueMapping.get("TAX_RATE");
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // A null or empty header currency falls back to the home currency of the home
            // organisation.
            if (currId == null || (currId.length() == 0)) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }
            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            // A missing rate is fetched as the purchase rate for the current date, not the
            // document date.
            if (currRate == null) {
                // get the currency rate using date as key
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
            }
            BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_TAX");
            BigDecimal srcCurrAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_NET");
            // Tax rows always start with sign '-'.
            Character taxSign = new Character('-');
            // AMT is set only when both a rate and TOTAL_TAX are present, otherwise it is left out
            // of the map.
            if (currRate != null && currAmt != null) {
                // For a foreign currency, the home tax is recomputed from the net total rather
                // than converting TOTAL_TAX. For example, net 200 at rate 7.8 gives 1560 home, and
                // at tax rate 5 that gives 1560 × 5 × 0.01 = 78. Both steps are rounded to home
                // precision.
                if (!currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    if (srcCurrAmt != null && taxRate != null) {
                        BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                        BigDecimal homeTotalTax = Calculator.getHomeRoundedValue(orgId, homeTotalNet.multiply(taxRate).multiply(new BigDecimal("0.01")));
                        factualNewColumnToValueMapping.put("AMT", homeTotalTax);
                    }
                } else {
                    // In home currency, TOTAL_TAX is used as is.
                    factualNewColumnToValueMapping.put("AMT", currAmt);
                }
            }
            // SRC_AMT follows the same rule: the net total is converted and rounded to home
            // precision for a foreign currency, and taken unchanged in home currency.
            if (currRate != null && srcCurrAmt != null) {
                if (!currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    factualNewColumnToValueMapping.put("SRC_AMT", homeTotalNet);
                } else {
                    factualNewColumnToValueMapping.put("SRC_AMT", srcCurrAmt);
                }
            }
            // get the supplier via accId
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                "SELECT * FROM SUPPLIER WHERE ORG_ID = ?" + " AND SUPP_ID = ? ",
                Arrays.asList(new Object[]{orgId, accId}));
            // TAX_REF is filled only when the supplier exists in the home organisation. Otherwise
            // the column is left out of the map.
            if (supplier != null) {
                factualNewColumnToValueMapping.put("TAX_REF", supplier.getTaxRef());
            }
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("ACC_ID", accId);
            factualNewColumnToValueMapping.put("ACC_NAME", accName);
            factualNewColumnToValueMapping.put("TAX_ID", taxId);
            factualNewColumnToValueMapping.put("TAX_RATE", taxRate);
            factualNewColumnToValueMapping.put("CURR_ID", currId);
            factualNewColumnToValueMapping.put("CURR_RATE", currRate);
            factualNewColumnToValueMapping.put("CURR_AMT", currAmt);
            factualNewColumnToValueMapping.put("SRC_CURR_AMT", srcCurrAmt);
            factualNewColumnToValueMapping.put("TAX_SIGN", taxSign);
            // REF_DATE takes the document date currently shown in the date picker.
            factualNewColumnToValueMapping.put("REF_DATE", docDateDatePicker.getDate());
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Clearing row defaults: only keys and the next line number, taken from scrnclrTable.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnclrTable, "LINE_NO");
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    public JTextField discNumTextField;

    public JTextField taxRateTextField;

    /**
     * Builds the default header for a new document. It is stamped with the home org, location,
     * user, employee and department, the status flag 'A', today's document and delivery dates, and
     * the home currency at rate 1.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
    	Scrnmas scrnmas = new Scrnmas();
    	scrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
    	scrnmas.setLocId(applicationHomeVariable.getHomeLocId());
    	scrnmas.setStatusFlg(new Character('A'));
    	scrnmas.setUserId(applicationHomeVariable.getHomeUserId());
    	scrnmas.setDocDate(new Date(System.currentTimeMillis()));
    	scrnmas.setDlyDate(new Date(System.currentTimeMillis()));

    	scrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
    	scrnmas.setCurrRate(new BigDecimal("1"));



        // Under the "B" discount format the discount is entered as the percentage kept, so the
        // neutral default is "100%" (100). Under any other format it is the percentage taken off,
        // so the default is "0%" (0).
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            scrnmas.setDiscChr("100%");
            scrnmas.setDiscNum(new BigDecimal("100"));
        } else {
            scrnmas.setDiscChr("0%");
            scrnmas.setDiscNum(new BigDecimal("0"));
        }

    	scrnmas.setLumpsumDisc(new BigDecimal("0"));






 scrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
    	scrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());

    	// The type and transaction flag are set only for the listed setting values. Any other
    	// value, including null, leaves the field unset on the new header.
    	String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFTYPE");
        if ("A".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('A'));
        } else if ("B".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('B'));
        } else if ("C".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('C'));
        }

        String defTransactSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TRANSACTIONFLG");
        if ("N".equals(defTransactSetId)) {
            scrnmas.setTransactionFlg(new Character('N'));
        } else if ("Y".equals(defTransactSetId)) {
            scrnmas.setTransactionFlg(new Character('Y'));
        }


    	return scrnmas;
    }

    private void bringUpPluId(final Map<String, Object> columnToValueMapping) {
        try {
            final String pluId = ((columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID"));
            final String stkId = ((columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID"));
            final String toStattr1 = ((columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1"));
            final String toStattr2 = ((columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2"));
            final String toStattr3 = ((columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3"));
            final String toStattr4 = ((columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4"));
            final String toStattr5 = ((columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                final String setFlg = "N";
                final PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // The PLU is kept as entered only when the lookup returns a bean whose stock id is
                // blank and also equals the row's stock id, and each of the five attributes
                // matches. A row attribute of "*" is compared as "", so a wildcard row matches a
                // bean with an empty attribute.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && ((toStattr1.equals("*")) ? "" : toStattr1).equals(pluBean.getStkattr1()) && ((toStattr2.equals("*")) ? "" : toStattr2).equals(pluBean.getStkattr2()) && ((toStattr3.equals("*")) ? "" : toStattr3).equals(pluBean.getStkattr3()) && ((toStattr4.equals("*")) ? "" : toStattr4).equals(pluBean.getStkattr4()) && ((toStattr5.equals("*")) ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // When the bean names a replacement PLU, the row is switched to it; otherwise
                    // the entered PLU stays and the method ends without the stock-id lookup below.
                    final String fmPluId = (pluBean.getNewPluId() == null) ? pluId : pluBean.getNewPluId();
                    if (!fmPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // With no stock id there is nothing to derive a PLU from, so the row's PLU is cleared
            // rather than left pointing at stock the row no longer names.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("PLU_ID", null);
            } else {
                final String _pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                // The derived PLU is written back only when it is non-empty and differs from the
                // current one. This avoids a redundant put and never blanks an entered PLU.
                if (_pluId != null && !_pluId.equals("") && !_pluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", _pluId);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // In back-end mode rows are filled by code, not by the user, so the lookup of related line
        // information is skipped.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys default to -1 so the BigInteger conversions below never see null. A new,
        // unsaved line therefore carries -1 as its keys.
        final BigDecimal recKey = (BigDecimal)((columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("REC_KEY"));
        final BigDecimal masRecKey = (BigDecimal)((columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("MAS_REC_KEY"));
        final BigDecimal mainRecKey = (BigDecimal)((columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("MAIN_REC_KEY"));
        final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : ((String)columnToValueMapping.get("PLU_ID"));
        final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : ((String)columnToValueMapping.get("STK_ID"));
        final String name = (columnToValueMapping.get("NAME") == null) ? "" : ((String)columnToValueMapping.get("NAME"));
        final String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : ((String)columnToValueMapping.get("LINE_TYPE"));
        final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : ((String)columnToValueMapping.get("STKATTR1"));
        final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : ((String)columnToValueMapping.get("STKATTR2"));
        final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : ((String)columnToValueMapping.get("STKATTR3"));
        final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : ((String)columnToValueMapping.get("STKATTR4"));
        final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : ((String)columnToValueMapping.get("STKATTR5"));

        final String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : ((String)columnToValueMapping.get("STORE_ID"));

        final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : ((String)columnToValueMapping.get("UOM_ID"));
        final String uom = (columnToValueMapping.get("UOM") == null) ? "" : ((String)columnToValueMapping.get("UOM"));
        // A missing UOM ratio defaults to 1, so quantities pass through unscaled.
        final BigDecimal uomRatio = (BigDecimal)((columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : columnToValueMapping.get("UOM_RATIO"));

        // Related information needs both a PLU and a store; without either, the line is left as it
        // is.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
        final Scrnline scrnline = new Scrnline();
        scrnline.setRecKey(recKey);
        scrnline.setMasRecKey(masRecKey.toBigInteger());
        scrnline.setMainRecKey(mainRecKey.toBigInteger());
        scrnline.setStkId(stkId);
        scrnline.setName(name);
        scrnline.setLineType(lineType.charAt(0));
        scrnline.setStkattr1(stkattr1);
        scrnline.setStkattr2(stkattr2);
        scrnline.setStkattr3(stkattr3);
        scrnline.setStkattr4(stkattr4);
        scrnline.setStkattr5(stkattr5);
        scrnline.setStoreId(storeId);
        scrnline.setUomId(uomId);
        scrnline.setUom(uom);
        scrnline.setUomRatio(uomRatio);
        // A temporary Scrnline is built only to carry the row values into the shared lookup; it is
        // not attached to the table model.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(this.applicationHomeVariable, this.componentBindingSource, scrnline, this);
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {
        try {
            final String pluId = (String)columnToValueMapping.get("PLU_ID");
            final String storeId = (String)columnToValueMapping.get("STORE_ID");
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            // This overload passes the header bean as both document and line, so the lookup runs
            // against header fields rather than a table row.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(this.applicationHomeVariable, this.componentBindingSource, this.componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getCurrencyRate() {
        final String orgId = this.applicationHomeVariable.getHomeOrgId();
        final String currId = (String)this.currIdComboBox.getSelectedItem();
        // With no document date picked, today is used, so the rate lookup always gets a date.
        final Date date = (this.docDateDatePicker.getDate() == null) ? new Date() : this.docDateDatePicker.getDate();
        final BigDecimal currencyRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
        return currencyRate;
    }

    private BigDecimal getTaxRate() {
        final String orgId = this.applicationHomeVariable.getHomeOrgId();
        final String taxId = this.taxIdTextField.getText();
        // Same date fallback as the currency rate, so tax and currency rates are looked up for the
        // same day.
        final Date date = (this.docDateDatePicker.getDate() == null) ? new Date() : this.docDateDatePicker.getDate();
        final BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
        return taxRate;
    }

    /**
     * Wires field changes to dependent recalculations. Each listener that writes other bound
     * fields first turns UI triggers off and turns them back on afterwards. Without this, writing
     * the rate, tax or discount field would fire that field's own listener and start cascading
     * updates.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(this.currIdComboBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // The currency rate is re-read for the newly chosen currency on the current
                    // document date.
                    SCRNN.this.currRateTextField.setText(SCRNN.this.getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.taxIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdTextField);
                    SCRNN.this.taxRateTextField.setText(SCRNN.this.getTaxRate().toString());
                    // Totals are recomputed after the tax rate is written, so they use the new
                    // rate.
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.discChrTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    // The discount text, such as "10%", is turned into its numeric form for the
                    // discount number field before totals are recomputed.
                    final BigDecimal discNum = Calculator.getNetDiscount(SCRNN.this.discChrTextField.getText());
                    SCRNN.this.discNumTextField.setText(discNum.toString());
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.taxFlgCheckBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final String suppId = SCRNN.this.suppIdTextField.getText();
                    // Clearing the supplier also clears the shown name, because the lookup below
                    // is not run for an empty id.
                    if (suppId == null || suppId.length() == 0) {
                        SCRNN.this.nameTextField.setText("");
                    }
                    // Supplier details and header information are pulled only when the id is one
                    // the LOV accepts. Typing a partial or unknown id changes nothing else.
                    if (suppIdLovButton.getLov().validateFromResultList(SCRNN.this.suppIdTextField.getText())) {
                        SCRNN.this.bringUpSupplierInformation();
                        SCRNN.this.bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(SCRNN.this.empIdTextField.getText())) {
                        SCRNN.this.bringUpEmpInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(this.docDateDatePicker, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    // A new document date changes the delivery date and both dated rates, so all
                    // three are refreshed together with triggers off.
                    getDlyDate();
                    SCRNN.this.taxRateTextField.setText(SCRNN.this.getTaxRate().toString());
                    SCRNN.this.currRateTextField.setText(SCRNN.this.getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.termIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    // The delivery date is recomputed only for a term id the LOV accepts.
                    if (termIdLovButton.getLov().validateFromResultList(SCRNN.this.termIdTextField.getText())) {
                        final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, termIdTextField);
                        getDlyDate();
                        EpbApplicationUtility.turnOnUiTriggers(triggerList);
                    }
                }
            });
            // This listener writes no bound field, so it runs without turning triggers off.
            EpbApplicationUtility.findBinding(this.lumpsumDiscTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                }
            });
            // Changing the type re-derives account, tax id and tax rate for every line that
            // resolves to a stock master. When no account info is found, those three columns are
            // set to null rather than kept.
            EpbApplicationUtility.findBinding(this.crnTypeComboBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final EpbTableModel scrnrlineEpbTableModel = (EpbTableModel) scrnlineTable.getModel();
                    final int rowCount = scrnrlineEpbTableModel.getRowCount();
                    for (int r = 0; r < rowCount; ++r) {
                        final Map<String, Object> columnToValueMapping = scrnrlineEpbTableModel.getColumnToValueMapping(r);
                        final Stkmas stkmas = getStkmas(columnToValueMapping);
                        if (stkmas != null) {
                            final StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), SCRNN.this.docDateDatePicker.getDate(), (SCRNN.this.crnTypeComboBox.getSelectedItem() == null) ? null : SCRNN.this.crnTypeComboBox.getSelectedItem().toString());
                            columnToValueMapping.put("ACC_ID", (stkAccInfoBean == null) ? null : stkAccInfoBean.getAccId());
                            columnToValueMapping.put("TAX_ID", (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxId());
                            columnToValueMapping.put("TAX_RATE", (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxRate());
                            // Each row is written back with setRow so the table model sees the
                            // change.
                            scrnrlineEpbTableModel.setRow(r, columnToValueMapping);
                        }
                    }
                }
            });
            final EpbTableModel epbTableModel = (EpbTableModel)this.scrnlineTable.getModel();
            final DataModel dataModel = epbTableModel.getDataModel();
            // After any work on the line model, such as a load, insert or delete, header totals
            // are recomputed from the lines.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    SCRNN.this.calculateTotals(Boolean.valueOf(false), Boolean.valueOf(false));
                }
            });
            final EpbTableModel crnclrEpbTableModel = (EpbTableModel)this.scrnclrTable.getModel();
            final DataModel crnclrDataModel = crnclrEpbTableModel.getDataModel();
            // The second table keeps its own totals, recomputed whenever its model finishes work.
            crnclrDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    SCRNN.this.calculateCrnclrTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public GeneralLovButton tradeIdLovButton;

    public JTextField tradeIdTextField;

    public GeneralLovButton transportIdLovButton;

    public JTextField transportIdTextField;

    public GeneralLovButton vslIdLovButton;

    public JTextField vslIdTextField;

    public GeneralLovButton zoneIdLovButton;

    public JTextField zoneIdTextField;

    /**
     * Ties each code field to its list button so typed values are checked against that list; the
     * tax id field uses the input tax list.
     */
    private void setupInputVerifiers() {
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(contAccIdTextField, contAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(taxIdTextField, inputTaxIdLovButton);
    }    

    /**
     * Fills the department from the entered employee's record.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers bound to the employee field are switched off first, so the writes below do
            // not fire the field's own lookup again; the finally block switches them back on even
            // after the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty employee id changes nothing.
            if (empId == null || empId.length() == 0) {
                return;
            }        
            
            // Employee
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // The department is overwritten only when the employee has a non-empty one; otherwise
            // the user's value stays.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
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
     * Fills the document header from the chosen supplier: name, codes, currency, tax, purchaser,
     * term, delivery date and both addresses.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the supplier field are off while this method fills many fields, so each
            // setText does not start its own lookup; the finally block restores them on every
            // exit, including early return and exception.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);

            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // With no supplier id, nothing is filled, but the finally block still turns triggers
            // back on.
            if (suppId == null || suppId.length() == 0) {
                return;
            }        
            
            // Supplier
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            
            nameTextField.setText(supplier.getName());
            tradeIdTextField.setText(supplier.getTradeId());
            
            transportIdTextField.setText(supplier.getTransportId());
            purtypeIdTextField.setText(supplier.getPurtypeId());
            purcat1IdTextField.setText(supplier.getPurcat1Id());
            purcat2IdTextField.setText(supplier.getPurcat2Id());
            purcat3IdTextField.setText(supplier.getPurcat3Id());
            
            contAccIdTextField.setText(supplier.getContAcc());
            // The one default discount value goes into both the character and the numeric discount
            // fields.
            discChrTextField.setText(supplier.getDefDisc().toString());
            discNumTextField.setText(supplier.getDefDisc().toString());
            // A blank supplier currency falls back to the home currency of the organisation.
            if (supplier.getCurrId() != null && !"".equals(supplier.getCurrId())) {
                currIdComboBox.setSelectedItem(supplier.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }
            // The rate is read only after the currency combo has been set above, so it uses the
            // supplier's or the home currency.
            currRateTextField.setText(getCurrencyRate().toString());
            // A blank supplier tax id falls back to the organisation's default input tax; if there
            // is none, the field keeps its value.
            if (supplier.getTaxId() != null && !"".equals(supplier.getTaxId())) {
                taxIdTextField.setText(supplier.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdTextField.setText(taxId);
                    }
                }
            }

            //init tax rate
            taxRateTextField.setText(getTaxRate().toString());

            // The box is ticked only when the flag is exactly 'Y'; a null or any other flag leaves
            // it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(supplier.getTaxFlg()));
            
            //  purchaser, department
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, ((Scrnmas) componentBindingSource).getDocDate());
            if (supplierMgr != null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                // The department follows the purchaser's employee record; if that record is
                // missing, the department field keeps its earlier value.
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            
            // attention to the supplier staff
            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId));
            
            // term
            Date docDate = ((Scrnmas) componentBindingSource).getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate));
            // This must stay after the term field is written, because getDlyDate reads the term
            // from that field and derives the delivery date from it.
            getDlyDate();
            
            //supplier billing address
            SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
            addrNameTextField.setText(billingAddress.getName());
            address1TextField.setText(billingAddress.getAddress1());
            address2TextField.setText(billingAddress.getAddress2());
            address3TextField.setText(billingAddress.getAddress3());
            address4TextField.setText(billingAddress.getAddress4());
            cityIdTextField.setText(billingAddress.getCityId());
            stateIdTextField.setText(billingAddress.getStateId());
            countryIdTextField.setText(billingAddress.getCountryId());
            zoneIdTextField.setText(billingAddress.getZoneId());
            postalcodeTextField.setText(billingAddress.getPostalcode());
            phoneTextField.setText(billingAddress.getPhone());
            faxTextField.setText(billingAddress.getFax());
            // The state list is narrowed to the billing country and the city list to the billing
            // state, so later picks stay within the filled address.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
            
            //supplier delivery address
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
            daddrNameTextField.setText(deliveryAddress.getName());
            daddress1TextField.setText(deliveryAddress.getAddress1());
            daddress2TextField.setText(deliveryAddress.getAddress2());
            daddress3TextField.setText(deliveryAddress.getAddress3());
            daddress4TextField.setText(deliveryAddress.getAddress4());
            dcityIdTextField.setText(deliveryAddress.getCityId());
            dstateIdTextField.setText(deliveryAddress.getStateId());
            dcountryIdTextField.setText(deliveryAddress.getCountryId());
            dzoneIdTextField.setText(deliveryAddress.getZoneId());
            dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            dphoneTextField.setText(deliveryAddress.getPhone());
            dfaxTextField.setText(deliveryAddress.getFax());            
            // The same narrowing applies to the delivery address: states by its country and cities
            // by its state.
            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
            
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
     * Derives the delivery date as the due date of the current term for this supplier, counted
     * from the document date.
     */
    private void getDlyDate() {
        try {
            String termId = termIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // Without a term there is no due date, so the delivery date is left unchanged.
            if (termId == null || termId.length() == 0) {
                return;
            }

            // "S" is passed with the supplier id, so the supplier's side of the term is used; any
            // failure is logged and shown and the date is kept.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppIdTextField.getText(), termId, docDateDatePicker.getDate());
            dlyDateDatePicker.setDate(termsInfoBean.getDueDate());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    

    /**
     * Runs once the header is set up, with no pop type given.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead(null);
    }

    /**
     * Fills the remaining header information only once a supplier is chosen; an empty or null
     * supplier id skips it.
     */
    private void bringUpRelatedInformationForDocumentHead(String popType) {
        if (suppIdTextField.getText() == null || suppIdTextField.getText().equals("")) {
            return;
        }
        EpbApplicationUtility.getRelatedInformationForDocumentHead(this.applicationHomeVariable, this.componentBindingSource, this, popType);
    }    

    /**
     * Short form that always passes true as the second argument.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }

    /**
     * Refreshes the line total fields from the line table and can optionally show a breakdown
     * dialog. Any failure is logged and shown to the user instead of propagating.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel tableModel = (EpbTableModel) scrnlineTable.getModel();
            // An empty line table clears all five total fields and skips the totals query
            // entirely. The dialog is never shown in that case, even when showTotalDialog is true.
            if (tableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            // Work on a copy so that forcing the app code to "SCRN" for the totals query leaves
            // the frame's shared applicationHomeVariable untouched.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SCRN");
            final Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // A true argument forces IS_MODIFIED on. A false argument does not mean unmodified; it
            // defers to the header module's own modified flag.
            parameterM.put("IS_MODIFIED", isDocumentModified.booleanValue() ? true : onlineDocumentHeaderModule.isDocumentModified());
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(
                    modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(),
                    tableModel,
                    "",
                    "",
                    parameterM);
            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);
            if (showTotalDialog) {
                // The dialog gets the unmodified applicationHomeVariable, not the "SCRN" copy used
                // for the query.
                TotalDialog stkControlDialog = new TotalDialog(applicationHomeVariable, discChrTextField.getText(), discNumTextField.getText(), taxRateTextField.getText(), lineCountString, totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);
                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            // Every handler in this class logs and then shows the exception instead of rethrowing,
            // so callers never see a failure. Methods with a return value return null instead.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums the open amounts in the clearing table, in document currency and in home amount. Errors
     * are logged and shown, and the fields stay cleared.
     */
    private void calculateCrnclrTotals() {
        try {
            // Clear first, so an empty table or an exception part way through leaves blank fields
            // rather than totals from an earlier call.
            clearCrnclrTotals();
            EpbTableModel tableModel = (EpbTableModel) scrnclrTable.getModel();
            if (tableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(i);
                // After the loop this equals the row count. For example, three rows give 3.
                lineCount = i + 1;
                // Only BigDecimal cells are summed. Null or any other type counts as zero. The
                // value is rebuilt from its text with commas stripped, so "1,250.00" becomes
                // 1250.00.
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            // Looks up the home currency row of the home organisation.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR "
                    + "WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{
                EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()),
                applicationHomeVariable.getHomeOrgId()
            }));
            // Falls back to 2 decimal places when no currency row exists or the row has no round
            // point.
            int groundRound = 2;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                if (epCurr.getRoundPoint() == null) {
                    groundRound = 2;
                } else {
                    groundRound = epCurr.getRoundPoint().intValue();
                }
            }

            // Both totals are rendered through the shared amount format, not the currency's round
            // point.
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(totalAmt);
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearCrnclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pushes the current document lines into the INVSINVOPEN programme. The guards run in order:
     * the document must be saved, then its status must be 'A', then the header must be in EDITING
     * state. The first two explain themselves to the user, while a wrong state returns silently.
     */
    private void doTransferButtonActionPerformed() {
        try {
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // The comparison is written this way round so that a null status counts as not active
            // instead of throwing.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) scrnlineTable.getModel();
            ResultSetMetaData resultSetMetaData = tableModel.getDataModel().getMetaData();
            Vector<Vector> detailDataVector = tableModel.getDataModel().getDataVector();
            // Detail instances are built as Scrnclr from the line table's metadata and data
            // vector.
            List parameterDUL = EpbBeansUtility.buildEntityInstanceList(Scrnclr.class, resultSetMetaData, detailDataVector);

            final Map<String, Object> programmeParameterM = new HashMap<String, Object>();
            programmeParameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            programmeParameterM.put("DETAIL_ENTITY_INSTANCE_LIST", parameterDUL);
            programmeParameterM.put("DETAIL_ENTITY_CLASS", Scrnclr.class);
            EpbApplicationUtility.callEpbApplication("INVSINVOPEN", programmeParameterM, false, applicationHomeVariable);

            // Refresh first to pick up what the called programme changed, then mark the document
            // modified so the result has to be saved.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes RETAIL_NET_PRICE into the given row map as a side effect. The key is set to zero when
     * there is no price or when the lookup fails, so later totals never see it missing.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Quantity one gives the per-unit retail net price as of the document date on screen.
            // The first two lookup arguments are passed as null.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Reads the header discount and tax fields and delegates the row calculation. Errors are
     * logged and shown, and the row is left as the utility leaves it.
     */
    private void getLineTotals(EpbTableModel tableModel,
            Map<String, Object> columnToValueMapping) {
        try {
            // A blank lump-sum or header discount counts as zero, with commas stripped first.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() != null && !"".equals(lumpsumDiscTextField.getText()))
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() != null && !"".equals(discNumTextField.getText())) ? discNumTextField.getText().replaceAll(",", "") : "0");
            // Tax rate has no blank default. An empty field throws here, and the row totals are
            // then not calculated.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = (taxFlgCheckBox.isSelected()) ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(tableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns null when TAX_ID is absent or empty, or when the lookup fails.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            // A missing document date falls back to today, so the date check below never fails.
            Date date = (componentBindingSource.getDocDate() == null) ? new Date() : componentBindingSource.getDocDate();
            BigDecimal taxRate = null;
            if (orgId != null && taxId != null && !"".equals(taxId) && date != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            }
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Derives stock quantity from UOM_QTY and UOM_RATIO. The result is null unless both are
     * BigDecimal values.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Converts from the row's UOM_ID to its UOM for the home organisation. Missing ids are passed
     * through as null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: recovers the ratio from the quantities. It is null unless both
     * STK_QTY and UOM_QTY are BigDecimal values.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                // Argument order is UOM quantity first, then stock quantity.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Net price is null unless both LIST_PRICE and DISC_NUM are BigDecimal values.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Parses the row's DISC_CHR text. A missing or non-string value gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = (discChr == null) ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Normalises DISC_CHR by parsing it and re-appending a percent sign. For example, a parsed
     * value of 12.5 becomes "12.5%". Null propagates from getDiscNum.
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            String discChr = (discNum == null) ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    public JTextField totalAmtTextField;

    public JTextField totalCurrAmtTextField;

    public JTextField totalLineNetTextField;

    public JTextField totalLineTaxTextField;

    public JTextField totalLineTotalTextField;

    public JTextField totalRetailNetTextField;

    public JTextField totalStkQtyTextField;

    /**
     * Looks up the purchase price of one line from its stock id, attributes and quantities,
     * together with the home organisation and location and the header's supplier, document date
     * and currency. On any failure it logs the error, shows it to the user and returns an empty
     * bean.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // A BigDecimal's toString never holds grouping commas, so stripping commas only guards
            // the re-parse; the new BigDecimal keeps the same value and scale, and any
            // non-BigDecimal value, such as a Double or a String, is treated as absent.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String suppId = componentBindingSource.getSuppId();
            Date docDate = componentBindingSource.getDocDate();
            String currId = componentBindingSource.getCurrId();
            PurchasePriceBean purchasePriceBean;
            // With the flag "Y" the five stock attributes take part in the price lookup; any other
            // value, including the initial "N", uses the lookup keyed on the stock id alone.
            if ("Y".equals(plupriceSetId)) {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            // Callers always get a bean, never null, so they can read its fields without a null
            // check; an empty bean means no price was found.
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    /**
     * Works out the discount figure that turns LIST_PRICE into NET_PRICE using
     * Calculator.getDiscNum; either price may be null when absent. Returns null after reporting
     * any failure.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the unit of measure's name, or an empty string for a null or empty id, an unknown
     * id, or any lookup error. Errors here are swallowed without logging or any message.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }

            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uom));
            if (stkuom == null) {
                return "";
            }
            
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns the store's name, or an empty string for a null or empty id, an unknown id, or any
     * error, which is swallowed silently as in the unit lookup.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }

            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(storeId));
            if (storemas == null) {
                return "";
            }

            return storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Loads the stock master row for STK_ID. It never returns null: a blank id, a missing row or a
     * failure yields an empty Stkmas, and only a failure is logged and shown.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    /**
     * Fills STKATTR1_NAME from the attribute row matching both the stock id and the attribute
     * code; a blank key or no match writes "". On an error the key is left as it was.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            // Both keys are required because attribute 1 values are defined per stock item.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as attribute 1, for STKATTR2_NAME, also keyed by stock id.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 3 is keyed by its own STKATTR3_ID, not by the stock id; a blank key or no match
     * writes "" and an error leaves the old name.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same lookup as attribute 3, for STKATTR4_NAME keyed by STKATTR4_ID.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same lookup as attribute 3, for STKATTR5_NAME keyed by STKATTR5_ID.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(stkattr5, stkattr5Id));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the tax rate for the line's tax id in the home organisation, or null when it can't
     * be found or the lookup fails, after reporting the error.
     */
    private BigDecimal getScrntaxTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A TAX_ID on the line wins; if the line has none, or holds a non-String, the header's
            // tax id is used.
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : componentBindingSource.getTaxId();
            // A header with no document date falls back to the current time, so the date test
            // below never fails and the rate is read as of today.
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            BigDecimal taxRate;
            // With no home organisation or no tax id the method returns null instead of querying.
            if (orgId != null && taxId != null && date != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            } else {
                taxRate = null;
            }
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the purchase exchange rate for the currency as of the document date, or today when
     * the header has none; null when any key is missing or the lookup fails.
     */
    private BigDecimal getScrntaxCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A CURR_ID on the line wins over the header currency, as with the tax id above.
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            BigDecimal currRate;
            if (orgId != null && currId != null && date != null) {
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
            } else {
                currRate = null;
            }
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Converts the line's currency amount to the home amount, rounded by the home organisation's
     * rule: for example CURR_AMT 100.00 at CURR_RATE 7.8 gives 780.000 before rounding. Null if
     * either value is missing or isn't a BigDecimal.
     */
    private BigDecimal getScrntaxAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal amt;
            // Both operands must be present; a missing rate is never taken as 1.
            if (currRate != null && currAmt != null) {
                amt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate));
            } else {
                amt = null;
            }
            return amt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Same conversion as the amount above, but for SRC_CURR_AMT; the same CURR_RATE is applied.
     */
    private BigDecimal getScrntaxSrcAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CURR_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal srcAmt;
            if (currRate != null && srcCurrAmt != null) {
                srcAmt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcCurrAmt.multiply(currRate));
            } else {
                srcAmt = null;
            }
            return srcAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Writes OPEN_AMT as CURR_OPEN_AMT times CURR_RATE, rounded to the home organisation's
     * precision. When either input is missing the existing OPEN_AMT is left untouched, not
     * cleared.
     */
    private void getOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currOpenAmt = columnToValueMapping.get("CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currOpenAmt != null && currRate != null) {
                BigDecimal openAmt = currOpenAmt.multiply(currRate);
                BigDecimal openAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), openAmt);
                columnToValueMapping.put("OPEN_AMT", openAmtRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes CLR_OPEN_AMT from CLR_CURR_OPEN_AMT and CURR_RATE the same way; a missing input
     * leaves any old value in place.
     */
    private void getClrOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal clrCurrOpenAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (clrCurrOpenAmt != null && currRate != null) {
                BigDecimal clrOpenAmt = clrCurrOpenAmt.multiply(currRate);
                BigDecimal clrOpenAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrOpenAmt);
                columnToValueMapping.put("CLR_OPEN_AMT", clrOpenAmtRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public javax.swing.JLabel addrNameLabel;

    public javax.swing.JLabel address1Label;

    public javax.swing.JLabel address2Label;

    public javax.swing.JLabel address3Label;

    public javax.swing.JLabel address4Label;

    public javax.swing.JLabel amtSpellLabel;

    public javax.swing.JLabel anaId10Label;

    public javax.swing.JLabel anaId1Label;

    public javax.swing.JLabel anaId2Label;

    public javax.swing.JLabel anaId3Label;

    public javax.swing.JLabel anaId4Label;

    public javax.swing.JLabel anaId5Label;

    public javax.swing.JLabel anaId6Label;

    public javax.swing.JLabel anaId7Label;

    public javax.swing.JLabel anaId8Label;

    public javax.swing.JLabel anaId9Label;

    public javax.swing.JTextField anaName10TextField;

    public javax.swing.JTextField anaName1TextField;

    public javax.swing.JTextField anaName2TextField;

    public javax.swing.JTextField anaName3TextField;

    public javax.swing.JTextField anaName4TextField;

    public javax.swing.JTextField anaName5TextField;

    public javax.swing.JTextField anaName6TextField;

    public javax.swing.JTextField anaName7TextField;

    public javax.swing.JTextField anaName8TextField;

    public javax.swing.JTextField anaName9TextField;

    public javax.swing.JPanel analysisInformationPanel;

    public javax.swing.JScrollPane assortmentScrollPane;

    public javax.swing.JLabel attnToLabel;

    public javax.swing.JPanel basicInformationPanel;

    public javax.swing.JPanel billAddrInformationPanel;

    public javax.swing.JLabel ccToLabel;

    public javax.swing.JLabel cityIdLabel;

    public javax.swing.JTextField cityNameTextField;

    public javax.swing.JLabel consignmentFlgLabel;

    public javax.swing.JLabel contAccIdLabel;

    public javax.swing.JTextField contAccNameTextField;

    public javax.swing.JLabel countryIdLabel;

    public javax.swing.JTextField countryNameTextField;

    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;

    public javax.swing.JLabel creatDateLabel;

    public javax.swing.JLabel creatUserIdLabel;

    public javax.swing.JTextField creatUserIdTextField;

    public javax.swing.JLabel crnTypeLabel;

    public javax.swing.JLabel currIdLabel;

    public javax.swing.JLabel daddrNameLabel;

    public javax.swing.JLabel daddress1Label;

    public javax.swing.JLabel daddress2Label;

    public javax.swing.JLabel daddress3Label;

    public javax.swing.JLabel daddress4Label;

    public javax.swing.JLabel dcityIdLabel;

    public javax.swing.JTextField dcityNameTextField;

    public javax.swing.JLabel dcountryIdLabel;

    public javax.swing.JTextField dcountryNameTextField;

    public javax.swing.JPanel delAddrInformationPanel;

    public javax.swing.JLabel deptIdLabel;

    public javax.swing.JTextField deptNameTextField;

    public javax.swing.JLabel dfaxLabel;

    public javax.swing.JLabel discChrLabel;

    public javax.swing.JLabel dlyDateLabel;

    public javax.swing.JLabel docDateLabel;

    public javax.swing.JLabel docIdLabel;

    public javax.swing.JLabel dphoneLabel;

    public javax.swing.JLabel dpostalcodeLabel;

    public javax.swing.JLabel dstateIdLabel;

    public javax.swing.JTextField dstateNameTextField;

    public javax.swing.JLabel dzoneIdLabel;

    public javax.swing.JTextField dzoneNameTextField;

    public javax.swing.JLabel empIdLabel;

    public javax.swing.JTextField empNameTextField;

    public javax.swing.JLabel faxLabel;

    public javax.swing.JButton getTotalButton;

    public javax.swing.JPanel headerPanel;

    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;

    public javax.swing.JLabel lastupdateLabel;

    public javax.swing.JLabel lastupdateUserIdLabel;

    public javax.swing.JTextField lastupdateUserIdTextField;

    public javax.swing.JPanel logInformationPanel;

    public javax.swing.JLabel lumpsumDiscLabel;

    public javax.swing.JLabel markingLabel;

    public javax.swing.JTextField markingNameTextField;

    public javax.swing.JMenuBar menuBar;

    public javax.swing.JPanel moreInformationPanel;

    public javax.swing.JLabel ourRefLabel;

    public javax.swing.JLabel phoneLabel;

    public javax.swing.JLabel postalcodeLabel;

    public javax.swing.JLabel projIdLabel;

    public javax.swing.JTextField projNameTextField;

    public javax.swing.JLabel purcat1IdLabel;

    public javax.swing.JTextField purcat1NameTextField;

    public javax.swing.JLabel purcat2IdLabel;

    public javax.swing.JTextField purcat2NameTextField;

    public javax.swing.JLabel purcat3IdLabel;

    public javax.swing.JTextField purcat3NameTextField;

    public javax.swing.JLabel purtypeIdLabel;

    public javax.swing.JTextField purtypeNameTextField;

    public javax.swing.JLabel recKeyLabel;

    public javax.swing.JTextField recKeyTextField;

    public javax.swing.JLabel ref1Label;

    public javax.swing.JLabel ref2Label;

    public javax.swing.JLabel ref3Label;

    public javax.swing.JLabel ref4Label;

    public javax.swing.JLabel refDateLabel;

    public javax.swing.JLabel refInvAmtLabel;

    public javax.swing.JPanel referenceInformationPanel;

    public javax.swing.JLabel remarkLabel;

    public javax.swing.JScrollPane remarkScrollPane;

    public javax.swing.JPanel scrnclrPanel;

    public javax.swing.JScrollPane scrnclrScrollPane;

    public javax.swing.JScrollPane scrnlineKitScrollPane;

    public javax.swing.JPanel scrnlinePanel;

    public javax.swing.JPanel scrnlinePanel2;

    public javax.swing.JScrollPane scrnlineScrollPane;

    public javax.swing.JPanel scrnrefPanel;

    public javax.swing.JScrollPane scrnrefScrollPane;

    public javax.swing.JPanel scrntaxPanel;

    public javax.swing.JScrollPane scrntaxScrollPane;

    public javax.swing.JScrollPane scrollPane;

    public javax.swing.JLabel stateIdLabel;

    public javax.swing.JTextField stateNameTextField;

    public javax.swing.JLabel statusFlgLabel;

    public javax.swing.JTextField statusFlgTextField;

    public javax.swing.JLabel suppIdLabel;

    public javax.swing.JLabel suppRefLabel;

    public javax.swing.JLabel taxIdLabel;

    public javax.swing.JLabel taxInvNoLabel;

    public javax.swing.JTextField taxNameTextField;

    public javax.swing.JLabel termIdLabel;

    public javax.swing.JTextField termNameTextField;

    public javax.swing.JLabel timeStampLabel;

    public javax.swing.JTextField timeStampTextField;

    public javax.swing.JLabel totalAmtLabel;

    public javax.swing.JLabel totalCurrAmtLabel;

    public javax.swing.JLabel totalLineNetLabel;

    public javax.swing.JLabel totalLineTaxLabel;

    public javax.swing.JLabel totalLineTotalLabel;

    public javax.swing.JLabel totalRetailNetLabel;

    public javax.swing.JLabel totalStkQtyLabel;

    public javax.swing.JLabel tradeIdLabel;

    public javax.swing.JTextField tradeNameTextField;

    public javax.swing.JCheckBox transactionFlgCheckBox;

    public javax.swing.JLabel transactionFlgLabel;

    public javax.swing.JButton transferButton;

    public javax.swing.JLabel transportIdLabel;

    public javax.swing.JTextField transportNameTextField;

    public javax.swing.JLabel userIdLabel;

    public javax.swing.JTextField userIdTextField;

    public javax.swing.JTextField userNameTextField;

    public javax.swing.JLabel vouPostKeyLabel;

    public javax.swing.JTextField vouPosyKeyTextField;

    public javax.swing.JLabel vslIdLabel;

    public javax.swing.JTextField vslNameTextField;

    public javax.swing.JLabel zoneIdLabel;

    public javax.swing.JTextField zoneNameTextField;

    /**
     * Creates new form SCRNN
     */
    public SCRNN() {
        // This delegates with null, so the no-argument form is built without a caller-supplied
        // home variable.
        this(null);
    }

    /**
     * Creates new form SCRNN with the given application home variable
     *
     * @param applicationHomeVariable the application home variable to start from
     */
    public SCRNN(ApplicationHomeVariable applicationHomeVariable) {
        // The order matters. preInit receives the caller's variable before the components exist,
        // initComponents builds and binds the form, and postInit runs on the finished form.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // This returns the instance created at field initialisation, not the constructor argument.
        // The reference never changes, since the field is final.
        return this.applicationHomeVariable;
    }

    // This renderer colours the first column of a row. Rows that fail checkAppRow get coloredLabel
    // with the error as tooltip. Valid rows that have child SCRNLINE records are painted green as
    // kit items unless kititemSetId is "N".
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * The model passed in goes to the parent renderer. getTableCellRendererComponent reads the
         * model from the table itself, and that model must be an EpbTableModel or the cast fails.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // A JLabel is transparent by default, so without this its background would never be
            // painted in the error branch.
            this.coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first view column is decorated; every other column keeps the parent
                // renderer's output.
                if (column != 0) {
                    return defaultComponent;
                }
                // Selected cells keep the selection colours so that highlighting does not hide the
                // selection.
                if (isSelected) {
                    return defaultComponent;
                }
                // The checks below cast to JLabel, so other component types are returned
                // unchanged.
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row can differ from the model row when the table is sorted or filtered.
                // The mapping must be read by model index, and a -1 result is caught by the range
                // check.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                // The view column index is compared against the model's column count. Since only
                // column 0 reaches this point, this guards against an empty model.
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                // A null mapping means there is no row data to validate, so the default look is
                // kept.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel defaultLabel = (JLabel) defaultComponent;
                // A null or empty message from checkAppRow means the row passed validation. Any
                // other text is treated as an error and shown as the tooltip.
                if (errMsg == null || "".equals(errMsg)) {
                    // Kit highlighting is skipped only when kititemSetId is exactly "N". Its
                    // initial value "Y", or any other value, turns it on.
                    if (!"N".equals(kititemSetId)) {
                        // A null REC_KEY gives a null recKey, and the lookup then runs with a null
                        // parameter. Grouping commas are removed first, because BigDecimal rejects
                        // text like "1,234" but accepts "1234".
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        // This runs a database query every time the first column of an unselected,
                        // error-free row is painted. Scrolling or repainting a large table
                        // therefore issues one query per visible row.
                        List<Scrnline> scrnlines = EpbApplicationUtility.getEntityBeanResultList(Scrnline.class, "SELECT * FROM SCRNLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                        // The row counts as a kit parent only if at least one SCRNLINE row points
                        // back to it through REF_REC_KEY. A null or empty result leaves the cell
                        // with its default look.
                        if (scrnlines != null && !scrnlines.isEmpty()) {
                            // "Kit item" is the fallback text passed to the message lookup. The
                            // result is dereferenced on the next lines without a null check, so a
                            // null message ends in the catch block below.
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), SCRNN.this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            // This recolours the shared default label rather than coloredLabel.
                            // The background only shows if the label is opaque, which depends on
                            // the parent renderer.
                            defaultLabel.setBackground(Color.GREEN);
                            defaultLabel.setToolTipText(epMsg.getMsg());
                            return defaultLabel;
                        } else {
                            return defaultComponent;
                        }
                    } else {
                        return defaultComponent;
                    }

                } else {
                    // Only foreground, border, font, text, tooltip and alignment are copied. The
                    // background is left as coloredLabel's own, which is what marks an invalid
                    // row; it is painted only because the constructor made this label opaque.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    // The same coloredLabel instance is returned for every error cell. This is
                    // safe only because Swing paints each renderer component before asking for the
                    // next cell.
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                // Any failure during painting is logged and reported, and the plain default
                // component is still returned. Throwable is caught, so errors as well as
                // exceptions stop here instead of breaking table painting. Because painting
                // repeats, a persistent failure can show the message again on every repaint.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return defaultComponent;
        }
        /**
         * This field is declared after the constructor but is still initialised before the
         * constructor body runs, so it is never null there.
         */
        private final JLabel coloredLabel = new JLabel();
    }

    /**
     * Builds every component, binds each header field to componentBindingSource, and lays out the
     * panels. The bindings only become active in the last statement.
     */
    private void initComponents() {
        // The group must exist before any other step, because every binding in this method is
        // added to it and they are all activated together at the end.
        bindingGroup = new BindingGroup();
        // This bean drives the navigation toolbar's availability through the first binding below.
        // It is created ahead of that binding so the binding has a non-null source.
        componentEditable = new BooleanBean();
        // Every header binding is created against this particular Scrnmas instance. The fields
        // show whatever values this object holds when bindingGroup.bind() runs at the end of the
        // method.
        componentBindingSource = new Scrnmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        scrnmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        ccToLabel = new javax.swing.JLabel();
        ccToTextField = new javax.swing.JTextField();
        attnToLabel = new javax.swing.JLabel();
        attnToTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        taxIdLabel = new javax.swing.JLabel();
        taxRateTextField = new javax.swing.JTextField();
        suppRefLabel = new javax.swing.JLabel();
        suppRefTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        taxFlgCheckBox = new javax.swing.JCheckBox();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        nameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        termIdLabel = new javax.swing.JLabel();
        termIdTextField = new javax.swing.JTextField();
        termNameTextField = new javax.swing.JTextField();
        termIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dlyDateLabel = new javax.swing.JLabel();
        discChrTextField = new javax.swing.JTextField();
        discChrLabel = new javax.swing.JLabel();
        lumpsumDiscLabel = new javax.swing.JLabel();
        lumpsumDiscTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        discNumTextField = new javax.swing.JTextField();
        consignmentFlgCheckBox = new javax.swing.JCheckBox();
        consignmentFlgLabel = new javax.swing.JLabel();
        crnTypeLabel = new javax.swing.JLabel();
        crnTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        contAccIdLabel = new javax.swing.JLabel();
        contAccIdTextField = new javax.swing.JTextField();
        contAccNameTextField = new javax.swing.JTextField();
        contAccIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        taxIdTextField = new javax.swing.JTextField();
        taxNameTextField = new javax.swing.JTextField();
        inputTaxIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transactionFlgLabel = new javax.swing.JLabel();
        transactionFlgCheckBox = new javax.swing.JCheckBox();
        taxInvNoLabel = new javax.swing.JLabel();
        taxInvNoTextField = new javax.swing.JTextField();
        amtSpellTextField = new javax.swing.JTextField();
        amtSpellLabel = new javax.swing.JLabel();
        refInvAmtLabel = new javax.swing.JLabel();
        refInvAmtTextField = new javax.swing.JTextField();
        refDateLabel = new javax.swing.JLabel();
        refDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        moreInformationPanel = new javax.swing.JPanel();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        purtypeIdTextField = new javax.swing.JTextField();
        purtypeIdLabel = new javax.swing.JLabel();
        purtypeNameTextField = new javax.swing.JTextField();
        purtypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        tradeIdTextField = new javax.swing.JTextField();
        tradeIdLabel = new javax.swing.JLabel();
        tradeNameTextField = new javax.swing.JTextField();
        tradeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transportIdTextField = new javax.swing.JTextField();
        transportIdLabel = new javax.swing.JLabel();
        transportNameTextField = new javax.swing.JTextField();
        transportIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat1IdLabel = new javax.swing.JLabel();
        purcat1IdTextField = new javax.swing.JTextField();
        purcat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat1NameTextField = new javax.swing.JTextField();
        purcat2IdLabel = new javax.swing.JLabel();
        purcat2IdTextField = new javax.swing.JTextField();
        purcat2NameTextField = new javax.swing.JTextField();
        purcat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLabel = new javax.swing.JLabel();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        purcat3IdLabel = new javax.swing.JLabel();
        purcat3IdTextField = new javax.swing.JTextField();
        purcat3NameTextField = new javax.swing.JTextField();
        purcat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingNameTextField = new javax.swing.JTextField();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        billAddrInformationPanel = new javax.swing.JPanel();
        addrNameLabel = new javax.swing.JLabel();
        addrNameTextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        address1Label = new javax.swing.JLabel();
        address1TextField = new javax.swing.JTextField();
        stateIdLabel = new javax.swing.JLabel();
        address2Label = new javax.swing.JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new javax.swing.JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new javax.swing.JLabel();
        phoneTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        delAddrInformationPanel = new javax.swing.JPanel();
        daddrNameLabel = new javax.swing.JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        dcityIdLabel = new javax.swing.JLabel();
        daddress1Label = new javax.swing.JLabel();
        daddress1TextField = new javax.swing.JTextField();
        dstateIdLabel = new javax.swing.JLabel();
        daddress2Label = new javax.swing.JLabel();
        daddress2TextField = new javax.swing.JTextField();
        dcountryIdLabel = new javax.swing.JLabel();
        daddress3Label = new javax.swing.JLabel();
        daddress3TextField = new javax.swing.JTextField();
        dzoneIdLabel = new javax.swing.JLabel();
        daddress4Label = new javax.swing.JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dpostalcodeLabel = new javax.swing.JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dfaxLabel = new javax.swing.JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dphoneLabel = new javax.swing.JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dcityNameTextField = new javax.swing.JTextField();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdTextField = new javax.swing.JTextField();
        dstateNameTextField = new javax.swing.JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryNameTextField = new javax.swing.JTextField();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new javax.swing.JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        analysisInformationPanel = new javax.swing.JPanel();
        anaId1Label = new javax.swing.JLabel();
        anaId1TextField = new javax.swing.JTextField();
        anaName1TextField = new javax.swing.JTextField();
        anaId2Label = new javax.swing.JLabel();
        anaId2TextField = new javax.swing.JTextField();
        anaName2TextField = new javax.swing.JTextField();
        anaId3Label = new javax.swing.JLabel();
        anaId3TextField = new javax.swing.JTextField();
        anaName3TextField = new javax.swing.JTextField();
        anaId4Label = new javax.swing.JLabel();
        anaId4TextField = new javax.swing.JTextField();
        anaName4TextField = new javax.swing.JTextField();
        anaId5Label = new javax.swing.JLabel();
        anaId5TextField = new javax.swing.JTextField();
        anaName5TextField = new javax.swing.JTextField();
        anaId6Label = new javax.swing.JLabel();
        anaId6TextField = new javax.swing.JTextField();
        anaName6TextField = new javax.swing.JTextField();
        anaId7Label = new javax.swing.JLabel();
        anaId7TextField = new javax.swing.JTextField();
        anaName7TextField = new javax.swing.JTextField();
        anaId8Label = new javax.swing.JLabel();
        anaId8TextField = new javax.swing.JTextField();
        anaName8TextField = new javax.swing.JTextField();
        anaId9Label = new javax.swing.JLabel();
        anaId9TextField = new javax.swing.JTextField();
        anaName9TextField = new javax.swing.JTextField();
        anaId10Label = new javax.swing.JLabel();
        anaId10TextField = new javax.swing.JTextField();
        anaName10TextField = new javax.swing.JTextField();
        anaId1LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId3LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId5LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId7LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId9LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId2LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId4LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId6LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId8LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        anaId10LovButton = new com.solrolin.epblovext.ui.AnalysisLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        creatDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        vouPostKeyLabel = new javax.swing.JLabel();
        vouPosyKeyTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        scrnlinePanel = new javax.swing.JPanel();
        scrnlinePanel2 = new javax.swing.JPanel();
        scrnlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnlineScrollPane = new javax.swing.JScrollPane();
        scrnlineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        totalLineTotalLabel = new javax.swing.JLabel();
        totalLineTotalTextField = new javax.swing.JTextField();
        totalLineTaxLabel = new javax.swing.JLabel();
        totalLineTaxTextField = new javax.swing.JTextField();
        totalLineNetLabel = new javax.swing.JLabel();
        totalLineNetTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        totalRetailNetLabel = new javax.swing.JLabel();
        totalRetailNetTextField = new javax.swing.JTextField();
        scrnlineKitPanel = new javax.swing.JPanel();
        scrnlineKitEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnlineKitScrollPane = new javax.swing.JScrollPane();
        scrnlineKitTable = new javax.swing.JTable();
        scrnrefPanel = new javax.swing.JPanel();
        scrnrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnrefScrollPane = new javax.swing.JScrollPane();
        scrnrefTable = new javax.swing.JTable();
        scrntaxPanel = new javax.swing.JPanel();
        scrntaxEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrntaxScrollPane = new javax.swing.JScrollPane();
        scrntaxTable = new javax.swing.JTable();
        assortmentPanel = new javax.swing.JPanel();
        assortmentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assortmentScrollPane = new javax.swing.JScrollPane();
        assortmentTable = new javax.swing.JTable();
        scrnclrPanel = new javax.swing.JPanel();
        scrnclrEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrnclrScrollPane = new javax.swing.JScrollPane();
        scrnclrTable = new javax.swing.JTable();
        totalCurrAmtLabel = new javax.swing.JLabel();
        totalCurrAmtTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        transferButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();
        batchFunctionMenu = new com.solrolin.epbtls.internal.BatchFunctionMenu();

        setClosable(true);
        // Closing is not automatic. The frame stays open until the closing listener below runs
        // formInternalFrameClosing, which hands the exit over to the document module.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SCRNN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // This is the only listener callback that does anything; the other six are empty. It
            // routes the close request to the header module's doExit.
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // The toolbar's specifiedComponentAvailability follows componentEditable.editable, so
        // switching the bean on or off enables or disables the record-navigation controls.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar also tracks the document's statusFlg, so its state changes whenever a record
        // with a different status is loaded into componentBindingSource.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        scrnmasSplitPane.setBorder(null);
        // The header area starts 281 pixels tall. The rest of the frame goes to the tabbed detail
        // tables below.
        scrnmasSplitPane.setDividerLocation(281);
        scrnmasSplitPane.setDividerSize(4);
        // A vertical split puts the header above the detail tabs.
        scrnmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The vertical scrollbar is always shown, so the header width does not jump when the
        // content height changes.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        headerPanel.setName("headerPanel");
        // The 1022 preferred height makes all seven header panels scrollable inside the 281-pixel
        // top pane.
        headerPanel.setPreferredSize(new java.awt.Dimension(600, 1022));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id is bound READ_WRITE but shown read-only, so only the loaded record sets
        // it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");

        // The document date picker is not editable. The date changes only when Scrnmas.docDate
        // changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        ccToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ccToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccToLabel.setText("CC To:");
        ccToLabel.setName("ccToLabel");
        ccToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ccToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ccToTextField.setName("docIdTextField");
        ccToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        attnToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        attnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        attnToLabel.setName("attnToLabel");
        attnToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        attnToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        attnToTextField.setName("docIdTextField");
        attnToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");

        // This is a one-way (READ) binding from the id field's text to the name field. Typing or
        // picking a project id refreshes the name, and the name never writes back to the id or to
        // Scrnmas.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up the project name for the id text. An id that has no match leaves
        // the name as whatever the converter returns.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        // Picking a project in the LOV writes the id into projIdTextField. That in turn updates
        // Scrnmas.projId and refreshes projNameTextField.
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");

        // The user name is resolved from userIdTextField, not from Scrnmas directly. It therefore
        // updates only after the id binding above has filled that field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel");
        taxIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField");
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRate}"), taxRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The tax rate is shown with the TaxRate format. The field is not editable, so the value
        // comes only from Scrnmas.
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        suppRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppRefLabel.setText("Supp Ref:");
        suppRefLabel.setName("permitNoLabel");
        suppRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppRefTextField.setName("docIdTextField");
        suppRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppRef}"), suppRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel");
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ourRefTextField.setName("docIdTextField");
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name lookup is restricted to the home organisation. The same id in
        // another org will not resolve here.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name") {

            // This runs before each lookup, so the org id is read fresh from
            // applicationHomeVariable every time rather than being captured once at construction.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        taxFlgCheckBox.setToolTipText("Tax Flg");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxFlg}"), taxFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null or unreadable taxFlg shows as an unchecked box instead of failing the binding.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        // YesNoAndBoolean converts between the stored flag value and the checkbox's boolean in
        // both directions.
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name lookup carries the same orgId restriction as the department lookup.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextField.setName("vslIdNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIEREDIT");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // The supplier LOV fills two fields: the id at position 1 and the supplier name at
        // position 4. The name field is bound READ_WRITE to Scrnmas.name, so the picked name is
        // stored.
        suppIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The currency list is scoped to the home org. The binding reads applicationHomeVariable
        // through this frame, which is why that field is final and set at declaration.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The currency rate is edited as text and converted back to a number with the CurrencyRate
        // format before it is written to Scrnmas.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        termIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        termIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        termIdLabel.setName("vslIdLabel");
        termIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        termIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${termId}"), termIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termNameTextField.setName("deptNameTextField");
        termNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, termIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), termNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The term name lookup carries the same orgId restriction, using the home org id at the
        // moment of lookup.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpTerm", "termId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        termIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

        dlyDateDatePicker.setEditable(false);
        dlyDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker");
        dlyDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dlyDate}"), dlyDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Due Date:");
        dlyDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel");
        dlyDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discChr}"), discChrTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A record with no discount shows the text "0%" instead of an empty field. The same
        // applies when the discChr property cannot be read.
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discChrLabel.setName("vslIdLabel");
        discChrLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lumpsumDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lumpsumDiscLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel");
        lumpsumDiscLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lumpsumDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lumpsumDiscTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A null lumpsumDisc shows as "0". The value is then formatted with the LineNumber number
        // format.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The text is parsed and formatted by the converter. Input it cannot convert will not
        // reach Scrnmas.lumpsumDisc.
        binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);
        lumpsumDiscTextField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lumpsumDiscTextFieldActionPerformed(evt);
            }
        });

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // statusFlg is shown through the SCRNMAS.STATUS_FLG system constant, so the user sees the
        // constant's description rather than the raw code. The binding is READ only.
        binding.setConverter(new SystemConstantConverter("SCRNMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discNumTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${discNum}"), discNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // discNum is read-only and shown with the LineNumber format next to the discount text.
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        consignmentFlgCheckBox.setEnabled(false);
        consignmentFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        consignmentFlgCheckBox.setName("ctlAccFlgCheckBox");
        consignmentFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${consignmentFlg}"), consignmentFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // With a null consignmentFlg the box shows as unchecked. The box is disabled (line 885),
        // so in practice the binding is only read from Scrnmas.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        consignmentFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        consignmentFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        consignmentFlgLabel.setText("Consignment flag:");
        consignmentFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        consignmentFlgLabel.setName("ctlAccFlgLabel");
        consignmentFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        crnTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        crnTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        crnTypeLabel.setText("Crn Type:");
        crnTypeLabel.setName("statusFlgLabel");

        crnTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo box choices come from the SCRNMAS.CRN_TYPE system constant. The table and
        // column names must match the ones the constant is stored under.
        crnTypeComboBox.setSpecifiedColName("CRN_TYPE");
        crnTypeComboBox.setSpecifiedTableName("SCRNMAS");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crnType}"), crnTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        contAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        contAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        contAccIdLabel.setText("Cont Acc Id:");
        contAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        contAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        contAccIdLabel.setName("projIdLabel");
        contAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        contAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        contAccIdTextField.setName("projIdTextField");
        contAccIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${contAccId}"), contAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        contAccNameTextField.setEditable(false);
        contAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        contAccNameTextField.setName("projNameTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, contAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), contAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The account name is resolved from the Accmas table by accId. It is limited to the home
        // org in the same way.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Accmas", "accId", "accName") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        contAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        contAccIdLovButton.setSpecifiedLovId("ACCMASCONT");
        contAccIdLovButton.setTextFieldForValueAtPosition1(contAccIdTextField);

        taxIdTextField.setEditable(false);
        taxIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxIdTextField.setName("parentCustIdTextField");
        taxIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxId}"), taxIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxNameTextField.setEditable(false);
        taxNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxNameTextField.setName("deptNameTextField");
        taxNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taxIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), taxNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The tax name lookup is filtered by orgId. taxIdTextField is not editable, so its value
        // changes only through inputTaxIdLovButton or through Scrnmas.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpTax", "taxId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        inputTaxIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        inputTaxIdLovButton.setSpecifiedLovId("INPUTTAX");
        // The tax LOV is the only way to set taxIdTextField from the screen, because the field
        // itself is not editable.
        inputTaxIdLovButton.setTextFieldForValueAtPosition1(taxIdTextField);

        transactionFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transactionFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transactionFlgLabel.setText("Transaction flag:");
        transactionFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transactionFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transactionFlgLabel.setName("ctlAccFlgLabel");
        transactionFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transactionFlgCheckBox.setEnabled(false);
        transactionFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        transactionFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        transactionFlgCheckBox.setName("ctlAccFlgCheckBox");
        transactionFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transactionFlg}"), transactionFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null transactionFlg shows as unchecked. The box is disabled, so the user cannot change
        // the value from this screen.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        taxInvNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxInvNoLabel.setName("validityLabel");
        taxInvNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxInvNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxInvNoTextField.setName("validityTextField");
        taxInvNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxInvNo}"), taxInvNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        amtSpellTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        amtSpellTextField.setName("validityTextField");
        amtSpellTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtSpell}"), amtSpellTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        amtSpellLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        amtSpellLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtSpellLabel.setText("Amt Spell:");
        amtSpellLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        amtSpellLabel.setName("validityLabel");
        amtSpellLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refInvAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refInvAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refInvAmtLabel.setText("Ref Inv Amt:");
        refInvAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refInvAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refInvAmtLabel.setName("validityLabel");
        refInvAmtLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refInvAmtTextField.setEditable(false);
        refInvAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refInvAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refInvAmtTextField.setName("validityTextField");
        refInvAmtTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refInvAmt}"), refInvAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The reference invoice amount is shown with the Amount format and is read-only on screen.
        binding.setConverter(new NumberToStringConvertor(refInvAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        refDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDateLabel.setText("Ref Date:");
        refDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refDateLabel.setName("docDateLabel");
        refDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refDateDatePicker.setEditable(false);
        refDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        refDateDatePicker.setName("dlyDateDatePicker");
        refDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refDate}"), refDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(crnTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(crnTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(contAccNameTextField))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taxFlgCheckBox))
                                    .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(suppRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nameTextField))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(128, 128, 128)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(empNameTextField)
                                                .addComponent(userNameTextField)
                                                .addComponent(projNameTextField)
                                                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(statusFlgTextField, GroupLayout.Alignment.LEADING)
                                            .addComponent(docDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addContainerGap()))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(amtSpellTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(25, 25, 25))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(inputTaxIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(consignmentFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(crnTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(crnTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(contAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(contAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transactionFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transactionFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refInvAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refInvAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        moreInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel");

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel");
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingTextField.setName("shipFaxTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes its background colour from tradeIdTextField, so the two fields
        // always look alike.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        purtypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purtypeIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purtypeId}"), purtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purtypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purtypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purtypeIdLabel.setText("Purtype Id:");
        purtypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purtypeIdLabel.setName("vslIdLabel");
        purtypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purtypeNameTextField.setEditable(false);
        purtypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purtypeNameTextField.setName("deptNameTextField");
        purtypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purtype_Name));
        bindingGroup.addBinding(binding);

        purtypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purtypeIdLovButton.setSpecifiedLovId("PURTYPE");
        purtypeIdLovButton.setTextFieldForValueAtPosition1(purtypeIdTextField);

        tradeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${tradeId}"), tradeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        tradeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel");
        tradeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tradeNameTextField.setName("deptNameTextField");
        tradeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, tradeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), tradeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
        bindingGroup.addBinding(binding);

        tradeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        tradeIdLovButton.setSpecifiedLovId("TRADE");
        tradeIdLovButton.setTextFieldForValueAtPosition1(tradeIdTextField);

        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transportId}"), transportIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel");
        transportIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        transportNameTextField.setName("deptNameTextField");
        transportNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, transportIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), transportNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);

        transportIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        transportIdLovButton.setSpecifiedLovId("TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(transportIdTextField);

        purcat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat1IdLabel.setText("Pur Cat1 Id:");
        purcat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat1IdLabel.setName("vslIdLabel");
        purcat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat1IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat1Id}"), purcat1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat1IdLovButton.setSpecifiedLovId("PURCAT1");
        purcat1IdLovButton.setTextFieldForValueAtPosition1(purcat1IdTextField);

        purcat1NameTextField.setEditable(false);
        purcat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat1NameTextField.setName("deptNameTextField");
        purcat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat1_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat2IdLabel.setText("Pur Cat2 Id:");
        purcat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat2IdLabel.setName("vslIdLabel");
        purcat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat2IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat2Id}"), purcat2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat2NameTextField.setEditable(false);
        purcat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat2NameTextField.setName("deptNameTextField");
        purcat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat2_Name));
        bindingGroup.addBinding(binding);

        purcat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat2IdLovButton.setSpecifiedLovId("PURCAT2");
        purcat2IdLovButton.setTextFieldForValueAtPosition1(purcat2IdTextField);

        // The Pur Cat2 LOV is parameterised by the current Pur Cat1 id. Clearing or changing Cat1
        // changes which Cat2 values can be picked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat2IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel");
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        vslNameTextField.setName("deptNameTextField");
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        purcat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purcat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purcat3IdLabel.setText("   Pur Cat3 Id:");
        purcat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        purcat3IdLabel.setName("vslIdLabel");
        purcat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        purcat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat3IdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${purcat3Id}"), purcat3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purcat3NameTextField.setEditable(false);
        purcat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purcat3NameTextField.setName("deptNameTextField");
        purcat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, purcat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Purcat3_Name));
        bindingGroup.addBinding(binding);

        purcat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        purcat3IdLovButton.setSpecifiedLovId("PURCAT3");
        purcat3IdLovButton.setTextFieldForValueAtPosition1(purcat3IdTextField);

        // The Pur Cat3 LOV is parameterised by the current Pur Cat2 id, which chains the three
        // categories together.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, purcat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), purcat3IdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markingNameTextField.setName("deptNameTextField");
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The marking name lookup is filtered by the home org, like the other name lookups.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Marking", "marking", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId() });
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(tradeNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(vslIdTextField, GroupLayout.Alignment.LEADING)
                                        .addComponent(transportIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(markingNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                    .addComponent(vslNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                    .addComponent(transportNameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat3NameTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat2NameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purcat1NameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(purtypeNameTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(purcat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purcat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        billAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel");

        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel");

        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel");

        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label");
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address1TextField.setName("shipAddress1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label");
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label");
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address2TextField.setName("shipAddress3TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label");
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel");
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address3TextField.setName("shipCityIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel");
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel");
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        postalcodeTextField.setName("shipCountryIdTextField");
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel");
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        address4TextField.setName("shipPostalCodeTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel");
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        faxTextField.setName("shipPhoneTextField");
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel");
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        phoneTextField.setName("shipFaxTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityNameTextField.setName("deptNameTextField");
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cityIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        // Picking a city also fills the state (position 2) and country (position 3) fields,
        // overwriting any values typed there.
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        // The city LOV is filtered by the state id currently in the field. An empty state leaves
        // the LOV parameter empty.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stateNameTextField.setName("deptNameTextField");
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        // Picking a state also fills the country field at position 2.
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        // The state LOV is filtered by the country id currently in the field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        countryNameTextField.setName("deptNameTextField");
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        zoneNameTextField.setName("deptNameTextField");
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(address1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        delAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // For the delivery address, picking a city fills the delivery state and country fields,
        // mirroring the billing address.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);

        // The delivery city LOV is filtered by the delivery state id, not the billing one.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);

        // The delivery state LOV is filtered by the delivery country id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        analysisInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel");

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label");

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The analysis name is resolved through the LOV button returned here. Each name field must
        // return its own numbered button, or it would resolve against the wrong analysis set.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label");

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label");

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label");

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label");

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label");
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label");
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label");
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label");
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label");
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        // The GLANAID number must match the anaId field number. The converter above takes its
        // analysis set from this button.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/scrnn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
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
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0))
        );

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel");
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Creation and last-update details are read-only displays of the record's audit fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("timeStampLabel");

        vouPosyKeyTextField.setEditable(false);
        vouPosyKeyTextField.setName("timeStampTextField");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPosyKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGap(124, 124, 124)
                        .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(vouPosyKeyTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPosyKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 787, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1074, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // The header panel scrolls inside scrollPane instead of being added to the split pane
        // directly.
        scrollPane.setViewportView(headerPanel);

        scrnmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");

        scrnlinePanel.setName("taxDetailPanel");
        scrnlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        scrnlinePanel.setRequestFocusEnabled(false);

        // The table starts with no rows and no columns. Its real model must be installed before
        // the Line tab shows any data.
        scrnlineTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnlineScrollPane.setViewportView(scrnlineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalStkQtyTextField.setEditable(false);
        // The total fields are yellow and not editable. They are filled only by the totals
        // calculation, never by bindings.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTotalLabel.setText("Total:");

        totalLineTotalTextField.setEditable(false);
        totalLineTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineTaxLabel.setText("Tax:");

        totalLineTaxTextField.setEditable(false);
        totalLineTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Net:");

        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLineNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        // The button label is the single Unicode summation sign. Its 23-pixel square size leaves
        // no room for a longer text.
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailNetTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        GroupLayout scrnlinePanel2Layout = new GroupLayout(scrnlinePanel2);
        scrnlinePanel2.setLayout(scrnlinePanel2Layout);
        scrnlinePanel2Layout.setHorizontalGroup(
            scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
            .addComponent(scrnlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnlinePanel2Layout.createSequentialGroup()
                .addContainerGap(86, Short.MAX_VALUE)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(scrnlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(scrnlinePanel2Layout.createSequentialGroup()
                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        scrnlinePanel2Layout.setVerticalGroup(
            scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnlinePanel2Layout.createSequentialGroup()
                .addComponent(scrnlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrnlineScrollPane, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineTaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(scrnlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout scrnlinePanelLayout = new GroupLayout(scrnlinePanel);
        scrnlinePanel.setLayout(scrnlinePanelLayout);
        scrnlinePanelLayout.setHorizontalGroup(
            scrnlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrnlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        scrnlinePanelLayout.setVerticalGroup(
            scrnlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(scrnlinePanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The tab titles are fixed English strings in this order: Line, LineKit, Ref, Tax,
        // Assortment, Offset.
        tabbedPane.addTab("Line", scrnlinePanel);

        scrnlineKitPanel.setName("taxDetailPanel");
        scrnlineKitPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        scrnlineKitPanel.setRequestFocusEnabled(false);

        scrnlineKitTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnlineKitScrollPane.setViewportView(scrnlineKitTable);

        GroupLayout scrnlineKitPanelLayout = new GroupLayout(scrnlineKitPanel);
        scrnlineKitPanel.setLayout(scrnlineKitPanelLayout);
        scrnlineKitPanelLayout.setHorizontalGroup(
            scrnlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnlineKitEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnlineKitScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrnlineKitPanelLayout.setVerticalGroup(
            scrnlineKitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnlineKitPanelLayout.createSequentialGroup()
                .addComponent(scrnlineKitEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnlineKitScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("LineKit", scrnlineKitPanel);

        scrnrefTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnrefScrollPane.setViewportView(scrnrefTable);

        GroupLayout scrnrefPanelLayout = new GroupLayout(scrnrefPanel);
        scrnrefPanel.setLayout(scrnrefPanelLayout);
        scrnrefPanelLayout.setHorizontalGroup(
            scrnrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrnrefPanelLayout.setVerticalGroup(
            scrnrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnrefPanelLayout.createSequentialGroup()
                .addComponent(scrnrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnrefScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", scrnrefPanel);

        scrntaxTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrntaxScrollPane.setViewportView(scrntaxTable);

        GroupLayout scrntaxPanelLayout = new GroupLayout(scrntaxPanel);
        scrntaxPanel.setLayout(scrntaxPanelLayout);
        scrntaxPanelLayout.setHorizontalGroup(
            scrntaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrntaxEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrntaxScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        scrntaxPanelLayout.setVerticalGroup(
            scrntaxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrntaxPanelLayout.createSequentialGroup()
                .addComponent(scrntaxEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrntaxScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Tax", scrntaxPanel);

        assortmentTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        assortmentScrollPane.setViewportView(assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
            assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Assortment", assortmentPanel);

        scrnclrTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            )
        );
        scrnclrScrollPane.setViewportView(scrnclrTable);

        totalCurrAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrAmtLabel.setText("Total Clr Curr Open Amt:");

        totalCurrAmtTextField.setEditable(false);
        totalCurrAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Clr Open Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer from open");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        GroupLayout scrnclrPanelLayout = new GroupLayout(scrnclrPanel);
        scrnclrPanel.setLayout(scrnclrPanelLayout);
        scrnclrPanelLayout.setHorizontalGroup(
            scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrnclrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(scrnclrScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, scrnclrPanelLayout.createSequentialGroup()
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        scrnclrPanelLayout.setVerticalGroup(
            scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scrnclrPanelLayout.createSequentialGroup()
                .addComponent(scrnclrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnclrScrollPane, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(scrnclrPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        tabbedPane.addTab("Offset", scrnclrPanel);

        // setRightComponent puts the tabs in the bottom pane, because the split is vertical.
        scrnmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar");

        // The function menu receives the same statusFlg as the navigation toolbar. Both must
        // observe the same source, otherwise the menu and the toolbar could disagree about the
        // document's status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        menuBar.add(batchFunctionMenu);

        // The function, general and batch menus are added in this order, which is the order they
        // appear in the menu bar.
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
            .addComponent(scrnmasSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrnmasSplitPane, GroupLayout.DEFAULT_SIZE, 626, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Every binding above only takes effect from this call onward. A binding added to
        // bindingGroup after this line stays inactive unless the group is bound again.
        bindingGroup.bind();
    }

    /**
     * The handler is empty. Pressing Enter in the lump-sum field has no effect beyond the
     * binding's own update.
     */
    private void lumpsumDiscTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // onlineDocumentHeaderModule is never assigned in this method. It must be set before the
        // user can close the frame, otherwise this line throws a NullPointerException.
        this.onlineDocumentHeaderModule.doExit();
    }

    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Recalculates the line totals on demand. The two flags are passed as given to
        // calculateTotals.
        calculateTotals(true, false);
    }

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Delegates to doTransferButtonActionPerformed, which brings in open items for the Offset
        // tab.
        doTransferButtonActionPerformed();
    }
}
