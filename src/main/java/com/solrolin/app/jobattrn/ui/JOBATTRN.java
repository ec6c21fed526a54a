/*
 * Builds and runs an internal frame for one document made of a Jobattrmas header, bound field by
 * field to componentBindingSource, and a table of Jobattrline rows. The constructor runs preInit,
 * initComponents and postInit in that order. setParameters then opens a new, editable or view-only
 * record through OnlineDocumentHeaderModule. That module drives a cascading line module whose
 * overrides call back into this class to query lines by MAS_REC_KEY, seed new rows and handle cell
 * edits. Each cell edit passes through doColumnUpdated, which fills the dependent columns from
 * database lookups, writes the whole row back with setRow and recomputes the STK_QTY total.
 */
package com.solrolin.app.jobattrn.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.jobattrn.internal.JobattrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

import com.bririren.pst.entity.Jobattrmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Arrays;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Jobattrline;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
/**
 * The frame is both the window and its own view. Apart from the constructors, callers reach it
 * through the public methods near the top, getApplicationHomeVariable and the public component
 * fields that initComponents assigns. Everything else is private wiring, reached through the
 * anonymous module, listener, trigger and converter subclasses created in setupModules,
 * setupListeners, setupTriggers and initComponents, which call back into this instance through
 * JOBATTRN.this.
 */
public class JOBATTRN extends JInternalFrame implements EpbApplication {

    /**
     * Parameter name for the header record key. postSetParameters reads it as a BigDecimal. Null
     * or absent opens a blank new document, a value is sent to checkAndSynch as text, and any
     * other type raises a ClassCastException that is logged and shown instead of opening a
     * document.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Parameter name for the list of header keys used for record navigation. postSetParameters
     * hands this list to fillRecKeyList before it opens any document. When the caller gives no
     * list or an empty one, a one-item list holding REC_KEY is used instead.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Parameter name for the edit flag. Only a Boolean TRUE, together with a REC_KEY that passes
     * checkAndSynch, leads to doEdit. FALSE or null opens the record read-only, and a failed synch
     * opens a new document whatever this flag says.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Only MSG_ID_6 is looked up in this file. The text is the fallback used when no stored
     * message exists for that id.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * postSetParameters passes the literal id "MSG_ID_6" and its own literal fallback text to
     * getMessage, not this constant. Changing the constant's value alone therefore changes neither
     * what is looked up nor what is shown.
     */
    public static final String MSG_ID_6 = "Synch failed";
    /**
     * Returns the fixed code of this window. preInit uses it when it builds a fresh home variable
     * and also when it forces the app code on a copied one, so in both paths titles, stored
     * messages and settings are keyed by this code.
     */
    public String getAppCode(){
        return "JOBATTRN";
    }
    /**
     * Holds the parameter values this window accepts. preInit fixes its keys to REC_KEY,
     * REC_KEY_LIST and EDITABLE, and setParameters only overwrites keys that already exist, so the
     * key set never grows after construction. postSetParameters reads every value it needs from
     * here.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * The window's own home variable. Being final, it is never replaced; preInit and
     * overWriteApplicationHomeVariable copy values into it. The LOV buttons, table parameters,
     * concealed convertors, name converters, new-entity defaults and the title all read from it,
     * and rollStateMachine may change its home location.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance serves every *_NAME column of the line table, including the TO_ and
     * unit name columns. cleanUp closes it when the window exits, before the line table model is
     * cleaned.
     */
    private final JobattrlineRenderingConvertor jobattrlineRenderingConvertor = new JobattrlineRenderingConvertor();
    /**
     * Holds the DOCDATE setting. It starts as N, so rollStateMachine can still compare it if
     * customizeUI fails before reading the setting. Only the exact value Y locks the document date
     * of a record that already has an id.
     */
    private String docdateSysSetting = "N";
    /**
     * Assigned in setupModules. postSetParameters and formInternalFrameClosing call it, so if
     * setupModules fails it stays null and those calls end in a NullPointerException; in
     * postSetParameters that error is caught and shown.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * The ten analysis id fields and their buttons pair up by index. postInit gives each button
     * the home charset, org and location, initComponents gives it a GLANAID code and a target
     * field, and setupInputVerifiers validates each field against the button with the same index.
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
     * Shared editable flag, created in initComponents. postInit registers the header inputs with
     * it, it is passed to the header module, and a READ_WRITE binding ties its editable property
     * to the navigation toolbar's specifiedComponentAvailability.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    /**
     * Bound READ_WRITE to the header's docDate and registered with componentEditable. When DOCDATE
     * is Y, rollStateMachine makes it read-only in the EDITING state once the document has an id.
     */
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    /**
     * Besides its READ_WRITE binding to empId, this field feeds the employee name field.
     * setupTriggers adds a trigger that fills deptIdTextField from the employee record once the
     * entered id is found in the lookup list.
     */
    public JTextField empIdTextField;
    /**
     * customizeUI makes its post, undo-post, cancel, undo-cancel, purge and resequence items
     * visible. Its specifiedDocumentStatusFlg is bound to the header's statusFlg, so the menu
     * receives the current document status, the same value the toolbar gets.
     */
    public FunctionMenu functionMenu;
    /**
     * customizeUI hides its account voucher item and separator2. GeneralFunctionModule links the
     * rest of the menu to the header module.
     */
    public GeneralFunctionMenu generalFunctionMenu;
    /**
     * Receives the editable flag and the header status through two READ_WRITE bindings, and is
     * passed to the header module for record navigation. customizeUI hides its general input, cart
     * and transfer buttons and shows the first, last, next, previous and position controls.
     */
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Starts with an empty DefaultTableModel from initComponents. postInit replaces it with an
     * EpbTableModel through intrudeTableWithOfflineDataModel, and every later cast of getModel()
     * to EpbTableModel in this class depends on that having happened first.
     */
    public JTable jobattrlineTable;
    /**
     * Vertical split, with the scrolled header in the top slot and the line tabs below.
     * initComponents sets a 156-pixel divider location and a 4-pixel divider, and postInit then
     * passes the pane to customizeSplitPane.
     */
    public JSplitPane jobattrmasSplitPane;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    /**
     * Starts non-editable in initComponents and is registered with componentEditable in postInit.
     * Its text binds to the header's remark, and its background follows ref4TextField through a
     * READ_WRITE binding.
     */
    public JTextArea remarkTextArea;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Created first in initComponents and bound at its end. It is also handed to the header module
     * and to the script-generation function, and setupTriggers and bringUpEmpInformation search it
     * for the employee field's binding.
     */
    private BindingGroup bindingGroup;


    /**
     * Copies the given values into this window's own home variable instead of keeping the caller's
     * object.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The LOV buttons received plain values in postInit, so a later copy here does not reach
        // them. The department, employee and marking name converters read the home org at each
        // lookup, so they do see a new org copied in here.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys seeded in preInit (REC_KEY, REC_KEY_LIST, EDITABLE) are accepted; any other key is
     * silently ignored. The document is reloaded on every call, even when no key matched.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        // This method has no try block, so a null map throws NullPointerException straight to the
        // caller. A key that is present with a null value still overwrites the stored value with
        // null.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The reload reads the stored values, so a second call that sets only EDITABLE reopens the
        // key passed earlier. For example, a first call with REC_KEY 1234 and EDITABLE false, then
        // a call with only EDITABLE TRUE, opens record 1234 for editing if it synchs.
        postSetParameters();
    }

    public java.awt.Container getApplicationView() {
        // The frame itself is returned as the view; no separate panel is built for hosting.
        return this;
    }

    /**
     * This window returns no outputs to its caller.
     */
    public java.util.Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs before the components exist. With no caller-supplied home variable, it is built from
     * the shared session values for org, location, charset and user. With one, its content is
     * copied and the app code is forced to JOBATTRN, so this window's own code is used for titles,
     * messages and settings.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // The session's org, location, charset and user are passed together with
                // getAppCode(), so a window opened without a home variable works under the
                // logged-in session's values.
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // copyContent fills this window's own object, so the app-code override on the next
                // line changes only the copy and never the caller's home variable.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeds the accepted parameter names with null values. setParameters copies only keys
            // that already exist here, so a name not put here can never be set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            // The error is logged and shown but not rethrown, so the constructor continues into
            // initComponents with whatever the home variable holds at that point.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Runs after the components are created, so it can wire them. Errors are logged and shown
     * rather than thrown, and any step after the failing one is skipped.
     */
    private void postInit() {
        try {
            //set lov button property at post init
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
            // The general lookup buttons get the same three values as the analysis buttons. Plain
            // values are copied in now, so a later change to the home location, such as the one
            // rollStateMachine makes, does not reach these buttons.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every header input registered here is enabled or disabled together through
            // componentEditable. An input left off this list stays editable even when the document
            // is view-only.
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
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            // The date picker is registered here like the other inputs; in the EDITING state
            // rollStateMachine may still make it read-only afterwards when DOCDATE is Y and the
            // document already has an id.
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            // The remark area starts non-editable in initComponents; registering it here puts it
            // under the same editable flag as the other header inputs.
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            // This must come before the model is cast to EpbTableModel, because it is what
            // installs that model on the line table.
            EpbTableModel.intrudeTableWithOfflineDataModel(jobattrlineTable);
            // Five formatters are built once and shared by every column of the same kind, so
            // another quantity or date column can reuse an existing instance.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor =
                                         new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor =
                                         new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                                         new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor =
                                         new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor =
                                         new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);

            // The cost and transaction cost columns are shown through the unit-cost format only
            // when the home variable allows the named privilege; otherwise the value is hidden.
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor =
                                        new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            // Both concealed convertors wrap the same unit-cost formatter and differ only in the
            // name they check, COSTPRICE or TRNCOSTPRICE, so the two cost columns can be shown or
            // hidden separately.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor =
                                        new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);

