package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XPOS-Xpress Point-Of-Sale System
 * <p>
 * Main Window
 *
 */
public class MainView extends View implements StatusListener {

    private final static Log LOG = LogFactory.getLog(MainView.class);

    private static final Character YES = 'Y';

    private static float FONT_MULTIPLIER = 1.8f;
    private static Color TABLE_SELECTION_BG = new Color(23, 146, 31);
    private static Color TABLE_SELECTION_FG = Color.WHITE;
    private static Color INFO_BG = Color.LIGHT_GRAY;
    private static Color INFO_FG = Color.WHITE;
    private static Color SUMMARY_BG = new Color(0, 102, 204);
    private static Color SUMMARY_FG = Color.WHITE;
    private static Color NUMBER_BG = Color.GRAY;
    private static Color NUMBER_FG = Color.WHITE;
    private static Color PAYMENT_COLOR = new Color(223, 64, 64);
    private static Color FUNCTION_COLOR = new Color(135, 46, 172);

    private final ApplicationHome applicationHome;

    private final AbstractAction startOperationAction;
    private final AbstractAction startOperationWithoutVipAction;
    private final AbstractAction startOperationWithVipAction;
    private final AbstractAction cancelVipSetupAction;
    private final AbstractAction cancelOperationAction;
    private final AbstractAction makePaymentAction;
    private final AbstractAction cancelPaymentAction;
    private final AbstractAction toNumberCardAction;
    private final AbstractAction toBagCardAction;
    private final AbstractAction toVipCardAction;
    private final AbstractAction toPickMasCardAction;
    private final AbstractAction toFunctionCardAction;
    private final AbstractAction backToMainCardAction;
    private final AbstractAction backToPaymentCardAction;
    private final AppendItemInputAction[] appendItemInputActions;
    private final AbstractAction confirmFunctionAction;
    private final AbstractAction cancelFunctionAction;
    private final AbstractAction addBagAction;
    private final AbstractAction noBagAction;
    private final AbstractAction extendTimeAction;
    private final AbstractAction restartOperationAction;
    private final AbstractAction backToWelcomeAction;
    private final AbstractAction pospayBackToPaymentCardAction;
    private final AbstractAction prepaidBackToPaymentCardAction;

    private final AbstractTableModel holdmasTableModel;
    private final ListSelectionModel holdmasSelectionModel;

    private final AbstractTableModel amountTableModel;
    private final ListSelectionModel amountSelectionModel;

    private final AbstractTableModel pospayTableModel;
    private final ListSelectionModel pospaySelectionModel;

    private JLabel mainInfoIconLabel;
    private JLabel vipSetupLeftImageLabel;
    private JLabel vipSetupUpperRightImageLabel;
    private JTable amountTable;
    private JTable pospayTable;

    private JButton toVipCardButton;
    private JButton toFunctionCardButton;
    private JButton toNumberCardButton;
    private JButton toBagCardButton;
    private JButton addBagButton;
    private JButton noBagButton;
    private JLabel vip2SetupLeftImageLabel;
    private JLabel vip2SetupRightImageLabel;
    private JButton clearItemInputButton;
    private JButton deleteItemInputButton;
    private JButton confirmItemInputButton;
    private JButton confirmFunctionButton;
    private JButton cancelFunctionButton;

