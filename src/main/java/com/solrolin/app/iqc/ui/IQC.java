/*
 * Lets a user search quality-control document headers in QCMAS by doc id range, date range,
 * status, supplier, user, QC id and location, list them in the upper table, and load the QCLINE
 * lines of one selected header into the lower table. Construction runs preInit, initComponents and
 * postInit in that order, and setParameters may then switch the frame into selecting mode, where
 * the Select button hands one row back through getOutputs and disposes the host window. The where
 * clause collector built in postInit turns the current widget values into four parallel arrays,
 * which the query button and the enquiry buttons share. View, edit and new each open the
 * application IQCN with a REC_KEY, an EDITABLE flag and the list of loaded keys. Closing the frame
 * closes both rendering convertors and cleans up both table models.
 */
package com.solrolin.app.iqc.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.iqc.internal.QclineRenderingConvertor;
import com.solrolin.app.iqc.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The EpbApplication contract is served by getAppCode, setParameters,
 * overWriteApplicationHomeVariable, getApplicationView and getOutputs. The frame itself is the
 * view, and results are read back from outputMap once the Select button has been used in selecting
 * mode.
 */
public class IQC extends javax.swing.JInternalFrame implements com.solrolin.epbfrw.EpbApplication {

    /**
     * The value under this key is cast to Boolean in postSetParameters. A value of any other type
     * makes that cast throw, and the catch there logs and shows the error instead of entering
     * selecting mode.
     */
    public static final String PARAMETER_SELECTING = "SELECTING";
    /**
     * The value is read as a String only when selecting mode is on, and it then replaces the home
     * location id of this frame's own home variable.
     */
    public static final String PARAMETER_SELECTING_LOCATION = "SELECTING_LOCATION";
    /**
     * The Select button stores the chosen row's column-to-value map under this key in outputMap,
     * after clearing any earlier entry.
     */
    public static final String OUTPUT_SELECTED_ENTITY = "SELECTED_ENTITY";
    /**
     * These message ids and default texts are the same literals passed to getMessage in
     * getModelIndex, doNew, doEdit and doPrint, where the id is given as a name such as MSG_ID_1
     * together with the default text.
     */
    public static final String MSG_ID_1 = "Please select a record";
    public static final String MSG_ID_2 = "You don't have privilege to create new document";
    public static final String MSG_ID_3 = "You don't have privilege to edit document";
    public static final String MSG_ID_6 = "Do you want to print all document in Windows?";

    /**
     * The fixed code IQC is stored as the home app code in preInit, so privilege checks and
     * message lookups that read the home app code use IQC. The access-control and app-setting
     * lookups deliberately switch a copy to IQCN instead.
     */
    public String getAppCode() {
        return "IQC"; // NOI18N
    }

    /**
     * postSetParameters runs on every call, so selecting mode is applied again each time this is
     * called with the flag set to TRUE, clearing the filters again.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are applied after construction, so postSetParameters can change widgets and
        // listeners that postInit already created.
        com.solrolin.epbtls.EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * This frame's own final instance is the target, so the same object stays referenced by the
     * collector, the action methods and the supplier name converter. Values already registered on
     * the table models and LOV buttons in postInit were read once and are not refreshed by this
     * call.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        com.solrolin.epbtls.EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The frame is returned as the view. doSelectButtonActionPerformed later walks up from its
     * content pane to dispose whichever JDialog or JInternalFrame holds it.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * The live outputMap is returned. It stays empty until the Select button stores a row, and it
     * is cleared on each later Select.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    /**
     * This field is final and is filled by preInit before any widget exists. Anonymous classes
     * created in postInit and initComponents read it whenever they run, so they all see one shared
     * instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * preInit seeds the two selecting keys with null, and setParameters adds the caller's entries
     * afterwards.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Only doSelectButtonActionPerformed writes this map, storing one entry under
     * OUTPUT_SELECTED_ENTITY.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * Field initializers run before the constructor body, so this convertor prepares its
     * statements on the shared connection even before preInit. It is registered for the _NAME
     * columns of the header table and closed when the frame closes.
     */
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    /**
     * This convertor is registered for PROCESS_NAME and FAULT_NAME on the line table and closed
     * together with the header convertor.
     */
    private final QclineRenderingConvertor qclineRenderingConvertor = new QclineRenderingConvertor();
    /**
     * The collector stays null until postInit assigns it. It is then passed to the enquiry buttons
     * and read by doQueryButtonActionPerformed on every query.
     */
    private WhereClauseCollector whereClauseCollector = null;

