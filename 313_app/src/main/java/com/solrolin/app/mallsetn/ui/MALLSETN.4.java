package com.solrolin.app.mallsetn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Mallcam;
import com.bririren.pst.entity.MallcamGrp;
import com.bririren.pst.entity.Mallexpmas;
import com.bririren.pst.entity.Mallsetmas;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.app.mallsetn.internal.MallsetmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

/**
 * This is the default implementation of internal frame.
 */
public class MALLSETN extends JInternalFrame implements EpbApplication {

    /**
     * Derives REV_RATE, the share of REV_AMT that AMT does not take, as a percentage, and writes
     * it back into the row map. Only REV_RATE is changed. Any failure is logged and shown to the
     * user rather than thrown to the caller.
     */
    private void getRevRate(Map<String, Object> columnToValueMapping) {
        try {
            //Get the amount of the row
            BigDecimal revAmt = (columnToValueMapping.get("REV_AMT") instanceof BigDecimal) ?
                new BigDecimal(columnToValueMapping.get("REV_AMT").toString().replaceAll(",", "")) :
                BigDecimal.ZERO;
            // A value that is not a BigDecimal, including null or a String, counts as zero. Commas
            // are stripped before parsing so that grouped text still parses.
            BigDecimal amt = (columnToValueMapping.get("AMT") instanceof BigDecimal) ?
                new BigDecimal(columnToValueMapping.get("AMT").toString().replaceAll(",", "")) :
                BigDecimal.ZERO;
            // Both amounts are non-null here because of the zero fallbacks above, so this test
            // always passes.
            if(revAmt != null && amt != null){
                // Worked example: REV_AMT 200 and AMT 150 give 1 - 150/200 = 0.25, so REV_RATE is
                // 25.000000. The quotient is cut to 9 decimals and the percentage to 6, both
                // truncated (ROUND_DOWN) rather than rounded. A zero REV_AMT gives a rate of 0
                // instead of throwing on division by zero.
                BigDecimal revRate = (revAmt.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO :
                    BigDecimal.ONE.subtract(amt.divide(revAmt,9,BigDecimal.ROUND_DOWN)).multiply(new BigDecimal("100")).setScale(6, BigDecimal.ROUND_DOWN);
                //Format
                DecimalFormat decimalFormat = EpbSharedObjects.getLineNumberFormat();
                // Passing the value through the shared line number format makes the stored rate
                // match the precision the grid displays. The grouping commas it may insert are
                // removed next so that the text parses back into a BigDecimal.
                String fomattedRevRateString = decimalFormat.format(revRate);
                String smoothedFormattedRevRateString = fomattedRevRateString.replaceAll(",", "");
                BigDecimal formattedRevRate = new BigDecimal(smoothedFormattedRevRateString);
                columnToValueMapping.put("REV_RATE",formattedRevRate);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums REV_AMT and AMT over every row of the line table into the two total fields. Rows whose
     * LINE_SIGN is "-" are subtracted, and all other rows, including those with no sign, are
     * added. An empty table clears both fields instead of showing zero.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                totalAmtTextField.setText(null);
                totalRevAmtTextField.setText(null);
                return;
            }
            BigDecimal totalRevAmt = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            // calculate column TOTAL_REV_AMT
            totalRevAmt = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i); 
                // A missing LINE_SIGN is treated as "+". Unlike getRevRate, a null amount counts
                // as zero here, but a non-numeric value throws and is reported by the catch below.
                String lineSign = ( columnToValueMapping.get("LINE_SIGN") == null ) ? "+" :(String) columnToValueMapping.get("LINE_SIGN");
                BigDecimal revAmt = ( columnToValueMapping.get("REV_AMT") == null ) ? 
                            BigDecimal.ZERO : new BigDecimal( columnToValueMapping.get("REV_AMT").toString().replaceAll(",",""));
                BigDecimal amt = ( columnToValueMapping.get("AMT") == null ) ? BigDecimal.ZERO : new BigDecimal( columnToValueMapping.get("AMT").toString().replaceAll(",",""));                
                if ("-".equals(lineSign)) {
                    totalRevAmt = totalRevAmt.subtract(revAmt);
                    totalAmt = totalAmt.subtract(amt);
                } else {
                    totalRevAmt = totalRevAmt.add(revAmt);
                    totalAmt = totalAmt.add(amt);
                }
            }
            //Get round point
             //Get rounding point from currency
            EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{currencyComboBox.getSelectedItem().toString(),applicationHomeVariable.getHomeOrgId()}));
            // The number of decimals comes from the selected currency of the home org. It falls
            // back to 2 when the currency row or its ROUND_POINT is missing. For example, with
            // ROUND_POINT 0 a total of 12.5 becomes 13 under HALF_UP.
            int groundRound;
            if(epCurr == null) groundRound = 2;
            else groundRound = (epCurr.getRoundPoint()==null) ? 2 : epCurr.getRoundPoint().intValue();
            
            //Format with the rounding point
            String totalRevAmtString = EpbSharedObjects.getLineTotalFormat().format(totalRevAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));
            // Rounding is done on the totals, not on each line, so the shown totals can differ
            // from the sum of per-line rounded values.
            String totalAmtString = EpbSharedObjects.getLineTotalFormat().format(totalAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));
            //show result
            totalAmtTextField.setText(totalAmtString);
            totalRevAmtTextField.setText(totalRevAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills MALLEXP_NAME from MALLEXPMAS for the home org. A blank, non-String or unknown id, or
     * any lookup failure, leaves an empty string and never an error or null.
     */
    private void getMallexpmasName(Map<String, Object> columnToValueMapping) {
        try {
            String mallexpId = (columnToValueMapping.get("MALLEXP_ID") instanceof String) ? (String) columnToValueMapping.get("MALLEXP_ID") : null;
            if(mallexpId != null && !"".equals(mallexpId)){
                Mallexpmas mallexpmas  = (Mallexpmas)EpbApplicationUtility.getSingleEntityBeanResult(Mallexpmas.class, "SELECT * FROM MALLEXPMAS WHERE MALLEXP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{mallexpId,applicationHomeVariable.getHomeOrgId()}));
                if (mallexpmas != null) {
                    columnToValueMapping.put("MALLEXP_NAME", mallexpmas.getName());
                    return;
                }
            }
            columnToValueMapping.put("MALLEXP_NAME", "");
        } catch (Throwable throwable) {
            columnToValueMapping.put("MALLEXP_NAME", "");
        }
    }

    /**
     * Fills MALLGRP_NAME and, when the group exists, MALL_RATE from MALLCAM for the same group,
     * org and shop. The MALLCAM row must cover the whole header date range, so START_DATE <=
     * header start and END_DATE >= header end. With no matching row the rate is zero.
     */
    private void getMallcamGrpName(Map<String, Object> columnToValueMapping) {
        try {
            String mallgrpId = (columnToValueMapping.get("MALLGRP_ID") instanceof String) ? (String) columnToValueMapping.get("MALLGRP_ID") : null;
            // Header dates and shop are read from the form at call time, so MALL_RATE depends on
            // what the header shows when a line is looked up.
            Date startDate = startDateDatePicker.getDate();
            Date endDate = endDateDatePicker.getDate();
            String shopId = shopIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if(mallgrpId != null && !"".equals(mallgrpId)){
                MallcamGrp mallcamGrp  = (MallcamGrp)EpbApplicationUtility.getSingleEntityBeanResult(MallcamGrp.class, "SELECT * FROM MALLCAM_GRP WHERE MALLGRP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{mallgrpId,orgId}));
                if (mallcamGrp != null) {
                    columnToValueMapping.put("MALLGRP_NAME", mallcamGrp.getName());
                    //Get the rate
                    Mallcam mallcam  = (Mallcam)EpbApplicationUtility.getSingleEntityBeanResult(Mallcam.class, "SELECT * FROM MALLCAM WHERE MALLGRP_ID = ? AND ORG_ID = ? AND SHOP_ID = ? AND START_DATE <= ? AND END_DATE >= ? ", Arrays.asList(new Object[]{mallgrpId,orgId,shopId,startDate,endDate}));
                    //Print the start and end date for debug
                    System.out.println("start date = "+startDate+"end date = "+endDate);
                    if (mallcam != null) {
                        columnToValueMapping.put("MALL_RATE", mallcam.getMallRate());
                    }
                    else{
                        columnToValueMapping.put("MALL_RATE", BigDecimal.ZERO);
                    }
                    // MALL_RATE is only written on this path. For a blank or unknown group only
                    // the name is cleared and any earlier rate is left in the row.
                    return;
                }
            }
            columnToValueMapping.put("MALLGRP_NAME", "");
        } catch (Throwable throwable) {
            // A failure in either lookup clears the name but leaves MALL_RATE as it was, which may
            // be a value just written above.
            columnToValueMapping.put("MALLGRP_NAME", "");
        }
    }

    /**
     * Fills PM_NAME from POS_PAY_METHOD for the home org. It falls back to an empty string like
     * the other name lookups.
     */
    private void getPmName(Map<String, Object> columnToValueMapping) {
        try {
            String pmId = (columnToValueMapping.get("PM_ID") instanceof String) ? (String) columnToValueMapping.get("PM_ID") : null;
            if(pmId != null && !"".equals(pmId)){
                PosPayMethod posPayMethod  = (PosPayMethod)EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{pmId,applicationHomeVariable.getHomeOrgId()}));
                if (posPayMethod != null) {
                    columnToValueMapping.put("PM_NAME", posPayMethod.getName());
                    return;
                }
            }
            columnToValueMapping.put("PM_NAME", "");
        } catch (Throwable throwable) {
            columnToValueMapping.put("PM_NAME", "");
        }
    }

    /**
     * Fills ACC_NAME from ACCMAS for the home org. It falls back to an empty string on a blank or
     * unknown id or on any error.
     */
    private void getAccName(Map<String, Object> columnToValueMapping) {
        try {
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            if(accId != null && !"".equals(accId)){
                Accmas accmas  = (Accmas)EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{accId,applicationHomeVariable.getHomeOrgId()}));
                if (accmas != null) {
                    columnToValueMapping.put("ACC_NAME", accmas.getAccName());
                    return;
                }
            }
            columnToValueMapping.put("ACC_NAME", "");
        } catch (Throwable throwable) {
            columnToValueMapping.put("ACC_NAME", "");
        }
    }
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MallsetmasRenderingConvertor mallsetmasRenderingConvertor = new MallsetmasRenderingConvertor();
    /**
     * Defaults to "N".
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule mallsetlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    // Variables Declaration Part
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
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JPanel basicInformationPanel;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private Mallsetmas componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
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
    public JLabel custRefLabel;
    public JTextField custRefTextField;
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
    public JXDatePicker endDateDatePicker;
    public JLabel endDateLabel;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel label1;
    public JLabel label2;
    public JLabel label3;
    public JLabel label4;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public EpbTableToolBar mallsetlineEpbTableToolBar;
    public JPanel mallsetlinePanel;
    public JScrollPane mallsetlineScrollPane;
    public JTable mallsetlineTable;
    public JSplitPane mallsetmasSplitPane;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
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
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JXDatePicker startDateDatePicker;
    public JLabel startDateLabel;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JTextField taxRateTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JTextField totalAmtTextField;
    public JLabel totalAmtTotalLabel;
    public JLabel totalRevAmtLabel;
    public JTextField totalRevAmtTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    // Variables Declaration Part - Ends
    private BindingGroup bindingGroup;

    /**
     * Builds the frame with no home variable and defers to the main constructor.
     */
    public MALLSETN() {
        this(null);
    }

    /**
     * The order matters. preInit must take in the home variable before initComponents builds the
     * widgets, and postInit runs only once the components exist.
     */
    public MALLSETN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
