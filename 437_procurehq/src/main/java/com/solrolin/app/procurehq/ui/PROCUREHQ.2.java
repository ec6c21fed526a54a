package com.solrolin.app.procurehq.ui;
import com.solrolin.app.procurehq.internal.ProcurehqRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Dimension;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for the procurement HQ screen; postInit wires three visible tables plus one
 * hidden cache table to their data models, formatters, LOV buttons and UI hooks.
 */
public class PROCUREHQ extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final ProcurehqRenderingConvertor procurehqRenderingConvertor = new ProcurehqRenderingConvertor();
    /**
     * Never added to the layout; it exists only to hold an online data model, so its cells are
     * never painted and no convertors are registered on it.
     */
    private final JTable jTableCache = new JTable();
    private GeneralCollectorButton brandIdCollectorButton;
    public GeneralLovButton brandIdLovButton;
    private GeneralCollectorButton cat1IdCollectorButton;
    public GeneralLovButton cat1IdLovButton;
    private GeneralCollectorButton cat2IdCollectorButton;
    public GeneralLovButton cat2IdLovButton;
    private GeneralCollectorButton cat3IdCollectorButton;
    public GeneralLovButton cat3IdLovButton;
    private GeneralCollectorButton cat4IdCollectorButton;
    public GeneralLovButton cat4IdLovButton;
    private GeneralCollectorButton cat5IdCollectorButton;
    public GeneralLovButton cat5IdLovButton;
    private GeneralCollectorButton cat6IdCollectorButton;
    public GeneralLovButton cat6IdLovButton;
    private GeneralCollectorButton cat7IdCollectorButton;
    public GeneralLovButton cat7IdLovButton;
    private GeneralCollectorButton cat8IdCollectorButton;
    public GeneralLovButton cat8IdLovButton;
    public CurrencyComboBox currIdComboBox;
    public EpbTableToolBar hqPoPoolLogEpbTableToolBar;
    public JTable hqPoPoolLogTable;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    public JTable invStoreAttrTable;
    public GeneralLovButton shoptypeIdLovButton;
    public GeneralLovButton stkId2LovButton;
    private GeneralCollectorButton stkIdCollectorButton;
    public GeneralLovButton stkIdLovButton;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public JTable stkmasTable;
    public GeneralLovButton suppIdLovButton;
    private BindingGroup bindingGroup;

    /**
     * Each table must be intruded with a data model before its getModel() is cast to EpbTableModel
     * below, otherwise the casts fail with ClassCastException and the rest of setup is skipped.
     */
    private void postInit() {
        try {
            // Each formatter instance is shared across many columns and tables, so a change to one
            // instance reaches every column registered with it.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            //offline data models for the visible tables
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(hqPoPoolLogTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invStoreAttrTable);
                //online data model on the non-visual cache table
                EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);
            // These casts rely on the intrude calls above having replaced the default Swing model;
            // moving them earlier breaks every later step.
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel)invStoreAttrTable.getModel();
            // Toolbars are bound to the models only after the models exist; a toolbar registered
            // before intrusion would hold the old default model.
            stkmasEpbTableToolBar.registerEpbTableModel(stkmasEpbTableModel);
            hqPoPoolLogEpbTableToolBar.registerEpbTableModel(hqPoPoolLogEpbTableModel);
            invStoreAttrEpbTableToolBar.registerEpbTableModel(invStoreAttrEpbTableModel);
            //register convertors
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            stkmasEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));
            stkmasEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKMAS", "TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("SOURCE", new SystemConstantRenderingConvertor("STKMAS", "SOURCE"));
            stkmasEpbTableModel.registerRenderingConvertor("COST_TYPE", new SystemConstantRenderingConvertor("STKMAS", "COST_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("DLY_TYPE", new SystemConstantRenderingConvertor("STKMAS", "DLY_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("ABC_TYPE", new SystemConstantRenderingConvertor("STKMAS", "ABC_TYPE"));
            // Key, discount-number, weight and volume columns reuse the line-number formatter
            // rather than a quantity or price formatter, so their display precision follows the
            // line-number format.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", unitCostFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // These columns are rendered by the screen-specific convertor instead of the shared
            // price formatters, even where a column name matches one formatted by unitPrice on
            // stkmas.
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("SHOP_NAME", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_DISC_CHR", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_DISC_NUM", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("STD_COST", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
            // The editor is registered before the renderer for the same column; ASSIGNED_QTY is
            // the only column given an editor here, so it is the only field in these tables set up
            // for in-place editing.
            invStoreAttrEpbTableModel.registerEditorComponent("ASSIGNED_QTY", assignedQtyEditor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // ASSIGNED_QTY keeps both an editor and a quantity renderer; removing the renderer
            // would show the raw value when the cell is not being edited.
            invStoreAttrEpbTableModel.registerRenderingConvertor("ASSIGNED_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("INCOMINT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);
            // Ratio columns use the line-number formatter, not the UOM-ratio formatter used for
            // UOM_RATIO on the pool log table.
            invStoreAttrEpbTableModel.registerRenderingConvertor("WS_RATIO", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("SELL_RATIO", lineNumberFormattingRenderingConvertor);
            //register parameters
            registerParameters(stkmasEpbTableModel);
            registerParameters(hqPoPoolLogEpbTableModel);
            registerParameters(invStoreAttrEpbTableModel);
            registerParameters((EpbTableModel)jTableCache.getModel());
            //set up LOV buttons
            shoptypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shoptypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shoptypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            brandIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // suppIdLovButton is configured a second time with the same values as above; the calls
            // repeat the earlier settings.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The currency combo box is given only the organisation, not the charset or location.
            currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Runs after all models and convertors are in place, since it adjusts the
            // number-to-string convertors held in the binding group.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            EpbApplicationUtility.setApplicationTitle(PROCUREHQ.this, applicationHomeVariable);
            // Customisation, listeners, triggers and verifiers run only after the models and
            // buttons are configured, so they can rely on registered models and scoped lookups.
            customizeUI();
            setupListeners();
            setupTriggers();
            setupInputVerifiers();
            // Per-user UI properties are applied after customizeUI so user settings take
            // precedence over the defaults set there.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), PROCUREHQ.this);
            // Script generation is provided last, once the binding group and every component it
            // reads are fully set up.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(PROCUREHQ.this, bindingGroup);
            // A fixed preferred size of 800 by 650; it is set last, so if an earlier step throws,
            // this line is not reached.
            setPreferredSize(new Dimension(800, 650));
        } catch (Throwable throwable) {
            // Logs at the globally configured level and then shows the message to the user;
            // nothing is rethrown, so callers cannot detect the failure.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
