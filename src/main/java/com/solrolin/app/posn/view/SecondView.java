/*
 * Shows the customer-facing second-screen display of a point-of-sale sale: a CardLayout with a
 * "welcome" card holding a logo icon and a "detail" card holding the VIP id, a table of sale
 * lines, the total receivable and a side icon. The table model reads the shared
 * EpbPosGlobal.epbPoslogic line list live, and a custom renderer formats quantities and amounts
 * and pads cells to a row height derived from the screen height. Construction runs initComponents,
 * then sizing and model setup, then postInit, which styles everything and registers the view as
 * the item status listener. Each statusChanged callback refreshes the labels and table from the
 * shared sale state and, when the second-screen setting is "A", picks the card; cleanup
 * unregisters the listener.
 */
package com.solrolin.app.posn.view;

import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.solrolin.app.posn.util.EpbPosDocumentUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLine;
import com.solrolin.app.posn.util.ItemStatusListener;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;
import com.bririren.app.xpos.IconUtil;

public class SecondView extends View implements ItemStatusListener {

    private static final int ROW_TO_SHOW = 10;
    /**
     * Column indices into the item table; they must stay in step with getColumnCount, which
     * returns 4, and with the branches in getItemTableValueAt and the renderer.
     */
    private static final int ITEM_COLUMN_LINE_NO = 0;
    private static final int ITEM_COLUMN_NAME = 1;
    private static final int ITEM_COLUMN_STK_QTY = 2;
    private static final int ITEM_COLUMN_LINE_TOTAL_AFT_DISC = 3;
    /**
     * Scale applied to default font sizes across the view, both in applyStyles and when measuring
     * column widths, row insets and scroll bar width, so the measurements match the fonts actually
     * drawn.
     */
    private static float FONT_MULTIPLIER = 1.8F;
    /**
     * Colours used by applyColors and the renderer; selected rows are painted green with white
     * text.
     */
    private static Color TABLE_SELECTION_BG = new Color(23, 146, 31);
    private static Color TABLE_SELECTION_FG = Color.WHITE;
    private static Color INFO_BG = Color.LIGHT_GRAY;
    private static Color INFO_FG = Color.WHITE;
    private static Color SUMMARY_BG = new Color(0, 102, 204);
    private static Color SUMMARY_FG = Color.WHITE;
    private static Color NUMBER_BG = Color.GRAY;
    private static Color NUMBER_FG = Color.WHITE;
    /**
     * Left and right padding in pixels inside each item table cell.
     */
    private static final int TABLE_CELL_BORDER_HORIZONTAL_INSET = 5;
    private final AbstractTableModel itemTableModel;
    private final ListSelectionModel itemSelectionModel;
    /**
     * Top and bottom cell padding, computed once in the constructor and read by the
     * ItemTableCellRenderer constructor; it must be set before postInit creates the renderer.
     */
    private final int tableCellBorderVerticalInset;
    /**
     * Lazily built formats shared by the renderer and statusChanged; see getAmountFormat and
     * getQuantityFormat.
     */
    private Format _amountFormat;
    private Format _quantityFormat;

    /**
     * Order matters: initComponents creates itemTable inside its scroll pane, the inset and both
     * models must exist before postInit attaches them to the table, and postInit registers the
     * listener last.
     */
    public SecondView() {
        initComponents();

        // Vertical cell inset that centres one line of enlarged text within the row height
        int defaultRowHeight = getDefaultRowHeight();
        {
            JLabel temp = new JLabel("*");
            temp.setFont(temp.getFont().deriveFont(temp.getFont().getSize() * FONT_MULTIPLIER));
            // For example, a 1080-pixel-high screen gives a row height of 83; if the enlarged
            // label is 41 pixels tall the inset is (83 - 41) / 2 = 21 pixels above and below.
            // Integer division drops an odd pixel.
            tableCellBorderVerticalInset = (defaultRowHeight - temp.getPreferredSize().height) / 2;
        }

        // Reads the shared line list on each call rather than holding a copy, so the table picks
        // up changes once told to, as statusChanged does with fireTableDataChanged.
        itemTableModel = new AbstractTableModel() {
            public int getRowCount() {
                return EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            }

            public int getColumnCount() {
                return 4;
            }

            public Object getValueAt(int rowIndex, int columnIndex) {
                return getItemTableValueAt(rowIndex, columnIndex);
            }
        };

        // At most one row can be selected at a time.
        itemSelectionModel = new DefaultListSelectionModel();
        itemSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        postInit();
    }

