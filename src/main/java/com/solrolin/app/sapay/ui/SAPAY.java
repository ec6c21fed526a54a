/*
 * A payment screen for sales documents. A scanned code, a document id or a REC_KEY parameter loads
 * the SAMAS header and fills the table with its SAMAS_PAYMENT lines. Paid lines add their receive
 * minus change to the received total, and unpaid lines go to the shared EpbPosLogic as the lines
 * to settle. The Pay button opens the pay dialog over those lines and this screen's table model,
 * and afterwards the document is always read again from the database. Order matters: preInit
 * settles the home variable, initComponents builds the widgets, and postInit then swaps in the
 * table model, creates the shared logic and clears the UI.
 */
package com.solrolin.app.sapay.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.app.sapay.internal.EpbPosLogic;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Sales payment: a sales document (SAMAS) is scanned ("SAN-" and its record key, or its document
 * id), its payment lines are listed, and the lines not paid yet are settled in the pay dialog
 * (SapayPayDialog), which pushes them when the amount is covered.
 */
public class SAPAY extends JInternalFrame implements EpbApplication {

    /**
     * setParameters accepts only keys that preInit seeded into parameterMap, and this is the only
     * key seeded.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * These default texts are passed to getMessage under the keys "MSG_ID_1" to "MSG_ID_3". The
     * scanned value is appended after the first one.
     */
    public static final String MSG_ID_1 = "No such document:";
    public static final String MSG_ID_2 = "Nothing to pay for this document";
    public static final String MSG_ID_3 = "Payment done";
    /**
     * A line counts as paid only when PAY_STATUS equals this value. Any other value, including
     * null, leaves the line outstanding.
     */
    private static final String PAY_STATUS_PAID = "Y";

    /**
     * Set up in preInit and possibly replaced later. It supplies the org, location, charset and
     * user for queries and for message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Acts as a whitelist. Only keys put here in preInit survive setParameters, and stored values
     * persist between calls.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * The document shown, null when none is loaded.
     */
    private Samas currentSamas;
    /**
     * What was received on the document's paid lines (receive less change).
     */
    private BigDecimal saPayReceived = BigDecimal.ZERO;

    /**
     * Uses the session's org, location, charset and user, like the null case of the other
     * constructor.
     */
    public SAPAY() {
        this(null);
    }

