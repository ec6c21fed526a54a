/*
 * Swing dialog for a point-of-sale screen that lists document headers whose STORE_ID2 is the POS
 * store and whose STATUS_FLG is 'E'. The user picks one, sets how much of each open line is
 * received, and posts the result to the server. At construction, loadingDocument fills
 * invtrnimasList, and displayCurrentPage shows four headers per page on f1Button to f4Button; the
 * previous and next buttons move between pages. Pressing a slot stores the header's 1-based list
 * position in index, loads its open lines into displayItems, and calTotal sums them. A table click
 * can change a row's received quantity, and OK confirms, pushes one log entity per positive row,
 * and reloads the list.
 */
package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.beans.DisplayItem;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtrniline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.TmpPosInvtrntPoolLog;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Implements EpbApplication so the framework can pass home variables and parameters in and take
 * the dialog as its view. getOutputs returns no result; the picked position is exposed only
 * through getIndex.
 */
public class PosPickDocDialog extends PosDialog implements EpbApplication{

    @Override
    public String getAppCode() {
        // Used as the home app code in preInit, and from there in every message lookup that reads
        // the app code from applicationHomeVariable.
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the dialog's own final ApplicationHomeVariable as target, so message lookups
        // made after this call read whatever that instance then holds.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the component handed to the framework.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Returns the 1-based position in invtrnimasList of the last picked document. It is -1 before
     * any pick, after each page redraw or reload, and after doExit.
     */
    public int getIndex(){
        return index;
    }
    
    /**
     * Called from postInit once initComponents has created the buttons. The four slot buttons and
     * the exit button go to the matching PosDialog trigger helpers. The key listener for every
     * focusable component is added last, so it covers all components that exist by then.
     */
    private void setupTriggers(){
        super.setupTriggersFor1(f1Button);       
        super.setupTriggersFor2(f2Button);
        super.setupTriggersFor3(f3Button);
        super.setupTriggersFor4(f4Button);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    private static final Log LOG = LogFactory.getLog(PosPickDocDialog.class);
    /**
     * Holds the headers from loadingDocument as Object, because pullEntities returns List<Object>;
     * each element is cast to Invtrnimas. The query fixes the order to newest date first, then
     * document id, and the paging arithmetic and index both depend on that order staying stable
     * between loads.
     */
    private final List<Object> invtrnimasList = new ArrayList<Object>();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static final String SPLIT_REGEX = ",";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String SPACE = " ";
    /**
     * editItem compares this with index, not with a table row. It equals index once a click has
     * been recorded for the current pick, and it is reset to -1 on each pick, reload, popup click
     * or empty selection.
     */
    private int _currentSelectedRow = -1;
    /**
     * 1-based position of the picked header, so list element index - 1 is the header itself. -1
     * means nothing is picked, and doAccept then returns at once.
     */
    private int index = -1;
    /**
     * 1-based page number: page p shows list elements (p - 1) * 4 through (p - 1) * 4 + 3.
     */
    private int currentPageIndex = 1;
    /**
     * Stays at least 1 even when nothing loads, so an empty list still counts as one page, with
     * both arrow buttons disabled.
     */
    private int maxPageIndex = 1;
    /**
     * Documents per page, equal to the number of slot buttons. doPickDoc and restorePageButton use
     * the literal 4, so they have to change along with this value.
     */
    private static final int PAGE_COUNT = 4;
    private final Action okAction;
    private final Action exitAction;

    private final Action previousAction;
    private final Action nextAction;

    private final AbstractTableModel itemTableModel;
    private final ListSelectionModel itemSelectionModel;
    private final List<DisplayItem> displayItems = new ArrayList<DisplayItem>();
    /**
     * These indexes must agree with the branches of getDisplayItemTableValueAt, the column count
     * of 7 in the table model, and the literals 3, 4 and 5 that QtyTableCellRenderer uses for the
     * quantity columns.
     */
    private static final int COLUMN_LINE_NO = 0;
    private static final int COLUMN_STK_ID = 1;
    private static final int COLUMN_NAME = 2;
    private static final int COLUMN_UOM_QTY = 3;
    private static final int COLUMN_RECEIVE_QTY = 4;
    private static final int COLUMN_BALANCE_QTY = 5;
    private static final int COLUMN_UOM = 6;
    
    /**
     * Default English texts. Each one is passed, together with a lookup key of the same name,
     * whenever the dialog asks EpbCommonQueryUtility for a message.
     */
    public static final String MSG_ID_1 = "It is empty, please try again";
    public static final String MSG_ID_4 = "Done";
    public static final String MSG_ID_5 = "processing......";
    public static final String MSG_ID_6 = "OK";
    public static final String MSG_ID_7 = "Exit";
    public static final String MSG_ID_10 = "NO";
    public static final String MSG_ID_11 = "Stk ID";
    public static final String MSG_ID_12 = "Name";

    public static final String MSG_ID_13 = "Uom Qty";
    public static final String MSG_ID_14 = "Receive Qty";
    public static final String MSG_ID_15 = "Balance Qty";
    public static final String MSG_ID_16 = "Uom";
    public static final String MSG_ID_17 = "Total Qty";
    public static final String MSG_ID_18 = "Count";

    public static final String MSG_ID_19 = "No items to receive";

    /**
     * Scales the default label and button font sizes when measuring column widths and the scroll
     * bar width; a 12-point font would be measured at 21.6 points.
     */
    private static float FONT_MULTIPLIER = 1.8f;
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * The order of calls matters. preInit fills the home variables that every message lookup
     * reads, and initComponents creates the widgets. loadingDocument fills the list before the
     * table model exists. postInit runs last because displayCurrentPage fires events on
     * itemTableModel, which is only assigned further down.
     */
    public PosPickDocDialog() {
        super("Pick Inventory Issue");
        preInit();
        initComponents();
        setLocationRelativeTo(null);
        loadingDocument();

        // The model reads displayItems live, so any code that changes that list must fire a change
        // event afterwards. AbstractTableModel leaves every cell non-editable, so quantities
        // change only through editItem.
        itemTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return displayItems.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDisplayItemTableValueAt(rowIndex, columnIndex);
            }
        };

        itemSelectionModel = new DefaultListSelectionModel();
        // With single selection, getMinSelectionIndex in editItem is always the one selected row.
        itemSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        MouseAdapter recordMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A popup trigger or a zero click count drops the remembered click. Any other
                // click, single or double, goes to editItem, which uses the current selection to
                // decide whether to open the quantity dialog.
                if (e == null || e.isPopupTrigger() || e.getClickCount() == 0) {
                    _currentSelectedRow = -1;
                } else {
                    editItem();
                }
            }
        };
        itemTable.addMouseListener(recordMouseListener);

        // Button texts come from the message table under this class's simple name. The same text
        // serves as the action's name, tooltip and long description.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_6", OK, null);
        okAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doAccept();
            }
        };
        okAction.putValue(Action.NAME, epMsg.getMsg());
        okAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        okAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        okAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/ok-80x80.png")));

        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_7", "Exit", null);
        exitAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        exitAction.putValue(Action.NAME, epMsg.getMsg());
        exitAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        exitAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        exitAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));

        // The arrow buttons carry only an icon. changePage clamps the page, so repeated presses at
        // either end have no effect.
        previousAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changePage(false);
            }
        };
        previousAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));

        nextAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changePage(true);
            }
        };
        nextAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));

        // setAction replaces the text, tooltip and icon that initComponents gave these buttons
        // with the values from each action.
        okButton.setAction(okAction);
        exitButton.setAction(exitAction);
        previousButton.setAction(previousAction);
        nextButton.setAction(nextAction);

       
        postInit();     
    }

    /**
     * Home organisation and location come from the POS settings; charset and user come from the
     * shared objects. This must run before any message lookup, because those lookups read the
     * charset and app code from here.
     */
    private void preInit() {       
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
        
    }

    /**
     * customizeUI and setupListeners have empty bodies. The work done here is the triggers, the
     * framework UI properties, the table setup and drawing the first page of documents.
     */
    private void postInit(){
        customizeUI();
        setupTriggers();
        setupListeners();

        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        buildItemTable();

        displayCurrentPage();

    }
    
    private void customizeUI() {
    }

    private void setupListeners() {
    }

    /**
     * Installs the model and the single-selection model, then pins every column except the name.
     * Each is pinned to the width of sample text measured in a font enlarged by FONT_MULTIPLIER.
     * Min, max and preferred width are set to the same value, so under AUTO_RESIZE_ALL_COLUMNS the
     * name column takes all remaining width. Headers come from message lookups.
     */
    private void buildItemTable() {
        itemTable.setModel(itemTableModel);
        itemTable.setSelectionModel(itemSelectionModel);
        itemTable.setDefaultRenderer(Object.class, new QtyTableCellRenderer());

        // column widths are measured from sample text in the enlarged font
        JLabel label = new JLabel("999");
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
        // The font is enlarged before the first measurement, and the later setText calls keep it,
        // so every width below is measured at the enlarged size.
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_LINE_NO).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_LINE_NO).setHeaderValue(epMsg.getMsg());

        // The stock id column is sized by this numeric sample and, like the other pinned columns,
        // cannot grow beyond it.
        label.setText("99,999,999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_STK_ID).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_STK_ID).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_STK_ID).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_STK_ID).setHeaderValue(epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
        itemTable.getColumnModel().getColumn(COLUMN_NAME).setHeaderValue(epMsg.getMsg());

        // The three quantity columns and the unit column share the same six-character sample, so
        // they end up the same width.
        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_RECEIVE_QTY).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_RECEIVE_QTY).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_RECEIVE_QTY).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_RECEIVE_QTY).setHeaderValue(epMsg.getMsg());

        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_BALANCE_QTY).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_BALANCE_QTY).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_BALANCE_QTY).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_BALANCE_QTY).setHeaderValue(epMsg.getMsg());

        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_UOM_QTY).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM_QTY).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM_QTY).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM_QTY).setHeaderValue(epMsg.getMsg());

        label.setText("999.99");
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
        width = label.getPreferredSize().width;
        itemTable.getColumnModel().getColumn(COLUMN_UOM).setMaxWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM).setMinWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM).setPreferredWidth(width);
        itemTable.getColumnModel().getColumn(COLUMN_UOM).setHeaderValue(epMsg.getMsg());

        // Must run after the widths above are set. It also needs the table to already sit inside
        // itemScrollPane's viewport.
        customizeTable(itemTable);
    }

    /**
     * Applies table appearance, then makes the table, its viewport and the scroll pane
     * transparent. As a result, only selected cells and the receive column paint a background.
     */
    private void customizeTable(JTable table) {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(EpbPosCommonUtility.getDefaultRowHeight());
        table.setAutoCreateRowSorter(false);
        // If the model ever reports a structure change, the columns set up in buildItemTable are
        // kept instead of being rebuilt with default widths and headers.
        table.setAutoCreateColumnsFromModel(false);
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());
        table.getTableHeader().setResizingAllowed(true);
        table.getTableHeader().setReorderingAllowed(false);

        // A table's parent is the viewport and the viewport's parent is the scroll pane. This cast
        // therefore holds only while the table sits directly in a JScrollPane.
        JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);

        // widen the vertical scroll bar to match an enlarged button
        JButton button = new JButton();
        // Only the width counts for a vertical scroll bar; the 0 height is left to the scroll
        // pane's layout.
        button.setFont(button.getFont().deriveFont(button.getFont().getSize() * FONT_MULTIPLIER));
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(button.getPreferredSize().width, 0));
    }

    /**
     * Moves one page forward or back, clamped to the range 1 to maxPageIndex. Example: with 9
     * documents maxPageIndex is 3, and next on page 3 leaves the page at 3. The finally block then
     * sees no change and skips the redraw, which would otherwise clear the picked document and its
     * lines.
     */
    private void changePage(boolean next) {
        int tempCurrentPageIndex = currentPageIndex;
        try {
            if (next) {
                if (currentPageIndex < maxPageIndex) {
                    currentPageIndex += 1;
                } else {
                    currentPageIndex = maxPageIndex;
                }
            } else {
                if (currentPageIndex <= 1) {
                    currentPageIndex = 1;
                } else {
                    currentPageIndex -= 1;
                }
            }
        } finally {
            if (tempCurrentPageIndex != currentPageIndex) {
                displayCurrentPage();
            }
        }
    }

    /**
     * Clears the pick and the lines, resets all four slot buttons, then links each document on the
     * current page to a button by its position within the page. Example: page 2 of 6 documents
     * spans elements 4 to 7. Elements 4 and 5 go to f1 and f2, because 4 % 4 is 0 and 5 % 4 is 1,
     * while f3 and f4 stay blank and disabled.
     */
    private void displayCurrentPage() {
        try {
            // Any earlier pick stops being valid once the page is redrawn, so OK does nothing
            // until a slot is pressed again.
            index = -1;
            displayItems.clear();
            itemTableModel.fireTableDataChanged();

            restorePageButton();

            int size = invtrnimasList.size();
            int pageIndex = currentPageIndex;
            int startIndex = (pageIndex - 1) * PAGE_COUNT + 0;
            int endIndex = (pageIndex - 1) * PAGE_COUNT + PAGE_COUNT - 1;
            // This loop variable shadows the index field, which stays at -1 throughout the loop.
            for (int index = startIndex; index <= endIndex; index++) {
                if (index <= size - 1) {
                    Invtrnimas Invtrnimas = (Invtrnimas) invtrnimasList.get(index);
                    link(Invtrnimas, (index % PAGE_COUNT == 0) ? f1Button
                            : (index % PAGE_COUNT == 1) ? f2Button
                            : (index % PAGE_COUNT == 2) ? f3Button : f4Button);
                }
            }

        } catch (Throwable e) {                  
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);

        } finally {
            // Runs even if linking failed. Example with maxPageIndex 3: page 1 enables only next,
            // page 2 enables both, and page 3 enables only previous. A single page disables both.
            if (this.currentPageIndex < this.maxPageIndex) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
            if (this.currentPageIndex > 1) {
                previousButton.setEnabled(true);
            } else {
                previousButton.setEnabled(false);
            }
           
        }
    }

    /**
     * Turns a slot button into a summary of one header as centered HTML lines with the goto icon.
     * The lines are the id, the formatted document date, the name of store STORE_ID1, and the
     * outstanding total and open line count from loadingDocument's query. A failure here is logged
     * and shown without being rethrown, so displayCurrentPage moves on to the next document.
     */
    private void link(Invtrnimas invtrnimas, JButton button) {
        try {
            EpMsg epMsg17 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_17", "Total Qty", null);
            EpMsg epMsg18 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_18", "Count", null);

            // Re-enables a button that restorePageButton disabled, so only slots that were given a
            // document can be pressed.
            button.setEnabled(true);
            Icon icon = new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/goto_40x40.png"));

            button.setText("<html>"
                    + "<center>" + invtrnimas.getDocId() + " <center>"
                    + "<center>" + Formatting.getDateFormatInstance().format(invtrnimas.getDocDate()) + "</center>"
                    + "<center>" + EpbPosCommonUtility.getStoreName(invtrnimas.getStoreId1()) + "</center>"
                    + "<center>" + epMsg17.getMsg() +":" + invtrnimas.getTotalQty() + "</center>"
                    + "<center>" + epMsg18.getMsg() +":" + invtrnimas.getTotalVolumn() + "</center>" + "</html>");

            button.setToolTipText("<html><center>" + invtrnimas.getDocId() + "</center></html>");
            button.setIcon(icon);
            button.setIconTextGap(4);
        } catch (Throwable e) {
                        
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Loads the lines of the picked header into displayItems, in line-number order. Only lines
     * whose stock quantity exceeds the quantity already transferred are kept. Each row starts with
     * its whole outstanding amount to be received and a zero balance. Example: stock 10 with 3
     * transferred gives uom and receive quantity 7, post quantity 3 and balance 0. The caller
     * fires the table change.
     */
    private void buildItemTable(int index) {
        _currentSelectedRow = -1;
        displayItems.clear();       
        // index is 1-based, hence the - 1 when reading the list.
        BigDecimal masRecKey = ((Invtrnimas) invtrnimasList.get(index - 1)).getRecKey();
        List<Object> list = EPBRemoteFunctionCall.pullEntities("SELECT MAS_REC_KEY, REC_KEY, LINE_NO, STK_ID, (CASE WHEN MODEL IS NULL OR MODEL = '' THEN NAME ELSE MODEL END) AS NAME, UOM_QTY, UOM, STK_QTY, INVTRNT_QTY FROM INVTRNILINE WHERE MAS_REC_KEY = ? AND STK_QTY - NVL(INVTRNT_QTY, 0) > 0 ORDER BY LINE_NO ASC", new Object[] { masRecKey }, Invtrniline.class);
        if (list != null && !list.isEmpty()) {
            for (Object obj : list) {
                DisplayItem item = new DisplayItem();
                item.setLineNo(((Invtrniline) obj).getLineNo());
                item.setStkId(((Invtrniline) obj).getStkId());
                item.setName(((Invtrniline) obj).getName());
                // A null transferred quantity counts as zero, matching the NVL in the query, so an
                // untouched line contributes its full stock quantity.
                BigDecimal recQty = ((Invtrniline) obj).getStkQty().subtract(((Invtrniline) obj).getInvtrntQty() == null ? ZERO : ((Invtrniline) obj).getInvtrntQty());
                item.setUomQty(recQty);
                item.setReceiveQty(recQty);
                item.setPostQty(((Invtrniline) obj).getInvtrntQty() == null ? ZERO : ((Invtrniline) obj).getInvtrntQty());
                item.setBalanceQty(ZERO);
                item.setUom(((Invtrniline) obj).getUom());
                item.setMasRecKey(((Invtrniline) obj).getMasRecKey());
                item.setRecKey(((Invtrniline) obj).getRecKey());
                displayItems.add(item);
            }
        }
        calTotal();
        
    }
    /**
     * Each slot button passes its 1-based position on the page, not its position in the whole
     * list.
     */
    private void f1ButtonActionPerformed(ActionEvent evt) {
doPickDoc(1);
    }
    
    private void f2ButtonActionPerformed(ActionEvent evt) {
doPickDoc(2);
    }
    
    private void f3ButtonActionPerformed(ActionEvent evt) {
doPickDoc(3);
    }
    
    private void f4ButtonActionPerformed(ActionEvent evt) {
doPickDoc(4);
    }
    
/**
 * Picks the header behind slot index (1 to 4) on the current page. The absolute position is
 * (currentPageIndex - 1) * 4 + index; slot 3 on page 2 is position 7, which is list element 6. The
 * chosen button turns blue, the other three go back to light grey, and then the lines load. The
 * finally block fires a data change even on an early return.
 */
private void doPickDoc(int index){
        try {
            // Compares the slot number with the size of the whole list. With fewer documents than
            // the slot number, it shows the empty message and leaves any earlier pick unchanged.
            if (index > invtrnimasList.size()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_1", "It is empty, please try again", null);
                displayMessage(false, epMsg.getMsg());
                return;
            }
            // Clears any message left over from an earlier pick or posting.
            displayMessage(false, "");

            this.index = (currentPageIndex - 1) * 4 + index;

            for (int i = 0; i < 4; i++) {
                JButton button = (i == 0) ? f1Button : (i == 1) ? f2Button : (i == 2) ? f3Button : f4Button;
                if (i == index - 1) {
                    button.setBackground(Color.blue);
                } else {
                    Color c = getColor("240,240,240");
                    button.setBackground(c);
                }
            }

            buildItemTable(this.index);
        } finally {
            itemTableModel.fireTableDataChanged();
        }
}
    
    /**
     * Reloads every header for this store with STATUS_FLG 'E', newest date first, and resets
     * paging and selection. The subqueries add the outstanding total and the count of open lines
     * shown on the slot buttons. Example: 9 headers give maxPageIndex 3, since 9 / 4 is 2 and the
     * remainder of 1 adds a page. 8 headers give 2, and none leave it at 1.
     */
    private void loadingDocument(){
    invtrnimasList.clear();
         maxPageIndex = 1;
            currentPageIndex = 1;
            index = -1;
            _currentSelectedRow = -1;
        List<Object> list = EPBRemoteFunctionCall.pullEntities("SELECT ORG_ID, LOC_ID, REC_KEY, DOC_ID, DOC_DATE, STORE_ID1, (SELECT SUM(STK_QTY) - SUM(INVTRNT_QTY) FROM INVTRNILINE WHERE MAS_REC_KEY = INVTRNIMAS.REC_KEY) AS TOTAL_QTY, (SELECT COUNT(1) FROM INVTRNILINE WHERE MAS_REC_KEY = INVTRNIMAS.REC_KEY AND STK_QTY > INVTRNT_QTY) AS TOTAL_VOLUMN  FROM INVTRNIMAS  WHERE STORE_ID2 = ? AND STATUS_FLG = 'E' ORDER BY DOC_DATE DESC, DOC_ID ASC", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.storeId}, Invtrnimas.class);

        if (list != null && !list.isEmpty()) {
            invtrnimasList.addAll(list);
            int size = invtrnimasList.size();
            maxPageIndex = size % PAGE_COUNT > 0 ? size / PAGE_COUNT + 1 : size / PAGE_COUNT;
            
        } 
    }
    
     /**
      * Handles a table click. The first click after a pick only copies index into
      * _currentSelectedRow. A later click, while the two still match and a row is selected, opens
      * the quantity dialog for that row, with the outstanding quantity as the maximum. Totals are
      * recomputed in the finally block on every path.
      */
     private void editItem() {
        try {
            if (!itemSelectionModel.isSelectionEmpty()) {
                int min = itemSelectionModel.getMinSelectionIndex();
                if (_currentSelectedRow != index) {
                    _currentSelectedRow = index;
                } else {
                    // Both values are -1 only when nothing has been picked, and then there are no
                    // rows to edit.
                    if (_currentSelectedRow == -1) {
                        return;
                    }
                    DisplayItem item = (DisplayItem) displayItems.get(min);
                    PosChangeQtyDialog changeQtyDialog = new PosChangeQtyDialog("C", item.getStkId());
                    changeQtyDialog.setMaxNumber(item.getUomQty());
                    // The dialog is opened for one row, so the option to apply the value to all
                    // rows stays off.
                    changeQtyDialog.applyAllCheckBox.setEnabled(false);
                    changeQtyDialog.setVisible(true);
                    // The result is read from the dialog's success and qty fields after setVisible
                    // returns.
                    if (changeQtyDialog.success) {
                        BigDecimal itemQty = changeQtyDialog.qty;
                        // Only values from 0 up to and including the outstanding quantity
                        // are taken. Any other value leaves the row as it was.
                        if (itemQty != null && itemQty.compareTo(ZERO) >= 0 && itemQty.compareTo(item.getUomQty()) <= 0) {
                            // Example: outstanding 7 with an entry of 5 gives receive 5 and
                            // balance 2. An entry of 8 or a negative value is ignored.
                            item.setReceiveQty(itemQty);
                            item.setBalanceQty(item.getUomQty().subtract(item.getReceiveQty()));
                            // Only this row is repainted; calTotal in the finally block updates
                            // the footer labels.
                            itemTableModel.fireTableRowsUpdated(min, min);
                        }
                    }
                }
            } else {
                _currentSelectedRow = -1;
            }
        } finally {
            calTotal();
        }
    }
    
     /**
      * Red is used for the server's business message after posting, and black for status text and
      * prompts.
      */
     private void displayMessage(boolean isRed, String text) {
        if (isRed) {
            displayMessageJLabel.setForeground(Color.red);
        } else {
            displayMessageJLabel.setForeground(Color.BLACK);
        }
        displayMessageJLabel.setText(text);
    }
     
     /**
      * Sums the uom and receive quantities over displayItems and shows the balance as their
      * difference, not as a sum of the balance column. The two agree because each row keeps
      * balance equal to uom minus receive. Example: rows 7/5 and 4/4 give totals 11 and 9 and a
      * balance of 2. With no rows, all six footer labels are blanked, captions included.
      */
     private void calTotal() {
        if (displayItems == null || displayItems.isEmpty()) {
            totalUomQtyJLabel.setText("");
            totalUomQtyValueJLabel.setText("");

            totalReceiveQtyJLabel.setText("");
            totalReceiveQtyValueJLabel.setText("");

            totalBalanceQtyJLabel.setText("");
            totalBalanceQtyValueJLabel.setText("");

        } else {
            BigDecimal totalUomQty = BigDecimal.ZERO;
            BigDecimal totalReceiveQty = BigDecimal.ZERO;
            for (final DisplayItem item : displayItems) {
                totalUomQty = totalUomQty.add(item.getUomQty());
                totalReceiveQty = totalReceiveQty.add(item.getReceiveQty());
            }
            // Captions are looked up again on each call, so they follow the message table rather
            // than the constants.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
            totalUomQtyJLabel.setText(epMsg.getMsg() + ":");
            totalUomQtyValueJLabel.setForeground(Color.red);
            totalUomQtyValueJLabel.setText(Formatting.getDecimalFormatInstance().format(totalUomQty));

            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
            totalReceiveQtyJLabel.setText(epMsg.getMsg() + ":");
            totalReceiveQtyValueJLabel.setForeground(Color.red);
            totalReceiveQtyValueJLabel.setText(Formatting.getDecimalFormatInstance().format(totalReceiveQty));

            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
            totalBalanceQtyJLabel.setText(epMsg.getMsg() + ":");
            totalBalanceQtyValueJLabel.setForeground(Color.red);
            totalBalanceQtyValueJLabel.setText(Formatting.getDecimalFormatInstance().format(totalUomQty.subtract(totalReceiveQty)));
        }
    }
     
     private void okButtonActionPerformed(ActionEvent evt) {
    }
     
     /**
      * Posts the picked document. On success it reloads the list, which returns to page 1 and
      * clears the pick, so the next posting needs a new selection. The done message is set after
      * displayCurrentPage, because restorePageButton clears the message label.
      */
     private void doAccept(){
boolean success = false;
        // Stops when nothing is picked (-1) or when the position lies beyond the current list.
        if (this.index < 0 || this.index > invtrnimasList.size()) {
            return;
        }
        Invtrnimas invtrnimas = (Invtrnimas) invtrnimasList.get(this.index - 1);
        success = doAccept(invtrnimas);
        if (success) {
           
            loadingDocument();           
            displayCurrentPage();
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            displayMessage(false, epMsg.getMsg());
        }      
     }
     
     /**
      * Shows a processing message and asks for confirmation through PosConfirmDialog; on cancel it
      * returns false. It then builds one TmpPosInvtrntPoolLog for each row with a positive receive
      * quantity and pushes them all in one call under the XPOSSHOPTRNT function code. Any
      * responsive, positive reply counts as success; only an OK business code also shows the
      * server message and may print a report.
      */
     private boolean doAccept(Invtrnimas invtrnimas){
EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
        displayMessage(false, epMsg.getMsg());
        PosConfirmDialog pcd = new PosConfirmDialog(5);
        pcd.setVisible(true);
        if (!pcd.success) {
            return false;
        }
        // The employee id from the confirmation is written into every log entity.
        String confirmedStaffId = pcd.getEmpId();
        BigDecimal mainRecKey = null;
        List<Object> entityList = new ArrayList<Object>();
        for (DisplayItem displayItem : displayItems) {
            BigInteger masRecKey = displayItem.getMasRecKey();
            BigDecimal recKey = displayItem.getRecKey();
            BigDecimal qty = displayItem.getReceiveQty();
            // Rows edited down to zero are not sent. If every row is zero, the no-items message is
            // shown and nothing is pushed.
            if (qty.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // The line key of the first posted row is kept and copied into every entity's
            // reference field, which ties the batch together. Example: lines keyed 101, 102 and
            // 103 with quantities 0, 2 and 5 give two entities, both referencing 102.
            mainRecKey = (mainRecKey == null) ? recKey : mainRecKey;
            TmpPosInvtrntPoolLog tmpPosInvtrntPoolLog = new TmpPosInvtrntPoolLog();
            tmpPosInvtrntPoolLog.setRecKeyRef(mainRecKey.toBigInteger());
            tmpPosInvtrntPoolLog.setSiteNum(new Integer(EpbSharedObjects.getSiteNum()));
            tmpPosInvtrntPoolLog.setMasRecKey(masRecKey);
            tmpPosInvtrntPoolLog.setRecKey(recKey);
            tmpPosInvtrntPoolLog.setStkQty(qty);
            tmpPosInvtrntPoolLog.setCreateUserId(applicationHomeVariable.getHomeUserId());
            tmpPosInvtrntPoolLog.setEmpId(confirmedStaffId);
            tmpPosInvtrntPoolLog.setGenDocDate(BusinessUtility.today());
            entityList.add(tmpPosInvtrntPoolLog);
        }
        if (entityList.isEmpty()) {
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPickDocDialog.class.getSimpleName(), "MSG_ID_19", MSG_ID_19, null);
            displayMessage(false, epMsg.getMsg());
            return false;
        }
        // Organisation, location and user come from the home variables set in preInit or
        // overwritten by the framework.
        Properties feedbackProperties = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), "XPOSSHOPTRNT", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entityList);
        entityList.clear();
        // Both checks must hold. Otherwise false is returned and the list is not reloaded, so the
        // same quantities remain on screen for another attempt.
        if (EPBRemoteFunctionCall.isResponsive(feedbackProperties) && EPBRemoteFunctionCall.isPositiveResponse(feedbackProperties)) {
            String businessResponseCode = feedbackProperties.getProperty("businessResponseCode");
            if (OK.equals(businessResponseCode)) {
                String businessResponseMessage = feedbackProperties.getProperty("businessResponseMessage");
                if (businessResponseMessage != null && businessResponseMessage.length() != 0) {
                    displayMessage(true, businessResponseMessage);
                }
                // A report prints only when the setting flag is 'Y' and a report file is
                // configured. The business response message is passed as the report's record key,
                // so the text just shown in red also serves as that key.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptInvtrntCont)
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptInvtrntFile != null
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptInvtrntFile.length() != 0) {
                    String recKey = businessResponseMessage;
                    LOG.debug("report rec key:" + recKey);
                    EpbPosCommonUtility.printOnlineIReport("XPOS", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptInvtrntFile, recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
                }
            }
            // Returned for any positive response, even when the business code is not OK, so
            // doAccept still reloads the list and shows the done message.
            return true;
        } else {
            return false;
        }
     }
     
