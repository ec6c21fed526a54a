/*
 * Runs a stock-take document screen: one header record is bound to form fields, and six tables
 * below it hold the counted lines, a differences view, per-line store and bin splits, the per-line
 * store differences and the header's store list. The constructor runs preInit, initComponents and
 * postInit in that order, and postInit builds the table models, renderers, editors and cascading
 * modules. The caller then calls setParameters, which through postSetParameters opens, creates or
 * views a document via the header module. The cascading modules call back into the doFactual…
 * methods to query rows, seed new rows, limit editable columns and react to edits. Those edits
 * recompute stock quantities, differences and retail prices in a copied row map, write it back
 * with setRow and refresh the totals fields through calculateTotals.
 */
package com.solrolin.app.invtaken.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import java.math.BigInteger;
import javax.swing.JOptionPane;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.InvtakelineStore;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import org.jdesktop.observablecollections.ObservableCollections;
/**
 * Internal frame that also implements the application contract: a host reads getAppCode, may push
 * a home context through overWriteApplicationHomeVariable, passes REC_KEY, REC_KEY_LIST and
 * EDITABLE through setParameters, and embeds the frame returned by getApplicationView. All
 * user-facing work goes through the header module built in setupModules, so setParameters must not
 * be called before the constructor has finished postInit.
 */
public class INVTAKEN extends JInternalFrame implements EpbApplication {

    /**
     * Whitelist and store of caller parameters. preInit puts each accepted key with a null value,
     * and setParameters copies only keys already present, so an unknown key such as "FOO" is
     * dropped silently rather than stored.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * This frame's own copy of the home context (org, location, charset, user, app code). Every
     * query, LOV button, table model parameter and convertor reads from it, and rollStateMachine
     * later overwrites its location with the loaded document's location, so the context can change
     * while the frame is open.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Parameter names accepted by setParameters. postSetParameters reads the map with the same
     * literal strings, so renaming a constant without changing those reads would leave the
     * parameter ignored.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default message texts. The getMessage calls pass the constant's name as a string key, such
     * as "MSG_ID_8", together with the same English text as the fallback, so the stored message
     * table can override the wording for the key.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_8 = "You have not privilege to copy qty.";
    public static final String MSG_ID_9 = "Do you want to copy qty to act qty?";
    public static final String MSG_ID_10 = "Done.";

    /**
     * Fixed application code. preInit writes it into the home context as the home app code, and
     * the copy-quantity confirmation looks up its message under it.
     */
    @Override
    public String getAppCode() {
        return "INVTAKEN";
    }

    /**
     * Copies the given context field by field into the existing home variable instead of replacing
     * the reference. Objects built in postInit that were handed this instance therefore see the
     * new values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Accepts caller parameters and then loads the document right away, so calling it twice opens
     * a document twice.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Only keys registered in preInit pass. A key the caller sets to null still overwrites
            // the slot, and postSetParameters treats null the same as absent.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Needs onlineDocumentHeaderModule, which setupModules creates during postInit. Calling
        // this before the constructor has finished would fail with a null module.
        postSetParameters();
    }

    /**
     * The frame itself is the view the host embeds.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null, not an empty map, so a caller that reads outputs has to check for null first.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs before any component exists, so it only prepares state. It either builds a fresh home
     * context from the shared session values or copies the one supplied, and then registers the
     * three accepted parameter keys.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no context supplied, the org, location, charset and user come from the shared
        // session objects, and this screen's app code becomes the home app code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // A supplied context is copied, and its app code is then replaced by this screen's
            // code, so the copy always identifies this screen even when a different screen
            // launched it.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        
        // Registering keys with null values is what lets setParameters accept them.
        // postSetParameters reads null as "not given", so a fresh frame with no parameters starts
        // a new document.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        
    }
    /**
     * One convertor shared by the name columns of the line, store, store-difference, header-store
     * and bin tables. cleanUp closes it when the screen exits, so it must not be reused after
     * close.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    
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
    /**
     * Collects the header input controls added in postInit. It is bound to the navigation toolbar
     * and handed to the header module, so one editable flag switches all of them at once.
     */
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
    /**
     * Holds every bean binding created in initComponents. bringUpEmpInformation and setupTriggers
     * look bindings up in it, and initComponents ends with bind() so that all of them start
     * together.
     */
    private BindingGroup bindingGroup;
    
