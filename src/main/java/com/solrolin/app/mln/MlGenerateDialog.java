/*
 * Hosts a modal dialog with three tabs: one with two buttons that ask a web service to generate a
 * document from the record whose key arrives as REC_KEY in the input parameters, and two table
 * tabs listing MLBILLMAS and MLSINVMAS rows whose REF_REC_KEY equals that key. Construction runs
 * in a fixed order: preInit fills the home variable, the parameters are copied, initComponents
 * builds the widgets, and postInit wires table models, renderers, query parameters and the tab
 * listener. Selecting a table tab re-queries that table each time. Before either generation call,
 * checkPass loads the record's MLMASCHG lines and requires at least one non-blank item ref. The
 * REC_KEY entry and applicationHomeVariable are the state shared by the query, check and
 * generation paths.
 */
package com.solrolin.app.mln;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mlmaschg;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MlGenerateDialog extends javax.swing.JDialog implements EpbApplication {
    
    /**
     * The three texts repeat the fallbacks passed to EpbCommonQueryUtility.getMessage under keys
     * equal to these field names. The calls pass string literals rather than these fields, so
     * editing a value here does not change what the user sees.
     */
    public final static String MSG_ID_1 = "Success.";
    public final static String MSG_ID_2 = "Please check item refs, all is empty.";
    public final static String MSG_ID_3 = "No items.";
    
    /**
     * Owned by this dialog and filled field by field in preInit, so later changes to the caller's
     * object do not reach it; registerParameters, the title, UI properties and message lookups all
     * read from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /** HashMap storing input parameters */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    
    /** cancelled flag */
    private boolean cancelled = true;
    
    /**
     * Stored as the home app code by preInit, so "MLN" is what registerParameters sends as
     * APP_CODE and what message lookups use as the application key.
     */
    public String getAppCode() {
        return "MLN";
    }
    
    public void setParameters(Map<String, Object> parameters) {
    }
    
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }
    
    /**
     * The dialog itself is the container a host shows.
     */
    public Container getApplicationView() {
        return (this);
    }
    
    /**
     * Returns null; results of a generation are reported only through messages.
     */
    public Map<String, Object> getOutputs() {
        return (null);
    }
    
    /** Creates new form MlGenerateDialog */
    public MlGenerateDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // The dialog is owned by the shared shell frame and modal, so it blocks input to that
        // frame until it is closed.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must run first: postInit's title, UI properties and registerParameters all read the home
        // variable filled here.
        this.preInit(applicationHomeVariable);
        //set input parameters
        this.parameters.putAll(parameters);
        // Widgets are created before postInit because postInit dereferences the tables, toolbars
        // and tabbedPane; in the reverse order postInit would fail inside its catch and leave the
        // dialog unwired.
        this.initComponents();
        //initial values are set here
        this.postInit();
    }
    
    /**
     * Reports the cancelled field, which is initialised to true.
     */
    public boolean isCancelled(){
        return cancelled;
    }
    
    /**
     * Copies charset, location, organisation and user either from the given variable or, when it
     * is null, from the session values in EpbSharedObjects.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (null == applicationHomeVariable) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // Set after both branches, so the app code is always "MLN" even when the caller's variable
        // carries a different one.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    /**
     * Wires the widgets built by initComponents to data and behaviour; it relies on both preInit
     * and initComponents having run.
     */
    private void postInit() {
        try {
            // Custom FormattingRenderingConvertor Initialization
            FormattingRenderingConvertor frcLN = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // frcLN and these two instances are each registered on both tables, so one formatter
            // object serves several columns in two models.
            FormattingRenderingConvertor frcDATE = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor frcRATE = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // Replace table models with online data models
            EpbTableModel.intrudeTableWithOnlineDataModel(mlbillmasTable);
            // Both tables get online data models before their models are read, because the casts
            // below would throw ClassCastException on the plain DefaultTableModel installed by
            // initComponents.
            EpbTableModel.intrudeTableWithOnlineDataModel(mlsinvmasTable);
            // Extract EpbTableModel
            EpbTableModel mlbillmasModel = (EpbTableModel) mlbillmasTable.getModel();
            // Each toolbar is bound to the model of the table it sits above in the same tab panel.
            EpbTableModel mlsinvmasModel = (EpbTableModel) mlsinvmasTable.getModel();
            // Registering a model hands it to its toolbar.
            mlbillmasEpbTableToolBar.registerEpbTableModel(mlbillmasModel);
            mlsinvmasEpbTableToolBar.registerEpbTableModel(mlsinvmasModel);
            
            // Register RenderingConvertor For Enhanced Rendering
            mlbillmasModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLBILLMAS", "STATUS_FLG"));
            // REC_KEY and REF_REC_KEY use the line-number formatter, DOC_DATE the date formatter
            // and CURR_RATE the currency-rate formatter; STATUS_FLG is rendered through a
            // system-constant lookup keyed by table and column name.
            mlbillmasModel.registerRenderingConvertor("REC_KEY", frcLN);
            mlbillmasModel.registerRenderingConvertor("REF_REC_KEY", frcLN);
            mlbillmasModel.registerRenderingConvertor("DOC_DATE", frcDATE);
            mlbillmasModel.registerRenderingConvertor("CURR_RATE", frcRATE);
            
            // Register RenderingConvertor For Enhanced Rendering
            mlsinvmasModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLSINVMAS", "STATUS_FLG"));
            // Same column mapping as for MLBILLMAS; only the table name given to the STATUS_FLG
            // constant lookup differs.
            mlsinvmasModel.registerRenderingConvertor("REC_KEY", frcLN);
            mlsinvmasModel.registerRenderingConvertor("REF_REC_KEY", frcLN);
            mlsinvmasModel.registerRenderingConvertor("DOC_DATE", frcDATE);
            mlsinvmasModel.registerRenderingConvertor("CURR_RATE", frcRATE);
            
            // Both models receive the same five session values; registerParameters has its own
            // catch, so a failure on the first model does not stop the second.
            registerParameters(mlbillmasModel);
            registerParameters(mlsinvmasModel);
            
            // The title is set from the home variable, which replaces the "Generate" title set in
            // initComponents.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            EpbApplicationUtility.setCustomizedColumnControl(null);
            // Empty hook, called between title setup and listener setup.
            this.customizeUI();
            // Must follow initComponents because it attaches to tabbedPane.
            this.setupListeners();
            
            // Applied last among the UI steps, after layout and listeners exist, using the home
            // user id as the key.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            //Inject script generation function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(
                    this,
                     null);
        } catch (Throwable th) {
            // A failure here skips every remaining step of postInit, for example the tab listener,
            // yet the constructor still returns a visible-ready dialog; the error is logged and
            // shown to the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        
    }
    
    /**
     * Gives a model the five named values CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID, all taken
     * from the home variable.
     */
    private void registerParameters(EpbTableModel model) {
        try {
            model.registerParameter("CHARSET",applicationHomeVariable.getHomeCharset());
            model.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            model.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            model.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            model.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            // Logged and shown, then control returns to postInit so the next step still runs.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Holds no code; any extra UI tweaks would run after the title is set and before listeners are
     * attached.
     */
    private void customizeUI() {

    }
    
    /**
     * Attaches a single change listener to tabbedPane that forwards every tab switch to
     * doTabStateChange.
     */
    private void setupListeners() {
        try {
            // Setup tabState change listener
            tabbedPane.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent evt) {
                    // Runs on each selection change, so the data for a table tab is loaded when
                    // that tab is opened rather than at construction.
                    doTabStateChange(evt);
                }
            });
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Picks a refresh by selected index, which follows the addTab order in initComponents: 0 is
     * Generate (no query), 1 is Billing Requisition, 2 is Supplier Invoice Requisition. Selecting
     * the third tab gives index 2 and calls refreshMlsinvmas; coming back to a tab re-runs its
     * query.
     */
    private void doTabStateChange(ChangeEvent evt) {
        // The cast holds because this listener is registered only on tabbedPane.
        JTabbedPane pane = (JTabbedPane) evt.getSource();
        // Index 0 falls through every branch, so the Generate tab triggers no query.
        if (pane.getSelectedIndex() == 0) {
            //Generate Tab, nothing to refresh
        } else if (pane.getSelectedIndex() == 1) {
            //Billing Requisition Tab
            refreshMlbillmas();
        } else if (pane.getSelectedIndex() == 2) {
            //Supplier Invoice Requisition Tab
            refreshMlsinvmas();
        }
    }
    
    /**
     * Reloads the Billing Requisition table with the MLBILLMAS rows that point at the current
     * record.
     */
    private void refreshMlbillmas(){
        try {
            // The key stays null when REC_KEY is absent; otherwise its string form is parsed, so
            // an Integer 1234 or a String "1234" both give BigDecimal 1234, and a non-numeric
            // value throws NumberFormatException into the catch below.
            BigDecimal findingRECKEY = null;
            if (parameters.get("REC_KEY") != null) {
                findingRECKEY = new BigDecimal(parameters.get("REC_KEY").toString());
            }
            final EpbTableModel model = (EpbTableModel) mlbillmasTable.getModel();
            // cleanUp is called on the model before each new query is assembled and run.
            model.cleanUp();
            
            // Selects the listed MLBILLMAS columns plus two scalar subqueries that fetch DOC_DATE
            // and DOC_ID from INVMAS for the row's INV_REC_KEY, exposed as INV_DOC_DATE and
            // INV_DOC_ID. The single condition is REF_REC_KEY = the parsed key, and rows are
            // ordered by DOC_DATE then DOC_ID, with one boolean flag per order column.
            String assembledSqlForOracle = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLBILLMAS",
                    new String[]{
                        "DOC_ID",
                        "DOC_DATE",
                        "USER_ID",
                        "STATUS_FLG",
                        "ACC_ID",
                        "ACC_NAME",
                        "VSL_ID",
                        "ADDR_NAME",
                        "ADDRESS1",
                        "ADDRESS2",
                        "ADDRESS3",
                        "ADDRESS4",
                        "CITY_ID",
                        "STATE_ID",
                        "COUNTRY_ID",
                        "POSTALCODE",
                        "PHONE",
                        "FAX",
                        "ZONE_ID",
                        "CURR_ID",
                        "CURR_RATE",
                        "CUST_REF",
                        "OUR_REF",
                        "REF_REC_KEY",
                        "INV_REC_KEY",
                        "REMARK",
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "REC_KEY",
                        "TIME_STAMP",
                        "ORG_ID",
                        "LOC_ID",
                        "(SELECT DOC_DATE FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_DATE",
                        "(SELECT DOC_ID FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_ID"
                    },
                    new String[]{"REF_REC_KEY"},
                    new String[]{"="},
                    new Object[]{findingRECKEY},
                    null,
                    null,
                    new String[]{"DOC_DATE","DOC_ID"},
                    new boolean[]{true,true});
            // Echoes the assembled SQL to standard output before running it.
            System.out.println("sql:"+assembledSqlForOracle);
            // The model runs the SQL and the table shows the rows it returns.
            model.query(assembledSqlForOracle);
        } catch (Throwable th) {
            // Any failure, including a bad REC_KEY, is logged and shown; the model stays as
            // cleanUp left it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Same flow as refreshMlbillmas but for MLSINVMAS, feeding the Supplier Invoice Requisition
     * table.
     */
    private void refreshMlsinvmas(){
        try {
            // REC_KEY is parsed the same way as in refreshMlbillmas, so both tabs filter on the
            // same key.
            BigDecimal findingRECKEY = null;
            if (parameters.get("REC_KEY") != null) {
                findingRECKEY = new BigDecimal(parameters.get("REC_KEY").toString());
            }
            final EpbTableModel model = (EpbTableModel) mlsinvmasTable.getModel();
            model.cleanUp();
            
            // Column list adds REF_REC_KEY1 and ML_GEN_FLG and has no INVMAS subqueries; filter
            // and ordering match the billing query.
            String assembledSqlForOracle = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLSINVMAS",
                    new String[]{
                        "DOC_ID",
                        "DOC_DATE",
                        "USER_ID",
                        "STATUS_FLG",
                        "ACC_ID",
                        "ACC_NAME",
                        "VSL_ID",
                        "ADDR_NAME",
                        "ADDRESS1",
                        "ADDRESS2",
                        "ADDRESS3",
                        "ADDRESS4",
                        "CITY_ID",
                        "STATE_ID",
                        "COUNTRY_ID",
                        "POSTALCODE",
                        "PHONE",
                        "FAX",
                        "ZONE_ID",
                        "CURR_ID",
                        "CURR_RATE",
                        "CUST_REF",
                        "OUR_REF",
                        "REF_REC_KEY",
                        "REF_REC_KEY1",
                        "INV_REC_KEY",
                        "ML_GEN_FLG",
                        "REMARK",
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "REC_KEY",
                        "TIME_STAMP",
                        "ORG_ID",
                        "LOC_ID",
                    },
                    new String[]{"REF_REC_KEY"},
                    new String[]{"="},
                    new Object[]{findingRECKEY},
                    null,
                    null,
                    new String[]{"DOC_DATE","DOC_ID"},
                    new boolean[]{true,true});
            System.out.println("sql:"+assembledSqlForOracle);
            // Results land in the model of mlsinvmasTable, which its toolbar was bound to in
            // postInit.
            model.query(assembledSqlForOracle);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Returns true only when the record has at least one MLMASCHG line with a non-blank item ref;
     * otherwise it shows a message and returns false, which stops both generation paths before any
     * web service call.
     */
    private boolean checkPass(final BigDecimal findingRECKEY) {
        
        List<Mlmaschg> listMlmaschg = new ArrayList<Mlmaschg>();
        // Binds the key to the single placeholder and asks for entities of type Mlmaschg, ordered
        // by REC_KEY.
        List listResult = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM MLMASCHG WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC"
                , new Object[]{findingRECKEY}

        , Mlmaschg.class);
        // An empty or null result leaves listMlmaschg empty, which leads to the "No items." branch
        // below.
        if (listResult != null && !listResult.isEmpty()) {
            
            for (Object obj : listResult) {
                // Each pulled object is cast to Mlmaschg; an object of another type would throw
                // ClassCastException.
                Mlmaschg mlmaschg = (Mlmaschg) obj;
                listMlmaschg.add(mlmaschg);
            }
        }
        listResult.clear();
        
        //check all mlmaschg item ref
        if (listMlmaschg != null && !listMlmaschg.isEmpty()) {
            //items all empty then false, some item ref is not empty then true
            boolean chkItemRef = false;
            // Once a non-blank ref is found, continue skips the remaining lines, so the first hit
            // decides; for refs null, "  " and "A1" the third line sets the flag.
            for (Mlmaschg mlmaschg : listMlmaschg) {
                if (chkItemRef) {
                    continue;
                }
                String itemRef = mlmaschg.getItemRef();
                // Blank means null or only whitespace after trim, so a ref of "  " counts as
                // empty.
                if (itemRef != null && !"".equals(itemRef.trim())) {
                    chkItemRef = true;
                }
            }
            // Reached when lines exist but every ref is blank.
            if (!chkItemRef) {
                // Looks up MSG_ID_2 with the session charset from EpbSharedObjects, not the home
                // charset used for the success message, and falls back to the given text.
                EpMsg msg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MlGenerateDialog.class.getSimpleName(), "MSG_ID_2", "Please check item refs, all is empty.", null);
                EpbSimpleMessenger.showSimpleMessage(msg3.getMsg());
                return false;
            }
            // At least one line has a usable item ref, so generation may proceed.
            return true;
        }else{
            // No MLMASCHG lines for the key: MSG_ID_3 is shown and generation is refused.
            EpMsg msg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MlGenerateDialog.class.getSimpleName(), "MSG_ID_3", "No items.", null);
            EpbSimpleMessenger.showSimpleMessage(msg3.getMsg());
            return false;
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Collects the bindings created below; they take effect only when bind() runs at the end
        // of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        tabbedPane = new javax.swing.JTabbedPane();
        genPanel = new javax.swing.JPanel();
        genInvButton = new javax.swing.JButton();
        genSinvButton = new javax.swing.JButton();
        billIdLabe = new javax.swing.JLabel();
        billIdTextField = new javax.swing.JTextField();
        billNameTextField = new javax.swing.JTextField();
        billIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        billPanel = new javax.swing.JPanel();
        mlbillmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mlbillmasScrollPane = new javax.swing.JScrollPane();
        mlbillmasTable = new javax.swing.JTable();
        sbillPanel = new javax.swing.JPanel();
        mlsinvmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mlsinvmasScrollPane = new javax.swing.JScrollPane();
        mlsinvmasTable = new javax.swing.JTable();

        // Closing the window does nothing by itself; the window listener below routes the close
        // through formWindowClosing, which disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Generate");
        // Repeats the modality already requested in the constructor's super call.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        genPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        genPanel.setName("enqsoPanel"); // NOI18N

        genInvButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        genInvButton.setText("Generate Billing Requisition");
        genInvButton.setToolTipText("Generate Billing Requisition");
        genInvButton.setMaximumSize(new java.awt.Dimension(100, 23));
        genInvButton.setMinimumSize(new java.awt.Dimension(100, 23));
        genInvButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Clicking forwards to genInvButtonActionPerformed, which starts the billing generation.
        genInvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                genInvButtonActionPerformed(evt);
            }
        });

        genSinvButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        genSinvButton.setText("Generate Supplier Invoice Requisition");
        genSinvButton.setToolTipText("Generate Supplier Invoice Requisition");
        genSinvButton.setMaximumSize(new java.awt.Dimension(100, 23));
        genSinvButton.setMinimumSize(new java.awt.Dimension(100, 23));
        genSinvButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Clicking forwards to genSinvButtonActionPerformed, which starts the supplier invoice
        // generation.
        genSinvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                genSinvButtonActionPerformed(evt);
            }
        });

        billIdLabe.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        billIdLabe.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        billIdLabe.setText("Bill A/C:");
        billIdLabe.setToolTipText("Mlowner ID");

        billIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Read-only because its text is filled by the binding below, not by the user.
        billNameTextField.setEditable(false);
        billNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // A READ binding copies billIdTextField's text one way into billNameTextField through a
        // post-query converter for owner names, so typing an id shows the matching name.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, billIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), billNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);

        // The LOV button uses list id "MLOWNER" and writes the chosen value into billIdTextField,
        // which in turn updates the name field through the binding.
        billIdLovButton.setSpecifiedLovId("MLOWNER");
        billIdLovButton.setTextFieldForValueAtPosition1(billIdTextField);

        // Lays out the id label, id field and name field in one row with the LOV button at its
        // right, and the two generate buttons stacked below at a preferred width of 250.
        javax.swing.GroupLayout genPanelLayout = new javax.swing.GroupLayout(genPanel);
        genPanel.setLayout(genPanelLayout);
        genPanelLayout.setHorizontalGroup(
            genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(genPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(genInvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(genSinvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(genPanelLayout.createSequentialGroup()
                        .addComponent(billIdLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(billIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(billNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(billIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(470, Short.MAX_VALUE))
        );
        genPanelLayout.setVerticalGroup(
            genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(genPanelLayout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(billIdLabe, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(billNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(genInvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(genSinvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(466, Short.MAX_VALUE))
        );

        // Added first, so it is index 0, which doTabStateChange treats as the tab with nothing to
        // refresh.
        tabbedPane.addTab("Generate", genPanel);

        billPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        billPanel.setName("billPanel"); // NOI18N

        // An empty placeholder model; postInit replaces it with an online data model before any
        // query runs.
        mlbillmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlbillmasScrollPane.setViewportView(mlbillmasTable);

        javax.swing.GroupLayout billPanelLayout = new javax.swing.GroupLayout(billPanel);
        billPanel.setLayout(billPanelLayout);
        // The toolbar sits directly above the scroll pane and both stretch with the panel from a
        // default width of 791.
        billPanelLayout.setHorizontalGroup(
            billPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 791, Short.MAX_VALUE)
            .addGroup(billPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(billPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(billPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(mlbillmasEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
                        .addComponent(mlbillmasScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        billPanelLayout.setVerticalGroup(
            billPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 606, Short.MAX_VALUE)
            .addGroup(billPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(billPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(mlbillmasEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(mlbillmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 581, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Index 1; selecting it runs refreshMlbillmas, so moving this addTab call would change
        // which query a tab triggers.
        tabbedPane.addTab("Billing Requisition", billPanel);

        sbillPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        sbillPanel.setName("enqsoPanel"); // NOI18N

        // Empty placeholder, replaced in postInit like the billing table's model.
        mlsinvmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvmasScrollPane.setViewportView(mlsinvmasTable);

        javax.swing.GroupLayout sbillPanelLayout = new javax.swing.GroupLayout(sbillPanel);
        sbillPanel.setLayout(sbillPanelLayout);
        sbillPanelLayout.setHorizontalGroup(
            sbillPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 791, Short.MAX_VALUE)
            .addGroup(sbillPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(sbillPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(sbillPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(mlsinvmasEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
                        .addComponent(mlsinvmasScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        sbillPanelLayout.setVerticalGroup(
            sbillPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 606, Short.MAX_VALUE)
            .addGroup(sbillPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(sbillPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(mlsinvmasEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(mlsinvmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 581, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Index 2; selecting it runs refreshMlsinvmas.
        tabbedPane.addTab("Supplier Invoice Requisition", sbillPanel);

        // The main panel holds only the tabbed pane, which fills it from a default size of 800 by
        // 640.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 640, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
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

        // Activates every binding added to the group, including the id-to-name binding.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes of the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents
/**
 * Checks the record with checkPass, then asks the web service to generate a billing document using
 * type "MLTOINV" and the owner typed in billIdTextField, reporting the outcome through a message.
 */
private void doGenInvButtonActionPerformed() {
        try {
            BigDecimal findingRECKEY = null;
            if (parameters.get("REC_KEY") != null) {
                findingRECKEY = new BigDecimal(parameters.get("REC_KEY").toString());
            }
            //check
            if (!checkPass(findingRECKEY)) {
                return;
            }

            String charset = (String) applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = (String) applicationHomeVariable.getHomeOrgId();
            String locId = (String) applicationHomeVariable.getHomeLocId();
            // The key is sent in BigDecimal string form, so REC_KEY 1234 is sent as "1234".
            String param1 = findingRECKEY.toString();//REC_KEY
            String param2 = applicationHomeVariable.getHomeUserId();
            // Read at click time, so whatever the field holds then is sent, whether it was typed
            // or filled by the LOV button.
            String param3 = billIdTextField.getText();//OWNER
            String param4 = "MLTOINV";
            
            // A new consumer is created for each click.
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager result = wsc.consumeGenDoc(
                    charset,
                    siteNum,
                    orgId,
                    locId,
                    param1,
                    param2,
                    param3,
                    param4);
            
            // A null result gets a fixed error text rather than a looked-up message.
            if (result == null) {
                EpbSimpleMessenger.showSimpleMessage(
                        "Error talking to web service");
                return;
            }
            // Any message id other than "OK" is treated as an error and the formatted details of
            // the returned value are shown.
            if (!result.getMsgID().equals("OK")) { //ERROR
                EpbSimpleMessenger.showSimpleMessage(
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
                return;
            }
            // Success text and title come from MSG_ID_1, looked up with the home charset, with
            // "Success." as fallback.
            EpMsg msg1 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MlGenerateDialog.class.getSimpleName(), "MSG_ID_1", "Success.", null);
            EpbSimpleMessenger.showSimpleMessage(msg1.getMsg(), msg1.getMsgTitle());
        } catch (Throwable th) {
            // Any failure, including parsing REC_KEY or the web service call, is logged and shown,
            // and the dialog stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
}

/**
 * The only close path, since the default close operation does nothing; it disposes the dialog
 * without touching the cancelled field.
 */
private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    this.dispose();
}//GEN-LAST:event_formWindowClosing

private void genInvButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_genInvButtonActionPerformed
    // Delegates so the button handler stays a one-line call into the generation logic.
    doGenInvButtonActionPerformed();
}//GEN-LAST:event_genInvButtonActionPerformed

private void genSinvButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_genSinvButtonActionPerformed
    // Delegates to the supplier invoice generation.
    doGenSinvButtonActionPerformed();
}//GEN-LAST:event_genSinvButtonActionPerformed

/**
 * Same steps as doGenInvButtonActionPerformed except for the owner and the document type sent to
 * the web service.
 */
private void doGenSinvButtonActionPerformed() {
    try {
            BigDecimal findingRECKEY = null;
            if (parameters.get("REC_KEY") != null) {
                findingRECKEY = new BigDecimal(parameters.get("REC_KEY").toString());
            }
            //check
            if (!checkPass(findingRECKEY)) {
                return;
            }

            String charset = (String) applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = (String) applicationHomeVariable.getHomeOrgId();
            String locId = (String) applicationHomeVariable.getHomeLocId();
            String param1 = findingRECKEY.toString();//REC_KEY
            String param2 = applicationHomeVariable.getHomeUserId();
            // No owner is sent for this type, so the bill account fields on the Generate tab do
            // not affect it.
            String param3 = null;//OWNER
            // Selects supplier invoice generation, where the billing path sends "MLTOINV".
            String param4 = "MLTOSINV";
            
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager result = wsc.consumeGenDoc(
                    charset,
                    siteNum,
                    orgId,
                    locId,
                    param1,
                    param2,
                    param3,
                    param4);
            
            if (result == null) {
                EpbSimpleMessenger.showSimpleMessage(
                        "Error talking to web service");
                return;
            }
            if (!result.getMsgID().equals("OK")) { //ERROR
                EpbSimpleMessenger.showSimpleMessage(
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
                return;
            }
            EpMsg msg1 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MlGenerateDialog.class.getSimpleName(), "MSG_ID_1", "Success.", null);
            EpbSimpleMessenger.showSimpleMessage(msg1.getMsg(), msg1.getMsgTitle());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel billIdLabe;
    /**
     * Fills billIdTextField with the value chosen from the "MLOWNER" list.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton billIdLovButton;
    /**
     * Source of the owner name binding and of the owner sent for billing generation.
     */
    public javax.swing.JTextField billIdTextField;
    /**
     * Display-only; its text comes from the binding group.
     */
    public javax.swing.JTextField billNameTextField;
    public javax.swing.JPanel billPanel;
    private javax.swing.ButtonGroup buttonGroup;
    /**
     * Starts the billing generation path.
     */
    public javax.swing.JButton genInvButton;
    public javax.swing.JPanel genPanel;
    /**
     * Starts the supplier invoice generation path.
     */
    public javax.swing.JButton genSinvButton;
    public javax.swing.JPanel mainPanel;
    /**
     * Bound in postInit to the model of mlbillmasTable.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar mlbillmasEpbTableToolBar;
    public javax.swing.JScrollPane mlbillmasScrollPane;
    /**
     * Its model is swapped for an EpbTableModel in postInit and filled by refreshMlbillmas.
     */
    public javax.swing.JTable mlbillmasTable;
    /**
     * Bound in postInit to the model of mlsinvmasTable.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar mlsinvmasEpbTableToolBar;
    public javax.swing.JScrollPane mlsinvmasScrollPane;
    /**
     * Its model is swapped for an EpbTableModel in postInit and filled by refreshMlsinvmas.
     */
    public javax.swing.JTable mlsinvmasTable;
    public javax.swing.JPanel sbillPanel;
    /**
     * The order of its tabs matches the indices tested in doTabStateChange.
     */
    public javax.swing.JTabbedPane tabbedPane;
    /**
     * Created at the start of initComponents and bound at its end.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
