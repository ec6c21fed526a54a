/*
 * Edits a date-valued bean property inside a form table cell using a JDateChooser. The constructor
 * caches the chooser's text editor, calendar button and borders. initComponents then lays out two
 * placeholder widgets, and postInit gives the real editor and button the placeholders' sizes and
 * swaps them into the layout. For each cell, setup resets the styling, loads the property value
 * from the values bean, masks it if the block denies viewing, and applies selection and required
 * styling. getResultValue reads the date back, and pressing Enter in the editor stops the coupled
 * cell editor.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The date component in form view table.
 *
 */
class FormDateComponent extends FormComponent implements ActionListener {

    private static final Log LOG =
            LogFactory.getLog(FormDateComponent.class);

    // Colors
    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    private static final Color REQUISITION_COLOR = Color.RED;

    // client components
    private final Block clientBlock;
    /**
     * May be null. When it is set, Enter in the editor stops its editing, and a field the block
     * hides from view becomes read-only.
     */
    private final CellEditor coupledCellEditor;

    // cached components
    private final JDateChooser dateChooser = new JDateChooser(new Date());
    /**
     * The chooser's own text editor, cast to JTextField. This is the widget the user types into
     * and the one that receives focus.
     */
    private final JTextField dateEditor;
    private final JButton calendarButton;
    /**
     * The original borders are kept so setup can undo the red required-field border when the
     * component is reused for another cell.
     */
    private final Border originalDateChooserBorder;
    private final Border originalDateEditorBorder;
    private final Border requiredDateChooserBorder;
    private final Border requiredDateEditorBorder;

    /**
     * Used only for layout: postInit copies their sizes and then replaces them with the real
     * editor and button.
     */
    private JButton calendarButtonPlaceHolder;
    private JTextField dateEditorPlaceHolder;

    /**
     * constructor
     */
    public FormDateComponent(Block clientBlock, CellEditor coupledCellEditor) {
        // The cast requires the chooser's date editor to be a JTextField, otherwise construction
        // fails with a ClassCastException.
        this.dateEditor = (JTextField) dateChooser.getDateEditor();
        this.calendarButton = dateChooser.getCalendarButton();
        this.originalDateChooserBorder = this.dateChooser.getBorder();
        this.originalDateEditorBorder = this.dateEditor.getBorder();
        // Two separate border instances are made, one for the chooser and one for its editor.
        this.requiredDateChooserBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        this.requiredDateEditorBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        // set clients
        this.clientBlock = clientBlock;
        this.coupledCellEditor = coupledCellEditor;
        // Order matters: initComponents creates the placeholders that postInit reads sizes from
        // and replaces.
        initComponents();
        postInit();
    }

    @Override
    public void setup(FormItem formItem, Format format, boolean editable, boolean selected) {
        // Any Throwable is logged and swallowed, so a failure partway leaves the component only
        // partly configured.
        try {
            // get format
            if (format instanceof SimpleDateFormat) {
                this.dateChooser.setDateFormatString(((SimpleDateFormat) format).toPattern());
            }
            // Colors and borders are reset first because one component instance is reused for many
            // cells.
            this.dateChooser.setForeground(VALID_COLOR);
            this.dateChooser.setBorder(this.originalDateChooserBorder);
            this.dateEditor.setForeground(VALID_COLOR);
            this.dateEditor.setBorder(this.originalDateEditorBorder);
            // get value
            String fieldName = formItem.getPropertyDescriptor().getName();
            Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            // A value that is neither null nor a Date clears the chooser. A null value also clears
            // it through setDate(null).
            if (value != null && !(value instanceof Date)) {
                this.dateChooser.setDate(null);
            } else {
                this.dateChooser.setDate((Date) value);
            }
            this.dateEditor.setEditable(editable);
            // check view right
            if (!this.clientBlock.isViewFieldAllowed(fieldName)) {
                // hide the value
                this.dateEditor.setText("******");
                // When the field is masked, editing is allowed only if there is no coupled cell
                // editor, so the mask text cannot be committed from a table cell.
                boolean editableCoupled = this.coupledCellEditor == null;
                this.dateEditor.setEditable(editable && editableCoupled);
                this.calendarButton.setEnabled(editable && editableCoupled);
            } else {
                // A visible field enables the calendar button only when the cell is editable.
                this.calendarButton.setEnabled(editable);
            }
            // set editable selected
            if (selected) {
                // Selection color is applied after the reset, so it overrides the black set above.
                this.dateChooser.setForeground(SELECTION_COLOR);
                this.dateEditor.setForeground(SELECTION_COLOR);
            }
            // set required
            if (formItem.isRequired()) {
                // The required border replaces the original border restored earlier in this call.
                this.dateChooser.setBorder(requiredDateChooserBorder);
                this.dateEditor.setBorder(requiredDateEditorBorder);
            }
            revalidate();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }

    @Override
    public Object getResultValue() {
        // Returns whatever date the chooser currently holds, which may be null.
        return this.dateChooser.getDate();
    }

    @Override
    public void cleanup() {
        this.dateChooser.cleanup();
    }

    /**
     * ActionListener
     *
     * @param evt ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Enter in the date editor commits the table edit through the coupled editor, if there is
        // one.
        if (this.coupledCellEditor != null) {
            this.coupledCellEditor.stopCellEditing();
        }
    }

    @Override
    public boolean requestFocusInWindow() {
        // The panel must accept focus first. Selecting all text lets typing replace the whole
        // date.
        if (!super.requestFocusInWindow()) {
            return false;
        }
        this.dateEditor.selectAll();
        return this.dateEditor.requestFocusInWindow();
    }

    private void postInit() {
        // Sets the default pattern from the shared date format. The cast requires that format to
        // be a SimpleDateFormat.
        this.dateChooser.setDateFormatString(
                ((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        this.dateChooser.getJCalendar().setTodayButtonVisible(true);
        // fix the size
        this.dateEditor.setMaximumSize(this.dateEditorPlaceHolder.getMaximumSize());
        this.dateEditor.setMinimumSize(this.dateEditorPlaceHolder.getMinimumSize());
        this.dateEditor.setPreferredSize(this.dateEditorPlaceHolder.getPreferredSize());
        this.calendarButton.setMaximumSize(this.calendarButtonPlaceHolder.getMaximumSize());
        this.calendarButton.setMinimumSize(this.calendarButtonPlaceHolder.getMinimumSize());
        this.calendarButton.setPreferredSize(this.calendarButtonPlaceHolder.getPreferredSize());
        // place the date field and calendar button
        ((GroupLayout) this.getLayout()).replace(this.dateEditorPlaceHolder, this.dateEditor);
        ((GroupLayout) this.getLayout()).replace(this.calendarButtonPlaceHolder, this.calendarButton);
        // add action listener
        this.dateEditor.addActionListener(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        this.dateEditorPlaceHolder = new JTextField();
        this.calendarButtonPlaceHolder = new JButton();

        // Non-opaque, so the table cell's background shows through the panel.
        this.setOpaque(false);

        // The icon resource must be on the classpath for the button to get its image.
        this.calendarButtonPlaceHolder.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/calendar16.gif")));
        this.calendarButtonPlaceHolder.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The editor is fixed at 120 pixels wide, with the button directly after it and no gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.dateEditorPlaceHolder, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(this.calendarButtonPlaceHolder)
                .addGap(0, 0, 0))
        );
        // Both parts are centered vertically, and the button may stretch to the row height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.dateEditorPlaceHolder)
                .addComponent(this.calendarButtonPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

}
