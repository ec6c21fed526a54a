/*
 * Renders every main setting cell from the row's MainSettingBean. It fetches the bean through the
 * model and picks a folder or file icon for the icon column. The font combines bold for group rows
 * with italic when SyssetPM reports unsaved edits.
 */
package com.solrolin.app.sysset;

import java.awt.Component;
import java.awt.Font;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the main setting table. The icon column shows a folder for group rows (no ref set id)
 * and a file for value rows; group rows are bold and rows edited but not yet saved are italic.
 */
public class MainSettingTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final SyssetPM syssetPM;
    /**
     * Icons are loaded once per renderer. A missing resource leaves the field null, and the icon
     * column then shows no picture.
     */
    private final Icon fileIcon = loadIcon("/com/solrolin/app/sysset/resource/file16_2.png");
    private final Icon folderIcon = loadIcon("/com/solrolin/app/sysset/resource/folder16.png");

    public MainSettingTableCellRenderer(SyssetPM syssetPM) {
        this.syssetPM = syssetPM;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One renderer component is reused for every cell, so any icon left from the previous cell
        // is cleared first.
        setIcon(null);
        final MainSettingBean bean = getBean(table, row);
        if (bean == null) {
            return this;
        }
        // Both a null and an empty refSetId make a group row. For example, refSetId "" gives a
        // bold row with the folder icon.
        final boolean group = bean.getRefSetId() == null || bean.getRefSetId().isEmpty();
        final int modelColumn = table.convertColumnIndexToModel(column);
        // The column is compared after conversion to the model index, so the icon stays in its
        // column after the user drags columns around.
        if (modelColumn == SyssetPM.MAIN_SETTING_TABLE_COLUMN_ICON) {
            setText(null);
            setIcon(group ? folderIcon : fileIcon);
        }
        // Styles are bit flags. A modified group row therefore gets BOLD | ITALIC.
        int style = Font.PLAIN;
        if (group) {
            style |= Font.BOLD;
        }
        if (syssetPM.isModifiedMainSettingBean(bean)) {
            style |= Font.ITALIC;
        }
        setFont(table.getFont().deriveFont(style));
        return this;
    }

    /**
     * Returns null for a row outside the view or for a model value that is not a MainSettingBean.
     * The caller then keeps the base rendering.
     */
    private static MainSettingBean getBean(JTable table, int viewRow) {
        if (viewRow < 0 || viewRow >= table.getRowCount()) {
            return null;
        }
        final int modelRow = table.convertRowIndexToModel(viewRow);
        // column -1 makes the PM's table model return the whole bean
        final Object bean = table.getModel().getValueAt(modelRow, -1);
        return bean instanceof MainSettingBean ? (MainSettingBean) bean : null;
    }

    /**
     * Resolves the path against this class's classpath resources and returns null, instead of an
     * empty icon, when the file is absent.
     */
    private static Icon loadIcon(String path) {
        final java.net.URL url = MainSettingTableCellRenderer.class.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
