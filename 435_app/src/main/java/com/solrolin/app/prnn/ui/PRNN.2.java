package com.solrolin.app.prnn.ui;

import com.solrolin.app.prnn.internal.PrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class PRNN extends JInternalFrame implements EpbApplication,
        ActionListener {

    /**
     * This single instance supplies the charset, location, organisation and user id read
     * throughout postInit, and it also decides concealment for the price convertors.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance is shared by the line, distribution and assortment tables, so it must
     * not hold per-table state.
     */
    private final PrlineRenderingConvertor prlineRenderingConvertor =
            new PrlineRenderingConvertor();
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
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane innerSplitPane;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public JTable prlineDistTable;
    public JTable prlineTable;
    public JSplitPane prmasSplitPane;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTable prrefTable;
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
    public JTable stkInfoTable;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Runs after the form's components exist and wires them to the home variables, editability
     * control, table models, renderers and helper setups. Every field used here must already be
     * non-null, and so must componentEditable; a null one throws and is caught below.
     */
    private void postInit() {
        // All setup shares one try block, so the first failure skips every later step and leaves
        // the frame partly configured; the error is only logged and shown.
        try
        {
            // Each lookup button gets the home charset, location and organisation, so its choices
            // follow the current home context.
            this.anaId10LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId3LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId3LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId3LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId4LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId4LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId4LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId5LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId5LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId5LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId6LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId6LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId6LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId7LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId7LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId7LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId8LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId8LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId8LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId9LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId9LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId9LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.markingLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.markingLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.markingLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.projIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purcat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purcat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purcat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purcat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purcat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.purtypeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.purtypeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.purtypeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.tradeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.tradeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.tradeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.transportIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.transportIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.transportIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.vslIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vslIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vslIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // Registering each editable field and lookup button here lets componentEditable switch
            // them all together. A component left out of this list will not follow that switch.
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
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.dlyDateDatePicker);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.markingLovButton);
            this.componentEditable.addComponent(this.markingTextField);
            this.componentEditable.addComponent(this.ourRefTextField);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.purcat1IdLovButton);
            this.componentEditable.addComponent(this.purcat1IdTextField);
            this.componentEditable.addComponent(this.purcat2IdLovButton);
            this.componentEditable.addComponent(this.purcat2IdTextField);
            this.componentEditable.addComponent(this.purcat3IdLovButton);
            this.componentEditable.addComponent(this.purcat3IdTextField);
            this.componentEditable.addComponent(this.purtypeIdLovButton);
            this.componentEditable.addComponent(this.purtypeIdTextField);
            this.componentEditable.addComponent(this.ref1TextField);
            this.componentEditable.addComponent(this.ref2TextField);
            this.componentEditable.addComponent(this.ref3TextField);
            this.componentEditable.addComponent(this.ref4TextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.tradeIdLovButton);
            this.componentEditable.addComponent(this.tradeIdTextField);
            this.componentEditable.addComponent(this.transportIdLovButton);
            this.componentEditable.addComponent(this.transportIdTextField);
            this.componentEditable.addComponent(this.vslIdLovButton);
            this.componentEditable.addComponent(this.vslIdTextField);
            
            // The models must be installed before any getModel() cast below. Without this the
            // casts to EpbTableModel would fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prlineDistTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prrefTable);
            // The assortment table uses the online model, unlike the three offline tables above.
            // The toolbar registration on the next line depends on this model already being set.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.assortmentTable);
            this.assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assortmentTable.getModel());
            // One instance of each formatter is made here and reused across all four tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            // Each concealed convertor pairs a key string with the formatter it delegates to.
            // Several columns can share one key, such as the three PURPRICE convertors, while
            // using different formatters.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            // Everything registered from here down to the registerParameters call applies to the
            // line table only.
            EpbTableModel epbTableModel = (EpbTableModel) this.prlineTable.getModel();
            
            // This creates its own SystemConstantRenderingConvertor, separate from the one the
            // assortment table gets further down.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("PRLINE", "UNIT_WEIGHT_UOM"));
            epbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BRAND_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT1_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT2_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT3_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT4_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT5_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT6_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT7_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT8_ID", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME1", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME2", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME3", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME4", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME5", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME6", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME7", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME8", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME9", this.prlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ANA_NAME10", this.prlineRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INIT_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // DISC_NUM is registered again further down with the purchase-price concealed
            // convertor. Which registration takes effect depends on how registerRenderingConvertor
            // treats a repeated column name.
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // COMFIRM_UOM_QTY and CONFIRM_UOM_QTY are both registered, so either spelling of the
            // column name gets quantity formatting.
            epbTableModel.registerRenderingConvertor("COMFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RFQ_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REORDER_LEVEL", lineNumberFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CONFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LEAD_TIME", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MRP_QTY", quantityFormattingRenderingConvertor);
            
            // These price and total columns pass through concealed convertors, so whether they are
            // shown depends on the key and the home variables, not only on the formatter.
            epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // This repeats the DISC_NUM registration made above, now with the concealed price
            // convertor.
            epbTableModel.registerRenderingConvertor("DISC_NUM", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_CHR", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalTaxConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LAST_PRICE", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PB_PRICE", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // This is called once for each model after its convertors are registered, and the same
            // step is repeated for the other tables.
            this.registerParameters(epbTableModel);
            
            EpbTableModel prrefEpbTableModel = (EpbTableModel) this.prrefTable.getModel();
            
            prrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            
            prrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            
            this.registerParameters(prrefEpbTableModel);
            
            EpbTableModel prlineDistEpbTableModel = (EpbTableModel) this.prlineDistTable.getModel();
            
            prlineDistEpbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.prlineRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_DUE_DATE", dateFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            prlineDistEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("SRC_DIST_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            prlineDistEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            prlineDistEpbTableModel.registerRenderingConvertor("DIST_QTY", quantityFormattingRenderingConvertor);

            this.registerParameters(prlineDistEpbTableModel);
            
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", this.prlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.prlineRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // In the assortment table DISC_NUM uses only the line-number formatter, with no
            // concealment, unlike in the line table.
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            
            // The stock info table is driven by the line table's model. Its rows are matched on
            // REC_KEY, and its columns follow the fixed order given on the following line.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel)this.prlineTable.getModel(),this.stkInfoTable);
            ((InfoTableModel)this.stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel)this.stkInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","INQC_QTY","PACK_QTY","MIN_ORDER_QTY","MIN_TRIGER_QTY","LINE_MSG"});
            this.registerParameters((InfoTableModel)this.stkInfoTable.getModel());
             
            // This renderer is built from the line table's model and is set for every common value
            // class. Columns of any of these types therefore go through it and not the JTable
            // defaults.
            final TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.prlineTable.getModel());
        
            this.prlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.prlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            // Both java.util.Date and java.sql.Date are registered because JTable looks up a
            // default renderer by the column class.
            this.prlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            
            // These steps keep their order. The title and script function come first, then
            // triggers, listeners, modules and editors. Stored UI properties for the home user are
            // applied before input verifiers and customizeUI.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            this.setupTriggers();
            this.setupListeners();
            this.setupModules();
            this.setupEditors();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            this.setupInputVerifiers();
            this.customizeUI();
            // The split panes are customised last, after UI properties and customizeUI have run.
            EpbApplicationUtility.customizeSplitPane(this.prmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(this.innerSplitPane);
        }
        catch (Throwable ex)
        {
            // Throwable is caught, so errors as well as exceptions are logged at the global level
            // and shown to the user instead of propagating.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
