package com.solrolin.app.rfid;

import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.View;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import com.solrolin.app.rfid.beans.RfidCartPrnLog;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.app.rfid.beans.RfidSummary;
import com.toedter.calendar.JDateChooser;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;

/**
 * This view reacts both to new RFID events and to changes in the buffer table's EpbCTblModel. It
 * holds one table model, selection model and backing list per tab.
 */
public class RfidView extends View implements RfidNewEventListener,EpbCTblChangedListener {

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
    
    
    private EpbCTblModel rfidCartBuffTableModel;
    
    private final AbstractTableModel rfidCartReaderTableModel;
    private final ListSelectionModel rfidCartReaderSelectionModel;
    /**
     * Each backing list is final, so the list object is never replaced and only its contents
     * change. Table models built over these lists stay bound to the same instance.
     */
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();

    private final AbstractTableModel rfidPrintTableModel;
    private final ListSelectionModel rfidPrintSelectionModel;
    private final ListSelectionListener rfidPrintListSelectionListener;
    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();
    
    
    private final AbstractTableModel rectifyRfidDataTableModel;
    private final ListSelectionModel rectifyRfidDataSelectionModel;
    private final ListSelectionListener rectifyRfidDataListSelectionListener;
    private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();
    
    private final AbstractTableModel rectifyRfidDataDtlTableModel;
    private final List<RectifyRfidDataDtl> rectifyDataDtlList = new ArrayList<RectifyRfidDataDtl>();
    /**
     * The pool list is a separate list from the displayed detail list, so filling or clearing one
     * does not change the other.
     */
    private final List<RectifyRfidDataDtl> rectifyDataDtlPoolList = new ArrayList<RectifyRfidDataDtl>();

    
    
    private final AbstractTableModel rfidTransferPluTableModel;
    private final List<RfidPlumas> rfidPlumasList = new ArrayList<RfidPlumas>();
    
    private final AbstractTableModel rfidCartTableModel;
    private final List<RfidCartPrnLog> rfidCartList = new ArrayList<RfidCartPrnLog>();
    /**
     * This list is kept apart from rfidCartList in the same way: changes to either list leave the
     * other as it is.
     */
    private final List<RfidCartPrnLog> rfidCartPoolList = new ArrayList<RfidCartPrnLog>();
    
    
    private final AbstractTableModel rfidTransferPoTableModel;
    private final ListSelectionModel rfidTransferPoSelectionModel;
    private final ListSelectionListener rfidPoListSelectionListener;
    private final List<Pomas> rfidPomasList = new ArrayList<Pomas>();
    
    private final AbstractTableModel rfidPolineTableModel;
    private final List<Poline> rfidPolineList = new ArrayList<Poline>();


    private final AbstractTableModel rfidSourcemasTableModel;
    private final ListSelectionModel rfidSourcemasSelectionModel;
    private final ListSelectionListener rfidSourcemasListSelectionListener;
    private final List<Docmas> rfidSourcemasList = new ArrayList<Docmas>();

    private final AbstractTableModel rfidSourcelineTableModel;
    private final List<Docline> rfidSourcelineList = new ArrayList<Docline>();
    
 
     private final AbstractTableModel rfidSummaryTableModel;
     private final List<RfidSummary> rfidSummaryList = new ArrayList<RfidSummary>();



    private final MouseListener toggleButtonMouseListener;
    private final MouseListener menuItemMouseListener;
    private final PopupMenuListener popupMenuListener;
    /**
     * Each transfer-from menu keeps its own action list and listeners. The two popup menus never
     * share items.
     */
    private final List<Action> transferFromDocumentActions = new ArrayList<Action>();


     private final PopupMenuListener transferFromPopupMenuListener;
     private final MouseListener transferFromToggleButtonMouseListener;
     private final MouseListener transferFromMenuItemMouseListener;
     private final JPopupMenu transferFromPopupMenu;
     private final JToggleButton transferFromMenuToggleButton;
     private final ButtonGroup prnTransferFromButtonGroup;


