/*
 * Swing internal frame for entering, viewing and editing an asset-generation document: a header
 * bean (Assetgenmas) bound to form fields, plus two line tables, ASSETGENLINE and ASSETGENREF,
 * tied to the header through MAS_REC_KEY. The constructor runs preInit, initComponents and
 * postInit in that order, and postInit builds the table models, editors, triggers and online
 * modules. An OnlineDocumentHeaderModule then drives the document state and calls back into this
 * frame, through anonymous subclasses, for row queries, new-row defaults, editable columns and
 * cell updates. After construction, setParameters decides whether a new document is started or an
 * existing one is opened for viewing or editing. Line edits recompute derived amounts, rates and
 * names in a copy of the row before writing it back, and nearly every method catches Throwable,
 * logs it and shows it.
 */
package com.solrolin.app.assetgenn.ui;

import com.solrolin.app.assetgenn.internal.AssetgenlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.Date;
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
import com.bririren.pst.entity.Assetgenline;
import com.bririren.pst.entity.Assetgenmas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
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
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JComboBox;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.AssetCat;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.AssetLocation;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;

/**
 * As an EpbApplication, the frame gives its host an app code, accepts an overriding home variable
 * and parameters, and returns itself as the view. getOutputs returns null, so the host gets no
 * result back from it.
 */
public class ASSETGENN extends JInternalFrame implements EpbApplication {

