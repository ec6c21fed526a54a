/*
 * Cell renderer bound to the "attachFlg" column, drawing a centred paper-clip icon with a tooltip
 * when the flag is 'Y' and an empty cell otherwise. Table rendering reuses this one component, so
 * each call resets text, icon and tooltip.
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
 * Shows the attachment flag of a mail as a paper-clip icon: a mail with attachments ('Y') gets
 * the icon, any other mail an empty cell.
 */
class MailAttachmentRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {

    /**
     * The column this delegate is attached to, matched by field name.
     */
    private static final String FIELD_NAME = "attachFlg";
    private static final Character ATTACH_FLG_Y = 'Y';

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String stringAttachment = bundle.getString("STRING_ATTACHMENT");
    /**
     * The icon and tooltip text are loaded once per instance, not once per cell.
     */
    private final Icon iconAttachment = new ImageIcon(getClass().getResource("/com/bririren/start/resource/attachment16.png"));

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call applies selection and focus styling first; the text is then cleared
        // so the raw flag is never printed.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setText(null);
        // The cell value goes through MailStatusRendererDelegate.toCharacter, and only a result
        // equal to 'Y' shows the icon.
        if (ATTACH_FLG_Y.equals(MailStatusRendererDelegate.toCharacter(value))) {
            setIcon(iconAttachment);
            setToolTipText(stringAttachment);
        } else {
            // Icon and tooltip are reset on every other value because the same component renders
            // earlier cells.
            setIcon(null);
            setToolTipText(null);
        }
        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem formItem, Object value, Format format, boolean focused) {
        // The form view gets the component as is, without using the value.
        return this;
    }

    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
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
