/*
 * Edits one discount document in a Swing internal frame: a PosMcMas header bound field by field to
 * the form, plus two child tables, discount lines and exception items. Construction runs preInit
 * (context and parameter keys), initComponents (widgets and bindings) and postInit (table models,
 * renderers, modules, triggers, editors, verifiers) in that order. setParameters then opens a
 * document through the header module as new, edit or view. The header module owns navigation and
 * state, and hands table work to two cascading modules whose callbacks route back into the
 * doXxxForPosMcHead and doXxxForHeadException methods. The shared applicationHomeVariable context
 * feeds every lookup, and rollStateMachine can change its home location.
 */
package com.solrolin.app.posrdiscn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.posrdiscn.internal.PosMcHeadDetailRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.jdesktop.beansbinding.Binding;

/**
 * Swing internal frame for one discount document: a PosMcMas header with two child tables,
 * discount lines (POS_MC_HEAD) and exception items (POS_MC_HEAD_EXCEPTION), all driven by an
 * OnlineDocumentHeaderModule.
 */
public class POSRDISCN extends javax.swing.JInternalFrame implements EpbApplication {

    //parameters
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Expected to hold a List of BigDecimal header keys for the navigation toolbar.
     * postSetParameters works on the caller's list object itself, so when that list arrives empty
     * the caller sees the key appended to it. A value of any other type fails its cast inside the
     * try block, and then no document is opened.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Expected to hold a Boolean. It only matters when REC_KEY is given and the synch succeeds:
     * true opens the document with doEdit, and false or a missing value opens it with doView. A
     * new document ignores it.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    //message
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * Text passed to EpbCommonQueryUtility.getMessage together with the key MSG_ID_6 when
     * checkAndSynch reports failure in postSetParameters; what is shown is whatever getMessage
     * returns.
     */
    public static final String MSG_ID_6 = "Synch failed";
    /**
     * Text for the warning checkValidDate shows when the end date falls before the start date; it
     * is looked up through EpbCommonQueryUtility.getMessage under the key MSG_ID_8.
     */
    public static final String MSG_ID_8 = "End date must be later than start date.";

    /**
     * The returned code becomes the context's home app code in preInit. Through the context it
     * then becomes the app code of every new header, the APP_CODE table parameter and part of each
     * message lookup.
     */
    public String getAppCode() {
        return "POSRDISCN";
    }//getAppCode

    /**
     * The context field is final and has already been handed to the LOV fields, editors,
     * converters and modules, so the incoming values are copied into that same object instead of
     * replacing it; holders of the reference read the copied values from then on.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    /**
     * Its key set is the whitelist that setParameters checks. Values start as null from preInit
     * and are read only in postSetParameters, where null means the parameter was not given.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    /**
     * Only keys that preInit registered are copied; any other key from the caller is silently
     * ignored, so a new parameter must first be put into parameterMap in preInit.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                // A registered key can be overwritten with null, which postSetParameters treats
                // the same as a key that was never passed.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The document is opened on every call, so calling setParameters twice opens the document
        // twice.
        postSetParameters();
    }

    /**
     * The frame itself is the view, so the host adds this internal frame directly.
     */
    public Container getApplicationView() {
        return this;
    }
    /**
     * Created once and never replaced: preInit fills it, and the LOV fields below, the later
     * editors, converters and modules all receive this same object. rollStateMachine may later
     * overwrite its home location with the location of the opened document.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A single instance renders every *_NAME column of the exception table; cleanUp closes it when
     * the header module exits the UI.
     */
    private final PosMcHeadDetailRenderingConvertor posMcHeadDetailRenderingConvertor = new PosMcHeadDetailRenderingConvertor();
    /**
     * The five attribute LOV fields are kept as fields, unlike the other cell editors that
     * setupEditors creates inline, because setPara narrows them to the item on the current row
     * after each STK_ID or PLU_ID change.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    /**
     * Attributes 3 to 5 are filtered by the item's attribute set ids from STKMAS rather than by
     * STK_ID; see setPara.
     */
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    /**
     * Holds the DOCDATE system setting once customizeUI has read it. It starts as "N", so the
     * equals call in rollStateMachine has a value even if customizeUI fails before the assignment.
     */
    private String docdateSysSetting = "N";