    /**
     * preInit before initComponents, postInit after the components exist. A null home variable
     * means the session's org, location, charset and user.
     */
    public SAPAY(final ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns "SAPAY". preInit calls this before initComponents, so it must not depend on instance
     * fields.
     */
    @Override
    public String getAppCode() {
        return SAPAY.class.getSimpleName();
    }

    /**
     * REC_KEY (a SAMAS record key) loads that document.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        if (parameterMap == null) {
            return;
        }
        // Unknown keys are dropped. A known key passed with a null value overwrites the stored
        // one.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // The key is read from the stored map, so a REC_KEY from an earlier call is reused when
        // the current map lacks it. A non-numeric value makes new BigDecimal throw
        // NumberFormatException, which reaches the caller. A key with no matching row produces the
        // not-found message with the key's text.
        final Object recKey = this.parameterMap.get(PARAMETER_REC_KEY);
        if (recKey != null && recKey.toString().length() != 0) {
            loadDocument(findSamasByRecKey(new BigDecimal(recKey.toString())), recKey.toString());
        }
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The table parameters and the EpbPosLogic constructor received their org, location and
        // user in postInit, and they are not updated here.
        if (applicationHomeVariable == null) {
            return;
        }
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // Set after copying, so the home app code is always SAPAY whatever the source held.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // The screen passes no outputs back to its caller.
        return null;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

    /**
     * Errors are logged and shown rather than thrown, so construction goes on with whatever the
     * home variable holds.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeds REC_KEY with null so that setParameters will accept that key.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postInit() {
        try {
            // Replaces the placeholder DefaultTableModel set in initComponents. Every later cast
            // of sapayTable.getModel() to EpbTableModel depends on this call having succeeded.
            EpbTableModel.intrudeTableWithOnlineDataModel(sapayTable);
            final EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
            sapayEpbTableToolBar.registerEpbTableModel(sapayEpbTableModel);
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            // PAY_STATUS is rendered through the convertor set up for table SAMAS_PAYMENT, column
            // PAY_STATUS. Record keys share the line-number formatter with LINE_NO, and the amount
            // columns share the line-total formatter.
            sapayEpbTableModel.registerRenderingConvertor("PAY_STATUS", new SystemConstantRenderingConvertor("SAMAS_PAYMENT", "PAY_STATUS"));
            sapayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("CURR_AMT", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("HOME_AMT", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_DATE", dateFormattingRenderingConvertor);
            registerParameters(sapayEpbTableModel);

            // The pay dialog works on this logic: it is set up once for the home org and location.
            EpbPosGloabl.epbPoslogic = new EpbPosLogic(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId());
            // Must follow the constructor because it configures the new object's epbPosSetting.
            // Because the field is static, an earlier SAPAY screen that is still open then works
            // on this screen's logic object.
            EpbPosGloabl.epbPoslogic.epbPosSetting.initAppSetting(applicationHomeVariable);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Runs last, so that the starting state also resets the new logic and puts focus in
            // the scanning field.
            clearUI();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers the home charset, org, location and user under fixed names on the table model. The
     * query in loadDocument binds only the record key.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
    }

    /**
     * A scan is "SAN-" and the record key, or else a document id of the home org.
     */
    private void doScanningTextFieldActionPerformed() {
        try {
            // The text is trimmed, and blank input does nothing. The finally block still runs and
            // selects the text.
            final String scanningDocId = scanningTextField.getText() == null ? "" : scanningTextField.getText().trim();
            if (scanningDocId.length() == 0) {
                return;
            }
            // getSaDocRecKey decides whether the text is a record-key code. A null result falls
            // back to a document id lookup within the home org.
            final BigDecimal recKey = EpbPosGloabl.epbPoslogic.getSaDocRecKey(scanningDocId);
            final Samas samas = recKey != null
                    ? findSamasByRecKey(recKey)
                    : EpbApplicationUtility.getSingleEntityBeanResult(Samas.class, "SELECT * FROM SAMAS WHERE ORG_ID = ? AND DOC_ID = ?", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), scanningDocId}));
            // Either lookup may give null, which loadDocument reports together with the scanned
            // text.
            loadDocument(samas, scanningDocId);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Runs after success, an error or empty input, so the next scan overwrites the old
            // text.
            scanningTextField.selectAll();
        }
    }

    /**
     * A lookup by record key. loadDocument treats a null result as "not found".
     */
    private Samas findSamasByRecKey(BigDecimal recKey) {
        return EpbApplicationUtility.getSingleEntityBeanResult(Samas.class, "SELECT * FROM SAMAS WHERE REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
    }

    /**
     * Shows the document and its payment lines; the lines not paid yet become the lines the pay
     * dialog settles. A negative outstanding total is paid back (REFUND).
     */
    private void loadDocument(Samas samas, String scanningDocId) {
        // The screen and the shared logic are reset before the result is checked, so a failed scan
        // also clears the document shown before.
        clearUI();
        if (samas == null) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAPAY.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            // With the default text and a scan of "D001", the message reads "No such
            // document:D001".
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + scanningDocId, epMsg.getMsgTitle());
            return;
        }
        currentSamas = samas;
        final EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
        // Fills the visible table and adds PAY_NAME and PAY_USER_NAME as null VARCHAR(128)
        // columns. The totals and the pay dialog do not use these rows; they use the entity list
        // read next.
        sapayEpbTableModel.query("SELECT LINE_NO, PM_ID, CAST(NULL AS VARCHAR(128)) AS PAY_NAME, PAY_REF, CURR_AMT, CURR_ID, CURR_RATE, HOME_AMT, PAY_RECEIVE, PAY_CHANGE, PAY_DATE, PAY_USER_ID, PAY_STATUS, CAST(NULL AS VARCHAR(128)) AS PAY_USER_NAME, REF1, REF2, REF3, REF4, REMARK, REC_KEY, MAIN_REC_KEY, MAS_REC_KEY "
                + "FROM SAMAS_PAYMENT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", samas.getRecKey());

        // A second read of the same rows as SamasPayment entities. These entities drive the totals
        // and become the lines the pay dialog settles.
        final List<?> samasPayments = EpbApplicationUtility.getEntityBeanResultList(SamasPayment.class, "SELECT * FROM SAMAS_PAYMENT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(new Object[]{samas.getRecKey()}));
        final EpbPosLogic epbPosLogic = EpbPosGloabl.epbPoslogic;
        // The logic is reset again just before the new document and its unpaid lines are attached
        // to it.
        epbPosLogic.EpbPosLogicInit();
        epbPosLogic.epbSamas = samas;
        BigDecimal outstanding = BigDecimal.ZERO;
        saPayReceived = BigDecimal.ZERO;
        if (samasPayments != null) {
            // Example: a paid line with receive 100 and change 20, plus unpaid lines of 30 and
            // -50, gives received 80 and outstanding -20. Null amounts count as zero.
            for (Object object : samasPayments) {
                final SamasPayment samasPayment = (SamasPayment) object;
                if (PAY_STATUS_PAID.equals(samasPayment.getPayStatus())) {
                    saPayReceived = saPayReceived.add(nvl(samasPayment.getPayReceive()).subtract(nvl(samasPayment.getPayChange())));
                } else {
                    epbPosLogic.epbSamasPaymentList.add(samasPayment);
                    outstanding = outstanding.add(nvl(samasPayment.getCurrAmt()));
                }
            }
        }
        // Only a negative sum selects REFUND; zero or positive selects SALES. The example above
        // (-20) therefore refunds.
        epbPosLogic.currTransType = outstanding.compareTo(BigDecimal.ZERO) < 0 ? EpbPosLogic.TransType.REFUND : EpbPosLogic.TransType.SALES;

        docIdTextField.setText(samas.getDocId());
        // A null date shows as an empty field. Otherwise the date is formatted as year/month/day,
        // for example 2024/01/05.
        docDateTextField.setText(samas.getDocDate() == null ? "" : new SimpleDateFormat("yyyy/MM/dd").format(samas.getDocDate()));
        custIdTextField.setText(samas.getCustId());
        nameTextField.setText(samas.getName());
        grantTotalTextField.setText(format(samas.getGrantTotal()));
        receivedTextField.setText(format(saPayReceived));
        outstandingTextField.setText(format(outstanding));
        // Pay is enabled whenever at least one unpaid line exists, even if the amounts sum to
        // zero.
        payButton.setEnabled(!epbPosLogic.epbSamasPaymentList.isEmpty());
    }

    /**
     * Opens the pay dialog on the lines not paid yet; after a successful payment the document is
     * shown again with its new state.
     */
    private void doPayButtonActionPerformed() {
        try {
            // Covers the button being triggered while nothing is loaded or nothing is left to pay.
            // In that case the "nothing to pay" message is shown instead of opening the dialog.
            if (currentSamas == null || EpbPosGloabl.epbPoslogic.epbSamasPaymentList.isEmpty()) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAPAY.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // The dialog gets this screen's table model and the amount already received.
            // isCancelled is read straight after setVisible, which relies on the dialog blocking
            // until it is closed.
            final SapayPayDialog sapayPayDialog = new SapayPayDialog(applicationHomeVariable, (EpbTableModel) sapayTable.getModel(), saPayReceived);
            sapayPayDialog.setLocationRelativeTo(null);
            sapayPayDialog.setVisible(true);
            // Taken before either reload, so both reloads use the document that was paid.
            // loadDocument starts by setting currentSamas to null.
            final Samas samas = currentSamas;
            if (sapayPayDialog.isCancelled()) {
                // the dialog changed the lines in memory only: read them again
                loadDocument(findSamasByRecKey(samas.getRecKey()), samas.getDocId());
                return;
            }
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAPAY.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            // Reading the document again shows its new paid state and recomputes the received and
            // outstanding totals. If the row is gone, the not-found message appears with its
            // document id.
            loadDocument(findSamasByRecKey(samas.getRecKey()), samas.getDocId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Resets the fields, the table rows and the shared logic, and disables Pay. The null check
     * covers a postInit that failed before it created the logic.
     */
    private void clearUI() {
        currentSamas = null;
        saPayReceived = BigDecimal.ZERO;
        if (EpbPosGloabl.epbPoslogic != null) {
            EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
        }
        ((EpbTableModel) sapayTable.getModel()).cleanUp();
        docIdTextField.setText("");
        docDateTextField.setText("");
        custIdTextField.setText("");
        nameTextField.setText("");
        grantTotalTextField.setText("");
        receivedTextField.setText("");
        outstandingTextField.setText("");
        payButton.setEnabled(false);
        // Focus goes back to the scanning field, ready for the next scan.
        scanningTextField.requestFocusInWindow();
    }

    /**
     * Treats a missing amount as zero, so the totals never meet a null.
     */
    private static BigDecimal nvl(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Null shows as an empty field. Other values use the session's shared amount format.
     */
    private static String format(BigDecimal value) {
        return value == null ? "" : EpbSharedObjects.getAmountFormat().format(value);
    }

    /**
     * Font style 1 is bold and style 0 is plain. Labels are right-aligned so they sit next to
     * their fields.
     */
    private static JLabel label(String text) {
        final JLabel label = new JLabel(text);
        label.setFont(new Font("SansSerif", 1, 12));
        label.setHorizontalAlignment(SwingConstants.TRAILING);
        label.setPreferredSize(new Dimension(120, 23));
        return label;
    }

    /**
     * Builds a non-editable 150x23 text field. The name set here identifies the component.
     */
    private static JTextField readOnlyField(String name) {
        final JTextField textField = new JTextField();
        textField.setEditable(false);
        textField.setFont(new Font("SansSerif", 0, 12));
        textField.setName(name);
        textField.setPreferredSize(new Dimension(150, 23));
        return textField;
    }

    /**
     * Builds the widgets with a placeholder DefaultTableModel. postInit replaces that model later,
     * so code that runs before postInit must not cast it to EpbTableModel.
     */
    private void initComponents() {
        scanningTextField = new JTextField();
        docIdTextField = readOnlyField("docIdTextField");
        docDateTextField = readOnlyField("docDateTextField");
        custIdTextField = readOnlyField("custIdTextField");
        nameTextField = readOnlyField("nameTextField");
        grantTotalTextField = readOnlyField("grantTotalTextField");
        receivedTextField = readOnlyField("receivedTextField");
        outstandingTextField = readOnlyField("outstandingTextField");
        headerPanel = new JPanel();
        sapayEpbTableToolBar = new EpbTableToolBar();
        sapayScrollPane = new JScrollPane();
        sapayTable = new JTable();
        payButton = new JButton();
        clearButton = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SAPAY");
        setName("JInternalFrame");

        scanningTextField.setFont(new Font("SansSerif", 1, 14));
        scanningTextField.setName("scanningTextField");
        // A JTextField fires its action on Enter, so each scan that ends with Enter triggers a
        // lookup.
        scanningTextField.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doScanningTextFieldActionPerformed();
            }
        });
        grantTotalTextField.setHorizontalAlignment(JTextField.TRAILING);
        receivedTextField.setHorizontalAlignment(JTextField.TRAILING);
        outstandingTextField.setHorizontalAlignment(JTextField.TRAILING);

        payButton.setFont(new Font("SansSerif", 1, 12));
        payButton.setText("Pay");
        payButton.setName("payButton");
        payButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doPayButtonActionPerformed();
            }
        });
        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setName("clearButton");
        // Clear empties the screen without reading anything from the database.
        clearButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                clearUI();
            }
        });

        final JLabel scanningLabel = label("Document:");
        final JLabel docIdLabel = label("Document Id:");
        final JLabel docDateLabel = label("Document Date:");
        final JLabel custIdLabel = label("Customer:");
        final JLabel grantTotalLabel = label("Grand Total:");
        final JLabel receivedLabel = label("Received:");
        final JLabel outstandingLabel = label("Outstanding:");

        // Four columns form four rows: the scan field with Pay and Clear, document id with date,
        // customer id and name with received, and grand total with outstanding.
        final GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scanningTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addComponent(docIdTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addComponent(custIdTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addComponent(grantTotalTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(receivedLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(outstandingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addComponent(receivedTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addComponent(outstandingTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addGap(4, 4, 4));
        // Each component appears in exactly one horizontal and one vertical group, as GroupLayout
        // requires, so moving a field means editing both groups.
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(receivedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(receivedTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(headerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(grantTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(outstandingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(outstandingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4));

        // A placeholder with no rows or columns, replaced in postInit.
        sapayTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        sapayScrollPane.setViewportView(sapayTable);

        final GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(headerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(sapayEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(sapayScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE));
        // Only the table's scroll pane grows vertically; the header and the toolbar keep their
        // preferred heights.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(sapayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sapayScrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        pack();
    }

    /**
     * Public component fields, created in initComponents. They stay null until the constructor has
     * run it.
     */
    public JTextField scanningTextField;
    public JTextField docIdTextField;
    public JTextField docDateTextField;
    public JTextField custIdTextField;
    public JTextField nameTextField;
    public JTextField grantTotalTextField;
    public JTextField receivedTextField;
    public JTextField outstandingTextField;
    public JPanel headerPanel;
    public EpbTableToolBar sapayEpbTableToolBar;
    public JScrollPane sapayScrollPane;
    public JTable sapayTable;
    public JButton payButton;
    public JButton clearButton;
}
