/*
 * Builds a Swing internal frame that edits one Clrbhmas header record and its Clrbhline lines, and
 * plugs into the host framework through EpbApplication. Construction runs preInit, initComponents
 * and postInit in that order. The first fills the home variable and the accepted parameter keys.
 * The second creates components and bean bindings against componentBindingSource. The third scopes
 * lookups, swaps in the line table model, builds the modules and installs editors, verifiers and
 * triggers. setParameters then drives OnlineDocumentHeaderModule to open a new, viewed or edited
 * record. Line edits return through OnlineCascadingModule to doColumnUpdatedForClrbhline, which
 * recomputes home amounts, and calculateTotals sums the signed cleared amounts.
 */
package com.solrolin.app.clrbhn.ui;

import com.solrolin.app.clrbhn.internal.ClrbhlineRenderingConvertor;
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
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Clrbhline;
import com.bririren.pst.entity.Clrbhmas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.util.EpbTableToolBar;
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
import java.util.Date;
import java.util.List;
import java.util.Vector;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * The framework reads this frame's view through getApplicationView and feeds it state through
 * overWriteApplicationHomeVariable and setParameters. Every public component field is assigned
 * inside initComponents, so no code may read one before the constructor has run that method.
 * Fields are declared in several places through the class, but all are instance fields of this one
 * frame.
 */
