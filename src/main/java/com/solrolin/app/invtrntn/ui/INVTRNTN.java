/*
 * Provides an internal-frame editor for one stock document, whose lines carry stock items, units
 * of measure, quantities, prices, batches and references. The header form is bound field by field
 * to an Invtrntmas bean, and the window also shows line, batch and reference tables, a QC table
 * and an optional assortment summary. Construction runs preInit, initComponents and postInit in
 * that order; setParameters then makes postSetParameters create, synch or open a document through
 * OnlineDocumentHeaderModule. Three OnlineCascadingModule instances call back into the doFactual*
 * and doGetFactual* methods to query tables, seed new rows and list editable columns, and
 * doColumnUpdated recomputes dependent cells after each line edit. Line edits, row changes and
 * finished data-model work all lead to calculateTotals, which rewrites the total fields under the
 * line table.
 */
package com.solrolin.app.invtrntn.ui;

import com.solrolin.app.invtrntn.internal.CustomRenderingConvertor;
import com.solrolin.app.invtrntn.internal.QcmasRenderingConvertor;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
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

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Invtrntline;
import com.bririren.pst.entity.Invtrntmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.InvtrntlineBatch;
import com.bririren.pst.entity.Invtrntref;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import org.jdesktop.observablecollections.ObservableCollections;
/**
 * Implements EpbApplication, so a launcher builds it, hands it a home context and parameters, and
 * shows the view it returns. Both constructors end in postInit, which creates the header module
 * through setupModules. postSetParameters needs that module, so setParameters only works once
 * construction has finished. State shared between the callbacks lives in instance fields: the home
 * variable, the parameter map, the bound header bean and the two settings read in customizeUI.
 */
public class INVTRNTN extends JInternalFrame implements EpbApplication {

    /**
     * Launch parameters. preInit seeds it with the three PARAMETER_* keys mapped to null, and
     * setParameters copies only keys that are already present, so this key set decides which
     * caller parameters are kept and all others are dropped without notice.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Working copy of the session context: org, location, charset, user, employee, department and
     * app code. It is final, so other code changes its content by copying into it (preInit,
     * overWriteApplicationHomeVariable) rather than by replacing it. rollStateMachine overwrites
     * its location with the loaded document's LOC_ID, and from then on the lookups that read
     * getHomeLocId use that location.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One instance serves every *_NAME column of the line, batch and assortment tables and the QC
     * SRC_CODE_NAME column. The queries fill those columns with raw ids, so the text shown depends
     * on this convertor. cleanUp closes it when the window exits.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Used only by the QC table, for its user, department, employee, project, QC and two unit name
     * columns.
     */
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    /**
     * Analysis LOV buttons, one per analysis id field. initComponents ties each to a GLANAID list
     * and to its text field. postInit scopes each to the home charset, location and org and adds
     * it to componentEditable.
     */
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
    /**
     * Toolbar of the assortment table. postInit registers it with that table's model directly,
     * because the assortment table has no cascading module.
     */
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    /**
     * Collects every header input in postInit and is passed to the header module. initComponents
     * binds its editable property to the navigation toolbar's component availability, so one flag
     * is shared by the toolbar and all registered inputs.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    /**
     * Bound to the header docDate. getRetailNetPrice also reads it directly as the pricing date,
     * and rollStateMachine makes it read-only under DOCDATE=Y when an existing document is edited.
     */
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    /**
     * Bound to the header invtrnFlg through its selectedItem. It starts disabled and is registered
     * for editing only when the user holds the EDITINVTRNFLG privilege.
     */
    public GeneralSystemConstantComboBox invtrnFlgConstantComboBox;
    /**
     * Tab pane holding the batch table in the lower half of the line split pane. postInit shrinks
     * its replacement panel right after the split pane is customized.
     */
    public JTabbedPane invtrntlineBatchTabbedPane;
    public JTable invtrntlineBatchTable;
    public JSplitPane invtrntlineSplitPane;
    /**
     * Central table of the window. Its model feeds calculateTotals, the line cascading module and
     * doColumnUpdated, and its selected row supplies the STK_ID that batch edits borrow.
     */
    public JTable invtrntlineTable;
    public JSplitPane invtrntmasSplitPane;
    /**
     * Reference rows that belong directly to the header. They are keyed by MAS_REC_KEY and edited
     * through invtrntrefOnlineCascadingModule.
     */
    public JTable invtrntrefTable;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public EpbTableToolBar qcmasEpbTableToolBar;
    /**
     * QC records whose SRC_REC_KEY is the header key. They are reloaded after every line query,
     * and a double-click opens the clicked record in IQCN.
     */
    public JTable qcmasTable;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Holds every bean binding made in initComponents. bind() is called once at the end of that
     * method, and findBinding, turnOffUiTriggers and the header module look bindings up through
     * this group.
     */
    private BindingGroup bindingGroup;
    /**
     * Keys that setParameters recognises. preInit registers exactly these three, so any other key
     * a caller supplies is ignored.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default texts for message ids. postSetParameters looks up MSG_ID_6 by name and passes the
     * same text as the fallback when no stored message exists.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";

    /**
     * Fixed code of this application. preInit writes it into the home variable, so lookups keyed
     * on getHomeAppCode use it: the message lookup in postSetParameters and the RETAILPRICE
     * privilege check in calculateTotals.
     */
    public String getAppCode() {
        return "INVTRNTN";
    }

