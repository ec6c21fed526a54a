/*
 * Edits values for the values dialog by reusing the general criteria cell editor. It always edits
 * against its own new item built from the dialog item's field name and type, with the keyword
 * cleared. Every cell request is forwarded as column 2, whatever column the table actually asks
 * for.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.JTable;

class CriteriaItemValuesViewEditor extends CriteriaViewEditor {

    //<editor-fold defaultstate="collapsed" desc="properties">
    @Override
    public Component getTableCellEditorComponent(
            JTable table, Object value,
            boolean isSelected,
            int row, int column) {
        return super.getTableCellEditorComponent(
                table,
                value,
                isSelected,
                row,
                2);
    }

    @Override
    protected CriteriaItem getCriteriaItem(JTable table, int row) {
        return criteriaItem;
    }

    private CriteriaItem criteriaItem;

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="constructor">
    public CriteriaItemValuesViewEditor(
            View view,
            Criteria criteria,
            CriteriaPM criteriaPM,
            CriteriaItem criteriaItem) {
        super(view, criteria, criteriaPM);
        // A separate item is built rather than the caller's being reused, so edits target this
        // null-keyword copy and the dialog's item changes only through OK.
        this.criteriaItem = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
        this.criteriaItem.setKeyWord(null);
    }
    //</editor-fold>    
}