     private final List<Action> prnTransferFromDocumentActions = new ArrayList<Action>();
     private final PopupMenuListener prnTransferFromPopupMenuListener;
     private final MouseListener prnTransferFromToggleButtonMouseListener;
     private final MouseListener prnTransferFromMenuItemMouseListener;
     private final JPopupMenu prnTransferFromPopupMenu;
     private final JToggleButton prnTransferFromMenuToggleButton;
 

    /**
     * These maps are keyed by stock id. HashMap keeps no order and holds one entry per id, so a
     * later put for the same id replaces the earlier value.
     */
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();

    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
      
    /**
     * As a HashSet, this holds each invalid id once, however many times that id is added.
     */
    private final Set<String> invalidStkIdSet = new HashSet<String>();

    /**
     * LinkedHashSet drops a tag that is read again and keeps the first-read order, so repeated
     * reads of one tag count once and iteration follows the order of first arrival.
     */
    private final LinkedHashSet<String> rfidReaderVerifyTagSet = new LinkedHashSet<String>();
    /**
     * This set follows the same rules as the verify set: no duplicates and first-read order. It is
     * kept apart so rectify reads never mix with verify reads.
     */
    private final LinkedHashSet<String> rfidReaderRectifyTagSet = new LinkedHashSet<String>();
    /**
     * The same duplicate and order rules apply to this set of tags from the plain reader.
     */
    private final LinkedHashSet<String> rfidReaderTagSet = new LinkedHashSet<String>();

    /**
     * Each stock id appears in this set at most once, and the set keeps no order.
     */
    private final Set<String> stkIdSet = new HashSet<String>();

    /**
     * Each column index must match the column order of the table model that uses it. The reader
     * layout has 10 columns, indexed 0 to 9.
     */
    private static final int READ_COLUMN_LINE_NO = 0;
    private static final int READ_COLUMN_STK_ID = 1;
    private static final int READ_COLUMN_STK_NAME = 2;
    private static final int READ_COLUMN_STK_MODEL = 3;
    private static final int READ_COLUMN_STKATTR1 = 4;
    private static final int READ_COLUMN_STKATTR2 = 5;
    private static final int READ_COLUMN_COUNT = 6;
    private static final int READ_COLUMN_TAG_ID = 7;
    private static final int READ_COLUMN_SEQ_NO = 8;
    private static final int READ_COLUMN_MESSAGE = 9;

    /**
     * The print layout has 12 columns, indexed 0 to 11. Adding one means renumbering every later
     * index and updating the model's column count.
     */
    private static final int PRINT_COLUMN_LINE_NO = 0;
    private static final int PRINT_COLUMN_STK_ID = 1;
    private static final int PRINT_COLUMN_STK_NAME = 2;
    private static final int PRINT_COLUMN_STK_MODEL = 3;
    private static final int PRINT_COLUMN_STKATTR1 = 4;
    private static final int PRINT_COLUMN_STKATTR2 = 5;
    private static final int PRINT_COLUMN_REF1 = 6;
    private static final int PRINT_COLUMN_REF2 = 7;
    private static final int PRINT_COLUMN_ORI_QTY = 8;
    private static final int PRINT_COLUMN_REQ_QTY = 9;
    private static final int PRINT_COLUMN_PRN_QTY = 10;
    private static final int PRINT_COLUMN_GOOD_QTY = 11;
    
    private static final int PLU_COLUMN_PLU_ID = 0;
    private static final int PLU_COLUMN_STK_ID = 1;
    private static final int PLU_COLUMN_STK_NAME = 2;
    private static final int PLU_COLUMN_STK_MODEL = 3;
    private static final int PLU_COLUMN_STKATTR1 = 4;
    private static final int PLU_COLUMN_STKATTR2 = 5;
    private static final int PLU_COLUMN_QTY = 6;
    private static final int PLU_COLUMN_SRC_CODE = 7;

    private static final int RFID_COLUMN_LINE_NO = 0;
    private static final int RFID_COLUMN_PLU_ID = 1;
    private static final int RFID_COLUMN_STK_ID = 2;
    private static final int RFID_COLUMN_STKATTR1 = 3;
    private static final int RFID_COLUMN_STKATTR2 = 4;
    private static final int RFID_COLUMN_TAG_ID = 5;
    private static final int RFID_COLUMN_SEQ_NO = 6;
    
