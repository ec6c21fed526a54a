/*
 * Builds a Swing internal frame that edits one document at a time: a header bean bound to form
 * fields, a line table whose rows carry stock quantity, stock value, adjustment value, new value
 * and unit costs, a store table under each line, and a store table for the header. Construction
 * runs preInit, initComponents and postInit in that order, and a later setParameters call opens a
 * record through the header module that postInit built. Three cascading table modules call back
 * into the private query, new-row, editable-column and column-updated methods, while the header
 * module drives state, saving and exit. Line edits recompute value or unit cost and refresh the
 * totals bar.
 */
package com.solrolin.app.valueadjn.ui;

import com.solrolin.app.valueadjn.internal.InvvaluelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.Invvaluemas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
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
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements the EpbApplication contract: callers read the app code, push a home variable and
 * parameters, and receive this frame itself as the view. Document behaviour is handed to module
 * objects built in setupModules, and those modules call back into the private methods of this
 * class for queries, defaults, editable columns and column updates.
 */
public class VALUEADJN extends JInternalFrame implements EpbApplication {

    /**
     * Accepted parameters. preInit seeds the three keys with null, and setParameters copies only
     * keys already present here, so any other key a caller sends is dropped. Values from an
     * earlier setParameters call stay in place when a later call omits that key.
     */
    private final Map<String,Object> parameterMap = new HashMap<String, Object>();
    /**
     * One home variable per frame, holding org, location, charset, user and app code. It is passed
     * to every lookup button, table editor, module and converter, and rollStateMachine may replace
     * its location with the open document's location, so later reads of the home location see that
     * value.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable ();
    /**
     * One rendering convertor instance is registered for the UOM name columns of the line table
     * and for the VALAREA_NAME column of both store tables; cleanUp closes it before the frame is
     * disposed.
     */
    private final InvvaluelineRenderingConvertor invvaluelineRenderingConvertor = new InvvaluelineRenderingConvertor ();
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
     * Created in initComponents and filled in postInit with every header input that may be edited.
     * Its editable property is bound to the navigation toolbar and the same bean is handed to the
     * header module, so one flag switches all registered inputs together.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane invvalueMasSplitPane;
    public JSplitPane invvaluelineSplitPane;
    public JTable invvaluelineStoreTable;
    public JTable invvaluelineTable;
    public JTable invvaluemasStoreTable;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTabbedPane storeTabbedPane;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton valareaIdLovButton;
    public JTextField valareaIdTextField;
    /**
     * Holds every binding created in initComponents and is bound once at the end of that method.
     * setupTriggers finds the employee binding in it, bringUpEmpInformation switches its triggers
     * off and on, and the header module and script generation receive it as well.
     */
    private BindingGroup bindingGroup;
    /**
     * Parameter key for the record key to open; postSetParameters casts its value to BigDecimal,
     * and a null value opens a new document.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Parameter key for the list of record keys used for navigation; its value is cast to a List
     * of BigDecimal.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Parameter key for the edit flag; its value is cast to Boolean, and a missing value means
     * view only.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default message texts. postSetParameters and doCartTransfer look messages up by the key
     * names MSG_ID_6 and MSG_ID_7 and pass the matching text as the fallback when no stored
     * message is found.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    @Override
    public String getAppCode() {
        return "VALUEADJN";
    }
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Hands the supplied variable and this frame's own instance to the shared copy utility.
        // The field is final, so the frame keeps the same object that its lookup buttons, modules
        // and converters already hold instead of taking the caller's reference.
        EpbApplicationUtility.copyApplicationHomeVariable (applicationHomeVariable, this.applicationHomeVariable);
    }
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Copies only keys that preInit already put in the map. For example a map holding REC_KEY
        // and an unknown key stores only REC_KEY. postSetParameters then runs once per call, after
        // all accepted values are in place, so the record opened reflects the whole map.
        for (String key : parameterMap.keySet ()) {
            if (this.parameterMap.containsKey (key)) {
                this.parameterMap.put (key, parameterMap.get (key));
            }
        }
        postSetParameters ();
    }
    @Override
    public Container getApplicationView() {
        // The frame itself is the view, so callers add this object directly to their desktop.
        return this;
    }
    @Override
    public Map<String, Object> getOutputs() {
        // This window hands no result values back, so callers receive null.
        return null;
    }
    /**
     * Runs before any component exists, so it touches only the home variable and the parameter
     * map. With no variable given it builds one from the shared session objects; otherwise it
     * copies the given content and then overwrites the home app code with this frame's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable (this.applicationHomeVariable, EpbSharedObjects.getOrgId (), EpbSharedObjects.getLocId (), EpbSharedObjects.getCharset (), EpbSharedObjects.getUserId (), getAppCode ());
            } else {
                EpbBeansUtility.copyContent (applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode (getAppCode ());
            }
            // These three null entries define which keys setParameters will accept; a key not
            // seeded here can never be set.
            parameterMap.put (PARAMETER_REC_KEY, null);
            parameterMap.put (PARAMETER_REC_KEY_LIST, null);
            parameterMap.put (PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger (this.getClass ().getName ()).log (EpbGlobalSetting.getLoggingLevel (), throwable.getMessage (), throwable);
            EpbExceptionMessenger.showExceptionMessage (throwable);
        }
    }
    /**
     * Must run after initComponents because every step reads components created there. It scopes
     * lookups, registers editable inputs, swaps the three tables to EpbTableModel with formatters
     * and parameters, then sets up title, script generation, triggers, menus, modules, editors,
     * user properties, input verifiers and split panes. Any failure stops the remaining steps; it
     * is logged and shown.
     */
    private void postInit() {
        try {
            // Each lookup button gets the home charset, location and org so its list of values is
            // filtered for this session. Values are read now, so a later location change made by
            // rollStateMachine is not pushed to these buttons here.
            anaId1LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId1LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId1LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId2LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId2LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId2LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId3LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId3LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId3LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId4LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId4LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId4LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId5LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId5LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId5LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId6LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId6LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId6LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId7LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId7LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId7LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId8LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId8LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId8LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId9LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId9LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId9LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId10LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId10LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId10LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            deptIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            deptIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            deptIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            empIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            empIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            empIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            projIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            projIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            projIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            suppIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            suppIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            suppIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            valareaIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            valareaIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            valareaIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            // Every input added here is switched on and off with the editable flag.
            // docIdTextField, statusFlgTextField, the name fields and the log fields are not
            // added, so they stay read-only as initComponents left them.
            componentEditable.addComponent (anaId1TextField);
            componentEditable.addComponent (anaId2TextField);
            componentEditable.addComponent (anaId3TextField);
            componentEditable.addComponent (anaId4TextField);
            componentEditable.addComponent (anaId5TextField);
            componentEditable.addComponent (anaId6TextField);
            componentEditable.addComponent (anaId7TextField);
            componentEditable.addComponent (anaId8TextField);
            componentEditable.addComponent (anaId9TextField);
            componentEditable.addComponent (anaId10TextField);
            componentEditable.addComponent (anaId1LovButton);
            // Adds the first analysis button to the editable set; the next calls add the rest of
            // the analysis buttons.
            componentEditable.addComponent (anaId1LovButton);
            componentEditable.addComponent (anaId2LovButton);
            componentEditable.addComponent (anaId3LovButton);
            componentEditable.addComponent (anaId4LovButton);
            componentEditable.addComponent (anaId5LovButton);
            componentEditable.addComponent (anaId6LovButton);
            componentEditable.addComponent (anaId7LovButton);
            componentEditable.addComponent (anaId8LovButton);
            componentEditable.addComponent (anaId9LovButton);
            componentEditable.addComponent (anaId10LovButton);
            componentEditable.addComponent (deptIdLovButton);
            componentEditable.addComponent (deptIdTextField);
            componentEditable.addComponent (docDateDatePicker);
            componentEditable.addComponent (empIdLovButton);
            componentEditable.addComponent (empIdTextField);
            componentEditable.addComponent (ourRefTextField);
            componentEditable.addComponent (projIdLovButton);
            componentEditable.addComponent (projIdTextField);
            componentEditable.addComponent (ref1TextField);
            componentEditable.addComponent (ref2TextField);
            componentEditable.addComponent (ref3TextField);
            componentEditable.addComponent (ref4TextField);
            componentEditable.addComponent (remarkTextArea);
            componentEditable.addComponent (suppIdLovButton);
            componentEditable.addComponent (suppIdTextField);
            componentEditable.addComponent (valareaIdLovButton);
            componentEditable.addComponent (valareaIdTextField);
            // Replaces the placeholder DefaultTableModel set in initComponents with an
            // EpbTableModel. The cast on the following lines depends on this call having run
            // first, otherwise it throws ClassCastException.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluelineTable);
            // Four formatters are built once and shared by all three tables, one each for line
            // numbers and keys, quantities, amounts and unit costs.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.UnitCost);
            EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel ();
            // The line query selects UOM as UOM_NAME and UOM_ID as UOM_ID_NAME, so these columns
            // hold the raw codes and rely on this convertor for their display.
            epbTableModel.registerRenderingConvertor ("UOM_NAME", invvaluelineRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("UOM_ID_NAME", invvaluelineRenderingConvertor);
            // Key columns and the line number share the line-number format, so numeric keys
            // display in the same style as line numbers.
            epbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Cost columns use the unit-cost format, quantity uses the quantity format and value
            // columns the amount format; the TRN_ columns below follow the same pattern as their
            // plain counterparts.
            epbTableModel.registerRenderingConvertor ("STD_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("STK_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("ADJ_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("NEW_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("OLD_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("NEW_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_STK_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_ADJ_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_NEW_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_OLD_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_NEW_UNIT_COST", unitCostFormattingRenderingConvertor);
            // Gives the line model the home charset, org, location, app code and user as named
            // parameters.
            registerParameters (epbTableModel);
            // The line store table gets its own EpbTableModel with the same key and line
            // formatters, a quantity and amount format, and the shared convertor for VALAREA_NAME.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluelineStoreTable);
            EpbTableModel storeEpbTableModel = (EpbTableModel) invvaluelineStoreTable.getModel ();
            storeEpbTableModel.registerRenderingConvertor ("VALAREA_NAME", invvaluelineRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("STK_QTY", quantityFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("ADJ_VALUE", amountFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("TRN_ADJ_VALUE", amountFormattingRenderingConvertor);
            registerParameters (storeEpbTableModel);
            // The header store table needs only the key formatters and the VALAREA_NAME convertor,
            // matching the seven columns its query selects.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluemasStoreTable);
            EpbTableModel masStoreEpbTableModel = (EpbTableModel) invvaluemasStoreTable.getModel ();
            masStoreEpbTableModel.registerRenderingConvertor ("VALAREA_NAME", invvaluelineRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters (masStoreEpbTableModel);
            // The title is built from the home variable; rollStateMachine sets it again after
            // switching the home location.
            EpbApplicationUtility.setApplicationTitle (this, applicationHomeVariable);
            // Script generation is attached to the binding group, which initComponents has already
            // bound.
            EpbFunctionProvider.provideScriptGenerationFunctionFor (this, bindingGroup);
            // setupTriggers needs the bound binding group and the line model's data model, so it
            // must follow the table swap above.
            setupTriggers ();
            // customizeUI also loads the DOCDATE setting into docdateSysSetting, which
            // rollStateMachine reads on every state change.
            customizeUI ();
            // The modules must exist before any setParameters call, because postSetParameters
            // works only through onlineDocumentHeaderModule; since the constructor runs postInit,
            // they are ready once construction returns.
            setupModules ();
            // Editors are registered on the EpbTableModel instances created above, so this call
            // must come after the table swap.
            setupEditors ();
            // Per-user UI properties are applied to the whole frame after menus and modules have
            // set visibility, so stored user settings take effect last.
            EpbApplicationUtility.applyUiProperties (applicationHomeVariable.getHomeUserId (), this);
            setupInputVerifiers ();
            // Both split panes are customized; the call returns a map from each original side
            // component to the holder panel that replaced it.
            EpbApplicationUtility.customizeSplitPane (invvalueMasSplitPane);
            Map<Component, Component> mapping;
            // The store tab pane is looked up in the returned map, and its holder is cast to
            // SplitPaneComponentReplacingPanel before shrinking; any failure here is caught below
            // and shown.
            mapping = EpbApplicationUtility.customizeSplitPane (invvaluelineSplitPane);
            // start with the store tab pane collapsed through its holder panel
            ((SplitPaneComponentReplacingPanel) mapping.get (storeTabbedPane)).shrink ();
        } catch (Throwable throwable) {
            Logger.getLogger (this.getClass ().getName ()).log (EpbGlobalSetting.getLoggingLevel (), throwable.getMessage (), throwable);
            EpbExceptionMessenger.showExceptionMessage (throwable);
        }
    }
    /**
     * Defaults to N and is replaced by the DOCDATE setting in customizeUI. When it is Y,
     * rollStateMachine makes the document date read-only while editing a document that already has
     * an id.
     */
    private String docdateSysSetting = "N";
    /**
     * Drives the line table for the open header; created in setupModules.
     */
    private OnlineCascadingModule invvaluelineOnlineCascadingModule;
    /**
     * Drives the header-level store table; passed to the header module together with the line
     * module.
     */
    private OnlineCascadingModule invvaluemasStoreOnlineCascadingModule;
    /**
     * Drives the store rows under a line; attached to the line module as an audience rather than
     * to the header module.
     */
    private OnlineCascadingModule valuelineStoreOnlineCascadingModule;
    /**
     * Central controller for the header: new, view, edit, save, refresh, navigation and exit all
     * go through it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * The single Invvaluemas instance that every header binding reads and writes. The same
     * instance is passed to the header module, and this class reads status, location, record key,
     * VALAREA_ID and document date from it when deciding what to show or transfer.
     */
    private Invvaluemas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invvaluelineEpbTableToolBar;
    public EpbTableToolBar invvaluemasStoreEpbTableToolBar;
    public EpbTableToolBar storeEpbTableToolBar;

    /**
     * Opens the record named by the parameters. Values are cast to BigDecimal, Boolean and List; a
     * value of the wrong type throws ClassCastException, which is logged and shown with nothing
     * opened.
     */
    private void postSetParameters() {
        try {
            final BigDecimal recKey = parameterMap.get("REC_KEY")==null?null:(BigDecimal)parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE")==null?false:(Boolean)parameterMap.get("EDITABLE");
            // A missing list becomes a new empty list, but a supplied list is used as it is.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST")==null?new ArrayList<BigDecimal>():(List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            
            // When the list is empty the single key is added, so navigation always has one entry:
            // REC_KEY 5 with no list gives a list of just 5, and no parameters at all give a list
            // holding only null.
            if (recKeyList.isEmpty()){
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // A null key opens a blank new document; any other key is first checked and
            // synchronised by the header module.
            if (recKey==null){
                onlineDocumentHeaderModule.doNew();
            }else{
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // When synchronisation fails the user sees MSG_ID_6 and a new blank document is
                // opened in place of the requested one; the return skips the edit or view step.
                if (!synched){
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VALUEADJN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                
                // EDITABLE true opens the document in edit mode; false or missing opens it
                // read-only.
                if (editable){
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shows the posting, cancel, purge, resequence and lock items of the function menu and the
     * cart and navigation buttons, and hides the general input and transfer buttons and one
     * separator. It also loads the DOCDATE setting.
     */
    private void customizeUI(){
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.lockMenuItem.setVisible(true);
            functionMenu.undoLockMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
    
            batchFunctionMenu.batchAdjustValueMenuItem.setVisible(true);
            generalFunctionMenu.separator2.setVisible(false);
            // A missing setting is turned into N so that later equals calls on docdateSysSetting
            // never see null; a failure in the lookup leaves the earlier default N in place.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting==null?"N":docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds three cascading modules as anonymous subclasses that each forward to a private method
     * of this frame, then links them, builds the header module over two of them, and builds the
     * function, general and batch modules over the header module. The string given to each
     * cascading module names its table.
     */
    private void setupModules(){
        try {
            // Line module; it is the only one that also overrides getFactualFullEditableColumns.
            invvaluelineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluelineTable.getModel(), invvaluelineEpbTableToolBar, applicationHomeVariable, "INVVALUELINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualFullEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualFullEditableColumnsForInvvalueline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForInvvalueline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // Header store module, built on the header store table and its toolbar.
            invvaluemasStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluemasStoreTable.getModel(), invvaluemasStoreEpbTableToolBar, applicationHomeVariable, "INVVALUEMAS_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForInvvaluemasStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForInvvaluemasStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // Line store module, built on the table inside the collapsed store tab and its
            // toolbar.
            valuelineStoreOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)invvaluelineStoreTable.getModel(), storeEpbTableToolBar, applicationHomeVariable, "INVVALUELINE_STORE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VALUEADJN.this.doFactualQueryForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualNewColumnToValueMappingForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VALUEADJN.this.doGetFactualEditableColumnsForStoreOnlineCascadingModule(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VALUEADJN.this.doColumnUpdatedForStoreOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            
            // The line store module is chained under the line module rather than handed to the
            // header module, so its reference values are expected to come from a line row; its
            // new-row method reads MAIN_REC_KEY and REC_KEY from that reference mapping.
            invvaluelineOnlineCascadingModule.addAudience(valuelineStoreOnlineCascadingModule);
            
            // The header module manages the line and header store modules, the bound header bean,
            // the editable flag and the binding group, and calls back into this frame through the
            // overrides below.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                headerRecordNavigationToolBar, new OnlineCascadingModule[]{
                    invvaluelineOnlineCascadingModule, invvaluemasStoreOnlineCascadingModule}, componentBindingSource, componentEditable, 
                    bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return VALUEADJN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    VALUEADJN.this.cleanUp();
                    VALUEADJN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invvalueline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    final EpbTableModel epbTableModel = (EpbTableModel)invvaluelineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invvalueline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public boolean doCart() {
                    boolean isFinish = true;
                    VALUEADJN.this.doCartTransfer();
                    return true;
                }

                @Override
                public void refreshDocumentHeaderModule() {
                    super.refreshDocumentHeaderModule();
                    // locked documents may not get lines added or removed
                    if(VALUEADJN.this.componentBindingSource.getStatusFlg() != null && VALUEADJN.this.componentBindingSource.getStatusFlg().equals(new Character('L'))) {
                        invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(false);
                        invvaluelineOnlineCascadingModule.getAddButton().setVisible(false);
                    } else {
                        invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(true);
                        invvaluelineOnlineCascadingModule.getAddButton().setVisible(true);
                    } 
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)){
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length()>0){
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    if (VALUEADJN.this.componentBindingSource.getLocId() != null && !"".equals(VALUEADJN.this.componentBindingSource.getLocId())){
                    VALUEADJN.this.applicationHomeVariable.setHomeLocId(VALUEADJN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(VALUEADJN.this, VALUEADJN.this.applicationHomeVariable);
                        if(VALUEADJN.this.componentBindingSource.getStatusFlg() != null && VALUEADJN.this.componentBindingSource.getStatusFlg().equals(new Character('L'))) {
                            invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(false);
                            invvaluelineOnlineCascadingModule.getAddButton().setVisible(false);
                        } else {
                            invvaluelineOnlineCascadingModule.getDeleteButton().setVisible(true);
                            invvaluelineOnlineCascadingModule.getAddButton().setVisible(true);
                        } 
                }
                }
         
            };
            
            // The function and general modules share the header module, so menu actions act on the
            // document it currently holds.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch module starts with an empty key list and collects its targets from the
            // line table when asked.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<BigDecimal>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel)invvaluelineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invvalueline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Passes the current home charset, org, location, app code and user to the model. The values
     * are taken when this runs in postInit, so the model keeps them even if rollStateMachine later
     * changes the home location.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Registers lookup editors: PLU_ID, STK_ID and UOM on the line table, and VALAREA_ID on both
     * store tables. Each editor receives the home variable so its list is scoped to the session.
     */
    private void setupEditors(){
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel)invvaluelineTable.getModel();
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            final EpbTableModel storeEpbTableModel = (EpbTableModel)invvaluelineStoreTable.getModel();
            storeEpbTableModel.registerEditorComponent("VALAREA_ID", new GeneralLovTextField("VALAREA", applicationHomeVariable));
            final EpbTableModel masStoreEpbTableModel = (EpbTableModel)invvaluemasStoreTable.getModel();
            masStoreEpbTableModel.registerEditorComponent("VALAREA_ID", new GeneralLovTextField("VALAREA", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Releases the shared convertor and empties all three table models. A failure in one step
     * stops the rest; it is logged and shown.
     */
    private void cleanUp(){
        try {
            invvaluelineRenderingConvertor.close();
            ((EpbTableModel)invvaluelineTable.getModel()).cleanUp();
            ((EpbTableModel)invvaluelineStoreTable.getModel()).cleanUp();
            ((EpbTableModel)invvaluemasStoreTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Routes a line-table cell change into the shared handler together with the line model.
     */
    private void doColumnUpdatedForInvvalueline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (com.solrolin.epbdtm.controller.EpbTableModel) invvaluelineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reacts to an edited line cell. The row's current values are copied, derived fields are
     * filled on the copy, and setRow writes the whole copy back. Unlisted columns change nothing
     * here. Parse errors throw before setRow, so the row keeps its old values and the error is
     * logged and shown.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            BigDecimal verifyingValue ;
            // Working on a copy keeps the caller's mapping untouched until setRow writes the full
            // result at once.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("PLU_ID".equals(columnName)) {
                // When the PLU field is entered, fill in the item details from the PLU
                String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // The lookup uses the home org and location, which may be the document's
                    // location after rollStateMachine has run.
                    PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // A result is used only when it names a stock id; otherwise the row keeps what
                    // the user typed.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        // Both UOM name columns get the name looked up in STKUOM, or an empty
                        // string when there is none.
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        // NEW_VALUE is set to zero only when empty, so a value already on the row
                        // is kept.
                        if (columnToValueMapping.get("NEW_VALUE") == null || "".equals(columnToValueMapping.get("NEW_VALUE").toString())) {
                            columnToValueMapping.put("NEW_VALUE", BigDecimal.ZERO);
                        }
                    }
                }
                // The row is written even without a match, so the PLU the user typed stays in the
                // table.
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ADJ_VALUE".equals(columnName)) {
                // Commas are stripped before parsing, so 1,250.00 parses as 1250.00. A null value
                // skips the recalculation, but the row is still written back.
                verifyingValue = (columnToValueMapping.get("ADJ_VALUE") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    // Fills NEW_VALUE and NEW_UNIT_COST on the copy in place.
                    bringUpAdjValueInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
                // Totals are recalculated after setRow, so they read the row just written.
                calculateTotals();
            } else if ("NEW_UNIT_COST".equals(columnName)) {
                // Same parse rule as ADJ_VALUE; a numeric unit cost recalculates NEW_VALUE and
                // ADJ_VALUE.
                verifyingValue = (columnToValueMapping.get("NEW_UNIT_COST") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("NEW_UNIT_COST").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpNewUnitCostInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_ID".equals(columnName)) {
                // When the stock id field is entered, fill in the item details from the stock master
                Stkmas stkmas= getStkmas(columnToValueMapping);
                if (stkmas!= null && (stkmas.getStkId()!= null) && !"".equals(stkmas.getStkId())){
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // PLU_ID is overwritten with the stock id whenever a stock record is found.
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    if (columnToValueMapping.get("NEW_VALUE") == null || "".equals(columnToValueMapping.get("NEW_VALUE").toString())) {
                        columnToValueMapping.put("NEW_VALUE", BigDecimal.ZERO);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // When the uom field is entered, update uom name and ratio
                Object uomName = value;
                columnToValueMapping.put("UOM_NAME", uomName);
                // The ratio is looked up from the stock id, base UOM_ID and the chosen UOM; a
                // failed lookup stores null.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TRN_ADJ_VALUE".equals(columnName)) {
                // The TRN_ pair is recalculated the same way as the plain pair, but totals are not
                // refreshed because calculateTotals sums only the plain columns.
                verifyingValue = (columnToValueMapping.get("TRN_ADJ_VALUE") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("TRN_ADJ_VALUE").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpTrnAdjValueInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TRN_NEW_UNIT_COST".equals(columnName)) {
                // A numeric TRN_NEW_UNIT_COST recalculates TRN_NEW_VALUE and TRN_ADJ_VALUE from
                // STK_QTY and TRN_STK_VALUE.
                verifyingValue = (columnToValueMapping.get("TRN_NEW_UNIT_COST") == null)
                        ? null
                        : new BigDecimal (columnToValueMapping.get("TRN_NEW_UNIT_COST").toString().replaceAll(",", ""));
                if (verifyingValue != null) {
                    bringUpTrnNewUnitCostInformation(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the lines of the header named by REC_KEY. A missing or non-BigDecimal key returns
     * before the table is cleared, so the rows already shown stay in place.
     */
    private void doFactualQueryForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            // The model is emptied before the query, so a null SQL below leaves an empty table.
            EpbTableModel epbTableModel=(EpbTableModel) invvaluelineTable.getModel();
            epbTableModel.cleanUp();

            // Selects lines whose MAS_REC_KEY equals the header key, sorted by LINE_NO then
            // REC_KEY. The aliased copies UOM_NAME and UOM_ID_NAME feed the convertor registered
            // in postInit.
            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUELINE", new String[]{"LINE_NO" , "STK_ID" , "NAME" , "UOM_ID" , "STK_QTY" , "STK_VALUE" , "ADJ_VALUE" , "NEW_VALUE" , "STD_COST" , "NEW_UNIT_COST" , "OLD_UNIT_COST" , "BATCH_ID1" , "BATCH_ID2" , "BATCH_ID3" , "BATCH_ID4" , "SRN_ID" , "UOM" , "LINE_REF" , "PLU_ID" , "MODEL" , "REF1" , "REF2" , "REF3" , "REF4" , "REMARK" , "MAIN_REC_KEY" , "MAS_REC_KEY" , "REC_KEY" , "TIME_STAMP" , "UOM AS UOM_NAME" , "UOM_ID AS UOM_ID_NAME" , "TRN_STK_VALUE" , "TRN_ADJ_VALUE" , "TRN_NEW_VALUE" , "TRN_OLD_UNIT_COST" , "TRN_NEW_UNIT_COST" }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Chooses editable line columns from the header status. Status L allows only line number,
     * reference, value, unit cost, the four REF fields and remark; any other status also opens
     * batch, serial, model, name, PLU, stock and UOM.
     */
    private String[] doGetFactualEditableColumnsForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            // toString lets a Character L and a String L match alike; a missing status becomes an
            // empty string and falls into the wider list.
            String statusFlg = (referenceColumnToValueMapping.get("STATUS_FLG") == null) ? "" : referenceColumnToValueMapping.get("STATUS_FLG").toString();
            if (statusFlg.equals("L")) {
                return new String[]{"LINE_NO", "LINE_REF", "ADJ_VALUE", "NEW_UNIT_COST", "REF1", "REF2", "REF3", "REF4", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
            } else {
                return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "ADJ_VALUE", "NEW_UNIT_COST", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "STK_ID", "UOM", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    
    /**
     * The full editable set is fixed and equals the list returned for a status other than L.
     */
    private String[] doGetFactualFullEditableColumnsForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "ADJ_VALUE", "NEW_UNIT_COST", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "STK_ID", "UOM", "TRN_ADJ_VALUE", "TRN_NEW_UNIT_COST", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    
    /**
     * Builds defaults for a new line under the header in the reference mapping. Every amount and
     * cost starts at zero so the parsers in bringUpAdjValueInformation and calculateTotals get a
     * number rather than null.
     */
    private Map<String,Object> doGetFactualNewColumnToValueMappingForInvvalueline(Map<String,Object> referenceColumnToValueMapping) {
        try {
            Map<String,Object> columnToValueMapping=new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY.
            BigDecimal mainRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is a negative number taken from the current clock time.
            BigDecimal recKey=new BigDecimal(System.currentTimeMillis()* -1);
            // The next line number is computed by the shared utility from the LINE_NO column of
            // the line table.
            BigDecimal lineNo=com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluelineTable, "LINE_NO");
            BigDecimal stkQty = BigDecimal.ZERO;
            BigDecimal stkValue = BigDecimal.ZERO;
            BigDecimal adjValue = BigDecimal.ZERO;

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STK_VALUE", stkValue);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
            columnToValueMapping.put("STD_COST", BigDecimal.ZERO);
            columnToValueMapping.put("OLD_UNIT_COST", BigDecimal.ZERO);
            columnToValueMapping.put("NEW_UNIT_COST", BigDecimal.ZERO);

            columnToValueMapping.put("TRN_STK_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_ADJ_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_NEW_VALUE", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_OLD_UNIT_COST", BigDecimal.ZERO);
            columnToValueMapping.put("TRN_NEW_UNIT_COST", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * Loads the header store rows whose MAS_REC_KEY is the header key, sorted by REC_KEY. A
     * missing key returns before clearing; a null SQL leaves the table empty.
     */
    private void doFactualQueryForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            EpbTableModel epbTableModel=(EpbTableModel) invvaluemasStoreTable.getModel();
            epbTableModel.cleanUp();

            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUEMAS_STORE", new String[]{"LINE_NO","VALAREA_ID","VALAREA_ID AS VALAREA_NAME","REMARK","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null,null,new String[]{"REC_KEY"},new boolean[]{true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Line number, VALAREA_ID and remark are editable at any header status.
     */
    private String[] doGetFactualEditableColumnsForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "VALAREA_ID", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    
    /**
     * When VALAREA_ID changes, its value is also stored as VALAREA_NAME for the convertor to
     * render, and the row is written back; other columns change nothing.
     */
    private void doColumnUpdatedForInvvaluemasStoreOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel=(EpbTableModel) invvaluemasStoreTable.getModel();
            Map<String, Object> columnToValueMapping=new HashMap<String, Object>(currentColumnToValueMapping);

            if ("VALAREA_ID".equals(columnName)) {
                Object valareaName=value;
                columnToValueMapping.put("VALAREA_NAME", valareaName);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * New header store rows take the header key for MAIN_REC_KEY and MAS_REC_KEY, a negative
     * clock-based REC_KEY and the next line number of the header store table.
     */
    private Map<String,Object> doGetFactualNewColumnToValueMappingForInvvaluemasStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            Map<String,Object> columnToValueMapping=new HashMap<String, Object>();
            BigDecimal mainRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey=(BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey=new BigDecimal(System.currentTimeMillis()* -1);
            BigDecimal lineNo=com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluemasStoreTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * Loads the store rows whose MAS_REC_KEY matches the key of the reference row, sorted by
     * REC_KEY. A missing key returns before clearing; a null SQL leaves the table empty.
     */
    private void doFactualQueryForStoreOnlineCascadingModule(Map<String,Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey=((referenceColumnToValueMapping==null)?null:(referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)?(BigDecimal) referenceColumnToValueMapping.get("REC_KEY"):null);
            if (recKey==null) {
                return;
            }

            EpbTableModel epbTableModel=(EpbTableModel) invvaluelineStoreTable.getModel();
            epbTableModel.cleanUp();

            String sql=EpbApplicationUtility.getAssembledSqlForOracle("INVVALUELINE_STORE", new String[]{"LINE_NO","VALAREA_ID", "VALAREA_ID AS VALAREA_NAME", "ADJ_VALUE", "REMARK" , "MAIN_REC_KEY" , "MAS_REC_KEY" , "REC_KEY" , "TRN_ADJ_VALUE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null,null,new String[]{"REC_KEY"},new boolean[]{true});
            if (sql==null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Mirrors the header store handler for rows under a line: a VALAREA_ID change is copied into
     * VALAREA_NAME and the row is written back.
     */
    private void doColumnUpdatedForStoreOnlineCascadingModule(final int row, final String columnName, final Object newValue, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel tableModel = (EpbTableModel) invvaluelineStoreTable.getModel();
            
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            
            if ("VALAREA_ID".equals(columnName)) {
                columnToValueMapping.put("VALAREA_NAME", newValue);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Line number, VALAREA_ID, both adjustment values and remark are editable at any status.
     */
    private String[] doGetFactualEditableColumnsForStoreOnlineCascadingModule(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] mandatoryColumns = {"LINE_NO", "VALAREA_ID", "ADJ_VALUE", "TRN_ADJ_VALUE", "REMARK"};
            return mandatoryColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }
    
    /**
     * Defaults for a new store row under a line. MAIN_REC_KEY comes from the reference row's
     * MAIN_REC_KEY and MAS_REC_KEY from its REC_KEY, so the row points at both the header and the
     * line. Both adjustment values start at zero.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForStoreOnlineCascadingModule(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<>();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);            
            final BigDecimal lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluelineStoreTable, "LINE_NO");
            final BigDecimal adjValue = BigDecimal.ZERO;
            final BigDecimal trnAdjValue = BigDecimal.ZERO;
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
            columnToValueMapping.put("TRN_ADJ_VALUE", trnAdjValue);            
            
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<>();
        }
    }
    
    /**
     * Builds a blank header from the home variable: org, location, user, employee and department,
     * with status A and the current time as document date. Status A is the status doCartTransfer
     * requires.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        final Invvaluemas invvaluemas = new Invvaluemas();
        invvaluemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invvaluemas.setLocId(applicationHomeVariable.getHomeLocId());
        invvaluemas.setStatusFlg(new Character('A'));
        invvaluemas.setUserId(applicationHomeVariable.getHomeUserId());
        invvaluemas.setDocDate(new Date(System.currentTimeMillis()));
        invvaluemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invvaluemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return invvaluemas;
    }
    /**
     * Installs two triggers. A change to the employee field fills in the department once the value
     * is valid in the employee list, and each finished piece of work on the line data model, such
     * as a query, recomputes totals.
     */
    private void setupTriggers() {        
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // The employee value must pass the lookup's result list check; invalid or partial
                // input leaves the department alone.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {                
                    bringUpEmpInformation();
                }
            }
        });
                
        // The listener is attached to the EpbTableModel's data model, so postInit must have
        // swapped the line table's model first.
        final EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel();
        final DataModel dataModel = epbTableModel.getDataModel();
        
        dataModel.addDataModelListener(new DataModelAdapter() {
            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
    }
    
    /**
     * Adds validate-from-list checks to deptIdTextField, empIdTextField, projIdTextField,
     * suppIdTextField and the ten analysis fields, each against its own lookup button.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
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
    }
    
    /**
     * Fills the department from the employee record for the employee now in the field. Triggers on
     * empIdTextField bindings are switched off while it runs and switched back on in finally, even
     * after an early return or an error.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            
            // A blank employee returns at once; finally still turns the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            // Reads the employee by id within the home org using bound parameters.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }
            
            // The department is overwritten only when the employee record has a non-empty one;
            // otherwise the current department stays.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Looks up the conversion ratio for the row's stock from its base UOM_ID to the chosen UOM.
     * Each value that is not a String is passed as null. On failure the error is logged and shown
     * and null is returned.
     */
    private BigDecimal getDefaultUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            final String uomId = ((columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null);            
            final String toUomId = ((columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null);
            final BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            
            return uomRatio;                                   
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    /**
     * Returns the UOM name from STKUOM, or an empty string for a blank code, a missing record or
     * any error; errors here are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));

            if (stkuom == null) {
                return "";
            }
                        
            return stkuom.getName();
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Never returns null: a blank stock id, a missing record or an error all give an empty Stkmas,
     * so callers test its stock id instead. Errors are logged and shown.
     */
    private Stkmas getStkmas(final Map<String, Object> columnToValueMapping){
        try{
            final String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            if(stkId == null || "".equals(stkId)){
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if(stkmas != null){
                return stkmas;
            }else{
                return new Stkmas();
            }
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Stkmas();
        }
    }
    
    /**
     * Recomputes NEW_VALUE and NEW_UNIT_COST from an adjustment, writing into the given map.
     * ADJ_VALUE and STK_QTY must be present, since both are parsed at once; a parse error is
     * logged and shown and leaves the fields not yet written as they were.
     */
    private void bringUpAdjValueInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal adjValue = new BigDecimal((columnToValueMapping.get("ADJ_VALUE").toString()).replaceAll(",", ""));            
            BigDecimal stkQty = new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            // A non-zero adjustment sets the new value to stock value plus adjustment: STK_VALUE
            // 100 with ADJ_VALUE 20 gives NEW_VALUE 120.
            if (adjValue != null && adjValue.compareTo(BigDecimal.ZERO) != 0) {
                
                BigDecimal newValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", "")).add(adjValue);
                                                
                // A zero quantity sets the unit cost to zero, which avoids dividing by zero.
                if (stkQty != null && stkQty.compareTo(BigDecimal.ZERO) != 0) {                                        
                    
                    // Division keeps 9 decimals rounded toward zero: NEW_VALUE 120 over STK_QTY 3
                    // gives 40.000000000, and 110 over 3 gives 36.666666666.
                    BigDecimal newUnitCost = newValue.divide(new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", "")), 9, BigDecimal.ROUND_DOWN);
                    
                    columnToValueMapping.put("NEW_UNIT_COST", newUnitCost);
                    columnToValueMapping.put("NEW_VALUE", newValue);
                } else {                    
                    
                    columnToValueMapping.put("NEW_UNIT_COST", BigDecimal.ZERO);
                    columnToValueMapping.put("NEW_VALUE", newValue);
                }
            } else {                                                                                
                
                // A zero adjustment resets NEW_VALUE to STK_VALUE and leaves NEW_UNIT_COST
                // untouched.
                columnToValueMapping.put("NEW_VALUE", new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", "")));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Recomputes NEW_VALUE and ADJ_VALUE from an entered unit cost, treating any null input as
     * zero. For STK_QTY 4, NEW_UNIT_COST 2.5 and STK_VALUE 8, NEW_VALUE is 10.0 and ADJ_VALUE is
     * 2.0; with no quantity NEW_VALUE is 0 and ADJ_VALUE is minus the stock value.
     */
    private void bringUpNewUnitCostInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal newUnitCost = columnToValueMapping.get("NEW_UNIT_COST") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("NEW_UNIT_COST").toString()).replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            BigDecimal newValue = stkQty.multiply(newUnitCost);
            BigDecimal stkValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", ""));
            
            BigDecimal adjValue = newValue.subtract(stkValue);
            
            columnToValueMapping.put("NEW_VALUE", newValue);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
                    
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Same steps as bringUpAdjValueInformation on the TRN_ columns: TRN_STK_VALUE plus
     * TRN_ADJ_VALUE gives TRN_NEW_VALUE, divided by the shared STK_QTY at 9 decimals rounded
     * toward zero. TRN_STK_VALUE 50, TRN_ADJ_VALUE 10 and STK_QTY 4 give 60 and 15.000000000.
     */
    private void bringUpTrnAdjValueInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal trnAdjValue = new BigDecimal((columnToValueMapping.get("TRN_ADJ_VALUE").toString()).replaceAll(",", ""));            
            BigDecimal stkQty = new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            // A zero TRN adjustment resets TRN_NEW_VALUE to TRN_STK_VALUE and leaves
            // TRN_NEW_UNIT_COST as it was.
            if (trnAdjValue != null && trnAdjValue.compareTo(BigDecimal.ZERO) != 0) {
                
                BigDecimal trnNewValue = columnToValueMapping.get("TRN_STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("TRN_STK_VALUE").toString()).replaceAll(",", "")).add(trnAdjValue);
                                                
                // A zero quantity sets TRN_NEW_UNIT_COST to zero instead of dividing.
                if (stkQty != null && stkQty.compareTo(BigDecimal.ZERO) != 0) {                                        
                    
                    BigDecimal trnNewUnitCost = trnNewValue.divide(new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""))  , 9, BigDecimal.ROUND_DOWN);
                    
                    columnToValueMapping.put("TRN_NEW_UNIT_COST", trnNewUnitCost);
                    columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
                } else {                    
                    
                    columnToValueMapping.put("TRN_NEW_UNIT_COST", BigDecimal.ZERO);
                    columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
                }
            } else {                                                                                
                
                columnToValueMapping.put("TRN_NEW_VALUE", new BigDecimal((columnToValueMapping.get("TRN_STK_VALUE").toString()).replaceAll(",", "")));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Same steps as bringUpNewUnitCostInformation on the TRN_ columns, with the shared STK_QTY and
     * nulls read as zero: STK_QTY 3, TRN_NEW_UNIT_COST 5 and TRN_STK_VALUE 12 give TRN_NEW_VALUE
     * 15 and TRN_ADJ_VALUE 3.
     */
    private void bringUpTrnNewUnitCostInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal trnNewUnitCost = columnToValueMapping.get("TRN_NEW_UNIT_COST") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("TRN_NEW_UNIT_COST").toString().replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal trnNewValue = stkQty.multiply(trnNewUnitCost);

            BigDecimal stkValue = columnToValueMapping.get("TRN_STK_VALUE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("TRN_STK_VALUE").toString().replaceAll(",", ""));

            BigDecimal trnAdjValue = trnNewValue.subtract(stkValue);

            // Backfill
            columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
            columnToValueMapping.put("TRN_ADJ_VALUE", trnAdjValue);


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Turn on previously turned off UI-trigger bindings.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Blanks the four total fields, so an empty line table shows nothing rather than zeros.
     */
    private void clearTotal() {
        totalStkQtyTextField.setText(null);
        totalStkValueTextField.setText(null);
        totalAdjValueTextField.setText(null);
        totalNewValueTextField.setText(null);
    }

    /**
     * Sums quantity, stock value, adjustment value and new value over every line row and shows
     * each with the shared amount format, quantity included. Commas are stripped and null or empty
     * cells count as zero: rows with STK_QTY 1,000 and 250 total 1250. A non-numeric cell throws,
     * which is logged and shown, and the fields keep their previous text.
     */
    private void calculateTotals() {
        try {

            if (invvaluelineTable.getRowCount() == 0) {
                clearTotal();
                return;
            }
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalStkValue = BigDecimal.ZERO;
            BigDecimal totalAdjValue = BigDecimal.ZERO;
            BigDecimal totalNewValue = BigDecimal.ZERO;

            EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel();

            for (int i = 0; i < invvaluelineTable.getRowCount(); i++) {
                // Each row is read by index from the EpbTableModel using the table's row count as
                // the bound.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                BigDecimal stkValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("STK_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("STK_VALUE").toString().replaceAll(",", ""));
                BigDecimal adjValue = columnToValueMapping.get("ADJ_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", ""));
                BigDecimal newValue = columnToValueMapping.get("NEW_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("NEW_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("NEW_VALUE").toString().replaceAll(",", ""));

                totalStkQty = totalStkQty.add(stkQty);
                totalStkValue = totalStkValue.add(stkValue);
                totalAdjValue = totalAdjValue.add(adjValue);
                totalNewValue = totalNewValue.add(newValue);
            }

            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
            totalStkValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkValue));
            totalAdjValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAdjValue));
            totalNewValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNewValue));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferStoreButtonActionPerformed() {
        try {

            // Outside the EDITING state the transfer quietly does nothing.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Unsaved changes are saved first, and a failed save stops the transfer, so the dialog
            // always works on the stored document.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccess = onlineDocumentHeaderModule.doSave();

                if (!saveSuccess) {
                    return;
                }
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String valareaId = componentBindingSource.getValareaId();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // Without a stored record key or a non-empty VALAREA_ID there is nothing to transfer
            // into, and the method returns with no message.
            if (recKey == null) {
                return;
            }

            if (valareaId == null || "".equals(valareaId)) {
                return;
            }

            // The dialog receives the header key, VALAREA_ID and document date.
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("VALAREA_ID", valareaId);
            columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            TransferStoreDialog transferStoreDialog = new TransferStoreDialog(applicationHomeVariable, columnToValueMapping);
            transferStoreDialog.setLocationRelativeTo(null);
            transferStoreDialog.setVisible(true);

            // The cancelled flag is read after setVisible returns; a cancelled dialog leaves the
            // document as it was.
            if (transferStoreDialog.isCancelled()) {
                return;
            }

            // Refreshing reloads the header module's view and reapplies the status rules, and the
            // modified flag is then set so the header module treats the document as changed.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the cart transfer behind the same save and key checks as the store transfer, but first
     * requires status A. A null status also fails the check, because equals on a Character never
     * matches null, and shows MSG_ID_7.
     */
    private void doCartTransfer() {
        try {
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(),
                        VALUEADJN.class.getSimpleName(),
                        "MSG_ID_7",
                        "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }
            // Outside the EDITING state nothing happens and no message is shown.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Unsaved changes are saved first; a failed save ends the transfer.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccess = onlineDocumentHeaderModule.doSave();

                if (!saveSuccess) {
                    return;
                }
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String valareaId = componentBindingSource.getValareaId();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // Without a stored record key or a non-empty VALAREA_ID the method returns with no
            // message.
            if (recKey == null) {
                return;
            }

            if (valareaId == null || "".equals(valareaId)) {
                return;
            }

            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("VALAREA_ID", valareaId);
            columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            // The stock dialog receives the header key, VALAREA_ID and document date.
            TransferSktmasDialog transferStkmasDialog = new TransferSktmasDialog(applicationHomeVariable, columnToValueMapping);
            transferStkmasDialog.setLocationRelativeTo(null);
            transferStkmasDialog.setVisible(true);

            // A cancelled dialog leaves the document unchanged; otherwise the header module is
            // refreshed and marked modified.
            if (transferStkmasDialog.isCancelled()) {
                return;
            }

            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The fields below are created and laid out in initComponents; the total text fields are also
     * written by calculateTotals and clearTotal.
     */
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
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JPanel headerPanel;
    public javax.swing.JLabel invPostKeyLabel;
    public javax.swing.JTextField invPostKeyTextField;
    public javax.swing.JPanel invvaluelinePanel;
    public javax.swing.JScrollPane invvaluelineScrollPane;
    public javax.swing.JPanel invvaluemasStorePanel;
    public javax.swing.JScrollPane invvaluemasStoreScrollPane;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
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
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JScrollPane storeScrollPane;
    public javax.swing.JLabel suppIdLabel;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAdjValueLabel;
    public javax.swing.JTextField totalAdjValueTextField;
    public javax.swing.JLabel totalNewValueLabel;
    public javax.swing.JTextField totalNewValueTextField;
    public javax.swing.JLabel totalQtylLabel;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JLabel totalStkValueLabel;
    public javax.swing.JTextField totalStkValueTextField;
    public javax.swing.JButton transferStoreButton;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel valareaIdLabel;
    public javax.swing.JTextField valareaNameTextField;
    public javax.swing.JLabel vouPostKeyLabel;
    public javax.swing.JTextField vouPostKeyTextField;
    public javax.swing.JPanel voulinePanel2;
    public javax.swing.JPanel voulineanaPanel;

    /**
     * Passing null makes preInit build the home variable from the shared session objects.
     */
    public VALUEADJN() {
        this(null);
    }

    /**
     * The order matters: preInit prepares the home variable and parameter keys, initComponents
     * creates and binds the components, and postInit wires lookups, tables and modules onto them.
     */
    public VALUEADJN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the frame's own live home variable, so changes made through it reach every
        // component that holds it.
        return applicationHomeVariable;
    }

    /**
     * Creates every component, sets fonts, sizes and names, adds each binding to bindingGroup,
     * builds the GroupLayouts and binds the group as its last step.
     */
    private void initComponents() {

        // The binding group comes first because every binding created below is added to it.
        bindingGroup = new BindingGroup();

        // The editable flag and the header bean are created here so that the bindings below and
        // postInit use these same instances.
        componentEditable = new BooleanBean();
        componentBindingSource = new Invvaluemas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        invvalueMasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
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
        statusFlgTextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        valareaIdLabel = new JLabel();
        valareaIdTextField = new JTextField();
        valareaNameTextField = new JTextField();
        valareaIdLovButton = new GeneralLovButton();
        analysisInformationPanel = new JPanel();
        anaId3Label = new JLabel();
        anaId2Label = new JLabel();
        anaId1Label = new JLabel();
        anaId4Label = new JLabel();
        anaId5Label = new JLabel();
        anaId3TextField = new JTextField();
        anaId2TextField = new JTextField();
        anaId1TextField = new JTextField();
        anaId4TextField = new JTextField();
        anaId5TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId6Label = new JLabel();
        anaId7Label = new JLabel();
        anaId10Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId6TextField = new JTextField();
        anaId7TextField = new JTextField();
        anaId10TextField = new JTextField();
        anaId8TextField = new JTextField();
        anaId9TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaName10TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId6LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        referenceInformationPanel = new JPanel();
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
        vouPostKeyLabel = new JLabel();
        vouPostKeyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        invvaluelinePanel = new JPanel();
        invvaluelineSplitPane = new JSplitPane();
        voulinePanel2 = new JPanel();
        invvaluelineEpbTableToolBar = new EpbTableToolBar();
        invvaluelineScrollPane = new JScrollPane();
        invvaluelineTable = new JTable();
        totalQtylLabel = new JLabel();
        totalStkQtyTextField = new JTextField();
        totalStkValueLabel = new JLabel();
        totalStkValueTextField = new JTextField();
        totalAdjValueLabel = new JLabel();
        totalAdjValueTextField = new JTextField();
        totalNewValueLabel = new JLabel();
        totalNewValueTextField = new JTextField();
        transferStoreButton = new JButton();
        storeTabbedPane = new JTabbedPane();
        voulineanaPanel = new JPanel();
        storeEpbTableToolBar = new EpbTableToolBar();
        storeScrollPane = new JScrollPane();
        invvaluelineStoreTable = new JTable();
        invvaluemasStorePanel = new JPanel();
        invvaluemasStoreEpbTableToolBar = new EpbTableToolBar();
        invvaluemasStoreScrollPane = new JScrollPane();
        invvaluemasStoreTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();
        batchFunctionMenu = new BatchFunctionMenu();

        setClosable(true);
        // Closing does nothing by itself; the closing event goes through formInternalFrameClosing
        // to the header module's doExit.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("VALUEADJN");
        setName("JInternalFrame"); // NOI18N
        // Only the closing event is handled; the other frame events are left empty.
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

        // Ties the toolbar's component availability to the editable flag in both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar follows the document status, so its buttons can react to the current
        // STATUS_FLG.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        invvalueMasSplitPane.setBorder(null);
        invvalueMasSplitPane.setDividerLocation(132);
        invvalueMasSplitPane.setDividerSize(4);
        invvalueMasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // The document id is shown but not editable; rollStateMachine reads this field's text to
        // decide whether the document date may change.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        // The date picker starts read-only and is listed in the editable set in postInit;
        // rollStateMachine can make it read-only again when DOCDATE is Y.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N
        // A read-only binding from the project id text to the name field, whose converter looks up
        // the project name, so the name follows whatever id is typed.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name follows the user id text through a post-query converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new Dimension(120, 23));
        // Our Ref is stored on the header bean and is listed in the editable set.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        // The department name follows the id text through a post-query on EpDept by deptId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
    public void refreshAdditionalWhereClauseColumnPairs(){
        // Before each lookup the converter adds an orgId condition using the current home org, so
        // names resolve within that org.
        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
    }
});
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        // The employee name follows the id text through a post-query on EpEmp that is limited to
        // the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
    public void refreshAdditionalWhereClauseColumnPairs(){
        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
    }
});
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName("deptNameTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new Dimension(150, 23));
        // The supplier name follows the id text through a post-query on Supplier that is limited
        // to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
    public void refreshAdditionalWhereClauseColumnPairs(){
        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
    }
});
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // Status is display only: a read binding through a constant converter for
        // INVVALUEMAS.STATUS_FLG turns the stored flag into its display text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("INVVALUEMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // The remark area writes straight to the header bean and is listed in the editable set.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        valareaIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        valareaIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        valareaIdLabel.setText("Valarea Id:");
        valareaIdLabel.setMaximumSize(new Dimension(120, 23));
        valareaIdLabel.setMinimumSize(new Dimension(120, 23));
        valareaIdLabel.setName("vslIdLabel"); // NOI18N
        valareaIdLabel.setPreferredSize(new Dimension(120, 23));

        valareaIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        valareaIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${valareaId}"), valareaIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        valareaNameTextField.setEditable(false);
        valareaNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        valareaNameTextField.setName("deptNameTextField"); // NOI18N
        valareaNameTextField.setPreferredSize(new Dimension(150, 23));
        // The VALAREA name follows the id text through a post-query on Valarea that is limited to
        // the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, valareaIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), valareaNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Valarea", "valareaId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs(){
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        valareaIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        // The VALAREA lookup fills valareaIdTextField; doTransferStoreButtonActionPerformed and
        // doCartTransfer need the resulting header value.
        valareaIdLovButton.setSpecifiedLovId("VALAREA");
        valareaIdLovButton.setTextFieldForValueAtPosition1(valareaIdTextField);

        // Left column of 120-pixel labels with 80-pixel ids, 2-pixel gaps, stretching name fields
        // and 23-pixel lookup buttons; a second column after an 18-pixel gap holds the date,
        // status, user, employee and project rows.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addComponent(valareaIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(valareaIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(valareaNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                                                        .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)))
                                                .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addGap(82, 82, 82)
                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(valareaIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                    .addGap(18, 18, 18)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                    .addGap(2, 2, 2)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                                        .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                                                    .addGap(2, 2, 2)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                    .addGap(0, 0, 0))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                                    .addGap(25, 25, 25))))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
        );
        // Rows are 23 pixels high with 2-pixel gaps; the remark pane is 69 pixels, three rows
        // tall.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateDatePicker, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(valareaIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(valareaNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(valareaIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(valareaIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
        )
        );

        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("anaId3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("anaId2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("anaId4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("anaId5TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName3TextField.setName("anaName3TextField"); // NOI18N
        // Each analysis name field follows its id text through an analysis converter that is told
        // which lookup button it belongs to, so the lookup settings of that button are available
        // to the converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId3LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName2TextField.setName("anaName2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId2LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName1TextField.setName("anaName1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId1LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName4TextField.setName("anaName4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId4LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId5LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button is tied to its own numbered analysis id and fills its own analysis
        // text field.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId10Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId9Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("anaId6TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("anaId7TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("anaId10TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("anaId8TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("anaId9TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName6TextField.setName("anaName6TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId6LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName7TextField.setName("anaName7TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId7LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName10TextField.setName("anaName10TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId10LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName8TextField.setName("anaName8TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId8LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        anaName9TextField.setName("anaName9TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
binding.setConverter(new AnalysisPostQueryConverter() {
      public AnalysisLovButton getFactualAnalysisLovButton() {
          return anaId9LovButton;
                    }
                });
        bindingGroup.addBinding(binding);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        // Two side-by-side groups of five: analysis 1 to 5 on the left and 6 to 10 on the right,
        // each with a 120-pixel label, 80-pixel id, stretching name and 23-pixel button.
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
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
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
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );
        // Rows pair 1 with 6 and 2 with 7; then 3 to 5 and 8 to 10 run as two parallel stacks with
        // 2-pixel gaps.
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

        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // REF1 and REF2 sit on the left and REF3 and REF4 on the right, with 120- and 145-pixel
        // labels and 229-pixel fields.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)))
                .addGap(35, 35, 35))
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
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        )
        );

        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        // Creation date, creator, last update, updater, record key, time stamp and both post keys
        // are bound read-only fields in the log panel.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log panel in two label and field columns: dates and keys on the left, users, time stamp
        // and voucher post key on the right.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(invPostKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(vouPostKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(35, 35, 35))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        )
        );

        // Stacks the basic, analysis, reference and log panels with 2-pixel gaps at full width;
        // the scroll pane below lets the header scroll when the top pane is short.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 788, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        // The header scroll pane fills the top of the main vertical split, which starts with its
        // divider at 132 pixels.
        invvalueMasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        invvaluelinePanel.setName("taxDetailPanel"); // NOI18N
        invvaluelinePanel.setPreferredSize(new Dimension(761, 400));
        invvaluelinePanel.setRequestFocusEnabled(false);

        invvaluelineSplitPane.setBorder(null);
        // The line split starts with the line table above a 180-pixel divider and the store tab
        // below; postInit then shrinks the store side.
        invvaluelineSplitPane.setDividerLocation(180);
        invvaluelineSplitPane.setDividerSize(4);
        invvaluelineSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Empty placeholder model; postInit replaces it with an EpbTableModel before any data is
        // loaded.
        invvaluelineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invvaluelineScrollPane.setViewportView(invvaluelineTable);

        totalQtylLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalQtylLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtylLabel.setText("Qty:");

        // Totals use a yellow, bold, right-aligned, read-only field so they stand out from
        // editable input.
        totalStkQtyTextField.setBackground(new Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalStkValueLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalStkValueLabel.setText("Stk Value:");

        totalStkValueTextField.setBackground(new Color(255, 255, 0));
        totalStkValueTextField.setEditable(false);
        totalStkValueTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalStkValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAdjValueLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAdjValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAdjValueLabel.setText("Adj Value:");

        totalAdjValueTextField.setBackground(new Color(255, 255, 0));
        totalAdjValueTextField.setEditable(false);
        totalAdjValueTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAdjValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalNewValueLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNewValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalNewValueLabel.setText("New Value:");

        totalNewValueTextField.setBackground(new Color(255, 255, 0));
        totalNewValueTextField.setEditable(false);
        totalNewValueTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalNewValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        transferStoreButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transferStoreButton.setText("Transfer Store");
        transferStoreButton.setToolTipText("Transfer From Store");
        transferStoreButton.setMaximumSize(new Dimension(100, 23));
        transferStoreButton.setMinimumSize(new Dimension(100, 23));
        transferStoreButton.setPreferredSize(new Dimension(100, 23));
        // The button forwards to transferStoreButtonActionPerformed, which runs the guarded store
        // transfer.
        transferStoreButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferStoreButtonActionPerformed(evt);
            }
        });

        // Toolbar on top, line table in the middle, and a bottom row holding the transfer button
        // and the four total label and field pairs.
        GroupLayout voulinePanel2Layout = new GroupLayout(voulinePanel2);
        voulinePanel2.setLayout(voulinePanel2Layout);
        voulinePanel2Layout.setHorizontalGroup(
            voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(voulinePanel2Layout.createSequentialGroup()
                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, voulinePanel2Layout.createSequentialGroup()
                        .addComponent(transferStoreButton, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                        .addComponent(totalQtylLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkValueLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAdjValueLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAdjValueTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalNewValueLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalNewValueTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addComponent(invvaluelineScrollPane, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                    .addComponent(invvaluelineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        voulinePanel2Layout.setVerticalGroup(
            voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(voulinePanel2Layout.createSequentialGroup()
                .addComponent(invvaluelineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invvaluelineScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(voulinePanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(transferStoreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtylLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAdjValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAdjValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNewValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalNewValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        )
        );

        // In a vertical split the left component is the top one, so the line panel sits above the
        // store tab.
        invvaluelineSplitPane.setLeftComponent(voulinePanel2);

        storeTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        voulineanaPanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        voulineanaPanel.setName("taxDetailPanel"); // NOI18N
        voulineanaPanel.setPreferredSize(new Dimension(761, 240));

        // Placeholder model for the line store table, replaced in postInit.
        invvaluelineStoreTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        storeScrollPane.setViewportView(invvaluelineStoreTable);

        GroupLayout voulineanaPanelLayout = new GroupLayout(voulineanaPanel);
        voulineanaPanel.setLayout(voulineanaPanelLayout);
        voulineanaPanelLayout.setHorizontalGroup(
            voulineanaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(storeScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(voulineanaPanelLayout.createSequentialGroup()
                .addComponent(storeEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
                .addContainerGap())
        );
        voulineanaPanelLayout.setVerticalGroup(
            voulineanaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(voulineanaPanelLayout.createSequentialGroup()
                .addComponent(storeEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(storeScrollPane, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE))
        );

        // The line store table sits in a single Store tab beneath the lines.
        storeTabbedPane.addTab("Store", voulineanaPanel);

        invvaluelineSplitPane.setRightComponent(storeTabbedPane);

        GroupLayout invvaluelinePanelLayout = new GroupLayout(invvaluelinePanel);
        invvaluelinePanel.setLayout(invvaluelinePanelLayout);
        invvaluelinePanelLayout.setHorizontalGroup(
            invvaluelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invvaluelinePanelLayout.createSequentialGroup()
                .addComponent(invvaluelineSplitPane, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        invvaluelinePanelLayout.setVerticalGroup(
            invvaluelinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invvaluelinePanelLayout.createSequentialGroup()
                .addComponent(invvaluelineSplitPane, GroupLayout.DEFAULT_SIZE, 553, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The main tab pane has a Line tab and a Store tab; the second holds the header store
        // table.
        tabbedPane.addTab("Line", invvaluelinePanel);

        // Placeholder model for the header store table, replaced in postInit.
        invvaluemasStoreTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invvaluemasStoreScrollPane.setViewportView(invvaluemasStoreTable);

        GroupLayout invvaluemasStorePanelLayout = new GroupLayout(invvaluemasStorePanel);
        invvaluemasStorePanel.setLayout(invvaluemasStorePanelLayout);
        invvaluemasStorePanelLayout.setHorizontalGroup(
            invvaluemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(invvaluemasStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(invvaluemasStoreScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        invvaluemasStorePanelLayout.setVerticalGroup(
            invvaluemasStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invvaluemasStorePanelLayout.createSequentialGroup()
                .addComponent(invvaluemasStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invvaluemasStoreScrollPane, GroupLayout.DEFAULT_SIZE, 528, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Store", invvaluemasStorePanel);

        invvalueMasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu follows the document status so its items can react to the current
        // flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);

        menuBar.add(generalFunctionMenu);

        // The batch menu follows the document status in the same way.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), batchFunctionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(batchFunctionMenu);

        setJMenuBar(menuBar);

        // The navigation toolbar sits above the main split, which takes the remaining height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(invvalueMasSplitPane, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invvalueMasSplitPane, GroupLayout.DEFAULT_SIZE, 721, Short.MAX_VALUE))
        );

        // Binding runs after every binding has been added, so each one starts active and in step
        // with the header bean.
        bindingGroup.bind();
    }

    /**
     * Hands closing to the header module, which may call exitUI to clean up and dispose the frame.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * Discards the event and runs the guarded transfer logic.
     */
    private void transferStoreButtonActionPerformed(ActionEvent evt) {
        doTransferStoreButtonActionPerformed();
    }
}
