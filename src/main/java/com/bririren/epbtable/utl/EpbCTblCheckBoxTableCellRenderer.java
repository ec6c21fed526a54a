/*
 * Swing renderer that draws null, Boolean and 'Y'/'N' Character cells as a centred check box. Any
 * other value is drawn as the default label text. It reuses one check box instance and styles it
 * on every call.
 */
package com.bririren.epbtable.utl;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbCTblCheckBoxTableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The super call sets this label's selection colours, opacity and border, which are then
        // copied onto the check box.
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column); // pass false to disable row focus

        checkBox.setBackground(this.getBackground());
        checkBox.setOpaque(isOpaque());
        checkBox.setBorder(getBorder());

        if (value == null) {
            checkBox.setSelected(false);
            return checkBox;
        }

        if (value instanceof Boolean) {
            checkBox.setSelected((Boolean) value);
            return checkBox;
        }

        // Other characters, such as 'X', fall through and are shown as text.
        if (value instanceof Character) {
            if (Character.class.cast(value) == Y) {
                checkBox.setSelected(true);
                return checkBox;
            } else if (Character.class.cast(value) == N) {
                checkBox.setSelected(false);
                return checkBox;
            }
        }

        // The label configured by the super call already holds the value's string form.
        return this;
    }

    private static final Log LOG = LogFactory.getLog(EpbCTblCheckBoxTableCellRenderer.class);
    private static final char Y = 'Y';
    private static final char N = 'N';
    /**
     * One instance serves every cell. Background, border and selected state are reset on each
     * call, so no state from a previous cell carries over.
     */
    private final JCheckBox checkBox = new JCheckBox();

    public EpbCTblCheckBoxTableCellRenderer() {
        checkBox.setRequestFocusEnabled(false);
        checkBox.setOpaque(false);
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
    }
}
