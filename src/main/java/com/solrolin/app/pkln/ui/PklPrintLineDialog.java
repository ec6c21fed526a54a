/*
 * Shows the packing-list lines that belong to one master record key in a modal dialog and lets the
 * user tick some of them for printing. The constructor runs preInit to fill the home variables,
 * copies the caller's parameters, builds the widgets in initComponents and then runs postInit,
 * which turns the table into an EpbTableModel, installs renderers, the CHK_FLG checkbox editor and
 * listeners, and queries at once. When a query finishes, data model listeners clear every CHK_FLG
 * and re-enable the Print button. Print builds a Pklline entity for each ticked row that has a
 * REC_KEY, closes the dialog and prints the list under the PKL app code; Exit clears the model and
 * closes.
 */
package com.solrolin.app.pkln.ui;

import com.bririren.pst.entity.Pklline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class PklPrintLineDialog extends JDialog implements EpbApplication {

    /**
     * The code returned here is stored as the home app code by preInit, and registerParameter
     * later passes it to the table model as APP_CODE.
     */
    @Override
    public String getAppCode() {
        return "PKLN";
    }

    /**
     * Does nothing; parameters reach this dialog only through the constructor, which copies them
     * into the parameters field.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * The dialog is itself the application view, so the host shows this JDialog directly.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null: the dialog passes on its result by printing the chosen lines, not through
     * outputs.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * With a null argument the charset, location, organisation and user come from
     * EpbSharedObjects; otherwise they are copied value by value into the dialog's own final
     * ApplicationHomeVariable, not by keeping the caller's object.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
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

        // Set after both branches, so the home app code is PKLN whatever the caller's object held.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());


    }

    /**
     * Left empty; the home variables are fixed once preInit has run.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * Must run after initComponents, since it takes over pkllineTable and its toolbar, and after
     * preInit, since it reads applicationHomeVariable for parameters, title and UI properties.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);

            // Replaces the placeholder DefaultTableModel set in initComponents; the cast on the
            // next line depends on this having happened first.
            EpbTableModel.intrudeTableWithOfflineDataModel(pkllineTable);
            final EpbTableModel pkllineEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            pkllineEpbTableToolBar.registerEpbTableModel(pkllineEpbTableModel);
            // Parameters are registered before any query runs, so the model holds the home values
            // when doQueryButtonActionPerformed starts.
            registerParameter(pkllineEpbTableModel);

            // Renderers are keyed by column name, so each takes effect only for a column of that
            // name in the query result; REC_KEY is shown with line-number formatting.
            pkllineEpbTableModel.registerRenderingConvertor("SORT_NUM", lineNumberFormattingRenderingConvertor);
            pkllineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            pkllineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            pkllineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            pkllineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);


            // CHK_FLG is made editable here with a JCheckBox editor; the query selects it as NULL
            // AS CHK_FLG, so it holds no stored value until the listener below sets it.
            pkllineEpbTableModel.setColumnEditable("CHK_FLG", true);
            pkllineEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            pkllineTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                public void editingStopped(ChangeEvent e) {
                }

                public void editingCanceled(ChangeEvent e) {
                }
            });


            // Because CHK_FLG comes back as NULL, this listener gives it a Boolean once loading is
            // done, so the Boolean reads in doPrintButtonActionPerformed and columnUpdated get a
            // value: a query returning three lines leaves three rows with CHK_FLG false.
            pkllineEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent e) {
                }

                public void dataModelStructureChanged(DataModelEvent e) {
                }

                public void dataModelWorkStarted(DataModelEvent e) {
                }

                public void dataModelWorkCancelled(DataModelEvent e) {
                }

                public void dataModelWorkDone(DataModelEvent e) {
                    try {
                        // every loaded line starts unchecked
                        for (int i = 0; i < pkllineEpbTableModel.getRowCount(); i++) {
                            // Changing the returned mapping alone is not relied on; setRow writes
                            // the mapping back into row i.
                            Map<String, Object> updatedMapping = pkllineEpbTableModel.getColumnToValueMapping(i);
                            updatedMapping.put("CHK_FLG", false);
                            pkllineEpbTableModel.setRow(i, updatedMapping);
                        }

                    } catch (Throwable t) {
                        // Errors are logged at the global logging level and shown to the user
                        // rather than rethrown; every handler in this dialog follows the same
                        // pattern.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });


            // The title, column control, UI properties and script function are set up before the
            // query, and setupListeners runs before it, so the Print re-enabling listener is in
            // place when the query finishes.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The query is started during construction, so the dialog opens with its lines already
            // loaded or loading.
            doQueryButtonActionPerformed();

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passes the five home values to the model under fixed keys; a failure is reported but
     * postInit carries on.
     */
    private void registerParameter(EpbTableModel pkllineEpbTableModel) {
        try {
            pkllineEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            pkllineEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            pkllineEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            pkllineEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            pkllineEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * No extra UI changes are made.
     */
    private void customizeUI() {
    }

    /**
     * Attaches the cell editor listener that handles ticking, and a second data model listener
     * that re-enables Print whether the query finishes or is cancelled, pairing with
     * setButtonEnable(false) at the start of each query.
     */
    private void setupListeners() {
        try {
            pkllineTable.getDefaultEditor(Object.class).addCellEditorListener(kitTableCellEditorListener);
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {

                    setButtonEnable(true);
                }
            };

            EpbTableModel enqsoEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            enqsoEpbTableModel.getDataModel().addDataModelListener(enqsoDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Disables Print and clears the model before anything else, so rows from an earlier query
     * never mix with the new ones.
     */
    private void doQueryButtonActionPerformed() {
        try {
            setButtonEnable(false);
            EpbTableModel pkllineEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            pkllineEpbTableModel.cleanUp();

            // REC_KEY is read through toString, so any numeric type or numeric string works: a
            // Long 1024 gives BigDecimal 1024, while a non-numeric string throws
            // NumberFormatException, which the catch reports.
            BigDecimal recKey = parameters.get("REC_KEY") == null ? null : new BigDecimal(parameters.get("REC_KEY").toString());


            if (recKey == null || "".equals(recKey)) {
                return;
            }

            // Builds Oracle SQL over PKLLINE for the listed columns, filtered by MAS_REC_KEY =
            // recKey and ordered by LINE_NO and then REC_KEY, with the two booleans as those
            // columns' order flags; CHK_FLG and LINE_TOTAL_QTY are constant columns, NULL and '0'.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PKLLINE",
                    new String[]{
                        "NULL AS CHK_FLG",
                        "LINE_NO",
                        "LINE_NAME",
                        "CONTAINER",
                        "PALLET_NO",
                        "CARTON",
                        "GROSS_WT",
                        "WT_UOM",
                        "VOLUMN",
                        "MEASURE_H",
                        "MEASURE_L",
                        "MEASURE_W",
                        "LWH_UOM",
                        "LINE_REF",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "TIME_STAMP",
                        "NET_WT",
                        "CHARGE_AMT",
                        "'0' AS LINE_TOTAL_QTY"

                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{
                        recKey
                    },
                    null,
                    null,
                    new String[]{
                        "LINE_NO",
                        "REC_KEY"
                    },
                    new boolean[]{
                        true,
                        true
                    });


            // If no SQL can be assembled, nothing is queried and the cleared table stays empty.
            if (sql == null) {
                return;
            }

            // Loading reports back through the data model listeners, which reset CHK_FLG and
            // re-enable Print.
            pkllineEpbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Walks every row and keeps only those whose CHK_FLG is true, reading the flag as a Boolean.
     */
    private void doPrintButtonActionPerformed() {
        try {
             EpbTableModel pkllineEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            List<Pklline> pkllines = new ArrayList<Pklline>();
            for (int i = 0; i < pkllineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> updatedMapping = pkllineEpbTableModel.getColumnToValueMapping(i);

                Object column = updatedMapping.get("CHK_FLG");
                Boolean checked = (Boolean) column;




                if (checked) {

                    // Commas are stripped because the row value may hold grouping separators:
                    // "1,024" becomes 1024. REC_KEY serves only as a presence check; rows without
                    // one are skipped.
                    BigDecimal lineRecKey = updatedMapping.get("REC_KEY") == null ? null : new BigDecimal(updatedMapping.get("REC_KEY").toString().replaceAll(",", ""));

                    if (lineRecKey != null) {
                        // The entity is filled from the whole row mapping, so the Pklline
                        // properties come from the queried column values.
                        Pklline pklline = (Pklline) EpbBeansUtility.buildEntityInstance(Pklline.class, updatedMapping);
                        pkllines.add(pklline);
                    }
                }
            }

            // print the checked lines under the PKL document
            if(pkllines.size() > 0){
                 // A copy of the home variables carries the PKL app code, so the dialog's own PKLN
                 // variable is left unchanged. The dialog is disposed before printing, so the
                 // modal window closes first. With no ticked lines nothing happens and the dialog
                 // stays open.
                 ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("PKL");
            dispose();
            EpbApplicationUtility.printDocument(modifiedApplicationHomeVariable, pkllines);

            }
           

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only the Print button is toggled; Exit and Select All stay usable while a query runs.
     */
    private void setButtonEnable(boolean enable) {
        printButton.setEnabled(enable);
    }

    /**
     * Reacts to a finished cell edit by comparing the cell's value before and after the edit, so
     * only real changes reach columnUpdated.
     */
    private final class KitTableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                // The source is cast to EpbCellEditor to read the model, row, column and both
                // values; a source of another type throws ClassCastException, which the catch
                // reports.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();

                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                // The three cases are null to value, value to null, and two unequal values:
                // ticking false to true calls columnUpdated, while true to true does not.
                if (originalValue == null && editedValue != null || originalValue != null && editedValue == null || originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }

            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        /**
         * A cancelled edit leaves the row unchanged, so nothing is needed here.
         */
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Acts only on CHK_FLG, writing the row's current mapping back with setRow; edits to other
     * columns fall through unchanged.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {

        if ("CHK_FLG".equals(columnName)) {

            Object column = currentColumnToValueMapping.get("CHK_FLG");
            boolean checked = (Boolean) column;

            epbTableModel.setRow(row, currentColumnToValueMapping);
        }


    }

    /**
     * Copies the Select All state into every row's CHK_FLG: ticking it with five rows loaded sets
     * all five to true, unticking sets all five to false. Rows loaded later are reset to false by
     * the query listener.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) pkllineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> updatedMapping = epbTableModel.getColumnToValueMapping(i);

                updatedMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, updatedMapping);
                if(!checked){
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, updatedMapping);
                }else{
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, updatedMapping);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Releases the table model's data before disposing; cancelled is set before the dialog closes,
     * so a caller can read isCancelled once the modal dialog returns.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) pkllineTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Filled by preInit and read for parameters, title, UI properties and printing; final, so the
     * dialog always works with its own instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds a copy of the constructor's map; REC_KEY in it selects which master record's lines are
     * loaded.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Starts true and is set true again by Exit; isCancelled returns it.
     */
    private boolean cancelled = true;
    /**
     * One listener instance, added to the table's default editor in setupListeners.
     */
    private final KitTableCellEditorListener kitTableCellEditorListener = new KitTableCellEditorListener();
    private ButtonGroup buttonGroup;
    public JPanel buttonPanel;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel mainPanel;
    public EpbTableToolBar pkllineEpbTableToolBar;
    public JScrollPane pkllineScrollPane;
    public JTable pkllineTable;
    public JButton printButton;
    public JCheckBox selectionCheckBox;
    public JPanel upperPanel;

    /**
     * The dialog is modal and owned by the shell frame. The order is required: preInit fills the
     * home variables and the parameters are copied before postInit queries with them. A null
     * parameters map makes putAll throw NullPointerException.
     */
    public PklPrintLineDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.parameters.putAll(parameters);

        initComponents();
        postInit();
    }

    /**
     * Lets the caller read the cancelled flag after the modal dialog returns.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        upperPanel = new JPanel();
        pkllineEpbTableToolBar = new EpbTableToolBar();
        pkllineScrollPane = new JScrollPane();
        pkllineTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        printButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // Closing through the window frame is routed to formWindowClosing instead of Swing's
        // default handling.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Kitmas");
        setModal(true);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        upperPanel.setPreferredSize(new Dimension(14, 100));

        // An empty placeholder model that postInit replaces.
        pkllineTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        pkllineScrollPane.setViewportView(pkllineTable);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // The table and toolbar stretch with the panel from a preferred 796 pixels wide; the table
        // takes the spare height below the toolbar.
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pkllineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                .addComponent(pkllineEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE));
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pkllineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pkllineScrollPane, GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE)));

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        printButton.setFont(new Font("SansSerif", 1, 12));
        printButton.setText("Print");
        printButton.setMaximumSize(new Dimension(100, 23));
        printButton.setMinimumSize(new Dimension(100, 23));
        printButton.setPreferredSize(new Dimension(100, 23));
        // Each button only delegates to its do...ActionPerformed method, where the work and error
        // handling live.
        printButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionCheckBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Select All sits at the left, then a stretchable gap pushes Print and Exit to the right
        // edge.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
                .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 504, Short.MAX_VALUE)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4)));

        // The upper panel takes extra height while the button strip keeps its preferred height.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0)));
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 566, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // Sizes the dialog from the preferred sizes set above.
        pack();
    }

    /**
     * Closing the window only disposes; unlike Exit it neither calls cleanUp on the table model
     * nor sets cancelled.
     */
    private void formWindowClosing(WindowEvent evt) {
        dispose();
    }

    /**
     * Thin wrapper so the listener in initComponents calls the print logic in
     * doPrintButtonActionPerformed.
     */
    private void printButtonActionPerformed(ActionEvent evt) {
        doPrintButtonActionPerformed();
    }

    /**
     * Thin wrapper for the Exit button's listener.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
        doExitButtonActionPerformed();
    }

    /**
     * Thin wrapper for the Select All checkbox's listener.
     */
    private void selectionCheckBoxActionPerformed(ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

}