    /**
     * This runs before initComponents, so it must not touch any UI field. The title set here is
     * set again at 364 once the components exist.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no home variable supplied, the organisation, location, charset and user come from
        // the shared session objects, and IQC is used as the app code.
        if(applicationHomeVariable == null) {
            com.solrolin.epbtls.EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, com.solrolin.epbfrw.EpbSharedObjects.getOrgId(), com.solrolin.epbfrw.EpbSharedObjects.getLocId(), com.solrolin.epbfrw.EpbSharedObjects.getCharset(), com.solrolin.epbfrw.EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // The caller's variable is the source and this frame's final instance is the target,
            // so the frame works on its own object. The app code is then set to IQC whatever the
            // caller supplied.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        com.solrolin.epbtls.EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);

        // The selecting keys are seeded with null so that postSetParameters sees "not selecting"
        // unless a caller overrides them.
        parameterMap.put(PARAMETER_SELECTING, null);
        parameterMap.put(PARAMETER_SELECTING_LOCATION, null);
    }

    /**
     * A throw at any point aborts the rest of this method, for example before setupListeners runs,
     * and the error is only logged and shown. The frame then stays open with partly wired widgets.
     */
    private void postInit() {
        try {
            // The collector reads widget values each time one of its getters is called, not when
            // it is built, so every query and enquiry sees the fields as they are at that moment.
            whereClauseCollector = new WhereClauseCollector() {

                // Each call repeats the DOCLOCCONT, admin and access-control lookups, so every
                // query that asks for the column names pays for them again.
                public String[] getWhereClauseColumnNames() {
                    try{
                        String locCondtion;
                        if(locIdTextField.getText() != null && locIdTextField.getText().length() != 0){
                            // Single quotes are doubled so that a typed value such as AB'C becomes
                            // the SQL literal 'AB''C'. The leading \b marks the entry as a raw
                            // condition rather than a column name, which is why its operator and
                            // value slots are null.
                            locCondtion = "\bLOC_ID = '" + locIdTextField.getText().replace("'", "''") + "'";
                        } else {
                            // With no location typed, DOCLOCCONT set to Y limits non-admin users
                            // to the locations listed for them in EP_USER_LOC. Any other setting,
                            // or an admin user, gets the always-true condition 1=1.
                            String docloccontFlg = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
                            if("Y".equals(docloccontFlg) && !EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())){
                                // The user id is escaped the same way as the typed location, so a
                                // user id such as AB'C is written into the subquery as 'AB''C'.
                                locCondtion = "\bLOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = '" +
                                (applicationHomeVariable.getHomeUserId() == null ?
                                    "" :
                                    applicationHomeVariable.getHomeUserId().replace("'", "''")) + "') ";
                            } else
                                locCondtion = "\b1=1";
                       }
 

                        // Access control is worked out for the entry application IQCN, not for
                        // this IQC screen. A copy is edited so that the shared home variable keeps
                        // its own app code.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode("IQCN");
                        // The clause is placed last, and its operator and value slots in the other
                        // three arrays are null, the same as for the location condition.
                        String userAccessControlClause = EpbCommonQueryUtility.getUserAccessControlClause(modifiedApplicationHomeVariable);
                        
                        // These four arrays are read side by side, so the names, displays,
                        // operators and values arrays must all keep the same 11 entries in the
                        // same order. DOC_ID and DOC_DATE each appear twice so that each can be
                        // filtered as a range.
                        return new String[] {
                            "ORG_ID", 
                            "DOC_ID", 
                            "DOC_ID", 
                            "DOC_DATE", 
                            "DOC_DATE", 
                            "STATUS_FLG", 
                            "SUPP_ID",
                            "USER_ID",
                            "QC_ID",
                            locCondtion,
                            userAccessControlClause
                            };
                        } catch (Throwable throwable) {
                            // The cause is wrapped in IllegalStateException. Callers such as
                            // doQueryButtonActionPerformed catch Throwable and show it, so a
                            // failed lookup ends the query with a message.
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            throw new IllegalStateException(throwable);
                        }
                        // If anything above throws, the error is logged and passed on to the caller
                        // in place of the 11 entries.
                }

                // Label texts are read at call time, so a label whose text was changed by
                // applyUiProperties or a translation shows up under that text. The two condition
                // entries get fixed captions.
                public String[] getWhereClauseColumnDisplays() {
                     try {
                    // Entry order must match the names array entry by entry: the first doc id
                    // label pairs with the first DOC_ID, and Date From pairs with the first
                    // DOC_DATE.
                    return new String[] {
                        "ORG_ID", 
                        docIdLabel.getText(), 
                        docId2Label.getText(), 
                        dateFromLabel.getText(), 
                        dateToLabel.getText(), 
                        statusFlgLabel.getText(), 
                        suppIdLabel.getText(),
                        userIdLabel.getText(),
                        qcIdLabel.getText(),
                        "LOCATION CONDITION",
                        "USER ACCESS CONTROL"
                        };
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        throw new IllegalStateException(throwable);
                    }
                }
                // The two DOC_ID operators come from the combo boxes, so with = in the first and
                // <= in the second, typing only the second field gives DOC_ID <= that value. The
                // date range uses >= then <=, and STATUS_FLG uses LIKE.
                public String[] getWhereClauseColumnOperators() {
                     try{
                    // A combo box with no selected item makes toString throw NullPointerException,
                    // which the catch turns into IllegalStateException.
                    return new String[] {
                        "=", 
                        docIdComboBox.getSelectedItem().toString(), 
                        docId2ComboBox.getSelectedItem().toString(), 
                        ">=", 
                        "<=", 
                        "LIKE", 
                        "=",
                        "=",
                        "=",
                        null,
                        null
                        };
                    } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    throw new IllegalStateException(throwable);
                }
                }
                // Values are taken in the same order as the names. Cleared date pickers give null,
                // and empty text fields give empty strings.
                public Object[] getWhereClauseColumnValues() {
                     try {
                    // The status value is the first character of the selected item's text, so an
                    // item whose text is E gives the Character E. An empty text throws
                    // StringIndexOutOfBoundsException, which is wrapped like any other failure.
                    return new Object[] {
                        applicationHomeVariable.getHomeOrgId(), 
                        docIdTextField.getText(), 
                        docId2TextField.getText(), 
                        dateFromDatePicker.getDate(), 
                        dateToDatePicker.getDate(), 
                        new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), 
                        suppIdTextField.getText(),
                        userIdTextField.getText(),
                        qcIdTextField.getText(),
                        null,
                        null
                        };
                    } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    throw new IllegalStateException(throwable);
                }
                }
            };

            // Each formatter is created once and then shared by several columns. The line-number
            // formatter is used on both the header and the line table.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);


            // This must run before the model is cast to EpbTableModel below; the designer model is
            // a plain DefaultTableModel.
            EpbTableModel.intrudeTableWithOnlineDataModel((JTable) qcmasTable);
            // All three enquiry tools share the collector, so they filter with the same conditions
            // as the query button.
            JButton enqbiLaunchButton = EpbApplicationUtility.getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector);
            // The enquiry button, the summary button and the summary shortcut panel are added
            // first. setupListeners appends the print, view, edit and add buttons after them,
            // since it runs later in this method.
            qcmasEpbTableToolBar.addFunctionButton(enqbiLaunchButton);

            JButton enqsumLaunchButton = EpbApplicationUtility.getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector);
            qcmasEpbTableToolBar.addFunctionButton(enqsumLaunchButton);
            // The shortcut panel receives the same collector, so its summaries also filter on the
            // current widget values.
            JPanel enqsumShortCutControlPanel = EpbApplicationUtility.getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector);
            qcmasEpbTableToolBar.addFunctionComponent(enqsumShortCutControlPanel);

            // Every EpbTableModel cast that follows depends on the intrude call above having
            // swapped in the model.
            qcmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) qcmasTable.getModel());
            ((EpbTableModel) qcmasTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) qcmasTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) qcmasTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) qcmasTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) qcmasTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("QCMAS", "STATUS_FLG"));
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("QC_STATUS", new SystemConstantRenderingConvertor("QCMAS", "QC_STATUS"));

            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("USER_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("DEPT_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("EMP_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("PROJ_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("UOM_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("UOM_ID_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("QC_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STKATTR1_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STKATTR2_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STKATTR3_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STKATTR4_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STKATTR5_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STORE_NAME", qcmasRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("SRC_CODE_NAME", qcmasRenderingConvertor);  

            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("SAMPLE_QTY", quantityFormattingRenderingConvertor); 
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("ACCEPT_UOM_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("ACCEPT_STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) qcmasTable.getModel()).registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
 
            // The line table is set up the same way as the header table, but without enquiry
            // buttons.
            EpbTableModel.intrudeTableWithOnlineDataModel((JTable) qclineTable);
            // The line table is given no collector. Its rows come only from refreshDetails,
            // filtered on the selected header's REC_KEY.
            qclineEpbTableToolBar.registerEpbTableModel((EpbTableModel) qclineTable.getModel());
            ((EpbTableModel) qclineTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) qclineTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) qclineTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) qclineTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) qclineTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("PARA_RENK1", new SystemConstantRenderingConvertor("QCLINE", "PARA_RENK1"));
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("PARA_RENK2", new SystemConstantRenderingConvertor("QCLINE", "PARA_RENK2"));
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("PROCESS_NAME", qclineRenderingConvertor);
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("FAULT_NAME", qclineRenderingConvertor);
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) qclineTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            
   
            // A final local is needed because the anonymous data model listener below reads this
            // header model.
            final EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            // CHK_FLG is the only editable column. It is filled by the NULL AS CHK_FLG placeholder
            // in the select list and edited through a check box.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            // A plain check box is registered as the editor, so a user can tick or untick single
            // rows after the automatic tick that follows each load.
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // The listener is attached to the underlying data model rather than to the table
            // model. Only dataModelWorkDone has a body, and the other four callbacks are left
            // empty.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // After every load, each row is marked checked, to match the Select All box that
                // is ticked at 316.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // The value written is always true and does not read selectionCheckBox.
                        // Each row's map is fetched, changed and written back with setRow, one
                        // write per row.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", true);
                            epbTableModel.setRow(i, columnToValueMapping);
                            
                            
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // The box starts ticked to agree with the rows that are checked after each load.
            selectionCheckBox.setSelected(true);

            // Each LOV button receives the home charset, location and organisation here, once.
            // Later changes to the home variable, such as the location set in selecting mode, are
            // not passed to the buttons.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // The location list of values is filtered by this user id, passed in as its para id.
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());

            // The supplier LOV is paired with a validate-from-list check on suppIdTextField in
            // setupInputVerifiers.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The user LOV has no matching input verifier, so any typed user id is accepted into
            // the USER_ID condition.
            userIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The QC LOV also has no input verifier, and the typed QC id goes straight into the
            // QC_ID condition.
            qcIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            qcIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            qcIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The table and column for this combo box, QCMAS and STATUS_FLG, were set in
            // initComponents. Only the charset is added here.
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // The location filter starts at the home location. In selecting mode,
            // postSetParameters clears it again.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // The DEFDATE and USERCONT settings are read for IQCN, the entry application, not for
            // IQC.
            modifiedApplicationHomeVariable.setHomeAppCode("IQCN");
            // DEFDATE is read through the IQCN copy, so IQC's own settings do not affect the
            // starting dates.
            String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"DEFDATE");

            // DEFDATE chooses the starting dates: A sets From to today, B sets To to today, C sets
            // both, and D clears both. Any other value leaves the pickers untouched.
            if ("A".equals(defdate)) {
                dateFromDatePicker.setDate(new Date());
            }
            if ("B".equals(defdate)) {
                dateToDatePicker.setDate(new Date());
            }
            if ("C".equals(defdate)) {
                dateFromDatePicker.setDate(new Date());
                dateToDatePicker.setDate(new Date());
            }
            if ("D".equals(defdate)) {
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
            }
            
            String usercont  = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"USERCONT");
             // With USERCONT set to Y, the query starts filtered to the current user's own
             // documents.
             if ("Y".equals(usercont)){
                 // The bindings were bound at the end of initComponents, so setting the text here
                 // also refreshes the read-only user name field.
                 userIdTextField.setText(applicationHomeVariable.getHomeUserId());
               
            } 
             // The title is set a second time because initComponents replaced the one from preInit
             // with its fixed text.
             EpbApplicationUtility.setApplicationTitle((JInternalFrame) this, applicationHomeVariable);
            // customizeUI must run before setupListeners and postSetParameters. It adds the
            // document menu listener that selecting mode later strips off.
            customizeUI();
            // setupListeners adds the double-click handler after the document menu from
            // customizeUI. In selecting mode, postSetParameters later removes both.
            setupListeners();
            setupInputVerifiers();
            // This runs after every widget, listener and verifier exists, so the user's UI
            // properties apply to the finished form.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // The split pane is customised only after its two panels were placed in it by
            // initComponents.
            com.solrolin.epbtls.EpbApplicationUtility.customizeSplitPane(splitPane);
            // The query hot key runs the same path as the query button, with a null event.
            EpbFunctionProvider.provideQueryHotKey(this,
                    mainPanel, queryButton, new QueryHotKeyExecutor() {

                // The query hot key passes a null event, and doQueryButtonActionPerformed does not
                // read the event.
                public void executeQuery() {
                    doQueryButtonActionPerformed(null);
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only the location and supplier fields are checked against their lists. The user and QC
     * fields are not.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(locIdTextField, locIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
     
    }

    /**
     * Nothing happens when the flag is off, because the normal browse state was already set up by
     * postInit and customizeUI.
     */
    private void postSetParameters() {
        try {
            // Selecting mode turns on only when the parameter is Boolean TRUE. Null or false keeps
            // the normal browse behaviour.
            Boolean copying = (Boolean) parameterMap.get(PARAMETER_SELECTING);
            if (copying != null && copying) {
                // The listeners are first copied into an array, so removing them inside the loop
                // does not disturb the iteration.
                MouseListener[] mouseListeners = qcmasTable.getMouseListeners();
                for (MouseListener mouseListener : mouseListeners) {
                    // Every listener whose class name contains com.solrolin. is removed. This covers
                    // the document menu and this class's own double-click handler, so in selecting
                    // mode a double-click no longer opens a document.
                    if (mouseListener.getClass().getName().contains("com.solrolin.")) {
                        qcmasTable.removeMouseListener(mouseListener);
                    }
                }
                // customizeUI hid this button, and it becomes visible only in selecting mode.
                selectButton.setVisible(true);
                
                // A non-String value here throws ClassCastException before any filter is cleared,
                // and the catch reports it.
                String locId = (String) parameterMap.get(PARAMETER_SELECTING_LOCATION);
                // The home location is replaced by the passed value, which may be null. The LOC_ID
                // parameters already registered on the table models are not updated.
                applicationHomeVariable.setHomeLocId(locId);
                
                // Dates, location and user are cleared so that selecting mode searches wide,
                // limited only by status E.
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
                
                locIdTextField.setText(null);
                userIdTextField.setText(null);
                
                // The item is given as a Character, the same type the collector builds from the
                // first letter of the selected item's text.
                statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The Select button stays hidden unless selecting mode turns it back on. The document menu
     * listener is added before setupListeners adds the double-click handler.
     */
    private void customizeUI() {
        try {
            selectButton.setVisible(false);
            qcmasTable.addMouseListener(new com.solrolin.epbtls.internal.DocumentFunctionTableMenu("QCMAS"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * All wiring shares one try, so a failure part-way leaves the later listeners and toolbar
     * buttons missing.
     */
    private void setupListeners() {
        try {
            qcmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still changing are ignored, so the work
                    // runs once per final selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    
                    ((EpbTableModel) qclineTable.getModel()).cleanUp();
                   
                    // With Auto ticked, lines load straight away. refreshDetails itself returns
                    // without loading unless exactly one row is selected.
                    if (autoCheckBox.isSelected()) {
                       
                        refreshDetails();
                    }
                }
            });
            
            
            // One listener instance serves both doc id fields. It fires for typing and also for
            // text set by code, such as the LOV buttons or postSetParameters.
            DocumentListener documentListener = new DocumentListener() {

                public void insertUpdate(DocumentEvent e) {
                    action();
                }

                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                public void changedUpdate(DocumentEvent e) {
                    action();
                }

                // Both checks can be true in the same event. For example, with Doc Id filled and
                // the second Doc Id empty, From is first set to today and then cleared again. The
                // end result is that any typed doc id clears both dates and the user filter.
                private void action() {
                    if ((docIdTextField.getText() == null || docIdTextField.getText().length() == 0)
                            || (docId2TextField.getText() == null || docId2TextField.getText().length() == 0)) {
                        dateFromDatePicker.setDate(new Date());
                        dateToDatePicker.setDate(null);
                    }
                    
                    if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0)
                            || (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)) {
                        dateFromDatePicker.setDate(null);
                        dateToDatePicker.setDate(null);
                        userIdTextField.setText(null);
                    }
                    
                }
            };
            // Both fields share the listener, so a change in either one re-evaluates both date
            // rules.
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
            
            // This handler is an anonymous class inside this package, so its class name contains
            // com.solrolin. and selecting mode removes it.
            qcmasTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        // Only a plain double-click opens a document, and only on the row that is
                        // already the single selection.
                        if (e.isPopupTrigger() || e.getClickCount() < 2) {
                            return;
                        }
                        if (qcmasTable.getSelectedRow() == -1) {
                            return;
                        }
                        // rowAtPoint gives -1 for a click below the last row, which never equals a
                        // selected row, so clicks on empty space are ignored.
                        int rowIndex = qcmasTable.rowAtPoint(e.getPoint());
                        if (rowIndex != qcmasTable.getSelectedRow()) {
                            return;
                        }
                        // doView checks the selection again through getModelIndex. With two rows
                        // selected and the click on one of them, the Please select a record
                        // message is shown instead.
                        doView();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // Each toolbar button comes from EpbApplicationUtility and gets its listener after
            // being added. Print works on the whole loaded model, while view and edit need one
            // selected row.
            JButton printDocumentButton = EpbApplicationUtility.getPrintDocumentButton();
            qcmasEpbTableToolBar.addFunctionButton(printDocumentButton);
            printDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doPrint();
                }
            });
            JButton viewDocumentButton = EpbApplicationUtility.getViewDocumentButton();
            qcmasEpbTableToolBar.addFunctionButton(viewDocumentButton);
            viewDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doView();
                }
            });
            JButton editDocumentButton = EpbApplicationUtility.getEditDocumentButton();
            qcmasEpbTableToolBar.addFunctionButton(editDocumentButton);
            editDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doEdit();
                }
            });
            // Add needs no selected row. Only its NEW privilege is checked, in doNew.
            JButton addDocumentButton = EpbApplicationUtility.getAddDocumentButton();
            qcmasEpbTableToolBar.addFunctionButton(addDocumentButton);
            addDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doNew();
                }
            });
         

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    

    /**
     * Called from the Get Line Detail button and from the selection listener when Auto is ticked.
     * It builds one QCLINE query for the selected header and runs it on the line model.
     */
    private void refreshDetails() {
        try {
            // Lines are loaded only when exactly one header row is selected. With zero or several
            // rows selected, nothing is loaded.
            if (qcmasTable.getSelectedRows() == null || qcmasTable.getSelectedRows().length != 1) {
                return;
            }
          
            // The first entry of getSelectedRows is taken. After the single-row check above, it is
            // the only entry.
            int viewIndex = qcmasTable.getSelectedRows()[0];
            // The view index is converted because sorting can make the view order differ from the
            // model order.
            int modelIndex = qcmasTable.convertRowIndexToModel(viewIndex);

            // The row map is read with the model index, so it matches the row the user sees even
            // when the table is sorted.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // REC_KEY is parsed from its text form, so any numeric type in the row is accepted. A
            // null key throws here and is reported by the catch.
            BigDecimal masRecKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());

            // The only condition is MAS_REC_KEY = masRecKey, and lines are ordered by LINE_NO. The
            // PROCESS_NAME and FAULT_NAME aliases repeat the ids so that qclineRenderingConvertor
            // can render them as names.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCLINE", 
                    new String[]{
                        "LINE_NO", 
                        "LINE_REF", 
                        "PROCESS_ID", 
                        "PROCESS_ID AS PROCESS_NAME",
                        "PARA_DESC", 
                        "PARA_RENK1", 
                        "PARA_DATA1",
                        "PARA_RENK2",
                        "PARA_DATA2",
                        "PARA_AVG",
                        "QC_VALUE",
                        "INT_FLG",
                        "EXT_FLG",
                        "FAULT_ID",
                        "FAULT_ID AS FAULT_NAME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY", 
                        "MAS_REC_KEY", 
                        "REC_KEY", 
                        "TIME_STAMP"
                        }, 
                    new String[]{
                        "MAS_REC_KEY"
                        }, 
                    new String[]{
                        "="
                        }, 
                    new Object[]{
                        masRecKey}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
                        
            EpbTableModel epbTableModel = (EpbTableModel) qclineTable.getModel(); 
            // Lines are fetched by MAS_REC_KEY, which is the REC_KEY of the selected header.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pairs such as "X AS X_NAME" select the id a second time under a _NAME alias. The rendering
     * convertors registered in postInit then show that copy as a name.
     */
    private String[] getSelectClauseColumnNames() {
        // The _NAME aliases must match the names registered with qcmasRenderingConvertor in
        // postInit and the branches in its getConvertedValueString. For example, STKATTR3 AS
        // STKATTR3_NAME is rendered from STK_ID and STKATTR3 in the same row, and EMP_NAME needs
        // ORG_ID, so those raw columns must stay selected. REC_KEY and LOC_ID are also read by the
        // view, edit and select paths.
        return new String[] {
            "DOC_ID", 
            "DOC_DATE", 
            "STATUS_FLG", 
            "USER_ID",
            "USER_ID AS USER_NAME",
            "EMP_ID",
            "EMP_ID AS EMP_NAME",
            "DEPT_ID",
            "DEPT_ID AS DEPT_NAME",
            "PROJ_ID",
            "PROJ_ID AS PROJ_NAME",
            "SUPP_ID", 
            "SUPP_NAME",
            "SUPP_REF",
            "OUR_REF",
            "QC_ID", 
            "QC_ID AS QC_NAME",
            "QC_STATUS",
            "PLU_ID",
            "STK_ID",
            "NAME",
            "MODEL",
            "UOM_QTY",
            "UOM_ID",
            "UOM_RATIO",
            "STK_QTY",
            "UOM",
            "SAMPLE_QTY",
            "ACCEPT_UOM_QTY",
            "ACCEPT_STK_QTY",    
            "BATCH_ID1",    
            "BATCH_ID2",    
            "BATCH_ID3",
            "BATCH_ID4",
            "SRN_ID",
            "REF1",
            "REF2",
            "REF3",
            "REF4",    
            "SRC_CODE",         
            "SRC_LOC_ID",
            "SRC_REC_KEY",
            "SRC_LINE_REC_KEY",
            "SRC_DOC_ID",
            "REMARK", 
            "ORG_ID", 
            "LOC_ID", 
            "CREATE_DATE", 
            "CREATE_USER_ID", 
            "LASTUPDATE", 
            "LASTUPDATE_USER_ID", 
            "REC_KEY",
            "TIME_STAMP",             
            "UOM AS UOM_NAME",
            "UOM_ID AS UOM_ID_NAME",
            "ORI_REC_KEY",
            "STORE_ID",
            "STORE_ID AS STORE_NAME",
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
            "SRC_CODE AS SRC_CODE_NAME",  
            "NULL AS CHK_FLG"
        };
    }

    /**
     * Any row failure inside the loop is printed, and the keys gathered so far are still returned.
     * A REC_KEY value that is not a BigDecimal ends the loop that way.
     */
    private List<BigDecimal> getCurrentRecKeyList() {
        try{
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            // The row count is read once before the loop, so every key is taken from the model as
            // it stands when the method starts.
            int currentRowCount = epbTableModel.getRowCount();
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable t) {
                System.err.println(t);
            }
            return recKeyList;
        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // This point is reached only when the outer try fails, for example if the model is not an
        // EpbTableModel. The empty list returned by Collections.emptyList cannot be modified.
        return Collections.emptyList();
    }
 
    /**
     * The EDIT privilege is checked against the home location, but the document is then opened
     * under the row's own LOC_ID.
     */
    private void doEdit() {
        // The privilege is checked before the selection, so a user without EDIT sees the privilege
        // message even when no row is selected.
        try{
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "EDIT");
     
            if (!privilegeCheckResult) {
                // The message is looked up by the home app code, the class's simple name IQC and
                // the id MSG_ID_3, with the literal text as its default.
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), IQC.class.getSimpleName(), "MSG_ID_3", "You don't have privilege to edit document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // getModelIndex has already shown its own message when it returns -1, so the method
            // just returns here.
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);

            // The key is rebuilt from its text form. For example, a REC_KEY held as 1001 in any
            // numeric type becomes BigDecimal 1001, and a null REC_KEY throws
            // NullPointerException, which is reported.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            // EDITABLE true is the only difference from the parameters that doView builds.
            parameters.put("EDITABLE", true);

            // The full list of loaded keys is passed so that the opened entry screen can step
            // through the same result set.
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);

            // toString means a row with no LOC_ID throws. The error is reported and nothing opens.
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            // The copy carries the row's location, while the frame's own home variable keeps its
            // original location.
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);

        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    /**
     * New documents carry a null REC_KEY and open under the unchanged home location.
     */
    private void doNew() {
        try{
            // NEW is checked against the home location, and no row needs to be selected.
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW");
     
            if (!privilegeCheckResult) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), IQC.class.getSimpleName(), "MSG_ID_2", "You don't have privilege to create new document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            } 
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            // A null REC_KEY is put explicitly, so the entry exists in the map with no document
            // key.
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", true);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            // The current key list is passed here too, even though the new document is not part of
            // it.
            parameters.put("REC_KEY_LIST", recKeyList);

            // This frame's own home variable instance is passed here, whereas view and edit pass a
            // copy with the row's location.
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, applicationHomeVariable);
        }catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * View needs no privilege check and opens the entry screen read-only through EDITABLE false.
     */
    private void doView() {
        try{
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            // The row map is read by model index, as in doEdit.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);

            // The same text-to-BigDecimal conversion as in doEdit, so a row without REC_KEY fails
            // the same way.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", false);

            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);

            // As in doEdit, a row with no LOC_ID throws here and nothing opens.
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);

        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    private void doPrint() {
        try{
            // Printing uses the whole header model, not only the selected or checked rows. The
            // CHK_FLG marks are passed along inside that model.
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            // Confirmation is asked only when more than one row is loaded. A single row, or none,
            // goes straight to printing.
            if (epbTableModel.getRowCount() > 1){
                EpMsg epMsg6 = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_6", "Do you want to print all document in Windows?", null);
                // The message id MSG_ID_6 is looked up under getAppCode and this class's simple
                // name, and the answer is a JOptionPane option index.
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this,epMsg6.getMsg(), epMsg6.getMsgTitle(), javax.swing.JOptionPane.YES_NO_OPTION);
                // 0 is the YES option. Any other answer, including closing the dialog, cancels the
                // print.
                if (decision != 0){
                    return;
                }
            }
            // The header model and the table name QCMAS are handed to the print utility together
            // with the home variable.
            EpbApplicationUtility.printDocument(applicationHomeVariable, "QCMAS", (EpbTableModel) qcmasTable.getModel());
            
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try{
              
            // The model is cast before cleanUp, so the table must already hold the EpbTableModel
            // set up in postInit.
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            // Old rows are cleared first, so a failed query leaves an empty table rather than
            // stale rows.
            epbTableModel.cleanUp();

            String locCondtion;
            if(locIdTextField.getText() != null && locIdTextField.getText().length() != 0){
                    locCondtion = "\bLOC_ID = '" + locIdTextField.getText() + "'";
                } else {
                    String docloccontFlg = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
                    if("Y".equals(docloccontFlg) && !EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())){
                        locCondtion = "\bLOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = '" +
                        (applicationHomeVariable.getHomeUserId() == null ?
                            "" :
                            applicationHomeVariable.getHomeUserId().replace("'", "''")) + "') ";
                    } else
                        locCondtion = "\b1=1";
               }
            
            // Results are ordered by DOC_ID. The conditions come from the same collector that the
            // enquiry buttons use.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("QCMAS", 
                    getSelectClauseColumnNames(), 
                    whereClauseCollector.getWhereClauseColumnNames(), 
                    whereClauseCollector.getWhereClauseColumnOperators(), 
                    whereClauseCollector.getWhereClauseColumnValues(), null, null, new String[]{"DOC_ID"}, new boolean[]{true});

            
            
            epbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    private void doSelectButtonActionPerformed() {
        try{
            // Selecting needs exactly one row. Otherwise getModelIndex shows its message and the
            // output is left unchanged.
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);

            // The map is cleared before the new entry is put, so a caller reading getOutputs never
            // sees a previous selection next to the new one.
            outputMap.clear();
            // The selected row's column map is handed back as the output. Earlier outputs are
            // cleared first, so only one entity is ever returned.
            outputMap.put(OUTPUT_SELECTED_ENTITY, columnToValueMapping);

            // The walk up the parents ends no later than this frame itself, which is a
            // JInternalFrame. A containing JDialog is found only if it comes first.
            Container residingContainer = getContentPane().getParent();
            while (true) {
                if (residingContainer instanceof JDialog || residingContainer instanceof JInternalFrame) {
                    break;
                }
                residingContainer = residingContainer.getParent();
            }
            // After one of the two types is found, the other branch is the only alternative, so
            // the cast in the else branch matches the loop's exit condition.
            if (residingContainer instanceof JDialog) {
                ((JDialog) residingContainer).dispose();
            } else {
                ((JInternalFrame) residingContainer).dispose();
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    /**
     * The result is -1 unless exactly one row is selected, and in that case a message has already
     * been shown. Otherwise the selection is returned as a model index.
     */
    private int getModelIndex() {
        // Zero rows and two or more rows both count as no valid selection and get the same
        // message.
        if (qcmasTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), IQC.class.getSimpleName(), "MSG_ID_1", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }
        int rowIndex = qcmasTable.getSelectedRow();
        // With the table sorted so that the last loaded row is shown first, view row 0 converts to
        // the model index of that last row.
        int modelIndex = qcmasTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

 

    private void doSelectionCheckBoxActionPerformed() {
        try{
            // An ActionListener runs after the box has toggled, so this reads the new state. For
            // example, unticking gives false and clears CHK_FLG on every row.
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            // The Select All box overwrites CHK_FLG on every row, including rows the user ticked
            // by hand.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }

    /**
     * The rendering convertors are closed before the models are cleaned up when the frame closes.
     */
    private void doFormInternalFrameClosing() {
        try{
            // QcmasRenderingConvertor.close catches its own errors, so a statement that fails to
            // close does not stop the steps after it.
            qcmasRenderingConvertor.close();
            qclineRenderingConvertor.close();
            
            ((EpbTableModel) qclineTable.getModel()).cleanUp();
            
            ((EpbTableModel) qcmasTable.getModel()).cleanUp();
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        }
    }
  
    /**
     * The no-argument form builds the home variable from the shared session values, through
     * preInit's null branch.
     */
    public IQC() {
        // Delegates with null, so the session values fill the home variable.
        this(null);
    }

    /**
     * The order matters: preInit fills the home variable, initComponents builds the widgets, and
     * postInit wires them to that variable.
     */
    public IQC(ApplicationHomeVariable applicationHomeVariable) {
        // preInit must come first because initComponents and postInit both read the home variable
        // it fills.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * The live instance is returned, so the caller shares it with this frame rather than receiving
     * a separate copy.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group collects the four auto-bindings, for location, supplier, user and QC names,
        // and all four are activated together at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Every component is created first, then configured, then placed by the group layouts
        // below. Later code relies on every field being non-null.
        mainPanel = new javax.swing.JPanel();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docId2Label = new javax.swing.JLabel();
        docIdComboBox = new javax.swing.JComboBox<String>();
        docId2ComboBox = new javax.swing.JComboBox<String>();
        docIdTextField = new javax.swing.JTextField();
        docId2TextField = new javax.swing.JTextField();
        queryButton = new javax.swing.JButton();
        dateFromLabel = new javax.swing.JLabel();
        dateToLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        // The combo box lists the STATUS_FLG constants of QCMAS, as configured below.
        statusFlgSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        selectButton = new javax.swing.JButton();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        userIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        qcIdLabel = new javax.swing.JLabel();
        qcIdTextField = new javax.swing.JTextField();
        qcNameTextField = new javax.swing.JTextField();
        qcIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        splitPane = new javax.swing.JSplitPane();
        qcmasPanel = new javax.swing.JPanel();
        qcmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        qcmasScrollPane = new javax.swing.JScrollPane();
        // The table starts as a plain JTable with an empty default model. postInit replaces that
        // model before any cast to EpbTableModel.
        qcmasTable = new javax.swing.JTable();
         selectionCheckBox = new javax.swing.JCheckBox();
        qclinePanel = new javax.swing.JPanel();
        getLineDetailButton = new javax.swing.JButton();
        autoCheckBox = new javax.swing.JCheckBox();
        qclineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        qclineScrollPane = new javax.swing.JScrollPane();
        qclineTable = new javax.swing.JTable();


        // The frame can be closed, iconified, maximized and resized, and closing runs the cleanup
        // in doFormInternalFrameClosing.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("IQC ");
        setToolTipText("");
        setName("QC"); // NOI18N
        // The preferred size of 800 by 650 is a starting point. pack at the end sizes the frame
        // from its contents.
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing event does any work. The other six callbacks are empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // Closing forwards through formInternalFrameClosing to doFormInternalFrameClosing,
                // which closes the convertors and cleans the models.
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

        // The upper panel holds all filter fields and the query and select buttons.
        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        // The two dual labels have no text. They take the top and bottom rows of the upper panel's
        // layout.
        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        // Font style 1 is bold, and all field labels in the upper panel use bold SansSerif at 12
        // points.
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Both doc id labels read Doc Id:, and these texts also serve as the two DOC_ID displays
        // in the collector.
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The first doc id box defaults to = and the second to <=, so filling only the second
        // field acts as an upper bound.
        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        // The second list starts with <=, so its default operator makes the second field an upper
        // bound.
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        // Font style 0 is plain, and the input fields use plain SansSerif while their labels are
        // bold.
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The icon is loaded from a resource path relative to the classpath root, and the same
        // folder supplies the LOV buttons' zoom icon.
        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/iqc/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The click goes through queryButtonActionPerformed to doQueryButtonActionPerformed, the
        // same method the query hot key calls.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        // The date label texts are used as the DOC_DATE displays in the collector.
        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        // The pickers start empty. postInit may fill them according to DEFDATE, and
        // postSetParameters or the doc id listener may clear them.
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        // The status combo is tied to table QCMAS and column STATUS_FLG. postInit adds its
        // charset.
        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("QCMAS");

        // The Select button is created visible here and hidden by customizeUI until selecting mode
        // shows it.
        selectButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectButton.setText("Select");
        selectButton.setMaximumSize(new java.awt.Dimension(100, 23));
        selectButton.setMinimumSize(new java.awt.Dimension(100, 23));
        selectButton.setPreferredSize(new java.awt.Dimension(100, 23));
        selectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectButtonActionPerformed(evt);
            }
        });

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setName("posTypeLabel"); // NOI18N
        locIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Its text decides the location condition: a typed value gives LOC_ID equal to that value,
        // and an empty field falls back to the DOCLOCCONT rule.
        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("uomIdTextField"); // NOI18N
        locIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // The name field cannot be edited and is filled only through the binding from the id
        // field.
        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locNameTextField.setName("uomNameTextField"); // NOI18N

        // Typing a location id fills the read-only name field through a lookup converter.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The location name comes from a converter built by PostQueryFactory for EpLoc_Name.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        // The location LOV uses the list LOCASSIGN and is given locIdTextField as the field for
        // its first value.
        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/iqc/ui/resources/zoom.png"))); // NOI18N
        locIdLovButton.setSpecifiedLovId("LOCASSIGN");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp ID:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("suppIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Its text becomes the value of the SUPP_ID = condition, and setupInputVerifiers checks it
        // against the supplier list.
        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("orgIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("suppNameTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // The binding variable is reused for each following binding, and each binding is added to
        // the group before the variable is reassigned.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The supplier name lookup is limited to the home organisation by adding orgId to its
        // where clause.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Supplier", "suppId", "name") { 
            // The organisation id is read each time this method runs, not captured when the
            // binding is built, so it follows the current home variable.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] { "orgId" });
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] { applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The supplier LOV uses the list SUPPLIER and writes into suppIdTextField.
        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/iqc/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("custIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // This field feeds the USER_ID = condition. It is filled when USERCONT is Y and cleared by
        // typing a doc id or by selecting mode.
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("orgIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("custNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // The user name is looked up through the EpUser_Name converter, the same way as the
        // location name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/iqc/ui/resources/zoom.png"))); // NOI18N
        // The user LOV uses the list USER and writes into userIdTextField.
        userIdLovButton.setSpecifiedLovId("USER");
        userIdLovButton.setTextFieldForValueAtPosition1(userIdTextField);

        // Unlike the other labels, this one gets no size settings here. Its width of 90 comes only
        // from the layout below.
        qcIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        qcIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        qcIdLabel.setText("Qc Id:");

        // The QC id text becomes the value of the QC_ID = condition.
        qcIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        qcNameTextField.setEditable(false);
        qcNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The QC name field is filled through the Qc_Name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, qcIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), qcNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Qc_Name));
        bindingGroup.addBinding(binding);

        qcIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/iqc/ui/resources/zoom.png"))); // NOI18N
        // The QC LOV uses the list QC and writes into qcIdTextField.
        qcIdLovButton.setSpecifiedLovId("QC");
        qcIdLovButton.setTextFieldForValueAtPosition1(qcIdTextField);

        // Horizontally, the panel has a doc id block with its combos, text fields and query
        // button, a dates and status block with Select stacked over the pickers, and a block of
        // the location, supplier, user and QC rows.
        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(selectButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(qcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(qcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(qcNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(qcIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the rows and gaps add up to 4 + 4×23 + 3×2 + 5 = 107 pixels, plus the two
        // label rows, inside the 111 pixels mainPanel gives the upper panel.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(qcIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qcIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qcNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qcIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // Because the split is vertical, the divider sits 350 pixels from the top, and its
        // thickness is 4 pixels.
        splitPane.setDividerLocation(350);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(null);

        qcmasPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        qcmasPanel.setName("qcmasPanel"); // NOI18N

        // The empty default model is a placeholder that postInit replaces.
        qcmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        qcmasScrollPane.setViewportView(qcmasTable);

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The Select All box starts unticked here, and postInit ticks it to match the rows marked
        // after each load.
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // The click is forwarded to doSelectionCheckBoxActionPerformed, which writes CHK_FLG on
        // every row.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // The toolbar, the scrollable table and the Select All box are stacked in that order, and
        // the first two stretch to the panel's width.
        javax.swing.GroupLayout qcmasPanelLayout = new javax.swing.GroupLayout(qcmasPanel);
        qcmasPanel.setLayout(qcmasPanelLayout);
        qcmasPanelLayout.setHorizontalGroup(
            qcmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(qcmasEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(qcmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The scroll pane takes the spare height, starting from 294 pixels, and the check box
        // below it keeps 23.
        qcmasPanelLayout.setVerticalGroup(
            qcmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(qcmasPanelLayout.createSequentialGroup()
                .addComponent(qcmasEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(qcmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // In a vertical split, the left component is drawn on top, so the header panel sits above
        // the lines.
        splitPane.setLeftComponent(qcmasPanel);

        qclinePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // The line panel's preferred height of 100 keeps it small beside the header panel.
        qclinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        getLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        getLineDetailButton.setText("Get Line Detail");
        // The button does not take focus, so pressing it leaves keyboard focus where it was, for
        // example on the header table.
        getLineDetailButton.setFocusable(false);
        // The click calls refreshDetails, which loads lines only when exactly one header is
        // selected.
        getLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        // Auto starts unticked, so lines load only through the button until the user ticks it.
        autoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        autoCheckBox.setText("Auto");
        autoCheckBox.setFocusable(false);

        // This empty model is also replaced in postInit before any cast to EpbTableModel.
        qclineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        qclineScrollPane.setViewportView(qclineTable);

        javax.swing.GroupLayout qclinePanelLayout = new javax.swing.GroupLayout(qclinePanel);
        qclinePanel.setLayout(qclinePanelLayout);
        // The button, the Auto box and the line toolbar share one row above the table, and the
        // toolbar takes the remaining width from 616 pixels.
        qclinePanelLayout.setHorizontalGroup(
            qclinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(qclinePanelLayout.createSequentialGroup()
                .addComponent(getLineDetailButton)
                .addGap(2, 2, 2)
                .addComponent(autoCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(qclineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
            .addComponent(qclineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        // The three controls are centred on one row, and the table fills the height below with no
        // gap.
        qclinePanelLayout.setVerticalGroup(
            qclinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(qclinePanelLayout.createSequentialGroup()
                .addGroup(qclinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(qclineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(qclineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE))
        );

        // As the right component of a vertical split, the line panel is placed below the divider.
        splitPane.setRightComponent(qclinePanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // The upper panel keeps a fixed 111 pixels, and the split pane takes the rest of the
        // height, starting from 508.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only mainPanel, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The bindings take effect only here, after all the text fields have been configured.
        bindingGroup.bind();

        // pack sizes the frame from the preferred sizes set above, overriding the 800 by 650 hint
        // where they differ.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each generated handler only delegates to a do method, so changes belong in those methods.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed(evt);
    }//GEN-LAST:event_queryButtonActionPerformed

    private void selectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectButtonActionPerformed
        doSelectButtonActionPerformed();
    }//GEN-LAST:event_selectButtonActionPerformed

    /**
     * The Get Line Detail button runs the same refreshDetails as the Auto path, so both obey its
     * single-row rule.
     */
    private void getLineDetailButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getLineDetailButtonActionPerformed
        refreshDetails();
    }//GEN-LAST:event_getLineDetailButtonActionPerformed

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormInternalFrameClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * The handler passes no event, because doSelectionCheckBoxActionPerformed reads the box state
     * directly.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JCheckBox autoCheckBox;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    /**
     * Both doc id combo boxes are declared without a type argument, and the collector reads their
     * selection through getSelectedItem().toString().
     */
    public javax.swing.JComboBox docId2ComboBox;
    public javax.swing.JLabel docId2Label;
    public javax.swing.JTextField docId2TextField;
    public javax.swing.JComboBox docIdComboBox;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton getLineDetailButton;
    public javax.swing.JLabel locIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton locIdLovButton;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JTextField locNameTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel qcIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton qcIdLovButton;
    public javax.swing.JTextField qcIdTextField;
    public javax.swing.JTextField qcNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar qclineEpbTableToolBar;
    public javax.swing.JPanel qclinePanel;
    public javax.swing.JScrollPane qclineScrollPane;
    /**
     * After postInit, this table's model is an EpbTableModel, and refreshDetails, the selection
     * listener and closing all cast to it.
     */
    public javax.swing.JTable qclineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar qcmasEpbTableToolBar;
    public javax.swing.JPanel qcmasPanel;
    public javax.swing.JScrollPane qcmasScrollPane;
    /**
     * Every cast to EpbTableModel on this table depends on the model swap in postInit.
     */
    public javax.swing.JTable qcmasTable;
    public javax.swing.JButton queryButton;
    public javax.swing.JButton selectButton;
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JLabel statusFlgLabel;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JLabel userIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton userIdLovButton;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    /**
     * The group holds the four name bindings and is bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
