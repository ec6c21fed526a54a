/*
 * Shows the organisation's pending purchase-order pool lines from HQ_PO_POOL_LOG as a modal
 * dialog, with suppliers in the upper table and the selected supplier's lines in the lower one.
 * Construction runs preInit, then initComponents, then postInit, which swaps both tables onto
 * EpbTableModel, registers shared home parameters, and loads suppliers so the first selection
 * fills the item table. Edits to STK_QTY, row deletion and a full purge write straight to the
 * database and raise the modified flag. Generate replaces every pending line with a keyed copy
 * linked to one transfer-queue master, sets the generated flag and closes the dialog, so callers
 * read isGenerated and isModified once it returns.
 */
package com.solrolin.app.procurehq.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.HqPoPoolLog;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.app.procurehq.internal.ProcurehqRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Runs as an EpbApplication whose view is the dialog itself; its state is the home variable, two
 * flags and the two tables declared at the end of the class.
 */
public class HqPoPoolLogDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Each MSG_ID_n constant is passed with the key name "MSG_ID_n" to
     * EpbCommonQueryUtility.getMessage, and the returned EpMsg supplies the text and title that
     * are shown.
     */
    public static final String MSG_ID_1 = "Do you want to generate purchase order?";
    public static final String MSG_ID_2 = "Please select some records to delete";
    public static final String MSG_ID_3 = "Are you sure to delete the selected records?";
    public static final String MSG_ID_4 = "Are you sure to purge the current result?";
    public static final String MSG_ID_5 = "Done";
    public static final String MSG_ID_6 = "Generation cancelled";
    /**
     * Filled once by preInit and read by every query, table parameter and queue record built
     * later; doGenerateButtonActionPerformed re-initialises it with its own values before the info
     * dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Registered for SUPP_NAME and ADDRESS1 to ADDRESS4, which loadSuppliers fills with the
     * SUPP_ID value, so what those columns show is whatever this converter renders from that id.
     */
    private final ProcurehqRenderingConvertor procurehqRenderingConvertor = new ProcurehqRenderingConvertor();
    /**
     * Attached in setupListeners to the item table's default editor; it saves each finished
     * STK_QTY edit.
     */
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    /**
     * Editor used only for the STK_QTY column; its selfValidate rejects text that is not a number
     * or is below zero.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Set to true after a successful quantity save, row delete or purge, and never set back to
     * false, so it reports whether anything changed during the dialog's life.
     */
    private boolean modified = false;
    /**
     * Set to true only at the end of a generation in which both the removal and the merge
     * succeeded, just before the dialog is disposed.
     */
    private boolean generated = false;

    @Override
    public String getAppCode() {
        // Fixed code that preInit copies into the home variable and that generation passes to the
        // message lookup.
        return "PROCUREHQ";
    }

    @Override
    public void setParameters(Map<String, Object> map) {
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Results are not returned through this map; callers use isGenerated and isModified
        // instead.
        return null;
    }

    /**
     * Copies charset, location, organisation and user from the given variable, or from the shared
     * session objects when it is null, as main passes; the app code is set afterwards so both
     * branches end with the same value.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Wiring order matters: table models first, then converters, parameters and editability, then
     * UI settings, the selection trigger, the editor listener and finally the supplier load. Any
     * throwable is logged and shown, and the steps after the failing one are not run.
     */
    private void postInit() {
        try {
            // Four formatters shared across columns; the line-number one also serves REC_KEY,
            // REC_KEY_REF, SITE_NUM and DISC_NUM.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // Replaces the empty DefaultTableModel that initComponents installs; every
            // EpbTableModel cast below and in later methods depends on this running first.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.supplierTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.hqPoPoolLogTable);

            final EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // Binds the toolbar above the supplier table to that table's model.
            this.supplierEpbTableToolBar.registerEpbTableModel(supplierEpbTableModel);
            ((EpbTableModel) this.supplierTable.getModel()).registerRenderingConvertor("SUPP_NAME", this.procurehqRenderingConvertor);
            ((EpbTableModel) this.supplierTable.getModel()).registerRenderingConvertor("ADDRESS1", this.procurehqRenderingConvertor);
            ((EpbTableModel) this.supplierTable.getModel()).registerRenderingConvertor("ADDRESS2", this.procurehqRenderingConvertor);
            ((EpbTableModel) this.supplierTable.getModel()).registerRenderingConvertor("ADDRESS3", this.procurehqRenderingConvertor);
            ((EpbTableModel) this.supplierTable.getModel()).registerRenderingConvertor("ADDRESS4", this.procurehqRenderingConvertor);

            // Same setup for the item table: toolbar binding followed by one converter per
            // formatted column.
            final EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel) this.hqPoPoolLogTable.getModel();
            this.hqPoPoolLogEpbTableToolBar.registerEpbTableModel(hqPoPoolLogEpbTableModel);
            // LINE_TYPE values are shown through the system constant lookup keyed by "POLINE" and
            // "LINE_TYPE".
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);

            // Both models get the same five home parameters, each registered under its own name.
            this.registerParameters(supplierEpbTableModel);
            this.registerParameters(hqPoPoolLogEpbTableModel);
            // The whole item table is made read-only first, and the column-level call that follows
            // reopens STK_QTY as its one editable column.
            hqPoPoolLogEpbTableModel.setCellEditable(false);
            hqPoPoolLogEpbTableModel.setColumnEditable("STK_QTY", true); //override
            // Editing STK_QTY goes through AssignedQtyEditor, so negative or non-numeric input
            // fails validation.
            hqPoPoolLogEpbTableModel.registerEditorComponent("STK_QTY", this.assignedQtyEditor);

            // Title and user-specific UI properties both come from the home variable.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The trigger is installed before loadSuppliers, because selecting the first supplier
            // row there is what fires the listener that fills the item table.
            this.setupTriggers();
            // Must run after the EpbTableModel swap, since the listener casts editor events to
            // EpbCellEditor.
            this.setupListeners();
            this.loadSuppliers();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID on one model; failures are caught
     * here, so postInit continues with the next step.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId()); //org_id
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId()); //loc_id
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode()); //app_code
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId()); //user_id
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears the supplier table and refills it with each distinct SUPP_ID of the home organisation
     * that has rows whose REC_KEY_REF is null or below zero, ordered by supplier.
     */
    private void loadSuppliers() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.supplierTable.getModel();
            epbTableModel.cleanUp();
            // SUPP_ID is repeated under five aliases so the name and address columns exist in the
            // model and the registered converter receives the supplier id in each.
            String sql =
                    "SELECT DISTINCT SUPP_ID,"
                    + "SUPP_ID AS SUPP_NAME,"
                    + "SUPP_ID AS ADDRESS1,"
                    + "SUPP_ID AS ADDRESS2,"
                    + "SUPP_ID AS ADDRESS3,"
                    + "SUPP_ID AS ADDRESS4,"
                    + "ORG_ID "
                    + "FROM HQ_PO_POOL_LOG "
                    + "WHERE ORG_ID = '" + this.applicationHomeVariable.getHomeOrgId() + "'"
                    + " AND (REC_KEY_REF IS NULL OR REC_KEY_REF < 0) "
                    + " ORDER BY SUPP_ID";


            // Prints the assembled statement to standard output before it runs.
            System.out.println("------sql:" + sql);
            epbTableModel.query(sql);

            // Selecting row 0 fires the supplier selection listener, which loads that supplier's
            // items; with no rows nothing is selected and the item table is not touched here.
            if (epbTableModel.getRowCount() > 0) {
                this.supplierTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds the quantity-save listener to the editor the item table returns for Object.class.
     */
    private void setupListeners() {
        try {
            this.hqPoPoolLogTable.getDefaultEditor(Object.class).addCellEditorListener(this.tableCellEditorListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Installs the listener that reloads the item table whenever the supplier selection changes.
     */
    private void setupTriggers() {
        try {
            this.supplierTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel) supplierTable.getModel();
                        // Returns -1 when zero or several suppliers are selected; the item table
                        // then keeps its current rows.
                        int modelIndex = getModelIndex(supplierTable);
                        if (modelIndex == -1) {
                            return;
                        }

                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // A null SUPP_ID becomes an empty string so the value array passed to the
                        // SQL builder never holds null for this filter.
                        String suppId =
                                columnToValueMapping.get("SUPP_ID") == null ? "" : (String) columnToValueMapping.get("SUPP_ID");

                        EpbTableModel epbTableModelForLog = (EpbTableModel) hqPoPoolLogTable.getModel();
                        // Cleared before querying so the new result replaces the previous
                        // supplier's rows.
                        epbTableModelForLog.cleanUp();

                        // The builder receives the table, the selected columns, three filter
                        // entries with matching operator and value arrays, two null arguments, and
                        // STK_ID with a true flag for ordering. The first two filters compare
                        // ORG_ID and SUPP_ID with "=", and the third carries its own condition
                        // text with a null operator and value.
                        String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                                "HQ_PO_POOL_LOG",
                                new String[]{
                                    "STK_ID",
                                    "NAME",
                                    "LINE_TYPE",
                                    "STK_QTY",
                                    "UOM_ID",
                                    "LIST_PRICE",
                                    "DISC_CHR",
                                    "DISC_NUM",
                                    "NET_PRICE",
                                    "SHOP_ID",
                                    "CURR_ID",
                                    "CURR_RATE",
                                    "STKATTR1_ID",
                                    "STKATTR1",
                                    "STKATTR2_ID",
                                    "STKATTR2",
                                    "STKATTR3_ID",
                                    "STKATTR3",
                                    "STKATTR4_ID",
                                    "STKATTR4",
                                    "STKATTR5_ID",
                                    "STKATTR5",
                                    "MODEL",
                                    "REF_STK_ID",
                                    "SUPP_ID",
                                    "SUPP_NAME",
                                    "ORG_ID",
                                    "LOC_ID",
                                    "USER_ID",
                                    "EMP_ID",
                                    "SITE_NUM",
                                    "REC_KEY_REF",
                                    "REC_KEY",
                                    "PB_CODE",
                                    "PB_PRICE"
                                },
                                new String[]{
                                    "ORG_ID",
                                    "SUPP_ID",
                                    "\bREC_KEY_REF IS NULL OR REC_KEY_REF < 0 AND STK_QTY > 0"
                                },
                                new String[]{
                                    "=",
                                    "=",
                                    null
                                },
                                new Object[]{
                                    orgId,
                                    suppId,
                                    null
                                },
                                null, null,
                                new String[]{
                                    "STK_ID"
                                },
                                new boolean[]{
                                    true
                                });

                        // Prints the generated statement to standard output before it runs.
                        System.out.println("------sql:" + sql);
                        epbTableModelForLog.query(sql);

                    } catch (Throwable throwable) {
                        // Inside the anonymous listener, getClass names that listener class, so
                        // the logger is named after it.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives the model row of the single selected view row, or -1 for any other selection count.
     * The conversion keeps sorting correct: if the sorted view shows model row 5 at view row 2,
     * this returns 5.
     */
    private int getModelIndex(JTable jtable) {
        if (jtable.getSelectedRowCount() != 1) {
            return -1;
        }

        int rowIndex = jtable.getSelectedRow();
        int modelIndex = jtable.convertRowIndexToModel(rowIndex);

        return modelIndex;
    }

    /**
     * Creates new form HqPoPoolLogDialog
     */
    public HqPoPoolLogDialog(ApplicationHomeVariable ahv) {
        // Modal and owned by the shell frame, so setVisible(true) blocks the caller until the
        // dialog is disposed.
        super(EpbSharedObjects.getShellFrame(), true);

        // preInit must come first because postInit reads the home variable, and initComponents
        // must create the tables before postInit replaces their models.
        this.preInit(ahv);
        initComponents();
        postInit();
    }

    /**
     * True only after a generation has fully succeeded; read once the modal dialog returns.
     */
    public boolean isGenerated() {
        return this.generated;
    }

    /**
     * True once any quantity save, delete or purge has succeeded.
     */
    public boolean isModified() {
        return this.modified;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component before any layout runs; the public fields declared at the end of
        // the class hold them.
        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        supplierLabel = new javax.swing.JLabel();
        supplierEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        supplierScrollPane = new javax.swing.JScrollPane();
        supplierTable = new javax.swing.JTable();
        hqPoPoolLogPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        hqPoPoolLogEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        hqPoPoolLogScrollPane = new javax.swing.JScrollPane();
        hqPoPoolLogTable = new javax.swing.JTable();
        generateButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        purgeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        splitPane.setBorder(null);
        // The supplier area starts 150 pixels tall, and the 4-pixel vertical divider lets the user
        // resize it against the item area.
        splitPane.setDividerLocation(150);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N

        supplierLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        supplierLabel.setText("Supplier");

        // This empty model is only a placeholder; postInit replaces it with an EpbTableModel.
        supplierTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        supplierScrollPane.setViewportView(supplierTable);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(supplierLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE))
            .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
        );

        splitPane.setTopComponent(upperPanel);

        hqPoPoolLogPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        hqPoPoolLogPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        itemLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemLabel.setText("Item");

        // This empty model is only a placeholder; postInit replaces it with an EpbTableModel.
        hqPoPoolLogTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        hqPoPoolLogScrollPane.setViewportView(hqPoPoolLogTable);

        generateButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        generateButton.setText("Generate");
        // Each button routes through a thin handler to its do... method, which holds the logic.
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete");
        // Delete and Purge take no focus, so pressing them does not pull focus away from the
        // table.
        deleteButton.setFocusable(false);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        purgeButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purgeButton.setText("Purge");
        purgeButton.setFocusable(false);
        purgeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purgeButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout hqPoPoolLogPanelLayout = new javax.swing.GroupLayout(hqPoPoolLogPanel);
        hqPoPoolLogPanel.setLayout(hqPoPoolLogPanelLayout);
        hqPoPoolLogPanelLayout.setHorizontalGroup(
            hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(hqPoPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
            .addGroup(hqPoPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(hqPoPoolLogPanelLayout.createSequentialGroup()
                        .addComponent(itemLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hqPoPoolLogEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, hqPoPoolLogPanelLayout.createSequentialGroup()
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(generateButton)
                        .addContainerGap())))
        );
        hqPoPoolLogPanelLayout.setVerticalGroup(
            hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hqPoPoolLogPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(hqPoPoolLogEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(hqPoPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(generateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(hqPoPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );

        splitPane.setRightComponent(hqPoPoolLogPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 513, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 513, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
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

        // pack sizes the dialog from the preferred sizes set by the layout groups above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void generateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateButtonActionPerformed
        // Delegates to the generation routine.
        this.doGenerateButtonActionPerformed();
    }//GEN-LAST:event_generateButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        // Delegates to the single-row delete routine.
        this.doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void purgeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purgeButtonActionPerformed
        // Delegates to the organisation-wide purge routine.
        this.doPurgeButtonActionPerformed();
    }//GEN-LAST:event_purgeButtonActionPerformed

    /**
     * Deletes the selected item from the database after confirmation, and removes it from the
     * table only when the database removal reports success.
     */
    private void doDeleteButtonActionPerformed() {
        try {

            // With an empty selection, MSG_ID_2 is shown under the title "Delete" and nothing else
            // happens.
            if (this.hqPoPoolLogTable.getSelectedRows() == null || this.hqPoPoolLogTable.getSelectedRows().length == 0) {
                // The lookup arguments are charset, app code, class simple name, key, default text
                // and title; the same pattern is used for every message in this class.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, "Delete");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, "Delete");
            // Any answer other than YES, including closing the prompt, abandons the delete.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            EpbTableModel hqPoPoolLogTableModel = (EpbTableModel) this.hqPoPoolLogTable.getModel();
            // Only the single selected row's model index is used for the delete.
            int modelIndex = this.getModelIndex(this.hqPoPoolLogTable);
            if (modelIndex != -1) {
                Map<String, Object> columnToValueMappings = hqPoPoolLogTableModel.getColumnToValueMapping(modelIndex);
                // REC_KEY is read as a BigDecimal and used to load the entity; if no entity is
                // found, the row stays and nothing is changed.
                BigDecimal recKey = (BigDecimal) columnToValueMappings.get("REC_KEY");
                HqPoPoolLog hqPoPoolLog = (HqPoPoolLog) EpbApplicationUtility.findEntityBeanWithRecKey(HqPoPoolLog.class, recKey);
                if (hqPoPoolLog != null) {
                    List<Object> entitiesToMerge = new ArrayList<Object>();
                    entitiesToMerge.add(hqPoPoolLog);
                    // The table row is removed and modified is set only when the database removal
                    // returns true, so the table stays consistent with what was deleted.
                    if (EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToMerge)) {
                        hqPoPoolLogTableModel.removeRow(modelIndex);
                        this.modified = true;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After confirmation, deletes every HQ_PO_POOL_LOG row of the home organisation, whatever its
     * supplier or REC_KEY_REF, then empties both tables.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, "Purge");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // Parameterised query with ORG_ID as the only filter, so the purge covers the whole
            // organisation rather than the selected supplier.
            List<HqPoPoolLog> hqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(HqPoPoolLog.class,
                    "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ?", Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeOrgId()}));
            // With no rows to delete it returns without showing the "Done" message.
            if (hqPoPoolLogs == null || hqPoPoolLogs.isEmpty()) {
                return;
            }

            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.addAll(hqPoPoolLogs);
            // Tables are cleared and modified is set only when the removal succeeds; otherwise
            // both tables keep their rows.
            if (EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToMerge)) {
                final EpbTableModel hqPoPoolLogTableModel = (EpbTableModel) this.hqPoPoolLogTable.getModel();
                final EpbTableModel assignedTableModel = (EpbTableModel) this.supplierTable.getModel();
                // Both tables are emptied rather than reloaded, since no pool rows remain for the
                // organisation.
                hqPoPoolLogTableModel.cleanUp();
                assignedTableModel.cleanUp();

                this.modified = true;

                epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, "Done");
                // MSG_ID_5 is shown with the title "Done" only after a successful purge.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns all pending lines of the organisation into new keyed copies tied to one transfer-queue
     * master, after a confirmation and the info dialog, then closes this dialog.
     */
    private void doGenerateButtonActionPerformed() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // An empty supplier table stops generation before any query runs.
            if (epbTableModel.getRowCount() <= 0) {
                return;
            }

            // Selects rows with REC_KEY_REF null and STK_QTY above zero for the whole
            // organisation, across every supplier, ordered by REC_KEY; that order decides which
            // new key each row receives.
            List<HqPoPoolLog> hqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(HqPoPoolLog.class,
                    "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ? AND REC_KEY_REF IS NULL AND STK_QTY > 0 ORDER BY REC_KEY ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeOrgId()}));
            // Nothing pending means no prompt and no change.
            if (hqPoPoolLogs == null || hqPoPoolLogs.isEmpty()) {
                return;
            }

            // getAppCode returns the same code preInit stored, so this lookup matches the ones
            // that use the home app code.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.getAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }


            // Re-initialises the home variable using its own current values before handing it to
            // the info dialog.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, this.applicationHomeVariable.getHomeOrgId(),
                    this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeAppCode());

            // The info dialog's purchase type, remark, document date and cancel state are read
            // right after setVisible returns.
            final ProcurehqInfoDialog dialog = new ProcurehqInfoDialog(this.applicationHomeVariable);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // Cancelling shows MSG_ID_6 and stops before any key is requested or any row changed.
            if (dialog.isCancelled()) {
                epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                        HqPoPoolLogDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            String purtypeId = dialog.getSelectedPurtypeId();
            String remark = dialog.getRemark();
            // A missing document date falls back to the current time.
            Date genDocDate = dialog.getDocDate() == null ? new Date() : dialog.getDocDate();

            // When the document-generation check fails, generation stops here with nothing
            // written.
            if (!EpbCommonSysUtility.checkGenDoc(this.applicationHomeVariable, genDocDate)) {
                return;
            }

            // one extra key for the transfer queue master
            int count = hqPoPoolLogs.size() + 1;

            // For 3 pending rows, 4 keys are requested: the first becomes the shared reference key
            // and the remaining 3 go to the copies in REC_KEY order.
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeGetManyRecKey(
                    this.applicationHomeVariable.getHomeCharset(), Integer.toString(count));
            // A null reply or any msgId other than "OK" stops generation after showing the error,
            // before anything is written.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else {
                String msgId = returnValueManager.getMsgID();
                if (!("OK".equals(msgId))) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            List<String> recKeys = returnValueManager.getManyRecKey();
            // The first key becomes the BigInteger reference and is removed, so the loop below
            // always takes its key from the front of the list.
            BigInteger refRecKey = new BigInteger(recKeys.get(0));
            recKeys.remove(0);

            // The master uses the reference key as both its old and new record key, with status
            // 'A' and the delete-after-transfer flag 'Y'.
            SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
            sysTransQueueMas.setCharset(this.applicationHomeVariable.getHomeCharset());
            sysTransQueueMas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(this.applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            sysTransQueueMas.setRecKeyOld(refRecKey);
            sysTransQueueMas.setRecKeyNew(refRecKey);
            sysTransQueueMas.setRecTable("HQ_PO_POOL_LOG");
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setDelAftTrans(new Character('Y'));
            sysTransQueueMas.setUserId(this.applicationHomeVariable.getHomeUserId());

            List<HqPoPoolLog> newHqPoPoolLogs = new ArrayList<HqPoPoolLog>();
            // Each pending row is copied into a new entity that differs only in the new REC_KEY,
            // the shared REC_KEY_REF, and the purchase type, document date and remark from the
            // info dialog.
            for (HqPoPoolLog hqPoPoolLog : hqPoPoolLogs) {
                // Taking and removing index 0 requires the key list to be modifiable, and it must
                // hold exactly one key per pending row after the reference key is removed.
                BigDecimal recKey = new BigDecimal(recKeys.get(0));
                recKeys.remove(0);

                HqPoPoolLog newHqPoPoolLog = new HqPoPoolLog();
                EpbBeansUtility.copyContent(hqPoPoolLog, newHqPoPoolLog);
                newHqPoPoolLog.setRecKey(recKey);
                newHqPoPoolLog.setRecKeyRef(refRecKey);
                newHqPoPoolLog.setPurtypeId(purtypeId);
                newHqPoPoolLog.setDocDate(genDocDate);
                newHqPoPoolLog.setRemark(remark);
                newHqPoPoolLogs.add(newHqPoPoolLog);

                // One queue data row per copy, with main flag 'N', linked to the master and
                // carrying the copy's REC_KEY converted to BigInteger.
                SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(newHqPoPoolLog.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable("HQ_PO_POOL_LOG");
                sysTransQueueDatas.add(sysTransQueueData);
            }

            // The master carries the data rows, so merging the master also covers them.
            sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);

            // The source rows are removed before the copies and the master are merged. If the
            // merge then fails, the old rows are written back.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(hqPoPoolLogs)) {
                // A failed removal stops here with nothing written, leaving the originals in place
                // and the dialog open.
                return;
            }
            // The new copies are merged together with the master in a single call.
            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.addAll(newHqPoPoolLogs);
            entitiesToMerge.add(sysTransQueueMas);
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge)) {
                // After the write-back it returns with generated still false and the dialog open.
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(new ArrayList<Object>(hqPoPoolLogs));
                return;
            }

            // The flag is set before dispose so the caller, released from the modal wait, sees a
            // successful generation.
            this.generated = true;
            this.dispose();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Saves the edited STK_QTY of an item row when editing stops, either updating the stored
     * entity or creating one from the row's values.
     */
    private final class TableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is cast to EpbCellEditor, which exposes the table model and the
                // editing row.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel hqPoPoolLogTableModel = epbCellEditor.getEpbTableModel();
                JTable hqPoPoolLogTable = hqPoPoolLogTableModel.getTable();
                int rowViewIndex = epbCellEditor.getEditingRow();
                // The editing row is a view index, so it is converted to a model index before the
                // row values are read.
                int rowModelIndex = hqPoPoolLogTable.convertRowIndexToModel(rowViewIndex);
                Map<String, Object> columnToValueMapping = hqPoPoolLogTableModel.getColumnToValueMapping(rowModelIndex);

                // Commas are stripped before parsing so formatted values work; "1,250.5" becomes
                // 1250.5, and a null cell counts as zero.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");

                // The row's REC_KEY is used to look up the stored entity.
                HqPoPoolLog hqPoPoolLog = (HqPoPoolLog) EpbApplicationUtility.findEntityBeanWithRecKey(HqPoPoolLog.class, recKey);

                List toPerisistList = new ArrayList();

                BigDecimal oriStkQty;
                // compareTo ignores scale, so an entry of 5.00 against a stored 5 counts as
                // unchanged and nothing is saved.
                if (hqPoPoolLog != null) {
                    oriStkQty = hqPoPoolLog.getStkQty();
                    if (oriStkQty.compareTo(stkQty) == 0) {
                        //if quantity not changed
                        return;
                    }
                    hqPoPoolLog.setStkQty(stkQty);
                    toPerisistList.add(hqPoPoolLog);
                } else {
                    // For a row with no stored entity the original quantity is taken as zero,
                    // which is the value restored if saving fails.
                    oriStkQty = BigDecimal.ZERO;
                    hqPoPoolLog = (HqPoPoolLog) EpbBeansUtility.buildEntityInstance(HqPoPoolLog.class, columnToValueMapping);

                    if (hqPoPoolLog.getRecKey() == null) {
                        // A row without a key gets the negated current millisecond count; a clock
                        // value of 123456 gives key -123456.
                        BigDecimal initRecKey = new BigDecimal(System.currentTimeMillis() * -1l + "");
                        hqPoPoolLog.setRecKey(initRecKey);
                    }

                    // The site number comes from the shared session value, parsed as an Integer.
                    hqPoPoolLog.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
                    hqPoPoolLog.setStkQty(stkQty);
                }

                toPerisistList.add(hqPoPoolLog);

                // When saving fails, the row's STK_QTY in the model is put back to the original
                // value; when it succeeds, modified is set.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toPerisistList)) {
                    columnToValueMapping.put("STK_QTY", oriStkQty);
                    hqPoPoolLogTableModel.setRow(rowModelIndex, columnToValueMapping);
                } else {

                    modified = true;
                }

            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Number field used as the STK_QTY editor, adding a non-negative check on top of the base
     * validation.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        public AssignedQtyEditor() {
            super();
        }

        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (defaultResult == false) {
                    return false;
                }

                String text = this.getText();
                BigDecimal assignedQty;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }

                // ZERO.compareTo(x) > 0 holds exactly when x is negative.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }

                return true;

            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // Any unexpected failure is logged and shown, and the input is then treated as
                // invalid.
                return false;
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            // Standalone launch on the event thread, for running the dialog outside the host
            // shell.
            public void run() {
                // A null home variable makes preInit fall back to the shared session values.
                HqPoPoolLogDialog dialog = new HqPoPoolLogDialog(null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the dialog ends the JVM when it is run standalone.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton deleteButton;
    /**
     * Every component field is public and is assigned only inside initComponents.
     */
    public javax.swing.JButton generateButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar hqPoPoolLogEpbTableToolBar;
    public javax.swing.JPanel hqPoPoolLogPanel;
    public javax.swing.JScrollPane hqPoPoolLogScrollPane;
    /**
     * Its model is replaced in postInit; every other method casts it back to EpbTableModel.
     */
    public javax.swing.JTable hqPoPoolLogTable;
    public javax.swing.JLabel itemLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton purgeButton;
    public javax.swing.JSplitPane splitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar supplierEpbTableToolBar;
    public javax.swing.JLabel supplierLabel;
    public javax.swing.JScrollPane supplierScrollPane;
    /**
     * Its model is replaced in postInit; selecting one row drives the item query.
     */
    public javax.swing.JTable supplierTable;
    public javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables
}
