/*
 * Swing internal frame that searches HX_ACC records by id and name into an upper table and shows
 * the HX_ACC_LOG rows of one chosen record in a lower table. The constructor runs in a fixed
 * order. preInit fills the shared applicationHomeVariable, initComponents builds the widgets with
 * placeholder table models, and postInit swaps those for online EpbTableModels, registers session
 * parameters and column renderers, and attaches listeners. Selecting, double-clicking or pressing
 * Get Line Detail on an upper row loads its log rows. A double-click or popup menu on a log row
 * opens HXACCBHN for that row's source location and key. Closing the frame releases the
 * source-code renderer and cleans up both table models.
 */
package com.solrolin.app.hxacc.ui;

import com.solrolin.app.hxacc.internal.HxAccRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Gendocmas;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Implements the EpbApplication contract (app code, parameters, home variable, view and outputs)
 * so the framework can host it. Also acts as an ActionListener for string action commands sent to
 * this frame.
 */
public class HXACC extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    public static final String PARAMETER_SELECTING = "SELECTING";
    public static final String PARAMETER_SELECTING_LOCATION = "SELECTING_LOCATION";
    public static final String OUTPUT_REC_KEY = "SELECTED_ENTITY";
    public static final String MSG_ID_1 = "Please select a record";
    /**
     * Package-private action command that actionPerformed matches before calling viewSource; its
     * value is the literal "VIEW_DETAIL".
     */
    static final String COMMAND_VIEW_SOURCE = "VIEW_DETAIL";
    /**
     * Used in two places: preInit seeds this key with null in parameterMap, and viewSource uses it
     * as the key for the BigDecimal record key passed to HXACCBHN.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    @Override
    public String getAppCode() {
        // The same code is written into the home variable by preInit, so it becomes the APP_CODE
        // table parameter and feeds the frame title.
        return "HXACC";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Incoming entries go into this frame's own parameterMap through copyParameters, and
        // postSetParameters runs after every call once the values are stored.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies content into the existing final field object, so the reference held by the menus
        // and the getter stays the same.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        //The container of the whole application
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the field itself rather than a copy, so a caller holding it sees any later
        // changes.
        return this.outputMap;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Any Throwable from the view-source path is logged at the global logging level and shown
        // in a message dialog, so it never propagates to the Swing event thread.
        try {
            if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                viewSource();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shared session context: preInit fills it, postInit registers its values on both tables, and
     * viewSource and the popup menu read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the caller's parameters; preInit puts the REC_KEY and EDITABLE keys with null values
     * before any setParameters call.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * One instance serves the SRC_CODE_NAME column of the log table for the frame's whole life and
     * is closed in doFormInternalFrameClosing.
     */
    private final HxAccRenderingConvertor hxAccRenderingConvertor = new HxAccRenderingConvertor();

    /**
     * With a null argument, the context is built from the session-wide EpbSharedObjects values.
     * Otherwise the caller's content is copied in and the home app code is forced to HXACC, so the
     * copy is not left pointing at the caller's app.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                                                                    EpbSharedObjects.getOrgId(),
                                                                    EpbSharedObjects.getLocId(),
                                                                    EpbSharedObjects.getCharset(),
                                                                    EpbSharedObjects.getUserId(),
                                                                    getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }

        // The title is set here from the home variable before any component exists, and set again
        // in postInit once the frame is fully built.
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Must run after initComponents because every step casts a table's model to EpbTableModel.
     * That cast only holds after intrudeTableWithOnlineDataModel has replaced the placeholder
     * DefaultTableModel created there.
     */
    private void postInit() {
        try {
            // Replaces the upper table's model with an online EpbTableModel. The toolbar
            // registration and the parameter and renderer calls that follow all work on this new
            // model.
            EpbTableModel.intrudeTableWithOnlineDataModel(hxAccTable);
            //Now the table is ready to run
            hxAccEpbTableToolBar.registerEpbTableModel((EpbTableModel) hxAccTable.getModel());
            ((EpbTableModel) hxAccTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) hxAccTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) hxAccTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) hxAccTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) hxAccTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("HX_ACCTYPE", new SystemConstantRenderingConvertor("HX_ACC", "HX_ACCTYPE"));
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("HX_STATUS", new SystemConstantRenderingConvertor("HX_ACC", "HX_STATUS"));
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("DOC_TYPE", new SystemConstantRenderingConvertor("HX_ACC", "DOC_TYPE"));
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("PIC_DOC_TYPE", new SystemConstantRenderingConvertor("HX_ACC", "PIC_DOC_TYPE"));

            // Same setup for the log table. It gets the same five session parameters, plus
            // renderers for ACT_TYPE and for the SRC_CODE_NAME alias produced by the SQL in
            // refreshDetails.
            EpbTableModel.intrudeTableWithOnlineDataModel(hxAccLogTable);
            //Now the table is ready to run
            hxAccLogEpbTableToolBar.registerEpbTableModel((EpbTableModel) hxAccLogTable.getModel());
            ((EpbTableModel) hxAccLogTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) hxAccLogTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) hxAccLogTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) hxAccLogTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) hxAccLogTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("ACT_TYPE", new SystemConstantRenderingConvertor("HXACCMAS", "ACT_TYPE"));
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("SRC_CODE_NAME", hxAccRenderingConvertor);

            // A single instance of each formatter is shared by several columns of both tables.
            // REC_KEY-style keys use LineNumber, the dates use Date, and IN_AMT and OUT_AMT use
            // Quantity.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("DOC_EXPIRE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("PIC_DOC_EXPIRE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hxAccTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("IN_AMT", quantityFormattingRenderingConvertor);
            ((EpbTableModel) hxAccLogTable.getModel()).registerRenderingConvertor("OUT_AMT", quantityFormattingRenderingConvertor);

            // Second title update, now that the frame and its components exist.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            customizeUI();
            // Listeners are attached only after the models are installed, because each listener
            // casts getModel() to EpbTableModel.
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // The query hot key runs the same path as the query button, passing a null event,
            // which doQueryButtonActionPerformed never reads.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                @Override
                public void executeQuery() {
                    doQueryButtonActionPerformed(null);
                }
            });
            // LinkedHashMap keeps insertion order, so the toolbar receives the id condition before
            // the name condition, each label mapped to its single input field.
            LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(hxAccIdLabel, new JComponent[]{hxAccIdTextField});
            conditionComponents.put(hxAccNameLabel, new JComponent[]{hxAccNameTextField});
            hxAccEpbTableToolBar.resetConditionComponents(conditionComponents);

        } catch (Throwable t) {
            // A failure at any step above skips the remaining steps, but the frame is still
            // constructed; the error is only logged and shown.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hook that setParameters calls after copying each new parameter set into parameterMap.
     */
    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    private List<Gendocline> gendoclineList;
    private List<Gendocmas> gendocmasList;

    /**
     * Wires three behaviours: selection changes on the upper table, double-clicks on the upper
     * table, and double-clicks or popups on the log table.
     */
    private void setupListeners() {
        try {
            hxAccTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Ignores intermediate events during a drag or keyboard extension, so one
                    // settled selection change triggers one cleanup and at most one query.
                    if (e.getValueIsAdjusting() == true) {
                        return;
                    }
                    ((EpbTableModel) hxAccLogTable.getModel()).cleanUp();
                    if (autoCheckBox.isSelected()) {
                        refreshDetails();
                    }
                }
            });
            // The press and release handlers record isPopupTrigger because platforms report the
            // popup gesture on different events. mouseClicked follows the release, so action sees
            // the latest value and skips popup clicks.
            hxAccTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    isPopupTrigger = e.isPopupTrigger();
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    isPopupTrigger = e.isPopupTrigger();
                }

                private void action(MouseEvent e) {
                    try {
                        if (isPopupTrigger) {
                            return;
                        }
                        // Refreshes only on a double-click over the selected row. A double-click
                        // on row 3 while row 3 is selected loads its log. A double-click on the
                        // empty area below the rows gives rowAtPoint -1, which differs from the
                        // selection, so nothing happens.
                        if (e.getClickCount() < 2
                                || hxAccTable.getSelectedRow() == -1
                                || hxAccTable.rowAtPoint(e.getPoint()) != hxAccTable.getSelectedRow()) {
                            return;
                        }
                        refreshDetails();
                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
                // Instance field of this anonymous adapter, so the flag persists between the
                // press, release and click events of one gesture.
                boolean isPopupTrigger = false;
            });
            // Log-table mouse handling. A popup gesture on press or release opens the row menu,
            // and a double-click on the selected row opens the source document.
            hxAccLogTable.addMouseListener(new MouseAdapter() {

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

                    // When the click misses every row and nothing is selected, both values are -1
                    // and the check passes. viewSource then returns at its own negative-index
                    // guard.
                    if (hxAccLogTable.rowAtPoint(e.getPoint()) != hxAccLogTable.getSelectedRow()) {
                        return;
                    }


                    viewSource();
                }

                // Selects the row under the pointer first, so that anything reading the log
                // table's selection afterwards acts on the clicked row. Clicks outside any row
                // (index -1) show no menu.
                private void showMenu(MouseEvent e) {
                    Point p = e.getPoint();
                    int rowIndex = hxAccLogTable.rowAtPoint(p);
                    if (rowIndex == -1) {
                        return;
                    }
                    hxAccLogTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    // A new menu is built for each popup and given the home variable and this
                    // frame, which is also an ActionListener whose actionPerformed handles the
                    // view-source command.
                    HxAccTableMenu subTableMenu = new HxAccTableMenu(applicationHomeVariable, HXACC.this);
                    subTableMenu.show(hxAccLogTable, e.getX(), e.getY());
                }
            });

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads the log rows of the single selected upper row into the lower table. Called from the
     * Auto selection listener, the upper-table double-click and the Get Line Detail button.
     */
    private void refreshDetails() {
        try {
            // Requires exactly one selected row. With no selection or a multi-row selection it
            // returns without querying.
            if (hxAccTable.getSelectedRows() == null || hxAccTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = hxAccTable.getSelectedRows()[0];
            // The selection index is in view order, so it is converted to the model index before
            // reading values; a sorted table would otherwise read the wrong record.
            int modelIndex = hxAccTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) hxAccTable.getModel()).getColumnToValueMapping(modelIndex);
            // The cast assumes HX_ACC_ID comes back as a String. Any other type throws a
            // ClassCastException, which the catch below logs and shows.
            String hxAccId = (String) columnToValueMapping.get("HX_ACC_ID");
            // Builds a query on HX_ACC_LOG with the condition HX_ACC_ID = hxAccId, sorted by
            // REC_KEY using the flag true (the main query passes false for the same column).
            // SRC_CODE is selected twice: once raw, and once as SRC_CODE_NAME for the renderer
            // registered in postInit.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("HX_ACC_LOG",
                    new String[]{"HX_ACC_ID", "ACT_TYPE", "IN_AMT", "OUT_AMT",
                        "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "REC_KEY", "SRC_CODE AS SRC_CODE_NAME"},
                    new String[]{"HX_ACC_ID"},
                    new String[]{"="},
                    new Object[]{hxAccId},
                    null,
                    null,
                    new String[]{"REC_KEY"}, new boolean[]{true});


            EpbTableModel epbTableModel = (EpbTableModel) hxAccLogTable.getModel();
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Opens the source document of the selected log line in HXACCBHN
    private void viewSource() {
        // Reads the selected log row and, when it carries a source location, calls HXACCBHN with a
        // copy of the session context. Reached from the double-click handler and from
        // actionPerformed.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) hxAccLogTable.getModel();
            int viewIndex = hxAccLogTable.getSelectedRow();
            // getSelectedRow returns -1 when nothing is selected.
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = hxAccLogTable.convertRowIndexToModel(viewIndex);
            // Guards against a model index outside the current rows, for example if the model
            // changed between selection and call.
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // Only rows with a non-empty SRC_LOC_ID open anything; any other row is silently
            // ignored.
            if (columnToValueMapping != null
                    && columnToValueMapping.get("SRC_LOC_ID") != null
                    && columnToValueMapping.get("SRC_LOC_ID").toString().length() != 0) {
                final String locId = columnToValueMapping.get("SRC_LOC_ID") == null ? "" : columnToValueMapping.get("SRC_LOC_ID").toString();
                // Works on a copy, so the called application runs under the source row's location
                // while this frame's own home variable keeps its location.
                final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeLocId(locId);
                // A null SRC_REC_KEY becomes 0. Otherwise the value's text is parsed, so a stored
                // 12345 becomes BigDecimal 12345. Non-numeric text throws NumberFormatException,
                // which the catch below handles.
                final BigDecimal recKey = new BigDecimal(columnToValueMapping.get("SRC_REC_KEY") == null ? "0" : columnToValueMapping.get("SRC_REC_KEY").toString());
                final Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put(PARAMETER_REC_KEY, recKey);
                EpbApplicationUtility.callEpbApplication("HXACCBHN", parameters, modifiedApplicationHomeVariable);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doPrint() {
        try {
            // Passes the current log table model, with the session context, to
            // printDocumentFromLog.
            EpbApplicationUtility.printDocumentFromLog(applicationHomeVariable, (EpbTableModel) hxAccLogTable.getModel());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the search for the upper table from the two filter fields. The event argument is
     * unused, which lets the hot key pass null.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) hxAccTable.getModel();

            //Clear the previous result before querying again
            epbTableModel.cleanUp();

            // Selects 24 HX_ACC columns, with LIKE conditions on HX_ACC_ID and HX_ACC_NAME and a
            // sort on REC_KEY using the flag false. An exactly empty field passes null instead of
            // a pattern. Other text is upper-cased and wrapped in % signs, so typing ab gives
            // %AB%. Text made only of spaces is not treated as empty.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("HX_ACC",
                    new String[]{"HX_ACCTYPE", "HX_ACC_ID", "HX_ACC_NAME", "BUSINESS_ID", "AGENT_ID","HX_STATUS", "DOC_TYPE", "DOC_NO", "DOC_EXPIRE_DATE",
                        "PIC_NAME","PIC_FIX_PHONE", "PIC_MOBILE_PHONE", "PIC_ADDR", "PIC_DOC_TYPE", "PIC_DOC_NO", "PIC_DOC_EXPIRE_DATE", "CONTRACT_NO",
                        "REMARK1", "REMARK2", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY"},
                    new String[]{"HX_ACC_ID", "HX_ACC_NAME"},
                    new String[]{"LIKE", "LIKE"},
                    new Object[]{"".equals(hxAccIdTextField.getText())?null: "%" + hxAccIdTextField.getText().toUpperCase() + "%", "".equals(hxAccNameTextField.getText()) ? null : "%" + hxAccNameTextField.getText().toUpperCase() + "%"},
                    null,
                    null,
                    new String[]{"REC_KEY"}, new boolean[]{false});
            epbTableModel.query(sql);

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs when the frame starts closing. It releases the renderer first, then cleans up the log
     * and the upper table models. If the first step throws, the later steps are skipped.
     */
    private void doFormInternalFrameClosing() {
        try {
            hxAccRenderingConvertor.close();
            ((EpbTableModel) hxAccLogTable.getModel()).cleanUp();
            ((EpbTableModel) hxAccTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Creates new form HXACC
     */
    public HXACC() {
        // Delegates with null, so preInit builds the context from the shared session objects.
        this(null);
    }

    /**
     * The order matters. preInit must fill the home variable that postInit registers on the
     * tables, and initComponents must create the tables whose models postInit replaces. Swapping
     * these steps would fail with null components or wrong casts.
     */
    public HXACC(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        initComponents();
        this.postInit();
    }

    /**
     * Returns the live field, not a copy.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // At design time, plain immutable empty lists are used. At run time, the lists are
        // observable wrappers around new ArrayLists.
        gendocmasList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Gendocmas>());
        gendoclineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Gendocline>());
        
        
        mainPanel = new javax.swing.JPanel();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        
        hxAccIdLabel = new javax.swing.JLabel();
        hxAccNameLabel = new javax.swing.JLabel();
        hxAccIdTextField = new javax.swing.JTextField();
        hxAccNameTextField = new javax.swing.JTextField();
        
        splitPane = new javax.swing.JSplitPane();
        gendocmasPanel = new javax.swing.JPanel();
        hxAccEpbTableToolBar = new EpbTableToolBar();
        hxAccScrollPane = new javax.swing.JScrollPane();
        
        // Both tables start with a placeholder model here; postInit replaces each with an
        // EpbTableModel.
        hxAccTable = new javax.swing.JTable();
        
        hxAccLogPanel = new javax.swing.JPanel();
        getLineDetailButton = new javax.swing.JButton();
        autoCheckBox = new javax.swing.JCheckBox();
        hxAccLogEpbTableToolBar = new EpbTableToolBar();
        hxAccLogScrollPane = new javax.swing.JScrollPane();
        hxAccLogTable = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("HXACC");
        setToolTipText("");
        // pack at the end sizes the frame to this preferred size of 800 by 650.
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing event does work; it routes to formInternalFrameClosing and from there
        // to the cleanup method.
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

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The icon is loaded from the classpath. If the resource is missing, getResource returns
        // null and the ImageIcon constructor throws, aborting construction.
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/hxacc/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        // Fixed at 23 by 23 so the button matches the 23-pixel row height the vertical group gives
        // the id field beside it.
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        hxAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        hxAccIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        hxAccIdLabel.setText("Hx Acc Id:");
        hxAccIdLabel.setName("hxAccIdLabel"); // NOI18N

        hxAccNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        hxAccNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        hxAccNameLabel.setText("Hx Acc Name:");
        hxAccNameLabel.setName("hxAccNameLabel"); // NOI18N

        hxAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The 6-pixel widths here have no effect on width, because the horizontal group pins each
        // field to exactly 100 pixels.
        hxAccIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        hxAccIdTextField.setName("hxAccIdTextField"); // NOI18N
        hxAccIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        hxAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        hxAccNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        hxAccNameTextField.setName("docIdTextField"); // NOI18N
        hxAccNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        

        // Two rows of 100-pixel labels and fields, with the query button after the id field. The
        // trailing container gap of at least 551 pixels absorbs the extra width, and the two dual
        // labels span the full width.
        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(hxAccNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hxAccNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(hxAccIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hxAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(551, Short.MAX_VALUE))
        );
        // From top to bottom: dualLabel1, a 4-pixel gap, the id row, a 2-pixel gap, the name row,
        // a 5-pixel gap, then dualLabel2. Both rows are 23 pixels high and centre-aligned.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(hxAccIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hxAccIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(hxAccNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hxAccNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The divider starts 350 pixels from the top and is 4 pixels thick.
        splitPane.setDividerLocation(350);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(null);

        gendocmasPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        gendocmasPanel.setName("gendocmasPanel"); // NOI18N

        hxAccTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {},
                new String [] {}
            ));
        hxAccScrollPane.setViewportView(hxAccTable);

        

        // Toolbar above the scroll pane with no gap; the scroll pane takes all extra height.
        javax.swing.GroupLayout gendocmasPanelLayout = new javax.swing.GroupLayout(gendocmasPanel);
        gendocmasPanel.setLayout(gendocmasPanelLayout);
        gendocmasPanelLayout.setHorizontalGroup(
            gendocmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(hxAccEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            .addComponent(hxAccScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        gendocmasPanelLayout.setVerticalGroup(
            gendocmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(gendocmasPanelLayout.createSequentialGroup()
                .addComponent(hxAccEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(hxAccScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE))
        );

        // In a VERTICAL_SPLIT, the left component is shown on top, so the upper table goes above
        // the log panel.
        splitPane.setLeftComponent(gendocmasPanel);

        hxAccLogPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        hxAccLogPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        getLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        getLineDetailButton.setText("Get Line Detail");
        getLineDetailButton.setFocusable(false);
        // Manual load path; it is needed to see log rows while Auto is off.
        getLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        // A JCheckBox starts unselected, so by default a selection change only clears the log
        // until Auto is ticked.
        autoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        autoCheckBox.setText("Auto");
        autoCheckBox.setFocusable(false);

        hxAccLogTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {},
                new String [] {}
            ));
        hxAccLogScrollPane.setViewportView(hxAccLogTable);

        
        javax.swing.GroupLayout hxAccLogPanelLayout = new javax.swing.GroupLayout(hxAccLogPanel);
        hxAccLogPanel.setLayout(hxAccLogPanelLayout);
        // The button, checkbox and toolbar share one row, with the toolbar stretching. The log
        // table fills the full width below them.
        hxAccLogPanelLayout.setHorizontalGroup(
            hxAccLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hxAccLogPanelLayout.createSequentialGroup()
                .addComponent(getLineDetailButton)
                .addGap(2, 2, 2)
                .addComponent(autoCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hxAccLogEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE))
            .addComponent(hxAccLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
        );
        hxAccLogPanelLayout.setVerticalGroup(
            hxAccLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(hxAccLogPanelLayout.createSequentialGroup()
                .addGroup(hxAccLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(hxAccLogEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(hxAccLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE))
        );

        // Placed as the bottom half of the vertical split.
        splitPane.setRightComponent(hxAccLogPanel);

        // The upper panel is held at 61 pixels high and the split pane takes the remaining height
        // and width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE))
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

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated button hook; all query logic stays in doQueryButtonActionPerformed, which the hot
     * key also calls.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        this.doQueryButtonActionPerformed(evt);
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Generated closing hook that forwards to the cleanup method.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        this.doFormInternalFrameClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Same entry point as the Auto listener, but without clearing the log table first.
     */
    private void getLineDetailButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getLineDetailButtonActionPerformed
        refreshDetails();
    }//GEN-LAST:event_getLineDetailButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JCheckBox autoCheckBox;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel gendocmasPanel;
    public javax.swing.JButton getLineDetailButton;
    public EpbTableToolBar hxAccEpbTableToolBar;
    public javax.swing.JLabel hxAccIdLabel;
    public javax.swing.JTextField hxAccIdTextField;
    public EpbTableToolBar hxAccLogEpbTableToolBar;
    public javax.swing.JPanel hxAccLogPanel;
    public javax.swing.JScrollPane hxAccLogScrollPane;
    /**
     * Lower table; its model is an EpbTableModel only after postInit, and refreshDetails,
     * viewSource and doPrint all rely on that cast.
     */
    public javax.swing.JTable hxAccLogTable;
    public javax.swing.JLabel hxAccNameLabel;
    public javax.swing.JTextField hxAccNameTextField;
    public javax.swing.JButton queryButton;
    public javax.swing.JScrollPane hxAccScrollPane;
    /**
     * Upper table; code that casts its getModel() to EpbTableModel must not run before postInit
     * has replaced the placeholder model.
     */
    public javax.swing.JTable hxAccTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables
}
