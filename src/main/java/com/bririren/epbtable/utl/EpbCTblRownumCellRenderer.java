/*
 * Renderer for the row-number column. It colours each cell from the row object through the model's
 * registered indication switch. Removed and inserted row status, taken from the same model, then
 * overrides that colour.
 */
package com.bririren.epbtable.utl;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class EpbCTblRownumCellRenderer extends EpbCTblCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column); // pass false to disable row focus

        // Column index -1 is passed to fetch the whole row object that the switch inspects.
        Object rowObject = table.getValueAt(row, -1);

        if (commonTableModel.getRegisteredCommonIndicationSwitch() != null) {
            EpbCTblIndicationSwitch commonIndicationSwitch = commonTableModel.getRegisteredCommonIndicationSwitch();
            if (rowObject != null) {
                Color indicationColor = commonIndicationSwitch.getIndicationColor(rowObject);
                // A null colour keeps the background set by the super call.
                if (indicationColor != null) {
                    this.setOpaque(true);
                    this.setBackground(indicationColor);
                }
                String indicationHint = commonIndicationSwitch.getIndicationHint(rowObject);
                // The tooltip is cleared when the hint is null or empty. Because `this` is
                // returned for every row, a hint from an earlier row would otherwise remain.
                if (indicationHint != null && !indicationHint.isEmpty()) {
                    this.setToolTipText(indicationHint);
                } else {
                    this.setToolTipText(null);
                }
            }
        }

        // This check runs after the switch, so row status wins over the indication colour. A row
        // that is both removed and inserted shows the removed colour.
        if (commonTableModel.isRemovedRow(row)) {
            this.setOpaque(true);
            this.setBackground(REMOVED_COLOR);
        } else if (commonTableModel.isInsertedRow(row)) {
            this.setOpaque(true);
            this.setBackground(INSERTED_COLOR);
        }

        return this;
    }

    static final Color INSERTED_COLOR = new Color(0, 220, 55);
    static final Color LOCKED_COLOR = new Color(153, 217, 234);
    static final Color MODIFIED_COLOR = new Color(255, 230, 0);
    static final Color REMOVED_COLOR = new Color(255, 128, 128);

    /**
     * Supplies the indication switch and the removed/inserted status of each row.
     */
    private final EpbCTblModel commonTableModel;

    public EpbCTblRownumCellRenderer(EpbCTblModel commonTableModel) {
        super();
        this.commonTableModel = commonTableModel;
    }

}
