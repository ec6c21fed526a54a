/*
 * Scans documents and item codes at a counter so that their open lines can be collected and turned
 * into a follow-on document. A scan into the empty screen is read as a document id: it loads the
 * SAMAS header into a bound bean and the open SALINE lines into the table. Once lines are shown,
 * each later scan is read as an item code that raises one line's collect quantity by one. The
 * collection step checks every line against the Saline list held in the static
 * EpbPosGloabl.epbPoslogic, writes pick quantities and batch ids into it and asks that shared
 * logic to process the document, then prints. The header timestamp captured at scan time must
 * still match when collecting, and the keypad and the F4, F5 and F6 keys feed the same scanning
 * field and actions.
 */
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
import java.util.IdentityHashMap;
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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JOptionPane;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrui.CurrencyComboBox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame that serves as the SACOLLECT application. The host framework reaches it through
 * the EpbApplication methods for code, parameters, view and outputs. The user drives it through
 * the scanning field, the keypad and three function keys. Per-screen state lives in instance
 * fields: the current document key and timestamp, the bound header bean and the settings. The line
 * list and the document being collected live in the static EpbPosGloabl.epbPoslogic instead, and
 * postInit replaces that object each time a frame of this class is built, so all frames work on
 * the newest instance.
 */
public class SACOLLECT extends JInternalFrame implements EpbApplication {

    /**
     * Home context (org, location, charset, user and app code) behind every query, setting read
     * and message lookup. The field is final and never reassigned. preInit and
     * overWriteApplicationHomeVariable copy values into it, so every object holding this same
     * instance sees later changes. That includes SystemConstantConverter, which receives it in
     * initComponents, and the anonymous PostQueryConverter subclasses, which call getHomeOrgId()
     * on it each time they refresh.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled by setParameters through EpbApplicationUtility.copyParameters into this map of the
     * frame's own, so the caller's map object itself is not stored here.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Returned as the live map by getOutputs; the instance is created once with the frame and kept
     * for its whole life.
     */
    private final Map<String, Object> outputMap = new HashMap<>();

    /**
     * System setting ERRALERT, forced to "N" in customizeUI when the setting is missing. When it
     * is "Y", scan errors about unknown codes, codes without a stock id and codes with no matching
     * line are also shown in a popup. Otherwise they only go to the wizard line through
     * EpbCommonSysUtility.setWizard.
     */
    private String errAlertSysSetting = "N";
    /**
     * App setting SACOLLECTRPTVIEWR, loaded only when AUTO is "Y". A value of "Y" makes the
     * reprint of an already delivered document open in the viewer; any other value, including the
     * default "N", prints without viewing.
     */
    private String sacollectrptViewrSetting = "N";
    /**
     * App setting SACOLLECTRPTR, loaded only when AUTO is "Y". The reprint question for an already
     * delivered document is asked only when this holds non-blank text after trimming, and that
     * text is handed to printIReport as the report to run. With the default empty string, a
     * delivered document simply ends the scan.
     */
    private String sacollectrptrSetting = "";
    /**
     * App setting SACOLLECTRPTVIEW, read on every start. A value of "Y" shows the report printed
     * after a successful collection in the viewer. A missing setting may leave null here, which
     * the "Y".equals test treats as not "Y".
     */
    private String sacollectrptviewSetting = "N";
    /**
     * App setting SACOLLECTRPT, read on every start and passed unchanged to printIReport after a
     * successful collection as the report to print for the newly created document.
     */
    private String sacollectrptSetting = "";
    /**
     * App setting AUTO. When it is "Y", a document scan first checks whether the document was
     * already delivered and offers a reprint. Once its lines load, all balances are copied into
     * the collect quantities and the collection runs at once, with no F4 key press needed.
     */
    private String autoSetting = "N";
    /**
     * Setting DAYCONT of app code SAN for this location and org. When it is "Y", a document whose
     * date, compared as a yyyy/MM/dd string, is not today's is refused before its lines are
     * loaded.
     */
    private String dayContAppSetting = "N";

    /**
     * Record key of the document currently on screen. A successful document scan sets it and
     * clearUI sets it back to null. loadDataLine splices it into the line query, and doCollection
     * uses it to read the header again before processing.
     */
    private BigDecimal currSaRecKey = null;
    /**
     * Header timestamp captured when the document was scanned. doCollection reads the header again
     * and stops if its timestamp differs from this value, so a document that changed after the
     * scan is not collected against old figures.
     */
    private String currSaTimeStamp = null;
    /**
     * Change listener added to the table's default Object editor in setupListeners; it forwards a
     * cell edit only when the committed value differs from the original.
     */
    private final SalineTableCellEditorListener saPayTableCellEditorListener = new SalineTableCellEditorListener();
    /**
     * Editor that postInit registers on the model for the COLLECT_QTY column, the one quantity
     * column the user may type into.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Samas bean that every header field is bound to. initComponents creates it before the first
     * binding names it. Afterwards loadData overwrites its content in place and clearUI erases it,
     * but the bean itself is never replaced, because the bindings hold this exact instance.
     */
    private Samas componentBindingSource;

