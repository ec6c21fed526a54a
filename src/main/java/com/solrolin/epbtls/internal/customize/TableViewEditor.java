/*
 * Edits two columns of a JTable: column 2 through a date chooser and column 1 through a text field
 * holding a quantity. The table first calls getTableCellEditorComponent, which records the cell
 * and picks the component, and later calls getCellEditorValue, which reads that same component
 * back. Editing ends through stopCellEditing, reached by Enter in the text field or by any key
 * event on the chooser, and it is refused while the quantity text is not a positive number.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.AbstractDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TableViewEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private static final Log LOG = LogFactory.getLog(TableViewEditor.class);
    /**
     * Document property key; set to false in the constructor so line breaks inserted into the
     * field are kept instead of being replaced.
     */
    private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
    private static final int COLUMN_BUTTON = 0;
    private static final int COLUMN_QTY = 1;
    private static final int COLUMN_EXP_DLY_DATE = 2;

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final JTextField textField = new JTextField();
    private final JDateChooser dateChooser = new JDateChooser();

    /**
     * Set by the last getTableCellEditorComponent call; getCellEditorValue and checkNumber compare
     * it by identity to tell which editor is active.
     */
    private Component editorComponent;
    /**
     * Value handed in for the cell, returned unchanged when neither the chooser nor the text field
     * is active.
     */
    private Object editingValue;
    private JTable editingTable;
    private int editingRow;
    private int editingColumn;


    public TableViewEditor() {
        textField.setBorder(null);
        textField.setOpaque(true);
        ((AbstractDocument) textField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);

        dateChooser.getJCalendar().setBorder(null);
        dateChooser.getJCalendar().setTodayButtonVisible(true);
        // Uses the pattern of Formatting's shared date format, so the chooser shows dates in that
        // layout.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());

        // Enter in the text field fires an action, which ends editing through actionPerformed.
        textField.addActionListener(this);
        // Any key event on the chooser ends editing at once; checkNumber passes whenever the date
        // chooser is active, so these calls are not refused.
        dateChooser.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                stopCellEditing();
            }

            @Override
            public void keyPressed(KeyEvent e) {
                stopCellEditing();
            }

            @Override
            public void keyReleased(KeyEvent e) {
                stopCellEditing();
            }
        });
    }

    @Override
    public Object getCellEditorValue() {
        // Drops the time so the result is midnight of the chosen day: 15:45:12.300 becomes
        // 00:00:00.000 on the same date, because AM_PM 0 with HOUR 0 is hour 0.
        if (editorComponent == dateChooser) {
            Date date = dateChooser.getDate();
            if (date == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.AM_PM, 0);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        } else if (editorComponent == textField) {
            // The quantity comes back as trimmed text, not a number; checkNumber has already run
            // by the time editing stops.
            return textField.getText().trim();
        } else {
            return editingValue;
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        editingValue = value;
        editingTable = table;
        editingRow = row;
        editingColumn = column;

        if (column == COLUMN_EXP_DLY_DATE) {
            // The value must be a Date or null, or this cast throws ClassCastException.
            dateChooser.setDate((Date) value);
            editorComponent = dateChooser;
        } else if (column == COLUMN_QTY) {
            // A BigDecimal such as 1234.5 goes through the shared decimal format, a String is
            // shown as is, null as empty text, and anything else through its toString.
            textField.setText(value instanceof String
                    ? (String) value
                    : value instanceof BigDecimal
                    ? Formatting.getDecimalFormatInstance().format((BigDecimal) value)
                    : value == null
                    ? ""
                    : value + "");
            editorComponent = textField;
        }

        return editorComponent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stopCellEditing();
    }

    @Override
    public boolean stopCellEditing() {
        System.out.println("******stopCellEditing");
        // Returning false keeps the editor open for correction; otherwise AbstractCellEditor tells
        // its listeners that editing stopped.
        if (!checkNumber()) {
            return false;
        }

        return super.stopCellEditing();
    }
    
    public void cleanup() {
        dateChooser.cleanup();
    }

    private boolean checkNumber() {
        // Only the quantity text is checked, and empty text passes. "12.5" passes, "0" and "-3"
        // fail, and "abc" fails to parse, which also selects the whole text for retyping.
        if (editingColumn == COLUMN_QTY && editorComponent == textField) {
            String trimmedString = textField.getText().trim();
            if (trimmedString.isEmpty()) {
                return true;
            }
            try {
                double d = Double.parseDouble(trimmedString);
                return !(d <= 0.0);
            } catch (Throwable ex) {
                textField.selectAll();
                return false;
            }
        } else {
            return true;
        }
    }
}
