package com.solrolin.app.invtrntn.ui;
import com.bririren.pst.entity.Invtrntline;
import com.bririren.pst.entity.InvtrntlineBatch;
import com.bririren.pst.entity.Invtrntmas;
import com.bririren.pst.entity.Invtrntref;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.invtrntn.internal.CustomRenderingConvertor;
import com.solrolin.app.invtrntn.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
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

public class INVTRNTN extends JInternalFrame implements EpbApplication {

    /**
     * Returns an empty Stkmas rather than null on a missing or blank STK_ID, no matching row, or
     * any failure, so callers can read fields without a null check; an unset bean is the "not
     * found" signal.
     */
    private Stkmas getStkmas(Map<String, Object> valueMap) {
        try {
            // A non-String value under STK_ID is treated the same as an absent key, so a numeric
            // id would look up nothing rather than throw a ClassCastException.
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Object singleEntityBeanResult = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (singleEntityBeanResult != null) {
                Stkmas returnValue = (Stkmas) singleEntityBeanResult;
                return returnValue;
            } else {
                return new Stkmas();
            }
        } catch (Throwable ex) {
            // Every Throwable, including Errors, is logged and shown to the user here and never
            // rethrown; the caller only sees the empty bean.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Writes STKATTR1_NAME back into the row map in place and returns nothing; the key is always
     * set to a name or "" unless the lookup throws, in which case it stays as it was.
     */
    private void getStkattr1Name(Map<String, Object> valueMap) {
        try {
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            String stkattr1 = valueMap.get("STKATTR1") instanceof String ? (String) valueMap.get("STKATTR1") : null;
            // Both the stock id and the attribute code must be non-blank, since the attribute row
            // is keyed by the pair; a blank on either side clears the name instead of querying.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                valueMap.put("STKATTR1_NAME", "");
                return;
            }
            // Parameters go in the same order as the placeholders, code first and then STK_ID;
            // swapping them silently finds nothing.
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
            if (linkedObj != null) {
                StkmasAttr1 linked = (StkmasAttr1) linkedObj;
                valueMap.put("STKATTR1_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR1_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same contract as getStkattr1Name, for STKATTR2_NAME keyed by STKATTR2 and STK_ID.
     */
    private void getStkattr2Name(Map<String, Object> valueMap) {
        try {
            String stkId = valueMap.get("STK_ID") instanceof String ? (String) valueMap.get("STK_ID") : null;
            String stkattr2 = valueMap.get("STKATTR2") instanceof String ? (String) valueMap.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                valueMap.put("STKATTR2_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 "
                    + " WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
            if (linkedObj != null) {
                StkmasAttr2 linked = (StkmasAttr2) linkedObj;
                valueMap.put("STKATTR2_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR2_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Unlike attributes 1 and 2, attribute 3 is not keyed by stock id: the name comes from
     * STKATTR3_DTL keyed by STKATTR3_ID and the STKATTR3 code, so STK_ID in the map is ignored.
     */
    private void getStkattr3Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR3_ID") instanceof String ? (String) valueMap.get("STKATTR3_ID") : null;
            String code = valueMap.get("STKATTR3") instanceof String ? (String) valueMap.get("STKATTR3") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR3_NAME", "");
                return;
            }
            // The code is bound before the id to match the WHERE clause order, STKATTR3 then
            // STKATTR3_ID.
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + "WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr3Dtl linked = (Stkattr3Dtl) linkedObj;
                valueMap.put("STKATTR3_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR3_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same contract as getStkattr3Name, for STKATTR4_NAME keyed by STKATTR4_ID and STKATTR4.
     */
    private void getStkattr4Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR4_ID") instanceof String ? (String) valueMap.get("STKATTR4_ID") : null;
            String code = valueMap.get("STKATTR4") instanceof String ? (String) valueMap.get("STKATTR4") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR4_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?",
                    Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr4Dtl linked = (Stkattr4Dtl) linkedObj;
                valueMap.put("STKATTR4_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR4_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same contract as getStkattr3Name, for STKATTR5_NAME keyed by STKATTR5_ID and STKATTR5.
     */
    private void getStkattr5Name(Map<String, Object> valueMap) {
        try {
            String id = valueMap.get("STKATTR5_ID") instanceof String ? (String) valueMap.get("STKATTR5_ID") : null;
            String code = valueMap.get("STKATTR5") instanceof String ? (String) valueMap.get("STKATTR5") : null;
            if (id == null || "".equals(id) || code == null || "".equals(code)) {
                valueMap.put("STKATTR5_NAME", "");
                return;
            }
            Object linkedObj = EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?",
                    Arrays.asList(code, id));
            if (linkedObj != null) {
                Stkattr5Dtl linked = (Stkattr5Dtl) linkedObj;
                valueMap.put("STKATTR5_NAME", linked.getName());
            } else {
                valueMap.put("STKATTR5_NAME", "");
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    // Highlights the first column of rows that carry a line message and shows it as tooltip
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * Only the first view column of an unselected row is recoloured, so the selection
         * highlight is never overridden and the other columns keep the default look.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first so that every early return still hands back a fully
            // configured component.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column != 0) {
                    return defaultComponent;
                } else if (isSelected) {
                    return defaultComponent;
                } else if (defaultComponent instanceof JLabel) {
                    EpbTableModel model = (EpbTableModel) table.getModel();
                    // The view row is mapped to the model row so the message still follows the
                    // right record when the table is sorted or filtered.
                    int modelRow = table.convertRowIndexToModel(row);
                    // Guards against a view index outside the model, which can occur while rows
                    // are being removed during a repaint.
                    if (modelRow < 0 || modelRow >= model.getRowCount()) {
                        return defaultComponent;
                    } else if (column >= model.getColumnCount()) {
                        return defaultComponent;
                    }
                    Map<String, Object> valueMap = model.getColumnToValueMapping(modelRow);
                    if (valueMap == null) {
                        return defaultComponent;
                    } else {
                        // A LINE_MSG that is missing, blank or not a String leaves the cell
                        // unmarked.
                        String lineMsg = valueMap.get("LINE_MSG") instanceof String ? (String) valueMap.get("LINE_MSG") : null;
                        if (lineMsg == null || "".equals(lineMsg)) {
                            return defaultComponent;
                        } else {
                            // The shared component from the base renderer is recoloured and
                            // returned, not the coloredLabel field.
                            JLabel coloredLabel = (JLabel) defaultComponent;
                            coloredLabel.setBackground(Color.YELLOW);
                            coloredLabel.setToolTipText(lineMsg);
                            return coloredLabel;
                        }
                    }
                } else {
                    return defaultComponent;
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return defaultComponent;
            }
        }

        /**
         * Prepared as an opaque yellow label in the constructor; getTableCellRendererComponent
         * declares a local of the same name, so this field is not what it returns.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel model) {
            super(model);
            // A JLabel paints no background unless it is opaque, which is why the yellow
            // background needs setOpaque.
            this.coloredLabel.setOpaque(true);
            this.coloredLabel.setBackground(Color.YELLOW);
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Raw HashMap, so the compiler gives no type check on entries; every value is read back
     * through Object.
     */
    private final Map<String, Object> parameterMap = new HashMap();

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    /**
     * Starts as "Y" and docdateSysSetting as "N"; these are the values used until something
     * reassigns them.
     */
    private String assortmentSetId = "Y";
    private String docdateSysSetting = "N";
    private OnlineCascadingModule invtrntlineOnlineCascadingModule;
    private OnlineCascadingModule invtrntlineBatchOnlineCascadingModule;
    private OnlineCascadingModule invtrntrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private GeneralFunctionModule generalFunctionModule;
    private FunctionModule functionModule;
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
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JPanel analysisPanel;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JPanel basicInformationPanel;
    private Invtrntmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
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
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public GeneralSystemConstantComboBox invtrnFlgConstantComboBox;
    public JLabel invtrnFlgLabel;
    public JPanel invtrnilinePanel;
    public EpbTableToolBar invtrntlineBatchEpbTableToolBar;
    private List<InvtrntlineBatch> invtrntlineBatchList;
    public JPanel invtrntlineBatchPanel;
    public JScrollPane invtrntlineBatchScrollPane;
    public JTabbedPane invtrntlineBatchTabbedPane;
    public JTable invtrntlineBatchTable;
    public EpbTableToolBar invtrntlineEpbTableToolBar;
    private List<Invtrntline> invtrntlineList;
    public JPanel invtrntlinePanel2;
    public JScrollPane invtrntlineScrollPane;
    public JSplitPane invtrntlineSplitPane;
    public JTable invtrntlineTable;
    public JSplitPane invtrntmasSplitPane;
    public EpbTableToolBar invtrntrefEpbTableToolBar;
    private List<Invtrntref> invtrntrefList;
    public JTable invtrntrefTable;
    public JPanel invtrntrefrefPanel;
    public JScrollPane invtrntrefrefScrollPane;
    public JLabel invtrntypeIdLabel;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public JTextField invtrntypeNameTextField;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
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
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public EpbTableToolBar qcmasEpbTableToolBar;
    public JPanel qcmasPanel;
    public JScrollPane qcmasScrollPane;
    public JTable qcmasTable;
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
    public JTextField store1NameTextField;
    public JTextField store2NameTextField;
    public JLabel storeId1Label;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public JLabel storeId2Label;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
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

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

    /**
     * Creates new form
     */
    public INVTRNTN() {
        // With no home variable, preInit receives null, so any setup that depends on the caller's
        // context has to allow for that.
        this(null);
    }

    /**
     * Creates new form
     */
    public INVTRNTN(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit runs before initComponents because the generated components
        // and bindings may read state it prepares, and postInit runs last because it works on
        // components that only exist once initComponents has built them.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
