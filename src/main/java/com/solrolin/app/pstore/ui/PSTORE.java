/*
 * Runs the store procurement planning screen as an internal frame. The constructor calls preInit,
 * initComponents and postInit in order, so home settings exist before widgets and the four tables
 * become EpbTableModels before convertors, renderers and listeners are attached. Querying may
 * first write planning logs, then lists stock lines for a procurement. Selecting a line loads its
 * per-store rows, whose edited ORDER_QTY is saved to PROSTORE_LOG and totalled into the line.
 * isValueChange keeps programmatic row rewrites from reloading the store table.
 */
package com.solrolin.app.pstore.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import com.solrolin.app.pstore.internal.CustomRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import com.bririren.beans.ProstoreStore;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.ProstoreLog;
import com.bririren.pst.entity.ProstoreTrnLog;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.sql.Connection;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.awt.Color;
import java.util.Vector;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.solrolin.epbdtm.util.NumberTextField;
import java.util.Collections;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import org.jdesktop.beansbinding.BindingGroup;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * The EpbApplication methods at the top are what the hosting shell calls. The rest is private
 * screen logic, with most components kept as public fields.
 */
public class PSTORE extends JInternalFrame implements EpbApplication {

    /**
     * The frame's own home settings. preInit fills it before any component exists. postInit,
     * registerParameters, the queries and the name converters all read from this one instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * setParameters hands the caller's map and this one to copyParameters, so the frame does not
     * hold on to the caller's map.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * The same three texts appear again as literal defaults in the getMessage calls of the purge
     * and adjust handlers. Those calls do not read these constants, so editing a constant does not
     * change what the dialogs show.
     */
    public static final String MSG_ID_1 = "Are you sure to purge LOG?";
    public static final String MSG_ID_2 = "Failed to purge.";
    public static final String MSG_ID_3 = "Are you sure to do Inter Store Adjust?";
    private static final String OK = "OK";

    public String getAppCode() {
        // The same code becomes the home app code in preInit and so the APP_CODE parameter of
        // every table. doAdjust passes the same text literally to the web service.
        return "PSTORE";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        // Parameters are copied into this frame's own map before postSetParameters runs, so that
        // hook sees the new values.
        postSetParameters();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // This runs on a frame that is already built. Strings that postInit already handed to LOV
        // buttons and table parameters are not updated by it. Code that reads the home variable
        // when it runs, such as the query methods and the procure and supplier name lookups, sees
        // the new values.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        // The frame itself is the view, since PSTORE is the JInternalFrame.
        return this;
    }

    public Map<String, Object> getOutputs() {
        // The live output map is returned, not a copy, so callers see later changes.
        return outputMap;
    }

