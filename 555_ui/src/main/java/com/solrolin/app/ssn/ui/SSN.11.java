package com.solrolin.app.ssn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.Ssmas;
import com.solrolin.app.ssn.internal.SslineRenderingConvertor;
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

public class SSN extends JInternalFrame implements EpbApplication {

    private final class TableCellRenderer extends EpbTableCellRenderer{

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {

            Component defaultComponent;
            defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is recoloured; selected cells and non-label components
                // keep the default look so the selection highlight stays visible.
                if (column != 0){
                    return defaultComponent;
                }
                if (isSelected){
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)){
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                // The view row is mapped to the model row so sorting or filtering does not pick
                // the wrong record; indexes out of the model's range are ignored.
                if ((rowModelIndex < 0) || (rowModelIndex >= epbTableModel.getRowCount())){
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()){
                    return defaultComponent;
                }

                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null){
                    return defaultComponent;
                }

                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                Map<String,Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);

                // LINE_MSG is read from the info table at the same model row index as the line
                // table, so both models must hold their rows in the same order; a null info row
                // mapping throws here and falls to the catch below.
                String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null
                        ? null
                        : columnToValueMappingForInfo.get("LINE_MSG").toString();

                JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)){
                    /*Set green for kit item*/
                    if (!"N".equals(kititemSetId)){
                        // Thousand separators are stripped before parsing, so a rendered key of
                        // "1,234" becomes 1234; a missing REC_KEY passes null as the query
                        // parameter.
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null
                                ? null
                                : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                        // This runs a database query for every repaint of every unselected
                        // first-column cell, so scrolling or resizing the table issues one SELECT
                        // per visible row.
                        List<Ssline> sslines = EpbApplicationUtility.getEntityBeanResultList(
                                Ssline.class,
                                "SELECT * FROM SSLINE WHERE REF_REC_KEY = ?",
                                Arrays.asList(recKey));

                        // A line counts as a kit item when at least one other SSLINE row points
                        // back to it through REF_REC_KEY.
                        if (sslines != null && !sslines.isEmpty()){
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    getAppCode(),
                                    TableCellRenderer.this.getClass().getSimpleName(),
                                    "MSG_ID_12",
                                    "Kit item",
                                    null);

                            // Green is set on the label returned by the superclass renderer, not
                            // on the private yellow label, so the error colouring and the kit
                            // colouring never share a component.
                            defaultLabel.setBackground(Color.GREEN);
                            defaultLabel.setToolTipText(epMsg.getMsg());

                            return defaultLabel;
                        }
                    }

                    // Lines with no message and no kit children keep the default rendering.
                    return defaultComponent;
                }else{
                    // One shared yellow label is reused for every flagged cell, so each call must
                    // copy the current cell's foreground, border, font, text and alignment onto it
                    // before returning it; any property not copied here keeps the value from the
                    // previous cell painted.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(TableCellRenderer.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }

        private final JLabel coloredLabel = new JLabel();

        /**
         * The yellow label must be opaque, or Swing would not paint its background and the error
         * colour would not show.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

    }

    /**
     * Fetches quantity details for the current header record off the event thread: a web service
     * call fills TMP_QTYDTL, then the info table is reloaded from it.
     */
    private final class InformationGetterThread extends Thread
    {

        @Override
        public void run()
        {
            try {
                String charset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal recKey = componentBindingSource.getRecKey();
                // A header with no record key is sent as an empty string rather than null.
                String recKeyString = recKey == null ? "" : recKey.toString();
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTraceQtyDtl(
                        charset,
                        siteNum,
                        userId,
                        appCode,
                        recKeyString);

                // A null result or any message ID other than "OK" leaves the info table as it was,
                // without an error shown.
                if (returnValueManager == null){
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())){
                    return;
                }

                InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // The old rows are cleared before the new query so the table never mixes results
                // from two records.
                infoTableModel.cleanUp();
                // Rows are filtered by user and site because the temporary table is shared; the
                // values are concatenated into the SQL text, so a quote in either one changes the
                // statement.
                infoTableModel.query(
                        "SELECT "
                        + "ATP_QTY,"
                        + "ATD_QTY,"
                        + "ONHAND_QTY,"
                        + "INCOMING_QTY,"
                        + "INQC_QTY,"
                        + "PACK_QTY,"
                        + "MIN_ORDER_QTY,"
                        + "MIN_TRIGER_QTY,"
                        + "REC_KEY,"
                        + "SITE_NUM,"
                        + "COLOR_MAP,"
                        + "LINE_MSG "
                        + "FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'"
                );
            } catch (Throwable throwable) {
                // An interrupt is printed and swallowed without a dialog, so a cancelled fetch
                // stays silent.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

    }

    private final Map<String,Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Used to render line rows.
     */
    private final SslineRenderingConvertor splineRenderingConvertor = new SslineRenderingConvertor();
    /**
     * Holds the running fetch thread, if any; null until one is started.
     */
    private InformationGetterThread informationGetterThread = null;

    /**
     * These setting flags hold "Y" or "N"; their defaults apply until they are loaded.
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";

    private OnlineCascadingModule sslineOnlineCascadingModule;
    private OnlineCascadingModule sschgOnlineCascadingModule;
    private OnlineCascadingModule splineDistOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    public SSN() {
        this(null);
    }
    
    /**
     * preInit must run before initComponents and postInit must run after it, since the generated
     * components depend on the home variables and the later setup depends on the components.
     */
    public SSN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable()
    {
        return this.applicationHomeVariable;
    }

    public JLabel addrNameLabel;
    public JTextField addrNameTextField;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    /**
     * Header record the form is bound to; the fetch thread reads its key.
     */
    private Ssmas componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel containerNoLabel;
    public JLabel containerSizeLabel;
    public JTextField containerSizeTextField;
    public JTextField containerTextField;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel daddrNameLabel;
    public JTextField daddrNameTextField;
    public JLabel daddress1Label;
    public JTextField daddress1TextField;
    public JLabel daddress2Label;
    public JTextField daddress2TextField;
    public JLabel daddress3Label;
    public JTextField daddress3TextField;
    public JLabel daddress4Label;
    public JTextField daddress4TextField;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel departureLabel;
    public JTextField departurePortTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JPanel distPanel;
    public JTabbedPane distTabbedPane;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JTextField dphoneTextField;
    public JLabel dpostalcodeLabel;
    public JTextField dpostalcodeTextField;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JXDatePicker etaDateDatePicker;
    public JLabel etaDateLabel;
    public JLabel etaWarehouseLabel;
    public JTextField etaWarehouseTextField;
    public JXDatePicker etdDateDatePicker;
    public JLabel etdDateLabel;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getDistTotalButton;
    public GeneralLovButton haulierIdLovButton;
    public JLabel haulierLabel;
    public JTextField haulierNameTextField;
    public JTextField haulierTextField;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JTextField nameTextField;
    public JButton pbDistributeButton;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel purcat1IdLabel;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public JTextField purcat1NameTextField;
    public JLabel purcat2IdLabel;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public JTextField purcat2NameTextField;
    public JLabel purcat3IdLabel;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public JTextField purcat3NameTextField;
    public JLabel purtypeIdLabel;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTextField purtypeNameTextField;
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
    public JScrollPane scrollPane;
    public JLabel sealNoLabel;
    public JTextField sealNoTextField;
    public JLabel shipToLocIdLabel;
    public EpbTableToolBar splineEpbTableToolBar;
    public EpbTableToolBar sschgEpbTableToolBar;
    public JPanel sschgPanel;
    public JTable sschgTable;
    public JScrollPane sschgfScrollPane;
    public EpbTableToolBar sslineDistEpbTableToolBar;
    public JScrollPane sslineDistScrollPane;
    public JTable sslineDistTable;
    public JPanel sslinePanel;
    public JPanel sslinePanel2;
    public JScrollPane sslineScrollPane;
    public JSplitPane sslineSplitPane;
    public JTable sslineTable;
    public JSplitPane ssmasSplitPane;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JScrollPane stkInfoScrollPane;
    public JTable stkInfoTable;
    public JLabel stkNameLabel;
    public JTextField stkNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalDistQtyLabel;
    public JTextField totalDistQtyTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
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
    public JXDatePicker truckinDateDatePicker;
    public JLabel truckinDateLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vesselFlightNoLabel;
    public JTextField vesselFlightNoTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    private BindingGroup bindingGroup;
    

}
