package com.solrolin.app.ginputx.ui;

import com.solrolin.app.ginputx.internal.GinputxRenderingConvertor;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.UomComboBox;
import java.awt.Dialog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class GINPUTX extends JDialog implements EpbApplication {
    
    /**
     * This instance is created here and never reassigned; callers of getApplicationHomeVariable
     * receive this same object.
     */
    private final ApplicationHomeVariable applicationHomeVariable= new ApplicationHomeVariable();
    private final ApplicationHomeVariable sourceApplicationHomeVariable= new ApplicationHomeVariable();
    private String listPriceControlLable = "LISTPRICE";
    private String netPriceControlLable = "SALEPRICE";
    private final Map<String,Object> parameterMap =new HashMap();
    private final Map<String,Object> outputMap =new HashMap();
    private final StkmasTableSelectionListener stkmasTableSelectionListener=new StkmasTableSelectionListener();
    private final SelectedLineBeanTableSelectionListener selectedLineBeanTableSelectionListener=new SelectedLineBeanTableSelectionListener();
    private final StkmasRetTableSelectionListener stkmasRetTableSelectionListener=new StkmasRetTableSelectionListener();
    private final StkmasAltTableSelectionListener stkmasAltTableSelectionListener=new StkmasAltTableSelectionListener();
    private final StkmasRetTableMouseAdapter stkmasRetTableMouseAdapter=new StkmasRetTableMouseAdapter();
    private final StkmasAltTableMouseAdapter stkmasAltTableMouseAdapter=new StkmasAltTableMouseAdapter();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener=new JTableCacheTableDataModelListener();
    private final StkmasTableMouseAdapter stkmasTableMouseAdapter=new StkmasTableMouseAdapter();
    private final SellingPriceBeanTableMouseAdapter sellingPriceBeanTableMouseAdapter=new SellingPriceBeanTableMouseAdapter();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrSumTableMouseAdapter=new InvStoreAttrSumTableMouseAdapter();
    
    private final GinputxRenderingConvertor ginputxRenderingConvertor=new GinputxRenderingConvertor();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private Object headerEntityInstance;
    private Class itemEntityClass;
    private String inputType;
    private final List<Object> existingList = new ArrayList();
    /**
     * Keyed by line record key, so two existing lines with the same key map to a single entry, the
     * later one replacing the earlier.
     */
    private final Map<BigDecimal,Object> existingLineBeanRecKeySetToLineBeanMapping = new HashMap();
    /**
     * One worker of each kind exists per dialog; the selection handlers hand work to them instead
     * of querying on the event thread.
     */
    private final FilteringThread filteringThread=new FilteringThread();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();
    private final StoreFilteringThread storeFilteringThread = new StoreFilteringThread();
    /**
     * Starts true, so the view begins limited to selected rows until the user clears the option.
     */
    private boolean booleShowSelectedOnly = true;
    
    private String srcAppCode;
    /**
     * A constant reference to BigDecimal.ZERO held per instance.
     */
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
    /**
     * An off-screen table kept alongside the visible ones; its data model listener is held in a
     * field of its own.
     */
    private final JTable jTableCache = new JTable();
    private boolean isAssortmentInput = false;
    private boolean isManualInputPrice = false;
    /**
     * Starts as "N" until changed elsewhere in the dialog.
     */
    private String plupriceSetId = "N";
    
    
    public JButton addButton;
    public JLabel assortQtyLabel;
    public JTextField assortQtyTextField;
    public JLabel assortmentIdLabel;
    public GeneralLovButton assortmentIdLovButton;
    public JTextField assortmentIdTextField;
    public JLabel assortmentNameLabel;
    public JTextField assortmentNameTextField;    
    public AttributeMatrixPanel attributeMatrixPanel;
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JXTaskPaneContainer attributeTaskPaneContainer;
    public JButton cancelButton;
    public JPanel centerPanel;
    private LineBean componentBindingSourceLineBean;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel7;
    public JButton finishButton;
    public JButton getStkqtylButton;
    public EpbTableToolBar historyLineBeanEpbTableToolBar;
    public JPanel historyLineBeanPanel;
    public JScrollPane historyLineBeanScrollPane;
    public JTable historyLineBeanTable;
    public JPanel historyPanel;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JScrollPane invStoreAttrSumScrollPane;
    public JTable invStoreAttrSumTable;
    public JPanel leftPanel;
    public JXTaskPaneContainer lineBeanTaskPaneContainer;
    public JTextField lineCountTextField;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel lowerLeftPanel;
    public JPanel mainPanel;
    public JButton modifyButton;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JLabel priceInformationLabel;
    public JPanel pricePanel;
    public JLabel quantityInformationLabel;
    public JPanel quantityInformationPanel;
    public JButton removeButton;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JPanel searchPanel;
    public JTextField searchTextField;
    public EpbTableToolBar selectedLineBeanEpbTableToolBar;
    public JPanel selectedLineBeanPanel;
    public JScrollPane selectedLineBeanScrollPane;
    public JTable selectedLineBeanTable;
    public JXTaskPane selectedLineBeanTaskPane;
    public EpbTableToolBar sellingPriceBeanEpbTableToolBar;
    public JScrollPane sellingPriceBeanScrollPane;
    public JTable sellingPriceBeanTable;
    public JCheckBox showSelectedOnlyCheckBox;
    public JSplitPane splitPane;
    public JLabel stkQtyLabel;
    public JTextField stkQtyTextField;
    public JLabel stkattr1Label;
    public GeneralLovButton stkattr1LovButton;
    public JLabel stkattr1NameLabel;
    public JTextField stkattr1NameTextField;
    public JTextField stkattr1TextField;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JPanel stkmasAltPanel;
    public JScrollPane stkmasAltScrollPane;
    public JTable stkmasAltTable;
    public JXTaskPaneContainer stkmasAltTaskPaneContainer;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public JPanel stkmasPanel;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JPanel stkmasRetPanel;
    public JScrollPane stkmasRetScrollPane;
    public JTable stkmasRetTable;
    public JScrollPane stkmasScrollPane;
    public JTable stkmasTable;
    public JCheckBox stkqtyAutoCheckBox;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JPanel stkqtyRetPanel;
    public JScrollPane stkqtyScrollPane;
    public JTable stkqtyTable;
    public JPanel storeAttrPanel;
    public JXTaskPane storeAttrTaskPane;
    public AttributeMatrixPanel storeAttributeMatrixPanel;
    public JTabbedPane tabbedPane;
    public JTextField totalStkQtyTextField;
    public JTextField totalStkValueTextField;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    public JTextField uomRatioTextField;
    public JCheckBox wildcardCheckBox;
    
    private BindingGroup bindingGroup;
    // End of variables declaration
    
    /**
     * Creates new form GINPUTX.
     */
    public GINPUTX() {
        // The no-argument form passes null, so preInit must accept a missing home variable.
        this(null);
    }
    
    /**
     * Creates new form GINPUTX.
     */
    public GINPUTX(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is document-modal over the shared shell frame, blocking input only to windows
        // of that document while it is open.
        super(EpbSharedObjects.getShellFrame(), Dialog.ModalityType.DOCUMENT_MODAL);
        // Setup runs in three fixed steps: preInit receives the caller's home variables before
        // components exist, initComponents builds the form, and postInit runs once the form is
        // built.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // Queues the store query for the currently selected stock item, taken from the stock table or else the selected line table
    private void storeTriggerFiltering(){
        try {
            System.out.println("----storeTriggerFiltering");
            // The model index is used rather than the view row, so the lookup stays correct when
            // the table is sorted or filtered.
            int modelIndex = this.getModelIndex(stkmasTable);
            int modelIndexLineBean = this.getModelIndex(selectedLineBeanTable);
            Map<String, Object> columnToValueMapping = null;
            if(modelIndex>=0){
                columnToValueMapping=((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            }else{
                columnToValueMapping = ((EpbTableModel) selectedLineBeanTable.getModel()).getColumnToValueMapping(modelIndexLineBean);
            }
            if(columnToValueMapping ==null ){
                return;
            }
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            // STK_ID is read with toString, so a non-String value is accepted, while a missing one
            // stays null and is filtered out before queuing.
            String stkId = columnToValueMapping.get("STK_ID") == null ? null:columnToValueMapping.get("STK_ID").toString();
            // Missing attribute columns become empty strings rather than null, so the SQL builder
            // always receives five non-null attribute values; the cast assumes any present value
            // is a String.
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "":(String)columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "":(String)columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "":(String)columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "":(String)columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "":(String)columnToValueMapping.get("STKATTR5");
            String sql = getSqlForFetchAllData(orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            
            // Only rows with a non-empty STK_ID queue a query, so a null or blank id leaves the
            // store thread's work list untouched even though the SQL string was already built.
            if(stkId!=null && !"".equals(stkId)){
                // New SQL is inserted at index 0, so the most recent selection sits at the head of
                // the list ahead of any older, not yet processed requests.
                storeFilteringThread.filteringSqls.add(0, sql);
            }
        } catch (Throwable throwable) {
            // Any failure, including an Error, is logged at the global logging level and shown to
            // the user, so a bad selection never propagates out of the selection handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