    // Takes the home settings from the shared session objects when none are given
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Any failure is logged and shown to the user rather than thrown, so construction can
        // continue with a partly filled home variable.
        try {
            // A null argument means no caller context; the org, location, charset and user then
            // come from the shared session objects.
            if (applicationHomeVariable == null) {
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                // The four values are copied one by one, so later changes to the caller's object
                // do not reach this frame.
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }
            // The app code is always set from getAppCode(), after either branch, so a
            // caller-supplied home app code is never kept.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable throwable) {
            // Most handlers below use this log-then-show pair. The exception is logged under the
            // runtime class name at the globally set level, then shown to the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

  /**
   * A field initialiser runs before the constructor body, so this convertor prepares its
   * statements on the shared connection before preInit. postInit registers this one instance on
   * many name columns of two tables, so those columns share its per-property caches.
   */
  private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();

  /**
   * Single editor instance, bound only to the ORDER_QTY column of the store table in postInit.
   */
  private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();

  /**
   * Collector buttons pick several ids at once. The query methods read the choice through
   * getSelectedKeysInClause, and setupListeners wraps each button's action to switch the matching
   * single-value fields on or off.
   */
  private GeneralCollectorButton brandIdCollectorButton;

  /**
   * LOV buttons each put one picked id into the text field given by
   * setTextFieldForValueAtPosition1 in initComponents. That edit then fires the name binding of
   * the field.
   */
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

  /**
   * Purchase history for the selected stock line, loaded by refreshHistory from ENQPO.
   */
  public JTable historyTable;

  public GeneralLovButton procureIdLovButton;

  /**
   * The procurement id here drives every query, the log purge and both plan dialogs. postInit and
   * the view plan handler can preset it from DEFPROCUREID.
   */
  public JTextField procureIdTextField;

  public EpbTableToolBar prostoreStoreEpbTableToolBar;

  /**
   * Per-store rows for the selected stock line, loaded by the selection listener. ORDER_QTY is
   * made editable here, and edits are saved by ProstoreStoreTableCellEditorListener.
   */
  public JTable prostoreStoreTable;

  public EpbTableToolBar prostorestkEpbTableToolBar;

  /**
   * The main list of stock lines from doQueryButtonActionPerformed. A single selected row here
   * drives the store, history and quantity tables.
   */
  public JTable prostorestkTable;

  public EpbTableToolBar qtyEpbTableToolBar;

  /**
   * Store-level stock positions for the selected line, loaded by refreshQty from INV_STORE_ATTR.
   */
  public JTable qtyTable;

  /**
   * Its items come from the STATUS_FLG system constants of ENQSTKMAS, set in initComponents.
   */
  public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;

  /**
   * Picks the second stock bound. With the default operators, stkId gives the lower end and stkId2
   * the upper end of a range.
   */
  public GeneralLovButton stkId2LovButton;

  private GeneralCollectorButton stkIdCollectorButton;

  public GeneralLovButton stkIdLovButton;

  private GeneralCollectorButton suppIdCollectorButton;

  public GeneralLovButton suppIdLovButton;

  /**
   * The week buttons choose which REP_WEEKn_FLG of SUPPLIER_STKMAS_SUPP must be Y. The queries
   * test weeks 2 to 7 in order and use week 1 when none of those is selected.
   */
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

      // From brand on, each criterion has both an LOV and a collector button, so each block below
      // sets the same three values on two buttons.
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

      // The supplier buttons get the home organisation as well. The supplier name binding in
      // initComponents also adds its own orgId filter when it looks up the name.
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
      // Each cast works only after the intrude call for the same table. The four models are then
      // kept in locals and handed to the toolbars, convertors, parameters and renderers below.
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
      // Name columns hold an id aliased in the SQL, for example SUPP_ID AS SUPP_NAME. The custom
      // convertor replaces that id with the looked-up name for display.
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
      // For STORE_NAME1 the convertor binds the row's STORE_ID1 column, so a row without that
      // value shows an empty string.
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
      // UNDELIVER_PO_QTY is also read by the stock renderer when it decides on red highlighting.
      prostorestkEpbTableModel.registerRenderingConvertor("UNDELIVER_PO_QTY", quantityFormattingRenderingConvertor);

      // The store table repeats most of the stock table's quantity columns and adds ORDER_QTY,
      // forecast and excess quantities.
      prostoreStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
      prostoreStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
      // ORDER_QTY is also the column that the cell editor listener reads back and saves.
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
      // Forecast and excess figures are selected only in the store rows. EXCESS_QTY also drives
      // the store renderer's red highlighting.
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
      // registerParameters catches its own errors, so a failure on one model is reported and the
      // remaining models are still registered.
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
      // setupListeners casts the table models and reaches their data models, so it has to run
      // after the intrude calls above.
      setupListeners();

      setupTriggers();

      // customizeUI also loads the NEWITEM setting, which decides whether the stock query includes
      // items not yet planned.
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

    /**
     * Each of these listeners is created once with the frame and registered in setupListeners. As
     * inner classes they read this frame's tables, fields and isValueChange directly.
     */
    private final ProstorestkTableListSelectionListener prostorestkTableListSelectionListener = new ProstorestkTableListSelectionListener();

    private final ProstoreStoreTableCellEditorListener prostoreStoreTableCellEditorListener = new ProstoreStoreTableCellEditorListener();

    private final ProstoreStoreTableDataModelListener prostoreStoreTableDataModelListener = new ProstoreStoreTableDataModelListener();

    private final ProstorestkTableDataModelListener prostorestkTableDataModelListener = new ProstorestkTableDataModelListener();

    /**
     * Starts as Y. customizeUI replaces it with the NEWITEM setting when one exists, and the stock
     * query adds unplanned STKMAS items only when the value equals "Y" exactly.
     */
    private String newItemSetting = "Y";

    public JTextField brandIdTextField;

    /**
     * Read-only name fields like this one are written by the auto bindings in initComponents.
     * setupListeners disables them together with their id field while a collection is active.
     */
    public JTextField brandNameTextField;

    public JTextField cat1IdTextField;

    public JTextField cat1NameTextField;

    public JTextField cat2IdTextField;

    public JTextField cat2NameTextField;

    public JTextField cat3IdTextField;

    public JTextField cat3NameTextField;

    public JTextField cat4IdTextField;

    public JTextField cat4NameTextField;

    public JTextField cat5IdTextField;

    public JTextField cat5NameTextField;

    public JTextField cat6IdTextField;

    public JTextField cat6NameTextField;

    public JTextField cat7IdTextField;

    public JTextField cat7NameTextField;

    public JTextField cat8IdTextField;

    public JTextField cat8NameTextField;

    private JPanel infoStoreJPanel;

    /**
     * customizeUI passes all three split panes to customizeSplitPane.
     */
    public JSplitPane innerVerticalSplitPane;

    private JSplitPane lowerSplitPane;

    /**
     * loadPicture scales the stock image to this label, which the picture tab fixes at 110 by 110
     * pixels.
     */
    public JLabel pictureLabel;

    /**
     * Holds the operator for the second stock bound. Its selected text is placed into the SQL
     * between STK_ID and the quoted id.
     */
    public JComboBox stkId2ComboBox;

    public JTextField stkId2TextField;

    /**
     * Holds the operator for the first stock bound, used the same way. Its list defaults to "=".
     */
    public JComboBox stkIdComboBox;

    public JTextField stkIdTextField;

    public JTextField stkName2TextField;

    public JTextField stkNameTextField;

    /**
     * Typed supplier ids are compared with =, while typed brand and category ids use LIKE.
     */
    public JTextField suppIdTextField;

    public JTextField suppNameTextField;

    public JSplitPane verticalSplitPane;

    /**
     * setButtonEnable turns this off at the start of a query, and the stock data model listener
     * turns it on again when the load finishes.
     */
    public JButton viewPlanButton;

    private void postSetParameters() {
       
    }

    private void customizeUI() {
        try {
            Map<Component, Component> mapping;
            
            // customizeSplitPane returns a map from each original child to the panel that now
            // stands in for it, so infoStoreJPanel's replacement is found there and shrunk. If the
            // map has no entry for it, the call throws and the NEWITEM read below is skipped,
            // leaving newItemSetting at Y.
            mapping = EpbApplicationUtility.customizeSplitPane(lowerSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(infoStoreJPanel)).shrink();
            // Only the lower pane's mapping is needed, so the other two results are dropped.
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            
            // The NEWITEM app setting replaces the default; a missing setting comes back as null
            // and falls back to "Y", keeping the field's initial value.
            newItemSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "NEWITEM");
            newItemSetting = newItemSetting == null ? "Y" : newItemSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {

    }

    /**
     * Registers the table listeners and wraps each collector button's action
     * so that the matching single-value fields are disabled while records are selected.
     */
    private void setupListeners() {
        // Any failure here is logged and shown, and all registrations after the failing one are
        // left undone.
        try {
            // Listeners are registered on the selection model and on the underlying data models
            // rather than the JTables, so they react to data reloads as well as user actions.
            prostorestkTable.getSelectionModel().addListSelectionListener(prostorestkTableListSelectionListener);
            // The cell editor listener is attached to the editor shared by all Object-typed
            // columns, so it fires for any cell edited through that default editor.
            prostoreStoreTable.getDefaultEditor(Object.class).addCellEditorListener(prostoreStoreTableCellEditorListener);
            ((EpbTableModel) prostorestkTable.getModel()).getDataModel().addDataModelListener(prostorestkTableDataModelListener);
            ((EpbTableModel) prostoreStoreTable.getModel()).getDataModel().addDataModelListener(prostoreStoreTableDataModelListener);

            // The collector button's first registered listener is taken out and re-run inside a
            // wrapper, so the field toggling always happens after the collector has updated its
            // selected records; this assumes the button has at least one listener, otherwise the
            // array access throws and the outer catch skips every later button.
            final ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            // The original is removed before the wrapper is added, so it does not run twice: the
            // wrapper already calls it.
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    stkIdCollectorButtonActionListener.actionPerformed(e);
                    // A null selection and an empty selection both count as no records chosen, so
                    // the single-value stock fields stay enabled in either case.
                    boolean selectedRecordsEmpty = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();
                    // Both the first and second stock code fields are disabled together, because a
                    // collected set of stock records takes the place of either single stock entry.
                    stkIdComboBox.setEnabled(selectedRecordsEmpty);
                    stkId2ComboBox.setEnabled(selectedRecordsEmpty);
                    stkIdTextField.setEnabled(selectedRecordsEmpty);
                    stkNameTextField.setEnabled(selectedRecordsEmpty);
                    stkIdLovButton.setEnabled(selectedRecordsEmpty);
                    stkId2TextField.setEnabled(selectedRecordsEmpty);
                    stkName2TextField.setEnabled(selectedRecordsEmpty);
                    stkId2LovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // The same wrap-and-rerun pattern as the stock button: the original listener must run
            // first so getSelectedRecords reflects the new choice.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    brandIdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = brandIdCollectorButton.getSelectedRecords() == null || brandIdCollectorButton.getSelectedRecords().isEmpty();
                    brandIdTextField.setEnabled(selectedRecordsEmpty);
                    brandNameTextField.setEnabled(selectedRecordsEmpty);
                    brandIdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // Each category level from 1 to 8 repeats this pattern independently; a selection at
            // one level disables only that level's code, name and LOV button.
            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                    cat1IdTextField.setEnabled(selectedRecordsEmpty);
                    cat1NameTextField.setEnabled(selectedRecordsEmpty);
                    cat1IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // Categories 2 to 8 repeat the category 1 block with their own level number. Each
            // wrapper closes over its own original listener, so the blocks do not share state.
            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                    cat2IdTextField.setEnabled(selectedRecordsEmpty);
                    cat2NameTextField.setEnabled(selectedRecordsEmpty);
                    cat2IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                    cat3IdTextField.setEnabled(selectedRecordsEmpty);
                    cat3NameTextField.setEnabled(selectedRecordsEmpty);
                    cat3IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                    cat4IdTextField.setEnabled(selectedRecordsEmpty);
                    cat4NameTextField.setEnabled(selectedRecordsEmpty);
                    cat4IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                    cat5IdTextField.setEnabled(selectedRecordsEmpty);
                    cat5NameTextField.setEnabled(selectedRecordsEmpty);
                    cat5IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                    cat6IdTextField.setEnabled(selectedRecordsEmpty);
                    cat6NameTextField.setEnabled(selectedRecordsEmpty);
                    cat6IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                    cat7IdTextField.setEnabled(selectedRecordsEmpty);
                    cat7NameTextField.setEnabled(selectedRecordsEmpty);
                    cat7IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                    cat8IdTextField.setEnabled(selectedRecordsEmpty);
                    cat8NameTextField.setEnabled(selectedRecordsEmpty);
                    cat8IdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });

            // The supplier collector follows the same rule: while any supplier records are
            // collected, the single supplier code, name and LOV lookup are disabled.
            final ActionListener suppIdCollectorButtonActionListener = suppIdCollectorButton.getActionListeners()[0];
            suppIdCollectorButton.removeActionListener(suppIdCollectorButtonActionListener);
            suppIdCollectorButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    suppIdCollectorButtonActionListener.actionPerformed(e);
                    boolean selectedRecordsEmpty = suppIdCollectorButton.getSelectedRecords() == null || suppIdCollectorButton.getSelectedRecords().isEmpty();
                    suppIdTextField.setEnabled(selectedRecordsEmpty);
                    suppNameTextField.setEnabled(selectedRecordsEmpty);
                    suppIdLovButton.setEnabled(selectedRecordsEmpty);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * register relative parameters for dataModel
     * @param epbTableModel DataSource for JTables
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        // Registers the home charset, organisation, location, app code and user as named
        // parameters on the given table model.
        try {
            // Each call passes the string the home variable holds at this moment, so later changes
            // to the home variable do not reach these models.
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            // APP_CODE is PSTORE here, because preInit sets the home app code from getAppCode.
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each table model is cleaned up before the frame is disposed; if any cleanup throws, the
     * remaining models are left and dispose is not reached.
     */
    private void doFormWindowClosing() {
        try {
            ((EpbTableModel)this.historyTable.getModel()).cleanUp();
            ((EpbTableModel)this.qtyTable.getModel()).cleanUp();
            ((EpbTableModel)this.prostoreStoreTable.getModel()).cleanUp();
            ((EpbTableModel)this.prostorestkTable.getModel()).cleanUp();
            
            // This is where the frame closes: initComponents sets DO_NOTHING_ON_CLOSE and routes
            // the close box to this method.
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The selection listener, both detail refreshes and the cell editor listener use this to find
     * the single selected stock row. For example, if the sort makes view row 0 show model row 4,
     * selecting the top row returns 4.
     */
    private int getModelIndex(JTable jTable){
        try {
            // Returns -1 unless exactly one row is selected, so callers get no index when the
            // selection is empty or spans several rows.
            if(jTable.getSelectedRowCount() != 1){
                return -1;
            }else{
                int rowIndex = jTable.getSelectedRows()[0];
                // The view index is converted to the model index so that a sorted or filtered
                // table still maps to the right data row.
                return jTable.convertRowIndexToModel(rowIndex);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Errors also yield -1, so callers treat a failure the same as having no single
            // selection.
            return -1;
        }
    }

    /**
     * The stock image is scaled to fit pictureLabel, so the label should already be sized when
     * this is called.
     */
    private void loadPicture(String stkId) {
        // Whatever icon the utility returns for this id replaces the current one. That includes
        // the null id the selection listener passes.
        Icon stkImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stkImage);
    }

    /**
     * Only the view plan button follows this flag.
     */
    private void setButtonEnable(boolean bool){
        viewPlanButton.setEnabled(bool);
    }

    /**
     * Writes planning logs for the typed procurement just before the stock query. When DEFSTOREID
     * is set, it rebuilds this site's PROSTORE_TRN_LOG from suggested transfers. When AUTOGENCONT
     * is Y, it writes one PROSTORE_LOG order per matching PROSTORE_STORE row, using that stock's
     * first supplier. It rebuilds the query's criteria clauses, so both steps cover the same stock
     * as the query. It returns true only when the order logs were saved; every other path, errors
     * included, returns false.
     */
    private boolean autoCreateLogAfterQuery() {
        try {
            // Both settings are read on every call, so changing either one takes effect at the
            // next query.
            String autoGenContSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOGENCONT");
            String defStoreIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSTOREID");
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The id is used as typed. Quotes are doubled only where it is pasted into SQL text
            // below.
            String procureId = procureIdTextField.getText();
            
            // LIKE '%' matches any non-null status, so this filter drops only rows whose status is
            // null.
            String statusFlg = "%";
            
            // Get criteria values
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            String brandIdInClause = brandIdCollectorButton.getSelectedKeysInClause();
            String cat1IdInClause = cat1IdCollectorButton.getSelectedKeysInClause();
            String cat2IdInClause = cat2IdCollectorButton.getSelectedKeysInClause();
            String cat3IdInClause = cat3IdCollectorButton.getSelectedKeysInClause();
            String cat4IdInClause = cat4IdCollectorButton.getSelectedKeysInClause();
            String cat5IdInClause = cat5IdCollectorButton.getSelectedKeysInClause();
            String cat6IdInClause = cat6IdCollectorButton.getSelectedKeysInClause();
            String cat7IdInClause = cat7IdCollectorButton.getSelectedKeysInClause();
            String cat8IdInClause = cat8IdCollectorButton.getSelectedKeysInClause();
            String suppIdInClause = suppIdCollectorButton.getSelectedKeysInClause();
            // The week buttons share one group, so exactly one of these seven flags is Y.
            String repWeek1Flg = week1RadioButton.isSelected() ? "Y" : "N";
            String repWeek2Flg = week2RadioButton.isSelected() ? "Y" : "N";
            String repWeek3Flg = week3RadioButton.isSelected() ? "Y" : "N";
            String repWeek4Flg = week4RadioButton.isSelected() ? "Y" : "N";
            String repWeek5Flg = week5RadioButton.isSelected() ? "Y" : "N";
            String repWeek6Flg = week6RadioButton.isSelected() ? "Y" : "N";
            String repWeek7Flg = week7RadioButton.isSelected() ? "Y" : "N";

            // Each clause stays empty unless its criterion is given. When used, it starts with "
            // AND ", so it can be appended directly to the stock subquery.
            String stkClause = "";
            String brandClause = "";
            String cat1Clause = "";
            String cat2Clause = "";
            String cat3Clause = "";
            String cat4Clause = "";
            String cat5Clause = "";
            String cat6Clause = "";
            String cat7Clause = "";
            String cat8Clause = "";
            String suppClause = "";

            // A collector selection takes priority. The two typed stock bounds are used only when
            // no stock records were collected.
            if (stkIdInClause != null && !stkIdInClause.isEmpty()) {
                stkClause = " AND " + stkIdInClause;
            } else {

                if (stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                    // The chosen operator goes between STK_ID and the quoted id. For example, >=
                    // with A100 gives " AND STK_ID >='A100'", and quotes inside the id are
                    // doubled.
                    stkClause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'" + stkIdTextField.getText().replace("'", "''") + "'";
                }

                if (stkId2TextField.getText() != null && stkId2TextField.getText().length() > 0) {
                    // The second bound is appended, so >= A100 together with <= A199 gives both
                    // conditions, which form a range.
                    stkClause = stkClause + " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                }
            }


            if (brandIdInClause != null && !brandIdInClause.isEmpty()) {
                brandClause = " AND " + brandIdInClause;
            } else if (brandIdTextField.getText() != null && brandIdTextField.getText().length() > 0) {
                // Typed brand and category ids are matched with LIKE, so a value containing % or _
                // acts as a pattern. For example, NK% matches every brand starting with NK.
                brandClause = " AND BRAND_ID LIKE '" + brandIdTextField.getText().replace("'", "''") + "'";
            }

            if (cat1IdInClause != null && !cat1IdInClause.isEmpty()) {
                cat1Clause = " AND " + cat1IdInClause;
            } else if (cat1IdTextField.getText() != null && cat1IdTextField.getText().length() > 0) {
                cat1Clause = " AND CAT1_ID LIKE '" + cat1IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat2IdInClause != null && !cat2IdInClause.isEmpty()) {
                cat2Clause = " AND " + cat2IdInClause;
            } else if (cat2IdTextField.getText() != null && cat2IdTextField.getText().length() > 0) {
                cat2Clause = " AND CAT2_ID LIKE '" + cat2IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat3IdInClause != null && !cat3IdInClause.isEmpty()) {
                cat3Clause = " AND " + cat3IdInClause;
            } else if (cat3IdTextField.getText() != null && cat3IdTextField.getText().length() > 0) {
                cat3Clause = " AND CAT3_ID LIKE '" + cat3IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat4IdInClause != null && !cat4IdInClause.isEmpty()) {
                cat4Clause = " AND " + cat4IdInClause;
            } else if (cat4IdTextField.getText() != null && cat4IdTextField.getText().length() > 0) {
                cat4Clause = " AND CAT4_ID LIKE '" + cat4IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat5IdInClause != null && !cat5IdInClause.isEmpty()) {
                cat5Clause = " AND " + cat5IdInClause;
            } else if (cat5IdTextField.getText() != null && cat5IdTextField.getText().length() > 0) {
                cat5Clause = " AND CAT5_ID LIKE '" + cat5IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat6IdInClause != null && !cat6IdInClause.isEmpty()) {
                cat6Clause = " AND " + cat6IdInClause;
            } else if (cat6IdTextField.getText() != null && cat6IdTextField.getText().length() > 0) {
                cat6Clause = " AND CAT6_ID LIKE '" + cat6IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat7IdInClause != null && !cat7IdInClause.isEmpty()) {
                cat7Clause = " AND " + cat7IdInClause;
            } else if (cat7IdTextField.getText() != null && cat7IdTextField.getText().length() > 0) {
                cat7Clause = " AND CAT7_ID LIKE '" + cat7IdTextField.getText().replace("'", "''") + "'";
            }

            if (cat8IdInClause != null && !cat8IdInClause.isEmpty()) {
                cat8Clause = " AND " + cat8IdInClause;
            } else if (cat8IdTextField.getText() != null && cat8IdTextField.getText().length() > 0) {
                cat8Clause = " AND CAT8_ID LIKE '" + cat8IdTextField.getText().replace("'", "''") + "'";
            }

            if (suppIdInClause != null && !suppIdInClause.isEmpty()) {
                
                // A supplier filter becomes a stock subquery on SUPPLIER_STKMAS_SUPP for the home
                // organisation. It keeps only suppliers flagged Y for the selected week: weeks 2
                // to 7 are tested in turn, and week 1 is the fallback.
                suppClause = " AND STK_ID IN " +
                        "(SELECT STK_ID FROM SUPPLIER_STKMAS_SUPP " +
                        "WHERE " + suppIdInClause +
                        " AND ORG_ID = '" + orgId + "' " +
                        ("Y".equals(repWeek2Flg) ? " AND REP_WEEK2_FLG = 'Y'" :
                            "Y".equals(repWeek3Flg) ? " AND REP_WEEK3_FLG = 'Y'" :
                                "Y".equals(repWeek4Flg) ? " AND REP_WEEK4_FLG = 'Y'" :
                                    "Y".equals(repWeek5Flg) ? " AND REP_WEEK5_FLG = 'Y'" :
                                        "Y".equals(repWeek6Flg) ? " AND REP_WEEK6_FLG = 'Y'" :
                                            "Y".equals(repWeek7Flg) ? " AND REP_WEEK7_FLG = 'Y'"
                        : " AND REP_WEEK1_FLG = 'Y'"
                        ) +
                        ")";
            } else if (suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                
                // The typed supplier id is compared with = rather than LIKE, unlike the brand and
                // category fields, but the week test is the same.
                suppClause = " AND STK_ID IN " +
                        "(SELECT STK_ID FROM SUPPLIER_STKMAS_SUPP " +
                        "WHERE SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "' " +
                        "AND ORG_ID = '" + orgId + "' " +
                        ("Y".equals(repWeek2Flg) ? " AND REP_WEEK2_FLG = 'Y'" :
                            "Y".equals(repWeek3Flg) ? " AND REP_WEEK3_FLG = 'Y'" :
                                "Y".equals(repWeek4Flg) ? " AND REP_WEEK4_FLG = 'Y'" :
                                    "Y".equals(repWeek5Flg) ? " AND REP_WEEK5_FLG = 'Y'" :
                                        "Y".equals(repWeek6Flg) ? " AND REP_WEEK6_FLG = 'Y'" :
                                            "Y".equals(repWeek7Flg) ? " AND REP_WEEK7_FLG = 'Y'"
                        : " AND REP_WEEK1_FLG = 'Y'"
                        ) +
                        ")";
            }
            
            // Without a procurement id nothing is written and the clauses built above are
            // discarded.
            if (procureId == null || procureId.length() == 0) {
                return false;
            }
            
            // Create transfer logs between the stores and the default store
            if(defStoreIdSetting != null && defStoreIdSetting.trim().length() != 0){
                List<ProstoreStore> prostoreStoreTrns = new ArrayList<>();
                // The STKMAS subquery keeps stock with no organisation, stock of the home
                // organisation, or stock of its master organisation in EP_ORG. It then narrows the
                // list with every criteria clause.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROSTORE_STORE "
                        + "WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' "
                        + "AND ORG_ID = '" + orgId + "' "
                        + "AND (NVL(SUGGEST_TRN_IN_QTY, 0) > 0 OR NVL(SUGGEST_TRN_OUT_QTY, 0) > 0) "
                        + "AND STK_ID IN (SELECT STK_ID FROM STKMAS "
                        + "WHERE (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) AND STATUS_FLG LIKE '" + statusFlg +"' "
                                + stkClause + brandClause + cat1Clause + cat2Clause + cat3Clause + cat4Clause
                                + cat5Clause + cat6Clause + cat7Clause + cat8Clause + suppClause
                        + ")", ProstoreStore.class);

                // The old transfer logs are cleared only when this result is non-empty, so a query
                // with no suggested transfers leaves the site's previous PROSTORE_TRN_LOG rows in
                // place.
                if (!entities.isEmpty()) {
                    for (Object object : entities) {
                        prostoreStoreTrns.add((ProstoreStore) object);
                    }
                    entities.clear();

                    List toPerisistList = new ArrayList<>();

                    // Keys for new transfer logs count down from the negated current time. For
                    // example, 1712345678901 gives -1712345678901, then -1712345678902, and so on,
                    // one per log.
                    long recKeyInit = System.currentTimeMillis() * -1L;

                    // The delete filters on the site number alone, so every procurement's transfer
                    // logs for this site are removed before the new set is written.
                    EpbApplicationUtility.execute(
                            "DELETE FROM PROSTORE_TRN_LOG WHERE SITE_NUM = ?",
                             Arrays.asList(new Object[]{
                                EpbSharedObjects.getSiteNum()
                    }));

                    for (ProstoreStore prostoreStore : prostoreStoreTrns) {
                        // An outward transfer goes from the row's store to the default store.
                        // storeId1 is the row's store, storeId2 is DEFSTOREID, and the quantity is
                        // SUGGEST_TRN_OUT_QTY.
                        if(prostoreStore.getSuggestTrnOutQty() != null && prostoreStore.getSuggestTrnOutQty().compareTo(BigDecimal.ZERO) > 0){

                            ProstoreTrnLog newProstoreTrnLog = new ProstoreTrnLog();
                            // Matching properties are copied first, so the fields set after this
                            // call override anything copied from the store row.
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreTrnLog);
                            newProstoreTrnLog.setRecKey(BigDecimal.valueOf(recKeyInit--));
                            newProstoreTrnLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            newProstoreTrnLog.setStoreId1(prostoreStore.getStoreId());
                            newProstoreTrnLog.setStoreId2(defStoreIdSetting);
                            newProstoreTrnLog.setSuggestTrnQty(prostoreStore.getSuggestTrnOutQty());

                            toPerisistList.add(newProstoreTrnLog);
                        }

                        // A row with both suggestions positive gives two logs, one in each
                        // direction, with consecutive keys.
                        if(prostoreStore.getSuggestTrnInQty() != null && prostoreStore.getSuggestTrnInQty().compareTo(BigDecimal.ZERO) > 0){

                            ProstoreTrnLog newProstoreTrnLog = new ProstoreTrnLog();
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreTrnLog);
                            newProstoreTrnLog.setRecKey(BigDecimal.valueOf(recKeyInit--));
                            newProstoreTrnLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            // An inward transfer reverses the stores: from DEFSTOREID into the
                            // row's store, with SUGGEST_TRN_IN_QTY.
                            newProstoreTrnLog.setStoreId1(defStoreIdSetting);
                            newProstoreTrnLog.setStoreId2(prostoreStore.getStoreId());
                            newProstoreTrnLog.setSuggestTrnQty(prostoreStore.getSuggestTrnInQty());

                            toPerisistList.add(newProstoreTrnLog);
                        }
                    }

                    if(!toPerisistList.isEmpty()){
                        // Both directions are saved in one merge-or-persist call. The method then
                        // goes on to the order step, whatever that call returns.
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList);
                    }
                }
            }
            
            // Create order logs for the suggested order quantities
            if (autoGenContSetting != null && "Y".equals(autoGenContSetting)) {

                if (procureId == null || procureId.length() == 0) {
                    return false;
                }

                List<ProstoreStore> prostoreStores = new ArrayList<>();
                // Only rows with a positive SUGGEST_ORDER_QTY are taken, under the same
                // organisation and criteria subquery as the transfer step.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROSTORE_STORE "
                        + "WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' "
                        + "AND ORG_ID = '" + orgId + "' "
                        + "AND NVL(SUGGEST_ORDER_QTY, 0) > 0 "
                        + "AND STK_ID IN (SELECT STK_ID FROM STKMAS "
                        + "WHERE (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) AND STATUS_FLG LIKE '" + statusFlg +"' "
                                + stkClause + brandClause + cat1Clause + cat2Clause + cat3Clause + cat4Clause
                                + cat5Clause + cat6Clause + cat7Clause + cat8Clause + suppClause
                        + ")", ProstoreStore.class);

                if (!entities.isEmpty()) {
                    for (Object object : entities) {
                        prostoreStores.add((ProstoreStore) object);
                    }
                    entities.clear();
                }

                // With no matching rows the method returns false before anything is deleted or
                // written.
                if (prostoreStores.isEmpty()) {
                    return false;
                }

                List toPerisistList = new ArrayList<>();
                for (ProstoreStore prostoreStore : prostoreStores) {

                    // Unlike suppClause, this filter applies the supplier ids straight to
                    // STKMAS_SUPP and ignores the week flags.
                    String suppFilterClause = "";
                    if (suppIdInClause != null && !suppIdInClause.isEmpty()) {
                        suppFilterClause = " AND " + suppIdInClause;
                    } else if (suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                        suppFilterClause = " AND SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "'";
                    }

                    // Suppliers are sorted by SORT_NUM, then SUPP_ID, so the first row is the
                    // preferred supplier, and ties on SORT_NUM go to the lower supplier id.
                    String stkmasSuppSql = "SELECT * FROM STKMAS_SUPP "
                            + "WHERE STK_ID = ? "
                            + "AND ORG_ID = ? "
                            + suppFilterClause + " ORDER BY SORT_NUM, SUPP_ID ASC";

                    // This lookup goes through LocalPersistence with bound parameters, unlike the
                    // pullEntities calls above.
                    List<Object> stkmasSupps = LocalPersistence.getResultList(StkmasSupp.class, stkmasSuppSql, new Object[]{prostoreStore.getStkId(), orgId});

                    if (stkmasSupps.isEmpty()) {
                        // Stock with no supplier row for the home organisation, or none matching
                        // the supplier filter, gets no order log.
                        continue;
                    }

                    // only take first item
                    for (Iterator stkmasSuppIterator = stkmasSupps.iterator(); stkmasSuppIterator.hasNext();) {

                        Object object = stkmasSuppIterator.next();
                        StkmasSupp stkmasSupp = (StkmasSupp) object;

                        // To check if log already exists or not
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, prostoreStore.getRecKey());

                        // If a log with the same rec key already exists, do not create new log
                        if (prostoreLog == null) {
                            ProstoreLog newProstoreLog = new ProstoreLog();
                            EpbBeansUtility.tryToCopyContent(prostoreStore, newProstoreLog);
                            newProstoreLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                            // ORDER_QTY and SUGGEST_ORDER_QTY both start from the suggestion.
                            // Supplier, currency and price come from the chosen STKMAS_SUPP row.
                            newProstoreLog.setOrderQty(prostoreStore.getSuggestOrderQty());
                            newProstoreLog.setSuggestOrderQty(prostoreStore.getSuggestOrderQty());
                            newProstoreLog.setSuppId(stkmasSupp.getSuppId());
                            newProstoreLog.setCurrId(stkmasSupp.getCurrId());
                            newProstoreLog.setNetPrice(stkmasSupp.getNetPrice());

                            // delete everything inside prostore_log with the same STK_ID, before merge new set of records
                            String stkattr1 = prostoreStore.getStkattr1();
                            String stkattr2 = prostoreStore.getStkattr2();
                            // Attribute filters join the delete only when the store row has them.
                            // A row without attributes therefore clears every other log for that
                            // stock, procurement and organisation.
                            boolean hasStkattr1 = stkattr1 != null && !stkattr1.isEmpty();
                            boolean hasStkattr2 = stkattr2 != null && !stkattr2.isEmpty();
                            List<Object> deleteParams = new ArrayList<>();
                            deleteParams.add(prostoreStore.getStkId());
                            deleteParams.add(procureId);
                            deleteParams.add(orgId);
                            if (hasStkattr1) {
                                deleteParams.add(stkattr1);
                            }
                            if (hasStkattr2) {
                                deleteParams.add(stkattr2);
                            }
                            // The final REC_KEY != ? spares the row that carries this new log's
                            // own key. Parameters are added in the same order as the placeholders.
                            deleteParams.add(newProstoreLog.getRecKey());
                            EpbApplicationUtility.execute(
                                    "DELETE FROM PROSTORE_LOG WHERE STK_ID = ? AND PROCURE_ID = ? AND ORG_ID = ? " + (hasStkattr1 ? "AND STKATTR1 = ? " : "") + (hasStkattr2 ? "AND STKATTR2 = ? " : "") + " AND REC_KEY != ?",
                                    deleteParams);

                            toPerisistList.add(newProstoreLog);
                        }
                        break; // as the query is already ordered by SORT_NUM ASC, ignore the rest of stkmas_supp.
                    }

                    stkmasSupps.clear();
                }

                // If every row was skipped, for example because its log already existed, nothing
                // is saved and false is returned.
                if (toPerisistList.isEmpty()) {
                    return false;
                }

                // The boolean from merge-or-persist becomes this method's result.
                return EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList);
            }


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached when AUTOGENCONT is not Y, or after an error has been reported.
        return false;
    }

