/*
 * Shows a read-only diagram of the workflow attached to a source document, with that workflow's
 * action log and to-do items in two tabs beneath it. Construction runs preInit, initComponents and
 * postInit in that order, so the session context exists before the tables are wired and the tables
 * exist before their models are replaced. Passing parameters triggers postSetParameters, which
 * picks the highest-keyed master with status A or C for SRC_REC_KEY, stores its record key, draws
 * the chart through initExistWorkflow and fills both tables through bindEventView. A node click
 * later calls bindEventView again with that node's record key. Both loaders read the shared
 * wfdMasRecKey and do nothing while it is null.
 */
package com.solrolin.app.wfview.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.WfdMas;
import com.bririren.pst.entity.WfdMasLine;
import com.bririren.pst.entity.WfdMasNode;
import com.bririren.pst.entity.WfdMasNodeTask;
import com.bririren.pst.entity.WfdNode;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.wfview.internal.WfviewRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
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
import com.solrolin.epbwfp.elements.AbstractNode;
import com.solrolin.epbwfp.elements.Line;
import com.solrolin.epbwfp.elements.NodeEnd;
import com.solrolin.epbwfp.elements.NodeLeaf;
import com.solrolin.epbwfp.elements.NodeSelectEvent;
import com.solrolin.epbwfp.elements.NodeSelectListener;
import com.solrolin.epbwfp.elements.NodeStart;
import com.solrolin.epbwfp.elements.Task;
import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Serves as a desktop application with code WFVIEW and as the chart's node-select listener; the
 * chart reaches selectNode only after postSetParameters has registered this frame.
 */
public class WFVIEW extends JInternalFrame implements EpbApplication, NodeSelectListener {