    private static final int PO_COLUMN_DOC_ID = 0;
    private static final int PO_COLUMN_DOC_DATE = 1;
    private static final int PO_COLUMN_SUPP_ID = 2;
    private static final int PO_COLUMN_SUPP_NAME = 3;
    private static final int PO_COLUMN_TOTAL_QTY = 4;
    
    private static final int POLINE_COLUMN_LINE_NO = 0;
    private static final int POLINE_COLUMN_STK_ID = 1;
    private static final int POLINE_COLUMN_NAME = 2;
    private static final int POLINE_COLUMN_MODEL = 3;
    private static final int POLINE_COLUMN_STKATTR1 = 4;
    private static final int POLINE_COLUMN_STKATTR2 = 5;
    private static final int POLINE_COLUMN_QTY = 6;

    /**
     * STORE_ID1 and STORE_ID2 reuse indices 2 and 3, the same values as ACC_ID and ACC_NAME.
     */
    private static final int DOC_COLUMN_DOC_ID = 0;
    private static final int DOC_COLUMN_DOC_DATE = 1;
    private static final int DOC_COLUMN_ACC_ID = 2;
    private static final int DOC_COLUMN_ACC_NAME = 3;
    private static final int DOC_COLUMN_SRC_CODE = 4;
    private static final int DOC_COLUMN_STORE_ID1 = 2;
    private static final int DOC_COLUMN_STORE_ID2 = 3;

    private static final int DOCLINE_COLUMN_LINE_NO = 0;
    private static final int DOCLINE_COLUMN_STK_ID = 1;
    private static final int DOCLINE_COLUMN_NAME = 2;
    private static final int DOCLINE_COLUMN_MODEL = 3;
    private static final int DOCLINE_COLUMN_STKATTR1 = 4;
    private static final int DOCLINE_COLUMN_STKATTR2 = 5;
    private static final int DOCLINE_COLUMN_QTY = 6;

    /**
     * The rectify layout has 10 columns, indexed 0 to 9. The original and confirmed quantities sit
     * side by side at 6 and 7.
     */
    private static final int RECTIFY_COLUMN_LINE_NO = 0;
    private static final int RECTIFY_COLUMN_STK_ID = 1;
    private static final int RECTIFY_COLUMN_STK_NAME = 2;
    private static final int RECTIFY_COLUMN_STK_MODEL = 3;
    private static final int RECTIFY_COLUMN_STKATTR1 = 4;
    private static final int RECTIFY_COLUMN_STKATTR2 = 5;
    private static final int RECTIFY_COLUMN_ORI_QTY = 6;
    private static final int RECTIFY_COLUMN_CONFIRM_QTY = 7;
    private static final int RECTIFY_COLUMN_SRC_CODE = 8;
    private static final int RECTIFY_COLUMN_SRC_DOC_ID = 9;

    private static final int SUM_COLUMN_LINE_NO = 0;
    private static final int SUM_COLUMN_STK_ID = 1;
    private static final int SUM_COLUMN_NAME = 2;
    private static final int SUM_COLUMN_MODEL = 3;
    private static final int SUM_COLUMN_QTY = 4;
    
    /**
     * This field is static and not final, so one value is shared by every instance, and a change
     * affects all views at once.
     */
    private static float FONT_MULTIPLIER = 1.8F;
    
