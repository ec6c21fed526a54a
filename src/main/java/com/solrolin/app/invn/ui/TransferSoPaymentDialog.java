/*
 * Modal Swing dialog that lists SOMAS_PAYMENT rows, joined to their SOMAS headers, that match the
 * customer, currency and tax settings of the Invmas passed in as the "INVMAS" parameter, and
 * copies the ticked rows into that Invmas as new Invline rows. The constructor runs preInit for
 * the home variables, copies the parameters, builds the widgets in initComponents, then runs
 * postInit, which wires the EpbTableModel grid, fills the read-only header fields and adds
 * listeners; each step reads what the one before set. The query button turns those fields plus the
 * date and document-id ranges into SQL, and each finished load resets every row's CHK_FLG to false
 * and re-enables Transfer. Transfer numbers the ticked rows after the Invmas's highest existing
 * line number, saves them in one transaction on an ad hoc connection and closes the dialog;
 * callers read isCancelled, which becomes false only after that commit.
 */
package com.solrolin.app.invn.ui;

import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Runs as an EpbApplication whose view is the dialog itself; its result reaches the caller only
 * through isCancelled and the Invline rows it writes to the database.
 */
public class TransferSoPaymentDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * preInit stores this code as the home app code, and registerParameter later hands it to the
     * grid as APP_CODE, so changing it changes what the table model receives.
     */
    @Override
    public String getAppCode() {
        return "INVN";
    }

    /**
     * Left empty, so parameters reach the dialog only through the constructor; anything passed
     * here later is ignored and customizeUI, getMaxLineNo and the transfer never see it.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * Left empty: the home variables are fixed once by preInit in the constructor and cannot be
     * replaced afterwards through this interface method.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * The dialog is its own view, so the host embeds or shows this same JDialog instance.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns no output map; callers learn whether lines were copied from isCancelled instead.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * Final and filled field by field in preInit, so the same instance is the one read by
     * registerParameter, the customer lookup binding and the SQL org filter.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Private copy of the constructor map; the only key read anywhere in this class is "INVMAS",
     * which must hold an Invmas or the casts in customizeUI, getMaxLineNo and the transfer throw.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Starts true and is set false only right after a successful commit in
     * doTransferButtonActionPerformed, so every other way out of the dialog leaves it true.
     */
    private boolean cancelled = true;

    /**
     * Must run before postInit, because registerParameter and the SQL read charset, org, location,
     * user and app code from the fields set here.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        // A null argument falls back to the shared session values, so the dialog can be opened
        // without a caller-built ApplicationHomeVariable.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {


            // Values are copied one by one rather than keeping the caller's object, so later
            // changes to that object do not reach this dialog.
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // Set in both branches, so the app code is always "INVN" whatever the caller passed.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Wires the grid and the rest of the UI after initComponents has created the widgets; any
     * failure is logged and shown, and the dialog still opens with whatever was set up before the
     * failure.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);


            // After this call the table's model is treated as an EpbTableModel; every later cast
            // of somasPaymentTable.getModel() in this class depends on this step having run first.
            EpbTableModel.intrudeTableWithOnlineDataModel(somasPaymentTable);
            // Declared final so the anonymous DataModelListener below can capture it.
            final EpbTableModel somasPaymentEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            // The toolbar is bound to the same model instance that the query and transfer code
            // read from.
            somasPaymentEpbTableToolBar.registerEpbTableModel(somasPaymentEpbTableModel);
            // Registers the home charset, org, location, app code and user id as named parameters
            // on the grid's model.
            registerParameter(somasPaymentEpbTableModel);

            // Key columns share the line-number formatter; the transfer later strips commas from
            // these values before parsing, so either a plain number or grouped text such as
            // "1,234" still becomes a BigDecimal.
            somasPaymentEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            // Rate and amount columns get their own formatters; CURR_AMT is the column the
            // transfer copies into list and net price.
            somasPaymentEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("REC_CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("REC_HOME_AMT", amountFormattingRenderingConvertor);
            // PAY_DATE gets the date formatter, while PAY_DAY is formatted like a line number.
            somasPaymentEpbTableModel.registerRenderingConvertor("PAY_DATE", dateFormattingRenderingConvertor);
            somasPaymentEpbTableModel.registerRenderingConvertor("PAY_DAY", lineNumberFormattingRenderingConvertor);


            // CHK_FLG is the only column made editable here, so the tick box is the only cell a
            // user can change in this grid.
            somasPaymentEpbTableModel.setColumnEditable("CHK_FLG", true);
            // A JCheckBox editor lets the user toggle CHK_FLG; the transfer reads that column back
            // as a Boolean.
            somasPaymentEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());

            // Attaches a listener with empty bodies to the default Object editor; the listener
            // that reacts to edits is added later in setupListeners.
            somasPaymentTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                @Override
                public void editingCanceled(ChangeEvent e) {
                }

                @Override
                public void editingStopped(ChangeEvent e) {
                }
            });

            // After every load the grid's NULL CHK_FLG placeholder is replaced, so the boolean
            // unboxing in the transfer meets a real value on each queried row.
            somasPaymentEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // Runs when a load finishes: each row is read, CHK_FLG is forced to false and the
                // row is written back, so a fresh query always starts with nothing ticked.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Zero rows means the loop body never runs and nothing is written.
                        for (int i = 0; i < somasPaymentEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = somasPaymentEpbTableModel.getColumnToValueMapping(i);
                            // Puts a Boolean false where the SQL selected NULL AS CHK_FLG.
                            columnToValueMapping.put("CHK_FLG", false);
                            // Writing the modified map back with setRow is what makes the new
                            // value visible to the grid and to later reads.
                            somasPaymentEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                }
            });


            // Title and UI helpers from EpbApplicationUtility run after the grid is wired, using
            // the home variables set in preInit.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);

            // customizeUI needs parameters already copied in by the constructor, since it reads
            // "INVMAS" from them.
            customizeUI();
            // setupListeners must come after the model swap above, because it casts the table's
            // model to EpbTableModel.
            setupListeners();

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);



            // The split pane is the top-level container built in initComponents, holding the query
            // fields above and the grid plus buttons below.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);




        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each value comes from the home variables, so these registrations depend on preInit having
     * run; a failure is logged and shown rather than stopping postInit.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            // Registered under fixed names CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID, one per
            // home variable.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            // Uses the home app code that preInit always sets to this dialog's code.
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies the Invmas header into the read-only fields that the query reads back, so the
     * customer, currency and tax filters always come from the Invmas and not from typing.
     */
    private void customizeUI() {
        try {

            // Without "INVMAS" the fields stay blank; the query then stops at its empty customer
            // id check and runs no SQL.
            Invmas invmas = (parameters.get("INVMAS") == null) ? null : (Invmas) parameters.get("INVMAS");
            if (invmas == null) {
                return;
            }
            // Setting the customer id also drives the READ binding built in initComponents, which
            // looks up a customer name for custNameTextField.
            custIdTextField.setText(invmas.getCustId());
            custNameTextField.setText(invmas.getName());
            currIdTextField.setText(invmas.getCurrId());
            // Rate values go through the shared currency-rate format, so the text shown matches
            // how rates are formatted elsewhere in the session.
            currRateTextField.setText(EpbSharedObjects.getCurrencyRateFormat().format(invmas.getCurrRate()));
            taxIdTextField.setText(invmas.getTaxId());
            taxRateTextField.setText(EpbSharedObjects.getCurrencyRateFormat().format(invmas.getTaxRate()));
            // Ticked only when the tax flag is exactly 'Y'; a null flag or any other character
            // leaves the box clear, and the query then sends TAX_FLG = 'N'.
            taxFlgCheckBox.setSelected(invmas.getTaxFlg() != null && invmas.getTaxFlg().equals(new Character('Y')));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds the edit listener and a listener that re-enables Transfer whenever a grid load ends,
     * whether it finished or was cancelled.
     */
    private void setupListeners() {
        try {


            // Uses the same default Object editor as postInit, so edits to CHK_FLG reach
            // SomasPaymentTableCellEditorListener.
            somasPaymentTable.getDefaultEditor(Object.class).addCellEditorListener(somasPaymentTableCellEditorListener);

            // A DataModelAdapter is used so only the two end-of-work callbacks need bodies.
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    // Restores the button that doQueryButtonActionPerformed disables before
                    // starting a load.
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Runs alongside the listener from postInit that resets CHK_FLG; both react to
                    // the same end-of-load event.
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) somasPaymentTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * A single instance created with the dialog and attached once in setupListeners.
     */
    private final SomasPaymentTableCellEditorListener somasPaymentTableCellEditorListener = new SomasPaymentTableCellEditorListener();

    /**
     * Turns a finished cell edit into a columnUpdated call, but only when the value actually
     * changed.
     */
    private final class SomasPaymentTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingCanceled(ChangeEvent e) {
        }

        /**
         * A failure anywhere here, including a source that is not an EpbCellEditor, is logged and
         * shown instead of leaving the edit half handled.
         */
        @Override
        public void editingStopped(ChangeEvent e) {
            try {


                // The event source is cast to EpbCellEditor, because only that type exposes the
                // model, row, column name and original value used below.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                // The row and column name come from the editor rather than the table selection, so
                // they describe the cell that was edited.
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                // The row's current column map is fetched once and handed to columnUpdated for any
                // follow-up work.
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // Null-aware change test: null to true, true to null, or false to true count as
                // changes; null to null or true to true do not, so unchanged edits never reach
                // columnUpdated.
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || ((originalValue != null && editedValue != null) && (!originalValue.equals(editedValue)))) {
                    // Receives the edited value separately from the row map.
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Shared hook reached from the cell editor listener and from Select All, with the row index,
     * column name and new value; it tests only for CHK_FLG.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object editedValue, Map<String, Object> currentColumnToValueMapping) {
        if ("CHK_FLG".equals(columnName)) {
        }
    }

    /**
     * Builds the SELECT from the header fields and optional ranges and hands it to the grid model,
     * which loads asynchronously and reports back through the DataModelListeners.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // Transfer is disabled while a load runs and re-enabled by the listener from
            // setupListeners when the load ends or is cancelled.
            setButtonEnable(false);
            final EpbTableModel somasPaymentEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            // Clears the grid before the new load so rows from an earlier query are not mixed in.
            somasPaymentEpbTableModel.cleanUp();

            // Customer, currency and tax id come from the read-only fields filled by customizeUI
            // from the Invmas.
            String custId = custIdTextField.getText();
            String currId = currIdTextField.getText();
            String taxId = taxIdTextField.getText();
            // The checkbox becomes a one-letter flag for the TAX_FLG comparison: ticked gives "Y",
            // clear gives "N".
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";
            // Dates are formatted as yyyy-MM-dd so they compare as text with
            // TO_CHAR(B.DOC_DATE,'YYYY-MM-DD'); in that fixed-width form text order equals date
            // order.
            String docDateFrom = dateFromDatePicker.getDate() == null ? "1900-01-01" : new SimpleDateFormat("yyyy-MM-dd").format(dateFromDatePicker.getDate());
            String docDateTo = dateToDatePicker.getDate() == null ? "9999-12-31" : new SimpleDateFormat("yyyy-MM-dd").format(dateToDatePicker.getDate());
            String docIdFrom = docIdTextField.getText();
            String docIdTo = docId2TextField.getText();

            // Each range bound adds its own AND clause only when the user set it, so an empty
            // picker leaves that side of the range open.
            String dateFromClause = dateFromDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') >= '" + docDateFrom + "'";
            String dateToClause = dateToDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') <= '" + docDateTo + "'";
            // quotes are doubled so every value stays inside its SQL literal
            String docFromClause = (docIdFrom == null || "".equals(docIdFrom)) ? "" : " AND B.DOC_ID >= '" + escapeLiteral(docIdFrom) + "'";
            String docToClause = (docIdTo == null || "".equals(docIdTo)) ? "" : " AND B.DOC_ID <= '" + escapeLiteral(docIdTo) + "'";

            // A blank customer id stops here before any SQL is built or run.
            if (custId == null || "".equals(custId)) {
                return;
            }

            // Joins each SOMAS_PAYMENT row to its SOMAS header on MAS_REC_KEY, restricted to the
            // home org, header status E or F, payment status A and the Invmas's customer,
            // currency, tax id and tax flag, ordered by document date, document id then line
            // number. REC_KEY in the grid is the header key and LINE_REC_KEY the payment row's own
            // key; the transfer copies both as source keys.
            String sql =
                    "SELECT NULL AS CHK_FLG, B.DOC_DATE AS DOC_DATE, B.DOC_ID AS DOC_ID, A.LINE_NO AS LINE_NO, A.PAY_DATE AS PAY_DATE, A.TERM_ID AS TERM_ID, A.PAY_DAY AS PAY_DAY, A.CURR_ID AS CURR_ID, A.CURR_RATE AS CURR_RATE, A.CURR_AMT AS CURR_AMT, A.HOME_AMT AS HOME_AMT, A.REC_CURR_AMT AS REC_CURR_AMT, A.REC_HOME_AMT AS REC_HOME_AMT, A.PAY_METHOD AS PAY_METHOD, A.TAX_INV_NO AS TAX_INV_NO, A.REF1 AS REF1, A.REF2 AS REF2, A.REF3 AS REF3, A.REF4 AS REF4, A.REMARK AS REMARK, B.LOC_ID AS LOC_ID, A.MAS_REC_KEY AS REC_KEY, A.REC_KEY AS LINE_REC_KEY FROM SOMAS_PAYMENT A, SOMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND B.ORG_ID = '" + escapeLiteral(applicationHomeVariable.getHomeOrgId()) + "' AND B.STATUS_FLG IN ('E', 'F') AND A.STATUS_FLG = 'A' " + "AND B.CUST_ID = '" + escapeLiteral(custId) + "' AND A.CURR_ID = '" + escapeLiteral(currId) + "' AND B.TAX_ID = '" + escapeLiteral(taxId) + "' AND B.TAX_FLG = '" + taxFlg + "' " + dateFromClause + dateToClause + docFromClause + docToClause + " ORDER BY B.DOC_DATE, B.DOC_ID, A.LINE_NO ASC";
            // Prints the full statement to standard output before it runs.
            System.out.println("----sql:" + sql);

            // The model runs the statement; when it finishes, the listeners reset CHK_FLG and
            // re-enable Transfer.
            somasPaymentEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Doubles each single quote, so O'Neil becomes O''Neil; a null input is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns every ticked grid row into an Invline under the Invmas, saves them all on one ad hoc
     * connection in a single transaction, and disposes the dialog only after the commit.
     */
    private void doTransferButtonActionPerformed() {

        try {
            // Declared outside the inner try so the finally block can release them whatever path
            // is taken.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {

                // A null connection means nothing can be written, so the dialog stays open with
                // cancelled true.
                adHocConnection = Engine.getAdHocConnection();

                // release in the finally block is still reached after this return; with a null
                // connection it does nothing, because instanceof is false for null.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                // Auto-commit is turned off so that either all new lines are committed together or
                // none are.
                adHocConnection.setAutoCommit(false);
                // Without "INVMAS" there is no parent record, so the method returns with nothing
                // written and the dialog stays open.
                Invmas invmas = (parameters.get("INVMAS") == null) ? null : (Invmas) parameters.get("INVMAS");
                if (invmas == null) {
                    return;
                }


                // Kept separate from invlines because the save call takes a list of generic entity
                // objects.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Invline> invlines = new ArrayList<Invline>();

                // The Invmas key becomes both main and master key of every new line, tying the
                // lines to this header.
                BigInteger recKey = invmas.getRecKey().toBigInteger();
                // New line numbers continue after the highest LINE_NO already stored for this
                // Invmas, or after 0 when it has none or the lookup fails.
                Integer maxLineNo = getMaxLineNo().intValue();
                // Counts only ticked rows, so the new line numbers stay contiguous even when
                // unticked rows lie between them.
                Integer count = 0;


                EpbTableModel poslineEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();


                // Walks every grid row in display order, which is the SQL order of document date,
                // document id and line number.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    // An unboxing cast, so a row whose CHK_FLG is null or not a Boolean throws
                    // here and drops into the rollback path below.
                    Boolean checked = (boolean)chkFlg;
                    // Unticked rows are skipped and use up neither a line number nor a count.
                    if (checked) {

                        // Text columns default to an empty string when null, so the concatenations
                        // below never see null for these values.
                        String docId = columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID");
                        String locId = columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID");
                        // Numeric columns are read through toString with commas removed, so a
                        // formatted value such as "12,345" parses as 12345; a null key stays null.
                        BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        BigDecimal srcLineRecKey = columnToValueMapping.get("LINE_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("LINE_REC_KEY").toString().replaceAll(",", ""));
                        BigDecimal lineNo = columnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(columnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
                        // A null amount becomes zero rather than being left out, so each new line
                        // still has a price.
                        BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", ""));
                        
                        // Reference and remark columns are copied unchanged onto the new line,
                        // with null turned into an empty string.
                        String ref1 = columnToValueMapping.get("REF1") == null ? "" : (String) columnToValueMapping.get("REF1");
                        String ref2 = columnToValueMapping.get("REF2") == null ? "" : (String) columnToValueMapping.get("REF2");
                        String ref3 = columnToValueMapping.get("REF3") == null ? "" : (String) columnToValueMapping.get("REF3");
                        String ref4 = columnToValueMapping.get("REF4") == null ? "" : (String) columnToValueMapping.get("REF4");
                        String remark = columnToValueMapping.get("REMARK") == null ? "" : (String) columnToValueMapping.get("REMARK");
                        String termId = columnToValueMapping.get("TERM_ID") == null ? "" : (String) columnToValueMapping.get("TERM_ID");
                        String payMethod = columnToValueMapping.get("PAY_METHOD") == null ? "" : (String) columnToValueMapping.get("PAY_METHOD");
                        String taxInvNo = columnToValueMapping.get("TAX_INV_NO") == null ? "" : (String) columnToValueMapping.get("TAX_INV_NO");
                        
                        // PAY_DATE is cast straight to Date and becomes the line's expected
                        // delivery date.
                        Date payDate = columnToValueMapping.get("PAY_DATE") == null ? null : (Date) columnToValueMapping.get("PAY_DATE");
                        
                        Invline invline = new Invline();
                        // Both main and master keys point at the Invmas being filled.
                        invline.setMainRecKey(recKey);
                        invline.setMasRecKey(recKey);
                        // The temporary key is the negated clock plus row offset: with a clock of
                        // 5000 and row index 2 it is -(5000 + 2 + 1) = -5003, so it is always
                        // negative and differs between rows of one pass.
                        BigDecimal itemRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                        invline.setRecKey(itemRecKey);
                        // Example: a highest existing line of 5 with three ticked rows gives line
                        // numbers 6, 7 and 8.
                        invline.setLineNo(new BigDecimal(maxLineNo + count + 1));
                        // Incremented right after use, so the next ticked row gets the next
                        // number.
                        count++;
                        // Every copied line gets line type 'M' with no stock item, PLU, model or
                        // unit of measure.
                        invline.setLineType(new Character('M'));
                        invline.setStkId(null);
                        invline.setPluId(null);
                        invline.setLineRef(docId + "." + lineNo);
                        // Uses "payMethod/taxInvNo" when either part is non-empty, so a pay method
                        // of CASH with no tax invoice number gives "CASH/"; otherwise it falls
                        // back to "SO Payment Schedule:" plus the same document and line
                        // reference.
                        invline.setName((payMethod != null && !"".equals(payMethod)) || (taxInvNo != null && !"".equals(taxInvNo)) ? payMethod + "/" + taxInvNo : "SO Payment Schedule:" + docId + "." + lineNo);
                        invline.setModel(null);
                        invline.setUom(null);
                        // Quantities and ratio are fixed at one, so with the price set to the
                        // amount the line is worth exactly that amount before discount.
                        invline.setUomQty(BigDecimal.ONE);
                        invline.setUomRatio(BigDecimal.ONE);
                        invline.setStkQty(BigDecimal.ONE);
                        invline.setUomId(null);
                        // List and net price both take the payment row's CURR_AMT.
                        invline.setListPrice(currAmt);
                        invline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                        invline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
                        // Net price equals list price here, even though a default discount is set
                        // just above.
                        invline.setNetPrice(currAmt);
                        invline.setUnitWeight(BigDecimal.ZERO);
                        // The store id is looked up from the home location, not from the source
                        // row's location.
                        invline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
                        invline.setRef1(ref1);
                        invline.setRef2(ref2);
                        invline.setRef3(ref3);
                        invline.setRef4(ref4);
                        invline.setRemark(remark);
                        // Marks the line's source as "SOPAY" and records the source document,
                        // location and both source keys, linking the new line back to the payment
                        // row it came from.
                        invline.setSrcCode("SOPAY");
                        invline.setSrcDocId(docId);
                        invline.setSrcLocId(locId);
                        // The fractional part of each source key is dropped by toBigInteger; a
                        // null key stays null.
                        invline.setSrcRecKey(srcRecKey == null ? null : srcRecKey.toBigInteger());
                        invline.setSrcLineRecKey(srcLineRecKey == null ? null : srcLineRecKey.toBigInteger());
                        // The payment due date of the schedule row is carried over as the expected
                        // delivery date.
                        invline.setExpDlyDate(payDate);


                        invlines.add(invline);
                    }
                }

                // With nothing ticked the method returns before any write, the dialog stays open
                // and cancelled stays true.
                if ((invlines == null || invlines.isEmpty())) {
                    cancelled = true;
                    return;
                }
                // All new lines go into one list so they are saved by a single call.
                entitiesToMerge.addAll(invlines);

       // A false result returns without committing, so nothing is confirmed and the dialog stays
       // open with cancelled true.
       if(!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)){                 cancelled = true;                 return;             }
                // Commits every new line at once; this is the only point where the transfer
                // becomes permanent.
                adHocConnection.commit();
                // The only place cancelled becomes false, so a caller that sees false knows the
                // commit succeeded.
                cancelled = false;

            } catch (Throwable ex) {
                // Any failure in building or saving, including a bad CHK_FLG cast, ends up here,
                // is logged and shown to the user.
                Logger.getLogger(TransferSoPaymentDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Rolls back the uncommitted lines, then returns with cancelled true and without
                // disposing the dialog.
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // Runs on every path out of the inner try, including early returns, so the
                // connection is closed each time.
                release(preparedStatement);
                release(adHocConnection);
            }
            // Reached only after the commit, because every failure path above returns before this
            // line.
            dispose();
        } catch (Throwable throwable) {
            // Catches anything thrown outside the inner try's own handler, such as from the
            // rollback itself.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Finds the highest LINE_NO already stored for the Invmas, so new lines number after it; it
     * returns 0 when there is no Invmas, no lines or any error.
     */
    private BigDecimal getMaxLineNo() {
        try {
            // Reads the same "INVMAS" entry as the transfer, so both use the same header key.
            Invmas invmas = (parameters.get("INVMAS") == null) ? null : (Invmas) parameters.get("INVMAS");
            if (invmas == null) {
                return BigDecimal.ZERO;
            }
            // MAX over the Invmas's lines, with the key passed as a bound parameter.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM INVLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{invmas.getRecKey()}));
            // MAX returns a single NULL when there are no lines, which becomes zero; the cast
            // assumes the driver returns a BigDecimal, and any other type throws and also yields
            // zero.
            BigDecimal maxLineNo = vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
            return maxLineNo;
        } catch (Exception ex) {
            // Errors are swallowed and numbering simply starts after 0.
            return BigDecimal.ZERO;
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection; null or any other type is ignored, and a
     * failing close is logged and shown rather than thrown to the caller.
     */
    private void release(Object resource) {
        try {
            // Statement is tested first, so a PreparedStatement is closed through that branch.
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only the Transfer button is toggled; the query button stays enabled during loads.
     */
    private void setButtonEnable(boolean enable) {
        transferButton.setEnabled(enable);
    }

    /** Creates new form TransferSoPaymentDialog */
    public TransferSoPaymentDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // Modal with the shell frame as owner, so by Swing's modal rules showing it blocks the
        // caller until it is disposed; callers read isCancelled after that.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must come before postInit, which reads the home variables set here.
        preInit(applicationHomeVariable);
        // Copies the caller's entries; a null map makes putAll throw and the dialog is not built.
        this.parameters.putAll(parameters);
        // Creates every widget that postInit and customizeUI use, so it must precede them.
        initComponents();
        // Runs last, once parameters and widgets both exist.
        postInit();
    }

    /**
     * True unless the transfer committed; read by the caller after the modal dialog closes.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Creates and lays out every widget, attaches the button and window listeners, binds the
     * customer name lookup and sizes the dialog.
     */
    private void initComponents() {

        // Holds the customer-name binding so it can be activated with bindingGroup.bind() at the
        // end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        currIdLabel = new javax.swing.JLabel();
        currIdTextField = new javax.swing.JTextField();
        currRateTextField = new javax.swing.JTextField();
        taxIdLabel = new javax.swing.JLabel();
        taxIdTextField = new javax.swing.JTextField();
        taxRateTextField = new javax.swing.JTextField();
        taxFlgCheckBox = new javax.swing.JCheckBox();
        dualLabel2 = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        docId2Label = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdComboBox = new javax.swing.JComboBox<String>();
        docId2ComboBox = new javax.swing.JComboBox<String>();
        docId2TextField = new javax.swing.JTextField();
        docIdTextField = new javax.swing.JTextField();
        queryButton = new javax.swing.JButton();
        lowerPanel = new javax.swing.JPanel();
        somasPaymentPanel = new javax.swing.JPanel();
        somasPaymentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        somasPaymentScrollPane = new javax.swing.JScrollPane();
        somasPaymentTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // The close box does nothing by itself; formWindowClosing below decides what happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Payment Schedule");
        // Repeats the modal flag that the super constructor already set.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider starts at 112, matching the query scroll pane's 112-pixel height in
        // queryPanelLayout.
        verticalSplitPane.setDividerLocation(112);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Preferred sizes here only seed the layout; GroupLayout below stretches the panels.
        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        dualLabel1.setName("dualLabel1"); // NOI18N

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Supp Id:");
        custIdLabel.setName("custIdLabel"); // NOI18N

        // The header fields are read-only; their values come from customizeUI and feed the query's
        // filters.
        custIdTextField.setEditable(false);
        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        custIdTextField.setName("docId2TextField"); // NOI18N
        custIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        custNameTextField.setName("docId2TextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // READ strategy: changes flow one way from custIdTextField's text into custNameTextField,
        // never back.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up the Customer record by custId and shows its name.
        binding.setConverter(new PostQueryConverter("Customer","custId","name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Adds orgId equal to the home org as an extra condition, so the name lookup stays
                // within the user's organisation.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        // The binding takes effect only once bindingGroup.bind() runs at the end of
        // initComponents.
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setName("suppIdLabel"); // NOI18N

        currIdTextField.setEditable(false);
        currIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        currIdTextField.setName("docId2TextField"); // NOI18N
        currIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        currRateTextField.setName("docId2TextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setName("suppIdLabel"); // NOI18N

        taxIdTextField.setEditable(false);
        taxIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        taxIdTextField.setName("docId2TextField"); // NOI18N
        taxIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxRateTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        taxRateTextField.setName("docId2TextField"); // NOI18N
        taxRateTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        taxFlgCheckBox.setToolTipText("Tax Flg");

        dualLabel2.setName("dualLabel1"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // With a DefaultComboBoxModel the first entry starts selected, so this box shows "=" and
        // the second box shows "<=".
        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        // Same three operators in a different order, so the upper-bound box starts at "<=".
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        // The icon is loaded from the classpath; getResource returns null if the file is missing
        // and building the ImageIcon then fails.
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invn/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The query button reaches doQueryButtonActionPerformed through
        // queryButtonActionPerformed.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        // Labels form one 100-pixel column, with document-id operators and fields beside them, and
        // customer, currency and date columns to the right.
        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(taxIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(taxIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxFlgCheckBox))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(currIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(128, Short.MAX_VALUE))
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Rows stack as document id pair, then customer with currency, then tax, each 23 pixels
        // high with 2-pixel gaps, with the date pickers beside the document rows.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(taxIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The query panel sits inside a scroll pane so its fields stay reachable when the divider
        // is dragged up.
        queryJScrollPane.setViewportView(queryJPanel);

        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Query fields go in the top half of the split pane; lowerPanel with the grid and buttons
        // goes in the bottom.
        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        somasPaymentPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // Starts with an empty DefaultTableModel; postInit replaces it with an EpbTableModel
        // before any query runs.
        somasPaymentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        somasPaymentScrollPane.setViewportView(somasPaymentTable);

        javax.swing.GroupLayout somasPaymentPanelLayout = new javax.swing.GroupLayout(somasPaymentPanel);
        somasPaymentPanel.setLayout(somasPaymentPanelLayout);
        somasPaymentPanelLayout.setHorizontalGroup(
            somasPaymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(somasPaymentScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, somasPaymentPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(somasPaymentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        somasPaymentPanelLayout.setVerticalGroup(
            somasPaymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(somasPaymentPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(somasPaymentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(somasPaymentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Transfer reaches doTransferButtonActionPerformed through transferButtonActionPerformed.
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Exit goes through doExitButtonActionPerformed, which sets cancelled to true before
        // disposing.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        // "Select All" ticks or clears CHK_FLG on every loaded row at once.
        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Each click copies the box's new state to all rows in doSelectionCheckBoxActionPerformed.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // Select All is placed on the left, with Transfer and Exit pushed to the right by a
        // stretchable gap.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(somasPaymentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(somasPaymentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The grid and button panel together form the lower half of the split pane.
        verticalSplitPane.setBottomComponent(lowerPanel);
        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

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

        // Activates the customer-name binding once all widgets exist.
        bindingGroup.bind();

        // Sizes the dialog from the preferred sizes of its layout.
        pack();
    }

    /**
     * Disposes without touching cancelled, so closing the window reports whatever value it held,
     * which is true unless a commit already happened.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        dispose();
    }

    /**
     * The buttons' handlers only forward to their do-methods, which hold the logic.
     */
    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    /**
     * Forwards to the exit logic.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doExitButtonActionPerformed();
    }

    /**
     * Forwards to the select-all logic.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

    /**
     * Forwards to the query logic.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

    /**
     * Copies the Select All box's state into CHK_FLG on every row and reports each change through
     * columnUpdated, as a manual edit would.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            // The box's state after the click decides whether every row is ticked or cleared.
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Puts a Boolean, so the transfer's unboxing cast works on these rows.
                columnToValueMapping.put("CHK_FLG", checked);
                // Writing back with setRow makes the change visible in the grid.
                epbTableModel.setRow(i, columnToValueMapping);
                // Both branches make the same columnUpdated call with the new value.
                if (!checked) {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                } else {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                }
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cleans up the grid model, marks the dialog cancelled and closes it; any failure is logged
     * and shown.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) somasPaymentTable.getModel()).cleanUp();

            // Set before dispose so a caller reading isCancelled after the modal dialog returns
            // sees true.
            cancelled = true;
            // Closing the modal dialog releases the caller blocked on showing it.
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables


    private javax.swing.ButtonGroup buttonGroup;
    /**
     * The widget fields are public, so other classes can reach them directly.
     */
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currIdTextField;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JLabel custIdLabel;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custNameTextField;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JComboBox docId2ComboBox;
    public javax.swing.JLabel docId2Label;
    public javax.swing.JTextField docId2TextField;
    public javax.swing.JComboBox docIdComboBox;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton queryButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    public javax.swing.JCheckBox selectionCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar somasPaymentEpbTableToolBar;
    public javax.swing.JPanel somasPaymentPanel;
    public javax.swing.JScrollPane somasPaymentScrollPane;
    /**
     * After postInit its model is an EpbTableModel, which the query, select-all, exit and transfer
     * code all cast to.
     */
    public javax.swing.JTable somasPaymentTable;
    public javax.swing.JCheckBox taxFlgCheckBox;
    public javax.swing.JLabel taxIdLabel;
    public javax.swing.JTextField taxIdTextField;
    public javax.swing.JTextField taxRateTextField;
    /**
     * Enabled and disabled by setButtonEnable around each grid load.
     */
    public javax.swing.JButton transferButton;
    public javax.swing.JSplitPane verticalSplitPane;
    /**
     * Holds the customer-name binding built in initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