    /**
     * Workflow master being viewed; starts as an empty entity and is replaced by postSetParameters
     * with the highest-REC_KEY match, or with null when nothing matches.
     */
    private WfdMas wfdMas = new WfdMas();
    /**
     * Record key of the loaded master as text; null until postSetParameters succeeds, and
     * initExistWorkflow and bindEventView return early while it is null.
     */
    private String wfdMasRecKey;
    private String wfMasName;
    private String wfMasID;
    /**
     * Session context (org, location, charset, user, app code) filled by preInit and read by
     * registerParameters, the title and UI property setup, and the message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Keys of parameterMap; preInit seeds all three with null, and postSetParameters reads only
     * SRC_REC_KEY.
     */
    public static final String PARAMETER_SRC_REC_KEY = "SRC_REC_KEY";
    public static final String PARAMETER_SRC_APP_CODE = "SRC_APP_CODE";
    public static final String PARAMETER_WFD_MAS_REC_KEY = "WFD_MAS_REC_KEY";
    /**
     * Local copy of the caller's parameters, filled by setParameters before each load.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
        /**
         * One convertor instance shared by several columns of both tables in postInit.
         */
        private final WfviewRenderingConvertor wfviewRenderingConvertor = new WfviewRenderingConvertor();
    /**
     * Fallback text for the MSG_ID_1 lookup in postSetParameters when no workflow master matches.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "Failed to create webservice channel."; // NOI18N

    @Override
    public String getAppCode() {
        // preInit stores this code as the home app code of the session context.
        return "WFVIEW";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Entries are copied first and the workflow is loaded at once, so the map must already
        // hold SRC_REC_KEY when this is called.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This screen hands no outputs back to its caller.
        return null;
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Only copies the context; the title, table parameters and UI properties applied in
        // postInit are not redone by this call.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view handed to the host.
        return this;
    }

    public WFVIEW() {
        // With no context, preInit falls back to the shared session values.
        this(null);
    }

    public WFVIEW(final ApplicationHomeVariable applicationHomeVariable) {
        // Order matters: preInit fills the context postInit reads, and initComponents creates the
        // tables whose models postInit swaps out.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Refills the Action and Current Status tables for the loaded master. With srcRecKey null the
     * log shows every entry of the master; with a node key it shows that node's entries plus the
     * master's own. Any failure, such as a key that is not numeric, is logged and shown instead of
     * thrown.
     */
    public void bindEventView(String srcRecKey) {

        try {
            EpbTableModel epActionLogEpbTableModel = (EpbTableModel) epActionLogTable.getModel();
            EpbTableModel epTodoEpbTableModel = (EpbTableModel) epTodoTable.getModel();

            // Both tables are cleared before the key check, so they are left empty when no master
            // is loaded.
            epActionLogEpbTableModel.cleanUp();
            epTodoEpbTableModel.cleanUp();

            if (wfdMasRecKey == null) {
                return;
            }

            // select log

            String addClause;
            // Example: master key 7 and no node give SRC_WFD_REC_KEY = 7; node key 42 gives
            // SRC_REC_KEY = 42 OR SRC_WFD_REC_KEY = 7. The keys pass through BigDecimal, so a
            // non-numeric key throws here instead of reaching the query.
            if (srcRecKey == null) {
                addClause =
                        "\b" + "SRC_WFD_REC_KEY = " + (wfdMasRecKey == null ? new BigDecimal("-123456789") : new BigDecimal(wfdMasRecKey));
            } else {
                addClause =
                        "\b" + "SRC_REC_KEY = " + (srcRecKey == null ? new BigDecimal("-123456789") : new BigDecimal(srcRecKey)) + " OR SRC_WFD_REC_KEY = " + (wfdMasRecKey == null ? new BigDecimal("-123456789") : new BigDecimal(wfdMasRecKey));
            }
            // ACTION_USER_ID is selected twice, the copy aliased ACTION_USER_NAME, so the
            // convertor registered for that alias in postInit can render it while the raw id
            // column stays as stored.
            String sql =
                    EpbApplicationUtility.getAssembledSqlForOracle(
                    "EP_ACTION_LOG",
                    new String[]{
                        "ACTION_DATE",
                        "ACTION_USER_ID",
                        "ACTION_DESC",
                        "REMARK",
                        "ACTION_USER_ID AS ACTION_USER_NAME"},
                    new String[]{addClause},
                    new String[]{null},
                    new Object[]{null},
                    null,
                    null,
                    new String[]{"ACTION_DATE"},
                    new boolean[]{true});
            // The model runs the assembled statement and fills the Action table.
            epActionLogEpbTableModel.query(sql);

            // A to-do row belongs to the master when its TAR_REC_KEY is the source key of one of
            // the master's WFD_TASK or WFD_NODE rows. This filter ignores srcRecKey, so a node
            // click does not narrow the Current Status tab. Several id columns are selected again
            // under *_NAME aliases for the convertors.
            String todoSql =
                    EpbApplicationUtility.getAssembledSqlForOracle(
                    "EP_TODO",
                    new String[]{
                        "TODO_DATE",
                        "SRC_APP_CODE",
                        "SRC_DOC_ID",
                        "TODO_ID",
                        "TODO_NAME",
                        "DUE_DATE",
                        "ACK_DATE",
                        "FROM_USER_ID",
                        "REMARK",
                        "TAR_APP_CODE",
                        "TAR_DOC_ID",
                        "SRC_ORG_ID",
                        "SRC_LOC_ID",
                        "SRC_REC_KEY",
                        "USER_ID",
                        "SITE_NUM",
                        "REC_KEY",
                        "TAR_DOC_DATE",
                        "DOC_STATUS",
                        "SRC_ORG_ID AS SRC_ORG_NAME",
                        "SRC_LOC_ID AS SRC_LOC_NAME",
                        "SRC_APP_CODE AS SRC_APP_NAME",
                        "USER_ID AS USER_NAME"
                    },
                    new String[]{"\b" + "EXISTS (SELECT 1 FROM WFD_TASK WHERE WFD_TASK.WFD_MAS_REC_KEY = " + wfdMasRecKey + " AND EP_TODO.TAR_REC_KEY = WFD_TASK.SRC_REC_KEY ) " + "OR EXISTS (SELECT 1 FROM WFD_NODE WHERE WFD_NODE.WFD_MAS_REC_KEY = " + wfdMasRecKey + " AND EP_TODO.TAR_REC_KEY = WFD_NODE.SRC_REC_KEY ) "},
                    new String[]{null},
                    new Object[]{null},
                    null,
                    null,
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
            epTodoEpbTableModel.query(todoSql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rebuilds the chart from the master's stored nodes, tasks and lines, all in view-only mode.
     * Rows with node id Start or End become the start and end markers; every other row becomes a
     * leaf carrying its tasks and latest run status. Lines are then bound to those node objects by
     * record key, and the chart is resized to reach the farthest node.
     */
    public void initExistWorkflow() {
        if (wfdMasRecKey == null) {
            return;
        }

        // Legend colours are loaded before any node is handed to the chart.
        initWorkFlowStatusColor();

        // grow the chart's preferred size when a node lies beyond the default 1000 x 600
        int largestX = 1000;
        // Example: a node at x 1200, y 300 raises largestX to 1200 and leaves largestY at 600, so
        // the chart asks for 1250 by 650.
        int largestY = 600;

        ArrayList<NodeLeaf> nodes = new ArrayList<NodeLeaf>();
        // These defaults at (60,60) and (600,60), 40 by 40, stay in use when no Start or End row
        // exists.
        NodeStart nodeStart = new NodeStart();
        NodeEnd nodeEnd = new NodeEnd();
        NodeLeaf nodeLeaf;
        //
        nodeStart.set_x(60);
        nodeStart.set_y(60);
        nodeStart.set_w(40);
        nodeStart.set_h(40);

        nodeEnd.set_x(600);
        nodeEnd.set_y(60);
        nodeEnd.set_w(40);
        nodeEnd.set_h(40);

        List<Object> wfdmasNodelist =
                EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS_NODE WHERE MAS_REC_KEY = ? ",
                new Object[]{new BigDecimal(wfdMasRecKey)}, WfdMasNode.class);
        for (int i = 0; i < wfdmasNodelist.size(); i++) {
            WfdMasNode wfdMasNode = (WfdMasNode) wfdmasNodelist.get(i);
            // Node ids Start and End are matched exactly, case included.
            if (wfdMasNode.getNodeId().equals("Start")) {
                nodeStart = new NodeStart();
                nodeStart.set_x(wfdMasNode.getPosX());
                nodeStart.set_y(wfdMasNode.getPosY());

                if (wfdMasNode.getPosX().intValue() > largestX) {
                    largestX = wfdMasNode.getPosX();
                }
                if (wfdMasNode.getPosY().intValue() > largestY) {
                    largestY = wfdMasNode.getPosY();
                }

                nodeStart.set_w(40);
                nodeStart.set_h(40);

                // REC_KEY is the value lines match against below and the key selectNode passes to
                // bindEventView.
                nodeStart.REC_KEY = wfdMasNode.getRecKey().toString();
                nodeStart.bViewOnly = true;
            } else if (wfdMasNode.getNodeId().equals("End")) {
                nodeEnd = new NodeEnd();
                nodeEnd.set_x(wfdMasNode.getPosX());
                nodeEnd.set_y(wfdMasNode.getPosY());
                nodeEnd.set_w(40);
                nodeEnd.set_h(40);
                nodeEnd.bViewOnly = true;
                nodeEnd.REC_KEY = wfdMasNode.getRecKey().toString();

                if (wfdMasNode.getPosX().intValue() > largestX) {
                    largestX = wfdMasNode.getPosX();
                }
                if (wfdMasNode.getPosY().intValue() > largestY) {
                    largestY = wfdMasNode.getPosY();
                }
            } else {
                nodeLeaf = new NodeLeaf();
                nodeLeaf.setNodeCode(wfdMasNode.getNodeId());
                nodeLeaf.setNodeName(wfdMasNode.getName());
                nodeLeaf.set_x(wfdMasNode.getPosX());
                nodeLeaf.set_y(wfdMasNode.getPosY());

                if (wfdMasNode.getPosX().intValue() > largestX) {
                    largestX = wfdMasNode.getPosX();
                }
                if (wfdMasNode.getPosY().intValue() > largestY) {
                    largestY = wfdMasNode.getPosY();
                }

                nodeLeaf.REC_KEY = wfdMasNode.getRecKey().toString();

                List<Object> listWfdNodes =
                        EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_NODE "
                        + "WHERE WFMAS_NODE_REC_KEY = ? ORDER BY REC_KEY ", new Object[]{wfdMasNode.getRecKey()}, WfdNode.class);
                // Each pass overwrites STATUS, so with runs ordered by REC_KEY the highest key
                // wins; keys 10 and 12 leave the flag of run 12. With no run rows STATUS is left
                // as the new leaf has it.
                if (listWfdNodes != null && listWfdNodes.size() > 0) {
                    for (int iTemp = 0; iTemp < listWfdNodes.size(); iTemp++) {
                        WfdNode wfdNode = (WfdNode) listWfdNodes.get(iTemp);
                        nodeLeaf.STATUS = wfdNode.getStatusFlg().toString();
                    }
                }

                // Tasks are matched on both the master key and this node's key.
                List<Object> wfmasTasklist =
                        EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM WFD_MAS_NODE_TASK WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ",
                        new Object[]{new BigDecimal(wfdMasRecKey), wfdMasNode.getRecKey()}, WfdMasNodeTask.class);
                ArrayList<Task> tasks = new ArrayList<Task>();
                for (int iTask = 0; iTask < wfmasTasklist.size(); iTask++) {
                    WfdMasNodeTask wfdtask = (WfdMasNodeTask) wfmasTasklist.get(iTask);
                    Task task = new Task(wfdtask.getTaskId(), wfdtask.getName(), true);
                    task.setRecKey(wfdtask.getRecKey().toString());
                    tasks.add(task);
                }
                // Every leaf is marked view-only, like the start and end markers.
                nodeLeaf.bViewOnly = true;
                nodeLeaf.setTasks(tasks);
                nodes.add(nodeLeaf);
            }
        }

        ArrayList<Line> lines = new ArrayList<Line>();
        List<Object> wfmasLinelist =
                EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS_LINE WHERE MAS_REC_KEY = ? ",
                new Object[]{new BigDecimal(wfdMasRecKey)}, WfdMasLine.class);
        for (int i = 0; i < wfmasLinelist.size(); i++) {
            WfdMasLine wfdMasLine = (WfdMasLine) wfmasLinelist.get(i);
            Line line = new Line();

            // Begin node lookup: the start marker is checked first, then each leaf; when nothing
            // matches, the line keeps the blank NodeLeaf created here.
            Object o = new NodeLeaf();
            if (wfdMasLine.getBeginRecKey().toString().equals(nodeStart.REC_KEY)) {
                o = nodeStart;
            } else {
                for (NodeLeaf leaf : nodes) {
                    if (leaf.REC_KEY.equals(wfdMasLine.getBeginRecKey().toString())) {
                        o = leaf;
                    }
                }
            }
            line.setBeginNode((AbstractNode) o);
            line.setBeginPosition(wfdMasLine.getBeginPosition());

            // End lookup mirrors the begin lookup but checks the end marker instead of the start
            // marker.
            o = new NodeLeaf();
            if (wfdMasLine.getEndRecKey().toString().equals(nodeEnd.REC_KEY)) {
                o = nodeEnd;
            } else {
                for (NodeLeaf leaf : nodes) {
                    if (leaf.REC_KEY.equals(wfdMasLine.getEndRecKey().toString())) {
                        o = leaf;
                    }
                }
            }
            line.setEndNode((AbstractNode) o);
            line.setEndPosition(wfdMasLine.getEndPosition());

            // Line type Y maps to YES, N to NO, and any other character to OTHER.
            String lineType = "YES";
            if (wfdMasLine.getLineType().equals('Y')) {
                lineType = "YES";
            } else if (wfdMasLine.getLineType().equals('N')) {
                lineType = "NO";
            } else {
                lineType = "OTHER";
            }
            line.setType(lineType);
            lines.add(line);
        }

        // The assembled lists go to the chart together with their counts.
        workFlowChart.setNodeStart(nodeStart);
        workFlowChart.setNodeEnd(nodeEnd);
        workFlowChart.setNodeLeafs(nodes);
        workFlowChart.setLeafCount(nodes.size());
        workFlowChart.setLines(lines);
        workFlowChart.setLineCount(lines.size());
        workFlowChart.repaint();
        // Adds 50 pixels past the farthest node position so the scroll pane can reach it.
        workFlowChart.setPreferredSize(new Dimension(largestX + 50, largestY + 50));
    }

