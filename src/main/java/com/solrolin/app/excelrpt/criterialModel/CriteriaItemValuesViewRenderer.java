/*
 * Renderer for the values table: column 0 always shows one shared remove-button icon. Every other
 * cell is drawn by the general criteria renderer under its fixed value-column constant, against a
 * copy of the item with the keyword cleared.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.CriteriaItem;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;

class CriteriaItemValuesViewRenderer extends CriteriaViewRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // One button instance is returned for every row of column 0, and Swing paints it once per
        // cell.
        return (column == 0 ? removeButton : super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, COLUMN_VALUE));
    }

    @Override
    protected CriteriaItem getCriteriaItem(JTable table, int row) {
        return criteriaItem;
    }
    /**
     * The icon is loaded from the classpath when the renderer is built.
     */
    private final JButton removeButton =
            new JButton(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_5.png")));

    public CriteriaItemValuesViewRenderer(CriteriaItem criteriaItem) {
        this.criteriaItem = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
        this.criteriaItem.setKeyWord(null);
    }
    private static final int COLUMN_VALUE = 2;
    private CriteriaItem criteriaItem;
}