public class CLRBHN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * The same code is copied into the home variable in preInit and registered as APP_CODE on the
     * line table model in postInit, so a change here reaches the window title, the model
     * parameters and the message lookups that pass the home app code.
     */
    @Override
    public String getAppCode() {
        return "CLRBHN";
    }
    /**
     * Holds only the keys that setParameters will accept. preInit seeds REC_KEY, REC_KEY_LIST and
     * EDITABLE with null, and setParameters drops any key not already present, so a new parameter
     * has to be seeded there first or it is ignored.
     */
    private final java.util.Map<String, Object> parameterMap = new java.util.HashMap<String, Object>();
    /**
     * Carries org, location, charset, user, employee, department and app code for this frame. It
     * is final, so outside callers change it only by copying into it. Lookups and converters built
     * later hold this same object and read it at query time, so they see later changes such as the
     * location set in rollStateMachine.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A single instance renders all six name columns of the line table. cleanUp closes it when the
     * frame exits, so it is not reused after that.
     */
    private final ClrbhlineRenderingConvertor clrbhlineRenderingConvertor = new ClrbhlineRenderingConvertor();
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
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
    public JTable clrbhlineTable;
    public JSplitPane clrbhmasSplitPane;
    /**
     * Created in initComponents and filled in postInit with every header input. Its editable
     * property is bound to the navigation toolbar and it is handed to the header module, which
     * switches it as the document state changes; a header input that is not added to it is not
     * switched with the others.
     */
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton glAccIdLovButton;
    public JTextField glAccIdTextField;
    public JTextField itemRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    /**
     * Collects every bean binding built in initComponents and is bound once at the end of that
     * method. The acc-type trigger and the employee trigger find their bindings here by target
     * component, and the script generation function receives it in postInit.
     */
    private BindingGroup bindingGroup;

    /**
     * Copies into the existing instance rather than replacing the field, because the lookups,
     * converters and modules already hold a reference to this object and would otherwise keep
     * reading the old values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys seeded in preInit are taken; for example a map with REC_KEY and FOO updates
     * REC_KEY and ignores FOO. postSetParameters then runs on every call even if nothing matched,
     * so with REC_KEY never set a call with an empty map opens a new document.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // containsKey also matches keys whose current value is null, which is why the null
            // seeding in preInit is enough to admit them.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        postSetParameters();
    }

    /**
     * The frame itself is the view, so the host adds this internal frame directly to its desktop.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * This method is responsible for all operations that required to be
     * performed prior to the initialization of the GUI components.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Runs before initComponents, so it must not touch any component field. With a null
        // argument the home variable is built from the shared session org, location, charset and
        // user; otherwise the given variable is copied and its app code replaced with this frame's
        // code. Any failure is logged and shown, and construction still continues.
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // Copies bean content rather than keeping the caller's object, so later changes
                // the frame makes, such as the location update in rollStateMachine, do not flow
                // back to the caller.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Seeding these three keys with null is what lets setParameters accept them.
            // postSetParameters reads a null REC_KEY as no record, a null EDITABLE as false and a
            // null REC_KEY_LIST as an empty list.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is responsible for all operations that required to be
     * performed immediately after the initialization of the GUI components.
     */
    private void postInit() {
        // Runs after initComponents, so every component and the binding group already exist. The
        // order matters: lookups get their scope first, the line table model is swapped before
        // renderers, parameters and editors are registered on it, customizeUI reads DOCDATE before
        // setupModules builds the state machine, and setupModules runs before anything that needs
        // onlineDocumentHeaderModule.
        try {
            // Each lookup button is given the home charset, location and org so its list is scoped
            // to them. The account, ten analysis, department, employee, project, voucher type and
            // gain/loss account buttons all get the same three settings.
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vouTypeLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vouTypeLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vouTypeLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            glAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            glAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            glAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The acc-type combo only takes the charset; its choices come from the table and
            // column set on it in initComponents.
            accTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Every header input added below has its editability driven by componentEditable as
            // the header module changes state. The read-only fields such as document id, status
            // and the log fields are not added, so they are not switched.
            componentEditable.addComponent(accIdLovButton);
            componentEditable.addComponent(accIdTextField);
            componentEditable.addComponent(accTypeComboBox);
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
            componentEditable.addComponent(descriptionTextArea);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(itemRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(vouTypeTextField);
            componentEditable.addComponent(vouTypeLovButton);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(glAccIdLovButton);
            componentEditable.addComponent(glAccIdTextField);
            // Intrude table models with offline data model
            EpbTableModel.intrudeTableWithOfflineDataModel(clrbhlineTable);
            // Each formatter instance is shared by all the columns it is registered for below, so
            // one change of format type affects all of them together.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);

            {
                EpbTableModel tableModel;

                // The model cast succeeds only because the table model was swapped just above.
                tableModel = (EpbTableModel) clrbhlineTable.getModel();

                // The six name columns are selected in doFactualQueryForClrbhline as aliases of id
                // columns, for example ACC_ID AS ACC_NAME, so they hold ids in the data and depend
                // on this convertor for what is shown.
                tableModel.registerRenderingConvertor("ACC_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("REF_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("DEPT_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("EMP_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("PROJ_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("SRC_CODE_NAME", clrbhlineRenderingConvertor);

                // ITEM_DATE shows as a date only, while the two audit columns show date and time.
                tableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

                // Record keys and the line number share the line-number format, so keys display
                // like plain whole numbers rather than amounts.
                tableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("DTL_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                // The eight amount columns are the values written by calculateCr, calculateDr,
                // getOpenAmt and getClrOpenAmt, and the ones blanked when the rate is set to zero.
                tableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CLR_OPEN_AMT", amountFormattingRenderingConvertor);
                // The rate column gets its own format, separate from amounts, since rates are
                // stored unrounded while home amounts are rounded by Calculator.
                tableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                // The values passed are the strings current at this moment; since strings are
                // immutable, a later change to the home variable, such as the location set in
                // rollStateMachine, does not change what was passed here.
                tableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
                tableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
                tableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
                tableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
                tableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            }

            // The title is set from the home variable now and set again in rollStateMachine when a
            // loaded record carries its own location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Receives the binding group, which is already bound at this point by initComponents.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Must come before setupModules because it reads DOCDATE into docdateSysSetting, which
            // rollStateMachine tests on every state change.
            customizeUI();
            // Builds the line and header modules; postSetParameters, formInternalFrameClosing and
            // the function menus all need onlineDocumentHeaderModule, so they fail if this step
            // threw.
            setupModules();
            // Setup editors for various components
            setupEditors();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // Pairs id fields with their lookup buttons only after UI properties are applied.
            setupInputVerifiers();
            // The triggers look bindings up in bindingGroup and attach to the line data model, so
            // they need both the bound group and the swapped model.
            setupTriggers();
            // Applied last, after the split pane's content and divider were set in initComponents.
            EpbApplicationUtility.customizeSplitPane(clrbhmasSplitPane);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    /**
     * Key constants for the parameter map; postSetParameters reads the same literal strings
     * directly, so both must stay equal.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Message fallback texts keyed by constant name; only MSG_ID_6 is fetched in the code shown,
     * by its name as a string.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * Used as the fallback when the stored message for MSG_ID_6 is looked up after a failed synch
     * in postSetParameters.
     */
    public static final String MSG_ID_6 = "Synch failed";

    /**
     * Value of the DOCDATE system setting, read in customizeUI, with null turned into N. Only the
     * exact value Y makes rollStateMachine lock the document date of a record that already has a
     * document id.
     */
    private String docdateSysSetting = "N";
    /**
     * Serves the line table; built in setupModules and passed into the header module, which drives
     * its queries.
     */
    private OnlineCascadingModule clrbhlineOnlineCascadingModule;
    /**
     * Central controller of the header record: navigation, new, view, edit, synch and exit all go
     * through it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public EpbTableToolBar clrbhlineEpbTableToolBar;
    /**
     * The single Clrbhmas bean that all header fields bind to. It is handed to the header module,
     * which loads records into it, and AccNameConverter, the acc-type trigger and rollStateMachine
     * read its values.
     */
    private Clrbhmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    
    private void postSetParameters() {
        // Turns the parameters into a starting state. A null REC_KEY opens a new document, a key
        // that fails checkAndSynch shows a message and opens a new document, and otherwise
        // EDITABLE chooses edit or view. Example: REC_KEY 1001, EDITABLE true and no list give the
        // list [1001], a synch of "1001" and a call to doEdit.
        try {
            // A REC_KEY that is not a BigDecimal, or an EDITABLE that is not a Boolean, throws
            // ClassCastException here, which the catch below logs and shows before any module
            // call.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // With no list a new empty list is made. A supplied list is used as the same object,
            // so if it is empty the key added below is added to the caller's list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList() : (List) parameterMap.get("REC_KEY_LIST");
            
            // An empty list gets the single key, so navigation covers just that record. When
            // REC_KEY is null as well, the list holds one null entry before doNew runs.
            if (recKeyList.size() == 0) {
                recKeyList.add(recKey);
            }
            
            // The navigation list is filled before any record is opened, so the toolbar position
            // reflects it in every branch below.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // The key is passed as its string form; for example 1001 becomes "1001".
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                // Looks up the stored message for this app, class and MSG_ID_6, with "Synch
                // failed" as the text when none is stored.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CLRBHN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null); // NOI18N
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // Only a synched record reaches here; EDITABLE false or missing opens it read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            // Any failure, including the casts above, ends here, leaving the frame in whatever
            // state the header module reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        // Shows the post, undo post, cancel, undo cancel, purge and resequence menu items and all
        // record navigation controls, hides the stock voucher view item and shows voucher preview.
        // It also reads DOCDATE, so it must run before rollStateMachine is first reached.
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            
            // All five navigation controls are shown, which the multi-key list filled in
            // postSetParameters relies on for moving between records.
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);

            // If the setting lookup throws, docdateSysSetting keeps its initial N, so the date
            // lock in rollStateMachine stays off.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // Only null is replaced; an empty or any other value is kept and simply fails the
            // equality test with Y.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    private void setupModules() {
        // Builds the line cascading module first because the header module takes it as a
        // constructor argument. The two function modules then wrap the header module, so this
        // order has to be kept.
        try {
            // The anonymous module forwards each callback to a private method of this frame: the
            // line query, new-row defaults, editable columns and column updates. CLRBHLINE names
            // the line table it serves, and it shares the table's model and toolbar.
            clrbhlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) clrbhlineTable.getModel(), clrbhlineEpbTableToolBar, applicationHomeVariable, "CLRBHLINE") {//NOI18N

                // Called with the header's values when lines must be loaded; the REC_KEY in this
                // map becomes the MAS_REC_KEY filter.
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    CLRBHN.this.doFactualQueryForClrbhline(referenceColumnToValueMapping);
                }

                // Supplies default values for each new line, built from the header's REC_KEY.
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return CLRBHN.this.doGetFactualNewColumnToValueMappingForClrbhline(referenceColumnToValueMapping);
                }

                // Decides which line cells may be edited; the reference map is passed on but the
                // shown method does not use it.
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return CLRBHN.this.doGetFactualEditableColumnsForClrbhline(referenceColumnToValueMapping);
                }

                // Each edited cell comes back here with its row index, column name, new value and
                // the row's current values.
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    CLRBHN.this.doColumnUpdatedForClrbhline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Receives the navigation toolbar, line module, bound bean, editability bean, binding
            // group and home variable, and gets new instances, line entities, the transfer target
            // and exit handling from the overrides below.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, clrbhlineOnlineCascadingModule, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                // Called when a new document starts; the instance is filled with defaults in the
                // method it forwards to.
                public Object getFactualNewEntityInstance() {
                    return CLRBHN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Closing resources comes before dispose, while the table model and convertor are
                // still reachable from the frame.
                public void exitUI() {
                    CLRBHN.this.cleanUp();
                    CLRBHN.this.dispose();
                }

                // Line entity class used both for the document and for the transfer below.
                public Class getFactualDocumentLineItemEntityClass() {
                    return Clrbhline.class;
                }
            
                // Builds Clrbhline entities from the table's current metadata and data rows, so
                // the list reflects whatever rows the grid holds at the moment of the call.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) CLRBHN.this.clrbhlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Clrbhline.class, metaData, dataVector);
                    return entityInstanceList;
                }
            
                // Names the app code targeted by the transfer.
                public String getFactualTransferAppCode() {
                    return "GLOPEN";
                }
            
                // Selects the ARAP transfer type from the header module's enum.
                public OnlineDocumentHeaderModule.TransferType getFactualTransferType() {
                    return OnlineDocumentHeaderModule.TransferType.ARAP;
                }
            
                public Class getFactualTransferLineItemEntityClass() {
                    return Clrbhline.class;
                }
            
                // Built the same way as the document line list, from the table rows present at
                // call time.
                public List getFactualTransferLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) CLRBHN.this.clrbhlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Clrbhline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // Runs the module's own state change first, then applies two adjustments of this
                // frame, so they see the state the base class has just set.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // Applies only when DOCDATE is Y and the new state is EDITING. A record with a
                    // non-blank document id gets a read-only date picker, while a new record
                    // without an id keeps the date editable. Example: docId made of spaces trims
                    // to empty, so the date stays editable.
                    if ("Y".equals(CLRBHN.this.docdateSysSetting) && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = CLRBHN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            CLRBHN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // On every state change, a non-empty location on the bound record replaces the
                    // home location and the title is refreshed. Lookups and converters that read
                    // the home variable afterwards use that location, while the line model
                    // parameters keep the strings passed in postInit.
                    if (CLRBHN.this.componentBindingSource.getLocId() != null && !"".equals(CLRBHN.this.componentBindingSource.getLocId())) {//NOI18N
                        CLRBHN.this.applicationHomeVariable.setHomeLocId(CLRBHN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(CLRBHN.this, CLRBHN.this.applicationHomeVariable);
                    }
                    
                }
            };

            // Both menus act through the header module, so they work on the same record and state
            // as the navigation toolbar.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
       } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // Defaults for a new header: org, location, user, employee and department from the home
        // variable, the current date and time as document date, the status and account type codes
        // shown, the org's home currency and the default voucher type. The account type G makes
        // AccNameConverter look names up in Accmas.
        Clrbhmas clrbhmas = new Clrbhmas();
        clrbhmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        clrbhmas.setLocId(applicationHomeVariable.getHomeLocId());
        // The status code written here also drives the status text field through
        // SystemConstantConverter and the status flag bindings of the toolbar and function menu.
        clrbhmas.setStatusFlg(new Character('A'));
        clrbhmas.setAccType(new Character('G'));
        clrbhmas.setUserId(applicationHomeVariable.getHomeUserId());
        // Holds the current time of day as well as the date, since it is built from the
        // millisecond clock.
        clrbhmas.setDocDate(new Date(System.currentTimeMillis()));
        clrbhmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        clrbhmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Both queries run each time a new header is created, so the currency and voucher type
        // follow the current org settings.
        clrbhmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        clrbhmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        return clrbhmas;
    }

    private void setupInputVerifiers() {
        // Pairs each id field with its lookup button so typed values are checked against that
        // button's list. The acc id is checked against whichever list the acc type currently
        // selects through the specifiedLovId binding set up in initComponents.
        try {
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
            // The account lookup's list is not fixed; it follows the acc-type combo, so the same
            // typed id can pass or fail depending on the chosen type.
            EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(glAccIdTextField, glAccIdLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Read-only name shown beside accIdTextField. Its binding's converter is replaced whenever the
     * acc type changes, and the acc-type trigger clears it together with the id.
     */
    public JTextField accNameTextField;

    private void cleanUp() {
        // Closes the shared rendering convertor and cleans the line model; exitUI calls it just
        // before dispose. Any failure is logged and shown without stopping the dispose that
        // follows.
        try {
            clrbhlineRenderingConvertor.close();
            ((EpbTableModel) clrbhlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doColumnUpdatedForClrbhline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // Works on a copy of the row's values, changes the dependent columns and writes the whole
        // row back with setRow. The copy lets the amount helpers add keys without touching the
        // caller's map. A column not named below changes nothing.
        try {
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            Map<String, Object> changedColumnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Each id column copies its new id into the matching name column; the name column
            // holds an id that the rendering convertor turns into text for display, the same as
            // after a query.
            if ("ACC_ID".equals(columnName)) {
                changedColumnToValueMapping.put("ACC_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("REF_ID".equals(columnName)) {
                changedColumnToValueMapping.put("REF_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                changedColumnToValueMapping.put("DEPT_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                changedColumnToValueMapping.put("PROJ_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                changedColumnToValueMapping.put("EMP_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // A new currency fetches the rate for the home org, that currency and the header
                // document date, then recomputes all four home amounts. If getCurrRate fails it
                // returns null, and the helpers then leave the existing home amounts as they were.
                BigDecimal rate = getCurrRate(changedColumnToValueMapping);
                changedColumnToValueMapping.put("CURR_RATE", rate);
                calculateCr(changedColumnToValueMapping);
                calculateDr(changedColumnToValueMapping);
                getOpenAmt(changedColumnToValueMapping);
                getClrOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A null rate counts as zero, and compareTo treats 0.00 and 0 as equal. A zero
                // rate blanks all eight amount columns, including the currency amounts, so they
                // must be entered again; any other rate recomputes the four home amounts from the
                // current currency amounts.
                BigDecimal currRate = (changedColumnToValueMapping.get("CURR_RATE") == null ? new BigDecimal("0") : (BigDecimal) changedColumnToValueMapping.get("CURR_RATE"));
                if (currRate.compareTo(new BigDecimal("0")) == 0) {
                    changedColumnToValueMapping.put("CURR_DR", null);
                    changedColumnToValueMapping.put("CURR_CR", null);
                    changedColumnToValueMapping.put("DR", null);
                    changedColumnToValueMapping.put("CR", null);
                    changedColumnToValueMapping.put("CURR_OPEN_AMT", null);
                    changedColumnToValueMapping.put("OPEN_AMT", null);
                    changedColumnToValueMapping.put("CLR_CURR_OPEN_AMT", null);
                    changedColumnToValueMapping.put("CLR_OPEN_AMT", null);
                } else {
                    calculateCr(changedColumnToValueMapping);
                    calculateDr(changedColumnToValueMapping);
                    getOpenAmt(changedColumnToValueMapping);
                    getClrOpenAmt(changedColumnToValueMapping);
                }
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_CR".equals(columnName)) {
                // A line carries either a debit or a credit: entering a currency credit clears
                // both debit columns, then CR is recomputed. Example: CURR_CR 100 at rate 7.8
                // gives 780.0 before Calculator rounds it to the org's home precision.
                changedColumnToValueMapping.put("CURR_DR", null);
                changedColumnToValueMapping.put("DR", null);
                calculateCr(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_DR".equals(columnName)) {
                // Mirror of the credit branch: entering a currency debit clears both credit
                // columns, then DR is recomputed from CURR_DR and the row's rate.
                changedColumnToValueMapping.put("CURR_CR", null);
                changedColumnToValueMapping.put("CR", null);
                calculateDr(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                // Only this branch also recomputes totals at once, since the totals sum the
                // cleared amounts. The row is written back first so calculateTotals reads the new
                // values from the model.
                getClrOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
                calculateTotals();
            } else if ("CURR_OPEN_AMT".equals(columnName)) {
                // The open amount does not feed the totals, so only the row is updated here.
                getOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        // Loads the lines of one header. It reads REC_KEY from the reference map, empties the
        // model, assembles a select on CLRBHLINE filtered by MAS_REC_KEY, runs it and refreshes
        // the totals. A null map, a missing key or a key that is not a BigDecimal returns before
        // anything is cleared.
        try {
            // The nested conditional yields null for both a null map and a REC_KEY of another
            // type, so the single test below covers both cases.
            java.math.BigDecimal mainRecKeyValue = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKeyValue == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // Rows of the previous header are discarded before the new query, so a null SQL string
            // below still leaves the table empty rather than showing the old lines.
            model.cleanUp();
            // Each id is selected twice, the second time under a _NAME alias, which gives the
            // rendering convertor a separate column to show names in. The filter is MAS_REC_KEY
            // equal to the header key, and rows are ordered by LINE_NO then REC_KEY, with one flag
            // per sort column.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle("CLRBHLINE", new String[]{"LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT", "REMARK", "REF_ID", "REF_ID AS REF_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "DTL_REC_KEY", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKeyValue}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sqlString == null) {
                return;
            }
            // Runs on the already cleared model, so the table ends up holding only this header's
            // lines.
            model.query(sqlString);
            // Writes the assembled SQL to standard output on each query.
            System.out.println("clrbhline sql:"+sqlString);
            // Totals are recomputed directly here as well as through the data model listener set
            // up in setupTriggers.
            calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupEditors() {
        // Installs lookup text fields as cell editors for the id columns, one editor instance per
        // column. REF_ID and ACC_ID both use the ACCMAS list, and ANA_ID1 to ANA_ID10 use the
        // matching numbered analysis list.
        try {
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // Each editor is given the home variable, so its lookup follows the same org and
            // location as the header lookups.
            model.registerEditorComponent("REF_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            model.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            model.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            model.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            model.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            // Editing CURR_ID through this editor leads to the rate lookup and recalculation in
            // doColumnUpdatedForClrbhline.
            model.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Converter for the acc-name binding built in initComponents. It picks one of three post-query
     * converters by the bound record's accType, G for Accmas, C for Customer and S for Supplier,
     * and returns null for any other type, including null.
     */
    private final class AccNameConverter extends PostQueryConverter {

        /**
         * Looks up accName in Accmas by accId; the other two look up name in Customer by custId
         * and Supplier by suppId.
         */
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The org id is read each time the where clause is refreshed, not when the
                // converter is built, so a changed home variable is picked up on the next lookup.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };
        /**
         * Same pattern as the Accmas converter, limited to the home org in the same way.
         */
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };
        /**
         * Same pattern again for the Supplier lookup.
         */
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };

        /**
         * The outer converter has no table of its own; all lookups are delegated in
         * convertForward, so its own query settings stay null.
         */
        public AccNameConverter() {
            super(null, null, null);
        }

        @Override
        public String convertForward(String string) {
            // Reads accType from componentBindingSource at conversion time, so one converter
            // follows type changes. Example: type C and id X look X up in Customer by custId and
            // return its name. Errors are logged, shown and turned into null.
            try {
                Character selectedAccType = componentBindingSource.getAccType();
                if (new Character('G').equals(selectedAccType)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(selectedAccType)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(selectedAccType)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else {
                    return null;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

    }

    private void setupTriggers() {
        // Adds three reactions: an acc-type listener that swaps the acc-name converter and clears
        // the account, an employee listener that fills the department, and a data model listener
        // that recomputes totals. Each relies on bindings and the line model existing, so this
        // runs last in postInit.
        try {
            accTypeComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent itemEvent) {
                    // A combo change fires one event for the deselected item and one for the
                    // selected item, so this test makes the work run once per change.
                    if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                        //change action
                        Binding accNameBinding = EpbApplicationUtility.findBinding(accNameTextField, bindingGroup);
                        // With no binding for the name field nothing else happens, including the
                        // clearing of the account below.
                        if (accNameBinding == null) {
                            return;
                        }

                        // Beans Binding does not allow changing the converter of a bound binding,
                        // so the binding is unbound first and bound again after.
                        accNameBinding.unbind();

                        // The selected item is cast to String, so the combo's items must be
                        // strings. A code other than G, S or C leaves the previous converter in
                        // place. After the first change the binding no longer uses
                        // AccNameConverter.
                        if (((String) itemEvent.getItem()).equals("G")) {
                            accNameBinding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        } else if (((String) itemEvent.getItem()).equals("S")) {
                            // Supplier names come from the name property, looked up by suppId and
                            // limited to the home org.
                            accNameBinding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        } else if (((String) itemEvent.getItem()).equals("C")) {
                            // Customer names come from the name property, looked up by custId and
                            // limited to the home org.
                            accNameBinding.setConverter(new PostQueryConverter("Customer", "custId", "name") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        }
                        // Binding again syncs the binding, so the name shown is looked up with the
                        // new converter.
                        accNameBinding.bind();

                        //Setting changed. Clear the accId and name
                        Object armsStatReport = itemEvent.getItem();
                        // The bean holds a Character while the combo item is a String, so the test
                        // below compares their string forms.
                        Object tableStatReport = componentBindingSource.getAccType();

                        // Returns when the selected code equals the bean's accType by string form,
                        // or when both are null. Example: bean G and selected G keep the account;
                        // bean G and selected S fall through and clear it.
                        if ((armsStatReport == null && tableStatReport == null) || (armsStatReport != null && tableStatReport != null && armsStatReport.toString().equals(tableStatReport.toString()))) {
                            return;
                        }

                        // Both fields are cleared, so a new account must be chosen from the list
                        // for the new type.
                        accIdTextField.setText("");
                        accNameTextField.setText("");
                    }
                }
            });
            //EmpId
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                // Runs when the employee field's binding target changes. Only an id found in the
                // lookup's result list pulls the department, so an unknown id leaves the
                // department unchanged.
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }

            });
            //clrbhCalculation
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // The listener is attached to the data model under the swapped table model, so it
            // depends on postInit having replaced the model first.
            DataModel dataModel = model.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals are refreshed after every piece of work the data model reports, in
                    // addition to the direct calls in the query and in the cleared-amount branch.
                    calculateTotals();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        // Looks up the employee by id and home org and copies a non-empty department id into
        // deptIdTextField. UI triggers for the employee field are turned off first and turned back
        // on in finally, so writing fields here does not start the employee trigger again.
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id returns early; finally still turns the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            // Both values are passed as bound parameters in the order of the placeholders:
            // employee id first, then org id.
            EpEmp emp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (emp == null) {
                return;
            }
            // An employee without a department leaves the current department as it is, rather than
            // clearing it.
            if (emp.getDeptId() != null && !"".equals(emp.getDeptId())) {
                deptIdTextField.setText(emp.getDeptId());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Triggers are turned back on only if they were turned off; if turnOffUiTriggers
            // threw, the mapping is still null.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Returns the columns of a clearing line that can be edited.
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private String[] doGetFactualEditableColumnsForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The reference map is not read, so every line gets the same three editable columns:
            // LINE_NO, CLR_CURR_OPEN_AMT and REMARK.
            return new String[]{"LINE_NO","CLR_CURR_OPEN_AMT","REMARK"};
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return new String[]{};
    }

    /**
     * Returns the default values of a new clearing line.
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        // Defaults for a new line: MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY
        // from the reference map, REC_KEY is the negated current time in milliseconds, LINE_NO
        // comes from the table, and the currency is the org's home currency at rate 1. Any failure
        // yields an empty map.
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            // A REC_KEY that is not a BigDecimal throws ClassCastException, and a null map throws
            // NullPointerException; both end in the catch, which returns an empty map.
            BigDecimal mainRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            // Negating the clock gives a negative temporary key; for example a clock of
            // 1700000000000 gives -1700000000000.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next line number is taken from the LINE_NO column of the rows the table holds
            // now.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(clrbhlineTable, "LINE_NO");
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()); 
            // With rate 1 each home amount equals its currency amount until the currency or rate
            // is changed.
            BigDecimal currRate = new BigDecimal("1"); 
            
            // set default value to new row
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            return columnToValueMapping;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return new HashMap<>();
    }
    
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        // Rate for the row's currency on the header document date within the home org. A CURR_ID
        // that is not a String becomes null, and any failure is shown and yields null, which the
        // amount helpers then treat as no rate.
        try {
            String currId = ((columnToValueMapping.get("CURR_ID")) instanceof String ? (String)columnToValueMapping.get("CURR_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The header document date is used, not the line's ITEM_DATE, so all lines are rated
            // on the same day.
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return null;
    }

    /**
     * This method convert amount to home amount (Currency Credit Amount *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void calculateCr(Map<String, Object> columnToValueMapping) {
        // CR is CURR_CR times CURR_RATE, rounded by Calculator to the org's home precision. It
        // runs only when both are BigDecimal; otherwise CR keeps its old value. Example: CURR_CR
        // 250 and rate 0.128 give 32.000 before rounding.
        try {
            // A value of any other type, such as a String, counts as missing here.
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currCr != null && currRate != null) {
                BigDecimal cr = currCr.multiply(currRate);
                // Rounding follows the org passed in, so the same product can round differently
                // for another org.
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Currency Debit Amount *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void calculateDr(Map<String, Object> columnToValueMapping) {
        // DR is CURR_DR times CURR_RATE, rounded to home precision; if either value is not a
        // BigDecimal, DR keeps its old value. Example: CURR_DR 100 with rate 7.8 gives 780.0
        // before rounding.
        try {
            BigDecimal currDr = (columnToValueMapping.get("CURR_DR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                BigDecimal dr = currDr.multiply(currRate);
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Amount Opened * Currency
     * Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void getOpenAmt(Map<String, Object> columnToValueMapping) {
        // OPEN_AMT is CURR_OPEN_AMT times CURR_RATE, rounded to home precision; it is left as it
        // was when either input is not a BigDecimal. Example: 40 at rate 1.5 gives 60.0 before
        // rounding.
        try {
            BigDecimal currOpenAmt = (columnToValueMapping.get("CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currOpenAmt != null && currRate != null) {
                BigDecimal openAmt = currOpenAmt.multiply(currRate);
                BigDecimal openAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), openAmt);
                columnToValueMapping.put("OPEN_AMT", openAmtRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Cleared Amount Opened *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void getClrOpenAmt(Map<String, Object> columnToValueMapping) {
        // CLR_OPEN_AMT is CLR_CURR_OPEN_AMT times CURR_RATE, rounded to home precision, and this
        // result feeds totalAmtTextField. Example: cleared 200 at rate 7.8 gives 1560.0 before
        // rounding.
        try {
            BigDecimal clrCurrOpenAmt = (columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (clrCurrOpenAmt != null && currRate != null) {
                BigDecimal clrOpenAmt = clrCurrOpenAmt.multiply(currRate);
                BigDecimal clrOpenAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrOpenAmt);
                columnToValueMapping.put("CLR_OPEN_AMT", clrOpenAmtRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is the calculation method that calculate the total amount of
     * all the lines displays the values.
     */
    private void calculateTotals() {
        // Clears both totals, then adds each row's CLR_CURR_OPEN_AMT and CLR_OPEN_AMT, each taken
        // with the row's sign, and writes both sums in the shared quantity format. An empty table
        // leaves both fields blank.
        try {
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) clrbhlineTable.getModel();
            // With no rows the fields stay blank rather than showing zero.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;

                // A missing or non-BigDecimal value counts as zero, so a row without cleared
                // amounts adds nothing.
                BigDecimal currAmt = (columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = (columnToValueMapping.get("CLR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal dr = (columnToValueMapping.get("DR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = (columnToValueMapping.get("CR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal sign;
                // A row whose DR minus CR is zero or more counts as positive, otherwise negative.
                // Example: row A has DR 500, CR 0 and cleared 200; row B has DR 0, CR 300 and
                // cleared 150; the total is 200 minus 150, which is 50. A row with neither DR nor
                // CR counts as positive.
                if (dr.subtract(cr).compareTo(new BigDecimal("0")) >= 0) {
                    sign = new BigDecimal("1");
                }
                else {
                    sign = new BigDecimal("-1");
                }
                totalCurrAmt = totalCurrAmt.add(currAmt.multiply(sign));
                totalAmt = totalAmt.add(amt.multiply(sign));
            }
            // Both totals use the shared quantity format, not the amount formatter registered for
            // the table columns.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalAmt);
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is to clear the total of all lines
     */
    private void clearLineTotals() {
        // Called first in calculateTotals so that an early return or a failure later does not
        // leave old totals on screen.
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    /**
     * Field initializers run before the constructor body, so this exists when initComponents binds
     * it to the acc-name field. It reads componentBindingSource only when converting, which
     * happens after initComponents has set that field.
     */
    private final AccNameConverter accNameConverter = new AccNameConverter();

    /**
     * Creates new form CLRBHN.
     */
    public CLRBHN() {
        // No home variable is passed, so preInit builds one from the shared session values.
        this(null);
    }

    /**
     * Creates new form CLRBHN.
     *
     * @param applicationHomeVariable
     */
    public CLRBHN(ApplicationHomeVariable applicationHomeVariable) {
        // The three steps run in this order: preInit prepares data without touching components,
        // initComponents builds and binds them, and postInit configures them and builds the
        // modules.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This method is to return the Application Home Variable that associate
     * with this application.
     *
     * @return
     */
    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the frame's own instance, so a caller that changes it changes what the lookups
        // and converters read.
        return applicationHomeVariable;
    }
    public JLabel accIdLabel;
    public JLabel accTypeLabel;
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
    public JPanel analysisInformationPanel;
    public JPanel basicInformationPanel;
    public JPanel clrbhlinePanel;
    public JScrollPane clrbhlineScrollPane;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel currIdLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel glAccIdLabel;
    public JTextField glAccNameTextField;
    public JPanel headerPanel;
    public JTabbedPane itemJtabbed;
    public JLabel itemRefLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JPanel systemReferencePanel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextField vouNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vouTypeLabel;

    private void initComponents() {

        // Creates every component, sets fonts and sizes, wires each header field to a property of
        // componentBindingSource through bindingGroup, lays out four header panels above the line
        // tab in a vertical split, and binds the whole group at the end. Name fields are READ
        // bindings from id text fields through post-query converters, so names follow ids as they
        // change.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new BooleanBean();
        // An empty bean at first; the header module loads records into this same instance, so the
        // bindings created below stay attached to it.
        componentBindingSource = new Clrbhmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        clrbhmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        vouTypeLabel = new JLabel();
        vouTypeTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        itemRefLabel = new JLabel();
        itemRefTextField = new JTextField();
        accTypeLabel = new JLabel();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        accIdLabel = new JLabel();
        accIdTextField = new JTextField();
        accNameTextField = new JTextField();
        accIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        accTypeComboBox = new GeneralSystemConstantComboBox();
        vouNameTextField = new JTextField();
        vouTypeLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        glAccIdLabel = new JLabel();
        glAccIdTextField = new JTextField();
        glAccNameTextField = new JTextField();
        glAccIdLovButton = new GeneralLovButton();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName10TextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        systemReferencePanel = new JPanel();
        srcCodeLabel = new JLabel();
        srcCodeTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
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
        vouPostKeyLabel = new JLabel();
        vouPostKeyTextField = new JTextField();
        timeStampTextField = new JTextField();
        itemJtabbed = new JTabbedPane();
        clrbhlinePanel = new JPanel();
        clrbhlineEpbTableToolBar = new EpbTableToolBar();
        clrbhlineScrollPane = new JScrollPane();
        // The table gets an empty DefaultTableModel below and postInit swaps in the EpbTableModel.
        clrbhlineTable = new JTable();
        totalCurrAmtLabel = new JLabel();
        totalCurrAmtTextField = new JTextField();
        totalAmtLabel = new JLabel();
        totalAmtTextField = new JTextField();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // Closing does not dispose the frame by itself; the closing event goes to
        // formInternalFrameClosing, and the header module's doExit decides what follows.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("CLRBHN");
        setName("JInternalFrame"); // NOI18N
        // Of the seven frame events, only closing does anything.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });

        // Links the editability bean to the toolbar's component availability, so the toolbar
        // follows the header module's edit state.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar also receives the record's status flag.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        clrbhmasSplitPane.setBorder(null);
        // Header panels on top and the line tab below, with the divider placed 206 pixels from the
        // top before postInit customizes the split pane.
        clrbhmasSplitPane.setDividerLocation(206);
        clrbhmasSplitPane.setDividerSize(4);
        clrbhmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The header scroll pane always shows its vertical scrollbar.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new Dimension(850, 400));

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id cannot be typed in, but the binding below is READ_WRITE so loaded values
        // still appear.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // The date picker can be made read-only later by rollStateMachine when DOCDATE is Y.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        vouTypeLabel.setFont(new Font("SansSerif", 1, 12));
        vouTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouTypeLabel.setText("Vou Type:");
        vouTypeLabel.setMaximumSize(new Dimension(120, 23));
        vouTypeLabel.setMinimumSize(new Dimension(120, 23));
        vouTypeLabel.setName("vslIdLabel"); // NOI18N
        vouTypeLabel.setPreferredSize(new Dimension(120, 23));

        vouTypeTextField.setFont(new Font("SansSerif", 0, 12));
        vouTypeTextField.setName("vslIdTextField"); // NOI18N
        vouTypeTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouType}"), vouTypeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // A READ binding: the status code flows only from the bean to the field, shown through the
        // system constant converter for CLRBHMAS.STATUS_FLG.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("CLRBHMAS","STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new Dimension(120, 23));
        descriptionLabel.setMinimumSize(new Dimension(120, 23));
        descriptionLabel.setName("descriptionLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(3);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area copies the background of vouTypeTextField, so both show the same
        // color.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        itemRefLabel.setFont(new Font("SansSerif", 1, 12));
        itemRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemRefLabel.setText(" Item Ref:");
        itemRefLabel.setName("itemRefLabel"); // NOI18N
        itemRefLabel.setPreferredSize(new Dimension(120, 23));

        itemRefTextField.setFont(new Font("SansSerif", 0, 12));
        itemRefTextField.setName("docIdTextField"); // NOI18N
        itemRefTextField.setPreferredSize(new Dimension(120, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${itemRef}"), itemRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accTypeLabel.setFont(new Font("SansSerif", 1, 12));
        accTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accTypeLabel.setText("Acc Type:");
        accTypeLabel.setMaximumSize(new Dimension(120, 23));
        accTypeLabel.setMinimumSize(new Dimension(120, 23));
        accTypeLabel.setName("taxIdLabel"); // NOI18N
        accTypeLabel.setPreferredSize(new Dimension(120, 23));

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is looked up from the user id text through the shared EpUser_Name
        // converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N

        // The project name follows the project id text through the shared Projmas_Name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the class path; a missing resource gives a null URL and
        // construction fails.
        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // The lookup list id is fixed here, and the chosen value is written into projIdTextField.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name comes from EpDept by deptId, limited to the home org read at each
        // lookup.
        binding.setConverter(new PostQueryConverter("EpDept","deptId","name"){
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        // The employee name comes from EpEmp by empId, limited to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp","empId","name"){
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        accIdLabel.setFont(new Font("SansSerif", 1, 12));
        accIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        accIdLabel.setMaximumSize(new Dimension(120, 23));
        accIdLabel.setMinimumSize(new Dimension(120, 23));
        accIdLabel.setName("vslIdLabel"); // NOI18N
        accIdLabel.setPreferredSize(new Dimension(120, 23));

        accIdTextField.setFont(new Font("SansSerif", 0, 12));
        accIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${accId}"), accIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accNameTextField.setEditable(false);
        accNameTextField.setFont(new Font("SansSerif", 0, 12));
        accNameTextField.setName("deptNameTextField"); // NOI18N
        accNameTextField.setPreferredSize(new Dimension(150, 23));

        // Unlike the other name bindings this one is READ_WRITE, and its converter starts as
        // AccNameConverter but is replaced by the acc-type trigger.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), accNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(accNameConverter);
        bindingGroup.addBinding(binding);

        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // No lookup list id is set on the account button here; the binding below sets it from the
        // acc-type combo.
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);

        // The combo's selected item becomes the account lookup's list id, so the list follows the
        // chosen type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, accTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), accIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkTextArea.setPreferredSize(new Dimension(0, 0));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies the background of anaId1TextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        accTypeComboBox.setFont(new Font("SansSerif", 0, 12));
        // The combo's choices come from the system constants of CLRBHMAS.ACC_TYPE.
        accTypeComboBox.setSpecifiedColName("ACC_TYPE");
        accTypeComboBox.setSpecifiedTableName("CLRBHMAS");

        // The account type flows both ways between the bean and the combo, which is what the
        // acc-type trigger compares against.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accType}"), accTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        vouNameTextField.setEditable(false);
        vouNameTextField.setFont(new Font("SansSerif", 0, 12));
        vouNameTextField.setName("vouNameTextField"); // NOI18N

        // The voucher type name comes from Voutype by vouType, limited to the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vouNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Voutype","vouType","name"){
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        vouTypeLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        vouTypeLovButton.setTextFieldForValueAtPosition1(vouTypeTextField);

        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));

        // The header currency is bound to the currency combo; the line currency is set per row,
        // not from this combo.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        glAccIdLabel.setFont(new Font("SansSerif", 1, 12));
        glAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        glAccIdLabel.setText("Gain/Loss Acc Id:");
        glAccIdLabel.setMaximumSize(new Dimension(120, 23));
        glAccIdLabel.setMinimumSize(new Dimension(120, 23));
        glAccIdLabel.setName("vslIdLabel"); // NOI18N
        glAccIdLabel.setPreferredSize(new Dimension(120, 23));

        glAccIdTextField.setFont(new Font("SansSerif", 0, 12));
        glAccIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${glAccId}"), glAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        glAccNameTextField.setEditable(false);
        glAccNameTextField.setFont(new Font("SansSerif", 0, 12));
        glAccNameTextField.setName("deptNameTextField"); // NOI18N
        glAccNameTextField.setPreferredSize(new Dimension(150, 23));

        // The gain/loss account name always comes from Accmas by accId, unlike the account name,
        // which follows the type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, glAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), glAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas","accId","accName"){
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine()
                        .setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        glAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        glAccIdLovButton.setSpecifiedLovId("ACCMAS");
        glAccIdLovButton.setTextFieldForValueAtPosition1(glAccIdTextField);

        // Two column pairs of labels and fields, with each id field followed by its name field and
        // lookup button.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
                            .addGap(25, 25, 25))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(accTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(accNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
                                        .addComponent(descriptionScrollPane, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(vouTypeTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(vouNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
                                        .addComponent(docIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(vouTypeLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                            .addGap(18, 18, 18)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(itemRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addContainerGap())
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(itemRefTextField, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
                                                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGap(2, 2, 2)
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                            .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                                                            .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                                                            .addComponent(projNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)))
                                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(2, 2, 2))
                                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(2, 2, 2)
                                                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(glAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, 0))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap()))))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(glAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(glAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(glAccNameTextField, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                                    .addGap(25, 25, 25)))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        // Rows are 23 pixels high with 2 pixel gaps, and the description area spans several rows
        // on the left.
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
                    .addComponent(vouTypeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(itemRefLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(glAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(glAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(glAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(glAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(50, 50, 50)
                .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
        );

        // Ten analysis rows in two columns of five.
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        // Each analysis name is a READ binding from its id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter takes its lookup from the paired button, so name lookups use that button's
        // analysis list and the scope set in postInit.
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton()  {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button gets the numbered list matching its field; the buttons are set up
        // in a different order from their numbers, but each is paired with its own field.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        // Ids 1 to 5 sit on the left and 6 to 10 on the right.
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
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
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

        // Source reference fields are read-only but bound READ_WRITE, so loaded values appear.
        systemReferencePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcCodeLabel.setName("srcCodeLabel"); // NOI18N
        srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcCodeTextField.setName("srcCodeTextField"); // NOI18N
        srcCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCode}"), srcCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcLocId}"), srcLocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("srcRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("srcRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("srcDocIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("srcDocIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Source code and record key on the left, source location and document id on the right.
        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Audit fields: record key, time stamp, creation, last update and voucher post key.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        createDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        // The create and update date pickers are read-only; the header module fills them through
        // the bindings.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setFont(new Font("SansSerif", 0, 12));
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key is shown as text and cannot be typed in.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setFont(new Font("SansSerif", 0, 12));
        vouPostKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        timeStampTextField.setName("createUserIdTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Labels and fields in two columns, with fixed 23 pixel rows.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vouPostKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // Stacks the four panels vertically, each at its preferred height.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 778, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(systemReferencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 560, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(systemReferencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The whole header sits inside the scroll pane at the top of the split.
        scrollPane.setViewportView(headerPanel);

        clrbhmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new Font("SansSerif", 1, 12));
        itemJtabbed.setName("Line2"); // NOI18N

        clrbhlinePanel.setName("taxDetailPanel"); // NOI18N
        clrbhlinePanel.setRequestFocusEnabled(false);

        // An empty model with no columns; postInit replaces it before any query runs.
        clrbhlineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));

        clrbhlineScrollPane.setViewportView(clrbhlineTable);

        totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCurrAmtLabel.setText("Total Clr Curr Open Amt:");

        // Both total fields are read-only with a yellow background and are filled only by
        // calculateTotals.
        totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
        totalCurrAmtTextField.setEditable(false);
        totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAmtLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Clr Open Amt:");

        totalAmtTextField.setBackground(new Color(255, 255, 0));
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Toolbar, table and a row of totals aligned to the right.
        GroupLayout clrbhlinePanelLayout = new GroupLayout(clrbhlinePanel);
        clrbhlinePanel.setLayout(clrbhlinePanelLayout);
        clrbhlinePanelLayout.setHorizontalGroup(
            clrbhlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(clrbhlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(clrbhlineScrollPane, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, clrbhlinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        // The table takes the remaining height, with the totals row beneath it.
        clrbhlinePanelLayout.setVerticalGroup(
            clrbhlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(clrbhlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(clrbhlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(clrbhlineScrollPane, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(clrbhlinePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The lines appear under a single tab named Line.
        itemJtabbed.addTab("Line", clrbhlinePanel);

        // The tab pane fills the lower part of the split.
        clrbhmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu receives the record's status flag, as the navigation toolbar does.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);

        menuBar.add(generalFunctionMenu);

        // The function menu and general function menu form the frame's menu bar.
        setJMenuBar(menuBar);

        // The navigation toolbar sits above the split pane, which takes the rest of the frame.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(clrbhmasSplitPane, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(clrbhmasSplitPane, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Binding happens only after every binding has been added, so values from the still empty
        // bean flow into the fields at once. postInit, which scopes the lookups, runs after this
        // call.
        bindingGroup.bind();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // Exit goes through the header module, whose exitUI override runs cleanUp and then
        // dispose.
        onlineDocumentHeaderModule.doExit();
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Every call throws UnsupportedOperationException, so callers must not ask this frame for
        // outputs.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
