/*
 * Implements a Swing internal frame for viewing and editing one stored workflow definition as a
 * diagram of start, end and leaf nodes joined by typed lines. Once constructed, setParameters
 * looks up the WFMAS header row named by the REC_KEY parameter. It fills the node palette from
 * WFNODEGROUP and WFNODE, rebuilds the chart from WFMAS_NODE, WFMAS_NODE_TASK and WFMAS_LINE, and
 * loads the WFTASK list. The Save button checks the header out through the web service consumer,
 * fetches record keys for nodes not yet stored, and queues delete, update and insert batches. It
 * sends them in a single update call and then reloads the chart. The header key string, the wfmas
 * bean and the chart component are the state shared between loading and saving, and initComponents
 * must run before setParameters because loading fills components it creates.
 */
package com.solrolin.app.wfbuild.ui;

import com.bririren.ap.ColumnInfo;
import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.WfmasLine;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeTask;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wfnodegroup;
import com.bririren.pst.entity.Wftask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwfp.elements.AbstractNode;
import com.solrolin.epbwfp.elements.CreateRectangleImage;
import com.solrolin.epbwfp.elements.Line;
import com.solrolin.epbwfp.elements.NodeEnd;
import com.solrolin.epbwfp.elements.NodeGroup;
import com.solrolin.epbwfp.elements.NodeLeaf;
import com.solrolin.epbwfp.elements.NodeStart;
import com.solrolin.epbwfp.elements.Task;
import com.solrolin.epbwfp.elements.TreeNodeWithImage;
import com.solrolin.epbwfp.ui.NodeListTree;
import com.solrolin.epbwfp.ui.WorkFlowChart;
import com.solrolin.epbwfp.ui.WorkFlowLines;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Registered with the application framework through EpbApplication; the framework reads its code,
 * its view (the frame itself) and its outputs, and passes parameters that trigger the load.
 */