    /**
     * Overrides the static style defaults with application settings, and skips any setting that is
     * null or empty. These fields are static, so the loaded values apply to every MainView in the
     * JVM. Settings are read one after another inside a single try. The first bad value therefore
     * stops all later settings from loading, while the earlier ones keep their new values.
     */
    private void loadSettings() {
        try {
            String fontMultiplier = BusinessUtility.getAppSetting(applicationHome, "FONT_MULTIPLIER");
            if (fontMultiplier != null && !fontMultiplier.isEmpty()) {
                FONT_MULTIPLIER = Float.valueOf(fontMultiplier);
            }
            String tableSelectionBg = BusinessUtility.getAppSetting(applicationHome, "TABLE_SELECTION_BG");
            if (tableSelectionBg != null && !tableSelectionBg.isEmpty()) {
                TABLE_SELECTION_BG = getColor(tableSelectionBg);
            }
            String tableSelectionFg = BusinessUtility.getAppSetting(applicationHome, "TABLE_SELECTION_FG");
            if (tableSelectionFg != null && !tableSelectionFg.isEmpty()) {
                TABLE_SELECTION_FG = getColor(tableSelectionFg);
            }
            String infoBg = BusinessUtility.getAppSetting(applicationHome, "INFO_BG");
            if (infoBg != null && !infoBg.isEmpty()) {
                INFO_BG = getColor(infoBg);
            }
            String infoFg = BusinessUtility.getAppSetting(applicationHome, "INFO_FG");
            if (infoFg != null && !infoFg.isEmpty()) {
                INFO_FG = getColor(infoFg);
            }
            String summaryBg = BusinessUtility.getAppSetting(applicationHome, "SUMMARY_BG");
            if (summaryBg != null && !summaryBg.isEmpty()) {
                SUMMARY_BG = getColor(summaryBg);
            }
            String summaryFg = BusinessUtility.getAppSetting(applicationHome, "SUMMARY_FG");
            if (summaryFg != null && !summaryFg.isEmpty()) {
                SUMMARY_FG = getColor(summaryFg);
            }
            String numberBg = BusinessUtility.getAppSetting(applicationHome, "NUMBER_BG");
            if (numberBg != null && !numberBg.isEmpty()) {
                NUMBER_BG = getColor(numberBg);
            }
            String numberFg = BusinessUtility.getAppSetting(applicationHome, "NUMBER_FG");
            if (numberFg != null && !numberFg.isEmpty()) {
                NUMBER_FG = getColor(numberFg);
            }
            String paymentColor = BusinessUtility.getAppSetting(applicationHome, "PAYMENT_COLOR");
            if (paymentColor != null && !paymentColor.isEmpty()) {
                PAYMENT_COLOR = getColor(paymentColor);
            }
            String functionColor = BusinessUtility.getAppSetting(applicationHome, "FUNCTION_COLOR");
            if (functionColor != null && !functionColor.isEmpty()) {
                FUNCTION_COLOR = getColor(functionColor);
            }

        } catch (final Throwable throwable) {
            LOG.error("error loading settings", throwable);
        }
    }

    /**
     * Parses a setting written as "r,g,b", for example "23, 146, 31", and trims spaces around each
     * part. Fewer than three parts throw ArrayIndexOutOfBoundsException. A part that is not a
     * number throws NumberFormatException. A value outside 0..255 makes the Color constructor
     * throw IllegalArgumentException. Any such throw reaches the catch in loadSettings.
     */
    private Color getColor(String rgbString
    ) {
        String[] rgb = rgbString.split(",");
        return new Color(
                Integer.valueOf(rgb[0].trim()),
                Integer.valueOf(rgb[1].trim()),
                Integer.valueOf(rgb[2].trim())
        );
    }

    /**
     * Shared setup for item tables. Column 0 (row number), column 2 (quantity) and column 3
     * (amount) are fixed to the width of a sample string drawn in the scaled font. Column 1 is
     * left to take the remaining space. The model must therefore have at least four columns.
     */
    private void buildItemTable(final JTable targetTable,
            final TableModel tableModel,
            final ListSelectionModel selectionModel) {
        targetTable.setModel(tableModel);
        targetTable.setSelectionModel(selectionModel);
        targetTable.setDefaultRenderer(Object.class, new ItemTableCellRenderer());

        // The sample text is the widest expected value: up to three digits for the row number. The
        // 10 extra pixels are padding on top of the label's measured preferred width.
        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        // Min, max and preferred are all set to the same width, so AUTO_RESIZE_ALL_COLUMNS in
        // customizeTable cannot stretch or shrink these columns.
        int width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(0).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(0).setMinWidth(width);
        targetTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("99.999");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(2).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(2).setMinWidth(width);
        targetTable.getColumnModel().getColumn(2).setPreferredWidth(width);

        // This sizes column 3 for amounts up to 9,999,999.99. Larger amounts render clipped,
        // because the width is fixed.
        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(3).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(3).setMinWidth(width);
        targetTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(targetTable);
    }