    /**
     * These are default reader and printer connection settings, held per instance. The serial
     * reader runs at 115200 baud on the port named here.
     */
    private JProgressBar buffProgressBar = new JProgressBar();
    private boolean boolDevelop = true;
    private String nordicidReaderCom = "COM11";
    private int nordicidReaderBuadrate = 115200;
    private String motoralaReaderIp = "192.168.2.14";
    private int motoralaReaderPort = 5084;
    private String printPort = "LPT3";
    /**
     * The default may name EMPTY, which is declared further down, because a static final constant
     * is set when the class loads, before any instance field initializer runs.
     */
    private String mode = EMPTY;
    private static final String OK = "OK";
    /**
     * Each status family uses 0 for open and 1 for closed. The families share these values, so a
     * status field must only be compared with constants from its own family.
     */
    private static final int RFID_CONNECT_OPEN = 0;
    private static final int RFID_CONNECT_CLOSE = 1;
    private static final int RFID_READ_OPEN = 0;
    private static final int RFID_READ_CLOSE = 1;
    private static final int RFID_VERIFY_OPEN = 0;
    private static final int RFID_VERIFY_CLOSE = 1;
    private static final int RFID_RECTIFY_OPEN = 0;
    private static final int RFID_RECTIFY_CLOSE = 1;
    private static final int RFID_CONNECT_SUPPLIER_NORDICID = 0;
    private static final int RFID_CONNECT_SUPPLIER_MOTOROLA = 1;
    private static final int CARD_BUFF = 0;
    private static final int CARD_READER = 1;
    private static final int CARD_PRINT = 2;
    private static final int CARD_RECTIFY = 3;
    
    /**
     * Every connection, read, verify and rectify state starts closed, so a new view holds no open
     * reader session until one is started.
     */
    private int rfidConnectStatus = RFID_CONNECT_CLOSE;
    private int rfidReaderStatus = RFID_READ_CLOSE;
    private int rfidVerifyStatus = RFID_VERIFY_CLOSE;
    private int rfidRectifyStatus = RFID_RECTIFY_CLOSE;
    private int rfidConnectSupplier = RFID_CONNECT_SUPPLIER_NORDICID;
    /**
     * This is the default source for the transfer-from menu, and "PLU" below is the default for
     * the print transfer-from menu. Each holds until a menu item changes it.
     */
    private String transferFromSource = "GRN";
    private String prnTransferFromSource = "PLU";
    /**
     * The card constants run from 0 to 3, and the buffer card is the one shown first.
     */
    private int showCard = CARD_BUFF;
    
