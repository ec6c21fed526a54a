/*
 * Lets the user pick work-order operations and save them as Worptline records under one master row
 * passed in by the caller. The Query button builds SQL over WOOPT joined with WOMAS from the
 * criteria fields. It loads the result into an online table model and leaves out operations that
 * this master already holds in WORPTLINE. The user ticks rows, one by one or with Select All, and
 * may type a non-negative T_QTY. Transfer then turns each ticked row into a Worptline, fills its
 * report unit from ROUTEOPT and persists the whole list in one call. The caller opens the modal
 * dialog and reads isCancelled afterwards to learn whether anything was saved.
 */
package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Worptline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * A modal dialog that also acts as an EpbApplication, so the framework can treat it as an
 * application view. The constructor must call preInit, initComponents and postInit in that order,
 * because each step relies on the state left by the one before.
 */
public class TransferWoDialog extends JDialog implements EpbApplication{

    /**
     * The same text is passed literally as the fallback message when the transfer confirmation is
     * looked up under the key name "MSG_ID_1". Editing this constant alone does not change what
     * the dialog shows.
     */
    public static final String MSG_ID_1 = "Are you sure to transfer the content in this table";

    /**
     * preInit stores this code as the home application code. The transfer confirmation message is
     * also looked up under it, so both places change together.
     */
    @Override
    public String getAppCode() {
        return "WORPTN";
    }

    /**
     * Does nothing with the map. The dialog gets its inputs only through the constructor
     * arguments.
     */
    public void setParameters(Map<String, Object> params) {

    }

    /**
     * Does nothing. The home values are fixed once by preInit during construction and are not
     * replaced afterwards.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {

    }

    /**
     * The dialog itself is the view handed to the framework.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Always returns null. The outcome is reported only through isCancelled.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Fills the dialog's own ApplicationHomeVariable field by copying four values. When no
     * variable is passed in, they come from the shared session objects; otherwise they come from
     * the argument. Values are copied rather than the reference kept, so later changes to the
     * caller's object are not seen. postInit and the organisation-scoped converters built in
     * initComponents read this field, so this must run first.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        if (applicationHomeVariable == null){
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        }else{
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());   
        }
        // Set in both branches, so the home app code is always this dialog's code and never the
        // caller's.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Wires the table to the framework after initComponents has built the components. It sets up
     * rendering and editing rules, resets tick marks after each query, scopes the lookup buttons
     * to the home organisation and location, and finally installs the listeners.
     */
    private void postInit(){
        try{
            //creates all the formating rendering convertor
            FormattingRenderingConvertor lineNoFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);

            //turn to online data model
            EpbTableModel.intrudeTableWithOnlineDataModel(wooptTable);
            // The cast only succeeds because the call just above has replaced the empty
            // DefaultTableModel that initComponents installed. Every other cast of wooptTable's
            // model in this class relies on postInit having reached this point.
            final EpbTableModel epbTableModel = (EpbTableModel)wooptTable.getModel();
            // Links the toolbar to the same model, so toolbar actions work on the rows the query
            // loads.
            wooptEpbTableToolBar.registerEpbTableModel(epbTableModel);
            // Registers the home charset, organisation, location, app code and user under fixed
            // names on the table model.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            // OPT_TYPE is shown through the system-constant convertor for WOOPT.OPT_TYPE rather
            // than as its raw stored value.
            epbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WOOPT", "OPT_TYPE"));
            // The record keys and DURATION share the line-number formatter. Dates share the date
            // formatter and all quantity columns share the quantity formatter.
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DURATION", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("T_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPEN_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COMP_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HOLD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REWORK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNoFormattingRenderingConvertor);

            // Makes every cell read-only first, then reopens only the tick column and the transfer
            // quantity. Those two are the only values the user changes before transferring.
            epbTableModel.setCellEditable(false);
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.setColumnEditable("T_QTY", true);
            // T_QTY is edited through the shared AssignedQtyEditor, which refuses negative and
            // non-numeric input.
            epbTableModel.registerEditorComponent("T_QTY", assignedQtyEditor);
            // A plain JCheckBox edits CHK_FLG, so ticking a row stores a Boolean in the row map.
            // The transfer step casts that value to Boolean.
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // Both callbacks are empty, so finishing or cancelling an edit has no extra effect
            // here.
            wooptTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingStopped(ChangeEvent e) {
               
                }

