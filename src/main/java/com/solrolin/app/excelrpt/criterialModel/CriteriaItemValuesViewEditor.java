/*
 * Cell editor for the values table that reuses the general criteria editor. It always edits
 * against its own copy of the item, built from the field name and type with the keyword cleared,
 * and it always passes its fixed value-column constant in place of the real column.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.CriteriaItem;

import java.awt.Component;

import javax.swing.JTable;

class CriteriaItemValuesViewEditor extends CriteriaViewEditor {

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return super.getTableCellEditorComponent(table, value, isSelected, row, COLUMN_VALUE);
    }

    /**
     * Every table and row gets the same copy.
     */
    @Override
    protected CriteriaItem getCriteriaItem(JTable table, int row) {
        return criteriaItem;
    }

    public CriteriaItemValuesViewEditor(CriteriaItem criteriaItem) {
        this.criteriaItem = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
        this.criteriaItem.setKeyWord(null);
    }
    private static final int COLUMN_VALUE = 2;
    private CriteriaItem criteriaItem;
}
