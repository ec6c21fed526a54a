package com.solrolin.app.invinrn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrmas;
import com.bririren.pst.entity.Invinrref;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Supplier;
import com.solrolin.app.invinrn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class INVINRN extends JInternalFrame implements EpbApplication {

    /**
     * Fills STKATTR4_NAME from STKATTR4_DTL for the line's STKATTR4 and STKATTR4_ID; the name is
     * blank when either key is null, empty or not a String, or when no row matches.
     */
    private void getStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            // Both keys are needed for the lookup, so a half-filled pair clears the name rather
            // than querying.
            if(stkattr4Id==null||"".equals(stkattr4Id)||stkattr4==null||"".equals(stkattr4)){
                columnToValueMapping.put("STKATTR4_NAME","");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if(stkattr4Dtl!=null){
                columnToValueMapping.put("STKATTR4_NAME",stkattr4Dtl.getName());
            }else{
                columnToValueMapping.put("STKATTR4_NAME","");
            }
        } catch (Throwable throwable) {
            // Errors are logged and shown, not rethrown; in that case STKATTR4_NAME is left as it
            // was.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Fills STKATTR5_NAME from STKATTR5_DTL for the line's STKATTR5 and STKATTR5_ID, with the same
     * blank-name rules as the attribute 4 lookup.
     */
    private void getStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id==null||"".equals(stkattr5Id)||stkattr5==null||"".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME","");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if(stkattr5Dtl!=null){
                columnToValueMapping.put("STKATTR5_NAME",stkattr5Dtl.getName());
            }else{
                columnToValueMapping.put("STKATTR5_NAME","");
            }
        } catch (Throwable throwable) {
            // Errors are logged and shown, not rethrown; in that case STKATTR5_NAME is left as it
            // was.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Looks up default prices for one line from its column values, using the header's document
     * date, supplier and currency.
     */
    private SellingPriceBean getPrices(Map <String, Object> columnToValueMapping) {
        try {
            String lineType = columnToValueMapping.get("LINE_TYPE") instanceof String ? (String) columnToValueMapping.get("LINE_TYPE") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Amounts are taken only when already BigDecimal; they are rebuilt from their text
            // without commas, and any other type yields null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ?  new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")) : null;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            Date docDate = this.componentBindingSource.getDocDate();
            String suppId = suppIdTextField.getText();
            String currId = currencyComboBox.getSelectedItem() ==null ? "" : currencyComboBox.getSelectedItem().toString();
            // An empty currency selection falls back to the home currency of the home
            // organisation.
            currId = currId == null || currId.isEmpty() ?  EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
            Supplier supplier = null;
            if(suppId!=null && suppId.length()!=0){
                supplier = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{suppId,orgId}));
            }
            SellingPriceBean sellingPriceBean = null;
            // The supplier price book takes precedence: it is used only when a supplier id
            // resolves to a SUPPLIER row in the home organisation and the setting is "Y". The
            // standard cost route is tried only otherwise.
            if(supplier!=null && "Y".equals(this.supppbAppSetting)){
                PurchasePriceBean purchasePriceBean = null;
                // With plupriceSetId "Y" the lookup also matches the five stock attributes;
                // otherwise only the stock id, quantities and ratio are passed.
                if ("Y".equals(plupriceSetId)) {
                    purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId,
                            suppId, docDate, currId, lineType, stkId,
                            stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            uomQty, uomRatio, stkQty, true);
                } else {
                    purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId,
                            suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty, true);
                }
                // A missing purchase price gives an empty bean, so the copy below never
                // dereferences null.
                purchasePriceBean = purchasePriceBean ==null ? new PurchasePriceBean() : purchasePriceBean;
                // The purchase price is copied field by field into a SellingPriceBean, so callers
                // get one return type from both price routes.
                sellingPriceBean = new SellingPriceBean();
                sellingPriceBean.setListPrice(purchasePriceBean.getListPrice());
                sellingPriceBean.setNetPrice(purchasePriceBean.getNetPrice());
                sellingPriceBean.setDiscChr(purchasePriceBean.getDiscChr());
                sellingPriceBean.setDiscChar(purchasePriceBean.getDiscChar());
                sellingPriceBean.setDiscNum(purchasePriceBean.getDiscNum());
            } else if ("Y".equals(this.stdcostAppSetting)) {
                if ("Y".equals(plupriceSetId)) {
                    // The customer argument is passed as null here, so the price lookup does not
                    // depend on a customer.
                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(this.applicationHomeVariable,
                            docDate, null, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                } else {
                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(this.applicationHomeVariable,
                            docDate, null, lineType, stkId, uomQty, uomRatio, stkQty, true);
                }
            }
            // Callers always get a bean, never null: an empty one when no route applies or the
            // lookup returns nothing.
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On any failure the error is logged and shown, and an empty bean is returned so the
            // calling edit can continue.
            return new SellingPriceBean();
        }
    }

    /**
     * Marks the first column of a line whose information row has a LINE_MSG.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        // Highlights the first column in yellow, with the message as tooltip, for lines that carry a LINE_MSG
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first, unselected column is changed; selected rows keep the selection
                // colours.
                if (column != 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to the model index so the right line is found when the
                // table is sorted or filtered.
                int rowModelIndex = table.convertRowIndexToModel(row);
                // Out-of-range indexes fall back to the default look rather than throwing.
                if (rowModelIndex < 0) {
                    return defaultComponent;
                }
                if (rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // The info table is read with the main table's model row index, so both tables
                // must hold their lines in the same order and count.
                Map<String, Object> infoColumnToValueMapping = infoTableModel.getColumnToValueMapping(rowModelIndex);
                String lineMsg = infoColumnToValueMapping.get("LINE_MSG") == null ? null : infoColumnToValueMapping.get("LINE_MSG").toString();
                JLabel defaultLabel = (JLabel) defaultComponent;
                if(lineMsg == null || "".equals(lineMsg)){
                    return defaultComponent;
                }
                final JLabel label = (JLabel) defaultComponent;
                // The background shows only if the label is opaque, which depends on the parent
                // renderer.
                label.setBackground(Color.YELLOW);
                label.setToolTipText(lineMsg);
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // A rendering failure still returns the default component so painting does not
                // stop.
                return defaultComponent;
            }
        }
        /**
         * This label is set up in the constructor, but rendering uses the parent's component.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);


        }
    }

    // Fills the stock information table with quantity details traced by the web service
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String homeCharset = applicationHomeVariable.getHomeCharset();
                String unitNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String homeAppCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal masRecKey = componentBindingSource.getRecKey();
                // An unsaved header has no record key, so an empty string is sent.
                String stkQtySp = masRecKey == null ? "" : masRecKey.toString();
                // The service fills TMP_QTYDTL for this user and site; the table is read only
                // after it answers "OK".
                ReturnValueManager rvm = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, unitNum, homeUserId, homeAppCode, stkQtySp);
                if (rvm == null) {
                    return;
                }
                // On any other answer the table keeps its previous rows.
                if (!"OK".equals(rvm.getMsgID())) {
                    return;
                }
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // Old rows are cleared before the query so results of an earlier header do not
                // remain.
                infoTableModel.cleanUp();
                // Rows are filtered by user and site, matching the keys the service call was
                // given.
                String query = "SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + unitNum + "'";
                infoTableModel.query(query);
            } catch (Throwable throwable) {
                // Interruption ends the thread quietly, without a message dialog.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
    /**
     * Default setting values; they are used as-is unless changed elsewhere.
     */
    private String assortmentSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";
    private String stdcostAppSetting = "Y";
    private String supppbAppSetting = "Y";
    private OnlineCascadingModule invinrlineOnlineCascadingModule;
    private OnlineCascadingModule invinrrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public JTextField ana10NameTextField;
    public JTextField ana1NameTextField;
    public JTextField ana2NameTextField;
    public JTextField ana3NameTextField;
    public JTextField ana4NameTextField;
    public JTextField ana5NameTextField;
    public JTextField ana6NameTextField;
    public JTextField ana7NameTextField;
    public JTextField ana8NameTextField;
    public JTextField ana9NameTextField;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JPanel analysisPanel;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Invinrmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker dlyDateDatePicker;
    public JLabel dlyDateLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JLabel glana10FlgLabel;
    public JLabel glana1FlgLabe;
    public JLabel glana2FlgLabel;
    public JLabel glana3FlgLabel;
    public JLabel glana4FlgLabel;
    public JLabel glana5FlgLabel;
    public JLabel glana6FlgLabel;
    public JLabel glana7FlgLabel;
    public JLabel glana8FlgLabel;
    public JLabel glana9FlgLabel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public EpbTableToolBar invinrlineEpbTableToolBar;
    private List<Invinrline> invinrlineList;
    public JPanel invinrlinePanel;
    public JScrollPane invinrlineScrollPane;
    public JTable invinrlineTable;
    public JSplitPane invinrmasSplitPane;
    public EpbTableToolBar invinrrefEpbTableToolBar;
    private List<Invinrref> invinrrefList;
    public JPanel invinrrefPanel;
    public JScrollPane invinrrefScrollPane;
    public JTable invinrrefTable;
    public JLabel invmoveIdLabel;
    public GeneralLovButton invmoveIdLovButton;
    public JTextField invmoveIdTextField;
    public JTextField invmoveNameTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JTextField porjNameTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JScrollPane stkInfoScrollPane;
    public JTable stkInfoTable;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel totalVolumnLabel;
    public JTextField totalVolumnTextField;
    public JLabel totalWeightLabel;
    public JTextField totalWeightTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    private BindingGroup bindingGroup;
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public INVINRN() {
        // Without home variables the frame is built with a null ApplicationHomeVariable passed to
        // preInit.
        this(null);
    }
    public INVINRN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit runs before initComponents and postInit runs after it, so settings are in place
        // before the components exist.
        this.preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
