/*
 * Runs a document-entry screen for one FGRMAS header and its FGRLINE, FGRLINE_BATCH, FGRREF,
 * FGRWIP and FGREXP child tables. It also shows a QCMAS list whose SRC_REC_KEY points at the
 * header. The constructor calls preInit, initComponents and postInit in that order: preInit fills
 * the shared home variable, initComponents builds and binds the Swing components to one Fgrmas
 * bean, and postInit swaps in data models and builds the modules that load and save rows.
 * setParameters then opens a record. Cell edits reach the doColumnUpdated methods, which rewrite
 * whole rows through setRow, and header edits fire binding triggers that pull supplier, employee
 * and work-order data.
 */
package com.solrolin.app.fgrn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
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
import com.solrolin.app.fgrn.internal.FgrlineBatchRenderingConvertor;
import com.solrolin.app.fgrn.internal.FgrlineRenderingConvertor;
import com.solrolin.app.fgrn.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import java.util.Date;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.FgrlineBatch;
import java.math.BigInteger;
import javax.swing.JOptionPane;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

/**
 * Internal frame that hosts the FGRN application.
 */
public class FGRN extends JInternalFrame implements EpbApplication {
    
    /**
     * Holds the parameters this frame accepts. preInit puts its three keys in with null values,
     * and setParameters copies only incoming keys that are already present, so the key set never
     * grows after construction. postSetParameters reads REC_KEY, REC_KEY_LIST and EDITABLE from
     * here and treats a null value as not supplied. Values stay until a later setParameters call
     * overwrites them, so a second call that omits a key reuses the earlier value.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Organisation, location, charset, user and app code used by every query, LOV, module and
     * child application started from this frame. The object exists before the constructor body
     * runs and is filled in place by preInit, so objects given this reference in field
     * initialisers, such as the attribute LOV text fields, hold the same instance that is filled
     * later. rollStateMachine can replace its home location with the loaded header's LOC_ID, and
     * later lookups then use that location.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Fills applicationHomeVariable before any component exists, because the LOV buttons and
     * converters built next read it. With a null argument it is built from EpbSharedObjects'
     * current organisation, location, charset and user plus this frame's app code. With an
     * argument its content is copied and the home app code is then forced to FGRN, so a caller's
     * app code does not carry over. Failures are logged and shown rather than thrown, so
     * construction continues with whatever was set.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable==null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
            
            // The null values only register the keys; setParameters ignores every key that is not
            // registered here.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
            
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Parameter key for the header record key; postSetParameters casts its value to BigDecimal, so
     * another numeric type throws a ClassCastException that is caught and shown there.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Parameter key for the list of header keys that navigation steps through; the value is cast
     * to List<BigDecimal>.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Parameter key whose Boolean value chooses edit mode over view mode; a null value opens the
     * record in view mode.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    /**
     * Fixed app code used for the window title, message lookups and the home app code. preInit
     * calls it before the components exist, so it must not depend on any instance state.
     */
    @Override
    public String getAppCode() {
        return "FGRN";
    }
    
    /**
     * Copies the caller's values into the existing home variable through EpbApplicationUtility
     * instead of replacing the field, so the modules, LOV fields and converters that already hold
     * this reference see the new values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Copies each recognised key and then opens the document once. For example, an incoming map
     * with REC_KEY 5 and an extra key FOO leaves REC_KEY 5 stored and FOO dropped. A registered
     * key that is absent from the incoming map keeps the value it had before. A null incoming map
     * throws a NullPointerException before postSetParameters runs.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        
        // Runs once after every key is copied, so REC_KEY, REC_KEY_LIST and EDITABLE are read as
        // one consistent set.
        postSetParameters();
    }
    
    /**
     * The frame itself is the view that the framework places on screen.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * This screen hands no outputs back to its caller; it always returns null.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Default message texts kept under the ids they are looked up with. The getMessage calls in
     * this class pass the id and the default text as literals matching these pairs, for example
     * MSG_ID_5 with Synch failed, MSG_ID_9 with Please select a record and MSG_ID_10 with the
     * clear-items question. The lookup uses the charset, the home app code and this class's simple
     * name, and falls back to the given text.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9 = "Please select a record";
    public static final String MSG_ID_10 = "Do you want to clear all items?";

    /**
     * Rendering convertor for the line table's name columns. The line query selects each id column
     * a second time under a name alias, such as STORE_ID AS STORE_NAME, so the cell holds the id
     * and this convertor is registered for those columns in postInit. cleanUp closes it when the
     * screen exits.
     */
    private final FgrlineRenderingConvertor fgrlineRenderingConvertor = new FgrlineRenderingConvertor();
    /**
     * Rendering convertor for the batch table's UOM_NAME and UOM_ID_NAME columns, which hold UOM
     * ids through the same aliasing; cleanUp closes it.
     */
    private final FgrlineBatchRenderingConvertor fgrlineBatchRenderingConvertor = new FgrlineBatchRenderingConvertor();
    /**
     * One instance serves both the QC list's name columns and the expense table's OPT_NAME column;
     * cleanUp does not close it.
     */
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    /**
     * Collapsible panel that replaces the batch tab inside the line split pane; postInit takes it
     * from customizeSplitPane's mapping and shrinks it. doGenBatchButtonActionPerformed collapses
     * it and expands it again when the selected line has batches, and checks it for null first.
     */
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    /**
     * Editable flag created in initComponents. Its editable property is bound to the navigation
     * toolbar's component availability, postInit adds the header input components to it, and
     * setupModules passes it to the header module.
     */
    private BooleanBean componentEditable;
    
    /* UI Components */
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
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    /**
     * Every table starts with an empty DefaultTableModel from initComponents. postInit replaces
     * the line, batch, ref and WIP models with offline EpbTableModels and the QC and expense
     * models with online ones, and every later cast of getModel to EpbTableModel relies on that
     * replacement having happened.
     */
    public JTable fgrexpTable;
    public JTabbedPane fgrlineBatchTabbedPane;
    public JTable fgrlineBatchTable;
    public JSplitPane fgrlineSplitPane;
    public JTable fgrlineTable;
    public JSplitPane fgrmasSplitPane;
    public JTable fgrrefTable;
    public GeneralLovButton fgrtypeIdLovButton;
    public JTextField fgrtypeIdTextField;
    public JTable fgrwipTable;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public EpbTableToolBar qcmasEpbTableToolBar;
    public JTable qcmasTable;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    /**
     * Collects every bean binding made in initComponents and is bound once at its end.
     * setupTriggers finds individual bindings in it to attach listeners, the header module
     * receives it, and the bring-up methods pause and restore listeners on bindings found through
     * it.
     */
    private BindingGroup bindingGroup;
    