    /**
     * Copies the caller's context into the existing home variable instead of swapping the
     * reference. The convertors and modules built in postInit were handed this same object, so
     * they see the new values. The LOV buttons received plain values in postInit and keep them.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable appHomeVar) {
        EpbApplicationUtility.copyApplicationHomeVariable(appHomeVar, this.applicationHomeVariable);
    }

    /**
     * Copies each supplied value whose key was registered in preInit, drops the rest, then applies
     * the result through postSetParameters. For example, {REC_KEY=101, FOO=x} stores only REC_KEY.
     * Registered keys that are not supplied keep their previous values, so a second call without
     * EDITABLE reuses the flag from the first call.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    /**
     * The frame itself is the view, since the class extends JInternalFrame.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Produces no outputs. Callers receive null, not an empty map, and must check for null before
     * reading it.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs before initComponents because the converters and bindings made there read
     * applicationHomeVariable, for example the status SystemConstantConverter. Without a caller
     * context it builds one from EpbSharedObjects using this app code; with one it copies the
     * caller's values.
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        if (appHomeVar == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(appHomeVar, this.applicationHomeVariable);
            // The copied context still carries the caller's app code, so it is reset to INVTRNTN.
            // Message lookups and privilege checks made with getHomeAppCode then run under this
            // application.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Registering the three keys with null values is what lets setParameters accept them,
        // because it only overwrites keys that already exist in the map.
        this.parameterMap.put(PARAMETER_REC_KEY, null);
        this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        this.parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Finishes construction once every Swing component exists. It scopes the LOV buttons to the
     * home context, registers the header inputs for edit toggling, replaces the placeholder table
     * models with EpbTableModels and configures their renderers, then runs the setup steps in a
     * fixed order. A failure is logged and shown and the remaining statements are skipped, but the
     * constructor still returns.
     */
    private void postInit() {
        try {
            // Each LOV button gets the home charset, location and org, so its list is scoped like
            // the document. All eighteen buttons, ten analysis and eight header lookups, receive
            // the same three values.
            this.anaId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.anaId10LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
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
            this.storeId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.storeId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.storeId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.storeId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.vslIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vslIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vslIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.invtrntypeIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.invtrntypeIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.invtrntypeIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            // Everything added here is governed together by componentEditable. Fields that are not
            // added keep the editable state set in initComponents, for example the document id,
            // status and name fields, which are set not editable there.
            this.componentEditable.addComponent(this.anaId10TextField);
            this.componentEditable.addComponent(this.anaId1TextField);
            this.componentEditable.addComponent(this.anaId2TextField);
            this.componentEditable.addComponent(this.anaId3TextField);
            this.componentEditable.addComponent(this.anaId4TextField);
            this.componentEditable.addComponent(this.anaId5TextField);
            this.componentEditable.addComponent(this.anaId6TextField);
            this.componentEditable.addComponent(this.anaId7TextField);
            this.componentEditable.addComponent(this.anaId8TextField);
            this.componentEditable.addComponent(this.anaId9TextField);
            this.componentEditable.addComponent(this.anaId1LovButton);
            this.componentEditable.addComponent(this.anaId10LovButton);
            this.componentEditable.addComponent(this.anaId2LovButton);
            this.componentEditable.addComponent(this.anaId3LovButton);
            this.componentEditable.addComponent(this.anaId4LovButton);
            this.componentEditable.addComponent(this.anaId5LovButton);
            this.componentEditable.addComponent(this.anaId6LovButton);
            this.componentEditable.addComponent(this.anaId7LovButton);
            this.componentEditable.addComponent(this.anaId8LovButton);
            this.componentEditable.addComponent(this.anaId9LovButton);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.markingLovButton);
            this.componentEditable.addComponent(this.markingTextField);
            this.componentEditable.addComponent(this.ourRefTextField);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.ref1TextField);
            this.componentEditable.addComponent(this.ref2TextField);
            this.componentEditable.addComponent(this.ref3TextField);
            this.componentEditable.addComponent(this.ref4TextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.storeId1LovButton);
            this.componentEditable.addComponent(this.storeId1TextField);
            this.componentEditable.addComponent(this.storeId2LovButton);
            this.componentEditable.addComponent(this.storeId2TextField);
            this.componentEditable.addComponent(this.vslIdLovButton);
            this.componentEditable.addComponent(this.vslIdTextField);
            this.componentEditable.addComponent(this.invtrntypeIdLovButton);
            this.componentEditable.addComponent(this.invtrntypeIdTextField);
            // The INVTRN_FLG combo starts disabled in initComponents. It joins the editable set
            // only when the user holds EDITINVTRNFLG under INVTRNT for the home location; without
            // that privilege this code never adds it.
            if (EpbApplicationUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), "INVTRNT", "EDITINVTRNFLG")) {
                this.componentEditable.addComponent(this.invtrnFlgConstantComboBox);
            }
            // Line, batch and reference tables get offline models; the QC and assortment tables
            // get online ones. Every later (EpbTableModel) cast of getModel() in this class
            // depends on these calls having replaced the DefaultTableModel placeholders created in
            // initComponents.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntlineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invtrntrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.qcmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.assortmentTable);
            // Only the assortment and QC toolbars are registered here. The line, batch and
            // reference toolbars are handed to their OnlineCascadingModule constructors in
            // setupModules.
            this.assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) this.assortmentTable.getModel());
            // One formatter per kind of number. Each instance is shared by every column it is
            // registered on below, across all five tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor costPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Each concealed convertor wraps a formatter and takes a key together with the home
            // context. LIST_PRICE and PB_PRICE share the LISTPRICE convertor, and TRN_COST_PRICE
            // and TRN_PRICE share the TRNCOSTPRICE one.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "TRNCOSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "COSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            // DISC_NUM, and DISC_CHR in the assortment table, use the same NETPRICE key as the net
            // price but are formatted with the line-number formatter instead of the unit-price
            // one.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            EpbTableModel invtrntlineTableEpbTableModel = (EpbTableModel) this.invtrntlineTable.getModel();
            // LINE_TYPE and UNIT_WEIGHT_UOM hold system-constant codes and are rendered through
            // the INVTRNTLINE constant entries for those columns.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNTLINE", "LINE_TYPE"));
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNTLINE", "UNIT_WEIGHT_UOM"));
            // The line query selects raw ids into these name columns, for example "UOM AS
            // UOM_NAME" and "PROJ_ID AS PROJ_NAME". doColumnUpdated also copies the raw id into
            // them, so the displayed name always comes from this convertor, not from the stored
            // value.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.customRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
            // Record keys use the line-number formatter, the same one as LINE_NO, UNIT_WEIGHT and
            // VOLUMN, so parent and source keys display in the same format.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Quantities use the quantity formatter and the ratio uses the UOM rate formatter.
            // These are the three columns that getStkQty and getUomRatio keep consistent.
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("INVTRNT_QTY", quantityFormattingRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("TRN_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            invtrntlineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // Registers the home charset, org, location, app code and user id as named parameters
            // on the model. The batch, reference and QC models get the same call below; the
            // assortment model does not.
            registerParameters(invtrntlineTableEpbTableModel);
            // The batch model only needs unit-name and quantity formats. Its query does not select
            // STK_ID, which is why batch edits borrow the stock id from the selected line.
            EpbTableModel invBatchTableEpbTableModel = (EpbTableModel) this.invtrntlineBatchTable.getModel();
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_NAME", this.customRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invBatchTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            registerParameters(invBatchTableEpbTableModel);
            EpbTableModel invrrefTableEpbTableModel = (EpbTableModel) this.invtrntrefTable.getModel();
            invrrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(invrrefTableEpbTableModel);
            // The QC toolbar is registered with the QC model itself, because no cascading module
            // owns this table.
            EpbTableModel qcmasBatchEpbTableModel = (EpbTableModel) this.qcmasTable.getModel();
            this.qcmasEpbTableToolBar.registerEpbTableModel(qcmasBatchEpbTableModel);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("QCMAS", "STATUS_FLG"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_STATUS", new SystemConstantRenderingConvertor("QCMAS", "QC_STATUS"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("USER_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("EMP_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", this.qcmasRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SAMPLE_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_UOM_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_STK_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(qcmasBatchEpbTableModel);
            // Assortment rows are aggregates built by doFactualQueryForAssortment. TOTAL_UOM_QTY,
            // TOTAL_STK_QTY, ASSORTMENT_TOTAL_QTY and PACK_QTY are computed in that SQL, and the
            // price columns share the concealed convertors of the line table.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", this.customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNTLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // JTable chooses a default renderer by the column's class, so the line-message
            // renderer is installed for every class the line model might report. Whatever class
            // column 0 has, its highlight then applies.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) this.invtrntlineTable.getModel());
            this.invtrntlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.invtrntlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Sets the title from the home context. rollStateMachine calls this again whenever the
            // bound document has a location.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            // The order matters. setupTriggers casts the line model and finds the employee
            // binding; customizeUI reads the settings used later by rollStateMachine and the
            // assortment query; setupModules creates the header module that postSetParameters
            // needs; setupEditors runs before applyUiProperties, and the input verifiers after it.
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // The header split pane is customized without keeping the result. For the line split
            // pane, the mapping from each original component to its replacement panel is kept, so
            // the batch tab's replacement panel can be shrunk at once.
            EpbApplicationUtility.customizeSplitPane(this.invtrntmasSplitPane);
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(this.invtrntlineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(this.invtrntlineBatchTabbedPane)).shrink();
        } catch (Throwable throwable) {
            // Construction errors are logged at the configured level and shown to the user instead
            // of being rethrown, so a partly initialized frame can still reach the launcher.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Holds Y until customizeUI overwrites it with the ASSORTMENT setting, where a null setting
     * becomes N. doFactualQueryForAssortment returns at once when it is N.
     */
    private String assortmentSetId = "Y";
    /**
     * DOCDATE setting, where a null setting becomes N. When it is Y, rollStateMachine makes the
     * document date read-only while an existing document is edited.
     */
    private String docdateSysSetting = "N";
    /**
     * Created in setupModules. postSetParameters uses it for new, synch, edit and view, and
     * formInternalFrameClosing uses it to exit.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JPanel assortmentPanel;
    /**
     * The function menu and general function menu are shown and hidden in customizeUI and driven
     * by the function modules built at the end of setupModules.
     */
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Top-level tabs: Line, Ref, QC Status and Assortment. customizeUI removes the Assortment tab
     * when the setting is N.
     */
    public JTabbedPane tabbedPane;
  

    /**
     * Applies the current parameters. Without REC_KEY a new document is started; otherwise the
     * record is synched and then opened for edit or view. An empty REC_KEY_LIST becomes a list
     * holding REC_KEY, so the navigator always receives at least one element. Focus goes to the
     * type field whatever the outcome, because that step is in finally.
     */
    private void postSetParameters() {
        try {
            // These casts expect BigDecimal, Boolean and List values. Another type, such as a Long
            // REC_KEY, throws ClassCastException, which the catch below logs and shows.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // With REC_KEY 101 and no list, the list becomes [101]. With neither, it becomes
            // [null] and the new-document branch follows. A non-empty caller list is used as
            // given, even if it lacks REC_KEY.
            if (recKeyList.isEmpty()) recKeyList.add(recKey);
           
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // checkAndSynch receives the key as text. On failure a localized MSG_ID_6 message is
            // shown and the window falls back to a blank new document.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        INVTRNTN.class.getSimpleName(),
                        "MSG_ID_6",
                        "Synch failed",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // A missing EDITABLE counts as false, so callers get view mode unless they explicitly
            // pass true.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
            // Totals are refreshed explicitly after a document opens. Both new-document paths
            // return before this point.
            calculateTotals(false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
          
        } finally {
            invtrntypeIdTextField.requestFocus();
            invtrntypeIdTextField.selectAll();
        }
    }

    /**
     * Wires three listeners: a single-row selection hook on the line table, an employee trigger
     * that fills the department, and a data-model hook that recomputes totals when the line model
     * reports finished work. It must run after postInit has installed the EpbTableModel, because
     * it casts the line table's model.
     */
    private void setupTriggers() {
        try {
            invtrntlineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Skips events while the selection is still moving, and also skips empty and
                    // multi-row selections, so the code below only sees one settled row.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (invtrntlineTable.getSelectedRows() == null || invtrntlineTable.getSelectedRows().length != 1) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
                    int viewIndex = invtrntlineTable.getSelectedRows()[0];
                    // Converts the view row to the model row so the right data is read when the
                    // table is sorted or filtered.
                    int modelIndex = invtrntlineTable.convertRowIndexToModel(viewIndex);
                    epbTableModel.getColumnToValueMapping(modelIndex);
                }
            });
            


            
            // findBinding locates the binding of empIdTextField within bindingGroup. The listener
            // fires when its target text changes, and only an id that validates against the EMP
            // list's results pulls in employee data, so partly typed ids do nothing.
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                   if(empIdLovButton.getLov().validateFromResultList(empIdTextField.getText()))
                    bringUpEmpInformation();
                }
            });
            
            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // dataModelWorkDone is raised by the line data model when it finishes work.
            // Recomputing here keeps the totals current after changes that do not pass through a
            // column update, such as a load.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals(false);
                }

            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows the function menu items and navigation buttons this document uses, hides the
     * account-voucher item, and reads the ASSORTMENT and DOCDATE settings that other methods
     * consult later.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        // The account-voucher item is the only one hidden here; every other item touched by this
        // method is made visible.
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
      
     
            
        assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        // A missing setting is treated as N. The assortment tab is therefore removed, and its
        // query skipped, unless the setting exists and holds something other than N.
        assortmentSetId =  assortmentSetId == null ? "N" : assortmentSetId;
        
        if("N".equals(assortmentSetId))
            tabbedPane.remove(assortmentPanel);
             // The DOCDATE setting is read whatever the assortment branch did, because the if
             // above governs only the single remove call.
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
             docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        
    }

    /**
     * Attaches validate-from-list checking to every header id field, using the list behind its
     * paired LOV button. The employee trigger in setupTriggers does its own validateFromResultList
     * call, separate from this verifier.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeId1TextField, storeId1LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeId2TextField, storeId2LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(invtrntypeIdTextField, invtrntypeIdLovButton);        
    }

       /**
        * Fills the department from the employee master when the employee id changes. The UI
        * triggers bound to the employee field are switched off first and restored in finally,
        * which also runs after the early returns for an empty id or an unknown employee.
        */
       private void bringUpEmpInformation(){      
          Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            // The text is read after the triggers are suspended, so it is the value that caused
            // the trigger.
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
           
            if (empId == null || empId.length() == 0) {
                return;
            }

            // The lookup is limited to the home org, so an id that exists only in another org
            // returns null and leaves the department untouched.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // An employee without a department keeps whatever department is already entered
            // instead of clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
         
             
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);


        } finally {
        // The mapping is null only when turnOffUiTriggers itself failed, in which case there is
        // nothing to restore.
        if (bindingToListenersMapping != null) {
            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
        }
    }
     }
        
        /**
         * Registers the QC table's double-click handler, which opens the clicked QC record in
         * IQCN. Errors during the handler are caught inside it, so one failed click does not
         * remove the listener.
         */
        private void setupListeners(){
          try {
            qcmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e) {
                    try {
                        // Returns for popup-trigger clicks, single clicks, no selection, and
                        // double-clicks outside the selected row. For example, a double-click on
                        // the empty space below the last row gives rowAtPoint -1, which never
                        // equals a valid selection.
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        if (e.getClickCount() < 2) {
                            return;
                        }
                        if (qcmasTable.getSelectedRow() == -1) {
                            return;
                        }
                        if (qcmasTable.rowAtPoint(e.getPoint()) != qcmasTable.getSelectedRow()) {
                            return;
                        }
                        doView();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        
        /**
         * Collects REC_KEY from every QC row in model order, so IQCN can page through the same
         * set. A failure part-way is printed to standard error and the keys gathered so far are
         * returned; a failure before the loop returns an empty list.
         */
        private List<BigDecimal> getCurrentRecKeyList() {
        try {
            List<BigDecimal> recKeyList = new ArrayList<>();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // The cast assumes a BigDecimal key. A different type throws and ends the loop
                    // early, leaving a shorter list.
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable throwable) {
                System.err.println(throwable);
            }
            return recKeyList;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.emptyList();
        }
    }
     
        /**
         * Opens the selected QC record read-only in IQCN. It passes every QC row's key for
         * navigation and a copy of the home context whose location is the row's LOC_ID.
         */
        private void doView() {
        try {
            int rowIndex = qcmasTable.getSelectedRow();
            if (rowIndex < 0) {
                return;
            }
            // Converting the view index to the model index keeps the right record when the QC
            // table is sorted or filtered.
            int modelIndex = qcmasTable.convertRowIndexToModel(rowIndex);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // Rebuilt from its text form, so any numeric REC_KEY becomes a BigDecimal. A null
            // REC_KEY or LOC_ID throws NullPointerException, which the catch logs and shows.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
           
            Map<String, Object> parameters = new HashMap<>();
         
            // The three entries use the parameter keys that INVTRNTN itself accepts; EDITABLE
            // false asks the QC window for view mode.
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", false);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);

           
            String locId =  columnToValueMapping.get("LOC_ID").toString();
            // Copying leaves this window's own home variable unchanged while the QC window opens
            // under the QC record's location.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);
          
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Modules for the line, batch and reference tables, created in setupModules. The header module
     * receives the line and reference modules; the batch module is added to the line module as its
     * audience.
     */
    private OnlineCascadingModule invtrntlineOnlineCascadingModule;
    private OnlineCascadingModule invtrntlineBatchOnlineCascadingModule;
    private OnlineCascadingModule invtrntrefOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * Header bean behind every componentBindingSource binding. rollStateMachine reads its LOC_ID,
     * and bringUpRelatedInformationForDocumentLine passes it on as the document header.
     */
    private Invtrntmas componentBindingSource;
    /**
     * rollStateMachine reads this field to tell an existing document, which has a non-blank id,
     * from a new one.
     */
    public JTextField docIdTextField;
    /**
     * The batch, line and reference toolbars are passed to their OnlineCascadingModule
     * constructors in setupModules.
     */
    public EpbTableToolBar invtrntlineBatchEpbTableToolBar;
    public EpbTableToolBar invtrntlineEpbTableToolBar;
    public EpbTableToolBar invtrntrefEpbTableToolBar;

    /**
     * Builds the module graph. Each OnlineCascadingModule wraps one table and delegates query,
     * new-row, editable-column and column-update callbacks to methods of this class. Line and
     * reference rows take the header REC_KEY as MAS_REC_KEY, while batch rows take the selected
     * line's REC_KEY, which is why the batch module hangs off the line module. The function
     * modules are created last because they take the finished header module.
     */
    private void setupModules() {
        invtrntlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntlineTable.getModel(), invtrntlineEpbTableToolBar, applicationHomeVariable, "INVTRNTLINE") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                // Loads the lines for the reference row, which is the header, and then the QC
                // records.
                doFactualQueryForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                // New lines are seeded from the reference row's REC_KEY; see
                // doGetFactualNewColumnToValueMappingForInvtrntline.
                return doGetFactualNewColumnToValueMappingForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                // Recomputed on each request from settings, so a changed DISABLEUOMRATIO or
                // ILISTPRICE applies the next time this is asked.
                return doGetFactualEditableColumnsForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                // Each line cell edit is forwarded so dependent columns are recomputed. Row
                // additions, deletions and imports below only need the totals.
                doColumnUpdatedForInvtrntline(row, columnName, value, currentColumnToValueMapping);
            }

            @Override
            public void rowAdded() {
                calculateTotals(false);
            }

            @Override
            public void rowDeleted() {
                calculateTotals(false);
            }

            @Override
            public void rowsImported() {
                calculateTotals(false);
            }

        };

        // This module overrides no row-added or row-deleted hooks. Batch changes therefore do not
        // refresh totals here, and the totals count line rows only.
        invtrntlineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntlineBatchTable.getModel(), invtrntlineBatchEpbTableToolBar, applicationHomeVariable, "INVTRNTLINE_BATCH") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                doFactualQueryForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualNewColumnToValueMappingForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualEditableColumnsForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                // Batch cell edits recompute only the unit ratio and stock quantity of that batch
                // row.
                doColumnUpdatedForInvtrntlineBatch(row, columnName, value, currentColumnToValueMapping);
            }

        };

        // The reference module has no columnUpdated override, so edits in the Ref tab trigger no
        // recomputation.
        invtrntrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntrefTable.getModel(), invtrntrefEpbTableToolBar, applicationHomeVariable, "INVTRNTREF") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                doFactualQueryForInvtrntref(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualNewColumnToValueMappingForInvtrntref(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualEditableColumnsForInvtrntref(referenceColumnToValueMapping);
            }

        };
        // Registers the batch module as an audience of the line module. The batch query and new
        // batch rows both use the reference row's REC_KEY as MAS_REC_KEY, which means that
        // reference is a line row.
        invtrntlineOnlineCascadingModule.addAudience(invtrntlineBatchOnlineCascadingModule);

        // Only the line and reference modules are passed; the batch module is reached through the
        // line module's audience. componentEditable and bindingGroup are shared with this module,
        // so it works on the same bindings that initComponents created.
        onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                new OnlineCascadingModule[]{
                    invtrntlineOnlineCascadingModule, invtrntrefOnlineCascadingModule},
                componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

            @Override
            public Object getFactualNewEntityInstance() {
                // A new header comes from the home context; see
                // doGetFactualNewEntityInstanceForDocumentHeaderModule.
                return doGetFactualNewEntityInstanceForDocumentHeaderModule();
            }

            @Override
            public void exitUI() {
                // Table models and the convertor are released before the frame is disposed.
                // dispose comes after cleanUp, so a cleanup failure, which cleanUp shows, does not
                // keep the window open.
                INVTRNTN.this.cleanUp();
                INVTRNTN.this.dispose();
            }

            @Override
            public Class getFactualDocumentLineItemEntityClass() {
                return Invtrntline.class;
            }

            @Override
            public List getFactualDocumentLineItemEntityInstanceList() {
                // Builds Invtrntline entities straight from the line model's metadata and row
                // data, so rows not yet saved are included in what the header module receives.
                EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrntline.class, metaData, dataVector);
                return entityInstanceList;
            }

            @Override
            public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                return GeneralInputType.INVENTORY;
            }

            @Override
            public String getDocType() {
                return "2";
            }

            @Override
            public void rollStateMachine(State state) {
                // The base state change runs first, so the local rules below override whatever the
                // base state set.
                super.rollStateMachine(state);

                // Under DOCDATE=Y, entering EDITING with a non-blank document id makes the date
                // picker read-only. Only EDITING is checked, so a new document, whose id is blank,
                // keeps an editable date, and nothing here makes the picker editable again in
                // other states.
                if (docdateSysSetting.equals("Y")) {

                    if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }

                }

                // DETECT chg title
                if (INVTRNTN.this.componentBindingSource.getLocId() != null && !"".equals(INVTRNTN.this.componentBindingSource.getLocId())) {
                    // Changes the shared home variable. Later lookups that read getHomeLocId then
                    // use the document's location, for example the default store of the next new
                    // document and the privilege checks in calculateTotals.
                    INVTRNTN.this.applicationHomeVariable.setHomeLocId(INVTRNTN.this.componentBindingSource.getLocId());
                    EpbApplicationUtility.setApplicationTitle(INVTRNTN.this, INVTRNTN.this.applicationHomeVariable);
                }

            }

        };

        // Both function modules act through the header module, so their menu actions apply to
        // whichever document it currently holds.
        functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
        generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
    }

    /**
     * Registers the session values as named parameters on a table model. The values are read at
     * call time, so this runs in postInit with the context prepared by preInit.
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
     * Installs the line table's cell editors: system-constant combos, LOV fields for PLU, stock,
     * project, department and assortment, analysis LOVs for ANA_ID1 to ANA_ID10, and row-parameter
     * LOVs whose third argument names a column of the edited row.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVTRNILINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM",
                    new GeneralSystemConstantComboBox("INVTRNILINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            // The UOM, STKATTR1 and STKATTR2 lists take the row's STK_ID; STKATTR3 to 5 take
            // STKATTRn_ID; ASSORTMENT_ID takes STKATTR2_ID. The STK_ID and PLU_ID branches of
            // doColumnUpdated fill those id columns, so an attribute list has its parameter once
            // an item is chosen.
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            // One analysis list per id column, GLANAID01 to GLANAID10, matching the lists of the
            // header's analysis buttons.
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
            EpbTableModel invtrntlineBatchEpbTableModel = (EpbTableModel) invtrntlineBatchTable.getModel();
            // The batch table gets only a UOM editor keyed on STK_ID, a column the batch query
            // does not select.
            invtrntlineBatchEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Releases the custom convertor and the line, batch and reference table models. A failure is
     * logged and shown, the remaining steps in the try are skipped, and exitUI still disposes the
     * frame afterwards.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) invtrntlineBatchTable.getModel()).cleanUp();
            ((EpbTableModel) invtrntlineTable.getModel()).cleanUp();
            ((EpbTableModel) invtrntrefTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Fills PLU_ID from the stock id and attributes unless the current PLU already matches them
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        // Missing values become empty strings, so the comparisons below never call a method on
        // null.
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : ((String) columnToValueMapping.get("PLU_ID"));
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : ((String) columnToValueMapping.get("STK_ID"));
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : ((String) columnToValueMapping.get("STKATTR1"));
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : ((String) columnToValueMapping.get("STKATTR2"));
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : ((String) columnToValueMapping.get("STKATTR3"));
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : ((String) columnToValueMapping.get("STKATTR4"));
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : ((String) columnToValueMapping.get("STKATTR5"));

            // When a PLU is present it is looked up first. If the bean is judged to match the
            // row's stock and attributes, where an attribute of '*' is compared as empty, a
            // different replacement PLU id from the bean is written and the method stops.
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, setFlg);

                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && stkId.equals(pluBean.getStkId())
                        && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                        && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                        && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                        && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                        && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // IF THEY ARE TALLY!

                    if (!((pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId())
                            .equals(pluId))) {
                        // Only a replacement that differs from the current id is written, so an
                        // unchanged PLU leaves the mapping untouched.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            // reset plu_id
            if (stkId != null && !"".equals(stkId)) {
                // Otherwise a PLU is derived from the stock id and the five attributes, passing
                // the current PLU along. The row changes only when a different non-empty id comes
                // back: with current P1, a result P2 sets P2, and an empty result keeps P1.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable,
                        stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);

                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                // Without a stock id no PLU can be derived, so PLU_ID is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Entry point for line-table edits from the cascading module. It passes the line model to
     * doColumnUpdated and catches anything that escapes it.
     */
    private void doColumnUpdatedForInvtrntline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invtrntlineTable.getModel());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Recomputes batch quantities after a batch cell edit. Batch rows lack STK_ID, so each
     * calculation runs on a copy that borrows STK_ID from the selected line. With no line selected
     * the copy has no STK_ID, and the ratio or quantity comes back null.
     */
    private void doColumnUpdatedForInvtrntlineBatch(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineBatchTable.getModel();

            // Edits go to a copy, and setRow writes the whole row back in one step.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("UOM".equals(columnName)) {

                // UOM_NAME receives the raw unit id; the UOM_NAME convertor turns it into the
                // displayed name.
                columnToValueMapping.put("UOM_NAME", value);
                // A new unit resets the ratio to the stock's default from the base UOM_ID to the
                // new UOM. STK_QTY is then recomputed from UOM_QTY and that ratio.
                BigDecimal uomRatio = getDefaultUomRatio(getBatchMappingWithLineStkId(columnToValueMapping));
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                // The ratio computed just above is already in the copy, so getStkQty uses the new
                // ratio, not the old one.
                BigDecimal stkQty = getStkQty(getBatchMappingWithLineStkId(columnToValueMapping));
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_QTY".equals(columnName)) {

                // A changed unit quantity or ratio recomputes STK_QTY and keeps the other two
                // values.
                BigDecimal stkQty = getStkQty(getBatchMappingWithLineStkId(columnToValueMapping));
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_RATIO".equals(columnName)) {

                BigDecimal stkQty = getStkQty(getBatchMappingWithLineStkId(columnToValueMapping));
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_QTY".equals(columnName)) {

                // Editing STK_QTY keeps UOM_QTY and solves for the ratio instead. The batch
                // variant returns null when the borrowed stock id is empty.
                BigDecimal uomRatio = getUomRatioForBatch(getBatchMappingWithLineStkId(columnToValueMapping));
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /** Handles the document line table column update logic. This method processes
     *  different column changes like quantity, units of measure, net price, and
     *  discount by delegating to helper methods so that all derived values
     *  (rows, totals, and UOM ratios) stay aligned with business rules.
     * @param row The index of the row that triggered the change.
     * @param columnName The column that was updated.
     * @param value The new value that was entered into the column.
     * @param currentColumnToValueMapping The existing mapping of columns to values for the row.
     * @param epbTableModel The backing table model for the document lines.
     */
    private void doColumnUpdated(int row, String columnName, Object value
            , Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel
    ) {
        try {

            // Every branch edits this copy and writes it back with setRow. Columns that match no
            // branch, such as REMARK, LINE_REF or the ANA_ID columns, cause no write-back and no
            // totals refresh.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // Name columns receive the raw id; the convertor registered in postInit resolves the
            // text shown.
            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("LINE_TYPE".equals(columnName)) {
                // For the NAME rule below, a null LINE_TYPE is treated as S.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                // Changing the type discards item identity, unit and attributes, resets quantities
                // and ratio to 1 and weight and volume to 0. NAME is kept only when the new type
                // is T or M.
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }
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
                // Retail price is recomputed from the now-empty item columns before the
                // write-back.
                this.getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("NET_PRICE".equals(columnName)) {
                // NET_PRICE edit solves for the discount from list and net price. DISC_CHR becomes
                // that number's string followed by %, so 15 becomes "15%" and 12.50 becomes
                // "12.50%".
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // getStkmas returns an empty Stkmas rather than null for a blank or unknown id, so
                // both cases take the manual-line branch.
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    // Unknown stock: the row becomes an M line unless it is a T line, and the PLU
                    // and all attribute codes and ids are blanked. Description, unit and
                    // quantities are left as they were.
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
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
                } else {
                    // Known stock: type, description, model, attribute ids, weight, volume and
                    // unit come from the stock master. Attribute codes are blanked, UOM starts as
                    // the base unit UOM_ID, and the ratio starts at 1.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID starts as the stock id; bringUpPluId then checks it against the PLU
                    // lookups and may replace it with a matching or derived PLU.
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
                    // Weight and volume pass through the line-number format and back, which rounds
                    // them to that format's precision. Removing commas lets BigDecimal parse a
                    // grouped result; for example, if the format groups thousands, "1,234.57"
                    // becomes 1234.57.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    // Resolved here once, because the UOM_NAME column holds the name only when
                    // doColumnUpdated writes it; query results hold the id.
                    columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    // The ratio 1 is formatted with the UOM rate format and parsed back, which
                    // gives it that format's scale.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    
                    this.bringUpPluId(columnToValueMapping);
                }
                // Attribute names, retail price, totals and related line information are refreshed
                // for known and unknown stock alike, after the branch has filled or blanked the
                // attributes.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
                // Runs after setRow on the local copy. It returns without doing anything when
                // PLU_ID is empty or the model is in back-end mode.
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // NAME edit on a row without stock marks it as an M line unless it is T, and
                // blanks PLU_ID.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM".equals(columnName)) {
                // New unit: default ratio from the base UOM_ID to UOM, then STK_QTY from UOM_QTY
                // and that ratio. Either value is null when the stock, a unit or the quantity is
                // missing.
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO edits recompute STK_QTY; a STK_QTY edit recomputes the
                // ratio and keeps UOM_QTY.
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("VOLUMN".equals(columnName)) {
                // These columns feed only the weight and volume totals, so the row is not
                // rewritten.
                this.calculateTotals(false);
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                this.calculateTotals(false);
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                this.calculateTotals(false);
            } else if ("PLU_ID".equals(columnName)) {
                // PLU edit: the PLU is resolved with the Y flag, and only a result with a stock id
                // fills the row. PLU_ID becomes the new PLU id when one is given, otherwise the
                // bean's PLU id, or empty. An unknown PLU leaves the row as typed but still
                // refreshes names, price and totals.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPluallutl.getPluInvutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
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
                        // Same rounding round trip as in the STK_ID branch, here for the PLU's
                        // weight and volume.
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                    }
                }
                // Attribute names are refreshed whether or not the PLU was found, so names left
                // from an earlier item are reset against the current codes.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            }
            else if ("STKATTR1".equals(columnName)) {
                this.getStkattr1Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            
        } catch (Throwable throwable) {
            // Any failure in a branch is logged and shown. The copy is discarded, so the model
            // keeps whatever an earlier setRow had written.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Executes the factual query for the document line table. The goal of the method is
     *  to fill the table model with the appropriate data and to synchronize dependent
     *  information like the QCmas record query.
     * @param referenceColumnToValueMapping The column values used to build the query filter.
     */
    private void doFactualQueryForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A missing or non-BigDecimal REC_KEY returns early, but the finally block still
            // refreshes the QC table.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntlineTable.getModel();
            // Existing rows are cleared before the new query, so a failed assembly leaves an empty
            // table instead of the previous document's lines.
            epbTableModel.cleanUp();

            // Selects the stored line columns plus copies aliased as *_NAME for the name
            // convertors. Rows are filtered by MAS_REC_KEY equal to the header key and ordered by
            // LINE_NO, then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", //5
                        "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", //10
                        "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", //15
                        "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", //20
                        "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", //25
                        "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", //30
                        "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", //40
                        "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", 
                        "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", 
                        "REF3", "REF4", "REMARK", "SRC_CODE", //54
                        "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY", 
                        "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", //64
                        "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", 
                        "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "TRN_PRICE", "COST_PRICE", //74
                        "SRC_CODE AS SRC_CODE_NAME", "PB_CODE", "PB_PRICE","RETAIL_NET_PRICE"} //78
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // A null result means no query could be assembled; the table stays empty.
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // QC records are keyed by SRC_REC_KEY to the same header key, so they reload every
            // time the lines do, whether the line query succeeded or not.
            this.doFactualQueryForQcmas(referenceColumnToValueMapping);
        }
    }

    /** Executes the factual query for the batch table associated with the current
     *  document line.
     * @param referenceColumnToValueMapping The row values used to build the query filter.
     */
    private void doFactualQueryForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The reference row is a line row: batch rows are fetched by MAS_REC_KEY equal to that
            // line's REC_KEY.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntlineBatchTable.getModel();
            epbTableModel.cleanUp();

            // STK_ID is not among the selected columns; batch edits borrow it from the selected
            // line through getBatchMappingWithLineStkId.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTLINE_BATCH", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", //5
                        "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", //10
                        "SRN_ID", "REF1", "REF2", "REF3", "REF4", //15
                        "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", //20
                        "UOM AS UOM_NAME"} //21
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the reference table for the header key and, just before that, the assortment
     * summary. The assortment tab therefore follows every header query handled by the reference
     * module.
     */
    private void doFactualQueryForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            // Runs before the reference table is cleared, so an assortment failure is reported on
            // its own and the reference query still follows.
            doFactualQueryForAssortment(referenceColumnToValueMapping);
            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntrefTable.getModel();
            epbTableModel.cleanUp();
            // Reference rows are filtered by MAS_REC_KEY equal to the header key and ordered by
            // LINE_NO, then REC_KEY; the audit columns are loaded for display.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the assortment summary for a header. Line rows with an assortment are joined to
     * ASSORTMENT and grouped by item, attributes, unit and price. PACK_QTY divides the summed
     * stock quantity by the assortment total, with DECODE mapping a null or zero total to 1: 24
     * stocked against a total of 12 gives 2 packs, and against 0 gives 24.
     */
    private void doFactualQueryForAssortment(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Returns before touching the table when assortments are off, so the assortment model
            // is neither cleared nor queried.
            if (assortmentSetId.equals("N")) {
                return;
            }
            // Lines are matched by MAIN_REC_KEY, which new lines copy from the header's REC_KEY.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) this.assortmentTable.getModel();
            epbTableModel.cleanUp();
            // The key is appended as literal text. STKATTR2 is neither selected nor grouped, so
            // lines that differ only in STKATTR2 are summed into one row.
            String sql = new StringBuilder()
                    .append("SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.LINE_TYPE AS LINE_TYPE, A.MODEL AS MODEL, A.ASSORTMENT_ID AS ASSORTMENT_ID, A.ASSORTMENT_ID AS ASSORTMENT_NAME, A.STKATTR1 AS STKATTR1,A.STKATTR3 AS STKATTR3,A.STKATTR4 AS STKATTR4,A.STKATTR5 AS STKATTR5,")
                    .append("SUM(A.UOM_QTY) TOTAL_UOM_QTY, A.UOM AS UOM, A.UOM_RATIO AS UOM_RATIO, SUM(A.STK_QTY) AS TOTAL_STK_QTY, DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS ASSORTMENT_TOTAL_QTY,SUM(A.STK_QTY)/DECODE(B.TOTAL_QTY, NULL, 1, 0, 1, B.TOTAL_QTY) AS PACK_QTY, ")
                    .append("A.UOM_ID AS UOM_ID, A.LIST_PRICE AS LIST_PRICE, A.DISC_CHR AS DISC_CHR, A.DISC_NUM AS DISC_NUM, A.NET_PRICE AS NET_PRICE, A.MAIN_REC_KEY AS MAIN_REC_KEY ")
                    .append("FROM INVTRNTLINE A, ASSORTMENT B ")
                    .append("WHERE A.MAIN_REC_KEY = ").append(recKey).append(" ")
                    .append("AND NOT (A.ASSORTMENT_ID IS NULL OR LENGTH(A.ASSORTMENT_ID) = 0) ")
                    .append("AND A.ASSORTMENT_ID = B.ASSORTMENT_ID ")
                    .append("GROUP BY A.MAIN_REC_KEY, A.LINE_TYPE, A.STK_ID, A.NAME, A.MODEL, A.STKATTR1, A.STKATTR3, A.STKATTR4, A.STKATTR5, ")
                    .append("A.ASSORTMENT_ID, A.UOM, A.UOM_RATIO, ")
                    .append("A.UOM_ID, B.TOTAL_QTY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE ").toString();
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads QC records whose SRC_REC_KEY equals the header key. The table is cleared before
     * anything is checked, so with no header key the QC tab is emptied and the query is assembled
     * with a null value.
     */
    private void doFactualQueryForQcmas(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            EpbTableModel epbTableModel = (EpbTableModel) this.qcmasTable.getModel();
            epbTableModel.cleanUp();
            // Selects QC columns plus *_NAME copies for the QC convertors, filtered by SRC_REC_KEY
            // and ordered by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCMAS", new String[]{"DOC_ID", "DOC_DATE", "STATUS_FLG", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "SUPP_ID", "SUPP_NAME", "SUPP_REF", "OUR_REF", "QC_ID", "QC_ID AS QC_NAME", "QC_STATUS", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM_ID", "UOM_RATIO", "STK_QTY", "UOM", "SAMPLE_QTY", "ACCEPT_UOM_QTY", "ACCEPT_STK_QTY", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"SRC_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Decides which line columns the user may edit from two settings: the global DISABLEUOMRATIO
     * and ILISTPRICE read under app code STKMAS. The base list has 43 columns; DISABLEUOMRATIO
     * exactly N adds UOM_RATIO and STK_QTY, and ILISTPRICE Y adds LIST_PRICE, giving 43, 44, 45 or
     * 46 columns.
     */
    private String[] doGetFactualEditableColumnsForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "DISC_CHR", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "ASSORTMENT_ID", "REMARK"};
            // A copy of the context with app code STKMAS, so the list-price setting is read as the
            // stock master's without changing this window's own code.
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("STKMAS");
            String listpricechg = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "ILISTPRICE");
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Shortcut for the most restrictive combination. Every other combination, including
            // unset values, goes through the additive rules below.
            if ("Y".equals(disableUomRatio) && "N".equals(listpricechg)) {
                return basic;
            }
            String[] extended = Arrays.copyOf(basic, basic.length);
            // Only exactly N unlocks the ratio columns here, so an unset DISABLEUOMRATIO leaves
            // them read-only for lines.
            if ("N".equals(disableUomRatio)) {
                extended = Arrays.copyOf(basic, basic.length + 2);
                extended[extended.length - 2] = "UOM_RATIO";
                extended[extended.length - 1] = "STK_QTY";
            }
            // LIST_PRICE is added last, after the optional ratio columns, so it is the final entry
            // of the array in both cases.
            if ("Y".equals(listpricechg)) {
                extended = Arrays.copyOf(extended, extended.length + 1);
                extended[extended.length - 1] = "LIST_PRICE";
            }
            return extended;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure no column is editable.
            return new String[0];
        }
    }

    /**
     * Batch rows always allow LINE_NO, UOM_QTY, UOM, the four batch ids, SRN_ID, REF1 to REF4 and
     * REMARK. UOM_RATIO and STK_QTY are added unless DISABLEUOMRATIO is exactly Y, so an unset
     * setting allows them here, while the line rule requires exactly N.
     */
    private String[] doGetFactualEditableColumnsForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "UOM_QTY", "UOM", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return basic;
            }
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Reference rows allow only their line number, line reference, REF1 to REF4 and remark; keys
     * and audit columns are read-only.
     */
    private String[] doGetFactualEditableColumnsForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumns = {"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            return editableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Seeds a new line under the header given as the reference row. MAIN_REC_KEY and MAS_REC_KEY
     * both take the header's REC_KEY, quantities and ratio start at 1, prices and costs at 0, and
     * the weight unit at Kg. DiscFormat B starts the discount at "100%" and 100; any other value
     * starts it at "0%" and 0.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // temporary negative key for a row not saved yet
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String lineType = "S";
            // The line number is computed by EpbCommonSysUtility from the LINE_NO column of the
            // line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntlineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            // Kg falls into the default branch of calculateTotals, where the weight is used
            // without conversion.
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");

            String discChr;
            BigDecimal discNum;
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            // Cost columns start at zero so the concealed cost convertors have a value to format.
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure an empty map is returned, which gives the new row no keys.
            return new HashMap<String, Object>();
        }
    }

    /**
     * Seeds a batch row under the reference line. MAIN_REC_KEY is copied from the line,
     * MAS_REC_KEY is the line's REC_KEY, and unit and quantities are copied with missing
     * quantities as zero. A line with UOM_QTY 10, ratio 12 and STK_QTY 120 starts its batch row at
     * 10, 12 and 120, so one batch row covers the whole line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Same temporary negative key as new lines use, derived from the current time.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntlineBatchTable, "LINE_NO");

            String uom = referenceColumnToValueMapping.get("UOM")==null?null:(String) referenceColumnToValueMapping.get("UOM");
            BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            String uomId = referenceColumnToValueMapping.get("UOM_ID")==null?null:(String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio = referenceColumnToValueMapping.get("UOM_RATIO")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            BigDecimal stkQty = referenceColumnToValueMapping.get("STK_QTY")==null?BigDecimal.ZERO:(BigDecimal) referenceColumnToValueMapping.get("STK_QTY");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM", uom);
            columnToValueMapping.put("UOM_ID", uomId);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Reference rows belong directly to the header, so both parent keys take the header's REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtrntref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtrntrefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Header for a new document: home org, location, user, employee and department, status and
     * flag 'A', the current time as document date, and the location's default store as STORE_ID2.
     * STORE_ID1 stays empty.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invtrntmas invtrntmas = new Invtrntmas();
        invtrntmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invtrntmas.setLocId(applicationHomeVariable.getHomeLocId());
        invtrntmas.setStatusFlg(new Character('A'));
        invtrntmas.setUserId(applicationHomeVariable.getHomeUserId());
        invtrntmas.setDocDate(new Date(System.currentTimeMillis()));
        // Uses the home location at the time of the call, which rollStateMachine may have switched
        // to the last shown document's location.
        invtrntmas.setStoreId2(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        invtrntmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invtrntmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        invtrntmas.setInvtrnFlg(new Character('A'));
        return invtrntmas;
    }
    /**
     * Read-only yellow fields; within this class only calculateTotals writes them.
     */
    public JTextField totalAmtTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalVolumnTextField;
    public JTextField totalWeightTextField;

    /**
     * Passes a line's identity, together with the header bean and this frame, to the shared
     * related-information lookup. It is skipped while the model is in back-end mode and for lines
     * without a PLU.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1, missing texts become empty and a missing ratio becomes 1, so the
        // entity setters below never receive null; UOM_RATIO is parsed again without commas.
        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : (String) columnToValueMapping.get("LINE_TYPE");

        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
        String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));

        if (pluId.equals("")) {
            return;
        }

        Invtrntline invtrntline = new Invtrntline();
        invtrntline.setRecKey(recKey);
        // The entity stores the parent keys as BigInteger, so toBigInteger drops any fractional
        // part.
        invtrntline.setMasRecKey(masRecKey.toBigInteger());
        invtrntline.setMainRecKey(mainRecKey.toBigInteger());
        invtrntline.setStkId(stkId);
        invtrntline.setName(name);
        invtrntline.setLineType(lineType.charAt(0));
        invtrntline.setStkattr1(stkattr1);
        invtrntline.setStkattr2(stkattr2);
        invtrntline.setStkattr3(stkattr3);
        invtrntline.setStkattr4(stkattr4);
        invtrntline.setStkattr5(stkattr5);
        invtrntline.setUomId(uomId);
        invtrntline.setUom(uom);
        invtrntline.setUomRatio(uomRatio);

        // The header bean and this frame go along with the line, so the lookup can use document
        // data and the window.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, invtrntline, this);
    }

    /**
     * Recomputes the five totals from every line row. Each row adds STK_QTY to the quantity,
     * STK_QTY times VOLUMN to the volume, its weight converted to the default unit, a quantity
     * times NET_PRICE to the amount, and STK_QTY times RETAIL_NET_PRICE to the retail total. The
     * amount and retail totals are masked without the matching privilege and rounded to the home
     * currency's decimal places.
     */
    private void calculateTotals(Boolean showTotalDialog) {

        try {

            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();

            // An empty table blanks all five fields instead of showing zero.
            if (epbTableModel.getRowCount() == 0) {
                totalAmtTextField.setText(null);
                totalStkQtyTextField.setText(null);
                totalWeightTextField.setText(null);
                totalVolumnTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;

            }

            // PriceFormat chooses which quantity is multiplied by the net price: B or unset uses
            // STK_QTY, anything else uses UOM_QTY.
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting == null ? "B" : priceFormatSetting;

            BigDecimal totalWeight = new BigDecimal("0");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNet = new BigDecimal("0");
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {

                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // A quantity, stock quantity, net price or volume that is not a BigDecimal counts
                // as zero; values that are BigDecimal are reparsed without commas.
                BigDecimal uomQty = (columnToValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                // RETAIL_NET_PRICE is cast directly and multiplied by STK_QTY; for example, 3
                // units at 4.50 add 13.50 to the retail total.
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE");
                BigDecimal lineRetialNetPrice = stkQty.multiply(retailNetPrice);
                BigDecimal volumn = (columnToValueMapping.get("VOLUMN") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", "")) : new BigDecimal("0");
                String unitWeightUom = (columnToValueMapping.get("UNIT_WEIGHT_UOM") == null) ? "" : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = (columnToValueMapping.get("UNIT_WEIGHT") == null) ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
                // Weight is converted to the default unit. g is divided by 1000 to six decimals,
                // rounded down; Ton is multiplied by 1000; anything else, including Kg and empty,
                // is used as is. 500 g times 4 adds 2.000000, and 2 Ton times 3 adds 6000.
                if ("g".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.divide(new BigDecimal("1000"), 6, BigDecimal.ROUND_DOWN).multiply(stkQty));
                } else if ("Ton".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.multiply(new BigDecimal("1000")).multiply(stkQty));
                } else {
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }
                totalStkQty = totalStkQty.add(stkQty);
                totalVolumn = totalVolumn.add(stkQty.multiply(volumn));
                // Amount example with PriceFormat B: STK_QTY 12 at NET_PRICE 2.50 adds 30.00.
                totalNet = totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
            }

            // The amount needs LISTPRICE under INVTRNT; the retail total needs RETAILPRICE under
            // the home app code. Both checks use the home user and location.
            boolean listPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "INVTRNT", "LISTPRICE");
            boolean retailPricePri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "RETAILPRICE");
            String concealedText = "******";

            // Decimal places come from the home currency of the home org; no currency row or no
            // round point gives 2.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            final int groundRound;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Quantity, volume and weight are only formatted, never rounded or concealed.
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            String weightString = EpbSharedObjects.getLineNumberFormat().format(totalWeight);
            // Rounded half up before formatting, so 30.125 with 2 places shows as 30.13. Without
            // the privilege the field shows the six-asterisk text instead.
            String totalNetString = listPri ? EpbSharedObjects.getLineTotalFormat().format(totalNet.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalRetailNetString = retailPricePri ? EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;

            totalAmtTextField.setText(totalNetString);

            totalStkQtyTextField.setText(totalStkQtyString);
            totalWeightTextField.setText(weightString);
            totalVolumnTextField.setText(volumnString);
            totalRetailNetTextField.setText(totalRetailNetString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Sets RETAIL_NET_PRICE to the retail selling net price for one unit of the row's PLU, stock
     * and attributes on the document date. A null price or any failure leaves 0.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Cells that are not strings are passed as null, so a missing PLU or attribute still
            // produces a price request.
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Returns Calculator.getStkQty for the row's UOM_QTY, UOM_RATIO and STK_ID, or null if any of
     * them is missing or of the wrong type. The quantities are parsed again without commas first.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal stkQty = (stkId != null && uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    // Copy of a batch row with STK_ID taken from the selected line, which owns the batch rows shown
    private Map<String, Object> getBatchMappingWithLineStkId(Map<String, Object> batchColumnToValueMapping) {
        // Copying keeps the borrowed STK_ID out of the batch row itself, so the caller's setRow
        // never writes it back.
        Map<String, Object> mapping = new HashMap<String, Object>(batchColumnToValueMapping);
        int viewIndex = invtrntlineTable.getSelectedRow();
        if (viewIndex >= 0) {
            // The selected view row is converted to the model row so the right line's stock is
            // used when the line table is sorted.
            Map<String, Object> lineMapping = ((EpbTableModel) invtrntlineTable.getModel()).getColumnToValueMapping(invtrntlineTable.convertRowIndexToModel(viewIndex));
            // The line's STK_ID is used even when null, so a line without stock leaves the copy
            // without a usable stock id.
            mapping.put("STK_ID", lineMapping == null ? null : lineMapping.get("STK_ID"));
        }
        return mapping;
    }

    /**
     * Looks up the stock's conversion from its base unit UOM_ID to the chosen UOM within the home
     * org. It returns null when any of the four inputs is missing, and after showing the error on
     * failure.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal uomRatio = (orgId != null && stkId != null && uomId != null && toUomId != null) ? EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Solves for the ratio from UOM_QTY and STK_QTY with Calculator.getUomRatio; null if the stock
     * or either quantity is missing.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = (stkId != null && stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Batch variant: it also returns null for an empty stock id, which happens when no line is
     * selected or the selected line has no stock.
     */
    private BigDecimal getUomRatioForBatch(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            } else {
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
                BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
                BigDecimal uomRatio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
                return uomRatio;
            }


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Derives the net price from LIST_PRICE and DISC_NUM with Calculator. It returns null if
     * either is missing, and setRow then stores NET_PRICE as null.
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
     * Parses DISC_CHR text, such as "10%", into a number with Calculator.getNetDiscount; text that
     * is null or not a string gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Parses DISC_CHR and appends %, so the result is the parsed number's string form followed by
     * a percent sign.
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Derives DISC_NUM from LIST_PRICE and NET_PRICE. Unlike the other helpers it calls Calculator
     * even when an input is null, leaving that case to Calculator.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Looks up a unit's name by UOM_ID. It returns an empty string for no unit, no matching row or
     * any error, and errors here are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(uom));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Never returns null: a blank id, no matching row and a failure all give an empty Stkmas, so
     * callers test getStkId instead.
     */
    private Stkmas getStkmas(Map<String, Object> valueMap) {
        try {
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Object singleEntityBeanResult = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (singleEntityBeanResult != null) {
                Stkmas returnValue = (Stkmas) singleEntityBeanResult;
                return returnValue;
            } else {
                return new Stkmas();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Sets STKATTR1_NAME from STKMAS_ATTR1 for the row's stock and code; it is empty when either
     * value is blank or no row exists. On failure the name keeps its previous value.
     */
    private void getStkattr1Name(Map<String, Object> valueMap) {
        try {
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            String stkattr1 = valueMap.get("STKATTR1") instanceof String ? (String) valueMap.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                valueMap.put("STKATTR1_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
            if (linkedObj != null) {
                StkmasAttr1 linked = (StkmasAttr1) linkedObj;
                valueMap.put("STKATTR1_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR1_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same as getStkattr1Name, for STKATTR2 against STKMAS_ATTR2 and the row's stock.
     */
    private void getStkattr2Name(Map<String, Object> valueMap) {
        try {
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            String stkattr2 = valueMap.get("STKATTR2") instanceof String ? (String) valueMap.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                valueMap.put("STKATTR2_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 "
                    + " WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
            if (linkedObj != null) {
                StkmasAttr2 linked = (StkmasAttr2) linkedObj;
                valueMap.put("STKATTR2_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR2_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Attributes 3 to 5 are looked up by code and attribute id (STKATTRn_ID) in STKATTRn_DTL, not
     * by stock. That is why the STK_ID and PLU_ID branches fill the ids before these lookups run.
     */
    private void getStkattr3Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR3_ID") instanceof String ? (String) valueMap.get("STKATTR3_ID") : null;
            String code = valueMap.get("STKATTR3") instanceof String ? (String) valueMap.get("STKATTR3") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR3_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + "WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr3Dtl linked = (Stkattr3Dtl) linkedObj;
                valueMap.put("STKATTR3_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR3_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same lookup as getStkattr3Name, for STKATTR4 against STKATTR4_DTL.
     */
    private void getStkattr4Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR4_ID") instanceof String ? (String) valueMap.get("STKATTR4_ID") : null;
            String code = valueMap.get("STKATTR4") instanceof String ? (String) valueMap.get("STKATTR4") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR4_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?",
                    Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr4Dtl linked = (Stkattr4Dtl) linkedObj;
                valueMap.put("STKATTR4_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR4_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same lookup as getStkattr3Name, for STKATTR5 against STKATTR5_DTL.
     */
    private void getStkattr5Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR5_ID") instanceof String ? (String) valueMap.get("STKATTR5_ID") : null;
            String code = valueMap.get("STKATTR5") instanceof String ? (String) valueMap.get("STKATTR5") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR5_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?",
                    Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr5Dtl linked = (Stkattr5Dtl) linkedObj;
                valueMap.put("STKATTR5_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR5_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    // Highlights the first column of rows that carry a line message and shows it as tooltip
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * Only column 0 of unselected rows is decorated, and only when the row's LINE_MSG is a
         * non-empty string; the message becomes the tooltip. The row index is converted to model
         * order and range-checked, and any failure falls back to the default component.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column != 0) {
                    return defaultComponent;
                } else if (isSelected) {
                    return defaultComponent;
                } else if (defaultComponent instanceof JLabel) {
                    EpbTableModel model = (EpbTableModel) table.getModel();
                    // Converting to the model row keeps the message attached to the right row when
                    // the table is sorted.
                    int modelRow = table.convertRowIndexToModel(row);
                    if (modelRow < 0 || modelRow >= model.getRowCount()) {
                        return defaultComponent;
                    } else if (column >= model.getColumnCount()) {
                        return defaultComponent;
                    }
                    Map<String, Object> valueMap = model.getColumnToValueMapping(modelRow);
                    if (valueMap == null) {
                        return defaultComponent;
                    } else {
                        String lineMsg = valueMap.get("LINE_MSG") instanceof String ? (String) valueMap.get("LINE_MSG") : null;
                        if (lineMsg == null || "".equals(lineMsg)) {
                            return defaultComponent;
                        } else {
                            JLabel coloredLabel = (JLabel) defaultComponent;
                            // The component returned by the base renderer is recoloured in place
                            // and returned.
                            coloredLabel.setBackground(Color.YELLOW);
                            coloredLabel.setToolTipText(lineMsg);
                            return coloredLabel;
                        }
                    }
                } else {
                    return defaultComponent;
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return defaultComponent;
            }
        }

        private final JLabel coloredLabel = new JLabel();

        /**
         * The line model is passed to the base renderer, which this class does not otherwise
         * configure.
         */
        public TableCellRenderer(EpbTableModel model) {
            super(model);
            this.coloredLabel.setOpaque(true);
            this.coloredLabel.setBackground(Color.YELLOW);
        }
    }
    /**
     * Name fields beside each analysis id, filled one way by AnalysisPostQueryConverter bindings
     * that read the id field's text.
     */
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
    public JLabel anaId10Label;
    public JLabel anaId1Label;
    public JLabel anaId2Label;
    public JLabel anaId3Label;
    public JLabel anaId4Label;
    public JLabel anaId5Label;
    public JLabel anaId6Label;
    public JLabel anaId7Label;
    public JLabel anaId8Label;
    public JLabel anaId9Label;
    public JPanel analysisPanel;
    public JScrollPane assortmentScrollPane;
    public JPanel basicInformationPanel;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JButton getTotalButton;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JLabel invtrnFlgLabel;
    public JPanel invtrnilinePanel;
    private List<InvtrntlineBatch> invtrntlineBatchList;
    public JPanel invtrntlineBatchPanel;
    public JScrollPane invtrntlineBatchScrollPane;
    private List<Invtrntline> invtrntlineList;
    public JPanel invtrntlinePanel2;
    public JScrollPane invtrntlineScrollPane;
    private List<Invtrntref> invtrntrefList;
    public JPanel invtrntrefrefPanel;
    public JScrollPane invtrntrefrefScrollPane;
    public JLabel invtrntypeIdLabel;
    public JTextField invtrntypeNameTextField;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public JTextField markingNameTextField;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JPanel qcmasPanel;
    public JScrollPane qcmasScrollPane;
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
    public JTextField store1NameTextField;
    public JTextField store2NameTextField;
    public JLabel storeId1Label;
    public JLabel storeId2Label;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalRetailNetLabel;
    public JLabel totalStkQtyLabel;
    public JLabel totalVolumnLabel;
    public JLabel totalWeightLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public JTextField vslNameTextField;

    /**
     * Returns the live home variable, not a copy, so a caller that changes it changes this
     * window's context.
     */
    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

    /**
     * Creates new form
     */
    public INVTRNTN() {
        // Without a caller context, preInit builds one from EpbSharedObjects.
        this(null);
    }

    /**
     * Creates new form
     */
    public INVTRNTN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit comes first because the converters and bindings made in initComponents read the
        // home variable; postInit comes last because it configures the components initComponents
        // created.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates and lays out every component and registers all bean bindings on bindingGroup, ending
     * with bindingGroup.bind(). Header fields bind READ_WRITE to componentBindingSource, and name
     * fields are derived from their id field's text through post-query converters.
     */
    private void initComponents() {

        // The group, the editable flag and the header bean are created first, because the bindings
        // further down refer to them.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Invtrntmas();
        // At design time builders get an empty immutable list; at run time the lists are
        // observable.
        invtrntlineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Invtrntline>());
        invtrntrefList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Invtrntref>());
        invtrntlineBatchList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<InvtrntlineBatch>());
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invtrntmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        storeId1Label = new JLabel();
        storeId1TextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        vslIdLabel = new JLabel();
        deptIdLabel = new JLabel();
        projIdLabel = new JLabel();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        storeId1LovButton = new GeneralLovButton();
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
        vslIdTextField = new JTextField();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        projNameTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        store1NameTextField = new JTextField();
        storeId2Label = new JLabel();
        storeId2TextField = new JTextField();
        store2NameTextField = new JTextField();
        storeId2LovButton = new GeneralLovButton();
        invtrntypeIdLabel = new JLabel();
        invtrntypeIdTextField = new JTextField();
        invtrntypeNameTextField = new JTextField();
        invtrntypeIdLovButton = new GeneralLovButton();
        invtrnFlgLabel = new JLabel();
        invtrnFlgConstantComboBox = new GeneralSystemConstantComboBox();
        analysisPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId2Label = new JLabel();
        anaId3Label = new JLabel();
        anaId4Label = new JLabel();
        anaId5Label = new JLabel();
        anaId6Label = new JLabel();
        anaId7Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId10Label = new JLabel();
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
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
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
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        tabbedPane = new JTabbedPane();
        invtrnilinePanel = new JPanel();
        invtrntlineSplitPane = new JSplitPane();
        invtrntlinePanel2 = new JPanel();
        invtrntlineEpbTableToolBar = new EpbTableToolBar();
        invtrntlineScrollPane = new JScrollPane();
        invtrntlineTable = new JTable();
        getTotalButton = new JButton();
        totalVolumnTextField = new JTextField();
        totalVolumnLabel = new JLabel();
        totalWeightTextField = new JTextField();
        totalWeightLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalStkQtyLabel = new JLabel();
        totalAmtTextField = new JTextField();
        totalAmtLabel = new JLabel();
        totalRetailNetTextField = new JTextField();
        totalRetailNetLabel = new JLabel();
        invtrntlineBatchTabbedPane = new JTabbedPane();
        invtrntlineBatchPanel = new JPanel();
        invtrntlineBatchEpbTableToolBar = new EpbTableToolBar();
        invtrntlineBatchScrollPane = new JScrollPane();
        invtrntlineBatchTable = new JTable();
        invtrntrefrefPanel = new JPanel();
        invtrntrefEpbTableToolBar = new EpbTableToolBar();
        invtrntrefrefScrollPane = new JScrollPane();
        invtrntrefTable = new JTable();
        qcmasPanel = new JPanel();
        qcmasEpbTableToolBar = new EpbTableToolBar();
        qcmasScrollPane = new JScrollPane();
        qcmasTable = new JTable();
        assortmentPanel = new JPanel();
        assortmentEpbTableToolBar = new EpbTableToolBar();
        assortmentScrollPane = new JScrollPane();
        assortmentTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does not dispose the frame directly: formInternalFrameClosing hands the request
        // to the header module, and its exitUI cleans up and disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("INVTRNTN");
        setName("JInternalFrame"); // NOI18N
        // Only the closing event has a handler; all the other internal-frame events are ignored.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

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

        // The toolbar's component availability follows componentEditable's editable flag; the next
        // binding gives it the document status.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invtrntmasSplitPane.setBorder(null);
        invtrntmasSplitPane.setDividerLocation(181);
        invtrntmasSplitPane.setDividerSize(4);
        invtrntmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(600, 508));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id is shown but not editable here; rollStateMachine reads this field to
        // decide whether the date is locked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("docIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The status code is shown through the INVTRNTMAS STATUS_FLG constant converter, built
        // with the home context prepared by preInit.
        binding.setConverter(new SystemConstantConverter("INVTRNTMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        storeId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId1Label.setText("Store ID1:");
        storeId1Label.setMaximumSize(new Dimension(120, 23));
        storeId1Label.setMinimumSize(new Dimension(120, 23));
        storeId1Label.setName("storeId1Label"); // NOI18N
        storeId1Label.setPreferredSize(new Dimension(120, 23));

        storeId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeId1TextField.setName("storeId1TextField"); // NOI18N
        storeId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Store 1 is entered directly or through storeId1LovButton, and the name field below is
        // derived from it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId1}"), storeId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The date picker edits docDate; getRetailNetPrice reads the picker's date as the pricing
        // date for line prices.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel:");
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department:");
        deptIdLabel.setName("deptIdLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Reference:");
        ourRefLabel.setMaximumSize(new Dimension(120, 23));
        ourRefLabel.setMinimumSize(new Dimension(120, 23));
        ourRefLabel.setName("ourRefLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("ourRefTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // The STOREVIEWINPUT list writes its first value into storeId1TextField.
        storeId1LovButton.setSpecifiedLovId("STOREVIEWINPUT");
        storeId1LovButton.setTextFieldForValueAtPosition1(storeId1TextField);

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
        // The user name follows the user id text through the EpUser_Name post-query converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies ref4TextField's background, so whatever changes that field's
        // background also recolours the remark area.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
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
        // The employee id binding is the one setupTriggers finds to attach the department trigger.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("campaignIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new Dimension(120, 23));
        markingLabel.setMinimumSize(new Dimension(120, 23));
        markingLabel.setName("campaignIdLabel"); // NOI18N
        markingLabel.setPreferredSize(new Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingTextField.setName("campaignIdTextField"); // NOI18N
        markingTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("campaignIdTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The project name follows the project id text through the Projmas_Name post-query
        // converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("campaignIdTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is resolved from EpDept by deptId. orgId is added to the where
        // clause with the home org read each time the method is called, so it follows later
        // changes to the home variable.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("campaignIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name uses the same org-scoped pattern, resolved from EpEmp by empId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // The EMP list is also the one the employee trigger validates against before filling the
        // department.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("campaignIdTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The vessel name follows the vessel id through the Vessel_Name converter, without an org
        // condition.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingNameTextField.setName("campaignIdTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The marking name comes from Marking by marking code, limited to the home org.
        binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        store1NameTextField.setEditable(false);
        store1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        store1NameTextField.setName("campaignIdTextField"); // NOI18N
        store1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Both store name fields query Storemas by storeId within the home org.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        storeId2Label.setText("Store ID2:");
        storeId2Label.setMaximumSize(new Dimension(120, 23));
        storeId2Label.setMinimumSize(new Dimension(120, 23));
        storeId2Label.setName("invmoveIdLabel"); // NOI18N
        storeId2Label.setPreferredSize(new Dimension(120, 23));

        storeId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeId2TextField.setName("invmoveIdTextField"); // NOI18N
        storeId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId2}"), storeId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        store2NameTextField.setEditable(false);
        store2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        store2NameTextField.setName("campaignIdTextField"); // NOI18N
        store2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), store2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // Store 2 uses the STOREMASLOC list, a different list from store 1's STOREVIEWINPUT.
        storeId2LovButton.setSpecifiedLovId("STOREMASLOC");
        storeId2LovButton.setTextFieldForValueAtPosition1(storeId2TextField);

        invtrntypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrntypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrntypeIdLabel.setText("Invtrntype Id:");
        invtrntypeIdLabel.setName("vslIdLabel"); // NOI18N
        invtrntypeIdLabel.setPreferredSize(new Dimension(120, 23));

        invtrntypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrntypeIdTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // This is the field that postSetParameters focuses and selects after loading.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invtrntypeId}"), invtrntypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invtrntypeNameTextField.setEditable(false);
        invtrntypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrntypeNameTextField.setName("campaignIdTextField"); // NOI18N
        invtrntypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The type name comes from Invtrntype by invtrntypeId, limited to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, invtrntypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), invtrntypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Invtrntype", "invtrntypeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        invtrntypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        invtrntypeIdLovButton.setSpecifiedLovId("INVTRNTYPE");
        invtrntypeIdLovButton.setTextFieldForValueAtPosition1(invtrntypeIdTextField);

        invtrnFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrnFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrnFlgLabel.setText("Invtrn Flg:");
        invtrnFlgLabel.setMaximumSize(new Dimension(120, 23));
        invtrnFlgLabel.setMinimumSize(new Dimension(120, 23));
        invtrnFlgLabel.setName("invtrnFlgLabel"); // NOI18N
        invtrnFlgLabel.setPreferredSize(new Dimension(120, 23));

        // Starts disabled; postInit registers it for editing only when the user holds the
        // EDITINVTRNFLG privilege.
        invtrnFlgConstantComboBox.setEnabled(false);
        invtrnFlgConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invtrnFlgConstantComboBox.setSpecifiedColName("INVTRN_FLG");
        invtrnFlgConstantComboBox.setSpecifiedTableName("INVTRNTMAS");
        // Bound through selectedItem, so the bean's invtrnFlg holds the combo's selected constant.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invtrnFlg}"), invtrnFlgConstantComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Header grid in two columns: labels 120 wide, id fields 80, name fields growing from 126,
        // and LOV buttons 23.
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(25, 25, 25))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(649, Short.MAX_VALUE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(storeId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(storeId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(store1NameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE))
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(storeId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(storeId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(store2NameTextField, 0, 126, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(storeId1LovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2LovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtrntypeNameTextField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(invtrntypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(100, 100, 100))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(userNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(empNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(projNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                .addComponent(deptNameTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()))))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(170, 170, 170)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(170, 170, 170)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(175, 175, 175)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(177, 177, 177)))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(invtrnFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invtrnFlgConstantComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()))));
        // Rows of 23-pixel components with 2-pixel gaps, and the 69-pixel remark area at the
        // bottom.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrntypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(store1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(storeId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(storeId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(store2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrnFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invtrnFlgConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        analysisPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Aanlysis Id1:");
        anaId1Label.setMaximumSize(new Dimension(120, 23));
        anaId1Label.setMinimumSize(new Dimension(120, 23));
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1Label.setPreferredSize(new Dimension(120, 23));

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Aanlysis Id2:");
        anaId2Label.setMaximumSize(new Dimension(120, 23));
        anaId2Label.setMinimumSize(new Dimension(120, 23));
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2Label.setPreferredSize(new Dimension(120, 23));
        anaId2Label.setRequestFocusEnabled(false);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Aanlysis Id3:");
        anaId3Label.setMaximumSize(new Dimension(120, 23));
        anaId3Label.setMinimumSize(new Dimension(120, 23));
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3Label.setPreferredSize(new Dimension(120, 23));
        anaId3Label.setRequestFocusEnabled(false);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Aanlysis Id4:");
        anaId4Label.setMaximumSize(new Dimension(120, 23));
        anaId4Label.setMinimumSize(new Dimension(120, 23));
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4Label.setPreferredSize(new Dimension(120, 23));
        anaId4Label.setRequestFocusEnabled(false);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Aanlysis Id5:");
        anaId5Label.setMaximumSize(new Dimension(120, 23));
        anaId5Label.setMinimumSize(new Dimension(120, 23));
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5Label.setPreferredSize(new Dimension(120, 23));
        anaId5Label.setRequestFocusEnabled(false);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Aanlysis Id6:");
        anaId6Label.setMaximumSize(new Dimension(120, 23));
        anaId6Label.setMinimumSize(new Dimension(120, 23));
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Aanlysis Id7:");
        anaId7Label.setMaximumSize(new Dimension(120, 23));
        anaId7Label.setMinimumSize(new Dimension(120, 23));
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Aanlysis Id8:");
        anaId8Label.setMaximumSize(new Dimension(120, 23));
        anaId8Label.setMinimumSize(new Dimension(120, 23));
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Aanlysis Id9:");
        anaId9Label.setMaximumSize(new Dimension(120, 23));
        anaId9Label.setMinimumSize(new Dimension(120, 23));
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Aanlysis Id10:");
        anaId10Label.setMaximumSize(new Dimension(120, 23));
        anaId10Label.setMinimumSize(new Dimension(120, 23));
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Analysis id fields bind READ_WRITE to anaId1 to anaId10 on the header bean.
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
        // READ strategy: the name follows the id field one way and is never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter resolves names against the list behind the matching analysis button, here
        // anaId3LovButton.
        binding.setConverter(new AnalysisPostQueryConverter() {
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
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button is tied to one GLANAID list and writes into its own id field.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), ana10NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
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
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtrntn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        // Analysis ids 1 to 5 fill the left column and 6 to 10 the right, each row holding a
        // label, id, name and button.
        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(anaId10TextField, 0, 0, Short.MAX_VALUE)
                .addComponent(anaId6TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId7TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId8TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addComponent(anaId9TextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        analysisPanelLayout.setVerticalGroup(
                analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        referencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        // The reference fields bind READ_WRITE to ref1 to ref4 of the header bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 23));
        jLabel1.setMinimumSize(new Dimension(120, 23));
        jLabel1.setName("ref2Label"); // NOI18N
        jLabel1.setPreferredSize(new Dimension(120, 23));

        jLabel2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new Dimension(120, 23));
        jLabel2.setMinimumSize(new Dimension(120, 23));
        jLabel2.setName("ref2Label"); // NOI18N
        jLabel2.setPreferredSize(new Dimension(120, 23));

        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        referencePanelLayout.setVerticalGroup(
                referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The creation and update pickers are read-only; their values arrive only through the bean
        // bindings.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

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
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // The record key, time stamp and inventory posting key are read-only mirrors of the header
        // bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel3.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setMaximumSize(new Dimension(120, 23));
        jLabel3.setMinimumSize(new Dimension(120, 23));
        jLabel3.setName("ref2Label"); // NOI18N
        jLabel3.setPreferredSize(new Dimension(120, 23));

        jLabel4.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setMaximumSize(new Dimension(120, 23));
        jLabel4.setMinimumSize(new Dimension(120, 23));
        jLabel4.setName("ref2Label"); // NOI18N
        jLabel4.setPreferredSize(new Dimension(120, 23));

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(invPostKeyTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        logInformationPanelLayout.setVerticalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // Stacks the basic, analysis, reference and log panels vertically inside the scrollable
        // header area.
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 773, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(analysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(referencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
                .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
                .addGap(0, 0, 0)))
        );
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 535, Short.MAX_VALUE)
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
                .addGap(0, 0, 0)))
        );

        // The header form scrolls inside the top half of the header split pane, above the tabs.
        scrollPane.setViewportView(lowerPanel);

        invtrntmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        invtrnilinePanel.setName("invtrnilinePanel"); // NOI18N
        invtrnilinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        invtrnilinePanel.setRequestFocusEnabled(false);

        invtrntlineSplitPane.setBorder(null);
        invtrntlineSplitPane.setDividerLocation(180);
        invtrntlineSplitPane.setDividerSize(4);
        invtrntlineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Placeholder model; postInit replaces it with an offline EpbTableModel, and the batch,
        // reference, QC and assortment tables get the same treatment.
        invtrntlineTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntlineScrollPane.setViewportView(invtrntlineTable);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        getTotalButton.setText("\u03a3");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // The total button recalculates on demand through getTotalButtonActionPerformed.
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        // The totals are yellow and read-only, and calculateTotals is the only writer of them in
        // this class.
        totalVolumnTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalVolumnTextField.setEditable(false);
        totalVolumnTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalVolumnLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalVolumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalVolumnLabel.setText("Volumn:");

        totalWeightTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalWeightTextField.setEditable(false);
        totalWeightTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalWeightTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalWeightLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalWeightLabel.setText("Weight:");

        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalRetailNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailNetTextField.setEditable(false);
        totalRetailNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalRetailNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRetailNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalRetailNetLabel.setText("Retail Net:");

        GroupLayout invtrntlinePanel2Layout = new GroupLayout(invtrntlinePanel2);
        invtrntlinePanel2.setLayout(invtrntlinePanel2Layout);
        invtrntlinePanel2Layout.setHorizontalGroup(
                invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                .addComponent(invtrntlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, invtrntlinePanel2Layout.createSequentialGroup()
                .addContainerGap(45, Short.MAX_VALUE)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalWeightLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalWeightTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        invtrntlinePanel2Layout.setVerticalGroup(
                invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntlinePanel2Layout.createSequentialGroup()
                .addComponent(invtrntlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtrntlineScrollPane, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalVolumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalVolumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalWeightTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalWeightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(invtrntlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalRetailNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalRetailNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Lines sit in the top half of the vertical split and the batch tab in the bottom half.
        invtrntlineSplitPane.setLeftComponent(invtrntlinePanel2);

        invtrntlineBatchTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        invtrntlineBatchPanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invtrntlineBatchPanel.setName("taxDetailPanel"); // NOI18N
        invtrntlineBatchPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        invtrntlineBatchTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntlineBatchScrollPane.setViewportView(invtrntlineBatchTable);

        GroupLayout invtrntlineBatchPanelLayout = new GroupLayout(invtrntlineBatchPanel);
        invtrntlineBatchPanel.setLayout(invtrntlineBatchPanelLayout);
        invtrntlineBatchPanelLayout.setHorizontalGroup(
                invtrntlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addComponent(invtrntlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        invtrntlineBatchPanelLayout.setVerticalGroup(
                invtrntlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntlineBatchPanelLayout.createSequentialGroup()
                .addComponent(invtrntlineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE))
        );

        // This tab pane is the component whose replacement panel postInit shrinks after
        // customizing the line split pane.
        invtrntlineBatchTabbedPane.addTab("invtrntlineBatch", invtrntlineBatchPanel);

        invtrntlineSplitPane.setRightComponent(invtrntlineBatchTabbedPane);

        GroupLayout invtrnilinePanelLayout = new GroupLayout(invtrnilinePanel);
        invtrnilinePanel.setLayout(invtrnilinePanelLayout);
        invtrnilinePanelLayout.setHorizontalGroup(
                invtrnilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineSplitPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invtrnilinePanelLayout.setVerticalGroup(
                invtrnilinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntlineSplitPane, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
        );

        // Tabs are added in the order Line, Ref, QC Status and Assortment.
        tabbedPane.addTab("Line", invtrnilinePanel);

        invtrntrefTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        invtrntrefrefScrollPane.setViewportView(invtrntrefTable);

        GroupLayout invtrntrefrefPanelLayout = new GroupLayout(invtrntrefrefPanel);
        invtrntrefrefPanel.setLayout(invtrntrefrefPanelLayout);
        invtrntrefrefPanelLayout.setHorizontalGroup(
                invtrntrefrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invtrntrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(invtrntrefrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        invtrntrefrefPanelLayout.setVerticalGroup(
                invtrntrefrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invtrntrefrefPanelLayout.createSequentialGroup()
                .addComponent(invtrntrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntrefrefScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", invtrntrefrefPanel);

        qcmasTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        qcmasScrollPane.setViewportView(qcmasTable);

        GroupLayout qcmasPanelLayout = new GroupLayout(qcmasPanel);
        qcmasPanel.setLayout(qcmasPanelLayout);
        qcmasPanelLayout.setHorizontalGroup(
                qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(qcmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(qcmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        qcmasPanelLayout.setVerticalGroup(
                qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(qcmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(qcmasScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        tabbedPane.addTab("QC Status ", qcmasPanel);

        assortmentTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        assortmentScrollPane.setViewportView(assortmentTable);

        GroupLayout assortmentPanelLayout = new GroupLayout(assortmentPanel);
        assortmentPanel.setLayout(assortmentPanelLayout);
        assortmentPanelLayout.setHorizontalGroup(
                assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(assortmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addComponent(assortmentScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
        );
        assortmentPanelLayout.setVerticalGroup(
                assortmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assortmentPanelLayout.createSequentialGroup()
                .addComponent(assortmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assortmentScrollPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE))
        );

        // Added unconditionally; customizeUI removes it when the ASSORTMENT setting is N.
        tabbedPane.addTab("Assortment", assortmentPanel);

        invtrntmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu receives the document status flag the same way the navigation toolbar
        // does.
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
                .addGroup(layout.createSequentialGroup()
                .addComponent(invtrntmasSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invtrntmasSplitPane, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE))
        );

        // Activates every binding added above; none of them are live until this call.
        bindingGroup.bind();
    }

    /**
     * Hands the close request to the header module instead of disposing here, because
     * DO_NOTHING_ON_CLOSE leaves disposal to the code.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Manual refresh of the totals, using the same calculation as the automatic refreshes.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals(true);
    }

}
