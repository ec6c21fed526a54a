/*
 * Shows a stock item's bill-of-materials tree in a modal dialog for one work-order batch line and
 * writes the rows the user keeps as Wobatchbomlist entities. The constructor copies the home
 * context, builds the Swing form, then postInit wraps the table in an EpbTableModel and runs a
 * fixed chain: setUpTable queries BOMLIST for column metadata, initTable builds one root row plus
 * the BOM lines found by a recursive walk, and specialProcess marks generated lines as omitted.
 * Toggling OMIT_FLG, by the user or by specialProcess, goes through columnUpdated, which moves the
 * LEVEL_NO of the row's descendants up or down, matched by REMARK prefix. Transfer numbers the
 * rows, fetches record keys from a web service, pushes the entities remotely and closes the
 * dialog, and the caller reads the outcome through isCancelled.
 */
package com.solrolin.app.wobatchn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bomlist;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Wobatchbomlist;
import com.bririren.pst.entity.Wobatchline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.wobatchn.internal.WoBomDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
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

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Implements EpbApplication so the framework can ask for its app code and view; setParameters
 * ignores its input, because all input arrives through the constructor's paraMap, and getOutputs
 * returns null, so callers read the result through isCancelled instead.
 */
public class WobatchTransferDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Default text for the confirmation shown before a transfer; it is passed together with the
     * key "MSG_ID_1" to the message lookup, which supplies the text and title that are actually
     * displayed.
     */
    public static final String MSG_ID_1 = "Are you sure to transfer the content in this table";
    public static final String MSG_ID_2 = "You have to define Finish Goods Attribute plan qty info first.";
    public static final String MSG_ID_3 = "Finish Goods Attribute qty not as same as Plan qty.";
    
    /**
     * preInit stores this code as the home app code, and the transfer uses it to look up its
     * confirmation message.
     */
    public String getAppCode() {
        return "WOBATCHN";
    }

    public void setParameters(Map<String, Object> params) {
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * A private instance created in the constructor and filled by preInit; its charset, org,
     * location and user feed every query, table parameter and remote push in the dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Must run before postInit, because postInit registers these values as table model parameters.
     * With a null argument it falls back to the shared session values; either way the app code is
     * set to this dialog's own code last, so a caller's app code is never kept.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());

            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Wires the table model, its renderers and editors, then runs customizeUI, setupListeners,
     * setUpTable, initTable and specialProcess in that order. Any exception is logged and shown,
     * and the steps after the one that failed do not run.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNoFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);

            // Replaces the placeholder model set in initComponents with an EpbTableModel, which
            // the cast on the next line and every later cast of woBomDtlTable.getModel() rely on.
            EpbTableModel.intrudeTableWithOfflineDataModel(woBomDtlTable);
            final EpbTableModel woBomDtlEpbTableModel = (EpbTableModel) woBomDtlTable.getModel();
            woBomDtlEpbTableToolBar.registerEpbTableModel(woBomDtlEpbTableModel);
            //register table model parameter
            woBomDtlEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            woBomDtlEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            woBomDtlEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            woBomDtlEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            woBomDtlEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            //register special renderer
            woBomDtlEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));
            woBomDtlEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("BOMMAS", "STATUS_FLG"));
            woBomDtlEpbTableModel.registerRenderingConvertor("O_LEVEL_NO", lineNoFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("LEVEL_NO", lineNoFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("T_QTY", quantityFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("MAT_QTY", quantityFormattingRenderingConvertor);
            woBomDtlEpbTableModel.registerRenderingConvertor("M_QTY", quantityFormattingRenderingConvertor);
            //register special editor
            woBomDtlEpbTableModel.setColumnEditable("OMIT_FLG", true);
            woBomDtlEpbTableModel.registerEditorComponent("OMIT_FLG", new JCheckBox());
            woBomDtlTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                public void editingStopped(ChangeEvent e) {
                }

                public void editingCanceled(ChangeEvent e) {
                }
            });
            // Each time the data model reports finished work, every row's OMIT_FLG is set back to
            // false, so a freshly loaded table starts with nothing omitted; specialProcess then
            // sets omissions for generated lines.
            woBomDtlEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        for (int i = 0; i < woBomDtlEpbTableModel.getRowCount(); i++) {

                            Map<String, Object> columnToValueMapping = woBomDtlEpbTableModel.getColumnToValueMapping(i);

                            columnToValueMapping.put("OMIT_FLG", false);
                            woBomDtlEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }

                }
            });

            //register special cell renderer
            WoBomDtlTableCellRenderer customEpbTableCellRenderer = new WoBomDtlTableCellRenderer(woBomDtlEpbTableModel);
            woBomDtlTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            woBomDtlTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            // Sorting stays off so rows keep the depth-first tree order that initTable built, with
            // each parent directly above its subtree.
            woBomDtlEpbTableModel.setSortable(false);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // setUpTable must finish before initTable, which reads the metadata from its query,
            // and specialProcess must run last because it works on the rows that initTable
            // restored.
            customizeUI();
            setupListeners();
            setUpTable();
            initTable();
            specialProcess();
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Adds the listener that sends every real cell change to columnUpdated; the anonymous listener
     * added in postInit stays registered alongside it.
     */
    private void setupListeners() {
        try {
            woBomDtlTable.getDefaultEditor(Object.class).addCellEditorListener(woBomDtlTableCellEditorListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads the BYPROD setting of app "WON" for the home org and location; the field keeps its
     * initial "N" until this call replaces it.
     */
    private void customizeUI() {
        byprodSetting = BusinessUtility.getAppSetting("WON", applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(), "BYPROD");
    }

    /**
     * Maps a column name to a 0-based model index by comparing it with the 1-based JDBC labels,
     * trimmed and upper-cased on both sides. Example: the label " stk_id" in JDBC column 3 matches
     * "STK_ID" and gives 2. Returns -1 for null metadata, no match or an exception, and -1 never
     * equals a loop index in initTable, so such a column gets null.
     */
    private int getColumnIndex(ResultSetMetaData rsmd, String columnName) {
        try {
            if (rsmd == null) {
                return -1;
            }
            for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                String columnLabel = rsmd.getColumnLabel(i);
                columnLabel = columnLabel == null ? "" : columnLabel.trim().toUpperCase();
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (columnLabel.equals(columnName)) {
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }

    /**
     * Only the column set of this query matters: several aliases reuse STK_ID, CREATE_DATE, MAT_NO
     * and similar columns just to create named slots such as STK_NAME_MAT, O_LEVEL_NO and M_QTY,
     * which initTable then fills with its own values.
     */
    private void setUpTable() {
        try {
            EpbTableModel woBomDtlEpbTableModel = (EpbTableModel) woBomDtlTable.getModel();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("BOMLIST", new String[]{
                        "LEVEL_NO AS O_LEVEL_NO", "LEVEL_NO",
                        "NULL AS OMIT_FLG",

                        "STK_ID AS ROUTE_ID",

                        "STK_ID", "STK_ID AS STK_ID_MAT", "STK_ID AS STK_NAME_MAT",
                        "STK_ID AS STK_MODEL_MAT", "MAT_NO", "ROOT_STK_ID", "REF_STK_ID",

                        "STKATTR1", "STKATTR2", "STKATTR3",
                        "STKATTR4", "STKATTR5", "STK_ID AS PROJ_ID", "LINE_TYPE", "CREATE_DATE AS START_DATE",
                        "CREATE_DATE AS END_DATE", "STK_ID AS O_STK_ID", "MAT_NO AS SORT_NUM", "STK_ID AS SORT_MAP",
                        "SHRINK_RATE AS BASE_RATE", "MAT_QTY AS M_QTY",
                        "LEAF_FLG", "GEN_FLG", "FIX_FLG", "MAT_QTY", "LEAD_TIME AS MAT_LEAD_TIME", "STK_ID AS ACC_ID",
                        "REMARK", "OPT_ID", "BULK_FLG", "POSITION", "STATUS_FLG", "SHRINK_RATE",
                    }, new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            // The model runs the query in the background, so the wait below is what lets the next
            // step read finished metadata.
            woBomDtlEpbTableModel.query(sql);
            // This waits in steps of 500 ms for as long as the model is still working, so the
            // query has finished before initTable reads the metadata right after this call.
            while (woBomDtlEpbTableModel.getDataModel().isWorking()) {
                Thread.sleep(500);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Loads every BOMLIST row of the root item whose ORG_ID is null, empty or the home org,
     * ordered by LEVEL_NO then MAT_NO, copies them into a typed list and releases the raw list. It
     * then clears buildBomlists and starts the recursive walk from the root at level 0, using the
     * root id as both stock id and remark prefix.
     */
    private void getBomList(String rookStkId) {
        List<Bomlist> bomlists = new ArrayList<Bomlist>();
        List bomListEntities = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM BOMLIST WHERE ROOT_STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY LEVEL_NO, MAT_NO ASC",
                new Object[]{rookStkId, applicationHomeVariable.getHomeOrgId()}, Bomlist.class);
        if (bomListEntities != null && !bomListEntities.isEmpty()) {
            for (Object obj : bomListEntities) {
                bomlists.add((Bomlist) obj);
            }
        }
        if (bomListEntities != null) {
            bomListEntities.clear();
        }
        // Level 0 is the root, so the walk first accepts lines at level 1.
        short k = 0;
        this.buildBomlists.clear();
        buildBomList(bomlists, rookStkId, rookStkId, rookStkId, k);
    }

    /**
     * Depth-first walk: a line is a child of stkId when its REF_STK_ID equals stkId, its REMARK
     * starts with the parent's remark and its level is exactly one deeper. Each match is appended
     * before its own subtree, so the list comes out in pre-order with siblings in MAT_NO order.
     * Example: root A at level 0; a line with ref A, level 1 and remark "A1" is added, then its
     * level 2 children whose remark starts with "A1". Every line's REF_STK_ID and REMARK must be
     * non-null, since both are dereferenced.
     */
    private void buildBomList(List<Bomlist> bomlists, String rootStkId, String stkId, String remark, short levelNo) {
        for (Bomlist bml : bomlists) {
            if (bml.getRefStkId().equals(stkId)
                    && bml.getRemark().startsWith(remark)
                    && (bml.getLevelNo().shortValue() == levelNo + 1)) {
                buildBomlists.add(bml);
                buildBomList(bomlists, rootStkId, bml.getStkId(), bml.getRemark(), bml.getLevelNo().shortValue());
            }
        }
    }
    
    /**
     * Supplied by the caller and read by initTable and the transfer; it must hold "STK_ID" as a
     * String and "WOBATCHLINE" as a Wobatchline.
     */
    private final Map<String, Object> paraMap;
    /**
     * Written only by getBomList and buildBomList and read by initTable; it is cleared before each
     * walk, so it holds the lines of one tree at a time.
     */
    private final List<Bomlist> buildBomlists = new ArrayList<Bomlist>();
    /**
     * Keeps "N" until customizeUI stores the BYPROD setting in it.
     */
    private String byprodSetting = "N";

    /**
     * Builds one WoBomDtl for the finished item plus one for each BOM line from the walk, then
     * converts them into row vectors in the exact column order of the metadata from setUpTable and
     * restores them into the model.
     */
    private void initTable() {
        try {
            String stkId = (String) paraMap.get("STK_ID");
            Wobatchline wobatchline = (Wobatchline) paraMap.get("WOBATCHLINE");
            // Row keys are the current time in milliseconds plus a running offset, e.g. t for the
            // root and t+1, t+2 for the lines; they only identify rows in this table, because the
            // transfer assigns keys of its own.
            long recKeyInit = System.currentTimeMillis();
            Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(Bommas.class,
                    "SELECT * FROM BOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));
            // Without a BOMMAS record for the item, no rows are built and the table keeps whatever
            // setUpTable left in it.
            if (bommas == null) {
                return;
            }
            getBomList(bommas.getStkId());
            List<WoBomDtl> woBomDtls = new ArrayList<WoBomDtl>();
            // The root row sits at level 0 and carries the batch line's plan quantity as M_QTY;
            // its REMARK equals the item id, which is the same prefix buildBomList started from.
            // The transfer skips level 0 rows, so this row is never written.
            WoBomDtl woBomDtl = new WoBomDtl();

            woBomDtl.setRecKey(new BigDecimal(recKeyInit));
            woBomDtl.setLevelNo(ZERO);
            woBomDtl.setOLevelNo(ZERO);

            woBomDtl.setOmitFlg(NO);
            woBomDtl.setAltFlg(NO);
            woBomDtl.setRootStkId(stkId);

            woBomDtl.setStatusFlg(new Character('A'));
            woBomDtl.setStkattr1(null);
            woBomDtl.setStkattr2(null);
            woBomDtl.setStkattr3(null);
            woBomDtl.setStkattr4(null);
            woBomDtl.setStkattr5(null);
            woBomDtl.setRefStkId(stkId);
            woBomDtl.setStkId(stkId);
            woBomDtl.setStkIdMat(stkId);
            woBomDtl.setMatNo(null);
            woBomDtl.setLineType(NO);
            woBomDtl.setSortNum(ZERO);
            woBomDtl.setMQty(wobatchline.getPlanQty());

            woBomDtl.setLeafFlg(NO);

            woBomDtl.setMatLeadTime(ZERO);
            woBomDtl.setAccId(null);
            woBomDtl.setRemark(stkId);
            woBomDtl.setOptId(null);
            woBomDtl.setBulkFlg(NO);
            woBomDtls.add(woBomDtl);
            if (buildBomlists == null) {
                return;
            }
            // Each line copies its BOMLIST values, with LEVEL_NO and O_LEVEL_NO both set from the
            // stored level: O_LEVEL_NO keeps the original depth while columnUpdated may later move
            // LEVEL_NO.
            for (Bomlist bml : buildBomlists) {
                woBomDtl = new WoBomDtl();

                recKeyInit += 1;
                woBomDtl.setRecKey(new BigDecimal(recKeyInit));
                woBomDtl.setLevelNo(bml.getLevelNo() == null ? null : new BigDecimal(bml.getLevelNo().shortValue()));
                woBomDtl.setOLevelNo(bml.getLevelNo() == null ? null : new BigDecimal(bml.getLevelNo().shortValue()));

                woBomDtl.setOmitFlg(NO);

                woBomDtl.setAltFlg(NO);
                woBomDtl.setRootStkId(bml.getRootStkId());
                woBomDtl.setStkattr1(bml.getStkattr1());
                woBomDtl.setStkattr2(bml.getStkattr2());
                woBomDtl.setStkattr3(bml.getStkattr3());
                woBomDtl.setStkattr4(bml.getStkattr4());
                woBomDtl.setStkattr5(bml.getStkattr5());
                woBomDtl.setRefStkId(bml.getRefStkId());
                woBomDtl.setStkId(bml.getStkId());
                woBomDtl.setStkIdMat(bml.getStkId());
                woBomDtl.setMatNo(bml.getMatNo());
                woBomDtl.setLineType(bml.getLineType());
                woBomDtl.setSortNum(ZERO);
                // M_QTY and MAT_QTY both start as the line's material quantity; the root row is
                // the only one whose M_QTY comes from the plan quantity.
                woBomDtl.setMQty(bml.getMatQty());
                woBomDtl.setMatQty(bml.getMatQty());
                woBomDtl.setLeafFlg(bml.getLeafFlg());
                woBomDtl.setGenFlg(bml.getGenFlg());
                woBomDtl.setFixFlg(bml.getFixFlg());
                woBomDtl.setMatLeadTime(bml.getLeadTime());
                woBomDtl.setAccId(null);
                woBomDtl.setRemark(bml.getRemark());
                woBomDtl.setOptId(bml.getOptId());
                woBomDtl.setBulkFlg(bml.getBulkFlg());
                woBomDtl.setPosition(bml.getPosition());
                woBomDtl.setStatusFlg(bml.getStatusFlg());
                woBomDtl.setShrinkRate(bml.getShrinkRate());
                woBomDtls.add(woBomDtl);
            }

            EpbTableModel woBomDtlEpbTableModel = (EpbTableModel) woBomDtlTable.getModel();
            // The metadata from setUpTable's query defines the column count and order used for
            // every vector below.
            ResultSetMetaData rsmd = woBomDtlEpbTableModel.getDataModel().getMetaData();
            // Restores the model with the same metadata and no row vector before the indexes are
            // looked up, and the filled rows are restored at the end.
            woBomDtlEpbTableModel.restore(rsmd, (Vector) null);
            int recKeyIndex = getColumnIndex(rsmd, "REC_KEY");
            int levelNoIndex = getColumnIndex(rsmd, "LEVEL_NO");
            int oLevelNoIndex = getColumnIndex(rsmd, "O_LEVEL_NO");
            int omitIndex = getColumnIndex(rsmd, "OMIT_FLG");
            int rootStkIdIndex = getColumnIndex(rsmd, "ROOT_STK_ID");
            int stkatr1Index = getColumnIndex(rsmd, "STKATTR1");
            int stkatr2Index = getColumnIndex(rsmd, "STKATTR2");
            int stkatr3Index = getColumnIndex(rsmd, "STKATTR3");
            int stkatr4Index = getColumnIndex(rsmd, "STKATTR4");
            int stkatr5Index = getColumnIndex(rsmd, "STKATTR5");
            int refStkIdIndex = getColumnIndex(rsmd, "REF_STK_ID");
            int stkIdIndex = getColumnIndex(rsmd, "STK_ID");
            int stkIdMatIndex = getColumnIndex(rsmd, "STK_ID_MAT");
            int stkNameMatIndex = getColumnIndex(rsmd, "STK_NAME_MAT");
            int stkModelMatIndex = getColumnIndex(rsmd, "STK_MODEL_MAT");
            int matNoIndex = getColumnIndex(rsmd, "MAT_NO");
            int routeIdIndex = getColumnIndex(rsmd, "ROUTE_ID");
            int lineTypeIndex = getColumnIndex(rsmd, "LINE_TYPE");
            int mQtyIndex = getColumnIndex(rsmd, "M_QTY");
            int matQtyIndex = getColumnIndex(rsmd, "MAT_QTY");
            int leafFlgIndex = getColumnIndex(rsmd, "LEAF_FLG");
            int genFlgIndex = getColumnIndex(rsmd, "GEN_FLG");
            int fixFlgIndex = getColumnIndex(rsmd, "FIX_FLG");
            int matLeadTimeIndex = getColumnIndex(rsmd, "MAT_LEAD_TIME");
            int remarkIndex = getColumnIndex(rsmd, "REMARK");
            int optIdIndex = getColumnIndex(rsmd, "OPT_ID");
            int bulkFlgIndex = getColumnIndex(rsmd, "BULK_FLG");
            int positionIndex = getColumnIndex(rsmd, "POSITION");
            int statusFlgIndex = getColumnIndex(rsmd, "STATUS_FLG");
            int shrinkRateIndex = getColumnIndex(rsmd, "SHRINK_RATE");
            // Each vector gets exactly one entry per metadata column; a column whose index matches
            // none of the lookups, such as START_DATE or PROJ_ID, receives null. Item name and
            // model come from a STKMAS lookup per row, so a table of n rows runs n such queries.
            Vector<Vector> vectors = new Vector<Vector>();
            for (WoBomDtl loopWoBomDtl : woBomDtls) {
                Stkmas stkmas = getStkmas(loopWoBomDtl.getStkIdMat());
                Vector vector = new Vector();
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    if (i == recKeyIndex) {
                        vector.add(loopWoBomDtl.getRecKey());
                    } else if (i == levelNoIndex) {
                        vector.add(loopWoBomDtl.getLevelNo());
                    } else if (i == oLevelNoIndex) {
                        vector.add(loopWoBomDtl.getOLevelNo());
                    } else if (i == omitIndex) {
                        // Stored as a Boolean so the checkbox editor and renderer can show it; a
                        // row counts as omitted only when its flag equals 'Y'.
                        vector.add(YES.equals(loopWoBomDtl.getOmitFlg()));
                    } else if (i == stkatr1Index) {
                        vector.add(loopWoBomDtl.getStkattr1());
                    } else if (i == stkatr2Index) {
                        vector.add(loopWoBomDtl.getStkattr2());
                    } else if (i == stkatr3Index) {
                        vector.add(loopWoBomDtl.getStkattr3());
                    } else if (i == stkatr4Index) {
                        vector.add(loopWoBomDtl.getStkattr4());
                    } else if (i == stkatr5Index) {
                        vector.add(loopWoBomDtl.getStkattr5());
                    } else if (i == rootStkIdIndex) {
                        vector.add(loopWoBomDtl.getRootStkId());
                    } else if (i == stkIdIndex) {
                        vector.add(loopWoBomDtl.getStkId());
                    } else if (i == stkIdMatIndex) {
                        vector.add(loopWoBomDtl.getStkIdMat());
                    } else if (i == stkNameMatIndex) {
                        vector.add(stkmas == null ? null : stkmas.getName());
                    } else if (i == stkModelMatIndex) {
                        vector.add(stkmas == null ? null : stkmas.getModel());
                    } else if (i == refStkIdIndex) {
                        vector.add(loopWoBomDtl.getRefStkId());
                    } else if (i == matNoIndex) {
                        vector.add(loopWoBomDtl.getMatNo());
                    } else if (i == routeIdIndex) {
                        vector.add(loopWoBomDtl.getRouteId());
                    } else if (i == lineTypeIndex) {
                        vector.add(loopWoBomDtl.getLineType());
                    } else if (i == mQtyIndex) {
                        vector.add(loopWoBomDtl.getMQty());
                    } else if (i == matQtyIndex) {
                        vector.add(loopWoBomDtl.getMatQty());
                    } else if (i == leafFlgIndex) {
                        vector.add(loopWoBomDtl.getLeafFlg());
                    } else if (i == genFlgIndex) {
                        vector.add(loopWoBomDtl.getGenFlg());
                    } else if (i == fixFlgIndex) {
                        vector.add(loopWoBomDtl.getFixFlg());
                    } else if (i == matLeadTimeIndex) {
                        vector.add(loopWoBomDtl.getMatLeadTime());
                    } else if (i == remarkIndex) {
                        vector.add(loopWoBomDtl.getRemark());
                    } else if (i == optIdIndex) {
                        vector.add(loopWoBomDtl.getOptId());
                    } else if (i == bulkFlgIndex) {
                        vector.add(loopWoBomDtl.getBulkFlg());
                    } else if (i == positionIndex) {
                        vector.add(loopWoBomDtl.getPosition());
                    } else if (i == statusFlgIndex) {
                        vector.add(loopWoBomDtl.getStatusFlg());
                    } else if (i == shrinkRateIndex) {
                        vector.add(loopWoBomDtl.getShrinkRate());
                    } else {
                        vector.add(null);
                    }
                }
                vectors.add(vector);
            }
            // The second restore replaces the model's content with the built rows; this counts as
            // model work, which is why the reset listener set up in postInit may run before
            // specialProcess.
            woBomDtlEpbTableModel.restore(rsmd, vectors);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Flag values are Character objects and are compared with equals, so a flag stored as a
     * String, such as "Y", never equals YES without first being converted to a char.
     */
    private static final String STRING_YES = "Y";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Marks every line whose GEN_FLG is 'Y' as omitted and then calls columnUpdated exactly as a
     * user edit would, so the levels of that line's descendants are shifted as well.
     */
    private void specialProcess() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) woBomDtlTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // GEN_FLG may arrive as a Character or as another object; in the second case the
                // first character of its text is used, e.g. "Y" gives 'Y', and a null value counts
                // as NO.
                Character genFlg = columnToValueMapping.get("GEN_FLG") == null ? NO : (columnToValueMapping.get("GEN_FLG") instanceof Character ? (Character) columnToValueMapping.get("GEN_FLG") : columnToValueMapping.get("GEN_FLG").toString().charAt(0));

                if (YES.equals(genFlg)) {
                    columnToValueMapping.put("OMIT_FLG", true);
                    epbTableModel.setRow(i, columnToValueMapping);
                    columnUpdated(i, "OMIT_FLG", true, columnToValueMapping);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Returns the STKMAS record of the item for the home org, or for records with a null or empty
     * ORG_ID; it is null when nothing matches.
     */
    private Stkmas getStkmas(String stkId) {
        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));
        return stkmas;
    }
    
    /**
     * Same lookup on BOMMAS; the transfer uses it to skip lines whose parent has no BOM master and
     * to copy the BOM type.
     */
    private Bommas getBommas(String stkId) {
        Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(Bommas.class,
                "SELECT * FROM BOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));
        return bommas;
    }

    /**
     * Colours only the OMIT_FLG, O_LEVEL_NO and LEVEL_NO cells; every other cell gets the base
     * renderer's component unchanged.
     */
    private final class WoBomDtlTableCellRenderer extends EpbTableCellRenderer {

        /**
         * One label is reused for every coloured cell; JTable paints cells one after another with
         * the component returned, so the shared label is refilled with text, font, border and
         * alignment on every call.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;
        private final Color colorLevel1 = Color.GREEN;
        private final Color colorLevel2 = Color.YELLOW;
        private final Color colorLevel3 = Color.BLUE;
        private final Color colorLevel4 = Color.LIGHT_GRAY;

        public WoBomDtlTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
        }

        @Override
        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component result = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Column 0, selected cells and components that are neither JLabel nor JCheckBox
                // keep the base rendering, so the selection highlight is not painted over.
                if (column == 0 || isSelected || !(result instanceof JLabel) && !(result instanceof JCheckBox)) {
                    return result;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row before the model is read, and rows or
                // columns outside the model's range return the base rendering.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return result;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return result;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return result;
                }
                // The view column is converted to a model column so the right name is found even
                // after the user moves columns.
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = WobatchTransferDialog.this.getColumnName(epbTableModel, modelIndexColumn);
                if (columnName == null) {
                    return result;
                }
                if (!(columnName.equals("OMIT_FLG")
                        || columnName.equals("O_LEVEL_NO")
                        || columnName.equals("LEVEL_NO"))) {
                    return result;
                }
                Boolean omitFlg = columnToValueMapping.get("OMIT_FLG") == null ? false : (Boolean) columnToValueMapping.get("OMIT_FLG");
                Character leafFlg = columnToValueMapping.get("LEAF_FLG") == null ? NO : (columnToValueMapping.get("LEAF_FLG") instanceof Character ? (Character) columnToValueMapping.get("LEAF_FLG") : columnToValueMapping.get("LEAF_FLG").toString().charAt(0));
                // LEVEL_NO is parsed from its text with commas removed, so a formatted "1,000"
                // becomes 1000, and a null level counts as zero.
                BigDecimal levelNo = columnToValueMapping.get("LEVEL_NO") == null ? ZERO : new BigDecimal(columnToValueMapping.get("LEVEL_NO").toString().replaceAll(COMMA, EMPTY));
                // An omitted checkbox is painted red; a checkbox that is not ticked keeps the base
                // rendering through the return at the end.
                if (columnName.equals("OMIT_FLG")) {
                    if (omitFlg) {
                        JCheckBox checkBox = (JCheckBox) result;
                        checkBox.setBackground(colorRed);
                        checkBox.setForeground(colorRed);
                        return checkBox;
                    }
                } else {
                    // Level columns are coloured only on leaf rows (LEAF_FLG 'Y'), with the colour
                    // chosen by the current LEVEL_NO rather than by the original level.
                    if (!YES.equals(leafFlg)) {
                        return result;
                    }
                    // Level 1 is green, 2 yellow and 3 blue, and any other level, including 0 or
                    // deeper than 3, falls to light gray. BigDecimal.equals also compares scale,
                    // so only values written without decimals, such as "2", match these branches.
                    if (levelNo.equals(ONE)) {
                        JLabel label = (JLabel) result;
                        coloredLabel.setText(label.getText());
                        coloredLabel.setForeground(label.getForeground());
                        coloredLabel.setBorder(label.getBorder());
                        coloredLabel.setBackground(colorLevel1);
                        coloredLabel.setFont(label.getFont());
                        coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                        return coloredLabel;
                    } else if (levelNo.equals(new BigDecimal("2"))) {
                        JLabel label = (JLabel) result;
                        coloredLabel.setText(label.getText());
                        coloredLabel.setForeground(label.getForeground());
                        coloredLabel.setBorder(label.getBorder());
                        coloredLabel.setBackground(colorLevel2);
                        coloredLabel.setFont(label.getFont());
                        coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                        return coloredLabel;
                    } else if (levelNo.equals(new BigDecimal("3"))) {
                        JLabel label = (JLabel) result;
                        coloredLabel.setText(label.getText());
                        coloredLabel.setForeground(label.getForeground());
                        coloredLabel.setBorder(label.getBorder());
                        coloredLabel.setBackground(colorLevel3);
                        coloredLabel.setFont(label.getFont());
                        coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                        return coloredLabel;
                    } else {
                        JLabel label = (JLabel) result;
                        coloredLabel.setText(label.getText());
                        coloredLabel.setForeground(label.getForeground());
                        coloredLabel.setBorder(label.getBorder());
                        coloredLabel.setBackground(colorLevel4);
                        coloredLabel.setFont(label.getFont());
                        coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                        return coloredLabel;
                    }

                }
                return result;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return result;
            }
        }
    }
    /**
     * A single listener instance, which setupListeners adds to the table's default editor.
     */
    private final WoBomDtlTableCellEditorListener woBomDtlTableCellEditorListener = new WoBomDtlTableCellEditorListener();

    /**
     * Sends a cell edit to columnUpdated only when the value really changed: null to a value, a
     * value to null, or two values that are not equal. Example: a checkbox going from false to
     * true is sent on, while false to false is not.
     */
    private final class WoBomDtlTableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                if ((originalValue == null && editedValue != null)
                        || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null
                        && !originalValue.equals(editedValue))) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        /**
         * A cancelled edit keeps the old value, so there is nothing to pass on.
         */
        public void editingCanceled(ChangeEvent e) {
        }
    };

    /**
     * Handles only OMIT_FLG. For a non-leaf row below the root, omitting it lowers the LEVEL_NO of
     * every other row whose REMARK begins with this row's REMARK by one, and clearing the flag
     * raises it by one again. Example: a subassembly at level 1 with remark "R1", a child "R1a" at
     * level 2 and a grandchild "R1a1" at level 3; omitting R1 moves the two rows below to levels 1
     * and 2, while O_LEVEL_NO stays 2 and 3. Leaf rows and the root have the flag forced back to
     * false.
     */
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel woBomDtlEpbTableModel = (EpbTableModel) woBomDtlTable.getModel();
        if ("OMIT_FLG".equals(columnName)) {
            Boolean omitFlg = currentColumnToValueMapping.get("OMIT_FLG") == null ? false : (Boolean) currentColumnToValueMapping.get("OMIT_FLG");
            // A missing LEAF_FLG counts as YES here, so such a row can never stay omitted;
            // LEAF_FLG and LEVEL_NO are cast directly, which works for the Character and
            // BigDecimal values that initTable stores.
            Character leafFlg = currentColumnToValueMapping.get("LEAF_FLG") == null ? YES : (Character) currentColumnToValueMapping.get("LEAF_FLG");
            BigDecimal levelNo = currentColumnToValueMapping.get("LEVEL_NO") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("LEVEL_NO");
            String remark = currentColumnToValueMapping.get("REMARK") == null ? EMPTY : (String) currentColumnToValueMapping.get("REMARK");
            if (NO.equals(leafFlg) && levelNo.compareTo(ZERO) > 0) {
                if (omitFlg) {
                    for (int i = 0; i < woBomDtlEpbTableModel.getRowCount(); i++) {
                        if (i == row) {
                            continue;
                        }
                        Map<String, Object> columnToValueMapping = woBomDtlEpbTableModel.getColumnToValueMapping(i);
                        String loopRemark = columnToValueMapping.get("REMARK") == null ? EMPTY : (String) columnToValueMapping.get("REMARK");
                        BigDecimal loopLevelNo = columnToValueMapping.get("LEVEL_NO") == null ? ZERO : (BigDecimal) columnToValueMapping.get("LEVEL_NO");
                        // A row is a descendant when its REMARK has this row's REMARK as a proper
                        // prefix; the row itself is skipped by index and rows with an equal remark
                        // are not changed.
                        if (loopRemark.startsWith(remark) && !loopRemark.equals(remark)) {
                            columnToValueMapping.put("LEVEL_NO", loopLevelNo.subtract(ONE));
                            woBomDtlEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    }
                } else // !omitFlg
                {
                    if (!omitFlg) {
                        for (int i = 0; i < woBomDtlEpbTableModel.getRowCount(); i++) {
                            if (i == row) {
                                continue;
                            }
                            Map<String, Object> columnToValueMapping = woBomDtlEpbTableModel.getColumnToValueMapping(i);
                            String loopRemark = columnToValueMapping.get("REMARK") == null ? EMPTY : (String) columnToValueMapping.get("REMARK");
                            BigDecimal loopLevelNo = columnToValueMapping.get("LEVEL_NO") == null ? ZERO : (BigDecimal) columnToValueMapping.get("LEVEL_NO");
                            if (loopRemark.startsWith(remark) && !loopRemark.equals(remark)) {
                                columnToValueMapping.put("LEVEL_NO", loopLevelNo.add(ONE));
                                woBomDtlEpbTableModel.setRow(i, columnToValueMapping);
                            }
                        }
                    }
                }
            } else {
                currentColumnToValueMapping.put("OMIT_FLG", false);
                woBomDtlEpbTableModel.setRow(row, currentColumnToValueMapping);
            }
        }
    }

    /**
     * Returns the model column name trimmed and upper-cased, so the renderer can compare it with
     * fixed upper-case names; -1, an out-of-range index or any exception gives null.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            columnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return columnName;
        } catch (Throwable t) {
            return null;
        }
    }
    /**
     * Starts as true and is set to false only after a successful push; callers read it through
     * isCancelled once the modal dialog has closed.
     */
    private boolean cancelled = true;
    /**
     * After a Yes confirmation, turns each row below the root into a Wobatchbomlist, numbers them,
     * replaces their temporary keys with keys from the web service and pushes the list. The dialog
     * closes only after a successful push; in every other case it stays open, and failures are
     * logged and shown.
     */
    private void doTransferButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            int option = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return;
            }
            Wobatchline wobatchline = (Wobatchline) paraMap.get("WOBATCHLINE");
            BigInteger mainRecKey = wobatchline.getMainRecKey();
            BigDecimal recKey = wobatchline.getRecKey();
            long recKeyInit = System.currentTimeMillis();
            int j = 0;
            // A copy of the home variable with app code "BOMMAS" is used so that DEFINTERVAL is
            // read from the BOMMAS settings, while this dialog's own home variable keeps its app
            // code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("BOMMAS");
            String internalStr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFINTERVAL");

            // A blank, unreadable or zero setting gives a step of 10, so the kept rows get MAT_NO
            // 10, 20, 30; a setting of 5 gives 5, 10, 15.
            BigDecimal internal = getNumber(internalStr);
            if (internal.compareTo(ZERO) == 0) {
                internal = BigDecimal.TEN;
            }

            BigDecimal matNo = ZERO;
            List<Object> entitiesToMerge = new ArrayList<Object>();
            List<Wobatchbomlist> wobatchbomlists = new ArrayList<Wobatchbomlist>();
            EpbTableModel epbTableModel = (EpbTableModel) woBomDtlTable.getModel();

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                Boolean omitFlg = columnToValueMapping.get("OMIT_FLG") == null ? false : (Boolean) columnToValueMapping.get("OMIT_FLG");
                // LEVEL_NO is the level after any omissions; it is parsed from its text with
                // commas removed, like O_LEVEL_NO below, so formatted values work.
                BigDecimal levelNo = columnToValueMapping.get("LEVEL_NO") == null ? ZERO : new BigDecimal(columnToValueMapping.get("LEVEL_NO").toString().replaceAll(COMMA, EMPTY));
                // rows at level zero are not transferred
                if (levelNo.compareTo(ZERO) == 0) {
                    continue;
                }
                BigDecimal oLevelNo = columnToValueMapping.get("O_LEVEL_NO") == null ? ZERO : new BigDecimal(columnToValueMapping.get("O_LEVEL_NO").toString().replaceAll(COMMA, EMPTY));

                String rootStkId = columnToValueMapping.get("ROOT_STK_ID") == null ? EMPTY : (String) columnToValueMapping.get("ROOT_STK_ID");
                String refStkId = columnToValueMapping.get("REF_STK_ID") == null ? EMPTY : (String) columnToValueMapping.get("REF_STK_ID");
                String stkIdMat = columnToValueMapping.get("STK_ID_MAT") == null ? EMPTY : (String) columnToValueMapping.get("STK_ID_MAT");

                BigDecimal mQty = columnToValueMapping.get("M_QTY") == null ? ZERO : EpbCommonSysUtility.getStkRoundQty(stkIdMat, new BigDecimal(columnToValueMapping.get("M_QTY").toString().replaceAll(COMMA, EMPTY)));
                BigDecimal matQty = columnToValueMapping.get("MAT_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("MAT_QTY");
                BigDecimal shrinkRate = columnToValueMapping.get("SHRINK_RATE") == null ? ZERO : EpbCommonSysUtility.getStkRoundQty(stkIdMat, new BigDecimal(columnToValueMapping.get("SHRINK_RATE").toString().replaceAll(COMMA, EMPTY)));

                // A null attribute or the value "*" becomes an empty string.
                String stkattr1 = columnToValueMapping.get("STKATTR1") == null || "*".equals(columnToValueMapping.get("STKATTR1").toString()) ? EMPTY : (String) columnToValueMapping.get("STKATTR1");
                String stkattr2 = columnToValueMapping.get("STKATTR2") == null || "*".equals(columnToValueMapping.get("STKATTR2").toString()) ? EMPTY : (String) columnToValueMapping.get("STKATTR2");
                String stkattr3 = columnToValueMapping.get("STKATTR3") == null || "*".equals(columnToValueMapping.get("STKATTR3").toString()) ? EMPTY : (String) columnToValueMapping.get("STKATTR3");
                String stkattr4 = columnToValueMapping.get("STKATTR4") == null || "*".equals(columnToValueMapping.get("STKATTR4").toString()) ? EMPTY : (String) columnToValueMapping.get("STKATTR4");
                String stkattr5 = columnToValueMapping.get("STKATTR5") == null || "*".equals(columnToValueMapping.get("STKATTR5").toString()) ? EMPTY : (String) columnToValueMapping.get("STKATTR5");
                String optId = columnToValueMapping.get("OPT_ID") == null ? EMPTY : (String) columnToValueMapping.get("OPT_ID");
                Character bulkFlg = columnToValueMapping.get("BULK_FLG") == null ? NO : (columnToValueMapping.get("BULK_FLG") instanceof Character ? (Character) columnToValueMapping.get("BULK_FLG") : columnToValueMapping.get("BULK_FLG").toString().charAt(0));
                // These flags are cast directly to Character, and STOP_FLG is null when the row
                // has no such column.
                Character leafFlg = (Character) columnToValueMapping.get("LEAF_FLG");
                Character fixFlg = (Character) columnToValueMapping.get("FIX_FLG");
                Character genFlg = (Character) columnToValueMapping.get("GEN_FLG");
                Character stopFlg = (Character) columnToValueMapping.get("STOP_FLG");
                Character statusFlg = (Character) columnToValueMapping.get("STATUS_FLG");
                String position = columnToValueMapping.get("POSITION") == null ? EMPTY : (String) columnToValueMapping.get("POSITION");

                // Rows without a STKMAS record for the item or a BOMMAS record for their parent
                // are skipped silently, and they use up neither a MAT_NO nor a temporary key.
                Stkmas stkmas = getStkmas(stkIdMat);
                if (stkmas == null) {
                    continue;
                }
                Bommas bommas = getBommas(refStkId);
                if (bommas == null) {
                    continue;
                }

                // Each entity is linked to the batch through MAIN_REC_KEY and to the batch line
                // through MAS_REC_KEY, which is the line's REC_KEY converted to BigInteger.
                Wobatchbomlist wobatchbomlist = new Wobatchbomlist();
                wobatchbomlist.setMainRecKey(mainRecKey);
                wobatchbomlist.setMasRecKey(recKey.toBigInteger());
                // The temporary key is the negated time minus a counter, e.g. with t = 1000 the
                // first row gets -1000 and the second -1001, so keys stay distinct until the
                // service keys replace them.
                wobatchbomlist.setRecKey(new BigDecimal(recKeyInit * -1 - j));
                
                j++;
                // The counter is incremented before it is assigned, so the first kept row gets one
                // interval rather than zero.
                matNo = matNo.add(internal);
                wobatchbomlist.setMatNo(matNo);
                wobatchbomlist.setLevelNo(levelNo.shortValue());
                wobatchbomlist.setOLevelNo(oLevelNo.shortValue());
                wobatchbomlist.setOmitFlg(omitFlg ? YES : NO);
                wobatchbomlist.setRootStkId(rootStkId);
                wobatchbomlist.setRefStkId(refStkId);
                wobatchbomlist.setBomType(bommas.getBomType());
                wobatchbomlist.setStatusFlg(statusFlg);
                wobatchbomlist.setLeafFlg(leafFlg);
                wobatchbomlist.setGenFlg(genFlg);
                wobatchbomlist.setFixFlg(fixFlg);
                wobatchbomlist.setStopFlg(stopFlg);
                wobatchbomlist.setBulkFlg(bulkFlg);
                wobatchbomlist.setStkId(stkIdMat);
                wobatchbomlist.setStkattr1(stkattr1);
                wobatchbomlist.setStkattr2(stkattr2);
                wobatchbomlist.setStkattr3(stkattr3);
                wobatchbomlist.setStkattr4(stkattr4);
                wobatchbomlist.setStkattr5(stkattr5);
                wobatchbomlist.setStkattr1(stkmas.getStkattr1Id());
                wobatchbomlist.setStkattr2(stkmas.getStkattr2Id());
                wobatchbomlist.setStkattr3(stkmas.getStkattr3Id());
                wobatchbomlist.setStkattr4(stkmas.getStkattr4Id());
                wobatchbomlist.setStkattr5(stkmas.getStkattr5Id());
                wobatchbomlist.setMatQty(matQty);
                wobatchbomlist.setSrcMatQty(matQty);
                wobatchbomlist.setShrinkRate(shrinkRate);
                // LINE_TYPE is taken from the item's STKMAS record rather than from the table row.
                wobatchbomlist.setLineType(stkmas.getLineType());
                wobatchbomlist.setOptId(optId);
                wobatchbomlist.setDummyStkId(EMPTY);
                wobatchbomlist.setPosition(position);
                wobatchbomlists.add(wobatchbomlist);
            }

            // One key per entity is requested; a null reply or a count that differs from the
            // entity count returns with the dialog open and cancelled left unchanged.
            if (!wobatchbomlists.isEmpty()) {
                int numberOfRecKeys = wobatchbomlists.size();
                List<String> recKeys = getRecKeys(numberOfRecKeys);
                if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                    return;
                }
                for (Wobatchbomlist pc : wobatchbomlists) {
                    // Keys are assigned in list order, and remove(0) consumes each key so it
                    // cannot be used twice.
                    pc.setRecKey(new BigDecimal(recKeys.remove(0)));
                }
            }

            if (!wobatchbomlists.isEmpty()) {
                entitiesToMerge.addAll(wobatchbomlists);
            }

            // When every row was skipped there is nothing to push, so the dialog stays open as
            // cancelled.
            if (entitiesToMerge.isEmpty()) {
                cancelled = true;
                return;
            }
            // Pushes the entities to WOBATCHBOMLIST using the home charset, org, location and
            // user.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHomeVariable.getHomeCharset(), "WOBATCHBOMLIST", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToMerge,
                    new String[]{"WOBATCHBOMLIST.xxxx"});
            // The push counts as done only when the remote side both responded and answered
            // positively.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                cancelled = true;
                return;
            }
            // Only this path marks the dialog as not cancelled, and it closes the dialog so the
            // caller's modal wait returns.
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            cancelled = true;
        }
    }

    /**
     * Releases the table model's resources, marks the dialog cancelled and closes it.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) woBomDtlTable.getModel()).cleanUp();
            cancelled = true;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Asks the web service for the given number of record keys. A null reply or a message id other
     * than "OK" shows a message and returns null, and an exception is logged, shown and also gives
     * null; the caller still checks that the list size matches the request.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }

            return returnValueManager.getManyRecKey();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Parses a number; null, "" or text that is not a number gives ZERO, e.g. "15" gives 15 and
     * "abc" gives 0.
     */
    private BigDecimal getNumber(String str) {
        try {
            if (str == null || "".equals(str)) {
                return ZERO;
            }
            return new BigDecimal(str);
        } catch (Throwable t) {
            return ZERO;
        }
    }

    /** Creates new form WobatchTransferDialog
     * @param applicationHomeVariable
     * @param paraMap
     */
    public WobatchTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> paraMap) {
        // The dialog is modal over the shared shell frame. paraMap and the home variable must be
        // set and initComponents must have run before postInit, which wraps the table and reads
        // paraMap inside initTable.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.preInit(applicationHomeVariable);
        this.paraMap = paraMap;
        initComponents();
        this.postInit();
    }

    /**
     * False only after a transfer was pushed successfully; the Exit button, an empty transfer or a
     * failed push all leave it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        tablePanel = new javax.swing.JPanel();
        woBomDtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        woBomDtlScrollPane = new javax.swing.JScrollPane();
        woBomDtlTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();

        // Closing the window does nothing on its own; the window listener below disposes the
        // dialog and leaves cancelled as it was.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From BOMMAS");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tablePanel.setName("upperPanel");
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // An empty placeholder model that postInit replaces with an EpbTableModel before any data
        // is loaded.
        woBomDtlTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
            ));
        woBomDtlScrollPane.setViewportView(woBomDtlTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(woBomDtlScrollPane, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
            .addComponent(woBomDtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(woBomDtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(woBomDtlScrollPane, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setToolTipText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The Transfer button runs the confirmation, build and push in
        // doTransferButtonActionPerformed.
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
        // The Exit button cleans up the model and closes the dialog as cancelled.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(804, Short.MAX_VALUE)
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
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 662, Short.MAX_VALUE)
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

        pack();
    }// </editor-fold>                        

    /**
     * Closing the window disposes the dialog without the model cleanUp that the Exit button
     * performs, and cancelled keeps its value.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        this.dispose();
    }                                  

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {                                               
        doTransferButtonActionPerformed();
    }                                              

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        doExitButtonActionPerformed();
    }                                          
    // Variables declaration - do not modify                     
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel tablePanel;
    public javax.swing.JButton transferButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar woBomDtlEpbTableToolBar;
    public javax.swing.JScrollPane woBomDtlScrollPane;
    /**
     * postInit replaces this table's model with an EpbTableModel, and all the dialog's methods
     * cast getModel() to that type.
     */
    public javax.swing.JTable woBomDtlTable;
    // End of variables declaration                   
}