    /**
     * The hold table uses a different layout from the item tables. Column 1 is a time and column 2
     * is an amount, matching how HoldmasTableCellRenderer formats those columns.
     */
    private void buildHoldmasTable(final JTable targetTable) {
        targetTable.setModel(holdmasTableModel);
        targetTable.setSelectionModel(holdmasSelectionModel);
        targetTable.setDefaultRenderer(Object.class, new HoldmasTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(0).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(0).setMinWidth(width);
        targetTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        // The dashes on both sides add a little slack around a hh:mm:ss time.
        label.setText("-00:00:00-");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(1).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(1).setMinWidth(width);
        targetTable.getColumnModel().getColumn(1).setPreferredWidth(width);

        label.setText("999,999.99");
        width = label.getPreferredSize().width + 10;
        targetTable.getColumnModel().getColumn(2).setMaxWidth(width);
        targetTable.getColumnModel().getColumn(2).setMinWidth(width);
        targetTable.getColumnModel().getColumn(2).setPreferredWidth(width);

        customizeTable(targetTable);
    }

    /**
     * The amount and pospay tables share one renderer type and the same layout. Column 0 and
     * column 3 are fixed, and columns 1 and 2 share the rest of the width.
     */
    private void buildAmountTable() {
        amountTable.setModel(amountTableModel);
        amountTable.setSelectionModel(amountSelectionModel);
        amountTable.setDefaultRenderer(Object.class, new AmountTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        amountTable.getColumnModel().getColumn(0).setMaxWidth(width);
        amountTable.getColumnModel().getColumn(0).setMinWidth(width);
        amountTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        amountTable.getColumnModel().getColumn(3).setMaxWidth(width);
        amountTable.getColumnModel().getColumn(3).setMinWidth(width);
        amountTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(amountTable);
    }

    private void buildPospayTable() {
        pospayTable.setModel(pospayTableModel);
        pospayTable.setSelectionModel(pospaySelectionModel);
        pospayTable.setDefaultRenderer(Object.class, new AmountTableCellRenderer());

        JLabel label = new JLabel("999");
        label.setFont(label.getFont().deriveFont(label.getFont().getSize() * FONT_MULTIPLIER));
        int width = label.getPreferredSize().width + 10;
        pospayTable.getColumnModel().getColumn(0).setMaxWidth(width);
        pospayTable.getColumnModel().getColumn(0).setMinWidth(width);
        pospayTable.getColumnModel().getColumn(0).setPreferredWidth(width);

        label.setText("9,999,999.99");
        width = label.getPreferredSize().width + 10;
        pospayTable.getColumnModel().getColumn(3).setMaxWidth(width);
        pospayTable.getColumnModel().getColumn(3).setMinWidth(width);
        pospayTable.getColumnModel().getColumn(3).setPreferredWidth(width);

        customizeTable(pospayTable);
    }

    private void customizeTable(final JTable table) {
        // Removing the header leaves a bare list. The opaque flags below let the panel background
        // show through the empty viewport area and through unselected rows.
        table.setTableHeader(null);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(getDefaultRowHeight());
        // The cast assumes the table sits in a JViewport inside a JScrollPane, so the table's
        // parent's parent is the scroll pane. A table that is not wrapped this way throws
        // ClassCastException or NullPointerException here, so every build*Table call must come
        // after the table is placed in its scroll pane.
        final JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);
        JButton button = new JButton();
        button.setFont(button.getFont().deriveFont(button.getFont().getSize() * FONT_MULTIPLIER));
        // A throwaway button scaled by FONT_MULTIPLIER sets the scroll bar width, so the bar grows
        // with the button text size and stays usable by touch. The height of 0 is ignored by the
        // vertical bar's layout.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(button.getPreferredSize().width, 0));
    }

    private int getDefaultRowHeight() {
        // Each row takes one thirteenth of the screen height. On a 1080-pixel-high screen that is
        // 1080 / 13 = 83 pixels, whatever the font size.
        return (int) Toolkit.getDefaultToolkit().getScreenSize().height / 13;
    }

    private void applyIcons() {
        // Icons are applied only in self-service mode. Otherwise every button keeps its text and
        // gets the text-button styling in applyStyles.
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
            return;
        }
        welcomeLeftImageLabel.setIcon(IconUtil.getComponentIcon("welcomeLeftImageLabel"));
        welcomeBrandingLabel.setIcon(IconUtil.getComponentIcon("welcomeBrandingLabel"));
        startOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationButton"));
        welcomeTopImageLabel.setIcon(IconUtil.getComponentIcon("welcomeTopImageLabel"));
        startOperationWithoutVipAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationWithoutVipButton"));
        startOperationWithVipAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("startOperationWithVipButton"));
        cancelVipSetupAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancelVipSetupButton"));
        // With RF card enabled, the vip2 image labels are the ones given icons, loaded through
        // getLocalPathComponentIcon. Otherwise the vipSetup labels get them.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRfCardEnable)) {
            vip2SetupLeftImageLabel.setIcon(IconUtil.getLocalPathComponentIcon("vip2SetupLeftImageLabel"));
            vip2SetupRightImageLabel.setIcon(IconUtil.getLocalPathComponentIcon("vip2SetupRightImageLabel"));
        } else {
            vipSetupLeftImageLabel.setIcon(IconUtil.getComponentIcon("vipSetupLeftImageLabel"));
            vipSetupUpperRightImageLabel.setIcon(IconUtil.getComponentIcon("vipSetupUpperRightImageLabel"));
        }
        // The POS interface setting is added as a suffix, so each interface series can have its
        // own set of icons. For example, "toVipCardButton-" followed by the interface value. A
        // null setting becomes the literal text "null" in the name.
        String interfaceSeriesSuffix = "-" + XposGlobal.xposlogic.xposSetting.appSettingPosInterface;
        ImageIcon mainInfoLabelIcon = IconUtil.getComponentIcon("mainInfoIconLabel" + interfaceSeriesSuffix);
        if (mainInfoLabelIcon != null) {
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStartVip)) {
                // When start-VIP is on, the info icon is shrunk to 80% of its height. A width of
                // -1 keeps the aspect ratio, so a 200-pixel-high icon becomes 160 pixels high.
                mainInfoIconLabel.setIcon(new ImageIcon(mainInfoLabelIcon.getImage().getScaledInstance(-1, (int) (mainInfoLabelIcon.getIconHeight() * 0.8), java.awt.Image.SCALE_SMOOTH)));
            } else {
                mainInfoIconLabel.setIcon(mainInfoLabelIcon);
            }
        }
        toVipCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toVipCardButton" + interfaceSeriesSuffix));
        // Paired buttons get opposite alignments, TRAILING for one and LEADING for the other, so
        // their icons sit toward each other.
        toVipCardButton.setHorizontalAlignment(JButton.TRAILING);
        toFunctionCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toFunctionCardButton" + interfaceSeriesSuffix));
        toFunctionCardButton.setHorizontalAlignment(JButton.LEADING);
        toNumberCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toNumberCardButton" + interfaceSeriesSuffix));
        toNumberCardButton.setHorizontalAlignment(JButton.TRAILING);
        toBagCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toBagCardButton" + interfaceSeriesSuffix));
        toBagCardButton.setHorizontalAlignment(JButton.LEADING);
        toPickMasCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("toPickMasCardButton" + interfaceSeriesSuffix));
        cancelOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancelOperationButton" + interfaceSeriesSuffix));
        makePaymentAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("makePaymentButton" + interfaceSeriesSuffix));
        backToMainCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        backToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        cancelPaymentAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        pospayBackToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        prepaidBackToPaymentCardAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("back"));
        confirmFunctionAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("ok"));
        confirmFunctionButton.setHorizontalAlignment(JButton.TRAILING);
        cancelFunctionAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancel"));
        cancelFunctionButton.setHorizontalAlignment(JButton.LEADING);
        addBagAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("ok"));
        addBagButton.setHorizontalAlignment(JButton.TRAILING);
        noBagAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("cancel"));
        noBagButton.setHorizontalAlignment(JButton.LEADING);
        // Indexes 0 to 9 are used, so appendItemInputActions must hold at least ten actions, one
        // for each digit key.
        for (int i = 0; i <= 9; i++) {
            appendItemInputActions[i].putValue(Action.SMALL_ICON, IconUtil.getComponentIcon(Integer.toString(i) + interfaceSeriesSuffix));
        }
        confirmItemInputButton.setIcon(IconUtil.getComponentIcon("confirmItemInputButton"));
        deleteItemInputButton.setIcon(IconUtil.getComponentIcon("deleteItemInputButton"));
        clearItemInputButton.setIcon(IconUtil.getComponentIcon("clearItemInputButton"));
        extendTimeAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("extendTimeButton"));
        restartOperationAction.putValue(Action.SMALL_ICON, IconUtil.getComponentIcon("restartOperationButton"));
        backToWelcomeAction.putValue(Action.SMALL_ICON, IconUtil.getLocalPathComponentIcon("backToWelcome"));
    }

    /**
     * Walks the component tree recursively and applies the scaled fonts. Buttons are styled in one
     * of two ways: a button that has an icon turns into a bare icon, and any other button gets a
     * filled, colored face. This must run after applyIcons, because the icon check decides which
     * style a button gets.
     */
    private void applyStyles(final Component component) {
        if (component instanceof JComponent) {
            float oldSize = ((JComponent) component).getFont().getSize();
            // Font scale factors. Text fields and labels use 0.8 inside a GridLayout parent and
            // 1.1 elsewhere. Buttons use 0.7 in a grid and 0.9 elsewhere. Other components use the
            // plain multiplier. With the default 1.8 and a 12-point font, a grid button comes out
            // at 12 × 1.8 × 0.7 = 15.12 points. The getParent() calls assume the component is
            // already inside a container.
            float newSize = (float) (!(component instanceof JTextField) && !(component instanceof JLabel)
                    ? (component instanceof AbstractButton
                            ? ((component.getParent().getLayout() instanceof GridLayout) ? (oldSize * FONT_MULTIPLIER * 0.7) : (oldSize * FONT_MULTIPLIER * 0.9))
                            : oldSize * FONT_MULTIPLIER)
                    : ((component.getParent().getLayout() instanceof GridLayout) ? (oldSize * FONT_MULTIPLIER * 0.8) : (oldSize * FONT_MULTIPLIER * 1.1)));
            ((JComponent) component).setFont(
                    ((JComponent) component).getFont().deriveFont(
                            (component instanceof JTextField
                                    || component instanceof AbstractButton)
                                            ? Font.BOLD
                                            : Font.PLAIN,
                            newSize
                    )
            );
            // Only editable text fields can take focus. This keeps button presses from pulling
            // focus away from the input field.
            component.setFocusable(component instanceof JTextField && ((JTextField) component).isEditable());

            if (component instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) component;
                if (button.getIcon() != null) {
                    // Icon buttons hide their action text and drop the border and fill, so only
                    // the image shows.
                    button.setHideActionText(true);
                    button.setFocusPainted(false);
                    button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
                    button.setContentAreaFilled(false);
                    button.setOpaque(false);
                } else {
                    Color buttonColor = Color.ORANGE;
                    // Buttons outside a grid get extra padding, with the side margins two thirds
                    // of the top and bottom margins. A null margin lets the look and feel default
                    // apply inside a grid, where cell size sets the button size.
                    if (!(button.getParent().getLayout() instanceof GridLayout)) {
                        button.setMargin(new Insets(
                                FUNCTION_BUTTON_MARGIN,
                                FUNCTION_BUTTON_MARGIN * 2 / 3,
                                FUNCTION_BUTTON_MARGIN,
                                FUNCTION_BUTTON_MARGIN * 2 / 3
                        ));
                    } else {
                        button.setMargin(null);
                    }
                    button.setContentAreaFilled(false);
                    button.setOpaque(true);
                    button.setBackground(buttonColor);
                    // Buttons on the pick panels use the selection color for their text, which
                    // sets them apart from the dark gray used on other buttons.
                    button.setForeground(button.getParent() == pickMasButtonPanel || button.getParent() == pickItemButtonPanel ? TABLE_SELECTION_BG : Color.DARK_GRAY);
                    // The existing border is kept as the inner part of a compound border, so the
                    // DynamicBorder wraps the normal button border.
                    button.setBorder(BorderFactory.createCompoundBorder(new DynamicBorder(button), button.getBorder()));
                }
            }
            for (Component innerComponent : ((JComponent) component).getComponents()) {
                applyStyles(innerComponent);
            }
        }
    }

    private class HoldmasTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        @Override
        public Component getTableCellRendererComponent(
                final JTable table,
                final Object value,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column
        ) {
            // hasFocus is forced to false, which stops the focus border from being drawn. The
            // fixed border set below replaces it anyway.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            // Unselected cells are transparent, so the table background shows through. Only the
            // selected row paints its selection color.
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            setHorizontalAlignment(2 == column ? JLabel.TRAILING : JLabel.CENTER);
            if (1 == column && value != null) {
                // The value must be of a type timeFormat can format. A null value keeps the empty
                // text set by the superclass call.
                setText(timeFormat.format(value));
            } else if (2 == column && value != null) {
                setText(getAmountFormat().format(value));
            }
            setBorder(border);
            return this;
        }

        public HoldmasTableCellRenderer() {
            this.border = new EmptyBorder(tableCellBorderVerticalInset, 5, tableCellBorderVerticalInset, 5);
        }
    }

    private class AmountTableCellRenderer extends DefaultTableCellRenderer {

        private final Border border;

        @Override
        public Component getTableCellRendererComponent(
                final JTable table,
                final Object value,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column
        ) {
            // This works the same way as HoldmasTableCellRenderer, except that here only column 3
            // holds the amount and is right-aligned. The other columns are centered.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            setOpaque(isSelected);
            if (!isSelected) {
                setForeground(0 == column ? Color.GRAY : Color.BLACK);
            }
            setHorizontalAlignment(3 == column ? JLabel.TRAILING : JLabel.CENTER);
            if (3 == column && value != null) {
                setText(getAmountFormat().format(value));
            }
            setBorder(border);
            return this;
        }

        public AmountTableCellRenderer() {
            this.border = new EmptyBorder(tableCellBorderVerticalInset, 5, tableCellBorderVerticalInset, 5);
        }
    }
}
