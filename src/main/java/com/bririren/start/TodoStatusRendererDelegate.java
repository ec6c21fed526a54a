/*
 * Renders a to-do table's status cell as an icon and a bundle label by reading the whole EpTodo of
 * the row, not only the cell value. An overdue due date takes precedence over the status flag,
 * then flag 'A' and flag 'B' are checked. The bundle labels, the icons and today's date are loaded
 * once, when the renderer is built. In the form view, the renderer is returned unchanged, and
 * values pass through untransformed.
 */
package com.bririren.start;

import com.bririren.beans.EpTodo;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.TableViewTableCellRenderer;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Component;
import java.text.Format;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TodoStatusRendererDelegate extends TableViewTableCellRenderer implements RendererDelegate {
    
    /**
     * Gets the table view renderer component, showing the status of the row's todo
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return
     */
    @Override
    public Component getTableViewRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The base renderer prepares the component first; the branches below only change the icon
        // and, in three cases, the text.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Column index -1 fetches the row's EpTodo itself, which the status test needs for both
        // the flag and the due date.
        final EpTodo epTodo = (EpTodo) table.getValueAt(row, -1);
        if (epTodo == null) {
            // With no row object, the icon is cleared and the text from the base call stays; the
            // alignment is not set on this path.
            setIcon(null);
            return this;
        }
        
        final Character statusFlg = epTodo.getStatusFlg();
        final Date dueDate = epTodo.getDueDate();
        // An item counts as overdue only when today is strictly later than the due date, whatever
        // its flag; for example a due date before today with flag 'A' shows the overdue icon. A
        // due date equal to today gives compareTo 0 and falls through to the flag checks, and a
        // missing due date is never overdue.
        if (dueDate != null && today.compareTo(dueDate) > 0) {
            setIcon(iconOverdue);
            setText(stringOverdue);
        } else if (STATUS_FLG_ACTIVE.equals(statusFlg)) {
            setIcon(iconActive);
            setText(stringActive);
        } else if (STATUS_FLG_ACKNOWLEDGED.equals(statusFlg)) {
            setIcon(iconAcknowledged);
            setText(stringAcknowledged);
        } else {
            // Any other flag clears the icon but keeps the text set by the base renderer.
            setIcon(null);
        }
        
        setHorizontalAlignment(SwingConstants.LEADING);
        return this;
        
    }
    
    /**
     * Gets the form view renderer component
     * @param clientFormItem
     * @param clientFormat
     * @param editable
     * @return
     */
    public Component getFormViewRendererComponent(final FormItem clientFormItem, final Format clientFormat, final boolean editable) {
        // Returns the renderer as it is; the flag and format parameters are not used.
        return this;
    }
    
    @Override
    public Component getFormViewRendererComponent(final FormItem clientFormItem, final Object value, final Format clientFormat, final boolean focused) {
        return this;
    }
    
    @Override
    public Object getTransfomValue(final Object rowObject, final Object value) {
        // No transformation: the cell value is returned as given, and the row object is ignored.
        return value;
    }
    
    @Override
    public String getFieldName() {
        // Names the EpTodo property this delegate renders, matching the statusFlg read above.
        return "statusFlg";
    }
    
    @Override
    public String getMaskFormat() {
        // Null means no input mask is applied.
        return null;
    }
    
    @Override
    public void cleanup() {
    }
    //-----------------------------------------------------------------------------------
    private static final Log LOG = LogFactory.getLog(TodoStatusRendererDelegate.class);
    /**
     * Declared as Character so that equals compares against the boxed result of getStatusFlg.
     */
    private static final Character STATUS_FLG_ACTIVE = 'A';
    private static final Character STATUS_FLG_ACKNOWLEDGED = 'B';
    //-----------------------------------------------------------------------------------
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String stringActive = bundle.getString("STRING_ACTIVE");
    private final String stringAcknowledged = bundle.getString("STRING_ACKNOWLEDGED");
    private final String stringOverdue = bundle.getString("STRING_OVERDUE");
    private final Icon iconActive = new ImageIcon(getClass().getResource("/com/bririren/start/resource/active16.png"));
    private final Icon iconAcknowledged = new ImageIcon(getClass().getResource("/com/bririren/start/resource/acknowledged16.png"));
    private final Icon iconOverdue = new ImageIcon(getClass().getResource("/com/bririren/start/resource/overdue16.png"));
    /**
     * Captured once per renderer instance, so every cell it paints is compared against the same
     * date.
     */
    private final Date today = BusinessUtility.today();
    //-----------------------------------------------------------------------------------
    
}
