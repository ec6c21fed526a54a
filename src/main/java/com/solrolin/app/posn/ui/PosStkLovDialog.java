/*
 * Lets a point-of-sale user search stock master rows by stock id, name, model, category 6 id and
 * two attribute codes, then turn one chosen row into a PLU id. The constructor fills the home
 * variables from the global POS setting, builds the Swing form, and then postInit replaces the
 * table's model with an EpbTableModel and wires renderers, key triggers, the mouse listener and
 * query parameters onto it. The query button builds one SQL statement from the filter fields and
 * loads it into that model. doCheckForOK later reads the selected row and resolves pluId through
 * EpPluallutl, and getPluId returns that value. Closing the window clears pluId and cleans up the
 * table model and the rendering convertor.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements EpbApplication so the framework can pass home variables and parameters in and take
 * the dialog itself as the view. The state that the query and the OK check depend on lives in
 * applicationHomeVariable, the table's EpbTableModel and pluId.
 */
public class PosStkLovDialog extends PosDialog implements EpbApplication{

    /**
     * EpbApplication interface implementation begins.
     */
    public String getAppCode() {
        // The same code is written into the home variable by preInit and registered on the table
        // model as the APP_CODE parameter.
        return "POSN";
    }

    /**
     * Passes this dialog's final applicationHomeVariable as the copy target, so the field keeps
     * its identity. registerParameters ran during construction and is not called again here, so
     * the table parameters keep the values that preInit set.
     */
    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Hands the map to EpbApplicationUtility.copyParameters with the dialog's own final map as the
     * target, then runs the postSetParameters hook.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The dialog is its own view, so the framework receives this container.
     */
    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // No output map is produced; the chosen PLU id is exposed through getPluId instead.
        return null;
    }

    /**
     * Order matters here. preInit must fill the home variables that postInit reads for the LOV
     * button and the table parameters. initComponents must create the components before postInit
     * touches them. The close operation is set after initComponents, so DO_NOTHING_ON_CLOSE
     * replaces the DISPOSE_ON_CLOSE set there, and a title-bar close then only runs the
     * windowClosing listener.
     */
    public PosStkLovDialog() {
        super("Select PLU");
        // The argument is always null here, so the home values come from EpbPosGloabl's POS
        // setting and from EpbSharedObjects.
        preInit(null);
        initComponents();
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Fills the final home variable field by field, either from the global POS setting and shared
     * objects when the argument is null or from the given variable otherwise. The app code is
     * always stamped last, so getAppCode wins over any code the source carries.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents has created every component. Any Throwable raised in one step is
     * logged and shown, and the remaining steps are skipped, so an early failure leaves later
     * set-up, such as the listeners or the parameters, undone.
     */
    private void postInit() {
        try {
            //Set Charset
            this.cat6IdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            
            //Set Original Id for Single LOV Button
            this.cat6IdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.cat6IdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());

            //Line number formatter for numeric columns
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            
            //Table Model set up && Pairing with Table Tool Bar
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            // This relies on the line above having replaced initComponents' empty
            // DefaultTableModel with an EpbTableModel. Without that swap, this cast, the renderer
            // registrations and the casts in the query, OK and close methods would throw
            // ClassCastException.
            stkmasEpbTableToolBar.registerEpbTableModel((EpbTableModel)stkmasTable.getModel());
            
            //Set system constant render
            ((EpbTableModel)stkmasTable.getModel()).registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));

            //Register line number formatting for VOLUMN and UNIT_WEIGHT
            ((EpbTableModel)stkmasTable.getModel()).registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)stkmasTable.getModel()).registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);

            // customizeUI is empty. setupTriggers hands the OK and exit buttons and the key
            // handling to PosDialog, and setupListeners adds the double-click handler to the
            // table.
            customizeUI();
            setupTriggers();
            setupListeners();
            // Registered after the model swap and after preInit has run, so the parameters carry
            // the final home values that were in place at construction.
            registerParameters((EpbTableModel)stkmasTable.getModel());
            // UI properties are applied only after all components and listeners exist, keyed by
            // the home user id.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            //Trigger for generation script
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        } catch (Throwable throwable) {
            // The failure is logged at the global logging level and shown to the user, and
            // construction still completes.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Delegates to PosDialog. The key-listener pass runs after initComponents, so every focusable
     * component already exists when it walks them.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Called at the end of setParameters. It has no body, so new parameters have no effect on the
     * form.
     */
    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    /**
     * Values are read once at the time of the call. If one registration throws, the names
     * registered before it stay registered and the rest are skipped.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Adds one mouse listener to the table that filters events down to a single, fresh
     * double-click on the selected row. Any failure while adding it is logged and shown.
     */
    private void setupListeners() {
        try {
            stkmasTable.addMouseListener(new MouseAdapter() {

                // Holds the model index of the last row that passed every check. It starts at -1,
                // so the first qualifying double-click on any row gets through. Nothing in the
                // shown code resets it, so after a new query a double-click on a row with the same
                // model index is also filtered out.
                private int lastModelIndex = -1;

                @Override
                public void mouseClicked(MouseEvent e) {
                    // Pressed, released and clicked events all go through the same checks. For one
                    // double-click on model row 4, the pressed event already carries a click count
                    // of 2 and stores 4. The released and clicked events that follow then stop at
                    // the last-pressed check.
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) { // detect popup trigger
                            return;
                        }
                        // Only a click count of exactly 2 continues; a triple click reports 3 and
                        // is dropped.
                        if (e.getClickCount() != 2) { // detect doubleClick
                            return;
                        }
                        if (stkmasTable.getSelectedRows() == null) { // detect NULL row
                            return;
                        }
                        // A multi-row selection is rejected so the single index used below is
                        // unambiguous.
                        if (stkmasTable.getSelectedRows().length != 1) { // detect multiple rows
                            return;
                        }
                        // The row under the pointer must be the selected row. A double-click on
                        // empty space below the rows, where rowAtPoint gives -1, or on a different
                        // row, returns here.
                        int row = stkmasTable.rowAtPoint(e.getPoint());
                        if (row != stkmasTable.getSelectedRow()) {
                            return;
                        }
                        // View and model indices differ once the table is sorted or filtered. The
                        // model index is the one that identifies the data row.
                        int viewIndex = stkmasTable.getSelectedRows()[0], modelIndex = stkmasTable.convertRowIndexToModel(viewIndex);
                        // Both indices are bounds-checked against their own row counts before use.
                        if (viewIndex < 0 || viewIndex >= stkmasTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= stkmasTable.getModel().getRowCount()) {
                            return;
                        }
                        if (modelIndex == lastModelIndex) { // detect last pressed
                            return;
                        }
                        // Storing the index is the last step; the handler does nothing further on
                        // a qualifying double-click.
                        lastModelIndex = modelIndex;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Doubles single quotes so user input stays inside the SQL string literal
    private static String escapeSqlLiteral(String value) {
        // For example, O'Neil becomes O''Neil. A null passes through unchanged, and the query
        // builder treats null the same as a blank field.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Rebuilds the whole statement on every press and loads the result into the table model. Any
     * failure, from the SQL text or the database, is logged and shown instead of propagating to
     * the button.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // The home org id feeds the org clause. A stock row qualifies when its ORG_ID is null,
            // empty, equal to this id, or listed as MAS_ORG_ID for this id in EP_ORG. Only
            // LINE_TYPE S and N rows are kept.
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = escapeSqlLiteral(stkIdTextField.getText());
            String cat6Id = escapeSqlLiteral(cat6IdTextField.getText());
            // Each attribute filter matches either the code or the name of the joined attribute
            // row. Because the joins are LEFT JOINs, stocks with no attribute rows still appear
            // with null STKATTR columns, unless that attribute's filter is set, since LIKE on null
            // excludes the row.
            String stkattr1 = escapeSqlLiteral(stkattr1TextField.getText());
            String stkattr2 = escapeSqlLiteral(stkattr2TextField.getText());
            String name = escapeSqlLiteral(nameTextField.getText());
            String model = escapeSqlLiteral(modelTextField.getText());
            ((EpbTableModel)stkmasTable.getModel()).cleanUp();
            // Each optional filter is added only when its field is non-blank after trim, but the
            // untrimmed text goes into the pattern, so ' ab ' matches only values that contain ab
            // with a space on each side. The % wrapping plus UPPER on both sides gives a
            // case-insensitive substring match: stock id abc matches X-ABC-1. A stock with two
            // STKATTR1 rows and three STKATTR2 rows shows as 2 × 3 = 6 rows, sorted by stock id
            // and then both attribute codes.
            String sql = "SELECT STKMAS.STK_ID, STKMAS.NAME, STKMAS.MODEL, STKMAS.UOM_ID, STKMAS.RETAIL_NET_PRICE, STKMAS_ATTR1.STKATTR1, STKMAS_ATTR1.NAME AS STKATTR1_NAME, STKMAS_ATTR2.STKATTR2, STKMAS_ATTR2.NAME AS STKATTR2_NAME, STKMAS.UNIT_WEIGHT, STKMAS.UNIT_WEIGHT_UOM, STKMAS.VOLUMN, STKMAS.CAT6_ID FROM STKMAS "
                    + "LEFT JOIN STKMAS_ATTR1 ON STKMAS.STK_ID = STKMAS_ATTR1.STK_ID "
                    + "LEFT JOIN STKMAS_ATTR2 ON STKMAS.STK_ID = STKMAS_ATTR2.STK_ID "
                    + "WHERE "
                    + "(STKMAS.ORG_ID IS NULL OR STKMAS.ORG_ID = '' OR STKMAS.ORG_ID = '" + orgId + "' "
                    + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
                    + "AND STKMAS.LINE_TYPE IN ('S', 'N') "
                    + ((stkId == null || stkId.trim().length() == 0) ? "" : ("AND UPPER(STKMAS.STK_ID) LIKE UPPER('%" + stkId + "%') ")) 
                    + ((name == null || name.trim().length() == 0) ? "" : ("AND UPPER(STKMAS.NAME) LIKE UPPER('%" + name + "%') "))
                    + ((model == null || model.trim().length() == 0) ? "" : ("AND UPPER(STKMAS.MODEL) LIKE UPPER('%" + model + "%') "))
                    + ((cat6Id == null || cat6Id.trim().length() == 0) ? "" : ("AND UPPER(STKMAS.CAT6_ID) LIKE UPPER('%" + cat6Id + "%') "))
                    + ((stkattr1 == null || stkattr1.trim().length() == 0) ? "" : ("AND (UPPER(STKMAS_ATTR1.STKATTR1) LIKE UPPER('%" + stkattr1 + "%') OR UPPER(STKMAS_ATTR1.NAME) LIKE UPPER('%" + stkattr1 + "%')) "))
                    + ((stkattr2 == null || stkattr2.trim().length() == 0) ? "" : ("AND (UPPER(STKMAS_ATTR2.STKATTR2) LIKE UPPER('%" + stkattr2 + "%') OR UPPER(STKMAS_ATTR2.NAME) LIKE UPPER('%" + stkattr2 + "%')) "))
                    + "ORDER BY STKMAS.STK_ID, STKMAS_ATTR1.STKATTR1, STKMAS_ATTR2.STKATTR2 ASC";
            
            // The finished statement is printed to standard output before it runs.
            System.out.println("----sql:" + sql);
            ((EpbTableModel)stkmasTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Returns true only when a selected row maps to a valid model row and a non-empty PLU id is
     * resolved for it. Unlike the double-click handler, it uses the first selected row even when
     * several rows are selected.
     */
    public boolean doCheckForOK() {
        try {
            // This guard makes the [0] access below safe, because with no selection the array is
            // empty.
            if (stkmasTable.getSelectedRowCount() == 0) {
                return false;
            }

            // The same view-to-model conversion and bounds checks as the double-click handler.
            int viewIndex = stkmasTable.getSelectedRows()[0], modelIndex = stkmasTable.convertRowIndexToModel(viewIndex);
            if (viewIndex < 0 || viewIndex >= stkmasTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= stkmasTable.getModel().getRowCount()) {
                return false;
            }

            // Values are read by column name from the model row, so they stay correct when the
            // view is sorted or its columns are reordered.
            Map<String, Object> columnToValueMapping = ((EpbTableModel)stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null STK_ID makes toString throw; the catch below reports it and the method
            // returns false. Null attribute codes are passed as empty strings, and the last three
            // arguments are always empty. pluId is assigned before it is checked, so getPluId
            // returns whatever EpPluallutl produced even when this method returns false.
            pluId = EpPluallutl.getPluId(applicationHomeVariable, columnToValueMapping.get("STK_ID").toString(), columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString(), columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString(), "", "", "");
            // A null or empty PLU id counts as no valid choice.
            if (pluId == null || pluId.length() == 0) {
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * pluId is cleared first, so getPluId returns null after a close even if the convertor or
     * model cleanup then throws.
     */
    private void doFormWindowClosing() {
        try {
            pluId = null;
            this.poslineRenderingConvertor.close();
            ((EpbTableModel)stkmasTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
            /**
             * Filled by preInit and possibly overwritten by overWriteApplicationHomeVariable. It
             * is read by the LOV button, the table parameters, the query's org clause and the PLU
             * lookup. Because it is final and initialised at the field, it already exists when the
             * constructor body calls preInit.
             */
            private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            /**
             * Target of setParameters; values are copied into this map, which is never replaced.
             */
            private final Map<String, Object> parameterMap = new HashMap<String, Object>();
            /**
             * Created with the dialog and closed in doFormWindowClosing.
             */
            private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
            /**
             * Result of the last doCheckForOK call. It is null until that call and again after the
             * window closes.
             */
            private String pluId = null;

            /**
             * Read after the OK check. A caller gets null if no check has run or the window was
             * closed.
             */
            public String getPluId() {
                return this.pluId;
            }

            public ApplicationHomeVariable getApplicationHomeVariable() {
                return this.applicationHomeVariable;
            }
            
            /**
             * This method is called from within the constructor to initialize
             * the form.
             */
            private void initComponents() {
                // Creates every component first, then sets their properties and listeners, builds
                // the three GroupLayouts, binds and packs. The table starts with an empty
                // DefaultTableModel that postInit replaces.
                bindingGroup = new BindingGroup();

                mainPanel = new JPanel();
                upperPanel = new JPanel();
                stkIdLabel = new JLabel();
                stkIdTextField = new JTextField();
                queryButton = new JButton();
                stkattr1Label = new JLabel();
                stkattr2Label = new JLabel();
                stkattr1TextField = new JTextField();
                stkattr2TextField = new JTextField();
                dualLabel3 = new JLabel();
                dualLabel4 = new JLabel();
                cat6IdLabel = new JLabel();
                cat6IdTextField = new JTextField();
                cat6NameTextField = new JTextField();
                cat6IdLovButton = new GeneralLovButton();
                nameLabel = new JLabel();
                nameTextField = new JTextField();
                modelLabel = new JLabel();
                modelTextField = new JTextField();
                lowerPanel = new JPanel();
                stkmasEpbTableToolBar = new EpbTableToolBar();
                stkmasScrollPane = new JScrollPane();
                stkmasTable = new JTable();
                dualLabel1 = new JLabel();
                exitButton = new JButton();
                dualLabel2 = new JLabel();
                okButton = new JButton();

                // The constructor overrides this with DO_NOTHING_ON_CLOSE right after this method
                // returns.
                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                // A close from the title bar reaches doFormWindowClosing through
                // formWindowClosing.
                addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent evt) {
                        formWindowClosing(evt);
                    }
                });

                upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
                upperPanel.setName("upperPanel"); // NOI18N
                upperPanel.setPreferredSize(new Dimension(784, 62));

                stkIdLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
                stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                stkIdLabel.setText("Stk ID:");
                stkIdLabel.setMaximumSize(new Dimension(120, 23));
                stkIdLabel.setMinimumSize(new Dimension(120, 23));
                stkIdLabel.setName("stkIdLabel");
                stkIdLabel.setPreferredSize(new Dimension(120, 23));

                stkIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
                stkIdTextField.setMinimumSize(new Dimension(6, 23));
                stkIdTextField.setName("stkIdTextField"); // NOI18N
                stkIdTextField.setPreferredSize(new Dimension(6, 23));

                queryButton.setFont(new Font("Arial", Font.BOLD, 12));
                // The icon is loaded from the classpath. A missing resource makes getResource
                // return null and the ImageIcon constructor throw, and because initComponents has
                // no catch, that aborts construction.
                queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif")));
                queryButton.setToolTipText("Query");
                queryButton.setMaximumSize(new Dimension(23, 23));
                queryButton.setMinimumSize(new Dimension(23, 23));
                queryButton.setName("queryButton");
                queryButton.setPreferredSize(new Dimension(23, 23));
                // Pressing the button runs the SQL build and query through
                // doQueryButtonActionPerformed.
                queryButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        queryButtonActionPerformed(evt);
                    }
                });

                stkattr1Label.setFont(new Font("SansSerif", Font.BOLD, 13));
                stkattr1Label.setHorizontalAlignment(SwingConstants.TRAILING);
                stkattr1Label.setText("Stkattr1:");
                stkattr1Label.setMaximumSize(new Dimension(120, 23));
                stkattr1Label.setMinimumSize(new Dimension(120, 23));
                stkattr1Label.setName("docId2Label");
                stkattr1Label.setPreferredSize(new Dimension(120, 23));

                stkattr2Label.setFont(new Font("SansSerif", Font.BOLD, 13));
                stkattr2Label.setHorizontalAlignment(SwingConstants.TRAILING);
                stkattr2Label.setText("Stkattr2:");
                stkattr2Label.setMaximumSize(new Dimension(120, 23));
                stkattr2Label.setMinimumSize(new Dimension(120, 23));
                stkattr2Label.setName("docId2Label");
                stkattr2Label.setPreferredSize(new Dimension(120, 23));

                stkattr1TextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
                stkattr1TextField.setToolTipText("Stkattr1");
                stkattr1TextField.setMinimumSize(new Dimension(6, 23));
                stkattr1TextField.setName("docId2TextField"); // NOI18N
                stkattr1TextField.setPreferredSize(new Dimension(6, 23));

                stkattr2TextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
                stkattr2TextField.setToolTipText("Stkattr2");
                stkattr2TextField.setMinimumSize(new Dimension(6, 23));
                stkattr2TextField.setName("docId2TextField"); // NOI18N
                stkattr2TextField.setPreferredSize(new Dimension(6, 23));

                dualLabel3.setName("dualLabel1"); // NOI18N

                dualLabel4.setName("dualLabel1"); // NOI18N

                cat6IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
                cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                cat6IdLabel.setText("Cat6 ID:");
                cat6IdLabel.setName("dateToLabel");

                cat6IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
                cat6IdTextField.setName("cat1IdTextField"); // NOI18N
                cat6IdTextField.setPreferredSize(new Dimension(150, 23));

                cat6NameTextField.setEditable(false);
                cat6NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
                cat6NameTextField.setMaximumSize(new Dimension(150, 23));
                cat6NameTextField.setMinimumSize(new Dimension(150, 23));
                cat6NameTextField.setName("cat1NameTextField"); // NOI18N
                cat6NameTextField.setPreferredSize(new Dimension(150, 23));

                // A READ_WRITE binding from cat6IdTextField's text to the read-only
                // cat6NameTextField. The converter supplied by PostQueryFactory for Stkcat6_Name
                // turns the id into the displayed name whenever the id text changes.
                Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat6NameTextField, BeanProperty.create("text"));
                binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
                bindingGroup.addBinding(binding);

                cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png")));
                cat6IdLovButton.setSpecifiedLovId("STKCAT6");
                // The LOV button writes its chosen value into cat6IdTextField, which then
                // refreshes the name field through the binding above.
                cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

                nameLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
                nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                nameLabel.setText("Name:");
                nameLabel.setMaximumSize(new Dimension(120, 23));
                nameLabel.setMinimumSize(new Dimension(120, 23));
                nameLabel.setName("nameLabel");
                nameLabel.setPreferredSize(new Dimension(120, 23));

                nameTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
                nameTextField.setToolTipText("");
                nameTextField.setMinimumSize(new Dimension(6, 23));
                nameTextField.setName("nameTextField"); // NOI18N
                nameTextField.setPreferredSize(new Dimension(6, 23));

                modelLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
                modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                modelLabel.setText("Model:");
                modelLabel.setMaximumSize(new Dimension(120, 23));
                modelLabel.setMinimumSize(new Dimension(120, 23));
                modelLabel.setName("modelLabel");
                modelLabel.setPreferredSize(new Dimension(120, 23));

                modelTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
                modelTextField.setToolTipText("");
                modelTextField.setMinimumSize(new Dimension(6, 23));
                modelTextField.setName("modelTextField"); // NOI18N
                modelTextField.setPreferredSize(new Dimension(6, 23));

                // Three rows: stock id, name and model fields on the left, with the query button
                // beside them, and stkattr1, stkattr2 and the cat6 group on the right. Each left
                // row is 100 px label plus 180 px field. The cat6 row is 100 + 2 + 68 + 2 + 110 +
                // 2 + 23 = 307 px.
                GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
                upperPanel.setLayout(upperPanelLayout);
                upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 847, Short.MAX_VALUE)
                    .addGroup(upperPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 847, Short.MAX_VALUE).addGap(0, 0, 0)).addGroup(upperPanelLayout.createSequentialGroup().addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(upperPanelLayout.createSequentialGroup().addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGroup(upperPanelLayout.createSequentialGroup().addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, upperPanelLayout.createSequentialGroup().addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGroup(upperPanelLayout.createSequentialGroup().addComponent(stkattr1Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGroup(upperPanelLayout.createSequentialGroup().addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addContainerGap()))));
                // Vertically, the dualLabel3 and dualLabel4 labels frame three rows of 23 px
                // components; the query button is 25 px in the first row.
                upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addComponent(dualLabel3).addGap(4, 4, 4).addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkattr1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel4)));

                lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
                lowerPanel.setName("lowerPanel"); // NOI18N

                // A placeholder with no rows and no columns, replaced in postInit.
                stkmasTable.setModel(new DefaultTableModel(new Object[][] {

                    }, new String[] {

                    }));
                stkmasScrollPane.setViewportView(stkmasTable);

                GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
                lowerPanel.setLayout(lowerPanelLayout);
                // The toolbar sits 23 px tall above the scroll pane, and the table takes all
                // remaining height.
                lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(stkmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 847, Short.MAX_VALUE).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 847, Short.MAX_VALUE));
                lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addComponent(stkmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)));

                exitButton.setFont(new Font("SansSerif", Font.BOLD, 13));
                exitButton.setText("Exit (Esc)");
                exitButton.setMaximumSize(new Dimension(100, 23));
                exitButton.setMinimumSize(new Dimension(100, 23));
                exitButton.setPreferredSize(new Dimension(100, 23));
                // Both button listeners delegate to handlers with empty bodies; setupTriggers also
                // hands these buttons to PosDialog.
                exitButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        exitButtonActionPerformed(evt);
                    }
                });

                okButton.setFont(new Font("SansSerif", Font.BOLD, 13));
                okButton.setText("Ok (Enter)");
                okButton.setMaximumSize(new Dimension(100, 23));
                okButton.setMinimumSize(new Dimension(100, 23));
                okButton.setPreferredSize(new Dimension(100, 23));
                okButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        okButtonActionPerformed(evt);
                    }
                });

                GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
                mainPanel.setLayout(mainPanelLayout);
                // OK and Exit sit in a row below the table, held between gaps of 313 px to the
                // left and 316 px to the right.
                mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lowerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addContainerGap(313, Short.MAX_VALUE).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(316, 316, 316)).addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 851, Short.MAX_VALUE).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 841, Short.MAX_VALUE).addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 841, Short.MAX_VALUE)).addContainerGap())));
                mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(lowerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(4, 4, 4).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addContainerGap()).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(dualLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 451, Short.MAX_VALUE).addComponent(dualLabel2).addGap(0, 0, 0))));

                GroupLayout layout = new GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
                layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

                // Must run after the binding is added to the group; before this call, typing into
                // cat6IdTextField would not update the name field.
                bindingGroup.bind();

                // pack sizes the dialog before the constructor centres it with
                // setLocationRelativeTo.
                pack();
            }

    private void exitButtonActionPerformed(ActionEvent evt) {

    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Keeps the SQL work and its error handling in doQueryButtonActionPerformed.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

            private void formWindowClosing(WindowEvent evt) {
                doFormWindowClosing();
            }

            // Variables declaration
            public JLabel cat6IdLabel;
            /**
             * Configured in postInit with the home charset, org and location, and looks up the
             * STKCAT6 list.
             */
            public GeneralLovButton cat6IdLovButton;
            public JTextField cat6IdTextField;
            public JTextField cat6NameTextField;
            public JLabel dualLabel1;
            public JLabel dualLabel2;
            public JLabel dualLabel3;
            public JLabel dualLabel4;
            public JButton exitButton;
            public JPanel lowerPanel;
            public JPanel mainPanel;
            public JLabel modelLabel;
            public JTextField modelTextField;
            public JLabel nameLabel;
            public JTextField nameTextField;
            public JButton okButton;
            public JButton queryButton;
            public JLabel stkIdLabel;
            public JTextField stkIdTextField;
            public JLabel stkattr1Label;
            public JTextField stkattr1TextField;
            public JLabel stkattr2Label;
            public JTextField stkattr2TextField;
            public EpbTableToolBar stkmasEpbTableToolBar;
            public JScrollPane stkmasScrollPane;
            /**
             * Holds an EpbTableModel once postInit has run; every cast in this class relies on
             * that.
             */
            public JTable stkmasTable;
            public JPanel upperPanel;
            /**
             * Holds the cat6 id-to-name binding, which is bound at the end of initComponents.
             */
            private BindingGroup bindingGroup;
            // End of variables declaration
}