    /**
     * The status string is not read; everything comes from EpbPosGlobal.epbPoslogic. It sets the
     * VIP label, makes the table re-read its rows and formats the receivable with the amount
     * format. Only when appSettingSecondscreen equals "A" does it switch cards, to "welcome" for
     * an empty line list and "detail" otherwise; in any other mode it returns early and the card
     * chosen by postInit stays.
     */
    public void statusChanged(String status) {
        this.vipInfoLabel.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
        itemTableModel.fireTableDataChanged();
        this.totalReceivableValueLabel.setText(this.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable));
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSecondscreen)) {
            return;
        }
        if(EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()){
            ((CardLayout)getLayout()).show(this, "welcome");
        }else{
            ((CardLayout)getLayout()).show(this, "detail");
        }
    }

    /**
     * Clears the registration made at the end of postInit so status changes stop reaching this
     * view.
     */
    public void cleanup() {
        EpbPosDocumentUtility.setItemStatusListener(null);
    }

    /**
     * Runs after initComponents and after the model fields are set, since buildItemTable needs
     * itemTableModel and the scroll pane that initComponents created.
     */
    private void postInit() {
        // On Windows the panel gets a one-pixel light grey outline.
        if (System.getProperty("os.name").toLowerCase().contains("win")) {
            setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
        }

        setCustomizedBackground(false);
        setOpaque(true);
        setBackground(Color.WHITE);
        // The renderer created here copies tableCellBorderVerticalInset, which the constructor has
        // already computed.
        buildItemTable(itemTable, itemTableModel, itemSelectionModel);
        // applyStyles walks the whole component tree, so the two summary labels are set to
        // 48-point bold afterwards to keep their size out of the scaling.
        applyStyles(this);
        applyColors();
        totalReceivableLabel.setFont(new Font("SansSerif", Font.BOLD, 48));
        totalReceivableValueLabel.setFont(new Font("SansSerif", Font.BOLD, 48));
        // Icons are looked up by organisation id, as "welcome_" or "info_" followed by the id from
        // EpbSharedObjects.getOrgId().
        iconLabel.setIcon(IconUtil.getComponentIcon("welcome_" + EpbSharedObjects.getOrgId()));
        rightDisplayIconLabel.setIcon(IconUtil.getComponentIcon("info_" + EpbSharedObjects.getOrgId()));
        // Initial card: "welcome" unless the setting equals "A" and lines already exist, the same
        // rule statusChanged applies.
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSecondscreen)) {
            ((CardLayout)getLayout()).show(this, "welcome");
        }else if(EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()){
            ((CardLayout)getLayout()).show(this, "welcome");
        }else{
            ((CardLayout)getLayout()).show(this, "detail");
        }
        // Registered last, once the table, fonts and cards are ready for statusChanged.
        EpbPosDocumentUtility.setItemStatusListener(this);
    }

    /**
     * Wires the model, the single-selection model and one shared renderer to the table, then fixes
     * the widths of the three narrow columns.
     */
    private void buildItemTable(JTable targetTable, TableModel tableModel, ListSelectionModel selectionModel) {
        targetTable.setModel(tableModel);
        targetTable.setSelectionModel(selectionModel);
        targetTable.setDefaultRenderer(Object.class, new ItemTableCellRenderer());

        // Define column width
        {
            // Each width is the sample text's preferred width in the enlarged font plus 10 pixels;
            // setting min, max and preferred to the same value fixes the column, so only the name
            // column grows or shrinks with the table.
            JLabel temp = new JLabel("999");
            temp.setFont(temp.getFont().deriveFont(temp.getFont().getSize() * FONT_MULTIPLIER));
            int width = temp.getPreferredSize().width + 10;
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setMaxWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setMinWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setPreferredWidth(width);

            // Same label and font reused, sized for quantities with two digits before the point
            // and three after.
            temp.setText("99.999");
            width = temp.getPreferredSize().width + 10;
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_STK_QTY).setMaxWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_STK_QTY).setMinWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_STK_QTY).setPreferredWidth(width);

            // Sized for amounts up to seven integer digits with grouping separators and two
            // decimals.
            temp.setText("9,999,999.99");
            width = temp.getPreferredSize().width + 10;
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_TOTAL_AFT_DISC).setMaxWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_TOTAL_AFT_DISC).setMinWidth(width);
            targetTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_TOTAL_AFT_DISC).setPreferredWidth(width);
        }

        customizeTable(targetTable);
    }

    /**
     * Removes the header, sets the row height to a thirteenth of the screen height, and makes the
     * table and scroll pane transparent so the panel's white background shows through unselected
     * rows.
     */
    private void customizeTable(JTable table) {
        table.setTableHeader(null);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setRowHeight(getDefaultRowHeight());
        // Assumes the table already sits in a scroll pane, as initComponents arranges: its parent
        // is the viewport and the viewport's parent is the scroll pane; otherwise this cast fails.
        JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);

        // Widen the scroll bar to match an enlarged button
        JButton temp = new JButton();
        temp.setFont(temp.getFont().deriveFont(temp.getFont().getSize() * FONT_MULTIPLIER));
        // Only the width of the enlarged empty button is taken; height 0 is given in its place.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(temp.getPreferredSize().width, 0));
    }

    /**
     * Recursively rescales fonts and clears focusability for each JComponent in the tree. With a
     * default size of 12, a label or text field gets 12 × 1.8 × 0.8 = 17.28 inside a GridLayout
     * parent and 23.76 elsewhere; a button gets 15.12 or 19.44; any other component, such as the
     * table, 21.6. Text fields and buttons become bold, the rest plain.
     */
    private void applyStyles(Component component) {
        if (component instanceof JComponent) {
            float originalSize = ((JComponent) component).getFont().getSize();
            float size;
            if(component instanceof JTextField || component instanceof JLabel){
                if (component.getParent().getLayout() instanceof GridLayout) {
                    size = (float) (originalSize * FONT_MULTIPLIER * 0.8);
                }else{
                    size = (float) (originalSize * FONT_MULTIPLIER * 1.1);
                }
            }else if (component instanceof AbstractButton) {
                if (component.getParent().getLayout() instanceof GridLayout) {
                    size = (float) (originalSize * FONT_MULTIPLIER * 0.7);
                } else {
                    size = (float) (originalSize * FONT_MULTIPLIER * 0.9);
                }
            } else {
                size = originalSize * FONT_MULTIPLIER;
            }

            ((JComponent) component).setFont(((JComponent) component).getFont().deriveFont(((component instanceof JTextField || component instanceof AbstractButton) ? Font.BOLD : Font.PLAIN), size));
            // Only editable text fields stay focusable, so the table, buttons and labels cannot
            // take keyboard focus.
            component.setFocusable(component instanceof JTextField && ((JTextField) component).isEditable());
            // Children are styled after their parent; a non-JComponent child is skipped along with
            // its subtree.
            for (Component innerComponent : ((JComponent) component).getComponents()) {
                applyStyles(innerComponent);
            }
        }
    }

    /**
     * Gives the VIP panel a light grey fill and the summary panel a blue fill, each with a 5-pixel
     * border in the same colour and white text, replacing the light grey outlines from
     * initComponents.
     */
    private void applyColors() {
        itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        itemTable.setSelectionForeground(TABLE_SELECTION_FG);
        itemTable.setGridColor(Color.LIGHT_GRAY);
        itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        vipInfoLabel.setForeground(INFO_FG);
        vipInfoPanel.setOpaque(true);
        vipInfoPanel.setBackground(INFO_BG);
        vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));

        totalReceivableLabel.setForeground(SUMMARY_FG);
        totalReceivableValueLabel.setForeground(SUMMARY_FG);
        summaryPanel.setOpaque(true);
        summaryPanel.setBackground(SUMMARY_BG);
        summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        totalReceivableLabel.setForeground(SUMMARY_FG);
        totalReceivableValueLabel.setForeground(SUMMARY_FG);
        summaryPanel.setOpaque(true);
        summaryPanel.setBackground(SUMMARY_BG);
        summaryPanel.setBorder(BorderFactory.createLineBorder(SUMMARY_BG, 5));

        itemTable.setSelectionBackground(TABLE_SELECTION_BG);
        itemTable.setGridColor(Color.LIGHT_GRAY);
        itemScrollPane.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
        vipInfoLabel.setForeground(INFO_FG);
        vipInfoPanel.setOpaque(true);
        vipInfoPanel.setBackground(INFO_BG);
        vipInfoPanel.setBorder(BorderFactory.createLineBorder(INFO_BG, 5));
    }

    /**
     * One instance serves every cell, since each column reports Object as its class, so each
     * property it changes is set again on each call.
     */
    private class ItemTableCellRenderer extends DefaultTableCellRenderer {
        private final Border border;

        /**
         * The border is built once; tableCellBorderVerticalInset must already be set.
         */
        public ItemTableCellRenderer() {
            border = new EmptyBorder(tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET, tableCellBorderVerticalInset, TABLE_CELL_BORDER_HORIZONTAL_INSET);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Passes false for hasFocus so no focus styling appears; the border set below replaces
            // whatever super set. Super also applies the table font and, for selected cells, the
            // selection colours.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);

            // Unselected cells are transparent so the white panel shows through; selected ones
            // paint the green selection background.
            setOpaque(isSelected);
            if (!isSelected) {
                // Line numbers are grey and other columns black when unselected; selected cells
                // keep the white selection foreground set by super.
                setForeground((ITEM_COLUMN_LINE_NO == column) ? Color.GRAY : Color.BLACK);
            }

            // Centred line numbers, leading-aligned names, trailing-aligned quantity and amount.
            setHorizontalAlignment((ITEM_COLUMN_LINE_NO == column) ? JLabel.CENTER : ((ITEM_COLUMN_NAME == column) ? JLabel.LEADING : JLabel.TRAILING));

            // Replaces the text super derived from toString; a null value keeps super's empty
            // text.
            if (ITEM_COLUMN_STK_QTY == column && value != null) {
                setText(getQuantityFormat().format(value));
            } else if (ITEM_COLUMN_LINE_TOTAL_AFT_DISC == column && value != null) {
                setText(getAmountFormat().format(value));
            }

            if (ITEM_COLUMN_NAME == column && value != null) {
                // Wrapping in HTML lets a long name break across lines inside the cell instead of
                // being cut off with an ellipsis.
                setText("<html>" + value + "</html>");
            }
            setBorder(border);

            // Top alignment keeps the first line of a wrapped name visible within the fixed row
            // height.
            setVerticalAlignment(JLabel.TOP);
            return this;
        }
    }

    /**
     * Integer division: a 1080-pixel-high screen gives 83-pixel rows. Used for both the table row
     * height and the vertical cell inset.
     */
    private int getDefaultRowHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height / 13;
    }

    /**
     * Created on first use and cached; later calls return the same instance.
     */
    private Format getAmountFormat() {
        if (_amountFormat == null) {
            _amountFormat = Formatting.getDecimalFormatInstance();
        }
        return _amountFormat;
    }

    /**
     * For example, an integer pattern of "#,##0" becomes "#,##0.#" on the first pass and
     * "#,##0.##" on the second; a pattern already holding a point just gains two "#". Quantities
     * then show up to two decimals with trailing zeros dropped, so 1.50 shows as 1.5.
     */
    private Format getQuantityFormat() {
        if (_quantityFormat == null) {
            // Integer pattern extended with up to two optional fraction digits
            String pattern = ((DecimalFormat) Formatting.getIntegerFormatInstance()).toPattern();
            for (int i = 0; i < 2; i++) {
                if (!pattern.contains(".")) {
                    pattern += ".";
                }
                pattern += "#";
            }
            _quantityFormat = new DecimalFormat(pattern);
        }
        return _quantityFormat;
    }

    /**
     * Returns raw values for the renderer to format; row 0 shows line number 1. A null entry in
     * the list yields null, which renders as an empty cell. The row index must be below the list
     * size, which getRowCount supplies.
     */
    private Object getItemTableValueAt(int rowIndex, int columnIndex) {
        EpbPosLine epbPosline = EpbPosGlobal.epbPoslogic.epbPosLineList.get(rowIndex);
        if (epbPosline == null) {
            return null;
        }
        if (ITEM_COLUMN_LINE_NO == columnIndex) {
            return rowIndex + 1;
        } else if (ITEM_COLUMN_NAME == columnIndex) {
            return epbPosline.structEpbPosLine.name;
        } else if (ITEM_COLUMN_STK_QTY == columnIndex) {
            return epbPosline.structEpbPosLine.stkQty;
        } else if (ITEM_COLUMN_LINE_TOTAL_AFT_DISC == columnIndex) {
            return epbPosline.structEpbPosLine.lineTotalAftDisc;
        } else {
            return epbPosline;
        }
    }

    /**
     * Builds the two cards of the CardLayout: "welcome", with iconLabel stretched over
     * iconCardPanel, and "detail", a one-row GridLayout that splits the width equally between the
     * details column and the side icon. The names given to add must match those passed to
     * CardLayout.show.
     */
    private void initComponents() {
        iconCardPanel = new JPanel();
        iconLabel = new JLabel();
        detailCardPanel = new JPanel();
        detailLeftPanel = new JPanel();
        vipInfoPanel = new JPanel();
        vipInfoLabel = new JLabel();
        itemScrollPane = new JScrollPane();
        itemTable = new JTable();
        summaryPanel = new JPanel();
        // Fillers of zero minimum and preferred height but up to 32767 tall sit above and below
        // summaryContentPanel in a vertical BoxLayout, sharing spare height and so centring the
        // content.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        summaryContentPanel = new JPanel();
        totalReceivableLabel = new JLabel();
        totalReceivableValueLabel = new JLabel();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        detailRigthPanel = new JPanel();
        rightDisplayIconLabel = new JLabel();

        setOpaque(false);
        setLayout(new CardLayout());

        iconCardPanel.setOpaque(false);

        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout iconCardPanelLayout = new GroupLayout(iconCardPanel);
        iconCardPanel.setLayout(iconCardPanelLayout);
        iconCardPanelLayout.setHorizontalGroup(
            iconCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 510, Short.MAX_VALUE)
            .addGroup(iconCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iconCardPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(iconLabel, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
        );
        iconCardPanelLayout.setVerticalGroup(
            iconCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 222, Short.MAX_VALUE)
            .addGroup(iconCardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iconCardPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(iconLabel, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
        );

        add(iconCardPanel, "welcome");

        detailCardPanel.setOpaque(false);
        detailCardPanel.setLayout(new GridLayout(1, 0));

        detailLeftPanel.setOpaque(false);

        vipInfoPanel.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        vipInfoPanel.setOpaque(false);

        vipInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text, replaced by the VIP id in statusChanged.
        vipInfoLabel.setText("[VIP INFO]");

        GroupLayout vipInfoPanelLayout = new GroupLayout(vipInfoPanel);
        vipInfoPanel.setLayout(vipInfoPanelLayout);
        vipInfoPanelLayout.setHorizontalGroup(
            vipInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vipInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vipInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        vipInfoPanelLayout.setVerticalGroup(
            vipInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vipInfoPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(vipInfoLabel))
        );

        itemScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        itemScrollPane.setOpaque(false);

        itemTable.setOpaque(false);
        itemScrollPane.setViewportView(itemTable);

        summaryPanel.setBorder(BorderFactory.createLineBorder(Color.lightGray, 5));
        summaryPanel.setOpaque(false);
        summaryPanel.setLayout(new BoxLayout(summaryPanel, BoxLayout.PAGE_AXIS));
        summaryPanel.add(filler1);

        summaryContentPanel.setOpaque(false);

        // Fonts set here are rescaled by applyStyles and then set to 48-point bold in postInit.
        totalReceivableLabel.setFont(new Font("SansSerif", 1, 24));
        totalReceivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalReceivableLabel.setText("Amount:");

        totalReceivableValueLabel.setFont(new Font("SansSerif", 1, 24));
        // Placeholder until statusChanged writes the formatted receivable.
        totalReceivableValueLabel.setText("[VALUE]");

        GroupLayout summaryContentPanelLayout = new GroupLayout(summaryContentPanel);
        summaryContentPanel.setLayout(summaryContentPanelLayout);
        summaryContentPanelLayout.setHorizontalGroup(
            summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalReceivableLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(totalReceivableValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        summaryContentPanelLayout.setVerticalGroup(
            summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(summaryContentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(totalReceivableLabel)
                .addComponent(totalReceivableValueLabel))
                .addContainerGap())
        );

        summaryPanel.add(summaryContentPanel);
        summaryPanel.add(filler2);

        GroupLayout detailLeftPanelLayout = new GroupLayout(detailLeftPanel);
        detailLeftPanel.setLayout(detailLeftPanelLayout);
        // itemScrollPane has a minimum and preferred width of 0, so the table's width does not
        // widen the column; it follows the other two panels and the available space.
        detailLeftPanelLayout.setHorizontalGroup(
            detailLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailLeftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(summaryPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(vipInfoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(itemScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the VIP panel keeps its preferred height, the item list takes all spare
        // height, and the summary panel is held at exactly 120 pixels.
        detailLeftPanelLayout.setVerticalGroup(
            detailLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailLeftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vipInfoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemScrollPane, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(summaryPanel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        detailCardPanel.add(detailLeftPanel);

        detailRigthPanel.setOpaque(false);

        rightDisplayIconLabel.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout detailRigthPanelLayout = new GroupLayout(detailRigthPanel);
        detailRigthPanel.setLayout(detailRigthPanelLayout);
        detailRigthPanelLayout.setHorizontalGroup(
            detailRigthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 255, Short.MAX_VALUE)
            .addGroup(detailRigthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailRigthPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rightDisplayIconLabel, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
        );
        detailRigthPanelLayout.setVerticalGroup(
            detailRigthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 222, Short.MAX_VALUE)
            .addGroup(detailRigthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailRigthPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rightDisplayIconLabel, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addGap(0, 0, 0)))
        );

        detailCardPanel.add(detailRigthPanel);

        add(detailCardPanel, "detail");
    }
    /**
     * Components created by initComponents; the non-private ones can be reached from elsewhere in
     * the package.
     */
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JPanel detailCardPanel;
    private JPanel detailLeftPanel;
    private JPanel detailRigthPanel;
    private JPanel iconCardPanel;
    private JLabel iconLabel;
    JScrollPane itemScrollPane;
    JTable itemTable;
    private JLabel rightDisplayIconLabel;
    JPanel summaryContentPanel;
    JPanel summaryPanel;
    JLabel totalReceivableLabel;
    JLabel totalReceivableValueLabel;
    JLabel vipInfoLabel;
    JPanel vipInfoPanel;
}
