package com.solrolin.app.invtaken.ui;

import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the inventory-taking document. It shows a header form plus line, difference,
 * per-store, store-difference and bin tables. All wiring of those components to their table models
 * happens in postInit.
 */
public class INVTAKEN extends JInternalFrame implements EpbApplication {
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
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
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public EpbTableToolBar invtakelineDiffEpbTableToolBar;
    public JTable invtakelineBinTable;
    public JTable invtakelineDiffTable;
    public JTable invtakelineTable;
    public JTable invtakelineInfoTable;
    public JTable invtakelineStoreDiffTable;
    public JTable invtakelineStoreTable;
    public EpbTableToolBar lineStoreDiffEpbTableToolBar;
    public JTextField ourRefTextField;
    public JButton pbAdjDiffQtyButton;
    public JButton pbCopyButton;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTable invtakemasStoreTable;
    public GeneralSystemConstantComboBox takeMethodComboBox;
    public JSplitPane innerSplitPane;
    public JSplitPane invtakemasSplitPane;
    public JSplitPane invvaluelineSplitPane;
    public JSplitPane invvaluelineSplitPane1;
    public JTabbedPane storeDiffTabbedPane;
    public JTabbedPane storeTabbedPane;
    private BindingGroup bindingGroup;
    
    /**
     * Runs once the generated components exist. The order matters: each table gets its offline
     * data model before that model is read back and cast, and the split panes are customised only
     * after every table and listener is in place. Any Throwable stops the remaining steps and is
     * reported to the user, not rethrown, so a failure part way leaves the frame only partly
     * configured.
     */
    private void postInit() {
        try {
            // Every list-of-values button is pointed at the home charset, location and
            // organisation, so its lookups are scoped to the same context as the document. A
            // button left out here would not get that scoping.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components added to componentEditable are switched on and off together as one group.
            // A field or button added to the form but not registered here would not follow that
            // shared editable state, including the copy and adjust-difference buttons.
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
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(takeMethodComboBox);
            componentEditable.addComponent(pbCopyButton);
            componentEditable.addComponent(pbAdjDiffQtyButton);
            // The line and difference tables get offline data models first. The casts to
            // EpbTableModel further down rely on getModel() already returning that type; moving
            // those casts above these calls would fail with ClassCastException.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineDiffTable);
            // One formatter instance per kind is built here and shared by every table below.
            // Changing a kind here therefore changes the display of every column it is registered
            // on.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor =new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            // Each concealed convertor wraps a formatter and is keyed by a name ("COSTPRICE",
            // "TRNCOSTPRICE", "QTY") together with the home variables. Which columns use a
            // concealed convertor and which use the bare formatter decides which values are
            // subject to that concealment.
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor amtValueConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", amountFormattingRenderingConvertor);
            ConcealedRenderingConvertor qtyConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"QTY", quantityFormattingRenderingConvertor);
            // These casts are only valid because of the intrude calls above.
            EpbTableModel invtakelineTableEpbTableModel = (EpbTableModel) invtakelineTable.getModel();
            EpbTableModel invtakelineDiffTableEpbTableModel = (EpbTableModel) invtakelineDiffTable.getModel();
            // The toolbar over the difference table acts on this model, so it must be registered
            // with the same instance the renderer and parameters use.
            invtakelineDiffEpbTableToolBar.registerEpbTableModel(invtakelineDiffTableEpbTableModel);
            // Coded columns are shown through the system constant lookup for INVTRNRLINE, so the
            // stored code is displayed as its constant text, not as the raw value.
            invtakelineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNRLINE", "LINE_TYPE"));
            invtakelineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNRLINE", "UNIT_WEIGHT_UOM"));
            // The custom convertor is shared by all the name columns on every table in this frame.
            invtakelineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Record keys and line numbers are shown with the line-number formatter, not the
            // quantity or amount formats.
            invtakelineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            // Actual counted quantities use the plain quantity formatter, while the book and
            // difference quantities just below go through the concealed "QTY" convertor. The two
            // groups are therefore governed differently.
            invtakelineTableEpbTableModel.registerRenderingConvertor("ACT_UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STK_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_STK_QTY", qtyConcealedRenderingConvertor);            
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amountFormattingRenderingConvertor);
            // The two cost columns use separate concealment keys, so each can be governed
            // independently of the other.
            invtakelineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // The difference table repeats the line table's formats for the columns they share. A
            // format change on one table should normally be mirrored on the other.
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("ACT_UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("STK_QTY", qtyConcealedRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("DIFF_UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("DIFF_STK_QTY", qtyConcealedRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amountFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);            
            // This column appears only on the difference table and is shown with the plain
            // quantity format.
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("SUB_ACT_STK_QTY", quantityFormattingRenderingConvertor);
            // The info table is driven by the line table's model. REC_KEY is the mapping key that
            // ties an info row to the selected line, and ONHAND_QTY is the only column whose order
            // is fixed. This must come after the line model exists.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) invtakelineTable.getModel(),invtakelineInfoTable);
            ((InfoTableModel) invtakelineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) invtakelineInfoTable.getModel()).registerColumnSequence(new String[]{"ONHAND_QTY"});
            // The info model and each offline model below get the frame's parameters, so their
            // queries run with the same context. A new table needs the same call.
            registerParameters((InfoTableModel) invtakelineInfoTable.getModel());
            registerParameters(invtakelineDiffTableEpbTableModel);
            // The per-store, store-difference, master-store and bin tables follow the same
            // pattern: install the offline model, then cast it, then register renderers and
            // parameters.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineStoreTable);
            EpbTableModel lineStoreEpbTableModel=(EpbTableModel) invtakelineStoreTable.getModel();
            lineStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            lineStoreEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            registerParameters(lineStoreEpbTableModel);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineStoreDiffTable);
            EpbTableModel lineStoreDiffEpbTableModel=(EpbTableModel) invtakelineStoreDiffTable.getModel();
            // The store-difference toolbar is bound to this model only, separate from the
            // line-difference toolbar above.
            lineStoreDiffEpbTableToolBar.registerEpbTableModel(lineStoreDiffEpbTableModel);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            lineStoreDiffEpbTableModel.registerRenderingConvertor("DIFF_QTY", quantityFormattingRenderingConvertor);
            // This value column goes through a concealed convertor, unlike DIFF_VALUE on the line
            // tables, which uses the bare amount formatter.
            lineStoreDiffEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amtValueConcealedRenderingConvertor);
            registerParameters(lineStoreDiffEpbTableModel);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakemasStoreTable);
            EpbTableModel masStoreEpbTableModel=(EpbTableModel) invtakemasStoreTable.getModel();
            masStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(masStoreEpbTableModel);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineBinTable);
            EpbTableModel lineBinEpbTableModel=(EpbTableModel) invtakelineBinTable.getModel();
            lineBinEpbTableModel.registerRenderingConvertor("WH_NAME", customRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("BIN_QTY", quantityFormattingRenderingConvertor);
            lineBinEpbTableModel.registerRenderingConvertor("ACT_BIN_QTY", quantityFormattingRenderingConvertor);
            registerParameters(lineBinEpbTableModel);
            
            // the difference table highlights rows whose counted quantity differs
            InvtakelieDiffTableCellRenderer customEpbTableCellRenderer = new InvtakelieDiffTableCellRenderer(invtakelineDiffTableEpbTableModel);
            // JTable chooses a default renderer by column class, so the highlighting renderer is
            // registered for every class a column may report. A class left out would show without
            // the highlighting.
            invtakelineDiffTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Title, script generation and the setup steps below expect the models and renderers
            // above to be in place already.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupListeners();
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // Per-user UI properties are applied after the modules and editors are set up, so the
            // saved settings override the defaults those steps create. Input verifiers come
            // afterwards.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(invtakemasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            // customizeSplitPane returns a map from each original child to the component now
            // standing in for it. The tabbed pane's replacement is looked up there and cast so it
            // can be shrunk. If the pane is not in the map, or its replacement is another type,
            // the resulting exception ends postInit through the catch below.
            Map<Component,Component> mapping=EpbApplicationUtility.customizeSplitPane(invvaluelineSplitPane);
            ((SplitPaneComponentReplacingPanel)(mapping.get(storeTabbedPane))).shrink();
            // The same shrinking is applied to the store-difference tab under the second line
            // split pane.
            Map<Component,Component> mappingDiff=EpbApplicationUtility.customizeSplitPane(invvaluelineSplitPane1);
            ((SplitPaneComponentReplacingPanel)(mappingDiff.get(storeDiffTabbedPane))).shrink();
        } catch (Throwable throwable) {
            // Throwable is logged at the global logging level and then shown in a message, so
            // setup errors never escape the constructor path as exceptions.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
