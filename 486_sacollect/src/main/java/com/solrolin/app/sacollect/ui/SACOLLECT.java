package com.solrolin.app.sacollect.ui;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Samas;
import com.solrolin.app.sacollect.internal.EpbPosGloabl;
import com.solrolin.app.sacollect.internal.EpbPosLogic;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.jdbc.rowset.OracleCachedRowSet;
import org.jdesktop.beansbinding.BindingGroup;

public class SACOLLECT extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();

    private String errAlertSysSetting = "N";
    private String sacollectrptViewrSetting = "N";
    private String sacollectrptrSetting = "";
    private String sacollectrptviewSetting = "N";
    private String sacollectrptSetting = "";
    private String autoSetting = "N";
    private String dayContAppSetting = "N";

    private BigDecimal currSaRecKey = null;
    private String currSaTimeStamp = null;
    private final SalineTableCellEditorListener saPayTableCellEditorListener = new SalineTableCellEditorListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private Samas componentBindingSource;

    // <editor-fold defaultstate="collapsed" desc="Customized Variables Declaration 1">
    public JButton collectionButton;
    public JButton copyButton;
    public JButton deleteButton;
    public EpbTableToolBar sacollectEpbTableToolBar;
    public JTable sacollectTable;
    public JTextField scanningTextField;
    // </editor-fold>
    private BindingGroup bindingGroup;
    // <editor-fold defaultstate="collapsed" desc="Message Code Registry">
    public static final String MSG_ID_1 = "No matching item found";
    public static final String MSG_ID_2 = "Are you sure to delete all items?";
    public static final String MSG_ID_3 = "Do you want to copy bal qty to collect qty?";
    public static final String MSG_ID_4 = "No such pluId:";
    public static final String MSG_ID_5 = "No vaild pluId:";
    public static final String MSG_ID_6 = "BAL QTY is not equal to collect QTY";
    public static final String MSG_ID_7 = "Timestamp Error";
    public static final String MSG_ID_8 = "There is no any collected item";
    public static final String MSG_ID_9 = "Please pay in advance";
    public static final String MSG_ID_10 = "This SA already deliverred, Do you want to Re-Print?";
    public static final String MSG_ID_11 = "Document day is not today";
    // </editor-fold>

    @Override
    public String getAppCode() {
        return "SACOLLECT";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into this frame's own map, so later changes to the caller's map do
        // not reach it.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Without a supplied home variable, one is built from the shared session values. Otherwise
        // the supplied one is copied, and its app code is set to this application's code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    this.getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
    }

    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            // The table must get its online data model before the cast below, and before the
            // toolbar and the convertors are registered against it.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.sacollectTable);
            EpbTableModel sacollectEpbTableModel = (EpbTableModel) this.sacollectTable.getModel();

            this.sacollectEpbTableToolBar.registerEpbTableModel(sacollectEpbTableModel);
            this.registerParameters(sacollectEpbTableModel);
            sacollectEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("COLLECT_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("BAL_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);

            // Function Caller Initialization
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            this.customizeUI();

            // All cells are first made read-only, and then only the batch, serial and
            // collect-quantity columns are opened for editing. Sorting is off, so view rows stay
            // in LINE_NO order.
            sacollectEpbTableModel.setSortable(false);
            sacollectEpbTableModel.setCellEditable(false);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID1", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID2", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID3", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID4", true);
            sacollectEpbTableModel.setColumnEditable("SRN_ID", true);
            sacollectEpbTableModel.setColumnEditable("COLLECT_QTY", true);

            // COLLECT_QTY gets its own editor, while other edits go through the default editor,
            // which carries the listener added in setupListeners.
            sacollectEpbTableModel.registerEditorComponent("COLLECT_QTY", this.assignedQtyEditor);

            // The same renderer is registered for every common value type so that all columns
            // share one look.
            SalineTableCellRenderer customEpbTableCellRenderer = new SalineTableCellRenderer(sacollectEpbTableModel);
            this.sacollectTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Listeners are wired after the renderers and editors are in place, because they
            // attach to the table's default editor.
            this.setupListeners();

            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // The shared POS logic is replaced each time this frame initialises, keyed to the home
            // organisation and location.
            EpbPosGloabl.epbPoslogic = new EpbPosLogic(this.applicationHomeVariable.getHomeOrgId(),
                    this.applicationHomeVariable.getHomeLocId());
            // give the scanning field focus once the frame has settled
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waiting one second lets the frame become visible before focus is
                        // requested. The request runs off the event thread. An interrupt skips the
                        // focus request silently.
                        Thread.sleep(1000);
                        scanningTextField.requestFocus();
                    } catch (InterruptedException ex) {
                    }
                }
            }).start();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
    }

    private void registerParameters(EpbTableModel epbTableModel) {
        epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
    }

    private void customizeUI() {
        // A missing ERRALERT setting is treated as "N".
        this.errAlertSysSetting = EpbCommonQueryUtility.getSetting("ERRALERT");
        this.errAlertSysSetting = this.errAlertSysSetting == null ? "N" : this.errAlertSysSetting;
        this.autoSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTO");
        // The two report-viewer settings are read only when AUTO is "Y". Otherwise they keep their
        // starting values of "N" and "".
        if ("Y".equals(this.autoSetting)) {
            this.sacollectrptViewrSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTVIEWR");
            this.sacollectrptrSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTR");
        }
        this.sacollectrptSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPT");
        this.sacollectrptviewSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTVIEW");
        // DAYCONT is read from the SAN application settings for the home location and
        // organisation, not from this application's own settings.
        this.dayContAppSetting = BusinessUtility.getAppSetting("SAN", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DAYCONT");
    }

    private void setupListeners() {
        try {
            this.sacollectTable.getDefaultEditor(Object.class).addCellEditorListener(this.saPayTableCellEditorListener);
            // F4, F5 and F6 trigger collect, delete and copy respectively.
            this.setButtonDefaultLink(KeyEvent.VK_F4, "F4", this.collectionButton, false);
            this.setButtonDefaultLink(KeyEvent.VK_F5, "F5", this.deleteButton, false);
            this.setButtonDefaultLink(KeyEvent.VK_F6, "F6", this.copyButton, false);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void loadData(Samas samas) {
        try {
            // The header is copied onto the existing binding bean rather than replacing it, so the
            // binding group keeps pointing at the same object. The copy is only an attempt, so
            // DOC_ID and DOC_DATE are then set explicitly.
            EpbBeansUtility.tryToCopyContent(samas, this.componentBindingSource);
            this.componentBindingSource.setDocId(samas.getDocId());
            this.componentBindingSource.setDocDate(samas.getDocDate());

            // Bound components show the new values only after this refresh.
            EpbApplicationUtility.refreshBeansBindingTarget(this.componentBindingSource, this.bindingGroup);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void loadDataLine() {
        try {
            EpbTableModel sacollectEpbTableModel = (EpbTableModel) this.sacollectTable.getModel();
            sacollectEpbTableModel.cleanUp();

            // Only lines of the current document (currSaRecKey) whose order was marked
            // cash-and-carry, on the line or else on the header, that sit in a non-'P' store of
            // the home location, and that still have a positive balance are listed. BAL_QTY is
            // STK_QTY minus DO_QTY with a null DO_QTY read as zero, so 5 ordered and 2 delivered
            // gives 3. COLLECT_QTY always starts at 0.00 for the user to fill in.
            final String sql = ""
                    + "SELECT A.LINE_NO,A.LINE_TYPE,A.PLU_ID,A.STK_ID,A.NAME,A.MODEL,A.UOM_QTY,A.UOM,A.UOM_RATIO,A.STK_QTY,A.UOM_ID,0.00 AS COLLECT_QTY,STK_QTY - NVL(DO_QTY, 0) AS BAL_QTY, A.DO_QTY, A.LIST_PRICE,A.DISC_CHR,A.DISC_NUM,A.NET_PRICE,A.UNIT_WEIGHT,A.UNIT_WEIGHT_UOM,A.VOLUMN,A.EXP_DLY_DATE,A.STORE_ID,A.STKATTR1,A.STKATTR2,A.STKATTR3,A.STKATTR4,A.STKATTR5,A.BATCH_ID1,A.BATCH_ID2,A.BATCH_ID3,A.BATCH_ID4,A.SRN_ID,A.REF1,A.REF2,A.REF3,A.REF4,A.REMARK,A.REC_KEY,A.MAIN_REC_KEY,A.MAS_REC_KEY, A.PICK_QTY "
                    + "FROM SALINE A, SAMAS B "
                    + "WHERE A.MAS_REC_KEY = B.REC_KEY AND A.MAS_REC_KEY = " + this.currSaRecKey
                    + " AND NVL(A.CASHCARRY, B.CASHCARRY) = 'Y' "
                    + "AND A.STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, STOREMAS WHERE STOREMAS_LOC.LOC_ID = '" + this.applicationHomeVariable.getHomeLocId() + "' AND STOREMAS_LOC.STORE_ID = STOREMAS.STORE_ID AND STOREMAS.STORE_TYPE != 'P') "
                    + "AND STK_QTY - NVL(DO_QTY, 0) > 0 "
                    + " ORDER BY A.LINE_NO ASC";

            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    sacollectEpbTableToolBar.progressBar.setVisible(true);
                    sacollectEpbTableToolBar.progressBar.setIndeterminate(true);
                }
            });
            ResultSetMetaData cachedMetaData = null;
            Vector<Vector> cachedDataVector = new Vector<>();
            final int maxRows = 1000;
            int currentPage = 0;
            OracleCachedRowSet oracleCachedRowSet;

            // fetch the lines page by page until an empty page comes back
            while (true) {
                // Each call asks for at most maxRows rows, starting at maxRows times the page
                // number, so page 0 starts at offset 0, page 1 at 1000, page 2 at 2000. The
                // post-increment moves to the next page before the following pass.
                oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, maxRows, maxRows * currentPage++);
                // A null or empty page ends the loop. A document with no matching lines therefore
                // ends on the first call, with no metadata and no rows.
                if (oracleCachedRowSet == null || oracleCachedRowSet.size() == 0) {
                    break;
                }
                // The metadata of the first non-empty page is kept for all later pages, which
                // assumes every page has the same columns.
                cachedMetaData = cachedMetaData == null ? oracleCachedRowSet.getMetaData() : cachedMetaData;
                while (oracleCachedRowSet.next()) {
                    Vector lineVector = new Vector();
                    // This guard only stops the rows of a page if no metadata could be read.
                    if (cachedMetaData == null) {
                        break;
                    }
                    // JDBC column indexes start at 1, so each row vector holds the columns in
                    // SELECT order.
                    for (int i = 1; i <= cachedMetaData.getColumnCount(); i++) {
                        Object object = oracleCachedRowSet.getObject(i);
                        lineVector.add(object);
                    }
                    cachedDataVector.add(lineVector);
                }
            }

            // The model is restored and the shared line list is extended only when at least one
            // row came back. Otherwise the table stays as cleanUp left it.
            if (cachedMetaData != null && cachedDataVector != null && !cachedDataVector.isEmpty()) {
                sacollectEpbTableModel.restore(cachedMetaData, cachedDataVector);

                List<Object> salines = EpbBeansUtility.buildEntityInstanceList(Saline.class, cachedMetaData, cachedDataVector);
                // Lines are appended to the shared POS list and are not replacing it, so whatever
                // that list already held is kept alongside them.
                EpbPosGloabl.epbPoslogic.epbSalineList.addAll(salines);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The progress bar is hidden on the event thread whether the fetch succeeded or
            // failed, which pairs with the invokeLater that showed it.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    sacollectEpbTableToolBar.progressBar.setIndeterminate(false);
                    sacollectEpbTableToolBar.progressBar.setVisible(false);
                }
            });
        }
    }

    private void setButtion(boolean isLoadingData) {
    }

    /**
     * Clearing the table, the current document key and timestamp, and the bound header together
     * leaves no document selected. The binding refresh pushes the erased header to the screen.
     */
    private void clearUI() {
        ((EpbTableModel) this.sacollectTable.getModel()).cleanUp();
        this.currSaRecKey = null;
        this.currSaTimeStamp = null;
        EpbBeansUtility.eraseContent(this.componentBindingSource);
        EpbApplicationUtility.refreshBeansBindingTarget(this.componentBindingSource, this.bindingGroup);
    }

    /**
     * Returns the model index of the column whose trimmed, upper-cased name equals
     * targetColumnName, and -1 when none matches. The target must already be upper case, because
     * only the model's names are normalised. A null column name is compared as "".
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            int i = 0;
            while (i < epbTableModel.getColumnCount()) {
                String columnName = epbTableModel.getColumnName(i);
                String smoothedColumnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
                if (targetColumnName.equals(smoothedColumnName)) {
                    return i;
                }
                i++;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }
}