public class WFBUILD extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Parameter key under which callers pass the header record key; preInit seeds it with null and
     * postSetParameters reads the same "REC_KEY" entry.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Same text is passed as the fallback message in postSetParameters when no header row is
     * found.
     */
    public final static String MSG_ID_1 = "No data found";
    /**
     * Used both to test for a record key not yet assigned and to pad the trailing columns of the
     * start and end node rows.
     */
    private static final String EMPTY = "";
    /**
     * Single-letter flag used as the default auto flag and system flag and as the stored code for
     * a NO line.
     */
    private static final String NO = "N";

    /**
     * Header record key as text; it stays null until postSetParameters finds a row, which makes
     * initExistWorkflow return at once. It is converted with new BigDecimal in the load queries,
     * so it must hold numeric text.
     */
    private String wfMasRecKey;
    /**
     * Header name copied from the loaded row and sent back unchanged as the NAME value of the
     * header update row.
     */
    private String wfMasName;
    private String wfMasID;

    @Override
    public String getAppCode() {
        // Also used by preInit as the home application code, which in turn feeds the title and the
        // message lookup.
        return "WFBUILD";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into this frame's own map and then acted on immediately, so each
        // call reloads the header and rebuilds the palette, chart and task list.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing final field rather than replacing it, so any code holding the
        // field still sees the new values.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This screen returns no outputs to its caller.
        return null;
    }

    /**
     * Builds the palette of addable nodes: one group per visible WFNODEGROUP row, each holding a
     * tree entry per WFNODE row of that group, keyed by node id and labelled with its name.
     */
    public void initNodeListTree() {
        ArrayList<NodeGroup> nodeGroups = new ArrayList<NodeGroup>();
        // A group is visible when its ORG_ID is blank, null, the current org, or the master org of
        // the current org; the current org id is passed twice, once for each placeholder.
        List<Wfnodegroup> wfnodegroups = EpbApplicationUtility.getEntityBeanResultList(Wfnodegroup.class, "SELECT * FROM WFNODEGROUP WHERE ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )", Arrays.asList(EpbSharedObjects.getOrgId(), EpbSharedObjects.getOrgId()));
        if (wfnodegroups != null) {
            for (int i = 0; i < wfnodegroups.size(); i++) {
                Wfnodegroup wfnodegroup = wfnodegroups.get(i);
                String wfnodegroupId = wfnodegroup.getWfnodegroupId();
                String wfnodegroupName = wfnodegroup.getName();

                NodeGroup nodeGroup = new NodeGroup();
                nodeGroup.setGroupCode(wfnodegroupId);
                nodeGroup.setGroupName(wfnodegroupName);
                List<Wfnode> wfnodes = EpbApplicationUtility.getEntityBeanResultList(Wfnode.class, "SELECT * FROM WFNODE WHERE WFNODEGROUP_ID = ? ", Arrays.asList(wfnodegroupId));
                if (wfnodes != null) {
                    for (int iTemp = 0; iTemp < wfnodes.size(); iTemp++) {
                        Wfnode wfNode = wfnodes.get(iTemp);
                        TreeNodeWithImage nodeTemp = new TreeNodeWithImage(wfNode.getNodeId(), wfNode.getName());
                        nodeGroup.addNode(nodeTemp);
                    }
                }

                // Groups without any node are left out of the palette, so an empty group never
                // shows as a branch.
                if (nodeGroup.getNodeList().size() > 0) {
                    nodeGroups.add(nodeGroup);
                }
            }
        }

        // The groups must be set before initNodeListTree so the tree is built from this list.
        nodeListTree.setNodeGroups(nodeGroups);
        nodeListTree.initNodeListTree();
    }

    /**
     * Loads every WFTASK row into the chart's task list; when the query returns null the chart's
     * current tasks are left as they were.
     */
    public void initTaskTree() {
        ArrayList<Task> tasks = new ArrayList<Task>();
        List<Wftask> wftasks = EpbApplicationUtility.getEntityBeanResultList(Wftask.class, "SELECT * FROM WFTASK", Collections.emptyList());
        if (wftasks != null) {
            for (int i = 0; i < wftasks.size(); i++) {
                Wftask wfTask = wftasks.get(i);
                // Palette tasks are created with false as the third argument, while tasks read
                // back for saved nodes in initExistWorkflow use true.
                Task task = new Task(wfTask.getTaskId(), wfTask.getName(), false);
                tasks.add(task);
            }
            workFlowChart.setTasks(tasks);
        }
    }

    /**
     * Runs before initComponents. With no home variable passed in, it builds one from the
     * session's org, location, charset and user; otherwise it copies the given one and replaces
     * only its home app code with WFBUILD.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Seeds the key as null; if setParameters is later given no REC_KEY, the lookup text
        // becomes 'null' and the "No data found" message is shown.
        parameterMap.put(PARAMETER_REC_KEY, null);
    }

    private void postInit() {
        // Called after initComponents so the title is applied to the fully built frame.
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
    }

    /**
     * Saves the whole diagram in one server call: checkout, deletes, key allocation, then batches
     * for header, nodes, tasks, lines and node links, followed by a reload from the database.
     */
    private void doBtnSaveActionPerformed(java.awt.event.ActionEvent evt) {

        ArrayList<NodeLeaf> nodeList = workFlowChart.getNodeLeafs();
        ArrayList<Line> lineList = workFlowChart.getLines();
        ArrayList<NodeLeaf> deleteNodes = new ArrayList<NodeLeaf>();
        ArrayList<Task> deleteTasks = new ArrayList<Task>();
        NodeStart nodeStart = workFlowChart.getNodeStart();
        NodeEnd nodeEnd = workFlowChart.getNodeEnd();
        // The two flags decide whether the task batch and the line batches are sent at all; the
        // counter is how many new record keys to request.
        Boolean bHaveTask = false;
        Boolean bHaveLine = false;
        int iManyRecKey = 0;

        try {
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = new ReturnValueManager();

            String charSet = EpbSharedObjects.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userID = EpbSharedObjects.getUserId();
            String timeStamp = "";

            //Checkout entity bean
            returnValueManager = consumer.consumeCheckOut(charSet, EpbSharedObjects.getSiteNum(), userID, "WFMAS", wfMasRecKey, wfmas.getTimeStamp());
            // Checkout sends the timestamp held in wfmas; any reply other than OK shows the
            // formatted reply and stops before anything is sent, leaving the chart untouched.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The checkout timestamp is used both as the header TIME_STAMP value and as the
            // timestamp of the final update call.
            timeStamp = returnValueManager.getTimestamp();

            // Order of entries in this list is the order the server receives them: deletes first,
            // then header, nodes, tasks, lines and node links.
            ArrayList<TreeUploadData> treeUploadDataList = new ArrayList<TreeUploadData>();

            //delete node and task first
            deleteNodes = workFlowChart.getDeleteNodeLeafs();
            // Each removed node yields a D row on WFMAS_NODE keyed by its own REC_KEY and
            // referring to the header, and its upload data holds just that key.
            for (NodeLeaf deleteNode : deleteNodes) {
                TreeUploadData treeUploadDataDeleteNode = new TreeUploadData();
                treeUploadDataDeleteNode.setOperationFlg("D");
                treeUploadDataDeleteNode.setRecKey(deleteNode.REC_KEY);
                treeUploadDataDeleteNode.setRefRecKey(wfMasRecKey);
                treeUploadDataDeleteNode.setTableName("WFMAS_NODE");
                treeUploadDataDeleteNode.getUploadData().add(deleteNode.REC_KEY);
                treeUploadDataList.add(treeUploadDataDeleteNode);

                // Tasks of a removed node are deleted as well, each D row on WFMAS_NODE_TASK
                // referring to the node's key rather than the header's.
                deleteTasks = deleteNode.getTasks();
                for (Task task : deleteTasks) {
                    TreeUploadData treeUploadDataDeleteTask = new TreeUploadData();
                    treeUploadDataDeleteTask.setOperationFlg("D");
                    treeUploadDataDeleteTask.setRecKey(task.getRecKey());
                    treeUploadDataDeleteTask.setRefRecKey(deleteNode.REC_KEY);
                    treeUploadDataDeleteTask.setTableName("WFMAS_NODE_TASK");
                    treeUploadDataDeleteTask.getUploadData().add(task.getRecKey());
                    treeUploadDataList.add(treeUploadDataDeleteTask);
                }
            }

            //Build para for getManyRecKey
            for (NodeLeaf nodeLeaf : nodeList) {
                // A null or empty key marks a node that has never been stored. Example: three
                // leaves with one new leaf, plus a stored start and end, gives a count of 1.
                if (nodeLeaf.REC_KEY == null || nodeLeaf.REC_KEY.equals(EMPTY)) {
                    iManyRecKey = iManyRecKey + 1;
                }
            }
            // Start and end nodes are counted after the leaves; the assignment pass below must
            // test them in this same order.
            if (nodeStart.REC_KEY == null || nodeStart.REC_KEY.equals(EMPTY)) {
                iManyRecKey = iManyRecKey + 1;
            }
            if (nodeEnd.REC_KEY == null || nodeEnd.REC_KEY.equals(EMPTY)) {
                iManyRecKey = iManyRecKey + 1;
            }

            //Get recKey
            ReturnValueManager consumeGetManyRecKey = consumer.consumeGetManyRecKey(charSet, String.valueOf(iManyRecKey));
            // Keys are handed out by walking the returned list with iIndex in the counting order.
            // Example: two new leaves and a new start node take keys 0 and 1 for the leaves and
            // key 2 for the start node.
            int iIndex = 0;
            for (NodeLeaf nodeLeaf : nodeList) {
                if (nodeLeaf.REC_KEY == null || nodeLeaf.REC_KEY.equals(EMPTY)) {
                    // The key is written onto the node objects from the chart's list; the line
                    // rows built later read REC_KEY from each line's begin and end nodes.
                    nodeLeaf.REC_KEY = (String) consumeGetManyRecKey.getManyRecKey().get(iIndex);
                    iIndex = iIndex + 1;
                }
            }
            if (nodeStart.REC_KEY == null || nodeStart.REC_KEY.equals(EMPTY)) {
                nodeStart.REC_KEY = (String) consumeGetManyRecKey.getManyRecKey().get(iIndex);
                iIndex = iIndex + 1;
            }
            if (nodeEnd.REC_KEY == null || nodeEnd.REC_KEY.equals(EMPTY)) {
                nodeEnd.REC_KEY = (String) consumeGetManyRecKey.getManyRecKey().get(iIndex);
                iIndex = iIndex + 1;
            }

            // Header batch: an update (U) of the WFMAS row keyed by the header key, with NAME and
            // TIME_STAMP columns.
            TreeUploadData treeUploadDataMas = new TreeUploadData();
            ArrayList<ColumnInfo> colInfos = new ArrayList<ColumnInfo>();
            // Columns are added to the upload object's own column list, so the list created just
            // above is replaced and never used.
            colInfos = (ArrayList<ColumnInfo>) treeUploadDataMas.getColInfo();
            ColumnInfo colInfo = new ColumnInfo();
            colInfo.setColName("NAME");
            colInfo.setColType("C");
            colInfos.add(colInfo);

            colInfo = new ColumnInfo();
            colInfo.setColName("TIME_STAMP");
            colInfo.setColType("C");
            colInfos.add(colInfo);

            //mas
            ArrayList<String> tempuploadData = (ArrayList<String>) treeUploadDataMas.getUploadData();
            // Values are positional and must follow the column order: name first, then the
            // checkout timestamp.
            tempuploadData.add(wfMasName);
            tempuploadData.add(timeStamp);

            treeUploadDataMas.setRecKey(wfMasRecKey);
            treeUploadDataMas.setTableName("WFMAS");
            treeUploadDataMas.setOperationFlg("U");

            //Task
            TreeUploadData treeTaskUploadData = new TreeUploadData();
            // One batch carries all task rows; its upload data is a flat list with ten values per
            // task in the column order below.
            ArrayList<ColumnInfo> colTaskColInfos = (ArrayList<ColumnInfo>) treeTaskUploadData.getColInfo();
            ArrayList<String> taskUploadDataList = (ArrayList<String>) treeTaskUploadData.getUploadData();
            treeTaskUploadData.setRecKey(wfMasRecKey);
            treeTaskUploadData.setRefRecKey(wfMasRecKey);
            treeTaskUploadData.setTableName("WFMAS_NODE_TASK");
            treeTaskUploadData.setOperationFlg("I");
            treeTaskUploadData.setRefRecKey(wfMasRecKey);
            ColumnInfo columnTaskInfo = new ColumnInfo();
            // For task rows MAS_REC_KEY receives the owning node's key and MAIN_REC_KEY the header
            // key, as filled in the task loop.
            columnTaskInfo.setColName("MAS_REC_KEY");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("MAIN_REC_KEY");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("NODE_ID");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("TASK_ID");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("NAME");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("FUNC_ID");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("SYS_FLG");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("SYS_PROCEDURE");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("REMARK");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);
            columnTaskInfo = new ColumnInfo();
            columnTaskInfo.setColName("REC_KEY");
            columnTaskInfo.setColType("C");
            colTaskColInfos.add(columnTaskInfo);

            //Node
            TreeUploadData treeUploadDataNode = new TreeUploadData();
            // One batch carries the start, end and leaf node rows as a flat list of fifteen values
            // per node in the column order below.
            ArrayList<ColumnInfo> colNodeColInfos = (ArrayList<ColumnInfo>) treeUploadDataNode.getColInfo();
            ArrayList<String> nodeUploadDataList = (ArrayList<String>) treeUploadDataNode.getUploadData();
            treeUploadDataNode.setRecKey(wfMasRecKey);
            treeUploadDataNode.setTableName("WFMAS_NODE");
            treeUploadDataNode.setOperationFlg("I");
            treeUploadDataNode.setRefRecKey(wfMasRecKey);
            ColumnInfo columnNodeInfo = new ColumnInfo();
            // Both MAS_REC_KEY and MAIN_REC_KEY of a node row receive the header key.
            columnNodeInfo.setColName("MAS_REC_KEY");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("MAIN_REC_KEY");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("NODE_ID");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("NAME");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("NODE_TYPE");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("SYS_FLG");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("POS_X");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("POS_Y");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("REC_KEY");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);

            // These last six columns are left empty for the start and end nodes and filled only
            // for leaves.
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("AUTO_FLG");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("NODE_AMT1");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("NODE_AMT2");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("TASK_NUM");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("FUNC_ID");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);
            columnNodeInfo = new ColumnInfo();
            columnNodeInfo.setColName("REMARK");
            columnNodeInfo.setColType("C");
            colNodeColInfos.add(columnNodeInfo);

            //start node need to be added
            nodeUploadDataList.add(wfMasRecKey);
            nodeUploadDataList.add(wfMasRecKey);
            // The start node is stored with NODE_ID and NAME "Start", type S and system flag Y;
            // initExistWorkflow recognises it by NODE_ID "Start" when reloading.
            nodeUploadDataList.add("Start");
            nodeUploadDataList.add("Start");
            nodeUploadDataList.add("S");
            nodeUploadDataList.add("Y");
            nodeUploadDataList.add(String.valueOf(nodeStart.get_x()));
            nodeUploadDataList.add(String.valueOf(nodeStart.get_y()));
            nodeUploadDataList.add(nodeStart.REC_KEY);
            // Nine values above plus six empties make the fifteen values the column list expects.
            for (int i = 0; i < 6; i++) {
                nodeUploadDataList.add(EMPTY);
            }
            //end node
            nodeUploadDataList.add(wfMasRecKey);
            nodeUploadDataList.add(wfMasRecKey);
            // The end node is stored the same way with "End" and type E, and is recognised by
            // NODE_ID "End" when reloading.
            nodeUploadDataList.add("End");
            nodeUploadDataList.add("End");
            nodeUploadDataList.add("E");
            nodeUploadDataList.add("Y");
            nodeUploadDataList.add(String.valueOf(nodeEnd.get_x()));
            nodeUploadDataList.add(String.valueOf(nodeEnd.get_y()));
            nodeUploadDataList.add(nodeEnd.REC_KEY);
            for (int i = 0; i < 6; i++) {
                nodeUploadDataList.add(EMPTY);
            }

            //Put the node into the tree table
            for (NodeLeaf nodeLeaf : nodeList) {
                // Each leaf gets fifteen values; its node type, system flag, function id and
                // remark come from its WFNODE row, queried by node code once per leaf.
                nodeUploadDataList.add(wfMasRecKey);
                nodeUploadDataList.add(wfMasRecKey);
                nodeUploadDataList.add(nodeLeaf.getNodeCode());
                nodeUploadDataList.add(nodeLeaf.getNodeName());
                Wfnode wfNode = EpbApplicationUtility.getSingleEntityBeanResult(Wfnode.class, "SELECT * FROM WFNODE WHERE NODE_ID = ? ", Arrays.asList(nodeLeaf.getNodeCode()));
                // If no WFNODE row matches the node code, wfNode is null here, the exception goes
                // to the catch block and no update call is made.
                nodeUploadDataList.add(String.valueOf(wfNode.getNodeType()));
                nodeUploadDataList.add(String.valueOf(wfNode.getSysFlg()));
                nodeUploadDataList.add(String.valueOf(nodeLeaf.get_x()));
                nodeUploadDataList.add(String.valueOf(nodeLeaf.get_y()));
                nodeUploadDataList.add(nodeLeaf.REC_KEY);

                // Missing leaf values are sent as defaults: auto flag N, both amounts 0 and task
                // count 0. Example: a leaf with no first amount sends "0".
                nodeUploadDataList.add(nodeLeaf.getAutoFlg() == null ? NO : nodeLeaf.getAutoFlg());
                nodeUploadDataList.add((nodeLeaf.getNodeAmt1() == null ? 0 : nodeLeaf.getNodeAmt1()).toString());
                nodeUploadDataList.add((nodeLeaf.getNodeAmt2() == null ? 0 : nodeLeaf.getNodeAmt2()).toString());
                nodeUploadDataList.add(String.valueOf(nodeLeaf.getTaskNum() == null ? 0 : nodeLeaf.getTaskNum()));
                nodeUploadDataList.add(wfNode.getFuncId());
                nodeUploadDataList.add(wfNode.getRemark());

                //Put the task into the tree table
                ArrayList<Task> tasks = nodeLeaf.getTasks();
                // Each task adds ten values and sets bHaveTask, so the task batch is sent only
                // when some leaf has a task.
                for (Task task : tasks) {
                    bHaveTask = true;
                    taskUploadDataList.add(nodeLeaf.REC_KEY);
                    taskUploadDataList.add(wfMasRecKey);
                    taskUploadDataList.add(nodeLeaf.getNodeCode());
                    taskUploadDataList.add(task.getTaskCode());
                    taskUploadDataList.add(task.getTaskName());
                    Wftask wfTask = EpbApplicationUtility.getSingleEntityBeanResult(Wftask.class, "SELECT * FROM WFTASK WHERE TASK_ID = ? ", Arrays.asList(task.getTaskCode()));
                    taskUploadDataList.add(wfTask.getFuncId());
                    // A task whose WFTASK row has no system flag is stored with N.
                    taskUploadDataList.add(wfTask.getSysFlg() == null ? NO : wfTask.getSysFlg().toString());
                    taskUploadDataList.add(wfTask.getSysProcedure());
                    taskUploadDataList.add(wfTask.getRemark());
                    taskUploadDataList.add(task.getRecKey());
                }
            }

            //Lines
            TreeUploadData treeLineUploadData = new TreeUploadData();
            // Line batch: one WFMAS_LINE insert row of eight values per chart line, giving both
            // end keys, the type code and the two anchor positions.
            ArrayList<ColumnInfo> colLineColInfos = (ArrayList<ColumnInfo>) treeLineUploadData.getColInfo();
            ArrayList<String> lineUploadDataList = (ArrayList<String>) treeLineUploadData.getUploadData();
            treeLineUploadData.setRecKey(wfMasRecKey);
            treeLineUploadData.setTableName("WFMAS_LINE");
            treeLineUploadData.setOperationFlg("I");
            treeLineUploadData.setRefRecKey(wfMasRecKey);
            ColumnInfo columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("MAS_REC_KEY");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("MAIN_REC_KEY");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("BEGIN_REC_KEY");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("END_REC_KEY");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("LINE_TYPE");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("BEGIN_POSITION");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("END_POSITION");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);
            columnLineInfo = new ColumnInfo();
            columnLineInfo.setColName("REC_KEY");
            columnLineInfo.setColType("C");
            colLineColInfos.add(columnLineInfo);

            for (Line line : lineList) {
                bHaveLine = true;
                lineUploadDataList.add(wfMasRecKey);
                lineUploadDataList.add(wfMasRecKey);
                AbstractNode beginNode = line.getBeginNode();
                lineUploadDataList.add(beginNode.REC_KEY);
                AbstractNode endNode = line.getEndNode();
                lineUploadDataList.add(endNode.REC_KEY);
                String lineType = EMPTY;
                // Chart type YES is stored as Y, NO as N and any other type as O. Example: a line
                // of type OTHER is stored as O.
                if (line.getType().equals("YES")) {
                    lineType = "Y";
                } else if (line.getType().equals("NO")) {
                    lineType = NO;
                } else {
                    lineType = "O";
                }

                lineUploadDataList.add(lineType);
                lineUploadDataList.add(line.getBeginPosition());
                lineUploadDataList.add(line.getEndPosition());
                // The REC_KEY value of each line row is sent as null.
                lineUploadDataList.add(null);

            }
            // Node-link batch: one WFMAS_NODE_NEXT row per chart line, giving the from and next
            // node keys and a switch flag.
            TreeUploadData treeNodeNextUploadData = new TreeUploadData();
            ArrayList<ColumnInfo> colNodeNextColInfos = (ArrayList<ColumnInfo>) treeNodeNextUploadData.getColInfo();
            ArrayList<String> nodeNextUploadDataList = (ArrayList<String>) treeNodeNextUploadData.getUploadData();
            treeNodeNextUploadData.setRecKey(wfMasRecKey);
            treeNodeNextUploadData.setTableName("WFMAS_NODE_NEXT");
            treeNodeNextUploadData.setOperationFlg("I");
            treeNodeNextUploadData.setRefRecKey(wfMasRecKey);
            ColumnInfo columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("MAS_REC_KEY");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);
            columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("MAIN_REC_KEY");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);
            columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("FROM_REC_KEY");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);
            columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("NEXT_REC_KEY");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);
            columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("SWITCH_FLG");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);
            columnNodeNextInfo = new ColumnInfo();
            columnNodeNextInfo.setColName("REC_KEY");
            columnNodeNextInfo.setColType("C");
            colNodeNextColInfos.add(columnNodeNextInfo);

            for (Line line : lineList) {
                nodeNextUploadDataList.add(wfMasRecKey);
                nodeNextUploadDataList.add(wfMasRecKey);
                AbstractNode beginNode = line.getBeginNode();
                nodeNextUploadDataList.add(beginNode.REC_KEY);
                AbstractNode endNode = line.getEndNode();
                nodeNextUploadDataList.add(endNode.REC_KEY);
                // The switch flag starts as Y and changes only for NO (N) or OTHER (O), so a type
                // matching none of the three is Y here but O in the line row.
                String lineType = "Y";
                if (line.getType().equals("NO")) {
                    lineType = NO;
                }
                if (line.getType().equals("OTHER")) {
                    lineType = "O";
                }
                nodeNextUploadDataList.add(lineType);
                // The REC_KEY value of each node-link row is sent as null.
                nodeNextUploadDataList.add(null);
            }

            // Header and nodes are always sent; tasks only when a task was seen, and lines and
            // node links together only when at least one line exists.
            treeUploadDataList.add(treeUploadDataMas);
            treeUploadDataList.add(treeUploadDataNode);
            ((ColumnInfo) treeUploadDataNode.getColInfo().get(0)).getColName();
            if (bHaveTask) {
                treeUploadDataList.add(treeTaskUploadData);
            }
            if (bHaveLine) {
                treeUploadDataList.add(treeLineUploadData);
                treeUploadDataList.add(treeNodeNextUploadData);
            }

            // All batches go in a single call using the checkout timestamp. On a non-OK reply the
            // message is shown and the method returns, but the keys assigned above stay on the
            // chart's nodes.
            returnValueManager = consumer.consumeUpdateWorkFlow(charSet, siteNum, userID, wfMasRecKey, timeStamp, treeUploadDataList);
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // On success the new timestamp is stored in wfmas so the next checkout sends it, and
            // the chart is rebuilt from the database.
            EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsgID());
            wfmas.setTimeStamp(returnValueManager.getTimestamp());
            initExistWorkflow();
        } catch (Exception ex) {
            // Any exception is logged at the configured level and shown to the user; no chart
            // changes are undone.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Loads the header named by the REC_KEY parameter, then builds palette, chart and task list
     * and sizes the frame.
     */
    private void postSetParameters() {

        // The key is placed inside quotes with each single quote doubled. Example: key 123 gives
        // REC_KEY='123', and an absent key gives REC_KEY='null', which matches no row.
        List<Wfmas> wfmass = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WFMAS WHERE REC_KEY='"+String.valueOf(parameterMap.get("REC_KEY")).replace("'", "''")+"'", Wfmas.class);
        // Only the first returned row is used; a null or empty result leaves wfmas null.
        wfmas = wfmass == null || wfmass.isEmpty() ? null : wfmass.get(0);
        if (wfmas == null) {
            // Message is looked up by charset, app code, class name and id, with "No data found"
            // as the fallback text; returning here leaves the key fields as they were.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_1",
                    "No data found",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }

        // Stored as text; initExistWorkflow turns it back into a BigDecimal for its queries.
        wfMasRecKey = wfmas.getRecKey().toString();

        wfMasName = wfmas.getName();
        wfMasID = wfmas.getWfId();

        // The key fields must be set before initExistWorkflow, which returns at once while the key
        // is null.
        initNodeListTree();

        initExistWorkflow();
        initTaskTree();

        //Add all listeners 
        nodeListTree.addAddNodeLeafListener(workFlowChart);

        // Turns off all three line flags on the chart after the palette listener is attached.
        workFlowChart.setBNoLine(false);
        workFlowChart.setBOtherLine(false);
        workFlowChart.setBYesLine(false);

        try {

            // setMaximum may throw when the change is vetoed; the exception is ignored and the
            // frame keeps its current size.
            this.setMaximum(true);

        } catch (Exception ex) {
        }

        new CreateRectangleImage();

        // The chart takes the frame's preferred size and the scroll pane the chart's, and validate
        // lays the frame out again with these sizes.
        workFlowChart.setPreferredSize(this.getPreferredSize());
        scrollPanel.setPreferredSize(workFlowChart.getPreferredSize());
        validate();
    }

    /**
     * Rebuilds the chart from stored rows. Start and end get default places at (60,60) and
     * (600,60), 40 by 40, used when no stored Start or End row exists.
     */
    public void initExistWorkflow() {

        if (wfMasRecKey == null) {
            return;
        }

        ArrayList<NodeLeaf> nodes = new ArrayList<NodeLeaf>();
        //Add first, start
        NodeStart nodeStart = new NodeStart();
        NodeEnd nodeEnd = new NodeEnd();
        nodeStart.set_x(60);
        nodeStart.set_y(60);
        nodeStart.set_w(40);
        nodeStart.set_h(40);
        //Add last, end
        nodeEnd.set_x(600);
        nodeEnd.set_y(60);
        nodeEnd.set_w(40);
        nodeEnd.set_h(40);

        Map<String, Object> parameterMapRecKey = new HashMap<String, Object>();
        parameterMapRecKey.put(PARAMETER_REC_KEY, wfMasRecKey);
        // A failed document download ends the method before any query, leaving the chart as it
        // was.
        Boolean bDownload = EpbApplicationUtility.downloadDocument(applicationHomeVariable, "WFMAS", parameterMapRecKey);
        if (!bDownload) {
            return;
        }

        //Down load all node
        List wfmasNodelist = EpbApplicationUtility.getEntityBeanResultList(WfmasNode.class, "SELECT * FROM WFMAS_NODE WHERE MAIN_REC_KEY = ? ", Arrays.asList(new BigDecimal(wfMasRecKey)));
        // With no node rows the chart keeps the default start and end and no leaves, but stored
        // lines are still read.
        if (wfmasNodelist == null || wfmasNodelist.size() <= 0) {
        } else {

            for (int i = 0; i < wfmasNodelist.size(); i++) {
                WfmasNode wfmasNode = (WfmasNode) wfmasNodelist.get(i);

                // Rows are split by the NODE_ID values the save writes: "Start" and "End" replace
                // the defaults, any other id becomes a leaf.
                if (wfmasNode.getNodeId().equals("Start")) {
                    nodeStart = new NodeStart();
                    nodeStart.set_x(wfmasNode.getPosX());
                    nodeStart.set_y(wfmasNode.getPosY());
                    nodeStart.set_w(40);
                    nodeStart.set_h(40);
                    nodeStart.REC_KEY = wfmasNode.getRecKey().toString();
                } else if (wfmasNode.getNodeId().equals("End")) {
                    nodeEnd = new NodeEnd();
                    nodeEnd.set_x(wfmasNode.getPosX());
                    nodeEnd.set_y(wfmasNode.getPosY());
                    nodeEnd.set_w(40);
                    nodeEnd.set_h(40);
                    nodeEnd.REC_KEY = wfmasNode.getRecKey().toString();
                } else {

                    NodeLeaf nodeLeaf = new NodeLeaf();
                    nodeLeaf.setNodeCode(wfmasNode.getNodeId());
                    nodeLeaf.setNodeName(wfmasNode.getName());
                    // A leaf with no stored position is placed at 100 on that axis.
                    nodeLeaf.set_x(wfmasNode.getPosX() == null ? 100 : wfmasNode.getPosX());
                    nodeLeaf.set_y(wfmasNode.getPosY() == null ? 100 : wfmasNode.getPosY());
                    nodeLeaf.setAutoFlg(wfmasNode.getAutoFlg().toString());
                    nodeLeaf.setFuncId(wfmasNode.getFuncId());

                    nodeLeaf.setNodeAmt1(wfmasNode.getNodeAmt1());
                    nodeLeaf.setNodeAmt2(wfmasNode.getNodeAmt2());
                    nodeLeaf.setTaskNum(wfmasNode.getTaskNum());

                    // Keeping the stored key means the next save sends this leaf without asking
                    // for a new key.
                    nodeLeaf.REC_KEY = wfmasNode.getRecKey().toString();

                    //Down load all Task;
                    List wfmasTasklist = EpbApplicationUtility.getEntityBeanResultList(WfmasNodeTask.class, "SELECT * FROM WFMAS_NODE_TASK WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ", Arrays.asList(new BigDecimal(wfMasRecKey), wfmasNode.getRecKey()));
                    // Tasks are matched on both header key and node key; loaded tasks carry true
                    // as the third argument and keep their stored key.
                    if (wfmasTasklist == null || wfmasTasklist.size() <= 0) {
                    } else {
                        ArrayList<Task> tasks = new ArrayList<Task>();
                        for (int iTask = 0; iTask < wfmasTasklist.size(); iTask++) {
                            WfmasNodeTask wftask = (WfmasNodeTask) wfmasTasklist.get(iTask);
                            Task task = new Task(wftask.getTaskId(), wftask.getName(), true);
                            task.setRecKey(wftask.getRecKey().toString());
                            tasks.add(task);
                        }
                        nodeLeaf.setTasks(tasks);
                    }

                    nodes.add(nodeLeaf);
                }

            }
        }

        //download all Line;
        ArrayList<Line> lines = new ArrayList<Line>();
        // Stored lines are turned back into chart lines by matching their begin and end keys
        // against the nodes just built.
        List wfmasLinelist = EpbApplicationUtility.getEntityBeanResultList(WfmasLine.class, "SELECT * FROM WFMAS_LINE WHERE MAIN_REC_KEY = ? ", Arrays.asList(new BigDecimal(wfMasRecKey)));
        if (wfmasLinelist == null || wfmasLinelist.size() <= 0) {
        } else {
            for (int i = 0; i < wfmasLinelist.size(); i++) {
                WfmasLine wfmasLine = (WfmasLine) wfmasLinelist.get(i);

                Line line = new Line();

                // If the begin key matches neither the start node nor any leaf, the line keeps
                // this fresh NodeLeaf, which is not in the chart's node list.
                Object o1 = new NodeLeaf();

                if (wfmasLine.getBeginRecKey().toString().equals(nodeStart.REC_KEY)) {
                    o1 = nodeStart;
                } else {
                    for (com.solrolin.epbwfp.elements.NodeLeaf leaf : nodes) {
                        // Leaves are scanned to the end, so when two leaves share a key the last
                        // one wins.
                        if (leaf.REC_KEY.equals(wfmasLine.getBeginRecKey().toString())) {
                            o1 = leaf;
                        }
                    }
                }

                line.setBeginNode((AbstractNode) o1);
                line.setBeginPosition(wfmasLine.getBeginPosition());
                Object o2 = new NodeLeaf();
                // The end key is compared with the end node first, then with the leaves; the start
                // node is not searched for the end key.
                if (wfmasLine.getEndRecKey().toString().equals(nodeEnd.REC_KEY)) {
                    o2 = nodeEnd;
                } else {
                    for (com.solrolin.epbwfp.elements.NodeLeaf leaf : nodes) {
                        if (leaf.REC_KEY.equals(wfmasLine.getEndRecKey().toString())) {
                            o2 = leaf;
                        }
                    }
                }

                line.setEndNode((AbstractNode) o2);
                line.setEndPosition(wfmasLine.getEndPosition());
                String lineType = "YES";
                // The stored code is a Character, compared with 'Y' and 'N'; Y gives YES, N gives
                // NO and any other code gives OTHER, the reverse of the save mapping.
                if (wfmasLine.getLineType().equals("Y".charAt(0))) {
                    lineType = "YES";
                } else if (wfmasLine.getLineType().equals("N".charAt(0))) {
                    lineType = "NO";
                } else {
                    lineType = "OTHER";
                }

                line.setType(lineType);
                lines.add(line);
            }
        }

        // All chart state is replaced together, the counters are set to the list sizes, and the
        // chart is repainted.
        workFlowChart.setNodeStart(nodeStart);
        workFlowChart.setNodeEnd(nodeEnd);
        workFlowChart.setNodeLeafs(nodes);
        workFlowChart.setLeafCount(nodes.size());
        workFlowChart.setLines(lines);
        workFlowChart.setLineCount(lines.size());
        workFlowChart.repaint();
    }
    // Variables declaration - do not modify                     
    private Wfmas wfmas = new Wfmas();
    /**
     * Final and filled by copying into it in preInit and overWriteApplicationHomeVariable, never
     * by reassignment.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the caller's parameters; postSetParameters reads REC_KEY from it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private javax.swing.JButton btnSave;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JPanel mainPanel;
    private NodeListTree nodeListTree;
    private javax.swing.JScrollPane scrollPanel;
    private javax.swing.JPanel treePanel;
    private WorkFlowChart workFlowChart;
    private WorkFlowLines workFlowLines;
    // End of variables declaration                   

    /**
     * Creates new form WFBUILD
     */
    public WFBUILD() {
        // Passing null makes preInit build the home variable from the current session.
        this(null);
    }

    /**
     * Creates new form WFBUILD
     */
    public WFBUILD(ApplicationHomeVariable applicationHomeVariable) {
        // preInit must run before initComponents, and postInit after it, so the title lands on the
        // built frame.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Returns null until a header row has been found.
     */
    public String getWfMasRecKey() {
        return wfMasRecKey;
    }

    public void setWfMasRecKey(String wfMasRecKey) {
        // Changing the key alters what initExistWorkflow and the save use; wfmas and the header
        // name are not reloaded.
        this.wfMasRecKey = wfMasRecKey;
    }

    /**
     * Lays out a control bar on top with the line toolbar and Save button, the node palette on the
     * left, and the chart inside a scroll pane filling the rest.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        controlPanel = new javax.swing.JPanel();
        workFlowLines = new com.solrolin.epbwfp.ui.WorkFlowLines();
        btnSave = new javax.swing.JButton();
        treePanel = new javax.swing.JPanel();
        nodeListTree = new com.solrolin.epbwfp.ui.NodeListTree();
        mainPanel = new javax.swing.JPanel();
        scrollPanel = new javax.swing.JScrollPane();
        workFlowChart = new com.solrolin.epbwfp.ui.WorkFlowChart();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WFBUILD");
        setName("DEPT");
        setPreferredSize(new java.awt.Dimension(800, 650));

        workFlowLines.setBorder(null);
        workFlowLines.setMaximumSize(new java.awt.Dimension(400, 25));
        workFlowLines.setMinimumSize(new java.awt.Dimension(400, 25));
        workFlowLines.setPreferredSize(new java.awt.Dimension(400, 23));

        btnSave.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/wfbuild/ui/resources/save.gif"))); // NOI18N
        btnSave.setText("Save");
        btnSave.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        btnSave.setMaximumSize(new java.awt.Dimension(90, 23));
        btnSave.setMinimumSize(new java.awt.Dimension(90, 23));
        btnSave.setPreferredSize(new java.awt.Dimension(90, 23));
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The click is passed on to the save routine, which does all the work.
                btnSaveActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout controlPanelLayout = new javax.swing.GroupLayout(controlPanel);
        controlPanel.setLayout(controlPanelLayout);
        controlPanelLayout.setHorizontalGroup(
            controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(controlPanelLayout.createSequentialGroup()
                .addComponent(workFlowLines, javax.swing.GroupLayout.PREFERRED_SIZE, 600, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSave, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        controlPanelLayout.setVerticalGroup(
            controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, controlPanelLayout.createSequentialGroup()
                .addGroup(controlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(workFlowLines, javax.swing.GroupLayout.Alignment.CENTER, javax.swing.GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                    .addComponent(btnSave, javax.swing.GroupLayout.Alignment.CENTER, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout treePanelLayout = new javax.swing.GroupLayout(treePanel);
        treePanel.setLayout(treePanelLayout);
        treePanelLayout.setHorizontalGroup(
            treePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 194, Short.MAX_VALUE)
            .addGroup(treePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(nodeListTree, javax.swing.GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE))
        );
        treePanelLayout.setVerticalGroup(
            treePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 588, Short.MAX_VALUE)
            .addGroup(treePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(nodeListTree, javax.swing.GroupLayout.DEFAULT_SIZE, 588, Short.MAX_VALUE))
        );

        // The chart is the scroll pane's view, so a chart larger than the pane can be scrolled.
        scrollPanel.setViewportView(workFlowChart);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 593, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(treePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2))
            .addComponent(controlPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(controlPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(treePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        // Sizes the frame to its components' preferred sizes, starting from the 800 by 650 set
        // above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        // Kept separate so the save logic lives outside the form-generated section.
        doBtnSaveActionPerformed(evt);
    }//GEN-LAST:event_btnSaveActionPerformed

    
}
