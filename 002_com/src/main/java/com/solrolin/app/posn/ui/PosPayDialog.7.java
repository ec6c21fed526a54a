package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {
    /**
     * Flag value meaning prompt only. Compare with PROMPTANDOFFSET ("Y").
     */
    private static final String PROMPTONLY = "A";
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private BigDecimal currAmount;
    private String ref;
    private String payRemark = null;
    /**
     * Kept together with toggleButtonToPmIdMapping as a two-way lookup between pay method id and
     * button. Both maps should be updated together.
     */
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<String, JToggleButton>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();

    /**
     * Returns false and shows a message at the first line that forbids prepay card payment. Any
     * exception is logged and also returns false, so a failed lookup blocks the payment. An empty
     * line list returns true.
     */
    private boolean canPayWithPpcard() {
        try {
            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                // getPosLine(i) loads line i into epbPoslogic.epbPosLine, which the checks below
                // then read, so this call must stay before them.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // A line is checked only when it has a non-empty pluId and ref4 and its line type
                // is "C". A null line type counts as "S", so such lines never block this pay
                // method.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    // A line blocks prepay card payment only when its stock master record exists
                    // and has refFlg4 set to 'Y'. If no Stkmas row is found, the line is allowed.
                    if (stk != null && YES.equals(stk.getRefFlg4())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_9", "Not allowed to pay with prepay card, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithPpcard", t);
            return false;
        }
        return true;
    }

    /**
     * Campaign check first, then the same per-line ref4/refFlg4 rule used for prepay cards, with a
     * voucher message instead. Any exception returns false.
     */
    private boolean canPayWithVoucher() {
        try {
            // The campaign restriction applies only when the stored value policy setting is "B".
            // Under any other policy, campaign items do not block voucher payment.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97", "Disallow pay by coupons if run a market campaign", null);
                    LOG.info(msg.getMsg());
                    JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    if (stk != null && YES.equals(stk.getRefFlg4())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_18", "Not allowed to pay with voucher, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithVoucher", t);
            return false;
        }
        return true;
    }

    /**
     * 判断能否使用现金券
     */
    private boolean canPayWithCashVoucher() {
        // Any exception during the checks is logged and returns false, so cash voucher payment is
        // refused when a lookup fails.
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97", "Disallow pay by coupons if run a market campaign", null);
                    LOG.info(msg.getMsg());
                    JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            // Same per-line loop as the prepay card and voucher checks, but this one reads ref2
            // and refFlg2 instead of ref4 and refFlg4.
            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    if (stk != null && YES.equals(stk.getRefFlg2())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_11", "Not allowed to pay cash voucher, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithCashVoucher", t);
            return false;
        }
        return true;
    }

    private void doScanningTextFieldActionPerformed() {
        try {
            String text = refFormattedTextField.getText();
            if (text == null || text.length() == 0) {
                return;
            }
            // Only input longer than 15 characters after trimming is treated as a scanned card
            // number. Shorter text is left as typed and the pay method is never switched.
            if (text.trim().length() > 15) {
                // Short pause before matching, so that the rest of the scanned characters have
                // time to reach the field.
                Thread.sleep(100L);
                String pmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, text);
                if (pmId != null && !pmId.equals(structPayMethod.pmId)) {

                    // Changing the combo box selection can reset the reference field, so the
                    // scanned text is written back after the switch. The switch only happens when
                    // the matched pay method differs from the current one, so matching the current
                    // method leaves the field untouched.
                    posPmIdComboBox.setSelectedItem(pmId);
                    refFormattedTextField.setText(text);
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to doScanningTextFieldActionPerformed", t);
        }
    }

    /**
     * Holds the attributes of the currently selected pay method. Its pmId is compared with the
     * scanned card's match to decide whether to switch.
     */
    public class StrucPayMethod
    {
        //付款方式相关的属性
        public String pmId;
        public String name;
        public String currId;                           //币种
        public BigDecimal currRate;                     //汇率
        public String changeFlg;			//是否可以找零
        public String defaultFlg;			//是否默认付款方式
        public String refFlg;
        public String refType;
        public String ptsFlg;			    //是否增加积分
        public BigDecimal payMoney;			//该类型付款方式，付款金额
        public BigDecimal change;			//该类型付款方式，找零金额
        public String roundingFlg;
        public String voucherFlg;
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        public String cashBoxFlg;
        public String ppcardFlg;
        /**
         * Rounding mode for this pay method, stored as an int code.
         */
        public int roundingType;			//进位方式
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        public String subPmId;
        public String cardFormat;
        public String svChargeId;
    }

    // Forwards the ALT+F1..ALT+F12 hot keys to the pay method toggle handler
    class MyActionListener extends AbstractAction {
        MyActionListener(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // One shared class serves all twelve hot keys. The action's name decides whether it
            // reacts, so any name outside ALT+F1..ALT+F12 does nothing.
            if (getValue(NAME).equals("ALT+F1") || getValue(NAME).equals("ALT+F2") || getValue(NAME).equals("ALT+F3") || getValue(NAME).equals("ALT+F4") || getValue(NAME).equals("ALT+F5")
                    || getValue(NAME).equals("ALT+F6") || getValue(NAME).equals("ALT+F7") || getValue(NAME).equals("ALT+F8") || getValue(NAME).equals("ALT+F9") || getValue(NAME).equals("ALT+F10")
                    || getValue(NAME).equals("ALT+F11") || getValue(NAME).equals("ALT+F12")) {
                payMethodToggleButtonActionPerformed(e);
            }

        }
    }

    /**
     * Compared with Stkmas flag getters through equals, so those getters must return a Character.
     * A String "Y" would never be equal to this value.
     */
    private static final Character YES = 'Y';
    private static final String PROMPTANDOFFSET = "Y";
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    /**
     * Defaults to true.
     */
    private boolean returnFirstPayFlg = true;
    private BigDecimal oriGrandTotal = null;
    private BigDecimal oriReceivable = null;
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Constant -1 as a BigDecimal, for negating amounts.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    private void setupPayHotKey() {


        // Every button uses the same action key "theAction". This works only because each button
        // has its own InputMap and ActionMap, so the keys never clash.
        String keyF1_Key = "theAction";
        // Key Stroke
        KeyStroke keyF1_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, Event.ALT_MASK, false);
        Action keyF1_Action = new MyActionListener("ALT+F1");
        // Binding key to Action
        payMethod1ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF1_KeyStroke, keyF1_Key);
        // Binding Key Action to Component
        payMethod1ToggleButton.getActionMap().put(keyF1_Key, keyF1_Action);
        // The same action is also added as a click listener, so a mouse click and the hot key both
        // run payMethodToggleButtonActionPerformed.
        payMethod1ToggleButton.addActionListener(keyF1_Action);

        String keyF2_Key = "theAction";
        // Key Stroke
        KeyStroke keyF2_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, Event.ALT_MASK, false);
        Action keyF2_Action = new MyActionListener("ALT+F2");
        // Binding key to Action
        payMethod2ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF2_KeyStroke, keyF2_Key);
        // Binding Key Action to Component
        payMethod2ToggleButton.getActionMap().put(keyF2_Key, keyF2_Action);
        payMethod2ToggleButton.addActionListener(keyF2_Action);

        String keyF3_Key = "theAction";
        // Key Stroke
        KeyStroke keyF3_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, Event.ALT_MASK, false);
        Action keyF3_Action = new MyActionListener("ALT+F3");
        // Binding key to Action
        payMethod3ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF3_KeyStroke, keyF3_Key);
        // Binding Key Action to Component
        payMethod3ToggleButton.getActionMap().put(keyF3_Key, keyF3_Action);
        payMethod3ToggleButton.addActionListener(keyF3_Action);

        String keyF4_Key = "theAction";
        // Key Stroke
        KeyStroke keyF4_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F4, Event.ALT_MASK, false);
        Action keyF4_Action = new MyActionListener("ALT+F4");
        // Binding key to Action
        payMethod4ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF4_KeyStroke, keyF4_Key);
        // Binding Key Action to Component
        payMethod4ToggleButton.getActionMap().put(keyF4_Key, keyF4_Action);
        payMethod4ToggleButton.addActionListener(keyF4_Action);

        String keyF5_Key = "theAction";
        // Key Stroke
        KeyStroke keyF5_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F5, Event.ALT_MASK, false);
        Action keyF5_Action = new MyActionListener("ALT+F5");
        // Binding key to Action
        payMethod5ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF5_KeyStroke, keyF5_Key);
        // Binding Key Action to Component
        payMethod5ToggleButton.getActionMap().put(keyF5_Key, keyF5_Action);
        payMethod5ToggleButton.addActionListener(keyF5_Action);

        String keyF6_Key = "theAction";
        // Key Stroke
        KeyStroke keyF6_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F6, Event.ALT_MASK, false);
        Action keyF6_Action = new MyActionListener("ALT+F6");
        // Binding key to Action
        payMethod6ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF6_KeyStroke, keyF6_Key);
        // Binding Key Action to Component
        payMethod6ToggleButton.getActionMap().put(keyF6_Key, keyF6_Action);
        payMethod6ToggleButton.addActionListener(keyF6_Action);

        String keyF7_Key = "theAction";
        // Key Stroke
        KeyStroke keyF7_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F7, Event.ALT_MASK, false);
        Action keyF7_Action = new MyActionListener("ALT+F7");
        // Binding key to Action
        payMethod7ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF7_KeyStroke, keyF7_Key);
        // Binding Key Action to Component
        payMethod7ToggleButton.getActionMap().put(keyF7_Key, keyF7_Action);
        payMethod7ToggleButton.addActionListener(keyF7_Action);

        String keyF8_Key = "theAction";
        // Key Stroke
        KeyStroke keyF8_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F8, Event.ALT_MASK, false);
        Action keyF8_Action = new MyActionListener("ALT+F8");
        // Binding key to Action
        payMethod8ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF8_KeyStroke, keyF8_Key);
        // Binding Key Action to Component
        payMethod8ToggleButton.getActionMap().put(keyF8_Key, keyF8_Action);
        payMethod8ToggleButton.addActionListener(keyF8_Action);

        String keyF9_Key = "theAction";
        // Key Stroke
        KeyStroke keyF9_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F9, Event.ALT_MASK, false);
        Action keyF9_Action = new MyActionListener("ALT+F9");
        // Binding key to Action
        payMethod9ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF9_KeyStroke, keyF9_Key);
        // Binding Key Action to Component
        payMethod9ToggleButton.getActionMap().put(keyF9_Key, keyF9_Action);
        payMethod9ToggleButton.addActionListener(keyF9_Action);

        String keyF10_Key = "theAction";
        // Key Stroke
        KeyStroke keyF10_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F10, Event.ALT_MASK, false);
        Action keyF10_Action = new MyActionListener("ALT+F10");
        // Binding key to Action
        payMethod10ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF10_KeyStroke, keyF10_Key);
        // Binding Key Action to Component
        payMethod10ToggleButton.getActionMap().put(keyF10_Key, keyF10_Action);
        payMethod10ToggleButton.addActionListener(keyF10_Action);

        String keyF11_Key = "theAction";
        // Key Stroke
        KeyStroke keyF11_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F11, Event.ALT_MASK, false);
        Action keyF11_Action = new MyActionListener("ALT+F11");
        // Binding key to Action
        payMethod11ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF11_KeyStroke, keyF11_Key);
        // Binding Key Action to Component
        payMethod11ToggleButton.getActionMap().put(keyF11_Key, keyF11_Action);
        payMethod11ToggleButton.addActionListener(keyF11_Action);

        String keyF12_Key = "theAction";
        // Key Stroke
        KeyStroke keyF12_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F12, Event.ALT_MASK, false);
        Action keyF12_Action = new MyActionListener("ALT+F12");
        // Binding key to Action
        payMethod12ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF12_KeyStroke, keyF12_Key);
        // Binding Key Action to Component
        payMethod12ToggleButton.getActionMap().put(keyF12_Key, keyF12_Action);
        payMethod12ToggleButton.addActionListener(keyF12_Action);
    }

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
    public JFormattedTextField refFormattedTextField;
    public PosPmIdComboBox posPmIdComboBox;

}
