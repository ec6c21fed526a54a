/*
 * Renders and edits one date-valued bean property as a text field plus calendar button taken from
 * a JDateChooser, for use in a form or as a table cell editor. The constructor first builds a
 * GroupLayout around placeholder widgets, then postInit swaps in the chooser's own editor and
 * button. Each setup call resets colours and borders, loads the value from the FormItem's values
 * bean, and applies view permission, selection and required styling. getResultValue reads the
 * chosen date back, and pressing Enter in the field stops the coupled cell editor, if any.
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

@SuppressWarnings("serial")
class FormDateComponent extends FormComponent implements ActionListener {

    private static final Log LOG = LogFactory.getLog(FormDateComponent.class);

    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    private static final Color REQUISITION_COLOR = Color.red;

    private final Block clientBlock;
    private final CellEditor coupledCellEditor;

    /**
     * Starts on the current date; setup overwrites this with the bean value or null.
     */
    private final JDateChooser dateChooser = new JDateChooser(new Date());
    /**
     * The cast requires the chooser's date editor to be a JTextField; postInit places this field,
     * not the chooser itself, into the layout.
     */
    private final JTextField dateEditor = (JTextField) dateChooser.getDateEditor();
    private final JButton calendarButton = dateChooser.getCalendarButton();

    /**
     * Captured before any styling so setup can restore the default look after a required cell drew
     * a red border.
     */
    private final Border originalDateChooserBorder = dateChooser.getBorder();
    private final Border originalDateEditorBorder = dateEditor.getBorder();

    private final Border requiredDateChooserBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
    private final Border requiredDateEditorBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);

    public FormDateComponent(Block block, CellEditor cellEditor) {
        clientBlock = block;
        coupledCellEditor = cellEditor;
        // initComponents must run first, since postInit reads the placeholders' sizes and replaces
        // them in the layout initComponents creates.
        initComponents();
        postInit();
    }

    @Override
    public void setup(FormItem formItem, Format formatParam, boolean editable, boolean isSelected) {
        try {
            // Only a SimpleDateFormat exposes a pattern; any other Format keeps the chooser's
            // current pattern, initially the one set in postInit.
            if (formatParam instanceof SimpleDateFormat) {
                dateChooser.setDateFormatString(((SimpleDateFormat) formatParam).toPattern());
            }
            // Reset first because one component serves many cells; without it a previous selection
            // colour or required border would carry over.
            dateChooser.setForeground(VALID_COLOR);
            dateChooser.setBorder(originalDateChooserBorder);
            dateEditor.setForeground(VALID_COLOR);
            dateEditor.setBorder(originalDateEditorBorder);
            final String property = formItem.getPropertyDescriptor().getName();
            final Object object = PropertyUtils.getProperty(formItem.getValuesBean(), property);
            // A non-Date value, such as a String, clears the chooser instead of failing the cast;
            // null also clears it through the else branch.
            if (object != null && !(object instanceof Date)) {
                dateChooser.setDate((Date) null);
            } else {
                dateChooser.setDate((Date) object);
            }
            dateEditor.setEditable(editable);
            // Runs after setDate so the mask text replaces the shown date. When masked, editing is
            // allowed only with no coupled cell editor: editable true inside a table gives a
            // read-only field and a disabled button.
            if (!clientBlock.isViewFieldAllowed(property) == true) {
                // mask the value when the field may not be viewed
                dateEditor.setText("******");
                boolean bEditable = (coupledCellEditor == null);
                dateEditor.setEditable(editable && bEditable);
                calendarButton.setEnabled(editable && bEditable);
            } else {
                // The calendar button is enabled only when the cell is editable.
                calendarButton.setEnabled(editable);
            }
            // Applied after the reset so selected rows keep the selection colour.
            if (isSelected == true) {
                dateChooser.setForeground(SELECTION_COLOR);
                dateEditor.setForeground(SELECTION_COLOR);
            }
            if (formItem.isRequired()) {
                dateChooser.setBorder(requiredDateChooserBorder);
                dateEditor.setBorder(requiredDateEditorBorder);
            }
            revalidate();
        } catch (Throwable t) {
            // Failures, including reflection errors from PropertyUtils, are only logged, leaving
            // the widget in whatever state was reached.
            LOG.error("error setting up", t);
        }
    }

    @Override
    public Object getResultValue() {
        return dateChooser.getDate();
    }

    @Override
    public void cleanup() {
        //Nothing to do;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (coupledCellEditor != null) {
            coupledCellEditor.stopCellEditing();
        }
    }

    @Override
    public boolean requestFocusInWindow() {
        // Returns false without touching the field if this panel cannot take focus; otherwise the
        // text is selected first so typing replaces the whole date.
        if (!super.requestFocusInWindow()) {
            return false;
        }
        dateEditor.selectAll();
        return dateEditor.requestFocusInWindow();
    }

    @SuppressWarnings("LeakingThisInConstructor")
    private void postInit() {
        // The default pattern comes from Formatting's date format, which must be a
        // SimpleDateFormat for this cast.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        dateChooser.getJCalendar().setTodayButtonVisible(true);
        // Matching the placeholder sizes keeps the swapped-in widgets measuring like those the
        // layout was built around.
        dateEditor.setMaximumSize(dateEditorPlaceHolder.getMaximumSize());
        dateEditor.setMinimumSize(dateEditorPlaceHolder.getMinimumSize());
        dateEditor.setPreferredSize(dateEditorPlaceHolder.getPreferredSize());
        calendarButton.setMaximumSize(calendarButtonPlaceHolder.getMaximumSize());
        calendarButton.setMinimumSize(calendarButtonPlaceHolder.getMinimumSize());
        calendarButton.setPreferredSize(calendarButtonPlaceHolder.getPreferredSize());
        ((GroupLayout) getLayout()).replace(dateEditorPlaceHolder, dateEditor);
        ((GroupLayout) getLayout()).replace(calendarButtonPlaceHolder, calendarButton);
        dateEditor.addActionListener(this);
    }

    /**
     * Layout-only widgets that live between initComponents and postInit, after which replace
     * removes them from the layout.
     */
    private JButton calendarButtonPlaceHolder;
    private JTextField dateEditorPlaceHolder;

    private void initComponents() {
        dateEditorPlaceHolder = new JTextField();
        calendarButtonPlaceHolder = new JButton();
        setOpaque(false);
        // The icon and zero margin only size the placeholder button, whose sizes postInit then
        // copies onto the chooser's button.
        calendarButtonPlaceHolder.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/calendar16.gif")));
        calendarButtonPlaceHolder.setMargin(new Insets(0, 0, 0, 0));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The editor keeps a fixed preferred width of 120 with the button directly after it and no
        // gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(dateEditorPlaceHolder, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(calendarButtonPlaceHolder)
                        .addGap(0, 0, 0))
        );
        // The button may stretch vertically to the row height, both widgets centred.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dateEditorPlaceHolder)
                        .addComponent(calendarButtonPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