    /**
     * Holds only the keys that preInit seeds (REC_KEY, REC_KEY_LIST, EDITABLE). setParameters
     * copies incoming values only for keys already present, so any other key a caller sends is
     * dropped without notice.
     */
    private final Map<String, Object> parameterMap;
    /**
     * Session context (organisation, location, charset, user, app code, employee, department) that
     * this frame owns and fills in preInit. LOV buttons, table editors, converters, queries and
     * the modules all read it. rollStateMachine can later replace its location with the locId of
     * the loaded header.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One instance serves every *_NAME column of the line table. cleanUp closes it, so it lives as
     * long as the frame and must not be closed earlier while the table is still shown.
     */
    private final AssetgenlineRenderingConvertor assetgenlineRenderingConvertor;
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
     * Starts with an empty DefaultTableModel from initComponents. postInit replaces that model
     * with an EpbTableModel, and every later cast of getModel() in this class depends on that
     * replacement having happened.
     */
    public JTable assetgenlineTable;
    public JSplitPane assetgenmasSplitPane;
    /**
     * Reference-line table. Like the line table, its placeholder model is replaced in postInit,
     * before any code casts the model to EpbTableModel.
     */
    public JTable assetgenrefTable;
    /**
     * Bean whose editable property is bound both ways to the navigation toolbar's component
     * availability in initComponents. postInit registers the header input fields and LOV buttons
     * with it, so that group of components belongs to one shared editable flag.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    private BindingGroup bindingGroup;
    /**
     * Parameter key for the header record key to open. The value must be a BigDecimal; null or
     * absent starts a new document instead of loading one.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Parameter key for a List of BigDecimal header keys that goes to the header module's
     * navigation list. When it is absent or empty, a list that holds just REC_KEY is used in its
     * place.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Parameter key for a Boolean. True opens an existing document in edit mode; false or absent
     * opens it read-only. It has no effect when REC_KEY is null.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * Default text for the message that postSetParameters looks up under MSG_ID_6 when
     * checkAndSynch returns false. The lookup call receives the same words as a literal fallback,
     * not this constant.
     */
    public static final String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        // The same code becomes the home app code in preInit and is the APP_CODE parameter
        // registered on both table models, so changing it changes what those models receive.
        return "ASSETGENN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The field is final, so the caller's values are copied into the existing object. That
        // object is the one already handed to the LOV fields, editors, converters and modules, and
        // none of them is given a new reference.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys seeded by preInit are accepted. For example, a map holding REC_KEY and
        // SOME_OTHER_KEY updates REC_KEY and ignores the other key; a map with no known key
        // changes nothing but still reopens the document below.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs every time parameters are set, so each call opens a document again. It uses
        // onlineDocumentHeaderModule, which exists only after setupModules has run during the
        // constructor's postInit.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the container the host shows; it builds no separate view.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No outputs are produced for the caller.
        return null;
    }

    /**
     * Runs before initComponents because the converters, LOV buttons and system-constant combos
     * built there receive this home variable. It also seeds the three parameter keys that
     * setParameters will accept.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no context from the caller, the home variable is built from the shared session
            // objects (organisation, location, charset, user) and this screen's app code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // A supplied context is copied in field by field. The home app code is then forced
                // to ASSETGENN, so a context that came from another screen still names this one.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Putting these three keys with null values is what lets setParameters accept them. If
            // one of these lines is removed, that parameter is ignored from then on, and no error
            // is raised.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            // A failure is logged at the global logging level and shown to the user. If the
            // failure happens before the keys above are seeded, setParameters later accepts no key
            // at all.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents because every component it configures is created there. All steps
     * share one try block, so a failure part-way skips every later step, setupModules included,
     * and the modules then stay null.
     */
    private void postInit() {
        try {
            // Each LOV button gets the home charset, location and organisation, so the value lists
            // it offers are scoped to the session. The same three calls repeat for the other
            // analysis, department, employee and project buttons.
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

            // Department, employee and project buttons get the same scoping as the analysis
            // buttons above them.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());


            // Registers the header input fields, the date picker, the text areas and their LOV
            // buttons with componentEditable, whose flag is bound to the navigation toolbar. The
            // audit fields, the status field and the name fields are not registered.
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
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            // Replaces the empty DefaultTableModel placed by initComponents. The EpbTableModel
            // casts just below, in the cascading modules, in the queries and in the cell handlers
            // all rely on this running first; a cast on the placeholder would throw.
            EpbTableModel.intrudeTableWithOfflineDataModel(assetgenlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(assetgenrefTable);
            // The line-number formatter is reused below for record keys, rates and month counts,
            // not only LINE_NO. Amounts use the amount formatter, quantities the quantity
            // formatter and dates the date-time formatter.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            EpbTableModel epbTableModel;
            // This is the same model object that the line cascading module, the editors and the
            // totals code use later, so every convertor registered on it applies wherever that
            // table is shown.
            epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // The three flag columns render through system-constant lookups for table
            // ASSETGENLINE. setupEditors registers combo editors that use the same constant names.
            epbTableModel.registerRenderingConvertor("USAGE_CAT", new SystemConstantRenderingConvertor("ASSETGENLINE", "USAGE_CAT"));
            epbTableModel.registerRenderingConvertor("DEPR_FLG", new SystemConstantRenderingConvertor("ASSETGENLINE", "DEPR_FLG"));
            epbTableModel.registerRenderingConvertor("DEPR_TYPE", new SystemConstantRenderingConvertor("ASSETGENLINE", "DEPR_TYPE"));
            // The *_NAME columns hold the ID itself, since the query selects, for example, CAT_ID
            // AS CAT_NAME. Their display goes through this single shared convertor; the
            // account-name columns can instead hold looked-up text after an edit.
            epbTableModel.registerRenderingConvertor("CAT_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT1_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT2_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT3_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ECO_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSET_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPR_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REDUCE_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("FEE_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("EMP_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_CUST_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_NAME", assetgenlineRenderingConvertor);
            // MADEDATE and USE_DATE show date and time through the date-time formatter.
            epbTableModel.registerRenderingConvertor("MADEDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("USE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Amount, balance and value columns use the amount formatter. REMAIN_RATE, CURR_RATE,
            // PLAN_MONTH and USED_MONTH further down use the line-number formatter instead.
            epbTableModel.registerRenderingConvertor("CURR_AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ACCU_PROVISIION", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BALANCE_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORG_AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORG_DEPR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INSTALL_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_PLAN", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_RATE", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ACCU_DEPR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_RATE", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PLAN_MONTH", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("USED_MONTH", lineNumberFormattingRenderingConvertor);
            // Registers the session values as named parameters on the line model, read at this
            // moment. The same call is repeated for the reference model.
            registerParameters(epbTableModel);
            EpbTableModel assetgenrefEpbTableModel;
            assetgenrefEpbTableModel = (EpbTableModel) assetgenrefTable.getModel();
            // The reference table needs only date-time formatting for its audit dates and
            // line-number formatting for its keys and line numbers.
            assetgenrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(assetgenrefEpbTableModel);
            // The title is built from the home variable. rollStateMachine calls this again
            // whenever the loaded header changes the home location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // customizeUI sets menu-item and toolbar-button visibility and reads the DOCDATE
            // setting before the modules are built, so rollStateMachine already has
            // docdateSysSetting when it first runs.
            customizeUI();
            // setupModules creates the two cascading modules and the header module that
            // postSetParameters, the close handler and both function menus rely on.
            setupModules();
            // setupTriggers attaches the employee-ID trigger and the line-table listener that
            // keeps the footer total up to date.
            setupTriggers();
            // Editors are registered on the same line-table model that the line cascading module
            // was given just before.
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The verifiers are installed after applyUiProperties, on the header ID fields and
            // their LOV buttons.
            setupInputVerifiers();
            EpbApplicationUtility.customizeSplitPane(assetgenmasSplitPane);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Company setting DOCDATE, read in customizeUI and treated as N when missing. When it is Y,
     * rollStateMachine makes the document date read-only while a document that already has an ID
     * is being edited.
     */
    private String docdateSysSetting = "N";

    /**
     * Cascading module for the ASSETGENLINE table. It forwards queries, new-row defaults, editable
     * columns and cell updates to the private methods of this frame.
     */
    private OnlineCascadingModule assetgenlineOnlineCascadingModule;
    /**
     * Cascading module for the ASSETGENREF table. It overrides no cell-update hook, so edits to
     * reference rows trigger no recalculation.
     */
    private OnlineCascadingModule assetgenrefOnlineCascadingModule;

    /**
     * Owns the document state, record navigation and both cascading modules. postSetParameters,
     * the close handler and the two function modules all drive it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    /**
     * Links functionMenu's actions to the header module.
     */
    private FunctionModule functionModule;
    /**
     * Links generalFunctionMenu's actions to the same header module.
     */
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Decides how the frame opens. With no REC_KEY a new document is started; otherwise the key is
     * synchronised and then opened for editing or viewing according to EDITABLE.
     */
    private void postSetParameters() {
        try {
            // REC_KEY must be a BigDecimal and EDITABLE a Boolean. Any other type throws
            // ClassCastException, which the catch logs and shows, and the document is then not
            // opened.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // A caller's list is used as given and may gain an entry below. Without a list, a
            // fresh empty ArrayList is made.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");

            // An empty list gets REC_KEY added, so a call with a single key still gives the
            // navigator one entry. When REC_KEY is also null, the list ends up holding one null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The navigation list is filled before any document is opened, so the navigator
            // already knows every key when the first one loads.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                // No key: the header module starts a new document, whose defaults come from
                // doGetFactualNewEntityInstanceForDocumentHeaderModule.
                onlineDocumentHeaderModule.doNew();

            } else {
                // The key is passed as text. A false result means the document could not be
                // synchronised, and it is not opened.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // The MSG_ID_6 message is looked up for the home charset and app code under
                    // this class's simple name, with Synch failed as the fallback text. It is
                    // shown, and the frame falls back to a new document.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ASSETGENN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                // EDITABLE true opens the loaded document in edit mode; false or absent opens it
                // read-only.
                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows the post, undo-post, cancel, undo-cancel, purge and resequence menu items. It also
     * sets the navigation toolbar's buttons and reads the DOCDATE setting that rollStateMachine
     * uses.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            // The transfer button is hidden, while the first, previous, next and last buttons and
            // the position field are shown.
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // A missing DOCDATE setting counts as N, which keeps the date lock in rollStateMachine
            // off.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the two cascading modules and then the header module that contains them. The function
     * modules are created last because they need the header module.
     */
    private void setupModules() {
        try {
            // The line module works on the line table's EpbTableModel and toolbar under the name
            // ASSETGENLINE. Each override only forwards to a private method of this frame.
            assetgenlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) assetgenlineTable.getModel(), assetgenlineEpbTableToolBar, applicationHomeVariable, "ASSETGENLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    // Reload of the line rows for a header goes through
                    // doFactualQueryForAssetgenline.
                    ASSETGENN.this.doFactualQueryForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    // Defaults for a newly added line row come from
                    // doGetFactualNewColumnToValueMappingForAssetgenline.
                    return ASSETGENN.this.doGetFactualNewColumnToValueMappingForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    // The same fixed editable-column list is returned for every row.
                    return ASSETGENN.this.doGetFactualEditableColumnsForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Only the line module forwards cell changes, and they reach
                    // doColumnUpdatedForAssetgenline.
                    ASSETGENN.this.doColumnUpdatedForAssetgenline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The reference module is wired like the line module, but to the reference table, its
            // toolbar and the name ASSETGENREF.
            assetgenrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) assetgenrefTable.getModel(), assetgenrefEpbTableToolBar, applicationHomeVariable, "ASSETGENREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    ASSETGENN.this.doFactualQueryForAssetgenref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualNewColumnToValueMappingForAssetgenref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualEditableColumnsForAssetgenref(referenceColumnToValueMapping);
                }
            };

            // Both cascading modules are listed so they follow the header. componentBindingSource,
            // componentEditable and bindingGroup are the same objects the form bindings in
            // initComponents use.
            onlineDocumentHeaderModule =
                    new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{assetgenlineOnlineCascadingModule, assetgenrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                        @Override
                        public Object getFactualNewEntityInstance() {
                            // Supplies the blank header bean used when a new document is started.
                            return ASSETGENN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                        }

                        @Override
                        public void exitUI() {
                            // Cleanup runs before dispose, so the rendering convertor and both
                            // table models are released while the frame is still alive. cleanUp
                            // catches its own errors, so dispose runs even if cleanup fails.
                            ASSETGENN.this.cleanUp();
                            ASSETGENN.this.dispose();
                        }

                        @Override
                        public Class getFactualDocumentLineItemEntityClass() {
                            // Line items of this document are Assetgenline entities.
                            return Assetgenline.class;
                        }

                        @Override
                        public List getFactualDocumentLineItemEntityInstanceList() {
                            // Builds Assetgenline entities from the line table's current column
                            // metadata and data vector, so the module gets the rows as they stand
                            // in the table at that moment.
                            final EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
                            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                            final Vector dataVector = epbTableModel.getDataModel().getDataVector();
                            final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Assetgenline.class, metaData, dataVector);
                            return entityInstanceList;
                        }

                        @Override
                        public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                            // The base transition runs first. The two rules below then adjust the
                            // screen for the new state.
                            super.rollStateMachine(state);
                            // With DOCDATE = Y, entering EDITING on a document whose ID is not
                            // blank makes the date picker read-only. An ID made only of spaces
                            // counts as blank because of the trim, and a new document without an
                            // ID keeps the date editable.
                            if (docdateSysSetting.equals("Y")) {
                                if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                                    String docId = docIdTextField.getText();
                                    if (docId != null && docId.trim().length() > 0) {
                                        docDateDatePicker.setEditable(false);
                                    }
                                }
                            }
                            //由於locid是來自master的field,master重新查詢後,需要更新至apphome裡.
                            if (ASSETGENN.this.componentBindingSource.getLocId() != null && !"".equals(ASSETGENN.this.componentBindingSource.getLocId())) {
                                // This runs on every state change, not only after a query. A null
                                // or empty locId leaves the previous home location in place, and a
                                // change also refreshes the frame title.
                                ASSETGENN.this.applicationHomeVariable.setHomeLocId(ASSETGENN.this.componentBindingSource.getLocId());
                                EpbApplicationUtility.setApplicationTitle(ASSETGENN.this, ASSETGENN.this.applicationHomeVariable);
                            }
                        }

                    };
            // Both menus act on the same header module and therefore on the same current document.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers five session values under fixed names on one table model. The values are read when
     * this method is called, which happens in postInit.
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
     * Registers cell editors on the line table. The reference table gets no editors here.
     */
    private void setupEditors() {
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // The three flag columns edit through system-constant combos for table ASSETGENLINE,
            // the same constants their renderers use.
            lineEpbTableModel.registerEditorComponent("DEPR_FLG", new GeneralSystemConstantComboBox("ASSETGENLINE", "DEPR_FLG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("USAGE_CAT", new GeneralSystemConstantComboBox("ASSETGENLINE", "USAGE_CAT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPR_TYPE", new GeneralSystemConstantComboBox("ASSETGENLINE", "DEPR_TYPE", applicationHomeVariable));
            // TAX_FREE_FLG edits through a plain combo that offers only N and Y, with no constant
            // lookup.
            JComboBox taxFreeFlgJComboBox = new JComboBox();
            taxFreeFlgJComboBox.addItem("N");
            taxFreeFlgJComboBox.addItem("Y");
            lineEpbTableModel.registerEditorComponent("TAX_FREE_FLG", taxFreeFlgJComboBox);
            JComboBox refLeasingJComboBox = new JComboBox();
            refLeasingJComboBox.addItem("N");
            refLeasingJComboBox.addItem("Y");
            lineEpbTableModel.registerEditorComponent("REF_LEASING", taxFreeFlgJComboBox);

            // ID columns edit through LOV text fields. The four account columns all use the ACCMAS
            // list, each with its own field instance.
            lineEpbTableModel.registerEditorComponent("CAT_ID", new GeneralLovTextField("ASSETCAT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("ASSETCAT1", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT2_ID", new GeneralLovTextField("ASSETCAT2", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT3_ID", new GeneralLovTextField("ASSETCAT3", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ECO_ID", new GeneralLovTextField("ASSETECO", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ASSET_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPR_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("REDUCE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("FEE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("REF_CUST_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ASSET_LOC_ID", new GeneralLovTextField("ASSETLOC", applicationHomeVariable));
            // ANA_ID1 to ANA_ID10 use the analysis lists GLANAID01 to GLANAID10, the same lists as
            // the header's analysis LOV buttons.
            lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called from exitUI before dispose. It closes the shared rendering convertor and cleans both
     * table models. A failure stops the remaining steps and is reported, but dispose still follows
     * in exitUI.
     */
    private void cleanUp() {
        try {
            // The convertor is closed first, before either table model is cleaned.
            assetgenlineRenderingConvertor.close();

            ((EpbTableModel) assetgenrefTable.getModel()).cleanUp();
            ((EpbTableModel) assetgenlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public EpbTableToolBar assetgenlineEpbTableToolBar;
    public EpbTableToolBar assetgenrefEpbTableToolBar;
    private Assetgenmas componentBindingSource;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    private void doColumnUpdatedForAssetgenline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Passes the line table's model on, so doColumnUpdated writes back into the table the
            // change came from.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) assetgenlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Recomputes the columns that depend on the edited cell. It works on a copy of the row, lets
     * helper methods fill derived columns in that copy, and then writes the whole row back with
     * setRow. A column with no branch here changes nothing else.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // The helpers catch their own errors, so setRow still writes whatever the copy holds
            // by then. A failed step leaves its target columns at their old values, while earlier
            // steps keep their results.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // A new category fills the row in a fixed order: category defaults first, then
            // REMAIN_PLAN from the category's remain rate, then DEPR_RATE (which may reset
            // REMAIN_RATE when AUTOREMAINRATE is not N), and last the four account names.
            // REMAIN_PLAN is computed before that reset, so it uses the category's rate.
            if ("CAT_ID".equals(columnName)) {
                // CAT_NAME stores the ID itself, matching the query's CAT_ID AS CAT_NAME. The
                // rendering convertor takes care of what is shown.
                columnToValueMapping.put("CAT_NAME", value);
                this.bringUpAssetCatInformation(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                this.getAssetAccName(columnToValueMapping);
                this.getDeprAccName(columnToValueMapping);
                this.getReduceAccName(columnToValueMapping);
                this.getFeeAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT1_ID".equals(columnName)) {
                columnToValueMapping.put("CAT1_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT2_ID".equals(columnName)) {
                columnToValueMapping.put("CAT2_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT3_ID".equals(columnName)) {
                columnToValueMapping.put("CAT3_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ECO_ID".equals(columnName)) {
                columnToValueMapping.put("ECO_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSET_ACC_ID".equals(columnName)) {
                // Account IDs trigger a name lookup in ACCMAS, so after an edit these NAME columns
                // hold text and not the ID.
                this.getAssetAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPR_ACC_ID".equals(columnName)) {
                this.getDeprAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REDUCE_ACC_ID".equals(columnName)) {
                this.getReduceAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("FEE_ACC_ID".equals(columnName)) {
                this.getFeeAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSET_LOC_ID".equals(columnName)) {
                // The asset location name is looked up in ASSET_LOCATION.
                this.getAssetLocName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REF_CUST_ID".equals(columnName)) {
                columnToValueMapping.put("REF_CUST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                columnToValueMapping.put("STK_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // A new currency fetches its rate for the header's document date. A null rate
                // makes the home-amount step fail and be reported, which leaves AMNT and ORG_AMNT
                // unchanged.
                BigDecimal currRate = this.getCurrencyRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                // The order matters: AMNT comes first, REMAIN_PLAN uses the new AMNT, and
                // REMAIN_VALUE and BALANCE_AMT use it as well.
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A typed rate skips the lookup and runs the same three steps in the same order.
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMNT".equals(columnName)) {
                // Same chain as for a rate change. The footer total is recalculated only after
                // setRow, so the sum includes the updated row.
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals();
            } else if ("ORG_DEPR".equals(columnName)) {
                // the original depreciation is copied into the accumulated depreciation
                BigDecimal accrDepr = columnToValueMapping.get("ORG_DEPR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ORG_DEPR").toString().replaceAll(",", "")) : null;
                // Only a BigDecimal ORG_DEPR is copied; any other type puts null into ACCU_DEPR.
                // For example ORG_DEPR 2,000 with AMNT 10,000 and ACCU_PROVISION 0 gives ACCU_DEPR
                // 2,000, REMAIN_VALUE 8,000 and BALANCE_AMT 8,000.
                columnToValueMapping.put("ACCU_DEPR", accrDepr);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REMAIN_RATE".equals(columnName)) {
                // The typed rate sets REMAIN_PLAN first. calculateDeprRate then sets DEPR_RATE
                // and, unless AUTOREMAINRATE is N and the plan is set, replaces the typed
                // REMAIN_RATE with the plan-month default. REMAIN_PLAN keeps reflecting the typed
                // rate even if REMAIN_RATE is replaced.
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLAN_MONTH".equals(columnName)) {
                // The rate is derived from AMNT and REMAIN_PLAN, or taken from the plan-month
                // default. DEPR_RATE follows, and REMAIN_PLAN is recomputed last from the final
                // rate, so rate and plan end up consistent with each other.
                this.calculateRemainRate(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REMAIN_PLAN".equals(columnName)) {
                // A typed plan yields a new rate and DEPR_RATE. REMAIN_PLAN itself is not
                // recomputed, so it keeps the typed value even when REMAIN_RATE is replaced by the
                // default.
                this.calculateRemainRate(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reloads the line table for the header in the reference map. When the map or its REC_KEY is
     * missing or not a BigDecimal, nothing happens and the table keeps its previous rows.
     */
    private void doFactualQueryForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // The table is emptied before the SQL is built, so a null SQL below leaves an empty
            // table rather than the old rows.
            epbTableModel.cleanUp();
            // Aliased *_NAME columns repeat their ID so that the name columns exist for the
            // renderers and the cell handlers. ASSET_LOC_NAME is read as stored. Rows are
            // restricted to MAS_REC_KEY equal to the key, and LINE_NO and REC_KEY are passed as
            // the ordering columns.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ASSETGENLINE", new String[] {
                "LINE_NO",
                "LINE_REF",
                "ASSET_ID",
                "NAME",
                "REF_ASSET_ID",
                "MODEL",
                "CAT_ID",
                "CAT_ID AS CAT_NAME",
                "ECO_ID",
                "ECO_ID AS ECO_NAME",
                "USAGE_CAT",
                "QTY",
                "UOM",
                "CURR_ID",
                "CURR_RATE",
                "CURR_AMNT",
                "AMNT",
                "DEPR_FLG",
                "DEPR_RATE",
                "DEPR_TYPE",
                "PLAN_MONTH",
                "USED_MONTH",
                "REMAIN_PLAN",
                "REMAIN_RATE",
                "REMAIN_VALUE",
                "ACCU_DEPR",
                "ACCU_PROVISION",
                "BALANCE_AMT",
                "MADEIN",
                "MADEBY",
                "MADEDATE",
                "ORG_AMNT",
                "ORG_DEPR",
                "INSTALL_VALUE",
                "ASSET_ACC_ID",
                "ASSET_ACC_ID AS ASSET_ACC_NAME",
                "DEPR_ACC_ID",
                "DEPR_ACC_ID AS DEPR_ACC_NAME",
                "REDUCE_ACC_ID",
                "REDUCE_ACC_ID AS REDUCE_ACC_NAME",
                "FEE_ACC_ID",
                "FEE_ACC_ID AS FEE_ACC_NAME",
                "DEPT_ID",
                "DEPT_ID AS DEPT_NAME",
                "EMP_ID",
                "EMP_ID AS EMP_NAME",
                "ASSET_LOC_ID",
                "ASSET_LOC_NAME",
                "CAT1_ID",
                "CAT1_ID AS CAT1_NAME",
                "CAT2_ID",
                "CAT2_ID AS CAT2_NAME",
                "CAT3_ID",
                "CAT3_ID AS CAT3_NAME",
                "STK_ID",
                "STK_ID AS STK_NAME",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "SRN_ID",
                "REF_LEASING",
                "REF_CUST_ID",
                "REF_CUST_ID AS REF_CUST_NAME",
                "TAX_FREE_FLG",
                "TAX_FREE_NO",
                "USE_DATE",
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "MAIN_REC_KEY",
                "MAS_REC_KEY",
                "REC_KEY",
                "REF_REC_KEY",
                "TIME_STAMP",
                "UOM AS UOM_NAME",
                "COST_ID",
                "COST_ID AS COST_NAME"
            }, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {
                "LINE_NO",
                "REC_KEY"
            }, new boolean[] {
                true,
                true
            });

            // No SQL means no query; the already cleared table stays empty.
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same pattern for ASSETGENREF: check the key, clear the table, build SQL filtered on
     * MAS_REC_KEY with LINE_NO and REC_KEY as ordering columns, then query.
     */
    private void doFactualQueryForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) assetgenrefTable.getModel();
            // As with the line table, the old rows are gone before the SQL is built.
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ASSETGENREF", new String[] {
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
            }, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {
                "LINE_NO",
                "REC_KEY"
            }, new boolean[] {
                true,
                true
            });

            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns one fixed list whatever row is passed. AMNT, DEPR_RATE, REMAIN_VALUE, ACCU_DEPR,
     * ACCU_PROVISION, BALANCE_AMT, the record keys, TIME_STAMP and the name columns other than
     * ASSET_LOC_NAME are absent, so they change only through the recalculations in
     * doColumnUpdated.
     */
    private String[] doGetFactualEditableColumnsForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {

            // ORG_AMNT is editable, but calculateHomeAmt overwrites it whenever CURR_ID, CURR_RATE
            // or CURR_AMNT changes. ASSET_LOC_NAME is editable too, and a change of ASSET_LOC_ID
            // replaces it with the looked-up name.
            String[] basic = new String[] {
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "ASSET_ID",
                "ASSET_ACC_ID",
                "ASSET_LOC_ID",
                "ASSET_LOC_NAME",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "CAT1_ID",
                "CAT2_ID",
                "CAT3_ID",
                "CAT_ID",
                "CURR_AMNT",
                "CURR_ID",
                "CURR_RATE",
                "DEPR_ACC_ID",
                "DEPR_FLG",
                "DEPR_TYPE",
                "DEPT_ID",
                "ECO_ID",
                "EMP_ID",
                "FEE_ACC_ID",
                "INSTALL_VALUE",
                "LINE_NO",
                "LINE_REF",
                "MADEDATE",
                "MADEBY",
                "MADEIN",
                "MODEL",
                "NAME",
                "ORG_AMNT",
                "ORG_DEPR",
                "PLAN_MONTH",
                "QTY",
                "REDUCE_ACC_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF_ASSET_ID",
                "REF_CUST_ID",
                "REF_LEASING",
                "REMAIN_PLAN",
                "REMAIN_RATE",
                "REMARK",
                "SRN_ID",
                "STK_ID",
                "TAX_FREE_FLG",
                "TAX_FREE_NO",
                "UOM",
                "USAGE_CAT",
                "USE_DATE",
                "COST_ID",
                "USED_MONTH"
            };

            return basic;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure the module gets an empty list of editable column names.
            return new String[0];
        }
    }

    /**
     * Reference rows allow editing of the line number, the line reference, the four reference
     * fields and the remark only. Audit and key columns stay fixed.
     */
    private String[] doGetFactualEditableColumnsForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {

            String[] basic = new String[] {
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };

            return basic;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Builds defaults for a new line row. MAIN_REC_KEY and MAS_REC_KEY both take the header's
     * REC_KEY. A null reference map, or a REC_KEY that is not a BigDecimal, throws; the catch
     * reports it and returns an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary REC_KEY is the negated current time in milliseconds, so it is always
            // negative; for example a reading of 1234567 gives -1234567.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // LINE_NO comes from EpbCommonSysUtility.getAppLineNo on the line table's LINE_NO
            // column. The reference table instead uses its row count plus one.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(assetgenlineTable, "LINE_NO");
            // Amounts and balances start at zero, QTY and CURR_RATE at one, and USED_MONTH at a
            // Short 0. With these, a CURR_AMNT of 500 at rate 1 gives AMNT 500 before home
            // rounding, REMAIN_VALUE 500 and BALANCE_AMT 500.
            BigDecimal currAmnt = BigDecimal.ZERO;
            BigDecimal amnt = BigDecimal.ZERO;
            BigDecimal remainPlan = BigDecimal.ZERO;
            BigDecimal remainRate = BigDecimal.ZERO;
            BigDecimal remainValue = BigDecimal.ZERO;
            BigDecimal accuDepr = BigDecimal.ZERO;
            BigDecimal accuProvision = BigDecimal.ZERO;
            BigDecimal balanceAmt = BigDecimal.ZERO;
            BigDecimal qty = BigDecimal.ONE;
            Short usedMonth = new Short("0");
            BigDecimal currRate = BigDecimal.ONE;
            // The currency defaults to the organisation's home currency, which matches the rate of
            // one.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            String usageCat = "A";
            String deprFlg = "A";
            String taxFreeFlg = "N";

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_AMNT", currAmnt);
            columnToValueMapping.put("AMNT", amnt);
            columnToValueMapping.put("REMAIN_PLAN", remainPlan);
            columnToValueMapping.put("REMAIN_RATE", remainRate);
            columnToValueMapping.put("REMAIN_VALUE", remainValue);
            columnToValueMapping.put("ACCU_DEPR", accuDepr);
            columnToValueMapping.put("ACCU_PROVISION", accuProvision);
            columnToValueMapping.put("BALANCE_AMT", balanceAmt);
            columnToValueMapping.put("QTY", qty);
            columnToValueMapping.put("USED_MONTH", usedMonth);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            // USAGE_CAT and DEPR_FLG start as A and TAX_FREE_FLG as N; these are the values the
            // combo editors show for a new row.
            columnToValueMapping.put("USAGE_CAT", "A");
            columnToValueMapping.put("DEPR_FLG", "A");
            columnToValueMapping.put("TAX_FREE_FLG", "N");
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next reference line number is the current row count plus one whatever numbers
            // existing rows hold: three rows give 4, even if one of them is numbered 7.
            BigDecimal lineNo = new BigDecimal(assetgenrefTable.getRowCount() + 1);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    //definition for populate bean
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule(){
        // A new header takes organisation, location, user, employee and department from the home
        // variable, status A, and the current time as document date. docId stays unset, which
        // keeps the date picker unlocked in rollStateMachine.
        Assetgenmas assetgenmas = new Assetgenmas();
        assetgenmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        assetgenmas.setLocId(applicationHomeVariable.getHomeLocId());
        assetgenmas.setStatusFlg(new Character('A'));
        assetgenmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The document date keeps the time of day, because it is a java.util.Date built from the
        // current milliseconds.
        assetgenmas.setDocDate(new Date(System.currentTimeMillis()));
        assetgenmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        assetgenmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return assetgenmas;
    }

    /**
     * Attaches two listeners: one on the employee field's binding, and one on the line table's
     * data model.
     */
    private void setupTriggers() {
        try {
            // When the employee field's target changes and the LOV confirms the typed ID is in its
            // list, the employee's department is brought up. Text that is not in the list changes
            // nothing.
            EpbApplicationUtility.findBinding(this.empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) this.assetgenlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Each time the line table's data model reports work done, such as a query, the footer
            // total is computed again.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dme) {
                    calculateTotals();
                }

            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Validates each header ID field against its LOV button's list: all ten analysis fields plus
     * department, employee and project. Unlike most methods here it has no try block, so a failure
     * goes to postInit's catch and skips postInit's last step.
     */
    private void setupInputVerifiers(){
        // Initialize the verifier for validating user input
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
    }

    /**
     * Fills the department from the chosen employee. The UI triggers on the employee field are
     * switched off for the duration and restored in finally, including after the early returns
     * below.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The returned mapping records which listeners were removed, so finally can put back
            // exactly those.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // A blank employee ID ends here without a query.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // Looks up the employee by ID within the home organisation. No match leads to an early
            // return.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                "SELECT * " + "FROM EP_EMP " + "WHERE EMP_ID = ? " + "AND ORG_ID = ? ",
                Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            // An employee without a department leaves the current department unchanged. Otherwise
            // the field text is replaced, and the deptId binding and the department-name binding
            // on that field then act on it.
            if (!(epEmp.getDeptId() == null || "".equals(epEmp.getDeptId()))) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Restores only when the mapping exists; if switching the triggers off failed, there
            // is nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies category defaults into the row copy. A missing or empty CAT_ID, or no matching
     * category, leaves the copy unchanged. A CAT_ID that is not a String fails the cast and is
     * reported.
     */
    private void bringUpAssetCatInformation(Map<String, Object> columnToValueMapping) {
        try {
            // A null CAT_ID becomes an empty string, so the length check below is the one that
            // stops it.
            String catId = (columnToValueMapping.get("CAT_ID") == null ? "" : (String) columnToValueMapping.get("CAT_ID"));
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (catId == null || catId.length() == 0) {
                return;
            }

            // The category is matched by CAT_ID within the home organisation.
            AssetCat assetCat = (AssetCat) EpbApplicationUtility.getSingleEntityBeanResult(AssetCat.class, 
                "SELECT * FROM ASSET_CAT WHERE CAT_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{catId, orgId}));

            if (assetCat == null) {
                return;
            }

            // The category's use months become PLAN_MONTH. Its depreciation type, remain rate and
            // four account IDs overwrite whatever the row held, including values the user typed.
            columnToValueMapping.put("PLAN_MONTH", assetCat.getUseMonth());
            columnToValueMapping.put("DEPR_TYPE", assetCat.getDeprType());
            columnToValueMapping.put("REMAIN_RATE", assetCat.getRemainRate());

            columnToValueMapping.put("ASSET_ACC_ID", assetCat.getAssetAccId());
            columnToValueMapping.put("DEPR_ACC_ID", assetCat.getDeprAccId());
            columnToValueMapping.put("REDUCE_ACC_ID", assetCat.getReduceAccId());
            columnToValueMapping.put("FEE_ACC_ID", assetCat.getFeeAccId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gets the rate for the row's currency on the header's document date, not on any date of the
     * line. A CURR_ID that is not a String is passed as null. Returns null after any failure.
     */
    private BigDecimal getCurrencyRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = this.applicationHomeVariable.getHomeOrgId();
            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null);
            // The date comes from the header's date picker, so changing the document date affects
            // the rates of lines edited later but does not change existing lines.
            final Date date = docDateDatePicker.getDate();

            final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;

    }

    /**
     * AMNT is CURR_AMNT times CURR_RATE, rounded by the organisation's home rounding, and the same
     * value goes to ORG_AMNT. For example 1,000 at 7.8 gives 7,800 before rounding. A missing
     * amount or rate makes the multiply fail; it is reported and both columns keep their values.
     */
    private void calculateHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            // Only BigDecimal values are read; any other type, such as a String, counts as
            // missing. The value is rebuilt from its text with commas removed.
            BigDecimal currAmnt = (columnToValueMapping.get("CURR_AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null);
            BigDecimal homeAmnt = com.solrolin.epbtls.maths.Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmnt.multiply(currRate));

            columnToValueMapping.put("AMNT", homeAmnt);
            columnToValueMapping.put("ORG_AMNT", homeAmnt);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * REMAIN_PLAN is AMNT times REMAIN_RATE divided by 100, cut to six decimals with ROUND_DOWN
     * and then rounded for the row's currency. For example AMNT 10,000 at rate 5 gives 500.000000
     * before the currency rounding.
     */
    private void calculateRemainPlan(Map<String, Object> columnToValueMapping) {
        try {

            // String concatenation turns a null CURR_ID into the text null, which is what the
            // rounding call then receives.
            String currId = columnToValueMapping.get("CURR_ID") + "";
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal remainRate = (columnToValueMapping.get("REMAIN_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REMAIN_RATE").toString().replaceAll(",", "")) : null);

            // A missing or non-BigDecimal rate counts as 0, giving a plan of 0. A missing AMNT
            // instead makes the multiply fail, and REMAIN_PLAN stays as it was.
            if (remainRate == null) {
                remainRate = new BigDecimal("0");
            }

            BigDecimal temp = amnt.multiply(remainRate);
            BigDecimal remainPlan = EpbCommonSysUtility.getCurrRoundedValue(applicationHomeVariable.getHomeOrgId(), currId, temp.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN));

            columnToValueMapping.put("REMAIN_PLAN", remainPlan);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * REMAIN_VALUE is AMNT minus ACCU_DEPR, and BALANCE_AMT is REMAIN_VALUE minus ACCU_PROVISION.
     * For example 10,000, 2,000 and 500 give 8,000 and 7,500.
     */
    private void calculateValueAndBalaceAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal accuDepr = (columnToValueMapping.get("ACCU_DEPR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACCU_DEPR").toString().replaceAll(",", "")) : null);
            BigDecimal accuPro = (columnToValueMapping.get("ACCU_PROVISION") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACCU_PROVISION").toString().replaceAll(",", "")) : null);

            // Both results are stored only after both subtractions succeed. If any of the three
            // inputs is missing or not a BigDecimal, a subtract fails and neither column changes.
            BigDecimal remainValue = amnt.subtract(accuDepr);
            BigDecimal balanceAmt = remainValue.subtract(accuPro);
            columnToValueMapping.put("REMAIN_VALUE", remainValue);
            columnToValueMapping.put("BALANCE_AMT", balanceAmt);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * DEPR_RATE is (100 minus REMAIN_RATE) divided by PLAN_MONTH, at four decimals rounded up.
     * With PLAN_MONTH 60 and REMAIN_RATE 5: 95 / 60 = 1.58333…, giving 1.5834. A missing or zero
     * plan gives DEPR_RATE 0 and leaves REMAIN_RATE untouched.
     */
    private void calculateDeprRate(Map<String, Object> columnToValueMapping) {
        try {
            // Both inputs are parsed from their text with commas removed, so a String such as
            // 1,200 is accepted here, unlike in the amount helpers. A plan above the Short limit
            // of 32767 fails to parse and is reported.
            Short planMonth = (columnToValueMapping.get("PLAN_MONTH") == null ? null : new Short(columnToValueMapping.get("PLAN_MONTH").toString().replaceAll(",", "")));
            BigDecimal remainRate = (columnToValueMapping.get("REMAIN_RATE") == null ? null : new BigDecimal(columnToValueMapping.get("REMAIN_RATE").toString().replaceAll(",", "")));
            BigDecimal num100 = new BigDecimal("100");
            if (planMonth == null) {
                columnToValueMapping.put("DEPR_RATE", BigDecimal.ZERO);
                return;
            }

            if (planMonth.compareTo(new Short("0")) == 0) {
                columnToValueMapping.put("DEPR_RATE", BigDecimal.ZERO);
                return;
            }

            // With a non-zero plan and a null REMAIN_RATE this subtraction fails; the failure is
            // reported and DEPR_RATE stays unchanged.
            BigDecimal temp = num100.subtract(remainRate);
            BigDecimal deprRate = temp.divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
            // The quotient already has four decimals, so this second rounding does not change it.
            BigDecimal deprRate4 = deprRate.setScale(4, BigDecimal.ROUND_HALF_UP);

            // Stored now, so this value is the one that stands when AUTOREMAINRATE is N.
            columnToValueMapping.put("DEPR_RATE", deprRate4);

            // default the remain rate from the plan month unless the AUTOREMAINRATE setting is off
            String autoremainrate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOREMAINRATE");

            // Only an exact N keeps the current rate. A null setting, or any other value, takes
            // the else branch.
            if ("N".equals(autoremainrate)) {
                return;
            } else {
                // The default remain rate is 100 divided by (whole years + 1), at two decimals
                // rounded up, and DEPR_RATE is then recomputed from it. PLAN_MONTH 60: years 5,
                // rate 16.67, DEPR_RATE 83.33 / 60 = 1.3889. PLAN_MONTH 11: years 0, rate 100.00,
                // DEPR_RATE 0.0000.
                Integer yearnum = new BigDecimal(planMonth.shortValue()).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                remainRate = new BigDecimal("100").divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
                columnToValueMapping.put("REMAIN_RATE", remainRate);

                deprRate = new BigDecimal("100").subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                deprRate4 = deprRate.setScale(4, BigDecimal.ROUND_HALF_UP);

                columnToValueMapping.put("DEPR_RATE", deprRate4);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * REMAIN_RATE is REMAIN_PLAN divided by AMNT, cut to six decimals with ROUND_DOWN, times 100.
     * AMNT 10,000 and plan 500 give 0.050000 × 100 = 5.000000. A zero AMNT sets the rate to 0 and
     * returns; a missing AMNT or plan makes the arithmetic fail, and the failure is reported.
     */
    private void calculateRemainRate(Map<String, Object> columnToValueMapping) {
        try {
            Short planMonth = (columnToValueMapping.get("PLAN_MONTH") == null ? null : new Short(columnToValueMapping.get("PLAN_MONTH").toString().replaceAll(",", "")));
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal remainPlan = (columnToValueMapping.get("REMAIN_PLAN") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REMAIN_PLAN").toString().replaceAll(",", "")) : null);
            BigDecimal remainRate;

            // Returning here skips the default below, so a zero AMNT keeps the rate at 0 even when
            // a plan month is set.
            if (amnt.compareTo(BigDecimal.ZERO) == 0) {
                columnToValueMapping.put("REMAIN_RATE", BigDecimal.ZERO);
                return;
            }

            BigDecimal temp = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN);

            remainRate = temp.multiply(new BigDecimal("100"));

            // Stored before the setting is checked, so this derived rate stands when the plan is
            // missing or AUTOREMAINRATE is N.
            columnToValueMapping.put("REMAIN_RATE", remainRate);

            // default the remain rate from the plan month unless the AUTOREMAINRATE setting is off
            String autoremainrate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOREMAINRATE");

            // Without a plan the derived rate stands. With a plan and AUTOREMAINRATE not N, it is
            // replaced by 100 divided by (whole years + 1) whatever REMAIN_PLAN held; for example
            // PLAN_MONTH 36 gives 3 years and a rate of 25.00.
            if (planMonth == null) {
                return;
            }

            if ("N".equals(autoremainrate)) {
                return;
            } else {

                Integer yearnum = new BigDecimal(planMonth.shortValue()).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                System.out.println("ddddd" + yearnum);
                remainRate = new BigDecimal("100").divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
                columnToValueMapping.put("REMAIN_RATE", remainRate);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Looks up the asset account's name in ACCMAS within the home organisation and stores it in
     * ASSET_ACC_NAME. A blank ID, a non-String ID or an unknown account stores an empty string
     * instead.
     */
    private void getAssetAccName (Map<String, Object> columnToValueMapping){
        try {
            String assetAccId = (columnToValueMapping.get("ASSET_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ASSET_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((assetAccId != null) && !("".equals(assetAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,assetAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("ASSET_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("ASSET_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("ASSET_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Same lookup for the depreciation account: DEPR_ACC_ID in, DEPR_ACC_NAME out, an empty string
 * when the ID is blank, not a String or unknown.
 */
private void getDeprAccName (Map<String, Object> columnToValueMapping){
        try {
            String deprAccId = (columnToValueMapping.get("DEPR_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("DEPR_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((deprAccId != null) && !("".equals(deprAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,deprAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("DEPR_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("DEPR_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("DEPR_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Same lookup for REDUCE_ACC_ID, writing REDUCE_ACC_NAME, with the same empty-string rule.
 */
private void getReduceAccName (Map<String, Object> columnToValueMapping){
        try {
            String reduceAccId = (columnToValueMapping.get("REDUCE_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("REDUCE_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((reduceAccId != null) && !("".equals(reduceAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,reduceAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("REDUCE_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("REDUCE_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("REDUCE_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Same lookup for FEE_ACC_ID, writing FEE_ACC_NAME. A failed query is reported and leaves the name
 * column unchanged.
 */
private void getFeeAccName (Map<String, Object> columnToValueMapping){
        try {
            String feeAccId = (columnToValueMapping.get("FEE_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("FEE_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((feeAccId != null) && !("".equals(feeAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,feeAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("FEE_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("FEE_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("FEE_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        /**
         * Like the account lookups, but ASSET_LOCATION is searched by ASSET_LOC_ID alone, with no
         * organisation filter, and the location's name goes into ASSET_LOC_NAME.
         */
        private void getAssetLocName (Map<String, Object> columnToValueMapping){
        try {
            String assetLocId = (columnToValueMapping.get("ASSET_LOC_ID") instanceof String) ? (String) columnToValueMapping.get("ASSET_LOC_ID") : null;
            if ((assetLocId != null) && !("".equals(assetLocId))) {
                AssetLocation assetLocation = (AssetLocation) EpbApplicationUtility.getSingleEntityBeanResult(AssetLocation.class,
                        "SELECT * FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ?"
                        , Arrays.asList(new Object[]{assetLocId}));
                if (assetLocation != null) {
                    columnToValueMapping.put("ASSET_LOC_NAME", assetLocation.getName());
                } else {
                    columnToValueMapping.put("ASSET_LOC_NAME", "");
                }
            } else {
                columnToValueMapping.put("ASSET_LOC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Sums CURR_AMNT over every line row into the footer field using the shared amount format. For
     * example 100, an empty cell and 250.50 give 350.50 before formatting. A non-null CURR_AMNT
     * that is not a BigDecimal fails the cast and is reported.
     */
    private void calculateTotals() {
        try {
            // The field is cleared first, so an empty table, or a failure part-way through the
            // sum, leaves it blank rather than showing an old total.
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            BigDecimal totalCurrAmnt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal currAmnt = (columnToValueMapping.get("CURR_AMNT") == null) ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("CURR_AMNT");
                totalCurrAmnt = totalCurrAmnt.add (currAmnt);
            }
            totalCurrAmntTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCurrAmnt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Blanks the footer total. Each recalculation starts with this step.
     */
    private void clearLineTotals() {
        try {
            totalCurrAmntTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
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
    /**
     * Each name field sits beside its analysis ID and is filled by a one-way binding from that ID
     * field through an analysis post-query converter.
     */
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
    public javax.swing.JPanel assetgenlinePanel;
    public javax.swing.JScrollPane assetgenlineScrollPane;
    public javax.swing.JPanel assetgenrefPanel;
    public javax.swing.JScrollPane assetgenrefScrollPane;
    public javax.swing.JPanel basicInformationPanel;
    /**
     * The creation and last-update pickers show audit dates bound to the header. They start
     * read-only and are not registered with componentEditable.
     */
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JScrollPane descriptionScrollPane;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empNameTextField;
    /**
     * The Σ button beside the footer recalculates the total on demand.
     */
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel pluIdLabel1;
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
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalCurrAmntLabel;
    /**
     * Footer that shows the sum of CURR_AMNT. Only calculateTotals and clearLineTotals write it.
     */
    public javax.swing.JTextField totalCurrAmntTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;


    /**
     * With no context from a caller, preInit builds the home variable from the shared session
     * objects.
     */
    public ASSETGENN() {
        this(null);
    }

    /**
     * Creates new form ASSETGENN - Constructor
     */
    public ASSETGENN(ApplicationHomeVariable applicationHomeVariable) {
        // The map has to exist before preInit, which seeds its keys.
        parameterMap = new HashMap<String, Object>();
        docdateSysSetting = "N";
        // Created before initComponents and postInit, because postInit registers it on the line
        // table.
        assetgenlineRenderingConvertor = new AssetgenlineRenderingConvertor();

        //2. Pre-initialize the components
        this.preInit(applicationHomeVariable);

        //3. Initialize the components
        initComponents();

        //4. Post-initialize the components
        postInit();
    }

    /**
     * Returns the object this frame itself uses, including any location change that
     * rollStateMachine has made.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates and lays out every component, and creates all bindings between the header bean, the
     * form fields, the navigation toolbar and the function menu. bindingGroup.bind at the very end
     * activates them together.
     */
    private void initComponents() {

        // bindingGroup, componentEditable and componentBindingSource are first created here. They
        // are null until initComponents runs, and postInit and setupModules use them afterwards.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new Assetgenmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        assetgenmasSplitPane = new javax.swing.JSplitPane();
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
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        descriptionLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        descriptionScrollPane = new javax.swing.JScrollPane();
        descriptionTextArea = new javax.swing.JTextArea();
        pluIdLabel1 = new javax.swing.JLabel();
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
        tabbedPane = new javax.swing.JTabbedPane();
        assetgenlinePanel = new javax.swing.JPanel();
        assetgenlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assetgenlineScrollPane = new javax.swing.JScrollPane();
        assetgenlineTable = new javax.swing.JTable();
        totalCurrAmntLabel = new javax.swing.JLabel();
        totalCurrAmntTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        assetgenrefPanel = new javax.swing.JPanel();
        assetgenrefEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        assetgenrefScrollPane = new javax.swing.JScrollPane();
        assetgenrefTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        // Closing does nothing by itself. The listener below sends the request to the header
        // module's doExit, and the dispose call sits in that module's exitUI override.
        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("ASSETGENN");
        setName("JInternalFrame"); // NOI18N
        // Of all the frame events, only internalFrameClosing does anything.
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

        // The toolbar's component availability and componentEditable.editable follow each other in
        // both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar also receives the header's status flag, so its buttons can follow the
        // document status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        assetgenmasSplitPane.setBorder(null);
        assetgenmasSplitPane.setDividerLocation(156);
        assetgenmasSplitPane.setDividerSize(4);
        assetgenmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(768, 664));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Header fields start read-only. The components registered with componentEditable in
        // postInit are grouped for later changes of state.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // docId binds both ways to this field. rollStateMachine reads its text to decide whether
        // to lock the date.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The picker starts read-only and binds to docDate. With DOCDATE = Y, rollStateMachine
        // makes it read-only again when an existing document is edited.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N
        // One-way binding: the project name follows the project ID text through the project-name
        // post-query converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        // The button writes the chosen value into the project ID field, which updates projId and
        // the project name.
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        // The user name follows the user ID text through the user-name post-query converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setEditable(false);
        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        // deptId binds both ways, so text put here by bringUpEmpInformation reaches this binding
        // too.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name is found on EpDept by deptId, with orgId added as an extra condition
        // set to the home organisation each time the condition pairs are refreshed.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setEditable(false);
        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // empId binds both ways. setupTriggers finds this binding to attach the employee trigger.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name is found on EpEmp by empId, filtered by the home organisation in the
        // same way as the department name.
        binding.setConverter(new PostQueryConverter("EpEmp","empId","name") {
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
                }
            });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setName("vslIdLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // The status field is one-way and shows the STATUS_FLG system constant of ASSETGENMAS
        // instead of the raw flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("ASSETGENMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background follows ref4TextField's background, so the two share a
        // colour.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setEditable(false);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(6);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The description area's background is bound to the same field, ref4TextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        pluIdLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        pluIdLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pluIdLabel1.setName("userIdLabel"); // NOI18N

        // The basic panel puts document ID, description and remark on the left, and status, user,
        // employee, project and department with their name fields and LOV buttons on the right.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(descriptionScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addComponent(pluIdLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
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
                                            .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
                                            .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
                                            .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
                                            .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The description area spans the status to
        // department rows at 123 pixels, and the remark area sits below at 69.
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
                            .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        analysisInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setEditable(false);
        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        // Each anaIdN field binds both ways to the header's anaIdN property, from anaId1 through
        // anaId10.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId1}"), anaId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The name is looked up by an analysis post-query converter that uses anaId1LovButton, so
        // name and button share the same analysis list. The other nine names are built the same
        // way with their own buttons.
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setEditable(false);
        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId2}"), anaId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setEditable(false);
        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId3}"), anaId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId3TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setEditable(false);
        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId4}"), anaId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId4TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setEditable(false);
        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId5}"), anaId5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId5TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6TextField.setEditable(false);
        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId6}"), anaId6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId6TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName6TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId7TextField.setEditable(false);
        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId7}"), anaId7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId7TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName7TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId8TextField.setEditable(false);
        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId8}"), anaId8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId8TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName8TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9TextField.setEditable(false);
        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId9}"), anaId9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId9TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName9TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId10TextField.setEditable(false);
        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${anaId10}"), anaId10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, anaId10TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), anaName10TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {

            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // Each analysis button is tied to its list ID, GLANAID01 to GLANAID10, and writes its
        // value into the matching ID field.
        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        // Ten analysis rows in two columns, 1 to 5 on the left and 6 to 10 on the right. Each row
        // has a 120-pixel label, an 80-pixel ID field, a stretching name field and a 23-pixel
        // button.
        javax.swing.GroupLayout analysisInformationPanelLayout = new javax.swing.GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaName7TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anaId10LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addComponent(anaId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(anaId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(anaName1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(anaId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(anaId6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(anaId6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(anaName6TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(anaId6LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // Rows 1 and 6, then 2 and 7, share a line. After those, 3 to 5 and 8 to 10 stack side by
        // side.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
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

        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The four reference fields bind both ways to ref1 through ref4 on the header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // ref1 and ref2 are placed on the left and ref3 and ref4 on the right. All four text
        // fields stretch.
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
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
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        // The audit fields bind to createDate, createUserId, lastupdate, lastupdateUserId, recKey
        // and timeStamp. None of them is registered with componentEditable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // The log panel has record key, creation and last-update rows, with the matching user and
        // time-stamp fields in a second column.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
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
            )
        );

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // The header panel stacks the basic, analysis, reference and log panels, each at full
        // width, with 2-pixel gaps between them.
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 798, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(analysisInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 664, Short.MAX_VALUE)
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
                    .addGap(0, 179, Short.MAX_VALUE)))
        );

        // The header panel scrolls inside the top of the vertical split.
        scrollPane.setViewportView(headerPanel);

        assetgenmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        assetgenlinePanel.setName("taxDetailPanel"); // NOI18N
        assetgenlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        assetgenlinePanel.setRequestFocusEnabled(false);

        // Placeholder model with no rows or columns. postInit replaces it with an EpbTableModel.
        assetgenlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assetgenlineScrollPane.setViewportView(assetgenlineTable);

        totalCurrAmntLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmntLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrAmntLabel.setText("Curr Amnt:");

        // The total field is yellow, read-only and right-aligned.
        totalCurrAmntTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrAmntTextField.setEditable(false);
        totalCurrAmntTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalCurrAmntTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12));
        getTotalButton.setText("Σ");
        getTotalButton.setToolTipText("Total");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton"); // NOI18N
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The Σ button calls getTotalButtonActionPerformed, which recalculates the total.
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout assetgenlinePanelLayout = new javax.swing.GroupLayout(assetgenlinePanel);
        assetgenlinePanel.setLayout(assetgenlinePanelLayout);
        // The line tab stacks the toolbar, the table and a footer row that holds the total label,
        // field and Σ button at the right.
        assetgenlinePanelLayout.setHorizontalGroup(
            assetgenlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, assetgenlinePanelLayout.createSequentialGroup()
                .addGroup(assetgenlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(assetgenlinePanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(assetgenlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 809, Short.MAX_VALUE))
                    .addGroup(assetgenlinePanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(assetgenlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(assetgenlineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 809, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, assetgenlinePanelLayout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 600, Short.MAX_VALUE)
                                .addComponent(totalCurrAmntLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalCurrAmntTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addGap(0, 0, 0))
        );
        assetgenlinePanelLayout.setVerticalGroup(
            assetgenlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assetgenlinePanelLayout.createSequentialGroup()
                .addComponent(assetgenlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assetgenlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 362, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(assetgenlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalCurrAmntLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrAmntTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The tab titles are Line and Ref.
        tabbedPane.addTab("Line", assetgenlinePanel);

        // Placeholder model for the reference table, replaced in postInit like the line table's.
        assetgenrefTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        assetgenrefScrollPane.setViewportView(assetgenrefTable);

        javax.swing.GroupLayout assetgenrefPanelLayout = new javax.swing.GroupLayout(assetgenrefPanel);
        assetgenrefPanel.setLayout(assetgenrefPanelLayout);
        assetgenrefPanelLayout.setHorizontalGroup(
            assetgenrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(assetgenrefEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 809, Short.MAX_VALUE)
            .addComponent(assetgenrefScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 809, Short.MAX_VALUE)
        );
        assetgenrefPanelLayout.setVerticalGroup(
            assetgenrefPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(assetgenrefPanelLayout.createSequentialGroup()
                .addComponent(assetgenrefEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assetgenrefScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Ref", assetgenrefPanel);

        // On a vertical split, setRightComponent places the tabs in the bottom half.
        assetgenmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also follows the header's status flag through a binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The navigation toolbar sits above the split pane, and both span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 814, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(assetgenmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 814, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(assetgenmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above at once. Until this runs, no field reflects
        // componentBindingSource.
        bindingGroup.bind();
    }
 /**
  * Hands the close request to the header module. The dispose call itself lives in that module's
  * exitUI override.
  */
 private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
     onlineDocumentHeaderModule.doExit();
 }
 /**
  * Recomputes the footer total from the rows currently in the line table.
  */
 private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {
     calculateTotals();
 }
}
