package com.solrolin.app.clrbhn.ui;

import com.bririren.pst.entity.Clrbhmas;
import com.solrolin.app.clrbhn.internal.ClrbhlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Date;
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

/**
 * Internal frame for one clearing document: a header with a table of clearing lines. Line amounts
 * in the line currency are converted to home amounts at the line rate and rounded with the home
 * organisation's rule, and signed totals are shown in the footer.
 */
public class CLRBHN extends JInternalFrame implements EpbApplication {
    
    /**
     * Returns the columns of a clearing line that can be edited.
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private String[] doGetFactualEditableColumnsForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only LINE_NO, CLR_CURR_OPEN_AMT and REMARK can be edited on a line. The reference
            // mapping is not consulted, so every line gets the same set.
            return new String[]{"LINE_NO","CLR_CURR_OPEN_AMT","REMARK"};
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        // Reached only after an exception. An empty array makes every column read-only.
        return new String[]{};
    }

    /**
     * Returns the default values of a new clearing line.
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            // The new line's REC_KEY is the negated current time in milliseconds, so it is always
            // negative and sorts apart from positive keys. Two lines created within the same
            // millisecond get the same value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // LINE_NO is taken from the current rows of the line table under the LINE_NO column,
            // so it depends on the rows already loaded.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(clrbhlineTable, "LINE_NO");
            // A new line starts in the home currency of the home organisation, with a rate of
            // exactly 1.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()); 
            BigDecimal currRate = new BigDecimal("1"); 
            
            // set default value to new row
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            return columnToValueMapping;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        // Reached only after an exception. The new row then starts with no default values at all.
        return new HashMap<>();
    }
    
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            // Only a String CURR_ID is passed on. A missing or non-String value becomes null
            // before the rate lookup.
            String currId = ((columnToValueMapping.get("CURR_ID")) instanceof String ? (String)columnToValueMapping.get("CURR_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The rate is looked up for the header document date, not for any date on the line.
            Date date = docDateDatePicker.getDate();
            // The result is returned unrounded. On any exception the user is shown the message and
            // null is returned, so callers must allow for a missing rate.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return null;
    }

    /**
     * This method convert amount to home amount (Currency Credit Amount *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            // Only a BigDecimal value is read. Its text form is stripped of commas and parsed
            // again, which yields a fresh BigDecimal with the same value. Any other type,
            // including null, leaves the factor null so no product is written.
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            // CR is written only when both factors are present. Otherwise any earlier CR in the
            // mapping is kept unchanged.
            if (currCr != null && currRate != null) {
                BigDecimal cr = currCr.multiply(currRate);
                // The raw product keeps the combined scale of both factors, for example 12.50 *
                // 7.8123 = 97.653750, so it is rounded with the home organisation's rule before it
                // is stored in CR.
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Currency Debit Amount *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currDr = (columnToValueMapping.get("CURR_DR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                BigDecimal dr = currDr.multiply(currRate);
                // Rounded the same way as CR, for example 20 * 1.5 = 30.0 before rounding to the
                // home precision.
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Amount Opened * Currency
     * Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void getOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            // Same conversion as CR, applied to the open amount. For example 200 at rate 0.5 gives
            // OPEN_AMT 100 after rounding.
            BigDecimal currOpenAmt = (columnToValueMapping.get("CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currOpenAmt != null && currRate != null) {
                BigDecimal openAmt = currOpenAmt.multiply(currRate);
                BigDecimal openAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), openAmt);
                columnToValueMapping.put("OPEN_AMT", openAmtRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method convert amount to home amount (Cleared Amount Opened *
     * Currency Rate).
     *
     * @param columnToValueMapping, the mapping value
     */
    private void getClrOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            // Converts the cleared open amount, which is the editable line column. CLR_OPEN_AMT is
            // left untouched if either factor is missing.
            BigDecimal clrCurrOpenAmt = (columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (clrCurrOpenAmt != null && currRate != null) {
                BigDecimal clrOpenAmt = clrCurrOpenAmt.multiply(currRate);
                BigDecimal clrOpenAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrOpenAmt);
                columnToValueMapping.put("CLR_OPEN_AMT", clrOpenAmtRound);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is the calculation method that calculate the total amount of
     * all the lines displays the values.
     */
    private void calculateTotals() {
        try {
            // Totals are blanked first, so an empty table or an exception part way through leaves
            // empty fields rather than stale figures.
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) clrbhlineTable.getModel();
            // With no rows, the fields stay empty instead of showing zero.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // After the loop this equals the row count. It is not shown anywhere in this
                // method.
                lineCount = i + 1;

                // Missing or non-BigDecimal amounts count as zero here, unlike the per-line
                // conversions, which skip the write. So a line with no cleared amount still adds
                // to the line count without changing the totals.
                BigDecimal currAmt = (columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = (columnToValueMapping.get("CLR_OPEN_AMT")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal dr = (columnToValueMapping.get("DR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = (columnToValueMapping.get("CR")) instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal sign;
                // Each line's amounts are signed by which side dominates: a line where DR is
                // greater than or equal to CR counts positive, otherwise negative. For example DR
                // 100, CR 40 adds CLR_CURR_OPEN_AMT as is, while DR 40, CR 100 subtracts it. A
                // line with neither DR nor CR counts positive.
                if (dr.subtract(cr).compareTo(new BigDecimal("0")) >= 0) {
                    sign = new BigDecimal("1");
                }
                else {
                    sign = new BigDecimal("-1");
                }
                totalCurrAmt = totalCurrAmt.add(currAmt.multiply(sign));
                totalAmt = totalAmt.add(amt.multiply(sign));
            }
            // Both totals go through the shared quantity format, not a currency format, so the
            // number of decimals shown follows that format.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalAmt);
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is to clear the total of all lines
     */
    private void clearLineTotals() {
        try {
            // Setting null text empties the field.
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AccNameConverter accNameConverter = new AccNameConverter();
    private final ClrbhlineRenderingConvertor clrbhlineRenderingConvertor = new ClrbhlineRenderingConvertor();
    /**
     * Holds "N" until the constructor replaces it.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule clrbhlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Creates new form CLRBHN.
     */
    public CLRBHN() {
        // Builds the frame with a null home variable.
        this(null);
    }

    /**
     * Creates new form CLRBHN.
     *
     * @param applicationHomeVariable
     */
    public CLRBHN(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit runs before the generated components are created, and
        // postInit runs after them, so it can use those components.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This method is to return the Application Home Variable that associate
     * with this application.
     *
     * @return
     */
    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the same instance for the whole life of the frame. The field is final and is
        // never reassigned.
        return applicationHomeVariable;
    }
    public JLabel accIdLabel;
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public JTextField accNameTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
    public JLabel accTypeLabel;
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
    public JPanel basicInformationPanel;
    public EpbTableToolBar clrbhlineEpbTableToolBar;
    public JPanel clrbhlinePanel;
    public JScrollPane clrbhlineScrollPane;
    public JTable clrbhlineTable;
    public JSplitPane clrbhmasSplitPane;
    private Clrbhmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JTextArea descriptionTextArea;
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
    public JLabel glAccIdLabel;
    public GeneralLovButton glAccIdLovButton;
    public JTextField glAccIdTextField;
    public JTextField glAccNameTextField;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public JLabel itemRefLabel;
    public JTextField itemRefTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JPanel systemReferencePanel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextField vouNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vouTypeLabel;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    private BindingGroup bindingGroup;

}