    // <editor-fold defaultstate="collapsed" desc="Customized Variables Declaration 1">
    public JButton collectionButton;
    /**
     * The collection, delete and copy buttons are tied to F4, F5 and F6 by setButtonDefaultLink,
     * which also makes a click run the same action as the key.
     */
    public JButton copyButton;
    public JButton deleteButton;
    /**
     * Tool bar registered on the line model in postInit; loadDataLine shows its progressBar in
     * indeterminate mode while pages are fetched and hides it again in a finally block.
     */
    public EpbTableToolBar sacollectEpbTableToolBar;
    /**
     * Line table. initComponents gives it an empty placeholder DefaultTableModel and postInit
     * replaces that with an EpbTableModel. Every cast of getModel() to EpbTableModel relies on
     * postInit having run first.
     */
    public JTable sacollectTable;
    /**
     * One input serves both document ids and item codes. doScanningTextFieldActionPerformed
     * decides which one a scan means by whether the table already holds rows.
     */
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
        // Fixed application code. preInit stores it as the home app code, and the settings reads
        // and most message lookups then use that value through the home context.
        return "SACOLLECT";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Copies the caller's entries into the frame's own map before the post-copy hook runs, so
        // later edits to the caller's map do not reach this frame.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing field instead of swapping it. Converters built in
        // initComponents keep reading the same object, so they see the new org and other values
        // from their next refresh on.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view handed back to the host.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Exposes the live output map rather than a copy, so callers see entries added later.
        return outputMap;
    }

    public SACOLLECT() {
        // Without a home variable, preInit builds the context from EpbSharedObjects.
        this(null);
    }

    public SACOLLECT(ApplicationHomeVariable applicationHomeVariable) {
        // These three steps must stay in this order. preInit fills applicationHomeVariable before
        // initComponents builds converters that take or read it. postInit then swaps the table
        // model, reads the settings and wires listeners on components that exist only after
        // initComponents has run.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller context, one is built from the session's shared org, location, charset
        // and user, plus this application's code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    this.getAppCode());
        } else {
            // A context supplied by the caller is copied field by field into the frame's own
            // instance, leaving the caller's object untouched.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The copied app code is overwritten so that settings and messages are looked up as
            // SACOLLECT rather than as the calling application.
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
    }

    private void postInit() {
        try {
            // One convertor per number format. The same instance then serves several columns
            // below: the LineNumber one covers REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO and
            // DISC_NUM, and the Quantity one covers four quantity columns.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            // Replaces the table's placeholder model with an online EpbTableModel; the cast on the
            // next line only works after this call.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.sacollectTable);
            EpbTableModel sacollectEpbTableModel = (EpbTableModel) this.sacollectTable.getModel();

            // The tool bar, the parameters, the renderers and the editor all register against this
            // one model instance, which clearUI and loadDataLine later clean and refill rather
            // than replace.
            this.sacollectEpbTableToolBar.registerEpbTableModel(sacollectEpbTableModel);
            // Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID on the model with the values
            // the home context holds at this moment.
            this.registerParameters(sacollectEpbTableModel);
            sacollectEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The quantity columns share the Quantity format, including COLLECT_QTY and BAL_QTY,
            // which the line query computes rather than reads.
            sacollectEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("COLLECT_QTY", quantityFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("BAL_QTY", quantityFormattingRenderingConvertor);
            // Both prices use the UnitPrice format, while UOM_RATIO below gets its own UomRate
            // format.
            sacollectEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            sacollectEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            // Sets the title from the home context after initComponents has set the plain text
            // SACOLLECT.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);

            // Function Caller Initialization
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Reads every setting into the fields before any scan can happen; both the scan
            // handler and doCollection branch on these values.
            this.customizeUI();

            // Sorting is turned off and every cell made read-only first. Only afterwards are the
            // four batch columns, SRN_ID and COLLECT_QTY opened for editing, so every column not
            // named here stays read-only.
            sacollectEpbTableModel.setSortable(false);
            sacollectEpbTableModel.setCellEditable(false);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID1", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID2", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID3", true);
            sacollectEpbTableModel.setColumnEditable("BATCH_ID4", true);
            sacollectEpbTableModel.setColumnEditable("SRN_ID", true);
            sacollectEpbTableModel.setColumnEditable("COLLECT_QTY", true);

            // COLLECT_QTY edits go through assignedQtyEditor instead of the table's default
            // editor.
            sacollectEpbTableModel.registerEditorComponent("COLLECT_QTY", this.assignedQtyEditor);

            // One renderer instance is installed for each common column class, so every cell goes
            // through it whichever of these types the model reports for a column.
            SalineTableCellRenderer customEpbTableCellRenderer = new SalineTableCellRenderer(sacollectEpbTableModel);
            this.sacollectTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.sacollectTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Listeners are attached after the renderers are in place. setupListeners needs the
            // table's default editor and the three action buttons, all created in initComponents.
            this.setupListeners();

            // Applies the user's stored UI properties to this frame, keyed by the home user id.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // Creates the shared POS logic for this org and location in the static EpbPosGloabl
            // field. A frame of this class built later replaces it again, and loadDataLine,
            // doCollection and doDelete all work on whatever instance the field holds at the time
            // they run.
            EpbPosGloabl.epbPoslogic = new EpbPosLogic(this.applicationHomeVariable.getHomeOrgId(),
                    this.applicationHomeVariable.getHomeLocId());
            // give the scanning field focus once the frame has settled
            new Thread(new Runnable() {
                // Runs on its own thread: it waits one second so the frame can be shown and laid
                // out, then asks for focus on the scanning field so the first scan lands there. An
                // interrupt during the wait skips the focus request.
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        scanningTextField.requestFocus();
                    } catch (InterruptedException ex) {
                    }
                }
            }).start();

        } catch (Throwable throwable) {
            // Setup failures are logged at the global level and shown to the user. The constructor
            // does not rethrow, so the frame is still created.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
    }

    private void registerParameters(EpbTableModel epbTableModel) {
        // Each parameter takes the value the home context holds when postInit runs.
        epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
    }

    private void customizeUI() {
        // ERRALERT is a system-wide setting, unlike the app settings below, which are read for
        // this application through the home context.
        this.errAlertSysSetting = EpbCommonQueryUtility.getSetting("ERRALERT");
        // A missing ERRALERT counts as "N", so error popups stay off unless the setting says "Y".
        this.errAlertSysSetting = this.errAlertSysSetting == null ? "N" : this.errAlertSysSetting;
        this.autoSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTO");
        // The two reprint settings are loaded only in AUTO mode, because only the AUTO branch of a
        // document scan uses them. Otherwise they keep their field defaults of "N" and the empty
        // string.
        if ("Y".equals(this.autoSetting)) {
            this.sacollectrptViewrSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTVIEWR");
            this.sacollectrptrSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTR");
        }
        // Read regardless of AUTO, since every successful collection prints with these two.
        this.sacollectrptSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPT");
        this.sacollectrptviewSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SACOLLECTRPTVIEW");
        // DAYCONT is read through BusinessUtility for the app code SAN rather than SACOLLECT,
        // scoped to this location and org.
        this.dayContAppSetting = BusinessUtility.getAppSetting("SAN", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DAYCONT");
    }

    private void setupListeners() {
        try {
            // Hooks the change listener onto the editor the table uses for Object cells;
            // editingStopped then fires whenever that editor commits a cell.
            this.sacollectTable.getDefaultEditor(Object.class).addCellEditorListener(this.saPayTableCellEditorListener);
            // F4 runs the collection, F5 the delete and F6 the copy. The false argument makes each
            // action fire on key press rather than on release.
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
            // Copies whatever properties it can from the fetched header into the bound bean,
            // keeping the instance the bindings watch.
            EpbBeansUtility.tryToCopyContent(samas, this.componentBindingSource);
            // docId and docDate are set directly after the bulk copy, so the document id and date
            // shown always come from the scanned header.
            this.componentBindingSource.setDocId(samas.getDocId());
            this.componentBindingSource.setDocDate(samas.getDocDate());

            // The bean changed behind the bindings, so the targets are refreshed to repaint every
            // header field from it.
            EpbApplicationUtility.refreshBeansBindingTarget(this.componentBindingSource, this.bindingGroup);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void loadDataLine() {
        try {
            // Old rows are dropped first, so a failed fetch leaves an empty table rather than
            // lines of the previous document.
            EpbTableModel sacollectEpbTableModel = (EpbTableModel) this.sacollectTable.getModel();
            sacollectEpbTableModel.cleanUp();

            // Loads only the lines still open for collection. COLLECT_QTY starts at 0.00, BAL_QTY
            // is STK_QTY minus DO_QTY with a null DO_QTY read as 0, and lines whose balance is 0
            // or less are left out. The cash-carry flag falls back from line to header through
            // NVL. Only stores linked to this location whose STORE_TYPE is not 'P' qualify.
            // DO_QTY, PICK_QTY and REC_KEY are selected because doCopyQty and doCollection read
            // them later.
            final String sql = ""
                    + "SELECT A.LINE_NO,A.LINE_TYPE,A.PLU_ID,A.STK_ID,A.NAME,A.MODEL,A.UOM_QTY,A.UOM,A.UOM_RATIO,A.STK_QTY,A.UOM_ID,0.00 AS COLLECT_QTY,STK_QTY - NVL(DO_QTY, 0) AS BAL_QTY, A.DO_QTY, A.LIST_PRICE,A.DISC_CHR,A.DISC_NUM,A.NET_PRICE,A.UNIT_WEIGHT,A.UNIT_WEIGHT_UOM,A.VOLUMN,A.EXP_DLY_DATE,A.STORE_ID,A.STKATTR1,A.STKATTR2,A.STKATTR3,A.STKATTR4,A.STKATTR5,A.BATCH_ID1,A.BATCH_ID2,A.BATCH_ID3,A.BATCH_ID4,A.SRN_ID,A.REF1,A.REF2,A.REF3,A.REF4,A.REMARK,A.REC_KEY,A.MAIN_REC_KEY,A.MAS_REC_KEY, A.PICK_QTY "
                    + "FROM SALINE A, SAMAS B "
                    + "WHERE A.MAS_REC_KEY = B.REC_KEY AND A.MAS_REC_KEY = " + this.currSaRecKey
                    + " AND NVL(A.CASHCARRY, B.CASHCARRY) = 'Y' "
                    + "AND A.STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, STOREMAS WHERE STOREMAS_LOC.LOC_ID = '" + this.applicationHomeVariable.getHomeLocId() + "' AND STOREMAS_LOC.STORE_ID = STOREMAS.STORE_ID AND STOREMAS.STORE_TYPE != 'P') "
                    + "AND STK_QTY - NVL(DO_QTY, 0) > 0 "
                    + " ORDER BY A.LINE_NO ASC";

            // Switches the progress bar on through the event thread, queued behind whatever that
            // thread is doing now.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    sacollectEpbTableToolBar.progressBar.setVisible(true);
                    sacollectEpbTableToolBar.progressBar.setIndeterminate(true);
                }
            });
            // Metadata is taken from the first non-empty page and reused for the column count of
            // every later page.
            ResultSetMetaData cachedMetaData = null;
            Vector<Vector> cachedDataVector = new Vector<>();
            // Page size for the paged fetch. Page n is requested at offset maxRows times n, and
            // the post-increment in the call moves on to the next page, giving offsets 0, 1000,
            // 2000 and so on.
            final int maxRows = 1000;
            int currentPage = 0;
            OracleCachedRowSet oracleCachedRowSet;

            // fetch the lines page by page until an empty page comes back
            while (true) {
                // A new web-service consumer is created for each page, and the same SQL text goes
                // out every time with the page size and the current offset.
                oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, maxRows, maxRows * currentPage++);
                // A null or empty page ends the fetch. A document with 2500 open lines is read as
                // pages of 1000, 1000 and 500, and a fourth, empty call stops the loop.
                if (oracleCachedRowSet == null || oracleCachedRowSet.size() == 0) {
                    break;
                }
                cachedMetaData = cachedMetaData == null ? oracleCachedRowSet.getMetaData() : cachedMetaData;
                while (oracleCachedRowSet.next()) {
                    Vector lineVector = new Vector();
                    // A page whose metadata is still null has its rows skipped instead of being
                    // read without a column count.
                    if (cachedMetaData == null) {
                        break;
                    }
                    // Columns are read by 1-based index in SELECT-list order, so each row vector
                    // lines up with the metadata column by column.
                    for (int i = 1; i <= cachedMetaData.getColumnCount(); i++) {
                        Object object = oracleCachedRowSet.getObject(i);
                        lineVector.add(object);
                    }
                    cachedDataVector.add(lineVector);
                }
            }

            // If no page returned a row, nothing is restored and the table stays empty from the
            // cleanUp above.
            if (cachedMetaData != null && cachedDataVector != null && !cachedDataVector.isEmpty()) {
                // Fills the model with all pages at once, using the metadata of the first page.
                sacollectEpbTableModel.restore(cachedMetaData, cachedDataVector);

                // Turns the same rows into Saline beans and appends them to the shared list. The
                // document scan clears that list first, so afterwards it holds exactly the loaded
                // lines, which doCollection finds again by REC_KEY.
                List<Object> salines = EpbBeansUtility.buildEntityInstanceList(Saline.class, cachedMetaData, cachedDataVector);
                EpbPosGloabl.epbPoslogic.epbSalineList.addAll(salines);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs whether the fetch succeeded or failed, so the bar never keeps spinning after
            // the load.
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

    private void clearUI() {
        ((EpbTableModel) this.sacollectTable.getModel()).cleanUp();
        // Together with the table cleanup, this forgets the loaded document. With no rows left,
        // the next scan is read as a document id again.
        this.currSaRecKey = null;
        this.currSaTimeStamp = null;
        // Erases the bound bean in place and refreshes the bindings, which blanks every header
        // field.
        EpbBeansUtility.eraseContent(this.componentBindingSource);
        EpbApplicationUtility.refreshBeansBindingTarget(this.componentBindingSource, this.bindingGroup);
    }

    /**
     * Finds a column's model index by name. Each column name is trimmed and upper-cased, but the
     * target is not, so it must already be upper case: a column " bal_qty " matches "BAL_QTY",
     * while a target of "bal_qty" matches nothing. Returns -1 when no column matches or the lookup
     * throws.
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            int i = 0;
            while (i < epbTableModel.getColumnCount()) {
                String columnName = epbTableModel.getColumnName(i);
                // A null column name compares as the empty string instead of failing.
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

    /**
     * Compared with the Stkmas control flags through equals, so a flag only counts as set when it
     * is the Character 'Y'; a String "Y" would not be equal to it.
     */
    private final Character YES = new Character('Y');

    /**
     * Handles Enter in the scanning field. When lines are on screen, the text is an item code: the
     * first still-open matching line is found, batch or serial ids are asked for if the stock item
     * needs them, and one unit is added to its collect quantity. When the table is empty, the text
     * is a document id: the document's header and open lines are loaded, and in AUTO mode
     * everything is collected at once. matchFound decides the green or red feedback given in
     * finally.
     */
    private void doScanningTextFieldActionPerformed() {
        boolean matchFound = false;
        try {
            // Used only to compare the document date with today at day precision.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String scanningDocId = scanningTextField.getText();
            // Empty input returns at once; the finally block still runs and signals a miss.
            if (scanningDocId == null || scanningDocId.length() == 0) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)sacollectTable.getModel();
            // Mode switch: rows present means an item scan against the loaded document, no rows
            // means a document scan.
            if (epbTableModel.getRowCount() > 0) {
                // Resolves the scanned code for this org and location. The result carries the
                // stock id and the five attributes that the second and third matching passes
                // compare.
                PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), scanningDocId, "N");
                // Unknown code: the message goes to the wizard line with the code appended, and
                // into a popup too only when ERRALERT is "Y".
                if (pluBean == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_4", "No such pluId:", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                }
                // A code that resolves without a stock id could not be matched by stock and
                // attributes, so it is refused in the same way.
                if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_5", "No vaild pluId:", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                }
                // Up to three passes, each run only if the one before found nothing: the exact
                // PLU_ID first, then stock id plus normalized attributes, then the same comparison
                // with the PLU's stock id used as is.
                int rowModelIndex = -1;
                for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    String pluId = (String)columnToValueMapping.get("PLU_ID");
                    // Each matching row becomes the candidate, and the loop stops at the first one
                    // whose balance differs from its collect quantity, so a still-open line wins.
                    // If every matching line is full, the last match stays selected and the check
                    // further down refuses it. Example: rows 0 and 2 share the code, row 0 has bal
                    // 2 and collect 2, row 2 has bal 3 and collect 1, so row 2 is chosen.
                    if (pluId != null && pluId.equals(scanningDocId)) {
                        rowModelIndex = i;
                        BigDecimal stkQty = (BigDecimal)columnToValueMapping.get("BAL_QTY");
                        BigDecimal collectQty = (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                        if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                            break;
                        }
                    }
                }
                // Second pass, reached only when no line carries the scanned code as its PLU_ID.
                if (rowModelIndex == -1) {
                    for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                        // A missing stock id on the line compares as the empty string.
                        String stkIdOnSaline = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                        // Null or empty attributes on the line and on the PLU both become "*"
                        // before comparing, so a blank matches a blank. Line null against PLU ""
                        // gives "*" and "*", a match. Line "RED" against PLU null gives "RED"
                        // against "*", no match.
                        String stkattr1OnSaline = ((columnToValueMapping.get("STKATTR1") != null) && !columnToValueMapping.get("STKATTR1").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR1") : "*";
                        String stkattr2OnSaline = ((columnToValueMapping.get("STKATTR2") != null) && !columnToValueMapping.get("STKATTR2").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR2") : "*";
                        String stkattr3OnSaline = ((columnToValueMapping.get("STKATTR3") != null) && !columnToValueMapping.get("STKATTR3").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR3") : "*";
                        String stkattr4OnSaline = ((columnToValueMapping.get("STKATTR4") != null) && !columnToValueMapping.get("STKATTR4").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR4") : "*";
                        String stkattr5OnSaline = ((columnToValueMapping.get("STKATTR5") != null) && !columnToValueMapping.get("STKATTR5").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR5") : "*";
                        // The PLU side is normalized the same way: no stock id becomes the empty
                        // string and each blank attribute becomes "*".
                        String stkIdOnPlumasall = pluBean.getStkId() == null ? "" : pluBean.getStkId();
                        String stkattr1OnPlumasall = ((pluBean.getStkattr1() != null) && !pluBean.getStkattr1().equals("")) ? pluBean.getStkattr1() : "*";
                        String stkattr2OnPlumasall = ((pluBean.getStkattr2() != null) && !pluBean.getStkattr2().equals("")) ? pluBean.getStkattr2() : "*";
                        String stkattr3OnPlumasall = ((pluBean.getStkattr3() != null) && !pluBean.getStkattr3().equals("")) ? pluBean.getStkattr3() : "*";
                        String stkattr4OnPlumasall = ((pluBean.getStkattr4() != null) && !pluBean.getStkattr4().equals("")) ? pluBean.getStkattr4() : "*";
                        String stkattr5OnPlumasall = ((pluBean.getStkattr5() != null) && !pluBean.getStkattr5().equals("")) ? pluBean.getStkattr5() : "*";
                        // All six values must agree. The same stop-at-the-first-open-line rule as
                        // the first pass applies.
                        if (stkIdOnSaline.equals(stkIdOnPlumasall) && stkattr1OnSaline.equals(stkattr1OnPlumasall) && stkattr2OnSaline.equals(stkattr2OnPlumasall) && stkattr3OnSaline.equals(stkattr3OnPlumasall) && stkattr4OnSaline.equals(stkattr4OnPlumasall) && stkattr5OnSaline.equals(stkattr5OnPlumasall)) {
                            rowModelIndex = i;
                            BigDecimal stkQty = (BigDecimal)columnToValueMapping.get("BAL_QTY");
                            BigDecimal collectQty = (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                            if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                                break;
                            }
                        }
                    }
                }
                // Third pass. Line values are normalized as before and the PLU attributes go into
                // local variables, while the line's stock id is compared with the PLU's stock id
                // as returned.
                if (rowModelIndex == -1) {
                    for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                        String stkIdOnSaline = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                        String stkattr1OnSaline = ((columnToValueMapping.get("STKATTR1") != null) && !columnToValueMapping.get("STKATTR1").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR1") : "*";
                        String stkattr2OnSaline = ((columnToValueMapping.get("STKATTR2") != null) && !columnToValueMapping.get("STKATTR2").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR2") : "*";
                        String stkattr3OnSaline = ((columnToValueMapping.get("STKATTR3") != null) && !columnToValueMapping.get("STKATTR3").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR3") : "*";
                        String stkattr4OnSaline = ((columnToValueMapping.get("STKATTR4") != null) && !columnToValueMapping.get("STKATTR4").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR4") : "*";
                        String stkattr5OnSaline = ((columnToValueMapping.get("STKATTR5") != null) && !columnToValueMapping.get("STKATTR5").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR5") : "*";

                        String stkattr1 = pluBean.getStkattr1() != null && !"".equals(pluBean.getStkattr1()) ? pluBean.getStkattr1() : "*";
                        String stkattr2 = pluBean.getStkattr2() != null && !"".equals(pluBean.getStkattr2()) ? pluBean.getStkattr2() : "*";
                        String stkattr3 = pluBean.getStkattr3() != null && !"".equals(pluBean.getStkattr3()) ? pluBean.getStkattr3() : "*";
                        String stkattr4 = pluBean.getStkattr4() != null && !"".equals(pluBean.getStkattr4()) ? pluBean.getStkattr4() : "*";
                        String stkattr5 = pluBean.getStkattr5() != null && !"".equals(pluBean.getStkattr5()) ? pluBean.getStkattr5() : "*";

                        // Same six-way comparison and the same stop rule as the passes above.
                        if (stkIdOnSaline.equals(pluBean.getStkId())
                                && stkattr1OnSaline.equals(stkattr1)
                                && stkattr2OnSaline.equals(stkattr2)
                                && stkattr3OnSaline.equals(stkattr3)
                                && stkattr4OnSaline.equals(stkattr4)
                                && stkattr5OnSaline.equals(stkattr5)
                        ) {
                            rowModelIndex = i;
                            BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("BAL_QTY");
                            BigDecimal collectQty = (BigDecimal) columnToValueMapping.get("COLLECT_QTY");
                            if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                                break;
                            }
                        }
                    }
                }
                // Still no row after all passes: report with the code after a colon, and open a
                // popup only under ERRALERT.
                if (rowModelIndex == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "No matching item found", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + ":" + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                } else {
                    // The chosen row's mapping is read again; it is the one changed and written
                    // back at the end of this branch.
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                    // Null quantities count as zero for the check below.
                    BigDecimal stkQty = columnToValueMapping.get("BAL_QTY") == null ? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("BAL_QTY");
                    BigDecimal collectQty = columnToValueMapping.get("COLLECT_QTY") == null ? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                    // A line can only be bumped while its collect quantity is below its balance.
                    // Bal 3 with collect 2 goes on to 3, while bal 3 with collect 3 is refused.
                    // This popup is shown every time, unlike the ERRALERT-gated ones above.
                    if (stkQty.compareTo(collectQty) <= 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_6", "BAL QTY is not equal to collect QTY", null);
                        // The refusal names the scanned code after the message text, and
                        // matchFound stays false, so the field turns red.
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + scanningDocId);
                        return;
                    }
                    // ask for batch and serial ids when the stock item is controlled by them

                    String batchId1 = null;
                    String batchId2 = null;
                    String batchId3 = null;
                    String batchId4 = null;
                    String srnId = null;
                    // The stock master decides whether batch or serial ids must be entered. It is
                    // fetched as a single entity with the PLU's stock id as a bind parameter.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{pluBean.getStkId()}));
                    // No stock master row ends the scan with no message; matchFound stays false,
                    // so the field still turns red.
                    if (stkmas == null) return;

                    // Any one of the four batch flags or the serial flag being 'Y' opens the entry
                    // dialog. When none is set, the increment goes ahead without asking.
                    if (YES.equals(stkmas.getBatch1ContFlg()) || YES.equals(stkmas.getBatch2ContFlg())
                            || YES.equals(stkmas.getBatch3ContFlg()) || YES.equals(stkmas.getBatch4ContFlg())
                            || YES.equals(stkmas.getSrnContFlg())) {
                        // The dialog gets the home context and the stock master. Its values are
                        // read as soon as setVisible returns, which relies on the dialog blocking
                        // until it is closed.
                        SacollectRefDialog dialog = new SacollectRefDialog(applicationHomeVariable, stkmas);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        // Cancel leaves the line unchanged and counts as a miss.
                        if (dialog.isCancelled()) return;

                        // Only ids whose flag is 'Y' are taken from the dialog. The others stay
                        // null and are not written, so a value already on the line is kept.
                        if (YES.equals(stkmas.getBatch1ContFlg())) {
                            batchId1 = dialog.getBatchId1();
                        }
                        if (YES.equals(stkmas.getBatch2ContFlg())) {
                            batchId2 = dialog.getBatchId2();
                        }
                        if (YES.equals(stkmas.getBatch3ContFlg())) {
                            batchId3 = dialog.getBatchId3();
                        }
                        if (YES.equals(stkmas.getBatch4ContFlg())) {
                            batchId4 = dialog.getBatchId4();
                        }
                        if (YES.equals(stkmas.getSrnContFlg())) {
                            srnId = dialog.getSrnId();
                        }
                    }

                    // From here on the scan counts as a hit, so the field will be cleared and
                    // turned green.
                    matchFound = true;
                    // One scan adds exactly one unit to the collect quantity, whatever unit of
                    // measure the line uses.
                    BigDecimal collectedQty = collectQty.add(BigDecimal.ONE);
                    columnToValueMapping.put("COLLECT_QTY", collectedQty);
                    // Null ids are skipped so they do not wipe an id entered by an earlier scan or
                    // typed into the cell.
                    if (batchId1 != null) {
                        columnToValueMapping.put("BATCH_ID1", batchId1);
                    }
                    if (batchId2 != null) {
                        columnToValueMapping.put("BATCH_ID2", batchId2);
                    }
                    if (batchId3 != null) {
                        columnToValueMapping.put("BATCH_ID3", batchId3);
                    }
                    if (batchId4 != null) {
                        columnToValueMapping.put("BATCH_ID4", batchId4);
                    }
                    if (srnId != null) {
                        columnToValueMapping.put("SRN_ID", srnId);
                    }

                    // Writes the changed mapping back to the model row, then scrolls the table so
                    // the bumped line is visible.
                    epbTableModel.setRow(rowModelIndex, columnToValueMapping);
                    EpbCommonSysUtility.tableScrollToSelectedField(sacollectTable, rowModelIndex, 0);
                }
            } else {
                // Clears any previous document before the lookup, so a failed document scan leaves
                // an empty screen behind.
                clearUI();
                // Resolves the scanned text to a header record key through the shared logic. A
                // null result means no such document and ends the scan as a miss.
                BigDecimal saDocRecKey = EpbPosGloabl.epbPoslogic.getSaDocRecKey(scanningDocId);
                if (saDocRecKey == null) {
                    return;
                }
                List<Samas> samases = new ArrayList<Samas>();
                // In AUTO mode the header is first looked up in status L, E or F, and a non-null
                // ccDoRecKey marks it as already delivered.
                if ("Y".equals(autoSetting)) {
                    // Key and org travel as bind parameters in the order of the question marks.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ? AND ORG_ID = ? AND STATUS_FLG IN ('L', 'E', 'F') ", new Object[]{saDocRecKey, applicationHomeVariable.getHomeOrgId()}, Samas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            Samas samas = (Samas) entity;
                            if (samas.getCcDoRecKey() != null) {
                                // With a reprint report configured, the user is asked whether to
                                // reprint. The text is looked up under app code SAPAY, and the
                                // default button is "No", the second option. Without a report
                                // configured the scan simply ends.
                                if (sacollectrptrSetting != null && sacollectrptrSetting.trim().length() != 0) {
                                    //do print
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_10", "This SA already deliverred, Do you want to Re-Print?", null);
                                    Object[] options = {"Yes", "No"};
                                    int answer = JOptionPane.showOptionDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                                    // Any answer but the first option ends the scan without
                                    // printing, and that includes closing the dialog, which
                                    // returns -1.
                                    if (answer != 0) {
                                        return;
                                    }
                                    // The delivery key is turned into text by appending an empty
                                    // string. SACOLLECTRPTVIEWR being "Y" opens the reprint in the
                                    // viewer.
                                    EpbPosGloabl.epbPoslogic.printIReport(applicationHomeVariable.getHomeUserId(), samas.getCcDoRecKey() + "", sacollectrptrSetting, "Y".equals(sacollectrptViewrSetting) ? true : false);
                                }
                                // An already delivered document is not reloaded. The scan ends
                                // here whether or not a reprint happened, and matchFound stays
                                // false, so the field shows red.
                                entities.clear();
                                return;
                            }
                        }
                    }
                    entities.clear();
                }
                // The document must be in status L or E in this org, and each SAMAS_PAYMENT row
                // for it must carry a RECEIPT_REC_KEY. A single payment without one makes the
                // result empty.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ? AND ORG_ID = ? AND STATUS_FLG IN ('L', 'E') AND NOT EXISTS(SELECT 1 FROM SAMAS_PAYMENT WHERE MAS_REC_KEY = SAMAS.REC_KEY AND RECEIPT_REC_KEY IS NULL)", new Object[]{saDocRecKey, applicationHomeVariable.getHomeOrgId()}, Samas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        Samas samas = (Samas) entity;
                        samases.add(samas);
                    }
                }
                entities.clear();
                // No qualifying header ends the scan as a miss with no message.
                if (samases.isEmpty()) {
                    return;
                }
                // Day check under DAYCONT: both dates are formatted as yyyy/MM/dd, so the time of
                // day is ignored and only a different calendar day fails.
                if ("Y".equals(dayContAppSetting) && !yyyyMMddSimpleDateFormat.format(samases.get(0).getDocDate()).equals(yyyyMMddSimpleDateFormat.format(new Date()))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_11", "Document day is not today", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // A payment status of "A" only leaves a note in the wizard line, and loading goes
                // on. Appending an empty string turns a null status into the text "null", which
                // does not equal "A".
                if ("A".equals(samases.get(0).getPaymentStatus() + "")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Please pay in advance", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningDocId);
                }
                // Only the first header returned is used; its key and timestamp become the current
                // document for doCollection.
                currSaRecKey = samases.get(0).getRecKey();
                currSaTimeStamp = samases.get(0).getTimeStamp();
                // The shared line list is emptied here because loadDataLine only ever appends to
                // it.
                EpbPosGloabl.epbPoslogic.epbSalineList.clear();
                // Lines are loaded before the header, and both are done before AUTO mode may start
                // the collection.
                loadDataLine();
                loadData(samases.get(0));
                matchFound = true;
                // In AUTO mode every balance is copied into the collect quantity and the
                // collection runs at once. doCopyQty(true) skips its question and returns false
                // only when no line loaded, so a document without open lines is not collected.
                if ("Y".equals(autoSetting) && doCopyQty(true)) {
                    doCollection();
                }
            }
            // A hit clears the field for the next scan, while a miss keeps the text so it can be
            // seen and replaced.
            if (matchFound) {
                scanningTextField.setText("");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Whatever happened, the field text ends up fully selected. After a miss, the next
            // scan or keypad key therefore replaces the bad input instead of being appended to it.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
            // Colour and sound feedback runs on every path, early returns included.
            alert(matchFound);
        }
    }

    /**
     * Commons logger used only by doCollection; the other methods log through java.util.logging
     * and also show the exception.
     */
    private static final Log LOG = LogFactory.getLog(SACOLLECT.class);

    /**
     * Shared handler for every keypad button. It always edits the scanning field: it gives the
     * field focus, moves the caret to the end, then builds the new text from the key that was
     * pressed.
     */
    private void numberButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_numberButtonActionPerformed
        try {
            JTextField currentActiveTextField = this.scanningTextField;
            this.scanningTextField.requestFocusInWindow();
            this.scanningTextField.setCaretPosition(this.scanningTextField.getText() == null ? 0 : this.scanningTextField.getText().length());
            // Maps the source button to a token by reference: digits, ".", "-", "Enter" and "Clr"
            // as text, backspace as null, and any other source as the empty string, which appends
            // nothing.
            String number = evt.getSource() == this.oneButton ? "1" :
                evt.getSource() == this.twoButton ? "2" :
                evt.getSource() == this.threeButton ? "3" :
                evt.getSource() == this.fourButton ? "4" :
                evt.getSource() == this.fiveButton ? "5" :
                evt.getSource() == this.sixButton ? "6" :
                evt.getSource() == this.sevenButton ? "7" :
                evt.getSource() == this.eightButton ? "8" :
                evt.getSource() == this.nineButton ? "9" :
                evt.getSource() == this.zeroButton ? "0" :
                evt.getSource() == this.pointButton ? "." :
                evt.getSource() == this.backSpaceButton ? null :
                evt.getSource() == this.minuButton ? "-" :
                evt.getSource() == this.enterButton ? "Enter" :
                evt.getSource() == this.clrButton ? "Clr" : "";
            // When text is selected, the original counts as empty, so the key replaces the whole
            // field. This is how the selection left by a scan makes the next digit start a fresh
            // entry. For a JFormattedTextField that has a formatter factory, spaces are stripped
            // first.
            String originalText = currentActiveTextField.getText() == null ? "" : (currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(" ", "")) : currentActiveTextField.getText()) : "");
            String newText = null;
            // Backspace drops the last character; an empty field stays empty.
            if (number == null) {
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (number.equals("-")) {
                // Minus toggles the sign. Empty becomes "-" and a lone "-" becomes empty. A
                // positive number gets a leading minus ("12" becomes "-12"), a negative one loses
                // every minus ("-12" becomes "12"), and zero or text that is not a number stays as
                // it is.
                if (originalText.length() == 0) {
                    newText = number;
                } else if (originalText.equals(number)) {
                    newText = "";
                } else {
                    BigDecimal oriNumber;
                    try {
                        // Text that BigDecimal cannot parse leaves oriNumber null, so the sign key
                        // then leaves the text unchanged.
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable t) {
                        oriNumber = null;
                    }
                    if (oriNumber == null) {
                        newText = originalText;
                    } else if (oriNumber.compareTo(new BigDecimal("0")) < 0) {
                        newText = originalText.replace(number, "");
                    } else if (oriNumber.compareTo(new BigDecimal("0")) > 0) {
                        newText = number + originalText;
                    } else {
                        newText = originalText;
                    }
                }
            } else if (number.equals("Enter")) {
                newText = originalText;
                // Enter keeps the text and synthesizes a real Enter key press and release. The
                // focused scanning field receives it and fires its action listener, which runs the
                // scan.
                Robot rb = new Robot();    
                rb.keyPress(KeyEvent.VK_ENTER);     
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (number.equals("Clr")) {
                // Clear sets the text to null, which empties the field.
                newText = null;
            } else
            if (number.equals(".")) {
                // A second point is ignored, and a point on an empty field becomes "0.": "" gives
                // "0.", "3" gives "3.", and "3.5" stays "3.5".
                newText = originalText.contains(number) ? originalText : (originalText.length() == 0 ? "0" + number : originalText + number);
            } else {
                // Digits simply append to the text.
                newText = originalText + number;
            }
            // Every branch ends in this single write; any failure, such as Robot creation, is
            // logged and shown.
            currentActiveTextField.setText(newText);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//GEN-LAST:event_numberButtonActionPerformed

    /**
     * Collects the quantities entered on screen. Each row is checked against its Saline in the
     * shared list and, if it fits, written into that Saline as pick quantity plus batch and serial
     * ids. Then the header is read again, its timestamp compared and the document processed by the
     * shared logic. On success the new document is printed and the screen and shared state are
     * reset. If processing does not succeed, the finally block puts the earlier pick quantities
     * back.
     */
    private void doCollection() {
        // Keyed by object identity, so each Saline bean gets its own entry even if two beans were
        // equal. It holds each bean's pick quantity from before this run, which may be null.
        final Map<Object, BigDecimal> originalPickQtys = new IdentityHashMap<>();
        // Set only once processDocument succeeds; the restore in finally depends on it.
        boolean processed = false;
        try {
            
            // Drops any header left by an earlier attempt, so processDocument only sees the one
            // fetched in this run.
            EpbPosGloabl.epbPoslogic.epbSamas = null;
            //Loop ALL row to validation BALQTY vs COLLECT QTY
            
            boolean isFind = false;
            EpbTableModel epbTableModel = (EpbTableModel) this.sacollectTable.getModel();
            
            // An empty table returns at once; nothing has been written yet, so there is nothing to
            // restore.
            final int rowCount = epbTableModel.getRowCount();
            if (rowCount <= 0) {
                return;
            }
            // One pass both checks and writes each row. A failing row returns at once, leaving
            // earlier rows written until finally restores them.
            for (int i = 0; i < rowCount; i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String stkId = (String) columnToValueMapping.get("STK_ID");
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                final String batchId1 = (String) columnToValueMapping.get("BATCH_ID1");
                final String batchId2 = (String) columnToValueMapping.get("BATCH_ID2");
                final String batchId3 = (String) columnToValueMapping.get("BATCH_ID3");
                final String batchId4 = (String) columnToValueMapping.get("BATCH_ID4");
                final String srnId = (String) columnToValueMapping.get("SRN_ID");
                // COLLECT_QTY is expected to be non-null here, since the line query starts it at
                // 0.00 and scans only add to it.
                BigDecimal collectQty = (BigDecimal) columnToValueMapping.get("COLLECT_QTY");
                
                // Remembers whether any row has something to collect. Rows with zero still go
                // through the check and the write below.
                if (collectQty.compareTo(BigDecimal.ZERO) > 0) {
                    isFind = true;
                }
                //PICK_QTY + COLLECT_QTY <= STK_QTY
                for (Object item : EpbPosGloabl.epbPoslogic.epbSalineList) {
                    // The row's Saline is found by REC_KEY. A row whose key has no Saline in the
                    // list is neither checked nor written.
                    if(recKey.compareTo(((Saline) item).getRecKey()) == 0) {
                        BigDecimal pickQty = ((Saline) item).getPickQty();
                        BigDecimal stkQty = ((Saline) item).getStkQty();
                        BigDecimal doQty = ((Saline) item).getDoQty();
                        // Limit per line: COLLECT_QTY plus PICK_QTY may not exceed STK_QTY minus
                        // DO_QTY, where a null pick or stock quantity reads as 0 and a null or
                        // negative DO_QTY reads as 0. Example: stock 10, done 4 and picked 3 leave
                        // room for 3 more, so a collect of 3 passes (6 is not above 6) and a
                        // collect of 4 fails (7 is above 6).
                        if(collectQty.add((pickQty == null) ? BigDecimal.ZERO : pickQty).compareTo((stkQty == null ? BigDecimal.ZERO : stkQty).subtract((doQty == null || doQty.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : doQty))) > 0) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_6", "BAL QTY is not equal to collect QTY", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }else {
                            // Rows checked before a failing row have already been written into the
                            // shared Saline list, because the check and the update run in the same
                            // pass. Their earlier pick quantities are put back if the collection
                            // does not complete.
                            originalPickQtys.put(item, pickQty);
                            // The new pick quantity is the old one plus this row's collect
                            // quantity, so 3 plus 3 gives 6. The row's batch and serial ids then
                            // overwrite those on the Saline, nulls included.
                            EpbBeansUtility.inject(item, "pickQty", collectQty.add((pickQty == null) ? BigDecimal.ZERO : pickQty), false);
                            EpbBeansUtility.inject(item, "batchId1", batchId1, false);
                            EpbBeansUtility.inject(item, "batchId2", batchId2, false);
                            EpbBeansUtility.inject(item, "batchId3", batchId3, false);
                            EpbBeansUtility.inject(item, "batchId4", batchId4, false);
                            EpbBeansUtility.inject(item, "srnId", srnId, false);
                            break;
                        }
                    }
                }
            }
            // No row had a positive collect quantity, so nothing is processed and finally restores
            // the pick quantities written above.
            if (!isFind) {
                
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_8", "There is no any collected item", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            
            // Reads the header again by the stored key; if several records come back, the last one
            // is kept as the shared header.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ?", new Object[] {currSaRecKey}, Samas.class);
            if (entities == null || entities.isEmpty()) {
                return;
            }
            for (Object entity : entities) {
                EpbPosGloabl.epbPoslogic.epbSamas = (Samas) entity;
            }
            entities.clear();
            
            // Compares against the timestamp captured at scan time. On a mismatch both values are
            // shown, joined by "-->" and "!=", and nothing is processed.
            if (!currSaTimeStamp.equals(EpbPosGloabl.epbPoslogic.epbSamas.getTimeStamp())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_7", "Timestamp Error", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + currSaTimeStamp + "!=" + EpbPosGloabl.epbPoslogic.epbSamas.getTimeStamp());
                return;
            }
            
            // Status "A" pops up a reminder with the document id, but the collection still goes
            // on.
            if ("A".equals(EpbPosGloabl.epbPoslogic.epbSamas.getPaymentStatus() + "")) {
                //ADV PAYMENT PLEASE
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Please pay in advance", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + EpbPosGloabl.epbPoslogic.epbSamas.getDocId());
            }
            
            //POSBASE PROCESSDOCUMENT
            if (!EpbPosGloabl.epbPoslogic.processDocument(applicationHomeVariable)) {
                // processDocument returning false leaves processed false, so finally restores the
                // pick quantities.
                return;
            }
            // From here on the pick quantities are kept, even if the print or the cleanup below
            // fails.
            processed = true;
            
            // Finds the newest document created from this one: the largest DOLINE master key among
            // lines whose ORI_REC_KEY appears on this document's SALINE rows.
            final String sql = "SELECT MAX(MAS_REC_KEY) AS MAS_REC_KEY FROM DOLINE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM SALINE WHERE MAS_REC_KEY = "+ EpbPosGloabl.epbPoslogic.epbSamas.getRecKey() +")";
            // Runs the query remotely and returns it as row sets.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            Object value = null;
            // The key is read only when exactly one row set comes back and it has a row. MAX over
            // no matching lines yields NULL, which skips the print.
            if ((rowSets != null) && (rowSets.size() == 1) && rowSets.get(0).next()) {
                value = rowSets.get(0).getObject("MAS_REC_KEY");
                rowSets.clear();
            }
            
            Object deRecKey = value;
            
            if(deRecKey!=null) {
                // Prints the new document with the SACOLLECTRPT report, shown in the viewer when
                // SACOLLECTRPTVIEW is "Y".
                EpbPosGloabl.epbPoslogic.printIReport(applicationHomeVariable.getHomeUserId(), deRecKey + "", this.sacollectrptSetting, "Y".equals(this.sacollectrptviewSetting));
            }
            
            //UI CLEAN UP
            clearUI();
            
            // The shared logic state is reset only after a successful process. Every early return
            // above leaves epbSamas in place, while the pick quantities are put back.
            EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
            
        } catch (Exception ex) {
            // Failures here are only logged, not shown to the user; the finally block still
            // decides whether to restore.
            LOG.error("error acting", ex);
        } finally {
            // When processing did not complete, including after an exception, every Saline touched
            // in this run gets its earlier pick quantity back, null included.
            if (!processed) {
                try {
                    for (Map.Entry<Object, BigDecimal> entry : originalPickQtys.entrySet()) {
                        EpbBeansUtility.inject(entry.getKey(), "pickQty", entry.getValue(), false);
                    }
                } catch (Exception ex) {
                    LOG.error("error acting", ex);
                }
            }
        }
        
    }

    /**
     * Clears the screen and re-initializes the shared POS logic once the user confirms deleting
     * all items.
     */
    private void doDelete() {
        
        // The prompt text is looked up under app code SAPAY rather than the home app code.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_2", "Are you sure to delete all items?", null);
        int answer = JOptionPane.showConfirmDialog(
                null,
                epMsg.getMsg(),
                "",
                JOptionPane.YES_NO_OPTION);
        // showConfirmDialog returns YES_OPTION for Yes, and that has the same value, 0, as
        // OK_OPTION. So Yes goes on, while No or closing the dialog returns.
        if (JOptionPane.OK_OPTION != answer) {
            return;
        }
        
        // Screen state is cleared first, then the shared logic is re-initialized.
        clearUI();
        
        EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
        
    }

    /**
     * Fills each line's COLLECT_QTY with its full balance, STK_QTY minus DO_QTY with a null DO_QTY
     * read as 0; stock 5 with done 2 gives 3. With isAuto the question is skipped. Returns false
     * when the table is empty or the user declines, true otherwise. The AUTO scan path uses the
     * result to decide whether to collect.
     */
    private boolean doCopyQty(boolean isAuto) {
        boolean result=true;
        EpbTableModel epbTableModel = (EpbTableModel) this.sacollectTable.getModel();
        final int rowCount = epbTableModel.getRowCount();
        // No rows means nothing to copy; false here stops the AUTO path from collecting.
        if (rowCount <= 0) {
            return false;
        }
        // Stays true in automatic mode, where no question is asked.
        boolean answer = true;
        
        if(!isAuto) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_3", "Do you want to copy bal qty to collect qty?", null);
            // Only Yes, whose value equals OK_OPTION, counts as agreement.
            answer = JOptionPane.OK_OPTION == JOptionPane.showConfirmDialog(
                    null,
                    epMsg.getMsg(),
                    "",
                    JOptionPane.YES_NO_OPTION);
        }
        
        if (answer) {
            // Rows are walked from last to first, and each changed mapping is written back with
            // setRow.
            for (int i = rowCount - 1; i >= 0; i--) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                final BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                final BigDecimal doQty = (BigDecimal) columnToValueMapping.get("DO_QTY");
                // STK_QTY must be present on every row. The computed balance replaces whatever was
                // collected by scanning.
                columnToValueMapping.put("COLLECT_QTY", (stkQty.subtract(doQty == null?BigDecimal.ZERO:doQty)));
                epbTableModel.setRow(i, columnToValueMapping);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Hit: green field and the sound named by the NORSOUND setting. Miss: red field and the
     * ERRSOUND sound. Both settings are read again on every call.
     */
    private void alert(boolean matchFound) {
        try {
            if (matchFound) {
                this.scanningTextField.setBackground(java.awt.Color.GREEN);
                
                String norSound = EpbCommonQueryUtility.getSetting("NORSOUND");
                EpbApplicationUtility.playSound(norSound);
            } else {
                this.scanningTextField.setBackground(java.awt.Color.RED);
                
                String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(errSound);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Binds a function key to a button for the whole window and makes clicks on the button run the
     * same action.
     */
    private void setButtonDefaultLink(int keyCode, String actionName, JButton button, boolean onKeyRelease) {
        // The same map key is used for every button; each button has its own InputMap and
        // ActionMap, so the shared key does not make them collide.
        String actionKey = "theAction";
        // Modifiers 0 means the bare key with no Shift, Ctrl or Alt held.
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, 0, onKeyRelease);
        Action action = new MyActionListener(actionName);
        // WHEN_IN_FOCUSED_WINDOW lets the key work while focus is anywhere in the window, the
        // scanning field included.
        button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, actionKey);
        button.getActionMap().put(actionKey, action);
        // A click reaches the action through this listener; the generated click handlers in
        // initComponents add nothing of their own.
        button.addActionListener(action);
    }

    /**
     * Action whose NAME is the key label. actionPerformed dispatches on that name, so the names
     * passed in setupListeners must be exactly "F4", "F5" and "F6".
     */
    class MyActionListener extends AbstractAction {
        
        MyActionListener(String name) {
            super(name);
        }
        
        @Override
        public void actionPerformed(final ActionEvent e) {
            // F4 collects, F5 deletes after confirmation, F6 copies balances after asking.
            if (getValue(Action.NAME).equals("F4")) {
                doCollection();
            } else if (getValue(Action.NAME).equals("F5")) {
                doDelete();
            } else if (getValue(Action.NAME).equals("F6")) {
                doCopyQty(false);
            }
        }
    }

    /**
     * On closing, the line table model is cleaned up; the shared POS state is left as it is.
     */
    private void doFormInternalFrameClosing() {
        try {
            ((EpbTableModel) this.sacollectTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Watches committed cell edits and forwards a column change only when the value really
     * changed.
     */
    private final class SalineTableCellEditorListener implements CellEditorListener {
        
        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is expected to be an EpbCellEditor, which knows the model, the
                // row, the column name and the original value.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // Changed means one side null and the other not, or both present and not equal by
                // equals. Editing a cell and leaving the same value does nothing.
                if (((originalValue == null) && (editedValue != null)) ||
                        ((originalValue != null) && (editedValue == null)) ||
                        ((originalValue != null) && (editedValue != null) && (!originalValue.equals(editedValue)))) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
                
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel = (EpbTableModel) sacollectTable.getModel();
        
        if ("COLLECT_QTY".equals(columnName)) {
        }
    }

    /**
     * Returns the selected view row only when exactly one row is selected. No selection or several
     * selected rows give -1, as does any failure.
     */
    private int getSelectedRow() {
        try {
            int selectedRowCount = this.sacollectTable.getSelectedRowCount();
            if ((selectedRowCount == 0) || (selectedRowCount > 1)) {
                return -1;
            } else {
                return this.sacollectTable.getSelectedRow();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JToggleButton backSpaceButton;

    /**
     * Keypad toggle buttons. numberButtonActionPerformed tells them apart by reference, so these
     * fields must keep pointing at the instances created in initComponents.
     */
    public javax.swing.JToggleButton clrButton;

    public javax.swing.JToggleButton eightButton;

    public javax.swing.JToggleButton enterButton;

    public javax.swing.JToggleButton fiveButton;

    public javax.swing.JToggleButton fourButton;

    public javax.swing.JToggleButton minuButton;

    public javax.swing.JToggleButton nineButton;

    public javax.swing.JToggleButton oneButton;

    public javax.swing.JToggleButton pointButton;

    public javax.swing.JToggleButton sevenButton;

    public javax.swing.JToggleButton sixButton;

    public javax.swing.JToggleButton threeButton;

    public javax.swing.JToggleButton twoButton;

    public javax.swing.JToggleButton zeroButton;

    public JPanel actionPanel;

    public JLabel actionPanelBottomDual;

    public JLabel actionPanelLeftDualLabel;

    public JLabel actionPanelRightDual;

    public JLabel actionPanelTopDualLabel;

    public JLabel addrNameLabel;

    public JTextField addrNameTextField;

    public JLabel address1Label;

    public JTextField address1TextField;

    public JLabel address2Label;

    public JTextField address2TextField;

    public JLabel address3Label;

    public JTextField address3TextField;

    public JLabel address4Label;

    public JTextField address4TextField;

    public JLabel amtSpellLabel;

    public JTextField amtSpellTextField;

    public JLabel anaId10Label;

    public JTextField anaId10TextField;

    public JLabel anaId1Label;

    public JTextField anaId1TextField;

    public JLabel anaId2Label;

    public JTextField anaId2TextField;

    public JLabel anaId3Label;

    public JTextField anaId3TextField;

    public JLabel anaId4Label;

    public JTextField anaId4TextField;

    public JLabel anaId5Label;

    public JTextField anaId5TextField;

    public JLabel anaId6Label;

    public JTextField anaId6TextField;

    public JLabel anaId7Label;

    public JTextField anaId7TextField;

    public JLabel anaId8Label;

    public JTextField anaId8TextField;

    public JLabel anaId9Label;

    public JTextField anaId9TextField;

    public JTextField anaName10TextField;

    public JTextField anaName1TextField;

    public JTextField anaName2TextField;

    public JTextField anaName3TextField;

    public JTextField anaName4TextField;

    public JTextField anaName5TextField;

    public JTextField anaName6TextField;

    public JTextField anaName7TextField;

    public JTextField anaName8TextField;

    public JTextField anaName9TextField;

    public JPanel analysisInformationPanel;

    public JLabel attnToLabel;

    public JTextField attnToTextField;

    public JLabel balanceLabel;

    public JTextField balanceTextField;

    public JPanel basicInformationPanel;

    public JPanel billAddrInformationPanel;

    public JLabel campaignIdLabel;

    public JTextField campaignIdTextField;

    public JTextField campaignNameTextField;

    public JLabel cityIdLabel;

    public JTextField cityIdTextField;

    public JTextField cityNameTextField;

    public JLabel countryIdLabel;

    public JTextField countryIdTextField;

    public JTextField countryNameTextField;

    public JXDatePicker creatDateDatePicker;

    public JLabel creatUserIdLabel;

    public JTextField creatUserIdTextField;

    public JLabel createDateLabel;

    /**
     * Currency combo; its selectedItem is bound to the bean's currId in initComponents.
     */
    public CurrencyComboBox currIdComboBox;

    public JLabel currIdLabel;

    public JTextField currRateTextField;

    public JLabel custIdLabel;

    public JTextField custIdTextField;

    public JLabel custRefLabel;

    public JTextField custRefTextField;

    public JLabel daddrNameLabel;

    public JTextField daddrNameTextField;

    public JLabel daddress1Label;

    public JTextField daddress1TextField;

    public JLabel daddress2Label;

    public JTextField daddress2TextField;

    public JLabel daddress3Label;

    public JTextField daddress3TextField;

    public JLabel daddress4Label;

    public JTextField daddress4TextField;

    public JLabel dattnToLabel;

    public JTextField dattnToTextField;

    public JLabel dcityIdLabel;

    public JTextField dcityIdTextField;

    public JTextField dcityNameTextField;

    public JLabel dcountryIdLabel;

    public JTextField dcountryIdTextField;

    public JTextField dcountryNameTextField;

    public JPanel delAddrInformationPanel;

    public JLabel depositAmtLabel;

    public JTextField depositAmtTextField;

    public JLabel deptIdLabel;

    public JTextField deptIdTextField;

    public JTextField deptNameTextField;

    public JLabel dfaxLabel;

    public JTextField dfaxTextField;

    public JLabel discChrLabel;

    public JTextField discChrTextField;

    public JTextField discNumTextField;

    public JXDatePicker dlyDateDatePicker;

    public JLabel dlyDateLabel;

    public JXDatePicker docDateDatePicker;

    public JLabel docDateLabel;

    public JLabel docIdLabel;

    public JTextField docIdTextField;

    public JLabel dphoneLabel;

    public JTextField dphoneTextField;

    public JLabel dpostalcodeLabel;

    public JTextField dpostalcodeTextField;

    public JLabel dstateIdLabel;

    public JTextField dstateIdTextField;

    public JTextField dstateNameTextField;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JLabel dzoneIdLabel;

    public JTextField dzoneIdTextField;

    public JTextField dzoneNameTextField;

    public JLabel empIdLabel;

    /**
     * Builds every component, its binding to componentBindingSource and its layout. All bindings
     * are collected in bindingGroup and only take effect through bindingGroup.bind() at the end,
     * after every binding has been added.
     */
    private void initComponents() {
        // The group is created first so every binding below can be added to it.
        bindingGroup = new BindingGroup();
        // The binding source must exist before the first createAutoBinding call that names it.
        componentBindingSource = new Samas();
        // Groups the keypad toggle buttons so at most one of them shows as selected at a time.
        keyNumberToggleButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        invmasSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        scanningPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        scanningLabel = new JLabel();
        // A plain JTextField, so the JFormattedTextField branch of the keypad handler does not
        // apply to it.
        scanningTextField = new JTextField();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        amtSpellTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        attnToLabel = new JLabel();
        attnToTextField = new JTextField();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        custRefLabel = new JLabel();
        custRefTextField = new JTextField();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        taxFlgCheckBox = new JCheckBox();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        nameTextField = new JTextField();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        termNameTextField = new JTextField();
        dlyDateDatePicker = new JXDatePicker();
        dlyDateLabel = new JLabel();
        discChrTextField = new JTextField();
        discChrLabel = new JLabel();
        lumpsumDiscLabel = new JLabel();
        lumpsumDiscTextField = new JTextField();
        statusFlgTextField = new JTextField();
        discNumTextField = new JTextField();
        timeslotLabel = new JLabel();
        timeslotIdTextField = new JTextField();
        amtSpellLabel = new JLabel();
        taxIdTextField = new JTextField();
        reasonIdLabel = new JLabel();
        reasonIdTextField = new JTextField();
        reasonNameTextField = new JTextField();
        dattnToLabel = new JLabel();
        dattnToTextField = new JTextField();
        grantTotalLabel = new JLabel();
        grantTotalTextField = new JTextField();
        depositAmtTextField = new JTextField();
        depositAmtLabel = new JLabel();
        balanceLabel = new JLabel();
        balanceTextField = new JTextField();
        timeslotNameTextField = new JTextField();
        moreInformationPanel = new JPanel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        campaignIdTextField = new JTextField();
        campaignIdLabel = new JLabel();
        campaignNameTextField = new JTextField();
        saletypeIdTextField = new JTextField();
        saletypeIdLabel = new JLabel();
        saletypeNameTextField = new JTextField();
        tradeIdTextField = new JTextField();
        tradeIdLabel = new JLabel();
        tradeNameTextField = new JTextField();
        transportIdTextField = new JTextField();
        transportIdLabel = new JLabel();
        transportNameTextField = new JTextField();
        salescat1IdLabel = new JLabel();
        salescat1IdTextField = new JTextField();
        salescat1NameTextField = new JTextField();
        salescat2IdLabel = new JLabel();
        salescat2IdTextField = new JTextField();
        salescat2NameTextField = new JTextField();
        salescat3IdLabel = new JLabel();
        salescat3IdTextField = new JTextField();
        salescat3NameTextField = new JTextField();
        billAddrInformationPanel = new JPanel();
        addrNameLabel = new JLabel();
        addrNameTextField = new JTextField();
        cityIdLabel = new JLabel();
        address1Label = new JLabel();
        address1TextField = new JTextField();
        stateIdLabel = new JLabel();
        address2Label = new JLabel();
        address2TextField = new JTextField();
        countryIdLabel = new JLabel();
        address3Label = new JLabel();
        address3TextField = new JTextField();
        zoneIdLabel = new JLabel();
        address4Label = new JLabel();
        postalcodeTextField = new JTextField();
        postalcodeLabel = new JLabel();
        address4TextField = new JTextField();
        faxLabel = new JLabel();
        faxTextField = new JTextField();
        phoneLabel = new JLabel();
        phoneTextField = new JTextField();
        cityNameTextField = new JTextField();
        cityIdTextField = new JTextField();
        stateIdTextField = new JTextField();
        stateNameTextField = new JTextField();
        countryIdTextField = new JTextField();
        countryNameTextField = new JTextField();
        zoneIdTextField = new JTextField();
        zoneNameTextField = new JTextField();
        delAddrInformationPanel = new JPanel();
        daddrNameLabel = new JLabel();
        daddrNameTextField = new JTextField();
        dcityIdLabel = new JLabel();
        daddress1Label = new JLabel();
        daddress1TextField = new JTextField();
        dstateIdLabel = new JLabel();
        daddress2Label = new JLabel();
        daddress2TextField = new JTextField();
        dcountryIdLabel = new JLabel();
        daddress3Label = new JLabel();
        daddress3TextField = new JTextField();
        dzoneIdLabel = new JLabel();
        daddress4Label = new JLabel();
        dpostalcodeTextField = new JTextField();
        dpostalcodeLabel = new JLabel();
        daddress4TextField = new JTextField();
        dfaxLabel = new JLabel();
        dfaxTextField = new JTextField();
        dphoneLabel = new JLabel();
        dphoneTextField = new JTextField();
        dcityNameTextField = new JTextField();
        dcityIdTextField = new JTextField();
        dstateIdTextField = new JTextField();
        dstateNameTextField = new JTextField();
        dcountryIdTextField = new JTextField();
        dcountryNameTextField = new JTextField();
        dzoneIdTextField = new JTextField();
        dzoneNameTextField = new JTextField();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName10TextField = new JTextField();
        referenceInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref2Label = new JLabel();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        refScrollPane1 = new JScrollPane();
        refTextArea1 = new JTextArea();
        refScrollPane2 = new JScrollPane();
        refTextArea2 = new JTextArea();
        refScrollPane3 = new JScrollPane();
        refTextArea3 = new JTextArea();
        refScrollPane4 = new JScrollPane();
        refTextArea4 = new JTextArea();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        vouPostKeyTextField = new JTextField();
        vouPostKeyLabel = new JLabel();
        invPostKeyLabel = new JLabel();
        invPostKeyTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcdocDateLabel = new JLabel();
        srclocidLabel = new JLabel();
        srclocIdTextField = new JTextField();
        srcdocIdLabel = new JLabel();
        srcdocIdTextField = new JTextField();
        srccodeLabel = new JLabel();
        srccodeTextField = new JTextField();
        srcdocDateDatePicker = new JXDatePicker();
        rightPanel = new JPanel();
        qtyInputPanel = new JPanel();
        oneButton = new JToggleButton();
        twoButton = new JToggleButton();
        threeButton = new JToggleButton();
        fourButton = new JToggleButton();
        fiveButton = new JToggleButton();
        sixButton = new JToggleButton();
        sevenButton = new JToggleButton();
        eightButton = new JToggleButton();
        nineButton = new JToggleButton();
        zeroButton = new JToggleButton();
        pointButton = new JToggleButton();
        backSpaceButton = new JToggleButton();
        minuButton = new JToggleButton();
        enterButton = new JToggleButton();
        clrButton = new JToggleButton();
        actionPanel = new JPanel();
        actionPanelTopDualLabel = new JLabel();
        actionPanelLeftDualLabel = new JLabel();
        collectionButton = new JButton();
        actionPanelRightDual = new JLabel();
        actionPanelBottomDual = new JLabel();
        deleteButton = new JButton();
        copyButton = new JButton();
        lowerPanel = new JPanel();
        sacollectEpbTableToolBar = new EpbTableToolBar();
        sacollectScrollPane = new JScrollPane();
        // Starts with a placeholder model that postInit swaps for the EpbTableModel.
        sacollectTable = new JTable();

        // The frame can be closed, iconified, maximized and resized within the desktop.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Plain title here; postInit sets the title again from the home context.
        setTitle("SACOLLECT");
        // Preferred size of 900 by 650 pixels, which pack() at the end takes into account.
        setPreferredSize(new Dimension(900, 650));
        // Only the closing event is handled; the other six callbacks are required by the interface
        // and left empty.
        addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        // The main panel prefers 784 by 616 pixels and holds the split pane with no margins.
        mainPanel.setPreferredSize(new Dimension(784, 616));

        invmasSplitPane.setBorder(null);
        // The divider starts 350 pixels from the top and is 4 pixels thick, giving the scanning
        // and header area that height by default.
        invmasSplitPane.setDividerLocation(350);
        invmasSplitPane.setDividerSize(4);
        // In a vertical split, setLeftComponent places the upper part and setRightComponent the
        // lower part, so the header sits above the line table.
        invmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new Dimension(500, 608));

        // Raised etched border around the scanning row; the panel prefers 784 by 62 pixels.
        scanningPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        scanningPanel.setName("scanningPanel"); // NOI18N
        scanningPanel.setPreferredSize(new Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        // The scanning label and field use 17-point bold SansSerif so the input is readable from a
        // distance.
        scanningLabel.setFont(new Font("SansSerif", 1, 17));
        // 11 is SwingConstants.TRAILING, the same right alignment the other labels set by name.
        scanningLabel.setHorizontalAlignment(11);
        scanningLabel.setText("Scanning:");

        // Starts green; alert later switches the background between GREEN and RED after each scan.
        scanningTextField.setBackground(new Color(51, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 1, 17));
        // Pressing Enter in the field, typed or synthesized by the keypad, fires this listener,
        // which runs the scan.
        scanningTextField.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                scanningTextFieldActionPerformed(evt);
            }
        });

        // The scanning row has its own GroupLayout on the scanning panel.
        GroupLayout scanningPanelLayout = new GroupLayout(scanningPanel);
        scanningPanel.setLayout(scanningPanelLayout);
        // The label is fixed at 120 pixels and the field takes the rest of the width. dualLabel1
        // and dualLabel2 stretch across the full width above and below as spacers.
        scanningPanelLayout.setHorizontalGroup(
            scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(scanningPanelLayout.createSequentialGroup()
                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scanningTextField)
                .addContainerGap())
        );
        // Label and field are 30 pixels high and centred on each other; the flexible gap before
        // dualLabel2 absorbs any extra height.
        scanningPanelLayout.setVerticalGroup(
            scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scanningPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2)
                .addContainerGap())
        );

        // No border, so the header panel sits flush under the scanning row.
        scrollPane.setBorder(null);
        // A vertical scroll bar is always shown, because the header panel prefers 1239 pixels of
        // height while the upper pane starts at 350.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        // Preferred 572 by 1239 pixels; the header layout below repeats the 1239 as its vertical
        // gap element.
        headerPanel.setPreferredSize(new Dimension(572, 1239));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // Header fields are set not editable; the screen only shows the document.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));
        // Read-write binding from the bean's docId to the field's text. Since the field cannot be
        // edited, it serves as a display for the values loadData puts into the bean.
        Binding
                binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        amtSpellTextField.setEditable(false);
        amtSpellTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        amtSpellTextField.setName("amtSpellTextField"); // NOI18N
        amtSpellTextField.setPreferredSize(new Dimension(150, 23));
        // Each header field follows this pattern: an EL property of the bound bean goes to the
        // component's text, date, selected or selectedItem property.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${amtSpell}"), amtSpellTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        // Date pickers in the basic panel are disabled rather than set not editable, so their
        // popup cannot be opened.
        docDateDatePicker.setEnabled(false);
        docDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
                bindingGroup.addBinding(binding);

        attnToLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        attnToLabel.setText("Attn To:");
        attnToLabel.setMaximumSize(new Dimension(120, 23));
        attnToLabel.setMinimumSize(new Dimension(120, 23));
        attnToLabel.setName("attnToLabel"); // NOI18N
        attnToLabel.setPreferredSize(new Dimension(120, 23));

        attnToTextField.setEditable(false);
        attnToTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        attnToTextField.setName("docIdTextField"); // NOI18N
        attnToTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${attnTo}"), attnToTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        projIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new Dimension(120, 23));
        projIdLabel.setMinimumSize(new Dimension(120, 23));
        projIdLabel.setName("projIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new Dimension(120, 23));

        projIdTextField.setEditable(false);
        projIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        projNameTextField.setName("projNameTextField"); // NOI18N
        // The name field is bound to the id field's text rather than to the bean. The converter
        // looks the name up from the id, so the name follows whenever the bound id changes.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
                // The project name comes from the Projmas_Name post-query supplied by
                // PostQueryFactory.
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
                bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
                bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new Dimension(120, 23));
        taxIdLabel.setMinimumSize(new Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel"); // NOI18N
        taxIdLabel.setPreferredSize(new Dimension(120, 23));

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        taxRateTextField.setHorizontalAlignment(JTextField.TRAILING);
        taxRateTextField.setName("docIdTextField"); // NOI18N
        taxRateTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRate}"), taxRateTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        custRefLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        custRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custRefLabel.setText("Cust Ref:");
        custRefLabel.setName("permitNoLabel"); // NOI18N
        custRefLabel.setPreferredSize(new Dimension(120, 23));

        custRefTextField.setEditable(false);
        custRefTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        custRefTextField.setName("docIdTextField"); // NOI18N
        custRefTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custRef}"), custRefTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        ourRefLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setName("permitNoLabel"); // NOI18N
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        ourRefTextField.setEditable(false);
        ourRefTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        ourRefTextField.setName("docIdTextField"); // NOI18N
        ourRefTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ourRef}"), ourRefTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new Dimension(120, 23));
        deptIdLabel.setMinimumSize(new Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new Dimension(120, 23));

        deptIdTextField.setEditable(false);
        deptIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
                // Department names come from EpDept by deptId. The hook below adds orgId, paired
                // with the home org, as an extra where-clause pair, reading
                // applicationHomeVariable each time the pair is refreshed.
                binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

                    // Builds the name and value arrays fresh on each refresh, so a changed home
                    // org reaches the next lookup.
                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId()
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        taxFlgCheckBox.setToolTipText("Tax Flg");
        // The tax flag is shown as a checkbox bound through its selected property.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFlg}"), taxFlgCheckBox, BeanProperty.create("selected"));
                // A null or unreadable taxFlg shows as an unchecked box.
                binding.setSourceNullValue(false);
                binding.setSourceUnreadableValue(false);
                // YesNoAndBoolean converts between the bean's flag value and the checkbox's
                // boolean.
                binding.setConverter(new YesNoAndBoolean());
                bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setName("vslIdLabel"); // NOI18N

        empIdTextField.setEditable(false);
        empIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId()
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        custIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custIdLabel.setText("Customer Id:");
        custIdLabel.setMaximumSize(new Dimension(120, 23));
        custIdLabel.setMinimumSize(new Dimension(120, 23));
        custIdLabel.setName("vslIdLabel"); // NOI18N
        custIdLabel.setPreferredSize(new Dimension(120, 23));

        custIdTextField.setEditable(false);
        custIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        custIdTextField.setName("vslIdTextField"); // NOI18N
        custIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${custId}"), custIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        nameTextField.setEditable(false);
        nameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        nameTextField.setName("vslIdNameTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        currIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        // Disabled rather than set not editable, so no other currency can be picked; the binding
        // still shows the bean's currId.
        currIdComboBox.setEnabled(false);
        currIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The combo's selectedItem follows the bean's currId.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
                bindingGroup.addBinding(binding);

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        currRateTextField.setHorizontalAlignment(JTextField.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        termIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        termIdLabel.setText("Term Id:");
        termIdLabel.setMaximumSize(new Dimension(120, 23));
        termIdLabel.setMinimumSize(new Dimension(120, 23));
        termIdLabel.setName("vslIdLabel"); // NOI18N
        termIdLabel.setPreferredSize(new Dimension(120, 23));

        termIdTextField.setEditable(false);
        termIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        termIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${termId}"), termIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        termNameTextField.setName("deptNameTextField"); // NOI18N
        termNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, termIdTextField, ELProperty.create("${text}"), termNameTextField, BeanProperty.create("text"));
                // Term names come from EpTerm by termId, filtered by the home org in the same way
                // as departments.
                binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId()
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        dlyDateDatePicker.setEnabled(false);
        dlyDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N
        dlyDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dlyDate}"), dlyDateDatePicker, BeanProperty.create("date"));
                bindingGroup.addBinding(binding);

        dlyDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dlyDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly Date:");
        dlyDateLabel.setMaximumSize(new Dimension(120, 23));
        dlyDateLabel.setMinimumSize(new Dimension(120, 23));
        dlyDateLabel.setName("docDateLabel"); // NOI18N
        dlyDateLabel.setPreferredSize(new Dimension(120, 23));

        discChrTextField.setEditable(false);
        discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discChrTextField.setHorizontalAlignment(JTextField.TRAILING);
        discChrTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("vslIdLabel"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));

        lumpsumDiscLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lumpsumDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lumpsumDiscLabel.setText("Lumpsum Disc:");
        lumpsumDiscLabel.setMaximumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setMinimumSize(new Dimension(120, 23));
        lumpsumDiscLabel.setName("vslIdLabel"); // NOI18N
        lumpsumDiscLabel.setPreferredSize(new Dimension(120, 23));

        lumpsumDiscTextField.setEditable(false);
        lumpsumDiscTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lumpsumDiscTextField.setHorizontalAlignment(JTextField.TRAILING);
        lumpsumDiscTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lumpsumDisc}"), lumpsumDiscTextField,
                BeanProperty.create("text"));
                // The lump-sum discount is shown in the LineNumber format of
                // NumberToStringConvertor, the same as DISC_NUM in the table.
                binding.setConverter(new NumberToStringConvertor(lumpsumDiscTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
                bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField,
                BeanProperty.create("text"));
                // The status flag is shown through SystemConstantConverter for table INVMAS and
                // column STATUS_FLG, given this frame's home context instance.
                binding.setConverter(new SystemConstantConverter("INVMAS", "STATUS_FLG", applicationHomeVariable));
                bindingGroup.addBinding(binding);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discNumTextField.setHorizontalAlignment(JTextField.TRAILING);
        discNumTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
                binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
                bindingGroup.addBinding(binding);

        timeslotLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        timeslotLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeslotLabel.setText("Timeslot Id:");
        timeslotLabel.setMaximumSize(new Dimension(120, 23));
        timeslotLabel.setMinimumSize(new Dimension(120, 23));
        timeslotLabel.setName("vslIdLabel"); // NOI18N
        timeslotLabel.setPreferredSize(new Dimension(120, 23));

        timeslotIdTextField.setEditable(false);
        timeslotIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        timeslotIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeslotId}"), timeslotIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        amtSpellLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        amtSpellLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        amtSpellLabel.setText("Amt Spell:");
        amtSpellLabel.setMaximumSize(new Dimension(120, 23));
        amtSpellLabel.setMinimumSize(new Dimension(120, 23));
        amtSpellLabel.setName("ctlAccFlgLabel"); // NOI18N
        amtSpellLabel.setPreferredSize(new Dimension(120, 23));

        taxIdTextField.setEditable(false);
        taxIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        taxIdTextField.setName("parentCustIdTextField"); // NOI18N
        taxIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxId}"), taxIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        reasonIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        reasonIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        reasonIdLabel.setText("Reason Id:");
        reasonIdLabel.setMaximumSize(new Dimension(120, 23));
        reasonIdLabel.setMinimumSize(new Dimension(120, 23));
        reasonIdLabel.setName("validityLabel"); // NOI18N
        reasonIdLabel.setPreferredSize(new Dimension(120, 23));

        reasonIdTextField.setEditable(false);
        reasonIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        reasonIdTextField.setName("validityTextField"); // NOI18N
        reasonIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonId}"), reasonIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        reasonNameTextField.setEditable(false);
        reasonNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        reasonNameTextField.setName("validityTextField"); // NOI18N
        reasonNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reasonName}"), reasonNameTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dattnToLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dattnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dattnToLabel.setText("Dattn To:");
        dattnToLabel.setMaximumSize(new Dimension(120, 23));
        dattnToLabel.setMinimumSize(new Dimension(120, 23));
        dattnToLabel.setName("attnToLabel"); // NOI18N
        dattnToLabel.setPreferredSize(new Dimension(120, 23));

        dattnToTextField.setEditable(false);
        dattnToTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dattnToTextField.setName("docIdTextField"); // NOI18N
        dattnToTextField.setPreferredSize(new Dimension(120, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dattnTo}"), dattnToTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        grantTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        grantTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grantTotalLabel.setText("Grant Total:");
        grantTotalLabel.setMaximumSize(new Dimension(120, 23));
        grantTotalLabel.setMinimumSize(new Dimension(120, 23));
        grantTotalLabel.setName("vslIdLabel"); // NOI18N
        grantTotalLabel.setPreferredSize(new Dimension(120, 23));

        grantTotalTextField.setEditable(false);
        grantTotalTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        grantTotalTextField.setHorizontalAlignment(JTextField.TRAILING);
        grantTotalTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${grantTotal}"), grantTotalTextField,
                BeanProperty.create("text"));
                // Grand total, deposit and balance all use the Amount format.
                binding.setConverter(new NumberToStringConvertor(grantTotalTextField, NumberToStringConvertor.SupportedFormat.Amount));
                bindingGroup.addBinding(binding);

        depositAmtTextField.setEditable(false);
        depositAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        depositAmtTextField.setHorizontalAlignment(JTextField.TRAILING);
        depositAmtTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${depositAmt}"), depositAmtTextField,
                BeanProperty.create("text"));
                binding.setConverter(new NumberToStringConvertor(depositAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
                bindingGroup.addBinding(binding);

        depositAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        depositAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        depositAmtLabel.setText("Deposit Amt:");
        depositAmtLabel.setMaximumSize(new Dimension(120, 23));
        depositAmtLabel.setMinimumSize(new Dimension(120, 23));
        depositAmtLabel.setName("vslIdLabel"); // NOI18N
        depositAmtLabel.setPreferredSize(new Dimension(120, 23));

        balanceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 23));
        balanceLabel.setMinimumSize(new Dimension(120, 23));
        balanceLabel.setName("vslIdLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        balanceTextField.setHorizontalAlignment(JTextField.TRAILING);
        balanceTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${balanceAmt}"), balanceTextField,
                BeanProperty.create("text"));
                binding.setConverter(new NumberToStringConvertor(balanceTextField, NumberToStringConvertor.SupportedFormat.Amount));
                bindingGroup.addBinding(binding);

        timeslotNameTextField.setEditable(false);
        timeslotNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        timeslotNameTextField.setName("validityTextField"); // NOI18N
        timeslotNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, timeslotIdTextField, ELProperty.create("${text}"), timeslotNameTextField, BeanProperty.create("text"));
                // Timeslot text comes from DeliveryTimeslot: timeslotId is looked up and timeframe
                // shown, filtered by the home org.
                binding.setConverter(new PostQueryConverter("DeliveryTimeslot", "timeslotId", "timeframe") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId()
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        // Basic information panel in two halves, each made of label, id and name columns.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Labels are 120 pixels wide, ids 80 and names stretch. Fields that span from the id
        // column start 124 pixels in. 206 is 124 plus the 80-pixel id column plus a 2-pixel gap,
        // so the currency rate field starts where the name fields to the right of the ids start.
        // An 18-pixel gap separates the right half.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(nameTextField)
                                .addGap(2, 2, 2))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(206, 206, 206)
                                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(timeslotLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(timeslotNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(124, 124, 124)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(dattnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addGap(2, 2, 2))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(124, 124, 124)
                        .addComponent(docIdTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(depositAmtTextField)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(empNameTextField)
                            .addComponent(userNameTextField)
                            .addComponent(projNameTextField)
                            .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(grantTotalTextField)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(discNumTextField))
                    .addComponent(balanceTextField)))
        );
        // Twelve rows of 23 pixels with 2-pixel gaps, each row pairing a left-column field with a
        // right-column one; 12 times 23 plus 11 times 2 gives 298 pixels of content.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dattnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dlyDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(timeslotLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeslotNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(reasonIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reasonIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reasonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lumpsumDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The second panel holds campaign, trade, transport, sale type, the three sales categories
        // and the remark.
        moreInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        moreInformationPanel.setName("moreInformationPanel"); // NOI18N

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // The remark text area is bound like the text fields and shows three rows inside its
        // scroll pane.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        // The remark area's background is bound to tradeIdTextField's background, so the area
        // takes the colour of a non-editable text field.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${background}"), remarkTextArea,
                BeanProperty.create("background"));
                bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        campaignIdTextField.setEditable(false);
        campaignIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        campaignIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource,
                ELProperty.create("${campaignId}"), campaignIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        campaignIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        campaignIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        campaignIdLabel.setText("Campaign Id:");
        campaignIdLabel.setMaximumSize(new Dimension(120, 23));
        campaignIdLabel.setMinimumSize(new Dimension(120, 23));
        campaignIdLabel.setName("vslIdLabel"); // NOI18N
        campaignIdLabel.setPreferredSize(new Dimension(120, 23));

        campaignNameTextField.setEditable(false);
        campaignNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        campaignNameTextField.setName("deptNameTextField"); // NOI18N
        campaignNameTextField.setPreferredSize(new Dimension(150, 23));
        // Campaign, sale type, trade, transport and sales category names each come from their
        // PostQueryFactory query on the matching id field.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, campaignIdTextField, ELProperty.create("${text}"), campaignNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Crmcampaign_Name));
                bindingGroup.addBinding(binding);

        saletypeIdTextField.setEditable(false);
        saletypeIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        saletypeIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${saletypeId}"), saletypeIdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        saletypeIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        saletypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel"); // NOI18N
        saletypeIdLabel.setPreferredSize(new Dimension(120, 23));

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        saletypeNameTextField.setName("deptNameTextField"); // NOI18N
        saletypeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, saletypeIdTextField, ELProperty.create("${text}"), saletypeNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Saletype_Name));
                bindingGroup.addBinding(binding);

        tradeIdTextField.setEditable(false);
        tradeIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        tradeIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${tradeId}"), tradeIdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        tradeIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        tradeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tradeIdLabel.setText("Trade Id:");
        tradeIdLabel.setMaximumSize(new Dimension(120, 23));
        tradeIdLabel.setMinimumSize(new Dimension(120, 23));
        tradeIdLabel.setName("vslIdLabel"); // NOI18N
        tradeIdLabel.setPreferredSize(new Dimension(120, 23));

        tradeNameTextField.setEditable(false);
        tradeNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        tradeNameTextField.setName("deptNameTextField"); // NOI18N
        tradeNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, tradeIdTextField, ELProperty.create("${text}"), tradeNameTextField, BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Trade_Name));
                bindingGroup.addBinding(binding);

        transportIdTextField.setEditable(false);
        transportIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        transportIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${transportId}"), transportIdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        transportIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        transportIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        transportIdLabel.setText("Transport Id:");
        transportIdLabel.setMaximumSize(new Dimension(120, 23));
        transportIdLabel.setMinimumSize(new Dimension(120, 23));
        transportIdLabel.setName("vslIdLabel"); // NOI18N
        transportIdLabel.setPreferredSize(new Dimension(120, 23));

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        transportNameTextField.setName("deptNameTextField"); // NOI18N
        transportNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, transportIdTextField, ELProperty.create("${text}"), transportNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
                bindingGroup.addBinding(binding);

        salescat1IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        salescat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        salescat1IdLabel.setText("Sales Cat1 Id:");
        salescat1IdLabel.setMaximumSize(new Dimension(120, 23));
        salescat1IdLabel.setMinimumSize(new Dimension(120, 23));
        salescat1IdLabel.setName("vslIdLabel"); // NOI18N
        salescat1IdLabel.setPreferredSize(new Dimension(120, 23));

        salescat1IdTextField.setEditable(false);
        salescat1IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat1IdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat1Id}"), salescat1IdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat1NameTextField.setName("deptNameTextField"); // NOI18N
        salescat1NameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, salescat1IdTextField, ELProperty.create("${text}"), salescat1NameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat1_Name));
                bindingGroup.addBinding(binding);

        salescat2IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        salescat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        salescat2IdLabel.setText("Sales Cat2 Id:");
        salescat2IdLabel.setMaximumSize(new Dimension(120, 23));
        salescat2IdLabel.setMinimumSize(new Dimension(120, 23));
        salescat2IdLabel.setName("vslIdLabel"); // NOI18N
        salescat2IdLabel.setPreferredSize(new Dimension(120, 23));

        salescat2IdTextField.setEditable(false);
        salescat2IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat2IdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat2Id}"), salescat2IdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat2NameTextField.setName("deptNameTextField"); // NOI18N
        salescat2NameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, salescat2IdTextField, ELProperty.create("${text}"), salescat2NameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat2_Name));
                bindingGroup.addBinding(binding);

        salescat3IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        salescat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        salescat3IdLabel.setText("Sales Cat3 Id:");
        salescat3IdLabel.setMaximumSize(new Dimension(120, 23));
        salescat3IdLabel.setMinimumSize(new Dimension(120, 23));
        salescat3IdLabel.setName("vslIdLabel"); // NOI18N
        salescat3IdLabel.setPreferredSize(new Dimension(120, 23));

        salescat3IdTextField.setEditable(false);
        salescat3IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat3IdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${salescat3Id}"), salescat3IdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        salescat3NameTextField.setName("deptNameTextField"); // NOI18N
        salescat3NameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, salescat3IdTextField, ELProperty.create("${text}"), salescat3NameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Salescat3_Name));
                bindingGroup.addBinding(binding);

        // The more-information panel is laid out like the basic panel.
        GroupLayout moreInformationPanelLayout = new GroupLayout(moreInformationPanel);
        moreInformationPanel.setLayout(moreInformationPanelLayout);
        // Labels of 120 pixels, ids of 80 with 2-pixel gaps to stretching names, and an 18-pixel
        // gap between the two halves; the remark scroll pane spans the whole right side under its
        // label.
        moreInformationPanelLayout.setHorizontalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(moreInformationPanelLayout.createSequentialGroup()
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(campaignNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat3NameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat2NameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(salescat1NameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                                .addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(saletypeNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))))
                    .addComponent(remarkScrollPane)))
        );
        // Four rows of 23 pixels, then the remark at 69 pixels, the height of three rows.
        moreInformationPanelLayout.setVerticalGroup(
            moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(moreInformationPanelLayout.createSequentialGroup()
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(campaignIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(campaignNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(campaignIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(tradeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tradeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(transportIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transportIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(salescat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(moreInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Bill-to address panel with address lines on the left and city, state, country, zone,
        // postal code and fax on the right.
        billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        addrNameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        addrNameLabel.setText("Bill To:");
        addrNameLabel.setName("custIdLabel"); // NOI18N

        addrNameTextField.setEditable(false);
        addrNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        addrNameTextField.setToolTipText("Bill to address name");
        addrNameTextField.setName("shipIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${addrName}"), addrNameTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        address1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new Dimension(120, 23));
        address1Label.setMinimumSize(new Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new Dimension(120, 23));

        address1TextField.setEditable(false);
        address1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        address1TextField.setName("shipAddress1TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address1}"), address1TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        stateIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new Dimension(120, 23));
        stateIdLabel.setMinimumSize(new Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new Dimension(120, 23));

        address2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new Dimension(120, 23));
        address2Label.setMinimumSize(new Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new Dimension(120, 23));

        address2TextField.setEditable(false);
        address2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        address2TextField.setName("shipAddress3TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address2}"), address2TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new Dimension(120, 23));
        countryIdLabel.setMinimumSize(new Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new Dimension(120, 23));

        address3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new Dimension(120, 23));
        address3Label.setMinimumSize(new Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new Dimension(120, 23));

        address3TextField.setEditable(false);
        address3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        address3TextField.setName("shipCityIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address3}"), address3TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new Dimension(120, 23));

        address4Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new Dimension(120, 23));
        address4Label.setMinimumSize(new Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new Dimension(120, 23));

        postalcodeTextField.setEditable(false);
        postalcodeTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${postalcode}"), postalcodeTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new Dimension(120, 23));

        address4TextField.setEditable(false);
        address4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${address4}"), address4TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        faxLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new Dimension(120, 23));
        faxLabel.setMinimumSize(new Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new Dimension(120, 23));

        faxTextField.setEditable(false);
        faxTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fax}"), faxTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        phoneLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new Dimension(120, 23));
        phoneLabel.setMinimumSize(new Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new Dimension(120, 23));

        phoneTextField.setEditable(false);
        phoneTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        phoneTextField.setName("shipFaxTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${phone}"), phoneTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new Dimension(150, 23));
        // City, state, country and zone names are looked up from their id fields with the EpCity,
        // EpState, EpCountry and EpZone name queries.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, cityIdTextField, ELProperty.create("${text}"), cityNameTextField, BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
                bindingGroup.addBinding(binding);

        cityIdTextField.setEditable(false);
        cityIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        cityIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cityId}"), cityIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        stateIdTextField.setEditable(false);
        stateIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stateIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stateId}"), stateIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, stateIdTextField, ELProperty.create("${text}"), stateNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
                bindingGroup.addBinding(binding);

        countryIdTextField.setEditable(false);
        countryIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        countryIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${countryId}"), countryIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, countryIdTextField, ELProperty.create("${text}"), countryNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
                bindingGroup.addBinding(binding);

        zoneIdTextField.setEditable(false);
        zoneIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        zoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${zoneId}"), zoneIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, zoneIdTextField, ELProperty.create("${text}"), zoneNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
                bindingGroup.addBinding(binding);

        // Bill address layout.
        GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
        billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
        // The address fields share one stretching column after 120-pixel labels. The right half
        // has 80-pixel ids with stretching names, and postal code and fax span the full width of
        // that side.
        billAddrInformationPanelLayout.setHorizontalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(address4TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(address3TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(address2TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(address1TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(addrNameTextField, GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField))
                .addGap(18, 18, 18)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
        );
        // Six rows of 23 pixels with 2-pixel gaps, starting with no gap at the top.
        billAddrInformationPanelLayout.setVerticalGroup(
            billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(addrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(billAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Ship-to address panel, a mirror of the bill-to panel bound to the d-prefixed bean
        // properties.
        delAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        delAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        daddrNameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        daddrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        daddrNameLabel.setText("Ship To:");
        daddrNameLabel.setName("custIdLabel"); // NOI18N

        daddrNameTextField.setEditable(false);
        daddrNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        daddrNameTextField.setToolTipText("Ship to address name");
        daddrNameTextField.setName("shipIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddrName}"), daddrNameTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dcityIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dcityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcityIdLabel.setText("City Id:");
        dcityIdLabel.setName("shipNameLabel"); // NOI18N

        daddress1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        daddress1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress1Label.setText("Address1:");
        daddress1Label.setMaximumSize(new Dimension(120, 23));
        daddress1Label.setMinimumSize(new Dimension(120, 23));
        daddress1Label.setName("shipAddress1Label"); // NOI18N
        daddress1Label.setPreferredSize(new Dimension(120, 23));

        daddress1TextField.setEditable(false);
        daddress1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        daddress1TextField.setName("shipAddress1TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress1}"), daddress1TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dstateIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dstateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dstateIdLabel.setText("State Id:");
        dstateIdLabel.setMaximumSize(new Dimension(120, 23));
        dstateIdLabel.setMinimumSize(new Dimension(120, 23));
        dstateIdLabel.setName("shipAddress2Label"); // NOI18N
        dstateIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        daddress2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress2Label.setText("Address2:");
        daddress2Label.setMaximumSize(new Dimension(120, 23));
        daddress2Label.setMinimumSize(new Dimension(120, 23));
        daddress2Label.setName("shipAddress3Label"); // NOI18N
        daddress2Label.setPreferredSize(new Dimension(120, 23));

        daddress2TextField.setEditable(false);
        daddress2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        daddress2TextField.setName("shipAddress3TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress2}"), daddress2TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dcountryIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dcountryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dcountryIdLabel.setText("Country Id:");
        dcountryIdLabel.setMaximumSize(new Dimension(120, 23));
        dcountryIdLabel.setMinimumSize(new Dimension(120, 23));
        dcountryIdLabel.setName("shipAddress4Label"); // NOI18N
        dcountryIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        daddress3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress3Label.setText("Address3:");
        daddress3Label.setMaximumSize(new Dimension(120, 23));
        daddress3Label.setMinimumSize(new Dimension(120, 23));
        daddress3Label.setName("shipCityIdLabel"); // NOI18N
        daddress3Label.setPreferredSize(new Dimension(120, 23));

        daddress3TextField.setEditable(false);
        daddress3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        daddress3TextField.setName("shipCityIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress3}"), daddress3TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dzoneIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dzoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dzoneIdLabel.setText("Zone Id:");
        dzoneIdLabel.setMaximumSize(new Dimension(120, 23));
        dzoneIdLabel.setMinimumSize(new Dimension(120, 23));
        dzoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new Dimension(120, 23));

        daddress4Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        daddress4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        daddress4Label.setText("Address4:");
        daddress4Label.setMaximumSize(new Dimension(120, 23));
        daddress4Label.setMinimumSize(new Dimension(120, 23));
        daddress4Label.setName("shipCountryIdLabel"); // NOI18N
        daddress4Label.setPreferredSize(new Dimension(120, 23));

        dpostalcodeTextField.setEditable(false);
        dpostalcodeTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dpostalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        dpostalcodeTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dpostalcode}"), dpostalcodeTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dpostalcodeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dpostalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Postal code:");
        dpostalcodeLabel.setMaximumSize(new Dimension(120, 23));
        dpostalcodeLabel.setMinimumSize(new Dimension(120, 23));
        dpostalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new Dimension(120, 23));

        daddress4TextField.setEditable(false);
        daddress4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        daddress4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${daddress4}"), daddress4TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dfaxLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dfaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dfaxLabel.setText("Fax:");
        dfaxLabel.setMaximumSize(new Dimension(120, 23));
        dfaxLabel.setMinimumSize(new Dimension(120, 23));
        dfaxLabel.setName("shipPhoneLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new Dimension(120, 23));

        dfaxTextField.setEditable(false);
        dfaxTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dfaxTextField.setName("shipPhoneTextField"); // NOI18N
        dfaxTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dfax}"), dfaxTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dphoneLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        dphoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dphoneLabel.setText("Phone:");
        dphoneLabel.setMaximumSize(new Dimension(120, 23));
        dphoneLabel.setMinimumSize(new Dimension(120, 23));
        dphoneLabel.setName("shipFaxLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new Dimension(120, 23));

        dphoneTextField.setEditable(false);
        dphoneTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dphoneTextField.setName("shipFaxTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dphone}"), dphoneTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dcityNameTextField.setEditable(false);
        dcityNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dcityNameTextField.setName("deptNameTextField"); // NOI18N
        dcityNameTextField.setPreferredSize(new Dimension(150, 23));
        // Same name lookups as the bill-to panel, driven by the d-prefixed id fields.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, dcityIdTextField, ELProperty.create("${text}"), dcityNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
                bindingGroup.addBinding(binding);

        dcityIdTextField.setEditable(false);
        dcityIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dcityIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcityId}"), dcityIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dstateIdTextField.setEditable(false);
        dstateIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dstateIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dstateId}"), dstateIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dstateNameTextField.setEditable(false);
        dstateNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dstateNameTextField.setName("deptNameTextField"); // NOI18N
        dstateNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, dstateIdTextField, ELProperty.create("${text}"), dstateNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
                bindingGroup.addBinding(binding);

        dcountryIdTextField.setEditable(false);
        dcountryIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dcountryIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dcountryId}"), dcountryIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dcountryNameTextField.setEditable(false);
        dcountryNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dcountryNameTextField.setName("deptNameTextField"); // NOI18N
        dcountryNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, dcountryIdTextField, ELProperty.create("${text}"), dcountryNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
                bindingGroup.addBinding(binding);

        dzoneIdTextField.setEditable(false);
        dzoneIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dzoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dzoneId}"), dzoneIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        dzoneNameTextField.setName("deptNameTextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, dzoneIdTextField, ELProperty.create("${text}"), dzoneNameTextField,
                BeanProperty.create("text"));
                binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name));
                bindingGroup.addBinding(binding);

        // Delivery address layout.
        GroupLayout delAddrInformationPanelLayout = new GroupLayout(delAddrInformationPanel);
        delAddrInformationPanel.setLayout(delAddrInformationPanelLayout);
        // Same column widths as the bill address, with a 2-pixel gap before the right-hand ids and
        // a 2-pixel margin at the far right.
        delAddrInformationPanelLayout.setHorizontalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(daddrNameTextField, GroupLayout.Alignment.LEADING)
                    .addComponent(daddress3TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(daddress2TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(daddress1TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(daddress4TextField, GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.Alignment.LEADING))
                .addGap(18, 18, 18)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                        .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(dpostalcodeTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(2, 2, 2))
        );
        // Six 23-pixel rows, the same as the bill address panel.
        delAddrInformationPanelLayout.setVerticalGroup(
            delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(delAddrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(delAddrInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Analysis panel with ten id and name pairs, five on each side.
        analysisInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setEditable(false);
        anaId1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
                // Each analysis name is looked up in GlanaDtl by code, filtered by the home org
                // and a fixed glanaId: GLANAID01 for the first field, GLANAID02 for the second,
                // and so on up to GLANAID10.
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    // The org value is read from applicationHomeVariable at refresh time, while
                    // the glanaId is a constant for this field.
                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID01"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setEditable(false);
        anaId2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID02"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setEditable(false);
        anaId3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID03"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setEditable(false);
        anaId4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID04"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setEditable(false);
        anaId5TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID05"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new Dimension(120, 23));

        anaId6TextField.setEditable(false);
        anaId6TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID06"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new Dimension(120, 23));

        anaId7TextField.setEditable(false);
        anaId7TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID07"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new Dimension(120, 23));

        anaId8TextField.setEditable(false);
        anaId8TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID08"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new Dimension(120, 23));

        anaId9TextField.setEditable(false);
        anaId9TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID09"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new Dimension(120, 23));

        anaId10TextField.setEditable(false);
        anaId10TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
                binding.setConverter(new PostQueryConverter("GlanaDtl", "code", "name") {

                    public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {
                                    "orgId", "glanaId"
                                });
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                                    applicationHomeVariable.getHomeOrgId(), "GLANAID10"
                                });
                    }
                });
                bindingGroup.addBinding(binding);

        // Analysis panel layout.
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Ids 1 to 5 sit on the left and 6 to 10 on the right, with 120-pixel labels, 80-pixel ids
        // and stretching names; the order inside a parallel group does not affect the vertical
        // order.
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName3TextField)
                    .addComponent(anaName2TextField)
                    .addComponent(anaName1TextField)
                    .addComponent(anaName4TextField)
                    .addComponent(anaName5TextField))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField)
                    .addComponent(anaName7TextField)
                    .addComponent(anaName10TextField)
                    .addComponent(anaName8TextField)
                    .addComponent(anaName9TextField))
                .addGap(0, 0, 0))
        );
        // The first two rows pair ids 1 with 6 and 2 with 7; the last three rows on each side are
        // stacked separately with 2-pixel gaps.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
            )
        );

        // Reference panel with four three-row text areas for ref1 to ref4.
        referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref4Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        refTextArea1.setEditable(false);
        refTextArea1.setColumns(16);
        refTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refTextArea1.setRows(3);
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), refTextArea1, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        // refTextArea1 takes its background from address2TextField, and areas 2 to 4 below take
        // theirs from address3TextField.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, address2TextField, ELProperty.create("${background}"), refTextArea1,
                BeanProperty.create("background"));
                bindingGroup.addBinding(binding);

        refScrollPane1.setViewportView(refTextArea1);

        refTextArea2.setEditable(false);
        refTextArea2.setColumns(16);
        refTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refTextArea2.setRows(3);
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), refTextArea2, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, address3TextField, ELProperty.create("${background}"), refTextArea2,
                BeanProperty.create("background"));
                bindingGroup.addBinding(binding);

        refScrollPane2.setViewportView(refTextArea2);

        refTextArea3.setEditable(false);
        refTextArea3.setColumns(16);
        refTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refTextArea3.setRows(3);
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), refTextArea3, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, address3TextField, ELProperty.create("${background}"), refTextArea3,
                BeanProperty.create("background"));
                bindingGroup.addBinding(binding);

        refScrollPane3.setViewportView(refTextArea3);

        refTextArea4.setEditable(false);
        refTextArea4.setColumns(16);
        refTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refTextArea4.setRows(3);
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), refTextArea4, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, address3TextField, ELProperty.create("${background}"), refTextArea4,
                BeanProperty.create("background"));
                bindingGroup.addBinding(binding);

        refScrollPane4.setViewportView(refTextArea4);

        // Reference panel layout.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // Two label and area pairs per side with an 18-pixel gap; the areas can shrink to 0 and
        // stretch.
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(refScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refScrollPane3, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(refScrollPane4, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // Each scroll pane is 69 pixels high, room for three 23-pixel text rows, matching
        // setRows(3).
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refScrollPane1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                        .addComponent(refScrollPane3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refScrollPane4, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Log panel with creation and update data, keys, timestamp and source document fields.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The log date pickers are set not editable rather than disabled, unlike the document date
        // picker, which is disabled.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
        // The creation date binds to the picker's date property.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
                bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
                bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        // The record key and timestamp shown here are the same values the scan stores in
        // currSaRecKey and currSaTimeStamp.
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vouPostKey}"), vouPostKeyTextField,
                BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("timeStampLabel"); // NOI18N

        invPostKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        invPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invPostKeyLabel.setText("Inv Post Key:");
        invPostKeyLabel.setName("timeStampLabel"); // NOI18N

        invPostKeyTextField.setEditable(false);
        invPostKeyTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${invPostKey}"), invPostKeyTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setName("timeStampLabel"); // NOI18N

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        srcdocDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcdocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcdocDateLabel.setText("Src Doc Date:");
        srcdocDateLabel.setName("timeStampLabel"); // NOI18N

        srclocidLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srclocidLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srclocidLabel.setText("Src Loc Id:");
        srclocidLabel.setName("timeStampLabel"); // NOI18N

        srclocIdTextField.setEditable(false);
        srclocIdTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srclocIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        srcdocIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcdocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcdocIdLabel.setText("Src Doc Id:");
        srcdocIdLabel.setName("timeStampLabel"); // NOI18N

        srcdocIdTextField.setEditable(false);
        srcdocIdTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcdocIdTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        srccodeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srccodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srccodeLabel.setText("Src Code:");
        srccodeLabel.setName("timeStampLabel"); // NOI18N

        srccodeTextField.setEditable(false);
        srccodeTextField.setName("timeStampTextField"); // NOI18N
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srccodeTextField, BeanProperty.create("text"));
                bindingGroup.addBinding(binding);

        srcdocDateDatePicker.setEditable(false);
        srcdocDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        srcdocDateDatePicker.setPreferredSize(new Dimension(150, 23));
        binding =
                Bindings.
                createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocDate}"), srcdocDateDatePicker, BeanProperty.create("date"));
                bindingGroup.addBinding(binding);

        // Log panel layout.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Six label and field rows on the left, seven on the right, each label 120 pixels wide
        // with an 18-pixel gap between the halves.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srccodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srclocidLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcdocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srccodeTextField)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(srclocIdTextField)
                    .addComponent(recKeyTextField)
                    .addComponent(srcdocIdTextField))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcdocDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srcdocDateDatePicker, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(invPostKeyTextField)
                    .addComponent(srcRecKeyTextField)
                    .addComponent(timeStampTextField)
                    .addComponent(vouPostKeyTextField))
                .addGap(0, 0, 0))
        );
        // Voucher post key stands alone on the first row; the remaining six rows pair left and
        // right fields at 23 pixels each.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(invPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srccodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srccodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srclocidLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srclocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcdocDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcdocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcdocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcdocDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The header panel stacks the seven section panels.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // The extra gap element of 0 to 579 pixels gives the panel a preferred width of 579 and
        // lets it stretch; every section takes the full width minus a 2 or 6 pixel right margin.
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 579, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(2, 2, 2))
                        .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(moreInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(2, 2, 2))
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(6, 6, 6))
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(delAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(6, 6, 6))
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(analysisInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(2, 2, 2))
                        .addGroup(headerPanelLayout.createSequentialGroup()
                            .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(2, 2, 2)))
                    .addGap(0, 0, 0)))
        );
        // Vertical order: basic, more, bill address, delivery address, analysis, reference and
        // log, each at its preferred height with 2-pixel gaps; the 1239-pixel gap element matches
        // the panel's preferred height.
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1239, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(moreInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(delAddrInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(analysisInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panel scrolls inside the upper pane.
        scrollPane.setViewportView(headerPanel);

        // Each keypad button joins the toggle group and forwards through its own one-line handler
        // to numberButtonActionPerformed.
        keyNumberToggleButtonGroup.add(oneButton);
        oneButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        oneButton.setText("1");
        oneButton.setOpaque(true);
        // The keypad handler identifies the button by the event source, so all the one-line
        // handlers behave the same.
        oneButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(twoButton);
        twoButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        twoButton.setText("2");
        twoButton.setOpaque(true);
        twoButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(threeButton);
        threeButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        threeButton.setText("3");
        threeButton.setOpaque(true);
        threeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(fourButton);
        fourButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        fourButton.setText("4");
        fourButton.setOpaque(true);
        fourButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(fiveButton);
        fiveButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        fiveButton.setText("5");
        fiveButton.setOpaque(true);
        fiveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(sixButton);
        sixButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        sixButton.setText("6");
        sixButton.setOpaque(true);
        sixButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(sevenButton);
        sevenButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        sevenButton.setText("7");
        sevenButton.setOpaque(true);
        sevenButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(eightButton);
        eightButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        eightButton.setText("8");
        eightButton.setOpaque(true);
        eightButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(nineButton);
        nineButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        nineButton.setText("9");
        nineButton.setOpaque(true);
        nineButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(zeroButton);
        zeroButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        zeroButton.setText("0");
        zeroButton.setOpaque(true);
        zeroButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        keyNumberToggleButtonGroup.add(pointButton);
        pointButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        pointButton.setText(".");
        pointButton.setOpaque(true);
        pointButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        // Backspace reaches the shared handler as a null token and drops the last character.
        keyNumberToggleButtonGroup.add(backSpaceButton);
        backSpaceButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        backSpaceButton.setText("B/S");
        backSpaceButton.setOpaque(true);
        backSpaceButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        // The minus key uses an 18-point font, larger than the other keys.
        keyNumberToggleButtonGroup.add(minuButton);
        minuButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        minuButton.setText("-");
        minuButton.setOpaque(true);
        minuButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                minuButtonActionPerformed(evt);
            }
        });

        // Enter passes the text on unchanged and triggers the scan through a synthesized key
        // press.
        keyNumberToggleButtonGroup.add(enterButton);
        enterButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        enterButton.setText("Enter");
        enterButton.setOpaque(true);
        enterButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                enterButtonActionPerformed(evt);
            }
        });

        // CLR empties the scanning field.
        keyNumberToggleButtonGroup.add(clrButton);
        clrButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        clrButton.setText("CLR");
        clrButton.setOpaque(true);
        clrButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                clrButtonActionPerformed(evt);
            }
        });

        // Keypad panel layout.
        GroupLayout qtyInputPanelLayout = new GroupLayout(qtyInputPanel);
        qtyInputPanel.setLayout(qtyInputPanelLayout);
        // Buttons are 68 pixels wide with 2-pixel gaps. The columns read 1, 4, 7, 0, then 2, 5, 8,
        // point, then 3, 6, 9, backspace, then minus, CLR and Enter in the fourth column.
        qtyInputPanelLayout.setHorizontalGroup(
            qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qtyInputPanelLayout.createSequentialGroup()
                .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(oneButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fourButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sevenButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zeroButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(qtyInputPanelLayout.createSequentialGroup()
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(twoButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fiveButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(threeButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sixButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(clrButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addComponent(minuButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(qtyInputPanelLayout.createSequentialGroup()
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(qtyInputPanelLayout.createSequentialGroup()
                                .addComponent(pointButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(backSpaceButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                            .addGroup(qtyInputPanelLayout.createSequentialGroup()
                                .addComponent(eightButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nineButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addComponent(enterButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows are 60 pixels high: 1 2 3 minus, 4 5 6 CLR, 7 8 9, then 0, point and backspace.
        // Enter is 122 pixels tall, two rows plus the 2-pixel gap, bottom-aligned in the fourth
        // column.
        qtyInputPanelLayout.setVerticalGroup(
            qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(qtyInputPanelLayout.createSequentialGroup()
                .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(twoButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oneButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(threeButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minuButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(qtyInputPanelLayout.createSequentialGroup()
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(sixButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fiveButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fourButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clrButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(nineButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(eightButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sevenButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(qtyInputPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(backSpaceButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pointButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(zeroButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(enterButton, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Action panel border; the panel prefers 282 by 500 pixels, though its parent layout fixes
        // its height at 102.
        actionPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        actionPanel.setPreferredSize(new Dimension(282, 500));

        // The action buttons use 17-point bold text.
        collectionButton.setFont(new Font("SansSerif", Font.BOLD, 17));
        // The HTML text puts the key hint on a second, centred line under the label.
        collectionButton.setText("<html>Collection<br><center>(F4)</center></html>");
        collectionButton.setMaximumSize(new Dimension(100, 60));
        collectionButton.setMinimumSize(new Dimension(100, 23));
        collectionButton.setPreferredSize(new Dimension(100, 23));
        // This listener calls an empty generated handler; the collection itself runs through the
        // action setButtonDefaultLink adds.
        collectionButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                collectionButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new Font("SansSerif", Font.BOLD, 17));
        deleteButton.setText("<html>Delete<br><center>(F5)</center></html>");
        deleteButton.setMaximumSize(new Dimension(100, 60));
        deleteButton.setMinimumSize(new Dimension(100, 23));
        deleteButton.setPreferredSize(new Dimension(100, 23));
        deleteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        copyButton.setFont(new Font("SansSerif", Font.BOLD, 17));
        copyButton.setText("<html>Copy<br><center>(F6)</center></html>");
        copyButton.setMaximumSize(new Dimension(100, 60));
        copyButton.setMinimumSize(new Dimension(100, 23));
        copyButton.setPreferredSize(new Dimension(100, 23));
        copyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                copyButtonActionPerformed(evt);
            }
        });

        // Action panel layout.
        GroupLayout actionPanelLayout = new GroupLayout(actionPanel);
        actionPanel.setLayout(actionPanelLayout);
        // Collection and Copy share a 120-pixel column with Delete to their right; the dual labels
        // act as spacers on the left, right, top and bottom.
        actionPanelLayout.setHorizontalGroup(
            actionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(actionPanelLayout.createSequentialGroup()
                .addComponent(actionPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(actionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectionButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(actionPanelRightDual, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE))
            .addGroup(actionPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(actionPanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 258, GroupLayout.PREFERRED_SIZE))
            .addGroup(actionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(actionPanelBottomDual, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
        );
        // Collection and Delete sit on one 42-pixel row with Copy below; the flexible gap pushes
        // the bottom spacer down.
        actionPanelLayout.setVerticalGroup(
            actionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(actionPanelLayout.createSequentialGroup()
                .addGroup(actionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(actionPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(actionPanelLeftDualLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(2, 2, 2))
                    .addGroup(actionPanelLayout.createSequentialGroup()
                        .addComponent(actionPanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(actionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(collectionButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addComponent(actionPanelBottomDual))
            .addGroup(actionPanelLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(actionPanelRightDual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Right-hand panel holding the keypad above the action panel.
        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // Both children share a width that prefers 286 pixels and can stretch.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(qtyInputPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
                    .addComponent(actionPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // The keypad takes its preferred height and the action panel is fixed at 102 pixels, with
        // any extra height left below.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                .addComponent(qtyInputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(actionPanel, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Upper pane layout.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // The scanning row and the header scroll pane share a column that prefers 596 pixels and
        // stretches; the right panel keeps its preferred width after a 2-pixel gap.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scanningPanel, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(rightPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // The scanning row is fixed at 43 pixels and the header scroll pane takes the remaining
        // height, shrinking to 0 if needed.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, upperPanelLayout.createSequentialGroup()
                        .addComponent(scanningPanel, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // The upper pane goes into the split pane's top half.
        invmasSplitPane.setLeftComponent(upperPanel);

        // The lower pane holds the line table and its tool bar inside a raised etched border.
        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("upperPanel"); // NOI18N

        // An empty placeholder model with no columns, replaced in postInit.
        sacollectTable.setModel(new DefaultTableModel(new Object[][] {

        },
        new String [] {

        }));
        // The table scrolls inside its own scroll pane.
        sacollectScrollPane.setViewportView(sacollectTable);

        // Lower pane layout.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The table and the tool bar stretch across the width with 2-pixel side margins.
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 880, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(2, 2, 2)
                    .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(sacollectScrollPane, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
                        .addComponent(sacollectEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 876, Short.MAX_VALUE))
                    .addGap(2, 2, 2)))
        );
        // The tool bar keeps its preferred height and the table scroll pane takes the rest,
        // preferring 236 pixels.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 263, Short.MAX_VALUE)
            .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(lowerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(sacollectEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(sacollectScrollPane, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The line table goes into the split pane's bottom half.
        invmasSplitPane.setRightComponent(lowerPanel);

        // The main panel holds only the split pane, with no margins.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invmasSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invmasSplitPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only the main panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 884, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above, which fills the fields from the still-empty bean.
        bindingGroup.bind();

        // Sizes the frame to the preferred sizes set above.
        pack();
    }

    /**
     * Internal frame closing goes to doFormInternalFrameClosing, which cleans up the table model.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    /**
     * Enter in the scanning field, typed or synthesized by the keypad's Enter key, arrives here.
     */
    private void scanningTextFieldActionPerformed(ActionEvent evt) {
        doScanningTextFieldActionPerformed();
    }

    /**
     * Each keypad handler delegates to the shared one, which tells the buttons apart by the event
     * source.
     */
    private void oneButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void twoButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void threeButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fourButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fiveButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sixButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sevenButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void eightButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void nineButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void zeroButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void pointButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void backSpaceButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void minuButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void enterButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void clrButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    /**
     * These three generated handlers do nothing themselves; the buttons' work happens in the
     * action that setButtonDefaultLink adds as a second listener.
     */
    private void collectionButtonActionPerformed(ActionEvent evt) {
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
    }

    private void copyButtonActionPerformed(ActionEvent evt) {
    }

    // Variables declaration of the form components
    private JTextField empIdTextField;
    private JTextField empNameTextField;
    private JLabel faxLabel;
    private JTextField faxTextField;
    private JLabel grantTotalLabel;
    private JTextField grantTotalTextField;
    private JPanel headerPanel;
    private JLabel invPostKeyLabel;
    private JTextField invPostKeyTextField;
    private JSplitPane invmasSplitPane;
    /**
     * Toggle group of the keypad buttons, filled in initComponents.
     */
    private ButtonGroup keyNumberToggleButtonGroup;
    private JXDatePicker lastupdateDatePicker;
    private JLabel lastupdateLabel;
    private JLabel lastupdateUserIdLabel;
    private JTextField lastupdateUserIdTextField;
    private JPanel logInformationPanel;
    private JPanel lowerPanel;
    private JLabel lumpsumDiscLabel;
    private JTextField lumpsumDiscTextField;
    private JPanel mainPanel;
    private JPanel moreInformationPanel;
    private JTextField nameTextField;
    private JLabel ourRefLabel;
    private JTextField ourRefTextField;
    private JLabel phoneLabel;
    private JTextField phoneTextField;
    private JLabel postalcodeLabel;
    private JTextField postalcodeTextField;
    private JLabel projIdLabel;
    private JTextField projIdTextField;
    private JTextField projNameTextField;
    private JPanel qtyInputPanel;
    private JLabel reasonIdLabel;
    private JTextField reasonIdTextField;
    private JTextField reasonNameTextField;
    private JLabel recKeyLabel;
    private JTextField recKeyTextField;
    private JLabel ref1Label;
    private JLabel ref2Label;
    private JLabel ref3Label;
    private JLabel ref4Label;
    private JScrollPane refScrollPane1;
    private JScrollPane refScrollPane2;
    private JScrollPane refScrollPane3;
    private JScrollPane refScrollPane4;
    private JTextArea refTextArea1;
    private JTextArea refTextArea2;
    private JTextArea refTextArea3;
    private JTextArea refTextArea4;
    private JPanel referenceInformationPanel;
    private JLabel remarkLabel;
    private JScrollPane remarkScrollPane;
    private JTextArea remarkTextArea;
    private JPanel rightPanel;
    private JScrollPane sacollectScrollPane;
    private JLabel salescat1IdLabel;
    private JTextField salescat1IdTextField;
    private JTextField salescat1NameTextField;
    private JLabel salescat2IdLabel;
    private JTextField salescat2IdTextField;
    private JTextField salescat2NameTextField;
    private JLabel salescat3IdLabel;
    private JTextField salescat3IdTextField;
    private JTextField salescat3NameTextField;
    private JLabel saletypeIdLabel;
    private JTextField saletypeIdTextField;
    private JTextField saletypeNameTextField;
    /**
     * Label in front of the scanning field, 120 pixels wide and right-aligned.
     */
    private JLabel scanningLabel;
    private JPanel scanningPanel;
    private JScrollPane scrollPane;
    private JLabel srcRecKeyLabel;
    private JTextField srcRecKeyTextField;
    private JLabel srccodeLabel;
    private JTextField srccodeTextField;
    private JXDatePicker srcdocDateDatePicker;
    private JLabel srcdocDateLabel;
    private JLabel srcdocIdLabel;
    private JTextField srcdocIdTextField;
    private JTextField srclocIdTextField;
    private JLabel srclocidLabel;
    private JLabel stateIdLabel;
    private JTextField stateIdTextField;
    private JTextField stateNameTextField;
    private JLabel statusFlgLabel;
    private JTextField statusFlgTextField;
    private JCheckBox taxFlgCheckBox;
    private JLabel taxIdLabel;
    private JTextField taxIdTextField;
    private JTextField taxRateTextField;
    private JLabel termIdLabel;
    private JTextField termIdTextField;
    private JTextField termNameTextField;
    private JLabel timeStampLabel;
    private JTextField timeStampTextField;
    private JTextField timeslotIdTextField;
    private JLabel timeslotLabel;
    private JTextField timeslotNameTextField;
    private JLabel tradeIdLabel;
    private JTextField tradeIdTextField;
    private JTextField tradeNameTextField;
    private JLabel transportIdLabel;
    private JTextField transportIdTextField;
    private JTextField transportNameTextField;
    private JPanel upperPanel;
    private JLabel userIdLabel;
    private JTextField userIdTextField;
    private JTextField userNameTextField;
    private JLabel vouPostKeyLabel;
    private JTextField vouPostKeyTextField;
    private JLabel zoneIdLabel;
    private JTextField zoneIdTextField;
    private JTextField zoneNameTextField;
}
