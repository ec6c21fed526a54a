/*
 * Renders each cell of a table backed by an EpbTableModel, starting from the default label
 * rendering and then adjusting it per column. The model comes from the table when it is an
 * EpbTableModel and otherwise from the constructor. Per-column editor components and rendering
 * convertors are looked up by column name. A column whose registered editor is a check box is
 * drawn with one shared check box; otherwise the text comes from the row number, the convertor or
 * the value's type. Any failure while adjusting is logged, and the default rendering is returned.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The renderer of the tables of an EpbTableModel: the text of a cell comes from the rendering
 * convertor registered for its column, numbers are right aligned, columns edited with a check
 * box show one, and every other row is shaded.
 */
public class EpbTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;
    /**
     * Applied to unselected view rows 1, 3, 5 and so on, which are the second, fourth and sixth
     * rows as displayed.
     */
    private static final Color EVEN_ROW_BACKGROUND = new Color(240, 245, 250);

    private final EpbTableModel epbTableModel;
    /**
     * This one instance is returned for every check-box cell, so each call resets its selection,
     * colors and enabled state before returning it.
     */
    private final JCheckBox checkBox = new JCheckBox();

    /**
     * The model given here may be null; it is used only when the table's own model is not an
     * EpbTableModel.
     */
    public EpbTableCellRenderer(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBorderPainted(false);
        checkBox.setOpaque(true);
    }

    public EpbTableModel getEpbTableModel() {
        return epbTableModel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass sets the text from value.toString, the default colors and the focus
        // border, and returns this renderer, which the steps below then adjust.
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            EpbTableModel model = table.getModel() instanceof EpbTableModel ? (EpbTableModel) table.getModel() : epbTableModel;
            if (model == null) {
                return component;
            }
            int modelRow = table.convertRowIndexToModel(row);
            int modelColumn = table.convertColumnIndexToModel(column);
            // Indices outside the model fall back to the plain rendering already set by the
            // superclass.
            if (modelRow < 0 || modelRow >= model.getRowCount() || modelColumn < 0 || modelColumn >= model.getColumnCount()) {
                return component;
            }
            String columnName = model.getColumnName(modelColumn);
            // Parity uses the view row, so after sorting the shading follows the displayed order
            // rather than model order.
            Color background = isSelected ? table.getSelectionBackground() : (row % 2 == 1 ? EVEN_ROW_BACKGROUND : table.getBackground());
            Color foreground = isSelected ? table.getSelectionForeground() : table.getForeground();

            JComponent editorComponent = model.getRegisteredEditorComponents().get(columnName);
            if (editorComponent instanceof JCheckBox) {
                checkBox.setSelected(isChecked(value));
                checkBox.setBackground(background);
                checkBox.setForeground(foreground);
                checkBox.setEnabled(table.isEnabled());
                return checkBox;
            }

            RenderingConvertor renderingConvertor = model.getRegisteredRenderingConvertors().get(columnName);
            // Model column 0 always shows the one-based view row number whatever its value, e.g.
            // view row 4 shows "5".
            if (modelColumn == 0) {
                setText(Integer.toString(row + 1));
            } else if (renderingConvertor != null) {
                Map<String, Object> columnToValueMapping = model.getColumnToValueMapping(modelRow);
                String text = renderingConvertor.getConvertedValueString(columnName, value, columnToValueMapping, model.getParameterMapping());
                // A null result keeps the text the superclass derived from value.toString.
                if (text != null) {
                    setText(text);
                }
            } else if (value instanceof BigDecimal) {
                setText(((BigDecimal) value).toPlainString());
            } else if (value instanceof Date) {
                setText(new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Auto).getConvertedValueString(columnName, value, null, null));
            }
            // Alignment follows the raw value, not the converted text.
            setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT);
            // Selected cells keep the selection colors the superclass already applied.
            if (!isSelected) {
                setBackground(background);
                setForeground(foreground);
            }
            setFont(table.getFont());
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            }
        } catch (Throwable throwable) {
            // The error is logged at the configured level, and the partly adjusted component is
            // still returned.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
        return component;
    }

    /**
     * Boolean values are used directly; anything else counts as checked only if its trimmed text
     * equals "Y" ignoring case, so " y " is true, while null, "N" and "yes" are false.
     */
    private static boolean isChecked(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "Y".equalsIgnoreCase(value.toString().trim());
    }
}
