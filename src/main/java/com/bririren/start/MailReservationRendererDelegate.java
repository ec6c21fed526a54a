/*
 * Cell renderer for the "reserveFlg" column, drawing a centred marker icon with the reserved-mail
 * tooltip when the flag is 'Y' and an empty cell otherwise. One component renders every cell, so
 * each call sets or clears the icon and tooltip.
 */
package com.bririren.start;

import com.bririren.framework.BundleControl;
import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;

import java.awt.Component;
import java.text.Format;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Shows the reserve flag of a mail as a marker icon: a reserved mail ('Y') gets the mark, any
 * other mail an empty cell.
 */
class MailReservationRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {

    /**
     * Ties this delegate to the reserve-flag column by field name.
     */
    private static final String FIELD_NAME = "reserveFlg";
    private static final Character RESERVE_FLG_Y = 'Y';

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String stringReserved = bundle.getString("STRING_RESERVED_MAIL");
    /**
     * Tooltip text and icon are resolved once per instance and shared by every cell.
     */
    private final Icon iconReserved = new ImageIcon(getClass().getResource("/com/bririren/start/resource/mark16_3.png"));

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Selection styling comes from the superclass; the text is then blanked so only the icon
        // shows.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setText(null);
        // Only a value that toCharacter turns into 'Y' gets the mark; null or any other value gets
        // none.
        if (RESERVE_FLG_Y.equals(MailStatusRendererDelegate.toCharacter(value))) {
            setIcon(iconReserved);
            setToolTipText(stringReserved);
        } else {
            // Cleared explicitly because the reused component may still carry the previous cell's
            // icon.
            setIcon(null);
            setToolTipText(null);
        }
        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem formItem, Object value, Format format, boolean focused) {
        return this;
    }

    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
        // No transform is applied; the stored flag is what the table renders.
        return value;
    }

    @Override
    public String getFieldName() {
        return FIELD_NAME;
    }

    @Override
    public String getMaskFormat() {
        return null;
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
