package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.xpos.internal.ScaledIdImageGetter;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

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
        public int roundingType;
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        public String subPmId;
        public String cardFormat;
    }

    private static final Character YES = 'Y';

    /**
     * -1 means no page has been shown yet. linkPickItem sets it to a 1-based page number.
     */
    private int _currentPickItemGroupIndex = -1;
    private String _currentPickItemGroupId = "";
    private static final int PICKITEM_PAGE_COUNT = 12;
    private static final String SPLIT_REGEX = ",";
    private static final String HOME = "HOME";

    /**
     * The keys are the pay buttons currently showing an entry. It is cleared whenever the buttons
     * are restored.
     */
    private final Map<JToggleButton, PayMain> buttonToPayMainMapping = new ConcurrentHashMap<>();
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private boolean returnFirstPayFlg = true;
    private BigDecimal amount;
    private String ref;

    private final Map<String, Object> parameterMap = new HashMap<>();

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    /**
     * Returns false if any line of type "C" with both a PLU id and ref4 refers to a stock item
     * whose RefFlg4 is 'Y'. Blank or missing values for these fields skip the check. A null line
     * type counts as "S". Any error also returns false, after the error is shown.
     */
    private boolean canPayWithVoucher() {
        try {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                // getPosLine loads line i into epbPosLine, which the checks below then read.
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));

                        if (stkmas != null) {
                            if (YES.equals(stkmas.getRefFlg4())) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_18", "Not allowed to pay with voucher, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        return false;
    }

    /**
     * This works the same as canPayWithVoucher, but checks ref2 and RefFlg2 and uses the cash
     * voucher message.
     */
    private boolean canPayWithCashVoucher() {
        try {

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null
                        && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));

                        if (stkmas != null) {
                            if (YES.equals(stkmas.getRefFlg2())) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_11", "Not allowed to pay cash voucher, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }

            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        return false;
    }

    /**
     * References longer than 15 characters after trimming are checked against the other pay
     * methods for a match. Empty input is ignored.
     */
    private void doScanningTextFieldActionPerformed() {
        try {
            String scanningRef = refFormattedTextField.getText();

            if (scanningRef == null || scanningRef.length() == 0) {
                return;
            }

            if (scanningRef.trim().length() > 15) {
                // The short pause comes before the lookup, probably so a scanner has finished
                // filling the field.
                Thread.sleep(100);
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, scanningRef);

                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    refFormattedTextField.setText(scanningRef);
                }
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a press on one of the twelve pay buttons. A group entry (group flag 'Y') opens its
     * sub-list at page 1, and any other entry selects that pay method. This always returns false.
     */
    private boolean doPickItem(JToggleButton triggerButton) {

        try {
            if (triggerButton != null) {
                for (JToggleButton buttonTemp : buttonToPayMainMapping.keySet()) {
                    if (buttonTemp == triggerButton) {
                        PayMain payMain = buttonToPayMainMapping.get(triggerButton);
                        PayMain posTmpItem = new PayMain();
                        // A copy of the mapped entry is worked on, so later changes do not touch
                        // the object held in buttonToPayMainMapping.
                        EpbBeansUtility.copyContent(payMain, posTmpItem);

                        if (Character.valueOf('Y').equals(posTmpItem.getGroupFlg())) {
                            // The old button-to-entry links are cleared before the sub-list is
                            // linked. Without this, buttons left empty on the new page would still
                            // map to entries from the previous page.
                            restorePickItemButton();
                            linkPickItem(posTmpItem.getPayId(), 1);
                        } else {

                            selectChanged(posTmpItem.getPayId(), false);

                            selectCardAction(posTmpItem.getPayId());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return false;
    }

    private void doArrowMenuButtonActionPerformed(ActionEvent evt) {
        int currentPageIndex = _currentPickItemGroupIndex;
        JButton button = (JButton) evt.getSource();

        if (button == previousMButton) {
            // Paging is clamped at page 1. A relink happens only when the page actually changes.
            int pageIndex = (currentPageIndex - 1) >= 1 ? (currentPageIndex - 1) : 1;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }

        if (button == nextMButton) {
            // HOME pages through the top-level list. Any other group pages through its sub-list,
            // and a group with no sub-list counts as empty.
            int buttonCount = !HOME.equals(_currentPickItemGroupId) ? (EpbPosGlobal.epbPoslogic.payMainSubs.get(_currentPickItemGroupId) == null ? 0 : EpbPosGlobal.epbPoslogic.payMainSubs.get(_currentPickItemGroupId).size()) : EpbPosGlobal.epbPoslogic.payMains.size();
            // This rounds up the same way linkPickItem does, so both agree on the last page. A
            // group with no entries gives 0.
            int pickItemMaxPageIndex = (buttonCount / PICKITEM_PAGE_COUNT) + ((buttonCount % PICKITEM_PAGE_COUNT) > 0 ? 1 : 0);
            // Paging is clamped to the last page. When the index is already there, nothing is
            // relinked.
            int pageIndex = (currentPageIndex + 1) <= pickItemMaxPageIndex ? (currentPageIndex + 1) : pickItemMaxPageIndex;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }
    }

    /**
     * Parses "r,g,b" into a Color. It returns null for a null or empty string, for anything other
     * than exactly three parts (the -1 limit keeps trailing empty parts, so "1,2," fails) and for
     * non-integer parts. Values outside 0 to 255 are not checked here and reach the Color
     * constructor as they are.
     */
    private Color getColor(String colorString) {
        if (colorString == null || colorString.isEmpty()) {
            return null;
        }

        String[] rgbStrings = colorString.split(SPLIT_REGEX, -1);

        if (rgbStrings.length != 3) {
            return null;
        }

        int[] rgbInts = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
            } catch (Throwable throwable) {
                return null;
            }
        }

        Color color = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);

        return color;
    }

    private void restorePickItemButtonColor() {
        try {
            Color color = getColor("240,240,240");

            for (int i = 0; i < PICKITEM_PAGE_COUNT; i++) {
                // Maps slot index 0 to 11 onto the twelve pay buttons in order.
                JToggleButton jButton = i == 0 ? payMethod1ToggleButton : (i == 1 ? payMethod2ToggleButton : (i == 2 ? payMethod3ToggleButton : (i == 3 ? payMethod4ToggleButton : (i == 4 ? payMethod5ToggleButton : (i == 5 ? payMethod6ToggleButton : (
                        i == 6 ? payMethod7ToggleButton : (i == 7 ? payMethod8ToggleButton : (i == 8 ? payMethod9ToggleButton : (i == 9 ? payMethod10ToggleButton : (i == 10 ? payMethod11ToggleButton : (i == 11 ? payMethod12ToggleButton : payMethod12ToggleButton)))))))))));

                jButton.setText("");
                jButton.setToolTipText("");
                jButton.setIcon(null);
                jButton.setForeground(Color.GRAY);
                jButton.setBackground(color);
                jButton.setContentAreaFilled(true);
                jButton.setOpaque(false);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Blanks the text, icon and tooltip of all twelve buttons. It also drops every button-to-entry
     * link, so a press on an empty slot does nothing in doPickItem.
     */
    private void restorePickItemButton() {
        try {
            for (int i = 0; i < PICKITEM_PAGE_COUNT; i++) {
                JToggleButton jButton = i == 0 ? payMethod1ToggleButton : (i == 1 ? payMethod2ToggleButton : (i == 2 ? payMethod3ToggleButton : (i == 3 ? payMethod4ToggleButton : (i == 4 ? payMethod5ToggleButton : (i == 5 ? payMethod6ToggleButton : (
                        i == 6 ? payMethod7ToggleButton : (i == 7 ? payMethod8ToggleButton : (i == 8 ? payMethod9ToggleButton : (i == 9 ? payMethod10ToggleButton : (i == 10 ? payMethod11ToggleButton : (i == 11 ? payMethod12ToggleButton : payMethod12ToggleButton)))))))))));

                jButton.setText("");
                jButton.setIcon(null);
                jButton.setToolTipText(null);
            }

            buttonToPayMainMapping.clear();
            displayCurrentPm("", "");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Shows the first page of the top-level pay list from a cleared state.
     */
    private void doHome() {
        restorePickItemButton();
        linkPickItem(HOME, 1);
    }

    private void linkPickItem(String payId, int pickItemPageIndex) {
        try {
            // Both paging buttons are re-enabled first because the checks below only ever disable
            // them.
            previousMButton.setEnabled(true);
            nextMButton.setEnabled(true);
            // All twelve slots get the grey placeholder style before any are linked. Slots left
            // unfilled then look inactive rather than showing an earlier page.
            restorePickItemButtonColor();
            List<PayMain> results;

            if (HOME.equals(payId)) {
                results = EpbPosGlobal.epbPoslogic.payMains;
            } else {
                results = EpbPosGlobal.epbPoslogic.payMainSubs.get(payId);
            }

            // An empty or unknown group returns early, after the colours were reset but before the
            // current group and page are stored. Both paging buttons stay enabled in this case.
            if (results == null || results.isEmpty()) {
                return;
            }

            // The last page number is the list size divided by 12, rounded up. For example, 25
            // entries give 2 + 1 = 3 pages and 24 entries give exactly 2.
            int pickItemMaxPageIndex = (results.size() / PICKITEM_PAGE_COUNT) + ((results.size() % PICKITEM_PAGE_COUNT) > 0 ? 1 : 0);

            if (HOME.equals(payId)) {
                _currentPickItemGroupId = HOME;
                _currentPickItemGroupIndex = pickItemPageIndex;
            } else {
                _currentPickItemGroupId = payId;
                _currentPickItemGroupIndex = pickItemPageIndex;
            }

            Iterator iterator = results.iterator();

            // Page numbers start at 1 and positions in the list are counted from 1, so page p
            // covers positions (p-1)*12+1 through p*12. For example, page 2 covers positions 13 to
            // 24.
            int pickItemIndexStart = (pickItemPageIndex - 1) * PICKITEM_PAGE_COUNT + 1;
            int pickItemIndexEnd = pickItemPageIndex * PICKITEM_PAGE_COUNT;

            System.out.println("pickItemIndexStart:" + pickItemIndexStart);
            System.out.println("pickItemIndexEnd:" + pickItemIndexEnd);
            int i = 1;
            while (iterator.hasNext()) {
                // Entries before the page start are consumed without being shown. The counter has
                // to advance here too, or the slot mapping below would shift.
                if (i < pickItemIndexStart) {
                    iterator.next();
                    i++;
                    continue;
                }

                // The loop stops after the last slot of the page, so each call fills at most 12
                // buttons. Slots with no entry keep the blank state that
                // restorePickItemButtonColor set.
                if (i > pickItemIndexEnd) {
                    break;
                }

                PayMain payMain = (PayMain) iterator.next();

                // A list position maps to a slot by position mod 12. Remainder 1 goes to button 1
                // and so on, and remainder 0 goes to button 12. For example, position 13 lands on
                // button 1 and position 24 lands on button 12.
                if (i % PICKITEM_PAGE_COUNT == 1) {
                    link(payMain, payMethod1ToggleButton);
                    payMethod1ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 2) {
                    link(payMain, payMethod2ToggleButton);
                    payMethod2ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 3) {
                    link(payMain, payMethod3ToggleButton);
                    payMethod3ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 4) {
                    link(payMain, payMethod4ToggleButton);
                    payMethod4ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 5) {
                    link(payMain, payMethod5ToggleButton);
                    payMethod5ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 6) {
                    link(payMain, payMethod6ToggleButton);
                    payMethod6ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 7) {
                    link(payMain, payMethod7ToggleButton);
                    payMethod7ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 8) {
                    link(payMain, payMethod8ToggleButton);
                    payMethod8ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 9) {
                    link(payMain, payMethod9ToggleButton);
                    payMethod9ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 10) {
                    link(payMain, payMethod10ToggleButton);
                    payMethod10ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 11) {
                    link(payMain, payMethod11ToggleButton);
                    payMethod11ToggleButton.setForeground(Color.BLACK);
                } else if (i % PICKITEM_PAGE_COUNT == 0) {
                    link(payMain, payMethod12ToggleButton);
                    payMethod12ToggleButton.setForeground(Color.BLACK);
                }

                i++;
            }

            // The paging buttons are disabled at the ends only after the page is filled. Both may
            // be disabled when everything fits on one page.
            if (pickItemPageIndex == 1) {
                previousMButton.setEnabled(false);
            }

            if (pickItemPageIndex == pickItemMaxPageIndex) {
                nextMButton.setEnabled(false);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Binds one pay entry to a button. If an image exists for the pay id, the button shows the
     * image, otherwise it shows text. Setting "B" swaps which of the name and the pay id is shown
     * and which goes in the tooltip.
     */
    private void link(PayMain payMain, JToggleButton toggleButton) {
        try {
            JLabel containingLabel = new JLabel();
            // The image is scaled to fit this 80 by 80 label.
            containingLabel.setSize(80, 80);

            String payId = payMain.getPayId();
            // Names longer than 7 characters are split into two HTML lines, the first 7 characters
            // and then the rest centred. For example, "CreditCard" becomes "CreditC" over "ard".
            String name = (payMain == null) ? "?" : (payMain.getPayName().length() > 7) ? (("<html>" + payMain.getPayName().substring(0, 7)) + "<br><center>" + payMain.getPayName().substring(7) + "</center></html>") : payMain.getPayName();
            Icon icon = new ScaledIdImageGetter().getIdImage(payId, containingLabel);

            if (icon != null) {
                toggleButton.setText("");
                toggleButton.setIcon(icon);

                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(payId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(payId);
                } else {
                    toggleButton.setText(payId);
                    toggleButton.setToolTipText(name);
                }
            }

            // Mapping the button last means a failure above leaves the button unmapped, so
            // pressing it does nothing.
            buttonToPayMainMapping.put(toggleButton, payMain);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JButton nextMButton;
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
    public JButton previousMButton;
    public JFormattedTextField refFormattedTextField;

}
