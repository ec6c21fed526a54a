/*
 * Lists kit masters from local persistence as buttons, four to a page, shows the items of the kit
 * the user picks in a table, and sends a job request for one selected item to a common web
 * service. The constructor runs preInit, initComponents and loadingDocument, then builds the table
 * model and the button actions, and ends with postInit, which sets up the columns and shows page
 * 1. The methods share kitmasList, the page counters, the 1-based index of the picked kit and
 * displayItems, which backs the table model. The next and previous buttons go through changePage
 * to displayCurrentPage, which clears the pick and its rows. An f button goes through doPickDoc to
 * buildItemTable(int), which fills displayItems, and OK goes through doJob, which reads index and
 * the selected row. A report button asks for a date range and previews or prints a summary report.
 */
package com.bririren.app.xpos.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.DisplayItem;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Kititem;
import com.bririren.pst.entity.Kitmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Dialog that lists kit masters four per page on buttons f1 to f4, shows the items of the picked
 * kit, and sends a job request for one selected item.
 */
public class PosJobDialog extends PosDialog implements EpbApplication {
    /**
     * Fixed application code. preInit stores it as the home app code, and the constructor and
     * buildItemTable pass it on every message lookup.
     */
    public String getAppCode() {
        return "XPOS";
    }

    /**
     * Hands the given variable and this dialog's own holder to
     * EpbApplicationUtility.copyApplicationHomeVariable. The holder field is final and is never
     * reassigned, so the work happens inside that helper.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Hands the given map and this dialog's own final parameterMap to
     * EpbApplicationUtility.copyParameters. The field itself is never replaced.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog is its own view, so a host that asks for the view gets this window.
     */
    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // This dialog returns no outputs.
        return null;
    }

    /**
     * Returns the 1-based position in kitmasList of the picked kit, or -1 when no kit is picked on
     * the current page.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Debug log for the employee ID, the job parameter string and the report record key in doJob.
     */
    private static final Log LOG = LogFactory.getLog(PosJobDialog.class);
    /**
     * Holds Kitmas entities in the order the kit query returns them, typed as Object because
     * getResultList returns List<Object>. Each page reads four consecutive entries and casts them
     * back to Kitmas.
     */
    private final List<Object> kitmasList = new ArrayList<Object>();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * String.split takes a regular expression, and "," matches a literal comma, which is the
     * separator getColor expects.
     */
    private static final String SPLIT_REGEX = ",";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    /**
     * Each MSG_ID text is passed, with its own constant name as the key, to
     * EpbCommonQueryUtility.getMessage, and the dialog shows the text of the EpMsg returned.
     */
    public static final String MSG_ID_1 = "It is empty, please try again";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Done";
    public static final String MSG_ID_5 = "processing......";
    public static final String MSG_ID_7 = "Please select a item record";
    public static final String MSG_ID_8 = "Please type qty";
    public static final String MSG_ID_10 = "OK";
    public static final String MSG_ID_11 = "Cancel";
    public static final String MSG_ID_12 = "NO";
    public static final String MSG_ID_13 = "Stock ID";
    public static final String MSG_ID_14 = "Name";
    public static final String MSG_ID_15 = "Uom Qty";
    public static final String MSG_ID_16 = "Uom ID";
    public static final String MSG_ID_17 = "Report";
    public static final String MSG_ID_18 = "Onhand";
    /**
     * Used as the starting quantity in doJob, so a cancelled edit dialog leaves a value the
     * positive check rejects.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Set only by doPickDoc, to (page - 1) * 4 + slot. displayCurrentPage, loadingDocument and
     * doExit reset it to -1.
     */
    private int index = -1;
    /**
     * Both counters are 1-based. loadingDocument sets maxPageIndex from the kit count, and
     * changePage keeps currentPageIndex within 1..maxPageIndex.
     */
    private int currentPageIndex = 1;
    private int maxPageIndex = 1;
    /**
     * Matches the four f buttons. The slot-to-button mapping is written out with ternaries in
     * three places, so changing this number alone would not add buttons.
     */
    private static final int PAGE_COUNT = 4;
    private final Action okAction;
    private final Action reportAction;
    private final Action exitAction;
    private final Action previousAction;
    private final Action nextAction;
    /**
     * Reads displayItems directly. Every change to that list must be followed by
     * fireTableDataChanged, as displayCurrentPage and doPickDoc do, or the table keeps painting
     * old rows.
     */
    private final AbstractTableModel itemTableModel;
    private final ListSelectionModel itemSelectionModel;
    /**
     * Rows for the kit picked on the current page. It is empty after a page change or when no kit
     * is picked.
     */
    private final List<DisplayItem> displayItems = new ArrayList<DisplayItem>();
    /**
     * Model column indexes. They must agree with getColumnCount returning 6, with the header order
     * in buildItemTable and with the renderer's column checks.
     */
    private static final int COLUMN_LINE_NO = 0;
    private static final int COLUMN_STK_ID = 1;
    private static final int COLUMN_NAME = 2;
    private static final int COLUMN_UOM_QTY = 3;
    private static final int COLUMN_UOM = 4;
    private static final int COLUMN_ONHAND_QTY = 5;

    public PosJobDialog() {
        super("Job");

        // Must run before the message lookups below, which read the charset and app code set here.
        preInit();
        // Creates every component field, so it must run before the actions are attached to buttons
        // and before postInit touches the table.
        initComponents();
        setLocationRelativeTo(null);
        // Kits must be loaded before postInit, which calls displayCurrentPage and needs kitmasList
        // and maxPageIndex.
        this.loadingDocument();

        // Only reading is overridden, so AbstractTableModel's defaults make every cell
        // non-editable and every column class Object.
        itemTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // The row count follows displayItems, so the table shows exactly the rows of the
                // picked kit.
                return displayItems.size();
            }

            @Override
            public int getColumnCount() {
                return 6;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDisplayItemTableValueAt(rowIndex, columnIndex);
            }
        };
        itemSelectionModel = new DefaultListSelectionModel();
        // One row at a time: doJob sends only the first selected item.
        itemSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        EpMsg epMsg;

        // The lookup key is the home charset, the home app code, this class's simple name and the
        // message key. The returned text becomes the button label.
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
        okAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doJob();
            }
        };
        // The same text serves as label, tooltip and long description, so the button's text and
        // tooltip always agree.
        okAction.putValue(Action.NAME, epMsg.getMsg());
        okAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        okAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        // The icon must exist on the classpath. getResource returns null for a missing file, and
        // ImageIcon then throws, which stops construction.
        okAction.putValue(Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/ok-80x80.png")));

        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
        reportAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // A JRException from building or printing the report is only logged at SEVERE, and
                // nothing is shown in the message label.
                try {
                    doReport();
                } catch (JRException ex) {
                    Logger.getLogger(PosJobDialog.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        reportAction.putValue(Action.NAME, epMsg.getMsg());
        reportAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        reportAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        reportAction.putValue(Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/report-80x80.png")));

        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
        exitAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        exitAction.putValue(Action.NAME, epMsg.getMsg());
        exitAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        exitAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        exitAction.putValue(Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));

        // The previous and next actions set no NAME or tooltip, so once attached the buttons show
        // only their icons.
        previousAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                changePage(false);
            }
        };
        previousAction.putValue(Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));

        nextAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                changePage(true);
            }
        };
        nextAction.putValue(Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));

        // setAction copies text, tooltip and large icon from each action onto the button,
        // replacing what initComponents set. The action is added as a listener beside the empty
        // handler that initComponents registered.
        okButton.setAction(okAction);
        reportButton.setAction(reportAction);
        exitButton.setAction(exitAction);
        previousButton.setAction(previousAction);
        nextButton.setAction(nextAction);

        // Runs last because buildItemTable and displayCurrentPage need the table model, the
        // selection model and the button actions, which are all assigned above.
        postInit();
    }

    /**
     * Hands the exit button and the focusable components to the inherited PosDialog helpers.
     */
    private void setupTriggers() {
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Org and location come from the POS setting, while charset and user come from
     * EpbSharedObjects.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * The UI hooks run first, then the column set-up, then the first page of kit buttons together
     * with the enabled state of the next and previous buttons.
     */
    private void postInit() {
        customizeUI();
        setupTriggers();
        setupListeners();
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        // The user ID passed here is the one preInit stored from EpbSharedObjects.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        buildItemTable();
        displayCurrentPage();
    }

    private void customizeUI() {
    }

    private void setupListeners() {
    }

    /**
     * Configures columns once at start-up. The overload taking an int fills the rows for a picked
     * kit.
     */
    private void buildItemTable() {
        itemTable.setModel(itemTableModel);
        itemTable.setSelectionModel(itemSelectionModel);
        // The model never overrides getColumnClass, so every column reports Object and this one
        // renderer draws all six columns.
        itemTable.setDefaultRenderer(Object.class, new QtyTableCellRenderer());

        // The sample text sizes the column to fit three digits at the enlarged font. Later setText
        // calls reuse this same label, so its enlarged font carries over to every width measured
        // below.
        JLabel label = new JLabel("999");
        EpMsg epMsg;

        //line no.
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
        // FONT_MULTIPLIER is set in a static block, so it is already 1.8 when any instance is
        // built.
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        // With max, min and preferred width all equal, the column is pinned, and
        // AUTO_RESIZE_ALL_COLUMNS cannot widen or narrow it.
        int width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(0).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(0).setMinWidth(width);
        itemTable.getColumnModel().getColumn(0).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(0).setHeaderValue(epMsg.getMsg());

        //stk id
        label.setText("99,999,999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(1).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(1).setMinWidth(width);
        itemTable.getColumnModel().getColumn(1).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(1).setHeaderValue(epMsg.getMsg());

        //name
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
        // The name column has no width limits. Because the other five are pinned, it takes
        // whatever width they leave.
        itemTable.getColumnModel().getColumn(2).setHeaderValue(epMsg.getMsg());

        //uom qty
        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(3).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(3).setMinWidth(width);
        itemTable.getColumnModel().getColumn(3).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(3).setHeaderValue(epMsg.getMsg());

        //uom
        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(4).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(4).setMinWidth(width);
        itemTable.getColumnModel().getColumn(4).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(4).setHeaderValue(epMsg.getMsg());

        //onhand qty
        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_18", MSG_ID_18, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(5).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(5).setMinWidth(width);
        itemTable.getColumnModel().getColumn(5).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(5).setHeaderValue(epMsg.getMsg());

        // Runs after the columns exist, because it sets the row height and the resize mode over
        // the finished column model.
        customizeTable(itemTable);
    }

    private void customizeTable(JTable table) {
        // Only the name column can actually absorb width changes, since the others have equal min
        // and max widths.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(EpbPosCommonUtility.getDefaultRowHeight());
        // No row sorter, so view row indexes equal model indexes, and doJob can use the selection
        // index directly on displayItems.
        table.setAutoCreateRowSorter(false);
        // Columns are fixed to the six set up in buildItemTable. A change in getColumnCount would
        // not add columns.
        table.setAutoCreateColumnsFromModel(false);
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());

        table.getTableHeader().setResizingAllowed(true);
        // Reordering is off, so view column indexes stay equal to model indexes. The renderer
        // compares its column argument with the model constants and relies on this.
        table.getTableHeader().setReorderingAllowed(false);

        // Assumes the table sits in a JScrollPane viewport, as initComponents arranges. The cast
        // fails if that nesting changes.
        JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        // The viewport, the scroll pane and the table are all made transparent. The renderer is
        // transparent for unselected cells, so the panel background shows through.
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);

        // A throwaway button, used only to measure the width of a button at the enlarged font.
        JButton b = new JButton();
        b.setFont(b.getFont().deriveFont(b.getFont().getSize() * FONT_MULTIPLIER));
        //adjust vertical scrollbar thickness
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(b.getPreferredSize().width, 0));
    }

    private void changePage(boolean nextPage) {
        // The page number before the move, kept so the finally block can tell whether anything
        // changed. For example, with maxPageIndex 3 and page 3 shown, next leaves it at 3 and
        // nothing is redrawn.
        final int pageIndex = currentPageIndex;
        try {
            if (nextPage) {
                if (currentPageIndex < maxPageIndex) {
                    currentPageIndex++;
                } else {
                    // Clamp so currentPageIndex never passes maxPageIndex.
                    currentPageIndex = maxPageIndex;
                }
            } else {
                if (currentPageIndex <= 1) {
                    currentPageIndex = 1;
                } else {
                    currentPageIndex--;
                }
            }
        } finally {
            // Redraw only when the page really changed. Pressing next on the last page, or
            // previous on the first, does nothing.
            if (pageIndex != currentPageIndex) {
                displayCurrentPage();
            }
        }
    }

    private void displayCurrentPage() {
        try {
            // Changing page blanks every button, so any earlier kit pick and its item rows are
            // dropped too.
            index = -1;
            displayItems.clear();
            // The table is told about the cleared rows before the buttons are rebuilt, so no stale
            // rows are painted.
            itemTableModel.fireTableDataChanged();
            restorePageButton();

            int size = kitmasList.size();
            // Slots on a page are 0-based in kitmasList: page 1 covers 0..3 and page 2 covers
            // 4..7. endIndex must stay startIndex + PAGE_COUNT - 1.
            int startIndex = (currentPageIndex - 1) * PAGE_COUNT + 0;
            int endIndex = (currentPageIndex - 1) * PAGE_COUNT + 3;
            // Trace lines go to standard output, not to LOG.
            System.out.println("size:" + size);
            System.out.println("currentPageIndex:" + currentPageIndex);
            System.out.println("startIndex:" + startIndex);
            System.out.println("endIndex:" + endIndex);

            // With 6 kits on page 2, i runs from 4 to 7. Positions 4 and 5 fill f1 and f2, and f3
            // and f4 stay blank.
            for (int i = startIndex; i <= endIndex; i++) {
                System.out.println("index:" + i);
                // On the last page, slots past the end of the list are skipped, and
                // restorePageButton has already left their buttons blank and disabled.
                if (i <= size - 1) {
                    Kitmas kitmas = (Kitmas) kitmasList.get(i);
                    // i % PAGE_COUNT picks the button, so list position 5 goes to f2. The mapping
                    // must match the one in doPickDoc and restorePageButton.
                    link(kitmas, (i % PAGE_COUNT == 0) ? f1Button : (i % PAGE_COUNT == 1) ? f2Button : (i % PAGE_COUNT == 2) ? f3Button : f4Button);
                }
            }
        } catch (Throwable t) {
            // The level comes from EpbGlobalSetting, and the exception is then shown to the user
            // in a message dialog.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Runs even after a failure, so the next and previous buttons always match the page
            // counters. With a single page both are disabled.
            if (currentPageIndex < maxPageIndex) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
            if (currentPageIndex > 1) {
                previousButton.setEnabled(true);
            } else {
                previousButton.setEnabled(false);
            }
        }
    }

    /**
     * Fills one f button from a kit: HTML text, a matching tooltip and a scaled stock image when
     * one exists. It leaves the button enabled.
     */
    private void link(Kitmas kitmas, JButton button) {
        try {
            button.setEnabled(true);
            JLabel containingLabel = new JLabel();
            // The 80 by 80 label gives the target size that the image-scaling helper fits the
            // stock image into.
            containingLabel.setSize(80, 80);
            Icon icon = EpbApplicationUtility.getScaledStockImage(kitmas.getStkId(), containingLabel);
            StringBuilder builder;

            builder = new StringBuilder();
            // HTML markup lets the button show several centred lines: sort number and stock ID,
            // then name, UOM quantity and UOM.
            builder.append("<html>");
            builder.append("<center>");
            // SORT_NUM is shown as a whole number in brackets before the stock ID. It is left out
            // when null.
            builder.append(kitmas.getSortNum() == null ? "" : ("(" + kitmas.getSortNum().toBigInteger() + ") "));
            builder.append(kitmas.getStkId());
            builder.append(" ");
            builder.append("<center>");
            builder.append("<center>");
            builder.append(kitmas.getName());
            builder.append("</center>");
            builder.append("<center>");
            builder.append(kitmas.getUomQty());
            builder.append("</center>");
            builder.append("<center>");
            builder.append(kitmas.getUom());
            builder.append("</center>");
            builder.append("</html>");
            button.setText(builder.toString());

            // The tooltip repeats the button text so long names can still be read when clipped.
            builder = new StringBuilder();
            builder.append("<html>");
            builder.append("<center>");
            builder.append(kitmas.getSortNum() == null ? "" : ("(" + kitmas.getSortNum().toBigInteger() + ") "));
            builder.append(kitmas.getStkId());
            builder.append(" ");
            builder.append("<center>");
            builder.append("<center>");
            builder.append(kitmas.getName());
            builder.append("</center>");
            builder.append("<center>");
            builder.append(kitmas.getUomQty());
            builder.append("</center>");
            builder.append("<center>");
            builder.append(kitmas.getUom());
            builder.append("</center>");
            builder.append("</html>");
            button.setToolTipText(builder.toString());

            // Without a stock image the button keeps no icon, because restorePageButton cleared
            // it.
            if (icon != null) {
                button.setIcon(icon);
            }
            // The text sits below the icon (set in initComponents), so this gap is the space
            // between image and text.
            button.setIconTextGap(4);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Replaces displayItems with the items of the kit at the given 1-based position in kitmasList.
     * Firing the table change is left to the caller, and doPickDoc does it.
     */
    private void buildItemTable(int kitmasIndex) {
        try {
            displayItems.clear();

            // A position past the end of the list leaves displayItems empty, and only the totals
            // are cleared.
            if (kitmasIndex > kitmasList.size()) {
                return;
            }

            // kitmasIndex here is the same 1-based position as index.
            Kitmas kitmas = (Kitmas) kitmasList.get(kitmasIndex - 1);
            // The kit's record key matches KITITEM.MAS_REC_KEY and selects its items.
            BigDecimal kitmasRecKey = kitmas.getRecKey();

            // The item name falls back to NAME when MODEL is empty, matching the kit query.
            List<Object> kititemList = LocalPersistence.getResultList(Kititem.class, "SELECT REC_KEY, SORT_NUM, STK_ID, (CASE WHEN MODEL IS NULL OR MODEL = '' THEN NAME ELSE MODEL END) AS NAME, UOM_QTY, UOM FROM KITITEM WHERE MAS_REC_KEY = ? ORDER BY SORT_NUM ASC", new Object[]{kitmasRecKey});
            if (kititemList != null && !kititemList.isEmpty()) {
                for (Object entity : kititemList) {
                    DisplayItem item = new DisplayItem();
                    // The item's SORT_NUM is shown as the line number, and rows arrive already
                    // ordered by it.
                    item.setLineNo(((Kititem) entity).getSortNum());
                    item.setStkId(((Kititem) entity).getStkId());
                    item.setName(((Kititem) entity).getName());
                    item.setUomQty(((Kititem) entity).getUomQty());
                    item.setUom(((Kititem) entity).getUom());
                    displayItems.add(item);
                }
            }
        } finally {
            // Totals are recomputed in finally so the labels are cleared even when no rows are
            // built.
            this.calTotal();
        }
    }

    /**
     * Handles an f button press. kitmasIndex is the 1-based slot on the current page, from 1 to 4.
     */
    private void doPickDoc(int kitmasIndex) {
        try {
            // Rejects a slot number beyond the kit count and shows the empty message.
            if (kitmasIndex > kitmasList.size()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosJobDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                this.displayMessage(false, epMsg.getMsg());
                return;
            } else {
                // Clears any earlier message once the slot is accepted.
                this.displayMessage(false, "");
            }

            // index is a 1-based position in the whole kit list. On page 2, button 3 gives (2 - 1)
            // * 4 + 3 = 7, which is kitmasList.get(6).
            this.index = (currentPageIndex - 1) * PAGE_COUNT + kitmasIndex;

            // Recolours all four buttons, so only the button just pressed stays highlighted.
            for (int i = 0; i < PAGE_COUNT; i++) {
                JButton button = (i == 0) ? f1Button : (i == 1) ? f2Button : (i == 2) ? f3Button
                        : f4Button;
                if (i == kitmasIndex - 1) {
                    button.setBackground(Color.blue);
                } else {
                    // Unpicked buttons go back to light grey and the picked one turns blue.
                    Color backgroundColor = this.getColor("240,240,240");
                    button.setBackground(backgroundColor);
                }
            }

            // Passes the position in the whole list, not the page slot, so the items belong to the
            // kit shown on that button.
            this.buildItemTable(index);
        } finally {
            // Runs in finally so the table repaints even when the pick is rejected or loading
            // fails.
            itemTableModel.fireTableDataChanged();
        }
    }

    private void loadingDocument() {
        // Every counter is reset here, so a reload starts on page 1 with no kit picked.
        kitmasList.clear();
        maxPageIndex = 1;
        currentPageIndex = 1;
        index = -1;

        // Only kits with at least one KITITEM row are listed, so a picked kit always has items to
        // show. Kits with a blank or null ORG_ID appear in every org. The sort order here fixes
        // which button and page each kit lands on.
        List<Object> kitmasReturnList = LocalPersistence.getResultList(Kitmas.class, "SELECT REC_KEY, STK_ID, (CASE WHEN MODEL IS NULL OR MODEL = '' THEN NAME ELSE MODEL END) AS NAME, UOM_QTY, UOM, SORT_NUM FROM KITMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND EXISTS (SELECT 1 FROM KITITEM WHERE MAS_REC_KEY = KITMAS.REC_KEY) AND LINE_TYPE = 'S' AND AUTO_ASSEMBLE_FLG = 'N' ORDER BY SORT_NUM, STK_ID ASC", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
        // A null or empty result leaves kitmasList empty and maxPageIndex at 1.
        if (kitmasReturnList != null && !kitmasReturnList.isEmpty()) {
            kitmasList.addAll(kitmasReturnList);
            int size = kitmasList.size();
            // Ceiling division: 9 kits give 3 pages, 8 give 2. With no kits maxPageIndex stays 1,
            // so one empty page is shown.
            maxPageIndex = (size % PAGE_COUNT) > 0 ? ((size / PAGE_COUNT) + 1) : (size / PAGE_COUNT);
        }
    }

    /**
     * Red marks an error and black any other message. An empty string clears the label.
     */
    private void displayMessage(boolean error, String message) {
        if (error) {
            displayMessageJLabel.setForeground(Color.red);
        } else {
            displayMessageJLabel.setForeground(Color.BLACK);
        }

        displayMessageJLabel.setText(message);
    }

    /**
     * Returns the on-hand quantity of a stock item in the store from the POS setting, or null for
     * a null or empty ID or when no row is found. A null or empty ID never triggers the remote
     * query.
     */
    private BigDecimal getOnhandQty(String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        }

        List<Object> returnList = EPBRemoteFunctionCall.pullEntities("SELECT STK_QTY FROM INV_STORE_ATTR WHERE STK_ID = ? AND STORE_ID = ?", new Object[]{stkId, EpbPosGlobal.epbPoslogic.epbPosSetting.storeId}, InvStoreAttr.class);
        // Only the first row is used when several come back.
        return returnList.isEmpty() ? null : ((InvStoreAttr) returnList.get(0)).getStkQty();
    }

    /**
     * Sums the UOM quantity of every row into the two total labels. For example, rows with 1.5 and
     * 2 give 3.5, printed with the shared decimal format.
     */
    private void calTotal() {
        // With no rows both total labels are blanked rather than showing zero.
        if (displayItems == null || displayItems.isEmpty()) {
            totalUomQtyJLabel.setText("");
            totalUomQtyValueJLabel.setText("");
            return;
        }

        BigDecimal totalUomQty = BigDecimal.ZERO;
        for (DisplayItem item : displayItems) {
            totalUomQty = totalUomQty.add(item.getUomQty());

        }

        totalUomQtyJLabel.setForeground(Color.red);
        // This caption is fixed English text and is not looked up in the message table.
        totalUomQtyJLabel.setText("Uom Qty:");
        totalUomQtyValueJLabel.setForeground(Color.red);
        totalUomQtyValueJLabel.setText(Formatting.getDecimalFormatInstance().format(totalUomQty));
    }

    /**
     * Asks for a date range and then builds the job summary report from the POS setting's user,
     * org, location, POS number and shop. It previews or prints the result.
     */
    private void doReport() throws JRException {
        PosSelectDateDialog dlg = new PosSelectDateDialog();
        dlg.pack();
        dlg.setLocationRelativeTo(null);
        dlg.setVisible(true);
        // Stop if the date dialog was not confirmed.
        if (!dlg.success) {
            return;
        }

        Date dateFrom = dlg.getDateFrom();
        Date dateTo = dlg.getDateTo();

        //report paramater
        Map<String, Object> reportParamMap = new HashMap<String, Object>();
        String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
        String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
        String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;

        // The display names are looked up from the IDs and sent with them as report parameters.
        String userName = EpbCommonQueryUtility.getUserName(userId);
        String orgName = EpbCommonQueryUtility.getOrgName(orgId);
        String locName = EpbCommonQueryUtility.getLocName(locId);

        reportParamMap.put("P_USER_ID", userId);
        reportParamMap.put("P_ORG_ID", orgId);
        reportParamMap.put("P_LOC_ID", locId);
        reportParamMap.put("P_USER_NAME", userName);
        reportParamMap.put("P_ORG_NAME", orgName);
        reportParamMap.put("P_LOC_NAME", locName);
        reportParamMap.put("P_POS_NO", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
        reportParamMap.put("P_SHOP_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        // A missing date falls back to today. Dates are sent as eight-digit yyyyMMdd strings.
        reportParamMap.put("P_DATE_FROM", new SimpleDateFormat("yyyyMMdd").format(dateFrom == null ? BusinessUtility.today() : dateFrom));
        reportParamMap.put("P_DATE_TO", new SimpleDateFormat("yyyyMMdd").format(dateTo == null ? BusinessUtility.today() : dateTo));
        //print report

        JasperPrint jp = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), "XPOS", orgId, locId, userId, "JOBSUMREPORT", "", "", new Object[]{}, reportParamMap);
        // When the setting is "Y" the report opens in a modal preview window. Otherwise it goes to
        // the printer without a print dialog.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
            JRViewer jrv = new JRViewer(jp);
            // The preview dialog is modal and owned by a new, unseen frame, so setVisible blocks
            // until the user closes the preview.
            JDialog jd = new JDialog(new JFrame(), true);
            jd.setTitle("XPOS");
            jd.getContentPane().add(jrv);
            jd.setPreferredSize(new Dimension(800, 650));
            jd.pack();
            jd.setLocationRelativeTo(null);
            jd.setVisible(true);
        } else {
            JasperPrintManager.printReport(jp, false);
        }
    }

    /**
     * Entry point for the OK action. It finds the picked kit and ignores the result of
     * doJob(Kitmas), since that method shows its own messages.
     */
    private void doJob() {
        // Nothing happens until a kit button has been pressed on the current page.
        if (index < 0 || index > kitmasList.size()) {
            return;
        } else {
            // index is 1-based, hence the -1. A value of -1 means no kit is picked, because
            // displayCurrentPage and doExit reset it.
            Kitmas kitmas = (Kitmas) kitmasList.get(index - 1);
            doJob(kitmas);
        }

    }

    /**
     * Runs the steps of a job: check that a row is selected, get an employee ID from the confirm
     * dialog, get a quantity and remark from the edit dialog, then call the GENJOB web service.
     * Returns true only when the service answers with message ID OK.
     */
    private boolean doJob(Kitmas kitmas) {
        // A table row must be selected. The row comes from the kit currently shown, picked with an
        // f button.
        int minIndex = this.itemSelectionModel.getMinSelectionIndex();
        if (minIndex < 0) {
            // These lookups use the EPBTLS app code and the shared charset, not the home values
            // used elsewhere in the dialog.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            displayMessage(true, epMsg.getMsg());
            return false;
        }
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
        // The processing text stays shown while the confirm and edit dialogs are open, and is
        // replaced when the method ends.
        this.displayMessage(false, epMsg.getMsg());

        PosConfirmDialog dlgConfirm = new PosConfirmDialog(4);
        dlgConfirm.setVisible(true);
        // Closing the confirm dialog without success ends the job quietly and leaves the
        // processing message on screen.
        if (dlgConfirm.success == false) {
            return false;
        }
        String empId = dlgConfirm.getEmpId();
        LOG.debug("empId:" + empId);

        String remark = "";
        String parameter = "";

        String itemStkId = "";
        BigDecimal itemStkQty = ZERO;
        // The row index is taken from the selection model, which matches displayItems because the
        // table has no sorter.
        DisplayItem displayItem = displayItems.get(minIndex);
        itemStkId = displayItem.getStkId();

        PosEditDialog dlg = new PosEditDialog("B", "");
        // The edit dialog's quantity and remark are read only when it reports success.
        dlg.setVisible(true);
        // If the edit dialog is cancelled the quantity stays ZERO and the check below rejects it.
        if (dlg.success) {
            itemStkQty = dlg.qty;
            remark = dlg.remark;
        }

        // Only a positive quantity is accepted, so zero and negative values stop here.
        if (itemStkQty.compareTo(ZERO) <= 0) {
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            this.displayMessage(true, epMsg.getMsg());
            return false;
        }

        // Parameters are sent as KEY^=^value pairs joined by ^. A value containing ^ would change
        // how the string splits.
        parameter = "SHOP_ID" + "^=^"
                + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
                + "^STK_ID^=^" + kitmas.getStkId()
                + "^EMP_ID^=^" + empId
                + "^REMARK^=^" + remark
                + "^ITEM_STK_ID^=^" + itemStkId
                + "^ITEM_STK_QTY^=^" + itemStkQty;
        // For example, shop S1, kit K1, employee E1, an empty remark, item I1 and quantity 2 give
        // SHOP_ID^=^S1^STK_ID^=^K1^EMP_ID^=^E1^REMARK^=^^ITEM_STK_ID^=^I1^ITEM_STK_QTY^=^2.
        LOG.debug("parameter:" + parameter);
        ReturnValueManager rvm = null;
        final String functionID = "GENJOB";
        final String moduleCode = "XPOS";
        // Calls the commonWsAction operation for function GENJOB in module XPOS, with the site
        // number, the org, location and user of the POS setting, and the parameter string. All
        // later arguments are null.
        rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", functionID, moduleCode, EpbSharedObjects.getSiteNum(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, parameter, null, null, null, null, null, null, null, null, null);

        // A missing response shows the web service error, a negative one shows its message, and both stop.
        if (!EpbWebServiceConsumer.isResponsive(rvm) || !EpbWebServiceConsumer.isPositiveResponse(rvm)) {
            this.displayMessage(true, rvm == null ? EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null).getMsg() : rvm.getMsg());
            return false;
        } else {
            // Even a positive response counts as success only when the message ID is exactly "OK".
            if (!OK.equals(rvm.getMsgID())) {
                // A positive reply with any other message ID is shown in full as the formatted
                // return value and counts as a failure.
                this.displayMessage(true, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return false;
            }

            //report
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptJobCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptJobFile != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptJobFile.length() != 0) {
                // On success the message field holds the record key of the created job, which the
                // optional job report uses.
                String recKey = rvm.getMsg();
                LOG.debug("report rec key:" + recKey);
                EpbPosCommonUtility.printOnlineIReport("XPOS", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptJobFile, recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
            }

            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            // The picked kit and the selected row stay in place, so another job for the same item
            // can be sent straight away.
            this.displayMessage(false, epMsg.getMsg());
            return true;
        }
    }

    /**
     * Reached through the exit action. It is public so other code can close the dialog the same
     * way.
     */
    public void doExit() {
        // Clears the pick so a later doJob call does nothing.
        index = -1;
        this.dispose();
    }

    /**
     * Blanks the four f buttons: no text, icon or tooltip, disabled and grey. It also clears the
     * message label, ready for displayCurrentPage to fill the slots that have kits.
     */
    private void restorePageButton() {
        try {
            displayMessage(false, "");
            // "240,240,240" becomes new Color(240, 240, 240) through getColor.
            Color backgroundColor = this.getColor("240,240,240");

            for (int i = 0; i < PAGE_COUNT; i++) {
                JButton button = (i == 0) ? f1Button : (i == 1) ? f2Button : (i == 2) ? f3Button : f4Button;
                button.setText(EMPTY);

                button.setIcon(null);
                button.setToolTipText(null);
                // Every slot starts disabled, and link enables only the slots that get a kit.
                button.setEnabled(false);
                button.setBackground(backgroundColor);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Parses "r,g,b" text, such as "240,240,240" for the light grey used on idle buttons. It
     * returns null for null, empty, wrong part count or non-numeric text.
     */
    private Color getColor(String colorCode) {
        if (colorCode == null || colorCode.isEmpty()) {
            return null;
        }

        // The -1 limit keeps trailing empty parts, so "1,2," has three parts and then fails to
        // parse.
        String[] colorStringList = colorCode.split(SPLIT_REGEX, -1);
        // Anything other than exactly three parts, such as "1,2" or "1,2,3,4", returns null.
        if (colorStringList.length != 3) {
            return null;
        }

        int[] colorIntList = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                // Each part is trimmed first, so "240, 240, 240" also parses.
                colorIntList[i] = Integer.parseInt(colorStringList[i].trim());
            } catch (Throwable t) {
                // Catching Throwable also covers NumberFormatException, so "a,b,c" returns null.
                return null;
            }
        }

        // The Color constructor throws when a part is outside 0..255. That is not caught here.
        Color result = new Color(colorIntList[0], colorIntList[1], colorIntList[2]);
        return result;
    }

    private Object getDisplayItemTableValueAt(int rowIndex, int columnIndex) {
        // The table only asks for rows below getRowCount, which is displayItems.size(), so the
        // index stays in range.
        DisplayItem dispalyItem = displayItems.get(rowIndex);
        if (dispalyItem == null) {
            return null;
        } else if (COLUMN_LINE_NO == columnIndex) {
            return dispalyItem.getLineNo();
        } else if (COLUMN_STK_ID == columnIndex) {
            return dispalyItem.getStkId();
        } else if (COLUMN_NAME == columnIndex) {
            return dispalyItem.getName();
        } else if (COLUMN_UOM_QTY == columnIndex) {
            return dispalyItem.getUomQty();
        } else if (COLUMN_UOM == columnIndex) {
            return dispalyItem.getUom();
        } else if (COLUMN_ONHAND_QTY == columnIndex) {
            // Each call makes a remote query. Swing asks for cell values on every repaint, so this
            // column costs one round trip per row each time it is painted.
            return getOnhandQty(dispalyItem.getStkId());
        } else {
            // Only reached for a column index outside 0..5.
            return dispalyItem;
        }
    }

    /**
     * One shared instance draws every cell. Each call first resets its state through the
     * superclass and then applies the settings below.
     */
    private class QtyTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * Two pixels of padding on every side of each cell.
         */
        private final Border border = new EmptyBorder(2, 2, 2, 2);

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            // hasFocus is forced false so a focused cell gets no focus border.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            // The cell is transparent unless selected, so the non-opaque table and viewport show
            // through.
            this.setOpaque(isSelected);
            if (!isSelected) {
                // The line-number column is drawn in grey and the rest in black. Selected cells
                // keep the table's selection colours.
                this.setForeground((COLUMN_LINE_NO == column) ? Color.GRAY : Color.BLACK);
            }
            // The quantity columns are right-aligned and all others leading-aligned.
            this.setHorizontalAlignment((COLUMN_UOM_QTY != column && COLUMN_ONHAND_QTY != column) ? SwingConstants.LEADING : SwingConstants.TRAILING);
            // Numbers are reformatted with the shared decimal format. A null value keeps the
            // default empty text.
            if ((COLUMN_UOM_QTY == column || COLUMN_ONHAND_QTY == column) && value != null) {
                this.setText(Formatting.getDecimalFormatInstance().format(value));
            }
            setBorder(border);
            return this;
        }
    }
    /**
     * Not final, and assigned in the static block. buildItemTable and customizeTable multiply font
     * sizes by it.
     */
    private static float FONT_MULTIPLIER;

    static {
        // For example, a 12-point font becomes 21.6 points.
        FONT_MULTIPLIER = 1.8f;
    }
    /**
     * Component fields created by initComponents. The public ones can be reached by other classes.
     */
    private JLabel displayMessageJLabel;
    public JButton exitButton;
    public JButton f1Button;
    public JButton f2Button;
    public JButton f3Button;
    public JButton f4Button;
    public JPanel functionPanel;
    public JPanel itemJPanel;
    private JPanel itemPanel;
    private JScrollPane itemScrollPane;
    private JTable itemTable;
    private JLabel leftJLabel;
    public JPanel mainPanel;
    public JButton nextButton;
    public JPanel numberPanel;
    public JButton okButton;
    public JButton previousButton;
    public JButton reportButton;
    private JLabel rightJLabel;
    private JLabel totalUomQtyJLabel;
    private JLabel totalUomQtyValueJLabel;

    /**
     * Builds three stacked panels: a row with the previous button, four f buttons and the next
     * button; the item table with the message and total labels; and the OK, report and exit
     * buttons between two stretching spacer labels.
     */
    private void initComponents() {
        this.mainPanel = new JPanel();
        this.numberPanel = new JPanel();
        this.previousButton = new JButton();
        this.itemJPanel = new JPanel();
        this.f1Button = new JButton();
        this.f2Button = new JButton();
        this.f3Button = new JButton();
        this.f4Button = new JButton();
        this.nextButton = new JButton();
        this.itemPanel = new JPanel();
        this.itemScrollPane = new JScrollPane();
        this.itemTable = new JTable();
        this.displayMessageJLabel = new JLabel();
        this.totalUomQtyJLabel = new JLabel();
        this.totalUomQtyValueJLabel = new JLabel();
        this.functionPanel = new JPanel();
        this.leftJLabel = new JLabel();
        this.okButton = new JButton();
        this.reportButton = new JButton();
        this.exitButton = new JButton();
        this.rightJLabel = new JLabel();

        // Closing the window disposes the dialog directly, without going through doExit.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Job");
        setResizable(false);

        this.mainPanel.setPreferredSize(new Dimension(800, 600));

        this.numberPanel.setPreferredSize(new Dimension(500, 500));

        this.previousButton.setFont(new Font("SansSerif", 1, 12));
        this.previousButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));
        this.previousButton.setToolTipText("Cancel and Exit");
        this.previousButton.setFocusable(false);
        this.previousButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.previousButton.setMaximumSize(new Dimension(23, 23));
        this.previousButton.setMinimumSize(new Dimension(23, 23));
        this.previousButton.setName("nextButton"); // NOI18N
        this.previousButton.setOpaque(false);
        this.previousButton.setPreferredSize(new Dimension(23, 23));
        this.previousButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.previousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        this.itemJPanel.setPreferredSize(new Dimension(600, 57));
        // A one-by-four grid gives the four f buttons equal widths.
        this.itemJPanel.setLayout(new GridLayout(1, 4));

        this.f1Button.setFont(new Font("SansSerif", 1, 14));
        // Placeholder text that restorePageButton replaces on the first displayCurrentPage.
        this.f1Button.setText("(1)");
        this.f1Button.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        this.f1Button.setHorizontalTextPosition(SwingConstants.CENTER);
        this.f1Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.f1Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f1ButtonActionPerformed(evt);
            }
        });
        this.itemJPanel.add(this.f1Button);

        this.f2Button.setFont(new Font("SansSerif", 1, 14));
        this.f2Button.setText("(2)");
        this.f2Button.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        this.f2Button.setFocusable(false);
        this.f2Button.setHorizontalTextPosition(SwingConstants.CENTER);
        this.f2Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.f2Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f2ButtonActionPerformed(evt);
            }
        });
        this.itemJPanel.add(this.f2Button);

        this.f3Button.setFont(new Font("SansSerif", 1, 14));
        this.f3Button.setText("(3)");
        this.f3Button.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        this.f3Button.setFocusable(false);
        this.f3Button.setHorizontalTextPosition(SwingConstants.CENTER);
        this.f3Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.f3Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f3ButtonActionPerformed(evt);
            }
        });
        this.itemJPanel.add(this.f3Button);

        this.f4Button.setFont(new Font("SansSerif", 1, 14));
        this.f4Button.setText("(4)");
        this.f4Button.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        this.f4Button.setFocusable(false);
        this.f4Button.setHorizontalTextPosition(SwingConstants.CENTER);
        this.f4Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.f4Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f4ButtonActionPerformed(evt);
            }
        });
        this.itemJPanel.add(this.f4Button);

        this.nextButton.setFont(new Font("SansSerif", 1, 12));
        this.nextButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));
        this.nextButton.setToolTipText("Cancel and Exit");
        this.nextButton.setFocusable(false);
        this.nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.nextButton.setMaximumSize(new Dimension(23, 23));
        this.nextButton.setMinimumSize(new Dimension(23, 23));
        this.nextButton.setName("nextButton");
        this.nextButton.setOpaque(false);
        this.nextButton.setPreferredSize(new Dimension(23, 23));
        this.nextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        // In these GroupLayout calls, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. The previous and next buttons are held at 50 wide, and the f button
        // panel stretches between them.
        GroupLayout numberPanelLayout = new GroupLayout(this.numberPanel);
        this.numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(this.previousButton, -2, 50, -2)
                        .addGap(2, 2, 2)
                        .addComponent(this.itemJPanel, -1, 696, 32767)
                        .addGap(2, 2, 2)
                        .addComponent(this.nextButton, -2, 50, -2)
                        .addGap(0, 0, 0)));
        // The previous button, the f button panel and the next button are all held at 200 pixels
        // tall.
        numberPanelLayout.setVerticalGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0).addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.previousButton, -2, 200, -2)
                        .addComponent(this.itemJPanel, -2, 200, -2)
                        .addComponent(this.nextButton, -2, 200, -2))
                        .addGap(2, 2, 2)));

        this.itemPanel.setOpaque(false);

        this.itemScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        this.itemScrollPane.setOpaque(false);

        this.itemTable.setFont(new Font("Microsoft YaHei", 0, 14));
        this.itemTable.setOpaque(false);
        this.itemScrollPane.setViewportView(this.itemTable);

        this.displayMessageJLabel.setFont(new Font("Arial", 1, 14));
        this.displayMessageJLabel.setHorizontalAlignment(SwingConstants.CENTER);

        this.totalUomQtyJLabel.setFont(new Font("Arial", 1, 14));
        this.totalUomQtyJLabel.setHorizontalAlignment(SwingConstants.TRAILING);

        this.totalUomQtyValueJLabel.setFont(new Font("Arial", 1, 14));

        GroupLayout itemPanelLayout = new GroupLayout(this.itemPanel);
        this.itemPanel.setLayout(itemPanelLayout);
        // The table's scroll pane spans the full width. Below it, the message label takes most of
        // the row and the two total labels share the rest.
        itemPanelLayout.setHorizontalGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(itemPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.itemScrollPane, -1, 800, 32767)
                                .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(this.displayMessageJLabel, -1, 623, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(this.totalUomQtyJLabel, -1, 0, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(this.totalUomQtyValueJLabel, -1, 0, 32767)
                                        .addGap(2, 2, 2)))));
        // The scroll pane stretches vertically, and the message and total labels below it stay 30
        // pixels tall.
        itemPanelLayout.setVerticalGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(itemPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0).addComponent(this.itemScrollPane, -1, 220, 32767)
                        .addGap(2, 2, 2)
                        .addGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(this.displayMessageJLabel, -2, 30, -2)
                                .addGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(this.totalUomQtyJLabel, -2, 30, -2)
                                        .addComponent(this.totalUomQtyValueJLabel, -2, 30, -2)))
                        .addGap(0, 0, 0)));

        this.functionPanel.setBorder(BorderFactory.createEtchedBorder());

        this.okButton.setFont(new Font("SansSerif", 1, 12));
        this.okButton.setText("OK");
        this.okButton.setToolTipText("OK");
        this.okButton.setFocusable(false);
        this.okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.okButton.setMaximumSize(new Dimension(23, 23));
        this.okButton.setMinimumSize(new Dimension(23, 23));
        this.okButton.setName("nextButton");
        this.okButton.setOpaque(false);
        this.okButton.setPreferredSize(new Dimension(23, 23));
        this.okButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        this.reportButton.setFont(new Font("SansSerif", 1, 12));
        this.reportButton.setText("Report");
        this.reportButton.setToolTipText("Cancel and Exit");
        this.reportButton.setFocusable(false);
        this.reportButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.reportButton.setMaximumSize(new Dimension(23, 23));
        this.reportButton.setMinimumSize(new Dimension(23, 23));
        this.reportButton.setName("nextButton");
        this.reportButton.setOpaque(false);
        this.reportButton.setPreferredSize(new Dimension(23, 23));
        this.reportButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.reportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reportButtonActionPerformed(evt);
            }
        });

        this.exitButton.setFont(new Font("SansSerif", 1, 12));
        this.exitButton.setText("Exit");
        this.exitButton.setToolTipText("Cancel and Exit");
        this.exitButton.setFocusable(false);
        this.exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.exitButton.setMaximumSize(new Dimension(23, 23));
        this.exitButton.setMinimumSize(new Dimension(23, 23));
        this.exitButton.setName("nextButton");
        this.exitButton.setOpaque(false);
        this.exitButton.setPreferredSize(new Dimension(23, 23));
        this.exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout functionPanelLayout = new GroupLayout(this.functionPanel);
        this.functionPanel.setLayout(functionPanelLayout);
        // OK, report and exit are held at 120 pixels square and centred by the two stretchable
        // labels on either side.
        functionPanelLayout.setHorizontalGroup(functionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(functionPanelLayout.createSequentialGroup()
                        .addComponent(this.leftJLabel, -1, 205, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.okButton, -2, 120, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.reportButton, -2, 120, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.exitButton, -2, 120, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.rightJLabel, -1, 205, 32767)
                        .addGap(0, 0, 0)));
        functionPanelLayout.setVerticalGroup(functionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(functionPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(functionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(this.rightJLabel, -2, 120, -2)
                                .addComponent(this.leftJLabel, -2, 120, -2)
                                .addComponent(this.exitButton, -2, 120, -2)
                                .addComponent(this.okButton, -2, 120, -2)
                                .addComponent(this.reportButton, -2, 120, -2))
                        .addContainerGap()));

        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        // The main panel stacks the button row at 200 tall, the item area that stretches, and the
        // function panel at its preferred height.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.functionPanel, -1, -1, 32767)
                .addComponent(this.numberPanel, -1, 800, 32767)
                .addComponent(this.itemPanel, -1, -1, 32767));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(this.numberPanel, -2, 200, -2)
                        .addGap(2, 2, 2)
                        .addComponent(this.itemPanel, -1, -1, 32767)
                        .addGap(2, 2, 2)
                        .addComponent(this.functionPanel, -2, -1, -2)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(this.mainPanel, -1, -1, 32767)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(this.mainPanel, -1, -1, 32767)));

        // Sizes the window to its preferred layout. The constructor then centres it on screen.
        pack();
    }

    /**
     * Each f button passes its 1-based slot on the current page.
     */
    private void f4ButtonActionPerformed(ActionEvent evt) {
        doPickDoc(4);
    }

    private void f3ButtonActionPerformed(ActionEvent evt) {
        doPickDoc(3);
    }

    private void f2ButtonActionPerformed(ActionEvent evt) {
        doPickDoc(2);
    }

    private void f1ButtonActionPerformed(ActionEvent evt) {
        doPickDoc(1);
    }

    /**
     * The actions set on these buttons in the constructor do the work, so these generated handlers
     * stay empty.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void previousButtonActionPerformed(ActionEvent evt) {
    }

    private void nextButtonActionPerformed(ActionEvent evt) {
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void reportButtonActionPerformed(ActionEvent evt) {
    }
}
