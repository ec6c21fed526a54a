package com.solrolin.app.scrnn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.app.scrnn.internal.ScrnclrRenderingConvertor;
import com.solrolin.app.scrnn.internal.ScrnlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JLabel;
import javax.swing.JTable;

@SuppressWarnings({"serial", "ClassWithMultipleLoggers", "unchecked"})
public class SCRNN extends javax.swing.JInternalFrame implements EpbApplication {

    // parameterMap and the convertors are final and created once per frame, so they can be shared
    // by every table and binding in this form.
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ScrnlineRenderingConvertor scrnlineRenderingConvertor = new ScrnlineRenderingConvertor();
    private final ScrnclrRenderingConvertor scrnclrRenderingConvertor = new ScrnclrRenderingConvertor();
    // These flags are compared against "Y"/"N" strings. The values here are defaults that stay in
    // force until something reassigns them.
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    private String docdateSysSetting = "N";
    private OnlineCascadingModule scrnlineOnlineCascadingModule;
    private OnlineCascadingModule scrnlineKitOnlineCascadingModule;
    private OnlineCascadingModule scrnrefOnlineCascadingModule;
    private OnlineCascadingModule scrntaxOnlineCascadingModule;
    private OnlineCascadingModule scrnclrOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JLabel amtSpellLabel;
    public javax.swing.JTextField amtSpellTextField;
    public javax.swing.JLabel anaId10Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public javax.swing.JLabel anaId1Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public javax.swing.JLabel anaId2Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public javax.swing.JLabel anaId3Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public javax.swing.JLabel anaId4Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public javax.swing.JLabel anaId5Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public javax.swing.JLabel anaId6Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public javax.swing.JLabel anaId7Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public javax.swing.JLabel anaId8Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public javax.swing.JLabel anaId9Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JTextField anaName10TextField;
    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JPanel analysisInformationPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JPanel assortmentPanel;
    public javax.swing.JScrollPane assortmentScrollPane;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JTextField ccToTextField;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    // This is the bound header entity. It is private, unlike the public widget fields, so it is
    // reached only through this class.
    private Scrnmas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JCheckBox consignmentFlgCheckBox;
    public javax.swing.JLabel consignmentFlgLabel;
    public javax.swing.JLabel contAccIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton contAccIdLovButton;
    public javax.swing.JTextField contAccIdTextField;
    public javax.swing.JTextField contAccNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crnTypeComboBox;
    public javax.swing.JLabel crnTypeLabel;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JTextField dfaxTextField;
    public javax.swing.JLabel discChrLabel;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public org.jdesktop.swingx.JXDatePicker dlyDateDatePicker;
    public javax.swing.JLabel dlyDateLabel;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JTextField dpostalcodeTextField;
    public javax.swing.JLabel dstateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dstateNameTextField;
    public javax.swing.JLabel dzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public com.solrolin.epblovext.ui.GeneralLovButton inputTaxIdLovButton;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JLabel lumpsumDiscLabel;
    public javax.swing.JTextField lumpsumDiscTextField;
    public javax.swing.JLabel markingLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel moreInformationPanel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel purcat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton purcat1IdLovButton;
    public javax.swing.JTextField purcat1IdTextField;
    public javax.swing.JTextField purcat1NameTextField;
    public javax.swing.JLabel purcat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton purcat2IdLovButton;
    public javax.swing.JTextField purcat2IdTextField;
    public javax.swing.JTextField purcat2NameTextField;
    public javax.swing.JLabel purcat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton purcat3IdLovButton;
    public javax.swing.JTextField purcat3IdTextField;
    public javax.swing.JTextField purcat3NameTextField;
    public javax.swing.JLabel purtypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton purtypeIdLovButton;
    public javax.swing.JTextField purtypeIdTextField;
    public javax.swing.JTextField purtypeNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public org.jdesktop.swingx.JXDatePicker refDateDatePicker;
    public javax.swing.JLabel refDateLabel;
    public javax.swing.JLabel refInvAmtLabel;
    public javax.swing.JTextField refInvAmtTextField;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public com.solrolin.epbdtm.util.EpbTableToolBar scrnclrEpbTableToolBar;
    public javax.swing.JPanel scrnclrPanel;
    public javax.swing.JScrollPane scrnclrScrollPane;
    public javax.swing.JTable scrnclrTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar scrnlineEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar scrnlineKitEpbTableToolBar;
    public javax.swing.JPanel scrnlineKitPanel;
    public javax.swing.JScrollPane scrnlineKitScrollPane;
    public javax.swing.JTable scrnlineKitTable;
    public javax.swing.JPanel scrnlinePanel;
    public javax.swing.JPanel scrnlinePanel2;
    public javax.swing.JScrollPane scrnlineScrollPane;
    public javax.swing.JTable scrnlineTable;
    public javax.swing.JSplitPane scrnmasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar scrnrefEpbTableToolBar;
    public javax.swing.JPanel scrnrefPanel;
    public javax.swing.JScrollPane scrnrefScrollPane;
    public javax.swing.JTable scrnrefTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar scrntaxEpbTableToolBar;
    public javax.swing.JPanel scrntaxPanel;
    public javax.swing.JScrollPane scrntaxScrollPane;
    public javax.swing.JTable scrntaxTable;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JLabel suppRefLabel;
    public javax.swing.JTextField suppRefTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JCheckBox taxFlgCheckBox;
    public javax.swing.JLabel taxIdLabel;
    public javax.swing.JTextField taxIdTextField;
    public javax.swing.JLabel taxInvNoLabel;
    public javax.swing.JTextField taxInvNoTextField;
    public javax.swing.JTextField taxNameTextField;
    public javax.swing.JTextField taxRateTextField;
    public javax.swing.JLabel termIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton termIdLovButton;
    public javax.swing.JTextField termIdTextField;
    public javax.swing.JTextField termNameTextField;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel totalCurrAmtLabel;
    public javax.swing.JTextField totalCurrAmtTextField;
    public javax.swing.JLabel totalLineNetLabel;
    public javax.swing.JTextField totalLineNetTextField;
    public javax.swing.JLabel totalLineTaxLabel;
    public javax.swing.JTextField totalLineTaxTextField;
    public javax.swing.JLabel totalLineTotalLabel;
    public javax.swing.JTextField totalLineTotalTextField;
    public javax.swing.JLabel totalRetailNetLabel;
    public javax.swing.JTextField totalRetailNetTextField;
    public javax.swing.JLabel totalStkQtyLabel;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JLabel tradeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton tradeIdLovButton;
    public javax.swing.JTextField tradeIdTextField;
    public javax.swing.JTextField tradeNameTextField;
    public javax.swing.JCheckBox transactionFlgCheckBox;
    public javax.swing.JLabel transactionFlgLabel;
    public javax.swing.JButton transferButton;
    public javax.swing.JLabel transportIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton transportIdLovButton;
    public javax.swing.JTextField transportIdTextField;
    public javax.swing.JTextField transportNameTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vouPostKeyLabel;
    public javax.swing.JTextField vouPosyKeyTextField;
    public javax.swing.JLabel vslIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public javax.swing.JTextField vslNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Creates new form SCRNN
     */
    public SCRNN() {
        // This delegates with null, so the no-argument form is built without a caller-supplied
        // home variable.
        this(null);
    }

