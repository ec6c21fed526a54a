/*
 * Presents one header record, its line table and a per-line detail table in a Swing internal
 * frame; header fields are tied to a bound entity, and the tables are filled by assembled SQL.
 * Construction runs preInit, initComponents and postInit in that order: the shared home variable
 * is set up first, then widgets and bindings are built and bound, then table models, renderers,
 * editors, triggers and modules are attached. setParameters then chooses the mode: a null record
 * key starts a new document, otherwise the record is synchronized and opened for edit or view.
 * Three modules chain header, lines and line details, and a data model listener recomputes the net
 * total whenever the line model reports finished work.
 */
package com.solrolin.app.mlsinvn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mlsinvline;
import com.bririren.pst.entity.Mlsinvlinedtl;
import com.bririren.pst.entity.Mlsinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Internal frame that hosts the whole screen. Through the EpbApplication methods a host can pass
 * in a home variable and parameters, and can get the frame back as the view. Within this class,
 * only postSetParameters calls the header module's doNew, doEdit or doView, so a host must call
 * setParameters after construction before any record or blank document is shown.
 */
public class MLSINVN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Fixed code that preInit stamps on the home variable as its home app code. From there it
     * becomes the APP_CODE parameter of both tables and the app code used for the message lookup
     * in postSetParameters.
     */
    public String getAppCode() {
        return "MLSINVN";
    }
    /**
     * Keys accepted by setParameters. preInit seeds all three with null, and setParameters drops
     * any key not already present, so a new parameter must also be seeded in preInit.
     * postSetParameters casts REC_KEY to BigDecimal, REC_KEY_LIST to a List of BigDecimal and
     * EDITABLE to Boolean, so callers must supply those types.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * Of these message constants, only the sixth is looked up in this class. postSetParameters
     * asks for the message under the key "MSG_ID_6" and passes the same wording as the fallback
     * text when no stored message is found.
     */
    public final static String MSG_ID_6 = "Synch failed";

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing home variable instead of replacing it. The field is final, and
        // construction has already handed this same instance to the modules, cell editors and
        // status converter. Values that were read out of it as strings earlier, such as the table
        // parameters and the LOV button settings from postInit, keep the values they had then.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys that preInit seeded are copied. For example, a map holding REC_KEY and an
        // unknown key FOO stores REC_KEY and ignores FOO. A seeded key supplied with a null value
        // overwrites the stored value with null. There is no try block here, so a null map throws
        // straight to the caller.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs once, after every key has been copied, so the mode decision sees all supplied
        // values together. Keys left out of this call keep whatever an earlier call stored.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself serves as the view, so the host places this JInternalFrame directly.
        return this;
    }

    public MLSINVN() {
        // Passing null makes preInit build the home variable from the shared session values
        // instead of copying one supplied by a caller.
        this(null);
    }

    /**
     * Must run before initComponents. Bindings built there read this.applicationHomeVariable
     * through getApplicationHomeVariable, namely the currency combo's org ID and the state LOV's
     * charset, and the status field's converter is constructed with it. Any Throwable is logged
     * and shown, and construction carries on with whatever has been set up so far.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // With no caller's variable, the org, location, charset and user come from the
                // shared session objects, and the app code comes from getAppCode.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // With a caller's variable, its content is copied and only the home app code is
                // replaced. The screen keeps the caller's org, location, charset and user but
                // reports its own code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeding the three keys with null is what lets setParameters accept them later, since
            // it copies only keys already present in parameterMap.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents, because every step works on widgets, tables and the binding group
     * created there. The table models are swapped in before anything casts them. customizeUI loads
     * the DOCDATE setting that the header module's rollStateMachine override reads. The split
     * panes are customized last, once their content exists. A failure anywhere is logged and
     * shown, and the frame is left partly configured.
     */
    private void postInit() {
        try {
            // Each of the six LOV buttons receives the home charset, location and org as values
            // read now. The state LOV's charset is also bound to the home variable in
            // initComponents.
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Registers the editable header widgets with the componentEditable bean, which
            // setupModules hands to the header module. The document ID, status, name displays,
            // record key and audit fields are not in this list.
            componentEditable.addComponent(accIdLovButton);
            componentEditable.addComponent(accIdTextField);
            componentEditable.addComponent(accNameTextField);
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(currencyComboBox1);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(invRecKeyTextField);
            componentEditable.addComponent(mlGenFlgjCheckBox);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(refRecKey1TextField);
            componentEditable.addComponent(refRecKeyTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(userIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);

            // Installs EpbTableModel on both tables. From here on, the class casts getModel() to
            // EpbTableModel, including in setupTriggers, setupModules, setupEditors and
            // calculateTotals, so this step must come before any of them.
            EpbTableModel.intrudeTableWithOfflineDataModel(mlsinvlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(mlsinvlinedtlTable);

            // Formatters are created once and shared by the column registrations for both tables
            // below.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);

            // Line-table renderers are keyed by the column names selected in
            // doFactualQueryForMlsinvline, so renaming a column there calls for the matching
            // change here.
            EpbTableModel epbTableModel = (EpbTableModel) mlsinvlineTable.getModel();
            // CHG_FLG is rendered through the system constant lookup for MLSINVLINE and CHG_FLG.
            // That is the same table and column pair that the CHG_FLG editor combo in setupEditors
            // uses.
            epbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLSINVLINE", "CHG_FLG"));
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);            
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            // Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID on the line model, using the
            // home values as they stand at this moment.
            registerParameters(epbTableModel);

            // The detail table gets the same audit and key renderers, plus the three reference key
            // columns. These match the columns selected in doFactualQueryForMlsinvlinedtl.
            EpbTableModel mlsinvlinedtlEpbTableModel = (EpbTableModel) mlsinvlinedtlTable.getModel();
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("REF_REC_KEY1", lineNumberFormattingRenderingConvertor);
            mlsinvlinedtlEpbTableModel.registerRenderingConvertor("REF_CHG_REC_KEY", lineNumberFormattingRenderingConvertor);
            registerParameters(mlsinvlinedtlEpbTableModel);

            // The title is set from the home variable now. rollStateMachine sets it again when a
            // loaded document carries its own location.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers attaches the currency listener and the line data model listener. It
            // needs the EpbTableModel installed above and the binding group bound at the end of
            // initComponents.
            setupTriggers();
            // customizeUI adjusts menus and toolbar buttons and loads the DOCDATE setting that the
            // header module's state override compares against "Y".
            customizeUI();
            // setupModules builds the two cascading modules, the header module and the two menu
            // modules. Before this line, onlineDocumentHeaderModule is still null.
            setupModules();
            setupEditors();
            // Pairs each typed ID field with its LOV button for input checking.
            setupInputVerifiers();
            // Per-user UI properties are applied after all widgets and modules exist.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Only the result for the line split pane is kept. It maps each original component to
            // the panel that replaces it, so the detail tabbed pane's replacement can be shrunk.
            // The cast relies on that mapping containing an entry for the tabbed pane.
            EpbApplicationUtility.customizeSplitPane(mlsinvmasSplitPane);
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(mlsinvlineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(mlsinvlinedtlTabbedPane)).shrink();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns the stored parameters into a mode. Example: REC_KEY 1001, EDITABLE true and no list
     * give the list [1001]; after "1001" is synchronized, doEdit opens it. With REC_KEY null, the
     * list becomes [null] and doNew starts a blank document. A wrong type, such as a String under
     * REC_KEY, fails the cast and is reported by the catch block.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = (BigDecimal) (parameterMap.get(PARAMETER_REC_KEY) == null ? null : parameterMap.get(PARAMETER_REC_KEY));
            // A missing EDITABLE means view only. Only a Boolean true leads to doEdit.
            boolean editable = (parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)).booleanValue());
            // A supplied non-empty list is used as given, and REC_KEY is not added to it. An empty
            // list from the caller is the same object that the add below modifies, so the caller's
            // list changes too.
            List<BigDecimal> recKeyList = (parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST));
            if (recKeyList.size() == 0) {
                recKeyList.add(recKey);
            }
            // The key list reaches the header module on every path, including the one that starts
            // a new document, and always before the mode call.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                //CHECK available on SYNC SERVER
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // When synchronizing fails, the message stored under MSG_ID_6 for this app is
                // shown, falling back to "Synch failed". A new document is then opened instead of
                // the requested one, and the return skips the edit or view choice.
                if (synched == false) {
                    //return general error message
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MLSINVN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);                    
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                //CHECK EDITABLE MODE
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
     * Shows the document-level function menu items and all navigation buttons, and hides the
     * voucher viewing items and the transfer button. It then reads the DOCDATE system setting. If
     * the lookup throws, the error is shown and docdateSysSetting keeps its "N" default.
     */
    private void customizeUI() {
        try {
            //function menu
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            //general function menu
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            //toolbar
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);


            // A null setting becomes "N". The header module locks the document date only when the
            // value is exactly "Y", so any other value leaves the date editable.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = ((docdateSysSetting == null) ? "N" : docdateSysSetting);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the line and detail cascading modules as anonymous subclasses whose hooks forward to
     * this class's doFactual methods, then the header module over the line module, then the menu
     * modules. The hooks depend on what their reference maps carry. The line hooks read the
     * header's REC_KEY. The detail hooks read a line's REC_KEY and MAIN_REC_KEY.
     */
    private void setupModules() {
        try {
            // The line module is bound to the line table's model and toolbar under the name
            // MLSINVLINE. Its hooks supply the query, the defaults for new rows, the editable
            // columns and a callback for changed cells.
            mlsinvlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mlsinvlineTable.getModel(), mlsinvlineEpbTableToolBar, applicationHomeVariable, "MLSINVLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MLSINVN.this.doFactualQueryForMlsinvline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MLSINVN.this.doGetFactualNewColumnToValueMappingForMlsinvline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MLSINVN.this.doGetFactualEditableColumnsForMlsinvline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MLSINVN.this.doColumnUpdatedForMlsinvline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The detail module follows the same pattern for MLSINVLINEDTL, with its own query,
            // new-row defaults and editable columns.
            mlsinvlinedtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mlsinvlinedtlTable.getModel(), mlsinvlinedtlEpbTableToolBar, applicationHomeVariable, "MLSINVLINEDTL") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MLSINVN.this.doFactualQueryForMlsinvlinedtl(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MLSINVN.this.doGetFactualNewColumnToValueMappingForMlsinvlinedtl(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MLSINVN.this.doGetFactualEditableColumnsForMlsinvlinedtl(referenceColumnToValueMapping);
                }
            };
            // Places the detail module under the line module. The detail hooks expect a line row's
            // REC_KEY and MAIN_REC_KEY in their reference map.
            mlsinvlineOnlineCascadingModule.addAudience(mlsinvlinedtlOnlineCascadingModule);

            // The header module receives the navigation toolbar, the line module, the bound header
            // entity, the editable flag bean and the binding group. postSetParameters, the close
            // handler and both menu modules call into it.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, mlsinvlineOnlineCascadingModule, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // New headers come from doGetFactualNewEntityInstanceForDocumentHeaderModule,
                    // prefilled with the home org, location, user and currency and the current
                    // date.
                    return MLSINVN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    MLSINVN.this.cleanUp();
                    MLSINVN.this.dispose();
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first. The two adjustments below are then applied
                    // on every state change, not only on entering edit mode.
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", a document entered for editing that already has a
                    // non-blank ID gets a read-only date picker. Example: editing a saved document
                    // with ID "A1" locks the date. A blank ID, as on a new document, or a setting
                    // of "N" leaves the date editable.
                    if (MLSINVN.this.docdateSysSetting.equals("Y") && (State.EDITING.equals(state))) {
                        String docId = MLSINVN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            MLSINVN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // When the bound document has a non-empty location, that location becomes the
                    // home location and the title is rebuilt from it. New headers created
                    // afterwards take this location too, since their defaults read the home
                    // location.
                    if (MLSINVN.this.componentBindingSource.getLocId() != null && !"".equals(MLSINVN.this.componentBindingSource.getLocId())) {
                        MLSINVN.this.applicationHomeVariable.setHomeLocId(MLSINVN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MLSINVN.this, MLSINVN.this.applicationHomeVariable);
                    }    
                }
            };
            // Both menu modules act through the header module. customizeUI decides which of their
            // menu items are visible.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts the five session values on a table model under fixed names. Each value is read at call
     * time, so a later change to the home variable does not reach this registration. A failure is
     * shown, and the calling setup step continues.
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
     * Registers cell editors on the line table only. CHG_FLG uses a combo over the same system
     * constant pair as its renderer, CHG_ID picks from the MLCHG list, and UOM picks from the
     * STKUOM list. The cell editors are given the shared home variable.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) mlsinvlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("CHG_FLG", new GeneralSystemConstantComboBox("MLSINVLINE", "CHG_FLG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CHG_ID", new GeneralLovTextField("MLCHG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases both table models. exitUI calls this just before disposing the frame.
     */
    private void cleanUp() {
        try {
            ((EpbTableModel) mlsinvlineTable.getModel()).cleanUp();

            ((EpbTableModel) mlsinvlinedtlTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Entry point for the line module's columnUpdated hook. It forwards the changed row, column,
     * value and row map, together with the line table's model, to doColumnUpdated.
     */
    private void doColumnUpdatedForMlsinvline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) mlsinvlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> getColumnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the lines of one header. If the reference map lacks a BigDecimal REC_KEY, the method
     * returns before touching the table, so the previous rows remain. Once the key is valid, the
     * table is cleared first, so if SQL assembly returns null, the table is left empty.
     */
    private void doFactualQueryForMlsinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A non-BigDecimal value, such as a String "5000", counts as missing, the same as a
            // null map or an absent key.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) mlsinvlineTable.getModel();
            epbTableModel.cleanUp();
            // Selects the eighteen line columns that the renderers, editors and editable list
            // refer to. Rows are filtered on MAS_REC_KEY equal to the header key, and ITEM_NO and
            // REC_KEY are named for sorting. The column list, filter and sort are passed as
            // parallel arrays.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLSINVLINE",
                    new String[]{"ITEM_NO", "CHG_FLG", "CHG_ID", "CHG_DESC", "ITEM_REF", "UOM_QTY", "UOM", "NET_PRICE", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "ORI_REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"ITEM_NO, REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            // The query result goes into the line model, whose data model carries the totals
            // listener registered in setupTriggers.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the detail rows of one line by matching the detail MAS_REC_KEY to the line's REC_KEY.
     * It uses the same early return on a missing key and the same clear-first order as the line
     * query.
     */
    private void doFactualQueryForMlsinvlinedtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) mlsinvlinedtlTable.getModel();
            epbTableModel.cleanUp();
            // Twelve detail columns are selected, REC_KEY is the sort column, and the filter again
            // runs on MAS_REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLSINVLINEDTL",
                    new String[]{"REF_CHG_REC_KEY", "REF_REC_KEY", "REF_REC_KEY1", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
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
     * Returns the same nine line columns whatever the reference map holds. Keys, time stamp, audit
     * columns and ORI_REC_KEY are not in the list. If an exception occurs, an empty array is
     * returned.
     */
    private String[] doGetFactualEditableColumnsForMlsinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] basic = new String[]{"ITEM_NO", "CHG_FLG", "CHG_ID", "CHG_DESC", "ITEM_REF", "UOM_QTY", "UOM", "NET_PRICE", "REMARK"};
            return basic;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Four detail columns are listed as editable: the three reference keys and REMARK.
     */
    private String[] doGetFactualEditableColumnsForMlsinvlinedtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] basic = new String[]{"REF_CHG_REC_KEY", "REF_REC_KEY", "REF_REC_KEY1", "REMARK"};
            return basic;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Builds the defaults for a new line. Example: header REC_KEY 5000, three rows shown and a
     * clock reading of 1234567 ms give MAIN_REC_KEY 5000, MAS_REC_KEY 5000, REC_KEY -1234567,
     * ITEM_NO 4 and NET_PRICE 0. A null reference map, or a REC_KEY that is not a BigDecimal,
     * throws; the exception is caught and an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMlsinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The key is the current millisecond count negated, so it is negative for any clock
            // after the epoch.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            // ITEM_NO is one more than the number of rows the table currently shows, so it is 4
            // when three lines are present.
            BigDecimal itemNo = new BigDecimal(mlsinvlineTable.getRowCount() + 1);
            // NET_PRICE starts at zero, so calculateTotals adds nothing for the new row until a
            // price is entered.
            BigDecimal netPrice = new BigDecimal("0") ;
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("NET_PRICE", netPrice); 
            columnToValueMapping.put("ITEM_NO", itemNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds the defaults for a new detail row from the selected line's values. Example: a line
     * with MAIN_REC_KEY 5000 and REC_KEY -1234567 gives the detail MAIN_REC_KEY 5000, MAS_REC_KEY
     * -1234567 and its own negative clock-based REC_KEY. A null map or non-BigDecimal keys are
     * caught and produce an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMlsinvlinedtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Creates the blank header that the header module shows for a new document. Status starts as
     * 'A' and is displayed through the MLSINVMAS STATUS_FLG converter. The location is the current
     * home location, which rollStateMachine may have changed. There is no try block, so a failure
     * in the home currency lookup propagates to the header module.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mlsinvmas mlsinvmas = new Mlsinvmas();
        /*
         * Add some proper initial values for Mlsinvmas mlsinvmas
         */
        mlsinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        mlsinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        mlsinvmas.setStatusFlg(new Character('A'));
        mlsinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        mlsinvmas.setDocDate(new Date(System.currentTimeMillis()));
        mlsinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        return mlsinvmas;
    }

    private BigDecimal getPurCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purCurrId = columnToValueMapping.get("PUR_CURR_ID") instanceof String ? ((String) columnToValueMapping.get("PUR_CURR_ID")) : null;           

            final BigDecimal PurCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, purCurrId, docDateDatePicker.getDate());
            return PurCurrRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Installs two listeners. The currency listener refills the rate field whenever the combo's
     * binding target changes, with the combo's UI triggers turned off while the field is written
     * and turned back on afterwards. The data model listener recomputes the net total after each
     * work-done event of the line model. The surrounding try covers only the registration, not the
     * later runs of the listener bodies.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currencyComboBox1, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping= EpbApplicationUtility.turnOffUiTriggers(MLSINVN.this.bindingGroup, MLSINVN.this.currencyComboBox1);
                    // The rate field is bound read-write to the entity's currRate through a
                    // currency-rate converter, so this text can flow back into the entity.
                    MLSINVN.this.currRateTextField.setText(MLSINVN.this.getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbTableModel epbTableModel = (EpbTableModel) mlsinvlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Keeps the Total Net field tied to the line model, since calculateTotals reads every
            // row of that same model.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    MLSINVN.this.calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
        /**
         * Looks up the rate for the home org, the currency selected in the combo and the entity's
         * document date. The date picker keeps that date in step through its read-write binding.
         */
        private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currencyComboBox1.getSelectedItem();
        Date date = (Date) componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * Ties each typed ID field to its LOV button so the entered value is checked against that
     * button's list. This covers the account, vessel, country, state, city and zone fields.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
    }

    /**
     * Clearing first means that if summing fails part-way, the field stays blank instead of
     * showing an old total.
     */
    private void clearTotal() {
        totalLineNetTextField.setText(null);
    }

    /**
     * Sums NET_PRICE over all line rows. The price is used as it stands and is not multiplied by
     * UOM_QTY. Example: rows holding 12.50, no value and 7.25 give 19.75, which is then formatted
     * with the shared unit price format. Any failure is shown, and the field stays cleared.
     */
    private void calculateTotals() {
        try {
            clearTotal();
            EpbTableModel epbTableModel = (EpbTableModel) mlsinvlineTable.getModel();
            BigDecimal totalNet = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A missing or non-BigDecimal value counts as zero. A BigDecimal is turned into a
                // string, any commas are stripped, and the string is parsed again before it is
                // added.
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalNet = totalNet.add(netPrice);

            }
            totalLineNetTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(totalNet));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    

    /**
     * Holds only the keys seeded in preInit. setParameters writes into it, and postSetParameters
     * reads from it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Final and shared. Modules, cell editors and the status converter built during construction
     * hold this instance, so overWriteApplicationHomeVariable copies into it and rollStateMachine
     * updates its location in place.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as "N", so rollStateMachine always has a value to compare, even if customizeUI fails
     * to load the DOCDATE setting.
     */
    private String docdateSysSetting="N";
    /**
     * The module fields are assigned in setupModules and stay null until it runs.
     */
    private OnlineCascadingModule mlsinvlineOnlineCascadingModule;
    private OnlineCascadingModule mlsinvlinedtlOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Beans Binding reads the home org and charset through this getter for the currency combo and
     * state LOV bindings in initComponents.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates new form MLSINVN
     */
    public MLSINVN(ApplicationHomeVariable applicationHomeVariable) {
        // The three steps must run in this order. The home variable has to be ready before the
        // bindings read it, and the widgets have to exist before postInit configures them.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created first because every binding below is added to this group. setupTriggers later
        // searches it, and the header module and the script generation function receive it.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // This bean's editable property reaches the editable or enabled state of most header
        // fields, the state LOV button and the navigation toolbar's component availability through
        // the bindings below.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        mlsinvlineList = java.beans.Beans.isDesignTime()? java.util.Collections.emptyList(): (java.util.List<Mlsinvline>)org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<Mlsinvline>());
        mlsinvlinedtlList = java.beans.Beans.isDesignTime()? java.util.Collections.emptyList(): (java.util.List<Mlsinvlinedtl>)org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<Mlsinvlinedtl>());
        // The header entity that every header field binds to. Its properties are the data the form
        // shows and edits.
        componentBindingSource = new Mlsinvmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        mlsinvmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        currIdLabel = new javax.swing.JLabel();
        custRefLabel = new javax.swing.JLabel();
        ourRefLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        ourRefTextField = new javax.swing.JTextField();
        custRefTextField = new javax.swing.JTextField();
        currRateTextField = new javax.swing.JTextField();
        currencyComboBox1 = new com.solrolin.epbrui.CurrencyComboBox();
        vslIdLabel = new javax.swing.JLabel();
        accIdLabel = new javax.swing.JLabel();
        accIdTextField = new javax.swing.JTextField();
        vslIdTextField = new javax.swing.JTextField();
        vslNameTextField = new javax.swing.JTextField();
        accNameTextField = new javax.swing.JTextField();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        accIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vslIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        refRecKeyLabel = new javax.swing.JLabel();
        refRecKeyTextField = new javax.swing.JTextField();
        invRecKeyLabel = new javax.swing.JLabel();
        invRecKeyTextField = new javax.swing.JTextField();
        refRecKey1TextField = new javax.swing.JTextField();
        refRecKey1Label = new javax.swing.JLabel();
        mlGenFlgLabel = new javax.swing.JLabel();
        mlGenFlgjCheckBox = new javax.swing.JCheckBox();
        statusFlgTextField = new javax.swing.JTextField();
        morePanel = new javax.swing.JPanel();
        faxLabel = new javax.swing.JLabel();
        phoneLabel = new javax.swing.JLabel();
        postalcodeLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        address2Label = new javax.swing.JLabel();
        addrNameLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneTextField = new javax.swing.JTextField();
        postalcodeTextField = new javax.swing.JTextField();
        address4TextField = new javax.swing.JTextField();
        address2TextField = new javax.swing.JTextField();
        addrNameTextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        cityIdLabel = new javax.swing.JLabel();
        stateIdLabel = new javax.swing.JLabel();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address1Label = new javax.swing.JLabel();
        zoneIdTextField = new javax.swing.JTextField();
        countryIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        address3TextField = new javax.swing.JTextField();
        address1TextField = new javax.swing.JTextField();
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
        itemPanel = new javax.swing.JPanel();
        mlsinvlineSplitPane = new javax.swing.JSplitPane();
        mlsinvlinePanel = new javax.swing.JPanel();
        mlsinvlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mlsinvlineScrollPane = new javax.swing.JScrollPane();
        mlsinvlineTable = new javax.swing.JTable();
        totalLineNetLabel = new javax.swing.JLabel();
        totalLineNetTextField = new javax.swing.JTextField();
        mlsinvlinedtlTabbedPane = new javax.swing.JTabbedPane();
        mlsinvlinedtlPanel = new javax.swing.JPanel();
        mlsinvlinedtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mlsinvlinedtlScrollPane = new javax.swing.JScrollPane();
        mlsinvlinedtlTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // Closing does nothing by itself. The closing event goes to formInternalFrameClosing,
        // which hands the decision to the header module's doExit, and the exitUI override then
        // cleans up and disposes the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MLSINVN");
        // Only the closing callback does any work; the other callbacks are empty.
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

        // The toolbar's component availability follows the editable flag, and the next binding
        // passes the document status flag to the toolbar as well.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        mlsinvmasSplitPane.setBorder(null);
        // Vertical split with the header above and the line tabs below, and the divider starting
        // 182 pixels down. postInit later passes this pane to customizeSplitPane.
        mlsinvmasSplitPane.setDividerLocation(182);
        mlsinvmasSplitPane.setDividerSize(4);
        mlsinvmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The header scrolls inside the top half, with its vertical scrollbar always shown.
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setPreferredSize(new java.awt.Dimension(850, 400));

        headerPanel.setName("headerPanel"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels use bold 12-point SansSerif (style 1) at a fixed 120 by 23 size, matching the
        // 23-pixel row height used in the layouts.
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document ID cannot be typed here. rollStateMachine reads its text to tell a document
        // that already has an ID from a new one.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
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
        docDateLabel.setText("Document date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        // The picker is bound both to the entity's docDate and to the editable flag.
        // rollStateMachine can still make it read-only after a state change when DOCDATE is "Y".
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("userIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        userIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The user ID is shown disabled and comes from the entity, which new headers fill with the
        // home user.
        userIdTextField.setEnabled(false);
        userIdTextField.setName("userIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userNameTextField.setEnabled(false);
        userNameTextField.setName("userNameTextField"); // NOI18N
        // Read-only binding from the user ID text to the name field; the post-query converter
        // turns the ID into the user's name. The same pattern drives the vessel, zone, country,
        // state and city name fields below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Currency ID:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("docIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        custRefLabel.setName("vslIdLabel"); // NOI18N
        custRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ourRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ourRefLabel.setName("vslIdLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ourRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ourRefTextField.setName("vslIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        custRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custRefTextField.setName("vslIdTextField"); // NOI18N
        custRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("vslIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The rate text is bound to the entity's currRate. A null or unreadable source shows "1",
        // so a new header without a rate displays 1, and the converter formats the value as a
        // currency rate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        currencyComboBox1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The selected currency is bound to the entity's currId and enabled by the editable flag.
        // setupTriggers listens on a binding of this combo to refill the rate.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currencyComboBox1, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), currencyComboBox1, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // The combo's org comes from this frame's home variable through
        // getApplicationHomeVariable, which is why preInit must finish before bind() runs.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currencyComboBox1, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        vslIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vslIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel ID:");
        vslIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vslIdLabel.setName("vslIdLabel"); // NOI18N
        vslIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        accIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        accIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        accIdLabel.setText("Acc ID:");
        accIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        accIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        accIdLabel.setName("accIdLabel"); // NOI18N
        accIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        accIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accIdTextField.setName("accIdTextField"); // NOI18N
        // The account ID is bound to the entity and follows the editable flag. The account LOV
        // writes into it at position 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${accId}"), accIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), accIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        vslIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslIdTextField.setName("vslIdTextField"); // NOI18N
        vslIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vslNameTextField.setName("vslNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        accNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accNameTextField.setName("accNameTextField"); // NOI18N
        // The account name is only read from the entity. The account LOV also writes a name into
        // this field at position 4, so the shown name can come from either source.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${accName}"), accNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area takes its background from the account field. Unlike most fields in this
        // panel, its lock state uses enabled rather than editable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        accIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        // The account LOV uses list MLOWNERSUPP and fills the ID at position 1 and the name at
        // position 4.
        accIdLovButton.setSpecifiedLovId("MLOWNERSUPP");
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);
        accIdLovButton.setTextFieldForValueAtPosition4(accNameTextField);

        vslIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        // The vessel LOV uses list MLVESSEL and fills only the ID. The name then follows through
        // the vessel name binding.
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        refRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refRecKeyLabel.setText("Ref Rec Key:");
        refRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setName("vslIdLabel"); // NOI18N
        refRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refRecKeyTextField.setName("vslIdTextField"); // NOI18N
        refRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refRecKey}"), refRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), refRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        invRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        invRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        invRecKeyLabel.setText("INV Rec Key:");
        invRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        invRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        invRecKeyLabel.setName("vslIdLabel"); // NOI18N
        invRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        invRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        invRecKeyTextField.setName("vslIdTextField"); // NOI18N
        invRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${invRecKey}"), invRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), invRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        refRecKey1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refRecKey1TextField.setName("vslIdTextField"); // NOI18N
        refRecKey1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refRecKey1}"), refRecKey1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), refRecKey1TextField, org.jdesktop.beansbinding.BeanProperty.create("editable"));
        bindingGroup.addBinding(binding);

        refRecKey1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refRecKey1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refRecKey1Label.setText("Ref Rec Key1:");
        refRecKey1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refRecKey1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refRecKey1Label.setName("vslIdLabel"); // NOI18N
        refRecKey1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        mlGenFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlGenFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mlGenFlgLabel.setText("Gen Flag:");
        mlGenFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mlGenFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mlGenFlgLabel.setName("vslIdLabel"); // NOI18N
        mlGenFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mlGenFlgjCheckBox.setOpaque(false);
        // The check box maps the entity's mlGenFlg through YesNoAndBoolean. A null or unreadable
        // flag shows as unchecked.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mlGenFlg}"), mlGenFlgjCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), mlGenFlgjCheckBox, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        mlGenFlgjCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mlGenFlgjCheckBoxActionPerformed(evt);
            }
        });

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgTextField.setName("vslIdTextField"); // NOI18N
        statusFlgTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The status is displayed through the MLSINVMAS STATUS_FLG system constant converter,
        // which is built with the home variable, so preInit must already have run.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("MLSINVMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        // Basic panel layout: a 120-pixel label column and its field column, then a 95-pixel label
        // column and a second field column. Each ID field is 80 pixels, with a growing name field
        // and a 23-pixel LOV button beside it.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(mlGenFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mlGenFlgjCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 627, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(refRecKeyTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                                    .addComponent(custRefTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(accNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                                    .addComponent(ourRefTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18))
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(invRecKeyLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKey1Label, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(currencyComboBox1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(refRecKey1TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                            .addComponent(invRecKeyTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The 69-pixel remark area comes last, below
        // the Gen Flag row.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docDateDatePicker, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyComboBox1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKey1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKey1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlGenFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlGenFlgjCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // Address and contact panel. Its text fields use enabled rather than editable for their
        // lock state, unlike most fields in the basic panel.
        morePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        morePanel.setName("morePanel"); // NOI18N

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setName("postalcodeLabel"); // NOI18N

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setName("phoneLabel"); // NOI18N

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setName("postalcodeLabel"); // NOI18N

        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setName("address4Label"); // NOI18N

        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setName("address2Label"); // NOI18N

        addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        addrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addrNameLabel.setText("Addr name:");
        addrNameLabel.setName("addrNameLabel"); // NOI18N

        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        faxTextField.setName("postalcodeTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        phoneTextField.setName("phoneTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        postalcodeTextField.setName("postalcodeTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address4TextField.setName("address4TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address2TextField.setName("address2TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        addrNameTextField.setName("addrNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone ID:");
        zoneIdLabel.setName("stateIdLabel"); // NOI18N

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City ID:");
        cityIdLabel.setName("cityIdLabel"); // NOI18N

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State ID:");
        stateIdLabel.setName("stateIdLabel"); // NOI18N

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country ID:");
        countryIdLabel.setName("countryIdLabel"); // NOI18N

        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setName("address3Label"); // NOI18N

        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setName("address1Label"); // NOI18N

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        zoneIdTextField.setName("stateIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        countryIdTextField.setName("countryIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        zoneNameTextField.setName("stateNameTextField"); // NOI18N
        // Zone name lookup: the zone ID text passes through a post-query converter into the
        // read-only name field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        countryNameTextField.setName("countryNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stateIdTextField.setName("stateIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stateNameTextField.setName("stateNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cityIdTextField.setName("cityIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cityNameTextField.setName("cityNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        // The state LOV takes the home charset through a binding on this frame and is enabled by
        // the editable flag. postInit also sets its charset directly.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeCharset}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // The country text is passed as the state LOV's parameter ID, and the state and country
        // fields are attached at positions 1 and 2 through bindings.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition1"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ObjectProperty.create(), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("textFieldForValueAtPosition2"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        // The city LOV fills city, state and country at positions 1 to 3 and takes the state text
        // as its parameter ID.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mlsinvn/ui/resources/zoom.png"))); // NOI18N
        // The zone LOV uses list ZONE and fills only the zone ID. The name then follows through
        // the zone name binding.
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address3TextField.setName("address3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address1TextField.setName("address1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Address panel layout: two pairs of label and field columns. The right-hand side holds
        // the ID, name and LOV button rows for country, state, city and zone, with Address1 and
        // Address3 above them.
        GroupLayout morePanelLayout = new GroupLayout(morePanel);
        morePanel.setLayout(morePanelLayout);
        morePanelLayout.setHorizontalGroup(
            morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(morePanelLayout.createSequentialGroup()
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(address2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(addrNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(zoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(morePanelLayout.createSequentialGroup()
                        .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(morePanelLayout.createSequentialGroup()
                                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(zoneIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(countryIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(zoneNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addComponent(countryNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)))
                            .addGroup(morePanelLayout.createSequentialGroup()
                                .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stateNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, morePanelLayout.createSequentialGroup()
                                .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cityNameTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(morePanelLayout.createSequentialGroup()
                        .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(address3TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                            .addComponent(address1TextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                        .addGap(26, 26, 26))))
        );
        // Vertical order: the address lines come first, then country, state, city and zone on the
        // right, beside Address4, postal code, phone and fax on the left.
        morePanelLayout.setVerticalGroup(
            morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(morePanelLayout.createSequentialGroup()
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(postalcodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(morePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Audit panel showing the creation and last-update dates and users, the record key and the
        // time stamp. None of these can be edited here, and all are bound to the entity.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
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

        // Audit layout: dates and record key on the left and users and time stamp on the right,
        // each beside a 120-pixel label.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Stacks the basic, address and audit panels with 2-pixel gaps. The header panel then sits
        // inside the scroll pane that forms the top of the header split.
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
                        .addComponent(morePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 481, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(morePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        mlsinvmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        itemPanel.setName("taxDetailPanel"); // NOI18N
        itemPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        itemPanel.setRequestFocusEnabled(false);

        // Inner vertical split with the line table above and the detail tabs below, the divider
        // starting at 180. postInit shrinks the detail side.
        mlsinvlineSplitPane.setBorder(null);
        mlsinvlineSplitPane.setDividerLocation(180);
        mlsinvlineSplitPane.setDividerSize(4);
        mlsinvlineSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Empty placeholder model. postInit installs the EpbTableModel that the rest of the class
        // casts to.
        mlsinvlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvlineScrollPane.setViewportView(mlsinvlineTable);

        totalLineNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLineNetLabel.setText("Total Net:");

        // Yellow, read-only Total Net field, written only by calculateTotals and clearTotal.
        totalLineNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalLineNetTextField.setEditable(false);
        totalLineNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalLineNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        GroupLayout mlsinvlinePanelLayout = new GroupLayout(mlsinvlinePanel);
        mlsinvlinePanel.setLayout(mlsinvlinePanelLayout);
        // The total row sits below the table, right-aligned, with a 100-pixel label and a
        // 100-pixel field.
        mlsinvlinePanelLayout.setHorizontalGroup(
            mlsinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addGroup(mlsinvlinePanelLayout.createSequentialGroup()
                .addComponent(mlsinvlineScrollPane, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(GroupLayout.Alignment.TRAILING, mlsinvlinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
        );
        mlsinvlinePanelLayout.setVerticalGroup(
            mlsinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlinePanelLayout.createSequentialGroup()
                .addComponent(mlsinvlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlsinvlineScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mlsinvlinePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalLineNetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLineNetTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // In a vertical split, the left component is the top one.
        mlsinvlineSplitPane.setLeftComponent(mlsinvlinePanel);

        mlsinvlinedtlTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        mlsinvlinedtlPanel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mlsinvlinedtlPanel.setName("taxDetailPanel"); // NOI18N
        mlsinvlinedtlPanel.setPreferredSize(new java.awt.Dimension(761, 240));

        // Empty placeholder model for the detail table, also replaced in postInit.
        mlsinvlinedtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvlinedtlScrollPane.setViewportView(mlsinvlinedtlTable);

        GroupLayout mlsinvlinedtlPanelLayout = new GroupLayout(mlsinvlinedtlPanel);
        mlsinvlinedtlPanel.setLayout(mlsinvlinedtlPanelLayout);
        mlsinvlinedtlPanelLayout.setHorizontalGroup(
            mlsinvlinedtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlinedtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(mlsinvlinedtlScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        mlsinvlinedtlPanelLayout.setVerticalGroup(
            mlsinvlinedtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mlsinvlinedtlPanelLayout.createSequentialGroup()
                .addComponent(mlsinvlinedtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlsinvlinedtlScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        // The detail table lives in its own tabbed pane, which postInit looks up in the split pane
        // mapping and shrinks.
        mlsinvlinedtlTabbedPane.addTab("Linedtl", mlsinvlinedtlPanel);

        mlsinvlineSplitPane.setRightComponent(mlsinvlinedtlTabbedPane);

        GroupLayout itemPanelLayout = new GroupLayout(itemPanel);
        itemPanel.setLayout(itemPanelLayout);
        itemPanelLayout.setHorizontalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineSplitPane, GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        itemPanelLayout.setVerticalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvlineSplitPane, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
        );

        // The line split pane is the only tab of the lower tabbed pane.
        tabbedPane.addTab("Line", itemPanel);

        mlsinvmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setPreferredSize(new java.awt.Dimension(47, 23));

        // The function menu also receives the document status flag, alongside the toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        // Content layout: the navigation toolbar on top and the header split filling the rest.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mlsinvmasSplitPane, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlsinvmasSplitPane, GroupLayout.DEFAULT_SIZE, 648, Short.MAX_VALUE))
        );

        // Activates all bindings at once. postInit runs after this and finds bindings in the
        // already-bound group.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Closing is routed through the header module. Its exitUI override cleans up the tables
        // and disposes the frame.
        onlineDocumentHeaderModule.doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    private void mlGenFlgjCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mlGenFlgjCheckBoxActionPerformed
    }//GEN-LAST:event_mlGenFlgjCheckBoxActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel accIdLabel;
    /**
     * Widgets are public fields, so other code can reach them directly. postInit decides which of
     * them follow the editable flag.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton accIdLovButton;
    public javax.swing.JTextField accIdTextField;
    public javax.swing.JTextField accNameTextField;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    /**
     * The header entity shared with the header module. Every header binding points at this
     * instance.
     */
    private Mlsinvmas componentBindingSource;
    /**
     * The editable flag shared with the header module. Its editable property drives the header
     * widgets through bindings.
     */
    public com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    /**
     * The currency combo, whose binding change refills the rate field through the listener in
     * setupTriggers.
     */
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox1;
    public javax.swing.JLabel custRefLabel;
    public javax.swing.JTextField custRefTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JLabel invRecKeyLabel;
    public javax.swing.JTextField invRecKeyTextField;
    public javax.swing.JPanel itemPanel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel mlGenFlgLabel;
    public javax.swing.JCheckBox mlGenFlgjCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar mlsinvlineEpbTableToolBar;
    private List<Mlsinvline> mlsinvlineList;
    public javax.swing.JPanel mlsinvlinePanel;
    public javax.swing.JScrollPane mlsinvlineScrollPane;
    public javax.swing.JSplitPane mlsinvlineSplitPane;
    /**
     * Line table. After postInit its model is an EpbTableModel, which the queries, editors,
     * new-row defaults and calculateTotals all use.
     */
    public javax.swing.JTable mlsinvlineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar mlsinvlinedtlEpbTableToolBar;
    private List<Mlsinvlinedtl> mlsinvlinedtlList;
    public javax.swing.JPanel mlsinvlinedtlPanel;
    public javax.swing.JScrollPane mlsinvlinedtlScrollPane;
    public javax.swing.JTabbedPane mlsinvlinedtlTabbedPane;
    /**
     * Detail table, loaded per line by doFactualQueryForMlsinvlinedtl.
     */
    public javax.swing.JTable mlsinvlinedtlTable;
    public javax.swing.JSplitPane mlsinvmasSplitPane;
    public javax.swing.JPanel morePanel;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel refRecKey1Label;
    public javax.swing.JTextField refRecKey1TextField;
    public javax.swing.JLabel refRecKeyLabel;
    public javax.swing.JTextField refRecKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalLineNetLabel;
    /**
     * Total Net display, recomputed after each work-done event of the line model.
     */
    public javax.swing.JTextField totalLineNetTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vslIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public javax.swing.JTextField vslNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    /**
     * Holds every binding created in initComponents. It is bound once at the end of
     * initComponents, searched by setupTriggers, and passed to the header module and the script
     * generation function.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