    /**
     * Fills the history tab for the one selected stock line, or leaves it empty when there is
     * none. The ENQPO query is filtered by the home organisation, the line's supplier, stock and
     * five attributes, and status E or F.
     */
    private void refreshHistory() {
        try {
            // Both casts depend on postInit having intruded these tables.
            EpbTableModel stkTableModel = (EpbTableModel) prostorestkTable.getModel();
            EpbTableModel historyTableModel = (EpbTableModel) historyTable.getModel();
            // The detail table is emptied before the selection check, so it is left blank rather
            // than stale when no valid row is selected.
            historyTableModel.cleanUp();

            // A selection of two or more stock lines also gives -1, so it empties the history tab.
            int modelIndex = getModelIndex(prostorestkTable);
            // This rejects both "no selection" (negative) and an index past the current row count,
            // which would make the value lookup fail.
            if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                return;
            }

            Map<String, Object> columnToValueMapping = stkTableModel.getColumnToValueMapping(modelIndex);

            // The home organisation is used here, not the row's own ORG_ID.
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A null cell becomes an empty string, so each "=" condition below still receives a
            // value.
            String suppId = (columnToValueMapping.get("SUPP_ID") == null ? "" : columnToValueMapping.get("SUPP_ID").toString());
            String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());

            // The column, operator and value arrays are matched by position. The entry starting
            // with "\b" is passed with a null operator and a null value, so adding or removing a
            // condition means editing all three arrays at the same index.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "ENQPO",
                    new String[]{"DOC_DATE", "DOC_ID", "LINE_NO", "STK_ID", "NAME",
                        "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE",
                        "DISC_CHR", "DISC_NUM", "NET_PRICE", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                        "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                        "REC_KEY", "LINE_REC_KEY", "LOC_ID", "ORG_ID"},
                    new String[]{"ORG_ID", "SUPP_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "\bSTATUS_FLG IN ('E', 'F')"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{orgId, suppId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null},
                    null,
                    null,
                    new String[]{"DOC_DATE", "DOC_ID"},
                    new boolean[]{false, true});

            // This table has no data model listener, so nothing post-processes its rows once the
            // load finishes.
            historyTableModel.query(sql);

        } catch (Throwable throwable) {
            // Any failure, including a failed query, is logged and then shown to the user instead
            // of escaping the Swing handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the quantity tab with INV_STORE_ATTR rows for the selected stock line. Only stores
     * listed for the line's procurement in PROSTOREMAS_STORE are included, sorted by STORE_ID.
     */
    private void refreshQty() {
        try {
            EpbTableModel stkTableModel = (EpbTableModel) prostorestkTable.getModel();
            EpbTableModel qtyTableModel = (EpbTableModel) qtyTable.getModel();
            // This is cleared first for the same reason as the history table: no selection leaves
            // it empty.
            qtyTableModel.cleanUp();

            // As in refreshHistory, zero or several selected lines give -1 and leave the tab
            // empty.
            int modelIndex = getModelIndex(prostorestkTable);
            if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                return;
            }

            Map<String, Object> columnToValueMapping = stkTableModel.getColumnToValueMapping(modelIndex);

            String orgId = applicationHomeVariable.getHomeOrgId();
            // Only PROCURE_ID is placed inside the hand-built subquery below. The other values go
            // through the value array.
            String procureId = (columnToValueMapping.get("PROCURE_ID") == null ? "" : columnToValueMapping.get("PROCURE_ID").toString());
            String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
            String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
            String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
            String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
            String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
            // The attribute filters below compare NVL(STKATTRn, '*') with these values, so a
            // stored null attribute is treated as '*'.
            String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());

            // quotes are doubled so the id cannot break out of the SQL literal
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_ID", "STK_ID AS STK_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "RES_QTY", "RESDO_QTY", "PO_QTY", "PO_ALLOCATE_QTY",
                        "TRN_QTY", "BO_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "ORG_ID"},
                    new String[]{"ORG_ID", "STK_ID", "NVL(STKATTR1, '*')", "NVL(STKATTR2, '*')", "NVL(STKATTR3, '*')", "NVL(STKATTR4, '*')", "NVL(STKATTR5, '*')",
                        "\bSTORE_ID IN (SELECT STORE_ID FROM PROSTOREMAS_STORE WHERE PROCURE_ID = '" + procureId.replace("'", "''") + "' AND ORG_ID = '" + orgId + "')"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", null},
                    new Object[]{orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});

            // As with history, no listener post-processes these rows after loading.
            qtyTableModel.query(sql);

        } catch (Throwable throwable) {
            // This uses the same log-then-show handling as refreshHistory.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

/**
 * Rebuilds the stock table. It reads the criteria and builds clause fragments, then queries
 * PROSTORESTK joined to SUPPLIER_STKMAS_SUPP. When newItemSetting is Y, it adds STKMAS items not
 * yet in PROSTORESTK with UNION ALL. autoCreateLogAfterQuery runs first, so when the load finishes
 * the stock listener sums logs that are already written.
 */
private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prostorestkTable.getModel();
            // The table is emptied before the procurement check, so an empty procurement id leaves
            // it blank instead of showing the previous result.
            epbTableModel.cleanUp();
            // Only viewPlanButton is switched off here. ProstorestkTableDataModelListener turns it
            // and the query button on again in its finally block once a load completes.
            setButtonEnable(false);
            //stkId
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            //brandId
            String brandIdInClause = brandIdCollectorButton.getSelectedKeysInClause();
            // cat1Id
            String cat1IdInClause = cat1IdCollectorButton.getSelectedKeysInClause();
            //cat2Id
            String cat2IdInClause = cat2IdCollectorButton.getSelectedKeysInClause();
            //cat3Id
            String cat3IdInClause = cat3IdCollectorButton.getSelectedKeysInClause();
            String cat4IdInClause = cat4IdCollectorButton.getSelectedKeysInClause();
            String cat5IdInClause = cat5IdCollectorButton.getSelectedKeysInClause();
            String cat6IdInClause = cat6IdCollectorButton.getSelectedKeysInClause();
            String cat7IdInClause = cat7IdCollectorButton.getSelectedKeysInClause();
            String cat8IdInClause = cat8IdCollectorButton.getSelectedKeysInClause();            // supplierId
            String suppIdInClause = suppIdCollectorButton.getSelectedKeysInClause();            // orgId
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The id is read now but checked only after every clause is built.
            String procureId = procureIdTextField.getText();
            //status flg
            String statusFlg = "%";
            //weeek flags
            String repWeek1Flg = (week1RadioButton.isSelected() ? "Y" : "N");
            String repWeek2Flg = (this.week2RadioButton.isSelected() ? "Y" : "N");
            String repWeek3Flg = (this.week3RadioButton.isSelected() ? "Y" : "N");
            String repWeek4Flg = (this.week4RadioButton.isSelected() ? "Y" : "N");
            String repWeek5Flg = (this.week5RadioButton.isSelected() ? "Y" : "N");
            String repWeek6Flg = (this.week6RadioButton.isSelected() ? "Y" : "N");
            String repWeek7Flg = (this.week7RadioButton.isSelected() ? "Y" : "N");

            String statusClause = "";
            // handle the conditions, generate the related clauses
            String stkClause = "";
            // Apart from the stock clauses, each clause is kept without a leading AND or table
            // alias. The SQL below then adds A. or B. in the main queries and no prefix in the NOT
            // IN subquery.
            String subStkClause = "";
            String brandClause = "";
            String cat1Clause = "";
            String cat2Clause = "";
            String cat3Clause = "";
            String cat4Clause = "";
            String cat5Clause = "";
            String cat6Clause = "";
            String cat7Clause = "";
            String cat8Clause = "";
            String suppClause = "";

            //stkId
            if(stkIdInClause != null && !stkIdInClause.isEmpty()) {
                // For collected stock, stkClause carries the alias A. for the main queries.
                // subStkClause holds the same condition without it, for the PROSTORESTK subquery.
                stkClause = " AND A." + stkIdInClause;
                subStkClause =" AND " + stkIdInClause;
            } else {
                if(stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                    stkClause = " AND A.STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'"+ stkIdTextField.getText().replace("'", "''") + "'";
                    // The alias-free copy lets the NOT IN subquery on PROSTORESTK narrow itself by
                    // the same stock bounds.
                    subStkClause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'"+ stkIdTextField.getText().replace("'", "''") + "'";
                }
                if((stkId2TextField.getText() != null) && (stkId2TextField.getText().length()>0)) {
                    stkClause += " AND A.STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                    subStkClause += " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
                }
            }

            // brandId
            if(brandIdInClause != null && !brandIdInClause.isEmpty() ) {
                // The collected clause is used as returned, so the A. prefix added below attaches
                // to its first word.
                brandClause = brandIdInClause;
            }
            else {
                if( brandIdTextField.getText() != null && brandIdTextField.getText().length() > 0) {
                    // For example, brand text NK% gives BRAND_ID LIKE 'NK%', which the main query
                    // turns into AND A.BRAND_ID LIKE 'NK%'.
                    brandClause= "BRAND_ID LIKE '"+ brandIdTextField.getText().replace("'", "''") +"'";
                }
            }

            // cat1Id
            if(cat1IdInClause != null && !cat1IdInClause.isEmpty()) {
                cat1Clause = cat1IdInClause;
            }
            else {
                if(cat1IdTextField.getText() != null && cat1IdTextField.getText().length() > 0) {
                    cat1Clause = "CAT1_ID LIKE '"+ cat1IdTextField.getText().replace("'", "''") + "'";
                }
            }
//cat2Id
            if(cat2IdInClause != null && !cat2IdInClause.isEmpty()) {
                cat2Clause = cat2IdInClause;
            }
            else {
                if(cat2IdTextField.getText() != null && cat2IdTextField.getText().length() > 0) {
                    cat2Clause = "CAT2_ID LIKE '"+ cat2IdTextField.getText().replace("'", "''") + "'";
                }
            }
//cat3Id
            if(cat3IdInClause != null && !cat3IdInClause.isEmpty()) {
                cat3Clause = cat3IdInClause;
            }
            else {
                if(cat3IdTextField.getText() != null && cat3IdTextField.getText().length() > 0) {
                    cat3Clause = "CAT3_ID LIKE '"+ cat3IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat4id
            if(cat4IdInClause != null && !cat4IdInClause.isEmpty()) {
                cat4Clause = cat4IdInClause;
            }
            else {
                if(cat4IdTextField.getText() != null && cat4IdTextField.getText().length() > 0) {
                    cat4Clause = "CAT4_ID LIKE '"+ cat4IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat5id
            if(cat5IdInClause != null && !cat5IdInClause.isEmpty()) {
                cat5Clause = cat5IdInClause;
            } else {
                if(cat5IdTextField.getText() != null && cat5IdTextField.getText().length() > 0) {
                    cat5Clause = "CAT5_ID LIKE '"+ cat5IdTextField.getText().replace("'", "''") + "'";
                }
            }
            //cat6id
            if(cat6IdInClause != null && !cat6IdInClause.isEmpty()) {
                cat6Clause = cat6IdInClause;
            } else {
                if(cat6IdTextField.getText() != null && cat6IdTextField.getText().length() > 0) {
                    cat6Clause = "CAT6_ID LIKE '"+ cat6IdTextField.getText().replace("'", "''") + "'";
                }

            }            //cat7id
            if(cat7IdInClause != null && !cat7IdInClause.isEmpty()) {
                cat7Clause = cat7IdInClause;
            } else {
                if(cat7IdTextField.getText() != null && cat7IdTextField.getText().length() > 0) {
                    cat7Clause = "CAT7_ID LIKE '"+ cat7IdTextField.getText().replace("'", "''") + "'";
                }

            }
            //cat8id
            if(cat8IdInClause != null && !cat8IdInClause.isEmpty()) {
                cat8Clause = cat8IdInClause;
            } else {
                if(cat8IdTextField.getText() != null && cat8IdTextField.getText().length() > 0) {
                    cat8Clause = "CAT8_ID LIKE '"+ cat8IdTextField.getText().replace("'", "''") + "'";
                }

            }
//suppid
            if(suppIdInClause != null && !suppIdInClause.isEmpty() ) {
                // The supplier clause is prefixed with B., the supplier view, in the main queries.
                // It is not added to the NOT IN subquery.
                suppClause = suppIdInClause;
            } else {
                if(suppIdTextField.getText() != null && suppIdTextField.getText().length() > 0) {
                    // The typed supplier id has to match exactly, since it is compared with =.
                    suppClause = "SUPP_ID = '" + suppIdTextField.getText().replace("'", "''") + "'";
                }
            }

            // Without a procurement id, neither the log step nor the query runs. The table was
            // already cleared above.
            if(procureId == null || procureId.length() == 0) {
                return;
            }
            // Quotes are doubled once here, so every later use of procureId can go inside an SQL
            // literal as it is.
            procureId = procureId.replace("'", "''");

            String sql = null;
            String newStkSql = null;
            String subSql = null;
            // With NEWITEM Y, newStkSql takes STKMAS stock of line type S that is not inactive and
            // matches the criteria, the supplier and the selected week. It leaves out stock
            // already in PROSTORESTK for this procurement. Planning figures are zero placeholders
            // and DATA_SOURCE is STKMAS_SUPP.
            if("Y".equals(this.newItemSetting)) {
                // STK_QTY still comes from EP_MISC.get_onhand_qty_pro, with '*' in place of all
                // five attributes.
                newStkSql =
                    "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                            + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, '*', '*', '*', '*', '*')) AS STK_QTY, " + 
                        "0.0 AS ATP_QTY, " +
                        "0.0 AS ATD_QTY, " +
                        "0.0 AS RES_QTY, " +
                        "0.0 AS RESDO_QTY, " +
                        "0.0 AS PO_QTY, " +
                        "0.0 AS PO_ALLOCATE_QTY, " +
                        "0.0 AS LOCATE_QTY, " +
                        "0.0 AS TRN_QTY, " +
                        "0.0 AS BO_QTY, " +
                        "0.0 AS DAY30_SOLD_QTY, " +
                        "0.0 AS DAY60_SOLD_QTY, " +
                        "0.0 AS DAY90_SOLD_QTY, " +
                        "0.0 AS DAY120_SOLD_QTY, " +
                        "0.0 AS DAY180_SOLD_QTY, " +
                        "NULL AS STKATTR1, " +
                        "NULL AS STKATTR1_NAME, " +
                        "NULL AS STKATTR2, " +
                        "NULL AS STKATTR2_NAME, " +
                        "NULL AS STKATTR3, " +
                        "NULL AS STKATTR3_NAME, " +
                        "NULL AS STKATTR4, " +
                        "NULL AS STKATTR4_NAME, " +
                        "NULL AS STKATTR5, " +
                        "NULL AS STKATTR5_NAME, " +
                        "B.SUPP_ID AS SUPP_ID, " + 
                        "B.SUPP_ID AS SUPP_NAME, " +
                        "B.CURR_ID AS CURR_ID, " +
                        "B.NET_PRICE AS NET_PRICE, " +
                        "A.BRAND_ID AS BRAND_ID, " + 
                        "A.BRAND_ID AS BRAND_NAME, " +
                        "A.CAT1_ID AS CAT1_ID, " + 
                        "A.CAT1_ID AS CAT1_NAME," +
                        "A.CAT2_ID AS CAT2_ID, " +
                        "A.CAT2_ID AS CAT2_NAME, " +
                        "A.CAT3_ID AS CAT3_ID, " +
                        "A.CAT3_ID AS CAT3_NAME, " +
                        "A.CAT4_ID AS CAT4_ID, " +
                        "A.CAT4_ID AS CAT4_NAME, " +
                        "A.CAT5_ID AS CAT5_ID, " +
                        "A.CAT5_ID AS CAT5_NAME, " +
                        "A.CAT6_ID AS CAT6_ID, " +
                        "A.CAT6_ID AS CAT6_NAME, " +
                        "A.CAT7_ID AS CAT7_ID, " +
                        "A.CAT7_ID AS CAT7_NAME," +
                        "A.CAT8_ID AS CAT8_ID, " +
                        "A.CAT8_ID AS CAT8_NAME, " +
                        "A.STKATTR1_ID AS STKATTR1_ID, " +
                        "A.STKATTR2_ID AS STKATTR2_ID, " +
                        "A.STKATTR3_ID AS STKATTR3_ID, " +
                        "A.STKATTR4_ID AS STKATTR4_ID, " +
                        "A.STKATTR5_ID AS STKATTR5_ID, " +
                        "'" + procureId + "' AS PROCURE_ID, " + 
                        "'" + orgId + "' AS ORG_ID, " + 
                        "0.0 AS AVG_SOLD_MTH, " +
                        "0.0 AS MTH_TO_CLEAR, " +
                        "0.0 AS MOQ, " +
                        "'STKMAS_SUPP' AS DATA_SOURCE, " + 
                        "A.STATUS_FLG, " +  
                        "A.RETAIL_NET_PRICE, " +
                        "0.0 AS SUGGEST_ORDER_QTY, " +
                        "0.0 AS AVG_SOLD_DAY, " +
                        "0.0 AS DAY_TO_CLEAR, " +
                        "0.0 AS MIN_LEVEL, " +
                        "0.0 AS SUGGEST_TRN_IN_QTY, " +
                        "0.0 AS SUGGEST_TRN_OUT_QTY, " +
                        "0.0 AS UNDELIVER_PO_QTY," +
                        "B.REP_WEEK1_FLG, " +
                        "B.REP_WEEK2_FLG, " +
                        "B.REP_WEEK3_FLG, " +
                        "B.REP_WEEK4_FLG, " +
                        "B.REP_WEEK5_FLG, " +
                        "B.REP_WEEK6_FLG, " +
                        "B.REP_WEEK7_FLG " +
                    "FROM STKMAS A, " +
                    "SUPPLIER_STKMAS_SUPP B " +
                    "WHERE A.STK_ID = B.STK_ID " +
                    "AND B.ORG_ID = '" + orgId + "' " +
                    "AND A.LINE_TYPE = 'S' " +
                    "AND  A.STATUS_FLG <> 'I' "+
                    "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                    ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN ()" : "") +
                    stkClause +
                    (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                    (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                    (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                    (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                    (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                    (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                    (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                    (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                    (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                    (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                    ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                     ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                      ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                       ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                        ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                         ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                          " AND B.REP_WEEK1_FLG = 'Y'")))))) + // repWeekFlg

                    " AND A.STK_ID NOT IN (SELECT STK_ID FROM PROSTORESTK " +
                    "WHERE PROCURE_ID = '" + procureId + "' " +
                    "AND ORG_ID = '" + orgId + "'" +
                    subStkClause +
                    (brandClause != null && brandClause.length() != 0 ? " AND "+ brandClause : "") +
                    (cat1Clause != null && cat1Clause.length() != 0 ? " AND "+ cat1Clause : "" ) +
                    (cat2Clause != null && cat2Clause.length() != 0 ? " AND "+ cat2Clause : "" ) +
                    (cat3Clause != null && cat3Clause.length() != 0 ? " AND "+ cat3Clause : "" ) +
                    (cat4Clause != null && cat4Clause.length() != 0 ? " AND "+ cat4Clause : "" ) +
                    (cat5Clause != null && cat5Clause.length() != 0 ? " AND "+ cat5Clause : "" ) +
                    (cat6Clause != null && cat6Clause.length() != 0 ? " AND "+ cat6Clause : "" ) +
                    (cat7Clause != null && cat7Clause.length() != 0 ? " AND "+ cat7Clause : "" ) +
                    (cat8Clause != null && cat8Clause.length() != 0 ? " AND "+ cat8Clause : "" )

                    +")"
                ;
                // subSql takes the planned lines of this procurement and organisation from
                // PROSTORESTK, joined to the supplier view on STK_ID and filtered by the same
                // criteria. A stock line with several matching suppliers appears once per
                // supplier.
                subSql =
                    "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                            + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, " +
                        "A.ATP_QTY AS ATP_QTY, " + 
                        "A.ATD_QTY AS ATD_QTY, " + 
                        "A.RES_QTY AS RES_QTY, " + 
                        "A.RESDO_QTY AS RESDO_QTY, " + 
                        "A.PO_QTY AS PO_QTY, " + 
                        "A.PO_ALLOCATE_QTY AS PO_ALLOCATE_QTY, " + 
                        "A.LOCATE_QTY AS LOCATE_QTY, " + 
                        "A.TRN_QTY AS TRN_QTY, " + 
                        "A.BO_QTY AS BO_QTY, " + 
                        "A.DAY30_SOLD_QTY AS DAY30_SOLD_QTY, " + 
                        "A.DAY60_SOLD_QTY AS DAY60_SOLD_QTY, " + 
                        "A.DAY90_SOLD_QTY AS DAY90_SOLD_QTY, " + 
                        "A.DAY120_SOLD_QTY AS DAY120_SOLD_QTY, " + 
                        "A.DAY180_SOLD_QTY AS DAY180_SOLD_QTY, " + 
                        "A.STKATTR1 AS STKATTR1, " + 
                        "A.STKATTR1 AS STKATTR1_NAME, " + 
                        "A.STKATTR2 AS STKATTR2, " + 
                        "A.STKATTR2 AS STKATTR2_NAME, " + 
                        "A.STKATTR3 AS STKATTR3, " + 
                        "A.STKATTR3 AS STKATTR3_NAME, " + 
                        "A.STKATTR4 AS STKATTR4, " + 
                        "A.STKATTR4 AS STKATTR4_NAME, " + 
                        "A.STKATTR5 AS STKATTR5, " + 
                        "A.STKATTR5 AS STKATTR5_NAME, " + 
                        "B.SUPP_ID AS SUPP_ID, " + 
                        "B.SUPP_ID AS SUPP_NAME, " +
                        "B.CURR_ID AS CURR_ID, " +
                        "B.NET_PRICE AS NET_PRICE, " +
                        "A.BRAND_ID AS BRAND_ID, " + 
                        "A.BRAND_ID AS BRAND_NAME, " +
                        "A.CAT1_ID AS CAT1_ID, " + 
                        "A.CAT1_ID AS CAT1_NAME, " +
                        "A.CAT2_ID AS CAT2_ID, " +
                        "A.CAT2_ID AS CAT2_NAME, " +
                        "A.CAT3_ID AS CAT3_ID, " +
                        "A.CAT3_ID AS CAT3_NAME, " +
                        "A.CAT4_ID AS CAT4_ID, " +
                        "A.CAT4_ID AS CAT4_NAME, " +
                        "A.CAT5_ID AS CAT5_ID, " +
                        "A.CAT5_ID AS CAT5_NAME, " +
                        "A.CAT6_ID AS CAT6_ID, " +
                        "A.CAT6_ID AS CAT6_NAME, " +
                        "A.CAT7_ID AS CAT7_ID, " +
                        "A.CAT7_ID AS CAT7_NAME, " +
                        "A.CAT8_ID AS CAT8_ID, " +
                        "A.CAT8_ID AS CAT8_NAME, " +
                        "A.STKATTR1_ID AS STKATTR1_ID, " +
                        "A.STKATTR2_ID AS STKATTR2_ID, " +
                        "A.STKATTR3_ID AS STKATTR3_ID, " +
                        "A.STKATTR4_ID AS STKATTR4_ID, " +
                        "A.STKATTR5_ID AS STKATTR5_ID, " +
                        "A.PROCURE_ID AS PROCURE_ID, " +
                        "A.ORG_ID AS ORG_ID, " +
                        "A.AVG_SOLD_MTH AS AVG_SOLD_MTH, " +
                        "A.MTH_TO_CLEAR AS MTH_TO_CLEAR, " +
                        "A.MOQ AS MOQ, " +
                        "'PROSTORESTK' AS DATA_SOURCE, " + 
                        "A.STATUS_FLG, " +  
                        "A.RETAIL_NET_PRICE, " +
                        "A.SUGGEST_ORDER_QTY, " +
                        "A.AVG_SOLD_DAY, " +
                        "A.DAY_TO_CLEAR, " +
                        "A.MIN_LEVEL, " +
                        "A.SUGGEST_TRN_IN_QTY, " +
                        "A.SUGGEST_TRN_OUT_QTY, " +
                        "A.UNDELIVER_PO_QTY," +
                        "B.REP_WEEK1_FLG, " + 
                        "B.REP_WEEK2_FLG, " + 
                        "B.REP_WEEK3_FLG, " + 
                        "B.REP_WEEK4_FLG, " + 
                        "B.REP_WEEK5_FLG, " + 
                        "B.REP_WEEK6_FLG, " + 
                        "B.REP_WEEK7_FLG  " +
                        "FROM PROSTORESTK A, " +
                        "SUPPLIER_STKMAS_SUPP B  " +
                        "WHERE A.STK_ID = B.STK_ID " +
                        "AND A.PROCURE_ID = '" + procureId + "' "  +
                        "AND A.ORG_ID = '" + orgId + "' " +
                        "AND  A.STATUS_FLG <> 'I' " +
                        "AND B.ORG_ID = '" + orgId + "' " +
                        "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                        ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN () " : "") +
                        stkClause +
                        (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                        (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                        (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                        (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                        (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                        (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                        (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                        (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                        (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                        (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                        ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                         ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                          ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                           ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                            ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                             ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                              " AND B.REP_WEEK1_FLG = 'Y'")))))) // repWeekFlg
                    ;
                        // UNION ALL pairs columns by position, not by name. A column added to one
                        // branch therefore has to be added to the other branch at the same
                        // position, and to this outer list.
                        sql =
                                "SELECT STK_ID, NAME, MODEL, ORDER_QTY, UOM_ID, STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, " + 
                                "RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, " + 
                                "DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STKATTR1, " + 
                                "STKATTR1 AS STKATTR1_NAME, STKATTR2, STKATTR2 AS STKATTR2_NAME, STKATTR3, " + 
                                "STKATTR3 AS STKATTR3_NAME, STKATTR4, STKATTR4 AS STKATTR4_NAME, STKATTR5, " + 
                                "STKATTR5 AS STKATTR5_NAME, SUPP_ID, SUPP_ID AS SUPP_NAME, CURR_ID, NET_PRICE, " + 
                                "BRAND_ID, BRAND_ID AS BRAND_NAME, CAT1_ID, CAT1_ID AS CAT1_NAME, CAT2_ID, " + 
                                "CAT2_ID AS CAT2_NAME, CAT3_ID, CAT3_ID AS CAT3_NAME, CAT4_ID, CAT4_ID AS CAT4_NAME, " + 
                                "CAT5_ID, CAT5_ID AS CAT5_NAME, CAT6_ID, CAT6_ID AS CAT6_NAME, CAT7_ID, CAT7_ID AS CAT7_NAME, " + 
                                "CAT8_ID, CAT8_ID AS CAT8_NAME, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, " + 
                                "STKATTR5_ID, PROCURE_ID, ORG_ID, AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, DATA_SOURCE, " + 
                                "STATUS_FLG, RETAIL_NET_PRICE, SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, " + 
                                "MIN_LEVEL, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY, UNDELIVER_PO_QTY, " + 
                                "REP_WEEK1_FLG, REP_WEEK2_FLG, REP_WEEK3_FLG, REP_WEEK4_FLG, REP_WEEK5_FLG, " + 
                                "REP_WEEK6_FLG, REP_WEEK7_FLG  " + 
                                        "FROM (" + newStkSql + " UNION ALL " + subSql + ") ORDER BY STK_ID ASC";
            } else {
                    // Without NEWITEM Y, only the PROSTORESTK lines are listed, with the same
                    // columns and filters as subSql, sorted by stock id.
                    sql =
                        "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, 0.0 AS ORDER_QTY, A.UOM_ID AS UOM_ID, "
                              + "(EP_MISC.get_onhand_qty_pro('" + orgId + "', '" + procureId + "', A.STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, " + 
                            "A.ATP_QTY AS ATP_QTY, " + 
                            "A.ATD_QTY AS ATD_QTY, " + 
                            "A.RES_QTY AS RES_QTY, " + 
                            "A.RESDO_QTY AS RESDO_QTY, " + 
                            "A.PO_QTY AS PO_QTY, " + 
                            "A.PO_ALLOCATE_QTY AS PO_ALLOCATE_QTY, " + 
                            "A.LOCATE_QTY AS LOCATE_QTY, " + 
                            "A.TRN_QTY AS TRN_QTY, " + 
                            "A.BO_QTY AS BO_QTY, " + 
                            "A.DAY30_SOLD_QTY AS DAY30_SOLD_QTY, " + 
                            "A.DAY60_SOLD_QTY AS DAY60_SOLD_QTY, " + 
                            "A.DAY90_SOLD_QTY AS DAY90_SOLD_QTY, " + 
                            "A.DAY120_SOLD_QTY AS DAY120_SOLD_QTY, " + 
                            "A.DAY180_SOLD_QTY AS DAY180_SOLD_QTY, " + 
                            "A.STKATTR1 AS STKATTR1, " + 
                            "A.STKATTR1 AS STKATTR1_NAME, " + 
                            "A.STKATTR2 AS STKATTR2, " + 
                            "A.STKATTR2 AS STKATTR2_NAME, " + 
                            "A.STKATTR3 AS STKATTR3, " + 
                            "A.STKATTR3 AS STKATTR3_NAME, " + 
                            "A.STKATTR4 AS STKATTR4, " + 
                            "A.STKATTR4 AS STKATTR4_NAME, " + 
                            "A.STKATTR5 AS STKATTR5, " + 
                            "A.STKATTR5 AS STKATTR5_NAME, " + 
                            "B.SUPP_ID AS SUPP_ID, " + 
                            "B.SUPP_ID AS SUPP_NAME, " +
                            "B.CURR_ID AS CURR_ID, " +
                            "B.NET_PRICE AS NET_PRICE, " +
                            "A.BRAND_ID AS BRAND_ID, " + 
                            "A.BRAND_ID AS BRAND_NAME, " +
                            "A.CAT1_ID AS CAT1_ID, " + 
                            "A.CAT1_ID AS CAT1_NAME, " +
                            "A.CAT2_ID AS CAT2_ID, " +
                            "A.CAT2_ID AS CAT2_NAME, " +
                            "A.CAT3_ID AS CAT3_ID, " +
                            "A.CAT3_ID AS CAT3_NAME, " +
                            "A.CAT4_ID AS CAT4_ID, " +
                            "A.CAT4_ID AS CAT4_NAME, " +
                            "A.CAT5_ID AS CAT5_ID, " +
                            "A.CAT5_ID AS CAT5_NAME, " +
                            "A.CAT6_ID AS CAT6_ID, " +
                            "A.CAT6_ID AS CAT6_NAME, " +
                            "A.CAT7_ID AS CAT7_ID, " +
                            "A.CAT7_ID AS CAT7_NAME, " +
                            "A.CAT8_ID AS CAT8_ID, " +
                            "A.CAT8_ID AS CAT8_NAME, " +
                            "A.STKATTR1_ID AS STKATTR1_ID, " +
                            "A.STKATTR2_ID AS STKATTR2_ID, " +
                            "A.STKATTR3_ID AS STKATTR3_ID, " +
                            "A.STKATTR4_ID AS STKATTR4_ID, " +
                            "A.STKATTR5_ID AS STKATTR5_ID, " +
                            "A.PROCURE_ID AS PROCURE_ID, " +
                            "A.ORG_ID AS ORG_ID, " +
                            "A.AVG_SOLD_MTH AS AVG_SOLD_MTH, " +
                            "A.MTH_TO_CLEAR AS MTH_TO_CLEAR, " +
                            "A.MOQ AS MOQ, " +
                            "'PROSTORESTK' AS DATA_SOURCE, " + 
                            "A.STATUS_FLG, " +  
                            "A.RETAIL_NET_PRICE, " +
                            "A.SUGGEST_ORDER_QTY, " +
                            "A.AVG_SOLD_DAY, " +
                            "A.DAY_TO_CLEAR, " +
                            "A.MIN_LEVEL, " +
                            "A.SUGGEST_TRN_IN_QTY, " +
                            "A.SUGGEST_TRN_OUT_QTY, " +
                            "A.UNDELIVER_PO_QTY, " +
                            "B.REP_WEEK1_FLG, " + 
                            "B.REP_WEEK2_FLG, " + 
                            "B.REP_WEEK3_FLG, " + 
                            "B.REP_WEEK4_FLG, " + 
                            "B.REP_WEEK5_FLG, " + 
                            "B.REP_WEEK6_FLG, " + 
                            "B.REP_WEEK7_FLG  " + 
                            "FROM PROSTORESTK A, " +
                            "SUPPLIER_STKMAS_SUPP B  " +
                            "WHERE A.STK_ID = B.STK_ID " +
                            "AND A.PROCURE_ID = '" + procureId + "' " +
                            "AND A.ORG_ID = '" + orgId + "' " +
                            "AND B.ORG_ID = '" + orgId + "' " +
                            "AND  A.STATUS_FLG <> 'I' " +
                            "AND A.STATUS_FLG LIKE '" + statusFlg + "' " +
                            ("" != null && !"".isEmpty() ? "AND A.STATUS_FLG IN () " : "") +
                            stkClause +
                            (brandClause != null && brandClause.length() != 0 ? " AND A."+ brandClause : "") +
                            (cat1Clause != null && cat1Clause.length() != 0 ? " AND A."+ cat1Clause : "" ) +
                            (cat2Clause != null && cat2Clause.length() != 0 ? " AND A."+ cat2Clause : "" ) +
                            (cat3Clause != null && cat3Clause.length() != 0 ? " AND A."+ cat3Clause : "" ) +
                            (cat4Clause != null && cat4Clause.length() != 0 ? " AND A."+ cat4Clause : "" ) +
                            (cat5Clause != null && cat5Clause.length() != 0 ? " AND A."+ cat5Clause : "" ) +
                            (cat6Clause != null && cat6Clause.length() != 0 ? " AND A."+ cat6Clause : "" ) +
                            (cat7Clause != null && cat7Clause.length() != 0 ? " AND A."+ cat7Clause : "" ) +
                            (cat8Clause != null && cat8Clause.length() != 0 ? " AND A."+ cat8Clause : "" ) +
                            (suppClause != null && suppClause.length() != 0 ? " AND B."+ suppClause : "") +
                            ("Y".equals(repWeek2Flg) ? " AND B.REP_WEEK2_FLG = 'Y'" :
                             ("Y".equals(repWeek3Flg) ? " AND B.REP_WEEK3_FLG = 'Y'" :
                              ("Y".equals(repWeek4Flg) ? " AND B.REP_WEEK4_FLG = 'Y'" :
                               ("Y".equals(repWeek5Flg) ? " AND B.REP_WEEK5_FLG = 'Y'" :
                                ("Y".equals(repWeek6Flg) ? " AND B.REP_WEEK6_FLG = 'Y'" :
                                 ("Y".equals(repWeek7Flg) ? " AND B.REP_WEEK7_FLG = 'Y'" :
                                  " AND B.REP_WEEK1_FLG = 'Y'")))))) + // repWeekFlg
                            " ORDER BY A.STK_ID ASC";
            }
            // The final SQL goes to standard output rather than to the logger.
            System.out.println("----sql:" + sql);
            // The log step runs before the query, so any logs it writes are already in
            // PROSTORE_LOG when the stock listener sums ORDER_QTY.
            autoCreateLogAfterQuery();
            // Starts the load. ProstorestkTableDataModelListener runs when it completes.
            epbTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Stays false while code rewrites stock rows. The selection listener returns early while it is
     * false, so programmatic setRow and selection calls do not reload the store table.
     */
    private boolean isValueChange = true;

    /**
     * When ticked, each new stock row selection also runs refreshHistory.
     */
    public JCheckBox hisAutoCheckBox;

    /**
     * When ticked, each new stock row selection also runs refreshQty.
     */
    public JCheckBox qtyAutoCheckBox;

    /**
     * Shows the store ORDER_QTY total for the selected stock line. It is cleared on each selection
     * and refilled by the store listeners.
     */
    public JTextField totalOrderTextField;

    /**
     * Asks for confirmation, then deletes every PROSTORE_LOG row for the typed procurement and
     * home organisation. If the delete fails it shows the MSG_ID_2 text. If it succeeds and a
     * procurement id is present, it reruns the query so the stock totals reflect the purge.
     */
    private void doPurgeLogButtonActionPerformed() {
        try {
            final EpMsg message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to purge LOG?", "Confirm");
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, message.getMsg(), message.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the dialog, cancels the purge.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            } else {
                final String orgId = this.applicationHomeVariable.getHomeOrgId();
                final String procureId = procureIdTextField.getText();
                // The boolean returned by the delete decides between the failure message and the
                // requery.
                if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, orgId}))) {
                    final EpMsg failedMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Failed to purge.", "");
                    EpbSimpleMessenger.showSimpleMessage(failedMsg.getMsg(), failedMsg.getMsgTitle());
                } else {
                    // The requery runs autoCreateLogAfterQuery again, so with AUTOGENCONT set to Y
                    // the order logs just purged are rebuilt from the suggested quantities.
                    if (procureId != null && procureId.length() != 0) { // reflect in frontend
                        this.doQueryButtonActionPerformed();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens ViewPlanDialog for the typed procurement. If the dialog reports a generated plan, the
     * method deletes that procurement's PROSTORE_LOG rows on its own transaction and commits. It
     * then empties all four tables, resets the procurement field to DEFPROCUREID and opens the
     * PROCURELOG application.
     */
    private void doViewPlanButtonActionPerformed() {
        Connection adHocConnection = null;
        try {
            // validation
            final String procureId = procureIdTextField.getText();
            if (procureId == null || procureId.length() == 0) {
                return;
            }
            // confirmation & ask for setting
            adHocConnection = LocalPersistence.getNewConnection();
            // With auto-commit off, the delete becomes permanent only at the commit below.
            adHocConnection.setAutoCommit(false);
            final ViewPlanDialog dialog = new ViewPlanDialog(procureId);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // When the dialog reports isGenerated false, the method returns before anything is
            // deleted.
            if (dialog.isGenerated() == false) {
                return;
            }
            // purge
            if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, this.applicationHomeVariable.getHomeOrgId()}), adHocConnection)) {
                // A failed delete is rolled back and the method stops, leaving the tables and the
                // procurement field unchanged.
                adHocConnection.rollback();
                return;
            }
            // The tables are cleared only after the commit, so a failure up to that point leaves
            // them showing the old plan.
            adHocConnection.commit();
            ((EpbTableModel) historyTable.getModel()).cleanUp();
            ((EpbTableModel) qtyTable.getModel()).cleanUp();
            ((EpbTableModel) prostoreStoreTable.getModel()).cleanUp();
            ((EpbTableModel) prostorestkTable.getModel()).cleanUp();
            // The field is blanked first, so it stays empty when no DEFPROCUREID setting exists.
            procureIdTextField.setText(null);
            {
                String defProcureIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFPROCUREID");
                if (defProcureIdSetting != null && defProcureIdSetting.length() != 0) {
                    procureIdTextField.setText(defProcureIdSetting);
                }
            }
            final Map<String,Object> parameters = new HashMap<String,Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", null);
            // PROCURELOG receives null REC_KEY and EDITABLE values and this frame's home settings.
            EpbApplicationUtility.callEpbApplication("PROCURELOG", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On error the connection is rolled back before the finally block closes it.
            LocalPersistence.rollbackConnection(adHocConnection);
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }

    /**
     * Follows the plan handler with ViewTrnPlanDialog, but deletes PROSTORE_TRN_LOG for the
     * procurement and organisation. It then opens PROCURELOG without clearing any table or the
     * procurement field.
     */
    private void doViewTrnPlanButtonActionPerformed() {
        Connection adHocConnection = null;
        try {
            // validation
            final String procureId = procureIdTextField.getText();
            if (procureId == null || procureId.length() == 0) {
                return;
            }
            // confirmation & ask for setting
            adHocConnection = LocalPersistence.getNewConnection();
            adHocConnection.setAutoCommit(false);
            final ViewTrnPlanDialog dialog = new ViewTrnPlanDialog(procureId);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isGenerated() == false) {
                return;
            }
            // purge
            if (!EpbApplicationUtility.execute("DELETE FROM PROSTORE_TRN_LOG WHERE PROCURE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{procureId, this.applicationHomeVariable.getHomeOrgId()}), adHocConnection)) {
                adHocConnection.rollback();
                return;
            }
            // Unlike the plan handler, nothing on screen is reset after this commit.
            adHocConnection.commit();
            final Map<String,Object> parameters = new HashMap<String,Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", null);
            EpbApplicationUtility.callEpbApplication("PROCURELOG", parameters, this.applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            LocalPersistence.rollbackConnection(adHocConnection);
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }

    /**
     * Confirms, then calls the web service's document logic with the ADJUST action. A null result
     * shows a connection message, and a result whose message id is not OK shows its formatted
     * details. Unlike the other handlers this method has no catch block, so an exception reaches
     * the caller.
     */
    private void doAdjust() {
        final EpMsg message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Are you sure to do Inter Store Adjust?", "Confirm");
        final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, message.getMsg(), message.getMsgTitle(), JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // The request carries the home charset, the shared site number, the home user and the
        // fixed PSTORE, ACTION and ADJUST codes. Neither the selected rows nor the procurement id
        // are sent.
        final ReturnValueManager result = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), "1", "NULL", this.applicationHomeVariable.getHomeUserId(), "PSTORE", "ACTION", "ADJUST", null, null, null);

        if (result == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        } else {
            // Success is silent, and no table is refreshed after the adjust.
            if (!"OK".equals(result.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
            }
        }
    }

    /**
     * Reacts to stock row selection. It clears the picture, store table and total, then loads the
     * per-store rows for the selected line and, if their Auto boxes are ticked, the history and
     * quantities.
     */
    private final class ProstorestkTableListSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Events fired while the selection is still changing, such as during a drag, are
                // skipped; only the final selection loads data.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // Programmatic rewrites clear isValueChange, so the store table is not reloaded in
                // the middle of them.
                if (!isValueChange) {
                    return;
                }
                // The picture is reset with a null id on each handled selection, before the row is
                // read.
                PSTORE.this.loadPicture(null);
                final EpbTableModel stkTableModel = (EpbTableModel) PSTORE.this.prostorestkTable.getModel();
                final EpbTableModel storeTableModel = (EpbTableModel) PSTORE.this.prostoreStoreTable.getModel();
                // The store table and total are cleared before the selection check, so an empty or
                // multi-row selection leaves them blank.
                storeTableModel.cleanUp();
                totalOrderTextField.setText(null);
                // get the information from the selected row
                final int modelIndex = PSTORE.this.getModelIndex(PSTORE.this.prostorestkTable);
                if (modelIndex < 0 || modelIndex >= stkTableModel.getRowCount()) {
                    return;
                }
                // The row map is read once, and every later value comes from it.
                final Map<String,Object> prostorestkMap = stkTableModel.getColumnToValueMapping(modelIndex);
                // single quotes are doubled because the values are placed inside SQL string literals
                final String orgId = applicationHomeVariable.getHomeOrgId() == null ? null : applicationHomeVariable.getHomeOrgId().replace("'", "''");
                // Missing values become empty strings, so each literal below is still closed
                // properly.
                final String procureId = prostorestkMap.get("PROCURE_ID") == null ? "" : prostorestkMap.get("PROCURE_ID").toString().replace("'", "''");
                final String stkId = prostorestkMap.get("STK_ID") == null ? "" : prostorestkMap.get("STK_ID").toString().replace("'", "''");
                final String stkattr1 = prostorestkMap.get("STKATTR1") == null ? "" : prostorestkMap.get("STKATTR1").toString().replace("'", "''");
                final String stkattr2 = prostorestkMap.get("STKATTR2") == null ? "" : prostorestkMap.get("STKATTR2").toString().replace("'", "''");
                final String stkattr3 = prostorestkMap.get("STKATTR3") == null ? "" : prostorestkMap.get("STKATTR3").toString().replace("'", "''");
                final String stkattr4 = prostorestkMap.get("STKATTR4") == null ? "" : prostorestkMap.get("STKATTR4").toString().replace("'", "''");
                final String stkattr5 = prostorestkMap.get("STKATTR5") == null ? "" : prostorestkMap.get("STKATTR5").toString().replace("'", "''");
                final String suppId = prostorestkMap.get("SUPP_ID") == null ? "" : prostorestkMap.get("SUPP_ID").toString().replace("'", "''");
                final String currId = prostorestkMap.get("CURR_ID") == null ? "" : prostorestkMap.get("CURR_ID").toString().replace("'", "''");
                // NET_PRICE may arrive formatted, so commas are removed before parsing; for
                // example "1,250.50" becomes 1250.50. A missing price becomes 0. The price is
                // placed in the SQL unquoted, as a number.
                final BigDecimal netPrice = prostorestkMap.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(prostorestkMap.get("NET_PRICE").toString().replaceAll(",", ""));
                // load prostoreStoreTable with data
                final String sql;
                {
                    // fromSql lists the procurement's stores from PROSTOREMAS_STORE that have no
                    // PROSTORE_STORE row yet for this line. Their quantities are zero, planning
                    // figures null, and on-hand stock comes from EP_MISC.get_onhand_qty. Supplier,
                    // currency and price come from the stock row. An empty attribute adds no
                    // condition, so it matches any stored value.
                    final String fromSql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, 0.0 AS ORDER_QTY, (EP_MISC.get_onhand_qty(ORG_ID, STORE_ID, '" +
                                stkId + "', '" + stkattr1 + "', '" + stkattr2 + "', '" + stkattr3 + "', '" + stkattr4 +  "', '" + stkattr5 +
                                "')) AS STK_QTY, 0.0 AS ATP_QTY, 0.0 AS ATD_QTY, " +
                                "0.0 AS RES_QTY, 0.0 AS RESDO_QTY, 0.0 AS PO_QTY, 0.0 AS PO_ALLOCATE_QTY, 0.0 AS LOCATE_QTY, 0.0 AS TRN_QTY, 0.0 AS BO_QTY, 0.0 AS DAY30_SOLD_QTY, " +
                                "0.0 AS DAY60_SOLD_QTY, 0.0 AS DAY90_SOLD_QTY, 0.0 AS DAY120_SOLD_QTY, 0.0 AS DAY180_SOLD_QTY, " +
                                "'" + stkId + "' AS STK_ID, '" + stkattr1 + "' AS STKATTR1, '" + stkattr2 + "' AS STKATTR2, '"
                                + stkattr3 + "' AS STKATTR3, '" + stkattr4 + "' AS STKATTR4 , '" + stkattr5 + "' AS STKATTR5, " +
                                "'" + suppId + "' AS SUPP_ID, '" + currId + "' AS CURR_ID, " + netPrice + " AS NET_PRICE, NULL AS REC_KEY, " +
                                "'" + procureId + "' AS PROCURE_ID, ORG_ID, NULL AS AVG_SOLD_MTH, NULL AS MTH_TO_CLEAR, NULL AS MOQ," +
                                "NULL AS SUGGEST_ORDER_QTY, NULL AS AVG_SOLD_DAY, NULL AS DAY_TO_CLEAR, NULL AS MIN_LEVEL, NULL AS FIRST_IN_DATE, NULL AS FIRST_SOLD_DATE, NULL AS FORECAST_7DAY_SALES, NULL AS FORECAST_14DAY_SALES, NULL AS EXCESS_QTY, NULL AS SUGGEST_TRN_IN_QTY, NULL AS SUGGEST_TRN_OUT_QTY " +
                                "FROM PROSTOREMAS_STORE WHERE PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                "AND STORE_ID NOT IN (SELECT STORE_ID FROM PROSTORE_STORE " +
                                "WHERE STK_ID = '" + stkId + "' AND PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                (stkattr1 == null || stkattr1.length() == 0 ? "" : "AND STKATTR1 = '" + stkattr1 + "' ") +
                                (stkattr2 == null || stkattr2.length() == 0 ? "" : "AND STKATTR2 = '" + stkattr2 + "' ") +
                                (stkattr3 == null || stkattr3.length() == 0 ? "" : "AND STKATTR3 = '" + stkattr3 + "' ") +
                                (stkattr4 == null || stkattr4.length() == 0 ? "" : "AND STKATTR4 = '" + stkattr4 + "' ") +
                                (stkattr5 == null || stkattr5.length() == 0 ? "" : "AND STKATTR5 = '" + stkattr5 + "' ") +
                                ")";
                    // subSql takes the stores already planned in PROSTORE_STORE for the same line.
                    // They keep their stored figures but show the stock row's supplier, currency
                    // and price. ORDER_QTY starts at zero in both parts until the store listener
                    // fills it from PROSTORE_LOG.
                    final String subSql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, 0.0 AS ORDER_QTY, (EP_MISC.get_onhand_qty(ORG_ID, STORE_ID, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5)) AS STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, '" +
                                (suppId == null ? "" : suppId) + "' AS SUPP_ID, '" + (currId == null ? "" : currId) + "' AS CURR_ID, " + netPrice + " AS NET_PRICE, REC_KEY, PROCURE_ID, ORG_ID, AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, " +
                                "SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, MIN_LEVEL, FIRST_IN_DATE, FIRST_SOLD_DATE, FORECAST_7DAY_SALES, FORECAST_14DAY_SALES, EXCESS_QTY, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY " +
                                "FROM PROSTORE_STORE " +
                                "WHERE STK_ID = '" + stkId + "' AND PROCURE_ID = '" + procureId + "' AND ORG_ID = '" + orgId + "' " +
                                (stkattr1 == null || stkattr1.length() == 0 ? "" : "AND STKATTR1 = '" + stkattr1 + "' ") +
                                (stkattr2 == null || stkattr2.length() == 0 ? "" : "AND STKATTR2 = '" + stkattr2 + "' ") +
                                (stkattr3 == null || stkattr3.length() == 0 ? "" : "AND STKATTR3 = '" + stkattr3 + "' ") +
                                (stkattr4 == null || stkattr4.length() == 0 ? "" : "AND STKATTR4 = '" + stkattr4 + "' ") +
                                (stkattr5 == null || stkattr5.length() == 0 ? "" : "AND STKATTR5 = '" + stkattr5 + "' ") ;

                   // The union is sorted by store, so each store appears in the same place whether
                   // or not it has been planned.
                   sql =
                        "SELECT STORE_ID, STORE_ID AS STORE_NAME, ORDER_QTY, STK_QTY, ATP_QTY, ATD_QTY, RES_QTY, RESDO_QTY, PO_QTY, PO_ALLOCATE_QTY, LOCATE_QTY, TRN_QTY, BO_QTY, DAY30_SOLD_QTY, DAY60_SOLD_QTY, DAY90_SOLD_QTY, DAY120_SOLD_QTY, DAY180_SOLD_QTY, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, SUPP_ID, CURR_ID, NET_PRICE, REC_KEY, PROCURE_ID, ORG_ID,AVG_SOLD_MTH, MTH_TO_CLEAR, MOQ, SUGGEST_ORDER_QTY, AVG_SOLD_DAY, DAY_TO_CLEAR, MIN_LEVEL, FIRST_IN_DATE, FIRST_SOLD_DATE, FORECAST_7DAY_SALES, FORECAST_14DAY_SALES, EXCESS_QTY, SUGGEST_TRN_IN_QTY, SUGGEST_TRN_OUT_QTY FROM " +
                        "(" + fromSql + " UNION ALL " + subSql + ") " +
                        "ORDER BY STORE_ID ASC";
                }
                System.out.println("----sql:"+sql);
                // ProstoreStoreTableDataModelListener fills ORDER_QTY and the total once this load
                // completes.
                storeTableModel.query(sql);
                // auto-refresh
                {
                    // Without the Auto boxes, the detail tabs change only when their Get Line
                    // Detail buttons are pressed.
                    if (hisAutoCheckBox.isSelected()) {
                        PSTORE.this.refreshHistory();
                    }
                    if (qtyAutoCheckBox.isSelected()) {
                        PSTORE.this.refreshQty();
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    public JButton queryButton;

    // Highlights rows with an order quantity in green, and rows with undelivered PO quantity in red
    private final class ProstorestkTableCellRenderer extends EpbTableCellRenderer {
        /**
         * One label is reused for every coloured cell. The constructor makes it opaque, since a
         * JLabel paints its background colour only when opaque.
         */
        private final JLabel coloredLabel = new JLabel();
        /**
         * getSafeColor supplies the green used for rows that have an order quantity.
         */
        private final Color colorGreen = EpbCommonSysUtility.getSafeColor();
        private final Color colorRed = Color.RED;

        public ProstorestkTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first, and the label it returns supplies the text and style
            // copied onto the coloured label.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // The first column, selected rows and components that are not labels keep the
                // default look, so selection highlighting always wins over the quantity colours.
                if (column == 0 || isSelected || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                // Row data is read from the model through the converted index, so colouring
                // follows the row even when the view is sorted.
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                // An index outside the model's rows keeps the default look rather than failing.
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                BigDecimal orderQty;
                try {
                    // Unparseable or missing quantities fall back to zero rather than failing the
                    // paint. Commas are stripped because values may arrive already formatted.
                    orderQty = columnToValueMapping.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ORDER_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    orderQty = BigDecimal.ZERO;
                }
                BigDecimal undeliverPoQty;
                try {
                    undeliverPoQty = columnToValueMapping.get("UNDELIVER_PO_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UNDELIVER_PO_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    undeliverPoQty = BigDecimal.ZERO;
                }
                // A positive order quantity takes precedence: such a row is green even if it also
                // has undelivered PO quantity. Red is used only when the order quantity is zero or
                // less and the undelivered PO quantity is non-zero, including negative values.
                if (orderQty.compareTo(BigDecimal.ZERO) > 0) {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    // A single shared label is reused for every coloured cell, so each call must
                    // copy text, font, border, foreground and alignment. Otherwise values left
                    // over from the previous cell would show.
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    // Returning the shared label works because JTable paints one cell at a time
                    // with the component it gets back. The next coloured cell then overwrites the
                    // label's settings.
                    return coloredLabel;
                } else if (undeliverPoQty.compareTo(BigDecimal.ZERO) == 0) {
                    return defaultComponent;
                } else {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                // After a rendering error the cell falls back to the default component, once the
                // error has been logged and shown.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
    }

    // Highlights rows with a positive excess quantity in red
    private final class ProstoreStoreTableCellRenderer extends EpbTableCellRenderer {
        /**
         * Same reused-label approach as the stock renderer, with red as the only colour.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;

        public ProstoreStoreTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column == 0 || isSelected || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                BigDecimal excessQty;
                try {
                    // For example, EXCESS_QTY "1,500" parses to 1500 and turns the cell red. "0",
                    // a missing value or "abc" keeps the default look.
                    excessQty = columnToValueMapping.get("EXCESS_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("EXCESS_QTY").toString().replaceAll(",", ""));
                } catch (Throwable throwable) {
                    excessQty = BigDecimal.ZERO;
                }
                // Only a strictly positive excess quantity turns a cell red. Zero, negative,
                // missing or unparseable values keep the default look.
                if (excessQty.compareTo(BigDecimal.ZERO) <= 0) {
                    return defaultComponent;
                } else {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
    }

    /**
     * Runs after the stock table finishes loading, then fills each row's ORDER_QTY with the logged
     * total for its procure, stock, optional attributes and home organisation.
     */
    private final class ProstorestkTableDataModelListener extends DataModelAdapter {

        /**
         * Runs after each completed load of the stock table, including the requery that follows a
         * purge.
         */
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                // isValueChange stays false while every row is rewritten with its ORDER_QTY. The
                // finally block restores it and re-enables the query and plan buttons even when a
                // lookup throws.
                isValueChange = false;
                EpbTableModel stkEpbTableModel = (EpbTableModel) prostorestkTable.getModel();
                // The home organisation, not the row's own ORG_ID, selects the logs to sum.
                String orgId = applicationHomeVariable.getHomeOrgId();
                for (int i = 0; i < stkEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = stkEpbTableModel.getColumnToValueMapping(i);
                    // A value that is not a String here throws ClassCastException and ends the
                    // loop through the outer catch. The finally block still restores the flag and
                    // the buttons.
                    String procureId = (String) columnToValueMapping.get("PROCURE_ID");
                    String stkId = (String) columnToValueMapping.get("STK_ID");
                    String stkattr1 = (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2 = (String) columnToValueMapping.get("STKATTR2");
                    List<Object> params = new ArrayList<>();
                    params.add(procureId);
                    params.add(stkId);
                    // STKATTR1 and STKATTR2 filters are added only when the attribute is
                    // non-empty, and the parameters are added in the same order as the
                    // placeholders appended below. Changing one list without the other misaligns
                    // the bind values.
                    if (stkattr1 != null && stkattr1.length() != 0) {
                        params.add(stkattr1);
                    }
                    if (stkattr2 != null && stkattr2.length() != 0) {
                        params.add(stkattr2);
                    }
                    params.add(orgId);
                    // For example, a row with STKATTR1 RED and no STKATTR2 binds procurement,
                    // stock, RED and organisation, and the SQL has a single STKATTR1 placeholder.
                    String sql = new StringBuilder().
                            append("SELECT SUM(ORDER_QTY) FROM PROSTORE_LOG WHERE PROCURE_ID = ? ").
                            append("AND STK_ID = ? ").
                            append((stkattr1 == null || stkattr1.length() == 0) ? "" : " AND STKATTR1 = ? ").
                            append((stkattr2 == null || stkattr2.length() == 0) ? "" : " AND STKATTR2 = ? ").
                            append("AND ORG_ID = ?").
                            toString();
                    // Each row triggers its own SUM query, so loading cost grows with the row
                    // count. A null sum, meaning no log rows, is stored as zero.
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, params);
                    // A failure while reading or storing one row's sum is swallowed, so that row
                    // keeps its previous ORDER_QTY and the loop moves on to the next.
                    try {
                        // The sum is converted through its string form, so whatever numeric type
                        // the query returns becomes a BigDecimal.
                        BigDecimal orderQty = vector.get(0) == null ? BigDecimal.ZERO : new BigDecimal(vector.get(0).toString());
                        columnToValueMapping.put("ORDER_QTY", orderQty);
                        // setRow writes the map back so the table shows the new ORDER_QTY. With
                        // isValueChange false, the selection listener ignores any events this
                        // causes.
                        stkEpbTableModel.setRow(i, columnToValueMapping);
                    } catch (Throwable throwable) {
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                isValueChange = true;
                // Both buttons end up enabled after every completed load, whether the sums
                // succeeded or not.
                queryButton.setEnabled(true);
                viewPlanButton.setEnabled(true);
            }
        }

        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
        }
    }

    /**
     * Saves an edited store order quantity to PROSTORE_LOG, refreshes the grand total field, and
     * copies that total into the selected stock row.
     */
    private final class ProstoreStoreTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is assumed to be an EpbCellEditor. The row index is read from
                // the editor and converted to a model index so the lookup still works when the
                // table is sorted.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                // The editor knows its model and the model knows its table, so the store table is
                // found without using the outer field.
                EpbTableModel storesTableModel = epbCellEditor.getEpbTableModel();
                JTable storesTable = storesTableModel.getTable();
                int rowViewIndex = epbCellEditor.getEditingRow();
                int rowModelIndex = storesTable.convertRowIndexToModel(rowViewIndex);
                Map<String, Object> columnToValueMapping = storesTableModel.getColumnToValueMapping(rowModelIndex);
                // The edited value is read back from the row map with commas stripped; for example
                // "2,000" becomes 2000.
                BigDecimal orderQty = columnToValueMapping.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ORDER_QTY").toString().replaceAll(",", ""));
                // The cast expects REC_KEY to hold a BigDecimal or null. Another type fails the
                // cast and is handled by the catch.
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                // The total sums ORDER_QTY across every row of the stores table, not just the
                // edited one. Commas are stripped first, so "1,200" counts as 1200. A null
                // quantity counts as zero.
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                    BigDecimal qty = storesTableRow.get("ORDER_QTY") == null ? BigDecimal.ZERO : new BigDecimal(storesTableRow.get("ORDER_QTY").toString().replaceAll(",", ""));
                    total = total.add(qty);
                }
                // For example, ORDER_QTY values 5, 12.5 and null give a total of 17.5, shown in
                // the shared quantity format.
                String totalText = EpbSharedObjects.getQuantityFormat().format(total);
                totalOrderTextField.setText(totalText);
                // A null REC_KEY means the row has never been saved, so the else branch builds a
                // fresh log entry instead of looking one up.
                ProstoreLog prostoreLog = recKey == null ? null : (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, recKey);
                List toPerisistList = new ArrayList();
                BigDecimal oriOrderQty;
                if (prostoreLog != null) {
                    // The stored quantity is kept so the cell can be put back if the save fails.
                    oriOrderQty = prostoreLog.getOrderQty();
                    prostoreLog.setOrderQty(orderQty);
                    toPerisistList.add(prostoreLog);
                } else {
                    String procureId = columnToValueMapping.get("PROCURE_ID") == null ? "" : (String) columnToValueMapping.get("PROCURE_ID");
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
                    // Any existing log rows for the same procure, stock and store are removed
                    // before the new entry is built, so one store keeps at most the row this edit
                    // writes. If the delete fails, the method returns with the new quantity left
                    // in the cell and nothing persisted.
                    boolean done = EpbApplicationUtility.execute("DELETE FROM PROSTORE_LOG WHERE PROCURE_ID = ? AND STK_ID = ? AND STORE_ID = ?", Arrays.asList(new Object[]{procureId, stkId, storeId}));
                    if (!done) {
                        return;
                    } else {
                        oriOrderQty = BigDecimal.ZERO;
                    }
                    // buildEntityInstance creates the log from the store row's column values. The
                    // key check below handles the case where it leaves the key empty.
                    prostoreLog = (ProstoreLog) EpbBeansUtility.buildEntityInstance(ProstoreLog.class, columnToValueMapping);
                    if (prostoreLog.getRecKey() == null) {
                        // An entity built without a REC_KEY gets a negative key from the current
                        // time, for example -1700000000000, which cannot collide with positive
                        // stored keys. Two saves within the same millisecond would still share a
                        // key.
                        BigDecimal initRecKey = new BigDecimal((System.currentTimeMillis() * -1) + "");
                        prostoreLog.setRecKey(initRecKey);
                    }
                    prostoreLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                    // The new log gets the site number and the edited quantity on top of the
                    // values built from the row.
                    prostoreLog.setOrderQty(orderQty);
                }
                toPerisistList.add(prostoreLog);
                // On a failed save the cell is put back to the quantity held before the edit: the
                // stored ORDER_QTY for an existing row, or zero for a new one. The total field has
                // already been updated and is not rolled back.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList)) {
                    columnToValueMapping.put("ORDER_QTY", oriOrderQty);
                    storesTableModel.setRow(rowModelIndex, columnToValueMapping);
                    return;
                }
                // The selected view row is captured before setRow, because replacing the row can
                // reset the stock table's selection. It is restored afterwards so the stores table
                // keeps showing the same stock line.
                int selectedRow = prostorestkTable.getSelectedRow();
                int modelIndex = getModelIndex(prostorestkTable);
                Map<String, Object> stkColumnToValueMapping = ((EpbTableModel) prostorestkTable.getModel()).getColumnToValueMapping(modelIndex);
                // isValueChange is cleared around the programmatic write to the stock row so other
                // code checking the flag can treat it as internal rather than a user edit. The
                // finally block always sets it back to true.
                isValueChange = false;
                // The stock line's ORDER_QTY becomes the store total just computed, for example
                // 17.5 in the case above.
                stkColumnToValueMapping.put("ORDER_QTY", total);
                ((EpbTableModel) prostorestkTable.getModel()).setRow(modelIndex, stkColumnToValueMapping);
                // These selection calls run while isValueChange is still false, so the selection
                // listener ignores them and the store table, which holds the edited quantity, is
                // not reloaded.
                prostorestkTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                prostorestkTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                isValueChange = true;
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Registered on the store table's data model in setupListeners. Only the completed-load
     * callback has a body.
     */
    private final class ProstoreStoreTableDataModelListener extends DataModelAdapter {


        public void dataModelWorkStarted(DataModelEvent e) {
        }

        public void dataModelWorkCancelled(DataModelEvent e) {
        }

        /**
         * After each load of the store table, this refreshes ORDER_QTY on every row from
         * PROSTORE_LOG and sums the quantities into the total order field. Rows with no matching
         * log keep their current ORDER_QTY and add nothing to the total.
         */
        public void dataModelWorkDone(DataModelEvent e) {
            try {
                EpbTableModel tableModel = (EpbTableModel) prostoreStoreTable.getModel();
                BigDecimal totalOrder = BigDecimal.ZERO;
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    Map<String, Object> row = tableModel.getColumnToValueMapping(i);
                    // REC_KEY may come back as formatted text, so grouping commas are stripped
                    // before parsing; for example "1,204" becomes 1204. A null REC_KEY marks a row
                    // that has not yet been tied to a log record.
                    BigDecimal recKey = row.get("REC_KEY") == null ? null : new BigDecimal(row.get("REC_KEY").toString().replaceAll(",", ""));
                    // A row without a key is matched to its log by its business fields; a row with
                    // a key is looked up directly by that key.
                    if (recKey == null) {
                        // row values are bound as parameters of the SQL below
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // Missing values become empty strings, so the four mandatory conditions
                        // compare against "" instead of binding null.
                        String procureId = row.get("PROCURE_ID") == null ? "" : row.get("PROCURE_ID").toString();
                        String storeId = row.get("STORE_ID") == null ? "" : row.get("STORE_ID").toString();
                        String stkId = row.get("STK_ID") == null ? "" : row.get("STK_ID").toString();
                        String stkattr1 = row.get("STKATTR1") == null ? "" : row.get("STKATTR1").toString();
                        String stkattr2 = row.get("STKATTR2") == null ? "" : row.get("STKATTR2").toString();
                        String stkattr3 = row.get("STKATTR3") == null ? "" : row.get("STKATTR3").toString();
                        String stkattr4 = row.get("STKATTR4") == null ? "" : row.get("STKATTR4").toString();
                        String stkattr5 = row.get("STKATTR5") == null ? "" : row.get("STKATTR5").toString();
                        String suppId = row.get("SUPP_ID") == null ? "" : row.get("SUPP_ID").toString();
                        String currId = row.get("CURR_ID") == null ? "" : row.get("CURR_ID").toString();
                        List<Object> params = new ArrayList<Object>();
                        // For example, a row with STKATTR1 RED and SUPP_ID S9, and no other
                        // optional values, binds six values: stock, procurement, organisation,
                        // store, RED and S9.
                        String sql = "SELECT * FROM PROSTORE_LOG WHERE STK_ID = ? AND PROCURE_ID = ? AND ORG_ID = ? AND STORE_ID = ? ";
                        params.add(stkId);
                        params.add(procureId);
                        params.add(orgId);
                        params.add(storeId);
                        // Each optional column is added to the filter only when the row has a
                        // value for it, so an empty attribute, supplier or currency matches any
                        // value in the log. Each placeholder is appended in step with its
                        // parameter, and that order must stay aligned.
                        if (stkattr1.length() != 0) {
                            sql += "AND STKATTR1 = ? ";
                            params.add(stkattr1);
                        }
                        if (stkattr2.length() != 0) {
                            sql += "AND STKATTR2 = ? ";
                            params.add(stkattr2);
                        }
                        if (stkattr3.length() != 0) {
                            sql += "AND STKATTR3 = ? ";
                            params.add(stkattr3);
                        }
                        if (stkattr4.length() != 0) {
                            sql += "AND STKATTR4 = ? ";
                            params.add(stkattr4);
                        }
                        if (stkattr5.length() != 0) {
                            sql += "AND STKATTR5 = ? ";
                            params.add(stkattr5);
                        }
                        if (suppId.length() != 0) {
                            sql += "AND SUPP_ID = ? ";
                            params.add(suppId);
                        }
                        if (currId.length() != 0) {
                            sql += "AND CURR_ID = ? ";
                            params.add(currId);
                        }
                        // The query must resolve to a single log record; the found record's key is
                        // written back into the row so that later refreshes take the direct-lookup
                        // branch.
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.getSingleEntityBeanResult(ProstoreLog.class, sql, params);

                        if (prostoreLog != null) {
                            row.put("ORDER_QTY", prostoreLog.getOrderQty());
                            // Writing REC_KEY into the row also means the next edit of this row
                            // updates this log directly, instead of deleting and rebuilding it.
                            row.put("REC_KEY", prostoreLog.getRecKey());
                            // The row map is written back through setRow so the model picks up the
                            // changed ORDER_QTY and REC_KEY.
                            tableModel.setRow(i, row);
                            // The null check inside the sum is always false here, because this
                            // line only runs when a log was found.
                            totalOrder = totalOrder.add(prostoreLog == null ? BigDecimal.ZERO : prostoreLog.getOrderQty());
                        }
                    } else {
                        // With a key the log is read directly. A key whose log no longer exists
                        // leaves the row and the total unchanged.
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, recKey);
                        if (prostoreLog != null) {
                            row.put("ORDER_QTY", prostoreLog.getOrderQty());
                            tableModel.setRow(i, row);
                            totalOrder = totalOrder.add(prostoreLog == null ? BigDecimal.ZERO : prostoreLog.getOrderQty());
                        }
                    }
                }
                // The total is shown using the shared quantity format instead of BigDecimal's own
                // string form.
                totalOrderTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalOrder));
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }

        }
    }

    /**
     * This is the cell editor for assigned quantities. It accepts only text that passes the base
     * number check and parses to a value of zero or more.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        public boolean selfValidate() {
            try {
                // The base NumberTextField check runs first; a rejection there ends validation
                // without parsing the text.
                boolean defaultResult = super.selfValidate();
                if (defaultResult == false) {
                    return false;
                }
                // Once the base check passes, text such as " 3.5 " or "0" is accepted and "-1" is
                // rejected.
                String text = getText();
                BigDecimal orderQty;
                try {
                    // The text is trimmed before parsing, so surrounding spaces are allowed, while
                    // an empty or non-numeric value fails validation instead of throwing.
                    orderQty = new BigDecimal(text.trim());
                } catch (Throwable t) {
                    return false;
                }
                // Negative quantities are rejected, and zero is accepted.
                if (new BigDecimal("0").compareTo(orderQty) > 0) {
                    return false;
                }
                return true;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return false;
            }
        }
    }

    public JButton adjustButton;

    public JLabel assignToStoreLabel;

    public JLabel brandIdLabel;

    private ButtonGroup buttonGroup;

    public JLabel cat1IdLabel;

    public JLabel cat2IdLabel;

    public JLabel cat3IdLabel;

    public JLabel cat4IdLabel;

    public JLabel cat5IdLabel;

    public JLabel cat6IdLabel;

    public JLabel cat7IdLabel;

    public JLabel cat8IdLabel;

    /**
     * The dualLabel components are given no text and only take up rows in the layouts.
     */
    public JLabel dualLabel1;

    public JLabel dualLabel5;

    public JLabel dualLabel6;

    public JLabel dualLabel7;

    public JLabel dualLabel8;

    /**
     * The two Get Line Detail buttons load history or quantities for the selected line on demand.
     */
    public JButton getHisDetailButton;

    public JButton getQtyDetailButton;

    public JPanel historyPanel;

    public JScrollPane historyScrollPane;

    public JTabbedPane infoTabbedPane;

    public JPanel lowerPanel;

    public JPanel mainPanel;

    public JPanel picPanel;

    public JLabel procureIdLabel;

    /**
     * Read-only. The procure binding fills it with the name from Prostoremas for the home
     * organisation.
     */
    public JTextField procureNameTextField;

    private JPanel prostoreStoreJPanel;

    public JScrollPane prostoreStoreScrollPane;

    public JLabel prostorestkLabel;

    public JPanel prostorestkPanel;

    public JScrollPane prostorestkScrollPane;

    /**
     * Deletes the typed procurement's logs after confirmation, then queries again.
     */
    public JButton purgeLogButton;

    public JPanel qtyPanel;

    public JScrollPane qtyScrollPane;

    private JPanel queryJPanel;

    private JScrollPane queryJScrollPane;

    public JLabel statusFlgLabel;

    public JLabel stkId2Label;

    public JLabel stkIdLabel;

    public JLabel suppIdLabel;

    public JLabel totalOrderLabel;

    public JPanel upperPanel;

    public JButton viewTrnPlanButton;

    private BindingGroup bindingGroup;

    /**
     * Creates new form PSTORE
     */
    public PSTORE() {
        // The no-argument form passes null to the main constructor, which the designer form relies
        // on.
        this(null);
    }

    public PSTORE(ApplicationHomeVariable applicationHomeVariable) {
        // preInit receives the home variable before initComponents builds the widgets, and
        // postInit runs only after every component exists.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This returns the frame's own ApplicationHomeVariable instance, which is created at
     * construction. The home org id used in the log lookup is read from this instance.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds the whole form. The steps run in a fixed order: create the components, configure them
     * and add each binding to bindingGroup, lay out the panels from the inside out, then bind and
     * pack. Moving bind() or pack() earlier would act on a form that is only partly set up.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Created before anything else because every id/name binding further down is added to this
        // group. The group is only bound once, at the end.
        bindingGroup = new BindingGroup();

        // buttonGroup later gets the seven week radio buttons.
        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();


        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel5 = new JLabel();
        procureIdLabel = new JLabel();
        procureIdTextField = new JTextField();
        procureNameTextField = new JTextField();
        procureIdLovButton = new GeneralLovButton();
        queryButton = new JButton();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkName2TextField = new JTextField();
        stkId2TextField = new JTextField();
        stkId2ComboBox = new JComboBox();
        stkId2Label = new JLabel();
        brandIdLabel = new JLabel();
        brandIdTextField = new JTextField();
        brandNameTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        brandIdCollectorButton = new GeneralCollectorButton();
        cat1IdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        cat1NameTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat1IdCollectorButton = new GeneralCollectorButton();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        cat2IdCollectorButton = new GeneralCollectorButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        cat3IdCollectorButton = new GeneralCollectorButton();
        cat5IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        cat5NameTextField = new JTextField();
        cat5IdLovButton = new GeneralLovButton();
        cat5IdCollectorButton = new GeneralCollectorButton();
        cat7IdLabel = new JLabel();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat7IdLovButton = new GeneralLovButton();
        cat7IdCollectorButton = new GeneralCollectorButton();
        cat4IdLabel = new JLabel();
        cat4IdTextField = new JTextField();
        cat4NameTextField = new JTextField();
        cat4IdLovButton = new GeneralLovButton();
        cat4IdCollectorButton = new GeneralCollectorButton();
        cat6IdLabel = new JLabel();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat6IdLovButton = new GeneralLovButton();
        cat6IdCollectorButton = new GeneralCollectorButton();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        cat8IdLovButton = new GeneralLovButton();
        cat8IdCollectorButton = new GeneralCollectorButton();
        stkIdCollectorButton = new GeneralCollectorButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        suppIdCollectorButton = new GeneralCollectorButton();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        week1RadioButton = new JRadioButton();
        week2RadioButton = new JRadioButton();
        week3RadioButton = new JRadioButton();
        week4RadioButton = new JRadioButton();
        week5RadioButton = new JRadioButton();
        week6RadioButton = new JRadioButton();
        week7RadioButton = new JRadioButton();
        lowerPanel = new JPanel();
        lowerSplitPane = new JSplitPane();
        innerVerticalSplitPane = new JSplitPane();
        prostorestkPanel = new JPanel();
        dualLabel6 = new JLabel();
        prostorestkLabel = new JLabel();
        prostorestkEpbTableToolBar = new EpbTableToolBar();
        prostorestkScrollPane = new JScrollPane();
        prostorestkTable = new JTable();
        prostoreStoreJPanel = new JPanel();
        dualLabel7 = new JLabel();
        dualLabel8 = new JLabel();
        prostoreStoreScrollPane = new JScrollPane();
        prostoreStoreTable = new JTable();
        assignToStoreLabel = new JLabel();
        prostoreStoreEpbTableToolBar = new EpbTableToolBar();
        totalOrderLabel = new JLabel();
        totalOrderTextField = new JTextField();
        viewPlanButton = new JButton();
        purgeLogButton = new JButton();
        viewTrnPlanButton = new JButton();
        adjustButton = new JButton();
        infoStoreJPanel = new JPanel();
        infoTabbedPane = new JTabbedPane();
        historyPanel = new JPanel();
        historyEpbTableToolBar = new EpbTableToolBar();
        historyScrollPane = new JScrollPane();
        historyTable = new JTable();
        hisAutoCheckBox = new JCheckBox();
        getHisDetailButton = new JButton();
        qtyPanel = new JPanel();
        qtyEpbTableToolBar = new EpbTableToolBar();
        qtyScrollPane = new JScrollPane();
        qtyTable = new JTable();
        qtyAutoCheckBox = new JCheckBox();
        getQtyDetailButton = new JButton();
        picPanel = new JPanel();
        pictureLabel = new JLabel();

        // The frame shows a close box, and the close box's event goes to the listener added below.
        setClosable(true);
        // Closing never happens on its own. The close box only fires internalFrameClosing, which
        // hands over to doFormWindowClosing, so that method decides whether and how the frame is
        // disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PSTORE");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            // This is the only frame event with behaviour. All the other callbacks are
            // deliberately empty.
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        mainPanel.setPreferredSize(new Dimension(800, 650));

        // The split pane has no border, so it sits flush inside mainPanel.
        verticalSplitPane.setBorder(null);
        // 61 matches the 61-pixel default height given to the query scroll pane in
        // upperPanelLayout. The split therefore first shows one strip of the criteria, and the
        // rest is reached by scrolling or by dragging the divider.
        verticalSplitPane.setDividerLocation(61);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryJPanel.setPreferredSize(new Dimension(760, 57));

        // Font style 1 is bold and 0 is plain; labels and buttons use bold, input fields plain.
        procureIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        procureIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        procureIdLabel.setText("Procure Id:");

        procureIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Name fields are not editable; only their bindings write them.
        procureNameTextField.setEditable(false);
        procureNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Id-to-name auto binding. Each edit of procureIdTextField goes through the converter, and
        // the looked-up name is written into the read-only name field. The same pattern repeats
        // below for stock, brand, categories and supplier.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, procureIdTextField, ELProperty.create("${text}"), procureNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up "name" in Prostoremas keyed by "procureId". The anonymous subclass exists only
        // to add the orgId filter below.
        binding.setConverter(new PostQueryConverter("Prostoremas", "procureId", "name") {

            // Adds orgId = home org id to the lookup, so an id that exists only under another
            // organisation produces no name. The column-name array and the value array must stay
            // the same length and in the same order.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PSTORE.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        procureIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        // The LOV button is not focusable, so tabbing skips it.
        procureIdLovButton.setFocusable(false);
        // The LOV button writes the value from position 1 of the picked row into
        // procureIdTextField. That edit then fires the binding above and fills in the name.
        procureIdLovButton.setSpecifiedLovId("PROSTOREMAS");
        procureIdLovButton.setTextFieldForValueAtPosition1(procureIdTextField);

        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/query.gif"))); // NOI18N
        queryButton.setFocusable(false);
        // Besides this button, only the purge handler calls doQueryButtonActionPerformed, for its
        // requery.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        // The stock labels get explicit sizes, but the layout below still fixes their width at 80.
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        // The first entry of a DefaultComboBoxModel is selected by default, so the lower stock
        // bound starts as "=".
        stkIdComboBox.setModel(new DefaultComboBoxModel(new String[]{"=", ">=", "<=", "LIKE"}));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        // Stock name lookup uses the factory's Stkmas_Name converter, with no extra org filter,
        // unlike the procure and supplier lookups.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        // Both stock range LOV buttons use the same list id, so the two bounds are picked from the
        // same set of stock.
        stkIdLovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        // Second stock field gets its own binding, so each bound shows its own name independently.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkId2TextField, ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        // Entries are ordered differently from stkIdComboBox so that this box defaults to "<=".
        // With the defaults, the two fields therefore act as a from/to range.
        stkId2ComboBox.setModel(new DefaultComboBoxModel(new String[]{"<=", "=", ">=", "LIKE"}));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        brandIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        // Component names repeat across rows: the brand, category and supplier labels are all
        // named dateFromLabel. These names therefore cannot tell the rows apart.
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        brandIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        brandNameTextField.setMaximumSize(new Dimension(150, 23));
        brandNameTextField.setMinimumSize(new Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Brand names come from the factory's Stkbrand_Name converter, again with no organisation
        // filter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        // The brand LOV and collector both use the STKBRAND list, so single and multiple picks
        // come from the same data.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        // Collector buttons are given only a list id, with no target text field. Whatever they
        // collect is read back elsewhere, not through a bound text field.
        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");

        cat1IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat1IdTextField.setName("brandIdTextField"); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat1NameTextField.setMaximumSize(new Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new Dimension(150, 23));
        cat1NameTextField.setName("brandNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));

        // Cat1 to cat8 each follow the same triple: a text field, a read-only name field bound
        // through the matching Stkcat converter, and LOV/collector buttons that share one list id.
        // Keep the converter number, the list id and the field number in step when editing one of
        // them.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");

        cat2IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat2IdTextField.setName("brandIdTextField"); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat2NameTextField.setMaximumSize(new Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new Dimension(150, 23));
        cat2NameTextField.setName("brandNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");

        cat3IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateFromLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat3IdTextField.setName("brandIdTextField"); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat3NameTextField.setMaximumSize(new Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new Dimension(150, 23));
        cat3NameTextField.setName("brandNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");

        // Rows are created in the order 1, 2, 3, 5, 7, 4, 6, 8. Their screen positions come from
        // the layout groups below, not from this order.
        cat5IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateFromLabel"); // NOI18N

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat5IdTextField.setName("brandIdTextField"); // NOI18N

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat5NameTextField.setMaximumSize(new Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new Dimension(150, 23));
        cat5NameTextField.setName("brandNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat7IdTextField.setName("brandIdTextField"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat7NameTextField.setMaximumSize(new Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new Dimension(150, 23));
        cat7NameTextField.setName("brandNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateFromLabel"); // NOI18N

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat4IdTextField.setName("brandIdTextField"); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat4NameTextField.setMaximumSize(new Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new Dimension(150, 23));
        cat4NameTextField.setName("brandNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat6IdTextField.setName("brandIdTextField"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat6NameTextField.setMaximumSize(new Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new Dimension(150, 23));
        cat6NameTextField.setName("brandNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");

        cat8IdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateFromLabel"); // NOI18N

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat8IdTextField.setName("brandIdTextField"); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat8NameTextField.setMaximumSize(new Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new Dimension(150, 23));
        cat8NameTextField.setName("brandNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");

        // The stock collector sits on the second stock row in the layout, but it uses "STKMAS"
        // rather than the LOV buttons' "STKMASPURINPUT" list.
        stkIdCollectorButton.setSpecifiedLovId("STKMAS");

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setName("dateFromLabel"); // NOI18N

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("brandIdTextField"); // NOI18N

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setMaximumSize(new Dimension(150, 23));
        suppNameTextField.setMinimumSize(new Dimension(150, 23));
        suppNameTextField.setName("brandNameTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Supplier names come from "Supplier" by "suppId" and are filtered by home orgId in the
        // same way as the procure lookup.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{PSTORE.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pstore/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        suppIdCollectorButton.setSpecifiedLovId("SUPPLIER");

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The choices come from the STATUS_FLG system constants of ENQSTKMAS, so that the options
        // match the codes stored in that column.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("ENQSTKMAS");

        // The shared ButtonGroup keeps exactly one week selected at a time. Week1 is preselected,
        // so there is never a state with no week chosen.
        buttonGroup.add(week1RadioButton);
        week1RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week1RadioButton.setSelected(true);
        week1RadioButton.setText("Week1");

        buttonGroup.add(week2RadioButton);
        week2RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week2RadioButton.setText("Week2");

        buttonGroup.add(week3RadioButton);
        week3RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week3RadioButton.setText("Week3");

        buttonGroup.add(week4RadioButton);
        week4RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week4RadioButton.setText("Week4");

        buttonGroup.add(week5RadioButton);
        week5RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week5RadioButton.setText("Week5");

        buttonGroup.add(week6RadioButton);
        week6RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week6RadioButton.setText("Week6");

        buttonGroup.add(week7RadioButton);
        week7RadioButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        week7RadioButton.setText("Week7");

        // GroupLayout needs every component in both the horizontal and the vertical group. A
        // component placed in only one of them makes layout fail.
        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // Horizontal layout uses two column blocks. The left block holds procure, supplier, brand,
        // odd categories and the weeks; the right block holds stock, the second stock bound,
        // status and even categories. Fixed widths are 80 for labels, 100 or 130 for ids, 110 for
        // names and 23 for buttons, with 2-pixel gaps. The supplier row is placed by its own
        // sequential group rather than the shared label column.
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat7IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(procureIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(week1RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week2RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week3RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(week4RadioButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(week5RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(week7RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat5IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat3IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(procureIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(cat7NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat5NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat3NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(brandNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(procureNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(week6RadioButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat7IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(brandIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(procureIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(cat7IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat1IdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(brandIdCollectorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(queryButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))))
                .addGap(28, 28, 28)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat2IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // Each criteria row is 23 pixels high, and rows are separated by 2-pixel gaps. The left
        // and right fields of one row sit in the same parallel group, so they stay on the same
        // line.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(procureIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(procureIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(week1RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week2RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week3RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week4RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week5RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(week6RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(week7RadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(dualLabel5)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Wrapped in a scroll pane so the criteria panel, which is much taller than 61 pixels, can
        // still be reached when the split is small.
        queryJScrollPane.setViewportView(queryJPanel);

        // The upper panel holds only the criteria scroll pane, with zero gaps on every side.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        lowerSplitPane.setBorder(null);
        // Initial widths: 500 pixels for the stock/store tables on the left and the rest for the
        // info tabs. This matches the 500 default width of prostoreStoreScrollPane.
        lowerSplitPane.setDividerLocation(500);

        innerVerticalSplitPane.setBorder(null);
        // Initial heights: 300 pixels for the stock table and the remainder for the store table.
        innerVerticalSplitPane.setDividerLocation(300);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        prostorestkPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        prostorestkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        prostorestkLabel.setText("Stocks");

        // The table starts with no rows and no columns. It has to be given a model with real
        // columns before it shows anything.
        prostorestkTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prostorestkScrollPane.setViewportView(prostorestkTable);

        GroupLayout prostorestkPanelLayout = new GroupLayout(prostorestkPanel);
        prostorestkPanel.setLayout(prostorestkPanelLayout);
        // The toolbar takes the width left after the label and an 18-pixel gap.
        prostorestkPanelLayout.setHorizontalGroup(
            prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
            .addGroup(prostorestkPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(prostorestkLabel)
                .addGap(18, 18, 18)
                .addComponent(prostorestkEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE))
            .addComponent(prostorestkScrollPane, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
        );
        prostorestkPanelLayout.setVerticalGroup(
            prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostorestkPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(2, 2, 2)
                .addGroup(prostorestkPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(prostorestkEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prostorestkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prostorestkScrollPane, GroupLayout.DEFAULT_SIZE, 269, Short.MAX_VALUE))
        );

        // The stock panel is the top of the inner split. The store panel, built next, is its
        // bottom.
        innerVerticalSplitPane.setTopComponent(prostorestkPanel);

        prostoreStoreJPanel.setPreferredSize(new Dimension(760, 57));

        // Starts empty like the stock table. postInit intrudes its model before any data arrives.
        prostoreStoreTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prostoreStoreScrollPane.setViewportView(prostoreStoreTable);

        assignToStoreLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        assignToStoreLabel.setText("Store");

        totalOrderLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalOrderLabel.setText("Total Order:");

        // Read-only display. Yellow background and right alignment set the total apart from the
        // editable fields.
        totalOrderTextField.setEditable(false);
        totalOrderTextField.setBackground(new Color(255, 255, 0));
        totalOrderTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalOrderTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        viewPlanButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        viewPlanButton.setText("View Plan");
        viewPlanButton.setFocusable(false);
        viewPlanButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewPlanButtonActionPerformed(evt);
            }
        });

        purgeLogButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purgeLogButton.setText("Purge Log");
        purgeLogButton.setFocusable(false);
        purgeLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purgeLogButtonActionPerformed(evt);
            }
        });

        viewTrnPlanButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        viewTrnPlanButton.setText("View Trn Plan");
        viewTrnPlanButton.setToolTipText("View Transfer Plan");
        viewTrnPlanButton.setFocusable(false);
        viewTrnPlanButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewTrnPlanButtonActionPerformed(evt);
            }
        });

        adjustButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        adjustButton.setText("Adjust");
        adjustButton.setToolTipText("Inter Store Adjust");
        adjustButton.setFocusable(false);
        adjustButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adjustButtonActionPerformed(evt);
            }
        });

        GroupLayout prostoreStoreJPanelLayout = new GroupLayout(prostoreStoreJPanel);
        prostoreStoreJPanel.setLayout(prostoreStoreJPanelLayout);
        // The bottom row puts the total on the left and the four action buttons on the right, with
        // a gap between them that stretches.
        prostoreStoreJPanelLayout.setHorizontalGroup(
            prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(prostoreStoreScrollPane, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(dualLabel7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                        .addComponent(totalOrderLabel)
                        .addGap(2, 2, 2)
                        .addComponent(totalOrderTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(adjustButton)
                        .addGap(2, 2, 2)
                        .addComponent(purgeLogButton)
                        .addGap(2, 2, 2)
                        .addComponent(viewPlanButton)
                        .addGap(2, 2, 2)
                        .addComponent(viewTrnPlanButton)
                        .addGap(2, 2, 2))
                    .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                        .addComponent(assignToStoreLabel)
                        .addGap(18, 18, 18)
                        .addComponent(prostoreStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))))
        );
        // Vertically, the toolbar row, the table and the total row are stacked with 2-pixel gaps,
        // and only the table stretches.
        prostoreStoreJPanelLayout.setVerticalGroup(
            prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prostoreStoreJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(prostoreStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignToStoreLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prostoreStoreScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(prostoreStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjustButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewPlanButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewTrnPlanButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(dualLabel8))
        );

        innerVerticalSplitPane.setBottomComponent(prostoreStoreJPanel);

        lowerSplitPane.setLeftComponent(innerVerticalSplitPane);

        // customizeUI later finds this panel's replacement through customizeSplitPane and shrinks
        // it.
        infoStoreJPanel.setPreferredSize(new Dimension(760, 57));

        infoTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        historyPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // historyPanel, qtyPanel and picPanel all carry the component name taxDetailPanel.
        historyPanel.setName("taxDetailPanel"); // NOI18N
        historyPanel.setPreferredSize(new Dimension(761, 240));

        historyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        historyScrollPane.setViewportView(historyTable);

        // Auto checkbox only holds a state here. No listener is attached, so whatever depends on
        // it has to read isSelected().
        hisAutoCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        hisAutoCheckBox.setText("Auto");
        hisAutoCheckBox.setFocusable(false);

        // Fetches detail only on demand through refreshHistory. The quantity tab has a matching
        // button below that calls refreshQty.
        getHisDetailButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        getHisDetailButton.setText("Get Line Detail");
        getHisDetailButton.setFocusable(false);
        getHisDetailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getHisDetailButtonActionPerformed(evt);
            }
        });

        GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        // The history toolbar stretches to fill the row after the button and the checkbox.
        historyPanelLayout.setHorizontalGroup(
            historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(historyScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, historyPanelLayout.createSequentialGroup()
                .addComponent(getHisDetailButton)
                .addGap(2, 2, 2)
                .addComponent(hisAutoCheckBox)
                .addGap(2, 2, 2)
                .addComponent(historyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
        );
        historyPanelLayout.setVerticalGroup(
            historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(historyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(historyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(hisAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getHisDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(historyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(historyScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE))
        );

        // Tabs are added as History, Quantity, Picture, giving tab indexes 0, 1 and 2.
        infoTabbedPane.addTab("History", historyPanel);

        qtyPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        qtyPanel.setName("taxDetailPanel"); // NOI18N
        qtyPanel.setPreferredSize(new Dimension(761, 240));

        qtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        qtyScrollPane.setViewportView(qtyTable);

        qtyAutoCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        qtyAutoCheckBox.setText("Auto");
        qtyAutoCheckBox.setFocusable(false);

        getQtyDetailButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        getQtyDetailButton.setText("Get Line Detail");
        getQtyDetailButton.setFocusable(false);
        getQtyDetailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getQtyDetailButtonActionPerformed(evt);
            }
        });

        GroupLayout qtyPanelLayout = new GroupLayout(qtyPanel);
        qtyPanel.setLayout(qtyPanelLayout);
        qtyPanelLayout.setHorizontalGroup(
            qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(qtyScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addGroup(qtyPanelLayout.createSequentialGroup()
                .addComponent(getQtyDetailButton)
                .addGap(2, 2, 2)
                .addComponent(qtyAutoCheckBox)
                .addGap(2, 2, 2)
                .addComponent(qtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
        );
        qtyPanelLayout.setVerticalGroup(
            qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qtyPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(qtyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(getQtyDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(qtyScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE))
        );

        infoTabbedPane.addTab("Quantity", qtyPanel);

        picPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        picPanel.setName("taxDetailPanel"); // NOI18N
        picPanel.setPreferredSize(new Dimension(761, 240));

        // The picture is fixed at 110 by 110 pixels in the top-left corner. The trailing container
        // gaps soak up the rest of the tab.
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        GroupLayout picPanelLayout = new GroupLayout(picPanel);
        picPanel.setLayout(picPanelLayout);
        picPanelLayout.setHorizontalGroup(
            picPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picPanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(160, Short.MAX_VALUE))
        );
        picPanelLayout.setVerticalGroup(
            picPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picPanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(408, Short.MAX_VALUE))
        );

        infoTabbedPane.addTab("Picture", picPanel);

        GroupLayout infoStoreJPanelLayout = new GroupLayout(infoStoreJPanel);
        infoStoreJPanel.setLayout(infoStoreJPanelLayout);
        // The 0-to-275 and 0-to-550 gaps only set the minimum extent of the panel. The tabbed pane
        // itself fills the panel with no margins.
        infoStoreJPanelLayout.setHorizontalGroup(
            infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 275, Short.MAX_VALUE)
            .addGroup(infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoStoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        infoStoreJPanelLayout.setVerticalGroup(
            infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 550, Short.MAX_VALUE)
            .addGroup(infoStoreJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(infoStoreJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The info tabs form the right side of the lower split, beside the stock and store tables.
        lowerSplitPane.setRightComponent(infoStoreJPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The criteria panel is the top of the main vertical split and the lower panel its bottom.
        verticalSplitPane.setRightComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );

        // The content pane holds only mainPanel, which fills it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above. It comes after all addBinding calls and after
        // layout, so that names fill in from any ids already present.
        bindingGroup.bind();

        // Sizes the frame from the preferred sizes, which start from the 800x650 set above. It
        // must run after all layouts are installed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Frame close handler. All close behaviour lives in doFormWindowClosing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    private void viewPlanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_viewPlanButtonActionPerformed
        doViewPlanButtonActionPerformed();
    }//GEN-LAST:event_viewPlanButtonActionPerformed

    /**
     * Each button handler drops the event and calls a do method with no arguments, so the logic
     * can also be reached without a Swing event.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * The Get Line Detail buttons refresh whether or not the Auto box is ticked, and clear their
     * table when no single stock line is selected.
     */
    private void getQtyDetailButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getQtyDetailButtonActionPerformed
        refreshQty();
    }//GEN-LAST:event_getQtyDetailButtonActionPerformed

    private void getHisDetailButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_getHisDetailButtonActionPerformed
        refreshHistory();
    }//GEN-LAST:event_getHisDetailButtonActionPerformed

    private void purgeLogButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purgeLogButtonActionPerformed
        doPurgeLogButtonActionPerformed();
    }//GEN-LAST:event_purgeLogButtonActionPerformed

    private void viewTrnPlanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_viewTrnPlanButtonActionPerformed
        doViewTrnPlanButtonActionPerformed();
    }//GEN-LAST:event_viewTrnPlanButtonActionPerformed

    /**
     * The Adjust button, which has the "Inter Store Adjust" tooltip, runs doAdjust.
     */
    private void adjustButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_adjustButtonActionPerformed
        doAdjust();
    }//GEN-LAST:event_adjustButtonActionPerformed
}
