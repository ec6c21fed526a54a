package com.bririren.app.xpos.ui;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Returns the mask pattern for a card number of the given digit count. A length of 15 keeps 3
     * trailing digits visible, any other length keeps 4.
     */
    private String getCardFormat(String orgId, int lenght) {
        try {
            String cardFormat = "";
            int suffixLenght;
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // An empty or null MAX result gives 0, which is then raised to 4. At least the first
            // four digits always stay visible.
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0) + "").length() != 0 ? new BigDecimal(vector.get(0) + "").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }
            // Builds a MaskFormatter pattern with one symbol per card digit: '#' is kept, '*' is
            // masked. Digits past the longest BIN prefix and before the suffix are masked.
            // Example: length 16 with longest BIN 6 gives "####-##**-****-####".
            for (int i = 1; i <= lenght; i++) {
                String sign;
                if (i > prefixLenght && i <= lenght - suffixLenght) {
                    sign = "*";
                } else {
                    sign = "#";
                }
                // A dash is appended after positions 4, 8 and 12, so the pattern is longer than
                // the digit count. For length 16 it is 19 characters.
                if (i == 4 || i == 8 || i == 12) {
                    sign = sign + "-";
                }
                cardFormat = cardFormat + sign;
            }
            return cardFormat;
        } catch (Throwable throwable) {
            // Any failure, including a database or number parse error, yields null instead of a
            // pattern. Callers treating null as "no format" skip masking.
            return null;
        }
    }

    /**
     * Asks the user to pick a surcharge for the bank owning the card's BIN. Returns null when the
     * reference is empty, no BIN matches, or no bank is found.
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
            // The first BIN in query order whose prefix matches the undashed reference wins.
            // Overlapping BINs therefore depend on row order, not on the longest match.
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
        Bankmas bankmas;
        // A BIN row with an organisation looks up the bank in that organisation. A blank one looks
        // up the shared bank with null or empty ORG_ID.
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, bankOrgId}));
        } else {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId}));
        }
        if (bankmas == null) {
            return null;
        }
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "bankId";
            }

            public Object getContextValue(String string) {
                return bankmas.getBankId();
            }
        };
        ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        ValueContext[] valueContexts = {applicationHome, valueContext};
        // The surcharge list is filtered by the bank through the "bankId" context. A cancelled
        // dialog returns null and an empty selection also returns null.
        Object[] selections = LOVViewBuilder.showLOVDialog("surcharge ID", LOVBeanMarks.BANKMASSURCHARGE(), valueContexts, false, null, null);
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    private void doExtendSubPayment(String pmId) {
        if (isSubPayment(pmId) == false) {
            return;
        }
        // Sub methods with a blank PM_ID apply to every payment method in the organisation. The
        // others apply only to pmId.
        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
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
                    // The sub method ID is the action command text up to "(", because the menu
                    // label is "subPmId(name)". This assumes the label always contains "(".
                    String subPmId = e.getActionCommand().substring(0, e.getActionCommand().indexOf("("));
                    // Only the currently selected method is updated, plus every pay line already
                    // using the same pmId.
                    if (structPayMethod.pmId.equals(pmId)) {
                        structPayMethod.subPmId = subPmId;
                    }
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        // getPosPay(i) loads line i into epbPosPay, so the field read on the next
                        // line refers to that line.
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pmId)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = subPmId;
                        }
                    }
                }
            });
            subPaymentMenu.add(menuPriceCalculation);
        }
        // The menu opens at the mouse position. getMousePosition returns null when the pointer is
        // outside the dialog.
        subPaymentMenu.show(mainPanel, getMousePosition().x, getMousePosition().y);
    }

    private void doRefFormattedJob() {
        try {
            String payRef = refFormattedTextField.getText();
            // With parse mode "A", a swiped reference of at least 29 characters is cut to a
            // 10-character reference. Otherwise card types B and C are masked using cardFormat.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg)) {
                if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) {
                    if (refFormattedTextField.isEditable() && payRef != null && payRef.trim().length() >= 29) {
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg)) {
                            if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) {
                                if (payRef != null
                                        && payRef.trim().length() != 0
                                        && payRef.length() >= 29) {
                                    String refFormatted;
                                    // A reference starting with a digit takes characters 18 to 27.
                                    // Any other first character, such as a track sentinel, shifts
                                    // the window by one to 19 to 28.
                                    if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                                        refFormatted = payRef.substring(18, 28);
                                    } else {
                                        refFormatted = payRef.substring(19, 29);
                                    }
                                    refFormattedTextField.setText(refFormatted);
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            } else {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) == false && "Y".equals(structPayMethod.refFlg)) {
                    if ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) {
                        // Masking requires the text to match the pattern length exactly, dashes
                        // included. Empty or blank input is left unchanged.
                        if ((payRef == null)
                                || (payRef.length() == 0)
                                || (payRef.replaceAll(" ", "").replaceAll("-", "").length() == 0)
                                || structPayMethod.cardFormat == null
                                || structPayMethod.cardFormat.length() == 0
                                || (payRef.length() != structPayMethod.cardFormat.length())) {
                            return;
                        }
                        int length = payRef.length();
                        String newPayRef = "";
                        for (int i = 0; i < length; i++) {
                            String chr = payRef.substring(i, i + 1);
                            // Each position marked '*' in cardFormat has its character replaced.
                            // The resulting string is then shown through a mask built from the
                            // same pattern.
                            if ("*".equals(structPayMethod.cardFormat.substring(i, i + 1))) {
                                chr = "*";
                            }
                            newPayRef += chr;
                        }
                        if (newPayRef != null && newPayRef.length() != 0) {
                            MaskFormatter formatter = new MaskFormatter(structPayMethod.cardFormat);
                            DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
                            refFormattedTextField.setFormatterFactory(factory);
                            refFormattedTextField.setText(newPayRef);
                            // Focus moves to the pay button so another Enter continues to payment.
                            payButton.requestFocusInWindow();
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log( EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String doGetRefFormattedForSurcharge(String payRef) {
        // Surcharges apply only when the BIN-control setting is "Y". Otherwise null is returned
        // before any lookup.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)) {
            return null;
        }
        List<String> surchargeIds = doGetBankSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
        if ("Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) && surchargeIds != null && !surchargeIds.isEmpty()) {
            String surcharge = "";
            if (surchargeIds.size() == 1) {
                surcharge = surchargeIds.get(0);
            } else {
                boolean exit = false;
                // more than 1 surcharge for current BIN no, keep asking the user until one is selected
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

    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                // Formatting runs only on Enter. Other keys pass through untouched.
                if (e.getKeyCode() != KeyEvent.VK_ENTER) {
                    return;
                }
                doRefFormattedJob();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log( EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JLabel changeLabel;
    public JTextField changeTextField;
    public JTextField currentPmIdField;
    public JButton deleteButton;
    public JLabel discountLabel;
    public JTextField discountTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton eightButton;
    public JButton exitButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JLabel grossTotalLabel;
    public JTextField grossTotalTextField;
    public JButton homeButton;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nextMButton;
    public JButton nineButton;
    public JPanel numberPanel;
    public JButton oneButton;
    public JButton payButton;
    public JPanel payInfoPanel;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JPanel payMethodPanel;
    private ButtonGroup payMethodPanelButtonGroup;
    public JButton pointButton;
    private List<Pospay> pospayList;
    public JXTable pospayTable;
    public JButton previousMButton;
    public JLabel receivableLabel;
    public JTextField receivableTextField;
    public JLabel receiveLabel;
    public JTextField receiveTextField;
    public JFormattedTextField refFormattedTextField;
    public JScrollPane scrollPane;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JButton twoButton;
    public JButton zeroButton;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