    @Override
    public void selectNode(NodeSelectEvent nse) {
       AbstractNode node = nse.getNode();
        bindEventView(node.REC_KEY);
    }

    private void preInit(final ApplicationHomeVariable applicationHomeVariable) {
        // Without a caller context one is built from the shared session values; with one it is
        // copied and its home app code is overridden with WFVIEW.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }

        // Seeds the expected keys with null so they exist before setParameters supplies values.
        parameterMap.put(PARAMETER_SRC_REC_KEY, null);
        parameterMap.put(PARAMETER_SRC_APP_CODE, null);
        parameterMap.put(PARAMETER_WFD_MAS_REC_KEY, null);

    }

    /**
     * Wires both tables once the components exist: swaps in online models, links toolbars,
     * registers context parameters and column renderers, then applies title, UI properties and
     * split pane settings. Errors are logged and shown, and the frame stays open.
     */
    private void postInit() {

        try {

            // table rendering convertor
            FormattingRenderingConvertor lineNumberRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);

            FormattingRenderingConvertor dateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);

            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);



            // intrude data model for table
            EpbTableModel.intrudeTableWithOnlineDataModel(epActionLogTable);
            // After these calls the tables hold EpbTableModel instances, which the casts below and
            // in bindEventView depend on.
            EpbTableModel.intrudeTableWithOnlineDataModel(epTodoTable);

            // bind table model to tool bar
            EpbTableModel epActionLogEpbTableModel = (EpbTableModel) epActionLogTable.getModel();
            EpbTableModel epTodoTableModel = (EpbTableModel) epTodoTable.getModel();
            epActionLogEpbTableToolBar.registerEpbTableModel(epActionLogEpbTableModel);
            epTodoEpbTableToolBar.registerEpbTableModel(epTodoTableModel);

            // register parameters required by execution plan
            registerParameters(epActionLogEpbTableModel);
            registerParameters(epTodoTableModel);

            // set rendering convertor for table
            epActionLogEpbTableModel.registerRenderingConvertor("ACTION_USER_NAME", wfviewRenderingConvertor);
            // Action dates show with both date and time.
            epActionLogEpbTableModel.registerRenderingConvertor("ACTION_DATE", dateTimeFormattingRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("ACK_DATE", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("FROM_USER_ID", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("TAR_APP_CODE", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("SRC_ORG_NAME", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("SRC_LOC_NAME", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("SRC_APP_NAME", wfviewRenderingConvertor);
            epTodoTableModel.registerRenderingConvertor("USER_NAME", wfviewRenderingConvertor);
            // system constant
            epTodoTableModel.registerRenderingConvertor("DOC_STATUS", new SystemConstantRenderingConvertor("ENQDOC", "STATUS_FLG"));

            // set application title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // setup event listeners
            setupListeners();
            // apply security control
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // script generation function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            EpbApplicationUtility.customizeSplitPane(splitPane);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the workflow named by SRC_REC_KEY. A missing or non-numeric key returns silently; no
     * matching master shows a message and closes the frame. Otherwise the master key is stored,
     * the chart and tables are filled, and the chart is set to view-only with this frame listening
     * for clicks.
     */
    private void postSetParameters() {

        try {
            BigInteger bigInteger = null;
            try {
                // A null value fails on toString and text such as abc fails parsing; either way
                // nothing loads and no message appears.
                bigInteger = new BigInteger(parameterMap.get(PARAMETER_SRC_REC_KEY).toString());
            } catch (Throwable throwable) {
                return;
            }


            // Only masters with status A or C qualify; descending REC_KEY puts the highest key
            // first, so of keys 5 and 9 the master with key 9 is shown.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS WHERE SRC_REC_KEY = ? AND (STATUS_FLG = 'A' OR STATUS_FLG = 'C') ORDER BY REC_KEY DESC", new Object[]{new BigInteger(parameterMap.get(PARAMETER_SRC_REC_KEY).toString())}, WfdMas.class);
            List<WfdMas> wfdmases = new ArrayList();
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    wfdmases.add((WfdMas) entity);
                   
                }
            }

            // The first row, the highest key, is kept; an empty result leaves wfdMas null.
            wfdMas = (wfdmases != null && !wfdmases.isEmpty()) ? (WfdMas) wfdmases.get(0) : null;
            if (wfdMas == null) {
                // The message text is looked up for this screen and charset, falling back to the
                // English default.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        getClass().getSimpleName(),
                        "MSG_ID_1",
                        "No data found", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // The frame is disposed after the message and nothing further loads.
                dispose();
                return;
            }

            // The key must be stored before the two loaders run, since both return early while it
            // is null.
            wfdMasRecKey = wfdMas.getRecKey().toString();
            wfMasName = wfdMas.getName();
            wfMasID = wfdMas.getWfId();

            initExistWorkflow();
            // Passing null fills the tables for the whole master rather than one node.
            bindEventView(null);

            // Clears the chart's three line flags and makes it view-only before click handling
            // starts.
            workFlowChart.setBNoLine(false);
            workFlowChart.setBOtherLine(false);
            workFlowChart.setBYesLine(false);
            workFlowChart.setBViewOnly(true);
            // The listener is added only after a master is loaded, so selectNode never runs
            // against an empty chart.
            workFlowChart.addNodeSelectListener(this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the five home context values under CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID
     * on one table model; a failure is logged and shown for that model alone.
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

    private void setupListeners() {
    }

    /**
     * Reads the WFLEGEND settings and sets the four legend colours on WorkFlowChart. The targets
     * are static fields, so the colours apply to every chart in the process. A colour that is
     * missing or empty keeps its current value; badly formed text throws out of this method.
     */
    private void initWorkFlowStatusColor() {
        String activeColor = "";
        String waitColor = "";
        String ackColor = "";
        String comColor = "";
        List epSysSettings =
                EpbApplicationUtility.getEntityBeanResultList(
                EpSysSetting.class,
                "SELECT * FROM EP_SYS_SETTING WHERE REF_SET_ID = 'WFLEGEND'",
                Collections.EMPTY_LIST);
        // Every setting is tested against all four ids; when an id repeats, the last row's value
        // is kept.
        if (epSysSettings != null && epSysSettings.size() > 0) {
            for (int i = 0; i < epSysSettings.size(); i++) {
                EpSysSetting epSysSetting = (EpSysSetting) epSysSettings.get(i);
                if (epSysSetting.getSetId().equals("WFLEGEND_ACTIVE")) {
                    activeColor = epSysSetting.getSetString();
                }
                if (epSysSetting.getSetId().equals("WFLEGEND_WAIT")) {
                    waitColor = epSysSetting.getSetString();
                }
                if (epSysSetting.getSetId().equals("WFLEGEND_ACK")) {
                    ackColor = epSysSetting.getSetString();
                }
                if (epSysSetting.getSetId().equals("WFLEGEND_COMP")) {
                    comColor = epSysSetting.getSetString();
                }
            }
        }
        // only override a legend colour that is actually configured
        if (activeColor != null && !activeColor.isEmpty()) {
            WorkFlowChart.activeColor = getColorFromString(activeColor);
        }
        if (waitColor != null && !waitColor.isEmpty()) {
            WorkFlowChart.waitingColor = getColorFromString(waitColor);
        }
        if (ackColor != null && !ackColor.isEmpty()) {
            WorkFlowChart.acknowledgeColor = getColorFromString(ackColor);
        }
        if (comColor != null && !comColor.isEmpty()) {
            WorkFlowChart.completeColor = getColorFromString(comColor);
        }
    }

    /**
     * Parses red,green,blue text: red is before the first comma, green between the first and last
     * comma, blue after the last. Example: 255,128,0 gives Color(255,128,0). Text with fewer than
     * two commas or non-integer parts throws, and Color rejects values outside 0 to 255.
     */
    private Color getColorFromString(String strColor) {
        int red = 0;
        int green = 0;
        int blue = 0;
        red = (new Integer(strColor.substring(0, strColor.indexOf(",")))).intValue();
        green = (new Integer(strColor.substring((strColor.indexOf(",") + 1), strColor.lastIndexOf(",")))).intValue();
        blue = (new Integer(strColor.substring((strColor.lastIndexOf(",") + 1), strColor.length()))).intValue();
        return new Color(red, green, blue);
    }

    public String getWfMasRecKey() {
        // Key of the loaded master, null until postSetParameters finds one.
        return wfdMasRecKey;
    }

    public void setWfMasRecKey(String wfMasRecKey) {
        // Sets the key only; callers must run initExistWorkflow and bindEventView themselves to
        // redraw.
        this.wfdMasRecKey = wfMasRecKey;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the context as filled by preInit or replaced by
        // overWriteApplicationHomeVariable.
        return applicationHomeVariable;
    }

    /**
     * Builds the layout: a vertical split with the chart in a scroll pane on top, divider at 450,
     * and a tabbed pane below holding the Action log and Current Status to-do tabs, each a toolbar
     * above its table.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        splitPane = new JSplitPane();
        workFlowChartScrollPane = new JScrollPane();
        workFlowChart = new WorkFlowChart();
        panel = new JPanel();
        tabbedPane = new JTabbedPane();
        epActionLogPanel = new JPanel();
        epActionLogScrollPane = new JScrollPane();
        epActionLogTable = new JTable();
        epActionLogEpbTableToolBar = new EpbTableToolBar();
        epTodoPanel = new JPanel();
        epTodoEpbTableToolBar = new EpbTableToolBar();
        epTodoScrollPane = new JScrollPane();
        epTodoTable = new JTable();

        //======== this ========
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        //======== splitPane ========
        {
            splitPane.setBorder(null);
            splitPane.setDividerLocation(450);
            splitPane.setDividerSize(2);
            splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

            //======== workFlowChartScrollPane ========
            {
                workFlowChartScrollPane.setMaximumSize(new Dimension(400, 200));

                //======== workFlowChart ========
                {
                    workFlowChart.setBorder(BorderFactory.createLineBorder(new Color(0, 153, 153)));
                    workFlowChart.setMaximumSize(new Dimension(500, 600));
                }
                workFlowChartScrollPane.setViewportView(workFlowChart);
            }
            splitPane.setTopComponent(workFlowChartScrollPane);

            //======== panel ========
            {

                //======== tabbedPane ========
                {
                    tabbedPane.setFont(new Font("SansSerif", Font.BOLD, 12));

                    //======== epActionLogPanel ========
                    {
                        epActionLogPanel.setPreferredSize(new Dimension(14, 100));

                        //---- epActionLogTable ----
                        epActionLogTable.setModel(new DefaultTableModel(
                            new Object[][] {
                            },
                            new String[] {
                            }
                        ));
                        epActionLogScrollPane.setViewportView(epActionLogTable);

                        //---- epActionLogEpbTableToolBar ----
                        epActionLogEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

                        GroupLayout epActionLogPanelLayout = new GroupLayout(epActionLogPanel);
                        epActionLogPanel.setLayout(epActionLogPanelLayout);
                        epActionLogPanelLayout.setHorizontalGroup(
                            epActionLogPanelLayout.createParallelGroup()
                                .addComponent(epActionLogEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addComponent(epActionLogScrollPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        );
                        epActionLogPanelLayout.setVerticalGroup(
                            epActionLogPanelLayout.createParallelGroup()
                                .addGroup(epActionLogPanelLayout.createSequentialGroup()
                                    .addComponent(epActionLogEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(epActionLogScrollPane, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                )
                        );
                    }
                    tabbedPane.addTab("Action", epActionLogPanel);

                    //======== epTodoPanel ========
                    {
                        epTodoPanel.setPreferredSize(new Dimension(14, 100));

                        //---- epTodoEpbTableToolBar ----
                        epTodoEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

                        //---- epTodoTable ----
                        epTodoTable.setModel(new DefaultTableModel(
                            new Object[][] {
                            },
                            new String[] {
                            }
                        ));
                        epTodoScrollPane.setViewportView(epTodoTable);

                        GroupLayout epTodoPanelLayout = new GroupLayout(epTodoPanel);
                        epTodoPanel.setLayout(epTodoPanelLayout);
                        epTodoPanelLayout.setHorizontalGroup(
                            epTodoPanelLayout.createParallelGroup()
                                .addComponent(epTodoEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addComponent(epTodoScrollPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                        );
                        epTodoPanelLayout.setVerticalGroup(
                            epTodoPanelLayout.createParallelGroup()
                                .addGroup(epTodoPanelLayout.createSequentialGroup()
                                    .addComponent(epTodoEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(epTodoScrollPane, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                )
                        );
                    }
                    tabbedPane.addTab("Current Status", epTodoPanel);
                }

                GroupLayout panelLayout = new GroupLayout(panel);
                panel.setLayout(panelLayout);
                panelLayout.setHorizontalGroup(
                    panelLayout.createParallelGroup()
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                );
                panelLayout.setVerticalGroup(
                    panelLayout.createParallelGroup()
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                );
            }
            // In a vertical split the right component is the lower one, under the chart.
            splitPane.setRightComponent(panel);
        }

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(splitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
        );
        // Sizes the frame to the preferred sizes set above.
        pack();
    }//GEN-END:initComponents
    /**
     * These components are created only in initComponents, so they are null until the constructor
     * reaches it.
     */
    public EpbTableToolBar epActionLogEpbTableToolBar;
    public JPanel epActionLogPanel;
    public JScrollPane epActionLogScrollPane;
    public JTable epActionLogTable;
    public EpbTableToolBar epTodoEpbTableToolBar;
    public JPanel epTodoPanel;
    public JScrollPane epTodoScrollPane;
    public JTable epTodoTable;
    private JPanel panel;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public WorkFlowChart workFlowChart;
    public JScrollPane workFlowChartScrollPane;
    // JFormDesigner - End of variables declaration//GEN-END:variables
}
