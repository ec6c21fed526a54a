package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.math.BigDecimal;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MainView extends View implements StatusListener {

    private ImageIcon getAlipayIcon() {
        // Loaded and scaled on first use, then reused for the life of this view. The same holds
        // for the other payment icons.
        if (_alipayIcon == null) {
            _alipayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/alipay.png")));
        }
        return _alipayIcon;
    }

    private ImageIcon getWechatpayIcon() {
        if (_wechatpayIcon == null) {
            _wechatpayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/wechatpay.jpg")));
        }
        return _wechatpayIcon;
    }

    private ImageIcon getUnionpayIcon() {
        if (_unionpayIcon == null) {
            _unionpayIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/unionpay.png")));
        }
        return _unionpayIcon;
    }

    private ImageIcon getQrIcon() {
        if (_qrIcon == null) {
            _qrIcon = getScaledIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/qr.png")));
        }
        return _qrIcon;
    }

    private ImageIcon getScaledIcon(ImageIcon source) {
        final int widthThreashold = 3, heightThreashold = 4;
        // Scale to a third of the screen width, with -1 keeping the aspect ratio. On a 1920x1080
        // screen the width becomes 640.
        ImageIcon result = new ImageIcon(source.getImage().getScaledInstance(Toolkit.getDefaultToolkit().getScreenSize().width / widthThreashold, -1, Image.SCALE_SMOOTH));
        // Icons that would then be taller than a quarter of the screen are rescaled by height
        // instead, to that quarter less 20 pixels. On a 1080-pixel screen that is 270 - 20 = 250.
        if (result.getIconHeight() > Toolkit.getDefaultToolkit().getScreenSize().height / heightThreashold) {
            result = new ImageIcon(source.getImage().getScaledInstance(-1, Toolkit.getDefaultToolkit().getScreenSize().height / heightThreashold - 20, Image.SCALE_SMOOTH));
        }
        return result;
    }

    private Format getTimestampFormat() {
        if (_timestampFormat == null) {
            try {
                String dateFormat = BusinessUtility.getAppSetting(applicationHome, "DEFDATEFROMAT");
                String timeFormat = BusinessUtility.getAppSetting(applicationHome, "DEFTIMEFORMAT");
                // A missing or blank setting is treated like a lookup failure, so both routes end
                // in the fixed fallback pattern below.
                if (dateFormat == null || dateFormat.isEmpty()
                        || timeFormat == null || timeFormat.isEmpty()) {
                    throw new RuntimeException();
                }
                // Date and time settings are joined with a single space into one pattern, then
                // cached.
                _timestampFormat = new SimpleDateFormat(dateFormat + " " + timeFormat);
            } catch (Throwable thr) {
                _timestampFormat = new SimpleDateFormat("EEE, MMM d / h:mm a");
            }
        }
        return _timestampFormat;
    }

    private Format _timestampFormat;
    private ImageIcon _alipayIcon;
    private ImageIcon _wechatpayIcon;
    private ImageIcon _unionpayIcon;
    private ImageIcon _qrIcon;
    private JLabel collectionTotalValueLabel;
    private JTextField functionInputTextField;
    private JTextField itemInputTextField;
    private JPanel pickItemButtonPanel;
    private JPanel pickMasButtonPanel;
    private JTextField scanningInputTextField;
    private JTextField vipInputTextField;

    private final static Log LOG = LogFactory.getLog(MainView.class);

    private final static int SCREEN_VIRTUAL_SPLIT = 10;
    private final static int BUTTON_VIRTUAL_SPLIT = 3;
    /**
     * The button margin is one thirtieth of the screen height. On a 1080-pixel screen that is 1080
     * / 10 / 3 = 36 pixels. It is fixed once, when the class loads.
     */
    private final static int FUNCTION_BUTTON_MARGIN = Toolkit.getDefaultToolkit().getScreenSize().height / SCREEN_VIRTUAL_SPLIT / BUTTON_VIRTUAL_SPLIT,
            ROW_TO_SHOW = 10;

    /**
     * Column indexes must match the column order of the item table model. The renderers rely on
     * them.
     */
    private final static int ITEM_COLUMN_LINE_NO = 0,
            ITEM_COLUMN_NAME = 1,
            ITEM_COLUMN_STK_QTY = 2,
            ITEM_COLUMN_LINE_TOTAL_AFT_DISC = 3;

    private final static int HOLDMAS_COLUMN_LINE_NO = 0,
            HOLDMAS_COLUMN_CREATE_DATE = 1,
            HOLDMAS_COLUMN_GRAND_TOTAL = 2,
            HOLDMAS_COLUMN_NAME = 3;

    private final static int AMOUNT_COLUMN_LINE_NO = 0,
            AMOUNT_COLUMN_PM_ID = 1,
            AMOUNT_COLUMN_NAME = 2,
            AMOUNT_COLUMN_SYSTEM_AMT = 3;

    private final static int POSPAY_COLUMN_LINE_NO = 0,
            POSPAY_COLUMN_PM_ID = 1,
            POSPAY_COLUMN_NAME = 2,
            POSPAY_COLUMN_PAY_MONEY = 3;

    private final static int TABLE_CELL_BORDER_HORIZONTAL_INSET = 5;
    private final static int PAYMENT_METHOD_COUNT = 8;

    private final static int PICK_COUNT = 8;

    private final static String EMPTY = "",
            COMMA = ",";
    private final static Character YES = 'Y';
    private final static String STRING_YES = "Y",
            STRING_NO = "N",
            OK = "OK";

    private final static BigDecimal ZERO = BigDecimal.ZERO;

    private static float FONT_MULTIPLIER = 1.80F;

    private static Color TABLE_SELECTION_BG = new Color(23, 146, 31),
            TABLE_SELECTION_FG = Color.WHITE,
            INFO_BG = Color.LIGHT_GRAY,
            INFO_FG = Color.WHITE,
            SUMMARY_BG = new Color(0, 102, 204),
            SUMMARY_FG = Color.WHITE,
            NUMBER_BG = Color.GRAY,
            NUMBER_FG = Color.WHITE,
            PAYMENT_COLOR = new Color(223, 64, 64),
            FUNCTION_COLOR = new Color(135, 46, 172);

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final Format timeFormat = Formatting.getTimeFormatInstance();
    private final Map<Action, Boolean> functionConfirmationMap = new HashMap<Action, Boolean>();
    private final List<PosmasHold> posmasHolds = new ArrayList<PosmasHold>();
    private final List<PoslineHold> poslineHolds = new ArrayList<PoslineHold>();
    private final List<PosDayCloseAmt> posDayCloseAmts = new ArrayList<PosDayCloseAmt>();
    private final List<PosTmpMas> posTmpMases = new ArrayList<PosTmpMas>();
    private final List<PosTmpItem> posTmpItems = new ArrayList<PosTmpItem>();
    private final List<BigDecimal> collectedBillAmounts = new ArrayList<BigDecimal>();
    private final List<Pospay> pospays = new ArrayList<Pospay>();
    private final boolean[] secrects = new boolean[2];
    private final SecondView secondView = new SecondView();
    private final ApplicationHome applicationHome;
    private final int tableCellBorderVerticalInset;

    private final ComponentListener componentListener;
    private final ListSelectionListener listSelectionListener;

    private final AbstractAction startOperationAction,
            startOperationWithoutVipAction,
            startOperationWithVipAction,
            setupVipAction,
            cancelVipSetupAction,
            cancelOperationAction,
            makePaymentAction,
            cancelPaymentAction,
            continuePaymentAction,
            cancelVoucherAction,
            toNumberCardAction,
            toBagCardAction,
            toVipCardAction,
            toPickMasCardAction,
            toFunctionCardAction,
            backToMainCardAction,
            backToFunctionCardAction,
            backToPickMasCardAction,
            backToPaymentCardAction,
            cancelCollectionAction,
            cancelAssigningVipAction;
    private final AppendFunctionInputAction[] appendFunctionInputActions;
    private final AppendCollectionInputAction[] appendCollectionInputActions;
    private final AppendScanningInputAction[] appendScanningInputActions;
    private final AppendVipInputAction[] appendVipInputActions;
    private final AppendItemInputAction[] appendItemInputActions;
    private final AbstractAction scanStockAction,
            scanVipAction,
            scanPaymentAction,
            scanTextPaymentAction,
            toggleScanningNumberPadAction,
            payAction;
    private final CollectBillAction collectHundredAction,
            collectFiftyAction,
            collectTwentyAction,
            collectTenAction,
            collectFiveAction,
            collectOneAction,
            collectHalfAction,
            collectTenthAction;
    private final AbstractAction resetCollectionAction,
            undoCollectionAction,
            doneCollectionAction,
            confirmCollectionInputAction;

    private class AppendFunctionInputAction extends AbstractAction {

        private final int digit;

        public AppendFunctionInputAction(int digit) {
            // Any digit above 9 acts as the decimal point key and is labelled ".".
            super(digit <= 9 ? Integer.toString(digit) : ".");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = functionInputTextField.getText().trim();
            if (digit == 0) {
                // The endsWith check can never be true when the text equals "0", so in effect only
                // a lone "0" blocks another zero. An empty field still accepts "0".
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    functionInputTextField.setText(oldText + "0");
                }
            } else if (digit <= 9) {
                // A lone "0" is replaced rather than extended, so no leading zero is kept: "0"
                // then 7 gives "7", not "07".
                if (oldText.equals("0")) {
                    functionInputTextField.setText(Integer.toString(digit));
                } else {
                    functionInputTextField.setText(oldText + digit);
                }
            } else {
                // Only one decimal point is allowed, and later presses of the point key are
                // ignored.
                if (!oldText.contains(".")) {
                    functionInputTextField.setText(oldText + ".");
                }
            }
        }
    }

    // digit 10 appends a decimal point, 11 appends "00"
    private class AppendCollectionInputAction extends AbstractAction {

        private final int digit;

        public AppendCollectionInputAction(int digit) {
            super(digit <= 9 ? Integer.toString(digit) : digit == 10 ? "." : "00");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = collectionTotalValueLabel.getText().trim();
            if (digit == 0) {
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    collectionTotalValueLabel.setText(oldText + "0");
                }
            } else if (digit <= 9) {
                if (oldText.equals("0")) {
                    collectionTotalValueLabel.setText(Integer.toString(digit));
                } else {
                    collectionTotalValueLabel.setText(oldText + digit);
                }
            } else if (digit == 10) {
                if (!oldText.contains(".")) {
                    collectionTotalValueLabel.setText(oldText + ".");
                }
            } else {
                // "00" is refused on a lone "0" and once a point exists, so it only multiplies
                // whole amounts by 100 and never adds extra decimal places.
                if (!oldText.equals("0") && !oldText.contains(".")) {
                    collectionTotalValueLabel.setText(oldText + "00");
                }
            }
            // The collection total is resynced after every key, including keys that left the label
            // unchanged.
            syncCollectionInput();
        }
    }

    private class AppendScanningInputAction extends AbstractAction {

        private final int digit;

        public AppendScanningInputAction(int digit) {
            super(digit <= 9 ? Integer.toString(digit) : digit == 10 ? "." : "00");
            this.digit = digit;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = scanningInputTextField.getText().trim();

            String newText = null;
            // "00" (digit 11) follows the same guard as a single zero. A lone "0" never grows into
            // "00" or "000", while "10" becomes "1000" and "1." becomes "1.00".
            if (digit == 0 || digit == 11) {
                if (!oldText.equals("0") || oldText.endsWith(".")) {
                    newText = oldText + (digit == 0 ? "0" : "00");
                }
            } else if (digit <= 9) {
                if (oldText.equals("0")) {
                    newText = Integer.toString(digit);
                } else {
                    newText = oldText + digit;
                }
            } else {
                if (!oldText.contains(".")) {
                    newText = oldText + ".";
                }
            }
            // A null result means the key was refused by the rules above, so the field is left
            // untouched.
            if (newText == null) {
                return;
            }

            // the entered figure may not exceed the amount still to be paid
            BigDecimal number = new BigDecimal(newText);
            // Reject the keystroke when the resulting figure would be more than the amount still
            // owed, so the field can never show an overpayment. For example, with 12.50 owed,
            // typing 3 after "12" gives 123, which is dropped and "12" stays.
            if (number.compareTo(XposGlobal.xposlogic.xposmas.mustPay) > 0) {
                return;
            }

            scanningInputTextField.setText(newText);
        }
    }

    private class AppendVipInputAction extends AbstractAction {

        private final int digit;

        public AppendVipInputAction(int digitOrDot) {
            super(Integer.toString(digitOrDot));
            this.digit = digitOrDot;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = vipInputTextField.getText().trim();
            // VIP numbers are plain digit strings with no length or leading-zero rules, so every
            // key is appended as typed.
            vipInputTextField.setText(oldText + digit);
        }
    }

    private class AppendItemInputAction extends AbstractAction {

        private final int digit;

        public AppendItemInputAction(int digitOrDot) {
            super(Integer.toString(digitOrDot));
            this.digit = digitOrDot;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String oldText = itemInputTextField.getText().trim();
            // Item codes are appended the same way, without any validation.
            itemInputTextField.setText(oldText + digit);
        }
    }

    private class CollectBillAction extends AbstractAction {

        private final BigDecimal billAmount;

        public CollectBillAction(BigDecimal billAmount) {
            super("-");
            this.billAmount = billAmount;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Each press records one bill. The list is the single source for both the totals and
            // the per-bill counts.
            collectedBillAmounts.add(billAmount);
            syncCollection();
        }

        private void syncBill() {
            int count = 0;
            for (BigDecimal collectedBillAmount : collectedBillAmounts) {
                // BigDecimal.equals also compares scale, so a collected amount counts toward this
                // bill only when it was built with the same scale, for example 1 and not 1.0.
                if (billAmount.equals(collectedBillAmount)) {
                    count++;
                }
            }
            if (count == 0) {
                // HTML is used so the count can sit on a second line of the button label.
                putValue(NAME, "<html>" + getAmountString() + "</html>");
            } else {
                putValue(NAME, "<html>" + getAmountString() + "<br>" + "x " + count + "</html>");
            }
        }

        private String getAmountString() {
            // Amounts below one are shown in jiao and the rest in yuan. For example, 0.5 shows as
            // "5" jiao and 20 as "20" yuan. Fractions of a yuan above one are dropped by intValue.
            if (BigDecimal.ONE.compareTo(billAmount) > 0) {
                return ((int) (billAmount.floatValue() * 10)) + " " + bundle.getString("STRING_JIAO");
            } else {
                return billAmount.intValue() + " " + bundle.getString("STRING_YUAN");
            }
        }
    }

    private class PickCategoryAction extends AbstractAction {

        private final PosTmpMas posTmpMas;

        public PickCategoryAction(PosTmpMas posTmpMas) {
            super("<html>" + posTmpMas.getName() + "</html>");
            this.posTmpMas = posTmpMas;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            showPickItemCard(posTmpMas);
        }

    }

    private class PickItemAction extends AbstractAction {

        private final PosTmpItem posTmpItem;

        public PickItemAction(PosTmpItem posTmpItem) {
            super("<html>" + posTmpItem.getName() + "</html>");
            this.posTmpItem = posTmpItem;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            XposBussinessUtility.addQuickPickItem(posTmpItem);
            syncItems(true);
        }

    }

    private class NextPageAction extends AbstractAction {

        private final boolean nextPage, pickMas;

        public NextPageAction(boolean nextPage, boolean pickMas) {
            super(nextPage ? bundle.getString("ACTION_NEXT_PAGE") : bundle.getString("ACTION_PREVIOUS_PAGE"));
            this.nextPage = nextPage;
            this.pickMas = pickMas;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (pickMas) {
                // The current page is worked out from the first button on the panel. That button
                // must carry a PickCategoryAction, or the cast fails.
                Component component = pickMasButtonPanel.getComponent(0);
                if (component instanceof JButton) {
                    JButton btn = (JButton) component;
                    PickCategoryAction action = (PickCategoryAction) btn.getAction();
                    PosTmpMas mas = action.posTmpMas;

                    int index = posTmpMases.indexOf(mas);
                    // Each page holds PICK_COUNT entries. With a first entry at index 16, the
                    // current page is 16 / 8 = 2.
                    int currentPage = index / PICK_COUNT;
                    // For 20 entries this gives 20 / 8 + 1 = 3 pages. Paging stops at the first
                    // and last page instead of wrapping round.
                    int totalPage = posTmpMases.size() / PICK_COUNT + 1;
                    if (nextPage && currentPage < totalPage - 1) {
                        assemblePickMasButtonPanel(currentPage + 1);
                    } else if (!nextPage && currentPage > 0) {
                        assemblePickMasButtonPanel(currentPage - 1);
                    }
                }
            } else {
                // Same paging for items. The first component must carry a PickItemAction.
                Component component = pickItemButtonPanel.getComponent(0);
                if (component instanceof JButton) {
                    JButton btn = (JButton) component;
                    PickItemAction action = (PickItemAction) btn.getAction();
                    PosTmpItem item = action.posTmpItem;

                    int index = posTmpItems.indexOf(item);
                    int currentPage = index / PICK_COUNT;
                    int totalPage = posTmpItems.size() / PICK_COUNT + 1;
                    if (nextPage && currentPage < totalPage - 1) {
                        assemblePickItemButtonPanel(currentPage + 1);
                    } else if (!nextPage && currentPage > 0) {
                        assemblePickItemButtonPanel(currentPage - 1);
                    }
                }
            }
        }
    }

    private class DynamicBorder extends AbstractBorder {

        public DynamicBorder(AbstractButton button) {
            this.button = button;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            // Shown sunken while pressed, and also while selected, so toggle buttons stay visibly
            // down.
            if (button.getModel().isPressed() || button.getModel().isSelected()) {
                lowered.paintBorder(c, g, x, y, width, height);
            } else {
                raised.paintBorder(c, g, x, y, width, height);
            }
        }

        private final Border lowered = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
        private final Border raised = BorderFactory.createBevelBorder(BevelBorder.RAISED);
        private final AbstractButton button;
    }

    private class ItemTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        public ItemTableCellRenderer() {
            border = new EmptyBorder(tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET, tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
            // False is passed for hasFocus so the default focus border is not drawn. The border
            // set below replaces it in any case.
            super.getTableCellRendererComponent(table, object, isSelected, false, row, column);
            // Unselected cells are transparent, so only the selected row paints a background.
            setOpaque(isSelected);
            if (!isSelected) {
                // The line-number column is greyed to set it apart from the data.
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            // Line numbers are centred, names leading, and numeric columns trailing so the figures
            // line up.
            setHorizontalAlignment(0 == column ? SwingConstants.CENTER : 1 == column ? SwingConstants.LEADING : SwingConstants.TRAILING);
            if (ITEM_COLUMN_STK_QTY == column && object != null) {
                setText(getQuantityFormat().format(object));
            } else if (ITEM_COLUMN_LINE_TOTAL_AFT_DISC == column && object != null) {
                setText(getAmountFormat().format(object));
            }
            // The name is wrapped in HTML so long names can wrap inside the cell. Top alignment
            // keeps the other columns level with the first line.
            if (ITEM_COLUMN_NAME == column && object != null) {
                setText("<html>" + object + "</html>");
            }
            setBorder(border);
            setVerticalAlignment(SwingConstants.TOP);
            return this;
        }
    }

    private class HoldmasTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        public HoldmasTableCellRenderer() {
            border = new EmptyBorder(tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET, tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, object, isSelected, false, row, column);
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            // Only the grand total is right-aligned, and every other column is centred.
            setHorizontalAlignment(HOLDMAS_COLUMN_GRAND_TOTAL == column ? SwingConstants.TRAILING : SwingConstants.CENTER);
            if (HOLDMAS_COLUMN_CREATE_DATE == column && object != null) {
                // The create date shows the time of day only, using the shared time format.
                setText(timeFormat.format(object));
            } else if (HOLDMAS_COLUMN_GRAND_TOTAL == column && object != null) {
                setText(getAmountFormat().format(object));
            }
            setBorder(border);
            return this;
        }
    }

    private class AmountTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        public AmountTableCellRenderer() {
            border = new EmptyBorder(tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET, tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, object, isSelected, false, row, column);
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            setHorizontalAlignment(AMOUNT_COLUMN_SYSTEM_AMT == column ? SwingConstants.TRAILING : SwingConstants.CENTER);
            // Only the system amount is number-formatted, and the other columns show their raw
            // values.
            if (AMOUNT_COLUMN_SYSTEM_AMT == column && object != null) {
                setText(getAmountFormat().format(object));
            }
            setBorder(border);
            return this;
        }
    }

}