    // called before the UI components are created
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Any failure here is logged and shown, and construction still carries on into
        // initComponents and postInit with whatever part of the context was filled.
        try {
            // With no caller-supplied context, the context is built from the shared session
            // values; otherwise it is copied and the home app code is forced to this screen's own
            // code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Registering the keys with null values is what lets setParameters accept them; a key
            // missing here can never be set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Created in setupModules for the discount line table; every callback it receives is forwarded
     * to one of the doXxxForPosMcHead methods.
     */
    private OnlineCascadingModule posMcHeadOnlineCascadingModule;
    /**
     * The matching module for the exception item table, forwarding to the doXxxForHeadException
     * methods.
     */
    private OnlineCascadingModule posMcHeadExceptionOnlineCascadingModule;
    /**
     * Null until setupModules runs. postSetParameters and formInternalFrameClosing both call it,
     * so both depend on postInit having completed that step.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Ties functionMenu to the header module; customizeUI has already decided which of the menu's
     * items are visible.
     */
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    // called after the UI components are created
    private void postInit() {
        try {
            // The four LOV buttons get the home charset, location and org as they are at this
            // moment. This is the only place they receive them, so a later change of home location
            // in rollStateMachine does not reach them.
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mcgrpIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            mcgrpIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mcgrpIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            pmIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pmIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pmIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mcIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            mcIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mcIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Only components added to componentEditable follow the module's edit state; a new
            // input field left out of this list stays editable in view mode.
            componentEditable.addComponent(dateFromDatePicker);
            componentEditable.addComponent(dateToDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(mcIdLovButton);
            componentEditable.addComponent(mcIdTextField);
            componentEditable.addComponent(remarkTextField);
            componentEditable.addComponent(timeFromTextField);
            componentEditable.addComponent(timeToTextField);
            componentEditable.addComponent(mcgrpIdTextField);
            componentEditable.addComponent(mcgrpIdLovButton);
            componentEditable.addComponent(pmIdLovButton);
            componentEditable.addComponent(pmIdTextField);
            componentEditable.addComponent(recureDaysTextField);
            componentEditable.addComponent(recureFlgCheckBox);
            componentEditable.addComponent(maxPromoFlgCheckBox);
            componentEditable.addComponent(maxPromotionTextField);
            componentEditable.addComponent(vipbirthdayFlgCheckBox);
            componentEditable.addComponent(recureStopDateDatePicker);

            // Replaces the table models built in initComponents with EpbTableModel; every later
            // cast of getModel() to EpbTableModel depends on this call.
            EpbTableModel.intrudeTableWithOfflineDataModel(posMcHeadTable);
            // The exception table gets the same replacement; the casts in setupModules,
            // setupEditors and setupTriggers need both.
            EpbTableModel.intrudeTableWithOfflineDataModel(headExceptionTable);
            // The formatters are created once and shared between columns and between the two
            // tables; only the line-number formatter is used by both tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // The exception table formats CREATE_DATE and LASTUPDATE with this date-only
            // formatter, while the discount table uses the date-time one, so the same columns look
            // different on the two tabs.
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            // Used for TOTAL_AMT and DISC_AMT in the table; the footer total is formatted with the
            // shared amount format from EpbSharedObjects instead.
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            // EACH_FLG is shown through the POS_MC_HEAD / EACH_FLG system constant, the same pair
            // the combo box editor in setupEditors uses, so display and editing agree.
            epbTableModel.registerRenderingConvertor("EACH_FLG", new SystemConstantRenderingConvertor("POS_MC_HEAD", "EACH_FLG"));
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Key columns, including the header keys copied into each line, use the line-number
            // formatter.
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // DISC_NUM, the value derived from DISC_CHR, is shown with the line-number formatter
            // and not with the amount formatter.
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);

            epbTableModel.registerRenderingConvertor("TOTAL_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_AMT", amountFormattingRenderingConvertor);
            // Only the discount line model gets the session parameters; the exception model is not
            // registered here.
            registerParameters(epbTableModel);
            EpbTableModel headExceptionEpbTableModel = (EpbTableModel) headExceptionTable.getModel();
            // Each *_NAME column holds either an id (the query aliases the id column, and the
            // BRAND and CAT branches copy the id) or a name filled by the lookups; this shared
            // renderer decides what the cell displays.
            headExceptionEpbTableModel.registerRenderingConvertor("STK_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("MCGRP_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("BRAND_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT1_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT2_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT3_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT4_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT5_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT6_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT7_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CAT8_NAME", posMcHeadDetailRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateFormattingRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            // Key columns of the exception table share the line-number formatter with the discount
            // table.
            headExceptionEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            headExceptionEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // The title is built from the context as it stands now; rollStateMachine builds it
            // again when an opened document carries its own location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // Needs the bindings that initComponents added to bindingGroup, which is why it runs
            // in postInit and not earlier.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Loads docdateSysSetting, which rollStateMachine reads on every state change, and
            // sets menu and toolbar visibility before the modules are attached to those menus.
            customizeUI();
            // Builds the three modules. An exception here is caught inside setupModules, which
            // leaves onlineDocumentHeaderModule null for postSetParameters and for closing.
            setupModules();
            // Attaches the date check and the footer total listener; findBinding needs the binding
            // for dateToDatePicker created in initComponents.
            setupTriggers();
            // Registers the cell editors, including the five attribute LOV fields that setPara
            // later narrows.
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // UI properties are applied before the input verifiers are set up, so the time
            // verifiers wrap whatever verifier is already on the fields.
            EpbApplicationUtility.customizeSplitPane(posMcMasSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//postInit

    // called after setParameters; opens the document given by the parameters
    private void postSetParameters() {
        try {
            // A REC_KEY of any type other than BigDecimal fails this cast. The catch below reports
            // it, and no document is opened, not even a new one.
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A non-Boolean value fails the cast the same way; a missing one means view mode.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // The list given by the caller is used and may be changed in place: if it is empty,
            // the single REC_KEY (which may be null) is appended to it so that navigation always
            // has at least one entry.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // Example: REC_KEY 1001 with no list gives the list [1001]; no REC_KEY and no list
            // gives [null] and the new-document branch below. A caller list of [1001, 1002] is
            // passed as it is, and REC_KEY is the key synched below.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                // A null key always starts a new header built by
                // doGetFactualNewEntityInstanceForDocumentHeaderModule; EDITABLE plays no part
                // here.
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed in its BigDecimal.toString() form, e.g. 1001 becomes "1001"; a
                // false result means the document could not be synched.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // This lookup passes POSRDISCN.class by name and an extra null argument, and
                    // shows the message together with its title, unlike the lookup in
                    // checkValidDate.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), POSRDISCN.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    // After a failed synch the frame falls back to a new document instead of the
                    // requested one, whatever EDITABLE says.
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // Only a key that synched reaches this choice between edit and view.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//postSetParameters

    private void customizeUI() {
        try {
            // Only visibility is set here; functionMenu's specifiedDocumentStatusFlg is bound to
            // the header's statusFlg in initComponents.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            // The full set of navigation controls is shown, since postSetParameters can fill the
            // toolbar with several keys.
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            // Account and stock voucher views are hidden, together with the separator beside them.
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            // A missing DOCDATE setting is treated as "N"; rollStateMachine compares against "Y",
            // so this field must never be null.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//customizeUI

    /**
     * Both child modules are passed to the header module in this order, discount lines first, then
     * exceptions.
     */
    private void setupModules() {
        try {
            // The last argument is the same table name that doFactualQueryForPosMcHead reads from.
            // Every override only forwards to a method of the enclosing frame, so the table logic
            // stays in the methods further down.
            posMcHeadOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) posMcHeadTable.getModel(), posMcHeadEpbTableToolBar, applicationHomeVariable, "POS_MC_HEAD") {

                // Receives the header's column values; the REC_KEY among them selects the lines.
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    POSRDISCN.this.doFactualQueryForPosMcHead(referenceColumnToValueMapping);
                }

                // Supplies the starting values of a line the user adds.
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return POSRDISCN.this.doGetFactualNewColumnToValueMappingForPosMcHead(referenceColumnToValueMapping);
                }

                // Supplies the column names reported as editable.
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return POSRDISCN.this.doGetFactualEditableColumnsForPosMcHead(referenceColumnToValueMapping);
                }

                // Called with the row index and the column the user just changed, plus the row's
                // current values.
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    POSRDISCN.this.doColumnUpdatedForPosMcHead(row, columnName, value, currentColumnToValueMapping);
                }

            };
            // The matching module for POS_MC_HEAD_EXCEPTION, forwarding to the
            // doXxxForHeadException methods.
            posMcHeadExceptionOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) headExceptionTable.getModel(), headExceptionEpbTableToolBar, applicationHomeVariable, "POS_MC_HEAD_EXCEPTION") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    POSRDISCN.this.doFactualQueryForHeadException(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return POSRDISCN.this.doGetFactualNewColumnToValueMappingForHeadException(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return POSRDISCN.this.doGetFactualEditableColumnsForHeadException(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    POSRDISCN.this.doColumnUpdatedForHeadException(row, columnName, value, currentColumnToValueMapping);
                }

            };
            // The header module receives the navigation toolbar, both child modules, the bound
            // PosMcMas bean, the editable flag bean, the binding group and the context, so this
            // one object ties the header fields to both child tables.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{posMcHeadOnlineCascadingModule, posMcHeadExceptionOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // Called when a new header is started; the returned PosMcMas carries the
                    // defaults.
                    return POSRDISCN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }//getFactualNewEntityInstance

                @Override
                public void exitUI() {
                    // Frame cleanup runs before dispose; this override is also what
                    // formInternalFrameClosing ends up calling.
                    POSRDISCN.this.cleanUp();
                    POSRDISCN.this.dispose();
                }

                // The superclass state change runs first, so the adjustments below override
                // whatever editability it set.
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", the doc date is locked while editing once the
                    // document has an id, so it can only be set before the document is first
                    // numbered.
                    if (POSRDISCN.this.docdateSysSetting.equals("Y")) {
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                            String docId = POSRDISCN.this.docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                POSRDISCN.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // The document's own location becomes the home location, so an opened document
                    // from another location retitles the frame and changes the location used by
                    // later lookups.
                    if (POSRDISCN.this.componentBindingSource.getLocId() != null && !"".equals(POSRDISCN.this.componentBindingSource.getLocId())) {
                        POSRDISCN.this.applicationHomeVariable.setHomeLocId(POSRDISCN.this.componentBindingSource.getLocId());
                        // The title is rebuilt so that it shows the location just copied into the
                        // context.
                        EpbApplicationUtility.setApplicationTitle(POSRDISCN.this, POSRDISCN.this.applicationHomeVariable);
                    }
                }//rollStateMachine

            };
            // Binds the function menu's actions to the header module.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            // Binds the general function menu to the same header module.
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//setupModules

    /**
     * Values are copied at the time of the call, and the only call is from postInit, so a home
     * location changed later by rollStateMachine is not registered again.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//registerParameters

    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            // EACH_FLG is edited through a combo box built from the POS_MC_HEAD / EACH_FLG system
            // constant.
            epbTableModel.registerEditorComponent("EACH_FLG", new GeneralSystemConstantComboBox("POS_MC_HEAD", "EACH_FLG", applicationHomeVariable));
            // PTS_FLG is edited through a fixed N/Y list and not a system constant.
            JComboBox ptsFlgJComboBox = new JComboBox();
            // Items are added in the order N, Y; new lines start at "Y" from
            // doGetFactualNewColumnToValueMappingForPosMcHead.
            ptsFlgJComboBox.addItem("N");
            ptsFlgJComboBox.addItem("Y");
            epbTableModel.registerEditorComponent("PTS_FLG", ptsFlgJComboBox);
            EpbTableModel headExceptionEpbTableModel = (EpbTableModel) headExceptionTable.getModel();
            // Picking a PLU here fires columnUpdated for PLU_ID, which can fill STK_ID, STK_NAME,
            // MODEL and the attributes in doColumnUpdatedForHeadException.
            headExceptionEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALECUST", applicationHomeVariable));
            // A new STK_ID blanks the row's attributes and copies brand and categories from the
            // item; see doColumnUpdatedForHeadException.
            headExceptionEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("BRAND_ID", new GeneralLovTextField("STKBRAND", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("STKCAT1", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT2_ID", new GeneralLovTextField("STKCAT2", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT3_ID", new GeneralLovTextField("STKCAT3", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT4_ID", new GeneralLovTextField("STKCAT4", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT5_ID", new GeneralLovTextField("STKCAT5", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT6_ID", new GeneralLovTextField("STKCAT6", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT7_ID", new GeneralLovTextField("STKCAT7", applicationHomeVariable));
            headExceptionEpbTableModel.registerEditorComponent("CAT8_ID", new GeneralLovTextField("STKCAT8", applicationHomeVariable));
            // Changing MCGRP_ID fills MCGRP_NAME through getMcgrpName.
            headExceptionEpbTableModel.registerEditorComponent("MCGRP_ID", new GeneralLovTextField("POSMCGRP", applicationHomeVariable));
            // These five editors are the same instances that setPara reconfigures, so their lists
            // follow the row changed last.
            headExceptionEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            headExceptionEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            headExceptionEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            headExceptionEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            headExceptionEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//setupEditors

    private void cleanUp() {
        try {
            // Only the discount line model is cleaned up here; the exception model is not.
            posMcHeadDetailRenderingConvertor.close();
            ((EpbTableModel) posMcHeadTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//cleanUp

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }//getOutputs
    //start page of method for posMcHeadTable
    private void doColumnUpdatedForPosMcHead(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            // Works on a copy of the row's values; the table only changes when setRow writes the
            // copy back.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("DISC_CHR".equals(columnName)) {
                // DISC_NUM always follows DISC_CHR through getDiscNum; a missing or unparsable
                // DISC_CHR stores null.
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The whole row is written back, which is how DISC_NUM reaches the table.
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TOTAL_AMT".equals(columnName)) {
                // A TOTAL_AMT change only refreshes the footer, because the row already holds the
                // new value. Changes to other columns, DISC_AMT included, do nothing here.
                calculateTotals();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//doColumnUpdatedForPosMcHead

    private void doFactualQueryForPosMcHead(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY triggers a query; a missing or wrongly typed key returns
            // early and leaves the previous rows in the table.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            } else {
                EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
                // The rows are cleared before the query, so a null SQL below leaves the table
                // empty and skips the total recalculation.
                epbTableModel.cleanUp();
                // Rows are sorted ascending by LINE_NO and then by REC_KEY.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_MC_HEAD", new String[]{"TOTAL_AMT", "DISC_CHR", "DISC_NUM", "DISC_AMT", "EACH_FLG", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "LINE_NO", "PTS_FLG"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
                if (sql == null) {
                    return;
                }
                // The assembled SELECT fills the model with this header's lines; columns not in
                // the list above never reach the table.
                epbTableModel.query(sql);
                System.out.println("posMcHead sql:" + sql);

            }

            // Reached only after a successful query; each early return above skips it.
            calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//doFactualQueryForPosMcHead

    /**
     * DISC_NUM is left out because it is always derived from DISC_CHR in
     * doColumnUpdatedForPosMcHead.
     */
    private String[] doGetFactualEditableColumnsForPosMcHead(Map<String, Object> referenceColumnToValueMapping) {
        String[] result = null;
        try {
            // DISC_NUM, the key columns and the audit columns are not listed, so only these seven
            // are reported as editable; LINE_NO is among them.
            result = new String[]{"TOTAL_AMT", "DISC_CHR", "DISC_AMT", "EACH_FLG", "REMARK", "LINE_NO", "PTS_FLG"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On an error no column is reported as editable.
            result = new String[]{};
        }
        return result;
    }//doGetFactualEditableColumnsForPosMcHead

    /**
     * Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY. A null reference map is caught
     * by the catch block, which then returns an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPosMcHead(Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> result;
        try {
            result = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key is taken as the negative of the current time in milliseconds, for
            // example 1700000000000 becomes -1700000000000. Two rows added within the same
            // millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(posMcHeadTable, "LINE_NO");
            // Zero amounts mean a new line adds nothing to the footer total until its TOTAL_AMT is
            // edited.
            BigDecimal totalAmt = new BigDecimal("0");
            BigDecimal discNum = new BigDecimal("0");
            BigDecimal discAmt = new BigDecimal("0");
            String eachFlg = "N";
            String ptsFlg = "Y";
            
            // New lines start with zero amounts, EACH_FLG "N" and PTS_FLG "Y"; the literals are
            // written directly here, so the eachFlg and ptsFlg locals do not control these values.
            result.put("MAIN_REC_KEY", mainRecKey);
            result.put("MAS_REC_KEY", masRecKey);
            result.put("REC_KEY", recKey);
            result.put("LINE_NO", lineNo);
            result.put("TOTAL_AMT", totalAmt);
            result.put("DISC_NUM", discNum);
            result.put("DISC_AMT", discAmt);
            result.put("EACH_FLG", "N");
            result.put("PTS_FLG", "Y");
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            result = new HashMap<String, Object>();
        }
        return result;
    }//doGetFactualNewColumnToValueMappingForPosMcHead
    //end page of method for posMcHeadTable
    //start page of method for headExceptionTable

    private void doFactualQueryForHeadException(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The same REC_KEY guard as the discount line query: only a BigDecimal key leads to a
            // query.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            } else {
                EpbTableModel epbTableModel = (EpbTableModel) headExceptionTable.getModel();
                // Rows are cleared first, so a null SQL below leaves the exception table empty.
                epbTableModel.cleanUp();
                // Each id column is selected a second time under a *_NAME alias, so that the
                // detail renderer can show a name for every id column.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_MC_HEAD_EXCEPTION", new String[]{"LINE_NO", "PLU_ID", "STK_ID", "STK_ID AS STK_NAME", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "MCGRP_ID", "MCGRP_ID AS MCGRP_NAME", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "REMARK", "REC_KEY", "TIME_STAMP", "MAIN_REC_KEY", "MAS_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
                // Exception rows are sorted only by REC_KEY ascending, not by LINE_NO as the
                // discount lines are.
                if (sql == null) {
                    return;
                }
                // No total follows, because the exception tab has no footer.
                epbTableModel.query(sql);
                
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//doFactualQueryForHeadException

    private String[] doGetFactualEditableColumnsForHeadException(Map<String, Object> referenceColumnToValueMapping) {
        String[] result = null;
        try {
            // The *_NAME columns are absent because doColumnUpdatedForHeadException fills them
            // from the id columns.
            result = new String[]{"LINE_NO", "PLU_ID", "STK_ID", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID", "MCGRP_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            result = new String[]{};
        }
        return result;
    }//doGetFactualEditableColumnsForHeadException

    /**
     * As with the discount lines, the header's REC_KEY fills both parent keys, and the row key is
     * the negated current time in milliseconds.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForHeadException(Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> result;
        try {
            result = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(headExceptionTable, "LINE_NO");

            // Only these four columns are set here, so every id, attribute and remark column of a
            // new exception row starts empty.
            result.put("MAIN_REC_KEY", mainRecKey);
            result.put("MAS_REC_KEY", masRecKey);
            result.put("REC_KEY", recKey);
            result.put("LINE_NO", lineNo);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            result = new HashMap<String, Object>();
        }
        return result;
    }//doGetFactualNewColumnToValueMappingForHeadException

    /**
     * Changing a column refreshes the columns that depend on it, then writes the row back with
     * setRow. The name lookups read STK_ID from the copy, so STK_ID and the attribute values must
     * be put into the copy before the get*Name calls.
     */
    private void doColumnUpdatedForHeadException(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) headExceptionTable.getModel();
            // A copy of the row; every change below goes into it and reaches the table only
            // through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STK_ID".equals(columnName)) {
                // A non-String STK_ID fails this cast, the catch shows the error and the row is
                // not written.
                String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                Stkmas stkmas = getStkmas(stkId);
                // getStkmas returns an empty Stkmas and not null when nothing matches, so the
                // empty-id test is the check that actually catches a missing item.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    // No active match: description, model, PLU and attributes are blanked, while
                    // brand and category ids keep their earlier values.
                    columnToValueMapping.put("STK_NAME", "");
                    columnToValueMapping.put("MODEL", "");
                    columnToValueMapping.put("PLU_ID", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                } else {
                    // A found item puts its own STK_ID into PLU_ID, e.g. STK_ID "A100" makes
                    // PLU_ID "A100".
                    columnToValueMapping.put("STK_NAME", stkmas.getName());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    // Attributes are blanked because they belonged to whatever item the row held
                    // before.
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    // Brand and category ids are copied from the item; their *_NAME columns are
                    // not touched in this branch and keep what they held before.
                    columnToValueMapping.put("BRAND_ID", stkmas.getBrandId());
                    columnToValueMapping.put("CAT1_ID", stkmas.getCat1Id());
                    columnToValueMapping.put("CAT2_ID", stkmas.getCat2Id());
                    columnToValueMapping.put("CAT3_ID", stkmas.getCat3Id());
                    columnToValueMapping.put("CAT4_ID", stkmas.getCat4Id());
                    columnToValueMapping.put("CAT5_ID", stkmas.getCat5Id());
                    columnToValueMapping.put("CAT6_ID", stkmas.getCat6Id());
                    columnToValueMapping.put("CAT7_ID", stkmas.getCat7Id());
                    columnToValueMapping.put("CAT8_ID", stkmas.getCat8Id());
                }
                // The attributes were just set to "", so each of these lookups writes "" into its
                // *_NAME column.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // setPara narrows the attribute LOVs to the chosen item; it runs after setRow, so
                // it uses the values that were just written.
                setPara(columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                // A null PLU_ID counts as ""; a non-String value fails the cast and goes to the
                // catch.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                // An empty PLU_ID skips the lookup but still runs the name lookups, setRow and
                // setPara below.
                if (!"".equals(pluId)) {
                    // An unresolved PLU (null bean or empty STK_ID) leaves the row as typed, but
                    // the attribute names are still recomputed and the row is still written.
                    PluBean posMcHead = EpPlusaleutl.getPlusalecustutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (posMcHead != null && posMcHead.getStkId() != null && !"".equals(posMcHead.getStkId())) {
                        Stkmas stkmas = getStkmas(posMcHead.getStkId());
                        // An item that is missing or inactive in STKMAS returns before setRow, so
                        // that change is left as entered.
                        if (stkmas == null) {
                            return;
                        }
                        String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
                        // MODEL is only filled on this path; the STK_ID branch above only ever
                        // clears it.
                        columnToValueMapping.put("MODEL", posMcHead.getModel());
                        // NEW_PLU_ID wins when it is non-empty; otherwise PLU_ID is used, with
                        // null becoming "".
                        columnToValueMapping.put("PLU_ID", posMcHead.getNewPluId() == null || "".equals(posMcHead.getNewPluId()) ? posMcHead.getPluId() == null ? "" : posMcHead.getPluId() : posMcHead.getNewPluId());
                        // STK_ID is set from the PLU before the name lookups and setPara below,
                        // which read it from the copy.
                        columnToValueMapping.put("STK_ID", posMcHead.getStkId());
                        columnToValueMapping.put("STK_NAME", posMcHead.getName());
                        // The PLU's own attribute values replace the row's, so the names looked up
                        // below describe the PLU.
                        columnToValueMapping.put("STKATTR1", posMcHead.getStkattr1());
                        columnToValueMapping.put("STKATTR2", posMcHead.getStkattr2());
                        columnToValueMapping.put("STKATTR3", posMcHead.getStkattr3());
                        columnToValueMapping.put("STKATTR4", posMcHead.getStkattr4());
                        columnToValueMapping.put("STKATTR5", posMcHead.getStkattr5());
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Narrows the attribute LOVs to the item now on the row, or clears the filters of
                // attributes 1 and 2 when STK_ID is empty.
                setPara(columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                // Changing an attribute refreshes its name and then tries to move PLU_ID to the
                // PLU that matches the new combination of attributes.
                getStkattr1Name(columnToValueMapping);
                // bringUpPluId reads the new STKATTR1 from the copy and may replace PLU_ID before
                // setRow writes both.
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                // Attributes 2 to 5 follow the same three steps as attribute 1, each with its own
                // name lookup.
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("MCGRP_ID".equals(columnName)) {
                // MCGRP_NAME is looked up within the home org only; no match writes "".
                getMcgrpName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("BRAND_ID".equals(columnName)) {
                // Brand and category *_NAME columns just hold the id; the detail renderer
                // registered in postInit is what turns them into a display name.
                columnToValueMapping.put("BRAND_NAME", value);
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
            } else if ("CAT4_ID".equals(columnName)) {
                columnToValueMapping.put("CAT4_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT5_ID".equals(columnName)) {
                columnToValueMapping.put("CAT5_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT6_ID".equals(columnName)) {
                columnToValueMapping.put("CAT6_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT7_ID".equals(columnName)) {
                columnToValueMapping.put("CAT7_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT8_ID".equals(columnName)) {
                columnToValueMapping.put("CAT8_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//doColumnUpdatedForHeadException

    /**
     * Defaults for a new header: status 'A', a valid time of 00:00 to 23:59, no recurrence and no
     * promotion cap, the current user, and today's date as the doc date.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        PosMcMas posMcMas = new PosMcMas();
        posMcMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        posMcMas.setLocId(applicationHomeVariable.getHomeLocId());
        posMcMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        posMcMas.setStatusFlg(new Character('A'));
        posMcMas.setTimeFrom("00:00");
        posMcMas.setTimeTo("23:59");
        posMcMas.setRecureDaysAftExp(new Short("0"));
        posMcMas.setRecureFlg(new Character('N'));
        posMcMas.setMaxPromoFlg(new Character('N'));
        posMcMas.setUserId(applicationHomeVariable.getHomeUserId());
        // The doc date also carries the current time of day, since it is built from
        // currentTimeMillis.
        posMcMas.setDocDate(new Date(System.currentTimeMillis()));
        return posMcMas;
    }//doGetFactualNewEntityInstanceForDocumentHeaderModule
    //end page of method for headExceptionTable

    private void setupTriggers() {
        try {
            // warn when the end date is earlier than the start date
            EpbApplicationUtility.findBinding(dateToDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(org.jdesktop.beansbinding.Binding binding, org.jdesktop.beansbinding.PropertyStateEvent event) {
                    // The date-to triggers are turned off while the check runs, so that the check
                    // cannot fire this listener again.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, dateToDatePicker);
                    checkValidDate();
                    // Triggers are turned back on with the mapping that turnOffUiTriggers
                    // returned; checkValidDate catches its own errors, so this line is always
                    // reached.
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }//targetChanged

            });
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            // The listener below goes on the discount line data model only; the exception model
            // gets none.
            DataModel dataModel = epbTableModel.getDataModel();
            // Every completed data model operation (query, insert, delete) recomputes the footer
            // total.
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }

            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//setupTriggers

    private void setupInputVerifiers() {
        // Each id field is checked against the list behind its LOV button; the time verifiers
        // below are installed after these.
        EpbFunctionProvider.provideValidateFromListFunctionFor(mcIdTextField, mcIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(mcgrpIdTextField, mcgrpIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(pmIdTextField, pmIdLovButton);

        // The time fields accept an empty value, or any input convertToHHmm can parse. The
        // normalised HH:mm text is written back into the field; unparsable text keeps focus in the
        // field.
        timeFromTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) timeFromTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent jComponent) {
                boolean result;
                try {
                    // A non-editable field always passes, so its text is never reformatted in view
                    // mode.
                    if (!timeFromTextField.isEditable()) {
                        return true;
                    }
                    String verifyingValue = timeFromTextField.getText();
                    // An empty field passes and stays empty.
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }
                    String time = EpbCommonSysUtility.convertToHHmm(verifyingValue);
                    if (time == null) {
                        return false;
                    } else {
                        // The field text is replaced by the HH:mm form that convertToHHmm
                        // returned.
                        timeFromTextField.setText(time);
                    }
                    result = true;
                } catch (Throwable t) {
                    Logger.getLogger(POSRDISCN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                    // An error while checking fails verification.
                    result = false;
                }
                return result;
            }//selfishVerify
        });
        // The same rules as the time-from verifier; neither verifier compares the two times, so an
        // end time before the start time is accepted.
        timeToTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) timeToTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent jComponent) {
                boolean result;
                try {
                    if (!timeToTextField.isEditable()) {
                        return true;
                    }
                    String verifyingValue = timeToTextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }
                    String time = EpbCommonSysUtility.convertToHHmm(verifyingValue);
                    if (time == null) {
                        return false;
                    } else {
                        timeToTextField.setText(time);
                    }
                    result = true;
                } catch (Throwable t) {
                    Logger.getLogger(POSRDISCN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                    result = false;
                }
                return result;
            }//selfishVerify
        });
    }//setupInputVerifiers

    /**
     * The check only warns: an end date before the start date shows a message but stays in the
     * field. Equal dates pass, and a missing date on either side skips the check.
     */
    private void checkValidDate() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            Date dateToDate = dateToDatePicker.getDate();
            Date dateFromDate = dateFromDatePicker.getDate();
            if (dateToDate == null) {
                return;
            }
            // before() is strict: equal dates pass, while a start date one day after the end date
            // shows the warning.
            if (dateFromDate != null && dateToDate.before(dateFromDate)) {
                System.out.println("  date to is = " + dateToDate);
                // The message is looked up with this.getClass().getSimpleName(), whereas
                // postSetParameters passes POSRDISCN.class; the two differ only for a subclass.
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8);
                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }//checkValidDate

    /**
     * A DISC_CHR that is not a String, or is missing, gives a null DISC_NUM; an expression that
     * Calculator cannot parse also gives null, after an error message.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        BigDecimal result;
        try {
            // A non-String DISC_CHR is treated like a missing one instead of failing a cast.
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            // Calculator.getNetDiscount turns the DISC_CHR text into the numeric DISC_NUM; a parse
            // failure lands in the catch below.
            result = discChr == null ? null : Calculator.getNetDiscount(discChr);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            result = null;
        }
        return result;
    }//getDiscNum

    /**
     * The footer is cleared first, so an empty table leaves it blank rather than showing 0. A null
     * TOTAL_AMT counts as zero: for example 10.00, null and 5.50 add up to 15.50.
     */
    private void calculateTotals() {
        try {
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A TOTAL_AMT of any type other than BigDecimal fails the cast, and the footer
                // then stays blank from clearLineTotals.
                BigDecimal amt = columnToValueMapping.get("TOTAL_AMT") == null ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("TOTAL_AMT");
                totalAmt = totalAmt.add(amt);
            }
            // Formatted with the shared amount format, not with the table's amount renderer.
            totalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAmt));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//calculateTotals

    private void clearLineTotals() {
        try {
            // Null text shows an empty field.
            totalAmtTextField.setText(null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//clearLineTotals

    /**
     * Narrows the attribute 1 and 2 LOVs to the row's STK_ID, and the attribute 3 to 5 LOVs to
     * that item's attribute set ids. An empty STK_ID clears only attributes 1 and 2; attributes 3
     * to 5 keep their earlier filter.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            // A null row clears the filter on all five attribute LOVs.
            if (columnToValueMapping == null) {
                stkattr1GeneralLovTextField.setParaId(null);
                stkattr2GeneralLovTextField.setParaId(null);
                stkattr3GeneralLovTextField.setParaId(null);
                stkattr4GeneralLovTextField.setParaId(null);
                stkattr5GeneralLovTextField.setParaId(null);
            } else {
                // A null STK_ID counts as ""; a non-String value goes to the catch.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    stkattr1GeneralLovTextField.setParaId(null);
                    stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    stkattr1GeneralLovTextField.setParaId(stkId);
                    stkattr2GeneralLovTextField.setParaId(stkId);

                    // This lookup accepts items with a blank or null org, or the home org; unlike
                    // getStkmas, it neither includes the master org nor filters on LINE_TYPE.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ) AND  STK_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(applicationHomeVariable.getHomeOrgId(), stkId));
                    // No active match leaves attributes 3 to 5 with their earlier filter, just as
                    // an empty STK_ID does.
                    if (stkmas != null) {
                        stkattr3GeneralLovTextField.setParaId(stkmas.getStkattr3Id());
                        stkattr4GeneralLovTextField.setParaId(stkmas.getStkattr4Id());
                        stkattr5GeneralLovTextField.setParaId(stkmas.getStkattr5Id());
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//setPara

    /**
     * Never returns null: an empty id, no match, or an error all give an empty Stkmas, so callers
     * must test getStkId() for emptiness.
     */
    private Stkmas getStkmas(String stkId) {
        Stkmas result;
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            } else {
                // The item may belong to the home org, its master org, or no org; LINE_TYPE 'X'
                // rows and inactive items are excluded.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND  STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG = 'A'", Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId));
                if (stkmas != null) {
                    result = stkmas;
                } else {
                    result = new Stkmas();
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            result = new Stkmas();
        }
        return result;
    }//getStkmas

    /**
     * Sets STKATTR1_NAME to "" unless both STK_ID and STKATTR1 are present and a matching
     * attribute row exists.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                // Attribute 1 names are kept per item: the row must match both the attribute value
                // and STK_ID.
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getStkattr1Name

    /**
     * The same rules as getStkattr1Name, looked up in STKMAS_ATTR2.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getStkattr2Name

    /**
     * The name is looked up in the attribute set linked to the item in STKMAS; a blank STK_ID or
     * attribute value gives "".
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkId == null || "".equals(stkId) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                // The attribute set is taken from the item's STKATTR3_ID through a subquery, so
                // the same attribute value can carry different names for items in different sets.
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID= ?) ", Arrays.asList(stkattr3, stkId));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getStkattr3Name

    /**
     * The same rules as getStkattr3Name, using the item's STKATTR4_ID set.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkId == null || "".equals(stkId) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID= ?)  ", Arrays.asList(stkattr4, stkId));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getStkattr4Name

    /**
     * The same rules as getStkattr3Name, using the item's STKATTR5_ID set.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkId == null || "".equals(stkId) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID  IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID= ?) ", Arrays.asList(stkattr5, stkId));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getStkattr5Name

    /**
     * The group is matched only within the home org; a blank id or no match gives "".
     */
    private void getMcgrpName(Map<String, Object> columnToValueMapping) {
        try {
            String mcgrpId = columnToValueMapping.get("MCGRP_ID") instanceof String ? (String) columnToValueMapping.get("MCGRP_ID") : null;
            // Reads the org through the getter, which returns the same context object as the
            // field.
            String orgId = getApplicationHomeVariable().getHomeOrgId();

            if (mcgrpId == null || "".equals(mcgrpId)) {
                columnToValueMapping.put("MCGRP_NAME", "");
            } else {
                // The match needs the exact home org; unlike getStkmas, no null, blank or master
                // org is accepted.
                PosMcGrp posMcGrp = (PosMcGrp) EpbApplicationUtility.getSingleEntityBeanResult(PosMcGrp.class, "SELECT * FROM POS_MC_GRP WHERE MCGRP_ID = ? AND ORG_ID = ? ", Arrays.asList(mcgrpId, orgId));
                if (posMcGrp != null) {
                    columnToValueMapping.put("MCGRP_NAME", posMcGrp.getName());
                } else {
                    columnToValueMapping.put("MCGRP_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//getMcgrpName

    /**
     * First tries to keep the current PLU: if it is still valid for the item and attributes, it is
     * replaced only by its NEW_PLU_ID. Otherwise a PLU is derived from the item and its
     * attributes. A blank STK_ID sets PLU_ID to null.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Null values become "", so the equals calls below cannot fail on null; a non-String
            // value fails its cast and goes to the catch.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean posMcHead = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // An attribute of "*" is compared as "" against the PLU's attributes.
                if (posMcHead != null && (posMcHead.getStkId() == null || "".equals(posMcHead.getStkId())) && stkId.equals(posMcHead.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(posMcHead.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(posMcHead.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(posMcHead.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(posMcHead.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(posMcHead.getStkattr5())) {
                    // A null NEW_PLU_ID keeps the current PLU; any other value that differs from
                    // it replaces PLU_ID.
                    String newPluIds = posMcHead.getNewPluId() == null ? pluId : posMcHead.getNewPluId();
                    if (!newPluIds.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", posMcHead.getNewPluId());
                    }
                    // Returning here skips the derivation from the item below whenever the current
                    // PLU is kept.
                    return;
                }

            }
            // With no item on the row there is nothing to derive a PLU from.
            if (stkId != null && !"".equals(stkId)) {
                // Derives the PLU from the item, the five attributes as typed (a "*" is passed
                // unchanged here) and the current PLU.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                // An empty or unchanged result leaves PLU_ID as it was.
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//bringUpPluId

    /**
     * Creates new form POSRDISCN
     */
    public POSRDISCN() {
        // Null makes preInit build the context from the EpbSharedObjects session values.
        this(null);
    }//POSRDISCN

    /**
     * The order is fixed: the context must exist before the components are built, and postInit
     * needs the components that initComponents creates.
     */
    public POSRDISCN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }//POSRDISCN

    /**
     * Returns the live context object, so a caller's changes affect this frame's later lookups.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }//getApplicationHomeVariable

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every binding below is added to this group; none is active until bindingGroup.bind() at
        // the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Its editable flag drives the components registered in postInit and, through the binding
        // below, the navigation toolbar's component availability.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // The PosMcMas that every header field reads and writes through the bindings;
        // rollStateMachine reads its locId.
        componentBindingSource = new com.bririren.pst.entity.PosMcMas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        posMcMasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docDateLabel = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        mcIdLabel = new javax.swing.JLabel();
        statusFlgLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateToLabel = new javax.swing.JLabel();
        empIdLabel = new javax.swing.JLabel();
        timeFromLabel = new javax.swing.JLabel();
        userIdLabel = new javax.swing.JLabel();
        mcIdTextField = new javax.swing.JTextField();
        mcNameTextField = new javax.swing.JTextField();
        mcIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdTextField = new javax.swing.JTextField();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        docIdTextField = new javax.swing.JTextField();
        statusFlgTextField = new javax.swing.JTextField();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        timeToTextField = new javax.swing.JTextField();
        timeFromTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        remarkTextField = new javax.swing.JTextField();
        mcgrpIdLabel = new javax.swing.JLabel();
        mcgrpIdTextField = new javax.swing.JTextField();
        empNameTextField1 = new javax.swing.JTextField();
        mcgrpIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        pmIdLabel = new javax.swing.JLabel();
        pmIdTextField = new javax.swing.JTextField();
        pmNameTextField = new javax.swing.JTextField();
        pmIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        maxPromotionTextField = new javax.swing.JTextField();
        maxPromoFlgCheckBox = new javax.swing.JCheckBox();
        maxPromotionLabel = new javax.swing.JLabel();
        maxPromoFlgLabel = new javax.swing.JLabel();
        recureDaysTextField = new javax.swing.JTextField();
        recureDaysLabel = new javax.swing.JLabel();
        recureFlgCheckBox = new javax.swing.JCheckBox();
        recureFlgLabel = new javax.swing.JLabel();
        vipbirthdayFlgLabel = new javax.swing.JLabel();
        vipbirthdayFlgCheckBox = new javax.swing.JCheckBox();
        recureStopDateLabel = new javax.swing.JLabel();
        recureStopDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        posMcHeadPanel = new javax.swing.JPanel();
        posMcHeadEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        posMcHeadScrollPane = new javax.swing.JScrollPane();
        posMcHeadTable = new javax.swing.JTable();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        headExceptionPanel = new javax.swing.JPanel();
        headExceptionEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        headExceptionScrollPane = new javax.swing.JScrollPane();
        headExceptionTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("POSRDISCN");
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing has a body; it hands closing over to the header module.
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

        // Toolbar component availability tracks componentEditable in both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The toolbar also receives the header's status flag, as functionMenu does further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        posMcMasSplitPane.setBorder(null);
        // The header scroll pane starts 233 pixels tall, with the tabbed tables below the divider.
        posMcMasSplitPane.setDividerLocation(233);
        posMcMasSplitPane.setDividerSize(4);
        posMcMasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(768, 277));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mcIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mcIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mcIdLabel.setText("Mc ID:");
        mcIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mcIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mcIdLabel.setName("mcIdLabel"); // NOI18N
        mcIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dateFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dateFromLabel.setName("dateFromLabel"); // NOI18N
        dateFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        dateToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        dateToLabel.setName("dateToLabel"); // NOI18N
        dateToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("empIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeFromLabel.setText("Time Period:");
        timeFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeFromLabel.setName("timeFromLabel"); // NOI18N
        timeFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("userIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mcIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mcIdTextField.setName("uomIdTextField"); // NOI18N
        mcIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // The bound header's mcId is edited through this field; the name field below follows its
        // text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mcId}"), mcIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mcNameTextField.setEditable(false);
        mcNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mcNameTextField.setName("uomNameTextField"); // NOI18N
        // One-way: the name field follows mcIdTextField's text, and the converter, given
        // PosMcCode, mcId and mcName, supplies the displayed name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, mcIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), mcNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosMcCode", "mcId", "mcName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Reads the home org each time it runs, so the name lookup is limited to the org
                // in the context at that moment.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        mcIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posrdiscn/ui/resources/zoom.png"))); // NOI18N
        // The LOV list id for the mc field; the chosen value goes into mcIdTextField as position
        // 1.
        mcIdLovButton.setSpecifiedLovId("POSMCCODE");
        mcIdLovButton.setTextFieldForValueAtPosition1(mcIdTextField);

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("uomIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // READ_WRITE on a non-editable field: the user id only changes through the bound header,
        // e.g. the current user set on a new header.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("uomIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("uomNameTextField"); // NOI18N
        // The employee name follows empIdTextField one way and is looked up within the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posrdiscn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("nameLangTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(72, 23));
        // rollStateMachine reads this field's text to decide whether the doc date is locked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("nameLangTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(72, 23));
        // Read-only display of statusFlg through the POS_MC_MAS / STATUS_FLG system constant
        // converter; a new header shows the constant for 'A'.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("POS_MC_MAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        dateToDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N
        // setupTriggers finds this binding through findBinding to attach the date check.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dateTo}"), dateToDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        dateFromDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dateFromDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dateFrom}"), dateFromDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        timeToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeToTextField.setName("leadTimeTextField"); // NOI18N
        timeToTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // Bound as plain text; the input verifier from setupInputVerifiers rewrites the field text
        // to HH:mm.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeTo}"), timeToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeFromTextField.setName("leadTimeTextField"); // NOI18N
        timeFromTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeFrom}"), timeFromTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("uomNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The user name comes from a converter built by PostQueryFactory rather than an inline
        // PostQueryConverter.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        remarkTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextField.setName("uomIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mcgrpIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mcgrpIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mcgrpIdLabel.setText("Mcgrp Id:");
        mcgrpIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mcgrpIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mcgrpIdLabel.setName("empIdLabel"); // NOI18N
        mcgrpIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mcgrpIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mcgrpIdTextField.setName("uomIdTextField"); // NOI18N
        mcgrpIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mcgrpId}"), mcgrpIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField1.setEditable(false);
        empNameTextField1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField1.setName("uomNameTextField"); // NOI18N
        // Bound READ_WRITE, unlike the READ bindings of the mc and employee name fields; the
        // lookup is by mcgrpId within the home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, mcgrpIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosMcGrp", "mcgrpId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        mcgrpIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posrdiscn/ui/resources/zoom.png"))); // NOI18N
        mcgrpIdLovButton.setSpecifiedLovId("POSMCGRP");
        mcgrpIdLovButton.setTextFieldForValueAtPosition1(mcgrpIdTextField);

        pmIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pmIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pmIdLabel.setText("Pm Id:");
        pmIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pmIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pmIdLabel.setName("empIdLabel"); // NOI18N
        pmIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pmIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        pmIdTextField.setName("uomIdTextField"); // NOI18N
        pmIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pmId}"), pmIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pmNameTextField.setEditable(false);
        pmNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        pmNameTextField.setName("uomNameTextField"); // NOI18N
        // The payment method name is bound READ_WRITE like the group name above and limited to the
        // home org.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, pmIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), pmNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("PosPayMethod", "pmId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        pmIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posrdiscn/ui/resources/zoom.png"))); // NOI18N
        pmIdLovButton.setSpecifiedLovId("POSPM");
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);

        maxPromotionTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        maxPromotionTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        maxPromotionTextField.setName("nameTextField"); // NOI18N
        // maxPromotion is shown and parsed with the LineNumber number format.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${maxPromotion}"), maxPromotionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(maxPromotionTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${maxPromoFlg}"), maxPromoFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        // A null maxPromoFlg shows as unchecked; the YesNoAndBoolean converter maps the flag to
        // and from the check state.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        maxPromotionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        maxPromotionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        maxPromotionLabel.setText("Max Promotion:");
        maxPromotionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        maxPromotionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        maxPromotionLabel.setName("nameLabel"); // NOI18N
        maxPromotionLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        maxPromotionLabel.setRequestFocusEnabled(false);

        maxPromoFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        maxPromoFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        maxPromoFlgLabel.setText("Max Promo Flg:");
        maxPromoFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        maxPromoFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        maxPromoFlgLabel.setName("sortNumLabel"); // NOI18N
        maxPromoFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recureDaysTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recureDaysTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        recureDaysTextField.setName("nameTextField"); // NOI18N
        // recureDaysAftExp uses the same LineNumber format; a new header starts at 0.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recureDaysAftExp}"), recureDaysTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(recureDaysTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        recureDaysLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recureDaysLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recureDaysLabel.setText("Recure Days Aft Exp:");
        recureDaysLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recureDaysLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recureDaysLabel.setName("nameLabel"); // NOI18N
        recureDaysLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        recureDaysLabel.setRequestFocusEnabled(false);

        // The same null and flag handling as the max promotion flag; a new header sets it to 'N'.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recureFlg}"), recureFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        recureFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recureFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        recureFlgLabel.setText("Recure Flg:");
        recureFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recureFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recureFlgLabel.setName("sortNumLabel"); // NOI18N
        recureFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipbirthdayFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vipbirthdayFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        vipbirthdayFlgLabel.setText("Vip Birthday Flg:");
        vipbirthdayFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipbirthdayFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipbirthdayFlgLabel.setName("sortNumLabel"); // NOI18N
        vipbirthdayFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // A new header sets no vipBirthdayFlg, so it shows unchecked through the null-value rule.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vipBirthdayFlg}"), vipbirthdayFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        recureStopDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recureStopDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recureStopDateLabel.setText("Recure Stop Date:");
        recureStopDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recureStopDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recureStopDateLabel.setName("docDateLabel"); // NOI18N
        recureStopDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recureStopDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recureStopDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // Recurrence stop date; nothing in this frame compares it with the other dates.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recureStopDate}"), recureStopDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Labels and fields sit in two column pairs, with the mcgrp, pm and employee LOV buttons
        // in a trailing column.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(timeFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(timeToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(remarkTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(mcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(mcNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(mcIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(recureStopDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(recureStopDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(mcgrpIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(mcgrpIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(empNameTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                                    .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)))))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(pmIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(pmIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(pmNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(maxPromoFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(maxPromoFlgCheckBox))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(maxPromotionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(maxPromotionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)))))
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mcgrpIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(recureFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recureDaysLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(recureDaysTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recureFlgCheckBox)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(vipbirthdayFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(vipbirthdayFlgCheckBox)))
                .addContainerGap())
        );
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
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(mcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(timeFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcgrpIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcgrpIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcgrpIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(remarkTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recureFlgCheckBox)
                    .addComponent(recureFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromoFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromoFlgCheckBox))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recureDaysTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recureDaysLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromotionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxPromotionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vipbirthdayFlgCheckBox)
                    .addComponent(vipbirthdayFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recureStopDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recureStopDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Audit fields are not editable and are not in the componentEditable list.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createDateDatePicker.setMaximumSize(new java.awt.Dimension(150, 23));
        createDateDatePicker.setMinimumSize(new java.awt.Dimension(150, 23));
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        createUserIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setMaximumSize(new java.awt.Dimension(150, 23));
        lastupdateDatePicker.setMinimumSize(new java.awt.Dimension(150, 23));
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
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
        lastupdateUserIdTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        lastupdateUserIdTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("REC_KEY:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The header key is shown as text; the same value is what the child queries use as
        // MAS_REC_KEY.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(145, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(145, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 777, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 306, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panel scrolls inside the top part of the split pane.
        scrollPane.setViewportView(headerPanel);

        posMcMasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemJtabbed.setName("Line2"); // NOI18N

        posMcHeadPanel.setName("taxDetailPanel"); // NOI18N
        posMcHeadPanel.setRequestFocusEnabled(false);

        posMcHeadTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posMcHeadScrollPane.setViewportView(posMcHeadTable);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        javax.swing.GroupLayout posMcHeadPanelLayout = new javax.swing.GroupLayout(posMcHeadPanel);
        posMcHeadPanel.setLayout(posMcHeadPanelLayout);
        posMcHeadPanelLayout.setHorizontalGroup(
            posMcHeadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(posMcHeadScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, posMcHeadPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(posMcHeadPanelLayout.createSequentialGroup()
                .addComponent(posMcHeadEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                .addContainerGap())
        );
        posMcHeadPanelLayout.setVerticalGroup(
            posMcHeadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(posMcHeadPanelLayout.createSequentialGroup()
                .addComponent(posMcHeadEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcHeadScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(posMcHeadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // First tab: discount lines, with the footer total.
        itemJtabbed.addTab("Discount", posMcHeadPanel);

        headExceptionTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        headExceptionScrollPane.setViewportView(headExceptionTable);

        javax.swing.GroupLayout headExceptionPanelLayout = new javax.swing.GroupLayout(headExceptionPanel);
        headExceptionPanel.setLayout(headExceptionPanelLayout);
        headExceptionPanelLayout.setHorizontalGroup(
            headExceptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headExceptionEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(headExceptionScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        headExceptionPanelLayout.setVerticalGroup(
            headExceptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headExceptionPanelLayout.createSequentialGroup()
                .addComponent(headExceptionEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(headExceptionScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Second tab: exception items, with no footer.
        itemJtabbed.addTab("Exception Items", headExceptionPanel);

        posMcMasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N

        // functionMenu also receives the header's status flag.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(posMcMasSplitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posMcMasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding at once; setupTriggers in postInit then looks one of them up.
        bindingGroup.bind();

    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Closing is handed to the header module, whose exitUI cleans up and disposes; the frame
        // does nothing on close itself, so closing the frame has no effect of its own.
        onlineDocumentHeaderModule.exitUI();
    }//GEN-LAST:event_formInternalFrameClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel basicInformationPanel;
    private com.bririren.pst.entity.PosMcMas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JTextField empNameTextField1;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public com.solrolin.epbdtm.util.EpbTableToolBar headExceptionEpbTableToolBar;
    public javax.swing.JPanel headExceptionPanel;
    public javax.swing.JScrollPane headExceptionScrollPane;
    public javax.swing.JTable headExceptionTable;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JTabbedPane itemJtabbed;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JCheckBox maxPromoFlgCheckBox;
    public javax.swing.JLabel maxPromoFlgLabel;
    public javax.swing.JLabel maxPromotionLabel;
    public javax.swing.JTextField maxPromotionTextField;
    public javax.swing.JLabel mcIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton mcIdLovButton;
    public javax.swing.JTextField mcIdTextField;
    public javax.swing.JTextField mcNameTextField;
    public javax.swing.JLabel mcgrpIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton mcgrpIdLovButton;
    public javax.swing.JTextField mcgrpIdTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel pmIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton pmIdLovButton;
    public javax.swing.JTextField pmIdTextField;
    public javax.swing.JTextField pmNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar posMcHeadEpbTableToolBar;
    public javax.swing.JPanel posMcHeadPanel;
    public javax.swing.JScrollPane posMcHeadScrollPane;
    public javax.swing.JTable posMcHeadTable;
    public javax.swing.JSplitPane posMcMasSplitPane;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel recureDaysLabel;
    public javax.swing.JTextField recureDaysTextField;
    public javax.swing.JCheckBox recureFlgCheckBox;
    public javax.swing.JLabel recureFlgLabel;
    public org.jdesktop.swingx.JXDatePicker recureStopDateDatePicker;
    public javax.swing.JLabel recureStopDateLabel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JTextField remarkTextField;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel timeFromLabel;
    public javax.swing.JTextField timeFromTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JTextField timeToTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JCheckBox vipbirthdayFlgCheckBox;
    public javax.swing.JLabel vipbirthdayFlgLabel;
    /**
     * Created first in initComponents and later passed to the header module and to the script
     * generation function.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}//POSRDISCN
