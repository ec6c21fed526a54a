/*
 * Shows one customer's open receivable position and opens the documents behind it. A customer
 * query empties the summary and notes tables, then fills the info panel from CUSTOMER and from an
 * ageing web service whose results arrive as local TMP_ARAP rows. It then loads the summary grid
 * from ARAPDTL and the notes from CUSTOMER_NOTE, and reloads the selected tab. Selecting a summary
 * row empties the detail table, and a double-click loads that row's ARAPDTL lines. Each
 * outstanding-document tab queries its table and recomputes its qty and net totals the first time
 * it is shown after a customer query. Double-clicking a detail or outstanding row opens its source
 * application.
 */
package com.solrolin.app.arageenq.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.TmpArap;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.arageenq.internal.ArapdtlSumRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Internal-frame enquiry for one customer's open receivable items. A summary grid grouped by year,
 * period, currency and control account sits on the left. Tabs on the right hold line detail,
 * outstanding quotations, SO, DP and DN documents, and customer notes. An info panel shows ageing
 * figures, credit limit and outstanding totals.
 */
public class ARAGEENQ extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * actionPerformed compares the event's command with these two strings and runs viewDetail or
     * viewSource. A command that matches neither does nothing. They are package-private, so only
     * classes in this package can build events that carry them. Their text must match exactly,
     * because the comparison uses equals with no trimming or case folding.
     */
    static final String COMMAND_VIEW_DETAIL = "VIEW_DETAIL";
    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";

    /**
     * Keys accepted in the incoming parameter map. preInit seeds each with null, and setParameters
     * copies the caller's map over them. Of the six, postSetParameters reads only SRC_CUST_ID, so
     * this class stores the other five but never reads them. A new key that should drive behaviour
     * needs code in postSetParameters as well as a seed here.
     */
    public static final String PARAMETER_SRC_ORG_ID = "SRC_ORG_ID";
    public static final String PARAMETER_SRC_LOC_ID = "SRC_LOC_ID";
    public static final String PARAMETER_SRC_DOC_ID = "SRC_DOC_ID";
    public static final String PARAMETER_SRC_CUST_ID = "SRC_CUST_ID";
    public static final String PARAMETER_SRC_APP_CODE = "SRC_APP_CODE";
    public static final String PARAMETER_SRC_REC_KEY = "SRC_REC_KEY";
    
    /**
     * Fallback wording for the customer-id prompt. viewOutstandingDoc asks for the message key by
     * the literal "MSG_ID_1" and passes the same wording as a literal default. Changing this
     * constant therefore does not change what the user sees unless those literals change too.
     */
    public static final String MSG_ID_1 = "Please specify cust ID";
    
    @Override
    public String getAppCode() {
        return "ARAGEENQ";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // The caller's values are copied before postSetParameters runs. A map carrying a non-empty
        // SRC_CUST_ID therefore starts a customer query at once, and then locks that field and its
        // list button. A map without that key leaves the form as it was.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The values are copied into the existing object rather than replacing the field. postInit
        // read the org, location and charset from it when it registered table-model parameters and
        // set up the list buttons, and those calls received the values of that moment. They keep
        // the old values after this overwrite, while queries that read the home variable when they
        // run see the new ones.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view handed back to the caller, because it already holds the
        // whole layout built in initComponents.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map, not a copy. Nothing in this class puts entries into it, so callers
        // receive an empty map unless they add entries themselves.
        return outputMap;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Errors from either action are logged at the global logging level and shown in a dialog,
        // so they do not propagate to the event dispatch thread. Many methods in this frame use
        // the same log-and-show pattern. A failure therefore shows a message and leaves the tables
        // in whatever state the failed step reached.
        try {
            if (COMMAND_VIEW_DETAIL.equals(e.getActionCommand())) {
                viewDetail();
            } else if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                viewSource();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Home settings for this frame: org, location, charset, user and app code. It is final and is
     * filled in place by preInit and overWriteApplicationHomeVariable. Instance field initializers
     * run before the constructor body, so the object already exists when the constructor calls
     * preInit and copies into it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Incoming parameters. The field initializer creates the map before preInit runs, for the same
     * reason as the home variable above. preInit then puts the six keys into it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();

    /**
     * Without an incoming home variable, the frame builds one from the shared session values. With
     * one, it copies it and sets the app code to this form's own. Each accepted parameter key is
     * put with a null value.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // A null argument comes from the no-argument constructor. The home variable is then built
        // from the shared session's org, location, charset and user, with this form's app code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The caller's app code is replaced so the title and the APP_CODE table parameter name
            // this form rather than the application that opened it. The caller's own object is
            // left unchanged because only the copy is modified.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // initComponents later calls setTitle with a fixed text, and postInit calls
        // setApplicationTitle again after the components exist. Moving either call changes which
        // title the frame ends up showing.
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
        // postSetParameters reads SRC_CUST_ID through a null check, so a key left at this null
        // value means no customer was passed and no query runs.
        parameterMap.put(PARAMETER_SRC_ORG_ID, null);
        parameterMap.put(PARAMETER_SRC_LOC_ID, null);
        parameterMap.put(PARAMETER_SRC_DOC_ID, null);
        parameterMap.put(PARAMETER_SRC_CUST_ID, null);
        parameterMap.put(PARAMETER_SRC_APP_CODE, null);
        parameterMap.put(PARAMETER_SRC_REC_KEY, null);
    }
    private final ArapdtlTableMouseAdapter arapdtlTableMouseAdapter = new ArapdtlTableMouseAdapter();
    private final ArapdtlSumRenderingConvertor arapdtlSumRenderingConvertor = new ArapdtlSumRenderingConvertor();
    /**
     * Task key returned by the ageing web service in getArapInfo, used to select this customer's
     * rows from local TMP_ARAP. It stays null until a reply passes the OK check, and each later
     * successful call replaces it. The same key is handed to the channel-3 transfer, so the
     * transfer and the local query always refer to one task.
     */
    private BigInteger bigTaskKeyForTmpAraps = null;
    /**
     * Tab indices already queried for the current customer. It is cleared by each customer query,
     * so tabs reload lazily afterwards.
     */
    private List<Integer> queryOutStandingDocs = new ArrayList<Integer>();

    /**
     * Wires every table to its data model and toolbar, registers the column renderers and the
     * common query parameters, points the list buttons at the home org, location and charset, and
     * sets up listeners, verifiers and the query hot key.
     */
    private void postInit() {
        try {
            // One convertor per format, shared by every column below that uses that format. The
            // type passed to the constructor picks the format: line numbers, dates, date-times,
            // amounts, line-total tax, quantities or currency rates.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor taxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor qtyFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);

            // Six tables are query-backed online models, and the notes table uses an offline
            // model. The casts below depend on these calls having replaced each table's model.
            EpbTableModel.intrudeTableWithOnlineDataModel(arapdtlSumTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(arapdtlTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqquotTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqsoTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqdpTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqdoTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(customerNoteTable);
            EpbTableModel arapdtlSumEpbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            EpbTableModel arapdtlTableEpbTableModel = (EpbTableModel) arapdtlTable.getModel();
            EpbTableModel enqquotTableEpbTableModel = (EpbTableModel) enqquotTable.getModel();
            EpbTableModel enqsoTableEpbTableModel = (EpbTableModel) enqsoTable.getModel();
            EpbTableModel enqdpTableEpbTableModel = (EpbTableModel) enqdpTable.getModel();
            EpbTableModel enqdoTableEpbTableModel = (EpbTableModel) enqdoTable.getModel();            
            EpbTableModel customerNoteTableEpbTableModel = (EpbTableModel) customerNoteTable.getModel();            

            // Each toolbar receives the model of the table it sits above in the layout, so the
            // toolbar and the query methods work on the same model object. If a table's model were
            // replaced again later, its toolbar would need registering again.
            arapdtlSumEpbTableToolBar.registerEpbTableModel(arapdtlSumEpbTableModel);
            arapdtlEpbTableToolBar.registerEpbTableModel(arapdtlTableEpbTableModel);
            enqquotEpbTableToolBar.registerEpbTableModel(enqquotTableEpbTableModel);
            enqsoEpbTableToolBar.registerEpbTableModel(enqsoTableEpbTableModel);
            enqdpEpbTableToolBar.registerEpbTableModel(enqdpTableEpbTableModel);
            enqdoEpbTableToolBar.registerEpbTableModel(enqdoTableEpbTableModel);
            customerNoteEpbTableToolBar.registerEpbTableModel(customerNoteTableEpbTableModel);

            // ACC_NAME is the summary query's second copy of ACC_ID. The id column keeps the raw
            // value for viewDetail, while this column goes through the name convertor for display.
            arapdtlSumEpbTableModel.registerRenderingConvertor("ACC_NAME", arapdtlSumRenderingConvertor);
            // Status and type codes are rendered through a system-constant convertor keyed by the
            // table ARAPDTL and the column name. A separate instance is created for each
            // registration, so the summary and detail ACC_TYPE columns do not share one.
            arapdtlSumEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("ARAPDTL", "ACC_TYPE"));
            arapdtlSumEpbTableModel.registerRenderingConvertor("FYEAR", lineNumberFormattingRenderingConvertor);
            arapdtlSumEpbTableModel.registerRenderingConvertor("FPERIOD", lineNumberFormattingRenderingConvertor);
            // Both signed open-amount sums use the amount format, the same format the detail table
            // applies to its OPEN_AMT and CURR_OPEN_AMT columns, so summary and detail figures
            // display alike.
            arapdtlSumEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            arapdtlSumEpbTableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);

            // Every renderer key for the detail model names a column or alias in viewDetail's
            // select list. Renaming a column there needs the same change here, or that column
            // loses its renderer.
            arapdtlTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("ARAPDTL", "STATUS_FLG"));
            arapdtlTableEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("ARAPDTL", "ACC_TYPE"));
            // The same convertor instance serves name columns in every table. It is closed when
            // the frame closes.
            arapdtlTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", arapdtlSumRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("LAST_CLR_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            // CREATE_DATE and LASTUPDATE use the date-time format, while the document, clearing,
            // baseline and due dates above use the date-only format.
            arapdtlTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("FYEAR", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("FPERIOD", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("VOU_REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
            arapdtlTableEpbTableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);
            // CURR_RATE uses its own currency-rate format, separate from the amount format used by
            // the debit, credit and open columns.
            arapdtlTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            
            // The four outstanding-document tables get identical renderer sets because
            // viewOutstandingDoc gives their queries the same select list. The four *_NAME keys
            // match the aliases there, and they route to the shared name convertor while the raw
            // id columns stay unformatted.
            enqquotTableEpbTableModel.registerRenderingConvertor("LOC_NAME", arapdtlSumRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("USER_NAME", arapdtlSumRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("EMP_NAME", arapdtlSumRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("SALETYPE_NAME", arapdtlSumRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            // TOTAL_TAX uses the line-total tax format and TOTAL_QTY the quantity format. Only
            // TOTAL_NET uses the amount format.
            enqquotTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", taxFormattingRenderingConvertor);
            enqquotTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", qtyFormattingRenderingConvertor);

            enqsoTableEpbTableModel.registerRenderingConvertor("LOC_NAME", arapdtlSumRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("USER_NAME", arapdtlSumRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("EMP_NAME", arapdtlSumRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("SALETYPE_NAME", arapdtlSumRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", taxFormattingRenderingConvertor);
            enqsoTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", qtyFormattingRenderingConvertor);

            enqdpTableEpbTableModel.registerRenderingConvertor("LOC_NAME", arapdtlSumRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("USER_NAME", arapdtlSumRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("EMP_NAME", arapdtlSumRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("SALETYPE_NAME", arapdtlSumRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", taxFormattingRenderingConvertor);
            enqdpTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", qtyFormattingRenderingConvertor);

            enqdoTableEpbTableModel.registerRenderingConvertor("LOC_NAME", arapdtlSumRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("USER_NAME", arapdtlSumRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("EMP_NAME", arapdtlSumRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("SALETYPE_NAME", arapdtlSumRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("TOTAL_TAX", taxFormattingRenderingConvertor);
            enqdoTableEpbTableModel.registerRenderingConvertor("TOTAL_QTY", qtyFormattingRenderingConvertor);
            
            // The notes model has renderers for REC_KEY and the two timestamps from the notes
            // query's select list. REMARK and the two user-id columns have no renderer registered.
            customerNoteTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            customerNoteTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            customerNoteTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            
            // Each model, including the offline notes model, gets the same five home parameters. A
            // failure on one model is reported inside registerParameters, and the next call still
            // runs.
            registerParameters(arapdtlSumEpbTableModel);
            registerParameters(arapdtlTableEpbTableModel);
            registerParameters(enqquotTableEpbTableModel);
            registerParameters(enqsoTableEpbTableModel);
            registerParameters(enqdpTableEpbTableModel);
            registerParameters(enqdoTableEpbTableModel);
            registerParameters(customerNoteTableEpbTableModel);

            // The customer and control-account list buttons receive the home charset, location and
            // org as read at this point. The list ids themselves were set in initComponents.
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            controlAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            controlAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            controlAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // customizeUI has an empty body, so this call currently changes nothing. It runs
            // before the listeners are attached.
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();
            // The query hot key runs the same method as the query button. Both paths therefore
            // share the empty-customer check and the reset of the outstanding-tab list in
            // doQueryButtonActionPerformed.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {

                public void executeQuery() {
                    doQueryButtonActionPerformed();
                }
            });
            // Tells the summary toolbar which label and field form its query condition.
            LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(accIdLabel, new JComponent[]{accIdTextField});
            arapdtlSumEpbTableToolBar.resetConditionComponents(conditionComponents);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the home charset, org, location, app code and user as named parameters on a table
     * model. A failure is reported and the remaining tables still get registered.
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
     * Pairs each id field with the list button that initComponents pointed at the CUSTOMER or
     * ACCMASCONT list. Unlike setupListeners it has no catch of its own, so an exception here
     * reaches postInit's handler and skips the hot-key and condition-component steps after it.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(controlAccIdTextField, controlAccIdLovButton);
    }

    /**
     * When a customer id arrives as a parameter, the query runs at once and the customer field and
     * its list button are locked to that customer. An empty or missing id leaves the form
     * untouched.
     */
    private void postSetParameters() {
        try {
            // A non-null value that is not a String makes the cast throw. The catch below reports
            // it, and the fields stay enabled because the lock happens only after a successful
            // query call.
            String srcCustId = parameterMap.get(PARAMETER_SRC_CUST_ID) == null ? null : (String) parameterMap.get(PARAMETER_SRC_CUST_ID);
            if (srcCustId == null || "".equals(srcCustId)) {
                return;
            }
            accIdTextField.setText(srcCustId);
            doQueryButtonActionPerformed();
            // Disabled only after the query, which reads the text just set.
            accIdTextField.setEnabled(false);
            accIdLovButton.setEnabled(false);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Empty body. postInit calls it before setupListeners, so any component customization added
     * here runs before listeners exist.
     */
    private void customizeUI() {
    }

    private void setupListeners() {
        try {
            // The summary table gets two mouse listeners: this adapter for double-clicks, and the
            // anonymous adapter below for popup menus and double-clicks.
            arapdtlSumTable.addMouseListener(arapdtlTableMouseAdapter);
            // Any settled change of summary selection empties the detail table, so the detail
            // never shows lines from a row that is no longer selected.
            arapdtlSumTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
                }
            });
            arapdtlSumTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    // The popup trigger is checked on both press and release because platforms
                    // raise it on different events.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    // Any click count of two or more passes this test, so a triple-click also
                    // reaches the row check. ArapdtlTableMouseAdapter instead requires a count of
                    // exactly two.
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    // Acts only when the double-click lands on the selected row, so clicks on
                    // empty space below the rows are ignored.
                    if (arapdtlSumTable.rowAtPoint(e.getPoint()) != arapdtlSumTable.getSelectedRow()) {
                        return;
                    }
                    viewDetail();
                }

                // The row under the pointer is selected before the menu opens, so the menu acts on
                // the clicked row. A click outside any row shows no menu.
                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = arapdtlSumTable.rowAtPoint(point);
                    if (rowIndex == -1) {
                        return;
                    }
                    arapdtlSumTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    // A new menu is built for each popup and is given the home variable and this
                    // frame. Because the row was selected just above, the menu opens with that row
                    // as the current selection.
                    ArapdtlSumTableMenu arapdtlTableMenu = new ArapdtlSumTableMenu(applicationHomeVariable, ARAGEENQ.this);
                    arapdtlTableMenu.show(arapdtlSumTable, e.getX(), e.getY());
                }
            });
            // In the detail table, a double-click opens the source document through viewSource.
            // The popup trigger shows ArapdtlTableMenu on the clicked row, using the same
            // press-and-release check as the summary table.
            arapdtlTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    // A double-click below the last row gives rowAtPoint -1, which differs from
                    // any selected row, so nothing opens. When no row is selected both values are
                    // -1. viewSource is then called, but getModelIndex sees a selection count of 0
                    // and returns -1, so it does nothing.
                    if (arapdtlTable.rowAtPoint(e.getPoint()) != arapdtlTable.getSelectedRow()) {
                        return;
                    }
                    viewSource();
                }

                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = arapdtlTable.rowAtPoint(point);
                    if (rowIndex == -1) {
                        return;
                    }
                    arapdtlTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    ArapdtlTableMenu arapdtlTableMenu = new ArapdtlTableMenu(applicationHomeVariable, ARAGEENQ.this);
                    arapdtlTableMenu.show(arapdtlTable, e.getX(), e.getY());
                }
            });

            // The four outstanding tables have no popup menu. A double-click on the selected row
            // opens that document through viewOutstandingDocSource, passing the table so the right
            // model and selection are read.
            enqquotTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    if (enqquotTable.rowAtPoint(e.getPoint()) != enqquotTable.getSelectedRow()) {
                        return;
                    }
                    viewOutstandingDocSource(enqquotTable);
                }
            });
            enqsoTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    if (enqsoTable.rowAtPoint(e.getPoint()) != enqsoTable.getSelectedRow()) {
                        return;
                    }
                    viewOutstandingDocSource(enqsoTable);
                }
            });
            enqdpTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    if (enqdpTable.rowAtPoint(e.getPoint()) != enqdpTable.getSelectedRow()) {
                        return;
                    }
                    viewOutstandingDocSource(enqdpTable);
                }
            });
            enqdoTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2) {
                        return;
                    }
                    if (enqdoTable.rowAtPoint(e.getPoint()) != enqdoTable.getSelectedRow()) {
                        return;
                    }
                    viewOutstandingDocSource(enqdoTable);
                }
            });
            // Tab switches go to doTabStateChange. doQueryButtonActionPerformed also calls that
            // method directly with an event built on this same tabbed pane, so both paths share
            // one lazy-loading check.
            tabbedPane.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    doTabStateChange(e);
                }
            });

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Double-click handler for the summary table. It requires a single selected row with data
     * under the pointer, ignores popup triggers, and checks the click count for exactly two.
     */
    private final class ArapdtlTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // Popup triggers are skipped here. The anonymous listener on the same table
                // handles those and selects the row before showing its menu.
                if (e.isPopupTrigger()) {
                    return;
                }
                if (e.getClickCount() != 2) {
                    return;
                }
                if (arapdtlSumTable.rowAtPoint(e.getPoint()) != arapdtlSumTable.getSelectedRow()) {
                    return;
                }
                // A multi-row selection is skipped even when the clicked row is the first selected
                // one. Example: with rows 1 and 3 selected and row 1 double-clicked, the row check
                // passes but the count is 2, so nothing loads.
                if (arapdtlSumTable.getSelectedRowCount() != 1) {
                    return;
                }
                int viewIndex = arapdtlSumTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                // Maps through any row sorter, so the model row is used when the view is sorted.
                // With no sorter the two indices are equal.
                int modelIndex = arapdtlSumTable.convertRowIndexToModel(viewIndex);
                if (modelIndex < 0) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // A row with no values opens nothing. viewDetail then repeats its own selection,
                // bounds and ACC_ID checks, so calling it from elsewhere is guarded the same way.
                if (columnToValueMapping == null || columnToValueMapping.isEmpty()) {
                    return;
                }
                viewDetail();
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Loads the detail lines behind the selected summary row. The filter repeats that row's
     * grouping keys, with open flag 'Y' and account type 'C', so the detail matches what was
     * summed.
     */
    private void viewDetail() {
        try {
            
            // This variable holds the summary table's model, which supplies the grouping keys. The
            // detail model is fetched separately further down.
            EpbTableModel arapdtlEpbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            int viewIndex = arapdtlSumTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = arapdtlSumTable.convertRowIndexToModel(viewIndex);
            // The model index can lag behind the view during a refresh, so it is bounds-checked
            // against the current row count.
            if (modelIndex < 0 || modelIndex >= arapdtlEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = arapdtlEpbTableModel.getColumnToValueMapping(modelIndex);
            // A row without ACC_ID has no detail to show, so it is ignored.
            if (columnToValueMapping == null || columnToValueMapping.get("ACC_ID") == null || columnToValueMapping.get("ACC_ID").toString().length() == 0) {
                return;
            }
            String accId = (String) columnToValueMapping.get("ACC_ID");
            // FYEAR and FPERIOD are cast to BigDecimal, and CURR_ID and CONT_ACC to String. A
            // value of another type throws ClassCastException, which the catch below reports. That
            // happens before cleanUp, so this call leaves the detail table untouched.
            BigDecimal fyear = (BigDecimal) columnToValueMapping.get("FYEAR");
            BigDecimal fperiod = (BigDecimal) columnToValueMapping.get("FPERIOD");
            String currId = (String) columnToValueMapping.get("CURR_ID");
            // CONT_ACC may be null in the summary row and is passed on as is to the CONT_ACC
            // condition.
            String contAcc = columnToValueMapping.get("CONT_ACC")==null?null:(String) columnToValueMapping.get("CONT_ACC");
            EpbTableModel epbTableModel = (EpbTableModel) arapdtlTable.getModel();
            // The detail table is emptied first, so a failed query leaves it empty rather than
            // showing the previous row's lines.
            epbTableModel.cleanUp();
            // SIGN(DR - CR) gives the open amounts the posting's direction, so credits show as
            // negative. Example: DR 0, CR 100, OPEN_AMT 100 gives -100. SRC_REC_KEY is selected
            // twice, once aliased as REC_KEY, which feeds the second sort key.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ARAPDTL",
                    new String[]{"SIGN(NVL(DR,0) - NVL(CR,0)) * OPEN_AMT AS OPEN_AMT"
                        ,"SIGN(NVL(DR,0) - NVL(CR,0)) * CURR_OPEN_AMT AS CURR_OPEN_AMT"
                        , "DOC_DATE", "DOC_ID", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "OPEN_FLG", "DUE_DATE", "BASELINE_DATE", "TERM_ID", "TERMS", "STATUS_FLG", "PAY_ID", "PAY_REF", "REMARK", "CONT_ACC", "FYEAR", "FPERIOD", "REF1", "REF2", "REF3", "REF4", "VOU_TYPE", "ORG_ID", "LOC_ID", "SRC_REC_KEY AS REC_KEY", "VOU_REC_KEY", "SRC_FLG", "SRC_CODE", "SRC_LOC_ID", "SRC_DOC_ID", "SRC_REC_KEY", "LAST_CLR_DATE", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "ACC_TYPE", "SRC_CODE AS SRC_CODE_NAME"},
                    new String[]{"ORG_ID", "ACC_ID", "FYEAR", "FPERIOD", "OPEN_FLG", "ACC_TYPE", "CONT_ACC","CURR_ID"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=","="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), accId, fyear, fperiod, "Y", "C", contAcc,currId},
                    null,
                    null,
                    new String[]{"DOC_DATE", "REC_KEY"},
                    new boolean[]{false, true});
System.out.println("sql:"+sql);
            ((EpbTableModel)arapdtlTable.getModel()).query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps the selected tab index to a source code: 1 QUOT, 2 SO, 3 DP, 4 DN. Tab 0 (Detail) and
     * tab 5 (Special Note) leave it empty. Each outstanding tab is queried only the first time it
     * is shown after a customer query. The indices must follow the order the tabs are added in
     * initComponents.
     */
    private void doTabStateChange(ChangeEvent e) {
        // The event's source is cast to JTabbedPane. Both the real change events and the event
        // built in doQueryButtonActionPerformed use tabbedPane as their source, so the cast holds
        // on both paths.
        JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
        String srcCode = "";
        // Example: selecting the third tab gives index 2 and source code SO. Indices 0 and 5 keep
        // the empty code, and the check below filters them out before any query.
        if (tabbedPane.getSelectedIndex() == 1) {
            srcCode = "QUOT";
        } else if (tabbedPane.getSelectedIndex() == 2) {
            srcCode = "SO";
        } else if (tabbedPane.getSelectedIndex() == 3) {
            srcCode = "DP";
        } else if (tabbedPane.getSelectedIndex() == 4) {
            srcCode = "DN";
        }

        // The index is recorded before querying, so a tab whose query fails is not retried until
        // the next customer query clears the list.
        if (!queryOutStandingDocs.contains(tabbedPane.getSelectedIndex()) && tabbedPane.getSelectedIndex() != 0 && tabbedPane.getSelectedIndex() != 5) {
            queryOutStandingDocs.add(tabbedPane.getSelectedIndex());
            viewOutstandingDoc(srcCode);
        }
    }

    /**
     * Loads the outstanding-document table for one source code, filtered by home org, the entered
     * customer and STATUS_FLG 'E'. The literal APP_CODE column names the application that a
     * double-click later opens.
     */
    private void viewOutstandingDoc(String srcCode) {
        try {
            // The id is read from the text field at this moment, not from the last customer query.
            // A tab first opened after the id was edited but not re-queried loads documents for
            // the edited id.
            String accId = accIdTextField.getText();
            // An empty source code also shows the "specify cust ID" message, because tab changes
            // to Detail or Notes never reach here.
            if (accId == null || "".equals(accId) || srcCode.equals("")) {
                // The message is looked up by charset, app code, class name and key, with the
                // literal wording passed as its default. Its text and title are shown, and the
                // method returns before any table is touched. The finally block still runs
                // calculateOutstandingTotals.
                EpMsg epMsg  = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please specify cust ID", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // At most one of these four blocks matches the code. Each empties its own table before
            // querying, so a failed query leaves that table empty rather than showing the previous
            // customer's documents.
            if (srcCode.equals("QUOT")) {
                EpbTableModel enqquotEpbTableModel = (EpbTableModel) enqquotTable.getModel();
                enqquotEpbTableModel.cleanUp();
                // Each id column is selected twice, once raw and once under a *_NAME alias that
                // postInit routes through the shared name convertor. The raw id and its name
                // therefore appear side by side. REC_KEY and LOC_ID are the values
                // viewOutstandingDocSource reads on a double-click.
                String enqquotSql = EpbApplicationUtility.getAssembledSqlForOracle("QUOTMAS",
                        new String[]{"DOC_ID", "DOC_DATE", "DLY_DATE", "TOTAL_NET", "TOTAL_TAX",
                            "TOTAL_QTY", "LOC_ID", "LOC_ID AS  LOC_NAME", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                            "REC_KEY", "'QUOTN' AS APP_CODE", "SALETYPE_ID", "SALETYPE_ID AS SALETYPE_NAME"},
                        new String[]{"ORG_ID", "CUST_ID", "STATUS_FLG"},
                        new String[]{"=", "=", "="},
                        new Object[]{applicationHomeVariable.getHomeOrgId(), accId, "E"},
                        null,
                        null,
                        new String[]{"DOC_DATE", "REC_KEY"},
                        new boolean[]{false, true});
                System.out.println("quot sql:" + enqquotSql);
                ((EpbTableModel) enqquotTable.getModel()).query(enqquotSql);
            }
            // Same columns, filter and sort as the quotation query, but against SOMAS, with app
            // code SON in the constant column.
            if (srcCode.equals("SO")) {
                EpbTableModel enqsoEpbTableModel = (EpbTableModel) enqsoTable.getModel();
                enqsoEpbTableModel.cleanUp();
                String enqsoSql = EpbApplicationUtility.getAssembledSqlForOracle("SOMAS",
                        new String[]{"DOC_ID", "DOC_DATE", "DLY_DATE", "TOTAL_NET", "TOTAL_TAX",
                            "TOTAL_QTY", "LOC_ID", "LOC_ID AS  LOC_NAME", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                            "REC_KEY", "'SON' AS APP_CODE", "SALETYPE_ID", "SALETYPE_ID AS SALETYPE_NAME"},
                        new String[]{"ORG_ID", "CUST_ID", "STATUS_FLG"},
                        new String[]{"=", "=", "="},
                        new Object[]{applicationHomeVariable.getHomeOrgId(), accId, "E"},
                        null,
                        null,
                        new String[]{"DOC_DATE", "REC_KEY"},
                        new boolean[]{false, true});
                System.out.println("so sql:" + enqsoSql);
                ((EpbTableModel) enqsoTable.getModel()).query(enqsoSql);
            }
            // Same shape again, reading DPMAS and tagging each row with app code DPN for
            // viewOutstandingDocSource.
            if (srcCode.equals("DP")) {
                EpbTableModel enqdpEpbTableModel = (EpbTableModel) enqdpTable.getModel();
                enqdpEpbTableModel.cleanUp();
                String enqdpSql = EpbApplicationUtility.getAssembledSqlForOracle("DPMAS",
                        new String[]{"DOC_ID", "DOC_DATE", "DLY_DATE", "TOTAL_NET", "TOTAL_TAX",
                            "TOTAL_QTY", "LOC_ID", "LOC_ID AS  LOC_NAME", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                            "REC_KEY", "'DPN' AS APP_CODE", "SALETYPE_ID", "SALETYPE_ID AS SALETYPE_NAME"},
                        new String[]{"ORG_ID", "CUST_ID", "STATUS_FLG"},
                        new String[]{"=", "=", "="},
                        new Object[]{applicationHomeVariable.getHomeOrgId(), accId, "E"},
                        null,
                        null,
                        new String[]{"DOC_DATE", "REC_KEY"},
                        new boolean[]{false, true});
                System.out.println("dp sql:" + enqdpSql);
                ((EpbTableModel) enqdpTable.getModel()).query(enqdpSql);
            }
            // The DN code reads DOMAS and tags rows with DNN. Its tab is titled Outstanding DO,
            // and its totals go to the totalDo fields in getTotals.
            if (srcCode.equals("DN")) {
                EpbTableModel enqdoEpbTableModel = (EpbTableModel) enqdoTable.getModel();
                enqdoEpbTableModel.cleanUp();
                String enqdoSql = EpbApplicationUtility.getAssembledSqlForOracle("DOMAS",
                        new String[]{"DOC_ID", "DOC_DATE", "DLY_DATE", "TOTAL_NET", "TOTAL_TAX",
                            "TOTAL_QTY", "LOC_ID", "LOC_ID AS  LOC_NAME", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME",
                            "REC_KEY", "'DNN' AS APP_CODE", "SALETYPE_ID", "SALETYPE_ID AS SALETYPE_NAME"},
                        new String[]{"ORG_ID", "CUST_ID", "STATUS_FLG"},
                        new String[]{"=", "=", "="},
                        new Object[]{applicationHomeVariable.getHomeOrgId(), accId, "E"},
                        null,
                        null,
                        new String[]{"DOC_DATE", "REC_KEY"},
                        new boolean[]{false, true});
                System.out.println("do sql:" + enqdoSql);
                ((EpbTableModel) enqdoTable.getModel()).query(enqdoSql);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs after both success and failure, so the totals fields are rewritten on every
            // attempt. It returns early on its own when no customer is entered.
            calculateOutstandingTotals(srcCode);
        }
    }

    /**
     * Sums outstanding quantity and net value for one source code. The rounding scale comes from
     * the home currency's round point and falls back to 2 when there is no currency row or no
     * round point is set.
     */
    private void calculateOutstandingTotals(String srcCode) {
        try {
            String custId = accIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The home currency id is resolved from the org. Its EP_CURR row then supplies the
            // rounding scale that the total queries below use for each line's net value.
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            EpCurr epCurr  = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ?", Arrays.asList(new Object[]{orgId, homeCurrId}));
            // Default scale when the home currency row or its round point is missing.
            int rountPoint = 2;
            if (epCurr!=null) {
                rountPoint = epCurr.getRoundPoint()==null?2:epCurr.getRoundPoint().intValue();
            }
            // The customer check comes after the currency lookup, so that lookup runs even when
            // this method returns early. An early return writes nothing, which leaves the totals
            // fields as getArapInfo blanked them.
            if (custId == null || "".equals(custId) || srcCode.equals("")) {
                return;
            }
            // quotes are doubled so the id stays inside the SQL string literal
            String escapedCustId = custId.replace("'", "''");
            // Outstanding qty is STK_QTY minus the quantity already carried forward. Only positive
            // remainders are counted. Net is qty / UOM_RATIO * NET_PRICE * CURR_RATE * (1 -
            // DISC_NUM/100), rounded per line to the currency scale before summing. Example:
            // STK_QTY 10, SO_QTY 4, UOM_RATIO 2, NET_PRICE 5, CURR_RATE 1, DISC_NUM 10 gives 6 → 3
            // → 15 → 13.5, and 13.50 at scale 2.
            if (srcCode.equals("QUOT")) {
                // The scale is spliced into the outer ROUND as a literal integer, so with the
                // default scale the expression reads ROUND(..., 2). The inner ROUNDs fix
                // intermediate results at 6 decimals before the currency rate and discount are
                // applied.
                String quotSql = "SELECT SUM(STK_QTY - NVL(SO_QTY, 0)), SUM(ROUND(ROUND(ROUND(STK_QTY - NVL(SO_QTY, 0), 6)/UOM_RATIO * NET_PRICE, 6) * CURR_RATE * (1 - DISC_NUM/100), "
                                    + rountPoint + ")) "
                                    + "FROM ENQQUOT "
                                    + "WHERE ORG_ID = '" + orgId + "' AND STATUS_FLG = 'E' AND STK_QTY - NVL(SO_QTY, 0) > 0 "
                                    + "AND CUST_ID = '" + escapedCustId + "'";
                // getTotals runs this text remotely and writes the QUOT qty and net fields. A
                // query that matches no lines yields a null SUM, which getTotals shows as zero.
                getTotals("QUOT", quotSql);
            }
            if (srcCode.equals("SO")) {
                // DECODE(DP_QTY, DO_QTY, DP_QTY) yields DP_QTY when DP_QTY equals DO_QTY and null
                // otherwise. That null makes the remainder null, so such lines drop out of both
                // the filter and the sums.
                String soSql = "SELECT SUM(STK_QTY - DECODE(DP_QTY, DO_QTY, DP_QTY)), SUM(ROUND(ROUND(ROUND(STK_QTY - DECODE(DP_QTY, DO_QTY, DP_QTY), 6)/UOM_RATIO * NET_PRICE, 6) * CURR_RATE * (1 - DISC_NUM/100), "
                                    + rountPoint + ")) "
                                    + "FROM ENQSO "
                                    + "WHERE ORG_ID = '" + orgId + "' AND STATUS_FLG = 'E' AND STK_QTY - DECODE(DP_QTY, DO_QTY, DP_QTY) > 0 "
                                    + "AND CUST_ID = '" + escapedCustId + "'";
                getTotals("SO", soSql);
            }
            if (srcCode.equals("DP")) {
                // For DP lines the remainder subtracts DO_QTY, and a missing DO_QTY counts as 0.
                // Example: STK_QTY 8 with DO_QTY null gives 8, while STK_QTY 8 with DO_QTY 8 gives
                // 0, which the > 0 filter excludes.
                String dpSql = "SELECT SUM(STK_QTY - NVL(DO_QTY, 0)), SUM(ROUND(ROUND(ROUND(STK_QTY - NVL(DO_QTY, 0), 6)/UOM_RATIO * NET_PRICE, 6) * CURR_RATE * (1 - DISC_NUM/100), "
                                    + rountPoint + ")) "
                                    + "FROM ENQDP "
                                    + "WHERE ORG_ID = '" + orgId + "' AND STATUS_FLG = 'E' AND STK_QTY - NVL(DO_QTY, 0) > 0 "
                                    + "AND CUST_ID = '" + escapedCustId + "'";
                getTotals("DP", dpSql);
            }
            if (srcCode.equals("DN")) {
                // DN lines come from ENQDN and subtract INV_QTY in the same way. Their results go
                // to the fields named totalDo, which sit under the DN labels.
                String doSql = "SELECT SUM(STK_QTY - NVL(INV_QTY, 0)), SUM(ROUND(ROUND(ROUND(STK_QTY - NVL(INV_QTY, 0), 6)/UOM_RATIO * NET_PRICE, 6) * CURR_RATE * (1 - DISC_NUM/100), "
                                    + rountPoint + ")) "
                                    + "FROM ENQDN "
                                    + "WHERE ORG_ID = '" + orgId + "' AND STATUS_FLG = 'E' AND STK_QTY - NVL(INV_QTY, 0) > 0 "
                                    + "AND CUST_ID = '" + escapedCustId + "'";
                getTotals("DN", doSql);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the aggregate SQL remotely and writes the qty and net into the text fields for srcCode.
     * When there are no rows, empty results or an exception, both fields show a formatted zero,
     * because the finally block always writes the initial ZERO values.
     */
    private void getTotals(String srcCode, String sql) {
        List<RowSet> rowSets;
        OracleCachedRowSet oracleCachedRowSet = null;
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalNet = BigDecimal.ZERO;
        try {
            Object totalQtyObject = null;
            Object totalNetObject = null;
            // The SQL text goes to EPBRemoteFunctionCall.pullRowSet. Each returned rowset is cast
            // to OracleCachedRowSet below, so a different RowSet type would throw there and be
            // reported, leaving the fields at zero.
            rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Returning here still runs the finally block, so the fields show zero rather than
            // stale values.
            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }
            for (RowSet rowSet : rowSets) {
                oracleCachedRowSet = (OracleCachedRowSet) rowSet;
                // An empty rowset stops the scan. Any later rowsets are not read.
                if (oracleCachedRowSet == null || oracleCachedRowSet.size() == 0) {
                    break;
                }
                // When several rows arrive, the last one wins. The aggregate query yields one row.
                while (oracleCachedRowSet.next()) {
                    totalQtyObject = oracleCachedRowSet.getObject(1);
                    totalNetObject = oracleCachedRowSet.getObject(2);
                    // The driver may return BigInteger, BigDecimal or another Number. Anything
                    // else goes through toString, and a null SUM (no matching lines) becomes zero.
                    totalQty = totalQtyObject == null ? BigDecimal.ZERO : (totalQtyObject instanceof BigInteger ? new BigDecimal((BigInteger) totalQtyObject) : (totalQtyObject instanceof BigDecimal ? (BigDecimal) totalQtyObject : new BigDecimal(totalQtyObject.toString())));
                    totalNet = totalNetObject == null ? BigDecimal.ZERO : (totalNetObject instanceof BigInteger ? new BigDecimal((BigInteger) totalNetObject) : (totalNetObject instanceof BigDecimal ? (BigDecimal) totalNetObject : new BigDecimal(totalNetObject.toString())));
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            String qtyString = EpbSharedObjects.getQuantityFormat().format(totalQty);
            String netString = EpbSharedObjects.getQuantityFormat().format(totalNet);
            // A code other than the four known ones formats the values but writes no field. The
            // four branches must stay in step with the codes that calculateOutstandingTotals
            // passes.
            if ("QUOT".equals(srcCode)) {
                totalQuotQtyTextField.setText(qtyString);
                totalQuotNetTextField.setText(netString);
            } else if ("SO".equals(srcCode)) {
                totalSoQtyTextField.setText(qtyString);
                totalSoNetTextField.setText(netString);
            } else if ("DP".equals(srcCode)) {
                totalDpQtyTextField.setText(qtyString);
                totalDpNetTextField.setText(netString);
            } else if ("DN".equals(srcCode)) {
                totalDoQtyTextField.setText(qtyString);
                totalDoNetTextField.setText(netString);
            }

        }
    }

    /**
     * Opens the source document of the selected detail line in its own application. It works on a
     * copy of the home variable, so this frame's settings stay unchanged. The location is switched
     * only when the line has a source location.
     */
    private void viewSource() {
        try {

            // The detail model is read first so the index can be range-checked against its row
            // count before any row data is fetched.
            EpbTableModel epbTableModel = (EpbTableModel) arapdtlTable.getModel();
            int modelIndex = getModelIndex(arapdtlTable);
            // getModelIndex returns -1 unless exactly one row is selected.
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }
            // SRC_REC_KEY is cast to BigDecimal, and SRC_CODE and SRC_LOC_ID to String. A value of
            // another type throws, and the catch reports it before any application is opened.
            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");
            // This local copy shadows the field of the same name, so each change below goes to the
            // copy. The frame's own home variable and its registered parameters are left
            // untouched.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(this.applicationHomeVariable, applicationHomeVariable);

            // Example: a line whose SRC_LOC_ID is empty keeps the home location, while a line from
            // another location replaces the copy's location with that one.
            if (srcLocId != null && !"".equals(srcLocId)) {

                applicationHomeVariable.setHomeLocId(srcLocId);

            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", srcRecKey);
            // The copy's app code becomes the line's SRC_CODE, which is also the application name
            // passed to callEpbApplication below.
            applicationHomeVariable.setHomeAppCode(srcCode);
            // The record key goes both into REC_KEY and into the legacy parameters for the
            // application named by SRC_CODE.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, applicationHomeVariable);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // view outstanding doc source
    private void viewOutstandingDocSource(JTable jtable) {
        try {

            // Works for any of the four outstanding tables. The table passed in decides which
            // model and selection are read, and getModelIndex returns -1 unless exactly one row is
            // selected.
            EpbTableModel epbTableModel = (EpbTableModel) jtable.getModel();
            int modelIndex = getModelIndex(jtable);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, applicationHomeVariable);

            // REC_KEY may arrive as BigInteger or BigDecimal. A row without a key or app code
            // opens nothing.
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : (columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : (BigDecimal) columnToValueMapping.get("REC_KEY"));
            String srcCode = columnToValueMapping.get("APP_CODE") == null ? "" : (String) columnToValueMapping.get("APP_CODE");
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            if (srcCode == null || "".equals(srcCode) || recKey == null) {

                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            applicationHomeVariable.setHomeAppCode(srcCode);
            // The copy's location is set to the row's LOC_ID with no empty check. A row without a
            // location passes that value on as it is, unlike viewSource, which keeps the home
            // location in that case.
            applicationHomeVariable.setHomeLocId(srcLocId);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);

            EpbApplicationUtility.callEpbApplication(srcCode, parameters, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Main customer query. It needs a non-empty customer id and otherwise does nothing. The
     * control account is optional and is added as a filter only when it is not blank.
     */
    private void doQueryButtonActionPerformed() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = accIdTextField.getText();
            // The control account is read as typed. The summary SQL trims it only to test for
            // blank, so surrounding spaces stay in the filter value. Example: " 1100 " is not
            // blank and is compared with its spaces.
            String controlAcc = controlAccIdTextField.getText();
            if (custId == null || "".equals(custId)) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) arapdtlSumTable.getModel();
            EpbTableModel custNoteEpbTableModel = (EpbTableModel) customerNoteTable.getModel();
            // The summary and note tables are emptied before any query, so an exception part way
            // through leaves no rows from the previous customer.
            epbTableModel.cleanUp();
            custNoteEpbTableModel.cleanUp();
            // Cleared with the tables so each outstanding tab is re-queried for the new customer
            // the next time it is selected.
            queryOutStandingDocs.clear();
            // quotes are doubled so the ids stay inside the SQL string literals
            String escapedCustId = custId.replace("'", "''");
            // Sums mirror the detail query's signed open amounts. Grouping keys are exactly the
            // columns that viewDetail later filters on. ACC_ID is repeated as ACC_NAME so the
            // rendering convertor can show a name in that column.
            String sql = "SELECT FYEAR,FPERIOD,SUM(SIGN(NVL(DR,0) - NVL(CR,0)) * OPEN_AMT) AS OPEN_AMT,CURR_ID,SUM(SIGN(NVL(DR,0) - NVL(CR,0)) * CURR_OPEN_AMT) AS CURR_OPEN_AMT,ACC_ID,ACC_ID AS ACC_NAME,ACC_TYPE,CONT_ACC  FROM ARAPDTL "
                       + " WHERE ORG_ID = '" + orgId + "' AND ACC_ID = '" + escapedCustId + "'"
                       + " AND OPEN_FLG = 'Y' AND ACC_TYPE = 'C'"                       
                       + (controlAcc != null && !"".equals(controlAcc.trim()) ? " AND CONT_ACC = '"+controlAcc.replace("'", "''")+"' " : "")
                       + " GROUP BY ORG_ID,ACC_ID,ACC_TYPE,CURR_ID,FYEAR,FPERIOD,CONT_ACC "
                       + " ORDER BY FYEAR, FPERIOD";

        System.out.println("arapdtlsum sql:"+sql);
            // Info panel figures are fetched before the summary grid is filled.
            getArapInfo();
            // The summary query runs on the model emptied above and lists groups in ascending year
            // and period order. Its totals are signed the same way as the detail lines.
            epbTableModel.query(sql);
            // Notes are loaded for the same customer and home org with no ORDER BY, so their order
            // is whatever the database returns.
            custNoteEpbTableModel.query("SELECT REMARK, CREATE_DATE, CREATE_USER_ID, LASTUPDATE, LASTUPDATE_USER_ID, REC_KEY, TIME_STAMP FROM CUSTOMER_NOTE WHERE CUST_ID = '" + escapedCustId + "' AND ORG_ID = '" + orgId + "'");
            // The tab already shown gets no change event, so it is reloaded for the new customer here.
            doTabStateChange(new ChangeEvent(tabbedPane));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Model index of the only selected row. It returns -1 when zero or several rows are selected,
     * or on any exception, such as a row removed during a refresh.
     */
    private int getModelIndex(JTable jTable) {

        try {

            // Example: with rows 2 and 4 both selected the count is 2 and -1 comes back, so
            // callers open nothing for a multi-row selection.
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // Converts through any row sorter. Because the count is 1, the first selected view row
            // is the only one.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Empties the summary and detail models and closes the shared rendering convertor when the
     * frame closes.
     */
    private void doFormInternalFrameClosing() {
        // All three steps share one try block. If emptying either model throws, the convertor is
        // not closed, and the error is logged and shown while the frame still closes.
        try {
            ((EpbTableModel) arapdtlSumTable.getModel()).cleanUp();
            ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
            arapdtlSumRenderingConvertor.close();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the info panel. Term and credit limit come from CUSTOMER. Ageing totals come from a
     * web service call followed by a channel-3 transfer into local TMP_ARAP. With no customer,
     * every table, bound value and field is blanked and the method returns.
     */
    private void getArapInfo() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = accIdTextField.getText();            
            if (custId == null || "".equals(custId)) {
                ((EpbTableModel) arapdtlSumTable.getModel()).cleanUp();
                ((EpbTableModel) arapdtlTable.getModel()).cleanUp();
                componentBindingSource.setTotalOpenAmt(null);
                componentBindingSource.setTotalCurrOpenAmt(null);
                componentBindingSource.setAvgDay(null);
                componentBindingSource.setMaxDay(null);
                componentBindingSource.setMinDay(null);
                termIdTextField.setText(null);
                creditLimitTextField.setText(null);
                totalQuotQtyTextField.setText(null);
                totalQuotNetTextField.setText(null);
                totalSoQtyTextField.setText(null);
                totalSoNetTextField.setText(null);
                totalDpQtyTextField.setText(null);
                totalDpNetTextField.setText(null);
                totalDoQtyTextField.setText(null);
                totalDoNetTextField.setText(null);
                creditBalanceTextField.setText(null);
                // The binding source's values were set to null above. This refresh pushes those
                // nulls to the bound ageing and open-amount fields.
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                return;
            }
            // The customer row is looked up with bind parameters for id and org. If none is found,
            // the term and credit-limit fields are set to null, and the credit balance later
            // computes from 0.
            Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
            termIdTextField.setText(customer==null?null:customer.getTermId());
            // The limit is written with the amount format and later parsed back from this field to
            // compute the credit balance. That format must therefore survive comma removal and
            // BigDecimal parsing. Otherwise the parse throws, the catch reports it and the balance
            // stays blank.
            creditLimitTextField.setText(customer==null||customer.getCreditLimit()==null?null:EpbSharedObjects.getAmountFormat().format(customer.getCreditLimit()));
            // All eight outstanding totals are blanked here. doQueryButtonActionPerformed then
            // reloads only the selected tab, so the other tabs' totals stay blank until those tabs
            // are shown. Example: querying while Detail is selected leaves all eight blank.
            totalQuotQtyTextField.setText(null);
            totalQuotNetTextField.setText(null);
            totalSoQtyTextField.setText(null);
            totalSoNetTextField.setText(null);
            totalDpQtyTextField.setText(null);
            totalDpNetTextField.setText(null);
            totalDoQtyTextField.setText(null);
            totalDoNetTextField.setText(null);
            creditBalanceTextField.setText(null);
            // Copying a fresh TmpArap resets all bound ageing values before the remote call, so an
            // error below leaves them blank.
            TmpArap tmpAraps  =new TmpArap();
            EpbBeansUtility.copyContent(tmpAraps, componentBindingSource);
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHomeVariable.getHomeUserId();
            String contAccc =  controlAccIdTextField.getText();
            // Account type "C" and the control-account text go to the ageing service together with
            // charset, site number, org and customer. An empty control account is passed as an
            // empty string.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetArApAgeInfo(charset, siteNum, orgId, custId, "C",contAccc);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // Any msg id other than OK shows the formatted return details and stops before the
            // task key is stored. The ageing fields then keep the blank values set above.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The service returns a task key in the record key and the expected task count in
            // masNo. Both are parsed here, and a non-numeric value is caught by the outer handler.
            bigTaskKeyForTmpAraps = new BigInteger(returnValueManager.getRecKey());
            int estimatedNumberOfTasks = Integer.parseInt(returnValueManager.getMasNo());
            // The TMP_ARAP rows for the key are read through LocalPersistence only after this
            // channel-3 transfer succeeds. A false result shows an error and leaves the ageing
            // fields blank.
            if (!EpbApplicationUtility.runTransferServiceChannel3(userId, bigTaskKeyForTmpAraps.toString(), estimatedNumberOfTasks)) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-3");
                return;
            }
            List<Object> tmpArapes = LocalPersistence.getResultList(TmpArap.class, "SELECT * FROM TMP_ARAP WHERE BIG_TASK_KEY = ? ORDER BY REC_KEY ASC", new Object[]{bigTaskKeyForTmpAraps});
            // Exactly one TMP_ARAP row for the task key is expected. Zero or several rows leave
            // the ageing fields and credit balance blank.
            if (tmpArapes == null || tmpArapes.size() != 1) {
                return;
            }
            TmpArap tmpArap = (TmpArap)tmpArapes.get(0);
            // Only the five ageing and open-amount values are copied onto the binding source. The
            // refresh below updates their fields, and the other bean properties keep the blank
            // values from the fresh TmpArap.
            componentBindingSource.setTotalOpenAmt(tmpArap.getTotalOpenAmt());
            componentBindingSource.setTotalCurrOpenAmt(tmpArap.getTotalCurrOpenAmt());
            componentBindingSource.setAvgDay(tmpArap.getAvgDay());
            componentBindingSource.setMaxDay(tmpArap.getMaxDay());
            componentBindingSource.setMinDay(tmpArap.getMinDay());
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            // The result list is cleared after use. The single row is still held in tmpArap, which
            // the balance calculation below reads.
            tmpArapes.clear();
            // Credit balance is the limit minus the total open amount. The formatted limit text is
            // reused with commas stripped; an empty field counts as 0. Example: "10,000.00" with
            // open 2,500 gives 7,500.00. A null open amount leaves the limit unchanged.
            BigDecimal creditLimit = new BigDecimal(creditLimitTextField.getText()==null||creditLimitTextField.getText().length()==0?"0":creditLimitTextField.getText().replaceAll(",", ""));
            creditBalanceTextField.setText(EpbSharedObjects.getAmountFormat().format(tmpArap.getTotalOpenAmt()==null?creditLimit:creditLimit.subtract(tmpArap.getTotalOpenAmt())));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Creates new form ARAGEENQ */
    public ARAGEENQ() {
        // Passing null makes preInit build the home variable from the shared session values.
        this(null);
    }

    /**
     * Creates new form ARAGEENQ
     */
    public ARAGEENQ(ApplicationHomeVariable applicationHomeVariable) {
        // The order matters. preInit fills the home variable and parameter keys. initComponents
        // creates the components and bindings, and its converters read the home variable. postInit
        // needs both in order to replace models, register renderers and attach listeners.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the frame's own object, not a copy. The queries here read its org when they run, so
     * a caller's change affects later queries but not the parameters registered on the models.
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

        // Created before any binding so that each one can be added to the group. The group is
        // bound near the end of this method, after every binding has been added.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // A TmpArap bean used only as the binding source for the ageing and open-amount fields.
        // getArapInfo resets and updates its properties and then refreshes the group.
        componentBindingSource = new com.bririren.pst.entity.TmpArap();
        mainPanel = new javax.swing.JPanel();
        queryPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        accIdLabel = new javax.swing.JLabel();
        accIdTextField = new javax.swing.JTextField();
        accNameTextField = new javax.swing.JTextField();
        accIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        controlAccIdLabel = new javax.swing.JLabel();
        controlAccIdTextField = new javax.swing.JTextField();
        controlAccNameTextField = new javax.swing.JTextField();
        controlAccIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        splitPane = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        arapdtlSumEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        arapdtlSumScrollPane = new javax.swing.JScrollPane();
        arapdtlSumTable = new javax.swing.JTable();
        tabbedPane = new javax.swing.JTabbedPane();
        dtlPanel = new javax.swing.JPanel();
        arapdtlPanel = new javax.swing.JPanel();
        arapdtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        arapdtlScrollPane = new javax.swing.JScrollPane();
        arapdtlTable = new javax.swing.JTable();
        enqquotPanel = new javax.swing.JPanel();
        enqquotEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqquotScrollPane = new javax.swing.JScrollPane();
        enqquotTable = new javax.swing.JTable();
        enqsoPanel = new javax.swing.JPanel();
        enqsoEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqsoScrollPane = new javax.swing.JScrollPane();
        enqsoTable = new javax.swing.JTable();
        enqdpPanel = new javax.swing.JPanel();
        enqdpEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqdpScrollPane = new javax.swing.JScrollPane();
        enqdpTable = new javax.swing.JTable();
        enqdoPanel = new javax.swing.JPanel();
        enqdoEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqdoScrollPane = new javax.swing.JScrollPane();
        enqdoTable = new javax.swing.JTable();
        customerNotePanel = new javax.swing.JPanel();
        customerNoteEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        customerNoteScrollPane = new javax.swing.JScrollPane();
        customerNoteTable = new javax.swing.JTable();
        infoPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        dualLabel4 = new javax.swing.JLabel();
        avgDayLabel = new javax.swing.JLabel();
        avgDayTextField = new javax.swing.JTextField();
        maxDayTextField = new javax.swing.JTextField();
        maxDayLabel = new javax.swing.JLabel();
        minDayLabel = new javax.swing.JLabel();
        minDayTextField = new javax.swing.JTextField();
        totalOpenAmtLabel = new javax.swing.JLabel();
        totalOpenAmtTextField = new javax.swing.JTextField();
        totalCurrOpenAmtLabel = new javax.swing.JLabel();
        totalCurrOpenAmtTextField = new javax.swing.JTextField();
        totalQuotQtyLabel = new javax.swing.JLabel();
        totalQuotQtyTextField = new javax.swing.JTextField();
        totalQuotNetLabel = new javax.swing.JLabel();
        totalQuotNetTextField = new javax.swing.JTextField();
        totalSoNetTextField = new javax.swing.JTextField();
        totalSoNetLabel = new javax.swing.JLabel();
        totalSoQtyLabel = new javax.swing.JLabel();
        totalSoQtyTextField = new javax.swing.JTextField();
        totalDpQtyTextField = new javax.swing.JTextField();
        totalDpQtyLabel = new javax.swing.JLabel();
        totalDpNetLabel = new javax.swing.JLabel();
        totalDpNetTextField = new javax.swing.JTextField();
        totalDoQtyLabel = new javax.swing.JLabel();
        totalDoNetLabel = new javax.swing.JLabel();
        totalDoQtyTextField = new javax.swing.JTextField();
        totalDoNetTextField = new javax.swing.JTextField();
        termIdLabel = new javax.swing.JLabel();
        termIdTextField = new javax.swing.JTextField();
        creditLimitLabel = new javax.swing.JLabel();
        creditLimitTextField = new javax.swing.JTextField();
        creditBalanceLabel = new javax.swing.JLabel();
        creditBalanceTextField = new javax.swing.JTextField();

        // The frame can be closed, iconified, maximized and resized. Its preferred size of 800 by
        // 650 applies before pack adjusts it.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("ARAGEENQ");
        setToolTipText("");
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing event does any work, routed to doFormInternalFrameClosing. The other
        // six handlers are empty.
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

        queryPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        queryPanel.setName("queryPanel"); // NOI18N
        queryPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/arageenq/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // A click runs doQueryButtonActionPerformed through queryButtonActionPerformed, which
        // ignores the event. The hot key wired in postInit reaches the same method.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        accIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        accIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        accIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        accIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        accIdLabel.setName("accIdLabel"); // NOI18N
        accIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        accIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        accIdTextField.setName("accIdTextField"); // NOI18N
        accIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        accNameTextField.setEditable(false);
        accNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        accNameTextField.setName("accIdTextField"); // NOI18N
        accNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Shows the customer name next to the id, looked up by custId within the home org each
        // time the id text changes.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), accNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up the entity Customer by custId and shows its name. Its
        // where-clause hook adds orgId, read from the home variable when the hook runs rather than
        // when the binding is built.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        accIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/arageenq/ui/resources/zoom.png"))); // NOI18N
        // The list button uses list id CUSTOMER and writes its first value into the id field,
        // which in turn drives the name binding above.
        accIdLovButton.setSpecifiedLovId("CUSTOMER");
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);

        dualLabel2.setName("dualLabel2"); // NOI18N

        controlAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        controlAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        controlAccIdLabel.setText("Control Acc:");
        controlAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        controlAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        controlAccIdLabel.setName("accIdLabel"); // NOI18N
        controlAccIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        controlAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        controlAccIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        controlAccIdTextField.setName("accIdTextField"); // NOI18N
        controlAccIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        controlAccNameTextField.setEditable(false);
        controlAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        controlAccNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        controlAccNameTextField.setName("accIdTextField"); // NOI18N
        controlAccNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Shows the control account name, looked up within the home org. This binding only reads
        // from the id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, controlAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), controlAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        controlAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/arageenq/ui/resources/zoom.png"))); // NOI18N
        // The control-account list button uses list id ACCMASCONT and writes its first value into
        // the control-account field. That field feeds the read-only name binding above it and the
        // summary filter.
        controlAccIdLovButton.setSpecifiedLovId("ACCMASCONT");
        controlAccIdLovButton.setTextFieldForValueAtPosition1(controlAccIdTextField);

        // The query panel has one row: id label, id field, name field, list button and query
        // button, an 18-pixel gap, then the same four parts for the control account. dualLabel1
        // and dualLabel2 stretch across the panel above and below that row.
        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(accIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(accNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(accIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(controlAccIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(controlAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(controlAccNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(controlAccIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(105, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(controlAccIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The divider starts 420 pixels from the left, which sets the initial width of the summary
        // grid against the tabs. The divider itself is 4 pixels wide.
        splitPane.setBorder(null);
        splitPane.setDividerLocation(420);
        splitPane.setDividerSize(4);

        leftPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        leftPanel.setName("leftPanel"); // NOI18N

        // An empty placeholder model with no rows or columns. postInit replaces it through
        // intrudeTableWithOnlineDataModel before any code casts the model to EpbTableModel.
        arapdtlSumTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        arapdtlSumScrollPane.setViewportView(arapdtlSumTable);

        // The summary toolbar sits directly above its scroll pane with no gap, and both stretch to
        // the panel's width.
        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(arapdtlSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                    .addComponent(arapdtlSumEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(arapdtlSumEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(arapdtlSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE))
        );

        splitPane.setLeftComponent(leftPanel);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        dtlPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        dtlPanel.setName("middlePanel"); // NOI18N

        arapdtlPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        arapdtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        arapdtlScrollPane.setViewportView(arapdtlTable);

        javax.swing.GroupLayout arapdtlPanelLayout = new javax.swing.GroupLayout(arapdtlPanel);
        arapdtlPanel.setLayout(arapdtlPanelLayout);
        arapdtlPanelLayout.setHorizontalGroup(
            arapdtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(arapdtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
            .addComponent(arapdtlScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
        );
        arapdtlPanelLayout.setVerticalGroup(
            arapdtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(arapdtlPanelLayout.createSequentialGroup()
                .addComponent(arapdtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(arapdtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout dtlPanelLayout = new javax.swing.GroupLayout(dtlPanel);
        dtlPanel.setLayout(dtlPanelLayout);
        dtlPanelLayout.setHorizontalGroup(
            dtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(arapdtlPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
        );
        dtlPanelLayout.setVerticalGroup(
            dtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(arapdtlPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
        );

        // Tab order fixes the indices used by doTabStateChange: Detail 0, QUOT 1, SO 2, DP 3, DO
        // 4, Special Note 5.
        tabbedPane.addTab("Detail", dtlPanel);
        dtlPanel.getAccessibleContext().setAccessibleParent(splitPane);

        // The same empty placeholder as the other tables, replaced by an online model in postInit.
        enqquotTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqquotScrollPane.setViewportView(enqquotTable);

        javax.swing.GroupLayout enqquotPanelLayout = new javax.swing.GroupLayout(enqquotPanel);
        enqquotPanel.setLayout(enqquotPanelLayout);
        enqquotPanelLayout.setHorizontalGroup(
            enqquotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqquotEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(enqquotScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
        );
        enqquotPanelLayout.setVerticalGroup(
            enqquotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqquotPanelLayout.createSequentialGroup()
                .addComponent(enqquotEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqquotScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        // This is index 1 in doTabStateChange. Selecting it queries QUOTMAS the first time it is
        // shown after each customer query.
        tabbedPane.addTab("Outstanding QUOT", enqquotPanel);

        enqsoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqsoScrollPane.setViewportView(enqsoTable);

        javax.swing.GroupLayout enqsoPanelLayout = new javax.swing.GroupLayout(enqsoPanel);
        enqsoPanel.setLayout(enqsoPanelLayout);
        enqsoPanelLayout.setHorizontalGroup(
            enqsoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqsoEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(enqsoScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
        );
        enqsoPanelLayout.setVerticalGroup(
            enqsoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqsoPanelLayout.createSequentialGroup()
                .addComponent(enqsoEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqsoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        // This is index 2, mapped to source code SO, which reads SOMAS and ENQSO.
        tabbedPane.addTab("Outstanding SO", enqsoPanel);

        enqdpTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqdpScrollPane.setViewportView(enqdpTable);

        javax.swing.GroupLayout enqdpPanelLayout = new javax.swing.GroupLayout(enqdpPanel);
        enqdpPanel.setLayout(enqdpPanelLayout);
        enqdpPanelLayout.setHorizontalGroup(
            enqdpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqdpEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(enqdpScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
        );
        enqdpPanelLayout.setVerticalGroup(
            enqdpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqdpPanelLayout.createSequentialGroup()
                .addComponent(enqdpEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqdpScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        // This is index 3, mapped to source code DP, which reads DPMAS and ENQDP.
        tabbedPane.addTab("Outstanding DP", enqdpPanel);

        enqdoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqdoScrollPane.setViewportView(enqdoTable);

        javax.swing.GroupLayout enqdoPanelLayout = new javax.swing.GroupLayout(enqdoPanel);
        enqdoPanel.setLayout(enqdoPanelLayout);
        enqdoPanelLayout.setHorizontalGroup(
            enqdoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqdoEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(enqdoScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
        );
        enqdoPanelLayout.setVerticalGroup(
            enqdoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqdoPanelLayout.createSequentialGroup()
                .addComponent(enqdoEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqdoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        // This is index 4. The tab uses source code DN even though its title says DO.
        tabbedPane.addTab("Outstanding DO", enqdoPanel);

        customerNoteTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        customerNoteScrollPane.setViewportView(customerNoteTable);

        javax.swing.GroupLayout customerNotePanelLayout = new javax.swing.GroupLayout(customerNotePanel);
        customerNotePanel.setLayout(customerNotePanelLayout);
        customerNotePanelLayout.setHorizontalGroup(
            customerNotePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(customerNoteEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
            .addComponent(customerNoteScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
        );
        customerNotePanelLayout.setVerticalGroup(
            customerNotePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(customerNotePanelLayout.createSequentialGroup()
                .addComponent(customerNoteEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(customerNoteScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
        );

        // This is index 5, which doTabStateChange skips. The customer query fills this table
        // directly.
        tabbedPane.addTab("Special Note", customerNotePanel);

        splitPane.setRightComponent(tabbedPane);

        infoPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        infoPanel.setName("queryPanel"); // NOI18N
        infoPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel3.setName("dualLabel1"); // NOI18N

        dualLabel4.setName("dualLabel2"); // NOI18N

        avgDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        avgDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        avgDayLabel.setText("Avg Day:");

        // Each value field in the info panel is read-only. Its text comes either from a binding to
        // the bean or from direct setText calls in getArapInfo and getTotals.
        avgDayTextField.setEditable(false);
        avgDayTextField.setBackground(new java.awt.Color(255, 255, 0));
        avgDayTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        avgDayTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The three day fields bind straight to the bean's avgDay, maxDay and minDay with no
        // converter set, unlike the two amount fields below.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${avgDay}"), avgDayTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        maxDayTextField.setEditable(false);
        maxDayTextField.setBackground(new java.awt.Color(255, 255, 0));
        maxDayTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        maxDayTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${maxDay}"), maxDayTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        maxDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        maxDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        maxDayLabel.setText("Max Day:");

        minDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        minDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        minDayLabel.setText("Min Day:");

        minDayTextField.setEditable(false);
        minDayTextField.setBackground(new java.awt.Color(255, 255, 0));
        minDayTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        minDayTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${minDay}"), minDayTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        totalOpenAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalOpenAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalOpenAmtLabel.setText("Open Amt:");

        totalOpenAmtTextField.setEditable(false);
        totalOpenAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalOpenAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalOpenAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalOpenAmt}"), totalOpenAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The amount converter formats the bean's totalOpenAmt for this field. The
        // current-currency total below uses the same converter type on its own field.
        binding.setConverter(new NumberToStringConvertor(totalOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalCurrOpenAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrOpenAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalCurrOpenAmtLabel.setText("Curr Open Amt:");

        totalCurrOpenAmtTextField.setEditable(false);
        totalCurrOpenAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalCurrOpenAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalCurrOpenAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalCurrOpenAmt}"), totalCurrOpenAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(totalCurrOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        totalQuotQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQuotQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQuotQtyLabel.setText("QUOT Qty:");

        // The eight total fields have no binding. getTotals writes formatted values into them, and
        // getArapInfo sets them to null at the start of each customer query.
        totalQuotQtyTextField.setEditable(false);
        totalQuotQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalQuotQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQuotQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalQuotNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQuotNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQuotNetLabel.setText("QUOT Net:");

        totalQuotNetTextField.setEditable(false);
        totalQuotNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalQuotNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQuotNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalSoNetTextField.setEditable(false);
        totalSoNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalSoNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalSoNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalSoNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalSoNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSoNetLabel.setText("SO Net:");

        totalSoQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalSoQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalSoQtyLabel.setText("SO Qty:");

        totalSoQtyTextField.setEditable(false);
        totalSoQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalSoQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalSoQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalDpQtyTextField.setEditable(false);
        totalDpQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDpQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDpQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalDpQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDpQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDpQtyLabel.setText("DP Qty:");

        totalDpNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDpNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDpNetLabel.setText("DP Net:");

        totalDpNetTextField.setEditable(false);
        totalDpNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDpNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDpNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalDoQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDoQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDoQtyLabel.setText("DN Qty:");

        totalDoNetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDoNetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalDoNetLabel.setText("DN Net:");

        totalDoQtyTextField.setEditable(false);
        totalDoQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDoQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDoQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalDoNetTextField.setEditable(false);
        totalDoNetTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalDoNetTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalDoNetTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        termIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        termIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        termIdLabel.setText("Term ID:");

        // The term and credit-limit fields are written directly by getArapInfo from the CUSTOMER
        // row, not through the binding group.
        termIdTextField.setEditable(false);
        termIdTextField.setBackground(new java.awt.Color(255, 255, 0));
        termIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        termIdTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        creditLimitLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creditLimitLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creditLimitLabel.setText("Credit Limit:");

        creditLimitTextField.setEditable(false);
        creditLimitTextField.setBackground(new java.awt.Color(255, 255, 0));
        creditLimitTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creditLimitTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        creditBalanceLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creditBalanceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creditBalanceLabel.setText("Credit Balance:");

        // Written by getArapInfo as the credit limit minus the total open amount, formatted with
        // the amount format.
        creditBalanceTextField.setEditable(false);
        creditBalanceTextField.setBackground(new java.awt.Color(255, 255, 0));
        creditBalanceTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creditBalanceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // Columns from left to right: credit limit and balance; term and QUOT totals; SO totals
        // and average day; open amount, DP totals and max day; current open amount, DN totals and
        // min day.
        javax.swing.GroupLayout infoPanelLayout = new javax.swing.GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, infoPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(infoPanelLayout.createSequentialGroup()
                        .addComponent(creditLimitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(creditLimitTextField))
                    .addGroup(infoPanelLayout.createSequentialGroup()
                        .addComponent(creditBalanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(creditBalanceTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(termIdLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                    .addComponent(totalQuotQtyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                    .addComponent(totalQuotNetLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalQuotNetTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                    .addComponent(totalQuotQtyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                    .addComponent(termIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalSoNetLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                    .addComponent(totalSoQtyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                    .addComponent(avgDayLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalSoNetTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                    .addComponent(totalSoQtyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                    .addComponent(avgDayTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalOpenAmtLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(totalDpNetLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(totalDpQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(maxDayLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalOpenAmtTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                    .addComponent(totalDpNetTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                    .addComponent(totalDpQtyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                    .addComponent(maxDayTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalCurrOpenAmtLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalDoNetLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalDoQtyLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(minDayLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalCurrOpenAmtTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                    .addComponent(totalDoNetTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                    .addComponent(totalDoQtyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                    .addComponent(minDayTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)))
        );
        // Rows from top to bottom: the day figures with term and credit limit, then the qty totals
        // with the credit balance, then the net totals, then the two open amounts.
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(maxDayLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(avgDayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(minDayLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(maxDayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(avgDayLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(minDayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(termIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(termIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(creditLimitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(creditLimitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQuotQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQuotQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSoQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSoQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDpQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDpQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDoQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDoQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditBalanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditBalanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalQuotNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalQuotNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSoNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSoNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDpNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDpNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDoNetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalDoNetTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalOpenAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalOpenAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrOpenAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCurrOpenAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // The query panel is fixed at 36 pixels high and the info panel at 111. The split pane
        // takes the remaining height when the frame is resized.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(queryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(infoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(queryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane)
                .addGap(2, 2, 2)
                .addComponent(infoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE))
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

        // Activates each binding added to the group above, after all components and converters
        // exist.
        bindingGroup.bind();

        // Sizes the frame from the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The event is ignored, and the shared query method runs with its own empty-customer check.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Runs on internalFrameClosing, before the frame has closed, so the models and the convertor
     * are still reachable.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormInternalFrameClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel accIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton accIdLovButton;
    /**
     * The customer id read by the customer query, the outstanding-document loads, the totals and
     * the info panel. postSetParameters disables it when a customer arrives as a parameter.
     */
    public javax.swing.JTextField accIdTextField;
    public javax.swing.JTextField accNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar arapdtlEpbTableToolBar;
    public javax.swing.JPanel arapdtlPanel;
    public javax.swing.JScrollPane arapdtlScrollPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar arapdtlSumEpbTableToolBar;
    public javax.swing.JScrollPane arapdtlSumScrollPane;
    /**
     * The left grid has one row per group of the summary query, with signed open sums. Its
     * selection drives the detail table.
     */
    public javax.swing.JTable arapdtlSumTable;
    /**
     * Detail lines for the selected summary row. The grid is emptied on each settled selection
     * change and refilled by viewDetail.
     */
    public javax.swing.JTable arapdtlTable;
    public javax.swing.JLabel avgDayLabel;
    public javax.swing.JTextField avgDayTextField;
    /**
     * Private binding source for the ageing fields. getArapInfo resets it by copying a fresh
     * TmpArap over it.
     */
    private com.bririren.pst.entity.TmpArap componentBindingSource;
    public javax.swing.JLabel controlAccIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton controlAccIdLovButton;
    /**
     * Optional control-account filter, used by the summary query and passed to the ageing service.
     */
    public javax.swing.JTextField controlAccIdTextField;
    public javax.swing.JTextField controlAccNameTextField;
    public javax.swing.JLabel creditBalanceLabel;
    public javax.swing.JTextField creditBalanceTextField;
    public javax.swing.JLabel creditLimitLabel;
    /**
     * Its text is parsed back in getArapInfo to compute the credit balance.
     */
    public javax.swing.JTextField creditLimitTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar customerNoteEpbTableToolBar;
    public javax.swing.JPanel customerNotePanel;
    public javax.swing.JScrollPane customerNoteScrollPane;
    /**
     * Uses the offline model, unlike the six query-backed tables, but is still filled by the query
     * call in the customer query.
     */
    public javax.swing.JTable customerNoteTable;
    public javax.swing.JPanel dtlPanel;
    /**
     * dualLabel1 to dualLabel4 have only names set here. In the layouts they span the full width
     * above and below the query and info rows.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqdoEpbTableToolBar;
    public javax.swing.JPanel enqdoPanel;
    public javax.swing.JScrollPane enqdoScrollPane;
    public javax.swing.JTable enqdoTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqdpEpbTableToolBar;
    public javax.swing.JPanel enqdpPanel;
    public javax.swing.JScrollPane enqdpScrollPane;
    public javax.swing.JTable enqdpTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqquotEpbTableToolBar;
    public javax.swing.JPanel enqquotPanel;
    public javax.swing.JScrollPane enqquotScrollPane;
    public javax.swing.JTable enqquotTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqsoEpbTableToolBar;
    public javax.swing.JPanel enqsoPanel;
    public javax.swing.JScrollPane enqsoScrollPane;
    public javax.swing.JTable enqsoTable;
    public javax.swing.JPanel infoPanel;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel maxDayLabel;
    public javax.swing.JTextField maxDayTextField;
    public javax.swing.JLabel minDayLabel;
    public javax.swing.JTextField minDayTextField;
    public javax.swing.JButton queryButton;
    public javax.swing.JPanel queryPanel;
    public javax.swing.JSplitPane splitPane;
    /**
     * The order in which tabs are added to this pane fixes the indices that doTabStateChange maps
     * to source codes.
     */
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel termIdLabel;
    public javax.swing.JTextField termIdTextField;
    public javax.swing.JLabel totalCurrOpenAmtLabel;
    public javax.swing.JTextField totalCurrOpenAmtTextField;
    public javax.swing.JLabel totalDoNetLabel;
    public javax.swing.JTextField totalDoNetTextField;
    public javax.swing.JLabel totalDoQtyLabel;
    public javax.swing.JTextField totalDoQtyTextField;
    public javax.swing.JLabel totalDpNetLabel;
    public javax.swing.JTextField totalDpNetTextField;
    public javax.swing.JLabel totalDpQtyLabel;
    public javax.swing.JTextField totalDpQtyTextField;
    public javax.swing.JLabel totalOpenAmtLabel;
    public javax.swing.JTextField totalOpenAmtTextField;
    public javax.swing.JLabel totalQuotNetLabel;
    public javax.swing.JTextField totalQuotNetTextField;
    public javax.swing.JLabel totalQuotQtyLabel;
    public javax.swing.JTextField totalQuotQtyTextField;
    public javax.swing.JLabel totalSoNetLabel;
    public javax.swing.JTextField totalSoNetTextField;
    public javax.swing.JLabel totalSoQtyLabel;
    public javax.swing.JTextField totalSoQtyTextField;
    /**
     * Holds each binding built in initComponents. getArapInfo refreshes its targets after changing
     * the bean.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
