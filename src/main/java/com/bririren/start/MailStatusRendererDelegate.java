/*
 * Renders a mail's one-letter status in the table view as an icon with a localized word and a
 * matching tooltip. On each render the inherited renderer prepares the cell first. The value is
 * then turned into a Character by toCharacter, and the icon and word are picked from fields that
 * are built once per instance. The form-view and transform hooks pass the value through unchanged.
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
 * Shows the status flag of a mail as an icon and a word: N new (not read yet), R read, U unsent
 * (a draft), S sent, D deleted.
 */
class MailStatusRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {

    private static final String FIELD_NAME = "statusFlg";
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character STATUS_FLG_READ = 'R';
    private static final Character STATUS_FLG_UNSENT = 'U';
    private static final Character STATUS_FLG_SENT = 'S';
    private static final Character STATUS_FLG_DELETED = 'D';

    /**
     * The labels and icons are loaded once per renderer instance from the start bundle and class
     * resources, not on every cell paint.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String stringNew = bundle.getString("STRING_NEW_MAIL");
    private final String stringRead = bundle.getString("STRING_READ_MAIL");
    private final String stringUnsent = bundle.getString("STRING_UNSENT_MAIL");
    private final String stringSent = bundle.getString("STRING_SENT_MAIL");
    private final String stringDeleted = bundle.getString("STRING_DELETED_MAIL");
    private final Icon iconNew = new ImageIcon(getClass().getResource("/com/bririren/start/resource/unread16.png"));
    private final Icon iconRead = new ImageIcon(getClass().getResource("/com/bririren/start/resource/openmail16.png"));
    private final Icon iconUnsent = new ImageIcon(getClass().getResource("/com/bririren/start/resource/draft16_6.png"));
    private final Icon iconSent = new ImageIcon(getClass().getResource("/com/bririren/start/resource/sent16.png"));
    private final Icon iconDeleted = new ImageIcon(getClass().getResource("/com/bririren/start/resource/trash16_2.png"));

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The inherited renderer prepares the cell first, so the branches below only replace its
        // icon and text.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A value that is neither a Character nor a one-character String gives null, and null
        // matches no flag.
        Character statusFlg = toCharacter(value);
        if (STATUS_FLG_NEW.equals(statusFlg)) {
            setIcon(iconNew);
            setText(stringNew);
        } else if (STATUS_FLG_READ.equals(statusFlg)) {
            setIcon(iconRead);
            setText(stringRead);
        } else if (STATUS_FLG_UNSENT.equals(statusFlg)) {
            setIcon(iconUnsent);
            setText(stringUnsent);
        } else if (STATUS_FLG_SENT.equals(statusFlg)) {
            setIcon(iconSent);
            setText(stringSent);
        } else if (STATUS_FLG_DELETED.equals(statusFlg)) {
            setIcon(iconDeleted);
            setText(stringDeleted);
        } else {
            // An unknown or missing flag, such as "X" or "NR", clears the icon but keeps whatever
            // text the inherited call set.
            setIcon(null);
        }
        // The tooltip repeats the cell text, so for a known flag it is the localized word.
        setToolTipText(getText());
        setHorizontalAlignment(SwingConstants.LEADING);
        return this;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem formItem, Object value, Format format, boolean focused) {
        // The form view gets this component as it is; no status icon or word is set on this path.
        return this;
    }

    @Override
    public Object getTransfomValue(Object rowObject, Object value) {
        // The raw flag passes through, so toCharacter sees the model value itself.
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

    /**
     * Accepts the flag in either form: 'R' and "R" both give 'R', while null, "" or a longer
     * String give null.
     */
    static Character toCharacter(Object value) {
        if (value instanceof Character) {
            return (Character) value;
        }
        if (value instanceof String && ((String) value).length() == 1) {
            return ((String) value).charAt(0);
        }
        return null;
    }
}