                public void editingCanceled(ChangeEvent e) {
                }
            });
            // Of the model events, only the end of a load does anything. The other callbacks are
            // left empty.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // After each load finishes, sets CHK_FLG to false on every row. The query selects
                // NULL for that column, so this gives the checkbox editor a Boolean to show. Every
                // freshly loaded row therefore starts unticked, whatever state the Select All box
                // is in.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try{
                        for(int i = 0; i < epbTableModel.getRowCount(); i++){
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    }catch(Throwable throwable){
                        // A failure on one row stops the loop there. Rows before it are already
                        // reset and rows after it keep the NULL flag, which the transfer treats as
                        // unticked.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }                        
                }
            });
            // Each lookup button is given the home charset, organisation and location, so the
            // choices it offers match the organisation that the query filters on.
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            optId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The collector button is scoped the same way. initComponents sets only its lookup id.
            optIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Applies the framework title, column control, per-user UI properties and
            // script-generation support to this dialog.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            //Custom code here
            customizeUI();

            // Must run after the lookup and collector buttons exist, because it wraps the
            // collector button's existing listener.
            setupListeners();

        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds two behaviours. The date range follows whether a document id has been typed, and the
     * single operation-id fields follow whether the collector holds a selection.
     */
    private void setupListeners(){
        try{
                    // One listener instance serves both document-id fields. Every insert, remove
                    // or attribute change in either field re-runs the same date rule.
                    DocumentListener documentListener = new DocumentListener(){
                        public void insertUpdate(DocumentEvent e) {
                            action();
                        }
                        public void removeUpdate(DocumentEvent e) {
                            action();
                        }
                        public void changedUpdate(DocumentEvent e) {
                            action();
                        }

                        // The two checks can both fire on the same keystroke. With both fields
                        // empty, the first sets Date From to today and clears Date To, and the
                        // second does not apply. With "W1" in one field and the other empty, the
                        // first sets today and the second immediately clears both dates. So any
                        // typed document id leaves the date range blank, and clearing both fields
                        // restores today as the start date.
                        private void action(){
                                if(docIdTextField.getText() == null || docIdTextField.getText().length() == 0 ||
                                    docId2TextField.getText() == null || docId2TextField.getText().length() == 0){
                                    dateFromDatePicker.setDate(new java.util.Date());
                                    dateToDatePicker.setDate(null);
                                }
                                if(docIdTextField.getText() != null && docIdTextField.getText().length() != 0 ||
                                    docId2TextField.getText() != null && docId2TextField.getText().length() != 0){
                                    dateFromDatePicker.setDate(null);
                                    dateToDatePicker.setDate(null);
                                }
                
                        }

                    };
                    // The same listener on both documents keeps the rule symmetric, so typing in
                    // either field has the same effect.
                    docIdTextField.getDocument().addDocumentListener(documentListener);
                    docId2TextField.getDocument().addDocumentListener(documentListener);




            // initComponents adds no listener to this button, so index 0 must be one the button
            // class installs on itself. If there were none, the index would throw here, and the
            // catch below would report it.
            final ActionListener optIdCollectorButtonActionListener = optIdCollectorButton.getActionListeners()[0];
            // The original listener is removed and then called from inside the wrapper. This fixes
            // the order: the collector updates its selection first, and only then is the selection
            // read.
            optIdCollectorButton.removeActionListener(optIdCollectorButtonActionListener);

            optIdCollectorButton.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    optIdCollectorButtonActionListener.actionPerformed(e);
                    // The single operation-id fields are enabled only while the collector holds no
                    // records. The query uses the collector's IN clause in place of those fields
                    // whenever it is present, so disabling them matches what the query will
                    // actually use.
                    boolean enable = optIdCollectorButton.getSelectedRecords() == null || optIdCollectorButton.getSelectedRecords().isEmpty();
                    optIdComboBox.setEnabled(enable);
                    optId2ComboBox.setEnabled(enable);
                    optIdTextField.setEnabled(enable);
                    optId2TextField.setEnabled(enable);
                    optNameTextField.setEnabled(enable);
                    optName2TextField.setEnabled(enable);
                    optIdLovButton.setEnabled(enable);
                    optId2LovButton.setEnabled(enable);
                }
            });
            
        }catch(Throwable throwable){
            // Errors while wiring listeners are logged and shown. Listeners attached before the
            // failure stay in place.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }





    }


    /**
     * Empty hook called from postInit just before setupListeners.
     */
    private void customizeUI(){




    }

    // doubles single quotes so the value stays inside its SQL literal
    private static String escapeSqlLiteral(String value){
        // Null passes through unchanged. For example, O'B becomes O''B, so the value stays one
        // literal inside the quoted strings that doQueryButtonActionPerformed builds.
        return value == null? null : value.replace("'", "''");
    }

    /**
     * Builds a filter from the criteria fields, appends it to a fixed select over WOOPT (A) and
     * WOMAS (B), and hands the SQL to the table model. Every filter is added as " AND ..." after
     * the fixed WHERE conditions, so the order in which filters are appended does not change the
     * result.
     */
    private void doQueryButtonActionPerformed(){
        try{
            // Reads the master REC_KEY from the caller's row map as a BigDecimal. A value of
            // another type fails the cast, and the catch below reports it.
            BigDecimal recKey = masColumnToValueMapping.get("REC_KEY") == null? null : (BigDecimal)masColumnToValueMapping.get("REC_KEY");
            EpbTableModel epbTableModel = (EpbTableModel)wooptTable.getModel();
            String sql = "";
            String addClause = "";

            // Every free-text value goes through escapeSqlLiteral before it is placed between
            // quotes.
            String docId = escapeSqlLiteral(docIdTextField.getText());
            String docId2 = escapeSqlLiteral(docId2TextField.getText());
            // Dates become zero-padded yyyy-MM-dd text, so comparing strings gives the same order
            // as comparing dates. The SQL formats DOC_DATE the same way with TO_CHAR.
            String dateFrom = dateFromDatePicker.getDate() == null? null : new SimpleDateFormat("yyyy-MM-dd").format(dateFromDatePicker.getDate());
            String dateTo = dateToDatePicker.getDate() == null? null : new SimpleDateFormat("yyyy-MM-dd").format(dateToDatePicker.getDate());;
            String stkId = escapeSqlLiteral(stkIdTextField.getText());
            String stkId2 = escapeSqlLiteral(stkId2TextField.getText());
            String projId = escapeSqlLiteral(projIdTextField.getText());
            // A non-empty value here is a ready-made IN condition from the collector's selected
            // operation ids.
            String optIdInClause = optIdCollectorButton.getSelectedKeysInClause();
            String optId = escapeSqlLiteral(optIdTextField.getText());
            String optId2 = escapeSqlLiteral(optId2TextField.getText());

            // Without a master key nothing is queried. The table keeps whatever it showed before.
            if (recKey == null){
                return;
            }

            // The comparison operator comes from the matching combo box. Choosing ">=" and typing
            // W100 appends " AND B.DOC_ID >= 'W100'". Filling both document-id rows gives two
            // conditions that together bound the range.
            if (docId != null && !"".equals(docId)){
                addClause = addClause + " AND B.DOC_ID " + docIdComboBox.getSelectedItem().toString() + " '" + docId + "'";
            }

            if (docId2 != null && !"".equals(docId2)){
                addClause = addClause + " AND B.DOC_ID " + docId2ComboBox.getSelectedItem().toString() + " '" + docId2 + "'";
            }
            
            // Both date bounds are inclusive. With only Date From set, which is the default when
            // no document id is typed, every document from that day onward matches.
            if (dateFrom != null && !"".equals(dateFrom)){
                addClause = addClause + " AND TO_CHAR(B.DOC_DATE, 'yyyy-MM-dd') >= '" + dateFrom + "'";
            }

            if (dateTo != null && !"".equals(dateTo)){
                addClause = addClause + " AND TO_CHAR(B.DOC_DATE, 'yyyy-MM-dd') <= '" + dateTo + "'";
            }

            // When LIKE is chosen, the text is used exactly as typed. The user must supply any
            // wildcards, because the code adds none.
            if (stkId != null && !"".equals(stkId)){
                addClause = addClause + " AND B.STK_ID " + stkIdComboBox.getSelectedItem().toString() + " '" + stkId + "'";
            }

            if (stkId2 != null && !"".equals(stkId2)){
                addClause = addClause + " AND B.STK_ID " + stkId2ComboBox.getSelectedItem().toString() + " '" + stkId2 + "'";
            }

            // The project id has no operator choice and always matches exactly.
            if (projId != null && !"".equals(projId)){
                addClause = addClause + " AND B.PROJ_ID = '" + projId + "'";
            }

            // A collector selection takes priority over the two operation-id fields, which are
            // then ignored entirely. The "A." prefix applies the IN condition to the WOOPT alias.
            if (optIdInClause != null && optIdInClause.length() != 0){
                addClause = addClause + " AND A." + optIdInClause;
            }else{

                if (optId != null && !"".equals(optId)){
                    addClause = addClause + " AND A.OPT_ID " + optIdComboBox.getSelectedItem().toString() + " '" + optId + "'";
                }

                if (optId2 != null && !"".equals(optId2)){
                    addClause = addClause + " AND A.OPT_ID " + optId2ComboBox.getSelectedItem().toString() + " '" + optId2 + "'";
                }
            }

            // Always appended, so the filter is never empty. It hides operations already recorded
            // in WORPTLINE for this master, so rows transferred before are not offered again on a
            // later query.
            addClause = addClause +
                    " AND A.REC_KEY NOT IN (SELECT OPT_REC_KEY FROM WORPTLINE WHERE MAS_REC_KEY = " +
                    recKey +
                    ")";


            // Selects NULL as CHK_FLG and 0 as T_QTY to create the two editable columns. Rows are
            // limited to the home organisation and to work orders whose STATUS_FLG is 'E'. The
            // trailing space after ('E') separates the fixed conditions from the appended filter,
            // which starts with a space of its own. Results are ordered by document id and then
            // operation number.
            sql="SELECT " +
                    "NULL AS CHK_FLG, " +
                    "B.DOC_ID AS DOC_ID, B.DOC_DATE AS DOC_DATE, B.STK_ID AS STK_ID, " +
                    "A.OPT_NO AS OPT_NO, A.PRE_OPT_NO AS PRE_OPT_NO, A.OPT_ID AS OPT_ID, 0 AS T_QTY," +
                    "A.DESCRIPTION AS DESCRIPTION, " +
                    "A.START_DATE AS START_DATE, A.END_DATE AS END_DATE, A.DURATION AS DURATION, " +
                    "A.OPEN_QTY AS OPEN_QTY, A.COMP_QTY AS COMP_QTY, A.HOLD_QTY AS HOLD_QTY, A.BAD_QTY AS BAD_QTY, " +
                    "A.REWORK_QTY AS REWORK_QTY, A.TRN_QTY AS TRN_QTY, A.OPT_TYPE AS OPT_TYPE, " +
                    "A.REF1 AS REF1, A.REF2 AS REF2, A.REF3 AS REF3, A.REF4 AS REF4, A.REMARK AS REMARK, " +
                    "B.REC_KEY AS WO_REC_KEY, B.WO_TYPE AS WO_TYPE, " +
                    "A.MAIN_REC_KEY AS MAIN_REC_KEY, A.MAS_REC_KEY AS MAS_REC_KEY, A.REC_KEY AS REC_KEY " +
                    "FROM WOOPT A, WOMAS B " +
                    "WHERE B.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND " +
                    "A.MAS_REC_KEY = B.REC_KEY AND B.STATUS_FLG IN ('E') " +addClause +
                    "ORDER BY " +
                    " B.DOC_ID, A.OPT_NO ASC ";
            System.out.println("---------------sql:" + sql);
            // When the model reports that the load is done, the listener from postInit resets
            // every CHK_FLG to false.
            epbTableModel.query(sql);


        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks for confirmation, builds one Worptline for each ticked row, looks up each line's report
     * unit, and then persists all lines together before closing. An exception anywhere is caught
     * below, and the dialog stays open with cancelled unchanged.
     */
    private void doTransferButtonActionPerformed(){
        try{

                    // Reads the setting through a copy of the home values with the app code forced
                    // to WORPTN, so the dialog's own field is left untouched.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode("WORPTN");
                    String deftrngoodqtySetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFTRNGOODQTY");
                    // A missing setting counts as "Y".
                    deftrngoodqtySetting = deftrngoodqtySetting == null? "Y" : deftrngoodqtySetting;


            // The message is looked up in the home charset under this class's simple name and
            // "MSG_ID_1", with the literal text as the fallback.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to transfer the content in this table", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);

            // Any answer other than Yes, including closing the prompt, returns before anything is
            // built or saved. The dialog stays open.
            if (decision != JOptionPane.YES_OPTION){
                return;
            }

            // The same master key becomes both the main and the master key of every line built
            // below.
            BigDecimal recKey = masColumnToValueMapping.get("REC_KEY") == null? null : (BigDecimal)masColumnToValueMapping.get("REC_KEY");
            // Read once per transfer. It is the base for the temporary keys given to each line.
            long recKeyInit = System.currentTimeMillis();
            int j = 0;
            List<Worptline> worptlines = new ArrayList<Worptline>();
            EpbTableModel epbTableModel = (EpbTableModel)wooptTable.getModel();
            // Walks every row but builds a line only for rows whose CHK_FLG is true.
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A missing flag counts as unticked. Rows from a load that failed part-way are
                // therefore skipped.
                java.lang.Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null? false : (java.lang.Boolean)columnToValueMapping.get("CHK_FLG");
                if (chkFlg){
                    // A missing stock id becomes an empty string, while a missing operation id
                    // stays null. The null operation id later decides the report-unit branch.
                    String stkId = columnToValueMapping.get("STK_ID") == null? "" : (String)columnToValueMapping.get("STK_ID");
                    String optId = columnToValueMapping.get("OPT_ID") == null? null : (String)columnToValueMapping.get("OPT_ID");
                    Worptline worptline = new Worptline();
                    worptline.setMainRecKey(recKey.toBigInteger());
                    worptline.setMasRecKey(recKey.toBigInteger());
                    // j counts ticked rows only, so the keys are consecutive. With a start value
                    // of 5000, three ticked rows get -5000, -5001 and -5002, which keeps them
                    // distinct within one transfer.
                    worptline.setRecKey(new BigDecimal((recKeyInit * -1) - j));       //use Temporary Negative REC_KEY for temporary persist
                    j++;
                    worptline.setOptNo(columnToValueMapping.get("OPT_NO") == null? null : (String)columnToValueMapping.get("OPT_NO"));
                    worptline.setStkId(stkId);
                    worptline.setOptId(optId);
                    worptline.setDescription(columnToValueMapping.get("DESCRIPTION") == null? null : (String)columnToValueMapping.get("DESCRIPTION"));
                    // OPT_TYPE may arrive as a String or as a Character. A String contributes its
                    // first character, so "A" becomes 'A'.
                    worptline.setOptType(columnToValueMapping.get("OPT_TYPE") == null? null : (columnToValueMapping.get("OPT_TYPE") instanceof String? columnToValueMapping.get("OPT_TYPE").toString().charAt(0) : (Character)columnToValueMapping.get("OPT_TYPE")));
                    // The WOOPT row's REC_KEY becomes the line's operation key, as either
                    // BigDecimal or BigInteger. The query's NOT IN subquery checks this stored
                    // key, which is how transferred operations drop out of later queries.
                    worptline.setOptRecKey(columnToValueMapping.get("REC_KEY") == null? null : (columnToValueMapping.get("REC_KEY") instanceof BigDecimal? ((BigDecimal)columnToValueMapping.get("REC_KEY")).toBigInteger() : (java.math.BigInteger)columnToValueMapping.get("REC_KEY")));
                    // Every line created in one transfer is stamped with the current time.
                    worptline.setActionDate(new java.util.Date());
                    // Copies the operation's recorded BAD_QTY, or zero when it is null.
                    worptline.setBadQty(columnToValueMapping.get("BAD_QTY") == null? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("BAD_QTY"));
                    // With the setting at "Y", the good quantity is zero whatever was typed. Any
                    // other value uses the edited T_QTY, which starts at 0 from the query. For
                    // example, T_QTY 12 saves 12 with "N" and 0 with "Y".
                    worptline.setGoodQty("Y".equals(deftrngoodqtySetting)? BigDecimal.ZERO : (columnToValueMapping.get("T_QTY") == null? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("T_QTY")));
                    // Repair quantity and hours used always start at zero.
                    worptline.setRepairQty(BigDecimal.ZERO);
                    worptline.setHrsUsed(BigDecimal.ZERO);
                    // Copies the work order's document id and key from the WOMAS columns of the
                    // row.
                    worptline.setWoDocId(columnToValueMapping.get("DOC_ID") == null? null : (String)columnToValueMapping.get("DOC_ID"));
                    worptline.setWoRecKey(columnToValueMapping.get("WO_REC_KEY") == null? null : (columnToValueMapping.get("WO_REC_KEY") instanceof BigDecimal? ((BigDecimal)columnToValueMapping.get("WO_REC_KEY")).toBigInteger() : (java.math.BigInteger)columnToValueMapping.get("WO_REC_KEY")));
                    // WO_TYPE is read the same way as OPT_TYPE: first character of a String, or
                    // the Character as it is.
                    worptline.setWoType(columnToValueMapping.get("WO_TYPE") == null? null : (columnToValueMapping.get("WO_TYPE") instanceof String? columnToValueMapping.get("WO_TYPE").toString().charAt(0) : (Character)columnToValueMapping.get("WO_TYPE")));
                    worptline.setRef1(columnToValueMapping.get("REF1") == null? null : (String)columnToValueMapping.get("REF1"));
                    worptline.setRef2(columnToValueMapping.get("REF2") == null? null : (String)columnToValueMapping.get("REF2"));
                    worptline.setRef3(columnToValueMapping.get("REF3") == null? null : (String)columnToValueMapping.get("REF3"));
                    worptline.setRef4(columnToValueMapping.get("REF4") == null? null : (String)columnToValueMapping.get("REF4"));
                    worptline.setRemark(columnToValueMapping.get("REMARK") == null? null : (String)columnToValueMapping.get("REMARK"));
                    
                    //assign uom and ratio



                        String optNo = columnToValueMapping.get("OPT_NO") == null? null : (String)columnToValueMapping.get("OPT_NO");
                        // Read again as BigDecimal so it can be passed as the parameter of the
                        // WOMAS lookup below.
                        BigDecimal woRecKey = columnToValueMapping.get("WO_REC_KEY") == null? null : (BigDecimal)columnToValueMapping.get("WO_REC_KEY");


                        // The report unit is looked up only when both an operation id and a
                        // work-order key are present. Otherwise the line gets no unit and a ratio
                        // of one.
                        if (optId != null && !"".equals(optId) && woRecKey != null){


                            // Loads the work order only to obtain its route id for the ROUTEOPT
                            // lookup.
                            Womas womas = (Womas)EpbApplicationUtility.getSingleEntityBeanResult(Womas.class, "SELECT * FROM WOMAS WHERE REC_KEY  = ? ", Arrays.asList(new Object[]{woRecKey}));
                            // When the work order is not found, neither branch runs. The unit and
                            // ratio are then left as the new Worptline holds them, because this
                            // code does not set them.
                            if (womas != null){
                                // The unit comes from the route operation that matches this
                                // operation number, operation id and the work order's route.
                                Routeopt routeopt = (Routeopt)EpbApplicationUtility.getSingleEntityBeanResult(Routeopt.class, "SELECT * FROM ROUTEOPT WHERE OPT_NO = ? AND OPT_ID = ? AND ROUTE_ID = ?", Arrays.asList(new Object[]{optNo, optId, womas.getRouteId()}));
System.out.println("opt no = " + optNo);
System.out.println("opt id = " + optId);
System.out.println("routeId = " + womas.getRouteId());
                                if (routeopt != null){
                                    worptline.setRptUomId(routeopt.getRptUomId());
                                    worptline.setRptUomRatio(routeopt.getRptUomRatio());
                                    System.out.println("RPT_UOM_ID = " + routeopt.getRptUomId());
                                }else{
                                    worptline.setRptUomId(null);
                                    worptline.setRptUomRatio(BigDecimal.ONE);
                                }
                            }
                        }else{
                                worptline.setRptUomId(null);
                                worptline.setRptUomRatio(BigDecimal.ONE);
                        }

                    

                    // Added only after every field, including the unit, has been filled.
                    worptlines.add(worptline);
                }
            }
            // When no row is ticked, nothing is saved and the dialog closes as cancelled.
            if (worptlines.isEmpty()){
                this.cancelled = true;
                dispose();
            }else{
                // All lines are saved in one call, and cancelled becomes false only after that
                // call returns. If the save throws, the catch keeps the dialog open, and
                // isCancelled still reports what it did before.
                EpbApplicationUtility.persistEntityBeanWithRecKey(worptlines);
                this.cancelled = false;
                dispose();
            }


        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes the Select All box's current state into every row's CHK_FLG, so unticking it clears
     * all rows. Rows loaded later start unticked regardless of the box.
     */
    private void doSelectionCheckBoxActionPerformed(){
        try{
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel)wooptTable.getModel();
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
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
     * Exiting releases the table model and marks the dialog as cancelled before disposing it.
     * Closing the window does neither.
     */
    private void doExitButtonActionPerformed(){
        try{
            ((EpbTableModel)wooptTable.getModel()).cleanUp();
            this.cancelled = true;
            dispose();
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }

    /**
     * The T_QTY cell editor. It accepts a value only when the base NumberTextField check passes
     * and the trimmed text parses as a non-negative BigDecimal. For example, "3.5" and "0" pass,
     * while "-1" and "abc" fail.
     */
    private final class AssignedQtyEditor extends NumberTextField{

        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (defaultResult == false) return false;
                String text = getText();

                BigDecimal tQty;
                try {
                    tQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                // ZERO.compareTo(tQty) is positive exactly when tQty is below zero, so only
                // negative values are rejected here.
                if (BigDecimal.ZERO.compareTo(tQty) > 0){
                    return false;
                }
                return true;

            } catch (Throwable throwable) {
                // Any unexpected error is logged and shown, and the value is rejected.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }

    }
    /**
     * Owned by the dialog and filled by preInit. The lookup buttons, table parameters and
     * organisation filters all read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The caller's master row. Only its REC_KEY is read, by both the query and the transfer.
     */
    private final Map<String, Object> masColumnToValueMapping;
    /**
     * Starts true and becomes false only after a successful save, so every other way out of the
     * dialog reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * Created by a field initializer, so it already exists when the constructor calls postInit to
     * register it.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();

    /** Creates new form TransferWoDialog */
    public TransferWoDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        // The dialog is owned by the shared shell frame and is modal. preInit must come before
        // initComponents, whose organisation-scoped converters read applicationHomeVariable.
        // postInit must come after it, because it configures the components it creates.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.masColumnToValueMapping = columnToValueMapping;
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after the modal dialog has closed. It returns false only when a transfer
     * saved at least one line.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Collects the read-only bindings that show names next to the id fields. They take effect
        // only when bind is called at the end of this method.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        queryButton = new JButton();
        docIdLabel = new JLabel();
        // Each comparison combo supplies the SQL operator for its row, and its first item is the
        // default. The first document-id row starts at "=" and the second at "<=".
        docIdComboBox = new JComboBox<String>();
        docIdTextField = new JTextField();
        dateFromLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        dateToLabel = new JLabel();
        docId2TextField = new JTextField();
        docId2ComboBox = new JComboBox<String>();
        docId2Label = new JLabel();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox<String>();
        stkId2Label = new JLabel();
        stkId2ComboBox = new JComboBox<String>();
        stkId2TextField = new JTextField();
        stkIdTextField = new JTextField();
        stkName2TextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        optIdLabel = new JLabel();
        optIdComboBox = new JComboBox<String>();
        optIdTextField = new JTextField();
        optNameTextField = new JTextField();
        optIdLovButton = new GeneralLovButton();
        optId2LovButton = new GeneralLovButton();
        optName2TextField = new JTextField();
        optId2TextField = new JTextField();
        optId2ComboBox = new JComboBox<String>();
        optId2Label = new JLabel();
        optIdCollectorButton = new GeneralCollectorButton();
        tablePanel = new JPanel();
        wooptEpbTableToolBar = new EpbTableToolBar();
        wooptScrollPane = new JScrollPane();
        wooptTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // The close box does not close the window by itself. The window listener below disposes it
        // without releasing the table model or changing cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From GR");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        // Query runs doQueryButtonActionPerformed, which does nothing until the master row has a
        // REC_KEY.
        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(11);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Document ids offer no LIKE, unlike the stock and operation rows.
        docIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        dateFromLabel.setFont(new Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(11);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        dateToLabel.setFont(new Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(11);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        docId2TextField.setFont(new Font("SansSerif", 0, 12));
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docId2Label.setFont(new Font("SansSerif", 1, 12));
        docId2Label.setHorizontalAlignment(11);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(11);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("dateToLabel"); // NOI18N

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setName("projNameTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // One-way binding. Whenever the project id text changes, the converter's lookup fills the
        // read-only name field beside it, and nothing flows back.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png")));
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(11);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // Stock id rows add LIKE to the operators. The first row defaults to "=" and the second to
        // "<=".
        stkIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(11);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        stkId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png")));
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png")));
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        optIdLabel.setFont(new Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(11);
        optIdLabel.setText("Opt Id:");
        optIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setName("stkIdLabel"); // NOI18N
        optIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        optIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        optIdComboBox.setName("stkIdComboBox"); // NOI18N

        optIdTextField.setFont(new Font("SansSerif", 0, 12));
        optIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        optIdTextField.setName("stkIdTextField"); // NOI18N
        optIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", 0, 12));
        optNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        optNameTextField.setName("accIdTextField"); // NOI18N
        optNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, optIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Operation names are looked up with an extra organisation filter taken from the home
        // values each time the converter refreshes its conditions.
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        optIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png")));
        optIdLovButton.setSpecifiedLovId("OPTMAS");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        optId2LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png")));
        optId2LovButton.setSpecifiedLovId("OPTMAS");
        optId2LovButton.setTextFieldForValueAtPosition1(optId2TextField);

        optName2TextField.setEditable(false);
        optName2TextField.setFont(new Font("SansSerif", 0, 12));
        optName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        optName2TextField.setName("accId2TextField"); // NOI18N
        optName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, optId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        optId2TextField.setFont(new Font("SansSerif", 0, 12));
        optId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        optId2TextField.setName("stkId2TextField"); // NOI18N
        optId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        optId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        optId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        optId2Label.setFont(new Font("SansSerif", 1, 12));
        optId2Label.setHorizontalAlignment(11);
        optId2Label.setText("Opt Id:");
        optId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        optId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        optId2Label.setName("stkId2Label"); // NOI18N
        optId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        // Only the lookup id is set here. Charset, organisation and location are set in postInit,
        // and the click behaviour is wrapped in setupListeners.
        optIdCollectorButton.setSpecifiedLovId("OPTMAS");

        // Arranges the criteria in two blocks of columns: document and stock rows on the left,
        // then dates, project and operation rows on the right. The empty full-width labels sit at
        // the top and bottom of the panel.
        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                    .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                            .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                .addGap(1, 1, 1)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(optId2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(optId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                                .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                                .addComponent(optId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(optName2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addGap(1, 1, 1)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(optId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(optIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(optId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The table panel takes the extra height when the dialog grows, as set in the main layout
        // below.
        tablePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // An empty placeholder model. postInit replaces it with the online EpbTableModel that all
        // later code casts to.
        wooptTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        wooptScrollPane.setViewportView(wooptTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wooptScrollPane, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(wooptEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(wooptEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(wooptScrollPane, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        // Transfer runs doTransferButtonActionPerformed, which asks for confirmation before saving
        // anything.
        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setToolTipText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        // Select All applies its state to every row currently loaded.
        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // The Select All box sits at the left, and Transfer and Exit sit at the right, with a
        // stretchable gap between them.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 527, Short.MAX_VALUE)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // Stacks criteria, table and buttons from top to bottom. Only the table panel grows with
        // the dialog.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Must come after every binding has been added to the group, because bindings added later
        // would not be active.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes that the layouts above declare.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Releases the window only. cancelled keeps its value, which is true unless a save has already
     * succeeded.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * The form handlers only delegate. The do* methods hold the logic and catch their own errors.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JPanel criteriaPanel;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JComboBox<String> docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox<String> docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    /**
     * These four labels have no text. They serve only as full-width rows at the top and bottom of
     * the criteria and button panels.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel mainPanel;
    public JComboBox<String> optId2ComboBox;
    public JLabel optId2Label;
    public GeneralLovButton optId2LovButton;
    public JTextField optId2TextField;
    /**
     * Private, unlike the other components. setupListeners replaces its first action listener with
     * a wrapper that also toggles the single operation-id fields.
     */
    private GeneralCollectorButton optIdCollectorButton;
    public JComboBox<String> optIdComboBox;
    public JLabel optIdLabel;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField optName2TextField;
    public JTextField optNameTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JButton queryButton;
    public JCheckBox selectionCheckBox;
    public JComboBox<String> stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    public JComboBox<String> stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JPanel tablePanel;
    public JButton transferButton;
    public EpbTableToolBar wooptEpbTableToolBar;
    public JScrollPane wooptScrollPane;
    /**
     * Its model is an EpbTableModel only after postInit has run. Before that, the casts in the do*
     * methods would fail.
     */
    public JTable wooptTable;
    /**
     * Holds the name-display bindings created and bound in initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
