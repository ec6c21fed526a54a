/*
 * Extends the table view renderer for the importer's validation table. After the base rendering it
 * replaces the level column's text with a localized level name and, for rows that are not
 * selected, paints the background by level. Only rows whose object is a Validation are changed.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JTable;

/**
 * Renders the validation results of an importer: the row is coloured by its result level and the
 * level column shows the level's name.
 */
class ValidationTableCellRenderer extends TableViewTableCellRenderer {

    private static final String COLUMN_RESULT_LEVEL = "resultLevel";
    private static final Color INFO_COLOR = new Color(204, 229, 255);
    private static final Color WARNING_COLOR = new Color(255, 230, 0);
    private static final Color ERROR_COLOR = new Color(255, 128, 128);

    /**
     * Level names are loaded once from the framework bundle; ResourceBundle.getString throws when
     * a key is missing, so the constructor then fails.
     */
    private final String stringInfo;
    private final String stringWarning;
    private final String stringError;

    ValidationTableCellRenderer() {
        final ResourceBundle bundle = BundleGetter.getBundle();
        stringInfo = bundle.getString("STRING_RESULT_LEVEL_INFO");
        stringWarning = bundle.getString("STRING_RESULT_LEVEL_WARNING");
        stringError = bundle.getString("STRING_RESULT_LEVEL_ERROR");
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Column -1 is asked for the row object itself; anything that is not a Validation keeps
        // the base rendering.
        final Object rowObject = table.getValueAt(row, -1);
        if (!(rowObject instanceof Validation)) {
            return this;
        }
        final int resultLevel = ((Validation) rowObject).getResultLevel();
        if (COLUMN_RESULT_LEVEL.equals(table.getColumnName(column))) {
            // Levels of 2 or more read as error, 1 as warning, and anything else, negatives
            // included, as info.
            setText(resultLevel >= Validation.RESULT_LEVEL_ERROR ? stringError
                    : resultLevel == Validation.RESULT_LEVEL_WARNING ? stringWarning : stringInfo);
            setHorizontalAlignment(LEADING);
        }
        // Selected rows keep the selection colours set by the base renderer.
        if (!isSelected) {
            setOpaque(true);
            setBackground(resultLevel >= Validation.RESULT_LEVEL_ERROR ? ERROR_COLOR
                    : resultLevel == Validation.RESULT_LEVEL_WARNING ? WARNING_COLOR : INFO_COLOR);
        }
        return this;
    }
}