    /* Custom Methods */
    private void postInit() {
        // Wires behaviour onto the components built by initComponents, so it must run after it.
        // Table models are replaced before any convertor or parameter is registered on them,
        // setupModules reads those models and toolbars, and setEnableFunctionButton comes last so
        // the header module exists. Any exception stops the remaining steps, and is logged and
        // shown instead of leaving the constructor.
        try {
            /* lov button initialization */
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each LOV button is given the home charset, location and organisation, so every list
            // opened from the header is scoped to the current home. The work-order and
            // work-order-type buttons receive the same three values in a different call order.
            supplierAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            supplierAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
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
            
            fgrtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            fgrtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            fgrtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            
            // The FGRLOC app setting becomes the work-order LOV's parameter id.
            // bringUpWorkOrderInformation reads the same setting when it looks up the chosen
            // document: Y searches WOMAS by organisation, anything else by the home location.
            String fgrLocSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FGRLOC");
            woDocIdLovButton.setSpecifiedParaId(fgrLocSetting);

            /* ComponentEditable Setup */
            componentEditable.addComponent(descriptionTextField);
            
            // Header inputs registered with the editable flag. Fields left out, such as
            // docIdTextField and the system reference fields, keep the editable state they were
            // given in initComponents whatever the document state.
            componentEditable.addComponent(supplierAddrLovButton);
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
            componentEditable.addComponent(fgrtypeIdLovButton);
            componentEditable.addComponent(fgrtypeIdTextField);
            componentEditable.addComponent(optIdLovButton);
            componentEditable.addComponent(optIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woDocIdTextField);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);
            
            /* Table model related setup */
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrlineTable);
            // Each table model is replaced here, before any getModel cast below. The offline
            // models are used for the line, batch, ref and WIP tables and the online ones for the
            // QC and expense tables.
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrlineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrrefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrwipTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(qcmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(fgrexpTable);

            //formatting rendering convertor
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // One formatting convertor per value kind, reused by column name across the six
            // tables. Record keys, LINE_NO and COST_DIST use the line-number format, quantities
            // the quantity format, UOM_RATIO the UOM-rate format, the cost columns the unit-cost
            // format, and the ref and QC date columns the date or date-time formats.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            
            // Line table rendering: LINE_TYPE and FGR_TYPE show labels for the FGRLINE system
            // constants, the name columns use fgrlineRenderingConvertor, and keys, quantities,
            // ratio and every standard and actual cost column get formatters.
            EpbTableModel epbTableModel = (EpbTableModel) fgrlineTable.getModel();
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("FGRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("FGR_TYPE", new SystemConstantRenderingConvertor("FGRLINE", "FGR_TYPE"));            
            epbTableModel.registerRenderingConvertor("OPT_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STORE_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("UOM_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", fgrlineRenderingConvertor );

            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOFGR_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_DIST", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_MAT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_LB_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_FOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_VOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_OPT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_OS_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LB_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("FOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OS_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            // Gives the model the home charset, organisation, location, app code and user as named
            // parameters; the same call is made for every table model except the one whose
            // convertors are registered last.
            registerParameters(epbTableModel);
            
            // Batch table rendering: UOM names through fgrlineBatchRenderingConvertor, plus key,
            // line-number, quantity and ratio formats matching the line table.
            EpbTableModel fgrlineBatchEpbTableModel = (EpbTableModel) fgrlineBatchTable.getModel();
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", fgrlineBatchRenderingConvertor );
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", fgrlineBatchRenderingConvertor );
            fgrlineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(fgrlineBatchEpbTableModel);
            
            // Ref table rendering: CREATE_DATE and LASTUPDATE in date-time format, keys and
            // LINE_NO in line-number format.
            EpbTableModel fgrrefEpbTableModel = (EpbTableModel) fgrrefTable.getModel();
            fgrrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(fgrrefEpbTableModel);
            
            // The QC model is first registered with its toolbar. STATUS_FLG and QC_STATUS show
            // QCMAS system constant labels and the user, department, employee, project, QC, UOM
            // and source-code name columns go through qcmasRenderingConvertor. SAMPLE_QTY and the
            // two accepted quantities use the line-number format, while UOM_QTY and STK_QTY use
            // the quantity format.
            EpbTableModel qcmasBatchEpbTableModel = (EpbTableModel) qcmasTable.getModel();
            qcmasEpbTableToolBar.registerEpbTableModel(qcmasBatchEpbTableModel);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor(
                "QCMAS", "STATUS_FLG"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_STATUS", new SystemConstantRenderingConvertor(
                "QCMAS", "QC_STATUS"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("USER_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("DEPT_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("EMP_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("PROJ_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor );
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
            
            // WIP table rendering: keys, LINE_NO and WO_REC_KEY in line-number format, quantities
            // and ratio as on the line table.
            EpbTableModel fgrwipEpbTableModel = (EpbTableModel) fgrwipTable.getModel();
            fgrwipEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            registerParameters(fgrwipEpbTableModel);
            
            // Expense table rendering: OPT_NAME goes through the same qcmasRenderingConvertor
            // instance as the QC list, and the labour, fixed overhead, variable overhead and
            // operation cost columns use the unit-cost format.
            EpbTableModel fgrexpEpbTableModel = (EpbTableModel) fgrexpTable.getModel();
            fgrexpEpbTableModel.registerRenderingConvertor("OPT_NAME", qcmasRenderingConvertor );
            fgrexpEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("LB_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("FOH_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("VOH_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("OPT_COST", unitCostFormattingRenderingConvertor);
            registerParameters(fgrexpEpbTableModel);
            
            /* Application Title */
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            
            /* Script Generation Function */
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            
            /* Register Triggers */
            setupTriggers();
            
            /* Customize generated UI */
            customizeUI();
            
            /* Register Listeners */
            setupListeners();

            /* Modules Setup */
            setupModules();
            
            /* Table Editor Setup */
            setupEditors();
            
            /* Apply UI Properties */
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            /* InputVerifier Setup */
            setupInputVerifiers();

            // Puts the work-order LOV button into online mode after the input verifiers are
            // attached.
            woDocIdLovButton.setOnline(true);
            
            /* splitpane customization, and get the batchTabbedpane replacing panel */
            EpbApplicationUtility.customizeSplitPane(fgrmasSplitPane);
            // customizeSplitPane returns a map from each original child component to the component
            // that replaced it. The batch tabbed pane's entry is cast to
            // SplitPaneComponentReplacingPanel and shrunk, so the batch area starts collapsed
            // until Gen Batch finds batches for a line. The header split pane's mapping is not
            // used.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(fgrlineSplitPane);
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(fgrlineBatchTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            
            /* Enable/Disable Custom Function Button(s) */
            setEnableFunctionButton();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Attribute editors kept as fields rather than created inline, because setPara changes their
     * parameter ids whenever a line's stock or attribute ids change. Attributes 1 and 2 use the
     * STKMASATTR lists and receive the stock id; attributes 3 to 5 use the STKATTRDTL lists and
     * receive the row's matching attribute id. All five get the home variable instance that
     * preInit fills afterwards.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    /**
     * Cascading modules for the child tables, created in setupModules; each one delegates its
     * query, new-row defaults, editable columns and, where overridden, cell updates to this class.
     */
    private OnlineCascadingModule fgrlineOnlineCascadingModule;
    private OnlineCascadingModule fgrlineBatchOnlineCascadingModule;
    private OnlineCascadingModule fgrrefOnlineCascadingModule;
    private OnlineCascadingModule fgrwipOnlineCascadingModule;
    private OnlineCascadingModule fgrexpOnlineCascadingModule;
    /**
     * Drives the header record through new, edit, view, save, exit and navigation. Its current
     * state is checked by setEnableFunctionButton and by the batch and transfer actions, which all
     * act only in EDITING.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * The Fgrmas bean that every header field binds to. initComponents creates it, the header
     * module receives it, and the transfer, view-source and related-information code read its
     * keys, status and document date directly.
     */
    private Fgrmas componentBindingSource;
    public JTextField docIdTextField;
    public EpbTableToolBar fgrexpEpbTableToolBar;
    public EpbTableToolBar fgrlineBatchEpbTableToolBar;
    public EpbTableToolBar fgrlineEpbTableToolBar;
    public EpbTableToolBar fgrrefEpbTableToolBar;
    public EpbTableToolBar fgrwipEpbTableToolBar;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * DOCDATE system setting, read in customizeUI and defaulted to N. When it is Y,
     * rollStateMachine locks the document date picker on entering EDITING for a document that
     * already has a document id.
     */
    private String docdateSysSetting = "N";

    /**
     * Opens the requested document. REC_KEY selects the record, REC_KEY_LIST fills navigation and
     * EDITABLE chooses edit or view. For example REC_KEY 101 with no list gives the navigation
     * list [101]. No REC_KEY and no list gives [null] and a new document. Otherwise the header is
     * synchronised first; if that fails the MSG_ID_5 message is shown and a new document starts
     * instead of the requested one.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // REC_KEY is added only when the list is empty, so a caller-supplied list alone
            // decides navigation, even if it omits REC_KEY.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // checkAndSynch takes the key in string form; a false result means the record could
            // not be loaded.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(),epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows the post, undo-post, cancel, undo-cancel, purge and resequence menu items, the five
     * navigation controls and the WIP view item, then caches DOCDATE. It runs before setupModules,
     * which is fine because it touches only menus, toolbar controls and a setting.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // Turning null into N keeps the equals check in rollStateMachine from ever meeting a
            // null setting.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens a QC record from the QC list on a double-click; each error is caught inside the
     * listener so a failed open never escapes into the event thread.
     */
    private void setupListeners() {
        try {
            qcmasTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        // Returns for popup triggers, single clicks, an empty selection, and
                        // clicks landing on a row other than the selected one, so only a
                        // double-click on the selected row itself opens it.
                        if (e.isPopupTrigger() || e.getClickCount() < 2 || qcmasTable.getSelectedRow() == -1 || qcmasTable.rowAtPoint(e.getPoint()) != qcmasTable.getSelectedRow()) {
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
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Collects REC_KEY from every QC row in model order, used as the navigation list of the QC
     * screen that doView opens. A failure inside the loop is printed to standard error and the
     * keys gathered so far are returned; a failure before the loop is shown and an immutable empty
     * list is returned.
     */
    private List<BigDecimal> getCurrentRecKeyList() {
        try {
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable throwable) {
                System.err.println(throwable);
            }
            return recKeyList;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.emptyList();
        }
    }

    /**
     * Opens the selected QC record in the IQCN application in view mode, with every QC key for
     * navigation. The selected view row is converted to a model row because sorting can reorder
     * the view. The called application gets a copy of the home variable whose location is the
     * row's LOC_ID, so this frame's own home variable stays unchanged.
     */
    private void doView() {
        try {
            int rowIndex = qcmasTable.getSelectedRow();
            if (rowIndex < 0) {
                return;
            }
            int modelIndex = qcmasTable.convertRowIndexToModel(rowIndex);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // REC_KEY is parsed from its string form so any numeric cell type becomes a
            // BigDecimal; a null key or LOC_ID throws a NullPointerException that the catch shows.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", false);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Creates the five child modules as anonymous subclasses that forward each callback to a
     * method of this class, links the batch module to the line module, and then builds the header
     * module over the other four and the two menu modules over the header module.
     */
    private void setupModules() {
        try {
            // Line module for FGRLINE: its query, new-row defaults, editable columns and cell
            // updates all come from the Fgrline methods of this class.
            fgrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrlineTable.getModel(), fgrlineEpbTableToolBar, applicationHomeVariable, "FGRLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Batch module for FGRLINE_BATCH. Its callbacks treat the reference mapping as a line
            // row: the query matches that row's REC_KEY against batch MAS_REC_KEY, and new batches
            // copy its MAIN_REC_KEY, UOM, UOM_ID and UOM_RATIO.
            fgrlineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrlineBatchTable.getModel(), fgrlineBatchEpbTableToolBar, applicationHomeVariable, "FGRLINE_BATCH") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrlineBatch(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrlineBatch(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrlineBatch(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrlineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The ref and WIP modules override no columnUpdated, so edits in those tables run no
            // recalculation in this class.
            fgrrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrrefTable.getModel(), fgrrefEpbTableToolBar, applicationHomeVariable, "FGRREF") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForGrref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForGrref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForGrref(referenceColumnToValueMapping);
                }
            };
            fgrwipOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrwipTable.getModel(), fgrwipEpbTableToolBar, applicationHomeVariable, "FGRWIP") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForGrwip(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForGrwip(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForGrwip(referenceColumnToValueMapping);
                }
            };
            // Expense module for FGREXP; a changed OPT_ID refreshes OPT_NAME through
            // doColumnUpdatedForFgrexp.
            fgrexpOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrexpTable.getModel(), fgrexpEpbTableToolBar, applicationHomeVariable, "FGREXP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrexp(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrexp(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrexp(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrexp(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Registers the batch module as an audience of the line module; the batch module is
            // left out of the header module's array below and is reached only through this link.
            fgrlineOnlineCascadingModule.addAudience(fgrlineBatchOnlineCascadingModule);
            // Header module over the line, ref, WIP and expense modules, the binding source, the
            // editable flag and the binding group. The subclass supplies a new Fgrmas, the Fgrline
            // class and rows, the INVENTORY input type, the transfer action, the exit action and a
            // state hook.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                        fgrlineOnlineCascadingModule,
                        fgrrefOnlineCascadingModule,
                        fgrwipOnlineCascadingModule,
                        fgrexpOnlineCascadingModule
                    },
                    componentBindingSource, componentEditable, bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return FGRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Exit releases the convertors and table models in cleanUp before the frame is
                // disposed.
                public void exitUI() {
                    FGRN.this.cleanUp();
                    FGRN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Fgrline.class;
                }

                // Builds Fgrline entities from the metadata and data vector currently held by the
                // line table's data model, so the list reflects the table content rather than a
                // fresh database read.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) FGRN.this.fgrlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Fgrline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.INVENTORY;
                }
                
                // Runs doTransferWo and always reports true; doTransferWo catches and shows its
                // own failures.
                public boolean doTransfer() {
                    FGRN.this.doTransferWo();
                    return true;
                }

                // Runs the base state change first, then applies screen rules. With DOCDATE set to
                // Y, entering EDITING on a document with a non-blank id makes the date picker
                // read-only. A non-empty header LOC_ID becomes the home location and the title is
                // refreshed with it. Last, the batch buttons follow the new state.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    if (FGRN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = FGRN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            FGRN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    //Application Title Related ---[
                    if (FGRN.this.componentBindingSource.getLocId() != null && !"".equals(FGRN.this.componentBindingSource.getLocId())) {
                        FGRN.this.applicationHomeVariable.setHomeLocId(FGRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(FGRN.this, FGRN.this.applicationHomeVariable);
                    }
                    //]---
                    FGRN.this.setEnableFunctionButton();
                }
            };
            // Both menu modules act through the header module, so menu commands follow its current
            // record and state.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attaches the home charset, organisation, location, app code and user to a table model as
     * named parameters. It reads the home variable at call time, so a later change of home
     * location by rollStateMachine is not registered again here.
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
     * Registers cell editors by column name. Line columns get system-constant combo boxes for
     * LINE_TYPE and FGR_TYPE, LOV text fields for operation, PLU, stock, both UOM columns and
     * store, and the five shared attribute fields whose parameters setPara updates. The batch
     * table edits only UOM through a LOV. The expense table uses the OPTMAS list for OPT_ID, while
     * lines use the WOOPT list.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) fgrlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("FGRLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("FGR_TYPE", new GeneralSystemConstantComboBox("FGRLINE", "FGR_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("WOOPT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));


            EpbTableModel fgrlineBatchEpbTableModel = (EpbTableModel) fgrlineBatchTable.getModel();
            fgrlineBatchEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));

            EpbTableModel fgrexpEpbTableModel = (EpbTableModel) fgrexpTable.getModel();
            fgrexpEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Both buttons are enabled only while the header module is in EDITING; setEnableFunctionButton
     * sets them.
     */
    public javax.swing.JButton clearBatchButton;
    public javax.swing.JButton genBatchButton;

    /**
     * Enables Gen Batch and Clear Batch in EDITING and disables them in every other state. It
     * returns at once while onlineDocumentHeaderModule is still null, since the state hook in
     * rollStateMachine can call it. Both button handlers check the state again, so the enabled
     * flag is not the only guard.
     */
    private void setEnableFunctionButton() {
        try {
            if (this.onlineDocumentHeaderModule == null || OnlineDocumentHeaderModule.State.EDITING == null) {
                return;
            }
            boolean enable = false;
            if (this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                enable = true;
            }
            genBatchButton.setEnabled(enable);
            clearBatchButton.setEnabled(enable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the two line convertors and the line, batch and ref table models; exitUI calls it
     * just before dispose. Errors are shown but do not stop the frame from being disposed
     * afterwards.
     */
    private void cleanUp() {
        try {
            this.fgrlineRenderingConvertor.close();
            this.fgrlineBatchRenderingConvertor.close();
            ((EpbTableModel) (fgrrefTable.getModel())).cleanUp();
            ((EpbTableModel) (fgrlineBatchTable.getModel())).cleanUp();
            ((EpbTableModel) (fgrlineTable.getModel())).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Line cell changes go through the shared doColumnUpdated with the line table's model.
     */
    private void doColumnUpdatedForFgrline(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, columnValue, currentColumnToValueMapping, (EpbTableModel) (this.fgrlineTable.getModel()));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keeps batch quantities consistent after an edit. Editing STK_QTY recomputes UOM_RATIO.
     * Editing UOM copies it into UOM_NAME, looks up the default ratio and recomputes STK_QTY.
     * Editing UOM_QTY or UOM_RATIO recomputes STK_QTY. The stock id comes from lineStkId, set when
     * the parent line was last passed to setPara, because batch rows carry no STK_ID. Other
     * columns are left as edited.
     */
    private void doColumnUpdatedForFgrlineBatch(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) (this.fgrlineBatchTable.getModel());
            // The incoming mapping is copied so the module's own mapping is not changed in place;
            // setRow then replaces the whole row in one step.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = getFgrlineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", columnValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Expense cell changes: only OPT_ID has a rule, which fills OPT_NAME from OPTMAS before the
     * row is written back.
     */
    private void doColumnUpdatedForFgrexp(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) (this.fgrexpTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies the line table's cascading rules for one changed column. Each branch edits a copy of
     * the row, fills the dependent columns and writes it back once with setRow. Branches that
     * change the item also reset the attribute LOV parameters through setPara and fetch related
     * line information. Columns without a branch, such as references or remarks, are left as
     * edited.
     */
    private void doColumnUpdated(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                columnToValueMapping.put("NAME", null);
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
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
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(null);
            } else if ("STK_ID".equals(columnName)) {
                // getStkmas returns an empty Stkmas instead of null when the id is blank, unknown
                // or fails to load.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // Copies the stock master's line type, name, model and attribute ids, and reuses
                // the stock id as PLU_ID. Attribute values are blanked because they belonged to
                // the previous item. UOM and UOM_ID both take the stock's UOM, STORE_ID comes from
                // getDefaultStoreId, and the UOM name columns are filled by lookup.
                if (stkmas != null) {
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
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
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("STORE_ID", this.getDefaultStoreId(this.applicationHomeVariable, stkmas.getStkId()));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                } else {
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
                }
                // Attribute names are recomputed for all five attributes; on this path each lookup
                // sees a blank value and writes empty text.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                // The row is written first, then setPara points the attribute LOVs at the new
                // stock and attribute ids, and related line information is fetched from the
                // updated mapping.
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                if ("".equals(stkId)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                if ("".equals(stkId)) {
                    setPara(null);
                }
            } else if ("STK_QTY".equals(columnName)) {
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("UOM".equals(columnName)) {
                // UOM_NAME gets the raw UOM for the same aliasing reason. The default ratio from
                // UOM_ID to the new UOM then replaces UOM_RATIO and STK_QTY is recomputed from it,
                // so UOM_QTY stays as entered.
                columnToValueMapping.put("UOM_NAME", columnValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupurutl(this.applicationHomeVariable.getHomeOrgId(),
                            this.applicationHomeVariable.getHomeLocId(),
                            pluId,
                            "N");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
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
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("STORE_ID", this.getDefaultStoreId(this.applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                    }
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the line table for the header whose REC_KEY is in the reference mapping. The model
     * is cleared before querying so old lines never mix with new ones. The query selects the
     * FGRLINE columns, repeats id columns under name aliases for the rendering convertor, filters
     * MAS_REC_KEY equal to the header key, and sorts on LINE_NO then REC_KEY. A missing or
     * non-BigDecimal key returns before clearing, leaving the table as it was.
     */
    private void doFactualQueryForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrlineTable.getModel());
            String sql;
            epbTableModel.cleanUp();
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRLINE", new String[]{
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
                        "STORE_ID",
                        "OPT_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "WO_DOC_ID",
                        "WO_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "STORE_ID AS STORE_NAME",
                        "OPT_ID AS OPT_NAME",
                        "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5 AS STKATTR5_NAME",
                        "UOM AS UOM_NAME",
                        "UOM_ID AS UOM_ID_NAME",
                        "WOFGR_REC_KEY",
                        "COST_DIST", "FGR_TYPE",
                        "MAT_COST", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "OS_COST",
                        "STD_MAT_COST", "STD_LB_COST", "STD_FOH_COST", "STD_VOH_COST", "STD_OPT_COST", "STD_OS_COST",
                        "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // A null SQL string means the statement could not be assembled; the table stays
            // cleared.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The QC list is reloaded in finally, so it follows the header even when the line
            // query returns early or fails.
            doFactualQueryForQcmas(referenceColumnToValueMapping);
        }
    }

    /**
     * Reloads the batches of one line: the reference mapping's REC_KEY, which is the line's key,
     * is matched against FGRLINE_BATCH.MAS_REC_KEY, the same key that new batches receive as
     * MAS_REC_KEY. The rows are sorted on LINE_NO alone, and the UOM columns are repeated under
     * name aliases.
     */
    private void doFactualQueryForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrlineBatchTable.getModel());
            String sql;
            epbTableModel.cleanUp();
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRLINE_BATCH", new String[]{
                        "LINE_NO",
                        "UOM_QTY",
                        "UOM",
                        "UOM_RATIO",
                        "STK_QTY",
                        "UOM_ID",
                        "BATCH_ID1",
                        "BATCH_ID2",
                        "BATCH_ID3",
                        "BATCH_ID4",
                        "SRN_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "TIME_STAMP",
                        "UOM AS UOM_NAME",
                        "UOM_ID AS UOM_ID_NAME"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the ref rows of the header, selecting the audit columns as well, filtered on
     * MAS_REC_KEY and sorted on LINE_NO then REC_KEY; a missing key returns before clearing.
     */
    private void doFactualQueryForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrrefTable.getModel());
            String sql;
            epbTableModel.cleanUp();
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRREF", new String[]{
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
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * WOOPT2 LOV field whose parameter setPara sets to the line's WO_REC_KEY, or clears when the
     * line has none.
     */
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);

    /**
     * Stock id of the line last passed to setPara with a mapping; empty until then, and
     * setPara(null) leaves it unchanged. The batch quantity, ratio and default-ratio helpers read
     * it because batch rows carry no STK_ID column.
     */
    private String lineStkId = "";

    /**
     * Reloads the header's WIP rows, including stock, name, model and work-order keys, filtered on
     * MAS_REC_KEY and sorted on LINE_NO then REC_KEY.
     */
    private void doFactualQueryForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) fgrwipTable.getModel();
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRWIP", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "STK_ID", "NAME", "MODEL", "WO_REC_KEY", "WO_DOC_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Reloads the QC list with QCMAS rows whose SRC_REC_KEY equals the header key, sorted by
     * REC_KEY. It has no early return for a missing key, so the list is always cleared and the
     * assembled query may carry a null key. doFactualQueryForFgrline calls it on every line
     * reload.
     */
    private void doFactualQueryForQcmas(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCMAS", new String[]{"DOC_ID", "DOC_DATE", "STATUS_FLG", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "SUPP_ID", "SUPP_NAME", "SUPP_REF", "OUR_REF", "QC_ID", "QC_ID AS QC_NAME", "QC_STATUS", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM_ID", "UOM_RATIO", "STK_QTY", "UOM", "SAMPLE_QTY", "ACCEPT_UOM_QTY", "ACCEPT_STK_QTY", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"SRC_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Reloads the header's expense rows with OPT_ID repeated as OPT_NAME, filtered on MAS_REC_KEY
     * and sorted on LINE_NO then REC_KEY.
     */
    private void doFactualQueryForFgrexp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) fgrexpTable.getModel();
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("FGREXP", new String[]{"LINE_NO", "OPT_ID", "OPT_ID AS OPT_NAME", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            //Return if SQL request is NULL
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Lists the line columns a user may edit; the reference mapping is not consulted, so every
     * line gets the same set.
     */
    private String[] doGetFactualEditableColumnsForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = new String[]{
                "OPT_ID",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "LINE_NO",
                "LINE_REF",
                "LINE_TYPE",
                "STK_ID",
                "MODEL",
                "NAME",
                "PLU_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SRN_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "STORE_ID",
                "UOM",
                "UOM_QTY",
                "FGR_TYPE",
                "COST_DIST"
            };
            // With DISABLEUOMRATIO set to Y the 28 basic columns are returned. Any other value,
            // including null, gives a 30-element copy whose last two slots, at index 28 and 29,
            // hold UOM_RATIO and STK_QTY.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return basic;
            } else {
                // UOM ratio and stock quantity are editable only when the ratio is not disabled
                String[] extended = Arrays.copyOf(basic, basic.length + 2);
                extended[extended.length - 2] = "UOM_RATIO";
                extended[extended.length - 1] = "STK_QTY";
                return extended;
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // Reached only after an exception, and then no line column is returned as editable.
        return new String[]{};
    }

    /**
     * Batch rows allow editing of batch ids, line number, references, remark, serial id and every
     * quantity column including UOM; UOM_ID, which new batches copy from the line, is not among
     * them.
     */
    private String[] doGetFactualEditableColumnsForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"};
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * Ref rows allow only line number, line reference, the four references and the remark; keys
     * and audit columns stay as loaded.
     */
    private String[] doGetFactualEditableColumnsForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * No WIP column is editable; WIP rows are shown as loaded and their new-row defaults below set
     * only keys and line number.
     */
    private String[] doGetFactualEditableColumnsForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{};
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * Expense rows allow editing of line number, operation, the four cost columns, references and
     * remark.
     */
    private String[] doGetFactualEditableColumnsForFgrexp(
            Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "OPT_ID", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * Defaults for a new line. MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY.
     * REC_KEY is the negated current time in milliseconds, so at 1700000000000 ms it is
     * -1700000000000. LINE_NO comes from EpbCommonSysUtility over the table's LINE_NO column, the
     * three quantities are 1, COST_DIST is 100, and the store is the location's default with its
     * looked-up name. LINE_TYPE S and FGR_TYPE G are fixed.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // A null reference mapping throws here, and the catch returns an empty mapping instead
            // of defaults.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            String lineType = "S";
            String fgrType = "G";
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(fgrlineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");

            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            BigDecimal costDist = new BigDecimal("100");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("COST_DIST", costDist);
            columnToValueMapping.put("FGR_TYPE", fgrType);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Defaults for a new batch come from the selected line: MAIN_REC_KEY from the line's
     * MAIN_REC_KEY, MAS_REC_KEY from the line's REC_KEY, and UOM, UOM_ID and UOM_RATIO copied with
     * their names. LINE_NO is the batch row count plus one, so four rows give 5. UOM_QTY is 1 and
     * STK_QTY is 1 times the ratio, so a ratio of 12 gives 12. A null ratio makes multiply throw,
     * and an empty mapping is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrlineBatchTable.getRowCount() + 1);
            BigDecimal uomQty = new BigDecimal("1");
            String uom = (String) referenceColumnToValueMapping.get("UOM");
            String uomId = (String) referenceColumnToValueMapping.get("UOM_ID");
            BigDecimal uomRatio = (BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            BigDecimal stkQty = uomQty.multiply(uomRatio);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Ref defaults: both parent keys from the header's REC_KEY, a negated-time REC_KEY, and
     * LINE_NO as the row count plus one, so an empty table gives 1.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrrefTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * WIP defaults follow the same pattern as ref rows: header key twice, negated-time REC_KEY,
     * and row count plus one.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrwip(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrwipTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * Expense defaults: header key twice, negated-time REC_KEY, and row count plus one; operation
     * and costs are left for the user.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForFgrexp(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = new BigDecimal(fgrexpTable.getRowCount() + 1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<String, Object>();
    }

    /**
     * New header defaults: home organisation, location, user, employee and department, the current
     * date and time, status A, WO type M, and the default store of the home location.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Fgrmas fgrmas = new Fgrmas();
        fgrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        fgrmas.setLocId(applicationHomeVariable.getHomeLocId());
        fgrmas.setStatusFlg(new Character('A'));
        fgrmas.setWoType(new Character('M'));
        fgrmas.setUserId(applicationHomeVariable.getHomeUserId());
        fgrmas.setDocDate(new Date(System.currentTimeMillis()));
        fgrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        fgrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        fgrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        return fgrmas;
    }

    /**
     * Points the attribute and operation LOV editors at the current line. A null mapping clears
     * all six parameters and keeps lineStkId. Otherwise attributes 1 and 2 receive the stock id
     * and attributes 3 to 5 the matching STKATTRn_ID, where a blank value clears the parameter.
     * The WOOPT2 field receives WO_REC_KEY as text, and lineStkId records the stock id, blank when
     * absent.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            String stkId;
            String stkattr3Id;
            String stkattr4Id;
            String stkattr5Id;
            String woRecKey;
            if (columnToValueMapping == null) {
                this.stkattr1GeneralLovTextField.setParaId(null);
                this.stkattr2GeneralLovTextField.setParaId(null);
                this.stkattr3GeneralLovTextField.setParaId(null);
                this.stkattr4GeneralLovTextField.setParaId(null);
                this.stkattr5GeneralLovTextField.setParaId(null);
                this.optGeneralLovTextField.setParaId(null);
            } else {
                stkId = (columnToValueMapping.get("STK_ID") == null ? ""
                        : (String) columnToValueMapping.get("STK_ID"));
                lineStkId = stkId;
                if ("".equals(stkId)) {
                    this.stkattr1GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr1GeneralLovTextField.setParaId(stkId);
                }
                if ("".equals(stkId)) {
                    this.stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr2GeneralLovTextField.setParaId(stkId);
                }
                stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR3_ID"));
                if ("".equals(stkattr3Id)) {
                    this.stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr3GeneralLovTextField.setParaId(stkattr3Id);
                }
                stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR4_ID"));
                if ("".equals(stkattr4Id)) {
                    this.stkattr4GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr4GeneralLovTextField.setParaId(stkattr4Id);
                }
                stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") == null ? ""
                        : (String) columnToValueMapping.get("STKATTR5_ID"));
                if ("".equals(stkattr5Id)) {
                    this.stkattr5GeneralLovTextField.setParaId(null);
                } else {
                    this.stkattr5GeneralLovTextField.setParaId(stkattr5Id);
                }
                woRecKey = (columnToValueMapping.get("WO_REC_KEY") == null ? null
                        : columnToValueMapping.get("WO_REC_KEY").toString());
                if (woRecKey == null) {
                    this.optGeneralLovTextField.setParaId(null);
                } else {
                    this.optGeneralLovTextField.setParaId(woRecKey);
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Sends the line's keys, item, attributes, store and UOM to
     * EpbApplicationUtility.getRelatedInformationForDocumentLine with the header bean and this
     * frame. It does nothing while the table model is in back-end mode, and nothing when PLU_ID or
     * STORE_ID is blank. Missing keys become -1 and a missing ratio becomes 1. The MAS and MAIN
     * keys are converted to BigInteger, which drops any fraction.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping,
            EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Fgrline fgrline = new Fgrline();
        fgrline.setRecKey(recKey);
        fgrline.setMasRecKey(masRecKey.toBigInteger());
        fgrline.setMainRecKey(mainRecKey.toBigInteger());
        fgrline.setStkId(stkId);
        fgrline.setName(name);
        fgrline.setLineType(lineType.charAt(0));
        fgrline.setStkattr1(stkattr1);
        fgrline.setStkattr2(stkattr2);
        fgrline.setStkattr3(stkattr3);
        fgrline.setStkattr4(stkattr4);
        fgrline.setStkattr5(stkattr5);
        fgrline.setStoreId(storeId);
        fgrline.setUomId(uomId);
        fgrline.setUom(uom);
        fgrline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, fgrline, this);
    }

    /**
     * Adds reactions to header edits through the binding group. A supplier or employee id that
     * validates against its LOV pulls related data, any work-order id change pulls the work order,
     * a supplier address pick fills the delivery address, and each finished task of the line data
     * model refreshes the quantity total.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Validation against the LOV result list gates the lookup, so a partly typed
                    // or unknown supplier id changes nothing.
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // The same gate applies to the employee id, so only a listed employee can
                    // change the department.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            // The address button's first registered listener is removed and called from inside a
            // new listener, so the delivery fields are filled only after that listener has run and
            // the LOV holds its selection.
            final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
            supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            supplierAddrLovButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);
                    // A null vector means no address was chosen. Otherwise the vector's last
                    // element is the address record key as text; it loads the SupplierAddr whose
                    // values are copied into the delivery fields and, through their bindings, into
                    // the header bean.
                    Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, recKey);
                    daddrNameTextField.setText(supplierAddr.getName());
                    daddress1TextField.setText(supplierAddr.getAddress1());
                    daddress2TextField.setText(supplierAddr.getAddress2());
                    daddress3TextField.setText(supplierAddr.getAddress3());
                    daddress4TextField.setText(supplierAddr.getAddress4());
                    dcityIdTextField.setText(supplierAddr.getCityId());
                    dstateIdTextField.setText(supplierAddr.getStateId());
                    dcountryIdTextField.setText(supplierAddr.getCountryId());
                    dzoneIdTextField.setText(supplierAddr.getZoneId());
                    dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                    dphoneTextField.setText(supplierAddr.getPhone());
                    dfaxTextField.setText(supplierAddr.getFax());
                }
            });

            // Any change of the work-order id, including clearing it, runs
            // bringUpWorkOrderInformation; the LOV check happens inside that method.
            EpbApplicationUtility.findBinding(woDocIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    bringUpWorkOrderInformation();
                }
            });
            // recalculate the totals whenever the document line data model finishes its work
            final EpbTableModel epbTableModel = (EpbTableModel) fgrlineTable.getModel();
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
     * Makes each id field validate its typed value against its LOV's list. The city and state
     * lists depend on parameters bound to the state and country fields, so their validation
     * follows the address entered above them.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(fgrtypeIdTextField, fgrtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(woDocIdTextField, woDocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

    /**
     * Sets the department from the employee record when that record has a non-blank department.
     * Triggers bound to the employee field are paused during the update and restored in finally,
     * which also runs on an early return or a failure.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The employee is looked up with bound parameters for the id and the home
            // organisation; no match leaves the department as it was.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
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
     * Fills the header from the supplier in the home organisation. If a default supplier manager
     * exists for the document date, its employee and that employee's department are used;
     * otherwise the home employee and department. Then the term from getCustomerTermId and the
     * home location's delivery address are copied, and the state and city LOVs are narrowed to
     * that address's country and state. Supplier triggers stay paused throughout.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID  = ?", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            // The header's document date decides which supplier manager is current, so the same
            // supplier can give different employees on different dates.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
            if (supplierMgr != null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?",
                        Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
                Date docDate = componentBindingSource.getDocDate();
                optIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(suppId, orgId, docDate));

                // The delivery address is taken from the home location through
                // getSupplierDeliveryAddresses, not from the chosen supplier; the supplier address
                // button offers the supplier's own addresses.
                SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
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

                // The same LOV properties are also bound to the country and state text fields in
                // initComponents, so they change again whenever those fields change.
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
     * Copies work-order data into the header. A blank id or one the LOV rejects clears the system
     * reference fields and the produced stock id. A valid id loads the first WOMAS match, by
     * organisation when FGRLOC is Y and by home location otherwise, and copies its keys, source
     * data, supplier, people, store, project, stock, type, delivery address and remark. Triggers
     * on the work-order field are paused only in the valid case.
     */
    private void bringUpWorkOrderInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String woDocId = woDocIdTextField.getText();
            if (woDocId == null || woDocId.length() == 0) {
                woRecKeyTextField.setText(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                stkIdProdTextField.setText(null);
                return;
            }
            if (woDocIdLovButton.getLov().validateFromResultList(woDocId)) {
                bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                String orgId = "";
                String locId = "";
                List womases = null;
                // quotes are doubled so the document id cannot break out of the SQL literal
                String quotedWoDocId = woDocId.replace("'", "''");
                String fgrLocSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FGRLOC");
                if (fgrLocSetting != null && "Y".equals(fgrLocSetting)) {
                    orgId = applicationHomeVariable.getHomeOrgId();
                    womases = EpbApplicationUtility.getOnlineEnquiryResultList(
                            "SELECT * FROM WOMAS WHERE DOC_ID = '" + quotedWoDocId + "' AND ORG_ID = '" + orgId + "' ", Womas.class);
                } else {
                    locId = applicationHomeVariable.getHomeLocId();
                    womases = EpbApplicationUtility.getOnlineEnquiryResultList(
                            "SELECT * FROM WOMAS WHERE DOC_ID = '" + quotedWoDocId + "' AND LOC_ID = '" + locId + "' ", Womas.class);
                }
                // No matching work order leaves every field as it was, with the triggers restored
                // in finally.
                if (womases == null || womases.isEmpty()) {
                    return;
                }
                Womas womas = (Womas) womases.get(0);
                woRecKeyTextField.setText(womas.getRecKey().toString());
                srcDocIdTextField.setText(womas.getSrcDocId());
                mpsDocIdTextField.setText(womas.getMpsDocId());
                planQtyTextField.setText(womas.getPlanQty().toString());
                srcAppCodeTextField.setText(womas.getSrcAppCode());
                // Optional source and MPS keys are written as empty text when absent, while a
                // missing MPS item key is written as null text.
                srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey().toString());
                srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas.getSrcItemRecKey().toString());
                srcCustIdTextField.setText(womas.getSrcCustId());
                mpsRecKeyTextField.setText(womas.getMpsRecKey()==null?"":womas.getMpsRecKey().toString());
                mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey()==null?null:womas.getMpsItemRecKey().toString());
                suppIdTextField.setText(womas.getSuppId());
                suppNameTextField.setText(womas.getSuppName());
                descriptionTextField.setText(womas.getDescription());
                empIdTextField.setText(womas.getEmpId());
                deptIdTextField.setText(womas.getDeptId());
                storeIdTextField.setText(womas.getStoreId());
                projIdTextField.setText(womas.getProjId());
                stkIdTextField.setText(womas.getStkId());
                // The WO type combo is selected by the work order's type value, and its binding
                // writes that value back to the header bean.
                woTypeComboBox.setSelectedItem(womas.getWoType());
                stkIdProdTextField.setText(womas.getStkIdProd());

                daddrNameTextField.setText(womas.getDaddrName());
                daddress1TextField.setText(womas.getDaddress1());
                daddress2TextField.setText(womas.getDaddress2());
                daddress3TextField.setText(womas.getDaddress3());
                daddress4TextField.setText(womas.getDaddress4());
                dcityIdTextField.setText(womas.getDcityId());
                dstateIdTextField.setText(womas.getDstateId());
                dcountryIdTextField.setText(womas.getDcountryId());
                dzoneIdTextField.setText(womas.getDzoneId());
                dpostalcodeTextField.setText(womas.getDpostalcode());
                dphoneTextField.setText(womas.getDphone());
                dfaxTextField.setText(womas.getDfax());

                remarkTextArea.setText(womas.getRemark());
            } else {
                woRecKeyTextField.setText(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                stkIdProdTextField.setText(null);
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
     * System reference and work-order fields, bound to the header bean in initComponents and
     * filled or cleared by bringUpWorkOrderInformation.
     */
    public JTextField mpsDocIdTextField;
    public JTextField mpsItemRecKeyTextField;
    public JTextField mpsRecKeyTextField;
    public JTextField planQtyTextField;
    public JTextField projIdTextField;
    public JTextField srcAppCodeTextField;
    public JTextField srcCustIdTextField;
    public JTextField srcDocIdTextField;
    public JTextField srcItemRecKeyTextField;
    public JTextField srcRecKeyTextField;
    public JTextField stkIdProdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public JTextField woRecKeyTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;

    /**
     * Derives STK_QTY from UOM_QTY and UOM_RATIO through Calculator.getStkQty, passing the row's
     * stock id. Both values are re-read through their string form with commas removed. A quantity
     * or ratio that is missing or not a BigDecimal gives null, and the callers store that null in
     * STK_QTY.
     */
    private BigDecimal getStkQty(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Same as getStkQty for batch rows, except that the stock id is lineStkId, because batch rows
     * carry no STK_ID.
     */
    private BigDecimal getFgrlineBatchStkQty(Map<String,Object> columnToValueMapping) {
        try {
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, this.lineStkId) : null;
            return stkQty;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Looks up the ratio from UOM_ID to UOM for the stock item in the home organisation. When the
     * row has no String STK_ID, as on batch rows, the line's stock id from lineStkId is used
     * instead.
     */
    private BigDecimal getDefaultUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if (stkId == null) 
                stkId = this.lineStkId;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Derives the ratio from the entered STK_QTY and UOM_QTY through Calculator.getUomRatio, with
     * the row's stock id; either quantity missing gives null.
     */
    private BigDecimal getUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Batch version of getUomRatio, using lineStkId as the stock id.
     */
    private BigDecimal getFgrlineBatchUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, this.lineStkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the STKUOM name for a UOM id, or empty text for a blank id, an unknown id or any
     * failure. Errors here are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{
                        uom
                    }));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns the STOREMAS name for a store id, or empty text for a blank id, an unknown id or any
     * failure, again without logging.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas)EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{
                        storeId
                    }));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns the stock master for the row's STK_ID, or a new empty Stkmas when the id is blank,
     * unknown or the lookup fails; it never returns null.
     */
    private Stkmas getStkmas(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{
                        stkId
                    }));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Writes OPT_NAME into the given mapping: the OPTMAS description for the OPT_ID in the home
     * organisation, or empty text when the id is blank or not found. The mapping is changed in
     * place and nothing is returned.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId != null && !"".equals(optId)) {
                Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class, "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ?", Arrays.asList(new Object[]{
                    orgId, optId}));
                if (optmas != null) {
                    columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    columnToValueMapping.put("OPT_NAME", "");
                }
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes STKATTR1_NAME from STKMAS_ATTR1 for the row's stock id and attribute value; if either
     * is blank, or no record matches, the name is empty text.
     */
    private void getStkattr1Name(Map<String,Object> columnToValueMapping){

        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            if(stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)){
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(new Object[]{
                    stkattr1,stkId}));
                if(stkmasAttr1 != null){
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }else{
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes STKATTR2_NAME from STKMAS_ATTR2 by stock id and attribute value, with the same
     * empty-text rules as attribute 1.
     */
    private void getStkattr2Name(Map<String,Object> columnToValueMapping){

        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            if(stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)){
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{
                    stkattr2,stkId}));
                if(stkmasAttr2 != null){
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                }else{
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 3 to 5 names come from the STKATTRn_DTL tables keyed by the attribute id and value
     * rather than the stock id; blank inputs or no match give empty text.
     */
    private void getStkattr3Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
             if(stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)){
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(new Object[]{
                    stkattr3,stkattr3Id}));
                 if(stkattr3Dtl != null){
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr4Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
             if(stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)){
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(new Object[]{
                    stkattr4,stkattr4Id}));
                 if(stkattr4Dtl != null){
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr5Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)){
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{
                    stkattr5,stkattr5Id}));
                if(stkattr5Dtl != null){
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Chooses a line's store in this order: the warehouse default in STKMAS_WH for the home
     * organisation; the brand's default in STKBRAND_ORG, with the stock found for no organisation,
     * the home one or its master; the header's store field; the home location's store in EP_LOC.
     * For example a stock with no warehouse default whose brand default is S1 gets S1. A blank
     * stock id skips the first two steps.
     */
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            if (!"".equals(stkId) && stkId != null) {
                StkmasWh stkmasWh = (StkmasWh)EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                    return stkmasWh.getDefStoreId();
                }
                Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg)EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()}));
                    if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            if(storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())){
                return storeIdTextField.getText();
            }
            EpLoc epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sums STK_QTY over every line row, counting null as 0, and shows the sum with the shared
     * amount format: rows holding 2, nothing and 3.5 give 5.5 in that format. With no rows it
     * returns at once, so the total field keeps whatever it showed before.
     */
    private void calculateTotals() {
        try {
            if(fgrlineTable.getRowCount()==0)
                return;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal stkQty = new BigDecimal("0");
            EpbTableModel  epbTableModel=(EpbTableModel)(fgrlineTable.getModel());
            for (int i = 0; i < fgrlineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                stkQty=(BigDecimal)(columnToValueMapping.get("STK_QTY")==null? new BigDecimal("0") : columnToValueMapping.get("STK_QTY"));
                totalStkQty = totalStkQty.add(stkQty);
            }
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }

    /**
     * Returns the model index of the single selected row, converting from the view so sorting does
     * not matter. When zero or several rows are selected it shows the MSG_ID_9 message and returns
     * -1.
     */
    private int getModelIndex(JTable jtable) {
        if (jtable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_9", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }

        int rowIndex = jtable.getSelectedRow();
        int modelIndex = jtable.convertRowIndexToModel(rowIndex);

        return modelIndex;
    }
    /**
     * Read-only total of line stock quantities, written by calculateTotals.
     */
    public JTextField totalStkQtyTextField;

    
    /**
     * Transfers WIP through TransferDialog for a saved document with status A in EDITING. A header
     * without REC_KEY returns silently, a status other than A shows the MSG_ID_8 message, and any
     * other state returns silently. The dialog gets the header and work-order keys as text, with
     * null when there is no work-order key. Unless cancelled, the header is refreshed and marked
     * modified.
     */
    private void doTransferButtonActionPerformed() {

        BigInteger id = null;
        BigDecimal ref = null;
        EpMsg msg = null;

        try {
            id = this.componentBindingSource.getWoRecKey();
            ref = this.componentBindingSource.getRecKey();

            if (ref == null) {
                return;
            }
            Character status = this.componentBindingSource.getStatusFlg();
            if (new Character('A').equals(status)) {
                // status flag ok
            } else {
                msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_8", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            TransferDialog transferWipDialog = new TransferDialog(applicationHomeVariable, ref.toString(), id == null ? null : id.toString());
            transferWipDialog.setLocationRelativeTo(null);
            transferWipDialog.setVisible(true);
            
            if (transferWipDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the WOFGR application on this header when it has a document id and is in EDITING.
     * Unsaved changes are saved first, and a failed save stops the call. WOFGR receives the header
     * bean and the Fgrline class; afterwards the header is refreshed and marked modified.
     */
    private void doTransferWo() {
        try {

            if (componentBindingSource.getDocId() == null || "".equals(componentBindingSource.getDocId())) {
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Fgrline.class);
            EpbApplicationUtility.callEpbApplication("WOFGR", parameters, false, this.applicationHomeVariable);
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens FGRNAssignBatchDialog for one selected line while editing. A modified document is
     * saved first and a failed save stops. Without exactly one selected row getModelIndex shows a
     * message and the method returns. The dialog gets the header, the batch class and an Fgrline
     * built from the row. Unless cancelled, the header is refreshed and marked modified, the batch
     * panel collapses, and it expands again when the line has FGRLINE_BATCH rows.
     */
    private void doGenBatchButtonActionPerformed() {
        try {

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            EpbTableModel model = (EpbTableModel) this.fgrlineTable.getModel();
            int rowSelectedIndex = getModelIndex(fgrlineTable);

            BigDecimal fgrlineId;
            if (fgrlineTable.getSelectedRows() != null && fgrlineTable.getSelectedRows().length == 1 && rowSelectedIndex != -1) {

                Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);

                // The line's REC_KEY is also the MAS_REC_KEY of its batches, which the batch query
                // below relies on.
                fgrlineId = new BigDecimal(valueMap.get("REC_KEY").toString());
            } else {
                fgrlineId = new BigDecimal(-1);

                return;
            }

            Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);
            Fgrline selectedLine = (Fgrline) EpbBeansUtility.buildEntityInstance(Fgrline.class, valueMap);

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            parameters.put("DETAIL_ENTITY_CLASS", FgrlineBatch.class);
            parameters.put("LINE_ENTITY_INSTANCE", selectedLine);
            FGRNAssignBatchDialog dialog = new FGRNAssignBatchDialog(this.applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }


            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

            if (splitPaneComponentReplacingPanel != null) {
                splitPaneComponentReplacingPanel.shrink();
            }

            if (splitPaneComponentReplacingPanel == null) {
                return;
            }

            // Batches are read from the database by the line's key, so only rows stored there are
            // counted, not rows held only in the table.
            List<FgrlineBatch> listBatch = (List<FgrlineBatch>) EpbApplicationUtility.getEntityBeanResultList(FgrlineBatch.class, "SELECT * FROM FGRLINE_BATCH WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{fgrlineId}));
            if (listBatch != null && !listBatch.isEmpty()) {
                // The first column and the line's row are selected again, using the model index
                // taken before the refresh converted back to a view row.
                fgrlineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                int row = fgrlineTable.convertRowIndexToView(rowSelectedIndex);
                fgrlineTable.getSelectionModel().setSelectionInterval(row, row);
                splitPaneComponentReplacingPanel.unshrink();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Deletes every FGRLINE_BATCH row of the selected line after a yes/no confirmation, while
     * editing. The confirmation comes before the selection check, so a wrong selection is reported
     * only after the user agrees. The batches are removed by record key in REC_KEY order, then the
     * header is refreshed and marked modified; a line with no batches changes nothing.
     */
    private void doClearBatchButtonActionPerformed() {
        try {

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            EpMsg msg = null;
            msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Do you want to clear all items?", null);
            int choice = EpbSimpleMessenger.showSimpleConfirmation(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (choice != JOptionPane.YES_OPTION) {
                return;
            }

            EpbTableModel model = (EpbTableModel) this.fgrlineTable.getModel();
            int rowSelectedIndex = getModelIndex(fgrlineTable);

            BigDecimal fgrlineId;
            if (fgrlineTable.getSelectedRows() != null && fgrlineTable.getSelectedRows().length == 1 && rowSelectedIndex != -1) {

                Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);

                fgrlineId = new BigDecimal(valueMap.get("REC_KEY").toString());
            } else {
                fgrlineId = new BigDecimal(-1);

                return;
            }

            List<FgrlineBatch> list = (List<FgrlineBatch>) EpbApplicationUtility.getEntityBeanResultList(FgrlineBatch.class, "SELECT  * FROM FGRLINE_BATCH WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{fgrlineId}));
            if (list != null && list.size() > 0) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(list);
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Opens the source document in the application named by the header's source app code, in view
     * mode; it needs both the app code and the source key and returns silently otherwise.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode())) {
                return;
            } else if (componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Opens the header's MPS record in MPSN in view mode; without an MPS key it does nothing.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getMpsRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Opens the header's work order in WON in view mode; without a work-order key it does nothing.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("WON", parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Layout components created in initComponents; the text fields among them are bound to the
     * header bean or to name lookups there.
     */
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel createDateLabel;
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
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JLabel dfaxLabel;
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
    public javax.swing.JPanel fgrexpPanel;
    public javax.swing.JScrollPane fgrexpScrollPane;
    public javax.swing.JPanel fgrlineBatchPanel;
    public javax.swing.JScrollPane fgrlineBatchScrollPane;
    public javax.swing.JPanel fgrlinePanel;
    public javax.swing.JPanel fgrlinePanel2;
    public javax.swing.JScrollPane fgrlineScrollPane;
    public javax.swing.JPanel fgrrefPanel;
    public javax.swing.JScrollPane fgrrefScrollPane;
    public javax.swing.JLabel fgrtypeIdLabel;
    public javax.swing.JTextField fgrtypeNameTextField;
    public javax.swing.JScrollPane fgrwipScrollPane;
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public javax.swing.JTextField invPostKeyuTextField;
    public javax.swing.JLabel invPostkeyLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel mpsDocIdLabel;
    public javax.swing.JLabel mpsItemRecKeyLabel;
    public javax.swing.JLabel mpsRecKeyLabel;
    public javax.swing.JButton mpsViewSourceButton;
    public javax.swing.JLabel optIdLabel;
    public javax.swing.JTextField optNameTextField;
    public javax.swing.JLabel planQtyLabel;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JPanel qcmasPanel;
    public javax.swing.JScrollPane qcmasScrollPane;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel srcAppCodeLabel;
    public javax.swing.JLabel srcCustIdLabel;
    public javax.swing.JTextField srcCustNameTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JLabel srcItemRecKeyLabel;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JLabel stkIdProdLabel;
    public javax.swing.JTextField stkIdProdNameTextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JLabel storeIdLabel;
    public javax.swing.JTextField storeNameTextField;
    public javax.swing.JLabel suppIdLabel;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JTabbedPane tabbedPane1;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalStkQtyLabel;
    public javax.swing.JButton transferButton;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JButton viewSourceButton;
    public javax.swing.JPanel wipPanel;
    public javax.swing.JLabel woDocIdLabel;
    public javax.swing.JLabel woRecKeyLabel;
    public javax.swing.JLabel woTypeLabel;
    public javax.swing.JButton woViewSourceButton;
    public javax.swing.JLabel wotypeIdLabel;
    public javax.swing.JTextField wotypeNameTextField;

    /**
     * Builds the frame with a home variable filled from the shared session objects.
     */
    public FGRN() {
        this(null);
    }

    /**
     * Construction order is fixed: preInit fills the home variable that the converters and LOVs
     * read, initComponents creates and binds the components, and postInit wires models and modules
     * onto those components.
     */
    public FGRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }


    private void initComponents() {
        // The binding group, editable flag and header bean come first because most bindings below
        // refer to one of them.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Fgrmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        fgrmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        woDocIdLabel = new JLabel();
        woDocIdTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        optIdLabel = new JLabel();
        optIdTextField = new JTextField();
        optNameTextField = new JTextField();
        optIdLovButton = new GeneralLovButton();
        statusFlgTextField = new JTextField();
        woTypeLabel = new JLabel();
        woTypeComboBox = new GeneralSystemConstantComboBox();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        fgrtypeIdLabel = new JLabel();
        fgrtypeIdTextField = new JTextField();
        fgrtypeNameTextField = new JTextField();
        fgrtypeIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        woDocIdLovButton = new GeneralLovButton();
        planQtyLabel = new JLabel();
        planQtyTextField = new JTextField();
        stkIdProdLabel = new JLabel();
        stkIdProdTextField = new JTextField();
        stkIdProdNameTextField = new JTextField();
        wotypeIdLabel = new JLabel();
        wotypeIdTextField = new JTextField();
        wotypeNameTextField = new JTextField();
        wotypeIdLovButton = new GeneralLovButton();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new JTextField();
        dcityIdLovButton = new GeneralLovButton();
        dstateIdTextField = new JTextField();
        dstateNameTextField = new JTextField();
        dstateIdLovButton = new GeneralLovButton();
        dcountryIdTextField = new JTextField();
        dcountryNameTextField = new JTextField();
        dcountryIdLovButton = new GeneralLovButton();
        dzoneIdTextField = new JTextField();
        dzoneNameTextField = new JTextField();
        dzoneIdLovButton = new GeneralLovButton();
        supplierAddrLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        systemReferencePanel = new JPanel();
        invPostkeyLabel = new JLabel();
        invPostKeyuTextField = new JTextField();
        mpsRecKeyLabel = new JLabel();
        mpsRecKeyTextField = new JTextField();
        woRecKeyLabel = new JLabel();
        woRecKeyTextField = new JTextField();
        mpsItemRecKeyLabel = new JLabel();
        mpsItemRecKeyTextField = new JTextField();
        srcAppCodeLabel = new JLabel();
        srcAppCodeTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcItemRecKeyLabel = new JLabel();
        srcItemRecKeyTextField = new JTextField();
        srcCustIdLabel = new JLabel();
        srcCustIdTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        viewSourceButton = new JButton();
        mpsDocIdLabel = new JLabel();
        mpsDocIdTextField = new JTextField();
        mpsViewSourceButton = new JButton();
        woViewSourceButton = new JButton();
        srcCustNameTextField = new JTextField();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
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
        tabbedPane1 = new JTabbedPane();
        fgrlinePanel = new JPanel();
        fgrlineSplitPane = new JSplitPane();
        fgrlinePanel2 = new JPanel();
        fgrlineEpbTableToolBar = new EpbTableToolBar();
        fgrlineScrollPane = new JScrollPane();
        fgrlineTable = new JTable();
        totalStkQtyLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        getTotalButton = new JButton();
        fgrlineBatchTabbedPane = new JTabbedPane();
        fgrlineBatchPanel = new JPanel();
        fgrlineBatchEpbTableToolBar = new EpbTableToolBar();
        fgrlineBatchScrollPane = new JScrollPane();
        fgrlineBatchTable = new JTable();
        clearBatchButton = new JButton();
        genBatchButton = new JButton();
        fgrrefPanel = new JPanel();
        fgrrefEpbTableToolBar = new EpbTableToolBar();
        fgrrefScrollPane = new JScrollPane();
        fgrrefTable = new JTable();
        qcmasPanel = new JPanel();
        qcmasEpbTableToolBar = new EpbTableToolBar();
        qcmasScrollPane = new JScrollPane();
        qcmasTable = new JTable();
        wipPanel = new JPanel();
        fgrwipEpbTableToolBar = new EpbTableToolBar();
        fgrwipScrollPane = new JScrollPane();
        fgrwipTable = new JTable();
        transferButton = new JButton();
        fgrexpPanel = new JPanel();
        fgrexpEpbTableToolBar = new EpbTableToolBar();
        fgrexpScrollPane = new JScrollPane();
        fgrexpTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The frame's close button does nothing on its own; the closing listener passes the
        // request to the header module's doExit instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("FGRN");
        setName("JInternalFrame");
        setPreferredSize(new Dimension(800, 650));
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

        // The toolbar follows the editable flag through this binding and the header status through
        // the next one.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        fgrmasSplitPane.setBorder(null);
        fgrmasSplitPane.setDividerLocation(231);
        fgrmasSplitPane.setDividerSize(4);
        fgrmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new Dimension(768, 664));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id field is display-only and is filled from the header bean through its
        // binding.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // READ_WRITE bindings keep each header field and its Fgrmas property in step both ways, so
        // the bring-up methods update the bean simply by calling setText on the fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new Dimension(120, 23));

        woDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woDocId}"), woDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // Name fields use READ bindings from their id field's text with a post-query converter, so
        // the name is looked up whenever the id text changes and never written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel");
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionTextField.setFont(new Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Department names are looked up with the home organisation supplied as an extra
        // where-clause column; employee, operation, store and source customer names below use the
        // same pattern.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        // The department LOV writes its first value into the department id field.
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // The supplier LOV writes the id at position 1 into the id field and its fourth value into
        // the supplier name field.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new Dimension(120, 23));
        optIdLabel.setMinimumSize(new Dimension(120, 23));
        optIdLabel.setName("vslIdLabel");
        optIdLabel.setPreferredSize(new Dimension(120, 23));

        optIdTextField.setFont(new Font("SansSerif", 0, 12));
        optIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optId}"), optIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, optIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        optIdLovButton.setSpecifiedLovId("WOOPT");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // The status field shows the header's status through the FGRMAS STATUS_FLG system constant
        // converter and never writes back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("FGRMAS","STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new Font("SansSerif", 1, 12));
        woTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new Dimension(120, 23));
        woTypeLabel.setMinimumSize(new Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The WO type combo is disabled; its value comes from the header bean and from
        // bringUpWorkOrderInformation.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("FGRMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woType}"), woTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12));
        // Unlike the other name fields, the store name binding is READ_WRITE from the store id
        // text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        fgrtypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        fgrtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fgrtypeIdLabel.setText("Type Id:");
        fgrtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setName("vslIdLabel");
        fgrtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        fgrtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        fgrtypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fgrtypeId}"), fgrtypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        fgrtypeNameTextField.setEditable(false);
        fgrtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        fgrtypeNameTextField.setName("deptNameTextField");
        fgrtypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, fgrtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), fgrtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Fgrtype_Description));
        bindingGroup.addBinding(binding);

        fgrtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        fgrtypeIdLovButton.setSpecifiedLovId("FGRTYPE");
        fgrtypeIdLovButton.setTextFieldForValueAtPosition1(fgrtypeIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background follows the stock id field's background through this
        // binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        woDocIdLovButton.setSpecifiedLovId("WOMAS");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new Font("SansSerif", 1, 12));
        planQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new Dimension(120, 23));
        planQtyLabel.setMinimumSize(new Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new Dimension(120, 23));

        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new Font("SansSerif", 0, 12));
        planQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new Dimension(150, 23));
        // The plan quantity is shown as text through a quantity-format number converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${planQty}"), planQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdProdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkIdProd}"), stkIdProdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkIdProdNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        wotypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new Dimension(120, 23));

        wotypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wotypeId}"), wotypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wotypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        // Basic information layout: two columns of 120-wide labels, with 80-wide id fields, name
        // fields taking the remaining width and 23-wide LOV buttons beside them, and the remark
        // area spanning both columns.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(woDocIdTextField, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(woDocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(wotypeNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(fgrtypeNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                    .addComponent(descriptionTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                                    .addComponent(docIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                                            .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(optNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdProdNameTextField, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addGap(25, 25, 25))))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 pixels high with 2-pixel gaps, and the remark area is 69 pixels high.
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
                    .addComponent(woDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(woTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdProdNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdProdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", 1, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new Font("SansSerif", 0, 12));
        daddrNameTextField.setName("shipIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new Font("SansSerif", 1, 12));
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setFont(new Font("SansSerif", 0, 12));
        daddress1TextField.setName("shipAddress1TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", 1, 12));
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", 1, 12));
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setFont(new Font("SansSerif", 0, 12));
        daddress2TextField.setName("shipAddress3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", 1, 12));
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", 1, 12));
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setFont(new Font("SansSerif", 0, 12));
        daddress3TextField.setName("shipCityIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", 1, 12));
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", 1, 12));
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setFont(new Font("SansSerif", 0, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", 1, 12));
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setFont(new Font("SansSerif", 0, 12));
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", 1, 12));
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setFont(new Font("SansSerif", 0, 12));
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", 1, 12));
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setFont(new Font("SansSerif", 0, 12));
        dphoneTextField.setName("shipFaxTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcityIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        // The city LOV fills city, state and country at positions 1 to 3, and its parameter id
        // follows the state field's text.
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new Font("SansSerif", 0, 12));
        dstateIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", 0, 12));
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        // The state LOV fills state and country, and its parameter id follows the country field's
        // text.
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", 0, 12));
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", 0, 12));
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier address LOV's parameter id follows the supplier id text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), supplierAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Delivery address layout: address lines and phone on the left, the address button and the
        // city, state, country, zone, postal code and fax fields on the right.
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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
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
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference layout: references 1 and 2 on the left, 3 and 4 on the right.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        invPostkeyLabel.setFont(new Font("SansSerif", 1, 12));
        invPostkeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostkeyLabel.setText("Inv Post Key:");
        invPostkeyLabel.setMaximumSize(new Dimension(120, 23));
        invPostkeyLabel.setMinimumSize(new Dimension(120, 23));
        invPostkeyLabel.setName("invPostkeyLabel");
        invPostkeyLabel.setPreferredSize(new Dimension(120, 23));

        invPostKeyuTextField.setEditable(false);
        invPostKeyuTextField.setFont(new Font("SansSerif", 0, 12));
        invPostKeyuTextField.setName("invPostKeyuTextField");
        invPostKeyuTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyuTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        woRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woRecKey}"), woRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mpsItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcCustIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCustId}"), srcCustIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new Font("SansSerif", 1, 12));
        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new Dimension(80, 23));
        viewSourceButton.setMinimumSize(new Dimension(80, 23));
        viewSourceButton.setPreferredSize(new Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        // The view-source button opens the document named by the source app code and source key.
        viewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        mpsDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsDocId}"), mpsDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        mpsViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        woViewSourceButton.setFont(new Font("SansSerif", 1, 12));
        woViewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/fgrn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setMaximumSize(new Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new Dimension(80, 23));
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new Font("SansSerif", 0, 12));
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), srcCustNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Customer","custId","name", false){
                                public void refreshAdditionalWhereClauseColumnPairs(){
                            getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                            getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                        }
        });
        bindingGroup.addBinding(binding);

        // System reference layout: source fields and their view button on the left; posting key,
        // work-order and MPS fields with their view buttons on the right.
        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostkeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsDocIdTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(invPostKeyuTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(woViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostkeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyuTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log layout: record key, creation and last-update dates on the left; time stamp, creator
        // and last updater on the right.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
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

        // The header panel stacks the five information panels with 2-pixel gaps, and the scroll
        // pane below wraps it.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 768, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 715, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(systemReferencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        fgrmasSplitPane.setTopComponent(scrollPane);

        tabbedPane1.setFont(new Font("SansSerif", 1, 12));
        tabbedPane1.setName("tabbedPane");

        fgrlinePanel.setName("taxDetailPanel");
        fgrlinePanel.setPreferredSize(new Dimension(761, 400));
        fgrlinePanel.setRequestFocusEnabled(false);

        fgrlineSplitPane.setBorder(null);
        fgrlineSplitPane.setDividerLocation(180);
        fgrlineSplitPane.setDividerSize(4);
        fgrlineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Placeholder model with no columns; postInit replaces it with an EpbTableModel.
        fgrlineTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrlineScrollPane.setViewportView(fgrlineTable);

        totalStkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkQtyLabel.setText("Qty:");

        // Yellow, read-only field for the total line stock quantity.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        getTotalButton.setFont(new Font("Arial", 1, 12));
        getTotalButton.setText("\u03a3");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new Dimension(23, 23));
        getTotalButton.setMinimumSize(new Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // The total button recomputes the sum of line stock quantities on demand; its tooltip
        // reads Total.
        getTotalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        GroupLayout fgrlinePanel2Layout = new GroupLayout(fgrlinePanel2);
        fgrlinePanel2.setLayout(fgrlinePanel2Layout);
        fgrlinePanel2Layout.setHorizontalGroup(
            fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, fgrlinePanel2Layout.createSequentialGroup()
                .addContainerGap(586, Short.MAX_VALUE)
                .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        fgrlinePanel2Layout.setVerticalGroup(
            fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, fgrlinePanel2Layout.createSequentialGroup()
                .addComponent(fgrlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrlineScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(fgrlinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Lines sit in the upper part of the vertical line split pane and the batch tab in the
        // lower part; postInit replaces the batch tab with a collapsible panel.
        fgrlineSplitPane.setLeftComponent(fgrlinePanel2);

        fgrlineBatchTabbedPane.setFont(new Font("SansSerif", 1, 12));

        fgrlineBatchPanel.setFont(new Font("SansSerif", 1, 12));
        fgrlineBatchPanel.setName("taxDetailPanel");
        fgrlineBatchPanel.setPreferredSize(new Dimension(761, 240));

        fgrlineBatchTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrlineBatchScrollPane.setViewportView(fgrlineBatchTable);

        clearBatchButton.setFont(new Font("SansSerif", 1, 12));
        clearBatchButton.setText("Clear Batch");
        clearBatchButton.setToolTipText(" Clear Batch");
        clearBatchButton.setMaximumSize(new Dimension(100, 23));
        clearBatchButton.setMinimumSize(new Dimension(100, 23));
        clearBatchButton.setPreferredSize(new Dimension(100, 23));
        clearBatchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearBatchButtonActionPerformed(evt);
            }
        });

        genBatchButton.setFont(new Font("SansSerif", 1, 12));
        genBatchButton.setText("Gen Batch");
        genBatchButton.setToolTipText("Generate Batch");
        genBatchButton.setMaximumSize(new Dimension(100, 23));
        genBatchButton.setMinimumSize(new Dimension(100, 23));
        genBatchButton.setPreferredSize(new Dimension(100, 23));
        // Gen Batch and Clear Batch act on the single selected line and are enabled only in
        // EDITING.
        genBatchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genBatchButtonActionPerformed(evt);
            }
        });

        GroupLayout fgrlineBatchPanelLayout = new GroupLayout(fgrlineBatchPanel);
        fgrlineBatchPanel.setLayout(fgrlineBatchPanelLayout);
        fgrlineBatchPanelLayout.setHorizontalGroup(
            fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
            .addGroup(fgrlineBatchPanelLayout.createSequentialGroup()
                .addComponent(fgrlineBatchEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(genBatchButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearBatchButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        fgrlineBatchPanelLayout.setVerticalGroup(
            fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrlineBatchPanelLayout.createSequentialGroup()
                .addGroup(fgrlineBatchPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(clearBatchButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genBatchButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fgrlineBatchEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(fgrlineBatchScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
        );

        fgrlineBatchTabbedPane.addTab("Batch", fgrlineBatchPanel);

        fgrlineSplitPane.setRightComponent(fgrlineBatchTabbedPane);

        GroupLayout fgrlinePanelLayout = new GroupLayout(fgrlinePanel);
        fgrlinePanel.setLayout(fgrlinePanelLayout);
        fgrlinePanelLayout.setHorizontalGroup(
            fgrlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineSplitPane, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrlinePanelLayout.setVerticalGroup(
            fgrlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrlineSplitPane, GroupLayout.DEFAULT_SIZE, 306, Short.MAX_VALUE)
        );

        // The tabs are Line, Ref, QC Status, WIP and Exp, in that order.
        tabbedPane1.addTab("Line", fgrlinePanel);

        fgrrefTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrrefScrollPane.setViewportView(fgrrefTable);

        GroupLayout fgrrefPanelLayout = new GroupLayout(fgrrefPanel);
        fgrrefPanel.setLayout(fgrrefPanelLayout);
        fgrrefPanelLayout.setHorizontalGroup(
            fgrrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrrefEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrrefScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrrefPanelLayout.setVerticalGroup(
            fgrrefPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrrefPanelLayout.createSequentialGroup()
                .addComponent(fgrrefEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrrefScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane1.addTab("Ref", fgrrefPanel);

        qcmasTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        qcmasScrollPane.setViewportView(qcmasTable);

        GroupLayout qcmasPanelLayout = new GroupLayout(qcmasPanel);
        qcmasPanel.setLayout(qcmasPanelLayout);
        qcmasPanelLayout.setHorizontalGroup(
            qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(qcmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(qcmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        qcmasPanelLayout.setVerticalGroup(
            qcmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(qcmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(qcmasScrollPane, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
        );

        tabbedPane1.addTab("QC Status ", qcmasPanel);

        fgrwipTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrwipScrollPane.setViewportView(fgrwipTable);

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer Wip");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        // The WIP transfer button opens TransferDialog through doTransferButtonActionPerformed.
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        GroupLayout wipPanelLayout = new GroupLayout(wipPanel);
        wipPanel.setLayout(wipPanelLayout);
        wipPanelLayout.setHorizontalGroup(
            wipPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrwipEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrwipScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addGroup(wipPanelLayout.createSequentialGroup()
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wipPanelLayout.setVerticalGroup(
            wipPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wipPanelLayout.createSequentialGroup()
                .addComponent(fgrwipEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fgrwipScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );

        tabbedPane1.addTab("WIP", wipPanel);

        fgrexpTable.setModel(new DefaultTableModel(
            new Object [][] {
            },
            new String [] {

            }
        ));
        fgrexpScrollPane.setViewportView(fgrexpTable);

        GroupLayout fgrexpPanelLayout = new GroupLayout(fgrexpPanel);
        fgrexpPanel.setLayout(fgrexpPanelLayout);
        fgrexpPanelLayout.setHorizontalGroup(
            fgrexpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fgrexpEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
            .addComponent(fgrexpScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
        );
        fgrexpPanelLayout.setVerticalGroup(
            fgrexpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fgrexpPanelLayout.createSequentialGroup()
                .addComponent(fgrexpEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fgrexpScrollPane, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        tabbedPane1.addTab("Exp", fgrexpPanel);

        fgrmasSplitPane.setRightComponent(tabbedPane1);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also follows the header status through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // The navigation toolbar sits above the header/detail split pane, both filling the width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(fgrmasSplitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                    .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(fgrmasSplitPane, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Binding the group last activates every binding above at once, after all components and
        // converters exist.
        bindingGroup.bind();
    }

    /**
     * Closing from the frame goes through the header module's doExit; exitUI, when it is called,
     * releases resources and disposes the frame.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt){
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Recomputes the quantity total when the total button is pressed.
     */
    private void getTotalButtonActionPerformed(ActionEvent evt) {
        calculateTotals();
    }

    /**
     * The button handlers below pass straight to the do methods, which hold the checks and error
     * handling.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    private void clearBatchButtonActionPerformed(ActionEvent evt) {
         doClearBatchButtonActionPerformed();
    }

    private void genBatchButtonActionPerformed(ActionEvent evt) {
          doGenBatchButtonActionPerformed();
    }

    private void viewSourceButtonActionPerformed(ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    private void mpsViewSourceButtonActionPerformed(ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }

    private void woViewSourceButtonActionPerformed(ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }
}