    private static final int RFID_MODE_FREE = 0;
    private static final int RFID_MODE_READER = 1;
    private static final int RFID_MODE_VERIFY = 2;
    private static final int RFID_MODE_RECTIFY = 3;
    /**
     * The view starts in free mode, with no reader, verify or rectify run active.
     */
    private int rfidMode = RFID_MODE_FREE;
    private static final String EMPTY = "";
    private static final String KEYWORD_LIKE = "like";
    /**
     * ZERO is BigDecimal.ZERO. Numeric checks against it should use compareTo, because equals also
     * compares scale, so 0.00 is not equal to 0.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String MSG_INVALID_PLU = "Invalid PLU";
    public JTextField buffLineCountTextField;
    private ButtonGroup buttonGroup;
    private JButton clearButton;
    private JButton clearPrintDataButton;
    private JButton clearRef1Button;
    private JButton clearRef2Button;
    public JButton clearStkIdButton;
    public JLabel confirmQtyLabel;
    public JTextField confirmQtyTextField;
    private JButton connectButton;
    private JButton deleteRectifyDataButton;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    public JPanel lowerPanel;
    public JPanel masPanel;
    public JLabel oriQtyLabel;
    public JTextField oriQtyTextField;
    public JLabel pOriQtyLabel;
    public JTextField pOriQtyTextField;
    public JLabel pReqQtyLabel;
    public JTextField pReqQtyTextField;
    private JDateChooser poDocDateChooser;
    public JLabel poDocDateLabel;
    public JLabel poDocIdLabel;
    public JTextField poDocIdTextField;
    public JTabbedPane poTabbedPane;
    private JButton poTransferButton;
    private JButton poTransferExitButton;
    public JPanel polinePanel;
    public JScrollPane polineScrollPane;
    public JTable polineTable;
    public JPanel polowerPanel;
    public JPanel pomasPanel;
    private JButton printButton;
    public JTextField printLineCountTextField;
    private JProgressBar printProgressBar;
    private JToolBar printToolBar;
    public JLabel prnQtyLabel;
    public JTextField prnQtyTextField;
    private JButton prnTransferFromButton;
    private JProgressBar progressBar;
    private JButton rClearRectifyDataButton;
    private JButton rRectifyButton;
    private JTable rRectifyDataTable;
    public JPanel rRectifyDtlPanel;
    public JScrollPane rRectifyDtlScrollPane1;
    public JTable rRectifyDtlTable;
    private JPanel rRectifyPanel;
    private JScrollPane rRectifyScrollPane;
    public JTabbedPane rTabbedPane;
    private JButton rUploadButton;
    private JButton readButton;
    public JTextField readerLineCountTextField;
    private JToolBar readerToolBar;
    public JTextField rectifyLineCountTextField;
    public JPanel rectifyLowerPanel;
    public JPanel rectifyMasPanel;
    private JProgressBar rectifyProgressBar;
    public JSplitPane rectifySplitInnerPane;
    private JToolBar rectifyToolBar;
    private JPanel rfidCardPanel;
    private EpbCTblToolBar rfidCartBuffCTblToolBar;
    private JPanel rfidCartBuffPanel;
    private JScrollPane rfidCartBuffScrollPane;
    private JTable rfidCartBuffTable;
    private JPanel rfidCartBufferPanel;
    public JPanel rfidCartPanel;
    private JPanel rfidCartReader2Panel;
    private JPanel rfidCartReaderPanel;
    private JScrollPane rfidCartReaderScrollPane;
    private JTable rfidCartReaderTable;
    public JScrollPane rfidCartScrollPane;
    public JTable rfidCartTable;
    private JButton rfidLogButton;
    private JPanel rfidPrintPanel;
    private JScrollPane rfidPrintScrollPane;
    private JTable rfidPrintTable;
    private JPanel rfidPrinterPanel;
    private JPanel rfidRectifyPanel;
    private JPanel rfidSummaryPanel;
    private JToolBar rfidToolBar;
    private JPanel rfidTransPluPanel;
    private JPanel rfidTransPoPanel;
    private JPanel rfidTransSroucePanel;
    private JPanel rfidTransferPluPanel;
    private JScrollPane rfidTransferPluScrollPane;
    private JTable rfidTransferPluTable;
    private JPanel rfidTransferPoPanel;
    private JScrollPane rfidTransferPoScrollPane;
    private JTable rfidTransferPoTable;
    private JPanel rfidTransferSourcePanel;
    private JScrollPane rfidTransferSourceScrollPane;
    private JTable rfidTransferSourceTable;
    private JButton searchPluButton;
    private JButton searchPoButton;
    private JButton searchSourceButton;
    public JButton selectStkIdButton;
    public JButton selectUserIdButton;
    public JPanel sourceLowerPanel;
    public JTabbedPane sourceTabbedPane;
    private JButton sourceTransferButton;
    private JButton sourceTransferExitButton;
    public JPanel sourcelinePanel;
    public JScrollPane sourcelineScrollPane;
    public JTable sourcelineTable;
    public JPanel sourcemasPanel;
    public JSplitPane splitInnerGrPane;
    public JSplitPane splitInnerPane;
    public JSplitPane splitInnerPoPane;
    private JDateChooser srcDocDateChooser;
    public JLabel srcDocDateLabel;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    private JButton summaryBuffButton;
    private JPanel summaryBufferPanel;
    private JButton summaryExitButton;
    public JTextField summaryLineCountTextField;
    private JButton summaryPrintButton;
    public JLabel summaryQtyLabel;
    public JTextField summaryQtyTextField;
    private JButton summaryReaderButton;
    private JButton summaryRectifyButton;
    private JScrollPane summaryScrollPane;
    private JTable summaryTable;
    public JComboBox supplierModeComboBox;
    public JTabbedPane tabbedPane;
    private JButton transferFromButton;
    private ButtonGroup transferFromButtonGroup;
    private JButton transferPluButton;
    private JButton transferPluExitButton;
    public JComboBox txLevelComboBox;
    private JLabel txLevelLabel;
    private JButton uploadButton;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    private JButton verifyPrintButton;
}
