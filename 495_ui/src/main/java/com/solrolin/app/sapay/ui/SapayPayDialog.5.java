package com.solrolin.app.sapay.ui;

import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.app.sapay.internal.EpbPosLogic;
import com.solrolin.app.sapay.internal.ScaledIdImageGetter;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SapayPayDialog extends JDialog implements EpbApplication {
    
    /**
     * Holds the attributes of the pay method in use. The reference parsing and scanning code read
     * its flags and id.
     */
    public class StrucPayMethod {
        
        public String pmId;
        public String name;
        public String currId;
        public BigDecimal currRate;
        public String changeFlg;
        public String defaultFlg;
        public String refFlg;
        public String refType;
        public String ptsFlg;
        public BigDecimal payMoney;
        public BigDecimal change;
        public String roundingFlg;
        public String voucherFlg;
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        public String cashBoxFlg;
        public String ppcardFlg;
        public String svFlg;
        public int roundingType;
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        public String subPmId;
    }
    
    private void linkPayMethods() {
        try {
            payMethod1ToggleButton.setEnabled(false);
            payMethod2ToggleButton.setEnabled(false);
            payMethod3ToggleButton.setEnabled(false);
            payMethod4ToggleButton.setEnabled(false);
            payMethod5ToggleButton.setEnabled(false);
            payMethod6ToggleButton.setEnabled(false);
            payMethod7ToggleButton.setEnabled(false);
            payMethod8ToggleButton.setEnabled(false);
            payMethod9ToggleButton.setEnabled(false);
            payMethod10ToggleButton.setEnabled(false);
            payMethod11ToggleButton.setEnabled(false);
            payMethod12ToggleButton.setEnabled(false);
            payMethod13ToggleButton.setEnabled(false);
            payMethod14ToggleButton.setEnabled(false);
            payMethod15ToggleButton.setEnabled(false);
            payMethod16ToggleButton.setEnabled(false);
            payMethod17ToggleButton.setEnabled(false);
            payMethod18ToggleButton.setEnabled(false);
            
            // Methods without a sort number sort after all numbered ones, and ties fall back to
            // ascending pay method id.
            List<PosPayMethod> posPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? ORDER BY (CASE WHEN SORT_NUM IS NULL THEN 99999999 ELSE SORT_NUM END), PM_ID ASC", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            
            // With no methods for the organisation, every button stays disabled and no button is
            // highlighted.
            if (posPayMethods == null || posPayMethods.isEmpty()) {
                return;
            }
            
            int i = 0;

            // Only the first 18 methods get a button. Later rows are skipped and never enter the
            // button mappings.
            for (PosPayMethod posPayMethod : posPayMethods) {
                String pmId = posPayMethod.getPmId();
                // Names longer than 7 characters split into two lines, with the remainder
                // centered. For example, a 10-character name shows 7 characters, then the last 3.
                String name = posPayMethod == null ? "?" : posPayMethod.getName().length() > 7 ? "<html>" + posPayMethod.getName().substring(0, 7) + "<br><center>" + posPayMethod.getName().substring(7) + "</center></html>" : posPayMethod.getName();
                if (i == 0) {
                    link(pmId, name, payMethod1ToggleButton);
                } else if (i == 1) {
                    link(pmId, name, payMethod2ToggleButton);
                } else if (i == 2) {
                    link(pmId, name, payMethod3ToggleButton);
                } else if (i == 3) {
                    link(pmId, name, payMethod4ToggleButton);
                } else if (i == 4) {
                    link(pmId, name, payMethod5ToggleButton);
                } else if (i == 5) {
                    link(pmId, name, payMethod6ToggleButton);
                } else if (i == 6) {
                    link(pmId, name, payMethod7ToggleButton);
                } else if (i == 7) {
                    link(pmId, name, payMethod8ToggleButton);
                } else if (i == 8) {
                    link(pmId, name, payMethod9ToggleButton);
                } else if (i == 9) {
                    link(pmId, name, payMethod10ToggleButton);
                } else if (i == 10) {
                    link(pmId, name, payMethod11ToggleButton);
                } else if (i == 11) {
                    link(pmId, name, payMethod12ToggleButton);
                } else if (i == 12) {
                    link(pmId, name, payMethod13ToggleButton);
                } else if (i == 13) {
                    link(pmId, name, payMethod14ToggleButton);
                } else if (i == 14) {
                    link(pmId, name, payMethod15ToggleButton);
                } else if (i == 15) {
                    link(pmId, name, payMethod16ToggleButton);
                } else if (i == 16) {
                    link(pmId, name, payMethod17ToggleButton);
                } else if (i == 17) {
                    link(pmId, name, payMethod18ToggleButton);
                }
                
                i++;
            }

            // The button matching the combo's current method is selected and shown in red. This
            // happens only if that method was mapped to a button.
            if (posPmIdComboBox.getSelectedItem() != null) {
                String selectedPayMethod = posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();

                JToggleButton toggleButton = pmIdToToggleButtonMapping.get(selectedPayMethod);

                if (toggleButton != null) {
                    toggleButton.setSelected(true);
                    toggleButton.setForeground(Color.RED);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Wires one button to a pay method. With setting "B", the name is shown and the id goes in the
     * tooltip; otherwise the id is shown and the name goes in the tooltip. An icon, when found,
     * replaces the shown text.
     */
    private void link(String pmId, String name, JToggleButton toggleButton) {
        try {
            JLabel containingLabel = new JLabel();
            // The image is scaled to the 80 by 80 size of this label.
            containingLabel.setSize(80, 80);
            Icon icon = new ScaledIdImageGetter().getIdImage(pmId, containingLabel);
            
            if (icon != null) {
                toggleButton.setIcon(icon);
                if ("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setText(pmId);
                    toggleButton.setToolTipText(name);
                }
            }
            
            // The button is enabled and entered in both mappings only if nothing above threw. A
            // failure leaves it disabled and unmapped.
            toggleButton.setEnabled(true);
            // A repeated pay method id points this mapping at the later button, while the earlier
            // button keeps its reverse entry.
            pmIdToToggleButtonMapping.put(pmId, toggleButton);
            toggleButtonToPmIdMapping.put(toggleButton, pmId);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            // Keys go only to the amount field or the reference field, whichever holds focus. If
            // neither does, focus moves to the amount field with the caret at the end, and this
            // key press is not typed.
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;

            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            
            // Only the backspace button maps to null. Any other unlisted source maps to "", which
            // leaves the text unchanged.
            String number = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3" : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6" : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9" : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            // Any selection in the field makes the base text empty, so the key replaces the whole
            // content, not just the selected part. When a formatter factory is set, dashes and
            // spaces are stripped before the key is applied.
            String originalText = currentActiveTextField.getText() == null ? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? currentActiveTextField instanceof JFormattedTextField ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "") : currentActiveTextField.getText() : "";
            String newText;

            if (number == null) {
                // The backspace button maps to a null key and drops the last character. An empty
                // field stays empty.
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                // A second decimal point is ignored, and a point typed into an empty field becomes
                // "0.". For example, "12" plus "." gives "12.", and "" plus "." gives "0.".
                newText = number.equals(".") ? originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + number : originalText + number : originalText + number;
            }
            
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();

            if (toggleButton != null) {
                toggleButton.setForeground(Color.RED);

                // Only the clicked button stays red. Every other mapped button returns to black.
                for (JToggleButton button : toggleButtonToPmIdMapping.keySet()) {
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            
            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            
            // A button with no mapped method is recolored but changes no selection.
            if (pmId == null) {
                return;
            }
            
            posPmIdComboBox.setSelectedItem(pmId);
            selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void freeze(){
        this.freeze(null);
    }
    
    /**
     * Disables every mapped pay method button except the one whose id equals the given id. A null
     * or blank id disables them all. The keypad is disabled, and Add becomes the only entry
     * control left on.
     */
    private void freeze(String excludeDefPmId) {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                if (excludeDefPmId != null && excludeDefPmId.trim().length() != 0 && excludeDefPmId.equals(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(true);
                    continue;
                }
                
                toggleButton.setEnabled(false);
            }
            
            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
            
            addButton.setEnabled(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reverses freeze(): all mapped buttons and keypad keys are enabled, and Add is disabled. As a
     * result, Add is enabled only while frozen.
     */
    private void unfreeze() {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(true);
            }
            
            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
            
            addButton.setEnabled(false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doRefFormattedJob() {
        String payRef = refFormattedTextField.getText();

        // shortens a long scanned reference to its 10-character segment
        if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && "A".equals(structPayMethod.refType)) {
            // The reference is only rewritten while the field is editable and its trimmed text has
            // 29 or more characters. Shorter input is left exactly as typed.
            if (refFormattedTextField.isEditable() && payRef != null && payRef.trim().length() >= 29) {
                if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && "A".equals(structPayMethod.refType) && payRef != null && payRef.trim().length() != 0 && payRef.length() >= 29) {
                    String parsePayref;
                    // A reference starting with a digit yields the 10 characters at indices 18 to
                    // 27; any other first character shifts the window one place right, to indices
                    // 19 to 28. Because the enclosing check requires an untrimmed length of at
                    // least 29, both substrings stay in bounds.
                    if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                        parsePayref = payRef.substring(18, 28);
                    } else {
                        parsePayref = payRef.substring(19, 29);
                    }
                    
                    refFormattedTextField.setText(parsePayref);
                }
            }
        }
    }
    
    private void doScanningTextFieldActionPerformed() {
        try {
            String scanningRef = refFormattedTextField.getText();
            
            if (scanningRef == null || scanningRef.length() == 0) {
                return;
            }
            
            // A scan triggers a lookup only when its trimmed text is longer than 15 characters.
            if (scanningRef != null && scanningRef.trim().length() > 15) {
                Thread.sleep(100);
                // Blocks the calling thread for 100 ms before the lookup.
                String matchPmId = getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.pmId, scanningRef);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    // The scanned text is written back after the combo change, so it stays the
                    // field's final value.
                    refFormattedTextField.setText(scanningRef);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {
        
        @Override
        public void keyPressed(KeyEvent e) {
            try {
                // Only Enter triggers reference parsing. Every other key is ignored here.
                if (KeyEvent.VK_ENTER != e.getKeyCode()) {
                    return;
                } else {
                    doRefFormattedJob();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    private final class SapayTableListSelectionListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Events that are still adjusting are skipped, so the combo follows only the final
                // selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                
                EpbTableModel sapayTableModel = (EpbTableModel) sapayTable.getModel();
                int modelIndex = getModelIndex();

                // An empty table or a selection outside the model's row range changes nothing.
                if (modelIndex < 0 || modelIndex >= sapayTableModel.getRowCount()) {
                    return;
                }
                
                Map<String, Object> sapayTableRow = sapayTableModel.getColumnToValueMapping(modelIndex);
                String pmId = (String) sapayTableRow.get("PM_ID");
                
                // Selecting a row makes the combo follow that row's pay method id.
                posPmIdComboBox.setSelectedItem(pmId);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This stays true unless something else clears it, so a dialog closed any other way reports as
     * cancelled.
     */
    private boolean cancelled = true;
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    
    private final BigInteger samasRecKey;
    private final BigDecimal mustPay;
    private final BigDecimal maxPay;
    private static final String YES = "Y";
    private static final String EMPTY = "";
    private static String appSettingOverPay = "Y";
    private String ref1 = "";
    private Set<String> couponList = new HashSet<String>();
    private boolean isAddingPayment = false;
    private boolean sgneapayOK = false;
    
    /**
     * The two maps are inverses of each other, and only link() fills them. Every button in them is
     * one of the 18 pay method buttons.
     */
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<String, JToggleButton>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    private final SapayTableListSelectionListener sapayTableListSelectionListener = new SapayTableListSelectionListener();
    
    public JButton addButton;
    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JLabel changeLabel;
    public JTextField changeTextField;
    public JButton deleteButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton eightButton;
    public JButton exitButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nineButton;
    public JPanel numberPanel;
    public JLabel numberPanelBottomDualLabel;
    public JLabel numberPanelLeftDualLabel;
    public JLabel numberPanelRightDualLabel;
    public JLabel numberPanelTopDualLabel;
    public JButton oneButton;
    public JButton payButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod13ToggleButton;
    public JToggleButton payMethod14ToggleButton;
    public JToggleButton payMethod15ToggleButton;
    public JToggleButton payMethod16ToggleButton;
    public JToggleButton payMethod17ToggleButton;
    public JToggleButton payMethod18ToggleButton;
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
    public JLabel payMethodPanelBottomDualLabel;
    public JLabel payMethodPanelLeftDualLabel;
    public JLabel payMethodPanelRightDualLabel;
    public JLabel payMethodPanelTopDualLabel;
    private ButtonGroup paymentMethodToggleButtonGroup;
    public JButton pointButton;
    public GeneralSystemConstantComboBox posPmIdComboBox;
    public JLabel receivableLabel;
    public JTextField receivableTextField;
    public JLabel receiveLabel;
    public JTextField receiveTextField;
    public JFormattedTextField refFormattedTextField;
    public EpbTableToolBar sapayEpbTableToolBar;
    public JScrollPane sapayScrollPane;
    public JTable sapayTable;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JButton twoButton;
    public JButton zeroButton;

    public SapayPayDialog(ApplicationHomeVariable applicationHomeVariable, EpbTableModel epbTableModel, BigDecimal saPayReceived) {
        super(EpbSharedObjects.getShellFrame(), true);
        // Runs before the components are built.
        preInit(applicationHomeVariable);
        initComponents();
        
        BigDecimal saMustPay = BigDecimal.ZERO;
        
        // The amount due is the sum of the current amounts across all payment entries.
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            saMustPay = saMustPay.add(samasPayment.getCurrAmt());
        }
        
        // The final totals and record key are assigned before postInit() and setScreen() run.
        mustPay = saMustPay;
        // For sales, the most that can be paid is the grand total, or the summed payment amounts
        // when that total is null, minus what is already received. For example, a total of 100
        // with 30 received gives 70. Other transaction types cap the payment at the summed
        // amounts.
        maxPay = EpbPosLogic.TransType.SALES.equals(EpbPosGloabl.epbPoslogic.currTransType) ? (EpbPosGloabl.epbPoslogic.epbSamas.getGrantTotal() == null ? saMustPay : EpbPosGloabl.epbPoslogic.epbSamas.getGrantTotal()).subtract(saPayReceived) : saMustPay;
        // The payment list must hold at least one entry, because the record key is taken from its
        // first element.
        samasRecKey = EpbPosGloabl.epbPoslogic.epbSamasPaymentList.get(0).getMasRecKey();
        postInit();
        ((EpbTableModel) sapayTable.getModel()).restore(epbTableModel.getDataModel().getMetaData(), null);
        setScreen();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    
}
