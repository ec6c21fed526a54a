package com.solrolin.app.posn.ui;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);

    /** The struct payment method. */
    private StrucPayMethod structPayMethod = new StrucPayMethod();

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Finds the bank whose BIN prefix matches the card number and returns the surcharge IDs valid
     * today for that bank. Returns null, not an empty list, for a blank reference, no BIN rows, no
     * matching BIN or no current surcharge.
     */
    private List<String> doGetBankSurcharge(String orgId, String payRef) {
        List<String> surchargeIds = new ArrayList<String>();
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        // BIN rows with no organisation apply to every organisation, alongside those for orgId.
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            // Dashes typed or masked into the reference are removed before the prefix test; the
            // first matching row wins, so list order decides between overlapping BINs.
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())) {
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();

        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        // Dates are compared as "yyyy/MM/dd" strings, which sort the same as the dates, so start
        // and end days are both inclusive.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String currDateString = yyyyMMddSimpleDateFormat.format(new java.util.Date());
        List<BankmasSurcharge> bankmasSurcharges = null;
        // Surcharges are looked up under the same organisation as the matched BIN row, or the
        // shared rows when that row has none.
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, currDateString, currDateString, bankOrgId}));
        } else {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId, currDateString, currDateString}));
        }
        if (bankmasSurcharges == null || bankmasSurcharges.isEmpty()) {
            return null;
        }
        for (BankmasSurcharge bankmasSurcharge : bankmasSurcharges) {
            surchargeIds.add(bankmasSurcharge.getSurchargeId());
        }
        bankmasSurcharges.clear();

        return surchargeIds;
    }

    private String getCardFormat(String orgId, int lenght) {
        try {

            String cardFormat = "";
            int suffixLenght = 0;
            // A 15-digit card keeps 3 trailing digits visible, any other length keeps 4.
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }

            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // The longest configured BIN length sets how many leading digits stay visible; no rows
            // or an empty result gives 0, raised to the minimum of 4 below.
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0) + "").length() != 0 ? new BigDecimal(vector.get(0) + "").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }

            // Positions from prefix+1 to length-suffix become "*", the rest "#", with a dash after
            // positions 4, 8 and 12. For 16 digits and a 6-digit BIN: "####-##**-****-####".
            for (int i = 1; i <= lenght; i++) {
                String sign = "";
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    sign = "*";
                } else {
                    sign = "#";
                }

                if ((i == 4) || (i == 8) || (i == 12)) {
                    sign = sign + "-";
                }
                cardFormat = cardFormat + sign;
            }

            return cardFormat;

        } catch (Throwable ex) {
            LOG.error("Failed to getCardFormat", ex);
        }
        return null;
    }

    /**
     * Repeats the BIN match of doGetBankSurcharge, then shows the surcharge list for the matched
     * bank and returns the first selected ID, or null when nothing matches or the dialog is
     * cancelled.
     */
    private String doSelectSurcharge(String orgId, String payRef) {
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())) {
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();

        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        Bankmas bankmas = null;
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, bankOrgId}));
        } else {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId}));
        }
        if (bankmas == null) {
            return null;
        }

        final Bankmas finalBankmas = bankmas;
        // Supplies the matched bank ID to the list dialog under the context name "bankId" so the
        // list shows only that bank's surcharges.
        ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return "bankId";
            }

            public Object getContextValue(String name) {
                return finalBankmas.getBankId();
            }
        };

        ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};

        Object[] selections = LOVViewBuilder.showLOVDialog("surcharge ID", LOVBeanMarks.BANKMASSURCHARGE(), valueContexts, false, null, null);
        Arrays.fill(valueContexts, null);

        if (selections == null) {
            return null;
        }

        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * For a payment method with sub payments, shows a popup of the sub methods for the store's
     * organisation; rows with no PM_ID apply to every method.
     */
    private void doExtendSubPayment(final String pmId) {

        if (!EpbPosCheckUtility.isSubPayment(pmId)) {
            return;
        }

        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(
                PosSubPayMethod.class,
                "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)",
                Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
        if (posSubPayMethods.isEmpty()) {
            return;
        }

        JPopupMenu subPaymentMenu = new JPopupMenu("Sub Payment");
        Font font = new Font("SanSerif", Font.BOLD, 12);
        for (PosSubPayMethod posSubPayMethod : posSubPayMethods) {
            JMenuItem menuPriceCalculation = new JMenuItem(posSubPayMethod.getSubPmId());
            menuPriceCalculation.setText(posSubPayMethod.getSubPmId() + "(" + posSubPayMethod.getName() + ")");
            menuPriceCalculation.setFont(font);
            menuPriceCalculation.setSize(300, 30);
            menuPriceCalculation.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The menu text is "subPmId(name)", so the ID is everything before the first
                    // "("; a sub method ID containing "(" would be cut short.
                    String subPmId = e.getActionCommand().substring(0, e.getActionCommand().indexOf("("));
                    // The choice updates the current method only if it is still the one the menu
                    // was built for, and every existing payment line with that method.
                    if (structPayMethod.pmId.equals(pmId)) {
                        structPayMethod.subPmId = subPmId;
                    }

                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        // getPosPay(i) loads line i into epbPosPay, which the next line reads; the
                        // order matters.
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pmId)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = subPmId;
                        }

                    }
                }
            });
            subPaymentMenu.add(menuPriceCalculation);
        }

        // The popup opens at the mouse position, which is null when the pointer is outside the
        // dialog.
        subPaymentMenu.show(mainPanel, getMousePosition().x, getMousePosition().y);
    }

    private void doRefFormattedJob() {
        try {
            String payRef = refFormattedTextField.getText();
            // Track-string parsing applies only when the setting is "A", a reference is required
            // and the reference type is one of A, H, I, L or N; every other case either masks the
            // card number below or does nothing.
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) || !"Y".equals(structPayMethod.refFlg) || !("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType))) {
                if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {
                    // Masking needs the typed text and the card format to be the same length,
                    // because each character is matched by position against the format; a blank or
                    // dashes-only entry is skipped.
                    if (payRef != null && payRef.length() != 0 && payRef.replaceAll(" ", "").replaceAll("-", "").length() != 0 && structPayMethod.cardFormat != null && structPayMethod.cardFormat.length() != 0 && payRef.length() == structPayMethod.cardFormat.length()) {
                        int length = payRef.length();
                        String newPayRef = "";
                        for (int i = 0; i < length; i++) {
                            String chr = payRef.substring(i, i + 1);
                            // Each position marked "*" in the format hides the typed digit; "#"
                            // positions keep it, and the dash positions carry over the typed dash.
                            if ("*".equals(structPayMethod.cardFormat.substring(i, i + 1))) {
                                chr = "*";
                            }
                            newPayRef = newPayRef + chr;
                        }

                        if (newPayRef.length() != 0) {
                            // The mask is installed before setting the text so the masked value is
                            // accepted by the formatter; focus then moves to the pay button so the
                            // next Enter pays.
                            MaskFormatter formatter = new MaskFormatter(structPayMethod.cardFormat);
                            DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
                            refFormattedTextField.setFormatterFactory(factory);
                            refFormattedTextField.setText(newPayRef);

                            payButton.requestFocusInWindow();
                        }
                    }
                }
                return;
            }
            // Parsing reads up to index 29, so anything shorter than 29 characters is left as
            // typed; a non-editable field is also left untouched.
            if (!refFormattedTextField.isEditable() || payRef == null || payRef.trim().length() < 29) {
                return;
            }
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType))) {
                if (payRef == null) {
                    return;
                } else if (payRef.trim().length() == 0) {
                    return;
                } else if (payRef.length() < 29) {
                    return;
                }
                String parsePayref = null;
                if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                    // A card-reader track string starts with a digit only when there is no leading
                    // sentinel character, so the same ten characters sit one position earlier;
                    // both branches need at least 29 characters, checked above.
                    parsePayref = payRef.substring(18, 28);
                } else {
                    parsePayref = payRef.substring(19, 29);
                }
                refFormattedTextField.setText(parsePayref);
            }
        } catch (Throwable ex) {
            LOG.error("Failed to doRefFormattedJob", ex);
        }
    }

    /**
     * Returns a surcharge ID only when the BIN-check setting is "Y", the method takes a reference
     * of type B or C and the card has current surcharges.
     */
    private String doGetRefFormattedForSurcharge(String payRef) {

        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)) {
            return null;
        }
        List<String> surchargeIds = doGetBankSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
        if ("Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) && (surchargeIds != null && !surchargeIds.isEmpty())) {
            String surcharge = "";
            // A single surcharge is used directly; with several, the cashier must pick one.
            if (surchargeIds.size() == 1) {
                surcharge = surchargeIds.get(0);
            } else {
                boolean exit = false;
                // The loop repeats until a non-blank ID is chosen, so cancelling the dialog
                // reopens it rather than leaving without a surcharge.
                do {
                    String surchargeId = doSelectSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
                    if (surchargeId != null && surchargeId.length() != 0) {
                        surcharge = surchargeId;
                        exit = true;
                    }
                } while (!exit);
            }
            return surcharge;
        }
        return null;
    }

    // Code for dispatching events from components to event handlers.
    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                // only react to the Enter key
                if (e.getKeyCode() != 10) {
                    return;
                }
                doRefFormattedJob();
            } catch (Throwable ex) {
                LOG.error("Failed to RefFormattedTextFieldKeyAdapter", ex);
            }
        }
    }
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    private List<Pospay> pospayList;

    // Variables declaration. Do not modify.
    public javax.swing.JTextField amountTextField;
    public javax.swing.JButton backSpaceButton;
    public javax.swing.JLabel balanceLabel;
    public javax.swing.JTextField balanceTextField;
    public javax.swing.JLabel changeLabel;
    public javax.swing.JTextField changeTextField;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel discountLabel;
    public javax.swing.JTextField discountTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton eightButton;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton fiveButton;
    public javax.swing.JButton fourButton;
    public javax.swing.JLabel grossTotalLabel;
    public javax.swing.JTextField grossTotalTextField;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton nineButton;
    public javax.swing.JPanel numberPanel;
    public javax.swing.JLabel numberPanelBottomDualLabel;
    public javax.swing.JLabel numberPanelLeftDualLabel;
    public javax.swing.JLabel numberPanelRightDualLabel;
    public javax.swing.JLabel numberPanelTopDualLabel;
    public javax.swing.JButton oneButton;
    public javax.swing.JButton payButton;
    public javax.swing.JToggleButton payMethod10ToggleButton;
    public javax.swing.JToggleButton payMethod11ToggleButton;
    public javax.swing.JToggleButton payMethod12ToggleButton;
    public javax.swing.JToggleButton payMethod1ToggleButton;
    public javax.swing.JToggleButton payMethod2ToggleButton;
    public javax.swing.JToggleButton payMethod3ToggleButton;
    public javax.swing.JToggleButton payMethod4ToggleButton;
    public javax.swing.JToggleButton payMethod5ToggleButton;
    public javax.swing.JToggleButton payMethod6ToggleButton;
    public javax.swing.JToggleButton payMethod7ToggleButton;
    public javax.swing.JToggleButton payMethod8ToggleButton;
    public javax.swing.JToggleButton payMethod9ToggleButton;
    public javax.swing.JPanel payMethodPanel;
    public javax.swing.JLabel payMethodPanelBottomDualLabel;
    private javax.swing.ButtonGroup payMethodPanelButtonGroup;
    public javax.swing.JLabel payMethodPanelLeftDualLabel;
    public javax.swing.JLabel payMethodPanelRightDualLabel;
    public javax.swing.JLabel payMethodPanelTopDualLabel;
    public javax.swing.JButton pointButton;
    public PosPmIdComboBox posPmIdComboBox;
    public org.jdesktop.swingx.JXTable pospayTable;
    public javax.swing.JLabel receivableLabel;
    public javax.swing.JTextField receivableTextField;
    public javax.swing.JLabel receiveLabel;
    public javax.swing.JTextField receiveTextField;
    public javax.swing.JTextField refCurrAmount1TextField;
    public javax.swing.JTextField refCurrAmount2TextField;
    public javax.swing.JLabel refCurrId1Label;
    public javax.swing.JLabel refCurrId2Label;
    public javax.swing.JTextField refCurrRate1TextField;
    public javax.swing.JTextField refCurrRate2TextField;
    public javax.swing.JFormattedTextField refFormattedTextField;
    public javax.swing.JButton refNoButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JButton sevenButton;
    public javax.swing.JButton sixButton;
    public javax.swing.JButton threeButton;
    public javax.swing.JLabel totalLabel;
    public javax.swing.JTextField totalTextField;
    public javax.swing.JButton twoButton;
    public javax.swing.JButton zeroButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration.

}
