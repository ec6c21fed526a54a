package com.solrolin.app.pstore.ui;
import com.bririren.pst.entity.ProstoreLog;
import com.solrolin.app.pstore.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

public class PSTORE extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final ProstorestkTableListSelectionListener prostorestkTableListSelectionListener = new ProstorestkTableListSelectionListener();
    private final ProstoreStoreTableCellEditorListener prostoreStoreTableCellEditorListener = new ProstoreStoreTableCellEditorListener();
    private final ProstoreStoreTableDataModelListener prostoreStoreTableDataModelListener = new ProstoreStoreTableDataModelListener();
    private final ProstorestkTableDataModelListener prostorestkTableDataModelListener = new ProstorestkTableDataModelListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private String newItemSetting = "Y";

    private final class ProstoreStoreTableDataModelListener extends DataModelAdapter {


        public void dataModelWorkStarted(DataModelEvent e) {
        }

        public void dataModelWorkCancelled(DataModelEvent e) {
        }

        /**
         * After each load of the store table, this refreshes ORDER_QTY on every row from
         * PROSTORE_LOG and sums the quantities into the total order field. Rows with no matching
         * log keep their current ORDER_QTY and add nothing to the total.
         */
        public void dataModelWorkDone(DataModelEvent e) {
            try {
                EpbTableModel tableModel = (EpbTableModel) prostoreStoreTable.getModel();
                BigDecimal totalOrder = BigDecimal.ZERO;
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    Map<String, Object> row = tableModel.getColumnToValueMapping(i);
                    // REC_KEY may come back as formatted text, so grouping commas are stripped
                    // before parsing; for example "1,204" becomes 1204. A null REC_KEY marks a row
                    // that has not yet been tied to a log record.
                    BigDecimal recKey = row.get("REC_KEY") == null ? null : new BigDecimal(row.get("REC_KEY").toString().replaceAll(",", ""));
                    // A row without a key is matched to its log by its business fields; a row with
                    // a key is looked up directly by that key.
                    if (recKey == null) {
                        // row values are bound as parameters of the SQL below
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // Missing values become empty strings, so the four mandatory conditions
                        // compare against "" instead of binding null.
                        String procureId = row.get("PROCURE_ID") == null ? "" : row.get("PROCURE_ID").toString();
                        String storeId = row.get("STORE_ID") == null ? "" : row.get("STORE_ID").toString();
                        String stkId = row.get("STK_ID") == null ? "" : row.get("STK_ID").toString();
                        String stkattr1 = row.get("STKATTR1") == null ? "" : row.get("STKATTR1").toString();
                        String stkattr2 = row.get("STKATTR2") == null ? "" : row.get("STKATTR2").toString();
                        String stkattr3 = row.get("STKATTR3") == null ? "" : row.get("STKATTR3").toString();
                        String stkattr4 = row.get("STKATTR4") == null ? "" : row.get("STKATTR4").toString();
                        String stkattr5 = row.get("STKATTR5") == null ? "" : row.get("STKATTR5").toString();
                        String suppId = row.get("SUPP_ID") == null ? "" : row.get("SUPP_ID").toString();
                        String currId = row.get("CURR_ID") == null ? "" : row.get("CURR_ID").toString();
                        List<Object> params = new ArrayList<Object>();
                        String sql = "SELECT * FROM PROSTORE_LOG WHERE STK_ID = ? AND PROCURE_ID = ? AND ORG_ID = ? AND STORE_ID = ? ";
                        params.add(stkId);
                        params.add(procureId);
                        params.add(orgId);
                        params.add(storeId);
                        // Each optional column is added to the filter only when the row has a
                        // value for it, so an empty attribute, supplier or currency matches any
                        // value in the log. Each placeholder is appended in step with its
                        // parameter, and that order must stay aligned.
                        if (stkattr1.length() != 0) {
                            sql += "AND STKATTR1 = ? ";
                            params.add(stkattr1);
                        }
                        if (stkattr2.length() != 0) {
                            sql += "AND STKATTR2 = ? ";
                            params.add(stkattr2);
                        }
                        if (stkattr3.length() != 0) {
                            sql += "AND STKATTR3 = ? ";
                            params.add(stkattr3);
                        }
                        if (stkattr4.length() != 0) {
                            sql += "AND STKATTR4 = ? ";
                            params.add(stkattr4);
                        }
                        if (stkattr5.length() != 0) {
                            sql += "AND STKATTR5 = ? ";
                            params.add(stkattr5);
                        }
                        if (suppId.length() != 0) {
                            sql += "AND SUPP_ID = ? ";
                            params.add(suppId);
                        }
                        if (currId.length() != 0) {
                            sql += "AND CURR_ID = ? ";
                            params.add(currId);
                        }
                        // The query must resolve to a single log record; the found record's key is
                        // written back into the row so that later refreshes take the direct-lookup
                        // branch.
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.getSingleEntityBeanResult(ProstoreLog.class, sql, params);

                        if (prostoreLog != null) {
                            row.put("ORDER_QTY", prostoreLog.getOrderQty());
                            row.put("REC_KEY", prostoreLog.getRecKey());
                            // The row map is written back through setRow so the model picks up the
                            // changed ORDER_QTY and REC_KEY.
                            tableModel.setRow(i, row);
                            // The null check inside the sum is always false here, because this
                            // line only runs when a log was found.
                            totalOrder = totalOrder.add(prostoreLog == null ? BigDecimal.ZERO : prostoreLog.getOrderQty());
                        }
                    } else {
                        ProstoreLog prostoreLog = (ProstoreLog) EpbApplicationUtility.findEntityBeanWithRecKey(ProstoreLog.class, recKey);
                        if (prostoreLog != null) {
                            row.put("ORDER_QTY", prostoreLog.getOrderQty());
                            tableModel.setRow(i, row);
                            totalOrder = totalOrder.add(prostoreLog == null ? BigDecimal.ZERO : prostoreLog.getOrderQty());
                        }
                    }
                }
                // The total is shown using the shared quantity format instead of BigDecimal's own
                // string form.
                totalOrderTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalOrder));
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }

        }
    }

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();

    /**
     * This is the cell editor for assigned quantities. It accepts only text that passes the base
     * number check and parses to a value of zero or more.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        public boolean selfValidate() {
            try {
                // The base NumberTextField check runs first; a rejection there ends validation
                // without parsing the text.
                boolean defaultResult = super.selfValidate();
                if (defaultResult == false) {
                    return false;
                }
                String text = getText();
                BigDecimal orderQty;
                try {
                    // The text is trimmed before parsing, so surrounding spaces are allowed, while
                    // an empty or non-numeric value fails validation instead of throwing.
                    orderQty = new BigDecimal(text.trim());
                } catch (Throwable t) {
                    return false;
                }
                // Negative quantities are rejected, and zero is accepted.
                if (new BigDecimal("0").compareTo(orderQty) > 0) {
                    return false;
                }
                return true;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return false;
            }
        }
    }
    private boolean isValueChange = true;
    public JButton adjustButton;
    public JLabel assignToStoreLabel;
    private GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    private ButtonGroup buttonGroup;
    private GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    private GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    private GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    private GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    private GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    private GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    private GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    private GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JButton getHisDetailButton;
    public JButton getQtyDetailButton;
    public JCheckBox hisAutoCheckBox;
    public EpbTableToolBar historyEpbTableToolBar;
    public JPanel historyPanel;
    public JScrollPane historyScrollPane;
    public JTable historyTable;
    private JPanel infoStoreJPanel;
    public JTabbedPane infoTabbedPane;
    public JSplitPane innerVerticalSplitPane;
    public JPanel lowerPanel;
    private JSplitPane lowerSplitPane;
    public JPanel mainPanel;
    public JPanel picPanel;
    public JLabel pictureLabel;
    public JLabel procureIdLabel;
    public GeneralLovButton procureIdLovButton;
    public JTextField procureIdTextField;
    public JTextField procureNameTextField;
    public EpbTableToolBar prostoreStoreEpbTableToolBar;
    private JPanel prostoreStoreJPanel;
    public JScrollPane prostoreStoreScrollPane;
    public JTable prostoreStoreTable;
    public EpbTableToolBar prostorestkEpbTableToolBar;
    public JLabel prostorestkLabel;
    public JPanel prostorestkPanel;
    public JScrollPane prostorestkScrollPane;
    public JTable prostorestkTable;
    public JButton purgeLogButton;
    public JCheckBox qtyAutoCheckBox;
    public EpbTableToolBar qtyEpbTableToolBar;
    public JPanel qtyPanel;
    public JScrollPane qtyScrollPane;
    public JTable qtyTable;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    private GeneralCollectorButton suppIdCollectorButton;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JLabel totalOrderLabel;
    public JTextField totalOrderTextField;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    public JButton viewPlanButton;
    public JButton viewTrnPlanButton;
    public JRadioButton week1RadioButton;
    public JRadioButton week2RadioButton;
    public JRadioButton week3RadioButton;
    public JRadioButton week4RadioButton;
    public JRadioButton week5RadioButton;
    public JRadioButton week6RadioButton;
    public JRadioButton week7RadioButton;
    private BindingGroup bindingGroup;

    /**
     * Creates new form PSTORE
     */
    public PSTORE() {
        // The no-argument form passes null to the main constructor, which the designer form relies
        // on.
        this(null);
    }

    public PSTORE(ApplicationHomeVariable applicationHomeVariable) {
        // preInit receives the home variable before initComponents builds the widgets, and
        // postInit runs only after every component exists.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This returns the frame's own ApplicationHomeVariable instance, which is created at
     * construction. The home org id used in the log lookup is read from this instance.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
