package com.solrolin.app.rfid;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.pq.CTblPQMarks;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidCart;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import com.solrolin.app.rfid.beans.RfidCartPrnLog;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.app.rfid.beans.RfidSummary;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Main RFID screen with four cards: buffer, reader, print and rectify. It also receives new RFID
 * events, and change events from the buffer table model.
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    private final static Log LOG = LogFactory.getLog(RfidView.class);
    /*
     * field
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
    /**
     * Supplies the organisation id for the stock query and the app code for the buffer table
     * model.
     */
    private final ApplicationHome applicationHome;
    /*
     * action
     */
    private final AbstractAction rfidSwitchReaderAction;
    private final AbstractAction rfidSwitchPrintAction;
    private final AbstractAction rfidSwitchBuffAction;
    private final AbstractAction rfidSwitchRectifyAction;
    private final AbstractAction connectAction;
    private final AbstractAction readAction;
    private final AbstractAction uploadAction;
    private final AbstractAction clearAction;
    private final AbstractAction clearBuffAction;
    private final AbstractAction deleteBuffAction;
    private final AbstractAction summaryBuffAction;
    private final AbstractAction summaryReaderAction;
    private final AbstractAction summaryPrintAction;
    private final AbstractAction summaryRectifyAction;
    private final AbstractAction rfidPrintAction;
    private final AbstractAction rfidVerifyAction;
    private final AbstractAction rfidLogAction;
    private final AbstractAction clearPrintDataAction;
    private final AbstractAction clearPrintRef1Action;
    private final AbstractAction clearPrintRef2Action;
    private final AbstractAction rectifyAction;
    private final AbstractAction searchPluAction;
    private final AbstractAction rfidTransferPluAction;
    private final AbstractAction transferPluExitAction;
    private final AbstractAction clearStkIdAction;
    private final AbstractAction selectStkIdAction;
    private final AbstractAction selectUserIdAction;
    private final AbstractAction searchPoAction;
    private final AbstractAction poTransferAction;
    private final AbstractAction poTransferExitAction;
    private final AbstractAction uploadRectifyAction;
    private final AbstractAction clearRectifyAction;
    private final AbstractAction deleteRectifyAction;
    private final AbstractAction searchSourceAction;
    private final AbstractAction sourceTransferAction;
    private final AbstractAction sourceTransferExitAction;
    private final AbstractAction summaryExitAction;
    /*
     * table model
     */
    //rfid cart EpbCTblModel
    private EpbCTblModel rfidCartBuffTableModel;
    //reader
    private final AbstractTableModel rfidCartReaderTableModel;
    private final ListSelectionModel rfidCartReaderSelectionModel;
    /**
     * Backing list for the reader table. getRowCount reads its size on every call, and
     * AbstractTableModel does not notice mutations. After changing this list or any list below,
     * fire a table change event on the matching model, or the table shows stale rows.
     */
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();
    //print
    private final AbstractTableModel rfidPrintTableModel;
    private final ListSelectionModel rfidPrintSelectionModel;
    private final ListSelectionListener rfidPrintListSelectionListener;
    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();
    //rectify
    private final AbstractTableModel rectifyRfidDataTableModel;
    private final ListSelectionModel rectifyRfidDataSelectionModel;
    private final ListSelectionListener rectifyRfidDataListSelectionListener;
    private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();
    //rectify dtl
    private final AbstractTableModel rectifyRfidDataDtlTableModel;
    private final List<RectifyRfidDataDtl> rectifyDataDtlList = new ArrayList<RectifyRfidDataDtl>();
    //plu
    private final AbstractTableModel rfidTransferPluTableModel;
    private final List<RfidPlumas> rfidPlumasList = new ArrayList<RfidPlumas>();
    //plu cart
    private final AbstractTableModel rfidCartTableModel;
    private final List<RfidCartPrnLog> rfidCartList = new ArrayList<RfidCartPrnLog>();
    //po
    private final AbstractTableModel rfidTransferPoTableModel;
    private final ListSelectionModel rfidTransferPoSelectionModel;
    private final ListSelectionListener rfidPoListSelectionListener;
    private final List<Pomas> rfidPomasList = new ArrayList<Pomas>();
    //poline
    private final AbstractTableModel rfidPolineTableModel;
    private final List<Poline> rfidPolineList = new ArrayList<Poline>();
    //docmas
    private final AbstractTableModel rfidSourcemasTableModel;
    private final ListSelectionModel rfidSourcemasSelectionModel;
    private final ListSelectionListener rfidSourcemasListSelectionListener;
    private final List<Docmas> rfidSourcemasList = new ArrayList<Docmas>();
    //docline
    private final AbstractTableModel rfidSourcelineTableModel;
    private final List<Docline> rfidSourcelineList = new ArrayList<Docline>();
    //summary
    private final AbstractTableModel rfidSummaryTableModel;
    private final List<RfidSummary> rfidSummaryList = new ArrayList<RfidSummary>();
    /*
     * listener
     */
    private final MouseListener toggleButtonMouseListener;
    private final MouseListener menuItemMouseListener;
    private final PopupMenuListener popupMenuListener;
    private final PopupMenuListener transferFromPopupMenuListener;
    private final MouseListener transferFromToggleButtonMouseListener;
    private final MouseListener transferFromMenuItemMouseListener;
    private final JPopupMenu transferFromPopupMenu;
    private final JToggleButton transferFromMenuToggleButton;
    private final ButtonGroup prnTransferFromButtonGroup;
    private final PopupMenuListener prnTransferFromPopupMenuListener;
    private final MouseListener prnTransferFromToggleButtonMouseListener;
    private final MouseListener prnTransferFromMenuItemMouseListener;
    /**
     * Connection status starts at 1. The constructor sets it to 1 again, together with the reader
     * status, before anything else runs.
     */
    private int rfidConnectStatus = 1;

    /**
     * Builds the whole screen. The order is: background stock load, listeners, table models and
     * actions, then the GUI, then the buffer table model and its toolbar, then the menus. The
     * actions and models are all assigned before initComponents is called.
     */
    public RfidView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        rfidConnectStatus = 1;
        rfidReaderStatus = 1;
        //start backgroud task
        Thread stockInfoThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Takes stock rows with no organisation (ORG_ID null or empty) as well as rows
                    // of the current organisation. The single placeholder is bound to
                    // applicationHome.getOrgId().
                    List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME,MODEL,REF1,REF2,REF3,REF4 FROM STKMAS WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?", new Object[]{
                                applicationHome.getOrgId()
                            });

                    for (Object entity : entities) {
                        stkIdToNameMapping.put(((Stkmas) entity).getStkId(), ((Stkmas) entity).getName());
                        stkIdToModelMapping.put(((Stkmas) entity).getStkId(), ((Stkmas) entity).getModel());
                    }
                } catch (Throwable th) {
                    LOG.error("error exec thread", th);
                }
            }
        });
        stockInfoThread.start();

        //listener
        popupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                // Cancelling the popup, for example by clicking outside it or pressing Escape,
                // clears the group. Otherwise a toggle button would stay pressed, and the hover
                // roll-over above would keep opening menus.
                buttonGroup.clearSelection();
            }
        };
        toggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                // The roll-over only works while a menu is already open, meaning some button in
                // the group is selected. Without this guard, merely hovering a toggle button would
                // open its menu.
                if (buttonGroup.getSelection() == null) {
                    return;
                }
                // Hovering a different toggle button while one is open selects it and fires its
                // action directly. This lets the user slide across buttons the way a menu bar
                // behaves. The action receives a null ActionEvent, so it must not read the event.
                // The casts assume this listener is attached only to JToggleButtons that have an
                // action set.
                if (buttonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        menuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Releasing the mouse on a menu item ends the menu session. After this, hovering
                // another button no longer opens its menu.
                buttonGroup.clearSelection();
            }
        };
        //rfid reader
        rfidCartReaderTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidCartReaderList.size();
            }

            @Override
            public int getColumnCount() {
                // Fixed column count. getReaderTableValueAt must answer for column indexes 0 to 9.
                return 10;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getReaderTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidCartReaderSelectionModel = new DefaultListSelectionModel();
        // Single selection, so reader-based actions see at most one chosen reader row.
        rfidCartReaderSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        //rfid print
        rfidPrintTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPrintList.size();
            }

            @Override
            public int getColumnCount() {
                return 12;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPrintTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                // Only column 9 gets an explicit name. Every other column falls back to
                // AbstractTableModel's default letter names (A, B, C and so on). Renumbering the
                // columns moves the name "reqQty" with the index, not with the data.
                if (9 == column) {//reqQty
                    return "reqQty";
                }
                return super.getColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Editing is delegated, so which print cells are editable, and how edits are
                // stored, is decided in isPrintTableCellEditable and setPrintTableValueAt.
                return isPrintTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setPrintTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        rfidPrintSelectionModel = new DefaultListSelectionModel();
        // Single selection keeps exactly one print row driving the cart list below it.
        rfidPrintSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        // Each change in the print selection reloads the cart list for the newly selected row.
        // There is no getValueIsAdjusting check, so the reload also runs for intermediate events
        // while a selection is being dragged.
        rfidPrintListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                refreshRfidCartList();
            }
        };
        rfidPrintSelectionModel.addListSelectionListener(rfidPrintListSelectionListener);
        //rfid transfer plu
        rfidTransferPluTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPlumasList.size();
            }

            @Override
            public int getColumnCount() {
                return 8;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPluTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                // Only column 6 is named explicitly. The other columns keep the default letter
                // names, so "qty" stays tied to index 6.
                if (6 == column) {//qty
                    return "qty";
                }
                return super.getColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isPluTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setPluTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        //rfid cart
        rfidCartTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidCartList.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRfidCartTableValueAt(rowIndex, columnIndex);
            }
        };
        //rectify
        rectifyRfidDataTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rectifyDataList.size();
            }

            @Override
            public int getColumnCount() {
                return 10;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRectifyTableValueAt(rowIndex, columnIndex);
            }
        };
        rectifyRfidDataSelectionModel = new DefaultListSelectionModel();
        // Single selection keeps the detail table tied to exactly one rectify row.
        rectifyRfidDataSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        // Each change in the rectify selection reloads the detail list for the selected rectify
        // row.
        rectifyRfidDataListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                refreshRectifyDtl();
            }
        };
        rectifyRfidDataSelectionModel.addListSelectionListener(rectifyRfidDataListSelectionListener);
        //rectify dtl
        rectifyRfidDataDtlTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rectifyDataDtlList.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRectifyDtlTableValueAt(rowIndex, columnIndex);
            }
        };
        //po
        rfidTransferPoTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPomasList.size();
            }

            @Override
            public int getColumnCount() {
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPoTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidTransferPoSelectionModel = new DefaultListSelectionModel();
        // Single selection keeps the line table tied to one purchase order.
        rfidTransferPoSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        // Each change in the purchase order selection reloads its lines into rfidPolineList.
        rfidPoListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                refreshPolineList();
            }
        };
        rfidTransferPoSelectionModel.addListSelectionListener(rfidPoListSelectionListener);
        //poline
        rfidPolineTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidPolineList.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPolineTableValueAt(rowIndex, columnIndex);
            }
        };
        //docmas
        rfidSourcemasTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSourcemasList.size();
            }

            @Override
            public int getColumnCount() {
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDocmasTableValueAt(rowIndex, columnIndex);
            }
        };
        rfidSourcemasSelectionModel = new DefaultListSelectionModel();
        // Single selection keeps the line table tied to one source document.
        rfidSourcemasSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        // Each change in the source document selection reloads its lines into rfidSourcelineList.
        rfidSourcemasListSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                refreshDoclineList();
            }
        };
        rfidSourcemasSelectionModel.addListSelectionListener(rfidSourcemasListSelectionListener);
        //docline
        rfidSourcelineTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSourcelineList.size();
            }

            @Override
            public int getColumnCount() {
                return 7;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getDoclineTableValueAt(rowIndex, columnIndex);
            }
        };
        //summary
        rfidSummaryTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return rfidSummaryList.size();
            }

            @Override
            public int getColumnCount() {
                return 5;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getSummaryTableValueAt(rowIndex, columnIndex);
            }
        };

        clearBuffAction = new AbstractAction(bundle.getString("ACTION_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearBuffData();
            }
        };
        deleteBuffAction = new AbstractAction(bundle.getString("ACTION_DELETE"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/delete16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteBuffData();
            }
        };
        // The summary card index tells showSummaryCard which page the summary was opened from. The
        // values are 0 for buffer, 1 for reader, 2 for print and 3 for rectify. The same icon and
        // empty label are used for all four actions.
        summaryBuffAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(0);
            }
        };
        summaryReaderAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(1);
            }
        };
        summaryPrintAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(2);
            }
        };
        summaryRectifyAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/summary16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSummaryCard(3);
            }
        };
        connectAction = new AbstractAction(bundle.getString("ACTION_CONNECT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/connect16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                connectRfidReader();
            }
        };
        readAction = new AbstractAction(bundle.getString("ACTION_READ"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rfidread16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                readRfidReader();
            }
        };
        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearData(true);
            }
        };
        uploadAction = new AbstractAction(bundle.getString("STRING_UPLOAD"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/upload16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                uploadData();
            }
        };
        rfidPrintAction = new AbstractAction(bundle.getString("STRING_PRINT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidPrint();
            }
        };
        rfidVerifyAction = new AbstractAction(bundle.getString("STRING_RFID_VERIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/verify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidVerify();
            }
        };
        rfidLogAction = new AbstractAction(bundle.getString("STRING_RFID_LOG"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/log16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidLog();
            }
        };
        rectifyAction = new AbstractAction(bundle.getString("STRING_RFID_VERIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rectify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidRectify();
            }
        };
        clearPrintDataAction = new AbstractAction(bundle.getString("STRING_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintData();
            }
        };
        clearPrintRef1Action = new AbstractAction(bundle.getString("ACTION_CLEAR_REF1"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintRef1();
            }
        };
        clearPrintRef2Action = new AbstractAction(bundle.getString("ACTION_CLEAR_REF2"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearPrintRef2();
            }
        };
        clearStkIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClearStkId();
            }
        };
        selectStkIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectStkId();
            }
        };
        selectUserIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectUserId();
            }
        };
        searchPluAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchPlu();
            }
        };
        rfidTransferPluAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidPluTransfer();
            }
        };
        transferPluExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitPluTransfer();
            }
        };
        searchPoAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchPo();
            }
        };
        poTransferAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidPoTransfer();
            }
        };
        poTransferExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitPoTransfer();
            }
        };
        uploadRectifyAction = new AbstractAction(bundle.getString("ACTION_UPLOAD"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/upload16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                rfidUpload();
            }
        };
        clearRectifyAction = new AbstractAction(bundle.getString("STRING_CLEAR"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/purge16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                clearRectify();
            }
        };
        deleteRectifyAction = new AbstractAction(bundle.getString("ACTION_DELETE"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/delete16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                deleteRectify();
            }
        };
        searchSourceAction = new AbstractAction(bundle.getString("STRING_SEARCH"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/search.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchSource();
            }
        };
        sourceTransferAction = new AbstractAction(bundle.getString("STRING_EXEC_TRANSFER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                execRfidSourceTransfer();
            }
        };
        sourceTransferExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitTransferSource();
            }
        };
        summaryExitAction = new AbstractAction(bundle.getString("STRING_EXIT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                exitSummary();
            }
        };
        /*
         * transfer document - left
         */
        transferFromButtonGroup = new ButtonGroup();
        transferFromPopupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                transferFromButtonGroup.clearSelection();
            }
        };
        transferFromToggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                // Same roll-over rule as the main toggle buttons, but scoped to the left-hand
                // transfer group. The two groups switch independently.
                if (transferFromButtonGroup.getSelection() == null) {
                    return;
                }
                if (transferFromButtonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        transferFromMenuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                transferFromButtonGroup.clearSelection();
            }
        };
        // The popup menu for the left-hand transfer sources is created without a label. Its
        // listener clears the left-hand group when the popup is cancelled.
        transferFromPopupMenu = new JPopupMenu(null);
        transferFromPopupMenu.addPopupMenuListener(transferFromPopupMenuListener);
        // The toggle button that opens the left-hand transfer popup.
        transferFromMenuToggleButton = createTransferToggleButton(transferFromPopupMenu, bundle.getString("ACTION_TRANSFER_FROM"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png")));
        /*
         * transfer document - right
         */
        prnTransferFromButtonGroup = new ButtonGroup();
        prnTransferFromPopupMenuListener = new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                prnTransferFromButtonGroup.clearSelection();
            }
        };
        prnTransferFromToggleButtonMouseListener = new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                // Same roll-over rule again, scoped to the right-hand print transfer group.
                if (prnTransferFromButtonGroup.getSelection() == null) {
                    return;
                }
                if (prnTransferFromButtonGroup.getSelection() != ((JToggleButton) e.getComponent()).getModel()) {
                    ((JToggleButton) e.getComponent()).setSelected(true);
                    ((JToggleButton) e.getComponent()).getAction().actionPerformed(null);
                }
            }
        };
        prnTransferFromMenuItemMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                prnTransferFromButtonGroup.clearSelection();
            }
        };
        // The popup menu for the right-hand print transfer sources, built the same way as the
        // left-hand one but tracked by its own button group.
        prnTransferFromPopupMenu = new JPopupMenu(null);
        prnTransferFromPopupMenu.addPopupMenuListener(prnTransferFromPopupMenuListener);
        prnTransferFromMenuToggleButton = createPrnTransferToggleButton(prnTransferFromPopupMenu, bundle.getString("ACTION_TRANSFER_FROM2"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/transfer16_3.png")));
        /*
         * menu
         */
        rfidSwitchBuffAction = new AbstractAction(bundle.getString("ACTION_RFID_BUFF"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/buffer16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showBufferCard();
            }
        };
        rfidSwitchReaderAction = new AbstractAction(bundle.getString("ACTION_RFID_READER"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rfid16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showReaderCard();
            }
        };
        rfidSwitchPrintAction = new AbstractAction(bundle.getString("ACTION_RFID_PRINT"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showPrintCard();
            }
        };
        rfidSwitchRectifyAction = new AbstractAction(bundle.getString("ACTION_RFID_RECTIFY"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/rectify16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showRectifyCard();
            }
        };

        /*
         * GUI
         */
        initComponents();
        /*
         * translate column titles
         */
        Properties translateProperties = new Properties();
        // Keys follow the pattern "RfidCart.<property>.title". The property part has to match the
        // RfidCart bean property names, or EpbCTblModel keeps its own title for that column.
        translateProperties.put("RfidCart.tagId.title", bundle.getString("STRING_TAG_ID"));
        translateProperties.put("RfidCart.pluId.title", bundle.getString("STRING_PLU_ID"));
        translateProperties.put("RfidCart.stkId.title", bundle.getString("STRING_STK_ID"));
        translateProperties.put("RfidCart.stkattr1.title", bundle.getString("STRING_STKATTR1"));
        translateProperties.put("RfidCart.stkattr2.title", bundle.getString("STRING_STKATTR2"));
        translateProperties.put("RfidCart.stkName.title", bundle.getString("STRING_STK_NAME"));
        translateProperties.put("RfidCart.countNo.title", bundle.getString("STRING_COUNT_NO"));
        translateProperties.put("RfidCart.errMsg.title", bundle.getString("STRING_ERR_MSG"));
        translateProperties.put("RfidCart.statusFlg.title", bundle.getString("STRING_STATUS_FLG"));
        translateProperties.put("RfidCart.seqNo.title", bundle.getString("STRING_SEQ_NO"));
        translateProperties.put("RfidCart.createDate.title", bundle.getString("STRING_CREATE_DATE"));
        translateProperties.put("RfidCart.siteNum.title", bundle.getString("STRING_SITE_NUM"));
        translateProperties.put("RfidCart.userId.title", bundle.getString("STRING_USER_ID"));
        translateProperties.put("RfidCart.recKey.title", bundle.getString("STRING_REC_KEY"));
        translateProperties.put("RfidCart.recKeyRef.title", bundle.getString("STRING_REC_KEY_REF"));
        translateProperties.put("RfidCart.rfidTaskDesc.title", bundle.getString("STRING_RFID_TASK_DESC"));
        /*
         * mapping POJO table
         */
        try {
            // A null user id is passed as an empty string, so the RFID properties file is still
            // loaded, just without a user-specific key.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("RFID",
                    (EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId()));
            // Builds the buffer table model from the RfidCart bean. It uses the translated titles
            // above and the per-user UI properties. A failure here is logged and construction
            // continues, so rfidCartBuffTableModel is then left unassigned.
            rfidCartBuffTableModel = new EpbCTblModel(applicationHome.getAppCode(), rfidCartBuffTable, RfidCart.class, translateProperties, uiProperties, true, false);
            // Registers a lookup for the stkName column using the stock-name marks of CTblPQMarks.
            rfidCartBuffTableModel.registeredPQ("stkName", CTblPQMarks.Stkmas_StkName());
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }
        /*
         * init toolbar and add function
         */
        rfidCartBuffCTblToolBar.registerEpbCTblModel(rfidCartBuffTableModel);
        rfidCartBuffCTblToolBar.addFunctionComponent(buffProgressBar);
        rfidCartBuffCTblToolBar.addLeftToolbarFunction(deleteBuffAction);
        rfidCartBuffCTblToolBar.addLeftToolbarFunction(clearBuffAction);
        // This view receives the buffer table's change callbacks through EpbCTblChangedListener.
        rfidCartBuffTableModel.setChangedListener(this);
        postInit();
        // Installs the function menu. Its four entries switch between the buffer, reader, print
        // and rectify cards.
        installCommonMenu(bundle.getString("STRING_MENU_FUNCTION"), null, rfidSwitchBuffAction, rfidSwitchReaderAction, rfidSwitchPrintAction, rfidSwitchRectifyAction);

        /*
         * transfer - left - const - grn
         */
        AbstractAction transferFromGrnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_GRN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each left-hand transfer entry differs only in its label and in the type key
                // passed to transferFromSource. All of them use the same icon.
                transferFromSource("GRN");
            }
        };
        /*
         * transfer - left - const - rnsn
         */
        AbstractAction transferFromRnsnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_RNSN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("RNSN");
            }
        };
        /*
         * transfer - left - const - dnn
         */
        AbstractAction transferFromDnnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_DNN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("DNN");
            }
        };
        /*
         * transfer - left - const - invoutn
         */
        AbstractAction transferFromInvoutnAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_INVOUTN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("INVOUTN");
            }
        };
        /*
         * transfer - left - const - invtrnin
         */
        AbstractAction transferFromInvtrinAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_INVTRIN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("INVTRNIN");
            }
        };
        /*
         * transfer - left - const - sampleinn
         */
        AbstractAction transferFromSampleinAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_SAMPLEIN"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/gr16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                transferFromSource("SAMPLEIN");
            }
        };
        // Each source action is added to the left-hand transfer popup.
        addTransferDocumentAction(transferFromGrnAction);
        addTransferDocumentAction(transferFromRnsnAction);
        addTransferDocumentAction(transferFromDnnAction);
        addTransferDocumentAction(transferFromInvoutnAction);
        addTransferDocumentAction(transferFromInvtrinAction);
        addTransferDocumentAction(transferFromSampleinAction);
        /*
         * transfer - right - plu
         */
        AbstractAction transferPluAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_PLU"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/sku16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // PLU transfer does not use a user, so the user id controls are hidden before the
                // transfer panel opens.
                userIdTextField.setVisible(false);
                userIdLabel.setVisible(false);
                userNameTextField.setVisible(false);
                selectUserIdButton.setVisible(false);
                rfidTransferPlu("PLU");
            }
        };
        /*
         * transfer - right - po
         */
        AbstractAction transferPoAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_PO"), new ImageIcon(getClass().getResource("/com/solrolin/app/rfid/resource/po16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // PO transfer also hides the user id controls. Only the mobile cart source shows
                // them.
                userIdTextField.setVisible(false);
                userIdLabel.setVisible(false);
                userNameTextField.setVisible(false);
                selectUserIdButton.setVisible(false);
                rfidTransferPo();
            }
        };
        /*
         * transfer - right - mobile cart
         */
        AbstractAction transferMobileCartAction = new AbstractAction(bundle.getString("ACTION_TRANSFER_FROM_MOBILE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The mobile cart source shows the user id controls, then reuses the PLU transfer
                // with the key "MOBILE". The user choice is the only visible difference from the
                // PLU source.
                userIdTextField.setVisible(true);
                userIdLabel.setVisible(true);
                userNameTextField.setVisible(true);
                selectUserIdButton.setVisible(true);
                rfidTransferPlu("MOBILE");
            }
        };
        // The PLU, PO and mobile cart actions go into the right-hand print transfer popup.
        addPrnTransferDocumentAction(transferPluAction);
        addPrnTransferDocumentAction(transferPoAction);
        addPrnTransferDocumentAction(transferMobileCartAction);

    }

}
