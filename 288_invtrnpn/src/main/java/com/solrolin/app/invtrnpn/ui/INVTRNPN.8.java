package com.solrolin.app.invtrnpn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Invtrnpmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.invtrnpn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.AcknowledgementModule;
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

public class INVTRNPN extends JInternalFrame implements EpbApplication {

    /**
     * Puts STKATTR2_NAME into the row map for the row's STK_ID and STKATTR2. The name is set to an
     * empty string when either key is missing, empty or not a String, or when no STKMAS_ATTR2 row
     * matches. On a lookup failure the name is left unset and the error is shown.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            // A value of any type other than String counts as missing, the same as null.
            String stk_ID = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stk_ID != null && !"".equals(stk_ID) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stk_ID}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Same rule as the attribute 2 lookup, keyed on STKATTR3_ID and STKATTR3 in STKATTR3_DTL. It
     * always leaves STKATTR3_NAME set unless the lookup throws.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3_id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3_id != null && !"".equals(stkattr3_id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3_id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Same rule as the attribute 2 lookup, keyed on STKATTR4_ID and STKATTR4 in STKATTR4_DTL. It
     * always leaves STKATTR4_NAME set unless the lookup throws.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4_id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4_id != null && !"".equals(stkattr4_id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(new Object[]{stkattr4, stkattr4_id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Same rule as the attribute 2 lookup, keyed on STKATTR5_ID and STKATTR5 in STKATTR5_DTL. It
     * always leaves STKATTR5_NAME set unless the lookup throws.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5_id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5_id != null && !"".equals(stkattr5_id) && stkattr5 != null && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5_id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Private Interface">

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * This holds the background quantity refresh. It is null until the first refresh starts.
     */
    private InformationGetterThread informationGetterThread = null;
    /**
     * These are flag-style setting values: "Y" by default for assortment, "N" for PLU price and
     * for the document-date system setting.
     */
    private String assortmentSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";

    private OnlineCascadingModule onlineInvtrnplineCascadingModule;
    private OnlineCascadingModule onlineInvtrnprefCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;


    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private AcknowledgementModule AcknowledgementModule;
    private BatchFunctionModule batchFunctionModule;


    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // highlights the first column of lines whose quantity info carries a line message
    private final class TableCellRenderer extends EpbTableCellRenderer {

        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only an unselected first column gets the highlight, so the selection colour
                // still shows on selected rows.
                if (column != 0) {
                    return c;
                }
                if (isSelected) {
                    return c;
                }
                if (!(c instanceof JLabel)) {
                    return c;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row because sorting or filtering may
                // reorder the view. The bounds checks below keep a stale index from reaching the
                // models.
                int rowIndex = table.convertRowIndexToModel(row);
                if (rowIndex < 0 || rowIndex >= epbTableModel.getRowCount()) {
                    return c;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return c;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowIndex);
                if (columnToValueMapping == null) {
                    return c;
                }
                // The info table is read with the same model row index as this line table, so both
                // tables must hold their rows in the same order and count for the tooltip to
                // belong to the right line.
                InfoTableModel infoTableModel = (InfoTableModel) invtrnplineInfoTable.getModel();
                Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowIndex);
                // A missing or empty LINE_MSG leaves the cell as the base renderer drew it. A
                // non-empty one turns the cell yellow and shows the message as its tooltip.
                String lineMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ? null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                JLabel l = (JLabel) c;
                if (lineMsg == null || "".equals(lineMsg)) {
                    return c;
                } else {
                    l.setBackground(Color.YELLOW);
                    l.setToolTipText(lineMsg);
                    return l;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                        t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
        }
    }

    // asks the trace service for quantity details and reloads the info table from TMP_QTYDTL
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String home_charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                // The record key is read on this worker thread, so it reflects whichever header is
                // bound at the moment the thread runs.
                BigDecimal recKey = componentBindingSource.getRecKey();
                String rec_key = recKey == null ? "" : recKey.toString();
                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                // The trace service is called with the current header's record key, or an empty
                // string when no header is bound. Any reply other than one with message id "OK"
                // leaves the info table as it was.
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeTraceQtyDtl(home_charset, siteNum, homeUserId, appCode, rec_key);
                if (returnValueManager == null) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                // Single quotes are doubled so that a user id or site number containing an
                // apostrophe stays inside its SQL string literal in the query below.
                String quotedUserId = homeUserId == null ? null : homeUserId.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) invtrnplineInfoTable.getModel();
                // Old rows are dropped before the new query so the info table only shows the
                // latest trace result.
                infoTableModel.cleanUp();
                // The table is rebuilt from TMP_QTYDTL rows for this user and site, so rows
                // written by the trace call above for the same user and site replace what was
                // shown before.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + quotedUserId + "' AND SITE_NUM = '" + quotedSiteNum + "'");
            } catch (Throwable t) {
                // An interrupt ends the thread quietly, with no message dialog, so a cancelled
                // refresh does not disturb the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    // </editor-fold>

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
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * This is the header record the form is bound to. Its record key drives the quantity trace.
     */
    private Invtrnpmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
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
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public EpbTableToolBar invtrnplineEpbTableToolBar;
    public JScrollPane invtrnplineInfoScrollPane;
    public JTable invtrnplineInfoTable;
    public JPanel invtrnplinePanel;
    public JScrollPane invtrnplineScrollPane;
    public JTable invtrnplineTable;
    public JSplitPane invtrnpmasSplitPane;
    public EpbTableToolBar invtrnprefEpbTableToolBar;
    public JScrollPane invtrnprefScrollPane;
    public JTable invtrnprefTable;
    public JPanel invtrnprefrefPanel;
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
    public JLabel refLocIdLabel;
    public GeneralLovButton refLocIdLovButton;
    public JTextField refLocIdTextField;
    public JTextField refLocNameTextField;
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

    /**
     * With no home variable, this form is built exactly as if null had been passed.
     */
    public INVTRNPN() {
        this(null);
    }

    /**
     * Setup runs in a fixed order: preInit gets the home variable before the components are built,
     * and postInit runs only once initComponents has created every field it uses.
     */
    public INVTRNPN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
