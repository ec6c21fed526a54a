package com.solrolin.app.prnn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.app.prnn.internal.PrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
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

public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * These fields are initialised before the constructor body runs. The preInit call therefore
     * sees a non-null applicationHomeVariable field, parameter map and convertor.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PrlineRenderingConvertor prlineRenderingConvertor = new PrlineRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
    /**
     * These "Y"/"N" setting flags start with these defaults, which stay in force unless other code
     * overwrites them.
     */
    private String assortmentSetId = "Y";
    private String distributionSetId = "Y";
    private String plupriceSetId = "N";
    private String suppIdSetting = "Y";
    private String pbSuppIdSetting = "Y";
    private String docdateSysSetting = "N";

    public PRNN() {
        // With no home variable passed in, the one created for the field is what the screen uses.
        this(null);
    }

    /**
     * Creates new form PRNN
     */
    public PRNN(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit runs before the components are built and postInit runs after
        // them. postInit can then rely on every generated component existing.
        this.preInit(applicationHomeVariable);
        initComponents();
        this.postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    private OnlineCascadingModule prlineOnlineCascadingModule;
    private OnlineCascadingModule prlineDistOnlineCascadingModule;
    private OnlineCascadingModule prrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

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
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;


    private Prmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;


    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JPanel distPanel;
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
    public JButton getDistTotalButton;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JButton optometryButton;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JButton pbDistributeButton;
    public EpbTableToolBar prlineDistEpbTableToolBar;
    public JScrollPane prlineDistScrollPane;
    public JTable prlineDistTable;
    public EpbTableToolBar prlineEpbTableToolBar;
    public JPanel prlinePanel;
    public JPanel prlinePanel2;
    public JScrollPane prlineScrollPane;
    public JTable prlineTable;
    public JSplitPane prmasSplitPane;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public EpbTableToolBar prrefEpbTableToolBar;
    public JPanel prrefPanel;
    public JScrollPane prrefScrollPane;
    public JTable prrefTable;
    public JLabel purcat1IdLabel;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public JLabel purcat2IdLabel;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public JLabel purcat3IdLabel;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public JLabel purtypeIdLabel;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JLabel reasonIdLabel;
    public JTextField reasonIdTextField;
    public JTextField reasonNameTextField;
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
    public JTextField salescat1NameTextField;
    public JTextField salescat2NameTextField;
    public JTextField salescat3NameTextField;
    public JTextField saletypeNameTextField;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JScrollPane stkInfoScrollPane;
    public JTable stkInfoTable;
    public JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public JLabel totalDistQtyLabel;
    public JTextField totalDistQtyTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JLabel totalStkQtyLabel2;
    public JTextField totalStkQtyTextField;
    public JTextField totalStkQtyTextField2;
    public JLabel tradeIdLabel;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public JTextField tradeNameTextField;
    public JLabel transportIdLabel;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField transportNameTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    private BindingGroup bindingGroup;
    /**
     * Renders the first column of a line table. Rows whose stock info line carries a LINE_MSG are
     * shown in yellow, with the message as the tooltip. Other rows that are referenced by some
     * PRLINE.REF_REC_KEY are shown in green.
     */
    private final class TableCellRenderer
            extends EpbTableCellRenderer {

        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(final EpbTableModel tableModel) {
            super(tableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);

        }

        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {

                // Only the first column is coloured. Every other column keeps the base renderer's
                // output unchanged.
                if (column != 0) {
                    return defaultComponent;
                }

                // Selected rows keep the normal selection colour, so the error and reference
                // highlights never hide the selection.
                if (isSelected) {
                    return defaultComponent;
                }
                // The colouring below needs a JLabel. Any other renderer component is returned
                // unchanged.
                if (defaultComponent instanceof JLabel == false) {
                    return defaultComponent;
                }
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                final int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    //Invalid row because data manager has row count = 0
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    //Invalid column because data manager has column count = 0
                    return defaultComponent;
                }
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    //Invalid column mapping because data manager has no column mapping
                    return defaultComponent;
                }

                // Reuses the view row's model index as the row of the stock info table, so this
                // assumes both tables hold the same rows in the same order. If the info table has
                // fewer rows, the returned mapping can be null and the lookup below throws, which
                // ends in the catch block.
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                final Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);
                final String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ? null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                final JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)) {
                    // Strips the thousands separators from the formatted display text before
                    // parsing, since BigDecimal rejects "1,234". A null REC_KEY yields a null key,
                    // and the query below then looks for a null REF_REC_KEY.
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                    // Runs a database query every time this cell is painted, so each repaint or
                    // scroll of the first column costs one query per visible row.
                    List<Prline> prlines = EpbApplicationUtility.getEntityBeanResultList(Prline.class, "SELECT * FROM PRLINE WHERE REF_REC_KEY = ?", Arrays.asList(recKey));

                    if (prlines == null || prlines.isEmpty()) {
                        return defaultComponent;
                    } else {
                        // The text passed here is used as the fallback message when MSG_ID_12 is
                        // not found for this application and class. The result is dereferenced
                        // without a null check.
                        EpMsg ePMSG = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),  this.getClass().getSimpleName(), "MSG_ID_12", "Please select a record", null);
                        // This sets the background on the shared label the base renderer returned.
                        // That renderer may reuse the same label for later cells, so it could
                        // carry the green colour into them.
                        defaultLabel.setBackground(Color.GREEN);
                        defaultLabel.setToolTipText(ePMSG.getMsg() );
                        return defaultLabel;
                    }
                } else {
                    // Copies the visible look of the default label onto a separate label with a
                    // yellow background. This marks error rows without changing the label the base
                    // renderer reuses for other cells.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }

            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return defaultComponent;
        }

    }

    /**
     * Asks the web service to rebuild TMP_QTYDTL for the current header record. When the reply is
     * "OK", it reloads the stock info table from that temporary table for this user and site.
     */
    private final class InformationGetterThread
            extends Thread {

        @Override
        public void run() {

            try {
                String charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                // Reads the bound header from this background thread, not from the Swing event
                // thread.
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A header with no record key is sent as an empty string rather than null.
                String recKeyString = (recKey == null) ? "" : recKey.toString();

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTraceQtyDtl(charset, siteNum, userId, appCode, recKeyString);

                // A missing reply or any message ID other than "OK" leaves the stock info table as
                // it was. Nothing is shown to the user in that case.
                if (returnValueManager == null) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // Clears the old rows first so the info table only holds the new result. The
                // renderer above matches these rows to line rows by index.
                infoTableModel.cleanUp();
                // Builds the filter by joining the user ID and site number straight into the SQL
                // text. A quote character inside either value would change the statement.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,PACK_QTY,MIN_ORDER_QTY,MIN_TRIGER_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");

            } catch (Throwable throwable) {

                // An interrupt ends the thread quietly after printing to standard error. Every
                // other failure is logged and shown as a message.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }

        }

    }
}