    /**
     * Second phase of construction, after the components exist. It points LOV buttons at the home
     * context, swaps placeholder table models for framework models, registers renderers and
     * parameters, then runs the setup steps in a fixed order. Any Throwable is logged and shown,
     * so a partly configured screen can still open.
     */
    private void postInit() {
        try {
            // Every header LOV button is given the home charset, location and org, so its pick
            // list is limited to the current context. The ten analysis buttons and the dept,
            // employee, project and store buttons are all configured the same way.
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
            // Registers each editable header field, LOV button and the two action buttons with the
            // shared editable flag. A control left out of this list would stay editable whatever
            // document state the header module sets.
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
            // Replaces the empty DefaultTableModel that initComponents gave the table with an
            // offline framework model. The cast to EpbTableModel below depends on this having run
            // first.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineDiffTable);
            // One formatter for each kind of value: line numbers and keys, quantities, date-times,
            // unit cost, unit price, UOM rates and amounts. The same instances are registered on
            // several tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor =new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor=new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            // Concealing convertors take a privilege name and a fallback formatter. COSTPRICE
            // guards cost columns and QTY guards quantity columns, in the same way calculateTotals
            // masks its totals with "******".
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor amtValueConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"TRNCOSTPRICE", amountFormattingRenderingConvertor);
            ConcealedRenderingConvertor qtyConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable,"QTY", quantityFormattingRenderingConvertor);
            // The casts only succeed because the two intrude calls above have already replaced the
            // models.
            EpbTableModel invtakelineTableEpbTableModel = (EpbTableModel) invtakelineTable.getModel();
            EpbTableModel invtakelineDiffTableEpbTableModel = (EpbTableModel) invtakelineDiffTable.getModel();
            // Links the difference table's toolbar to its model so the toolbar acts on that
            // table's rows.
            invtakelineDiffEpbTableToolBar.registerEpbTableModel(invtakelineDiffTableEpbTableModel);
            // LINE_TYPE and UNIT_WEIGHT_UOM show their system-constant text, looked up under the
            // INVTRNRLINE table name rather than this screen's table.
            invtakelineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNRLINE", "LINE_TYPE"));
            invtakelineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNRLINE", "UNIT_WEIGHT_UOM"));
            // The name columns come from queries that select the id under an alias, for example
            // "UOM AS UOM_NAME", so the custom convertor turns the id value into display text.
            // doColumnUpdated puts the raw id into these columns for the same reason.
            invtakelineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Keys and line numbers use the line-number format, so a REC_KEY shows as a whole
            // number instead of a decimal.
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
            // Actual quantities use the plain quantity format, while expected and difference
            // quantities are concealed when the user lacks the QTY privilege.
            invtakelineTableEpbTableModel.registerRenderingConvertor("ACT_UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            // STK_QTY, UOM_QTY and both difference quantities go through the QTY-concealing
            // convertor.
            invtakelineTableEpbTableModel.registerRenderingConvertor("STK_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_UOM_QTY", qtyConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_STK_QTY", qtyConcealedRenderingConvertor);            
            invtakelineTableEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amountFormattingRenderingConvertor);
            // Cost prices are hidden without COSTPRICE. RETAIL_NET_PRICE has only the plain
            // unit-price formatter and is always shown.
            invtakelineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            invtakelineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // The difference table gets the same formatting as the main line table, plus
            // SUB_ACT_STK_QTY, the summed store quantity that the row renderer compares against.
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
            invtakelineDiffTableEpbTableModel.registerRenderingConvertor("SUB_ACT_STK_QTY", quantityFormattingRenderingConvertor);
            // The side info table is made an online model tied to the line table and keyed by
            // REC_KEY. Its ONHAND_QTY column is filled later by InformationGetterThread and
            // matched to line rows through that key.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) invtakelineTable.getModel(),invtakelineInfoTable);
            ((InfoTableModel) invtakelineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) invtakelineInfoTable.getModel()).registerColumnSequence(new String[]{"ONHAND_QTY"});
            // Each model gets the home charset, org, location, app code and user as parameters.
            // The info table has its own overload because InfoTableModel is a separate type.
            registerParameters((InfoTableModel) invtakelineInfoTable.getModel());
            registerParameters(invtakelineDiffTableEpbTableModel);
            // Store split table under the line table: store names are resolved, and stock, actual
            // and in-transit quantities plus cost prices are formatted.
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
            // Store-difference table, filled from the difference-table selection listener. It adds
            // DIFF_QTY and DIFF_VALUE columns computed in its query.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineStoreDiffTable);
            EpbTableModel lineStoreDiffEpbTableModel=(EpbTableModel) invtakelineStoreDiffTable.getModel();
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
            lineStoreDiffEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amtValueConcealedRenderingConvertor);
            registerParameters(lineStoreDiffEpbTableModel);
            // Header-level store list, with only key, line number and store name formatting.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakemasStoreTable);
            EpbTableModel masStoreEpbTableModel=(EpbTableModel) invtakemasStoreTable.getModel();
            masStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(masStoreEpbTableModel);
            // Bin split table under the line table, with warehouse names resolved and both bin
            // quantity columns formatted.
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
            // The same renderer is set for every value class the difference table may report, so
            // every cell goes through it. The renderer itself only recolours the first column.
            invtakelineDiffTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invtakelineDiffTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The title is built from the home context. rollStateMachine calls this again after
            // switching location, so the title follows the loaded document.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Order matters here. The employee trigger and data listener need the bindings and
            // models set up above, customizeUI must read the PLUPRICE and DOCDATE settings before
            // any edit, and setupModules needs componentBindingSource and componentEditable from
            // initComponents. Editors and input verifiers are added last, once the models exist.
            setupListeners();
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // UI properties saved for the user are applied after all components are configured, so
            // they are not overwritten by the setup calls above.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Each header id field is tied to its LOV button, so typed values are validated
            // against that button's list.
            setupInputVerifiers();
            // The customised split panes wrap their children. For the two nested panes the
            // returned map gives the replacing panel of the tabbed pane, which is then shrunk so
            // the store and bin tabs start collapsed.
            EpbApplicationUtility.customizeSplitPane(invtakemasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            Map<Component,Component> mapping=EpbApplicationUtility.customizeSplitPane(invvaluelineSplitPane);
            ((SplitPaneComponentReplacingPanel)(mapping.get(storeTabbedPane))).shrink();
            Map<Component,Component> mappingDiff=EpbApplicationUtility.customizeSplitPane(invvaluelineSplitPane1);
            ((SplitPaneComponentReplacingPanel)(mappingDiff.get(storeDiffTabbedPane))).shrink();
        } catch (Throwable throwable) {
            // Any failure during setup is logged at the configured level and shown to the user
            // instead of propagating out of the constructor.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Both flags default to "N" and are replaced in customizeUI. "Y" in plupriceSetId makes
     * attribute edits fetch a new retail price, and "Y" in docdateSysSetting locks the date picker
     * while editing a document that already has an id.
     */
    private String plupriceSetId = "N",
            docdateSysSetting = "N";
    /**
     * Line, header-store, line-store and line-bin modules. The store and bin modules are audiences
     * of the line module, and the header module owns the line and header-store modules.
     */
    private OnlineCascadingModule 
            onlineInvtakelineCascadingModule, 
            invtakemasStoreOnlineCascadingModule,
            invtakelineStoreOnlineCascadingModule,
            invtakelineBinOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * The current background on-hand lookup. rollStateMachine interrupts it before starting a new
     * one, and cleanUp interrupts it on exit.
     */
    private InformationGetterThread informationGetterThread = null;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * The header entity that every header field is bound to. Its property values are the
     * document's current state, read by the transfer and adjust actions and by the thread.
     */
    private Invtakemas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invtakelineBinEpbTableToolBar;
    public EpbTableToolBar invtakelineEpbTableToolBar;
    public EpbTableToolBar invtakemasStoreEpbTableToolBar;
    public EpbTableToolBar lineStoreEpbTableToolBar;

    /**
     * Decides how the screen opens. No REC_KEY starts a new document. Otherwise the record is
     * synchronised and opened for edit or view, and a failed synch shows a message and falls back
     * to a new document.
     */
    private void postSetParameters() {
        // Missing parameters default to null key, read-only and an empty list. A non-BigDecimal
        // REC_KEY or a non-Boolean EDITABLE would fail the cast.
        BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
        boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE"));
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");

        // With no list given, the single key becomes the navigation list. When REC_KEY is also
        // null the list holds one null entry.
        if (recKeyList.isEmpty()) {
            recKeyList.add(recKey);
        }
        // Gives the toolbar the keys the user can step through, before any document is loaded.
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

        // A new document is built by doGetFactualNewEntityInstanceForDocumentHeaderModule through
        // the header module.
        if (recKey == null) {
            onlineDocumentHeaderModule.doNew();
            return;
        } else {
            
            // The key is passed as a string. Only a true result allows the record to be opened.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                // The message is looked up under this screen's home app code and class name, with
                // the literal text as the fallback.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE true opens the record in edit mode, and false or missing opens it
            // read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            }
            else {
                onlineDocumentHeaderModule.doView();
            }
        }
    }

    /**
     * Shows the posting, cancel, purge, resequence and lock menu items, hides the account-voucher
     * item, shows the general-input and cart buttons, and then reads two settings that later edits
     * depend on.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        //PURGE,RESEQUENCE,LOCK_TRANSACTION,UNLOCK_TRANSACTION
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.lockMenuItem.setVisible(true);
        functionMenu.undoLockMenuItem.setVisible(true);

        // The voucher item is hidden and the other items above are forced visible, whatever the
        // menus' own defaults are.
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        // PLUPRICE is an app setting looked up under the STKMAS app code, so a copy of the context
        // with that code is used and the frame's own context keeps INVTAKEN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS"); //needed by PLUPRICE

        // A null setting falls back to "N", so only an explicit "Y" turns on re-pricing after
        // attribute edits.
        plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
        // DOCDATE is a system-wide setting read without app code. Only "Y" locks the date picker
        // in rollStateMachine.
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;

    }



    /**
     * Pushes the five home context values into a model as named parameters, probably for its
     * queries and lookups. Because the values are copied at call time, a later change of home
     * location is not seen by models registered earlier.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same five parameters for the info table model, which is a different type than the offline
     * models.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the cascading modules for each table and the header module, then the two
     * function-menu modules. Each anonymous subclass only forwards to a method on this frame, so
     * the table behaviour lives in the doFactual… methods and in doColumnUpdated.
     */
    private void setupModules() {
        try {
            // Line module over the line table and its toolbar for the INVTAKELINE table. Its
            // reference row is the header, and the new-row, editable-column and update callbacks
            // are the methods named ForInvtakeline.
            onlineInvtakelineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtakelineTable.getModel(), invtakelineEpbTableToolBar, applicationHomeVariable, "INVTAKELINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualFullEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualFullEditableColumnsForInvtakeline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForInvtakeline(row, columnName, value, currentColumnToValueMapping);
                }

                //以下为特别追加
                @Override
                public void rowAdded() {
                    // Adding, deleting or importing line rows changes the sums, so each of these
                    // events recalculates the totals fields.
                    INVTAKEN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    INVTAKEN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    INVTAKEN.this.calculateTotals();
                }
            };

            // Header-store module over INVTAKEMAS_STORE. It queries, seeds rows and updates names
            // through its own methods and has no totals hook.
            invtakemasStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtakemasStoreTable.getModel(), invtakemasStoreEpbTableToolBar, applicationHomeVariable, "INVTAKEMAS_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForinvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForInvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForInvtakemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForInvtakemasStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Line-store module over INVTAKELINE_STORE. Its reference row is a line row, because
            // its new-row method takes that row's REC_KEY as MAS_REC_KEY.
            invtakelineStoreOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) invtakelineStoreTable.getModel(),
                    lineStoreEpbTableToolBar,
                    applicationHomeVariable,
                    "INVTAKELINE_STORE"
                    ) {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForLineStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForLineStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Line-bin module over INVTAKELINE_BIN, with the same parent wiring as the store
            // module.
            invtakelineBinOnlineCascadingModule = new OnlineCascadingModule(
                    (EpbTableModel) invtakelineBinTable.getModel(),
                    invtakelineBinEpbTableToolBar,
                    applicationHomeVariable,
                    "INVTAKELINE_BIN"
                    ) {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTAKEN.this.doFactualQueryForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualNewColumnToValueMappingForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTAKEN.this.doGetFactualEditableColumnsForLineBinOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTAKEN.this.doColumnUpdatedForLineBinOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            //onlineInvtakelineCascadingModule包含了下面几个cascading modules.
            onlineInvtakelineCascadingModule.addAudience(invtakelineStoreOnlineCascadingModule);
            // Registering the store and bin modules as audiences of the line module is what ties
            // their rows to the selected line.
            onlineInvtakelineCascadingModule.addAudience(invtakelineBinOnlineCascadingModule);

            // Header module: owns the navigation toolbar, the line and header-store modules, the
            // bound header entity, the editable flag and the binding group. Its overrides supply
            // the new entity, exit handling, line-item conversion and the extra transfer and
            // general-input actions.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                onlineInvtakelineCascadingModule,
                invtakemasStoreOnlineCascadingModule
            },
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    // New documents come from doGetFactualNewEntityInstanceForDocumentHeaderModule
                    // with org, location, user, date, store and defaults filled in.
                    return INVTAKEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // Resources are released before the frame is disposed, so the background
                    // thread and models are stopped before the window goes away.
                    INVTAKEN.this.cleanUp();
                    INVTAKEN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invtakeline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line items are rebuilt as Invtakeline entities from the line table's
                    // metadata and row vectors, so unsaved edits in the table are included.
                    EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtakeline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                //以下为特别追加
                @Override
                public boolean doTransfer() {

                    // Always reports success to the module, even when doTransfer returned early or
                    // the dialog was cancelled.
                    INVTAKEN.this.doTransfer();

                    return true;
                }

                //以下为特别追加
                @Override
                public boolean doGeneralInput() {
                    // After the dialog, lines without a positive retail price are priced again,
                    // and the result of the dialog step is what the module receives.
                    boolean isSuccess = INVTAKEN.this.doGeneralInput();
                    INVTAKEN.this.aferGeneralInput();
                    return isSuccess;
                }

                //以下为特别追加
                @Override
                public void refreshDocumentHeaderModule() {
                    // After the standard refresh, status 'L' hides the add and delete buttons and
                    // locks the store field, store LOV and take-method box. Any other status shows
                    // the buttons again.
                    super.refreshDocumentHeaderModule();
                    
                    // The check is null-safe, so a new entity with no status yet takes the else
                    // branch.
                    if (
                            componentBindingSource.getStatusFlg() != null &&
                            componentBindingSource.getStatusFlg().equals(new Character('L'))
                            ) {
                        onlineInvtakelineCascadingModule.getDeleteButton().setVisible(false);
                        onlineInvtakelineCascadingModule.getAddButton().setVisible(false);
                        storeIdTextField.setEditable(false);
                        storeIdLovButton.setEnabled(false);
                        takeMethodComboBox.setEnabled(false);
                    }
                    else {
                        onlineInvtakelineCascadingModule.getDeleteButton().setVisible(true);
                        onlineInvtakelineCascadingModule.getAddButton().setVisible(true);
                    }
                    
                }


                //以下为特别追加
                @Override
                public void rollStateMachine(State state) {
                    // Runs on every state change after the base handling. It applies the DOCDATE
                    // lock, switches the home location to the document's, repeats the 'L' button
                    // logic and restarts the on-hand lookup.
                    super.rollStateMachine(state);
                    
                    //若使用系统日期则锁定
                    if (docdateSysSetting.equals("Y")) {
                        // The date is locked only in EDITING state and only once the document has
                        // a non-blank id, so a document that has not been saved yet can still
                        // choose its date.
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    
                    
                    
                    // A loaded document's location becomes the home location. Queries, messages
                    // and the title then use it, for example a document from location B opened
                    // while the session is at A.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVTAKEN.this, applicationHomeVariable);
                        if (
                                componentBindingSource.getStatusFlg() != null &&
                                componentBindingSource.getStatusFlg().equals(new Character('L'))
                                ) {
                            onlineInvtakelineCascadingModule.getDeleteButton().setVisible(false);
                            onlineInvtakelineCascadingModule.getAddButton().setVisible(false);
                            
                            storeIdTextField.setEditable(false);
                            storeIdLovButton.setEnabled(false);
                            takeMethodComboBox.setEnabled(false);
                        }
                        else {
                            onlineInvtakelineCascadingModule.getDeleteButton().setVisible(true);
                            onlineInvtakelineCascadingModule.getAddButton().setVisible(true);
                        }
                    }



                    try {
                        // Stops any earlier lookup and clears the info table before starting a new
                        // thread, so results for a previous document are not mixed in.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        // The clear is done here on the calling thread, and the thread clears
                        // again before it queries.
                        InfoTableModel infoTableModel = (InfoTableModel) invtakelineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };


            // The function and general-function menus act through the header module, so menu
            // commands follow its state.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keeps the store-difference table in step with the single selected row of the difference
     * table.
     */
    private void setupListeners() {
        try {
            invtakelineDiffTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still being dragged are ignored, so the
                    // query runs once per final selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) invtakelineStoreDiffTable.getModel()).cleanUp();  /// must clear the detail table, most important!
                    // Zero or several selected rows leave the detail table empty, because it was
                    // just cleared above.
                    if ((invtakelineDiffTable.getSelectedRows() == null) || (invtakelineDiffTable.getSelectedRows().length != 1)) {
                        return;
                    }
                    // The view index is converted to a model index, so the right row is read even
                    // when the table is sorted or filtered.
                    int viewIndex = invtakelineDiffTable.getSelectedRows()[0];
                    int modelIndex = invtakelineDiffTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) invtakelineDiffTable.getModel()).getColumnToValueMapping(modelIndex);
                    // REC_KEY is parsed through its string form, so any numeric type the model
                    // holds is accepted. A null key would fail here and be reported by the catch.
                    BigDecimal recKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
                    doQueryForLineStoreDiff(recKey);
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds a trigger on the employee field's binding and a listener on the line data model, which
     * recalculates totals whenever the model reports its work done.
     */
    private void setupTriggers() {
        try {
            (EpbApplicationUtility.findBinding(empIdTextField, bindingGroup)).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Acts only when the typed id passes the LOV result-list check, so a partial
                    // or invalid id does not cause a lookup.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            // Loading rows through a query is covered by this listener, while single-row edits
            // call calculateTotals from doColumnUpdated.
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies the department of the selected employee into the department field. Triggers are
     * switched off during the update and switched back on in finally, even on an early return.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Turning triggers off stops the department change from running other UI triggers
            // while this method is still working.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A blank id returns before any query, and finally still restores the triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }
            String sql = "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ";
            List parameterList = Arrays.asList(new Object[]{empId, orgId});
            // The employee is searched within the home org only.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, sql, parameterList);
            if (epEmp == null) {
                return;
            }
            // An employee with no department leaves the current department untouched instead of
            // clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Null when turnOffUiTriggers itself failed, in which case there is nothing to
            // restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }

    }

    /**
     * Each header id field is validated against the pick list of its LOV button.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
    }

    /**
     * Registers lookup editors per column. Attribute editors 1 and 2 are filtered by the row's
     * STK_ID, attributes 3 to 5 by their STKATTRn_ID, and bin ids by the row's WH_ID.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            // TableModelRowParameterLovTextField takes its filter value from another column of the
            // same row, so those columns must be filled first for the list to narrow.
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            // PROJ_ID is registered twice with the same LOV id, and the later registration is the
            // one that stays.
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            // The same variable is reused for each later table, so every registration below goes
            // to the model just assigned.
            epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
            epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
            epbTableModel.registerEditorComponent("WH_ID", new GeneralLovTextField("WHMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BIN_ID", new TableModelRowParameterLovTextField("WHBINMAS", applicationHomeVariable, "WH_ID"));
            epbTableModel = (EpbTableModel) invtakemasStoreTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
            epbTableModel = (EpbTableModel) invtakelineStoreDiffTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Exit clean-up: closes the shared name convertor, clears the line model, interrupts the
     * lookup thread and clears the info table.
     */
    private void cleanUp() {
        try {
            this.customRenderingConvertor.close();
            ((EpbTableModel) invtakelineTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) invtakelineInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Brings PLU_ID in line with STK_ID and the five attributes of a line row. It first asks
     * whether the current PLU has a newer id, and otherwise looks up the PLU that matches the
     * stock id and attributes. A blank STK_ID clears PLU_ID.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values become empty strings, so the comparisons below never meet null. A
            // non-String value would fail the cast and be caught.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            String setFlg = "N";
            if (pluId != null && !"".equals(pluId)) {
                /* 检查PLU_ID是否对应着新的PLU_ID */
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))) {
                    // An attribute of "*" compares as empty, so a wildcard row is seen as matching
                    // a PLU whose attribute is blank.
                    if (stkId.equals(pluBean.getStkId())
                            && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                            && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                            && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                            && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                            && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                        // PLU_ID is changed only when the bean carries a different new id. The
                        // return then skips the stock-based lookup below.
                        if (!(pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId()).equals(pluId)) {
                            columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                        }
                        return;
                    }
                }
            }

            /* 检查STK_ID等属性(若有), 是否有相对应的PLU_ID */
            if (stkId != null && !"".equals(stkId)) {
                // Looks up the PLU for this stock id and attribute set, with the current PLU
                // passed as well. A blank or null answer leaves PLU_ID unchanged.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                if (newPluId != null && !"".equals(newPluId)) {
                    if (!newPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", newPluId);
                    }
                }
            } else /// STK_ID为空时，则PLU_ID也设为空值
            {
                // Without a stock id no PLU can apply, so the column is set to null rather than
                // left stale.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Line-table callback that forwards to doColumnUpdated with the line model.
     */
    private void doColumnUpdatedForInvtakeline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invtakelineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the line table for one header. A missing or non-BigDecimal REC_KEY leaves the table as
     * it is. Otherwise the table is cleared, re-queried in LINE_NO then REC_KEY order, and the
     * difference table is refreshed for the same header.
     */
    private void doFactualQueryForInvtakeline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The reference map is the header row. A null map or a key of another type leads to
            // the early return before anything is cleared.
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (masRecKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            // Clearing happens before the SQL is built, so a null SQL below leaves an empty table.
            epbTableModel.cleanUp();
            // The select list includes computed columns. DIFF_UOM_QTY is ACT_UOM_QTY minus
            // UOM_QTY, DIFF_STK_QTY is ACT_STK_QTY minus STK_QTY, DIFF_VALUE is that difference
            // times COST_PRICE, and DIFF_RETAIL_AMT is the difference times RETAIL_NET_PRICE. Name
            // aliases such as "UOM AS UOM_NAME" feed the custom convertor.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTAKELINE",
                    new String[]{"LINE_NO", "LINE_REF", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "ACT_UOM_QTY", "ACT_STK_QTY",
                        "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1",
                        "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3",
                        "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID",
                        "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY",
                        "MAS_REC_KEY", "TIME_STAMP", "COST_PRICE", "ACT_UOM_QTY - UOM_QTY AS DIFF_UOM_QTY", "ACT_STK_QTY - STK_QTY AS DIFF_STK_QTY",
                        "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE", "UOM AS UOM_NAME", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "RETAIL_NET_PRICE", "(ACT_STK_QTY - STK_QTY) * RETAIL_NET_PRICE AS DIFF_RETAIL_AMT",
                        "TRN_COST_PRICE", "SRC_CODE AS SRC_CODE_NAME", "INTRANSIT_QTY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey}, null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            if (sql == null) {
                return;
            }
            // The difference table is reloaded right after, so both tabs show the same header.
            epbTableModel.query(sql);
            System.out.println("invtakeline sql:" + sql);

            //query for invtakelineDiff
            doQueryForInvtakelineDiff(masRecKey);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads only lines whose counted and expected stock quantities differ, plus each line's summed
     * store count for the row renderer.
     */
    private void doQueryForInvtakelineDiff(BigDecimal masRecKey) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) invtakelineDiffTable.getModel();
            // The table is cleared before the null check, so a null key leaves it empty.
            epbTableModel.cleanUp();
            if (masRecKey == null) {
                return;
            }
            // The second where entry is a complete condition string with a null operator and
            // value, so that lines with ACT_STK_QTY equal to STK_QTY are left out. SUB_ACT_STK_QTY
            // sums ACT_STK_QTY over the line's INVTAKELINE_STORE rows.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTAKELINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "PLU_ID", "STK_ID", "NAME", "MODEL",
                        "ACT_UOM_QTY - UOM_QTY AS DIFF_UOM_QTY", "ACT_STK_QTY - STK_QTY AS DIFF_STK_QTY", "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE", "(ACT_STK_QTY - STK_QTY) * RETAIL_NET_PRICE AS DIFF_RETAIL_AMT",
                        "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "ACT_UOM_QTY", "ACT_STK_QTY",
                        "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "REF1", "REF2", "REF3", "REF4", "REMARK",
                        "COST_PRICE", "RETAIL_NET_PRICE", "TRN_COST_PRICE", "REC_KEY",
                        "(SELECT SUM(ACT_STK_QTY) FROM INVTAKELINE_STORE WHERE MAS_REC_KEY = INVTAKELINE.REC_KEY) AS SUB_ACT_STK_QTY"
                    },
                    new String[]{"MAS_REC_KEY", "\bACT_STK_QTY - STK_QTY != 0"},
                    new String[]{"=", null},
                    new Object[]{masRecKey, null}, null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
            System.out.println("invtakeline sql:" + sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reacts to one edited cell of a line row. It works on a copy of the row, fills the related
     * columns for the edited one, recomputes the differences where quantities are involved, writes
     * the copy back with setRow and updates the totals. Edits to columns not listed here change
     * nothing else.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
        try {
            // The module's map is copied, so all changes reach the model through one setRow call
            // per branch.
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            String stkId = "";
            String pluId = "";
            // The name column takes the raw id and the custom convertor shows it as text. DEPT_ID
            // and HS_ID are handled the same way.
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                final Stkmas stkmas = getStkmas(columnToValueMapping);
                // getStkmas returns an empty Stkmas instead of null for a blank or unknown id, so
                // a null stock id on the bean is what marks "not found". The row is then blanked
                // and its quantities and prices are set to zero.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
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
                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                    columnToValueMapping.put("UOM_QTY", BigDecimal.ZERO);
                    columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
                    columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
                    columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
                } else {
                    // Attribute values are cleared because they belong to the previous item, while
                    // their ids come from the new master.
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID starts as the stock id and bringUpPluId below may replace it with the
                    // matching PLU.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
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
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // The ratio goes through the shared UOM-rate format and is parsed back, so it
                    // has the same scale as ratios loaded from the database.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));

                    bringUpPluId(columnToValueMapping);

                    getStkQty(columnToValueMapping);

                    // ACT_STK_QTY is recomputed from ACT_UOM_QTY and the ratio just set, so a kept
                    // count of 5 with a ratio of one gives 5 stock units if the calculator returns
                    // the plain product.
                    final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                    columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                    // The retail price is looked up for the new item at the document date.
                    getRetailNetPrice(columnToValueMapping);
                }

                // Differences are computed after the quantities and price are in place, so
                // DIFF_VALUE uses the new COST_PRICE and RETAIL_NET_PRICE.
                getDiff(columnToValueMapping);

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                // One setRow with the whole updated copy, then the totals are recalculated.
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);

                // The ratio is null when the stock id, UOM_ID or UOM is missing, and getStkQty and
                // getActStkQty then also return null.
                final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("ACT_UOM_QTY".equals(columnName)) {
                final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                getDiff(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // The lookup is scoped to the home org and location. The final argument here
                    // is "Y", while bringUpPluId passes "N".
                    final PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null) {
                        if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                        } else {
                            columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                            columnToValueMapping.put("MODEL", pluBean.getModel());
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
                            columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                            // BigDecimal.ONE goes through the same format round trip as the STK_ID
                            // branch, so both branches store the same ratio value.
                            columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(BigDecimal.ONE)));

                            final BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);

                            final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                            columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                            getRetailNetPrice(columnToValueMapping);
                        }
                    }
                }

                // This runs whether or not a PLU was found, so the difference columns always match
                // the row's current quantities.
                getDiff(columnToValueMapping);

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR3".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR4".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR5".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

	/**
	 * Editable columns for a line row depend on the header's STATUS_FLG.
	 */
	private String[] doGetFactualEditableColumnsForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			String statusFlg = referenceColumnToValueMapping.get("STATUS_FLG") == null ? ""
					: referenceColumnToValueMapping.get("STATUS_FLG").toString();
			// Status "L" allows only line numbering, ACT_UOM_QTY and the project, department,
			// analysis, reference and remark columns, so the counted quantity can still be entered
			// while the item identity is fixed.
			if (statusFlg.equals("L"))
			{
				return new String[]
				{ "LINE_NO", "LINE_REF", "ACT_UOM_QTY", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2",
						"ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9",
						"ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK" };
			} else
			{
				// For any other status, including a missing one, item identity, batch, serial and
				// attribute columns can also be edited.
				return new String[]
				{ "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL",
						"ACT_UOM_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3",
						"STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
						"SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4",
						"ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1",
						"REF2", "REF3", "REF4", "REMARK" };
			}

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	/**
	 * Full set of editable line columns, independent of the reference row. It is the same list the
	 * non-"L" branch above returns.
	 */
	private String[] doGetFactualFullEditableColumnsForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL",
					"ACT_UOM_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4",
					"STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID",
					"PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5",
					"ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3",
					"REF4", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	/**
	 * Seeds a new line. The header key becomes both MAIN_REC_KEY and MAS_REC_KEY, the temporary
	 * key is negative and the next line number is taken from the table, and every quantity and
	 * price starts at zero with a ratio of one.
	 */
	private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal masRecKey = mainRecKey;
			// A negative key built from the current time in milliseconds marks the row as not yet
			// saved. If the time were 123456, REC_KEY would be -123456, and two rows made in the
			// same millisecond would get the same key.
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			// The next line number is derived from the LINE_NO values already in the table.
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineTable, "LINE_NO");

			// uom include
			BigDecimal uomQty = BigDecimal.ZERO;
			BigDecimal uomRatio = BigDecimal.ONE;
			BigDecimal stkQty = BigDecimal.ZERO;
			BigDecimal actUomQty = BigDecimal.ZERO;
			BigDecimal actStkQty = BigDecimal.ZERO;

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("UOM_QTY", uomQty);
			columnToValueMapping.put("UOM_RATIO", uomRatio);
			columnToValueMapping.put("STK_QTY", stkQty);
			columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_UOM_QTY", actUomQty);
			columnToValueMapping.put("ACT_STK_QTY", actStkQty);
			columnToValueMapping.put("INTRANSIT_QTY", BigDecimal.ZERO);
			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	/**
	 * Loads the header's store list in REC_KEY order. A missing or non-BigDecimal header key
	 * leaves the table untouched.
	 */
	private void doFactualQueryForinvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakemasStoreTable.getModel();
			epbTableModel.cleanUp();

			// STORE_ID is selected a second time as STORE_NAME so the custom convertor can show
			// the name.
			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKEMAS_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "REMARK", "MAIN_REC_KEY",
							"MAS_REC_KEY", "REC_KEY" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * Only line number, store and remark can be edited on header-store rows.
	 */
	private String[] doGetFactualEditableColumnsForInvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "STORE_ID", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);

			return new String[0];
		}

	}

	/**
	 * A new STORE_ID is copied into STORE_NAME for the convertor. Other columns need no follow-up.
	 */
	private void doColumnUpdatedForInvtakemasStoreOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{

			EpbTableModel epbTableModel = (EpbTableModel) this.invtakemasStoreTable.getModel();
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			if ("STORE_ID".equals(columnName))
			{
				columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * New header-store rows hang directly off the header, so its REC_KEY is both MAIN_REC_KEY and
	 * MAS_REC_KEY. The temporary key is negative and time-based, as for line rows.
	 */
	private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal masRecKey = mainRecKey;
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakemasStoreTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	/**
	 * Loads the store split of one line. The reference is the selected line row, whose REC_KEY is
	 * the MAS_REC_KEY of its store rows.
	 */
	private void doFactualQueryForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
			epbTableModel.cleanUp();
			// Returns the expected, actual and in-transit quantities with cost prices per store,
			// in REC_KEY order.
			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "REMARK", "MAIN_REC_KEY",
							"MAS_REC_KEY", "REC_KEY", "STK_QTY", "ACT_STK_QTY", "INTRANSIT_QTY",
							"COST_PRICE", "TRN_COST_PRICE" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * Loads the store split of a selected difference line, with DIFF_QTY as ACT_STK_QTY minus
	 * STK_QTY and DIFF_VALUE as that times COST_PRICE. The table is not cleared here because the
	 * selection listener has already cleared it.
	 */
	private void doQueryForLineStoreDiff(BigDecimal recKey)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreDiffTable.getModel();

			if (recKey == null)
			{
				return;
			}

			// For a store row with STK_QTY 4, ACT_STK_QTY 6 and COST_PRICE 1.5, DIFF_QTY is 2 and
			// DIFF_VALUE is 3.0.
			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ACT_STK_QTY",
							"INTRANSIT_QTY", "COST_PRICE", "TRN_COST_PRICE", "REMARK",
							"MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY",
							"ACT_STK_QTY - STK_QTY AS DIFF_QTY",
							"(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}
			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);

		}
	}

	/**
	 * A new STORE_ID on a line-store row is copied into STORE_NAME. Other edits pass through
	 * unchanged.
	 */
	private void doColumnUpdatedForLineStoreOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			if ("STORE_ID".equals(columnName))
			{
				columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * On line-store rows only the line number, store, counted quantity and remark can be edited.
	 * Expected and cost values stay as loaded or seeded.
	 */
	private String[] doGetFactualEditableColumnsForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "STORE_ID", "ACT_STK_QTY", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	/**
	 * Seeds a store row under a line. MAIN_REC_KEY is the line's own MAIN_REC_KEY, that is the
	 * header, and MAS_REC_KEY is the line's REC_KEY. All quantities and costs start at zero.
	 */
	private Map<String, Object> doGetFactualNewColumnToValueMappingForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			// Both keys are cast directly, so a reference row that holds them as another numeric
			// type would fail here and be caught.
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineStoreTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_STK_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("INTRANSIT_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	/**
	 * Loads the bin split of the selected line in REC_KEY order, keyed by the line's REC_KEY.
	 */
	private void doFactualQueryForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
			epbTableModel.cleanUp();

			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_BIN",
					new String[]
					{ "LINE_NO", "WH_ID", "WH_ID AS WH_NAME", "BIN_ID", "BIN_QTY", "ACT_BIN_QTY",
							"REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * On bin rows both the expected and the counted bin quantity can be edited, unlike store rows.
	 */
	private String[] doGetFactualEditableColumnsForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "BIN_ID", "WH_ID", "BIN_QTY", "ACT_BIN_QTY", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	/**
	 * A new WH_ID is copied into WH_NAME for the convertor. Changing it does not clear BIN_ID,
	 * whose LOV is filtered by WH_ID.
	 */
	private void doColumnUpdatedForLineBinOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			if ("WH_ID".equals(columnName))
			{
				columnToValueMapping.put("WH_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	/**
	 * Seeds a bin row under a line with the same key rule as store rows and both bin quantities at
	 * zero.
	 */
	private Map<String, Object> doGetFactualNewColumnToValueMappingForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineBinTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("BIN_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_BIN_QTY", BigDecimal.ZERO);

			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}
    /**
     * Summary fields filled only by calculateTotals. They are cleared when the line table is
     * empty.
     */
    public JTextField totalActRetailAmtTextField;
    public JTextField totalActStkQtyTextField;
    public JTextField totalActValTextField;
    public JTextField totalDiffRetailAmtTextField;
    public JTextField totalDiffStkQtyTextField;
    public JTextField totalDiffValTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalTagsAmtTextField;

    /**
     * A new header starts in the home org and location with status 'A', the current user, today's
     * date, the location's default store, the home employee and department, and take method "B".
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invtakemas invtakemas = new Invtakemas();
        invtakemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invtakemas.setLocId(applicationHomeVariable.getHomeLocId());
        invtakemas.setStatusFlg(new Character('A'));
        invtakemas.setUserId(applicationHomeVariable.getHomeUserId());
        invtakemas.setDocDate(new Date(System.currentTimeMillis()));
        invtakemas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        invtakemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invtakemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        invtakemas.setTakeMethod(String.valueOf('B'));
        return invtakemas;
    }

    /**
     * Recomputes the eight summary fields from every line row. The sums are rounded to the home
     * currency's decimal places, and cost-based and expected-quantity figures are masked when the
     * user lacks the privilege for them.
     */
    private void calculateTotals() {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            // With no rows, every total field is cleared to blank rather than set to zero.
            if (epbTableModel.getRowCount() == 0) {
                totalDiffStkQtyTextField.setText(null);
                totalStkQtyTextField.setText(null);
                totalDiffValTextField.setText(null);
                totalDiffRetailAmtTextField.setText(null);
                totalTagsAmtTextField.setText(null);
                totalActStkQtyTextField.setText(null);
                totalActRetailAmtTextField.setText(null);
                totalActValTextField.setText(null);
                return;
            }

            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalDiffStkQty = BigDecimal.ZERO;
            BigDecimal totalDiffVal = BigDecimal.ZERO;
            BigDecimal totalDiffRetailAmt = BigDecimal.ZERO;
            BigDecimal totalTagsAmt = BigDecimal.ZERO;
            BigDecimal totalActStkQty = BigDecimal.ZERO;
            BigDecimal totalActRetailAmt = BigDecimal.ZERO;
            BigDecimal totalActValue = BigDecimal.ZERO;

            // For a row with STK_QTY 10, ACT_STK_QTY 8, COST_PRICE 2.5 and RETAIL_NET_PRICE 4, it
            // adds 10 to the stock total, -2 to the difference, -5.0 to the difference value, -8
            // to the difference retail amount, 40 to the tags amount, 8 to the counted total, 32
            // to the counted retail amount and 20 to the counted value.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A value that is not a BigDecimal, including null, counts as zero. Any commas in
                // its text are removed before parsing.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO;

                totalStkQty = totalStkQty.add(stkQty);
                totalDiffStkQty = totalDiffStkQty.add(actStkQty.subtract(stkQty));
                totalDiffVal = totalDiffVal.add(actStkQty.subtract(stkQty).multiply(costPrice));
                totalDiffRetailAmt = totalDiffRetailAmt.add(actStkQty.subtract(stkQty).multiply(retailNetPrice));
                totalTagsAmt = totalTagsAmt.add(stkQty.multiply(retailNetPrice));

                totalActStkQty = totalActStkQty.add(actStkQty);
                totalActRetailAmt = totalActRetailAmt.add(actStkQty.multiply(retailNetPrice));
                totalActValue = totalActValue.add(actStkQty.multiply(costPrice));
            }
            // Currency rounding comes from the org's home currency record.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class
                    , "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID  = ?"
                    , Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            // Two decimal places are used when the currency is missing or has no round point. A
            // round point of 0 gives whole amounts, so -5.0 would show as -5.
            int groundRound = 0;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Both privileges are checked under the home app code and location on every
            // recalculation.
            boolean costPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "COSTPRICE");
            boolean qtyPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "QTY");

            // Without QTY, the expected stock and difference totals show the mask. Without
            // COSTPRICE, the difference value and counted value totals show it. Retail totals and
            // the counted quantity are always shown.
            String concealedText = "******";
            String totalStkQtyString = qtyPri ? EpbSharedObjects.getQuantityFormat().format(totalStkQty) : concealedText;
            String totalDiffStkQtyString = qtyPri ? EpbSharedObjects.getQuantityFormat().format(totalDiffStkQty) : concealedText;
            // Values are rounded half-up to the currency places first and then formatted, so
            // -5.005 with 2 places becomes -5.01 before formatting.
            String totalDiffValString = costPri ? EpbSharedObjects.getAmountFormat().format(totalDiffVal.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalDiffRetailAmtString = EpbSharedObjects.getAmountFormat().format(totalDiffRetailAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));
            String totalTagsAmtString = EpbSharedObjects.getAmountFormat().format(totalTagsAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));

            String totalActValString = costPri ? EpbSharedObjects.getAmountFormat().format(totalActValue.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalActStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalActStkQty);
            String totalActRetailAmtString = EpbSharedObjects.getAmountFormat().format(totalActRetailAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));

            totalStkQtyTextField.setText(totalStkQtyString);
            totalDiffStkQtyTextField.setText(totalDiffStkQtyString);
            totalDiffValTextField.setText(totalDiffValString);
            totalDiffRetailAmtTextField.setText(totalDiffRetailAmtString);
            totalTagsAmtTextField.setText(totalTagsAmtString);

            totalActStkQtyTextField.setText(totalActStkQtyString);
            totalActValTextField.setText(totalActValString);
            totalActRetailAmtTextField.setText(totalActRetailAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets RETAIL_NET_PRICE from the selling-price lookup for the row's PLU, stock id and
     * attributes at the date in the date picker. A failed lookup sets the price to zero, so later
     * maths never sees a stale price.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {

            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            // The quantity passed is zero. The date is read from the picker, which is bound to the
            // header's docDate, so prices follow the document date.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ZERO, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Zero is written only on the error path. A lookup that returns a null net price also
            // stores zero.
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Converts UOM_QTY to stock units with UOM_RATIO through the calculator, which also takes the
     * stock id. It returns null when any input is missing or not a BigDecimal, and callers store
     * that null.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            // All three inputs must be present, otherwise the result is null without calling the
            // calculator.
            BigDecimal stkQty = stkId != null && uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Same conversion for the counted quantity, using ACT_UOM_QTY instead of UOM_QTY.
     */
    private BigDecimal getActStkQty(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal actStkQty = stkId != null && actUomQty != null && uomRatio != null ? Calculator.getStkQty(actUomQty, uomRatio, stkId) : null;
            return actStkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * 计算差异数量、差异值及差异零售金额，写回行数据。
     */
    private void getDiff(Map<String, Object> columnToValueMapping) {
        try {

            // Line amounts are rounded to the LINETOTALROUND setting. Its text is parsed as a
            // number, so "2" gives two decimal places.
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
            
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
            // Unlike the other inputs, RETAIL_NET_PRICE is accepted in any non-null form and
            // parsed from its text.
            BigDecimal retailPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));

            // For UOM_QTY 10, ACT_UOM_QTY 8, STK_QTY 10, ACT_STK_QTY 8, COST_PRICE 2.5 and
            // RETAIL_NET_PRICE 4, the results are DIFF_UOM_QTY -2, DIFF_STK_QTY -2, DIFF_VALUE
            // -5.0 and DIFF_RETAIL_AMT -8.
            BigDecimal diffUomQty = actUomQty.subtract(uomQty);
            BigDecimal diffStkQty = actStkQty.subtract(stkQty);
            BigDecimal diffVal = costPrice.multiply(actStkQty.subtract(stkQty));
            BigDecimal diffRetailAmt = retailPrice.multiply(actStkQty.subtract(stkQty));

            // Each result is formatted with the shared quantity or amount format, stripped of
            // commas and parsed back, so stored values carry the display precision.
            columnToValueMapping.put("DIFF_UOM_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffUomQty).replaceAll(",", "")));
            columnToValueMapping.put("DIFF_STK_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffStkQty).replaceAll(",", "")));
            // Amounts are rounded half-up to LINETOTALROUND places before formatting, so -5.005
            // with two places is stored as -5.01.
            columnToValueMapping.put("DIFF_VALUE", new BigDecimal(EpbSharedObjects.getAmountFormat().format(diffVal.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("DIFF_RETAIL_AMT", new BigDecimal(EpbSharedObjects.getAmountFormat().format(diffRetailAmt.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * 取默认计量单位换算率。
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            // Looks up the ratio from the base UOM_ID to the selected UOM for this stock item in
            // the home org. Any missing input gives null instead of a query.
            BigDecimal uomRatio = orgId != null && stkId != null && uomId != null && toUomId != null ? EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * 根据库存数，计量单位数，返回计量单位换算率
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            // Works out the ratio back from STK_QTY and UOM_QTY through the calculator, the
            // reverse of getStkQty. Any missing input gives null.
            BigDecimal uomRatio = stkId != null && stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * 根据uom code获取uom name
     */
    private String getUomName(String uom) {
        try {
            // A blank code returns an empty name without a query.
            if(uom == null || "".equals(uom)){
                return "";
            }
            // The query filters on UOM_ID alone, without org. If it finds nothing, the name is
            // empty.
            Stkuom stkuom  = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
            
        } catch (Throwable throwable) {
            // Errors are swallowed and give an empty name, unlike the other helpers, which show
            // the exception.
            return "";
        }

    }

    /**
     * Never returns null: a blank id, a missing record or an error all give an empty Stkmas.
     * Callers test its stock id to tell whether it was found.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            
            // A blank stock id skips the query entirely.
            if(stkId == null || "".equals(stkId)){
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if(stkmas != null){
                return stkmas;
            }else{
                return new Stkmas();
            }
           
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    
    /**
     * Fills STKATTR1_NAME from the item's own attribute list, keyed by attribute value and stock
     * id. A blank stock id or value, or a missing record, gives an empty name.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // The query parameters are listed in the order value first, then stock id, to match
            // the placeholders.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as attribute 1, for STKATTR2 against the item's second attribute list.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Attributes 3 to 5 are resolved from shared detail tables keyed by the attribute id and
     * value, not by stock id.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same lookup as attribute 3, using STKATTR4_ID and STKATTR4.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }

            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same lookup as attribute 3, using STKATTR5_ID and STKATTR5.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Opens the general-input dialog with the header and the current lines. The chosen lines
     * replace the stored ones: the old lines are removed, the new ones persisted and the header
     * refreshed. It returns false when there is no saved header, the dialog is cancelled, no lines
     * come back, or removing or persisting fails.
     */
    private boolean doGeneralInput() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            List documentLineItemEntityInstanceList;
            {
                // Lines are built from the table's current rows, so unsaved edits are included in
                // EXISTING_LIST.
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtakeline.class, metaData, dataVector);
                documentLineItemEntityInstanceList = entityInstanceList;
            }
            // A header without a record key has not been saved, so the dialog is not opened.
            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(componentBindingSource, "recKey");
            if (recKey == null) {
                return false;
            }

            // The dialog learns whether the screen is in EDITING state through the EDITABLE entry.
            boolean editable = onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("HEADER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("EDITABLE", editable);
            parameters.put("EXISTING_LIST", documentLineItemEntityInstanceList);
           
            // The dialog is modal as used here: the code goes on only after setVisible returns,
            // and then reads its cancel flag and outputs.
            InvtakeGinput dialog = new InvtakeGinput(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }

            Map<String, Object> outputs = dialog.getOutputs();
            // The dialog returns its selection under LINES_LIST. A missing list counts as nothing
            // to apply.
            List<Object> lineList = (List<Object>) outputs.get("LINES_LIST");
            if (lineList == null) {
                return false;
            }

            List documentLines = new ArrayList();
            int counter = 0;

            for (Object line : lineList) {
                Object documentLine;

                // A line that already has a non-null mainRecKey is kept as it is. Anything else is
                // copied into a new Invtakeline with fresh keys.
                if (EpbBeansUtility.hasField(line.getClass(), "mainRecKey") && EpbBeansUtility.parse(line, "mainRecKey") != null) {
                    //selected an existing object
                    documentLine = line;
                } else {
                    //invented a new object
                    documentLine = new Invtakeline();
                    EpbBeansUtility.tryToCopyContent(line, documentLine);
                    // New keys are the negative current time plus a counter, so lines made in one
                    // loop stay distinct. At time 1000, the first three lines get -1000, -1001 and
                    // -1002.
                    EpbBeansUtility.inject(documentLine, "recKey", new BigDecimal((System.currentTimeMillis() + counter++) * -1));
                    // Both the master and main key take the header's record key as a BigInteger.
                    EpbBeansUtility.inject(documentLine, "masRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "mainRecKey", new BigInteger(EpbBeansUtility.parseRecKey(componentBindingSource)));
                    EpbBeansUtility.inject(documentLine, "uomQty", new BigDecimal("0"), false);
                    EpbBeansUtility.inject(documentLine, "stkQty", new BigDecimal("0"), false);
                }

                documentLines.add(documentLine);
            }

            // Line numbers are filled only if the line entity has a lineNo field.
            if (EpbBeansUtility.hasField(Invtakeline.class, "lineNo")) {
               
                EpbApplicationUtility.fillAndGetDocumentLineNo(documentLines);
            }

            // All existing lines are removed before the new set is stored. If removal fails,
            // nothing new is persisted.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(documentLineItemEntityInstanceList)) {
                return false;
            }

            // A failed persist after a successful removal returns false without restoring the
            // removed lines.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(documentLines)) {
               
                return false;
            }

            // The refresh reloads the tables from storage, and the modified flag asks the module
            // to treat the document as changed.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
          
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * After general input, every line whose RETAIL_NET_PRICE is missing, zero or negative is
     * priced again and written back. Lines with a positive price keep it.
     */
    private void aferGeneralInput() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal retailNetPrice =
                        columnToValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));
                // A null price counts as zero and is therefore fetched again.
                if (retailNetPrice.compareTo(BigDecimal.ZERO) <= 0) {
                    getRetailNetPrice(columnToValueMapping);
                    epbTableModel.setRow(i, columnToValueMapping);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the transfer options for the current header. It requires EDITING state, saves pending
     * changes first, and needs a record key and a store id. After the dialog is confirmed it
     * refreshes the document and prices every line again.
     */
    private void doTransfer() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Unsaved changes are saved first, so the dialog works on stored data. A failed save
            // stops the action.
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return;
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String storeId = componentBindingSource.getStoreId();
            Map<String, Object> columnToValueMapping = new HashMap<>();
            // A header without a key or without a store returns without a message.
            if (recKey == null || storeId == null || "".equals(storeId)) {
                return;
            } else {
                columnToValueMapping.put("REC_KEY", recKey);
                columnToValueMapping.put("STORE_ID", storeId);
                columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            }

            // The dialog gets the header key, store and document date, and is read for its cancel
            // flag after setVisible returns.
            TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable, columnToValueMapping);
            transferOptionDialog.setLocationRelativeTo(null);
            transferOptionDialog.setVisible(true);
            if (transferOptionDialog.isCancelled()) {
                return;
            }

            // Refresh first so that the re-pricing below runs on the reloaded lines.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            afterTransfer();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Prices every line again at the document date and writes each row back, whatever its current
     * price.
     */
    private void afterTransfer() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies each line's expected UOM and stock quantity into the counted columns after a
     * privilege check and a yes/no confirmation, then recomputes the totals.
     */
    private void doPbCopyButtonActionPerformed() {
        try {
            
            String userId = applicationHomeVariable.getHomeUserId();
            // Admins skip the check. Other users need COPYQTY, checked under the app code
            // "INVTAKE" and the home location.
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                boolean canCopyQty = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), "INVTAKE", "COPYQTY");
                if (!canCopyQty) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_8", "You have not privilege to copy qty.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
           
            
            // The question text is looked up under getAppCode and the class name, with the English
            // text as the fallback.
            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                                getAppCode(), 
                                getClass().getSimpleName(), 
                                "MSG_ID_9", "Do you want to copy qty to act qty?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, 
                                epMsg9.getMsg(), 
                                epMsg9.getMsgTitle(), 
                                JOptionPane.YES_NO_OPTION);
            // Anything other than YES, including closing the dialog, cancels the copy.
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Missing quantities copy as zero, and commas in the text form are removed before
                // parsing.
                BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
         
                columnToValueMapping.put("ACT_UOM_QTY", uomQty);
                columnToValueMapping.put("ACT_STK_QTY", stkQty);
          
                epbTableModel.setRow(i, columnToValueMapping);
                getDiff(columnToValueMapping);
          
            }
                // Totals are recomputed once after the loop instead of once per row.
                calculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the difference-adjust dialog for the saved header. It requires EDITING state and saves
     * pending changes first. After the dialog is confirmed it refreshes, marks the document
     * modified and saves again.
     */
    private void doPbAdjDiffQtyButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
              
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                
                return;
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> parametersMap = new HashMap<>();
            if (recKey == null) {
                return;
            }
            parametersMap.put("REC_KEY", recKey);
            // The dialog receives only the header REC_KEY and loads everything else itself.
            InvtakeAdjDiffDialog dialog = new InvtakeAdjDiffDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }

            // The save after the refresh stores the adjusted state without the user having to
            // save.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            onlineDocumentHeaderModule.doSave();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The remaining component fields are created in initComponents. The line list and several
     * labels and panels are only used for layout there.
     */
    private OnlineCascadingModule onlineInvtakelineDiffCascadingModule;
    private OnlineCascadingModule invtakelineStoreDiffOnlineCascadingModule;

    public JPanel InvtakelineBinPanel;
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
    public JPanel analysisPanel;
    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel glana10FlgLabel;
    public JLabel glana1FlgLabe;
    public JLabel glana2FlgLabel;
    public JLabel glana3FlgLabel;
    public JLabel glana4FlgLabel;
    public JLabel glana5FlgLabel;
    public JLabel glana6FlgLabel;
    public JLabel glana7FlgLabel;
    public JLabel glana8FlgLabel;
    public JLabel glana9FlgLabel;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JScrollPane invtakelineBinScrollPane;
    public JPanel invtakelineDiffPanel;
    public JScrollPane invtakelineDiffScrollPane;
    public JScrollPane invtakelineInfoScrollPane;
    /**
     * An empty list at design time and an observable list at run time.
     */
    private java.util.List<Invtakeline> invtakelineList;
    public JPanel invtakelinePanel;
    public JScrollPane invtakelineScrollPane;
    public JPanel invtakelineStoreDiffPanel;
    public JPanel invtakelineStorePanel;
    public JPanel invtakemasStorePanel;
    public JScrollPane invtakemasStoreScrollPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JScrollPane lineStoreDiffScrollPane;
    public JScrollPane lineStoreScrollPane;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JButton pbAutoAdjDiffQtyButton;
    public JTextField porjNameTextField;
    public JLabel projIdLabel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JTabbedPane tabbedPane;
    public JLabel takeMethodLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalActRetailAmtLabel;
    public JLabel totalActStkQtyLabel;
    public JLabel totalActValLabel;
    public JLabel totalDiffRetailAmtLabel;
    public JLabel totalDiffStkQtyLabel;
    public JLabel totalDiffValLabel;
    public JLabel totalStkQtyLabel;
    public JLabel totalTagsAmtLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JPanel voulinePanel2;
    public JPanel voulinePanel3;

    /**
     * Lets other code read the live home context, including a location changed by
     * rollStateMachine.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates new form INVTAKEN
     */
    public INVTAKEN() {
        // The no-argument form passes null, so preInit builds the context from the shared session
        // values.
        this(null);
    }

    /**
     * Creates new form INVTAKEN
     */
    public INVTAKEN(ApplicationHomeVariable applicationHomeVariable) {
        // Fixed three-step construction. Parameter keys and context first, then components and
        // bindings, then models and modules that need both.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Spreads each line's counted-versus-expected stock difference over the line's store rows,
     * ordered by expected store quantity from largest to smallest. It then saves the changed store
     * rows, reloads and saves the document, and reports "Done." It requires EDITING state and
     * saves pending changes first.
     */
    private void doPbAutoAdjDiffQtyButtonActionPerformed() {
        try {
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            } else if (this.onlineDocumentHeaderModule.isDocumentModified()) {
                if (!this.onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            final BigDecimal mainRecKey = this.componentBindingSource.getRecKey();
            // Only lines whose counted and expected stock differ are adjusted, read from storage
            // after the save above.
            String sql = "SELECT * FROM INVTAKELINE WHERE MAS_REC_KEY = ? AND ACT_STK_QTY - STK_QTY != 0";
            final List<Invtakeline> invtakelines = EpbApplicationUtility.getEntityBeanResultList(Invtakeline.class, sql, Arrays.asList(new Object[]{mainRecKey}));
            BigDecimal diffQty = BigDecimal.ZERO;
            BigDecimal diffQtyAbs = BigDecimal.ZERO;
            BigDecimal recKey;
            BigDecimal actStkQty;
            BigDecimal stkQty;
            final List<Object> entitiesToMerge = new ArrayList<Object>();
            // Each line's stores are handled on their own. A line with no store rows is skipped
            // and its difference stays unassigned.
            for (final Invtakeline invtakeline : invtakelines) {

                recKey = invtakeline.getRecKey();
                actStkQty = invtakeline.getActStkQty();
                stkQty = invtakeline.getStkQty();
                // Store rows are read in descending STK_QTY order, so the largest stores receive
                // the difference first.
                sql = "SELECT * FROM INVTAKELINE_STORE WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY STK_QTY DESC";
                final List<InvtakelineStore> invtakelineStores = EpbApplicationUtility.getEntityBeanResultList(InvtakelineStore.class, sql, Arrays.asList(new Object[]{mainRecKey, recKey}));
                if (invtakelineStores == null || invtakelineStores.isEmpty()) {
                    continue;
                }

                // The line difference is ACT_STK_QTY minus STK_QTY, both taken from the stored
                // line.
                diffQty = actStkQty.subtract(stkQty);
                if (diffQty.compareTo(BigDecimal.ZERO) > 0) {//+ve, ACT_STK_QTY > STK_QTY
                    for (final InvtakelineStore invtakelineStore : invtakelineStores) {
                        if (diffQty.compareTo(BigDecimal.ZERO) > 0) {//if diff still > 0
                            // With a line of STK 10 and ACT 13 and stores A 6 and B 4, A gets ACT
                            // 9 and B keeps ACT 4, so the stores again add up to 13.
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty().add(diffQty));//add the whole difference on top of STK_QTY
                            diffQty = BigDecimal.ZERO;
                        } else {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty());//difference already added to an earlier store
                        }
                        entitiesToMerge.add(invtakelineStore);
                    }
                } else if (diffQty.compareTo(BigDecimal.ZERO) < 0) {//-ve, STK_QTY > ACT_STK_QTY
                    // With a line of STK 10 and ACT 3, the shortfall is 7. Store A (6) takes 6 and
                    // gets ACT 0, leaving 1, and store B (4) takes 1 and gets ACT 3, so the stores
                    // add up to 3.
                    diffQtyAbs = diffQty.abs();
                    for (final InvtakelineStore invtakelineStore : invtakelineStores) {
                        // When the remaining shortfall fits in this store, it is taken entirely
                        // here. Otherwise the store is emptied and the rest carries on to the next
                        // store.
                        if (diffQtyAbs.compareTo(BigDecimal.ZERO) > 0
                                && diffQtyAbs.compareTo(invtakelineStore.getStkQty()) <= 0) {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty().subtract(diffQtyAbs));
                            diffQtyAbs = BigDecimal.ZERO;
                            entitiesToMerge.add(invtakelineStore);
                        } else if (diffQtyAbs.compareTo(BigDecimal.ZERO) > 0) {
                            // The store's whole expected quantity is taken off the remaining
                            // shortfall before its count is set to zero.
                            diffQtyAbs = diffQtyAbs.subtract(invtakelineStore.getStkQty());
                            invtakelineStore.setActStkQty(BigDecimal.ZERO);
                            entitiesToMerge.add(invtakelineStore);
                        } else {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty());
                            entitiesToMerge.add(invtakelineStore);
                        }
                    }
                }

            }

            // Nothing is written and no message is shown when no line had store rows to adjust.
            if (entitiesToMerge.isEmpty()) {
                return;
            }

            // The refresh, save and message run only when the merge succeeded, so a failed merge
            // shows only what the utility reports.
            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge)) {
                this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                this.onlineDocumentHeaderModule.setDocumentModified(true);
                this.onlineDocumentHeaderModule.doSave();
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_10", "Done.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Background lookup of per-line on-hand quantities. It calls the trace-quantity web service
     * for the current header and, on an OK reply, reloads the info table from the rows for this
     * user and site.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                // All inputs are read once at start. The record key comes from the bound header,
                // and a missing key is sent as an empty string.
                final String homeCharSet = applicationHomeVariable.getHomeCharset();
                final String homeSiteNum = EpbSharedObjects.getSiteNum();
                final String homeUserId = applicationHomeVariable.getHomeUserId();
                final String homeProgId = applicationHomeVariable.getHomeAppCode();
                final BigDecimal recKey = componentBindingSource.getRecKey();
                final String mainKey = recKey == null ? "" : recKey.toString();
                // A null reply or any message id other than "OK" ends the thread quietly, leaving
                // the info table as rollStateMachine cleared it.
                final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharSet, homeSiteNum, homeUserId, homeProgId, mainKey);
                if (rvm == null) {
                    return;
                } else if (!"OK".equals(rvm.getMsgID())) {
                    return;
                }
                // The info table is cleared again before the query, because another thread may
                // have cleared or loaded it in the meantime.
                final InfoTableModel infoTableModel = (InfoTableModel) invtakelineInfoTable.getModel();
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ONHAND_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + homeSiteNum + "'");
            } catch (final Throwable throwable) {
                // An interrupt only prints to standard error and does not raise a dialog, because
                // rollStateMachine and cleanUp interrupt the thread on purpose.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Renderer for the difference table that paints the first column of a row green when the
     * line's ACT_STK_QTY equals the sum of its store counts, SUB_ACT_STK_QTY.
     */
    private final class InvtakelieDiffTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object object, boolean isSelected, boolean hasFoucs, int rowIndex, int columnIndex) {

            // The normal rendering is prepared first and returned unchanged in every case that
            // does not qualify.
            final Component defaultComponent = super.getTableCellRendererComponent(jtable, object, isSelected, hasFoucs, rowIndex, columnIndex);
            final Component specialComponent = this.coloredLabel;

            try {
                // Only column 0 of unselected rows is recoloured, so the selection highlight is
                // never hidden. A renderer that is not a JLabel is also left alone.
                if (columnIndex != 0) {
                    return defaultComponent;
                } else if (isSelected) {
                    return defaultComponent;
                } else if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                final EpbTableModel epbTableModel = (EpbTableModel) jtable.getModel();
                // The view row is converted to a model row, so sorting does not mix up rows.
                // Out-of-range rows fall back to the default.
                final int modelRow = jtable.convertRowIndexToModel(rowIndex);
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                } else if (columnIndex >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }

                final Map<String, Object> columnMap = epbTableModel.getColumnToValueMapping(modelRow);
                if (columnMap == null) {
                    return defaultComponent;
                }

                // Missing values count as zero, so a line with no count and no store rows is
                // painted green.
                final BigDecimal actStkQty = columnMap.get("ACT_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnMap.get("ACT_STK_QTY");
                final BigDecimal subActStkQty = columnMap.get("SUB_ACT_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnMap.get("SUB_ACT_STK_QTY");
                // For example, ACT_STK_QTY 8 with stores 5 and 3 (sum 8) turns green, while stores
                // 5 and 2 keep the default look.
                if (actStkQty.compareTo(subActStkQty) != 0) {
                    return defaultComponent;
                }

                // The green label copies text, foreground, border, font and alignment from the
                // default label, so only the background differs.
                final JLabel defaultLabel = (JLabel) defaultComponent;
                this.coloredLabel.setText(defaultLabel.getText());
                this.coloredLabel.setForeground(defaultLabel.getForeground());
                this.coloredLabel.setBorder(defaultLabel.getBorder());
                this.coloredLabel.setBackground(this.colorGreen);
                this.coloredLabel.setFont(defaultLabel.getFont());
                this.coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return specialComponent;
            } catch (final Throwable throwable) {
                return defaultComponent;
            }

        }
        /**
         * One reusable label per renderer. Swing paints cells one at a time, so reusing it is
         * allowed.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorGreen = Color.GREEN;

        public InvtakelieDiffTableCellRenderer(EpbTableModel etm) {
            super(etm);
            // The label is made opaque, otherwise its green background would not be painted.
            this.coloredLabel.setOpaque(true);
        }
    }

    /**
     * Builds every component and bean binding of the form. Tables get empty placeholder models
     * that postInit replaces, and the binding group is bound only at the end, after all bindings
     * have been added.
     */
    private void initComponents() {
        // These four objects are created first because many bindings below refer to them.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Invtakemas();
        invtakelineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList());
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invtakemasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        storeIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        projIdTextField = new JTextField();
        deptIdTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        storeIdTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        porjNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        takeMethodLabel = new JLabel();
        takeMethodComboBox = new GeneralSystemConstantComboBox();
        analysisPanel = new JPanel();
        glana1FlgLabe = new JLabel();
        glana6FlgLabel = new JLabel();
        glana2FlgLabel = new JLabel();
        glana4FlgLabel = new JLabel();
        glana7FlgLabel = new JLabel();
        glana3FlgLabel = new JLabel();
        glana8FlgLabel = new JLabel();
        glana9FlgLabel = new JLabel();
        glana5FlgLabel = new JLabel();
        glana10FlgLabel = new JLabel();
        anaId1TextField = new JTextField();
        anaId2TextField = new JTextField();
        anaId3TextField = new JTextField();
        anaId4TextField = new JTextField();
        anaId5TextField = new JTextField();
        anaId6TextField = new JTextField();
        anaId7TextField = new JTextField();
        anaId8TextField = new JTextField();
        anaId9TextField = new JTextField();
        anaId10TextField = new JTextField();
        ana3NameTextField = new JTextField();
        ana4NameTextField = new JTextField();
        ana2NameTextField = new JTextField();
        ana5NameTextField = new JTextField();
        ana1NameTextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        ana10NameTextField = new JTextField();
        ana9NameTextField = new JTextField();
        ana8NameTextField = new JTextField();
        ana7NameTextField = new JTextField();
        ana6NameTextField = new JTextField();
        anaId6LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        referencePanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        invPostKeyLabel = new JLabel();
        invPostKeyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        invtakelinePanel = new JPanel();
        invvaluelineSplitPane = new JSplitPane();
        voulinePanel2 = new JPanel();
        totalActValLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalDiffValLabel = new JLabel();
        totalActRetailAmtTextField = new JTextField();
        totalTagsAmtTextField = new JTextField();
        totalDiffRetailAmtLabel = new JLabel();
        totalDiffValTextField = new JTextField();
        totalTagsAmtLabel = new JLabel();
        innerSplitPane = new JSplitPane();
        invtakelineScrollPane = new JScrollPane();
        invtakelineTable = new JTable();
        invtakelineInfoScrollPane = new JScrollPane();
        invtakelineInfoTable = new JTable();
        totalDiffStkQtyTextField = new JTextField();
        totalDiffStkQtyLabel = new JLabel();
        totalActRetailAmtLabel = new JLabel();
        totalStkQtyLabel = new JLabel();
        totalActStkQtyTextField = new JTextField();
        totalDiffRetailAmtTextField = new JTextField();
        pbCopyButton = new JButton();
        totalActValTextField = new JTextField();
        totalActStkQtyLabel = new JLabel();
        invtakelineEpbTableToolBar = new EpbTableToolBar();
        storeTabbedPane = new JTabbedPane();
        invtakelineStorePanel = new JPanel();
        lineStoreEpbTableToolBar = new EpbTableToolBar();
        lineStoreScrollPane = new JScrollPane();
        invtakelineStoreTable = new JTable();
        InvtakelineBinPanel = new JPanel();
        invtakelineBinEpbTableToolBar = new EpbTableToolBar();
        invtakelineBinScrollPane = new JScrollPane();
        invtakelineBinTable = new JTable();
        invtakelineDiffPanel = new JPanel();
        invvaluelineSplitPane1 = new JSplitPane();
        voulinePanel3 = new JPanel();
        invtakelineDiffEpbTableToolBar = new EpbTableToolBar();
        invtakelineDiffScrollPane = new JScrollPane();
        invtakelineDiffTable = new JTable();
        pbAdjDiffQtyButton = new JButton();
        pbAutoAdjDiffQtyButton = new JButton();
        storeDiffTabbedPane = new JTabbedPane();
        invtakelineStoreDiffPanel = new JPanel();
        lineStoreDiffEpbTableToolBar = new EpbTableToolBar();
        lineStoreDiffScrollPane = new JScrollPane();
        invtakelineStoreDiffTable = new JTable();
        invtakemasStorePanel = new JPanel();
        invtakemasStoreEpbTableToolBar = new EpbTableToolBar();
        invtakemasStoreScrollPane = new JScrollPane();
        invtakemasStoreTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does nothing by itself: the closing event calls formInternalFrameClosing, which
        // asks the header module to exit. Its exitUI hook cleans up and disposes the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVINN");
        setName("JInternalFrame");
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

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

        // The editable flag drives the toolbar's component availability through a two-way binding.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The header status feeds the toolbar, the status field below and the function menu, so
        // status-based enabling follows the bound header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invtakemasSplitPane.setBorder(null);
        invtakemasSplitPane.setDividerLocation(131);
        invtakemasSplitPane.setDividerSize(4);
        invtakemasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 485));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id field is read-only but bound to the header, and rollStateMachine reads
        // its text for the DOCDATE lock.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The raw status flag is shown as its system-constant text for INVTAKEMAS.STATUS_FLG.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("INVTAKEMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The date picker is bound to docDate, and getRetailNetPrice reads the picker's date, so
        // prices follow this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("storeIdLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // Read-only bindings turn an id field into a display name through a post-query converter.
        // Here the user id field feeds the user name field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background follows the reference field's, so the area looks enabled or
        // disabled together with the other inputs.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ourRefTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("campaignIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("campaignIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee:");
        empIdLabel.setName("startDateLabel"); // NOI18N

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("campaignIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("campaignIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        porjNameTextField.setEditable(false);
        porjNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        porjNameTextField.setName("campaignIdTextField"); // NOI18N
        porjNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project name follows the project id through the project post-query converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), porjNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department, employee and store names are looked up by id with an extra orgId condition
        // taken from the home context at query time.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setName("campaignIdTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // The store LOV uses the list id STOREMASLOC, while the table editors use STOREMAS.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        takeMethodLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        takeMethodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        takeMethodLabel.setText("Take Method:");
        takeMethodLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        takeMethodLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        takeMethodLabel.setName("takeMethodLabel"); // NOI18N
        takeMethodLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The take-method box starts disabled here, and the 'L' status handling also disables it.
        takeMethodComboBox.setEnabled(false);
        takeMethodComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        takeMethodComboBox.setSpecifiedColName("TAKE_METHOD");
        takeMethodComboBox.setSpecifiedTableName("INVTAKEMAS");
        // The combo's selected item is bound to takeMethod, which new headers set to "B".
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${takeMethod}"), takeMethodComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Header form laid out as two label-and-field columns with name fields and LOV buttons,
        // and the remark area spanning below.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                )
                                                                .addGap(2, 2, 2)
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                                                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                                                )
                                                        )
                                                )
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .addComponent(takeMethodComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap()
                                        )
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(empIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(userIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(projIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                        .addGap(2, 2, 2)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(userNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(porjNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                                                        )
                                                        .addGap(2, 2, 2)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                )
                                        )
                                )
                        )
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                                .addGap(25, 25, 25)
                        )
        );
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(porjNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(takeMethodComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        analysisPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel");

        glana1FlgLabe.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana1FlgLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        glana1FlgLabe.setText("Aanlysis Id1:");
        glana1FlgLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        glana1FlgLabe.setName("glana1FlgLabe");
        glana1FlgLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        glana6FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana6FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana6FlgLabel.setText("Aanlysis Id6:");
        glana6FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana6FlgLabel.setName("glana6FlgLabel");
        glana6FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana2FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana2FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana2FlgLabel.setText("Aanlysis Id2:");
        glana2FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setName("glana2FlgLabel");
        glana2FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana2FlgLabel.setRequestFocusEnabled(false);

        glana4FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana4FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana4FlgLabel.setText("Aanlysis Id4:");
        glana4FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setName("glana4FlgLabel");
        glana4FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana4FlgLabel.setRequestFocusEnabled(false);

        glana7FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana7FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana7FlgLabel.setText("Aanlysis Id7:");
        glana7FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana7FlgLabel.setName("glana7FlgLabel");
        glana7FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana3FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana3FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana3FlgLabel.setText("Aanlysis Id3:");
        glana3FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setName("glana3FlgLabel");
        glana3FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana3FlgLabel.setRequestFocusEnabled(false);

        glana8FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana8FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana8FlgLabel.setText("Aanlysis Id8:");
        glana8FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana8FlgLabel.setName("glana8FlgLabel");
        glana8FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana9FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana9FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana9FlgLabel.setText("Aanlysis Id9:");
        glana9FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana9FlgLabel.setName("glana9FlgLabel");
        glana9FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        glana5FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana5FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana5FlgLabel.setText("Aanlysis Id5:");
        glana5FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setName("glana5FlgLabel");
        glana5FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        glana5FlgLabel.setRequestFocusEnabled(false);

        glana10FlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        glana10FlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glana10FlgLabel.setText("Aanlysis Id10:");
        glana10FlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        glana10FlgLabel.setName("glana10FlgLabel");
        glana10FlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("accNameTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("accNameTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("accNameTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("accNameTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("accNameTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("accNameTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("accNameTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("accNameTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("accNameTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Each analysis name field resolves its id through the converter tied to the matching LOV
        // button, so the name is looked up in that button's analysis list.
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // Each analysis button is bound to its list id and writes the chosen value into its text
        // field.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana9NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(glana2FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana3FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana4FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana5FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana1FlgLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                        .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                )
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                                .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .addGap(18, 18, 18)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(glana9FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana8FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana10FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana7FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana6FlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                                        .addComponent(anaId6TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId7TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId8TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                        .addComponent(anaId9TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );
        analysisPanelLayout.setVerticalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana6FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana1FlgLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana2FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana7FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana3FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana8FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana4FlgLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana9FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(glana5FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(glana10FlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        referencePanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                )
                                .addGap(18, 18, 18)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(referencePanelLayout.createSequentialGroup()
                                                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                        .addGroup(referencePanelLayout.createSequentialGroup()
                                                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                )
                                .addGap(25, 25, 25)
                        )
        );
        referencePanelLayout.setVerticalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(referencePanelLayout.createSequentialGroup()
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(0, 0, 0)
                        )
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(invPostKeyTextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                        )
                                        .addGroup(GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                )
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                                                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                                        .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                                                )
                                        )
                                )
                                .addGap(18, 18, 18)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                        .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                        .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                )
                                .addGap(25, 25, 25)
                        )
        );
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(0, 0, 0)
                        )
        );

        // The lower panel stacks the basic, analysis, reference and log panels and scrolls inside
        // the upper half of the main split.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 773, Short.MAX_VALUE)
                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(lowerPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(analysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        )
                                        .addGap(0, 0, 0)
                                )
                        )
        );

        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 485, Short.MAX_VALUE)
                        .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(lowerPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(analysisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(referencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, Short.MAX_VALUE)
                                )
                        )
        );

        // The scroll pane is the top of the vertical split, and the tabbed pane for lines,
        // differences and header stores is the bottom.
        scrollPane.setViewportView(lowerPanel);

        invtakemasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        invtakelinePanel.setName("invtakelinePanel");
        invtakelinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtakelinePanel.setRequestFocusEnabled(false);

        invvaluelineSplitPane.setBorder(null);
        invvaluelineSplitPane.setDividerLocation(180);
        invvaluelineSplitPane.setDividerSize(4);
        invvaluelineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        totalActValLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActValLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActValLabel.setText("Act Val:");

        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffValLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffValLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffValLabel.setText("Diff Val:");

        totalActRetailAmtTextField.setEditable(false);
        totalActRetailAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActRetailAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalTagsAmtTextField.setEditable(false);
        totalTagsAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalTagsAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalTagsAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffRetailAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffRetailAmtLabel.setText("Diff Retail Amt:");
        totalDiffRetailAmtLabel.setToolTipText("Diff Retail Amt");

        totalDiffValTextField.setEditable(false);
        totalDiffValTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffValTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffValTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalTagsAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalTagsAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTagsAmtLabel.setText("Tags Amt:");
        totalTagsAmtLabel.setToolTipText("Diff Retail Amt");

        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(600);

        // Placeholder model with no rows or columns. postInit replaces it with a framework model
        // before anything reads it.
        invtakelineTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineScrollPane.setViewportView(invtakelineTable);

        innerSplitPane.setLeftComponent(invtakelineScrollPane);

        invtakelineInfoTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineInfoScrollPane.setViewportView(invtakelineInfoTable);

        innerSplitPane.setRightComponent(invtakelineInfoScrollPane);

        totalDiffStkQtyTextField.setEditable(false);
        totalDiffStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalDiffStkQtyLabel.setText("Diff Stk Qty:");

        totalActRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActRetailAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActRetailAmtLabel.setText("Act Retail Amt:");
        totalActRetailAmtLabel.setToolTipText("Act Retail Amt");

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Stk Qty:");

        totalActStkQtyTextField.setEditable(false);
        totalActStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalDiffRetailAmtTextField.setEditable(false);
        totalDiffRetailAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDiffRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDiffRetailAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        pbCopyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbCopyButton.setText("Copy");
        pbCopyButton.setToolTipText("Copy qty to act qty");
        pbCopyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbCopyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbCopyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Button handlers forward to the do… methods, which carry the logic and the exception
        // handling.
        pbCopyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbCopyButtonActionPerformed(evt);
            }
        });

        totalActValTextField.setEditable(false);
        totalActValTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalActValTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActValTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalActStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalActStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalActStkQtyLabel.setText("Act Stk Qty:");

        GroupLayout voulinePanel2Layout = new GroupLayout(voulinePanel2);
        voulinePanel2.setLayout(voulinePanel2Layout);
        voulinePanel2Layout.setHorizontalGroup(
                voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerSplitPane, 0, 0, Short.MAX_VALUE)
                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                .addComponent(invtakelineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 689, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pbCopyButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        )
                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalActStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalActStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(totalActValLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalActValTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalDiffRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalDiffRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                        .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                                                .addComponent(totalTagsAmtTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalDiffValLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(totalDiffValTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                        )
        );
        voulinePanel2Layout.setVerticalGroup(
                voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(voulinePanel2Layout.createSequentialGroup()
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invtakelineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pbCopyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addComponent(innerSplitPane, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(totalDiffValTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffValLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalTagsAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(totalDiffRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDiffRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActValLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActRetailAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActRetailAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalActValTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                )
                        )
        );

        invvaluelineSplitPane.setLeftComponent(voulinePanel2);

        storeTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtakelineStorePanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtakelineStorePanel.setName("taxDetailPanel"); // NOI18N
        invtakelineStorePanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtakelineStoreTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        lineStoreScrollPane.setViewportView(invtakelineStoreTable);

        GroupLayout invtakelineStorePanelLayout = new GroupLayout(invtakelineStorePanel);
        invtakelineStorePanel.setLayout(invtakelineStorePanelLayout);
        invtakelineStorePanelLayout.setHorizontalGroup(
                invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 840, Short.MAX_VALUE)
                        .addComponent(lineStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtakelineStorePanelLayout.setVerticalGroup(
                invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelineStorePanelLayout.createSequentialGroup()
                                .addComponent(lineStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(lineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                        )
        );

        // The store and bin splits share a tabbed pane under the line table, and postInit
        // collapses that pane.
        storeTabbedPane.addTab("Store", invtakelineStorePanel);

        invtakelineBinTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineBinScrollPane.setViewportView(invtakelineBinTable);

        GroupLayout InvtakelineBinPanelLayout = new GroupLayout(InvtakelineBinPanel);
        InvtakelineBinPanel.setLayout(InvtakelineBinPanelLayout);
        InvtakelineBinPanelLayout.setHorizontalGroup(
                InvtakelineBinPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakelineBinEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                        .addComponent(invtakelineBinScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        InvtakelineBinPanelLayout.setVerticalGroup(
                InvtakelineBinPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(InvtakelineBinPanelLayout.createSequentialGroup()
                                .addComponent(invtakelineBinEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakelineBinScrollPane, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                        )
        );

        // The bin tab comes after the store tab in the same pane.
        storeTabbedPane.addTab("BIN", InvtakelineBinPanel);

        invvaluelineSplitPane.setRightComponent(storeTabbedPane);

        GroupLayout invtakelinePanelLayout = new GroupLayout(invtakelinePanel);
        invtakelinePanel.setLayout(invtakelinePanelLayout);
        invtakelinePanelLayout.setHorizontalGroup(
                invtakelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelinePanelLayout.createSequentialGroup()
                                .addComponent(invvaluelineSplitPane)
                                .addGap(0, 0, 0)
                        )
        );
        invtakelinePanelLayout.setVerticalGroup(
                invtakelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelinePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(invvaluelineSplitPane, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                        )
        );

        // Main tabs in this order: lines, difference items, header stores.
        tabbedPane.addTab("Line", invtakelinePanel);

        invtakelineDiffPanel.setName("invtakelinePanel");
        invtakelineDiffPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtakelineDiffPanel.setRequestFocusEnabled(false);

        invvaluelineSplitPane1.setBorder(null);
        invvaluelineSplitPane1.setDividerLocation(180);
        invvaluelineSplitPane1.setDividerSize(4);
        invvaluelineSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        invtakelineDiffTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakelineDiffScrollPane.setViewportView(invtakelineDiffTable);

        pbAdjDiffQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbAdjDiffQtyButton.setText("Adj Diff Qty");
        pbAdjDiffQtyButton.setToolTipText("");
        pbAdjDiffQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbAdjDiffQtyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbAdjDiffQtyButtonActionPerformed(evt);
            }
        });

        pbAutoAdjDiffQtyButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        pbAutoAdjDiffQtyButton.setText("Auto Adjust");
        pbAutoAdjDiffQtyButton.setToolTipText("Auto Adjust different quantity items");
        pbAutoAdjDiffQtyButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbAutoAdjDiffQtyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbAutoAdjDiffQtyButtonActionPerformed(evt);
            }
        });

        GroupLayout voulinePanel3Layout = new GroupLayout(voulinePanel3);
        voulinePanel3.setLayout(voulinePanel3Layout);
        voulinePanel3Layout.setHorizontalGroup(
                voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakelineDiffScrollPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        .addGroup(voulinePanel3Layout.createSequentialGroup()
                                .addComponent(invtakelineDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pbAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(pbAutoAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                        )
        );
        voulinePanel3Layout.setVerticalGroup(
                voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(voulinePanel3Layout.createSequentialGroup()
                                .addGroup(voulinePanel3Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(pbAutoAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pbAdjDiffQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(invtakelineDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addComponent(invtakelineDiffScrollPane, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                        )
        );

        invvaluelineSplitPane1.setLeftComponent(voulinePanel3);

        storeDiffTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtakelineStoreDiffPanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtakelineStoreDiffPanel.setName("taxDetailPanel"); // NOI18N
        invtakelineStoreDiffPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtakelineStoreDiffTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        lineStoreDiffScrollPane.setViewportView(invtakelineStoreDiffTable);

        GroupLayout invtakelineStoreDiffPanelLayout = new GroupLayout(invtakelineStoreDiffPanel);
        invtakelineStoreDiffPanel.setLayout(invtakelineStoreDiffPanelLayout);
        invtakelineStoreDiffPanelLayout.setHorizontalGroup(
                invtakelineStoreDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lineStoreDiffScrollPane, GroupLayout.DEFAULT_SIZE, 840, Short.MAX_VALUE)
                        .addComponent(lineStoreDiffEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtakelineStoreDiffPanelLayout.setVerticalGroup(
                invtakelineStoreDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakelineStoreDiffPanelLayout.createSequentialGroup()
                                .addComponent(lineStoreDiffEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(lineStoreDiffScrollPane, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                        )
        );

        storeDiffTabbedPane.addTab("Store", invtakelineStoreDiffPanel);

        invvaluelineSplitPane1.setRightComponent(storeDiffTabbedPane);

        GroupLayout invtakelineDiffPanelLayout = new GroupLayout(invtakelineDiffPanel);
        invtakelineDiffPanel.setLayout(invtakelineDiffPanelLayout);
        invtakelineDiffPanelLayout.setHorizontalGroup(
                invtakelineDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invvaluelineSplitPane1)
        );
        invtakelineDiffPanelLayout.setVerticalGroup(
                invtakelineDiffPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invvaluelineSplitPane1, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
        );

        // The difference tab pairs the difference table with the store-difference table, whose
        // contents follow the selected difference row.
        tabbedPane.addTab("Diff Items", invtakelineDiffPanel);

        invtakemasStoreTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invtakemasStoreScrollPane.setViewportView(invtakemasStoreTable);

        GroupLayout invtakemasStorePanelLayout = new GroupLayout(invtakemasStorePanel);
        invtakemasStorePanel.setLayout(invtakemasStorePanelLayout);
        invtakemasStorePanelLayout.setHorizontalGroup(
                invtakemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(invtakemasStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        .addComponent(invtakemasStoreScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
        );
        invtakemasStorePanelLayout.setVerticalGroup(
                invtakemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(invtakemasStorePanelLayout.createSequentialGroup()
                                .addComponent(invtakemasStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakemasStoreScrollPane, GroupLayout.DEFAULT_SIZE, 489, Short.MAX_VALUE)
                        )
        );

        // The header store list is its own main tab.
        tabbedPane.addTab("Store", invtakemasStorePanel);

        invtakemasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also receives the header status, like the toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addComponent(invtakemasSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(invtakemasSplitPane, GroupLayout.DEFAULT_SIZE, 681, Short.MAX_VALUE)
                        )
        );

        // Binding happens last, so every binding added above starts together from the bound
        // header's current values.
        bindingGroup.bind();
    }

    /**
     * Routes the close button through the header module, so the module can handle unsaved changes
     * before exitUI cleans up and disposes the frame.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Copy button: copies expected quantities into the counted columns.
     */
    private void pbCopyButtonActionPerformed(ActionEvent evt) {
        doPbCopyButtonActionPerformed();
    }

    /**
     * Adj Diff Qty button: opens the difference-adjust dialog.
     */
    private void pbAdjDiffQtyButtonActionPerformed(ActionEvent evt) {
        doPbAdjDiffQtyButtonActionPerformed();
    }

    /**
     * Auto Adjust button: spreads line differences over the store rows.
     */
    private void pbAutoAdjDiffQtyButtonActionPerformed(ActionEvent evt) {
        doPbAutoAdjDiffQtyButtonActionPerformed();
    }

}
