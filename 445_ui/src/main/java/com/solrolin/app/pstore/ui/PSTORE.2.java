package com.solrolin.app.pstore.ui;
import com.solrolin.app.pstore.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Internal frame built around four online tables: prostorestk, prostoreStore, qty and history.
 * Setup finishes in postInit, which assumes all the public and private component fields are
 * already assigned.
 */
public class PSTORE extends JInternalFrame implements EpbApplication {

  /**
   * One home variable is shared by every lookup button, table parameter, title and setting query
   * below, so they all use the same charset, location, organisation and user.
   */
  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

  private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
  /**
   * Single editor instance, bound only to the ORDER_QTY column of the store table in postInit.
   */
  private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();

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
  public EpbTableToolBar historyEpbTableToolBar;
  public JTable historyTable;
  public GeneralLovButton procureIdLovButton;
  public JTextField procureIdTextField;
  public EpbTableToolBar prostoreStoreEpbTableToolBar;
  public JTable prostoreStoreTable;
  public EpbTableToolBar prostorestkEpbTableToolBar;
  public JTable prostorestkTable;
  public EpbTableToolBar qtyEpbTableToolBar;
  public JTable qtyTable;
  public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
  public GeneralLovButton stkId2LovButton;
  private GeneralCollectorButton stkIdCollectorButton;
  public GeneralLovButton stkIdLovButton;
  private GeneralCollectorButton suppIdCollectorButton;
  public GeneralLovButton suppIdLovButton;
  public JRadioButton week1RadioButton;
  public JRadioButton week2RadioButton;
  public JRadioButton week3RadioButton;
  public JRadioButton week4RadioButton;
  public JRadioButton week5RadioButton;
  public JRadioButton week6RadioButton;
  public JRadioButton week7RadioButton;
  /**
   * The order of steps matters. Tables must be intruded before their models are cast. Convertors,
   * parameters and renderers must be attached before any data arrives. Listeners are set up before
   * the default values are written, so those values reach any listener attached to the fields. Any
   * failure jumps straight to the catch block, and every later step is skipped.
   */
  private void postInit() {
    try {
      // Each LOV and collector button gets the same three home values. A button added later needs
      // all three calls, or its lookups will use its own defaults instead of the home location and
      // organisation.
      procureIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      procureIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      procureIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      stkIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      stkIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      stkIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      stkId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      stkId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      stkId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      // stkId2 has only an LOV button here, while stkId also has a collector button; both stkId
      // LOVs get identical settings.
      stkIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      stkIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      stkIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      brandIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      brandIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      brandIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      brandIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      brandIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      brandIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat1IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat1IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat1IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat1IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat1IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat1IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat2IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat2IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat2IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat2IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat2IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat2IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat3IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat3IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat3IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat3IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat3IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat3IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat4IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat4IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat4IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat4IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat4IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat4IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat5IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat5IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat5IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat5IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat5IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat5IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat6IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat6IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat6IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat6IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat6IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat6IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat7IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat7IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat7IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat7IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat7IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat7IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      cat8IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat8IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat8IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      cat8IdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      cat8IdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      cat8IdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      suppIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      suppIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      suppIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
      suppIdCollectorButton.setCharset(this.applicationHomeVariable.getHomeCharset());
      suppIdCollectorButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
      suppIdCollectorButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

      // One instance per format type is reused for every column and every table that needs that
      // format, so changing one of these convertors changes all of those columns together.
      final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
      final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
      final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
      final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);

      // The getModel casts below depend on these calls. Without them the table keeps its plain
      // Swing model, the cast throws ClassCastException, and the rest of setup is abandoned
      // through the catch block.
      EpbTableModel.intrudeTableWithOnlineDataModel(prostorestkTable);
      EpbTableModel.intrudeTableWithOnlineDataModel(prostoreStoreTable);
      EpbTableModel.intrudeTableWithOnlineDataModel(qtyTable);
      EpbTableModel.intrudeTableWithOnlineDataModel(historyTable);

      // historeEpbTableModel is the history table's model, spelled as it stands.
      final EpbTableModel prostorestkEpbTableModel = (EpbTableModel)prostorestkTable.getModel();
      final EpbTableModel prostoreStoreEpbTableModel = (EpbTableModel)prostoreStoreTable.getModel();
      final EpbTableModel qtyEpbTableModel = (EpbTableModel)qtyTable.getModel();
      final EpbTableModel historeEpbTableModel = (EpbTableModel)historyTable.getModel();

      // Each toolbar is registered with the model of its own table, so toolbar actions act on that
      // table only.
      this.prostorestkEpbTableToolBar.registerEpbTableModel(prostorestkEpbTableModel);
      this.prostoreStoreEpbTableToolBar.registerEpbTableModel(prostoreStoreEpbTableModel);
      this.qtyEpbTableToolBar.registerEpbTableModel(qtyEpbTableModel);
      this.historyEpbTableToolBar.registerEpbTableModel(historeEpbTableModel);

      // Name columns go through the shared custom convertor. STATUS_FLG is shown through the
      // STKMAS STATUS_FLG system constant instead of its raw value.
      prostorestkEpbTableModel.registerRenderingConvertor("SUPP_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("BRAND_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT1_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT2_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT3_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT4_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT5_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT6_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT7_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("CAT8_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STORE_NAME1", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));

      // REC_KEY uses the line-number format; prices use the unit-price format; every quantity-like
      // column, including the sold-over-N-days and month figures, uses the quantity format.
      prostorestkEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("PO_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("DAY30_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("DAY60_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("DAY90_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("DAY120_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("DAY180_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("AVG_SOLD_MTH", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("MTH_TO_CLEAR", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("MOQ", quantityFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
      prostorestkEpbTableModel.registerRenderingConvertor("UNDELIVER_PO_QTY", quantityFormattingRenderingConvertor);

      // The store table repeats most of the stock table's quantity columns and adds ORDER_QTY,
      // forecast and excess quantities.
      prostoreStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("ORDER_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("PO_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("DAY30_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("DAY60_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("DAY90_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("DAY120_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("DAY180_SOLD_QTY", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("AVG_SOLD_MTH", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("MTH_TO_CLEAR", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("MOQ", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("FORECAST_7DAY_SALES", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("FORECAST_14DAY_SALES ", quantityFormattingRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("EXCESS_QTY", quantityFormattingRenderingConvertor);

      // The qty table formats only the stock-position quantities, with no names or prices.
      qtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("PO_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
      qtyEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);

      // In history, DISC_NUM is formatted with the line-number convertor, not the price or
      // quantity one.
      historeEpbTableModel.registerRenderingConvertor("DOC_DATE",dateFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("LINE_NO",lineNumberFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("UOM_QTY",quantityFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("STK_QTY",quantityFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("LIST_PRICE",unitPriceFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("DISC_NUM",lineNumberFormattingRenderingConvertor);
      historeEpbTableModel.registerRenderingConvertor("NET_PRICE",unitPriceFormattingRenderingConvertor);

      // Parameters are registered on all four models after their convertors are in place.
      this.registerParameters(prostorestkEpbTableModel);
      this.registerParameters(prostoreStoreEpbTableModel);
      this.registerParameters(qtyEpbTableModel);
      this.registerParameters(historeEpbTableModel);

      // JTable picks a default renderer by column class and falls back along the superclass chain.
      // It has its own renderers for Number, Boolean and Date, so registering only Object would
      // leave those columns unstyled. Each listed class is therefore mapped to the same custom
      // renderer. The renderer is given the model so it can read row data.
      final ProstorestkTableCellRenderer customEpbTableCellRenderer = new ProstorestkTableCellRenderer(prostorestkEpbTableModel);
      this.prostorestkTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
      this.prostorestkTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

      // The store table gets the same full class mapping, with a renderer built on the store
      // model.
      final ProstoreStoreTableCellRenderer storeCustomEpbTableCellRenderer = new ProstoreStoreTableCellRenderer(prostoreStoreEpbTableModel);
      this.prostoreStoreTable.setDefaultRenderer(Object.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(String.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(Number.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(Boolean.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(Character.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(Date.class, storeCustomEpbTableCellRenderer);
      this.prostoreStoreTable.setDefaultRenderer(java.sql.Date.class, storeCustomEpbTableCellRenderer);
      // Sorting is off for the store table, so its rows stay in the order the model holds them.
      prostoreStoreEpbTableModel.setSortable(false);

      // ORDER_QTY is the only column made editable here, and it is edited through the shared
      // assignedQtyEditor.
      prostoreStoreEpbTableModel.setColumnEditable("ORDER_QTY", true);
      prostoreStoreEpbTableModel.registerEditorComponent("ORDER_QTY", assignedQtyEditor);

      // Title and per-user UI properties are applied after the tables are configured, so they also
      // cover the table components.
      EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
      EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

      // Script generation is provided with a null second argument, then listeners, triggers and UI
      // customisation follow in that order.
      EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
      setupListeners();

      setupTriggers();

      customizeUI();

      // The DEFPROCUREID application setting supplies an optional default procurement id.
      final String defProcureIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFPROCUREID");

      // A null or empty setting leaves the text field as it already is. Only a non-empty value
      // overwrites it.
      if(defProcureIdSetting!=null&&defProcureIdSetting.length()!=0){
          procureIdTextField.setText(defProcureIdSetting);
      }

      // The status combo starts on the "%" item.
      statusFlgSystemConstantComboBox.setSelectedItem("%");

      // select the radio button of today's weekday, Sunday being week 1
      final Calendar cal = Calendar.getInstance();
      // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and radio button weekN is
      // selected for value N. For example, Wednesday is 4, so week4RadioButton is selected. The
      // else branch can only be reached on Sunday (1), which selects week1. The day comes from the
      // default time zone and locale of Calendar.getInstance().
      cal.setTime(new Date());
      int weekIndex = cal.get(Calendar.DAY_OF_WEEK);
      if(weekIndex == Calendar.MONDAY){
          week2RadioButton.setSelected(true);
      }else if(weekIndex == Calendar.TUESDAY){
          week3RadioButton.setSelected(true);
      } else if(weekIndex == Calendar.WEDNESDAY){
        week4RadioButton.setSelected(true);
      } else if(weekIndex == Calendar.THURSDAY){
        week5RadioButton.setSelected(true);
      } else if(weekIndex == Calendar.FRIDAY){
        week6RadioButton.setSelected(true);
      } else if(weekIndex == Calendar.SATURDAY){
        week7RadioButton.setSelected(true);
      } else {
        week1RadioButton.setSelected(true);
      }

    } catch (Throwable throwable) {
      // Catching Throwable means even errors are logged and shown to the user instead of
      // propagating. The frame may then stay only partly set up, depending on which step failed.
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
}
