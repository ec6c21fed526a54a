/*
 * Styles each location setting cell. It fetches the row's bean through the table model and asks
 * the shared SyssetPM whether that bean has unsaved edits.
 */
package com.solrolin.app.sysset;

import java.awt.Component;
import java.awt.Font;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the location setting value. Locations without an override show the org value greyed
 * out; rows edited but not yet saved are italic.
 */
public class LocationSettingTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final SyssetPM syssetPM;

    public LocationSettingTableCellRenderer(SyssetPM syssetPM) {
        this.syssetPM = syssetPM;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The base call sets the text, colours and selection look first. The code below only
        // adjusts the foreground and the font.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Stops before convertRowIndexToModel is handed an index outside the view's rows.
        if (row < 0 || row >= table.getRowCount()) {
            return this;
        }
        // Column -1 asks the model for the whole row bean rather than one cell value.
        final Object bean = table.getModel().getValueAt(table.convertRowIndexToModel(row), -1);
        if (!(bean instanceof LocationSettingBean)) {
            return this;
        }
        final LocationSettingBean locationSettingBean = (LocationSettingBean) bean;
        // A selected row keeps the selection foreground that the base call set. Only unselected
        // rows are greyed or restored.
        if (!isSelected) {
            setForeground(locationSettingBean.isLocationSettingEnabled()
                    ? table.getForeground()
                    : UIManager.getColor("Label.disabledForeground"));
        }
        setFont(table.getFont().deriveFont(
                syssetPM.isModifiedLocationSettingBean(locationSettingBean) ? Font.ITALIC : Font.PLAIN));
        return this;
    }
}
