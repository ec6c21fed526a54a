package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Dayclosemas;
import com.solrolin.app.dayclosen.internal.CustomRenderingConvertor;
import com.solrolin.app.dayclosen.internal.InvpostlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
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

public class DAYCLOSEN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final InvpostlineRenderingConvertor invpostlineRenderingConvertor = new InvpostlineRenderingConvertor();
    /**
     * Starts as "N" until it is changed elsewhere in this class.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule daycloselineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule daycloseotherOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public JPanel basicInformationPanel;
    private Dayclosemas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel daycloseSeqNoLabel;
    public JTextField daycloseSeqNoTextField;
    public EpbTableToolBar daycloselineEpbTableToolBar;
    public JPanel daycloselinePanel;
    public JScrollPane daycloselineScrollPane;
    public JTable daycloselineTable;
    public JSplitPane dayclosemasSplitPane;
    public EpbTableToolBar daycloseotherEpbTableToolBar;
    public JPanel daycloseotherPanel;
    public JScrollPane daycloseotherScrollPane;
    public JTabbedPane daycloseotherTabbedPane;
    public JTable daycloseotherTable;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public JLabel fyearLabel;
    public GeneralFunctionMenu generalFunctionMenu;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public JMenuBar menuBar;
    public EpbTableToolBar paymentEpbTableToolBar;
    public JPanel paymentPanel;
    public JPanel paymentPanel1;
    public JScrollPane paymentScrollPane;
    public JSplitPane paymentSplitPane;
    public JTable paymentTable;
    public JTextField posNoTextField;
    public EpbTableToolBar poslineAllEpbTableToolBar;
    public JScrollPane poslineAllScrollPane;
    public JTable poslineAllTable;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    public JTabbedPane poslineTabbedPane;
    public JTable poslineTable;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JPanel receipt2Panel;
    public EpbTableToolBar receiptEpbTableToolBar;
    public JPanel receiptPanel;
    public JScrollPane receiptScrollPane;
    public JSplitPane receiptSplitPane;
    public JPanel receiptSummaryPanel;
    public JTable receiptTable;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    public JTextField shopIdTextField;
    public GeneralLovButton shopLovButton;
    public JTextField shopNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalChangeLabel;
    public JTextField totalChangeTextField;
    public JLabel totalChargeAmtLabel;
    public JTextField totalChargeAmtTextField;
    public JLabel totalChargeQtyLabel;
    public JTextField totalChargeQtyTextField;
    public JLabel totalClosePayMoneyLabel;
    public JTextField totalClosePayMoneyTextField;
    public JLabel totalCommAmountLabel;
    public JTextField totalCommAmountTextField;
    public JLabel totalCrLabel;
    public JTextField totalCrTextField;
    public JLabel totalDepositLabel;
    public JLabel totalDepositQtyLabel;
    public JTextField totalDepositQtyTextField;
    public JLabel totalDepositTaxLabel;
    public JTextField totalDepositTaxTextField;
    public JTextField totalDepositTextField;
    public JLabel totalDrLabel;
    public JTextField totalDrTextField;
    public JLabel totalGrantTotalLabel;
    public JTextField totalGrantTotalTextField;
    public JLabel totalNetAmtLabel;
    public JTextField totalNetAmtTextField;
    public JLabel totalNetDepositLabel;
    public JTextField totalNetDepositTextField;
    public JLabel totalNetReceiptLabel;
    public JTextField totalNetReceiptTextField;
    public JLabel totalPayChangeLabel;
    public JTextField totalPayChangeTextField;
    public JLabel totalPayMoneyLabel;
    public JTextField totalPayMoneyTextField;
    public JLabel totalPayPayMoneyLabel;
    public JTextField totalPayPayMoneyTextField;
    public JLabel totalPayReceiveLabel;
    public JTextField totalPayReceiveTextField;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    public JLabel totalReceiptLabel;
    public JTextField totalReceiptTextField;
    public JLabel totalReceiveLabel;
    public JTextField totalReceiveTextField;
    public JLabel totalReturnExTaxLabel;
    public JTextField totalReturnExTaxTextField;
    public JLabel totalReturnLabel;
    public JLabel totalReturnQtyLabel;
    public JTextField totalReturnQtyTextField;
    public JLabel totalReturnReceiptLabel;
    public JTextField totalReturnReceiptTextField;
    public JLabel totalReturnTaxLabel;
    public JTextField totalReturnTaxTextField;
    public JTextField totalReturnTextField;
    public JLabel totalRoundAmtLabel;
    public JTextField totalRoundAmtTextField;
    public JLabel totalSalesExTaxLabel;
    public JTextField totalSalesExTaxTextField;
    public JLabel totalSalesLabel;
    public JLabel totalSalesQtyLabel;
    public JTextField totalSalesQtyTextField;
    public JLabel totalSalesReceiptLabel;
    public JTextField totalSalesReceiptTextField;
    public JLabel totalSalesTaxLabel;
    public JTextField totalSalesTaxTextField;
    public JTextField totalSalesTextField;
    public JLabel totalSubstractLabel;
    public JTextField totalSubstractTextField;
    public JLabel totalTaxLabel;
    public JTextField totalTaxTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    private BindingGroup bindingGroup;

    public DAYCLOSEN() {
        // A frame built with no home variable passes null to preInit.
        this(null);
    }

    /**
     * The order matters: preInit runs before the generated components exist, and postInit runs
     * after initComponents has created them.
     */
    public DAYCLOSEN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        this.initComponents();
        postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Colours the first column of a table backed by an EpbTableModel, using the LINE_TYPE,
     * TRANS_TYPE and STK_REC_KEY values of the row's record.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        public TableCellRenderer(EpbTableModel model) {
            super(model);
            // The label is made opaque so that its background is actually painted; a JLabel is
            // transparent by default.
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component tableCellRendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is coloured; every other column returns the default
                // component unchanged.
                if (column != 0) {
                    return tableCellRendererComponent;
                } else if (isSelected) {
                    return tableCellRendererComponent;
                } else if (!(tableCellRendererComponent instanceof JLabel)) {
                    return tableCellRendererComponent;
                } else {
                    EpbTableModel model = (EpbTableModel) table.getModel();
                    // The view row is mapped to the model row because sorting or filtering can
                    // reorder rows; reading the model with the view index would colour the wrong
                    // record.
                    int modelRow = table.convertRowIndexToModel(row);
                    // An out-of-range model row or column falls back to the default component, so
                    // a model that shrinks while the table repaints does not throw from the
                    // renderer.
                    if (modelRow < 0 || modelRow >= model.getRowCount()) {
                        return tableCellRendererComponent;
                    } else if (column >= model.getColumnCount()) {
                        return tableCellRendererComponent;
                    } else {
                        Map<String, Object> currentRecordMap = model.getColumnToValueMapping(modelRow);
                        if (currentRecordMap == null) {
                            return tableCellRendererComponent;
                        } else {
                            // A missing LINE_TYPE or TRANS_TYPE becomes an empty string, so the
                            // highlight test below is false for that row instead of failing on
                            // null.
                            final String lineType = (currentRecordMap.get("LINE_TYPE") == null) ? "" : currentRecordMap.get("LINE_TYPE").toString();
                            final String transType = (currentRecordMap.get("TRANS_TYPE") == null) ? "" : currentRecordMap.get("TRANS_TYPE").toString();
                            // STK_REC_KEY is read through its string form with commas removed, so
                            // a formatted value such as "1,234" parses as 1234; a value that still
                            // is not numeric throws here and is caught below, leaving the default
                            // rendering.
                            final BigDecimal stkRecKey = (currentRecordMap.get("STK_REC_KEY") == null) ? null : new BigDecimal(currentRecordMap.get("STK_REC_KEY").toString().replaceAll(",", ""));
                            
                            // stock lines of these transaction types without a stock record are highlighted
                            boolean noCutStk =
                                lineType.equals("S")
                                && (transType.equals("A") || transType.equals("E") || transType.equals("H"))
                                && stkRecKey == null;
                            
                            JLabel originalLabel = (JLabel) tableCellRendererComponent;
                            
                            // A highlighted row reuses the label from the superclass and only
                            // changes its background, so it still has the superclass's text, font
                            // and border.
                            if (noCutStk) {
                                originalLabel.setBackground(Color.RED);
                                return originalLabel;
                            } else {
                                coloredLabel.setForeground(originalLabel.getForeground());
                                coloredLabel.setBorder(originalLabel.getBorder());
                                coloredLabel.setFont(originalLabel.getFont());
                                coloredLabel.setText(originalLabel.getText());
                                coloredLabel.setHorizontalAlignment(originalLabel.getHorizontalAlignment());
                                return coloredLabel;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);                
                return tableCellRendererComponent;
            }
        }
        /**
         * This one label is shared by every cell this renderer draws. That works because Swing
         * paints one cell at a time with the component the renderer returns, but it means each
         * call must set again every property the label shows.
         */
        private final JLabel coloredLabel = new JLabel();
    }

}