private void previousButtonActionPerformed(ActionEvent evt) {

    }
     
     private void nextButtonActionPerformed(ActionEvent evt) {

    }

     private void exitButtonActionPerformed(ActionEvent evt) {

    }
     
     
 
    
 @Override
    public void doExit() {
        // Clearing index before dispose means getIndex reports no pick once the dialog has been
        // closed this way.
        index = -1;
        this.dispose();
    }

/**
 * Blanks all four slot buttons, disables them, gives them the light grey background and clears the
 * message label. link later re-enables the slots that receive a document. Failures are logged and
 * shown instead of being rethrown.
 */
private void restorePageButton() {
        try {
            displayMessage(false, ""); 
            Color c = getColor("240,240,240"); 
            for (int i = 0; i < 4; i++) {
                JButton button = (i == 0) ? f1Button : (i == 1) ? f2Button : (i == 2) ? f3Button : f4Button;
                button.setText("");
                button.setIcon(null);
                button.setToolTipText(null);
                button.setEnabled(false);
                button.setBackground(c);
            }
        } catch (Throwable e) {
                        
           Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Parses an "r,g,b" string such as "240,240,240" into a Color. Returns null for null or empty
     * input, for a part count other than three, or for any part that is not an integer after
     * trimming. The -1 split limit keeps trailing empty parts, so "240,240," yields three parts
     * with an empty last one and fails at parsing.
     */
    private Color getColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        String[] s = color.split(SPLIT_REGEX, -1);
        if (s.length != 3) {
            return null;
        }
        int[] i = new int[3];
        for (int j = 0; j < 3; j++) {
            try {
                i[j] = Integer.parseInt(s[j].trim());
            } catch (Throwable e) {
                return null;
            }
        }
        Color c = new Color(i[0], i[1], i[2]);
        return c;
    }

     /**
      * Maps one cell to a DisplayItem field using the COLUMN_ constants; an unknown column returns
      * the item itself. rowIndex has to be below displayItems.size(), which getRowCount ensures
      * for any cell the table asks for.
      */
     private Object getDisplayItemTableValueAt(int rowIndex, int columnIndex) {
        DisplayItem dispalyItem = (DisplayItem) displayItems.get(rowIndex);
        if (dispalyItem == null) {
            return null;
        }
        if (COLUMN_LINE_NO == columnIndex) {
            return dispalyItem.getLineNo();
        } else if (COLUMN_STK_ID == columnIndex) {
            return dispalyItem.getStkId();
        } else if (COLUMN_NAME == columnIndex) {
            return dispalyItem.getName();
        } else if (COLUMN_UOM_QTY == columnIndex) {
            return dispalyItem.getUomQty();
        } else if (COLUMN_RECEIVE_QTY == columnIndex) {
            return dispalyItem.getReceiveQty();
        } else if (COLUMN_BALANCE_QTY == columnIndex) {
            return dispalyItem.getBalanceQty();
        } else if (COLUMN_UOM == columnIndex) {
            return dispalyItem.getUom();
        }
        return dispalyItem;
    }
    
     /**
      * Renderer shared by every cell. Cells are transparent unless selected, so the see-through
      * table shows behind them, and line numbers are grey. The receive quantity column is always
      * white with black text, setting apart the one value the user can change.
      */
     private class QtyTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border = new javax.swing.border.EmptyBorder(2, 2, 2, 2);

        public QtyTableCellRenderer() {
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // hasFocus is passed as false so the focused cell gets no focus colours. The empty
            // border set further down replaces whatever border the superclass chose, giving each
            // cell 2 pixels of padding.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            // Opacity has to be reset on each call because one renderer instance paints every
            // cell, and the receive column branch below sets it to true.
            setOpaque(isSelected);

            if (!isSelected) {
                setForeground((COLUMN_LINE_NO == column) ? Color.GRAY : Color.BLACK);
            }
            // Columns 3, 4 and 5 are the uom, receive and balance quantities, which are
            // right-aligned; all other columns are left-aligned.
            setHorizontalAlignment(
                    (3 == column || 4 == column || 5 == column) ? TRAILING : LEADING);

            if (3 == column || 4 == column || 5 == column && value != null) {
                setText(Formatting.getDecimalFormatInstance().format(value));
            }

            // Applied after the selection colours, so this column stays white with black text even
            // when its row is selected.
            if (COLUMN_RECEIVE_QTY == column) {
                setOpaque(true);
                setBackground(Color.WHITE);
                setForeground(Color.BLACK);
            }
            setBorder(border);
            return this;
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        numberPanel = new JPanel();
        previousButton = new JButton();
        itemJPanel = new JPanel();
        f1Button = new JButton();
        f2Button = new JButton();
        f3Button = new JButton();
        f4Button = new JButton();
        nextButton = new JButton();
        itemPanel = new JPanel();
        itemScrollPane = new JScrollPane();
        itemTable = new JTable();
        totalUomQtyValueJLabel = new JLabel();
        totalUomQtyJLabel = new JLabel();
        displayMessageJLabel = new JLabel();
        totalReceiveQtyValueJLabel = new JLabel();
        totalReceiveQtyJLabel = new JLabel();
        totalBalanceQtyJLabel = new JLabel();
        totalBalanceQtyValueJLabel = new JLabel();
        functionPanel = new JPanel();
        leftJLabel = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        rightJLabel = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Pick And Action");

        mainPanel.setPreferredSize(new Dimension(800, 650));

        numberPanel.setPreferredSize(new Dimension(500, 500));

        previousButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        previousButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png"))); // NOI18N
        previousButton.setToolTipText("Cancel and Exit");
        previousButton.setFocusable(false);
        previousButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousButton.setMaximumSize(new Dimension(23, 23));
        previousButton.setMinimumSize(new Dimension(23, 23));
        previousButton.setName("nextButton"); // NOI18N
        previousButton.setOpaque(false);
        previousButton.setPreferredSize(new Dimension(23, 23));
        previousButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        itemJPanel.setPreferredSize(new Dimension(600, 57));
        // One row of four equal cells holds the slot buttons, matching PAGE_COUNT.
        itemJPanel.setLayout(new GridLayout(1, 4));

        f1Button.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        f1Button.setText("(1)");
        f1Button.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        f1Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f1Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Slot buttons call their handlers directly and have no Action, so link and
        // restorePageButton alone manage their text, icon, tooltip and enabled state.
        f1Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f1ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f1Button);

        f2Button.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        f2Button.setText("(2)");
        f2Button.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        f2Button.setFocusable(false);
        f2Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f2Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        f2Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f2ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f2Button);

        f3Button.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        f3Button.setText("(3)");
        f3Button.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        f3Button.setFocusable(false);
        f3Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f3Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        f3Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f3ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f3Button);

        f4Button.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        f4Button.setText("(4)");
        f4Button.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        f4Button.setFocusable(false);
        f4Button.setHorizontalTextPosition(SwingConstants.CENTER);
        f4Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        f4Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                f4ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f4Button);

        nextButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        nextButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png"))); // NOI18N
        nextButton.setToolTipText("Cancel and Exit");
        nextButton.setFocusable(false);
        nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextButton.setMaximumSize(new Dimension(23, 23));
        nextButton.setMinimumSize(new Dimension(23, 23));
        nextButton.setName("nextButton"); // NOI18N
        nextButton.setOpaque(false);
        nextButton.setPreferredSize(new Dimension(23, 23));
        nextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        // Previous and next are 50 pixels wide on either side of the slot panel, which takes the
        // rest of the width; all three are 180 pixels high.
        GroupLayout numberPanelLayout = new GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(previousButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(itemJPanel, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(previousButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemJPanel, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        itemPanel.setOpaque(false);

        itemScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        itemScrollPane.setOpaque(false);

        itemTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        itemScrollPane.setViewportView(itemTable);

        totalUomQtyValueJLabel.setFont(new Font("Arial", 1, 14)); // NOI18N

        totalUomQtyJLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        totalUomQtyJLabel.setHorizontalAlignment(SwingConstants.TRAILING);

        displayMessageJLabel.setFont(new Font("Arial", 1, 14)); // NOI18N
        displayMessageJLabel.setHorizontalAlignment(SwingConstants.CENTER);

        totalReceiveQtyValueJLabel.setFont(new Font("Arial", 1, 14)); // NOI18N

        totalReceiveQtyJLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        totalReceiveQtyJLabel.setHorizontalAlignment(SwingConstants.TRAILING);

        totalBalanceQtyJLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        totalBalanceQtyJLabel.setHorizontalAlignment(SwingConstants.TRAILING);

        totalBalanceQtyValueJLabel.setFont(new Font("Arial", 1, 14)); // NOI18N

        // The table fills the item panel above one row that holds the message label and three
        // caption-and-value pairs for the totals.
        GroupLayout itemPanelLayout = new GroupLayout(itemPanel);
        itemPanel.setLayout(itemPanelLayout);
        itemPanelLayout.setHorizontalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(itemScrollPane)
            .addGroup(itemPanelLayout.createSequentialGroup()
                .addComponent(displayMessageJLabel, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(totalUomQtyJLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalUomQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalReceiveQtyJLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalReceiveQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(totalBalanceQtyJLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalBalanceQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        itemPanelLayout.setVerticalGroup(
            itemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(itemPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(itemScrollPane, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addGroup(itemPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalUomQtyJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalUomQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(displayMessageJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalReceiveQtyJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalReceiveQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalBalanceQtyJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalBalanceQtyValueJLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
        );

        functionPanel.setBorder(BorderFactory.createEtchedBorder());

        leftJLabel.setFont(new Font("Arial Black", 0, 14)); // NOI18N
        leftJLabel.setHorizontalAlignment(SwingConstants.CENTER);

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setToolTipText("OK");
        okButton.setFocusable(false);
        okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        okButton.setMaximumSize(new Dimension(23, 23));
        okButton.setMinimumSize(new Dimension(23, 23));
        okButton.setName("nextButton"); // NOI18N
        okButton.setOpaque(false);
        okButton.setPreferredSize(new Dimension(23, 23));
        okButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setToolTipText("Cancel and Exit");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exitButton.setMaximumSize(new Dimension(23, 23));
        exitButton.setMinimumSize(new Dimension(23, 23));
        exitButton.setName("nextButton"); // NOI18N
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new Dimension(23, 23));
        exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout functionPanelLayout = new GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addComponent(leftJLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(rightJLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(functionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rightJLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(leftJLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // From top to bottom: the 180-pixel slot row, the item panel that absorbs any extra
        // height, and the button bar at its preferred height.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(functionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, 908, Short.MAX_VALUE)
            .addComponent(itemPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(numberPanel, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(itemPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(functionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 908, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE))
        );

        // pack sizes the dialog here, before the constructor centres it with
        // setLocationRelativeTo.
        pack();
    }// </editor-fold>//GEN-END:initComponents

  

    // Variables declaration//GEN-BEGIN:variables
    private JLabel displayMessageJLabel;
    public JButton exitButton;
    /**
     * These are the page slots: link replaces their text and icon, and their background marks
     * which one is picked.
     */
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
    private JLabel rightJLabel;
    private JLabel totalBalanceQtyJLabel;
    private JLabel totalBalanceQtyValueJLabel;
    private JLabel totalReceiveQtyJLabel;
    private JLabel totalReceiveQtyValueJLabel;
    private JLabel totalUomQtyJLabel;
    private JLabel totalUomQtyValueJLabel;
    // End of variables declaration//GEN-END:variables

  

    }