            EpbTableModel epbTableModel = (EpbTableModel)jobattrlineTable.getModel();
            // The lookup-name columns all share one convertor, which fills each name from its line
            // code.
            epbTableModel.registerRenderingConvertor("DEPT_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TO_STKATTR1_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TO_STKATTR2_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TO_STKATTR3_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TO_STKATTR4_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TO_STKATTR5_NAME", jobattrlineRenderingConvertor);
            // Both unit name columns use the shared convertor. A STK_ID or PLU_ID edit also writes
            // them directly with the result of getUomName.
            epbTableModel.registerRenderingConvertor("UOM_NAME", jobattrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", jobattrlineRenderingConvertor);
            // Both date columns share the date-time formatter.
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE_DATE", dateTimeFormattingRenderingConvertor);
            // The key columns use the line-number format, the same as LINE_NO.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            // REC_KEY uses that format too, so the negative time-based key of a new row, such as
            // -1700000000000, is shown through it.
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // UOM_QTY and STK_QTY share one quantity formatter.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // UOM_RATIO gets its own ratio formatter rather than the quantity one.
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // The order below matters. Triggers, listeners, modules and editors are set up after
            // the table model and convertors exist. The user's UI properties are applied after
            // customizeUI so that saved preferences override its defaults.
            registerParameters(epbTableModel);
            // The title is built from the home variable here. rollStateMachine rebuilds it
            // whenever a header with a non-empty location becomes current.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation receives the binding group, which by now holds every header
            // binding built in initComponents.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers searches bindingGroup for the employee field's binding, so it depends
            // on initComponents having created that binding.
            setupTriggers();
            // setupListeners ties the totals to the line model's work events, so it needs the
            // EpbTableModel installed above.
            setupListeners();
            // customizeUI also reads the DOCDATE setting that rollStateMachine checks later.
            customizeUI();
            // setupModules assigns onlineDocumentHeaderModule. It has its own try block, so a
            // failure there does not stop setupEditors and the later steps, but the module then
            // stays null.
            setupModules();
            // Editors are registered on the same model that already carries the convertors and
            // parameters.
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input verifiers are added after applyUiProperties, once the user's saved properties
            // are in place.
            setupInputVerifiers();
            // The split pane is customised last, after the user's saved UI properties were
            // applied.
            EpbApplicationUtility.customizeSplitPane(jobattrmasSplitPane);
        } catch (Throwable t) {
            // A failure stops the remaining setup steps, but the frame is still constructed and
            // returned to the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Turns the parameters into a starting state. No record key opens a blank new document. A key
     * that fails checkAndSynch also falls back to a new document, after showing the MSG_ID_6
     * message. A key that synchs opens in edit mode only when EDITABLE is TRUE; otherwise it opens
     * read-only.
     */
    private void postSetParameters() {
        try {
            // REC_KEY must be a BigDecimal when present. Any other type throws ClassCastException,
            // and the error is shown instead of opening a document.
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A missing EDITABLE parameter means view-only. A non-Boolean value would throw
            // ClassCastException, which the catch below reports.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // The cast to List<BigDecimal> is unchecked, so the element type is not verified at
            // this point.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // An empty or absent REC_KEY_LIST becomes a one-item list holding REC_KEY, so
            // navigation always has at least one entry. When REC_KEY is also null, that entry is
            // null. When the caller passed an empty list, that same list object receives the
            // entry.
            if (recKeyList.size() == 0) {
                recKeyList.add(recKey);
            }
            // The key list must be loaded before doNew, doEdit or doView, so the toolbar
            // navigation reflects it from the first display.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A null REC_KEY opens a new document even when REC_KEY_LIST holds keys; those keys
            // stay in the navigation list loaded above.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed to the header module as text, so a BigDecimal of 1234 is sent
                // as "1234".
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // The stored message is looked up by home charset, home app code and the
                    // class's simple name, with the literal text as the fallback.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), JOBATTRN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    // The message comes before doNew, so the user is told about the failed synch
                    // before a blank document replaces the requested one.
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        // Only a synched record with EDITABLE TRUE reaches doEdit.
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        // A synched record without a TRUE EDITABLE is shown read-only.
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }
        } catch (Throwable t) {
            // Errors here include a REC_KEY or EDITABLE value of the wrong type and a null header
            // module. The document then keeps whatever state it had before this call.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupListeners() {
        try {
            // The listener is added to the DataModel behind the EpbTableModel, so this must run
            // after postInit installed that model on the line table.
            EpbTableModel epbTableModel = (EpbTableModel)jobattrlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Keeps the totals in step with the line data. Totals are cleared when a load or edit
            // is cancelled and recalculated when the work completes.
            dataModel.addDataModelListener(new DataModelAdapter(){
                public void dataModelWorkCancelled(DataModelEvent e) {
                    clearTotal();
                }
                public void dataModelWorkDone(DataModelEvent e) {
                    calculateTotals();
                }
            });
        } catch (Throwable t) {
            // If this fails, the totals no longer follow the model's work events; they are still
            // refreshed by the column edits that call calculateTotals.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void customizeUI() {
        try {
            // The post, cancel, purge and resequence functions, and the undo items for post and
            // cancel, are made visible explicitly.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            // General input, cart and transfer are hidden because this document does not use them,
            // while the record navigation controls stay visible.
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            // The navigation controls are made visible explicitly, whatever their default, since
            // setParameters may load several keys for the toolbar to move through.
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // The separator is hidden together with the voucher item so that no empty divider is
            // left in the menu.
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);

            // Load default DOCDATE setting.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A missing DOCDATE setting is treated as "N", so later checks never see null.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            // If loading the setting fails, docdateSysSetting keeps its initial N, so the document
            // date is never locked.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupModules() {
        try {
            // The anonymous overrides only forward to the JOBATTRN methods, so line behaviour is
            // changed in those methods rather than here.
            jobattrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) jobattrlineTable.getModel(), jobattrlineEpbTableToolBar, applicationHomeVariable, "JOBATTRLINE") {
                @Override
                public void doFactualQuery(java.util.Map<java.lang.String, java.lang.Object> referenceColumnToValueMapping) {
                    // Receives the header's reference values; doFactualQueryForJobattrline reads
                    // REC_KEY from them to load that header's lines.
                    JOBATTRN.this.doFactualQueryForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    // New rows start from the map built by
                    // doGetFactualNewColumnToValueMappingForJobattrline, which ties them to the
                    // header's REC_KEY.
                    return JOBATTRN.this.doGetFactualNewColumnToValueMappingForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(java.util.Map<java.lang.String, java.lang.Object> referenceColumnToValueMapping) {
                    // The editable columns are recomputed on each call from the DISABLEUOMRATIO
                    // setting.
                    return JOBATTRN.this.doGetFactualEditableColumnsForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, java.lang.String columnName, java.lang.Object value, java.util.Map<java.lang.String, java.lang.Object> currentColumnToValueMapping) {
                    // Each cell change arrives here with the row index, the column name, the new
                    // value and the row's current values, and is handed on unchanged.
                    JOBATTRN.this.doColumnUpdatedForJobattrline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void refreshCascadingModule(Map<String, Object> referenceColumnToValueMapping, OnlineDocumentHeaderModule.State state) {
                    super.refreshCascadingModule(referenceColumnToValueMapping, state);
                }
            };
            // The header module gets the line module in its cascade array, so header navigation
            // and state changes refresh the lines. The line module has to be built first because
            // it is passed in here.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{jobattrlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    // A new header comes from
                    // doGetFactualNewEntityInstanceForDocumentHeaderModule, filled with the home
                    // org, location, user, employee and department, status A, the current date and
                    // the default store.
                    return JOBATTRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose, so the shared name convertor and the line table
                    // model are released while the frame still exists.
                    JOBATTRN.this.cleanUp();
                    JOBATTRN.this.dispose();
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // super runs first, so the date lock and title update below come after the
                    // module's own handling of the new state.
                    super.rollStateMachine(state);
                    // with the system setting on, the date of a document that already has an id is locked
                    if (JOBATTRN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        // The id is read from docIdTextField, which shows the header's docId
                        // through its binding. A null, empty or whitespace-only id leaves the date
                        // picker as the module set it.
                        String docId = JOBATTRN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            // Only the picker is locked; the bound docDate value is left
                            // unchanged.
                            JOBATTRN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the current header becomes the home location, and
                    // the title is rebuilt to show it. Null or empty leaves the previous home
                    // location and title as they were.
                    if (JOBATTRN.this.componentBindingSource.getLocId() != null && !("".equals(JOBATTRN.this.componentBindingSource.getLocId()))) {
                        JOBATTRN.this.applicationHomeVariable.setHomeLocId(JOBATTRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(JOBATTRN.this, JOBATTRN.this.applicationHomeVariable);
                    }
                }
            };
            // Both menu modules act on the header module, so they are built only after it.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            // If building the modules fails, onlineDocumentHeaderModule may stay null, and
            // postSetParameters later reports a NullPointerException instead of opening a
            // document.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Publishes the home charset, org, location, app code and user as named parameters the given
     * table model can use. The values are read at the moment of the call, so a later change to the
     * home location is not seen until this is called again.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            // In the copied-home path, APP_CODE is JOBATTRN, because preInit forced the home app
            // code before this runs.
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        }
    }

    private void setupEditors() {
        try {
            // Every editor below is registered on the model of jobattrlineTable, so that table
            // must already exist when this runs.
            EpbTableModel lineEpbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            // When DEPT_ID changes, doColumnUpdated copies the code into DEPT_NAME for the name
            // convertor to resolve.
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable)); //NOI18N
            // PLU_ID uses the PLU variant of the lookup field; a new PLU_ID is resolved in
            // doColumnUpdated through getPluInvutl.
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable)); //NOI18N
            // STK_ID uses the STKMASINVINPUT list; a new stock id resets the line's description,
            // attributes and unit in doColumnUpdated.
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            // UOM uses the STKUOM list. A new unit makes doColumnUpdated look up the default ratio
            // from UOM_ID to it and recompute STK_QTY.
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable)); //NOI18N            
            // PROJ_ID uses the PROJMAS list, the same list as the header's project lookup button.
            lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            // Row-parameter editors take their parameter from the named column of the same row.
            // STKATTR1/2 look up by STK_ID, while STKATTR3-5 use their own STKATTRn_ID column, so
            // those columns need a value first.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID")); //NOI18N     
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID")); //NOI18N            
            // The TO_ columns use the same lookups as the plain ones; TO_PLU_ID takes the row's
            // STK_ID.
            lineEpbTableModel.registerEditorComponent("TO_PLU_ID", new TableModelRowParameterLovTextField("PLUMASALL2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID")); //NOI18N     
            lineEpbTableModel.registerEditorComponent("TO_STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID")); //NOI18N
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        // Each step is in one try, so if the convertor close throws, the table model cleanup is
        // skipped; the error is only logged and shown.
        try {
            // The shared convertor is closed before the line model is cleaned.
            jobattrlineRenderingConvertor.close();
            ((EpbTableModel)jobattrlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Column edits on the line table go to the shared doColumnUpdated with the line model. Its
     * errors are shown to the user and do not reach the cascading module.
     */
    private void doColumnUpdatedForJobattrline(int row, java.lang.String columnName, java.lang.Object value, java.util.Map<java.lang.String, java.lang.Object> currentColumnToValueMapping) {
        try {
            // The table model is passed in, so doColumnUpdated changes the table only through
            // setRow on the model it is given.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping,(EpbTableModel) jobattrlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

	/**
	 * Single header bean created in initComponents. Every header field binds to it, the header
	 * module receives it, rollStateMachine reads its locId, and
	 * bringUpRelatedInformationForDocumentLine passes it as the header of each line.
	 */
	private Jobattrmas componentBindingSource;
	/**
	 * Built in setupModules and passed to the header module inside its cascade array.
	 */
	private OnlineCascadingModule jobattrlineOnlineCascadingModule;
	private FunctionModule functionModule;
	private GeneralFunctionModule generalFunctionModule;
	/**
	 * Read-only and bound to docId; rollStateMachine reads its text to decide whether the document
	 * already has an id.
	 */
	public JTextField docIdTextField;
	/**
	 * The line toolbar passed to the line cascading module together with the table model.
	 */
	public EpbTableToolBar jobattrlineEpbTableToolBar;
    /**
     * This method reacts to an edit of one cell by copying the row, filling in the columns that
     * depend on the edited one, and writing the whole row back through setRow. The caller's map is
     * never changed. Any Throwable is logged and shown to the user rather than passed up.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Working on a copy means a lookup that fails part way never leaves the caller's map
            // half updated.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("DEPT_ID".equals(columnName)) {
            // The code itself is written into the name column. This matches the query, which also
            // selects DEPT_ID as DEPT_NAME.
            columnToValueMapping.put("DEPT_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
            columnToValueMapping.put("PROJ_NAME", value);
            // The row is written without recalculating totals, because no quantity changed.
            epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STK_ID".equals(columnName)) {
                // NAME is first set to the typed STK_ID, before getStkmas reads this map to look
                // up the stock master.
                columnToValueMapping.put("NAME", value);
                // getStkmas returns an empty Stkmas for a blank, unknown or failing id, so the
                // test below looks at getStkId and not only at null.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // An unknown stock id, or one that is null or empty, clears the description, the
                // PLU and every from/to attribute column, so no values from an earlier item are
                // left behind on the line.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                // NAME, set above to the typed id, is replaced by an empty string on this path.
                columnToValueMapping.put("NAME", "");
                // PLU_ID is emptied together with the description, since no item remains for a PLU
                // to match.
                columnToValueMapping.put("PLU_ID", "");
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                // The STKATTRn_ID columns are cleared as well, so getStkattr3Name to
                // getStkattr5Name below find no id and blank their names.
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
                // The TO_ columns are cleared only on this path; a known item leaves the TO_
                // values as they were.
                columnToValueMapping.put("TO_PLU_ID", "");
                columnToValueMapping.put("TO_STKATTR1", "");
                columnToValueMapping.put("TO_STKATTR2", "");
                columnToValueMapping.put("TO_STKATTR3", "");
                columnToValueMapping.put("TO_STKATTR4", "");
                columnToValueMapping.put("TO_STKATTR5", "");
                columnToValueMapping.put("TO_STKATTR1_NAME", "");
                columnToValueMapping.put("TO_STKATTR2_NAME", "");
                columnToValueMapping.put("TO_STKATTR3_NAME", "");
                columnToValueMapping.put("TO_STKATTR4_NAME", "");
                columnToValueMapping.put("TO_STKATTR5_NAME", "");
                } else {
                // A known item resets UOM_RATIO to 1 and uses the item's base unit for both UOM_ID
                // and UOM, so the stock quantity always equals the entered UOM quantity until the
                // unit is changed.
                columnToValueMapping.put("NAME", stkmas.getName());
                // MODEL comes from the stock master along with the name.
                columnToValueMapping.put("MODEL", stkmas.getModel());
                // PLU_ID takes the stock id itself, not a looked-up PLU.
                columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                // The attribute values are cleared while their ids come from the item, so any
                // earlier choices have to be picked again under the new item's attribute types.
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                // The attribute ids come from the item, so the STKATTR3 to STKATTR5 name lookups
                // later run under the new item's attribute types.
                columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                // UOM_ID and UOM both become the item's base unit, so the next UOM edit computes
                // its default ratio from this unit.
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                // Both unit name columns get getUomName of the base unit, which is an empty string
                // when the unit is blank or unknown.
                columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                columnToValueMapping.put("UOM", stkmas.getUomId());
                columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                // STK_QTY is computed after UOM_RATIO is put, because getStkQty reads the ratio
                // from this same map; a row without a BigDecimal UOM_QTY gets a null STK_QTY.
                columnToValueMapping.put("STK_QTY", getStkQty(columnToValueMapping));
                }
                // The attribute names are refreshed on both paths, including when everything was
                // just cleared, so the name columns always follow the values now in the row.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // The row is written once, after all dependent columns are filled.
                epbTableModel.setRow(row, columnToValueMapping);
                // calculateTotals reads the rows from the table model, not from this map, so it
                // has to follow setRow.
                calculateTotals();
                // This runs after setRow, so it works from a row that has already been written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                } else if ("NAME".equals(columnName)) {
                // A null STK_ID is treated as empty. A line without a stock item only has its PLU
                // cleared.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // Only an empty STK_ID clears PLU_ID; with a stock id the row is written with just
                // the NAME edit.
                if ("".equals(stkId)) {
                    columnToValueMapping.put("PLU_ID", "");
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                }
                // The NAME edit is written back as typed.
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STK_QTY".equals(columnName)) {
                // After a direct STK_QTY edit, the ratio is worked out again from the quantities
                // instead of the other way round.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
                // The total is refreshed because STK_QTY itself changed.
                calculateTotals();
                } else if ("UOM".equals(columnName)) {
                // As with DEPT_ID, the unit code is copied into UOM_NAME, where the name convertor
                // for that column resolves it.
                columnToValueMapping.put("UOM_NAME", value);
                // A new unit resets the ratio to that unit's default. STK_QTY is then derived from
                // UOM_QTY and that ratio, so the ratio must be in place before getStkQty runs.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                // The default ratio replaces whatever ratio the row had before, including one
                // typed by the user.
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                // With a null ratio from getDefaultUomRatio, getStkQty also returns null, so
                // STK_QTY is cleared.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("UOM_QTY".equals(columnName)) {
                // The UOM_QTY and UOM_RATIO edits both recompute STK_QTY before the totals are
                // updated.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("UOM_RATIO".equals(columnName)) {
                // A ratio edit keeps UOM_QTY and derives STK_QTY from it and the new ratio.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("PLU_ID".equals(columnName)) {
                // An empty PLU skips the lookup, but the attribute names are still refreshed
                // below.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                PluBean pluBean;
                if (!"".equals(pluId)) {
                    // Unlike bringUpPluId, which calls getPluallutl with N, this resolves the PLU
                    // through getPluInvutl with Y, for the home org and location.
                    pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // A PLU that does not resolve to a stock id leaves the row exactly as the user
                    // typed it.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    // MODEL comes from the PLU record.
                    columnToValueMapping.put("MODEL", pluBean.getModel());
                    // When a replacement PLU id is set, it is stored instead of the PLU that was
                    // typed. Otherwise the looked-up PLU id is stored, or "" if that is null.
                    columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
                    // STK_ID follows the PLU, so the line's item switches to the PLU's item.
                    columnToValueMapping.put("STK_ID", pluBean.getStkId());
                    // NAME becomes the PLU's name, replacing any description typed before.
                    columnToValueMapping.put("NAME", pluBean.getName());
                    // Attribute values and their ids come from the PLU, unlike a STK_ID edit,
                    // which blanks the values.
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
                    // The unit resets to the PLU's base unit and its name, as on a STK_ID edit.
                    columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                    columnToValueMapping.put("UOM", pluBean.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                    // STK_QTY is derived from the row's UOM_QTY and the ratio of 1 just put.
                    columnToValueMapping.put("STK_QTY", getStkQty(columnToValueMapping));
                    }
                }
                // Names are refreshed even when the PLU was blank or did not resolve, so they
                // match the attribute values the row now holds.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // STK_QTY may have changed above, so the total is refreshed.
                calculateTotals();
                // Related information is brought up after the row is written; with an empty PLU_ID
                // it does nothing.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                } else if ("TO_PLU_ID".equals(columnName)) {
                // This follows the same rules as PLU_ID but only fills the TO_ side of the line.
                // STK_ID, NAME and the unit are never changed here.
                String toPluId = columnToValueMapping.get("TO_PLU_ID") == null ? "" : (String) columnToValueMapping.get("TO_PLU_ID");
                PluBean pluBean;
                if (!"".equals(toPluId)) {
                    // The target PLU is resolved with the same call and flag as PLU_ID.
                    pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), toPluId, "Y");
                    // A PLU without a stock id leaves TO_PLU_ID and the TO_ attributes as they
                    // are.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    // The same replacement rule as for PLU_ID applies to the target PLU.
                    columnToValueMapping.put("TO_PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
                    columnToValueMapping.put("TO_STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("TO_STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("TO_STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("TO_STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("TO_STKATTR5", pluBean.getStkattr5());
                    columnToValueMapping.put("TO_STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("TO_STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("TO_STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("TO_STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("TO_STKATTR5", pluBean.getStkattr5());
                    }
                }
                // getToStkattr3Name to getToStkattr5Name use the row's source STKATTRn_ID, so
                // target names resolve under the source item's attribute types.
                getToStkattr1Name(columnToValueMapping);
                getToStkattr2Name(columnToValueMapping);
                getToStkattr3Name(columnToValueMapping);
                getToStkattr4Name(columnToValueMapping);
                getToStkattr5Name(columnToValueMapping);
                // No total is recomputed here, because neither quantity column changes on this
                // path.
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR1".equals(columnName)) {
                // Each attribute edit first refreshes that attribute's name, then matches a PLU to
                // the new combination of attributes.
                getStkattr1Name(columnToValueMapping);
                // bringUpPluId may replace PLU_ID in this map before setRow writes it.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR1".equals(columnName)) {
                // Edits on the target attributes drive the TO_PLU_ID lookup in the same way.
                getToStkattr1Name(columnToValueMapping);
                // bringUpToPluId may change TO_PLU_ID in the map before the row is written.
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR2".equals(columnName)) {
                getToStkattr2Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getToStkattr3Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getToStkattr4Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getToStkattr5Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                }
        } catch (Throwable throwable) {
            // The message goes both to the log and to the user, and the row keeps the values it
            // had before the edit.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called through the line module's doFactualQuery with the header's values; it reloads the
     * line table for that header.
     */
    private void doFactualQueryForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY counts as a header key; a missing map, a missing key or a
            // key of any other type makes the method return before the table is touched.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
            return;
            }
            // The line table's model must already be the EpbTableModel installed in postInit.
            EpbTableModel epbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            // Clearing the model first means lines from the previously shown header never mix with
            // the lines fetched for this one.
            epbTableModel.cleanUp();
            // The *_NAME aliases select the raw code a second time so that each name column starts
            // out holding the code and has its own slot in the row. Results are filtered by
            // MAS_REC_KEY equal to the header key and sorted by LINE_NO, then REC_KEY, so lines
            // that share a line number still come back in a stable order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("JOBATTRLINE", new String[]{"LINE_NO", "LINE_REF", "PLU_ID", "TO_PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "COST_PRICE", "DEPT_ID", "DEPT_ID AS DEPT_NAME",
                                                                                                                                                                                                                                                                                         "PROJ_ID", "PROJ_ID AS PROJ_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR1", "TO_STKATTR1 AS TO_STKATTR1_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR2", "TO_STKATTR2 AS TO_STKATTR2_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR3", "TO_STKATTR3 AS TO_STKATTR3_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR4", "TO_STKATTR4 AS TO_STKATTR4_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR5", "TO_STKATTR5 AS TO_STKATTR5_NAME",
                                                                                                                                                                                                                                                                                         "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                                                                                                                                                                                                                                                                                         "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE",
                                                                                                                                                                                                                                                                                         "CREATE_USER_ID", "LASTUPDATE",
                                                                                                                                                                                                                                                                                         "LASTUPDATE_USER_ID", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "TRN_COST_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null,
                                                              new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // When no SQL string is returned, the table stays empty after the clean-up above.
            if (sql == null) {
            return;
            }
            // query runs the assembled statement on the line model; no totals are computed here.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Supplies the editable line columns to the line module. The result depends only on the
     * DISABLEUOMRATIO setting, not on the reference values passed in.
     */
    private String[] doGetFactualEditableColumnsForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // These columns are always editable, whatever the settings say.
            String[] basic = new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "DEPT_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "PLU_ID", "TO_PLU_ID", "PROJ_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "TO_STKATTR1", "TO_STKATTR2", "TO_STKATTR3", "TO_STKATTR4", "TO_STKATTR5", "UOM", "UOM_QTY"};
            // UOM_RATIO and STK_QTY become editable only when the DISABLEUOMRATIO setting is not
            // exactly "Y". A missing setting, or any other value, enables them.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
            // With the setting exactly Y, UOM_RATIO and STK_QTY stay read-only, so quantities
            // change only through UOM_QTY, UOM, STK_ID or PLU_ID.
            return basic;
            }
            // The two extra columns are appended after the basic list. For example, 31 basic
            // columns give an array of 33, with UOM_RATIO at index 31 and STK_QTY at index 32.
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            // With the setting absent, the result is the basic columns plus UOM_RATIO and STK_QTY.
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure an empty array is returned rather than null, so callers can still iterate
            // over it.
            return new String[]{};
        }
    }

    /**
     * Gives the default column values for a line added under the current header; the line module
     * calls it through getFactualNewColumnToValueMapping.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A new map is built on each call, so rows never share a default map.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY are taken from the header's REC_KEY. This is the
            // same value that doFactualQueryForJobattrline later filters on through MAS_REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A header without REC_KEY gives null for both keys. A non-BigDecimal value throws
            // ClassCastException, and the catch then returns an empty map.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new line gets a negative, time-based key so it cannot clash with the positive keys
            // of stored lines. For example, a clock value of 1700000000000 ms gives
            // -1700000000000. Two lines created within the same millisecond would get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next line number is derived from the LINE_NO values already in the table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(jobattrlineTable, "LINE_NO");
            // The defaults keep the quantities consistent from the start: UOM_QTY 1 at UOM_RATIO 1
            // gives STK_QTY 1.
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            // COST_PRICE starts at 0 and TRN_COST_PRICE at BigDecimal.ZERO; whether they are shown
            // depends on the concealed convertors registered in postInit.
            BigDecimal costPrice = new BigDecimal("0");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure an empty map is returned instead of null, so the new row simply starts
            // without any defaults.
            return new HashMap<String, Object>();
        }
    }

    /**
     * Collects the line's item, attribute and unit values into a Jobattrline and asks the shared
     * utility for related information. doColumnUpdated calls it after a STK_ID or PLU_ID edit has
     * been written.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Nothing is brought up while the table model runs in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        
        // Missing keys default to -1. Missing strings default to "", and a missing UOM_RATIO
        // defaults to 1, so the line object built below never holds nulls in these fields.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String)columnToValueMapping.get("NAME");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String)columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String)columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String)columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String)columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String)columnToValueMapping.get("STKATTR5");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String)columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String)columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal)columnToValueMapping.get("UOM_RATIO");

        
        // Without a PLU_ID there is nothing to look up, so the related-information call is
        // skipped.
        if (pluId.equals("")) {
            return;
        }

        // The line object is built fresh on each call and is never put into the table.
        Jobattrline jobattrline = new Jobattrline();
        // recKey stays a BigDecimal, while the master and main keys are converted below.
        jobattrline.setRecKey(recKey);
        // The master and main keys are stored as BigInteger, so any fractional part is dropped. A
        // missing key becomes -1.
        jobattrline.setMasRecKey(masRecKey.toBigInteger());
        jobattrline.setMainRecKey(mainRecKey.toBigInteger());
        // Only item, name, attribute and unit fields are set; PLU_ID itself is not copied onto the
        // line object.
        jobattrline.setStkId(stkId);
        jobattrline.setName(name);
        jobattrline.setStkattr1(stkattr1);
        jobattrline.setStkattr2(stkattr2);
        jobattrline.setStkattr3(stkattr3);
        jobattrline.setStkattr4(stkattr4);
        jobattrline.setStkattr5(stkattr5);
        jobattrline.setUomId(uomId);
        jobattrline.setUom(uom);
        // The ratio defaults to 1 when the row has none, so the utility never receives a null
        // ratio.
        jobattrline.setUomRatio(uomRatio);
        // The filled line and the current header are passed to the shared utility, which fills
        // related information into this window.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, jobattrline, this);
    }

    /**
     * Works out TO_PLU_ID from the TO_ columns and writes the result back into the same map. Any
     * failure is logged and shown to the user, never thrown to the caller.
     */
    private void bringUpToPluId(Map<String, Object> columnToValueMapping) {
        try {
            // TO_PLU_ID is the value already in the row, including one just entered.
            String toPluId = columnToValueMapping.get("TO_PLU_ID") == null ? "" : (String) columnToValueMapping.get("TO_PLU_ID");
            // The source STK_ID is used, since the row has no target stock id of its own.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = columnToValueMapping.get("TO_STKATTR1") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR1");
            String toStattr2 = columnToValueMapping.get("TO_STKATTR2") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR2");
            String toStattr3 = columnToValueMapping.get("TO_STKATTR3") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR3");
            String toStattr4 = columnToValueMapping.get("TO_STKATTR4") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR4");
            String toStattr5 = columnToValueMapping.get("TO_STKATTR5") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR5");

            // A blank TO_PLU_ID skips the record check and goes straight to the lookup by stock id
            // and attributes below.
            if (toPluId == null || "".equals(toPluId)) {
            } else {
                String setFlg = "N";
                // The entered code is read through getPluallutl with N, the same call bringUpPluId
                // uses.
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), toPluId, setFlg);
                // The reuse branch returns at once, so the lookup by stock id below runs only when
                // this condition is false. A "*" in a TO_STKATTR value is compared as an empty
                // string against the looked-up record.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // If the record has no replacement id, the entered TO_PLU_ID is kept.
                    // TO_PLU_ID is written back only when the two differ, which avoids a needless
                    // column change.
                    String pluId = pluBean.getNewPluId() == null ? toPluId : pluBean.getNewPluId();
                    // pluId equals toPluId when the record has no replacement, so nothing is
                    // written then.
                    if (!pluId.equals(toPluId)) {
                        columnToValueMapping.put("TO_PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            // A blank STK_ID clears TO_PLU_ID to null. With a stock id, TO_PLU_ID is replaced only
            // when the lookup returns a non-empty id that differs from the current one, so a
            // failed lookup leaves the entered value in place.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("TO_PLU_ID", null);
            } else {
                // getPluId receives the home variable, the stock id, the five target attributes
                // and the current TO_PLU_ID.
                String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, toPluId);
                if (pluId != null && !pluId.equals("") && !pluId.equals(toPluId)) {
                    // For example, with TO_PLU_ID P1 entered and getPluId returning P2, TO_PLU_ID
                    // becomes P2; if it returns P1, an empty string or null, P1 stays.
                    columnToValueMapping.put("TO_PLU_ID", pluId);
                }
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }

    /**
     * Works out PLU_ID from STK_ID and STKATTR1 to STKATTR5, in place in the map. Errors are
     * logged and shown, not thrown.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // PLU_ID is the value already in the row; null becomes an empty string.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            // These locals read STKATTR1 to STKATTR5, not the TO_ columns.
            String toStattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            // A blank PLU_ID skips the record check and goes to the lookup by stock id below.
            if (pluId == null || "".equals(pluId)) {
            } else {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // This follows the same rules as the TO_PLU_ID check above, but reads PLU_ID and
                // the plain STKATTR1 to STKATTR5 columns. A "*" attribute is compared as an empty
                // string.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // With no replacement id, newPluId equals pluId and the map is left as it is.
                    String newPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                    if (!newPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            // A blank STK_ID clears PLU_ID to null. Otherwise PLU_ID is changed only when the
            // lookup returns a non-empty id that differs from it.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("PLU_ID", null);
            } else {
                // The lookup gets the stock id, the five source attributes and the current PLU_ID.
                String newPluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    // For example, with PLU_ID P1 and a returned P2, PLU_ID becomes P2; a returned
                    // P1, empty string or null leaves P1.
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }

    /**
     * Builds a new header that defaults to the home org, location, user, employee and department.
     * It starts with status 'A', today's date, and the default store of the home location.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // A fresh bean is returned on each call, so a new document never shares state with the
        // previous header.
        Jobattrmas model = new Jobattrmas();
        // The header starts in the home org and location; rollStateMachine later makes a non-empty
        // header location the home location.
        model.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        model.setLocId(this.applicationHomeVariable.getHomeLocId());
        model.setStatusFlg(new Character('A'));
        // The user id is the home user; the user name field then follows it through its READ
        // binding.
        model.setUserId(this.applicationHomeVariable.getHomeUserId());
        // The date carries the current time of day, not midnight.
        model.setDocDate(new Date(System.currentTimeMillis()));
        // The store is looked up for the home location when the header is created.
        model.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId()));
        model.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        // The home department is only the starting value; entering an employee can replace it
        // through bringUpEmpInformation.
        model.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        return model;
    }

    /**
     * Each text field is checked against the list of its lookup button. The field and button names
     * must pair up one to one.
     */
    private void setupInputVerifiers() {
        // This runs near the end of postInit, after the buttons received their charset, org and
        // location.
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
        // The general fields follow the same pairing: department, employee, project, vessel,
        // marking and store, each checked against its own button.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        // The store field is checked against the STOREMASLOC list its button uses.
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
    }

    /**
     * When the employee field changes to a value found in its list, the employee's department is
     * filled in.
     */
    private void setupTriggers() {
        // The listener is attached to the employee field's binding from initComponents, so that
        // binding must exist when this runs.
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // Text not found in the employee list is ignored, so a partly typed id leads to no
                // database read.
                if (JOBATTRN.this.empIdLovButton.getLov().validateFromResultList(JOBATTRN.this.empIdTextField.getText())) {
                    // bringUpEmpInformation turns triggers off while it sets the department.
                    JOBATTRN.this.bringUpEmpInformation();
                }
            }
        });
    }

    /**
     * Copies the department of the entered employee into the department field. Triggers on the
     * employee field are turned off during the update so that setting text does not fire the
     * listener again.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> m = null;
        
        try {
            // m stays null if turning triggers off fails, and the finally block then skips turning
            // them back on.
            m = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            
            // The id is read from the field, not from the header bean.
            String empId = this.empIdTextField.getText();
            // The org filter uses the home org, not the header's org.
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // A blank employee id or an unknown employee leaves the department unchanged. Triggers
            // are still restored in finally.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // The employee is read by EMP_ID within the home org, the same org filter the employee
            // name converter uses.
            EpEmp emp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (emp == null) {
                return;
            }

            
            // An empty department on the employee record never overwrites what the user already
            // entered.
            if (emp.getDeptId() != null && !"".equals(emp.getDeptId())) {
                this.deptIdTextField.setText(emp.getDeptId());
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        } finally {
            
            // Triggers are restored on every exit path, including the early returns and errors.
            if (m != null) {
                EpbApplicationUtility.turnOnUiTriggers(m);
            }
        }

    }

    /**
     * Computes the stock quantity from UOM_QTY and UOM_RATIO. It returns null if either is missing
     * or is not a BigDecimal, or if the calculation fails.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String STK_ID becomes null and is passed to the calculator as null.
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // The value is re-parsed from its string form with commas removed, which gives a new
            // BigDecimal.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal stkQty = null;
            // Both inputs must be present; for example, a row with UOM_QTY 5 and no UOM_RATIO
            // yields null, which the callers store as STK_QTY.
            if (uomQty != null && uomRatio != null) {
                // Calculator.getStkQty receives the stock id as well as the two quantities.
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }

            return stkQty;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return null;
        }
    }

    /**
     * Looks up the ratio from UOM_ID to UOM for the stock item in the home org. It returns null on
     * any error, after showing that error.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            // The org comes from the home variable at call time, not from the row.
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            // stkId, uomId and toUomId may each be null when the row holds no String there; they
            // are passed on unchanged.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            // A null ratio here becomes a null UOM_RATIO in the UOM branch, and getStkQty then
            // returns null for STK_QTY.
            return null;
        }
    }

    /**
     * Derives the unit ratio back from STK_QTY and UOM_QTY. It returns null if either quantity is
     * missing or the calculation fails.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = null;
            // Both quantities must be present; for example, STK_QTY set with a null UOM_QTY
            // returns null, which the STK_QTY branch stores as UOM_RATIO.
            if (stkQty != null && uomQty != null) {
                // The quantities are passed as UOM_QTY then STK_QTY, the reverse of the order they
                // are read in.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }

            return uomRatio;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return null;
        }
    }

    /**
     * Returns "" for a blank code, for an unknown code, or on any error. Errors here are swallowed
     * without logging or a message.
     */
    private String getUomName(String uom) {
        try {
            // Both null and the empty string return "" without a query.
            if (uom == null || "".equals(uom)) {
                return "";
            }

            // The unit is matched by UOM_ID alone, with no org condition.
            Stkuom row = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if (row == null) {
                return "";
            } else {
                // The stored name is returned as is, so a row with a null name gives null rather
                // than an empty string.
                return row.getName();
            }
        } catch (Throwable epbExceptionThrowable) {
            // Because the error is swallowed, a failed name lookup never interrupts the STK_ID and
            // PLU_ID edits that call this.
            return "";
        }
    }

    /**
     * Always returns a non-null Stkmas. An empty instance stands for a blank id, an unknown id, or
     * an error, so callers need no null check.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                // A blank or non-String STK_ID returns an empty bean without a query.
                return new Stkmas();
            }

            // The stock master is matched by STK_ID alone, with no org condition.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));

            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            // After an error the caller still gets an empty bean, which doColumnUpdated treats
            // like an unknown id.
            return new Stkmas();
        }
    }

    /**
     * Sets STKATTR1_NAME in the map. It is "" when the stock id or attribute is blank or no row
     * matches. On an error the column is left unchanged.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            // Non-String values count as missing, which blanks the name instead of failing on a
            // cast.
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            // Either value blank sets an empty name without a query.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }

            // Parameters follow the placeholder order: the attribute code first, then STK_ID.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));

            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            // On an error, STKATTR1_NAME keeps whatever value the map held before.
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }
    
    /**
     * Fills STKATTR2_NAME for a line row from STKMAS_ATTR2, keyed by both STKATTR2 and STK_ID. The
     * key is always written, so the name never keeps a stale value from an earlier attribute or
     * item.
     */
    private void getStkattr2Name(Map <String, Object> columnToValueMapping) {
        try {
            // A non-String value, including null, is treated as missing, so a wrongly typed value
            // gives an empty name and no cast error.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            
            // Either key being null or empty skips the query and blanks the name; a lookup with a
            // partial key is never made.
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                // The parameter order must match the placeholders: the attribute code first, then
                // STK_ID.
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, STKATTR2_NAME keeps its previous value in the map.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR3_NAME from STKATTR3_DTL. Unlike attributes 1 and 2, this lookup is keyed by
     * the row's STKATTR3_ID, not by STK_ID.
     */
    private void getStkattr3Name(Map <String, Object> columnToValueMapping) {
        try {
            // The id comes from STKATTR3_ID, which a STK_ID or PLU_ID edit sets from the item or
            // the PLU.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            
            // Both the attribute id and the code must be present, or the name is blanked without a
            // query.
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                // Parameters follow the placeholder order: STKATTR3 first, then STKATTR3_ID.
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, STKATTR3_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR4_NAME from STKATTR4_DTL, keyed by STKATTR4 and the row's STKATTR4_ID, with the
     * same blanking rules as the other attribute lookups.
     */
    private void getStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            // As for attribute 3, the key is the row's STKATTR4_ID rather than STK_ID.
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                // The trailing space in the SQL text does not change the query.
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, STKATTR4_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR5_NAME from STKATTR5_DTL, keyed by STKATTR5 and the row's STKATTR5_ID.
     */
    private void getStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                // Parameters follow the placeholder order: STKATTR5 first, then STKATTR5_ID.
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, STKATTR5_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Target-side counterpart that resolves TO_STKATTR1 against STKMAS_ATTR1 for the same STK_ID
     * and writes TO_STKATTR1_NAME. The source and target codes share the row's item.
     */
    private void getToStkattr1Name(Map <String, Object> columnToValueMapping) {
        try {
            // The target code is checked under the row's source STK_ID, since the TO_ side has no
            // stock id column.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("TO_STKATTR1") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR1") : null;
            
            // A missing item or target code blanks the target name without a query.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("TO_STKATTR1_NAME", "");
            } else {
                // This is the same STKMAS_ATTR1 query as getStkattr1Name, with TO_STKATTR1 as the
                // code.
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("TO_STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR1_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, TO_STKATTR1_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR2 against STKMAS_ATTR2 for the row's STK_ID into TO_STKATTR2_NAME.
     */
    private void getToStkattr2Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("TO_STKATTR2") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR2") : null;
            
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("TO_STKATTR2_NAME", "");
            } else {
                // This is the same query as for source attribute 2, with TO_STKATTR2 as the code.
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("TO_STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR2_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, TO_STKATTR2_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR3 into TO_STKATTR3_NAME. It reuses the row's STKATTR3_ID, so the source
     * and target codes must belong to the same attribute id.
     */
    private void getToStkattr3Name(Map <String, Object> columnToValueMapping) {
        try {
            // STKATTR3_ID is read from the source side, so a row whose STKATTR3_ID is blank always
            // gets an empty target name.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("TO_STKATTR3") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR3") : null;
            
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("TO_STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR3_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, TO_STKATTR3_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR4 into TO_STKATTR4_NAME under the row's shared STKATTR4_ID.
     */
    private void getToStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            // STKATTR4_ID is read from the source side, as for attribute 3.
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("TO_STKATTR4") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR4") : null;
            
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("TO_STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR4_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, TO_STKATTR4_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR5 into TO_STKATTR5_NAME under the row's shared STKATTR5_ID.
     */
    private void getToStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            // STKATTR5_ID is read from the source side, as for attributes 3 and 4.
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("TO_STKATTR5") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR5") : null;
            
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("TO_STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR5_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            // On an error, TO_STKATTR5_NAME keeps its previous value.
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /***************************************************************************/
    //UI HELPER METHODS GO HERE.
    /***************************************************************************/
    
    private void clearTotal() {
        // Blanks the total field. A failure is reported to the user instead of being thrown.
        try {
            // setText(null) empties the field, the same result calculateTotals gives for a table
            // without rows.
            totalQtyTextField.setText(null);
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Sums STK_QTY over every line in the table and shows the result in the quantity format.
     */
    private void calculateTotals() {
        try {
            // The table model is assumed to be an EpbTableModel. Any other model makes the cast
            // fail, and that failure is reported through the catch block.
            EpbTableModel epbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            
            // With no lines the field is left blank rather than showing a formatted zero.
            if (epbTableModel.getRowCount() == 0) {
                totalQtyTextField.setText(null);
                return;
            }
            
            // The sum starts at zero and grows row by row.
            BigDecimal totalQty = new BigDecimal("0");
            
            // getRowCount is read on each pass, so the loop follows the model as it stands.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Each row is read from the model as a column map, the same shape doColumnUpdated
                // writes with setRow.
                Map <String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only BigDecimal values are counted; null or other types add zero. The value is
                // rebuilt from its text with commas stripped, so for example 1200.50 and 3 give a
                // total of 1203.50.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                
                totalQty = totalQty.add(stkQty);
            }
            
            // The formatting comes from the shared quantity format, so the displayed rounding and
            // grouping follow that format, not the scale of the sum.
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalQty);
            
            // The field is written only here and in clearTotal.
            totalQtyTextField.setText(totalStkQtyString);
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    /**
     * The ten analysis labels show the texts Ana Id1 to Ana Id10 set in initComponents.
     */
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
    /**
     * The ten name fields are read-only; each follows its id field through a READ binding whose
     * converter asks the button with the same index.
     */
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    /**
     * Second header section, placed under the basic information panel.
     */
    public JPanel analysisInformationPanel;
    public JPanel basicInformationPanel;
    /**
     * Bound READ_WRITE to createDate but not editable.
     */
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
    public JPanel headerPanel;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    /**
     * Holds a single tab, Line, containing the line table panel.
     */
    public JTabbedPane itemJtabbed;
    public JPanel jobattrlinePanel;
    public JScrollPane jobattrlineScrollPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel markingLabel;
    public JTextField markingNameTextField;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    /**
     * Read-only and bound to the header's recKey.
     */
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    /**
     * Shows the status through SystemConstantConverter; its text binding to statusFlg is
     * READ_WRITE.
     */
    public JTextField statusFlgTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalQtyLabel;
    /**
     * Written only by clearTotal and calculateTotals; it is read-only with a yellow background.
     */
    public JTextField totalQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public JTextField vslNameTextField;
    
    /**
     * With no home variable, null is passed to preInit.
     */
    public JOBATTRN() {
        // Delegates to the main constructor, so preInit builds the home variable from the shared
        // session values.
        this(null);
    }
    
    /**
     * The order matters: preInit runs before initComponents builds and binds the Swing components,
     * and postInit runs only once they exist.
     */
    public JOBATTRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // The window's own object is returned, not a copy, so a caller that changes it changes
        // this window's home values.
        return applicationHomeVariable;
    }

    /**
     * Builds every component, its bindings and its layout. All bindings go into bindingGroup and
     * only take effect when bind() runs at the end, so any binding added after that call stays
     * inactive.
     */
    private void initComponents() {

        // Created before any widget, so every binding below can be added to it.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // The single entity that every header field reads from and writes to. The READ_WRITE
        // bindings below pair a property of this bean with the matching widget.
        componentBindingSource = new com.bririren.pst.entity.Jobattrmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        jobattrmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        ourRefLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        vslIdLabel = new javax.swing.JLabel();
        markingLabel = new javax.swing.JLabel();
        markingTextField = new javax.swing.JTextField();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        markingNameTextField = new javax.swing.JTextField();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        markingLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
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
        invPostKeyLabel = new javax.swing.JLabel();
        invPostKeyTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        jobattrlinePanel = new javax.swing.JPanel();
        jobattrlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        jobattrlineScrollPane = new javax.swing.JScrollPane();
        // The table is created here, but it gets an EpbTableModel only in postInit.
        jobattrlineTable = new javax.swing.JTable();
        totalQtyTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        // The frame can be closed, iconified, maximized and resized; closing itself is handled
        // through the listener below.
        setClosable(true);
        // Closing is routed through formInternalFrameClosing so the document module's exit logic
        // runs. With any other close operation the frame could close without doExit being called.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // postInit later sets the title from the home variable through setApplicationTitle.
        setTitle("JOBATTRN");
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing is acted on; the other six callbacks are empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // Closing is forwarded to formInternalFrameClosing, which calls the header
                // module's doExit.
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

        // Ties the toolbar's component availability to the editable flag in both directions, so
        // the toolbar and componentEditable always show the same state.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // Passes the document status flag to the navigation toolbar so its actions can depend on
        // the current record's status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        jobattrmasSplitPane.setBorder(null);
        // Gives the header 156 pixels at the top; the line tabs below take the rest of the split.
        jobattrmasSplitPane.setDividerLocation(156);
        jobattrmasSplitPane.setDividerSize(4);
        jobattrmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The header panel's preferred height (510) is taller than the 156-pixel top pane, so the
        // vertical scrollbar is always needed to reach the lower panels.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        // This preferred size is what the scroll pane measures. Lowering the height would cut off
        // the lower panels instead of letting them scroll.
        headerPanel.setPreferredSize(new java.awt.Dimension(600, 510));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Font style 1 is bold; labels use bold 12-point SansSerif, and fields use style 0, plain,
        // at the same size.
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id is shown but never typed; it changes only through the entity binding.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The binding is READ_WRITE, but the field is not editable, so its text follows the bean's
        // docId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // Binds the picker's date property to docDate in both directions.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The project id field writes to projId, and the name field below follows this field's
        // text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField"); // NOI18N

        // One-way: the name field follows whatever is in the project id field. The converter turns
        // that id into a project name, so the name updates on every keystroke or lookup selection.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        // Every lookup button loads the same zoom.png from the classpath. A missing resource makes
        // the ImageIcon constructor throw, and the constructor does not catch errors from
        // initComponents.
        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The lookup button writes the chosen value into position 1 of projIdTextField. The name
        // field then refreshes through the READ binding above.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        // The user id is shown, not typed; a new header gets the home user in
        // doGetFactualNewEntityInstanceForDocumentHeaderModule.
        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name follows the read-only user id field, so it changes only when the bound
        // entity's userId changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Our Ref is free text bound to ourRef, with no lookup button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        // The department field writes deptId; bringUpEmpInformation may also set its text when an
        // employee is entered.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is looked up in EpDept by deptId, limited to the home organisation.
        // The orgId condition is set inside the refresh hook, so each lookup uses the value
        // current at that moment rather than one captured at build time.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The DEPT list fills deptIdTextField, and the name then comes through the EpDept
        // converter above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Bound READ_WRITE to empId; the READ binding below feeds the name field from the same
        // text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name is looked up in EpEmp by empId, limited to the home organisation in
        // the same way as the department lookup.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The EMP list writes the chosen id into empIdTextField.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        storeIdLabel.setName("vslIdLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("deptIdTextField"); // NOI18N

        // storeId starts from the location's default store on a new header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setName("deptNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The store name comes from the factory's Storemas name query, which takes no extra where
        // clause, unlike the anonymous converters here.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The store lookup uses the STOREMASLOC list and fills storeIdTextField at position 1.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The status field shows the display value that SystemConstantConverter gives for the
        // STATUS_FLG code of JOBATTRMAS, not the raw code. Because the binding is READ_WRITE, the
        // same converter also converts in the other direction.
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("JOBATTRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel Id:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markingLabel.setText("Marking:");
        markingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        markingLabel.setName("shipFaxLabel"); // NOI18N
        markingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        markingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingTextField.setName("shipFaxTextField"); // NOI18N

        // Bound READ_WRITE to marking; the marking name follows below through a READ binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("deptIdTextField"); // NOI18N

        // Bound READ_WRITE to vslId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("deptNameTextField"); // NOI18N
        vslNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The vessel name comes from the factory's Vessel name query, keyed by the vessel id text.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        markingNameTextField.setEditable(false);
        markingNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markingNameTextField.setName("deptNameTextField"); // NOI18N
        markingNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The marking name is looked up in the Marking table by marking, limited to the home
        // organisation. The marking field binds to the entity's marking property, and this
        // read-only field shows only the looked-up name.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Marking", "marking", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The vessel lookup uses the MLVESSEL list and fills vslIdTextField.
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        markingLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        markingLovButton.setSpecifiedLovId("MARKING");
        // The MARKING list writes into markingTextField.
        markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Twenty columns and three rows give the area its preferred size inside remarkScrollPane.
        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remarks bind READ_WRITE to the entity. What the user can change still depends on the
        // editable flag of the text area.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // the remark area follows the background colour of the ref4 text field
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The area is placed inside its scroll pane, and the layout below sizes the scroll pane,
        // not the area.
        remarkScrollPane.setViewportView(remarkTextArea);

        // The basic information panel uses GroupLayout, so every component added below must appear
        // in both the horizontal and the vertical group.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The basic panel has two columns separated by an 18-pixel gap. The left column holds
        // document id, store, vessel, marking and our ref. The right column holds date, status,
        // user, employee, project and department. The remark row spans both columns.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(ourRefTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(markingTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(vslIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addComponent(vslNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                                            .addComponent(markingNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(projIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                            .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                            .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                            .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The two columns stack on their own inside one
        // parallel group, so rows on the left and right need not line up one to one.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(vslIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(markingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(markingLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ourRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // The analysis panel holds ten id/name/lookup triples: 1 to 5 on the left and 6 to 10 on
        // the right.
        analysisInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        // Bound READ_WRITE to anaId1; the same pattern repeats for anaId2 to anaId10.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        // The name field follows the id text through a READ binding, so a name is never written
        // back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Each analysis converter returns the lookup button for the same index. The name lookup
        // depends on that button's analysis id, so pairing field N with button M would show names
        // from the wrong analysis code.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Same pattern for index 2: name from anaId2TextField, resolved through anaId2LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 3 is paired with anaId3LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 4 is paired with anaId4LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 5 is paired with anaId5LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        // Labels 6 to 10 carry a 120 by 23 preferred size; labels 1 to 5 get the 120-pixel width
        // from the layout.
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 6 is paired with anaId6LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 7 is paired with anaId7LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 8 is paired with anaId8LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 9 is paired with anaId9LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Index 10 is paired with anaId10LovButton.
        binding.setConverter(new com.solrolin.epbpqr.converter.AnalysisPostQueryConverter() {
            public com.solrolin.epblovext.ui.AnalysisLovButton getFactualAnalysisLovButton(){
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // Analysis buttons use setSpecifiedGlanaId instead of setSpecifiedLovId.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        // The analysis code suffix matches the field index with two digits, GLANAID01 through
        // GLANAID10. Buttons are set up in odd-then-even order, but each one still gets its own
        // index.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // Position 1 of the button's result goes into anaId1TextField.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/jobattrn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        // Left group: labels, ids (80 pixels), names (stretchable, 152 pixels) and buttons (23
        // pixels). Then an 18-pixel gap and the same for indexes 6 to 10.
        javax.swing.GroupLayout analysisInformationPanelLayout = new javax.swing.GroupLayout(analysisInformationPanel);
        // The horizontal and vertical groups below must each contain all 40 analysis components:
        // ten labels, ten id fields, ten name fields and ten buttons.
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addComponent(anaName1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaName8TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName6TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );
        // Rows 1 and 2 pair left and right fields in one row group. Rows 3 to 5 and 8 to 10 stack
        // as two independent sequences.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                )
        );

        // Third header section, holding Reference1 to Reference4.
        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The four reference fields bind READ_WRITE to ref1 to ref4, with no lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // ref4TextField also drives the remark area's background through the binding set up
        // earlier.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference 1 and 2 sit on the left and 3 and 4 on the right. Labels are 120 and 145
        // pixels wide, and the text fields stretch.
        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // The right pair ends with a 25-pixel gap, the same right margin as the remark row and the
        // log panel.
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Reference 1 shares its row with 3, and reference 2 with 4; each row is 23 pixels high
        // with a 2-pixel gap.
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // Fourth and last header section, holding the record's keys, dates and user ids.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The leading spaces are part of the label text; with trailing alignment they do not move
        // the text's right edge.
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The creation and update dates come only from the entity, so their pickers are not
        // editable.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Bound READ_WRITE to createDate, but the picker is not editable, so the date follows the
        // bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Creator and last updater are shown from createUserId and lastupdateUserId, with no name
        // lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Bound READ_WRITE to lastupdate, for display only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        // The record key, time stamp and posting key are display-only. They still use READ_WRITE
        // bindings, so entity changes show here.
        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("recKeyLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The log panel pairs the key, date and posting-key column on the left with the time
        // stamp, creator and updater column on the right.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Labels on the left are 120 pixels and on the right 145, matching the reference panel, so
        // both sections line up.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                    .addComponent(invPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                            .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Four rows of 23 pixels with 2-pixel gaps; the posting key row has no right-hand partner.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // The header panel stacks four sections: basic, analysis, reference and log.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // Every section stretches to the full header width. The 787-pixel gap sets a minimum width
        // for the whole group.
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 787, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        // The sections stack at their preferred heights with 2-pixel gaps. The 510-pixel gap
        // matches the header's preferred height set earlier.
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 510, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header must sit inside the scroll pane before the scroll pane goes into the split
        // pane's top slot; the split pane shows only the scroll pane.
        scrollPane.setViewportView(headerPanel);

        jobattrmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemJtabbed.setName("Line2"); // NOI18N

        jobattrlinePanel.setName("taxDetailPanel"); // NOI18N
        // The line panel prefers 761 by 400 pixels; the split pane gives it whatever is left below
        // the 156-pixel divider.
        jobattrlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        jobattrlinePanel.setRequestFocusEnabled(false);

        // The table starts with no columns and no rows.
        jobattrlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table sits in its scroll pane, and the layout below sizes the scroll pane.
        jobattrlineScrollPane.setViewportView(jobattrlineTable);

        // The total field has a fixed yellow background and bold right-aligned text. It is not
        // editable, so it only shows a value.
        totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        javax.swing.GroupLayout jobattrlinePanelLayout = new javax.swing.GroupLayout(jobattrlinePanel);
        jobattrlinePanel.setLayout(jobattrlinePanelLayout);
        // The toolbar and the table's scroll pane span the full width, while the 80-pixel total
        // label and the 100-pixel total field sit at the right edge.
        jobattrlinePanelLayout.setHorizontalGroup(
            jobattrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jobattrlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addComponent(jobattrlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jobattrlinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // Vertically, the toolbar keeps its preferred height, the table takes the remaining space
        // from 369 pixels up, and a 2-pixel gap comes before the 23-pixel total row.
        jobattrlinePanelLayout.setVerticalGroup(
            jobattrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jobattrlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jobattrlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jobattrlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(jobattrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // The line panel is the only tab, titled "Line".
        itemJtabbed.addTab("Line", jobattrlinePanel);

        // In a vertical split the right component is placed at the bottom, under the header.
        jobattrmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu gets the same status flag as the navigation toolbar, so both react to
        // the same document status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        // The function menu comes first, then the general function menu.
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        // The menu bar belongs to this internal frame, not to the window that holds the desktop.
        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        // The content pane holds only the navigation toolbar and the split pane.
        getContentPane().setLayout(layout);
        // The navigation toolbar and the split pane both span the full width, at least 804 pixels
        // preferred.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jobattrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // The toolbar keeps its preferred height, and the split pane takes all remaining vertical
        // space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jobattrmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 617, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding gathered above at once. The entity values then fill the widgets,
        // and derived names and status text are computed.
        bindingGroup.bind();

    }
    // End of variables declaration
    
 private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // Hands closing to the document module. onlineDocumentHeaderModule must be assigned before
        // the user closes the frame, otherwise this call throws NullPointerException.
        onlineDocumentHeaderModule.doExit();
    }

}
