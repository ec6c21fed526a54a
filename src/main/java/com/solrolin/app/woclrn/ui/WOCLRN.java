package com.solrolin.app.woclrn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.woclrn.internal.WoclrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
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
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Woclrline;
import com.bririren.pst.entity.Woclrmas;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.app.woclrn.internal.QcmasRenderingConvertor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;

/**
 * As an EpbApplication, the frame is reached by a launcher through getAppCode,
 * overWriteApplicationHomeVariable, setParameters, getApplicationView and getOutputs. It is itself
 * the container handed back as the view, so there is no separate panel to embed.
 */
public class WOCLRN extends javax.swing.JInternalFrame
        implements com.solrolin.epbfrw.EpbApplication {

    /**
     * Key for the record to open. postSetParameters casts its value to BigDecimal, so a caller
     * must pass a BigDecimal such as 1001. A String "1001" or a Long makes the cast fail, and the
     * error is shown instead of the document.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Key for the set of records the navigation toolbar can step through. When a caller passes
     * both a list [7, 8, 9] and REC_KEY 8, the list is used as given and record 8 opens. The
     * single key is appended only when the list is empty.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Key for the open mode. Boolean TRUE opens the record for editing, and an absent or null
     * value opens it for viewing. A non-Boolean value such as the String "true" fails the cast in
     * postSetParameters and is reported.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * The seven message texts below carry the same names as the ids used for message lookups. Each
     * lookup in this class passes an id of this form and a default text to
     * EpbCommonQueryUtility.getMessage, together with the class's simple name and the home charset
     * and app code.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    /**
     * Holds the accepted parameters by name. It starts empty, preInit adds the three keys with
     * null values, setParameters overwrites only those keys, and postSetParameters reads them.
     * Because a HashMap keeps null values, a seeded key counts as present before any caller has
     * set it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * One holder of home settings, shared by every converter below. The org-filtered name lookups
     * read the home org id from it each time they refresh their where clause, not once at build
     * time.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One converter instance turns line ids into display names. postInit registers it for nine
     * *_NAME columns of the line table, and cleanUp closes it when the frame exits, so it lives as
     * long as the window.
     */
    private final WoclrlineRenderingConvertor matrlineRenderingConvertor  = new WoclrlineRenderingConvertor();

    /**
     * Starts as "N" until a setting replaces it.
     */
    private String docdateSysSetting  = "N";
    /**
     * Set by setupModules during postInit and used by postSetParameters, the transfer override and
     * formInternalFrameClosing. The header module receives the line module, the bound bean, the
     * editable flag and the binding group, so record loading, mode changes and exit all pass
     * through it.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Holds the editable flag that is passed on to the navigation toolbar's component
     * availability.
     */
    private BooleanBean componentEditable;

    /**
     * The code identifies this window. preInit stores it as the home app code, and the message
     * lookups read it back from the home variable, so changing it changes which stored messages
     * are searched.
     */
    @Override
    public String getAppCode() {
        return "WOCLRN";
    }

    /**
     * The incoming values are copied into the frame's own final instance rather than stored by
     * reference. Every converter, lookup and module that already holds that instance therefore
     * sees the new values, while the line table parameters read in registerParameters keep their
     * earlier values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Must be called after construction, because postSetParameters needs the header module created
     * in postInit. Example: {REC_KEY=1001, EDITABLE=true, FOO=x} copies REC_KEY and EDITABLE,
     * drops FOO, and opens record 1001 for editing. Values from an earlier call stay in the map
     * unless this call overwrites them.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already seeded in preInit are copied; unknown keys from the caller are
        // ignored, so a new parameter must also be added there first.
        for (String key : parameterMap.keySet()) {
            // containsKey is true for the seeded names even while their value is still null, so
            // the filter works from the first call.
            if (this.parameterMap.containsKey(key)) {
                // A caller's explicit null is copied too and then reads the same as a missing
                // value, so passing REC_KEY=null opens a new document.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The document is loaded on every call, so calling this twice reloads the header and
        // resets the mode.
        postSetParameters();
    }

    /**
     * The frame returns itself, so the container the launcher adds the view to receives this
     * JInternalFrame with its own menu bar and navigation toolbar.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This window returns no outputs to its caller.
        return null;
    }

    /**
     * Runs before initComponents, so no widget, binding or module exists yet. It touches only the
     * home variable and the parameter map; both are created by field initialisers, which Java runs
     * before the constructor body, so they are ready here.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable from a caller, the context is built from the shared session
            // (org, location, charset, user); otherwise the caller's is copied and only the app
            // code is replaced with this window's.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // The caller's object is copied into this frame's instance and not kept, so later
                // changes the caller makes to its own object are seen only through
                // overWriteApplicationHomeVariable.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries declare the accepted parameter names that setParameters filters
            // against.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);

        } catch (Throwable throwable) {
            // Failures are logged and shown to the user rather than rethrown, so initialization
            // continues with whatever state was reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents, so every widget and bindingGroup, componentEditable and
     * componentBindingSource exist. The steps depend on one another: the line table model is
     * replaced before any cast to EpbTableModel, and setupModules must finish before setParameters
     * can load a record. One catch covers the whole method, so a failure skips every later step.
     */
    private void postInit() {
        try {
            // Each lookup button receives the home charset, location and organisation, so its list
            // is read in the same context as the document. The nine buttons below repeat these
            // three calls.
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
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

            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The work order lookup receives the same context here. It is switched to online mode
            // at the end of postInit, and its typed value is also checked by the trigger and the
            // verifier set up later.
            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());

            // Every header field registered here follows the shared editable flag, so a new input
            // field must be added to this list or it stays editable in view mode.
            componentEditable.addComponent(descriptionTextField);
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

            // The line table gets an offline data model before its model is cast to EpbTableModel
            // below; reversing these steps would break the cast.
            EpbTableModel.intrudeTableWithOfflineDataModel(woclrlineTable);

            // Each formatter is created once here and shared by several columns, so a change to
            // one formatter type affects every column registered with it below.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor   = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // The UOM-rate format serves only UOM_RATIO, separate from the quantity format used
            // for the quantity columns.
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            // This unit-cost formatter is not registered on its own. It only formats inside the
            // two concealed wrappers below, so cost values reach the screen only through them.
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor     = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
 
            // Both cost columns use the unit-cost format but are wrapped so that they are shown
            // only when the TRNCOSTPRICE or COSTPRICE privilege key allows it.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);            
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();

            // LINE_TYPE codes are shown as their MATRLINE LINE_TYPE constant text. setupEditors
            // uses the same table and column for the combo box editor, so the display and the
            // choices come from one list.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATRLINE", "LINE_TYPE"));

            // One shared convertor instance serves all the *_NAME description columns of the line
            // table.
            epbTableModel.registerRenderingConvertor("OPT_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INVMOVE_NAME", matrlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matrlineRenderingConvertor);

            // Record keys and line numbers are formatted as line numbers rather than quantities.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);

            // UOM_QTY and STK_QTY share one quantity formatter, while the total under the table is
            // formatted with the shared amount format instead.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);

            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);

            // This call and the setup steps below run after the table convertors are registered.
            registerParameters(epbTableModel);
            // The title is built from the home variable here. rollStateMachine rebuilds it
            // whenever a loaded document has its own location, so the caption follows that
            // location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The script generation function receives bindingGroup, which by now holds every
            // binding created in initComponents.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The triggers look up bindings in bindingGroup and attach to the line data model, so
            // they need both initComponents and the model swap above.
            setupTriggers();
            // customizeUI reads the DOCDATE setting before setupModules creates the header module,
            // so the setting is in place before any rollStateMachine call can happen.
            customizeUI();
            setupListeners();
            // setupModules creates the header and line modules that postSetParameters, the
            // transfer action and the close handler all use.
            setupModules();
            // Editors go on the same line model as the convertors and are keyed by the same column
            // names.
            setupEditors();
            // User-specific UI properties are applied once all widgets and modules exist, so they
            // act on the finished frame.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input checks are attached after the triggers that react to the same text fields.
            setupInputVerifiers();
            // Only the work order document lookup is switched to online mode; the other lookups
            // keep their default.
            woDocIdLovButton.setOnline(true);
            
            // The split pane is customised last, after UI properties are applied.
            EpbApplicationUtility.customizeSplitPane(masSplitPane);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called only from setParameters. Example: REC_KEY 1001 with no list and no EDITABLE gives the
     * list [1001], a sync check of "1001", then view mode. With no REC_KEY the list becomes [null]
     * and a new document opens. The header module then loads the record and, through the line
     * module, its lines.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document; any value present must be a BigDecimal or
            // the cast throws and the exception is shown instead of opening the window.
            BigDecimal recKey = (parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY));
            // EDITABLE defaults to false, so a caller that passes only a key opens the document
            // read-only.
            boolean editable = (parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)));
            // A passed key list must be a modifiable List of BigDecimal, because an empty one has
            // the single key appended to it in place.
            List<BigDecimal> recKeyList = (parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST));
            
            // When neither a key list nor a key was passed, the list gets a single null entry, so
            // the header module always receives a non-empty list even for a new document.
            if(recKeyList.isEmpty())
                recKeyList.add(recKey);
            
            // The list goes to the header module before any mode call, so navigation starts from
            // the full set of keys rather than from a single record.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                // With no key the window opens in new-document mode, and the synchronisation step
                // is skipped because there is no stored record to check.
                onlineDocumentHeaderModule.doNew();
            } else {
                // The record is synchronised before it is shown; on failure the window falls back
                // to a new blank document and skips the view or edit step.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if(!synched)
                {
                    // The message text and title are looked up by the id "MSG_ID_5" under this
                    // class's simple name, with "Synch failed" as the default text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WOCLRN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    // This form passes both the looked-up text and its title, while the transfer
                    // path shows only the text.
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                
                if (editable) {
                    // EDITABLE true asks for edit mode at once; false or an absent value falls
                    // through to view mode.
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            // Any load failure, including a bad parameter cast, is reported here and leaves the
            // window without a loaded document.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after the convertors and before setupModules, so the DOCDATE setting it reads is in
     * place before the header module exists. One catch covers every step, so a failure in the menu
     * calls leaves docdateSysSetting at its starting "N".
     */
    private void customizeUI() {
        try {
            // Six document actions are made visible on the function menu. This sets visibility
            // only; the same menu also receives the document status through its binding in
            // initComponents.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            // General input and cart buttons are hidden; record navigation and transfer are shown.
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            // The first, last, next and previous buttons and the position field let the user walk
            // the key list that postSetParameters hands to the header module.
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            // The transfer button is shown, and the doTransfer override in setupModules decides
            // what a transfer does for this window.
            headerRecordNavigationToolBar.getTransferButton().setVisible(true);
            
            // The WIP view and enquiry items are shown, while the account voucher view is hidden
            // for this document type.
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);            
            
            // A missing DOCDATE setting is treated as "N", so docdateSysSetting is never null
            // after this method succeeds.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null? "N" : docdateSysSetting);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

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
     * The function menu is shared. customizeUI sets its item visibility, initComponents binds the
     * document status into it, and setupModules wraps it in a FunctionModule tied to the header
     * module.
     */
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    /**
     * The navigation toolbar is bound to both the editable flag and the document status, and it is
     * handed to the header module as its navigation control.
     */
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane masSplitPane;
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
    /**
     * Built with an empty DefaultTableModel and then given the offline EpbTableModel in postInit.
     * Every later cast of its model to EpbTableModel relies on that swap having run.
     */
    public JTable woclrlineTable;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    /**
     * Created first in initComponents and bound at its end. setupTriggers and the UI trigger
     * helpers find bindings in it by their target component, and the header module receives it as
     * well.
     */
    private BindingGroup bindingGroup; //NOI18N
    /**
     * The line module is created before the header module, because the header module takes it
     * inside its array of child modules.
     */
    private com.solrolin.epbtls.module.OnlineCascadingModule woclrlineOnlineCascadingModule;
    /**
     * Both function modules are created last in setupModules, after the header module they act on.
     */
    private com.solrolin.epbtls.module.FunctionModule functionModule;
    private com.solrolin.epbtls.module.GeneralFunctionModule generalFunctionModule;
    /**
     * The single bean that all header fields bind to. The navigation toolbar and the function menu
     * also read statusFlg from it, so replacing this object without rebinding leaves them showing
     * the old record.
     */
    private Woclrmas componentBindingSource;
    /**
     * Read by rollStateMachine: while editing with DOCDATE "Y", a non-blank id here locks the
     * document date.
     */
    public JTextField docIdTextField;
    /**
     * The line toolbar is handed to the line module together with the line table model.
     */
    public EpbTableToolBar woclrlineEpbTableToolBar;

    private void setupListeners() {
    }

    /**
     * The modules are built in dependency order: first the line module, then the header module
     * that owns it, then the function modules that act through the header. A failure at any point
     * leaves the later modules null.
     */
    private void setupModules() {
        try {
            // The line table is a cascading child keyed to the header; its query, new-row
            // defaults, editable columns and column updates are all delegated to methods of this
            // frame.
            woclrlineOnlineCascadingModule = new com.solrolin.epbtls.module.OnlineCascadingModule((com.solrolin.epbdtm.controller.EpbTableModel) woclrlineTable.getModel(), woclrlineEpbTableToolBar, applicationHomeVariable, "WOCLRLINE") {

                // The reference mapping carries the current header's values, and the query method
                // reads its REC_KEY to select that header's lines.
                public void doFactualQuery(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoclrline(referenceColumnToValueMapping);
                }

                // Supplies the starting values for a new line from the header's reference values.
                public java.util.Map<String, Object> getFactualNewColumnToValueMapping(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoclrline(referenceColumnToValueMapping);
                }

                // The same fixed column list is returned for every header, whatever its values.
                public String[] getFactualEditableColumns(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoclrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoclrline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The header module owns the line module, so moving between headers drives the line
            // query through the cascading module.
            onlineDocumentHeaderModule = new com.solrolin.epbtls.module.OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{woclrlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                // Each new document starts from a fresh Woclrmas filled with the home defaults and
                // never reuses the previous record's bean.
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // The frame's own close button is set to do nothing by itself, so the dispose call
                // below is what actually closes the window once the header module's exit path gets
                // here.
                @Override
                public void exitUI() {
                    // Resources are released before dispose, so the table model and the rendering
                    // convertor are closed while the frame still exists.
                    cleanUp();
                    WOCLRN.this.dispose();
                }

                // The line item class matches the entities built in the next method from the table
                // data.
                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Woclrline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // The line entities are rebuilt from the table's current data vector and
                    // metadata, so unsaved edits in the table are what the header module receives.
                    EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
                    // The result metadata and the row vectors are passed together so the table's
                    // current rows can be turned into Woclrline instances.
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Woclrline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public OnlineDocumentHeaderModule.TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                @Override
                public boolean doTransfer() {
                    // The header's own transfer runs first; the sync check below is attempted only
                    // when it reports success and the header has a record key.
                    boolean isOk = super.doTransfer();

                    // The key is read after the parent transfer has run, so it reflects the bean
                    // as the transfer left it. A document with no key skips the sync check
                    // altogether.
                    BigDecimal recKey = componentBindingSource.getRecKey();


                    if (isOk && recKey != null) {
                        // On sync failure the message is shown but isOk is still returned
                        // unchanged, so the caller sees the transfer result, not the sync result.
                        boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                        if (!synched) {
                            String homeCharset = applicationHomeVariable.getHomeCharset();
                            String homeAppCode = applicationHomeVariable.getHomeAppCode();
                            String simpleName = WOCLRN.class.getSimpleName();
                            WOCLRN woclrn = WOCLRN.this;
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(homeCharset, homeAppCode, simpleName, "MSG_ID_6", "Synch failed", null);
                            // Only the message text is shown here, without the title that the load
                            // path also displays.
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        } else {
                            // The header is refreshed only after a successful sync, so the screen
                            // reloads the synced record.
                            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                        }
                    }

                    return isOk;

                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first, so the date lock below is applied on top
                    // of whatever editability the base module sets.
                    super.rollStateMachine(state);
                    // docId stays "" unless the editing branch reads the field, and it is used
                    // only for the date check below.
                    String docId = "";

                    // the document date is locked while editing a document that already has an id
                    if (docdateSysSetting.equals("Y")) {
                        // Only the EDITING state is checked. In any other state the date picker
                        // stays as the base state change left it.
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {

                            docId = docIdTextField.getText();

                            // A blank or whitespace-only document id leaves the date editable.
                            if (docId != null && docId.trim().length() > 0) {
                                // Example: DOCDATE "Y", state EDITING and document id "WC0001"
                                // lock the date. The same state with a blank id, or DOCDATE "N",
                                // leaves the picker as the base module set it.
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }

                    // The home location follows the document's location whenever the document has
                    // a non-empty one, and the window title is rebuilt to show it; an empty
                    // location keeps the previous home location.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WOCLRN.this, applicationHomeVariable);
                    }

                }
            };
            // The function modules receive the header module, so their menu actions work on the
            // document it currently holds.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            // If building a module fails, onlineDocumentHeaderModule can stay null, and
            // postSetParameters then reports the failure through its own catch.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These named parameters are what the table model's queries and editors can refer to; values
     * are read once at registration, so a later change of home location is not seen here.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each editor is registered under a column name, so cells of that column edit through it.
     * Several editors share the same lookup lists used by the name lookups below.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) woclrlineTable.getModel();
            // Line type choices come from the MATRLINE constants, not from a WOCLRLINE set.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox("MATRLINE", "LINE_TYPE", applicationHomeVariable));
            // OPT_ID picks from the OPTMAS list, and getOptName then reads the option description
            // from OPTMAS for the home organisation.
            lineEpbTableModel.registerEditorComponent("OPT_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("OPTMAS", applicationHomeVariable));
            // Choosing a stock id leads to the STK_ID branch of doColumnUpdated, which fills name,
            // model, unit and store and clears the five attributes.
            lineEpbTableModel.registerEditorComponent("STK_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STKMAS", applicationHomeVariable));
            // UOM and UOM_ID share the same STKUOM lookup.
            lineEpbTableModel.registerEditorComponent("UOM", new com.solrolin.epblovext.ui.GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STKUOM", applicationHomeVariable));
            // These attribute editors take their list filter from another column of the same row:
            // STK_ID for attributes 1 and 2, and each attribute's own id column for 3 to 5.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            // Stores are picked from STOREMASLOC. After a change, STORE_NAME is set to the raw id,
            // which the shared name convertor then renders.
            lineEpbTableModel.registerEditorComponent("STORE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            // INVMOVE_ID follows the STORE_ID pattern: its name column gets the raw id and the
            // shared convertor renders the name.
            lineEpbTableModel.registerEditorComponent("INVMOVE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("INVMOVE", applicationHomeVariable));
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each step is guarded by the single try block, so if closing the convertor throws, the table
     * model is not cleaned up.
     */
    private void cleanUp() {
        try {
            matrlineRenderingConvertor.close();
            ((EpbTableModel) woclrlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adapts the line module's callback to doColumnUpdated by supplying the line table's model,
     * the only model this frame passes there.
     */
    private void doColumnUpdatedForWoclrline(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping) {
        try {
            // Errors from a column update are logged and shown, so one failed lookup never
            // interrupts the edit of the rest of the row.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) woclrlineTable.getModel());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Example: typing STK_ID "P100" for a known item copies its NAME and MODEL, blanks STKATTR1 to
     * STKATTR5, sets UOM_ID and its name, replaces STORE_ID with the item's default store, resets
     * the five attribute names to "", writes the row and updates the option parameter. An unknown
     * id blanks NAME and the attributes instead.
     */
    private void doColumnUpdated(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never changed; each branch below writes the
            // edited copy back to the same row with setRow, and a column not listed here leaves
            // the row untouched.
            java.util.Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            // Only the option name is looked up here; other columns of the row are written back
            // unchanged.
            if ("OPT_ID".equals(columnName)) {
                // getOptName writes OPT_NAME into the copy in place and returns nothing, so the
                // row written next carries the new name.
                this.getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                // getStkmas returns null for a blank, non-String or unknown id, which sends
                // control to the else branch.
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    // The master's name and model replace whatever was typed in those columns,
                    // since both are editable line columns.
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // A new stock id clears all five attribute values, because attributes chosen
                    // for the previous item are looked up against that item's id and would no
                    // longer match.
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    // UOM_ID_NAME gets the looked-up unit name here, or "" for a blank unit. The
                    // UOM_ID branch below stores the raw id in the same column instead.
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    // The store falls back to the default store for this stock id at the home
                    // location settings; any store typed before the stock id changes is replaced.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                } else {
                    // For an unknown stock id only NAME and the attributes are blanked; MODEL,
                    // UOM_ID and STORE_ID keep the values the row already had.
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                }

                // The attribute name lookups run after the attributes are blanked, so the name
                // columns are refreshed from the cleared values rather than the old ones.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);

                // The row is written back before setPara is called, so setPara sees the same
                // values the table now holds.
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                // The name column is set to the raw id value, matching how the query fills it.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("INVMOVE_ID".equals(columnName)) {
                // INVMOVE_NAME gets the raw id, the same value the query's "INVMOVE_ID AS
                // INVMOVE_NAME" alias loads.
                columnToValueMapping.put("INVMOVE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                // The raw unit id goes into the name column, as the query alias does, while the
                // STK_ID branch stores the unit's looked-up name.
                columnToValueMapping.put("UOM_ID_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                // Changing one attribute refreshes only its own name column; the other four names
                // keep their values.
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Example: a header with REC_KEY 12345 clears the table and loads every WOCLRLINE row whose
     * MAS_REC_KEY is 12345, ordered by LINE_NO and then REC_KEY.
     */
    private void doFactualQueryForWoclrline(java.util.Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY counts; a null map, a missing key or a key of any other
            // type ends the query with nothing loaded, and the lines currently shown are kept.
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
            // Cleared only after a usable key is found, so an empty reference never wipes the
            // lines of the current header.
            epbTableModel.cleanUp();
            // Each id column is selected twice, once under its own name and once under a matching
            // name alias, so the table has a name column to fill; the name columns start out
            // holding the raw id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "WOCLRLINE",
                    new String[]{
                        "LINE_NO",
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "INVMOVE_ID",
                        "INVMOVE_ID AS INVMOVE_NAME",
                        "STK_QTY",
                        "STK_VALUE",
                        "STK_TRN_VALUE",
                        "UOM_ID",
                        "UOM_ID AS UOM_ID_NAME",
                        "STKATTR1",
                        "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2",
                        "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3",
                        "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4",
                        "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5",
                        "STKATTR5 AS STKATTR5_NAME",
                        "COST_PRICE",
                        "TRN_COST_PRICE",
                        "BATCH_ID1",
                        "BATCH_ID2",
                        "BATCH_ID3",
                        "BATCH_ID4",
                        "SRN_ID",
                        "STORE_ID",
                        "STORE_ID AS STORE_NAME",
                        "OPT_ID",
                        "OPT_ID AS OPT_NAME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "INV_LINE_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY"

                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            // A null SQL leaves the table empty, since it has already been cleaned up.
            if (sql == null) {
                return;
            }
            // The assembled statement runs through the line model, and its rows fill the table
            // emptied above.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The LOV field is tied to this frame's own applicationHomeVariable, not to the one passed to
     * the constructor.
     */
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    /**
     * The work order key field is also written directly by the work order trigger and by
     * bringUpWorkOrderInformation, in addition to its binding to woRecKey.
     */
    public javax.swing.JTextField woRecKeyTextField;

    /**
     * The same fixed list of line columns is editable whatever the reference values are; an empty
     * array is returned only if building it fails.
     */
    private String[] doGetFactualEditableColumnsForWoclrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only these columns are returned as editable. The *_NAME columns, STK_TRN_VALUE,
            // COST_PRICE, TRN_COST_PRICE, INV_LINE_KEY and the record keys are not among them.
            String[] masterColumns = {"LINE_NO", "STK_ID", "NAME", "MODEL", "INVMOVE_ID", "STK_QTY", "STK_VALUE", "UOM_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STORE_ID", "OPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
            return masterColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Builds default values for a new line under the current header. On failure it shows the error
     * and returns an empty map, so the new line gets no defaults.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoclrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY from the reference
            // mapping.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A provisional negative REC_KEY built from the current time, e.g. 1700000000000 ms
            // gives -1700000000000. Two lines created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number comes from the LINE_NO values already in the line table, through
            // EpbCommonSysUtility.getAppLineNo.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(woclrlineTable, "LINE_NO");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costPrice = new BigDecimal("1");
            // These reassignments leave the final defaults as quantity 1 and cost price 0.
            stkQty = new BigDecimal("1");
            costPrice = new BigDecimal("0");
            // The default store here depends only on the home location. A later stock id change
            // calls the other overload with the item's id, which can replace this store.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name is looked up from the home location's default store id so the new
            // line shows both.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("COST_PRICE", costPrice);
            // TRN_COST_PRICE starts at zero like COST_PRICE but is not one of the editable line
            // columns.
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header starts with status 'A', work order type 'M', today's date, and the home org,
     * location, user, employee, department and default store.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Woclrmas matrmas = new Woclrmas();
        matrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matrmas.setLocId(applicationHomeVariable.getHomeLocId());
        matrmas.setStatusFlg(new Character('A'));
        matrmas.setWoType(new Character('M'));
        matrmas.setUserId(this.applicationHomeVariable.getHomeUserId());
        // The value carries the current time of day as well as the date.
        matrmas.setDocDate(new Date(System.currentTimeMillis()));
        matrmas.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        matrmas.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        // The header store uses getDefaultStoreId with the home location id, the same call that
        // new lines use for their store.
        matrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return matrmas;
    }

    /**
     * Sets the option LOV parameter to the line's WO_REC_KEY, or to null when the mapping or the
     * key is missing. The value must be a BigInteger, otherwise the cast fails and the error is
     * shown.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) {
                this.optGeneralLovTextField.setParaId(null);
            } else {
                // Example: WO_REC_KEY as BigInteger 5001 sets the parameter to "5001". A
                // BigDecimal value fails the cast and is reported, and the parameter keeps its
                // previous value.
                BigInteger woRecKey = (columnToValueMapping.get("WO_REC_KEY") == null) ? null : (BigInteger) columnToValueMapping.get("WO_REC_KEY");
                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Wires three binding listeners on the supplier, employee and work order id fields, a wrapper
     * around the supplier address lookup, and a listener on the line data model. All share one
     * catch, so an exception stops the registrations that follow it.
     */
    private void setupTriggers() {
        try {

            // The supplier listener calls bringUpSupplierInformation only when the typed id is
            // found in the supplier list, so text that matches nothing leaves the dependent fields
            // alone.
            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                    }
                }
            });
            // The employee listener follows the same rule and, when the id is in the list, copies
            // that employee's department.
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            // wrap the default LOV action so the chosen address fills the delivery fields
            ActionListener customerAddrLovButtonActionListener = this.supplierAddrLovButton.getActionListeners()[0];
            // The original LOV listener is removed and then called first inside the wrapper, so
            // the LOV dialog runs and records its selection before the address fields are filled;
            // leaving it attached would run it a second time.
            this.supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            // The captured listener variable is effectively final, which lets the anonymous class
            // below call it.
            this.supplierAddrLovButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent actionEvent) {
                    customerAddrLovButtonActionListener.actionPerformed(actionEvent);
                    Vector resultVector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    // A null vector means nothing was chosen, so the delivery fields are left as
                    // they were.
                    if (resultVector == null) {
                        return;
                    }
                    // The selected record vector's last element is taken as the address REC_KEY in
                    // string form; an empty vector would throw here and the handler has no catch.
                    BigDecimal recKey = new BigDecimal((String) resultVector.get(resultVector.size() - 1));
                    // Example: a last element "20345" becomes key 20345, and the address with that
                    // record key supplies the twelve delivery values written below.
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
                    daddrNameTextField.setText(supplierAddr.getName());
                    daddress1TextField.setText(supplierAddr.getAddress1());
                    daddress2TextField.setText(supplierAddr.getAddress2());
                    daddress3TextField.setText(supplierAddr.getAddress3());
                    daddress4TextField.setText(supplierAddr.getAddress4());
                    // Writing the state and country texts also updates the city and state lookup
                    // parameters, because those buttons take their parameter from these fields
                    // through bindings.
                    dcityIdTextField.setText(supplierAddr.getCityId());
                    dstateIdTextField.setText(supplierAddr.getStateId());
                    dcountryIdTextField.setText(supplierAddr.getCountryId());
                    dzoneIdTextField.setText(supplierAddr.getZoneId());
                    dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                    dphoneTextField.setText(supplierAddr.getPhone());
                    dfaxTextField.setText(supplierAddr.getFax());
                }
            });
            // The work order listener reacts to changes of the id field. It fills details from an
            // id found in the list and clears the work order key when the field is emptied.
            EpbApplicationUtility.findBinding(this.woDocIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Work order details are loaded only when the typed id matches an entry in the
                    // LOV result list.
                    if (woDocIdLovButton.getLov().validateFromResultList(woDocIdTextField.getText())) {
                        bringUpWorkOrderInformation();
                    }
                    // Clearing the work order id also clears WO_REC_KEY on the bound entity and in
                    // its text field. Triggers on the woDocId binding are switched off meanwhile
                    // so these writes do not refire this listener.
                    if (woDocIdTextField.getText() == null || woDocIdTextField.getText().length() == 0) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                        componentBindingSource.setWoRecKey(null);
                        woRecKeyTextField.setText(null);
                        EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
                    }
                }
            });
            // The cast relies on the offline model installed in postInit, which runs before
            // setupTriggers.
            EpbTableModel epbTableModel = (EpbTableModel) this.woclrlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated each time the line data model finishes work.
            dataModel.addDataModelListener(new DataModelAdapter() {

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
     * Each of these fields is checked against its LOV list on input.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppIdTextField, this.suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcityIdTextField, this.dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dstateIdTextField, this.dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcountryIdTextField, this.dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dzoneIdTextField, this.dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.woDocIdTextField, this.woDocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.wotypeIdTextField, this.wotypeIdLovButton);
    }

    /**
     * Example: employee "E01" in the home organisation with department "D10" puts "D10" in the
     * department field. A blank id, an unknown employee or a blank department changes nothing.
     */
    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = null;
        try {

            // Triggers are switched off before any field is written, so setting the department
            // text does not start its own binding listeners. The finally block switches them back
            // on on every exit path, including the early returns below.
            bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            if (null == empId || empId.length() == 0) {
                return;
            }

            // The employee is matched by id within the home organisation only.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // The department is copied only when the employee has a non-empty one; otherwise the
            // current department is kept.
            if ((epEmp.getDeptId() != null) && (!("".equals(epEmp.getDeptId())))) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToUiTriggerListeners != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
            }
        }
    }

    /**
     * Example: supplier "S01" found in the home organisation sets its name. The employee and
     * department then come from its default manager as of the document date, or from the home
     * values when there is none. Last come the home location's delivery address and the state and
     * city lookup parameters.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = null;
        try {
            // Triggers on the supplier binding are off while the dependent fields are filled, so
            // writing the employee id here does not also run bringUpEmpInformation. The finally
            // block restores them even on the early returns.
            bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.suppIdTextField);
            String suppId = this.suppIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            if (null == suppId || suppId.length() == 0) {
                return;
            }

            // Suppliers are matched within the home organisation. A blank id or no match returns
            // before any field is written.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            this.suppNameTextField.setText(supplier.getName());
            // The default supplier manager is looked up as of the document date, so a different
            // date can give a different employee and department.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, this.componentBindingSource.getDocDate());
            if (supplierMgr != null) {
                this.empIdTextField.setText(supplierMgr.getEmpId());
                // The manager's employee is read again, with the parameters in organisation then
                // employee order to match this query's placeholders.
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    // Unlike bringUpEmpInformation, the department is copied even when it is null
                    // or empty.
                    this.deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                // With no default manager, the home employee and department fill both fields and
                // replace what was there.
                this.empIdTextField.setText(this.applicationHomeVariable.getHomeEmpId());
                this.deptIdTextField.setText(this.applicationHomeVariable.getHomeDeptId());
            }

            this.componentBindingSource.getDocDate();
            // The delivery address comes from the home location, not from the supplier just
            // chosen. It is assumed non-null here; a null result ends up in the catch block after
            // the name and employee fields have already been set.
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
            this.daddrNameTextField.setText(deliveryAddress.getName());
            this.daddress1TextField.setText(deliveryAddress.getAddress1());
            this.daddress2TextField.setText(deliveryAddress.getAddress2());
            this.daddress3TextField.setText(deliveryAddress.getAddress3());
            this.daddress4TextField.setText(deliveryAddress.getAddress4());
            this.dcityIdTextField.setText(deliveryAddress.getCityId());
            this.dstateIdTextField.setText(deliveryAddress.getStateId());
            this.dcountryIdTextField.setText(deliveryAddress.getCountryId());
            this.dzoneIdTextField.setText(deliveryAddress.getZoneId());
            this.dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            this.dphoneTextField.setText(deliveryAddress.getPhone());
            this.dfaxTextField.setText(deliveryAddress.getFax());

            // The state LOV is narrowed by country and the city LOV by state, matching the address
            // just filled in.
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToUiTriggerListeners != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
            }
        }
    } //NOI18N
    /**
     * Fallback stock id for getDefaultUomRatio when the row's STK_ID is missing; it starts as an
     * empty string.
     */
    private String lineStkId = "";
    /**
     * The MPS, source, plan and item fields below are display fields that
     * bringUpWorkOrderInformation writes directly as well as through their bindings.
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
    /**
     * The combo box is disabled in initComponents, so the work order type reaches it only through
     * code and its binding.
     */
    public GeneralSystemConstantComboBox woTypeComboBox;

    /**
     * Reached from the work order id trigger. Example: id "WO123" found at the home location
     * copies the work order's key, source and MPS references, planned quantity, supplier,
     * description, employee, department, store, project, stock items, type and delivery address
     * into the header. An empty or rejected id clears the work order keys and source fields
     * instead.
     */
    private void bringUpWorkOrderInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The id is read once and used for both checks and for the WOMAS query.
            String woDocId = woDocIdTextField.getText();
            // An empty id clears the work order keys and source/MPS fields, both in the bound
            // Woclrmas and in the text fields. Fields filled further down, such as supplier, store
            // and delivery address, are not cleared here.
            if (woDocId == null || woDocId.length() == 0) {
                componentBindingSource.setWoRecKey(null);
                woRecKeyTextField.setText(null);
                componentBindingSource.setSrcDocId(null);
                componentBindingSource.setMpsDocId(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                componentBindingSource.setSrcAppCode(null);
                stkIdProdTextField.setText(null);
                return;
            }
            // An id the lookup list does not accept clears exactly the same fields as an empty id.
            // The two branches must stay in step, or a rejected id would leave stale work order
            // data on screen.
            if (!woDocIdLovButton.getLov().validateFromResultList(woDocId)) {
                componentBindingSource.setWoRecKey(null);
                woRecKeyTextField.setText(null);
                componentBindingSource.setSrcDocId(null);
                componentBindingSource.setMpsDocId(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                componentBindingSource.setSrcAppCode(null);
                stkIdProdTextField.setText(null);
                return;
            }
            // UI triggers are switched off only after both early-return checks, so those returns
            // have nothing to restore. While they are off, the many setters below do not fire
            // bound listeners that could re-enter this method or overwrite fields mid-fill. The
            // finally block turns them back on only when this line has run.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);

            // quotes are doubled so the document id stays a single SQL literal
            List<Womas> womases = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WOMAS "
                    + "WHERE DOC_ID = '" + woDocId.replace("'", "''") + "' "
                    + "AND LOC_ID = '" + applicationHomeVariable.getHomeLocId() + "' ", Womas.class);
            // When no WOMAS row matches the id at the home location, the method returns without
            // clearing anything, so the fields keep what they showed before.
            if (womases == null || womases.isEmpty()) {
                return;
            }
            // Only the first matching row is used, even if the query returns several.
            Womas womas = womases.get(0);
            // The bound entity keeps the key as a BigInteger, while the text field shows the
            // decimal string of the same value.
            componentBindingSource.setWoRecKey(womas.getRecKey().toBigInteger());
            woRecKeyTextField.setText(womas.getRecKey().toString());
            componentBindingSource.setSrcDocId(womas.getSrcDocId());
            srcDocIdTextField.setText(womas.getSrcDocId());
            componentBindingSource.setMpsDocId(womas.getMpsDocId());
            mpsDocIdTextField.setText(womas.getMpsDocId());
            // A null planned quantity throws here. The catch reports it, and the fields after this
            // one keep their old values.
            planQtyTextField.setText(womas.getPlanQty().toString());
            componentBindingSource.setSrcAppCode(womas.getSrcAppCode());
            srcAppCodeTextField.setText(womas.getSrcAppCode());
            componentBindingSource.setSrcRecKey(womas.getSrcRecKey());
            // A null source key shows as an empty string in the text field, while null is stored
            // in the bound entity.
            srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey().toString());
            componentBindingSource.setSrcItemRecKey(womas.getSrcItemRecKey());
            srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas.getSrcItemRecKey().toString());
            // Only the text field is written for the source customer; no bean setter is called for
            // it here, unlike the keys above.
            srcCustIdTextField.setText(womas.getSrcCustId());
            componentBindingSource.setMpsRecKey(womas.getMpsRecKey());
            mpsRecKeyTextField.setText(womas.getMpsRecKey() == null ? "" : womas.getMpsRecKey().toString());
            componentBindingSource.setMpsItemRecKey(womas.getMpsItemRecKey());
            // A null MPS item key leaves this field with null text, while the other three keys
            // show "" for null.
            mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey() == null ? null : womas.getMpsItemRecKey().toString());
            // Triggers are off only for the work order field. If the supplier trigger runs on this
            // write, the employee, department and delivery values it fills are then overwritten by
            // the ones set below.
            suppIdTextField.setText(womas.getSuppId());
            suppNameTextField.setText(womas.getSuppName());
            descriptionTextField.setText(womas.getDescription());
            empIdTextField.setText(womas.getEmpId());
            deptIdTextField.setText(womas.getDeptId());
            storeIdTextField.setText(womas.getStoreId());
            projIdTextField.setText(womas.getProjId());
            stkIdTextField.setText(womas.getStkId());
            // The combo box gets the raw WO type value. Selection only changes if that value
            // matches one of its items.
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
     * Returns the stock quantity for a line from UOM_QTY and UOM_RATIO. If either value is missing
     * or not a BigDecimal, it returns null without calling the calculator. STK_ID is passed
     * through and may be null.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // A value is accepted only when it is already a BigDecimal. It is rebuilt from its
            // string with commas removed, so 12.50 becomes "12.50" and then 12.50 again. Values
            // held as text yield null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Looks up the default ratio between the line's UOM_ID and the UOM column for the home
     * organisation. On any failure it shows the error and returns null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Falls back to the last known line stock id when STK_ID is absent or not a String.
            // The field starts as "", never null.
            if (stkId == null) {
                stkId = lineStkId;
            }
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            // The arguments go in organisation, stock, UOM_ID, then UOM order.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Derives the ratio from STK_QTY and UOM_QTY, the reverse of getStkQty. Both must be
     * BigDecimal values, or null is returned.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // Calculator.getUomRatio takes the unit quantity first and the stock quantity second,
            // the reverse of the order in which the values are read above.
            BigDecimal uomRatio = (stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Always returns a non-null string. A blank id, an unknown UOM or any exception gives "", and
     * failures are neither logged nor shown, unlike the map helpers.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            // The unit is looked up by id alone, without an organisation filter.
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Same contract as getUomName: a blank or unknown store id or an exception gives "", silently.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            // Stores are looked up by id alone here, while the header's store-name binding adds
            // the home organisation.
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns null for a blank or non-String STK_ID, for no match, or after a reported exception,
     * so callers must handle null in every case.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            // The stock item is matched by id alone, with no organisation filter.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Writes the result into the map as OPT_NAME instead of returning it. The key is set to ""
     * when the option id is blank or not found. On an exception the key is left untouched.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (optId == null || "".equals(optId)) {
                columnToValueMapping.put("OPT_NAME", "");
                return;
            }

            // The option is looked up within the home organisation only.
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ",
                    Arrays.asList(new Object[]{orgId, optId}));
            if (optmas != null) {
                // The option's description becomes OPT_NAME.
                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts STKATTR1_NAME into the map. Both STK_ID and STKATTR1 must be non-blank strings,
     * otherwise the name is "". The attribute is matched per stock item, not globally.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // Attribute 1 is matched on both the attribute code and the stock id, so one code can
            // carry a different name for each item.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{stkattr1, stkId}));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rules as getStkattr1Name, for STKATTR2 and STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            // Attribute 2 uses the same per-item match, against STKMAS_ATTR2.
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rules as the other attribute helpers, for STKATTR3 and STKATTR3_NAME.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkId == null || "".equals(stkId) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            // Attribute 3 values belong to the STKATTR3_ID set on the stock master, so the stock
            // id is resolved through STKMAS instead of being matched directly.
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)",
                    Arrays.asList(new Object[]{stkattr3, stkId}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts STKATTR4_NAME into the row map for the STKATTR4 code. The lookup is limited to the
     * attribute set of the row's stock item, so the same code under another item's set is not
     * matched. The name is an empty string when STK_ID or STKATTR4 is missing, empty or not a
     * String, or when nothing matches.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String value, such as a number, is treated like a missing one, so the name
            // becomes empty instead of failing on the cast.
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;

            if ((stkId != null) && (!"".equals(stkId)) && (stkattr4 != null) && (!"".equals(stkattr4))) {
                // If this query throws, the catch block runs before any put, so STKATTR4_NAME is
                // left as it was in the map rather than cleared.
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID  IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?) ", Arrays.asList(new Object[]{stkattr4, stkId}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Same rule as getStkattr4Name, applied to STKATTR5 and STKATTR5_NAME. The lookup is limited
     * to the STKATTR5 set of the row's stock item, and any missing, empty or non-String input
     * gives an empty name.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if ((stkId != null) && (!"".equals(stkId)) && (stkattr5 != null) && (!"".equals(stkattr5))) {
                // If this query throws, STKATTR5_NAME is not written at all, and the error is only
                // logged and shown.
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID  IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)", Arrays.asList(new Object[]{stkattr5, stkId}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Sums STK_QTY over every line row and shows it in totalStkQtyTextField using the shared
     * amount format. A null STK_QTY counts as zero, so rows of 2.5, null and 3 give 5.5. A value
     * that is not a BigDecimal throws a ClassCastException, which is logged and shown to the user,
     * and the field keeps its old text.
     */
    private void calculateTotals() {
        try {
            // With no rows the method returns before touching the field, so an earlier total stays
            // on screen rather than being reset to zero.
            if (woclrlineTable.getRowCount() == 0) {
                return;
            }

            BigDecimal totalStkQty = new BigDecimal("0");

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
            for (int i = 0; i < woclrlineTable.getRowCount(); i++) {
                // Each row's values are read by index, so the sum covers exactly the rows the
                // table holds at that moment.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }

            // The total uses the shared amount format, not the quantity formatter applied to
            // STK_QTY inside the table.
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the source document in the application named by SRC_APP_CODE. Nothing happens when the
     * code is null or empty, or when there is no source record key, so the button does nothing for
     * documents that were entered directly.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if ((componentBindingSource.getSrcAppCode() == null) || ("".equals(componentBindingSource.getSrcAppCode())) || (componentBindingSource.getSrcRecKey() == null)) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            // The target application receives REC_KEY as a BigDecimal, and EDITABLE false opens it
            // read-only.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            // The source app code names the application to open, so the same button can open
            // whichever source type the record stores.
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Opens the linked MPS record in the MPSN application, read-only. Nothing happens when
     * MPS_REC_KEY is null.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getMpsRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            // REC_KEY is passed as a BigDecimal, the type this window's own postSetParameters
            // requires for the same key.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Opens the linked work order in the WON application, read-only. Nothing happens when
     * WO_REC_KEY is null.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);
            // The work order key opens in the application with code WON, with the same two
            // parameters as the other view buttons.
            EpbApplicationUtility.callEpbApplication("WON", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();

    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel daddrNameLabel;
    public JLabel daddress1Label;
    public JLabel daddress2Label;
    public JLabel daddress3Label;
    public JLabel daddress4Label;
    public JLabel dcityIdLabel;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JLabel dfaxLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel dphoneLabel;
    public JLabel dpostalcodeLabel;
    public JLabel dstateIdLabel;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    /**
     * The sigma button recalculates the line total on demand.
     */
    public JButton getTotalButton;
    public JPanel headerPanel;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JLabel mpsItemRecKeyLabel;
    public JLabel mpsRecKeyLabel;
    public JButton mpsViewSourceButton;
    public JLabel planQtyLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel srcAppCodeLabel;
    public JLabel srcCustIdLabel;
    public JTextField srcCustNameTextField;
    public JLabel srcDocIdLabel;
    public JLabel srcItemRecKeyLabel;
    public JLabel srcRecKeyLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JLabel stkIdProdLabel;
    public JTextField stkIdProdNameTextField;
    public JTextField stkNameTextField;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane1;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalStkQtyLabel;
    /**
     * Filled only by calculateTotals, from the sum of STK_QTY over the rows.
     */
    public JTextField totalStkQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    /**
     * Opens the source document named by the source app code and key.
     */
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public JLabel woRecKeyLabel;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public JPanel woclrlinePanel;
    public JScrollPane woclrlineScrollPane;
    public JLabel wotypeIdLabel;
    public JTextField wotypeNameTextField;

    /**
     * The no-argument form passes null to preInit, so preInit must accept a missing home variable.
     */
    public WOCLRN() {
        this(null);
    }

    /**
     * The order matters. preInit runs before initComponents builds the widgets and bindings, and
     * postInit runs after them, so work that needs the widgets belongs in postInit.
     */
    public WOCLRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the instance created with this frame, whichever value was passed to the constructor.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds every component, wires its bindings and lays out the panels. Bindings are only
     * collected into bindingGroup here and do nothing until bind() runs at the end, so any new
     * binding must be added before that call.
     */
    private void initComponents() {
        // Created first because every binding step below adds to this group.
        bindingGroup = new BindingGroup();
        // Created before the toolbar binding that reads its editable property; postInit later
        // fills it with components.
        componentEditable = new BooleanBean();
        // Created before any binding that names it as the source, so those bindings never see a
        // null source.
        componentBindingSource = new com.bririren.pst.entity.Woclrmas();
        // The toolbar is created before its bindings to componentEditable and to the status flag.
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        masSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        woDocIdLabel = new javax.swing.JLabel();
        woDocIdTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        descriptionTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgTextField = new javax.swing.JTextField();
        woTypeLabel = new javax.swing.JLabel();
        woTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        woDocIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        planQtyLabel = new javax.swing.JLabel();
        planQtyTextField = new javax.swing.JTextField();
        stkIdProdLabel = new javax.swing.JLabel();
        stkIdProdTextField = new javax.swing.JTextField();
        stkIdProdNameTextField = new javax.swing.JTextField();
        wotypeIdLabel = new javax.swing.JLabel();
        wotypeIdTextField = new javax.swing.JTextField();
        wotypeNameTextField = new javax.swing.JTextField();
        wotypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        delAddrInformationPanel = new javax.swing.JPanel();
        daddrNameLabel = new javax.swing.JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        dcityIdLabel = new javax.swing.JLabel();
        daddress1Label = new javax.swing.JLabel();
        daddress1TextField = new javax.swing.JTextField();
        dstateIdLabel = new javax.swing.JLabel();
        daddress2Label = new javax.swing.JLabel();
        daddress2TextField = new javax.swing.JTextField();
        dcountryIdLabel = new javax.swing.JLabel();
        daddress3Label = new javax.swing.JLabel();
        daddress3TextField = new javax.swing.JTextField();
        dzoneIdLabel = new javax.swing.JLabel();
        daddress4Label = new javax.swing.JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dpostalcodeLabel = new javax.swing.JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dfaxLabel = new javax.swing.JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dphoneLabel = new javax.swing.JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dcityNameTextField = new javax.swing.JTextField();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdTextField = new javax.swing.JTextField();
        dstateNameTextField = new javax.swing.JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryNameTextField = new javax.swing.JTextField();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new javax.swing.JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        supplierAddrLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        systemReferencePanel = new javax.swing.JPanel();
        mpsRecKeyLabel = new javax.swing.JLabel();
        mpsRecKeyTextField = new javax.swing.JTextField();
        woRecKeyLabel = new javax.swing.JLabel();
        woRecKeyTextField = new javax.swing.JTextField();
        mpsItemRecKeyLabel = new javax.swing.JLabel();
        mpsItemRecKeyTextField = new javax.swing.JTextField();
        srcAppCodeLabel = new javax.swing.JLabel();
        srcAppCodeTextField = new javax.swing.JTextField();
        srcRecKeyLabel = new javax.swing.JLabel();
        srcRecKeyTextField = new javax.swing.JTextField();
        srcItemRecKeyLabel = new javax.swing.JLabel();
        srcItemRecKeyTextField = new javax.swing.JTextField();
        srcCustIdLabel = new javax.swing.JLabel();
        srcCustIdTextField = new javax.swing.JTextField();
        srcDocIdLabel = new javax.swing.JLabel();
        srcDocIdTextField = new javax.swing.JTextField();
        viewSourceButton = new javax.swing.JButton();
        srcCustNameTextField = new javax.swing.JTextField();
        woViewSourceButton = new javax.swing.JButton();
        mpsDocIdLabel = new javax.swing.JLabel();
        mpsDocIdTextField = new javax.swing.JTextField();
        mpsViewSourceButton = new javax.swing.JButton();
        invPostKeyLabel = new javax.swing.JLabel();
        invPostKeyTextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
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
        tabbedPane1 = new javax.swing.JTabbedPane();
        woclrlinePanel = new javax.swing.JPanel();
        woclrlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        woclrlineScrollPane = new javax.swing.JScrollPane();
        // Its empty model is only a placeholder until postInit installs the offline model.
        woclrlineTable = new javax.swing.JTable();
        totalStkQtyLabel = new javax.swing.JLabel();
        totalStkQtyTextField = new javax.swing.JTextField();
        getTotalButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        // The frame can be closed, iconified, maximised and resized; closing still goes only
        // through the handler below.
        setClosable(true);
        // Swing will not hide or dispose the frame by itself. Closing goes only through
        // formInternalFrameClosing, so whatever that handler decides is the whole close behaviour.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // This fixed title is replaced in postInit by setApplicationTitle.
        setTitle("WOCLRN");
        setName("JInternalFrame");
        // Preferred size 800 by 650 pixels. Within that height, the split pane gives the header
        // its top 206 pixels.
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Of all the frame events, only closing is handled. The other methods are empty because
        // the listener interface requires them.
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

        // Two-way link from componentEditable.editable to the toolbar's component availability, so
        // a change on either side updates the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar gets the document status so it can reflect it; the same status is also
        // passed to functionMenu near the end of this method.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        masSplitPane.setBorder(null);
        // The header pane starts 206 pixels tall. The line tab takes the rest of the frame height.
        masSplitPane.setDividerLocation(206);
        // A 4-pixel divider keeps the split between header and lines narrow.
        masSplitPane.setDividerSize(4);
        // VERTICAL_SPLIT puts the top component above the bottom one, so the header scroll pane
        // sits over the line tabs.
        masSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // Always shows a vertical bar, so the header panels keep the same width whether or not
        // they overflow.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N

        // Each header section has its own raised etched border, which separates the five panels in
        // the scroll view.
        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel");

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN, so labels are bold 12-point SansSerif and
        // fields are plain.
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        // Labels are fixed at 120 by 23 pixels, the same width the layout gives each label column.
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Display only; the id is written into the bean by other code, not typed here.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Bound READ_WRITE although the field cannot be edited, so only programmatic text changes
        // flow back to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker");
        // The date is bound to docDate both ways; rollStateMachine can later make the picker
        // read-only while the binding stays in place.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        woDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woDocIdLabel.setText("WO Doc Id:");
        woDocIdLabel.setName("woDocIdLabel");
        woDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        woDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Its component name matches docIdTextField's name, so a lookup by name cannot tell the
        // two apart.
        woDocIdTextField.setName("docIdTextField");
        woDocIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Editable and filled either by typing or by woDocIdLovButton at position 1. Both paths
        // reach the bean through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woDocId}"), woDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The project id is display only; bringUpWorkOrderInformation writes it from the work
        // order.
        projIdTextField.setEditable(false);
        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("projNameTextField");
        // READ from the id text field, not from the bean, so the name follows whatever the id
        // field shows, including unsaved input. The converter turns the id into a project name;
        // nothing is written back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The project-name lookup comes from the factory preset and adds no org filter here.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField");
        // The user id is display only; new headers take it from the home user id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField");
        // Same pattern as the project name: the user name is looked up from the displayed user id
        // and is read only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        descriptionTextField.setName("docIdTextField");
        descriptionTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Description is editable and in the editable list, and the work order fill can overwrite
        // it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField");
        // The department id is editable and is also written by the employee, supplier and work
        // order fills.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The name binding reads the id field's text rather than the bean, so the name follows
        // whatever id is shown.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Looks up the EpDept name for the typed deptId. The extra where-clause pair limits the
        // match to the home org, so a department id that exists only in another org shows no name.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // Called by the converter before each query, so the org id is current when the query
            // runs, not fixed when the frame was built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The names and values arrays are matched by position; their lengths must stay
                // equal.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // If the icon is missing from the classpath, getResource returns null and the ImageIcon
        // constructor throws, which stops the rest of initComponents. Every lookup button here
        // uses the same image.
        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The "DEPT" list of values writes the chosen id into deptIdTextField, which then updates
        // the bean and triggers the name lookup above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField");
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The employee id is editable, in the editable list and checked against its lookup list.
        // bringUpSupplierInformation and the work order fill also write it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Employee names are filtered to the home org in the same way as departments.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The EMP lookup fills only the id field; the name follows through the converter binding.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // suppId is editable and can also be filled by suppIdLovButton at position 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName("vslIdNameTextField");
        // Unlike the other name fields, the supplier name is bound READ_WRITE to the bean's
        // suppName and is editable. It is stored on the record rather than looked up, so a typed
        // name is saved as is.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // Fills the name field from the list's fourth value, so choosing a supplier sets both the
        // id and the stored name in one step.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField");
        // READ only: the status is shown as its system-constant text and is never written back
        // from this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Maps the stored status code through the MATRMAS STATUS_FLG constants, using the home
        // settings to pick the text.
        binding.setConverter(new SystemConstantConverter("MATRMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        woTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woTypeLabel.setText("Wo Type:");
        woTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woTypeLabel.setName("statusFlgLabel");
        woTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Always disabled here, so woType is shown but only ever set by code. Its choices come
        // from MATRMAS WO_TYPE.
        woTypeComboBox.setEnabled(false);
        woTypeComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woTypeComboBox.setSpecifiedColName("WO_TYPE");
        woTypeComboBox.setSpecifiedTableName("MATRMAS");
        // Binds selectedItem, so the bean value must match one of the combo's items or the
        // selection shows blank.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woType}"), woTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        // The header store id is display only. It comes from the home default on a new header or
        // from the work order fill.
        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The store name is taken from the store id text and filtered to the home org, like the
        // department lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // This name binding is READ_WRITE, where most other looked-up name fields use READ.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("vslIdLabel");
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The stock id is display only, and its background also drives the remark area's
        // background through a binding below.
        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The product name for stkId comes from the Stkmas name preset; it is read only and
        // follows the displayed id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies stkIdTextField's background, so it follows the look of a field
        // that is always read only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The text area scrolls inside remarkScrollPane; it is three rows high by default and the
        // layout below gives the pane 69 pixels.
        remarkScrollPane.setViewportView(remarkTextArea);

        woDocIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The WOMAS3 list feeds the work order id field, and postInit switches this lookup to
        // online mode.
        woDocIdLovButton.setSpecifiedLovId("WOMAS3");
        woDocIdLovButton.setTextFieldForValueAtPosition1(woDocIdTextField);

        planQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        planQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        planQtyLabel.setText("Plan Qty:");
        planQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        planQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        planQtyLabel.setName("matQtyLabel");
        planQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Planned quantity is display only and right-aligned as a number; the work order fill
        // writes it as text.
        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        planQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        planQtyTextField.setName("nameLangTextField");
        planQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Display only; planQty reaches the screen through the number converter below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${planQty}"), planQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Formats the number with the shared quantity format for this field. Text that the
        // converter cannot parse does not reach the bean.
        binding.setConverter(new NumberToStringConvertor(planQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdProdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdProdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdProdLabel.setText("Stk Id Prod:");
        stkIdProdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdProdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdProdLabel.setName("vslIdLabel");
        stkIdProdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The produced stock id is display only and comes from the work order fill.
        stkIdProdTextField.setEditable(false);
        stkIdProdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdProdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkIdProd}"), stkIdProdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdProdNameTextField.setEditable(false);
        stkIdProdNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdProdNameTextField.setName("deptNameTextField");
        stkIdProdNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The produced stock name uses the same Stkmas name preset as stkId, but reads from the
        // stkIdProd field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkIdProdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkIdProdNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        wotypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        wotypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        wotypeIdLabel.setText("Wotype Id:");
        wotypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        wotypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        wotypeIdLabel.setName("vslIdLabel");
        wotypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The work order type id is editable, in the editable list and checked against the WOTYPE
        // list.
        wotypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        wotypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${wotypeId}"), wotypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        wotypeNameTextField.setEditable(false);
        wotypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        wotypeNameTextField.setName("deptNameTextField");
        wotypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The description lookup for wotypeId comes from the Wotype description preset.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, wotypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), wotypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Wotype_Description));
        bindingGroup.addBinding(binding);

        wotypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // Selecting from "WOTYPE" fills wotypeIdTextField only; the description then follows
        // through the binding above.
        wotypeIdLovButton.setSpecifiedLovId("WOTYPE");
        wotypeIdLovButton.setTextFieldForValueAtPosition1(wotypeIdTextField);

        // The basic panel has two label-and-field columns: 120-pixel labels, 80-pixel id fields,
        // name fields that grow from 96 or 92, 23-pixel lookup buttons, 2-pixel gaps, an 18-pixel
        // gap between columns and a 25-pixel right margin. Example: id 80 + gap 2 + name 96 + gap
        // 2 + button 23 = 203 pixels per row.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(woDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(woDocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(descriptionTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))
                                    .addComponent(docIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                            .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))))
                                .addGap(2, 2, 2)
                                .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(wotypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(wotypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(wotypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkIdProdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkIdProdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdProdNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
                                            .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
                                                    .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(planQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(planQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The right column starts 25 pixels down, 23 +
        // 2, so its status row lines up with the work order id row, and the work order lookup
        // button sits in that row beside its field.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woDocIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(woTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(woTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkIdProdNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdProdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(stkIdProdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(planQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(planQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wotypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The delivery address panel holds the bound address fields, the city, state, country and
        // zone lookups, and the supplier address lookup.
        delAddrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel");

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Addr Name:");
        daddrNameLabel.setName("custIdLabel");

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddrNameTextField.setName("shipIdTextField");
        // The address name, like the other delivery fields, can be written by typing and also by
        // the supplier address lookup, the supplier fill and the work order fill.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddrName}"), daddrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel");

        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label");
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress1TextField.setName("shipAddress1TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress1}"), daddress1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label");
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label");
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress2TextField.setName("shipAddress3TextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress2}"), daddress2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label");
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel");
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress3TextField.setName("shipCityIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress3}"), daddress3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel");
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel");
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dpostalcodeTextField.setName("shipCountryIdTextField");
        dpostalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dpostalcode}"), dpostalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel");
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        daddress4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        daddress4TextField.setName("shipPostalCodeTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daddress4}"), daddress4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel");
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dfaxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dfaxTextField.setName("shipPhoneTextField");
        dfaxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dfax}"), dfaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel");
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dphoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dphoneTextField.setName("shipFaxTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dphone}"), dphoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcityNameTextField.setName("deptNameTextField");
        dcityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The city name is read from the displayed city id, not from the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // No organisation filter is added to the city name preset in this frame, unlike the
        // department, employee and store lookups.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcityIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcityId}"), dcityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        dcityIdLovButton.setSpecifiedLovId("CITY");
        // A city choice fills three fields at once: city at position 1, state at 2 and country at
        // 3. Each then writes its own bean property through its own binding.
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition2(dstateIdTextField);
        dcityIdLovButton.setTextFieldForValueAtPosition3(dcountryIdTextField);
        // The current state id becomes the city list's parameter, which narrows city choices to
        // that state. If the state is blank, the parameter is blank as well.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dstateIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dstateId}"), dstateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dstateNameTextField.setName("deptNameTextField");
        dstateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dstateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        dstateIdLovButton.setSpecifiedLovId("STATE");
        // A state choice fills the state field and its country, without clearing the city that was
        // chosen before.
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);
        dstateIdLovButton.setTextFieldForValueAtPosition2(dcountryIdTextField);
        // The country id becomes the state list's parameter, so the chain runs country, then
        // state, then city.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dstateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcountryIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dcountryId}"), dcountryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dcountryNameTextField.setName("deptNameTextField");
        dcountryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dcountryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dcountryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // Country is the top of the chain and takes no parameter.
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        // The COUNTRY lookup fills only the country field.
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dzoneIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dzoneId}"), dzoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dzoneNameTextField.setName("deptNameTextField");
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, dzoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), dzoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The ZONE lookup fills only the zone field and has no parameter binding, unlike the state
        // and city lookups.
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        supplierAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        // The default action of the SUPPLIERADDR list is wrapped in setupTriggers, so a chosen
        // address fills all twelve delivery fields.
        supplierAddrLovButton.setSpecifiedLovId("SUPPLIERADDR");
        // The supplier id becomes this list's parameter, so the address choices follow the
        // supplier shown in the header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), supplierAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Delivery fields form two columns: labels of 120 and 145 pixels, full fields of 230, and
        // id-plus-name pairs of 80 + 2 + 148 = 230 so both kinds line up, with 23-pixel lookup
        // buttons on the right.
        javax.swing.GroupLayout delAddrInformationPanelLayout = new javax.swing.GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(supplierAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );
        // Six 23-pixel rows with 2-pixel gaps take 6 × 23 + 5 × 2 = 148 pixels, with no top gap.
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierAddrLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The reference panel holds four free-text references bound to ref1 to ref4.
        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel");

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // Two label-and-field columns: 120-pixel then 145-pixel labels, 229-pixel fields, 18
        // pixels between the columns and 25 on the right.
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The system reference panel shows the source, work order, MPS and posting keys as display
        // fields, with three view-source buttons.
        systemReferencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        systemReferencePanel.setName("systemReferencePanel");

        mpsRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setName("mpsRecKeyLabel");
        mpsRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsRecKeyTextField.setName("mpsRecKeyTextField");
        mpsRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // mpsRecKey is bound both ways, and bringUpWorkOrderInformation also sets the bean value
        // and this field's text directly.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woRecKeyLabel.setText("Wo Rec Key:");
        woRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel");
        woRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        woRecKeyTextField.setName("woRecKeyTextField");
        woRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The work order key appears here both through its binding and through direct writes from
        // the work order fill and trigger.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woRecKey}"), woRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsItemRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsItemRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsItemRecKeyLabel.setText("Mps Item Rec Key:");
        mpsItemRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsItemRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsItemRecKeyLabel.setName("mpsItemRecKeyLabel");
        mpsItemRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsItemRecKeyTextField.setEditable(false);
        mpsItemRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsItemRecKeyTextField.setName("mpsItemRecKeyTextField");
        mpsItemRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsItemRecKey}"), mpsItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcAppCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcAppCodeLabel.setName("woRecKeyLabel");
        srcAppCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcAppCodeTextField.setName("woRecKeyTextField");
        srcAppCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The source app code shown here is the one doViewSourceButtonActionPerformed uses to
        // choose the application to open.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAppCode}"), srcAppCodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("woRecKeyLabel");
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcRecKeyTextField.setName("woRecKeyTextField");
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The source key shown here is the one passed as REC_KEY when the source document is
        // opened.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcRecKey}"), srcRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcItemRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcItemRecKeyLabel.setName("mpsRecKeyLabel");
        srcItemRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcItemRecKeyTextField.setName("mpsRecKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCustIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcCustIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcCustIdLabel.setText("Src Cust Id:");
        srcCustIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCustIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCustIdLabel.setName("mpsRecKeyLabel");
        srcCustIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcCustIdTextField.setEditable(false);
        srcCustIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcCustIdTextField.setName("mpsRecKeyTextField");
        srcCustIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCustId}"), srcCustIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("woRecKeyLabel");
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcDocIdTextField.setName("woRecKeyTextField");
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcDocId}"), srcDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        viewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        viewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        viewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        viewSourceButton.setToolTipText("View Source");
        // The three view-source buttons only pass on to the do... methods; what each one opens is
        // decided there.
        viewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            // Forwarded to doViewSourceButtonActionPerformed, which checks the source code and key
            // first.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewSourceButtonActionPerformed(evt);
            }
        });

        srcCustNameTextField.setEditable(false);
        srcCustNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcCustNameTextField.setName("mpsRecKeyTextField");
        srcCustNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, srcCustIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), srcCustNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Customer names for the source customer id are limited to the home org, in the same way
        // as the other org-filtered lookups.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name", false) {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{ "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{ applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        woViewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        woViewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        woViewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        woViewSourceButton.setToolTipText("View Source");
        woViewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            // Forwarded to doWoViewSourceButtonActionPerformed, which opens the WON application.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                woViewSourceButtonActionPerformed(evt);
            }
        });

        mpsDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsDocIdLabel.setText("Mps Doc Id:");
        mpsDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsDocIdLabel.setName("mpsRecKeyLabel");
        mpsDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsDocIdTextField.setEditable(false);
        mpsDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mpsDocIdTextField.setName("mpsRecKeyTextField");
        mpsDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsDocId}"), mpsDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsViewSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mpsViewSourceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/woclrn/ui/resources/zoom.png"))); // NOI18N
        mpsViewSourceButton.setMaximumSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setMinimumSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setPreferredSize(new java.awt.Dimension(80, 23));
        mpsViewSourceButton.setToolTipText("View Source");
        mpsViewSourceButton.addActionListener(new java.awt.event.ActionListener() {
            // Forwarded to doMpsViewSourceButtonActionPerformed, which opens the MPSN application.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mpsViewSourceButtonActionPerformed(evt);
            }
        });

        invPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invPostKeyLabel.setName("mpsItemRecKeyLabel");
        invPostKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invPostKeyTextField.setName("mpsItemRecKeyTextField");
        invPostKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The posting key is display only and bound both ways to invPostKey.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invPostKey}"), invPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout systemReferencePanelLayout = new javax.swing.GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        // The view-source button follows the source field column, and the work order and MPS
        // buttons follow their own field column; the posting key takes the right column's first
        // row.
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCustIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(srcCustNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addComponent(srcItemRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(viewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(mpsRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(woRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsItemRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(mpsRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mpsViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(woViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(invPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addGap(25, 25, 25)))
            )
        );
        // Each view button shares a row with its field: source with the source document id, work
        // order with the work order key, and MPS with the MPS document id.
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(viewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsViewSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(srcCustIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCustNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsItemRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The log panel shows the record key, time stamp and the creation and last update details
        // as display fields.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Display only. The create and last-update dates are shown but not edited here.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        // The record key bound here is the same recKey that doTransfer reads after a transfer.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel");

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        // The time stamp is display only and bound both ways like the other log fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Labels of 120 and 145 pixels, fields of 230 and 228, an 18-pixel gap between columns and
        // a 25-pixel right margin.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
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

        // The 778-pixel preferred gap sets the header's preferred width; the five panels stack at
        // full width inside it.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 778, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(systemReferencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        // A preferred height of 714 pixels is more than the 206-pixel divider position, so the
        // header scroll pane shows part of it and the vertical bar scrolls the rest. Example: at
        // the preferred frame size, about 206 of the 714 pixels are in view.
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 714, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(systemReferencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The whole stack of header panels scrolls as one view; the five panels keep their
        // preferred heights and are separated by 2-pixel gaps.
        scrollPane.setViewportView(headerPanel);

        // Header on top, line tab below, matching the vertical split set earlier.
        masSplitPane.setTopComponent(scrollPane);

        // The tabbed pane holds one tab, named Line, and forms the bottom of the split.
        tabbedPane1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane1.setName("tabbedPane");

        woclrlinePanel.setName("taxDetailPanel");
        // The line panel prefers 761 by 400 pixels.
        woclrlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        woclrlinePanel.setRequestFocusEnabled(false);

        // Starts with no rows and no columns. The line table gets its real model from outside this
        // builder.
        woclrlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table sits in its own scroll pane, so its column headers show above the rows.
        woclrlineScrollPane.setViewportView(woclrlineTable);

        totalStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label reads Qty for the summed stock quantity.
        totalStkQtyLabel.setText("Qty:");

        // Yellow background marks the total as a computed value that cannot be typed.
        totalStkQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalStkQtyTextField.setEditable(false);
        totalStkQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalStkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        getTotalButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The sigma sign is the only label. The tooltip gives the meaning, and the 23-pixel size
        // with zero margins keeps the glyph inside the button.
        getTotalButton.setText("Σ");
        getTotalButton.setAutoscrolls(true);
        getTotalButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        getTotalButton.setMaximumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setMinimumSize(new java.awt.Dimension(23, 23));
        getTotalButton.setName("queryButton");
        getTotalButton.setPreferredSize(new java.awt.Dimension(23, 23));
        getTotalButton.setToolTipText("Total");
        // The button's only action is getTotalButtonActionPerformed, which calls calculateTotals.
        getTotalButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getTotalButtonActionPerformed(evt);
            }
        });

        // The total row is right-aligned: a flexible gap of at least 590, a 60-pixel label, a
        // 100-pixel field, a 2-pixel gap and the 23-pixel button. The toolbar spans 759 pixels
        // with 20 to spare.
        javax.swing.GroupLayout woclrlinePanelLayout = new javax.swing.GroupLayout(woclrlinePanel);
        woclrlinePanel.setLayout(woclrlinePanelLayout);
        woclrlinePanelLayout.setHorizontalGroup(
            woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(woclrlineScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, woclrlinePanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 590, Short.MAX_VALUE)
                        .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addComponent(woclrlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 759, Short.MAX_VALUE)
                .addGap(20, 20, 20))
        );
        // Vertically the toolbar comes first, then the table scroll pane, which prefers 281 pixels
        // and takes any spare height, then the 23-pixel total row after a 2-pixel gap.
        woclrlinePanelLayout.setVerticalGroup(
            woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(woclrlinePanelLayout.createSequentialGroup()
                .addComponent(woclrlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(woclrlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(woclrlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getTotalButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The line panel is the content of the only tab.
        tabbedPane1.addTab("Line", woclrlinePanel);

        // On a vertical split the right component is the bottom one, so the line tabs sit below
        // the header.
        masSplitPane.setRightComponent(tabbedPane1);

        // The menu bar holds the function menu and then the general function menu, in that order.
        menuBar.setName("menuBar");
        // The function menu receives the same status as the toolbar, so both read one bean
        // property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        // The menu bar belongs to the internal frame, so it appears inside the window.
        setJMenuBar(menuBar);

        // The toolbar spans the top at its preferred height and the split pane fills the rest.
        // Both default to 784 pixels wide and stretch with the frame.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(masSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(masSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Starts all collected bindings at once. Fields show bean values only after this call, and
        // a binding added later would need its own bind.
        bindingGroup.bind();
    }

    /**
     * Every close request ends here because of DO_NOTHING_ON_CLOSE. onlineDocumentHeaderModule
     * must be assigned before the user can close the frame.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
// Every close request calls the header module's doExit. The frame's only dispose call is in the
// exitUI override in setupModules.
onlineDocumentHeaderModule.doExit();
    }

    /**
     * The total is recalculated only when the sigma button is pressed, so it can be out of date
     * after the lines change.
     */
    private void getTotalButtonActionPerformed(java.awt.event.ActionEvent evt) {
        calculateTotals();
    }

    /**
     * The event is not used; all the checks happen in doViewSourceButtonActionPerformed.
     */
    private void viewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doViewSourceButtonActionPerformed();
    }

    /**
     * The event is not used; doWoViewSourceButtonActionPerformed returns early when there is no
     * work order key.
     */
    private void woViewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doWoViewSourceButtonActionPerformed();
    }

    /**
     * The event is not used; doMpsViewSourceButtonActionPerformed returns early when there is no
     * MPS key.
     */
    private void mpsViewSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doMpsViewSourceButtonActionPerformed();
    }
}
