package com.solrolin.app.sbookingn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.app.sbookingn.internal.SbookinglineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class SBOOKINGN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField sbookStkGeneralLovTextField = new GeneralLovTextField("SBOOKSTK", this.applicationHomeVariable);
    private final SbookinglineRenderingConvertor sbookinglineRenderingConvertor = new SbookinglineRenderingConvertor();
    private String assortmentSetting = "Y";
    private String qtyOnlySetting = "N";
    private String docdateSysSetting = "N";
    private String period1;
    private String period2;
    private String period3;
    private String period4;
    private String period5;
    private String period6;
    private String period7;
    private String period8;
    private String period9;
    private String period10;
    private String period11;
    private String period12;
    /**
     * Rebuilds the twelve sales-history column headers from the document date. period1 is the
     * month before the document date and each later period is one month further back, all as
     * "yyyyMM" text. With a document date in January of year Y, period1 is December of Y-1 and
     * period12 is January of Y-1.
     */
    private void getLast12Period() {        
        try {
            Date currDate = docDateDatePicker.getDate();
            // With no document date the periods and the column headers keep their previous values.
            if(null == currDate) return;
            SimpleDateFormat yyyyMMSimpleDateFormat = new SimpleDateFormat("yyyyMM");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currDate);
            // Calendar.add rolls the year back when it steps past January, so the periods stay
            // continuous across a year boundary.
            calendar.add(Calendar.MONTH, -1);
            period1 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period2 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period3 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period4 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period5 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period6 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period7 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period8 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period9 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period10 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period11 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
            period12 = yyyyMMSimpleDateFormat.format(calendar.getTime());
            
            // Runs twice so that the line table (i = 0) and the sales history table (i = 1) get
            // the same month labels for the MTH_Lnn_SELL_QTY columns.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = ((i == 0) ? (EpbTableModel) sbookinglineTable.getModel() : (EpbTableModel) salesHistoryDtlTable.getModel());
                epbTableModel.registerColumnName("MTH_L01_SELL_QTY", period1);
                epbTableModel.registerColumnName("MTH_L02_SELL_QTY", period2);
                epbTableModel.registerColumnName("MTH_L03_SELL_QTY", period3);
                epbTableModel.registerColumnName("MTH_L04_SELL_QTY", period4);
                epbTableModel.registerColumnName("MTH_L05_SELL_QTY", period5);
                epbTableModel.registerColumnName("MTH_L06_SELL_QTY", period6);
                epbTableModel.registerColumnName("MTH_L07_SELL_QTY", period7);
                epbTableModel.registerColumnName("MTH_L08_SELL_QTY", period8);
                epbTableModel.registerColumnName("MTH_L09_SELL_QTY", period9);
                epbTableModel.registerColumnName("MTH_L10_SELL_QTY", period10);
                epbTableModel.registerColumnName("MTH_L11_SELL_QTY", period11);
                epbTableModel.registerColumnName("MTH_L12_SELL_QTY", period12);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Recomputes the four footer totals from every row of the line table. The fields are cleared
     * first, so after an exception they stay empty instead of showing stale totals.
     */
    private void calculateTotals() {
        try {
            totalAmtTextField.setText(null);
            totalComAmtTextField.setText(null);
            totalComQtyTextField.setText(null);
            totalStkQtyTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            BigDecimal totalQty = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            BigDecimal totalComStk = new BigDecimal("0");
            BigDecimal totalComAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only values that are already BigDecimal are counted. Null or any other type
                // counts as zero. Commas are stripped before parsing so that grouped text such as
                // "1,200" would parse as 1200.
                BigDecimal lineStkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0"));
                BigDecimal lineComStkQty = ((columnToValueMapping.get("COM_STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("COM_STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0"));
                BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0"));
                // Amounts are quantity times net price and are left unrounded. Only the display
                // format rounds them. For example, a stock quantity of 3 at a net price of 2.50
                // adds 7.50 to the total amount.
                BigDecimal lineAmt = lineStkQty.multiply(netPrice);
                // The committed amount uses the same net price as the stock amount, but multiplies
                // it by COM_STK_QTY.
                BigDecimal lineComAmt = lineComStkQty.multiply(netPrice);
                totalQty = totalQty.add(lineStkQty);
                totalAmt = totalAmt.add(lineAmt);
                totalComStk = totalComStk.add(lineComStkQty);
                totalComAmt = totalComAmt.add(lineComAmt);
            }
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalQty));
            totalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAmt));
            totalComQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalComStk));
            totalComAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalComAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Copies each line's suggested stock quantity into both UOM_QTY and STK_QTY, after the user
     * confirms.
     */
    private void doAutoAssignButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), "SBOOKINGN", "MSG_ID_7", "Do you want to copy sug stk qty to uom qty?", "Copy");
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // 0 is JOptionPane.YES_OPTION. No, or closing the dialog, leaves the lines untouched.
            if (0 != decision) return;
            EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            // The document is marked modified only when at least one line exists.
            if(epbTableModel.getRowCount() <= 0) return;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A null suggested quantity is written as zero, which clears any quantity already
                // on the line.
                BigDecimal sugStkQty = ((columnToValueMapping.get("SUG_STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SUG_STK_QTY").toString().replaceAll(",", "")));
                columnToValueMapping.put("UOM_QTY", sugStkQty);
                // UOM_QTY and STK_QTY receive the same value, so this copy does not apply any unit
                // conversion between them.
                columnToValueMapping.put("STK_QTY", sugStkQty);
                // The row is written back through setRow so that the table model sees the change.
                // Changing the map alone would not reach the model.
                epbTableModel.setRow(i, columnToValueMapping);
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private OnlineCascadingModule sbookinglineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public JLabel amtQuotaLabel;
    public JTextField amtQuotaTextField;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JCheckBox autoCheckBox;
    public JPanel basicInformationPanel;
    public JLabel bookIdLabel;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public JTextField bookNameTextField;
    public GeneralSystemConstantComboBox bookTypeComboBox;
    public JLabel bookTypeLabel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    private Sbookingmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel custRefLabel;
    public JTextField custRefTextField;
    public JLabel custshopIdLabel;
    public GeneralLovButton custshopIdLovButton;
    public JTextField custshopIdTextField;
    public JXDatePicker cutoffDateDatePicker;
    public JLabel cutoffDateLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JXDatePicker endDateDatePicker;
    public JLabel endDateLabel;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getLineDetailButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JTabbedPane itemJtabbed;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JButton pbCopyButton;
    public JLabel qtyQuotaLabel;
    public JTextField qtyQuotaTextField;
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
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public EpbTableToolBar salesHistoreyDtlEpbTableToolBar;
    public JScrollPane salesHistoryDtlScrollPane;
    public JTable salesHistoryDtlTable;
    public JLabel saletypeIdLabel;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTextField saletypeNameTextField;
    public EpbTableToolBar sbookinglineEpbTableToolBar;
    public JPanel sbookinglinePanel;
    public JScrollPane sbookinglineScrollPane;
    public JTable sbookinglineTable;
    public JSplitPane sbookingmasSplitPane;
    public JScrollPane scrollPane;
    public JXDatePicker startDateDatePicker;
    public JLabel startDateLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalComAmtLabel;
    public JTextField totalComAmtTextField;
    public JLabel totalComQtyLabel;
    public JTextField totalComQtyTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JPanel upperPanel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    private BindingGroup bindingGroup;

    public SBOOKINGN() {
        this(null);
    }

    /**
     * preInit receives the given variable before initComponents builds the components, and
     * postInit runs only after they exist. The no-argument constructor passes null.
     */
    public SBOOKINGN(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        initComponents();
        this.postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Wraps another renderer and highlights column 0 of a line in yellow when its suggested stock
     * quantity differs from its stock quantity. All other cells are rendered by the delegate
     * unchanged.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {

        private final TableCellRenderer delegate;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Only the first column carries the highlight, so the comparison below is skipped
                // for every other column.
                if (column != 0) return defaultComponent;
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row so that the highlight follows the right
                // line when the table is sorted or filtered.
                int modelIndex = table.convertRowIndexToModel(row);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // Null quantities count as zero. A line whose suggested and stock quantities are
                // both null therefore is not highlighted.
                BigDecimal sugStkQty = ((columnToValueMapping.get("SUG_STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SUG_STK_QTY").toString().replaceAll(",", "")));
                BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")));
                // compareTo is used instead of equals so that values differing only in scale, such
                // as 1.0 and 1.00, count as equal.
                if (sugStkQty.compareTo(stkQty) == 0) return defaultComponent;
                // The delegate's component must be a JLabel for the background and tooltip to be
                // set.
                JLabel label = (JLabel)defaultComponent;
                label.setBackground(Color.YELLOW);
                label.setToolTipText("Sug Stk Qty is not equal to Stk Qty");
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }
    }
}
