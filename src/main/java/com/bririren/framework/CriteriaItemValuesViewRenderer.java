/*
 * Reuses CriteriaViewRenderer for the values list by always rendering with one fixed item and the
 * value column.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;

/**
 * Renderer of the values dialog of a criteria item: the first column shows the remove button,
 * every other cell is drawn as the value cell of the item.
 */
class CriteriaItemValuesViewRenderer extends CriteriaViewRenderer {

    /**
     * Matches the value column of the criteria tables, so every value cell is drawn like a
     * criteria value.
     */
    private static final int COLUMN_VALUE = 2;

    /**
     * One button instance paints column 0 of every row.
     */
    private final JButton removeButton =
            new JButton(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_5.png")));
    private final CriteriaItem criteriaItem;

    CriteriaItemValuesViewRenderer(Criteria criteria, CriteriaPM criteriaPM, CriteriaItem criteriaItem) {
        super(criteria, criteriaPM);
        // A fresh item with only the field and type and no keyword, so the renderer never sees the
        // edited item's keyword or values.
        this.criteriaItem = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
        this.criteriaItem.setKeyWord(null);
        removeButton.setFocusable(false);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return column == 0 ? removeButton : super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, COLUMN_VALUE);
    }

    /**
     * Every row gets the same copied item, whatever the table and row.
     */
    @Override
    protected CriteriaItem getCriteriaItem(JTable table, int row) {
        return criteriaItem;
    }
}