    /**
     * Creates new form SCRNN with the given application home variable
     *
     * @param applicationHomeVariable the application home variable to start from
     */
    public SCRNN(ApplicationHomeVariable applicationHomeVariable) {
        // The order matters. preInit receives the caller's variable before the components exist,
        // initComponents builds and binds the form, and postInit runs on the finished form.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // This returns the instance created at field initialisation, not the constructor argument.
        // The reference never changes, since the field is final.
        return this.applicationHomeVariable;
    }

    // This renderer colours the first column of a row. Rows that fail checkAppRow get coloredLabel
    // with the error as tooltip. Valid rows that have child SCRNLINE records are painted green as
    // kit items unless kititemSetId is "N".
    private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * The model passed in goes to the parent renderer. getTableCellRendererComponent reads the
         * model from the table itself, and that model must be an EpbTableModel or the cast fails.
         */
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // A JLabel is transparent by default, so without this its background would never be
            // painted in the error branch.
            this.coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first view column is decorated; every other column keeps the parent
                // renderer's output.
                if (column != 0) {
                    return defaultComponent;
                }
                // Selected cells keep the selection colours so that highlighting does not hide the
                // selection.
                if (isSelected) {
                    return defaultComponent;
                }
                // The checks below cast to JLabel, so other component types are returned
                // unchanged.
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row can differ from the model row when the table is sorted or filtered.
                // The mapping must be read by model index, and a -1 result is caught by the range
                // check.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                // The view column index is compared against the model's column count. Since only
                // column 0 reaches this point, this guards against an empty model.
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                // A null mapping means there is no row data to validate, so the default look is
                // kept.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel defaultLabel = (JLabel) defaultComponent;
                // A null or empty message from checkAppRow means the row passed validation. Any
                // other text is treated as an error and shown as the tooltip.
                if (errMsg == null || "".equals(errMsg)) {
                    // Kit highlighting is skipped only when kititemSetId is exactly "N". Its
                    // initial value "Y", or any other value, turns it on.
                    if (!"N".equals(kititemSetId)) {
                        // A null REC_KEY gives a null recKey, and the lookup then runs with a null
                        // parameter. Grouping commas are removed first, because BigDecimal rejects
                        // text like "1,234" but accepts "1234".
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        // This runs a database query every time the first column of an unselected,
                        // error-free row is painted. Scrolling or repainting a large table
                        // therefore issues one query per visible row.
                        List<Scrnline> scrnlines = EpbApplicationUtility.getEntityBeanResultList(Scrnline.class, "SELECT * FROM SCRNLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                        // The row counts as a kit parent only if at least one SCRNLINE row points
                        // back to it through REF_REC_KEY. A null or empty result leaves the cell
                        // with its default look.
                        if (scrnlines != null && !scrnlines.isEmpty()) {
                            // "Kit item" is the fallback text passed to the message lookup. The
                            // result is dereferenced on the next lines without a null check, so a
                            // null message ends in the catch block below.
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), SCRNN.this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            // This recolours the shared default label rather than coloredLabel.
                            // The background only shows if the label is opaque, which depends on
                            // the parent renderer.
                            defaultLabel.setBackground(Color.GREEN);
                            defaultLabel.setToolTipText(epMsg.getMsg());
                            return defaultLabel;
                        } else {
                            return defaultComponent;
                        }
                    } else {
                        return defaultComponent;
                    }

                } else {
                    // Only foreground, border, font, text, tooltip and alignment are copied. The
                    // background is left as coloredLabel's own, which is what marks an invalid
                    // row; it is painted only because the constructor made this label opaque.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    // The same coloredLabel instance is returned for every error cell. This is
                    // safe only because Swing paints each renderer component before asking for the
                    // next cell.
                    return coloredLabel;
                }
            } catch (Throwable throwable) {
                // Any failure during painting is logged and reported, and the plain default
                // component is still returned. Throwable is caught, so errors as well as
                // exceptions stop here instead of breaking table painting. Because painting
                // repeats, a persistent failure can show the message again on every repaint.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return defaultComponent;
        }
        /**
         * This field is declared after the constructor but is still initialised before the
         * constructor body runs, so it is never null there.
         */
        private final JLabel coloredLabel = new JLabel();
    }
}
